// Stand-in for the Bukkit API's ConfigurationSection: a section of a YAML tree, read by dotted paths.
package org.bukkit.configuration;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

public class ConfigurationSection {
	protected Map<?, ?> map;

	public ConfigurationSection(Map<?, ?> map) {
		this.map = map;
	}

	public Object get(String path) {
		Object value = map;
		for (String part : path.split("\\.")) value = value instanceof Map ? ((Map<?, ?>) value).get(part) : null;
		return value;
	}

	public String getString(String path) {
		return getString(path, null);
	}

	public String getString(String path, String def) {
		Object value = get(path);
		return value == null || value instanceof Map || value instanceof List ? def : String.valueOf(value);
	}

	public boolean getBoolean(String path) {
		return Boolean.TRUE.equals(get(path));
	}

	public int getInt(String path) {
		return get(path) instanceof Number ? ((Number) get(path)).intValue() : 0;
	}

	public List<String> getStringList(String path) {
		// Keeps every element via String.valueOf, unlike Bukkit, which keeps only strings and
		// primitive wrappers.
		return list(path).stream().map(String::valueOf).collect(Collectors.toList());
	}

	public List<Integer> getIntegerList(String path) {
		// Strings are dropped here; Bukkit also parses numeric strings.
		return list(path).stream().filter(v -> v instanceof Number).map(v -> ((Number) v).intValue()).collect(Collectors.toList());
	}

	private List<?> list(String path) {
		return get(path) instanceof List ? (List<?>) get(path) : List.of();
	}

	public ConfigurationSection getConfigurationSection(String path) {
		return get(path) instanceof Map ? new ConfigurationSection((Map<?, ?>) get(path)) : null;
	}

	/** Lists the keys of this section only; deep keys are not listed. */
	public Set<String> getKeys(boolean deep) {
		return map.keySet().stream().map(String::valueOf).collect(Collectors.toCollection(LinkedHashSet::new));
	}
}
