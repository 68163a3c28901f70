/*
 * Drives the daily login lottery wheel. Static flags set by server pushes decide whether the entry
 * point and reminders appear. doEnter fetches the wheel contents into a new instance, stores it in
 * GameCanvas.loginLotteryDraw and switches stage, while doPlay requests a draw and only primes the
 * static spin state. logic(), run each frame, then steps the highlight around the slots, slowing
 * near the start and end, and shows the reward once it lands on the server's chosen slot.
 */
package com.hz.core;

import com.hz.actor.Model;
import com.hz.actor.Player;
import com.hz.common.Tool;
import com.hz.common.Utilities;
import com.hz.gui.GContainer;
import com.hz.gui.GWidget;
import com.hz.main.GameCanvas;
import com.hz.main.GameText;
import com.hz.main.GameView;
import com.hz.main.GameWorld;
import com.hz.main.MsgHandler;
import com.hz.net.Message;
import com.hz.string.PowerString;
import com.hz.ui.UIAction;
import com.hz.ui.UIHandler;
import com.hz.ui.UIObject;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

/**
 * One class holds both the screen data (counts, descriptions, slot list) and each individual slot
 * entry stored in vLoginLotteryDraw.
 */
public class LoginLotteryDraw {

	/**
	 * Extra steps added to every spin; with 16 slots this is three full laps before the wheel
	 * slows onto the target.
	 */
	public static final int CIRCLE = 48;
	
	/**
	 * Number of slots on the wheel; index wraps back to 0 on reaching this value.
	 */
	public static final int MAXINDEX = 16;
	
	public static final byte FREE_LOTTERY = 0;
	public static final byte USE_GOLD_LOTTERY = 1; //花钱再次抽奖
	
	
	/**
	 * Reward text held until the spin stops or, after entering, until the next logic() call shows
	 * it.
	 */
	public static String reWardDesc = "";
	public static boolean isEnterHasReWard = false;

	/**
	 * Remaining free draws, refreshed by both the push message and each draw result.
	 */
	public static int leftCount = 0;
	
	public String drawDescMsg1;
	public String drawTimeMsg1;
	
	public String drawDescMsg2;
	public String drawTimeMsg2;
	
	public String drawDescMsg3;
	public String drawTimeMsg3;
	
	
	
	public String desc;
	public byte vipCount;
	public String vipdesc;
	public int allCount;
	public int count;
	
	public static final byte LOGIN_LOTTERYDRAW_NEED_LEVEL = 3;
	
	//判断是否开放了登录抽奖 
	public static boolean isOpen = true;
	//判断当天是否打开了
	public static boolean isHasOpen = false;
	//当接收到对应的推送或者当天第一次进入世界才增加提示
	public static boolean isNeedCheck = false;
	
	/**
	 * Slot entries parsed in doEnter, in server order; read by index through getLoginLotteryDraw.
	 */
	public Vector vLoginLotteryDraw;
	
	
	
	//data=====================
	public boolean isItem;
	/**
	 * For non-item slots, type and value come straight from the server as two ints; desc2 is their
	 * display text.
	 */
	public int type;
	public int value;
	public Item item;
	public String desc2;
	
	UIHandler loginLotteryDrawUI;
	
	//花钱再次抽奖：[0]货币类型 [1]数额
	public static int[] CONTINUE_LOTTERY_MONEY = new int[]{Model.MONEY1,50};
	
	/**
	 * Field order must match the push: remaining count first, then the open flag. Each push
	 * re-arms the reminder and clears the opened-today flag.
	 */
	public static void doPushIsOpen(Message msg) {
		leftCount = msg.getInt();
		isOpen = msg.getBoolean();
		isNeedCheck = true;
		isHasOpen = false;
	}
	
