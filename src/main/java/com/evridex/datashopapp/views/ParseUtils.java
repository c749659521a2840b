/*
 * Converts strings to double or int, returning 0 for null, empty or unparseable input instead of
 * throwing, so a parsed zero and a failure look the same to callers.
 */
package com.evridex.datashopapp.views;

public class ParseUtils {

	/**
	 * 格式化字符串为double类型
	 */
	public static double parseDouble(String money) {
		double result = 0;
		if (money != null && !money.equals("")) {
			try {
				result = Double.parseDouble(money);
			} catch (Exception e) {
			}
		}
		return result;
	}

	/**
	 * 格式化字符串为int类型
	 */
	public static int parseInt(String str) {
		int result = 0;
		if (str != null && !str.equals("")) {
			try {
				result = Integer.parseInt(str);
			} catch (Exception e) {
			}
		}
		return result;
	}

}
