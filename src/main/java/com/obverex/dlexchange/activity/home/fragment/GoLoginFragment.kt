/*
 * Shows a screen that sends the user to log in. When the base class runs initNetData, the fragment
 * opens a TipsDialog, and confirming it starts LoginActivity. The fragment acts as its own view
 * and gets a GoLoginPresent from createPresenter. init does nothing here.
 */
package com.obverex.dlexchange.activity.home.fragment

import android.content.Intent

import com.obverex.dlexchange.R
import com.obverex.dlexchange.activity.base.BaseFragment
import com.obverex.dlexchange.activity.base.dialog.TipsDialog
import com.obverex.dlexchange.activity.home.fragment.present.GoLoginPresent
import com.obverex.dlexchange.activity.home.fragment.view.GoLoginView
import com.obverex.dlexchange.activity.login.LoginActivity

class GoLoginFragment : BaseFragment<GoLoginView, GoLoginPresent>(), GoLoginView {


    override fun init() {

    }

    override fun initNetData() {
        needOpenAccount()
    }

    override fun createView(): GoLoginView = this

    override fun createPresenter(): GoLoginPresent = GoLoginPresent()


    private fun needOpenAccount() {
        val tipsDialog = TipsDialog("当前功能需要登录，需要跳转登录吗？")
        tipsDialog.setOnCommitClickedListener(object : TipsDialog.OnButtonClickedListener {
            override fun onCommitClicked() {
                this@GoLoginFragment.startActivity(Intent(context, LoginActivity::class.java))
            }
        })
        // This makes the dialog non-cancelable, so a back press or a touch outside it does not
        // dismiss it.
        tipsDialog.isCancelable = false
        // activity!! throws if the fragment is not attached to an activity when this runs.
        tipsDialog.show(activity!!.supportFragmentManager, "")
    }

    override fun getContentViewId(): Int = R.layout.fragment_go_login



}
