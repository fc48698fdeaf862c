/*
 * Turns an AMap location result into display text and records success or failure in the shared
 * static stateLocation.
 */
package com.example.surcer.utils;

import com.amap.api.location.AMapLocation;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 定位结果转成文字：成功时第三行为地址
 */
public class LocationUtils {
	//1 定位成功，0 定位失败
	public static int stateLocation = 0;

	/**
	 * Besides building the text, this sets stateLocation; the flag keeps the outcome of the last
	 * call made anywhere in the app.
	 */
	public static String getLocationStr(AMapLocation location) {
		StringBuilder sb = new StringBuilder();
		// Error code 0 means success; every other code takes the failure branch and its text
		// begins "定位失败\n错误码：" and the code.
		if (location.getErrorCode() == 0) {
			stateLocation = 1;
			sb.append("定位成功\n");
			sb.append("经度：" + location.getLongitude() + "，纬度：" + location.getLatitude() + "\n");
			sb.append(location.getAddress() + "\n");
			// location.getTime() is taken as epoch milliseconds and formatted in the device's time
			// zone.
			sb.append("定位时间：" + new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date(location.getTime())));
		} else {
			stateLocation = 0;
			sb.append("定位失败\n");
			sb.append("错误码：" + location.getErrorCode() + "\n");
			sb.append("错误信息：" + location.getErrorInfo());
		}
		return sb.toString();
	}
}
