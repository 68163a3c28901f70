/*
 * Parses marked-up text into lines of text runs and icons, measured against a Font.
 * splitPowerString walks the text once, keeping the current colour and a run of plain characters.
 * A colour change, an icon, a line break or a wrap flushes the run into the line through addText.
 * Icon sizes come from GameView's image sets and are looked up again at draw time; a set that is
 * not loaded counts as zero width. draw lays the parts out left to right, centring each vertically
 * in the line's height.
 */
package com.hz.string;

import com.hz.image.ImageSet;
import com.hz.main.GameView;

import java.util.Vector;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

/**
 * One line of text with markup. A slash, which spaces may follow, starts a code: cRRGGBB colours
 * what follows, p ends the colour, fNN puts face NN, iT,N,G; an item icon (makeItemIconString); a
 * line break breaks the line. Any other slash is plain text.
 */
public class PowerString {

	/** the set the face icons come from */
	public static final short FACE_SET = 1004;
	/** item icons come from set ITEM_SET + type */
	public static final short ITEM_SET = 1000;
	/** the frame drawn round an item icon, by grade; grade 0 has none */
	public static final int[] GRADE_COLORS = { -1, 0x00ff00, 0x0080ff, 0xc000ff, 0xff8000 };

	private final Font font;
	/** each part is a String or an icon, int[] {set, frame, grade} */
	private final Vector parts = new Vector();
	/** the colour of each part, -1 for the colour the line is drawn in */
	private final Vector colors = new Vector();
	/**
	 * The sum of all the parts' widths, kept up by addText and by the icon step.
	 */
	private int width;
	/**
	 * Starts at the font's height and is raised by any taller icon.
	 */
	private int height;

	private PowerString(Font font) {
		this.font = font;
		height = font.getHeight();
	}

	public static String makeColorString(String text, int color) {
		// OR-ing in 0x1000000 forces seven hex digits, and dropping the first leaves exactly six
		// with their leading zeros: colour 0xff gives "0000ff".
		String hex = Integer.toHexString(0x1000000 | (color & 0xffffff)).substring(1);
		return "/c" + hex + text + "/p";
	}

	public static String makeItemIconString(int type, int icon, int grade) {
		return "/i" + type + "," + icon + "," + grade + ";";
	}

	/**
	 * Breaks the text into lines no wider than width (no limit where width is 0 or less); a part
	 * wider than a whole line stands alone on it.
	 */
	public static PowerString[] splitPowerString(String text, Font font, int width) {
		Vector lines = new Vector();
		PowerString line = new PowerString(font);
		StringBuffer run = new StringBuffer();
		// Stays -1 until a /c code sets a colour, and carries over breaks and wraps until /p.
		int color = -1;
		int n = text == null ? 0 : text.length();
		for (int i = 0; i < n; i++) {
			char c = text.charAt(i);
			int[] icon = null;
			if (c == '/') {
				int j = i + 1;
				// Spaces between the slash and the code letter are skipped, so "/ c" also starts a
				// code.
				while (j < n && text.charAt(j) == ' ') {
					j++;
				}
				char code = j < n ? Character.toLowerCase(text.charAt(j)) : 0;
				// The position of the ; that ends an /i code, searched for at every slash.
				int end = text.indexOf(';', j);
				// A /c needs six hex digits after it, or the slash is kept as text. The run before
				// it is flushed first so that it keeps the old colour.
				if (code == 'c' && isDigits(text, j + 1, 6, 16)) {
					line.addText(run, color);
					color = Integer.parseInt(text.substring(j + 1, j + 7), 16);
					// i lands on the last hex digit, and the loop's i++ moves past it.
					i = j + 6;
					continue;
				} else if (code == 'p') {
					line.addText(run, color);
					color = -1;
					i = j;
					continue;
				} else if (code == 'f' && isDigits(text, j + 1, 2, 10)) {
					// Two decimal digits give the frame in the face set: /f07 is frame 7.
					icon = new int[] { FACE_SET, Integer.parseInt(text.substring(j + 1, j + 3)), 0 };
					i = j + 2;
				} else if (code == 'i' && end > j) {
					icon = parseIcon(text.substring(j + 1, end));
					// An /i whose fields do not parse leaves icon null, and the slash falls
					// through as plain text.
					if (icon != null) {
						i = end;
					}
				}
			}
			// Only the newline itself is dropped, so two newlines in a row give an empty line.
			if (c == '\n') {
				line.addText(run, color);
				lines.addElement(line);
				line = new PowerString(font);
				continue;
			}
			int add = icon != null ? iconWidth(icon) : font.charWidth(c);
			// A wrap happens only where the line already holds something, so the first part of
			// every line is placed even if it is wider than width. With width 100, parts 60 wide
			// and a run 30 wide, a character 15 wide gives 105 > 100: the run stays on this line
			// and the character starts the next.
			if (width > 0 && (line.width > 0 || run.length() > 0)
					&& line.width + font.stringWidth(run.toString()) + add > width) {
				line.addText(run, color);
				lines.addElement(line);
				line = new PowerString(font);
			}
			if (icon != null) {
				// The pending run is flushed first so the parts stay in reading order.
				line.addText(run, color);
				line.parts.addElement(icon);
				line.colors.addElement(new Integer(color));
				line.width += add;
				ImageSet set = GameView.getImageSet(icon[0]);
				line.height = Math.max(line.height, set != null ? set.getFrameHeight(icon[1]) : 0);
			} else {
				run.append(c);
			}
		}
		// The last line is always added, so null or empty text gives one empty line.
		line.addText(run, color);
		lines.addElement(line);
		PowerString[] result = new PowerString[lines.size()];
		lines.copyInto(result);
		return result;
	}

