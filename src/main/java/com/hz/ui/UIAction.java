package com.hz.ui;

import com.hz.core.Achieve;
import com.hz.gui.GWidget;
import com.hz.gui.GWindow;
import com.hz.main.Login;
import com.hz.main.MsgHandler;
import com.hz.main.WorldPanel;

import java.util.Vector;

/**
 * The listener of the UIs that have no listener of their own: it routes their actions by UI type
 * (and the message window's by subType).
 */
public class UIAction implements UIListener {

	private static UIAction instance;

	public static UIAction getUIActionInstance() {
		if (instance == null) {
			instance = new UIAction();
		}
		return instance;
	}

	public void processLayerAction(UIHandler ui, int actionType) {
		if (actionType != 0) {
			return;
		}
		GWidget action = ui.getActionGWidget();
		int eventType = action != null ? action.getEventType() : 0;
		switch (ui.getType()) {
		case UIHandler.UI_ALERT:
			ui.close();
			break;
		case UIHandler.UI_TWICE_SURE:
			ui.setObj(new Integer(UIHandler.getMenuIndex(ui) == 0 ? UIHandler.SURE_YES : UIHandler.SURE_NO));
			ui.close();
			break;
		case Login.UI_LOGIN:
			Login.doLoginButton(eventType);
			break;
		case Login.UI_AREA_MENU:
		case Login.UI_LINE_MENU:
			ui.close();
			Login.doChooseServer(UIHandler.getMenuEvent(ui));
			break;
		case WorldPanel.UI_WORLD:
			doWorldButton(eventType);
			break;
		case UIHandler.UI_ACHIEVE:
			doAchieveAction(ui, action, eventType);
			break;
		case UIHandler.UI_PAY_ACHIEVE:
			doPayAchieveAction(ui, action, eventType);
			break;
		case UIHandler.UI_TITLE_LIST:
			ui.close();
			if (Achieve.doAchieveUseTitleMsg((Object[]) UIHandler.getMenuEvent(ui))
					&& ui.getParent().getType() == UIHandler.UI_ACHIEVE) {
				ui.getParent().getUIObject().setMultpleNoLoad(UIObject.LOAD_INFO);
				UIHandler.updateAchieveUI(ui.getParent());
			}
			break;
		case UIHandler.UI_AREA_MESSAGE:
			doAreaMessage(ui);
			break;
		default:
			doMenuButton(ui, eventType, null);
		}
	}

	/** The back key closes a UI, but not the login screen or the world panel. */
	public void processLayerClose(UIHandler ui) {
		if (ui.getType() != Login.UI_LOGIN && ui.getType() != WorldPanel.UI_WORLD) {
			ui.close();
		}
	}

	/** The world panel's buttons: each opens its feature. */
	private static void doWorldButton(int eventType) {
		switch (eventType) {
		case WorldPanel.EVENT_ACHIEVE:
			UIHandler.createAchieveUI();
			break;
		}
	}

	/**
	 * The achievements' screen: a type or a tab shows its list's first page, the page buttons turn
	 * it, the rest goes to Achieve with the chosen row's achievement; then what was marked is
	 * loaded again.
	 */
	private static void doAchieveAction(UIHandler ui, GWidget action, int eventType) {
		UIObject uiObj = ui.getUIObject();
		Achieve lib = uiObj.getAchieve();
		GWindow types = ui.getGWindowByEventType(UIHandler.EVENT_ACHIEVE_TYPES);
		GWidget row = ui.getGWindowByEventType(UIHandler.EVENT_ACHIEVE_LIST).focusWidget;
		if (action.parent == types) {
			lib.setBigType(Achieve.getAchieveType(types.indexOf(action)));
			uiObj.intValue3 = lib.getBigType();
			uiObj.doResetPageData();
		} else if (Achieve.getTabTypeByTabEvent(eventType) != -1) {
			uiObj.intValue1 = Achieve.getTabTypeByTabEvent(eventType);
			uiObj.doResetPageData();
		} else if (eventType == UIHandler.EVENT_ACHIEVE_PREV || eventType == UIHandler.EVENT_ACHIEVE_NEXT) {
			uiObj.doTurnPage(eventType == UIHandler.EVENT_ACHIEVE_PREV ? -1 : 1);
		} else if (eventType == UIHandler.EVENT_ACHIEVE_CHANGE_TITLE) {
			lib.doAchieveChangeTitle(ui);
		} else if (eventType == UIHandler.EVENT_ACHIEVE_PAY) {
			UIHandler payUI = UIHandler.createUIFromXML(UIHandler.UI_PAY_ACHIEVE);
			payUI.setDefaultListener();
			UIObject payObj = UIObject.getUIObj(payUI);
			payObj.setAchieve(lib);
			payObj.setPageDisplayNum(UIHandler.LIST_ROWS);
			payObj.doResetPageData();
			payUI.show();
			UIHandler.addUI(payUI);
			return;
		} else {
			Achieve.doEventAchieveList(eventType, row != null ? (Achieve) row.getObj() : null, ui);
		}
		if (ui.isStatusFlag(UIHandler.STATUS_SHOW)) {
			UIHandler.updateAchieveUI(ui);
		}
	}

