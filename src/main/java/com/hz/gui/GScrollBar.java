/*
 * Draws a vertical scroll bar for a panel: a track in one colour, and a thumb in another whose
 * length is the visible share of the content and whose position follows the scroll. Its side and
 * offsets live in the widget attribute array (ANCHOR, X, Y), which the factory and setters fill
 * before draw gets the panel's geometry.
 */
package com.hz.gui;

import javax.microedition.lcdui.Graphics;

/**
 * The bar beside a scrolling panel: a track with a thumb as long as the part in view.
 */
public class GScrollBar extends GWidget {

	public static final int WIDTH = 4;
	/** align: the bar stands at the panel's left (1) or right (2) edge */
	public static final int ALIGN_LEFT = 1, ALIGN_RIGHT = 2;

	public GScrollBar(int[] attributes) {
		super(attributes);
		att[ANCHOR] = ALIGN_RIGHT;
		att[COLOR] = 0x808080;
		att[FOCUS_COLOR] = 0xffffff;
	}

	/** type: 0 a grey track with a white thumb, else a dark one with a yellow thumb */
	public static GScrollBar getScrollBar(int type, int align, int offsetX, int offsetY) {
		GScrollBar bar = new GScrollBar(new int[40]);
		if (type != 0) {
			bar.att[COLOR] = 0x404040;
			bar.att[FOCUS_COLOR] = 0xffff00;
		}
		bar.setAlign(align);
		bar.setOffsetXY(offsetX, offsetY);
		return bar;
	}

	public void setAlign(int align) {
		att[ANCHOR] = align;
	}

	public void setOffsetXY(int x, int y) {
		att[X] = x;
		att[Y] = y;
	}

	/** Draws along the panel at x, y of width w, its view h high showing from scroll of content. */
	void draw(Graphics g, int x, int y, int w, int h, int scroll, int content) {
		// On the right, the bar's left edge is WIDTH plus the offset plus one pixel in from the
		// panel's right edge; for example, x 0, w 100 and offset 2 give 93.
		int barX = att[ANCHOR] == ALIGN_LEFT ? x + att[X] : x + w - WIDTH - att[X] - 1;
		int barY = y + att[Y], barH = h - 2 * att[Y];
		g.setColor(att[COLOR]);
		g.fillRect(barX, barY, WIDTH, barH);
		// The thumb is the view's share of the track, at least 4 pixels high; for example, track
		// 100, view 100 and content 400 give 25.
		int thumbH = Math.max(4, barH * h / content);
		g.setColor(att[FOCUS_COLOR]);
		// The thumb's travel (barH - thumbH) is split over the scroll range content - h, which the
		// max keeps at least 1 when the content fits. With the numbers above and scroll 150, the
		// thumb sits 75 * 150 / 300 = 37 pixels down.
		g.fillRect(barX, barY + (barH - thumbH) * scroll / Math.max(1, content - h), WIDTH, thumbH);
	}
}
