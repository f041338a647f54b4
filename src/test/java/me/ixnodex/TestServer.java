/*
 * Boots one server for the whole JVM in a static initialiser, deleting config.yml and messages.yml
 * first so that the plug-in writes fresh defaults, and captures all it prints. Tests drive it with
 * text lines through run and read back players, open inventories and titles. The data folder is
 * shared, so a test that edits a file must put it back.
 */
package me.ixnodex;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;

import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

import standin.StandInServer;

/**
 * The stand-in server in this JVM, with the plug-in of target/classes and new config files.
 */
public class TestServer {
	
	static final File DATA = new File("target/test-server/plugins/UIJobs");
	static final StandInServer server = new StandInServer();
	private static final ByteArrayOutputStream out = new ByteArrayOutputStream();
	
	static {
		new File(DATA, "config.yml").delete();
		new File(DATA, "messages.yml").delete();
		// Everything the server prints goes to the buffer that run clears and reads.
		StandInServer.out = new PrintStream(out, true);
		try {
			server.load(TestServer.class.getClassLoader(), DATA.getParentFile());
		} catch (Exception e) {
			// A failed load becomes ExceptionInInitializerError, and each later use of TestServer
			// then fails with NoClassDefFoundError.
			throw new ExceptionInInitializerError(e);
		}
	}
	
	/** Runs the lines and returns what they printed. */
	static String run(String... lines) {
		// Cleared first so that only this call's output is returned.
		out.reset();
		for (String line : lines) server.run(line);
		return out.toString();
	}
	
	static Player player(String name) {
		return server.player(name);
	}
	
	static ItemStack item(String player, int rawSlot) {
		// Reads the top inventory only, so rawSlot must be below its size, e.g. 0 to 53 in a job
		// round.
		return player(player).getOpenInventory().getTopInventory().getItem(rawSlot);
	}
	
	static String title(String player) {
		return player(player).getOpenInventory().getTitle();
	}
	
	/** Replaces text in a data file. */
	static void edit(String file, String from, String to) throws IOException {
		Path path = new File(DATA, file).toPath();
		// Replaces every occurrence; if from does not occur, the file is written back unchanged
		// and no error is raised.
		Files.writeString(path, Files.readString(path).replace(from, to));
	}
}
