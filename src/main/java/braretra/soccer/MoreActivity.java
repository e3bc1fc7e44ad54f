/*
 * Empty activity that adds no screen setup of its own to Activity.
 */
package braretra.soccer;

import android.app.Activity;

public class MoreActivity extends Activity {
}
