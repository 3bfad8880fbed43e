package com.igexin.sdk;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Stand-in for the Getui push client's PushService (com.getui:gtsdk, not served by the registry):
 * the service the app declares for the SDK's connection. There is no push server here, so it
 * holds no connection and does nothing.
 */
public class PushService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
