/*
 * Models one quest and the local player's progress on it. fromBytes reads a binary record into the
 * fields, using the flag bits in setting to decide which optional blocks are present. It then
 * calls init to fill text placeholders from the current player. Status checks combine three
 * sources: the player's carried mission list, the accept and submit Condition arrays, and a
 * per-player completion bitmap indexed by mission id. The static do...Msg methods send a request
 * through MsgHandler, wait for the reply, update the Player and then run doAcceptEndCheck or
 * doSubmitEndCheck, which may start a battle, jump maps or chain to another mission. doMenuButton
 * routes UI action codes to these flows, and static fields hold the tracked guide location and the
 * id of the last submit attempt.
 */
package com.hz.core;

import com.hz.actor.Model;
import com.hz.actor.NPC;
import com.hz.actor.Player;
import com.hz.common.Tool;
import com.hz.common.Utilities;
import com.hz.main.GameText;
import com.hz.main.GameWorld;
import com.hz.main.MsgHandler;
import com.hz.main.WorldMessage;
import com.hz.map.GameMap;
import com.hz.net.Message;
import com.hz.string.PowerString;
import com.hz.ui.UIAction;
import com.hz.ui.UIHandler;
import com.hz.ui.UIObject;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.util.Vector;

/**
 * 任务类
 */
public class Mission {
	// 任务ID
	private short id;
	// 任务名称
	public String name;
	// 任务等级
	public byte level;

	// 任务的简短描述
	public String simpleDesc;
	// NPC父任务描述
	public String desc;
	// NPC父任务提示
	public String dialogNotStartNotReady;
	// 子任务未完成提示
	public String dialogStartNotFinish;
	// 子任务已完成提示
	public String dialogStartFinish;

	// 奖励经验
	public int exp;
	// 奖励金币（银两）
	public int money2;
	// 奖励铜币
	public int money3;

	// 任务设置
	public int setting;

	// 追踪地图id
	public short radarMapID;
	// 追踪地图格子X坐标
	public byte radarGx;
	// 追踪地图格子Y座标
	public byte radarGy;

	// 父任务/支线任务接受npcID
	public byte npcId;

	// 父任务所在的地图
	public short mapId;

	// 确定选择物品
	public Item[] rewardItems;
	// 随机选择物品
	public Item[] selectItems;

	// 接受任务时需要满足的条件
	public Condition[] acceptCondition;
	// 完成任务时需要满足的条件
	public Condition[] submitCondition;

	// 交互任务时的目标地图ID,类型
	public short acceptJumpMapID;
	// 交互任务时的目标地图X坐标
	public byte acceptJumpMapGx;
	// 交互任务时的目标地图Y坐标
	public byte acceptJumpMapGy;
	// 交互任务时的战斗ID
	public short acceptBattleID;

	// 交付任务时的目标地图ID,类型
	public short submitJumpMapID;
	// 交付任务时的目标地图X坐标
	public byte submitJumpMapGx;
	// 交付任务时的目标地图Y坐标
	public byte submitJumpMapGy;
	// 交付任务时的战斗ID
	public short submitBattleID;
	// 接续任务
	public short submitNextMissionID;

	// 国家奖励:荣誉
	public short honor;
	// 国家奖励:城镇繁荣度
	public short cityProsperity;
	// 国家奖励:城镇兵力
	public short cityArmy;
	// 国家奖励:士兵数
	public short countryArmy;
	// 国家奖励:土地
	public short countryLand;
	// 国家奖励:繁荣度
	public short countryProsperity;
	// 国家奖励:人民
	public short countryPeople;
	// 国家奖励:木材
	public short countryWood;
	// 国家奖励:石材
	public short countryStone;
	// 国家奖励:铁类
	public short countryIron;
	// 繁荣度增长
	public short promoteProsperity;
	// 护镖费用
	public int[] escortCost;

	/**
	 * Each flag occupies its own bit in setting, so flags combine by OR; for example a setting of
	 * 0x51 (1 | 16 | 64) describes a directly submittable, undeletable escort mission.
	 */
	public final static byte MISSION_SET_SUBMIT = 1;
	public final static byte MISSION_SET_DAILY = 2;
	public final static byte MISSION_SET_WEEKLY = 4;
	public final static byte MISSION_SET_UNLIMITED = 8;
	public final static byte MISSION_SET_UNDELETABLE = 16;

	/** 城镇/国家任务 */
	public final static byte MISSION_IS_CITY_OR_COUNTRY = 32;
	/** 押镖任务 */
	public final static byte MISSION_IS_ESCORT = 64;
	/** 押镖组队任务 */
	public final static short MISSION_IS_ESTEAM = 128;
	/** 任务追踪提示 */
	public final static short MISSION_SHOW_GUIDE = 256;
	/** 一键完成任务 */
	public final static short MISSION_IS_ONE_KEY = 0x1000;
	/** 可以在任务列表中显示一键的接受或者提交 */
	public final static int MISSION_IS_ONE_KEY_SHOW = 0x10_0000;
	/** 国家指派任务 */
	public final static short MISSION_IS_COUNTRY_TASK = 0x800;
	/** 引导任务 **/
	public final static short MISSION_IS_GUIDE_MISSION = 0x2000;
	/** 特殊奖励 */
	public final static short MISSION_HAVE_SPECAIL_REWARD = 0x200;
	/** 特殊奖励2：士兵数 */
	public final static int MISSION_HAVE_SPECAIL_REWARD2 = 0x8000;
	/** 特殊执行功能 */
	public final static short MISSION_HAVE_SPECAIL_EXECTUE = 0x400;
	/** 举贤令简单任务 **/
	public final static short MISSION_IS_GUIDE_BAG = 0x4000;
	/** NPC身上可随机的待接的任务 */
	public final static int MISSION_IS_RANDOM = 0x20_0000;

	// 设置成提交任务立即可以交付
	public boolean isDirectSubmit() {
		// Testing with > 0 gives the same answer as != 0 here as long as setting is non-negative,
		// which the 16-bit mask in fromBytes and the bit added by setOneKeyShow keep.
		return (setting & MISSION_SET_SUBMIT) > 0;
	}

	// 不限次数提交
	public boolean isUnLimitSubmit() {
		return (setting & MISSION_SET_UNLIMITED) > 0;
	}

	// 任务不可删除
	public boolean couldNotDel() {
		return (setting & MISSION_SET_UNDELETABLE) > 0;
	}

	// 是否是押镖任务
	public boolean isEscort() {
		return (setting & MISSION_IS_ESCORT) > 0;
	}

	// 是否需要组队
	public boolean isEscortTeam() {
		return (setting & MISSION_IS_ESTEAM) > 0;
	}

	public boolean isCityOrCountry() {
		return (setting & MISSION_IS_CITY_OR_COUNTRY) > 0;
	}

	public boolean isCountryAssignTask() {
		return (setting & MISSION_IS_COUNTRY_TASK) != 0;
	}

	/** 是否有必要显示新手指引 */
	public boolean isShowGuide() {
		return (setting & MISSION_SHOW_GUIDE) != 0;
	}

