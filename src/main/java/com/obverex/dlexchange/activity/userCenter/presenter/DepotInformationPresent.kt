/*
 * Presenter for the depot information screen; it binds DepotInformationView and defines no
 * requests.
 */
package com.obverex.dlexchange.activity.userCenter.presenter

import com.obverex.dlexchange.activity.base.basemvp.BasePresenter
import com.obverex.dlexchange.activity.userCenter.view.DepotInformationView

class DepotInformationPresent : BasePresenter<DepotInformationView>() {

}
