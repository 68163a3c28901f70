/*
 * Client side of a ranked arena: each static action sends a numbered Message through
 * MsgHandler.waitForRequest, takes the reply from MsgHandler.getReceiveMsg, and treats a negative
 * leading status byte as an error whose text follows. One class serves as several records: the
 * screen state kept in GameCanvas.newArena, each opponent row in vArenaNew, each battle round in
 * GameCanvas.vNewArenaBattle, and each fighter snapshot inside a round. doEnter(false) builds the
 * screen and installs the state, while doEnter(true) refetches into that same object and pushes
 * the data to its UI. doRefresh, doClearInterval, doAddSurplus, doChallenge and doPushRefresh all
 * end by calling doEnter(true). The owner drives the installed object with logic and paint, and
 * each reply must be read in its exact field order.
 */
package com.hz.core;

import com.hz.actor.Model;
import com.hz.actor.Player;
import com.hz.battle.Battle;
import com.hz.common.Tool;
import com.hz.common.Utilities;
import com.hz.gui.GContainer;
import com.hz.gui.GWidget;
import com.hz.gui.GWindow;
import com.hz.main.Control;
import com.hz.main.GameCanvas;
import com.hz.main.GameText;
import com.hz.main.GameView;
import com.hz.main.GameWorld;
import com.hz.main.MsgHandler;
import com.hz.main.SafeLock;
import com.hz.net.Message;
import com.hz.string.PowerString;
import com.hz.ui.UIHandler;
import com.hz.ui.UIObject;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

public class NewArena {
    public static final byte NEWARENA_TYPE_RANK  = 1;
    public static final byte NEWARENA_TYPE_FIGHT = 2;
    public static final byte NEWARENA_TYPE_SCORE = 3;

    public static final short NEWARENA_BATTLE_TIME = 150;

    /**
     * Opponent rows, each a NewArena filled by getArenaNewfromByte; doEnter, doNewArenaActorList
     * and doRefresh replace the vector rather than clear it, so UI page lists are rebound to the
     * new one afterwards.
     */
    public Vector   vArenaNew;        // 竞技数据
    public int      actorId;          // id
    public String   name;             // 名称
    public int      score;
    public int      rank;
    public int      icon1;
    public int      fightValue;       // 战力值
    public UIHandler newArenaUI;
    /**
     * Two anchor points: [0] places the cooldown text and [1] the remaining-count text; both start
     * at (0,0), so the texts appear at (3,3) unless a holder of this object sets them.
     */
    public int      drawXY[][]   = new int[2][2];
    public byte     competeCount; // 次数
    public short    goldMoney;    // 黄金数
    public short    refreshMoney; // 刷新消耗
    public short    intervalMoney;
    public short    firstCost;
    public byte     addmaxcount;  // 每天最大加次数
    /**
     * Absolute deadline on the System.currentTimeMillis clock, built in doEnter; zero or any past
     * value means no cooldown.
     */
    public long     intervalTime; // 等待冷却时间
    public byte     leve2;
    public int      level;
    public boolean  isLead;
    /**
     * Round-record fields: vplayer holds per-fighter snapshots whose pos, hp, mp and bstatus are
     * filled in doChallenge.
     */
    public Vector   vplayer;
    public byte     pos;
    public int      hp;
    public int      mp;
    public int      bstatus;
    public byte     type;
    public byte     result;
    public byte     round;
    public int      planTime;
    public long     time;
    public int      waitStatus;
    /**
     * doEnter(true) shows alertmsg only while isAlert is true, then resets both, so a message is
     * shown at most once.
     */
    public String   alertmsg;
    public boolean  isAlert;
    public Vector   vresultControlList;
    public int job;

    /**
     * Sends a request with no payload; only the sign of the status byte decides between the
     * server's error text and the success alert.
     */
    public static void doActive() {
        Message message = new Message(12525);
        if (MsgHandler.waitForRequest(message)) {
            message = MsgHandler.getReceiveMsg();
            if (message != null) {
                byte rs = message.getByte();
                if (rs < 0) {
                    UIHandler.alertMessage(message.getString());
                } else {
                    UIHandler.alertMessage("报名成功！");
                }
            }
        }
    }