	/** 是否是一键完成任务 */
	public boolean isOneKeyMission() {
		return (setting & MISSION_IS_ONE_KEY) != 0;
	}

	/** 任务列表中是否显示一键接受/交付 */
	public boolean isOneKeyShow() {
		return (setting & MISSION_IS_ONE_KEY_SHOW) != 0;
	}

	/**
	 * Sets a bit above the 16 bits that fromBytes reads, so the flag exists only locally on this
	 * object and is not reset by any method of this class.
	 */
	public void setOneKeyShow() {
		setting |= MISSION_IS_ONE_KEY_SHOW;
	}

	/** 是否是引导任务 */
	public boolean isGuideMission() {
		// Escort missions never count as guide missions even when the guide bit is set, so
		// doAcceptEndCheck does not start guide step 3 for them.
		return !isEscort() && (setting & MISSION_IS_GUIDE_MISSION) != 0;
	}

	/** 是举贤令任务 */
	public boolean isGuideBag() {
		// Escort missions are excluded here in the same way, so doSubmitEndCheck never enters
		// guide step 7 for an escort.
		return !isEscort() && (setting & MISSION_IS_GUIDE_BAG) != 0;
	}

	/**
	 * doMenuButton sends missions with this bit to RandomMission for accept, give-up and submit
	 * instead of the regular accept, delete and submit message flows in this class.
	 */
	public boolean isRandomMission() {
		return (setting & MISSION_IS_RANDOM) > 0;
	}

	/**
	 * Gates the block of ten shorts in fromBytes, from honor through promoteProsperity, so it must
	 * agree with the sender's flag or the stream loses alignment.
	 */
	public boolean isHaveSpecailReward() {
		return (setting & MISSION_HAVE_SPECAIL_REWARD) != 0;
	}

	/**
	 * Gates only the single countryArmy short in fromBytes, read after the ten-short reward block
	 * when both flags are set.
	 */
	public boolean isHaveSpecailReward2() {
		return (setting & MISSION_HAVE_SPECAIL_REWARD2) != 0;
	}

	/**
	 * Gates the jump-map, battle and next-mission fields read in fromBytes, which doAcceptEndCheck
	 * and doSubmitEndCheck then act on.
	 */
	public boolean isHaveSpecailExecute() {
		return (setting & MISSION_HAVE_SPECAIL_EXECTUE) != 0;
	}

	/** 任务状态：已可交 **/
	public final static byte MISSION_STATUS_SUBMIT = 1;
	/** 任务状态：已可接 */
	public final static byte MISSION_STATUS_ACCEPT = 2;
	/** 任务状态：未可提交 */
	public final static byte MISSION_STATUS_NOT_SUBMIT = 4;
	/** 任务状态：未可接受 */
	public final static byte MISSION_STATUS_NOT_ACCEPT = 8;

	/** 立即寻人路径失败：不在寻路中 */
	public final static byte AUTO_MOVE_ERROR26 = -26;
	/** 立即寻人路径失败：传送导航体不存在，寻路到终点 */
	public final static byte AUTO_MOVE_ERROR27 = -27;

	/** 玩家正在执行的任务ID */
	public static int doingMissionID = 0;

	/**
	 * 新手追踪地图ID
	 */
	public static short newRadarMapID;
	/**
	 * Grid coordinates paired with newRadarMapID; clearNewRadar resets all three to 0, and a map
	 * id of 0 stands for no tracked target.
	 */
	public static byte newRadarGx;
	public static byte newRadarGy;

	/**
	 * 设置新手追踪信息
	 * 
	 * @param m 任务
	 */
	public static void setNewRadar(Mission m) {
		// A mission without a positive radar map id leaves the current target unchanged rather
		// than clearing it.
		if (m != null && m.radarMapID > 0) {
			newRadarMapID = m.radarMapID;
			newRadarGx = m.radarGx;
			newRadarGy = m.radarGy;
		}
	}

	/**
	 * 清除新手追踪信息
	 * 
	 * @param m 任务
	 */
	public static void clearNewRadar(Mission m) {
		if (m != null) {
			// Clears only when the stored target is exactly this mission's map and cell, so
			// finishing an unrelated mission keeps another mission's target; two missions sharing
			// the same cell would clear each other.
			if (m.radarMapID == newRadarMapID && m.radarGx == newRadarGx && m.radarGy == newRadarGy) {
				newRadarMapID = 0;
				newRadarGx = 0;
				newRadarGy = 0;
			}
		}
	}

	/**
	 * 生成任务的名称信息 xx()
	 * 
	 * @return
	 */
	public String getNameInfo() {
		// Completion is judged against GameWorld.myPlayer, so the same Mission object shows the
		// done tag only while the local player meets every submit condition.
		return name + getPlayerMissionName(GameWorld.myPlayer);
	}

	/**
	 * 获取玩家任务的名称 (XXX)
	 * 
	 * @param pl
	 * @return
	 */
	public String getPlayerMissionName(Player pl) {
		String str = "";
		// An empty string is returned when any submit condition fails, so callers can concatenate
		// the result unconditionally.
		if (isComplete(pl)) {
			str = PowerString.makeColorString("[Xong roi]", 0x00ff00);
		}
		return str;
	}

	/**
	 * 构造方法
	 */
	public Mission(short missionId) {
		// Only the id is set here; every other field keeps its default until fromBytes or
		// doOffLineList fills it.
		id = missionId;
	}

	/**
	 * 从byte数组中解析
	 */
	public static Mission fromBytes(byte[] data) {
		// A null array yields null, and any exception during parsing, such as a truncated buffer,
		// is caught so the method also returns null.
		Mission mission = null;
		if (data != null) {
			ByteArrayInputStream bais = new ByteArrayInputStream(data);
			DataInputStream dis = new DataInputStream(bais);
			try {
				mission = fromBytes(dis);
			} catch (Exception e) {
				// 解析失败时返回null
			} finally {
				// Closing happens in finally, so both streams are released whether parsing
				// succeeded or threw.
				Tool.safeCloseInputStream(bais);
				Tool.safeCloseInputStream(dis);
			}
		}
		return mission;
	}

