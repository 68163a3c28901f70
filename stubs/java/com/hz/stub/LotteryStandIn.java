/*
 * Part of the game server stand-in (GameServer): the daily lucky draw, kept in memory. The player
 * tries for a number (free first, then paid), the best number is kept, every few tries brings a
 * mystery prize into the bag; today's list holds the other players' numbers, the winners list the
 * past days'. Written as the client's LotteryDraw reads it.
 */
package com.hz.stub;

import com.hz.core.LotteryDraw;
import com.hz.main.MsgHandler;
import com.hz.net.Message;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class LotteryStandIn {

	static final int FREE_COUNT = 1, ALL_COUNT = 4, COST_MONEY2 = 20, COST_MONEY3 = 2000;
	/** the tries that bring a mystery prize */
	static final int PREMIUM_TRIES = 2;
	/** the other players' numbers today, by their order in PlayerState.OTHERS */
	static final int[] OTHER_NUMBERS = { 8123, 4410, 9050 };
	/** the past days' winners: winners, date, name, gold leaf, copper, prize */
	static final Object[][] WINNERS = { { "Luna, Rex", "2026-12-14", "Luna", 300, 0, "Gold ring" },
			{ "Mira", "2026-12-13", "Mira", 0, 8000, "Lucky charm" } };

	/** the player's best number today (0 before the first try) and tries; a test may set them */
	public int myNumber;
	public int myCount;
	public int premiumLeft = PREMIUM_TRIES;
	/** the tries the stand-in has drawn */
	public int draws;
	private final Random random = new Random();

	Message answer(Message msg, PlayerState player) {
		Message answer = new Message(msg.getId());
		switch (msg.getId()) {
		case MsgHandler.MSG_LOTTERY_DRAW:
			return draw(msg.getByte(), player, answer);
		case MsgHandler.MSG_LOTTERY_LIST:
			int start = msg.getByte();
			int count = msg.getShort();
			List<Object[]> rows = new ArrayList<>();
			for (int i = 0; i < PlayerState.OTHERS.length; i++) {
				Object[] other = PlayerState.OTHERS[i];
				rows.add(new Object[] { other[0], other[1], other[2], OTHER_NUMBERS[i] });
			}
			if (myNumber > 0) {
				rows.add(new Object[] { player.id, player.name, 0, myNumber });
			}
			answer.putShort((short) rows.size());
			answer.putInt(1);
			answer.putInt(myNumber);
			answer.putByte((byte) myCount);
			answer.putInt(COST_MONEY2);
			answer.putInt(COST_MONEY3);
			answer.putByte((byte) FREE_COUNT);
			answer.putByte((byte) ALL_COUNT);
			answer.putInt(100);
			answer.putInt(5000);
			answer.putInt(player.money1);
			answer.putInt(player.money2);
			answer.putInt(player.money3);
			answer.putByte((byte) 1);
			answer.putBoolean(true);
			answer.putShort((short) 301);
			answer.putString("Dragon scale");
			answer.putShort((short) 12);
			answer.putByte((byte) 3);
			answer.putShort((short) 0);
			answer.putString("The day's prize.");
			answer.putBoolean(true);
			answer.putInt(50);
			answer.putInt(0);
			answer.putString("Lucky charm");
			answer.putByte((byte) 4);
			answer.putByte((byte) 2);
			answer.putInt(6666);
			List<Object[]> page = rows.subList(Math.min(rows.size(), start * count), Math.min(rows.size(), (start + 1) * count));
			answer.putInt(page.size());
			for (Object[] row : page) {
				answer.putInt((Integer) row[0]);
				answer.putString((String) row[1]);
				answer.putByte((byte) 0);
				answer.putByte((byte) (int) (Integer) row[2]);
				answer.putInt((Integer) row[3]);
			}
			answer.putByte((byte) premiumLeft);
			answer.putString("Lucky number: 7777");
			break;
		case MsgHandler.MSG_LOTTERY_WINNERS:
			msg.getByte();
			msg.getShort();
			answer.putShort((short) WINNERS.length);
			answer.putInt(WINNERS.length);
			for (Object[] row : WINNERS) {
				answer.putString((String) row[0]);
				answer.putString((String) row[1]);
				answer.putString((String) row[2]);
				answer.putInt((Integer) row[3]);
				answer.putInt((Integer) row[4]);
				answer.putString((String) row[5]);
				answer.putByte((byte) 7);
				answer.putByte((byte) 3);
			}
			break;
		}
		return answer;
	}

	/** A try: free while there are free ones, else paid with gold leaf or copper; refused in the answer. */
	private Message draw(byte event, PlayerState player, Message answer) {
		boolean free = event == LotteryDraw.ACTOR_LOTTERY_DRAW_DF;
		String refusal = myCount >= ALL_COUNT ? "No tries left today."
				: free != myCount < FREE_COUNT ? (free ? "No free try left." : "A free try is left.")
				: event == LotteryDraw.ACTOR_LOTTERY_DRAW_MONEY2 && player.money2 < COST_MONEY2 ? "Not enough gold leaf."
				: event == LotteryDraw.ACTOR_LOTTERY_DRAW_MONEY3 && player.money3 < COST_MONEY3 ? "Not enough copper." : null;
		if (refusal != null) {
			answer.putShort((short) -1);
			answer.putString(refusal);
			return answer;
		}
		player.money2 -= event == LotteryDraw.ACTOR_LOTTERY_DRAW_MONEY2 ? COST_MONEY2 : 0;
		player.money3 -= event == LotteryDraw.ACTOR_LOTTERY_DRAW_MONEY3 ? COST_MONEY3 : 0;
		draws++;
		int old = myNumber;
		int drawn = 1 + random.nextInt(9999);
		myNumber = Math.max(old, drawn);
		myCount++;
		premiumLeft--;
		answer.putShort((short) 0);
		answer.putInt(1);
		answer.putInt(old);
		answer.putInt(drawn);
		answer.putByte((byte) myCount);
		answer.putByte((byte) Math.max(0, premiumLeft));
		answer.putBoolean(premiumLeft == 0);
		if (premiumLeft == 0) {
			player.addItem(answer, new Object[] { 401, "Mystery box", 8, 2, 0, "A mystery prize.", 1 });
			premiumLeft = PREMIUM_TRIES;
		}
		return answer;
	}
}
