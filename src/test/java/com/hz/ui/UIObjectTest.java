/*
 * Checks client-side paging in UIObject. getUIObj gives a UIHandler one UIObject and returns the
 * same one on later calls, and that object splits a seven-item list into pages.
 */
package com.hz.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.hz.gui.GLinePanel;

import java.util.Vector;

import org.junit.Test;

public class UIObjectTest {

	@Test
	public void pagesAClientListWithinItsPages() {
		UIHandler ui = new UIHandler(0, new GLinePanel(new int[40]));
		UIObject obj = UIObject.getUIObj(ui);
		assertSame(obj, UIObject.getUIObj(ui));
		assertSame(obj, ui.getUIObject());
		Vector list = new Vector();
		for (int i = 0; i < 7; i++) {
			list.addElement(new Integer(i));
		}
		obj.setPageObjList(list);
		// Seven items at three a page make pages of 3, 3 and 1, so page 2 holds only item 6, and
		// turning to page 1 from there is refused.
		obj.setPageDisplayNum(3);
		obj.setPageClientData(true);
		obj.doResetPageData();
		assertEquals(3, obj.getTotalPage());
		assertEquals(3, obj.getPageRows().size());
		assertTrue(obj.doTurnPage(2));
		assertEquals(1, obj.getPageRows().size());
		assertEquals(new Integer(6), obj.getPageRows().elementAt(0));
		assertFalse("no page past the last", obj.doTurnPage(1));
		// Cutting the list to two items leaves page 2 out of range, so loading brings the current
		// page back to 0.
		list.setSize(2);
		obj.doLoadPageData();
		assertEquals("a shorter list brings the page back within it", 0, obj.getCurPage());
	}
}
