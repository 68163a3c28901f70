/*
 * Assembles a full-screen shop test screen: a title label above two item panels, then passes the
 * root to UIHandler.createUI. Each item panel is a caption plus a fixed-size grid window of icons.
 * TestShop1 calls the two init methods, which both build an icon array and hand it to
 * getIconGroupPanel. That shared helper sizes a GWindow, sets a grid layout from the first icon's
 * size and adds every icon. The two init methods differ in icon count, in which icons receive the
 * image set, in the value passed with it, and in the caption.
 */
package com.hz.test.ui;

import com.hz.common.Utilities;
import com.hz.gui.GIcon;
import com.hz.gui.GLabel;
import com.hz.gui.GLinePanel;
import com.hz.gui.GWindow;
import com.hz.image.ImageSet;
import com.hz.main.GameCanvas;
import com.hz.ui.UIHandler;

public class TestGrid2Layout {

	/**
	 * 装备店界面测试
	 */
	public static void TestShop1() {

		// 界面基值
		GLinePanel panel_0 = new GLinePanel(new int[40]);
		panel_0.setVLayout(3, 512);
		panel_0.setBorder(2, 0, 0, 0);
		panel_0.setBounds(0, 0, GameCanvas.SCREEN_WIDTH, GameCanvas.SCREEN_HEIGHT);
		panel_0.setMinSize(GameCanvas.SCREEN_WIDTH, GameCanvas.SCREEN_HEIGHT);
		panel_0.setMaxSize(GameCanvas.SCREEN_WIDTH, GameCanvas.SCREEN_HEIGHT);
		// Both background slots hold the same color.
		int[] backcolors = new int[2];
		backcolors[0] = 0xad4619;
		backcolors[1] = 0xad4619;
		panel_0.setData(backcolors, null, 0);

		// 标题
		GLabel title = new GLabel(new int[40]);
		title.setData("si\u00eau b\u00e1n", 0, 0,
				3);
		title.setBack(new int[] { 0xf79044, 0xffa894 }, null, 0);
		// The title spans the screen width minus 6 and is one font line high.
		title.setMinSize(GameCanvas.SCREEN_WIDTH - 6, Utilities.FONT.getHeight());
		panel_0.add(title);

		// Both item panels, each with its own grid window, are built completely before they are
		// added in order below the title.
		GLinePanel initIconGroupPanel = initIconGroupPanel();
		GLinePanel initIconGroupPanel2 = initIconGroupPanel2();

		panel_0.add(initIconGroupPanel);
		panel_0.add(initIconGroupPanel2);
		// layout and setAbs run once here, after both item panels are added; in this file no
		// sub-panel calls layout itself.
		panel_0.layout();
		panel_0.setAbs();

		UIHandler.createUI(panel_0);
	}

	/**
	 * iconGroupPanel
	 */
	public static GLinePanel initIconGroupPanel() {
		// 36 icons: 9 times 4.
		int n = 9 * 4;
		GIcon[] icon = new GIcon[n];
		ImageSet imageSet = ImageSet.createImageSet(
				"/common/", (short) 1000);
		int[] colors = new int[4];
		// Each color packs red, green and blue into 0xRRGGBB by shifting red 16 bits and green 8
		// bits; slot 0 stays 0.
		colors[1] = (18 << 16) | (52 << 8) | 86;
		colors[2] = (35 << 16) | (101 << 8) | 67;
		colors[3] = (136 << 16) | (136 << 8) | 136;
		int[] selectColor = new int[4];
		// Slot 0 is -1, with all 32 bits set; the other three slots are pure red, 0xff0000.
		selectColor[0] = -1;
		selectColor[1] = (255 << 16) | (0 << 8) | (0);
		selectColor[2] = (255 << 16) | (0 << 8) | (0);
		selectColor[3] = (255 << 16) | (0 << 8) | (0);
		// Every icon is given bounds of 20 by 20, and getIconGroupPanel later reads the first
		// icon's width and height as the grid cell size.
		for (int i = 0; i < icon.length; i++) {
			GIcon gi = new GIcon(new int[40]);
			gi.setFocusColorTable(selectColor);
			gi.setBounds(-1, -1, 20, 20);
			// only the first 20 icons get an image
			if (i < 20) {
				gi.setBack(colors, null, 0);
				gi.setIconData(imageSet, 0, 0, 3);
			} else {
				// Same background as the image branch; with 36 icons this branch covers the last
				// 16, indexes 20 to 35.
				gi.setBack(colors, null, 0);
				gi.setIconData(null, 0, 0, 3);
			}
			icon[i] = gi;
		}

		GLabel titleLabel = new GLabel(
				new int[40]);
		String shoptitle = "Những gì anh hùng mua?";
		titleLabel.setData(shoptitle, 0, 0, 3);
		// Minimum size is the caption's exact string width by one font height.
		titleLabel.setMinSize(Utilities.FONT.stringWidth(shoptitle), Utilities.FONT
				.getHeight());

		// The grid window is 214 by 94 with a spacing of 2 in both directions; null is passed as
		// its background color table.
		GLinePanel iconGroupPanel = getIconGroupPanel(214, 94, icon, 2, 2, null);
		// Prints the panel's ID and size to standard output for debugging.
		System.out.println(iconGroupPanel.getJavaID() + ", panel.getW()="
				+ iconGroupPanel.getW() + ",panel.getH() ="
				+ iconGroupPanel.getH());

		GLinePanel objectPanel = new GLinePanel(
				new int[40]);
		objectPanel.setVLayout(2, 512);
		int[] colorT = { 0xf5e2a9, 0xf2f0d1 };
		objectPanel.setData(colorT, null, 0);
		// Height is 111 + 12 = 123; bounds, minimum and maximum all share 234 by 123.
		objectPanel.setBounds(0, 0, 234, 111 + 12);
		objectPanel.setMinSize(234, 111 + 12);
		objectPanel.setMaxSize(234, 111 + 12);
		objectPanel.add(titleLabel);
		objectPanel.add(iconGroupPanel);

		return objectPanel;
	}

