/*
 * Presenter for WebViewTipsView; its body is empty, so BasePresenter supplies everything.
 */
package com.obverex.dlexchange.activity.login.presenter

import com.obverex.dlexchange.activity.base.basemvp.BasePresenter
import com.obverex.dlexchange.activity.login.view.WebViewTipsView

class WebViewTipsPresent : BasePresenter<WebViewTipsView>() {
}
