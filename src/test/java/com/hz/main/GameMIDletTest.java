/*
 * Checks that the program starts up to its login screen and paints it, and that GameCanvas's
 * pointer flag packs and unpacks both coordinates.
 */
package com.hz.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class GameMIDletTest {

	@Test
	public void startsAndPaintsTheLoginScreen() throws Exception {
		// After relogin, two frames run before the top UI and the frame counter are read.
		GameRunner.relogin();
		GameRunner.frames(2);
		assertEquals(Login.UI_LOGIN, GameRunner.topType());
		assertTrue(GameCanvas.frameCount > 0);
		assertEquals(0x101828, GameRunner.pixel(5, 5));
	}

	@Test
	public void pointerFlagsPackBothCoordinates() {
		int flag = GameCanvas.pack(239, 319);
		assertEquals(239, GameCanvas.getXFromPointer(flag));
		assertEquals(319, GameCanvas.getYFromPointer(flag));
		// Integer.MIN_VALUE unpacks to -1 on both axes.
		assertEquals(-1, GameCanvas.getXFromPointer(Integer.MIN_VALUE));
		assertEquals(-1, GameCanvas.getYFromPointer(Integer.MIN_VALUE));
	}
}
