/*
 * Shows one enquiry, passed in as a parcelable argument, and lets the user agree to or reject each
 * quoted row in it. init reads the TrusetEnquiryBean, fills the header views, copies the bean's
 * list into dataList and only then binds the adapter to that list. A row's commit click opens
 * CommitTransaction2Dialog; either button dismisses it, shows progress and calls
 * presenter.verifyBuyInquiry with the row's apartID, a type code ("2" agree, "3" reject) and the
 * row position. The result comes back through verifyBuyInquirySuccess or verifyBuyInquiryFail,
 * which hide the progress and, on success, update that row's apartState and redraw the list.
 */
package com.obverex.dlexchange.activity.transactionFunction.fragment

import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView

import com.obverex.dlexchange.R
import com.obverex.dlexchange.activity.base.BaseFragment
import com.obverex.dlexchange.activity.transactionFunction.adapter.BuyerEnquiryDetail2Adapter
import com.obverex.dlexchange.activity.transactionFunction.dialog.CommitTransaction2Dialog
import com.obverex.dlexchange.activity.transactionFunction.fragment.present.BuyerEnquiryDetail2Present
import com.obverex.dlexchange.activity.transactionFunction.fragment.view.BuyerEnquiryDetail2View
import com.obverex.dlexchange.bean.AgentDepotOrder
import com.obverex.dlexchange.bean.BuyerEnquiryListItemBean
import com.obverex.dlexchange.bean.TrusetEnquiryBean
import com.scwang.smartrefresh.layout.SmartRefreshLayout

import java.math.BigDecimal

/**
 * 询价详情
 */
class BuyerEnquiryDetail2Fragment : BaseFragment<BuyerEnquiryDetail2View, BuyerEnquiryDetail2Present>(), BuyerEnquiryDetail2View {

    @BindView(R.id.title_1_tv)
    lateinit var title1Tv: TextView

    @BindView(R.id.number1_tv)
    lateinit var number1Tv: TextView
    @BindView(R.id.number2_tv)
    lateinit var number2Tv: TextView
    @BindView(R.id.number3_tv)
    lateinit var number3Tv: TextView

    @BindView(R.id.seller_num_tv)
    lateinit var sellerNumTv: TextView

    @BindView(R.id.surplus_num_tv)
    lateinit var surplusNumTv: TextView

    @BindView(R.id.days_tv)
    lateinit var daysTv: TextView


    @BindView(R.id.recycler_view)
    lateinit var recyclerView: RecyclerView

    @BindView(R.id.refresh_layout)
    lateinit var refreshLayout: SmartRefreshLayout

    /**
     * Created once in initRecyclerView and reused if that method runs again, so the click listener
     * is attached only once.
     */
    private var adapter: BuyerEnquiryDetail2Adapter? = null
    /**
     * Stays null when the "data7" argument is absent; the header texts are then empty or null and
     * the list has no rows.
     */
    private var trusetEnquiryBean: TrusetEnquiryBean? = null

    /**
     * Backing list shared with the adapter; the positions the adapter reports index straight into
     * it.
     */
    private val dataList = arrayListOf<BuyerEnquiryListItemBean>()

    override fun createView(): BuyerEnquiryDetail2View {
        return this
    }

    override fun createPresenter(): BuyerEnquiryDetail2Present {
        return BuyerEnquiryDetail2Present()
    }

    override fun initNetData() {
    }

    override fun init() {
        trusetEnquiryBean = arguments?.getParcelable<TrusetEnquiryBean>("data7")
        // Both gestures are off because the rows come only from the argument, and initNetData
        // loads nothing.
        refreshLayout.setEnableRefresh(false)
        refreshLayout.setEnableLoadMore(false)
        initTitle()
        // Must run before initRecyclerView so dataList is already filled when the adapter is built
        // on it.
        initDefutData()
        initRecyclerView()
    }

    private fun initTitle() {
        // Maps the market code 1 to 5 to a label; a null bean or any other code gives an empty
        // title.
        title1Tv.text = when (trusetEnquiryBean?.orderTradmarket) {
            1 -> "协议交易市场 - 四方交易"
            2 -> "协议交易市场 - 定向交易"
            3 -> "协议交易市场 - 两方交易"
            4 -> "创新竞价"
            5 -> "竞价交易"
            else -> ""
        }
    }

