/*
 * Declares no callbacks of its own and only extends BaseView.
 */
package com.obverex.dlexchange.activity.cdManagement.view

import com.obverex.dlexchange.activity.base.basemvp.BaseView

interface CDManagementView : BaseView {
}