    /**
     * With isUpdate false a new object is built together with its UI; with isUpdate true the
     * installed GameCanvas.newArena is refilled in place and its UI refreshed, and nothing is done
     * when none is installed.
     */
    public static void doEnter(boolean isUpdate) {
        if (isUpdate && GameCanvas.newArena == null)
            return;
        Message message = new Message(12517);
        if (MsgHandler.waitForRequest(message)) {
            message = MsgHandler.getReceiveMsg();
            if (message != null) {
                byte rs = message.getByte();
                if (rs < 0) {
                    UIHandler.alertMessage(message.getString());
                    return;
                }
                // In update mode the object that owns newArenaUI is reused, so the UI keeps
                // pointing at the object being refilled.
                NewArena dataobj = GameCanvas.newArena;
                if (!isUpdate)
                    dataobj = new NewArena();
                dataobj.vArenaNew = new Vector();
                dataobj.competeCount = message.getByte();
                // The server sends remaining cooldown time in milliseconds; a positive value
                // becomes an absolute deadline with 4000 ms added, e.g. 60000 sent gives now +
                // 64000, so getTime shows about 64 seconds.
                long temtime = message.getLong();
                if (temtime > 0)
                    temtime = temtime + System.currentTimeMillis() + 4000;
                dataobj.intervalTime = temtime;
                dataobj.fightValue = message.getInt();
                dataobj.score = message.getInt();
                dataobj.rank = message.getInt();
                dataobj.goldMoney = message.getShort();
                dataobj.refreshMoney = message.getShort();
                dataobj.intervalMoney = message.getShort();
                dataobj.firstCost = message.getShort();
                dataobj.addmaxcount = message.getByte();
                // The count is a signed byte, so a list holds at most 127 rows and a negative
                // count reads no rows.
                byte size = message.getByte();
                for (int i = 0; i < size; i++) {
                    NewArena arenaNewData = getArenaNewfromByte(message);
                    if (arenaNewData != null) {
                        dataobj.vArenaNew.addElement(arenaNewData);
                    }
                }
                // The update path rebinds the page list to the new vector before resetting page
                // data, then returns without changing the stage or showing the window again.
                if (isUpdate) {
                    if (dataobj.newArenaUI != null) {
                        UIObject uiObj = dataobj.newArenaUI.getUIObject();
                        if (uiObj != null) {
                            uiObj.setNewArena(dataobj);
                            uiObj.setPageObjList(dataobj.vArenaNew);
                            uiObj.doResetPageData();
                            UIHandler.updateDatatoNewArena(dataobj.newArenaUI, dataobj.vArenaNew);
                        }
                    }
                    if (dataobj.isAlert) {
                        UIHandler.alertMessage(dataobj.alertmsg);
                        dataobj.isAlert = false;
                        dataobj.alertmsg = "";
                    }
                    return;
                }
                // First entry: the UI is built from its XML, linked to this object and given page
                // settings before the object is installed and the stage changes.
                dataobj.newArenaUI = UIHandler.createUIFromXML(UIHandler.UI_NEW_ARENA);
                UIObject uiObj = UIObject.getUIObj(dataobj.newArenaUI);
                uiObj.setNewArena(dataobj);
                uiObj.intValue1 = 1;
                GWindow list = dataobj.newArenaUI.getGWindowByEventType(UIHandler.EVENT_ARENA_LIST);
                // Without the list window the method returns early, so GameCanvas.newArena is not
                // set and the stage stays as it was.
                if (list == null) {
                    return;
                }
                uiObj.setPageObjList(dataobj.vArenaNew);
                // The number of rows per page equals the number of child widgets in the list
                // window.
                uiObj.setPageDisplayNum(list.getChildNum());
                dataobj.newArenaUI.setDefaultListener();
                uiObj.setPageClientData(true);
                uiObj.setPageRequestUpdate(true);
                // The object is installed before the stage change and show, so code reached from
                // those calls already finds GameCanvas.newArena set.
                GameCanvas.newArena = dataobj;
                GameWorld.changeStage(GameWorld.STAGE_NEW_ARENA);
                dataobj.newArenaUI.show();
                uiObj.doLoadPageData();
            }
        }
    }

