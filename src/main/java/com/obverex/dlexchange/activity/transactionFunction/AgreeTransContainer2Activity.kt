/*
 * Shows one agent depot order that arrives under the "data" intent extra. Its grain type, variety
 * and quoted order ID fill the header, and a tab layout drives a pager holding two fragments built
 * from the same order. The first fragment gets the whole order as a parcelable argument and the
 * second gets only its order ID string. The right icon hands the order on to SellActivity, and the
 * back icon closes the screen.
 */
package com.obverex.dlexchange.activity.transactionFunction

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat

import butterknife.BindView
import butterknife.OnClick

import com.obverex.dlexchange.R
import com.obverex.dlexchange.activity.base.BaseActivity
import com.obverex.dlexchange.activity.transactionFunction.fragment.InTransactionDetailFragment
import com.obverex.dlexchange.activity.transactionFunction.fragment.MyOrientationDetailFragment
import com.obverex.dlexchange.activity.transactionFunction.present.AgreeTransContainer2Present
import com.obverex.dlexchange.activity.transactionFunction.view.AgreeTransContainer2View
import com.obverex.dlexchange.bean.AgentDepotOrder
import com.obverex.dlexchange.core.utils.DisplayHelper
import com.obverex.dlexchange.ui.NoScrollViewPager
import com.yangfan.widget.CustomFragmentPagerAdapter
import com.yangfan.widget.ModifyTabLayout

class AgreeTransContainer2Activity: BaseActivity<AgreeTransContainer2View, AgreeTransContainer2Present>(), AgreeTransContainer2View {
    @BindView(R.id.back_iv)
    lateinit var backIv: ImageView
    @BindView(R.id.category_tv)
    lateinit var categoryTv: TextView
    @BindView(R.id.variety_tv)
    lateinit var varietyTv: TextView
    @BindView(R.id.number_tv)
    lateinit var numberTv: TextView
    @BindView(R.id.right_iv)
    lateinit var rightIv: ImageView
    @BindView(R.id.modiftTabLayout)
    lateinit var tabLayout: ModifyTabLayout
    @BindView(R.id.view_pager)
    lateinit var viewPager: NoScrollViewPager

    /**
     * Nullable because the intent may lack the extra; later steps still pass it on unchanged, so a
     * missing order reaches both fragments and SellActivity as null.
     */
    private var agentDepotOrder: AgentDepotOrder? = null

    override fun getLayoutId(): Int {
        return R.layout.acrivity_agree_trans_container_2
    }

    override fun init() {
        agentDepotOrder = intent.getParcelableExtra<AgentDepotOrder>("data")
        // The header labels are only filled when an order arrived; otherwise they keep the text
        // the layout gives them.
        if (agentDepotOrder != null) {
            categoryTv.text = agentDepotOrder!!.grainTypeStr
            varietyTv.text = agentDepotOrder!!.grainVarietyStr
            numberTv.text = agentDepotOrder!!.orderQuotedID
        }
        tabLayout.viewHeight = DisplayHelper.dp2px(this,35)
        tabLayout.bottomLineWidth = DisplayHelper.dp2px(this,55)
        tabLayout.bottomLineHeight = DisplayHelper.dp2px(this,3)
        tabLayout.bottomLineHeightBgResId = R.drawable.cornor_2_white
        tabLayout.setItemInnerPaddingLeft(DisplayHelper.dp2px(this, 6))
        tabLayout.setItemInnerPaddingRight(DisplayHelper.dp2px(this, 6))
        tabLayout.mTextColorSelect = ContextCompat.getColor(this@AgreeTransContainer2Activity, R.color.white)
        tabLayout.mTextColorUnSelect = ContextCompat.getColor(this@AgreeTransContainer2Activity, R.color.third_color)
        tabLayout.textSize = 17F
        val widthPixels = resources.displayMetrics.widthPixels
        tabLayout.setNeedEqual(true, widthPixels)

        val adapter = CustomFragmentPagerAdapter(supportFragmentManager)
        adapter.cleanFrag()
        val myOrientationDetailFragment = MyOrientationDetailFragment()
        val bundle1 = Bundle()
        bundle1.putParcelable("data", agentDepotOrder)
        myOrientationDetailFragment.arguments = bundle1
        adapter.addFrag(myOrientationDetailFragment, "交易信息")

        val inTransactionDetailFragment = InTransactionDetailFragment()
        val bundle2 = Bundle()
        // The safe call means a missing order gives this fragment a null orderID instead of
        // throwing here.
        bundle2.putString("orderID", agentDepotOrder?.orderID)
        inTransactionDetailFragment.arguments = bundle2
        adapter.addFrag(inTransactionDetailFragment, "仓单信息")
        viewPager.adapter = adapter
        // The limit equals the page count, two here, so both fragments stay created while the user
        // switches tabs rather than being destroyed and rebuilt.
        viewPager.offscreenPageLimit = adapter.count
        // This runs after the adapter is assigned, so the tab layout is linked to a pager that
        // already holds both pages and their titles.
        tabLayout.setupWithViewPager(viewPager)
    }

    override fun createPresenter(): AgreeTransContainer2Present {
        return AgreeTransContainer2Present()
    }

    override fun createView(): AgreeTransContainer2View {
        return this
    }

    override fun setStatusBarColor(): Int {
        setDark(false)
        return resources.getColor(R.color.main_color)
    }

    @OnClick(R.id.back_iv, R.id.right_iv)
    fun onViewClicked(view: View) {
        // Only the two ids registered in @OnClick reach this method, so any other id falls through
        // with no action.
        when(view.id){
            R.id.back_iv -> finishActivity()

            R.id.right_iv -> {
                // The order is forwarded under the same "data" key this screen reads it from, null
                // included.
                val intent = Intent(this, SellActivity::class.java)
                intent.putExtra("data", agentDepotOrder)
                startActivity(intent)
            }
        }
    }
}
