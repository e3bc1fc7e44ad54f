/*
 * Holds mutable static state that several activities read and write, so a value set on one screen,
 * such as the user id at sign-in, is seen by the next; nothing here clears it.
 */
package braretra.soccer.common;

import com.whatsuplabs.selector.core.model.Player;

import java.util.ArrayList;

/**
 * Values shared by the screens: the signed-in user, the player role being picked, the players
 * loaded for each role and the remaining budget.
 */
public class Vars {

	/**
	 * An email shape: a local part of letters, digits and ._%+-, an @, a domain, then a dot and at
	 * least two letters, so a value that ends right after the domain name fails.
	 */
	public static final String regEx = "[A-Za-z0-9._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,}";
	// the key under which the server sends an error message
	public static final String ERROR_MESSAGES = "errorMessages";

	public static final String PLAYER_FW = "FW";
	public static final String PLAYER_MF = "MF";
	public static final String PLAYER_DF = "DF";
	public static final String PLAYER_GK = "GK";

	public static String selectedPlayerRole;
	/**
	 * One list per role, each filled when that role's players are loaded and null until then.
	 */
	public static ArrayList<Player> fw_players, mf_players, df_players, gk_players;

	private static long userid;
	public static String user_name;
	public static String oldpass;
	public static float rbalance;
	public static int active;
	public static int adsshow;

	public static long getUserid() {
		return userid;
	}

	public static void setUserid(long id) {
		userid = id;
	}

	/** The role's id on the server, for player?playerroleid=. */
	public static int getSelectedPlayerRoleId() {
		// A null or unknown selectedPlayerRole gives 0, since equals on a constant with null is
		// false.
		return getSelectedPlayerRoleSequence(selectedPlayerRole);
	}

	/** 1 to 4 in the order FW, MF, DF, GK; 0 for any other role. */
	public static int getSelectedPlayerRoleSequence(String role) {
		if (PLAYER_FW.equals(role))
			return 1;
		if (PLAYER_MF.equals(role))
			return 2;
		if (PLAYER_DF.equals(role))
			return 3;
		if (PLAYER_GK.equals(role))
			return 4;
		return 0;
	}
}
