package com.hz.actor;

import com.hz.net.Message;

/**
 * The player: a model with money, experience and the account's state.
 */
public class Player extends Model {

	public int money1;
	public int money2;
	public int money3;
	public int exp;
	/** the account was handed out to a tourist and is not yet made a real one */
	protected boolean tourist;
	/** the account has a safe lock: SafeLock asks for its password before what it guards */
	public boolean hasSafeLock;

	public boolean isTourist() {
		return tourist;
	}

	/** The player as the login answer gives it. */
	public static Player fromBytes(Message msg) {
		Player player = new Player();
		player.id = msg.getInt();
		player.name = msg.getString();
		player.level = msg.getShort();
		player.sex = msg.getByte();
		player.money1 = msg.getInt();
		player.money2 = msg.getInt();
		player.money3 = msg.getInt();
		player.exp = msg.getInt();
		player.tourist = msg.getBoolean();
		player.hasSafeLock = msg.getBoolean();
		return player;
	}
}
