// Stand-in for the game's REST server, which can't be had: not the real server, just enough of its
// contract (paths under /soccerselector/rest/, JSON objects, errors under Vars.ERROR_MESSAGES) for
// the app to run. Users and teams are kept in memory; combinations and players come from
// stubs/game-data.json. Run: see README.md.
package standin;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.whatsuplabs.selector.core.model.Combination;
import com.whatsuplabs.selector.core.model.PlayerPosition;
import com.whatsuplabs.selector.core.model.SoccerPlayer;
import com.whatsuplabs.selector.core.model.Team;
import com.whatsuplabs.selector.core.model.User;

import java.io.FileReader;
import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import braretra.soccer.common.Vars;

public class GameServer {

	public static final String ROOT = "/soccerselector/rest/";

	static class Data {
		List<Combination> combinations;
		Map<String, List<PlayerPosition>> positions;
		List<SoccerPlayer> players;
	}

	private final Gson gson = new Gson();
	private final Data data;
	private final Map<Long, User> users = new HashMap<Long, User>();
	private final Map<Long, Team> teamsByOwner = new HashMap<Long, Team>();
	/** The e-mails whose password was sent by forgotpassword. */
	public final Set<String> passwordsSent = new HashSet<String>();
	private long nextId = 1;
	private HttpServer server;

	public GameServer(String dataFile) throws IOException {
		try (Reader reader = new FileReader(dataFile, StandardCharsets.UTF_8)) {
			data = gson.fromJson(reader, Data.class);
		}
	}

	/** Serves on 127.0.0.1 at the port (0 takes a free one) and returns the base URL. */
	public String start(int port) throws IOException {
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext(ROOT, this::handle);
		server.start();
		return "http://127.0.0.1:" + server.getAddress().getPort() + ROOT;
	}

	public void stop() {
		server.stop(0);
	}

	private void handle(HttpExchange exchange) throws IOException {
		String path = exchange.getRequestURI().getPath().substring(ROOT.length());
		String query = exchange.getRequestURI().getQuery();
		String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
		Object reply;
		int status = 200;
		try {
			reply = answer(exchange.getRequestMethod(), path, query, body);
		} catch (RuntimeException e) {
			reply = error("Bad request: " + e);
			status = 400;
		}
		if (reply == null) {
			reply = error("No such resource: " + exchange.getRequestMethod() + " " + path);
			status = 404;
		}
		byte[] out = gson.toJson(reply).getBytes(StandardCharsets.UTF_8);
		exchange.getResponseHeaders().set("Content-Type", "application/json");
		exchange.sendResponseHeaders(status, out.length);
		try (OutputStream os = exchange.getResponseBody()) {
			os.write(out);
		}
	}

	private synchronized Object answer(String method, String path, String query, String body) {
		switch (method + " " + path) {
		case "POST user/": {
			User user = gson.fromJson(body, User.class);
			if (findUser(user.getUsername()) != null)
				return error("This Email-ID is already registerd. Please try another Email-ID.");
			user.setUserId(nextId++);
			users.put(user.getUserId(), user);
			return user;
		}
		case "PUT user/": {
			User user = gson.fromJson(body, User.class);
			User stored = findUser(user.getUsername());
			if (stored != null && stored.getPassword().equals(user.getPassword()))
				return stored;
			return new HashMap<String, Object>();
		}
		case "PUT user/forgotpassword/": {
			String username = gson.fromJson(body, User.class).getUsername();
			if (findUser(username) == null)
				return error("No user is registerd with this Email-ID.");
			passwordsSent.add(username);
			return new HashMap<String, Object>();
		}
		case "PUT user/updatepassword/": {
			User user = gson.fromJson(body, User.class);
			User stored = users.get(user.getUserId());
			if (stored == null)
				return error("No such user.");
			stored.setPassword(user.getPassword());
			return new HashMap<String, Object>();
		}
		case "GET combination/":
			return Map.of("combinations", data.combinations);
		case "GET player": {
			int roleId = Integer.parseInt(param(query, "playerroleid"));
			List<SoccerPlayer> players = new ArrayList<SoccerPlayer>();
			for (SoccerPlayer player : data.players)
				if (Vars.getSelectedPlayerRoleSequence(player.getPlayerRole()) == roleId)
					players.add(player);
			return Map.of("restPlayers", players);
		}
		case "POST team":
		case "PUT team": {
			Team team = gson.fromJson(body, Team.class);
			long owner = team.getOwner().getUserId();
			if (!users.containsKey(owner))
				return error("No such user.");
			Team stored = teamsByOwner.get(owner);
			if (method.equals("POST")) {
				if (stored != null)
					return error("You already have a team.");
				team.setTeamId(nextId++);
			} else if (stored == null || stored.getTeamId() != team.getTeamId()) {
				return error("No such team.");
			}
			teamsByOwner.put(owner, team);
			return new HashMap<String, Object>();
		}
		case "GET team": {
			Team team = teamsByOwner.get(Long.parseLong(param(query, "userid")));
			return team == null ? new HashMap<String, Object>() : Map.of("teams", team);
		}
		case "GET team/getsquad": {
			long teamId = Long.parseLong(param(query, "teamid"));
			for (Team team : teamsByOwner.values())
				if (team.getTeamId() == teamId)
					return Map.of("restPlayers", team.getSquad());
			return error("No such team.");
		}
		}
		if (method.equals("GET") && path.startsWith("combination/")) {
			List<PlayerPosition> positions = data.positions.get(path.substring("combination/".length()));
			return positions == null ? error("No such combination.") : Map.of("playerPositions", positions);
		}
		return null;
	}

	private User findUser(String username) {
		for (User user : users.values())
			if (user.getUsername().equalsIgnoreCase(username))
				return user;
		return null;
	}

	private static String param(String query, String name) {
		for (String pair : query.split("&"))
			if (pair.startsWith(name + "="))
				return pair.substring(name.length() + 1);
		throw new IllegalArgumentException("missing " + name);
	}

	private static Map<String, String> error(String message) {
		return Map.of(Vars.ERROR_MESSAGES, message);
	}

	/** Runs the stand-in: java standin.GameServer [port, default 8080] */
	public static void main(String[] args) throws IOException {
		GameServer gameServer = new GameServer("stubs/game-data.json");
		System.out.println("Stand-in game server at "
				+ gameServer.start(args.length > 0 ? Integer.parseInt(args[0]) : 8080));
	}
}
