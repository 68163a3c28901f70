package com.hz.core;

/**
 * Holds only static final constants. Primitive constants like these are compile-time constants, so
 * Java copies their values into every class that reads them. After changing a value here,
 * recompile those classes too, or they keep the old number.
 */
public class Define {
	// 错误码
	static public final byte ERROR = -1;
	/**
	 * All error codes are negative. ERROR is a byte, but it widens to -1 when compared with these
	 * int codes.
	 */
	static public final int BACK_ERROR_JUMP_SHOP = -100;
	static public final int BACK_ERROR_DUR = -400;
	static public final int BACK_ERROR_NULL_HAND = -401;
	static public final int BACK_ERROR_HIGH_KEY3 = -48;
	static public final int BACK_ERROR_HIGH_KEY4 = -47;
	static public final int BACK_ERROR_IDENTIFY_KEY = -49;
		
	//语言配置
	static public final int  LANG_ZHCN = 0; 	//简体中文
	/**
	 * Language codes run 0 to 4 with no gaps. LANG_DEFAULT takes its value from LANG_ZHCN.
	 */
	static public final int LANG_ZHHK = 1;		//繁体中文
	static public final int LANG_EN = 2;		//英文
	static public final int LANG_JPN = 3;		//日文
	static public final int LANG_IND = 4;
	
	//语言
	static public final int  LANG_DEFAULT = LANG_ZHCN;
	/**
	 * Actor leave type 
	 */
	static public final byte ACTOR_LEAVE_TYPE_BACKTOLIST = 1;
	static public final byte ACTOR_LEAVE_TYPE_BACKTOLOGINLIST = 2;
	static public final byte ACTOR_LEAVE_TYPE_BACKTOLOGIN = 3;
	static public final byte ACTOR_LEAVE_TYPE_KICKTOLIST = 4;
	static public final byte ACTOR_LEAVE_TYPE_KICKTOLOGIN = 5;  
	static public final byte ACTOR_LEAVE_TYPE_SELFKICK = 6;
	static public final byte ACTOR_LEAVE_TYPE_SESSIONCLOSE = 7;
	/**
	 * map data flag
	 */
	static public final int DATA_MAP_NORMAL  = 1<<8;
	static public final int DATA_MAP_MINI = 1<<9; 
	static public final int DATA_NPC_BASE = 1<<10;
	static public final int DATA_MONSTER_GROUP = 1<<11;
	static public final int DATA_MONSTER_MODEL = 1 << 12;
	static public final int DATA_MAP_IMAGE = 1<<13;
	static public final int DATA_GUILD_MAP = 1<<14;
	static public final int DATA_CITY = 1<<15;

	static public final int DATA_NOTICE = 1<<16;
	
	static public final int DATA_SPRITE = 1<<17;
	static public final int DATA_SPRITE_MINI = 1<<18;
	static public final int DATA_CLIENT_NEW = 1<<19;
	static public final int DATA_FORMATION = 1<<20;
	static public final int DATA_MASTER_INFO = 1<<21;
	
	/**
	 * Bit 22 is the highest data flag. Map-side flags use bits 8 to 22, and player-side flags use
	 * bits 1 to 7. The two sets never share a bit, so both fit in one int, well below the sign bit
	 * 31.
	 */
	static public final int DATA_TURN_MONSTER = 1<<22;
	/**
	 * player data flag
	 */
	static public final int DATA_PLAYER_LIST_BASE = 1<<6;
	/**
	 * The player flags are not declared in bit order. Together with DATA_PLAYER_DETAIL they cover
	 * bits 1 to 7.
	 */
	static public final int DATA_PLAYER_LIST_EXTRA = 1<<7;
	static public final int DATA_PLAYER_MISSION_BYTE  = 1<<2;
	static public final int DATA_PLAYER_MISSION = 1<<3;
	static public final int DATA_PLAYER_ITEM = 1<<4;    
	static public final int DATA_PLAYER_SKILL = 1<<5; 
	/**
	 * DATA_END is 1<<5, the same value (32) as DATA_PLAYER_SKILL.
	 */
	static public final int DATA_END  = 1<<5;
	/**
	 * Derived from DATA_END: 32 << 1 = 64, which is bit 6, the same bit as DATA_PLAYER_LIST_BASE.
	 * Changing DATA_END moves this flag with it.
	 */
	static public final int JUMP_MAP_DATA_FLAG  =  DATA_END << 1;
	/**
	 * This is a plain literal, not an OR of the DATA_* flags. Adding or renumbering a flag above
	 * does not change it; it has to be kept in step by hand.
	 */
	static public final int LOGIN_DATA_FLAG = 5308478;
			
