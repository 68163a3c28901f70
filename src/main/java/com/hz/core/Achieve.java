/*
 * Client-side model and network logic for achievements. One Achieve instance serves as a library
 * object holding the player's summary: current title, points, rank, count and per-category
 * counters. Other instances hold single achievement rows parsed from server replies. Each request
 * method builds a Message through MsgHandler, blocks on waitForRequest, then reads reply fields in
 * the exact order the server writes them; a failed wait or a null reply yields null or false.
 * Paged list methods return a two-element array of a Vector of Achieve rows and an Integer, which
 * paged UI objects consume. The title list is cached on the library instance until
 * doAchieveManageMsg clears it.
 */
package com.hz.core;

import com.hz.actor.Model;
import com.hz.actor.MyPet;
import com.hz.actor.Player;
import com.hz.common.Tool;
import com.hz.common.Utilities;
import com.hz.main.GameText;
import com.hz.main.GameWorld;
import com.hz.main.MsgHandler;
import com.hz.main.WorldMessage;
import com.hz.net.Message;
import com.hz.string.PowerString;
import com.hz.ui.UIAction;
import com.hz.ui.UIHandler;
import com.hz.ui.UIObject;

import java.util.Vector;

/**
 * Instances play three roles: summary holder, achievement row (normal list, another actor's list
 * or pay list) and holder of the latest page of viewed or pay rows.
 */
public class Achieve {

  // //成就 - 功能操作
  public static final int ACHIEVE_ALL_REWARD = -1;
  /**
   * doEventAchieveList compares UIObject.intValue1 against this value to decide whether a claim is
   * allowed, and writes it to intValue2 after a successful claim.
   */
  public static final int ACHIEVE_GET_REWARD = 1;
  public static final int ACHIEVE_NO_GET_REWARD = 0;
  /**
   * Shares the value -1 with ACHIEVE_ALL_REWARD, but the two are used in different requests: this
   * one is the id of the synthetic cancel entry in the title menu, that one is the achievement id
   * sent in a claim.
   */
  public static final int ACHIEVE_CANCEL_TITLE = -1;

  // //成就 - 标签
  public static final int ACHIEVE_TAB_TYPE_1 = 1;
  public static final int ACHIEVE_TAB_TYPE_2 = 2;

  public static final int ACHIEVE_TAB_TYPE_3 = 3;

  // //成就系统 - 类别
  public static final int ACHIEVE_TYPE_1 = 1; // 个人成长
  public static final int ACHIEVE_TYPE_2 = 2; // 任务成就
  public static final int ACHIEVE_TYPE_3 = 3; // 荣耀
  public static final int ACHIEVE_TYPE_4 = 4; // 综合

  /**
   * Indexed by position, so getAchieveType maps index 0..3 to type 1..4.
   */
  public static final int[] ACHIEVE_TYPE =
      {ACHIEVE_TYPE_1, ACHIEVE_TYPE_2, ACHIEVE_TYPE_3, ACHIEVE_TYPE_4};

  /**
   * Parallel to ACHIEVE_TYPE; the same index gives the display text for the same type.
   */
  public static final String[] ACHIEVE_TYPE_TEXT =
      {"个人成长", "任务成就", "荣耀", "综合",};

  // --------------实例字段--------------
  // 各分类的数据, 每类3项, 第0项为新成就数量
  private int[][] typeObj = new int[4][3];

  private int id; // 成就id
  private String name; // 成就名
  private String simpleDesc; // 成就简单描述
  private int point; // 成就点

  // 成就详细信息
  private String title; // 获得成就称号
  private String desc; // 成就描述
  private int exp; // 经验
  private int money1; // 金钱1
  private int money2; // 金钱2
  private int money3; // 金钱3
  private Item item; // 物品

  // 成就相关的（点击成就功能）
  private String nowTitle; // 当前称号
  private int nowPoint; // 当前成就点
  private int nowRank; // 当前排名
  private int nowCount; // 当前成就数量

