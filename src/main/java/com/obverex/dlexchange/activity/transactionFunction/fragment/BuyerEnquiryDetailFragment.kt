/*
 * Shows one order passed in through the fragment arguments and lists the parts fetched for it,
 * letting the user commit or cancel each one. init reads the order, fills the header views from
 * it, wires the adapter to the shared dataList and asks the presenter for the order's parts, which
 * arrive through the view callbacks below. A row's commit click opens CommitTransaction2Dialog,
 * whose two buttons send a verification with type "1" or "2", and each successful verification
 * reloads the list. A progress dialog is shown before every presenter request and dismissed in
 * each success and fail callback.
 */
package com.obverex.dlexchange.activity.transactionFunction.fragment

import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView

import com.obverex.dlexchange.R
import com.obverex.dlexchange.activity.base.BaseFragment
import com.obverex.dlexchange.activity.transactionFunction.adapter.BuyerEnquiryDetailAdapter
import com.obverex.dlexchange.activity.transactionFunction.dialog.CommitTransaction2Dialog
import com.obverex.dlexchange.activity.transactionFunction.fragment.present.BuyerEnquiryDetailPresent
import com.obverex.dlexchange.activity.transactionFunction.fragment.view.BuyerEnquiryDetailView
import com.obverex.dlexchange.bean.AgentDepotOrder
import com.obverex.dlexchange.bean.BuyerEnquiryBean
import com.obverex.dlexchange.bean.BuyerEnquiryListItemBean
import com.scwang.smartrefresh.layout.SmartRefreshLayout

class BuyerEnquiryDetailFragment : BaseFragment<BuyerEnquiryDetailView, BuyerEnquiryDetailPresent>(), BuyerEnquiryDetailView {
    override fun createView(): BuyerEnquiryDetailView {
        return this
    }

    override fun createPresenter(): BuyerEnquiryDetailPresent {
        return BuyerEnquiryDetailPresent()
    }

    /**
     * Read once from the "data" argument in init; the header values, the dialog and every reload
     * request come from it, and a null order leaves the header blank and ignores row commits.
     */
    private var agentDepotOrder:AgentDepotOrder?=null

    @BindView(R.id.title_1_tv)
    lateinit var title1Tv: TextView
    @BindView(R.id.number1_tv)
    lateinit var number1Tv:TextView
    @BindView(R.id.number2_tv)
    lateinit var number2Tv:TextView
    @BindView(R.id.number3_tv)
    lateinit var number3Tv:TextView
    @BindView(R.id.days_tv)
    lateinit var daysTv:TextView
    @BindView(R.id.recycler_view)
    lateinit var recyclerView: RecyclerView
    @BindView(R.id.refresh_layout)
    lateinit var refreshLayout: SmartRefreshLayout
    @BindView(R.id.surplus_num_tv)
    lateinit var surplusNumTv:TextView
    @BindView(R.id.seller_num_tv)
    lateinit var sellerNumTv:TextView

    private var adapter: BuyerEnquiryDetailAdapter? = null

    /**
     * The adapter is given this same list instance, so reloads must change it in place rather than
     * replace it.
     */
    private var dataList: MutableList<BuyerEnquiryListItemBean> = mutableListOf()

    override fun initNetData() {
    }

    override fun getContentViewId(): Int {
        return R.layout.fragment_buyer_enquiry_detail
    }

    override fun init() {
        agentDepotOrder = arguments?.getParcelable("data")

        // Pull-to-refresh and load-more are both off; the list only reloads after a verification
        // succeeds.
        refreshLayout.setEnableRefresh(false)
        refreshLayout.setEnableLoadMore(false)

        // These run after the order is read because each uses agentDepotOrder, and the adapter
        // exists before the request so its result has somewhere to go.
        initTitle()
        initDefutData()
        initRecyclerView()
        showProgressDialog("")
        // A missing order or order ID falls back to an empty ID string.
        presenter.getOrderApartsByID(agentDepotOrder?.orderID?.run { this }?:"")


    }

    private fun initTitle() {
        // Codes 1 to 5 each select a fixed title; any other value, or no order, leaves the title
        // empty.
        val dataStr = when (agentDepotOrder?.orderTradmarket) {
            1 -> "协议交易市场 - 四方交易"
            2 -> "协议交易市场 - 定向交易"
            3 -> "协议交易市场 - 两方交易"
            4 -> "创新竞价"
            5 -> "竞价交易"
            else -> {
                ""
            }
        }
        title1Tv.text = dataStr
    }

