/*
 * Shows one agent depot order's quoted price, difference and percentage from the fragment
 * arguments, then asks the presenter for the order's parts and fills a list and three count fields
 * when they arrive. init reads the "title" and "data" arguments, attaches a vertical RecyclerView
 * to an adapter that shares dataList, paints the header values, opens a progress dialog and starts
 * the request. The presenter answers through the two view callbacks, and each one closes the
 * dialog. Success replaces the list contents in place, and failure shows the message in a
 * snackbar.
 */
package com.obverex.dlexchange.activity.transactionFunction.fragment

import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView

import com.obverex.dlexchange.R
import com.obverex.dlexchange.activity.base.BaseFragment
import com.obverex.dlexchange.activity.transactionFunction.adapter.AgreementTransactionHistory3Adapter
import com.obverex.dlexchange.activity.transactionFunction.fragment.present.AgreementTransactionHistory3Present
import com.obverex.dlexchange.activity.transactionFunction.fragment.view.AgreementTransactionHistory3View
import com.obverex.dlexchange.bean.AgentDepotOrder
import com.obverex.dlexchange.bean.BuyerEnquiryBean
import com.obverex.dlexchange.bean.BuyerEnquiryListItemBean

class AgreementTransactionHistory3Fragment : BaseFragment<AgreementTransactionHistory3View, AgreementTransactionHistory3Present>(), AgreementTransactionHistory3View {

    private var adapter: AgreementTransactionHistory3Adapter? = null
    private var agentDepotOrder: AgentDepotOrder? = null
    @BindView(R.id.title_tv)
    lateinit var titleTv: TextView
    @BindView(R.id.number1_tv)
    lateinit var number1Tv: TextView
    @BindView(R.id.number2_tv)
    lateinit var number2Tv: TextView
    @BindView(R.id.number3_tv)
    lateinit var number3Tv: TextView
    @BindView(R.id.days_tv)
    lateinit var numTv: TextView
    @BindView(R.id.surplus_num_tv)
    lateinit var surplusNumTv: TextView
    @BindView(R.id.seller_num_tv)
    lateinit var sellerNumTv: TextView
    @BindView(R.id.recycler_view)
    lateinit var recyclerView: RecyclerView
    /**
     * The adapter holds this same list instance, so it must be changed in place, never reassigned,
     * or the RecyclerView keeps showing the old rows.
     */
    private val dataList = ArrayList<BuyerEnquiryListItemBean>()

    override fun getContentViewId(): Int =
        R.layout.fragment_agreement_transaction_history_3

    /**
     * The network request is started at the end of init instead of here.
     */
    override fun initNetData() {
    }

    override fun init() {
        val bundle = arguments
        val title = bundle?.getString("title")
        // This must be read before initView runs, because initView takes all three header values
        // from it.
        agentDepotOrder = bundle?.getParcelable("data")
        titleTv.text = title

        val manager = LinearLayoutManager(context)
        manager.orientation = RecyclerView.VERTICAL
        recyclerView.layoutManager = manager
        adapter = AgreementTransactionHistory3Adapter(context, dataList)
        recyclerView.adapter = adapter
        initView()
        showProgressDialog("")

        // A missing order or order ID still sends the request, with an empty string as the ID.
        presenter.getOrderApartsByID(if (agentDepotOrder?.orderID == null) "" else agentDepotOrder?.orderID!!)
    }

    override fun createView(): AgreementTransactionHistory3View {
        return this
    }

    override fun createPresenter(): AgreementTransactionHistory3Present {
        return AgreementTransactionHistory3Present()
    }
    private fun initView() {
        number1Tv.text = agentDepotOrder?.orderQuotedpriceStr
        number2Tv.text = agentDepotOrder?.subtract
        // Colour the value by its sign: "-" green, "+" highlight, otherwise default text colour
        if (number2Tv.text.startsWith("-")) {
            number2Tv.setTextColor(context!!.resources.getColor(R.color.green_5))
        } else if (number2Tv.text.startsWith("+")) {
            number2Tv.setTextColor(context!!.resources.getColor(R.color.fourth_color))
        } else {
            number2Tv.setTextColor(context!!.resources.getColor(R.color.register_text_color))
        }
        // The "%" is appended after the value, so the sign check below still sees the value's
        // leading character; for example "-3.2" becomes "-3.2%" and is coloured green.
        number3Tv.text = agentDepotOrder?.multiply + "%"
        if (number3Tv.text.startsWith("-")) {
            number3Tv.setTextColor(context!!.resources.getColor(R.color.green_5))
        } else if (number3Tv.text.startsWith("+")) {
            number3Tv.setTextColor(context!!.resources.getColor(R.color.fourth_color))
        } else {
            number3Tv.setTextColor(context!!.resources.getColor(R.color.register_text_color))
        }
    }

    override fun getOrderApartsByIDSuccess(buyerEnquiryBean: BuyerEnquiryBean) {
        dismissProgressDialog()
        // Clearing and refilling the shared list, then notifying, lets the adapter redraw every
        // row from the new data.
        dataList.clear()
        dataList.addAll(buyerEnquiryBean.orderApartList)
        if (adapter != null) {
            adapter!!.notifyDataSetChanged()
        }
        numTv.text = buyerEnquiryBean.dealedNumber
        surplusNumTv.text = buyerEnquiryBean.restNumber
        sellerNumTv.text = buyerEnquiryBean.orderNumber
    }

    override fun getOrderApartsByIDFail(string: String) {
        dismissProgressDialog()
        // The snackbar is anchored to the tv1_tv view, looked up through the fragment's root view.
        val tvTv = view!!.findViewById<TextView>(R.id.tv1_tv)
        showSnackbar(tvTv, string)
    }
}
