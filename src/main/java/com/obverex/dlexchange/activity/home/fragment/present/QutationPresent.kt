/*
 * Empty presenter bound to QutationView, with all its behaviour inherited from BasePresenter.
 */
package com.obverex.dlexchange.activity.home.fragment.present

import com.obverex.dlexchange.activity.base.basemvp.BasePresenter
import com.obverex.dlexchange.activity.home.fragment.view.QutationView

class QutationPresent : BasePresenter<QutationView>()
