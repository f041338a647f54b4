// Stand-in for the Bukkit API's NamespacedKey: a key within a plug-in's namespace.
package org.bukkit;

import org.bukkit.plugin.Plugin;

public record NamespacedKey(String namespace, String key) {
	public NamespacedKey(Plugin plugin, String key) {
		this(plugin.getName().toLowerCase(), key);
	}
}
