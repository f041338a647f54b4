// Stand-in for the Bukkit API's YamlConfiguration: hands on to SnakeYAML.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.logging.Logger;

import org.yaml.snakeyaml.Yaml;

public class YamlConfiguration extends FileConfiguration {
	@Override
	public void load(File file) throws IOException {
		try (Reader reader = new FileReader(file, StandardCharsets.UTF_8)) {
			Object root = new Yaml().load(reader);
			map = root instanceof Map ? (Map<?, ?>) root : new LinkedHashMap<>();
		}
	}

	/** Loads the file; one that can't be read gives an empty configuration, and a logged warning. */
	public static YamlConfiguration loadConfiguration(File file) {
		YamlConfiguration config = new YamlConfiguration();
		try {
			config.load(file);
		} catch (IOException e) {
			Logger.getLogger("YamlConfiguration").warning("Cannot load " + file + ": " + e);
		}
		return config;
	}
}
