package com.hz.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class GameMIDletTest {

	@Test
	public void startsAndPaintsItsFirstFrame() throws Exception {
		GameRunner.start();
		assertTrue(GameCanvas.frameCount > 0);
		assertEquals(GameCanvas.STAGE_START, GameCanvas.gStage);
		boolean text = false;
		for (int x = 0; x < GameCanvas.SCREEN_WIDTH && !text; x++) {
			for (int y = GameCanvas.SCREEN_HALF_HEIGHT - 20; y < GameCanvas.SCREEN_HALF_HEIGHT; y++) {
				text |= GameRunner.pixel(x, y) == 0xffffff;
			}
		}
		assertTrue("the start screen shows its text", text);
		assertEquals(0, GameRunner.pixel(0, 0));
	}

	@Test
	public void pointerFlagsPackBothCoordinates() {
		int flag = GameCanvas.pack(239, 319);
		assertEquals(239, GameCanvas.getXFromPointer(flag));
		assertEquals(319, GameCanvas.getYFromPointer(flag));
		assertEquals(-1, GameCanvas.getXFromPointer(Integer.MIN_VALUE));
		assertEquals(-1, GameCanvas.getYFromPointer(Integer.MIN_VALUE));
	}
}
