/*
 * Holds the client state of a country siege event and drives its screen. A static entry routine
 * either requests a server message or takes a pushed one, and parses it into the end time,
 * contribution, resource counters and boss list. It then installs the instance as
 * GameCanvas.countryBoss and switches the world stage. Each frame, logic animates the player
 * sprite, raises prompts from the status bit flags, routes pointer and key input to the UI, and
 * asks for a refresh at most every SYSN_TIME milliseconds. Refresh and score messages re-parse
 * into that shared instance, and clearCountryBoss drops it.
 */
package com.hz.core;

import com.hz.actor.Model;
import com.hz.actor.Player;
import com.hz.battle.Battle;
import com.hz.common.Tool;
import com.hz.common.Utilities;
import com.hz.gui.GContainer;
import com.hz.gui.GWidget;
import com.hz.image.ImageSet;
import com.hz.main.GameCanvas;
import com.hz.main.GameText;
import com.hz.main.GameView;
import com.hz.main.GameWorld;
import com.hz.main.MsgHandler;
import com.hz.main.SafeLock;
import com.hz.main.Weather;
import com.hz.main.WorldMessage;
import com.hz.main.WorldPanel;
import com.hz.net.Message;
import com.hz.sprite.GameSprite;
import com.hz.string.PowerString;
import com.hz.ui.UIAction;
import com.hz.ui.UIHandler;
import com.hz.ui.UIObject;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

//国家攻城boss结构体
public class CountryBoss {

	/**
	 * Absolute wall-clock milliseconds, set in doEntryCountryBoss by adding the server's
	 * remaining-time int to the current time; for example, receiving 60000 at time T gives
	 * T+60000, which isTimeOut compares against.
	 */
	private long endTime; //结束时间
	
	private int devote; //获得国家贡献度
	/**
	 * Set by doCountryBossGetScore, shown once in the follow-up dialog by doAskContinue, then
	 * reset to 0 there.
	 */
	private int nowdevote; //此最获得国家贡献度
	/**
	 * Remaining resource amounts; the countryall fields hold the totals, and getBattleResource
	 * shows total minus remaining, so iron 120 of 500 displays as 380/500.
	 */
	public int countrymoney1,countrymoney3,countryIron,countryWood,countryRock;
	public int countryallmoney1,countryallmoney3,countryallIron,countryallWood,countryallRock;
	
	/**
	 * Replaced on each parse only when the message carries a positive count; otherwise the
	 * previous list is kept. doAskContinue addresses it by myPos-1, so list order matters.
	 */
	private Boss[] bossList = null; // 守城boss
	
	/**
	 * paint reads each row as x, y, width, height; while this stays null, the player sprite is not
	 * drawn.
	 */
	public int bossXY[][] = null;  //bosss的坐标
	/**
	 * A single row holding the countdown position, which is 0,0 until assigned.
	 */
	public int drawXY[][] = new int[1][2]; //绘制倒计时坐标
	
	/**
	 * Each flag is one bit inside status, combined through Tool.setBit, so several can be on at
	 * once.
	 */
	public static final int STATUS_FIGHT_START = 2; //战斗状态
	public static final int STATUS_FIGHT_EXIT = 4;  //退出战斗
	public static final int STATUS_FIGHT_FAIL = 8; //战斗失败
	public static final int STATUS_FIGHT_SCORE = 16;//获得贡献度
	
	private static final int STATUS_FIRST_ENTER = 1; // 第一次进入
	private int status = 0;

	/**
	 * One-based position; 0 or a value past bossXY's length means no sprite is drawn and
	 * getBossByIndex returns null.
	 */
	private byte myPos; //我所在的BOSS据点


	public UIHandler countryBossUI = null;
	
	public ImageSet imageSet = null; //图片
	public ImageSet numSet = null; //**数字
	
	private Model spriteModel = null; // 绘制图片
	
    /**
     * Starts at 0, so the first logic call sends a refresh at once if the connection allows it.
     */
    private long nextSysnTime;
    private static final int SYSN_TIME = 5000;