    // 从byte读出一个竞技者
    public static NewArena getArenaNewfromByte(Message message) {
        // The fields are read in a fixed order matching the server's row layout; null is returned
        // only when message is null, otherwise every field is consumed even if the row is not
        // used.
        if (message == null)
            return null;
        NewArena arenaNewData = new NewArena();
        arenaNewData.actorId = message.getInt();
        arenaNewData.name = message.getString();
        arenaNewData.fightValue = message.getInt();
        arenaNewData.rank = message.getInt();
        arenaNewData.score = message.getInt();
        arenaNewData.icon1 = message.getInt();
        arenaNewData.level = message.getInt();
        arenaNewData.job = message.getInt();
        arenaNewData.leve2 = message.getByte();
        arenaNewData.isLead = message.getBoolean();
        return arenaNewData;
    }

    /**
     * Fetches one page of opponents and returns {rows Vector, Integer total count}, or null when
     * an argument is null, the request fails or the status is negative.
     */
    public static Object[] doNewArenaActorList(UIHandler uiHandler, NewArena dataobj, int updatetype, int pageSize, int pageNo) {
        Object obj[] = null;
        if (uiHandler == null || dataobj == null) {
            return obj;
        }
        Message message = new Message(12520);
        // The arguments are cast to byte, byte and short, so values outside those ranges wrap
        // before sending.
        message.putByte((byte) updatetype);
        message.putByte((byte) pageSize);
        message.putShort((short) pageNo);
        if (MsgHandler.waitForRequest(message)) {
            message = MsgHandler.getReceiveMsg();
            if (message != null) {
                byte rs = message.getByte();
                if (rs >= 0) {
                    int allSize = message.getInt();
                    int size = message.getByte();
                    // The stored list is replaced with just this page, so vArenaNew afterwards
                    // holds only the rows of the last fetched page.
                    dataobj.vArenaNew = new Vector();
                    for (int i = 0; i < size; i++) {
                        NewArena arenaNewData = getArenaNewfromByte(message);
                        if (arenaNewData != null) {
                            dataobj.vArenaNew.addElement(arenaNewData);
                        }
                    }
                    obj = new Object[2];
                    obj[0] = dataobj.vArenaNew;
                    obj[1] = new Integer(allSize);
                } else {
                    UIHandler.alertMessage(message.getString());
                }
            }
        }
        return obj;
    }

    // 离开竞技场
    public static void doExit() {
        // A confirmation dialog comes first; any answer other than SURE_YES leaves without
        // contacting the server.
        int retResult = UIHandler.waitForTwiceSureUI(GameText.getText(15), "是否确定要退出王者争霸竞技场？", 3);
        if (retResult != UIHandler.SURE_YES) {
            return;
        }
        Message message = new Message(12518);
        if (MsgHandler.waitForRequest(message)) {
            message = MsgHandler.getReceiveMsg();
            if (message != null) {
                byte rs = message.getByte();
                if (rs < 0) {
                    UIHandler.alertMessage(message.getString());
                } else {
                    // On success both the arena state and the stored battle rounds are dropped
                    // before returning to the world stage.
                    GameCanvas.newArena = null;
                    GameCanvas.vNewArenaBattle = null;
                    GameWorld.changeStage(GameWorld.STAGE_WORLD);
                }
            }
        }
    }

    /**
     * Converts the released pointer position into a widget action: it stops with false at the
     * first missing piece (UI, coordinates, frame or hit widget), otherwise focuses the hit widget
     * and notifies the layer.
     */
    public boolean handleMouse() {
        if (newArenaUI == null)
            return false;
        int pointX = GameCanvas.getXFromPointer(GameCanvas.pointReleasedFlag);
        int pointY = GameCanvas.getYFromPointer(GameCanvas.pointReleasedFlag);
        // -1 from getXFromPointer or getYFromPointer marks the absence of a released pointer this
        // frame.
        if (pointX == -1 || pointY == -1)
            return false;
        GameView.setPointer(pointX, pointY, 1);
        GContainer frame = newArenaUI.getFrameContainer();
        if (frame == null)
            return false;
        GWidget tempgw = frame.searchPressGWidget(pointX, pointY);
        if (tempgw == null)
            return false;
        newArenaUI.setActionGWidget(tempgw);
        UIHandler.setWindowFoucsGWidget(tempgw);
        newArenaUI.notifyLayerAction(0);
        return true;
    }

