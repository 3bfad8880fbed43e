/*
 * Shows a document in a WebView. start puts the address and the title into the intent,
 * onCreateNavigationBar reads the title back, and init loads the address.
 */
package com.obverex.dlexchange.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.obverex.commonlibrary.widget.NavigationBar;
import com.obverex.dlexchange.R;
import com.obverex.dlexchange.contract.ShowDocumentContract;
import com.obverex.dlexchange.presenter.ShowDocumentPresenter;
import com.obverex.dlexchange.view.base.BaseActivity;

/**
 * 查看文件: opens a document (contract, outbound notice) by its address; a null title shows "查看文件".
 */
public class ShowDocumentActivity extends BaseActivity<ShowDocumentContract.Presenter> implements ShowDocumentContract.View {

    private static final String PATH = "path";
    private static final String TITLE = "title";

    @BindView(R.id.web_view)
    WebView webView;

    /**
     * Opens with startActivity, so the caller gets no result back; the title may be null.
     */
    public static void start(Context context, String path, String title) {
        Intent starter = new Intent(context, ShowDocumentActivity.class);
        starter.putExtra(PATH, path);
        starter.putExtra(TITLE, title);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter is created with this view; nothing in this class calls it afterwards.
        new ShowDocumentPresenter(this);
    }

    @Override
    public int getContentViewResId() {
        return R.layout.activity_webview;
    }

    @Override
    public void onCreateNavigationBar(NavigationBar navigationBar) {
        String title = getStringParam(TITLE);
        navigationBar.setCustomerTitle(title != null ? title : "查看文件");
    }

    @Override
    public void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        // Setting a WebViewClient keeps the page's links and redirects inside this WebView instead
        // of handing them to another app.
        webView.setWebViewClient(new WebViewClient());
        // The address is loaded exactly as it was given in the path extra.
        webView.loadUrl(getStringParam(PATH));
    }
}
