/*
 * Presenter for TimeSharingView; it adds no members to BasePresenter.
 */
package com.obverex.dlexchange.activity.k_line.present

import com.obverex.dlexchange.activity.base.basemvp.BasePresenter
import com.obverex.dlexchange.activity.k_line.view.TimeSharingView

class TimeSharingPresent : BasePresenter<TimeSharingView>() {

}
