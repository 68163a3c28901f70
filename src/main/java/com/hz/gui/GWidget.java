/*
 * Base widget that keeps geometry, borders, style and layout numbers in one int array indexed by
 * constants, with colours, corner images and a carried object as fields. layout sizes the widget
 * from its content, through the getContentW/H hooks subclasses override, bounded by its minimum
 * and maximum. setAbs turns a position inside the parent into a screen position, and draw paints
 * the background rings, corner frames, outline and underline before handing the inner rectangle to
 * drawContent. Subclasses override newInstance and copyFrom so getClone yields their own type.
 */
package com.hz.gui;

import com.hz.image.ImageSet;

import javax.microedition.lcdui.Graphics;

/**
 * The base of every widget. Its numbers live in the attribute array handed to the constructor
 * (new GLabel(new int[40])), at the indexes below; colours, images and the object it carries are
 * fields.
 */
public class GWidget {

	public static final int X = 0, Y = 1, W = 2, H = 3, MIN_W = 4, MIN_H = 5, MAX_W = 6, MAX_H = 7;
	/** borders: top, bottom, left, right, in the order setBorder takes them */
	public static final int B_TOP = 8, B_BOTTOM = 9, B_LEFT = 10, B_RIGHT = 11;
	public static final int ABS_X = 12, ABS_Y = 13, EVENT = 14, JAVA_ID = 15, BACK_TYPE = 16, OUTLINE = 17,
			ANCHOR = 18, COLOR = 19, FOCUS_COLOR = 20, FRAME = 21, TRANSFORM = 22, ICON_VALUE = 23, ICON_FLAG = 24,
			LAYOUT = 25, GAP_X = 26, GAP_Y = 27, LAYOUT_ALIGN = 28, GRID_ROW = 29, GRID_COL = 30, CELL_W = 31,
			CELL_H = 32, SCROLL_Y = 33, CONTENT_H = 34, UNDERLINE = 35, SPACE = 36, OFFSET_Y = 37;

	/** layout flags: 512 stretches children to the inner width, 1024 to the inner height */
	public static final int FILL_WIDTH = 512, FILL_HEIGHT = 1024;

	/**
	 * Every constructor and clone takes the next value, so each widget gets its own JAVA_ID.
	 */
	private static int javaIdCount;

	/**
	 * This is the caller's array itself, so it must reach past OFFSET_Y (37); the examples pass
	 * 40.
	 */
	protected final int[] att;
	public GContainer parent;
	protected Object obj;
	protected int[] backColors;
	protected ImageSet backSet;
	protected int[] focusColors;

	public GWidget(int[] attributes) {
		att = attributes;
		att[JAVA_ID] = ++javaIdCount;
		// -1 marks "none" for outline, underline and icon; draw tests OUTLINE and UNDERLINE
		// against it.
		att[OUTLINE] = -1;
		att[UNDERLINE] = -1;
		att[ICON_VALUE] = -1;
		att[ANCHOR] = Graphics.HCENTER | Graphics.VCENTER;
	}

	public int getJavaID() {
		return att[JAVA_ID];
	}

	public void setBounds(int x, int y, int w, int h) {
		att[X] = x;
		att[Y] = y;
		att[W] = w;
		att[H] = h;
	}

	public void setPos(int x, int y) {
		att[X] = x;
		att[Y] = y;
		setAbs();
	}

	/** Fixes the size: it becomes the widget's minimum and maximum too. */
	public void setSize(int w, int h) {
		att[W] = att[MIN_W] = att[MAX_W] = w;
		att[H] = att[MIN_H] = att[MAX_H] = h;
	}

	/** A value below zero leaves that side as it was. */
	public void setMinSize(int w, int h) {
		if (w >= 0)
			att[MIN_W] = w;
		if (h >= 0)
			att[MIN_H] = h;
	}

	/** A value of zero or less means no limit. */
	public void setMaxSize(int w, int h) {
		att[MAX_W] = w;
		att[MAX_H] = h;
	}

	public void setMinWidth(int w) {
		att[MIN_W] = w;
	}

	public void setMaxWidth(int w) {
		att[MAX_W] = w;
	}

	public void setBorder(int top, int bottom, int left, int right) {
		att[B_TOP] = top;
		att[B_BOTTOM] = bottom;
		att[B_LEFT] = left;
		att[B_RIGHT] = right;
	}

	public int getX() {
		return att[X];
	}

	public int getY() {
		return att[Y];
	}

	public int getW() {
		return att[W];
	}

	public int getH() {
		return att[H];
	}

	public int getAbsX() {
		return att[ABS_X];
	}

	public int getAbsY() {
		return att[ABS_Y];
	}

	/** The smallest width the widget takes: its minimum or its content, whichever is larger. */
	public int getMinW() {
		// For example, MIN_W 30, content 50 and borders 2 and 2 give 54; with MAX_W 40 the result
		// is 40.
		return limit(Math.max(att[MIN_W], getContentW() + att[B_LEFT] + att[B_RIGHT]), att[MAX_W]);
	}

	public int getMinH() {
		return limit(Math.max(att[MIN_H], getContentH() + att[B_TOP] + att[B_BOTTOM]), att[MAX_H]);
	}

	static int limit(int value, int max) {
		// A max of zero or less leaves the value unlimited.
		return max > 0 && value > max ? max : value;
	}

	/** What the widget draws inside its borders; nothing for a bare widget. */
	protected int getContentW() {
		return 0;
	}

