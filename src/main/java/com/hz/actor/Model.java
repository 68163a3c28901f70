package com.hz.actor;

import com.hz.common.Utilities;
import com.hz.main.GameText;
import com.hz.main.GameWorld;
import com.hz.ui.UIHandler;

/**
 * What the world shows of a figure: its id, name, level and sex.
 */
public class Model {

	/** money types: the text of each is GameText's of the same id */
	public static final int MONEY1 = 11, MONEY2 = 12, MONEY3 = 13;

	protected int id;
	protected String name = "";
	protected short level;
	protected byte sex;

	public int getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public short getLevel() {
		return level;
	}

	public byte getSex() {
		return sex;
	}

	/** The name of the money of that type (MONEY1 to MONEY3). */
	public static String getMoneyText(int type) {
		return GameText.getText(type);
	}

	/** Whether the player has each sum; where not, the player is told which money is short. */
	public static boolean checkEnoughMoney(int money1, int money2, int money3) {
		Player player = GameWorld.myPlayer;
		int[] need = { money1, money2, money3 };
		int[] have = { player.money1, player.money2, player.money3 };
		for (int i = 0; i < need.length; i++) {
			if (have[i] < need[i]) {
				UIHandler.alertMessage(Utilities.manageString(GameText.getText(14), getMoneyText(MONEY1 + i)));
				return false;
			}
		}
		return true;
	}
}
