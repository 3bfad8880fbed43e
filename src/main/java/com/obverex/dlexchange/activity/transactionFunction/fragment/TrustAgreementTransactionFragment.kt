/*
 * Shows one trust-buy record passed in through the fragment arguments, embeds a k-line chart for
 * it, and lets the user submit a bid price. Data flows from the arguments into the text views;
 * commit() checks the price, showDialog() asks for confirmation with a computed fee, and the
 * presenter's buyerInquiry reports back through the view callbacks. Every presenter callback first
 * dismisses the progress dialog opened before the request. On success the commit button is hidden
 * and a success dialog is shown; RequestSuccessTimerTask closes it after two seconds and posts a
 * list-refresh event.
 */
package com.obverex.dlexchange.activity.transactionFunction.fragment

import android.os.Bundle
import android.text.InputFilter
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView

import butterknife.BindView
import butterknife.OnClick

import com.obverex.app.AppConstant
import com.obverex.dlexchange.R
import com.obverex.dlexchange.activity.base.BaseFragment
import com.obverex.dlexchange.activity.base.dialog.RequestSuccessDialog
import com.obverex.dlexchange.activity.k_line.TimeKLine2Fragment
import com.obverex.dlexchange.activity.k_line.bean.KLineOperate
import com.obverex.dlexchange.activity.transactionFunction.dialog.CommitTransactionDialog
import com.obverex.dlexchange.activity.transactionFunction.fragment.present.TrustAgreementTransactionPresent
import com.obverex.dlexchange.activity.transactionFunction.fragment.view.TrustAgreementTransactionView
import com.obverex.dlexchange.bean.AgentDepotOrder
import com.obverex.dlexchange.bean.TrustBuyBean
import com.obverex.dlexchange.core.utils.MoneyValueFilter
import com.obverex.dlexchange.core.utils.UtilsBigDecimal

import java.math.BigDecimal
import java.util.Timer

class TrustAgreementTransactionFragment : BaseFragment<TrustAgreementTransactionView, TrustAgreementTransactionPresent>(), TrustAgreementTransactionView {


    @BindView(R.id.commit_tv)
    lateinit var commitTv: TextView

    @BindView(R.id.title_tv)
    lateinit var titleTv: TextView

    @BindView(R.id.high_price_tv)
    lateinit var highPriceTv: TextView

    @BindView(R.id.days_tv)
    lateinit var daysTv: TextView

    @BindView(R.id.trust_num_tv)
    lateinit var trustNumTv: TextView

    @BindView(R.id.number1_tv)
    lateinit var number1Tv: TextView

    @BindView(R.id.number2_tv)
    lateinit var number2Tv: TextView

    @BindView(R.id.number3_tv)
    lateinit var number3Tv: TextView

    @BindView(R.id.price_num_edt)
    lateinit var priceNumEdt: EditText

    @BindView(R.id.seller_num_tv)
    lateinit var sellerNumTv: TextView

    @BindView(R.id.surplus_num_tv)
    lateinit var surplusNumTv: TextView

    @BindView(R.id.act_region_detail_kline)
    lateinit var fl_kline: FrameLayout

    private var klineFragment: TimeKLine2Fragment?=null

    private var trustBuyBean: TrustBuyBean?=null


    override fun init() {
        // The bean must be read before initData() and getKLineFragment(), because both read it. If
        // the argument is missing, the views show empty text or the "0" fallbacks.
        trustBuyBean = this.arguments?.getParcelable<TrustBuyBean>("data8")
        initData()
        klineFragment = getKLineFragment()
        val fragmentTransaction = this.childFragmentManager.beginTransaction()
        // The k-line fragment is attached into this fragment's layout container through
        // childFragmentManager, so it lives and dies with this fragment.
        fragmentTransaction?.add(R.id.act_region_detail_kline, klineFragment!!)
        fragmentTransaction?.commit()
        // This replaces any existing filters with a single MoneyValueFilter, so the text that
        // commit() parses has gone through it.
        priceNumEdt.filters = arrayOf<InputFilter>(MoneyValueFilter())

    }


