package com.hz.core;

import com.hz.actor.Player;
import com.hz.main.GameWorld;
import com.hz.main.WorldMessage;

/**
 * The guide that points the new player on: to the place of the next mission.
 */
public class SpriteGuide {

	/** Points to the place of the first mission held that has one: the world screen says where. */
	public static void doMission() {
		Player player = GameWorld.myPlayer;
		for (int i = 0; player != null && i < player.missionList.length; i++) {
			Mission m = player.missionList[i];
			if (m.radarMapID > 0) {
				Mission.setNewRadar(m);
				WorldMessage.addPromptMsg(m.name + ": " + m.radarMapID + " (" + m.radarGx + "," + m.radarGy + ")");
				return;
			}
		}
	}
}
