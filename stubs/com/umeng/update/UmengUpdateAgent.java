// Stand-in for Umeng's UmengUpdateAgent (Umeng's update service can't be had here): it keeps the
// wifi-only setting and logs the check; no update server is asked.
package com.umeng.update;

import android.content.Context;
import android.util.Log;

public class UmengUpdateAgent {
	private static boolean updateOnlyWifi = true;

	public static void setUpdateOnlyWifi(boolean onlyWifi) {
		updateOnlyWifi = onlyWifi;
	}

	public static void update(Context context) {
		Log.i("UmengUpdateAgent", "stand-in: update check for " + context.getPackageName()
				+ (updateOnlyWifi ? " (wifi only)" : "") + ", no update server");
	}
}
