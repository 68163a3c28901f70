/*
 * A stand-in for the game's server, for running and testing the client; it is not the real
 * server. An HTTP server on this machine that reads the client's messages and answers each
 * request id from state it keeps in memory (the areas and their lines, one account and its
 * player, whose title in use comes with the login), changing that state as the requests ask. A request it refuses is answered with the
 * error message the client shows.
 */
package com.hz.stub;

import com.hz.main.MsgHandler;
import com.hz.main.ServerInfo;
import com.hz.net.Message;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class GameServer implements HttpHandler {

	/** The port the README's start command uses; the client's default login address. */
	public static final int DEFAULT_PORT = 8860;

	/** An area or line: id, name, state ({@link ServerInfo}'s SERVER_STATE_*), state text. */
	static class Server {
		final short id;
		final String name;
		final byte state;
		final String tag;
		final List<Server> lines = new ArrayList<>();

		Server(int id, String name, int state, String tag) {
			this.id = (short) id;
			this.name = name;
			this.state = (byte) state;
			this.tag = tag;
		}

		Server line(int id, String name, int state) {
			lines.add(new Server(id, name, state, ""));
			return this;
		}

		String stateText() {
			return STATE_TEXTS[state];
		}
	}

	/** the login settings the client gets: 1, an id starts with a letter from a to z */
	static final int LOGIN_SETTING = 1;

	static final String[] STATE_TEXTS = { "free", "busy", "hot", "full", "maintenance", "test", "closed", "mixed" };

	final List<Server> areas = new ArrayList<>();
	public final PlayerState player = new PlayerState();
	/** a test may put a new one in, for the state it starts from */
	public AchieveStandIn achieve = new AchieveStandIn();
	public LotteryStandIn lottery = new LotteryStandIn();
	public LoginWheelStandIn wheel = new LoginWheelStandIn();
	public ArenaStandIn arena = new ArenaStandIn();
	public SiegeStandIn siege = new SiegeStandIn();
	public MissionStandIn missions = new MissionStandIn();
	public MilestoneStandIn milestones = new MilestoneStandIn();
	public WorldMapStandIn worldMap = new WorldMapStandIn();
	private final Random random = new Random();
	private final HttpServer http;

	/** Starts on the port on this machine; 0 takes a free one. */
	public static GameServer start(int port) throws IOException {
		return new GameServer(port);
	}

	private GameServer(int port) throws IOException {
		areas.add(new Server(1, "Dragon", ServerInfo.SERVER_STATE_BUSYNESS, "new").line(1, "Line 1", ServerInfo.SERVER_STATE_FREE)
				.line(2, "Line 2", ServerInfo.SERVER_STATE_BUSYNESS));
		areas.add(new Server(2, "Phoenix", ServerInfo.SERVER_STATE_HOT, "").line(1, "Line 1", ServerInfo.SERVER_STATE_HOT));
		areas.add(new Server(3, "Tiger", ServerInfo.SERVER_STATE_STOP, "").line(1, "Line 1", ServerInfo.SERVER_STATE_STOP));
		http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		http.createContext("/", this);
		http.start();
	}

	public int getPort() {
		return http.getAddress().getPort();
	}

	public String getLoginUrl() {
		return "http://localhost:" + getPort() + "/";
	}

	public void stop() {
		http.stop(0);
	}

	@Override
	public void handle(HttpExchange exchange) throws IOException {
		InputStream in = exchange.getRequestBody();
		byte[] request = in.readAllBytes();
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		DataOutputStream out = new DataOutputStream(bytes);
		DataInputStream messages = new DataInputStream(new ByteArrayInputStream(request));
		Message msg;
		synchronized (this) {
			while ((msg = Message.read(messages)) != null) {
				List<Message> answers = new ArrayList<>();
				answer(msg, answers);
				for (Message answer : answers) {
					answer.write(out);
				}
			}
		}
		byte[] body = bytes.toByteArray();
		exchange.sendResponseHeaders(200, body.length);
		OutputStream os = exchange.getResponseBody();
		os.write(body);
		os.close();
	}

	static Message error(String text) {
		Message msg = new Message(MsgHandler.MSG_ERROR);
		msg.putString(text);
		return msg;
	}

	/** Puts the answers to msg, and what the server pushes with them, in answers. */
	void answer(Message msg, List<Message> answers) {
		Message answer = new Message(msg.getId());
		switch (msg.getId()) {
		case MsgHandler.MSG_AREA_LIST:
			answer.putByte((byte) areas.size());
			for (Server area : areas) {
				putArea(answer, area);
				answer.putByte((byte) area.lines.size());
				for (Server line : area.lines) {
					putLine(answer, area, line);
				}
			}
			break;
		case MsgHandler.MSG_TOURIST:
			player.account = "tourist" + player.id;
			player.password = Integer.toHexString(random.nextInt());
			player.tourist = true;
			answer.putString(player.account);
			answer.putString(player.password);
			Server area = areas.get(0);
			putArea(answer, area);
			putLine(answer, area, area.lines.get(0));
			break;
		case MsgHandler.MSG_LOGIN:
			answer = login(msg, answers);
			break;
		case MsgHandler.MSG_BATTLE:
			answer = BattleStandIn.fight(player, msg.getShort());
			break;
		case MsgHandler.MSG_SAFE_LOCK:
			if (!player.safeLockPassword.equals(msg.getString())) {
				answer = error("Wrong safe lock password.");
			}
			break;
		case MsgHandler.MSG_ACHIEVE_INFO:
		case MsgHandler.MSG_ACHIEVE_LIST:
		case MsgHandler.MSG_ACHIEVE_REWARD:
		case MsgHandler.MSG_ACHIEVE_TITLES:
		case MsgHandler.MSG_ACHIEVE_USE_TITLE:
		case MsgHandler.MSG_PAY_ACHIEVE_LIST:
		case MsgHandler.MSG_RECHARGE:
		case MsgHandler.MSG_ACHIEVE_SEE:
			answer = achieve.answer(msg, player);
			break;
		case MsgHandler.MSG_LOTTERY_DRAW:
		case MsgHandler.MSG_LOTTERY_LIST:
		case MsgHandler.MSG_LOTTERY_WINNERS:
			answer = lottery.answer(msg, player);
			break;
		case ArenaStandIn.MSG_ENTER:
		case ArenaStandIn.MSG_EXIT:
		case ArenaStandIn.MSG_SAVE:
		case ArenaStandIn.MSG_LIST:
		case ArenaStandIn.MSG_ADD:
		case ArenaStandIn.MSG_CHALLENGE:
		case ArenaStandIn.MSG_CLEAR:
		case ArenaStandIn.MSG_REFRESH:
		case ArenaStandIn.MSG_ACTIVE:
		case ArenaStandIn.MSG_STATE:
			answer = arena.answer(msg, player, answers);
			break;
		case SiegeStandIn.MSG_ENTER:
		case SiegeStandIn.MSG_ACTIVATE:
		case SiegeStandIn.MSG_ACTIVATE_TEXT:
		case MsgHandler.MSG_COUNTRY_BOSS_REFRESH:
		case MsgHandler.MSG_COUNTRY_BOSS_FIGHT:
		case MsgHandler.MSG_COUNTRY_BOSS_QUIT:
		case MsgHandler.MSG_COUNTRY_BOSS_NOT_FIGHT:
			answer = siege.answer(msg, player, answers);
			break;
		case MsgHandler.MSG_TASK_ACCEPT:
		case MsgHandler.MSG_TASK_DELIVER:
		case MsgHandler.MSG_TASK_ABANDON:
		case MsgHandler.MSG_AUTO_MOVE:
		case MsgHandler.MSG_JUMP_MAP:
		case MsgHandler.MSG_TOURIST_SUBMIT:
		case MsgHandler.MSG_MODIFY_TOURIST:
		case MsgHandler.MSG_RANDOM_ACCEPT:
		case MsgHandler.MSG_RANDOM_GIVE_UP:
		case MsgHandler.MSG_RANDOM_SUBMIT:
		case MsgHandler.MSG_TASK_OFFLINE_LIST:
		case MsgHandler.MSG_TASK_OFFLINE_ACTIVATE:
		case MsgHandler.MSG_PLAYER_LIST:
		case MsgHandler.MSG_CITY_INFO:
		case MsgHandler.MSG_CITY_ENTER:
		case MsgHandler.MSG_MOVE_TO_NPC:
			answer = missions.answer(msg, player, answers);
			break;
		case MsgHandler.MSG_WORLD_MAP:
		case MsgHandler.MSG_WORLD_MAP_LIST:
		case MsgHandler.MSG_WORLD_MAP_ENTER:
		case MsgHandler.MSG_WORLD_SYNC:
			answer = worldMap.answer(msg, player, missions);
			break;
		case MilestoneStandIn.MSG_ENTER:
		case MilestoneStandIn.MSG_CHAPTER:
		case MilestoneStandIn.MSG_PART:
		case MilestoneStandIn.MSG_REWARD:
			answer = milestones.answer(msg, player);
			break;
		case MsgHandler.MSG_LOGIN_LOTTERY_ENTER:
		case MsgHandler.MSG_LOGIN_LOTTERY_PLAY:
			answer = wheel.answer(msg, player);
			break;
		default:
			answer = error("Unknown request " + msg.getId() + ".");
		}
		answers.add(0, answer);
	}

	private Message login(Message msg, List<Message> answers) {
		short areaId = msg.getShort();
		short lineId = msg.getShort();
		String account = msg.getString();
		String password = msg.getString();
		Server line = null;
		for (Server area : areas) {
			for (Server l : area.lines) {
				if (area.id == areaId && l.id == lineId) {
					line = l;
				}
			}
		}
		if (line == null || line.state >= ServerInfo.SERVER_STATE_STOP) {
			return error("This server is not open: " + (line == null ? "no such line" : line.stateText()) + ".");
		}
		if (player.account == null) {
			player.account = account;
			player.password = password;
		} else if (!player.account.equals(account) || !player.password.equals(password)) {
			return error("Wrong account or password.");
		}
		Message prompt = new Message(MsgHandler.MSG_PROMPT);
		prompt.putString("Welcome, " + player.name + "!");
		answers.add(prompt);
		answers.add(wheel.push());
		Message answer = new Message(MsgHandler.MSG_LOGIN);
		player.write(answer);
		achieve.writeTitle(answer);
		answer.putInt(LOGIN_SETTING);
		missions.offline = 0;
		missions.writeWorld(answer);
		return answer;
	}

	private static void putArea(Message msg, Server area) {
		msg.putShort(area.id);
		msg.putString(area.name);
		msg.putByte((byte) 0);
		msg.putByte(area.state);
		msg.putString(area.stateText());
		msg.putString(area.tag);
		msg.putBoolean(false);
	}

	private void putLine(Message msg, Server area, Server line) {
		msg.putShort(line.id);
		msg.putString(line.name);
		msg.putString("");
		msg.putString("");
		msg.putString(getLoginUrl() + "area" + area.id + "/line" + line.id);
		msg.putByte(line.state);
		msg.putString(line.stateText());
	}

	/** Starts the stand-in on its default port and keeps it running. */
	public static void main(String[] args) throws IOException {
		GameServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT);
		System.out.println("game server stand-in at " + server.getLoginUrl());
	}
}
