// Stand-in for the Bukkit API's InventoryView: a top inventory over the player's own, and the cursor.
package org.bukkit.inventory;

import org.bukkit.entity.HumanEntity;
import org.bukkit.entity.Player;

public class InventoryView {
	private final Player player;
	private final Inventory top;
	private ItemStack cursor;

	public InventoryView(Player player, Inventory top) {
		this.player = player;
		this.top = top;
	}

	public Inventory getTopInventory() {
		return top;
	}

	public HumanEntity getPlayer() {
		return player;
	}

	public String getTitle() {
		return top.title;
	}

	public ItemStack getCursor() {
		return cursor;
	}

	public void setCursor(ItemStack item) {
		cursor = item;
	}

	/** Raw slots past the top inventory are the player's: 9-35, then the hotbar 0-8. */
	public Inventory getInventory(int rawSlot) {
		return rawSlot < top.getSize() ? top : player.getInventory();
	}

	public int convertSlot(int rawSlot) {
		return rawSlot < top.getSize() ? rawSlot : (rawSlot - top.getSize() + 9) % 36;
	}
}
