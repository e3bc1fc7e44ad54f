/*
 * Adds no members to Activity, so every lifecycle callback keeps the platform's default behaviour.
 */
package braretra.soccer;

import android.app.Activity;

public class LeaderBoardActivity extends Activity {
}
