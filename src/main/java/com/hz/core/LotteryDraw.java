/*
 * Keeps the client side of a daily lottery ("try your luck") feature: it asks the server for
 * today's list or the winners list, stores the reply in instance fields, and builds message
 * windows from those fields. Data flows from doActorLotteryDrawList, which picks a request by the
 * focused tab, into doActorLotteryDrawListNow, which fills the counters, costs, balances and
 * player list that doLotteryDrawView later reads to choose its menu. Choosing a draw item leads to
 * doLotteryDraw, which confirms any payment, sends the draw request, shows the outcome, and then
 * refreshes the page data and rebuilds the view. doLotteryDrawView and the index lookups only give
 * useful results after a list request has filled the fields.
 */
package com.hz.core;

import com.hz.actor.ListPlayer;
import com.hz.actor.Model;
import com.hz.actor.Player;
import com.hz.common.Tool;
import com.hz.common.Utilities;
import com.hz.gui.GWindow;
import com.hz.main.GameText;
import com.hz.main.GameWorld;
import com.hz.main.MsgHandler;
import com.hz.main.SafeLock;
import com.hz.net.Message;
import com.hz.string.PowerString;
import com.hz.ui.UIAction;
import com.hz.ui.UIHandler;
import com.hz.ui.UIObject;

import java.util.Vector;

/**
 * Instance fields are a cache of the last server replies, and the static request methods write
 * into the LotteryDraw passed to them.
 */
public class LotteryDraw {
	/********************** static ********************/
	public static final byte LOTTERY_DRAW_CLOSE 			= -3; // 未开启
	/**
	 * These values are used both as menu event ids in doLotteryDrawView and as the byte that
	 * doLotteryDraw sends to say how the draw is paid for.
	 */
	public static final byte ACTOR_LOTTERY_DRAW_DF			= 1; // 免费试手气
	public static final byte ACTOR_LOTTERY_DRAW_MONEY2 	= 2; // 使用金叶试手气
	public static final byte ACTOR_LOTTERY_DRAW_MONEY3 	= 3; // 使用铜币试手气
	/*玩家抽奖相关信息结束*/
	
	//我的中奖号
	public int myResult;
	//我的抽奖次数
	public byte myCount;
	//2等币花费
	public int costMoney2;
	//3等币花费 
	public int costMoney3;
	//免费几次
	public byte freeCount;
	// 每天可以操作几次
	public byte allCount;
	//2等币奖励 基准值
	public int rewardMoney2;
	//3等币奖励 基准值
	public int rewardMoney3;
	public byte openStatus; //开启状态
	//名单
	Vector lotteryDrawList = new Vector();
	//获得物品
	public Item item;
	
	//历史中奖数  
	public int historyMoney2;
	//历史中奖数  
	public int historyMoney3;
	//奖品
	public Item historyItem;
	//幸运号码
	public int historyluckyNum;
	//多少次手气可获得神秘奖品
	public byte premiumsNum;
	/**
	 * Read last in the today's-list reply and shown on the line after the player's number in every
	 * draw view.
	 */
	public String strluckyNumber;
	//我的中奖记录
	Vector lotteryDrawListHistory = new Vector();
	/**
	 * 根据当前选中的选项卡请求对应的名单
	 */
	public static Object[] doActorLotteryDrawList(UIHandler self, LotteryDraw lotteryDraw, int start, int count) {
		// A missing handler, tab window or focused tab gives null, the same result as a failed
		// request.
		if (self == null)
			return null;
		GWindow tabGWindow = self.getGWindowByEventType(UIHandler.EVENT_LOTTERY_TABS);
		if (tabGWindow == null || tabGWindow.focusWidget == null)
			return null;
		// The focused tab's event type picks which list to request.
		switch (tabGWindow.focusWidget.getEventType()) {
		case UIHandler.EVENT_LOTTERY_NOW: {
			return doActorLotteryDrawListNow(lotteryDraw, start, count);
		}
		// Event type 20903 sends the request for the winners list.
		case 20903: {
			return doActorLotteryDrawWinningList(lotteryDraw, start, count );
		}

		}
		// Any other focused tab type requests nothing.
		return null;
	}
	
