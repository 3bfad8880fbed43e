/*
 * Shows the details of one agreement-market order passed in as fragment arguments, along with a
 * chart and that order's split records fetched through the presenter. In init, the fragment reads
 * the title and the BuyOrderHistoryBean, fills the header rows from the bean, and embeds a
 * TimeKLine2Fragment for the same order. It then asks the presenter for the split records by order
 * ID. The presenter answers through getOrderApartsByIDSuccess or getOrderApartsByIDFail, and both
 * close the progress dialog. The bean is set once in init and read by initData and
 * getKLineFragment, so those two calls must come after it.
 */
package com.obverex.dlexchange.activity.transactionFunction.fragment

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import butterknife.BindView

import com.obverex.app.AppConstant
import com.obverex.dlexchange.R
import com.obverex.dlexchange.activity.base.BaseFragment
import com.obverex.dlexchange.activity.k_line.TimeKLine2Fragment
import com.obverex.dlexchange.activity.k_line.bean.KLineOperate
import com.obverex.dlexchange.activity.transactionFunction.fragment.present.AgreementTransaction3Present
import com.obverex.dlexchange.activity.transactionFunction.fragment.view.AgreementTransaction3View
import com.obverex.dlexchange.bean.BuyOrderHistoryBean
import com.obverex.dlexchange.bean.BuyerEnquiryBean
import com.obverex.dlexchange.bean.BuyerEnquiryListItemBean

class AgreementTransaction3Fragment : BaseFragment<AgreementTransaction3View, AgreementTransaction3Present>(), AgreementTransaction3View {
    /**
     * The fragment is its own view, so the presenter's callbacks reach this instance's success and
     * failure methods.
     */
    override fun createView(): AgreementTransaction3View {
        return this
    }

    override fun createPresenter(): AgreementTransaction3Present {
        return AgreementTransaction3Present()
    }

    @BindView(R.id.title_tv) lateinit var titleTv: TextView
    @BindView(R.id.number1_tv) lateinit var number1Tv: TextView
    @BindView(R.id.number2_tv) lateinit var number2Tv: TextView
    @BindView(R.id.number3_tv) lateinit var number3Tv: TextView
    @BindView(R.id.days_tv) lateinit var daysTv: TextView
    @BindView(R.id.surplus_num_tv) lateinit var surplusNumTv: TextView
    @BindView(R.id.seller_num_tv) lateinit var sellerNumTv: TextView
    @BindView(R.id.num1_tv) lateinit var num1Tv: TextView
    @BindView(R.id.num2_tv) lateinit var num2Tv: TextView
    @BindView(R.id.num3_tv) lateinit var num3Tv: TextView
    @BindView(R.id.time_tv) lateinit var timeTv: TextView
    @BindView(R.id.state_tv) lateinit var stateTv: TextView
    @BindView(R.id.num3_layout) lateinit var num3Layut: LinearLayout
    @BindView(R.id.bottom_layout) lateinit var bottomLayout: LinearLayout
    /**
     * Created in init and placed into the act_region_detail_kline container of this fragment's
     * layout.
     */
    private var klineFragment: TimeKLine2Fragment? = null
    private var buyOrderHistoryBean: BuyOrderHistoryBean? = null
    /**
     * Holds the records from the latest successful response; it is cleared before each refill so
     * repeated responses do not pile up.
     */
    private val dataList = mutableListOf<BuyerEnquiryListItemBean>()

    override fun init() {
        val title = arguments?.getString("title")
        // Without a "data" argument the bean stays null, and every later read of it goes through
        // safe calls.
        buyOrderHistoryBean = arguments?.getParcelable("data")
        titleTv.text = title

        // Only the four-party market shows the bottom section and the third price row
        if (title == "协议交易市场-四方交易") {
            bottomLayout.visibility = View.VISIBLE
            num3Layut.visibility = View.VISIBLE
        } else {
            bottomLayout.visibility = View.GONE
            num3Layut.visibility = View.GONE
        }

        // Must run after the bean is assigned above, because it reads its price fields.
        initData()

        klineFragment = getKLineFragment()
        val transaction = childFragmentManager.beginTransaction()
        // replace swaps out any fragment already in the container instead of stacking a second
        // chart.
        transaction.replace(R.id.act_region_detail_kline, klineFragment!!)
        transaction.commit()
        // Sends an empty ID when the bean or its orderID is missing.
        presenter.getOrderApartsByID(buyOrderHistoryBean?.orderID?:"")
    }