	private static final byte IMAGESET_ATTACK_PALACE = 0;
	private static final byte IMAGESET_WALL = 1; // 城墙
	private static final byte IMAGESET_TOWER = 2; // 箭塔
	private static final byte IMAGESET_ENEMY = 3; // 敌人据点
	public static final byte IMAGESET_DESTROY = 4; // 摧毁/占据
	private static final byte IMAGESET_NOPASS = 5; // 不可到达
	private static final byte IMAGESET_ARMY = 6; // 左上角兵力数值
	private static final byte IMAGESET_HP_OK = 7; // 生命/对比条颜色
	private static final byte IMAGESET_HP_NO = 8; // 生命/对比条背景色
	private static final byte IMAGESET_ATTACK_VALUE = 9; // 占据生命值
	private static final byte IMAGESET_DEFEND_VALUE = 10; // 防守生命值
	private static final byte IMAGESET_DEFEND_PALACE = 11; // 镶边

	private boolean isStatus(int flag) {
		return Tool.isBit(flag, status);
	}

	public void setStatus(boolean isON, int flag) {
		status = Tool.setBit(isON, flag, status);
	}
	
	/** 获取boss */
	public Boss getBossByIndex(int index) {
		// Out-of-range indexes, including -1 when myPos is 0, give null instead of throwing.
		return (bossList == null || index < 0 || index >= bossList.length) ? null
				: bossList[index];
	}

	/** 获得boss */
	public Boss getBossByID(int bossID) {
		// Linear search that returns the first boss with a matching id, skipping null slots.
		if (bossList != null) {
			for (int i = 0; i < bossList.length; i++) {
				Boss boss = bossList[i];
				if (boss != null) {
					if (boss.id == bossID) {
						return boss;
					}
				}
			}
		}
		return null;
	}
	
	/** 获得boss */
	public Boss getBossByPos(int pos) {
		if (bossList != null) {
			for (int i = 0; i < bossList.length; i++) {
				Boss boss = bossList[i];
				// Matches on the boss's UI slot number rather than its list index.
				if (boss != null && boss.uiPos == pos) {
					return boss;
				}
			}
		}
		return null;
	}

	public boolean isTimeOut() {
		return System.currentTimeMillis() > endTime;
	}



	/** 初始化 */
	public void init() {		
		// 随机设置天气
		Weather.update((byte) Tool.rand(1, 5));
		// init runs only after a successful parse in processCountryBoss, so the UI is built from
		// populated fields.
		initUI();
		initSprite();
	}

	/** 初始化主UI */
	private void initUI() {
		// Any exception is swallowed, which can leave countryBossUI null; paint, handleMouse and
		// handleKey all skip a null UI.
		try {
			// 获得独立界面
			countryBossUI = UIHandler.createUIFromXML(UIHandler.UI_COUNTRY_BOSS);
			// 传递数据及界面侦听器
			UIObject.getUIObj(countryBossUI).setCountryBoss(this);
			countryBossUI.setDefaultListener();
			countryBossUI.show();
			imageSet = ImageSet.createImageSet("/common/", (short)12);
			numSet = GameView.getImageSet(2001);
			// 首地图UI
			UIHandler.updateWorldPlayerInfoUI();
			WorldMessage.initWorldShowLocation(countryBossUI, false);
			UIHandler.updateCountryBossUI(countryBossUI, true);
		} catch (Exception exception) {

		}

	}

	/** 初始化精灵图层 */
	private void initSprite() {
		try {
			Player myPlayer = GameWorld.myPlayer;
			if (myPlayer != null) {
				GameSprite sprite = null;
				// Prefers the leader model's sprite and falls back to the player's own. The chosen
				// sprite is then passed through GameSprite.cloneSprite for this screen's model.
				Model leaderModel = GameWorld.getModel(myPlayer.getLeaderID());
				if (leaderModel != null) {
					sprite = leaderModel.getPlayerSprite();
				}
				if (sprite == null) {
					sprite = myPlayer.getPlayerSprite();
				}
				// 创建首地图精灵
				spriteModel = new Model((byte) 3);
				spriteModel.setDir((byte) 1);
				spriteModel.setPlayerSprite(GameSprite.cloneSprite(sprite));
				spriteModel.setAnimationByDir(false);
			}
		} catch (Exception exception) {

		}
	}

