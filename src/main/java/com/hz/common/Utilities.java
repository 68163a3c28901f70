/*
 * Shared text and drawing helpers: filling %U marks in message text, loading and drawing images
 * that may be missing, measuring menus, and formatting minutes and countdowns for the screens.
 */
package com.hz.common;

import com.hz.main.GameView;
import com.hz.string.PowerString;

import java.io.IOException;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Text and drawing helpers shared by the screens.
 */
public class Utilities {

	/**
	 * One small system font, used both to measure text and to draw it.
	 */
	public static final Font FONT = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL);

	/** the mark manageString fills in */
	public static final String MARK = "%U";

	/** Puts value in place of the first %U. */
	public static String manageString(String src, String value) {
		return manageString(src, MARK, value, false);
	}

	/** Puts the values in place of the %U marks, in order. */
	public static String manageString(String src, String[] values) {
		for (int i = 0; values != null && i < values.length; i++) {
			// Each call fills the first %U still left, so the values fill the marks from left to
			// right.
			src = manageString(src, values[i]);
		}
		return src;
	}

	/** Puts value in place of key: the first, or every one where all is set. */
	public static String manageString(String src, String key, String value, boolean all) {
		// A null text or an empty key gives src back untouched; an empty key would match without
		// the loop ever moving forward.
		if (src == null || key == null || key.length() == 0) {
			return src;
		}
		StringBuffer sb = new StringBuffer();
		int from = 0, at;
		while ((at = src.indexOf(key, from)) >= 0) {
			sb.append(src.substring(from, at)).append(value);
			from = at + key.length();
			// Without all, the loop stops after the first match and the rest is appended as it is.
			if (!all) {
				break;
			}
		}
		return sb.append(src.substring(from)).toString();
	}

	/** The image, or null where it is missing. */
	public static Image readPNGFile(String path) {
		try {
			return Image.createImage(path);
		} catch (IOException e) {
			// Paired with drawGameImage, which skips a null image.
			return null;
		}
	}

	public static void drawGameImage(Graphics g, Image img, int x, int y, int anchor) {
		if (img != null) {
			g.drawImage(img, x, y, anchor);
		}
	}

	/** The width of the widest entry as it is drawn, markup left out. */
	public static int getMenuWidth(String[] menu) {
		int width = 0;
		for (int i = 0; menu != null && i < menu.length; i++) {
			PowerString[] lines = PowerString.splitPowerString(menu[i], FONT, 0);
			for (int j = 0; j < lines.length; j++) {
				width = Math.max(width, lines[j].getWidth());
			}
		}
		return width;
	}

	/** Minutes as days, hours and minutes ("1d 2h 5m"); with showZero the empty parts too. */
	public static String getTimeStrByMin(int min, boolean showZero) {
		// 1505 minutes is 1 day with 65 minutes left, so the result is "1d 1h 5m".
		int day = min / 1440, hour = min % 1440 / 60, minute = min % 60;
		StringBuffer sb = new StringBuffer();
		if (day > 0 || showZero) {
			sb.append(day).append("d ");
		}
		if (hour > 0 || showZero) {
			sb.append(hour).append("h ");
		}
		// With nothing else written, 0 minutes still shows "0m".
		if (minute > 0 || showZero || sb.length() == 0) {
			sb.append(minute).append('m');
		}
		return sb.toString().trim();
	}

	/** The time left until endTime (ms) as mm:ss, or h:mm:ss past an hour; 0:00 once it is over. */
	public static String getPlanTime(long endTime) {
		long left = Math.max(0, endTime - System.currentTimeMillis()) / 1000;
		long hour = left / 3600, min = left % 3600 / 60, sec = left % 60;
		// 3725 seconds shows "1:02:05" and 65 seconds "1:05"; the minutes are padded only once
		// there is an hour.
		return (hour > 0 ? hour + ":" + (min < 10 ? "0" : "") : "") + min + ":" + (sec < 10 ? "0" : "") + sec;
	}

	/** Draws the time left until endTime, white with a black border where border is set. */
	public static void drawPlanTime(Graphics g, long endTime, int x, int y, int anchor, boolean border) {
		String text = getPlanTime(endTime);
		if (border) {
			GameView.drawBorderString(g, 0, 0xffffff, text, x, y, anchor);
		} else {
			g.setColor(0xffffff);
			g.setFont(FONT);
			g.drawString(text, x, y, anchor);
		}
	}
}
