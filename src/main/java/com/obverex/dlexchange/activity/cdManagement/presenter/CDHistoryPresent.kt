/*
 * Binds CDHistoryView to BasePresenter without adding any requests or state.
 */
package com.obverex.dlexchange.activity.cdManagement.presenter

import com.obverex.dlexchange.activity.base.basemvp.BasePresenter
import com.obverex.dlexchange.activity.cdManagement.view.CDHistoryView

class CDHistoryPresent : BasePresenter<CDHistoryView>() {

}
