/*
 * Plug-in entry point: onEnable publishes the instance, loads config.yml and messages.yml (the
 * bundled messages.yml is copied only when absent), notes whether PlaceholderAPI is loaded, then
 * builds the managers and registers the uij command and the GUI listener. ItemManager and
 * JobManager read getInstance() in their field initialisers, so instance must be set and the
 * configs loaded before they are built.
 */
package me.ixnodex;

import java.io.File;

import me.ixnodex.gui.GUIListener;
import me.ixnodex.job.JobManager;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.java.JavaPlugin;

public class UIJobs extends JavaPlugin {
	
	private static UIJobs instance;
	
	public FileConfiguration config;
	public YamlConfiguration msgConfig;
	public File msgFile;
	public boolean hasPlaceholderAPI;
	
	public MsgManager mm;
	public Utils u;
	public ItemManager it;
	public JobManager jm;
	
	public static UIJobs getInstance() {
		return instance;
	}
	
	@Override
	public void onEnable() {
		instance = this;
		
		//Configs
		saveDefaultConfig();
		// Needed so that config is set, through the override below, before JobManager's three load
		// calls read it.
		reloadConfig();
		msgFile = new File(getDataFolder(), "messages.yml");
		if (!msgFile.exists()) saveResource("messages.yml", false);
		msgConfig = YamlConfiguration.loadConfiguration(msgFile);
		hasPlaceholderAPI = Bukkit.getPluginManager().getPlugin("PlaceholderAPI") != null;
		
		//Managers
		mm = new MsgManager();
		u = new Utils();
		it = new ItemManager();
		jm = new JobManager();
		jm.loadJobMats();
		jm.loadViewMats();
		jm.loadEnabledJobs();
		
		//Command and events
		UIJCommand cmd = new UIJCommand();
		getCommand("uij").setExecutor(cmd);
		getCommand("uij").setTabCompleter(cmd);
		Bukkit.getPluginManager().registerEvents(new GUIListener(), this);
	}
	
	/**
	 * Reads config.yml anew, and config then holds the new values.
	 */
	@Override
	public void reloadConfig() {
		super.reloadConfig();
		config = getConfig();
	}
}
