package com.rendazo.bukkitplugins.exceptions;

/**
 * Thrown when a command argument is there but cannot be read as the value asked for.
 */
public class ArgumentFormatException extends Exception {

	private static final long serialVersionUID = 1L;

	public ArgumentFormatException(String message) {
		super(message);
	}

	public ArgumentFormatException(String message, Throwable cause) {
		super(message, cause);
	}
}
