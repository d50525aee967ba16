/*
 * Logging entry points whose bodies are empty, so every message is discarded.
 */
package com.valbedor.authplugin.other;

public class Logger {

	public static void log(String msg) {
	}

	public static void logError(String msg) {
	}

	public Logger() {
	}

}
