/*
 * Part of the game server stand-in (GameServer): fights the battles the client asks for, the
 * player against a monster of the stand-in's table, one blow each a round, and writes them as
 * the client's MsgHandler.processRemoteBattleNotify reads them.
 */
package com.hz.stub;

import com.hz.battle.Battle;
import com.hz.main.MsgHandler;
import com.hz.net.Message;

import java.util.ArrayList;
import java.util.List;

class BattleStandIn {

	/** the flat hp power, as the client's Define.processBattlePower knows it */
	static final short POWER_HP = 49;
	static final int MAX_ROUNDS = 10;
	static final int MONSTER_POSITION = Battle.SIDE_SIZE;

	/** the monsters by battle id: name, level, hp, attack */
	static final Object[][] MONSTERS = { { "Wolf", 5, 60, 12 }, { "Dragon", 40, 2000, 90 } };

	static Message fight(PlayerState player, short battleId) {
		if (battleId < 1 || battleId > MONSTERS.length) {
			return GameServer.error("No such battle.");
		}
		Message msg = new Message(MsgHandler.MSG_BATTLE);
		fight(player, MONSTERS[battleId - 1], -battleId, msg);
		return msg;
	}

	/**
	 * The player against the monster (name, level, hp, attack), written into msg as the client's
	 * MsgHandler.processRemoteBattleNotify reads it; the result is returned.
	 */
	static byte fight(PlayerState player, Object[] monster, int monsterId, Message msg) {
		int playerHp = player.maxHp;
		int monsterHp = (Integer) monster[2];
		List<List<byte[]>> rounds = new ArrayList<>();
		while (playerHp > 0 && monsterHp > 0 && rounds.size() < MAX_ROUNDS) {
			List<byte[]> round = new ArrayList<>();
			monsterHp -= player.attack;
			round.add(power(0, MONSTER_POSITION, -player.attack));
			if (monsterHp > 0) {
				playerHp -= (Integer) monster[3];
				round.add(power(MONSTER_POSITION, 0, -(Integer) monster[3]));
			}
			rounds.add(round);
		}
		byte result = monsterHp <= 0 ? Battle.RESULT_WIN : playerHp <= 0 ? Battle.RESULT_LOSE : Battle.RESULT_DRAW;
		header(msg, (byte) 1, result, player, player.maxHp, monsterId, (String) monster[0], (Integer) monster[1],
				(Integer) monster[2]);
		msg.putByte((byte) rounds.size());
		for (List<byte[]> round : rounds) {
			msg.putByte((byte) round.size());
			for (byte[] power : round) {
				msg.putBytes(power);
			}
		}
		return result;
	}

	/**
	 * A battle's header as MsgHandler.readRemoteBattle reads it: type, result, the first round,
	 * then the two fighters, the player and the other side by its id, name, level and hp.
	 */
	static void header(Message msg, byte type, byte result, PlayerState player, int playerHp, int otherId,
			String otherName, int otherLevel, int otherHp) {
		msg.putByte(type);
		msg.putByte(result);
		msg.putByte((byte) 1);
		msg.putInt(0);
		msg.putInt(0);
		msg.putInt(0);
		msg.putByte((byte) 2);
		fighter(msg, 0, player.id, player.name, player.level, playerHp);
		fighter(msg, MONSTER_POSITION, otherId, otherName, otherLevel, otherHp);
	}

	private static void fighter(Message msg, int position, int id, String name, int level, int hp) {
		msg.putByte((byte) position);
		msg.putInt(id);
		msg.putString(name);
		msg.putShort((short) level);
		msg.putInt(-401);
		msg.putByte((byte) 2);
		msg.putShort((short) 2);
		msg.putInt(hp);
		msg.putShort((short) 29);
		msg.putInt(hp);
	}

	/** A power as Control.fromBytes reads it: actor, target, type, value, status, turns, animation. */
	static byte[] power(int actor, int target, int value) {
		Message msg = new Message(0);
		msg.putByte((byte) actor);
		msg.putByte((byte) target);
		msg.putShort(POWER_HP);
		msg.putShort((short) value);
		msg.putByte((byte) 0);
		msg.putByte((byte) 0);
		msg.putShort((short) 1);
		return msg.getBody();
	}
}
