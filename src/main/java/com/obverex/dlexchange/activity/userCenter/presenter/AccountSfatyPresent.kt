/*
 * Presenter for the account safety screen; it binds AccountSfatyView and defines no requests.
 */
package com.obverex.dlexchange.activity.userCenter.presenter

import com.obverex.dlexchange.activity.base.basemvp.BasePresenter
import com.obverex.dlexchange.activity.userCenter.view.AccountSfatyView

class AccountSfatyPresent : BasePresenter<AccountSfatyView>() {

}