  /**
   * Sent as the category in createAchieveList and in reward claims; for pay rows it is read from
   * the reply.
   */
  private int bigType;

  /**
   * Set to true only by a successful doAchieveGainRewardMsg(Achieve, int); getName appends a
   * completed suffix when it is true.
   */
  private boolean isGetReward; // 成就是否已经领取奖励

  // //看看别人的成就
  public static final byte PLAYER_TYPE_NORMAL = 1;
  public static final byte PLAYER_TYPE_SHOP = 2;
  public static final byte SEARCH_ALL = 1;
  public static final byte SEARCH_COMPOSE = 2;
  /**
   * playType and checkType are written as single bytes into the request built by
   * createSeeAchieveList.
   */
  public byte playType = PLAYER_TYPE_NORMAL;
  public byte checkType = SEARCH_ALL;
  public boolean isOtherAchieveFirstRequest = true;
  /**
   * Replaced with a fresh Vector on each doSeeAchieveListMsg, so indexes from
   * getSeeAchieveInfoData always refer to the latest page.
   */
  Vector seeAchieveList = new Vector();

  public static int getAchieveType(int index) {
    // Out-of-range indexes give -1 instead of throwing; for example, index 2 gives 3 and index 4
    // gives -1.
    return (index < 0 || index >= ACHIEVE_TYPE.length) ? -1 : ACHIEVE_TYPE[index];
  }

  public static String getAchieveTypeText(int index) {
    // Returns the literal text "null" for a bad index, so callers can append the result without a
    // null check.
    return (index < 0 || index >= ACHIEVE_TYPE_TEXT.length) ? "null" : ACHIEVE_TYPE_TEXT[index];
  }

  // 根据标签事件取得标签类型, 未知事件返回-1
  public static int getTabTypeByTabEvent(int tabEvent) {
    int getTabType = -1;
    switch (tabEvent) {
      // Event codes 9207, 9208 and 9209 map in order to tab types 1, 2 and 3.
      case 9207:
        getTabType = ACHIEVE_TAB_TYPE_1;
        break;
      case 9208:
        getTabType = ACHIEVE_TAB_TYPE_2;
        break;
      case 9209:
        getTabType = ACHIEVE_TAB_TYPE_3;
        break;
      default:
    }
    return getTabType;
  }

  public int getTypeObjData(int typeIndex, int dataIndex) {
    // Checks both dimensions and returns -1 as a sentinel; for example, (3, 2) reads the last cell
    // of the 4x3 table, while (4, 0) gives -1.
    return (typeIndex < 0 || typeIndex >= typeObj.length || dataIndex < 0
        || dataIndex >= typeObj[typeIndex].length) ? -1 : typeObj[typeIndex][dataIndex];
  }

  /**
   * Slot 0 of each category row holds the number of new achievements.
   */
  public int getNewAchieveNum(int index) {
    return getTypeObjData(index, 0);
  }

  public String getTypeInfo(int index) {
    StringBuffer sb = new StringBuffer();
    sb.append("达成:");
    // Formats slots 1 and 2 as "x/y"; a row of {2, 5, 10} gives 5/10, and a bad index gives -1/-1.
    sb.append(getTypeObjData(index, 1) + "/" + getTypeObjData(index, 2));
    return sb.toString();
  }

  /**
   * Name and description are always included; the title, exp, each currency and the item line
   * appear only when non-empty or positive, so zero or negative rewards are omitted.
   */
  public String getAchieveDesc() {
    StringBuffer sb = new StringBuffer();
    sb.append(Utilities.manageString("成就名:%U", name) + "\n");
    sb.append(Utilities.manageString("成就描述:%U", desc) + "\n");
    if (!Tool.isNullText(title)) {
      sb.append(Utilities.manageString("获得成就称号:%U", PowerString.makeColorString(title, 0xff00))
          + "\n");
    }
    if (exp > 0) {
      sb.append(Utilities.manageString("经验:%U", String.valueOf(exp)) + "\n");
    }
    if (money1 > 0) {
      sb.append("knb%" + money1 + "\n");
    }
    if (money2 > 0) {
      sb.append(Model.getMoneyText(Model.MONEY2) + ":" + money2 + "\n");
    }
    if (money3 > 0) {
      sb.append(Model.getMoneyText(Model.MONEY3) + ":" + money3 + "\n");
    }
    if (item != null) {
      sb.append(item.getRewardDesc());
    }
    return sb.toString();
  }

