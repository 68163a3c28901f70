/*
 * Part of the game server stand-in (GameServer): the maps with their NPCs, the missions they offer
 * with conditions and rewards, and the player's missions, finished bits and place, kept in memory.
 * It checks the conditions on accepting and handing in, pays the rewards, moves the player on auto
 * paths and jumps, and refuses what the rules refuse; the Guard offers an escort, whose costs it
 * takes on accepting; an NPC offers offline missions, another random ones; the player has a city.
 * Written as the client's Mission, RandomMission, City, NPC and GameMap read it.
 */
package com.hz.stub;

import com.hz.core.Condition;
import com.hz.core.Mission;
import com.hz.main.MsgHandler;
import com.hz.net.Message;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.BitSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class MissionStandIn {

	/** an item of a mission: id, name, icon, grade, count, text */
	static Object[] item(int id, String name, int count) {
		return new Object[] { id, name, 3, id % 5, count, name + "." };
	}

	/** a condition: type (Condition.TYPE_*), target, count, name */
	static Object[] con(int type, int target, int count, String name) {
		return new Object[] { type, target, count, name };
	}

	/** A mission as the stand-in defines it. */
	public static class Def {
		final short id;
		final String name;
		final byte level, npcId;
		final short mapId;
		int setting;
		int exp, money2, money3;
		short radarMap, submitBattle, acceptJump, submitJump, nextMission;
		byte radarGx, radarGy;
		int[] escortCost;
		Object[][] rewards = {}, selects = {}, accepts = {}, submits = {};

		Def(int id, String name, int npcId, int mapId, int level, int exp, int money3) {
			this.id = (short) id;
			this.name = name;
			this.npcId = (byte) npcId;
			this.mapId = (short) mapId;
			this.level = (byte) level;
			this.exp = exp;
			this.money3 = money3;
		}

		/** As Mission.fromBytes reads it; killed holds the kills so far of the kill conditions. */
		byte[] bytes(int killed) {
			ByteArrayOutputStream bytes = new ByteArrayOutputStream();
			DataOutputStream out = new DataOutputStream(bytes);
			try {
				out.writeShort(id);
				out.writeUTF(name);
				out.writeByte(level);
				out.writeUTF("Talk to the NPC.");
				out.writeUTF(name + ", {1}.");
				out.writeShort(setting);
				out.writeShort(mapId);
				out.writeByte(npcId);
				out.writeShort(radarMap);
				if (radarMap > 0) {
					out.writeByte(radarGx);
					out.writeByte(radarGy);
				}
				out.writeUTF("Come back when you are ready.");
				out.writeUTF("Not done yet.");
				out.writeUTF("Well done!");
				out.writeInt(exp);
				out.writeShort(money2);
				out.writeShort(money3);
				if ((setting & Mission.MISSION_HAVE_SPECAIL_EXECTUE) != 0) {
					for (short map : new short[] { acceptJump, submitJump }) {
						out.writeShort(map);
						if (map > 0) {
							out.writeByte(3);
							out.writeByte(4);
						}
					}
					out.writeShort(0);
					out.writeShort(submitBattle);
					out.writeShort(nextMission);
				}
				if ((setting & Mission.MISSION_IS_ESCORT) != 0) {
					for (int cost : escortCost) {
						out.writeInt(cost);
					}
					out.writeByte(0);
					out.writeByte(0);
				}
				for (Object[][] items : new Object[][][] { rewards, selects }) {
					out.writeByte(items.length);
					for (Object[] item : items) {
						out.writeShort((Integer) item[0]);
						out.writeUTF((String) item[1]);
						out.writeShort((Integer) item[2]);
						out.writeByte((Integer) item[3]);
						out.writeShort((Integer) item[4]);
						out.writeUTF((String) item[5]);
					}
				}
				for (Object[][] cons : new Object[][][] { accepts, submits }) {
					out.writeByte(cons.length);
					for (Object[] c : cons) {
						out.writeByte((Integer) c[0]);
						out.writeShort((Integer) c[1]);
						out.writeShort((Integer) c[2]);
						out.writeUTF((String) c[3]);
						if ((Integer) c[0] == Condition.TYPE_KILL) {
							out.writeShort(killed);
						}
					}
				}
			} catch (IOException e) {
				throw new IllegalStateException(e);
			}
			return bytes.toByteArray();
		}
	}

	/** the maps: id, name, then NPCs (id, name, talk, cell, NPC.FUNCTION_*) */
	static final Object[][] MAPS = { { 1, "Village", new Object[][] { { 1, "Elder", "Welcome, traveller.", 4, 4, 0 },
			{ 2, "Guard", "Halt! State your business.", 8, 2, 0 }, { 4, "Sage", "Rest your body, train your mind.", 2, 9, 1 },
			{ 5, "Wanderer", "I know a task or two.", 9, 9, 2 } } },
			{ 2, "Forest", new Object[][] { { 3, "Hunter", "The woods are dangerous.", 5, 6, 0 } } },
			{ 3, "Hero's town", new Object[][] {} } };
	/** the offline missions: id, name, minutes */
	static final Object[][] OFFLINE = { { 120, "Meditate", 60 }, { 121, "Train", 120 } };
	/** the random missions' NPC */
	static final int RANDOM_NPC = 5;

	public final Map<Short, Def> defs = new LinkedHashMap<>();
	/** the player's missions and their kills, the finished bits, the map and cell */
	public final Map<Short, Integer> held = new LinkedHashMap<>();
	public final BitSet finished = new BitSet();
	public short mapId = 1;
	byte gx = 6, gy = 6;
	/** the missions of the day done already */
	final List<Short> doneToday = new ArrayList<>();
	/** the offline mission the player is away on, 0 for none */
	public short offline;
	private final Random random = new Random();

	public MissionStandIn() {
		Def herbs = add(new Def(101, "Herbs for the Elder", 1, 1, 1, 50, 100));
		herbs.rewards = new Object[][] { item(201, "Bread", 1) };
		herbs.selects = new Object[][] { item(202, "Sword", 1), item(203, "Shield", 1) };
		herbs.submits = new Object[][] { con(Condition.TYPE_ITEM, 101, 2, "Potion") };
		Def wolves = add(new Def(102, "Wolf trouble", 1, 1, 1, 0, 50));
		wolves.setting = Mission.MISSION_HAVE_SPECAIL_EXECTUE;
		wolves.submitBattle = 1;
		add(new Def(103, "Dragon slayer", 2, 1, 1, 500, 0)).accepts = new Object[][] {
				con(Condition.TYPE_LEVEL, 5, 0, ""), con(Condition.TYPE_LEVEL, 30, 0, "") };
		Def patrol = add(new Def(104, "Patrol", 2, 1, 1, 0, 80));
		patrol.radarMap = 2;
		patrol.radarGx = 5;
		patrol.radarGy = 7;
		patrol.submits = new Object[][] { con(Condition.TYPE_KILL, 5, 3, "Bandit") };
		add(new Def(105, "Daily errand", 2, 1, 1, 0, 30)).setting = Mission.MISSION_SET_DAILY;
		doneToday.add((short) 105);
		add(new Def(106, "Old letter", 1, 1, 1, 0, 20)).submits = new Object[][] { con(Condition.TYPE_ITEM, 999, 1, "Seal") };
		held.put((short) 106, 0);
		Def escort = add(new Def(107, "Caravan escort", 2, 1, 1, 0, 300));
		escort.setting = Mission.MISSION_IS_ESCORT;
		escort.escortCost = new int[] { 0, 100, 500 };
		add(new Def(110, "Gather herbs", RANDOM_NPC, 1, 1, 30, 40)).setting = Mission.MISSION_SET_UNLIMITED;
		add(new Def(111, "Hunt rats", RANDOM_NPC, 1, 1, 30, 60)).setting = Mission.MISSION_SET_UNLIMITED;
	}

	Def add(Def def) {
		defs.put(def.id, def);
		return def;
	}

	/** The map as GameMap.fromBytes reads it, then the player's cell. */
	void writeMap(Message msg) {
		Object[] map = MAPS[mapId - 1];
		msg.putShort(mapId);
		msg.putString((String) map[1]);
		Object[][] npcs = (Object[][]) map[2];
		msg.putByte((byte) npcs.length);
		for (Object[] npc : npcs) {
			msg.putByte((byte) (int) (Integer) npc[0]);
			msg.putString((String) npc[1]);
			msg.putString((String) npc[2]);
			msg.putByte((byte) 0);
			msg.putByte((byte) (int) (Integer) npc[3]);
			msg.putByte((byte) (int) (Integer) npc[4]);
			msg.putByte((byte) (int) (Integer) npc[5]);
			List<Def> offered = new ArrayList<>();
			for (Def def : defs.values()) {
				if (def.npcId == (Integer) npc[0] && def.mapId == mapId) {
					offered.add(def);
				}
			}
			msg.putByte((byte) offered.size());
			for (Def def : offered) {
				msg.putBytes(def.bytes(held.getOrDefault(def.id, 0)));
			}
		}
		msg.putByte(gx);
		msg.putByte(gy);
	}

	/** The world at login, as Player.fromBytesByWorld reads it. */
	void writeWorld(Message msg) {
		writeMap(msg);
		byte[] bits = new byte[32];
		byte[] set = finished.toByteArray();
		System.arraycopy(set, 0, bits, 0, Math.min(set.length, bits.length));
		msg.putBytes(bits);
		msg.putByte((byte) held.size());
		for (Map.Entry<Short, Integer> m : held.entrySet()) {
			msg.putBytes(defs.get(m.getKey()).bytes(m.getValue()));
		}
	}

	/** Whether the player meets the conditions, as the stand-in checks them. */
	private boolean meets(Object[][] cons, PlayerState player, int killed) {
		for (Object[] c : cons) {
			int type = (Integer) c[0], target = (Integer) c[1], count = (Integer) c[2];
			if (type == Condition.TYPE_LEVEL && player.level < target || type == Condition.TYPE_MISSION && !finished.get(target)
					|| type == Condition.TYPE_ITEM && count(player, target) < count || type == Condition.TYPE_KILL && killed < count) {
				return false;
			}
		}
		return true;
	}

	private static int count(PlayerState player, int itemId) {
		int n = 0;
		for (Object[] item : player.bag.values()) {
			n += (Integer) item[0] == itemId ? (Integer) item[6] : 0;
		}
		return n;
	}

	Message answer(Message msg, PlayerState player, List<Message> answers) {
		Message answer = new Message(msg.getId());
		switch (msg.getId()) {
		case MsgHandler.MSG_TASK_ACCEPT: {
			msg.getShort();
			Def def = defs.get(msg.getShort());
			String refusal = def == null || held.containsKey(def.id) ? "You cannot take this mission."
					: doneToday.contains(def.id) ? "You have done this errand today."
					: player.level < def.level || !meets(def.accepts, player, 0) ? "You are not ready for this mission."
					: def.escortCost != null && (player.money1 < def.escortCost[0] || player.money2 < def.escortCost[1]
							|| player.money3 < def.escortCost[2]) ? "You cannot pay for the escort." : null;
			answer.putBoolean(refusal != null);
			if (refusal != null) {
				refuse(answer, refusal);
			} else {
				held.put(def.id, 0);
				if (def.escortCost != null) {
					payEscort(def, player, answers);
				}
			}
			break;
		}
		case MsgHandler.MSG_TASK_DELIVER: {
			msg.getShort();
			Def def = defs.get(msg.getShort());
			short select = msg.getShort();
			if (def == null || !held.containsKey(def.id) || !meets(def.submits, player, held.get(def.id))) {
				return GameServer.error("The mission is not complete.");
			}
			if (PlayerState.BAG_SIZE - player.bag.size() < def.rewards.length + (def.selects.length > 0 ? 1 : 0)) {
				return GameServer.error("Your bag is full.");
			}
			held.remove(def.id);
			Message reward = new Message(MsgHandler.MSG_MISSION_REWARD);
			reward.putShort(def.id);
			writeReward(def, select, player, reward);
			answers.add(reward);
			break;
		}
		case MsgHandler.MSG_TASK_ABANDON:
			if (held.remove(msg.getShort()) == null) {
				return GameServer.error("You do not have this mission.");
			}
			break;
		case MsgHandler.MSG_AUTO_MOVE: {
			Def def = defs.get(msg.getShort());
			if (def == null || !held.containsKey(def.id) || def.radarMap <= 0) {
				answer.putByte(def == null || !held.containsKey(def.id) ? Mission.AUTO_MOVE_ERROR26 : Mission.AUTO_MOVE_ERROR27);
				answer.putString("");
				break;
			}
			answer.putByte((byte) 0);
			mapId = def.radarMap;
			gx = def.radarGx;
			gy = def.radarGy;
			writeMap(answer);
			break;
		}
		case MsgHandler.MSG_JUMP_MAP:
			mapId = msg.getShort();
			gx = msg.getByte();
			gy = msg.getByte();
			writeMap(answer);
			break;
		case MsgHandler.MSG_TOURIST_SUBMIT:
			answer.putBoolean(player.tourist);
			if (player.tourist) {
				answer.putString("A tourist keeps the experience only once the account is a real one. Make it one now?");
			}
			break;
		case MsgHandler.MSG_MODIFY_TOURIST:
			return GameServer.error("Making the account a real one is not available here.");
		case MsgHandler.MSG_RANDOM_ACCEPT: {
			Def def = defs.get(msg.getShort());
			boolean anyOne = msg.getBoolean();
			if (heldRandom() != null || def == null || def.npcId != RANDOM_NPC) {
				return refuse(answer, "You hold a random mission already.");
			}
			List<Def> pool = new ArrayList<>();
			for (Def d : defs.values()) {
				if (d.npcId == RANDOM_NPC) {
					pool.add(d);
				}
			}
			def = anyOne ? pool.get(random.nextInt(pool.size())) : def;
			held.put(def.id, 0);
			answer.putByte((byte) 0);
			answer.putBytes(def.bytes(0));
			break;
		}
		case MsgHandler.MSG_RANDOM_GIVE_UP:
			if (held.remove(msg.getShort()) == null) {
				return refuse(answer, "You do not have this mission.");
			}
			answer.putByte((byte) 0);
			break;
		case MsgHandler.MSG_RANDOM_SUBMIT: {
			Def def = heldRandom();
			if (def == null || def.id != msg.getShort()) {
				return refuse(answer, "You do not have this mission.");
			}
			held.remove(def.id);
			answer.putByte((byte) 0);
			writeReward(def, (short) -1, player, answer);
			break;
		}
		case MsgHandler.MSG_TASK_OFFLINE_LIST:
			answer.putByte((byte) OFFLINE.length);
			for (Object[] m : OFFLINE) {
				answer.putShort((short) (int) (Integer) m[0]);
				answer.putString((String) m[1]);
				answer.putString("Stay away from the world for " + m[2] + " minutes to gain experience.");
				answer.putShort((short) (int) (Integer) m[2]);
			}
			break;
		case MsgHandler.MSG_TASK_OFFLINE_ACTIVATE:
			offline = msg.getShort();
			break;
		case MsgHandler.MSG_PLAYER_LIST:
			answer.putByte((byte) 1);
			answer.putInt(player.id);
			answer.putString(player.name);
			answer.putShort(player.level);
			answer.putString(offline > 0 ? "(离线任务中)" : "");
			break;
		case MsgHandler.MSG_CITY_INFO:
			answer.putByte((byte) 0);
			answer.putInt(msg.getInt());
			answer.putString(player.name + "'s town");
			break;
		case MsgHandler.MSG_CITY_ENTER:
			mapId = 3;
			writeMap(answer);
			break;
		case MsgHandler.MSG_MOVE_TO_NPC:
			mapId = msg.getShort();
			byte npcId = msg.getByte();
			for (Object[] npc : (Object[][]) MAPS[mapId - 1][2]) {
				if ((Integer) npc[0] == npcId) {
					gx = (byte) (int) (Integer) npc[3];
					gy = (byte) (int) (Integer) npc[4];
				}
			}
			writeMap(answer);
			break;
		}
		return answer;
	}

	private Def heldRandom() {
		for (short id : held.keySet()) {
			if (defs.get(id).npcId == RANDOM_NPC) {
				return defs.get(id);
			}
		}
		return null;
	}

	private static Message refuse(Message answer, String text) {
		answer.putByte((byte) -1);
		answer.putString(text);
		return answer;
	}

	/** Pays the mission's reward, taking the items its conditions asked for, as processMissionReward reads it. */
	/** Takes an escort's costs; the player's money comes after, as a reward of nothing that leaves it unfinished. */
	private void payEscort(Def def, PlayerState player, List<Message> answers) {
		player.money1 -= def.escortCost[0];
		player.money2 -= def.escortCost[1];
		player.money3 -= def.escortCost[2];
		Message paid = new Message(MsgHandler.MSG_MISSION_REWARD);
		paid.putShort(def.id);
		for (int value : new int[] { player.exp, player.money1, player.money2, player.money3 }) {
			paid.putInt(value);
		}
		paid.putByte((byte) 0);
		paid.putByte((byte) 0);
		paid.putBoolean(false);
		answers.add(paid);
	}

	private void writeReward(Def def, short select, PlayerState player, Message msg) {
		player.exp += def.exp;
		player.money2 += def.money2;
		player.money3 += def.money3;
		msg.putInt(player.exp);
		msg.putInt(player.money1);
		msg.putInt(player.money2);
		msg.putInt(player.money3);
		List<Object[]> items = new ArrayList<>();
		for (Object[] item : def.rewards) {
			items.add(item);
		}
		for (Object[] item : def.selects) {
			if ((Integer) item[0] == select || select < 0 && items.size() == def.rewards.length) {
				items.add(item);
			}
		}
		msg.putByte((byte) items.size());
		for (Object[] item : items) {
			player.addItem(msg, new Object[] { item[0], item[1], item[2], item[3], 0, item[5], item[4] });
		}
		List<int[]> taken = new ArrayList<>();
		for (Object[] c : def.submits) {
			int left = (Integer) c[0] == Condition.TYPE_ITEM ? (Integer) c[2] : 0;
			for (Map.Entry<Integer, Object[]> slot : new ArrayList<>(player.bag.entrySet())) {
				Object[] item = slot.getValue();
				if (left > 0 && (Integer) item[0] == (Integer) c[1]) {
					int take = Math.min(left, (Integer) item[6]);
					left -= take;
					item[6] = (Integer) item[6] - take;
					if ((Integer) item[6] == 0) {
						player.bag.remove(slot.getKey());
					}
					taken.add(new int[] { slot.getKey(), take });
				}
			}
		}
		msg.putByte((byte) taken.size());
		for (int[] t : taken) {
			msg.putByte((byte) t[0]);
			msg.putShort((short) t[1]);
		}
		boolean done = (def.setting & Mission.MISSION_SET_UNLIMITED) == 0;
		finished.set(def.id, done);
		msg.putBoolean(done);
	}
}
