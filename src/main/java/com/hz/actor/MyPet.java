/*
 * Builds the player's pet from a server message and describes it as lines of name, level and
 * powers.
 */
package com.hz.actor;

import com.hz.core.Define;
import com.hz.main.GameText;
import com.hz.net.Message;

import java.util.Enumeration;

/**
 * The player's pet: it fights and takes powers as a player does.
 */
public class MyPet extends Player {

	/** the player the pet belongs to */
	public Player owner;

	/** A pet as the server shows it: id, name, level, then its powers as pairs of a short id and value. */
	public static MyPet fromBytesInfo(Message msg, Player owner) {
		MyPet pet = new MyPet();
		pet.owner = owner;
		pet.id = msg.getInt();
		pet.name = msg.getString();
		pet.level = msg.getShort();
		// A count of 0 or less reads no pairs. The values are shorts here, not the ints of a
		// battle fighter.
		for (int i = msg.getByte(); i > 0; i--) {
			pet.set(msg.getShort(), msg.getShort());
		}
		return pet;
	}

	/** The name, the level and a line for each power. */
	public String getDescribe() {
		StringBuffer sb = new StringBuffer(name).append("\n").append(GameText.getText(19)).append(level);
		// The power lines follow the Hashtable's order, not the order of the ids.
		for (Enumeration e = attributes.keys(); e.hasMoreElements();) {
			int power = ((Integer) e.nextElement()).intValue();
			sb.append("\n").append(Define.getPowerDesc(power, (short) get(power)));
		}
		return sb.toString();
	}
}
