/*
 * Checks BukkitPluginCommandArguments against one fixed four-argument array and against single
 * item-stack strings. The tests cover the value each typed getter returns and which exception a
 * missing argument raises versus a malformed one. They also check the exact messages, whose
 * argument positions count from 1.
 */
package com.rendazo.bukkitplugins;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import org.bukkit.inventory.ItemStack;
import org.junit.Test;

import com.rendazo.bukkitplugins.exceptions.ArgumentFormatException;
import com.rendazo.bukkitplugins.exceptions.ArgumentIndexException;

public class BukkitPluginCommandArgumentsTest {

	/**
	 * The padding on " word " shows that getString trims, and "x" gives getDouble a value that is
	 * not a number.
	 */
	private final BukkitPluginCommandArguments arguments =
			new BukkitPluginCommandArguments(new String[] { " word ", "42", "2.5", "x" });

	/**
	 * Reads argument 0 with "." before the data and "x" before the amount, matching the give
	 * command.
	 */
	private ItemStack itemStack(String argument) throws Exception {
		return new BukkitPluginCommandArguments(new String[] { argument }).getItemStack(0, ".", "x");
	}

	@Test
	public void gettersReadTheirValues() throws Exception {
		assertEquals("word", arguments.getString(0));
		assertEquals(42, arguments.getInt(1));
		assertEquals(2.5, arguments.getDouble(2), 0);
		// getMessage joins every argument from the given index to the end with single spaces.
		assertEquals("42 2.5 x", arguments.getMessage(1));
	}

	@Test
	public void missingArgumentsThrowArgumentIndexException() {
		ArgumentIndexException e = assertThrows(ArgumentIndexException.class, () -> arguments.getInt(4));
		// Index 4 is reported as position 5.
		assertEquals("Argument not found. Expected integer at argument position 5.", e.getMessage());
		assertThrows(ArgumentIndexException.class, () -> arguments.getMessage(4));
		// With no arguments, even index 0 is missing.
		assertThrows(ArgumentIndexException.class, () -> new BukkitPluginCommandArguments().getString(0));
	}

	@Test
	public void badNumbersThrowArgumentFormatException() {
		// "2.5" exists but is not an integer, so the error is about format, not index.
		ArgumentFormatException e = assertThrows(ArgumentFormatException.class, () -> arguments.getInt(2));
		assertEquals("Invalid argument format. Expected integer at argument position 3.", e.getMessage());
		assertThrows(ArgumentFormatException.class, () -> arguments.getDouble(3));
	}

	@Test
	public void itemStacksReadIdDataAndAmount() throws Exception {
		ItemStack stack = itemStack("35.14x64");
		assertEquals(35, stack.getTypeId());
		assertEquals(14, stack.getData().getData());
		assertEquals(64, stack.getAmount());
		// Without data or amount, the data is 0 and the amount is 1.
		stack = itemStack("35");
		assertEquals(0, stack.getData().getData());
		assertEquals(1, stack.getAmount());
	}

	@Test
	public void badItemStacksThrowArgumentFormatException() {
		// Each pair holds an input and a fragment its message must contain; 300 cannot fit in the
		// byte that MaterialData holds, and id 0 is numeric yet still refused.
		String[][] cases = { { "wool.14x64", "item ID" }, { "35.14xmany", "item amount" },
				{ "35.300x64", "item data" }, { "0x5", "Invalid item id: 0" } };
		for (String[] c : cases) {
			ArgumentFormatException e = assertThrows(c[0], ArgumentFormatException.class, () -> itemStack(c[0]));
			assertTrue(e.getMessage(), e.getMessage().contains(c[1]));
		}
	}
}
