package com.hz.core;

/**
 * Holds compile-time constants only. Java copies such values into every class that reads them, so
 * changing one means recompiling all users. Codes in different groups reuse the same numbers; for
 * example 1 is SEX_FEMALE, RANK_KING and PLAYER_EVENT_TEAM_INVITE.
 */
public class Define {
	
	public final static byte RELATION_FRIEND = 0;//好友//
	public final static byte RELATION_BLACK = 1;//黑名单//
	public final static byte RELATION_BLACK_FRIEND = 2;//仇人
	public final static byte RELATION_MASTER = 3;//师傅//
	public final static byte RELATION_PRENTICE = 4;//徒弟//
	public final static byte RELATION_CLOSEFRIEND = 7;//密友
	/**
	 * RANK_NO_RANK (100) and RANK_NONE (0) are different values, so checks for "no title" and "no
	 * city" cannot be swapped.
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
	public final static byte SEX_MALE = 0;//男//
	public final static byte SEX_FEMALE = 1;//女//
	/**
	 * A count, not a sex: valid values run from 0 to SEX_MAX - 1.
	 */
	public final static byte SEX_MAX = 2;//性别最大值//
	public final static byte RACE_EAST = 0;//东关籍//
	public final static byte RACE_WEAT = 1;//西关籍//
	/**
	 * A count, not a race: valid values run from 0 to RACE_MAX - 1.
	 */
	public final static byte RACE_MAX = 2;//籍贯最大值//
	public final static byte MONSTER_NORMAL = 0;//普通怪//
	public final static byte MONSTER_ELITE = 1;//精英怪//
	public final static byte MONSTER_BOSS = 2;//BOSS怪//
	public final static byte MONSTER_HIGHER_BOSS = 3;//高级BOSS怪//
	public final static byte MONSTER_HIGHEST_BOSS = 4;//最高级BOSS怪//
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
	public final static int NEW_SCENE_DATA_FLAG=0x3C00;//新版本刷新场景数据标志//
	public final static byte PURCHASE_ITEM_TYPE_GEM=1;
	public final static byte PURCHASE_ITEM_TYPE_MATERIAL=2;
	public final static byte PURCHASE_ITEM_TYPE_TASKITEM=3;
	public final static byte PURCHASE_ITEM_TYPE_OTHER=4;
	public final static byte SEARCH_SORT_OBJ_PRICE=1;	
	public final static byte SEARCH_SORT_OBJ_CREATETIME=2;
	/**
	 * Descending is -1 and ascending is 1, so one is the negation of the other.
	 */
	public final static byte SEARCH_SORT_TYPE_DESC=-1;	
	public final static byte SEARCH_SORT_TYPE_ASC=1;
	public final static byte SEARCH_MEM_ALL=0;
	public final static byte SEARCH_MEM_ONLINE=1;
	public final static byte SEARCH_MEM_UN_ONLINE=2;
	public final static byte SEARCH_MEM_APPLY=3;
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
	 * The choose codes and the event-type codes below share the values 1 and 2, so the two sets
	 * must not be mixed in one field.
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
	 * Most percent variants pair with a flat code by a fixed offset. Base stats alternate, flat
	 * odd and percent even, so STR is 1 and STR_PERCENT is 2. From SPEED to MANA_RECOVERY the
	 * percent code is the flat code minus 30, for example SPEED 53 to 23 and HIT_FORCE 76 to 46.
	 * HP 49/50 and MP 51/52 are adjacent pairs instead.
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
	 * For the weapon types from SWORD to ALL, the PERCENT code is the ATK_TIME code plus 11, for
	 * example SWORD 122 to 133. BALL (174/175) and GUN (190/191) differ by 1 instead.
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
	public final static short POWER_KEEPOUT_ATK_TIME=178;//防守攻击//
	/**
	 * These six IGNORE codes follow the same order as the SKILL_TARGET codes 151 to 156, each 17
	 * higher.
	 */
	public final static short POWER_IGNORE_BACK=168;//破击//
	public final static short POWER_IGNORE_MAGIC_BACK=169;//破魔//
	public final static short POWER_IGNORE_BLOCK=170;//无视命中//
	public final static short POWER_IGNORE_INSIGHT=171;//无视致命//
	public final static short POWER_IGNORE_WIL=172;//无视抗魔//
	public final static short POWER_IGNORE_TOUCH=173;//不可反击//
	/**
	 * Declared as byte while the other POWER codes are short, so mixed comparisons depend on
	 * widening.
	 */
	public final static byte POWER_NONE=0;//无法术//
	public final static short POWER_CHEST_KEY_LEVEL=108;//等级宝箱钥匙//
	public final static short POWER_PET_EGG=109;//宠物蛋//
	public final static short POWER_COSTUME=110;//80级和60级武器变身卡//
	public final static short POWER_TRANSPORT=111;//宠物装备//
	public final static short POWER_POWER_TITLE=112;//快捷称号 //
	/**
	 * The three guard groups (113 to 117, 157 to 161, 162 to 166) all use the order STR, AGI,
	 * MAGIC, CURSE, ALL in their values, not in the order written here.
	 */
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
	/**
	 * The backup range holds only two ids, 10039 and 10040.
	 */
	public final static short SHOP_BACKUP_START=10039;//商会备份位//
	public final static short SHOP_BACKUP_END=10040;//商会备份位//
	/**
	 * 23400 to 23499 lies inside the country-store range 22000 to 23999. A check against the
	 * country range alone also matches advanced-shop ids.
	 */
	private final static short SHOP_ADVANCED_START=23400;//进阶商店//
	private final static short SHOP_ADVANCED_END=23499;//进阶商店//
	public final static short SHOP_COUNTRY_MENU = 10002;//国家菜单
	public final static short SHOP_COUNTRY_MISSION = 10003; //国家任务
	public final static short SHOP_ARENA_SINGLE= 10033;		//单挑赛
	public final static short SHOP_ARENA_TEAM= 10034;		//比武赛
	public final static short SHOP_CAMP = 10014;			//选择阵营
	/**
	 * SHOP_COMPOSE_COUNTRY_START (10500) lies inside 10050 to 10900, so ids 10500 to 10900 match
	 * both the general and the country compose range.
	 */
	public final static short SHOP_COMPOSE_START = 10050;	//合成开始
	public final static short SHOP_COMPOSE_END = 10900;		//合成结束
	public final static short SHOP_COMPOSE_COUNTRY_START = 10500;	//国家合成开始
	public final static short SHOP_COUNTRY_STORE = 10009;	//国家仓库玩家商店
	public final static short SHOP_COUNTRY_SYSTEM_STORE = 10010; //国家仓库系统商店
	/**
	 * Shop ids are short, so no shop id can go above 32767.
	 */
	private final static short SHOP_COUNTRY_END = 23999;		//国家仓库结束
	private final static short SHOP_COUNTRY_START = 22000;	//国家仓库开始
	public final static byte PLAYER_SHOP_TYPE_NORMAL=0;//玩家商店系统//
	public final static byte PLAYER_SHOP_TYPE_ENCHANT=1;//玩家商店附魔//
	public final static short OFFLINE_MISSION_LIST=10006;//离线任务//
	/**
	 * A leading zero makes these octal literals. 00 to 03 equal 0 to 3, but 08 or 09 would not
	 * compile.
	 */
	public final static short MERCENARY_FIGHT_TYPE_STR=00;	//佣兵攻击
	public final static short MERCENARY_FIGHT_TYPE_BLESS=01;	//佣兵增益
	public final static short MERCENARY_FIGHT_TYPE_DEF=02;	//佣兵防守
	public final static short MERCENARY_FIGHT_TYPE_CURSE=03;	//佣兵诅咒
	/**
	 * The common range 1 to 999 also contains MAP_ID_ESCORT (999) and MAP_ID_COUNTRY_WAR (998). A
	 * test for the common range therefore also matches those two ids.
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
	/**
	 * Fixed mirror maps use 100 ids (6000 to 6099). Dynamically allocated mirror maps use 30000 to
	 * 31999.
	 */
	public final static int MAP_ID_START_MIRROR=6000;//镜像 开始ID
	public final static int MAP_ID_END_MIRROR=6099;//镜像 结束ID
	public final static int MAP_ID_COUNTRY_WAR=998;//国战 ID
	
