/*
 * Shows a scrollable world map of selectable points and lets the player pick one, browse its child
 * maps and ask the server to enter one. doEnterWorldMap fetches the point list and creates the
 * single instance that the static logic and paint calls forward to. Each logic step handles keys,
 * then pointer press, drag and release, then eases the scroll offset toward its target. A tap, or
 * a repeated select on the chosen point, requests its child list in UI 109. Picking an entry there
 * opens an info window whose confirm entry sends the enter request.
 */
package com.hz.main;

import com.hz.actor.Player;
import com.hz.common.Tool;
import com.hz.common.Utilities;
import com.hz.core.Item;
import com.hz.core.ObjectData;
import com.hz.gui.GContainer;
import com.hz.gui.GLabel;
import com.hz.gui.GWidget;
import com.hz.gui.GWindow;
import com.hz.image.ImageSet;
import com.hz.net.Message;
import com.hz.ui.UIHandler;
import com.hz.ui.UIListener;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class WorldMap implements UIListener {

	/**
	 * Total Manhattan movement in pixels beyond which a press-drag-release counts as a scroll and
	 * not a tap.
	 */
	public static final int DRAG_MIN_DISTANCE = 30;

	protected static final byte STATE_NONE = 0x0;
	protected static final byte STATE_HAVE_EVENT = 0x1;
	protected static final byte STATE_FINISH = 0x2;

	private static WorldMap worldMap = null;

	/**
	 * Map points from fromBytes. Each ObjectData keeps its id in int0, its name in str0 and its
	 * map-space position in int1 and int2.
	 */
	Vector mapList = new Vector();
	ObjectData curSelectMap;

	/**
	 * Current scroll offset, added to map coordinates when drawing. logicMap moves it toward
	 * targetOffsetX/Y each frame unless it was snapped.
	 */
	int offsetX;
	int offsetY;
	int targetOffsetX;
	int targetOffsetY;

	int pressX;
	int pressY;
	int dragDistance;

	/**
	 * Size of the map space in pixels; points and probes are tested against this rectangle.
	 */
	protected int mapWidth = 320;
	protected int mapHeight = 480;

	protected int mapWidthHalf = mapWidth / 2;
	protected int mapHeightHalf = mapHeight / 2;
	Image img = Utilities.readPNGFile("/common/wm.png");
	/**
	 * Frame index passed to the sign image set and to the list icons.
	 */
	byte haveEventSign = STATE_FINISH;
	UIHandler panelUI = UIHandler.createUIFromXML(110);

	protected static final int ARC_WIDTH = 8;
	protected static final int ARC_WIDTH_HALF = ARC_WIDTH / 2;

	/**
	 * Most negative scroll allowed, equal to screen size minus map size. For example, a
	 * 240-pixel-wide screen gives 240 - 320 = -80. A value of zero or more disables dragging on
	 * that axis.
	 */
	int offsetXMax;
	int offsetYMax;

	/**
	 * Field initializers have already loaded the map image and built panel UI 110 before this body
	 * runs. The camera starts centred on the map middle and is snapped there, not eased.
	 */
	protected WorldMap() {
		if (panelUI != null) {
			panelUI.setListener(this);
			panelUI.show();
			WorldMessage.initWorldShowLocation(panelUI, false);
		}
		updateCamera(mapWidthHalf, mapHeightHalf, true);
		offsetXMax = GameCanvas.SCREEN_WIDTH - mapWidth;
		offsetYMax = GameCanvas.SCREEN_HEIGHT - mapHeight;
	}

	void fromBytes(Message msg) {
		mapList.removeAllElements();
		// The count is a signed byte, so a value above 127 reads as negative and leaves the list
		// empty.
		byte size = msg.getByte();
		for (int i = 0; i < size; i++) {
			int id = Tool.byte2short(msg.getByte());
			String name = msg.getString();
			short px = msg.getShort();
			short py = msg.getShort();
			byte state = msg.getByte();
			ObjectData objData = ObjectData.createWorldMapPosObject(id, px, py, name, state);
			mapList.addElement(objData);
		}
	}

	/**
	 * Unlike fromBytes, child entries carry a short id, an info text and a need-item flag in place
	 * of a position.
	 */
	Vector fromListBytes(Message msg) {
		Vector list = new Vector();
		byte size = msg.getByte();
		for (int i = 0; i < size; i++) {
			short childID = msg.getShort();
			String name = msg.getString();
			String info = msg.getString();
			byte state = msg.getByte();
			byte isNeedItem = msg.getByte();
			ObjectData objData = ObjectData.createWorldMapObject(childID, name, info, state, isNeedItem);
			list.addElement(objData);
		}
		return list;
	}

	/**
	 * Blocks on waitForRequest. The list UI opens only when the request succeeds and a reply
	 * message exists.
	 */
	void doGetMapList() {
		if (curSelectMap == null)
			return;
		int id = curSelectMap.int0;
		String mapName = curSelectMap.str0;
		Message msg = MsgHandler.createWorldMapListMsg(id);
		if (MsgHandler.waitForRequest(msg)) {
			Message reciveMsg = MsgHandler.getReceiveMsg();
			if (reciveMsg != null) {
				Vector list = fromListBytes(reciveMsg);
				createMapListUI(mapName, list);
			}
		}
	}

	void doJumpMap(ObjectData mapData) {
		// The safe-lock check runs first, before the null test on mapData.
		if (!SafeLock.doSafeLockVerify() || mapData == null) {
			return;
		}
		int childMapID = mapData.int0;
		Message msg = MsgHandler.createWorldMapEnterMsg(childMapID);
		if (MsgHandler.waitForRequest(msg)) {
			Message reciveMsg = MsgHandler.getReceiveMsg();
			if (reciveMsg != null) {
				// Reply layout: a flag byte, and when it is 1, a bag slot (short) and an item id
				// (int). The rest goes to processDataBlockFlagMsg, so these reads must stay before
				// that call.
				boolean isNeedItem = reciveMsg.getByte() == 1;
				if (isNeedItem) {
					short slotPos = reciveMsg.getShort();
					int itemID = reciveMsg.getInt();
					Player myPlayer = GameWorld.myPlayer;
					if (myPlayer == null || myPlayer.bag == null) {
						return;
					}
					Item item = myPlayer.bag.getItem(slotPos);
					// If the local bag disagrees with the server about the item in that slot, a
					// full world refresh is flagged. One item is removed from the slot either way.
					if (item == null || item.id != itemID) {
						MsgHandler.worldReflashType = MsgHandler.WORLD_REFLASH_ALL;
					}
					myPlayer.bag.removeBagItemByPos(slotPos, 1);
				}
				MsgHandler.processDataBlockFlagMsg(reciveMsg);
			}
		}
	}

	void handleKey(int key) {
		if (key == UIHandler.KEY_RIGHT_SOFT) {
			exit();
		} else {
			// Without a selection, the search starts from the map centre (160, 240).
			int checkX = mapWidthHalf;
			int checkY = mapHeightHalf;
			if (curSelectMap != null) {
				checkX = curSelectMap.int1;
				checkY = curSelectMap.int2;
			}
			// select the current map, or move the selection towards the pressed direction key
			switch (key) {
			// Select keys search from the selected point itself with nothing excluded, so that
			// point is found at distance 0 and its child list is fetched. With no selection, the
			// point nearest the centre is only selected.
			case UIHandler.KEY_LEFT_SOFT:
			case UIHandler.KEY_5:
				checkMapSelect(checkX, checkY, null);
				break;
			// Direction keys probe a point 50 pixels away and exclude the current selection, so
			// the nearest other point becomes selected. For example, a selection at (30, 100)
			// pressing left probes (-20, 100), which checkMapSelect ignores if Tool.rectIn rejects
			// it.
			case 50:
				checkMapSelect(checkX, checkY - 50, curSelectMap);
				break;
			case 52:
				checkMapSelect(checkX - 50, checkY, curSelectMap);
				break;
			case 54:
				checkMapSelect(checkX + 50, checkY, curSelectMap);
				break;
			case 56:
				checkMapSelect(checkX, checkY + 50, curSelectMap);
				break;
			}
		}
	}

	void exit() {
		GameWorld.changeStage(GameWorld.STAGE_WORLD_MAP_EXIT);
	}

	/**
	 * Records the press point and resets dragDistance, then sets the press flag to
	 * Integer.MIN_VALUE once it has been read.
	 */
	void handlerMousePressed() {
		int pointerX = GameCanvas.getXFromPointer(GameCanvas.pointPressedFlag);
		int pointerY = GameCanvas.getYFromPointer(GameCanvas.pointPressedFlag);
		if (pointerX != -1 && pointerY != -1) {
			pressX = pointerX;
			pressY = pointerY;
			dragDistance = 0;
			GameCanvas.pointPressedFlag = Integer.MIN_VALUE;
		}
	}

	void handlerMouseDragged() {
		int pointerX = GameCanvas.getXFromPointer(GameCanvas.pointDraggedFlag);
		int pointerY = GameCanvas.getYFromPointer(GameCanvas.pointDraggedFlag);
		if (pointerX != -1 && pointerY != -1) {
			int moveX = pointerX - pressX;
			int moveY = pointerY - pressY;
			// Distance adds up over every drag step, so back-and-forth movement can still pass
			// DRAG_MIN_DISTANCE.
			dragDistance += Math.abs(moveX) + Math.abs(moveY);
			// Scrolls only on an axis where the map is larger than the screen, passing offsetXMax
			// and 0 as bounds to Tool.sumValue. The target moves with the offset so that the
			// easing in logicMap does not pull it back.
			if (offsetXMax < 0) {
				offsetX = Tool.sumValue(offsetX, moveX, offsetXMax, 0);
				targetOffsetX = offsetX;
			}
			if (offsetYMax < 0) {
				offsetY = Tool.sumValue(offsetY, moveY, offsetYMax, 0);
				targetOffsetY = offsetY;
			}
			// Resetting the press point makes each drag step relative to the previous one.
			pressX = pointerX;
			pressY = pointerY;
			GameCanvas.pointDraggedFlag = Integer.MIN_VALUE;
		}
	}

	void handlerMouseReleased() {
		int releaseX = GameCanvas.getXFromPointer(GameCanvas.pointReleasedFlag);
		int releaseY = GameCanvas.getYFromPointer(GameCanvas.pointReleasedFlag);
		if (releaseX != -1 && releaseY != -1) {
			// Short movements count as taps. The panel gets the first chance; otherwise the screen
			// point is turned into map space by subtracting the scroll offset.
			if (dragDistance < DRAG_MIN_DISTANCE) {
				if (!handlerPanelMouseReleased(releaseX, releaseY)) {
					checkMapSelect(releaseX - offsetX, releaseY - offsetY, null, true);
				}
			}
		}
	}

	void checkMapSelect(int pointX, int pointY, ObjectData noCheckMap) {
		checkMapSelect(pointX, pointY, noCheckMap, false);
	}

	/**
	 * Picks the point nearest the probe by Manhattan distance, skipping noCheckMap; for taps, only
	 * points closer than 80 are candidates. A tap selects the point and requests its child list at
	 * once. A key requests the list only when the found point is already selected, and otherwise
	 * just moves the selection. The camera then targets the selection, snapped for taps and eased
	 * for keys.
	 */
	void checkMapSelect(int pointX, int pointY, ObjectData noCheckMap, boolean isPointer) {
		if (Tool.rectIn(0, 0, mapWidth, mapHeight, pointX, pointY)) {
			ObjectData pressMapObj = null;
			int minDis = 9999;
			for (int i = 0; i < mapList.size(); i++) {
				ObjectData mapObj = (ObjectData) mapList.elementAt(i);
				if (mapObj != null && (noCheckMap == null || mapObj != noCheckMap)) {
					int px = mapObj.int1;
					int py = mapObj.int2;
					int dis = Math.abs(px - pointX) + Math.abs(py - pointY);
					if (isPointer && dis >= 80) {
						continue;
					}
					if (dis < minDis) {
						minDis = dis;
						pressMapObj = mapObj;
					}
				}
			}
			if (pressMapObj != null) {
				if (isPointer) {
					curSelectMap = pressMapObj;
				}
				if (curSelectMap == pressMapObj) {
					doGetMapList();
				} else {
					curSelectMap = pressMapObj;
				}
				if (curSelectMap != null) {
					updateCamera(curSelectMap.int1, curSelectMap.int2, isPointer);
				}
			}
		}
	}

	/**
	 * Returns true when the release lands on a panel widget, so the tap is not also treated as a
	 * map selection.
	 */
	private final boolean handlerPanelMouseReleased(int releaseX, int releaseY) {
		boolean handled = false;
		if (panelUI != null) {
			GContainer frame = panelUI.getFrameContainer();
			if (frame != null) {
				GWidget orderGWidget = frame.searchPressGWidget(releaseX, releaseY);
				if (orderGWidget != null) {
					panelUI.setActionGWidget(orderGWidget);
					// the panel's close widget acts like the exit key
					if (orderGWidget.getEventType() == UIHandler.EVENT_CLOSE) {
						handleKey(UIHandler.KEY_RIGHT_SOFT);
					} else {
						panelUI.notifyLayerAction(0);
					}
					handled = true;
				}
			}
		}
		return handled;
	}

	/**
	 * Target scroll per axis comes from Tool.getOffsetValue. With isPointer set, the current
	 * offset jumps there at once; otherwise logicMap eases toward it.
	 */
	void updateCamera(int px, int py, boolean isPointer) {
		targetOffsetX = Tool.getOffsetValue(px, mapWidth, GameCanvas.SCREEN_WIDTH, GameCanvas.SCREEN_HALF_WIDTH);
		targetOffsetY = Tool.getOffsetValue(py, mapHeight, GameCanvas.SCREEN_HEIGHT, GameCanvas.SCREEN_HALF_HEIGHT);
		if (isPointer) {
			offsetX = targetOffsetX;
			offsetY = targetOffsetY;
		}
	}

	void logicMap(int key) {
		handleKey(key);
		handlerMousePressed();
		handlerMouseDragged();
		handlerMouseReleased();
		MsgHandler.doSoftSync();
		// Easing runs only while an offset differs from its target.
		if (targetOffsetX != offsetX || targetOffsetY != offsetY) {
			offsetX = Tool.entropy(offsetX, targetOffsetX, false);
			offsetY = Tool.entropy(offsetY, targetOffsetY, false);
		}
	}

	void paintMap(Graphics g) {
		GameView.clearScreen(g);
		Utilities.drawGameImage(g, img, offsetX, offsetY, Graphics.TOP | Graphics.LEFT);
		drawMapObject(g);
		if (panelUI != null) {
			panelUI.draw(g);
		}
	}

	/**
	 * Each point is an 8-pixel filled circle centred on its scrolled position. The selected point
	 * also gets a 10-pixel circle on frames where GameCanvas.isMotion is 1, plus its name drawn
	 * below.
	 */
	void drawMapObject(Graphics g) {
		for (int i = 0; i < mapList.size(); i++) {
			ObjectData mapObj = (ObjectData) mapList.elementAt(i);
			if (mapObj != null) {
				int px = mapObj.int1 + offsetX;
				int py = mapObj.int2 + offsetY;
				String name = mapObj.str0;
				int leftX = px - ARC_WIDTH_HALF;
				int TopY = py - ARC_WIDTH_HALF;
				g.setColor(0x00ffc600);
				g.fillArc(leftX, TopY, ARC_WIDTH, ARC_WIDTH, 0, 360);
				if (mapObj == curSelectMap) {
					if (GameCanvas.isMotion == 1) {
						g.setColor(0x0000ffd0);
						g.fillArc(leftX - 1, TopY - 1, ARC_WIDTH + 2, ARC_WIDTH + 2, 0, 360);
					}
					GameView.drawBorderString(g, 0x00000000, 0x00ffffff, name,
							px, py + ARC_WIDTH, Graphics.HCENTER | Graphics.TOP);
				}
				// The status decides the marker above the point: a sign for STATE_HAVE_EVENT, a
				// fixed text label for STATE_FINISH, and nothing otherwise.
				switch (mapObj.getMapStatus()) {
				case STATE_HAVE_EVENT:
					drawSign(g, px, TopY - 2);
					break;
				case STATE_FINISH:
					g.setColor(0x00a0fff3);
					g.drawString("(Xong)", px, TopY, Graphics.HCENTER | Graphics.BOTTOM);
					break;
				}
			}
		}
	}

	void drawSign(Graphics g, int drawX, int drawY) {
		ImageSet signSet = GameView.signSetBig;
		if (signSet != null) {
			// The sign is drawn GameCanvas.isMotion pixels higher.
			signSet.draw(g, haveEventSign, drawX, drawY - GameCanvas.isMotion, false, 0,
					Graphics.HCENTER | Graphics.BOTTOM);
		}
	}

	/**
	 * Drops the single instance, so logic and paint do nothing until doEnterWorldMap runs again.
	 */
	public static void clean() {
		worldMap = null;
	}

	public static void logic(int key) {
		if (worldMap != null) {
			worldMap.logicMap(key);
		}
	}

	public static void paint(Graphics g) {
		if (worldMap != null) {
			worldMap.paintMap(g);
		}
	}

	void doViewMapData(UIHandler parentUI, ObjectData mapData) {
		if (mapData != null) {
			Vector menuList = new Vector();
			menuList.addElement(GameText.getText(4));
			menuList.addElement(GameText.getText(157));
			String mapInfo = mapData.str1;
			// When byte0 is 1, an extra note is appended to the info text.
			if (mapData.byte0 == 1) {
				mapInfo += "/ CFFFF00 (c\u1ea7n g\u1eedi \u0111\u00e1) / p";
			}
			UIHandler.createAreaMessageWin(mapInfo, Tool.getStringArrayByVector(menuList), mapData, this, (byte) -1,
					parentUI);
		}
	}

	/**
	 * The instance is created only after the server replies, and the stage changes only after the
	 * point list has been read.
	 */
	public static void doEnterWorldMap() {
		Message msg = MsgHandler.createWorldMapMsg();
		if (MsgHandler.waitForRequest(msg)) {
			Message reciveMsg = MsgHandler.getReceiveMsg();
			if (reciveMsg != null) {
				worldMap = new WorldMap();
				worldMap.fromBytes(reciveMsg);
				GameWorld.changeStage(GameWorld.STAGE_WORLD_MAP);
			}
		}
	}

	/**
	 * UI 109 is the child-map list; this object listens to it so processMapList receives its
	 * actions.
	 */
	void createMapListUI(String title, Vector mapList) {
		UIHandler xmlUI = UIHandler.createUIFromXML(109);
		xmlUI.setListener(this);
		updateMapListUI(xmlUI, title, mapList);
		xmlUI.show();
		UIHandler.addUI(xmlUI);
	}

	void updateMapListUI(UIHandler uiHandler, String title, Vector mapList) {
		if (uiHandler != null) {
			try {
				// Container 10903 is cloned once per child map. The clone's label 10905 gets the
				// name and, for event maps, an icon, the ObjectData is attached, and the clone is
				// added to window 10902. Any exception, such as a failed cast, ends the fill
				// without a message.
				GLabel titleLabel = (GLabel) uiHandler.getGWidgetByEventType(10906);
				if (titleLabel != null) {
					titleLabel.setText(title);
				}
				GWindow window = (GWindow) uiHandler.getGWidgetByEventType(10902);
				if (window != null) {
					GContainer lib = (GContainer) uiHandler.getGWidgetByEventType(10903);
					if (lib != null) {
						for (int i = 0; i < mapList.size(); i++) {
							ObjectData objData = (ObjectData) mapList.elementAt(i);
							if (objData != null) {
								String mapName = objData.str0;
								GContainer addLib = (GContainer) lib.getClone();
								GLabel nameLabel = (GLabel) addLib.getJavaChildByEvent(10905);
								if (nameLabel != null) {
									nameLabel.setText(mapName);
									if (objData.getMapStatus() == STATE_HAVE_EVENT) {
										nameLabel.setIconValue(haveEventSign, 1024);
									}
								}
								addLib.setObj(objData);
								window.add(addLib);
							}
						}
						// Focuses the first entry only when nothing has focus yet.
						if (window.focusWidget == null) {
							window.setFirstFocus();
						}
					}
				}
			} catch (Exception e) {
			}
		}
	}

	private void processMapPanel(UIHandler uiHandler, int actionType) {
	}

	/**
	 * Opens the info window for the focused entry when the action came from widget 10903 or 10904;
	 * other action widgets are ignored.
	 */
	private void processMapList(UIHandler uiHandler, int actionType) {
		if (actionType == 0) {
			GWindow window = (GWindow) uiHandler.getGWidgetByEventType(10902);
			if (window != null) {
				GWidget focusGWidget = window.focusWidget;
				if (focusGWidget != null) {
					ObjectData mapData = (ObjectData) focusGWidget.getObj();
					if (mapData != null) {
						GWidget actionGWidget = uiHandler.getActionGWidget();
						if (actionGWidget != null) {
							switch (actionGWidget.getEventType()) {
							case 10903:
							case 10904:
								doViewMapData(uiHandler, mapData);
								break;
							}
						}
					}
				}
			}
		}
	}

	/**
	 * The window is closed before anything else is done. Only an entry whose text equals text 157
	 * sends the enter request, so the match is by label text.
	 */
	private void processInfoList(UIHandler uiHandler, int actionType) {
		if (actionType == 0) {
			GWindow menuWindow = (GWindow) uiHandler.getGWidgetByEventType(UIHandler.EVENT_MENU);
			if (menuWindow != null) {
				GLabel menuLabel = (GLabel) menuWindow.focusWidget;
				if (menuLabel != null) {
					String menuStr = menuLabel.getText();
					if (menuStr != null) {
						ObjectData mapData = (ObjectData) menuWindow.getObj();
						if (mapData != null) {
							uiHandler.close();
							if (menuStr.equals(GameText.getText(157))) {
								doJumpMap(mapData);
							}
						}
					}
				}
			}
		}
	}

	@Override
	public void processLayerAction(UIHandler uiHandler, int actionType) {
		// Dispatches on the UI type: 110 is the map panel built in the constructor, 109 is the
		// child list, and the area message window is the info popup.
		if (uiHandler != null) {
			switch (uiHandler.getType()) {
			case 110:
				processMapPanel(uiHandler, actionType);
				break;
			case 109:
				processMapList(uiHandler, actionType);
				break;
			case UIHandler.UI_AREA_MESSAGE:
				processInfoList(uiHandler, actionType);
				break;
			}
		}
	}

	@Override
	public void processLayerClose(UIHandler uiHandler) {
		uiHandler.close();
	}
}