	private static boolean isDigits(String text, int from, int count, int radix) {
		// Where too few characters are left, there is no code.
		if (from + count > text.length()) {
			return false;
		}
		for (int i = from; i < from + count; i++) {
			if (Character.digit(text.charAt(i), radix) < 0) {
				return false;
			}
		}
		return true;
	}

	private static int[] parseIcon(String code) {
		// With fewer than two commas an index is -1 and substring throws; that and a bad number
		// both end in null. "/i5,3,2;" gives set 1005, frame 3, grade 2.
		int first = code.indexOf(','), second = code.indexOf(',', first + 1);
		try {
			return new int[] { ITEM_SET + Integer.parseInt(code.substring(0, first)),
					Integer.parseInt(code.substring(first + 1, second)), Integer.parseInt(code.substring(second + 1)) };
		} catch (RuntimeException e) {
			return null;
		}
	}

	private static int iconWidth(int[] icon) {
		ImageSet set = GameView.getImageSet(icon[0]);
		return set != null ? set.getFrameWidth(icon[1]) : 0;
	}

	private void addText(StringBuffer run, int color) {
		if (run.length() > 0) {
			String s = run.toString();
			parts.addElement(s);
			colors.addElement(new Integer(color));
			width += font.stringWidth(s);
			run.setLength(0);
		}
	}

	public int getWidth() {
		return width;
	}

	public int getHeight() {
		return height;
	}

	/** The text of the line without its markup and icons. */
	public String getText() {
		StringBuffer sb = new StringBuffer();
		for (int i = 0; i < parts.size(); i++) {
			if (parts.elementAt(i) instanceof String) {
				sb.append(parts.elementAt(i));
			}
		}
		return sb.toString();
	}

	/** The colour of the part at index, -1 where the line's own colour is used. */
	public int getColor(int index) {
		return ((Integer) colors.elementAt(index)).intValue();
	}

	public int getPartCount() {
		return parts.size();
	}

	/** Draws the line with its top left at x, y; unmarked text in color. */
	public void draw(Graphics g, int x, int y, int color) {
		g.setFont(font);
		for (int i = 0; i < parts.size(); i++) {
			Object part = parts.elementAt(i);
			int c = getColor(i);
			if (part instanceof String) {
				g.setColor(c == -1 ? color : c);
				// Text is centred in a line that an icon made taller: with a line height of 24 and
				// a font of 16, it is drawn 4 pixels down.
				g.drawString((String) part, x, y + (height - font.getHeight()) / 2, Graphics.TOP | Graphics.LEFT);
				x += font.stringWidth((String) part);
			} else {
				int[] icon = (int[]) part;
				ImageSet set = GameView.getImageSet(icon[0]);
				if (set != null) {
					int w = set.getFrameWidth(icon[1]), h = set.getFrameHeight(icon[1]);
					set.draw(g, icon[1], x, y + (height - h) / 2, false, 0, Graphics.TOP | Graphics.LEFT);
					// Only grades 1 to 4 get a frame from GRADE_COLORS. The rectangle is one pixel
					// smaller each way so it lies on the icon's edge.
					if (icon[2] > 0 && icon[2] < GRADE_COLORS.length) {
						g.setColor(GRADE_COLORS[icon[2]]);
						g.drawRect(x, y + (height - h) / 2, w - 1, h - 1);
					}
					// An icon whose set is not loaded takes no room, matching the zero width it
					// was measured at.
					x += w;
				}
			}
		}
	}
}
