/*
 * Panel whose focusWidget names the child with the focus, which GWidget.isFocus reads. Direction
 * keys move the focus by index among the children and scroll to the new one, with the step from
 * GLinePanel.getRowStep.
 */
package com.hz.gui;

/**
 * A panel whose children are items that take the focus: keys move it, the window scrolls to it,
 * and a press picks the item under it.
 */
public class GWindow extends GLinePanel {

	public static final int KEY_UP = -1, KEY_DOWN = -2, KEY_LEFT = -3, KEY_RIGHT = -4;

	public GWidget focusWidget;

	public GWindow(int[] attributes) {
		super(attributes);
	}

	public void setFirstFocus() {
		setFocus(children.isEmpty() ? null : getChild(0));
	}

	public void setFocus(GWidget widget) {
		focusWidget = widget;
		if (widget != null && children.contains(widget)) {
			scrollToChild(widget);
		}
	}

	public void removeAll() {
		super.removeAll();
		focusWidget = null;
	}

	/** Moves the focus by a direction key (the arrows or 2/4/6/8); true when the key was one. */
	public boolean handleKey(int key) {
		int step;
		switch (key) {
		case KEY_UP:
		case 50:
			step = -getRowStep();
			break;
		case KEY_DOWN:
		case 56:
			step = getRowStep();
			break;
		case KEY_LEFT:
		case 52:
			// In LAYOUT_V a sideways step is the whole child count, which always lands out of
			// range, so the focus stays put while the key is still used.
			step = att[LAYOUT] == LAYOUT_V ? -children.size() : -1;
			break;
		case KEY_RIGHT:
		case 54:
			step = att[LAYOUT] == LAYOUT_V ? children.size() : 1;
			break;
		default:
			return false;
		}
		// indexOf gives -1 when the focus is not a child. A step of 1 then lands on index 0, as
		// long as focusWidget is not null.
		int index = children.indexOf(focusWidget) + step;
		if (focusWidget != null && index >= 0 && index < children.size()) {
			setFocus(getChild(index));
		}
		// Every direction key is used even when the focus cannot move, so it never reaches another
		// handler.
		return true;
	}

	protected GWidget newInstance(int[] attributes) {
		return new GWindow(attributes);
	}
}
