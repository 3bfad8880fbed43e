/*
 * Holds TrusetSellOrderFragment and TrusetEnquiryFragment as two ViewPager pages switched by a
 * bottom bar, with the same setup as the history screen but typed on MySellView and MySellPresent.
 * A sticky EventBus subscription is registered in init and removed in onDestroy. When the
 * EVENTBUS_PUSH_JUMP_2 code arrives, it moves the screen to the second page.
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
import com.obverex.dlexchange.activity.transactionFunction.fragment.TrusetEnquiryFragment
import com.obverex.dlexchange.activity.transactionFunction.fragment.TrusetSellOrderFragment
import com.obverex.dlexchange.activity.transactionFunction.present.MySellPresent
import com.obverex.dlexchange.activity.transactionFunction.view.MySellView
import com.obverex.dlexchange.constants.Constants
import com.obverex.dlexchange.core.bean.MessageEvent

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 交易-我卖出的委托列表
 */
class TrustSellActivity : BaseActivity<MySellView, MySellPresent>(), MySellView {

    @BindView(R.id.bbl)
    lateinit var bb1: BottomBarLayout

    @BindView(R.id.bottom_bar_1)
    lateinit var bottomBar1: BottomBarItem

    @BindView(R.id.bottom_bar_2)
    lateinit var bottomBar2: BottomBarItem

    @BindView(R.id.view_pager)
    lateinit var viewPager: ViewPager

    /**
     * Index 0 is the sell order fragment and index 1 is the enquiry fragment, so the jump event
     * lands on the enquiry page. Both instances live as long as the activity.
     */
    private val fragmentList = mutableListOf(TrusetSellOrderFragment(), TrusetEnquiryFragment())

    override fun createView(): MySellView = this

    override fun createPresenter() = MySellPresent()

    override fun getLayoutId() = R.layout.activity_trust_sell

    override fun setStatusBarColor(): Int {
        setDark(false)
        return this.resources.getColor(R.color.main_color)
    }

    override fun init() {
        viewPager.adapter = MyFragmentPagerAdapter(supportFragmentManager)
        // Two pages with a limit of 2 means neither fragment is torn down while the user switches
        // between them.
        viewPager.offscreenPageLimit = 2
        bb1.setViewPager(viewPager)
        // Registering after the bar is linked lets a sticky event that arrives immediately switch
        // pages safely.
        EventBus.getDefault().register(this)
    }

    inner class MyFragmentPagerAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm) {
        /**
         * Positions map straight onto fragmentList, so only 0 and 1 occur, matching getCount.
         */
        override fun getItem(position: Int): Fragment {
            return fragmentList[position]
        }

        override fun getCount(): Int {
            return fragmentList.size
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Matches the registration in init, so the bus drops this activity once it is destroyed.
        EventBus.getDefault().unregister(this)
    }

    /**
     * Sticky delivery means a jump posted before this screen opened still takes effect when it
     * registers. MAIN keeps the view changes on the UI thread, and other codes are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onEventBusData(messageEvent: MessageEvent) {
        when (messageEvent.code) {
            //切换到第二页
            Constants.EVENTBUS_PUSH_JUMP_2 -> {
                bb1.setCurrentItem(1)
                // The pager is also set directly with smoothScroll false, so the second page shows
                // at once without the swipe animation.
                viewPager.setCurrentItem(1,false)
            }
        }
    }
}
