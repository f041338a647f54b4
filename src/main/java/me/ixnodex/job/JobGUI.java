package me.ixnodex.job;

import me.ixnodex.gui.GUI;

import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.event.inventory.InventoryDragEvent;

/**
 * A round of a job: the 54 slots that the job fills, with clicks and drags passed to the job.
 */
public class JobGUI extends GUI {
	
	private Job job;
	
	public JobGUI(Job job) {
		super(54, "");
		this.job = job;
	}
	
	@Override
	public void onClick(InventoryClickEvent event) {
		job.onClick(event, this);
	}
	
	@Override
	public void onDrag(InventoryDragEvent event) {
		job.onDrag(event, this);
	}
	
	@Override
	public void onClose(InventoryCloseEvent event) {
		super.onClose(event);
		// Closing the current round mid-job fails the job.
		if (job.gui != this) return;
		job.gui = null;
		job.failure((Player) event.getPlayer());
	}
}
