package com.hz.core;

/**
 * This class holds constants and display tables. Many tables are indexed by the constant values,
 * so their order must follow those values.
 */
public class Define {
	public static final byte SUCCESS = 1;

	public static final byte SKILL_TYPE_PLAYER = 0;
	public static final byte SKILL_TYPE_PET = 1;

	/**
	 * These category values reuse the numbers of SKILL_TYPE_PLAYER and SKILL_TYPE_PET, so a byte 1
	 * means pet or passive depending on which field holds it. SKILL_TYPE_OTHER and
	 * SKILL_TYPE_ROUND are both 2 and cannot be told apart by value. Both show skillTypeText[2].
	 */
	public static final byte SKILL_TYPE_PASSIVE = 1;
	public static final byte SKILL_TYPE_OTHER = 2;
	public static final byte SKILL_TYPE_ROUND = 2;
	public static final byte SKILL_TYPE_ACTIVE = 3;
	public static final byte SKILL_TYPE_FORMATION = 4;

	/**
	 * These positions index skillPositionText, which has three entries, 0 to 2.
	 */
	public static final byte SKILL_POS_STAND = 0;
	public static final byte SKILL_POS_FRONT = 1;
	public static final byte SKILL_POS_CENTER = 2;

	/**
	 * These four id kinds follow the private end bounds 5000, 6000, 7000 and 10000 in the same
	 * order. Those bounds must stay ascending.
	 */
	public static final byte SKILL_ID_TYPE_PLAYER = 0;
	public static final byte SKILL_ID_PET_NORMAL_TALENT = 1;
	public static final byte SKILL_ID_PET_LEARN_TALENT = 2;
	public static final byte SKILL_ID_OTHER = 3;

	public static final int SKILL_AREA_SEARCH_ALL = 0;
	public static final int SKILL_AREA_SEARCH_ENEMY = 1;
	public static final int SKILL_AREA_SEARCH_FRIEND = 2;
	public static final int SKILL_AREA_SEARCH_MY_SELF = 3;
	public static final int SKILL_AREA_SEARCH_MY_OWNER = 4;

	public static final byte SKILL_WEAPON_NONE = 0;
	public static final byte SKILL_WEAPON_MELEE_1 = 1;
	public static final byte SKILL_WEAPON_MELEE_2 = 2;
	public static final byte SKILL_WEAPON_MELEE_3 = 3;
	public static final byte SKILL_WEAPON_RANGE = 4;
	public static final byte SKILL_WEAPON_ONE_HAND = 5;
	public static final byte SKILL_WEAPON_ONE_SWORD = 6;
	public static final byte SKILL_WEAPON_TWO_SWORD = 7;
	public static final byte SKILL_WEAPON_HEAVY_SWORD = 8;
	public static final byte SKILL_WEAPON_ONE_BLADE = 9;
	public static final byte SKILL_WEAPON_TWO_BLADE = 10;
	public static final byte SKILL_WEAPON_HEAVY_BLADE = 11;
	public static final byte SKILL_WEAPON_ONE_HEAVY = 12;
	public static final byte SKILL_WEAPON_LANCE = 13;
	public static final byte SKILL_WEAPON_ONE_CROSSBOW = 14;
	public static final byte SKILL_WEAPON_TOW_CROSSBOW = 15;
	public static final byte SKILL_WEAPON_HEAVY_CROSSBOW = 16;
	public static final byte SKILL_WEAPON_BOW = 17;
	public static final byte SKILL_WEAPON_HAND = 18;
	public static final byte SKILL_WEAPON_CANE = 19;
	public static final byte SKILL_WEAPON_SWORD = 20;
	public static final byte SKILL_WEAPON_ONE_HAND_BLADE = 21;
	public static final byte SKILL_WEAPON_BALL = 22;
	public static final byte SKILL_WEAPON_GUN = 23;
	public static final byte SKILL_WEAPON_TWO_GUN = 24;
	public static final byte SKILL_WEAPON_HEAVY_GUN = 25;

	/**
	 * 97 to 122 are the ASCII codes of 'a' through 'z', 26 values inclusive.
	 */
	public static final short startChar = 97;
	public static final short endChar = 122;

