// Stand-in for AMap's AMapLocation: an android.location.Location with an error code, its text
// and the address found for it.
package com.amap.api.location;

import android.location.Location;

public class AMapLocation extends Location {
	private int errorCode;
	private String errorInfo = "";
	private String address = "";

	public AMapLocation(Location location) {
		super(location);
	}

	AMapLocation(int errorCode, String errorInfo) {
		super("");
		this.errorCode = errorCode;
		this.errorInfo = errorInfo;
	}

	public int getErrorCode() {
		return errorCode;
	}

	public String getErrorInfo() {
		return errorInfo;
	}

	public String getAddress() {
		return address;
	}

	void setAddress(String address) {
		this.address = address;
	}
}
