/*
 * Shows the signed-in user's phone number and sends taps to a back action or to the phone-change
 * and password-change screens. The overrides give BaseActivity the layout, a new presenter and
 * this activity as its own view. init reads the user record from MyApplication and fills the phone
 * text.
 */
package com.obverex.dlexchange.activity.userCenter

import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import butterknife.BindView
import butterknife.OnClick

import com.obverex.bean.UserDetailBean
import com.obverex.dlexchange.MyApplication
import com.obverex.dlexchange.R
import com.obverex.dlexchange.activity.base.BaseActivity
import com.obverex.dlexchange.activity.userCenter.presenter.AccountSfatyPresent
import com.obverex.dlexchange.activity.userCenter.view.AccountSfatyView

/**
 * 账户安全
 **/
class AccountSfatyActivity : BaseActivity<AccountSfatyView, AccountSfatyPresent>(), AccountSfatyView {

    @BindView(R.id.back_iv)
    lateinit var backIv: ImageView
    @BindView(R.id.phone_tv)
    lateinit var phoneTv: TextView
    @BindView(R.id.phone_layout)
    lateinit var phoneLayout: LinearLayout
    @BindView(R.id.psd_layout)
    lateinit var psdLayout: LinearLayout

    lateinit var userDetailBean: UserDetailBean

    override fun init() {
        // The !! throws if getInstance() returns null, so the application instance must exist
        // before init runs.
        userDetailBean = MyApplication.getInstance()!!.getUserDetailBean()
        phoneTv.text = userDetailBean.userPhone
    }

    override fun createPresenter(): AccountSfatyPresent {
        return AccountSfatyPresent()
    }

    override fun createView(): AccountSfatyView {
        return this
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_sfaty_account
    }

    override fun setStatusBarColor(): Int {
        // Returns white for the status bar and calls setDark(false) as a side effect each time
        // this method runs.
        setDark(false)
        return this.resources.getColor(R.color.white)
    }

    @OnClick(R.id.back_iv,R.id.phone_layout,R.id.psd_layout)
    fun onViewClicked(view: View) {
        // Only the three ids listed in @OnClick reach this handler; the two row ids each open
        // their screen with no extras.
        when (view.id) {
            R.id.back_iv -> {
                finishActivity()
            }
            R.id.phone_layout -> {
                startActivity(Intent(this, ModifyPhoneActivity::class.java))
            }
            R.id.psd_layout -> {
                startActivity(Intent(this, ModifyPsdActivity::class.java))
            }
        }
    }
}
