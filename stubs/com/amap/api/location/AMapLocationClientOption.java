// Stand-in for AMap's AMapLocationClientOption: the settings PhotoUploadActivity makes.
package com.amap.api.location;

public class AMapLocationClientOption {
	public enum AMapLocationMode {
		Hight_Accuracy
	}

	/**
	 * The stub's client reads only needAddress, but AMap uses all four settings.
	 */
	AMapLocationMode locationMode = AMapLocationMode.Hight_Accuracy;
	boolean onceLocation;
	boolean needAddress = true;
	boolean gpsFirst;

	public void setLocationMode(AMapLocationMode mode) {
		locationMode = mode;
	}

	public void setOnceLocation(boolean once) {
		onceLocation = once;
	}

	public void setNeedAddress(boolean need) {
		needAddress = need;
	}

	public void setGpsFirst(boolean first) {
		gpsFirst = first;
	}
}
