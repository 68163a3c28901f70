/*
 * Drives the login screen with the game thread running. The test opens the area menu and steps
 * through the menus with down keys and fire. It checks the world it enters and the remembered area
 * and line. Failures must end in an alert that fire dismisses back to the login UI.
 */
package com.hz.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.hz.gui.GWindow;
import com.hz.ui.UIHandler;

import java.net.ServerSocket;

import org.junit.Test;

/** Logging in through the login screen against the server stand-in, as a player would. */
public class LoginTest {

	/** Chooses the entry at index of the menu on top. */
	private static void choose(int index) throws InterruptedException {
		// Each down press settles before the next, starting from the first entry, so index 2
		// chooses the third entry.
		for (int i = 0; i < index; i++) {
			GameRunner.press(GWindow.KEY_DOWN);
		}
		GameRunner.press(UIHandler.KEY_FIRE);
	}

	@Test
	public void choosesAnAreaAndALineAndEntersTheWorld() throws Exception {
		GameRunner.relogin();
		GameRunner.press(Login.loginUI.getGWidgetByEventType(Login.EVENT_CHOOSE));
		assertEquals(Login.UI_AREA_MENU, GameRunner.topType());
		choose(1);
		assertEquals("Dragon has two lines", Login.UI_LINE_MENU, GameRunner.topType());
		choose(2);
		GameRunner.waitFor(() -> GameCanvas.gStage == GameWorld.STAGE_WORLD);
		UIHandler panel = WorldPanel.gameworldPanelUI;
		assertEquals("Hero", GameRunner.label(panel, WorldPanel.EVENT_NAME));
		assertTrue(GameRunner.label(panel, WorldPanel.EVENT_MONEY).indexOf("Gold leaf:500") >= 0);
		assertTrue(WorldMessage.prompts.contains("Welcome, Hero!"));
		assertEquals(1, ServerInfo.lastLoginAreaId);
		assertEquals(2, ServerInfo.lastLoginLineId);

		// After a second relogin the server label shows the remembered line, so fire alone enters
		// the world on it.
		GameRunner.relogin();
		assertTrue(GameRunner.label(Login.loginUI, Login.EVENT_SERVER).indexOf("Line 2") >= 0);
		GameRunner.press(UIHandler.KEY_FIRE);
		GameRunner.waitFor(() -> GameCanvas.gStage == GameWorld.STAGE_WORLD);
		assertEquals(2, MsgHandler.curLine.id);
	}

	@Test
	public void aRefusedLoginEndsInAMessage() throws Exception {
		GameRunner.relogin();
		GameRunner.press(Login.loginUI.getGWidgetByEventType(Login.EVENT_CHOOSE));
		// The fourth area entry is the one whose login is refused; the stage stays at login while
		// the alert shows.
		choose(3);
		GameRunner.waitFor(() -> GameRunner.topType() == UIHandler.UI_ALERT);
		assertEquals(GameWorld.STAGE_LOGIN, GameCanvas.gStage);
		GameRunner.press(UIHandler.KEY_FIRE);
		assertEquals(Login.UI_LOGIN, GameRunner.topType());
	}

	@Test
	public void anUnreachableServerEndsInAMessage() throws Exception {
		// Binding port 0 gets a free port, and closing the socket at once leaves a port where
		// nothing listens, so the game's request is refused.
		ServerSocket socket = new ServerSocket(0);
		int port = socket.getLocalPort();
		socket.close();
		MsgHandler.loginUrl = "http://localhost:" + port + "/";
		try {
			GameRunner.relogin();
			GameRunner.frames(2);
			assertEquals(UIHandler.UI_ALERT, GameRunner.topType());
		} finally {
			MsgHandler.loginUrl = GameRunner.server.getLoginUrl();
		}
		GameRunner.press(UIHandler.KEY_FIRE);
		assertEquals(Login.UI_LOGIN, GameRunner.topType());
		// This fire asks the restored server for the areas again; 3 is the number of areas it
		// serves.
		GameRunner.press(UIHandler.KEY_FIRE);
		GameRunner.waitFor(() -> ServerInfo.gameAreaList != null && GameRunner.topType() == Login.UI_LOGIN);
		assertEquals("the enter button asks for the areas again", 3, ServerInfo.gameAreaList.size());
	}
}
