/*
 * Holds the shared numeric codes, display tables and helper routines for items, skills, battles,
 * shops and maps, and applies item and skill powers to players in and out of battle. The lookup
 * helpers check an index against a table and fall back to a tagged string such as "job_" plus the
 * number. processBattlePower is the battle entry point: it screens a status through immunity and
 * resistance checks, changes one attribute of a Player, and may then attach a timed Buffer,
 * calling processBattleKeepOutPower, processBattleHpMpPower, processBattleReborn and
 * addBufferBySpecial along the way. processWorldPower changes HP or MP outside battle for a
 * player's whole party, and getPowerDesc turns a power code and value into display text.
 */
package com.hz.core;

import com.hz.actor.Mercenary;
import com.hz.actor.Model;
import com.hz.actor.Player;
import com.hz.battle.Battle;
import com.hz.common.Tool;
import com.hz.main.Control;
import com.hz.main.GameWorld;
import com.hz.main.WorldMessage;
import com.hz.string.PowerString;
import java.util.Vector;

public class Define {
	// 错误码
	static public final byte ERROR = -1;
	/**
	 * BACK_ERROR_NULL_HAND holds -401, the same number processBattlePower compares against
	 * getEquipWeaponType for the bare-hand attack power 127.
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
	 * Language codes run from 0 upward with no gaps, and LANG_DEFAULT below selects code 0.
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
	/**
	 * Leave reasons are numbered 1 to 7 without gaps; 0 is not used as a leave type.
	 */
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
	/**
	 * Each data flag is a single bit, from 1<<8 up to 1<<22, so several kinds of data can be
	 * requested at once by OR-ing flags into one int mask and tested one by one with &.
	 */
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
	
	static public final int DATA_TURN_MONSTER = 1<<22;
	/**
	 * player data flag
	 */
	static public final int DATA_PLAYER_LIST_BASE = 1<<6;
	/**
	 * Player data flags use the low bits 1<<1 to 1<<7, below the first map flag at 1<<8, so player
	 * and map flags can share one mask without overlapping.
	 */
	static public final int DATA_PLAYER_LIST_EXTRA = 1<<7;
	static public final int DATA_PLAYER_MISSION_BYTE  = 1<<2;
	static public final int DATA_PLAYER_MISSION = 1<<3;
	static public final int DATA_PLAYER_ITEM = 1<<4;    
	static public final int DATA_PLAYER_SKILL = 1<<5; 
	/**
	 * DATA_END has the same value as DATA_PLAYER_SKILL, 1<<5. JUMP_MAP_DATA_FLAG, one bit higher,
	 * is therefore 1<<6 = 64, the same bit as DATA_PLAYER_LIST_BASE and as SIMPLE_FLASH_DATA_FLAG
	 * further down.
	 */
	static public final int DATA_END  = 1<<5;
	static public final int JUMP_MAP_DATA_FLAG  =  DATA_END << 1;
	static public final int LOGIN_DATA_FLAG = 5308478;
			
	static public final int DATA_PLAYER_DETAIL  = 1<<1;      //2
	/**
	 * battle define 
	 */
	static public final byte BATTLE_NORMAL = 0;
	/**
	 * Battle type codes 0 to 3; monsterGroupTypeText further down holds exactly one label per
	 * code, in the same order.
	 */
	static public final byte BATTLE_BOSS = 1;
	static public final byte BATTLE_NPC=2;
	static public final byte BATTLE_VIP=3;
	/**
	 * Bounds of the battle id range that isNetBattleID accepts, both ends inclusive: 10000 and
	 * 15000 pass, 9999 and 15001 do not.
	 */
	private static final short BATTLE_NET_START = 10000;
	private static final short BATTLE_NET_END = 15000;
	
	/**
	 * 道具
	 */
	static public final int ID_PER_AREA = 50000000;
	static public final int ITEM_ID_PET = 24;
	/**
	 * Resource item ids 1000 to 1002; getResourseText labels an amount of each resource by these
	 * same three numbers and gives fixed text for any other id.
	 */
	static public final int ITEM_ID_WOOD = 1000;
	static public final int ITEM_ID_STONE = 1001;
	static public final int ITEM_ID_IRON = 1002;
	/**
	 * Consumable item ids in the 40000 block are declared out of numeric order (40015 and 40016
	 * appear after 40027), so look an id up by value rather than by position in this list.
	 */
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
	
	static public final int ITEM_ID_PET_RESET2 = 40015;//宠物资质洗点重置b后
	static public final int ITEM_ID_PROSPERITY_DEGREE_POINT_ADD = 42003;	
	static public final int ITEM_ID_SPEAK = 40017;//喇叭
	static public final int ITEM_ID_SPEAK2 = 42016;//喇叭
	static public final int ITEM_ID_CHANGE_NAME = 40016;//改名卡
	static public final int ITEM_ID_CHANGE_SEX = 42000;//改变性别
	static public final int ITEM_ID_SP_POINT_ADD = 42002;
	/**
	 * ITEM_ID_JOB_START and ITEM_ID_JOB_END bound the inclusive range 41100..41110 that
	 * isChangeJobItem tests; the five job item ids below, 41100 to 41104, all fall inside it.
	 */
	static public final int ITEM_ID_JOB_START = 41100;
	static public final int ITEM_ID_JOB_END = 41110;
	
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
	 * Inclusive face item range 40200..40249 tested by isFaceItem; the hair range below,
	 * 40100..40199, tested by isHairItem, ends directly before it, so the two never overlap.
	 */
	static public final int ITEM_ID_FACE_START = 40200;
	static public final int ITEM_ID_FACE_END = 40249;
	
	static public final int ITEM_ID_HAIR_START = 40100;
	static public final int ITEM_ID_HAIR_END = 40199;
	
	/**
	 * isFurnaceShop accepts 11001 up to but not including FURNACE_END, so 11040 itself is outside;
	 * FURNACE_COUNTRY_START, 11020, lies inside that range.
	 */
	static public final short FURNACE_START = 11001;
	static public final short FURNACE_END = 11040;
	static public final short FURNACE_COUNTRY_START = 11020;

	/** 邮件标题*/
	static public final short MAIL_TITLE_ACTOR = 6;		//操作者给的标题
	/**
	 * Mail title codes are declared out of numeric order; together with MAIL_TITLE_ACTOR above and
	 * MAIL_TITLE_REPORT further down they cover every value from 0 to 10 once.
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
	/**
	 * Admin levels 1 to 4 index ADMINSTR; getAdminStr returns an empty string above ADMIN_MAX (10)
	 * and a tagged "admin_" string for 5 to 10, which have no label.
	 */
	static public final int ADMIN_2 = 2;
	static public final int ADMIN_3 = 3;
	static public final int ADMIN_4 = 4;
	static public final int ADMIN_MAX = 10;
	
	
	public static final byte GRADE_0 = 0;
	/**
	 * Item grades 0 to 4 index gradeText and pick the colours returned by getGradeColor.
	 */
	public static final byte GRADE_1 = 1;
	public static final byte GRADE_2 = 2;
	public static final byte GRADE_3 = 3;
	public static final byte GRADE_4 = 4;

	/**
	 * Chat channel codes; 9 is not used, CHAT_TYPE_ALL is 10 and CHAT_TYPE_NOTHING is 11.
	 */
	static public final int CHAT_TYPE_WORLD = 1;
	static public final int CHAT_TYPE_MAP = 2;
	static public final int CHAT_TYPE_COUNTRY = 3;
	static public final int CHAT_TYPE_TEAM = 4;
	static public final int CHAT_TYPE_PRIVATE = 5;
	static public final int CHAT_TYPE_SYSTEM = 6;
	static public final int CHAT_TYPE_UNION = 7;
	static public final int CHAT_TYPE_SERVER = 8;
	static public final int CHAT_TYPE_ALL = 10;

	static public final int CHAT_TYPE_NOTHING = 11;
	/**
	 * Feature switch codes, numbered 1 to 12 without gaps across the blank lines.
	 */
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
	 * Job codes index jobText. Codes 7 to 9 are the pet jobs that isPetJob recognises, and
	 * getJobByRace only yields 1 to 4.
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
	 * Anime kinds 0 to 3; the ANIME_TYPE_* codes below reuse the same numbers 0 to 3 for a
	 * separate value, so the two groups must not be mixed.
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
	/**
	 * Attack types 0 to 6 index AtkTypeText. isPhysicalAtkType counts 0 to 3 as physical, and
	 * getPowerDesc case 82 treats 4 and 5 as magic.
	 */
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
	/**
	 * AI target selectors 1 to 16 index monsterAIText, whose entry 0 is empty.
	 */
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
	/**
	 * Buffer ids 0 to 30 index bufferText and bufferInfoText. getBufferBitValue turns an id into
	 * the bit 1<<id, so ids must stay at or below 30 to give a positive int. BLOCK_TALK (5) and
	 * BLOCK_SKILL (6) are declared out of order, as are the die-related ids 27 to 30.
	 */
	public static final byte BUFFER_POISON = 1;
	public static final byte BUFFER_BURN = 2;
	public static final byte BUFFER_BLOOD = 3;
	public static final byte BUFFER_ATTR_DOWN = 4;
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
	/**
	 * BUFFER_TYPE_BUFF and BUFFER_TYPE_DEBUFF are the two results of getBufferType;
	 * processBattlePower also accepts them as a status and lets exactly these two skip the
	 * invincibility check.
	 */
	public static final byte BUFFER_TYPE_BUFF = 25;
	public static final byte BUFFER_TYPE_DEBUFF = 26;
	public static final byte BUFFER_DIE_CANNOT_RELIVE = 30;
	public static final byte BUFFER_RESIST_DIE_1HP = 27;
	public static final byte BUFFER_RESIST_DIE_FULLHP = 28;
	public static final byte BUFFER_RESIST_DIE_DELAY = 29;
	
	/**
	 * Monster AI condition codes 0 to 6 index monsterAIConditionText, which has one entry per
	 * code.
	 */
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
	 * BIND_SETTING_SMS and BIND_SETTING_FUNCTION_RESET share the value 1 but belong to different
	 * groups, so a value only makes sense together with the group it was read for.
	 */
	public static final byte BIND_SETTING_SMS = 1;
	public static final byte BIND_SETTING_FUNCTION_RESET = 1;
	public static final byte BIND_SETTING_FUNCTION_FIND = 2;
	public static final byte BIND_SETTING_FUNCTION_CLEAN  = 3;
	public static final byte BIND_SETTING_FUNCTION_BIND = 4;
	
	/**
	 * Donation kinds 1 to 5; each equals the first column of every row in the matching
	 * DONATE_*_VALUE table further down.
	 */
	public static final byte DONATE_TYPE_MONEY3 = 1;
	public static final byte DONATE_TYPE_MONEY1 = 2;
	public static final byte DONATE_TYPE_WOOD =3; 
	public static final byte DONATE_TYPE_STONE = 4;
	public static final byte DONATE_TYPE_IRON = 5;
	
	/** 国家命令*/
	public static final byte COUNTRY_COMMAND_NONE = 0;
	/**
	 * Country command codes 0 to 10 index countryBooks, whose entry 0 is empty.
	 */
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
	/**
	 * Building ids 0 to 13 index buildingText; getBuildingText and getBuildingText2 each replace
	 * the label for id 0 with their own word.
	 */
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
	
	/**
	 * Item type codes 0 to 37 index itemTypeText. Armour runs 0 to 12, weapons 13 to 24 plus 34 to
	 * 36, and 37 is ITEM_TYPE_OTHER.
	 */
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
	public static final byte ITEM_TYPE_WEAPON_ONEHAND_GUN = (byte)35;
	public static final byte ITEM_TYPE_WEAPON_TWOHAND_GUN = (byte)36;
	
	/**
	 * Non-weapon item categories take 25 to 33, declared out of numeric order: 25 is TASK, 26
	 * BATTLE_USE, 27 ANYTIME_USE, 28 NOT_BATTLE_USE.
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
	/**
	 * Guide step codes 1 to 16 without gaps.
	 */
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
	
	
	/**
	 * Client type codes; 0 means no type, and the _NEW variants 4 to 6 follow the three base codes
	 * 1 to 3 in the same order.
	 */
	public static final byte CLIENT_TYPE_NULL = 0;
	public static final byte CLIENT_TYPE_JAR = 1;
	public static final byte CLIENT_TYPE_ANDROID = 2;
	public static final byte CLIENT_TYPE_IOS = 3;
	public static final byte CLIENT_TYPE_JAR_NEW = 4;
	public static final byte CLIENT_TYPE_ANDROID_NEW = 5;
	public static final byte CLIENT_TYPE_IOS_NEW = 6;

