package com.hz.main;

import com.hz.ui.UIHandler;

/**
 * Starts the game once in the headless emulator, then stops its thread so that a test runs the
 * frames itself: a key or a tap goes in, a frame handles it and draws.
 */
public class GameRunner {

	public static void start() throws Exception {
		if (GameMIDlet.midlet == null) {
			System.setProperty("java.awt.headless", "true");
			org.microemu.app.Headless.main(new String[] { "--rms", "memory", "--appclassloader", "system",
					GameMIDlet.class.getName() });
			for (int i = 0; i < 200 && GameCanvas.frameCount == 0; i++) {
				Thread.sleep(50);
			}
			GameCanvas.instance.stop();
			Thread.sleep(GameCanvas.FRAME_TIME * 3);
		}
		while (UIHandler.getTopUI() != null) {
			UIHandler.getTopUI().close();
		}
	}

	public static void frame() {
		GameCanvas.nextFrame();
	}

	public static void key(int key) {
		GameCanvas.instance.keyPressed(key);
		frame();
	}

	public static void tap(int x, int y) {
		GameCanvas.instance.pointerPressed(x, y);
		GameCanvas.instance.pointerReleased(x, y);
		frame();
	}

	/** The colour of the screen buffer at x, y. */
	public static int pixel(int x, int y) {
		int[] rgb = new int[1];
		GameCanvas.instance.buffer.getRGB(rgb, 0, 1, x, y, 1, 1);
		return rgb[0] & 0xffffff;
	}
}
