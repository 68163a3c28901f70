/*
 * Decodes a monster group from a server message and builds the local battle roster from it. The
 * roster is a 34-slot Player array indexed by battle position. Slot index equals position for
 * monsters, the player sits at 25 and a live pet at 24. Mercenaries alternate above and below the
 * player, and NPC monsters go in the next free offsets. Monster and NPC entries come from
 * GameWorld.getMonster through getClone with HP and MP restored, and mercenary clones keep a link
 * back to their world object.
 */
package com.hz.core;

import com.hz.actor.Mercenary;
import com.hz.actor.Model;
import com.hz.actor.Monster;
import com.hz.actor.MyPet;
import com.hz.actor.Player;
import com.hz.battle.Battle;
import com.hz.main.GameWorld;
import com.hz.net.Message;

import java.util.Hashtable;

/**
 * 怪物组
 */
public class MonsterGroup {

    /**
     * Array capacity. fromBytes fills only the first 10 slots unless FLAG_MONSTER_20 is set, and
     * the rest stay 0.
     */
    public static final int MONSTERGROUP_MONSTERS = 20;
    public static final int MONSTERGROUP_NPCS = 4;
    /**
     * Bit values tested against flag; both may be set together.
     */
    public static final byte FLAG_MONSTER_20 = 1, FLAG_HAVE_NPC = 2;

    boolean isFlag(byte flagType) {
        return ((flag & flagType) != 0);
    }

    public int groupId; //怪物组id
    public byte type; //怪物类型
    public int nextBattleGroupID; //下一场战斗id
    public byte flag = 0; //标志
    public short[] monsters = new short[MONSTERGROUP_MONSTERS]; //怪物列表
    public short[] npcs = new short[MONSTERGROUP_NPCS]; //NPC列表

    /**
     * 根据信息建立
     *
     * @param msg
     * @return
     */
    public static MonsterGroup fromBytes(Message msg) {
        MonsterGroup monstergroup = new MonsterGroup();
        try {
            // Masking with 0xFFFF reads the id as unsigned, so a raw short of -1 becomes 65535.
            monstergroup.groupId = msg.getShort()&0xFFFF;
            monstergroup.type = msg.getByte();
            monstergroup.nextBattleGroupID =msg.getShort()&0xFFFF;
            monstergroup.flag = msg.getByte();
            // 20 >> 1 gives 10 ids by default.
            int monsterLength = MonsterGroup.MONSTERGROUP_MONSTERS >> 1;
            if (monstergroup.isFlag(MonsterGroup.FLAG_MONSTER_20)) {
                monsterLength = MonsterGroup.MONSTERGROUP_MONSTERS;
            }
            for (int j = 0; j < monsterLength; j++) {
                monstergroup.monsters[j] = msg.getShort();
            }
            // Without this bit the four NPC slots stay 0.
            if (monstergroup.isFlag(MonsterGroup.FLAG_HAVE_NPC)) {
                for (int j = 0; j < MonsterGroup.MONSTERGROUP_NPCS; j++) {
                    monstergroup.npcs[j] = msg.getShort();
                }
            }
        } catch (Exception e) {
        }
        // If a read throws, the group is returned with only the fields read before the failure.
        return monstergroup;
    }

    /**
     * 包含怪物
     * @return Hashtable
     */
    public Hashtable getMonsterListInGroup() {
        // Keyed by getId, so repeated ids collapse to one entry, and an NPC with a monster's id
        // replaces it.
        Hashtable hash = new Hashtable();
        if (monsters != null) {
            for (int pos = 0; pos < monsters.length; pos++) {
                short monsterId = monsters[pos];
                // Ids of 0 or below mark empty slots.
                if (monsterId > 0) {
                    Monster monster = GameWorld.getMonster(monsterId);
                    if (monster != null) {
                        hash.put(new Integer(monster.getId()), monster);
                    }
                }
            }
        }
        if (npcs != null) {
            for (int pos = 0; pos < npcs.length; pos++) {
                short monsterId = npcs[pos];
                if (monsterId > 0) {
                    Monster monster = GameWorld.getMonster(monsterId);
                    if (monster != null) {
                        hash.put(new Integer(monster.getId()), monster);
                    }
                }
            }
        }
        return hash;
    }

    /**
     * 从怪物列表中设置战斗玩家数据
     * @param battlePlayerList Player[]
     */
    public void setGroupMonsterDataToBattle(Player[] battlePlayerList){
        if (battlePlayerList != null) {
            if (monsters != null) {
                for (int pos = 0; pos < monsters.length; pos++) {
                    short monsterId = monsters[pos];
                    if (monsterId <= 0) {
                        continue;
                    }
                    // Stopping is enough here because every later slot index is larger still.
                    if (pos >= battlePlayerList.length) {
                        break;
                    }
                    Monster monster = GameWorld.getMonster(monsterId);
                    if (monster == null) {
                        continue;
                    }
                    // The roster gets the object returned by getClone, with resumeHPMP called on
                    // it, rather than the instance GameWorld.getMonster returned.
                    monster = monster.getClone();
                    monster.resumeHPMP();
                    battlePlayerList[pos] = monster;
                    monster.position = (byte) pos;
                }
            }
        }
    }

    /**
     * 获得NPC列表
     * @return Player[]
     */
    private Player[] getGroupNPCList(){
        // Returns null when npcs is null. Otherwise the array matches npcs in length, with null
        // for empty or unknown ids.
        Player[] npcMonsterList = null;
        if (npcs == null) {
        } else {
            npcMonsterList = new Player[npcs.length];
            for (int pos = 0; pos < npcs.length; pos++) {
                short monsterId = npcs[pos];
                if (monsterId <= 0) {
                    continue;
                }
                Monster monster = GameWorld.getMonster(monsterId);
                if (monster == null) {
                    continue;
                }
                monster = monster.getClone();
                monster.resumeHPMP();
                npcMonsterList[pos] = monster;
            }
        }
        return npcMonsterList;
    }


