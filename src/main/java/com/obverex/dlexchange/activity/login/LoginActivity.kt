/*
 * Hosts the login screen as two tabbed fragments, one for personal login and one for company
 * login, in a ViewPager linked to a customised tab strip. The back key is intercepted so that
 * leaving this screen opens the home activity and closes this one, rather than returning to the
 * screen below it.
 */
package com.obverex.dlexchange.activity.login

import android.content.Context
import android.content.Intent
import android.view.KeyEvent

import androidx.core.content.ContextCompat
import androidx.viewpager.widget.ViewPager

import butterknife.BindView

import com.obverex.dlexchange.R
import com.obverex.dlexchange.activity.base.BaseActivity
import com.obverex.dlexchange.activity.home.HomeActivity
import com.obverex.dlexchange.activity.login.presenter.LoginPresent
import com.obverex.dlexchange.activity.login.view.LoginView
import com.obverex.dlexchange.core.utils.DisplayHelper
import com.yangfan.widget.CustomFragmentPagerAdapter
import com.yangfan.widget.ModifyTabLayout

/**
 * @Description 登录界面
 */
class LoginActivity : BaseActivity<LoginView, LoginPresent>(), LoginView {

    @BindView(R.id.view_pager)
    lateinit var viewPager: ViewPager
    @BindView(R.id.modiftTabLayout)
    lateinit var tabLayout: ModifyTabLayout

    override fun createView(): LoginView = this

    override fun createPresenter(): LoginPresent = LoginPresent()

    override fun setStatusBarColor(): Int {
        /*设置状态栏颜色*/
        setDark(true)
        return resources.getColor(R.color.white)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            startActivity(Intent(this, HomeActivity::class.java))
            finishActivity()
            return true
        }
        // Other keys return false without reaching the superclass, so they are reported as
        // unhandled.
        return false
    }

    override fun init() {
        // Tab height, indicator size and item padding are given in dp and converted to pixels for
        // this context before being applied.
        tabLayout.setViewHeight(DisplayHelper.dp2px(this, 35))
        tabLayout.setBottomLineWidth(DisplayHelper.dp2px(this, 30))
        tabLayout.setBottomLineHeight(DisplayHelper.dp2px(this, 4))
        tabLayout.setBottomLineHeightBgResId(R.drawable.background_gradient)
        tabLayout.setItemInnerPaddingLeft(DisplayHelper.dp2px(this, 6))
        tabLayout.setItemInnerPaddingRight(DisplayHelper.dp2px(this, 6))
        tabLayout.setmTextColorSelect(ContextCompat.getColor(this, R.color.register_text_color))
        tabLayout.setmTextColorUnSelect(ContextCompat.getColor(this, R.color.input_text_gray_color))
        tabLayout.setTextSize(19f)

        //init viewpager
        val adapter = CustomFragmentPagerAdapter(supportFragmentManager)
        // Fragments are added in order, making personal login the first page and company login the
        // second.
        adapter.addFrag(PersonalLoginFragment(), "个人登录")
        adapter.addFrag(CompanyLoginFragment(), "企业登录")
        viewPager.adapter = adapter
        // Setting the limit to the page count (2 here) keeps both login fragments retained while
        // either is shown, so switching tabs does not rebuild them or drop typed input.
        viewPager.offscreenPageLimit = adapter.count
        //将ViewPager与TabLayout关联
        tabLayout.setupWithViewPager(viewPager)
    }


    override fun getLayoutId(): Int {
        return R.layout.activity_login
    }
}