    private fun initDefutData() {

        // stripTrailingZeros plus toPlainString shows 12.500 as "12.5" and 100.00 as "100", not
        // "1E+2".
        number1Tv.text = trusetEnquiryBean?.orderQuotedprice?.stripTrailingZeros()?.toPlainString()
        number2Tv.text = trusetEnquiryBean?.subtract
        // Colour is chosen from the text's first character: "-" gives green_5, "+" gives
        // fourth_color, anything else register_text_color, so "+3" is drawn in fourth_color.
        if (number2Tv.text.startsWith("-")) {
            number2Tv.setTextColor(context!!.resources.getColor(R.color.green_5))
        } else if (number2Tv.text.startsWith("+")) {
            number2Tv.setTextColor(context!!.resources.getColor(R.color.fourth_color))
        } else {
            number2Tv.setTextColor(context!!.resources.getColor(R.color.register_text_color))
        }
        // toString on a null value yields "null", so a missing bean or multiply shows "null%" in
        // the default colour.
        number3Tv.text = trusetEnquiryBean?.multiply.toString() + "%"
        if (number3Tv.text.startsWith("-")) {
            number3Tv.setTextColor(context!!.resources.getColor(R.color.green_5))
        } else if (number3Tv.text.startsWith("+")) {
            number3Tv.setTextColor(context!!.resources.getColor(R.color.fourth_color))
        } else {
            number3Tv.setTextColor(context!!.resources.getColor(R.color.register_text_color))
        }

        sellerNumTv.text = trusetEnquiryBean?.orderNumber?.stripTrailingZeros()?.toPlainString()
        surplusNumTv.text = trusetEnquiryBean?.residualNumber?.stripTrailingZeros()?.toPlainString()

        daysTv.text = trusetEnquiryBean?.restDealDay


        // Each entry becomes one row; the enquiry-level quoted id and market are copied into every
        // row, defaulting to "" and -1.
        trusetEnquiryBean?.list?.forEach {
            val data = BuyerEnquiryListItemBean()
            data.userName = it.sellName
            data.crttime = it.crttime
            data.agentBuyprice = it.agentBuyprice
            data.apartMaxprice = it.apartMaxprice
            data.apartMaxton = it.apartMaxton
            data.apartState = it.apartState
            data.orderQuotedID = trusetEnquiryBean?.orderQuotedid ?: ""
            data.orderTradmarket = trusetEnquiryBean?.orderTradmarket ?: -1
            data.apartID = it.apartID
            data.agentSellstate = it.agentSellState
            dataList.add(data)
        }
    }

    private fun initRecyclerView() {
        val layoutManager = LinearLayoutManager(context)
        layoutManager.orientation = LinearLayoutManager.VERTICAL
        recyclerView.layoutManager = layoutManager
        if (adapter == null) {
            adapter = BuyerEnquiryDetail2Adapter(context, dataList)
            adapter?.setOnCommitClickedListener(object : BuyerEnquiryDetail2Adapter.OnCommitClickedListener {
                override fun onCommitClicked(position: Int) {
                    // Without the enquiry bean no dialog is opened.
                    trusetEnquiryBean ?: return
                    // Summary passed to the dialog, built from enquiry-level fields with "" or
                    // BigDecimal.ZERO for missing values.
                    val bean = AgentDepotOrder().apply {
                        grainTypeStr = trusetEnquiryBean?.grainTypeName ?: ""
                        grainVarietyStr = trusetEnquiryBean?.grainVarietyName ?: ""
                        orderYear = trusetEnquiryBean?.orderYear ?: ""
                        orderGbgrade = trusetEnquiryBean?.orderGbgrade ?: ""
                        userName = trusetEnquiryBean?.userName ?: ""
                        depotName = trusetEnquiryBean?.depotName ?: ""
                        orderQuotedprice = trusetEnquiryBean?.orderQuotedprice ?: BigDecimal.ZERO
                        orderNumber = trusetEnquiryBean?.orderNumber ?: BigDecimal.ZERO
                        orderNumber = trusetEnquiryBean?.orderNumber ?: BigDecimal.ZERO
                    }
                    // The clicked position selects the row data shown in the dialog.
                    val dialog = CommitTransaction2Dialog(this@BuyerEnquiryDetail2Fragment.dataList[position], bean)
                    dialog.setOnButtonClickedListener(object : CommitTransaction2Dialog.OnButtonClickedListener {
                        override fun onCommit() {
                            dialog.dismiss()
                            showProgressDialog("")
                            // Type "2" requests agreement for this row's apartID; the position is
                            // passed along so the reply can find the row again.
                            presenter.verifyBuyInquiry(this@BuyerEnquiryDetail2Fragment.dataList[position].apartID, "2", position)
                        }

                        override fun onCancel() {
                            dialog.dismiss()
                            showProgressDialog("")
                            // Type "3" requests rejection for the same row.
                            presenter.verifyBuyInquiry(this@BuyerEnquiryDetail2Fragment.dataList[position].apartID, "3", position)
                        }
                    })
                    // The dialog is shown only while the fragment still has a fragment manager.
                    fragmentManager?.let {
                        dialog.show(it, "")
                    }
                }
            })
        }
        recyclerView.adapter = adapter
    }

    /**
     * type echoes the code sent with the request; any value other than "2" or "3" only hides the
     * progress dialog.
     */
    override fun verifyBuyInquirySuccess(type: String, position: Int) {
        dismissProgressDialog()
        when (type) {
            "2" -> {
                showSnackbar(title1Tv, "已同意")
                // The row's state takes the same code as the request type, so the adapter can
                // redraw it as agreed.
                dataList[position].apartState = 2
                adapter?.notifyDataSetChanged()
            }
            "3" -> {
                showSnackbar(title1Tv, "已拒绝")
                // Marks the row rejected with state 3 before redrawing.
                dataList[position].apartState = 3
                adapter?.notifyDataSetChanged()
            }
        }
    }

    /**
     * The row is left unchanged and the given message is shown to the user.
     */
    override fun verifyBuyInquiryFail(string: String) {
        dismissProgressDialog()
        showSnackbar(title1Tv, string)
    }


    /**
     * Layout inflated by the base fragment for this screen.
     */
    override fun getContentViewId() = R.layout.fragment_buyer_enquiry_detail
}
