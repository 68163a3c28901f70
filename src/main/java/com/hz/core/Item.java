/*
 * Models an item for display. Two readers fill it from either a server message or a mission data
 * stream. The text methods build its coloured name, its reward line and its full description,
 * which doViewItem shows in an alert. Quantity defaults to 1 and name and desc to empty strings,
 * so an item shown before being read still prints.
 */
package com.hz.core;

import com.hz.actor.Player;
import com.hz.net.Message;
import com.hz.string.PowerString;
import com.hz.ui.UIHandler;

import java.io.DataInputStream;
import java.io.IOException;

/**
 * A thing a player can hold: what the lists, rewards and the bag show of it.
 */
public class Item {

	/** the colours of the names by grade, from plain up */
	private static final int[] GRADE_COLORS = { 0xffffff, 0x00ff00, 0x0080ff, 0xc000ff, 0xff8000 };

	public int id;
	public String name = "";
	/** the frame of its picture in the bag's image set */
	public short bagIcon;
	public byte grade;
	public int quantity = 1;
	public int durability;
	public int durMax;
	public String desc = "";

	/** An item's data as the server sends it: id, name, bag icon, grade, the most durability, text. */
	public static void fromBytesAtts2(Item item, Message msg) {
		// This reader leaves quantity and durability untouched; PlayerBag.readItem sets them right
		// after calling it.
		item.id = msg.getShort();
		item.name = msg.getString();
		item.bagIcon = msg.getShort();
		item.grade = msg.getByte();
		item.durMax = msg.getShort();
		item.desc = msg.getString();
	}

	/** A mission's item: id, name, bag icon, grade, how many, its text. */
	public static Item fromMissionBytes(DataInputStream dis) throws IOException {
		Item item = new Item();
		item.id = dis.readShort();
		item.name = dis.readUTF();
		item.bagIcon = dis.readShort();
		item.grade = dis.readByte();
		item.quantity = dis.readShort();
		item.desc = dis.readUTF();
		return item;
	}

	/** The items as a reward lists them, a line each; empty for none. */
	public static String getRewardItemListDesc(Item[] items) {
		StringBuffer sb = new StringBuffer();
		// A null array gives an empty string and null entries are skipped, so each listed item
		// adds exactly one line.
		for (int i = 0; items != null && i < items.length; i++) {
			if (items[i] != null) {
				sb.append(items[i].getRewardDesc()).append("\n");
			}
		}
		return sb.toString();
	}

	/** Shows the item's description. */
	public void doViewItem() {
		UIHandler.alertMessage(getNameInfo(), getDesc(null));
	}

	/** The name in its grade's colour. */
	public String getNameInfo() {
		// grade is clamped into the table, so a negative grade takes the first colour and any
		// grade above 4 takes the last.
		int color = GRADE_COLORS[Math.max(0, Math.min(grade, GRADE_COLORS.length - 1))];
		return PowerString.makeColorString(name, color);
	}

	/** The item as a reward shows it: its name and how many. */
	public String getRewardDesc() {
		return getNameInfo() + "x" + quantity;
	}

	/**
	 * The whole description: the name and number, the durability where it has one, its text; owner
	 * is the player who holds it, null for an item shown outside a bag.
	 */
	public String getDesc(Player owner) {
		StringBuffer sb = new StringBuffer(getRewardDesc()).append("\n");
		// Items whose maximum durability is 0 or less leave out the durability line.
		if (durMax > 0) {
			sb.append("耐久:").append(durability).append("/").append(durMax).append("\n");
		}
		return sb.append(desc).toString();
	}
}
