package com.hz.core;

/**
 * A player's city.
 */
public class City {

	private int masterId;

	public static City doViewCityInfo(int playerId) {
		return null;
	}

	public static void doEnterCity(int masterId) {
	}

	public int getMasterId() {
		return masterId;
	}
}
