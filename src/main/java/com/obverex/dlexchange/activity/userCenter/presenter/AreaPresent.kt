/*
 * Presenter for the area screen; it binds AreaView and holds a UserCenterModel but makes no
 * requests.
 */
package com.obverex.dlexchange.activity.userCenter.presenter

import com.obverex.dlexchange.activity.base.basemvp.BasePresenter
import com.obverex.dlexchange.activity.userCenter.model.UserCenterModel
import com.obverex.dlexchange.activity.userCenter.view.AreaView

class AreaPresent : BasePresenter<AreaView>(){
    val model = UserCenterModel()
}
