/*
 * A Bukkit plugin that keeps a list of names in its config and prints that list when a player runs
 * pl, plugins, ? or plugin. Admins edit the list with /betterPlugins add, remove and reset, and
 * each change is written to the config and saved. The plugins field mirrors the config list and is
 * reloaded from the config at enable and before a removal. When players-can-see-plugins is false,
 * players get a delayed "Access denied" instead of the list.
 */
package me.QuanoLin.betterPlugins;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitRunnable;

public class Main extends JavaPlugin{
	public ArrayList<String> plugins = new ArrayList<String>();
	
	@Override
	public void onEnable(){
		// The list is read before copyDefaults and saveConfig, so it reflects whatever the config
		// returns at that moment.
		for(String str : getConfig().getStringList("BetterPlugins.Custom-Plugin-List")){
			plugins.add(str);
		}
		getConfig().options().copyDefaults(true);
		saveConfig();
	}
	@Override
	public void onDisable(){
		
	}
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		String c = command.getName();
		if(c.equalsIgnoreCase("betterPlugins")){
			if(!(sender instanceof Player)){
				sender.sendMessage(ChatColor.RED + "Error: Player command only!");
				return true;
			}
			Player p = (Player) sender;
			if(p.hasPermission("betterplugins.admin")){
				if(args.length == 0){
					// multi-line messages
				    p.sendMessage(" \n" +
				    		"§e§m-------------" + "§6( §f§lBetterPlugins §6)" + "§e§m-------------§r" + "\n" +
				    		"§cCommands§f:§r" + "\n" +
				    		" §a▶ §7§o/bp add <something>" + "\n" +
				    		" §a▶ §7§o/bp remove <something>" + "\n" +
				    		" §a▶ §7§o/bp reset" +
				    		"");
					return true;
				}
				if(args.length == 1){
					if(args[0].equalsIgnoreCase("reset")){
						plugins.clear();
						// The field has just been cleared, so this stores and saves an empty list.
						getConfig().set("BetterPlugins.Custom-Plugin-List", plugins);
						saveConfig();
						p.sendMessage("§aRemoved all 'custom' plugins!");
					}else if(args[0].equalsIgnoreCase("add")){
						p.sendMessage("§cUsage§f: §7§o/bp add <plugin>");
					}else if(args[0].equalsIgnoreCase("remove")){
						p.sendMessage("§cUsage§f: §7§o/bp remove <plugin>");
					}
				}else if(args.length == 2){
					if(args[0].equalsIgnoreCase("add")){
						plugins.add(args[1]);
						// A copy is stored, so later edits to plugins do not change the config
						// value until it is set again.
						getConfig().set("BetterPlugins.Custom-Plugin-List", new ArrayList<String>(plugins));
						saveConfig();
						p.sendMessage("§aAdded §7" + args[1] + " §ato plugins list.");
						return true;
					}else if(args[0].equalsIgnoreCase("remove")){
						// The field is resynced from the config so the contains check matches the
						// saved list.
						updatePlugins();
						if(plugins.contains(args[1])){
							// Only the first match is removed: with the list [A, A], removing A
							// leaves [A].
							plugins.remove(args[1]);
							getConfig().set("BetterPlugins.Custom-Plugin-List", null);
							saveConfig();
							
							getConfig().set("BetterPlugins.Custom-Plugin-List", new ArrayList<String>(plugins));
							saveConfig();
							
							plugins.clear();
							
							for(String str : getConfig().getStringList("BetterPlugins.Custom-Plugin-List")){
								plugins.add(str);
							}
							p.sendMessage("§aRemoved §7" + args[1] + " §afrom plugins list.");
							return true;
						}
					}
				}
			}
		}
		if(c.equalsIgnoreCase("pl") || c.equalsIgnoreCase("plugins") || c.equalsIgnoreCase("?") || c.equalsIgnoreCase("plugin")){
			if (sender instanceof Player) {
				final Player p = (Player) sender;
				if(getConfig().getBoolean("BetterPlugins.players-can-see-plugins")){
				    // The count is the config list size, so three entries give "Plugins (3): ",
				    // and every entry, including the last, is followed by ", ".
				    String pl = (ChatColor.WHITE + "Plugins (" + getPluginsAmount() + "): ");
				    List<String> customPlugins = getConfig().getStringList("BetterPlugins.Custom-Plugin-List");
				    for(int x = 0; x < customPlugins.size(); x++){
				    	pl = pl + ChatColor.GREEN + customPlugins.get(x) + ChatColor.WHITE + ", ";
				    }
				    p.sendMessage(pl);
				}else if(!getConfig().getBoolean("BetterPlugins.players-can-see-plugins")){
				    p.sendMessage("§a§oLoading..");
				    new BukkitRunnable() {
				        public void run() {
				           p.sendMessage("§c§oAccess denied!");
				        }
				    }.runTaskLater(Main.this, 30L);
				}
			    return true;
			}
		}
		// The method always returns true, so Bukkit never prints the command's usage text, and
		// non-player senders of pl get no reply.
		return true;
	}
	public int getPluginsAmount(){
		// This counts config entries, not loaded plugins.
		return getConfig().getStringList("BetterPlugins.Custom-Plugin-List").size();
	}
	public void updatePlugins(){
		plugins.clear();
		for(String str : getConfig().getStringList("BetterPlugins.Custom-Plugin-List")){
			plugins.add(str);
		}
	}
}
