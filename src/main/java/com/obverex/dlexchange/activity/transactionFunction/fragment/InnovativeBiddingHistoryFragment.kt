/*
 * Shows the bidding history of one AgentDepotOrder taken from the fragment arguments. init reads
 * the order, sets the title from its orderType and embeds a time K-line chart as a child fragment.
 * It then attaches two vertical lists to adapters that hold dataList and dataList2, and asks the
 * presenter for the order's parts and its history. The presenter answers through the view
 * callbacks, which refill those same list instances in place and notify the adapters, so the lists
 * must never be reassigned. The "more" row opens MoreActivity with the order and its history
 * sorted by highest price.
 */
package com.obverex.dlexchange.activity.transactionFunction.fragment

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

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
import com.obverex.dlexchange.activity.transactionFunction.adapter.AgreementTransactionHistoryAdapter
import com.obverex.dlexchange.activity.transactionFunction.adapter.InnovativeHistoryBiddingAdapter
import com.obverex.dlexchange.activity.transactionFunction.fragment.present.InnovativeBiddingHistoryPresent
import com.obverex.dlexchange.activity.transactionFunction.fragment.view.InnovativeBiddingHistoryView
import com.obverex.dlexchange.bean.AgentDepotOrder
import com.obverex.dlexchange.bean.BuyerEnquiryBean
import com.obverex.dlexchange.bean.BuyerEnquiryListItemBean
import com.obverex.dlexchange.bean.OrderHistoryMoreBean

/**
 * 创新竞价历史
 */
class InnovativeBiddingHistoryFragment : BaseFragment<InnovativeBiddingHistoryView, InnovativeBiddingHistoryPresent>(), InnovativeBiddingHistoryView {

    override fun getContentViewId(): Int = R.layout.fragment_innovative_history

    override fun createPresenter(): InnovativeBiddingHistoryPresent = InnovativeBiddingHistoryPresent()

    override fun createView(): InnovativeBiddingHistoryView = this

    @BindView(R.id.recycler_view)
    lateinit var recyclerView: RecyclerView
    @BindView(R.id.recycler2_view)
    lateinit var recycler2View: RecyclerView
    @BindView(R.id.act_region_detail_kline)
    lateinit var fl_kline: FrameLayout
    //私有
    private var adapter: AgreementTransactionHistoryAdapter? = null
    private var adapter2: InnovativeHistoryBiddingAdapter? = null
    private var dataList: MutableList<BuyerEnquiryListItemBean> = mutableListOf()
    private var dataList2: MutableList<OrderHistoryMoreBean> = mutableListOf()

    private var klineFragment: TimeKLineFragment? = null

    override fun init() {
        arguments?.getString("title")
        val dataX = arguments?.getParcelable<AgentDepotOrder>("data")
        // The order must be stored before getKLineFragment and initView run, because both read
        // agentDepotOrder; when no order was passed, type falls back to 1.
        agentDepotOrder = dataX
        type = dataX?.orderType ?: 1
        //标题
        when (dataX?.orderType) {
            1 -> {
                //创新竞价
                titleTv.text = "创新竞价交易"
            }
            2 -> {
                titleTv.text = "创新竞价交易-专场"
            }
            else -> {
                // Any other orderType, including a missing order, leaves the title blank.
                titleTv.text = ""
            }
        }
        //K线
        klineFragment = getKLineFragment()
        // The chart is added inside this fragment's own layout container, so the transaction has
        // to run after the view is bound; a chart already restored there is kept.
        val transaction = childFragmentManager.beginTransaction()
        if (childFragmentManager.findFragmentById(R.id.act_region_detail_kline) == null) {
            klineFragment?.let { transaction.add(R.id.act_region_detail_kline, it) }
        }
        transaction.commit()
        //列表
        var layoutManager = LinearLayoutManager(context)
        layoutManager.orientation = LinearLayoutManager.VERTICAL
        recyclerView.layoutManager = layoutManager
        adapter = AgreementTransactionHistoryAdapter(context, dataList)
        recyclerView.adapter = adapter
        // A second LinearLayoutManager is created because one layout manager can be attached to
        // only one RecyclerView at a time.
        layoutManager = LinearLayoutManager(context)
        layoutManager.orientation = LinearLayoutManager.VERTICAL
        recycler2View.layoutManager = layoutManager
        adapter2 = InnovativeHistoryBiddingAdapter(context, dataList2)
        recycler2View.adapter = adapter2

        // The "more" row stays hidden until getOrderHistoryMoreSuccess reports at least 10 history
        // entries.
        moreLayout.visibility = View.GONE
        //报价
        initView()
        //请求数据
        showProgressDialog("")
        // Both requests start together, but only the parts request's callbacks dismiss the
        // progress dialog; without an order, an empty order ID is sent.
        presenter.getOrderApartsByID(agentDepotOrder?.orderID ?:"" )
        presenter.getOrderHistoryMore(agentDepotOrder?.orderID ?:"", "1")
    }

