/*
 * Holds one boss entry decoded from a network Message by one of three factory methods, each
 * reading a different field layout and setting uiPos to -1. The queries use the model id and the
 * wait count num to decide whether a player model is attached, whether it belongs to the local
 * player or their team leader, and whether the entry is over.
 */
package com.hz.core;

import com.hz.actor.Model;
import com.hz.actor.Player;
import com.hz.main.GameWorld;
import com.hz.net.Message;

public class Boss {
    public Model model;
    public short num;
    public byte level;
    public byte icon;
    public byte id;
    public byte uiPos;
    public int money1;
    public int money3;
    public int iron;
    public int wood;
    public int rock;

    /**
     * Reads id, then the model id as an int, then num, in that order, so the calls must match the
     * message layout.
     */
    public static Boss fromBytesByArena(final Message msg) {
        final Boss boss = new Boss();
        boss.id = msg.getByte();
        boss.model = new Model((byte)3);
        boss.model.setId(msg.getInt());
        boss.num = msg.getShort();
        boss.uiPos = -1;
        return boss;
    }

    /**
     * The arena is only checked for null; for a team member ownership means the leader's id
     * matches, otherwise the local player's own id must match.
     */
    public boolean isOwnModel(final NewArena arena) {
        boolean flag = false;
        if (arena != null) {
            final Player myPlayer = GameWorld.myPlayer;
            if (myPlayer != null) {
                if (myPlayer.isMember()) {
                    if (myPlayer.getLeaderID() == this.getModelID()) {
                        flag = true;
                    }
                }
                else if (this.getModelID() == GameWorld.getPlayerID()) {
                    flag = true;
                }
            }
        }
        return flag;
    }

    /**
     * An id of 0 or below counts as no model, as does the -1 that getModelID returns when model is
     * null.
     */
    public boolean isHasModel() {
        return this.model != null && this.model.getId() > 0;
    }

    public boolean isHasPlayerWait() {
        return this.isHasModel() && this.num > 0;
    }

    public int getModelID() {
        return (this.model != null) ? this.model.getId() : -1;
    }

    public static Boss fromBytesByTeamBoss(final Message msg) {
        final Boss boss = new Boss();
        boss.id = msg.getByte();
        boss.level = msg.getByte();
        boss.num = msg.getShort();
        boss.uiPos = -1;
        return boss;
    }

    /**
     * Zero or negative counts both mean over.
     */
    public boolean isOver() {
        return this.num <= 0;
    }

    public static Boss fromBytesByCountryBoss(final Message msg) {
        final Boss boss = new Boss();
        boss.id = msg.getByte();
        boss.level = msg.getByte();
        boss.num = msg.getShort();
        boss.icon = msg.getByte();
        boss.money1 = msg.getInt();
        boss.money3 = msg.getInt();
        boss.iron = msg.getInt();
        boss.wood = msg.getInt();
        boss.rock = msg.getInt();
        boss.uiPos = -1;
        return boss;
    }

    /**
     * Appends each positive amount after its label with no separator and skips the rest, so wood 5
     * and money1 10 give the wood label, 5, the gold label, 10.
     */
    public String getSourceInfo() {
        String s = "";
        if (this.iron > 0) {
            s += "铁矿" + this.iron;
        }
        if (this.rock > 0) {
            s += "Đá" + this.rock;
        }
        if (this.wood > 0) {
            s += "Gỗ" + this.wood;
        }
        if (this.money1 > 0) {
            s += "Vàng" + this.money1;
        }
        if (this.money3 > 0) {
            s += "Đồng " + this.money3;
        }
        return s;
    }
}
