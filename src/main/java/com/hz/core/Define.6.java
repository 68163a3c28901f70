package com.hz.core;

import com.hz.common.Tool;
import com.hz.string.PowerString;

/**
 * Builds the display text for one attribute, chosen by the numeric type in power. Every branch,
 * including the default, assigns str, so getPowerDesc never returns null.
 */
public class Define {

/**
 * 获得属性效果描述
 */
	public static String getPowerDesc(int power, short value, short addvalue,
			Object object, boolean isbind) {
		// Only case 82 writes to this buffer. Every other case builds its text directly into str.
		StringBuffer sb = new StringBuffer();
		// Stays empty when addvalue is zero, so the base value appears alone: value 12 gives "12".
		// A negative extra value loses its minus sign inside the parentheses, so addvalue -4 gives
		// "(4)".
		String stradd = "";
		// The extra value is shown in parentheses after the base value
		if (addvalue > 0)
			stradd = "(+" + addvalue + ")";
		else if (addvalue < 0)
			stradd = "(" + -addvalue + ")";

		// Unbound items show the extra value in color
		if (!isbind)
			stradd = PowerString.makeColorString(stradd, 0xB0A67A);

		// Both shorts are widened to int before adding, so the total cannot overflow. The extremes
		// land between -65536 and 65534.
		int sum = value + addvalue;
		String str = null;
		// The base value keeps its own sign and the extra part follows it. Ignoring colour, value
		// 5 with addvalue 3 gives "5(+3)", and value 5 with addvalue -2 gives "5(2)".
		String strvalue = value + stradd;
		// Negated base value, for labels whose wording already states the direction. Value -10
		// gives "10". The negation happens on an int, so -32768 becomes 32768 rather than
		// wrapping.
		String deuStrValue = -value + stradd;

		// Most cases pick their label from the sign of the total value+addvalue, not of value
		// alone, and then append strvalue. For type 1, value 5 with addvalue 3 gives "Sức mạnh
		// +5(+3)". Value -5 with addvalue 0 gives "力量-5", where the minus comes from strvalue
		// itself. Case order has no effect on dispatch, so 125 and 126 appearing out of order
		// changes nothing.
		switch (power) {

		case 1: // Sức mạnh
			str = (value+addvalue) >= 0 ? "Sức mạnh +" +strvalue : "力量" +strvalue;
			break;
		// The even types from 2 to 14 are the percentage forms of the odd type just before them.
		// They differ only in the trailing percent sign.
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
		// Types 23 to 45 are shown as percentages. Types 53 to 75, 30 ids higher, reuse most of
		// the same labels without the percent sign.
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
			str = (value+addvalue) >= 0 ? "mana +"   +strvalue    : "mana" +value  ;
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
			// getBufferString receives the total, not strvalue, so neither the base value nor the
			// extra part is shown here.
			str = "rõ ràng mục tiêu" + getBufferString(sum) + "状态";
			break;
		case 80: // Trận phục sinh và phục hồi sức khỏe và mana
			// This case and the others with no sign test print strvalue as it is, so a negative
			// base value shows its own minus.
			str = "Trận phục sinh và phục hồi sức khỏe và mana" +strvalue+"điểm";
			break;
		case 81: // Kỹ năng tài sản thế chấp thiệt hại +
			str =(value+addvalue) >= 0 ? "Kỹ năng tài sản thế chấp thiệt hại +" +strvalue : "Kỹ năng thiệt hại tài sản thế chấp" +strvalue;
			break;
		case 82: // Kỹ năng nói
		{
			sb.append("Kỹ năng nói");
			Skill skill = null;
			// This is the only place object is read. When it is null or not a Skill, the physical
			// or magic wording is left out and the hit value follows directly.
			if(object!=null&&object instanceof Skill)
			{
				skill = (Skill)object;
				// attack types 4 and 5 are magic
				sb.append(((skill.skillAtkType==4)||(skill.skillAtkType==5))?"ma thuật":"vật lý+= \n");
			}
			// The sign test uses the total, as in the other cases, so a total of 0 or more gets a
			// leading plus.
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
			// Same as case 79: only the total is passed on, and no number is printed by this case
			// itself.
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
			// These types, along with 106, 108, 109, 111 and 176 to 186 except 178, 183 and 184,
			// return an empty string. Unknown types instead fall through to the default text.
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
			// The total is read in tenths: a total of 15 prints "1.5" between the label parts and
			// 20 prints "2.0".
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
			// Formatted from the total through Tool.getPointValue, so the extra value is never
			// shown on its own or coloured in this case.
			String tempStr = Tool.getPointValue(value + addvalue , 1);
			str = (value + addvalue) >= 0 ? "Cuộc sống đi kèm với sự hấp thụ +" + tempStr + "%" : "Cuộc sống đi kèm với sự hấp thụ" + tempStr + "%";
			break;
		case 150:	
			tempStr = Tool.getPointValue( value + addvalue , 1);							
			str = (value + addvalue) >= 0 ? "Mana đến sự hấp thụ +" + tempStr + "%" : "Bao gồm sự hấp thu mana" + tempStr + "%";
			break;
		case 151: //giá trị truy cập mục tiêu
			// The sign convention is reversed for types 151 to 154 and 156. A total of 0 or more
			// is shown as a reduction with "-", and a negative total as an increase with "+" using
			// the negated base value. Value -8 with addvalue 0 gives "giá trị truy cập mục tiêu
			// +8".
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
			// Math.abs strips the sign before formatting, so the direction comes only from the "-"
			// or "+" in the label.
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
			// Same tenths reading as case 120: a total of 15 prints "1.5".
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
			// Unknown types still produce text, naming the type id and the total. Power 200 with a
			// total of 7 gives "power_ Unknown200_7".
			str = "power_ Unknown" + power + "_" + sum;
			break;
		}

		return str;
	}

}
