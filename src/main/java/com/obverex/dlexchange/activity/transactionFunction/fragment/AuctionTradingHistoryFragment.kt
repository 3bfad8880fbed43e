/*
 * Shows an auction order's trade details and switches between two list views and a k-line chart.
 * init reads the order from the arguments, attaches the chart fragment, binds both lists to their
 * adapters and starts two presenter requests. The presenter answers through the view callbacks,
 * which replace the list contents and refresh the adapters. Taps on the two tabs swap which
 * container is visible, and the more row opens MoreActivity with the history entries reordered.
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
import com.obverex.dlexchange.bean.AgentDepotOrder
import com.obverex.dlexchange.bean.BuyerEnquiryBean
import com.obverex.dlexchange.bean.BuyerEnquiryListItemBean
import com.obverex.dlexchange.bean.OrderHistoryMoreBean

/**
 * 竞价交易成交明细  界面
 */
class AuctionTradingHistoryFragment : BaseFragment<AuctionTradingHistoryView, AuctionTradingHistoryPresent>(), AuctionTradingHistoryView {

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
    @BindView(R.id.number1_tv)
    lateinit var number1Tv: TextView
    @BindView(R.id.number2_tv)
    lateinit var number2Tv: TextView
    @BindView(R.id.number3_tv)
    lateinit var number3Tv: TextView
    @BindView(R.id.surplus_num_tv)
    lateinit var numTv: TextView
    @BindView(R.id.k_layout)
    lateinit var kLayout: LinearLayout
    @BindView(R.id.k_line_1_tv)
    lateinit var kLine1Tv: TextView
    @BindView(R.id.k_line_2_tv)
    lateinit var kLine2Tv: TextView
    @BindView(R.id.seller_num_tv)
    lateinit var sellerNumTv: TextView
    @BindView(R.id.more_layout)
    lateinit var moreLayout: LinearLayout
    private var adapter: AgreementTransactionHistoryAdapter? = null
    /**
     * Backing list for the first adapter; callbacks mutate it in place because the adapter keeps
     * this same instance.
     */
    private val dataList = mutableListOf<BuyerEnquiryListItemBean>()
    /**
     * History entries for the second adapter; the more row also reads and reorders this list.
     */
    private val dataList2 = mutableListOf<OrderHistoryMoreBean>()
    private var adapter2: AgreementTransactionHistory2Adapter? = null
    /**
     * Order type passed to the second adapter; it falls back to 1 when the order or its type is
     * absent.
     */
    private var type = 1
    private var agentDepotOrder: AgentDepotOrder? = null
    /**
     * K-line fragment built from the current order; it is added to the child manager only when the
     * chart container is empty.
     */
    private lateinit var fragment2: Fragment

    override fun getContentViewId(): Int = R.layout.fragment_auction_trading_history

    override fun initNetData() {
    }

    /**
     * Runs the tab setup with the list tab visible, so the state matches the first tab in
     * onViewClicked.
     */
    override fun init() {
        recyclerLayout.visibility = View.VISIBLE
        fragmentLayout.visibility = View.GONE
        val title = arguments?.getString("title")
        agentDepotOrder = arguments?.getParcelable<AgentDepotOrder>("data")
        fragment2 = getKLineFragment()
        // After recreation the child manager may already hold a restored chart fragment, so a
        // second one is not added on top of it.
        if (childFragmentManager.findFragmentById(R.id.fragment_layout) == null)
            childFragmentManager.beginTransaction().add(R.id.fragment_layout, fragment2).commit()
        type = agentDepotOrder?.orderType ?: 1
        // Type 1 gets the plain title and type 2 the special-session title; any other value, or a
        // missing order, leaves the title empty.
        titleTv.text = when (agentDepotOrder?.orderType) {
            1 -> "竞价交易"
            2 -> "竞价交易-专场"
            else -> ""
        }

        val layoutManager = LinearLayoutManager(context)
        layoutManager.orientation = RecyclerView.VERTICAL
        recyclerView.layoutManager = layoutManager
        adapter = AgreementTransactionHistoryAdapter(context, dataList)
        recyclerView.adapter = adapter

        val layoutManager2 = LinearLayoutManager(context)
        layoutManager2.orientation = RecyclerView.VERTICAL
        recycler2View.layoutManager = layoutManager2
        adapter2 = AgreementTransactionHistory2Adapter(context, dataList2, type)
        recycler2View.adapter = adapter2
        // The more row stays hidden until the history result shows a full page.
        moreLayout.visibility = View.GONE
        initView()
        // Only the aparts callbacks dismiss this dialog, so it stays up until that request
        // succeeds or fails.
        showProgressDialog("")
        // A missing order sends an empty ID to both requests instead of skipping them.
        presenter.getOrderApartsByID(agentDepotOrder?.orderID ?: "")
        // The history request passes "1" as its second argument.
        presenter.getOrderHistoryMore(agentDepotOrder?.orderID ?: "", "1")
    }

