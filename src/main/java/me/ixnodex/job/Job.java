package me.ixnodex.job;

import me.ixnodex.UIJobs;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryDragEvent;
import org.bukkit.inventory.ItemStack;

/**
 * One play of a job by one player. Each round is a new JobGUI, with a map in the off hand.
 */
public abstract class Job {
	
	protected UIJobs p = UIJobs.getInstance();
	
	protected int round = 1;
	protected int rounds;
	
	private String key;
	private ItemStack offHand;
	
	/**
	 * The current round's GUI, or null once the job has ended.
	 */
	JobGUI gui;
	
	public abstract void load(Player pl, JobGUI gui);
	public abstract void onClick(InventoryClickEvent event, JobGUI gui);
	public abstract void onDrag(InventoryDragEvent event, JobGUI gui);
	public abstract void configureMap(Player pl, ItemStack map);
	
	public void start(Player pl, String key) {
		this.key = key;
		this.rounds = p.config.getInt("Game-Settings." + key + ".Rounds");
		this.offHand = pl.getInventory().getItemInOffHand();
		openRound(pl);
	}
	
	private void openRound(Player pl) {
		// Set before opening, so closing the previous round does not end the job.
		gui = new JobGUI(this);
		load(pl, gui);
		
		ItemStack map = new ItemStack(Material.FILLED_MAP);
		configureMap(pl, map);
		pl.getInventory().setItemInOffHand(map);
		
		gui.openGUI(pl);
	}
	
	public void proceed(Player pl) {
		if (round < rounds) {
			round++;
			openRound(pl);
			return;
		}
		end(pl, "Job-Done", "&aYou finished %job%!");
	}
	
	public void failure(Player pl) {
		end(pl, "Job-Failed", "&cYou failed %job%!");
	}
	
	private void end(Player pl, String path, String def) {
		if (gui != null) {
			gui = null;
			pl.closeInventory();
		}
		pl.getInventory().setItemInOffHand(offHand);
		pl.sendMessage(p.mm.parsePhs(p.mm.getMsg(pl, path, def, true), "%job%", key.replace("-", " ")));
	}
}
