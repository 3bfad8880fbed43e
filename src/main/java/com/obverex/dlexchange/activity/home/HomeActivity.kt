/*
 * Hosts the main screen as a five-tab ViewPager under a BottomBarLayout, and swaps its last three
 * tabs for GoLoginFragment pages when the user is not logged in. onResume() compares
 * MyApplication's login state with lastLoginType and, only on a change, rebuilds fragmentList
 * through isLoginLayout() or isNotLoginLayout(). Both remove the old fragments and notify the
 * shared adapter, whose getItemId and getItemPosition make that notify replace the pages instead
 * of reusing cached ones. EventBus registration in init() is paired with unregistering in
 * onDestroy(), and events switch the tab to home or quotes.
 */
package com.obverex.dlexchange.activity.home

import android.view.KeyEvent
import android.widget.Toast

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager

import butterknife.BindView

import com.chaychan.library.BottomBarItem
import com.chaychan.library.BottomBarLayout
import com.obverex.dlexchange.MyApplication
import com.obverex.dlexchange.R
import com.obverex.dlexchange.activity.base.BaseActivity
import com.obverex.dlexchange.activity.home.fragment.GoLoginFragment
import com.obverex.dlexchange.activity.home.fragment.HomeFragment
import com.obverex.dlexchange.activity.home.fragment.NewsFragment
import com.obverex.dlexchange.activity.home.fragment.QutationFragment
import com.obverex.dlexchange.activity.home.fragment.SettlementBartererFragment
import com.obverex.dlexchange.activity.home.fragment.TransactionFragment
import com.obverex.dlexchange.activity.home.present.HomePresent
import com.obverex.dlexchange.activity.home.view.HomeView
import com.obverex.dlexchange.constants.Constants
import com.obverex.dlexchange.core.bean.MessageEvent
import com.obverex.dlexchange.core.managers.ActivitiesManager

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class HomeActivity : BaseActivity<HomeView, HomePresent>(), HomeView {
    @BindView(R.id.bbl)
    lateinit var bb1: BottomBarLayout
    @BindView(R.id.bottom_bar_1)
    lateinit var bottomBar1: BottomBarItem
    @BindView(R.id.bottom_bar_2)
    lateinit var bottomBar2: BottomBarItem
    @BindView(R.id.bottom_bar_3)
    lateinit var bottomBar3: BottomBarItem
    @BindView(R.id.bottom_bar_4)
    lateinit var bottomBar4: BottomBarItem
    @BindView(R.id.bottom_bar_5)
    lateinit var bottomBar5: BottomBarItem

    @BindView(R.id.view_pager)
    lateinit var viewPager: ViewPager

    /**
     * Starts as the logged-in layout, matching lastLoginType's initial 1, so a logged-in first
     * resume rebuilds nothing.
     */
    private var fragmentList: MutableList<Fragment> = mutableListOf(HomeFragment(), NewsFragment(),
            QutationFragment(), TransactionFragment(), SettlementBartererFragment()
    )

    private var firstTime: Long = 0

    override fun init() {
        viewPager.adapter = adapter
        // 5 covers all five pages, so none is destroyed while swiping.
        viewPager.offscreenPageLimit = 5
        bb1.setViewPager(viewPager)
        EventBus.getDefault().register(this)
    }


    override fun createView(): HomeView {
        return this
    }


    override fun createPresenter(): HomePresent {
        return HomePresent()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_home
    }


    override fun setStatusBarColor(): Int {
        setDark(false)
        return resources.getColor(R.color.main_color)
    }


    override fun onResume() {
        super.onResume()
        presenter.updataApkWithMyDialog(this)

        //lastLoginType：1是登录，2是未登录
        if (MyApplication.instance!!.isLogin()) {
            // Example: if the user is logged out on the first resume, lastLoginType 1 differs from
            // 2, so it becomes 2 and the guest layout is built; later resumes while still logged
            // out skip the rebuild.
            if (1 != lastLoginType) { //判断当前是什么布局，是否需要装换，默认1是登录状态
                lastLoginType = 1
                isLoginLayout()

            }
        } else {
            if (2 != lastLoginType) {
                lastLoginType = 2
                isNotLoginLayout()

            }

        }
    }


    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    inner class MyFragmentPagerAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm) {
        override fun getItem(position: Int): Fragment {
            return fragmentList[position]
        }

        override fun getCount(): Int {
            return fragmentList.size
        }

        /**
         * item的原理 getItemPosition和getItemId这两个方法
         * 没有数据更改数据时，这些方法的默认返回值是POSITION_UNCHANGED和position
         * getItemPosition决定了当前的fragment是否需要销毁，不使用缓存去创建新的fragment
         * getItemId方法，将指定的Item的id与真实的位置对应。一般情况下，position与getItemId返回值相同。
         *
         * 要为ViewPager刷新PagerAdapter（非初次加载刷新）时，如果要实现更新PagerAdapter中fragment集合fragments，则需要重写getItemPosition和getItemId方法。
         * 未被销毁的Fragment其本质并不是一个Fragment实例对象，而是其实一个对应的View对象
         * 因此，如若想要修改fragment，必须要先销毁原有fragment
         */
        override fun getItemId(position: Int): Long {
            // Ids come from each instance's hashCode, so a rebuilt list of new instances gets new
            // ids. FragmentPagerAdapter tags fragments by id, so it creates pages from getItem
            // rather than finding the old ones.
            return fragmentList[position].hashCode().toLong()
        }

        override fun getItemPosition(`object`: Any): Int {
            // Every page is reported as gone, so each notifyDataSetChanged tears down and
            // re-instantiates all pages.
            return PagerAdapter.POSITION_NONE
        }
    }


    /**
     * Changed only in onResume, just before the matching layout builder runs.
     */
    private var lastLoginType: Int = 1

    /**
     * One adapter instance is shared by init(), which attaches it, and by both layout builders,
     * which notify it after changing fragmentList.
     */
    private val adapter = MyFragmentPagerAdapter(supportFragmentManager)

    private fun isLoginLayout() {
        for (fragment in fragmentList) {
            // commitNow removes each old fragment synchronously before notifyDataSetChanged runs.
            // A fragment that was never attached has a null fragmentManager, and the ?. chain
            // skips it.
            fragment.fragmentManager?.beginTransaction()?.remove(fragment)?.commitNow()
        }
        fragmentList.clear()
        fragmentList.add(0, HomeFragment())
        fragmentList.add(1, NewsFragment())
        fragmentList.add(2, QutationFragment())
        fragmentList.add(3, TransactionFragment())
        fragmentList.add(4, SettlementBartererFragment())
        adapter.notifyDataSetChanged()
    }

    private fun isNotLoginLayout() {
        for (fragment in fragmentList) {
            fragment.fragmentManager?.beginTransaction()?.remove(fragment)?.commitNow()
        }
        fragmentList.clear()
        fragmentList.add(0, HomeFragment())
        fragmentList.add(1, NewsFragment())
        // Positions 2 to 4 get three separate GoLoginFragment instances, so each has its own
        // hashCode-based id.
        fragmentList.add(2, GoLoginFragment())
        fragmentList.add(3, GoLoginFragment())
        fragmentList.add(4, GoLoginFragment())
        adapter.notifyDataSetChanged()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK && event != null && event.action == KeyEvent.ACTION_DOWN) {

            //点击两次退出程序
            if (System.currentTimeMillis() - firstTime > 2000) {
                Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT).show()
                firstTime = System.currentTimeMillis()
            } else {
                // A second back press within 2000 ms of the first, e.g. 1500 ms later, closes
                // every activity; a press after that window only shows the toast again and
                // restarts the window.
                ActivitiesManager.getInstance().finishAllActivity()

            }

            return true
        }
        return super.onKeyDown(keyCode, event)
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventBusData(messageEvent: MessageEvent) {
        if (messageEvent.code == Constants.EVENTBUS_GO_HOME) { //切换到首页
            bb1.setCurrentItem(0)
        } else if (messageEvent.code == Constants.EVENTBUS_GO_QUTATION) { //切换到第三个标签
            // Index 2 is QutationFragment when logged in but a GoLoginFragment when logged out.
            bb1.setCurrentItem(2)

        }
    }

}
