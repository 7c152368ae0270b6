/*
 * Runs the plugin through JavaPlugin.main, feeding scripted command lines as stdin and checking
 * the chat output, with ops and config kept in a temporary folder between runs of one test.
 */
package me.QuanoLin.betterPlugins;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;

import org.bukkit.plugin.java.JavaPlugin;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class MainTest{
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();
	
	/**
	 * Each argument is one 'sender /command args' line, only the player named Op is an operator,
	 * and colour codes (§ plus one character) are stripped from the captured output.
	 */
	String run(String... lines) throws Exception{
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		PrintStream stdout = System.out;
		System.setIn(new ByteArrayInputStream(String.join("\n", lines).getBytes()));
		System.setOut(new PrintStream(out, true, "UTF-8"));
		JavaPlugin.main(new String[]{folder.getRoot().getPath(), "Op"});
		System.setOut(stdout);
		return out.toString("UTF-8").replaceAll("§.", "");
	}
	@Test
	public void opsKeepTheListAcrossRestarts() throws Exception{
		String out = run("Op /bp", "Op /bp add A", "Op /bp add B", "Op /bp remove A", "Steve /bp reset", "Steve /pl");
		assertTrue(out.contains("/bp reset") && out.endsWith("Removed A from plugins list.\n[Steve] Plugins (1): B, \n"));
		// This second run starts with B still listed because the first run's list was written to
		// config.yml in the same folder.
		assertEquals("Error: Player command only!\n[Op] Usage: /bp add <plugin>\n[Steve] Plugins (1): B, \n"
				+ "[Op] Removed all 'custom' plugins!\n[Steve] Plugins (0): \n",
				run("console /bp", "Op /bp add", "Steve /plugins", "Op /bp reset", "Steve /?"));
	}
	@Test
	public void playersCanBeDeniedThePluginList() throws Exception{
		run();
		Path config = folder.getRoot().toPath().resolve("BetterPlugins/config.yml");
		// Every 'true' in the saved config becomes 'false' before the next run reloads the file.
		Files.writeString(config, Files.readString(config).replace("true", "false"));
		assertEquals("[Steve] Loading..\n[Steve] Access denied!\n", run("Steve /plugin"));
	}
}
