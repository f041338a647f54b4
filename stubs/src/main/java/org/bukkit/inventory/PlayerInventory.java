// Stand-in for the Bukkit API's PlayerInventory: slots 0-35 for storage, 40 for the off hand.
package org.bukkit.inventory;

public class PlayerInventory extends Inventory {
	public PlayerInventory() {
		super(null, 41, "Inventory");
	}

	public ItemStack getItemInOffHand() {
		return getItem(40);
	}

	public void setItemInOffHand(ItemStack item) {
		setItem(40, item);
	}
}
