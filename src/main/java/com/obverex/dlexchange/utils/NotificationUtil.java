/*
 * Alerts the user about order and trade events, and stores the sound and vibration switches those
 * alerts obey. notifyMessage picks a path by API level: below Lollipop it plays the default
 * notification ringtone, vibrates and shows a TradeToast, while Lollipop and later post a system
 * notification that carries the sound and vibration and is cancelled five seconds later. Both
 * paths read the switches from preferences and take the vibration pattern for the event Type from
 * getNotifySourceMap.
 */
package com.obverex.dlexchange.utils;

import android.app.NotificationManager;
import android.content.Context;
import android.media.AudioManager;
import android.media.RingtoneManager;
import android.media.SoundPool;
import android.net.Uri;
import android.os.Build;
import android.os.Vibrator;
import android.provider.Settings;
import android.support.v4.app.NotificationCompat;
import android.util.SparseArray;

import com.obverex.commonlibrary.utils.PreferencesUtils;
import com.obverex.commonlibrary.utils.StringUtils;
import com.obverex.dlexchange.DLApplication;
import com.obverex.dlexchange.R;
import com.obverex.dlexchange.widget.TradeToast;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

public class NotificationUtil {


    private static final String SOUND_STATUS = "soundStatus";
    private static final String VIBRATE_STATUS = "vibrateStatus";

