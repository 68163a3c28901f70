/*
 * Checks the milestone window, opened from the world panel, against MilestoneStandIn and
 * MissionStandIn on GameRunner's static server. The mission object is installed before enterWorld
 * so the player's missions load from it. The milestone object is installed afterwards and is read
 * only when enter opens the window. enter stores the UIHandler that window and reward then query
 * by event type, so both must follow an enter in the same test. Checks cover the chapter and part
 * lists, the reward text, moving to a part's NPC, and claiming a chapter's reward.
 */
package com.hz.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.hz.gui.GLabel;
import com.hz.gui.GTextArea;
import com.hz.gui.GWindow;
import com.hz.main.GameRunner;
import com.hz.main.GameWorld;
import com.hz.main.WorldPanel;
import com.hz.stub.MilestoneStandIn;
import com.hz.stub.MissionStandIn;
import com.hz.ui.UIHandler;

import org.junit.Before;
import org.junit.Test;

/** The milestones, from the world panel's button, against the server stand-in. */
public class MilestoneTest {

	private MilestoneStandIn milestones;
	private UIHandler ui;

	@Before
	public void login() throws Exception {
		GameRunner.start();
		GameRunner.server.missions = new MissionStandIn();
		GameRunner.enterWorld();
		// The field keeps the milestone object so a test can switch open off after the first
		// entry.
		milestones = GameRunner.server.milestones = new MilestoneStandIn();
	}

	private void enter() throws Exception {
		ui = GameRunner.openFromWorld(WorldPanel.EVENT_MILESTONE, UIHandler.UI_MILESTONE);
	}

	private GWindow window(int event) {
		return ui.getGWindowByEventType(event);
	}

	private String reward() {
		return ((GTextArea) ui.getGWidgetByEventType(UIHandler.EVENT_MILESTONE_REWARD)).getText();
	}

	@Test
	public void entersTheChaptersOrHearsTheyAreClosed() throws Exception {
		enter();
		assertEquals(3, window(UIHandler.EVENT_MILESTONE_CHAPTERS).getChildNum());
		assertEquals("Gather herbs [可接]", ((GLabel) window(UIHandler.EVENT_MILESTONE_PARTS).getChild(1)).getText());
		// The reward text starts with the markup and time the server sends; after a claim the
		// reloaded text no longer has that time part.
		assertTrue("the reward's time", reward().startsWith("/c00FF001h 30m内开启"));
		UIHandler.closeAllUI();
		// Closing every UI first frees the world panel button; with open false, pressing it brings
		// the not-open message instead of the window.
		milestones.open = false;
		GameRunner.press(WorldPanel.gameworldPanelUI.getGWidgetByEventType(WorldPanel.EVENT_MILESTONE));
		assertEquals("该功能暂未开放！", GameRunner.dialogText());
	}

	@Test
	public void switchesChapters() throws Exception {
		enter();
		GameRunner.press(window(UIHandler.EVENT_MILESTONE_CHAPTERS).getChild(1));
		assertEquals(1, window(UIHandler.EVENT_MILESTONE_PARTS).getChildNum());
		// The second chapter shows one part and its own level label, Lv.20.
		assertEquals("Lv.20", GameRunner.label(ui, UIHandler.EVENT_MILESTONE_LEVEL));
		GameRunner.press(window(UIHandler.EVENT_MILESTONE_CHAPTERS).getChild(2));
		// The third chapter brings the server's message rather than a part list.
		assertEquals("The third chapter comes soon.", GameRunner.dialogText());
	}

	@Test
	public void aPartsDetailsGoToItsNpc() throws Exception {
		// The player starts at x 6, so ending at 4, 4 shows that the move to the part's NPC really
		// happened.
		assertEquals(6, GameWorld.myPlayer.getGx());
		enter();
		GameRunner.press(window(UIHandler.EVENT_MILESTONE_PARTS).getChild(1));
		assertEquals(UIHandler.UI_AREA_MESSAGE, GameRunner.topType());
		assertTrue(GameRunner.dialogText().indexOf("Herbs for the Elder") > 0);
		// The second entry of the details closes every UI and moves the player to the NPC.
		GameRunner.choose(1);
		assertEquals(-1, GameRunner.topType());
		assertEquals(4, GameWorld.myPlayer.getGx());
		assertEquals(4, GameWorld.myPlayer.getGy());
	}

	@Test
	public void claimsTheChaptersRewardOnce() throws Exception {
		int gold = GameWorld.myPlayer.money1;
		enter();
		GameRunner.press(ui.getGWidgetByEventType(UIHandler.EVENT_MILESTONE_CLAIM));
		// The second choice confirms the claim. The text that follows lists each item with its
		// count and ends with the success line.
		GameRunner.choose(1);
		String text = GameRunner.dialogText();
		assertTrue("the items, then the success: " + text,
				text.indexOf("Jade/px1\n") > 0 && text.endsWith("Scroll/px2\n领取奖励成功！"));
		assertEquals(1, GameWorld.myPlayer.bag.getItemCount(301));
		assertEquals(2, GameWorld.myPlayer.bag.getItemCount(302));
		assertTrue("reloaded: the reward is claimed", reward().indexOf("开启") < 0);
		UIHandler.closeAllUI();
		// The frames let the world panel redraw its money label, which must show the gold from
		// before the claim plus 10.
		GameRunner.frames(2);
		assertTrue("the panel's new money", GameRunner.label(WorldPanel.gameworldPanelUI, WorldPanel.EVENT_MONEY)
				.indexOf(":" + (gold + 10) + " ") > 0);
	}
}
