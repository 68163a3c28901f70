/*
 * Keeps a static stack of open UIs, each a widget tree with the listener told of its actions, and
 * builds and fills the game's screens and dialogs. A UI is drawn only once it is both shown and
 * added to the stack. drawAll paints the stack from the bottom up, and only the top one should be
 * fed keys and presses. handleKey and handlePointer first record the widget acted on, then call
 * the listener, which reads it back through getActionGWidget. The blocking dialogs poll the stack
 * frame by frame until their UI leaves it. Per-screen data sits in a UIObject reached through obj.
 */
package com.hz.ui;

import com.hz.actor.Model;
import com.hz.actor.Player;
import com.hz.common.Utilities;
import com.hz.actor.ListPlayer;
import com.hz.core.Achieve;
import com.hz.core.Boss;
import com.hz.core.CountryBoss;
import com.hz.core.LoginLotteryDraw;
import com.hz.core.LotteryDraw;
import com.hz.core.Milestone;
import com.hz.core.NewArena;
import com.hz.gui.GContainer;
import com.hz.gui.GLabel;
import com.hz.gui.GLinePanel;
import com.hz.gui.GScrollBar;
import com.hz.gui.GTextArea;
import com.hz.gui.GWidget;
import com.hz.gui.GWindow;
import com.hz.main.GameCanvas;
import com.hz.main.GameText;
import com.hz.main.GameWorld;
import com.hz.main.WorldPanel;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

/**
 * One open UI: its widgets, the listener told of its actions, and the widget acted on. The open
 * UIs stand in a stack: all are drawn in order, the top one takes the keys and the pointer.
 */
public class UIHandler {

	/**
	 * Key codes as handleKey receives them: the negative values are the fire and soft keys, and 53
	 * is the character code of '5'.
	 */
	public static final int KEY_FIRE = -5, KEY_LEFT_SOFT = -6, KEY_RIGHT_SOFT = -7, KEY_5 = 53;
	/** the event type of a close widget: a press on it closes the UI */
	public static final int EVENT_CLOSE = 998;
	/** status flags */
	public static final int STATUS_SHOW = 1;

	/** the dialogs' UI types; 15 is the message window with its menu */
	public static final int UI_ALERT = 3, UI_TWICE_SURE = 5, UI_AREA_MESSAGE = 15;
	/** the event type of a dialog's menu window */
	public static final int EVENT_MENU = 2;
	/** waitForTwiceSureUI's answers */
	public static final int SURE_YES = 10, SURE_NO = 20;
	/**
	 * the achievements' screen, its recharge achievements, another player's achievements, the
	 * title list; the lucky draw, the player menu
	 */
	public static final int UI_ACHIEVE = 92, UI_PAY_ACHIEVE = 93, UI_SEE_ACHIEVE = 94, UI_TITLE_LIST = 21,
			UI_LOTTERY_DRAW = 209, UI_PLAYER_MENU = 17;
	/** the account's players, to enter the world with */
	public static final int UI_PLAYER_LIST = 50;
	/**
	 * the achievements' widgets: the list (rows), the four types, the summary, the page, the
	 * buttons that page, change the title and open the recharge achievements
	 */
	public static final int EVENT_ACHIEVE_LIST = 9201, EVENT_ACHIEVE_PREV = 9204, EVENT_ACHIEVE_NEXT = 9205,
			EVENT_ACHIEVE_TYPES = 9210, EVENT_ACHIEVE_TITLE = 9211, EVENT_ACHIEVE_POINT = 9212,
			EVENT_ACHIEVE_RANK = 9213, EVENT_ACHIEVE_COUNT = 9214, EVENT_ACHIEVE_PAGE = 9215,
			EVENT_ACHIEVE_CHANGE_TITLE = 9216, EVENT_ACHIEVE_PAY = 9217, EVENT_ACHIEVE_TABS = 9218;
	/** the recharge achievements' widgets: the list, the page, paging, the item or pet alone */
	public static final int EVENT_PAY_LIST = 9301, EVENT_PAY_PAGE = 9302, EVENT_PAY_PREV = 9303,
			EVENT_PAY_NEXT = 9304, EVENT_PAY_ITEM = 9305;
	/** another player's achievements: the list, the page, paging, whose they are */
	public static final int EVENT_SEE_LIST = 9401, EVENT_SEE_PAGE = 9402, EVENT_SEE_PREV = 9403,
			EVENT_SEE_NEXT = 9404, EVENT_SEE_TITLE = 9405;
	/**
	 * the lucky draw: the tabs (today's list, the winners), trying one's luck, the list, the page,
	 * paging, the player's draw
	 */
	public static final int EVENT_LOTTERY_TABS = 20901, EVENT_LOTTERY_NOW = 20902, EVENT_LOTTERY_TRY = 20904,
			EVENT_LOTTERY_LIST = 20905, EVENT_LOTTERY_PAGE = 20906, EVENT_LOTTERY_PREV = 20907,
			EVENT_LOTTERY_NEXT = 20908, EVENT_LOTTERY_INFO = 20909;
	/** the login wheel: its slots, the texts, the counts, spinning, leaving */
	public static final int UI_LOGIN_LOTTERY = 160, EVENT_WHEEL_SLOTS = 16001, EVENT_WHEEL_DESC = 16002,
			EVENT_WHEEL_TIMES = 16003, EVENT_WHEEL_COUNT = 16006, EVENT_WHEEL_PLAY = 16004, EVENT_WHEEL_LEAVE = 16005;
	/**
	 * the arena: its list, refresh, clear the cooldown, buy a try, save the line-up, paging, the
	 * places of the cooldown and the tries, the player's numbers, leave, the page
	 */
	public static final int UI_NEW_ARENA = 173, EVENT_ARENA_LIST = 17307, EVENT_ARENA_REFRESH = 17301,
			EVENT_ARENA_CLEAR = 17302, EVENT_ARENA_ADD = 17303, EVENT_ARENA_SAVE = 17304, EVENT_ARENA_PREV = 17305,
			EVENT_ARENA_NEXT = 17306, EVENT_ARENA_COOL = 17308, EVENT_ARENA_COUNT = 17309, EVENT_ARENA_INFO = 17310,
			EVENT_ARENA_EXIT = 17311, EVENT_ARENA_PAGE = 17312;
	/** the country siege: the strongholds, the battle's resources, its log, the countdown's place, leave */
	public static final int UI_COUNTRY_BOSS = 120, EVENT_SIEGE_HOLDS = 12001, EVENT_SIEGE_RESOURCE = 12002,
			EVENT_SIEGE_LOG = 12003, EVENT_SIEGE_TIME = 12004, EVENT_SIEGE_QUIT = 12005;
	/**
	 * a mission list: its title, text and rows; its subTypes: an NPC's missions, the offline
	 * missions, the player's own
	 */
	public static final int UI_MISSION = 46, EVENT_MISSION_TITLE = 4601, EVENT_MISSION_TEXT = 4602,
			EVENT_MISSION_LIST = 4603;
	/**
	 * Values for subType, which createMissionUI takes as its type argument, so findUI can tell
	 * mission lists apart.
	 */
	public static final byte MISSION_LIST_NPC = 1, MISSION_LIST_OFFLINE = 2, MISSION_LIST_PLAYER = 9;
	/** the milestones: the chapters, the chosen one's parts, its reward and the button to claim it */
	public static final int UI_MILESTONE = 145, EVENT_MILESTONE_CHAPTERS = 14501, EVENT_MILESTONE_PARTS = 14502,
			EVENT_MILESTONE_REWARD = 14503, EVENT_MILESTONE_CLAIM = 14504, EVENT_MILESTONE_LEVEL = 14505;
	/** the rows a page of a list shows */
	public static final int LIST_ROWS = 5;
	/**
	 * Width given to createDialog by the alert, yes/no and message windows; both the text area and
	 * the menu window take it as their minimum width.
	 */
	public static final int DIALOG_WIDTH = 200;
	/**
	 * Colour table handed to the dialog panel's setBack.
	 */
	private static final int[] DIALOG_BACK = { 0x203040, 0xc0a060, 0x605030 };
	/**
	 * Focus colour table of every dialog entry and list row built here.
	 */
	private static final int[] ENTRY_FOCUS = { 0x806020 };

