// Stand-in for the Bukkit API's Player: an online player of the stand-in server, whose messages print.
package org.bukkit.entity;

import java.util.HashSet;
import java.util.Set;

import org.bukkit.Bukkit;
import org.bukkit.OfflinePlayer;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.PlayerInventory;

import standin.StandInServer;

public class Player implements HumanEntity, OfflinePlayer, CommandSender {
	private static final World world = new World();
	private final String name;
	private final Set<String> permissions = new HashSet<>();
	private final PlayerInventory inventory = new PlayerInventory();
	private final Inventory crafting = new Inventory(null, 5, "Crafting");
	private InventoryView view = new InventoryView(this, crafting);

	public Player(String name) {
		this.name = name;
	}

	@Override
	public String getName() {
		return name;
	}

	/** Stand-in only: gives the player a permission. */
	public void addPermission(String name) {
		permissions.add(name);
	}

	@Override
	public boolean hasPermission(String name) {
		// Only names given through addPermission count here, with no ops or permission defaults as
		// on a Bukkit server.
		return permissions.contains(name);
	}

	@Override
	public void sendMessage(String message) {
		StandInServer.print(name, message);
	}

	public World getWorld() {
		return world;
	}

	public PlayerInventory getInventory() {
		return inventory;
	}

	/** With nothing open, this is the player's own crafting view. */
	public InventoryView getOpenInventory() {
		return view;
	}

	/**
	 * No InventoryOpenEvent is fired here, unlike Bukkit; only the close of a view already open
	 * fires an event.
	 */
	public InventoryView openInventory(Inventory inventory) {
		closeInventory();
		view = new InventoryView(this, inventory);
		return view;
	}

	public void closeInventory() {
		if (view.getTopInventory() == crafting) return;
		Bukkit.getPluginManager().callEvent(new InventoryCloseEvent(view));
		view = new InventoryView(this, crafting);
	}
}