	//点击选项卡“本日名单”
	public static Object[] doActorLotteryDrawListNow(LotteryDraw lotteryDraw, int start, int count) {
		// The player is needed because this reply overwrites the player's three money balances.
		Player myPlayer = GameWorld.myPlayer;
		if (myPlayer==null) {
			return null;
		}
		Message message = new Message(MsgHandler.MSG_LOTTERY_LIST);
		// start is narrowed to a byte and count to a short before sending, so values outside those
		// ranges wrap; for example start 300 is sent as 44.
		message.putByte((byte)start);
		message.putShort((short)count);
		// When the exchange fails, nothing is read and no field is changed.
		if( !MsgHandler.waitForRequest( message ) ) {
			return null;
		}
		message = MsgHandler.getReceiveMsg();
		if (message == null) {
			return null;
		}
		// A negative count is the error marker, and the error text follows it in the message.
		short totalCount =  message.getShort();
		//返回错误信息
		if (totalCount < 0) {
			UIHandler.alertMessage(message.getString());
			return null;
		}
		int myresult = message.getInt();// 结果
		// Only a positive result is followed by the state fields; otherwise the method returns
		// null at the end and leaves every field as it was.
		if (myresult>0){
		// Fields must be read in exactly the order the server writes them, because each get
		// advances through the same message.
		lotteryDraw.myResult = message.getInt();
		lotteryDraw.myCount = message.getByte();
		lotteryDraw.costMoney2= message.getInt();
		lotteryDraw.costMoney3= message.getInt();
		lotteryDraw.freeCount = message.getByte();
		lotteryDraw.allCount = message.getByte();
		lotteryDraw.rewardMoney2 = message.getInt();
		lotteryDraw.rewardMoney3 = message.getInt();
		int money1 = message.getInt();
		int money2 = message.getInt();
		int money3 = message.getInt();
		lotteryDraw.openStatus = message.getByte();
		// Balances from the server replace the local ones, so the view shows what the server
		// holds.
		myPlayer.money1 = money1;
		myPlayer.money2 = money2;
		myPlayer.money3 = money3;
		
		boolean isHasItem =  message.getBoolean();
		// The reward item is optional and has a boolean in front of it; item keeps its old value
		// when the flag is false.
		if (isHasItem){
			try{
			lotteryDraw.item = new Item();
			Item.fromBytesAtts2(lotteryDraw.item, message);
			}catch (Exception e) {
			}
		}
		boolean ishasHistoryInfo = message.getBoolean();
		// The history block carries only name, icon and grade for its item, not the full
		// attributes read for item.
		if (ishasHistoryInfo){
			lotteryDraw.historyMoney2= message.getInt();
			lotteryDraw.historyMoney3= message.getInt();
			
			lotteryDraw.historyItem = new Item();
			lotteryDraw.historyItem.name = message.getString();
			lotteryDraw.historyItem.bagIcon = message.getByte();
			lotteryDraw.historyItem.grade = message.getByte();
			lotteryDraw.historyluckyNum = message.getInt();
		}
		int sizeUrs = message.getInt();
		// The list is replaced on each call, so it holds only the page that was last requested.
		lotteryDraw.lotteryDrawList = new Vector();
		for(int i=0; i < sizeUrs; i++ ) {
			ListPlayer playerdata = fromByteToLotteryDraw(message);
			if(playerdata!=null)
			lotteryDraw.lotteryDrawList.addElement(playerdata);
		}
		// These two fields come after the list, so they cannot be read until every list record has
		// been consumed.
		lotteryDraw.premiumsNum = message.getByte();
		lotteryDraw.strluckyNumber = message.getString();
		
	 	// The returned Vector is the same object as the field, so getLotteryDrawPlayer indexes the
	 	// rows the caller shows.
	 	return new Object[]{ lotteryDraw.lotteryDrawList, new Integer(totalCount)};
		}
			return null;
	}
	
	
	//实例化幸运榜 "名单"
	public static ListPlayer fromByteToLotteryDraw(Message message) {
		if (message == null) {
			return null;
		}
		// Record layout is id, name, flag, VIP level, then lucky number, and it must match the
		// server's order.
		ListPlayer p = new ListPlayer();
		p.setId(message.getInt());//id
		p.setName(message.getString());//名字
		p.flag = message.getByte();
		p.setVipLevel(message.getByte()); //vip
		p.luckNum = message.getInt(); //幸运号码
		return p;
	}
	
