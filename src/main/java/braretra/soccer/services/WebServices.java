/*
 * Client for the soccer selector REST service: each call turns model objects into JSON with Gson,
 * sends them through RequestResponse, and parses the reply with org.json and Gson. Write calls
 * check the reply for an error field via throwErrorIfAny and raise it as a GameException.
 * validateUser stores the user id and display name in Vars, and getTeamsForUser reads that id, so
 * login must succeed before teams are fetched. getTeamsForUser in turn calls getPlayersForTeamId
 * to fill each squad.
 */
package braretra.soccer.services;

import com.google.gson.Gson;
import com.whatsuplabs.selector.core.model.Combination;
import com.whatsuplabs.selector.core.model.Player;
import com.whatsuplabs.selector.core.model.PlayerPosition;
import com.whatsuplabs.selector.core.model.SoccerPlayer;
import com.whatsuplabs.selector.core.model.Team;
import com.whatsuplabs.selector.core.model.User;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import braretra.soccer.common.GameException;
import braretra.soccer.common.Vars;

import org.json.JSONArray;
import org.json.JSONObject;

public class WebServices {

	// The server's address: the system property braretra.soccer.server, read at each request.
	private static String server() {
		// The fallback base URL applies when the property is unset; every path below is appended
		// to it.
		return System.getProperty("braretra.soccer.server",
				"http://203.0.113.10:8080/soccerselector/rest/");
	}

	/**
	 * Parses the reply as a JSON object, so a reply that is not one throws a JSON parse error
	 * before any check.
	 */
	private static void throwErrorIfAny(String response) throws Exception {
		JSONObject respJson = new JSONObject(response);
		Iterator<String> keys = respJson.keys();
		if (null != keys) {
			while (keys.hasNext()) {
				String key = keys.next();
				if (key.equals(Vars.ERROR_MESSAGES)) {
					String error = respJson.getString(Vars.ERROR_MESSAGES);
					// A missing, empty or whitespace-only error field lets the call return
					// normally.
					if (null != error && error.trim().length() > 0) {
						throw new GameException(error);
					}
				}
			}
		}
	}

	public static void registerUser(User user) throws Exception {
		Gson gson = new Gson();
		String json = gson.toJson(user);
		String response = RequestResponse.requestAndResponse(
				server() + "user/", json, 1);
		throwErrorIfAny(response);
	}

	/**
	 * Sends the credentials by PUT and counts the user valid only if the returned username equals
	 * the one sent. Only then are the user id and display name in Vars set; a mismatch leaves them
	 * as they were.
	 */
	public static boolean validateUser(User user) throws Exception {
		boolean isValidUser = false;
		Gson gson = new Gson();
		String json = gson.toJson(user);
		String response = RequestResponse.requestAndResponse(
				server() + "user/", json, 3);
		User responseObj = gson.fromJson(response, User.class);
		if (user.getUsername().equals(responseObj.getUsername())) {
			isValidUser = true;
			Vars.setUserid(responseObj.getUserId());
			Vars.user_name = responseObj.getDisplayName();
		}
		return isValidUser;
	}

	public static void forgotPwd(String userName) throws Exception {
		Gson gson = new Gson();
		// Only the username is set on the otherwise new User sent to the server.
		User user = new User();
		user.setUsername(userName);
		String json = gson.toJson(user);
		String response = RequestResponse.requestAndResponse(
				server() + "user/forgotpassword/",
				json, 3);
		throwErrorIfAny(response);
	}

	public static void updatePwd(User user) throws Exception {
		Gson gson = new Gson();
		String json = gson.toJson(user);
		String response = RequestResponse.requestAndResponse(
				server() + "user/updatepassword/",
				json, 3);
		throwErrorIfAny(response);
	}

	public static List<Team> getTeamsForUser() throws Exception {
		// Relies on the id validateUser stored in Vars.
		long userId = Vars.getUserid();
		List<Team> teams = new ArrayList<Team>();
		Gson gson = new Gson();
		String response = RequestResponse.requestAndResponse(
				server() + "team?userid="
						+ userId, null, 2);
		// a user with no team gets a reply without "teams"
		JSONObject teamsArray = new JSONObject(response).optJSONObject("teams");
		if (null == teamsArray) {
			return teams;
		}
		Team team = gson.fromJson(teamsArray.toString(), Team.class);
		// Each team costs a second request to load its squad.
		team.setSquad(getPlayersForTeamId(team.getTeamId()));
		teams.add(team);
		return teams;
	}

