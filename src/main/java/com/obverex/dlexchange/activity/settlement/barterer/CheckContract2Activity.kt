/*
 * Asks the presenter for the entrusted service contract's address, shows it in a WebView and lets
 * the user save the file through the system DownloadManager. init installs the web clients and
 * shows a progress dialog before calling the presenter. Both the success and failure callbacks
 * dismiss that dialog. contractUrl stays blank until the success callback fills it, and the
 * download button checks it.
 */
package com.obverex.dlexchange.activity.settlement.barterer

import android.app.DownloadManager
import android.content.Context
import android.net.Uri
import android.os.Environment
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageView
import android.widget.ProgressBar

import butterknife.BindView
import butterknife.OnClick

import com.obverex.dlexchange.R
import com.obverex.dlexchange.activity.base.BaseActivity
import com.obverex.dlexchange.activity.settlement.barterer.present.CheckContract2Present
import com.obverex.dlexchange.activity.settlement.barterer.view.CheckContract2View
import com.obverex.dlexchange.bean.FileBean

/**
 * Shows the entrusted service contract (《委托服务合同》) in a web view, with a load progress bar and
 * a button that downloads the contract file.
 */
class CheckContract2Activity : BaseActivity<CheckContract2View, CheckContract2Present>(), CheckContract2View {

    @BindView(R.id.back_iv)
    lateinit var backIv: ImageView
    @BindView(R.id.down_load_iv)
    lateinit var down_loadIv: ImageView
    @BindView(R.id.progressBar1)
    lateinit var progressBar: ProgressBar
    @BindView(R.id.web_view)
    lateinit var webView: WebView

    private var contractUrl: String = ""

    override fun getLayoutId(): Int = R.layout.activity_check_contract

    override fun createPresenter(): CheckContract2Present = CheckContract2Present()

    override fun createView(): CheckContract2View = this

    override fun setStatusBarColor(): Int {
        setDark(true)
        return resources.getColor(R.color.white)
    }

    override fun init() {
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // a browser app.
        webView.webViewClient = WebViewClient()
        webView.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView, newProgress: Int) {
                progressBar.progress = newProgress
                // The bar tracks page load, e.g. 40 shows it at 40 and 100 hides it.
                progressBar.visibility = if (newProgress < 100) View.VISIBLE else View.GONE
            }
        }
        showProgressDialog("")
        presenter.getDllsxyContractUrl()
    }

    override fun getDllsxyContractUrlSuccess(data: FileBean) {
        dismissProgressDialog()
        // The address is stored before loading so that the download button uses the same one.
        contractUrl = data.fileUrl
        webView.loadUrl(contractUrl)
    }

    override fun getDllsxyContractUrlFail(error: String) {
        dismissProgressDialog()
        // On failure contractUrl keeps its blank value, so pressing download does nothing.
        showSnackbar(webView, error)
    }

    @OnClick(R.id.back_iv, R.id.down_load_iv)
    fun onViewClicked(view: View) {
        when (view.id) {
            R.id.back_iv -> finishActivity()
            // Nothing to download until the contract address has arrived.
            R.id.down_load_iv -> if (contractUrl.isNotBlank()) {
                val uri = Uri.parse(contractUrl)
                // The file goes to the public Downloads folder under the URL's last path segment,
                // e.g. ".../files/a.pdf" saves as "a.pdf". The fallback name "contract" applies
                // when the URL has no segment. The system notification remains after completion.
                val request = DownloadManager.Request(uri)
                        .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                        .setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, uri.lastPathSegment ?: "contract")
                (getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager).enqueue(request)
                // The toast confirms only that the request was queued, not that the file finished.
                showToast("合同开始下载")
            }
        }
    }
}
