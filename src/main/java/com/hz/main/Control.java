/*
 * Battle step record with two forms. fromBytes reads a TYPE_POWER step from the server's bytes in
 * a fixed field order. createBattleTargetEffect builds a TYPE_EFFECT step locally, leaving
 * powerType and turn at 0 and actor at -1.
 */
package com.hz.main;

import com.hz.net.Message;

/**
 * One step of a battle. A power the server's battle applies (TYPE_POWER: who, on whom, the power
 * type, value, status and turns), or what it did to a fighter, shown over it (TYPE_EFFECT: the
 * change and its effect bits).
 */
public class Control {

	public static final byte TYPE_POWER = 1, TYPE_EFFECT = 2;

	public byte type;
	public boolean isMagic;
	public int actor = -1;
	public int position;
	public int powerType;
	public int value;
	public int status;
	public int turn;
	public int animeId;

	public static Control createBattleTargetEffect(int position, int value, int status, int animeId) {
		return createBattleTargetEffect(false, position, value, status, animeId);
	}

	public static Control createBattleTargetEffect(boolean isMagic, int position, int value, int status, int animeId) {
		Control control = new Control();
		control.type = TYPE_EFFECT;
		control.isMagic = isMagic;
		control.position = position;
		control.value = value;
		control.status = status;
		control.animeId = animeId;
		return control;
	}

	/**
	 * A power from the server: the actor's and the target's positions (bytes), the power type and
	 * value (shorts), the status and turns (bytes), the animation (short).
	 */
	public static Control fromBytes(byte[] bytes) {
		// The get calls follow the field order in the bytes: 1 + 1 + 2 + 2 + 1 + 1 + 2, which is
		// 10 bytes. Moving one call misreads every field after it.
		Message msg = new Message(0, bytes);
		Control control = new Control();
		control.type = TYPE_POWER;
		control.actor = msg.getByte();
		control.position = msg.getByte();
		control.powerType = msg.getShort();
		control.value = msg.getShort();
		control.status = msg.getByte();
		control.turn = msg.getByte();
		control.animeId = msg.getShort();
		return control;
	}
}
