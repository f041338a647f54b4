// Stand-in for the Bukkit API's PersistentDataType: only STRING.
package org.bukkit.persistence;

public interface PersistentDataType<T, Z> {
	PersistentDataType<String, String> STRING = new PersistentDataType<>() {
	};
}
