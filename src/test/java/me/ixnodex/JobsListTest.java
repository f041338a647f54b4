/*
 * Opens the jobs list as players given uijobs.job and checks its layout, its paging and that it
 * lets nothing move. The list is a 36-slot inventory bordered with gray panes, with the help book
 * in slot 4 and job items from slot 10 on, each showing its cost in the lore.
 */
package me.ixnodex;

import static me.ixnodex.TestServer.*;
import static org.bukkit.Material.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import me.ixnodex.gui.GUI;

import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.Test;

class JobsListTest {
	
	@Test
	void jobsListShowsTheHelpAndAnItemPerJob() {
		run("perm ann uijobs.job", "as ann uij jobs");
		assertEquals("§3Jobs List", title("ann"));
		assertEquals(36, player("ann").getOpenInventory().getTopInventory().getSize());
		for (int slot : new int[] {0, 8, 9, 17, 18, 26, 27, 34, 35}) assertEquals(GRAY_STAINED_GLASS_PANE, item("ann", slot).getType());
		assertEquals(BOOK, item("ann", 4).getType());
		assertEquals("§bClick The Correct Item", item("ann", 10).getItemMeta().getDisplayName());
		assertEquals(List.of("§7Cost: §e150"), item("ann", 11).getItemMeta().getLore());
		assertNull(item("ann", 12));
	}
	
	@Test
	void pagesTurnPastFourteenJobs() throws Exception {
		String jobs = "Job-Costs:\n";
		// Fourteen extra jobs go ahead of the two real ones, sixteen in all, so the real two land
		// on page two, in slots 10 and 11.
		for (int i = 1; i <= 14; i++) jobs += "  Job-" + i + ": " + i + "\n";
		edit("config.yml", "Job-Costs:\n", jobs);
		run("uij reload", "perm bob uijobs.job", "as bob uij jobs");
		// With a next page, the arrow takes slot 35 and slot 34 stays a pane; on page two they
		// swap.
		assertEquals(ARROW, item("bob", 35).getType());
		assertEquals(GRAY_STAINED_GLASS_PANE, item("bob", 34).getType());
		
		run("click bob 35");
		assertEquals("§bFill The Path", item("bob", 11).getItemMeta().getDisplayName());
		assertNull(item("bob", 12));
		assertEquals(ARROW, item("bob", 34).getType());
		assertEquals(GRAY_STAINED_GLASS_PANE, item("bob", 35).getType());
		
		run("click bob 34");
		// Job-1 shows as Job 1 because jobItem puts the key, with dashes turned to spaces, in for
		// %job%.
		assertEquals("§bJob 1", item("bob", 10).getItemMeta().getDisplayName());
		// The cost list is put back so that other tests see only the two real jobs.
		edit("config.yml", jobs, "Job-Costs:\n");
		run("uij reload");
	}
	
	@Test
	void everyClickAndDragIsDenied() {
		player("cat").getInventory().setItem(0, new ItemStack(BREAD));
		// Raw slot 63 is the first hotbar slot under the 36 top slots (36 to 62 being the main
		// inventory), where the bread sits; none of the three clicks may move an item.
		run("perm cat uijobs.job", "as cat uij jobs", "click cat 0", "click cat 4", "click cat 63");
		assertNull(player("cat").getOpenInventory().getCursor());
		assertEquals(BOOK, item("cat", 4).getType());
		assertEquals(BREAD, player("cat").getInventory().getItem(0).getType());
		
		player("cat").getOpenInventory().setCursor(new ItemStack(BREAD, 2));
		// A drag of bread over two empty list slots must leave them empty and keep the list open.
		run("drag cat 12 13");
		assertNull(item("cat", 12));
		assertEquals("§3Jobs List", title("cat"));
	}
	
	@Test
	void closingDropsTheOpenGUI() {
		run("perm dan uijobs.job", "as dan uij jobs");
		assertNotNull(GUI.getOpenGUI(player("dan")));
		run("close dan");
		assertNull(GUI.getOpenGUI(player("dan")));
	}
}
