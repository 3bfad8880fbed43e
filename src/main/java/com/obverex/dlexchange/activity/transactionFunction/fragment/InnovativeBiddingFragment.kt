/*
 * A fragment that shows a live auction for one order and lets the user place bids. It reads the
 * order from its arguments, embeds a K-line chart as a child fragment, and starts polling the
 * presenter every second for the ranking list and prices. It also asks the presenter for the
 * countdown, and each reply either opens a pre-start countdown dialog or runs an in-auction timer
 * in timeTv. Both timers count down the shared leftTime on one scheduled executor. At zero they
 * post a refresh event and request the countdown again, so the cycle repeats. The commit button
 * opens a confirmation dialog, and confirming it sends the bid through the presenter, whose
 * callbacks show success or an error.
 */
package com.obverex.dlexchange.activity.transactionFunction.fragment

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView
import butterknife.OnClick

import com.obverex.app.AppConstant
import com.obverex.dlexchange.MyApplication
import com.obverex.dlexchange.R
import com.obverex.dlexchange.activity.base.BaseFragment
import com.obverex.dlexchange.activity.base.dialog.RequestSuccessDialog
import com.obverex.dlexchange.activity.k_line.TimeKLineFragment
import com.obverex.dlexchange.activity.k_line.bean.KLineOperate
import com.obverex.dlexchange.activity.transactionFunction.adapter.InnovativeBiddingAdapter
import com.obverex.dlexchange.activity.transactionFunction.dialog.CommitTransactionDialog
import com.obverex.dlexchange.activity.transactionFunction.dialog.CountDownDialog
import com.obverex.dlexchange.activity.transactionFunction.dialog.CountDownDialog2
import com.obverex.dlexchange.activity.transactionFunction.fragment.present.InnovativeBiddingPresent
import com.obverex.dlexchange.activity.transactionFunction.fragment.view.InnovativeBiddingView
import com.obverex.dlexchange.bean.AgentDepotOrder
import com.obverex.dlexchange.bean.CountDownTimeBean
import com.obverex.dlexchange.bean.InnovateCompeteOrderData
import com.obverex.dlexchange.bean.InnovativeBiddingBean
import com.obverex.dlexchange.bean.RankingList
import com.obverex.dlexchange.constants.Constants
import com.obverex.dlexchange.core.utils.UtilsBigDecimal
import com.obverex.dlexchange.core.bean.MessageEvent

import java.math.BigDecimal
import java.util.ArrayList
import java.util.Date
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.ScheduledThreadPoolExecutor
import java.util.concurrent.TimeUnit

import org.greenrobot.eventbus.EventBus

/**
 * Acts as its own presenter view: the presenter's success and failure callbacks land on the
 * methods below.
 */
class InnovativeBiddingFragment : BaseFragment<InnovativeBiddingView, InnovativeBiddingPresent>(), InnovativeBiddingView {


    @BindView(R.id.bottom_layout)
    lateinit var bottomLayout: LinearLayout
    @BindView(R.id.price_tv)
    lateinit var priceTv: TextView
    @BindView(R.id.tips_num_tv)
    lateinit var tipsNumTv: TextView
    @BindView(R.id.price2_tv)
    lateinit var price2Tv: TextView
    @BindView(R.id.commit_tv)
    lateinit var commitTv: TextView
    @BindView(R.id.number1_tv)
    lateinit var number1Tv: TextView
    @BindView(R.id.number3_tv)
    lateinit var number3Tv: TextView
    @BindView(R.id.time_tv)
    lateinit var timeTv: TextView
    /**
     * Built in init from the order's grain ID and order ID, then attached into
     * act_region_detail_kline.
     */
    private var klineFragment: TimeKLineFragment? = null
    @BindView(R.id.user_tv)
    lateinit var userTv: TextView
    @BindView(R.id.act_region_detail_kline)
    lateinit var fl_kline: FrameLayout
    /**
     * Filled from the "data2" argument in init; many later calls use !! on it, so they assume the
     * argument was supplied.
     */
    private var innovateCompeteOrderData: InnovateCompeteOrderData? = null
    @BindView(R.id.recycler_view)
    lateinit var recyclerView: RecyclerView
    /**
     * The same list object is handed to the adapter, so its contents are replaced in place and
     * then notifyDataSetChanged redraws the rows.
     */
    private val rankingList = ArrayList<RankingList>()
    private var adapter: InnovativeBiddingAdapter? = null