    public static void notifyMessage(CharSequence title, CharSequence message, CharSequence shortMessage, Type type) {

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            kitkatNotify(title, message, type);
        } else {
            lollipopNotify(title, message, shortMessage, type);
        }
    }

    /**
     * Plays the sound and vibration itself, then shows the text in a long TradeToast; this path
     * takes no short message.
     */
    private static void kitkatNotify(CharSequence title, CharSequence message, Type type) {
        SparseArray<Object> resourceMap = getNotifySourceMap(type);

        if (soundIsOpen()) {                           // 声音开关是否开启
            RingtoneManager.getRingtone(DLApplication.getInstance(), Settings.System.DEFAULT_NOTIFICATION_URI).play();
        }
        if (vibrateIsOpen()) {                         // 震动开关是否开启
            vibrate((long[]) resourceMap.get(1));
        }

        TradeToast.makeText(DLApplication.getInstance(), title, message, android.widget.Toast.LENGTH_LONG).show();
    }

    // 5.0以上的有声音和震动的通知
    private static void lollipopNotify(CharSequence title, CharSequence message, CharSequence shortMessage, Type type) {
        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(DLApplication.getInstance(), null);

        mBuilder.setSmallIcon(R.mipmap.ic_launcher_app);//小图标  设置方法

        mBuilder.setContentTitle(title);//标题

        mBuilder.setContentText(message);//内容

        // shortMessage must be non-null, because toString is called on it; an empty one leaves the
        // notification without sub text.
        if (!StringUtils.isNullOrEmpty(shortMessage.toString()))
            mBuilder.setSubText(shortMessage);//副标题

        mBuilder.setAutoCancel(true);//点击消失

        mBuilder.setShowWhen(false);

        mBuilder.setPriority(NotificationCompat.PRIORITY_MAX);

        SparseArray<Object> resourceMap = getNotifySourceMap(type);

        if (soundIsOpen()) {                           // 声音开关是否开启
            // The app has no sound of its own, so the system's default notification sound plays.
            Uri uri = Settings.System.DEFAULT_NOTIFICATION_URI;
            mBuilder.setSound(uri);
        }
        if (vibrateIsOpen()) {                         // 震动开关是否开启

            // Index 1 of the map holds the vibration pattern, and the builder plays it with the
            // notification rather than through Vibrator directly.
            mBuilder.setVibrate((long[]) resourceMap.get(1));
        }

        NotificationManager manager = (NotificationManager) DLApplication.getInstance().getSystemService(Context.NOTIFICATION_SERVICE);

        // Every post uses id 1, so a new message replaces the notification still on screen instead
        // of stacking.
        manager.notify(1, mBuilder.build());

        // 5秒后自动取消通知
        Observable.just(1).delay(5, TimeUnit.SECONDS).subscribe(new Consumer<Integer>() {
            @Override
            public void accept(Integer integer) throws Exception {
                // Runs five seconds after posting, on RxJava's computation scheduler, where delay
                // emits by default.
                manager.cancel(1);
            }
        });

    }

    /**
     * Builds a two-entry map keyed by index: 0 holds a sound value that is 0 for every type, and 1
     * holds the vibration pattern in Android's form of an initial delay followed by alternating on
     * and off times in milliseconds. For example, ORDER_RETURN gives {0, 200, 200, 200}: start at
     * once, buzz 200 ms, pause 200 ms, then buzz 200 ms.
     */
    private static SparseArray<Object> getNotifySourceMap(Type type) {
        int sound = 0;
        long[] vibration = new long[0];

        switch (type) {
            case ORDER_FAILED:                     // 下单失败
                sound = 0;
                vibration = new long[]{0, 1500};
                break;
            case ORDER_SUCCESS:                    // 下单成功
                sound = 0;
                vibration = new long[]{0, 500};
                break;
            case ORDER_RETURN:                     // 下单回报
                sound = 0;
                vibration = new long[]{0, 200, 200, 200};
                break;
            case TRADE_RETURN:                     // 成交回报
                sound = 0;
                vibration = new long[]{0, 50, 50, 50, 50, 50};
                break;
            case REVOKE_FAILED:                    // 撤单失败
                sound = 0;
                vibration = new long[]{0, 500, 100, 500};
                break;
            case REVOKE_SUCCESS:                   // 撤单成功
                sound = 0;
                vibration = new long[]{0, 500, 500, 100};
                break;
        }
        SparseArray<Object> resourceMap = new SparseArray<>();

        resourceMap.put(0, sound);
        resourceMap.put(1, vibration);
        return resourceMap;
    }

    /**
     * Starts at once and buzzes for 500 ms; the no-argument vibrate uses this pattern.
     */
    public static final long[] DEFAULT_VIBRATE_TIME = new long[]{0, 500};


    /**
     * Both switches default to false, so no sound or vibration happens until the user saves them
     * as on.
     */
    public static boolean soundIsOpen() {
        return PreferencesUtils.getBoolean(DLApplication.getInstance(), SOUND_STATUS, false);
    }

    public static boolean vibrateIsOpen() {
        return PreferencesUtils.getBoolean(DLApplication.getInstance(), VIBRATE_STATUS, false);
    }

    public static void saveSoundStatus(boolean isOpen) {
        PreferencesUtils.putBoolean(DLApplication.getInstance(), SOUND_STATUS, isOpen);
    }

    public static void saveVibrateStatus(boolean isOpen) {
        PreferencesUtils.putBoolean(DLApplication.getInstance(), VIBRATE_STATUS, isOpen);
    }

    public static void playSound() {
    }

    /**
     * Loads the sound asynchronously and plays the loaded sample once loading completes.
     */
    public static void playSound(int resId) {
        SoundPool sp = new SoundPool(10, AudioManager.STREAM_SYSTEM, 5);//第一个参数为同时播放数据流的最大个数，第二数据流类型，第三为声音质量
        sp.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
                // A status of 0 means the sample loaded; on failure nothing plays.
                if (status == 0) {
                    // Plays at full volume on both channels, with priority 0, no looping and the
                    // normal playback rate.
                    soundPool.play(sampleId, 1, 1, 0, 0, 1);
                }
            }
        });
        sp.load(DLApplication.getInstance(), resId, 1);
    }

    public static void vibrate() {
        vibrate(DEFAULT_VIBRATE_TIME);
    }

    public static void vibrate(long[] vibrateTime) {

        Vibrator vibrator = (Vibrator) DLApplication.getInstance().getSystemService(Context.VIBRATOR_SERVICE);

        // A repeat index of -1 plays the pattern once instead of looping from some index.
        vibrator.vibrate(vibrateTime, -1);
    }


    /**
     * Selects the vibration pattern in getNotifySourceMap; every constant has its own case there.
     */
    public enum Type {
        REVOKE_SUCCESS,     // 撤单成功
        REVOKE_FAILED,      // 撤单失败
        ORDER_FAILED,       // 下单失败
        ORDER_SUCCESS,      // 下单成功
        ORDER_RETURN,       // 下单回报
        TRADE_RETURN        // 成交回报
    }
}
