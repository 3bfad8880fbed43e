/*
 * Marker view contract that adds no methods beyond those of BaseView.
 */
package com.obverex.dlexchange.activity.home.fragment.view

import com.obverex.dlexchange.activity.base.basemvp.BaseView

interface SettlementView : BaseView
