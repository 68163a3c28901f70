package com.hz.core;
import com.hz.common.Tool;

public class Define {
	public final static String skillTypeText[] = { "", "thụ động", "tự động",
			"Chủ động", "阵型" };
	public final static String skillPositionText[] = { "In situ", "Trước khi cơ thể mục tiêu", "Trung tâm" };
	/**
	 * Getters of this shape return the table entry, or the prefix plus the raw value when out of
	 * range, so unknown ids stay visible.
	 */
	public static String getSkillTypeString(byte type){
		return type>=0&&type<skillTypeText.length?skillTypeText[type]:"skillType_"+type;
	}
	public static String getSkillWeaponString(byte weapon){
		return weapon>=0&&weapon<skillWeaponText.length?skillWeaponText[weapon]:"weapon_"+weapon;
	}

	public static int getSearchTypeByArea(byte area){
		// 10 to 19, 31 and 32 give 1. 20 to 29, 33, 34 and 36 give 2. 30 gives 3, 35 gives 4, and
		// any other area gives 0.
		return (area >= 10 && area <= 19) || area == 31 || area == 32 ? 1 : (area >= 20 && area <= 29) || area == 33 || area == 34 || 
				area == 36 ? 2 : area == 30 ? 3 : area == 35 ? 4 : 0;
	}

	public static int getSkillAreaPlayerNum(byte area){
		// For 1 to 29 the count follows the last digit: 8 gives 6, 5 gives 5, 4/6/7 give 4, 3
		// gives 3, and 1/2 give 2. 38 also gives 2. 9, 19, 29, 36 and 37 give -1. Everything else,
		// including 0, 10, 20 and 30, gives 1.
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
	public final static String gradeText[]={"普通","Sàng lọc","hiếm","Epic","Huyền thoại"};
	public static String getGradeString(byte grade, boolean isPet)
	{
		// A pet with grade 1 gets its own text. Out-of-range grades get one fixed text with no id
		// appended.
		return grade>=0&&(grade<gradeText.length)?(isPet&&grade==1?"Tuyệt vời":gradeText[grade]):"无限制";
	}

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
		// Values are RGB without alpha. Any grade outside 0 to 4 is white.
		return 0xffffff;
	}

	public final static String monsterAIConditionText[];

	public final static String monsterAIText[];

	public final static String monsterTypeText[];

	public final static String monsterGroupTypeText[];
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
	
	public final static String itemTypeText[];
	public static String getItemTypeString(byte itemtype){
		return itemtype>=0&&itemtype<itemTypeText.length?itemTypeText[itemtype]:"itemtype_"+itemtype;
	}
	public static boolean isOneHandWeapon( int weaponLeft, int weaponRight )
	{
		// Both hands empty (below 0) gives false. Both hands above 0 also gives false unless
		// either side is 24. Otherwise at least one side must be in isNoHeavyTypeWeapon. For
		// example, 13 and -1 give true, 13 and 15 give false, and 13 and 24 give true.
		return !isNullHand( weaponLeft, weaponRight ) && !( isTwoHand( weaponLeft, weaponRight ) && weaponLeft != 24 && weaponRight != 24 ) && ( isNoHeavyTypeWeapon( weaponLeft ) || isNoHeavyTypeWeapon( weaponRight ) );
	}

	public static boolean isNoHeavyTypeWeapon( int weapon )
	{
		return weapon > 0 && ( weapon == 13 || weapon == 15 || weapon == 17 || weapon == 21 || weapon == 17 || weapon == 35 );
	}

	public static boolean isHeavyTypeWeapon( int weapon )
	{
		return weapon > 0 && ( weapon == 14 || weapon == 16 || weapon == 18 || weapon == 19 || weapon == 20 || weapon == 22 || weapon == 23 || weapon == 34 || weapon == 36 );
	}

	public static boolean isNullHand( int weaponLeft, int weaponRight )
	{
		// A hand holding 0 counts as neither empty here nor held in isTwoHand.
		return weaponLeft < 0 && weaponRight < 0;
	}

