package com.hz.core;

import com.hz.net.Message;

/**
 * The player's bag: its slots, each empty or holding an item, as the server places them.
 */
public class PlayerBag {

	private final Item[] items;

	public PlayerBag(int size) {
		items = new Item[Math.max(0, size)];
	}

	/** An item the server puts in a slot: the slot, the item (Item.fromBytesAtts2) and how many; it is returned. */
	public Item readItem(Message msg) {
		int slot = msg.getByte();
		Item item = new Item();
		Item.fromBytesAtts2(item, msg);
		item.quantity = msg.getShort();
		item.durability = item.durMax;
		if (slot >= 0 && slot < items.length) {
			items[slot] = item;
		}
		return item;
	}

	/** The item in the slot, null for an empty one or none. */
	public Item getItem(int slot) {
		return slot >= 0 && slot < items.length ? items[slot] : null;
	}
}
