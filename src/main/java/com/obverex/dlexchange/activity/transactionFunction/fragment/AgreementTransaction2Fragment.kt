/*
 * Shows one agreement order passed in the "data" argument, embeds a K-line chart child fragment
 * for that order, and lets the user place a buy against it. The order is read once in init and is
 * then shared by initData, getKLineFragment, commit and showDialog. A commit click checks the two
 * inputs, opens a confirmation dialog with a computed fee, and on confirm sends the order through
 * the presenter. The presenter answers through addOrderApartSuccess or addOrderApartFail; success
 * shows a dialog, clears the inputs, posts a list-refresh event and closes the host after two
 * seconds.
 */
package com.obverex.dlexchange.activity.transactionFunction.fragment

import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

import butterknife.BindView
import butterknife.OnClick

import com.obverex.app.AppConstant
import com.obverex.dlexchange.MyApplication
import com.obverex.dlexchange.R
import com.obverex.dlexchange.activity.base.BaseFragment
import com.obverex.dlexchange.activity.base.dialog.RequestSuccessDialog
import com.obverex.dlexchange.activity.k_line.TimeKLine2Fragment
import com.obverex.dlexchange.activity.k_line.bean.KLineOperate
import com.obverex.dlexchange.activity.transactionFunction.AgreeTransContainerActivity
import com.obverex.dlexchange.activity.transactionFunction.dialog.CommitTransactionDialog
import com.obverex.dlexchange.activity.transactionFunction.fragment.present.AgreementTransaction2Present
import com.obverex.dlexchange.activity.transactionFunction.fragment.view.AgreementTransaction2View
import com.obverex.dlexchange.bean.AgentDepotOrder
import com.obverex.dlexchange.constants.Constants
import com.obverex.dlexchange.core.bean.MessageEvent
import com.obverex.dlexchange.core.utils.MoneyValueFilter
import com.obverex.dlexchange.core.utils.UtilsBigDecimal

import java.math.BigDecimal
import java.util.Timer
import java.util.TimerTask

import org.greenrobot.eventbus.EventBus

//协议交易交易2：K线交易
class AgreementTransaction2Fragment : BaseFragment<AgreementTransaction2View, AgreementTransaction2Present>(), AgreementTransaction2View {

    @BindView(R.id.bottom_layout)
    lateinit var bottomLayout: LinearLayout

    @BindView(R.id.act_region_detail_kline)
    lateinit var fl_kline: FrameLayout

    @BindView(R.id.buy_num_edt)
    lateinit var buyNumEdt: EditText

    @BindView(R.id.price_num_edt)
    lateinit var priceNumEdt: EditText

    @BindView(R.id.commit_tv)
    lateinit var commitTv: TextView

    @BindView(R.id.title_tv)
    lateinit var titleTv: TextView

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

    @BindView(R.id.tips_tv)
    lateinit var tipsTv: TextView

    /**
     * Built in init and added into the act_region_detail_kline container.
     */
    private var klineFragment: TimeKLine2Fragment? = null

    /**
     * Null when the "data" argument is missing; most readers then fall back to empty strings or
     * null text.
     */
    private var agentDepotOrder: AgentDepotOrder? = null

    override fun getServiceChargerSuccess(serviceCharger: String) {

    }

    override fun getServiceChargerFail(string: String) {
    }


    override fun createPresenter(): AgreementTransaction2Present {
        return AgreementTransaction2Present()
    }

    /**
     * The fragment is its own view, so presenter callbacks land in the methods below.
     */
    override fun createView(): AgreementTransaction2View {
        return this
    }

    /**
     * Runs once the bound views exist, since it writes to titleTv and the input filters.
     */
    override fun init() {
        val title = arguments?.getString("title")
        agentDepotOrder = arguments?.getParcelable("data")
        // Must come after the order is read, because getKLineFragment copies the order's IDs into
        // the chart's arguments.
        klineFragment = getKLineFragment()
        childFragmentManager.beginTransaction().let {
            it.add(R.id.act_region_detail_kline, klineFragment!!)
        }.commit()

        titleTv.text = title

        initData()

        buyNumEdt.filters = arrayOf(MoneyValueFilter())
        priceNumEdt.filters = arrayOf(MoneyValueFilter())


        // Users of type 3 or 4 get no input row or commit button, so they can only view the order
        // and chart.
        if (MyApplication.getInstance()!!.userDetailBean.userType == 3 || MyApplication.getInstance()!!.userDetailBean.userType == 4) {
            bottomLayout.visibility = View.GONE
        }
    }

    private fun initData() {
        number1Tv.text = agentDepotOrder?.orderQuotedpriceStr
        number2Tv.text = agentDepotOrder?.subtract


        // The sign prefix picks the colour: "-1.20" gives green_5, "+0.50" gives fourth_color, and
        // unsigned text such as "0" gives register_text_color.
        if (number2Tv.text.startsWith("-")) {
            number2Tv.setTextColor(context?.resources!!.getColor(R.color.green_5))
        } else if (number2Tv.text.startsWith("+")) {
            number2Tv.setTextColor(context?.resources!!.getColor(R.color.fourth_color))
        } else {
            number2Tv.setTextColor(context?.resources!!.getColor(R.color.register_text_color))
        }

        // If the order or its multiply is null, string concatenation yields "null%", which falls
        // through to the default colour below.
        number3Tv.text = agentDepotOrder?.multiply + "%"


        if (number3Tv.text.startsWith("-")) {
            number3Tv.setTextColor(context?.resources!!.getColor(R.color.green_5))
        } else if (number3Tv.text.startsWith("+")) {
            number3Tv.setTextColor(context?.resources!!.getColor(R.color.fourth_color))
        } else {
            number3Tv.setTextColor(context?.resources!!.getColor(R.color.register_text_color))
        }

        sellerNumTv.text = agentDepotOrder?.orderNumberStr
        surplusNumTv.text = agentDepotOrder?.orderRestNumberStr
        daysTv.text = agentDepotOrder?.restDealDay

        tipsTv.text = "买入量不能小于 ${agentDepotOrder?.orderMintonStr} 吨"
    }