	static public final int DATA_PLAYER_DETAIL  = 1<<1;      //2
	/**
	 * battle define 
	 */
	static public final byte BATTLE_NORMAL = 0;
	static public final byte BATTLE_BOSS = 1;
	static public final byte BATTLE_NPC=2;
	static public final byte BATTLE_VIP=3;
	private static final short BATTLE_NET_START = 10000;
	private static final short BATTLE_NET_END = 15000;
	
	/**
	 * 道具
	 */
	static public final int ID_PER_AREA = 50000000;
	/**
	 * An int holds at most 42 whole blocks of ID_PER_AREA (42 × 50,000,000 = 2,100,000,000). A
	 * 43rd block would pass Integer.MAX_VALUE (2,147,483,647).
	 */
	static public final int ITEM_ID_PET = 24;
	static public final int ITEM_ID_WOOD = 1000;
	static public final int ITEM_ID_STONE = 1001;
	static public final int ITEM_ID_IRON = 1002;
	static public final int ITEM_ID_IDENTIFY_SCROLL = 40000;
	static public final int ITEM_ID_IDENTIFY_SCROLL_BIND = 40001;
	static public final int ITEM_ID_COMMAND_BOOK = 40002;//军令卷轴
	static public final int ITEM_ID_PET_RESET = 40004;	
	static public final int ITEM_ID_PET_AGE = 40005;
	static public final int ITEM_ID_REPAIR = 40008;
	static public final int ITEM_ID_PET_ADD_SKILL = 40020;//宠物散功
	static public final int ITEM_ID_STAR_SCROLL = 40021;//星级卷轴
	static public final int ITEM_ID_HIGH_IDENTIFY_SCROLL = 40022;//高级鉴定卷轴
	static public final int ITEM_ID_HIGH_IDENTIFY_SCROLL_BIND = 40023;//高级鉴定卷轴绑定
	static public final int ITEM_ID_UPGRADE_IDENTIFY_SCROLL = 40024;//装备洗属性卷
	static public final int ITEM_ID_UPGRAND_IDENTIFY_SCROLL_BIND = 40025;//装备洗属性绑定卷
	static public final int ITEM_ID_UPGRADE_INTENSIFY_SCROLL = 40026;//装备升级卷
	static public final int ITEM_ID_UPGRAND_INTENSIFY_SCROLL_BIND = 40027;//装备升级绑定卷
	
	/**
	 * 40015 belongs among the 40000-series ids even though it is declared after them.
	 */
	static public final int ITEM_ID_PET_RESET2 = 40015;//宠物资质洗点重置b后
	static public final int ITEM_ID_PROSPERITY_DEGREE_POINT_ADD = 42003;	
	static public final int ITEM_ID_SPEAK = 40017;//喇叭
	/**
	 * There are two speaker item ids, 40017 and 42016.
	 */
	static public final int ITEM_ID_SPEAK2 = 42016;//喇叭
	static public final int ITEM_ID_CHANGE_NAME = 40016;//改名卡
	static public final int ITEM_ID_CHANGE_SEX = 42000;//改变性别
	static public final int ITEM_ID_SP_POINT_ADD = 42002;
	/**
	 * The job item ids 41100 to 41104 below all fall inside this range.
	 */
	static public final int ITEM_ID_JOB_START = 41100;
	static public final int ITEM_ID_JOB_END = 41110;
	
	/**
	 * Each job item id equals ITEM_ID_JOB_START + job - 1. For example, JOB_WIZARD 4 gives 41103,
	 * and JOB_NEW 5 gives 41104. Renumbering either group breaks this pairing.
	 */
	static public final int ITEM_ID_RANGER = 41100;
	static public final int ITEM_ID_NEW = 41104;
	static public final int ITEM_ID_XIUZHEN = 41101;
	static public final int ITEM_ID_WARRIOR = 41102;
	static public final int ITEM_ID_WIZARD = 41103;
	
