/*
 * Presenter for the business information screen; it binds BusinessInformationView and defines no
 * requests.
 */
package com.obverex.dlexchange.activity.userCenter.presenter

import com.obverex.dlexchange.activity.base.basemvp.BasePresenter
import com.obverex.dlexchange.activity.userCenter.view.BusinessInformationView

class BusinessInformationPresent : BasePresenter<BusinessInformationView>() {

}
