/*
 * Builds a full-screen leaderboard test screen: a title label above a window holding one header
 * row and one row per entry of listTable, then passes the root to UIHandler.createUI. TestList1
 * must load numSet before it calls getListWindow, because getLinePanel hands numSet to the
 * GImageNumer it uses for the rank column of data rows. Column widths come from the shared colW
 * table, indexed by column position.
 */
package com.hz.test.ui;

import com.hz.common.Utilities;
import com.hz.gui.GImageNumer;
import com.hz.gui.GLabel;
import com.hz.gui.GLinePanel;
import com.hz.gui.GWindow;
import com.hz.image.ImageSet;
import com.hz.main.GameCanvas;
import com.hz.ui.UIHandler;

public class TestList {

	public final static String[] listTitle = { "Xếp hạng", "người chơi", "Giết kẻ thù", };

	/**
	 * Each row holds rank, name and kill count in the order of COL_ID, COL_NAME and COL_KILL_NUM;
	 * the rank cell of these rows goes to setNumerString.
	 */
	public final static String[][] listTable = { { "1", "1 Tên cầu thủ", "100" },
			{ "2", "2 Tên cầu thủ", "100" },
			{ "3", "3 Tên cầu thủ", "100" },
			{ "4", "4 Tên cầu thủ", "100" },
			{ "5", "5 Tên cầu thủ", "100" },
			{ "8", "6 Tên cầu thủ", "100" }, };

	
	/**
	 * Image set shared by every rank cell; it stays null until TestList1 assigns it.
	 */
	public static ImageSet numSet;
	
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
	 * Equals 3, the header's column count.
	 */
	public static int col = listTitle.length;
	/**
	 * 各列的宽度设置
	 */
	public static int[] colW = new int[] { 40, 90, 80 };

	/**
	 * 排行榜界面
	 */
	public static void TestList1() {
		// Loaded before getListWindow runs, since the rows that method builds read numSet.
		numSet = ImageSet.createImageSet("/common/", (short) 1002);

		GWindow linewindow = getListWindow();

		// 界面基值
		GLinePanel panel = new GLinePanel(new int[40]);
		panel.setBounds(0, 0, GameCanvas.SCREEN_WIDTH, GameCanvas.SCREEN_HEIGHT);
		panel.setMinSize(GameCanvas.SCREEN_WIDTH, GameCanvas.SCREEN_HEIGHT);
		panel.setVLayout(2, 512);
		int[] backcolors = new int[2];
		backcolors[0] = 0xad4619;
		backcolors[1] = 0xad4619;
		panel.setData(backcolors, null, 0);
		panel.setBorder(2, 0, 0, 0);
		GLabel logicTitle = new GLabel(new int[40]);
		logicTitle.setData("si\u00eau b\u00e1n", 0, 0,
				3);
		logicTitle.setBack(new int[] { 0xf79044, 0xffa894 }, null, 0);
		// The title spans the screen width minus 6 and is one font line high.
		logicTitle.setMinSize(GameCanvas.SCREEN_WIDTH - 6, Utilities.FONT.getHeight());
		panel.add(logicTitle);

		panel.add(linewindow);
		panel.layout();
		panel.setAbs();

		UIHandler.createUI(panel);
	}

	/**
	 * 获得排行榜列表窗口
	 */
	public static GWindow getListWindow() {
		// 234 by 272 serves as both the bounds and the minimum size.
		int width = 234;
		int height = 272;
		GWindow linePanel = new GWindow(new int[40]);
		linePanel.setVLayout(2, 512);

		int t_back = 0xf5e2a9;
		int b_space = 0xf4e8b5;

		// 设置顶栏的背景色
		int n = 2;
		int[] back = new int[n];
		back[0] = t_back;
		back[1] = b_space;
		linePanel.setData(back, null, 0);
		linePanel.setBounds(0, 0, width, height);
		linePanel.setMinSize(width, height);

		// The header row comes first, then the listTable rows in array order; setFirstFocus
		// follows once every row exists.
		linePanel.add(getLinePanel(listTitle, true));
		for (int i = 0; i < listTable.length; i++) {
			linePanel.add(getLinePanel(listTable[i], false));
		}
		linePanel.setFirstFocus();

		return linePanel;
	}

	/**
	 * 获得排行榜中的一行, 非标题行的排名列用图片数字显示
	 */
	public static GLinePanel getLinePanel(String[] choice, boolean isTitle) {
		GLinePanel line = new GLinePanel(new int[40]);
		int t_back = 0xf5e2a9;
		int space_back = 0xe8d195;
		line.setData(new int[] {t_back, space_back}, null, 0);

		line.setHLayout(3, 1024);
		line.setBorder(0, 0, 2, 0);
		line.setFocusColorTable(new int[] { 0xe9dbaf, 0x808080 });

		for (int i = 0; i < choice.length; i++) {
			// Only data rows get a GImageNumer in column 0; the header row's rank cell stays a
			// GLabel like the other cells.
			if(i==COL_ID && !isTitle){
				GImageNumer num = new GImageNumer(new int[40]);
				num.setData(numSet, false, 0, 0, 0, 6);
				num.setMinSize(colW[i], Utilities.FONT.getHeight() + 4);
				num.setNumerString(choice[i]);
				line.add(num);
			}else{
			GLabel label = new GLabel(new int[40]);
			label.setData(choice[i], 0, 0, 6);
			// Each cell's minimum width is colW[i] and its minimum height is the font height plus
			// 4.
			label.setMinSize(colW[i], Utilities.FONT.getHeight() + 4);
			line.add(label);
			}
		}

		return line;
	}

}
