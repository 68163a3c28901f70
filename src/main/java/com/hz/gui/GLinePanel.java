/*
 * Extends the column container with four arrangements chosen by att[LAYOUT]. Each feeds
 * getContentW and getContentH so the panel can size itself, and align, which places the children
 * and then sets the content height, whether it overflows, and a clamped scroll offset. scrollTo
 * and scrollToChild change that offset and recompute screen positions through setAbs. getRowStep
 * tells key navigation how many children make a row.
 */
package com.hz.gui;

import com.hz.image.ImageSet;

import javax.microedition.lcdui.Graphics;

/**
 * A panel that lays its children in a column, a row, a grid of row x col cells spread over its
 * size (setGridLayout) or cells of a fixed size as many to a row as fit (setGrid2Layout). Content
 * taller than the panel scrolls, with the scroll bar when one is added.
 */
public class GLinePanel extends GContainer {

	/** Set by layout when the content is taller than the panel. */
	public boolean needScrollBar;

	protected GScrollBar scrollBar;

	public GLinePanel(int[] attributes) {
		super(attributes);
	}

	/** The panel's back: the same as setBack. */
	public void setData(int[] colors, ImageSet set, int type) {
		setBack(colors, set, type);
	}

	public void setVLayout(int gap, int align) {
		setLayout(LAYOUT_V, gap, gap, align);
	}

	public void setHLayout(int gap, int align) {
		setLayout(LAYOUT_H, gap, gap, align);
	}

	public void setGridLayout(int row, int col) {
		setLayout(LAYOUT_GRID, 0, 0, 0);
		att[GRID_ROW] = row;
		att[GRID_COL] = col;
	}

	public void setGrid2Layout(int gapX, int gapY, int cellW, int cellH) {
		setLayout(LAYOUT_GRID2, gapX, gapY, 0);
		att[CELL_W] = cellW;
		att[CELL_H] = cellH;
	}

	private void setLayout(int type, int gapX, int gapY, int align) {
		att[LAYOUT] = type;
		att[GAP_X] = gapX;
		att[GAP_Y] = gapY;
		att[LAYOUT_ALIGN] = align;
	}

	public void addScrollBar(GScrollBar bar) {
		scrollBar = bar;
	}

	private int innerW() {
		return att[W] - att[B_LEFT] - att[B_RIGHT];
	}

	private int innerH() {
		return att[H] - att[B_TOP] - att[B_BOTTOM];
	}

	/** Columns of the grid2 layout: as many cells as fit the width the panel has or must have. */
	int getGrid2Col() {
		// The larger of width and minimum width is used, so columns can be counted before the
		// panel has grown. Each cell takes its width plus a gap, the last gap free: width 100,
		// cell 30 and gap 5 give (100 + 5) / 35 = 3, never fewer than 1.
		int w = Math.max(att[W], att[MIN_W]) - att[B_LEFT] - att[B_RIGHT];
		return Math.max(1, (w + att[GAP_X]) / (att[CELL_W] + att[GAP_X]));
	}

	/** Children in a grid row, or in one line of a row layout: how far a key move jumps. */
	int getRowStep() {
		switch (att[LAYOUT]) {
		case LAYOUT_GRID:
			return Math.max(1, att[GRID_COL]);
		case LAYOUT_GRID2:
			return getGrid2Col();
		case LAYOUT_H:
			// A row layout is one line, so a vertical move jumps over all its children.
			return children.size();
		}
		return 1;
	}

	private int cellW() {
		// Outside grid2 a cell is as wide as the widest child and as tall as the tallest.
		return att[LAYOUT] == LAYOUT_GRID2 ? att[CELL_W] : super.getContentW();
	}

	private int cellH() {
		int h = 0;
		for (int i = 0; att[LAYOUT] != LAYOUT_GRID2 && i < children.size(); i++) {
			h = Math.max(h, getChild(i).att[H]);
		}
		return att[LAYOUT] == LAYOUT_GRID2 ? att[CELL_H] : h;
	}

	protected int getContentW() {
		int n = children.size();
		switch (att[LAYOUT]) {
		case LAYOUT_H:
			int w = 0;
			for (int i = 0; i < n; i++) {
				w += getChild(i).att[W];
			}
			// Gaps go only between children: widths 20 and 30 with gap 4 give 54.
			return n == 0 ? 0 : w + (n - 1) * att[GAP_X];
		case LAYOUT_GRID:
			return att[GRID_COL] * cellW();
		case LAYOUT_GRID2:
			// Fewer children than columns shrink the width to just those children.
			int col = Math.min(n, getGrid2Col());
			return col == 0 ? 0 : col * (att[CELL_W] + att[GAP_X]) - att[GAP_X];
		}
		return super.getContentW();
	}

