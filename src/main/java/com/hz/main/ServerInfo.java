/*
 * Models game servers as a two-level tree: area entries, each holding the lines that carry
 * connection addresses. The decoders read area and line records from a Message in a fixed field
 * order. addLine links a line back to its area so that getAreaServer and setLastLogin can reach
 * it. The static last-login ids and names are written by saveRMS and read by loadRMS in the same
 * order, and getLastServerInfo resolves them against gameAreaList. doSelectLineMenu turns an
 * area's lines into a choice menu.
 */
package com.hz.main;

import com.hz.common.Tool;
import com.hz.common.Utilities;
import com.hz.net.Message;
import com.hz.ui.UIAction;
import com.hz.ui.UIHandler;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.util.Vector;

public class ServerInfo {

	public static final byte CONN_NONE = 0;
	public static final byte CONN_SUCESS = 1;
	public static final byte CONN_FAILD = 2;

	public static final byte SERVER_STATE_FREE = 0;
	public static final byte SERVER_STATE_BUSYNESS = 1;
	public static final byte SERVER_STATE_HOT = 2;
	public static final byte SERVER_STATE_FULL = 3;
	public static final byte SERVER_STATE_STOP = 4;
	public static final byte SERVER_STATE_TEST = 5;
	public static final byte SERVER_STATE_CLOSE = 6;

	public static final byte SERVER_STATE_MIX = 7;

	public static final byte TYPE_SERVER_AREA = 0;
	public static final byte TYPE_SERVER_LINE = 1;

	/**
	 * 12 seconds expressed in milliseconds (12 * 1000 = 12000).
	 */
	public static final long HTTP_START_TIME = 12 * 1000;

	/**
	 * Holds area ServerInfo objects; getLastServerInfo scans it and returns null while it is still
	 * null.
	 */
	public static Vector gameAreaList;
	/**
	 * A value of -1 means no line has been recorded; only setLastLogin and loadRMS change these
	 * four fields.
	 */
	public static short lastLoginAreaId = -1;
	public static String lastLoginAreaName = "";
	public static short lastLoginLineId = -1;
	public static String lastLoginLineName = "";

	public byte connResult = CONN_NONE;
	private byte type = TYPE_SERVER_AREA;
	public short id = -1;
	public String name = "";
	public byte actorCount;
	public byte state;
	public String stateStr = "";
	public boolean isNeedSpecialCode = false;
	public String tag = "";

	/**
	 * Only area entries fill this list, because addLine ignores calls on a line entry, so a line's
	 * list stays empty.
	 */
	Vector lineList = new Vector();

	public String sockUrl = "";
	public String wapSocketUrl = "";
	public String httpUrl = "";
	public long httpConnStartTime;
	/**
	 * Back-reference set by addLine. It stays null for areas and for lines never added, so
	 * getAreaServer returns null for such a line.
	 */
	ServerInfo areaServer;

	public static String getLastLoginName() {
		return Tool.isNullText(lastLoginAreaName) ? "--" : "【" + lastLoginAreaName + "nam";
	}

	/**
	 * Finds the area whose id matches lastLoginAreaId, then the line inside it that matches
	 * lastLoginLineId. Returns null if either id is absent, for example when both are still -1
	 * before any login.
	 */
	public static ServerInfo getLastServerInfo() {
		if (gameAreaList != null) {
			for (int i = 0; i < gameAreaList.size(); i++) {
				ServerInfo serverInfo = (ServerInfo) gameAreaList.elementAt(i);
				if (serverInfo != null && serverInfo.id == lastLoginAreaId) {
					if (serverInfo.lineList != null) {
						for (int j = 0; j < serverInfo.lineList.size(); j++) {
							ServerInfo serverInfo2 = (ServerInfo) serverInfo.lineList.elementAt(j);
							if (serverInfo2 != null && serverInfo2.id == lastLoginLineId) {
								return serverInfo2;
							}
						}
					}
				}
			}
		}
		return null;
	}

	public Vector getLineList() {
		return lineList;
	}

	public boolean isSingleLineArea() {
		// True for zero or one line, so an area with an empty list also counts as single-line.
		return lineList == null || lineList.size() <= 1;
	}

	public ServerInfo getAreaServer() {
		return type == TYPE_SERVER_AREA ? this : areaServer;
	}

	public static void setLastLogin(ServerInfo server) {
		// Only line entries are recorded. The line must have been added through addLine, because
		// areaServer is read without a null check.
		if (server != null && server.type == TYPE_SERVER_LINE) {
			lastLoginAreaId = server.areaServer.id;
			lastLoginAreaName = server.areaServer.name;
			lastLoginLineId = server.id;
			lastLoginLineName = server.name;
		}
	}

