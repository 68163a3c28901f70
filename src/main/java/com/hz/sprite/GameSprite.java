package com.hz.sprite;

import com.hz.image.ImageSet;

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

	/** A sprite of its own drawn from the same art, or null for none. */
	public static GameSprite cloneSprite(GameSprite sprite) {
		return sprite == null ? null : new GameSprite(sprite.imageSet, sprite.dirFrames, sprite.frameCount);
	}
}
