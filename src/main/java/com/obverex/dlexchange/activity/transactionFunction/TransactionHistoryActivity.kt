/*
 * Hosts two history fragments in a ViewPager that a bottom bar switches between, and listens on
 * EventBus for a request to return to the first page. init attaches the pager adapter, links the
 * bar to the pager and registers for events, and onDestroy unregisters. Because the subscription
 * is sticky, a matching MessageEvent that was posted as sticky before this screen opened is also
 * delivered when it registers.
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
import com.obverex.dlexchange.activity.transactionFunction.fragment.MySpecialFieldHistory2Fragment
import com.obverex.dlexchange.activity.transactionFunction.fragment.MySpecialFieldHistoryFragment
import com.obverex.dlexchange.activity.transactionFunction.present.TransactionHistoryPresent
import com.obverex.dlexchange.activity.transactionFunction.view.TransactionHistoryView
import com.obverex.dlexchange.constants.Constants
import com.obverex.dlexchange.core.bean.MessageEvent

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 交易-交易历史
 */
class TransactionHistoryActivity : BaseActivity<TransactionHistoryView, TransactionHistoryPresent>(), TransactionHistoryView {

    @BindView(R.id.bbl)
    lateinit var bb1: BottomBarLayout

    @BindView(R.id.bottom_bar_1)
    lateinit var bottomBar1: BottomBarItem

    @BindView(R.id.bottom_bar_2)
    lateinit var bottomBar2: BottomBarItem

    @BindView(R.id.view_pager)
    lateinit var viewPager: ViewPager

    /**
     * Both fragments are created once, together with the activity, and the adapter hands out these
     * same instances. The list order is the page order.
     */
    private val fragmentList = mutableListOf(MySpecialFieldHistoryFragment(), MySpecialFieldHistory2Fragment())

    override fun createView(): TransactionHistoryView = this

    override fun createPresenter() = TransactionHistoryPresent()

    override fun getLayoutId() = R.layout.activity_transaction_history

    override fun setStatusBarColor(): Int {
        setDark(false)
        return this.resources.getColor(R.color.main_color)
    }

    override fun init() {
        viewPager.adapter = MyFragmentPagerAdapter(supportFragmentManager)
        // With two pages, a limit of 2 keeps both fragments alive once they are created, so
        // switching pages does not rebuild either one.
        viewPager.offscreenPageLimit = 2
        bb1.setViewPager(viewPager)
        // Registration comes last, so a sticky event delivered at once finds the bottom bar
        // already linked to the pager.
        EventBus.getDefault().register(this)
    }

    inner class MyFragmentPagerAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm) {
        /**
         * Returns the prebuilt instance, so position is only ever 0 or 1, and the count comes from
         * the same list.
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
        // Pairs with the registration in init so that the bus keeps no reference to the destroyed
        // activity.
        EventBus.getDefault().unregister(this)
    }

    /**
     * MAIN delivers the event on the UI thread, which this handler needs because it changes views.
     * Any code other than EVENTBUS_PUSH_JUMP_7 is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onEventBusData(messageEvent: MessageEvent) {
        when (messageEvent.code) {
            //切换到第一页
            Constants.EVENTBUS_PUSH_JUMP_7 -> {
                bb1.setCurrentItem(0)
            }
        }
    }
}
