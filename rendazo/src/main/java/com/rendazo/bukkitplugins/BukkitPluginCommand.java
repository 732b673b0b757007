package com.rendazo.bukkitplugins;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

import org.bukkit.ChatColor;
import org.bukkit.command.CommandSender;

/**
 * A command node: a lowercase label with aliases, an executor, and optional nested subcommands
 * that form a tree walked by findNested.
 */
public class BukkitPluginCommand {
	
	private String label;
	private String uniqueLabel;
	private List<String> aliases;
	protected String usage;
	protected String description;
	protected String permission;
	protected IBukkitPluginCommandExecutor executor;

	private BukkitPluginCommand parent = null;
	/**
	 * nested and nestedAlias are created together and reset to null together, so nestedAlias is
	 * non-null whenever nested is. The insertion order of nested is the order shown in help.
	 */
	private LinkedHashMap<String, BukkitPluginCommand> nested = null;
	private HashMap<String, BukkitPluginCommand> nestedAlias = null;
	
	/**
	 * Create a new plugin command
	 * @param executor - Object that can execute this command
	 * @param label - Command label (not case sensitive)
	 * @param aliases - Command aliases (not case sensitive)
	 * @param usage - Command usage (in help)
	 * @param description - Command description (in help)
	 * @param permission - Command permission
	 */
	public BukkitPluginCommand(
			IBukkitPluginCommandExecutor executor, 
			String label, List<String> aliases, 
			String usage, String description, String permission) {
		super();
		if(executor == null) throw new IllegalArgumentException("Argument executor cannot be null.");
		if(label == null) throw new IllegalArgumentException("Argument label cannot be null.");
		
		this.executor = executor;
		// The label is trimmed and lowercased here, and lookups by label rely on that. Aliases go
		// through validateAliases, so they are trimmed and lowercased too.
		this.label = label.trim().toLowerCase();
		this.uniqueLabel = this.label;
		this.usage = usage;
		this.aliases = new ArrayList<String>();
		if(aliases != null){
			this.aliases.addAll(validateAliases(this.label, aliases));
		}
		this.description = description;
		this.permission = permission;
	}
	
	/**
	 * Validates aliases. If aliases is null, an empty list is returned.
	 * Any alias equal to the label is left out.
	 * @param label - command label.
	 * @param aliases - Command alias.
	 * @return Returns the trimmed, lower case aliases that differ from the label.
	 */
	public List<String> validateAliases(String label, List<String> aliases){
		ArrayList<String> result = new ArrayList<String>();
		
		if(aliases == null) return result;
		
		// Example: label "goto" with aliases [" GoTo ", "G"] gives ["g"]. The comparison with the
		// label ignores case and surrounding spaces.
		for (Object alias : aliases) {
			String string = String.valueOf(alias);
			
			if(string == null) continue;
			if(string.trim().equalsIgnoreCase(label)) continue;
			
			result.add(string.trim().toLowerCase());
		}
		return result;
	}
	
	public void execute(CommandSender sender, String[] arguments){
		// A first argument of exactly "?" shows help instead of running the executor. A null or
		// empty array throws inside this block and falls through to the executor with the same
		// arguments.
		try{
			if(arguments[0].equals("?")){
				List<String> lines = generateHelp(this, ChatColor.WHITE, ChatColor.AQUA, ChatColor.DARK_GRAY);
				for (String line : lines) {
					sender.sendMessage(line);
				}
				return;
			}
		}
		catch(NullPointerException e){}
		catch(IndexOutOfBoundsException e){}
		executor.onCommand(sender, this, arguments);
	}
	
	/**
	 * Get the command label
	 */
	public String getLabel() {
		return label;
	}
	
	/**
	 * Get the 'Unique label' for this command. 
	 * It is the label of this command, which is prefixed with labels of parent commands and a space.
	 * <ul>
	 * <li>If there is no nesting, this is the same as using <code>getLabel()</code>
	 * <li>If there is nesting, this will produce something like <code>"goto east"</code>, where "goto" used to be the parent command of "east".
	 * </ul>
	 */
	public String getUniqueLabel(){
		return uniqueLabel;
	}
	
	/**
	 * Get the command usage (used for help)
	 */
	public String getUsage() {
		return usage;
	}
	
	/**
	 * Get the command aliases
	 */
	public List<String> getAliases() {
		return aliases;
	}
	
	/**
	 * Get the command description (used for help)
	 */
	public String getDescription() {
		return description;
	}
	
	/**
	 * Get the permission of this command
	 */
	public String getPermission() {
		return permission;
	}
	
	/**
	 * Get the object that is able to execute this command.
	 */
	public IBukkitPluginCommandExecutor getExecutor(){
		return executor;
	}
	
	/**
	 * Get the parent (can be null if there is no parent object)
	 */
	public BukkitPluginCommand getParent() {
		return parent;
	}
	
	/**
	 * Get the number of nested commands until no more parents can be found
	 * @return nest depth
	 */
	public int getNestDepth(){
		int result = 0;
		
		BukkitPluginCommand command = this;
		// Counts parent links, so a top-level command has depth 0 and "east" under "goto" has
		// depth 1.
		while(command.getParent() != null){
			++result;
			command = command.getParent();
		}
		return result;
	}

	public boolean hasLabel(String labelOrAlias){
		// labelOrAlias must not be null when it differs from the label, because of the toLowerCase
		// call below.
		if (label.equalsIgnoreCase(labelOrAlias)) return true;
		if (aliases != null && aliases.contains(labelOrAlias.toLowerCase())) return true;
		return false;
	}
	