	/**
	 * Allocated ranges hold 10000 city ids, 10000 country ids and 2000 mirror ids. None of them
	 * overlap each other or the fixed ranges below 6100.
	 */
	public final static int MAP_ID_START_CITY_ALLOCATE=10000;//城市内地图动态产生 开始ID
	public final static int MAP_ID_END_CITY_ALLOCATE=19999;//城市内地图动态产生 结束ID
	public final static int MAP_ID_START_COUNTRY_ALLOCATE=20000;//国家内地图动态产生 开始ID
	public final static int MAP_ID_END_COUNTRY_ALLOCATE=29999;//国家内地图动态产生 结束ID
	public final static int MAP_ID_START_MIRROR_ALLOCATE=30000;//镜像地图动态产生 开始ID
	public final static int MAP_ID_END_MIRROR_ALLOCATE=31999;//镜像地图动态产生 结束ID
	/**
	 * Each SETTING flag is a single distinct bit of one int, so flags combine with | and are
	 * tested with &. Bit 0x20000 is not assigned.
	 */
	public final static int SETTING_INVITE_REJECT=0x1;//拒绝邀请组队
	public final static int SETTING_JOIN_ACCEPT=0x2;//接受申请组队
	public final static int SETTING_JOIN_REJECT=0x4;//拒绝申请组队
	/**
	 * 0x12 (18) and 0x1E (30) are not powers of two, unlike the flags around them. As masks, 0x12
	 * would overlap 0x2 and 0x10, so these two values cannot be tested as single flags.
	 */
	public final static int SETTING_GLOBAL_START=0x12;//角色设置 开始位
	public final static int SETTING_GLOBAL_END=0x1E;//角色设置 结测位
	public final static int SETTING_CHAT_COUNTRY_OFF=0x20;//关闭国家聊天
	public final static int SETTING_CHAT_MAP_OFF=0x10;//关闭地图聊天
	/**
	 * 0x80000000 is the sign bit, so this int is negative (Integer.MIN_VALUE). Test it with (flags
	 * & SETTING_CHAT_SERVER_OFF) != 0, not with > 0.
	 */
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
	 * REFRESH_DATA_FLAG (0x50007E) and PLAYER_DATA_FLAG (0x50003E) differ only in bit 0x40.
	 */
	public final static int REFRESH_DATA_FLAG=0x50007E;//刷新场景数据标志//
	private final static int PLAYER_DATA_FLAG=0x50003E;//刷新物品数据标
	/**
	 * 07 is an octal literal equal to 7.
	 */
	public final static short MAIL_TITLE_REPORT=07;
}
