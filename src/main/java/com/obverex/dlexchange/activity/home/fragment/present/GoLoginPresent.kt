/*
 * Empty presenter bound to GoLoginView, with all its behaviour inherited from BasePresenter.
 */
package com.obverex.dlexchange.activity.home.fragment.present

import com.obverex.dlexchange.activity.base.basemvp.BasePresenter
import com.obverex.dlexchange.activity.home.fragment.view.GoLoginView

class GoLoginPresent : BasePresenter<GoLoginView>()