	/**
	 * Reminder check: needs a push or first world entry (isNeedCheck), not yet opened today, and
	 * at least level 3. Unlike closeGameNotice it ignores leftCount.
	 */
	public static boolean LoginAlert(){
		Player headPlayer = GameWorld.myPlayer;
		//开放着+今天没有打开过+是提醒的时间
		return headPlayer != null && LoginLotteryDraw.isOpen && isNeedCheck && !LoginLotteryDraw.isHasOpen && headPlayer.getLevel() >= LOGIN_LOTTERYDRAW_NEED_LEVEL;
	}
	
	
	/**
	 * Shown on exit only while draws remain (leftCount > 0) and the wheel has not been opened
	 * today.
	 */
	public static boolean closeGameNotice(){
		Player headPlayer = GameWorld.myPlayer;
		//开放着+还有剩余次数+今天没有打开过
		return headPlayer != null && LoginLotteryDraw.isOpen && LoginLotteryDraw.leftCount > 0 && !LoginLotteryDraw.isHasOpen && headPlayer.getLevel() >= LOGIN_LOTTERYDRAW_NEED_LEVEL;
	}
	
	
	/**
	 * Entry-point visibility depends only on the open flag and level, not on remaining draws.
	 */
	public static boolean showInWorld(){
		Player headPlayer = GameWorld.myPlayer;
		//是否开放+等级
		return headPlayer != null && LoginLotteryDraw.isOpen  && headPlayer.getLevel() >= LOGIN_LOTTERYDRAW_NEED_LEVEL;
	}
	
	public static boolean showInMenu(){
		Player headPlayer = GameWorld.myPlayer;
		//是否开放+等级
		return headPlayer != null && LoginLotteryDraw.isOpen  && headPlayer.getLevel() >= LOGIN_LOTTERYDRAW_NEED_LEVEL;
	}
	
	/**
	 * Blocking request; does nothing without a local player. A negative result byte means the next
	 * string is an error shown as an alert.
	 */
	public static void doEnter(){
		Player headPlayer = GameWorld.myPlayer;
		if (headPlayer == null) {
			return ;
		}
		Message msg = new Message(MsgHandler.MSG_LOGIN_LOTTERY_ENTER);
		if (MsgHandler.waitForRequest(msg)) {
			msg = MsgHandler.getReceiveMsg();
			if (msg != null) {
				byte rs = msg.getByte();
				if (rs < 0) {
					UIHandler.alertMessage(msg.getString());
				} else {
					LoginLotteryDraw thisData = new LoginLotteryDraw();
					// Reads must follow the server's field order exactly; any change on either
					// side shifts every later field.
					thisData.desc = msg.getString();
					thisData.vipdesc = msg.getString();
					thisData.vipCount = msg.getByte();
					thisData.allCount = msg.getInt();
					thisData.count = msg.getInt();
					
					thisData.drawDescMsg1 = msg.getString();  
					thisData.drawTimeMsg1 = msg.getString(); 
					thisData.drawDescMsg2 = msg.getString();     
					thisData.drawTimeMsg2 = msg.getString();     
					thisData.drawDescMsg3 = msg.getString();           
					thisData.drawTimeMsg3 = msg.getString();     
					
					
					thisData.vLoginLotteryDraw = new Vector();
					// An item slot with its has-reward flag false is skipped, so the list can hold
					// fewer than size entries and positions then differ from the raw slot numbers.
					byte size = msg.getByte();
					for (int i = 0 ; i < size; i++){
						
						boolean isItemtemp = msg.getBoolean();
						if (isItemtemp) {
							boolean isHasReward = msg.getBoolean();
							if (isHasReward) {
								LoginLotteryDraw loginLotteryDrawdata = new LoginLotteryDraw();
								loginLotteryDrawdata.isItem = true;
								// If item parsing throws, the exception is dropped and the entry
								// is still added with whatever was filled in.
								try {
									Item item = new Item();
									loginLotteryDrawdata.item = item;
									Item.fromBytesAtts2(item, msg);
									item.quantity = msg.getShort();
									item.durability = item.durMax;
								} catch (Exception e) {
								}
								thisData.vLoginLotteryDraw.addElement(loginLotteryDrawdata);
							}
						} else {
							LoginLotteryDraw loginLotteryDrawdata = new LoginLotteryDraw();
							loginLotteryDrawdata.isItem = false;
							loginLotteryDrawdata.type = msg.getInt();
							loginLotteryDrawdata.value = msg.getInt();
							loginLotteryDrawdata.desc2 = msg.getString();
							thisData.vLoginLotteryDraw.addElement(loginLotteryDrawdata);
						}
						
					}
					// Published before the bonus block so the screen data exists even if reading
					// the bonus fails.
					GameCanvas.loginLotteryDraw = thisData;
					
					// A positive byte means a reward was granted on entry; logic() shows
					// reWardDesc once through isEnterHasReWard.
					byte bonus = msg.getByte();
					if (bonus > 0) {
						isEnterHasReWard = true;
						String strDesc = "";
						boolean isItemtemp = msg.getBoolean();
						if (isItemtemp) {
							try {
								strDesc = "恭喜您，您抽中：" + MsgHandler.processAddItemMsg(msg, MsgHandler.ITEM_TO_BAG);
							} catch (Exception e) {
							}
						} else {
							// Currencies and exp are assigned as server totals, not added.
							headPlayer.money1 = msg.getInt();
							headPlayer.money2 = msg.getInt();
							headPlayer.money3 = msg.getInt();
							headPlayer.exp = msg.getInt();
							strDesc = msg.getString();
						}
						reWardDesc = strDesc;
					} else {
						isEnterHasReWard = false;
					}
					
					// Stage change happens last, after all data and the entry reward are ready.
					GameWorld.changeStage(GameWorld.STAGE_LOGIN_LOTTERY);
				}
			}
		}
	}
	
