// Stand-in for Bukkit's JavaPlugin and its config, and for a server (main; see the README).
package org.bukkit.plugin.java;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Scanner;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.yaml.snakeyaml.Yaml;

public class JavaPlugin{
	public ScheduledThreadPoolExecutor scheduler = new ScheduledThreadPoolExecutor(1);
	Map<String, Object> config = new LinkedHashMap<String, Object>();
	File file;
	
	public void onEnable(){
	}
	public void onDisable(){
	}
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args){
		return false;
	}
	/**
	 * Returns the plugin itself, which holds the config map, unlike Bukkit, whose getConfig
	 * returns a separate FileConfiguration.
	 */
	public JavaPlugin getConfig(){
		return this;
	}
	public JavaPlugin options(){
		return this;
	}
	public List<String> getStringList(String path){
		return new ArrayList<String>((List<String>) config.getOrDefault(path, new ArrayList<String>()));
	}
	public boolean getBoolean(String path){
		return Boolean.TRUE.equals(config.get(path));
	}
	public void set(String path, Object value){
		config.compute(path, (key, old) -> value);
	}
	public void copyDefaults(boolean copy){
		if(copy){
			new Yaml().<Map<String, Object>>load(getClass().getResourceAsStream("/config.yml")).forEach(config::putIfAbsent);
		}
	}
	public void saveConfig(){
		file.getParentFile().mkdirs();
		try(FileWriter out = new FileWriter(file)){
			new Yaml().dump(config, out);
		}catch(IOException e){
			e.printStackTrace();
		}
	}
	/**
	 * Bukkit's JavaPlugin has no main; this one loads plugin.yml and any saved config, enables the
	 * plugin, then dispatches each stdin line as a command until input ends.
	 */
	public static void main(String[] args) throws Exception{
		Map<String, Object> description = new Yaml().load(JavaPlugin.class.getResourceAsStream("/plugin.yml"));
		Map<String, Map<String, List<?>>> commands = (Map) description.get("commands");
		JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main")).newInstance();
		plugin.file = new File(args[0], description.get("name") + "/config.yml");
		if(plugin.file.exists()){
			plugin.config = new Yaml().load(new FileInputStream(plugin.file));
		}
		plugin.onEnable();
		List<String> ops = Arrays.asList(args).subList(1, args.length);
		Scanner in = new Scanner(System.in);
		while(in.hasNextLine()){
			String[] words = in.nextLine().trim().split(" +");
			CommandSender sender = words[0].equals("console") ? System.out::println : new Player(words[0], ops.contains(words[0]));
			String label = words[1].substring(1).toLowerCase();
			for(String name : commands.keySet()){
				List<?> aliases = commands.get(name).get("aliases");
				if(name.equalsIgnoreCase(label) || aliases != null && aliases.contains(label)){
					plugin.onCommand(sender, new Command(name), label, Arrays.copyOfRange(words, 2, words.length));
				}
			}
		}
		plugin.onDisable();
		plugin.scheduler.shutdown();
		plugin.scheduler.awaitTermination(1, TimeUnit.MINUTES);
	}
}
