/*
 * Ties AgreeTransContainer2View to the base presenter without adding any requests, fields or
 * callbacks.
 */
package com.obverex.dlexchange.activity.transactionFunction.present

import com.obverex.dlexchange.activity.base.basemvp.BasePresenter
import com.obverex.dlexchange.activity.transactionFunction.view.AgreeTransContainer2View

class AgreeTransContainer2Present : BasePresenter<AgreeTransContainer2View>() {

}
