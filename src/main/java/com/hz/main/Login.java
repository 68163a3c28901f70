/*
 * Runs the login stage each time needStart is set: start resets the line and the areas, reads the
 * remembered server and account from the record store, then fetches the areas and, for an empty
 * account, a tourist one. The login buttons lead to enterLine, either at once or through the area
 * and line menus and doChooseServer. enterLine sends the account on the chosen line and, where the
 * server accepts it, stores the line and account back and switches to the world stage. account and
 * password are shared by all of these and by the record store.
 */
package com.hz.main;

import com.hz.actor.Player;
import com.hz.common.Tool;
import com.hz.gui.GLabel;
import com.hz.net.Message;
import com.hz.ui.UIAction;
import com.hz.ui.UIHandler;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.util.Vector;

import javax.microedition.rms.RecordStore;

/**
 * The login stage: the remembered server and account from the record store, the areas from the
 * login server, a tourist account where there is none yet, then the login screen, where the
 * player enters the remembered line or chooses an area and a line.
 */
public class Login {

	public static final int UI_LOGIN = 1, UI_AREA_MENU = 48, UI_LINE_MENU = 49;
	public static final int EVENT_SERVER = 102, EVENT_ENTER = 104, EVENT_CHOOSE = 105;
	static final String RECORD_STORE = "login";

	/**
	 * doLoginButton sets it again where the areas never came, so the next logic call starts the
	 * stage over.
	 */
	static boolean needStart = true;
	static String account = "";
	static String password = "";
	static UIHandler loginUI;

	static void logic(int key) {
		if (needStart) {
			needStart = false;
			start();
		}
	}

	/** Asks for the areas (and an account, where there is none) and opens the login screen. */
	static void start() {
		// curLine is cleared so the requests below go to the login server, not to a line;
		// gameAreaList is cleared so the buttons restart the stage until requestAreas fills it.
		UIHandler.closeAllUI();
		MsgHandler.curLine = null;
		ServerInfo.gameAreaList = null;
		loadRMS();
		loginUI = UIHandler.createUIFromXML(UI_LOGIN);
		loginUI.setDefaultListener();
		loginUI.show();
		UIHandler.addUI(loginUI);
		// A tourist account is asked for only where the areas arrived and no account was loaded
		// from the store.
		if (requestAreas() && Tool.isNullText(account)) {
			requestTourist();
		}
		updateLoginUI();
	}

	static void updateLoginUI() {
		// The label shows the remembered name and line, with the area's tag added once a
		// remembered line is found.
		ServerInfo line = ServerInfo.getLastServerInfo();
		((GLabel) loginUI.getGWidgetByEventType(EVENT_SERVER)).setText(ServerInfo.getLastLoginName() + " "
				+ ServerInfo.lastLoginLineName + (line != null ? " " + line.getAreaServer().getTag() : ""));
	}

	/**
	 * The answer holds an area count, then each area's bytes followed by its line count and its
	 * lines: for example 2, area A, 3, three lines, area B, 1, one line. Where no answer came, it
	 * returns false and gameAreaList stays null.
	 */
	static boolean requestAreas() {
		if (!MsgHandler.waitForRequest(new Message(MsgHandler.MSG_AREA_LIST))) {
			return false;
		}
		Message msg = MsgHandler.getReceiveMsg();
		Vector areas = new Vector();
		for (int i = msg.getByte(); i > 0; i--) {
			ServerInfo area = ServerInfo.fromAreaBytes(msg);
			for (int j = msg.getByte(); j > 0; j--) {
				area.addLine(ServerInfo.fromLineBytes(msg));
			}
			areas.addElement(area);
		}
		ServerInfo.gameAreaList = areas;
		return true;
	}

	/** The server hands out an account and the line it plays on, which is remembered. */
	static void requestTourist() {
		if (MsgHandler.waitForRequest(new Message(MsgHandler.MSG_TOURIST))) {
			Message msg = MsgHandler.getReceiveMsg();
			account = msg.getString();
			password = msg.getString();
			ServerInfo area = ServerInfo.fromTouristBytes(msg);
			// The first line of the tourist's area becomes the remembered one, so Enter on the
			// login screen goes straight to it.
			ServerInfo.setLastLogin((ServerInfo) area.getLineList().elementAt(0));
			saveRMS();
		}
	}

