/*
 * Keeps a figure's identity, map cell, facing and sprite, and an attribute table that get, set and
 * addValue read and write by id. ATTR_KEEPOUT is the one id kept in its own field instead of the
 * table, so every access must go through get and set to see it. The sprite is built on first use,
 * turned by setAnimationByDir and stepped by logic each frame. Two static helpers name the money
 * types and check the player's purse against a price.
 */
package com.hz.actor;

import com.hz.common.Utilities;
import com.hz.sprite.GameSprite;
import com.hz.main.GameText;
import com.hz.main.GameView;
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

	/** the image set of the figures, a frame for each direction */
	public static final int FIGURE_SET = 200;

	/** what kind of figure it is */
	protected byte type;
	protected int id;
	protected String name = "";
	protected short level;
	protected byte sex;
	/** where it stands on its map, in grid cells */
	protected byte gx, gy;
	/** the attributes by id */
	protected final Hashtable attributes = new Hashtable();
	public int keepout_atk_time;
	/** what the last addValue really changed, after the limits */
	public int readAddValue;
	protected GameSprite sprite;
	/** the direction it faces: 0 down, 1 left, 2 up, 3 right */
	protected byte dir;
	private boolean animate;

	public Model() {
	}

	public Model(byte type) {
		this.type = type;
	}

	/** The figure's sprite, made from the figures' image set on first asking. */
	public GameSprite getPlayerSprite() {
		// Built only once; a sprite given earlier through setPlayerSprite is kept as it is.
		if (sprite == null) {
			sprite = new GameSprite(GameView.getImageSet(FIGURE_SET), new int[] { 0, 1, 2, 3 }, 1);
		}
		return sprite;
	}

	public void setPlayerSprite(GameSprite sprite) {
		this.sprite = sprite;
	}

	public void setDir(byte dir) {
		this.dir = dir;
	}

	/** The sprite shows the direction faced; loop is whether it goes on stepping through its frames. */
	public void setAnimationByDir(boolean loop) {
		if (sprite != null) {
			sprite.setDir(dir);
		}
		// The flag is kept even with no sprite yet, so a sprite made later starts stepping on the
		// next logic call.
		animate = loop;
	}

	/** A frame of the figure's life: the sprite steps on where it is animated. */
	public void logic() {
		if (sprite != null && animate) {
			sprite.nextFrame();
		}
	}

	public int get(int attrId) {
		if (attrId == ATTR_KEEPOUT) {
			return keepout_atk_time;
		}
		Integer value = (Integer) attributes.get(new Integer(attrId));
		// An attribute never set reads as 0.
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
			// Only hp and mp are clamped. With hp 80, a max of 100 and value 50, now is 100 and
			// readAddValue is 20. Other attributes may go past any limit or below 0.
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

	public int getGx() {
		return gx;
	}

	public int getGy() {
		return gy;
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
				// Only the first short money is reported. MONEY1 + i turns index 0 to 2 into types
				// 11 to 13 for its name.
				UIHandler.alertMessage(Utilities.manageString(GameText.getText(14), getMoneyText(MONEY1 + i)));
				return false;
			}
		}
		return true;
	}
}
