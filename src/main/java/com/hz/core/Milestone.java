/*
 * Loads, stores and shows the chapter and milestone mission screen, and claims its rewards. A root
 * Milestone returned by doMilestoneEnter holds the chapter entries in vChapterMilestone. Only the
 * chapter named by defaultchapterId gets its parts in vPart and its reward data, read by
 * getChapterInfo. Part and mission detail is read by getPartDetailInfo into a fresh Milestone for
 * the popup window. All readers consume the reply strictly in wire order, so every branch must
 * read exactly the fields the server sent, or every later field is misread.
 */
package com.hz.core;

import com.hz.actor.Model;
import com.hz.actor.Player;
import com.hz.common.Tool;
import com.hz.common.Utilities;
import com.hz.main.GameText;
import com.hz.main.GameWorld;
import com.hz.main.MsgHandler;
import com.hz.net.Message;
import com.hz.string.PowerString;
import com.hz.ui.UIAction;
import com.hz.ui.UIHandler;
import com.hz.ui.UIObject;

import java.util.Vector;

/**
 * 里程碑类
 */
public class Milestone {
    /**
     * Per-chapter value; getChapterInfo reads it right after the part list.
     */
    public byte level; //等级

    /**
     * Read by getPartDetailInfo only when misMinLevel is true. doSeePartDetailsMenuSelect uses it
     * with npcId as the target of automatic movement.
     */
    public short mapId; //所在地图的id
    public byte npcId; //所在地图的Npc ID
    /**
     * Compared with the MILESTONE_PATH_FIND_* constants in doSeePartDetailsMenuSelect.
     */
    public byte findpathtype; //寻路类型
    public String missionName; //任务名
    public short missonRewardMoney2; //有钱任务的奖励
    public short missonRewardMoney3; //魂定任务的奖励
    public int missionRewardExp; //经验
    public String misDescri;
    public boolean hasrewardItem;
    public Vector vMissionItem; //任务奖励物品列表
    /**
     * Holds one of the MILESTONE_MISSION_STATE_* values. Part entries in vPart get it from the
     * chapter list, and the popup Milestone gets it from getPartDetailInfo.
     */
    public byte misState; //任务状态

    /**
     * Read in getChapterInfo and combined with rTime in isCanGet and getRewardInfo.
     */
    public boolean chapterOpen; //是否可领取(true:可领取)
    public String clientdataerror; //任务内保错误信息
    public String serverdataerror; //章节内保错误信息
    /**
     * doSeePartDetailsMenu sends its detail request only when this is true on the clicked part.
     */
    public boolean isCanGetdate; //是否读取下一个任务数据（true:可读）
    public boolean milestones; //是否可以执行到任务接口（true: 可以，false:不可以并打印错误消息）
    /**
     * When false, getPartDetailInfo reads no mission fields and doSeePartDetailsMenu opens no
     * window.
     */
    public boolean misMinLevel; //任务最小等级是否达到
    public static final byte MILESTONE_MISSION_STATE_NOTOPEN = 0; //未开启
    public static final byte MILESTONE_MISSION_STATE_OPEN = 1; //任务可接
    public static final byte MILESTONE_MISSION_STATE_FINISH = 2; //任务结束

    /**
     * Any findpathtype other than these two makes doSeePartDetailsMenuSelect only close the
     * window.
     */
    public static final byte MILESTONE_PATH_FIND_NPC = 1; //寻路移动至NPC处
    public static final byte MILESTONE_PATH_FIND_MISSION = 2; //寻路移动至关联任务处

    //章节
    public byte chapterId; //ID
    public String chapterCon; //内容
    //小节
    public short partId; //ID
    public String partName; //名字

