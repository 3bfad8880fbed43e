/*
 * Shows four seller-side fragments in a ViewPager linked to a bottom bar, and switches tabs when
 * matching sticky EventBus messages arrive. This activity is its own view for the base class, and
 * the presenter is a new MySellPresent. init installs the adapter and links the bar before
 * registering on the bus, because a sticky event can be delivered during registration and needs
 * the bar already wired. The registration is removed in onDestroy.
 */
package com.obverex.dlexchange.activity.transactionFunction

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager

import butterknife.BindView

import com.chaychan.library.BottomBarItem
import com.chaychan.library.BottomBarLayout
import com.obverex.dlexchange.R
import com.obverex.dlexchange.activity.base.BaseActivity
import com.obverex.dlexchange.activity.transactionFunction.fragment.BuyerEnquiryFragment
import com.obverex.dlexchange.activity.transactionFunction.fragment.MyOrientationFragment
import com.obverex.dlexchange.activity.transactionFunction.fragment.MySellOrderFragment
import com.obverex.dlexchange.activity.transactionFunction.fragment.MySpecialFieldFragment
import com.obverex.dlexchange.activity.transactionFunction.present.MySellPresent
import com.obverex.dlexchange.activity.transactionFunction.view.MySellView
import com.obverex.dlexchange.constants.Constants
import com.obverex.dlexchange.core.bean.MessageEvent

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MySellActivity : BaseActivity<MySellView, MySellPresent>(), MySellView {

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

    @BindView(R.id.view_pager)
    lateinit var viewPager: ViewPager

    /**
     * The indexes used by onEventBusData refer to this order: 0 is MySellOrderFragment, 1 is
     * BuyerEnquiryFragment and 2 is MyOrientationFragment.
     */
    private val fragmentList: MutableList<Fragment> = mutableListOf(MySellOrderFragment(), BuyerEnquiryFragment(), MyOrientationFragment(), MySpecialFieldFragment())

    override fun createView(): MySellView {
        return this
    }

    override fun createPresenter(): MySellPresent {
        return MySellPresent()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_my_sell
    }

    override fun setStatusBarColor(): Int {
        setDark(false)
        return resources.getColor(R.color.main_color)
    }

    override fun init() {
        viewPager.adapter = MyFragmentPagerAdapter(supportFragmentManager)
        // This equals the page count, so all four fragments stay in memory after their first
        // creation.
        viewPager.offscreenPageLimit = 4
        bb1.setViewPager(viewPager)
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Sticky delivery lets a message posted before this activity registered still take effect when
     * init registers it. The handler runs on the main thread, so it may touch the bar.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onEventBusData(messageEvent: MessageEvent) {
        // The checks are independent ifs rather than a when, and each compares against a different
        // constant. For example, a JUMP_4 code selects index 2, the orientation tab.
        if (messageEvent.code == Constants.EVENTBUS_PUSH_JUMP_1) {
            bb1.currentItem = 1
        }
        if (messageEvent.code == Constants.EVENTBUS_PUSH_JUMP_4) {
            bb1.currentItem = 2
        }
        if (messageEvent.code == Constants.EVENTBUS_PUSH_JUMP_5) {
            bb1.currentItem = 0
        }
    }


    inner class MyFragmentPagerAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm) {
        override fun getItem(position: Int): Fragment {
            // The adapter serves the stored fragments, so replacing an entry in fragmentList
            // changes what the pager shows.
            return fragmentList[position]
        }

        override fun getCount(): Int {
            return fragmentList.size
        }
    }
}
