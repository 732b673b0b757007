package com.rendazo.bukkitplugins.example;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Arrays;

import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Plays the server's part for the example plugin: enables it, then runs each line of standard input as a
 * typed command (the leading <code>/</code> is optional) and prints what the plugin sends back.
 */
public class Console {

	public static void main(String[] args) throws IOException {
		JavaPlugin plugin = new ExamplePlugin();
		plugin.onEnable();
		// A console shows no chat colours.
		CommandSender sender = message -> System.out.println(message.replaceAll("\u00A7.", ""));
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line = in.readLine(); line != null; line = in.readLine()) {
			String[] words = (line.startsWith("/") ? line.substring(1) : line).split(" ");
			PluginCommand command = plugin.getCommand(words[0]);
			if (command == null) {
				System.out.println("Unknown command: " + words[0]);
			} else {
				command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
			}
		}
	}
}
