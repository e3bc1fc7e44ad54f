/*
 * Boots SplashActivity under Robolectric and prints its first content view. It then waits for a
 * dialog, prints the dialog's title and message, taps OK and reports isFinishing afterwards.
 */
package braretra.soccer;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * Starts the app as its host would: launches SplashActivity, the launcher, under Robolectric and
 * prints what its screen and dialog show. Not part of the test run: see README.md.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

	@Test
	public void launch() throws Exception {
		SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
		ViewGroup content = (ViewGroup) splash.findViewById(android.R.id.content);
		System.out.println("Screen: " + ((TextView) content.getChildAt(0)).getText());
		Dialog dialog = null;
		// Polls in 100 ms steps for at most 50 rounds, about 5 s in all, and stops at the first
		// round in which a dialog has been shown.
		for (int waited = 0; dialog == null && waited < 5000; waited += 100) {
			Thread.sleep(100);
			// idle() runs what has been posted to the main looper, so a dialog shown from a posted
			// task exists before getLatestDialog is asked for it.
			shadowOf(Looper.getMainLooper()).idle();
			dialog = ShadowDialog.getLatestDialog();
		}
		System.out.println("Dialog: " + ((TextView) dialog.findViewById(R.id.msg_dialogTitle)).getText());
		System.out.println("        " + ((TextView) dialog.findViewById(R.id.msg_dialogMessage)).getText());
		dialog.findViewById(R.id.msg_OkButton).performClick();
		System.out.println("OK pressed; the activity finishes: " + splash.isFinishing());
	}
}
