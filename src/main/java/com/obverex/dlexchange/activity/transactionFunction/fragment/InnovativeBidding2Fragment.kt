/*
 * Runs the bidding screen for one order, showing a child chart fragment, the order's quoted price
 * and multiplier, a live ranking list and a commit button. After init reads the order from the
 * "data" argument, initNetData requests the auction countdown and starts a once-per-second ranking
 * poll on a shared thread pool. Each countdown result sets a phase: before the auction a countdown
 * dialog is shown and the button hidden, during it the remaining time is shown and the button
 * visible, and a blank end time ends it. When a countdown reaches zero a refresh event is posted
 * and the countdown is fetched again, so phases follow one another without user action. Committing
 * opens a confirmation dialog with a computed fee and then calls the presenter, whose callbacks
 * close the progress dialog.
 */
package com.obverex.dlexchange.activity.transactionFunction.fragment

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView
import butterknife.OnClick

import com.obverex.app.AppConstant
import com.obverex.dlexchange.R
import com.obverex.dlexchange.activity.base.BaseFragment
import com.obverex.dlexchange.activity.base.dialog.RequestSuccessDialog
import com.obverex.dlexchange.activity.k_line.TimeKLineFragment
import com.obverex.dlexchange.activity.k_line.bean.KLineOperate
import com.obverex.dlexchange.activity.transactionFunction.adapter.InnovativeBiddingAdapter
import com.obverex.dlexchange.activity.transactionFunction.dialog.CommitTransactionDialog
import com.obverex.dlexchange.activity.transactionFunction.dialog.CountDownDialog
import com.obverex.dlexchange.activity.transactionFunction.fragment.present.InnovativeBidding2Present
import com.obverex.dlexchange.activity.transactionFunction.fragment.view.InnovativeBidding2View
import com.obverex.dlexchange.bean.AgentDepotOrder
import com.obverex.dlexchange.bean.CountDownTimeBean
import com.obverex.dlexchange.bean.InnovativeBiddingBean
import com.obverex.dlexchange.bean.RankingList
import com.obverex.dlexchange.constants.Constants
import com.obverex.dlexchange.core.bean.MessageEvent
import com.obverex.dlexchange.core.utils.UtilsBigDecimal

import java.math.BigDecimal
import java.util.Date
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.ScheduledThreadPoolExecutor
import java.util.concurrent.TimeUnit

import kotlin.jvm.Volatile

import org.greenrobot.eventbus.EventBus

class InnovativeBidding2Fragment : BaseFragment<InnovativeBidding2View, InnovativeBidding2Present>(), InnovativeBidding2View {
    override fun createView(): InnovativeBidding2View = this
    override fun createPresenter() = InnovativeBidding2Present()
    /**
     * The countdown request uses status "2" and an empty order ID when no order is set. The
     * ranking poll starts with no delay and repeats every second until the executor is shut down.
     */
    override fun initNetData() {
        presenter.getCountdownTime(agentDepotOrder?.orderID
                ?: "", "2")
        scheduled.scheduleAtFixedRate(runnable, 0, 1, TimeUnit.SECONDS)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        leftTime = 0L
        leftTime = 0L
        // shutdownNow stops both the ranking poll and any countdown task, since both run on this
        // executor.
        scheduled.shutdownNow()
    }


    /**
     * agentDepotOrder must be read first, because getKLineFragment and initData both take their
     * values from it.
     */
    override fun init() {
        agentDepotOrder = arguments?.getParcelable<AgentDepotOrder>("data")
        // After a recreation the child manager may already hold the chart, so it is reused rather
        // than added twice.
        val existingKLine = childFragmentManager.findFragmentById(R.id.act_region_detail_kline) as? TimeKLineFragment
        klineFragment = existingKLine ?: getKLineFragment()
        // The chart fragment is added only when the child manager does not already hold it, and
        // it goes into the container act_region_detail_kline.
        if (existingKLine == null) {
            val fragmentManager = childFragmentManager.beginTransaction()
            fragmentManager.add(R.id.act_region_detail_kline, klineFragment!!)
            fragmentManager.commit()
        }
        initRecyclerView()
        initData()
    }

