/*
 * Carries every request and answer between the client and the server. waitForRequest posts on the
 * shared httpConn and runs frames until the post is done. It keeps the message whose id matches
 * the request in receiveMsg for getReceiveMsg and queues the other messages of that answer for
 * processPushed. sendRequest posts on its own thread and queues the raw answer in pushed.
 * processPushed, run by the game thread, empties both queues into processMessage, which hands each
 * pushed message to its feature's handler by id. The create methods build requests, and the
 * process and read methods decode the server's layouts in a fixed field order.
 */
package com.hz.main;

import com.hz.actor.Player;
import com.hz.battle.Battle;
import com.hz.common.Utilities;
import com.hz.core.CountryBoss;
import com.hz.core.LoginLotteryDraw;
import com.hz.core.Milestone;
import com.hz.core.Mission;
import com.hz.core.NewArena;
import com.hz.core.PlayerBag;
import com.hz.net.HttpConn;
import com.hz.net.Message;
import com.hz.ui.UIHandler;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.util.Vector;

/**
 * Sends the client's requests over HTTP POST, to the login server until the player has chosen a
 * line and to that line's httpUrl after, and hands the answer to its caller and the messages the
 * server pushes with it to their handlers. Every message id the client's new code uses is kept
 * here.
 */
public class MsgHandler {

	/** the server refuses a request: its text */
	public static final int MSG_ERROR = 10000;
	/** the areas and their lines */
	public static final int MSG_AREA_LIST = 10001;
	/** a tourist account and the line it plays on */
	public static final int MSG_TOURIST = 10002;
	/** entering a line with the account: the player's data */
	public static final int MSG_LOGIN = 10003;
	/** pushed: a prompt for the world messages */
	public static final int MSG_PROMPT = 10004;
	/** the account's players */
	public static final int MSG_PLAYER_LIST = 10007;
	/** the safe lock's password, checked by the server */
	public static final int MSG_SAFE_LOCK = 10005;
	/** a battle of the server's, by its id: as processRemoteBattleNotify reads it */
	public static final int MSG_BATTLE = 10006;

	/** the achievements: the summary, a page of a type's list, a claim, the titles, using one */
	public static final int MSG_ACHIEVE_INFO = 11045, MSG_ACHIEVE_LIST = 11046, MSG_ACHIEVE_REWARD = 11047,
			MSG_ACHIEVE_TITLES = 11048, MSG_ACHIEVE_USE_TITLE = 11049;
	/** another player's achievements, and the recharge achievements */
	public static final int MSG_ACHIEVE_SEE = 11050, MSG_PAY_ACHIEVE_LIST = 11083;
	/** the recharge an achievement asks for: the billing's answer */
	public static final int MSG_RECHARGE = 11084;

	/** the lucky draw: a try, today's list, the winners list */
	public static final int MSG_LOTTERY_DRAW = 11063, MSG_LOTTERY_LIST = 11064, MSG_LOTTERY_WINNERS = 11065;

	/** the login wheel: entering, spinning; pushed: its open state */
	public static final int MSG_LOGIN_LOTTERY_ENTER = 11106, MSG_LOGIN_LOTTERY_PLAY = 11107,
			MSG_LOGIN_LOTTERY_OPEN = 11108;

	/** pushed: the arena wants its screen loaded again */
	public static final int MSG_NEW_ARENA_REFRESH = 12526;

	/**
	 * the country siege: its state again, a fight at a stronghold, leaving, no more fighting;
	 * pushed: the contribution a fight won, the end, the entry when the siege opens
	 */
	public static final int MSG_COUNTRY_BOSS_REFRESH = 14542, MSG_COUNTRY_BOSS_FIGHT = 14543,
			MSG_COUNTRY_BOSS_QUIT = 14544, MSG_COUNTRY_BOSS_NOT_FIGHT = 14545, MSG_COUNTRY_BOSS_SCORE = 14546,
			MSG_COUNTRY_BOSS_END = 14547, MSG_COUNTRY_BOSS_ENTER = 14548;

