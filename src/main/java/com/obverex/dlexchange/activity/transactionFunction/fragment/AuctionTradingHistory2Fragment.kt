/*
 * Shows the history of one auction order: header figures from the order passed in the arguments, a
 * list of the order's apart entries and a list of past trades loaded through the presenter, and a
 * K-line chart in a child fragment. init binds two RecyclerViews to mutable lists that the
 * presenter callbacks clear, refill and notify. Two tabs switch between the list layout and the
 * chart container. A "more" row appears only when at least ten history entries arrive, and it
 * opens MoreActivity with those entries sorted by max price.
 */
package com.obverex.dlexchange.activity.transactionFunction.fragment

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView
import butterknife.OnClick

import com.obverex.app.AppConstant
import com.obverex.dlexchange.R
import com.obverex.dlexchange.activity.base.BaseFragment
import com.obverex.dlexchange.activity.k_line.TimeKLineFragment
import com.obverex.dlexchange.activity.k_line.bean.KLineOperate
import com.obverex.dlexchange.activity.transactionFunction.MoreActivity
import com.obverex.dlexchange.activity.transactionFunction.adapter.AgreementTransactionHistory2Adapter
import com.obverex.dlexchange.activity.transactionFunction.adapter.AgreementTransactionHistoryAdapter
import com.obverex.dlexchange.activity.transactionFunction.fragment.present.AuctionTradingHistoryPresent
import com.obverex.dlexchange.activity.transactionFunction.fragment.view.AuctionTradingHistoryView
import com.obverex.dlexchange.bean.BuyOrderHistoryBean
import com.obverex.dlexchange.bean.BuyerEnquiryBean
import com.obverex.dlexchange.bean.BuyerEnquiryListItemBean
import com.obverex.dlexchange.bean.OrderHistoryMoreBean

/**
 * The fragment is its own presenter view, since createView returns this, so the presenter's
 * success and fail callbacks land on the methods below.
 */
class AuctionTradingHistory2Fragment : BaseFragment<AuctionTradingHistoryView, AuctionTradingHistoryPresent>(), AuctionTradingHistoryView {

    @BindView(R.id.recycler_layout)
    lateinit var recyclerLayout: LinearLayout

    @BindView(R.id.fragment_layout)
    lateinit var fragmentLayout: FrameLayout

    @BindView(R.id.recycler_view)
    lateinit var recyclerView: RecyclerView

    @BindView(R.id.recycler2_view)
    lateinit var recycler2View: RecyclerView

    @BindView(R.id.title_tv)
    lateinit var titleTv: TextView

    @BindView(R.id.seller_num_tv)
    lateinit var sellerNumTv: TextView

    @BindView(R.id.number1_tv)
    lateinit var number1Tv: TextView

    @BindView(R.id.surplus_num_tv)
    lateinit var numTv: TextView

    @BindView(R.id.number2_tv)
    lateinit var number2Tv: TextView

    @BindView(R.id.number3_tv)
    lateinit var number3Tv: TextView

    @BindView(R.id.k_layout)
    lateinit var kLayout: LinearLayout

    @BindView(R.id.k_line_1_tv)
    lateinit var kLine1Tv: TextView

    @BindView(R.id.k_line_2_tv)
    lateinit var kLine2Tv: TextView

    @BindView(R.id.more_layout)
    lateinit var moreLayout: LinearLayout

    /**
     * The adapter is built around this same list instance, so callbacks clear and addAll instead
     * of reassigning; a new list would leave the adapter showing stale rows.
     */
    private var dataList: MutableList<BuyerEnquiryListItemBean> = ArrayList()

    private var adapter: AgreementTransactionHistoryAdapter? = null

    private var dataList2: MutableList<OrderHistoryMoreBean> = ArrayList()

    private var adapter2: AgreementTransactionHistory2Adapter? = null

    private var buyOrderHistoryBean: BuyOrderHistoryBean? = null

    private lateinit var fragment2: Fragment

    /**
     * Defaults to 1 when no order bean is passed. It is handed to adapter2 once at construction,
     * so it must be set before that adapter is created.
     */
    private var type: Int = 1

    override fun initNetData() {
    }

    override fun init() {
        recyclerLayout.visibility = View.VISIBLE
        fragmentLayout.visibility = View.GONE
        val arguments = arguments
        val title = arguments?.getString("title")
        buyOrderHistoryBean= arguments?.getParcelable("data5")

        // A child fragment already in the container, for example after recreation, is reused so a
        // second chart is not added. getKLineFragment reads buyOrderHistoryBean, so this must run
        // after the bean is read from the arguments.
        fragment2 = childFragmentManager.findFragmentById(R.id.fragment_layout) ?: getKLineFragment()
        if (!fragment2.isAdded) {
            val beginTransaction = childFragmentManager.beginTransaction()
            beginTransaction.add(R.id.fragment_layout, fragment2).commit()
        }

        buyOrderHistoryBean?.let {
            type = it.orderSpecial
        }

        val orderSpecial = buyOrderHistoryBean?.orderSpecial

        // orderSpecial 1 or 2 picks a title; null, when there is no bean, or any other value
        // leaves the title empty.
        titleTv.text = when (orderSpecial) {
            1 -> "竞价交易"
            2 -> "竞价交易-专场"
            else -> ""
        }

        val linearLayoutManager = LinearLayoutManager(context)
        linearLayoutManager.orientation = LinearLayoutManager.VERTICAL
        recyclerView.layoutManager = linearLayoutManager
        adapter = AgreementTransactionHistoryAdapter(context, dataList)
        recyclerView.adapter = adapter

        val linearLayoutManager2 = LinearLayoutManager(context)
        linearLayoutManager2.orientation = LinearLayoutManager.VERTICAL
        recycler2View.layoutManager = linearLayoutManager2
        adapter2 = AgreementTransactionHistory2Adapter(context, dataList2, type)
        recycler2View.adapter = adapter2

        // Stays hidden until getOrderHistoryMoreSuccess delivers ten or more entries.
        moreLayout.visibility = View.GONE

        initView()

        // Only the order-apart callbacks dismiss this dialog; the history callbacks never touch
        // it. A missing bean sends an empty order ID to both requests.
        showProgressDialog("")
        presenter.getOrderApartsByID(buyOrderHistoryBean?.orderID ?: "")
        presenter.getOrderHistoryMore(buyOrderHistoryBean?.orderID ?: "", "2")
    }

