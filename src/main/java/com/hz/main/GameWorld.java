/*
 * Static world state: the player, the current map, the guide step, the login settings and the
 * current stage. changeStage sets the stage and does its entry work; some stages pass on to
 * another, as WORLD_MAP_EXIT does to WORLD. Each request builds a Message and blocks in
 * MsgHandler.waitForRequest; on success the reply goes to the player or the battle handling.
 */
package com.hz.main;

import com.hz.actor.Model;
import com.hz.actor.Player;
import com.hz.battle.Battle;
import com.hz.common.Tool;
import com.hz.core.CountryBoss;
import com.hz.actor.NPC;
import com.hz.core.LoginLotteryDraw;
import com.hz.core.Mission;
import com.hz.map.GameMap;
import com.hz.core.NewArena;
import com.hz.ui.UIHandler;
import com.hz.net.Message;

/**
 * The world the player is in: the player, and the stage the canvas shows.
 */
public class GameWorld {

	public static final int STAGE_LOGIN = GameCanvas.STAGE_START;
	public static final int STAGE_WORLD = 13;
	public static final int STAGE_LOGIN_LOTTERY = 66;
	public static final int STAGE_NEW_ARENA = 68;
	public static final int STAGE_COUNTRY_BOSS = 61;
	/** the world map, and leaving it for the world screen */
	public static final int STAGE_WORLD_MAP = 60, STAGE_WORLD_MAP_EXIT = 20;

	public static Player myPlayer;
	/** the map the player is on; orgMapID the map a mirror map copies */
	public static GameMap gameMap = new GameMap();
	public static short orgMapID;
	/** the new player's guide: its step (0 none), and the NPC it was given at */
	private static int guideStep;
	public static int guideNPCID = -1;
	/** the login's settings, as bits (isLoginSetting) */
	public static int loginSetting;

	public static int getCurMapID() {
		return gameMap.id;
	}

	/** Starts the new player's guide at that step; nothing in this build shows it further. */
	public static void setGuide(int step) {
		guideStep = step;
	}

	public static boolean isHaveGuide() {
		return guideStep > 0;
	}

	/** The NPCs' mission marks on the world screen are worked out again. */
	public static void checkNPCRelaMissions(boolean updateUI) {
		checkNPCRelaMissions(updateUI, false);
	}

	/** As checkNPCRelaMissions(updateUI); clearGuide also takes the guide arrow off. */
	public static void checkNPCRelaMissions(boolean updateUI, boolean clearGuide) {
		if (clearGuide) {
			gameMap.guide = null;
		}
		if (updateUI && WorldPanel.mapUI != null) {
			WorldPanel.updateMap();
		}
	}

	/** Whether a one-key mission held is complete; with show its window opens. */
	public static boolean checkOneKeyMissionFinish(boolean show) {
		// The null test is part of the loop condition, so with no player the result is false. The
		// first complete one-key mission ends the search.
		for (int i = 0; myPlayer != null && i < myPlayer.missionList.length; i++) {
			Mission m = myPlayer.missionList[i];
			if (m.isOneKeyMission() && m.isComplete(myPlayer)) {
				if (show) {
					NPC.doMissionInfoView(myPlayer, m, gameMap.getNPC(m.npcId), NPC.VIEW_ONE_KEY);
				}
				return true;
			}
		}
		return false;
	}

	/** Asks the server to take the player to the map's cell, and shows the map it gives. */
	public static void doJumpMap(short mapId, byte gx, byte gy) {
		Message msg = new Message(MsgHandler.MSG_JUMP_MAP);
		// The fields are a short and two bytes, in this order: map, then cell x, then cell y.
		msg.putShort(mapId);
		msg.putByte(gx);
		msg.putByte(gy);
		// On failure the player is left as it was.
		if (MsgHandler.waitForRequest(msg)) {
			myPlayer.fromBytesByAutoMove(MsgHandler.getReceiveMsg());
		}
	}

