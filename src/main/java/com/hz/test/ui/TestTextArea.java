/*
 * Builds a text box showing text. getTextPanel chooses its size from how many lines the text wraps
 * into. TestTextArea1 shows the box alone. TestTextArea2 stacks a title, the box and a page
 * indicator in a window and centers it. getTextPanel2 builds the same box at a size the caller
 * gives.
 */
package com.hz.test.ui;

import com.hz.common.Utilities;
import com.hz.gui.GImageNumer;
import com.hz.gui.GLabel;
import com.hz.gui.GTextArea;
import com.hz.gui.GWindow;
import com.hz.image.ImageSet;
import com.hz.main.GameCanvas;
import com.hz.string.PowerString;
import com.hz.ui.UIHandler;

public class TestTextArea {

	public static String title = "nhiệm vụ mới";
	/**
	 * Text including an item icon string from PowerString.makeItemIconString; it is passed whole
	 * to both splitPowerString and setData.
	 */
	public static String text = "Đặt sabt / cff0000 {} có ý định để / f01 ra khỏi tỉnh Cam Túc / f02" + PowerString.makeItemIconString(2, 1, 0) + "/ P /"	+ " c0000ff phòng điều hành ngỗng ngỗng ngỗng / p ngỗng";
	/**
	 * Computed once at class load: on a 240-wide screen this gives 240 * 4 / 5 = 192.
	 */
	public static int maxWidth=GameCanvas.SCREEN_WIDTH *4/5;
	public static int maxHeight=GameCanvas.SCREEN_HEIGHT*4/5;
	/**
	 * Passed to setBorder in index order; border[2] also narrows the wrap width.
	 */
	public static int border[] = new int[] { 0, 2, 5, 5 };

	public static void TestTextArea1() {
		GTextArea panel = getTextPanel();
		panel.layout();
		panel.setAbs();
		UIHandler.createUI(panel);
	}

	public static GTextArea getTextPanel() {
		// Wrap width is maxWidth minus twice border[2], e.g. 192 - 10 = 182.
		PowerString ps[] = PowerString.splitPowerString(text, Utilities.FONT, maxWidth - border[2] * 2);
		int width = maxWidth, height = maxHeight;
		// short texts get a smaller area
		if (ps.length <= 2) {
			width = GameCanvas.SCREEN_WIDTH / 2;
			height = GameCanvas.SCREEN_HEIGHT / 2;
		}
		GTextArea panel = new GTextArea(new int[40]);
		panel.setData(text, 0);
		panel.setBorder(border[0], border[1], border[2], border[3]);
		panel.setBack(new int[] { 16114345, 11355673, 16050357, 15921361 },
				null, 0);
		panel.setBounds(0, 0, width, height);
		// Min size is the chosen size less border[2] and border[3] horizontally and border[0] and
		// border[1] vertically.
		panel.setMinSize(panel.getW() - border[2] - border[3], panel.getH() - border[0] - border[1]);
		panel.setMaxSize(width, height);
		return panel;
	}

	public static void TestTextArea2() {
		GWindow window = new GWindow(new int[40]);
		window.setVLayout(1, 512);
		window.setData(new int[] { 11355673, 15556910 }, null, 0);
		GTextArea textArea = getTextPanel();
		// curPage is shown plus one, so the first page reads "1/" followed by the total.
		String pageText = (textArea.curPage + 1) + "/" + textArea.totalPage;
		GLabel title = new GLabel(new int[40]);
		title.setBack(new int[] { 16224324, 16754836,
				16766847, 15557150 }, null, 0);
		title.setData(TestTextArea.title, 0, 0, 3);
		title.setMinSize(textArea.getW(), Utilities.FONT.getHeight());
		ImageSet text_next = ImageSet.createImageSet("/common/", (short) 1002);
		GImageNumer newButton = new GImageNumer(new int[40]);
		newButton.setData(text_next, false, 0, 0, 0, 20);
		newButton.setNumerString(pageText);
		// Width comes from the rendered page string, so the indicator grows with the digit count.
		newButton.setMinSize(newButton.getNumWidth(), 10);
		window.add(title);
		window.add(textArea);
		window.add(newButton);
		window.layout();
		window.setAbs();
		// Centered after layout and setAbs, once the window size is known; e.g. a 192-wide window
		// on a 240 screen sits at x = 24.
		window.setPos((GameCanvas.SCREEN_WIDTH - window.getW()) / 2, (GameCanvas.SCREEN_HEIGHT - window.getH()) / 2);
		UIHandler.createUI(window);
	}	

	
	/**
	 * Unlike getTextPanel, the size is taken from the caller as given, with no wrap check, and min
	 * and max are both pinned to it.
	 */
	public static GTextArea getTextPanel2(int width, int height){
		GTextArea panel = new GTextArea(new int[40]);
		panel.setData(text, 0);
		panel.setBack(new int[] { 16114345, 11355673, 16050357, 15921361 },
				null, 0);
		panel.setVLayout(2, 512);
		panel.setBorder(border[0], border[1], border[2], border[3]);
		panel.setBounds(0, 0, width, height);
		panel.setMinSize(width, height);
		panel.setMaxSize(width, height);
		
		return panel;
	}
	
	
}
