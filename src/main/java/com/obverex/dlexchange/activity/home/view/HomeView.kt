/*
 * Declares a view contract that adds no members of its own to BaseView.
 */
package com.obverex.dlexchange.activity.home.view

import com.obverex.dlexchange.activity.base.basemvp.BaseView

interface HomeView : BaseView
