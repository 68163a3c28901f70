/*
 * Loads the text table on the first lookup and keeps it, returning texts by integer id.
 */
package com.hz.main;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Hashtable;

/**
 * The game's texts by id, read once from /text.txt: a line "id=text" each.
 */
public class GameText {

	private static Hashtable texts;

	/** The text, or "" where the table has none. */
	public static String getText(int id) {
		if (texts == null) {
			texts = load("/text.txt");
		}
		String s = (String) texts.get(new Integer(id));
		return s != null ? s : "";
	}

	/**
	 * Splits at '\n', drops '\r', and keeps the text after the first '=' under the trimmed number
	 * before it, so "12=Hello" maps 12 to "Hello". Lines with no '=' or a leading '=' are skipped.
	 * Any exception ends the read and returns what was already read.
	 */
	static Hashtable load(String path) {
		Hashtable table = new Hashtable();
		try {
			InputStream in = GameText.class.getResourceAsStream(path);
			InputStreamReader reader = new InputStreamReader(in, "UTF-8");
			StringBuffer line = new StringBuffer();
			int c;
			do {
				c = reader.read();
				if (c == '\n' || c == -1) {
					String s = line.toString();
					int at = s.indexOf('=');
					if (at > 0) {
						table.put(Integer.valueOf(s.substring(0, at).trim()), s.substring(at + 1));
					}
					line.setLength(0);
				} else if (c != '\r') {
					line.append((char) c);
				}
			} while (c != -1);
			reader.close();
		} catch (Exception e) {
		}
		return table;
	}
}