    public boolean handleKey(int key) {
        if (newArenaUI == null)
            return false;
        newArenaUI.handleKey(key);
        return true;
    }

    /**
     * Pointer handling runs before key handling each frame; both reach the same UI, and the return
     * values are ignored.
     */
    public void logic(int keyType) {
        handleMouse();
        handleKey(keyType);
    }

    /**
     * The two status texts are drawn after the UI, so they appear on top, and they are drawn even
     * when newArenaUI is null.
     */
    public void paint(Graphics g) {
        if (newArenaUI != null)
            newArenaUI.draw(g);
        int drawX = drawXY[0][0];
        int drawY = drawXY[0][1];
        GameView.drawBorderString(g, 0, 0xffffff, "Thời gian làm lạnh:" + getTime(), drawX + 3, drawY + 3, Graphics.TOP
                | Graphics.LEFT);
        drawX = drawXY[1][0];
        drawY = drawXY[1][1];
        GameView.drawBorderString(g, 0, 0xffffff, "剩余次数:" + this.competeCount, drawX + 3, drawY + 3, Graphics.TOP
                | Graphics.LEFT);
    }

    /**
     * Formats the remaining cooldown as hours, minutes and seconds, leaving out zero parts; e.g.
     * 3725000 ms left gives 1 hour, 2 minutes, 5 seconds, and under 1000 ms gives the "none" text.
     */
    public String getTime() {
        long temtime = this.intervalTime - System.currentTimeMillis();
        String str = "";
        if (temtime < 1000)
            return "无";
        int hour = (int) (temtime / 3600000L);
        if (hour > 0)
            str = str + Utilities.manageString("%U小时", hour + "");
        int min = (int) ((temtime - hour * 3600000L) / 60000L);
        if (min > 0)
            str = str + Utilities.manageString("%U分钟", min + "");
        // Hours and minutes are subtracted first, so this is the leftover under one minute; a
        // remainder of exactly whole minutes, such as 120000 ms, yields only the minutes part.
        int second = (int) ((temtime - hour * 3600000L - min * 60000) / 1000L);
        if (second > 0)
            str = str + Utilities.manageString("%U秒", second + "");
        return str;
    }

    // 是否冷却中
    public boolean isInCool() {
        // Cooling only while more than 1000 ms remain; at exactly 1000 ms this returns false while
        // getTime still shows 1 second.
        long temtime = this.intervalTime - System.currentTimeMillis();
        if (temtime > 1000)
            return true;
        return false;
    }

    public NewArena getNewArenaByIndex(int index) {
        // Returns null for a missing or empty list or an index rejected by
        // Tool.isArrayIndexOutOfBounds, so callers must check the result.
        if (vArenaNew == null || vArenaNew.size() < 1 || Tool.isArrayIndexOutOfBounds(index, vArenaNew))
            return null;
        return (NewArena) vArenaNew.elementAt(index);
    }

    /**
     * 刷新
     * 
     * @param uiHandler
     */
    public static void doRefresh(UIHandler uiHandler) {
        // Gets the arena object through the UI handler, then runs confirmation, safe-lock check
        // and local money check in that order, so a refusal at any step sends nothing.
        if (uiHandler == null)
            return;
        UIObject uiObj = uiHandler.getUIObject();
        if (uiObj == null)
            return;
        NewArena dataobj = uiObj.getNewArena();
        if (dataobj == null)
            return;
        Player player = GameWorld.myPlayer;
        if (player == null)
            return;
        // The cost is colored by whether the player's money2 covers refreshMoney, so the prompt
        // shows affordability before confirmation.
        String info = Utilities
                .manageString(
                        "刷新列表需要消耗%U金叶，是否刷新？",
                        PowerString.makeColorString(dataobj.refreshMoney + "",
                                player.money2 >= dataobj.refreshMoney ? 65280 : 16711680));
        int retResult = UIHandler.waitForTwiceSureUI("刷新列表", info, 3);
        if (retResult != UIHandler.SURE_YES) {
            return;
        }
        if (!SafeLock.doSafeLockVerify()) {
            return;
        }
        if (!Model.checkEnoughMoney(0, dataobj.refreshMoney, 0))
            return;
        Message message = new Message(12524);
        if (MsgHandler.waitForRequest(message)) {
            message = MsgHandler.getReceiveMsg();
            if (message != null) {
                byte rs = message.getByte();
                if (rs < 0) {
                    UIHandler.alertMessage(message.getString());
                    return;
                }
                // The server returns both currency balances, which overwrite the local ones
                // instead of subtracting the cost here.
                player.money1 = message.getInt();
                player.money2 = message.getInt();
                byte listSize = message.getByte();
                dataobj.vArenaNew = new Vector();
                for (int i = 0; i < listSize; i++) {
                    NewArena arenaNewData = getArenaNewfromByte(message);
                    if (arenaNewData != null) {
                        dataobj.vArenaNew.addElement(arenaNewData);
                    }
                }
                // The refreshed object is installed and the page reloaded; doEnter(true) then
                // refetches the full screen data, replacing the list just read.
                GameCanvas.newArena = dataobj;
                uiObj.setNewArena(GameCanvas.newArena);
                uiObj.doLoadPageData();
                doEnter(true);
                UIHandler.alertMessage("刷新成功!");
            }
        }
    }