    /**
     * Runs the realtime poll and the countdown ticks on five pool threads; onDestroy calls
     * shutdownNow, which interrupts any task still running.
     */
    private val scheduled = ScheduledThreadPoolExecutor(5)
    /**
     * Holds only the most recently started countdown task; cancelling it when time runs out stops
     * further ticks.
     */
    private var scheduledFuture: ScheduledFuture<*>? = null
    private var countDownDialog: CountDownDialog? = null

    /**
     * Seconds remaining, written on executor threads and read inside runOnUiThread blocks, hence
     * volatile.
     */
    @Volatile
    private var leftTime: Long = 0
    /**
     * Polls realtime ranking data, sending an empty order ID when no order data is present.
     */
    private val runnable = Runnable {
        presenter.getCompeteRealtime(innovateCompeteOrderData?.orderId ?: "")
    }

    override fun getContentViewId(): Int = R.layout.fragment_innovative_bidding

    override fun createView(): InnovativeBiddingView = this

    override fun createPresenter(): InnovativeBiddingPresent = InnovativeBiddingPresent()
    override fun init() {
        innovateCompeteOrderData = arguments?.getParcelable("data2")
        klineFragment = getKLineFragment()
        var transaction = childFragmentManager.beginTransaction()
        // The K-line chart is attached as a child fragment, into a container inside this
        // fragment's layout.
        transaction?.add(R.id.act_region_detail_kline, klineFragment!!)
        transaction?.commit()

        initRecyclerView()
        initData()
        /**
         * 用户类型为3或4时隐藏底部操作栏
         */
        if (MyApplication.getInstance()!!.getUserDetailBean().getUserType() == 3
                || MyApplication.getInstance()!!.getUserDetailBean().getUserType() == 4) {
            bottomLayout.visibility = View.GONE
        }
    }

    override fun initNetData() {
        // The countdown is fetched once here; later fetches come only from the timers reaching
        // zero or from the retry in getCountdownTimeFail.
        presenter.getCountdownTime(innovateCompeteOrderData!!.orderId, innovateCompeteOrderData?.orderSpecial.toString())
        // Initial delay 0, so the first realtime poll fires immediately and then once per second.
        scheduled.scheduleAtFixedRate(runnable, 0, 1, TimeUnit.SECONDS)

    }

    override fun onDestroy() {
        super.onDestroy()
        // Cleared before shutdown so a tick that still reads it sees no time left.
        leftTime = 0
        scheduled.shutdownNow()

    }

    private fun getKLineFragment(): TimeKLineFragment {
        val timeKLineFragment = TimeKLineFragment()
        var bundle = Bundle()
        // The chart gets a KLineOperate built from the grain ID and order ID, with empty strings
        // in place of missing values.
        val operate = KLineOperate(0, innovateCompeteOrderData?.grainID ?: "", "", innovateCompeteOrderData?.orderId ?: "", "4")
        bundle.putParcelable(AppConstant.fragment_to_KLine, operate)
        timeKLineFragment.arguments = bundle
        return timeKLineFragment
    }

    /**
     * 显示提交成功的dialog
     */
    fun showReauestSuccessDialog() {

        val isSuccessDialog = RequestSuccessDialog("已提交竞拍！", R.mipmap.ic_success)
        fragmentManager?.run {
            isSuccessDialog.show(this, "")
        }
        // Dismisses the success dialog after 2000 ms on the UI thread; dismissAllowingStateLoss
        // lets this run even if the fragment's state is already saved.
        Timer().schedule(object : TimerTask() {
            override fun run() {
                activity?.runOnUiThread {
                    isSuccessDialog.dismissAllowingStateLoss()
                }
            }
        }, 2000)
    }


    private fun initData() {
        // stripTrailingZeros alone would turn 2500.00 into 2.5E+3, and toPlainString then renders
        // it as "2500".
        number1Tv.text = innovateCompeteOrderData?.orderQuotedprice?.stripTrailingZeros()?.toPlainString()
        number3Tv.text = "${innovateCompeteOrderData?.multiply}%"
    }


