/*
 * Answers connectivity questions by querying the system ConnectivityManager and WifiManager afresh
 * on each call, holding no state between calls. The checks differ in strictness:
 * isNetworkAvaliable accepts any active network that reports available, and getNetworkType also
 * demands a live connection and limits the answer to mobile or Wi-Fi. isWifiConnected combines
 * radio state, link state and a supplicant ping.
 */
package com.example.surcer.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;

public class NetworkUtil {

	private static final String TAG = "NetworkUtil";

	/**
	 * 检测网络是否可用
	 * 
	 * @param context
	 * @return
	 */
	public static boolean isNetworkAvaliable(Context context) {
		ConnectivityManager cManager;
		cManager = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = cManager.getActiveNetworkInfo();
		// Available is weaker than connected, so this can return true while getNetworkType returns
		// -1 for the same network.
		if (info != null && info.isAvailable()) {
			return true;
		}
		return false;
	}

	/**
	 * 判断当前网络是移动网络、Wifi还是其它 如果ConnectivityManager.getActiveNetworkInfo()返回空或者
	 * NetworkInfo.isConnected()为false则表示当前没有可用的网络连接，返回-1
	 * 
	 * @param context
	 * @return
	 */
	public static int getNetworkType(Context context) {
		final ConnectivityManager connectivityManager = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		final NetworkInfo activeNetInfo = connectivityManager
				.getActiveNetworkInfo();

		int type = -1;
		if (activeNetInfo == null) {
			LogHelper.w(TAG, "getNetworkType, activeNetInfo is null.");
			return type;
		}

		type = activeNetInfo.getType();

		switch (type) {
		case ConnectivityManager.TYPE_MOBILE:
		case ConnectivityManager.TYPE_WIFI:
			if (activeNetInfo.isConnected()) {
				LogHelper.w(TAG, "getNetworkType, type: " + type
						+ " is connected.");
			} else {
				type = -1;
			}
			break;

		// Any other active type, such as Ethernet, is reported as -1 just like having no network,
		// so callers only ever see TYPE_MOBILE, TYPE_WIFI or -1.
		default:
			type = -1;
			break;
		}

		return type;
	}

	public static boolean is3GConnected(Context context) {
		ConnectivityManager cm = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// Looks at the mobile network whether or not it is the active one, so this can be true
		// while Wi-Fi carries the traffic.
		NetworkInfo mobileInfo = cm
				.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);

		return mobileInfo != null && mobileInfo.isConnected();
	}

	public static boolean isWifiConnected(Context context) {
		// Checking the radio first skips the two service queries when Wi-Fi is switched off.
		if (!isWiFiOpened(context)) {
			return false;
		}

		final ConnectivityManager connectivityManager = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);

		NetworkInfo networkInfo = connectivityManager
				.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
		WifiManager wfManager = (WifiManager) context
				.getSystemService(Context.WIFI_SERVICE);

		return !(networkInfo == null || !networkInfo.isConnected() || !wfManager
				.pingSupplicant());

	}

	private static boolean isWiFiOpened(Context context) {
		WifiManager wfManager = (WifiManager) context
				.getSystemService(Context.WIFI_SERVICE);

		return wfManager.getWifiState() == WifiManager.WIFI_STATE_ENABLED;
	}

}
