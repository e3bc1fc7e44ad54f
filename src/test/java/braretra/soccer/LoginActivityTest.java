/*
 * Drives LoginActivity through its buttons against GameServer and checks what follows: the next
 * started screen and its extras, the shared Vars, the remembered preferences, the dialogs and
 * toasts, and what the server recorded. Where a test needs an account, it first registers one with
 * signIn, then starts a fresh login screen with login and clicks.
 */
package braretra.soccer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.widget.CheckBox;
import android.widget.EditText;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import braretra.soccer.common.Vars;

public class LoginActivityTest extends StandInBase {

	/**
	 * Extras stat and PageID are both 0; the fields are filled but nothing is pressed, so each
	 * test chooses the button.
	 */
	private LoginActivity login(String email, String password) {
		LoginActivity login = start(LoginActivity.class, intent(LoginActivity.class, 0, 0));
		((EditText) login.findViewById(R.id.edit_login_username)).setText(email);
		((EditText) login.findViewById(R.id.edit_login_password)).setText(password);
		return login;
	}

	@Test
	public void signInOpensTeamScreenAndRemembersEmailOnly() throws Exception {
		signIn("Ann", "ann@example.com", "secret");
		long id = Vars.getUserid();
		// Clearing the id and name lets the later asserts prove that the screen's own sign-in sets
		// them again, to the same id the server gave at signIn.
		Vars.setUserid(0);
		Vars.user_name = null;
		LoginActivity login = login("ann@example.com", "secret");
		((CheckBox) login.findViewById(R.id.chk_remember)).setChecked(true);
		click(login, R.id.btn_login_signin);

		Intent intent = shadowOf(login).getNextStartedActivity();
		assertEquals(ManageTeamActivity.class.getName(), intent.getComponent().getClassName());
		// A signed-in user is sent to the team screen with stat 2 and PageID 1, the same extras
		// openTeam uses in ManageTeamActivityTest.
		assertEquals(2, intent.getIntExtra("stat", -1));
		assertEquals(1, intent.getIntExtra("PageID", -1));
		assertEquals(id, Vars.getUserid());
		assertEquals("Ann", Vars.user_name);

		// A second login screen shows the remembered email but an empty password, and the default
		// preferences hold no password key.
		LoginActivity again = start(LoginActivity.class, intent(LoginActivity.class, 0, 0));
		assertEquals("ann@example.com", text(again, R.id.edit_login_username));
		assertEquals("", text(again, R.id.edit_login_password));
		assertFalse(PreferenceManager.getDefaultSharedPreferences(again).contains("password"));
	}

	@Test
	public void wrongPasswordRestartsLoginWithSignInFailed() throws Exception {
		signIn("Ann", "ann@example.com", "secret");
		LoginActivity login = login("ann@example.com", "wrong");
		click(login, R.id.btn_login_signin);
		// A rejected password finishes this screen and starts a new LoginActivity, which shows the
		// failure dialog.
		assertTrue(login.isFinishing());
		Activity restarted = next(login);
		assertTrue(restarted instanceof LoginActivity);
		assertEquals("  Sign In Failed !  ", text(dialog(), R.id.msg_dialogTitle));
	}

	@Test
	public void emptyOrMalformedEmailSetsErrorAndSendsNothing() {
		// The three inputs cover an empty email, nothing after the @, and no @ at all.
		for (String email : new String[] { "", "ann@", "ann.example.com" }) {
			LoginActivity login = login(email, "secret");
			click(login, R.id.btn_login_signin);
			assertNotNull(((EditText) login.findViewById(R.id.edit_login_username)).getError());
			assertNull(shadowOf(login).getNextStartedActivity());
			// getLatestDialog counts progress dialogs too, so null here means no background
			// request was started.
			assertNull(ShadowDialog.getLatestDialog());
		}
	}

	@Test
	public void forgotPasswordSendsForWellFormedEmail() throws Exception {
		signIn("Ann", "ann@example.com", "secret");
		LoginActivity login = login("", "");
		click(login, R.id.btn_login_forgotpwd);
		Dialog ask = dialog();
		((EditText) ask.findViewById(R.id.editText1)).setText("ann@example.com");
		click(ask, R.id.msg_OkButton);
		// passwordsSent records each email the server was asked to mail a password to.
		assertTrue(server.passwordsSent.contains("ann@example.com"));
		assertEquals(" Password send !  ", text(dialog(), R.id.msg_dialogTitle));
	}

	@Test
	public void forgotPasswordWithMalformedOrUnknownEmailAsksAgain() {
		// A malformed email and one the server does not know both give the same toast, close the
		// prompt and open a new Forgot Password prompt.
		for (String email : new String[] { "not-an-email", "nobody@example.com" }) {
			LoginActivity login = login("", "");
			click(login, R.id.btn_login_forgotpwd);
			Dialog ask = dialog();
			((EditText) ask.findViewById(R.id.editText1)).setText(email);
			click(ask, R.id.msg_OkButton);
			assertEquals("Please enter valid Email-ID", ShadowToast.getTextOfLatestToast());
			assertFalse(ask.isShowing());
			assertTrue(dialog() != ask && dialog().isShowing());
			assertEquals("  Forgot Password? ", text(dialog(), R.id.msg_dialogTitle));
		}
		// Checked after both rounds, so neither email reached the send step.
		assertTrue(server.passwordsSent.isEmpty());
	}

	@Test
	public void cancelAsksBeforeExit() {
		LoginActivity login = login("", "");
		click(login, R.id.btn_login_cancel);
		assertEquals("Are you sure you want to exit?", text(dialog(), R.id.msg_dialogMessage));
		// No leaves the screen open; then the back key raises the same question, and Ok finishes
		// the screen.
		click(dialog(), R.id.msg_noButton);
		assertFalse(login.isFinishing());
		login.onBackPressed();
		click(dialog(), R.id.msg_OkButton);
		assertTrue(login.isFinishing());
	}
}
