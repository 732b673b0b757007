package com.rendazo.bukkitplugins;

import com.rendazo.bukkitplugins.exceptions.ArgumentFormatException;
import com.rendazo.bukkitplugins.exceptions.ArgumentIndexException;

import org.bukkit.inventory.ItemStack;

/**
 * Wraps the raw argument array. Every getter maps a missing index or a null array to
 * ArgumentIndexException and a bad number to ArgumentFormatException.
 */
public class BukkitPluginCommandArguments {

	protected String[] arguments;

	public BukkitPluginCommandArguments(String[] arguments) {
		setArguments(arguments);
	}

	public BukkitPluginCommandArguments() {
		this(null);
	}

	public int getArgumentCount() {
		if (arguments == null) {
			return 0;
		}
		return arguments.length;
	}

	public String[] getArguments() {
		return arguments;
	}

	public void setArguments(String[] arguments) {
		this.arguments = arguments;
	}

	/**
	 * Builds a message string from arguments. All arguments are put together 
	 * as 1 single string, with spaces between the arguments
	 * @param fromIndex - Offset from arguments
	 * @return Message string
	 * @throws ArgumentIndexException
	 */
	public String getMessage(int fromIndex) throws ArgumentIndexException {

		String result = "";
		// Example: ["a", "b", "c"] from index 1 gives "b c". An index at or past the end, or a
		// null array, adds nothing and throws below.
		for (int i = fromIndex; i < getArgumentCount(); i++) {
			result += arguments[i] + " ";
		}
		if (result.equals("")) {
			throw new ArgumentIndexException(getArgumentIndexExceptionMessage("message", fromIndex));
		}
		// Drops the trailing space added after the last argument.
		return result.substring(0, result.length() - 1);
	}

	/**
	 * Gets the arguments's string value
	 * @param index
	 * @return The returned string may have had whitespace removed from the 
	 * beginning and end of the string
	 * @throws ArgumentIndexException
	 */
	public String getString(int index) throws ArgumentIndexException {

		try {
			return arguments[index].trim();
		} catch (NullPointerException e) {
			throw new ArgumentIndexException(getArgumentIndexExceptionMessage("string", index), e);
		} catch (IndexOutOfBoundsException e) {
			throw new ArgumentIndexException(getArgumentIndexExceptionMessage("string", index), e);
		}
	}

	/**
	 * Gets the arguments integer (4 byte signed integer) value
	 * @param index
	 * @return The integer value
	 * @throws ArgumentIndexException
	 * @throws ArgumentFormatException
	 */
	public int getInt(int index) throws ArgumentIndexException,
			ArgumentFormatException {
		try {
			// Values outside the int range fail to parse and are reported as a format error.
			return Integer.parseInt(arguments[index].trim());
		} catch (NullPointerException e) {
			throw new ArgumentIndexException(getArgumentIndexExceptionMessage("integer", index), e);
		} catch (IndexOutOfBoundsException e) {
			throw new ArgumentIndexException(getArgumentIndexExceptionMessage("integer", index), e);
		} catch (NumberFormatException e) {
			throw new ArgumentFormatException(getArgumentFormatExceptionMessage("integer", index), e);
		}
	}

	/**
	 * Gets the arguments double (8 byte floating precision) value
	 * @param index
	 * @return The double value
	 * @throws ArgumentIndexException
	 * @throws ArgumentFormatException
	 */
	public double getDouble(int index) throws ArgumentIndexException,
			ArgumentFormatException {
		try {
			return Double.parseDouble(arguments[index].trim());
		} catch (NullPointerException e) {
			throw new ArgumentIndexException(getArgumentIndexExceptionMessage("double-precision number", index), e);
		} catch (IndexOutOfBoundsException e) {
			throw new ArgumentIndexException(getArgumentIndexExceptionMessage("double-precision number", index), e);
		} catch (NumberFormatException e) {
			throw new ArgumentFormatException(getArgumentFormatExceptionMessage("double-precision number", index), e);
		}
	}