    private fun initDefutData() {
        number1Tv.text = agentDepotOrder?.orderQuotedpriceStr

        number2Tv.text = agentDepotOrder?.subtract

        sellerNumTv.text = agentDepotOrder?.orderNumberStr

        // Color follows the sign prefix: "-1.20" gets green_5, "+0.50" gets fourth_color, and
        // unsigned text such as "0" gets register_text_color.
        if (number2Tv.text.startsWith("-")) {
            number2Tv.setTextColor(context!!.getResources().getColor(R.color.green_5))
        } else if (number2Tv.text.startsWith("+")) {
            number2Tv.setTextColor(context!!.getResources().getColor(R.color.fourth_color))
        } else {
            number2Tv.setTextColor(context!!.getResources().getColor(R.color.register_text_color))
        }

        // The same sign rule is applied after the percent sign is appended, so "+3.1" shows as
        // "+3.1%" in fourth_color.
        number3Tv.text = "${agentDepotOrder?.multiply}%"
        if (number3Tv.text.startsWith("-")) {
            number3Tv.setTextColor(context!!.getResources().getColor(R.color.green_5))
        } else if (number3Tv.text.startsWith("+")) {
            number3Tv.setTextColor(context!!.getResources().getColor(R.color.fourth_color))
        } else {
            number3Tv.setTextColor(context!!.getResources().getColor(R.color.register_text_color))
        }

        daysTv.text = agentDepotOrder?.restDealDay

    }

    private fun initRecyclerView() {
        val linearLayoutManager = LinearLayoutManager(context)
        linearLayoutManager.orientation = LinearLayoutManager.VERTICAL
        recyclerView.layoutManager = linearLayoutManager
        // The adapter and its listener are created once per fragment instance; later calls only
        // reattach it to the view.
        if (adapter == null) {
            adapter = BuyerEnquiryDetailAdapter(context, dataList)
            adapter?.setOnCommitClickedListener(object : BuyerEnquiryDetailAdapter.OnCommitClickedListener {
                override fun onCommitClicked(position: Int) {
                    // Without an order the dialog cannot be built, so the click is ignored.
                    if (agentDepotOrder==null){
                        return
                    }
                    val buyerEnquiryListItemBean = dataList[position]
                    val commitTransaction2Dialog = CommitTransaction2Dialog(buyerEnquiryListItemBean, agentDepotOrder!!)
                    commitTransaction2Dialog.setOnButtonClickedListener(object : CommitTransaction2Dialog.OnButtonClickedListener {
                        override fun onCommit() {
                            commitTransaction2Dialog.dismiss()
                            showProgressDialog("")
                            // Commit sends type "1" and cancel sends "2"; verifyBuyInquirySuccess
                            // receives that type back.
                            presenter.verifyBuyInquiry(dataList[position].apartID, "1")
                        }

                        override fun onCancel() {
                            commitTransaction2Dialog.dismiss()
                            showProgressDialog("")
                            presenter.verifyBuyInquiry(dataList[position].apartID, "2")
                        }

                    })
                    // The dialog is shown only while a fragment manager is available.
                    if (fragmentManager != null) {
                        commitTransaction2Dialog.show(fragmentManager!!, "")
                    }
                }

            })

        }
        recyclerView.adapter = adapter
    }

    override fun getOrderApartsByIDSuccess(buyerEnquiryBean: BuyerEnquiryBean) {
        dismissProgressDialog()
        // The old rows are dropped before the new ones are added and the adapter is told to
        // redraw.
        dataList.clear()
        dataList.addAll(buyerEnquiryBean.orderApartList!!)
        adapter?.notifyDataSetChanged()
        surplusNumTv.text=buyerEnquiryBean.restNumber
    }

    override fun getOrderApartsByIDFail(string: String) {
        dismissProgressDialog()
        showSnackbar(title1Tv, string)
    }

    override fun verifyBuyInquirySuccess(type: String) {
        dismissProgressDialog()
        // Each known type shows its own message and reloads the parts; any other type only
        // dismisses the progress dialog.
        when(type){
            "1"->{
                showSnackbar(title1Tv,"已同意")
                presenter.getOrderApartsByID(agentDepotOrder?.orderID?.run { this }?:"")
            }
            "2"->{
                showSnackbar(title1Tv,"已拒绝")
                presenter.getOrderApartsByID(agentDepotOrder?.orderID?.run { this }?:"")
            }
        }

    }

    /**
     * A failure keeps the current list and shows the error on a snackbar anchored to the title
     * view.
     */
    override fun verifyBuyInquiryFail(string: String) {
        dismissProgressDialog()
        showSnackbar(title1Tv, string)
    }
}
