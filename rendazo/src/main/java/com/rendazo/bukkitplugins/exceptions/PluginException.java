package com.rendazo.bukkitplugins.exceptions;

/**
 * Thrown when a plugin cannot register a command: it is not in plugin.yml, or its label or alias is taken.
 */
public class PluginException extends Exception {

	private static final long serialVersionUID = 1L;

	public PluginException(String message) {
		super(message);
	}

	public PluginException(String message, Throwable cause) {
		super(message, cause);
	}
}
