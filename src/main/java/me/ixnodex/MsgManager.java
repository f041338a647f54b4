/*
 * Loads message text from msgConfig, translates '&' color codes and, when hasPlaceholderAPI is
 * set, fills PlaceholderAPI placeholders for the given player. getMsg can prepend the parsed
 * Prefix, and the list variants parse each line and can join the lines with newlines. parsePhs
 * then swaps literal tokens for values.
 */
package me.ixnodex;

import java.util.ArrayList;
import java.util.List;

import me.clip.placeholderapi.PlaceholderAPI;

import org.bukkit.ChatColor;
import org.bukkit.OfflinePlayer;

public class MsgManager {
	
	UIJobs p = UIJobs.getInstance();
	
	public String getMsg(OfflinePlayer pl, String path, String def, boolean hasPrefix) {
		// def is returned when path is absent from the config.
		String msg = p.msgConfig.getString(path,def);
		msg = parseMsg(pl, msg);
		String prefix = "";
		if(hasPrefix) {
			prefix = p.msgConfig.getString("Prefix", "");
			prefix = parseMsg(pl, prefix);
		}
		return prefix+msg;
	}
	
	public String parseMsg(OfflinePlayer pl, String msg) {
		// Colors are translated first, so '&' codes inside placeholder output stay as typed.
		msg = ChatColor.translateAlternateColorCodes('&', msg);
		
		if(p.hasPlaceholderAPI) {
			msg = PlaceholderAPI.setPlaceholders(pl, msg);
		}
		
		return msg;
	}
	
	public String parsePhs(String msg, Object... phs) {  // format: string, ph, value, ph, value
		// Items pair up as token, then value. For ("%perm%", "uijobs.admin"), i=1 replaces every
		// %perm% with uijobs.admin. An odd last item is ignored.
		for(int i=1 ; i < phs.length ; i++) {
			msg = msg.replace(String.valueOf(phs[i-1]), String.valueOf(phs[i]));
			i++;
		}
		return msg;
	}
	
	public ArrayList<String> getListMsg(OfflinePlayer pl, String path) {
		List<String> list = p.msgConfig.getStringList(path);
		ArrayList<String> fList = new ArrayList<String>();
		
		for(String msg : list) {
			msg = parseMsg(pl, msg);
			fList.add(msg);
		}
		
		return fList;
	}
	
	public String getListMsgAsString(OfflinePlayer pl, String path) {
		ArrayList<String> list = getListMsg(pl,path);
		String msg = "";
		
		for(String line : list) {
			msg += line + "\n";
		}
		
		// Drops the final "\n". An empty list leaves msg empty.
		if(!msg.isEmpty()) msg = msg.substring(0, msg.length() - 1);
		
		return msg;
	}
	
	public ArrayList<String> parseListPhs(ArrayList<String> list, Object... phs) {
		for(int i=0 ; i < list.size() ; i++) {
			// This changes the caller's list in place and returns that same list.
			list.set(i, parsePhs(list.get(i), phs));
		}
		return list;
	}
}
