/*
 * Guides the local player. One call asks the server to walk the player to an NPC and applies the
 * returned position; the other finds the first held mission with a radar target, sets it and
 * announces it.
 */
package com.hz.core;

import com.hz.actor.Player;
import com.hz.main.GameWorld;
import com.hz.main.MsgHandler;
import com.hz.main.WorldMessage;
import com.hz.net.Message;

/**
 * The guide that points the new player on: to the place of the next mission.
 */
public class SpriteGuide {

	/**
	 * Walks the player to the NPC of the map: the server answers with where the player now stands
	 * (Player.fromBytesByAutoMove).
	 */
	public static void doSpriteGuideAutoMove(short mapId, byte npcId, Player player) {
		Message msg = new Message(MsgHandler.MSG_MOVE_TO_NPC);
		msg.putShort(mapId);
		msg.putByte(npcId);
		if (MsgHandler.waitForRequest(msg)) {
			player.fromBytesByAutoMove(MsgHandler.getReceiveMsg());
		}
	}

	/** Points to the place of the first mission held that has one: the world screen says where. */
	public static void doMission() {
		Player player = GameWorld.myPlayer;
		for (int i = 0; player != null && i < player.missionList.length; i++) {
			Mission m = player.missionList[i];
			// A radarMapID of 0 or less means no target, so such missions are skipped. Only the
			// first match is set and announced, and the method returns straight after.
			if (m.radarMapID > 0) {
				Mission.setNewRadar(m);
				WorldMessage.addPromptMsg(m.name + ": " + m.radarMapID + " (" + m.radarGx + "," + m.radarGy + ")");
				return;
			}
		}
	}
}
