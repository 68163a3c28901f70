/*
 * Builds a full-screen ranking screen: a vertical panel holding a title label and a scrollable
 * window. The window holds a header line built from listTitle, then one line per listTable row,
 * each row followed by two icons from barSet. TestList must be the entry point, because it loads
 * cornerSet and barSet and sets titleHeight, and getListWindow reads all three. The finished panel
 * is laid out, made absolute and handed to UIHandler.createUI.
 */
package com.hz.test.ui;

import com.hz.common.Utilities;
import com.hz.gui.GIcon;
import com.hz.gui.GLabel;
import com.hz.gui.GLinePanel;
import com.hz.gui.GScrollBar;
import com.hz.gui.GWindow;
import com.hz.image.ImageSet;
import com.hz.main.GameCanvas;
import com.hz.ui.UIHandler;

public class TestRankList {

	public final static int COL_ID = 0, COL_NAME = 1, COL_KILL_NUM = 2;
	/**
	 * Header cells; getLinePanel sizes cell i with colWidth[i], so headers and rows may have at
	 * most three cells.
	 */
	public final static String listTitle[] = { "Xếp hạng", "người chơi", "Giết kẻ thù" };
	/**
	 * Each row follows the COL_ID, COL_NAME, COL_KILL_NUM order; one line is built per row.
	 */
	public final static String listTable[][] = { { "1", "1 Tên cầu thủ", "100" }, { "2", "2 Tên cầu thủ", "100" },
			{ "3", "3 Tên cầu thủ", "100" }, { "4", "4 Tên cầu thủ", "100" }, { "5", "5 Tên cầu thủ", "100" },
			{ "6", "6 Tên cầu thủ", "100" }, { "7", "7 Tên cầu thủ", "100" }, { "8", "8 Tên cầu thủ", "100" },
			{ "9", "9 Tên cầu thủ", "100" }, { "10", "10 Tên cầu thủ", "100" }, { "11", "11 Tên cầu thủ", "100" },
			{ "12", "12 Tên cầu thủ", "100" }, { "13", "13 Tên cầu thủ", "100" }, { "14", "14 Tên cầu thủ", "100" },
			{ "15", "15 Tên cầu thủ", "100" }, { "16", "16 Tên cầu thủ", "100" }, { "17", "17 Tên cầu thủ", "100" },
			{ "18", "18 Tên cầu thủ", "100" }, { "19", "19 Tên cầu thủ", "100" }, { "20", "20 Tên cầu thủ", "100" },

	};
	/**
	 * Frames 3 and 4 are drawn as the two icons on each row, and the width of frame 3 sizes both
	 * icons.
	 */
	public static ImageSet barSet;
	/**
	 * Set by TestList and subtracted from the window height so that title and window fill the
	 * screen.
	 */
	public static int titleHeight;

	/**
	 * These starting widths are replaced in getListWindow with values derived from the window
	 * width.
	 */
	public static int TitleColWidth[] = { 50, 80, 83 }, ContentColWidth[] = { 50, 80, 55 };
	public static int col = listTitle.length;

	public static ImageSet cornerSet;

	public static void TestList() {
		// Both sets must be loaded before getListWindow, which reads barSet's frame width and
		// passes cornerSet to the window.
		cornerSet = ImageSet.createImageSet("/common/", (short) 100);
		barSet = ImageSet.createImageSet("/common/", (short) 103);
		GLinePanel panel = new GLinePanel(new int[40]);
		panel.setBounds(0, 0, GameCanvas.SCREEN_WIDTH, GameCanvas.SCREEN_HEIGHT);
		panel.setMinSize(GameCanvas.SCREEN_WIDTH, GameCanvas.SCREEN_HEIGHT);
		panel.setMaxSize(GameCanvas.SCREEN_WIDTH, GameCanvas.SCREEN_HEIGHT);
		panel.setVLayout(0, 512);
		GLabel rankTitle = new GLabel(new int[40]);
		rankTitle.setData("排行榜", 16442308, -1, 3);
		rankTitle.setBack(
				new int[] { 5935, 6052417, 7581094 },
				cornerSet, 6, -1);
		rankTitle.setMinSize(GameCanvas.SCREEN_WIDTH, Utilities.FONT.getHeight() + 6);

		// Captured before getListWindow runs, since that method sizes the window from this value.
		titleHeight = rankTitle.getMinH();
		panel.add(rankTitle);

		GWindow window = getListWindow();
		panel.add(window);
		panel.layout();
		panel.setAbs();
		UIHandler.createUI(panel);
	}