	/**
	 * iconGroupPanel
	 */
	public static GLinePanel initIconGroupPanel2() {
		// 40 icons: 10 times 4.
		int n = 10 * 4;
		GIcon[] icon = new GIcon[n];
		ImageSet imageSet = ImageSet.createImageSet(
				"/common/", (short) 1000);
		int[] colors = new int[4];
		colors[1] = (18 << 16) | (52 << 8) | 86;
		colors[2] = (35 << 16) | (101 << 8) | 67;
		colors[3] = (136 << 16) | (136 << 8) | 136;
		int[] selectColor = new int[4];
		selectColor[0] = -1;
		selectColor[1] = (255 << 16) | (0 << 8) | (0);
		selectColor[2] = (255 << 16) | (0 << 8) | (0);
		selectColor[3] = (255 << 16) | (0 << 8) | (0);
		for (int i = 0; i < icon.length; i++) {
			GIcon gi = new GIcon(new int[40]);
			gi.setFocusColorTable(selectColor);
			gi.setBounds(-1, -1, 20, 20);
			// Half split: icon.length / 2 = 20, so indexes 0 to 19 get the image set with 1 as the
			// second argument of setIconData, and indexes 20 to 39 get null.
			if (i < icon.length / 2) {
				gi.setBack(colors, null, 0);
				gi.setIconData(imageSet, 1, 0, 3);
			} else {
				gi.setBack(colors, null, 0);
				gi.setIconData(null, 0, 0, 3);
			}
			icon[i] = gi;
		}

		GLabel titleLabel = new GLabel(
				new int[40]);
		String shoptitle = "ak27/40";
		titleLabel.setData(shoptitle, 0, 0, 3);
		titleLabel.setMinSize(Utilities.FONT.stringWidth(shoptitle), Utilities.FONT
				.getHeight());

		// Same 214 by 94 grid size as the first panel, even though this one holds 40 icons instead
		// of 36.
		GLinePanel iconGroupPanel = getIconGroupPanel(214, 94, icon, 2, 2, null);

		GLinePanel objectPanel = new GLinePanel(
				new int[40]);
		objectPanel.setVLayout(2, 512);
		int[] colorT = { 0xf5e2a9, 0xf2f0d1 };
		objectPanel.setData(colorT, null, 0);
		objectPanel.setBounds(0, 0, 234, 111 + 12);
		objectPanel.setMinSize(234, 111 + 12);
		objectPanel.setMaxSize(234, 111 + 12);
		objectPanel.add(titleLabel);
		objectPanel.add(iconGroupPanel);

		return objectPanel;
	}

	/**
	 * icon group contain
	 */
	public static GLinePanel getIconGroupPanel(int w, int h, GIcon[] icon,
			int disx, int disy, int[] colors) {
		// The window is created as a GWindow and returned through the GLinePanel type. w and h go
		// to the bounds, the minimum size and the maximum size alike.
		GWindow linePanel = new GWindow(new int[40]);

		System.out.println(linePanel.getJavaID()
				+ ",========================");

		linePanel.setData(colors, null, 0);

		linePanel.setBounds(0, 0, w, h);
		linePanel.setMinSize(w, h);
		linePanel.setMaxSize(w, h);

		// The cell size comes from icon[0], so the array needs at least one element: an empty
		// array throws ArrayIndexOutOfBoundsException here and a null array throws
		// NullPointerException. Only the first icon's size is read.
		linePanel.setGrid2Layout(disx, disy, icon[0].getW(), icon[0].getH());

		for (int i = 0; i < icon.length; i++) {
			linePanel.add(icon[i]);
		}

		// Focus is set only after every icon has been added.
		linePanel.setFirstFocus();

		return linePanel;
	}

}