	static public final int ITEM_ID_CP_POINT_ADD = 42001;
	
	static public final int ITEM_ID_SKILL_PLAYER = 42004;
	static public final int ITEM_ID_SKILL_PLAYER_2 = 42006;
	static public final int ITEM_ID_SKILL_PLAYER_3 = 42017;
	static public final int ITEM_ID_SKILL_PET = 42005;
	static public final int ITEM_ID_SKILL_PET_2 = 42007;
	static public final int ITEM_ID_SKILL_PET_3 = 42018;	
	
	/**
	 * If both ends are inclusive, faces span 40200 to 40249, which is 50 ids.
	 */
	static public final int ITEM_ID_FACE_START = 40200;
	static public final int ITEM_ID_FACE_END = 40249;
	
	/**
	 * If both ends are inclusive, hair spans 40100 to 40199, which is 100 ids. It ends one below
	 * ITEM_ID_FACE_START.
	 */
	static public final int ITEM_ID_HAIR_START = 40100;
	static public final int ITEM_ID_HAIR_END = 40199;
	
	static public final short FURNACE_START = 11001;
	static public final short FURNACE_END = 11040;
	/**
	 * The country start lies inside FURNACE_START to FURNACE_END. This splits the range into 11001
	 * to 11019 and 11020 to 11040.
	 */
	static public final short FURNACE_COUNTRY_START = 11020;

	/** 邮件标题*/
	static public final short MAIL_TITLE_ACTOR = 6;		//操作者给的标题
	/**
	 * Mail title values are not declared in numeric order. They use 0 to 10, with 7 unassigned.
	 */
	static public final short MAIL_TITLE_OTHER = 0;
	static public final short MAIL_TITLE_CONSUME_ERROR = 1;
	static public final short MAIL_TITLE_NETWORD = 9;
	static public final short MAIL_TITLE_CONSUME = 2; //消费
	static public final short MAIL_TITLE_ITEM = 5; //装备
	static public final short MAIL_TITLE_PASSNAME = 3;
	static public final short MAIL_TITLE_PASSWORD = 4;
	static public final short MAIL_TITLE_BUG = 8;
	static public final short MAIL_TITLE_ADVICE = 10;
	
	/**
	 * Admin Define
	 */
	static public final int ADMIN_1 = 1;
	static public final int ADMIN_2 = 2;
	static public final int ADMIN_3 = 3;
	static public final int ADMIN_4 = 4;
	static public final int ADMIN_MAX = 10;
	
	
	public static final byte GRADE_0 = 0;
	public static final byte GRADE_1 = 1;
	public static final byte GRADE_2 = 2;
	public static final byte GRADE_3 = 3;
	public static final byte GRADE_4 = 4;

	static public final int CHAT_TYPE_WORLD = 1;
	static public final int CHAT_TYPE_MAP = 2;
	static public final int CHAT_TYPE_COUNTRY = 3;
	static public final int CHAT_TYPE_TEAM = 4;
	static public final int CHAT_TYPE_PRIVATE = 5;
	static public final int CHAT_TYPE_SYSTEM = 6;
	static public final int CHAT_TYPE_UNION = 7;
	static public final int CHAT_TYPE_SERVER = 8;
	/**
	 * ALL (10) and NOTHING (11) come after the specific chat types 1 to 8. The value 9 is not
	 * assigned.
	 */
	static public final int CHAT_TYPE_ALL = 10;

	static public final int CHAT_TYPE_NOTHING = 11;
	static public final short IS_OPEN_TYPE_BONUS_ONLINE = 1;
	static public final short IS_OPEN_TYPE_LOTTERY_DRAW_NEW = 2;
	static public final short IS_OPEN_TYPE_BOSS_REWARD = 3;
	static public final short IS_OPEN_TYPE_CHARGE_ACTIVITY = 4;
	static public final short IS_OPEN_TYPE_ENCHANT = 5;
	static public final short IS_OPEN_TYPE_FORMATION = 6;

