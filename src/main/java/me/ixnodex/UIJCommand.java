/*
 * Handles the /uij command and its tab completion, and the first argument picks the action. reload
 * re-reads the config, the jm data and the message file, and only players need uijobs.admin for
 * it. jobs and help open the jobs list GUI for players with uijobs.job. Other first arguments do
 * nothing and return true. Any exception is caught and answered with the command description,
 * including the one thrown when no argument is given.
 */
package me.ixnodex;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;

import me.ixnodex.gui.GUI;
import me.ixnodex.gui.ListGUI;

import org.bukkit.OfflinePlayer;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.command.TabCompleter;
import org.bukkit.entity.Player;

public class UIJCommand implements CommandExecutor, TabCompleter {
	
	UIJobs p = UIJobs.getInstance();

	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		try {
			switch(args[0].toLowerCase()) {
			case "reload":
				if(sender instanceof Player && !sender.hasPermission("uijobs.admin")) {
					String msg = p.mm.getMsg((OfflinePlayer) sender, "No-Permission", "&cYou do not have permission to use this command! (%perm%)", true);
					msg = p.mm.parsePhs(msg, "%perm%", "uijobs.admin");
					sender.sendMessage(msg);
					return false;
				}
				
				// The main config is reloaded before the jm load calls, and the message file is
				// loaded last, so the reply below already uses the new messages.
				p.reloadConfig();
				p.jm.loadJobMats();
				p.jm.loadViewMats();
				p.jm.loadEnabledJobs();
				p.msgConfig.load(p.msgFile);
				// A console sender passes null as the player for placeholder parsing.
				sender.sendMessage(p.mm.getMsg((Player) (sender instanceof Player ? sender : null), "Config-Reloaded", "&aUI Jobs configs reloaded!", true));
				
				return true;
				
			case "jobs":
			case "help":
				if(sender instanceof Player && sender.hasPermission("uijobs.job")) {
					ListGUI jobsList = GUI.getJobsList();
					jobsList.openGUI((Player) sender);
					return true;
				}
				
				if(sender instanceof Player) {
					String msg = p.mm.getMsg((OfflinePlayer) sender, "No-Permission", "&cYou do not have permission to use this command! (%perm%)", true);
					msg = p.mm.parsePhs(msg, "%perm%", "uijobs.job");
					sender.sendMessage(msg);
					// break reaches return false, so Bukkit also shows the command's usage.
					break;
				}
				
				sender.sendMessage(p.mm.getMsg(null, "Console-Cannot-Use", "&cConsole cannot use this command, silly!", true));
				break;
				
			default:
				return true;
			}
			
			return false;
		} catch(Exception e) {
			// With no arguments, args[0] throws, so the log line is skipped and only the
			// description is sent.
			if(args.length > 0) p.getLogger().log(Level.WARNING, "/uij " + String.join(" ", args) + " failed", e);
			String msg = p.mm.getMsg(sender instanceof Player ? (Player) sender : null, "UIJ-Command-Description", "&bUI Jobs\n&b- &e/uij help &b- &fOpens up the help GUI.", true);
			sender.sendMessage(msg);
			return false;
		}
	}

	@Override
	public List<String> onTabComplete(CommandSender sender, Command command, String alias, String[] args) {
		ArrayList<String> tc = new ArrayList<>();
		
		switch(args.length) {
		case 1:
			if(sender.hasPermission("uijobs.admin")) {
				tc.add("reload");
			}
			
			tc.add("help");
			tc.add("jobs");
			break;
			
		case 2:
			if (args[0].equalsIgnoreCase("stats") || args[0].equalsIgnoreCase("status")) {
				// Returning null lets Bukkit suggest online player names.
				return null;
			}
			break;
		}
		
		return tc;
	}
}