	/**
	 * Get a nested command by label or alias. If this command has 
	 * no nested commands, null is returned. Also if there are no nested commands 
	 * with that label, null is returned.
	 * @param label
	 * @return The matching command or null
	 */
	public BukkitPluginCommand getNested(String label){
		if(nested == null) return null;
		
		// Keys are lowercase labels and aliases, so label is lowercased before the lookup.
		// nestedAlias is non-null here because it is created alongside nested.
		label = label.toLowerCase();
		BukkitPluginCommand result = nested.get(label);
		if(result == null) result = nestedAlias.get(label);
		return result;
	}
	
	/**
	 * Add a nested command
	 * @param command
	 */
	public void addNested(BukkitPluginCommand command){
		if(nested == null){
			nested = new LinkedHashMap<String, BukkitPluginCommand>();
			nestedAlias = new HashMap<String, BukkitPluginCommand>();
		}
		// Adding a command with a label or alias that is already mapped replaces the earlier
		// mapping.
		nested.put(command.getLabel(), command);
		if(command.getAliases() != null){
			for (String alias : command.getAliases()) {
				nestedAlias.put(alias.toLowerCase(), command);
			}
		}
		// setParent rebuilds the unique label from the parent chain, so this command's unique
		// label reflects the new parent only after this call.
		command.setParent(this);
	}
	
	/**
	 * Remove nested command
	 * @param command
	 */
	public void removeNested(BukkitPluginCommand command){
		if(nested == null) return;
		BukkitPluginCommand removed = nested.remove(command.getLabel());
		if(command.getAliases() != null){
			for (String alias : command.getAliases()) {
				nestedAlias.remove(alias.toLowerCase());
			}
		}
		if(removed != null){
			removed.setParent(null);
		}
		// Emptied maps go back to null, so getAllNested returns null and findNested returns this
		// command again.
		if(nested.isEmpty()){
			nested = null;
			nestedAlias = null;
		}
	}
	
	/**
	 * Get a {@link Collection} of all {@link BukkitPluginCommand} instances that represent
	 * nested commands of this command.
	 * @return Collection of values received from an internal Map. if there are no nested 
	 * commands, null is returned.
	 */
	public Collection<BukkitPluginCommand> getAllNested() {
		if(nested == null) return null;
		return nested.values();
	}
	
	/**
	 * Reduce the stacked nested commands to a single command (depending on given arguments), and get it
	 * @param args
	 * @return Returns this, if no command label matches the first given label in arguments. 
	 * If any command label matche the first given argument, then that command is returned. If 
	 * the next argument represents a nested command of the previously found nested command, that 
	 * nested command is subsequently returned. This process is repeated until depth of total nested 
	 * commands equal to the number of given argument labels.
	 */
	public BukkitPluginCommand findNested(String[] args){
		if(this.nested == null){
			return this;
		}
		int n = args.length;
		
		BukkitPluginCommand parent = this;
		// Each matched argument descends one level, and the first argument that names no nested
		// command stops the walk. Example: args ["east", "5"] under "goto" return "east", leaving
		// "5" for it.
		for (int i = 0; i < n; i++) {
			BukkitPluginCommand nested = parent.getNested(args[i]);
			
			if(nested == null) return parent;
			parent = nested;
		}
		return parent;
	}
	
	/**
	 * Set parent command
	 * @param parent
	 */
	private void setParent(BukkitPluginCommand parent){
		this.parent = parent;
		// Rebuilt from scratch by walking up, so "east" under "goto" becomes "goto east".
		uniqueLabel = getLabel();
		BukkitPluginCommand command = this;
		while(command.getParent() != null){
			command = command.getParent();
			uniqueLabel = command.getLabel() +" "+ uniqueLabel;
		}
		// Nested commands rebuild theirs too, as their path now runs through the new parent.
		if(nested != null){
			for (BukkitPluginCommand child : nested.values()) {
				child.setParent(this);
			}
		}
	}
	
	/**
	 * Generates usage information of this command. Including subcommands.<br>
	 * If this command has no subcommands, the result will be a list of 1 element, 
	 * where that element contains the usage and the description.<br>
	 * If this command has subcommands, a help menu of this command is created
	 * @param command - command to generate help for
	 * @return a list of strings. Where each string represents a line of text.
	 */
	private List<String> generateHelp(BukkitPluginCommand command, ChatColor usageColor, ChatColor descriptionColor, ChatColor indexColor){
		ArrayList<String> result = new ArrayList<String>();
		
		Collection<BukkitPluginCommand> commands = command.getAllNested();
		if(commands != null){
			result.add(ChatColor.GREEN + "Command " + ChatColor.WHITE + getLabel() + ChatColor.GREEN + " help:");
			
			int index = 1;
			for (BukkitPluginCommand cmd : commands) {
				// Each line points at a subcommand's own help, e.g. "1: /goto east ?".
				String line = indexColor + String.valueOf(index) + ": " + usageColor + "/" + cmd.getUniqueLabel()+" ?";
				result.add(line);
				index++;
			}
			
			result.add(ChatColor.GREEN + "If you want information about a particular command, ");
			result.add(ChatColor.GREEN + "just type " + ChatColor.WHITE + "?" + ChatColor.GREEN + " at the end.");
			
		}
		else{
			String line = usageColor + getUsage() + " " + descriptionColor + getDescription();
			result.add(line);
		}
		return result;
	}
}
