/*
 * Checks Define.processBattlePower one call at a time on a battle built from two players. play is
 * at slot 0 with 50 of 100 hp, and its attributes are the ones each call changes. other is at slot
 * SIDE_SIZE, and its attributes, such as the reduce ignore, count too. Each power call passes no
 * skill, and effects gathers the Control records the calls add, which some tests read.
 */
package com.hz.battle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.hz.actor.Model;
import com.hz.actor.Player;
import com.hz.core.Buffer;
import com.hz.core.Define;
import com.hz.core.Skill;
import com.hz.main.Control;

import java.util.Vector;

import org.junit.Before;
import org.junit.Test;

/** Define's battle-power rules on a battle of two fighters. */
public class BattlePowerTest {

	private Player play;
	private Player other;
	private Battle battle;
	private Vector effects;

	@Before
	public void fighters() {
		play = new Player();
		play.set(Model.ATTR_MAX_HP, 100);
		play.set(Model.ATTR_HP, 50);
		other = new Player();
		// Its position matches its slot in groups.
		other.position = Battle.SIDE_SIZE;
		Player[] groups = new Player[Battle.MAX_POSITION];
		groups[0] = play;
		groups[other.position] = other;
		battle = Battle.createRemoteBattle(0, groups, null);
		effects = new Vector();
	}

	private void power(int type, int value, int status, int turn) {
		Define.processBattlePower(battle, play, other, null, type, (short) value, status, turn, 1, effects);
	}

	private void giveStatus(int status) {
		play.addBuffer(new Buffer(battle, (short) 31, 0, (byte) status, (byte) 2, (short) 0, 0));
	}

	@Test
	public void percentageAndFlatPowers() {
		play.set(31, 250);
		power(23, 15, 0, 0);
		// 250 + 250 * 15 / 100 = 250 + 37, with the half dropped.
		assertEquals("15% of 250, truncated", 287, play.get(31));
		power(53, -7, 0, 0);
		assertEquals(280, play.get(31));
	}

	@Test
	public void hpChangesStayInTheirLimitsAndHealingHalvesUnderStatusTwo() {
		power(49, 70, 0, 0);
		// 50 + 70 stops at the max hp of 100, yet the effect records the 70 asked for.
		assertEquals(100, play.get(Model.ATTR_HP));
		assertEquals(1, effects.size());
		assertEquals("the effect shows the power", 70, ((Control) effects.elementAt(0)).value);
		power(49, -60, 0, 0);
		assertEquals(40, play.get(Model.ATTR_HP));
		giveStatus(2);
		power(49, 7, 0, 0);
		// Under status 2 a heal of 7 halves to 3: 40 + 3 = 43.
		assertEquals(43, play.get(Model.ATTR_HP));
		power(49, -100, 0, 0);
		// Hp stops at 0, and the last effect's status carries bit 8.
		assertEquals(0, play.get(Model.ATTR_HP));
		assertTrue(play.isDead());
		assertTrue("the death shows in the effect", (((Control) effects.lastElement()).status & 8) != 0);
	}

	@Test
	public void damageReductionAndTheOtherSidesIgnore() {
		play.set(Model.ATTR_HP, 100);
		play.set(Model.ATTR_DAMAGE_REDUCE, 30);
		power(50, -50, 0, 0);
		// 50% of a max hp of 100 is 50, and 30% less is 35: 100 - 35 = 65.
		assertEquals("50% of max hp less 30%", 65, play.get(Model.ATTR_HP));
		other.set(Model.ATTR_REDUCE_IGNORE, 300);
		power(50, -10, 0, 0);
		// With other's ignore of 300 the full 10% of 100 is taken: 65 - 10 = 55.
		assertEquals(55, play.get(Model.ATTR_HP));
	}

	@Test
	public void statusesResistedImmuneOrTimed() {
		play.set(Model.ATTR_INSIGHT, 1000);
		// Insight 1000 resists status 3, so attribute 31 keeps its 0.
		power(53, -5, 3, 2);
		assertEquals("resisted: nothing changes", 0, play.get(31));
		play.set(Model.ATTR_INSIGHT, 0);
		giveStatus(18);
		power(53, -5, 8, 2);
		assertEquals("immune to status 8", 0, play.get(31));
		power(53, -5, 3, 2);
		assertEquals(-5, play.get(31));
		Buffer buffer = (Buffer) play.bufferList.lastElement();
		assertEquals(3, buffer.status);
		assertEquals("one turn fewer than given", 1, buffer.turn);
		assertTrue(play.isBattleStatus(Define.getBufferBitValue(3)));
		play.removeBufferByStatus((byte) 3);
		assertEquals("taking it off takes back its change", 0, play.get(31));
	}

	@Test
	public void reviveOnlyTheDeadAndNotDieOnce() {
		power(97, 50, 0, 0);
		assertEquals("the living are not revived", 50, play.get(Model.ATTR_HP));
		giveStatus(Battle.STATUS_NOT_DIE);
		power(49, -80, 0, 0);
		// 50 - 80 would fall below 0; the STATUS_NOT_DIE buffer keeps 1 hp and sets that status's
		// tab bit.
		assertEquals("not-die keeps 1 hp", 1, play.get(Model.ATTR_HP));
		assertTrue(play.isTabStatus(1 << Battle.STATUS_NOT_DIE));
		power(49, 0, Battle.STATUS_NOT_DIE, 3);
		assertFalse("a used-up not-die is not given again", play.isBattleStatus(Define.getBufferBitValue(27)));
		power(49, -10, 0, 0);
		assertTrue(play.isDead());
		giveStatus(4);
		// Type 97 revives the dead to its value, and the status 4 buffer goes with the rest.
		power(97, 50, 0, 0);
		assertEquals(50, play.get(Model.ATTR_HP));
		assertEquals("buffers are cleared on revival", 0, play.bufferList.size());
		power(49, -100, 0, 0);
		power(80, 30, 0, 0);
		assertEquals("type 80 revives with its value", 30, play.get(Model.ATTR_HP));
	}

	@Test
	public void keepOutShieldAbsorbsDamageOfSkillsOutsideArea30() {
		// With keepout_atk_time set, a skill whose area is not 30 does no harm and sets tab bit
		// 30; an area-30 skill lands: 50 - 20 = 30.
		play.keepout_atk_time = 2;
		Skill skill = new Skill();
		Define.processBattlePower(battle, play, other, skill, 49, (short) -20, 0, 0, 1, effects);
		assertEquals(50, play.get(Model.ATTR_HP));
		assertTrue(play.isTabStatus(1 << 30));
		skill.area = 30;
		Define.processBattlePower(battle, play, other, skill, 49, (short) -20, 0, 0, 1, effects);
		assertEquals(30, play.get(Model.ATTR_HP));
	}

	@Test
	public void worldPowersTakeOnlyTheHpAndMpTypes() {
		play.set(Model.ATTR_HP, 10);
		// Type 50 out of battle: 10 + 50 = 60; type 23 is refused with false.
		assertTrue(Define.processWorldPower(play, 50, (short) 50));
		assertEquals(60, play.get(Model.ATTR_HP));
		assertFalse(Define.processWorldPower(play, 23, (short) 50));
	}
}
