/*
 * Asks the server for a player's city with a blocking request, and asks it to move the local
 * player into a city, applying the reply to GameWorld.myPlayer. The master id read from the answer
 * is reachable only through getMasterId, while name is public.
 */
package com.hz.core;

import com.hz.main.GameWorld;
import com.hz.main.MsgHandler;
import com.hz.net.Message;

/**
 * A player's city: whose it is and its name.
 */
public class City {

	private int masterId;
	public String name;

	/** The city of the player, as the server gives it (its master, its name); null for none (told). */
	public static City doViewCityInfo(int playerId) {
		Message msg = new Message(MsgHandler.MSG_CITY_INFO);
		msg.putInt(playerId);
		msg = MsgHandler.waitForAnswer(msg);
		if (msg == null) {
			return null;
		}
		// The answer carries the master id int first and then the name string, so these reads must
		// stay in this order or the reply is misread.
		City city = new City();
		city.masterId = msg.getInt();
		city.name = msg.getString();
		return city;
	}

	/** Takes the player into the city of that master: the server answers with its map (Player.fromBytesByAutoMove). */
	public static void doEnterCity(int masterId) {
		Message msg = new Message(MsgHandler.MSG_CITY_ENTER);
		msg.putInt(masterId);
		if (MsgHandler.waitForRequest(msg)) {
			GameWorld.myPlayer.fromBytesByAutoMove(MsgHandler.getReceiveMsg());
		}
	}

	public int getMasterId() {
		return masterId;
	}
}
