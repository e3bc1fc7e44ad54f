/*
 * Exercises ManageTeamActivity together with PlayersListActivity against the players and teams
 * GameServer loads for each test. Results from the player list are passed back by hand: pick
 * captures the intent the team screen started, runs the list, and hands its result code and intent
 * to receiveResult. Balances are checked as text after each step; they start at 100.0 and drop by
 * each picked player's price. Tests that save also follow the team screen as it restarts itself
 * and reloads the team from the server.
 */
package braretra.soccer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;

import com.whatsuplabs.selector.core.model.Combination;
import com.whatsuplabs.selector.core.model.Player;
import com.whatsuplabs.selector.core.model.Team;
import com.whatsuplabs.selector.core.model.User;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import braretra.soccer.common.Vars;
import braretra.soccer.dialogbox.DialogProgress;
import braretra.soccer.services.WebServices;

public class ManageTeamActivityTest extends StandInBase {

	/**
	 * SLOTS and NAMES are index-aligned: entry p is the image tapped for slot p and the label that
	 * shows its role code or the chosen player's name.
	 */
	private static final int[] SLOTS = { R.id.img_player1, R.id.Img_player2, R.id.Img_player3, R.id.Img_player4,
			R.id.Img_player5, R.id.Img_player6, R.id.Img_player7, R.id.Img_player8, R.id.Img_player9,
			R.id.Img_player10, R.id.Img_player11 };
	private static final int[] NAMES = { R.id.txt_player1, R.id.txt_player2, R.id.txt_player3, R.id.txt_player4,
			R.id.txt_player5, R.id.txt_player6, R.id.txt_player7, R.id.txt_player8, R.id.txt_player9,
			R.id.txt_player10, R.id.txt_player11 };

	/** Signs in a new user and opens the team screen as the login screen does. */
	private ManageTeamActivity openTeam() throws Exception {
		signIn("Cai", "cai@example.com", "pw");
		return start(ManageTeamActivity.class, intent(ManageTeamActivity.class, 2, 1));
	}

	/**
	 * For a newly signed-in user the first dialog is the name prompt; the same team is returned so
	 * calls can chain.
	 */
	private static ManageTeamActivity nameTeam(ManageTeamActivity team, String name) {
		Dialog prompt = dialog();
		assertEquals("Team Name ", text(prompt, R.id.msg_dialogTitle));
		((EditText) prompt.findViewById(R.id.editText1)).setText(name);
		click(prompt, R.id.msg_OkButton);
		return team;
	}

	/** Taps the slot, opens the players list it asks for and selects the player in the row. */
	private static PlayersListActivity pick(ManageTeamActivity team, int slot, int row) throws Exception {
		click(team, SLOTS[slot]);
		Intent request = shadowOf(team).getNextStartedActivity();
		PlayersListActivity list = start(PlayersListActivity.class, request);
		ListView rows = (ListView) list.findViewById(R.id.list);
		rows.performItemClick(null, row, row);
		// Pressing Trade sets the list's result and finishes it; the finish is asserted before the
		// result is read.
		click(dialog(), R.id.msg_TradeButton);
		assertTrue(list.isFinishing());
		shadowOf(team).receiveResult(request, shadowOf(list).getResultCode(), shadowOf(list).getResultIntent());
		// idle runs the team screen's posted work, so its slot, cost and balance views are updated
		// before the caller reads them.
		idle();
		return list;
	}

	private static String[] labels(Activity team) {
		String[] labels = new String[11];
		// An empty slot's label shows its role code, so for a new team these are the slot roles in
		// order.
		for (int p = 0; p < 11; p++)
			labels[p] = text(team, NAMES[p]);
		return labels;
	}

