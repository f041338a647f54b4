// Stand-in for the Bukkit API's InventoryClickEvent: a click on a raw slot of a view.
package org.bukkit.event.inventory;

import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;

public class InventoryClickEvent extends InventoryInteractEvent {
	private final int rawSlot;
	private final ClickType click;

	public InventoryClickEvent(InventoryView view, int rawSlot, ClickType click) {
		super(view);
		this.rawSlot = rawSlot;
		this.click = click;
	}

	public ClickType getClick() {
		return click;
	}

	public Inventory getClickedInventory() {
		return view.getInventory(rawSlot);
	}

	public ItemStack getCurrentItem() {
		return getClickedInventory().getItem(view.convertSlot(rawSlot));
	}

	public ItemStack getCursor() {
		return view.getCursor();
	}
}
