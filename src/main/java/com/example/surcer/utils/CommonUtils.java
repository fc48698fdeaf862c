/*
 * Static helpers for starting activities, reading the app's versionName, and comparing two version
 * strings.
 */
package com.example.surcer.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

public class CommonUtils {

	public static void startActivity(Context context, Intent intent) {
		context.startActivity(intent);
	}

	//应用版本号，即清单的versionName
	public static String getVersionName(Context context) {
		try {
			// Returns "" when the package lookup fails, so callers always receive a string.
			return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
			return "";
		}
	}

	//逐段按整数比较版本号，如"1.10.0"高于"1.9.0"；"-x"之类的后缀不计。返回负数、0或正数
	public static int compareVersion(String version1, String version2) {
		// Everything from the first character that is neither a digit nor a dot is removed, so
		// "1.2-beta" becomes "1.2" before splitting.
		String[] parts1 = version1.replaceAll("[^0-9.].*", "").split("\\.");
		String[] parts2 = version2.replaceAll("[^0-9.].*", "").split("\\.");
		// Segments one side lacks count as 0, so "1.0" equals "1.0.0"; with "1.0.10" against
		// "1.0.1" the loop reaches index 2 and returns a positive value because 10 > 1.
		for (int i = 0; i < Math.max(parts1.length, parts2.length); i++) {
			// Empty segments, as in "1..2" or an empty string, count as 0; a segment too large for
			// int makes parseInt throw NumberFormatException.
			int part1 = i < parts1.length && !parts1[i].isEmpty() ? Integer.parseInt(parts1[i]) : 0;
			int part2 = i < parts2.length && !parts2[i].isEmpty() ? Integer.parseInt(parts2[i]) : 0;
			if (part1 != part2) {
				return Integer.compare(part1, part2);
			}
		}
		return 0;
	}
}
