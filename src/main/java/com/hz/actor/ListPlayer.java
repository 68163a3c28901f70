/*
 * Holds what a list row shows of a player (the vip level, the lucky draw's number and the prizes)
 * and opens the menu that acts on such a player.
 */
package com.hz.actor;

import com.hz.core.Item;
import com.hz.main.GameText;
import com.hz.ui.UIAction;
import com.hz.ui.UIHandler;

import java.util.Vector;

/**
 * A player as a list shows one: the lucky draw's today's list (number) and winners list (prizes).
 */
public class ListPlayer extends Player {

	/** the player menu's entries */
	public static final int MENU_ACHIEVE = 1;

	public byte flag;
	private byte vipLevel;
	/** the player's number of the day's draw */
	public int luckNum;
	/** a winners-list row: the winners, the date, the prizes */
	public String winnerList;
	public String rewardDate;
	public int rewardMoney2;
	public int rewardMoney3;
	public Item rewarditem;

	public void setVipLevel(byte vipLevel) {
		this.vipLevel = vipLevel;
	}

	public byte getVipLevel() {
		return vipLevel;
	}

	/** The menu of what can be done with the player: see the player's achievements; it holds the player. */
	public static void doShowPlayerMenu(UIHandler parent, ListPlayer player, int type) {
		Vector events = new Vector();
		events.addElement(new Integer(MENU_ACHIEVE));
		events.addElement(new Integer(-1));
		// The labels and the events Vector run in parallel. The first entry raises MENU_ACHIEVE
		// and the second, GameText 4, raises -1. The type becomes the menu's subType.
		UIHandler menu = UIHandler.createChoiceMenu(new String[] { "查看成就", GameText.getText(4) }, events, -1,
				UIAction.getUIActionInstance(), (short) type, parent);
		// The player rides on the menu so that the action handler can tell whose entry was chosen.
		menu.setObj(player);
	}
}