    private var klineFragment: TimeKLineFragment? = null
    /**
     * The chart receives the grain ID, order ID and trade market wrapped in a KLineOperate under
     * AppConstant.fragment_to_KLine, with missing values passed as empty strings.
     */
    private fun getKLineFragment(): TimeKLineFragment {
        val fragment = TimeKLineFragment()
        val bundle = Bundle()
        val operate = KLineOperate(0, agentDepotOrder?.grainID ?: "", "", agentDepotOrder?.orderID
                ?: "", "${agentDepotOrder?.orderTradmarket ?: ""}")
        bundle.putParcelable(AppConstant.fragment_to_KLine, operate)
        fragment.arguments = bundle
        return fragment
    }
    fun initRecyclerView() {
        val layoutManager = LinearLayoutManager(context)
        layoutManager.orientation = LinearLayoutManager.VERTICAL
        recyclerView.layoutManager = layoutManager
        // The adapter is created once and holds rankingList itself, so refilling that list and
        // calling notifyDataSetChanged is enough to redraw the rows.
        if (adapter == null)
            adapter = InnovativeBiddingAdapter(context, rankingList)
        recyclerView.adapter = adapter
    }

    private var adapter: InnovativeBiddingAdapter? = null
    private val rankingList = mutableListOf<RankingList>()
    /**
     * Ranking polls and countdown ticks all run on these pool threads, not on the UI thread.
     */
    private val scheduled = ScheduledThreadPoolExecutor(5)
    @BindView(R.id.recycler_view)
    lateinit var recyclerView: RecyclerView

    @BindView(R.id.number1_tv)
    lateinit var number1Tv: TextView
    @BindView(R.id.number3_tv)
    lateinit var number3Tv: TextView
    @BindView(R.id.commit_tv)
    lateinit var commitTv: TextView
    @BindView(R.id.tips_num_tv)
    lateinit var tipsNumTv: TextView
    @BindView(R.id.time_tv)
    lateinit var timeTv: TextView
    @BindView(R.id.user_tv)
    lateinit var userTv: TextView
    @BindView(R.id.num_tv)
    lateinit var numTv: TextView
    @BindView(R.id.price_tv)
    lateinit var priceTv: TextView
    @BindView(R.id.price2_tv)
    lateinit var price2Tv: TextView
    @BindView(R.id.act_region_detail_kline)
    lateinit var fl_kline: FrameLayout

    var agentDepotOrder: AgentDepotOrder? = null
    private fun initData() {
        number1Tv.text = agentDepotOrder?.orderQuotedpriceStr
        number3Tv.text = "${agentDepotOrder?.multiply}%"
        numTv.text = "${agentDepotOrder?.specialOrderUserCount}"
    }

    private var countDownDialog: CountDownDialog? = null
    @Volatile
    var leftTime = 0L
    /**
     * Only 1, 2 and 3 change the views; any other value leaves them unchanged.
     */
    private fun initView(state: Int) {
        when (state) {
            1 -> changeView("1")
            2 -> changeView("2")
            3 -> changeView("3")
        }
    }

    /**
     * Phase "2" leaves timeTv alone because the auction countdown task writes the remaining time
     * there every second.
     */
    private fun changeView(state: String) {
        when (state) {
            "1" -> {
                timeTv.text = "暂未开启"
                commitTv.visibility = View.GONE
            }
            "2" -> commitTv.visibility = View.VISIBLE
            "3" -> {
                timeTv.text = "——"
                commitTv.visibility = View.GONE
            }
        }
    }


    @OnClick(R.id.commit_tv)
    fun onViewClicked(view: View) {
        when (view.id) {
            R.id.commit_tv -> showDialog()
        }
    }

