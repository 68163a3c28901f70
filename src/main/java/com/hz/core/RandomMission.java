/*
 * Sends the random-mission accept, give-up and hand-in requests, each waiting for the server's
 * answer and returning false when none comes. On success each one updates the local player's
 * mission list and then refreshes the NPCs' missions through checkNPCRelaMissions. The hand-in
 * finds its mission itself, while accept and give-up take theirs from the caller.
 */
package com.hz.core;

import com.hz.actor.Player;
import com.hz.common.Utilities;
import com.hz.main.GameWorld;
import com.hz.main.MsgHandler;
import com.hz.main.WorldMessage;
import com.hz.net.Message;

/**
 * The random missions an NPC hands out: one is held at a time; the server may choose it at random.
 */
public class RandomMission {

	/**
	 * Accepts the mission, or with random one the server chooses from the NPC's; the answer is a
	 * refusal (a negative byte and its text) or the mission accepted (Mission.fromBytes).
	 */
	public static boolean doRandomMissionAccept(Mission m, boolean random) {
		Message msg = new Message(MsgHandler.MSG_RANDOM_ACCEPT);
		msg.putShort(m.getId());
		msg.putBoolean(random);
		msg = MsgHandler.waitForAnswer(msg);
		if (msg == null) {
			return false;
		}
		// The mission added is the one the server returns, which with random set may differ from
		// m.
		Mission accepted = Mission.fromBytes(msg.getBytes());
		accepted.setting |= Mission.MISSION_IS_RANDOM;
		GameWorld.myPlayer.addMission(accepted);
		WorldMessage.addPromptMsg(Utilities.manageString("接受了任务%U", accepted.name));
		GameWorld.checkNPCRelaMissions(true);
		return true;
	}

	public static boolean doRandomMissionGiveUp(Mission m) {
		Message msg = new Message(MsgHandler.MSG_RANDOM_GIVE_UP);
		msg.putShort(m.getId());
		if (MsgHandler.waitForAnswer(msg) == null) {
			return false;
		}
		GameWorld.myPlayer.deleteMission(m);
		GameWorld.checkNPCRelaMissions(true, true);
		return true;
	}

	/** Hands in the random mission held: the answer is a refusal or its reward (processMissionReward). */
	public static boolean doRandomMissionSumbit() {
		Player player = GameWorld.myPlayer;
		Mission held = null;
		for (int i = 0; i < player.missionList.length; i++) {
			// The scan keeps the last random mission in the list, not the first. If none is
			// marked, nothing is sent.
			held = player.missionList[i].isRandomMission() ? player.missionList[i] : held;
		}
		if (held == null) {
			return false;
		}
		Message msg = new Message(MsgHandler.MSG_RANDOM_SUBMIT);
		msg.putShort(held.getId());
		msg = MsgHandler.waitForAnswer(msg);
		if (msg == null) {
			return false;
		}
		// The mission leaves the list before its reward is processed; its id is still read from
		// held.
		player.deleteMission(held);
		MsgHandler.processMissionReward(player, held.getId(), msg);
		GameWorld.checkNPCRelaMissions(true);
		return true;
	}
}
