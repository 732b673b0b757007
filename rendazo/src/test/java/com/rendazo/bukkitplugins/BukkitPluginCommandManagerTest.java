/*
 * Drives BukkitPluginCommandManager the way the server would, through a plugin built from the test
 * plugin.yml. The sender collects messages with the colour codes stripped. The executor records
 * each call as the unique label followed by the arguments, so one list shows both the routing and
 * the argument trimming. Most tests first register the goto tree (goto, alias g, with east and
 * west) and then pass typed commands through the PluginCommand that plugin.yml declares, which
 * requires goto to be declared there and warp not.
 */
package com.rendazo.bukkitplugins;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.bukkit.command.CommandSender;
import org.bukkit.plugin.java.JavaPlugin;
import org.junit.Test;

import com.rendazo.bukkitplugins.exceptions.PluginException;

public class BukkitPluginCommandManagerTest {

	private final JavaPlugin plugin = new JavaPlugin() {};
	private final BukkitPluginCommandManager manager = new BukkitPluginCommandManager(plugin);
	private final List<String> calls = new ArrayList<String>();
	private final List<String> messages = new ArrayList<String>();
	private final CommandSender sender = message -> messages.add(message.replaceAll("\u00A7.", ""));
	private final IBukkitPluginCommandExecutor executor =
			(sender, command, arguments) -> calls.add(command.getUniqueLabel() + " " + Arrays.toString(arguments));

	private BukkitPluginCommand command(String label, String... aliases) {
		return new BukkitPluginCommand(executor, label, Arrays.asList(aliases), "/" + label + " <distance>", "Goes " + label + ".", null);
	}

	private BukkitPluginCommand gotoTree() {
		BukkitPluginCommand command = command("goto", "g");
		command.addNested(command("east"));
		command.addNested(command("west"));
		return command;
	}

	/** Hands a typed command to the manager, as the server does. */
	private void type(String label, String... args) {
		// onCommand must report success for every typed command, including ones the manager never
		// took.
		assertTrue(manager.onCommand(sender, plugin.getCommand(label), label, args));
	}

	@Test
	public void addCommandTakesOnlyDeclaredCommandsWithFreeLabels() throws PluginException {
		manager.addCommand(gotoTree());
		// Registering makes the manager the executor of the declared PluginCommand.
		assertSame(manager, plugin.getCommand("goto").getExecutor());
		// Lookups ignore case and accept aliases.
		assertTrue(manager.hasCommand("G"));
		assertThrows("not in plugin.yml", PluginException.class, () -> manager.addCommand(command("warp")));
		assertThrows("label taken", PluginException.class, () -> manager.addCommand(command("goto")));
		// The alias g already belongs to goto, so give is refused.
		assertThrows("alias taken", PluginException.class, () -> manager.addCommand(command("give", "g")));
	}

	@Test
	public void onCommandRoutesByLabelAndAliasToTheNestedExecutor() throws PluginException {
		manager.addCommand(gotoTree());
		type("goto", "east", "5");
		type("G", "west");
		// Matching subcommands ignores case, and "G west" runs with no arguments because the
		// executor checks none.
		type("goto", "EAST", "1");
		type("goto");
		// Give was never added to the manager, so it records no call.
		type("give");
		assertEquals(Arrays.asList("goto east [5]", "goto west []", "goto east [1]", "goto []"), calls);
	}

	@Test
	public void questionMarkSendsHelpInsteadOfRunningTheExecutor() throws PluginException {
		manager.addCommand(gotoTree());
		// On a parent, "?" lists its children as numbered lines and adds a hint; on a leaf, it
		// sends the usage and description on one line; neither runs the executor.
		type("goto", "?");
		type("goto", "east", "?");
		assertEquals(Arrays.asList("Command goto help:", "1: /goto east ?", "2: /goto west ?",
				"If you want information about a particular command, ", "just type ? at the end.",
				"/east <distance> Goes east."), messages);
		assertTrue(calls.isEmpty());
	}

	@Test
	public void removeCommandByAliasUnregistersIt() throws PluginException {
		BukkitPluginCommand command = gotoTree();
		manager.addCommand(command);
		// Removing by alias returns the command, drops its label and aliases, and clears the
		// executor; a second removal finds nothing and returns null.
		assertSame(command, manager.removeCommand("g"));
		assertFalse(manager.hasCommand("goto"));
		assertFalse(manager.hasCommand("g"));
		assertNull(plugin.getCommand("goto").getExecutor());
		assertNull(manager.removeCommand("goto"));
	}
}
