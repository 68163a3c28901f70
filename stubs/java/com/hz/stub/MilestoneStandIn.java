/*
 * Part of the game server stand-in (GameServer): the milestones, kept in memory. Chapters with
 * parts (each a mission to go to, by its NPC or by the mission), their states, the time left to
 * claim a chapter's reward and the reward, which is paid once; an open flag a test can turn off.
 * Written as the client's Milestone reads it.
 */
package com.hz.stub;

import com.hz.core.Milestone;
import com.hz.net.Message;

public class MilestoneStandIn {

	public static final int MSG_ENTER = 14556, MSG_CHAPTER = 14557, MSG_PART = 14558, MSG_REWARD = 14559;

	/** a part: id, name, state, path type, map, NPC (the mission's id for a mission path), the mission's name */
	static final Object[][][] PARTS = {
			{ { 1, "Meet the Elder", Milestone.MILESTONE_MISSION_STATE_FINISH, Milestone.MILESTONE_PATH_FIND_NPC, 1, 1, "Greetings" },
					{ 2, "Gather herbs", Milestone.MILESTONE_MISSION_STATE_OPEN, Milestone.MILESTONE_PATH_FIND_NPC, 1, 1, "Herbs for the Elder" },
					{ 3, "Patrol the village", Milestone.MILESTONE_MISSION_STATE_OPEN, Milestone.MILESTONE_PATH_FIND_MISSION, 104, 0, "Patrol" },
					{ 4, "The dragon", Milestone.MILESTONE_MISSION_STATE_NOTOPEN, Milestone.MILESTONE_PATH_FIND_NPC, 1, 2, "Dragon slayer" } },
			{ { 5, "Into the forest", Milestone.MILESTONE_MISSION_STATE_OPEN, Milestone.MILESTONE_PATH_FIND_NPC, 2, 3, "Hunting" } },
			{} };
	static final String[] CHAPTERS = { "第一章 初入江湖", "第二章 风云再起", "第三章 敬请期待" };
	/** the first chapter's reward items, as the bag keeps them: id, name, icon, grade, most durability, text, count */
	static final Object[][] REWARD_ITEMS = { { 301, "Jade", 5, 3, 0, "A jade of the first chapter.", 1 },
			{ 302, "Scroll", 6, 1, 0, "A scroll of the first chapter.", 2 } };

	public boolean open = true;
	/** the minutes left to claim the first chapter's reward; 0 once claimed */
	public int rewardMinutes = 90;

	Message answer(Message msg, PlayerState player) {
		Message answer = new Message(msg.getId());
		switch (msg.getId()) {
		case MSG_ENTER:
			answer.putBoolean(open);
			if (open) {
				answer.putByte((byte) CHAPTERS.length);
				for (int i = 0; i < CHAPTERS.length; i++) {
					answer.putByte((byte) (i + 1));
					answer.putString(CHAPTERS[i]);
				}
				answer.putByte((byte) 1);
				writeChapter(answer, 1);
			}
			break;
		case MSG_CHAPTER:
			writeChapter(answer, msg.getByte());
			break;
		case MSG_PART:
			Object[] part = findPart(msg.getByte(), msg.getShort());
			writePart(answer, part);
			break;
		case MSG_REWARD:
			if (msg.getByte() != 1 || rewardMinutes <= 0) {
				answer.putByte((byte) -1);
				answer.putString("There is no reward to claim.");
				break;
			}
			rewardMinutes = 0;
			player.money1 += 10;
			player.money2 += 200;
			answer.putByte((byte) 0);
			answer.putByte((byte) 1);
			answer.putByte((byte) REWARD_ITEMS.length);
			for (Object[] item : REWARD_ITEMS) {
				player.addItem(answer, item.clone());
			}
			answer.putInt(player.money1);
			answer.putInt(player.money2);
			answer.putInt(player.money3);
			break;
		}
		return answer;
	}

	private static Object[] findPart(int chapter, int partId) {
		for (Object[] part : PARTS[Math.max(0, Math.min(chapter, PARTS.length) - 1)]) {
			if ((Integer) part[0] == partId) {
				return part;
			}
		}
		return null;
	}

	/** A chapter as Milestone.getChapterInfo reads it. */
	private void writeChapter(Message answer, int chapter) {
		Object[][] parts = PARTS[chapter - 1];
		answer.putByte((byte) parts.length);
		if (parts.length == 0) {
			answer.putString("The third chapter comes soon.");
			return;
		}
		for (Object[] part : parts) {
			answer.putShort((short) (int) (Integer) part[0]);
			answer.putString((String) part[1]);
			answer.putByte((byte) part[2]);
		}
		answer.putByte((byte) (chapter * 10));
		int minutes = chapter == 1 ? rewardMinutes : 0;
		answer.putBoolean(false);
		answer.putInt(minutes);
		if (minutes > 0) {
			answer.putBoolean(false);
			answer.putBoolean(true);
			answer.putBoolean(true);
			answer.putByte((byte) REWARD_ITEMS.length);
			for (Object[] item : REWARD_ITEMS) {
				answer.putBoolean(true);
				answer.putShort((short) (int) (Integer) item[0]);
				answer.putByte((byte) (int) (Integer) item[6]);
				answer.putString((String) item[1]);
				answer.putByte((byte) (int) (Integer) item[2]);
				answer.putByte((byte) (int) (Integer) item[3]);
			}
			answer.putShort((short) 10);
			answer.putShort((short) 200);
			answer.putShort((short) 0);
		} else {
			writePart(answer, parts[0]);
		}
	}

	/** A part as Milestone.getPartDetailInfo reads it. */
	private static void writePart(Message answer, Object[] part) {
		answer.putBoolean(part != null);
		if (part == null) {
			answer.putString("No such part.");
			return;
		}
		answer.putBoolean(true);
		answer.putByte((byte) part[2]);
		answer.putByte((byte) part[3]);
		answer.putShort((short) (int) (Integer) part[4]);
		answer.putByte((byte) (int) (Integer) part[5]);
		answer.putString("Follow the road of the chapter.");
		answer.putString((String) part[6]);
		answer.putShort((short) 50);
		answer.putShort((short) 0);
		answer.putInt(100);
		answer.putBoolean(false);
	}
}
