package com.hz.main;

import com.hz.actor.Model;
import com.hz.actor.Player;
import com.hz.battle.Battle;
import com.hz.common.Tool;
import com.hz.core.CountryBoss;
import com.hz.core.LoginLotteryDraw;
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

	public static Player myPlayer;
	/** the login's settings, as bits (isLoginSetting) */
	public static int loginSetting;

	/** The figure of that id in the world: the player's own, the only one the client holds. */
	public static Model getModel(int id) {
		return myPlayer != null && myPlayer.getId() == id ? myPlayer : null;
	}

	public static int getPlayerID() {
		return myPlayer != null ? myPlayer.getId() : -1;
	}

	/** Shows the stage from the next frame on. */
	public static void changeStage(int stage) {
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
		case STAGE_COUNTRY_BOSS:
			// back from a siege's battle: the continue question, or the world when the siege is over
			CountryBoss siege = GameCanvas.countryBoss;
			if (siege == null) {
				changeStage(STAGE_WORLD);
			} else if (GameCanvas.battle != null && GameCanvas.battle.isOver()) {
				siege.setStatus(true, CountryBoss.STATUS_FIGHT_EXIT);
				if (GameCanvas.battle.getBattleResult() == Battle.RESULT_LOSE) {
					siege.setStatus(true, CountryBoss.STATUS_FIGHT_FAIL);
				}
			}
			break;
		case Battle.STAGE_ARENA_BATTLE:
			Battle.startReplay(GameCanvas.battle, GameCanvas.vNewAreanbattle);
			break;
		case STAGE_LOGIN_LOTTERY:
			LoginLotteryDraw.isHasOpen = true;
			GameCanvas.loginLotteryDraw.initUI();
			break;
		}
	}

	public static boolean isLoginSetting(int setting) {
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
		value[typeAndSum[0] - Model.MONEY1] = typeAndSum[1];
		return value;
	}
}
