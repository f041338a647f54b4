/*
 * Plays both jobs end to end: Click The Correct Item from slot 10 of the list and Fill The Path
 * from slot 11. The helpers read the state back from what the player sees: the wanted material
 * from the title and the path from the pixels of the off-hand map. The tests also cover failing,
 * closing mid-job, and getting the original off-hand item back.
 */
package me.ixnodex;

import static me.ixnodex.TestServer.*;
import static org.bukkit.Material.*;
import static org.junit.jupiter.api.Assertions.*;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;
import java.util.stream.IntStream;

import javax.imageio.ImageIO;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.bukkit.map.MapPalette;
import org.junit.jupiter.api.Test;

class JobsTest {
	
	static final String PREFIX = "§8[§bUI Jobs§8] ";
	
	/** The slots that hold the material, and the count of the others. */
	static List<Integer> slots(String player, Material mat, int[] others) {
		// others[0] counts the non-empty slots of any other material; the one-element array lets
		// the caller read the count back.
		List<Integer> slots = new ArrayList<>();
		for (int i = 0; i < 54; i++) {
			if (item(player, i) == null) continue;
			if (item(player, i).getType() == mat) slots.add(i);
			else others[0]++;
		}
		return slots;
	}
	
	static Material correctItem(String player) {
		String title = title(player);
		// Takes the text between "the " and the last character and turns it into a Material name,
		// e.g. "1/3: Click the golden apple!" gives GOLDEN_APPLE.
		return Material.valueOf(title.substring(title.indexOf("the ") + 4, title.length() - 1).toUpperCase().replace(' ', '_'));
	}
	
	/** The slots that the off-hand map shades. */
	static List<Integer> pathOnMap(String player) {
		BufferedImage map = server.renderMap(player(player));
		List<Integer> path = new ArrayList<>();
		// Reads each slot's cell as 14 pixels square with the grid's top left at (0, 22), sampling
		// the centre; slot 10 (column 1, row 1) is read at (21, 43). A pixel of palette index 28
		// marks a path slot, and slots come out in ascending order, not along the chain.
		for (int slot = 0; slot < 54; slot++)
			if (map.getRGB(14 * (slot % 9) + 7, 14 * (slot / 9) + 29) == MapPalette.getColor((byte) 28).getRGB()) path.add(slot);
		return path;
	}
	
	static String join(List<Integer> slots) {
		// Space-separated, as the drag command takes its slots, e.g. [3, 12, 21] gives "3 12 21".
		return String.join(" ", slots.stream().map(String::valueOf).toList());
	}
	
	@Test
	void clickTheCorrectItemPlaysItsRounds() {
		ItemStack shield = new ItemStack(SHIELD);
		player("ann").getInventory().setItemInOffHand(shield);
		// out keeps only the latest run's text, so after the loop it holds what the final winning
		// click printed.
		String out = run("perm ann uijobs.job", "as ann uij jobs", "click ann 10");
		for (int round = 1; round <= 3; round++) {
			assertTrue(title("ann").startsWith(round + "/3: Click the "));
			int[] wrong = {0};
			List<Integer> slots = slots("ann", correctItem("ann"), wrong);
			assertTrue(slots.size() >= 1 && slots.size() <= 2 && wrong[0] >= 5 && wrong[0] <= 10);
			
			BufferedImage map = server.renderMap(player("ann"));
			// With Image off in config, the map has a white corner and red somewhere; the picture
			// test instead expects its blue pixel at (0, 0).
			assertTrue(map.getRGB(0, 0) == Color.WHITE.getRGB() && hasColor(map, Color.RED));
			
			// A right click, a shift click and a click on raw slot 60, in the player's own
			// inventory, must neither advance nor fail the round, and must leave the cursor empty.
			run("click ann " + slots.get(0) + " RIGHT", "click ann " + slots.get(0) + " SHIFT_LEFT", "click ann 60");
			assertTrue(title("ann").startsWith(round + "/3"));
			assertNull(player("ann").getOpenInventory().getCursor());
			// A plain click on a correct slot opens the next round, or ends the job after round 3.
			out = run("click ann " + slots.get(0));
		}
		assertEquals("[ann] " + PREFIX + "§aYou finished Click The Correct Item!\n", out);
		// assertSame: the very ItemStack taken at start is put back.
		assertSame(shield, player("ann").getInventory().getItemInOffHand());
	}
	
	static boolean hasColor(BufferedImage image, Color color) {
		for (int x = 0; x < 128; x++) for (int y = 0; y < 128; y++) if (image.getRGB(x, y) == color.getRGB()) return true;
		return false;
	}
	
