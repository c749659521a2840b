package com.evridex.component.logger;

import g.f.a.d_2;
import g.f.a.e_2;

public class Logger {

	public static boolean enabled;

	static {
		// Runs when the class loads, so the level is applied before any log call.
		setEnabled(true);
	}

	/**
	 * Passing true selects NONE and false selects FULL on the TAG logger.
	 */
	public static void setEnabled(boolean enabled) {
		Logger.enabled = enabled;
		if (enabled)
			e_2.a("TAG").a(d_2.NONE);
		else
			e_2.a("TAG").a(d_2.FULL);
	}

	public static void log(String message, Object... args) {
		e_2.a(message, args);
	}

	public static void logObject(Object object) {
		e_2.a(object);
	}
}