  // 场景消息 - 成就管理
  public static Achieve doAchieveManageMsg() {
    // Passes null, so the overload creates a new instance.
    return doAchieveManageMsg(null);
  }

  /**
   * The reply layout is the title string, an int of points, a short rank, a short count, then
   * twelve shorts filling typeObj row by row (4 categories × 3 slots).
   */
  public static Achieve doAchieveManageMsg(Achieve libAchieve) {
    Message msg = MsgHandler.createAchieveGetInfo();
    if (!MsgHandler.waitForRequest(msg)) {
      return null;
    }
    msg = MsgHandler.getReceiveMsg();
    if (msg == null) {
      return null;
    }
    // Reusing the passed instance lets UI code that already holds it see refreshed values without
    // swapping references.
    if (libAchieve == null) {
      libAchieve = new Achieve();
    }
    libAchieve.nowTitle = msg.getString();
    libAchieve.nowPoint = msg.getInt();
    libAchieve.nowRank = msg.getShort();
    libAchieve.nowCount = msg.getShort();
    // 各种成就状态记录
    for (int i = 0; i < libAchieve.typeObj.length; i++) {
      for (int j = 0; j < libAchieve.typeObj[i].length; j++) {
        libAchieve.typeObj[i][j] = msg.getShort();
      }
    }

    // Clearing the cache makes the next doAchieveChangeTitle request the title list again.
    libAchieve.titleObj = null; // 重新载入称号显示信息
    return libAchieve;
  }

  /**
   * Requests one page for the library's bigType and the given tab; returns null when there is no
   * library or the request fails, otherwise an array of [Vector of Achieve, Integer total across
   * pages].
   */
  public static Object[] doAchieveListMsg(Achieve libAchieve, int tabType, int pageSize,
      int pageNum) {
    if (libAchieve == null) {
      return null;
    }
    Message msg =
        MsgHandler.createAchieveList(libAchieve.getBigType(), tabType, pageNum, pageSize);
    if (!MsgHandler.waitForRequest(msg)) {
      return null;
    }
    msg = MsgHandler.getReceiveMsg();
    if (msg == null) {
      return null;
    }

    // allSize counts rows across all pages, while size counts only the rows in this reply.
    int allSize = msg.getInt();
    short size = msg.getShort();
    Vector objList = new Vector();
    for (int i = 0; i < size; i++) {
      Achieve tempAchieve = new Achieve();
      tempAchieve.id = msg.getShort();
      tempAchieve.name = msg.getString();
      // A flag precedes the optional short description; when it is absent, simpleDesc stays null
      // and getSimpleDesc falls back to desc.
      boolean isSimpleDesc = msg.getBoolean();
      if (isSimpleDesc) {
        tempAchieve.simpleDesc = msg.getString();
      }

      tempAchieve.point = msg.getInt();

      tempAchieve.title = msg.getString();
      tempAchieve.desc = msg.getString();
      tempAchieve.exp = msg.getInt();
      tempAchieve.money1 = msg.getInt();
      tempAchieve.money2 = msg.getInt();
      tempAchieve.money3 = msg.getInt();
      // A count of -1 means the row carries no item; any other value becomes the item quantity and
      // is followed by name, icon and grade. The reads must keep this order or every later row
      // would be misaligned.
      byte count = msg.getByte();
      if (count != -1) {
        tempAchieve.item = new Item();
        tempAchieve.item.name = msg.getString();
        tempAchieve.item.bagIcon = msg.getShort();
        tempAchieve.item.grade = msg.getByte();
        // --- 物品数量
        tempAchieve.item.quantity = count;
      }
      objList.addElement(tempAchieve);
    }
    return new Object[] {objList, new Integer(allSize)};
  }

