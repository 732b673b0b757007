// Stand-in for the Bukkit API, which no registry reachable here serves: only the members that this project calls.
package org.bukkit;

/**
 * Chat colours. Joined into a string, a colour gives its Minecraft chat code.
 */
public enum ChatColor {
	AQUA('b'), DARK_GRAY('8'), GREEN('a'), WHITE('f');

	private final char code;

	ChatColor(char code) {
		this.code = code;
	}

	@Override
	public String toString() {
		return "\u00A7" + code;
	}
}
