/*
 * Presenter for the ID audit screen; it binds IdAuditView and holds a private UserCenterModel but
 * makes no requests.
 */
package com.obverex.dlexchange.activity.userCenter.presenter

import com.obverex.dlexchange.activity.base.basemvp.BasePresenter
import com.obverex.dlexchange.activity.userCenter.model.UserCenterModel
import com.obverex.dlexchange.activity.userCenter.view.IdAuditView

class IdAuditPresent : BasePresenter<IdAuditView>() {
    private val model = UserCenterModel()
}