	/** 进入国家攻城 */
	public static void processCountryBoss(boolean isactive,Message msg) {
		// With isactive the client requests the data itself and waits; otherwise it uses the
		// supplied message. Any failure returns before GameCanvas.countryBoss or the stage is
		// touched.
		CountryBoss countryBoss = new CountryBoss();
		if(isactive){
			Message receiveMsg = new Message(14541);
			if (!MsgHandler.waitForRequest(receiveMsg)) {
				return;
			}
			receiveMsg = MsgHandler.getReceiveMsg();
    		if(receiveMsg==null||!countryBoss.doEntryCountryBoss(receiveMsg)){
    			return ;
    		}
		}else{
			if(msg==null||!countryBoss.doEntryCountryBoss(msg)){
    			return ;
    		}
		}
		
		countryBoss.init();
		// The instance is published before the stage change so the new stage finds it.
		GameCanvas.countryBoss = countryBoss;
		GameWorld.changeStage(GameWorld.STAGE_COUNTRY_BOSS);
	}

	
	/** 进入国家攻城 */
	public boolean doEntryCountryBoss(Message msg) {
		boolean result = false;
		// A negative result shows the server's error text, zero carries siege data, and a positive
		// value returns false without reading further.
		byte rs = msg.getByte();
		// 执行成功
		if (rs <= 0) {
			// 执行错误信息
			if (rs < 0) {
				UIHandler.alertMessage(msg.getString());
			}
			// 读取国家攻城数据
			else  {
				boolean ishascountryboss = msg.getBoolean();
				// A false flag means no active siege; doRefresh treats the false result as the
				// event being over and clears it.
				if(ishascountryboss){
					// 获取数据
					endTime = msg.getInt() + System.currentTimeMillis();
					devote = msg.getInt();
					countrymoney1 = msg.getInt();
					countrymoney3 = msg.getInt();
					countryIron = msg.getInt();
					countryWood = msg.getInt();
					countryRock = msg.getInt();
					countryallmoney1 = msg.getInt();
					countryallmoney3 = msg.getInt();
					countryallIron = msg.getInt();
					countryallWood = msg.getInt();
					countryallRock = msg.getInt();
	
					myPos = msg.getByte();
					byte datasize = msg.getByte();
					// The count is a signed byte, so zero or negative values leave bossList
					// unchanged.
					if (datasize > 0){
						bossList = new Boss[datasize];
						for (int i = 0; i < datasize; i++) {
							bossList[i] = Boss.fromBytesByCountryBoss(msg); //调用countryboss的方法
						}
					}
					result = true;
				}
			}
		}
		return result;
	}
	
/*******************************************************************************
 * 绘制界面
 * 
 * @param g
 ******************************************************************************/
public void paint(Graphics g) {
	if(countryBossUI != null){
    	countryBossUI.draw(g);
	}
	// 绘制兵种
	if (spriteModel != null	&& spriteModel.getPlayerSprite() != null) {
		byte tempos = (byte) (myPos-1);
		if (myPos >= 1 && bossXY != null && myPos <= bossXY.length) {
			// The sprite is centred horizontally on the slot and stands on its bottom edge; the
			// row {100,40,60,30} gives (130,70).
			int spriteX = bossXY[tempos][0] + bossXY[tempos][2] / 2;
			int spriteY = bossXY[tempos][1] + bossXY[tempos][3];
			spriteModel.getPlayerSprite().draw(g, spriteX, spriteY);
		}
	}
	int drawX = drawXY[0][0];
	int drawY = drawXY[0][1];
	// Once the end time passes, a fixed label replaces the countdown.
	if(isTimeOut()) {
		GameView.drawBorderString(g, 0, 0xffffff, "结束",drawX, drawY, 20);
	}else {
		Utilities.drawPlanTime(g, endTime, drawX, drawY, 20, true);
	}
}
	
/*******************************************************************************
 * 处理操作
 * 
 * @return
 ******************************************************************************/
public boolean handleMouse() {
	boolean result = false;
	// 注册的界面触屏
	if (countryBossUI != null) {
		// 查找触碰控件
		int pointX = GameCanvas.getXFromPointer(GameCanvas.pointReleasedFlag);
		int pointY = GameCanvas.getYFromPointer(GameCanvas.pointReleasedFlag);
		// A -1 coordinate means no pointer release this frame, so nothing is hit-tested.
		if(pointX==-1||pointY==-1){
			return result;
		}
		GameView.setPointer(pointX, pointY, 1);
		GContainer frame = countryBossUI.getFrameContainer();
		if (frame != null) {
			// 释放
			GWidget temp = frame.searchPressGWidget(pointX, pointY);
			if (temp != null) {
				countryBossUI.setActionGWidget(temp);
				UIHandler.setWindowFoucsGWidget(temp);
				countryBossUI.notifyLayerAction(0);
				result = true;
			}
		}
	}
	return result;
}

/*******************************************************************************
 * 处理按键
 * 
 * @param key
 * @return
 ******************************************************************************/
public boolean handleKey(int key) {
	// 注册的界面触屏
	if (countryBossUI == null) {
		return false;
	}
	// Every key is forwarded, and true is returned whenever the UI exists.
	countryBossUI.handleKey(key);
	return true;
}