	// 技能类型显示文字
	public static final String skillTypeText[] = {// 0 ~ x
	"", "thụ động", "tự động", "Chủ động", "阵型" };
	/**
	 * This array has one entry per SKILL_WEAPON_* value, indexes 0 to 25. A new weapon constant
	 * needs its text appended at the matching index.
	 */
	public static final String skillWeaponText[] = {// 0 ~ x
	"无限制",// 0
			"Rỗng tay, thanh kiếm lớp, lớp dao, vũ khí hạng nặng, vũ khí cầm tay dài",// 1
			"Rapier, dao ánh sáng",// 2
			"Epee, con dao nặng, vũ khí hạng nặng, vũ khí dài xử lý",// 3
			"nỏ ánh sáng, nỏ nặng, nơ",// 4
			"Tay một tay hoặc rỗng",// 5
			"Một tay gươm giới hạn",// 6
			"Một thanh gươm đôi cầm giữ hạn chế",// 7
			"hạn chế Epee",// 8
			"Hạn chế vũ khí bằng súng",// 9
			"Một tay cầm dao đôi giữ giới hạn",// 10
			"giới hạn dao nặng",// 11
			"vũ khí hạng nặng",// 12
			"Polearms",// 13
			"Ánh sáng Crossbow, nặng Crossbow",// 14
			"Crossbow giới hạn vận dụng kép ánh sáng",// 15
			"hạn chế Crossbow nặng",// 16
			"cúi đầu",// 17
			"thiệt hại ",// 18
			"nhân viên",// 19
			"Hạn chế vũ khí bằng gươm",// 20
			"Giới hạn dao đơn",// 21
			"Dụng cụ dùng để giới hạn",// 22
			"súng ánh sáng, súng nặng",// 23
			"súng ánh sáng",// 24
			"súng nặng&" };

	// 技能范围显示文字
	public static final String skillAreaText[] = {// 0 ~ x
	"Monomer", "Cả trước và sau", "Lên và xuống hai người",// 2

			"Lên và xuống ba người", "Lên và xuống bốn người",// 4
			"Lên và xuống năm người",// 5
			"Cross", "vuông",// 7

			"Sáu người bên dài", "Tất cả", "enemy monomer",// 10

			"Cả trước và sau khi kẻ thù", "Lên xuống hai kẻ thù",// 12
			"Kẻ thù ba người", "Xuống bốn phương",// 14

			"Lên xuống năm kẻ địch", "kẻ thù chéo", "vuông enemy",// 17

			"Sáu kẻ thù hình chữ nhật", "Kẻ thù của tất cả",// 19
			"Tôi còn độc thân", "Cả trước và sau khi tôi", "Tôi bị tụt hạng hai",// 22

			"Tôi đã lên xuống ba",// 23
			"Tôi đã lên và xuống bốn", "Tôi đã xuống lăm người",// 25

			"tôi chéo", "tôi vuông", "Tôi có sáu chữ nhật",// 28

			"Tôi là tất cả", "bản thân",// 30

			"sức khỏe hiện tại của đối phương tối thiểu của", "Kẻ thù lớn nhất hiện nay của cuộc sống",// 32
			"cuộc sống hiện tại của tôi ít nhất là những", "cuộc sống hiện tại của tôi vĩ đại nhất", "chủ sở hữu của họ",// 35

			"Tôi có đầy đủ (không bao gồm chính nó)", "Tất cả (không bao gồm bản thân)", "Thú cưng và chủ" };// 38

	// 以下为字符串显示位置描述
	public static final String skillPositionText[] = { "In situ", "Trước khi cơ thể mục tiêu", "Trung tâm" };

