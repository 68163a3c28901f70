/*
 * Part of the game server stand-in (GameServer): the one account and its player, as the
 * stand-in keeps them in memory.
 */
package com.hz.stub;

import com.hz.net.Message;

import java.util.TreeMap;

public class PlayerState {

	/** null until a tourist account is handed out or a client logs in with its own */
	public String account;
	public String password;
	public boolean tourist;
	public String safeLockPassword = "1234";

	public int id = 1001;
	public String name = "Hero";
	public short level = 12;
	public byte sex = 0;
	public int money1 = 100;
	public int money2 = 500;
	public int money3 = 20000;
	public int exp = 3000;
	/** in battle */
	public int maxHp = 120;
	public int attack = 25;

	/** the other players the stand-in knows: id, name, VIP level, whether others may see their achievements */
	static final Object[][] OTHERS = { { 2001, "Luna", 2, true }, { 2002, "Rex", 0, false }, { 2003, "Mira", 1, true } };

	public static final int BAG_SIZE = 40;
	/** the bag by slot: id, name, icon, grade, most durability, text, count */
	public final TreeMap<Integer, Object[]> bag = new TreeMap<>();

	public PlayerState() {
		bag.put(0, new Object[] { 101, "Potion", 3, 0, 0, "Heals 50 hp.", 3 });
		bag.put(1, new Object[] { WorldMapStandIn.CHARM, "Travel charm", 7, 1, 0, "Takes you to a far map.", 2 });
	}

	/** Puts the item in the first free slot and writes it as PlayerBag.readItem reads it. */
	void addItem(Message msg, Object[] item) {
		int slot = 0;
		while (bag.containsKey(slot)) {
			slot++;
		}
		bag.put(slot, item);
		writeItem(msg, slot);
	}

	void writeItem(Message msg, int slot) {
		Object[] item = bag.get(slot);
		msg.putByte((byte) slot);
		msg.putShort((short) (int) (Integer) item[0]);
		msg.putString((String) item[1]);
		msg.putShort((short) (int) (Integer) item[2]);
		msg.putByte((byte) (int) (Integer) item[3]);
		msg.putShort((short) (int) (Integer) item[4]);
		msg.putString((String) item[5]);
		msg.putShort((short) (int) (Integer) item[6]);
	}

	/** The player as the login answer gives it (Player.fromBytes). */
	void write(Message msg) {
		msg.putInt(id);
		msg.putString(name);
		msg.putShort(level);
		msg.putByte(sex);
		msg.putInt(money1);
		msg.putInt(money2);
		msg.putInt(money3);
		msg.putInt(exp);
		msg.putBoolean(tourist);
		msg.putBoolean(safeLockPassword != null);
		msg.putByte((byte) BAG_SIZE);
		msg.putByte((byte) bag.size());
		for (int slot : bag.keySet()) {
			writeItem(msg, slot);
		}
	}
}
