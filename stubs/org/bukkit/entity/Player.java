// Stand-in for the Bukkit API's Player; ops hold every permission.
package org.bukkit.entity;

import org.bukkit.command.CommandSender;

public class Player implements CommandSender{
	String name;
	boolean op;
	public Player(String name, boolean op){
		this.name = name;
		this.op = op;
	}
	public void sendMessage(String message){
		System.out.println("[" + name + "] " + message);
	}
	/**
	 * Ignores the permission name, unlike Bukkit, which checks each permission.
	 */
	public boolean hasPermission(String permission){
		return op;
	}
}
