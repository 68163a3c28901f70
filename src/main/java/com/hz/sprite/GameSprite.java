/*
 * Tracks which frame of an image set a moving figure shows. setDir jumps to the first frame of a
 * direction, nextFrame cycles within that direction's block of frameCount frames, and draw paints
 * the current frame anchored at the figure's feet. A clone shares the image set and the direction
 * table but keeps its own frame.
 */
package com.hz.sprite;

import com.hz.image.ImageSet;

import javax.microedition.lcdui.Graphics;

/**
 * A figure drawn from an image set: frames for each direction, stepped through as it moves.
 */
public class GameSprite {

	public ImageSet imageSet;
	/** the first frame of each direction, as Model's dir indexes them */
	public int[] dirFrames;
	/** frames per direction */
	public int frameCount = 1;
	public int frame;

	public GameSprite(ImageSet set, int[] dirFrames, int frameCount) {
		imageSet = set;
		this.dirFrames = dirFrames;
		this.frameCount = frameCount;
	}

	/** Shows the frames of the direction from its first one on. */
	public void setDir(int dir) {
		// A dir out of range is clamped to the first or last entry.
		frame = dirFrames[Math.max(0, Math.min(dir, dirFrames.length - 1))];
	}

	/** The next frame of the direction shown. */
	public void nextFrame() {
		// The block start is found by rounding frame down to a multiple of frameCount, so each
		// dirFrames entry needs to be such a multiple. With frameCount 4 and frame 9, first is 8
		// and the next frame is 10; from 11 it wraps back to 8.
		int first = frame - frame % Math.max(1, frameCount);
		frame = first + (frame - first + 1) % Math.max(1, frameCount);
	}

	/** Draws the frame standing at x, y: centred on its bottom edge. */
	public void draw(Graphics g, int x, int y) {
		imageSet.draw(g, frame, x, y, false, 0, Graphics.HCENTER | Graphics.BOTTOM);
	}

	/** A sprite of its own drawn from the same art, or null for none. */
	public static GameSprite cloneSprite(GameSprite sprite) {
		return sprite == null ? null : new GameSprite(sprite.imageSet, sprite.dirFrames, sprite.frameCount);
	}
}
