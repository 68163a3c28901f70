package com.hz.ui;

import com.hz.gui.GContainer;
import com.hz.gui.GWidget;
import com.hz.gui.GWindow;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

/**
 * One open UI: its widgets, the listener told of its actions, and the widget acted on. The open
 * UIs stand in a stack: all are drawn in order, the top one takes the keys and the pointer.
 */
public class UIHandler {

	public static final int KEY_FIRE = -5, KEY_LEFT_SOFT = -6, KEY_RIGHT_SOFT = -7, KEY_5 = 53;
	/** the event type of a close widget: a press on it closes the UI */
	public static final int EVENT_CLOSE = 998;
	/** status flags */
	public static final int STATUS_SHOW = 1;

	private static final Vector uiList = new Vector();

	private int type;
	private byte subType;
	private final GContainer frame;
	private UIListener listener;
	private UIHandler parent;
	private GWidget actionWidget;
	private GWindow focusWindow;
	private int status;
	private Object obj;

	UIHandler(int type, GContainer frame) {
		this.type = type;
		this.frame = frame;
		focusWindow = findWindow(frame);
	}

	/** Opens the finished widgets as a UI on top of the others. */
	public static UIHandler createUI(GContainer frame) {
		UIHandler ui = new UIHandler(0, frame);
		ui.show();
		addUI(ui);
		return ui;
	}

	/** The UI of that type from its file, not yet shown; null where there is no such file. */
	public static UIHandler createUIFromXML(int type) {
		GContainer frame = UIXMLLoader.load("/ui/" + type + ".xml");
		return frame != null ? new UIHandler(type, frame) : null;
	}

	public static void addUI(UIHandler ui) {
		if (ui != null && !uiList.contains(ui)) {
			uiList.addElement(ui);
		}
	}

	/** The UI that takes the input, or null where none is open. */
	public static UIHandler getTopUI() {
		return uiList.isEmpty() ? null : (UIHandler) uiList.lastElement();
	}

	public static int getUICount() {
		return uiList.size();
	}

	public static void drawAll(Graphics g) {
		for (int i = 0; i < uiList.size(); i++) {
			((UIHandler) uiList.elementAt(i)).draw(g);
		}
	}

	private static GWindow findWindow(GWidget widget) {
		if (widget instanceof GWindow) {
			return (GWindow) widget;
		}
		for (int i = 0; widget instanceof GContainer && i < ((GContainer) widget).getChildNum(); i++) {
			GWindow found = findWindow(((GContainer) widget).getChild(i));
			if (found != null) {
				return found;
			}
		}
		return null;
	}

	public void show() {
		setStatusFlag(true, STATUS_SHOW);
	}

	/** Takes the UI out of the stack. */
	public void close() {
		setStatusFlag(false, STATUS_SHOW);
		uiList.removeElement(this);
	}

	public void setStatusFlag(boolean set, int flag) {
		status = set ? status | flag : status & ~flag;
	}

	public boolean isStatusFlag(int flag) {
		return (status & flag) != 0;
	}

	public void draw(Graphics g) {
		if (isStatusFlag(STATUS_SHOW)) {
			frame.layout();
			frame.setAbs();
			frame.draw(g);
		}
	}

	/**
	 * Fire, 5 and the left soft key act on the focused item; the right soft key asks to close;
	 * any other key goes to the focused window, or the widget in the frame that pages.
	 */
	public void handleKey(int key) {
		switch (key) {
		case KEY_FIRE:
		case KEY_5:
		case KEY_LEFT_SOFT:
			setActionGWidget(focusWindow != null && focusWindow.focusWidget != null ? focusWindow.focusWidget : frame);
			notifyLayerAction(0);
			break;
		case KEY_RIGHT_SOFT:
			notifyLayerClose();
			break;
		default:
			if (focusWindow == null || !focusWindow.handleKey(key)) {
				keyToWidgets(frame, key);
			}
		}
	}

	private static boolean keyToWidgets(GWidget widget, int key) {
		if (widget.handleKey(key)) {
			return true;
		}
		for (int i = 0; widget instanceof GContainer && i < ((GContainer) widget).getChildNum(); i++) {
			if (keyToWidgets(((GContainer) widget).getChild(i), key)) {
				return true;
			}
		}
		return false;
	}

	/** A press at x, y: the widget it meets takes the focus and is acted on. */
	public void handlePointer(int x, int y) {
		GWidget widget = frame.searchPressGWidget(x, y);
		if (widget != null) {
			setWindowFoucsGWidget(widget);
			setActionGWidget(widget);
			if (widget.getEventType() == EVENT_CLOSE) {
				notifyLayerClose();
			} else {
				notifyLayerAction(0);
			}
		}
	}

	public void notifyLayerAction(int actionType) {
		if (listener != null) {
			listener.processLayerAction(this, actionType);
		}
	}

	private void notifyLayerClose() {
		if (listener != null) {
			listener.processLayerClose(this);
		} else {
			close();
		}
	}

	/** Puts the focus of the widget's window on it, and makes that window the one keys move. */
	public void setWindowFoucsGWidget(GWidget widget) {
		if (widget != null && widget.parent instanceof GWindow) {
			focusWindow = (GWindow) widget.parent;
			focusWindow.setFocus(widget);
		}
	}

	public GContainer getFrameContainer() {
		return frame;
	}

	public void setActionGWidget(GWidget widget) {
		actionWidget = widget;
	}

	public GWidget getActionGWidget() {
		return actionWidget;
	}

	public GWidget getGWidgetByEventType(int eventType) {
		return frame.getJavaChildByEvent(eventType);
	}

	public GWindow getGWindowByEventType(int eventType) {
		GWidget widget = getGWidgetByEventType(eventType);
		return widget instanceof GWindow ? (GWindow) widget : null;
	}

	public void setListener(UIListener listener) {
		this.listener = listener;
	}

	public UIListener getListener() {
		return listener;
	}

	public int getType() {
		return type;
	}

	public byte getSubType() {
		return subType;
	}

	public void setSubType(byte subType) {
		this.subType = subType;
	}

	public UIHandler getParent() {
		return parent;
	}

	public void setParent(UIHandler parent) {
		this.parent = parent;
	}

	public Object getObj() {
		return obj;
	}

	public void setObj(Object obj) {
		this.obj = obj;
	}
}
