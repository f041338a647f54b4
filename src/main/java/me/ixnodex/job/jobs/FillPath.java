/*
 * Runs a "fill the path" round on a 9 by 6 top inventory. load builds a random Maze and puts a
 * tagged path-tile item on its first slot. configureMap gives the player a map drawn by
 * MazeRenderer from the same Maze. The player drags the tile across the slots, and onDrag accepts
 * the drag only if its slots are exactly the path's slots, in any order.
 */
package me.ixnodex.job.jobs;

import me.ixnodex.job.Job;
import me.ixnodex.job.JobGUI;
import me.ixnodex.renderers.Maze;
import me.ixnodex.renderers.MazeRenderer;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.inventory.ClickType;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryDragEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.MapMeta;
import org.bukkit.map.MapView;
import org.bukkit.persistence.PersistentDataType;

public class FillPath extends Job {
	
	private Maze maze;

	@Override
	public void load(Player pl, JobGUI gui) {
		//Title
		String title = p.mm.getMsg(null, "GUIs.Job.Fill-Path.Title", "%round%/%rounds%: Fill the path!", false);
		title = p.mm.parsePhs(title, "%round%", round, "%rounds%", rounds);
		gui.setTitle(title);
		
		//Create maze
		this.maze = new Maze(9, 6);
		maze.generateRandomPath(p.config.getInt("Game-Settings.Fill-The-Path.Max-Tiles"));
		gui.setItem(maze.getFirstSlot(), p.it.createItem("Path-Tile", "pathtile", maze.usedTiles));
	}

	@Override
	public void onClick(InventoryClickEvent event, JobGUI gui) {
		//Deny clicks outside the top inv
		if (event.getClickedInventory() != event.getView().getTopInventory()) event.setResult(Event.Result.DENY);
		
		//Only allow left clicks
		if (event.getClick() != ClickType.LEFT) event.setResult(Event.Result.DENY);
		
		//Fail if an item is on the cursor
		if (event.getCursor() != null && event.getCursor().getType() != Material.AIR)
			failure((Player) event.getWhoClicked());
	}

	@Override
	public void onDrag(InventoryDragEvent event, JobGUI gui) {		
		//If the dragged item doesn't have PDC value deny event
		if (hasPDString(event.getOldCursor(), "pathtile") == false) {
			event.setResult(Event.Result.DENY);
			return;
		}
		
		Player pl = (Player) event.getWhoClicked();
		
		//Proceed or fail
		if (Maze.arrayCompare(event.getRawSlots().stream().mapToInt(Integer::intValue).toArray(), maze.stepsToInvIndices()))
			Bukkit.getScheduler().runTask(p, () -> proceed(pl));
		else {
			event.setResult(Event.Result.DENY);
			Bukkit.getScheduler().runTask(p, () -> failure(pl));
		}
	}
	
	//Return true if item has pd string
	private boolean hasPDString(ItemStack item, String string) {
		if (item == null) return false;
		if (!item.hasItemMeta()) return false;
		if (!item.getItemMeta().getPersistentDataContainer().has(p.it.uijKey, PersistentDataType.STRING)) return false;
		// The tag value is matched without regard to case.
		return item.getItemMeta().getPersistentDataContainer().get(p.it.uijKey, PersistentDataType.STRING).equalsIgnoreCase(string);
	}
	
	@Override
	public void configureMap(Player pl, ItemStack map) {
		//MapView
		MapView mv = Bukkit.createMap(pl.getWorld());
		mv.getRenderers().clear();
		mv.addRenderer(new MazeRenderer(maze));
		
		//MapMeta
		MapMeta mMeta = (MapMeta) map.getItemMeta();
		mMeta.setMapView(mv);
		map.setItemMeta(mMeta);
	}

}
