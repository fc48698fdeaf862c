/*
 * Thin static wrappers passing a tag and message straight to android.util.Log at warn, debug and
 * info level.
 */
package com.example.surcer.utils;

import android.util.Log;

public class LogHelper {

	public static void w(String tag, String msg) {
		Log.w(tag, msg);
	}

	public static void d(String tag, String msg) {
		Log.d(tag, msg);
	}

	public static void i(String tag, String msg) {
		Log.i(tag, msg);
	}
}
