/*
 * Unit tests of Define's static helpers: area ids both ways, the id check under the login setting,
 * table lookups, map ranges, weapons and power descriptions.
 */
package com.hz.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.hz.main.GameWorld;

import org.junit.Test;

/** Define's helpers on the branches their comments name. */
public class DefineTest {

	@Test
	public void areaIdsRoundTrip() {
		// 123456789 is 2 * 50000000 + 23456789: area 2 gives the letter c, or no letter at all
		// with false, and area 26 gives two letters, aa.
		assertEquals("c23456789", Define.getAreaID(123456789, true));
		assertEquals("23456789", Define.getAreaID(123456789, false));
		assertEquals("aa5", Define.getAreaID(26 * 50000000 + 5, true));
		assertEquals(123456789, Define.getIdByAreaID("c23456789", 0));
		assertEquals(27 * 50000000 + 5, Define.getIdByAreaID("ab5", 0));
		// "7" has no letters, so the area of 100000001, which is 2, is kept: 2 * 50000000 + 7.
		assertEquals("without letters the area of the given id", 2 * 50000000 + 7,
				Define.getIdByAreaID("7", 100000001));
		assertEquals(0, Define.getIdByAreaID(" ", 0));
		assertEquals(0, Define.getIdByAreaID(null, 0));
	}

	@Test
	public void checkIdFollowsLoginSettingOne() {
		// loginSetting is static, so the test sets it back to 0 at the end.
		GameWorld.loginSetting = 1;
		assertTrue(Define.checkID("abc"));
		assertFalse(Define.checkID("Abc"));
		assertFalse("an empty id throws inside and fails", Define.checkID(""));
		GameWorld.loginSetting = 0;
		assertTrue(Define.checkID("Abc"));
	}

	@Test
	public void tablesGiveTheirEntryOrThePrefixedValue() {
		assertEquals(Define.jobText[1], Define.getJobString((byte) 1));
		// An index outside the table gives the prefix and the number.
		assertEquals("job_99", Define.getJobString((byte) 99));
		assertEquals("groupType_-1", Define.getMonsterGroupTypeString((byte) -1));
		assertEquals(Define.gradeText[1], Define.getGradeString((byte) 1, false));
		assertEquals("Tuyệt vời", Define.getGradeString((byte) 1, true));
		assertEquals("无限制", Define.getGradeString((byte) 9, false));
		// A bit value is 1 << status, except that status 0 gives 0; status 3 gives 8.
		assertEquals(0, Define.getBufferBitValue(0));
		assertEquals(8, Define.getBufferBitValue(3));
		assertEquals(26, Define.getBufferType(30));
		assertEquals(25, Define.getBufferType(11));
	}

	@Test
	public void mapRangesAndWeapons() {
		// Each range is checked at its edges; 999 is common and 1000 is not.
		assertTrue(Define.isCommonMap(999));
		assertFalse(Define.isCommonMap(1000));
		assertTrue(Define.isAllocateCityMap(10000) && !Define.isAllocateCityMap(20000));
		assertTrue(Define.isAllocateCountryMap(29999) && !Define.isAllocateCountryMap(30000));
		assertTrue(Define.isAllocateMirrorMap(31999) && !Define.isAllocateMirrorMap(6000));
		// Checked with a second weapon of -1, 15 and 24, and with no first weapon.
		assertTrue(Define.isOneHandWeapon(13, -1));
		assertFalse(Define.isOneHandWeapon(13, 15));
		assertTrue(Define.isOneHandWeapon(13, 24));
		assertFalse(Define.isOneHandWeapon(-1, -1));
	}

	@Test
	public void powerDescriptionsShowTheExtraValue() {
		// The extra value follows in brackets with its sign; with an extra of 0 the brackets go,
		// and with false the extra is wrapped in markup codes.
		assertEquals("Sức mạnh +5(+3)", Define.getPowerDesc(1, (short) 5, (short) 3, null, true));
		assertEquals("Sức mạnh +5(-2)", Define.getPowerDesc(1, (short) 5, (short) -2, null, true));
		assertEquals("the wording states the direction: both negated", "Dẫn đến cuộc sống tối đa10(+2)% Của thiệt hại",
				Define.getPowerDesc(50, (short) -10, (short) -2, null, true));
		assertEquals("力量-5", Define.getPowerDesc(1, (short) -5, (short) 0, null, true));
		assertEquals("Sức mạnh +5/cb0a67a(+3)/p", Define.getPowerDesc(1, (short) 5, (short) 3, null, false));
		// The two-argument form matches an extra of 0, no object and true.
		assertEquals(Define.getPowerDesc(1, (short) 12, (short) 0, null, true), Define.getPowerDesc(1, (short) 12));
	}
}