    //任务tips
    public int rewardTime; //任务奖励时间
    public short rewardMoney; //任务奖励金钱
    public short rewardMoney2; //牛币奖励
    public short rewardMoney3; //琴币奖励
    public boolean haveReward; //是否有其他奖励
    public Vector vRewardItem; //任务奖励物品数据
    /**
     * Set on the root object. It names the chapter whose parts and rewards are loaded, and
     * doSeeChapter skips its request when asked for this same id.
     */
    public byte defaultchapterId; //默认chapterId

    public boolean hasgetreward; //是否可以领取奖励
    /**
     * A value above zero selects the reward branch in getChapterInfo and enables the reward menu.
     * getRewardInfo passes it to Utilities.getTimeStrByMin.
     */
    public int rTime; //距离领取时间的时间

    /**
     * 判断是否可领取
     */
    public boolean isCanGet() {
        // True only when the chapter is open and rTime is positive; for example chapterOpen true
        // with rTime 0 gives false.
        return (chapterOpen && rTime > 0);
    }

    /**
     * 章节列表接口
     */
    public static Milestone doMilestoneEnter() {
        // Stays null when there is no player, the request fails, the reply is null or the feature
        // is closed.
        Milestone ms = null;
        Player player = GameWorld.myPlayer;
        if (player != null) {
            Message msg = new Message(14556);
            // The reply is read through getReceiveMsg only when waitForRequest reports success.
            if (MsgHandler.waitForRequest(msg)) { //提交，获取消息
                msg = MsgHandler.getReceiveMsg();
                if (msg != null) {
                    boolean isOpen = msg.getBoolean();
                    // When the closed flag arrives, an alert is shown and null is returned.
                    if (isOpen) { //是否開啟
                        ms = new Milestone();
                        byte allMSSize = msg.getByte();
                        ms.vChapterMilestone = new Vector();
                        for (int i = 0; i < allMSSize; i++) {
                            // Chapter entries carry only an id and content text; their parts and
                            // rewards are filled in later by getChapterInfo.
                            Milestone msChapter = new Milestone();
                            msChapter.chapterId = msg.getByte();
                            msChapter.chapterCon = msg.getString();
                            ms.vChapterMilestone.addElement(msChapter);
                        }
                        // The default chapter id follows the list. Its detail is parsed into the
                        // matching entry in vChapterMilestone, not into the root. If no entry
                        // matches, the rest of the reply is left unread.
                        ms.defaultchapterId = msg.getByte();
                        Milestone tempmilestone = ms.doGetChapterById(ms.defaultchapterId);
                        if (tempmilestone != null) {
                            getChapterInfo(msg, tempmilestone);
                        }
                        return ms;
                    }
                    // 显示错误消息
                    UIHandler.alertMessage("该功能暂未开放！");
                }
            }
        }
        return ms;
    }

