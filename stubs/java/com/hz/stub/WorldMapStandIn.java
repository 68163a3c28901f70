/*
 * Part of the game server stand-in (GameServer): the world map, kept in memory. Its places with
 * their states and the maps in each, some of which take a travel charm from the bag; going to one
 * moves the player there (the missions stand-in holds where the player is). Written as the
 * client's WorldMap reads it.
 */
package com.hz.stub;

import com.hz.main.MsgHandler;
import com.hz.net.Message;

import java.util.Map;

public class WorldMapStandIn {

	/** the item a far map takes */
	public static final int CHARM = 150;
	/** the places: id, name, x, y, state (0 none, 1 an event, 2 finished), then their maps (id, name, info, state, takes a charm) */
	static final Object[][] PLACES = {
			{ 1, "Central plains", 80, 120, 2, new Object[][] { { 1, "Village", "A quiet village.", 2, 0 },
					{ 2, "Forest", "Hunters and bandits.", 1, 1 } } },
			{ 2, "Northern hills", 240, 80, 1, new Object[][] { { 3, "Hero's town", "Your own town.", 0, 1 } } },
			{ 3, "Southern sea", 160, 400, 0, new Object[][] {} } };

	Message answer(Message msg, PlayerState player, MissionStandIn missions) {
		Message answer = new Message(msg.getId());
		switch (msg.getId()) {
		case MsgHandler.MSG_WORLD_MAP:
			answer.putByte((byte) PLACES.length);
			for (Object[] place : PLACES) {
				answer.putByte((byte) (int) (Integer) place[0]);
				answer.putString((String) place[1]);
				answer.putShort((short) (int) (Integer) place[2]);
				answer.putShort((short) (int) (Integer) place[3]);
				answer.putByte((byte) (int) (Integer) place[4]);
			}
			break;
		case MsgHandler.MSG_WORLD_MAP_LIST:
			Object[][] maps = (Object[][]) PLACES[msg.getShort() - 1][5];
			answer.putByte((byte) maps.length);
			for (Object[] map : maps) {
				answer.putShort((short) (int) (Integer) map[0]);
				answer.putString((String) map[1]);
				answer.putString((String) map[2]);
				answer.putByte((byte) (int) (Integer) map[3]);
				answer.putByte((byte) (int) (Integer) map[4]);
			}
			break;
		case MsgHandler.MSG_WORLD_MAP_ENTER:
			short mapId = msg.getShort();
			Object[] target = null;
			for (Object[] place : PLACES) {
				for (Object[] map : (Object[][]) place[5]) {
					target = (Integer) map[0] == mapId ? map : target;
				}
			}
			if (target == null) {
				return GameServer.error("No such map.");
			}
			boolean charm = (Integer) target[4] == 1;
			Integer slot = null;
			for (Map.Entry<Integer, Object[]> entry : player.bag.entrySet()) {
				slot = (Integer) entry.getValue()[0] == CHARM ? entry.getKey() : slot;
			}
			if (charm && slot == null) {
				return GameServer.error("You need a Travel charm to go there.");
			}
			answer.putByte((byte) (charm ? 1 : 0));
			if (charm) {
				Object[] item = player.bag.get(slot);
				item[6] = (Integer) item[6] - 1;
				if ((Integer) item[6] == 0) {
					player.bag.remove(slot);
				}
				answer.putShort((short) (int) slot);
				answer.putInt(CHARM);
			}
			missions.mapId = mapId;
			answer.putByte(MsgHandler.DATA_BLOCK_MAP);
			missions.writeMap(answer);
			break;
		case MsgHandler.MSG_WORLD_SYNC:
			answer.putByte((byte) (MsgHandler.DATA_BLOCK_MAP | MsgHandler.DATA_BLOCK_BAG));
			missions.writeMap(answer);
			answer.putByte((byte) PlayerState.BAG_SIZE);
			answer.putByte((byte) player.bag.size());
			for (int s : player.bag.keySet()) {
				player.writeItem(answer, s);
			}
			break;
		}
		return answer;
	}
}