	// id
	public static final byte SKILL_AREA_SINGLE = 0;// 単体 1
	/**
	 * Each id from 0 to 38 is also the index of its label in skillAreaText. Inserting an id means
	 * inserting its text at the same position.
	 */
	public static final byte SKILL_AREA_FRONT_BACK_TWO = 1;// 前後二列 2
	public static final byte SKILL_AREA_UP_DOWN_TWO = 2;// 上下二体 3
	public static final byte SKILL_AREA_UP_DOWN_THREE = 3;// 上下三体 4
	public static final byte SKILL_AREA_UP_DOWN_FOUR = 4;// 上下四体 5
	public static final byte SKILL_AREA_UP_DOWN_FIVE = 5;// 上下五体 6
	public static final byte SKILL_AREA_TEN = 6;// 十字 7
	public static final byte SKILL_AREA_SQUARE = 7;// 矩形 8
	public static final byte SKILL_AREA_AROUND_SIX = 8;// 六人周辺 9
	public static final byte SKILL_AREA_ALL = 9;// 全体 10
	public static final byte SKILL_AREA_ENEMY_SINGLE = 10;// 単体 11
	public static final byte SKILL_AREA_ENEMY_FONT_BACK_TWO = 11;// 前後二列 12
	public static final byte SKILL_AREA_ENEMY_UP_DOWN_TWO = 12;// 上下二体 13
	public static final byte SKILL_AREA_ENEMY_UP_DOWN_THREE = 13;// 上下三体 14
	public static final byte SKILL_AREA_ENEMY_UP_DOWN_FOUR = 14;// 上下四体 15
	public static final byte SKILL_AREA_ENEMY_UP_DOWN_FIVE = 15;// 上下五体 16
	public static final byte SKILL_AREA_ENEMY_TEN = 16;// 十字 17
	public static final byte SKILL_AREA_ENEMY_SQUARE = 17;// 矩形 18

	public static final byte SKILL_AREA_ENEMY_AROUND_SIX = 18;// 六人周辺 19
	public static final byte SKILL_AREA_ENEMY_ALL = 19;// 全体 20
	/**
	 * The "me" group repeats the first ten shapes offset by 20, as the enemy group does by 10. For
	 * example SKILL_AREA_SQUARE 7, SKILL_AREA_ENEMY_SQUARE 17 and SKILL_AREA_ME_SQUARE 27.
	 */
	public static final byte SKILL_AREA_ME_SIGHLE = 20;// 単体
	public static final byte SKILL_AREA_ME_FONT_BACK_TWO = 21;// 前後二列
	public static final byte SKILL_AREA_ME_UP_DOWN_TWO = 22;// 上下二体
	public static final byte SKILL_AREA_ME_UP_DOWN_THREE = 23;// 上下三体
	public static final byte SKILL_AREA_ME_UP_DOWN_FOUR = 24;// 上下四体
	public static final byte SKILL_AREA_ME_UP_DOWN_FIVE = 25;// 上下五体
	public static final byte SKILL_AREA_ME_TEN = 26;// 十字
	public static final byte SKILL_AREA_ME_SQUARE = 27;// 矩形
	public static final byte SKILL_AREA_ME_AROUND_SIX = 28;// 六人周辺
	public static final byte SKILL_AREA_ME_ALL = 29;// 全体
	public static final byte SKILL_AREA_MY_SELF = 30;// 自己自身
	public static final byte SKILL_AREA_ENEMY_HP_LEAST = 31;// 敌人血量最少的
	public static final byte SKILL_AREA_ENEMY_HP_MOST = 32;// 敌人血量最多的
	public static final byte SKILL_AREA_ME_HP_LEAST = 33;// 自己血量最少的
	public static final byte SKILL_AREA_ME_HP_MOST = 34;// 自己血量最多的
	public static final byte SKILL_AREA_MY_OWNER = 35;// 自己的主人
	public static final byte SKILL_AREA_ME_ALL_NO_SELF = 36;// 自己集团全体(不包括自身)
	public static final byte SKILL_AREA_ALL_NO_SELF = 37;// 全体（不包括自身）
	public static final byte SKILL_AREA_PLAYER_AND_PET = 38;// 宠物和主人

	/**
	 * The cursor sizes overlap the SKILL_AREA_* numbers but form their own value set. CURSOR_ALL
	 * is -1, so it cannot be used directly as an array index.
	 */
	public static final byte SKILL_AREA_CURSOR_1 = 1;// 单体
	public static final byte SKILL_AREA_CURSOR_2 = 2;// 上下2格
	public static final byte SKILL_AREA_CURSOR_3 = 3;// 上下3格
	public static final byte SKILL_AREA_CURSOR_4 = 4;// 上下4格
	public static final byte SKILL_AREA_CURSOR_5 = 5;// 上下5格
	public static final byte SKILL_AREA_CURSOR_6 = 6; // 上下，左右
	public static final byte SKILL_AREA_CURSOR_ALL = -1;// 全屏

