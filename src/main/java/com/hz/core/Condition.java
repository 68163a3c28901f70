/*
 * Reads a mission condition from a stream and answers two questions: whether the player meets it
 * now, and what text shows its progress. Level, mission and item conditions are checked live
 * against the player. A kill condition keeps its own counter, advanced by updateKilledMonsterNum
 * and reset by cleanKillMonster. The update methods append the new progress line to the caller's
 * buffer only when the event matches this condition.
 */
package com.hz.core;

import com.hz.actor.Player;
import com.hz.common.Utilities;
import com.hz.main.GameText;
import com.hz.main.GameWorld;

import java.io.DataInputStream;
import java.io.IOException;

/**
 * What a mission asks of the player to be accepted or handed in: a level, a finished mission, items
 * in the bag, or monsters killed.
 */
public class Condition {

	/** none (always met), the level, a finished mission, items held, monsters killed */
	public static final byte TYPE_NONE = 0, TYPE_LEVEL = 1, TYPE_MISSION = 2, TYPE_ITEM = 3, TYPE_KILL = 4;

	private byte type;
	/** the level, the mission, the item or the monster */
	private int target;
	/** how many items or kills */
	private int count;
	/** the kills so far */
	private int killed;
	/** the name of the mission, item or monster */
	private String name;

	/** type, target, count, name; a kill condition then the kills so far. */
	public static Condition fromBytes(DataInputStream dis) throws IOException {
		Condition con = new Condition();
		con.type = dis.readByte();
		con.target = dis.readShort();
		con.count = dis.readShort();
		con.name = dis.readUTF();
		// Only kill conditions carry the kills-so-far short, so reading it for any other type
		// would misread whatever follows in the stream.
		if (con.type == TYPE_KILL) {
			con.killed = dis.readShort();
		}
		return con;
	}

	public byte getType() {
		return type;
	}

	public boolean isConditionOfSatisfy(Player player) {
		switch (type) {
		case TYPE_LEVEL:
			return player.getLevel() >= target;
		case TYPE_MISSION:
			return Mission.isMissionFinish(player, target);
		case TYPE_ITEM:
			return player.bag != null && player.bag.getItemCount(target) >= count;
		case TYPE_KILL:
			return killed >= count;
		}
		// TYPE_NONE and any unknown type count as met.
		return true;
	}

	public String getConditionDesc() {
		switch (type) {
		case TYPE_LEVEL:
			return Utilities.manageString("等级达到%U", GameText.getText(19) + target);
		case TYPE_MISSION:
			return Utilities.manageString("完成任务%U", name);
		case TYPE_ITEM:
			Player player = GameWorld.myPlayer;
			// With no player or no bag the count shown is 0. Math.min caps the shown progress at
			// count, so holding 7 of 5 shows 5/5.
			int have = player != null && player.bag != null ? player.bag.getItemCount(target) : 0;
			return Utilities.manageString("收集%U", name + " " + Math.min(have, count) + "/" + count);
		case TYPE_KILL:
			return Utilities.manageString("击败%U", name + " " + Math.min(killed, count) + "/" + count);
		}
		return "";
	}

	/** A kill of num of the monster counts towards the condition; sout takes the new state. */
	public void updateKilledMonsterNum(int monsterId, int num, StringBuffer sout) {
		if (type == TYPE_KILL && target == monsterId && killed < count) {
			// Kills are capped at count: with killed 4, count 5 and num 3, killed becomes 5, not
			// 7. Once finished, the guard above stops any further line being appended.
			killed = Math.min(count, killed + num);
			sout.append(getConditionDesc()).append("\n");
		}
	}

	/** The bag's count of the item has changed: sout takes the condition's new state. */
	public void updateHaveItemNum(int itemID, StringBuffer sout) {
		if (type == TYPE_ITEM && target == itemID) {
			sout.append(getConditionDesc()).append("\n");
		}
	}

	public void cleanKillMonster() {
		killed = 0;
	}
}