    private fun setCountDownTime(countDownTimeBean: CountDownTimeBean) {
        // A false auctionFlag means the auction has not started yet, so the pre-start dialog is
        // shown instead of the timer text.
        if (!countDownTimeBean.auctionFlag) {
//            显示开始倒计时的框
            if (countDownTimeBean.endCountDownTime.isBlank()) {
                // With no end time there is nothing to count, so the dialog without a timer is
                // shown and startScheduled just writes "--".
                CountDownDialog2().show(fragmentManager!!, "")
            } else {
                // The null check stops repeated countdown replies from stacking several timer
                // dialogs.
                if (countDownDialog == null) {
                    countDownDialog = CountDownDialog()
                    countDownDialog?.show(fragmentManager!!, "")
                }
            }
            timeTv.text = "--"
            startScheduled(countDownTimeBean, Runnable {
                // Each run sleeps one second before decrementing, so the first decrement lands a
                // second after start; fixed-rate runs never overlap, so the rate stays about one
                // per second.
                Thread.sleep(1000)
                --leftTime
                activity?.runOnUiThread {
                    if (countDownDialog != null && countDownDialog!!.isShowing) {
                        countDownDialog?.setTimeData(leftTime)
                    }
                }
                // At zero it asks for the countdown again and cancels this tick; the new reply
                // goes through setCountDownTime and picks its branch afresh.
                if (leftTime <= 0) {
                    EventBus.getDefault().post(MessageEvent(Constants.EVENTBUS_REFRESH_LIST_4))
//                    重新请求当前状态
                    presenter.getCountdownTime(innovateCompeteOrderData!!.orderId, innovateCompeteOrderData?.orderSpecial.toString())
                    scheduledFuture?.cancel(true)
                }
            })
        } else {
            if (countDownDialog != null) {
                countDownDialog!!.dismiss()
            }
            startScheduled(countDownTimeBean, Runnable {
                // The decrement comes before display, so a start of 120 shows 119 on the first,
                // immediate tick.
                --leftTime
                if (leftTime > 0) {
                    activity?.runOnUiThread {
                        val timeStr = presenter.formatLongToTimeStr(leftTime)
                        timeTv.text = timeStr
                    }
                } else {
                    activity?.runOnUiThread {
                        EventBus.getDefault().post(MessageEvent(Constants.EVENTBUS_REFRESH_LIST_4))
                        timeTv.text = "--"

                    }
                    // The request goes out from the executor thread, while the refresh event and
                    // "--" are posted to the UI thread.
                    presenter.getCountdownTime(innovateCompeteOrderData!!.orderId, innovateCompeteOrderData?.orderSpecial.toString())
                    scheduledFuture?.cancel(true)
                }
            })
        }
    }

    /**
     * Sets leftTime and starts a one-second tick, or just writes "--" when the end time is blank.
     */
    private fun startScheduled(countDownTimeBean: CountDownTimeBean, runable: Runnable) {

        if (countDownTimeBean.endCountDownTime.isBlank()) {
            timeTv.text = "--"
        } else {
            val endDate = presenter.strToDateLong(countDownTimeBean.endCountDownTime)
            val date = Date()
            // Whole seconds between the end time and the device clock, with integer division
            // truncating: an end at 10:05:00 with the clock at 10:03:30.5 gives 89500 / 1000 = 89.
            // A past end time gives a negative value, which the first tick treats as expired.
            leftTime = (endDate.time - date.time) / 1000
            scheduledFuture = scheduled.scheduleAtFixedRate(runable, 0, 1, TimeUnit.SECONDS)
        }


    }

    fun initRecyclerView() {
        val manager = LinearLayoutManager(context)
        manager.orientation = LinearLayoutManager.VERTICAL
        recyclerView.layoutManager = manager
        // The adapter is created only once, bound to rankingList, and reattached on later calls.
        if (adapter == null) {
            adapter = InnovativeBiddingAdapter(context, rankingList)
        }
        recyclerView.adapter = adapter
    }

    override fun getCompeteRealtimeSuccess(innovativeBiddingBean: InnovativeBiddingBean) {
        // An empty ranking list leaves the previous rows and leader shown. Otherwise the first
        // entry fills the leader account and quotation fields.
        if (innovativeBiddingBean.rankingList.size > 0) {
            rankingList.clear()
            rankingList.addAll(innovativeBiddingBean.rankingList)
            adapter?.notifyDataSetChanged()
            userTv.text = innovativeBiddingBean.rankingList[0].userAccount
            tipsNumTv.text = innovativeBiddingBean.rankingList[0].myQuotation
            number3Tv.text = "${innovativeBiddingBean.my.multiply}%"
        }
        priceTv.text = (innovativeBiddingBean.my.myPrice)

        // When the user has a price other than blank or "0", the next bid shown is that price
        // combined with the order's depositAddprice through add3 at scale 2. Otherwise the order's
        // quoted price is shown as the starting bid.
        if (!innovativeBiddingBean.my.price.isBlank() && innovativeBiddingBean.my.price != "0" && innovateCompeteOrderData != null) {
            val price = BigDecimal(innovativeBiddingBean.my.price)
            val result = UtilsBigDecimal.add3(price, innovateCompeteOrderData!!.depositAddprice, 2)
            price2Tv.text = result.stripTrailingZeros().toPlainString()
        } else {
            price2Tv.text = innovateCompeteOrderData!!.orderQuotedprice.stripTrailingZeros().toPlainString()
        }

    }

