// Stand-in for the Bukkit API, which no registry reachable here serves: only the members that this project calls.
package org.bukkit.command;

/**
 * Runs a command that the server hands on.
 */
public interface CommandExecutor {

	boolean onCommand(CommandSender sender, Command command, String label, String[] args);
}