    @OnClick(R.id.commit_tv)
    fun onViewClicked(view: View) {
        when (view.id) {
            R.id.commit_tv -> {
                commit()
            }
        }
    }

    /**
     * The blank check runs first so the BigDecimal parses below never receive empty text.
     */
    private fun commit() {
        if (buyNumEdt.text.isNullOrBlank() || priceNumEdt.text.isNullOrBlank()) {
            showSnackbar(commitTv, "买入量和委托价均不可为空！")
            return
        }

        // Compares by value, not by text or scale: an input of "5" against a minimum of "10.00" is
        // rejected.
        if (BigDecimal(buyNumEdt.text.toString()) < BigDecimal(agentDepotOrder?.orderMintonStr)) {
            showSnackbar(commitTv, "买入数量低于最低买入量，不可买入")
            return
        }

        showDialog()


    }

    /**
     * Called only after commit has checked the inputs, so both fields hold parseable numbers here.
     */
    private fun showDialog() {

        //手续费 = 手续费单价 X 产品单价 X 交易数量
        val serviceCharger = UtilsBigDecimal.mul3(UtilsBigDecimal.div(agentDepotOrder!!.orderSerfee, BigDecimal("1000")), BigDecimal(priceNumEdt.text.toString())).let {
            // stripTrailingZeros then toPlainString turns a result like 10.00 into "10", not
            // "1E+1".
            UtilsBigDecimal.mul3(it, BigDecimal(buyNumEdt.text.toString()),2)
        }.stripTrailingZeros().toPlainString()

        // A blank AgentDepotOrder stands in when none was passed, so the dialog always gets a
        // non-null order.
        val dialog = CommitTransactionDialog(agentDepotOrder ?: AgentDepotOrder(), serviceCharger, priceNumEdt.text.toString(), buyNumEdt.text.toString()).apply {
            setOnButtonClickedListener(object : CommitTransactionDialog.OnButtonClickedListener {
                override fun onCancel() {
                    buyNumEdt.setText("")
                    priceNumEdt.setText("")
                    dismiss()
                }

                // The inputs are read again at confirm time, and the progress dialog stays up
                // until a presenter callback dismisses it.
                override fun onCommit() {
                    dismiss()
                    showProgressDialog("")
                    presenter.addOrderApart(agentDepotOrder?.orderID ?: "", buyNumEdt.text.toString(), priceNumEdt.text.toString())
                }
            })
        }

        // When the fragment is detached, fragmentManager is null and no dialog appears.
        fragmentManager?.let {
            dialog.show(it, "")
        }
    }

    fun showReauestSuccessDialog() {
        val successDialog = RequestSuccessDialog("交易成功！", R.mipmap.ic_success)
        fragmentManager?.let {
            successDialog.show(it, "")
        }
        // The isInitialized checks avoid an exception if this runs before the views are bound.
        if (this::buyNumEdt.isInitialized) {
            buyNumEdt.setText("")
        }
        if (this::priceNumEdt.isInitialized) {
            priceNumEdt.setText("")
        }

        // Tells other screens listening for EVENTBUS_REFRESH_LIST_2 to reload after the trade.
        EventBus.getDefault().post(MessageEvent(Constants.EVENTBUS_REFRESH_LIST_2))

        // After 2000 ms, if the host activity is still attached, the success dialog closes and the
        // host is finished. The host must be an AgreeTransContainerActivity, or the cast fails.
        Timer().schedule(object : TimerTask() {
            // Runs on the Timer's thread, so the UI work is posted back to the main thread below.
            override fun run() {
                val host = context ?: return
                (host as AgreeTransContainerActivity).runOnUiThread {
                    successDialog.dismissAllowingStateLoss()
                    host.finishActivity()
                }
            }
        }, 2000)
    }

    /**
     * 获取拥有固定实例化属性（数据）的KLine fragment
     */
    private fun getKLineFragment(): TimeKLine2Fragment {
        // The chart receives the grain ID, order ID and trade market as text, with empty strings
        // when the order is null.
        val fragment = TimeKLine2Fragment()
        val bundle = Bundle()
        bundle.putParcelable(AppConstant.fragment_to_KLine, KLineOperate(0, agentDepotOrder?.grainID
                ?: "",
                "", agentDepotOrder?.orderID ?: "",
                agentDepotOrder?.orderTradmarket?.toString() ?: ""))
        fragment.arguments = bundle

        return fragment
    }


    /**
     * Pairs with showProgressDialog in onCommit.
     */
    override fun addOrderApartSuccess() {
        dismissProgressDialog()
        showReauestSuccessDialog()
    }

    /**
     * Closes the progress dialog and shows the presenter's message; the inputs stay filled so the
     * user can retry.
     */
    override fun addOrderApartFail(string: String) {
        dismissProgressDialog()
        showToast(string)
    }

    override fun initNetData() {

    }

    override fun getContentViewId(): Int {
        return R.layout.fragment_agreement_transaction_2
    }
}