	public static boolean isTwoHand( int weaponLeft, int weaponRight )
	{
		return weaponLeft > 0 && weaponRight > 0;
	}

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
		return 20 == weaponLeft || 20 == weaponRight;
	}

	public static boolean isValidOneSword( int weaponLeft, int weaponRight )
	{
		return 13 == weaponLeft || 13 == weaponRight;
	}

	public static boolean isValidTwoSword( int weaponLeft, int weaponRight )
	{
		return 14 == weaponLeft || 14 == weaponRight;
	}

	public static boolean isValidOneBlade( int weaponLeft, int weaponRight )
	{
		return 15 == weaponLeft || 15 == weaponRight;
	}

	public static boolean isValidTwoBlade( int weaponLeft, int weaponRight )
	{
		return 16 == weaponLeft || 16 == weaponRight;
	}

	public static boolean isValidOneHeavy( int weaponLeft, int weaponRight )
	{
		return 17 == weaponLeft || 17 == weaponRight;
	}

	public static boolean isValidTwoHeavy( int weaponLeft, int weaponRight )
	{
		return 18 == weaponLeft || 18 == weaponRight;
	}

	public static boolean isValidOneCrossrow( int weaponLeft, int weaponRight )
	{
		return 21 == weaponLeft || 21 == weaponRight;
	}

	public static boolean isValidTwoCrossrow( int weaponLeft, int weaponRight )
	{
		return 22 == weaponLeft || 22 == weaponRight;
	}

	public static boolean isValidBow( int weaponLeft, int weaponRight )
	{
		return 23 == weaponLeft || 23 == weaponRight;
	}

	public static boolean isValidStaff( int weaponLeft, int weaponRight )
	{
		return 19 == weaponLeft || 19 == weaponRight;
	}

	public static boolean isValidBall( int weaponLeft, int weaponRight )
	{
		return 34 == weaponLeft || 34 == weaponRight;
	}

	public static boolean isValidOneGun( int weaponLeft, int weaponRight )
	{
		return 35 == weaponLeft || 35 == weaponRight;
	}

	public static boolean isValidTwoGun( int weaponLeft, int weaponRight )
	{
		return 36 == weaponLeft || 36 == weaponRight;
	}

	public final static String sexTEXT[];
	public static String getSexString(byte sex){
		return sex>=0&&sex<sexTEXT.length?sexTEXT[sex]:"sex_"+sex;
	}

	public final static String raceText[];
	public static String getRaceString(int race)
	{
		return race >= 0 && race < raceText.length ? raceText[ race ] : "race_" + race;
	}
	
	public final static String jobText[];
	public static String getJobString(byte job)
	{
		return job >= 0 && job < jobText.length ? jobText[ job ] : "job_"+job;
	}
	public final static String jobInfoText[];
	public static String getJobInfoString(byte job)
	{
		return job >= 0 && job < jobInfoText.length ? jobInfoText[ job ] : "jobinfo_"+job;
	}

	//身份表
	private final static byte raceJobList[][];

	public static byte getJobByRace(int race, int index)
	{
		// Falls back to job 3 when race is out of range, the race row is null, or index is out of
		// range.
		return race >= 0 && race < raceJobList.length ? ( raceJobList[ race ] == null || index < 0 || index >= raceJobList[ race ].length ? 3 : raceJobList[ race ][ index ] ) : 3;
	}
	public static boolean isPetJob( byte job ){
		return job==7||job==8||job==9;
	}
	public final static String rankText[];
	public static String getRankString(byte rank){
		// Rank 0 shows "--" and out-of-range ranks give an empty string.
		return rank>=0&&rank<rankText.length?(rank==0?"--":rankText[rank]):"";
	}
	
	public final static String buildingText[];
	public static String getBuildingText(int buildId){
		// Id 0 is replaced by a fixed label here and by a different one in getBuildingText2.
		return buildId>=0&&buildId<buildingText.length?(buildId==0?"等级":buildingText[buildId]):"building_"+buildId;
	}
	public static String getBuildingText2(int buildId){
		return buildId>=0&&buildId<buildingText.length?(buildId==0?"国家":buildingText[buildId]):"building_"+buildId;
	}
	public final static String searchMemText[];
	
	public static String getSearchMemText(int memId){
		return memId>=0&&memId<searchMemText.length?searchMemText[memId]:"searchMem_"+memId;
	}
	
	
	public final static String AtkTypeText[];
	public static String getAtkTypeString(byte atkType){
		return atkType>=0&&atkType<AtkTypeText.length?AtkTypeText[atkType]:"atkType_"+atkType;
	}
	public static boolean isPhysicalAtkType(byte atkType){
		// Every value up to 3 counts as physical, negatives included.
		return atkType<=3;
	}
	
	public static int getBufferBitValue(int bufferID){
		// Id 0 maps to 0, not 1. Any other id maps to 1<<id, so 3 gives 8. Java masks the shift
		// count to five bits, so 31 gives a negative value and 32 gives 1 again.
		return bufferID==0?0:1<<bufferID;
	}
	
	public static final String bufferText[];
	public static String getBufferString(int status){
		return status>=0&&status<bufferText.length?bufferText[status]:"buffer_"+status;
	}
	public static byte getBufferType(int bufferID){
		return getBufferType(bufferID, false);
	}
	public static byte getBufferType(int bufferID, boolean isBit){
		// Returns 26 for ids 1 to 10 or 30, and 25 for anything else. With isBit the same test
		// runs on mask values, 2 to 1024 or 1<<30. That is a range, so a combined mask such as 6
		// also gives 26.
		return (byte) ((isBit?(bufferID >= getBufferBitValue(1) && bufferID <= getBufferBitValue(10)) || bufferID == getBufferBitValue(30):(bufferID >= 1 && bufferID <= 10) || bufferID == 30)?26:25);
	}
	
	public static final String bufferInfoText[];
	public static String getBufferInfoString(int status){
		return status>=0&&status<bufferInfoText.length?bufferInfoText[status]:"buffer_"+status;
	}
	
	public static boolean isHairItem( int itemID ){
		// Ranges are inclusive: hair 40100 to 40199, face 40200 to 40249, job change 41100 to
		// 41110.
		return itemID >= 40100&&itemID<=40199;
	}
	
	public static boolean isFaceItem(int itemID){
		return itemID>=40200&&itemID<=40249;
	}
	
	public final static boolean isChangeJobItem(int itemID){
		return itemID >= 41100 && itemID <= 41110;
	}
	
	public static boolean isCountrySkillShop( short shopID ){
		// 1500 to 1999 and 3500 to 3999. By getTypeBySkillShopID these are types 0 and 1
		// respectively.
		return shopID >= 1500 && shopID <= 1999||
				shopID >= 3500&&shopID<=3999;
	}
	
	public static byte getTypeBySkillShopID(int skillShopID){
		// 1 to 1999 gives 0 and 2000 to 3999 gives 1. Everything else, including 0 and negatives,
		// gives 2.
		return (byte) (skillShopID>=1&&skillShopID<2000? 0 : ((skillShopID>=2000&&skillShopID<4000)? 1 : 2));
	}
	
	public static byte getTypeBySkillID(short skillID){
		// Below 5000, negatives included, gives 0. 5000 to 5999 gives 1, 6000 to 6999 gives 2, and
		// 7000 up gives 3.
		return (byte) (skillID<5000?0:(skillID<6000?1:(skillID<7000?2:3)));
	}
	
	public static boolean isPetTalentSkill(short skillID){
		byte type = getTypeBySkillID(skillID);
		// True exactly for skill ids 5000 to 6999.
		return type == 1 || type == 2;
	}
	
	/**
	 * 押镖 地图
	 * 
	 */
	public static final boolean isEscortMap( int mapID ){
		return mapID == 999;
	}
	
	/**国家战地图*/
	public final static boolean isCountryWarMap(int mapID) {
		return mapID == 998;
	}
	
	public static boolean isCommonMap(int mapid){
		// This range includes 998 and 999, so country war and escort maps also count as common.
		return mapid >= 1 && mapid <= 999;
	}
	
	public static boolean isCityMap(int mapid){
		return mapid >= 1000 && mapid <= 2999 ||
				mapid>=3000&&mapid<=4999;
	}
	
	public static boolean isAllocateCityMap(int mapid){
		return mapid >= 10000 && mapid <= 19999;
	}
	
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
	public final static String mercenaryFight[];
	public static String getMercenaryFightString(int type){
		return type>=0&&type<mercenaryFight.length?mercenaryFight[type]:"mercenaryFight_"+type;
	}
	public static final boolean isComposeShop(short shopID){
		// 10050 to 10899. Together with the sky arena and pet ranges, 10900 and 10910 belong to no
		// shop kind here.
		return shopID>=10050&&shopID<10900;
	}

	public static final boolean isIntegralShop(short shopID) {
		return shopID>=10040&&shopID<10050;
	}

	public static final boolean isArenaShop(short shopID) {
		return shopID>=10020&&shopID<10030;
	}

	public static final boolean isSkyArenaShop( short shopID ){
		return shopID>=10901&&shopID<10910;
	}
	
	public static boolean isVipShop(short shopID){
		// 23000 to 23020 also lies inside isCountryShop, so callers testing several kinds must
		// order the checks.
		return shopID >= 23000 && shopID <= 23020
				|| shopID >= 2000 && shopID <= 2020;
	}

	public static boolean isSuperQQShop(short shopID){
		return shopID >= 23021 && shopID <= 23040
				|| shopID >= 2021 && shopID <= 2040;
	}

	public static final boolean isPetShop( short shopID ){
		return shopID >= 10911 && shopID < 11000;
	}

	public static final boolean isFurnaceShop( short shopID ){
		return shopID >= 11001 && shopID < 11040;
	}
	
	public static boolean isSoldierShop(short shopID) {
		// isCountrySoldierShop is a subset of this range.
		return shopID>=20001&&shopID<=21999;
	}
	
	public static boolean isCountrySoldierShop(short shopID){
		return shopID>=21000&&shopID<=21999;
	}
	
	public static boolean isCountryShop(short shopID){
		return shopID>=22000&&shopID<=23999;
	}
	public static boolean isEnchantShop(short shopID){
		// 23100 to 23199 and the 23200 to 23299 enchant country range both lie inside
		// isCountryShop.
		return shopID>=23100&&shopID<23200;
	}
	public static boolean isEnchantCountryShop(short shopID){
		return shopID>=23200&&shopID<=23299;
	}

	public static boolean isAdvancedShop(short shopID){
		// Covers 23400 up to but not including 23499.
		return shopID>=23400&&shopID<23499;
	}
	
	/** 物品分类文本*/
	public static final String[] goodsTypeText;
	/**物品分类*/
	public static final int[] goodsType;
	/**物品分类图标*/
	public static final int[] goodsIcon;

	/**购买方式文本*/
	public static final String[] purchaseTypeText;
	/**购买方式分类*/
	public static final byte[] purchaseType;
	/**购买类型icon*/
	public static final int[] purchaseIcon;

	public static final String[] goodsLevelText;
	
	public static String getGoodsTypeText(int index){
		return Tool.isArrayIndexOutOfBounds(index, goodsTypeText)?null:goodsTypeText[index];
	}
	public static byte getGoodsType(int type){
		return Tool.isArrayIndexOutOfBounds(type, goodsType)?(byte)-1:(byte)goodsType[type];
	}
	public static int getGoodsIcon(int index){
		// Unknown indexes reuse the last icon. An empty array throws whichever branch runs.
		return Tool.isArrayIndexOutOfBounds(index, goodsIcon)?goodsIcon[goodsIcon.length-1]:goodsIcon[index];
	}
	public static String getPurchaseTypeText(int type){
		return Tool.isArrayIndexOutOfBounds(type, purchaseTypeText)?null:purchaseTypeText[type];
	}
	public static byte getPurchaseType(int type){
		return Tool.isArrayIndexOutOfBounds(type, purchaseType)?(byte)-1:purchaseType[type];
	}
	public static int getPurchaseIcon(int index){
		// Unknown indexes reuse the first icon.
		return Tool.isArrayIndexOutOfBounds(index, purchaseIcon)?purchaseIcon[0]:purchaseIcon[index];
	}
	public static String getGoodsLevelText(byte level){
		// Unknown levels reuse the first text.
		return Tool.isArrayIndexOutOfBounds(level, goodsLevelText)?goodsLevelText[0]:goodsLevelText[level];
	}
	
	/*near*/
	public final static String NEARSTR[];
	public static String getNearStr(int index){
		return Tool.isArrayIndexOutOfBounds(index, NEARSTR)?"near_"+index:NEARSTR[index];
	}
	public final static String ADMINSTR[];
	public static String getAdminStr(int index){
		// Any index above 10 gives an empty string before the bounds check. Negative indexes still
		// get the admin_ fallback.
		return index>10?"":Tool.isArrayIndexOutOfBounds(index, ADMINSTR)?"admin_"+index:ADMINSTR[index];
	}
	
	/**地方之书表 */
	public final static String[] countryBooks;
	public static String getCountryBookText(int index){
		return Tool.isArrayIndexOutOfBounds(index, countryBooks)?"countryBook_"+index:countryBooks[index];
	}
	/**事件类型是否需要锁验证*/
	public static boolean isNeedLockVerify(byte eventType){
		// Only types 1, 2 and 3 skip verification, so any other type, including a new one, needs
		// it.
		return eventType!=1 && eventType != 2 && eventType != 3;
	}
	public static boolean isNetBattleID(int battleID){
		// Both bounds are inclusive.
		return battleID>=10000&&battleID<=15000;
	}
	/**获得资源文本*/
	public static String getResourseText(int itemID,int itemCount)
	{
		String resourse = "";
		// The count is prepended with no separator, so 5 and 1000 give "5木材". Unknown ids ignore
		// the count.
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
	
	public static boolean isGuessGameShop(short shopID){
		return shopID>=23600&&shopID<=23699;
	}
}
