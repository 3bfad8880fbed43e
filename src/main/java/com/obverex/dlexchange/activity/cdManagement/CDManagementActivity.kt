/*
 * Shows the management screen with two swipeable tabs, each a fragment, a back button and a
 * right-hand button that opens CDHistoryActivity. init styles the tab strip the same way as the
 * history screen, then fills the pager and links the strip to it. The history screen uses the same
 * two tab titles in the same order. The activity returns itself from createView and a new
 * CDManagementPresent from createPresenter.
 */
package com.obverex.dlexchange.activity.cdManagement

import android.content.Intent
import android.view.View
import android.widget.ImageView

import androidx.core.content.ContextCompat
import androidx.viewpager.widget.ViewPager

import butterknife.BindView
import butterknife.OnClick

import com.obverex.dlexchange.R
import com.obverex.dlexchange.activity.base.BaseActivity
import com.obverex.dlexchange.activity.cdManagement.presenter.CDManagementPresent
import com.obverex.dlexchange.activity.cdManagement.view.CDManagementView
import com.obverex.dlexchange.core.utils.DisplayHelper
import com.yangfan.widget.CustomFragmentPagerAdapter
import com.yangfan.widget.ModifyTabLayout

/**
 * 仓单管理
 */
class CDManagementActivity : BaseActivity<CDManagementView, CDManagementPresent>(),
    CDManagementView {
    @BindView(R.id.back_iv)
    lateinit var backImg: ImageView
    @BindView(R.id.right_iv)
    lateinit var rightIv: ImageView
    @BindView(R.id.modiftTabLayout)
    lateinit var tabLayout: ModifyTabLayout
    @BindView(R.id.view_pager)
    lateinit var viewPager: ViewPager

    override fun init() {

        // Every size goes through DisplayHelper.dp2px, so the tab height, indicator line and text
        // padding scale with screen density.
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
        tabLayout.setNeedEqual(true, resources.displayMetrics.widthPixels)

        // Pages are added in order: index 0 is off-exchange settlement, index 1 on-exchange
        // trading, and the tab titles follow the same order.
        val adapter = CustomFragmentPagerAdapter(supportFragmentManager)
        adapter.addFrag(OutSettlementFragment(), "场外交收")
        adapter.addFrag(InTransactionFragment(), "场内交易")
        viewPager.adapter = adapter
        // With two pages the limit is 2, so neither fragment is destroyed when the other tab is
        // shown.
        viewPager.offscreenPageLimit = adapter.count
        // Must run after the adapter is set, so the strip picks up both pages and their titles.
        tabLayout.setupWithViewPager(viewPager)
    }

    override fun createView(): CDManagementView {
        return this
    }

    override fun createPresenter(): CDManagementPresent {
        return CDManagementPresent()
    }


    override fun setStatusBarColor(): Int {
        setDark(false)
        return resources.getColor(R.color.main_color)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_cd_management
    }

    /**
     * Both images share one handler, and the view id picks the action.
     */
    @OnClick(R.id.back_iv, R.id.right_iv)
    fun onViewClicked(view: View) {
        when (view.id) {
            R.id.back_iv -> finishActivity()
            // Opens the history screen on top of this one, so closing it there returns here.
            R.id.right_iv -> startActivity(Intent(this, CDHistoryActivity::class.java))
        }
    }

}