	/**
	 * The open UIs, bottom first: lastElement is the top, and drawAll walks from index 0, so later
	 * UIs paint over earlier ones.
	 */
	private static final Vector uiList = new Vector();

	/**
	 * 0 for UIs made by createUI; otherwise the file number or dialog type, matched by findUI
	 * together with subType.
	 */
	private int type;
	/**
	 * Left at 0 except where createAreaMessageWin or createMissionUI sets it.
	 */
	private byte subType;
	private final GContainer frame;
	/**
	 * Told of actions and close requests; without one, a close request closes the UI directly.
	 */
	private UIListener listener;
	private UIHandler parent;
	/**
	 * Set just before each notifyLayerAction or notifyLayerClose from input, so the listener knows
	 * what was acted on.
	 */
	private GWidget actionWidget;
	/**
	 * The window arrow keys go to first, and whose focused widget the fire keys act on.
	 */
	private GWindow focusWindow;
	/**
	 * Bit set of STATUS_ flags; draw paints only while STATUS_SHOW is set.
	 */
	private int status;
	/**
	 * The UI's own data, often a UIObject; waitForTwiceSureUI expects its listener to leave an
	 * Integer answer here.
	 */
	private Object obj;

	/**
	 * The first GWindow in a depth-first walk of frame gets the keys, or frame itself when it is a
	 * window, or null when there is none.
	 */
	UIHandler(int type, GContainer frame) {
		this.type = type;
		this.frame = frame;
		focusWindow = findWindow(frame);
	}

	/** Opens the finished widgets as a UI on top of the others. */
	public static UIHandler createUI(GContainer frame) {
		// Type 0, so findUI can only find it by that type.
		UIHandler ui = new UIHandler(0, frame);
		ui.show();
		addUI(ui);
		return ui;
	}

	/** The UI of that type from its file, not yet shown; null where there is no such file. */
	public static UIHandler createUIFromXML(int type) {
		// The file path is built from the number, so type 46 loads "/ui/46.xml".
		GContainer frame = UIXMLLoader.load("/ui/" + type + ".xml");
		return frame != null ? new UIHandler(type, frame) : null;
	}

