/*
 * Enters the world, starts battle 1 on the game's handler and plays it until the world stage is
 * back. It then checks the battle's result, the enemy, the hp left and the rounds played.
 */
package com.hz.battle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.hz.actor.Model;
import com.hz.main.GameCanvas;
import com.hz.main.GameRunner;
import com.hz.main.GameWorld;

import org.junit.Test;

/** A battle of the server stand-in's, asked for by id, played on the battle stage to its end. */
public class RemoteBattleTest {

	@Test
	public void playsTheServersBattleToItsResultAndGoesBack() throws Exception {
		GameRunner.enterWorld();
		// get() waits for the handler to run, so the stage is set before it is checked.
		GameRunner.handler(() -> {
			GameWorld.toBattle((short) 1);
			return null;
		}).get();
		assertEquals(Battle.STAGE_BATTLE, GameCanvas.gStage);
		Battle battle = GameCanvas.battle;
		assertEquals("Wolf", battle.getFighter(Battle.SIDE_SIZE).getName());
		GameRunner.play();
		GameRunner.waitFor(() -> GameCanvas.gStage == GameWorld.STAGE_WORLD);
		assertTrue(battle.isOver());
		assertEquals(Battle.RESULT_WIN, battle.getBattleResult());
		assertTrue(battle.getFighter(Battle.SIDE_SIZE).isDead());
		assertEquals("two wolf bites of 12", 120 - 24, battle.getFighter(0).get(Model.ATTR_HP));
		// round - 1 is taken as the rounds fought, here 3.
		assertEquals(3, battle.round - 1);
	}
}
