/*
 * Shows a history screen with two swipeable tabs, each backed by its own fragment, plus a back
 * button that closes the screen. init styles the tab strip, fills the pager adapter and then links
 * the strip to the pager. createView returns this activity itself as the view, and createPresenter
 * gives the base class a fresh CDHistoryPresent.
 */
package com.obverex.dlexchange.activity.cdManagement

import android.view.View
import android.widget.ImageView

import androidx.core.content.ContextCompat
import androidx.viewpager.widget.ViewPager

import butterknife.BindView
import butterknife.OnClick

import com.obverex.dlexchange.R
import com.obverex.dlexchange.activity.base.BaseActivity
import com.obverex.dlexchange.activity.cdManagement.presenter.CDHistoryPresent
import com.obverex.dlexchange.activity.cdManagement.view.CDHistoryView
import com.obverex.dlexchange.core.utils.DisplayHelper
import com.yangfan.widget.CustomFragmentPagerAdapter
import com.yangfan.widget.ModifyTabLayout

/**
 * 仓单历史
 */
class CDHistoryActivity : BaseActivity<CDHistoryView, CDHistoryPresent>(),
    CDHistoryView {
    @BindView(R.id.back_iv)
    lateinit var backImg: ImageView
    @BindView(R.id.modiftTabLayout)
    lateinit var tabLayout: ModifyTabLayout
    @BindView(R.id.view_pager)
    lateinit var viewPager: ViewPager

    override fun init() {

        // Sizes here are written in dp and passed through DisplayHelper.dp2px, so the tab height,
        // indicator line and padding follow the screen density.
        tabLayout.viewHeight = DisplayHelper.dp2px(this, 35)
        tabLayout.bottomLineWidth = DisplayHelper.dp2px(this, 55)
        tabLayout.bottomLineHeight = DisplayHelper.dp2px(this, 3)
        tabLayout.bottomLineHeightBgResId = R.drawable.cornor_2_red
        //文字左右padding
        tabLayout.itemInnerPaddingLeft = DisplayHelper.dp2px(this, 6)
        tabLayout.itemInnerPaddingRight = DisplayHelper.dp2px(this, 6)
        //字体颜色
        tabLayout.setmTextColorSelect(ContextCompat.getColor(this, R.color.main_color))
        tabLayout.setmTextColorUnSelect(ContextCompat.getColor(this, R.color.input_text_gray_color))
        tabLayout.textSize = 17f
        // The strip is given the full display width in pixels along with true.
        tabLayout.setNeedEqual(true, resources.displayMetrics.widthPixels)

        // Page order follows the addFrag calls: index 0 is the off-exchange settlement history and
        // index 1 the on-exchange trading history, with tab titles in the same order.
        val adapter = CustomFragmentPagerAdapter(supportFragmentManager)
        adapter.addFrag(OutSettlementHistoryFragment(), "场外交收")
        adapter.addFrag(InTransactionHistoryFragment(), "场内交易")
        viewPager.adapter = adapter
        // adapter.count is 2 here, so both pages stay in memory and keep their state while the
        // user swipes between them.
        viewPager.offscreenPageLimit = adapter.count
        // Linked only after the pager has its adapter, so the tabs are built from the two pages
        // just added.
        tabLayout.setupWithViewPager(viewPager)
    }

    override fun createView(): CDHistoryView {
        return this
    }

    override fun createPresenter(): CDHistoryPresent {
        return CDHistoryPresent()
    }


    override fun setStatusBarColor(): Int {
        setDark(false)
        return resources.getColor(R.color.main_color)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_cd_history
    }

    @OnClick(R.id.back_iv)
    fun onViewClicked(view: View) {
        // Only back_iv is bound to this handler, so the single branch ends the screen.
        when (view.id) {
            R.id.back_iv -> finishActivity()
        }
    }

}
