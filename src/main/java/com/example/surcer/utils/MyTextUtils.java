/*
 * Null and zero length count as empty; a string of spaces does not.
 */
package com.example.surcer.utils;

public class MyTextUtils {

	public static boolean isEmpty(String str) {
		return str == null || str.length() == 0;
	}
}