	@Test
	public void newTeamGetsNamePromptBudgetAndSlotsByCombination() throws Exception {
		// A name of only spaces falls back to My Team. The default layout is 4-4-2, read from slot
		// 1 as two forwards, four midfielders, four defenders and a keeper.
		ManageTeamActivity team = nameTeam(openTeam(), "   ");
		assertEquals("My Team", text(team, R.id.txt_teamName));
		assertEquals("100.0", text(team, R.id.team_tv_bal));
		String fw = Vars.PLAYER_FW, mf = Vars.PLAYER_MF, df = Vars.PLAYER_DF, gk = Vars.PLAYER_GK;
		assertEquals(String.join(",", fw, fw, mf, mf, mf, mf, df, df, df, df, gk), String.join(",", labels(team)));

		((Spinner) team.findViewById(R.id.edit_register_combination)).setSelection(1); // 4-3-3
		// idle lets the spinner's selection callback relabel the slots; 4-3-3 then reads as three
		// forwards, three midfielders, four defenders and a keeper.
		idle();
		assertEquals(String.join(",", fw, fw, fw, mf, mf, mf, df, df, df, df, gk), String.join(",", labels(team)));
	}

	@Test
	public void teamNameIsCutAtTwelveCharacters() throws Exception {
		ManageTeamActivity team = openTeam();
		EditText name = (EditText) dialog().findViewById(R.id.editText1);
		// The prompt's field keeps at most twelve characters, so of the thirteen typed the last
		// one is lost.
		name.setText("Thirteen char");
		assertEquals("Thirteen cha", name.getText().toString());
		nameTeam(team, "Rovers");
		assertEquals("Rovers", text(team, R.id.txt_teamName));
	}

	@Test
	public void tappingASlotListsItsRolePlayersAndSelectPutsThePlayerInTheSlot() throws Exception {
		ManageTeamActivity team = nameTeam(openTeam(), "Rovers");
		click(team, R.id.img_player1);
		Intent request = shadowOf(team).getNextStartedActivity();
		// The role is stored in Vars when the slot is tapped, before the list screen starts.
		assertEquals(Vars.PLAYER_FW, Vars.selectedPlayerRole);
		PlayersListActivity list = start(PlayersListActivity.class, request);
		assertEquals("Select Forward", text(list, R.id.txt_playerType));
		// The list header shows the remaining balance and the signed-in user's display name.
		assertEquals("100.0", text(list, R.id.txt_player_score));
		assertEquals("Cai", text(list, R.id.txt_player_username));
		ListView rows = (ListView) list.findViewById(R.id.list);
		// GameServer holds five forwards, and the list loads them into both the adapter and
		// Vars.fw_players.
		assertEquals(5, rows.getAdapter().getCount());
		assertEquals(5, Vars.fw_players.size());

		// Row 1 is the second forward; the first tap only opens its info dialog, and Close leaves
		// the list open for another choice.
		rows.performItemClick(null, 1, 1);
		Dialog info = dialog();
		assertEquals("Bram Ostrow", text(info, R.id.ply_tv_identity));
		assertEquals("Germany", text(info, R.id.ply_tv_country));
		assertEquals("6.0", text(info, R.id.ply_tv_price));
		assertEquals("1987-03-03", text(info, R.id.ply_tv_dob));
		assertEquals("6", text(info, R.id.ply_tv_caps));
		click(info, R.id.msg_closeButton);
		assertTrue(!info.isShowing() && !list.isFinishing());

		rows.performItemClick(null, 1, 1);
		// Trade returns that player; the slot shows its name and price, and the balance drops from
		// 100.0 by 6.0 to 94.0.
		click(dialog(), R.id.msg_TradeButton);
		shadowOf(team).receiveResult(request, shadowOf(list).getResultCode(), shadowOf(list).getResultIntent());
		idle();
		assertEquals("Bram Ostrow", text(team, R.id.txt_player1));
		assertEquals("6.0", text(team, R.id.cost_player1));
		assertEquals("94.0", text(team, R.id.team_tv_bal));
	}

	@Test
	public void slotsAskForTheRoleTheirLabelShows() throws Exception {
		ManageTeamActivity team = nameTeam(openTeam(), "Rovers");
		String[] roles = new String[11];
		for (int p = 0; p < 11; p++) {
			// The started list screens are not run; only the role each tap stores is collected.
			click(team, SLOTS[p]);
			roles[p] = Vars.selectedPlayerRole;
		}
		assertEquals(String.join(",", labels(team)), String.join(",", roles));
	}

