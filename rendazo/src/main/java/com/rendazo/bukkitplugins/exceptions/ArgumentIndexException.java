package com.rendazo.bukkitplugins.exceptions;

/**
 * Thrown when a command argument is missing: its index is past the end of the arguments, or there are none.
 */
public class ArgumentIndexException extends Exception {

	private static final long serialVersionUID = 1L;

	public ArgumentIndexException(String message) {
		super(message);
	}

	public ArgumentIndexException(String message, Throwable cause) {
		super(message, cause);
	}
}