	/** 逻辑刷新 */
	public void logic(int key) {
		// 刷新图片动画
		if (spriteModel != null) {
			spriteModel.logic();
		}
		
		logicOther();
		
		handleMouse();
		handleKey(key);
		
    	//定时开新战斗数据
    	if ((MsgHandler.httpConn == null || !MsgHandler.httpConn.isBusy())&&System.currentTimeMillis() >= nextSysnTime) {
	        MsgHandler.sendRequest(MsgHandler.createCountryBossRefresh());
            nextSysnTime = System.currentTimeMillis() + SYSN_TIME;
    	}
	}

	/** 其他逻辑 */
	public void logicOther() {
		// 进入国家攻城活动
		if (!isStatus(STATUS_FIRST_ENTER)) {
			UIHandler.alertMessage("进入副本", getFirstInfo());
			setStatus(true, STATUS_FIRST_ENTER);
		}
		// 继续征战
		if (isStatus(STATUS_FIGHT_START) && isStatus(STATUS_FIGHT_EXIT)) { 
			// 触发服务器并弹窗口
			doAskContinue();
			setStatus(false, STATUS_FIGHT_START);
			setStatus(false, STATUS_FIGHT_EXIT);
		}
	}

	/** 更新国家攻城boss  */
	public static void doRefresh(Message msg) {
		// Re-parses into the existing instance; on success it rebinds the UI object and refreshes
		// the view, and on failure it clears the event and returns to the world stage.
		if(msg==null||GameCanvas.countryBoss==null){
			return;
		}
		if(GameCanvas.countryBoss.doEntryCountryBoss(msg)){
			if(GameCanvas.countryBoss.countryBossUI != null){
				UIObject uiObj = GameCanvas.countryBoss.countryBossUI.getUIObject();
	    		if(uiObj!=null){
	    			uiObj.setCountryBoss(GameCanvas.countryBoss);
	    			UIHandler.updateCountryBossUI(GameCanvas.countryBoss.countryBossUI, false);
	    		}
			}
		}else{
			clearCountryBoss(false);
		}
		
	}
	
	/** 退出战斗  */
	public static void doQuitFight() {
		// Blocks until the request finishes; the outcome is not checked.
		Message msg = MsgHandler.createCountryBossNotFight();
		MsgHandler.waitForRequest(msg);
	}
	
