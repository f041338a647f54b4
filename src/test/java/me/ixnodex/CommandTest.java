/*
 * Drives the uij command through the server console and checks the exact text sent back, including
 * the usage line that PluginCommand adds whenever the executor returns false. Covers the bare
 * command, the reload and jobs permissions, refusal for the console, and tab completion.
 */
package me.ixnodex;

import static me.ixnodex.TestServer.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import org.junit.jupiter.api.Test;

class CommandTest {
	
	static final String USAGE = "/uij [help|jobs|reload]\n";
	
	@Test
	void noArgumentSendsTheDescription() {
		// %1$s reuses the first argument, so both bracketed sender tags show the same name, e.g.
		// [ann] twice.
		String description = "§8[§bUI Jobs§8] §bUI Jobs\n[%s] §b- §e/uij help §b- §fOpens up the help GUI.\n[%1$s] " + USAGE;
		assertEquals("[CONSOLE] " + String.format(description, "CONSOLE"), run("uij"));
		assertEquals("[ann] " + String.format(description, "ann"), run("as ann uij"));
	}
	
	@Test
	void reloadTakesTheChangedFiles() throws Exception {
		assertEquals("[bob] §8[§bUI Jobs§8] §cYou do not have permission to use this command! (uijobs.admin)\n[bob] " + USAGE, run("as bob uij reload"));
		
		edit("messages.yml", "&bUI Jobs&8]", "&bNew&8]");
		assertEquals("[CONSOLE] §8[§bNew§8] §aUI Jobs configs reloaded!\n", run("uij reload"));
		
		edit("config.yml", "Fill-The-Path: 150", "Fill-The-Path: 5");
		run("perm adm uijobs.admin", "perm adm uijobs.job");
		assertEquals("[adm] §8[§bNew§8] §aUI Jobs configs reloaded!\n", run("as adm uij reload"));
		run("as adm uij jobs");
		assertEquals(List.of("§7Cost: §e5"), item("adm", 11).getItemMeta().getLore());
		
		// Restores the prefix for the other tests, which share the data folder and expect §bUI
		// Jobs.
		edit("messages.yml", "&bNew&8]", "&bUI Jobs&8]");
		run("uij reload");
	}
	
	@Test
	void jobsNeedsAPlayerWithThePermission() {
		assertEquals("[bob] §8[§bUI Jobs§8] §cYou do not have permission to use this command! (uijobs.job)\n[bob] " + USAGE, run("as bob uij jobs"));
		assertEquals("[CONSOLE] §8[§bUI Jobs§8] §cConsole cannot use this command, silly!\n[CONSOLE] " + USAGE, run("uij help"));
		// An unknown subcommand sends nothing at all, not even the usage.
		assertEquals("", run("as bob uij foo"));
	}
	
	@Test
	void tabCompletesReloadOnlyForAdmins() {
		assertEquals("[help, jobs]\n", run("tab bob uij "));
		run("perm root uijobs.admin");
		assertEquals("[reload, help, jobs]\n", run("tab root uij "));
	}
}