	public static final byte BAG_CHECKUP_RESULT_NEW = 1;
	public static final byte BAG_CHECKUP_RESULT_UPDATE = 2;
	public static final byte BAG_CHECKUP_RESULT_ASK = 3;
	

	
	/**
	 * Relation codes skip 5 and 6; RELATION_CLOSEFRIEND is 7.
	 */
	public final static byte RELATION_FRIEND = 0;//好友//
	public final static byte RELATION_BLACK = 1;//黑名单//
	public final static byte RELATION_BLACK_FRIEND = 2;//仇人
	public final static byte RELATION_MASTER = 3;//师傅//
	public final static byte RELATION_PRENTICE = 4;//徒弟//
	public final static byte RELATION_CLOSEFRIEND = 7;//密友
	/**
	 * RANK_NO_RANK (100) lies outside rankText, so getRankString returns an empty string for it,
	 * while RANK_NONE (0) prints as "--".
	 */
	public final static byte RANK_NO_RANK = 100;//无官衔//
	public final static byte RANK_NONE = 0;//无城//
	public final static byte RANK_KING = 1;//君主//
	public final static byte RANK_PRIME = 2;//宰相//
	public final static byte RANK_MARSHAL = 3;//元帅//
	public final static byte RANK_KNIGHT = 4;//骑士//
	public final static byte RANK_LORD = 5;//公爵//
	public final static byte RANK_NOBLE = 6;//贵族//
	public final static byte RANK_NATIONAL = 7;//国民//
	public final static byte RANK_SOLDIER = 8;//士兵//
	public final static byte RANK_SUCCOR = 9;//侠义
	public final static byte RANK_COMTE = 10;  //伯爵
	public final static byte RANK_VICOMTE = 11;//子爵
	/**
	 * SEX_MAX and RACE_MAX are one past the last valid code and equal the lengths of sexTEXT and
	 * raceText, so they can serve as loop bounds.
	 */
	public final static byte SEX_MALE = 0;//男//
	public final static byte SEX_FEMALE = 1;//女//
	public final static byte SEX_MAX = 2;//性别最大值//
	public final static byte RACE_EAST = 0;//东关籍//
	public final static byte RACE_WEAT = 1;//西关籍//
	public final static byte RACE_MAX = 2;//籍贯最大值//
	/**
	 * Monster ranks 0 to 4 index monsterTypeText.
	 */
	public final static byte MONSTER_NORMAL = 0;//普通怪//
	public final static byte MONSTER_ELITE = 1;//精英怪//
	public final static byte MONSTER_BOSS = 2;//BOSS怪//
	public final static byte MONSTER_HIGHER_BOSS = 3;//高级BOSS怪//
	public final static byte MONSTER_HIGHEST_BOSS = 4;//最高级BOSS怪//
	/**
	 * Visibility filter codes 0 to 7; NEARSTR has only seven entries, so getNearStr returns
	 * "near_7" for NEAR_MY_TEAM.
	 */
	public final static byte NEAR_ALL =0;//npc可见性//
	public final static byte NEAR_SHOP =1;//npc可见性//
	public final static byte NEAR_ENCHANT_SHOP =2;//npc可见性//
	public final static byte NEAR_TEAM =3;//npc可见性//
	public final static byte NEAR_FIGHT =4;//npc可见性//
	public final static byte NEAR_PHOTO =5;//npc可见性//
	public final static byte NEAR_NULL =6;//npc可见性//
	public final static byte NEAR_MY_TEAM =7;//npc可见性//
	public final static int MASTER_FLAG_NONE=0;//师徒标记//
	public final static int MASTER_FLAG_MASTER=1;//师徒标记//
	public final static int MASTER_FLAG_PRENTICE=2;//师徒标记//
	/**
	 * 0x3C00 is the OR of bits 1<<10 to 1<<13, that is DATA_NPC_BASE, DATA_MONSTER_GROUP,
	 * DATA_MONSTER_MODEL and DATA_MAP_IMAGE.
	 */
	public final static int NEW_SCENE_DATA_FLAG=0x3C00;//新版本刷新场景数据标志//
	/**
	 * Purchase item kinds 1 to 4; purchaseType further down lists -1 first and then these four in
	 * order.
	 */
	public final static byte PURCHASE_ITEM_TYPE_GEM=1;
	public final static byte PURCHASE_ITEM_TYPE_MATERIAL=2;
	public final static byte PURCHASE_ITEM_TYPE_TASKITEM=3;
	public final static byte PURCHASE_ITEM_TYPE_OTHER=4;
	/**
	 * Sort direction is expressed as a sign: SEARCH_SORT_TYPE_DESC is -1 and SEARCH_SORT_TYPE_ASC
	 * is 1.
	 */
	public final static byte SEARCH_SORT_OBJ_PRICE=1;	
	public final static byte SEARCH_SORT_OBJ_CREATETIME=2;
	public final static byte SEARCH_SORT_TYPE_DESC=-1;	
	public final static byte SEARCH_SORT_TYPE_ASC=1;
	/**
	 * Member filter codes 0 to 3 index searchMemText.
	 */
	public final static byte SEARCH_MEM_ALL=0;
	public final static byte SEARCH_MEM_ONLINE=1;
	public final static byte SEARCH_MEM_UN_ONLINE=2;
	public final static byte SEARCH_MEM_APPLY=3;
	/**
	 * Level filter codes 0 to 9 index goodsLevelText; code 0 means no limit and each later code
	 * covers ten levels.
	 */
	public final static byte SEARCH_LEVEL_ALL=0;
	public final static byte SEARCH_LEVEL_1_10=1;
	public final static byte SEARCH_LEVEL_10_20=2;
	public final static byte SEARCH_LEVEL_20_30=3;
	public final static byte SEARCH_LEVEL_30_40=4;
	public final static byte SEARCH_LEVEL_40_50=5;
	public final static byte SEARCH_LEVEL_50_60=6;
	public final static byte SEARCH_LEVEL_60_70=7;
	public final static byte SEARCH_LEVEL_70_80=8;
	public final static byte SEARCH_LEVEL_80_90=9;
	/**
	 * Item search categories 1 to 14; the goodsType table further down holds these codes in
	 * display order, with 0 for the unfiltered entry.
	 */
	public final static byte SEARCH_ITEM_TYPE_SWORD=1;
	public final static byte SEARCH_ITEM_TYPE_BLADE=2;
	public final static byte SEARCH_ITEM_TYPE_STICK=3;
	public final static byte SEARCH_ITEM_TYPE_BOW=4;
	public final static byte SEARCH_ITEM_TYPE_HAMMER=5;
	public final static byte SEARCH_ITEM_TYPE_SPECIAL=6;
	public final static byte SEARCH_ITEM_TYPE_ARMOR=7;
	public final static byte SEARCH_ITEM_TYPE_JEWELRY=8;
	public final static byte SEARCH_ITEM_TYPE_PET=9;
	public final static byte SEARCH_ITEM_TYPE_GEM=10;
	public final static byte SEARCH_ITEM_TYPE_MATERIAL=11;
	public final static byte SEARCH_ITEM_TYPE_OTHER=12;
	public final static byte SEARCH_ITEM_TYPE_BALL=13;
	public final static byte SEARCH_ITEM_TYPE_GUN=14;
	/**
	 * The PLAYER_EVENT_CHOOSE_* pair is an answer (yes 1, no 2) while the rest are event kinds, so
	 * the numbers 1 and 2 recur with a different meaning in each group.
	 */
	public final static byte PLAYER_EVENT_CHOOSE_YES =1;
	public final static byte PLAYER_EVENT_CHOOSE_NO=2;
	public final static byte PLAYER_EVENT_TEAM_INVITE=1;
	public final static byte PLAYER_EVENT_TEAM_APPLY=2;
	public final static byte PLAYER_EVENT_PKASK=3;
	public final static byte PLAYER_EVENT_JOINCOUNTRYASK=4;
	public final static byte PLAYER_EVENT_ESCORT =5;//护送
	public final static byte PLAYER_EVENT_MASTER=6;//收徒
	public final static byte PLAYER_EVENT_JOINCOUNTRYHANDLE=7;
	public final static byte PLAYER_EVENT_MERRY=8;//喜帖
	public final static byte PLAYER_WEDDING_CARD=9;
	public final static byte PLAYER_EVENT_MAIL=100;
	public final static byte PLAYER_EVENT_TOURIST_MODIFY=101;
	public final static byte PLAYER_EVENT_ACTIVITY_LIST=102;
	/**
	 * Power codes name what an item or skill changes. Codes 1 to 14 pair each base stat with a
	 * _PERCENT code one higher; from 23 upward most combat pairs differ by 30, so POWER_ATK_STR
	 * (58) goes with POWER_ATK_STR_PERCENT (28). processBattlePower applies both codes of such a
	 * pair to the same attribute index, and getPowerDesc prints a label for each.
	 */
	public final static short POWER_HPMAX=11;//最大生命值//
	public final static short POWER_HPMAX_PERCENT=12;//最大生命值//
	public final static short POWER_MPMAX=13;//最大法力//
	public final static short POWER_MPMAX_PERCENT=14;//最大法力//
	public final static short POWER_STR=1;//力量//
	public final static short POWER_STR_PERCENT=2;//力量//
	public final static short POWER_CON=3;//体质//
	public final static short POWER_CON_PERCENT=4;//体质//
	public final static short POWER_AGI=5;//敏捷//
	public final static short POWER_AGI_PERCENT=6;//敏捷//
	public final static short POWER_ILT=7;//智力//
	public final static short POWER_ILT_PERCENT=8;//智力//
	public final static short POWER_WIS=9;//智慧//
	public final static short POWER_WIS_PERCENT=10;//智慧//
	public final static short POWER_HIT_FORCE=76;//伤害//
	public final static short POWER_HIT_FORCE_PERCENT=46;//伤害//
	public final static short POWER_SKILL_HIT_FORCE=85;//法术固定伤害攻击//
	public final static short POWER_ATK_STR=58;//物理伤害//
	public final static short POWER_ATK_STR_PERCENT=28;//物理伤害//
	public final static short POWER_ATK_MAGIC=60;//法术伤害//
	public final static short POWER_ATK_MAGIC_PERCENT=30;//法术伤害
	public final static short POWER_MAGIC_PENETRATION=75;//法术穿透//
	public final static short POWER_MAGIC_PENETRATION_PERCENT=45;//法术穿透//
	public final static short POWER_SKILL_MAGIC_PENETRATION=86;//法术穿透//
	public final static short POWER_DEF_STR=61;//物理防御//
	public final static short POWER_DEF_STR_PERCENT=31;//物理防御//
	public final static short POWER_DEF_MAGIC=63;//法术免伤//
	public final static short POWER_DEF_MAGIC_PERCENT=33;//法术免伤//
	public final static short POWER_CRITICAL=57;//暴击//
	public final static short POWER_CRITICAL_PERCENT=27;//暴击//
	public final static short POWER_DODGE=55;//幸运//
	public final static short POWER_DODGE_PERCENT=25;//幸运//
	public final static short POWER_WIL=64;//魔法抗击//
	public final static short POWER_WIL_PERCENT=34;//魔法抗击//
	public final static short POWER_TOUGH=65;//魔法连击//
	public final static short POWER_TOUGH_PERCENT=35;//魔法连击//
	public final static short POWER_BLOCK=67;//格挡//
	public final static short POWER_BLOCK_PERCENT=37;//格挡//
	public final static short POWER_INSIGHT=68;//会心//
	public final static short POWER_INSIGHT_PERCENT=38;//会心//
	public final static short POWER_HITRATE=54;//命中//
	public final static short POWER_HITRATE_PERCENT=24;//命中//
	public final static short POWER_MAGIC_HITRATE=56;//法术命中//
	public final static short POWER_MAGIC_HITRATE_PERCENT=26;//法术命中//
	public final static short POWER_SPEED=53;//移动速度//
	public final static short POWER_SPEED_PERCENT=23;//移动速度//
	public final static short POWER_PENETRATION=69;//无视防御//
	public final static short POWER_PENETRATION_PERCENT=39;//无视防御//
	public final static short POWER_BACK=71;//反击//
	public final static short POWER_BACK_PERCENT=41;//反击//
	public final static short POWER_LIFE_ABSORPTION=73;//吸血//
	public final static short POWER_LIFE_ABSORPTION_PERCENT=43;//吸血//
	public final static short POWER_MANA_ABSORPTION=74;//吸魔//
	public final static short POWER_MANA_ABSORPTION_PERCENT=44;//吸魔//
	public final static short POWER_MAGIC_BACK=72;//魔法反震//
	public final static short POWER_MAGIC_BACK_PERCENT=42;//魔法反震//
	public final static short POWER_DEF_FIELD=70;//物理免伤//
	public final static short POWER_DEF_FIELD_PERCENT=40;//物理免伤//
	public final static short POWER_REFLECTION=66;//魔法斩杀//
	public final static short POWER_REFLECTION_PERCENT=36;//魔法斩杀//
	public final static short POWER_DEF_AGI=62;//物理连击//
	public final static short POWER_DEF_AGI_PERCENT=32;//物理连击//
	public final static short POWER_ATK_AGI=59;//敏捷伤害//
	public final static short POWER_ATK_AGI_PERCENT=29;//敏捷伤害//
	/**
	 * Codes from 100 upward mostly mark item uses rather than stats; getPowerDesc gives several of
	 * them fixed text or an empty string instead of a number.
	 */
	public final static short POWER_CHEST_LV1=100;//黑铁宝箱//
	public final static short POWER_CHEST_LV2=101;//青铜宝箱//
	public final static short POWER_CHEST_LV3=102;//黄金宝箱//
	public final static short POWER_CHEST_LV4=183;//神兵宝箱//
	public final static short POWER_COLOR_BOX=184;//美色宝箱//  
	public final static short POWER_TURN_MONSTER_CARD=185;//卡片
	public final static short POWER_NEW_GET_PET=179;//新获取宠物//
	public final static short POWER_NEW_GET_ITEM=180;//新获取道具//
	public final static short POWER_SKILL_SCROLL=176;//角色技能书//
	public final static short POWER_SKILL_SCROLL_PET=177;//宠物技能书//
	public final static short POWER_SKILL_BOOK_PET=186;//宠物技能书
	/**
	 * Weapon-class damage codes; each pairs with an *_ATK_TIME code 11 lower (sword 133 and 122),
	 * except ball (175/174) and gun (191/190), which sit one apart.
	 */
	public final static short POWER_SWORD_PERCENT=133;//剑气攻击//
	public final static short POWER_HEAVY_PERCENT=135;//巨斧攻击//
	public final static short POWER_LANCE_PERCENT=136;//枪刺攻击//
	public final static short POWER_STAFF_PERCENT=137;//魔棒攻击//
	public final static short POWER_HAND_PERCENT=138;//拳套攻击//
	public final static short POWER_BOW_PERCENT=139;//弓弩//
	public final static short POWER_HAND_ITEM_PERCENT=140;//徒手攻击//
	public final static short POWER_ALL_PERCENT=141;//所有物理攻击//
	public final static short POWER_BALL_PERCENT=175;//综合
	public final static short POWER_GUN_PERCENT=191;//枪械
	/**
	 * processBattlePower applies these attack-count codes only when the equipped weapon type
	 * matches the class; POWER_ALL_ATK_TIME (130) has no weapon condition, and all of them change
	 * attribute index 35.
	 */
	public final static short POWER_SWORD_ATK_TIME=122;//剑气攻击//
	public final static short POWER_HEAVY_ATK_TIME=124;//巨斧攻击//
	public final static short POWER_LANCE_ATK_TIME=125;//枪刺攻击//
	public final static short POWER_STAFF_ATK_TIME=126;//魔棒攻击//
	public final static short POWER_HAND_ATK_TIME=127;//拳套攻击//
	public final static short POWER_BOW_ATK_TIME=128;//弓弩//
	public final static short POWER_HAND_ITEM_ATK_TIME=129;//徒手攻击//
	public final static short POWER_ALL_ATK_TIME=130;//所有物理攻击//
	public final static short POWER_BLADE_ATK_TIME=123;//宝刀攻击//
	public final static short POWER_BLADE_PERCENT=134;//宝刀攻击//
	public final static short POWER_BALL_ATK_TIME=174;//综合
	public final static short POWER_GUN_ATK_TIME=190;//枪械
	/**
	 * POWER_KEEPOUT_ATK_TIME (178) changes keepout_atk_time through attribute index 250 in
	 * processBattlePower; while that count is positive, processBattleKeepOutPower absorbs HP
	 * losses.
	 */
	public final static short POWER_KEEPOUT_ATK_TIME=178;//防守攻击//
	public final static short POWER_IGNORE_BACK=168;//破击//
	public final static short POWER_IGNORE_MAGIC_BACK=169;//破魔//
	public final static short POWER_IGNORE_BLOCK=170;//无视命中//
	public final static short POWER_IGNORE_INSIGHT=171;//无视致命//
	public final static short POWER_IGNORE_WIL=172;//无视抗魔//
	public final static short POWER_IGNORE_TOUCH=173;//不可反击//
	public final static byte POWER_NONE=0;//无法术//
	public final static short POWER_CHEST_KEY_LEVEL=108;//等级宝箱钥匙//
	public final static short POWER_PET_EGG=109;//宠物蛋//
	public final static short POWER_COSTUME=110;//80级和60级武器变身卡//
	public final static short POWER_TRANSPORT=111;//宠物装备//
	public final static short POWER_POWER_TITLE=112;//快捷称号 //
	public final static short POWER_GRARD_MASTER_STR_ATTACK=157;//物理攻击//
	public final static short POWER_GRARD_MASTER_MAGIC_ATTACK=159;//法术攻击//
	public final static short POWER_GRARD_MASTER_CURSE_ATTACK=160;//诅咒攻击几率//
	public final static short POWER_GRARD_MASTER_AGI_ATTACK=158;//敏捷攻击//
	public final static short POWER_GRARD_MASTER_ALL_ATTACK=161;//综合攻击//
	public final static short POWER_PET_GRARD_STR_ATTACK=162;//物理攻击//
	public final static short POWER_PET_GRARD_MAGIC_ATTACK=164;//法术攻击//
	public final static short POWER_PET_GRARD_CURSE_ATTACK=165;//诅咒攻击几率//
	public final static short POWER_PET_GRARD_AGI_ATTACK=163;//敏捷攻击//
	public final static short POWER_PET_GRARD_ALL_ATTACK=166;//综合攻击//
	public final static short POWER_GUARD_STR_ATTACK=113;//物理攻击//
	public final static short POWER_GUARD_MAGIC_ATTACK=115;//法术攻击//
	public final static short POWER_GUARD_CURSE_ATTACK=116;//诅咒攻击几率//
	public final static short POWER_GUARD_AGI_ATTACK=114;//敏捷攻击//
	public final static short POWER_GUARD_ALL_ATTACK=117;//综合攻击//
	public final static short POWER_RESET_MISSION=107;//重置护送次数//
	public final static short POWER_EXPIRE_TIME=106;//装备延时//
	public final static short POWER_TO_GXGY=105;//变换坐标//
	public final static short POWER_TO_WORLDMAP=104;//前往世界地图//
	public final static short POWER_REQ_SLOT=103;//装备后返还孔//
	public final static short POWER_ADD_EXP=119;//增加经验//
	public final static short POWER_EXP_BY_TIME=120;//角色升级经验//
	public final static short POWER_EXP_MISSION_BY_TIME=167;//任务经验//
	public final static short POWER_IDENTIFY=121;//鉴定//
	public final static short POWER_PET_ADD_EXP=118;//宠物经验//
	public final static short POWER_COMPOSITE=131;//合成//
	public final static short POWER_FORMATION_BOOK=182;//阵型书//
	public final static short POWER_ENCHANT_ITEM=181;//打造//
	public final static short POWER_EQUIP_ARMOR_DUR_PERCENT=142;//装备护甲//
	public final static short POWER_SKILL_DAMAGE=81;//技能伤害//
	public final static short POWER_SKILL_BRK_ARMOR=87;//破甲//
	public final static short POWER_SKILL_HITRATE=82;//命中//
	public final static short POWER_SKILL_REMOVE_STATUS=88;//清除状态//
	public final static short POWER_SKILL_HP=145;//提升GM血气上限//
	public final static short POWER_SKILL_HP_PERCENT=146;//血量百分比//
	public final static short POWER_SKILL_MP=147;//蓝量//
	public final static short POWER_SKILL_MP_PERCENT=148;//蓝量百分比//
	public final static short POWER_SKILL_LIFE_ABSORPTION=149;//血量吸取//
	public final static short POWER_SKILL_MANA_ABSORPTION=150;//蓝量吸取//
	public final static short POWER_SKILL_TARGET_BACK=151;//破击//
	public final static short POWER_SKILL_TARGET_MAGIC_BACK=152;//破魔//
	public final static short POWER_SKILL_TARGET_BLOCK=153;//无视命中//
	public final static short POWER_SKILL_TARGET_INSIGHT=154;//无视致命//
	public final static short POWER_SKILL_TARGET_WIL=155;//无视抗魔//
	public final static short POWER_SKILL_TARGET_TOUCH=156;//不可反击//
	public final static short POWER_SELF_CRITICAL=84;//必定暴击//
	public final static short POWER_HPMP_RECOVER=98;//加血//
	public final static short POWER_OPEN_STORE=99;//仓库扩展//
	public final static short POWER_HEAL_RECOVERY_PERCENT=47;//加血//
	public final static short POWER_HEAL_RECOVERY=77;//加血//
	public final static short POWER_MANA_RECOVERY_PERCENT=48;//加蓝//
	public final static short POWER_MANA_RECOVERY=78;//加蓝//
	public final static short POWER_REMOVE_STATUS=79;//减除状态//
	public final static short POWER_HP=49;//生命//
	public final static short POWER_MP=51;//法力//
	public final static short POWER_HP_PERCENT=50;//生命//
	public final static short POWER_MP_PERCENT=52;//法力//
	public final static short POWER_RECOVER=80;//加血加蓝//
	public final static short POWER_RECOVER_PERCENT=97;//加血加蓝//
	public final static short POWER_PET_DAMAGE=89;//宠物伤害空技能//
	public final static short POWER_PET_HPMAX_PERCENT=90;//生命空技能
	public final static short POWER_PET_MPMAX_PERCENT=91;//法力空技能
	public final static short POWER_PET_STR_PERCENT=92;//力量空技能
	public final static short POWER_PET_CON_PERCENT=93;//体制空技能
	public final static short POWER_PET_AGI_PERCENT=94;//敏捷空技能
	public final static short POWER_PET_ILT_PERCENT=95;//智力空技能
	public final static short POWER_PET_WIS_PERCENT=96;//智慧空技能
	public final static short SHOP_BACKUP_START=10039;//商会备份位//
	public final static short SHOP_BACKUP_END=10040;//商会备份位//
	private final static short SHOP_ADVANCED_START=23400;//进阶商店//
	private final static short SHOP_ADVANCED_END=23499;//进阶商店//
	public final static short SHOP_COUNTRY_MENU = 10002;//国家菜单
	public final static short SHOP_COUNTRY_MISSION = 10003; //国家任务
	public final static short SHOP_ARENA_SINGLE= 10033;		//单挑赛
	public final static short SHOP_ARENA_TEAM= 10034;		//比武赛
	public final static short SHOP_CAMP = 10014;			//选择阵营
	public final static short SHOP_COMPOSE_START = 10050;	//合成开始
	public final static short SHOP_COMPOSE_END = 10900;		//合成结束
	public final static short SHOP_COMPOSE_COUNTRY_START = 10500;	//国家合成开始
	public final static short SHOP_COUNTRY_STORE = 10009;	//国家仓库玩家商店
	public final static short SHOP_COUNTRY_SYSTEM_STORE = 10010; //国家仓库系统商店
	/**
	 * SHOP_COUNTRY_START..SHOP_COUNTRY_END (22000..23999) is the range isCountryShop tests. It
	 * contains the VIP country, enchant, advanced and minigame ranges, so one shop id can satisfy
	 * several of the is*Shop helpers at once.
	 */
	private final static short SHOP_COUNTRY_END = 23999;		//国家仓库结束
	private final static short SHOP_COUNTRY_START = 22000;	//国家仓库开始
	public final static byte PLAYER_SHOP_TYPE_NORMAL=0;//玩家商店系统//
	public final static byte PLAYER_SHOP_TYPE_ENCHANT=1;//玩家商店附魔//
	public final static short OFFLINE_MISSION_LIST=10006;//离线任务//
	/**
	 * The leading zeros make these octal literals; for digits below 8 the values equal decimal 0
	 * to 3, which index mercenaryFight.
	 */
	public final static short MERCENARY_FIGHT_TYPE_STR=00;	//佣兵攻击
	public final static short MERCENARY_FIGHT_TYPE_BLESS=01;	//佣兵增益
	public final static short MERCENARY_FIGHT_TYPE_DEF=02;	//佣兵防守
	public final static short MERCENARY_FIGHT_TYPE_CURSE=03;	//佣兵诅咒
	/**
	 * MAP_ID_ESCORT (999) and MAP_ID_COUNTRY_WAR (998) lie inside the common range 1..999, so
	 * isCommonMap is also true for both.
	 */
	public final static int MAP_ID_START_COMMON=1;// 普通战斗和PK的 开始ID
	public final static int MAP_ID_END_COMMON=999;//普通战斗和PK的 结束ID
	public final static int MAP_ID_ESCORT=999;// 护送 1-999
	public final static int MAP_ID_START_CITY_EAST=1000;//东城副本 开始ID
	public final static int MAP_ID_END_CITY_EAST=2999;//东城副本 结束ID
	public final static int MAP_ID_START_CITY_WEST=3000;//西城副本 开始ID
	public final static int MAP_ID_END_CITY_WEST=4999;//西城副本 结束ID
	public final static int MAP_ID_START_COUNTRY_EAST=5000;//东关副本 开始ID
	public final static int MAP_ID_END_COUNTRY_EAST=5499;//东关副本 结束ID
	public final static int MAP_ID_START_COUNTRY_WEST=5500;//西关副本 开始ID
	public final static int MAP_ID_END_COUNTRY_WEST=5999;//西关副本 结束ID
	public final static int MAP_ID_START_MIRROR=6000;//镜像 开始ID
	public final static int MAP_ID_END_MIRROR=6099;//镜像 结束ID
	public final static int MAP_ID_COUNTRY_WAR=998;//国战 ID
	
