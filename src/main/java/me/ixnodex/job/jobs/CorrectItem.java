/*
 * Runs a "click the correct item" round. load picks a target material from the shared viewMats
 * list, titles the GUI with its name (optionally scrambled), and fills empty slots with decoys and
 * targets. onClick sends a left click on a filled top-inventory slot to proceed or failure.
 * configureMap gives the player a map whose ChoiceRenderer shows the same target. load must run
 * before onClick or configureMap, since both read the correctMat and matText it sets.
 */
package me.ixnodex.job.jobs;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Random;

import me.ixnodex.job.Job;
import me.ixnodex.job.JobGUI;
import me.ixnodex.renderers.ChoiceRenderer;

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

public class CorrectItem extends Job {
	
	/**
	 * Static and shared by every round. selectRandomMat draws from it, so it must hold at least
	 * one material, because Random.nextInt(0) throws.
	 */
	public static ArrayList<Material> viewMats = new ArrayList<>();
	
	private Material correctMat;
	private String matText;

	@Override
	public void load(Player pl, JobGUI gui) {
		this.correctMat = selectRandomMat();
		// Lowercases the enum name and turns underscores into spaces, so OAK_LOG becomes "oak
		// log".
		this.matText = correctMat.toString().toLowerCase().replace("_", " ");
		
		//Shuffle Text
		if (p.config.getBoolean("Game-Settings.Click-The-Correct-Item.Shuffle-Letters")) 
			this.matText = shuffleLetters(this.matText);
		
		//Title
		String title = p.mm.getMsg(null, "GUIs.Job.Correct-Item.Title", "%round%/%rounds%: Click the %item%!", false);
		title = p.mm.parsePhs(title, "%round%", round, "%rounds%", rounds, "%item%", matText);
		gui.setTitle(title);
		
		//Random Items
		int wrongMats = p.u.getRandomInt(p.config.getIntegerList("Game-Settings.Click-The-Correct-Item.Random-Items").get(0), p.config.getIntegerList("Game-Settings.Click-The-Correct-Item.Random-Items").get(1));
		// Decoys are placed before targets. Each placement picks only an empty slot, so neither
		// kind overwrites the other.
		for (int i = 0; i < wrongMats; i++) placeWrongMat(gui);
		
		//Correct Items
		int correctMats = p.u.getRandomInt(p.config.getIntegerList("Game-Settings.Click-The-Correct-Item.Correct-Items").get(0), p.config.getIntegerList("Game-Settings.Click-The-Correct-Item.Correct-Items").get(1));
		for (int i = 0; i < correctMats; i++) placeCorrectMat(gui);
	}

	@Override
	public void onClick(InventoryClickEvent event, JobGUI gui) {
		// Denied first, so that no click, even one ignored below, can move items in or out of the
		// GUI.
		event.setResult(Event.Result.DENY);
		if (event.getClickedInventory() != event.getView().getTopInventory()) return;
		if (event.getCurrentItem() == null || event.getCurrentItem().getType() == Material.AIR) return;
		if (event.getClick() != ClickType.LEFT) return;
		
		Player pl = (Player) event.getWhoClicked();
		
		//Proceed or fail
		if (isMatCorrect(event.getCurrentItem().getType())) proceed(pl);
		else failure(pl);
	}

	@Override
	public void onDrag(InventoryDragEvent event, JobGUI gui) {
		event.setResult(Event.Result.DENY);
	}
	
	@Override
	public void configureMap(Player pl, ItemStack map) {
		//MapView
		MapView mv = Bukkit.createMap(pl.getWorld());
		mv.getRenderers().clear();
		mv.addRenderer(new ChoiceRenderer(correctMat, matText));
		
		//Set MapView
		MapMeta mMeta = (MapMeta) map.getItemMeta();
		mMeta.setMapView(mv);
		map.setItemMeta(mMeta);
	}
	
	//Get mat text with shuffled letters
	private String shuffleLetters(String matText) {
		// Arrays.asList gives a fixed-size list backed by the array, which Collections.shuffle can
		// still reorder.
		List<String> words = Arrays.asList(matText.split(" "));
		
		StringBuilder builder = new StringBuilder();
		for (String word : words) {
			List<String> letters = Arrays.asList(word.split(""));
			Collections.shuffle(letters);
			for (String letter : letters) builder.append(letter);
			builder.append(" ");
		}
		
		// Drops the space added after the last word, so "oak log" comes back as, say, "koa gol".
		return builder.deleteCharAt(builder.length() - 1).toString();
	}
	
	//Place random item
	private void placeWrongMat(JobGUI gui) {
		int index;
		
		do {
			// The loop retries until it finds a null or air slot, so it never ends if the top
			// inventory is full.
			index = new Random().nextInt(gui.getSize());
		} while (gui.getItem(index) != null && gui.getItem(index).getType() != Material.AIR);
		
		Material wrongMat;
		// Redraws until the material differs from correctMat, so a decoy never counts as a correct
		// click.
		do {
			wrongMat = selectRandomMat();
		} while (wrongMat == correctMat);
		gui.setItem(index, new ItemStack(wrongMat));
	}
	
	//Place correct item
	private void placeCorrectMat(JobGUI gui) {
		int index;
		
		do {
			index = new Random().nextInt(gui.getSize());
		} while (gui.getItem(index) != null && gui.getItem(index).getType() != Material.AIR);
		
		gui.setItem(index, new ItemStack(correctMat));
	}
	
	//Compare material
	public boolean isMatCorrect(Material mat) {
		// Throws if called before load has picked a target.
		if (correctMat == null) throw new NullPointerException("Correct Material is null.");
		return correctMat == mat;
	}
	
	//Select random material from selected mats
	private Material selectRandomMat() {
		return viewMats.get(new Random().nextInt(viewMats.size()));
	}
}
