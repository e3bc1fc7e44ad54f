/*
 * Empty activity with no layout or handlers beyond what Activity provides.
 */
package braretra.soccer;

import android.app.Activity;

public class PastMatchActivity extends Activity {
}