	/**
	 * Dynamically allocated map ids start at 10000, clear of every fixed range (the highest ends
	 * at 6099); each isAllocate*Map helper tests its block inclusively.
	 */
	public final static int MAP_ID_START_CITY_ALLOCATE=10000;//城市内地图动态产生 开始ID
	public final static int MAP_ID_END_CITY_ALLOCATE=19999;//城市内地图动态产生 结束ID
	public final static int MAP_ID_START_COUNTRY_ALLOCATE=20000;//国家内地图动态产生 开始ID
	public final static int MAP_ID_END_COUNTRY_ALLOCATE=29999;//国家内地图动态产生 结束ID
	public final static int MAP_ID_START_MIRROR_ALLOCATE=30000;//镜像地图动态产生 开始ID
	public final static int MAP_ID_END_MIRROR_ALLOCATE=31999;//镜像地图动态产生 结束ID
	/**
	 * Player setting bits, combined in one int and tested with a mask. SETTING_CHAT_SERVER_OFF is
	 * 0x80000000, the int sign bit, so a settings value with it set is negative and has to be
	 * tested with & rather than a greater-than comparison.
	 */
	public final static int SETTING_INVITE_REJECT=0x1;//拒绝邀请组队
	public final static int SETTING_JOIN_ACCEPT=0x2;//接受申请组队
	public final static int SETTING_JOIN_REJECT=0x4;//拒绝申请组队
	public final static int SETTING_GLOBAL_START=0x12;//角色设置 开始位
	public final static int SETTING_GLOBAL_END=0x1E;//角色设置 结测位
	public final static int SETTING_CHAT_COUNTRY_OFF=0x20;//关闭国家聊天
	public final static int SETTING_CHAT_MAP_OFF=0x10;//关闭地图聊天
	public final static int SETTING_CHAT_SERVER_OFF=0x80000000;//关闭服务器聊天
	public final static int SETTING_CHAT_WORLD_OFF=0x8;//关闭世界聊天
	public final static int SETTING_CHAT_TEAM_OFF=0x40;//关闭组队聊天
	public final static int SETTING_CHAT_PRIVATE_OFF=0x80;//关闭私聊
	public final static int SETTING_CHAT_UNION_OFF=0x10000;//关闭军团聊天
	public final static int SETTING_MASTER_REJECT=0x4000;//拒绝收徒
	public final static int SETTING_SPRITE_GUIDE=0x8000;//精灵指引
	public final static int SETTING_MINI_MAP_ALL=0x40000;//完整地图
	public final static int SETTING_MINI_MAP_OFF=0x80000;//免切地图
	public final static int SETTING_SHOW_NAME_ALL=0x100000;//完整名称
	public final static int SETTING_SHOW_NAME_OFF=0x200000;//显示屏蔽
	public final static int SETTING_SHOW_PLAYER_ALL=0x400000;//显示同屏
	public final static int SETTING_SHOW_PLAYER_FAR=0x800000;//远程显示
	public final static int SETTING_SHOW_PLAYER_OFF=0x1000000;//显示屏蔽
	public final static int SETTING_MAP_IMG_MINI=0x2000000;//地图精简
	public final static int SETTING_MAP_IMG_OFF=0x4000000;//免切地图
	public final static int SETTING_PLAYER_MINI=0x10000000;//自动释放上角色
	public final static int SETTING_SPRITE_MINI=0x8000000;//精灵精灵
	public final static int SETTING_MAP_PLAYER_LOAD_50=0x20000000;//黑屏效果载入50个
	public final static int SETTING_MAP_PLAYER_LOAD_20=0x40000000;//黑屏效果载入20个
	public final static int SETTING_SHOW_PET_OFF=0x200;//显示宠物
	public final static int SETTING_SHOW_TRANSPORT_OFF=0x100;//显示坐骑
	public final static int SETTING_PET_PLAN_OFF=0x400;//宠物跟随
	public final static int SETTING_SHOW_CHAT_MORE=0x1000;//全部信息
	public final static int SETTING_SHOW_CHAT_OFF=0x2000;//屏蔽聊天
	public final static int SETTING_SHOW_CHAT_ALL=0x800;//完整聊天
	/**
	 * REFRESH_DATA_FLAG and PLAYER_DATA_FLAG differ only in 0x40, the DATA_PLAYER_LIST_BASE bit.
	 */
	public final static int REFRESH_DATA_FLAG=0x50007E;//刷新场景数据标志//
	private final static int PLAYER_DATA_FLAG=0x50003E;//刷新物品数据标
	/**
	 * 07 is an octal literal with value 7, filling the gap between MAIL_TITLE_ACTOR (6) and
	 * MAIL_TITLE_BUG (8).
	 */
	public final static short MAIL_TITLE_REPORT=07;

	public static final byte SUCCESS = 1;

	/**
	 * SKILL_TYPE_PLAYER and SKILL_TYPE_PET are a separate field from the kinds 1 to 4 below.
	 * SKILL_TYPE_OTHER and SKILL_TYPE_ROUND both equal 2, so skillTypeText index 2 gives one label
	 * for both.
	 */
	public static final byte SKILL_TYPE_PLAYER = 0;
	public static final byte SKILL_TYPE_PET = 1;

	public static final byte SKILL_TYPE_PASSIVE = 1;
	public static final byte SKILL_TYPE_OTHER = 2;
	public static final byte SKILL_TYPE_ROUND = 2;
	public static final byte SKILL_TYPE_ACTIVE = 3;
	public static final byte SKILL_TYPE_FORMATION = 4;

	/**
	 * Position codes 0 to 2 index skillPositionText.
	 */
	public static final byte SKILL_POS_STAND = 0;
	public static final byte SKILL_POS_FRONT = 1;
	public static final byte SKILL_POS_CENTER = 2;

	/**
	 * SKILL_ID_* values are the results of getTypeBySkillID: player skills below 5000, pet normal
	 * talents below 6000, pet learned talents below 7000, everything else 3.
	 */
	public static final byte SKILL_ID_TYPE_PLAYER = 0;
	public static final byte SKILL_ID_PET_NORMAL_TALENT = 1;
	public static final byte SKILL_ID_PET_LEARN_TALENT = 2;
	public static final byte SKILL_ID_OTHER = 3;

	/**
	 * Values returned by getSearchTypeByArea for a SKILL_AREA_* id.
	 */
	public static final int SKILL_AREA_SEARCH_ALL = 0;
	public static final int SKILL_AREA_SEARCH_ENEMY = 1;
	public static final int SKILL_AREA_SEARCH_FRIEND = 2;
	public static final int SKILL_AREA_SEARCH_MY_SELF = 3;
	public static final int SKILL_AREA_SEARCH_MY_OWNER = 4;

	/**
	 * Skill weapon restriction codes 0 to 25 index skillWeaponText.
	 */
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
	 * 97 and 122 are the character codes of 'a' and 'z', the letter range that checkID and the
	 * area prefix helpers use.
	 */
	public static final short startChar = 97;
	public static final short endChar = 122;

	// 技能类型显示文字
	public static final String skillTypeText[] = {// 0 ~ x
	"", "thụ động", "tự động", "Chủ động", "阵型" };
	/**
	 * One label per SKILL_WEAPON_* code, 26 entries; getSkillWeaponString falls back to "weapon_"
	 * plus the code outside this range.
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
	 * SKILL_AREA_* ids 0 to 38 index skillAreaText. 0 to 9 are shapes on either side, 10 to 19 the
	 * same shapes on the enemy side, 20 to 29 on the caster's side, and 30 to 38 special pickers.
	 * getSearchTypeByArea and getSkillAreaPlayerNum depend on these block boundaries.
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
	 * Cursor sizes; SKILL_AREA_CURSOR_ALL uses -1, the same marker getSkillAreaPlayerNum returns
	 * for whole-side areas.
	 */
	public static final byte SKILL_AREA_CURSOR_1 = 1;// 单体
	public static final byte SKILL_AREA_CURSOR_2 = 2;// 上下2格
	public static final byte SKILL_AREA_CURSOR_3 = 3;// 上下3格
	public static final byte SKILL_AREA_CURSOR_4 = 4;// 上下4格
	public static final byte SKILL_AREA_CURSOR_5 = 5;// 上下5格
	public static final byte SKILL_AREA_CURSOR_6 = 6; // 上下，左右
	public static final byte SKILL_AREA_CURSOR_ALL = -1;// 全屏

	/**
	 * Skill shop id blocks: player 1 to 1999, pet 2000 to 3999, with country sub-blocks 1500..1999
	 * and 3500..3999 that isCountrySkillShop tests; getTypeBySkillShopID uses the same numbers as
	 * literals.
	 */
	private static final short SKILL_SHOP_START_PLAYER = 1;// 1
	private static final short SKILL_SHOP_END_PLAYER = 2000;// 2000

	private static final short SKILL_SHOP_START_PET = 2000;// 2000
	private static final short SKILL_SHOP_END_PET = 4000;// 4000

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
	/**
	 * isArenaShop accepts 10020 to 10029; SHOP_SPORT_END (10030) itself is excluded.
	 */
	public static final short SHOP_SPORT_START = 10020;
	public static final short SHOP_SPORT_END = 10030;
	public static final short SHOP_PLAYER_SELL = 10031;
	public static final short SHOP_PLAYER_BUY = 10032;
	/**
	 * isIntegralShop accepts 10040 to 10049; 10050 belongs to the compose range instead.
	 */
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

	/**
	 * VIP shop ids 2000..2020 overlap the pet skill shop block that starts at 2000, so isVipShop
	 * and getTypeBySkillShopID both accept 2000 to 2020.
	 */
	private static final short SHOP_VIP_START = 2000;
	private static final short SHOP_VIP_END = 2020;

	private static final short SHOP_SUPER_QQ_START = 2021;
	private static final short SHOP_SUPER_QQ_END = 2040;

	/**
	 * isSoldierShop covers 20001..21999 inclusively, and isCountrySoldierShop only its upper part
	 * from 21000.
	 */
	private static final short SHOP_SOLDIER_START = 20001;
	private static final short SHOP_SOLDIER_END = 21999;
	private static final short SHOP_SOLDIER_COUNTRY_START = 21000;

	private static final short SHOP_VIP_COUNTRY_START = 23000;
	private static final short SHOP_VIP_COUNTRY_END = 23020;
	private static final short SHOP_SUPER_QQ_COUNTRY_START = 23021;
	private static final short SHOP_SUPER_QQ_COUNTRY_END = 23040;

	/**
	 * isEnchantShop takes 23100 to 23199 and isEnchantCountryShop 23200 to 23299, so
	 * SHOP_ENCHANT_COUNTRY_START splits SHOP_ENCHANT_START..SHOP_ENCHANT_END in two.
	 */
	public static final short SHOP_ENCHANT_START = 23100;
	public static final short SHOP_ENCHANT_END = 23299;

	public static final short SHOP_ENCHANT_COUNTRY_START = 23200;

	/**
	 * isGuessGameShop tests this range inclusively at both ends.
	 */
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
	 * SHOP_PET_COUNTRY_START (10950) lies inside the pet range 10911..10999 that isPetShop
	 * accepts.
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
	 * Evaluates to 1215 at compile time.
	 */
	public static final int SPRITE_USE_ITEM = 1203 + 12;
	public static final int SIMPLE_FLASH_DATA_FLAG = 64;

	// 品质显示文字
	public static final String gradeText[] = {// 0 ~ x
	"普通", "sàng lọc", "hiếm", "Epic", "Huyền thoại" };


    /**
     * 38 labels, one per ITEM_TYPE_* code 0 to 37, read by getItemTypeString; the last entry
     * belongs to ITEM_TYPE_OTHER.
     */
    public static final String[] itemTypeText = new String[]{"Đầu", "quần áo", "quần", "vai", "dây lưng", "Quay lại", "giày+=", "Găng tay", "dây chuyền", "Thoát", "Talisman", "坐骑", "时装", "Một tay kiếm", "Thanh kiếm tay bạn", "Một con dao tay", "Dao tay mà", "vũ khí hạng nhẹ", "vũ khí hạng nặng", "Gậy", "Polearms", "ánh sáng Crossbow", "nặng Crossbow", "Cúi đầu và mũi tên", "Phó", "Mục Quest", "Đạo cụ chiến đấu", "Đạo cụ thế giới", "đạo cụ bình thường", "Vật liệu xây dựng=", "宝石", "skill Book", "宠物", "đặc biệt", "dụng cụ sử dụng", "súng ánh sáng+=", "súng nặng+", "Phải được xác định"};
    /**
     * Indexed by SEX_MALE and SEX_FEMALE.
     */
    public static final String[] sexTEXT = new String[]{"nam+", "Nữ"};
    public static final String[] raceText = new String[]{"Đông", "tây"};
    /**
     * Indexed by JOB_* codes 0 to 10; entry 0 is empty.
     */
    public static final String[] jobText = new String[]{"", "h.khách", "T.chân", "c.sĩ", "chủ", "P.sư", "Wu Sheng", "Khôn ngoan", "Dũng cảm", "nhanh", "Vua súng"};
    /**
     * Only five entries, so getJobInfoString returns "jobinfo_" plus the code for any job above 4.
     */
    public static final String[] jobInfoText = new String[]{"", "hiệp khách", "chiến sĩ", "pháp sư", "tu chân"};
    // job ids available to each race, indexed like raceText
    private static final byte[][] raceJobList = new byte[][]{{1, 2}, {3, 4}};

    /**
     * Twelve entries for RANK_* codes 0 to 11; getRankString shows "--" instead of entry 0.
     */
    public static final String[] rankText = new String[]{"无限制", "Vua", "Thủ tướng", "元帅", "将军", "Chúa tể", "tính cao thượng", "Quốc tịch", "士兵","援军", "Earl", "Viscount"};
    /**
     * Fourteen entries for building ids 0 to 13.
     */
    public static final String[] buildingText = new String[]{"Xếp hạng quốc gia", "皇宫", "Trại lính", "Khu dân cư", "nhà máy gỗ", "Nhà máy sản xuất đá", "nhà máy quặng sắt", "Kỹ năng knight", "Kỹ năng hiểu", "kỹ năng chiến sĩ", "kỹ năng bậc thầy", "item Shop\n", "vũ khí cửa hàng", "Cửa hàng giáp"};
    public static final String[] searchMemText = new String[]{"所有", "Trực tuyến", "离线", "ứng dụng"};
    
    /**
     * Seven entries for ATKTYPE_* codes 0 to 6.
     */
    public static final String[] AtkTypeText = new String[]{"Đóng hack", "hack từ xa", "Đóng thủng", "thủng từ xa", "tấn công ma thuật", "Lời nguyền tấn công", "phước lành"};
    /**
     * 31 labels, one per buffer id 0 to 30; bufferInfoText below has the same length and order
     * with longer wording.
     */
    public static final String[] bufferText = new String[]{"无", "Ngộ độc", "lửa", "chảy máu\n", "Giảm thuộc tính", "nói đùa", "Công nghệ Seal", "Bot", "Thân cố định", "Lẫn lộn", "yếu", "tăng tài sản", "Tiếp tục trở lại với sự kỳ diệu", "Duy trì trở lại của máu", "ma", "Mogong không hợp lệ", "tấn công vật lý là không hợp lệ", "Phép tiêm chủng", "Miễn dịch cho cơ thể", "Rối loạn miễn dịch", "Tiêm chủng đầy đủ lợi ích", "bất khả chiến bại", "Cấm miễn dịch", "Công nghệ chích ngừa", "Miễn dịch yếu", "Tăng", "Lợi ích giảm dần", "Đừng chết", "Su sinh chết", "chết con rối", "Trục xuất"};
    public static final String[] bufferInfoText = new String[]{"无", "Ngộ độc", "lửa", "chảy máu\n", "Giảm thuộc tính", "nói đùa", "Công nghệ Seal", "Bot", "Thân cố định", "Lẫn lộn", "yếu", "tăng tài sản", "Tiếp tục trở lại với sự kỳ diệu", "Duy trì trở lại của máu", "kỹ năng thể chất và kỹ năng nhóm các phước lành dân số không hợp lệ", "Mogong không hợp lệ", "tấn công vật lý là không hợp lệ", "Hiệu ứng ma thuật không hiệu quả", "Tác động của cơ thể không hợp lệ+", "ảnh hưởng của nó là sự nhầm lẫn không hợp lệ", "Tiêm chủng đầy đủ lợi ích", "bất khả chiến bại", "Ảnh hưởng của việc cấm không hợp lệ", "Niêm phong công nghệ cho các hiệu ứng của nó không hợp lệ", "hiệu ứng suy nhược của nó không hợp lệ", "Tăng", "Lợi ích giảm dần", "Sau cái chết, sự sống lại và khôi phục lại 1 cuộc sống. Một trận chiến chỉ có thể có hiệu lực một lần", "Sau cái chết, sự phục sinh và phục hồi tất cả cuộc sống, một cuộc chiến chỉ có thể có hiệu lực một lần", "Giá trị cuộc sống của 0, sẽ không chết ngay lập tức. Cho đến cuối lượt, sẽ gây ra hiệu ứng chết.", "Phục sinh, bất tử, các Su Sheng chết hiệu lực trên con vật cưng không hợp lệ."};

    /**
     * Four entries for MERCENARY_FIGHT_TYPE_* codes 0 to 3.
     */
    public static final String[] mercenaryFight = new String[]{"tấn công+=", "điều trị", "Người giám hộ", "nguyền rủa"};

    /**
     * A -1 entry followed by grades 0 to 4.
     */
    public static final byte[] gradeGoods = new byte[]{-1, 0, 1, 2, 3, 4};
    /**
     * Seven entries for CONDITION_* codes 0 to 6.
     */
    public static final String[] monsterAIConditionText = new String[]{"vô điều kiện", "HP小于百分之%U", "HP大于百分之%U", "% Phần trăm thực hiện U", "Battlefield đã lớn hơn U Vòng%", "% U lớn hơn số lượng người chơi để tồn tại", "Survival lớn hơn số lượng quái vật% U"};
    public static final String[] monsterAIText = new String[]{"", "Ít hận thù của kẻ thù", "Hận thù lớn nhất của kẻ thù", "HP最低的敌人", "HP最高的敌人", "Tỷ lệ thấp nhất của kẻ thù", "Tỷ lệ thấp nhất của kẻ thù+", "HP最低的队友", "HP最高的队友", "Tỷ lệ thấp nhất của đồng đội", "Tỷ lệ thấp nhất của đồng đội+", "Kẻ thù ngẫu nhiên", "đồng đội ngẫu nhiên", "riêng", "Ngẫu nhiên chết cùng đồng đội", "Ngẫu nhiên sống bên ngoài cuộc sống", "tẩu thoát"};
    /**
     * Eleven entries for COUNTRY_COMMAND_* codes 0 to 10.
     */
    public static final String countryBooks[] = {"", "Quốc gia đổi tên thành", "Tăng cường sự thịnh vượng của", "Chuyển đổi tài nguyên", "增加民众数", "增加空余土地", "增加军力值", "Tăng quân đội (tiêu thụ đất)", "Đặt lại ngày của nhiệm vụ quốc gia", "Tăng trưởng và thịnh vượng", "tấn công buộc"};
    public static final String[] monsterTypeText = new String[]{"普通", "Elite", "BOSS", "BOSS nâng cao", "BOSS cổ"};
    public static final String[] monsterGroupTypeText = new String[]{"trận chiến thông thường", "BOSS战斗", "Thực hiện cuộc chiến thường xuyên của NPC", "Thực hiện một trận chiến thường xuyên với VIP"};
    /**
     * Labels for the goods filter. goodsType below gives the search code for each position and
     * goodsIcon an icon, but goodsIcon has 14 entries to these 15, so getGoodsIcon uses its last
     * icon for position 14.
     */
    public static final String[] goodsTypeText = new String[]{"全部", "Thanh kiếm", "Guns", "Dao", "Gậy", "cúi đầu", "vũ khí hạng nặng", "Vũ khí đặc biệt", "dụng cụ sử dụng", "Áo giáp", "Đồ trang sức", "宠物", "宝石", "Vật liệu", "Khác"};
    // goods type for each entry of goodsTypeText
    public static final int[] goodsType = new int[]{0, 1, 14, 2, 3, 4, 5, 6, 13, 7, 8, 9, 10, 11, 12};
    public static final int[] goodsIcon = new int[]{6, 43, 4, 14, 5, 0, 12, 40, 11, 20, 25, 32, 30, 35};

    /**
     * Runs in parallel with purchaseType: position 0 is a placeholder with type -1, and positions
     * 1 to 4 carry PURCHASE_ITEM_TYPE_GEM to PURCHASE_ITEM_TYPE_OTHER.
     */
    public static final String[] purchaseTypeText = new String[]{"--", "宝石", "Vật liệu", "Mục Quest", "Khác"};
    public static final byte[] purchaseType = new byte[]{-1, 1, 2, 3, 4};