    override fun createView(): TrustAgreementTransactionView = this

    override fun createPresenter(): TrustAgreementTransactionPresent = TrustAgreementTransactionPresent()

    override fun getContentViewId(): Int = R.layout.fragment_trust_agreement_tra

    /**
     * Nothing is fetched here; all shown values come from the arguments.
     */
    override fun initNetData() {

    }


    private fun getKLineFragment(): TimeKLine2Fragment {
        val timeKLine2Fragment = TimeKLine2Fragment()
        val bundle = Bundle()
        // The ids fall back to "" when the bean or its field is null.
        val operate = KLineOperate(
            opType = 0,
            grainID = trustBuyBean?.grainID ?: "",
            county = "",
            orderID = trustBuyBean?.orderID ?: "",
            tradMarket = "1"
        )
        bundle.putParcelable(AppConstant.fragment_to_KLine, operate)
        timeKLine2Fragment.arguments = bundle
        return timeKLine2Fragment
    }

    private fun initData() {
        // The button is hidden only when agentBuystate equals 2. Any other value, including a null
        // bean, shows it.
        if (trustBuyBean?.agentBuystate == 2) {
            commitTv.visibility = View.GONE
        } else {
            commitTv.visibility = View.VISIBLE
        }
        // stripTrailingZeros plus toPlainString gives, for example, 2.500 -> "2.5" and 1000 ->
        // "1000" rather than "1E+3".
        priceNumEdt.hint = trustBuyBean?.agentBuyprice?.stripTrailingZeros()?.toPlainString()
        number1Tv.text = trustBuyBean?.orderQuotedprice?.stripTrailingZeros()?.toPlainString()
        number2Tv.text = trustBuyBean?.subtract
        // The colour follows the first character of the text. For example "-0.3" is green_5,
        // "+1.2" is fourth_color, and anything else, including empty text, is register_text_color.
        if (number2Tv.text.startsWith("-")) {
            number2Tv.setTextColor(context!!.resources.getColor(R.color.green_5))
        } else if (number2Tv.text.startsWith("+")) {
            number2Tv.setTextColor(context!!.resources.getColor(R.color.fourth_color))
        } else {
            number2Tv.setTextColor(context!!.resources.getColor(R.color.register_text_color))
        }
        // When multiply is null the text becomes "null%" and takes the neutral colour.
        number3Tv.text = "${trustBuyBean?.multiply}%"
        if (number3Tv.text.startsWith("-")) {
            number3Tv.setTextColor(context!!.resources.getColor(R.color.green_5))
        } else if (number3Tv.text.startsWith("+")) {
            number3Tv.setTextColor(context!!.resources.getColor(R.color.fourth_color))
        } else {
            number3Tv.setTextColor(context!!.resources.getColor(R.color.register_text_color))
        }
        sellerNumTv.text = trustBuyBean?.orderNumber?.stripTrailingZeros()?.toPlainString()
        surplusNumTv.text = trustBuyBean?.residualNumber?.stripTrailingZeros()?.toPlainString()
        daysTv.text = trustBuyBean?.restDealDay
        // commit() parses this text as the price ceiling. With the "0" fallback, any positive
        // price is rejected.
        highPriceTv.text = trustBuyBean?.apartMaxprice?.stripTrailingZeros()?.toPlainString()
            ?: "0"
        // showDialog() multiplies by this text, so the "0" fallback makes the fee 0.
        trustNumTv.text = trustBuyBean?.apartMaxton?.stripTrailingZeros()?.toPlainString()
            ?: "0"
    }


    /**
     * 提交
     */
    private fun commit() {
        // A blank entry such as "  " is refused here, before any BigDecimal parsing.
        if (priceNumEdt.text.isNullOrBlank()) {
            showSnackbar(commitTv, "委托价不可为空！")
        } else {
            // The comparison uses compareTo, so scale is ignored: "2.50" and "2.5" are equal. A
            // price equal to the ceiling is accepted.
            if (BigDecimal(priceNumEdt.text.toString()) > BigDecimal(highPriceTv.text.toString())) {
                showSnackbar(commitTv, "委托价不可高于最高成交价！")
            } else {
                showDialog()
            }
        }
    }


