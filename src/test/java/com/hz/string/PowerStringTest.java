/*
 * GameRunner.start runs before each test so that the emulator and Utilities.FONT are ready. The
 * tests split marked-up text with splitPowerString and read back each line's plain text, width,
 * part count and per-part colour, where -1 means no colour markup.
 */
package com.hz.string;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.hz.common.Utilities;
import com.hz.main.GameRunner;
import com.hz.test.ui.TestTextArea;

import org.junit.Before;
import org.junit.Test;

public class PowerStringTest {

	@Before
	public void start() throws Exception {
		GameRunner.start();
	}

	/**
	 * The lines' texts are joined with nothing between them, so wrapping leaves no trace in the
	 * result.
	 */
	private static String plain(PowerString[] lines) {
		StringBuffer sb = new StringBuffer();
		for (int i = 0; i < lines.length; i++) {
			sb.append(lines[i].getText());
		}
		return sb.toString();
	}

	@Test
	public void wrapsTheTestScreenTextWithinItsWidth() {
		// The usable width is the area's maximum width less the border value at index 2, taken on
		// both sides.
		int width = TestTextArea.maxWidth - TestTextArea.border[2] * 2;
		PowerString[] lines = PowerString.splitPowerString(TestTextArea.text, Utilities.FONT, width);
		assertTrue(lines.length > 2);
		for (int i = 0; i < lines.length; i++) {
			assertTrue(lines[i].getWidth() <= width);
		}
		String text = plain(lines);
		assertTrue("the markup is not shown", text.indexOf("cff0000") < 0 && text.indexOf("c0000ff") < 0);
		assertTrue(text.startsWith("Đặt sabt  {} có ý định để  ra khỏi"));
		// A width of 0 turns off wrapping by width; only explicit breaks split, as
		// breaksAndIconsTakeTheirPlace shows.
		assertEquals(1, PowerString.splitPowerString(TestTextArea.text, Utilities.FONT, 0).length);
	}

	@Test
	public void colourMarkupColoursItsPartOnly() {
		String marked = PowerString.makeColorString("ab", 0x00ff00);
		assertEquals("/c00ff00ab/p", marked);
		// The markup makes three parts, x, ab and y, and getColor takes a part index, so only part
		// 1 carries the colour.
		PowerString line = PowerString.splitPowerString("x" + marked + "y", Utilities.FONT, 0)[0];
		assertEquals("xaby", line.getText());
		assertEquals(-1, line.getColor(0));
		assertEquals(0x00ff00, line.getColor(1));
		assertEquals(-1, line.getColor(2));
		// Spaces may stand inside the code and the hex digits may be upper case; spaces outside
		// the code stay in the text.
		PowerString spaced = PowerString.splitPowerString("/ CFFFF00 (ok) / p", Utilities.FONT, 0)[0];
		assertEquals(" (ok) ", spaced.getText());
		assertEquals(0xffff00, spaced.getColor(0));
		assertEquals("a slash that starts no code is text", "1 / 2 /c12",
				PowerString.splitPowerString("1 / 2 /c12", Utilities.FONT, 0)[0].getText());
	}

	@Test
	public void breaksAndIconsTakeTheirPlace() {
		PowerString[] lines = PowerString.splitPowerString("ab\ncd", Utilities.FONT, 0);
		assertEquals(2, lines.length);
		assertEquals("cd", lines[1].getText());
		String icon = PowerString.makeItemIconString(0, 1, 2);
		PowerString line = PowerString.splitPowerString("a" + icon + "b", Utilities.FONT, 0)[0];
		assertEquals("ab", line.getText());
		// The icon adds 20 pixels of width and a part of its own between a and b, which makes
		// three parts.
		assertEquals(Utilities.FONT.stringWidth("ab") + 20, line.getWidth());
		assertEquals(3, line.getPartCount());
	}
}
