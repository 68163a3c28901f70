/*
 * Extends Model with the player's purse, experience, account flags, title, bag and missions, and
 * with the battle state: position, tab bits and buffers. The static readers and the fromBytesBy
 * methods read a server Message in a fixed field order, so each must be called at the right point
 * of the message. Missions live in an array that addMission and deleteMission replace whole, and
 * getMissionById is their lookup. Buffers are added during a battle and removed with revert so
 * that their changes to the attributes are undone.
 */
package com.hz.actor;

import com.hz.core.Buffer;
import com.hz.common.Tool;
import com.hz.common.Utilities;
import com.hz.core.Define;
import com.hz.core.Mission;
import com.hz.core.PlayerBag;
import com.hz.main.GameWorld;
import com.hz.main.WorldMessage;
import com.hz.map.GameMap;
import com.hz.net.Message;

import java.util.Vector;

/**
 * The player: a model with money, experience and the account's state.
 */
public class Player extends Model {

	public int money1;
	public int money2;
	public int money3;
	public int exp;
	/** the experience of the second level line */
	public int exp2;
	/** the account was handed out to a tourist and is not yet made a real one */
	protected boolean tourist;
	/** the account has a safe lock: SafeLock asks for its password before what it guards */
	public boolean hasSafeLock;
	/** the title shown with the name, and the two powers it gives: their ids and values */
	protected String title;
	public short titlePower1, titlePowerValue1, titlePower2, titlePowerValue2;

	/** the team's leader, 0 for none; the country's power the siege's end gives */
	protected int leaderID;
	public byte countrypowerValue;
	/** what the player carries */
	public PlayerBag bag;
	/** the missions the player holds, and a bit for each mission id finished (Mission.isMissionFinish) */
	public Mission[] missionList = new Mission[0];
	public byte[] missionStatus;

	/** the place in a battle, 0 to 33 */
	public int position;
	/** bits of what has happened to the player in this battle: 1 << n once status n is used up */
	public int tabStatus;
	/** the type of the weapon in hand, or Define.BACK_ERROR_NULL_HAND with none */
	public int weaponType = Define.BACK_ERROR_NULL_HAND;
	/** the timed effects on the player in battle */
	public final Vector bufferList = new Vector();
	protected MyPet pet;
	protected Mercenary[] merList;

	public boolean isTabStatus(int mask) {
		return (tabStatus & mask) != 0;
	}

	public void setTabStatus(boolean set, int mask) {
		// With set the mask bits are turned on, otherwise off; other bits are kept.
		tabStatus = set ? tabStatus | mask : tabStatus & ~mask;
	}

	/** The statuses of the player's buffers, as bits (Define.getBufferBitValue). */
	public int getBattleStatus() {
		// Rebuilt from the buffers on every call, so it always matches bufferList.
		int bits = 0;
		for (int i = 0; i < bufferList.size(); i++) {
			bits |= Define.getBufferBitValue(((Buffer) bufferList.elementAt(i)).status);
		}
		return bits;
	}

	public boolean isBattleStatus(int mask) {
		return (getBattleStatus() & mask) != 0;
	}

	public void addBuffer(Buffer buffer) {
		bufferList.addElement(buffer);
	}

	/** Takes off the buffers of that status, and what they changed. */
	public void removeBufferByStatus(byte status) {
		// Walks from the end so that removing an element does not shift the ones still to visit.
		for (int i = bufferList.size() - 1; i >= 0; i--) {
			Buffer buffer = (Buffer) bufferList.elementAt(i);
			if (buffer.status == status) {
				removeBuffer(buffer, true);
			}
		}
	}

	/** Takes the buffer off; with revert, what it changed too. */
	public void removeBuffer(Buffer buffer, boolean revert) {
		bufferList.removeElement(buffer);
		if (revert) {
			buffer.revert(this);
		}
	}

	public void clearBufferList(boolean revert) {
		while (!bufferList.isEmpty()) {
			// Taking the last each time empties the Vector without shifting any element.
			removeBuffer((Buffer) bufferList.lastElement(), revert);
		}
	}

	/** Dead as soon as the hp is gone. */
	public boolean isDeadNoWithDelay() {
		// Hp at 0 or below counts as dead; isDead gives the same answer.
		return get(ATTR_HP) <= 0;
	}

	public boolean isDead() {
		return isDeadNoWithDelay();
	}

	public int getEquipWeaponType() {
		return weaponType;
	}

	public Model getPet() {
		return pet;
	}

	public Model[] getMerList() {
		return merList;
	}