	/**
	 * Returns "" when the configured cost is 0 or less, which makes doPlayMenuSelect skip the
	 * confirmation and the paid draw. For cost 50 the amount "50" plus the currency name is
	 * coloured 0xFF0000 and put into the %U slot of the template.
	 */
	public static String getContinueLotteryText(){
		int cost = CONTINUE_LOTTERY_MONEY[1];
		String str = "";
		String money = "";
		if(cost <= 0){
			return str;
		}else{
			money += cost+Model.getMoneyText(CONTINUE_LOTTERY_MONEY[0]);
		}
		 str = 	"Hoà tiếp tục được tiêu thụ%U";
		 str = Utilities.manageString(str, PowerString.makeColorString(money,0xFF0000));
		return str+"\n";
	}
	
	

	/**
	 * Called after a failed draw: the menu, titled with the server's message string, appears only
	 * when the player can afford the paid draw; otherwise nothing is shown.
	 */
	public static void doPlaySelectMenu(UIHandler uiHandler, Player head, Message msg){
		Player headPlayer = GameWorld.myPlayer;
		Vector menuArray = new Vector();
		// doPlayMenuSelect compares against this exact label, so both strings must change
		// together.
		menuArray.addElement("再抽一次（花费50黄金）");
		menuArray.addElement(GameText.getText(4));
		int[] demandCostInfo = GameWorld.getMoneyArrayValue(LoginLotteryDraw.CONTINUE_LOTTERY_MONEY);
		if (Model.checkEnoughMoney(demandCostInfo[0], demandCostInfo[1], demandCostInfo[2])) {
			UIHandler.createAreaMessageWin(msg.getString(), Tool.getStringArrayByVector(menuArray), new Object[] { headPlayer },
					UIAction.getUIActionInstance(), (byte) 78, uiHandler);
		}
	}
	
	/**
	 * Returns false only when the player declines the confirmation; any other choice returns true.
	 * The dialog is closed before the paid draw request is sent.
	 */
	public static boolean doPlayMenuSelect(UIHandler uiHandler,String selectedStr){
		boolean result = true;
		if(selectedStr.equals("再抽一次（花费50黄金）")){
			String needMoneyText = getContinueLotteryText();
			if (!Tool.isNullText(needMoneyText)) {
				int askResult = UIHandler.waitForTwiceSureUI(GameText.getText(15), needMoneyText + "是否继续？", 3);
				uiHandler.close();
				if (askResult == UIHandler.SURE_NO) {
					result = false;
				} else {
					doPlay(USE_GOLD_LOTTERY);
				}
			}
		}
		return result;
		
	}
	
