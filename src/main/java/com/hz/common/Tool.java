/*
 * Static helpers shared across the game: debug printing, menu building, text and number parsing,
 * random rolls, bit flags, clamping, screen offsets and bounds checks.
 */
package com.hz.common;

import java.io.InputStream;
import java.util.Random;
import java.util.Vector;

/**
 * Small helpers over numbers, bits, arrays and menus.
 */
public class Tool {

	public static boolean DEBUG = false;

	private static final Random random = new Random();

	public static void debug(String s) {
		if (DEBUG) {
			System.out.println(s);
		}
	}

	/** Adds a menu entry and the event it raises; a null text adds nothing. */
	public static void addChoiceMenu(Vector menus, String text, Vector events, int event) {
		if (text != null) {
			menus.addElement(text);
			// The text and its event go into the two Vectors at the same index, so an entry's
			// position finds its event.
			events.addElement(new Integer(event));
		}
	}

	public static String[] getStringArrayByVector(Vector v) {
		// A null Vector gives an empty array.
		String[] s = new String[v == null ? 0 : v.size()];
		for (int i = 0; i < s.length; i++) {
			s[i] = (String) v.elementAt(i);
		}
		return s;
	}

	public static boolean isNullText(String s) {
		return s == null || s.trim().length() == 0;
	}

	public static int parseInt(String s, int defaultValue) {
		try {
			// Null or non-numeric text throws inside the try and gives defaultValue.
			return Integer.parseInt(s.trim());
		} catch (RuntimeException e) {
			return defaultValue;
		}
	}

	/** A whole number from min to max, both included. */
	public static int rand(int min, int max) {
		// With n = max - min + 1, the remainder lies from -(n-1) to n-1, and abs folds it to 0 to
		// n-1. So rand(1, 1000) gives 1 to 1000.
		return min + Math.abs(random.nextInt() % (max - min + 1));
	}

	public static boolean isBit(int index, int value) {
		return (value >> index & 1) != 0;
	}

	public static int setBit(boolean set, int index, int value) {
		return set ? value | 1 << index : value & ~(1 << index);
	}

	public static int byte2short(byte b) {
		// Reads the byte as unsigned: -1 becomes 255.
		return b & 0xff;
	}

	public static boolean rectIn(int x, int y, int w, int h, int px, int py) {
		// The left and top edges are inside; the right and bottom ones are outside.
		return px >= x && py >= y && px < x + w && py < y + h;
	}

	/** value + add, kept from min to max. */
	public static int sumValue(int value, int add, int min, int max) {
		return Math.max(min, Math.min(max, value + add));
	}

	/** A step of the way from value to target: half of it, at least one. */
	public static int entropy(int value, int target, boolean fast) {
		int step = (target - value) / (fast ? 1 : 2);
		if (step == 0) {
			// A step that rounds to 0 becomes 1 toward the target, so the target is always
			// reached. From 0 to 5, not fast, the values are 2, 3, 4, then 5.
			step = target > value ? 1 : (target < value ? -1 : 0);
		}
		return value + step;
	}

	/**
	 * The offset that puts point p of a map size long in the middle of a screen size long, kept
	 * so that the map covers the screen; a map smaller than the screen is centred.
	 */
	public static int getOffsetValue(int p, int size, int screenSize, int screenHalf) {
		if (size <= screenSize) {
			return (screenSize - size) / 2;
		}
		// With size 1000, screenSize 240 and screenHalf 120, p 500 gives -380. p 50 would give 70
		// and is held at 0; p 990 gives -870 and is held at -760.
		return sumValue(screenHalf, -p, screenSize - size, 0);
	}

	/** The value with digits of it after the point: getPointValue(125, 1) is "12.5". */
	public static String getPointValue(int value, int digits) {
		int scale = 1;
		for (int i = 0; i < digits; i++) {
			scale *= 10;
		}
		// Adding scale pads the remainder with zeros: 105 with two digits gives 105, then "05", so
		// the result is "1.05".
		String fraction = String.valueOf(scale + Math.abs(value) % scale).substring(1);
		return (value < 0 ? "-" : "") + Math.abs(value) / scale + (digits > 0 ? "." + fraction : "");
	}

	public static boolean isArrayIndexOutOfBounds(int index, Object[] array) {
		return array == null || index < 0 || index >= array.length;
	}

	public static boolean isArrayIndexOutOfBounds(int index, Vector v) {
		return v == null || index < 0 || index >= v.size();
	}

	public static boolean isArrayIndexOutOfBounds(int index, byte[] array) {
		return array == null || index < 0 || index >= array.length;
	}

	public static boolean isArrayIndexOutOfBounds(int index, int[] array) {
		return array == null || index < 0 || index >= array.length;
	}

	public static void safeCloseInputStream(InputStream in) {
		try {
			// Any failure on close is swallowed.
			if (in != null) {
				in.close();
			}
		} catch (Exception e) {
		}
	}
}