	static public final short IS_OPEN_TYPE_WO = 7;
	static public final short IS_OPEN_TYPE_MO9_POP = 8;
	static public final short IS_OPEN_TYPE_PLAYER_IDENTIFY = 9;
	static public final short IS_OPEN_TYPE_UPGRADE = 10;
	static public final short IS_OPEN_TYPE_BATTLE = 11;

	static public final short IS_OPEN_TYPE_COST_REWARD = 12;

	/**
	 * Jobs run 1 to 10. Values 7 to 9 are pet jobs, and 0 is not a job.
	 */
	static public final byte JOB_RANGER = 1;
	static public final byte JOB_XIUZHEN = 2;
	static public final byte JOB_WARRIOR = 3;

	static public final byte JOB_WIZARD = 4;

	static public final byte JOB_NEW = 5;//新手
	static public final byte JOB_BACKUP2 = 6;
	static public final byte JOB_PET_WIL = 7;
	static public final byte JOB_PET_STR = 8;
	static public final byte JOB_PET_AGI = 9;
	static public final byte JOB_BACKUP3 = 10;


	/**
	 * These ANIME_ values (0 to 3) overlap the ANIME_TYPE_ values below. The two sets are told
	 * apart only by the field that carries them.
	 */
	public static final byte ANIME_NORMAL = (byte)0;
	public static final byte ANIME_ALL = (byte)1;
	public static final byte ANIME_POINT = (byte)2;
	public static final byte ANIME_FRONT = (byte)3;
	
	/** 
	 * 动画参数
	 */
	public static final byte ANIME_TYPE_PHYSIC = (byte)0;
	public static final byte ANIME_TYPE_MAGIC = (byte)1;
	public static final byte ANIME_TYPE_USE_ITEM = (byte)2;
	public static final byte ANIME_TYPE_BACKUP = (byte)3;
	
	/**
	 * ATK-TYPE 攻击类型
	 */
	public static final byte ATKTYPE_STR = (byte)0;		//单体物攻
	public static final byte ATKTYPE_RANGE_STR = (byte)1;	//群体物攻
	public static final byte ATKTYPE_AGI = (byte)2;		//单体敏攻
	public static final byte ATKTYPE_RANGE_AGI = (byte)3;	//群体敏攻
	public static final byte ATKTYPE_MAGIC = (byte)4;		//单体法攻
	public static final byte ATKTYPE_CURSE = (byte)5;		//群体诅咒
	public static final byte ATKTYPE_BLESS = (byte)6;      //群体祝福
	/**
	 * AI
	 */
	public static final int AI_HATE_MIN = 1;//仇恨
	public static final int AI_HATE_MAX = 2;//仇恨
	public static final int AI_HP_MIN_ENEMY = 3;
	public static final int AI_HP_MAX_ENEMY = 4;
	public static final int AI_SPEED_MIN_ENEMY = 5;
	public static final int AI_SPEED_MAX_ENEMY = 6;
	
	public static final int AI_HP_MIN_FRIEND = 7;
	public static final int AI_HP_MAX_FRIEND = 8;
	public static final int AI_SPEED_MIN_FRIEND = 9 ;
	public static final int AI_SPEED_MAX_FRIEND = 10;
	
	public static final int AI_RAND_ENEMY = 11;
	public static final int AI_RAND_FRIEND = 12;
	public static final int AI_SELF = 13;
	public static final int AI_RAND_FRIEND_DEAD = 14;
	public static final int AI_RAND_ALL_ALIVE = 15;
	public static final int AI_ESCAPE = 16;
	
