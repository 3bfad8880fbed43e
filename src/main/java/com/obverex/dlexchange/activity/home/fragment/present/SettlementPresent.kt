/*
 * Empty presenter bound to SettlementView, with all its behaviour inherited from BasePresenter.
 */
package com.obverex.dlexchange.activity.home.fragment.present

import com.obverex.dlexchange.activity.base.basemvp.BasePresenter
import com.obverex.dlexchange.activity.home.fragment.view.SettlementView

class SettlementPresent : BasePresenter<SettlementView>()
