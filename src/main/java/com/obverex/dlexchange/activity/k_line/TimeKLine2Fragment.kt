/*
 * A fragment that shows one of two TimeKLineFragment children at a time inside fragment_layout.
 * init reads a KLineOperate from the arguments and builds both children with op types 1 and 0,
 * each carrying the same grain, order and market values. It then shows the type-1 child first. The
 * two tab clicks restyle the labels and background, then call switchFragment. That call adds a
 * child on its first showing and only hides or shows it afterwards, so both children keep their
 * state.
 */
package com.obverex.dlexchange.activity.k_line

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import butterknife.BindView
import butterknife.OnClick
import com.obverex.app.AppConstant
import com.obverex.dlexchange.R
import com.obverex.dlexchange.activity.k_line.bean.KLineOperate
import com.obverex.dlexchange.activity.k_line.imp.KLineTypeFragment
import com.obverex.dlexchange.activity.k_line.present.TimeKLine2Present
import com.obverex.dlexchange.activity.k_line.view.TimeKLine2View

class TimeKLine2Fragment : KLineTypeFragment<TimeKLine2View, TimeKLine2Present>(), TimeKLine2View {
    @BindView(R.id.fragment_layout)
    lateinit var fragmentLayout: FrameLayout
    @BindView(R.id.k_layout)
    lateinit var kLayout: LinearLayout
    @BindView(R.id.k_line_1_tv)
    lateinit var kLine1Tv: TextView
    @BindView(R.id.k_line_2_tv)
    lateinit var kLine2Tv: TextView

    private lateinit var fragment1: Fragment
    private lateinit var fragment2: Fragment
    private var currentFragment: Fragment? = null
    private var operate: KLineOperate? = null
    /**
     * These fields default to blank so that getKLineFragment still has values when the arguments
     * hold no KLineOperate.
     */
    private var grainID = ""
    private var orderID = ""
    private var orderTradmarket = ""


    override fun getContentViewId(): Int {
        return R.layout.frag_timekline_2
    }

    override fun createView(): TimeKLine2View {
        return this
    }

    override fun createPresenter(): TimeKLine2Present {
        return TimeKLine2Present()
    }

    override fun initNetData() {
    }

    override fun init() {
        operate = arguments?.getParcelable(AppConstant.fragment_to_KLine)
        grainID = operate?.grainID ?: ""
        orderID = operate?.orderID ?: ""
        orderTradmarket = operate?.tradMarket ?: ""
        // The ids above must be read before these calls, because getKLineFragment copies them into
        // each child's KLineOperate.
        fragment1 = getKLineFragment(1)
        fragment2 = getKLineFragment(0)
        switchFragment(fragment1)?.commit()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * Each call creates a new instance, so a child is built only twice, here in init.
     */
    private fun getKLineFragment(opType: Int = 1): TimeKLineFragment {
        val fragment = TimeKLineFragment()
        val bundle = Bundle()
        val operate = KLineOperate(opType, grainID, "", orderID, orderTradmarket)
        bundle.putParcelable(AppConstant.fragment_to_KLine, operate)
        fragment.arguments = bundle
        return fragment
    }

    // Hides the current child and adds or shows the target
    private fun switchFragment(targetFragment: Fragment): FragmentTransaction? {
        // Uses childFragmentManager so the children follow this fragment's lifecycle.
        val transaction = childFragmentManager.beginTransaction()
        // On first use, the target is added on top and the previous child is hidden. On the very
        // first call there is no current child, so only the add happens.
        if (!targetFragment.isAdded) {
            if (currentFragment != null) {
                transaction.hide(currentFragment!!)
            }
            transaction.add(R.id.fragment_layout, targetFragment)
        } else {
            // This branch trusts that currentFragment is set, which holds because a target can
            // only be added after a switch has recorded it. Clicking the tab of the child already
            // shown hides it and shows it again in the same transaction, so it stays visible.
            transaction.hide(currentFragment!!).show(targetFragment)
        }
        currentFragment = targetFragment
        return transaction
    }

    /**
     * The handler relies on init having run, because fragment1 and fragment2 are lateinit.
     */
    @OnClick(R.id.k_line_1_tv, R.id.k_line_2_tv)
    fun onViewClicked(view: View) {
        when (view.id) {
            R.id.k_line_1_tv -> {
                kLine1Tv.setTextColor(resources.getColor(R.color.white))
                kLine2Tv.setTextColor(resources.getColor(R.color.input_text_gray_color))
                kLayout.setBackgroundResource(R.mipmap.bg_select_1)
                // Labels and background change before the switch. Tapping k_line_1_tv while
                // fragment2 shows gives white text on tab 1, gray on tab 2, bg_select_1, and
                // fragment1 revealed.
                switchFragment(fragment1)?.commit()
            }
            R.id.k_line_2_tv -> {
                kLine1Tv.setTextColor(resources.getColor(R.color.input_text_gray_color))
                kLine2Tv.setTextColor(resources.getColor(R.color.white))
                kLayout.setBackgroundResource(R.mipmap.bg_select_2)
                switchFragment(fragment2)?.commit()
            }
        }
    }
}
