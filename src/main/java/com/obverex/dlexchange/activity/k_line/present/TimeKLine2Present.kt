/*
 * Presenter for TimeKLine2View; it adds no members to BasePresenter.
 */
package com.obverex.dlexchange.activity.k_line.present

import com.obverex.dlexchange.activity.base.basemvp.BasePresenter
import com.obverex.dlexchange.activity.k_line.view.TimeKLine2View

class TimeKLine2Present : BasePresenter<TimeKLine2View>() {

}
