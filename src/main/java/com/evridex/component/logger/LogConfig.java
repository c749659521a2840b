/*
 * Reports logging as off: isEnabled returns false unconditionally.
 */
package com.evridex.component.logger;

public class LogConfig {
	public static boolean isEnabled() {
		return false;
	}
}
