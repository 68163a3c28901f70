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

	
	public static boolean checkID(String id) {
		boolean bl = false;
		try{
			if(GameWorld.isLoginSetting(1)){
				
				// With login setting 1 on, the id must start with a lowercase letter from a to z.
				// A null or empty id throws here, the exception is caught, and the method returns
				// true.
				char cid1 = id.charAt(0);;
				
				if (!(cid1  >= 'a' && cid1 <= 'z' ))
					return bl;
			}
		}catch (Exception e) {
			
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
		
		// Example: 123456789 gives area 2 and rest 23456789, shown as "c23456789".
		int cid = id / 50000000;
		id = id % 50000000;
		char cid1 = (char)((char)( 'a' + cid));
		char cid2 = (char)('!');
		if(cid1 > 'z'){
			
			// Past area 25 a second letter is added: for cid 26, cid1 is 123, 123 % 'z' is 1, and
			// 1 + 'a' - 1 gives 'a', so the prefix is "aa". Area 27 gives "ab", so the second
			// letter is 'a' plus (cid - 26). getIdByAreaID reverses this.
			cid2 = (char) ((cid1 % 'z' + 'a') - 1);
			cid1 = 'a';
			
		}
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
			// Returns 0 for null or blank input, and for any exception while parsing.
			if(appid == null || appid.trim().equals("") || appid.length() <= 0){
				return 0;
			}
		
			char c1 = appid.charAt(0);
			char c2 = '!';
			if(appid.length() >= 2){
				c2 = appid.charAt(1);
				
			}
			int appid1 = 0;
			if(c1 >= 'a' && c1 <= 'z' ){
				if(c2 >= 'a' && c2 <= 'z'){
					// A second letter means area 26 or above, matching getAreaID: "ab5" gives 27 *
					// 50000000 + 5.
					appid1 = (c2 -'a'+ 26);
					appid = appid.substring(2);
				}
				else{
					appid1 = (c1 -'a');
					appid  = appid.substring(1);
				}
		
			}
			else{
				// With no leading letter, the area is taken from the given id, and the whole
				// string is parsed as the rest of the id.
				appid1 = (id / 50000000 ); 
			}
			int id1 = appid1 * 50000000;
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
		// Example: 29 (binary 011101) gives start type 5 and trace type 3.
		return (byte)(animeStartType & 0x7);
	}
	
	/**
	 * Trace type is held in bits 3 to 5.
	 * @param animeStartType
	 * @return
	 */
	public static byte getAnimeTraceType(int animeStartType){
		return (byte)((animeStartType >> 3) & 0x7);
	}
	
	public static void processBattlePower(Battle  battle,Player  play,Player  target,Skill skill,int add_type,short value,int add_status,int add_turn,int anime_id, Vector effectControlList){
		
		if(battle  == null || play == null){
			return ;
		}
		
		if (add_type <= 0)
		{
			return;
		}
		
		// Each of statuses 27, 28 and 29 is dropped when the tab bit of the same number (1 << n)
		// is set. The power then goes ahead without a status.
		if(add_status == 27 &&  play.isTabStatus(134217728)){
			add_status = 0;
		}
		
		if(add_status == 28 &&  play.isTabStatus(268435456)){
			add_status = 0;
		}
		
		if(add_status == 29 && play.isTabStatus(536870912)){
			add_status = 0;	
		}
		
		if(add_status != 0){
			if(add_status != 25 &&  add_status != 26 ){
				// Every status except 25 and 26 is rejected while battle status bit 21 is set.
				if ( play.isBattleStatus(getBufferBitValue(21)))
				{
					WorldMessage.addSystemChat(
							(getBufferString(add_status)) + "Kh\u00f4ng h\u1ee3p l\u1ec7, (" +  PowerString.makeColorString(play.getName(), 65280) + "Tr\u1ea1ng th\u00e1i b\u1ea5t kh\u1ea3 chi\u1ebfn b\u1ea1i!");
					return;
				}
					
			}
			
			// The specific immunities are checked before the resistance roll in isWilSuccess. A
			// roll is made only when no immunity applies.
			if(getBufferType(add_status) == 26){
				if(play.isBattleStatus(getBufferBitValue(20))){
					WorldMessage.addSystemChat(
							(getBufferString(add_status)) + "Kh\u00f4ng h\u1ee3p l\u1ec7, (" +  PowerString.makeColorString(play.getName(), 65280) + ") Mi\u1ec5n d\u1ecbch ho\u00e0n to\u00e0n!");
					return;
				}else if(add_status == 8 && play.isBattleStatus(getBufferBitValue(18))){
					WorldMessage.addSystemChat("(" +  PowerString.makeColorString(play.getName(), 65280) + ") C\u01a1 th\u1ec3 mi\u1ec5n d\u1ecbch!");
					return;
				}else if(add_status == 7 && play.isBattleStatus(getBufferBitValue(17))){
					WorldMessage.addSystemChat("(" +  PowerString.makeColorString(play.getName(), 65280) + ") Ph\u00e9p thu\u1eadt mi\u1ec5n d\u1ecbch b\u00eca!");
					return;
				}else if(add_status == 9 && play.isBattleStatus(getBufferBitValue(19))){
					WorldMessage.addSystemChat("(" +  PowerString.makeColorString(play.getName(), 65280) + "B\u1ed1i c\u1ea3nh mi\u1ec5n d\u1ecbch!");
					return;
				}else if(add_status == 5 && play.isBattleStatus(getBufferBitValue(22))){
					WorldMessage.addSystemChat("(" +  PowerString.makeColorString(play.getName(), 65280) + ") Ng\u0103n ch\u1eb7n mi\u1ec5n d\u1ecbch!");
					return;
				}else if(add_status == 6 && play.isBattleStatus(getBufferBitValue(23))){
					WorldMessage.addSystemChat("(" +  PowerString.makeColorString(play.getName(), 65280) + "C\u00f4ng ngh\u1ec7 ch\u1ee7ng ng\u1eeba!");
					return;
				}else if(add_status == 10 && play.isBattleStatus(getBufferBitValue(24))){
					WorldMessage.addSystemChat("(" +  PowerString.makeColorString(play.getName(), 65280) + ") Mi\u1ec5n d\u1ecbch y\u1ebfu h\u01a1n!");
					return;
				}
				if( battle.isWilSuccess(play, target, skill)){
					WorldMessage.addSystemChat(
							(getBufferString(add_status)) + "Kh\u00f4ng h\u1ee3p l\u1ec7, (" +  PowerString.makeColorString(play.getName(), 65280) + "Nh\u00e0 n\u01b0\u1edbc kh\u00e1ng chi\u1ebfn!");
					return;
				}
			}
			
			
		}
		

		int checkIndex = -1;
		int checkChangeValue = 0;
		int oldValue = 0;
		switch (add_type) {
		// percentage of the current attribute value
		case 23:
			checkIndex = 31;
			// Percentages use integer division, which truncates toward zero. 250 at 15 gives 37,
			// and -250 at 15 gives -37.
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
			checkIndex = 2;
			checkChangeValue = value;
			// Blocked only for a skill whose area is not 30 and only when the keep-out count
			// absorbs a negative value. With a null skill it is never blocked.
			if (skill != null && skill.area != 30 && processBattleKeepOutPower(play, checkChangeValue,effectControlList))
			{
				break;
			}
			if(checkChangeValue > 0){
				if(play.isBattleStatus(getBufferBitValue(2))){
					// Healing is halved under battle status bit 2, with integer division, so 7
					// becomes 3.
					checkChangeValue /= 2;
				}
			}
			if (!processBattleHpMpPower(play, checkIndex, checkChangeValue, anime_id, effectControlList))
			{
				// Against a dead player nothing is applied. Only a status-30 buffer is still
				// recorded, and the method returns before the general buffer step.
				addBufferBySpecial( add_turn,  checkIndex,  checkChangeValue, add_status,  play, battle, anime_id);
				return;
			}
			battle.checkDie1Hp(play, null);
			break;
		case 50:
			checkIndex = 2;
			checkChangeValue = (play.get(29) * value) / 100;
			
			if (skill != null && skill.area != 30 && processBattleKeepOutPower(play, checkChangeValue,effectControlList))
			{
				break;
			}
			if(checkChangeValue < 0)
			{
				int danger_level = Battle.calTouch(play);

				if (target != null&&play!=target)
				{
					// The other side's attribute 205 lowers the reduction level. It is skipped
					// when the player targets itself.
					danger_level -= target.get(205);
				}

				if (danger_level > 700)
				{
					danger_level = 700;
				}

				if (danger_level > 0)
				{
					// The reduction is a per-mille share of the damage, capped at 700 (70%).
					// Example: -1000 at level 300 becomes -1000 - (-300) = -700. The clamp below
					// keeps damage from ever becoming healing.
					checkChangeValue -= (checkChangeValue * danger_level) / 1000;
					if (checkChangeValue > 0)
					{
						checkChangeValue = 0;
					}
				}
			}
			if(checkChangeValue > 0){
				if(play.isBattleStatus(getBufferBitValue(2))){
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
			checkIndex = 3;
			checkChangeValue = value;
			if(checkChangeValue > 0){
				if(play.isBattleStatus(getBufferBitValue(1))){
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
			checkIndex = 3;
			checkChangeValue = (play.get(30) * value) / 100;
			if(checkChangeValue > 0){
				if(play.isBattleStatus(getBufferBitValue(1))){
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
			// Flat types 53 to 78 use the same attribute indices as percentage types 23 to 48,
			// offset by 30.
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
			checkIndex = 90;
			checkChangeValue = value;
			// Removes buffers whose status equals value. checkIndex is set, so a buffer may still
			// be added below.
			play.removeBufferByStatus((byte) value);
			break;
		case 80:
			if (!processBattleReborn(play,checkChangeValue,checkChangeValue,anime_id, effectControlList)){
				return; 
			}
			break;
		case 97:
			{
				// The revive amounts are percentages of attributes 29 and 30. Nothing is added
				// when the player is not dead.
				int  add_max_hp = play.get(29) * value / 100;
			    int  add_max_mp = play.get(30) * value / 100;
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
			checkIndex = 250;
			checkChangeValue = value;
			oldValue = play.keepout_atk_time;
			// While tab bit 30 is set, a decrement that would take the count to zero or below is
			// shortened by one. Example: old 2 and value -3 give -2.
			if (checkChangeValue < 0 && (oldValue + checkChangeValue) <= 0 && play.isTabStatus(1073741824))
			{
				checkChangeValue++;
			}
			play.addValue(checkIndex, checkChangeValue);
			break;
			
		default:
		break;
		}
		
		// Unlisted types, 36 and 66 among them, leave checkIndex at -1, so no buffer is added for
		// them. Branches that break, including a blocked HP change, still reach this point.
		if(add_turn > 0 && checkIndex >= 0 && (checkChangeValue != 0 || add_status != 0)){
			// The buffer keeps one fewer turn than add_turn, so add_turn 1 stores 0.
			add_turn -=1;
			
			// This is read only after the switch, so it follows the attribute change made there.
			int realChangeValue = play.readAddValue;
			if (add_type == 178 && checkChangeValue < 0 && play.isTabStatus(1073741824) )
            {
				// The real change is measured against the old count minus one, matching the
				// one-step shortening above.
				oldValue--;

                realChangeValue = play.keepout_atk_time - oldValue;
            }

			Buffer buffer = new Buffer(battle,(short)checkIndex,checkChangeValue,(byte)add_status,(byte)add_turn,(short)anime_id,realChangeValue);
			play.addBuffer(buffer);
		}
		
	}
	
	public static void addBufferBySpecial(int add_turn, int add_type, int add_value, int add_status, Player play,Battle battle,int anime_id){
		// Only status 30 is recorded through this path. The add_status != 0 test is therefore
		// always true here.
		if(add_status == 30
				 && add_turn > 0 && add_type >= 0 && (add_value != 0 || add_status != 0) ){
			
			add_turn--;
			
            int  real_change = play.readAddValue;
			
            Buffer buffer = new Buffer(battle,(short)add_type,add_value,(byte)add_status,(byte)add_turn,(short)anime_id,real_change);
			play.addBuffer(buffer);
		}
	}
	
	public static boolean processBattleReborn(Player play,int addHPValue,int addMPValue,int anime_id, Vector effectControlList){
		boolean isSuccess = false;
		// This applies only to a dead player without battle status bit 30. It returns false
		// otherwise, leaving every value untouched.
		if (play.isDead()&&!play.isBattleStatus(getBufferBitValue(30))){
			// Buffers are cleared before HP is restored, so no earlier effect carries into the
			// revived state.
			play.clearBufferList(true);
			play.addValue(2, addHPValue);
			Control control = null;
			
			int effectStatus = 18;
			
			control = Control.createBattleTargetEffect(play.position,  addHPValue,  effectStatus,  anime_id);
			
			if(effectControlList != null)
				effectControlList.addElement(control);
			
			// MP is changed only for a nonzero amount. HP is always passed through.
			if(addMPValue != 0)
				play.addValue(3, addMPValue);
			
			isSuccess = true;
		}
		return isSuccess;
	}
	private static boolean processBattleKeepOutPower(Player play, int value, Vector effectControlList)
	{
		boolean isUnCapability = false;
		if(play == null)
			return isUnCapability;
		
		// This absorbs only negative values, and only while keep-out time is positive. It sets tab
		// bit 30 but does not change the count itself.
		if (value < 0 && play.keepout_atk_time >0)
		{
			int effect_status = 2;
			if (!play.isTabStatus(1073741824))
            {
                    // Flag 0x4000 is added only on the first absorption, when tab bit 30 was not
                    // yet set.
                    effect_status |= 0x4000;
            }
            play.setTabStatus(true,1073741824);
            Control control = Control.createBattleTargetEffect(false,
							play.position, 0, effect_status, 0);
			if (effectControlList != null)
				effectControlList.addElement(control);
			isUnCapability = true;
		}
		return isUnCapability;
	}
	public static boolean processBattleHpMpPower(Player play,int attr_id,int value,int anime_id, Vector effectControlList){
		return processBattleHpMpPower(play, attr_id, value, anime_id,  effectControlList, false);
	}
	public static boolean processBattleHpMpPower(Player play,int attr_id
			,int value,int anime_id, Vector effectControlList,boolean isMagic){
			boolean isUnCapability = false;
			if(play == null )
				return isUnCapability;
			// Dead players get no change and no effect, and the method returns false. Callers use
			// that result to skip or buffer instead.
			if(!play.isDead()){
				play.addValue(attr_id, value);
				int effect_status = 2;
				if(attr_id == 2){
					// Flag 8 marks an HP change that leaves the player dead. Any non-HP attribute
					// gets 0x40 instead.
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
	public static boolean processWorldPower(Player play,int add_type,short value){
		if(play == null || add_type <= 0){
			return false;
		}
		boolean isHandler = false;
		// Only types 49 to 52 act outside battle. Every other type returns false.
		switch(add_type){
		case 49:
			addValuePlayer(play, 2, value, false, -1);
			isHandler = true;
		break;
		case 50:
			addValuePlayer(play, 2, value, true, 29);
			isHandler = true;
		break;
		case 51:
			addValuePlayer(play, 3, value, false, -1);
			isHandler = true;
		break;
		case 52:
			addValuePlayer(play, 3, value, true, 30);
			isHandler = true;
		break;
		}
		return isHandler;
	}
	public static void addValuePlayer(Player play, int attr_id, int value, boolean isRate, int max_attr_id){
		if(play != null){
			// Percentages are computed from each unit's own attribute, so the player, the pet,
			// each mercenary and each mercenary's pet receive different amounts.
			play.addValue(attr_id, isRate ? (play.get(max_attr_id) * value) / 100 : value);
			Model model = play.getPet();
			if(model != null)
				model.addValue(attr_id, isRate ? (model.get(max_attr_id) * value) / 100 : value);
			Mercenary mer  = null;
			Model[] mers = play.getMerList();
			if(mers != null){
				
				for (int i = 0; i < mers.length; i++){
					// Every non-null entry is cast to Mercenary.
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
	public static String getPowerDesc(int addpower,short pvalue){
		return getPowerDesc(addpower,pvalue,null);
	}
	public static String getPowerDesc(int addpower,short pvalue,Object player){
		// The turn defaults to 0 and isband defaults to true.
		return getPowerDesc(addpower, pvalue, (short)0, player,true);
	}
	public static String getPowerDesc(int addpower,short pvalue,short turn,boolean isband){
		return getPowerDesc(addpower, pvalue, turn , null , isband);
	}
	
}