  /**
   * An already-claimed achievement is rejected locally with an alert and no network request; the
   * flag is set only after the server replies.
   */
  public static boolean doAchieveGainRewardMsg(Achieve libAchieve, int bigType) {
    // 领取奖励
    boolean isSuccess = false;
    if (libAchieve == null) {
      return isSuccess;
    }
    if (libAchieve.isGetReward) {
      UIHandler.alertMessage("该成就已经领取过奖励!");
      return isSuccess;
    }
    isSuccess = doAchieveGainRewardMsg(libAchieve.getId(), bigType);
    if (isSuccess) {
      libAchieve.isGetReward = true;
    }
    return isSuccess;
  }

  /**
   * Success is judged only by a reply arriving; its contents are not read.
   */
  public static boolean doAchieveGainRewardMsg(int id, int bigType) {
    // 领取奖励
    Message msg = MsgHandler.createAchieveGainReward(id, bigType);
    if (!MsgHandler.waitForRequest(msg)) {
      return false;
    }
    msg = MsgHandler.getReceiveMsg();
    if (msg == null) {
      return false;
    }
    return true;
  }

  // /<---------------TitleList逻辑--------------->
  private Object[][] titleObj;

  /**
   * Fetches lazily; if the fetch fails, titleObj stays null, the next call retries, and
   * doOpenTitleListUI shows its alert.
   */
  public void doAchieveChangeTitle(UIHandler uiHandler) {
    // 根据titleList来显示界面,如果titleList不存在则请求称号信息
    if (titleObj == null) {
      titleObj = doAchieveTitleListMsg(uiHandler);
    }
    doOpenTitleListUI(uiHandler, titleObj);
  }

  public static void doOpenTitleListUI(UIHandler parentUI, Object[][] titleObj) {
    // A null or empty title list shows an alert instead of a menu.
    if (titleObj == null || titleObj.length <= 0) {
      UIHandler.alertMessage("您还没有其它可供切换的称号!");
      return;
    }
    // menuList and idList are filled in step so that a selected menu index maps to its data: entry
    // 0 has null data, entry 1 is the cancel entry, and the titles follow.
    Vector menuList = new Vector();
    Vector idList = new Vector();
    menuList.addElement(GameText.getText(4));
    idList.addElement(null);
    menuList.addElement("取消称号");
    // The cancel entry is a one-element array, which works because doAchieveUseTitleMsg reads only
    // element 0 when the id equals ACHIEVE_CANCEL_TITLE.
    idList.addElement(new Object[] {new Integer(ACHIEVE_CANCEL_TITLE)});
    for (int i = 0; i < titleObj.length; i++) {
      idList.addElement(titleObj[i]);
      // index,title
      menuList.addElement(titleObj[i][1]);
    }
    UIHandler.createChoiceMenu(Tool.getStringArrayByVector(menuList), idList, -1,
        UIAction.getUIActionInstance(), (short) 21, parentUI);
  }

  /**
   * Returns null on request failure; otherwise each row holds six objects: id, title name, then
   * two (power type, value) pairs, with the row count read as a byte.
   */
  public static Object[][] doAchieveTitleListMsg(UIHandler uiHandler) {
    Object[][] titleObj = null;
    // 获取称号列表
    Message msg = MsgHandler.createAchieveTitleList();
    if (!MsgHandler.waitForRequest(msg)) {
      return titleObj;
    }
    msg = MsgHandler.getReceiveMsg();
    if (msg == null) {
      return titleObj;
    }

    byte size = msg.getByte();
    titleObj = new Object[size][6];
    for (int i = 0; i < size; i++) {
      // 主体
      titleObj[i][0] = new Integer(msg.getShort()); // id
      titleObj[i][1] = msg.getString(); // name title
      // --- 属性1
      titleObj[i][2] = new Integer(Tool.byte2short(msg.getByte())); // type
      titleObj[i][3] = new Integer(msg.getShort()); // value
      // --- 属性2
      titleObj[i][4] = new Integer(Tool.byte2short(msg.getByte())); // type
      titleObj[i][5] = new Integer(msg.getShort()); // value
    }
    return titleObj;
  }