	/**
	 * Gets a {@link org.bukkit.inventory.ItemStack}. The argument should have enough 
	 * information to create one. The argument array is usually get from arguments 
	 * that are given when a command is executed.
	 * 
	 * <b>Scenario-ish</b><br>
	 * For example if the argument string is <code>"35.2x64"</code> then 
	 * <ul>
	 * <li>typeSeperator = "."
	 * <li>amountSeperator = "x"
	 * <li>35 is the ID (must be at least 1, else a {@link ArgumentFormatException}
	 * is thrown)
	 * <li>64 is the itemstack amount
	 * <li>2 is the itemstack type
	 * </ul>
	 * @param index - represents a string, which defined the value (string)
	 * @param typeSeperator - a string which separates item id and type. see 
	 * {@link org.bukkit.inventory.ItemStack#getData()}. (can be null)
	 * @param amountSeperator - a string which separates itemstack amount. (can 
	 * be null)
	 * @return {@link org.bukkit.inventory.ItemStack} object, created from string 
	 * value of argument.
	 * @throws ArgumentIndexException
	 * @throws ArgumentFormatException
	 */
	public ItemStack getItemStack(int index, String typeSeperator,
			String amountSeperator) throws ArgumentIndexException,
			ArgumentFormatException {

		String string;
		try {
			string = arguments[index].trim();
		} catch (NullPointerException e) {
			throw new ArgumentIndexException(getArgumentIndexExceptionMessage("string representation of item stack", index), e);
		} catch (IndexOutOfBoundsException e) {
			throw new ArgumentIndexException(getArgumentIndexExceptionMessage("string representation of item stack", index), e);
		}

		String id = null;
		String type = null;
		String amount = null;

		int typeSeperatorIndex = -1;
		int amountSeperatorIndex = -1;

		if (typeSeperator != null && typeSeperator.length() > 0) {
			typeSeperatorIndex = string.indexOf(typeSeperator);
		}
		if (amountSeperator != null && amountSeperator.length() > 0) {
			amountSeperatorIndex = string.indexOf(amountSeperator);
		}
		
		// With "35.2x64", "." and "x", the type separator is at 2 and the amount separator at 4,
		// giving id "35", type "2" and amount "64". A null or empty separator is never searched,
		// so its part stays null.
		if(typeSeperatorIndex > -1){
			id = string.substring(0, typeSeperatorIndex);
			
			if(amountSeperatorIndex > -1){
				type = string.substring(typeSeperatorIndex + 1, amountSeperatorIndex);
			}
			else{
				type = string.substring(typeSeperatorIndex + 1, string.length());
			}
		}
		else{
			
			// Without a type separator, everything before the amount separator, or the whole
			// string if there is none, is the id.
			if(amountSeperatorIndex > -1){
				id = string.substring(0, amountSeperatorIndex);
			}
			else{
				id = string;
			}
		}
		

		if (amountSeperatorIndex > -1) {
			amount = string.substring(amountSeperatorIndex + 1, string.length());
		}
		
		if(id != null){
			// turn id, amount and type into numbers
			int idValue;
			try{
				idValue = Integer.parseInt(id);
			}
			catch(NumberFormatException e){
				throw new ArgumentFormatException(getItemStackFormatExceptionMessage("item ID in item stack", index, typeSeperator, amountSeperator), e);
			}
			
			int amountValue;
			// A missing amount defaults to 1.
			if(amount != null){
				
				try{
					amountValue = Integer.parseInt(amount);
				}
				catch(NumberFormatException e){
					throw new ArgumentFormatException(getItemStackFormatExceptionMessage("item amount in item stack", index, typeSeperator, amountSeperator), e);
				}
			}
			else{
				amountValue = 1;
			}
			
			byte typeValue;
			if(type != null){
				
				try{
					// Parsed as a byte, so data outside -128 to 127 is a format error.
					typeValue = Byte.parseByte(type);
				}
				catch(NumberFormatException e){
					throw new ArgumentFormatException(getItemStackFormatExceptionMessage("item data in item stack", index, typeSeperator, amountSeperator), e);
				}
			}
			else{
				typeValue = 0;
			}
			
			// Checked only after all three parts parse, so a bad amount or data value is reported
			// first.
			if(idValue < 1){
				throw new ArgumentFormatException("Invalid item id: "+ idValue);
			}
			// Durability is always 0, and the parsed type goes in as the data value.
			return new ItemStack(idValue, amountValue, (short)0, typeValue);
		}
		else{
			throw new ArgumentFormatException(getItemStackFormatExceptionMessage("item ID in item stack", index, typeSeperator, amountSeperator));
		}
	}
	
	private String getArgumentIndexExceptionMessage(String expected, int atIndex){
		// Positions in messages are 1-based: index 0 is reported as position 1.
		return "Argument not found. "+ "Expected " + expected + " at argument position " + (atIndex+1) + ".";
	}
	
	private String getArgumentFormatExceptionMessage(String expected, int atIndex){
		return "Invalid argument format. " + "Expected " + expected + " at argument position " + (atIndex+1) + ".";
	}
	
	private String getItemStackFormatExceptionMessage(String expected, int atIndex, String typeSeperator, String amountSeperator){
		return "Invalid item stack format. "
				+ "Expected " + expected + " at argument position " + (atIndex+1) + ". "
				+ getItemStackExampleMessage(typeSeperator, amountSeperator);
	}
	
	private String getItemStackExampleMessage(String typeSeperator, String amountSeperator){
		/**
		 * itemstack of red wool 64 looks like: 
		 * "<id><typeSeperator>data<amountSeperator>amount"
		 */
		
		String example = "35";
		String message = "wool";
		// Only the separators that are set appear in the example. With "." and "x" it reads "64
		// red wool would look like this: 35.14x64".
		if(typeSeperator != null){
			example += typeSeperator + "14";
			message = "red " + message;
		}
		if(amountSeperator != null){
			example += amountSeperator + "64";
			message = "64 " + message;
		}
		
		return "For example, " + message + " would look like this: " + example + ".";
	}
}
