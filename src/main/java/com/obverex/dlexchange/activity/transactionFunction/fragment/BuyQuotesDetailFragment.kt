/*
 * Shows the details of one buyer quote passed in through the fragment arguments, embeds a K-line
 * chart for it, and lets the user withdraw the quote. init must read the bean before it builds the
 * chart fragment, because the chart's IDs come from that bean. Withdrawal runs in this order: a
 * confirmation dialog, then the presenter call, then a presenter callback. On success it shows a
 * success dialog, posts a list-refresh event and closes the host activity after two seconds.
 */
package com.obverex.dlexchange.activity.transactionFunction.fragment

import android.os.Bundle
import android.view.View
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
import com.obverex.dlexchange.activity.transactionFunction.AgreeTransContainerActivity
import com.obverex.dlexchange.activity.transactionFunction.dialog.CommitTransaction4Dialog
import com.obverex.dlexchange.activity.transactionFunction.fragment.present.BuyQuotesDetailPresent
import com.obverex.dlexchange.activity.transactionFunction.fragment.view.BuyQuotesDetailView
import com.obverex.dlexchange.bean.MyQuotePriceBean
import com.obverex.dlexchange.constants.Constants
import com.obverex.dlexchange.core.bean.MessageEvent

import java.util.Timer
import java.util.TimerTask

import org.greenrobot.eventbus.EventBus

/**
 * <p>   买方报价详情
 */
class BuyQuotesDetailFragment : BaseFragment<BuyQuotesDetailView, BuyQuotesDetailPresent>(), BuyQuotesDetailView {
    /**
     * Filled from the "data3" argument in init. If it is null, most number fields show "--", the
     * text fields stay empty, the withdraw button is hidden and commit does nothing.
     */
    private var myQuotePriceBean: MyQuotePriceBean? = null

    @BindView(R.id.act_region_detail_kline)
    lateinit var fl_kline: FrameLayout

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
    @BindView(R.id.weight_tv)
    lateinit var weightTv: TextView
    @BindView(R.id.price_tv)
    lateinit var priceTv: TextView
    @BindView(R.id.price2_tv)
    lateinit var price2Tv: TextView
    @BindView(R.id.tips2_tv)
    lateinit var tips2Tv: TextView
    @BindView(R.id.commit_tv)
    lateinit var commitTv: TextView

    private var klineFragment: TimeKLine2Fragment? = null

    override fun getContentViewId(): Int = R.layout.buy_quotes_detail

    override fun init() {
        // This has to run before getKLineFragment, which builds the chart's grain, order and
        // market IDs from this bean.
        myQuotePriceBean = arguments?.getParcelable<MyQuotePriceBean?>("data3")
        val title = arguments?.getString("title")
        titleTv.text = title

        /*
         * k线
         */
        klineFragment = getKLineFragment()
        // The chart is added through childFragmentManager, so it lives and dies with this fragment
        // and fills the act_region_detail_kline container.
        childFragmentManager.beginTransaction().apply {
            klineFragment?.let { add(R.id.act_region_detail_kline, it) }
        }.commit()

        initData()
    }

    override fun initNetData() {}

    override fun createPresenter(): BuyQuotesDetailPresent = BuyQuotesDetailPresent()

    override fun createView(): BuyQuotesDetailView = this

