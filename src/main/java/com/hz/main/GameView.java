/*
 * Drawing helpers shared by the stages, plus a cache of image sets by id; init loads the sign set
 * when the game thread starts. The guide pointer is asked for one frame at a time: setPointer
 * stores it, and drawPointer draws it after the UIs and clears it. A stage must set it every frame
 * to keep it on screen.
 */
package com.hz.main;

import com.hz.common.Utilities;
import com.hz.image.ImageSet;

import java.util.Hashtable;

import javax.microedition.lcdui.Graphics;

/**
 * Drawing shared by the stages: the screen, bordered text, the guide pointer and the image sets
 * kept for the whole game.
 */
public class GameView {

	public static final String IMAGE_PATH = "/common/";
	/** the event signs drawn over places and names */
	public static final short SIGN_SET_BIG = 1001;

	public static ImageSet signSetBig;

	private static final Hashtable imageSets = new Hashtable();

	/** the guide pointer to draw this frame; type 0 is none */
	static int pointerX, pointerY, pointerType;

	static void init() {
		signSetBig = getImageSet(SIGN_SET_BIG);
	}

	/** The set, loaded once and kept; null where its image is missing. */
	public static ImageSet getImageSet(int id) {
		Integer key = new Integer(id);
		ImageSet set = (ImageSet) imageSets.get(key);
		// A missing image is not cached, so every later call tries to load it again.
		if (set == null) {
			set = ImageSet.createImageSet(IMAGE_PATH, (short) id);
			if (set != null) {
				imageSets.put(key, set);
			}
		}
		return set;
	}

	public static void clearScreen(Graphics g) {
		g.setClip(0, 0, GameCanvas.SCREEN_WIDTH, GameCanvas.SCREEN_HEIGHT);
		g.setColor(0);
		g.fillRect(0, 0, GameCanvas.SCREEN_WIDTH, GameCanvas.SCREEN_HEIGHT);
	}

	/** The text in color with a one-pixel border of borderColor round it. */
	public static void drawBorderString(Graphics g, int borderColor, int color, String text, int x, int y, int anchor) {
		g.setFont(Utilities.FONT);
		g.setColor(borderColor);
		// Four copies one pixel off in each direction, in the border colour, make the outline; the
		// text itself is drawn last on top.
		g.drawString(text, x - 1, y, anchor);
		g.drawString(text, x + 1, y, anchor);
		g.drawString(text, x, y - 1, anchor);
		g.drawString(text, x, y + 1, anchor);
		g.setColor(color);
		g.drawString(text, x, y, anchor);
	}

	/** Points the guide at x, y for the coming frame; type 1 points down at it. */
	public static void setPointer(int x, int y, int type) {
		pointerX = x;
		pointerY = y;
		pointerType = type;
	}

	/** Draws the guide pointer asked for since the last frame, bobbing with the motion. */
	static void drawPointer(Graphics g) {
		if (pointerType != 0) {
			// The tip sits two pixels above the target and rises two more when isMotion is 1. The
			// triangle is 12 pixels wide and 10 high, pointing down.
			int y = pointerY - 2 - GameCanvas.isMotion * 2;
			g.setColor(0xffff00);
			g.fillTriangle(pointerX, y, pointerX - 6, y - 10, pointerX + 6, y - 10);
			pointerType = 0;
		}
	}
}