  /**
   * The confirmation text is built first, then the player is asked; the request is sent only after
   * the answer, and the reply's title and two power pairs are copied onto GameWorld.myPlayer
   * before the world player UI is refreshed.
   */
  public static boolean doAchieveUseTitleMsg(Object[] titleData) {
    if (titleData == null) {
      return false;
    }
    Player player = GameWorld.myPlayer;
    if (player == null) {
      return false;
    }
    int id = ((Integer) titleData[0]).intValue(); // id

    String info = "";
    if (id == ACHIEVE_CANCEL_TITLE) {
      info += "你确定要取消称号吗？";
    } else {
      String name = (String) titleData[1]; // name

      int power1ID = ((Integer) titleData[2]).intValue(); // power1
      int power1Value = ((Integer) titleData[3]).intValue(); // power1Value

      int power2ID = ((Integer) titleData[4]).intValue(); // power2
      int power2Value = ((Integer) titleData[5]).intValue(); // power2Value

      // A power line is added only when its type id is positive, so a title with no bonuses shows
      // only the question.
      if (power1ID > 0) {
        info += PowerString.makeColorString(
            Define.getPowerDesc(power1ID, (short) power1Value), 0x00ff00) + "\n";
      }
      if (power2ID > 0) {
        info += PowerString.makeColorString(
            Define.getPowerDesc(power2ID, (short) power2Value), 0x00ff00) + "\n";
      }
      info += Utilities.manageString("你确定要使用称号%U吗？",
          PowerString.makeColorString(name, 0xffff00));
    }
    // Only SURE_NO aborts; any other result proceeds to the request.
    int askResult = UIHandler.waitForTwiceSureUI("使用称号", info, 3);
    if (askResult == UIHandler.SURE_NO) {
      return false;
    }
    // 使用称号
    Message msg = MsgHandler.createAchieveUseTitle(id);
    if (!MsgHandler.waitForRequest(msg)) {
      return false;
    }
    msg = MsgHandler.getReceiveMsg();
    if (msg == null) {
      return false;
    }

    String title = msg.getString(); // name
    short titlePower1 = msg.getShort(); // power1
    short titlePowerValue1 = msg.getShort(); // power1value
    short titlePower2 = msg.getShort(); // power2
    short titlePowerValue2 = msg.getShort(); // power2value

    player.setTitle(title);
    player.titlePower1 = titlePower1;
    player.titlePowerValue1 = titlePowerValue1;
    player.titlePower2 = titlePower2;
    player.titlePowerValue2 = titlePowerValue2;

    UIHandler.updateWorldPlayerInfoUI();
    return true;
  }

  // <---------------UI op逻辑--------------->
  public static void doEventAchieveList(int eventType, Achieve libAchieve, UIHandler uiHandler) {
    // Requires the handler's object to be a UIObject. intValue1 gates claims and intValue3
    // supplies the bigType.
    if (uiHandler == null || uiHandler.getObj() == null) {
      return;
    }
    UIObject uiObj = (UIObject) uiHandler.getObj();
    switch (eventType) {
      case 9202:
        if (uiObj.intValue1 == Achieve.ACHIEVE_GET_REWARD) {
          // Claims with id ACHIEVE_ALL_REWARD rather than a single achievement, then resets the
          // page data instead of just updating it.
          if (doAchieveGainRewardMsg(Achieve.ACHIEVE_ALL_REWARD, uiObj.intValue3)) {
            // 领取成就,成功后
            // 重新请求page
            uiObj.intValue2 = Achieve.ACHIEVE_GET_REWARD;
            uiObj.setMultpleNoLoad(3);
            uiObj.doResetPageData();
          }
        }
        break;
      case 9203:
        if (libAchieve != null) {
          UIHandler.alertMessage("成就信息", libAchieve.getAchieveDesc(), 6, true);
        }
        break;
      case 9206:
        if (uiObj.intValue1 == Achieve.ACHIEVE_GET_REWARD && libAchieve != null) {
          // Claims the selected achievement through the guarded overload, so an already-claimed
          // row is refused before any request.
          if (doAchieveGainRewardMsg(libAchieve, uiObj.intValue3)) {
            // 领取成就,成功后
            // 重新请求page
            uiObj.intValue2 = Achieve.ACHIEVE_GET_REWARD;
            uiObj.setMultpleNoLoad(3);
            uiObj.doRequestPageUpdate();
          }
        }
        break;
      default:
        // Any other event goes to the shared menu-button handler.
        UIAction.doMenuButton(uiHandler, eventType, null);
    }
  }