    /**
     * Sends an adjustment request with no payload and reports only success or the server's error
     * text.
     */
    public static void doSaveAdjust() {
        Message message = new Message(12519);
        if (MsgHandler.waitForRequest(message)) {
            message = MsgHandler.getReceiveMsg();
            if (message != null) {
                byte rs = message.getByte();
                if (rs < 0) {
                    UIHandler.alertMessage(message.getString());
                } else {
                    UIHandler.alertMessage("调整数据成功!");
                }
            }
        }
    }

    /**
     * 挑战
     * 
     * @param dataobj
     */
    public static void doChallenge(NewArena dataobj, int costValue) {
        // The surcharge prompt and money check apply only to rows marked isLead with a positive
        // cost; every challenge still passes the safe-lock check.
        if (dataobj == null)
            return;
        Player player = GameWorld.myPlayer;
        if (player == null)
            return;
        if (dataobj.isLead && costValue > 0) {
            String info = Utilities
                    .manageString(
                            "超前挑战需要消耗%U金叶，是否继续？",
                            PowerString.makeColorString(costValue + "", player.money2 >= costValue ? 65280 : 16711680));

            int retResult = UIHandler.waitForTwiceSureUI("刷新列表", info, 3);
            if (retResult != UIHandler.SURE_YES) {
                return;
            }
            if (!Model.checkEnoughMoney(0, costValue, 0)) {
                return;
            }
        }
        if (!SafeLock.doSafeLockVerify()) {
            return;
        }
        Message message = new Message(12522);
        message.putInt(dataobj.actorId);
        if (MsgHandler.waitForRequest(message)) {
            message = MsgHandler.getReceiveMsg();
            if (message == null)
                return;
            byte rs = message.getByte();
            if (rs < 0) {
                UIHandler.alertMessage(message.getString());
                return;
            }
            player.money1 = message.getInt();
            player.money2 = message.getInt();
            // An int is read and discarded so the following reads stay aligned with the reply
            // layout.
            message.getInt();
            // A remote battle is built from the challenge reply (the battle header MsgHandler
            // reads) and becomes the active battle before the round records are read.
            GameCanvas.battle = MsgHandler.readRemoteBattle(message, null);
            byte num;
            GameCanvas.vNewArenaBattle = new Vector();
            // Each round becomes one NewArena holding the result, round number, plan time, wait
            // status, fighter snapshots and controls, added to GameCanvas.vNewArenaBattle in reply
            // order.
            byte maxRoundSize = message.getByte();
            for (int cnt = 0; cnt < maxRoundSize; cnt++) {
                NewArena newArenadata = new NewArena();
                newArenadata.result = message.getByte();
                newArenadata.round = message.getByte();
                newArenadata.planTime = message.getInt();
                newArenadata.waitStatus = message.getInt();
                // Fighter and control counts are signed bytes, so each list carries at most 127
                // entries per round.
                num = message.getByte();
                newArenadata.vplayer = new Vector();
                for (int j = 0; j < num; j++) {
                    NewArena newArenaplayer = new NewArena();
                    newArenaplayer.pos = message.getByte();
                    newArenaplayer.hp = message.getInt();
                    newArenaplayer.mp = message.getInt();
                    newArenaplayer.bstatus = message.getInt();
                    newArenadata.vplayer.addElement(newArenaplayer);
                }
                byte controlNum = message.getByte();
                newArenadata.vresultControlList = new Vector();
                for (int j = 0; j < controlNum; j++) {
                    // Each control arrives as its own byte block and is decoded by
                    // Control.fromBytes.
                    byte[] bs = message.getBytes();
                    Control control = Control.fromBytes(bs);
                    newArenadata.vresultControlList.addElement(control);
                }
                GameCanvas.vNewArenaBattle.addElement(newArenadata);
            }
            String strinfo = "";
            // Reward type 1 carries fifteen ints including new player totals, type 2 only score
            // and fight value, and any other value carries no reward data.
            byte rewardtype = message.getByte();
            if (rewardtype == 1) {
                int tempscore = message.getInt();
                int tempfg = message.getInt();
                int tempexp = message.getInt();
                int tempmoney2 = message.getInt();
                int tempmoney3 = message.getInt();
                int tpm2 = message.getInt();
                int tpm3 = message.getInt();
                int tplv = message.getInt();
                int tpexp = message.getInt();
                int tpexpMax = message.getInt();
                int tpsp = message.getInt();
                int tpcp = message.getInt();
                int tplv2 = message.getInt();
                int tpexp2 = message.getInt();
                int tpexpMax2 = message.getInt();
                // Currency and experience totals overwrite the player's values; the remaining
                // fields are applied through addValue only when positive.
                player.money2 = tpm2;
                player.money3 = tpm3;
                if (tplv > 0) {
                    player.addValue(106, tplv);
                }
                player.exp = tpexp;
                if (tpexpMax > 0) {
                    player.addValue(5002, tpexpMax);
                }
                if (tpsp > 0) {
                    player.addValue(5, tpsp);
                }
                if (tpcp > 0) {
                    player.addValue(4, tpcp);
                }
                if (tplv2 > 0) {
                    player.addValue(118, tplv2);
                }
                player.exp2 = tpexp2;
                if (tpexpMax2 > 0) {
                    player.addValue(5004, tpexpMax2);
                }
                // Only positive amounts are listed, so a reward of all zeros leaves strinfo empty
                // and no reward message is stored.
                if (tempscore > 0)
                    strinfo = strinfo + "điểm số" + tempscore + "\n";
                if (tempfg > 0)
                    strinfo = strinfo + "战力值:" + tempfg + "\n";
                if (tempexp > 0)
                    strinfo = strinfo + "Kinh nghiệm:" + tempexp + "\n";
                if (tempmoney2 > 0)
                    strinfo = strinfo + "LEAF Vàng:" + tempmoney2 + "\n";
                if (tempmoney3 > 0)
                    strinfo = strinfo + "đồng:*" + tempmoney3 + "\n";
            } else if (rewardtype == 2) {
                int tempscore = message.getInt();
                int tempfg = message.getInt();
                if (tempscore > 0)
                    strinfo = strinfo + "điểm số" + tempscore + "\n";
                if (tempfg > 0)
                    strinfo = strinfo + "战力值:" + tempfg + "\n";
            }
            // The reward text is stored for the next doEnter(true) only when an arena screen is
            // installed and the text is not empty.
            if (GameCanvas.newArena != null && !Tool.isNullText(strinfo)) {
                GameCanvas.newArena.alertmsg = Utilities.manageString("已获得以下奖励：\n%U", strinfo);
            }
            // The arena data is refetched and world UI updated before switching to the battle
            // stage, so the screen is current once the battle ends.
            doEnter(true);
            UIHandler.updateWorldPlayerInfoUI();
            UIHandler.updateWorldIconPoint();
            GameWorld.changeStage(Battle.STAGE_ARENA_BATTLE);
        }
    }

