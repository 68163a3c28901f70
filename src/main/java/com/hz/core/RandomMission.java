package com.hz.core;

/**
 * The random missions an NPC hands out.
 */
public class RandomMission {

	public static boolean doRandomMissionAccept(Mission m, boolean random) {
		return false;
	}

	public static boolean doRandomMissionGiveUp(Mission m) {
		return false;
	}

	public static boolean doRandomMissionSumbit() {
		return false;
	}
}
