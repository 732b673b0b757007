// Stand-in for the Bukkit API, which no registry reachable here serves: only the members that this project calls.
package org.bukkit.command;

/**
 * A command that the server knows.
 */
public abstract class Command {

	/**
	 * Runs the command as typed under the given label.
	 * @return false when nothing ran it
	 */
	public abstract boolean execute(CommandSender sender, String commandLabel, String[] args);
}
