/*
 * Holds one timed effect on a fighter in a battle: the status it sets, the attribute and amount it
 * changed, the rounds left, and the actual change that revert later subtracts. All fields except
 * turn are fixed at construction.
 */
package com.hz.core;

import com.hz.actor.Model;
import com.hz.actor.Player;
import com.hz.battle.Battle;

/**
 * A timed effect on a fighter: a status, and the attribute change it brought, for turn more rounds.
 */
public class Buffer {

	public final Battle battle;
	public final short attrId;
	public final int value;
	public final byte status;
	/** rounds left after this one */
	public byte turn;
	public final short animeId;
	/** what the attribute really changed */
	public final int realChangeValue;

	public Buffer(Battle battle, short attrId, int value, byte status, byte turn, short animeId, int realChangeValue) {
		this.battle = battle;
		this.attrId = attrId;
		this.value = value;
		this.status = status;
		this.turn = turn;
		this.animeId = animeId;
		this.realChangeValue = realChangeValue;
	}

	/** Takes back the attribute change; hp and mp, once changed, stay. */
	public void revert(Player player) {
		// The recorded actual change is subtracted, not value. With value 50 and realChangeValue
		// 30, revert calls addValue(attrId, -30).
		if (attrId != Model.ATTR_HP && attrId != Model.ATTR_MP) {
			player.addValue(attrId, -realChangeValue);
		}
	}
}
