/*
 * Checks an 18-character code. The first 17 characters are mapped to indexes in a 31-symbol
 * alphabet, weighted and summed, and the sum is reduced mod 31 to the index of the expected last
 * character.
 */
package com.evridex.datashopapp.utils;

import java.util.Map;

import org.apache.commons.collections4.BidiMap;

/**
 * 18位代码校验
 */
public class IdCardValidator {

	static String CHARS = "0123456789ABCDEFGHJKLMNPQRTUWXY";

	static char[] CHAR_TABLE = CHARS.toCharArray();

	/**
	 * Each weight is 3 raised to its position, mod 31; for example 3^4 = 81, and 81 mod 31 = 19.
	 */
	static int[] WEIGHTS = { 1, 3, 9, 27, 19, 26, 16, 17, 20, 29, 25, 13, 8, 24,
			10, 30, 28 };

	static BidiMap<Character, Integer> buildCharIndexMap() {
		BidiMap<Character, Integer> charIndexMap = new org.apache.commons.collections4.bidimap.DualHashBidiMap<Character, Integer>();
		for (int i = 0; i < CHARS.length(); ++i) {
			charIndexMap.put(CHAR_TABLE[i], i);
		}
		return charIndexMap;
	}

	/**
	 * 是否为有效的18位代码
	 */
	public static boolean isValidIdNumber(String idNumber) {
		boolean efficient = false;
		// idNumber must be non-null. An empty input or one whose length is not 18 returns false.
		// So does a lowercase letter, or a final character outside CHARS.
		if (!idNumber.equals("")) {
			if (idNumber.length() == 18) {//判断如果长度为18位再去参数验证
				final Map<Character, Integer> charIndex = buildCharIndexMap();
				int check = 0;
				try {
					check = computeCheckDigit(idNumber, charIndex);
				} catch (Exception e) {
					return efficient;
				}
				efficient = Integer.valueOf(check).equals(charIndex
						.get(idNumber.charAt(idNumber.length() - 1)));
			}
		}
		return efficient;
	}

	static int computeCheckDigit(String number, Map<Character, Integer> charIndex) {
		char[] numArr = number.toCharArray();
		int i = 0;
		int num = 0;
		for (i = 0; i < 17; ++i) {
			if (CHARS.indexOf(numArr[i]) == -1) {
				throw new IllegalArgumentException("Invalid character at position " + i);
			}
			num += charIndex.get(numArr[i]) * WEIGHTS[i];
		}
		// Example: a weighted sum with remainder 5 gives 26, which points at CHAR_TABLE[26].
		// Remainder 0 gives 31, which is folded to 0.
		num = 31 - (num % 31);
		if (num == 31)
			num = 0;
		return num;
	}

}