	/**
	 * A dialog on top of the others: its title where one is given, the text, and the menu window
	 * (event type 2) of the entries, which holds obj.
	 */
	static UIHandler createDialog(int type, String title, String text, int anchor, String[] menu, Object obj,
			int width, UIListener listener, UIHandler parent) {
		// Children are stacked top to bottom in this order: title, text, menu.
		// updateAreaMessageWindowInfo relies on the text being child 0 when there is no title.
		GLinePanel panel = new GLinePanel(new int[40]);
		panel.setBack(DIALOG_BACK, null, 0);
		panel.setBorder(4, 4, 4, 4);
		panel.setVLayout(3, GWidget.FILL_WIDTH);
		if (title != null) {
			GLabel titleLabel = new GLabel(new int[40]);
			titleLabel.setData(title, 0xffff00, 0xffff00, Graphics.HCENTER | Graphics.VCENTER);
			panel.add(titleLabel);
		}
		if (text != null) {
			GTextArea area = new GTextArea(new int[40]);
			area.setMinSize(width, -1);
			// The text may be at most half the screen high, and the menu window below is capped
			// the same way, so the dialog fits the screen.
			area.setMaxSize(width, GameCanvas.SCREEN_HEIGHT / 2);
			area.setAttribute(GWidget.ANCHOR, anchor);
			area.setData(text, 0xffffff);
			panel.add(area);
		}
		GWindow menuWindow = new GWindow(new int[40]);
		menuWindow.setEventType(EVENT_MENU);
		menuWindow.setVLayout(1, GWidget.FILL_WIDTH);
		menuWindow.setMinSize(width, -1);
		menuWindow.setMaxSize(0, GameCanvas.SCREEN_HEIGHT / 2);
		// The right border leaves room for the scroll bar plus 2 pixels, so entries do not run
		// under it.
		menuWindow.setBorder(0, 0, 0, GScrollBar.WIDTH + 2);
		menuWindow.addScrollBar(GScrollBar.getScrollBar(0, GScrollBar.ALIGN_RIGHT, 0, 0));
		panel.add(menuWindow);
		UIHandler ui = new UIHandler(type, panel);
		// setMenu lays out and centres the panel, so it must run after every child has been added.
		ui.setMenu(menu, obj);
		ui.listener = listener;
		ui.parent = parent;
		// Shown and pushed on top, so it takes input straight away.
		ui.show();
		addUI(ui);
		return ui;
	}

	/** Puts the entries in the dialog's menu window, with obj, and centres the dialog. */
	private void setMenu(String[] menu, Object obj) {
		// Every dialog has this window, but a UI loaded from a file may lack it, and then this
		// call fails.
		GWindow menuWindow = getGWindowByEventType(EVENT_MENU);
		// Old entries are removed first, so updating a message window replaces its menu rather
		// than adding to it.
		menuWindow.removeAll();
		for (int i = 0; menu != null && i < menu.length; i++) {
			GLabel entry = new GLabel(new int[40]);
			entry.setData(menu[i], 0xffffff, 0xffff00, Graphics.HCENTER | Graphics.VCENTER);
			entry.setFocusColorTable(ENTRY_FOCUS);
			// Each entry is at least one font line plus 4 pixels high.
			entry.setMinSize(-1, Utilities.FONT.getHeight() + 4);
			menuWindow.add(entry);
		}
		menuWindow.setObj(obj);
		// Focus starts on the first entry, and this window takes the arrow keys from now on.
		menuWindow.setFirstFocus();
		focusWindow = menuWindow;
		frame.layout();
		// Centred on the size after layout: a 200-wide frame on a 240-wide screen lands at x = 20.
		frame.setPos((GameCanvas.SCREEN_WIDTH - frame.getW()) / 2, (GameCanvas.SCREEN_HEIGHT - frame.getH()) / 2);
	}

	public static UIHandler alertMessage(String text) {
		return alertMessage(GameText.getText(2), text);
	}

	public static UIHandler alertMessage(String title, String text) {
		return alertMessage(title, text, Graphics.HCENTER | Graphics.VCENTER, false);
	}

	/** anchor places the text's lines; with wait the call returns once the player has closed it. */
	public static UIHandler alertMessage(String title, String text, int anchor, boolean wait) {
		// Its one entry is handled by the shared UIAction, and the menu window holds no object.
		UIHandler ui = createDialog(UI_ALERT, title, text, anchor, new String[] { GameText.getText(3) }, null,
				DIALOG_WIDTH, UIAction.getUIActionInstance(), null);
		// With wait the call blocks, advancing frames until the dialog is no longer in uiList;
		// closing it while frames run ends the loop.
		while (wait && uiList.contains(ui)) {
			GameCanvas.waitFrame(true);
		}
		return ui;
	}

	public static UIHandler errorMessage(String text) {
		return alertMessage(GameText.getText(6), text);
	}

	/** Asks yes or no and waits for the answer: SURE_YES, or SURE_NO (the back key too). */
	public static int waitForTwiceSureUI(String title, String text, int anchor) {
		// Two entries, yes then no, answered through the shared UIAction.
		UIHandler ui = createDialog(UI_TWICE_SURE, title, text, anchor,
				new String[] { GameText.getText(8), GameText.getText(9) }, null, DIALOG_WIDTH,
				UIAction.getUIActionInstance(), null);
		// Blocks frame by frame until the dialog has left the stack.
		while (uiList.contains(ui)) {
			GameCanvas.waitFrame(true);
		}
		// The answer comes from the dialog's own obj, not the menu window's. Anything that is not
		// an Integer, such as a close that set nothing, counts as SURE_NO.
		return ui.obj instanceof Integer ? ((Integer) ui.obj).intValue() : SURE_NO;
	}

	/**
	 * The message window (type 15): the text and a menu whose window holds obj; subType tells the
	 * listener whose it is.
	 */
	public static UIHandler createAreaMessageWin(String info, String[] menu, Object obj, UIListener listener,
			byte subType, UIHandler parent) {
		// No title, so the text area is the panel's first child; the text is anchored left and
		// top.
		UIHandler ui = createDialog(UI_AREA_MESSAGE, null, info, Graphics.LEFT | Graphics.TOP, menu, obj,
				DIALOG_WIDTH, listener, parent);
		ui.subType = subType;
		return ui;
	}

