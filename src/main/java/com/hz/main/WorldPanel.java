package com.hz.main;

import com.hz.ui.UIHandler;

import javax.microedition.lcdui.Graphics;

/**
 * The world screen (stage 13): the world above, and the panel with the player's name, level and
 * money and a button for each feature the player can open.
 */
public class WorldPanel {

	public static final int UI_WORLD = 13;
	public static final int EVENT_NAME = 1301, EVENT_LEVEL = 1302, EVENT_MONEY = 1303, EVENT_BUTTONS = 1305;
	/** the feature buttons: achievements, the lucky draw */
	public static final int EVENT_ACHIEVE = 1310, EVENT_LOTTERY_DRAW = 1311;

	public static UIHandler gameworldPanelUI;

	static void enter() {
		if (gameworldPanelUI == null) {
			gameworldPanelUI = UIHandler.createUIFromXML(UI_WORLD);
			gameworldPanelUI.setDefaultListener();
			gameworldPanelUI.show();
		}
		WorldMessage.initWorldShowLocation(gameworldPanelUI, false);
		UIHandler.updateWorldPlayerInfoUI();
		UIHandler.updateWorldIconPoint();
	}

	/** Whether the feature of the button with that event wants the player's attention. */
	public static boolean wantsAttention(int eventType) {
		return false;
	}

	/** The panel takes the keys and presses no open UI has taken. */
	static void logic(int key) {
		if (key != 0) {
			gameworldPanelUI.handleKey(key);
		}
		int x = GameCanvas.getXFromPointer(GameCanvas.pointReleasedFlag);
		int y = GameCanvas.getYFromPointer(GameCanvas.pointReleasedFlag);
		GameCanvas.pointPressedFlag = GameCanvas.pointDraggedFlag = GameCanvas.pointReleasedFlag = Integer.MIN_VALUE;
		if (x != -1) {
			gameworldPanelUI.handlePointer(x, y);
		}
	}

	static void paint(Graphics g) {
		GameView.clearScreen(g);
		g.setColor(0x10281c);
		g.fillRect(0, 0, GameCanvas.SCREEN_WIDTH, gameworldPanelUI.getFrameContainer().getAbsY());
		gameworldPanelUI.draw(g);
	}
}
