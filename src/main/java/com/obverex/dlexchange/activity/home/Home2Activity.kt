/*
 * Hosts the main screen as a ViewPager of three fragments (home, news, quotes) driven by a
 * BottomBarLayout. init() fills the pager from fragmentList through the inner adapter, links the
 * bottom bar to it and registers with EventBus, and onDestroy() unregisters, so these two calls
 * form a pair. Back presses are intercepted for a two-press exit, and a GO_HOME event moves the
 * bottom bar back to the first tab.
 */
package com.obverex.dlexchange.activity.home

import android.view.KeyEvent
import android.widget.Toast

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager

import butterknife.BindView

import com.chaychan.library.BottomBarItem
import com.chaychan.library.BottomBarLayout
import com.obverex.dlexchange.R
import com.obverex.dlexchange.activity.base.BaseActivity
import com.obverex.dlexchange.activity.home.fragment.HomeFragment
import com.obverex.dlexchange.activity.home.fragment.NewsFragment
import com.obverex.dlexchange.activity.home.fragment.QutationFragment
import com.obverex.dlexchange.activity.home.present.HomePresent
import com.obverex.dlexchange.activity.home.view.HomeView
import com.obverex.dlexchange.constants.Constants
import com.obverex.dlexchange.core.bean.MessageEvent
import com.obverex.dlexchange.core.managers.ActivitiesManager

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class Home2Activity : BaseActivity<HomeView, HomePresent>(), HomeView {
    @BindView(R.id.bbl)
    lateinit var bb1: BottomBarLayout
    @BindView(R.id.bottom_bar_1)
    lateinit var bottomBar1: BottomBarItem
    @BindView(R.id.bottom_bar_2)
    lateinit var bottomBar2: BottomBarItem
    @BindView(R.id.bottom_bar_3)
    lateinit var bottomBar3: BottomBarItem

    @BindView(R.id.view_pager)
    lateinit var viewPager: ViewPager

    private var firstTime: Long = 0

    override fun init() {
        viewPager.adapter = MyFragmentPagerAdapter(supportFragmentManager)
        // A limit of 3 is at least the page count minus one, so all three pages stay alive while
        // swiping.
        viewPager.offscreenPageLimit = 3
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
        return R.layout.activity_home_2
    }


    override fun setStatusBarColor(): Int {
        setDark(false)
        return resources.getColor(R.color.main_color)
    }


    override fun onResume() {
        super.onResume()
        // Runs on every resume, not only the first, so updataApkWithMyDialog is called again each
        // time the screen comes back to the foreground.
        presenter.updataApkWithMyDialog(this)
    }


    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }


    /**
     * The order is fixed: index 0 is the home tab, which onEventBusData selects.
     */
    private val fragmentList: MutableList<Fragment> = mutableListOf(HomeFragment(), NewsFragment(),
            QutationFragment())

    inner class MyFragmentPagerAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm) {
        override fun getItem(position: Int): Fragment {
            return fragmentList[position]
        }

        override fun getCount(): Int {
            return fragmentList.size
        }

    }



    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // firstTime starts at 0, so the first press always shows the toast. For example, a press
        // at 10000 ms stores 10000, and a second press at 11500 ms is only 1500 ms later, within
        // 2000, so every activity is finished.
        if (keyCode == KeyEvent.KEYCODE_BACK && event != null && event.action == KeyEvent.ACTION_DOWN) {

            //点击两次退出程序
            if (System.currentTimeMillis() - firstTime > 2000) {
                Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT).show()
                firstTime = System.currentTimeMillis()
            } else {
                ActivitiesManager.getInstance().finishAllActivity()

            }

            // Returning true consumes the key, so the default back handling does not close just
            // this activity.
            return true
        }
        return super.onKeyDown(keyCode, event)
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventBusData(messageEvent: MessageEvent) {
        // Delivered on the main thread, so the bottom bar can be changed directly; other codes are
        // ignored.
        if (messageEvent.code == Constants.EVENTBUS_GO_HOME) { //切换到首页
            bb1.setCurrentItem(0)
        }
    }


}
