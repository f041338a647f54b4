// Stand-in for the Bukkit API's FileConfiguration: a configuration read from a file.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.util.LinkedHashMap;

import org.bukkit.configuration.ConfigurationSection;

public abstract class FileConfiguration extends ConfigurationSection {
	protected FileConfiguration() {
		super(new LinkedHashMap<>());
	}

	/** Replaces all values with those of the file. */
	public abstract void load(File file) throws IOException;
}
