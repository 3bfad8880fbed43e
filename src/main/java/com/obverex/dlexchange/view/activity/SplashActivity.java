package com.obverex.dlexchange.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import com.obverex.dlexchange.R;
import com.obverex.dlexchange.contract.SplashContract;
import com.obverex.dlexchange.presenter.SplashPresenter;
import com.obverex.dlexchange.view.base.BaseActivity;

/**
 * 闪屏页: the presenter checks the stored session (logging it out on the server when it is no
 * longer valid) while the splash shows, then the main screen opens.
 */
public class SplashActivity extends BaseActivity<SplashContract.Presenter> implements SplashContract.View {

    /**
     * Milliseconds before the main screen opens. The wait does not depend on when the session
     * check finishes.
     */
    private static final long SPLASH_TIME = 2000;

    private final Handler mHandler = new Handler();

    private final Runnable mGoMain = new Runnable() {
        @Override
        public void run() {
            startActivity(new Intent(SplashActivity.this, MainActivity.class));
            finish();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new SplashPresenter(this);
    }

    @Override
    public int getContentViewResId() {
        return R.layout.activity_splash;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        mPresenter.start();
        // The check and the timer run side by side, and the main screen opens after 2000 ms either
        // way.
        mHandler.postDelayed(mGoMain, SPLASH_TIME);
    }

    @Override
    protected void onDestroy() {
        // Removing the callback stops the main screen from opening after the splash has already
        // been left, for example by Back.
        mHandler.removeCallbacks(mGoMain);
        super.onDestroy();
    }
}