	/** buffer num define */
	public static final byte BUFFER_NONE = 0;
	public static final byte BUFFER_POISON = 1;
	public static final byte BUFFER_BURN = 2;
	public static final byte BUFFER_BLOOD = 3;
	public static final byte BUFFER_ATTR_DOWN = 4;
	/**
	 * BLOCK_SKILL (6) is declared before BLOCK_TALK (5), and DIE_CANNOT_RELIVE (30) before 27 to
	 * 29. Only the values count, not the order. Being bytes, new buffer numbers must stay at or
	 * below 127.
	 */
	public static final byte BUFFER_BLOCK_SKILL = 6;
	public static final byte BUFFER_BLOCK_TALK = 5;
	public static final byte BUFFER_SILENCE = 7;
	public static final byte BUFFER_STUN = 8;
	public static final byte BUFFER_CHAO = 9;
	public static final byte BUFFER_WEAK = 10;
	public static final byte BUFFER_ATTR_UP = 11;
	public static final byte BUFFER_ADD_MP = 12;
	public static final byte BUFFER_ADD_HP = 13;
	public static final byte BUFFER_HIDE = 14;
	public static final byte BUFFER_RESIST_MAGIC = 15;
	public static final byte BUFFER_RESIST_PHYSIC = 16;
	public static final byte BUFFER_RESIST_SILENCE = 17;
	public static final byte BUFFER_RESIST_STUN = 18;
	public static final byte BUFFER_RESIST_CHAO = 19;
	public static final byte BUFFER_RESIST_DEBUFF = 20;
	public static final byte BUFFER_INVINCIBLE = 21;
	public static final byte BUFFER_RESIST_TALK = 22;
	public static final byte BUFFER_RESIST_SKILL = 23;
	public static final byte BUFFER_RESIST_WEAK = 24;
	public static final byte BUFFER_TYPE_BUFF = 25;
	public static final byte BUFFER_TYPE_DEBUFF = 26;
	public static final byte BUFFER_DIE_CANNOT_RELIVE = 30;
	public static final byte BUFFER_RESIST_DIE_1HP = 27;
	public static final byte BUFFER_RESIST_DIE_FULLHP = 28;
	public static final byte BUFFER_RESIST_DIE_DELAY = 29;
	
	public static final int CONDITION_NONE = 0;
	public static final int CONDITION_HP_BELOW = 1;
	public static final int CONDITION_HP_HIGH = 2;
	public static final int CONDITION_HELP_RATE = 3;
	public static final int CONDITION_ROUND = 4;
	public static final int CONDITION_PLAYER_COUNT = 5;
	public static final int CONDITION_MONSTER_COUNT = 6;
	
	public static final byte BALL_WEAPON_ID_AREA = 25;
	public static final byte BALL_WEAPON_ID_ONEHAND_GUN = 26;
	public static final byte BALL_WEAPON_ID_TWOHAND_GUN = 27;
	/**
	 * 绑定相关
	 */
	public static final byte BIND_SETTING_12114 = 2;
	/**
	 * SMS (1) and BIND_SETTING_12114 (2) reuse the values of the FUNCTION codes 1 and 2. Which
	 * group a value belongs to depends on the field it is read from.
	 */
	public static final byte BIND_SETTING_SMS = 1;
	public static final byte BIND_SETTING_FUNCTION_RESET = 1;
	public static final byte BIND_SETTING_FUNCTION_FIND = 2;
	public static final byte BIND_SETTING_FUNCTION_CLEAN  = 3;
	public static final byte BIND_SETTING_FUNCTION_BIND = 4;
	
	public static final byte DONATE_TYPE_MONEY3 = 1;
	public static final byte DONATE_TYPE_MONEY1 = 2;
	public static final byte DONATE_TYPE_WOOD =3; 
	public static final byte DONATE_TYPE_STONE = 4;
	public static final byte DONATE_TYPE_IRON = 5;
	
	/** 国家命令*/
	public static final byte COUNTRY_COMMAND_NONE = 0;
	public static final byte COUNTRY_COMMAND_CHANGE_NAME = 1;
	public static final byte COUNTRY_COMMAND_ADD_PROSPERITY = 2;	//增加繁荣
	public static final byte COUNTRY_COMMAND_TRANSFER_RESOURCE = 3;	//资源调拨
	public static final byte COUNTRY_COMMAND_ADD_PEOPLE = 4;		//征兵
	public static final byte COUNTRY_COMMAND_ADD_LAND = 5;			//拓荒
	public static final byte COUNTRY_COMMAND_ADD_ARMY = 6;			//扩充军队
	public static final byte COUNTRY_COMMAND_ADD_ARMY_USELAND = 7;	//军田
	public static final byte COUNTRY_COMMAND_REFRESH_TASK = 8;
	public static final byte COUNTRY_COMMAND_KING_COMMAND = 9;//君王命令
	public static final byte COUNTRY_COMMAND_CREATE_WAR = 10;//发起决斗
	
