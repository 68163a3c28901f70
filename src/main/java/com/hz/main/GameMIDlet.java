/*
 * Entry point. The first startApp sets up the message handler, shows a new GameCanvas and starts
 * its thread; later calls do nothing because midlet is already set. destroyApp stops the loop.
 */
package com.hz.main;

import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

/**
 * The game's start: shows the game canvas and starts the game thread.
 */
public class GameMIDlet extends MIDlet {

	public static GameMIDlet midlet;

	protected void startApp() {
		if (midlet == null) {
			midlet = this;
			MsgHandler.init(this);
			GameCanvas canvas = new GameCanvas();
			Display.getDisplay(this).setCurrent(canvas);
			canvas.start();
		}
	}

	protected void pauseApp() {
	}

	protected void destroyApp(boolean unconditional) {
		if (GameCanvas.instance != null) {
			GameCanvas.instance.stop();
		}
	}
}