    private fun initData() {
        // stripTrailingZeros plus toPlainString prints 2500.00 as "2500" rather than "2.5E+3".
        number1Tv.text = buyOrderHistoryBean?.orderQuotedprice?.stripTrailingZeros()?.toPlainString()
        number2Tv.text = buyOrderHistoryBean?.subtract
        // The leading sign picks the colour: "-" uses green_5, "+" uses fourth_color, and anything
        // else uses register_text_color.
        if (number2Tv.text.startsWith("-")) {
            number2Tv.setTextColor(context!!.resources.getColor(R.color.green_5))
        } else if (number2Tv.text.startsWith("+")) {
            number2Tv.setTextColor(context!!.resources.getColor(R.color.fourth_color))
        } else {
            number2Tv.setTextColor(context!!.resources.getColor(R.color.register_text_color))
        }
        // Appends a percent sign, then applies the same sign-based colouring as the row above.
        number3Tv.text = buyOrderHistoryBean?.multiply + "%"
        if (number3Tv.text.startsWith("-")) {
            number3Tv.setTextColor(context!!.resources.getColor(R.color.green_5))
        } else if (number3Tv.text.startsWith("+")) {
            number3Tv.setTextColor(context!!.resources.getColor(R.color.fourth_color))
        } else {
            number3Tv.setTextColor(context!!.resources.getColor(R.color.register_text_color))
        }
    }

    /**
     * Left empty because the order request is already made at the end of init.
     */
    override fun initNetData() {
    }

    override fun getContentViewId(): Int {
        return R.layout.fragment_agreement_transaction_3
    }

    private fun getKLineFragment(): TimeKLine2Fragment {
        val kLineFragment = TimeKLine2Fragment()

        val bundle = Bundle()
        // Missing bean fields become empty strings, and the market value is converted to its
        // string form.
        val operate = KLineOperate(0,
                buyOrderHistoryBean?.grainID?:"",
                "",
                buyOrderHistoryBean?.orderID?:"",
                buyOrderHistoryBean?.orderTradmarket?.toString()?:"")
        bundle.putParcelable(AppConstant.fragment_to_KLine, operate)
        kLineFragment.arguments = bundle

        return kLineFragment
    }

    /**
     * The three summary counts are filled even when the record list is empty.
     */
    override fun getOrderApartsByIDSuccess(buyerEnquiryBean: BuyerEnquiryBean) {
        dismissProgressDialog()
        dataList.clear()
        dataList.addAll(buyerEnquiryBean.orderApartList)
        daysTv.text = buyerEnquiryBean.dealedNumber
        surplusNumTv.text = buyerEnquiryBean.restNumber
        sellerNumTv.text = buyerEnquiryBean.orderNumber
        // Stops before reading dataList[0], so with no records the detail rows keep whatever text
        // they already had.
        if (dataList.isEmpty()) {
            return
        }
        // Only the first record is shown; any further records stay in dataList without being
        // displayed.
        num1Tv.text = "${dataList[0].apartMaxton.stripTrailingZeros().toPlainString()}吨"
        num2Tv.text = dataList[0].apartMaxprice.stripTrailingZeros().toPlainString() + "元/吨"
        num3Tv.text = dataList[0].agentBuyprice.stripTrailingZeros().toPlainString() + "元/吨"
        timeTv.text = dataList[0].crttime
        // Status codes 1 to 4 map to fixed labels, and any other code clears the text.
        stateTv.text = when (dataList[0].apartState) {
            1 -> "进行中"
            2 -> "成功"
            3 -> "失败"
            4 -> "撤销"
            else -> ""
        }
    }

    override fun getOrderApartsByIDFail(string: String) {
        dismissProgressDialog()
        // Anchors the snackbar on the title view and shows the presenter's message unchanged.
        showSnackbar(titleTv, string)
    }
}
