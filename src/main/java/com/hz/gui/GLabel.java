/*
 * Shows text split into markup lines by PowerString, optionally with a sign frame from
 * GameView.signSetBig beside it, drawn in the focus colour while focused. The size is the widest
 * line plus the icon's width by the summed line heights, and drawContent anchors that block inside
 * its area.
 */
package com.hz.gui;

import com.hz.common.Utilities;
import com.hz.main.GameView;
import com.hz.string.PowerString;

import javax.microedition.lcdui.Graphics;

/**
 * A text, with its markup, placed by its anchor; optionally an event sign beside it.
 */
public class GLabel extends GWidget {

	private String text;
	private PowerString[] lines = new PowerString[0];

	public GLabel(int[] attributes) {
		super(attributes);
	}

	/** color: the text's colour; focusColor: its colour while the label has the focus */
	public void setData(String text, int color, int focusColor, int anchor) {
		att[COLOR] = color;
		att[FOCUS_COLOR] = focusColor;
		att[ANCHOR] = anchor;
		setText(text);
	}

	/** The text; its lines are split again only when it differs, as the world panel sets its labels at each frame. */
	public void setText(String text) {
		// A null text skips this check and is split again on every call.
		if (text != null && text.equals(this.text)) {
			return;
		}
		this.text = text;
		lines = PowerString.splitPowerString(text, Utilities.FONT, 0);
	}

	public String getText() {
		return text;
	}

	/** Puts frame of the event signs beside the text: after it with FILL_HEIGHT, else before. */
	public void setIconValue(byte frame, int flag) {
		att[ICON_VALUE] = frame;
		att[ICON_FLAG] = flag;
	}

	private int iconW() {
		// A negative icon value, or no sign set loaded, means no icon and zero width.
		return att[ICON_VALUE] >= 0 && GameView.signSetBig != null ? GameView.signSetBig.getFrameWidth(att[ICON_VALUE]) : 0;
	}

	protected int getContentW() {
		int w = 0;
		for (int i = 0; i < lines.length; i++) {
			w = Math.max(w, lines[i].getWidth());
		}
		return w + iconW();
	}

	protected int getContentH() {
		int h = 0;
		for (int i = 0; i < lines.length; i++) {
			h += lines[i].getHeight();
		}
		// The icon's width also serves as its height, so the label is never shorter than that.
		return Math.max(h, iconW());
	}

	protected void drawContent(Graphics g, int x, int y, int w, int h) {
		int anchor = att[ANCHOR];
		int contentW = getContentW(), contentH = getContentH();
		// Anchoring example: HCENTER with w 100 and content 60 starts at x + 20; RIGHT would start
		// at x + 40.
		int left = (anchor & Graphics.HCENTER) != 0 ? x + (w - contentW) / 2
				: (anchor & Graphics.RIGHT) != 0 ? x + w - contentW : x;
		int top = (anchor & Graphics.VCENTER) != 0 ? y + (h - contentH) / 2
				: (anchor & Graphics.BOTTOM) != 0 ? y + h - contentH : y;
		int icon = iconW();
		if (icon > 0) {
			// With the icon after, it is drawn at the right edge of the content block and the text
			// keeps its left. Before, the text starts past the icon.
			boolean after = (att[ICON_FLAG] & FILL_HEIGHT) != 0;
			GameView.signSetBig.draw(g, att[ICON_VALUE], after ? left + contentW - icon : left, top, false, 0,
					Graphics.TOP | Graphics.LEFT);
			if (!after) {
				left += icon;
			}
		}
		int color = isFocus() ? att[FOCUS_COLOR] : att[COLOR];
		for (int i = 0; i < lines.length; i++) {
			lines[i].draw(g, left, top, color);
			top += lines[i].getHeight();
		}
	}

	protected GWidget newInstance(int[] attributes) {
		return new GLabel(attributes);
	}

	protected void copyFrom(GWidget w) {
		super.copyFrom(w);
		setText(((GLabel) w).text);
	}
}
