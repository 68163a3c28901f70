/*
 * Part of the game server stand-in (GameServer): the player's achievements, titles and recharge
 * achievements, kept in memory and changed as the client claims and uses them, written as the
 * client's Achieve reads them, and the achievements of the other players it knows. Recharging is a billing stand-in: it always answers unpaid.
 */
package com.hz.stub;

import com.hz.main.MsgHandler;
import com.hz.net.Message;

import java.util.ArrayList;
import java.util.List;

public class AchieveStandIn {

	/** an achievement's states, and the list tabs showing them */
	static final int NOT_REACHED = 0, CLAIMABLE = 1, CLAIMED = 2;
	static final int TAB_CLAIMABLE = 1, TAB_CLAIMED = 2, TAB_NOT_REACHED = 3;
	/** the power whose recharge achievements carry a pet */
	static final short POWER_PET = 109;

	static class Achievement {
		final short id;
		final byte bigType;
		final String name;
		final String simpleDesc;
		final int point;
		final String title;
		final int exp, money1, money2, money3;
		/** an item reward: name, icon, grade, count; null for none */
		Object[] item;
		int state;
		/** a recharge achievement's item (by its power) and pet */
		short power;
		boolean pet;

		Achievement(int id, int bigType, String name, String simpleDesc, int point, String title, int exp, int money2,
				int money3, int state) {
			this.id = (short) id;
			this.bigType = (byte) bigType;
			this.name = name;
			this.simpleDesc = simpleDesc;
			this.point = point;
			this.title = title;
			this.exp = exp;
			this.money1 = 0;
			this.money2 = money2;
			this.money3 = money3;
			this.state = state;
		}

		String desc() {
			return "Reach: " + name + ".";
		}
	}

	/** the titles the claimed achievements give: id, name, two powers (type, value) */
	static final Object[][] TITLES = { { 1, "Explorer", 1, 5, 3, 5 }, { 2, "Veteran", 11, 50, 0, 0 } };

	final List<Achievement> achievements = new ArrayList<>();
	final List<Achievement> payAchievements = new ArrayList<>();
	/** the others' achievements: those the table starts with as claimed */
	final List<Achievement> theirs = new ArrayList<>();
	int rank = 57;
	/** the title in use: an id of TITLES, or 0 */
	int titleId;
	/** the claims and recharges the stand-in has been asked for */
	public int claims, recharges;

	public AchieveStandIn() {
		achievements.add(new Achievement(1, 1, "First steps", "Reach level 5", 10, "Explorer", 100, 50, 0, CLAIMABLE));
		achievements.add(new Achievement(2, 1, "Growing", null, 20, "", 200, 0, 1000, CLAIMABLE));
		achievements.get(1).item = new Object[] { "Potion", 3, 1, 5 };
		achievements.add(new Achievement(3, 1, "Strong", "Reach level 20", 30, "", 300, 0, 0, NOT_REACHED));
		for (int i = 0; i < 6; i++) {
			achievements.add(new Achievement(10 + i, 1, "Hunter " + (i + 1), "Win " + (i + 1) * 10 + " battles", 5, "", 50,
					0, 100, CLAIMED));
		}
		achievements.add(new Achievement(20, 2, "Helper", "Finish 10 missions", 15, "Veteran", 0, 20, 0, CLAIMED));
		achievements.add(new Achievement(21, 2, "Errand", "Finish a mission", 5, "", 0, 0, 500, CLAIMABLE));
		achievements.add(new Achievement(30, 3, "Champion", "Win the arena", 50, "", 0, 100, 0, NOT_REACHED));
		Achievement first = new Achievement(40, 4, "First recharge", "Recharge once", 10, "", 0, 0, 0, CLAIMABLE);
		first.power = 1;
		first.item = new Object[] { "Gold ring", 7, 3, 1 };
		payAchievements.add(first);
		Achievement pet = new Achievement(41, 4, "Great recharge", "Recharge 100", 30, "", 0, 0, 0, NOT_REACHED);
		pet.power = POWER_PET;
		pet.pet = true;
		pet.item = new Object[] { "Pet egg", 9, 4, 1 };
		payAchievements.add(pet);
		payAchievements.add(new Achievement(42, 4, "Loyal", "Recharge 10 times", 20, "", 0, 100, 0, NOT_REACHED));
		for (Achievement a : achievements) {
			if (a.state == CLAIMED) {
				theirs.add(a);
			}
		}
	}

