/*
 * Drives the arena through the world panel's buttons against ArenaStandIn on GameRunner's static
 * server. The @Before marks the player as signed up, so enter can enter the world, press the arena
 * button and wait for the arena stage. enter returns the arena's UIHandler, which rows and row
 * read by event type. Tests change the arena object or the server player's money before enter,
 * then check paidRequests, the ranking rows and the fields of GameCanvas.newArena.
 */
package com.hz.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.hz.gui.GWidget;
import com.hz.gui.GWindow;
import com.hz.main.GameCanvas;
import com.hz.main.GameRunner;
import com.hz.main.GameWorld;
import com.hz.main.WorldPanel;
import com.hz.stub.ArenaStandIn;
import com.hz.ui.UIHandler;

import org.junit.Before;
import org.junit.Test;

/** The arena, from the world panel's buttons, against the server stand-in. */
public class NewArenaTest {

	private ArenaStandIn arena;

	@Before
	public void login() throws Exception {
		GameRunner.start();
		arena = GameRunner.server.arena = new ArenaStandIn();
		// Most tests need a signed-up player; the sign-up test sets this back to false.
		arena.signedUp = true;
	}

	private static GWidget worldButton(int event) {
		return WorldPanel.gameworldPanelUI.getGWidgetByEventType(event);
	}

	private static UIHandler enter() throws Exception {
		// Because enter enters the world each time, changes made to the arena object or to money
		// before calling it reach the client.
		GameRunner.enterWorld();
		GameRunner.press(worldButton(WorldPanel.EVENT_ARENA));
		GameRunner.waitFor(() -> GameCanvas.gStage == GameWorld.STAGE_NEW_ARENA);
		return GameCanvas.newArena.newArenaUI;
	}

	private static GWindow rows(UIHandler ui) {
		return ui.getGWindowByEventType(UIHandler.EVENT_ARENA_LIST);
	}

	private static String row(UIHandler ui, int index) {
		return ((com.hz.gui.GLabel) rows(ui).getChild(index)).getText();
	}

	@Test
	public void signsUpAndShowsTheState() throws Exception {
		arena.signedUp = false;
		GameRunner.enterWorld();
		GameRunner.press(worldButton(WorldPanel.EVENT_ARENA));
		assertEquals("Sign up for the arena first.", GameRunner.dialogText());
		GameRunner.press(UIHandler.KEY_FIRE);
		GameRunner.press(worldButton(WorldPanel.EVENT_ARENA_ACTIVE));
		assertEquals("报名成功！", GameRunner.dialogText());
		GameRunner.press(UIHandler.KEY_FIRE);
		GameRunner.press(worldButton(WorldPanel.EVENT_ARENA_STATE));
		assertTrue(GameRunner.dialogText().startsWith("Signed up. Rank 50"));
	}

	@Test
	public void entersAndPagesThroughTheRanking() throws Exception {
		UIHandler ui = enter();
		// The first page shows ranks 46 to 49, the rows above the player's rank 50; the first row
		// carries the lead-challenge marker.
		assertTrue(row(ui, 0).startsWith("46. Fighter6"));
		assertTrue("a lead challenge", row(ui, 0).endsWith("(超前)"));
		assertTrue(row(ui, 3).startsWith("49. Fighter9"));
		// Next shows page 2 of 3, starting at rank 45. Two more presses stop at 3/3, whose fourth
		// row is rank 53.
		GameRunner.press(ui.getGWidgetByEventType(UIHandler.EVENT_ARENA_NEXT));
		assertEquals("2/3", GameRunner.label(ui, UIHandler.EVENT_ARENA_PAGE));
		assertTrue(row(ui, 0).startsWith("45. Fighter5"));
		GameRunner.press(ui.getGWidgetByEventType(UIHandler.EVENT_ARENA_NEXT));
		GameRunner.press(ui.getGWidgetByEventType(UIHandler.EVENT_ARENA_NEXT));
		assertEquals("no page after the last", "3/3", GameRunner.label(ui, UIHandler.EVENT_ARENA_PAGE));
		assertTrue(row(ui, 3).startsWith("53. Fighter12"));
	}

	@Test
	public void aRefreshThePlayerCannotPayIsNotSent() throws Exception {
		GameRunner.server.player.money2 = 10;
		UIHandler ui = enter();
		GameRunner.press(ui.getGWidgetByEventType(UIHandler.EVENT_ARENA_REFRESH));
		// With 10 gold leaf the client refuses the refresh on its own, so paidRequests stays 0.
		GameRunner.choose(0);
		GameRunner.unlock();
		assertEquals("Not enough Gold leaf.", GameRunner.dialogText());
		assertEquals(0, arena.paidRequests);
		// Puts the gold leaf back on the server player, which later tests reach through the same
		// static GameRunner.server.
		GameRunner.server.player.money2 = 500;
	}

	@Test
	public void clearsTheCooldown() throws Exception {
		// A cooldown ending a minute from now puts the arena in cool on entry. Clearing it is the
		// single paid request, and the time text becomes 无.
		arena.coolUntil = System.currentTimeMillis() + 60000;
		UIHandler ui = enter();
		assertTrue(GameCanvas.newArena.isInCool());
		GameRunner.press(ui.getGWidgetByEventType(UIHandler.EVENT_ARENA_CLEAR));
		GameRunner.choose(0);
		GameRunner.unlock();
		assertEquals("清除冷却时间成功!", GameRunner.dialogText());
		assertEquals("无", GameCanvas.newArena.getTime());
		assertEquals(1, arena.paidRequests);
	}

	@Test
	public void aChallengeReplaysItsBattleAndShowsTheReward() throws Exception {
		UIHandler ui = enter();
		// Challenging row 3 waits for stage 70, where the battle list holds four rounds for 1200
		// against 1320. Back at the arena, the reward dialog shows, competeCount is 4 and the rank
		// is 49.
		GameRunner.press(rows(ui).getChild(3));
		GameRunner.unlock();
		GameRunner.waitFor(() -> GameCanvas.gStage == 70);
		assertEquals("the rounds of 1200 against 1320", 4, GameCanvas.vNewArenaBattle.size());
		GameRunner.waitFor(() -> GameCanvas.gStage == GameWorld.STAGE_NEW_ARENA);
		assertTrue(GameRunner.dialogText().startsWith("已获得以下奖励"));
		assertEquals("the tries the server counts", 4, GameCanvas.newArena.competeCount);
		assertEquals(49, GameCanvas.newArena.rank);
	}

	@Test
	public void leavesForTheWorldScreen() throws Exception {
		UIHandler ui = enter();
		GameRunner.press(ui.getGWidgetByEventType(UIHandler.EVENT_ARENA_EXIT));
		GameRunner.choose(0);
		assertEquals(GameWorld.STAGE_WORLD, GameCanvas.gStage);
		// Leaving sets GameCanvas.newArena to null, so the arena's state goes with its screen.
		assertNull(GameCanvas.newArena);
	}
}
