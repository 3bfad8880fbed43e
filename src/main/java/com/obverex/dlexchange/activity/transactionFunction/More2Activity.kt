/*
 * Shows one auction order's header fields and a ranking list passed in by the caller, without
 * loading anything itself. init reads a CompeteOrderBean from "data1" and a TransactionRankBean
 * list from "data6". It copies the list into dataList2 and hands that list to
 * AuctionTradingAdapter1 with its third argument set to true. MorePresent is created through
 * createPresenter, but no call on it appears here.
 */
package com.obverex.dlexchange.activity.transactionFunction

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView
import butterknife.OnClick

import com.obverex.dlexchange.R
import com.obverex.dlexchange.activity.base.BaseActivity
import com.obverex.dlexchange.activity.transactionFunction.adapter.AuctionTradingAdapter1
import com.obverex.dlexchange.activity.transactionFunction.present.MorePresent
import com.obverex.dlexchange.activity.transactionFunction.view.MoreView
import com.obverex.dlexchange.bean.CompeteOrderBean
import com.obverex.dlexchange.bean.TransactionRankBean

class More2Activity : BaseActivity<MoreView, MorePresent>(), MoreView {

    override fun init() {
        // The order bean is optional; if it is absent, the three text views at the end of init are
        // given null text.
        competeOrderBean = intent?.getParcelableExtra("data1")
        val parcelableArrayListExtra = intent.getParcelableArrayListExtra<TransactionRankBean>("data6")
        // The entries are copied into dataList2, the same list the adapter is given below, so the
        // adapter shows whatever dataList2 holds.
        dataList2.addAll(parcelableArrayListExtra)

        var manager = LinearLayoutManager(this);
        manager.orientation = LinearLayoutManager.VERTICAL
        recyclerView.layoutManager = manager
        adapter = AuctionTradingAdapter1(this, dataList2, true)
        recyclerView.adapter = adapter

        categoryTv.text = competeOrderBean?.grainName
        varietyTv.text = competeOrderBean?.grainVariety
        numberTv.text = competeOrderBean?.orderQuotedid
    }

    override fun createView(): MoreView {
        return this
    }

    override fun createPresenter(): MorePresent {
        return MorePresent()
    }

    override fun setStatusBarColor(): Int {
        setDark(false)
        return resources.getColor(R.color.main_color)
    }

    override fun getLayoutId() = R.layout.acrivity_more_2

    /**
     * Declared after init but initialised when the instance is constructed, so the list already
     * exists when init fills it.
     */
    private val dataList2 = ArrayList<TransactionRankBean>()
    private var adapter: AuctionTradingAdapter1? = null

    private var competeOrderBean: CompeteOrderBean? = null

    @BindView(R.id.recycler_view)
    lateinit var recyclerView: RecyclerView

    @BindView(R.id.back_iv)
    lateinit var backIv: ImageView

    @BindView(R.id.category_tv)
    lateinit var categoryTv: TextView

    @BindView(R.id.variety_tv)
    lateinit var varietyTv: TextView

    @BindView(R.id.number_tv)
    lateinit var numberTv: TextView

    @OnClick(R.id.back_iv)
    fun onViewClicked(view: View) {
        // Only back_iv is routed to this handler; it closes the screen through finishActivity.
        when (view.id) {
            R.id.back_iv -> finishActivity()
        }
    }
}
