// Stand-in for the Bukkit API, which no registry reachable here serves: only the members that this project calls.
package org.bukkit;

public interface OfflinePlayer {
}
