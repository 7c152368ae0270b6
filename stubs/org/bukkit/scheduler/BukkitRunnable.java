// Stand-in for the Bukkit API's BukkitRunnable: a tick is 50 ms.
package org.bukkit.scheduler;

import java.util.concurrent.TimeUnit;

import org.bukkit.plugin.java.JavaPlugin;

public abstract class BukkitRunnable implements Runnable{
	/**
	 * Runs on the executor's thread, not on the main server thread as in Bukkit.
	 */
	public void runTaskLater(JavaPlugin plugin, long ticks){
		plugin.scheduler.schedule(this, ticks * 50, TimeUnit.MILLISECONDS);
	}
}