	/**
	 * freeLottery is FREE_LOTTERY or USE_GOLD_LOTTERY and is sent as the single request byte.
	 */
	public static void doPlay(byte freeLottery ){
		Player head = GameWorld.myPlayer;
		if (head == null || GameCanvas.loginLotteryDraw == null) {
			return ;
		}
		Message msg = new Message(MsgHandler.MSG_LOGIN_LOTTERY_PLAY);
		msg.putByte(freeLottery);
		if (MsgHandler.waitForRequest(msg)) {
			msg = MsgHandler.getReceiveMsg();
			if (msg != null) {
				byte rs = msg.getByte();
				if (rs < 0) {
					doPlaySelectMenu(null, head, msg);
				} else {
					// A successful result starts a new spin; the reward is revealed only when
					// logic() stops on focusIndex.
					isRun = true;
					isLast = false;
					focusIndex = msg.getInt();
					nowfocusIndex = 0;
					
					int addtemp = 0;
					// addtemp first brings index back to 0. Example: index 5, target 7 gives 11 +
					// 48 + 7 = 66 steps, and (5 + 66) mod 16 = 7, the target slot.
					if (index != 0) {
						addtemp = MAXINDEX - index;
					} 
					
					maxfocusIndex = focusIndex + CIRCLE + addtemp;
					// Starting at -1 adds one extra wait frame before the first step.
					spacecount = -1;
					
					String strDesc = "";
					boolean isItemtemp = msg.getBoolean();
					if (isItemtemp) {
						try {
							strDesc = "恭喜您，您抽中：" + MsgHandler.processAddItemMsg(msg, MsgHandler.ITEM_TO_BAG);
						} catch (Exception e) {
						}
						
						tempCount = msg.getInt();
						tempAllCount = msg.getInt();
						// leftCount updates at once, but the screen counts take tempCount and
						// tempAllCount only when the spin stops.
						leftCount = tempCount;
						
					} else {
						head.money1 = msg.getInt();
						head.money2 = msg.getInt();
						head.money3 = msg.getInt();
						head.exp = msg.getInt();
						tempCount = msg.getInt();
						tempAllCount = msg.getInt();
						strDesc = msg.getString();
						leftCount = tempCount;
					}
					
					// Shown count drops right away and is clamped at 0; the server value replaces
					// it at the stop.
					GameCanvas.loginLotteryDraw.count--;
					if (GameCanvas.loginLotteryDraw.count < 0) {
						GameCanvas.loginLotteryDraw.count = 0;
					}
					
					reWardDesc = strDesc;
				}
			}
		}
	}

	/**
	 * Builds the screen from its layout, registers this instance with the UI object and fills the
	 * slots starting with slot 0 highlighted. Returns quietly if the layout or its frame is
	 * missing.
	 */
	public void initUI() {
		UIHandler loginLotteryDraw = UIHandler.createUIFromXML(UIHandler.UI_LOGIN_LOTTERY);
		if (loginLotteryDraw == null || loginLotteryDraw.getFrameContainer() == null) {
			return;
		}
		UIObject uiObj = UIObject.getUIObj(loginLotteryDraw);
		loginLotteryDraw.setDefaultListener();
		loginLotteryDraw.show();
		uiObj.setLoginLotterDraw(this);
		loginLotteryDrawUI = loginLotteryDraw;
		UIHandler.updateDatatoLoginLotteryDraw(loginLotteryDrawUI,0);
	}

	public void paint(Graphics g) {
		if (loginLotteryDrawUI != null) {
			loginLotteryDrawUI.draw(g);
		}
	}