	@Test
	public void samePlayerTwiceAndUnaffordablePlayersAreRefusedAndReplacingRefunds() throws Exception {
		ManageTeamActivity team = nameTeam(openTeam(), "Rovers");
		pick(team, 0, 0); // Arlo Venn, 5.0
		pick(team, 1, 0);
		// Row 0 again, in slot 2, repeats the first pick, so it is refused and slot 2 still shows
		// its role code.
		assertEquals("You have already selected Arlo Venn.", ShadowToast.getTextOfLatestToast());
		assertEquals(Vars.PLAYER_FW, text(team, R.id.txt_player2));

		pick(team, 1, 4); // Ezra Quell, 97.0, with 95.0 left
		// After the 5.0 pick, 95.0 remains; a 97.0 player costs more, so the buy is refused and
		// the balance is unchanged.
		assertEquals("Insufficent credits to buy Ezra Quell.", ShadowToast.getTextOfLatestToast());
		assertEquals("95.0", text(team, R.id.team_tv_bal));

		pick(team, 0, 4); // replacing Arlo Venn refunds 5.0 first
		assertEquals("Ezra Quell", text(team, R.id.txt_player1));
		// Refund, then charge: 95.0 plus 5.0 is 100.0, and less 97.0 leaves 3.0.
		assertEquals("3.0", text(team, R.id.team_tv_bal));
	}

	@Test
	public void saveNeedsAllElevenPlayers() throws Exception {
		ManageTeamActivity team = nameTeam(openTeam(), "Rovers");
		pick(team, 0, 0);
		click(team, R.id.btn_saveTeam);
		// With ten slots empty, save only shows a toast and starts no screen.
		assertEquals("Please select all 11 Players.", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(team).getNextStartedActivity());
	}

	/** Fills the 4-4-2 slots with the cheapest players of each role. */
	private static void fillTeam(ManageTeamActivity team) throws Exception {
		// One row per slot, indexing each role's list: forwards 0 and 1, midfielders and defenders
		// 0 to 3, keeper 0, so no player is picked twice.
		int[] rows = { 0, 1, 0, 1, 2, 3, 0, 1, 2, 3, 0 };
		for (int p = 0; p < 11; p++)
			pick(team, p, rows[p]);
	}

	@Test
	public void savedTeamIsCreatedThenReloadedAndEdited() throws Exception {
		ManageTeamActivity team = nameTeam(openTeam(), "Rovers");
		fillTeam(team);
		// The eleven picks cost 68.0 in total, which leaves 32.0 of the 100.0.
		assertEquals("32.0", text(team, R.id.team_tv_bal));
		click(team, R.id.btn_saveTeam);
		assertEquals("Team created Successfully.", ShadowToast.getTextOfLatestToast());
		// A first save creates the team; the screen then finishes and starts itself again, and
		// next follows that restart.
		assertTrue(team.isFinishing());

		ManageTeamActivity reloaded = (ManageTeamActivity) next(team);
		assertEquals("Rovers", text(reloaded, R.id.txt_teamName));
		// The reloaded screen takes the name, balance and players from the server, not from the
		// finished screen.
		assertEquals("32.0", text(reloaded, R.id.team_tv_bal));
		assertEquals("Arlo Venn", text(reloaded, R.id.txt_player1));
		assertEquals("Sven Ahlberg", text(reloaded, R.id.txt_player11));
		assertEquals("5.0", text(reloaded, R.id.cost_player11));

		pick(reloaded, 10, 1); // another goal keeper, 6.0
		click(reloaded, R.id.btn_saveTeam);
		// The team already exists on the server, so this save is an edit.
		assertEquals("Team edited Successfully.", ShadowToast.getTextOfLatestToast());
		ManageTeamActivity edited = (ManageTeamActivity) next(reloaded);
		assertEquals("Tomas Reil", text(edited, R.id.txt_player11));
		// 32.0 plus the 5.0 refund, less 6.0, is 31.0.
		assertEquals("31.0", text(edited, R.id.team_tv_bal));
	}

