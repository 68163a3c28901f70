/*
 * Exercises UIHandler's dialogs with the game thread stopped. The twice-sure dialog runs on a
 * handler thread and is answered by keys from the test. The message window and choice menu are
 * built directly and stepped with GameRunner.key. The money check uses a fresh Player set as
 * GameWorld.myPlayer.
 */
package com.hz.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.hz.actor.Model;
import com.hz.actor.Player;
import com.hz.gui.GTextArea;
import com.hz.gui.GWindow;
import com.hz.main.GameRunner;
import com.hz.main.GameWorld;

import java.util.Vector;
import java.util.concurrent.FutureTask;

import org.junit.Test;

public class DialogTest {

	@Test
	public void twiceSureAnswersYesNoAndBack() throws Exception {
		GameRunner.start();
		// keys and answers pair by index: fire gives yes, down then fire gives no, and the right
		// soft key gives no.
		int[] keys = { UIHandler.KEY_FIRE, GWindow.KEY_DOWN, UIHandler.KEY_RIGHT_SOFT };
		int[] answers = { UIHandler.SURE_YES, UIHandler.SURE_NO, UIHandler.SURE_NO };
		for (int i = 0; i < keys.length; i++) {
			FutureTask<Integer> answer = GameRunner.handler(() -> UIHandler.waitForTwiceSureUI("Sure?", "Go on?", 3));
			GameRunner.waitFor(() -> GameRunner.topType() == UIHandler.UI_TWICE_SURE);
			// Down goes through press so the focus has moved before the answering key; that key
			// goes in with keyIn, which does not settle, and answer.get waits for the handler to
			// return.
			if (keys[i] == GWindow.KEY_DOWN) {
				GameRunner.press(GWindow.KEY_DOWN);
				keys[i] = UIHandler.KEY_FIRE;
			}
			GameRunner.keyIn(keys[i]);
			assertEquals(answers[i], answer.get().intValue());
			// Answering closes the dialog, leaving no UI on top.
			assertEquals(-1, GameRunner.topType());
		}
	}

	@Test
	public void messageWindowHoldsItsObjectAndTheChoiceMenuItsEvents() throws Exception {
		GameRunner.start();
		Object obj = new Object();
		UIHandler win = UIHandler.createAreaMessageWin("info", new String[] { "a", "b" }, obj, null, (byte) 36, null);
		assertEquals(UIHandler.UI_AREA_MESSAGE, win.getType());
		assertEquals(36, win.getSubType());
		assertSame(obj, win.getGWindowByEventType(UIHandler.EVENT_MENU).getObj());
		// Updating replaces the menu entries rather than adding to them, so one entry is left of
		// the two, and the short text takes one line.
		UIHandler.updateAreaMessageWindowInfo(win, "more", new String[] { "c" }, obj);
		assertEquals(1, win.getGWindowByEventType(UIHandler.EVENT_MENU).getChildNum());
		assertEquals(1, ((GTextArea) win.getFrameContainer().getChild(0)).getLineCount());
		Vector events = new Vector();
		events.addElement("first");
		events.addElement("second");
		UIHandler menu = UIHandler.createChoiceMenu(new String[] { "x", "y" }, events, -1, null, (short) 21, win);
		// One down key moves from the first choice to the second, and getMenuEvent gives the
		// vector's event at that index.
		GameRunner.key(GWindow.KEY_DOWN);
		assertEquals("second", UIHandler.getMenuEvent(menu));
		assertSame(win, menu.getParent());
		UIHandler.closeAllUI();
		assertEquals(0, UIHandler.getUICount());
	}

	@Test
	public void shortMoneyIsToldAndRefused() throws Exception {
		GameRunner.start();
		Player player = new Player();
		// With 50 of money1 and 10 of money2, a price of exactly 50 and 10 passes without a UI,
		// while 11 of money2 fails by one and opens an alert.
		player.money1 = 50;
		player.money2 = 10;
		GameWorld.myPlayer = player;
		assertTrue(Model.checkEnoughMoney(50, 10, 0));
		assertEquals(0, UIHandler.getUICount());
		assertFalse(Model.checkEnoughMoney(0, 11, 0));
		assertEquals(UIHandler.UI_ALERT, GameRunner.topType());
		// The expected side is just 7: a pair of MONEY3 and 7 puts 7 at index 2 of the money
		// array.
		assertEquals(new int[] { 0, 0, 7 }[2], GameWorld.getMoneyArrayValue(new int[] { Model.MONEY3, 7 })[2]);
		GameRunner.key(UIHandler.KEY_FIRE);
		assertEquals(0, UIHandler.getUICount());
	}
}