	/** 请求战斗 */
	public static void doFightAsk(UIHandler parentUI,Boss boss) {
		if(boss!=null){
			// A conquered point only shows a notice; otherwise a menu offers attack, event 30201,
			// and a cancel entry with event -1.
			if(boss.isOver()){
				UIHandler.alertMessage("你的军队已经成功攻陷该城池！" +
						"\n请前往另一个据点继续战斗，你的盟军需要支援！");
				return;
			}
			String info = Utilities.manageString("该据点资源:\n%U\n还剩下剩余%U军队驻守",
					new String[]{boss.getSourceInfo(),boss.num+""});
			// 菜单选择
			Vector menuList = new Vector();
			Vector eventList = new Vector();
			Tool.addChoiceMenu(menuList, "攻占据点", eventList,
					30201);
			Tool.addChoiceMenu(menuList,
					GameText.getText(147), eventList, -1);							
			// 构造窗口
			UIHandler.createAreaMessageWin(info, Tool
					.getStringArrayByVector(menuList), eventList, UIAction
					.getUIActionInstance(), (byte) 53,parentUI);
		}
	}
	
	/** 请求战斗 */
	public static void doFight(CountryBoss countryBoss,Boss boss) {
		// 失败
		if(countryBoss!=null&&countryBoss.isStatus(CountryBoss.STATUS_FIGHT_FAIL)){
			UIHandler.alertMessage("战斗失败！你被迫撤离敌方据点！请大虾重新再来！");
			return;
		}
		if(countryBoss!=null&&boss!=null){
			Message msg = MsgHandler.createCountryBossFight(boss.id);
			// 发送
			if (MsgHandler.waitForRequest(msg)) {
				msg = MsgHandler.getReceiveMsg();
				if (msg != null) {
					 MsgHandler.processRemoteBattleNotify(msg);
					 countryBoss.setStatus(true, CountryBoss.STATUS_FIGHT_START);
				}
			}
		}
	}
	
	/** 离开国家攻城 */
	public static void doCountryBossQuit() {
		// 询问是否离开
		if (UIHandler.waitForTwiceSureUI("离开国家攻城",
				"你确定要离开国家攻城吗？", 3) == UIHandler.SURE_NO) {
			return;
		}
		Message msg = MsgHandler.createCountryBossQuit();
		if (MsgHandler.waitForRequest(msg)) {
			clearCountryBoss(false);
		}
	}
	
	/** 国家 攻城活动结束 */
	public static void doCountryBossEnd(Message msg) {
		if(msg==null){
			return;
		}
		Player player = GameWorld.myPlayer;
		if(player==null){
			return;
		}
		// The country buffer value is stored regardless; the siege is cleared only when every
		// point was taken, and then with the in-battle check on.
		boolean isallkill = msg.getBoolean();
		byte countryBufferValue = msg.getByte(); //国家BUFF总量
		player.countrypowerValue = countryBufferValue;
		if(isallkill){
			clearCountryBoss(true);
			UIHandler.updateWorldIconPoint(WorldPanel.gameworldPanelUI);
		}
	}
	
