/*
 * Application subclass that sets up process-wide services at startup: onCreate configures the HTTP
 * client base, skinning, the WX API, Glide's network loader, crash handling, a network-state
 * receiver, location and vibration handles, upgrade settings and the X5 web core. Other components
 * reach the WX API, the location service and the vibrator through this object, and these are null
 * until onCreate has run.
 */
package com.obverex.dlexchange;

import android.content.Context;
import android.os.Vibrator;
import android.support.multidex.MultiDex;
import android.util.Log;

import com.bumptech.glide.Glide;
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader;
import com.bumptech.glide.load.model.GlideUrl;
import com.obverex.commonlibrary.BaseApplication;
import com.obverex.commonlibrary.crash.config.CaocConfig;
import com.obverex.commonlibrary.network.http.RetrofitClient;
import com.obverex.dlexchange.service.LocationService;
import com.obverex.dlexchange.utils.networkreceiver.NetStateChangeReceiver;
import com.obverex.dlexchange.utils.skin.SkinManager;
import com.obverex.dlexchange.view.activity.MainActivity;
import com.tencent.bugly.beta.Beta;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.smtt.sdk.QbSdk;

import java.io.InputStream;

import okhttp3.OkHttpClient;

public class DLApplication extends BaseApplication {

    private IWXAPI wxApi;
    /**
     * Used both to create the API object and to register the app.
     */
    private static final String WX_ID = "WX_APP_ID_PLACEHOLDER";


    public LocationService locationService;
    public Vibrator mVibrator;

    @Override
    public void onCreate() {
        super.onCreate();
        //初始化全局Retrofit
        RetrofitClient.init(AppConfig.HTTP_URL,AppConfig.PROJECT);
        //注册换肤
        SkinManager.getInstance().init(this);
        initWx();
        //glide 使用 OkHttp 加载网络图片
        Glide.get(this).getRegistry().replace(GlideUrl.class, InputStream.class, new OkHttpUrlLoader.Factory(new OkHttpClient().newBuilder().build()));
        //异常处理
        CaocConfig.Builder.create().backgroundMode(0)
                .minTimeBetweenCrashesMs(2000)
                .enabled(true)
                .apply();
        //注册联网状态监听广播
        NetStateChangeReceiver.registerReceiver(this);
        //定位
        locationService = new LocationService(getApplicationContext());
        mVibrator = (Vibrator) getApplicationContext().getSystemService(Context.VIBRATOR_SERVICE);
        //网络更新配置
        Beta.initDelay = 1*1000;
        // Upgrade prompts are limited to MainActivity, and the delay above works out to 1*1000 =
        // 1000 ms.
        Beta.canShowUpgradeActs.add(MainActivity.class);

        initX5WebView();
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // MultiDex must be installed here, before onCreate runs, so that classes in secondary dex
        // files can load.
        MultiDex.install(this);
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        // Undoes the receiver registration made in onCreate.
        NetStateChangeReceiver.unregisterReceiver(this);
    }

    private void initWx() {
        // Creates the WX API with signature checking turned on, then registers it under WX_ID.
        wxApi = WXAPIFactory.createWXAPI(this, WX_ID, true);
        wxApi.registerApp(WX_ID);
    }

    public IWXAPI getWxApi() {
        return wxApi;
    }

    /**
     * 初始化X5 Webview内核
     */
    private void initX5WebView(){
        QbSdk.PreInitCallback cb = new QbSdk.PreInitCallback() {
            @Override
            public void onViewInitFinished(boolean b) {
                Log.d("app", " onViewInitFinished is " + b);
            }

            @Override
            public void onCoreInitFinished() {}

        };
        // Starts X5 core initialization, and the callback only logs whether the view setup
        // finished successfully.
        QbSdk.initX5Environment(getApplicationContext(),cb);
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
    }
}