	/**
	 * The recharge achievements: a row shows its achievement with the claim or recharge choice,
	 * the item button the chosen row's item or pet alone, the page buttons turn the page.
	 */
	private static void doPayAchieveAction(UIHandler ui, GWidget action, int eventType) {
		UIObject uiObj = ui.getUIObject();
		GWindow list = ui.getGWindowByEventType(UIHandler.EVENT_PAY_LIST);
		Achieve chosen = uiObj.getAchieve().doGetPayAchieve(list.indexOf(list.focusWidget));
		if (action.parent == list) {
			chosen.doSeePayAchieveItem(ui, false);
		} else if (eventType == UIHandler.EVENT_PAY_ITEM && chosen != null) {
			chosen.doSeePayAchieveItem(ui, true);
		} else if (eventType == UIHandler.EVENT_PAY_PREV || eventType == UIHandler.EVENT_PAY_NEXT) {
			uiObj.doTurnPage(eventType == UIHandler.EVENT_PAY_PREV ? -1 : 1);
		} else {
			doMenuButton(ui, eventType, null);
		}
	}

	/** The message windows, by subType; the first entry of each is back. */
	private static void doAreaMessage(UIHandler ui) {
		ui.close();
		int index = UIHandler.getMenuIndex(ui);
		Object obj = ui.getGWindowByEventType(UIHandler.EVENT_MENU).getObj();
		switch (ui.getSubType()) {
		case 51:
			Achieve achieve = (Achieve) obj;
			if (index == 1 && achieve.isCanGet) {
				Achieve.doSeePayAchieveItemSelect(ui.getParent(), achieve);
			} else if (index == 1 && MsgHandler.waitForRequest(MsgHandler.createRecharge(achieve.getId()))) {
				ui.getParent().getUIObject().getPageData();
			}
			break;
		}
	}

	/** A page of the UI's list from the server, as its feature asks for it: {Vector rows, Integer total}. */
	static Object[] loadPage(UIHandler ui, int pageSize, int pageNum) {
		UIObject uiObj = ui.getUIObject();
		switch (ui.getType()) {
		case UIHandler.UI_ACHIEVE:
			return Achieve.doAchieveListMsg(uiObj.getAchieve(), uiObj.intValue1, pageSize, pageNum);
		case UIHandler.UI_PAY_ACHIEVE:
			return Achieve.doPayAchieveList(uiObj.getAchieve(), pageSize, pageNum);
		}
		return null;
	}

	/** Shows the UI's page of rows. */
	static void showPage(UIHandler ui) {
		boolean achieveUI = ui.getType() == UIHandler.UI_ACHIEVE;
		if (!achieveUI && ui.getType() != UIHandler.UI_PAY_ACHIEVE) {
			return;
		}
		Vector rows = ui.getUIObject().getPageRows();
		Vector texts = new Vector();
		for (int i = 0; i < rows.size(); i++) {
			Achieve achieve = (Achieve) rows.elementAt(i);
			texts.addElement(achieve.getName() + "  " + (achieveUI ? achieve.getPoint() + "点" : achieve.strGet) + "\n"
					+ achieve.getSimpleDesc());
		}
		UIHandler.setListRows(ui, achieveUI ? UIHandler.EVENT_ACHIEVE_LIST : UIHandler.EVENT_PAY_LIST,
				achieveUI ? UIHandler.EVENT_ACHIEVE_PAGE : UIHandler.EVENT_PAY_PAGE, texts, rows);
	}

	/** What a button does where its UI's routing has nothing of its own: close closes. */
	public static void doMenuButton(UIHandler ui, int eventType, Object obj) {
		if (eventType == UIHandler.EVENT_CLOSE) {
			ui.close();
		}
	}
}