	/** The login screen's buttons; without the areas, either asks for them again. */
	public static void doLoginButton(int eventType) {
		// Enter goes straight to the remembered line where there is one; with none, Enter acts
		// like Choose and opens the area menu.
		if (ServerInfo.gameAreaList == null) {
			needStart = true;
		} else if (eventType == EVENT_ENTER && ServerInfo.getLastServerInfo() != null) {
			enterLine(ServerInfo.getLastServerInfo());
		} else if (eventType == EVENT_ENTER || eventType == EVENT_CHOOSE) {
			doChooseArea();
		}
	}

	static void doChooseArea() {
		Vector menu = new Vector();
		Vector events = new Vector();
		Tool.addChoiceMenu(menu, GameText.getText(4), events, -1);
		for (int i = 0; i < ServerInfo.gameAreaList.size(); i++) {
			ServerInfo area = (ServerInfo) ServerInfo.gameAreaList.elementAt(i);
			menu.addElement(area.name + area.getTag() + " (" + area.getStatus() + ")");
			events.addElement(area);
		}
		UIHandler.createChoiceMenu(Tool.getStringArrayByVector(menu), events, -1, UIAction.getUIActionInstance(),
				(short) UI_AREA_MENU, loginUI);
	}

	/** A choice in the area or line menu: an area with one line enters it, one with more asks. */
	public static void doChooseServer(Object choice) {
		if (choice instanceof ServerInfo) {
			ServerInfo server = (ServerInfo) choice;
			// A line's area server is another object, while an area is its own, so a line is
			// entered at once. A single-line area with no lines does nothing.
			if (server.getAreaServer() != server) {
				enterLine(server);
			} else if (!server.isSingleLineArea()) {
				server.doSelectLineMenu();
			} else if (!server.getLineList().isEmpty()) {
				enterLine((ServerInfo) server.getLineList().elementAt(0));
			}
		}
	}

	/** Logs in on the line; the player then enters the world and the line is remembered. */
	public static void enterLine(ServerInfo line) {
		// Set first so that getUrl sends this login to the line's httpUrl; it is reset on failure
		// so later requests go back to the login server.
		MsgHandler.curLine = line;
		Message msg = new Message(MsgHandler.MSG_LOGIN);
		msg.putShort(line.getAreaServer().id);
		msg.putShort(line.id);
		msg.putString(account);
		msg.putString(password);
		if (MsgHandler.waitForRequest(msg)) {
			Message answer = MsgHandler.getReceiveMsg();
			// The answer is read in this order: the player, the login setting int, then the
			// player's world data.
			GameWorld.myPlayer = Player.fromBytes(answer);
			GameWorld.loginSetting = answer.getInt();
			GameWorld.myPlayer.fromBytesByWorld(answer);
			// Every new login asks for the safe lock's password again.
			SafeLock.opened = false;
			ServerInfo.setLastLogin(line);
			saveRMS();
			UIHandler.closeAllUI();
			GameWorld.changeStage(GameWorld.STAGE_WORLD);
		} else {
			MsgHandler.curLine = null;
		}
	}

	/**
	 * Reads record 1 in the order saveRMS writes it: the ServerInfo data, then account and
	 * password. Any failure leaves account and password as they were.
	 */
	static void loadRMS() {
		try {
			RecordStore rs = RecordStore.openRecordStore(RECORD_STORE, true);
			if (rs.getNumRecords() > 0) {
				DataInputStream dis = new DataInputStream(new ByteArrayInputStream(rs.getRecord(1)));
				ServerInfo.loadRMS(dis);
				account = dis.readUTF();
				password = dis.readUTF();
			}
			rs.closeRecordStore();
		} catch (Exception e) {
		}
	}

	static void saveRMS() {
		try {
			ByteArrayOutputStream bytes = new ByteArrayOutputStream();
			DataOutputStream dos = new DataOutputStream(bytes);
			ServerInfo.saveRMS(dos);
			dos.writeUTF(account);
			dos.writeUTF(password);
			byte[] data = bytes.toByteArray();
			RecordStore rs = RecordStore.openRecordStore(RECORD_STORE, true);
			// Record 1 is overwritten once it exists; on an empty store addRecord creates it,
			// since the first record id in a record store is 1.
			if (rs.getNumRecords() > 0) {
				rs.setRecord(1, data, 0, data.length);
			} else {
				rs.addRecord(data, 0, data.length);
			}
			rs.closeRecordStore();
		} catch (Exception e) {
		}
	}
}
