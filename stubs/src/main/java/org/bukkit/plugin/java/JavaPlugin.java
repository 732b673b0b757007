// Stand-in for the Bukkit API, which no registry reachable here serves: only the members that this project calls.
package org.bukkit.plugin.java;

import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.command.PluginCommand;
import org.yaml.snakeyaml.Yaml;

/**
 * A plugin. Its commands are those under "commands:" in the plugin.yml beside its class.
 */
public abstract class JavaPlugin {

	/** Keyed by the lower case name and aliases of each command. */
	private final Map<String, PluginCommand> commands = new HashMap<String, PluginCommand>();

	@SuppressWarnings("unchecked")
	public JavaPlugin() {
		try (InputStream in = getClass().getClassLoader().getResourceAsStream("plugin.yml")) {
			Map<String, Object> description = new Yaml().load(in);
			Map<String, Map<String, Object>> declared = (Map<String, Map<String, Object>>) description.get("commands");
			if (declared == null) return;
			for (Map.Entry<String, Map<String, Object>> entry : declared.entrySet()) {
				PluginCommand command = new PluginCommand();
				commands.put(entry.getKey().toLowerCase(), command);
				Object aliases = entry.getValue() == null ? null : entry.getValue().get("aliases");
				if (aliases instanceof String) aliases = Collections.singletonList(aliases);
				if (aliases instanceof List) {
					for (Object alias : (List<Object>) aliases) {
						commands.put(String.valueOf(alias).toLowerCase(), command);
					}
				}
			}
		} catch (IOException e) {
			throw new IllegalStateException("Cannot read plugin.yml", e);
		}
	}

	/**
	 * Called when the server enables the plugin.
	 */
	public void onEnable() {
	}

	/**
	 * @return the command that plugin.yml declares by this name or alias, ignoring case, or null
	 */
	public PluginCommand getCommand(String name) {
		return commands.get(name.toLowerCase());
	}
}
