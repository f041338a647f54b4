/*
 * A GUI whose update(pl) runs every 20 ticks, starting one tick after construction, through a
 * scheduler task that is cancelled when the inventory closes.
 */
package me.ixnodex.gui;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryCloseEvent;

public abstract class DynamicGUI extends GUI {

	protected int taskId;
	
	public abstract void update(Player pl);
	
	public DynamicGUI(Player pl, int size, String title){
		super(size, title);
		taskId = Bukkit.getScheduler().scheduleSyncRepeatingTask(p, () -> this.update(pl), 1, 20);
	}
	
	@Override
	public void onClose(InventoryCloseEvent event) {
		super.onClose(event);
		Bukkit.getScheduler().cancelTask(taskId);
	}
	
}
