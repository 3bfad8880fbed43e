/*
 * Binds a base presenter to MyNewsView and adds no requests of its own.
 */
package com.obverex.dlexchange.activity.userCenter.presenter

import com.obverex.dlexchange.activity.base.basemvp.BasePresenter
import com.obverex.dlexchange.activity.userCenter.view.MyNewsView

class MyNewsPresent : BasePresenter<MyNewsView>()
