/*
 * Hosts five buyer-side fragments in a ViewPager paged by a bottom bar, and lets sticky EventBus
 * messages switch the visible tab. The base class gets this activity as its view and a new
 * MyBuyPresent as presenter. In init the pager gets an adapter over the fixed fragment list and
 * the bar is tied to the pager. Only then is the activity registered on the bus, so a sticky event
 * delivered during registration can already move the bar. It unregisters in onDestroy.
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
import com.obverex.dlexchange.activity.transactionFunction.fragment.BuyQuotesFragment
import com.obverex.dlexchange.activity.transactionFunction.fragment.BuyerCancelOrderFragment
import com.obverex.dlexchange.activity.transactionFunction.fragment.BuyerPriceCompetitionFragment
import com.obverex.dlexchange.activity.transactionFunction.fragment.MySpecialField2Fragment
import com.obverex.dlexchange.activity.transactionFunction.fragment.SellerOrientationFragment
import com.obverex.dlexchange.activity.transactionFunction.present.MyBuyPresent
import com.obverex.dlexchange.activity.transactionFunction.view.MyBuyView
import com.obverex.dlexchange.constants.Constants
import com.obverex.dlexchange.core.bean.MessageEvent

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MyBuyActivity : BaseActivity<MyBuyView, MyBuyPresent>(), MyBuyView {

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
     * Built once per activity instance. The list order is the tab order: index 2 is
     * SellerOrientationFragment and index 4 is MySpecialField2Fragment, which the event handler
     * relies on.
     */
    private val fragmentList: MutableList<Fragment> = mutableListOf(BuyQuotesFragment(), BuyerCancelOrderFragment(), SellerOrientationFragment(), BuyerPriceCompetitionFragment(), MySpecialField2Fragment())

    override fun createView(): MyBuyView {
        return this
    }

    override fun createPresenter(): MyBuyPresent {
        return MyBuyPresent()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_my_buy
    }

    override fun setStatusBarColor(): Int {
        setDark(false)
        return resources.getColor(R.color.main_color)
    }

    override fun init() {
        viewPager.adapter = MyFragmentPagerAdapter(supportFragmentManager)
        // With five pages, a limit of 5 keeps every page alive once it is created, so switching
        // tabs does not rebuild fragments.
        viewPager.offscreenPageLimit = 5
        bb1.setViewPager(viewPager)
        EventBus.getDefault().register(this)

    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Being sticky, the last posted MessageEvent is also delivered at register time, so a message
     * posted before this screen opened still selects its tab. MAIN keeps the bar change on the UI
     * thread, and codes not matched below are ignored.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onEventBusData(messageEvent: MessageEvent) {
        if (messageEvent.code == Constants.EVENTBUS_PUSH_JUMP_3) {
            bb1.currentItem = 2
        }
        if (messageEvent.code == Constants.EVENTBUS_PUSH_JUMP_6) {
            bb1.currentItem = 4
        }
    }


    inner class MyFragmentPagerAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm) {
        override fun getItem(position: Int): Fragment {
            // Returns the pre-built instances instead of creating new ones, so each page is always
            // the object held in fragmentList.
            return fragmentList[position]
        }

        override fun getCount(): Int {
            return fragmentList.size
        }
    }
}
