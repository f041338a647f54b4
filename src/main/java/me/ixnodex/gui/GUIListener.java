/*
 * Each handler looks up the holder of the event's inventory twice, once to test it and once to
 * call it. A holder that is not a GUI, including a null one, yields null, and the event passes on
 * untouched, so other inventories are unaffected.
 */
package me.ixnodex.gui;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.event.inventory.InventoryDragEvent;
import org.bukkit.event.inventory.InventoryEvent;

/**
 * Passes inventory events to the GUI that holds the top inventory.
 */
public class GUIListener implements Listener {
	
	@EventHandler
	public void onClick(InventoryClickEvent event) {
		if (gui(event) != null) gui(event).onClick(event);
	}
	
	@EventHandler
	public void onDrag(InventoryDragEvent event) {
		if (gui(event) != null) gui(event).onDrag(event);
	}
	
	@EventHandler
	public void onClose(InventoryCloseEvent event) {
		if (gui(event) != null) gui(event).onClose(event);
	}
	
	private static GUI gui(InventoryEvent event) {
		return event.getInventory().getHolder() instanceof GUI ? (GUI) event.getInventory().getHolder() : null;
	}
}
