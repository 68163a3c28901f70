/*
 * Holds child widgets in a Vector, setting itself as each child's parent, and runs the walks over
 * that tree: lookup by event type, press hit-testing, layout, absolute placement, clipped drawing
 * and copying. layout works bottom-up so the container can size itself from its children before
 * align stacks them from the top border down. Subclasses override getContentW, getContentH and
 * align to change the arrangement.
 */
package com.hz.gui;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

/**
 * A widget that holds others. The layouts and scrolling are GLinePanel's; a container lays its
 * children out in a column.
 */
public class GContainer extends GWidget {

	public static final int LAYOUT_V = 0, LAYOUT_H = 1, LAYOUT_GRID = 2, LAYOUT_GRID2 = 3;

	protected Vector children = new Vector();

	public GContainer(int[] attributes) {
		super(attributes);
	}

	public void add(GWidget child) {
		child.parent = this;
		children.addElement(child);
	}

	public void removeAll() {
		children.removeAllElements();
	}

	public int getChildNum() {
		return children.size();
	}

	public int indexOf(GWidget child) {
		return children.indexOf(child);
	}

	public GWidget getChild(int index) {
		return (GWidget) children.elementAt(index);
	}

	/** The first widget in this tree, itself included, with that event type. */
	public GWidget getJavaChildByEvent(int eventType) {
		// The search is depth-first in child order, and this container is checked before any of
		// its children.
		if (att[EVENT] == eventType) {
			return this;
		}
		for (int i = 0; i < children.size(); i++) {
			GWidget child = getChild(i);
			GWidget found = child instanceof GContainer ? ((GContainer) child).getJavaChildByEvent(eventType)
					: (child.att[EVENT] == eventType ? child : null);
			if (found != null) {
				return found;
			}
		}
		return null;
	}

	/**
	 * The widget a press at this screen point acts on: an item of a window, or the innermost widget
	 * with an event type; null where the point meets neither.
	 */
	public GWidget searchPressGWidget(int px, int py) {
		// Children are tried from last to first, so where two overlap the one added later wins.
		for (int i = children.size() - 1; i >= 0; i--) {
			GWidget child = getChild(i);
			if (!child.contains(px, py)) {
				continue;
			}
			// Inside a window, the hit child is returned whatever its event, without looking
			// deeper.
			if (this instanceof GWindow) {
				return child;
			}
			if (child instanceof GContainer) {
				GWidget found = ((GContainer) child).searchPressGWidget(px, py);
				if (found != null) {
					return found;
				}
			}
			// A hit child with event 0 is passed over, so the search goes on to the children
			// before it.
			if (child.att[EVENT] != 0) {
				return child;
			}
		}
		return null;
	}

	protected int getContentW() {
		int w = 0;
		for (int i = 0; i < children.size(); i++) {
			// The content is as wide as the widest child and as tall as all children stacked.
			w = Math.max(w, getChild(i).att[W]);
		}
		return w;
	}

	protected int getContentH() {
		int h = 0;
		for (int i = 0; i < children.size(); i++) {
			h += getChild(i).att[H];
		}
		return h;
	}

	/** Sizes the children first, then itself from them, then places them. */
	public void layout() {
		for (int i = 0; i < children.size(); i++) {
			getChild(i).layout();
		}
		super.layout();
		align();
	}

	/** Places the children inside the current size. */
	public void align() {
		int y = att[B_TOP];
		for (int i = 0; i < children.size(); i++) {
			GWidget child = getChild(i);
			child.att[X] = att[B_LEFT];
			child.att[Y] = y;
			y += child.att[H];
		}
	}

	public void setAbs() {
		super.setAbs();
		for (int i = 0; i < children.size(); i++) {
			getChild(i).setAbs();
		}
	}

	protected void drawContent(Graphics g, int x, int y, int w, int h) {
		int cx = g.getClipX(), cy = g.getClipY(), cw = g.getClipWidth(), ch = g.getClipHeight();
		g.clipRect(x, y, w, h);
		for (int i = 0; i < children.size(); i++) {
			GWidget child = getChild(i);
			// Only children whose vertical span overlaps the given area are drawn. The saved clip
			// is restored afterwards so drawing outside this container is not cut.
			if (child.att[ABS_Y] < y + h && child.att[ABS_Y] + child.att[H] > y) {
				child.draw(g);
			}
		}
		g.setClip(cx, cy, cw, ch);
	}

	protected GWidget newInstance(int[] attributes) {
		return new GContainer(attributes);
	}

	protected void copyFrom(GWidget w) {
		super.copyFrom(w);
		GContainer from = (GContainer) w;
		for (int i = 0; i < from.children.size(); i++) {
			add(from.getChild(i).getClone());
		}
	}
}