    /**
     * The fee is orderSerfee divided by 1000, times the bid shown in price2Tv at scale 8, times
     * orderNumber (or 1) at scale 2. For example, a fee of 2, a bid of 500 and 10 units give 0.002
     * × 500 × 10 = "10". The text in price2Tv must parse as a BigDecimal, or its constructor
     * throws NumberFormatException.
     */
    private fun showDialog() {
        val agentDepotOrder = agentDepotOrder!!
        val orderSerfeeUnit = UtilsBigDecimal.div(agentDepotOrder.orderSerfee, BigDecimal("1000"))
        val serviceFree = UtilsBigDecimal.mul3(orderSerfeeUnit, BigDecimal(price2Tv.text.toString()), 8)
        val serviceFeeTotal = UtilsBigDecimal.mul3(serviceFree, agentDepotOrder?.orderNumber
                ?: BigDecimal.ONE, 2).stripTrailingZeros().toPlainString()//总手续费
        val dialog = CommitTransactionDialog(agentDepotOrder, serviceFeeTotal, price2Tv.text.toString(), agentDepotOrder?.orderNumber?.stripTrailingZeros()?.toPlainString() ?: "0")
        dialog.setOnButtonClickedListener(object : CommitTransactionDialog.OnButtonClickedListener {
            override fun onCancel() {
                dialog.dismiss()
            }

            override fun onCommit() {
                dialog.dismiss()
                showProgressDialog("")
                // The bid sent is the text in price2Tv at the moment of confirmation, which the
                // ranking poll may have changed since the dialog opened.
                presenter.auctionInnovateCompete(agentDepotOrder.orderID, price2Tv.text.toString())
            }
        })
        fragmentManager?.let { dialog.show(it, "") }

    }

    /**
     * When auctionFlag is false, a blank end time means the auction is over, and otherwise the
     * auction has not opened yet. The countdown dialog is created once and kept so that the
     * auction branch can dismiss it later.
     */
    private fun setCountDownTime(bean: CountDownTimeBean) {
        if (!bean.auctionFlag) {
            if (bean.endCountDownTime.isBlank()) {
                initView(3)
                EventBus.getDefault().post(MessageEvent(Constants.EVENTBUS_REFRESH_LIST_DEALER_BUY))
                return
            }
            if (null == countDownDialog) {
                countDownDialog = CountDownDialog()
                countDownDialog?.show(fragmentManager!!, "")
            }
            initView(1)
            // The pre-auction tick only counts down without updating timeTv; at zero it fetches
            // the countdown again, which can move the screen into the auction phase.
            startScheduled(bean, object : Runnable {
                override fun run() {
                    leftTime--
                    if (leftTime <= 0) {
                        EventBus.getDefault().post(MessageEvent(Constants.EVENTBUS_REFRESH_LIST_DEALER_BUY))
                        presenter.getCountdownTime(agentDepotOrder?.orderID ?: "", "2")
                        // cancel(true) stops only this countdown task; the ranking poll keeps
                        // running.
                        scheduledFuture?.cancel(true)
                        return
                    }
                }
            })
        } else {//进入创新竞拍时间
            countDownDialog?.dismiss()
            initView(2)
            startScheduled(bean, object : Runnable {
                override fun run() {
                    leftTime--
                    if (leftTime > 0) {
                        // The tick runs on a pool thread, so the text update is posted to the UI
                        // thread.
                        activity?.runOnUiThread(object : Runnable {
                            override fun run() {
                                timeTv.text = presenter.formatLongToTimeStr(leftTime)
                            }
                        })
                    } else {
                        EventBus.getDefault().post(MessageEvent(Constants.EVENTBUS_REFRESH_LIST_DEALER_BUY))
                        presenter.getCountdownTime(agentDepotOrder?.orderID ?: "", "2")
                        scheduledFuture?.cancel(true)
                        return
                    }
                }
            })
        }
    }

