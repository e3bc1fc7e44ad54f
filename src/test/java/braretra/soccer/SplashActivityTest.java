/*
 * Starts SplashActivity with the shadow network on and then off, and checks the dialog each case
 * shows and that its OK button finishes the screen.
 */
package braretra.soccer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.robolectric.Robolectric;

public class SplashActivityTest extends StandInBase {

	@Test
	public void onlineShowsNoSeriesAndOkFinishes() {
		SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
		// idle runs work the screen posted at startup, after which the no-series dialog is shown.
		idle();
		Dialog dialog = dialog();
		assertEquals("No Series going on!!", text(dialog, R.id.msg_dialogTitle));
		assertEquals("Kindly wait for the next tournament to begin!!", text(dialog, R.id.msg_dialogMessage));
		click(dialog, R.id.msg_OkButton);
		assertTrue(splash.isFinishing());
	}

	@Test
	public void offlineShowsNetworkFailureAndOkFinishes() {
		Context context = RuntimeEnvironment.getApplication();
		// A null active network makes the device read as offline; the failure dialog is already
		// showing after setup, without idle.
		shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
		Dialog dialog = dialog();
		assertEquals(context.getString(R.string.err_network_failure_title), text(dialog, R.id.msg_dialogTitle));
		assertEquals(context.getString(R.string.err_network_failure_message), text(dialog, R.id.msg_dialogMessage));
		click(dialog, R.id.msg_OkButton);
		assertTrue(splash.isFinishing());
	}
}
