/*
 * Part of the game server stand-in (GameServer): the arena, kept in memory. The player signs up,
 * sees the opponents ranked near, pays to refresh them, clear the cooldown or buy a try, and
 * challenges one: the stand-in fights it out from both sides' fight values, a blow each a round,
 * records the rounds and swaps the ranks on a win. Written as the client's NewArena reads it.
 */
package com.hz.stub;

import com.hz.battle.Battle;
import com.hz.main.MsgHandler;
import com.hz.net.Message;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ArenaStandIn {

	public static final int MSG_ENTER = 12517, MSG_EXIT = 12518, MSG_SAVE = 12519, MSG_LIST = 12520, MSG_ADD = 12521,
			MSG_CHALLENGE = 12522, MSG_CLEAR = 12523, MSG_REFRESH = 12524, MSG_ACTIVE = 12525, MSG_STATE = 12532;
	static final short GOLD_PER_TRY = 10, REFRESH_LEAF = 30, CLEAR_LEAF = 20, LEAD_LEAF = 50;
	static final int ADD_MAX = 3, COOLDOWN = 60000, SHOWN = 4, MAX_ROUNDS = 10;
	/** an opponent further ahead than this many ranks is a lead challenge */
	static final int LEAD_RANKS = 3;

	/** an arena player: id, name, fight value, rank, score, level */
	static class Fighter {
		final int id, fight, level;
		final String name;
		int rank, score;

		Fighter(int id, String name, int fight, int rank, int score, int level) {
			this.id = id;
			this.name = name;
			this.fight = fight;
			this.rank = rank;
			this.score = score;
			this.level = level;
		}
	}

	public boolean signedUp;
	public int competeCount = 5;
	int added;
	/** when the cooldown ends, ms since the epoch; a test may set it */
	public long coolUntil;
	public final Fighter me = new Fighter(0, "", 1200, 50, 100, 12);
	final List<Fighter> others = new ArrayList<>();
	/** the opponents shown, refreshed for gold leaf */
	List<Fighter> shown = new ArrayList<>();
	/** a refresh push rides with the next answer (after a challenge has moved the ranks) */
	boolean refreshPending;
	/** the requests that cost money the stand-in has answered */
	public int paidRequests;

	public ArenaStandIn() {
		for (int i = 0; i < 12; i++) {
			int rank = i < 9 ? 41 + i : 42 + i;
			others.add(new Fighter(3000 + i, "Fighter" + (i + 1), 1800 - i * 60, rank, 400 - i * 20, 20 - i));
		}
		showNear();
	}

	/** The opponents just ahead of the player. */
	private void showNear() {
		shown = new ArrayList<>();
		for (Fighter f : ranked()) {
			if (f.rank < me.rank && f.rank >= me.rank - SHOWN) {
				shown.add(f);
			}
		}
	}

	private List<Fighter> ranked() {
		List<Fighter> list = new ArrayList<>(others);
		list.sort((a, b) -> a.rank - b.rank);
		return list;
	}

	Message answer(Message msg, PlayerState player, List<Message> answers) {
		Message answer = new Message(msg.getId());
		if (refreshPending && msg.getId() != MSG_CHALLENGE) {
			refreshPending = false;
			Message push = new Message(MsgHandler.MSG_NEW_ARENA_REFRESH);
			push.putBoolean(true);
			answers.add(push);
		}
		String refusal = !signedUp && msg.getId() != MSG_ACTIVE && msg.getId() != MSG_STATE ? "Sign up for the arena first." : null;
		if (refusal == null) {
			refusal = answer(msg, player, answer);
		}
		if (refusal != null) {
			answer = new Message(msg.getId());
			answer.putByte((byte) -1);
			answer.putString(refusal);
		}
		return answer;
	}

	/** Writes the answer, or gives the refusal. */
	private String answer(Message msg, PlayerState player, Message answer) {
		switch (msg.getId()) {
		case MSG_ACTIVE:
			if (signedUp) {
				return "You have signed up already.";
			}
			signedUp = true;
			answer.putByte((byte) 0);
			break;
		case MSG_STATE:
			answer.putString(signedUp ? "Signed up. Rank " + me.rank + ", score " + me.score + ", " + competeCount + " tries left."
					: "Not signed up.");
			break;
		case MSG_ENTER:
			answer.putByte((byte) 0);
			answer.putByte((byte) competeCount);
			long left = Math.max(0, coolUntil - System.currentTimeMillis());
			answer.putInt((int) (left >>> 32));
			answer.putInt((int) left);
			answer.putInt(me.fight);
			answer.putInt(me.score);
			answer.putInt(me.rank);
			answer.putShort(GOLD_PER_TRY);
			answer.putShort(REFRESH_LEAF);
			answer.putShort(CLEAR_LEAF);
			answer.putShort(LEAD_LEAF);
			answer.putByte((byte) ADD_MAX);
			putFighters(answer, shown);
			break;
		case MSG_LIST:
			msg.getByte();
			int pageSize = msg.getByte();
			int pageNo = msg.getShort();
			List<Fighter> all = ranked();
			answer.putByte((byte) 0);
			answer.putInt(all.size());
			putFighters(answer, all.subList(Math.min(all.size(), pageNo * pageSize), Math.min(all.size(), (pageNo + 1) * pageSize)));
			break;
		case MSG_REFRESH:
			if (player.money2 < REFRESH_LEAF) {
				return "Not enough gold leaf.";
			}
			paidRequests++;
			player.money2 -= REFRESH_LEAF;
			answer.putByte((byte) 0);
			answer.putInt(player.money1);
			answer.putInt(player.money2);
			List<Fighter> ahead = new ArrayList<>();
			for (Fighter f : others) {
				if (f.rank < me.rank) {
					ahead.add(f);
				}
			}
			Collections.shuffle(ahead);
			shown = ahead.subList(0, Math.min(SHOWN, ahead.size()));
			putFighters(answer, shown);
			break;
		case MSG_CLEAR:
			if (player.money2 < CLEAR_LEAF) {
				return "Not enough gold leaf.";
			}
			paidRequests++;
			player.money2 -= CLEAR_LEAF;
			coolUntil = 0;
			answer.putByte((byte) 0);
			answer.putInt(player.money1);
			answer.putInt(player.money2);
			break;
		case MSG_ADD:
			if (added >= ADD_MAX || player.money1 < GOLD_PER_TRY) {
				return added >= ADD_MAX ? "No more tries can be bought today." : "Not enough gold.";
			}
			paidRequests++;
			added++;
			player.money1 -= GOLD_PER_TRY;
			competeCount++;
			answer.putByte((byte) 0);
			answer.putByte((byte) competeCount);
			answer.putInt(player.money1);
			break;
		case MSG_SAVE:
		case MSG_EXIT:
			answer.putByte((byte) 0);
			break;
		case MSG_CHALLENGE:
			return challenge(msg.getInt(), player, answer);
		}
		return null;
	}

	private void putFighters(Message answer, List<Fighter> list) {
		answer.putByte((byte) list.size());
		for (Fighter f : list) {
			answer.putInt(f.id);
			answer.putString(f.name);
			answer.putInt(f.fight);
			answer.putInt(f.rank);
			answer.putInt(f.score);
			answer.putInt(1);
			answer.putInt(f.level);
			answer.putInt(1);
			answer.putByte((byte) 0);
			answer.putBoolean(f.rank < me.rank - LEAD_RANKS);
		}
	}

	/** The fight, its rounds and the reward, as NewArena.doChallenge reads them. */
	private String challenge(int actorId, PlayerState player, Message answer) {
		Fighter other = null;
		for (Fighter f : others) {
			other = f.id == actorId ? f : other;
		}
		if (other == null) {
			return "No such opponent.";
		}
		if (competeCount <= 0) {
			return "No tries left today.";
		}
		if (coolUntil > System.currentTimeMillis()) {
			return "The arena is cooling down.";
		}
		boolean lead = other.rank < me.rank - LEAD_RANKS;
		if (lead && player.money2 < LEAD_LEAF) {
			return "Not enough gold leaf.";
		}
		player.money2 -= lead ? LEAD_LEAF : 0;
		int[] hp = { 100 + me.fight / 10, 100 + other.fight / 10 };
		int[] attack = { me.fight / 20, other.fight / 20 };
		int them = Battle.SIDE_SIZE;
		List<int[]> afters = new ArrayList<>();
		List<List<byte[]>> rounds = new ArrayList<>();
		while (hp[0] > 0 && hp[1] > 0 && rounds.size() < MAX_ROUNDS) {
			List<byte[]> round = new ArrayList<>();
			hp[1] -= attack[0];
			round.add(BattleStandIn.power(0, them, -attack[0]));
			if (hp[1] > 0) {
				hp[0] -= attack[1];
				round.add(BattleStandIn.power(them, 0, -attack[1]));
			}
			rounds.add(round);
			afters.add(new int[] { Math.max(0, hp[0]), Math.max(0, hp[1]) });
		}
		byte result = hp[1] <= 0 ? Battle.RESULT_WIN : hp[0] <= 0 ? Battle.RESULT_LOSE : Battle.RESULT_DRAW;
		answer.putByte((byte) 0);
		answer.putInt(player.money1);
		answer.putInt(player.money2);
		answer.putInt(0);
		BattleStandIn.header(answer, (byte) 2, result, player, 100 + me.fight / 10, other.id, other.name, other.level,
				100 + other.fight / 10);
		answer.putByte((byte) rounds.size());
		for (int i = 0; i < rounds.size(); i++) {
			answer.putByte(i == rounds.size() - 1 ? result : 0);
			answer.putByte((byte) (i + 1));
			answer.putInt(0);
			answer.putInt(0);
			answer.putByte((byte) 2);
			for (int side = 0; side < 2; side++) {
				answer.putByte((byte) (side * them));
				answer.putInt(afters.get(i)[side]);
				answer.putInt(0);
				answer.putInt(0);
			}
			answer.putByte((byte) rounds.get(i).size());
			for (byte[] power : rounds.get(i)) {
				answer.putBytes(power);
			}
		}
		competeCount--;
		coolUntil = System.currentTimeMillis() + COOLDOWN;
		if (result == Battle.RESULT_WIN) {
			int rank = other.rank;
			other.rank = me.rank;
			me.rank = rank;
			me.score += 10;
			player.money2 += 20;
			player.exp += 100;
			answer.putByte((byte) 1);
			int[] reward = { 10, 0, 100, 20, 0, player.money2, player.money3, 0, player.exp, 0, 0, 0, 0, 0, 0 };
			for (int value : reward) {
				answer.putInt(value);
			}
		} else {
			me.score += 2;
			answer.putByte((byte) 2);
			answer.putInt(2);
			answer.putInt(0);
		}
		showNear();
		refreshPending = true;
		return null;
	}
}