	/**
	 * SKILL_SHOP_END_PLAYER and SKILL_SHOP_START_PET are both 2000, so the two ranges meet at that
	 * value.
	 */
	private static final short SKILL_SHOP_START_PLAYER = 1;// 1
	private static final short SKILL_SHOP_END_PLAYER = 2000;// 2000

	private static final short SKILL_SHOP_START_PET = 2000;// 2000
	private static final short SKILL_SHOP_END_PET = 4000;// 4000

	/**
	 * The country ranges lie inside the plain skill-shop ranges: 1500 to 1999 within player 1 to
	 * 2000, and 3500 to 3999 within pet 2000 to 4000.
	 */
	private static final short SKILL_SHOP_COUNTRY_START_PLAYER = 1500;
	private static final short SKILL_SHOP_COUNTRY_END_PLAYER = 1999;

	private static final short SKILL_SHOP_COUNTRY_START_PET = 3500;
	private static final short SKILL_SHOP_COUNTRY_END_PET = 3999;

	private static final short SKILL_SHOP_END_OTHER = 10000;

	/**
	 * 交易市场
	 */
	public static final short SHOP_MARKETPLACE = 4;

	// 道具
	public static final short SHOP_REPAIR_ID = 10001;// 修理
	public static final short SHOP_PET_USEITEM_ID = 3;
	public static final short SHOP_SPORT_START = 10020;
	public static final short SHOP_SPORT_END = 10030;
	/**
	 * The ids 10031 to 10039 fall between the sport range ending at 10030 and the integral range
	 * starting at 10040. Each one is a single shop id, not part of a range.
	 */
	public static final short SHOP_PLAYER_SELL = 10031;
	public static final short SHOP_PLAYER_BUY = 10032;
	public static final short SHOP_INTEGRAL_START = 10040;
	public static final short SHOP_INTEGRAL_END = 10050;
	public static final short SHOP_COUNTRY_WAR = 10011;
	public static final short SHOP_QUESTION = 10035;
	public static final short SHOP_QUESTION_VIP = 10036;
	public static final short SHOP_QUESTION_SUPER_QQ = 10038;
	public static final short SHOP_COUNTRY_VIPGETMONEY = 10039;
	public static final short SHOP_ESCORT_LIST = 10005;
	public static final short SHOP_REBORN_MAP = 10004;
	public static final short SHOP_STORE =10008;								
	public static final short SHOP_STORE_VIP =10037;
	public static final short SHOP_REWARD_CODE = 10007;
	/**
	 * 结婚
	 */
	public static final short SHOP_MARRY = 10017;
	public static final short SHOP_MARRYWISH = 12000;
	/**
	 * 离婚
	 */
	public static final short SHOP_DIVORCE = 10018;

	private static final short SHOP_VIP_START = 2000;
	private static final short SHOP_VIP_END = 2020;

	private static final short SHOP_SUPER_QQ_START = 2021;
	private static final short SHOP_SUPER_QQ_END = 2040;

	/**
	 * The country soldier range starts at 21000, the upper part of 20001 to 21999. All shop ids
	 * here must stay within short's limit of 32767.
	 */
	private static final short SHOP_SOLDIER_START = 20001;
	private static final short SHOP_SOLDIER_END = 21999;
	private static final short SHOP_SOLDIER_COUNTRY_START = 21000;

	/**
	 * The country VIP and super QQ ranges are the plain ranges shifted by 21000. For example 2000
	 * + 21000 = 23000 and 2040 + 21000 = 23040.
	 */
	private static final short SHOP_VIP_COUNTRY_START = 23000;
	private static final short SHOP_VIP_COUNTRY_END = 23020;
	private static final short SHOP_SUPER_QQ_COUNTRY_START = 23021;
	private static final short SHOP_SUPER_QQ_COUNTRY_END = 23040;

	/**
	 * The country enchant ids start at 23200, the upper half of 23100 to 23299.
	 */
	public static final short SHOP_ENCHANT_START = 23100;
	public static final short SHOP_ENCHANT_END = 23299;

	public static final short SHOP_ENCHANT_COUNTRY_START = 23200;

	public static final short SHOP_MINIGAME_START = 23600;

	public static final short SHOP_MINIGAME_END = 23699;