	/**
	 * 获得当前选中的幸运榜玩家
	 */
	public ListPlayer getLotteryDrawPlayer(int curIndex) {
		// An empty list or an index out of range gives null instead of throwing.
		if (lotteryDrawList == null || lotteryDrawList.isEmpty()
				|| Tool.isArrayIndexOutOfBounds(curIndex, lotteryDrawList))
			return null;
		return (ListPlayer)lotteryDrawList.elementAt(curIndex);
	}
	
	public String doSeeHistoryReward(LotteryDraw lotteryDraw,
			int curIndex) {
		// Returns an empty string when there is no selection, so callers can show the result
		// without a null check.
		if (lotteryDraw == null)
			return "";
		// The number shown comes from the row at curIndex in lotteryDraw's list, while the item
		// and money come from this object's history fields.
		ListPlayer  curListPlayer = lotteryDraw.getLotteryDrawPlayer(curIndex);
		if (curListPlayer == null)
			return "";
		
		StringBuffer sb = new StringBuffer();
		sb.append(Utilities.manageString("中奖号:%U\n奖品：\n", String.valueOf(curListPlayer.luckNum))); 
		if(historyItem!=null){
			sb.append(historyItem.getRewardDesc()+"\n");
		}
		// Amounts of zero are left out; with historyMoney2 0 and historyMoney3 50 only the 50 line
		// appears.
		if (historyMoney2 >0)
			sb.append(historyMoney2+"金叶" + " ");
		if (historyMoney3 >0)
			sb.append(historyMoney3+"铜币" + " ");
		return sb.toString();
	}
	
	
	
	
	/**
	 * 显示或刷新试手气窗口
	 */
	public void doLotteryDrawView(UIHandler root, boolean isUpdate) {
		Player myPlayer = GameWorld.myPlayer;
		if(root == null || myPlayer == null)
			return;
		String infoString;
		Vector menuList = new Vector();
		Vector eventList = new Vector();
		infoString = "";
		String strPremiumsnum = ""; //神秘奖品次数
		// The bonus hint is added only while the server reports draws still needed for the prize.
		if(premiumsNum>0)
			//多少次手气可神秘额奖品
			strPremiumsnum = Utilities.manageString("再试手气/c00ff00%U/p次可获得神秘奖品",String.valueOf(premiumsNum))+"\n";
		// Branches follow myCount against freeCount and allCount; with freeCount 1 and allCount 5,
		// myCount 0 gives the free item, 1 to 4 give the paid items, and 5 gives the used-up text.
		if(myCount <  freeCount){
			Tool.addChoiceMenu(menuList, "试试手气", eventList, ACTOR_LOTTERY_DRAW_DF);
			infoString = Utilities.manageString(
					"我的号码：/c00ff00%U/p\n%U %U %U\n(系统将自动保留中奖号码，试多几次手气，中奖几率更大)\n当日号码最大的玩家和幸运号玩家可各得一份当日大奖，奖金平分。\n\n现有： /cFFFF00黄金%U/p  /c9acaff金叶%U/p  /cc45712铜币%U/p"
					,new String[]{String.valueOf(myResult),strluckyNumber+"\n",strPremiumsnum,"你可以免费再试试手气",String.valueOf(myPlayer.money1),String.valueOf(myPlayer.money2),String.valueOf(myPlayer.money3)});
			// Before the first draw there is no number yet, so this text leaves out the "my
			// number" line.
			if(myCount < 1 ){
				infoString = Utilities.manageString("你可以免费试手气\n%U%U(系统将自动保留中奖号码，试多几次手气，中奖几率更大)\n" +
				"当日号码最大的玩家和幸运号玩家可各得一份当日大奖，奖金平分。\n\n现有： /cFFFF00黄金%U/p  /c9acaff金叶%U/p  /cc45712铜币%U/p",new String[]{strluckyNumber+"\n",strPremiumsnum,String.valueOf(myPlayer.money1),String.valueOf(myPlayer.money2),String.valueOf(myPlayer.money3)});
			}
			
		}else if(myCount >= freeCount && myCount<allCount ){
			StringBuffer strmoney=new StringBuffer();
			String strOr = "";
			// The separator is added only when both currencies are offered, so it sits between the
			// two prices.
			if(costMoney2 >0 && costMoney3 >0)
				strOr = "Hoặc";
			
			
			// Each positive cost adds its own menu item; if both costs are zero this branch adds
			// no draw item.
			if(costMoney2 > 0){
				String costmoneytext = costMoney2+"金叶";
				strmoney.append(PowerString.makeColorString(costmoneytext, 0x9acaff)+strOr);
				Tool.addChoiceMenu(menuList, "试试手气(使用金叶)", eventList, ACTOR_LOTTERY_DRAW_MONEY2);
			}
			if(costMoney3 > 0){
				String coststring = costMoney3+"铜币";
				strmoney.append(PowerString.makeColorString(coststring, 0xc45712));
				Tool.addChoiceMenu(menuList, "试试手气(使用铜币)", eventList, ACTOR_LOTTERY_DRAW_MONEY3);
			}	
		
			infoString = Utilities.manageString(
					"我的号码：/c00ff00%U/p\n%U %U %U\n(系统将自动保留中奖号码，试多几次手气，中奖几率更大)\n当日号码最大的玩家和幸运号玩家可各得一份当日大奖，奖金平分。\n\n现有： /cFFFF00黄金%U/p  /c9acaff金叶%U/p  /cc45712铜币%U/p"
					,new String[]{String.valueOf(myResult),strluckyNumber+"\n",strPremiumsnum,Utilities.manageString("继续试手气需求:%U",strmoney.toString()),String.valueOf(myPlayer.money1),String.valueOf(myPlayer.money2),String.valueOf(myPlayer.money3)});
		}else if(myCount>=allCount ){
			// No draw item is added here, so the close item below is the only choice.
			infoString = "你今天的试手气次数用完了。";
		}

		// The last menu item, with event -1, is always added, so every window has a way out.
		Tool.addChoiceMenu(menuList, GameText.getText(4), eventList, -1);
		// With isUpdate the existing window's text and menu are replaced; otherwise a new window
		// is created under root.
		if (isUpdate) {
			UIHandler.updateAreaMessageWindowInfo(root,
					infoString, Tool.getStringArrayByVector(menuList), eventList);
		} else {
			UIHandler.createAreaMessageWin(infoString, Tool.getStringArrayByVector(menuList), eventList,
					UIAction.getUIActionInstance(), (byte) 36, root);
		}
		
	}
	
//	免费试试手气，金叶试试手气，铜钱试试手气
	public static void doLotteryDraw(UIHandler uiWin, int eventID) {
		// The safe-lock check comes first, so a failed check stops the draw before any dialog or
		// request.
		if(!SafeLock.doSafeLockVerify())
			return ;
		UIHandler root = uiWin.getParent();
		if (uiWin==null||eventID == 0||root==null) {
			return;
		}
		UIObject uiObj = root.getUIObject();
		if(uiObj==null){
			return;
		}
		// The LotteryDraw is taken from the parent's UIObject, so its costs are the values from
		// the last list reply.
		LotteryDraw lotteryDraw = uiObj.getLotteryDraw();
		if (lotteryDraw==null) {
			return;
		}
		// The free event matches no case and goes straight to sending, with no confirmation or
		// balance check.
		switch (eventID) {
		case ACTOR_LOTTERY_DRAW_MONEY2: {
			// 二等币
			int codeConfirm = UIHandler.waitForTwiceSureUI(GameText.getText(15), Utilities.manageString("继续操作您需要支付%U, 是否确认？", PowerString.makeColorString(Model.getMoneyText(Model.MONEY2) + lotteryDraw.costMoney2, 0xff0000)), 3);
			// 玩家取消
			if (codeConfirm == UIHandler.SURE_NO)
				return ;
			// 余额不足
			if (!Model.checkEnoughMoney(0, lotteryDraw.costMoney2, 0))
				return ;
			// Paid draws go on only after the player confirms and the balance check passes.
			break;
		}
		case ACTOR_LOTTERY_DRAW_MONEY3: {
			// 三等币
			int codeConfirm = UIHandler.waitForTwiceSureUI(GameText.getText(15), Utilities.manageString("继续操作您需要支付%U, 是否确认？", PowerString.makeColorString(Model.getMoneyText(Model.MONEY3) + lotteryDraw.costMoney3, 0xff0000)), 3);
			// 玩家取消
			if (codeConfirm == UIHandler.SURE_NO)
				return ;
			// 余额不足
			if (!Model.checkEnoughMoney(0, 0, lotteryDraw.costMoney3))
				return ;
			break;
		}
		}
		
//**********************发送数据****************************//	

		Message message = new Message(MsgHandler.MSG_LOTTERY_DRAW);
		// The event id is the only payload, so the server learns from it which way the draw is
		// paid.
		message.putByte((byte)eventID);
		
//**********************接收数据****************************//		
		if( !MsgHandler.waitForRequest( message ) ) { 
			return;
		}
		message = MsgHandler.getReceiveMsg();
		if (message==null) {
			return;
		}
		short totalCount =  message.getShort();
		//返回错误信息
		if (totalCount < 0) {
			UIHandler.alertMessage(message.getString());
			return;
		}
//*******************处理逻辑************************//		
		int result = message.getInt();
		// A result of zero or less ends the method without any alert or refresh.
		if (result<=0) {
			return;
		}
		int myoldNum = message.getInt(); //原来的号
		int mynewNum = message.getInt();// 新号码
		byte myCount = message.getByte();//试手气次数
		byte remainCount = message.getByte();//多少次手气可神秘额奖品
		// When present, the prize is read from this message and added to the bag, and its
		// description is appended to the alert.
		boolean isHasItem = message.getBoolean();
		String strGainItem = "";
		if(isHasItem){
		//获得的神秘奖品
		strGainItem = MsgHandler.processAddItemMsg(message, MsgHandler.ITEM_TO_BAG);
		strGainItem =  Utilities.manageString("\n获得神秘礼品：%U",strGainItem); 
		}
		String strPremiums = "";
		if(remainCount>0)
			strPremiums = "\n"+Utilities.manageString("再试手气/c00ff00%U/p次可获得神秘奖品",String.valueOf(remainCount));
		
		// An old number of 0 is shown as "无", which covers a first draw.
		String strOldNum = "无";
		if(myoldNum !=0)
			strOldNum = String.valueOf(myoldNum);
		// The new number is green unless it is lower than the old one; old 800 and new 500 gives
		// red.
		int numColor = 0x00ff00;
		if (myoldNum>mynewNum)
			numColor = 0xff0000;
		
		
		UIHandler.alertMessage(Utilities.manageString("原来的号码:%U \n 新号码: %U\n  今天你已经试了%U次手气",
				new String[]{strOldNum,PowerString.makeColorString(String.valueOf(mynewNum),numColor),String.valueOf(myCount)})+strPremiums+strGainItem);
		
//**********************更新 数据****************************//		
		uiObj.getPageData();
		// Page data is reloaded, the today's-list UI is updated, and then the draw window is
		// rebuilt in place with isUpdate true so it shows the new count and money.
		UIHandler.updateDataToLotteryDrawNowUI(root);

		lotteryDraw.doLotteryDrawView(uiWin, true);
		
		return;
	}
	


