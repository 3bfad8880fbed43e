/*
 * Shows a text file from the app's assets. init reads the file named by the "path" extra into
 * tv_disclaimer, and the "name" extra becomes the title. The caller must set both extras, since
 * this class has no start helper.
 */
package com.obverex.dlexchange.view.activity;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.obverex.commonlibrary.utils.AppUtils;
import com.obverex.commonlibrary.widget.NavigationBar;
import com.obverex.dlexchange.R;
import com.obverex.dlexchange.view.base.BaseActivity;

/**
 * 协议文本: shows the asset text file named by the "path" extra, under the "name" extra as title.
 */
public class DisclaimerActivity extends BaseActivity {

    @BindView(R.id.tv_disclaimer)
    TextView tvDisclaimer;

    @Override
    public int getContentViewResId() {
        return R.layout.activity_disclaimer;
    }

    @Override
    public void onCreateNavigationBar(NavigationBar navigationBar) {
        navigationBar.setCustomerTitle(getStringParam("name"));
    }

    @Override
    public void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        // The whole file is read at once during init and shown as one text.
        tvDisclaimer.setText(AppUtils.readStringFromAssets(this, getStringParam("path")));
    }
}