    private fun showDialog() {
        var orderDetails = AgentDepotOrder(
            orderQuotedID = trustBuyBean?.orderQuotedid ?: "",
            grainTypeStr = trustBuyBean?.grainTypeName ?: "",
            grainVarietyStr = trustBuyBean?.grainVarietyName?:""
        )
        orderDetails.orderYear = trustBuyBean?.orderYear?:""
        orderDetails.orderGbgrade = trustBuyBean?.orderGbgrade?:""
        orderDetails.userName = trustBuyBean?.userName?:""
        orderDetails.depotName = trustBuyBean?.depotName?:""
        orderDetails.depotName = trustBuyBean?.depotName?:""
        // A null fee becomes zero, so the fee computation always has a number.
        if (trustBuyBean?.orderSerfee == null)
            orderDetails.orderSerfee = BigDecimal.ZERO
        else
            orderDetails.orderSerfee = trustBuyBean?.orderSerfee!!
        // The fee is orderSerfee / 1000 × price × trustNum, and the last mul3 gets 2 as its third
        // argument. For example, a fee of 5, a price of 2000 and a quantity of 10 give 0.005 ×
        // 2000 × 10 = "100".
        val dialog = CommitTransactionDialog(orderDetails, UtilsBigDecimal.mul3(UtilsBigDecimal.mul3(UtilsBigDecimal.div(orderDetails.orderSerfee,BigDecimal("1000")),BigDecimal(priceNumEdt.text.toString())),BigDecimal(trustNumTv.text.toString()),2).stripTrailingZeros()
            .toPlainString(), priceNumEdt.text.toString(),trustNumTv.text.toString())
        dialog.setOnButtonClickedListener(object : CommitTransactionDialog.OnButtonClickedListener {
            override fun onCommit() {
                dialog.dismiss()
                showProgressDialog("")
                // The price text is read again at the moment of confirmation. The result returns
                // through buyerInquirySuccess or buyerInquiryFail.
                presenter.buyerInquiry(trustBuyBean?.apartID ?: "", priceNumEdt.text.toString())
            }

            override fun onCancel() {
                dialog.dismiss()
            }
        })
        // If the fragment has no fragmentManager, no dialog appears and nothing is submitted.
        fragmentManager?.let { dialog.show(it, "") }
    }


    /**
     * 报价成功显示窗口
     */
    fun showReauestSuccessDialog() {
        val dialog = RequestSuccessDialog("报价成功！", R.mipmap.ic_success)
        fragmentManager?.let { dialog.show(it, "") }
        // Dismisses the success dialog after 2000 ms on the main thread; each call creates a new
        // Timer.
        Timer().schedule(RequestSuccessTimerTask(dialog), 2000)
    }


    override fun getServiceChargerSuccess(serviceCharger: String) {
        dismissProgressDialog()
    }

    /**
     * Failure text from the presenter is shown in a snackbar anchored to the commit button.
     */
    override fun getServiceChargerFail(string: String) {
        dismissProgressDialog()
        showSnackbar(commitTv, string)
    }

    override fun buyerInquirySuccess() {
        dismissProgressDialog()
        // The commit button ends hidden, the same state initData() sets for agentBuystate 2.
        commitTv.visibility = View.GONE
        showReauestSuccessDialog()
    }

    override fun buyerInquiryFail(string: String) {
        dismissProgressDialog()
        showSnackbar(commitTv, string)
    }
    @OnClick(
        R.id.commit_tv)
    /**
     * commit_tv is the only bound id, so every click here leads to commit().
     */
    fun onViewClicked(view: View) {
        when (view.id) {
            R.id.commit_tv -> commit()
        }
    }

}
