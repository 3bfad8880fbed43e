/*
 * A container that builds two child chart fragments into a ViewPager linked to a TabLayout, then
 * relays their refresh events upward. onAttachFragment makes this fragment the navigator of every
 * KLineTypeFragment child. A child's refreshUpperByNet or refreshUpperByMove call therefore lands
 * here and is handed on to this fragment's own navigator.
 */
package com.obverex.dlexchange.activity.k_line

import androidx.fragment.app.Fragment
import butterknife.BindView
import com.google.android.material.tabs.TabLayout
import com.obverex.dlexchange.R
import com.obverex.dlexchange.activity.k_line.adapter.SimpleFragmentPagerAdapter
import com.obverex.dlexchange.activity.k_line.imp.KLineTypeFragment
import com.obverex.dlexchange.activity.k_line.imp.KLineTypeNavigator
import com.obverex.dlexchange.activity.k_line.imp.KLineUpperFragment
import com.obverex.dlexchange.activity.k_line.present.KLinePresent
import com.obverex.dlexchange.activity.k_line.view.KLineView
import com.obverex.dlexchange.activity.k_line.widget.NoTouchScrollViewpager

class KLineFragment : KLineUpperFragment<KLineView, KLinePresent>(), KLineView, KLineTypeNavigator {


    @BindView(R.id.k_line_viewpager)
    lateinit var viewpager: NoTouchScrollViewpager

    @BindView(R.id.k_line_tab)
    lateinit var tab: TabLayout

    /**
     * These titles go to the adapter alongside frags, by index, so the order must match: index 0
     * is the time-sharing child and index 1 the daily one.
     */
    private var tabNames: MutableList<String> = mutableListOf("分时", "日K")

    private val frags: MutableList<Fragment> = ArrayList()

    override fun init() {
        frags.add(TimeSharingFragment.newInstance(false))
        frags.add(TimeKLineFragment.newInstance(1, false))
        // The limit counts pages kept on each side of the current one. Setting it to the page
        // count, which is 2 here, keeps both children alive while the user switches tabs.
        viewpager.offscreenPageLimit = frags.size
        viewpager.adapter = SimpleFragmentPagerAdapter(childFragmentManager, frags, tabNames)
        tab.setupWithViewPager(viewpager)
    }

    override fun initNetData() {

    }

    override fun createView(): KLineView {
        return this
    }

    override fun createPresenter(): KLinePresent {
        return KLinePresent()
    }

    /**
     * The wiring happens at attach time, so children created later by the pager adapter are
     * covered without any extra code in init.
     */
    override fun onAttachFragment(childFragment: Fragment) {
        super.onAttachFragment(childFragment)
        if (childFragment is KLineTypeFragment<*, *>) {
            childFragment.navigator = this
        }
    }

    /**
     * Forwarding only works if this fragment's own navigator has been set by its parent before a
     * child fires an event.
     */
    override fun refreshUpperByNet(type: Int, data: String) {
        navigator.refreshUpperByNet(type, data)
    }

    override fun refreshUpperByMove(type: Int, data: String) {
        navigator.refreshUpperByMove(type, data)
    }

    override fun getContentViewId(): Int {
        return R.layout.frag_kline
    }
}
