/*
 * Exercises the daily lucky draw window through GameRunner. The @Before enters the world first and
 * only then puts a fresh LotteryStandIn on the static server, so the lottery's state matters only
 * once open sends the window's first request. open keeps the window's UIHandler in ui, which list
 * and tryLuck use to find widgets by event type. Tests set myCount, premiumLeft or the server
 * player's money before open, then check the dialog text, the lottery's draws counter and the
 * number of list rows.
 */
package com.hz.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.hz.gui.GWindow;
import com.hz.main.GameRunner;
import com.hz.main.GameWorld;
import com.hz.main.WorldPanel;
import com.hz.stub.LotteryStandIn;
import com.hz.ui.UIHandler;

import org.junit.Before;
import org.junit.Test;

/** The daily lucky draw, from the world panel's button, against the server stand-in. */
public class LotteryDrawTest {

	private LotteryStandIn lottery;
	private UIHandler ui;

	@Before
	public void enter() throws Exception {
		GameRunner.enterWorld();
		// Installing the lottery after enterWorld is enough, because its data is read only when
		// the window opens.
		lottery = GameRunner.server.lottery = new LotteryStandIn();
	}

	private void open() throws Exception {
		// ui holds the window opened last, so list and tryLuck always need an open call earlier in
		// the same test.
		ui = GameRunner.openFromWorld(WorldPanel.EVENT_LOTTERY_DRAW, UIHandler.UI_LOTTERY_DRAW);
	}

	private GWindow list() {
		return ui.getGWindowByEventType(UIHandler.EVENT_LOTTERY_LIST);
	}

	/** Opens the try's window and chooses its entry at index. */
	private void tryLuck(int index) throws Exception {
		GameRunner.press(ui.getGWidgetByEventType(UIHandler.EVENT_LOTTERY_TRY));
		// Every try goes through a choice dialog; the index picks the free entry, a paid entry or
		// another entry of the dialog.
		assertEquals(UIHandler.UI_AREA_MESSAGE, GameRunner.topType());
		GameRunner.choose(index);
	}

	@Test
	public void theFreeTryDrawsANumberAndRefreshesTheList() throws Exception {
		open();
		assertEquals("the other players", 3, list().getChildNum());
		tryLuck(0);
		GameRunner.unlock();
		assertEquals(1, lottery.draws);
		assertTrue(GameRunner.dialogText().indexOf(String.valueOf(lottery.myNumber)) > 0);
		GameRunner.press(UIHandler.KEY_FIRE);
		// The list grows from the three other players to four once the player's own draw joins it.
		assertEquals("the player's row", 4, list().getChildNum());
		assertTrue("the window shows the paid tries now",
				GameRunner.dialogText().indexOf("继续试手气需求") > 0);
	}

	@Test
	public void aPaidTryCostsGoldLeafOnceConfirmed() throws Exception {
		lottery.myCount = 1;
		// With one try already counted and one premium try left, the first entry leads to a
		// confirmation rather than a free draw.
		lottery.premiumLeft = 1;
		open();
		int money2 = GameRunner.server.player.money2;
		tryLuck(0);
		GameRunner.unlock();
		assertEquals(UIHandler.UI_TWICE_SURE, GameRunner.topType());
		GameRunner.choose(0);
		// The 20 gold leaf leave the server player only after the confirmation. The newest key in
		// the server player's bag names the item the client's bag must now hold.
		assertEquals(money2 - 20, GameRunner.server.player.money2);
		assertEquals("the try brings the mystery prize into the bag", "Mystery box",
				GameWorld.myPlayer.bag.getItem(GameRunner.server.player.bag.lastKey()).name);
	}

	@Test
	public void aTryThePlayerCannotPayIsNotSent() throws Exception {
		lottery.myCount = 1;
		// 100 copper cannot pay for the entry at index 1, so the client refuses by itself, no draw
		// request is sent and draws stays 0.
		GameRunner.server.player.money3 = 100;
		open();
		tryLuck(1);
		GameRunner.unlock();
		GameRunner.choose(0);
		assertEquals("Not enough Copper.", GameRunner.dialogText());
		assertEquals(0, lottery.draws);
		// Puts the copper back on the server player, which later tests reach through the same
		// static GameRunner.server.
		GameRunner.server.player.money3 = 20000;
	}

	@Test
	public void triesUsedUpLeaveOnlyBack() throws Exception {
		// With four tries counted, the try button shows only a message, whose menu keeps a single
		// entry.
		lottery.myCount = 4;
		open();
		GameRunner.press(ui.getGWidgetByEventType(UIHandler.EVENT_LOTTERY_TRY));
		assertEquals("你今天的试手气次数用完了。", GameRunner.dialogText());
		assertEquals(1, UIHandler.getTopUI().getGWindowByEventType(UIHandler.EVENT_MENU).getChildNum());
	}

	@Test
	public void theWinnersTabListsThePastWinnersAndTheirPrizes() throws Exception {
		open();
		// Pressing the widget with event 20903 swaps the list for the past winners, two rows; a
		// winner's row opens a message with that winner's prize.
		GameRunner.press(ui.getGWidgetByEventType(20903));
		assertEquals(2, list().getChildNum());
		GameRunner.press(list().getChild(1));
		assertEquals(UIHandler.UI_AREA_MESSAGE, GameRunner.topType());
		assertTrue(GameRunner.dialogText().startsWith("2026-12-13"));
		assertTrue(GameRunner.dialogText().indexOf("铜币8000") > 0);
	}

	@Test
	public void thePlayerMenuShowsAnotherPlayersAchievementsOrTheRefusal() throws Exception {
		open();
		// The first row's player shares their achievements. The second row, tried after closeAllUI
		// and a fresh open, is answered by a prompt over the draw window instead of a new UI.
		GameRunner.press(list().getChild(0));
		assertEquals(UIHandler.UI_PLAYER_MENU, GameRunner.topType());
		GameRunner.choose(0);
		assertEquals(UIHandler.UI_SEE_ACHIEVE, GameRunner.topType());
		UIHandler seen = UIHandler.getTopUI();
		assertEquals("Luna的成就", GameRunner.label(seen, UIHandler.EVENT_SEE_TITLE));
		assertEquals("1/2", GameRunner.label(seen, UIHandler.EVENT_SEE_PAGE));
		GameRunner.press(seen.getGWindowByEventType(UIHandler.EVENT_SEE_LIST).getChild(0));
		assertEquals("成就点:5\nWin 10 battles", GameRunner.dialogText());
		UIHandler.closeAllUI();

		open();
		GameRunner.press(list().getChild(1));
		GameRunner.choose(0);
		assertEquals("the refusal is a prompt", UIHandler.UI_LOTTERY_DRAW, GameRunner.topType());
		assertTrue(GameRunner.prompted("Rex keeps"));
	}
}
