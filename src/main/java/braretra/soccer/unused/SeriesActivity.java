/*
 * An Activity with no body of its own; it inherits all behaviour from Activity unchanged.
 */
package braretra.soccer.unused;

import android.app.Activity;

public class SeriesActivity extends Activity {
}
