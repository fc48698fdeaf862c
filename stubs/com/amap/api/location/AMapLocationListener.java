// Stand-in for AMap's location listener (AMap locates only through its servers with an API key).
package com.amap.api.location;

public interface AMapLocationListener {
	void onLocationChanged(AMapLocation location);
}
