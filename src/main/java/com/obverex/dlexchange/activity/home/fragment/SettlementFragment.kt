/*
 * Styles a tab strip the same way as the barterer screen and binds it to a ViewPager through a
 * fresh pager adapter, all once in init, with no branching on user type.
 */
package com.obverex.dlexchange.activity.home.fragment

import androidx.core.content.ContextCompat
import androidx.viewpager.widget.ViewPager

import butterknife.BindView

import com.obverex.dlexchange.R
import com.obverex.dlexchange.activity.base.BaseFragment
import com.obverex.dlexchange.activity.home.fragment.present.SettlementPresent
import com.obverex.dlexchange.activity.home.fragment.view.SettlementView
import com.obverex.dlexchange.core.utils.DisplayHelper
import com.yangfan.widget.CustomFragmentPagerAdapter
import com.yangfan.widget.ModifyTabLayout

class SettlementFragment : BaseFragment<SettlementView, SettlementPresent>(), SettlementView {

    override fun createView(): SettlementView {
        return this
    }

    override fun createPresenter(): SettlementPresent {
        return SettlementPresent()
    }

    override fun getContentViewId(): Int {
        return R.layout.fragment_settlement
    }

    override fun initNetData() {}
    @BindView(R.id.frag_settlement_tab)
    lateinit var tabLayout: ModifyTabLayout
    @BindView(R.id.frag_settlement_vp_content)
    lateinit var viewPager: ViewPager
    /**
     * Six tab titles, fixed for every user.
     */
    val tabName = listOf("服务报价","任务分配","出库","入库","车辆查询","自提补录")

   override fun init() {
           // dp values are converted to pixels for the current screen density.
           tabLayout.viewHeight = DisplayHelper.dp2px(context, 40) //tablayout高度
           tabLayout.bottomLineWidth = DisplayHelper.dp2px(context, 55) //下划线的宽度
           tabLayout.bottomLineHeight = DisplayHelper.dp2px(context, 3) //下划线的高度
           tabLayout.setBottomLineHeightBgResId(R.drawable.cornor_2_red) //设置下划线的背景资源，圆角等
           tabLayout.itemInnerPaddingLeft = DisplayHelper.dp2px(context, 6) //单个标题与左右item的间隔,tablayout内容部分的左右padding
           tabLayout.itemInnerPaddingRight = DisplayHelper.dp2px(context, 6)
           tabLayout.setmTextColorSelect(ContextCompat.getColor(context!!, R.color.main_color)) //标题选中字体颜色
           tabLayout.setmTextColorUnSelect(ContextCompat.getColor(context!!, R.color.input_text_gray_color)) //标题未被选中字体颜色
           tabLayout.textSize = 16f //标题字体大小sp
           
           // Local, so the page set is fixed once init returns; nothing else in the class can
           // refill it.
           val adapter = CustomFragmentPagerAdapter(childFragmentManager)
        for(i in 0 until tabName.size) {
        }
       viewPager.adapter = adapter
        // Tracks the adapter's page count at this moment, keeping every page it holds alive.
        viewPager.offscreenPageLimit = adapter.count
        // Runs last so the strip binds to a pager that already has its adapter.
        tabLayout.setupWithViewPager(viewPager)
    }

}