  public int getId() {
    return id;
  }

  public void setId(int id) {
    this.id = id;
  }

  public String getName() {
    return isGetReward()
        ? name + "(已达成)"
        : name;
  }

  public void setName(String name) {
    this.name = name;
  }

  public String getSimpleDesc() {
    // Falls back to the full description when no short one was sent.
    return Tool.isNullText(simpleDesc) ? desc : simpleDesc;
  }

  public void setSimpleDesc(String simpleDesc) {
    this.simpleDesc = simpleDesc;
  }

  public int getPoint() {
    return point;
  }

  public void setPoint(int point) {
    this.point = point;
  }

  public String getTitle() {
    return title;
  }

  public void setTitle(String title) {
    this.title = title;
  }

  public String getDesc() {
    return desc;
  }

  public void setDesc(String desc) {
    this.desc = desc;
  }

  public int getExp() {
    return exp;
  }

  public void setExp(int exp) {
    this.exp = exp;
  }

  public int getMoney1() {
    return money1;
  }

  public void setMoney1(int money1) {
    this.money1 = money1;
  }

  public int getMoney2() {
    return money2;
  }

  public void setMoney2(int money2) {
    this.money2 = money2;
  }

  public int getMoney3() {
    return money3;
  }

  public void setMoney3(int money3) {
    this.money3 = money3;
  }

  public Item getItem() {
    return item;
  }

  public void setItem(Item item) {
    this.item = item;
  }

  public String getNowTitle() {
    // Shows placeholder text when the player has no current title.
    return Tool.isNullText(nowTitle) ? "<Chọn name>" : nowTitle;
  }

  public void setNowTitle(String nowTitle) {
    this.nowTitle = nowTitle;
  }

  public int getNowPoint() {
    return nowPoint;
  }

  public void setNowPoint(int nowPoint) {
    this.nowPoint = nowPoint;
  }

  public String getNowRankStr() {
    // A rank of -1 is shown as the beyond-200 text; any other value is printed as is.
    return nowRank == -1 ? "200以外" : String.valueOf(nowRank);
  }

  public void setNowRank(int nowRank) {
    this.nowRank = nowRank;
  }

  public int getNowCount() {
    return nowCount;
  }

  public void setNowCount(int nowCount) {
    this.nowCount = nowCount;
  }

  public int getBigType() {
    return bigType;
  }

  public void setBigType(int bigType) {
    this.bigType = bigType;
  }

  public boolean isGetReward() {
    return isGetReward;
  }

  public byte getPlayType() {
    return playType;
  }

  public void setPlayType(byte playType) {
    this.playType = playType;
  }

  public byte getCheckType() {
    return checkType;
  }

  public void setCheckType(byte checkType) {
    this.checkType = checkType;
  }

  // ///////////////////////////看看别人的成就////////////////////////////////

