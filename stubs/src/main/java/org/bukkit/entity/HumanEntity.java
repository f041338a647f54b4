// Stand-in for the Bukkit API's HumanEntity: what inventory events hand out; the plug-in casts it to Player.
package org.bukkit.entity;

public interface HumanEntity {
}