	/**
	 * missions: accepting, the auto path, giving up, handing in, the reward
	 * (pushed after a hand-in, and with the money left after an escort's costs), a jump to a map
	 */
	public static final int MSG_TASK_ACCEPT = 11023, MSG_AUTO_MOVE = 11024, MSG_TASK_ABANDON = 11025,
			MSG_TASK_DELIVER = 11026, MSG_MISSION_REWARD = 11028, MSG_JUMP_MAP = 11029;
	/** random missions: accepting (the chosen or a random one), giving up, handing in */
	public static final int MSG_RANDOM_ACCEPT = 11031, MSG_RANDOM_GIVE_UP = 11032, MSG_RANDOM_SUBMIT = 11033;
	/** the world map: its places, a place's maps, going to one; the world's data again */
	public static final int MSG_WORLD_MAP = 11040, MSG_WORLD_MAP_LIST = 11041, MSG_WORLD_MAP_ENTER = 11042,
			MSG_WORLD_SYNC = 11043;
	/** processDataBlockFlagMsg's blocks: the map and the cell, the bag */
	public static final byte DATA_BLOCK_MAP = 1, DATA_BLOCK_BAG = 2;
	/** walking to an NPC of a map */
	public static final int MSG_MOVE_TO_NPC = 11036;
	/** pushed: the milestones' notices */
	public static final int MSG_MILESTONE_ON = 14561, MSG_MILESTONE_AB = 14562;
	/** a player's city, entering a city */
	public static final int MSG_CITY_INFO = 11034, MSG_CITY_ENTER = 11035;
	/** the offline missions: the list, activating one */
	public static final int MSG_TASK_OFFLINE_LIST = 11093, MSG_TASK_OFFLINE_ACTIVATE = 11094;
	/** a tourist handing in a mission asks first */
	public static final int MSG_TOURIST_SUBMIT = 11097;
	/** making the tourist account a real one: the sign-in service's */
	public static final int MSG_MODIFY_TOURIST = 11098;

	/** where processAddItemMsg puts an item: the bag */
	public static final int ITEM_TO_BAG = 2;

	/**
	 * WORLD_REFLASH_ALL makes doSoftSync send one MSG_WORLD_SYNC and go back to none.
	 */
	public static final byte WORLD_REFLASH_NONE = 0;
	public static final byte WORLD_REFLASH_ALL = 1;
	/** what of the world the client must ask the server for again */
	public static byte worldReflashType = WORLD_REFLASH_NONE;

	/**
	 * waitForRequest posts on it one request at a time; its isBusy also holds doSoftSync back.
	 */
	public static final HttpConn httpConn = new HttpConn();

	/** the login server's address: the MIDlet's Login-Url property, by default this machine */
	public static String loginUrl = "http://localhost:8860/";

	/** the line the player plays on; null while logging in */
	public static ServerInfo curLine;

	/**
	 * processAnswer sets it when a message's id matches the request; waitForRequest clears it
	 * first, so an earlier answer is not taken for the current one.
	 */
	private static Message receiveMsg;
	/** answers to sendRequest not yet handed on */
	private static final Vector pushed = new Vector();
	/** messages that came with a waited-for answer, handed on at the next frame */
	private static final Vector pushedMessages = new Vector();

	static void init(GameMIDlet midlet) {
		// The property comes from the application descriptor or manifest; without it the default
		// stays.
		String url = midlet.getAppProperty("Login-Url");
		if (url != null) {
			loginUrl = url;
		}
	}

	static String getUrl() {
		// Requests go to the login server while curLine is null, which is why Login clears it
		// before asking for the areas.
		return curLine != null ? curLine.httpUrl : loginUrl;
	}

	/**
	 * Sends the request and waits for its answer, the screen going on meanwhile. False, after the
	 * player is told why, where the server could not be reached or refused it.
	 */
	public static boolean waitForRequest(Message msg) {
		receiveMsg = null;
		httpConn.post(getUrl(), toBytes(msg));
		// Each frame keeps the screen and input running while the post is in flight.
		while (httpConn.isBusy()) {
			GameCanvas.waitFrame(false);
		}
		byte[] answer = httpConn.getAnswer();
		// A null answer means the post got nothing back, and the player sees a connection error
		// text.
		if (answer == null) {
			UIHandler.errorMessage(GameText.getText(7));
			return false;
		}
		processAnswer(msg.getId(), answer);
		// True only where a message with the request's id came back; an answer holding only
		// MSG_ERROR gives false after its text was shown.
		return receiveMsg != null;
	}

	/**
	 * Sends the request and waits for an answer that begins with a result byte: the answer past
	 * it, or null where the request failed or the result was negative (its text then told).
	 */
	public static Message waitForAnswer(Message msg) {
		if (!waitForRequest(msg)) {
			return null;
		}
		// Reading the result byte moves the message past it, so the caller reads the fields that
		// follow; a negative result is followed by the text that is shown.
		if (receiveMsg.getByte() < 0) {
			UIHandler.alertMessage(receiveMsg.getString());
			return null;
		}
		return receiveMsg;
	}

