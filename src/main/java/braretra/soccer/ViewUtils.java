/*
 * Writes a view's name and its left, top, right and bottom edges to the debug log under the
 * ViewUtils tag.
 */
package braretra.soccer;

import android.util.Log;
import android.view.View;

public class ViewUtils {

	/** Logs the view's name and bounds. */
	public static void printView(String name, View view) {
		Log.d("ViewUtils", name + " [" + view.getLeft() + ", " + view.getTop() + ", "
				+ view.getRight() + ", " + view.getBottom() + "]");
	}
}
