/*
 * Base for the plugin's menus. Each GUI owns a Bukkit inventory whose holder is itself, and a
 * static map records which GUI each player has open. openGUI registers the player before showing
 * the inventory, and onClose drops the entry one tick later unless the player is now in another
 * GUI. The helpers fill border rows and columns, and getJobsList builds the jobs menu from the
 * config.
 */
package me.ixnodex.gui;

import java.util.ArrayList;
import java.util.HashMap;

import me.ixnodex.UIJobs;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.event.inventory.InventoryDragEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;

public abstract class GUI implements InventoryHolder {

	/**
	 * Keyed by Player, an entry stays until onClose or removeOpenGUI clears it.
	 */
	private static HashMap<Player, GUI> openGuis = new HashMap<>();
	protected static UIJobs p = UIJobs.getInstance();
	
	private Inventory inv;
	
	public GUI(int size, String title){
		inv = Bukkit.createInventory(this, size, title);
	}
	
	
	public InventoryView openGUI(Player pl) {
		openGuis.put(pl, this);
		return pl.openInventory(inv);
	}
	
	public void setTitle(String title) {
		Inventory oldInv = inv;
		// Contents are copied into a new inventory with the new title, and views opened before
		// this call keep the old inventory.
		inv = Bukkit.createInventory(this, oldInv.getSize(), title);
		inv.setContents(oldInv.getContents());
	}
	
	public void setItem(int index, ItemStack item) {
		inv.setItem(index, item);
	}
	
	public Inventory getInventory() {
		return inv;
	}
	
	public int getSize() {
		return inv.getSize();
	}
	
	public static GUI getOpenGUI(Player pl) {
		return openGuis.get(pl);
	}
	
	public static void removeOpenGUI(Player pl) {
		openGuis.remove(pl);
	}
	
	public void setBorders(ItemStack item) {
		setTopBorder(item);
		setBottomBorder(item);
		setLeftBorder(item);
		setRightBorder(item);
	}
	
	public void setRightBorder(ItemStack item) {
		// The border loops treat the size as a multiple of 9. For 36, the right border is slots 8,
		// 17, 26 and 35, and the bottom border is slots 27 to 35.
		for(int i=8;i<inv.getSize();i+=9) {
			inv.setItem(i, item);
		}
	}
	
	public void setLeftBorder(ItemStack item) {
		for(int i=0;i<inv.getSize();i+=9) {
			inv.setItem(i, item);
		}
	}
	
	public void setBottomBorder(ItemStack item) {
		for(int i=inv.getSize()-9;i<inv.getSize();i++) {
			inv.setItem(i, item);
		}
	}
	
	public void setTopBorder(ItemStack item) {
		for(int i=0;i<9;i++) {
			inv.setItem(i, item);
		}
	}
	
	public void clearContents() {
		inv.clear();
	}
	
	public void fill(ItemStack item) {
		for(int i=0;i<inv.getSize();i++) {
			inv.setItem(i, item);
		}
	}
	
	public ItemStack getItem(int index) {
		return inv.getItem(index);
	}
	
	public void removeItem(int index) {
		inv.setItem(index, null);
	}
	
	public void removeItem(ItemStack item) {
		inv.remove(item);
	}
	
	abstract public void onClick(InventoryClickEvent event);
	abstract public void onDrag(InventoryDragEvent event);
	
	public void onClose(InventoryCloseEvent event) {
		// This runs next tick because, when a player switches menus, the old close event fires
		// while the new inventory is opening. By then the new GUI's openGUI has already replaced
		// the map entry, and the holder check keeps it.
		Bukkit.getScheduler().runTask(p, () -> {
			Player pl = (Player) event.getPlayer();
			if(pl.getOpenInventory().getTopInventory().getHolder()instanceof GUI)
				return;
			removeOpenGUI(pl);
		});
	}
	
	public static ListGUI getJobsList() {
		ListGUI gui = new ListGUI(36, p.mm.getMsg(null, "GUIs.Jobs-List.Title", "&3Jobs List", false));
		gui.setBorders(p.it.grayPanel());
		gui.setItem(4, p.it.createItem("Jobs-Help", null, 1));
		
		ArrayList<ItemStack> jobItems = new ArrayList<ItemStack>();
		// getKeys(false) gives only the direct children of Job-Costs, and each one becomes one job
		// item.
		for(String key : p.config.getConfigurationSection("Job-Costs").getKeys(false)) {
			jobItems.add(p.it.jobItem(key));
		}
		gui.setList(jobItems);
		return gui;
		
	}

}
