/*
 * Builds a full-screen leaderboard variant: a title label with a corner image set, then a window
 * filling the screen below it, and passes the root to UIHandler.createUI. The window holds a
 * header row and one row per listTable entry. TestList shares state with getListWindow through two
 * static fields: cornerSet must be loaded and titleHeight recorded before getListWindow runs,
 * because that method uses both. Unlike TestList, every cell is a GLabel and the columns split the
 * row width equally.
 */
package com.hz.test.ui;

import com.hz.common.Tool;
import com.hz.common.Utilities;
import com.hz.gui.GLabel;
import com.hz.gui.GLinePanel;
import com.hz.gui.GWindow;
import com.hz.image.ImageSet;
import com.hz.main.GameCanvas;
import com.hz.ui.UIHandler;

public class TestList2 {

	public final static String[] listTitle = { "Xếp hạng", "người chơi", "Giết kẻ thù", };

	public final static String[][] listTable = { { "11", "1 Tên cầu thủ", "100" },
			{ "12", "2 Tên cầu thủ", "100" },
			{ "13", "3 Tên cầu thủ", "100" },
			{ "14", "4 Tên cầu thủ", "100" },
			{ "15", "5 Tên cầu thủ", "100" },
			{ "18", "6 Tên cầu thủ", "100" }, };

	/**
	 * ID
	 */
	public static final int COL_ID = 0;
	/**
	 * 击杀数目
	 */
	public static final int COL_KILL_NUM = 2;

	public static final int COL_NAME = 1;

	/**
	 * Null until TestList loads it; both the title background and the list window receive it.
	 */
	public static ImageSet cornerSet;

	/**
	 * The title's minimum height, stored by TestList; if getListWindow runs first it is still 0
	 * and the window takes the full screen height.
	 */
	public static int titleHeight = 0;

	public static int col = listTitle.length;

	/**
	 * 排行榜界面
	 */
	public static void TestList() {
		cornerSet = ImageSet.createImageSet("/common/", (short) 100);

		// 界面基值
		GLinePanel panel = new GLinePanel(new int[40]);
		panel.setBounds(0, 0, GameCanvas.SCREEN_WIDTH, GameCanvas.SCREEN_HEIGHT);
		panel.setMinSize(GameCanvas.SCREEN_WIDTH, GameCanvas.SCREEN_HEIGHT);
		panel.setVLayout(0, 512);
		GLabel logicTitle = new GLabel(new int[40]);
		logicTitle.setData("\u6392\u884c\u699c", 0xfae3c4, 0xffffffff,
				3);
		logicTitle.setBack(new int[] { 0x172f, 0x5c5a41, 0x73ada6 }, cornerSet,
				6, 0xffffffff);
		logicTitle.setMinSize(GameCanvas.SCREEN_WIDTH, Utilities.FONT.getHeight() + 6);
		// Read right after setMinSize, so the list window below can subtract the title's minimum
		// height from the screen height.
		titleHeight = logicTitle.getMinH();
		panel.add(logicTitle);

		// Built only after titleHeight is set, since its height is the screen height minus
		// titleHeight.
		GWindow linewindow = getListWindow();
		panel.add(linewindow);
		panel.layout();
		panel.setAbs();

		UIHandler.createUI(panel);
	}

	/**
	 * 获得排行榜列表窗口, 占据标题下方的剩余屏幕
	 */
	public static GWindow getListWindow() {
		GWindow linePanel = new GWindow(new int[40]);
		linePanel.setVLayout(2, 512);

		int t_back = 0x70bcba;
		int bDow = 0x3ba9ce;
		int b_space = 0x0b588c;
		// 设置顶栏的背景色
		int n = 4;
		// Four-slot background; slots 1 and 3 hold the same color.
		int[] back = new int[n];
		back[0] = t_back;
		back[1] = b_space;
		back[2] = bDow;
		back[3] = b_space;
		linePanel.setData(back, cornerSet, 4);
		linePanel.setBounds(0, 0, GameCanvas.SCREEN_WIDTH, GameCanvas.SCREEN_HEIGHT - titleHeight);
		linePanel.setMinSize(GameCanvas.SCREEN_WIDTH, GameCanvas.SCREEN_HEIGHT - titleHeight);
		// frist and last are just the border widths 3 and 6, which setBorder receives in the order
		// last, frist, last, frist.
		int frist = 3;
		int last = 6;
		linePanel.setBorder(last, frist, last, frist);

		// Width left for each row is the window width minus 3 and 6; for example, a 240-wide
		// window leaves 231.
		int lineWidth = linePanel.getW() - frist - last;
		linePanel.add(getLinePanel(listTitle, true, lineWidth));
		for (int i = 0; i < listTable.length; i++) {
			linePanel.add(getLinePanel(listTable[i], false, lineWidth));
		}
		linePanel.setFirstFocus();

		return linePanel;
	}

	/**
	 * 获得排行榜中的一行, 各列等宽
	 */
	public static GLinePanel getLinePanel(String[] choice, boolean isTitle,
			int panelWidth) {
		GLinePanel line = new GLinePanel(new int[40]);
		int select = 0xe8f6f7;

		line.setData(new int[] { select }, null, 0);

		line.setHLayout(0, 1024);

		int frist = 2;
		int last = 0;
		line.setBorder(last, last, frist, last);

		// Subtracts the 2 passed to setBorder, then splits the rest into three columns by integer
		// division. For 231, panelWidth becomes 229 and pieWidth becomes 76, with 1 left over. The
		// divisor is fixed at 3 whatever choice.length is.
		panelWidth -= frist;
		int pieWidth = panelWidth / 3;
		Tool.debug("panelWidth ================================= "
				+ panelWidth + ", pieWidth=" + pieWidth);

		line.setFocusColorTable(new int[] { 0xe5dc86, 0xb08b44 });

		for (int i = 0; i < choice.length; i++) {
			GLabel label = new GLabel(new int[40]);
			label.setData(choice[i], 0x214570, 0x214570, 6);
			// Every column gets the same pieWidth, and its height is the font height plus 4.
			label.setMinSize(pieWidth, Utilities.FONT.getHeight() + 4);

			line.add(label);
		}
		return line;
	}

}