  public static Object[] doSeeAchieveListMsg(Achieve achieve, int pageSize, int pageNum) {
    // 对方的成就列表
    if (achieve != null) {
      // Here achieve.id is sent as the actor id of the player being viewed.
      Message msg = createSeeAchieveList(achieve.id, achieve.playType, achieve.checkType, pageSize,
          pageNum);
      if (!MsgHandler.waitForRequest(msg)) {
        return null;
      }
      msg = MsgHandler.getReceiveMsg();
      if (msg != null) {
        // A negative rs is followed by a prompt string and ends the call with null; otherwise rs
        // is returned as the second array element.
        int rs = msg.getInt();
        if (rs < 0) {
          WorldMessage.addPromptMsg(msg.getString());
          return null;
        }
        Achieve achievedata = null;
        short size = msg.getShort();
        achieve.seeAchieveList = new Vector();
        for (int i = 0; i < size; i++) {
          achievedata = fromBytesToSeeAchieveList(msg);
          if (achievedata != null) {
            achieve.seeAchieveList.addElement(achievedata);
          }
        }

        return new Object[] {achieve.seeAchieveList, new Integer(rs)};
      }
    }
    return null;
  }

  // /<----------构造消息----------->
  // // 查看别人的成就
  public static Message createSeeAchieveList(int actorId, int playType, int checkType, int pageSize,
      int pageNum) {
    // The field order is int actor id, byte playType, byte checkType, int pageNum, short pageSize;
    // pageNum is written before pageSize even though the parameters list it after.
    Message msg = new Message(MsgHandler.MSG_ACHIEVE_SEE);
    msg.putInt(actorId);
    msg.putByte((byte) playType);
    msg.putByte((byte) checkType);
    msg.putInt(pageNum);
    msg.putShort((short) pageSize);
    return msg;
  }

  // /<----------解析消息----------->
  // 解析对方的成就信息
  public static Achieve fromBytesToSeeAchieveList(Message msg) {
    // Each row carries only name, point and simpleDesc; the other fields keep their defaults.
    if (msg == null) {
      return null;
    }
    Achieve achieve = new Achieve();
    achieve.name = msg.getString();
    achieve.point = msg.getInt();
    achieve.simpleDesc = msg.getString();
    return achieve;
  }

  public Achieve getSeeAchieveInfoData(int index) {
    // Returns null for an empty list or an out-of-range index.
    if (seeAchieveList == null || seeAchieveList.isEmpty()
        || Tool.isArrayIndexOutOfBounds(index, seeAchieveList)) {
      return null;
    }
    return (Achieve) seeAchieveList.elementAt(index);
  }

  //////////////////////////// 充值成就 ////////////////////////////////
  public boolean isHasItem;
  public boolean isHasPaypet; // 是否会出现寵物里面,存在寵物为true;
  public short power1;
  public MyPet payPet; // 繫結的寵物,可能爲空;
  public String strGet;
  public boolean isCanGet; // 是否可以领取
  /**
   * Holds the latest page of pay achievements; it is replaced on each doPayAchieveList.
   */
  Vector payVectorList = new Vector();

  /**
   * Follows the same pattern as doSeeAchieveListMsg, but an error string is shown as an alert
   * dialog instead of a world prompt.
   */
  public static Object[] doPayAchieveList(Achieve achieve, int pageSize, int pageNum) {
    // 充值成就列表
    if (achieve != null) {
      Message msg = new Message(MsgHandler.MSG_PAY_ACHIEVE_LIST);
      msg.putInt(pageNum);
      msg.putShort((short) pageSize);
      if (!MsgHandler.waitForRequest(msg)) {
        return null;
      }
      msg = MsgHandler.getReceiveMsg();
      if (msg != null) {
        int rs = msg.getInt();
        if (rs < 0) {
          UIHandler.alertMessage(msg.getString());
          return null;
        }
        Achieve achievedata = null;
        short size = msg.getShort();
        achieve.payVectorList = new Vector();
        for (int i = 0; i < size; i++) {
          achievedata = fromBytesToPayAchieveList(msg);
          if (achievedata != null) {
            achieve.payVectorList.addElement(achievedata);
          }
        }
        return new Object[] {achieve.payVectorList, new Integer(rs)};
      }
    }
    return null;
  }

