/*
 * Presenter for LoginView with an empty body; all behaviour comes from BasePresenter.
 */
package com.obverex.dlexchange.activity.login.presenter

import com.obverex.dlexchange.activity.base.basemvp.BasePresenter
import com.obverex.dlexchange.activity.login.view.LoginView

class LoginPresent : BasePresenter<LoginView>() {
}
