package me.ixnodex;

import me.ixnodex.gui.GUI;
import me.ixnodex.gui.ListGUI;

import org.bukkit.Material;
import org.bukkit.NamespacedKey;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.persistence.PersistentDataType;

public class ItemManager {
	
	UIJobs p = UIJobs.getInstance();
	
	/**
	 * An item's action is stored under this key, as a string.
	 */
	public NamespacedKey uijKey = new NamespacedKey(p, "uij");
	
	/**
	 * The material is Items.<name> of config.yml; the name and lore are Items.<name> of
	 * messages.yml.
	 */
	public ItemStack createItem(String name, String action, int amount) {
		return createItem(Material.valueOf(p.config.getString("Items." + name)), name, action, amount);
	}
	
	public ItemStack grayPanel() {
		return createItem("Gray-Panel", null, 1);
	}
	
	/**
	 * The Job item shows %job% and %cost%, and its action is the job key.
	 */
	public ItemStack jobItem(String key) {
		return createItem(p.jm.jobMats.get(key), "Job", key, 1, "%job%", key.replace("-", " "), "%cost%", p.config.getString("Job-Costs." + key));
	}
	
	public void runAction(Player pl, ItemStack item) {
		if (item == null || !item.hasItemMeta()) return;
		String action = item.getItemMeta().getPersistentDataContainer().get(uijKey, PersistentDataType.STRING);
		if (action == null) return;
		
		GUI gui = GUI.getOpenGUI(pl);
		if (action.equals("nextpage") && gui instanceof ListGUI) ((ListGUI) gui).nextPage();
		else if (action.equals("prevpage") && gui instanceof ListGUI) ((ListGUI) gui).prevPage();
		else p.jm.startJob(pl, action);
	}
	
	private ItemStack createItem(Material mat, String name, String action, int amount, Object... phs) {
		ItemStack item = new ItemStack(mat, amount);
		ItemMeta meta = item.getItemMeta();
		meta.setDisplayName(p.mm.parsePhs(p.mm.getMsg(null, "Items." + name + ".Name", name, false), phs));
		meta.setLore(p.mm.parseListPhs(p.mm.getListMsg(null, "Items." + name + ".Lore"), phs));
		if (action != null) meta.getPersistentDataContainer().set(uijKey, PersistentDataType.STRING, action);
		item.setItemMeta(meta);
		return item;
	}
}
