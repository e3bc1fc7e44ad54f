/*
 * Inflates the activity_about layout when the screen is created; the screen reads no input and
 * keeps no state.
 */
package braretra.soccer;

import android.app.Activity;
import android.os.Bundle;

/**
 * Shows what the game is.
 */
public class AboutUsActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_about);
	}
}