	/** 获得国家贡献度  */
	public static void doCountryBossGetScore(Message msg) {
		if(msg==null){
			return;
		}
		// The contribution int is read first and the rest of the same message is parsed with the
		// entry layout, so the message must be that int followed by entry data.
		int nowdevote = msg.getInt();
		if(GameCanvas.countryBoss!=null){
			GameCanvas.countryBoss.nowdevote = nowdevote;
			GameCanvas.countryBoss.setStatus(true, CountryBoss.STATUS_FIGHT_SCORE);
			
			 //更新界面boss数据
			if(GameCanvas.countryBoss.doEntryCountryBoss(msg)){
				if(GameCanvas.countryBoss.countryBossUI != null){
					UIObject uiObj = GameCanvas.countryBoss.countryBossUI.getUIObject();
		    		if(uiObj!=null){
		    			uiObj.setCountryBoss(GameCanvas.countryBoss);
		    			UIHandler.updateCountryBossUI(GameCanvas.countryBoss.countryBossUI, false);
		    		}
				}
			}
		}
	}

	
	/** 统一进全部清场方法 */
	public static void clearCountryBoss(boolean isCheckBattle) {
		// The global is cleared first. In battle with the check on, only a prompt is added and the
		// stage stays; otherwise the world stage is restored.
		GameCanvas.countryBoss = null; // 清场完毕
		Weather.update((byte) 0);
		// 攻城状态下才需要提示
		if (isCheckBattle && GameCanvas.gStage == Battle.STAGE_BATTLE) {
			// 全部被攻陷后战斗状态下被强制返回到据点
			WorldMessage
					.addPromptMsg("国家攻城已经结束,您的上一场战斗未能获得贡献度，请尽快离开副本！");
		} else {
			GameWorld.changeStage(GameWorld.STAGE_WORLD);
		}
	}

	/** 获取首次进入的信息 */
	public String getFirstInfo() {
		return "请选择敌军据点进行进攻。战斗胜利可获得国家贡献度。攻陷敌人城池可获得国家资源！";
	}
	
	
	/** 继续征战*/
	public void doAskContinue(){
		// 战斗失败
		if(isStatus(STATUS_FIGHT_FAIL)){
			UIHandler.alertMessage("战斗失败！你被迫撤离敌方据点！请大虾重新再来！");
			return;
		}
		CountryBoss countryBoss = GameCanvas.countryBoss;
		if(countryBoss==null){
			return;
		}
		// myPos is one-based, so the current point's boss sits at index myPos-1.
		Boss boss = countryBoss.getBossByIndex(countryBoss.myPos-1);
		if(boss!=null){
			String strscore = "";
			// Score text is added only when the flag is set and the value is positive; the flag
			// and value are reset either way so they are not repeated.
			if(isStatus(STATUS_FIGHT_SCORE)){
				if(countryBoss.nowdevote>0){
					strscore = Utilities.manageString("获得%U点国家贡献度。\n", 
							PowerString.makeColorString(countryBoss.nowdevote+"",0x00ff00));	
				}
				setStatus(false, STATUS_FIGHT_SCORE);
				countryBoss.nowdevote = 0;
			}
			
			String info = "";
			// A point still holding troops reports its remaining groups; a conquered one reports
			// the plundered resources when getSourceInfo is not empty.
			if(!boss.isOver()){
				info = Utilities.manageString("你击败了敌人的军队，\n%U据点还剩余/cFFFFFF%U/p 组敌人军队。", new String[]{strscore,boss.num+""});
			}else{
				String strresource = countryBoss.getSourceInfo();
				if(!Tool.isNullText(strresource)){
					strresource = Utilities.manageString("掠夺敌人资源：\n%U\n", strresource);
				}
				info = Utilities.manageString("你的军队已经成功攻陷敌人城池！\n%U请前往下一个据点继续战斗，你的盟军需要支援！",strscore+strresource);
			}
			// 菜单选择
			Vector menuList = new Vector();
			Vector eventList = new Vector();
			// "Continue" is offered only while the point still has troops; the back entry with
			// event 30203 is always present.
			if(!boss.isOver()){
				Tool.addChoiceMenu(menuList, "继续攻占", eventList,
						30202);
			}
			Tool.addChoiceMenu(menuList,
					GameText.getText(147), eventList, 30203);							
			// 构造窗口
			UIHandler uibattle = UIHandler.createAreaMessageWin(info, Tool
					.getStringArrayByVector(menuList), eventList, UIAction
					.getUIActionInstance(), (byte) 54,countryBoss.countryBossUI);
			if(uibattle!=null){
				uibattle.setStatusFlag(false, 16);
			}
		}
	}
	
