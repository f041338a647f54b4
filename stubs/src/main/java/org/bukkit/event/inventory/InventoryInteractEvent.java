// Stand-in for the Bukkit API's InventoryInteractEvent: a player's action in a view, which a listener may deny.
package org.bukkit.event.inventory;

import org.bukkit.entity.HumanEntity;
import org.bukkit.inventory.InventoryView;

public abstract class InventoryInteractEvent extends InventoryEvent {
	private Result result = Result.DEFAULT;

	protected InventoryInteractEvent(InventoryView view) {
		super(view);
	}

	public HumanEntity getWhoClicked() {
		return view.getPlayer();
	}

	public Result getResult() {
		return result;
	}

	public void setResult(Result result) {
		this.result = result;
	}
}
