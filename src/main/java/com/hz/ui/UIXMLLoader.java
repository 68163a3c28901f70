/*
 * Turns a UI's XML resource into a laid-out widget tree with a small hand-written parser. load
 * reads the resource as UTF-8 text. readWidget walks the text from the shared cursor pos: it makes
 * each element's widget with create, applies the element's attributes through apply in the order
 * written, then adds the widgets it reads recursively until the element's closing tag. Only a root
 * that is a GContainer is returned, after layout and then setAbs have run on it.
 */
package com.hz.ui;

import com.hz.gui.GContainer;
import com.hz.gui.GIcon;
import com.hz.gui.GImageNumer;
import com.hz.gui.GLabel;
import com.hz.gui.GLinePanel;
import com.hz.gui.GScrollBar;
import com.hz.gui.GTextArea;
import com.hz.gui.GWidget;
import com.hz.gui.GWindow;
import com.hz.main.GameView;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Vector;

/**
 * Builds a UI's widgets from its XML file. An element names the widget (GWindow, GLinePanel,
 * GLabel, GIcon, GImageNumer, GTextArea) and holds the widgets inside it; its attributes call the
 * setters of the same names: event, bounds="x,y,w,h", min and max="w,h", border="top,bottom,
 * left,right", back and focus (colours, hex), backset="set,type", vlayout and hlayout="gap,align",
 * grid="row,col", grid2="gapX,gapY,cellW,cellH", scrollbar="type,align,x,y", underline (hex);
 * a label's text, color, focuscolor (hex) and anchor; an icon's icon="set,frame,transform,anchor";
 * a number's num="set,firstFrame,space,anchor" and text.
 */
public class UIXMLLoader {

	/**
	 * The whole file's text; pos is the cursor shared by every nested readWidget call.
	 */
	private final String xml;
	private int pos;

	private UIXMLLoader(String xml) {
		this.xml = xml;
	}

	/** The laid out widgets of the file, or null where it is missing or holds none. */
	public static GContainer load(String path) {
		String xml = read(path);
		if (xml == null) {
			return null;
		}
		GWidget root = new UIXMLLoader(xml).readWidget();
		if (!(root instanceof GContainer)) {
			return null;
		}
		root.layout();
		root.setAbs();
		return (GContainer) root;
	}

	static String read(String path) {
		try {
			// Class.getResourceAsStream reads a path without a leading '/' relative to this
			// class's package.
			InputStream in = UIXMLLoader.class.getResourceAsStream(path);
			if (in == null) {
				return null;
			}
			InputStreamReader reader = new InputStreamReader(in, "UTF-8");
			StringBuffer sb = new StringBuffer();
			int c;
			// Reads one char at a time; any exception, such as a failing read, makes read return
			// null instead of throwing.
			while ((c = reader.read()) != -1) {
				sb.append((char) c);
			}
			reader.close();
			return sb.toString();
		} catch (Exception e) {
			return null;
		}
	}

	/** Reads the next element and what it holds; null at a closing tag or the end. */
	private GWidget readWidget() {
		while (true) {
			int start = xml.indexOf('<', pos);
			// A closing tag ends the parent's child loop; pos moves past its '>' so the parent
			// carries on after it.
			if (start < 0 || xml.startsWith("</", start)) {
				pos = start < 0 ? xml.length() : xml.indexOf('>', start) + 1;
				return null;
			}
			if (xml.startsWith("<?", start) || xml.startsWith("<!--", start)) {
				// Declarations and comments are skipped; pos lands on or just past the marker's
				// end, and the next search for '<' finds the element after it.
				pos = xml.indexOf(xml.startsWith("<?", start) ? "?>" : "-->", start) + 2;
				continue;
			}
			// The tag ends at the first '>', so a '>' inside an attribute value must be written
			// &gt;.
			int end = xml.indexOf('>', start);
			// A self-closing element has '/' before '>', holds no children and has no closing tag
			// to read.
			boolean empty = xml.charAt(end - 1) == '/';
			String tag = xml.substring(start + 1, empty ? end - 1 : end).trim();
			pos = end + 1;
			// The name ends at the first space, so a newline or tab right after the name joins it
			// and create throws.
			int space = tag.indexOf(' ');
			// An unknown name throws IllegalArgumentException, which load lets through to its
			// caller.
			GWidget widget = create(space < 0 ? tag : tag.substring(0, space));
			Vector names = new Vector(), values = new Vector();
			readAttributes(tag, names, values);
			// Attributes are applied before any child is added, so a panel's layout and scrollbar
			// are set while it is still empty.
			for (int i = 0; i < names.size(); i++) {
				apply(widget, (String) names.elementAt(i), (String) values.elementAt(i));
			}
			if (!empty) {
				GWidget child;
				// Children are read until readWidget returns null at this element's closing tag; a
				// non-container with children fails the cast.
				while ((child = readWidget()) != null) {
					((GContainer) widget).add(child);
				}
			}
			// Runs after the children are added.
			if (widget instanceof GWindow) {
				((GWindow) widget).setFirstFocus();
			}
			return widget;
		}
	}

	private static void readAttributes(String tag, Vector names, Vector values) {
		int at = 0;
		// Each '=' gives one attribute. The name runs back to the space before the '=' and the
		// value lies between the next two double quotes, so a name takes no space before '=' and a
		// value must be double-quoted. An '=' inside a value is passed over, because the search
		// resumes after the closing quote.
		while ((at = tag.indexOf('=', at)) > 0) {
			int nameStart = tag.lastIndexOf(' ', at - 1) + 1;
			int quote = tag.indexOf('"', at);
			int close = tag.indexOf('"', quote + 1);
			names.addElement(tag.substring(nameStart, at).trim());
			values.addElement(unescape(tag.substring(quote + 1, close)));
			at = close + 1;
		}
	}

