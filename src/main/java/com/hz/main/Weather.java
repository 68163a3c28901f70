/*
 * Keeps the weather kind set by update and draws it each frame as forty streaks whose slant and
 * drift come from the kind.
 */
package com.hz.main;

import javax.microedition.lcdui.Graphics;

/**
 * The weather over the screen: 0 none, 1 to 5 the kinds that fall, each drawn as streaks of its
 * own colour and slant.
 */
public class Weather {

	private static final int[] COLORS = { 0, 0x8090c0, 0xffffff, 0xa0a0a0, 0xc0d0ff, 0xe0c080 };
	private static final int DROPS = 40;

	private static byte type;

	public static void update(byte weather) {
		// A kind outside the colour table becomes none.
		type = weather >= 0 && weather < COLORS.length ? weather : 0;
	}

	public static byte getType() {
		return type;
	}

	/** Falling streaks, moved on by the frame count. */
	static void draw(Graphics g) {
		if (type == 0) {
			return;
		}
		g.setColor(COLORS[type]);
		for (int i = 0; i < DROPS; i++) {
			// x drifts by type - 3 each frame, so kind 1 moves two pixels left and kind 5 two
			// right, while y falls by 2 + type.
			int x = (i * 97 + GameCanvas.frameCount * (type - 3)) % GameCanvas.SCREEN_WIDTH;
			int y = (i * 53 + GameCanvas.frameCount * (2 + type)) % GameCanvas.SCREEN_HEIGHT;
			// Java's % keeps the sign, so a leftward drift is wrapped back onto the screen.
			x = x < 0 ? x + GameCanvas.SCREEN_WIDTH : x;
			g.drawLine(x, y, x + type - 3, y + type);
		}
	}
}
