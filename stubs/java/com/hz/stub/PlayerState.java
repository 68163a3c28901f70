/*
 * Part of the game server stand-in (GameServer): the one account and its player, as the
 * stand-in keeps them in memory.
 */
package com.hz.stub;

import com.hz.net.Message;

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
	}
}
