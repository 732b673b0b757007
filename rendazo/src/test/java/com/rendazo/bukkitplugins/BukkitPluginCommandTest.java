/*
 * Tests the BukkitPluginCommand tree on its own, using commands that do nothing and have no usage
 * or description. The tests cover how labels are normalised and how the unique label and depth
 * follow the parent chain. They also cover how findNested descends through the arguments, and how
 * removing children turns a parent back into a leaf.
 */
package com.rendazo.bukkitplugins;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import org.junit.Test;

public class BukkitPluginCommandTest {

	private BukkitPluginCommand command(String label, String... aliases) {
		return new BukkitPluginCommand((sender, command, arguments) -> {}, label, Arrays.asList(aliases), null, null, null);
	}

	@Test
	public void findNestedWalksTheTreeUntilAnArgumentIsNoSubcommand() {
		// " GoTo " is trimmed and lower-cased, so the unique label starts with "goto".
		BukkitPluginCommand gotoCommand = command(" GoTo ");
		BukkitPluginCommand east = command("east", "e");
		BukkitPluginCommand far = command("far");
		gotoCommand.addNested(east);
		gotoCommand.addNested(command("west"));
		east.addNested(far);
		assertEquals("goto east far", far.getUniqueLabel());
		// Depth counts the steps up to the root: goto is 0, east 1 and far 2.
		assertEquals(2, far.getNestDepth());
		// The alias "e" leads to east and "far" to far; "5" matches nothing, so the walk stops
		// there.
		assertSame(far, gotoCommand.findNested(new String[] { "e", "far", "5" }));
		// The walk stops at "5", so the "far" after it is never examined.
		assertSame(east, gotoCommand.findNested(new String[] { "east", "5", "far" }));
		assertSame(gotoCommand, gotoCommand.findNested(new String[] { "5", "east" }));
	}

	@Test
	public void removingTheLastNestedCommandMakesALeafAgain() {
		BukkitPluginCommand gotoCommand = command("goto");
		BukkitPluginCommand east = command("east");
		BukkitPluginCommand west = command("west");
		gotoCommand.addNested(east);
		gotoCommand.addNested(west);
		gotoCommand.removeNested(east);
		assertSame(gotoCommand, gotoCommand.findNested(new String[] { "east" }));
		assertSame(west, gotoCommand.findNested(new String[] { "west" }));
		gotoCommand.removeNested(west);
		// With no children left, the list is null rather than empty, and the removed child loses
		// its parent, so its unique label is its own.
		assertNull(gotoCommand.getAllNested());
		assertNull(west.getParent());
		assertEquals("west", west.getUniqueLabel());
		assertSame(gotoCommand, gotoCommand.findNested(new String[] { "west" }));
	}

	@Test
	public void validateAliasesLeavesOutTheLabelAndLowerCases() {
		BukkitPluginCommand command = command("goto");
		// Aliases equal to the label after trimming and lower-casing are dropped, and a null list
		// gives an empty one.
		assertEquals(Arrays.asList("g"), command.validateAliases("goto", Arrays.asList(" GoTo ", "G")));
		assertTrue(command.validateAliases("goto", null).isEmpty());
		assertTrue(command("goto", "G").hasLabel("g"));
	}
}