    /**
     * Pays intervalMoney to end the cooldown, with the same confirmation, safe-lock and local
     * money checks as doRefresh before sending.
     */
    public static void doClearInterval(UIHandler uiHandler) {
        if (uiHandler == null)
            return;
        UIObject uiObj = uiHandler.getUIObject();
        if (uiObj == null)
            return;
        NewArena dataobj = uiObj.getNewArena();
        if (dataobj == null)
            return;
        Player player = GameWorld.myPlayer;
        if (player == null)
            return;
        String info = Utilities
                .manageString(
                        "清除冷却时间需要消耗%U金叶，是否确认？",
                        PowerString.makeColorString(dataobj.intervalMoney + "",
                                player.money2 >= dataobj.intervalMoney ? 65280 : 16711680));
        int retResult = UIHandler.waitForTwiceSureUI(GameText.getText(15), info, 3);
        if (retResult != UIHandler.SURE_YES) {
            return;
        }
        if (!SafeLock.doSafeLockVerify()) {
            return;
        }
        if (!Model.checkEnoughMoney(0, dataobj.intervalMoney, 0))
            return;
        Message message = new Message(12523);
        if (MsgHandler.waitForRequest(message)) {
            message = MsgHandler.getReceiveMsg();
            if (message != null) {
                byte rs = message.getByte();
                if (rs < 0) {
                    UIHandler.alertMessage(message.getString());
                    return;
                }
                player.money1 = message.getInt();
                player.money2 = message.getInt();
                // A zero deadline makes isInCool false and getTime show the none text straight
                // away, before doEnter(true) reloads the server value.
                dataobj.intervalTime = 0;
                GameCanvas.newArena = dataobj;
                uiObj.setNewArena(GameCanvas.newArena);
                doEnter(true);
                UIHandler.alertMessage("清除冷却时间成功!");
            }
        }
    }

