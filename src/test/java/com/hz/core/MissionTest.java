/*
 * Tests missions against MissionStandIn on GameRunner's static server. The @Before resets the
 * server player's bag to a fresh PlayerState's bag before entering the world, so every test starts
 * with the same items. npcMission taps an NPC in the map's window and then one of its mission
 * rows, and expects a choice dialog. rows and row always read the list of whichever UI is on top,
 * so what they mean changes as windows open and close. Choices are made by index through
 * GameRunner.choose. Results are checked on the server's held, finished and offline fields and on
 * the client's player, and one test calls the mission status rules directly.
 */
package com.hz.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.hz.actor.Model;
import com.hz.actor.Player;
import com.hz.common.Utilities;
import com.hz.gui.GLabel;
import com.hz.gui.GWindow;
import com.hz.main.GameCanvas;
import com.hz.main.GameRunner;
import com.hz.main.GameText;
import com.hz.main.GameWorld;
import com.hz.main.WorldPanel;
import com.hz.stub.MissionStandIn;
import com.hz.stub.PlayerState;
import com.hz.ui.UIHandler;

import org.junit.Before;
import org.junit.Test;

/** Missions from the map's NPCs and the player's list, against the server stand-in. */
public class MissionTest {

	private MissionStandIn missions;

	@Before
	public void login() throws Exception {
		GameRunner.start();
		missions = GameRunner.server.missions = new MissionStandIn();
		// Clearing before putAll replaces the bag's contents, so items a previous test left behind
		// cannot change the counts asserted here.
		GameRunner.server.player.bag.clear();
		GameRunner.server.player.bag.putAll(new PlayerState().bag);
		GameRunner.enterWorld();
	}

	/** Taps the map's NPC at index and then its mission at row. */
	private static void npcMission(int npc, int row) throws Exception {
		// The npc argument is a row index in the map's NPC window, not an NPC id.
		GameRunner.press(WorldPanel.mapUI.getGWindowByEventType(WorldPanel.EVENT_MAP_NPCS).getChild(npc));
		assertEquals(UIHandler.UI_MISSION, GameRunner.topType());
		GameRunner.press(rows().getChild(row));
		assertEquals(UIHandler.UI_AREA_MESSAGE, GameRunner.topType());
	}

	private static GWindow rows() {
		return UIHandler.getTopUI().getGWindowByEventType(UIHandler.EVENT_MISSION_LIST);
	}

	private static String row(int index) {
		return ((GLabel) rows().getChild(index)).getText();
	}

	@Test
	public void acceptsAndHandsInWithTheChosenReward() throws Exception {
		npcMission(0, 0);
		// The first choice accepts mission 101; the server then holds it, and the client's list
		// marks its row as ready to hand in.
		GameRunner.choose(0);
		assertTrue(missions.held.containsKey((short) 101));
		assertTrue("the list shows it to hand in", row(0).endsWith("[可交]"));
		GameRunner.press(rows().getChild(0));
		// The second entry shows the chosen reward; after the dialog is dismissed, the third entry
		// starts the hand-in.
		GameRunner.choose(1);
		assertTrue("the chosen reward is shown", GameRunner.dialogText().indexOf("Shield") > 0);
		GameRunner.press(UIHandler.KEY_FIRE);
		GameRunner.choose(2);
		// The player is a tourist, so a confirmation comes first. Choosing 1 here lets the hand-in
		// go on; the tourist test below chooses 0 instead.
		assertEquals("the tourist is asked first", UIHandler.UI_TWICE_SURE, GameRunner.topType());
		GameRunner.choose(1);
		// The test waits on the client's finished bit for 101 before reading the bag, so the
		// counts it checks are those after the hand-in.
		GameRunner.waitFor(() -> Mission.isMissionFinish(GameWorld.myPlayer, 101));
		assertEquals("two potions are taken", 1, GameWorld.myPlayer.bag.getItemCount(101));
		assertEquals(1, GameWorld.myPlayer.bag.getItemCount(203));
		assertEquals(1, GameWorld.myPlayer.bag.getItemCount(201));
		assertEquals(0, GameWorld.myPlayer.bag.getItemCount(202));
		assertNull(GameWorld.myPlayer.getMissionById((short) 101));
	}

	@Test
	public void aSubmitWithABattleStartsIt() throws Exception {
		npcMission(0, 1);
		GameRunner.choose(0);
		GameRunner.press(rows().getChild(1));
		GameRunner.choose(0);
		// The test waits for stage 31, checks that no UI is open over it, then waits for the world
		// stage before reading the server's finished flag for 102.
		GameRunner.waitFor(() -> GameCanvas.gStage == 31);
		assertEquals("no window over the fight", -1, GameRunner.topType());
		GameRunner.waitFor(() -> GameCanvas.gStage == GameWorld.STAGE_WORLD);
		assertTrue(missions.finished.get(102));
	}

