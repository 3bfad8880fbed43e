package com.obverex.dlexchange.view.activity;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.obverex.dlexchange.R;
import com.obverex.dlexchange.view.base.BaseActivity;

/**
 * 网页: loads the page of the "url" extra inside the app.
 */
public class WebviewActivity extends BaseActivity {

    @BindView(R.id.web_view)
    WebView webView;

    @Override
    public int getContentViewResId() {
        return R.layout.activity_webview;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        // Script runs for the loaded page. The address comes from the "url" extra, read in init
        // once the view is bound.
        webView.getSettings().setJavaScriptEnabled(true);
        // Links open in this view instead of an outside browser.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getStringParam("url"));
    }
}
