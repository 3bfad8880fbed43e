/*
 * Shows four tabbed message pages in a ViewPager, with a JTabLayout tab strip linked to it. init
 * builds the tabs and titleList first and then the fragments and pager adapter. Because the
 * adapter reads both lists by position, the tab order in initTab must match the fragment order in
 * initViewPager. The first page is an AllNewsFragment. The other three are MyNewsFragment
 * instances that each receive a category number from 1 to 3 as an argument.
 */
package com.obverex.dlexchange.activity.userCenter

import android.os.Bundle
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
import com.obverex.app.AppConstant
import com.obverex.dlexchange.R
import com.obverex.dlexchange.activity.base.BaseActivity
import com.obverex.dlexchange.activity.userCenter.fragment.AllNewsFragment
import com.obverex.dlexchange.activity.userCenter.fragment.MyNewsFragment
import com.obverex.dlexchange.activity.userCenter.presenter.MyNewsPresent
import com.obverex.dlexchange.activity.userCenter.view.MyNewsView

class MyNewsActivity : BaseActivity<MyNewsView, MyNewsPresent>(), MyNewsView {

    @BindView(R.id.back_iv)
    lateinit var backIv: ImageView
    @BindView(R.id.tabLayout1)
    lateinit var tabLayout: JTabLayout
    @BindView(R.id.view_pager)
    lateinit var viewPager: ViewPager

    /**
     * Kept index-aligned with titleList: adapter position n shows fragments[n] with title
     * titleList[n].
     */
    private var fragments = ArrayList<Fragment>()  //存放Fragment的集合
    private var titleList = ArrayList<String>() //存放标题的集合


    override fun init() {
        initTab()
        initViewPager()
    }

    override fun createView() = this

    override fun createPresenter() = MyNewsPresent()


    override fun setStatusBarColor(): Int {
        setDark(false)
        return resources.getColor(R.color.white)
    }

    /*
 * 初始化TabLayout
 */
    private fun initTab() {
        // Each tab title is also added to titleList in the same order, which is the order the
        // pager uses for page titles.
        var tab = tabLayout.newTab()
        tab.title = "全部"
        tabLayout.addTab(tab)
        titleList.add("全部")

        tab = tabLayout.newTab()
        tab.title = "业务公告"
        tabLayout.addTab(tab)
        titleList.add("业务公告")

        tab = tabLayout.newTab()
        tab.title = "系统公告"
        tabLayout.addTab(tab)
        titleList.add("系统公告")

        tab = tabLayout.newTab()
        tab.title = "交易提醒"
        tabLayout.addTab(tab)
        titleList.add("交易提醒")

        // Taken from titleList, so with four tabs the pager keeps the three pages not on screen
        // alive instead of recreating them.
        viewPager.offscreenPageLimit = titleList.size //缓存全部页面
        tabLayout.setupWithViewPager(viewPager)
    }

    private fun initViewPager() {
        val fragment1 = AllNewsFragment()
        // Each MyNewsFragment gets its own Bundle holding its category, and the value matches the
        // tab at the same position.
        var fragment2 = MyNewsFragment()
        val bundle2 = Bundle().apply {
            putInt(AppConstant.settlemrnt_tab_item, 1)//业务公告
        }
        fragment2.arguments = bundle2

        var fragment3 = MyNewsFragment()
        val bundle3 = Bundle().apply {
            putInt(AppConstant.settlemrnt_tab_item, 2)//系统公告
        }
        fragment3.arguments = bundle3

        var fragment4 = MyNewsFragment()
        val bundle4 = Bundle().apply {
            putInt(AppConstant.settlemrnt_tab_item, 3)//交易提醒
        }
        fragment4.arguments = bundle4

        //将Fragment填充到ViewPager中
        fragments.add(fragment1)
        fragments.add(fragment2)
        fragments.add(fragment3)
        fragments.add(fragment4)
        //声明适配器
        val adapter = MyPagerAdapter(supportFragmentManager)
        //绑定适配器
        viewPager.adapter = adapter

        //设置TabLayout与ViewPager的联动
        //第一种联动方法
        viewPager.addOnPageChangeListener(JTabLayout.TabLayoutOnPageChangeListener(tabLayout))
        //第二种联动方法
        tabLayout.addOnTabSelectedListener(object : JTabLayout.OnTabSelectedListener {
            // Selecting a tab passes it back to the tab layout's own selectTab.
            override fun onTabSelected(tab: Tab) {
                tabLayout.selectTab(tab)
            }

            override fun onTabReselected(tab: Tab) {
            }

            override fun onTabUnselected(tab: Tab) {
            }

        })
    }

    /**
     * Serves the prebuilt fragments from the activity's fragment manager instead of creating pages
     * on demand.
     */
    inner class MyPagerAdapter : FragmentPagerAdapter {
        constructor(fragmentManager: FragmentManager) : super(fragmentManager)

        /**
         * Positions run from 0 to fragments.size - 1, here 0 to 3.
         */
        override fun getItem(position: Int) = fragments[position]

        override fun getCount() = fragments.size

        override fun getPageTitle(position: Int): CharSequence? {
            // Needs a title for every fragment position, otherwise this index is out of range.
            return titleList[position]//页卡标题
        }
    }

    override fun getLayoutId() = R.layout.activity_my_news

    /**
     * The back icon closes this screen.
     */
    @OnClick(R.id.back_iv)
    fun onViewClicked(view: View) {
        when (view.id) {
            R.id.back_iv -> finishActivity()
        }
    }
}