	@Test
	public void anEscortShowsItsCostsAndIsSentOnlyWhenThePlayerCanPay() throws Exception {
		GameRunner.server.player.money2 = 50;
		GameRunner.enterWorld();
		npcMission(1, 3);
		GameRunner.choose(1);
		// The accept dialog lists the escort's 100 in MONEY2's name. With only 50, the client
		// builds the refusal from GameText 14 and that money name and sends nothing, so 107 is not
		// held.
		assertTrue(GameRunner.dialogText().indexOf("100" + Model.getMoneyText(Model.MONEY2)) > 0);
		GameRunner.choose(0);
		assertEquals("the client's own refusal", Utilities.manageString(GameText.getText(14),
				Model.getMoneyText(Model.MONEY2)), GameRunner.dialogText());
		assertFalse(missions.held.containsKey((short) 107));

		GameRunner.server.player.money2 = 500;
		// Entering the world again loads the new 500 into the client's player before the escort is
		// tried a second time.
		GameRunner.enterWorld();
		int money3 = GameWorld.myPlayer.money3;
		npcMission(1, 3);
		GameRunner.choose(1);
		GameRunner.choose(0);
		assertTrue(missions.held.containsKey((short) 107));
		// Accepting takes 100 of money2, so 500 becomes 400, and 500 of money3. The test waits for
		// the first change before checking the second.
		GameRunner.waitFor(() -> GameWorld.myPlayer.money2 == 400);
		assertEquals(money3 - 500, GameWorld.myPlayer.money3);
	}

	@Test
	public void anAcceptTheServerRefusesShowsItsText() throws Exception {
		npcMission(1, 2);
		assertTrue(GameRunner.dialogText().indexOf("Daily errand") >= 0);
		GameRunner.choose(0);
		// The server's refusal text is shown as it comes, and the client's player gets no mission
		// 105.
		assertEquals("You have done this errand today.", GameRunner.dialogText());
		assertNull(GameWorld.myPlayer.getMissionById((short) 105));
	}

	@Test
	public void theListShowsTheMissionsHeldWithAbandonAndAutoPath() throws Exception {
		npcMission(1, 1);
		GameRunner.choose(0);
		UIHandler.closeAllUI();
		GameRunner.press(WorldPanel.gameworldPanelUI.getGWidgetByEventType(WorldPanel.EVENT_MISSIONS));
		// The world panel's missions button opens the player's own list, with Old letter first and
		// Patrol second.
		assertEquals(UIHandler.MISSION_LIST_PLAYER, UIHandler.getTopUI().getSubType());
		assertEquals("Old letter [进行中]", row(0));
		assertEquals("Patrol [进行中]", row(1));
		GameRunner.press(rows().getChild(0));
		assertTrue(GameRunner.dialogText().indexOf("收集Seal 0/1") > 0);
		GameRunner.choose(1);
		// The second entry and then a confirmation give up mission 106; the server drops it and
		// the list shrinks to one row.
		GameRunner.choose(0);
		assertFalse(missions.held.containsKey((short) 106));
		assertEquals("the list without it", 1, rows().getChildNum());

		GameRunner.press(rows().getChild(0));
		// The first entry of the mission that is left moves the player to the Forest map at x 5,
		// and the map window's name label follows.
		GameRunner.choose(0);
		assertEquals("Forest", GameWorld.gameMap.name);
		assertEquals(5, GameWorld.myPlayer.getGx());
		assertEquals("Forest", GameRunner.label(WorldPanel.mapUI, WorldPanel.EVENT_MAP_NAME));
	}