    override fun initNetData() {
    }

    @BindView(R.id.more_layout)
    lateinit var moreLayout: LinearLayout
    @BindView(R.id.title_tv)
    lateinit var titleTv: TextView

    @BindView(R.id.surplus_num_tv)
    lateinit var numTv: TextView

    @BindView(R.id.number1_tv)
    lateinit var number1Tv: TextView

    @BindView(R.id.number2_tv)
    lateinit var number2Tv: TextView

    @BindView(R.id.number3_tv)
    lateinit var number3Tv: TextView

    @BindView(R.id.seller_num_tv)
    lateinit var sellerNumTv: TextView

    private var agentDepotOrder: AgentDepotOrder? = null//数据源
    private var type = 1//类型

    private fun getKLineFragment(): TimeKLineFragment {
        //abid 品种编号
        //orderid 订单编号
        //tradmarket 交易市场
        val bundle = Bundle()
        // The chart is keyed by the order's grain ID, order ID and trade market, turned into text;
        // when there is no order, each of these becomes an empty string.
        val kLineOperate = KLineOperate(0, agentDepotOrder?.grainID ?:"", "", agentDepotOrder?.orderID ?:"",
                                        agentDepotOrder?.let { "${it.orderTradmarket}" } ?: "")
        bundle.putParcelable(AppConstant.fragment_to_KLine, kLineOperate)
        val fragment = TimeKLineFragment()
        fragment.arguments = bundle
        return fragment
    }

    private fun initView() {
        // A missing order leaves both texts null, which a TextView shows as empty.
        number1Tv.text = agentDepotOrder?.orderQuotedpriceStr
        sellerNumTv.text = agentDepotOrder?.orderNumberStr

    }

    override fun getOrderApartsByIDSuccess(buyerEnquiryBean: BuyerEnquiryBean) {
        dismissProgressDialog()
        dataList.clear()
        // The adapter holds this same list, so it is cleared and refilled rather than replaced.
        dataList.addAll(buyerEnquiryBean.orderApartList)

        adapter?.notifyDataSetChanged()

        // The remaining-quantity field shows the dealt number reported with the parts.
        numTv.text = buyerEnquiryBean.dealedNumber
    }

    override fun getOrderApartsByIDFail(string: String) {
        dismissProgressDialog()
        // The failure message is shown in a snackbar anchored on number3Tv.
        showSnackbar(number3Tv, string)
    }

    override fun getOrderHistoryMoreSuccess(list: List<OrderHistoryMoreBean>) {
        dataList2.clear()
        dataList2.addAll(list)
        adapter2?.notifyDataSetChanged()
        if (dataList2.size > 1) {
            // This sorts by apartMaxprice with the highest first, so prices 10, 30, 20 become 30,
            // 20, 10; it comes after the adapter has already been notified.
            dataList2.sortByDescending {
                it.apartMaxprice
            }
        }
        // With 10 entries the row is shown; with 9 it is hidden.
        if (dataList2.size >= 10) {
            moreLayout.visibility = View.VISIBLE
        } else {
            moreLayout.visibility = View.GONE
        }
    }

    override fun getOrderHistoryMoreFail(string: String) {
    }

    @OnClick(R.id.more_layout)
    fun onViewClicked(view: View) {
        // more_layout is the only view bound to this handler.
        when (view.id) {
            R.id.more_layout -> {
                val intent = Intent(context, MoreActivity::class.java)
                intent.putExtra("type", 1)
                intent.putExtra("data", agentDepotOrder)
                if (dataList2.size > 1) {
                    // The list is sorted again before it is handed over, so MoreActivity gets
                    // entries with the highest apartMaxprice first.
                    dataList2.sortByDescending {
                        it.apartMaxprice
                    }
                }
                // The cast succeeds because Kotlin's mutableListOf creates an ArrayList; the list
                // goes out under "data6", with type 1 and the order under "data".
                intent.putParcelableArrayListExtra("data6", dataList2 as ArrayList)
                startActivity(intent)
            }
        }
    }
}
