/*
 * Shows the quotation area using the same tab-and-pager setup as NewsFragment, built from the
 * single title in tabName. createChildFragments maps position 0 to a SpotGoodsFragment with no
 * arguments. It maps any other position to a SelfSelectionFragment that carries its index under
 * AppConstant.settlemrnt_tab_item. The base class drives the lifecycle through init, createView
 * and createPresenter, and initNetData does nothing here.
 */
package com.obverex.dlexchange.activity.home.fragment

import android.os.Bundle

import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager

import butterknife.BindView

import com.obverex.app.AppConstant
import com.obverex.dlexchange.R
import com.obverex.dlexchange.activity.base.BaseFragment
import com.obverex.dlexchange.activity.home.fragment.present.QutationPresent
import com.obverex.dlexchange.activity.home.fragment.view.QutationView
import com.obverex.dlexchange.activity.quotation.SelfSelectionFragment
import com.obverex.dlexchange.activity.quotation.SpotGoodsFragment
import com.obverex.dlexchange.core.utils.DisplayHelper
import com.yangfan.widget.CustomFragmentPagerAdapter
import com.yangfan.widget.ModifyTabLayout

import androidx.core.content.ContextCompat

class QutationFragment : BaseFragment<QutationView, QutationPresent>(), QutationView {



    @BindView(R.id.frag_quotation_tab)
    lateinit var tabLayout: ModifyTabLayout
    @BindView(R.id.frag_quotation_vp_content)
    lateinit var viewPager: ViewPager


    /**
     * There is one entry, so the loop in init adds exactly one page and the pager holds only the
     * spot-goods child.
     */
    val tabName = listOf("现货行情")


    override fun init() {
        tabLayout.viewHeight = DisplayHelper.dp2px(context, 40)
        tabLayout.bottomLineWidth = DisplayHelper.dp2px(context, 55)
        tabLayout.bottomLineHeight = DisplayHelper.dp2px(context, 3)
        tabLayout.bottomLineHeightBgResId = R.drawable.cornor_2_white
        tabLayout.itemInnerPaddingLeft = DisplayHelper.dp2px(context, 6)
        tabLayout.itemInnerPaddingRight = DisplayHelper.dp2px(context, 6)
        tabLayout.setmTextColorSelect(ContextCompat.getColor(context!!, R.color.white))
        tabLayout.setmTextColorUnSelect(ContextCompat.getColor(context!!, R.color.third_color))
        tabLayout.textSize = 13f


        val fragmentAdapter = CustomFragmentPagerAdapter(childFragmentManager)
        // indices runs from 0 to size - 1. With one title, this loop makes a single call with i =
        // 0.
        for (i in tabName.indices) {
            fragmentAdapter.addFrag(createChildFragments(i), tabName[i])
        }
        // Here the width setting is applied after the pages are added but before the adapter is
        // attached, in the same relative order to setupWithViewPager as in NewsFragment.
        tabLayout.setNeedEqual(true, resources.displayMetrics.widthPixels)
        viewPager.adapter = fragmentAdapter
        // The count is 1 here, so the limit is 1 and the single page is never torn down by the
        // pager.
        viewPager.offscreenPageLimit = fragmentAdapter.count
        tabLayout.setupWithViewPager(viewPager)

    }

    override fun createView(): QutationView = this

    override fun createPresenter(): QutationPresent = QutationPresent()


    override fun initNetData() {
    }

    /**
     * Return type is Fragment because the two branches build different classes. For example,
     * position 0 returns a bare SpotGoodsFragment, and position 1 returns a SelfSelectionFragment
     * whose bundle holds 1.
     */
    private fun createChildFragments(position: Int): Fragment {
        return if (position == 0) {
            SpotGoodsFragment()
        } else {
            val fragmentXX = SelfSelectionFragment()
            val bundle = Bundle()
            bundle.putInt(AppConstant.settlemrnt_tab_item, position)
            fragmentXX.arguments = bundle
            fragmentXX
        }
    }


    override fun getContentViewId(): Int = R.layout.fragment_qutation

}
