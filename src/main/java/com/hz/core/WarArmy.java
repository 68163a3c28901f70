/*
 * Holds one army in the country war as a vector of member models, plus a build position, status
 * bits, and separate leader and armyPlayerNum fields. fromBytes fills the vector with Player
 * objects from a network message, and refreshSprite can then attach sprites to them. Most queries
 * read the vector and skip null entries, while getLeaderID and getArmyInfo2 read the separate
 * fields, which fromBytes leaves unset. getMenuAndEvent fills parallel menu and event vectors
 * according to the menu action and CountryWar.isOpeArmy for the local player.
 */
package com.hz.core;

import com.hz.actor.Model;
import com.hz.actor.Player;
import com.hz.common.Tool;
import com.hz.common.Utilities;
import com.hz.main.GameText;
import com.hz.main.GameWorld;
import com.hz.net.Message;

import java.util.Vector;

public class WarArmy {
	public Vector modelList;
	
	public Model leader;
	public byte armyPlayerNum;
	public byte buildPos;
	public byte armyStatus;
	
	public static final byte STATUS_IS_DEL = 1;		//殺すされるか？
	public static final byte STATUS_IS_REMOVE = 1<<1;		//削除されるか？
	
	public int getLeaderID() {
		return (leader == null) ? -1 : leader.getId();
	}
	
	public boolean isStatus(int index) {
		return Tool.isBit(index, armyStatus);
	}
	
	/**
	 * The result of Tool.setBit is cast back to a byte, so only the low eight bits are kept.
	 */
	public void setStatus(int index, boolean status) {
		armyStatus = (byte)Tool.setBit(status, index, armyStatus);
	}
	
	public static WarArmy fromBytes(Message msg) {
		WarArmy army = new WarArmy();
        army.modelList = new Vector();
        Player player = null;
        // Fields are read in a fixed order that must match the sender: member count, build
        // position, then one record per member. A negative count byte leaves the list empty.
        byte num = msg.getByte();
        army.buildPos = msg.getByte();
        for (int i = 0; i < num; i++) {
        	player = new Player();
            player.setId(msg.getInt());
            player.setName(msg.getString());
            player.setLevel(msg.getByte());
            player.setJob(msg.getByte());
            player.setIcon1(msg.getInt());
            player.setIcon2(msg.getInt());
            player.setIcon3(msg.getInt());
            player.hp = msg.getInt();
            player.hpMax = msg.getInt();
            army.modelList.addElement(player);
        }
        return army;
	}

	public void refreshSprite() {
        Model model;

        if (modelList == null || modelList.isEmpty()) 
        	return;
        
        for (int i = 0; i < modelList.size(); i++) {
        	model = (Model) modelList.elementAt(i);
            // Only models without a sprite get one, so repeated calls keep existing sprites.
            if (model != null && model.getPlayerSprite() == null)
            	model.setPlayerSprite(model.createSprite(false));
        }
    }
	
	public Model[] getModelArray() {
		// modelList must not be null here, unlike the other queries, which check for it first.
		Model[] m = new Model[modelList.size()];
		for (int i = 0; i < modelList.size(); i++) {
			m[i] = (Model)modelList.elementAt(i);
		}
		return m;
	}
	
	public boolean isMyArmy() {
		boolean isMyArmy = false;
		Model model;

        if (modelList == null || modelList.isEmpty()) 
        	return isMyArmy;
        
        for (int i = 0; i < modelList.size(); i++) {
        	model = (Model) modelList.elementAt(i);
            if (model != null && model.getId() == GameWorld.getPlayerID()) {
            	isMyArmy = true;
            	break;
            }
        }
        
        return isMyArmy;
	}
	
	public int getArmyID() {
		int id = -1;
		Model model;

        if (modelList == null || modelList.isEmpty()) 
        	return id;
        
        for (int i = 0; i < modelList.size(); i++) {
        	model = (Model) modelList.elementAt(i);
            if (model != null) {
            	// Gives the id of the first non-null member, so with [null, p] it returns p's id
            	// and not -1.
            	id = model.getId();
            	break;
            }
        }
        
        return id;
	}
	