    /**
     * Four entries, so getPurchaseIcon falls back to the first icon for any other index.
     */
    public static final int[] purchaseIcon = new int[]{34, 30, 32, 35};

    /**
     * Ten entries for SEARCH_LEVEL_* codes 0 to 9.
     */
    public static final String[] goodsLevelText = new String[]{"无限制", "cấp 1-10", "cấp 11-20", "cấp 21-30", "cấp 31-40", "cấp 41-50", "cấp 51-60", "cấp 61-70", "cấp 71-80", "cấp 81-90"};

    public static final String NEARSTR[] = new String[]{"筛选", "摆摊", "附魔", "đội", "战斗", "照片", "空闲"};

    public static final String ADMINSTR[] = new String[]{"", "game Master", "quản trị email", "Quản lý trao đổi", "Quản trị viên quốc gia"};

    /**
     * Each donation kind has a label table and a _VALUE table with one row per choice; row i of
     * the label table describes row i of the value table.
     */
    public static final String DONATE_MONEY3[][] = {
        {"1万铜", "无"},
        {"100000dong", "无"},
        {"1 triệu đồng", "无"},
    };
    /**
     * Each row is {DONATE_TYPE_* code, amount}; here kind 1 with amounts 10000, 100000 and
     * 1000000.
     */
    public static final int DONATE_MONEY3_VALUE[][] = {
        {1, 10000},
        {1, 100000},
        {1, 1000000}
    };
    public static final String DONATE_MONEY1[][] = {
        {"10knb", "10 độ cống hiến"},
        {"50knb", "50cống hiến"},
        {"100.000 đồng", "100 độ đóng góp tien"},
        {"500knb", "500độ cống hiến"},
        {"100 độ đóng góp", "Mức đóng góp 1000"},
    };
    /**
     * Kind 2 offers five amounts from 10 to 1000, one per row of DONATE_MONEY1.
     */
    public static final int DONATE_MONEY1_VALUE[][] = {
        {2, 10},
        {2, 50},
        {2, 100},
        {2, 500},
        {2, 1000}
    };
    public static final String DONATE_WOOD[][] = {
        {"5 gô", "1贡献度"},
        {"50gỗ", "10 độ cống hiến"},
        {"500gỗ", "100 độ đóng góp tien"},
    };
    /**
     * Kind 3 with amounts 5, 50 and 500; the stone and iron tables below use the same amounts with
     * kinds 4 and 5.
     */
    public static final int DONATE_WOOD_VALUE[][] = {
        {3, 5},
        {3, 50},
        {3, 500}
    };
    public static final String DONATE_STONE[][] = {
        {"5đá", "1贡献度"},
        {"50đá", "10 độ cống hiến"},
        {"500đá", "100 độ đóng góp tien"},
    };
    public static final int DONATE_STONE_VALUE[][] = {
        {4, 5},
        {4, 50},
        {4, 500}
    };
    public static final String DONATE_IRON[][] = {
        {"5sắt", "1贡献度"},
        {"50sắt", "10 độ cống hiến"},
        {"500sắt", "100 độ đóng góp tien"},
    };
    public static final int DONATE_IRON_VALUE[][] = {
        {5, 5},
        {5, 50},
        {5, 500}
    };
    /**
     * Mutable shared setting, starting at 1 (the value of BIND_SETTING_SMS); any code may change
     * it for every user of this class.
     */
    public static byte bindType = 1;
    

	/**
	 * Returns true whenever login setting 1 is off, even for a null or empty id, because the
	 * first-character test only runs inside that branch.
	 */
	public static boolean checkID(String id) {
		boolean bl = false;
		try{
			if(GameWorld.isLoginSetting(1)){
				
				// With login setting 1 on, the id must start with a lowercase letter from a to z.
				// A null or empty id throws here, the exception is caught, and the method returns
				// false.
				char cid1 = id.charAt(0);
				
				if (!(cid1  >= 'a' && cid1 <= 'z' ))
					return bl;
			}
		}catch (Exception e) {
			return bl;
		}
		return true;
	}
	/**
	 * Builds the displayed id: an area letter prefix (one area per 50000000 ids) followed by the rest of the id.
	 * @param id
	 * @param iszh whether to show the area letters
	 * @return
	 */
	public static String getAreaID(int id,boolean iszh){
		
		// Splits the id into an area number and a remainder; getAreaID(100000123, true) gives area
		// 2, remainder 123 and the text "c123".
		int cid = id / 50000000;
		id = id % 50000000;
		char cid1 = (char)( 'a' + cid);
		char cid2 = '!';
		// Areas 26 and up run past 'z' and switch to a two-letter prefix starting with 'a': for
		// area 26, 'a' + 26 is 123, then 123 % 122 + 97 - 1 is 97, so the prefix is "aa"; area 27
		// gives "ab". getIdByAreaID reads that second letter back as its offset from 'a' plus 26.
		if(cid1 > 'z'){
			
			cid2 = (char) ((cid1 % 'z' + 'a') - 1);
			cid1 = 'a';
			
		}
		// Without iszh only the remainder is returned, so the area is lost and getIdByAreaID has
		// to take it from another id.
		if(iszh){
			if(cid2 != '!')
				return ""+cid1+cid2+id;
			else
				return ""+cid1+id;
		}
		else
			return ""+id;
	}
	
	/**
	 * Parses an id shown with area letters; without letters the area of the given id is used.
	 * @param appid
	 * @param id
	 * @return
	 */
	public static int getIdByAreaID(String appid,int id){
		
		try{	
			// Null, blank or empty input yields 0 before any parsing; any exception later in the
			// method also yields 0.
			if(appid == null || appid.trim().equals("") || appid.length() <= 0){
				return 0;
			}
		
			char c1 = appid.charAt(0);
			char c2 = '!';
			// A second character is read only when present; otherwise c2 stays '!', which is not a
			// letter.
			if(appid.length() >= 2){
				c2 = appid.charAt(1);
				
			}
			int appid1 = 0;
			if(c1 >= 'a' && c1 <= 'z' ){
				// Two leading letters mean an area of 26 or more, taken from the second letter
				// alone; both letters are cut from the text before parsing.
				if(c2 >= 'a' && c2 <= 'z'){
					appid1 = (c2 -'a'+ 26);
					appid = appid.substring(2);
				}
				else{
					appid1 = (c1 -'a');
					appid  = appid.substring(1);
				}
		
			}
			else{
				// Without a letter prefix the area comes from the id argument, so "123" with id
				// 100000456 becomes 2 * 50000000 + 123 = 100000123.
				appid1 = (id / 50000000 ); 
			}
			int id1 = appid1 * 50000000;
			// The remaining text goes to Tool.parseInt with 0 as its second argument; "c123" gives
			// 2 * 50000000 + 123 = 100000123, reversing getAreaID.
			return id1 + Tool.parseInt(appid,0);
		}catch(Exception e){
			return 0;
		}
		
	}
	
	/**
	 * Start type is held in the lowest three bits.
	 * @param animeStartType
	 * @return
	 */
	public static byte getAnimeStartType(int animeStartType){
		// With 0x1D (binary 011101) the start type is 5.
		return (byte)(animeStartType & 0x7);
	}
	
	/**
	 * Trace type is held in bits 3 to 5.
	 * @param animeStartType
	 * @return
	 */
	public static byte getAnimeTraceType(int animeStartType){
		// With 0x1D (binary 011101) shifting right by 3 leaves 011, so the trace type is 3.
		return (byte)((animeStartType >> 3) & 0x7);
	}
	
	/**
	 * Applies one power (add_type with value) to play in battle and, when add_turn is positive,
	 * records it as a Buffer that lasts further turns. The status in add_status is screened first:
	 * invincibility, debuff immunities or a successful battle.isWilSuccess stop the whole call
	 * with a chat message. target is the other party of the action, skill may be null, and
	 * effectControlList collects visual effects and may be null.
	 */
	public static void processBattlePower(Battle  battle,Player  play,Player  target,Skill skill,int add_type,short value,int add_status,int add_turn,int anime_id, Vector effectControlList){
		
		// Nothing happens without a battle and a player, since every later step reads both without
		// another check.
		if(battle  == null || play == null){
			return ;
		}
		
		// Power codes start at 1, so 0 or a negative code means there is nothing to apply.
		if (add_type <= 0)
		{
			return;
		}
		
		// Each die-resist status is cleared to 0 when play already has the tab bit at the same
		// position: 134217728 is 1<<27, matching BUFFER_RESIST_DIE_1HP, and the next two are 1<<28
		// and 1<<29. The attribute change still runs; only the status on any new Buffer is
		// dropped.
		if(add_status == BUFFER_RESIST_DIE_1HP &&  play.isTabStatus(134217728)){
			add_status = 0;
		}
		
		if(add_status == BUFFER_RESIST_DIE_FULLHP &&  play.isTabStatus(268435456)){
			add_status = 0;
		}
		
		if(add_status == BUFFER_RESIST_DIE_DELAY && play.isTabStatus(536870912)){
			add_status = 0;	
		}
		
		// Status screening runs before any attribute change, so a blocked status also blocks the
		// value that came with it.
		if(add_status != 0){
			// BUFFER_TYPE_BUFF and BUFFER_TYPE_DEBUFF skip the invincibility test; every other
			// status, buff or debuff alike, is refused while play holds BUFFER_INVINCIBLE.
			if(add_status != BUFFER_TYPE_BUFF &&  add_status != BUFFER_TYPE_DEBUFF ){
				if ( play.isBattleStatus(getBufferBitValue(BUFFER_INVINCIBLE)))
				{
					WorldMessage.addSystemChat(
							(getBufferString(add_status)) + "Kh\u00f4ng h\u1ee3p l\u1ec7, (" +  PowerString.makeColorString(play.getName(), 65280) + "Tr\u1ea1ng th\u00e1i b\u1ea5t kh\u1ea3 chi\u1ebfn b\u1ea1i!");
					return;
				}
					
			}
			
			// Debuffs are ids 1 to 10 and 30 (see getBufferType). The general debuff immunity is
			// checked first, then each specific immunity against its own status, and last the roll
			// in battle.isWilSuccess; the first match ends the call.
			if(getBufferType(add_status) == BUFFER_TYPE_DEBUFF){
				if(play.isBattleStatus(getBufferBitValue(BUFFER_RESIST_DEBUFF))){
					WorldMessage.addSystemChat(
							(getBufferString(add_status)) + "Kh\u00f4ng h\u1ee3p l\u1ec7, (" +  PowerString.makeColorString(play.getName(), 65280) + ") Mi\u1ec5n d\u1ecbch ho\u00e0n to\u00e0n!");
					return;
				}else if(add_status == BUFFER_STUN && play.isBattleStatus(getBufferBitValue(BUFFER_RESIST_STUN))){
					WorldMessage.addSystemChat("(" +  PowerString.makeColorString(play.getName(), 65280) + ") C\u01a1 th\u1ec3 mi\u1ec5n d\u1ecbch!");
					return;
				}else if(add_status == BUFFER_SILENCE && play.isBattleStatus(getBufferBitValue(BUFFER_RESIST_SILENCE))){
					WorldMessage.addSystemChat("(" +  PowerString.makeColorString(play.getName(), 65280) + ") Ph\u00e9p thu\u1eadt mi\u1ec5n d\u1ecbch b\u00eca!");
					return;
				}else if(add_status == BUFFER_CHAO && play.isBattleStatus(getBufferBitValue(BUFFER_RESIST_CHAO))){
					WorldMessage.addSystemChat("(" +  PowerString.makeColorString(play.getName(), 65280) + "B\u1ed1i c\u1ea3nh mi\u1ec5n d\u1ecbch!");
					return;
				}else if(add_status == BUFFER_BLOCK_TALK && play.isBattleStatus(getBufferBitValue(BUFFER_RESIST_TALK))){
					WorldMessage.addSystemChat("(" +  PowerString.makeColorString(play.getName(), 65280) + ") Ng\u0103n ch\u1eb7n mi\u1ec5n d\u1ecbch!");
					return;
				}else if(add_status == BUFFER_BLOCK_SKILL && play.isBattleStatus(getBufferBitValue(BUFFER_RESIST_SKILL))){
					WorldMessage.addSystemChat("(" +  PowerString.makeColorString(play.getName(), 65280) + "C\u00f4ng ngh\u1ec7 ch\u1ee7ng ng\u1eeba!");
					return;
				}else if(add_status == BUFFER_WEAK && play.isBattleStatus(getBufferBitValue(BUFFER_RESIST_WEAK))){
					WorldMessage.addSystemChat("(" +  PowerString.makeColorString(play.getName(), 65280) + ") Mi\u1ec5n d\u1ecbch y\u1ebfu h\u01a1n!");
					return;
				}
				// Only debuffs that passed every immunity reach this roll; play is the one
				// receiving the status, and target and skill are handed on to the roll.
				if( battle.isWilSuccess(play, target, skill)){
					WorldMessage.addSystemChat(
							(getBufferString(add_status)) + "Kh\u00f4ng h\u1ee3p l\u1ec7, (" +  PowerString.makeColorString(play.getName(), 65280) + "Nh\u00e0 n\u01b0\u1edbc kh\u00e1ng chi\u1ebfn!");
					return;
				}
			}
			
			
		}
		

		// checkIndex stays -1 for codes with no attribute case, such as 36, 66, 80 and 97, which
		// keeps the Buffer step at the end from running for them.
		int checkIndex = -1;
		int checkChangeValue = 0;
		int oldValue = 0;
		// Codes 23 to 48 add a percentage of the attribute's current value; codes 53 to 78 add the
		// flat value to the same attribute, each flat code being its percent code plus 30 (23 and
		// 53 both touch index 31).
		switch (add_type) {
		// percentage of the current attribute value
		case 23:
			// Integer division truncates toward zero: a current value of 199 with value 15 adds
			// 29, and with value -15 subtracts 29. value is a short, so the product stays within
			// int while the attribute is below 65536 in magnitude.
			checkIndex = 31;
			checkChangeValue = (play.get(checkIndex) * value) / 100;
			play.addValue(checkIndex, checkChangeValue);
			break;
		case 24:
			checkIndex = 43;
			checkChangeValue = (play.get(checkIndex) * value) / 100;
			play.addValue(checkIndex, checkChangeValue);
			break;
		case 25:
			checkIndex = 42;
			checkChangeValue = (play.get(checkIndex) * value) / 100;
			play.addValue(checkIndex, checkChangeValue);
			break;
		case 26:
			checkIndex = 44;
			checkChangeValue = (play.get(checkIndex) * value) / 100;
			play.addValue(checkIndex, checkChangeValue);
			break;
		case 27:
			checkIndex = 45;
			checkChangeValue = (play.get(checkIndex) * value) / 100;
			play.addValue(checkIndex, checkChangeValue);
			break;
		case 28:
			checkIndex = 36;
			checkChangeValue = (play.get(checkIndex) * value) / 100;
			play.addValue(checkIndex, checkChangeValue);
			break;
		case 29:
			checkIndex = 37;
			checkChangeValue = (play.get(checkIndex) * value) / 100;
			play.addValue(checkIndex, checkChangeValue);
			break;
		case 30:
			checkIndex = 38;
			checkChangeValue = (play.get(checkIndex) * value) / 100;
			play.addValue(checkIndex, checkChangeValue);
			break;
		case 31:
			checkIndex = 39;
			checkChangeValue = (play.get(checkIndex) * value) / 100;
			play.addValue(checkIndex, checkChangeValue);
			break;
		case 32:
			checkIndex = 40;
			checkChangeValue = (play.get(checkIndex) * value) / 100;
			play.addValue(checkIndex, checkChangeValue);
			break;
		case 33:
			checkIndex = 41;
			checkChangeValue = (play.get(checkIndex) * value) / 100;
			play.addValue(checkIndex, checkChangeValue);
			break;
		case 34:
			checkIndex = 48;
			checkChangeValue = (play.get(checkIndex) * value) / 100;
			play.addValue(checkIndex, checkChangeValue);
			break;
		case 35:
			checkIndex = 49;
			checkChangeValue = (play.get(checkIndex) * value) / 100;
			play.addValue(checkIndex, checkChangeValue);
			break;
		case 37:
			checkIndex = 51;
			checkChangeValue = (play.get(checkIndex) * value) / 100;
			play.addValue(checkIndex, checkChangeValue);
			break;
		case 38:
			checkIndex = 53;
			checkChangeValue = (play.get(checkIndex) * value) / 100;
			play.addValue(checkIndex, checkChangeValue);
			break;
		case 39:
			checkIndex = 52;
			checkChangeValue = (play.get(checkIndex) * value) / 100;
			play.addValue(checkIndex, checkChangeValue);
			break;
		case 40:
			checkIndex = 54;
			checkChangeValue = (play.get(checkIndex) * value) / 100;
			play.addValue(checkIndex, checkChangeValue);
			break;
		case 41:
			checkIndex = 55;
			checkChangeValue = (play.get(checkIndex) * value) / 100;
			play.addValue(checkIndex, checkChangeValue);
			break;
		case 42:
			checkIndex = 56;
			checkChangeValue = (play.get(checkIndex) * value) / 100;
			play.addValue(checkIndex, checkChangeValue);
			break;
		case 43:
			checkIndex = 57;
			checkChangeValue = (play.get(checkIndex) * value) / 100;
			play.addValue(checkIndex, checkChangeValue);
			break;
		case 44:
			checkIndex = 58;
			checkChangeValue = (play.get(checkIndex) * value) / 100;
			play.addValue(checkIndex, checkChangeValue);
			break;
		case 45:
			checkIndex = 59;
			checkChangeValue = (play.get(checkIndex) * value) / 100;
			play.addValue(checkIndex, checkChangeValue);
			break;
		case 46:
			checkIndex = 46;
			checkChangeValue = (play.get(checkIndex) * value) / 100;
			play.addValue(checkIndex, checkChangeValue);
			break;
		case 47:
			checkIndex = 60;
			checkChangeValue = (play.get(checkIndex) * value) / 100;
			play.addValue(checkIndex, checkChangeValue);
			break;
		case 48:
			checkIndex = 61;
			checkChangeValue = (play.get(checkIndex) * value) / 100;
			play.addValue(checkIndex, checkChangeValue);
			break;
		case 49:
			checkIndex = Model.ATTR_HP;
			checkChangeValue = value;
			// The keep-out shield is consulted only for a skill that does not target the caster
			// itself. When it absorbs a loss the HP change is skipped, but the code breaks to the
			// Buffer step, so a timed Buffer may still record the unabsorbed amount.
			if (skill != null && skill.area != SKILL_AREA_MY_SELF && processBattleKeepOutPower(play, checkChangeValue,effectControlList))
			{
				break;
			}
			// Healing is halved while play burns, so 101 becomes 50; losses are not affected.
			if(checkChangeValue > 0){
				if(play.isBattleStatus(getBufferBitValue(BUFFER_BURN))){
					checkChangeValue /= 2;
				}
			}
			// Here play is known to be non-null, so false means play is dead. Then only
			// BUFFER_DIE_CANNOT_RELIVE can still attach, through addBufferBySpecial, and the call
			// ends without checkDie1Hp.
			if (!processBattleHpMpPower(play, checkIndex, checkChangeValue, anime_id, effectControlList))
			{
				addBufferBySpecial( add_turn,  checkIndex,  checkChangeValue, add_status,  play, battle, anime_id);
				return;
			}
			// After an applied HP change, battle.checkDie1Hp is given play; the MP cases below
			// skip this call.
			battle.checkDie1Hp(play, null);
			break;
		case 50:
			checkIndex = Model.ATTR_HP;
			// A share of max HP rather than of current HP: max 2000 with value -10 gives -200
			// before any reduction.
			checkChangeValue = (play.get(Model.ATTR_MAX_HP) * value) / 100;
			
			if (skill != null && skill.area != SKILL_AREA_MY_SELF && processBattleKeepOutPower(play, checkChangeValue,effectControlList))
			{
				break;
			}
			// Losses are cut by a per-mille danger level from Battle.calTouch(play), lowered by
			// attribute 205 of a different target and capped at 700. With -1000 and level 300 the
			// loss becomes -1000 - (-300) = -700; at the cap it becomes -300. A level of 0 or less
			// leaves the loss unchanged, so the target's attribute can never enlarge it.
			if(checkChangeValue < 0)
			{
				int danger_level = Battle.calTouch(play);

				if (target != null&&play!=target)
				{
					danger_level -= target.get(205);
				}

				if (danger_level > 700)
				{
					danger_level = 700;
				}

				if (danger_level > 0)
				{
					checkChangeValue -= (checkChangeValue * danger_level) / 1000;
					// With the level capped at 700 the result stays at or below zero; the clamp
					// keeps a loss from ever turning into a heal.
					if (checkChangeValue > 0)
					{
						checkChangeValue = 0;
					}
				}
			}
			// The burn halving runs after the danger reduction, so only healing is affected.
			if(checkChangeValue > 0){
				if(play.isBattleStatus(getBufferBitValue(BUFFER_BURN))){
					checkChangeValue /= 2;
				}
			}
			if (!processBattleHpMpPower(play, checkIndex, checkChangeValue, anime_id, effectControlList))
			{
				addBufferBySpecial( add_turn,  checkIndex,  checkChangeValue, add_status,  play, battle, anime_id);
				return;
			}
			battle.checkDie1Hp(play, null);
			break;
		case 51:
			// MP gains are halved under poison rather than burn; neither MP case consults the
			// shield or checkDie1Hp.
			checkIndex = Model.ATTR_MP;
			checkChangeValue = value;
			if(checkChangeValue > 0){
				if(play.isBattleStatus(getBufferBitValue(BUFFER_POISON))){
					checkChangeValue /= 2;
				}
			}
            if(!processBattleHpMpPower(play, checkIndex, checkChangeValue, anime_id, effectControlList))
            {
            	addBufferBySpecial( add_turn,  checkIndex,  checkChangeValue, add_status,  play, battle, anime_id);
            	return;
            }
			break;
		case 52:
			checkIndex = Model.ATTR_MP;
			// A share of max MP: max 500 with value 20 gives 100 before the poison halving.
			checkChangeValue = (play.get(Model.ATTR_MAX_MP) * value) / 100;
			if(checkChangeValue > 0){
				if(play.isBattleStatus(getBufferBitValue(BUFFER_POISON))){
					checkChangeValue /= 2;
				}
			}
			if(!processBattleHpMpPower(play, checkIndex, checkChangeValue, anime_id, effectControlList)){
				addBufferBySpecial( add_turn,  checkIndex,  checkChangeValue, add_status,  play, battle, anime_id);
				return;
			}
			break;
		// flat value
		case 53:
			// Flat codes add value unchanged, on the same index as their percent code 30 lower.
			checkIndex = 31;
			checkChangeValue = value;
			play.addValue(checkIndex, checkChangeValue);
			break;
		case 54:
			checkIndex = 43;
			checkChangeValue = value;
			play.addValue(checkIndex, checkChangeValue);
			break;
		case 55:
			checkIndex = 42;
			checkChangeValue = value;
			play.addValue(checkIndex, checkChangeValue);
			break;
		case 56:
			checkIndex = 44;
			checkChangeValue = value;
			play.addValue(checkIndex, checkChangeValue);
			break;
		case 57:
			checkIndex = 45;
			checkChangeValue = value;
			play.addValue(checkIndex, checkChangeValue);
			break;
		case 58:
			checkIndex = 36;
			checkChangeValue = value;
			play.addValue(checkIndex, checkChangeValue);
			break;
		case 59:
			checkIndex = 37;
			checkChangeValue = value;
			play.addValue(checkIndex, checkChangeValue);
			break;
		case 60:
			checkIndex = 38;
			checkChangeValue = value;
			play.addValue(checkIndex, checkChangeValue);
			break;
		case 61:
			checkIndex = 39;
			checkChangeValue = value;
			play.addValue(checkIndex, checkChangeValue);
			break;
		case 62:
			checkIndex = 40;
			checkChangeValue = value;
			play.addValue(checkIndex, checkChangeValue);
			break;
		case 63:
			checkIndex = 41;
			checkChangeValue = value;
			play.addValue(checkIndex, checkChangeValue);
			break;
		case 64:
			checkIndex = 48;
			checkChangeValue = value;
			play.addValue(checkIndex, checkChangeValue);
			break;
		case 65:
			checkIndex = 49;
			checkChangeValue = value;
			play.addValue(checkIndex, checkChangeValue);
			break;
		case 67:
			checkIndex = 51;
			checkChangeValue = value;
			play.addValue(checkIndex, checkChangeValue);
			break;
		case 68:
			checkIndex = 53;
			checkChangeValue = value;
			play.addValue(checkIndex, checkChangeValue);
			break;
		case 69:
			checkIndex = 52;
			checkChangeValue = value;
			play.addValue(checkIndex, checkChangeValue);
			break;
		case 70:
			checkIndex = 54;
			checkChangeValue = value;
			play.addValue(checkIndex, checkChangeValue);
			break;
		case 71:
			checkIndex = 55;
			checkChangeValue = value;
			play.addValue(checkIndex, checkChangeValue);
			break;
		case 72:
			checkIndex = 56;
			checkChangeValue = value;
			play.addValue(checkIndex, checkChangeValue);
			break;
		case 73:
			checkIndex = 57;
			checkChangeValue = value;
			play.addValue(checkIndex, checkChangeValue);
			break;
		case 74:
			checkIndex = 58;
			checkChangeValue = value;
			play.addValue(checkIndex, checkChangeValue);
			break;
		case 75:
			checkIndex = 59;
			checkChangeValue = value;
			play.addValue(checkIndex, checkChangeValue);
			break;
		case 76:
			checkIndex = 46;
			checkChangeValue = value;
			play.addValue(checkIndex, checkChangeValue);
			break;
		case 77:
			checkIndex = 60;
			checkChangeValue = value;
			play.addValue(checkIndex, checkChangeValue);
			break;
		case 78:
			checkIndex = 61;
			checkChangeValue = value;
			play.addValue(checkIndex, checkChangeValue);
			break;
		case 79:
			// Removes the buffers whose status equals value cast to byte; checkIndex 90 and a
			// change of value still let the Buffer step run when add_turn is positive.
			checkIndex = 90;
			checkChangeValue = value;
			play.removeBufferByStatus((byte) value);
			break;
		case 80:
			// Revival with value as both the HP and MP amount. A failed revival ends the call; a
			// successful one leaves checkIndex at -1, so no Buffer is made either way.
			checkChangeValue = value;
			if (!processBattleReborn(play,checkChangeValue,checkChangeValue,anime_id, effectControlList)){
				return; 
			}
			break;
		case 97:
			{
				// Revival amounts are shares of the maximums: max HP 2000 and max MP 500 with
				// value 30 give 600 HP and 150 MP.
				int  add_max_hp = play.get(Model.ATTR_MAX_HP) * value / 100;
			    int  add_max_mp = play.get(Model.ATTR_MAX_MP) * value / 100;
				if (!processBattleReborn(play,add_max_hp,add_max_mp,anime_id, effectControlList)){
				   return;
				}
			}
		break;
		case 122:
		case 123:
		case 124:
		case 125:
		case 126:
		case 127:
		case 128:
		case 129:
		case 130:
		case 174:
		case 190:
			{
				// The bonus applies only when the equipped weapon type fits the code, using
				// ITEM_TYPE_WEAPON_* numbers: 122 swords 13/14, 123 blades 15/16, 124 heavy 17/18,
				// 125 lance 20, 126 staff 19, 174 ball 34, 190 guns 35/36, 127 bare hand -401, 128
				// crossbows and bow 21 to 23, 129 hand item 24. Code 130 has no condition. A
				// mismatch returns before any Buffer is made.
				int ply_attack_type = play.getEquipWeaponType();

				// the power only applies with a matching weapon
				if ((add_type == 122 && ply_attack_type != 13 && ply_attack_type != 14)
						|| (add_type == 123 && ply_attack_type != 15 && ply_attack_type != 16)
						|| (add_type == 124 && ply_attack_type != 17 && ply_attack_type != 18)
						|| (add_type == 125 && ply_attack_type != 20)
						|| (add_type == 126 && ply_attack_type != 19)
						|| (add_type == 174 && ply_attack_type != 34)
						|| (add_type == 190 && ply_attack_type != 35 && ply_attack_type != 36)
						|| (add_type == 127 && ply_attack_type != -401)
						|| (add_type == 128 && ply_attack_type != 21 && ply_attack_type != 22 && ply_attack_type != 23)
						|| (add_type == 129 && ply_attack_type != 24))
				{
					return;
				}

				checkIndex = 35;
				checkChangeValue = value;
				play.addValue(checkIndex, checkChangeValue);
			}
			break;
		case 178:
			// Index 250 is the keep-out count. While tab bit 1<<30 (1073741824) is set, which
			// processBattleKeepOutPower sets when it absorbs, a decrease that would bring the
			// count to zero or below is shortened by one: old count 3 with value -3 becomes -2.
			checkIndex = 250;
			checkChangeValue = value;
			oldValue = play.keepout_atk_time;
			if (checkChangeValue < 0 && (oldValue + checkChangeValue) <= 0 && play.isTabStatus(1073741824))
			{
				checkChangeValue++;
			}
			play.addValue(checkIndex, checkChangeValue);
			break;
			
		default:
		break;
		}
		
		// A Buffer is kept only for a positive add_turn, an attribute case that set checkIndex,
		// and a non-zero change or status. The stored turn count is one less than add_turn, so
		// add_turn 3 leaves 2 further turns.
		if(add_turn > 0 && checkIndex >= 0 && (checkChangeValue != 0 || add_status != 0)){
			add_turn -=1;
			
			// play.readAddValue is read here, after the last addValue call the switch made on
			// play.
			int realChangeValue = play.readAddValue;
			// For the shortened keep-out decrease the real change is recomputed from the count:
			// old 3 and value -3 shortened to -2 leave the count at 1, so realChangeValue is 1 -
			// (3 - 1) = -1.
			if (add_type == 178 && checkChangeValue < 0 && play.isTabStatus(1073741824) && checkChangeValue != value)
            {
				// After the one-step shortening above, the real change is measured against the old
				// count minus one.
				oldValue--;

                realChangeValue = play.keepout_atk_time - oldValue;
            }

			// The casts narrow checkIndex and anime_id to short and status and turns to byte;
			// values outside those ranges wrap.
			Buffer buffer = new Buffer(battle,(short)checkIndex,checkChangeValue,(byte)add_status,(byte)add_turn,(short)anime_id,realChangeValue);
			play.addBuffer(buffer);
		}
		
	}
	
