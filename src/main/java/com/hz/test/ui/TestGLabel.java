/*
 * Builds two test menus from the GUI widgets and hands each to UIHandler.createUI. TestGLabel1
 * makes a fixed-bounds panel that holds a caption label followed by the scrollable list panel from
 * getLinePanel1. testGLabel2 builds a scrolling window of fifteen labels, each with a focus color
 * table, and also returns it. Each builder sets data, borders, size limits and a vertical layout
 * first, then adds children, and only then calls layout. The top-level panels call setAbs after
 * layout and before createUI.
 */
package com.hz.test.ui;

import com.hz.gui.GLabel;
import com.hz.gui.GLinePanel;
import com.hz.gui.GScrollBar;
import com.hz.gui.GWindow;
import com.hz.image.ImageSet;
import com.hz.ui.UIHandler;

public class TestGLabel {

	public static void TestGLabel1() {

		GLinePanel panel0 = new GLinePanel(new int[40]);
		int corlor1 = 0xffcd64;
		int corlor2 = 0xf5b036;
		int corlor3 = 0xd66f1b;
		int corlord = 0xfffb85;
		int color6 = 0xf2ab1c;
		int borderNun = 8;

		// Eight-slot background table that setData receives together with the image set; slot 1 is
		// never assigned and keeps Java's default 0.
		int[] back = new int[8];
		back[0] = corlor1;
		back[2] = corlor2;
		back[3] = corlor3;
		back[4] = corlord;
		back[5] = corlor3;
		back[6] = color6;
		back[7] = color6;

		// Image set 1003 from the "/common/" path goes to setData alongside the color table.
		ImageSet imset = ImageSet.createImageSet("/common/", (short) 1003);
		panel0.setData(back, imset, 0);

		// The same width of 8 is applied to all four border sides.
		panel0.setBorder(borderNun, borderNun, borderNun, borderNun);
		panel0.setBounds(20, 20, 116, 200);
		panel0.setVLayout(1, 512);

		GLabel glabel = new GLabel(new int[40]);
		glabel
				.setData("Vui l\u00f2ng ch\u1ecdn:", 0,
						0, 3);
		panel0.add(glabel);
		// Children are added in display order: the caption first, then the scroll list, which
		// getLinePanel1 has already laid out itself.
		panel0.add(getLinePanel1());

		// layout runs only after both children are added, and setAbs follows it before createUI
		// receives the panel.
		panel0.layout();
		panel0.setAbs();
		UIHandler.createUI(panel0);

	}

	/**
	 * Builds a list panel with a scroll bar, a maximum size of 100 by 150 and eleven labels, lays
	 * it out, and widens it when layout reports that a scroll bar is needed.
	 */
	public static GLinePanel getLinePanel1() {
		GLinePanel panelLever2 = new GLinePanel(new int[40]);
		int colorChoice = 0xf8ebc4;
		int[] colorTable = { colorChoice };
		panelLever2.setData(colorTable, null, 0);
		GScrollBar gsb = new GScrollBar(new int[40]);
		gsb.setAlign(2);
		gsb.setOffsetXY(0, 1);
		panelLever2.addScrollBar(gsb);
		panelLever2.setBorder(2, 2, 1, 1);
		panelLever2.setMaxSize(100, 150);
		panelLever2
				.setVLayout(1, 512);

		String[] choiceString = { "Menu n\u1ea1p ti\u1ec1n",
				"Thi\u1ebft b\u1ecb nh\u00e2n v\u1eadt",
				"Danh s\u00e1ch k\u1ef9 n\u0103ng+",
				"Danh s\u00e1ch c\u00e1c qu\u1ed1c gia",
				"Th\u00f4ng tin nhi\u1ec7m v\u1ee5",
				"Th\u00f4ng tin h\u1ec7 th\u1ed1ng",
				"Th\u00f4ng tin h\u1ec7 th\u1ed1ng",
				"Th\u00f4ng tin h\u1ec7 th\u1ed1ng",
				"Th\u00f4ng tin h\u1ec7 th\u1ed1ng",
				"Th\u00f4ng tin h\u1ec7 th\u1ed1ng",
				"Th\u00f4ng tin h\u1ec7 th\u1ed1ng", };
		// Each label gets a minimum width of 100 although its bounds width is 80, plus a two-color
		// background.
		for (int i = 0; i < choiceString.length; i++) {
			GLabel mlabel = new GLabel(new int[40]);
			mlabel.setBounds(0, 0, 80, 20);
			mlabel.setBorder(1, 1, 2, 2);
			mlabel
					.setData(choiceString[i], 0, 0xff,
							3);
			mlabel.setBack(new int[] { 0xe8d195, 0xfaffe4 }, null, 0);
			mlabel.setMinSize(100, 20);
			panelLever2.add(mlabel);
		}
		panelLever2.layout();

		// needScrollBar is read only after layout, once all eleven labels are in. When it is true,
		// the width grows by 5, the height is kept, and align is called on the resized panel.
		if (panelLever2.needScrollBar) {
			panelLever2.setSize(panelLever2.getW() + 5, panelLever2.getH());
			panelLever2.align();
		}
		return panelLever2;
	}