	public static Message getReceiveMsg() {
		return receiveMsg;
	}

	/** Sends the request without waiting; what comes back is handled when it comes. */
	public static void sendRequest(final Message msg) {
		// The url is taken before the thread starts, so a line change made before the thread runs
		// does not move the request.
		final String url = getUrl();
		new Thread() {
			public void run() {
				byte[] answer = HttpConn.exchange(url, toBytes(msg));
				if (answer != null) {
					// Vector's methods are synchronized, so this thread can add while the game
					// thread removes.
					pushed.addElement(answer);
				}
			}
		}.start();
	}

	/** Hands on what answers to sendRequest brought; the game thread calls it each frame. */
	static void processPushed() {
		while (!pushed.isEmpty()) {
			byte[] answer = (byte[]) pushed.elementAt(0);
			pushed.removeElementAt(0);
			// -1 matches no message id, so every message in the answer is dispatched here at once
			// instead of being queued.
			processAnswer(-1, answer);
		}
		while (!pushedMessages.isEmpty()) {
			Message msg = (Message) pushedMessages.elementAt(0);
			pushedMessages.removeElementAt(0);
			processMessage(msg);
		}
	}

	/**
	 * A write failure is swallowed, and whatever bytes were written so far are sent.
	 */
	static byte[] toBytes(Message msg) {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		try {
			msg.write(new DataOutputStream(bytes));
		} catch (Exception e) {
		}
		return bytes.toByteArray();
	}

	/**
	 * The answer to requestId is kept for its caller and a refusal told; the rest is handed on, at
	 * the next frame where a caller waits for the answer.
	 */
	private static void processAnswer(int requestId, byte[] answer) {
		DataInputStream in = new DataInputStream(new ByteArrayInputStream(answer));
		try {
			Message msg;
			// Reads messages until Message.read gives null; an exception stops the reading, and
			// the messages before it have already been handled.
			while ((msg = Message.read(in)) != null) {
				if (msg.getId() == requestId) {
					receiveMsg = msg;
				} else if (msg.getId() == MSG_ERROR) {
					UIHandler.alertMessage(msg.getString());
				} else if (requestId == -1) {
					processMessage(msg);
				} else {
					// Messages that came with a waited-for answer are held until the next
					// processPushed, so their handlers do not run inside the caller's wait.
					pushedMessages.addElement(msg);
				}
			}
		} catch (Exception e) {
		}
	}

	public static Message createAchieveGetInfo() {
		return new Message(MSG_ACHIEVE_INFO);
	}

	/**
	 * The fields go as byte, byte, int, short, and the casts cut larger values: pageSize 70000
	 * goes as 4464.
	 */
	public static Message createAchieveList(int bigType, int tabType, int pageNum, int pageSize) {
		Message msg = new Message(MSG_ACHIEVE_LIST);
		msg.putByte((byte) bigType);
		msg.putByte((byte) tabType);
		msg.putInt(pageNum);
		msg.putShort((short) pageSize);
		return msg;
	}

	/** id Achieve.ACHIEVE_ALL_REWARD claims all of the type's rewards. */
	public static Message createAchieveGainReward(int id, int bigType) {
		Message msg = new Message(MSG_ACHIEVE_REWARD);
		msg.putShort((short) id);
		msg.putByte((byte) bigType);
		return msg;
	}

	public static Message createAchieveTitleList() {
		return new Message(MSG_ACHIEVE_TITLES);
	}

	/** id Achieve.ACHIEVE_CANCEL_TITLE takes the title off. */
	public static Message createAchieveUseTitle(int id) {
		Message msg = new Message(MSG_ACHIEVE_USE_TITLE);
		msg.putShort((short) id);
		return msg;
	}

	public static Message createCountryBossRefresh() {
		return new Message(MSG_COUNTRY_BOSS_REFRESH);
	}

	public static Message createCountryBossFight(byte bossId) {
		Message msg = new Message(MSG_COUNTRY_BOSS_FIGHT);
		msg.putByte(bossId);
		return msg;
	}

	public static Message createCountryBossQuit() {
		return new Message(MSG_COUNTRY_BOSS_QUIT);
	}

	public static Message createCountryBossNotFight() {
		return new Message(MSG_COUNTRY_BOSS_NOT_FIGHT);
	}

	public static Message createTastAcceptMsg(short npcId, short missionId) {
		Message msg = new Message(MSG_TASK_ACCEPT);
		msg.putShort(npcId);
		msg.putShort(missionId);
		return msg;
	}

