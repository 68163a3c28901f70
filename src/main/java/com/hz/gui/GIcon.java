/*
 * Draws one frame of an image set, sized from that frame and centred in the space it is given. A
 * null set makes the widget zero-sized and draws nothing.
 */
package com.hz.gui;

import com.hz.image.ImageSet;

import javax.microedition.lcdui.Graphics;

/**
 * One frame of an image set, placed by its anchor.
 */
public class GIcon extends GWidget {

	private ImageSet iconSet;

	public GIcon(int[] attributes) {
		super(attributes);
	}

	/** set may be null, for an empty slot */
	public void setIconData(ImageSet set, int frame, int transform, int anchor) {
		iconSet = set;
		att[FRAME] = frame;
		att[TRANSFORM] = transform;
		att[ANCHOR] = anchor;
	}

	protected int getContentW() {
		return iconSet != null ? iconSet.getFrameWidth(att[FRAME]) : 0;
	}

	protected int getContentH() {
		return iconSet != null ? iconSet.getFrameHeight(att[FRAME]) : 0;
	}

	protected void drawContent(Graphics g, int x, int y, int w, int h) {
		if (iconSet != null) {
			// Centring: a 20-wide frame in a 30-wide area starts 5 pixels in, at x + (30 - 20) /
			// 2.
			iconSet.draw(g, att[FRAME], x + (w - getContentW()) / 2, y + (h - getContentH()) / 2, false,
					att[TRANSFORM], Graphics.TOP | Graphics.LEFT);
		}
	}

	protected GWidget newInstance(int[] attributes) {
		return new GIcon(attributes);
	}

	protected void copyFrom(GWidget w) {
		super.copyFrom(w);
		// The copy refers to the same image set as the source.
		iconSet = ((GIcon) w).iconSet;
	}
}
