// Stand-in for PlaceholderAPI: only %player_name%.
package me.clip.placeholderapi;

import org.bukkit.OfflinePlayer;

public class PlaceholderAPI {
	public static String setPlaceholders(OfflinePlayer player, String text) {
		return player == null ? text : text.replace("%player_name%", player.getName());
	}
}
