/*
 * Holds a string, wraps it with PowerString to the inner width, and shows one page of lines at a
 * time. split runs again whenever the text, bounds or layout change. It recomputes totalPage and
 * clamps curPage, so drawContent and handleKey always see a page that exists.
 */
package com.hz.gui;

import com.hz.common.Utilities;
import com.hz.string.PowerString;

import javax.microedition.lcdui.Graphics;

/**
 * A text wrapped to the area's width and shown a page at a time; up and down turn the pages.
 */
public class GTextArea extends GLinePanel {

	public int curPage;
	public int totalPage = 1;

	private String text = "";
	private PowerString[] lines = new PowerString[0];

	public GTextArea(int[] attributes) {
		super(attributes);
		att[ANCHOR] = Graphics.LEFT | Graphics.TOP;
	}

	public String getText() {
		return text;
	}

	public void setData(String text, int color) {
		this.text = text;
		att[COLOR] = color;
		split();
	}

	public void setBounds(int x, int y, int w, int h) {
		super.setBounds(x, y, w, h);
		split();
	}

	/** Wraps the text to the width inside the borders and counts the pages of the height. */
	private void split() {
		int w = Math.max(att[W], att[MIN_W]) - att[B_LEFT] - att[B_RIGHT];
		lines = PowerString.splitPowerString(text, Utilities.FONT, w);
		int pageLines = Math.max(1, (att[H] - att[B_TOP] - att[B_BOTTOM]) / Utilities.FONT.getHeight());
		// This rounds up, so 25 lines at 10 a page give (25 + 9) / 10 = 3 pages. Empty text still
		// counts as one page.
		totalPage = Math.max(1, (lines.length + pageLines - 1) / pageLines);
		// Shrinking text can leave curPage past the end, so it is pulled back. It cannot go below
		// 0 because totalPage is at least 1.
		curPage = Math.min(curPage, totalPage - 1);
	}

	public int getLineCount() {
		return lines.length;
	}

	protected int getContentW() {
		int w = 0;
		for (int i = 0; i < lines.length; i++) {
			w = Math.max(w, lines[i].getWidth());
		}
		return w;
	}

	protected int getContentH() {
		return lines.length * Utilities.FONT.getHeight();
	}

	public void layout() {
		super.layout();
		split();
	}

	public boolean handleKey(int key) {
		// 50 and 56 are the codes of the 2 and 8 keys. At the first or last page the key is not
		// used, and false passes it on.
		if ((key == GWindow.KEY_UP || key == 50) && curPage > 0) {
			curPage--;
		} else if ((key == GWindow.KEY_DOWN || key == 56) && curPage < totalPage - 1) {
			curPage++;
		} else {
			return false;
		}
		return true;
	}

	protected void drawContent(Graphics g, int x, int y, int w, int h) {
		int lineH = Utilities.FONT.getHeight();
		int pageLines = Math.max(1, h / lineH);
		boolean centre = (att[ANCHOR] & Graphics.HCENTER) != 0;
		// Page p draws lines p * pageLines up to (p + 1) * pageLines - 1, stopping early on the
		// last page.
		for (int i = curPage * pageLines; i < lines.length && i < (curPage + 1) * pageLines; i++) {
			// Lines are centred only when ANCHOR has HCENTER; the constructor sets LEFT | TOP, so
			// by default every line starts at x.
			lines[i].draw(g, centre ? x + (w - lines[i].getWidth()) / 2 : x, y, att[COLOR]);
			y += lineH;
		}
	}
}