	public static GWindow getListWindow() {
		GWindow window = new GWindow(new int[40]);
		window.setVLayout(0, 0);
		window.setData(new int[] { 0xe8f6f7, 0xb588c, 0x3ba9ce, 0xb588c }, cornerSet, 4);
		window.setBounds(0, 0, GameCanvas.SCREEN_WIDTH, GameCanvas.SCREEN_HEIGHT - titleHeight);
		// extra width reserved beside the rows
		int addw = 20;
		GScrollBar scrollBar = GScrollBar.getScrollBar(0, 2, 0, 1);
		window.addScrollBar(scrollBar);
		int bb = 3;
		window.setBorder(6, bb, bb, bb);
		// Example: if window.getW() were 240, panelWidth would be 240 - 3 - 3 - 20 = 214.
		int panelWidth = window.getW() - bb - bb - addw;
		System.out.println("getPanelWidth =" + panelWidth + ",window.getW()=" + window.getW());
		window.setMinSize(window.getW(), window.getH());
		window.setMaxSize(window.getW(), window.getH());
		// Continuing the example, o = 214 / 5 = 42, so the header widths are 42, 84, 84 (210 in
		// all; integer division drops 4).
		int o = panelWidth / 5;
		TitleColWidth = new int[] { o, o * 2, o * 2 };

		int iconWidth = barSet.getFrameWidth(3) + 4;
		// Counts the two icons appended to each row.
		int col = 2;
		// last content column leaves room for the two icons
		ContentColWidth = new int[] { o, o * 2, o * 2 - iconWidth * col };
		window.add(getLinePanel(listTitle, TitleColWidth, true, panelWidth));
		for (int i = 0; i < listTable.length; i++) {
			GLinePanel p = getLinePanel(listTable[i], ContentColWidth, false, panelWidth);
			
			GIcon i0 = new GIcon(new int[40]);
			i0.setIconData(barSet, 3, 0, 3);
			i0.setMinSize(iconWidth, -1);
			GIcon i1 = new GIcon(new int[40]);
			i1.setIconData(barSet, 4, 0, 3);
			i1.setMinSize(iconWidth, -1);
			p.add(i0);
			p.add(i1);
			window.add(p);
		}
		// Called after every row is added, so the focus can land on a line that exists.
		window.setFirstFocus();
		return window;
	}

	/**
	 * Builds one horizontal line of labels, one per entry of choice, each as wide as colWidth[i]
	 * and as tall as the font plus 4. Its width is pinned to panelWidth through both min and max,
	 * so every line matches. colWidth must be at least as long as choice, or the loop throws
	 * ArrayIndexOutOfBoundsException.
	 */
	public static GLinePanel getLinePanel(String choice[], int colWidth[], boolean isTitle, int panelWidth) {
		GLinePanel line = new GLinePanel(new int[40]);

		line.setData(null, null, 0);
		line.setHLayout(0, 1024);
		line.setUnderLineColor(0x8E8E8E);
		line.setMinWidth(panelWidth);
		line.setMaxWidth(panelWidth);

		line.setBorder(0, 0, 5, 0);
		line.setFocusColorTable(new int[] { 0xA9CDF1 });
		for (int i = 0; i < choice.length; i++) {
			GLabel label = new GLabel(new int[40]);
			label.setData(choice[i], 2180464, 2180464, 6);
			label.setMinSize(colWidth[i], Utilities.FONT.getHeight() + 4);
			line.add(label);
		}
		return line;
	}

}