	public Model getLeader() {
		// Returns element 0 even if that slot is null, in which case getLeaderName falls back to
		// its placeholder text.
		return (modelList == null || modelList.isEmpty()) ? null : (Model)modelList.elementAt(0);
	}
	
	public String getLeaderName() {
		Model model = getLeader();
		return (model == null) ? "(Không biết)" : model.getName();
	}
	
	public int getArmyPlayerNum() {
		int cnt = 0;
		if (modelList == null || modelList.isEmpty()) 
			return cnt;
		
		for (int i = 0; i < modelList.size(); i++) {
			// Null slots are not counted, so [p, null, q] gives 2.
			if (modelList.elementAt(i) != null) {
				cnt++;
			}
		}
		
		return cnt;
	}
	
	public Model getModel(int modelPos) {
		return Tool.isArrayIndexOutOfBounds(modelPos, modelList) ? null : (Model)modelList.elementAt(modelPos);
	}
	
	public String getArmyInfo1() {
		String s = Utilities.manageString("【%U人】%U", new String[]{getArmyPlayerNum() +"", getLeaderName()});
		// The building name is prefixed only for a non-negative buildPos. With 3 members and
		// leader A, the result without a prefix is 【3人】A.
		if (buildPos >= 0) {
			s = "【"+CountryWar.getBuildName(buildPos, true)+"nam"+s;
		}
		return s;
	}

    public String getArmyInfo2() {
        String s = "【"+CountryWar.getBuildName(buildPos, true)+"nam";
        s += " "+ Utilities.manageString("【%U人】%U", new String[]{armyPlayerNum +"", leader != null ? leader.getName() : "未知"});

        return s;
    }
	
	public String getModelInfo(int modelPos) {
		Model model = getModel(modelPos);
        // The conditional covers the whole concatenation, so a missing model yields the literal
        // text "null".
        return (model == null) ? "null" : model.getName() 
        		+" "+ Utilities.manageString(GameText.getText(177), model.getLevel() +"") +Define.getJobString(model.getJob());
	}
	
	public int getModelId(int modelPos) {
		Model model = getModel(modelPos);
		return (model == null) ? -1 : model.getId();
	}
	
	public static void getMenuAndEvent(WarArmy army, Vector menus, Vector events, int menuAction, boolean removeSpaceLine) {
		if (army == null) 
			return;
		
		boolean isOperArmy = CountryWar.isOpeArmy(GameWorld.myPlayer);
		if (menuAction == 13111) {
			if (isOperArmy) {
				Tool.addChoiceMenu(menus, GameText.getText(154), events, 30062);
				Tool.addChoiceMenu(menus, GameText.getText(156), events, 30064);
				Tool.addChoiceMenu(menus, GameText.getText(79), events, 30051);
			}
			else {
				// Operators get three entries. Other players get a null entry with event -1 as a
				// spacer, then one real entry. Any other menuAction adds nothing.
				Tool.addChoiceMenu(menus, null, events, -1);
				Tool.addChoiceMenu(menus, GameText.getText(79), events, 30051);
			}
		}
		else if (menuAction == 13112) {
			if (isOperArmy) {
				Tool.addChoiceMenu(menus, GameText.getText(155), events, 30063);
				Tool.addChoiceMenu(menus, GameText.getText(156), events, 30064);
				Tool.addChoiceMenu(menus, GameText.getText(79), events, 30051);
			}
			else {
				Tool.addChoiceMenu(menus, null, events, -1);
				Tool.addChoiceMenu(menus, GameText.getText(79), events, 30051);
			}
		}
		
		//空の項目を削除する
		if (menus != null && removeSpaceLine) {
			// Walks backwards so removals do not shift indices still to be visited. The same index
			// is removed from events to keep both vectors aligned, so events must be non-null
			// whenever menus is.
			for (int i = menus.size()-1; i >= 0; i--) {
				if (menus.elementAt(i) == null) {
					menus.removeElementAt(i);
					events.removeElementAt(i);
				}
			}
		}
	}
	
}
