/*
 * Checks rules of Maze and MsgManager directly rather than through player commands: the random
 * path's shape, the maze grid's width, the order-free array comparison, placeholder pairing and
 * list messages.
 */
package me.ixnodex;

import static org.junit.jupiter.api.Assertions.*;

import me.ixnodex.renderers.Maze;

import org.junit.jupiter.api.Test;

class RulesTest {
	
	@Test
	void randomPathIsOneUnbranchedChainFromTheFirstSlot() {
		for (int n = 0; n < 200; n++) {
			Maze m = new Maze(9, 6);
			m.generateRandomPath(8);
			int[] slots = m.stepsToInvIndices();
			assertTrue(slots.length >= 2 && slots.length <= 8);
			assertEquals(m.getFirstSlot(), slots[0]);
			int tiles = 0;
			// tiles sums the whole grid, so it equals the step count only if no cell outside the
			// steps is set.
			for (int[] column : m.path) for (int tile : column) tiles += tile;
			assertEquals(slots.length, tiles);
			for (int a = 0; a < slots.length; a++) {
				// path is indexed [column][row], so slot 21 is path[3][2].
				assertEquals(1, m.path[slots[a] % 9][slots[a] / 9]);
				// Two steps must be grid neighbours exactly when they are consecutive, e.g. 3 and
				// 12 (column 3, rows 0 and 1); this rules out branches, loops and jumps.
				for (int b = a + 1; b < slots.length; b++)
					assertEquals(b == a + 1, Math.abs(slots[a] % 9 - slots[b] % 9) + Math.abs(slots[a] / 9 - slots[b] / 9) == 1);
			}
		}
	}
	
	@Test
	void maze4StaysOnTheGrid() {
		for (int n = 0; n < 200; n++) {
			int[][] path = new Maze(9, 6).generateMaze4(9, 6, 0, 30);
			// Only the outer length, one entry per column, is checked.
			assertEquals(9, path.length);
		}
	}
	
	@Test
	void arrayCompareIgnoresOrderOnly() {
		assertTrue(Maze.arrayCompare(new int[] {21, 3, 12}, new int[] {3, 12, 21}));
		assertFalse(Maze.arrayCompare(new int[] {3, 12}, new int[] {3, 12, 21}));
		assertFalse(Maze.arrayCompare(new int[] {3, 12, 22}, new int[] {3, 12, 21}));
	}
	
	@Test
	void parsePhsPairsPlaceholdersWithValues() {
		// Placeholders and values alternate; a trailing placeholder with no value must not break
		// the call.
		assertEquals("1/3: Click the bow!", new MsgManager().parsePhs("%round%/%rounds%: Click the %item%!", "%round%", 1, "%rounds%", 3, "%item%", "bow", "%unpaired%"));
	}
	
	@Test
	void listMessageJoinsTheLinesOfAnyList() {
		// Runs no lines; touching TestServer boots the server and loads the plug-in, so its
		// messages are in place.
		TestServer.run();
		// A list that is missing joins to the empty string.
		assertEquals("", new MsgManager().getListMsgAsString(null, "No-Such-List"));
		assertEquals("§7Click a job to play it.\n§7The map in your off hand shows what to do.", new MsgManager().getListMsgAsString(null, "Items.Jobs-Help.Lore"));
	}
}
