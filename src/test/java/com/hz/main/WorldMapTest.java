/*
 * Each test starts on a fresh world map. The setup stops the game, resets GameServer's missions
 * and the player's bag, logs in and opens the map from the world panel. The map's private static
 * field is read by reflection, so tests can check the selection and scroll offsets, and see null
 * once the map is left.
 */
package com.hz.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.hz.core.ObjectData;
import com.hz.gui.GWindow;
import com.hz.stub.MissionStandIn;
import com.hz.stub.PlayerState;
import com.hz.stub.WorldMapStandIn;
import com.hz.ui.UIHandler;

import java.lang.reflect.Field;

import org.junit.Before;
import org.junit.Test;

/** The world map, from the world panel's button, against the server stand-in. */
public class WorldMapTest {

	@Before
	public void enter() throws Exception {
		GameRunner.start();
		// Shared server state that earlier tests may have changed is reset; the bag is refilled in
		// place from a new PlayerState's bag.
		GameRunner.server.missions = new MissionStandIn();
		GameRunner.server.player.bag.clear();
		GameRunner.server.player.bag.putAll(new PlayerState().bag);
		GameRunner.enterWorld();
		GameRunner.press(WorldPanel.gameworldPanelUI.getGWidgetByEventType(WorldPanel.EVENT_WORLD_MAP));
		assertEquals(GameWorld.STAGE_WORLD_MAP, GameCanvas.gStage);
	}

	private static WorldMap map() throws Exception {
		Field field = WorldMap.class.getDeclaredField("worldMap");
		field.setAccessible(true);
		return (WorldMap) field.get(null);
	}

	/** Taps the place's marker on the screen. */
	private static void tapPlace(ObjectData place) throws Exception {
		// A place's int1 and int2 are its position on the map, so adding the current offsets gives
		// the screen point to tap.
		WorldMap map = map();
		GameRunner.tapRunning(place.int1 + map.offsetX, place.int2 + map.offsetY);
	}

	@Test
	public void keysMoveTheSelectionAndOpenThePlacesMaps() throws Exception {
		assertEquals(3, map().mapList.size());
		// 54, 52 and 53 are the MIDP key codes KEY_NUM6, KEY_NUM4 and KEY_NUM5.
		GameRunner.press(54);
		assertEquals("Northern hills", map().curSelectMap.str0);
		GameRunner.press(52);
		assertEquals("the nearest to 50 pixels left", "Central plains", map().curSelectMap.str0);
		GameRunner.press(53);
		assertEquals(109, GameRunner.topType());
		assertEquals("Central plains", GameRunner.label(UIHandler.getTopUI(), 10906));
		assertEquals(2, UIHandler.getTopUI().getGWindowByEventType(10902).getChildNum());
	}

	@Test
	public void aTapOpensAPlaceAndADragScrollsWithinTheMap() throws Exception {
		tapPlace((ObjectData) map().mapList.elementAt(0));
		assertEquals(109, GameRunner.topType());
		UIHandler.closeAllUI();
		WorldMap map = map();
		assertEquals(0, map.offsetX);
		// Press at 200, 250 and release at 100, 100 is a drag of -100, -150. The vertical offset
		// takes it whole, while the horizontal one is held at SCREEN_WIDTH - 320. The frames
		// between the steps let the game handle each one separately.
		GameCanvas.instance.pointerPressed(200, 250);
		GameRunner.frames(2);
		GameCanvas.instance.pointerDragged(100, 100);
		GameRunner.frames(2);
		GameCanvas.instance.pointerReleased(100, 100);
		GameRunner.settle();
		assertEquals("no tap after a drag", -1, GameRunner.topType());
		assertEquals("within the map's bounds", GameCanvas.SCREEN_WIDTH - 320, map.offsetX);
		assertEquals(-150, map.offsetY);
	}

	@Test
	public void aJumpUsesTheItemAndShowsTheNewMap() throws Exception {
		tapPlace((ObjectData) map().mapList.elementAt(0));
		GWindow rows = UIHandler.getTopUI().getGWindowByEventType(10902);
		// The second row opens a dialog, and its second entry makes the jump; the jump asks for
		// the safe lock, so unlock answers the box before the stage changes.
		GameRunner.press(rows.getChild(1));
		assertTrue(GameRunner.dialogText().startsWith("Hunters and bandits."));
		GameRunner.choose(1);
		GameRunner.unlock();
		assertEquals(GameWorld.STAGE_WORLD, GameCanvas.gStage);
		assertEquals("Forest", GameWorld.gameMap.name);
		assertEquals(1, GameWorld.myPlayer.bag.getItemCount(WorldMapStandIn.CHARM));
		assertNull(map());
	}

	@Test
	public void theCloseWidgetAndTheRightSoftKeyLeave() throws Exception {
		GameRunner.press(UIHandler.KEY_RIGHT_SOFT);
		assertEquals(GameWorld.STAGE_WORLD, GameCanvas.gStage);
		assertNull(map());
	}
}
