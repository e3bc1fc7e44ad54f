/*
 * Gives each test a fresh GameServer and shared helpers to start screens, drain the main looper,
 * read text, click and sign in. Helpers that act call idle afterwards, so the onPostExecute of any
 * background task has run before the test asserts. Tests rely on the Before step running first,
 * because it both points WebServices at the server and clears the static Vars left by earlier
 * tests.
 */
package braretra.soccer;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.whatsuplabs.selector.core.model.User;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import braretra.soccer.common.Vars;
import braretra.soccer.dialogbox.DialogProgress;
import braretra.soccer.services.WebServices;
import standin.GameServer;

/** Starts the stand-in server for each test, points the app at it and clears the shared Vars. */
@RunWith(RobolectricTestRunner.class)
public abstract class StandInBase {

	/**
	 * Recreated for each test from the JSON data, so users and teams saved in one test are gone in
	 * the next.
	 */
	protected GameServer server;

	@Before
	public void startServer() throws Exception {
		// background work runs at once; onPostExecute waits for idle()
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		server = new GameServer("stubs/game-data.json");
		// start returns the base address, which the app reads from the braretra.soccer.server
		// system property.
		System.setProperty("braretra.soccer.server", server.start(0));
		// Vars is static and outlives a test, so the signed-in user, the role and the loaded
		// player lists are reset here.
		Vars.setUserid(0);
		Vars.user_name = Vars.oldpass = Vars.selectedPlayerRole = null;
		Vars.fw_players = Vars.mf_players = Vars.df_players = Vars.gk_players = null;
	}

	@After
	public void stopServer() {
		server.stop();
	}

	protected static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	protected static Intent intent(Class<?> activity, int stat, int pageId) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), activity);
		intent.putExtra("stat", stat);
		intent.putExtra("PageID", pageId);
		return intent;
	}

	protected static <T extends Activity> T start(Class<T> activity, Intent intent) {
		// setup runs the create, start and resume steps; idle then delivers work posted during
		// them.
		T started = Robolectric.buildActivity(activity, intent).setup().get();
		idle();
		return started;
	}

	/** Starts the screen that the activity asked for last. */
	protected static Activity next(Activity from) throws Exception {
		Intent intent = shadowOf(from).getNextStartedActivity();
		@SuppressWarnings("unchecked")
		Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
		return start(type, intent);
	}

	/** The last message or player dialog shown, passing over progress dialogs. */
	protected static Dialog dialog() {
		List<Dialog> shown = ShadowDialog.getShownDialogs();
		// Walks back from the newest dialog and skips DialogProgress; returns null if only
		// progress dialogs or none were shown.
		for (int i = shown.size() - 1; i >= 0; i--)
			if (!(shown.get(i) instanceof DialogProgress))
				return shown.get(i);
		return null;
	}

	protected static String text(Dialog dialog, int id) {
		return ((TextView) dialog.findViewById(id)).getText().toString();
	}

	protected static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	protected static void click(Dialog dialog, int id) {
		// idle after the click lets any background task the click started post its result before
		// the caller asserts.
		dialog.findViewById(id).performClick();
		idle();
	}

	protected static void click(Activity activity, int id) {
		activity.findViewById(id).performClick();
		idle();
	}

	/** Registers a user on the stand-in and signs in as the login screen does. */
	protected static void signIn(String name, String email, String password) throws Exception {
		User user = new User();
		user.setDisplayName(name);
		user.setUsername(email);
		user.setPassword(password);
		// Registers, then validates, the order the login flow needs; validation sets the shared
		// user id and display name.
		WebServices.registerUser(user);
		WebServices.validateUser(user);
		// This matches the old-password check of the change-password screen.
		Vars.oldpass = password;
	}
}