	/**
	 * The field order must match loadRMS exactly (short, UTF, short, UTF); changing one without
	 * the other misreads saved data.
	 */
	public static void saveRMS(DataOutputStream dos) throws Exception {
		dos.writeShort(lastLoginAreaId);
		dos.writeUTF(lastLoginAreaName);
		dos.writeShort(lastLoginLineId);
		dos.writeUTF(lastLoginLineName);
	}

	public static void loadRMS(DataInputStream dis) throws Exception {
		lastLoginAreaId = dis.readShort();
		lastLoginAreaName = dis.readUTF();
		lastLoginLineId = dis.readShort();
		lastLoginLineName = dis.readUTF();
	}

	public static ServerInfo createAreaInfo() {
		return new ServerInfo(TYPE_SERVER_AREA);
	}

	public static ServerInfo createLineInfo() {
		return new ServerInfo(TYPE_SERVER_LINE);
	}

	public static ServerInfo createConnectInfo(String htpUrl, String socketUrl) {
		ServerInfo serverInfo = new ServerInfo(TYPE_SERVER_AREA);
		serverInfo.httpUrl = htpUrl;
		serverInfo.sockUrl = socketUrl;
		return serverInfo;
	}

	/**
	 * Reads an area record and then a line record from the same message, so the server must send
	 * them in that order; the line becomes the area's only line.
	 */
	public static ServerInfo fromTouristBytes(Message msg) {
		ServerInfo areaServer = fromAreaBytes(msg);
		ServerInfo lineServer = fromLineBytes(msg);
		areaServer.addLine(lineServer);
		return areaServer;
	}

	/**
	 * Each get advances through the message, so the read order here is the wire format: id, name,
	 * actor count, state, state text, tag, special-code flag.
	 */
	public static ServerInfo fromAreaBytes(Message msg) {
		ServerInfo areaServer = createAreaInfo();
		areaServer.id = msg.getShort();
		areaServer.name = msg.getString();
		areaServer.actorCount = msg.getByte();
		areaServer.state = msg.getByte();
		areaServer.stateStr = msg.getString();
		areaServer.tag = msg.getString();
		areaServer.isNeedSpecialCode = msg.getBoolean();
		return areaServer;
	}

	/**
	 * Line records carry no actor count or tag, but they carry three addresses: socket, WAP socket
	 * and HTTP, read in that order.
	 */
	public static ServerInfo fromLineBytes(Message msg) {
		ServerInfo lineServer = createLineInfo();
		lineServer.id = msg.getShort();
		lineServer.name = msg.getString();
		lineServer.sockUrl = msg.getString();
		lineServer.wapSocketUrl = msg.getString();
		lineServer.httpUrl = msg.getString();
		lineServer.state = msg.getByte();
		lineServer.stateStr = msg.getString();
		return lineServer;
	}

	public void addLine(ServerInfo lineInfo) {
		if (lineInfo != null && type == TYPE_SERVER_AREA) {
			lineInfo.areaServer = this;
			lineList.addElement(lineInfo);
		}
	}

	private ServerInfo() {
	}

	private ServerInfo(byte _type) {
		type = _type;
	}

	public String getStatus() {
		return !Tool.isNullText(stateStr) ? stateStr : "";
	}

	public String getTag() {
		return !Tool.isNullText(tag) ? "【" + tag + "nam" : "";
	}

	public boolean equal(Object server) {
		// Compares ids only, so an area and a line that share an id count as equal.
		return server != null && server instanceof ServerInfo && this.id == ((ServerInfo) server).id;
	}

	public void doSelectLineMenu() {
		Vector menuList = new Vector();
		Vector eventList = new Vector();
		// A leading entry with event value -1 is added before the line entries. Each later entry
		// pairs a "name (status)" label with its line object.
		Tool.addChoiceMenu(menuList, GameText.getText(4), eventList, -1);
		for (int i = 0; i < lineList.size(); i++) {
			ServerInfo line = (ServerInfo) lineList.elementAt(i);
			if (line != null) {
				menuList.addElement(line.name + " (" + line.getStatus() + ")");
				eventList.addElement(line);
			}
		}
		String[] menuStr = Tool.getStringArrayByVector(menuList);
		// The menu width is the measured width of the entries plus 20 pixels.
		int getWidth = Utilities.getMenuWidth(menuStr) + 20;
		UIHandler.createChoiceMenu(menuStr, eventList, getWidth, UIAction.getUIActionInstance(), (short) 49, null);
	}
}