	@Test
	public void savedSquadIsShownInRoleOrderWithItsCombination() throws Exception {
		signIn("Cai", "cai@example.com", "pw");
		// a saved 3-5-2 squad that the server keeps in the order GK, DF, MF, FW
		int[] counts = { 0, 2, 5, 3, 1 };
		List<Player> squad = new ArrayList<Player>();
		// counts is indexed by role sequence, 1 for FW to 4 for GK, with index 0 unused: 2
		// forwards, 5 midfielders, 3 defenders and 1 keeper, each taken from the start of its
		// role's list.
		for (int role = 4; role >= 1; role--)
			squad.addAll(WebServices.getPlayersForRole(role).subList(0, counts[role]));
		Combination combination = new Combination();
		// Combination id 3 is the one the spinner shows as 3-5-2.
		combination.setCombinationId(3);
		User owner = new User();
		owner.setUserId(Vars.getUserid());
		Team saved = new Team();
		saved.setTeamName("Rovers");
		saved.setSpendingCapacity(27.5f);
		saved.setCombination(combination);
		saved.setOwner(owner);
		saved.setSquad(squad);
		// The team is saved straight through WebServices, so the screen meets it only when it
		// loads.
		WebServices.createTeam(saved);

		ManageTeamActivity team = start(ManageTeamActivity.class, intent(ManageTeamActivity.class, 2, 1));
		assertEquals("Rovers", text(team, R.id.txt_teamName));
		assertEquals("27.5", text(team, R.id.team_tv_bal));
		assertEquals("0.0", text(team, R.id.team_tv_rcount));
		assertEquals("3-5-2", ((Spinner) team.findViewById(R.id.edit_register_combination)).getSelectedItem());
		// The screen reorders the squad to FW, MF, DF, GK, so the labels run from the forwards
		// first to the keeper last.
		assertEquals("Arlo Venn,Bram Ostrow,Felix Marro,Gus Tambor,Hugo Seland,Ivo Prent,Jory Cale,"
				+ "Milo Brandt,Nico Halm,Otto Ferrand,Sven Ahlberg", String.join(",", labels(team)));
		// Slot 7 holds the fifth midfielder in that order, priced 9.0.
		assertEquals("9.0", text(team, R.id.cost_player7));
	}

	@Test
	public void unreachableServerIsToldAndNeitherCrashesNorBlocksNorSaves() throws Exception {
		signIn("Cai", "cai@example.com", "pw");
		// The property is changed after signIn, so sign-in still succeeds but every later request
		// goes to a port where nothing answers.
		System.setProperty("braretra.soccer.server", "http://127.0.0.1:1/soccerselector/rest/");
		ManageTeamActivity team = start(ManageTeamActivity.class, intent(ManageTeamActivity.class, 2, 1));
		// Loading the team fails, so the network failure dialog shows, save is disabled and a slot
		// tap starts no list.
		assertEquals(team.getString(R.string.err_network_failure_title), text(dialog(), R.id.msg_dialogTitle));
		assertFalse(team.findViewById(R.id.btn_saveTeam).isEnabled());
		click(team, R.id.img_player1);
		assertNull(shadowOf(team).getNextStartedActivity());

		Vars.selectedPlayerRole = Vars.PLAYER_FW;
		// The list screen is started directly with a role set; whatever it shows, no progress
		// dialog may be left open.
		start(PlayersListActivity.class, intent(PlayersListActivity.class, 0, 0));
		for (Dialog shown : ShadowDialog.getShownDialogs())
			assertFalse(shown instanceof DialogProgress && shown.isShowing());
	}

	@Test
	public void serverErrorOnSaveIsShownAndPicksStay() throws Exception {
		ManageTeamActivity team = nameTeam(openTeam(), "Rovers");
		// Changing the id after sign-in makes the save name an owner the server rejects; the picks
		// themselves still work.
		Vars.setUserid(999); // an owner the server doesn't know
		fillTeam(team);
		click(team, R.id.btn_saveTeam);
		// The server's message is shown as a toast, and the screen stays open with its picks.
		assertEquals("No such user.", ShadowToast.getTextOfLatestToast());
		assertTrue(!team.isFinishing());
		assertEquals("Sven Ahlberg", text(team, R.id.txt_player11));
	}
}
