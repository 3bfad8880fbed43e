/*
 * Shows an agreement order's trade history. It reads a title and an AgentDepotOrder from the
 * fragment arguments, embeds a time K-line chart built from that order, and fills the quote and
 * quantity labels. It then asks the presenter for the order's split records. init does all setup
 * in order and ends by opening a progress dialog just before the request. The presenter answers
 * through one of two callbacks, and both dismiss the dialog: the success callback refills the list
 * and the dealt and remaining counts, and the failure callback shows a snackbar.
 */
package com.obverex.dlexchange.activity.transactionFunction.fragment

import android.os.Bundle
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import com.obverex.app.AppConstant
import com.obverex.dlexchange.R
import com.obverex.dlexchange.activity.base.BaseFragment
import com.obverex.dlexchange.activity.k_line.TimeKLine2Fragment
import com.obverex.dlexchange.activity.k_line.bean.KLineOperate
import com.obverex.dlexchange.activity.transactionFunction.adapter.AgreementTransactionHistoryAdapter
import com.obverex.dlexchange.activity.transactionFunction.fragment.present.AgreementTransactionHistoryPresent
import com.obverex.dlexchange.activity.transactionFunction.fragment.view.AgreementTransactionHistoryView
import com.obverex.dlexchange.bean.AgentDepotOrder
import com.obverex.dlexchange.bean.BuyerEnquiryBean
import com.obverex.dlexchange.bean.BuyerEnquiryListItemBean

class AgreementTransactionHistoryFragment : BaseFragment<AgreementTransactionHistoryView, AgreementTransactionHistoryPresent>(), AgreementTransactionHistoryView {

    @BindView(R.id.act_region_detail_kline)
    lateinit var fl_kline: FrameLayout

    private var klineFragment: TimeKLine2Fragment? = null

    @BindView(R.id.title_tv)
    lateinit var titleTv: TextView

    @BindView(R.id.recycler_view)
    lateinit var recyclerView: RecyclerView

    private var adapter: AgreementTransactionHistoryAdapter? = null

    @BindView(R.id.days_tv)
    lateinit var numTv: TextView

    @BindView(R.id.surplus_num_tv)
    lateinit var surplusNumTv: TextView

    @BindView(R.id.seller_num_tv)
    lateinit var sellerNumTv: TextView

    @BindView(R.id.number1_tv)
    lateinit var number1Tv: TextView

    @BindView(R.id.number2_tv)
    lateinit var number2Tv: TextView

    @BindView(R.id.number3_tv)
    lateinit var number3Tv: TextView

    /**
     * The adapter holds this same list instance, so new rows are cleared and added in place rather
     * than by assigning a new list; the adapter would not see a replaced list.
     */
    private val dataList = ArrayList<BuyerEnquiryListItemBean>()
    /**
     * Stays null when no "data" argument was passed; every later use then falls back to empty
     * strings or blank labels.
     */
    private var agentDepotOrder: AgentDepotOrder? = null

    override fun getContentViewId(): Int {
        return R.layout.fragment_agreement_transaction_history
    }

    override fun init() {
        var title = arguments?.getString("title")
        agentDepotOrder = arguments?.getParcelable("data")
        titleTv.text = title
        klineFragment = childFragmentManager.findFragmentById(R.id.act_region_detail_kline) as? TimeKLine2Fragment
        if (klineFragment == null) {
            klineFragment = getKLineFragment()
            val trans = childFragmentManager.beginTransaction()
            // The chart is placed into the act_region_detail_kline container through the child
            // fragment manager; a chart already held there is reused.
            trans.add(R.id.act_region_detail_kline, klineFragment!!)
            trans.commit()
        }
        // The adapter is attached before the request is sent, so the list starts empty and only
        // fills once the success callback runs.
        var layoutManager = LinearLayoutManager(context)
        layoutManager.orientation = RecyclerView.VERTICAL
        recyclerView.layoutManager = layoutManager
        adapter = AgreementTransactionHistoryAdapter(context, dataList)
        recyclerView.adapter = adapter
        initView()
        showProgressDialog("")
        // With no order present, the request is still sent, using an empty ID.
        presenter.getOrderApartsByID(agentDepotOrder?.orderID?:"")
    }

    override fun initNetData() {

    }

    override fun createView(): AgreementTransactionHistoryView {
        return this
    }

    override fun createPresenter(): AgreementTransactionHistoryPresent {
        return AgreementTransactionHistoryPresent()
    }

    private fun getKLineFragment(): TimeKLine2Fragment {
        var fragment = TimeKLine2Fragment()
        var bundle = Bundle()
        var grainID = agentDepotOrder?.grainID?:""
        var orderID  = agentDepotOrder?.orderID?:""
        // A null order gives an empty string here, just as for grainID and orderID.
        var orderTradmarket = agentDepotOrder?.let { it.orderTradmarket.toString() }?:""
        // The chart gets the order's identifiers through a KLineOperate stored under
        // AppConstant.fragment_to_KLine. The fields passed are 0, grainID, an empty string,
        // orderID and the market string, in that order.
        fragment.arguments = bundle.apply { putParcelable(AppConstant.fragment_to_KLine, KLineOperate(0, grainID, ""
                , orderID, orderTradmarket)) }
        return fragment
    }

    private fun initView() {
        // These labels come straight from the order passed in and need no network data, so they
        // are set before the request.
        number1Tv.text = agentDepotOrder?.orderQuotedpriceStr
        sellerNumTv.text = agentDepotOrder?.orderNumberStr
    }

    override fun getOrderApartsByIDSuccess(buyerEnquiryBean: BuyerEnquiryBean) {
        dismissProgressDialog()
        dataList.clear()
        // The old rows are cleared first, so repeated responses replace the list instead of adding
        // to it.
        dataList.addAll(buyerEnquiryBean.orderApartList)
        adapter?.notifyDataSetChanged()
        numTv.text = buyerEnquiryBean.dealedNumber
        surplusNumTv.text = buyerEnquiryBean.restNumber
    }

    override fun getOrderApartsByIDFail(string : String) {
        dismissProgressDialog()
        // The error snackbar is anchored to the tv1_tv view inside this fragment's layout.
        var view = requireView().findViewById<TextView>(R.id.tv1_tv)
        showSnackbar(view , string)
    }

}
