/*
 * Shows one buy order's summary figures and the list of its parts. On init, the fragment reads a
 * title and a parcelable order from its arguments, attaches an adapter over dataList, fills the
 * summary views from the order, then shows a progress dialog and asks the presenter for the parts
 * by order ID. The presenter answers through one of two callbacks, and both dismiss the dialog. On
 * success the list is refilled and the dealt, remaining and order counts are shown; on failure a
 * snackbar shows the message.
 */
package com.obverex.dlexchange.activity.transactionFunction.fragment

import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView

import com.obverex.dlexchange.R
import com.obverex.dlexchange.activity.base.BaseFragment
import com.obverex.dlexchange.activity.transactionFunction.adapter.AgreementTransactionHistory4Adapter
import com.obverex.dlexchange.activity.transactionFunction.fragment.present.AgreementTransactionHistory4Present
import com.obverex.dlexchange.activity.transactionFunction.fragment.view.AgreementTransactionHistory4View
import com.obverex.dlexchange.bean.BuyOrderHistoryBean
import com.obverex.dlexchange.bean.BuyerEnquiryBean
import com.obverex.dlexchange.bean.BuyerEnquiryListItemBean

/**
 * Acts as its own view for the presenter, since createView returns this.
 */
class AgreementTransactionHistory4Fragment : BaseFragment<AgreementTransactionHistory4View,AgreementTransactionHistory4Present>(),AgreementTransactionHistory4View {
    @BindView(R.id.title_tv)
    lateinit var  titleTv: TextView
    @BindView(R.id.days_tv)
    lateinit var  numTv: TextView
    @BindView(R.id.number1_tv)
    lateinit var  number1Tv: TextView
    @BindView(R.id.number2_tv)
    lateinit var  number2Tv: TextView
    @BindView(R.id.number3_tv)
    lateinit var  number3Tv: TextView
    @BindView(R.id.recycler_view)
    lateinit var  recyclerView: RecyclerView
    @BindView(R.id.surplus_num_tv)
    lateinit var  surplusNumTv: TextView
    @BindView(R.id.seller_num_tv)
    lateinit var  sellerNumTv: TextView

    private var adapter: AgreementTransactionHistory4Adapter? = null
    /**
     * The adapter is built with this list object, so updates clear and refill it in place rather
     * than assigning a new list.
     */
    private var  dataList:MutableList<BuyerEnquiryListItemBean> = mutableListOf()
    private var buyOrderHistoryBean:BuyOrderHistoryBean? = null

    override fun init() {
        val title=arguments?.getString("title")
        // If no order was passed, this stays null and the request below falls back to an empty
        // order ID.
        buyOrderHistoryBean=arguments?.getParcelable("data")
        titleTv.text=title
        val layoutManager = LinearLayoutManager(context)
        layoutManager.orientation = RecyclerView.VERTICAL
        recyclerView.layoutManager = layoutManager
        adapter = AgreementTransactionHistory4Adapter(context, dataList)
        recyclerView.adapter = adapter

        // Must run after buyOrderHistoryBean is read, because initView reads the summary values
        // from it.
        initView()
        showProgressDialog("")
        presenter.getOrderApartsByID(buyOrderHistoryBean?.orderID?:"")
    }

    override fun createView(): AgreementTransactionHistory4View {
        return this
    }

    override fun createPresenter(): AgreementTransactionHistory4Present {
        return AgreementTransactionHistory4Present()
    }

    override fun initNetData() {

    }


    override fun getContentViewId(): Int {
        return R.layout.fragment_agreement_transaction_history_3
    }

    private fun initView(){
        // A price of 12.500 shows as "12.5", and 1E+2 shows as "100" rather than in exponent form.
        number1Tv.text=buyOrderHistoryBean?.orderQuotedprice?.stripTrailingZeros()?.toPlainString()

        // Colour the values by their sign
        number2Tv.text=buyOrderHistoryBean?.subtract
        // A value such as "-0.5" turns green_5, "+0.5" turns fourth_color, and any text without a
        // sign prefix gets register_text_color.
        if(number2Tv.text.startsWith("-")){
            number2Tv.setTextColor(context!!.resources.getColor(R.color.green_5))
        }else if(number2Tv.text.startsWith("+")){
            number2Tv.setTextColor(context!!.resources.getColor(R.color.fourth_color))
        }else{
            number2Tv.setTextColor(context!!.resources.getColor(R.color.register_text_color))
        }

        // The percent sign is appended at the end, so "+3.2" becomes "+3.2%" and the prefix check
        // below still sees the sign.
        number3Tv.text="${buyOrderHistoryBean?.multiply}%"
        if(number3Tv.text.startsWith("-")){
            number3Tv.setTextColor(context!!.resources.getColor(R.color.green_5))
        }else if(number3Tv.text.startsWith("+")){
            number3Tv.setTextColor(context!!.resources.getColor(R.color.fourth_color))
        }else{
            number3Tv.setTextColor(context!!.resources.getColor(R.color.register_text_color))
        }
    }

    override fun getOrderApartsByIDSuccess(buyerEnquiryBean: BuyerEnquiryBean) {
        dismissProgressDialog()
        dataList.clear()
        dataList.addAll(buyerEnquiryBean.orderApartList)
        // The adapter is told to redraw only after its shared list has been fully replaced.
        adapter?.notifyDataSetChanged()
        numTv.text=buyerEnquiryBean.dealedNumber
        surplusNumTv.text=buyerEnquiryBean.restNumber
        sellerNumTv.text=buyerEnquiryBean.orderNumber

    }

    override fun getOrderApartsByIDFail(string: String) {
        dismissProgressDialog()
        // The snackbar is anchored to the tv1_tv view found in this fragment's root view.
        val tv: TextView = view!!.findViewById(R.id.tv1_tv)
        showSnackbar(tv,string)

    }
}
