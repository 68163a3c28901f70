/*
 * Draws a string of digits and signs as image frames. Each character's frame is the first frame
 * plus its position in CHARS, and the width comes from the frames themselves plus a fixed gap.
 * setData stores the sign choice in the COLOR slot, so it must run before setNumerString, which
 * reads that choice.
 */
package com.hz.gui;

import com.hz.image.ImageSet;

import javax.microedition.lcdui.Graphics;

/**
 * A number drawn in image digits: the set's frames from the first one stand for CHARS in order.
 */
public class GImageNumer extends GWidget {

	public static final String CHARS = "0123456789/+-:";

	private ImageSet numSet;
	private String number = "";

	public GImageNumer(int[] attributes) {
		super(attributes);
	}

	/**
	 * withSign: a positive number shows its plus; firstFrame: the frame of '0'; space: the gap
	 * between digits; offsetY: how far below the anchored place they stand.
	 */
	public void setData(ImageSet set, boolean withSign, int firstFrame, int space, int offsetY, int anchor) {
		numSet = set;
		att[COLOR] = withSign ? 1 : 0;
		att[FRAME] = firstFrame;
		att[SPACE] = space;
		att[OFFSET_Y] = offsetY;
		att[ANCHOR] = anchor;
	}

	public void setNumerString(String s) {
		// Only a string starting with a digit gets a plus, so "-5" and "+5" stay as they are; with
		// the sign on, "12" becomes "+12".
		number = att[COLOR] == 1 && s.length() > 0 && Character.isDigit(s.charAt(0)) ? "+" + s : s;
	}

	private int frameOf(char c) {
		// A character outside CHARS gives indexOf -1, so it maps to the frame just before the
		// first one.
		return att[FRAME] + CHARS.indexOf(c);
	}

	/** The width the digits take, gaps included. */
	public int getNumWidth() {
		int w = 0;
		for (int i = 0; numSet != null && i < number.length(); i++) {
			// The gap comes only between characters: three 8-wide digits with space 2 take 8 + 10
			// + 10 = 28.
			w += numSet.getFrameWidth(frameOf(number.charAt(i))) + (i > 0 ? att[SPACE] : 0);
		}
		return w;
	}

	protected int getContentW() {
		return getNumWidth();
	}

	protected int getContentH() {
		return numSet != null ? numSet.getFrameHeight(att[FRAME]) : 0;
	}

	protected void drawContent(Graphics g, int x, int y, int w, int h) {
		int anchor = att[ANCHOR];
		int dx = (anchor & Graphics.HCENTER) != 0 ? x + (w - getNumWidth()) / 2
				: (anchor & Graphics.RIGHT) != 0 ? x + w - getNumWidth() : x;
		// OFFSET_Y is added after vertical anchoring, so it shifts the digits whatever the anchor.
		int dy = ((anchor & Graphics.VCENTER) != 0 ? y + (h - getContentH()) / 2 : y) + att[OFFSET_Y];
		for (int i = 0; numSet != null && i < number.length(); i++) {
			int frame = frameOf(number.charAt(i));
			numSet.draw(g, frame, dx, dy, false, 0, Graphics.TOP | Graphics.LEFT);
			dx += numSet.getFrameWidth(frame) + att[SPACE];
		}
	}
}
