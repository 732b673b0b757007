package com.rendazo.bukkitplugins;

import org.bukkit.command.CommandSender;

/**
 * Interface for command executors
 */
public interface IBukkitPluginCommandExecutor {

	/**
	 * Executes the given command
	 * 
	 * @param sender Source of the command
	 * @param command Command which was executed
	 * @param arguments Passed command arguments
	 */
	public void onCommand(CommandSender sender, BukkitPluginCommand command, String[] arguments);
}
