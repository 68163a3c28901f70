/*
 * Loads one strip image and cuts it into square frames whose side is the image height, frame n
 * starting at x = n times that height. Drawing checks the frame number, so a number outside the
 * strip draws nothing; GWidget's corner frames rely on this.
 */
package com.hz.image;

import com.hz.common.Utilities;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * A strip of frames in one PNG, path + id + ".png": square frames as high as the image, side by
 * side.
 */
public class ImageSet {

	public final short id;
	private final Image image;
	private final int frameSize;

	private ImageSet(short id, Image image) {
		this.id = id;
		this.image = image;
		frameSize = image.getHeight();
	}

	/** The set, or null where its image is missing. */
	public static ImageSet createImageSet(String path, short id) {
		Image image = Utilities.readPNGFile(path + id + ".png");
		return image != null ? new ImageSet(id, image) : null;
	}

	public int getFrameCount() {
		// A 96 by 24 image gives 4 frames; columns left over past the last whole frame are
		// ignored.
		return image.getWidth() / frameSize;
	}

	/** The frame's width; 0 for a frame the set does not have. */
	public int getFrameWidth(int frame) {
		return frame >= 0 && frame < getFrameCount() ? frameSize : 0;
	}

	public int getFrameHeight(int frame) {
		return getFrameWidth(frame);
	}

	/**
	 * Draws the frame at x, y by the anchor, mirrored when flip is set and turned by transform (a
	 * javax.microedition.lcdui.game.Sprite transform); a frame the set does not have draws nothing.
	 */
	public void draw(Graphics g, int frame, int x, int y, boolean flip, int transform, int anchor) {
		if (getFrameWidth(frame) > 0) {
			// With flip, bit 2 is toggled in the transform, so TRANS_NONE (0) becomes TRANS_MIRROR
			// (2).
			g.drawRegion(image, frame * frameSize, 0, frameSize, frameSize, flip ? transform ^ 2 : transform, x, y,
					anchor);
		}
	}
}