	protected int getContentH() {
		int n = children.size();
		switch (att[LAYOUT]) {
		case LAYOUT_H:
			return cellH();
		case LAYOUT_GRID:
			return att[GRID_ROW] * cellH();
		case LAYOUT_GRID2:
			// Rows round up: 7 children in 3 columns take 3 rows.
			int rows = (n + getGrid2Col() - 1) / getGrid2Col();
			return rows == 0 ? 0 : rows * (att[CELL_H] + att[GAP_Y]) - att[GAP_Y];
		}
		// Column layout: the summed heights plus one gap between each pair.
		return n == 0 ? 0 : super.getContentH() + (n - 1) * att[GAP_Y];
	}

	/**
	 * Places the children: stretched across when the layout's align asks for it, then the content
	 * height against the panel's tells whether it scrolls.
	 */
	public void align() {
		int x = att[B_LEFT], y = att[B_TOP];
		int col = getRowStep();
		int cw = cellW(), ch = cellH();
		// A plain grid spreads its cells over the inner area, the first at the left border and the
		// last flush right: inner width 100, cell 20 and 5 columns give a step of 20. Other
		// layouts step by cell plus gap.
		int stepX = att[LAYOUT] == LAYOUT_GRID && col > 1 ? (innerW() - cw) / (col - 1) : cw + att[GAP_X];
		int rows = att[GRID_ROW];
		int stepY = att[LAYOUT] == LAYOUT_GRID && rows > 1 ? (innerH() - ch) / (rows - 1) : ch + att[GAP_Y];
		for (int i = 0; i < children.size(); i++) {
			GWidget child = getChild(i);
			switch (att[LAYOUT]) {
			case LAYOUT_V:
				if ((att[LAYOUT_ALIGN] & FILL_WIDTH) != 0) {
					// Stretching only grows a child: it keeps the larger of its own width and the
					// limited inner width.
					child.att[W] = Math.max(child.att[W], limit(innerW(), child.att[MAX_W]));
				}
				child.att[X] = x;
				child.att[Y] = y;
				y += child.att[H] + att[GAP_Y];
				break;
			case LAYOUT_H:
				if ((att[LAYOUT_ALIGN] & FILL_HEIGHT) != 0) {
					child.att[H] = Math.max(child.att[H], limit(innerH(), child.att[MAX_H]));
				}
				child.att[X] = x;
				child.att[Y] = y;
				x += child.att[W] + att[GAP_X];
				break;
			default:
				if (att[LAYOUT] == LAYOUT_GRID2) {
					// Grid2 forces every child to the cell size; the plain grid keeps each child's
					// own size.
					child.att[W] = cw;
					child.att[H] = ch;
				}
				child.att[X] = att[B_LEFT] + (i % col) * stepX;
				child.att[Y] = att[B_TOP] + (i / col) * stepY;
			}
			// Nested containers are aligned again here, because the stretching above may have
			// changed their size.
			if (child instanceof GContainer) {
				((GContainer) child).align();
			}
		}
		att[CONTENT_H] = getContentH();
		needScrollBar = att[CONTENT_H] > innerH();
		// The current offset is clamped again, since the content may now be shorter than before.
		limitScroll(att[SCROLL_Y]);
	}

	/** Keeps the scrolling between the content's top and the last full view. */
	private void limitScroll(int scrollY) {
		// When the content fits, CONTENT_H minus the inner height is negative and the offset
		// becomes 0.
		att[SCROLL_Y] = Math.max(0, Math.min(scrollY, att[CONTENT_H] - innerH()));
	}

	/** Scrolls the content, and places the children on the screen again. */
	public void scrollTo(int scrollY) {
		limitScroll(scrollY);
		setAbs();
	}

	/** Scrolls just enough for the child to be seen whole. */
	public void scrollToChild(GWidget child) {
		int top = child.att[Y] - att[B_TOP];
		int bottom = top + child.att[H] - innerH();
		// A child above the view scrolls up to its top; one below scrolls down until its bottom
		// shows. With inner height 100, child top 150, height 30 and offset 0, this gives max(80,
		// 0) = 80. A child taller than the view ends shown to its bottom.
		scrollTo(Math.max(bottom, Math.min(att[SCROLL_Y], top)));
	}

	protected void drawContent(Graphics g, int x, int y, int w, int h) {
		super.drawContent(g, x, y, w, h);
		// The bar is drawn only when align found the content taller than the panel.
		if (scrollBar != null && needScrollBar) {
			scrollBar.draw(g, att[ABS_X], att[ABS_Y] + att[B_TOP], att[W], h, att[SCROLL_Y], att[CONTENT_H]);
		}
	}

	protected GWidget newInstance(int[] attributes) {
		return new GLinePanel(attributes);
	}

	protected void copyFrom(GWidget w) {
		super.copyFrom(w);
		// The copy uses the same scroll bar object as the source panel.
		scrollBar = ((GLinePanel) w).scrollBar;
	}
}