	public static final short SHOP_UNIN = 10015;
	/**
	 * 国家战争战况报告
	 */
	public static final short SHOP_WAR_INFO = 10013;
	public static final short SHOP_WAR_DECLARE = 10012;
	public static final short SHOP_WAR_RESULT = 10016;
	/**
	 * BOSS召唤
	 */
	public static final short SHOP_TEAMBOSS = 10019;

	/**
	 * 飞空技能开始
	 */
	public static final short SHOP_SKY_START = 10901;
	/**
	 * 飞空技能结束
	 */
	public static final short SHOP_SKY_END = 10910;

	/**
	 * 宠物 开始
	 */
	public static final short SHOP_PET_START = 10911;
	/**
	 * 宠物 结束
	 */
	public static final short SHOP_PET_END = 11000;
	
	/**
	 * The country pet ids start at 10950, within 10911 to 11000.
	 */
	public static final short SHOP_PET_COUNTRY_START=10950;

	/**
	 * 角色技能 结束
	 */
	private static final short SKILL_END_PLAYER = 5000;
	/**
	 * 宠物普通天赋技能 结束
	 */
	private static final short SKILL_END_PET_NORMAL_TALENT = 6000;
	/**
	 * 宠物学习天赋技能 结束
	 */
	private static final short SKILL_END_PET_LEARN_TALENT = 7000;
	/**
	 * 其他技能 结束
	 */
	private static final short SKILL_END_OTHER = 10000;

	/**
	 * This evaluates to 1215 at compile time.
	 */
	public static final int SPRITE_USE_ITEM = 1203 + 12;
	/**
	 * 64 is the single bit 0x40, so it can be combined with other one-bit flags without
	 * overlapping them.
	 */
	public static final int SIMPLE_FLASH_DATA_FLAG = 64;

	// 品质显示文字
	public static final String gradeText[] = {// 0 ~ x
	"普通", "sàng lọc", "hiếm", "Epic", "Huyền thoại" };

	/**
	 * These arrays are blank finals. Java requires each to be assigned exactly once while the
	 * class initializes, and the reference cannot be replaced afterwards. The array elements
	 * themselves stay writable.
	 */
	public static final byte[] gradeGoods;

	// 以下为怪物AI描述
	public static final String monsterAIConditionText[];

	// 以下为怪物AI描述
	public static final String monsterAIText[];

	// 怪物类型
	public static final String monsterTypeText[];

	public static final String monsterGroupTypeText[];

	public static final String itemTypeText[];

	public static final String sexTEXT[];
	public static final String raceText[];

	public static final String jobText[];

	public static final String jobInfoText[];

	private static final byte raceJobList[][];

	public static final String rankText[];
	public static final String buildingText[];
	public static final String searchMemText[];

	public static final String AtkTypeText[];

	public static final String[] bufferText;

	public static final String[] bufferInfoText;

	public static final String[] mercenaryFight;

	public static final String[] goodsTypeText;

	public static final int goodsType[];

	public static final int goodsIcon[];

	public static final String purchaseTypeText[];

	public static final byte[] purchaseType;

	public static final int purchaseIcon[];

	public static final String goodsLevelText[];
	public static final String NEARSTR[];
	public static final String ADMINSTR[];

	// 国家册
	public static final String[] countryBooks;

	// 以下为捐款
	public static final String DONATE_MONEY3[][];

	// 以下是捐款对应的社稷值
	public static final int[][] DONATE_MONEY3_VALUE;

	// 以下为捐款
	public static final String DONATE_MONEY1[][];

	// 以下是捐款对应的社稷值
	public static final int[][] DONATE_MONEY1_VALUE;
	// 以下为捐款
	public static final String DONATE_WOOD[][];

	// 以下是捐款对应的社稷值
	public static final int[][] DONATE_WOOD_VALUE;

	// 以下为捐款
	public static final String DONATE_STONE[][];

	// 以下是捐款对应的社稷值
	public static final int[][] DONATE_STONE_VALUE;

	// 以下为捐款
	public static final String DONATE_IRON[][];

	// 以下是捐款对应的社稷值
	public static final int[][] DONATE_IRON_VALUE;
	
	/**
	 * This field is not final, so any class can change it, and all users of Define share the one
	 * value. It is 0 until assigned.
	 */
	public static byte bindType;
}