	/**
	 * Field order must match the sender exactly: a fixed header, then optional blocks selected by
	 * setting flags, then four count-prefixed lists. Checking a flag before its block is read is
	 * what keeps later fields aligned.
	 */
	public static Mission fromBytes(DataInputStream dis) throws Exception {
		Mission m = new Mission(dis.readShort());
		int i;
		// Each readUTF consumes a two-byte length followed by that many bytes of modified UTF-8
		// text.
		m.name = dis.readUTF();
		m.level = dis.readByte();
		m.simpleDesc = dis.readUTF();
		m.desc = dis.readUTF();
		// Only 16 bits come off the wire. The mask keeps them unsigned, so flag 0x8000
		// (MISSION_HAVE_SPECAIL_REWARD2) does not sign-extend into the higher bits. Without it,
		// the 0x100000 and 0x200000 flags would also turn on. Right after parsing those two bits
		// are always clear; they are set only locally, as setOneKeyShow does.
		m.setting = dis.readShort() & 0x0000ffff;
		m.mapId = dis.readShort();

		m.npcId = dis.readByte();
		m.radarMapID = dis.readShort();
		// Radar coordinates are on the wire only when the map id is positive; otherwise no bytes
		// are consumed and radarGx and radarGy stay 0.
		if (m.radarMapID > 0) {
			m.radarGx = dis.readByte();
			m.radarGy = dis.readByte();
		}
		m.dialogNotStartNotReady = dis.readUTF();
		m.dialogStartNotFinish = dis.readUTF();
		m.dialogStartFinish = dis.readUTF();

		m.exp = dis.readInt();
		// Both money fields are ints but are read from signed shorts, so their range is -32768 to
		// 32767.
		m.money2 = dis.readShort();
		m.money3 = dis.readShort();

		if (m.isHaveSpecailReward()) {
			m.honor = dis.readShort();
			m.countryLand = dis.readShort();
			m.countryProsperity = dis.readShort();
			m.countryPeople = dis.readShort();
			m.countryWood = dis.readShort();
			m.countryStone = dis.readShort();
			m.countryIron = dis.readShort();
			m.cityArmy = dis.readShort();
			m.cityProsperity = dis.readShort();
			m.promoteProsperity = dis.readShort();
		}
		/** 士兵数 **/
		if (m.isHaveSpecailReward2()) {
			m.countryArmy = dis.readShort();
		}
		if (m.isHaveSpecailExecute()) {
			m.acceptJumpMapID = dis.readShort();
			// The same conditional pattern as the radar cell applies: coordinates follow only a
			// positive jump map id, for both accept and submit targets.
			if (m.acceptJumpMapID > 0) {
				m.acceptJumpMapGx = dis.readByte();
				m.acceptJumpMapGy = dis.readByte();
			}
			m.submitJumpMapID = dis.readShort();
			if (m.submitJumpMapID > 0) {
				m.submitJumpMapGx = dis.readByte();
				m.submitJumpMapGy = dis.readByte();
			}
			m.acceptBattleID = dis.readShort();
			m.submitBattleID = dis.readShort();
			m.submitNextMissionID = dis.readShort();
		}
		// Escort missions carry three deposit amounts, one per money kind, which getEscortDesc
		// displays and doAcceptMissionMsg checks against the player's funds.
		if (m.isEscort()) {
			m.escortCost = new int[3];
			m.escortCost[0] = dis.readInt();
			m.escortCost[1] = dis.readInt();
			m.escortCost[2] = dis.readInt();
			// 跳过两个未使用的字节
			dis.readByte();
			dis.readByte();
		}

		// Each list count is a signed byte, so at most 127 entries; a count of 0 or less leaves
		// the array null rather than empty, and every reader of these arrays checks for null.
		byte len = dis.readByte();
		if (len > 0) {
			m.rewardItems = new Item[len];
			for (i = 0; i < len; i++) {
				// Each item reads its own record from the same stream, so the next item starts
				// where the previous one ended.
				Item it = Item.fromMissionBytes(dis);
				m.rewardItems[i] = it;
			}
		}

		len = dis.readByte();
		if (len > 0) {
			m.selectItems = new Item[len];
			for (i = 0; i < len; i++) {
				Item it = Item.fromMissionBytes(dis);
				m.selectItems[i] = it;
			}
		}

		len = dis.readByte();
		if (len > 0) {
			m.acceptCondition = new Condition[len];
			for (i = 0; i < len; i++) {
				m.acceptCondition[i] = Condition.fromBytes(dis);
			}
		}

		len = dis.readByte();
		if (len > 0) {
			m.submitCondition = new Condition[len];
			for (i = 0; i < len; i++) {
				m.submitCondition[i] = Condition.fromBytes(dis);
			}
		}
		// Placeholders are replaced at parse time using whichever player GameWorld.myPlayer holds
		// now; if no player is set yet, the {n} markers stay in the text.
		m.init();
		return m;
	}

	/**
	 * 描述进行转化 将其中的参数进行初始化操作;
	 */
	public void init() {
		simpleDesc = convertDesc(simpleDesc);
		desc = convertDesc(desc);
		dialogNotStartNotReady = convertDesc(dialogNotStartNotReady);
		dialogStartNotFinish = convertDesc(dialogStartNotFinish);
		dialogStartFinish = convertDesc(dialogStartFinish);
	}

	public static String convertDesc(String desc) {
		// {1} becomes the player's name, and {2} to {6} each pick one of two fixed words by sex;
		// for example {2} becomes 大侠 for sex 0 and 女侠 for any other value.
		if (!Tool.isNullText(desc)) {
			Player player = GameWorld.myPlayer;
			if (player != null) {
				desc = Utilities.manageString(desc, "{1}", player.getName(), true);
				desc = Utilities.manageString(desc, "{2}", (player.getSex()) == 0 ? "大侠" : "女侠", true);
				desc = Utilities.manageString(desc, "{3}", (player.getSex()) == 0 ? "公子" : "姑娘", true);
				desc = Utilities.manageString(desc, "{4}", (player.getSex()) == 0 ? "哥哥" : "姐姐", true);
				desc = Utilities.manageString(desc, "{5}", (player.getSex()) == 0 ? "小子" : "丫头", true);
				desc = Utilities.manageString(desc, "{6}", (player.getSex()) == 0 ? "王子" : "公主", true);
			}
		}
		return desc;
	}

	/**
	 * 获取任务在玩家身上的状态
	 * 
	 * @param player 玩家
	 * @return 任务状态
	 */
	public byte getMissionStatus(Player player) {
		// Passing null for ids places no restriction on who may accept.
		return getMissionStatus(player, null);
	}

	/**
	 * 获取任务在玩家身上的状态：0 已接且可交付，1 已接未完成，2 可接受，3 不可接受
	 * 
	 * @param player 玩家
	 * @param ids 指定可接此任务的玩家ID列表，为空时不限制
	 * @return 任务状态
	 */
	public byte getMissionStatus(Player player, Vector ids) {
		byte status;
		// A mission the player already carries never reports 2 or 3; its status then depends only
		// on the submit conditions.
		if (player.getMissionById(id) != null) {
			if (isComplete(player)) {
				status = 0;
			} else {
				status = 1;
			}
		} else {
			boolean isAssignSelf = false;
			// With a non-empty ids list the player's id must appear in it, and null entries are
			// skipped; for example ids [5, 9] make the mission acceptable for player 9 but status
			// 3 for player 7.
			if (ids != null && ids.size() > 0) {
				for (int i = 0; i < ids.size(); i++) {
					Integer playerId = (Integer) ids.elementAt(i);
					if (playerId != null && playerId.intValue() == player.getId()) {
						isAssignSelf = true;
						break;
					}
				}
			} else {
				isAssignSelf = true;
			}
			// Both tests must pass: a player who meets the level and every condition but is
			// missing from a non-empty ids list still gets 3.
			if (isCanAccept(player) && isAssignSelf) {
				status = 2;
			} else {
				status = 3;
			}
		}
		return status;
	}

