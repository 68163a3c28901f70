/*
 * Holds one map as read from a server message, finds its NPCs by id, and keeps a line of guide
 * text that makeArrowGuide writes and the world screen shows. fromBytes reads the fields in the
 * server's order, since Message reads a body strictly in sequence.
 */
package com.hz.map;

import com.hz.actor.Model;
import com.hz.actor.NPC;
import com.hz.net.Message;

import java.util.Vector;

/**
 * The map the player is on: its id, name and NPCs. There is no map renderer: the world screen
 * lists the NPCs and says in a line of text where a guide points.
 */
public class GameMap {

	public short id;
	public String name = "";
	public final Vector npcs = new Vector();
	/** where the guide points, in words; null for none */
	public String guide;

	/** A map as the server sends it: id, name, then its NPCs (NPC.fromBytes). */
	public static GameMap fromBytes(Message msg) {
		GameMap map = new GameMap();
		map.id = msg.getShort();
		map.name = msg.getString();
		// The NPC count is one byte. Each NPC is then read in turn from the same message, right
		// after the one before it.
		for (int i = msg.getByte(); i > 0; i--) {
			map.npcs.addElement(NPC.fromBytes(msg));
		}
		return map;
	}

	/**
	 * A linear search that gives null where no NPC on this map has the id, so callers such as the
	 * player's mission list can get null.
	 */
	public NPC getNPC(int npcId) {
		for (int i = 0; i < npcs.size(); i++) {
			NPC npc = (NPC) npcs.elementAt(i);
			if (npc.getId() == npcId) {
				return npc;
			}
		}
		return null;
	}

	/**
	 * Points from where start stands to the cell: the world screen says how far it is; arrows is
	 * how many arrows a renderer would draw on the way.
	 */
	public void makeArrowGuide(Model start, int startGx, int startGy, int endGx, int endGy, int arrows) {
		// The distance is in grid steps, |dx| + |dy|: from (2,3) to (5,1) it is 3 + 2 = 5 steps.
		guide = "→ (" + endGx + "," + endGy + ") " + (Math.abs(endGx - startGx) + Math.abs(endGy - startGy)) + "步";
	}
}