	Message answer(Message msg, PlayerState player) {
		Message answer = new Message(msg.getId());
		switch (msg.getId()) {
		case MsgHandler.MSG_ACHIEVE_INFO:
			answer.putString(titleName());
			int points = 0, count = 0;
			for (Achievement a : achievements) {
				points += a.state == CLAIMED ? a.point : 0;
				count += a.state == CLAIMED ? 1 : 0;
			}
			answer.putInt(points);
			answer.putShort((short) rank);
			answer.putShort((short) count);
			for (int type = 1; type <= 4; type++) {
				int news = 0, done = 0, total = 0;
				for (Achievement a : achievements) {
					if (a.bigType == type) {
						news += a.state == CLAIMABLE ? 1 : 0;
						done += a.state != NOT_REACHED ? 1 : 0;
						total++;
					}
				}
				answer.putShort((short) news);
				answer.putShort((short) done);
				answer.putShort((short) total);
			}
			break;
		case MsgHandler.MSG_ACHIEVE_LIST:
			byte bigType = msg.getByte();
			int state = new int[] { -1, CLAIMABLE, CLAIMED, NOT_REACHED }[msg.getByte()];
			List<Achievement> list = new ArrayList<>();
			for (Achievement a : achievements) {
				if (a.bigType == bigType && a.state == state) {
					list.add(a);
				}
			}
			List<Achievement> page = page(list, msg.getInt(), msg.getShort());
			answer.putInt(list.size());
			answer.putShort((short) page.size());
			for (Achievement a : page) {
				answer.putShort(a.id);
				answer.putString(a.name);
				answer.putBoolean(a.simpleDesc != null);
				if (a.simpleDesc != null) {
					answer.putString(a.simpleDesc);
				}
				answer.putInt(a.point);
				putReward(answer, a);
				if (a.item == null) {
					answer.putByte((byte) -1);
				} else {
					answer.putByte((byte) (int) (Integer) a.item[3]);
					answer.putString((String) a.item[0]);
					answer.putShort((short) (int) (Integer) a.item[1]);
					answer.putByte((byte) (int) (Integer) a.item[2]);
				}
			}
			break;
		case MsgHandler.MSG_ACHIEVE_REWARD:
			return claim(msg.getShort(), msg.getByte(), player, answer);
		case MsgHandler.MSG_ACHIEVE_TITLES:
			List<Object[]> titles = new ArrayList<>();
			for (Object[] title : TITLES) {
				for (Achievement a : achievements) {
					if (a.state == CLAIMED && a.title.equals(title[1])) {
						titles.add(title);
					}
				}
			}
			answer.putByte((byte) titles.size());
			for (Object[] title : titles) {
				answer.putShort((short) (int) (Integer) title[0]);
				answer.putString((String) title[1]);
				answer.putByte((byte) (int) (Integer) title[2]);
				answer.putShort((short) (int) (Integer) title[3]);
				answer.putByte((byte) (int) (Integer) title[4]);
				answer.putShort((short) (int) (Integer) title[5]);
			}
			break;
		case MsgHandler.MSG_ACHIEVE_USE_TITLE:
			short id = msg.getShort();
			titleId = id > 0 ? id : 0;
			writeTitle(answer);
			break;
		case MsgHandler.MSG_PAY_ACHIEVE_LIST:
			List<Achievement> pays = page(payAchievements, msg.getInt(), msg.getShort());
			answer.putInt(payAchievements.size());
			answer.putShort((short) pays.size());
			for (Achievement a : pays) {
				answer.putBoolean(a.item != null);
				if (a.item != null) {
					answer.putShort(a.power);
					answer.putShort((short) (500 + a.id));
					answer.putString((String) a.item[0]);
					answer.putShort((short) (int) (Integer) a.item[1]);
					answer.putByte((byte) (int) (Integer) a.item[2]);
					answer.putShort((short) 100);
					answer.putString("A reward for recharging.");
					answer.putShort((short) (int) (Integer) a.item[3]);
					if (a.power == POWER_PET) {
						answer.putBoolean(a.pet);
						if (a.pet) {
							answer.putInt(7001);
							answer.putString("Little dragon");
							answer.putShort((short) 1);
							answer.putByte((byte) 1);
							answer.putShort((short) 11);
							answer.putShort((short) 80);
						}
					}
				}
				answer.putString(a.state == CLAIMED ? "Claimed" : a.state == CLAIMABLE ? "Claimable" : "Not reached");
				answer.putShort(a.id);
				answer.putByte(a.bigType);
				answer.putString(a.name);
				answer.putInt(a.point);
				putReward(answer, a);
				answer.putBoolean(a.state == CLAIMABLE);
			}
			break;
		case MsgHandler.MSG_ACHIEVE_SEE:
			int actorId = msg.getInt();
			msg.getByte();
			msg.getByte();
			int pageNum = msg.getInt();
			short pageSize = msg.getShort();
			for (Object[] other : PlayerState.OTHERS) {
				if ((Integer) other[0] == actorId && !(Boolean) other[3]) {
					answer.putInt(-1);
					answer.putString(other[1] + " keeps the achievements hidden.");
					return answer;
				}
			}
			List<Achievement> seen = page(theirs, pageNum, pageSize);
			answer.putInt(theirs.size());
			answer.putShort((short) seen.size());
			for (Achievement a : seen) {
				answer.putString(a.name);
				answer.putInt(a.point);
				answer.putString(a.simpleDesc != null ? a.simpleDesc : a.desc());
			}
			break;
		case MsgHandler.MSG_RECHARGE:
			recharges++;
			return GameServer.error("Not paid: recharging is not available here.");
		}
		return answer;
	}

