// Stand-in for a Minecraft server: it loads the plug-in jars in plugins/ by their plugin.yml, enables
// them, then reads typed lines from standard input until the input ends, one server tick a line.
package standin;

import java.awt.image.BufferedImage;
import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import javax.imageio.ImageIO;

import org.bukkit.Bukkit;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.inventory.ClickType;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryDragEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.MapMeta;
import org.bukkit.map.MapCanvas;
import org.bukkit.map.MapRenderer;
import org.bukkit.map.MapView;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class StandInServer {
	/** Where messages to players and the console print. */
	public static PrintStream out = System.out;
	private final Map<String, Player> players = new HashMap<>();
	private final CommandSender console = new CommandSender() {
		public boolean hasPermission(String name) {
			return true;
		}

		public void sendMessage(String message) {
			print("CONSOLE", message);
		}
	};

	public static void main(String[] args) throws Exception {
		StandInServer server = new StandInServer();
		File plugins = new File("plugins");
		// Each jar is loaded and enabled before the next, in listFiles order, and depend and
		// softdepend in plugin.yml are ignored. Bukkit orders plug-ins by those and loads all of
		// them before enabling any, so here getPlugin in onEnable misses jars that come later.
		for (File jar : plugins.listFiles((dir, name) -> name.endsWith(".jar")))
			server.load(new URLClassLoader(new URL[] {jar.toURI().toURL()}, StandInServer.class.getClassLoader()), plugins);
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line; (line = in.readLine()) != null;) server.run(line);
	}

	public static void print(String name, String message) {
		for (String line : message.split("\n")) out.println("[" + name + "] " + line);
	}

	/** Loads and enables the plug-in whose plugin.yml the class loader holds; its data folder is plugins/<name>. */
	public void load(ClassLoader loader, File plugins) throws Exception {
		ConfigurationSection yml = new ConfigurationSection(new Yaml().<Map<?, ?>>load(loader.getResourceAsStream("plugin.yml")));
		JavaPlugin plugin = (JavaPlugin) loader.loadClass(yml.getString("main")).getConstructor().newInstance();
		plugin.init(yml.getString("name"), new File(plugins, yml.getString("name")));
		ConfigurationSection commands = yml.getConfigurationSection("commands");
		for (String name : commands == null ? Set.<String>of() : commands.getKeys(false))
			Bukkit.addCommand(new PluginCommand(name, commands.getString(name + ".usage", "/<command>")));
		Bukkit.getPluginManager().addPlugin(plugin);
		plugin.onEnable();
	}

	/** The player of that name, created online when first named. */
	public Player player(String name) {
		// Players join on first mention and never leave, with no join or quit events as on a
		// Minecraft server.
		return players.computeIfAbsent(name, Player::new);
	}

	/** Runs one typed line, then one tick. */
	public void run(String line) {
		String[] w = line.split(" ");
		try {
			switch (w[0]) {
			case "as" -> command(player(w[1]), line.split(" ", 3)[2], false);
			case "perm" -> player(w[1]).addPermission(w[2]);
			case "tab" -> command(player(w[1]), line.split(" ", 3)[2], true);
			case "show" -> show(player(w[1]));
			case "click" -> click(player(w[1]), Integer.parseInt(w[2]), w.length > 3 ? ClickType.valueOf(w[3]) : ClickType.LEFT);
			case "drag" -> drag(player(w[1]), Arrays.stream(w, 2, w.length).map(Integer::valueOf).collect(Collectors.toCollection(LinkedHashSet::new)));
			case "close" -> player(w[1]).closeInventory();
			case "map" -> ImageIO.write(renderMap(player(w[1])), "png", new File(w[2]));
			case "wait" -> {
				for (int i = 1; i < Integer.parseInt(w[1]); i++) Bukkit.getScheduler().tick();
			}
			default -> command(console, line, false);
			}
		} catch (Exception e) {
			out.println("error: " + e);
		}
		Bukkit.getScheduler().tick();
	}

	private void command(CommandSender sender, String commandLine, boolean tab) {
		String[] words = commandLine.split(" ", -1);
		String[] args = Arrays.copyOfRange(words, 1, words.length);
		PluginCommand command = Bukkit.getPluginCommand(words[0]);
		if (command == null) out.println("Unknown command: " + words[0]);
		else if (tab) out.println(command.tabComplete(sender, words[0], args));
		else command.execute(sender, words[0], args);
	}

	private void show(Player pl) {
		InventoryView view = pl.getOpenInventory();
		out.println("title: " + view.getTitle());
		for (int raw = 0; raw < view.getTopInventory().getSize() + 36; raw++) {
			ItemStack item = view.getInventory(raw).getItem(view.convertSlot(raw));
			if (item != null) out.println(raw + ": " + describe(item));
		}
		out.println("cursor: " + describe(view.getCursor()));
		out.println("off hand: " + describe(pl.getInventory().getItemInOffHand()));
	}

	private static String describe(ItemStack item) {
		if (item == null) return "empty";
		String text = item.getType() + " x" + item.getAmount();
		ItemMeta meta = item.getItemMeta();
		if (meta.getDisplayName() != null) text += " \"" + meta.getDisplayName() + "\"";
		return meta.getLore() != null ? text + " " + meta.getLore() : text;
	}

	/** Where the event is not denied, the click swaps the slot's stack and the cursor stack. */
	private void click(Player pl, int rawSlot, ClickType type) {
		InventoryView view = pl.getOpenInventory();
		InventoryClickEvent event = new InventoryClickEvent(view, rawSlot, type);
		Bukkit.getPluginManager().callEvent(event);
		if (event.getResult() == Event.Result.DENY) return;
		// Every click type does this plain swap, shift, right, middle and double clicks included;
		// a Minecraft server moves, splits or gathers stacks for those instead.
		Inventory inv = view.getInventory(rawSlot);
		ItemStack item = inv.getItem(view.convertSlot(rawSlot));
		inv.setItem(view.convertSlot(rawSlot), view.getCursor());
		view.setCursor(item);
	}

	/** Where the event is not denied, the cursor stack spreads one item a slot. */
	private void drag(Player pl, Set<Integer> rawSlots) {
		InventoryView view = pl.getOpenInventory();
		ItemStack cursor = view.getCursor();
		InventoryDragEvent event = new InventoryDragEvent(view, cursor, rawSlots);
		Bukkit.getPluginManager().callEvent(event);
		if (event.getResult() == Event.Result.DENY || cursor == null) return;
		// One item goes to each slot in the typed order, replacing whatever the slot held; a
		// Minecraft server splits a left drag evenly and only fills slots that are empty or hold a
		// matching stack.
		for (int raw : rawSlots) {
			if (cursor.getAmount() == 0) break;
			ItemStack one = cursor.clone();
			one.setAmount(1);
			view.getInventory(raw).setItem(view.convertSlot(raw), one);
			cursor.setAmount(cursor.getAmount() - 1);
		}
		view.setCursor(cursor.getAmount() > 0 ? cursor : null);
	}

	/** Draws the map in the player's off hand through its renderers. */
	public BufferedImage renderMap(Player pl) {
		MapView map = ((MapMeta) pl.getInventory().getItemInOffHand().getItemMeta()).getMapView();
		MapCanvas canvas = new MapCanvas();
		for (MapRenderer renderer : map.getRenderers()) renderer.render(map, canvas, pl);
		return canvas.image;
	}
}