	/**
	 * Creates a Buffer for a player whose HP or MP change did not apply, but only with status
	 * BUFFER_DIE_CANNOT_RELIVE, so that status still lands on a dead target and then blocks
	 * processBattleReborn. add_type receives the attribute index from processBattlePower.
	 */
	public static void addBufferBySpecial(int add_turn, int add_type, int add_value, int add_status, Player play,Battle battle,int anime_id){
		if(add_status == BUFFER_DIE_CANNOT_RELIVE
				 && add_turn > 0 && add_type >= 0 && (add_value != 0 || add_status != 0) ){
			
			// Same turn rule as processBattlePower: the stored count is add_turn minus one.
			add_turn--;
			
            int  real_change = play.readAddValue;
			
            Buffer buffer = new Buffer(battle,(short)add_type,add_value,(byte)add_status,(byte)add_turn,(short)anime_id,real_change);
			play.addBuffer(buffer);
		}
	}
	
	/**
	 * Revives play only if it is dead and not marked BUFFER_DIE_CANNOT_RELIVE, and returns whether
	 * it did. The buffer list is cleared first, so statuses from before death do not carry over.
	 */
	public static boolean processBattleReborn(Player play,int addHPValue,int addMPValue,int anime_id, Vector effectControlList){
		boolean isSuccess = false;
		if (play.isDead()&&!play.isBattleStatus(getBufferBitValue(BUFFER_DIE_CANNOT_RELIVE))){
			play.clearBufferList(true);
			// Attribute 2 receives the HP amount and attribute 3 the MP amount, the latter only
			// when non-zero.
			play.addValue(2, addHPValue);
			Control control = null;
			
			// Effect status 18 goes out with the HP amount and anime_id; the effect is built even
			// when effectControlList is null, but is then dropped.
			int effectStatus = 18;
			
			control = Control.createBattleTargetEffect(play.position,  addHPValue,  effectStatus,  anime_id);
			
			if(effectControlList != null)
				effectControlList.addElement(control);
			
			if(addMPValue != 0)
				play.addValue(3, addMPValue);
			
			isSuccess = true;
		}
		return isSuccess;
	}
	/**
	 * Returns true when a loss (negative value) meets a positive keep-out count, telling the
	 * caller to skip the HP change. It does not lower the count; that happens through power 178. A
	 * null player or a gain returns false.
	 */
	private static boolean processBattleKeepOutPower(Player play, int value, Vector effectControlList)
	{
		boolean isUnCapability = false;
		if(play == null)
			return isUnCapability;
		
		if (value < 0 && play.keepout_atk_time >0)
		{
			int effect_status = 2;
			// The 0x4000 flag is added only on the first absorption, before tab bit 1<<30 is set;
			// later absorptions show the effect without it.
			if (!play.isTabStatus(1073741824))
            {
                    effect_status |= 0x4000;
            }
            play.setTabStatus(true,1073741824);
            // The effect carries amount 0 and anime 0, since no HP moves.
            Control control = Control.createBattleTargetEffect(false,
							play.position, 0, effect_status, 0);
			if (effectControlList != null)
				effectControlList.addElement(control);
			isUnCapability = true;
		}
		return isUnCapability;
	}
	/**
	 * Same as the six-argument form with isMagic false.
	 */
	public static boolean processBattleHpMpPower(Player play,int attr_id,int value,int anime_id, Vector effectControlList){
		return processBattleHpMpPower(play, attr_id, value, anime_id,  effectControlList, false);
	}
	/**
	 * Applies value to attribute attr_id of a living player and queues a hit effect; returns false
	 * for a null or dead player, which callers use to switch to addBufferBySpecial. Effect flags
	 * start at 2; an HP change adds 8 when isDeadNoWithDelay reports the player dead afterwards,
	 * and any other attribute adds 0x40.
	 */
	public static boolean processBattleHpMpPower(Player play,int attr_id
			,int value,int anime_id, Vector effectControlList,boolean isMagic){
			boolean isUnCapability = false;
			if(play == null )
				return isUnCapability;
			if(!play.isDead()){
				play.addValue(attr_id, value);
				int effect_status = 2;
				if(attr_id == Model.ATTR_HP){
					if(play.isDeadNoWithDelay())
						effect_status |= 8;
				}else 
					effect_status |= 0x40;
				Control control = Control.createBattleTargetEffect(isMagic, play.position,  value,
						effect_status,  anime_id);
				if(effectControlList != null)
					effectControlList.addElement(control);
				isUnCapability = true;
			}
			return isUnCapability;
	}
	/**
	 * Applies HP or MP powers outside battle to the player and the whole party of pet and
	 * mercenaries. Only codes 49 to 52 are handled; false means the code was none of them, the
	 * player was null or the code was not positive.
	 */
	public static boolean processWorldPower(Player play,int add_type,short value){
		if(play == null || add_type <= 0){
			return false;
		}
		boolean isHandler = false;
		switch(add_type){
		case 49:
			// 49 and 51 add the flat value; 50 and 52 add that percentage of each model's own
			// maximum.
			addValuePlayer(play, Model.ATTR_HP, value, false, -1);
			isHandler = true;
		break;
		case 50:
			addValuePlayer(play, Model.ATTR_HP, value, true, Model.ATTR_MAX_HP);
			isHandler = true;
		break;
		case 51:
			addValuePlayer(play, Model.ATTR_MP, value, false, -1);
			isHandler = true;
		break;
		case 52:
			addValuePlayer(play, Model.ATTR_MP, value, true, Model.ATTR_MAX_MP);
			isHandler = true;
		break;
		}
		return isHandler;
	}
	/**
	 * Adds value, or value percent of max_attr_id, to attr_id on play, its pet, each mercenary and
	 * each mercenary's pet. Each model uses its own maximum: 30 percent gives 150 to a player with
	 * max 500 and 60 to a pet with max 200. max_attr_id is read only when isRate is true, so -1 is
	 * unused for flat changes.
	 */
	public static void addValuePlayer(Player play, int attr_id, int value, boolean isRate, int max_attr_id){
		if(play != null){
			play.addValue(attr_id, isRate ? (play.get(max_attr_id) * value) / 100 : value);
			Model model = play.getPet();
			if(model != null)
				model.addValue(attr_id, isRate ? (model.get(max_attr_id) * value) / 100 : value);
			Mercenary mer  = null;
			Model[] mers = play.getMerList();
			if(mers != null){
				
				for (int i = 0; i < mers.length; i++){
					// Null slots in the list are skipped; each other entry is read as a Mercenary
					// to reach its pet.
					mer = (Mercenary)mers[i];
					if(mer != null){
						mer.addValue(attr_id, isRate ? (mer.get(max_attr_id) * value) / 100 : value);
						model = mer.getPet();
						if(model != null)
							model.addValue(attr_id, isRate ? (model.get(max_attr_id) * value) / 100 : value);
					}
					
				}
			}
		}
	}
	/**
	 * Shorthand with no extra value and no object, formatted as bound, so nothing is coloured.
	 */
	public static String getPowerDesc(int addpower,short pvalue){
		return getPowerDesc(addpower,pvalue,null);
	}
	/**
	 * player is passed through as the object, which only case 82 reads, and only when it is a
	 * Skill.
	 */
	public static String getPowerDesc(int addpower,short pvalue,Object player){
		return getPowerDesc(addpower, pvalue, (short)0, player,true);
	}
	/**
	 * turn is passed on as the extra value addvalue, and no object is given.
	 */
	public static String getPowerDesc(int addpower,short pvalue,short turn,boolean isband){
		return getPowerDesc(addpower, pvalue, turn , null , isband);
	}
	


/**
 * 获得属性效果描述
 */
	public static String getPowerDesc(int power, short value, short addvalue,
			Object object, boolean isbind) {
		// The StringBuffer is used only by case 82; every other case builds str directly.
		StringBuffer sb = new StringBuffer();
		// Stays empty when addvalue is zero, so the base value appears alone: value 12 gives "12".
		// A negative extra value keeps its minus sign inside the parentheses, so addvalue -4 gives
		// "(-4)".
		String stradd = "";
		// The same extra value negated, for deuStrValue.
		String deuStradd = "";
		// The extra value is shown in parentheses after the base value
		if (addvalue > 0) {
			stradd = "(+" + addvalue + ")";
			deuStradd = "(" + -addvalue + ")";
		} else if (addvalue < 0) {
			stradd = "(" + addvalue + ")";
			deuStradd = "(+" + -addvalue + ")";
		}

		// Unbound items show the extra value in color
		if (!isbind) {
			stradd = PowerString.makeColorString(stradd, 0xB0A67A);
			deuStradd = PowerString.makeColorString(deuStradd, 0xB0A67A);
		}

		// sum is formed in int, so two shorts cannot overflow it; cases 79, 88, 120, 167 and the
		// default text read it.
		int sum = value + addvalue;
		String str = null;
		// The base value keeps its own sign and the extra part follows it. Ignoring colour, value
		// 5 with addvalue 3 gives "5(+3)", and value 5 with addvalue -2 gives "5(-2)".
		String strvalue = value + stradd;
		// Negated base and extra values, for labels whose wording already states the direction.
		// Value -10 with addvalue -2 gives "10(+2)". The negation happens on an int, so -32768
		// becomes 32768 rather than wrapping.
		String deuStrValue = -value + deuStradd;

		// Most cases pick their wording by the sign of value + addvalue and then append strvalue,
		// with a '%' for percentage codes. The label carries '+' only on the non-negative branch
		// because a negative strvalue already begins with '-'.
		switch (power) {

		case 1: // Sức mạnh
			str = (value+addvalue) >= 0 ? "Sức mạnh +" +strvalue : "力量" +strvalue;
			break;
		case 2: // Sức mạnh theo tỷ lệ
			str = (value+addvalue) >= 0 ? "Sức mạnh +" +strvalue +"%" : "力量" +strvalue +"%";
			break;
		case 3: // Hiến pháp
			str = (value+addvalue) >= 0 ? "Hiến pháp +" +strvalue : "体质" +strvalue;
			break;
		case 4: // Hiến pháp theo tỷ lệ
			str = (value+addvalue) >= 0 ? "Hiến pháp +" +strvalue +"%" : "体质" +strvalue +"%";
			break;
		case 5: // Nhanh nhẹn
			str = (value+addvalue) >= 0 ? "Agile +" +strvalue : "敏捷" +strvalue;
			break;
		case 6: // Nhanh nhẹn theo tỷ lệ
			str = (value+addvalue) >= 0 ? "Agile +" +strvalue +"%" : "敏捷" +strvalue +"%";
			break;
		case 7: // Trí tuệ
			str = (value+addvalue) >= 0 ? "Intelligence +" +strvalue : "智力" +strvalue;
			break;
		case 8: // Trí tuệ theo tỷ lệ
			str = (value+addvalue) >= 0 ? "Intelligence +" +strvalue +"%" : "智力" +strvalue +"%";
			break;
		case 9: // Nhận thức
			str = (value+addvalue) >= 0 ? "Nhận thức" +strvalue : "感知" +strvalue;
			break;
		case 10: // Nhận thức theo tỷ lệ
			str = (value+addvalue) >= 0 ? "Nhận thức" +strvalue +"%" : "感知" +strvalue +"%";
			break;
		case 11: // Cuộc sống tối đa 
			str =(value+addvalue) >= 0 ? "Tối đa cuộc sống +"  +strvalue : "生命上限" 		+strvalue ;
			break;
		case 12:// cuộc sống tối đa theo tỷ lệ
			str =(value+addvalue) >= 0 ? "Tối đa cuộc sống +"  +strvalue+ "%" : "生命上限" 		+strvalue+ "%" ;
			break;
		case 13: // mana tối đa 
			str = (value+addvalue) >= 0 ? "mana tối đa +" 	    	+strvalue  : "法力上限" 	+strvalue ;
			break;
		case 14:// mana tối đa  theo tỷ lệ 
			str =(value+addvalue) >= 0 ? "mana tối đa +" 			+strvalue+"%" : "法力上限" 	 +strvalue+"%" ;
			break;
		case 23: // Tốc độ chụp
			str = (value+addvalue) >= 0 ? "Tốc độ chụp +" +strvalue+"%" : "出手速度" +strvalue+"%" ;
			break;
		case 24: // Tỷ lệ truy cập
			str = (value+addvalue) >= 0 ? "Tỷ lệ truy cập +" +strvalue+"%" : "Tỷ lệ truy cập" +strvalue+"%" ;
			break;
		case 25: // Dodge
			str = (value+addvalue) >= 0 ? "Dodge +" +strvalue+"%" : "tránh" +strvalue+"%" ;
			break;
		case 26: // Magic Hit
			str = (value+addvalue) >= 0 ? "Magic Hit +" +strvalue+"%" : "魔法命中" +strvalue+"%" ;
			break;
		case 27: // tỷ lệ tử vong
			str = (value+addvalue) >= 0 ? "tỷ lệ tử vong+" +strvalue+"%" : "tỷ lệ tử vong" +strvalue+"%" ;
			break;
		case 28: // Hacking
			str = (value+addvalue) >= 0 ? "Hacking tấn công điện" +strvalue+"%" : "劈砍攻击力" +strvalue+"%" ;
			break;
		case 29: // Thủng tấn công
			str = (value+addvalue) >= 0 ? "Thủng tấn công +" +strvalue+"%" : "穿刺攻击力" +strvalue+"%" ;
			break;
		case 30: // sức tấn công phép thuật
			str = (value+addvalue) >= 0 ? "sức tấn công phép thuật +" +strvalue+"%" : "魔法攻击力" +strvalue+"%" ;
			break;
		case 31: // Hacking phòng
			str = (value+addvalue) >= 0 ? "Hacking phòng" +strvalue+"%" : "劈砍防御力" +strvalue+"%" ;
			break;
		case 32: // Thủng quốc phòng
			str = (value+addvalue) >= 0 ? "Thủng quốc phòng +" +strvalue+"%" : "穿刺防御力" +strvalue+"%" ;
			break;
		case 33: // Magic Defense 
			str =(value+addvalue) >= 0 ? "Magic Defense +"            +strvalue+ "%" : "魔法防御力"	    	+strvalue+ "%" ;
			break;
		case 34: // Sự hấp thụ cuộc sống
			str = (value+addvalue) >= 0 ? "Sự hấp thụ cuộc sống "	+strvalue+"%" : "Kháng trạng thái cơ bản" 	  +strvalue+"%";
			break;
		case 35: // Giảm thiệt hại
			str = (value+addvalue) >= 0 ? "Giảm thiệt hại +"		+strvalue +"%" : "伤害减免"  			   +strvalue+"%" ;
			break;
		case 37: // Khối
			str = (value+addvalue) >= 0 ? "khối +"   +strvalue+"%"   : "格挡"   	+strvalue+"%" ;
			break;
		case 38: // cái nhìn sâu sắc 
			str = (value+addvalue) >= 0 ? "cái nhìn sâu sắc +"   	+strvalue+"%"  : "洞察"  		+strvalue+"%" ;
			break;
		case 39: // Sunder
			str = (value+addvalue) >= 0 ? "Sunder +"   	 +strvalue+"%"    :   "破甲"  	+strvalue+"%" ;
			break;
		case 40: // Mana Shield
			str =(value+addvalue) >= 0 ? "Mana Shield +"  	 +strvalue+"%" : "法力护盾" 	  +strvalue+"%" ;
			break;
		case 41: // Phản công
			str = (value+addvalue) >= 0 ? "Phản công +" 		 +strvalue +"%" : "反击"  +strvalue+"%" ;
			break;
		case 42: // Magic + phản hồi
			str = (value+addvalue) >= 0 ? "Magic + phản hồi"	 	 +strvalue+"%" : "魔法反馈"   	   +strvalue+"%" ;
			break;
		case 43: // hấp thụ cuộc sống 
			str = (value+addvalue) >= 0 ? "hấp thụ cuộc sống +"  	 +strvalue+"%" : "生命吸收"	   +strvalue+"%" ;
			break;
		case 44: // Mana hấp thụ 
			str = (value+addvalue) >= 0 ? "Mana hấp thụ +"  	 +strvalue+"%" : "法力吸收"  	+strvalue+"%" ;
			break;
		case 45: // đánh vần Penetration
			str = (value+addvalue) >= 0 ? "Đánh vần Penetration +" +strvalue+"%" : "魔法穿透"  +strvalue+"%" ;
			break;
		case 46: // Buộc tỷ lệ trúng 
			str =(value+addvalue) >= 0 ? "Buộc tỷ lệ trúng +" 	  	  	+strvalue+"%" : "强制命中率"  	+strvalue+"%" ;
			break;
		case 47: // Mỗi vòng tự động khôi phục cuộc sống
			// For a net loss the wording changes and deuStrValue shows the amount negated, so
			// value -10 prints as 10 followed by the suffix.
			str = (value+addvalue) >= 0 ? "+ Mỗi vòng tự động khôi phục cuộc sống" 	   		+strvalue+"%" : "Mỗi vòng tự động gây ra cuộc sống" 	+deuStrValue+"% Của thiệt hại"  ;
			break;
		case 48: // Mỗi vòng ma thuật restoring auto 
			str = (value+addvalue) >= 0 ? "Mỗi vòng ma thuật restoring auto +" 	   		+strvalue+"%" : "Tự động mana mỗi lượt nguyên nhân"      +deuStrValue+"% Của thiệt hại";
			break;
		case 49: // Cuộc sống
			str = (value+addvalue) >= 0 ? "Cuộc sống +"   +strvalue   : "Cuộc sống " +strvalue  ;
			break;
		case 50: // Trả lời giá trị sức khoẻ tối đa
			str = (value+addvalue) >= 0 ? "Trả lời giá trị sức khoẻ tối đa +"  	 +strvalue+"%" : "Dẫn đến cuộc sống tối đa"  	+deuStrValue+"% Của thiệt hại" ;
			break;
		case 51: // mana
			str = (value+addvalue) >= 0 ? "mana +"   +strvalue    : "mana" +strvalue  ;
			break;
		case 52: // mana tối đa
			str = (value+addvalue) >= 0 ? "Trả lời mana tối đa +" +strvalue+"%" : "Net của mana tối đa" 	+deuStrValue+"%" ;
			break;
		case 53:// Tốc độ chụp
			str = (value+addvalue) >= 0 ? "Tốc độ chụp +"   +strvalue   : "出手速度" +strvalue  ;
			break;
		case 54: // đánh 
			str = (value+addvalue) >= 0 ? "Đánh+" +strvalue : "Đánh"   +strvalue;
			break;
		case 55: // Dodge
			str = (value+addvalue) >= 0 ? "Dodge +" +strvalue : "tránh" 	+strvalue;
			break;
		case 56: // Magic Hit
			str = (value+addvalue) >= 0 ? "Magic Hit +" +strvalue : "魔法命中"   				 +strvalue;
			break;
		case 57: // Fatal điểm
			str = (value+addvalue) >= 0 ? "Fatal điểm +" +strvalue : "致命点"  +strvalue;
			break;
		case 58: // Hacking
			str = (value+addvalue) >= 0 ? "Hacking tấn công điện"  +strvalue : "劈砍攻击力"  +strvalue;
			break;
		case 59: // Thủng tấn công
			str = (value+addvalue) >= 0 ? "Thủng tấn công +" +strvalue : "穿刺攻击力"   			 +strvalue;
			break;
		case 60: // sức tấn công phép thuật
			str = (value+addvalue) >= 0 ? "sức tấn công phép thuật +" +strvalue : "魔法攻击力"    			 +strvalue;
			break;
		case 61: // Hacking phòng
			str = (value+addvalue) >= 0 ? "Hacking phòng" +strvalue : "劈砍防御力"   			 +strvalue;
			break;
		case 62: // Thủng quốc phòng
			str = (value+addvalue) >= 0 ? "Thủng quốc phòng +" +strvalue : "穿刺防御力" +strvalue;
			break;
		case 63: // Magic Defense
			str = (value+addvalue) >= 0 ? "Magic Defense +" +strvalue : "魔法防御力"  +strvalue;
			break;
		case 64: // giá trị điện trở Nhà nước
			str = (value+addvalue) >= 0 ? "giá trị điện trở Nhà nước +" +strvalue : "giá trị điện trở Nhà nước " +strvalue;
			break;
		case 65: // Giảm thiệt hại
			str = (value+addvalue) >= 0 ? "Giảm thiệt hại +" +strvalue : "伤害减免" +strvalue;
			break;
		case 67: // khối
			str = (value+addvalue) >= 0 ? "khối +" +strvalue : "格挡" +strvalue;
			break;
		case 68: // cái nhìn sâu sắc 
			str = (value+addvalue) >= 0 ? "cái nhìn sâu sắc +" +strvalue : "洞察" +strvalue;
			break;
		case 69: // Sunder 
			str = (value+addvalue) >= 0 ? "Sunder +" +strvalue : "破甲" +strvalue;
			break;
		case 70: //  Mana Shield
			str = (value+addvalue) >= 0 ? "Mana Shield +" +strvalue : "法力护盾" +strvalue;
			break;
		case 71: // Phản công
			str = (value+addvalue) >= 0 ? "Phản công +" +strvalue : "反击" +strvalue;
			break;

		case 72: // Magic +   phản hồi 
			str = (value+addvalue) >= 0 ? "Magic + phản hồi" +strvalue : "魔法反馈" +strvalue;
			break;
		case 73: // Sự hấp thụ cuộc sống cơ bản
			str = (value+addvalue) >= 0 ? "Sự hấp thụ cuộc sống cơ bản +" +strvalue : "Sự hấp thụ cuộc sống cơ bản " +strvalue;
			break;
		case 74: // Sự hấp thu mana cơ bản
			str = (value+addvalue) >= 0 ? "Sự hấp thu mana cơ bản +" +strvalue : "Sự hấp thu mana cơ bản" +strvalue;
			break;
		case 75: // đánh vần Penetration
			str = (value+addvalue) >= 0 ? "Đánh vần Penetration +" +strvalue : "魔法穿透" +strvalue;
			break;
		case 76: // Base hit
			str = (value+addvalue) >= 0 ? "Base hit rate+" +strvalue : "Base hit " +strvalue;
			break;
		case 77: // Mỗi vòng tự động khôi phục cuộc sống 
			str = (value+addvalue) >= 0 ? "+ Mỗi vòng tự động khôi phục cuộc sống" +strvalue : "Mỗi biến tự động trích cuộc sống" +strvalue;
			break;
		case 78: // Mỗi vòng ma thuật restoring auto 
			str = (value+addvalue) >= 0 ? "Mỗi vòng ma thuật restoring auto +" +strvalue : "Mỗi vòng được tự động khấu trừ Mana" +strvalue;
			break;
		case 79: // rõ ràng mục tiêu trạng thái
			// The status name comes from getBufferString(sum), so value + addvalue is read as a
			// buffer id here, not as an amount.
			str = "rõ ràng mục tiêu" + getBufferString(sum) + "状态";
			break;
		case 80: // Trận phục sinh và phục hồi sức khỏe và mana
			str = "Trận phục sinh và phục hồi sức khỏe và mana" +strvalue+"điểm";
			break;
		case 81: // Kỹ năng tài sản thế chấp thiệt hại +
			str =(value+addvalue) >= 0 ? "Kỹ năng tài sản thế chấp thiệt hại +" +strvalue : "Kỹ năng thiệt hại tài sản thế chấp" +strvalue;
			break;
		case 82: // Kỹ năng nói
		{
			sb.append("Kỹ năng nói");
			Skill skill = null;
			// The physical or magic word is added only when object is a Skill; otherwise the text
			// goes straight on to the hit value.
			if(object!=null&&object instanceof Skill)
			{
				skill = (Skill)object;
				// attack types 4 and 5 are magic
				sb.append(((skill.skillAtkType==4)||(skill.skillAtkType==5))?"ma thuật":"vật lý+= \n");
			}
			sb.append("Đánh").append(((addvalue+value)>=0)?("+"+ strvalue):(""+strvalue));
			str = sb.toString();
		}break;
		case 84: // Nó đi kèm gây tử vong điểm +
			str =(value+addvalue) >= 0 ? "Nó đi kèm gây tử vong điểm +" +strvalue : "Nó đi kèm điểm chết người" +strvalue;
			break;
		case 85: // hits bắt buộc bổ sung
			str = (value+addvalue) >= 0 ? "hits bắt buộc bổ sung +"     +strvalue+"%" : "Tỷ lệ truy cập bị ép bổ sung"    +strvalue+"%" ;
			break;
		case 86: // Bỏ qua các mục tiêu
			str = (value+addvalue) >= 0 ? "Bỏ qua các mục tiêu +" 	  	+strvalue+"đánh vần quốc phòng" : "Bỏ qua các mục tiêu"     	+strvalue+"đánh vần quốc phòng" ;
			break;
		case 87: // Bỏ qua các mục tiêu
			str = (value+addvalue) >= 0 ? "Bỏ qua các mục tiêu +" 	  	+strvalue+"phòng thủ vật lý" : "Kỹ năng đi kèm với áo giáp" 	+strvalue+"phòng thủ vật lý" ;
			break;
		case 88: // rõ ràng bản thân
			str = "rõ ràng bản thân" + getBufferString(sum) + "状态";
			break;
		case 89: //Thiệt hại vật nuôi +
			str = (value+addvalue) >= 0 ? "Thiệt hại vật nuôi +" +strvalue+"%"  : "Tác động của cơ thể không hợp lệ" +strvalue+"%" ;
			break;
		case 90: //Giới hạn tuổi thọ vật nuôi +
			str = (value+addvalue) >= 0 ? "Giới hạn tuổi thọ vật nuôi +" +strvalue+"%"  : "Giới hạn tuổi thọ của vật nuôi" +strvalue+"%" ;
			break;
		case 91: //Mũ Mana Pet+
			str = (value+addvalue) >= 0 ? "Mũ Mana Pet+" +strvalue+"%"  : "Mũ Mana Pet" +strvalue+"%" ;
			break;
		case 92: //Sức mạnh vật nuôi+
			str = (value+addvalue) >= 0 ? "Sức mạnh vật nuôi+" +strvalue+"%"  : "Sức mạnh vật nuôi" +strvalue+"%" ;
			break;
		case 93: //  Hiến pháp Pet +
			str = (value+addvalue) >= 0 ? "Hiến pháp Pet +" +strvalue+"%" : "Cơ thể vật nuôi"    +strvalue+"%";
			break;
		case 94: //  nhanh nhẹn pet +
			str = (value+addvalue) >= 0 ? "Pet nhanh nhẹn+" +strvalue+"%" : "Pet nhanh nhẹn" +strvalue+"%" ;
			break;
		case 95: // trí tuệ pet
			str= (value+addvalue) >= 0 ? "Trí tuệ Pet+" +strvalue+"%" : "Trí tuệ Pet" +strvalue+"%" ;
			break;
		case 96: // Nhận thức của thú cưng
			str= (value+addvalue) >= 0 ? "Nhận thức của thú cưng +" +strvalue+"%" : "Nhận thức của thú cưng" +strvalue+"%" ;
			break;
		case 97: // Phục hồi và trở về vật chất và mana
			str = "Phục hồi và trở về vật chất và mana" +strvalue+"%"  ;
			break;
		case 98:// Sau trận chiến, tự động khôi phục sức khỏe và mana
			str = "Sau trận chiến, tự động khôi phục sức khỏe và mana"	+  strvalue+"%"  ;
			break;
		case 99: // mở
			str = "mở"+strvalue+"kho lưới"  ;
			break;
		case 100: // trực tiếp mở
			str = "trực tiếp mở"  ;
			break;
		case 101: // Bạn cần phải nắm vững chủ chốt
			str = "Bạn cần phải nắm vững chủ chốt"  ;
			break;
		case 102: // Cần chìa khóa bí ẩn
			str = "Cần chìa khóa bí ẩn"  ;
			break;
		case 103:
			// Codes 103, 106, 108, 109 and 111 give an empty string rather than falling through to
			// the default text.
			str = ""  ; 
			break;
	
		case 104: //Đã gửi đến bản đồ thế giới +
			str = (value+addvalue) >= 0 ? "Đã gửi đến bản đồ thế giới +" + strvalue : "Đã gửi đến bản đồ thế giới" + strvalue;
			break;
		case 105:
			str = (value+addvalue) >= 0 ? "ToXY+" + strvalue : "ToXY " + strvalue;
			break;
		case 106:
			str = "";
			break;
			
		case 107: // Đặt lại công tác
			str = (value+addvalue) >= 0 ? "Đặt lại công tác +" + strvalue : "Đặt lại công tác" + strvalue;
			break;		
		case 108:
			str = "";
			break;		
		case 109:
			str = "";
			break;			
		case 111:
			str = "";
			break;
		case 112: // Tiêu đề
			str = (value+addvalue) >= 0 ? "Tiêu đề +" +strvalue : "称号" +strvalue;
			break;
		case 113: // Cơ hội để chống lại cuộc tấn công hacking
			str = strvalue+"Cơ hội để chống lại cuộc tấn công hacking";
			break;		
		case 114: // Cơ hội để chống lại cuộc tấn công ma pháp
			str = strvalue+"Cơ hội để chống lại cuộc tấn công ma pháp";
			break;
		case 115: // Cơ hội để chống lại cuộc tấn công đâm
			str = strvalue+"Cơ hội để chống lại cuộc tấn công đâm";
			break;
		case 116: // Cơ hội để chống lại cuộc tấn công phù chú
			str = strvalue+"Cơ hội để chống lại cuộc tấn công phù chú";
			break;
		case 117: // Cơ hội để chống lại cuộc tấn công chém
			str = strvalue+"Cơ hội để chống lại cuộc tấn công chém";
			break;
		case 118: // Sau khi sử dụng, kinh nghiệm thú cưng hiện tại +
			str = "Sau khi sử dụng, kinh nghiệm thú cưng hiện tại +" + strvalue;
			break;
		case 119: // Sau khi sử dụng, vai trò của kinh nghiệm +
			str = "Sau khi sử dụng, vai trò của kinh nghiệm +" + strvalue;
			break;
		case 120: // kinh nghiệm chiến đấu
			// sum holds tenths: 15 prints as 1.5 before the trailing word.
			str = "kinh nghiệm chiến đấu" + (sum/10) + "." + (sum%10) + "Thời gian";
			break;
		case 121: // tài sản không xác định
			str = "tài sản không xác định";
			break;
		case 122: // Thiết bị tấn công về số lượng các cuộc tấn công (thanh gươm)
			str = (value+addvalue) >= 0 ? "Khi số lượng các cuộc tấn công với một thanh gươm +" + strvalue : "Khi số lượng các cuộc tấn công với một thanh gươm "+ strvalue;
			break;
		case 123: // Thiết bị tấn công về số lượng các cuộc tấn công (một con dao)
			str = (value+addvalue) >= 0 ? "Khi số lượng các cuộc tấn công bằng một con dao +" + strvalue : "Khi số lượng các cuộc tấn công bằng một con dao "+ strvalue;
			break;
		case 124: // Thiết bị tấn công về số lượng tấn công (nặng)
			str = (value+addvalue) >= 0 ? "Khi số lượng các cuộc tấn công với nặng +" + strvalue : "Khi số lượng các cuộc tấn công với nặng "+ strvalue;
			break;
		case 126: // Thiết bị tấn công về số lượng các cuộc tấn công (đội ngũ nhân viên)
			str = (value+addvalue) >= 0 ? "+ Khi số lượng các cuộc tấn công với đội ngũ nhân viên" + strvalue : "Khi số lượng các cuộc tấn công với đội ngũ nhân viên"+ strvalue;
			break;
		case 125: // Thiết bị tấn công về số lượng (xử dụng dài)
			str = (value+addvalue) >= 0 ? "Khi số lượng các cuộc tấn công sử dụng dài xử lý +" + strvalue : "Khi số lượng các cuộc tấn công sử dụng dài xử lý "+ strvalue;
			break;
		case 127: //Số lượng các vụ tấn công khi trắng tay
			str = (value+addvalue) >= 0 ? "Số lượng các vụ tấn công khi trắng tay +" + strvalue : "Trắng tay khi số lượng các cuộc tấn công" + strvalue;
			break;
		case 128: //Thiết bị tấn công về số lượng các cuộc tấn công (vũ khí tầm xa )
			str = (value+addvalue) >= 0 ? "Khi số lượng các cuộc tấn công bằng vũ khí tầm xa +" + strvalue : "Khi số lượng các cuộc tấn công bằng vũ khí tầm xa "+ strvalue;
			break;
		case 129: //Thiết bị tấn công về số lượng các cuộc tấn công (đối tượng cầm tay)
			str = (value+addvalue) >= 0 ? "Khi số lượng các cuộc tấn công với đối tượng cầm tay +" + strvalue : "Khi số lượng các cuộc tấn công với đối tượng cầm tay "+ strvalue;
			break;
		case 130: //Số lượng các vụ tấn công
			str = (value+addvalue) >= 0 ? "Số lượng các vụ tấn công +" + strvalue : "攻击次数" + strvalue;
			break;
		case 131: //Tính tổng hợp
			str = "Tính tổng hợp";
			break;
		case 133:
			str = (value+addvalue) >= 0 ? "Sword weapon damage, bền+" + strvalue + "%" : "Sword weapon damage, bền" + strvalue + "%";
			break;
		case 134:
			str = (value+addvalue) >= 0 ? "Knife lớp thiệt hại, bền +" + strvalue + "%" : "Knife lớp thiệt hại, bền " + strvalue + "%";
			break;
		case 135:
			str = (value+addvalue) >= 0 ? "weapon damage nặng, bền+" + strvalue + "%" : "weapon damage nặng, bền" + strvalue + "%";
			break;
		case 136:
			str = (value+addvalue) >= 0 ? "Long xử lý vũ khí thiệt hại, bền +" + strvalue + "%" : "Cán dài weapon damage, bền" + strvalue + "%";
			break;
		case 137:
			str = (value+addvalue) >= 0 ? "Nhân viên weapon damage, bền +" + strvalue + "%" : "Nhân viên weapon damage, bền" + strvalue + "%";
			break;
		case 138:
			str = (value+addvalue) >= 0 ? "thiệt hại trắng tay +" + strvalue + "%" : "Thương tích tay rỗng" + strvalue + "%";
			break;
		case 139:
			str = (value+addvalue) >= 0 ? "weapon damage từ xa, bền +" + strvalue + "%" : "weapon damage từ xa, bền" + strvalue + "%";
			break;
		case 140:
			str = (value+addvalue) >= 0 ? "Tay bị thương, bền+" + strvalue + "%" : "Tay bị thương, bền" + strvalue + "%";
			break;
		case 141:
			str = (value+addvalue) >= 0 ? "Vũ khí thiệt hại, bền +" + strvalue + "%" : "Vũ khí thiệt hại, bền " + strvalue + "%";
			break;
		case 142:
			str = (value+addvalue) >= 0 ? "Armor thiết bị bền +" + strvalue + "%" : "Armor thiết bị bền" + strvalue + "%";
			break;
		case 145:
			str = (value+addvalue) >= 0 ? "Khôi phục cuộc sống của họ +" + strvalue : "Khôi phục cuộc sống của họ " + strvalue;
			break;
		case 146:
			str = (value+addvalue) >= 0 ? "Khôi phục cuộc sống của họ +" + strvalue + "%" : "Khôi phục cuộc sống của họ " + strvalue + "%";
			break;
		case 147:
			str = (value+addvalue) >= 0 ? "Khôi phục mana của họ ++" + strvalue : "Khôi phục mana của họ" + strvalue;
			break;
		case 148:
			str = (value+addvalue) >= 0 ? "Khôi phục mana của họ ++" + strvalue + "%" : "Khôi phục mana của họ" + strvalue + "%";
			break;
		case 149:
			// The sign test still uses sum; only the displayed number comes from
			// Tool.getPointValue with 1 as its second argument.
			String tempStr = Tool.getPointValue(value + addvalue , 1);
			str = (value + addvalue) >= 0 ? "Cuộc sống đi kèm với sự hấp thụ +" + tempStr + "%" : "Cuộc sống đi kèm với sự hấp thụ" + tempStr + "%";
			break;
		case 150:	
			tempStr = Tool.getPointValue( value + addvalue , 1);							
			str = (value + addvalue) >= 0 ? "Mana đến sự hấp thụ +" + tempStr + "%" : "Bao gồm sự hấp thu mana" + tempStr + "%";
			break;
		case 151: //giá trị truy cập mục tiêu
			// The direction words here are reversed: a non-negative amount prints after '-', and a
			// negative one prints negated after '+'.
			str = (value + addvalue) >= 0 ? "giá trị truy cập mục tiêu -" + strvalue  : "giá trị truy cập mục tiêu +" + deuStrValue ;
			break;
		case 152: //giá trị mục tiêu phản hồi kỳ diệu
			str = (value + addvalue) >= 0 ? "giá trị mục tiêu phản hồi kỳ diệu -" + strvalue  : "giá trị mục tiêu phản hồi kỳ diệu +" + deuStrValue ;
			break;		
		case 153: //giá trị khối Target
			str = (value + addvalue) >= 0 ? "giá trị khối Target -" + strvalue  : "giá trị khối Target +" + deuStrValue ;
			break;	
		case 154: //giá trị mục tiêu Insight
			str = (value + addvalue) >= 0 ? "giá trị mục tiêu Insight -" + strvalue  : "giá trị mục tiêu Insight +" + deuStrValue ;
			break;	
		case 155: //Nhắm mục tiêu tỷ lệ kháng nhà nước
			// Math.abs drops the sign before formatting, so only the '-' or '+' in the label shows
			// the direction.
			tempStr = Tool.getPointValue( Math.abs( value + addvalue), 1);
			str = (value + addvalue) >= 0 ? "Nhắm mục tiêu tỷ lệ kháng nhà nước -" + tempStr  : "Nhắm mục tiêu tỷ lệ kháng nhà nước +" + tempStr;
			break;
		case 156: //Thiệt hại giá trị mục tiêu giảm
			str = (value + addvalue) >= 0 ? "Thiệt hại giá trị mục tiêu giảm -" + strvalue  : "giá trị mục tiêu giảm thiệt hại +" + deuStrValue;
			break;
		case 157:
			str = "Khi thầy bị tấn công," + strvalue + "% Khả năng bị tổn thương";
			break;
		case 158:
			str = "Khi chủ nhân bị thủng," + strvalue + "% Khả năng bị tổn thương";
			break;
		case 159:
			str = "Khi thầy bị tấn công bởi ma thuật," + strvalue + "% Khả năng bị tổn thương";
			break;
		case 160:
			str = "Khi chủ sở hữu bị tấn công bằng một lời nguyền," + strvalue + "% Chance để chịu các hiệu ứng tấn công";
			break;
		case 161:
			str = "Khi chủ sở hữu bị tấn công," + strvalue + "% Khả năng bị tổn thương";
			break;
		case 162:
			str = "Bị đánh cắp, mang vật nuôi" + strvalue + "% Khả năng bị tổn thương";
			break;
		case 163:
			str = "Qua một lỗ thủng" + strvalue + "% Khả năng bị tổn thương";
			break;
		case 164:
			str = "Khi cuộc tấn công ma thuật, mang vật nuôi" + strvalue + "% Khả năng bị tổn thương";
			break;
		case 165:
			str = "Hãy bị tấn công nguyền rủa khi mang vật nuôi" + strvalue + "% Chance để chịu các hiệu ứng tấn công";
			break;
		case 166:
			str = "Khi bạn bị tấn công, bạn đang mang một con vật cưng" + strvalue + "% Khả năng bị tổn thương";
			break;
		case 167:
			// Same tenths format as case 120: 25 prints as 2.5.
			str = "Kinh nghiệm làm việc" + (sum/10) + "." + (sum%10) + "Thời gian";
			break;
		case 168:
			str = (value+addvalue) >= 0 ? "Bỏ qua những pha phản công +" + strvalue : "Bỏ qua những pha phản công " + strvalue;
			break;
		case 169:
			str = (value+addvalue) >= 0 ? "Bỏ qua phản hồi ma thuật +" + strvalue : "Bỏ qua thông tin phản hồi chính tả" + strvalue;
			break;
		case 170:
			str = (value+addvalue) >= 0 ? "Bỏ qua Parry +" + strvalue : "Bỏ qua Parry" + strvalue;
			break;
		case 171:
			str = (value+addvalue) >= 0 ? "Bỏ qua những cái nhìn sâu sắc +" + strvalue : "Bỏ qua cái nhìn sâu sắc" + strvalue;
			break;
		case 172:
			str = (value+addvalue) >= 0 ? "Bỏ qua kháng nhà nước+" + strvalue : "Bỏ qua kháng nhà nước" + strvalue;
			break;
		case 173:
			str = (value+addvalue) >= 0 ? "Bỏ qua giảm thiệt hại+" + strvalue : "Bỏ qua giảm thiệt hại" + strvalue;
			break;
		case 174:
			str =(value+addvalue) >= 0 ? "Cách sử dụng số lượng các cuộc tấn công +" + strvalue : "Cách sử dụng số lượng các cuộc tấn công " + strvalue;
			break;
		case 175:
			str =(value+addvalue) >= 0 ? "Dụng cụ vũ khí dùng thiệt hại, bền +" + strvalue + "%" : "Dụng cụ vũ khí dùng thiệt hại, bền " + strvalue + "%";
			break;
			
		case 176:
		case 177:
		case 179:	
		case 180:
		case 181:
		case 182:
		case 185:
		case 186:
			// These item-use codes print nothing.
			str="";
			break;
		case 178:
			str= (value+addvalue) >= 0 ?  "Đừng làm tổn thương lá chắn +" + strvalue : "免伤护盾"+strvalue;
			break;
		case 183:
			str="Cần chìa khóa vàng";
			break;
		case 184:
			str="Đăng món quà";
			break;	
		case 190:
			str= (value+addvalue) >= 0 ? "Khi số lượng các vụ tấn công bằng súng +" + strvalue : "Khi số lượng các vụ tấn công bằng súng " + strvalue;
			break;			
		case 191:
			str =(value+addvalue) >= 0 ? "Guns như weapon damage, bền +" + strvalue + "%" : "Guns như weapon damage, bền " + strvalue + "%";
			break;	
		default:
			// Unknown codes print the power and sum, so they show up in the interface instead of
			// an empty string.
			str = "power_ Unknown" + power + "_" + sum;
			break;
		}

		return str;
	}


