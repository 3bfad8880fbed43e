/*
 * Replaces the process-wide default uncaught-exception handler with one that records each crash
 * time and then restarts the app, passes the crash on, or ends the process. Builder.create() makes
 * a config and the chained setters change it. apply() stores the config in the static sConfig and
 * installs the handler at most once. A lifecycle callback counts started activities so the handler
 * can tell whether the app is in the foreground.
 */
package com.obverex.commonlibrary.crash.config;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Process;
import android.util.Log;

import com.obverex.commonlibrary.BaseApplication;

/**
 * 崩溃处理配置：apply() 后未捕获的异常由这里处理——在前台时重新打开 App 的启动页，
 * 在后台时（backgroundMode 为 BACKGROUND_MODE_SILENT）静默结束进程；
 * 两次崩溃间隔小于 minTimeBetweenCrashesMs 时不再重启，交给系统原来的处理（避免崩溃循环）。
 */
public class CaocConfig {
    private static final String TAG = "CaocConfig";

    public static final int BACKGROUND_MODE_SILENT = 0;

    private static CaocConfig sConfig;
    private static Thread.UncaughtExceptionHandler sOldHandler;
    private static final String PREFS_NAME = "caoc_config";
    private static final String KEY_LAST_CRASH_TIME = "last_crash_time";
    /**
     * Raised in onActivityStarted and lowered in onActivityStopped, so it stays above 0 while any
     * activity is started.
     */
    private static int sStartedActivities;
    /**
     * Makes install run only once, so a second apply() neither registers the callbacks again nor
     * wraps the handler a second time.
     */
    private static boolean sInstalled;

    private int backgroundMode = BACKGROUND_MODE_SILENT;
    private boolean enabled = true;
    private int minTimeBetweenCrashesMs = 3000;

    public static class Builder {
        private CaocConfig config;

        public static Builder create() {
            Builder builder = new Builder();
            builder.config = new CaocConfig();
            return builder;
        }

        public Builder backgroundMode(int backgroundMode) {
            config.backgroundMode = backgroundMode;
            return this;
        }

        public Builder enabled(boolean enabled) {
            config.enabled = enabled;
            return this;
        }

        public Builder minTimeBetweenCrashesMs(int minTimeBetweenCrashesMs) {
            config.minTimeBetweenCrashesMs = minTimeBetweenCrashesMs;
            return this;
        }

        /**
         * Replaces sConfig even when the new config is disabled. If install has already run, a
         * later apply with enabled false leaves the handler in place, but the handler then passes
         * every crash to the previous handler.
         */
        public void apply() {
            sConfig = config;
            if (config.enabled) {
                install(BaseApplication.getInstance());
            }
        }
    }

    private static void install(final Application application) {
        if (sInstalled) {
            return;
        }
        sInstalled = true;
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
                sStartedActivities++;
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
                sStartedActivities--;
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
        // The previous default handler is kept so that crashes in a loop, or crashes while the
        // config is disabled, can be passed on to it.
        sOldHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
            @Override
            public void uncaughtException(Thread thread, Throwable throwable) {
                handleCrash(application, thread, throwable);
            }
        });
    }

    private static void handleCrash(Application application, Thread thread, Throwable throwable) {
        Log.e(TAG, "App has crashed", throwable);
        // 上次崩溃时间存在 SharedPreferences 里，重启后的进程也能判断是否在崩溃循环中
        SharedPreferences preferences = application.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        // A stored value of 0 means no crash has been recorded yet, so the first crash is never
        // treated as a loop.
        long lastCrashTime = preferences.getLong(KEY_LAST_CRASH_TIME, 0);
        long now = System.currentTimeMillis();
        // With the default 3000 ms, a crash at 10000 ms following one at 8000 ms gives a gap of
        // 2000, which is less than 3000, so it counts as a loop; a crash at 12000 ms gives a gap
        // of 4000 and restarts the app.
        boolean crashLoop = lastCrashTime != 0 && now - lastCrashTime < sConfig.minTimeBetweenCrashesMs;
        // commit() writes synchronously, so the time reaches storage before the process is killed
        // below; apply() writes in the background and could lose it.
        preferences.edit().putLong(KEY_LAST_CRASH_TIME, now).commit();
        if (!sConfig.enabled || crashLoop) {
            // When there is no previous handler, execution falls through to killProcess, so the
            // process still ends, just without a restart.
            if (sOldHandler != null) {
                sOldHandler.uncaughtException(thread, throwable);
                return;
            }
        } else if (sStartedActivities > 0 || sConfig.backgroundMode != BACKGROUND_MODE_SILENT) {
            Intent intent = application.getPackageManager().getLaunchIntentForPackage(application.getPackageName());
            if (intent != null) {
                // NEW_TASK is required to start an activity from the Application context;
                // CLEAR_TASK drops the old task's activities so the launch screen opens alone.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                application.startActivity(intent);
            }
        }
        // Ends the crashed process on every path that has not already returned after calling the
        // previous handler.
        Process.killProcess(Process.myPid());
    }
}
