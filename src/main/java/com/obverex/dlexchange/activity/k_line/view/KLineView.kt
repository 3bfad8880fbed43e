/*
 * Declares a view contract that adds no methods to BaseView.
 */
package com.obverex.dlexchange.activity.k_line.view

import com.obverex.dlexchange.activity.base.basemvp.BaseView

interface KLineView : BaseView{

}
