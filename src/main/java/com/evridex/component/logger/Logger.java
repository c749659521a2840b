/*
 * Static wrapper over the orhanobut logger. The static initializer turns on FULL output for the
 * TAG logger when the class loads, and log and logObject send debug messages through it.
 */
package com.evridex.component.logger;

import com.orhanobut.logger.LogLevel;

public class Logger {

	/**
	 * Holds the last value passed to setEnabled.
	 */
	public static boolean enabled;

	static {
		setEnabled(true);
	}

	/**
	 * Passing true selects FULL and false selects NONE on the TAG logger.
	 */
	public static void setEnabled(boolean enabled) {
		Logger.enabled = enabled;
		if (enabled)
			com.orhanobut.logger.Logger.init("TAG").logLevel(LogLevel.FULL);
		else
			com.orhanobut.logger.Logger.init("TAG").logLevel(LogLevel.NONE);
	}

	public static void log(String message, Object... args) {
		com.orhanobut.logger.Logger.d(message, args);
	}

	public static void logObject(Object object) {
		com.orhanobut.logger.Logger.d(object);
	}
}
