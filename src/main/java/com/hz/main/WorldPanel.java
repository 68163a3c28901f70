/*
 * Builds the world screen's two UIs once, the map above and the panel below, and refreshes them in
 * enter. updateButtons rebuilds the panel's button row from the buttons recorded at creation, so
 * buttons can be hidden and shown again. Each frame, logic runs the soft sync, passes keys to the
 * panel and sends a pointer release to the map or to the panel according to where it falls against
 * the panel's top. paint refreshes the player's values and then draws both UIs.
 */
package com.hz.main;

import com.hz.actor.NPC;
import com.hz.core.LoginLotteryDraw;
import com.hz.gui.GWidget;
import com.hz.gui.GWindow;
import com.hz.map.GameMap;
import com.hz.ui.UIHandler;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

/**
 * The world screen (stage 13): the world above, and the panel with the player's name, level and
 * money and a button for each feature the player can open.
 */
public class WorldPanel {

	public static final int UI_WORLD = 13;
	/** the map above the panel: its name, the guide's line, its NPCs */
	public static final int UI_MAP = 14, EVENT_MAP_NAME = 1401, EVENT_MAP_GUIDE = 1402, EVENT_MAP_NPCS = 1403;
	public static final int EVENT_NAME = 1301, EVENT_LEVEL = 1302, EVENT_MONEY = 1303, EVENT_BUTTONS = 1305;
	/** the feature buttons: achievements, the lucky draw, the login wheel, the arena's sign-up, state and entry */
	public static final int EVENT_ACHIEVE = 1310, EVENT_LOTTERY_DRAW = 1311, EVENT_LOGIN_LOTTERY = 1312,
			EVENT_ARENA_ACTIVE = 1313, EVENT_ARENA_STATE = 1314, EVENT_ARENA = 1315;
	/** the country siege: activating it, entering it */
	public static final int EVENT_COUNTRY_BOSS_ACTIVE = 1316, EVENT_COUNTRY_BOSS = 1317;
	/** the player's missions */
	public static final int EVENT_MISSIONS = 1318;
	/** the milestones, the world map */
	public static final int EVENT_MILESTONE = 1319, EVENT_WORLD_MAP = 1320;

	public static UIHandler gameworldPanelUI;
	/** the map: there is no map renderer, it lists the NPCs (each holding its own) */
	public static UIHandler mapUI;
	/** the feature buttons of the panel's file, shown or not */
	private static final Vector buttons = new Vector();

	static void enter() {
		// Both UIs outlast the stage and are reused on later entries.
		if (gameworldPanelUI == null) {
			gameworldPanelUI = UIHandler.createUIFromXML(UI_WORLD);
			gameworldPanelUI.setDefaultListener();
			gameworldPanelUI.show();
			GWindow row = gameworldPanelUI.getGWindowByEventType(EVENT_BUTTONS);
			// The row's children are recorded once, in file order; updateButtons removes them from
			// the row, so this list keeps the full set.
			for (int i = 0; i < row.getChildNum(); i++) {
				buttons.addElement(row.getChild(i));
			}
		}
		if (mapUI == null) {
			mapUI = UIHandler.createUIFromXML(UI_MAP);
			mapUI.setDefaultListener();
			mapUI.show();
		}
		// The chat sits above the panel's frame while in the world.
		WorldMessage.initWorldShowLocation(gameworldPanelUI, false);
		UIHandler.updateWorldPlayerInfoUI();
		updateButtons();
		updateMap();
	}

	/** The map's name, the guide's line and the NPCs with their mission marks. */
	public static void updateMap() {
		GameMap map = GameWorld.gameMap;
		UIHandler.setLabelText(mapUI, EVENT_MAP_NAME, map.name);
		UIHandler.setLabelText(mapUI, EVENT_MAP_GUIDE, map.guide != null ? map.guide : "");
		Vector texts = new Vector();
		for (int i = 0; i < map.npcs.size(); i++) {
			NPC npc = (NPC) map.npcs.elementAt(i);
			// One row per NPC, with its name and its mission mark for this player; the NPC objects
			// go in as the rows' data.
			texts.addElement(npc.getName() + " " + npc.getMissionMark(GameWorld.myPlayer));
		}
		UIHandler.setListRows(mapUI, EVENT_MAP_NPCS, 0, texts, map.npcs);
	}

	/** Shows the buttons of the features open to the player, and marks those that want attention. */
	static void updateButtons() {
		GWindow row = gameworldPanelUI.getGWindowByEventType(EVENT_BUTTONS);
		// Cleared and refilled in the recorded order, so hiding a button keeps the others in their
		// order.
		row.removeAll();
		for (int i = 0; i < buttons.size(); i++) {
			GWidget button = (GWidget) buttons.elementAt(i);
			// Only the login wheel button depends on a condition; every other recorded button is
			// added.
			if (button.getEventType() != EVENT_LOGIN_LOTTERY || LoginLotteryDraw.showInWorld()) {
				row.add(button);
			}
		}
		// Focus is set again because the row was rebuilt.
		row.setFirstFocus();
		UIHandler.updateWorldIconPoint();
	}

	/** Whether the feature of the button with that event wants the player's attention. */
	public static boolean wantsAttention(int eventType) {
		switch (eventType) {
		case EVENT_LOGIN_LOTTERY:
			// Marked while the wheel has a login alert or a close notice.
			return LoginLotteryDraw.LoginAlert() || LoginLotteryDraw.closeGameNotice();
		}
		return false;
	}

	/** The panel takes the keys and presses no open UI has taken. */
	static void logic(int key) {
		// Checked every frame, so world data marked stale is asked for as soon as the connection
		// is free.
		MsgHandler.doSoftSync();
		if (key != 0) {
			gameworldPanelUI.handleKey(key);
		}
		int x = GameCanvas.getXFromPointer(GameCanvas.pointReleasedFlag);
		int y = GameCanvas.getYFromPointer(GameCanvas.pointReleasedFlag);
		// All pointer flags are cleared so each release is handled once.
		GameCanvas.pointPressedFlag = GameCanvas.pointDraggedFlag = GameCanvas.pointReleasedFlag = Integer.MIN_VALUE;
		// An x of -1 is taken as no release, and a release above the panel's frame goes to the
		// map.
		if (x != -1) {
			(y < gameworldPanelUI.getFrameContainer().getAbsY() ? mapUI : gameworldPanelUI).handlePointer(x, y);
		}
	}

	/** Draws the map and the panel, with the player's values as they are now. */
	static void paint(Graphics g) {
		// Refreshed at every paint, so changes to money and level show at once.
		UIHandler.updateWorldPlayerInfoUI();
		GameView.clearScreen(g);
		g.setColor(0x10281c);
		// The area above the panel is filled with a background colour before the map UI is drawn
		// over it.
		g.fillRect(0, 0, GameCanvas.SCREEN_WIDTH, gameworldPanelUI.getFrameContainer().getAbsY());
		mapUI.draw(g);
		gameworldPanelUI.draw(g);
	}
}
