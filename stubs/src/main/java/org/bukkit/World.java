// Stand-in for the Bukkit API's World: the one world that players stand in.
package org.bukkit;

public class World {
}
