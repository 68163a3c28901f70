/*
 * Part of the game server stand-in (GameServer): the one account and its player, as the
 * stand-in keeps them in memory.
 */
package com.hz.stub;

import com.hz.net.Message;

class PlayerState {

	/** null until a tourist account is handed out or a client logs in with its own */
	String account;
	String password;
	boolean tourist;
	String safeLockPassword = "1234";

	int id = 1001;
	String name = "Hero";
	short level = 12;
	byte sex = 0;
	int money1 = 100;
	int money2 = 500;
	int money3 = 20000;
	int exp = 3000;
	/** in battle */
	int maxHp = 120;
	int attack = 25;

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
