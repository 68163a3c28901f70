/*
 * Queues prompts, each shown for PROMPT_TIME ms before the next one, and keeps the last CHAT_KEPT
 * system chat lines, of which it draws the newest CHAT_LINES. initWorldShowLocation must run
 * before draw, to place the chat above the panel's frame or at the top of the screen.
 */
package com.hz.main;

import com.hz.common.Utilities;
import com.hz.ui.UIHandler;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

/**
 * The world's messages: prompts, shown one after the other for a while in the middle of the
 * world, and the system chat, whose last lines stand above the panel shown with the world.
 */
public class WorldMessage {

	public static final int PROMPT_TIME = 3000;
	public static final int CHAT_LINES = 3;
	public static final int CHAT_KEPT = 20;

	static final Vector prompts = new Vector();
	static final Vector chats = new Vector();
	private static long promptStart;
	/** the chat lines end here: above the panel, or at the top of the screen */
	private static int chatBottom = GameCanvas.SCREEN_HEIGHT;
	private static boolean chatTop;

	public static void addPromptMsg(String text) {
		// The timer starts only for the first prompt of an empty queue, so adding more prompts
		// does not lengthen the one being shown.
		if (prompts.isEmpty()) {
			promptStart = System.currentTimeMillis();
		}
		prompts.addElement(text);
	}

	public static void addSystemChat(String text) {
		chats.addElement(text);
		// The oldest line goes once a twenty-first arrives.
		if (chats.size() > CHAT_KEPT) {
			chats.removeElementAt(0);
		}
	}

	/** Puts the chat above the UI's frame, or at the top of the screen where top is set. */
	public static void initWorldShowLocation(UIHandler ui, boolean top) {
		// A null UI forces the top position, so ui is read only when there is one.
		chatTop = top || ui == null;
		chatBottom = chatTop ? 0 : ui.getFrameContainer().getAbsY();
	}

	/** The prompt shown now, or null; one shown long enough gives way to the next. */
	static String getPrompt() {
		// Prompts advance only when asked for here: two added together show three seconds each,
		// the second after the first.
		if (!prompts.isEmpty() && System.currentTimeMillis() - promptStart > PROMPT_TIME) {
			prompts.removeElementAt(0);
			promptStart = System.currentTimeMillis();
		}
		return prompts.isEmpty() ? null : (String) prompts.elementAt(0);
	}

	static void draw(Graphics g) {
		int lineH = Utilities.FONT.getHeight();
		int n = Math.min(CHAT_LINES, chats.size());
		int y = chatTop ? 2 : chatBottom - n * lineH - 2;
		for (int i = chats.size() - n; i < chats.size(); i++, y += lineH) {
			GameView.drawBorderString(g, 0, 0xe0e0a0, (String) chats.elementAt(i), 2, y, Graphics.LEFT | Graphics.TOP);
		}
		String prompt = getPrompt();
		if (prompt != null) {
			GameView.drawBorderString(g, 0, 0xffff00, prompt, GameCanvas.SCREEN_HALF_WIDTH,
					GameCanvas.SCREEN_HEIGHT / 3, Graphics.HCENTER | Graphics.TOP);
		}
	}
}
