// Stand-in for the Bukkit API's Material: only the materials that the plug-in and its configs name.
package org.bukkit;

public enum Material {
	AIR, FILLED_MAP, GRAY_STAINED_GLASS_PANE, LIME_STAINED_GLASS_PANE, BOOK, ARROW, PAPER, SHIELD,
	DIAMOND_SWORD, IRON_PICKAXE, GOLDEN_APPLE, BREAD, BOW, COMPASS, CLOCK, SHEARS, BUCKET, EMERALD
}