	/**
	 * A null LotteryDraw or a selection out of range opens nothing.
	 */
	public static void doSeeLotteryDrawNowPlayerInfo(UIHandler parent,
			LotteryDraw lotteryDraw, int curIndex) {
		if(lotteryDraw == null)
			return;
		ListPlayer curListPlayer = lotteryDraw.getLotteryDrawPlayer(curIndex);
		if(curListPlayer!=null){
			ListPlayer.doShowPlayerMenu(parent, curListPlayer,17);
		}
	}
	
	/*******************	幸运名单****************************************/

		//点击选项卡“幸运名单”
		public static Object[] doActorLotteryDrawWinningList(LotteryDraw lotteryDraw, int start, int count) {
			// The request uses the same layout as the today's-list request: start as a byte, count
			// as a short.
			Message message = new Message(MsgHandler.MSG_LOTTERY_WINNERS);
			message.putByte((byte)start);
			message.putShort((short)count);
			if( !MsgHandler.waitForRequest( message ) ) {
				return null;
			}
			message = MsgHandler.getReceiveMsg();
			if (message == null) {
				return null;
			}
			short totalCount =  message.getShort();
			//返回错误信息
			if (totalCount < 0) {
				UIHandler.alertMessage(message.getString());
				return null;
			}
			int sizeUrs = message.getInt();
			// An empty reply keeps the previous winners list and returns null.
			if (sizeUrs>0) {
				lotteryDraw.lotteryDrawListHistory = new Vector();
				for(int i=0; i < sizeUrs; i++ ) {
					ListPlayer playerdata = fromByteToLotteryDrawHistory(message);
					if (playerdata!=null) 
						lotteryDraw.lotteryDrawListHistory.addElement(playerdata);
				}
			 	return new Object[]{ lotteryDraw.lotteryDrawListHistory, new Integer(totalCount)};
			}
			return null;
		}
		