	/** Puts new text and entries in a message window. */
	public static void updateAreaMessageWindowInfo(UIHandler ui, String info, String[] menu, Object obj) {
		// The message window has no title, so child 0 is the text area when it was made with text.
		// Without text, child 0 is the menu window and only the menu is replaced.
		GWidget area = ui.frame.getChild(0);
		if (area instanceof GTextArea) {
			((GTextArea) area).setData(info, area.getAttribute(GWidget.COLOR));
		}
		// Rebuilds the entries and centres the window again for its new size.
		ui.setMenu(menu, obj);
	}

	/** A menu of the entries, whose window holds events; width -1 fits the widest entry. */
	public static UIHandler createChoiceMenu(String[] menu, Object events, int width, UIListener listener, short type,
			UIHandler parent) {
		// With no width given, the widest entry plus 20 is used: a widest entry of 80 gives 100.
		int w = width > 0 ? width : Utilities.getMenuWidth(menu) + 20;
		// No title and no text, so the panel holds only the menu window.
		return createDialog(type, null, null, 0, menu, events, w, listener, parent);
	}

	/** The event the dialog's menu holds at index, null for none. */
	public static Object getMenuEventAt(UIHandler ui, int index) {
		// The events count only when the menu window holds a Vector whose size covers index; an
		// index of -1 or one past the end gives null.
		Object events = ui.getGWindowByEventType(EVENT_MENU).getObj();
		return events instanceof Vector && index >= 0 && index < ((Vector) events).size()
				? ((Vector) events).elementAt(index) : null;
	}

	/** Where the focus of the dialog's menu is; -1 without one. */
	public static int getMenuIndex(UIHandler ui) {
		GWindow menuWindow = ui.getGWindowByEventType(EVENT_MENU);
		// The position of the focused entry among the menu window's children.
		return menuWindow == null ? -1 : menuWindow.indexOf(menuWindow.focusWidget);
	}

	/** The event of the chosen entry of a choice menu, from the events its window holds. */
	public static Object getMenuEvent(UIHandler ui) {
		// Meant for choice menus, whose window holds a Vector of events in entry order.
		return getMenuEventAt(ui, getMenuIndex(ui));
	}

	public static void closeAllUI() {
		// Each close removes the top UI from uiList, so the loop ends once every UI has been
		// closed, listeners not consulted.
		while (!uiList.isEmpty()) {
			getTopUI().close();
		}
	}

	public static void addUI(UIHandler ui) {
		// null and UIs already open are ignored, so a UI is never in the stack twice.
		if (ui != null && !uiList.contains(ui)) {
			uiList.addElement(ui);
		}
	}

	/** The open UI of that type and subType, or null. */
	public static UIHandler findUI(int type, byte subType) {
		// Searched from the bottom, so the lowest match is returned.
		for (int i = 0; i < uiList.size(); i++) {
			UIHandler ui = (UIHandler) uiList.elementAt(i);
			if (ui.type == type && ui.subType == subType) {
				return ui;
			}
		}
		return null;
	}

	/** The UI that takes the input, or null where none is open. */
	public static UIHandler getTopUI() {
		// The last one added that is still open.
		return uiList.isEmpty() ? null : (UIHandler) uiList.lastElement();
	}

	public static int getUICount() {
		return uiList.size();
	}

	public static void drawAll(Graphics g) {
		// Each UI draws itself only while STATUS_SHOW is set; removing UIs from the stack while
		// this loop runs would skip one.
		for (int i = 0; i < uiList.size(); i++) {
			((UIHandler) uiList.elementAt(i)).draw(g);
		}
	}