	/**
	 * A fighter of a battle as the server sends it: position, id, name, level, weapon type, then
	 * its attributes as pairs of a short id and an int value.
	 */
	public static Player fromBattleBytes(Message msg) {
		Player player = new Player();
		player.position = msg.getByte();
		player.id = msg.getInt();
		player.name = msg.getString();
		player.level = msg.getShort();
		player.weaponType = msg.getInt();
		for (int i = msg.getByte(); i > 0; i--) {
			// Attribute values are ints here, while a pet's are shorts.
			player.set(msg.getShort(), msg.getInt());
		}
		return player;
	}

	public int getLeaderID() {
		return leaderID;
	}

	/** In a team led by another. */
	public boolean isMember() {
		// A team leader has a leaderID equal to its own id, so it is not a member.
		return leaderID != 0 && leaderID != id;
	}

	public Mission getMissionById(short missionId) {
		for (int i = 0; i < missionList.length; i++) {
			if (missionList[i].getId() == missionId) {
				return missionList[i];
			}
		}
		return null;
	}

	public void addMission(Mission m) {
		// A mission whose id is already held is ignored, so the list never holds two of one id.
		if (getMissionById(m.getId()) == null) {
			Mission[] list = new Mission[missionList.length + 1];
			System.arraycopy(missionList, 0, list, 0, missionList.length);
			list[missionList.length] = m;
			missionList = list;
		}
	}

	public void deleteMission(Mission m) {
		Mission held = getMissionById(m.getId());
		if (held == null) {
			return;
		}
		// held is known to be in the list, so the new array is exactly one shorter and every other
		// mission fits.
		Mission[] list = new Mission[missionList.length - 1];
		for (int i = 0, j = 0; i < missionList.length; i++) {
			if (missionList[i] != held) {
				list[j++] = missionList[i];
			}
		}
		missionList = list;
	}

	/** The mission is handed in: out of the list, and finished unless it can be done again and again. */
	public void submitMission(Mission m) {
		deleteMission(m);
		// A mission that can be handed in again and again leaves the list, but its finished bit is
		// not set.
		if (!m.isUnLimitSubmit()) {
			Mission.finishMission(this, m.getId());
		}
	}

	/** Where an auto path took the player: the map (GameMap.fromBytes), then the cell; the world screen shows it. */
	public void fromBytesByAutoMove(Message msg) {
		readPlace(msg);
		// The map is replaced before the NPC missions are checked and before the prompt, which
		// names the new map and cell.
		GameWorld.checkNPCRelaMissions(true);
		WorldMessage.addPromptMsg(Utilities.manageString("已到达%U", GameWorld.gameMap.name + " (" + gx + "," + gy + ")"));
	}

	/**
	 * The world the player logs in to: the map (GameMap.fromBytes), the cell, the finished bits,
	 * then the missions held, each as Mission.fromBytes reads it.
	 */
	public void fromBytesByWorld(Message msg) {
		readPlace(msg);
		missionStatus = msg.getBytes();
		// The list is emptied first. A later mission with an id already read is dropped by
		// addMission.
		missionList = new Mission[0];
		for (int i = msg.getByte(); i > 0; i--) {
			addMission(Mission.fromBytes(msg.getBytes()));
		}
	}

	private void readPlace(Message msg) {
		// The map is read first because GameMap.fromBytes takes its part of the same message; the
		// cell bytes follow it.
		GameWorld.gameMap = GameMap.fromBytes(msg);
		gx = msg.getByte();
		gy = msg.getByte();
	}

	public void setTitle(String title) {
		this.title = title;
	}

	/** The name, after the title where the player has one. */
	public String getTitleName() {
		// A null or blank title gives just the name.
		return Tool.isNullText(title) ? name : title + " " + name;
	}

	public boolean isTourist() {
		return tourist;
	}

	/**
	 * The player as the login answer gives it, the bag (PlayerBag.fromBytes), then the title in use
	 * with its two powers, as the answer to using a title gives them (Achieve).
	 */
	public static Player fromBytes(Message msg) {
		Player player = new Player();
		// The reads must follow the server's order exactly, since each one takes the next field.
		player.id = msg.getInt();
		player.name = msg.getString();
		player.level = msg.getShort();
		player.sex = msg.getByte();
		player.money1 = msg.getInt();
		player.money2 = msg.getInt();
		player.money3 = msg.getInt();
		player.exp = msg.getInt();
		player.tourist = msg.getBoolean();
		player.hasSafeLock = msg.getBoolean();
		player.bag = PlayerBag.fromBytes(msg);
		player.title = msg.getString();
		player.titlePower1 = msg.getShort();
		player.titlePowerValue1 = msg.getShort();
		player.titlePower2 = msg.getShort();
		player.titlePowerValue2 = msg.getShort();
		return player;
	}
}
