/*
 * Shows the page whose address arrives in the "webUrl" intent extra inside a WebView built in code
 * and added to a layout container. The WebView exists only when that address is non-blank, so
 * every later use goes through safe calls. onDestroy blanks its content, detaches it from its
 * parent, clears history and destroys it.
 */
package com.obverex.dlexchange.activity.login

import android.annotation.SuppressLint
import android.view.View
import android.view.ViewGroup
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.ImageView
import android.widget.LinearLayout

import butterknife.BindView
import butterknife.OnClick

import com.obverex.dlexchange.R
import com.obverex.dlexchange.activity.base.BaseActivity
import com.obverex.dlexchange.activity.login.presenter.WebViewTipsPresent
import com.obverex.dlexchange.activity.login.view.WebViewTipsView

import org.greenrobot.eventbus.EventBus

/**
 * 网页展示activity
 */
class WebViewTipsActivity : BaseActivity<WebViewTipsView, WebViewTipsPresent>(), WebViewTipsView {

    @BindView(R.id.back_img)
    lateinit var backImg : ImageView

    @BindView(R.id.web_view_layout)
    lateinit var webViewLayout: LinearLayout

    private var myWebView : WebView? = null

    private var urlString : String = ""

    override fun init() {
        urlString = intent.getStringExtra("webUrl")
        // A blank address returns before any WebView is created, leaving the container empty.
        if (urlString.isBlank()){
            return
        }
        initWebView()
        myWebView?.loadUrl(urlString)
    }

    override fun createView() = this

    override fun createPresenter() = WebViewTipsPresent()

    override fun setStatusBarColor(): Int {
        setDark(true)
        return resources.getColor(R.color.white)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)

        myWebView?.apply {
            // Replaces the current page with empty HTML before loading is stopped.
            loadDataWithBaseURL(null, "", "text/html", "utf-8", null)

            stopLoading()
            // Detached from its parent before destroy so the layout no longer holds it.
            val group = parent as ViewGroup
            group.removeView(this)
            clearHistory()
            destroy()

            // Cleared so later safe calls skip the destroyed view.
            myWebView = null
        }

    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun initWebView(){
        // Built with the application context rather than the activity.
        myWebView = WebView(applicationContext)
        // The container's own layout parameters are reused for the child.
        webViewLayout.addView(myWebView, webViewLayout.layoutParams)

        myWebView?.settings?.apply {
            javaScriptEnabled = true
            // Uses cached resources whenever present, even expired ones, and goes to the network
            // only when nothing is cached.
            cacheMode = WebSettings.LOAD_CACHE_ELSE_NETWORK
            useWideViewPort = true
            loadWithOverviewMode = true
        }

    }

    @OnClick(R.id.back_img)
    fun onClick(view: View){
        when(view.id){
            R.id.back_img -> {
                // The back image behaves like the system back action.
                onBackPressed()
            }
            else -> {}
        }
    }

    override fun getLayoutId() = R.layout.activity_web_view_tips

}