    /**
     * 获得战斗列表
     * @param myPlayer Player
     * @param group MonstergGroup
     * @return Player[]
     */
    public static Player[] getLocalBattlePlayerList(Player myPlayer, MonsterGroup group) {
        // Stays null when either the player or the group is null.
        Player[] battlePlayerList = null;
        if (myPlayer == null) {
        } else {
            if (group == null) {
            } else {
                // With centre 25, the pet goes to 24 and the first mercenary offsets start at 23
                // and 27.
                int centerPos = 25;
                int centerPetPos = centerPos - 1;
                battlePlayerList = new Player[34];
                //先放入怪物
                group.setGroupMonsterDataToBattle(battlePlayerList);
                //放自己
                myPlayer.position = (byte) centerPos;
                // Monsters were placed first, so the player, pet, mercenaries and NPCs overwrite
                // any monster already in their slots.
                battlePlayerList[myPlayer.position] = myPlayer;
                //放宠物
                MyPet myPet=(MyPet)myPlayer.getPet();
                if (myPet != null && myPet.isAlive()) {
                    myPet.position = (byte) centerPetPos;
                    battlePlayerList[myPet.position] = myPet;
                }
                int topOffsetPos = centerPos - 2;
                int bottomOffsetPos = centerPos + 2;
                //雇佣兵
                Model[] merList = myPlayer.getMerList();
                if (merList != null) {
                    Mercenary p, p2;
                    int addOffset = 0;
                    for (int i = 0; i < merList.length; i++) {
                        p = (Mercenary) merList[i];
                        if (p == null) {
                            continue;
                        }
                        int getPos;
                        // The counter alternates sides. With four mercenaries the positions are
                        // 23, 27, 21 and 29. Null entries do not advance it, but entries skipped
                        // below still do.
                        if ((addOffset & 1) == 0) { //上侧
                            getPos = topOffsetPos;
                            topOffsetPos -= 2;
                        } else {
                            getPos = bottomOffsetPos;
                            bottomOffsetPos += 2;
                        }
                        addOffset++;
                        if (getPos < 0 || getPos >= battlePlayerList.length) {
                            continue;
                        }
                        // Left-side positions, as judged by Battle.isLeftSide, are skipped even
                        // though their offset is used up.
                        if (Battle.isLeftSide(getPos)) { //如果是左侧位置，跳过，不战斗equip
                            continue;
                        }
                        Mercenary mainMer = (Mercenary) p.getClone();
                        // The clone keeps a reference to the world mercenary in worldMer.
                        mainMer.worldMer = p;
                        mainMer.position = (byte) getPos;
                        battlePlayerList[mainMer.position] = mainMer;
                            p2 = (Mercenary) p.getPet();
                            if (p2 != null) {
                                Mercenary mer2 = (Mercenary) p2.getClone();
                                mer2.worldMer = p2;
                                // A mercenary's pet takes the slot just below it, so the first
                                // mercenary at 23 puts its pet at 22.
                                mer2.position = (byte) (getPos - 1);
                                battlePlayerList[mer2.position] = mer2;
                        }
                    }
                }
                //NPC
                Player[] npcMonsterList = group.getGroupNPCList();
                if (npcMonsterList != null) {
                    Monster p;
                    for (int i = 0; i < npcMonsterList.length; i++) {
                        p = (Monster) npcMonsterList[i];
                        if (p == null) {
                            continue;
                        }
                        int getPos;
                        if (i < 2) { //上侧
                            getPos = topOffsetPos;
                        } else {
                            getPos = bottomOffsetPos;
                        }
                        if ((i & 1) != 0) {
                            getPos--;
                        }
                        if (getPos < 0 || getPos >= battlePlayerList.length) {
                            continue;
                        }
                        if (Battle.isLeftSide(getPos)) { //如果是左侧位置，跳过，不战斗equip
                            continue;
                        }
                        // These NPC objects are already clones from getGroupNPCList, so their
                        // position is set directly.
                        p.position = (byte) getPos;
                        battlePlayerList[p.position] = p;

                    }
                }
            }
        }
        return battlePlayerList;
    }

    /**
     * 获取信息
     * @return String
     */
    public String getInfo() {
        // Builds readable text: the group id and next group id only when nonzero, the type string
        // from Define, and each nonzero monster and NPC id numbered from 1 by slot.
        StringBuffer sb = new StringBuffer();
        if (this.groupId != 0) {
            sb.append("Con quái vật chiến đấu Đội bóng:"+groupId+"\n");
        }
        sb.append("Combat Loại:" + Define.getMonsterGroupTypeString(type)+"\n");
        if (this.nextBattleGroupID != 0) {
            sb.append("Cuộc chiến quái vật tiếp theo:" + nextBattleGroupID+"\n");
        }
        int i;
        if (this.monsters.length > 0 ) {
            for (i = 0; i < this.monsters.length; i++) {
                if(this.monsters[i] != 0) {
                    sb.append("Quái vật"+(i+1)+":" + monsters[i]+"\n");
                }
            }
        }
        if (this.npcs.length > 0) {
            for (i = 0; i < this.npcs.length; i++) {
                if (this.npcs[i] != 0) {
                    sb.append("NPC" + (i + 1) + ":" + npcs[i] + "\n");
                }
            }
        }
        return sb.toString();
    }
}