	//一线建筑序号
	public static final byte BUILDING_NONE = 0;				//无建筑
	public static final byte BUILDING_PALACE = 1;			//主城
	public static final byte BUILDING_CAMP = 2;
	public static final byte BUILDING_HOUSE = 3;
	public static final byte BUILDING_FACTORY_WOOD = 4;		//伐木厂
	public static final byte BUILDING_FACTORY_STONE = 5;	//石灰厂
	public static final byte BUILDING_FACTORY_IRON = 6;		//铁矿厂
	
	//二三线
	public static final byte BUILDING_SKILLSHOP_EAST_KNIGHT = 7;	//战士技能建筑
	public static final byte BUILDING_SKILLSHOP_EAST_MASTER = 8;	//术士技能铺
	public static final byte BUILDING_SKILLSHOP_WEST_KNIGHT = 9;	//骑士技能铺	
	public static final byte BUILDING_SKILLSHOP_WEST_MASTER = 10;	//牧师技能铺
	public static final byte BUILDING_SHOP_ITEM = 11;				//药房
	public static final byte BUILDING_SHOP_WEAPON = 12;
	public static final byte BUILDING_SHOP_ARMOR = 13;
	
	public static final byte ITEM_TYPE_ARMOR_HEAD = (byte)0;
	public static final byte ITEM_TYPE_ARMOR_CLOTHES = (byte)1;
	public static final byte ITEM_TYPE_ARMOR_TROUSERS = (byte)2;
	public static final byte ITEM_TYPE_ARMOR_SHOULDER = (byte)3;
	public static final byte ITEM_TYPE_ARMOR_WAIST = (byte)4;
	public static final byte ITEM_TYPE_ARMOR_BACK = (byte)5;
	public static final byte ITEM_TYPE_ARMOR_SHOES = (byte)6;
	public static final byte ITEM_TYPE_ARMOR_HAND = (byte)7;
	public static final byte ITEM_TYPE_ARMOR_NECKLACE = (byte)8;
	public static final byte ITEM_TYPE_ARMOR_RING = (byte)9;
	public static final byte ITEM_TYPE_ARMOR_AMULET = (byte)10;
	public static final byte ITEM_TYPE_ARMOR_TRANSPORT = (byte)11;
	public static final byte ITEM_TYPE_ARMOR_FASHION = (byte)12;
	
	/** 物品种类定义
	 *  	13 	1H剑
	 * 		14 	2H剑
	 * 		15 	1H双刃
	 * 		16 	2H双刃
	 * 		17 	1H重装
	 * 		18 	2H重装
	 */
	
	public static final byte ITEM_TYPE_WEAPON_ONEHAND_SWORD = (byte)13;
	public static final byte ITEM_TYPE_WEAPON_TWOHAND_SWORD = (byte)14;
	public static final byte ITEM_TYPE_WEAPON_ONEHAND_BLADE = (byte)15;
	public static final byte ITEM_TYPE_WEAPON_TWOHAND_BLADE = (byte)16;
	public static final byte ITEM_TYPE_WEAPON_ONEHAND_HEAVY = (byte)17;
	public static final byte ITEM_TYPE_WEAPON_TWOHAND_HEAVY = (byte)18;
	public static final byte ITEM_TYPE_WEAPON_TWOHAND_STAFF  = (byte)19;
	public static final byte ITEM_TYPE_WEAPON_TWOHAND_LANCE = (byte)20;
	public static final byte ITEM_TYPE_WEAPON_ONEHAND_CROSSBOW = (byte)21;
	public static final byte ITEM_TYPE_WEAPON_TWOHAND_CROSSBOW = (byte)22;
	public static final byte ITEM_TYPE_WEAPON_TWOHAND_BOW = (byte)23;
	public static final byte ITEM_TYPE_WEAPON_ONEHAND_HAND = (byte)24;
	/**
	 * The guns (35, 36) sit apart from the weapon run 13 to 24. A range test on 13 to 24 leaves
	 * them out.
	 */
	public static final byte ITEM_TYPE_WEAPON_ONEHAND_GUN = (byte)35;
	public static final byte ITEM_TYPE_WEAPON_TWOHAND_GUN = (byte)36;
	
