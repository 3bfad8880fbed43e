/*
 * Keeps a process-wide reference to the running application object, set in onCreate, and passes
 * the package name to PreferencesUtils.initSharedPreferenceName at startup.
 */
package com.obverex.commonlibrary;

import android.app.Application;

import com.obverex.commonlibrary.utils.PreferencesUtils;

public class BaseApplication extends Application {

    private static BaseApplication instance;

    public static BaseApplication getInstance() {
        // Any call made before onCreate has run throws here instead of returning null.
        if (instance == null) {
            throw new IllegalStateException("Application is null");
        }
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        PreferencesUtils.initSharedPreferenceName(getPackageName());
    }
}
