/*
 * Inflates the activity_help layout on creation; the screen reads no input and keeps no state.
 */
package braretra.soccer;

import android.app.Activity;
import android.os.Bundle;

/**
 * Shows the game's rules.
 */
public class HelpActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_help);
	}
}