	@Test
	public void theStatusRulesFollowTheConditionsAndTheFinishedBits() throws Exception {
		Player player = GameWorld.myPlayer;
		Mission herbs = GameWorld.gameMap.getNPC(1).getMissonById((short) 101);
		Mission dragon = GameWorld.gameMap.getNPC(2).getMissonById((short) 103);
		// Mission 106 is already in the player's list after login; the tests below use it as the
		// held, incomplete case.
		Mission letter = player.getMissionById((short) 106);
		assertNotNull(letter);
		assertTrue(herbs.isCanAccept(player));
		assertFalse("level 30 is asked", dragon.isCanAccept(player));
		assertTrue("the first condition is met", dragon.isShowNotAcceptMission(player));
		// getMissionStatus gives 3 for the mission whose first condition is met but whose level 30
		// is not, and 1 for the held, incomplete letter.
		assertEquals(3, dragon.getMissionStatus(player));
		assertFalse(letter.isComplete(player));
		assertEquals(1, letter.getMissionStatus(player));
		assertTrue(Mission.checkPlayerMissionStatus(player, 106, Mission.MISSION_STATUS_ACCEPT));
		assertFalse(Mission.checkPlayerMissionStatus(player, 106, Mission.MISSION_STATUS_NOT_SUBMIT));
		assertTrue(Mission.checkPlayerMissionStatus(player, 101, Mission.MISSION_STATUS_NOT_ACCEPT));
		// finishMission sets 101's finished bit, which moves it from NOT_ACCEPT to SUBMIT.
		// setMissionStatus with false clears the bit again, and id 100 is checked to show that
		// neighbouring ids keep separate bits.
		Mission.finishMission(player, (short) 101);
		assertTrue(Mission.isMissionFinish(player, 101));
		assertFalse("a finished mission is no longer to accept",
				Mission.checkPlayerMissionStatus(player, 101, Mission.MISSION_STATUS_NOT_ACCEPT));
		assertTrue(Mission.checkPlayerMissionStatus(player, 101, Mission.MISSION_STATUS_SUBMIT));
		Mission.setMissionStatus(player, (short) 101, false);
		assertFalse(Mission.isMissionFinish(player, 101));
		assertFalse("bit 102 is its own", Mission.isMissionFinish(player, 100));
	}

	@Test
	public void anOfflineMissionTakesThePlayerToThePlayerListAndBack() throws Exception {
		// The NPC in row 2 of the map window opens the offline list, with two missions.
		GameRunner.press(WorldPanel.mapUI.getGWindowByEventType(WorldPanel.EVENT_MAP_NPCS).getChild(2));
		assertEquals(UIHandler.MISSION_LIST_OFFLINE, UIHandler.getTopUI().getSubType());
		assertEquals(2, rows().getChildNum());
		GameRunner.press(rows().getChild(0));
		assertTrue(GameRunner.dialogText().indexOf("任务时间") > 0);
		GameRunner.choose(0);
		// Accepting and confirming makes the server's offline 120 and takes the client to the
		// player list at the login stage. Choosing the first player returns to the world, where
		// offline falls back to 0.
		GameRunner.choose(0);
		assertEquals(120, missions.offline);
		assertEquals(UIHandler.UI_PLAYER_LIST, GameRunner.topType());
		assertEquals(GameWorld.STAGE_LOGIN, GameCanvas.gStage);
		GameRunner.choose(0);
		GameRunner.waitFor(() -> GameCanvas.gStage == GameWorld.STAGE_WORLD);
		assertEquals("back in the world the offline mission ends", 0, missions.offline);
	}

	@Test
	public void randomMissionsAreAcceptedGivenUpAndHandedIn() throws Exception {
		npcMission(3, 0);
		GameRunner.choose(1);
		// The random mission just accepted is expected in the last slot of missionList, and the
		// server must hold the same id.
		Mission held = GameWorld.myPlayer.missionList[GameWorld.myPlayer.missionList.length - 1];
		assertTrue(held.isRandomMission());
		assertTrue(missions.held.containsKey(held.getId()));
		UIHandler.closeAllUI();
		GameRunner.press(WorldPanel.gameworldPanelUI.getGWidgetByEventType(WorldPanel.EVENT_MISSIONS));
		GameRunner.press(rows().getChild(1));
		// In the player's list the random mission is row 1, and the second entry of its dialog
		// gives it up.
		GameRunner.choose(1);
		assertFalse(missions.held.containsKey(held.getId()));
		assertEquals("the list without it", 1, rows().getChildNum());
		UIHandler.closeAllUI();

		npcMission(3, 1);
		GameRunner.choose(0);
		assertTrue(missions.held.containsKey((short) 111));
		int money3 = GameRunner.server.player.money3;
		GameRunner.press(rows().getChild(1));
		GameRunner.choose(0);
		// Handing in mission 111 adds 60 copper both on the server and on the client's player, and
		// removes the mission from the client.
		assertEquals(money3 + 60, GameRunner.server.player.money3);
		assertEquals(money3 + 60, GameWorld.myPlayer.money3);
		assertNull(GameWorld.myPlayer.getMissionById((short) 111));
	}

	@Test
	public void aTouristWhoWantsARealAccountHearsItIsNotAvailable() throws Exception {
		assertTrue(GameWorld.myPlayer.isTourist());
		npcMission(0, 0);
		GameRunner.choose(0);
		GameRunner.press(rows().getChild(0));
		GameRunner.choose(2);
		GameRunner.choose(0);
		assertEquals("Making the account a real one is not available here.", GameRunner.dialogText());
		assertTrue("the hand-in is dropped", missions.held.containsKey((short) 101));
	}
}
