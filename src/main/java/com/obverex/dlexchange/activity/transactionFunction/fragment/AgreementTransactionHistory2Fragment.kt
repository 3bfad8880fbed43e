/*
 * Shows the history of one agreement order, taking a title and a BuyOrderHistoryBean from its
 * arguments and filling the quoted price and order quantity from that bean. It embeds a K-line
 * chart child fragment built from the same bean. It then asks the presenter for the order's split
 * parts by order ID and shows a progress dialog until the presenter calls back with success or
 * failure. On success, the list the adapter holds is refilled in place and the dealt and remaining
 * counts are shown.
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
import com.obverex.dlexchange.bean.BuyOrderHistoryBean
import com.obverex.dlexchange.bean.BuyerEnquiryBean
import com.obverex.dlexchange.bean.BuyerEnquiryListItemBean
import java.util.ArrayList

class AgreementTransactionHistory2Fragment : BaseFragment<AgreementTransactionHistoryView, AgreementTransactionHistoryPresent>(), AgreementTransactionHistoryView {

    @BindView(R.id.title_tv)
    lateinit var titleTv: TextView
    @BindView(R.id.number1_tv)
    lateinit var number1Tv: TextView
    @BindView(R.id.number2_tv)
    lateinit var number2Tv: TextView
    @BindView(R.id.number3_tv)
    lateinit var number3Tv: TextView
    @BindView(R.id.recycler_view)
    lateinit var recyclerView: RecyclerView
    @BindView(R.id.act_region_detail_kline)
    lateinit var fl_kline: FrameLayout

    @BindView(R.id.days_tv)
    lateinit var numTv : TextView

    @BindView(R.id.surplus_num_tv)
    lateinit var surplusNumTv: TextView

    @BindView(R.id.seller_num_tv)
    lateinit var sellerNumTv: TextView

    /**
     * Stays null when the arguments carry no "data5"; the part request and the chart arguments
     * then fall back to empty strings for every ID.
     */
    private var buyOrderHistoryBean: BuyOrderHistoryBean? = null
    private var adapter: AgreementTransactionHistoryAdapter? = null
    /**
     * The adapter is built on this same list instance, so results must be written into it, not
     * assigned as a new list, for notifyDataSetChanged to show them.
     */
    private val dataList = ArrayList<BuyerEnquiryListItemBean>()
    private var klineFragment: TimeKLine2Fragment? = null

    override fun getContentViewId(): Int {
        return R.layout.fragment_agreement_transaction_history
    }

    override fun initNetData() {
    }

    override fun createView(): AgreementTransactionHistoryView {
        return this
    }

    override fun createPresenter(): AgreementTransactionHistoryPresent {
        return AgreementTransactionHistoryPresent()
    }

    override fun init() {
        val title = arguments?.getString("title")
        buyOrderHistoryBean = arguments?.getParcelable("data5")
        titleTv.text = title

        val layoutManager = LinearLayoutManager(context)
        layoutManager.orientation = RecyclerView.VERTICAL
        recyclerView.layoutManager = layoutManager
        adapter = AgreementTransactionHistoryAdapter(context, dataList)
        recyclerView.adapter = adapter

        // Must run after the bean is read from the arguments above, since it fills the text views
        // from that bean.
        initView()

        klineFragment = getKLineFragment()
        // The transaction goes through childFragmentManager, since the container lives in this
        // fragment's layout. A K-line fragment restored there on re-creation is not added again.
        val transaction = childFragmentManager.beginTransaction()
        if (childFragmentManager.findFragmentById(R.id.act_region_detail_kline) == null) {
            transaction?.add(R.id.act_region_detail_kline, klineFragment!!)
        }
        transaction?.commit()

        // Both presenter callbacks dismiss this dialog, so it closes whether the request succeeds
        // or fails.
        showProgressDialog("")
        presenter.getOrderApartsByID(buyOrderHistoryBean?.orderID ?: "")
    }

    private fun getKLineFragment(): TimeKLine2Fragment{
        val fragment = TimeKLine2Fragment()
        val bundle = Bundle()

        val gid = buyOrderHistoryBean?.grainID ?: ""
        val orderId = buyOrderHistoryBean?.orderID ?: ""

        // The let block yields the market value's toString text; the empty string is used only
        // when the bean itself is null.
        val tradMarket = buyOrderHistoryBean?.let { it.orderTradmarket.toString() } ?: ""
        bundle.putParcelable(AppConstant.fragment_to_KLine, KLineOperate(0,gid,"",orderId,tradMarket))
        fragment.arguments = bundle
        return fragment
    }

    private fun initView(){
        // stripTrailingZeros followed by toPlainString drops trailing zeros without scientific
        // notation: 12.500 becomes "12.5", and 100.00 becomes "100" rather than "1E+2".
        number1Tv.text = buyOrderHistoryBean?.orderQuotedprice?.stripTrailingZeros()?.toPlainString()
        sellerNumTv.text = buyOrderHistoryBean?.orderNumber?.stripTrailingZeros()?.toPlainString()
    }

    override fun getOrderApartsByIDSuccess(buyerEnquiryBean: BuyerEnquiryBean) {
        dismissProgressDialog()
        // Clearing before addAll makes a repeated success replace the rows rather than append
        // duplicates.
        dataList.clear()
        dataList.addAll(buyerEnquiryBean.orderApartList)
        adapter?.notifyDataSetChanged()
        numTv.text = buyerEnquiryBean.dealedNumber
        surplusNumTv.text = buyerEnquiryBean.restNumber
    }

    override fun getOrderApartsByIDFail(string: String) {
        dismissProgressDialog()
        // The snackbar is anchored on the tv1_tv view found in this fragment's root view and shows
        // the presenter's message text.
        showSnackbar(view!!.findViewById<TextView>(R.id.tv1_tv), string)
    }

}