    override fun auctionInnovateCompeteSuccess() {
        dismissProgressDialog()
        showReauestSuccessDialog()
    }


    override fun getServiceChargerSuccess(serviceCharger: String) {

    }


    override fun getCountdownTimeSuccess(countDownTimeBean: CountDownTimeBean) {
        setCountDownTime(countDownTimeBean)
    }

    override fun getCountdownTimeFail(string: String) {
//   失败了就尝试再次发起请求
        val timer = Timer()
        timer.schedule(object : TimerTask() {
            override fun run() {
                presenter.getCountdownTime(innovateCompeteOrderData!!.orderId, innovateCompeteOrderData?.orderSpecial.toString())
                timer.cancel()
            }

        }, 2000)
    }

    override fun auctionInnovateCompeteFail(string: String) {
        dismissProgressDialog()
        showSnackbar(commitTv, string)
    }

    override fun getServiceChargerFail(string: String) {
    }

    override fun getCompeteRealtimeFail(string: String) {
    }

    private fun showDialog() {
        val agentDepotOrder = AgentDepotOrder()
        agentDepotOrder.orderQuotedID = innovateCompeteOrderData?.orderQuotedid ?: ""
        agentDepotOrder.grainTypeStr = innovateCompeteOrderData?.grainTypeName ?: ""
        agentDepotOrder.grainVarietyStr = innovateCompeteOrderData?.grainVarietyName ?: ""
        agentDepotOrder.orderYear = innovateCompeteOrderData?.orderYear ?: ""
        agentDepotOrder.orderGbgrade = innovateCompeteOrderData?.orderGbgrade ?: ""
        agentDepotOrder.userName = innovateCompeteOrderData?.userName ?: ""
        agentDepotOrder.depotName = innovateCompeteOrderData?.depotName ?: ""
        agentDepotOrder.orderSerfee = (innovateCompeteOrderData?.orderSerfee ?: BigDecimal.ZERO)
        // The service fee is passed with 1000 to div, that result with the bid to mul3 at scale 8,
        // and then with the order quantity (one if missing) at scale 2 to give the trading amount
        // shown in the dialog.
        val charge = UtilsBigDecimal.div(agentDepotOrder.orderSerfee, BigDecimal("1000"))
        // The bid comes from price2Tv, so it is whatever the latest realtime reply displayed;
        // BigDecimal throws if that text is not numeric.
        val bidPrice = price2Tv.text.toString()
        val price2 = UtilsBigDecimal.mul3(charge, BigDecimal(bidPrice), 8)
        val tradingPrice = UtilsBigDecimal.mul3(price2, (innovateCompeteOrderData?.orderNumber
                ?: BigDecimal.ONE), 2).stripTrailingZeros().toPlainString()

        /**
         * 点击报价进入到dialog选择
         */

        val commitTransactionDialog = CommitTransactionDialog(agentDepotOrder, tradingPrice, bidPrice, innovateCompeteOrderData?.orderNumber?.stripTrailingZeros()?.toPlainString()
                ?: "0")

        commitTransactionDialog.setOnButtonClickedListener(object : CommitTransactionDialog.OnButtonClickedListener {
            override fun onCommit() {
                commitTransactionDialog.dismiss()
                showProgressDialog("")
                // The bid submitted is the price shown in the dialog when it was opened.
                presenter.auctionInnovateCompete(innovateCompeteOrderData!!.orderId, bidPrice)
            }

            override fun onCancel() {
                commitTransactionDialog.dismiss()
            }
        })
        // The dialog is shown only while the fragment has a fragment manager.
        fragmentManager?.let {
            commitTransactionDialog.show(it, "")
        }
    }


    /**
     * ButterKnife binds this to the commit button; the only handled ID opens the confirmation
     * dialog.
     */
    @OnClick(R.id.commit_tv)
    fun onViewClicked(view: View) {
        when (view.id) {
            R.id.commit_tv -> {
                showDialog()
            }
        }
    }

}
