// Stand-in for AMap's AMapLocationClient (AMap locates only through its servers with an API key):
// a fix is Android's last known GPS position, then the network one, and with setNeedAddress(true)
// its address comes from android.location.Geocoder. No fix gives a non-zero error code and its
// text. The result reaches the listener on the main looper, once per startLocation.
package com.amap.api.location;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

public class AMapLocationClient {
	private static final int ERROR_NO_FIX = 1;
	private Context context;
	private AMapLocationListener listener;
	private AMapLocationClientOption option = new AMapLocationClientOption();
	private Handler handler = new Handler(Looper.getMainLooper());
	private boolean started;

	public AMapLocationClient(Context context) {
		this.context = context;
	}

	public void setLocationListener(AMapLocationListener listener) {
		this.listener = listener;
	}

	public void setLocationOption(AMapLocationClientOption option) {
		this.option = option;
	}

	/**
	 * One cached last-known fix per call, whatever onceLocation says; AMap's client takes fresh
	 * fixes and keeps reporting until stopped unless set to once.
	 */
	public void startLocation() {
		started = true;
		final AMapLocation location = locate();
		handler.post(new Runnable() {
			@Override
			public void run() {
				if (started && listener != null) {
					listener.onLocationChanged(location);
				}
			}
		});
	}

	public void stopLocation() {
		started = false;
	}

	public void onDestroy() {
		stopLocation();
		listener = null;
	}

	private AMapLocation locate() {
		LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
		Location fix = null;
		try {
			fix = manager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
			if (fix == null) {
				fix = manager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
			}
		} catch (SecurityException e) {
			return new AMapLocation(ERROR_NO_FIX, "缺少定位权限：" + e.getMessage());
		}
		if (fix == null) {
			return new AMapLocation(ERROR_NO_FIX, "无法获取位置，请检查定位是否打开");
		}
		AMapLocation location = new AMapLocation(fix);
		if (option.needAddress) {
			try {
				List<Address> found = new Geocoder(context, Locale.CHINA).getFromLocation(fix.getLatitude(), fix.getLongitude(), 1);
				if (found != null && !found.isEmpty() && found.get(0).getAddressLine(0) != null) {
					location.setAddress(found.get(0).getAddressLine(0));
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return location;
	}
}