	/**
	 * Depth-first, parent before children: a window higher in the tree wins over one nested
	 * deeper.
	 */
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
		// Only sets the flag; drawing and input also need the UI to be in uiList.
		setStatusFlag(true, STATUS_SHOW);
	}

	/** Takes the UI out of the stack. */
	public void close() {
		// Clears the flag too, so a reference kept elsewhere no longer draws.
		setStatusFlag(false, STATUS_SHOW);
		uiList.removeElement(this);
	}

	public void setStatusFlag(boolean set, int flag) {
		// Setting flag 1 on status 0 gives 1; clearing it again gives 0; other bits stay as they
		// were.
		status = set ? status | flag : status & ~flag;
	}

	public boolean isStatusFlag(int flag) {
		return (status & flag) != 0;
	}

	public void draw(Graphics g) {
		if (isStatusFlag(STATUS_SHOW)) {
			// Lays out and sets absolute positions on every frame, before painting, so sizes
			// follow the latest texts.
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
		// Fire, 5 and the left soft key fall through to the same case.
		switch (key) {
		case KEY_FIRE:
		case KEY_5:
		case KEY_LEFT_SOFT:
			// With no focused entry, the whole frame is given as the widget acted on.
			setActionGWidget(focusWindow != null && focusWindow.focusWidget != null ? focusWindow.focusWidget : frame);
			notifyLayerAction(0);
			break;
		case KEY_RIGHT_SOFT:
			notifyLayerClose();
			break;
		default:
			// A key the focused window does not use goes through the frame's widgets, which lets a
			// paging widget catch left and right.
			if (focusWindow == null || !focusWindow.handleKey(key)) {
				keyToWidgets(frame, key);
			}
		}
	}

	/**
	 * Depth-first, parent before children, stopping at the first widget whose handleKey returns
	 * true.
	 */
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
		// A press that meets no widget does nothing.
		GWidget widget = frame.searchPressGWidget(x, y);
		if (widget != null) {
			// Focus moves first, so a later key acts on the widget that was pressed.
			setWindowFoucsGWidget(widget);
			setActionGWidget(widget);
			// A close widget asks the listener to close instead of reporting an action.
			if (widget.getEventType() == EVENT_CLOSE) {
				notifyLayerClose();
			} else {
				notifyLayerAction(0);
			}
		}
	}

	public void notifyLayerAction(int actionType) {
		if (listener != null) {
			// Every action from input is reported as type 0; the listener tells the widgets apart
			// through getActionGWidget.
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

	/**
	 * Puts the focus of the widget's window on it, and makes that window the one keys move in the
	 * open UI that holds it.
	 */
	public static void setWindowFoucsGWidget(GWidget widget) {
		// Only widgets held directly by a window can take focus here; others are left alone.
		if (widget != null && widget.parent instanceof GWindow) {
			GWindow window = (GWindow) widget.parent;
			window.setFocus(widget);
			GWidget root = window;
			// Climbs to the tree's root, which is the frame of the UI holding the widget.
			while (root.parent != null) {
				root = root.parent;
			}
			for (int i = 0; i < uiList.size(); i++) {
				UIHandler ui = (UIHandler) uiList.elementAt(i);
				// Every open UI with that frame has its key window moved, even one that is not on
				// top.
				if (ui.frame == root) {
					ui.focusWindow = window;
				}
			}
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
		// The match comes from the frame's getJavaChildByEvent; the event types given by this
		// class are those set on each widget.
		return frame.getJavaChildByEvent(eventType);
	}

	public GWindow getGWindowByEventType(int eventType) {
		GWidget widget = getGWidgetByEventType(eventType);
		// null when no widget has that type, or when the one found is not a window.
		return widget instanceof GWindow ? (GWindow) widget : null;
	}

	public void setDefaultListener() {
		// Points the UI at the shared UIAction, as the screens built here do.
		listener = UIAction.getUIActionInstance();
	}

	public UIObject getUIObject() {
		// null while obj is empty or holds something else, such as the dialog answer
		// waitForTwiceSureUI reads.
		return obj instanceof UIObject ? (UIObject) obj : null;
	}

	/** The player's name, level and money on the world panel. */
	public static void updateWorldPlayerInfoUI() {
		UIHandler ui = WorldPanel.gameworldPanelUI;
		Player player = GameWorld.myPlayer;
		// Nothing to do before the world panel exists or before the player is known.
		if (ui == null || player == null) {
			return;
		}
		((GLabel) ui.getGWidgetByEventType(WorldPanel.EVENT_NAME)).setText(player.getTitleName());
		((GLabel) ui.getGWidgetByEventType(WorldPanel.EVENT_LEVEL)).setText(GameText.getText(19) + player.getLevel());
		((GLabel) ui.getGWidgetByEventType(WorldPanel.EVENT_MONEY)).setText(Model.getMoneyText(Model.MONEY1) + ":"
				+ player.money1 + " " + Model.getMoneyText(Model.MONEY2) + ":" + player.money2 + " "
				+ Model.getMoneyText(Model.MONEY3) + ":" + player.money3);
	}

	public static void updateWorldIconPoint() {
		updateWorldIconPoint(WorldPanel.gameworldPanelUI);
	}

	/** Marks the buttons of the panel's button row whose feature wants the player's attention. */
	public static void updateWorldIconPoint(UIHandler ui) {
		// Without a panel or its button row, the loop does not run.
		GWindow buttons = ui != null ? ui.getGWindowByEventType(WorldPanel.EVENT_BUTTONS) : null;
		for (int i = 0; buttons != null && i < buttons.getChildNum(); i++) {
			GLabel button = (GLabel) buttons.getChild(i);
			// Icon value 1 marks a button and -1 clears the mark, decided by each button's own
			// event type.
			button.setIconValue((byte) (WorldPanel.wantsAttention(button.getEventType()) ? 1 : -1), GWidget.FILL_HEIGHT);
		}
	}

	/**
	 * The achievements' screen over the world panel: the summary, the first type and tab, and the
	 * list's first page; nothing where the server gives no summary.
	 */
	public static UIHandler createAchieveUI() {
		// Asked before the screen is built, so no UI is made when it returns null.
		Achieve lib = Achieve.doAchieveManageMsg();
		if (lib == null) {
			return null;
		}
		// The first type is chosen before the file is loaded, and its value is copied into
		// intValue3 below.
		lib.setBigType(Achieve.getAchieveType(0));
		UIHandler ui = createUIFromXML(UI_ACHIEVE);
		ui.setDefaultListener();
		UIObject uiObj = UIObject.getUIObj(ui);
		uiObj.setAchieve(lib);
		uiObj.intValue1 = Achieve.ACHIEVE_TAB_TYPE_1;
		uiObj.intValue3 = lib.getBigType();
		uiObj.setPageDisplayNum(LIST_ROWS);
		// Types and tabs both start on their first entry.
		ui.getGWindowByEventType(EVENT_ACHIEVE_TYPES).setFirstFocus();
		ui.getGWindowByEventType(EVENT_ACHIEVE_TABS).setFirstFocus();
		// Shows the summary first; the page data is then reset by doResetPageData.
		updateAchieveUI(ui);
		uiObj.doResetPageData();
		ui.show();
		addUI(ui);
		return ui;
	}

	/** Loads again what the last action marked (LOAD_INFO, LOAD_PAGE) and shows the summary. */
	public static void updateAchieveUI(UIHandler ui) {
		UIObject uiObj = ui.getUIObject();
		Achieve lib = uiObj.getAchieve();
		// Each takeNoLoad checks a mark the last action left; the summary is reloaded before the
		// page, and the labels are then set from lib in either case.
		if (uiObj.takeNoLoad(UIObject.LOAD_INFO)) {
			Achieve.doAchieveManageMsg(lib);
		}
		if (uiObj.takeNoLoad(UIObject.LOAD_PAGE)) {
			uiObj.getPageData();
		}
		setLabelText(ui, EVENT_ACHIEVE_TITLE, "称号:" + lib.getNowTitle());
		setLabelText(ui, EVENT_ACHIEVE_POINT, "成就点:" + lib.getNowPoint());
		setLabelText(ui, EVENT_ACHIEVE_RANK, "排名:" + lib.getNowRankStr());
		setLabelText(ui, EVENT_ACHIEVE_COUNT, "成就:" + lib.getNowCount());
		GWindow types = ui.getGWindowByEventType(EVENT_ACHIEVE_TYPES);
		for (int i = 0; i < types.getChildNum(); i++) {
			// A count above 0 adds a suffix with the number; 0 adds nothing.
			int news = lib.getNewAchieveNum(i);
			((GLabel) types.getChild(i)).setText(Achieve.getAchieveTypeText(i) + (news > 0 ? "(新" + news + ")" : "")
					+ " " + lib.getTypeInfo(i));
		}
	}

	/**
	 * A UI of that type over parent whose list pages through lib's achievements; nothing where the
	 * server gives no first page.
	 */
	public static UIHandler createListUI(int type, Achieve lib, UIHandler parent) {
		// The parent is kept, so the listener can go back to it.
		UIHandler ui = createUIFromXML(type);
		ui.setDefaultListener();
		ui.parent = parent;
		UIObject uiObj = UIObject.getUIObj(ui);
		uiObj.setAchieve(lib);
		uiObj.setPageDisplayNum(LIST_ROWS);
		// The page is fetched before showing; on null the UI is neither shown nor added.
		if (uiObj.getPageData() == null) {
			return null;
		}
		ui.show();
		addUI(ui);
		return ui;
	}

	/** The player's achievements, from the player menu. */
	public static void createSeeAchieveUI(ListPlayer player, UIHandler parent) {
		// A fresh Achieve carries only the other player's id, so the list loads that player's
		// data.
		Achieve achieve = new Achieve();
		achieve.setId(player.getId());
		UIHandler ui = createListUI(UI_SEE_ACHIEVE, achieve, parent);
		if (ui != null) {
			// The title is set only when the first page came back.
			setLabelText(ui, EVENT_SEE_TITLE, player.getName() + "的成就");
		}
	}

	/** The lucky draw over the world panel, on today's list; nothing where the server gives none. */
	public static UIHandler createLotteryDrawUI() {
		UIHandler ui = createUIFromXML(UI_LOTTERY_DRAW);
		ui.setDefaultListener();
		UIObject uiObj = UIObject.getUIObj(ui);
		uiObj.setLotteryDraw(new LotteryDraw());
		uiObj.setPageDisplayNum(LIST_ROWS);
		ui.getGWindowByEventType(EVENT_LOTTERY_TABS).setFirstFocus();
		// With no first page nothing is shown, and the caller gets null.
		if (uiObj.getPageData() == null) {
			return null;
		}
		updateDataToLotteryDrawNowUI(ui);
		ui.show();
		addUI(ui);
		return ui;
	}

	public static boolean isLotteryDrawNowTab(UIHandler ui) {
		// True when the tabs' focused widget is today's list; the tabs always start on their first
		// entry.
		return ui.getGWindowByEventType(EVENT_LOTTERY_TABS).focusWidget.getEventType() == EVENT_LOTTERY_NOW;
	}

	/**
	 * The player's draw: number, tries, the lucky number, the day's prize and what the player won
	 * the last time (doSeeHistoryReward on the player's row).
	 */
	public static void updateDataToLotteryDrawNowUI(UIHandler ui) {
		LotteryDraw lotteryDraw = ui.getUIObject().getLotteryDraw();
		StringBuffer sb = new StringBuffer("我的号码:").append(lotteryDraw.myResult).append("  次数:")
				.append(lotteryDraw.myCount).append("/").append(lotteryDraw.allCount).append("\n")
				.append(lotteryDraw.strluckyNumber);
		if (lotteryDraw.item != null) {
			sb.append("\n今日奖品:").append(lotteryDraw.item.getRewardDesc());
		}
		// Runs only when historyluckyNum is above 0, over the players until getLotteryDrawPlayer
		// gives null, adding the last reward of each row with the player's id.
		for (int i = 0; lotteryDraw.historyluckyNum > 0 && lotteryDraw.getLotteryDrawPlayer(i) != null; i++) {
			if (lotteryDraw.getLotteryDrawPlayer(i).getId() == GameWorld.myPlayer.getId()) {
				sb.append("\n").append(lotteryDraw.doSeeHistoryReward(lotteryDraw, i));
			}
		}
		GTextArea info = (GTextArea) ui.getGWidgetByEventType(EVENT_LOTTERY_INFO);
		info.setData(sb.toString(), info.getAttribute(GWidget.COLOR));
	}

	/**
	 * The login wheel: each slot's prize, the descriptions and times, the counts, and the slot at
	 * index highlighted.
	 */
	public static void updateDatatoLoginLotteryDraw(UIHandler ui, int index) {
		LoginLotteryDraw wheel = ui.getUIObject().getLoginLotterDraw();
		GWindow slots = ui.getGWindowByEventType(EVENT_WHEEL_SLOTS);
		for (int i = 0; i < slots.getChildNum(); i++) {
			LoginLotteryDraw prize = wheel.getLoginLotteryDraw(i);
			((GLabel) slots.getChild(i)).setText(prize == null ? "" : prize.isItem ? prize.item.getRewardDesc() : prize.desc2);
		}
		// The index wraps around the slots: with 8 slots, index 10 highlights slot 2.
		slots.setFocus(slots.getChild(index % slots.getChildNum()));
		GTextArea desc = (GTextArea) ui.getGWidgetByEventType(EVENT_WHEEL_DESC);
		desc.setData(wheel.desc + "\n" + wheel.vipdesc, desc.getAttribute(GWidget.COLOR));
		GTextArea times = (GTextArea) ui.getGWidgetByEventType(EVENT_WHEEL_TIMES);
		times.setData(wheel.drawDescMsg1 + " " + wheel.drawTimeMsg1 + "\n" + wheel.drawDescMsg2 + " "
				+ wheel.drawTimeMsg2 + "\n" + wheel.drawDescMsg3 + " " + wheel.drawTimeMsg3, times.getAttribute(GWidget.COLOR));
		setLabelText(ui, EVENT_WHEEL_COUNT, "次数:" + wheel.count + "/" + wheel.allCount);
	}

	/**
	 * The arena's screen: the player's numbers, the opponents in the list's rows (each holding its
	 * own), the page, and the places paint draws the cooldown and the tries at.
	 */
	public static void updateDatatoNewArena(UIHandler ui, Vector list) {
		UIObject uiObj = ui.getUIObject();
		NewArena arena = uiObj.getNewArena();
		setLabelText(ui, EVENT_ARENA_INFO, "战力:" + arena.fightValue + " 积分:" + arena.score + " 排名:" + arena.rank);
		GWindow rows = ui.getGWindowByEventType(EVENT_ARENA_LIST);
		// There is one row per widget in the file; rows past the list's end are blanked, and their
		// object is set to null.
		for (int i = 0; i < rows.getChildNum(); i++) {
			NewArena other = i < list.size() ? (NewArena) list.elementAt(i) : null;
			GLabel row = (GLabel) rows.getChild(i);
			row.setText(other == null ? "" : other.rank + ". " + other.name + " " + GameText.getText(19) + other.level
					+ " 战力:" + other.fightValue + (other.isLead ? " (超前)" : ""));
			row.setObj(other);
		}
		// Page numbers count from 1: curPage 0 of 3 pages reads "1/3".
		setLabelText(ui, EVENT_ARENA_PAGE, (uiObj.getCurPage() + 1) + "/" + uiObj.getTotalPage());
		int[] places = { EVENT_ARENA_COOL, EVENT_ARENA_COUNT };
		for (int i = 0; i < places.length; i++) {
			GWidget place = ui.getGWidgetByEventType(places[i]);
			// drawXY[0] takes the cooldown's place and drawXY[1] the tries', read from the
			// widgets' absolute positions.
			arena.drawXY[i][0] = place.getAbsX();
			arena.drawXY[i][1] = place.getAbsY();
		}
	}

	/**
	 * The siege's screen: each stronghold with its troops and resources, the battle's resources and
	 * log; the first time also the places of the strongholds (bossXY) and of the countdown.
	 */
	public static void updateCountryBossUI(UIHandler ui, boolean isFirst) {
		CountryBoss siege = ui.getUIObject().getCountryBoss();
		GWindow holds = ui.getGWindowByEventType(EVENT_SIEGE_HOLDS);
		// A row with no stronghold is blank; each stronghold records in uiPos the row it was put
		// in.
		for (int i = 0; i < holds.getChildNum(); i++) {
			Boss boss = siege.getBossByIndex(i);
			GWidget hold = holds.getChild(i);
			((GLabel) hold).setText(boss == null ? "" : "据点" + boss.id + " " + GameText.getText(19) + boss.level + "\n"
					+ (boss.isOver() ? "已攻陷" : "军队:" + boss.num) + " " + boss.getSourceInfo());
			if (boss != null) {
				boss.uiPos = (byte) i;
			}
		}
		GTextArea resource = (GTextArea) ui.getGWidgetByEventType(EVENT_SIEGE_RESOURCE);
		resource.setData(siege.getBattleResource(), resource.getAttribute(GWidget.COLOR));
		GTextArea log = (GTextArea) ui.getGWidgetByEventType(EVENT_SIEGE_LOG);
		log.setData(siege.getBattleLog(), log.getAttribute(GWidget.COLOR));
		if (isFirst) {
			// Each row's box is stored as x, y, width and height, in the order of the rows.
			siege.bossXY = new int[holds.getChildNum()][];
			for (int i = 0; i < holds.getChildNum(); i++) {
				GWidget hold = holds.getChild(i);
				siege.bossXY[i] = new int[] { hold.getAbsX(), hold.getAbsY(), hold.getW(), hold.getH() };
			}
			GWidget time = ui.getGWidgetByEventType(EVENT_SIEGE_TIME);
			// Only drawXY[0] is written here, the countdown's place.
			siege.drawXY[0][0] = time.getAbsX();
			siege.drawXY[0][1] = time.getAbsY();
		}
	}

	/**
	 * A mission list over the others: the title, the text, a row of each name (names holds an
	 * Object[] whose first is the name) followed by its mark where marks has one, holding its
	 * object; type is its subType, uiobj its data.
	 */
	public static UIHandler createMissionUI(String title, String text, Vector names, Vector objs, Vector marks,
			byte type, UIObject uiobj) {
		UIHandler ui = createUIFromXML(UI_MISSION);
		ui.setDefaultListener();
		// The list's own subType lets findUI tell, for example, an NPC's missions from the
		// player's own.
		ui.subType = type;
		ui.obj = uiobj;
		setLabelText(ui, EVENT_MISSION_TITLE, title);
		GTextArea area = (GTextArea) ui.getGWidgetByEventType(EVENT_MISSION_TEXT);
		area.setData(text, area.getAttribute(GWidget.COLOR));
		// Rows are filled before showing, so the first draw has them.
		setMissionRows(ui, names, objs, marks);
		ui.show();
		addUI(ui);
		return ui;
	}

	/** The rows of a mission list, as createMissionUI puts them. */
	public static void setMissionRows(UIHandler ui, Vector names, Vector objs, Vector marks) {
		Vector texts = new Vector();
		for (int i = 0; i < names.size(); i++) {
			// A mark is joined with one space: a name "Herbs" and mark "(2)" read "Herbs (2)".
			// names and marks must have the same length.
			texts.addElement(((Object[]) names.elementAt(i))[0] + (marks != null ? " " + marks.elementAt(i) : ""));
		}
		// Page event 0, so no page label is set; objs must have at least as many elements as
		// names.
		setListRows(ui, EVENT_MISSION_LIST, 0, texts, objs);
	}

	/** The milestones' screen over the world panel, from doMilestoneEnter; nothing where it gives none. */
	public static void createMilestoneUI() {
		// Nothing is loaded or shown when doMilestoneEnter gives null.
		Milestone milestone = Milestone.doMilestoneEnter();
		if (milestone != null) {
			UIHandler ui = createUIFromXML(UI_MILESTONE);
			ui.setDefaultListener();
			UIObject.getUIObj(ui).setMilestone(milestone);
			updteDataToMilestone(ui);
			ui.show();
			addUI(ui);
		}
	}

	/**
	 * The chapters (the chosen one focused), its parts with their states (those not closed can be
	 * looked into), its level and its reward with the time left; closed where the milestones are.
	 */
	public static void updteDataToMilestone(UIHandler ui) {
		Milestone milestone = ui.getUIObject().getMilestone();
		if (milestone == null) {
			ui.close();
			return;
		}
		// The chapter shown is the one defaultchapterId names, which may be null.
		Milestone chapter = milestone.doGetChapterById(milestone.defaultchapterId);
		Vector texts = new Vector();
		for (int i = 0; i < milestone.vChapterMilestone.size(); i++) {
			texts.addElement(milestone.doGetChapterFromV(i).chapterCon);
		}
		// Each chapter row holds its chapter from vChapterMilestone, in the same order.
		setListRows(ui, EVENT_MILESTONE_CHAPTERS, 0, texts, milestone.vChapterMilestone);
		GWindow chapters = ui.getGWindowByEventType(EVENT_MILESTONE_CHAPTERS);
		// The focus goes to the shown chapter's row, found by its index in vChapterMilestone.
		chapters.setFocus(chapters.getChild(milestone.vChapterMilestone.indexOf(chapter)));
		String[] states = { "[未开启]", "[可接]", "[完成]" };
		Vector parts = chapter != null && chapter.vPart != null ? chapter.vPart : new Vector();
		texts = new Vector();
		for (int i = 0; i < parts.size(); i++) {
			Milestone part = (Milestone) parts.elementAt(i);
			// Every part but a not-yet-open one is marked so it can be looked into.
			part.isCanGetdate = part.misState != Milestone.MILESTONE_MISSION_STATE_NOTOPEN;
			// misState picks the state text, so it must lie from 0 to 2.
			texts.addElement(part.partName + " " + states[part.misState]);
		}
		// Without a chapter or parts, the parts list is emptied.
		setListRows(ui, EVENT_MILESTONE_PARTS, 0, texts, parts);
		setLabelText(ui, EVENT_MILESTONE_LEVEL, chapter != null ? GameText.getText(19) + chapter.level : "");
		GTextArea reward = (GTextArea) ui.getGWidgetByEventType(EVENT_MILESTONE_REWARD);
		reward.setData(chapter != null ? chapter.getRewardInfo() : "", reward.getAttribute(GWidget.COLOR));
	}

	/**
	 * Shows a page of a list: a row of each text in the list window, holding its object, and the
	 * page number where the list has one.
	 */
	public static void setListRows(UIHandler ui, int listEvent, int pageEvent, Vector texts, Vector objs) {
		// The old rows are removed first, so the list shows exactly this page.
		GWindow list = ui.getGWindowByEventType(listEvent);
		list.removeAll();
		for (int i = 0; i < texts.size(); i++) {
			GLabel row = new GLabel(new int[40]);
			row.setData((String) texts.elementAt(i), 0xffffff, 0xffff00, Graphics.LEFT | Graphics.TOP);
			row.setFocusColorTable(ENTRY_FOCUS);
			row.setBorder(2, 2, 2, 2);
			// objs must hold at least as many elements as texts; row i holds objs element i.
			row.setObj(objs.elementAt(i));
			list.add(row);
		}
		// The focus goes back to the first row after each rebuild.
		list.setFirstFocus();
		UIObject uiObj = ui.getUIObject();
		// pageEvent 0 means the list has no page label.
		if (pageEvent != 0) {
			setLabelText(ui, pageEvent, (uiObj.getCurPage() + 1) + "/" + uiObj.getTotalPage());
		}
	}

	public static void setLabelText(UIHandler ui, int event, String text) {
		((GLabel) ui.getGWidgetByEventType(event)).setText(text);
	}

	public void setListener(UIListener listener) {
		this.listener = listener;
	}

	public int getType() {
		return type;
	}

	public byte getSubType() {
		return subType;
	}

	public UIHandler getParent() {
		return parent;
	}

	public Object getObj() {
		return obj;
	}

	public void setObj(Object obj) {
		this.obj = obj;
	}
}