	/** selectItemId: the reward item chosen, -1 for none. */
	public static Message createTaskDeliverMsg(short npcId, short missionId, int selectItemId) {
		// The layout is the npc, the mission and the chosen item, each a short; -1 stays -1
		// through the cast.
		Message msg = new Message(MSG_TASK_DELIVER);
		msg.putShort(npcId);
		msg.putShort(missionId);
		msg.putShort((short) selectItemId);
		return msg;
	}

	public static Message createTaskOffLineListMsg() {
		return new Message(MSG_TASK_OFFLINE_LIST);
	}

	public static Message createTaskOffLineActivateMsg(short missionId) {
		Message msg = new Message(MSG_TASK_OFFLINE_ACTIVATE);
		msg.putShort(missionId);
		return msg;
	}

	public static Message createTaskAbandonMsg(short missionId) {
		Message msg = new Message(MSG_TASK_ABANDON);
		msg.putShort(missionId);
		return msg;
	}

	public static Message createAutoMoveMsg(int missionId) {
		Message msg = new Message(MSG_AUTO_MOVE);
		msg.putShort((short) missionId);
		return msg;
	}

	/**
	 * A mission's reward: the exp and the three moneys as the player now has them, the items put
	 * in the bag (PlayerBag.readItem), the slots taken from (slot, count), and whether the mission
	 * now counts as finished.
	 */
	public static void processMissionReward(Player player, short missionId, Message msg) {
		// The fields must be read in the server's order: exp, the three moneys, the item count and
		// items, the removal count and removals, then the finished flag. The moneys replace the
		// player's values instead of adding to them.
		player.exp = msg.getInt();
		player.money1 = msg.getInt();
		player.money2 = msg.getInt();
		player.money3 = msg.getInt();
		for (int i = msg.getByte(); i > 0; i--) {
			processAddItemMsg(msg, ITEM_TO_BAG);
		}
		for (int i = msg.getByte(); i > 0; i--) {
			// Each removal is a slot byte followed by a count short.
			player.bag.removeBagItemByPos(msg.getByte(), msg.getShort());
		}
		Mission.setMissionStatus(player, missionId, msg.getBoolean());
	}

	/** The recharge the achievement of that id asks for. */
	public static Message createRecharge(int achieveId) {
		Message msg = new Message(MSG_RECHARGE);
		msg.putShort((short) achieveId);
		return msg;
	}

	/**
	 * An item the server gives the player (PlayerBag.readItem): it goes into the bag where type is
	 * ITEM_TO_BAG, the player is told, and its text is returned.
	 */
	public static String processAddItemMsg(Message msg, int type) {
		// For another type, or a player without a bag, a new empty bag reads the item, so the
		// message is still consumed and the text obtained while the player's bag stays untouched.
		PlayerBag bag = type == ITEM_TO_BAG && GameWorld.myPlayer.bag != null ? GameWorld.myPlayer.bag : new PlayerBag(0);
		String text = bag.readItem(msg).getRewardDesc();
		WorldMessage.addPromptMsg(Utilities.manageString("获得%U", text));
		return text;
	}

	public static Message createWorldMapMsg() {
		return new Message(MSG_WORLD_MAP);
	}

	public static Message createWorldMapListMsg(int placeId) {
		Message msg = new Message(MSG_WORLD_MAP_LIST);
		msg.putShort((short) placeId);
		return msg;
	}

	public static Message createWorldMapEnterMsg(int mapId) {
		Message msg = new Message(MSG_WORLD_MAP_ENTER);
		msg.putShort((short) mapId);
		return msg;
	}

	/**
	 * The world's data the server sends: a byte of the blocks that follow, then the map and the
	 * player's cell (DATA_BLOCK_MAP: the world screen shows it, leaving the world map) and the bag
	 * (DATA_BLOCK_BAG).
	 */
	public static void processDataBlockFlagMsg(Message msg) {
		// For example, blocks 3 carries the map and then the bag, in that order; blocks 2 carries
		// only the bag.
		byte blocks = msg.getByte();
		Player player = GameWorld.myPlayer;
		if ((blocks & DATA_BLOCK_MAP) != 0) {
			player.fromBytesByAutoMove(msg);
			// New map data while the world map is open closes the world map.
			if (GameCanvas.gStage == GameWorld.STAGE_WORLD_MAP) {
				GameWorld.changeStage(GameWorld.STAGE_WORLD_MAP_EXIT);
			}
		}
		if ((blocks & DATA_BLOCK_BAG) != 0) {
			player.bag = PlayerBag.fromBytes(msg);
		}
	}