	/**
	 * 是否显示尚不可接的任务（首个接受条件已满足）
	 * 
	 * @param player 玩家
	 * @return
	 */
	public boolean isShowNotAcceptMission(Player player) {
		boolean show = false;
		// Requires more than one accept condition and a first condition with a non-zero type that
		// the player already meets; a mission with a single accept condition is never shown by
		// this check.
		if (player != null && acceptCondition != null && acceptCondition.length > 1) {
			Condition con = acceptCondition[0];
			if (con.getType() != 0 && con.isConditionOfSatisfy(player)) {
				show = true;
			}
		}
		return show;
	}

	/**
	 * 获取任务ID
	 * 
	 * @return 任务ID
	 */
	public short getId() {
		return id;
	}

	/**
	 * 检测玩家的任务状态
	 * 
	 * @param player 玩家
	 * @param missionId 任务ID
	 * @param status 状态：{@link #MISSION_STATUS_ACCEPT}/{@link #MISSION_STATUS_SUBMIT}/
	 *            {@link #MISSION_STATUS_NOT_ACCEPT}/{@link #MISSION_STATUS_NOT_SUBMIT}
	 * @return
	 */
	public static boolean checkPlayerMissionStatus(Player player, int missionId, byte status) {
		// Starts at true, so a non-positive mission id or a null player passes the check.
		boolean result = true;
		if (missionId > 0 && player != null) {
			// 如果该任务已经提交过且需检测已提交状态，直接返回成功
			if ((status & MISSION_STATUS_SUBMIT) != 0 && isMissionFinish(player, missionId)) {
				result = true;
			} else {
				// For a carried mission, a completed one passes only when NOT_SUBMIT is requested
				// and an incomplete one only when ACCEPT is requested; for example status 2 | 8
				// passes an incomplete carried mission but fails a completed one.
				Mission m = player.getMissionById((short) missionId);
				if (m != null) {
					boolean isFinish = m.isComplete(player);
					if (isFinish) {
						if ((status & MISSION_STATUS_NOT_SUBMIT) == 0) {
							result = false;
						}
					} else {
						if ((status & MISSION_STATUS_ACCEPT) == 0) {
							result = false;
						}
					}
				} else {
					// A mission that is not carried passes only when NOT_ACCEPT is requested and
					// it has never been finished.
					if ((status & MISSION_STATUS_NOT_ACCEPT) == 0 || isMissionFinish(player, missionId)) {
						result = false;
					}
				}
			}
		}
		return result;
	}

	/**
	 * 验证任务是否已经完成
	 * 
	 * @param player 玩家
	 * @param missionId 任务ID
	 */
	public static boolean isMissionFinish(Player player, int missionId) {
		boolean finish = false;
		if (player != null) {
			byte[] data = player.missionStatus;
			if (missionId >= 0 && data != null) {
				// Bit (id % 8) of byte (id / 8) holds the flag; for example id 2510 is byte 313,
				// bit 6. Ids past the end of the array read as unfinished.
				int unit = missionId / 8;
				int rest = missionId % 8;
				if (unit >= 0 && unit < data.length) {
					// data[unit] is sign-extended to int, but 1 << rest is at most 128, so the AND
					// still isolates the one bit.
					if ((data[unit] & (1 << rest)) != 0) {
						finish = true;
					}
				}
			}
		}
		return finish;
	}

	/**
	 * 设置任务为完成状态
	 * 
	 * @param player 玩家
	 * @param missionId 任务ID
	 */
	public static void finishMission(Player player, short missionId) {
		setMissionStatus(player, missionId, true);
	}

	/**
	 * 设置任务状态
	 * 
	 * @param player 玩家
	 * @param missionId 任务ID
	 * @param isFinish 是否结束
	 */
	public static void setMissionStatus(Player player, short missionId, boolean isFinish) {
		if (player != null) {
			byte[] data = player.missionStatus;
			// missionId is a short, so only ids up to 32767 can be stored; negative ids and ids
			// beyond the array length are ignored without error.
			if (missionId >= 0 && data != null) {
				int unit = missionId / 8;
				int rest = missionId % 8;
				if (unit >= 0 && unit < data.length) {
					if (isFinish) {
						// The compound assignment narrows the int result back to byte, so setting
						// bit 7 leaves the byte negative without disturbing the other bits.
						data[unit] |= (1 << rest);
					} else {
						// Only the chosen bit is cleared and the other seven are kept; for example
						// rest 2 masks the byte with 0xFB.
						data[unit] &= (~(1 << rest)) & 0xff;
					}
				}
			}
		}
	}

	/**
	 * 判断当前是否有提交的NPC任务
	 * 
	 * @param player
	 * @return
	 */
	public static boolean isHaveSubmitMission(Player player, NPC npc) {
		boolean have = false;
		// Answers whether this NPC can take back at least one carried mission on the current map
		// whose submit conditions are already met; the loop stops at the first match.
		Mission[] missions = player.missionList;
		if (missions != null && missions.length >= 0) {
			// The current map id is read once and reused for every mission in the loop.
			int orgMapID = GameWorld.getCurMapID();
			for (int i = 0; i < missions.length; i++) {
				Mission mm = missions[i];
				if (mm != null && mm.isVisibleAndSubmit(npc, orgMapID) && mm.isComplete(player)) {
					have = true;
					break;
				}
			}
		}
		return have;
	}

	/**
	 * 判断任务是否可见和可交付
	 * 
	 * @param npc 提交交付的NPC
	 * @param playerMapID 当前玩家地图ID
	 * @return true 可交付任务
	 */
	public boolean isVisibleAndSubmit(NPC npc, int playerMapID) {
		boolean flag = false;
		if (npc != null) {
			// City or country missions match on the NPC's mission group instead of its id, and the
			// player's map is not considered.
			if (isCityOrCountry()) {
				if (npcId == npc.missionGroupID) {
					flag = true;
				}
			} else {
				// Regular missions are never submittable while the player stands on an allocated
				// city or country map.
				if (!Define.isAllocateCityMap(playerMapID) && !Define.isAllocateCountryMap(playerMapID)) {
					int orgMapId = playerMapID;
					// On a mirror map the original map id is used, so an instance behaves like the
					// map it copies.
					if (Define.isAllocateMirrorMap(playerMapID)) {
						orgMapId = GameWorld.orgMapID;
					}
					// On a common map the mission's mapId must equal that map and npcId must equal
					// the NPC's id; the two empty branches leave flag false. On other maps any NPC
					// passes.
					if (Define.isCommonMap(orgMapId) && mapId != orgMapId) {
					} else if (Define.isCommonMap(orgMapId) && npcId != npc.getId()) {
					} else {
						flag = true;
					}
				}
			}
		}
		return flag;
	}

