// Stand-in for the Bukkit API, which no registry reachable here serves: only the members that this project calls.
package org.bukkit.command;

/**
 * Whoever typed a command: a player or the console.
 */
public interface CommandSender {

	void sendMessage(String message);
}