	/** Where the world's data was marked stale (worldReflashType), asks the server for it again. */
	public static void doSoftSync() {
		// Waits while a waitForRequest is posting, and clears the flag before sending, so each
		// marking gives one sync. The answer carries MSG_WORLD_SYNC, which processPushed hands to
		// processDataBlockFlagMsg.
		if (worldReflashType == WORLD_REFLASH_ALL && !httpConn.isBusy()) {
			worldReflashType = WORLD_REFLASH_NONE;
			sendRequest(new Message(MSG_WORLD_SYNC));
		}
	}

	public static Player parseBattleModel(Message msg) {
		return Player.fromBattleBytes(msg);
	}

	/**
	 * A battle the server has fought, as its answers begin it: type, result, round, the ms left of
	 * the round, wait status, next group, the fighters (parseBattleModel); rounds is to hold its
	 * rounds, a Vector of powers each.
	 */
	public static Battle readRemoteBattle(Message msg, Vector rounds) {
		byte type = msg.getByte();
		byte result = msg.getByte();
		byte round = msg.getByte();
		int planTime = msg.getInt();
		int waitStatus = msg.getInt();
		int nextBattleGroupID = msg.getInt();
		// Each fighter lands at its own position index, which must be below Battle.MAX_POSITION;
		// positions not sent stay null.
		Player[] groups = new Player[Battle.MAX_POSITION];
		for (int i = msg.getByte(); i > 0; i--) {
			Player model = parseBattleModel(msg);
			groups[model.position] = model;
		}
		// rounds is passed in empty, and processRemoteBattleNotify fills it after this returns.
		Battle battle = Battle.createRemoteBattle(0, groups, rounds);
		battle.setType(type);
		battle.setBattleResult(result);
		battle.round = round;
		// planTime is relative: 5000 means the round ends five seconds after this message is read.
		battle.roundEndTime = System.currentTimeMillis() + planTime;
		battle.waitStatus = waitStatus;
		battle.nextBattleGroupID = nextBattleGroupID;
		battle.setRemoteWaiting(false);
		return battle;
	}

	/**
	 * A battle the server has fought (readRemoteBattle), then the rounds, each its powers
	 * (Control.fromBytes); the battle stage shows it.
	 */
	public static void processRemoteBattleNotify(Message msg) {
		Vector rounds = new Vector();
		Battle battle = readRemoteBattle(msg, rounds);
		// The round count comes first, then for each round a power count and each power as a byte
		// block.
		for (int i = msg.getByte(); i > 0; i--) {
			Vector controls = new Vector();
			for (int j = msg.getByte(); j > 0; j--) {
				controls.addElement(Control.fromBytes(msg.getBytes()));
			}
			rounds.addElement(controls);
		}
		Battle.start(battle);
	}

	/** A message the server pushes, to its handler by id. */
	static void processMessage(Message msg) {
		// Ids without a case here are dropped.
		switch (msg.getId()) {
		case MSG_PROMPT:
			WorldMessage.addPromptMsg(msg.getString());
			break;
		case MSG_COUNTRY_BOSS_REFRESH:
			CountryBoss.doRefresh(msg);
			break;
		case MSG_COUNTRY_BOSS_SCORE:
			CountryBoss.doCountryBossGetScore(msg);
			break;
		case MSG_COUNTRY_BOSS_END:
			CountryBoss.doCountryBossEnd(msg);
			break;
		case MSG_COUNTRY_BOSS_ENTER:
			CountryBoss.processCountryBoss(false, msg);
			break;
		case MSG_WORLD_SYNC:
			processDataBlockFlagMsg(msg);
			break;
		case MSG_MILESTONE_ON:
			Milestone.doMilestOn(msg);
			break;
		case MSG_MILESTONE_AB:
			Milestone.doMilestAb(msg);
			break;
		case MSG_MISSION_REWARD:
			// In a pushed reward the mission id comes first, ahead of the fields
			// processMissionReward reads.
			processMissionReward(GameWorld.myPlayer, msg.getShort(), msg);
			break;
		case MSG_NEW_ARENA_REFRESH:
			NewArena.doPushRefresh(msg);
			break;
		case MSG_LOGIN_LOTTERY_OPEN:
			LoginLotteryDraw.doPushIsOpen(msg);
			// The buttons are refreshed only once the world panel exists, since updateButtons
			// reads it.
			if (WorldPanel.gameworldPanelUI != null) {
				WorldPanel.updateButtons();
			}
			break;
		}
	}
}