	private static String unescape(String s) {
		// &amp; is replaced last, so &amp;lt; becomes the text &lt; rather than '<'.
		String[][] entities = { { "&lt;", "<" }, { "&gt;", ">" }, { "&quot;", "\"" }, { "&#10;", "\n" }, { "&amp;", "&" } };
		for (int i = 0; i < entities.length; i++) {
			int at;
			while ((at = s.indexOf(entities[i][0])) >= 0) {
				s = s.substring(0, at) + entities[i][1] + s.substring(at + entities[i][0].length());
			}
		}
		return s;
	}

	private static GWidget create(String name) {
		int[] attributes = new int[40];
		if (name.equals("GWindow"))
			return new GWindow(attributes);
		if (name.equals("GLinePanel"))
			return new GLinePanel(attributes);
		if (name.equals("GLabel"))
			return new GLabel(attributes);
		if (name.equals("GIcon"))
			return new GIcon(attributes);
		if (name.equals("GImageNumer"))
			return new GImageNumer(attributes);
		if (name.equals("GTextArea"))
			return new GTextArea(attributes);
		throw new IllegalArgumentException("no widget " + name);
	}

	/** The numbers of a list; those written 0x... or #... are hex. */
	static int[] numbers(String value) {
		Vector parts = new Vector();
		int from = 0, comma;
		// Splits on every comma; an empty part, as in "1,,2", fails Integer.parseInt with a
		// NumberFormatException.
		while ((comma = value.indexOf(',', from)) >= 0) {
			parts.addElement(value.substring(from, comma));
			from = comma + 1;
		}
		parts.addElement(value.substring(from));
		int[] n = new int[parts.size()];
		for (int i = 0; i < n.length; i++) {
			String s = ((String) parts.elementAt(i)).trim();
			// Hex goes through Long, so "#ffffffff" fits and casts to -1, and "#ff0000,0x10,5"
			// gives 16711680, 16 and 5. Only a lower-case 0x counts, so "0X10" fails parseInt.
			n[i] = s.startsWith("#") ? (int) Long.parseLong(s.substring(1), 16)
					: s.startsWith("0x") ? (int) Long.parseLong(s.substring(2), 16) : Integer.parseInt(s);
		}
		return n;
	}

	private static void apply(GWidget w, String name, String value) {
		// Every attribute but text must be a number list, even one that apply then ignores; bad
		// numbers throw before the name is matched.
		int[] n = name.equals("text") ? null : numbers(value);
		// null for any other widget, so layout or scrollbar attributes on it throw a
		// NullPointerException.
		GLinePanel panel = w instanceof GLinePanel ? (GLinePanel) w : null;
		if (name.equals("event")) {
			w.setEventType(n[0]);
		} else if (name.equals("bounds")) {
			w.setBounds(n[0], n[1], n[2], n[3]);
		} else if (name.equals("min")) {
			w.setMinSize(n[0], n[1]);
		} else if (name.equals("max")) {
			w.setMaxSize(n[0], n[1]);
		} else if (name.equals("border")) {
			w.setBorder(n[0], n[1], n[2], n[3]);
		} else if (name.equals("back")) {
			w.setBack(n, null, 0);
		} else if (name.equals("backset")) {
			// backset passes on the colours getBackColors returns, so it goes after back to use
			// back's colours.
			w.setBack(w.getBackColors(), GameView.getImageSet(n[0]), n[1]);
		} else if (name.equals("focus")) {
			w.setFocusColorTable(n);
		} else if (name.equals("underline")) {
			w.setUnderLineColor(n[0]);
		} else if (name.equals("vlayout")) {
			panel.setVLayout(n[0], n[1]);
		} else if (name.equals("hlayout")) {
			panel.setHLayout(n[0], n[1]);
		} else if (name.equals("grid")) {
			panel.setGridLayout(n[0], n[1]);
		} else if (name.equals("grid2")) {
			panel.setGrid2Layout(n[0], n[1], n[2], n[3]);
		} else if (name.equals("scrollbar")) {
			panel.addScrollBar(GScrollBar.getScrollBar(n[0], n[1], n[2], n[3]));
		} else if (name.equals("icon")) {
			((GIcon) w).setIconData(GameView.getImageSet(n[0]), n[1], n[2], n[3]);
		} else if (name.equals("num")) {
			((GImageNumer) w).setData(GameView.getImageSet(n[0]), false, n[1], n[2], 0, n[3]);
		} else if (name.equals("text")) {
			// A text area is given the COLOR attribute set so far, so color must be written before
			// text to reach it; any widget other than a label or text area is cast to GImageNumer.
			if (w instanceof GLabel) {
				((GLabel) w).setText(value);
			} else if (w instanceof GTextArea) {
				((GTextArea) w).setData(value, w.getAttribute(GWidget.COLOR));
			} else {
				((GImageNumer) w).setNumerString(value);
			}
		} else if (name.equals("color")) {
			w.setAttribute(GWidget.COLOR, n[0]);
		} else if (name.equals("focuscolor")) {
			w.setAttribute(GWidget.FOCUS_COLOR, n[0]);
		} else if (name.equals("anchor")) {
			w.setAttribute(GWidget.ANCHOR, n[0]);
		}
	}
}
