/*
 * Shows the history of one innovative bidding order. It reads a BuyOrderHistoryBean from the
 * arguments under "data5", fills a title and two figures from it, and embeds a TimeKLineFragment
 * built from the same bean. It then asks the presenter for two lists keyed by the order ID. The
 * presenter answers through the InnovativeBiddingHistoryView callbacks, which refill the two
 * backing lists in place and notify their adapters. Tapping the more row hands the order and the
 * second list to MoreActivity.
 */
package com.obverex.dlexchange.activity.transactionFunction.fragment

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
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
import com.obverex.dlexchange.bean.BuyOrderHistoryBean
import com.obverex.dlexchange.bean.BuyerEnquiryBean
import com.obverex.dlexchange.bean.BuyerEnquiryListItemBean
import com.obverex.dlexchange.bean.OrderHistoryMoreBean

import java.util.ArrayList

class InnovativeBiddingHistory2Fragment : BaseFragment<InnovativeBiddingHistoryView,
        InnovativeBiddingHistoryPresent>(), InnovativeBiddingHistoryView {
    @BindView(R.id.recycler_view)
    lateinit var recyclerView: RecyclerView
    @BindView(R.id.act_region_detail_kline)
    lateinit var fl_kline: FrameLayout
    @BindView(R.id.number1_tv)
    lateinit var number1Tv: TextView
    @BindView(R.id.surplus_num_tv)
    lateinit var numTv: TextView
    @BindView(R.id.number3_tv)
    lateinit var number3Tv: TextView
    @BindView(R.id.title_tv)
    lateinit var titleTv: TextView
    @BindView(R.id.seller_num_tv)
    lateinit var sellerNumTv: TextView
    @BindView(R.id.number2_tv)
    lateinit var number2Tv: TextView
    @BindView(R.id.recycler2_view)
    lateinit var recycler2View: RecyclerView
    @BindView(R.id.more_layout)
    lateinit var moreLayout: LinearLayout

    /**
     * Set once in init from the arguments. When it is null, the texts stay blank and an empty
     * order ID goes to both presenter requests and to the K-line settings.
     */
    private           var buyOrderHistoryBean: BuyOrderHistoryBean?                  = null
    private           var klineFragment:       TimeKLineFragment?                    = null
    /**
     * Both lists are handed to their adapters once and afterwards only cleared and refilled, so
     * each adapter keeps reading the same instance.
     */
    private val dataList: MutableList<BuyerEnquiryListItemBean> = mutableListOf()
    private val dataList2: MutableList<OrderHistoryMoreBean> = mutableListOf()

    private var adapter: AgreementTransactionHistoryAdapter? = null
    private var adapter2: InnovativeHistoryBiddingAdapter? = null

    private var type = 1

    override fun init() {
        arguments?.getString("title")
        buyOrderHistoryBean = arguments?.getParcelable("data5")
        // Falls back to 1 when no bean or no orderSpecial was passed.
        type = buyOrderHistoryBean?.orderSpecial ?: 1
        // Only the values 1 and 2 pick a title; any other value, or a missing bean, leaves the
        // title empty.
        titleTv.text = when (buyOrderHistoryBean?.orderSpecial) {
            1 -> "创新竞价交易"
            2 -> "创新竞价交易-专场"
            else -> ""
        }
        //k线图
        klineFragment = childFragmentManager.findFragmentById(R.id.act_region_detail_kline) as? TimeKLineFragment
        // The child is looked up first so that a chart the fragment manager already restored, for
        // example after recreation, is reused instead of a second one being added over it.
        if (klineFragment == null) {
            klineFragment = getKLineFragment()
            val transaction = childFragmentManager.beginTransaction()
            transaction.add(R.id.act_region_detail_kline, klineFragment!!)
            transaction.commit()
        }
        var manager = LinearLayoutManager(context)
        manager.orientation = LinearLayoutManager.VERTICAL
        recyclerView.layoutManager = manager
        adapter = AgreementTransactionHistoryAdapter(context, dataList)
        recyclerView.adapter = adapter

        // Each RecyclerView needs its own layout manager, so a fresh one is created for the second
        // list.
        manager = LinearLayoutManager(context)
        manager.orientation = LinearLayoutManager.VERTICAL
        recycler2View.layoutManager = manager
        adapter2 = InnovativeHistoryBiddingAdapter(context, dataList2)
        recycler2View.adapter = adapter2
        // Stays hidden until the second request returns at least ten rows.
        moreLayout.visibility = View.GONE

        initView()
        // Only the order-aparts callbacks dismiss this dialog; the second request's callbacks
        // never touch it.
        showProgressDialog("")
        getPresenter()
                .getOrderApartsByID(buyOrderHistoryBean?.orderID ?: "")
        getPresenter()
                .getOrderHistoryMore(buyOrderHistoryBean?.orderID ?: "", "1")
    }

    /**
     * The fragment itself implements the view interface, so it serves as its own view.
     */
    override fun createView(): InnovativeBiddingHistoryView = this

    override fun createPresenter(): InnovativeBiddingHistoryPresent = InnovativeBiddingHistoryPresent()

    /**
     * 初始化数据
     */
    private fun initView() {
        // stripTrailingZeros followed by toPlainString shows 12.500 as 12.5 and 1E+2 as 100
        // instead of scientific notation.
        number1Tv.text = buyOrderHistoryBean?.orderQuotedprice?.stripTrailingZeros()?.toPlainString()
        sellerNumTv.text = buyOrderHistoryBean?.orderNumber?.stripTrailingZeros()?.toPlainString()
    }


    /**
     * k线图数据参数
     */
    private fun getKLineFragment(): TimeKLineFragment {
        val klineFragment = TimeKLineFragment()
        val bundle = Bundle()
        // The first argument is 0 and the third an empty string. Grain ID, order ID and trade
        // market come from the bean, and each becomes an empty string when there is no bean.
        val kLineOperate = KLineOperate(0,
                buyOrderHistoryBean?.grainID ?: "", "",
                buyOrderHistoryBean?.orderID ?: "",
                buyOrderHistoryBean?.let { it.orderTradmarket.toString() } ?: "")
        bundle.putParcelable(AppConstant.fragment_to_KLine, kLineOperate)
        klineFragment.arguments = bundle
        return klineFragment
    }

    override fun getOrderApartsByIDSuccess(buyerEnquiryBean: BuyerEnquiryBean) {
        dismissProgressDialog()
        dataList.clear()
        // The list is cleared before adding, so a repeated success does not duplicate rows.
        dataList.addAll(buyerEnquiryBean.orderApartList)
        adapter?.notifyDataSetChanged()
        numTv.text = buyerEnquiryBean.dealedNumber
    }

    override fun getOrderApartsByIDFail(string: String) {
        dismissProgressDialog()
        // number3Tv only serves as the anchor view for the snackbar.
        showSnackbar(number3Tv, string)
    }

    override fun getOrderHistoryMoreSuccess(list: List<OrderHistoryMoreBean>) {
        dataList2.clear()
        dataList2.addAll(list)
        // Rows are sorted by apartMaxprice, highest first, before the adapter is told. Max prices
        // 10, 30 and 20 are shown as 30, 20, 10.
        if (dataList2.size > 1) {
            dataList2.sortByDescending { it.apartMaxprice }
        }
        adapter2?.notifyDataSetChanged()
        // Ten or more rows reveal the more row; nine rows keep it hidden.
        if (dataList2.size >= 10) {
            moreLayout.visibility = View.VISIBLE
        } else {
            moreLayout.visibility = View.GONE
        }
    }

    override fun getOrderHistoryMoreFail(string: String) {
    }

    override fun initNetData() {

    }

    @OnClick(R.id.more_layout)
    fun onViewClicked(view: View) {
        when (view.id) {
            R.id.more_layout -> {
                // The list already has this order from getOrderHistoryMoreSuccess; sorting again
                // keeps it so in the extras.
                if (dataList2.size > 1) {
                    dataList2.sortByDescending { it.apartMaxprice }
                }
                val intent = Intent(context, MoreActivity::class.java)
                intent.putExtra("type", 2)
                intent.putExtra("data5", buyOrderHistoryBean)
                // The cast works because mutableListOf creates an ArrayList on the JVM.
                intent.putParcelableArrayListExtra("data6", dataList2 as ArrayList<out Parcelable>)
                startActivity(intent)
            }
        }
    }

    /**
     * The layout must contain every view ID bound above for the bindings to succeed.
     */
    override fun getContentViewId(): Int = R.layout.fragment_innovative_history
}