	/**
	 * Non-equipment categories span 25 to 34 but are not declared in numeric order.
	 */
	public static final byte ITEM_TYPE_BATTLE_USE = 26;
	public static final byte ITEM_TYPE_NOT_BATTLE_USE = 28;
	public static final byte ITEM_TYPE_TASK = 25;
	public static final byte ITEM_TYPE_BUILD_MATERIAL = 29;
	public static final byte ITEM_TYPE_PET = 32;
	public static final byte ITEM_TYPE_SKILL_BOOK = 31;
	
	public static final byte ITEM_TYPE_GEM = 30;
	public static final byte ITEM_TYPE_ANYTIME_USE = 27;
	public static final byte ITEM_TYPE_SPECEAIL = 33;
	public static final byte ITEM_TYPE_WEAPON_BALL = 34;
	
	public static final byte ITEM_TYPE_OTHER = (byte)37;
	
	
	public static final byte GAME_TYPE_GUESS = 0;
	public static final byte GAME_TYPE_PLUMBER = 1;
	
	
	public static final int LUCKMONEY_TYPE_PYQ = 1;
	public static final int LUCKMONEY_TYPE_RKL = 2;
	public static final int LUCKMONEY_TYPE_PJF = 3;
	
	public static final int LUCKMONEY_RKL_TYPE1 = 1;
	public static final int LUCKMONEY_RKL_TYPE2 = 2;
	public static final int LUCKMONEY_RKL_TYPE3 = 3;
	public static final int LUCKMONEY_RKL_TYPE4 = 4;
	public static final int LUCKMONEY_RKL_TYPE5 = 5;
	public static final int LUCKMONEY_RKL_TYPE6 = 6;
	public static final int LUCKMONEY_RKL_TYPE7 = 7;
	public static final int LUCKMONEY_RKL_TYPE8 = 8;
	public static final int LUCKMONEY_RKL_TYPE9 = 9;
	public static final int LUCKMONEY_RKL_TYPE10 = 10;
	public static final byte GUIDE_TYPE_CP = 1;
	public static final byte GUIDE_TYPE_MAIL = 2;
	public static final byte GUIDE_TYPE_COUNTRY = 3;
	public static final byte GUIDE_TYPE_MAP = 4;
	public static final byte GUIDE_TYPE_PET_EVOLVE = 5;
	public static final byte GUIDE_TYPE_LEARN_SKILL  = 6;
	public static final byte GUIDE_TYPE_LOTTERY_DRAW  = 7;
	public static final byte GUIDE_TYPE_ITEM_USE = 8;
	public static final byte GUIDE_TYPE_EQUIP = 9;
	public static final byte GUIDE_TYPE_LEVEL15_ASS = 10;
	public static final byte GUIDE_TYPE_SHOP = 11;
	public static final byte GUIDE_TYPE_MOSAIC = 12;
	public static final byte GUIDE_TYPE_NEW_LEARN_SKILL = 13;
	public static final byte GUIDE_TYPE_PET_LEARN_SKILL = 14;
	public static final byte GUIDE_TYPE_IDENTIFY = 15;
	public static final byte GUIDE_TYPE_SYNTHIS = 16;
	
	

	public static final byte CLIENT_TYPE_NULL = 0;
	public static final byte CLIENT_TYPE_JAR = 1;
	public static final byte CLIENT_TYPE_ANDROID = 2;
	public static final byte CLIENT_TYPE_IOS = 3;
	/**
	 * Each _NEW client type equals its older counterpart plus 3: JAR 1 to 4, ANDROID 2 to 5, IOS 3
	 * to 6.
	 */
	public static final byte CLIENT_TYPE_JAR_NEW = 4;
	public static final byte CLIENT_TYPE_ANDROID_NEW = 5;
	public static final byte CLIENT_TYPE_IOS_NEW = 6;

	public static final byte BAG_CHECKUP_RESULT_NEW = 1;
	public static final byte BAG_CHECKUP_RESULT_UPDATE = 2;
	/**
	 * Bag checkup results start at 1, so 0 is not among them.
	 */
	public static final byte BAG_CHECKUP_RESULT_ASK = 3;
	
}