  // 解析充值成就信息
  public static Achieve fromBytesToPayAchieveList(Message msg) {
    if (msg == null) {
      return null;
    }
    Achieve achieve = new Achieve();
    // Item data is present only when this flag is true; otherwise reading continues with strGet.
    achieve.isHasItem = msg.getBoolean();
    if (achieve.isHasItem) {
      // power1 is read before the item details and decides whether pet data follows.
      achieve.power1 = msg.getShort();
      try {
        achieve.item = new Item();
        Item.fromBytesAtts2(achieve.item, msg); // 物品细节解析
        short num = msg.getShort(); // 物品数量
        achieve.item.quantity = num;
        // Durability is set to durMax so the reward item is displayed at full durability.
        achieve.item.durability = achieve.item.durMax; // 耐久补加
      } catch (Exception e) {
      }
      // Only rows whose power1 equals 109 carry a pet flag and, when it is set, a pet record.
      if (achieve.power1 == 109) {
        achieve.isHasPaypet = msg.getBoolean();
        if (achieve.isHasPaypet) {
          achieve.payPet = MyPet.fromBytesInfo(msg, GameWorld.myPlayer);
        }
      }
    }
    // These fields follow in every row, whether or not an item was present.
    achieve.strGet = msg.getString();
    achieve.id = msg.getShort();
    achieve.bigType = msg.getByte();
    achieve.name = msg.getString();
    achieve.point = msg.getInt();
    achieve.title = msg.getString();
    achieve.desc = msg.getString();
    achieve.exp = msg.getInt();
    achieve.money1 = msg.getInt();
    achieve.money2 = msg.getInt();
    achieve.money3 = msg.getInt();
    achieve.isCanGet = msg.getBoolean();
    return achieve;
  }

  // 按索引取充值成就
  public Achieve doGetPayAchieve(int index) {
    // Returns null for an empty list or an out-of-range index.
    if (payVectorList == null || payVectorList.isEmpty()
        || Tool.isArrayIndexOutOfBounds(index, payVectorList)) {
      return null;
    }
    return (Achieve) payVectorList.elementAt(index);
  }

  // 有物品或者寵物时显示信息,并在必要时候显示对应的工具条(是否只显示文字说明)
  public void doSeePayAchieveItem(UIHandler parentUI, boolean isonlyshow) {
    if (parentUI == null) {
      return;
    }
    String strInfo = "";
    // Pet text takes priority over item text; with neither present, the text stays empty.
    if (isHasPaypet && payPet != null) {
      strInfo = payPet.getDescribe();
    } else if (isHasItem && item != null) {
      strInfo = item.getDesc(null);
    }
    if (isonlyshow) { // 是否只是显示文字
      UIHandler.alertMessage(strInfo);
    } else {
      // In menu mode, the item or pet text is replaced by the full reward description.
      strInfo = getAchieveDesc();
      Vector menuList = new Vector();
      Vector idList = new Vector();
      menuList.addElement(GameText.getText(4));
      // The second button is the claim text when isCanGet is true, and the recharge text
      // otherwise; this instance is passed as the window's data with action id 51.
      if (isCanGet) {
        menuList.addElement(GameText.getText(67));
      } else {
        menuList.addElement("进行充值");
      }
      UIHandler.createAreaMessageWin(strInfo, Tool.getStringArrayByVector(menuList),
          this, UIAction.getUIActionInstance(),
          (byte) 51, parentUI);
    }
  }

  public static void doSeePayAchieveItemSelect(UIHandler parentUI, Achieve achieve) {
    // 点击领取按钮,刷新列表数据
    if (parentUI == null || achieve == null) {
      return;
    }
    // After a successful claim, the parent's page data is fetched again so the list shows the new
    // state.
    if (doAchieveGainRewardMsg(achieve.id, achieve.bigType)) {
      UIObject uiObj = parentUI.getUIObject();
      if (uiObj != null) {
        uiObj.getPageData();
      }
    }
  }

}
