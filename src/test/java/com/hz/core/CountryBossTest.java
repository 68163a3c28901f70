/*
 * Plays the country siege through the world panel's buttons against a fresh siege object on
 * GameRunner.server, whose active flag and stronghold troop counts the tests set and read. enter
 * opens a running siege and closes its intro alert. fight attacks one stronghold and waits for the
 * game to settle on either the siege stage or the world stage. The tests cover activating, the
 * screen's refresh, won and lost fights, leaving, and the end of the siege.
 */
package com.hz.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.hz.gui.GLabel;
import com.hz.gui.GWindow;
import com.hz.main.GameCanvas;
import com.hz.main.GameRunner;
import com.hz.main.GameWorld;
import com.hz.main.Weather;
import com.hz.main.WorldPanel;
import com.hz.stub.SiegeStandIn;
import com.hz.ui.UIHandler;

import org.junit.Before;
import org.junit.Test;

/** The country siege, from the world panel's buttons, against the server stand-in. */
public class CountryBossTest {

	private SiegeStandIn siege;

	@Before
	public void login() throws Exception {
		GameRunner.start();
		// Installed before enterWorld, so the world is entered with this siege object in place.
		siege = GameRunner.server.siege = new SiegeStandIn();
		GameRunner.enterWorld();
	}

	private void enter() throws Exception {
		// The siege is set running first; pressing the button then moves to the siege stage.
		siege.active = true;
		GameRunner.press(WorldPanel.gameworldPanelUI.getGWidgetByEventType(WorldPanel.EVENT_COUNTRY_BOSS));
		GameRunner.waitFor(() -> GameCanvas.gStage == GameWorld.STAGE_COUNTRY_BOSS);
		GameRunner.waitFor(() -> GameRunner.topType() == UIHandler.UI_ALERT);
		assertEquals("the intro", "请选择敌军据点进行进攻。战斗胜利可获得国家贡献度。攻陷敌人城池可获得国家资源！", GameRunner.dialogText());
		GameRunner.press(UIHandler.KEY_FIRE);
	}

	private static GWindow holds() {
		return GameCanvas.countryBoss.countryBossUI.getGWindowByEventType(UIHandler.EVENT_SIEGE_HOLDS);
	}

	/** Attacks the stronghold at index and waits for the siege's screen again. */
	private static void fight(int index) throws Exception {
		GameRunner.press(holds().getChild(index));
		assertEquals(UIHandler.UI_AREA_MESSAGE, GameRunner.topType());
		GameRunner.choose(0);
		// A lost fight or the siege's end goes back to the world, so either stage ends the wait.
		GameRunner.waitFor(() -> GameCanvas.gStage == GameWorld.STAGE_COUNTRY_BOSS || GameCanvas.gStage == GameWorld.STAGE_WORLD);
		GameRunner.settle();
	}

	@Test
	public void activatingOpensTheSiegeAndPullsThePlayerIn() throws Exception {
		GameRunner.press(WorldPanel.gameworldPanelUI.getGWidgetByEventType(WorldPanel.EVENT_COUNTRY_BOSS_ACTIVE));
		assertEquals("Activate the country siege? It costs the country 1000 gold.", GameRunner.dialogText());
		GameRunner.choose(0);
		GameRunner.unlock();
		assertTrue(siege.active);
		GameRunner.waitFor(() -> GameCanvas.gStage == GameWorld.STAGE_COUNTRY_BOSS);
		assertTrue("a weather of the siege's", Weather.getType() > 0);
	}

	@Test
	public void theRefreshShowsTheStrongholdsAsTheServerHasThem() throws Exception {
		enter();
		assertTrue(((GLabel) holds().getChild(0)).getText().indexOf("军队:2") > 0);
		siege.holds[3].num = 0;
		// No press: the screen picks up the server's change on its own refresh.
		GameRunner.waitFor(() -> ((GLabel) holds().getChild(3)).getText().indexOf("已攻陷") > 0);
	}

	@Test
	public void aWonFightAsksToContinueWithTheContribution() throws Exception {
		enter();
		fight(0);
		assertEquals(UIHandler.UI_AREA_MESSAGE, GameRunner.topType());
		assertTrue(GameRunner.dialogText().indexOf("获得/c00ff0010/p点国家贡献度") > 0);
		assertTrue(GameRunner.dialogText().indexOf("1/p 组敌人军队") > 0);
		// Choice 0 goes on to the next troop at the same stronghold, which falls too.
		GameRunner.choose(0);
		GameRunner.waitFor(() -> GameCanvas.gStage == GameWorld.STAGE_COUNTRY_BOSS && GameRunner.topType() == UIHandler.UI_AREA_MESSAGE);
		assertEquals("the second troop has fallen too", 0, siege.holds[0].num);
	}

	@Test
	public void aLostFightSendsThePlayerBack() throws Exception {
		enter();
		fight(2);
		assertEquals("战斗失败！你被迫撤离敌方据点！请大虾重新再来！", GameRunner.dialogText());
		// The lost stronghold keeps its 3 troops.
		assertEquals(3, siege.holds[2].num);
	}

	@Test
	public void leavesTheSiege() throws Exception {
		enter();
		GameRunner.press(GameCanvas.countryBoss.countryBossUI.getGWidgetByEventType(UIHandler.EVENT_SIEGE_QUIT));
		// Confirming leaves: the world stage, no siege object and no weather.
		GameRunner.choose(0);
		assertEquals(GameWorld.STAGE_WORLD, GameCanvas.gStage);
		assertNull(GameCanvas.countryBoss);
		assertEquals(0, Weather.getType());
	}

	@Test
	public void theEndPushClosesTheSiegeWithTheCountrysPower() throws Exception {
		// Every stronghold but the first has fallen, and the first holds one troop, so winning
		// there ends the siege.
		for (int i = 1; i < siege.holds.length; i++) {
			siege.holds[i].num = 0;
		}
		siege.holds[0].num = 1;
		enter();
		fight(0);
		assertEquals(GameWorld.STAGE_WORLD, GameCanvas.gStage);
		assertNull(GameCanvas.countryBoss);
		assertEquals(5, GameWorld.myPlayer.countrypowerValue);
		assertTrue(GameRunner.prompted("国家攻城已经结束"));
	}
}
