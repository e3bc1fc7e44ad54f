/*
 * Drives the team screen and the screens around it in Robolectric, checking both which screen each
 * click opens and what state it leaves behind. Tests sign in through openTeam, click views, then
 * read started intents from the activity's shadow, which hands out each intent once. Password
 * tests confirm through WebServices.validateUser what the server now accepts, and the sign-out
 * test checks that Vars no longer holds a user.
 */
package braretra.soccer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.whatsuplabs.selector.core.model.User;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import braretra.soccer.common.Vars;
import braretra.soccer.services.WebServices;
import braretra.soccer.unused.SeriesActivity;

public class TeamMenuTest extends StandInBase {

	/**
	 * Each test starts from here; the password "old" is what the change-password tests type as the
	 * current one and what validateUser is later checked against.
	 */
	private ManageTeamActivity openTeam() throws Exception {
		signIn("Dee", "dee@example.com", "old");
		return start(ManageTeamActivity.class, intent(ManageTeamActivity.class, 2, 1));
	}

	/**
	 * getNextStartedActivity removes the intent it returns, so successive calls on one activity
	 * each see the screen started by their own click.
	 */
	private static String startedBy(Activity activity, int id) {
		click(activity, id);
		return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
	}

	@Test
	public void helpAndAboutShowTheirTextsFromLoginRegisterAndTeamMenu() throws Exception {
		// Help and About are reached here by their buttons, below by the options menu, and last by
		// the team screen's side menu; each should show its string resource as the first child of
		// the content view.
		Activity help = next(start(LoginActivity.class, intent(LoginActivity.class, 0, 0)), R.id.login_bt_help);
		assertEquals(help.getString(R.string.help_text), text(help, android.R.id.content, 0));
		Activity about = next(start(RegisterActivity.class, new Intent()), R.id.edit_register_about);
		assertEquals(about.getString(R.string.about_text), text(about, android.R.id.content, 0));

		LoginActivity login = start(LoginActivity.class, intent(LoginActivity.class, 0, 0));
		shadowOf(login).clickMenuItem(R.id.action_rule);
		assertEquals(HelpActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
		RegisterActivity register = start(RegisterActivity.class, new Intent());
		shadowOf(register).clickMenuItem(R.id.action_about);
		assertEquals(AboutUsActivity.class.getName(), shadowOf(register).getNextStartedActivity().getComponent().getClassName());

		ManageTeamActivity team = openTeam();
		assertEquals(HelpActivity.class.getName(), startedBy(team, R.id.menu_tv_help));
		assertEquals(AboutUsActivity.class.getName(), startedBy(team, R.id.menu_tv_about));
	}

	@Test
	public void changePasswordStoresTheNewPassword() throws Exception {
		ManageTeamActivity team = openTeam();
		click(team, R.id.menu_tv_changepass);
		Intent intent = shadowOf(team).getNextStartedActivity();
		// The default of 0 means an intent without the extra fails; the change-password screen is
		// then started with exactly this intent.
		assertEquals(1, intent.getIntExtra("stat", 0));
		ChangePwdActivity change = start(ChangePwdActivity.class, intent);
		fill(change, "old", "new", "new");
		click(change, R.id.btn_changepwd_change);
		assertTrue(change.isFinishing());

		// Checked through WebServices rather than on screen, so the old password must now be
		// refused and the new one accepted.
		assertFalse(WebServices.validateUser(user("old")));
		assertTrue(WebServices.validateUser(user("new")));
	}

	@Test
	public void changePasswordChecksOldPasswordConfirmationAndServerReply() throws Exception {
		openTeam();
		// Each form breaks one rule, and fields names, at the same index, the field that must show
		// the error: for f = 1, {old, new, ""} leaves the confirmation empty, so the error is
		// expected on edit_changepwd_cpass.
		String[][] forms = { { "wrong", "new", "new" }, { "old", "new", "" }, { "old", "new", "other" } };
		int[] fields = { R.id.edit_changepwd_oldpass, R.id.edit_changepwd_cpass, R.id.edit_changepwd_cpass };
		for (int f = 0; f < forms.length; f++) {
			ChangePwdActivity change = start(ChangePwdActivity.class, new Intent());
			fill(change, forms[f][0], forms[f][1], forms[f][2]);
			click(change, R.id.btn_changepwd_change);
			assertNotNull(((EditText) change.findViewById(fields[f])).getError());
			assertFalse(change.isFinishing());
		}
		Vars.setUserid(999); // the server refuses an id it doesn't know
		ChangePwdActivity change = start(ChangePwdActivity.class, new Intent());
		fill(change, "old", "new", "new");
		click(change, R.id.btn_changepwd_change);
		assertEquals("Please try changing password again.", ShadowToast.getTextOfLatestToast());
		assertFalse(change.isFinishing());
		assertTrue(WebServices.validateUser(user("old")));
	}

	@Test
	public void signOutEndsTheSessionAndReturnsToLogin() throws Exception {
		ManageTeamActivity team = openTeam();
		click(team, R.id.menu_tv_signout);
		Intent intent = shadowOf(team).getNextStartedActivity();
		assertEquals(LoginActivity.class.getName(), intent.getComponent().getClassName());
		// A default of -1 keeps a missing extra from passing as 0.
		assertEquals(0, intent.getIntExtra("stat", -1));
		assertTrue(team.isFinishing());
		// Sign-out has to clear the signed-in user from Vars: id back to 0, name to null.
		assertEquals(0, Vars.getUserid());
		assertNull(Vars.user_name);
	}

	@Test
	public void menuAndButtonsOpenTheirScreens() throws Exception {
		ManageTeamActivity team = openTeam();
		View menu = team.findViewById(R.id.lly_menu);
		// The side menu starts hidden and BtnSlide reveals it before its entries are clicked.
		assertEquals(View.GONE, menu.getVisibility());
		click(team, R.id.BtnSlide);
		assertEquals(View.VISIBLE, menu.getVisibility());

		assertEquals(SeriesActivity.class.getName(), startedBy(team, R.id.menu_tv_series));
		assertEquals(ManageTeamActivity.class.getName(), startedBy(team, R.id.menu_tv_manageteam));
		assertEquals(FixturesActivity.class.getName(), startedBy(team, R.id.menu_tv_fixtures));
		assertEquals(LeaderBoardActivity.class.getName(), startedBy(team, R.id.menu_tv_leaderboard));
		assertEquals(StatsActivity.class.getName(), startedBy(team, R.id.menu_tv_states));
		assertEquals(ScoreboardActivity.class.getName(), startedBy(team, R.id.btn_scorboard));
		// Back from the team screen goes to LoginActivity with stat 3, unlike the 0 that sign-out
		// sends.
		team.onBackPressed();
		Intent back = shadowOf(team).getNextStartedActivity();
		assertEquals(LoginActivity.class.getName(), back.getComponent().getClassName());
		assertEquals(3, back.getIntExtra("stat", 0));
	}

	@Test
	public void adBarCloses() throws Exception {
		ManageTeamActivity team = openTeam();
		assertEquals(View.VISIBLE, team.findViewById(R.id.lly_ads).getVisibility());
		click(team, R.id.bt_ads);
		assertEquals(View.GONE, team.findViewById(R.id.lly_ads).getVisibility());
	}

	private static Activity next(Activity from, int button) throws Exception {
		click(from, button);
		return next(from);
	}

	/**
	 * Returns the text of the child at the given index inside the parent view; that child must be
	 * a TextView.
	 */
	private static String text(Activity activity, int parent, int child) {
		return ((TextView) ((ViewGroup) activity.findViewById(parent)).getChildAt(child))
				.getText().toString();
	}

	private static void fill(Activity change, String old, String newPassword, String confirm) {
		((EditText) change.findViewById(R.id.edit_changepwd_oldpass)).setText(old);
		((EditText) change.findViewById(R.id.edit_changepwd_newpass)).setText(newPassword);
		((EditText) change.findViewById(R.id.edit_changepwd_cpass)).setText(confirm);
	}

	/**
	 * Only username and password are set, with the same username openTeam signs in with.
	 */
	private static User user(String password) {
		User user = new User();
		user.setUsername("dee@example.com");
		user.setPassword(password);
		return user;
	}
}
