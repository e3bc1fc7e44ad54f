/*
 * Fills RegisterActivity's form and presses its buttons, then checks the screen that follows, the
 * toasts and dialogs, the field errors and, through WebServices, that the account exists on
 * GameServer. Field checks are tested one bad field at a time. The country spinner is checked
 * against a SIM country set on the shadow TelephonyManager.
 */
package braretra.soccer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.Spinner;

import com.whatsuplabs.selector.core.model.User;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import braretra.soccer.common.Vars;
import braretra.soccer.services.WebServices;

public class RegisterActivityTest extends StandInBase {

	private RegisterActivity form(String name, String email, String password, String confirm) {
		// Started with an empty Intent, so no response extra is present.
		RegisterActivity register = start(RegisterActivity.class, new Intent());
		((EditText) register.findViewById(R.id.edit_register_name)).setText(name);
		((EditText) register.findViewById(R.id.edit_register_username)).setText(email);
		((EditText) register.findViewById(R.id.edit_register_password)).setText(password);
		((EditText) register.findViewById(R.id.edit_register_cpassword)).setText(confirm);
		return register;
	}

	@Test
	public void registerCreatesUserAndLoginCongratulates() throws Exception {
		RegisterActivity register = form("Bea", "bea@example.com", "pass1", "pass1");
		((RadioButton) register.findViewById(R.id.rfemale)).setChecked(true);
		// A successful register leads to LoginActivity, which greets the user with the
		// congratulations dialog.
		click(register, R.id.btn_register_register);
		assertTrue(next(register) instanceof LoginActivity);
		assertEquals("  Congratulations !  ", text(dialog(), R.id.msg_dialogTitle));

		User user = new User();
		user.setUsername("bea@example.com");
		user.setPassword("pass1");
		// Signing in with the new credentials must succeed, and it sets the shared display name to
		// the registered one.
		assertTrue(WebServices.validateUser(user));
		assertEquals("Bea", Vars.user_name);
	}

	@Test
	public void emailAlreadyRegisteredIsRefusedWithServerMessage() throws Exception {
		signIn("Bea", "bea@example.com", "pass1");
		RegisterActivity register = form("Bea", "bea@example.com", "pass2", "pass2");
		click(register, R.id.btn_register_register);
		// The toast text comes from the server's error for a duplicate email.
		assertEquals("This Email-ID is already registerd. Please try another Email-ID.", ShadowToast.getTextOfLatestToast());
		Intent again = shadowOf(register).getNextStartedActivity();
		assertEquals(RegisterActivity.class.getName(), again.getComponent().getClassName());
		// The form restarts itself with response -99 in its extras.
		assertEquals(-99, again.getIntExtra("response", 0));
	}

	@Test
	public void formChecksStopAtTheFirstBadField() {
		// Sixteen characters, which the form refuses as too long for a name.
		String longName = "Sixteen chars ab";
		// Each row spoils one field, in form order: empty name, too-long name, empty email, email
		// with no dot part, empty confirm, confirm unlike the password.
		String[][] forms = { { "", "bea@example.com", "p", "p" }, { longName, "bea@example.com", "p", "p" },
				{ "Bea", "", "p", "p" }, { "Bea", "bea@example", "p", "p" }, { "Bea", "bea@example.com", "p", "" },
				{ "Bea", "bea@example.com", "p", "q" } };
		// fields[f] is the field expected to carry the error for forms[f].
		int[] fields = { R.id.edit_register_name, R.id.edit_register_name, R.id.edit_register_username,
				R.id.edit_register_username, R.id.edit_register_cpassword, R.id.edit_register_cpassword };
		RegisterActivity register = null;
		for (int f = 0; f < forms.length; f++) {
			register = form(forms[f][0], forms[f][1], forms[f][2], forms[f][3]);
			click(register, R.id.btn_register_register);
			// The name and email form the assert message, so a failure shows which row did not
			// stop.
			assertNotNull(forms[f][0] + "/" + forms[f][1], ((EditText) register.findViewById(fields[f])).getError());
			// No row may start a screen.
			assertNull(shadowOf(register).getNextStartedActivity());
		}
		// a confirmation unlike the password is emptied
		assertEquals("", text(register, R.id.edit_register_cpassword));
	}

	@Test
	public void countriesAreSortedAndTheSimCountryIsSelected() {
		// The shadow TelephonyManager reports a French SIM before the form is built.
		shadowOf((TelephonyManager) RuntimeEnvironment.getApplication().getSystemService(Context.TELEPHONY_SERVICE))
				.setSimCountryIso("fr");
		Spinner countries = (Spinner) start(RegisterActivity.class, new Intent()).findViewById(R.id.edit_register_country);
		assertEquals("France", countries.getSelectedItem());
		// Each name must be strictly below the next, which proves the list is sorted and also that
		// no name appears twice.
		for (int i = 1; i < countries.getCount(); i++)
			assertTrue(countries.getItemAtPosition(i - 1).toString().compareTo(countries.getItemAtPosition(i).toString()) < 0);
	}

	@Test
	public void cancelGoesBackToLogin() throws Exception {
		RegisterActivity register = start(RegisterActivity.class, new Intent());
		// Cancel finishes the form and starts LoginActivity.
		click(register, R.id.btn_register_cancel);
		assertTrue(register.isFinishing());
		assertTrue(next(register) instanceof LoginActivity);
	}
}
