// Stand-in for the Bukkit API's Inventory: items by slot, with the holder and the title it was made with.
package org.bukkit.inventory;

import java.util.Arrays;

public class Inventory {
	private final InventoryHolder holder;
	private final ItemStack[] items;
	final String title;

	public Inventory(InventoryHolder holder, int size, String title) {
		this.holder = holder;
		this.items = new ItemStack[size];
		this.title = title;
	}

	public InventoryHolder getHolder() {
		return holder;
	}

	public int getSize() {
		return items.length;
	}

	public ItemStack getItem(int index) {
		return items[index];
	}

	public void setItem(int index, ItemStack item) {
		items[index] = item;
	}

	public ItemStack[] getContents() {
		return items.clone();
	}

	public void setContents(ItemStack[] items) {
		clear();
		System.arraycopy(items, 0, this.items, 0, items.length);
	}

	public void clear() {
		Arrays.fill(items, null);
	}

	/**
	 * This stub's ItemStack keeps Object.equals, so only that same object is removed; Bukkit
	 * matches any equal stack.
	 */
	public void remove(ItemStack item) {
		for (int i = 0; i < items.length; i++) if (item.equals(items[i])) items[i] = null;
	}
}