    private fun initView() {
        // stripTrailingZeros then toPlainString turns a BigDecimal such as 2500.00 into "2500"
        // rather than the scientific "2.5E+3".
        number1Tv.text = buyOrderHistoryBean?.orderQuotedprice?.stripTrailingZeros()?.toPlainString()
        sellerNumTv.text = buyOrderHistoryBean?.orderNumber?.stripTrailingZeros()?.toPlainString()
    }

    override fun getContentViewId(): Int {
        return R.layout.fragment_auction_trading_history
    }

    override fun createPresenter(): AuctionTradingHistoryPresent {
        return AuctionTradingHistoryPresent()
    }

    override fun createView(): AuctionTradingHistoryView {
        return this
    }

    /**
     * opType defaults to 0; the order's grain, ID and market go to the chart through a parcelable
     * KLineOperate under AppConstant.fragment_to_KLine.
     */
    private fun getKLineFragment(opType: Int = 0): TimeKLineFragment {
        val kLineFragment = TimeKLineFragment()
        val bundle = Bundle()
        val operate = KLineOperate(opType, buyOrderHistoryBean?.grainID ?: "", "",
                buyOrderHistoryBean?.orderID ?: "", buyOrderHistoryBean?.orderTradmarket.toString())
        bundle.putParcelable(AppConstant.fragment_to_KLine, operate)
        kLineFragment.arguments = bundle
        return kLineFragment
    }

    override fun getOrderApartsByIDSuccess(buyerEnquiryBean: BuyerEnquiryBean) {
        dismissProgressDialog()
        dataList.clear()
        dataList.addAll(buyerEnquiryBean.orderApartList)
        adapter?.notifyDataSetChanged()

        numTv.text = buyerEnquiryBean.dealedNumber
    }

    override fun getOrderApartsByIDFail(string: String) {
        dismissProgressDialog()
        showSnackbar(number3Tv, string)
    }

    override fun getOrderHistoryMoreSuccess(list: List<OrderHistoryMoreBean>) {
        dataList2.clear()
        dataList2.addAll(list)
        adapter2?.notifyDataSetChanged()

        // With exactly 10 entries the row shows; with 9 it is hidden.
        if (dataList2.size >= 10) {
            moreLayout.visibility = View.VISIBLE
        } else {
            moreLayout.visibility = View.GONE
        }
    }

    /**
     * A failure leaves the previous history list and the more-row visibility unchanged.
     */
    override fun getOrderHistoryMoreFail(string: String) {
    }

    @OnClick(R.id.k_line_1_tv, R.id.k_line_2_tv, R.id.more_layout)
    fun onViewClicked(view: View) {
        when (view.id) {
            // The first tab highlights its label, swaps the tab background and shows the lists
            // while hiding the chart.
            R.id.k_line_1_tv -> {
                kLine1Tv.setTextColor(resources.getColor(R.color.white))
                kLine2Tv.setTextColor(resources.getColor(R.color.input_text_gray_color))
                kLayout.setBackgroundResource(R.mipmap.bg_select_1)

                recyclerLayout.visibility = View.VISIBLE
                fragmentLayout.visibility = View.GONE
            }
            // The second tab mirrors the first, showing the chart container instead of the lists.
            R.id.k_line_2_tv -> {
                kLine1Tv.setTextColor(resources.getColor(R.color.input_text_gray_color))
                kLine2Tv.setTextColor(resources.getColor(R.color.white))
                kLayout.setBackgroundResource(R.mipmap.bg_select_2)

                recyclerLayout.visibility = View.GONE
                fragmentLayout.visibility = View.VISIBLE
            }
            R.id.more_layout -> {
                // dataList2 is first sorted in place by dealTime. sortedByDescending is stable, so
                // entries with equal apartMaxprice keep that time order. For example, (price 5,
                // t3), (7, t1), (5, t2) become 7@t1, 5@t2, 5@t3.
                if (dataList2.size > 1) {
                    dataList2.sortBy { it.dealTime }
                }

                // putParcelableArrayListExtra needs an ArrayList, so the sorted result is copied
                // into one.
                val sortedByPrice = ArrayList<OrderHistoryMoreBean>()
                sortedByPrice.addAll(dataList2.sortedByDescending { it.apartMaxprice })

                val intent = Intent(context, MoreActivity::class.java)
                intent.putExtra("type", 2)
                intent.putExtra("data5", buyOrderHistoryBean)
                intent.putParcelableArrayListExtra("data6", sortedByPrice)
                startActivity(intent)
            }
        }
    }
}
