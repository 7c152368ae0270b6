// Stand-in for the Bukkit API's ChatColor: the colour codes Main uses.
package org.bukkit;

public interface ChatColor{
	String GREEN = "§a", RED = "§c", WHITE = "§f";
}
