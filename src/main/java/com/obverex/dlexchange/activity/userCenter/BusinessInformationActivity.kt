/*
 * Shows the signed-in merchant's business profile as read-only text. When BaseActivity calls init,
 * it takes the UserDetailBean cached on the MyApplication singleton and copies its fields into ten
 * fixed TextViews. The values are read once per init call, so later changes to the cached bean
 * show only after init runs again. The presenter is created for BaseActivity, and the back arrow
 * closes the screen.
 */
package com.obverex.dlexchange.activity.userCenter

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import butterknife.BindView
import butterknife.OnClick

import com.obverex.bean.UserDetailBean
import com.obverex.dlexchange.MyApplication
import com.obverex.dlexchange.R
import com.obverex.dlexchange.activity.base.BaseActivity
import com.obverex.dlexchange.activity.userCenter.presenter.BusinessInformationPresent
import com.obverex.dlexchange.activity.userCenter.view.BusinessInformationView

/**
 * 商家资料
 */
class BusinessInformationActivity : BaseActivity<BusinessInformationView, BusinessInformationPresent>(),
        BusinessInformationView {


    @BindView(R.id.back_iv)
    lateinit var backIv: ImageView
    @BindView(R.id.tv_1)
    lateinit var tv1: TextView
    @BindView(R.id.tv_2)
    lateinit var tv2: TextView
    @BindView(R.id.tv_3)
    lateinit var tv3: TextView
    @BindView(R.id.tv_4)
    lateinit var tv4: TextView
    @BindView(R.id.tv_5)
    lateinit var tv5: TextView
    @BindView(R.id.tv_6)
    lateinit var tv6: TextView
    @BindView(R.id.tv_7)
    lateinit var tv7: TextView
    @BindView(R.id.tv_8)
    lateinit var tv8: TextView
    @BindView(R.id.tv_9)
    lateinit var tv9: TextView
    @BindView(R.id.tv_10)
    lateinit var tv10: TextView

    /**
     * Snapshot of the application's cached user details; it stays null when no details have been
     * stored.
     */
    private var userDetailBean: UserDetailBean? = null

    override fun init() {
        // Must run before initData, which reads only this field.
        userDetailBean = MyApplication.instance?.userDetailBean
        initData()
    }


    override fun createView(): BusinessInformationView {
        return this
    }

    override fun createPresenter(): BusinessInformationPresent {
        return BusinessInformationPresent()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_business_infor

    }

    override fun setStatusBarColor(): Int {
        setDark(false)
        return resources.getColor(R.color.white)
    }

    private fun initData() {
        // With no cached details, every TextView keeps the text from the layout.
        if (userDetailBean == null) {
            return
        }
        tv1.text = userDetailBean?.userOrgname
        // Appends the unit suffix to the funds value, so a funds value of "500" is shown as
        // "500万元".
        tv2.text = userDetailBean?.userOrgfunds + "万元"
        tv3.text = userDetailBean?.userOrgcode
        tv4.text = userDetailBean?.userLegalname
        // Joins the three region levels with " - ", so a province of "A", a city of "B" and a
        // county of "C" give "A - B - C".
        tv5.text = userDetailBean?.userProvince + " - " + userDetailBean?.userCity + " - " +userDetailBean?.userCounty
        tv6.text = userDetailBean?.userAddress
        tv7.text = userDetailBean?.userName
        tv8.text = userDetailBean?.userPhone
        tv9.text = userDetailBean?.userEmail
        tv10.text = userDetailBean?.userOrgfixed
    }

    /**
     * The only view routed here is the back arrow, and it finishes the activity through
     * BaseActivity.
     */
    @OnClick(R.id.back_iv)
    fun onViewClicked(view: View) {
        when (view.id) {
            R.id.back_iv -> {
                finishActivity()
            }
        }
    }
}
