/*
 * Part of the game server stand-in (GameServer): the login wheel, kept in memory. Its 16 prizes,
 * the free spins of the day, a paid retry for gold, a prize on the day's first entry, and the
 * open state pushed after login. The won slot is drawn at random. Written as the client's
 * LoginLotteryDraw reads it.
 */
package com.hz.stub;

import com.hz.core.LoginLotteryDraw;
import com.hz.main.MsgHandler;
import com.hz.net.Message;

import java.util.Random;

public class LoginWheelStandIn {

	/** the prizes by slot: an item (id, name, icon, grade, most durability, text, count), or money (type 11-13, 0 exp) */
	public static final Object[][] PRIZES = new Object[LoginLotteryDraw.MAXINDEX][];
	static final int RETRY_GOLD = 50;

	static {
		for (int i = 0; i < PRIZES.length; i++) {
			PRIZES[i] = i % 4 == 0 ? new Object[] { 500 + i, "Gem" + i, 6, i % 5, 0, "A gem.", 1 }
					: new Object[] { i % 4 == 3 ? 0 : 10 + i % 4, (i + 1) * 10 };
		}
	}

	public boolean open = true;
	/** the free spins left today, of allCount; whether the day's entry prize was given */
	public int count = 1;
	int allCount = 1;
	public boolean entryPrizeGiven;
	/** the slot the last spin won */
	public int lastSlot = -1;
	private final Random random = new Random();

	/** The push that tells the client the wheel's state, after login. */
	Message push() {
		Message msg = new Message(MsgHandler.MSG_LOGIN_LOTTERY_OPEN);
		msg.putInt(count);
		msg.putBoolean(open);
		return msg;
	}

	Message answer(Message msg, PlayerState player) {
		Message answer = new Message(msg.getId());
		if (!open) {
			answer.putByte((byte) -1);
			answer.putString("The wheel is closed.");
			return answer;
		}
		if (msg.getId() == MsgHandler.MSG_LOGIN_LOTTERY_ENTER) {
			answer.putByte((byte) 0);
			answer.putString("Spin once a day for free.");
			answer.putString("VIP players spin more.");
			answer.putByte((byte) 0);
			answer.putInt(allCount);
			answer.putInt(count);
			for (int i = 1; i <= 3; i++) {
				answer.putString("Draw " + i);
				answer.putString((8 + i * 4) + ":00");
			}
			answer.putByte((byte) PRIZES.length);
			for (Object[] prize : PRIZES) {
				answer.putBoolean(prize.length > 2);
				if (prize.length > 2) {
					answer.putBoolean(true);
					answer.putShort((short) (int) (Integer) prize[0]);
					answer.putString((String) prize[1]);
					answer.putShort((short) (int) (Integer) prize[2]);
					answer.putByte((byte) (int) (Integer) prize[3]);
					answer.putShort((short) (int) (Integer) prize[4]);
					answer.putString((String) prize[5]);
					answer.putShort((short) (int) (Integer) prize[6]);
				} else {
					answer.putInt((Integer) prize[0]);
					answer.putInt((Integer) prize[1]);
					answer.putString(moneyText(prize));
				}
			}
			answer.putByte((byte) (entryPrizeGiven ? 0 : 1));
			if (!entryPrizeGiven) {
				entryPrizeGiven = true;
				answer.putBoolean(false);
				player.money2 += 20;
				putMoney(answer, player);
				answer.putString("Login reward: 20 gold leaf");
			}
			return answer;
		}
		boolean paid = msg.getByte() == LoginLotteryDraw.USE_GOLD_LOTTERY;
		if (paid ? player.money1 < RETRY_GOLD : count <= 0) {
			answer.putByte((byte) -1);
			answer.putString(paid ? "Not enough gold." : "No free spin left today.");
			return answer;
		}
		player.money1 -= paid ? RETRY_GOLD : 0;
		count -= paid ? 0 : 1;
		lastSlot = random.nextInt(PRIZES.length);
		Object[] prize = PRIZES[lastSlot];
		answer.putByte((byte) 0);
		answer.putInt(lastSlot);
		answer.putBoolean(prize.length > 2);
		if (prize.length > 2) {
			player.addItem(answer, prize.clone());
			answer.putInt(count);
			answer.putInt(allCount);
		} else {
			int type = (Integer) prize[0], value = (Integer) prize[1];
			player.money1 += type == 11 ? value : 0;
			player.money2 += type == 12 ? value : 0;
			player.money3 += type == 13 ? value : 0;
			player.exp += type == 0 ? value : 0;
			putMoney(answer, player);
			answer.putInt(count);
			answer.putInt(allCount);
			answer.putString("You won " + moneyText(prize) + ".");
		}
		return answer;
	}

	private static String moneyText(Object[] prize) {
		return prize[1] + " " + new String[] { "exp", "gold", "leaf", "copper" }[Math.max(0, (Integer) prize[0] - 10)];
	}

	private static void putMoney(Message answer, PlayerState player) {
		answer.putInt(player.money1);
		answer.putInt(player.money2);
		answer.putInt(player.money3);
		answer.putInt(player.exp);
	}
}