	/** The title in use and its two powers, as the answer to using a title and the login give them. */
	void writeTitle(Message answer) {
		Object[] title = titleId > 0 ? TITLES[titleId - 1] : new Object[] { 0, "", 0, 0, 0, 0 };
		answer.putString((String) title[1]);
		for (int i = 2; i < 6; i++) {
			answer.putShort((short) (int) (Integer) title[i]);
		}
	}

	private String titleName() {
		return titleId > 0 ? (String) TITLES[titleId - 1][1] : "";
	}

	private static List<Achievement> page(List<Achievement> list, int pageNum, int pageSize) {
		return list.subList(Math.min(list.size(), pageNum * pageSize), Math.min(list.size(), (pageNum + 1) * pageSize));
	}

	private static void putReward(Message answer, Achievement a) {
		answer.putString(a.title);
		answer.putString(a.desc());
		answer.putInt(a.exp);
		answer.putInt(a.money1);
		answer.putInt(a.money2);
		answer.putInt(a.money3);
	}

	/** Claims the achievement's reward (all claimable ones of the type for id -1), paying it to the player. */
	private Message claim(short id, byte bigType, PlayerState player, Message answer) {
		claims++;
		List<Achievement> claimed = new ArrayList<>();
		List<Achievement> all = new ArrayList<>(achievements);
		all.addAll(payAchievements);
		for (Achievement a : all) {
			if (a.state == CLAIMABLE && (a.id == id || id == -1 && a.bigType == bigType)) {
				claimed.add(a);
			} else if (a.id == id) {
				return GameServer.error(a.state == CLAIMED ? "The reward was claimed already." : "Not reached yet.");
			}
		}
		if (claimed.isEmpty()) {
			return GameServer.error("No reward to claim.");
		}
		for (Achievement a : claimed) {
			a.state = CLAIMED;
			player.exp += a.exp;
			player.money1 += a.money1;
			player.money2 += a.money2;
			player.money3 += a.money3;
		}
		answer.putByte((byte) claimed.size());
		return answer;
	}
}