	/**
	 * 获取任务奖励的字符串描述
	 * 
	 * @return
	 */
	public String getMissionRewardString(boolean bshowselect, int nmoney) {
		// Builds one line of positive reward amounts, each followed by two spaces, then appends
		// the fixed items and, when asked, the optional items.
		StringBuffer strbuf = new StringBuffer();
		String tempStr = "";
		if (exp > 0) {
			tempStr = tempStr + Utilities.manageString("经验%U", exp + "  ");
		}
		// nmoney comes from the caller, not a field; every call in this class passes 0, so this
		// entry never appears from them.
		if (nmoney > 0) {
			tempStr = tempStr + "黄金" + nmoney + "  ";
		}
		if (money2 > 0) {
			// For escort missions a fixed text is shown in place of the money2 amount.
			tempStr = tempStr + "金叶" + (isEscort() ? "(Không biết)" : money2 + "") + "  ";
		}
		if (money3 > 0) {
			tempStr = tempStr + "铜币" + money3 + "  ";
		}
		if (honor > 0) {
			tempStr = tempStr + Utilities.manageString("贡献%U", honor + "  ");
		}
		if (cityProsperity > 0) {
			tempStr = tempStr + Utilities.manageString("城市繁荣度%U", cityProsperity + "  ");
		}
		if (cityArmy > 0) {
			tempStr = tempStr + Utilities.manageString("城市军力值%U", cityArmy + "  ");
		}
		if (countryArmy > 0) {
			tempStr = tempStr + Utilities.manageString("国家军力值%U", countryArmy + "  ");
		}
		if (countryLand > 0) {
			tempStr = tempStr + Utilities.manageString("国家土地%U", countryLand + "  ");
		}
		if (countryProsperity > 0) {
			String strpromote = "";
			// The growth bonus appears only next to a positive countryProsperity; for example 50
			// with a bonus of 10 renders as 50 followed by a green +10.
			if (promoteProsperity > 0) {
				strpromote = PowerString.makeColorString("+" + promoteProsperity, 0xff00);
			}
			tempStr = tempStr + Utilities.manageString("国家繁荣度%U", countryProsperity + strpromote + "  ");
		}
		if (countryPeople > 0) {
			tempStr = tempStr + Utilities.manageString("国家民众数%U", countryPeople + "  ");
		}
		if (countryWood > 0) {
			tempStr = tempStr + Utilities.manageString("国家木材%U", countryWood + "  ");
		}
		if (countryStone > 0) {
			tempStr = tempStr + Utilities.manageString("国家石材%U", countryStone + "  ");
		}
		if (countryIron > 0) {
			tempStr = tempStr + Utilities.manageString("国家铁矿%U", countryIron + "  ");
		}
		// A newline separates the currency line from the item list only when at least one currency
		// entry was added.
		if (!Tool.isNullText(tempStr)) {
			tempStr += "\n";
		}
		tempStr += Item.getRewardItemListDesc(rewardItems);
		// The yellow header is added only when the combined currency and item text is non-empty.
		if (!Tool.isNullText(tempStr)) {
			strbuf.append(PowerString.makeColorString("Phần thưởng:", 0xFFFF00) + tempStr);
		}
		// Optional items follow only when requested and present; getSubmitDetails passes false, so
		// the submit screen omits them.
		if (bshowselect && selectItems != null) {
			strbuf.append(PowerString.makeColorString("Các mục tùy chọn:", 0xFFFF00));
			strbuf.append("\n");
			strbuf.append(Item.getRewardItemListDesc(selectItems));
		}
		return strbuf.toString();
	}

	/**
	 * @return 获取任务候选中护镖任务的描述
	 */
	public String getEscortDesc() {
		StringBuffer strb = new StringBuffer();
		strb.append(desc).append("\n");
		strb.append("\n");
		// The deposit block needs all three amounts; each zero amount is skipped, so costs {0,
		// 200, 0} show only the second money kind.
		if (isEscort() && escortCost != null && escortCost.length >= 3) {
			strb.append(PowerString.makeColorString("Tiền đặt cọc:", 0xFFFF00)).append("\n");
			if (escortCost[0] > 0) {
				strb.append(escortCost[0] + Model.getMoneyText(Model.MONEY1));
			}
			if (escortCost[1] > 0) {
				strb.append(escortCost[1] + Model.getMoneyText(Model.MONEY2));
			}
			if (escortCost[2] > 0) {
				strb.append(escortCost[2] + Model.getMoneyText(Model.MONEY3));
			}
			strb.append("\n");
		}
		// The escort summary includes the optional items, unlike the submit details.
		strb.append(getMissionRewardString(true, 0));
		return strb.toString();
	}

	/**
	 * 获取任务的交付信息描述
	 * 
	 * @return
	 */
	public String getSubmitDetails() {
		StringBuffer strb = new StringBuffer();
		// The finished-dialog text comes first, then the submit goals, then the rewards without
		// optional items.
		strb.append(dialogStartFinish + "\n");
		String tempStr = getConditionDesc(submitCondition);
		if (!Tool.isNullText(tempStr)) {
			strb.append(PowerString.makeColorString("Hoàn thành", 0xffff00) + tempStr);
			strb.append("\n");
		}
		strb.append(getMissionRewardString(false, 0));
		return strb.toString();
	}

	/**
	 * 获取任务的详情操作
	 * 
	 * @param isInPlayer 判断当前信息是否是属于任务列表中
	 */
	public String getDetails(boolean isInPlayer) {
		StringBuffer strb = new StringBuffer();
		strb.append(desc).append("\n");
		// The short summary appears in parentheses only when the mission is viewed from the
		// player's own list.
		if (isInPlayer && !Tool.isNullText(simpleDesc)) {
			strb.append("(" + PowerString.makeColorString(simpleDesc, 0xffff00) + ")");
			strb.append("\n");
		}
		strb.append("\n");
		// Goals are built from the submit conditions, not the accept conditions.
		String tempStr = getConditionDesc(submitCondition);
		if (!Tool.isNullText(tempStr)) {
			strb.append(PowerString.makeColorString("目标：", 0xffff00) + tempStr);
			strb.append("\n");
		}
		strb.append(getMissionRewardString(true, 0));
		return strb.toString();
	}

	/**
	 * 玩家进行任务时，NPC任务描述的显示
	 * 
	 * @param isInPlayer
	 * @return
	 */
	public String getDoingDesc(boolean isInPlayer) {
		StringBuffer strb = new StringBuffer();
		// Goals come first, followed by either the player-facing summary or the NPC's
		// not-yet-finished dialog, depending on isInPlayer.
		String tempStr = getConditionDesc(submitCondition);
		if (!Tool.isNullText(tempStr)) {
			strb.append(PowerString.makeColorString("目标：", 0xffff00) + tempStr);
			strb.append("\n");
		}
		if (isInPlayer) {
			strb.append(simpleDesc + "\n");
		} else {
			strb.append(dialogStartNotFinish + "\n");
		}
		return strb.toString();
	}

