/*
 * Runs SafeLock's verify on a handler thread with the game thread paused, and answers its password
 * box from the test. A wrong password gives false and an alert, and the right one gives true. A
 * later verify gives true without showing any box.
 */
package com.hz.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.hz.ui.UIHandler;

import java.util.concurrent.FutureTask;

import javax.microedition.lcdui.Display;

import org.junit.Test;

public class SafeLockTest {

	/** Types the password into the safe lock's box when it shows, and says OK. */
	private static FutureTask<Boolean> verify(String password) throws Exception {
		FutureTask<Boolean> result = GameRunner.handler(SafeLock::doSafeLockVerify);
		GameRunner.waitFor(() -> Display.getDisplay(GameMIDlet.midlet).getCurrent() == SafeLock.box);
		SafeLock.box.setString(password);
		SafeLock.lock.commandAction(SafeLock.OK, SafeLock.box);
		return result;
	}

	@Test
	public void theServerRefusesAWrongPasswordAndOpensWithTheRightOne() throws Exception {
		GameRunner.enterWorld();
		assertTrue(GameWorld.myPlayer.hasSafeLock);
		assertFalse(verify("0000").get());
		assertEquals(UIHandler.UI_ALERT, GameRunner.topType());
		UIHandler.closeAllUI();
		assertTrue(verify("1234").get());
		// Called on the test thread with nobody to answer a box, so this passes only if the lock
		// stays open without asking.
		assertTrue("opened for the rest of the session", SafeLock.doSafeLockVerify());
	}
}