	@Test
	void shuffledLettersAndThePictureOfTheItem() throws Exception {
		// Both switches are flipped in config.yml and reset at the end, since the data folder is
		// shared between tests.
		edit("config.yml", "Shuffle-Letters: false", "Shuffle-Letters: true");
		edit("config.yml", "Image: false", "Image: true");
		new File(DATA, "items").mkdirs();
		BufferedImage picture = new BufferedImage(16, 16, BufferedImage.TYPE_INT_ARGB);
		picture.setRGB(0, 0, Color.BLUE.getRGB());
		// Writes the same 16 by 16 picture, blue at its corner, as items/<material>.png for each
		// configured material, so whichever item is chosen has one.
		for (String mat : UIJobs.getInstance().config.getStringList("Game-Settings.Click-The-Correct-Item.Materials"))
			ImageIO.write(picture, "png", new File(DATA, "items/" + mat.toLowerCase() + ".png"));
		run("uij reload", "perm fay uijobs.job", "as fay uij jobs", "click fay 10");
		
		String title = title("fay"), shuffled = title.substring(title.indexOf("the ") + 4, title.length() - 1);
		// The shuffled name must match, word by word as an anagram, the material of some item in
		// the grid; sorted compares the letters.
		assertTrue(IntStream.range(0, 54).mapToObj(slot -> item("fay", slot)).filter(Objects::nonNull)
				.anyMatch(item -> sorted(item.getType().toString().toLowerCase().replace('_', ' ')).equals(sorted(shuffled))));
		// The picture reaches the map: its blue pixel appears at the map's (0, 0).
		assertEquals(Color.BLUE.getRGB(), server.renderMap(player("fay")).getRGB(0, 0));
		
		edit("config.yml", "Shuffle-Letters: true", "Shuffle-Letters: false");
		edit("config.yml", "Image: true", "Image: false");
		// Closing fails the open job before the reload, so fay is not left in a round.
		run("close fay", "uij reload");
	}
	
	/** The letters of each word, sorted. */
	static String sorted(String text) {
		// Sorts the characters of each word and lists the words in order, e.g. "golden apple"
		// gives "[deglno, aelpp]", so anagrams match word by word.
		return Arrays.stream(text.split(" ")).map(word -> word.chars().sorted().collect(StringBuilder::new, StringBuilder::appendCodePoint, StringBuilder::append).toString()).toList().toString();
	}
	
	@Test
	void aWrongItemFailsClickTheCorrectItem() {
		run("perm bob uijobs.job", "as bob uij jobs", "click bob 10");
		// Finds the first slot holding an item of another material, skipping empty slots and
		// correct items.
		int wrong = 0;
		while (item("bob", wrong) == null || item("bob", wrong).getType() == correctItem("bob")) wrong++;
		assertEquals("[bob] " + PREFIX + "§cYou failed Click The Correct Item!\n", run("click bob " + wrong));
		// The title falls back to Crafting, the player's own inventory view, which shows that the
		// job's GUI closed.
		assertEquals("Crafting", title("bob"));
	}
	
	@Test
	void fillThePathPlaysItsRounds() {
		String out = run("perm cat uijobs.job", "as cat uij jobs", "click cat 11");
		for (int round = 1; round <= 3; round++) {
			assertEquals(round + "/3: Fill the path!", title("cat"));
			List<Integer> path = pathOnMap("cat");
			// Takes the first shaded slot that holds an item, the stack of tiles, which must hold
			// one tile per path slot.
			int first = path.stream().filter(slot -> item("cat", slot) != null).findFirst().get();
			assertEquals(path.size(), item("cat", first).getAmount());
			assertTrue(path.size() <= 8);
			// Picks the stack up, then drags it over every path slot, the first included.
			out = run("click cat " + first, "drag cat " + join(path));
		}
		assertEquals("[cat] " + PREFIX + "§aYou finished Fill The Path!\n", out);
	}
	
	@Test
	void fillThePathFailsOnOtherSlotsOrAClickWithTheTile() {
		String failed = "[dan] " + PREFIX + "§cYou failed Fill The Path!\n";
		run("perm dan uijobs.job", "as dan uij jobs", "click dan 11");
		List<Integer> path = pathOnMap("dan");
		int first = path.stream().filter(slot -> item("dan", slot) != null).findFirst().get();
		// Leaving out the lowest shaded slot makes the dragged set differ from the path.
		assertEquals(failed, run("click dan " + first, "drag dan " + join(path.subList(1, path.size()))));
		
		// The failed job left dan in no GUI, so the list is opened again for a second job.
		run("as dan uij jobs", "click dan 11");
		first = pathOnMap("dan").stream().filter(slot -> item("dan", slot) != null).findFirst().get();
		// % 54 wraps slot 53 round to 0, so the clicked slot stays within the round's 54.
		assertEquals(failed, run("click dan " + first, "click dan " + (first + 1) % 54));
		assertEquals("Crafting", title("dan"));
	}
	
	@Test
	void closingAJobEndsItAndGivesTheOffHandBack() {
		ItemStack shield = new ItemStack(SHIELD);
		player("eve").getInventory().setItemInOffHand(shield);
		run("perm eve uijobs.job", "as eve uij jobs", "click eve 10");
		assertEquals(FILLED_MAP, player("eve").getInventory().getItemInOffHand().getType());
		// Closing goes through JobGUI.onClose, which fails the job because its GUI is still the
		// current one; ending then puts the shield back.
		assertEquals("[eve] " + PREFIX + "§cYou failed Click The Correct Item!\n", run("close eve"));
		assertSame(shield, player("eve").getInventory().getItemInOffHand());
	}
}
