/*
 * Shows a two-page fund management screen whose tabs and pages stay in step. init builds the two
 * tabs from titleList, then fills fragments with OutCashFragment and InCashFragment and sets
 * MyPagerAdapter, which reads both activity lists by position. A page-change listener moves the
 * tab selection on swipe, and the tab-selected listener passes the chosen tab to selectTab. The
 * back icon has the only click handler.
 */
package com.obverex.dlexchange.activity.fundManagement

import android.view.View
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import butterknife.BindView
import butterknife.OnClick
import com.liang.jtablayout.tab.Tab
import com.liang.widget.JTabLayout
import com.obverex.dlexchange.R
import com.obverex.dlexchange.activity.base.BaseActivity
import com.obverex.dlexchange.activity.fundManagement.fragment.InCashFragment
import com.obverex.dlexchange.activity.fundManagement.fragment.OutCashFragment
import com.obverex.dlexchange.activity.fundManagement.present.FundManagementPresent
import com.obverex.dlexchange.activity.fundManagement.view.FundManagementView

/**
 * 资金管理
 */
class FundManagementActivity : BaseActivity<FundManagementView, FundManagementPresent>(),
    FundManagementView {
    @BindView(R.id.view_pager)
    lateinit var viewPager: ViewPager

    @BindView(R.id.tabLayout1)
    lateinit var tabLayout: JTabLayout

    @BindView(R.id.back_iv)
    lateinit var backIv: ImageView
    /**
     * Pages in tab order, so index 0 holds OutCashFragment to match titleList[0]. MyPagerAdapter
     * reads this list directly, so it is filled before the adapter is set.
     */
    private var fragments =
        mutableListOf<Fragment>()

    override fun getLayoutId(): Int {
        return R.layout.activity_fund_management
    }

    /**
     * initTab runs before initViewPager, so both tabs exist before the adapter and the page-change
     * listener are attached.
     */
    override fun init() {

        initTab()
        initViewPager()
    }

    override fun createView(): FundManagementView {
        return this
    }

    override fun createPresenter(): FundManagementPresent {
        return FundManagementPresent()
    }

    override fun setStatusBarColor(): Int {
        setDark(false)
        return resources.getColor(R.color.main_color)
    }

    /**
     * 显示tab
     */
    private var titleList = mutableListOf("出金", "入金") //tab文字

    /**
     * Adds one tab per titleList entry, in the same order as the fragments, and then links the tab
     * layout to the pager.
     */
    private fun initTab() {
        //添加tab
        tabLayout.newTab().apply {
            setTitle(titleList[0])
            setTitleColor(
                resources.getColor(R.color.gray_18),
                resources.getColor(R.color.main_color)
            )
            tabLayout.addTab(this)
        }
        tabLayout.newTab().apply {
            setTitle(titleList[1])
            tabLayout.addTab(this)
        }
        tabLayout.setupWithViewPager(viewPager)
    }

    /**
     * 初始化viewPager
     */
    private fun initViewPager() {

        //添加Fragment
        val outCashFragment = OutCashFragment()
        val inCashFragment = InCashFragment()

        fragments.add(outCashFragment)
        fragments.add(inCashFragment)

        //viewPager显示内容
        viewPager.adapter = MyPagerAdapter(supportFragmentManager)

        //viewPager监听，tab要和viewPager联动
        viewPager.addOnPageChangeListener(JTabLayout.TabLayoutOnPageChangeListener(tabLayout))
        // A selected tab is passed to selectTab; the unselect and reselect cases do nothing.
        tabLayout.addOnTabSelectedListener(object : JTabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: Tab) {
                tabLayout.selectTab(tab)
            }

            override fun onTabUnselected(tab: Tab) {

            }

            override fun onTabReselected(tab: Tab) {
            }

        })

    }

    //创建适配器
    inner class MyPagerAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm) {
        /**
         * getItem and getPageTitle both index by position, while getCount uses fragments.size, so
         * titleList needs at least as many entries as fragments; with two of each, only positions
         * 0 and 1 occur.
         */
        override fun getItem(position: Int): Fragment {
            return fragments[position]
        }

        override fun getCount(): Int {
            return fragments.size
        }

        override fun getPageTitle(position: Int): CharSequence? {
            return titleList[position]
        }
    }

    @OnClick(R.id.back_iv)
    fun onViewClicked(view: View) {
        // Only back_iv is bound to this handler, so the check always passes here.
        if (view.id == R.id.back_iv) {
            finishActivity()
        }
    }


}