	/**
	 * Acts only on a pointer release; returns true when a widget under the point received action
	 * 0.
	 */
	public boolean handlerMouse() {
		if (loginLotteryDrawUI == null) {
			return false;
		}
		int x = GameCanvas.getXFromPointer(GameCanvas.pointReleasedFlag);
		int y = GameCanvas.getYFromPointer(GameCanvas.pointReleasedFlag);
		if (x == -1 || y == -1) {
			return false;
		}
		GameView.setPointer(x, y, 1);
		GContainer frameContainer = loginLotteryDrawUI.getFrameContainer();
		if (frameContainer != null) {
			GWidget gwidget = frameContainer.searchPressGWidget(x, y);
			if (gwidget != null) {
				loginLotteryDrawUI.setActionGWidget(gwidget);
				UIHandler.setWindowFoucsGWidget(gwidget);
				loginLotteryDrawUI.notifyLayerAction(0);
				return true;
			}
		}
		return false;
	}

	/**
	 * Always reports the key as consumed while the screen exists.
	 */
	public boolean handleKey(int keyCode) {
		if (loginLotteryDrawUI == null) {
			return false;
		}

		loginLotteryDrawUI.handleKey(keyCode);
		return true;

	}

	//-------------------------数据层
	//使用转盘滚动
	public static int index = 0;
	
	/**
	 * Steps in the current spin; nowfocusIndex counts them and reaching maxfocusIndex marks the
	 * final lap.
	 */
	public static int maxfocusIndex = 0;
	public static int nowfocusIndex = 1;
	public static boolean isRun = false;
	public static boolean isLast = false;
	public static int tempCount = 0;
	public static int tempAllCount = 0;
	
	public static int focusIndex = 0;
	
	/**
	 * speed is the number of frames to wait between steps; spacecount counts those frames.
	 */
	public static byte speed = 0;
	public static byte spacecount = 0;
	
	/**
	 * Input is handled only while the wheel is idle, so taps cannot start a second draw mid-spin.
	 */
	public void logic(int keyCode) {
		if (!isRun) {
			handlerMouse();
			handleKey(keyCode);
		}
		
		if (isRun) {
			
			//不同时候的速度不同：起步和停止前较慢
			if (nowfocusIndex == 0) {
				speed = 2;
			} else if (nowfocusIndex == maxfocusIndex) {
				speed = 3;
			} else if (nowfocusIndex == 1 || nowfocusIndex == maxfocusIndex - 1) {
				speed = 3;
			} else if (nowfocusIndex == 2 || nowfocusIndex ==  maxfocusIndex - 2) {
				speed = 2;
			} else if (nowfocusIndex == 3 || nowfocusIndex == maxfocusIndex - 3) {
				speed = 1;
			} else {
				speed = 0;
			}
			
			if (index == MAXINDEX) {
				index = 0;
			}
			
			if (nowfocusIndex >= maxfocusIndex) {
				isLast = true;
			} 
			
			if (nowfocusIndex > maxfocusIndex) {
				nowfocusIndex = 0;
			} 
			
			
			// The stop check runs before the redraw, so the landing slot is drawn and index still
			// advances once; the next spin therefore starts one past the last target.
			if (spacecount >= speed) {
				if (isLast) {
					if (index == focusIndex) {
						isRun = false;
						 
						UIHandler.alertMessage(reWardDesc);
						reWardDesc = "";
						GameCanvas.loginLotteryDraw.allCount = tempAllCount;
						GameCanvas.loginLotteryDraw.count = tempCount;
					}
				}
				
				
				if (loginLotteryDrawUI != null) {
					UIHandler.updateDatatoLoginLotteryDraw(loginLotteryDrawUI,index);
				}
				index++;
				
				nowfocusIndex++;
				spacecount = 0;
			} 
			
			spacecount++;
		
		}
		
		
		// Entry reward from doEnter is alerted once, on the first frame after entering.
		if (isEnterHasReWard) {
			 
			UIHandler.alertMessage(reWardDesc);
			isEnterHasReWard = false;
		} 
	}

	/**
	 * Returns null for an empty list or an out-of-range index instead of throwing.
	 */
	public LoginLotteryDraw getLoginLotteryDraw(int index) {
		if (vLoginLotteryDraw == null || vLoginLotteryDraw.size() <= 0) {
			return null;
		}
		if (Tool.isArrayIndexOutOfBounds(index, vLoginLotteryDraw)) {
			return null;
		}
		return (LoginLotteryDraw) vLoginLotteryDraw.elementAt(index);
	}

}
