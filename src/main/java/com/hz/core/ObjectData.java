/*
 * A reusable record whose generic slots mean different things by factory: for a world-map
 * position, int1 and int2 hold the coordinates; for a map, str1 holds the info and byte0 the item
 * flag. Both factories keep the state in status, which getMapStatus returns.
 */
package com.hz.core;

/**
 * A small record of numbers and texts for what a screen lists: a world-map place (id, x, y, name,
 * state) or one of its maps (id, name, info, state, whether it takes an item).
 */
public class ObjectData {

	public int int0, int1, int2;
	public String str0, str1;
	public byte byte0;
	private byte status;

	public static ObjectData createWorldMapPosObject(int id, short px, short py, String name, byte state) {
		ObjectData data = new ObjectData();
		data.int0 = id;
		data.int1 = px;
		data.int2 = py;
		data.str0 = name;
		data.status = state;
		return data;
	}

	/** byte0 holds isNeedItem: 1 where going there takes an item. */
	public static ObjectData createWorldMapObject(short id, String name, String info, byte state, byte isNeedItem) {
		ObjectData data = new ObjectData();
		data.int0 = id;
		data.str0 = name;
		data.str1 = info;
		data.status = state;
		data.byte0 = isNeedItem;
		return data;
	}

	public byte getMapStatus() {
		return status;
	}
}
