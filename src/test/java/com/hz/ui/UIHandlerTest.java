/*
 * Loads test UIs by type number with createUIFromXML, with the game thread stopped. Frames are
 * stepped by hand to check layout, focus, drawn pixels, the close widget and which UI takes the
 * keys.
 */
package com.hz.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import com.hz.gui.GLabel;
import com.hz.gui.GWidget;
import com.hz.gui.GWindow;
import com.hz.main.GameRunner;
import com.hz.test.ui.TestShop;

import org.junit.Before;
import org.junit.Test;

public class UIHandlerTest {

	@Before
	public void start() throws Exception {
		GameRunner.start();
	}

	@Test
	public void loadsAUIFromItsFileWithTheSetters() {
		// Type 9999 gives null rather than an exception.
		assertNull(UIHandler.createUIFromXML(9999));
		UIHandler ui = UIHandler.createUIFromXML(9001);
		assertEquals(9001, ui.getType());
		assertEquals("List & more", ((GLabel) ui.getGWidgetByEventType(900106)).getText());
		GWindow list = ui.getGWindowByEventType(900102);
		assertEquals(60, list.getH());
		assertEquals(200 - 4, list.getW());
		assertSame("a window's first item has the focus", list.getChild(0), list.focusWidget);
		assertNull(ui.getGWindowByEventType(900106));
		ui.show();
		UIHandler.addUI(ui);
		GameRunner.frame();
		assertEquals(0x112233, GameRunner.pixel(12, ui.getFrameContainer().getAbsY() + ui.getFrameContainer().getH() - 3));
		GWidget close = ui.getGWidgetByEventType(998);
		GameRunner.tap(close.getAbsX() + 2, close.getAbsY() + 2);
		assertNull("the close widget closes a UI with no listener", UIHandler.getTopUI());
	}

	@Test
	public void onlyTheTopUITakesTheKeys() {
		UIHandler list = UIHandler.createUIFromXML(9001);
		list.show();
		UIHandler.addUI(list);
		TestShop.TestShop1();
		UIHandler shop = UIHandler.getTopUI();
		// The down key goes to the shop on top, so the list's focus stays on its first item.
		GameRunner.key(GWindow.KEY_DOWN);
		GWindow window = list.getGWindowByEventType(900102);
		assertSame(window.getChild(0), window.focusWidget);
		// After this key the shop is gone and the list is the only UI, so the next down moves the
		// list's focus to its second item.
		GameRunner.key(-7);
		assertSame(list, UIHandler.getTopUI());
		assertEquals(1, UIHandler.getUICount());
		GameRunner.key(GWindow.KEY_DOWN);
		assertSame(window.getChild(1), window.focusWidget);
	}
}
