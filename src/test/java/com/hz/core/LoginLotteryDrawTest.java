/*
 * Drives the login wheel through GameRunner, whose static server gets a fresh LoginWheelStandIn
 * before the world is entered. The helpers build on each other: button finds the wheel button on
 * the world panel, and enter presses it, waits for the wheel stage and lets a few frames pass.
 * widget looks controls up in the wheel's own UI, and spin presses play, then waits until the
 * static LoginLotteryDraw.isRun flag clears. Tests set wheel fields such as entryPrizeGiven or
 * count before calling enter, so the client's first request already sees them.
 */
package com.hz.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.hz.gui.GWidget;
import com.hz.gui.GWindow;
import com.hz.main.GameCanvas;
import com.hz.main.GameRunner;
import com.hz.main.GameWorld;
import com.hz.main.WorldPanel;
import com.hz.stub.LoginWheelStandIn;
import com.hz.ui.UIHandler;

import org.junit.Before;
import org.junit.Test;

/** The login wheel, from the push after login and the world panel's button, against the server stand-in. */
public class LoginLotteryDrawTest {

	private LoginWheelStandIn wheel;

	@Before
	public void login() throws Exception {
		GameRunner.start();
		// The wheel object must be on the server before enterWorld, because the mark on the button
		// comes from the push after login; the field keeps it so tests can change it later.
		wheel = GameRunner.server.wheel = new LoginWheelStandIn();
		GameRunner.enterWorld();
	}

	private static GWidget button() {
		return WorldPanel.gameworldPanelUI.getGWidgetByEventType(WorldPanel.EVENT_LOGIN_LOTTERY);
	}

	private void enter() throws Exception {
		GameRunner.press(button());
		GameRunner.waitFor(() -> GameCanvas.gStage == GameWorld.STAGE_LOGIN_LOTTERY);
		// The frames give the wheel's UI and any entry alert time to appear before the test reads
		// the top UI.
		GameRunner.frames(3);
	}

	private static GWidget widget(int event) {
		return GameCanvas.loginLotteryDraw.loginLotteryDrawUI.getGWidgetByEventType(event);
	}

	private static void spin() throws Exception {
		GameRunner.press(widget(UIHandler.EVENT_WHEEL_PLAY));
		// Waiting on the run flag, not on a frame count, means the assertions always see the wheel
		// at rest.
		GameRunner.waitFor(() -> !LoginLotteryDraw.isRun);
	}

	@Test
	public void thePushMarksTheButtonUntilTheWheelIsOpened() throws Exception {
		// The icon value is 1 while the push's mark is shown and -1 once the wheel has been opened
		// that day.
		assertEquals("marked", 1, button().getAttribute(GWidget.ICON_VALUE));
		enter();
		// Dismisses the entry alert on top of the wheel, so the leave button can then be pressed.
		GameRunner.press(UIHandler.KEY_FIRE);
		GameRunner.press(widget(UIHandler.EVENT_WHEEL_LEAVE));
		assertEquals(GameWorld.STAGE_WORLD, GameCanvas.gStage);
		assertEquals("opened today", -1, button().getAttribute(GWidget.ICON_VALUE));

		wheel.open = false;
		// Entering again makes the client ask the server anew; with open false, the world panel
		// has no wheel button at all.
		GameRunner.enterWorld();
		assertNull("a closed wheel has no button", button());
	}

	@Test
	public void theDaysFirstEntryBringsItsPrizeOnce() throws Exception {
		int money2 = GameWorld.myPlayer.money2;
		enter();
		assertEquals(UIHandler.UI_ALERT, GameRunner.topType());
		assertEquals("Login reward: 20 gold leaf", GameRunner.dialogText());
		assertEquals(money2 + 20, GameWorld.myPlayer.money2);
		GameRunner.press(UIHandler.KEY_FIRE);
		GameRunner.press(widget(UIHandler.EVENT_WHEEL_LEAVE));
		enter();
		// A topType of -1 means no UI is open, so no prize alert appeared on the second entry.
		assertEquals("no prize the second time", -1, GameRunner.topType());
	}

	@Test
	public void aFreeSpinLandsOnTheServersSlotWithItsPrize() throws Exception {
		wheel.entryPrizeGiven = true;
		enter();
		spin();
		GWindow slots = (GWindow) widget(UIHandler.EVENT_WHEEL_SLOTS);
		assertEquals(wheel.lastSlot, slots.indexOf(slots.focusWidget));
		String prize = ((com.hz.gui.GLabel) slots.focusWidget).getText();
		// When lastSlot is a multiple of 4 (0, 4, 8 …), the dialog must contain that slot's own
		// label; for any other slot it must contain "You won".
		assertTrue(GameRunner.dialogText().indexOf(wheel.lastSlot % 4 == 0 ? prize : "You won") >= 0);
		assertEquals("the server's count", 0, GameCanvas.loginLotteryDraw.count);
	}

	@Test
	public void aRefusedSpinOffersThePaidRetry() throws Exception {
		wheel.entryPrizeGiven = true;
		wheel.count = 0;
		enter();
		int gold = GameRunner.server.player.money1;
		GameRunner.press(widget(UIHandler.EVENT_WHEEL_PLAY));
		assertEquals(UIHandler.UI_AREA_MESSAGE, GameRunner.topType());
		assertEquals("No free spin left today.", GameRunner.dialogText());
		// The first choice answers the refusal, and the second confirms the retry whose 50 gold
		// cost the question names.
		GameRunner.choose(0);
		assertTrue("the cost in the question", GameRunner.dialogText().indexOf("50Gold") > 0);
		GameRunner.choose(0);
		GameRunner.waitFor(() -> !LoginLotteryDraw.isRun);
		Object[] prize = LoginWheelStandIn.PRIZES[wheel.lastSlot];
		// Only a prize that is a pair starting with 11 adds its second value to the gold. For
		// example, with 1000 gold and the pair 11, 30, the expected gold is 1000 - 50 + 30 = 980;
		// any other prize gives 950.
		int won = prize.length == 2 && (Integer) prize[0] == 11 ? (Integer) prize[1] : 0;
		assertEquals("the cost less, the won gold added", gold - 50 + won, GameRunner.server.player.money1);
		assertFalse(LoginLotteryDraw.isRun);
	}
}
