package com.hz.actor;

import com.hz.common.Utilities;
import com.hz.main.GameText;
import com.hz.main.GameWorld;
import com.hz.ui.UIHandler;

import java.util.Hashtable;

/**
 * What the world shows of a figure: its id, name, level and sex.
 */
public class Model {

	/** money types: the text of each is GameText's of the same id */
	public static final int MONEY1 = 11, MONEY2 = 12, MONEY3 = 13;

	/** attribute ids: hp and mp stay between 0 and their maximum */
	public static final int ATTR_HP = 2, ATTR_MP = 3, ATTR_MAX_HP = 29, ATTR_MAX_MP = 30;
	/** damage reduction in percent; insight resists statuses, penetration overcomes it (per mille) */
	public static final int ATTR_DAMAGE_REDUCE = 49, ATTR_INSIGHT = 53, ATTR_PENETRATION = 59;
	/** lowers the other side's damage reduction, per mille */
	public static final int ATTR_REDUCE_IGNORE = 205;
	/** the hits the keep-out shield still absorbs: keepout_atk_time */
	public static final int ATTR_KEEPOUT = 250;

	protected int id;
	protected String name = "";
	protected short level;
	protected byte sex;
	/** the attributes by id */
	protected final Hashtable attributes = new Hashtable();
	public int keepout_atk_time;
	/** what the last addValue really changed, after the limits */
	public int readAddValue;

	public int get(int attrId) {
		if (attrId == ATTR_KEEPOUT) {
			return keepout_atk_time;
		}
		Integer value = (Integer) attributes.get(new Integer(attrId));
		return value != null ? value.intValue() : 0;
	}

	public void set(int attrId, int value) {
		if (attrId == ATTR_KEEPOUT) {
			keepout_atk_time = value;
		} else {
			attributes.put(new Integer(attrId), new Integer(value));
		}
	}

	/** Adds to the attribute, hp and mp kept between 0 and their maximum; readAddValue tells what changed. */
	public void addValue(int attrId, int value) {
		int old = get(attrId);
		int now = old + value;
		if (attrId == ATTR_HP || attrId == ATTR_MP) {
			now = Math.max(0, Math.min(now, get(attrId == ATTR_HP ? ATTR_MAX_HP : ATTR_MAX_MP)));
		}
		set(attrId, now);
		readAddValue = now - old;
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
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
