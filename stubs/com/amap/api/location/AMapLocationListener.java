package com.amap.api.location;

/**
 * Stand-in for the AMap location SDK's AMapLocationListener (com.amap.api:location, not served by
 * the registry).
 */
public interface AMapLocationListener {
    void onLocationChanged(AMapLocation location);
}
