/*
 * Holds no members of its own. Everything it has comes from BasePresenter bound to MoreView.
 */
package com.obverex.dlexchange.activity.transactionFunction.present

import com.obverex.dlexchange.activity.base.basemvp.BasePresenter
import com.obverex.dlexchange.activity.transactionFunction.view.MoreView

class MorePresent : BasePresenter<MoreView>(){
}
