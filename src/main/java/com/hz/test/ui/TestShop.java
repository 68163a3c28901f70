/*
 * Builds a shop screen: a full-screen white vertical panel with a title label above a 4-by-9 grid
 * of item icons. initIconGroupPanel creates 36 icons, and getIconGroupPanel places them in the
 * grid and sizes the panel from the first icon.
 */
package com.hz.test.ui;

import com.hz.common.Utilities;
import com.hz.gui.GIcon;
import com.hz.gui.GLabel;
import com.hz.gui.GLinePanel;
import com.hz.image.ImageSet;
import com.hz.main.GameCanvas;
import com.hz.ui.UIHandler;

public class TestShop {

	public static void TestShop1() {
		GLinePanel mainPanel = new GLinePanel(new int[40]);
		mainPanel.setVLayout(3, 512);
		mainPanel.setBounds(0, 0, GameCanvas.SCREEN_WIDTH, GameCanvas.SCREEN_HEIGHT);
		mainPanel.setMinSize(GameCanvas.SCREEN_WIDTH, GameCanvas.SCREEN_HEIGHT);
		mainPanel.setData(new int[] { 0xffffff, 0xffffff }, null, 0);
		GLabel shop_title = new GLabel(new int[40]);
		shop_title.setData("siêu bán", 0, 0, 3);
		shop_title.setBack(new int[] { 16224324, 16754836 }, null, 0);
		shop_title.setMinSize(GameCanvas.SCREEN_WIDTH - 8, Utilities.FONT.getHeight());
		mainPanel.add(shop_title);

		mainPanel.add(initIconGroupPanel());

		mainPanel.layout();
		mainPanel.setAbs();
		UIHandler.createUI(mainPanel);
	}

	public static GLinePanel initIconGroupPanel() {
		// 9 * 4 = 36 icons, matching the 4 rows and 9 columns passed to getIconGroupPanel.
		GIcon iters[] = new GIcon[9 * 4];
		ImageSet itemSet = ImageSet.createImageSet("/common/", (short) 1000);
		// One single-element array is shared as the back table of every icon.
		int select[] = new int[1];
		for (int i = 0; i < iters.length; i++) {
			GIcon icon = new GIcon(new int[40]);
			// This 20-by-20 size is what getIconGroupPanel reads from the first icon.
			icon.setBounds(-1, -1, 20, 20);
			icon.setBack(select, null, 0);
			icon.setIconData(itemSet, 0, 0, 3);
			iters[i] = icon;
		}
		GLinePanel p = getIconGroupPanel(4, 9, iters, 2, 2);
		return p;
	}

	/**
	 * iters must hold at least one icon, since iters[0] is read. The size is pinned by setting min
	 * and max to the same values.
	 */
	public static GLinePanel getIconGroupPanel(int row, int col, GIcon iters[], int xspace, int yspace) {
		GLinePanel p = new GLinePanel(new int[40]);
		p.setGridLayout(row, col);

		for (int i = 0; i < iters.length; i++) {
			p.add(iters[i]);
		}

		// panel size derived from the first icon's size plus spacing
		int w = iters[0].getW() * col + (col - 1) * xspace;
		// Example with the shop's values: w = 20 * 9 + 8 * 2 = 196 and h = 20 * 4 + 3 * 2 = 86.
		int h = iters[0].getH() * row + (row - 1) * yspace;
		p.setBounds(0, 0, w, h);
		p.setMinSize(w, h);
		p.setMaxSize(w, h);
		return p;
	}

}