	/**
	 * Asks the sign-in service to make the tourist account a real one (fromGame: asked in the
	 * game; relogin: log in again after); its answer is told where it refuses.
	 */
	public static void doModifyTourist(boolean fromGame, boolean relogin) {
		Message msg = new Message(MsgHandler.MSG_MODIFY_TOURIST);
		msg.putBoolean(fromGame);
		msg.putBoolean(relogin);
		// The request's result is not used here.
		MsgHandler.waitForRequest(msg);
	}

	/** The figure of that id in the world: the player's own, the only one the client holds. */
	public static Model getModel(int id) {
		// Any other id, or no player, gives null.
		return myPlayer != null && myPlayer.getId() == id ? myPlayer : null;
	}

	public static int getPlayerID() {
		return myPlayer != null ? myPlayer.getId() : -1;
	}

	/** Shows the stage from the next frame on. */
	public static void changeStage(int stage) {
		// gStage is set before the entry work, so a nested changeStage below overrides it.
		GameCanvas.gStage = stage;
		switch (stage) {
		case STAGE_LOGIN:
			Login.needStart = true;
			break;
		case STAGE_WORLD:
			WorldPanel.enter();
			break;
		case STAGE_NEW_ARENA:
			// back from the challenge's replay: its reward, once
			NewArena arena = GameCanvas.newArena;
			if (arena != null && !Tool.isNullText(arena.alertmsg)) {
				UIHandler.alertMessage(arena.alertmsg);
				arena.alertmsg = "";
			}
			break;
		case STAGE_WORLD_MAP_EXIT:
			WorldMap.clean();
			UIHandler.closeAllUI();
			// This recursion leaves gStage at STAGE_WORLD and runs WorldPanel.enter.
			changeStage(STAGE_WORLD);
			break;
		case STAGE_COUNTRY_BOSS:
			// back from a siege's battle: the continue question, or the world when the siege is over
			CountryBoss siege = GameCanvas.countryBoss;
			if (siege == null) {
				changeStage(STAGE_WORLD);
			} else if (GameCanvas.battle != null && GameCanvas.battle.isOver()) {
				// A finished battle marks the siege's fight as exited. A lost one also marks it
				// failed, with both statuses set in that order.
				siege.setStatus(true, CountryBoss.STATUS_FIGHT_EXIT);
				if (GameCanvas.battle.getBattleResult() == Battle.RESULT_LOSE) {
					siege.setStatus(true, CountryBoss.STATUS_FIGHT_FAIL);
				}
			}
			break;
		case Battle.STAGE_ARENA_BATTLE:
			// The replay is built from the current battle and the rounds kept in vNewArenaBattle.
			Battle.startReplay(GameCanvas.battle, GameCanvas.vNewArenaBattle);
			break;
		case STAGE_LOGIN_LOTTERY:
			// isHasOpen is set before the wheel's UI is built.
			LoginLotteryDraw.isHasOpen = true;
			GameCanvas.loginLotteryDraw.initUI();
			break;
		}
	}

	public static boolean isLoginSetting(int setting) {
		// True when any bit of setting is in loginSetting: settings 5 and 4 give true, and 5 and 2
		// give false.
		return (loginSetting & setting) != 0;
	}

	/** Asks the server for that battle and shows it. */
	public static void toBattle(short battleID) {
		Message msg = new Message(MsgHandler.MSG_BATTLE);
		msg.putShort(battleID);
		if (MsgHandler.waitForRequest(msg)) {
			MsgHandler.processRemoteBattleNotify(MsgHandler.getReceiveMsg());
		}
	}

	/** {type, sum} as sums of money1, money2 and money3. */
	public static int[] getMoneyArrayValue(int[] typeAndSum) {
		int[] value = new int[3];
		// The type picks the slot by its distance from MONEY1. For example, {MONEY1 + 1, 500}
		// gives {0, 500, 0}; a type outside the three slots throws.
		value[typeAndSum[0] - Model.MONEY1] = typeAndSum[1];
		return value;
	}
}
