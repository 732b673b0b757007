/*
 * Routes Bukkit command calls to registered command trees. addCommand makes this manager the
 * executor of the matching plugin command and maps the command's label and aliases. onCommand
 * resolves the typed label, walks nested subcommands through the leading arguments, strips those
 * labels, and hands the rest to the chosen command's execute.
 */
package com.rendazo.bukkitplugins;

import com.rendazo.bukkitplugins.exceptions.PluginException;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.plugin.java.JavaPlugin;

public class BukkitPluginCommandManager implements CommandExecutor{

	/**
	 * Top-level commands keyed by lowercase label; aliases holds their lowercase aliases, and the
	 * two maps form one shared namespace.
	 */
	private LinkedHashMap<String, BukkitPluginCommand> commands;
	private HashMap<String, BukkitPluginCommand> aliases;
	protected JavaPlugin plugin;
	
	public BukkitPluginCommandManager(JavaPlugin plugin){
		commands = new LinkedHashMap<String, BukkitPluginCommand>();
		aliases = new HashMap<String, BukkitPluginCommand>();
		this.plugin = plugin;
	}
	
	public void addCommand(BukkitPluginCommand command) throws PluginException{
		String lower = command.getLabel().toLowerCase();
		try{
			// A command missing from plugin.yml makes getCommand return null, so the
			// NullPointerException is caught below and wrapped.
			plugin.getCommand(lower).setExecutor(this);
		}
		catch(Throwable e){
			throw new PluginException("Cannot set executor for command '"+ lower +"'. Check if the command is defined in the plugin.yml file", e);
		}
		checkExistanceOf(lower);
		List<String> commandAliasList = command.getAliases();
		if(commandAliasList != null){
			// All aliases are checked before any is mapped, so a refused command leaves none behind.
			for (String alias : commandAliasList) {
				checkExistanceOf(alias.toLowerCase());
			}
			for (String alias : commandAliasList) {
				aliases.put(alias.toLowerCase(), command);
			}
		}
		commands.put(lower, command);
	}
	
	private void checkExistanceOf(String lowerCaseLabelOrAlias) throws PluginException{
		// Both maps are checked, so a new label cannot match another command's alias, nor an alias
		// another command's label.
		if(commands.containsKey(lowerCaseLabelOrAlias) || aliases.containsKey(lowerCaseLabelOrAlias)) 
			throw new PluginException("Duplicate label or alias '"+ lowerCaseLabelOrAlias +"'.");
	}
	
	public boolean hasCommand(String labelOrAlias){
		String lower = labelOrAlias.toLowerCase();
		if(!commands.containsKey(lower) && !aliases.containsKey(lower)) return false;
		return true;
	}
	
	/**
	 * Accepts an alias too: the command is found first, then its label key and all its alias keys
	 * are dropped.
	 */
	public BukkitPluginCommand removeCommand(String labelOrAlias){
		BukkitPluginCommand result = getCommand(labelOrAlias);
		if(result == null) return null;
		
		commands.remove(result.getLabel());
		List<String> aliases = result.getAliases();
		if(aliases != null){
			for (String alias : aliases) {
				this.aliases.remove(alias.toLowerCase());
			}
		}
		plugin.getCommand(result.getLabel()).setExecutor(null);
		return result;
	}
	
	public BukkitPluginCommand getCommand(String labelOrAlias){
		String lower = labelOrAlias.toLowerCase();
		BukkitPluginCommand result = commands.get(lower);
		if(result == null){
			result = aliases.get(lower);
		}
		return result;
	}
	
	private String[] removeNestedCommandLabels(String[] args, int nestDepth){

		int n = args.length;
		// For "/goto east 5", args is ["east","5"], findNested gives "east" at depth 1, so the
		// result is ["5"].
		String[] arguments = new String[n - nestDepth];
		for (int i = nestDepth; i < n; i++) {
			arguments[i - nestDepth] = args[i];
		}
		return arguments;
	}
	
	@Override
	public boolean onCommand(CommandSender sender, Command command, String label,
			String[] args) {
		if(!hasCommand(label)) return true;
		
		//reduce nested commands
		BukkitPluginCommand cmd = getCommand(label);
		cmd = cmd.findNested(args);
		
		//then create a shorter argument array
		String[] arguments = removeNestedCommandLabels(args, cmd.getNestDepth());
		
		//then execute
		cmd.execute(sender, arguments);
		// Always true, even for unknown labels, so Bukkit never prints the plugin.yml usage text.
		return true;
	}	
}