	/**
	 * Returns the label for a skill type, or "skillType_" plus the number when type is outside
	 * skillTypeText.
	 */
	public static String getSkillTypeString(byte type){
		return type>=0&&type<skillTypeText.length?skillTypeText[type]:"skillType_"+type;
	}
	public static String getSkillWeaponString(byte weapon){
		return weapon>=0&&weapon<skillWeaponText.length?skillWeaponText[weapon]:"weapon_"+weapon;
	}

	/**
	 * Maps a SKILL_AREA_* id to a SKILL_AREA_SEARCH_* value: enemy areas 10 to 19, 31 and 32 give
	 * 1; own-side areas 20 to 29, 33, 34 and 36 give 2; 30 (self) gives 3; 35 (owner) gives 4;
	 * everything else, including 0 to 9, 37 and 38, gives 0.
	 */
	public static int getSearchTypeByArea(byte area){
		return (area >= 10 && area <= 19) || area == 31 || area == 32 ? 1 : (area >= 20 && area <= 29) || area == 33 || area == 34 || 
				area == 36 ? 2 : area == 30 ? 3 : area == 35 ? 4 : 0;
	}

	/**
	 * Number of units an area covers, by the shape each block repeats: 8, 18, 28 give 6; 5, 15, 25
	 * give 5; 4, 6, 7 and their block twins give 4; 3, 13, 23 give 3; 1, 2, their twins and 38
	 * give 2; whole-side areas 9, 19, 29, 36 and 37 give -1; the rest, such as single targets and
	 * 30 to 35, give 1.
	 */
	public static int getSkillAreaPlayerNum(byte area){
		return area == 8 || area == 18 || area == 28 ? 6 : (area == 5 || area == 15 || area == 25) ? 5 :
			(area == 4 || area == 6 || area == 7 || area == 14 || area == 16 || area == 17 ||
			area == 24 || area == 26 || area == 27) ? 4 :
		(area == 3 || area == 13 || area == 23) ? 3 :
			(area == 1 || area == 2 || area == 11 || area == 12 || area == 21 || area == 22 ||
			area == 38) ? 2 : (area == 9 || area == 19 || area == 29 || area == 36 || area == 37) ? -1 : 1;
	}

