// Stand-in for the Bukkit API, which no registry reachable here serves: only the members that this project calls.
package org.bukkit.command;

/**
 * A command that a plugin declares in its plugin.yml, run by the executor the plugin sets.
 */
public class PluginCommand extends Command {

	private CommandExecutor executor;

	/**
	 * @param executor - runs the command from now on; null unsets it
	 */
	public void setExecutor(CommandExecutor executor) {
		this.executor = executor;
	}

	public CommandExecutor getExecutor() {
		return executor;
	}

	@Override
	public boolean execute(CommandSender sender, String commandLabel, String[] args) {
		return executor != null && executor.onCommand(sender, this, commandLabel, args);
	}
}