    /**
     * Buys one more challenge with goldMoney; unlike the other paid actions the cost is compared
     * against money1, and the prompt also shows the daily limit addmaxcount.
     */
    public static void doAddSurplus(UIHandler uiHandler) {
        if (uiHandler == null)
            return;
        UIObject uiObj = uiHandler.getUIObject();
        if (uiObj == null)
            return;
        NewArena dataobj = uiObj.getNewArena();
        if (dataobj == null)
            return;
        Player player = GameWorld.myPlayer;
        if (player == null)
            return;
        String info = Utilities
                .manageString(
                        "是否消耗%U黄金增加1次挑战次数？\n(注：每天最多能增加%U次挑战次数)",
                        new String[] {
                                PowerString.makeColorString(dataobj.goldMoney + "",
                                        player.money1 >= dataobj.goldMoney ? 65280 : 16711680),
                                dataobj.addmaxcount + "" });
        int retResult = UIHandler.waitForTwiceSureUI("增加剩余次数", info, 3);
        if (retResult != UIHandler.SURE_YES) {
            return;
        }
        if (!SafeLock.doSafeLockVerify()) {
            return;
        }
        if (!Model.checkEnoughMoney(dataobj.goldMoney, 0, 0))
            return;
        Message message = new Message(12521);
        if (MsgHandler.waitForRequest(message)) {
            message = MsgHandler.getReceiveMsg();
            if (message != null) {
                byte rs = message.getByte();
                if (rs < 0) {
                    UIHandler.alertMessage(message.getString());
                    return;
                }
                // The reply carries the new challenge count and money1 balance; money2 is left
                // unchanged.
                dataobj.competeCount = message.getByte();
                player.money1 = message.getInt();
                GameCanvas.newArena = dataobj;
                uiObj.setNewArena(GameCanvas.newArena);
                doEnter(true);
                UIHandler.alertMessage("增加次数成功!");
            }
        }
    }

    // 服务器推送：需要时重新拉取竞技场数据
    public static void doPushRefresh(Message message) {
        // The pushed message holds one boolean; only true triggers a refetch, and that does
        // nothing when no arena screen is installed.
        if (message == null)
            return;
        boolean isUpdate = message.getBoolean();
        if (isUpdate)
            doEnter(true);
    }

    /**
     * Asks the server for a status text and shows it in a dialog; the reply has no status byte, so
     * its first field is read as the string.
     */
    public static void doSeeState() {
        Message message = new Message(12532);
        if (MsgHandler.waitForRequest(message)) {
            message = MsgHandler.getReceiveMsg();
            if (message != null) {
                UIHandler.alertMessage(GameText.getText(15), message.getString(), 6, true);
            }
        }
    }
}
