/*
 * Marker view contract that adds nothing to BaseView, so implementers need only BaseView's
 * members.
 */
package com.obverex.dlexchange.activity.userCenter.view

import com.obverex.dlexchange.activity.base.basemvp.BaseView

interface AccountSfatyView : BaseView {

}