	public static String getSkillAreaString(int areaType){
		return areaType>=0&&areaType<skillAreaText.length?skillAreaText[areaType]:"skillArea_"+areaType;
	}

	public static String getSkillPositionString(byte positionType){
		return positionType>=0&&positionType<skillPositionText.length?skillPositionText[positionType]:"skillPos_"+positionType;
	}
	/**
	 * Grade 1 on a pet gets its own label instead of gradeText[1]; grades outside 0 to 4 return
	 * the fixed text 无限制.
	 */
	public static String getGradeString(byte grade, boolean isPet)
	{
		return grade>=0&&(grade<gradeText.length)?(isPet&&grade==1?"Tuyệt vời":gradeText[grade]):"无限制";
	}

	/**
	 * RGB colours for grades 0 to 4; any other grade is white, 0xffffff.
	 */
	public static int getGradeColor(int grade){
		switch(grade){
		case 0:
			return 0xe5e5e5;
		case 1:
			return 0x4bf842;
		case 2:
			return 0x42adf8;
		case 3:
			return 0xffa500;
		case 4:
			return 0xc63be9;
		}
		return 0xffffff;
	}


	public static String getMonsterAIConditionString(byte condition){
		return condition>=0&&condition<monsterAIConditionText.length?monsterAIConditionText[condition]:"condition_"+condition;
	}
	public static String getMonsterAIString(byte AI){
		return AI>=0&&AI<monsterAIText.length?monsterAIText[AI]:"AI_"+AI;
	}
	public static String getMonsterTypeString(byte monsterType){
		return monsterType>=0&&monsterType<monsterTypeText.length?monsterTypeText[monsterType]:"monsterType_"+monsterType;
	}
	public static String getMonsterGroupTypeString(byte groupType){
		return groupType>=0&&groupType<monsterGroupTypeText.length?monsterGroupTypeText[groupType]:"groupType_"+groupType;
	}
	
	public static String getItemTypeString(byte itemtype){
		return itemtype>=0&&itemtype<itemTypeText.length?itemTypeText[itemtype]:"itemtype_"+itemtype;
	}
	/**
	 * True when at least one hand holds a light one-handed weapon and the pair is not two filled
	 * hands without bare hand (24). Left 13 with right -1 gives true; 13 with 15 gives false; 24
	 * with 13 gives true.
	 */
	public static boolean isOneHandWeapon( int weaponLeft, int weaponRight )
	{
		return !isNullHand( weaponLeft, weaponRight ) && !( isTwoHand( weaponLeft, weaponRight ) && weaponLeft != ITEM_TYPE_WEAPON_ONEHAND_HAND && weaponRight != ITEM_TYPE_WEAPON_ONEHAND_HAND ) && ( isNoHeavyTypeWeapon( weaponLeft ) || isNoHeavyTypeWeapon( weaponRight ) );
	}

	/**
	 * True for the one-handed sword, blade, heavy, crossbow and gun types; bare hand (24) is not
	 * among them.
	 */
	public static boolean isNoHeavyTypeWeapon( int weapon )
	{
		return weapon > 0 && ( weapon == ITEM_TYPE_WEAPON_ONEHAND_SWORD || weapon == ITEM_TYPE_WEAPON_ONEHAND_BLADE
				|| weapon == ITEM_TYPE_WEAPON_ONEHAND_HEAVY || weapon == ITEM_TYPE_WEAPON_ONEHAND_CROSSBOW
				|| weapon == ITEM_TYPE_WEAPON_ONEHAND_HEAVY || weapon == ITEM_TYPE_WEAPON_ONEHAND_GUN );
	}

	/**
	 * True for the two-handed types and the ball weapon (34).
	 */
	public static boolean isHeavyTypeWeapon( int weapon )
	{
		return weapon > 0 && ( weapon == ITEM_TYPE_WEAPON_TWOHAND_SWORD || weapon == ITEM_TYPE_WEAPON_TWOHAND_BLADE
				|| weapon == ITEM_TYPE_WEAPON_TWOHAND_HEAVY || weapon == ITEM_TYPE_WEAPON_TWOHAND_STAFF
				|| weapon == ITEM_TYPE_WEAPON_TWOHAND_LANCE || weapon == ITEM_TYPE_WEAPON_TWOHAND_CROSSBOW
				|| weapon == ITEM_TYPE_WEAPON_TWOHAND_BOW || weapon == ITEM_TYPE_WEAPON_BALL || weapon == ITEM_TYPE_WEAPON_TWOHAND_GUN );
	}