	/**
	 * Registers the window with UIHandler itself and also returns it; the object is a GWindow
	 * returned through the GLinePanel type.
	 */
	public static GLinePanel testGLabel2() {
		GWindow panelSlider = new GWindow(new int[40]);
		int colorSlider = 0xf8ebc4;
		int[] colorLidSlider = { colorSlider, 0xffcd64, 0x873653 };
		panelSlider.setData(colorLidSlider, null, 0);
		panelSlider.setBounds(20, 20, 100, 160);
		panelSlider.addScrollBar(GScrollBar.getScrollBar(0, 2, 0, 1));
		panelSlider.setBorder(4, 4, 4, 17);
		panelSlider.setMaxSize(150, 150);
		panelSlider
				.setVLayout(1, 512);

		String[] choiceStr = { "Menu n\u1ea1p ti\u1ec1n",
				"Thi\u1ebft b\u1ecb nh\u00e2n v\u1eadt",
				"Danh s\u00e1ch k\u1ef9 n\u0103ng+",
				"Danh s\u00e1ch c\u00e1c qu\u1ed1c gia",
				"Th\u00f4ng tin nhi\u1ec7m v\u1ee5",
				"Th\u00f4ng tin h\u1ec7 th\u1ed1ng",
				"Th\u1eed nghi\u1ec7m m\u00f3n \u0103n 1",
				"Ki\u1ec3m tra m\u00f3n \u0103n 2",
				"Ki\u1ec3m tra m\u00f3n \u0103n 3",
				"Ki\u1ec3m tra m\u00f3n \u0103n 4",
				"Ki\u1ec3m tra m\u00f3n \u0103n 4",
				"Ki\u1ec3m tra m\u00f3n \u0103n 4",
				"Ki\u1ec3m tra m\u00f3n \u0103n 4",
				"Ki\u1ec3m tra m\u00f3n \u0103n 4",
				"Ki\u1ec3m tra m\u00f3n \u0103n 4" };
		// Focus colors shared by all fifteen labels; slot 1 stays 0.
		int[] focusTc = new int[3];
		focusTc[0] = 0xffff00;
		focusTc[2] = 0xffffff;
		for (int i = 0; i < choiceStr.length; i++) {
			GLabel mlabel = new GLabel(new int[40]);
			mlabel.setBounds(0, 0, 80, 20);
			mlabel.setBorder(1, 1, 2, 2);
			mlabel.setFocusColorTable(focusTc);
			mlabel
					.setData(choiceStr[i], 0, 0xff,
							3);
			mlabel.setBack(new int[] { 0x87d87f, 0xca7347 }, null, 0);
			// Minimum height is the label's own minimum height plus 6, read after setData has
			// given the label its text.
			mlabel.setMinSize(100, mlabel.getMinH() + 6);
			panelSlider.add(mlabel);
		}
		// setFirstFocus is called after every label is added and before layout.
		panelSlider.setFirstFocus();
		panelSlider.layout();
		panelSlider.setAbs();
		UIHandler.createUI(panelSlider);
		return panelSlider;
	}

}