	public static List<Player> getPlayersForTeamId(long teamId)
			throws Exception {
		List<Player> squad = new ArrayList<Player>();
		Gson gson = new Gson();
		String response = RequestResponse.requestAndResponse(
				server() + "team/getsquad?teamid="
						+ teamId, null, 2);
		// A literal null body means no squad; any other reply must hold a restPlayers array or
		// getJSONArray throws.
		if (null == response || response.equals("null")) {
			return squad;
		}
		JSONArray playerArray = new JSONObject(response)
				.getJSONArray("restPlayers");
		int noOfPlayers = playerArray.length();
		for (int i = 0; i < noOfPlayers; i++) {
			// getString yields each element's JSON text, which Gson then maps.
			String playerJson = playerArray.getString(i);
			Player player = gson.fromJson(playerJson, Player.class);
			squad.add(player);
		}
		return squad;
	}

	public static ArrayList<Player> getPlayersForRole(int roleId)
			throws Exception {
		ArrayList<Player> players = new ArrayList<Player>();
		Gson gson = new Gson();
		String response = RequestResponse.requestAndResponse(
				server() + "player?playerroleid="
						+ roleId, null, 2);
		if (null == response || response.trim().equals("")
				|| response.trim().equals("null")) {
			return players;
		}
		JSONArray playerArray = new JSONObject(response)
				.getJSONArray("restPlayers");
		int noOfPlayers = playerArray.length();
		for (int i = 0; i < noOfPlayers; i++) {
			String playerJson = playerArray.getString(i);
			// Elements become SoccerPlayer objects here, whereas getPlayersForTeamId maps them to
			// plain Player.
			Player player = gson
					.fromJson(playerJson, SoccerPlayer.class);
			players.add(player);
		}
		return players;
	}

	public static void createTeam(Team team) throws Exception {
		Gson gson = new Gson();
		String json = gson.toJson(team);
		System.out.println(json);
		// Creating posts the team, while updateTeam puts it to the same path.
		String response = RequestResponse.requestAndResponse(
				server() + "team", json, 1);
		throwErrorIfAny(response);
	}

	public static void updateTeam(Team team) throws Exception {
		Gson gson = new Gson();
		String json = gson.toJson(team);
		System.out.println(json);
		String response = RequestResponse.requestAndResponse(
				server() + "team", json, 3);
		throwErrorIfAny(response);
	}

	public static List<Combination> getAllCombinations() throws Exception {
		List<Combination> combinations = new ArrayList<Combination>();
		Gson gson = new Gson();
		String response = RequestResponse.requestAndResponse(
				server() + "combination/",
				null, 2);
		// Unlike the player lookups, no empty or null reply check precedes parsing here.
		JSONArray combinationArray = new JSONObject(response)
				.getJSONArray("combinations");
		int noOfCombinations = combinationArray.length();
		for (int i = 0; i < noOfCombinations; i++) {
			JSONObject combinationObj = combinationArray.getJSONObject(i);
			Combination combination = gson.fromJson(
					combinationObj.toString(), Combination.class);
			combinations.add(combination);
		}
		return combinations;
	}

	public static List<PlayerPosition> getPlayerPosition(String combination)
			throws Exception {
		List<PlayerPosition> playerPositions = new ArrayList<PlayerPosition>();
		String response = RequestResponse.requestAndResponse(
				server() + "combination/"
						+ combination, null, 2);
		JSONArray playerPositionArray = new JSONObject(response)
				.getJSONArray("playerPositions");
		Gson gson = new Gson();
		int noOfPositions = playerPositionArray.length();
		for (int i = 0; i < noOfPositions; i++) {
			JSONObject playerPositionObj = playerPositionArray
					.getJSONObject(i);
			PlayerPosition playerPosition = gson.fromJson(
					playerPositionObj.toString(), PlayerPosition.class);
			playerPositions.add(playerPosition);
		}
		return playerPositions;
	}
}