    var scheduledFuture: ScheduledFuture<*>? = null
    /**
     * leftTime is the parsed end time minus the device clock, in whole seconds. For example, an
     * end of 10:00:30 and a now of 10:00:00.500 give 29500 / 1000 = 29. The task's first run has
     * no delay and decrements at once, so 28 is shown first. Each call replaces the stored
     * scheduledFuture reference.
     */
    private fun startScheduled(bean: CountDownTimeBean, runnable1: Runnable) {
        val endCountDownTime = bean.endCountDownTime
        // With no end time no task is scheduled, and leftTime keeps its previous value.
        if (endCountDownTime.isBlank()) {
            timeTv.text = "--"
            return
        }
        val endTime = presenter.strToDateLong(endCountDownTime)
        val nowDate = Date()
        leftTime = ((endTime.time - nowDate.time) / 1000)
        scheduledFuture = scheduled.scheduleAtFixedRate(runnable1, 0, 1, TimeUnit.SECONDS)
    }

    // Polls the live bidding ranking once per second
    private val runnable = object : Runnable {
        override fun run() {
            presenter.getCompeteRealtime("${agentDepotOrder?.orderID ?: ""}")
        }
    }

    /**
     * A Timer thread posts dismissAllowingStateLoss back to the UI thread 2000 ms after the dialog
     * is shown.
     */
    fun showReauestSuccessDialog() {
        val dialog = RequestSuccessDialog("已提交竞拍！", R.mipmap.ic_success)
        fragmentManager?.let { dialog.show(it, "") }
        val timer = Timer()
        timer.schedule(object : TimerTask() {
            override fun run() {
                activity?.runOnUiThread {
                    dialog.dismissAllowingStateLoss()
                }
            }
        }, 2000)
    }

    override fun getContentViewId(): Int {
        return R.layout.fragment_innovative_bidding_2
    }


    /**
     * The ranking is replaced only when the response holds entries, so an empty list leaves the
     * previous rows in place. The first entry fills the leader's account and quotation.
     */
    override fun getCompeteRealtimeSuccess(innovativeBiddingBean: InnovativeBiddingBean) {
        if (innovativeBiddingBean.rankingList.size > 0) {
            rankingList.clear()
            rankingList.addAll(innovativeBiddingBean.rankingList)
            adapter?.notifyDataSetChanged()
            userTv.text = innovativeBiddingBean.rankingList[0].userAccount
            tipsNumTv.text = innovativeBiddingBean.rankingList[0].myQuotation
            number3Tv.text = "${innovativeBiddingBean.my.multiply}%"
        }
        priceTv.text = innovativeBiddingBean.my.myPrice
        // The next bid shown is the order's quoted price when my.price is blank or "0", and
        // otherwise my.price plus depositAddprice at scale 2; for example, 100 + 5 = "105".
        if (innovativeBiddingBean.my.price.isBlank() || innovativeBiddingBean.my.price == "0") {
            price2Tv.text = agentDepotOrder!!.orderQuotedprice!!.stripTrailingZeros().toPlainString()
        } else {
            val add = UtilsBigDecimal.add3(BigDecimal(innovativeBiddingBean.my.price), agentDepotOrder!!.depositAddprice, 2)
            price2Tv.text = add.stripTrailingZeros().toPlainString()
        }
    }

    /**
     * A failed poll only shows a snackbar, and the poll continues on its next second.
     */
    override fun getCompeteRealtimeFail(string: String) {
        showSnackbar(commitTv, string)
    }

    override fun auctionInnovateCompeteSuccess() {
        dismissProgressDialog()
        showReauestSuccessDialog()
    }

    override fun auctionInnovateCompeteFail(string: String) {
        dismissProgressDialog()
        showSnackbar(commitTv, string)
    }

    override fun getCountdownTimeSuccess(countDownTimeBean: CountDownTimeBean) {
        setCountDownTime(countDownTimeBean)
    }

    /**
     * The retry runs once after 2 seconds, and timer.cancel then ends that Timer's thread. Further
     * failures schedule further retries, so retries continue for as long as the requests fail.
     */
    override fun getCountdownTimeFail(string: String) {
        val timer = Timer()
        timer.schedule(object : TimerTask() {
            override fun run() {
                presenter.getCountdownTime(agentDepotOrder?.orderID ?: "", "2")
                timer.cancel()
            }
        }, 2000)
        return
    }
}