    override fun getOrderApartsByIDSuccess(buyerEnquiryBean: BuyerEnquiryBean) {
        dismissProgressDialog()
        dataList.clear()
        dataList.addAll(buyerEnquiryBean.orderApartList)
        adapter?.notifyDataSetChanged()
        // Shows the dealt quantity from the same response as the list.
        numTv.text = buyerEnquiryBean.dealedNumber
    }

    override fun getOrderApartsByIDFail(string: String) {
        dismissProgressDialog()
        // The error message appears as a snackbar attached to number3Tv.
        showSnackbar(number3Tv, string)
    }

    override fun createView(): AuctionTradingHistoryView = this

    override fun createPresenter(): AuctionTradingHistoryPresent = AuctionTradingHistoryPresent()

    private fun initView() {
        number1Tv.text = agentDepotOrder?.orderQuotedpriceStr
        sellerNumTv.text = agentDepotOrder?.orderNumberStr
    }

    override fun getOrderHistoryMoreSuccess(list: List<OrderHistoryMoreBean>) {
        dataList2.clear()
        dataList2.addAll(list)
        adapter2?.notifyDataSetChanged()
        // The more row appears only when ten or more entries are returned; for example, 9 entries
        // keep it hidden and 10 show it.
        if (dataList2.size >= 10) moreLayout.visibility = View.VISIBLE else moreLayout.visibility = View.GONE
    }

    override fun getOrderHistoryMoreFail(string: String) {
    }

    /**
     * opType defaults to 0 and is the first field of the KLineOperate passed to the chart under
     * AppConstant.fragment_to_KLine.
     */
    private fun getKLineFragment(opType: Int = 0): TimeKLineFragment {
        val fragment2 = TimeKLineFragment()
        val data = Bundle()
        data.putParcelable(AppConstant.fragment_to_KLine, KLineOperate(opType, agentDepotOrder?.grainID
                ?: "", "", agentDepotOrder?.orderID ?: "", agentDepotOrder?.orderTradmarket.toString()))
        fragment2.arguments= data
        return fragment2
    }

    /**
     * One click handler serves both tabs and the more row, branching on the view ID.
     */
    @OnClick(R.id.k_line_1_tv, R.id.k_line_2_tv, R.id.more_layout)
    fun onViewClicked(view: View) {
        when (view.id) {
            // First tab: highlights its label, sets bg_select_1 and shows the lists in place of
            // the chart.
            R.id.k_line_1_tv -> {
                kLine1Tv.setTextColor(resources.getColor(R.color.white))
                kLine2Tv.setTextColor(resources.getColor(R.color.input_text_gray_color))
                kLayout.setBackgroundResource(R.mipmap.bg_select_1)
                recyclerLayout.visibility = View.VISIBLE
                fragmentLayout.visibility = View.GONE
            }
            // Second tab: the reverse of the first, showing the chart container and hiding the
            // lists.
            R.id.k_line_2_tv -> {
                kLine1Tv.setTextColor(resources.getColor(R.color.input_text_gray_color))
                kLine2Tv.setTextColor(resources.getColor(R.color.white))
                kLayout.setBackgroundResource(R.mipmap.bg_select_2)
                recyclerLayout.visibility = View.GONE
                fragmentLayout.visibility = View.VISIBLE
            }
            R.id.more_layout -> {
                // Sorts the shared list in place by dealTime before copying it.
                if(dataList2.size>1)
                    dataList2.sortBy { it.dealTime }
                val strings = ArrayList<OrderHistoryMoreBean>()
                // sortedByDescending is stable, so equal prices keep their dealTime order; for
                // example, prices 5,5,7 at times t2,t1,t3 become t1(5),t2(5),t3(7) and then
                // t3(7),t1(5),t2(5).
                strings.addAll(dataList2.sortedByDescending { it.apartMaxprice })
                val intent = Intent(context, MoreActivity::class.java)
                // MoreActivity receives type 1, the order under "data" and the reordered copy
                // under "data6".
                intent.putExtra("type", 1)
                intent.putExtra("data", agentDepotOrder)
                intent.putParcelableArrayListExtra("data6", strings)
                startActivity(intent)
            }
        }
    }
}