	/**
	 * 获取条件数组中所有条件描述，用回车连接
	 * 
	 * @param conditionArray 条件数组
	 * @return 条件描述
	 */
	public String getConditionDesc(Condition[] conditionArray) {
		if (conditionArray != null) {
			String tempStr;
			StringBuffer strb = new StringBuffer();
			// Null conditions and conditions with empty descriptions add nothing to the result.
			for (int i = 0; i < conditionArray.length; i++) {
				Condition con = conditionArray[i];
				if (con != null) {
					String desc = con.getConditionDesc();
					if (!Tool.isNullText(desc)) {
						if (i > 0) {
							strb.append("\n");
						}
						strb.append(desc);
					}
				}
			}
			tempStr = strb.toString();
			return tempStr;
		}
		// A null array yields null, while a non-null array with no usable text yields an empty
		// string.
		return null;
	}

	/**
	 * 判断是否有可选物品
	 * 
	 * @return
	 */
	public boolean isHasSelectItem() {
		// Returns true at the first non-null slot; doMenuButton checks this before picking the
		// first non-null item as the default choice.
		if (selectItems != null && selectItems.length > 0) {
			for (int i = 0; i < selectItems.length; i++) {
				if (selectItems[i] != null) {
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * @param player 
	 * 是否满足接受条件
	 * @return
	 */
	public boolean isCanAccept(Player player) {
		boolean can = false;
		// The mission level is a minimum, so a level 10 mission needs player level 10 or more.
		// Accept conditions are then checked in order, and the first failure returns false.
		if (player != null && this.level <= player.getLevel()) {
			if (acceptCondition != null) {
				for (int i = 0; i < acceptCondition.length; i++) {
					if (!acceptCondition[i].isConditionOfSatisfy(player)) {
						return can;
					}
				}
			}
			can = true;
		}
		return can;
	}

	/**
	 * 是否满足提交条件
	 * 
	 * @param player 玩家
	 * @return
	 */
	public boolean isComplete(Player player) {
		boolean result = false;
		// A mission without submit conditions counts as complete immediately; otherwise every
		// condition must hold.
		if (submitCondition != null) {
			Condition con = null;
			for (int i = 0; i < submitCondition.length; i++) {
				con = submitCondition[i];
				if (!con.isConditionOfSatisfy(player)) {
					return false;
				}
			}
		}
		result = true;
		return result;
	}

	/**
	 * 添加任务中要击杀的怪物的击杀数量
	 * 
	 * @param monsterId
	 * @param num
	 */
	public void updateKillMission(int monsterId, int num, StringBuffer strb) {
		// Each non-null condition receives the kill and decides for itself whether monsterId
		// concerns it, possibly appending progress text to strb.
		if (submitCondition != null) {
			for (int i = 0; i < submitCondition.length; i++) {
				if (submitCondition[i] != null) {
					submitCondition[i].updateKilledMonsterNum(monsterId, num, strb);
				}
			}
		}
	}

	/**
	 * @param itemID 物品ID
	 * @param sout 需要显示的描述
	 */
	public void updateHaveItemDesc(int itemID, StringBuffer sout) {
		// Each non-null condition receives the item id in the same way and may append its updated
		// count text to sout.
		if (submitCondition != null) {
			for (int i = 0; i < submitCondition.length; i++) {
				if (submitCondition[i] != null) {
					submitCondition[i].updateHaveItemNum(itemID, sout);
				}
			}
		}
	}

	/**
	 * 清除任务中所有的怪物击杀信息
	 */
	public void cleanKillMission() {
		// Kill progress is reset in every non-null submit condition.
		if (submitCondition != null && submitCondition.length > 0) {
			for (int i = 0; i < submitCondition.length; i++) {
				if (submitCondition[i] != null) {
					submitCondition[i].cleanKillMonster();
				}
			}
		}
	}

	/**
	 * @return 判断是否有可选道具，背包是否满了，true 背包满了(不可交付)
	 */
	public boolean isBagFullByRewardItem(Player player, Item selectItem) {
		// A missing player or a missing bag returns true, the same result as a full bag, so
		// callers treat both as not submittable.
		if (player != null) {
			PlayerBag bag = player.bag;
			if (bag != null) {
				return bag.isBagFull(rewardItems, selectItem);
			} else {
				return true;
			}
		} else {
			return true;
		}
	}

	/**
	 * 接受任务协议操作
	 * 
	 * @param npc npc
	 * @param m 接受任务
	 * @return 是否接受任务成功;
	 */
	public static final boolean doAcceptMissionMsg(Player player, NPC npc, Mission m) {
		boolean success = false;
		if (player != null && npc != null && m != null) {
			// Non-escort missions skip the money check. An escort with a three-entry cost array is
			// sent only if the player can pay all three amounts, and one whose cost array is null
			// or a different length goes ahead without the check.
			if (!m.isEscort() || m.escortCost == null || m.escortCost.length != 3
					|| Model.checkEnoughMoney(m.escortCost[0], m.escortCost[1], m.escortCost[2])) {
				Message msg = MsgHandler.createTastAcceptMsg((short) npc.getId(), m.getId());
				if (MsgHandler.waitForRequest(msg)) {
					msg = MsgHandler.getReceiveMsg();
					if (msg != null) {
						// A false first flag means the accept succeeded: the mission is added
						// locally and NPC mission markers are refreshed before the post-accept
						// steps run.
						boolean result = msg.getBoolean();
						if (!result) {
							player.addMission(m);
							if (!Tool.isNullText(m.simpleDesc)) {
								WorldMessage.addPromptMsg(Utilities.manageString("简报:%U", m.simpleDesc));
							}
							GameWorld.checkNPCRelaMissions(true);
							m.doAcceptEndCheck(npc);
							success = true;
						} else {
							// A true first flag carries a result byte. A non-zero byte is an error
							// shown with the server's text; zero means the mission was completed
							// at once with its reward in the reply, so the submit path runs
							// instead.
							byte rs = msg.getByte();
							if (rs != 0) {
								UIHandler.errorMessage(msg.getString());
							} else {
								MsgHandler.processMissionReward(player, m.id, msg);
								GameWorld.checkNPCRelaMissions(true);
								m.doSubmitEndCheck(npc);
								success = true;
							}
						}
					}
				}
			}
		}
		return success;
	}

	/**
	 * 交付任务协议操作
	 * 
	 * @param npc 提交NPC
	 * @param m 交付任务
	 * @param selectItem 选择道具
	 * @return 是否提交任务成功;
	 */
	public static boolean doSubmitMissionMsg(Player player, NPC npc, Mission m, Item selectItem) {
		boolean success = true;
		if (player != null && npc != null && m != null) {
			// The id is recorded before any request is sent, so it reflects this attempt even when
			// the submit later fails.
			doingMissionID = m.id;
			// A tourist account submitting a mission with exp first runs the tourist flow; if that
			// returns true, no submit request is sent and false is returned.
			if(m.exp > 0 && player.isTourist()) {
				if(doTouristSubmitMission()) {
					success = false;
				}
			}
			if(success) {
			Message msg = MsgHandler.createTaskDeliverMsg((short) npc.getId(), m.id, selectItem != null ? selectItem.id : -1);
			// Only the request's success is checked. On success the player's submitMission updates
			// local state, and then markers are refreshed and the post-submit steps run.
			if (!MsgHandler.waitForRequest(msg)) {
				success = false;
			} else {
				player.submitMission(m);
				GameWorld.checkNPCRelaMissions(true);
				m.doSubmitEndCheck(npc);
			}
			}
		} else {
			success = false;
		}
		return success;
	}

	/**
	 * 放弃任务
	 * 
	 * @param player 玩家
	 * @param m 任务
	 * @return 是否放弃任务成功;
	 */
	public static final boolean doDeleteMissionMsg(Player player, Mission m) {
		boolean success = false;
		// Only a mission the player still carries can be abandoned; player is used without a null
		// test once m is non-null.
		if (m != null && player.getMissionById(m.id) != null) {
			Message msg = MsgHandler.createTaskAbandonMsg(m.getId());
			if (MsgHandler.waitForRequest(msg)) {
				player.deleteMission(m);
				GameWorld.checkNPCRelaMissions(true, true);
				success = true;
			}
		}
		return success;
	}

	/** 自动寻路 **/
	public static boolean doMissionAutoPathMsg(int missionID) {
		boolean result = false;
		Message msg = MsgHandler.createAutoMoveMsg(missionID);
		if (MsgHandler.waitForRequest(msg)) {
			msg = MsgHandler.getReceiveMsg();
			if (msg != null) {
				Player player = GameWorld.myPlayer;
				if (player != null) {
					byte rs = msg.getByte();
					// Negative codes are errors: -26 and -27 stay silent, and any other negative
					// code shows the server's message.
					if (rs < 0) {
						String strerr = msg.getString();
						if (rs == AUTO_MOVE_ERROR26 || rs == AUTO_MOVE_ERROR27) {
							// 这两种错误不提示
						} else {
							UIHandler.alertMessage(strerr);
						}
					} else {
						// A non-negative code hands the rest of the reply to the player's
						// auto-move parser, and then every open UI is closed.
						player.fromBytesByAutoMove(msg);
						UIHandler.closeAllUI();
						result = true;
					}
				}
			}
		}
		return result;
	}

	/**
	 * 在当前地图显示指向追踪位置的箭头指引
	 */
	private final void doShowGuide(Model startModel) {
		if (startModel != null) {
			int orgMapId = GameWorld.getCurMapID();
			// Mirror maps are compared through their original map id, as in isVisibleAndSubmit.
			if (Define.isAllocateMirrorMap(orgMapId)) {
				orgMapId = GameWorld.orgMapID;
			}
			if (orgMapId == radarMapID) {
				GameMap gameMap = GameWorld.gameMap;
				if (gameMap != null) {
					int startGx = startModel.getGx();
					int startGy = startModel.getGy();
					int endGx = radarGx;
					int endGy = radarGy;
					// The arrow runs from the model's grid cell to the radar cell and is drawn
					// only when the player is on the radar map.
					gameMap.makeArrowGuide(startModel, startGx, startGy, endGx, endGy, 6);
				}
			}
		}
	}

	/**
	 * 接受任务后的后续检查操作
	 */
	public void doAcceptEndCheck(NPC npc) {
		// The guide arrow comes first, then at most one follow-up: a battle takes precedence over
		// a map jump, and either of them takes precedence over the one-key view.
		if(isShowGuide()) {
			doShowGuide(GameWorld.myPlayer);
		}
		if (acceptBattleID > 0) {
			GameWorld.toBattle(acceptBattleID);
		} else if (acceptJumpMapID > 0) {
			GameWorld.doJumpMap(acceptJumpMapID, acceptJumpMapGx, acceptJumpMapGy);
		} else {
			// Guide missions start guide step 3; if a guide is then active, the method returns
			// before the one-key view.
			if(isGuideMission()) {
				GameWorld.setGuide(3);
				if(GameWorld.isHaveGuide()) {
					return;
				}
			}
			if(isOneKeyMission()) {
				// One-key missions reopen the mission info view for the same NPC with mode 12.
				NPC.doMissionInfoView(GameWorld.myPlayer, this, npc, (byte) 12);
			}
		}
	}

	/**
	 * 交付任务后的后续检查操作
	 */
	public void doSubmitEndCheck(NPC npc) {
		// Guide-bag missions enter guide step 7 and store the NPC id, or -1 when there is no NPC.
		// If a guide is then active, battle, jump and chaining are all skipped.
		if(isGuideBag()) {
			GameWorld.setGuide(7);
			if(npc != null) {
				GameWorld.guideNPCID = npc.getId();
			} else {
				GameWorld.guideNPCID = -1;
			}
			if(GameWorld.isHaveGuide()) {
				return;
			}
		}
		if (submitBattleID > 0) {
			GameWorld.toBattle(submitBattleID);
		} else if (submitJumpMapID > 0) {
			GameWorld.doJumpMap(submitJumpMapID, submitJumpMapGx, submitJumpMapGy);
		} else if (submitNextMissionID > 0) {
			Mission mm = npc.getMissonById(submitNextMissionID);
			if (mm != null) {
				UIHandler.closeAllUI();
				NPC.handleChoiceMissionAction(mm, npc);
			}
		} else {
			// The one-key completion check runs only when no battle, jump or follow-up mission
			// applies.
			GameWorld.checkOneKeyMissionFinish(true);
		}
	}

	/**
	 * 处理任务的菜单按钮
	 * @param uiHandler 当前界面
	 * @param npc 任务NPC
	 * @param selectItem 选择物品
	 * @param action 操作ID
	 * @param anymission 任务，为空时取界面上的任务
	 * @return 是否成功
	 */
	public static boolean doMenuButton(UIHandler uiHandler, NPC npc, Item selectItem, int action, Mission anymission) {
		boolean isSuccess = false;
		Player anyplayer = null;
		// The player and, when not passed in, the mission come from the current UI object; without
		// one, anyplayer stays null.
		UIObject uiobj = uiHandler.getUIObject();
		if (uiobj != null) {
			anyplayer = uiobj.getPlayer();
			// 如果任务不为空直接用任务
			if (anymission == null) {
				anymission = uiobj.getMission();
			}
		}
		switch (action) {
		// -1 reports success but returns early, so the parent is not refreshed; the other early
		// returns skip the refresh in the same way.
		case -1:
			isSuccess = true;
			return isSuccess;
		case 11095:// 交押镖信息
			NPC.doMissionInfoView(anyplayer, anymission, npc, (byte) 6, uiHandler.getParent());
			isSuccess = true;
			return isSuccess;
		case 11094:// 离线领取
			isSuccess = Mission.doOffLineActivate(anymission);
			return isSuccess;
		case 11027: // 查看物品
			if (selectItem != null) {
				selectItem.doViewItem();
			}
			// Viewing an item never reports success, so no refresh follows.
			isSuccess = false;
			break;
		case 1000: // 传送完成
			anymission.doAcceptEndCheck(npc);
			isSuccess = true;
			return isSuccess;
		case 11023: // 接受任务
			if (anymission.isRandomMission()) {
				isSuccess = RandomMission.doRandomMissionAccept(anymission, false);
			} else {
				isSuccess = Mission.doAcceptMissionMsg(anyplayer, npc, anymission);
			}
			break;
		case 11024: // 自动寻路
			UIHandler topHandler = uiHandler.getParent();
			// Auto-path requested from the mission screen with subtype 15 for a city or country
			// mission enters the player's own city instead of pathing, and always returns true.
			if (topHandler != null && topHandler.getType() == UIHandler.UI_MISSION && topHandler.getSubType() == 15 && anymission.isCityOrCountry()) {
				City city = City.doViewCityInfo(GameWorld.getPlayerID());
				if (city != null) {
					City.doEnterCity(city.getMasterId());
				}
				return true;
			}
			isSuccess = doMissionAutoPathMsg(anymission.id);
			return isSuccess;
		case 11025: // 放弃任务
			if (anymission.isRandomMission()) {
				isSuccess = RandomMission.doRandomMissionGiveUp(anymission);
			} else {
				// The player must confirm; answering no returns false without sending any request.
				int answer = UIHandler.waitForTwiceSureUI(GameText.getText(29), Utilities.manageString("您确定要放弃任务</cff0000%U/p>吗？", anymission.name),
						6);
				if (answer == UIHandler.SURE_NO) {
					return false;
				}
				isSuccess = Mission.doDeleteMissionMsg(anyplayer, anymission);
			}
			break;
		case 11030: // 随机接受
			isSuccess = RandomMission.doRandomMissionAccept(anymission, true);
			break;
		case 11026: // 提交任务
			if (anymission.isRandomMission()) {
				isSuccess = RandomMission.doRandomMissionSumbit();
			} else {
				// When optional rewards exist but none was chosen, the first non-null one is
				// submitted as the choice.
				if (anymission.isHasSelectItem() && selectItem == null) {
					for (int i = 0; i < anymission.selectItems.length; i++) {
						if (anymission.selectItems[i] != null) {
							selectItem = anymission.selectItems[i];
							break;
						}
					}
				}
				isSuccess = Mission.doSubmitMissionMsg(anyplayer, npc, anymission, selectItem);
				if (isSuccess) {
					// Two fixed mission ids trigger SpriteGuide after a successful submit.
					if (anymission.id == 2510 || anymission.id == 2211) {
						// 特定任务完成后触发精灵引导
						SpriteGuide.doMission();
					}
				}
			}
			break;
		default:
			break;
		}
		// Only successful actions that reach this point refresh the parent UI; random accept also
		// reloads the mission list through that same parent, which may be null.
		if (isSuccess) { // 刷新显示ui，刷新列表,如果之前的是任务列表中的任务，需要手动刷新任务列表
			final UIHandler handler = uiHandler.getParent();
			if (handler != null) {
				handler.notifyLayerAction(UIAction.ACTION_REFRESH);
			}
			if (action == 11030) {
				UIAction.doPlayerMissionListEvent(handler, UIAction.EVENT_MISSION_LIST_LOAD, null);
			}
		}
		return isSuccess;
	}

	/**
	 * 获取离线任务详细描述
	 * 
	 * @return
	 */
	public String getOffLineDesc() {
		StringBuffer strb = new StringBuffer();
		strb.append(desc).append("\n");
		strb.append("\n");
		// The duration is formatted from honor in minutes and shown in green under the
		// description.
		strb.append(Utilities.manageString("任务时间：%U", PowerString.makeColorString(Utilities.getTimeStrByMin(honor, false), 0x00ff00)));
		return strb.toString();
	}

	/**
	 * 获取离线任务列表
	 */
	public static void doOffLineList(NPC npc) {
		Message msg = MsgHandler.createTaskOffLineListMsg();
		if (MsgHandler.waitForRequest(msg)) {
			msg = MsgHandler.getReceiveMsg();
			if (msg != null) {
				// The count is a signed byte, and 0 or less shows the no-missions alert. Each
				// entry is read as id, name, description and duration, in that order.
				byte len = msg.getByte();
				if (len > 0) {
					Vector tempList = new Vector();
					for (int i = 0; i < len; i++) {
						Mission bm = new Mission(msg.getShort());
						bm.name = msg.getString();
						bm.desc = msg.getString();
						// Offline missions reuse honor for their duration in minutes; see
						// getOffLineDesc.
						bm.honor = msg.getShort();
						tempList.addElement(bm);
					}
					// Each row is a one-element array holding a name, at the same index as its
					// Mission in tempList, so a row selection maps back to the right mission.
					Vector namelist = new Vector();
					for (int i = 0; i < tempList.size(); i++) {
						Mission bm = (Mission) tempList.elementAt(i);
						namelist.addElement(new Object[] { bm.name });
					}
					String npname = "";
					String conttext = "";
					if (npc != null) {
						npname = npc.getName();
						conttext = npc.talkDetail;
					}
					final UIObject uiobj = new UIObject(null);
					uiobj.setNpc(npc);
					// The list is created with mode 2, and the UI object carries the NPC so later
					// menu actions can reach it.
					UIHandler.createMissionUI(npname, conttext, namelist, tempList, null, (byte) 2, uiobj);
				} else {
					UIHandler.alertMessage("没有可接的离线任务！");
				}
			}
		}
	}

	/**
	 * 接受离线任务
	 * 
	 * @param m 离线任务
	 * @return 是否成功
	 */
	public static boolean doOffLineActivate(Mission m) {
		boolean result = false;
		if (m != null) {
			// Any answer other than SURE_NO sends the activation request.
			int answer = UIHandler.waitForTwiceSureUI("离线任务", "接离线任务将会玩家离线，是否继续？", 3);
			if (answer != UIHandler.SURE_NO) {
				Message msg = MsgHandler.createTaskOffLineActivateMsg(m.id);
				if (MsgHandler.waitForRequest(msg)) {
					// The player list refresh runs only while an HTTP connection object exists;
					// success is reported either way once the request succeeds.
					if (MsgHandler.httpConn != null) {
						UIAction.doPlayerListUIMsg();
					}
					result = true;
				}
			}
		}
		return result;
	}
	
	/**
	 * 
	 * @return 游客任务交付处理流程;
	 */
	public static boolean doTouristSubmitMission() {
		// Returns true only when the server asks a question and the player answers yes, after the
		// account change is requested; a reply without a question returns false, so the normal
		// submit goes ahead.
		Message msg = new Message(MsgHandler.MSG_TOURIST_SUBMIT);
		boolean result = false;
		if(MsgHandler.waitForRequest(msg)) {
			msg = MsgHandler.getReceiveMsg();
			if(msg != null) {
				boolean isneedask = msg.getBoolean();
				if(isneedask) {
					String strinfo = msg.getString();
					if(UIHandler.waitForTwiceSureUI(GameText.getText(15), strinfo, 3) == UIHandler.SURE_YES) {
						GameWorld.doModifyTourist(true, false);
						result = true;
					}
				}
			}
		}
		return result;
	}
}
