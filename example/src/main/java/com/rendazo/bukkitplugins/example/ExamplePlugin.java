/*
 * Registers two commands with a command manager when the plugin is enabled: goto (alias g), which
 * has east and west subcommands, and give. The east and west subcommands share the go handler, and
 * give has its own. Each handler reads its first argument through BukkitPluginCommandArguments and
 * replies to the sender, sending the exception message instead when the argument is missing or
 * malformed. Registration happens only in onEnable, so commands reach these handlers only after it
 * has run.
 */
package com.rendazo.bukkitplugins.example;

import java.util.Arrays;

import org.bukkit.command.CommandSender;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;

import com.rendazo.bukkitplugins.BukkitPluginCommand;
import com.rendazo.bukkitplugins.BukkitPluginCommandArguments;
import com.rendazo.bukkitplugins.BukkitPluginCommandManager;
import com.rendazo.bukkitplugins.exceptions.ArgumentFormatException;
import com.rendazo.bukkitplugins.exceptions.ArgumentIndexException;
import com.rendazo.bukkitplugins.exceptions.PluginException;

/**
 * An example plugin with the commands <code>goto</code> (alias <code>g</code>), which has the subcommands
 * <code>east</code> and <code>west</code>, and <code>give</code>.
 */
public class ExamplePlugin extends JavaPlugin {

	@Override
	public void onEnable() {
		BukkitPluginCommandManager manager = new BukkitPluginCommandManager(this);
		// Typed without a direction, goto shows its help.
		BukkitPluginCommand gotoCommand = new BukkitPluginCommand(
				(sender, command, arguments) -> command.execute(sender, new String[] { "?" }),
				"goto", Arrays.asList("g"), "/goto <east|west> <distance>", "Goes east or west.", null);
		// East and west share one handler, which tells them apart by the label of the command it
		// is handed.
		gotoCommand.addNested(new BukkitPluginCommand(this::go, "east", null, "/goto east <distance>", "Goes east.", null));
		gotoCommand.addNested(new BukkitPluginCommand(this::go, "west", null, "/goto west <distance>", "Goes west.", null));
		// addCommand throws PluginException when a command is not declared in plugin.yml or its
		// label or alias is taken.
		try {
			manager.addCommand(gotoCommand);
			// Goto is added first, so if give fails here, goto stays registered.
			manager.addCommand(new BukkitPluginCommand(this::give, "give", null,
					"/give <id>[.<data>][x<amount>]", "Gives an item stack.", null));
		} catch (PluginException e) {
			// A failed registration is only printed, and enabling carries on.
			e.printStackTrace();
		}
	}

	private void go(CommandSender sender, BukkitPluginCommand command, String[] arguments) {
		try {
			// For "/goto east 5" the handler gets ["5"], so distance is 5; with no argument the
			// exception message reports position 1, as positions count from 1.
			int distance = new BukkitPluginCommandArguments(arguments).getInt(0);
			sender.sendMessage("Going " + command.getLabel() + " " + distance + " blocks.");
		} catch (ArgumentIndexException | ArgumentFormatException e) {
			sender.sendMessage(e.getMessage());
		}
	}

	private void give(CommandSender sender, BukkitPluginCommand command, String[] arguments) {
		try {
			// "35.14x64" gives id 35, data 14 and amount 64, with "." before the data and "x"
			// before the amount.
			ItemStack item = new BukkitPluginCommandArguments(arguments).getItemStack(0, ".", "x");
			sender.sendMessage("Item " + item.getTypeId() + ", data " + item.getData().getData()
					+ ", amount " + item.getAmount() + ".");
		} catch (ArgumentIndexException | ArgumentFormatException e) {
			sender.sendMessage(e.getMessage());
		}
	}
}
