/*
 * Reads an NPC and its missions from a server message and builds the mission window for a chosen
 * mission. handleChoiceMissionAction picks the window kind from the mission's status.
 * doMissionInfoView then assembles the text and a menu whose labels and events run in parallel,
 * and hangs a UIObject with the player, mission and NPC on the window for the action handler.
 * getMissionMark reads the same statuses to flag the NPC on the map.
 */
package com.hz.actor;

import com.hz.common.Tool;
import com.hz.core.Mission;
import com.hz.main.GameText;
import com.hz.main.GameWorld;
import com.hz.net.Message;
import com.hz.ui.UIAction;
import com.hz.ui.UIHandler;
import com.hz.ui.UIObject;

import java.util.Vector;

/**
 * A figure of the map that offers missions and takes them in.
 */
public class NPC extends Model {

	/** the mission window's kinds: to accept, in progress, to hand in, not yet, the escort's costs,
	 * from the player's list, the one-key view */
	public static final byte VIEW_ACCEPT = 1, VIEW_DOING = 2, VIEW_SUBMIT = 3, VIEW_INFO = 4, VIEW_OFFLINE = 5,
			VIEW_ESCORT = 6, VIEW_LIST = 9, VIEW_ONE_KEY = 12;
	/** what else the NPC does: offers offline missions, or hands out random ones */
	public static final byte FUNCTION_OFFLINE = 1, FUNCTION_RANDOM = 2;
	/** the mission window: a message window of this subType */
	public static final byte MISSION_WINDOW = 11;

	/** what the NPC says, and the group its city and country missions belong to */
	public String talkDetail = "";
	public byte missionGroupID;
	public byte function;
	/** the missions the NPC offers */
	public final Vector missions = new Vector();

	/**
	 * An NPC as the server sends it: id, name, talk, group, cell, function, then its missions
	 * (Mission.fromBytes; a random NPC's are random missions).
	 */
	public static NPC fromBytes(Message msg) {
		NPC npc = new NPC();
		// The id arrives as a single byte here, unlike the player's int.
		npc.id = msg.getByte();
		npc.name = msg.getString();
		npc.talkDetail = msg.getString();
		npc.missionGroupID = msg.getByte();
		npc.gx = msg.getByte();
		npc.gy = msg.getByte();
		npc.function = msg.getByte();
		for (int i = msg.getByte(); i > 0; i--) {
			// Each mission comes as its own byte block. A random NPC marks every one of its
			// missions random by or-ing the flag into setting.
			Mission m = Mission.fromBytes(msg.getBytes());
			m.setting |= npc.function == FUNCTION_RANDOM ? Mission.MISSION_IS_RANDOM : 0;
			npc.missions.addElement(m);
		}
		return npc;
	}

	public Mission getMissonById(short id) {
		for (int i = 0; i < missions.size(); i++) {
			Mission m = (Mission) missions.elementAt(i);
			// The first mission with that id wins; null comes back when none has it.
			if (m.getId() == id) {
				return m;
			}
		}
		return null;
	}

	/** The mission as the player stands to it: hand it in, go on with it, accept it, or not yet. */
	public static void handleChoiceMissionAction(Mission m, NPC npc) {
		Player player = GameWorld.myPlayer;
		byte[] views = { VIEW_SUBMIT, VIEW_DOING, VIEW_ACCEPT, VIEW_INFO };
		// The status indexes views, so it must be 0 to 3: 0 hands in, 1 goes on, 2 accepts, 3
		// shows not yet.
		doMissionInfoView(player, m, npc, views[m.getMissionStatus(player)]);
	}

	public static void doMissionInfoView(Player player, Mission m, NPC npc, byte type) {
		doMissionInfoView(player, m, npc, type, UIHandler.getTopUI());
	}

	/**
	 * The mission window of that kind over parent: the mission's text and the actions it offers
	 * (Mission.doMenuButton's ids; a reward to choose is an entry holding its item).
	 */
	public static void doMissionInfoView(Player player, Mission m, NPC npc, byte type, UIHandler parent) {
		if (type == VIEW_ONE_KEY) {
			// Before the switch, the one-key view becomes the hand-in view for a complete mission
			// and the in-progress view otherwise.
			type = m.isComplete(player) ? VIEW_SUBMIT : VIEW_DOING;
		}
		Vector menu = new Vector();
		Vector events = new Vector();
		String text;
		switch (type) {
		case VIEW_ACCEPT:
		case VIEW_ESCORT:
			text = type == VIEW_ESCORT ? m.getEscortDesc() : m.desc + "\n" + m.getMissionRewardString(true, 0);
			Tool.addChoiceMenu(menu, "接受任务", events, 11023);
			if (m.isRandomMission()) {
				Tool.addChoiceMenu(menu, "随机接受", events, 11030);
			}
			if (type == VIEW_ACCEPT && m.isEscort()) {
				Tool.addChoiceMenu(menu, "押镖费用", events, 11095);
			}
			break;
		case VIEW_SUBMIT:
			text = m.getSubmitDetails();
			// Each reward to choose is an entry whose event is the item itself, not an Integer, so
			// the handler can tell a choice from the action ids.
			for (int i = 0; m.selectItems != null && i < m.selectItems.length; i++) {
				menu.addElement("选择:" + m.selectItems[i].name);
				events.addElement(m.selectItems[i]);
			}
			Tool.addChoiceMenu(menu, "提交任务", events, 11026);
			break;
		case VIEW_DOING:
		case VIEW_LIST:
			text = type == VIEW_LIST ? m.getDetails(true) + m.getDoingDesc(true) : m.getDoingDesc(false);
			Tool.addChoiceMenu(menu, "自动寻路", events, 11024);
			if (type == VIEW_LIST && !m.couldNotDel()) {
				Tool.addChoiceMenu(menu, "放弃任务", events, 11025);
			}
			break;
		case VIEW_OFFLINE:
			text = m.getOffLineDesc();
			Tool.addChoiceMenu(menu, "离线领取", events, 11094);
			break;
		default:
			text = m.dialogNotStartNotReady;
		}
		// The last entry, GameText 4, raises -1 in every kind of window.
		Tool.addChoiceMenu(menu, GameText.getText(4), events, -1);
		UIHandler window = UIHandler.createAreaMessageWin(m.getNameInfo() + "\n" + text, Tool.getStringArrayByVector(menu), events,
				UIAction.getUIActionInstance(), MISSION_WINDOW, parent);
		UIObject uiObj = new UIObject(player);
		uiObj.setMission(m);
		uiObj.setNpc(npc);
		// The action handler reads the player, mission and NPC back from this object.
		window.setObj(uiObj);
	}

	/** Whether the player can hand in or accept one of the NPC's missions here: a mark by its name. */
	public String getMissionMark(Player player) {
		// A mission to hand in comes first: the question mark is returned even when another
		// mission could be accepted.
		if (Mission.isHaveSubmitMission(player, this)) {
			return "?";
		}
		for (int i = 0; i < missions.size(); i++) {
			// Status 2 is the accept status, as in handleChoiceMissionAction's table.
			if (((Mission) missions.elementAt(i)).getMissionStatus(player) == 2) {
				return "!";
			}
		}
		return "";
	}
}
