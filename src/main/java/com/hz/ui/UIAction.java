package com.hz.ui;

import com.hz.gui.GWidget;
import com.hz.main.Login;
import com.hz.main.WorldPanel;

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

	/** What a button does where its UI's routing has nothing of its own: close closes. */
	public void doMenuButton(UIHandler ui, int eventType, Object obj) {
		if (eventType == UIHandler.EVENT_CLOSE) {
			ui.close();
		}
	}
}
