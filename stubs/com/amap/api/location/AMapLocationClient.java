/*
 * Answers each startLocation once from the platform's cached last known fixes, read on a worker
 * thread and posted to the main thread; the AMap SDK instead takes a fresh fix and, unless the
 * option asks for one fix, keeps reporting at an interval, an option this stub never reads.
 */
package com.amap.api.location;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import java.util.Collections;
import java.util.List;

/**
 * Stand-in for the AMap location SDK's AMapLocationClient (com.amap.api:location, not served by the
 * registry). startLocation reports once, on the main thread, the platform LocationManager's last
 * known location from the providers the option's mode names, with the address parts the
 * platform Geocoder gives (when it has a backend); with no location it reports an AMapLocation
 * whose error code is ERROR_CODE_FAILURE_LOCATION.
 */
public class AMapLocationClient {
    private final Context context;
    private final Handler main = new Handler(Looper.getMainLooper());
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private AMapLocationListener listener;
    private boolean started;

    public AMapLocationClient(Context context) {
        this.context = context.getApplicationContext();
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void startLocation() {
        started = true;
        new Thread(() -> {
            final AMapLocation location = locate();
            main.post(() -> {
                if (started && listener != null) {
                    listener.onLocationChanged(location);
                }
                started = false;
            });
        }, "AMapLocationClient").start();
    }

    public void stopLocation() {
        started = false;
    }

    public void onDestroy() {
        started = false;
        listener = null;
    }

    private AMapLocation locate() {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        List<String> providers;
        switch (option.getLocationMode()) {
            case Battery_Saving:
                providers = Collections.singletonList(LocationManager.NETWORK_PROVIDER);
                break;
            case Device_Sensors:
                providers = Collections.singletonList(LocationManager.GPS_PROVIDER);
                break;
            default:
                providers = manager.getProviders(true);
        }
        Location best = null;
        try {
            for (String provider : providers) {
                Location last = manager.getLastKnownLocation(provider);
                if (last != null && (best == null || last.getAccuracy() < best.getAccuracy())) {
                    best = last;
                }
            }
        } catch (SecurityException | IllegalArgumentException e) {
            best = null;
        }
        if (best == null) {
            return new AMapLocation(AMapLocation.ERROR_CODE_FAILURE_LOCATION);
        }
        AMapLocation location = new AMapLocation(best);
        if (Geocoder.isPresent()) {
            try {
                List<Address> addresses = new Geocoder(context).getFromLocation(best.getLatitude(), best.getLongitude(), 1);
                if (addresses != null && !addresses.isEmpty()) {
                    Address a = addresses.get(0);
                    location.setAddress(a.getAdminArea(), a.getLocality(), a.getSubLocality(), a.getFeatureName());
                }
            } catch (Exception e) {
                // no address: the parts stay ""
            }
        }
        return location;
    }
}
