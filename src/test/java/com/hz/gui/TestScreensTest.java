/*
 * Opens the test screens the way the program opens UIs and checks their sizes, focus, presses and
 * painted pixels through GameRunner. openedFrame runs one frame and returns the top UI's frame
 * container; child casts a child back to GContainer to step from frame to window to row. Each test
 * opens several screens in turn and always reads the top UI, so assertions after a new open refer
 * to the newest screen. Pixel checks read fixed screen points after that frame.
 */
package com.hz.gui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.hz.main.GameCanvas;
import com.hz.main.GameRunner;
import com.hz.test.ui.TestGLabel;
import com.hz.test.ui.TestGrid2Layout;
import com.hz.test.ui.TestList;
import com.hz.test.ui.TestList2;
import com.hz.test.ui.TestRankList;
import com.hz.test.ui.TestShop;
import com.hz.test.ui.TestTextArea;
import com.hz.ui.UIHandler;
import com.hz.ui.UIListener;

import org.junit.Before;
import org.junit.Test;

/** The test screens, opened as the program opens UIs, and the layout rules their comments state. */
public class TestScreensTest {

	@Before
	public void start() throws Exception {
		GameRunner.start();
	}

	private static GContainer openedFrame() {
		// A frame runs before reading, so the sizes asserted are those after the screen has been
		// drawn.
		GameRunner.frame();
		return UIHandler.getTopUI().getFrameContainer();
	}

	private static GContainer child(GContainer c, int i) {
		return (GContainer) c.getChild(i);
	}

	@Test
	public void labelPanelThatScrollsIsWidenedByFive() {
		GLinePanel panel = TestGLabel.getLinePanel1();
		assertTrue(panel.needScrollBar);
		// A line panel that needs a scroll bar is widened by five, to 105; its child in the opened
		// frame keeps that width.
		assertEquals(105, panel.getW());
		assertEquals(150, panel.getH());
		TestGLabel.TestGLabel1();
		GContainer frame = openedFrame();
		assertEquals(105, frame.getChild(1).getW());
		// The pixel 8 above the middle of the frame's bottom edge must have the border's colour.
		assertEquals(0xffcd64, GameRunner.pixel(frame.getX() + frame.getW() / 2, frame.getY() + frame.getH() - 8));
	}

	@Test
	public void keysMoveTheFocusAndTheWindowScrollsToIt() {
		GWindow window = (GWindow) TestGLabel.testGLabel2();
		GameRunner.frame();
		assertSame(window.getChild(0), window.focusWidget);
		GameRunner.key(GWindow.KEY_DOWN);
		assertSame(window.getChild(1), window.focusWidget);
		GameRunner.key(GWindow.KEY_UP);
		GameRunner.key(GWindow.KEY_UP);
		// Up at the first item keeps the focus there. Twenty presses of key 56 then reach the last
		// item, and the window scrolls so that item lies between its top and 4 pixels above its
		// bottom.
		assertSame("the first item keeps the focus", window.getChild(0), window.focusWidget);
		for (int i = 0; i < 20; i++) {
			GameRunner.key(56);
		}
		GWidget last = window.getChild(window.getChildNum() - 1);
		assertSame(last, window.focusWidget);
		assertTrue(last.getAbsY() + last.getH() <= window.getAbsY() + window.getH() - 4);
		assertTrue(last.getAbsY() >= window.getAbsY());
	}

	@Test
	public void aPressPicksTheItemUnderItAndActsOnIt() {
		GWindow window = (GWindow) TestGLabel.testGLabel2();
		GameRunner.frame();
		final GWidget[] acted = new GWidget[1];
		UIHandler ui = UIHandler.getTopUI();
		// The listener records the widget acted on; its close handler closes the UI, so key -7
		// leaves no UI open.
		ui.setListener(new UIListener() {
			public void processLayerAction(UIHandler uiHandler, int actionType) {
				acted[0] = uiHandler.getActionGWidget();
			}

			public void processLayerClose(UIHandler uiHandler) {
				uiHandler.close();
			}
		});
		GWidget third = window.getChild(2);
		GameRunner.tap(third.getAbsX() + 3, third.getAbsY() + 3);
		assertSame(third, acted[0]);
		assertSame(third, window.focusWidget);
		acted[0] = null;
		// Point 5, 5 lies outside every widget, so nothing is acted on.
		GameRunner.tap(5, 5);
		assertNull("a press outside the widgets acts on nothing", acted[0]);
		GameRunner.key(-7);
		assertNull(UIHandler.getTopUI());
	}