    /**
     * 获得章节列表信息
     *
     * @param msg message
     * @param ms  Milestone
     */
    public static void getChapterInfo(Message msg, Milestone ms) {
        if (msg == null || ms == null) {
            return;
        }
        // A count of zero means an error text follows instead of parts. The method then returns
        // before level, chapterOpen or rTime are read, so the chapter keeps its earlier values.
        byte size = msg.getByte();
        if (size == 0) { //Clientdataerror
            UIHandler.alertMessage(msg.getString());
            return;
        }
        // Replaced on each call, so reloading a chapter drops its earlier parts.
        ms.vPart = new Vector();
        for (int j = 0; j < size; j++) {
            Milestone msPart = new Milestone();
            msPart.partId = msg.getShort();
            msPart.partName = msg.getString();
            msPart.misState = msg.getByte();
            // Each part copies its chapter id, because doSeePartDetailsMenu sends both chapterId
            // and partId from the part alone.
            msPart.chapterId = ms.chapterId;
            ms.vPart.addElement(msPart);
        }
        ms.level = msg.getByte();
        ms.chapterOpen = msg.getBoolean();
        ms.rTime = msg.getInt();
        // rTime decides the layout of what follows. At 0 the mission detail comes next. Above 0 a
        // claim flag comes first.
        if (ms.rTime > 0) {
            // When true, no reward block is sent and mission detail follows as in the rTime 0
            // case.
            ms.hasgetreward = msg.getBoolean();
            if (ms.hasgetreward) {
                getPartDetailInfo(msg, ms); //章节列表领取奖励接口
            } else {
                boolean rewardControl = msg.getBoolean();
                // When false, an error text replaces the reward block and no reward fields are
                // read.
                if (!rewardControl) { //Serverdataerror
                    UIHandler.alertMessage(msg.getString());
                    return;
                }
                ms.haveReward = msg.getBoolean();
                if (ms.haveReward) {
                    byte itemSize = msg.getByte();
                    ms.vRewardItem = new Vector();
                    for (int i = 0; i < itemSize; i++) {
                        // Each slot has its own presence flag. Empty slots still count toward
                        // itemSize, so itemSize 3 with one empty slot leaves two items in
                        // vRewardItem.
                        boolean isHasItem = msg.getBoolean();
                        if (isHasItem) {
                            Item item = new Item();
                            item.id = msg.getShort();
                            item.quantity = msg.getByte();
                            item.name = msg.getString();
                            item.bagIcon = msg.getByte();
                            item.grade = msg.getByte();
                            ms.vRewardItem.addElement(item);
                        }
                    }
                }
                // The three amounts follow the item block whether or not haveReward was true.
                ms.rewardMoney = msg.getShort();
                ms.rewardMoney2 = msg.getShort();
                ms.rewardMoney3 = msg.getShort();
            }
        } else {
            getPartDetailInfo(msg, ms);
        }
    }

    /**
     * 获得小节详细信息
     *
     * @param msg message
     * @param ms  Milestone
     */
    public static void getPartDetailInfo(Message msg, Milestone ms) {
        if (msg == null || ms == null) {
            return;
        }
        boolean milestones = msg.getBoolean();
        // When false, the next field is an error text and nothing is stored in ms.
        if (!milestones) { //Clientdataerror
            UIHandler.alertMessage(msg.getString());
        } else {
            ms.misMinLevel = msg.getBoolean();
            if (ms.misMinLevel) {
                ms.misState = msg.getByte();
                ms.findpathtype = msg.getByte();
                ms.mapId = msg.getShort();
                ms.npcId = msg.getByte();
                ms.misDescri = msg.getString();
                ms.missionName = msg.getString();
                ms.missonRewardMoney2 = msg.getShort();
                ms.missonRewardMoney3 = msg.getShort();
                ms.missionRewardExp = msg.getInt();
                ms.hasrewardItem = msg.getBoolean();
                if (ms.hasrewardItem) {
                    // Unlike reward items in getChapterInfo, these records have no per-slot
                    // presence flag. Every one of the rewardItemLength records is read and stored.
                    byte rewardItemLength = msg.getByte();
                    ms.vMissionItem = new Vector();
                    for (int j = 0; j < rewardItemLength; j++) {
                        Item item = new Item();
                        item.id = msg.getShort();
                        item.quantity = msg.getByte();
                        item.name = msg.getString();
                        item.bagIcon = msg.getByte();
                        item.grade = msg.getByte();
                        ms.vMissionItem.addElement(item);
                    }
                }
            }
        }
    }

