/*
 * Answers each start once from the platform's cached last known fixes, read on a worker thread and
 * posted to the main thread while started holds, where the Baidu SDK takes a fresh fix of its own.
 */
package com.baidu.location;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in for the Baidu location SDK's LocationClient (com.baidu.lbsyun, not served by the
 * registry). start() reports once, on the main thread, to every registered listener the platform
 * LocationManager's last known location from the providers the option's mode names (with the
 * platform Geocoder's address when the option asks for one and the Geocoder has a backend); with
 * no location the BDLocation's type is TypeServerError.
 */
public class LocationClient {
    private final Context context;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final List<BDAbstractLocationListener> listeners = new ArrayList<>();
    private LocationClientOption option = new LocationClientOption();
    private boolean started;

    public LocationClient(Context context) {
        this.context = context.getApplicationContext();
    }

    public void registerLocationListener(BDAbstractLocationListener listener) {
        listeners.add(listener);
    }

    public void unRegisterLocationListener(BDAbstractLocationListener listener) {
        listeners.remove(listener);
    }

    public LocationClientOption getLocOption() {
        return option;
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public boolean isStarted() {
        return started;
    }

    public void start() {
        started = true;
        new Thread(() -> {
            final BDLocation location = locate();
            main.post(() -> {
                if (started) {
                    for (BDAbstractLocationListener listener : new ArrayList<>(listeners)) {
                        listener.onReceiveLocation(location);
                    }
                }
            });
        }, "LocationClient").start();
    }

    public void stop() {
        started = false;
    }

    private BDLocation locate() {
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
            return new BDLocation(BDLocation.TypeServerError);
        }
        // Only a fix from the GPS provider is typed as GPS; a fix from any other provider, the
        // passive one included, is reported as a network fix.
        int type = LocationManager.GPS_PROVIDER.equals(best.getProvider()) ? BDLocation.TypeGpsLocation : BDLocation.TypeNetWorkLocation;
        BDLocation location = new BDLocation(type);
        if (option.isNeedAddress() && Geocoder.isPresent()) {
            try {
                List<Address> addresses = new Geocoder(context).getFromLocation(best.getLatitude(), best.getLongitude(), 1);
                if (addresses != null && !addresses.isEmpty()) {
                    Address a = addresses.get(0);
                    location.setAddress(a.getAdminArea(), a.getLocality(), a.getSubLocality());
                }
            } catch (Exception e) {
                // no address: the parts stay null
            }
        }
        return location;
    }
}
