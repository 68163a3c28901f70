/*
 * Blocks the caller until the player has typed the safe lock's password into a native TextBox and
 * the server has accepted it. It returns true at once where there is no player, no lock, or the
 * lock was opened since the last login.
 */
package com.hz.main;

import com.hz.actor.Player;
import com.hz.net.Message;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.TextBox;
import javax.microedition.lcdui.TextField;

/**
 * The account's safe lock: what it guards goes on when the account has none, or it was opened
 * this session; else the player types its password and the server checks it.
 */
public class SafeLock implements CommandListener {

	static final Command OK = new Command(GameText.getText(3), Command.OK, 1);
	static final Command CANCEL = new Command(GameText.getText(4), Command.BACK, 1);

	/** opened this session */
	static boolean opened;
	static final SafeLock lock = new SafeLock();
	static TextBox box;
	private static volatile Command answer;

	public static boolean doSafeLockVerify() {
		Player player = GameWorld.myPlayer;
		if (player == null || !player.hasSafeLock || opened) {
			return true;
		}
		box = new TextBox(GameText.getText(18), "", 16, TextField.PASSWORD);
		box.addCommand(OK);
		box.addCommand(CANCEL);
		box.setCommandListener(lock);
		// Cleared before the box is shown, so an earlier press does not answer this prompt.
		answer = null;
		Display display = Display.getDisplay(GameMIDlet.midlet);
		display.setCurrent(box);
		// commandAction runs on the UI thread, and answer is volatile so this loop sees the press.
		while (answer == null) {
			GameCanvas.waitFrame(false);
		}
		display.setCurrent(GameCanvas.instance);
		if (answer != OK) {
			return false;
		}
		Message msg = new Message(MsgHandler.MSG_SAFE_LOCK);
		msg.putString(box.getString());
		// True only where the server answered with MSG_SAFE_LOCK itself; enterLine resets it at
		// each login.
		opened = MsgHandler.waitForRequest(msg);
		return opened;
	}

	public void commandAction(Command command, Displayable displayable) {
		answer = command;
	}
}