    private fun initData() {
        // stripTrailingZeros with toPlainString avoids both padding zeros and exponent notation:
        // 2500.00 becomes 2.5E+3 and then prints as "2500", while 12.500 prints as "12.5". A null
        // value shows "--".
        number1Tv.text = myQuotePriceBean?.orderQuotedprice?.stripTrailingZeros()?.toPlainString()?:"--"
        // The colour comes from the sign prefix of the displayed text: "-" is green_5, "+" is
        // fourth_color, and anything else, including empty text, is register_text_color.
        number2Tv.text = myQuotePriceBean?.subtract
        if (number2Tv.text.startsWith("-"))
            number2Tv.setTextColor(context!!.resources.getColor(R.color.green_5))
        else if (number2Tv.text.startsWith("+"))
            number2Tv.setTextColor(context!!.resources.getColor(R.color.fourth_color))
        else
            number2Tv.setTextColor(context!!.resources.getColor(R.color.register_text_color))
        // The same sign-to-colour rule applies after the percent sign is appended, so a multiply
        // of "+3.1" shows "+3.1%" in fourth_color.
        number3Tv.text = "${myQuotePriceBean?.multiply}%"
        if (number3Tv.text.startsWith("-"))
            number3Tv.setTextColor(context!!.resources.getColor(R.color.green_5))
        else if (number3Tv.text.startsWith("+"))
            number3Tv.setTextColor(context!!.resources.getColor(R.color.fourth_color))
        else
            number3Tv.setTextColor(context!!.resources.getColor(R.color.register_text_color))
        sellerNumTv.text = myQuotePriceBean?.orderNumber?.stripTrailingZeros()?.toPlainString()?:"--"
        surplusNumTv.text = myQuotePriceBean?.orderRestNumber?.stripTrailingZeros()?.toPlainString()?:"--"
        daysTv.text = myQuotePriceBean?.restDealDay
        weightTv.text = myQuotePriceBean?.apartMaxton?.stripTrailingZeros()?.toPlainString()?:"--"
        priceTv.text = myQuotePriceBean?.apartMaxprice?.stripTrailingZeros()?.toPlainString()?:"--"
        price2Tv.text = myQuotePriceBean?.agentBuyprice?.stripTrailingZeros()?.toPlainString()?:"--"
        tips2Tv.text = myQuotePriceBean?.nowState
        // The withdraw button is visible only when apartState is exactly 1. Any other state, or a
        // missing bean, hides it.
        when (myQuotePriceBean?.apartState) {
            1 -> commitTv.visibility = View.VISIBLE
            else -> commitTv.visibility = View.GONE
        }
    }

    @OnClick(R.id.commit_tv)
    fun onViewClicked(view: View) {
        when (view.id) {
            R.id.commit_tv -> commit()
        }
    }

    private fun commit(){
        // Without a bean there is nothing to withdraw, so the click is ignored.
        val item = myQuotePriceBean?:return
        val commitTransaction4Dialog = CommitTransaction4Dialog(item)
        commitTransaction4Dialog.setOnButtonClickedListener(object : CommitTransaction4Dialog.OnButtonClickedListener {
            override fun onCommit() {
                commitTransaction4Dialog.dismiss()
                // The progress dialog stays up until the presenter calls updateMyOrderApartSuccess
                // or updateMyOrderApartFail, and both of them dismiss it.
                showProgressDialog("")
                presenter.updateMyOrderApart(myQuotePriceBean!!.apartID)
            }

            override fun onCancel() {
                commitTransaction4Dialog.dismiss()
            }
        })

        fragmentManager?.let { commitTransaction4Dialog.show(it, "") }
    }


    /**
     * Any missing ID is passed as an empty string, and the KLineOperate is handed to the chart
     * under the AppConstant.fragment_to_KLine key.
     */
    private fun getKLineFragment(): TimeKLine2Fragment {
        val fragment = TimeKLine2Fragment()
        val bundle = Bundle()
        val operate = KLineOperate(grainID = myQuotePriceBean?.grainID?:"", orderID = myQuotePriceBean?.orderID?:"",tradMarket = myQuotePriceBean?.orderTradmarket?:"")
        bundle.putParcelable(AppConstant.fragment_to_KLine, operate)
        fragment.setArguments(bundle)
        return fragment
    }

    // 撤单成功
    override fun updateMyOrderApartSuccess() {
        dismissProgressDialog()
        showReauestSuccessDialog()
        // EVENTBUS_REFRESH_LIST_6 tells subscribers that the withdrawn quote's list has changed.
        EventBus.getDefault().post(MessageEvent(Constants.EVENTBUS_REFRESH_LIST_6))
    }

    override fun updateMyOrderApartFail(string: String) {
        // The presenter's error message appears in a snackbar anchored to the withdraw button.
        showSnackbar(commitTv, string)
        dismissProgressDialog()
    }

    fun showReauestSuccessDialog(){
        val requestSuccessDialog = RequestSuccessDialog("撤单成功！", R.mipmap.ic_success)
        fragmentManager?.let { requestSuccessDialog.show(it, "") }
        // TimerTask runs on a background thread, so the dismiss and the finish are posted to the
        // UI thread after 2000 ms. If the fragment has already detached, activity is null and the
        // task does nothing. dismissAllowingStateLoss avoids an exception if the activity state
        // has already been saved, and the cast requires the host to be
        // AgreeTransContainerActivity.
        Timer().schedule(object :TimerTask(){
            override fun run() {
                val host = activity ?: return
                host.runOnUiThread {
                    requestSuccessDialog.dismissAllowingStateLoss()
                    (host as AgreeTransContainerActivity).finishActivity()
                }
            }

        }, 2000)
    }
}