	protected int getContentH() {
		return 0;
	}

	/** Takes the size the content and the limits give. */
	public void layout() {
		att[W] = getMinW();
		att[H] = getMinH();
	}

	/** Sets the position on the screen from the parent's, its own position and the scrolling. */
	public void setAbs() {
		if (parent != null) {
			att[ABS_X] = parent.att[ABS_X] + att[X];
			// The parent's SCROLL_Y is subtracted so scrolled children move up. The parent's ABS
			// values must be set before its children's.
			att[ABS_Y] = parent.att[ABS_Y] + att[Y] - parent.att[SCROLL_Y];
		} else {
			att[ABS_X] = att[X];
			att[ABS_Y] = att[Y];
		}
	}

	public void setEventType(int type) {
		att[EVENT] = type;
	}

	public int getEventType() {
		return att[EVENT];
	}

	public Object getObj() {
		return obj;
	}

	public void setObj(Object o) {
		obj = o;
	}

	/**
	 * colors[0] fills the widget and each further colour draws one ring inside the edge; the
	 * image set, when given, puts its frames from type on at the four corners.
	 */
	public void setBack(int[] colors, ImageSet set, int type) {
		setBack(colors, set, type, -1);
	}

	/** outline: the colour of a line around the widget, -1 for none */
	public void setBack(int[] colors, ImageSet set, int type, int outline) {
		backColors = colors;
		backSet = set;
		att[BACK_TYPE] = type;
		att[OUTLINE] = outline;
	}

	public int[] getBackColors() {
		return backColors;
	}

	public void setAttribute(int index, int value) {
		att[index] = value;
	}

	public int getAttribute(int index) {
		return att[index];
	}

	public void setFocusColorTable(int[] colors) {
		focusColors = colors;
	}

	public void setUnderLineColor(int color) {
		att[UNDERLINE] = color;
	}

	/** The widget has the focus when its window's focus is on it or on a container holding it. */
	public boolean isFocus() {
		// This walks up the chain until a widget has no parent; only a GWindow's focusWidget
		// counts.
		for (GWidget w = this; w.parent != null; w = w.parent) {
			if (w.parent instanceof GWindow && ((GWindow) w.parent).focusWidget == w) {
				return true;
			}
		}
		return false;
	}

	public boolean contains(int px, int py) {
		return px >= att[ABS_X] && py >= att[ABS_Y] && px < att[ABS_X] + att[W] && py < att[ABS_Y] + att[H];
	}

	public void draw(Graphics g) {
		int x = att[ABS_X], y = att[ABS_Y], w = att[W], h = att[H];
		int[] colors = focusColors != null && isFocus() ? focusColors : backColors;
		if (colors != null) {
			// Ring i is drawn only while 2i is below the smaller side, so rings never cross; a 20
			// by 10 widget takes at most five colours.
			for (int i = 0; i < colors.length && i * 2 < Math.min(w, h); i++) {
				g.setColor(colors[i]);
				if (i == 0) {
					g.fillRect(x, y, w, h);
				} else {
					// Ring 1 traces the outermost pixels; each later ring is one pixel further in
					// on every side.
					g.drawRect(x + i - 1, y + i - 1, w - 2 * i + 1, h - 2 * i + 1);
				}
			}
		}
		if (backSet != null) {
			int type = att[BACK_TYPE];
			// Frames type to type + 3 go top-left, top-right, bottom-left and bottom-right. Each
			// is anchored at its corner, so the images stay inside the widget.
			backSet.draw(g, type, x, y, false, 0, Graphics.TOP | Graphics.LEFT);
			backSet.draw(g, type + 1, x + w, y, false, 0, Graphics.TOP | Graphics.RIGHT);
			backSet.draw(g, type + 2, x, y + h, false, 0, Graphics.BOTTOM | Graphics.LEFT);
			backSet.draw(g, type + 3, x + w, y + h, false, 0, Graphics.BOTTOM | Graphics.RIGHT);
		}
		if (att[OUTLINE] != -1) {
			g.setColor(att[OUTLINE]);
			g.drawRect(x, y, w - 1, h - 1);
		}
		if (att[UNDERLINE] != -1) {
			g.setColor(att[UNDERLINE]);
			g.drawLine(x, y + h - 1, x + w - 1, y + h - 1);
		}
		drawContent(g, x + att[B_LEFT], y + att[B_TOP], w - att[B_LEFT] - att[B_RIGHT], h - att[B_TOP] - att[B_BOTTOM]);
	}

	protected void drawContent(Graphics g, int x, int y, int w, int h) {
	}

	/** A copy with its own attributes, for lists built from one template widget. */
	public GWidget getClone() {
		// The attributes are copied, but the id is renewed. copyFrom then makes the clone use the
		// same colour arrays, image set and object as the original.
		GWidget clone = newInstance(new int[att.length]);
		System.arraycopy(att, 0, clone.att, 0, att.length);
		clone.att[JAVA_ID] = ++javaIdCount;
		clone.copyFrom(this);
		return clone;
	}

	protected GWidget newInstance(int[] attributes) {
		return new GWidget(attributes);
	}

	protected void copyFrom(GWidget w) {
		obj = w.obj;
		backColors = w.backColors;
		backSet = w.backSet;
		focusColors = w.focusColors;
	}

	/** A key the widget uses itself; false hands it on to its window. */
	public boolean handleKey(int key) {
		return false;
	}
}
