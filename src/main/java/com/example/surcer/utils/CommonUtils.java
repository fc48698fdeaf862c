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
			return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
			return "";
		}
	}
}