	@Test
	public void rowsShareTheWidthLeftInsideTheBorders() {
		TestList2.TestList();
		GContainer window = child(openedFrame(), 1);
		// The window fills the screen height less the title height; its rows are 231 wide, with a
		// first cell of 76.
		assertEquals(GameCanvas.SCREEN_HEIGHT - TestList2.titleHeight, window.getH());
		GContainer row = child(window, 1);
		assertEquals(231, row.getW());
		assertEquals(76, row.getChild(0).getW());
		TestRankList.TestList();
		GLinePanel rankWindow = (GLinePanel) child(openedFrame(), 1);
		assertEquals(214, rankWindow.getChild(1).getW());
		// Twenty rows are taller than the screen, so the rank window needs a scroll bar.
		assertTrue("twenty rows do not fit the screen", rankWindow.needScrollBar);
		TestList.TestList1();
		assertEquals("a window with no maximum stretches to its panel", GameCanvas.SCREEN_WIDTH,
				openedFrame().getChild(1).getW());
	}

	@Test
	public void gridsPlaceTheirCells() {
		TestShop.TestShop1();
		GContainer grid = child(openedFrame(), 1);
		assertEquals(196, grid.getW());
		assertEquals(86, grid.getH());
		// Cells are 22 pixels apart. Cell 8 sits at x 176, and cell 9 starts the next row, 22
		// below cell 0.
		assertEquals(8 * 22, grid.getChild(8).getX());
		assertEquals(22, grid.getChild(9).getY() - grid.getChild(0).getY());
		assertEquals(0xffffff, GameRunner.pixel(239, 319));
		TestGrid2Layout.TestShop1();
		GContainer frame = openedFrame();
		GWindow first = (GWindow) child(frame, 1).getChild(1);
		GWindow second = (GWindow) child(frame, 2).getChild(1);
		assertEquals(214, first.getW());
		assertFalse(first.needScrollBar);
		// Forty icons at nine per row take five rows, more than the 94 pixels available, so only
		// the second window scrolls.
		assertTrue("forty icons take five rows, more than 94 pixels", second.needScrollBar);
		assertEquals(22 * 3, first.getChild(3).getX());
		GameRunner.key(GWindow.KEY_DOWN);
		// In the nine-column grid, down moves the focus nine cells and right moves it one.
		assertSame("down moves a row of nine", first.getChild(9), first.focusWidget);
		GameRunner.key(GWindow.KEY_RIGHT);
		assertSame(first.getChild(10), first.focusWidget);
		assertEquals(0xad4619, GameRunner.pixel(239, 319));
	}

	@Test
	public void textAreaPagesAndTheWindowIsCentred() {
		TestTextArea.TestTextArea1();
		GTextArea area = (GTextArea) openedFrame();
		// Adding 0 makes the MIN_W attribute compare as an int with 182.
		assertEquals(182, area.getAttribute(GWidget.MIN_W) + 0);
		assertTrue(area.getW() <= TestTextArea.maxWidth);
		assertEquals(254, area.getH());
		TestTextArea.TestTextArea2();
		GContainer window = openedFrame();
		// The second text window is centred, its x and y being half the space the screen leaves
		// around it.
		assertEquals((GameCanvas.SCREEN_WIDTH - window.getW()) / 2, window.getX());
		assertEquals((GameCanvas.SCREEN_HEIGHT - window.getH()) / 2, window.getY());

		GTextArea small = TestTextArea.getTextPanel2(100, 40);
		int lines = small.getLineCount();
		assertTrue(lines > 3);
		// (lines + 2) / 3 is lines divided by 3, rounded up: 7 lines give 9 / 3 = 3 pages of three
		// lines.
		assertEquals((lines + 2) / 3, small.totalPage);
		// Down turns to page 1 and returns true; up returns to page 0, and a second up there
		// returns false.
		assertTrue(small.handleKey(GWindow.KEY_DOWN));
		assertEquals(1, small.curPage);
		assertTrue(small.handleKey(GWindow.KEY_UP));
		assertFalse("no page before the first", small.handleKey(GWindow.KEY_UP));
	}
}