	/** 获得国家boss资源*/
	public String getSourceInfo() {
		// Concatenates a label and value for each positive resource with no separator, so iron 5
		// and wood 0 give "铁矿5"; it returns an empty string when all are zero, which callers test
		// with Tool.isNullText.
		String getsourceinfo = "";
		if (this.countryIron > 0) {
			getsourceinfo+="铁矿" + this.countryIron;
		}
		if (this.countryRock > 0) {
			getsourceinfo+="Đá" + this.countryRock;
		}
		if (this.countryWood > 0) {
			getsourceinfo+="Gỗ" + this.countryWood;
		}
		if (this.countrymoney1 > 0) {
			getsourceinfo+="Vàng" + this.countrymoney1;
		}
		if (this.countrymoney3 > 0) {
			getsourceinfo+="Đồng " + this.countrymoney3;
		}
		return getsourceinfo;
	}
	
	
	/** 获得比拼数据*/
	public String getBattleResource() {
		// Pairs are in the order iron, rock, wood, money1, money3, each shown as taken/total.
		return Utilities.manageString("战场资源:\n铁矿 %U/%U\n石头 %U/%U\n木材 %U/%U\n黄金 %U/%U\n铜币  %U/%U",
				new String[] {
						(countryallIron - countryIron)+ "", countryallIron + "",
						(countryallRock - countryRock) + "",countryallRock + "",
						(countryallWood - countryWood) + "", countryallWood + "",
						(countryallmoney1 - countrymoney1) + "", countryallmoney1 + "",
						(countryallmoney3 - countrymoney3) + "", countryallmoney3 + "",
				});
	}
	
	/** 获取战斗讯息 */
	public String getBattleLog() {
		// Combines the total remaining enemy count, the contribution from the last parse, and the
		// plunder text when there is any.
		String strresouce = getSourceInfo();
		if(!Tool.isNullText(strresouce)){
			strresouce = Utilities.manageString("掠夺敌人资源：\n%U\n", strresouce);
		}
		return Utilities.manageString("敌人军队：%U\n获得国家贡献度%U点\n%U", 
				new String[]{getAllBossNum()+"",devote+"",strresouce});
	}
	
	/** 获得剩余数量*/
	public int getAllBossNum() {
		// Sums num over all non-null bosses; returns 0 when there is no list.
		int count = 0;
		if (this.bossList != null) {
			for(int i=0;i<bossList.length;i++){
				Boss boss = bossList[i];
				if(boss!=null){
					count+=boss.num;
				}
			}
		}
		return count;
	}


	/**
	 * Two steps: a first request fetches a description; only if the player confirms and the
	 * safe-lock check passes is a second request sent to activate the siege. A negative result in
	 * either reply shows the server's text.
	 */
	public static void doCountryBossActivity() {
		boolean rsbool = false;
		Message msgsee = new Message(14550);
		if (MsgHandler.waitForRequest(msgsee)) {
			msgsee = MsgHandler.getReceiveMsg();
			if (msgsee != null) {
				byte rssee = msgsee.getByte();
				if (rssee < 0) {
					UIHandler.alertMessage(msgsee.getString());
				} else{
					String strinfo = msgsee.getString();
					//询问玩家是否激活攻城之战
					if(UIHandler.waitForTwiceSureUI(GameText.getText(15),
							strinfo, 3)==UIHandler.SURE_YES) {
						if(SafeLock.doSafeLockVerify()){
							rsbool = true;
						}
					}
				}
			}
		}
		
		if(rsbool){
			Message msgreq = new Message(14549);
			if (MsgHandler.waitForRequest(msgreq)) {
				msgreq = MsgHandler.getReceiveMsg();
				if (msgreq != null) {
					byte rsreq = msgreq.getByte();
					if (rsreq < 0) {
						UIHandler.alertMessage(msgreq.getString());
					} else{
						UIHandler.alertMessage("国家已经激活国家攻城，所有国民请在系统开启活动后，准时参战。");
					}
				}
			}			
		}
		
	}

}
