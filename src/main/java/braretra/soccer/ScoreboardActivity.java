/*
 * Activity extending ListActivity, with no members of its own.
 */
package braretra.soccer;

import android.app.ListActivity;

public class ScoreboardActivity extends ListActivity {
}
