/*
 * Base fragment that carries a KLineUpperNavigator; the navigator is lateinit and must be assigned
 * before any access.
 */
package com.obverex.dlexchange.activity.k_line.imp

import com.obverex.dlexchange.activity.base.BaseFragment
import com.obverex.dlexchange.activity.base.basemvp.BasePresenter
import com.obverex.dlexchange.activity.base.basemvp.BaseView

abstract class KLineUpperFragment<V : BaseView, P : BasePresenter<V>> : BaseFragment<V, P>() {
    lateinit var navigator: KLineUpperNavigator
}