		//实例化幸运榜  ＂幸运名单"
		public static ListPlayer fromByteToLotteryDrawHistory(Message message){
			if (message == null) 
				return null;
			ListPlayer p = new ListPlayer();
			p.winnerList = message.getString();
			p.rewardDate = message.getString();
			p.setName(message.getString());//名字
			
			p.rewardMoney2 = message.getInt();
			p.rewardMoney3 = message.getInt();
			
			p.rewarditem = new Item();
			p.rewarditem.name = message.getString();
			p.rewarditem.bagIcon = message.getByte();
			p.rewarditem.grade = message.getByte();
			return p;
		}
		
		/**
		 * 获得当前选中的幸运榜玩家
		 */
		public ListPlayer getLotteryDrawHistoryPlayer(int curIndex) {
			// An empty list or an index out of range gives null, which makes
			// doSeeLotteryDrawHistoryPlayerInfo do nothing.
			if (lotteryDrawListHistory == null || lotteryDrawListHistory.isEmpty()
					|| Tool.isArrayIndexOutOfBounds(curIndex, lotteryDrawListHistory))
				return null;
			return (ListPlayer)lotteryDrawListHistory.elementAt(curIndex);
		}
		
		public static void doSeeLotteryDrawHistoryPlayerInfo(
				UIHandler parent, LotteryDraw lotteryDraw, int curIndex) {
			if (parent == null)
				return;
			if (lotteryDraw == null)
				return;
			UIObject uiObj = parent.getUIObject();
			if (uiObj == null)
				return;
			ListPlayer curListPlayer = lotteryDraw.getLotteryDrawHistoryPlayer(curIndex);
			if (curListPlayer == null)
				return;
			// Reward text lists the item first, then each money amount only when it is positive.
			StringBuffer sb = new StringBuffer();
			if(curListPlayer.rewarditem != null){
				sb.append(curListPlayer.rewarditem.getRewardDesc()+"\n");
			}
			if (curListPlayer.rewardMoney2 >0)
				sb.append("金叶"+curListPlayer.rewardMoney2+ " ");
			if (curListPlayer.rewardMoney3 >0)
				sb.append("铜币"+curListPlayer.rewardMoney3+ " ");

			Vector menuList = new Vector();
			Vector eventList = new Vector();
			Tool.addChoiceMenu(menuList, GameText.getText(4), eventList, -1);
			// The window shows the date, the reward text and the winners, with a single close
			// item.
			UIHandler.createAreaMessageWin(
					Utilities.manageString("%U\n奖品：\n%U\n中奖人:%U",new String[]{curListPlayer.rewardDate,sb.toString(),curListPlayer.winnerList}), 
					Tool.getStringArrayByVector(menuList), eventList, 
					UIAction.getUIActionInstance(), (byte) 37, parent);
		}


	
	

}