    /**
     * 查看章节
     */
    public static void doSeeChapter(byte chapterid, UIHandler uiHandler) {
        if (uiHandler != null) {
            Player player = GameWorld.myPlayer;
            if (player != null) {
                UIObject uiObj = uiHandler.getUIObject();
                if (uiObj != null) {
                    Milestone milestone = uiObj.getMilestone();
                    // Sends no request when the requested chapter is already the loaded one.
                    if (milestone != null && milestone.defaultchapterId != chapterid) {
                        Message msg = new Message(14557);
                        msg.putByte(chapterid);
                        if (MsgHandler.waitForRequest(msg)) { //提交，获取消息
                            msg = MsgHandler.getReceiveMsg();
                            if (msg != null) {
                                // The default id changes only after a reply arrives, so a failed
                                // request leaves the old chapter current.
                                milestone.defaultchapterId = chapterid;
                                // The looked-up entry belongs to the root's chapter list, so the
                                // parsed parts and rewards land in the shared structure the UI
                                // object already holds.
                                Milestone tempmilestone = milestone.doGetChapterById(chapterid);
                                if (tempmilestone != null) {
                                    getChapterInfo(msg, tempmilestone);
                                    uiObj.setMilestone(milestone);
                                    // The root is stored back before the screen refresh reads it.
                                    UIHandler.updteDataToMilestone(uiHandler);
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * 查看小节详细
     */
    public static void doGetPartDetailInfo(byte chapterId, short partId) {
        Player player = GameWorld.myPlayer;
        if (player != null) {
            Message msg = new Message(14558);
            msg.putByte(chapterId);
            msg.putShort(partId);
            if (MsgHandler.waitForRequest(msg)) { //提交，获取消息
                msg = MsgHandler.getReceiveMsg();
                if (msg != null) {
                    Milestone ms = new Milestone();
                    getPartDetailInfo(msg, ms);
                }
            }
        }
    }

    /**
     * 点击小节弹出菜单
     */
    public static void doSeePartDetailsMenu(Milestone milestone, UIHandler uiHandler) {
        Player player = GameWorld.myPlayer;
        // Clicks on parts whose isCanGetdate is false send nothing.
        if (player != null && uiHandler != null && milestone != null && milestone.isCanGetdate) {
            Message msg = new Message(14558);
            msg.putByte(milestone.chapterId);
            msg.putShort(milestone.partId);
            if (MsgHandler.waitForRequest(msg)) { //提交，获取消息
                msg = MsgHandler.getReceiveMsg();
                if (msg != null) {
                    // The reply fills a fresh object, so the clicked part in vPart keeps its own
                    // misState and mission fields.
                    Milestone ms = new Milestone();
                    getPartDetailInfo(msg, ms);
                    Vector menuList = new Vector();
                    Vector eventList = new Vector();
                    // The first menu entry, with event -1, is added by Tool.addChoiceMenu.
                    // menuList and eventList stay parallel, so entry index i maps to eventList
                    // element i.
                    Tool.addChoiceMenu(menuList, GameText.getText(4), eventList, -1);
                    // The second entry is offered only for an open mission, and its event object
                    // is the detail Milestone that doSeePartDetailsMenuSelect reads mapId, npcId
                    // and findpathtype from.
                    if (MILESTONE_MISSION_STATE_OPEN == ms.misState) {
                        menuList.addElement(GameText.getText(65));
                        eventList.addElement(ms);
                    }
                    // Below the minimum level no window appears at all, even though the request
                    // was sent.
                    if (ms.misMinLevel) {
                        UIHandler.createAreaMessageWin(ms.getPartDetailsInfo(), Tool.getStringArrayByVector(menuList), eventList, UIAction.getUIActionInstance(), (byte) 69, uiHandler);
                    }
                }
            }
        }
    }

    /**
     * 章节菜单弹出选项
     */
    public static void doSeePartDetailsMenuSelect(Milestone milestone, UIHandler uiHandler) {
        if (milestone != null && uiHandler != null) {
            Player player = GameWorld.myPlayer;
            if (player != null) {
                // The window closes before movement starts, whichever path type applies.
                uiHandler.close();
                if (MILESTONE_PATH_FIND_NPC == milestone.findpathtype) {
                    SpriteGuide.doSpriteGuideAutoMove(milestone.mapId, milestone.npcId, player);
                } else if (MILESTONE_PATH_FIND_MISSION == milestone.findpathtype) {
                    Mission.doMissionAutoPathMsg(milestone.mapId);
                }
            }
        }
    }

    /**
     * 获得小节详细信息，显示用
     */
    public String getPartDetailsInfo() {
        String strMissname = "";
        // An open mission, or any state not matched below, keeps yellow and no suffix.
        int color = 0xffff00;
        String time = "";
        switch (misState) {
            case MILESTONE_MISSION_STATE_NOTOPEN: //未开启
                color = 0xB0A67A;
                strMissname = "[Không mở]";
                break;
            case MILESTONE_MISSION_STATE_FINISH: //完成
                strMissname = "[Hoàn thành]";
                color = 0x00ff00;
                break;
        }
        // For example, with misState 2 the mission name gets the finished suffix and is coloured
        // 0x00ff00.
        strMissname = PowerString.makeColorString(missionName + strMissname, color);
        String strrewardinfo = "";
        // Only positive amounts are listed, each on its own line.
        if (missonRewardMoney2 > 0) { //有钱
            strrewardinfo += Model.getMoneyText(Model.MONEY2) + missonRewardMoney2 + "\n";
        }
        if (missonRewardMoney3 > 0) { //魂定
            strrewardinfo += Model.getMoneyText(Model.MONEY3) + missonRewardMoney3 + "\n";
        }
        if (missionRewardExp > 0) { //經驗
            strrewardinfo += "经验" + missionRewardExp + "\n";
        }
        if (hasrewardItem) {
            for (int i = 0; i < vMissionItem.size(); i++) {
                Item item = (Item) vMissionItem.elementAt(i);
                if (item != null) {
                    strrewardinfo += item.getNameInfo() + "\n";
                }
            }
        }
        // Utilities.manageString fills the three %U markers in order. time is always empty here,
        // so the first line is the description alone.
        return Utilities.manageString("%U\n相关任务：%U\n任务奖励：%U", new String[]{time + misDescri, strMissname, strrewardinfo});
    }
    //----------------奖励

    /**
     * 获得奖励信息，显示用
     */
    public String getRewardInfo() {
        String strrewardinfo = "";
        // The countdown line appears only while the chapter is not open and time remains.
        if (rTime > 0 && !chapterOpen) {
            strrewardinfo += Utilities.manageString("/c00FF00%U内开启将得到额外奖励哦~/p\n", Utilities.getTimeStrByMin(rTime, false));
        }
        // Each positive amount adds one line.
        if (rewardMoney > 0) { //无钱
            strrewardinfo += Model.getMoneyText(Model.MONEY1) + rewardMoney + "\n";
        }
        if (rewardMoney2 > 0) { //有钱
            strrewardinfo += Model.getMoneyText(Model.MONEY2) + rewardMoney2 + "\n";
        }
        if (rewardMoney3 > 0) { //魂定
            strrewardinfo += Model.getMoneyText(Model.MONEY3) + rewardMoney3 + "\n";
        }
        if (haveReward) {
            for (int i = 0; i < vRewardItem.size(); i++) {
                Item item = (Item) vRewardItem.elementAt(i);
                if (item != null) {
                    strrewardinfo += item.getNameInfo() + "\n";
                }
            }
        }
        return strrewardinfo;
    }

    /**
     * 点击奖励弹出菜单
     */
    public static void doSeeRewardMenu(Milestone milestone, UIHandler uiHandler) {
        Player player = GameWorld.myPlayer;
        // The reward menu is offered only when rTime is positive.
        if (player != null && uiHandler != null && milestone != null && milestone.rTime > 0) {
            Vector menuList = new Vector();
            Vector eventList = new Vector();
            Tool.addChoiceMenu(menuList, GameText.getText(4), eventList, -1);
            // The claim entry's event is the chapter itself, so the action handler gets back this
            // Milestone.
            menuList.addElement(GameText.getText(67));
            eventList.addElement(milestone);
            UIHandler.createAreaMessageWin(milestone.getRewardInfo(), Tool.getStringArrayByVector(menuList), eventList, UIAction.getUIActionInstance(), (byte) 70, uiHandler);
        }
    }

    /**
     * 领取奖励
     *
     * @param milestone Milestone
     * @param uiHandler UIHandler
     */
    public static void doGetReWard(Milestone milestone, UIHandler uiHandler) {
        if (milestone != null && uiHandler != null) {
            Player player = GameWorld.myPlayer;
            if (player != null) {
                // The claim request carries only the chapter id.
                Message msg = new Message(14559);
                msg.putByte(milestone.chapterId);
                if (MsgHandler.waitForRequest(msg)) { //提交，获取消息
                    msg = MsgHandler.getReceiveMsg();
                    if (msg != null) {
                        byte rs = msg.getByte();
                        // A negative result means an error text follows.
                        if (rs < 0) { //错误，打印错误消息
                            UIHandler.alertMessage(msg.getString());
                        } else {
                            byte rsReturn = msg.getByte();
                            // A zero second byte ends processing with no further reads and no
                            // alert.
                            if (rsReturn != 0) {
                                String strMsgError = "";
                                byte itemnum = msg.getByte();
                                // Item data sits before the three money totals, so every item
                                // must be consumed first, or the totals are read from the wrong
                                // bytes.
                                for (int i = 0; i < itemnum; i++) {
                                    // Each processAddItemMsg call reads one item record, and its
                                    // returned text is collected for the final alert.
                                    strMsgError += MsgHandler.processAddItemMsg(msg, MsgHandler.ITEM_TO_BAG) + "\n";
                                }
                                // Totals from the server replace the player's three balances; they
                                // are not added to them.
                                player.money1 = msg.getInt();
                                player.money2 = msg.getInt();
                                player.money3 = msg.getInt();
                                UIObject obj = uiHandler.getUIObject();
                                if (obj != null) {
                                    // Reloads the whole chapter list with a new request. If that
                                    // request fails, the UI object is given null.
                                    obj.setMilestone(Milestone.doMilestoneEnter());
                                    UIHandler.updteDataToMilestone(uiHandler);
                                }
                                UIHandler.alertMessage(strMsgError + "领取奖励成功！");
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * 章节信息
     */
    public Vector vChapterMilestone; //Milestone类，  arrayVector  Milestone类

    /**
     * Returns null for a missing or empty list or an index outside it.
     */
    public Milestone doGetChapterFromV(int index) {
        if (vChapterMilestone == null || vChapterMilestone.isEmpty() || Tool.isArrayIndexOutOfBounds(index, vChapterMilestone)) {
            return null;
        } else {
            return (Milestone) vChapterMilestone.elementAt(index);
        }
    }

    /**
     * Linear scan that returns the first match. The int argument is compared with a byte id, so
     * values outside the byte range never match.
     */
    public Milestone doGetChapterById(int chapterId) {
        if (vChapterMilestone != null && !vChapterMilestone.isEmpty()) {
            for (int i = 0; i < vChapterMilestone.size(); i++) {
                Milestone milestone = (Milestone) vChapterMilestone.elementAt(i);
                if (milestone != null && milestone.chapterId == chapterId) {
                    return milestone;
                }
            }
            return null;
        } else {
            return null;
        }
    }

    //章节内容
    public Vector vPart; //Milestone arrayList  Milestone类型

    /**
     * 读取并跳过消息内容
     *
     * @param msg Message
     */
    public static void doMilestOn(Message msg) {
        // Reads two bytes and a string and discards them, to move the message past that block.
        msg.getByte();
        msg.getByte();
        msg.getString();
    }

    /**
     * 读取并跳过消息内容
     *
     * @param msg Message
     */
    public static void doMilestAb(Message msg) {
        // Consumes the same byte, byte, string layout as doMilestOn without keeping any of it.
        msg.getByte();
        msg.getByte();
        msg.getString();
    }
}