	/**
	 * An empty slot holds a negative value, so both below zero means bare hands; 0 counts as
	 * neither empty here nor filled in isTwoHand.
	 */
	public static boolean isNullHand( int weaponLeft, int weaponRight )
	{
		return weaponLeft < 0 && weaponRight < 0;
	}

	public static boolean isTwoHand( int weaponLeft, int weaponRight )
	{
		return weaponLeft > 0 && weaponRight > 0;
	}

	/**
	 * The isValid* helpers return true when either hand holds the given ITEM_TYPE_WEAPON_* code;
	 * the grouped ones combine the one- and two-handed variants.
	 */
	public static boolean isValidSword( int weaponLeft, int weaponRight )
	{
		return isValidOneSword( weaponLeft, weaponRight ) || isValidTwoSword( weaponLeft, weaponRight );
	}

	public static boolean isValidBlade( int weaponLeft, int weaponRight )
	{
		return isValidOneBlade( weaponLeft, weaponRight ) || isValidTwoBlade( weaponLeft, weaponRight );
	}

	public static boolean isValidHeavy( int weaponLeft, int weaponRight )
	{
		return isValidOneHeavy( weaponLeft, weaponRight ) || isValidTwoHeavy( weaponLeft, weaponRight );
	}

	public static boolean isValidCrossrow( int weaponLeft, int weaponRight )
	{
		return isValidOneCrossrow( weaponLeft, weaponRight ) || isValidTwoCrossrow( weaponLeft, weaponRight );
	}

	public static boolean isValidGun( int weaponLeft, int weaponRight )
	{
		return isValidOneGun( weaponLeft, weaponRight ) || isValidTwoGun( weaponLeft, weaponRight );
	}

	public static boolean isValidLance( int weaponLeft, int weaponRight )
	{
		return ITEM_TYPE_WEAPON_TWOHAND_LANCE == weaponLeft || ITEM_TYPE_WEAPON_TWOHAND_LANCE == weaponRight;
	}

	public static boolean isValidOneSword( int weaponLeft, int weaponRight )
	{
		return ITEM_TYPE_WEAPON_ONEHAND_SWORD == weaponLeft || ITEM_TYPE_WEAPON_ONEHAND_SWORD == weaponRight;
	}

	public static boolean isValidTwoSword( int weaponLeft, int weaponRight )
	{
		return ITEM_TYPE_WEAPON_TWOHAND_SWORD == weaponLeft || ITEM_TYPE_WEAPON_TWOHAND_SWORD == weaponRight;
	}

	public static boolean isValidOneBlade( int weaponLeft, int weaponRight )
	{
		return ITEM_TYPE_WEAPON_ONEHAND_BLADE == weaponLeft || ITEM_TYPE_WEAPON_ONEHAND_BLADE == weaponRight;
	}

	public static boolean isValidTwoBlade( int weaponLeft, int weaponRight )
	{
		return ITEM_TYPE_WEAPON_TWOHAND_BLADE == weaponLeft || ITEM_TYPE_WEAPON_TWOHAND_BLADE == weaponRight;
	}

	public static boolean isValidOneHeavy( int weaponLeft, int weaponRight )
	{
		return ITEM_TYPE_WEAPON_ONEHAND_HEAVY == weaponLeft || ITEM_TYPE_WEAPON_ONEHAND_HEAVY == weaponRight;
	}

	public static boolean isValidTwoHeavy( int weaponLeft, int weaponRight )
	{
		return ITEM_TYPE_WEAPON_TWOHAND_HEAVY == weaponLeft || ITEM_TYPE_WEAPON_TWOHAND_HEAVY == weaponRight;
	}

	public static boolean isValidOneCrossrow( int weaponLeft, int weaponRight )
	{
		return ITEM_TYPE_WEAPON_ONEHAND_CROSSBOW == weaponLeft || ITEM_TYPE_WEAPON_ONEHAND_CROSSBOW == weaponRight;
	}

	public static boolean isValidTwoCrossrow( int weaponLeft, int weaponRight )
	{
		return ITEM_TYPE_WEAPON_TWOHAND_CROSSBOW == weaponLeft || ITEM_TYPE_WEAPON_TWOHAND_CROSSBOW == weaponRight;
	}

	public static boolean isValidBow( int weaponLeft, int weaponRight )
	{
		return ITEM_TYPE_WEAPON_TWOHAND_BOW == weaponLeft || ITEM_TYPE_WEAPON_TWOHAND_BOW == weaponRight;
	}

	public static boolean isValidStaff( int weaponLeft, int weaponRight )
	{
		return ITEM_TYPE_WEAPON_TWOHAND_STAFF == weaponLeft || ITEM_TYPE_WEAPON_TWOHAND_STAFF == weaponRight;
	}

	public static boolean isValidBall( int weaponLeft, int weaponRight )
	{
		return ITEM_TYPE_WEAPON_BALL == weaponLeft || ITEM_TYPE_WEAPON_BALL == weaponRight;
	}

	public static boolean isValidOneGun( int weaponLeft, int weaponRight )
	{
		return ITEM_TYPE_WEAPON_ONEHAND_GUN == weaponLeft || ITEM_TYPE_WEAPON_ONEHAND_GUN == weaponRight;
	}

	public static boolean isValidTwoGun( int weaponLeft, int weaponRight )
	{
		return ITEM_TYPE_WEAPON_TWOHAND_GUN == weaponLeft || ITEM_TYPE_WEAPON_TWOHAND_GUN == weaponRight;
	}

	/**
	 * Label for a sex code, or "sex_" plus the code outside sexTEXT.
	 */
	public static String getSexString(byte sex){
		return sex>=0&&sex<sexTEXT.length?sexTEXT[sex]:"sex_"+sex;
	}

	public static String getRaceString(int race)
	{
		return race >= 0 && race < raceText.length ? raceText[ race ] : "race_" + race;
	}
	
	/**
	 * Label for a job code, or "job_" plus the code outside jobText.
	 */
	public static String getJobString(byte job)
	{
		return job >= 0 && job < jobText.length ? jobText[ job ] : "job_"+job;
	}
	public static String getJobInfoString(byte job)
	{
		return job >= 0 && job < jobInfoText.length ? jobInfoText[ job ] : "jobinfo_"+job;
	}


	/**
	 * Returns the job at position index of raceJobList[race]; any bad race or index falls back to
	 * job 3. Race 0 gives 1 or 2, race 1 gives 3 or 4.
	 */
	public static byte getJobByRace(int race, int index)
	{
		return race >= 0 && race < raceJobList.length ? ( raceJobList[ race ] == null || index < 0 || index >= raceJobList[ race ].length ? 3 : raceJobList[ race ][ index ] ) : 3;
	}
	/**
	 * Codes 7 to 9 are JOB_PET_WIL, JOB_PET_STR and JOB_PET_AGI.
	 */
	public static boolean isPetJob( byte job ){
		return job==7||job==8||job==9;
	}
	/**
	 * Rank 0 prints as "--", and any code outside rankText, such as RANK_NO_RANK, as an empty
	 * string.
	 */
	public static String getRankString(byte rank){
		return rank>=0&&rank<rankText.length?(rank==0?"--":rankText[rank]):"";
	}
	
	/**
	 * The two building helpers differ only in the word used for id 0.
	 */
	public static String getBuildingText(int buildId){
		return buildId>=0&&buildId<buildingText.length?(buildId==0?"等级":buildingText[buildId]):"building_"+buildId;
	}
	public static String getBuildingText2(int buildId){
		return buildId>=0&&buildId<buildingText.length?(buildId==0?"国家":buildingText[buildId]):"building_"+buildId;
	}
	
	public static String getSearchMemText(int memId){
		return memId>=0&&memId<searchMemText.length?searchMemText[memId]:"searchMem_"+memId;
	}
	
	
	public static String getAtkTypeString(byte atkType){
		return atkType>=0&&atkType<AtkTypeText.length?AtkTypeText[atkType]:"atkType_"+atkType;
	}
	/**
	 * Attack types 0 to 3 are the physical ones; the test has only an upper bound, so negative
	 * codes also count as physical.
	 */
	public static boolean isPhysicalAtkType(byte atkType){
		return atkType<=3;
	}
	
	/**
	 * Id 0 maps to no bit; BUFFER_STUN (8) gives 256. An int shift uses only the low five bits of
	 * the count, so id 31 would reach the sign bit and higher ids would wrap.
	 */
	public static int getBufferBitValue(int bufferID){
		return bufferID==0?0:1<<bufferID;
	}
	
	public static String getBufferString(int status){
		return status>=0&&status<bufferText.length?bufferText[status]:"buffer_"+status;
	}
	public static byte getBufferType(int bufferID){
		return getBufferType(bufferID, false);
	}
	/**
	 * Debuffs are ids 1 to 10 and 30; everything else, including 0 and the resist ids, counts as a
	 * buff. With isBit true the same test runs on bit values as the range 2 to 1024 plus 1<<30, so
	 * a mask holding several low debuff bits, such as 6, also counts as a debuff.
	 */
	public static byte getBufferType(int bufferID, boolean isBit){
		return (isBit?(bufferID >= getBufferBitValue(BUFFER_POISON) && bufferID <= getBufferBitValue(BUFFER_WEAK)) || bufferID == getBufferBitValue(BUFFER_DIE_CANNOT_RELIVE)
				:(bufferID >= BUFFER_POISON && bufferID <= BUFFER_WEAK) || bufferID == BUFFER_DIE_CANNOT_RELIVE)?BUFFER_TYPE_DEBUFF:BUFFER_TYPE_BUFF;
	}
	
	public static String getBufferInfoString(int status){
		return status>=0&&status<bufferInfoText.length?bufferInfoText[status]:"buffer_"+status;
	}
	
	/**
	 * Same bounds as ITEM_ID_HAIR_START and ITEM_ID_HAIR_END, inclusive.
	 */
	public static boolean isHairItem( int itemID ){
		return itemID >= 40100&&itemID<=40199;
	}
	
	public static boolean isFaceItem(int itemID){
		return itemID>=40200&&itemID<=40249;
	}
	
	/**
	 * Same bounds as ITEM_ID_JOB_START and ITEM_ID_JOB_END, inclusive.
	 */
	public final static boolean isChangeJobItem(int itemID){
		return itemID >= 41100 && itemID <= 41110;
	}
	
	/**
	 * The two country sub-blocks of the player and pet skill shop ranges, both inclusive.
	 */
	public static boolean isCountrySkillShop( short shopID ){
		return shopID >= 1500 && shopID <= 1999||
				shopID >= 3500&&shopID<=3999;
	}
	
	/**
	 * 1 to 1999 is a player shop (0), 2000 to 3999 a pet shop (1), and every other id, including 0
	 * and negatives, gives 2.
	 */
	public static byte getTypeBySkillShopID(int skillShopID){
		return (byte) (skillShopID>=1&&skillShopID<2000? 0 : ((skillShopID>=2000&&skillShopID<4000)? 1 : 2));
	}
	
	/**
	 * Thresholds 5000, 6000 and 7000 split skill ids into SKILL_ID_TYPE_PLAYER,
	 * SKILL_ID_PET_NORMAL_TALENT, SKILL_ID_PET_LEARN_TALENT and SKILL_ID_OTHER; negative ids fall
	 * into the first group.
	 */
	public static byte getTypeBySkillID(short skillID){
		return (byte) (skillID<5000?0:(skillID<6000?1:(skillID<7000?2:3)));
	}
	
	/**
	 * True for skill ids 5000 to 6999, the two pet talent groups.
	 */
	public static boolean isPetTalentSkill(short skillID){
		byte type = getTypeBySkillID(skillID);
		return type == 1 || type == 2;
	}
	
	/**
	 * 押镖 地图
	 * 
	 */
	public static final boolean isEscortMap( int mapID ){
		// Map 999 is also inside the common range, so isCommonMap is true for it as well.
		return mapID == 999;
	}
	
	/**国家战地图*/
	public final static boolean isCountryWarMap(int mapID) {
		return mapID == 998;
	}
	
	public static boolean isCommonMap(int mapid){
		return mapid >= 1 && mapid <= 999;
	}
	
	/**
	 * Two blocks, 1000..2999 and 3000..4999, that together form the single range 1000..4999.
	 */
	public static boolean isCityMap(int mapid){
		return mapid >= 1000 && mapid <= 2999 ||
				mapid>=3000&&mapid<=4999;
	}
	
	public static boolean isAllocateCityMap(int mapid){
		return mapid >= 10000 && mapid <= 19999;
	}
	
	/**
	 * Two blocks, 5000..5499 and 5500..5999, that together form the single range 5000..5999.
	 */
	public static boolean isCountryMap(int mapid){
		return mapid >= 5000 && mapid <= 5499
				|| mapid>=5500&&mapid<=5999;
	}
	
	public static boolean isAllocateCountryMap(int mapid){
		return mapid >= 20000 && mapid<=29999;
	}

	public static boolean isMirrorMap(int mapid){
		return mapid >= 6000 && mapid <= 6099;
	}
	
	public static boolean isAllocateMirrorMap(int mapid){
		return mapid>=30000&&mapid<=31999;
	}
	public static String getMercenaryFightString(int type){
		return type>=0&&type<mercenaryFight.length?mercenaryFight[type]:"mercenaryFight_"+type;
	}
	/**
	 * Half-open: 10050 up to 10899; SHOP_COMPOSE_END, 10900, is excluded, and
	 * SHOP_COMPOSE_COUNTRY_START, 10500, lies inside.
	 */
	public static final boolean isComposeShop(short shopID){
		return shopID>=10050&&shopID<10900;
	}

	public static final boolean isIntegralShop(short shopID) {
		return shopID>=10040&&shopID<10050;
	}

	public static final boolean isArenaShop(short shopID) {
		return shopID>=10020&&shopID<10030;
	}

	/**
	 * Accepts 10901 to 10909; SHOP_SKY_END itself is excluded.
	 */
	public static final boolean isSkyArenaShop( short shopID ){
		return shopID>=10901&&shopID<10910;
	}
	
	/**
	 * Accepts the country VIP block 23000..23020 and the block 2000..2020, both inclusive.
	 */
	public static boolean isVipShop(short shopID){
		return shopID >= 23000 && shopID <= 23020
				|| shopID >= 2000 && shopID <= 2020;
	}

	public static boolean isSuperQQShop(short shopID){
		return shopID >= 23021 && shopID <= 23040
				|| shopID >= 2021 && shopID <= 2040;
	}

	/**
	 * Accepts 10911 to 10999; SHOP_PET_END, 11000, is excluded.
	 */
	public static final boolean isPetShop( short shopID ){
		return shopID >= 10911 && shopID < 11000;
	}

	public static final boolean isFurnaceShop( short shopID ){
		return shopID >= 11001 && shopID < 11040;
	}
	
	/**
	 * Includes the range isCountrySoldierShop tests, so a country soldier shop passes both.
	 */
	public static boolean isSoldierShop(short shopID) {
		return shopID>=20001&&shopID<=21999;
	}
	
	public static boolean isCountrySoldierShop(short shopID){
		return shopID>=21000&&shopID<=21999;
	}
	
	/**
	 * Covers the whole 22000..23999 block, including every country sub-range tested by the helpers
	 * below.
	 */
	public static boolean isCountryShop(short shopID){
		return shopID>=22000&&shopID<=23999;
	}
	public static boolean isEnchantShop(short shopID){
		return shopID>=23100&&shopID<23200;
	}
	public static boolean isEnchantCountryShop(short shopID){
		return shopID>=23200&&shopID<=23299;
	}

	/**
	 * Accepts 23400 to 23498; 23499 is excluded.
	 */
	public static boolean isAdvancedShop(short shopID){
		return shopID>=23400&&shopID<23499;
	}
	

	/**
	 * Returns null outside goodsTypeText, so callers must handle a missing label.
	 */
	public static String getGoodsTypeText(int index){
		return Tool.isArrayIndexOutOfBounds(index, goodsTypeText)?null:goodsTypeText[index];
	}
	/**
	 * Returns -1 for a position outside goodsType, otherwise the SEARCH_ITEM_TYPE_* code at that
	 * position.
	 */
	public static byte getGoodsType(int type){
		return Tool.isArrayIndexOutOfBounds(type, goodsType)?(byte)-1:(byte)goodsType[type];
	}
	/**
	 * Outside the table the last icon is returned instead of failing.
	 */
	public static int getGoodsIcon(int index){
		return Tool.isArrayIndexOutOfBounds(index, goodsIcon)?goodsIcon[goodsIcon.length-1]:goodsIcon[index];
	}
	public static String getPurchaseTypeText(int type){
		return Tool.isArrayIndexOutOfBounds(type, purchaseTypeText)?null:purchaseTypeText[type];
	}
	/**
	 * Returns -1 for a position outside purchaseType, the same value as its placeholder entry 0.
	 */
	public static byte getPurchaseType(int type){
		return Tool.isArrayIndexOutOfBounds(type, purchaseType)?(byte)-1:purchaseType[type];
	}
	public static int getPurchaseIcon(int index){
		return Tool.isArrayIndexOutOfBounds(index, purchaseIcon)?purchaseIcon[0]:purchaseIcon[index];
	}
	/**
	 * Outside the table the first entry, the unlimited level, is returned.
	 */
	public static String getGoodsLevelText(byte level){
		return Tool.isArrayIndexOutOfBounds(level, goodsLevelText)?goodsLevelText[0]:goodsLevelText[level];
	}
	
	public static String getNearStr(int index){
		return Tool.isArrayIndexOutOfBounds(index, NEARSTR)?"near_"+index:NEARSTR[index];
	}
	/**
	 * Indexes above 10 give an empty string before the bounds check; 5 to 10 and negatives give
	 * "admin_" plus the index.
	 */
	public static String getAdminStr(int index){
		return index>10?"":Tool.isArrayIndexOutOfBounds(index, ADMINSTR)?"admin_"+index:ADMINSTR[index];
	}
	
	public static String getCountryBookText(int index){
		return Tool.isArrayIndexOutOfBounds(index, countryBooks)?"countryBook_"+index:countryBooks[index];
	}
	/**事件类型是否需要锁验证*/
	public static boolean isNeedLockVerify(byte eventType){
		// Only event types 1, 2 and 3 skip the lock check; every other value, including 0 and
		// negatives, needs it.
		return eventType!=1 && eventType != 2 && eventType != 3;
	}
	/**
	 * Same bounds as BATTLE_NET_START and BATTLE_NET_END, inclusive.
	 */
	public static boolean isNetBattleID(int battleID){
		return battleID>=10000&&battleID<=15000;
	}
	/**获得资源文本*/
	public static String getResourseText(int itemID,int itemCount)
	{
		// Item ids 1000 to 1002 match ITEM_ID_WOOD, ITEM_ID_STONE and ITEM_ID_IRON; the count goes
		// in front of the resource word, so 50 wood prints as "50木材", and any other id gives fixed
		// text without the count.
		String resourse = "";
		switch(itemID){
			case 1000:
				resourse = new StringBuilder().append(itemCount).append("木材").toString();
				break;
			case 1001:
				resourse = new StringBuilder().append(itemCount).append("石材").toString();
				break;
			case 1002:
				resourse = new StringBuilder().append(itemCount).append("铁矿").toString();
				break;
			default:
				resourse = "lỗi dữ liệu";
				break;
		}
		return resourse;
	}
	
	/**
	 * Same bounds as SHOP_MINIGAME_START and SHOP_MINIGAME_END, inclusive at both ends.
	 */
	public static boolean isGuessGameShop(short shopID){
		return shopID>=23600&&shopID<=23699;
	}
}
