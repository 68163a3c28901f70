/*
 * Part of the game server stand-in (GameServer): the country siege, kept in memory. Activating it
 * opens it and pulls the player in; its strongholds hold troops and resources; a fight at one is
 * fought as the battle stand-in fights, a win takes a troop, pays contribution and, with the last
 * troop, the stronghold's resources; the score and, when all have fallen, the end are pushed.
 * Written as the client's CountryBoss reads it.
 */
package com.hz.stub;

import com.hz.battle.Battle;
import com.hz.main.MsgHandler;
import com.hz.net.Message;

import java.util.List;

public class SiegeStandIn {

	public static final int MSG_ENTER = 14541, MSG_ACTIVATE = 14549, MSG_ACTIVATE_TEXT = 14550;
	static final int TIME = 600000, DEVOTE_PER_WIN = 10;
	/** the country's power when every stronghold has fallen */
	static final byte POWER_ALL_KILLED = 5;

	/** a stronghold: id, level, troops, and its resources (gold, copper, iron, wood, rock) */
	public static class Hold {
		final byte id, level;
		public short num;
		final int[] resources;

		Hold(int id, int level, int num, int... resources) {
			this.id = (byte) id;
			this.level = (byte) level;
			this.num = (short) num;
			this.resources = resources;
		}
	}

	public boolean active;
	long endTime;
	int devote;
	/** the resources taken, by the order of Hold.resources */
	final int[] won = new int[5];
	byte myPos;
	public final Hold[] holds = { new Hold(1, 1, 2, 0, 0, 100, 50, 0), new Hold(2, 2, 1, 0, 500, 0, 0, 80),
			new Hold(3, 9, 3, 50, 0, 0, 0, 0), new Hold(4, 1, 1, 20, 0, 0, 0, 0) };

	Message answer(Message msg, PlayerState player, List<Message> answers) {
		Message answer = new Message(msg.getId());
		switch (msg.getId()) {
		case MSG_ACTIVATE_TEXT:
			answer.putByte((byte) (active ? -1 : 0));
			answer.putString(active ? "The siege is active already." : "Activate the country siege? It costs the country 1000 gold.");
			break;
		case MSG_ACTIVATE:
			active = true;
			endTime = System.currentTimeMillis() + TIME;
			answer.putByte((byte) 0);
			Message enter = new Message(MsgHandler.MSG_COUNTRY_BOSS_ENTER);
			writeEntry(enter);
			answers.add(enter);
			break;
		case MSG_ENTER:
		case MsgHandler.MSG_COUNTRY_BOSS_REFRESH:
			writeEntry(answer);
			break;
		case MsgHandler.MSG_COUNTRY_BOSS_FIGHT:
			return fight(msg.getByte(), player, answer, answers);
		}
		return answer;
	}

	/** The siege as CountryBoss.doEntryCountryBoss reads it, or its refusal. */
	void writeEntry(Message msg) {
		if (!active) {
			msg.putByte((byte) -1);
			msg.putString("The siege has not begun.");
			return;
		}
		msg.putByte((byte) 0);
		msg.putBoolean(true);
		msg.putInt((int) Math.max(0, endTime - System.currentTimeMillis()));
		msg.putInt(devote);
		int[] all = new int[5];
		for (Hold hold : holds) {
			for (int i = 0; i < all.length; i++) {
				all[i] += hold.resources[i];
			}
		}
		for (int i = 0; i < won.length; i++) {
			msg.putInt(won[i]);
		}
		for (int i = 0; i < all.length; i++) {
			msg.putInt(all[i]);
		}
		msg.putByte(myPos);
		msg.putByte((byte) holds.length);
		for (Hold hold : holds) {
			msg.putByte(hold.id);
			msg.putByte(hold.level);
			msg.putShort(hold.num);
			msg.putByte((byte) 0);
			for (int resource : hold.resources) {
				msg.putInt(hold.num > 0 ? resource : 0);
			}
		}
	}

	private Message fight(byte id, PlayerState player, Message answer, List<Message> answers) {
		Hold hold = null;
		for (Hold h : holds) {
			hold = h.id == id ? h : hold;
		}
		if (!active || hold == null) {
			return GameServer.error("The siege has not begun.");
		}
		if (hold.num <= 0) {
			return GameServer.error("The stronghold has fallen.");
		}
		Object[] troop = { "Troop", hold.level * 3, 40 * hold.level, 8 * hold.level };
		byte result = BattleStandIn.fight(player, troop, -id, answer);
		if (result != Battle.RESULT_WIN) {
			return answer;
		}
		myPos = id;
		devote += DEVOTE_PER_WIN;
		if (--hold.num == 0) {
			for (int i = 0; i < won.length; i++) {
				won[i] += hold.resources[i];
			}
		}
		Message score = new Message(MsgHandler.MSG_COUNTRY_BOSS_SCORE);
		score.putInt(DEVOTE_PER_WIN);
		writeEntry(score);
		answers.add(score);
		boolean allKilled = true;
		for (Hold h : holds) {
			allKilled &= h.num <= 0;
		}
		if (allKilled) {
			active = false;
			Message end = new Message(MsgHandler.MSG_COUNTRY_BOSS_END);
			end.putBoolean(true);
			end.putByte(POWER_ALL_KILLED);
			answers.add(end);
		}
		return answer;
	}
}
