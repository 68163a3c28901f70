/*
 * Keeps a fixed array of slots filled from server messages, each holding an item or null, and
 * answers counting and room questions over it. fromBytes reads the size, then a count of entries,
 * each handed to readItem. Removal frees a slot once its quantity drops to zero or below.
 */
package com.hz.core;

import com.hz.net.Message;

/**
 * The player's bag: its slots, each empty or holding an item, as the server places them.
 */
public class PlayerBag {

	private final Item[] items;

	public PlayerBag(int size) {
		// A negative size gives an empty bag rather than an exception.
		items = new Item[Math.max(0, size)];
	}

	/** A bag as the server sends it: its size, then the items in it (readItem). */
	public static PlayerBag fromBytes(Message msg) {
		PlayerBag bag = new PlayerBag(msg.getByte());
		for (int i = msg.getByte(); i > 0; i--) {
			bag.readItem(msg);
		}
		return bag;
	}

	/** An item the server puts in a slot: the slot, the item (Item.fromBytesAtts2) and how many; it is returned. */
	public Item readItem(Message msg) {
		int slot = msg.getByte();
		Item item = new Item();
		Item.fromBytesAtts2(item, msg);
		item.quantity = msg.getShort();
		// A fresh item from the server starts at full durability.
		item.durability = item.durMax;
		// An out-of-range slot still has its item fully read and returned but stores nothing, so
		// reading of the message stays in step.
		if (slot >= 0 && slot < items.length) {
			items[slot] = item;
		}
		return item;
	}

	/** How many of the item of that id the bag holds. */
	public int getItemCount(int id) {
		int count = 0;
		for (int i = 0; i < items.length; i++) {
			count += items[i] != null && items[i].id == id ? items[i].quantity : 0;
		}
		return count;
	}

	/** Whether the reward items and the one chosen find no room: a free slot each. */
	public boolean isBagFull(Item[] rewardItems, Item selectItem) {
		// Each reward item and the chosen item need a free slot of their own; stacking onto held
		// items is not counted. With 2 rewards, a chosen item and 2 empty slots, need ends at 1
		// and the bag counts as full.
		int need = selectItem != null ? 1 : 0;
		for (int i = 0; rewardItems != null && i < rewardItems.length; i++) {
			need += rewardItems[i] != null ? 1 : 0;
		}
		for (int i = 0; i < items.length; i++) {
			need -= items[i] == null ? 1 : 0;
		}
		return need > 0;
	}

	/** Takes count of the item in the slot out of the bag. */
	public void removeBagItemByPos(int slot, int count) {
		Item item = getItem(slot);
		// The quantity is reduced in place, so a partial removal leaves the item in its slot with
		// the smaller count.
		if (item != null && (item.quantity -= count) <= 0) {
			items[slot] = null;
		}
	}

	/** The item in the slot, null for an empty one or none. */
	public Item getItem(int slot) {
		return slot >= 0 && slot < items.length ? items[slot] : null;
	}
}
