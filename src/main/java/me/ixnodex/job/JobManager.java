package me.ixnodex.job;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

import me.ixnodex.UIJobs;
import me.ixnodex.job.jobs.CorrectItem;
import me.ixnodex.job.jobs.FillPath;

import org.bukkit.Material;
import org.bukkit.entity.Player;

public class JobManager {
	
	UIJobs p = UIJobs.getInstance();
	
	/**
	 * Each job by its key, which is also its Game-Settings section.
	 */
	private static final Map<String, Supplier<Job>> jobs = Map.of(
			"Click-The-Correct-Item", CorrectItem::new,
			"Fill-The-Path", FillPath::new);
	
	private HashMap<String, Supplier<Job>> enabledJobs = new HashMap<>();
	public HashMap<String, Material> jobMats = new HashMap<>();
	
	public void loadViewMats() {
		CorrectItem.viewMats.clear();
		for (String mat : p.config.getStringList("Game-Settings.Click-The-Correct-Item.Materials"))
			CorrectItem.viewMats.add(Material.valueOf(mat));
	}
	
	/**
	 * A Job-Costs key without Game-Settings.<key>.Item gets Items.Job.
	 */
	public void loadJobMats() {
		jobMats.clear();
		for (String key : p.config.getConfigurationSection("Job-Costs").getKeys(false))
			jobMats.put(key, Material.valueOf(p.config.getString("Game-Settings." + key + ".Item", p.config.getString("Items.Job"))));
	}
	
	/**
	 * A job is enabled while its key is in Job-Costs.
	 */
	public void loadEnabledJobs() {
		enabledJobs.clear();
		for (String key : p.config.getConfigurationSection("Job-Costs").getKeys(false))
			if (jobs.containsKey(key)) enabledJobs.put(key, jobs.get(key));
	}
	
	/**
	 * A key that names no enabled job starts nothing.
	 */
	public void startJob(Player pl, String key) {
		if (enabledJobs.containsKey(key)) enabledJobs.get(key).get().start(pl, key);
	}
}
