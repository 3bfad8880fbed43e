/*
 * Drives a live bidding screen for one order taken from the fragment arguments. It fills the
 * static fields, embeds a TimeKLineFragment, and asks the presenter for realtime rankings once a
 * second on a shared executor. A separate countdown request, made on network init, starts one of
 * two per-second tasks on the same executor. Both tasks decrement leftTime, and at zero they post
 * a refresh event and cancel themselves through scheduledFuture. A failed countdown request is
 * retried after two seconds. Destroying the fragment shuts the executor down.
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

import com.obverex.app.AppConstant
import com.obverex.dlexchange.R
import com.obverex.dlexchange.activity.base.BaseFragment
import com.obverex.dlexchange.activity.base.dialog.RequestSuccessDialog
import com.obverex.dlexchange.activity.k_line.TimeKLineFragment
import com.obverex.dlexchange.activity.k_line.bean.KLineOperate
import com.obverex.dlexchange.activity.transactionFunction.adapter.InnovativeBiddingAdapter
import com.obverex.dlexchange.activity.transactionFunction.fragment.present.InnovativeBidding3Present
import com.obverex.dlexchange.activity.transactionFunction.fragment.view.InnovativeBidding3View
import com.obverex.dlexchange.bean.CountDownTimeBean
import com.obverex.dlexchange.bean.InnovativeBiddingBean
import com.obverex.dlexchange.bean.MyInnovateCompeteBean
import com.obverex.dlexchange.bean.RankingList
import com.obverex.dlexchange.constants.Constants
import com.obverex.dlexchange.core.bean.MessageEvent

import java.util.Date
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.ScheduledThreadPoolExecutor
import java.util.concurrent.TimeUnit

import org.greenrobot.eventbus.EventBus

class InnovativeBidding3Fragment : BaseFragment<InnovativeBidding3View, InnovativeBidding3Present>(),
    InnovativeBidding3View {

    @BindView(R.id.act_region_detail_kline)
    lateinit var fl_kline: FrameLayout

    @BindView(R.id.recycler_view)
    lateinit var recyclerView: RecyclerView
    @BindView(R.id.number1_tv)
    lateinit var number1Tv: TextView
    @BindView(R.id.price_tv)
    lateinit var priceTv: TextView
    @BindView(R.id.user_tv)
    lateinit var userTv: TextView
    @BindView(R.id.tips_num_tv)
    lateinit var tipsNumTv: TextView
    @BindView(R.id.number3_tv)
    lateinit var number3Tv: TextView
    @BindView(R.id.time_tv)
    lateinit var timeTv: TextView
    @BindView(R.id.state_1_layout)
    lateinit var state1Layout: LinearLayout
    @BindView(R.id.state_2_layout)
    lateinit var state2Layout: LinearLayout

    private var myInnovateCompeteBean: MyInnovateCompeteBean? = null
    /**
     * Seconds until endCountDownTime. It is set on the main thread and decremented by executor
     * threads, hence volatile.
     */
    @Volatile var leftTime: Long = 0
    /**
     * Set to true only when a live-auction countdown starts. It is cleared when that countdown
     * ends or when the auction is not live.
     */
    @Volatile var needPoll = false
    private val rankingList = ArrayList<RankingList>()
    private var adapter: InnovativeBiddingAdapter? = null
    /**
     * Handle of the most recent countdown task. The task uses it to cancel itself, and each
     * startScheduled call overwrites it.
     */
    var scheduledFuture: ScheduledFuture<*>? = null
    /**
     * Five threads shared by the realtime poll and the countdown tasks.
     */
    private val scheduled = ScheduledThreadPoolExecutor(5)
    private var klineFragment: TimeKLineFragment? = null

    /**
     * Each tick requests realtime data for the order, passing an empty id when the bean or its
     * orderId is null.
     */
    private val runnable: Runnable = object : Runnable {
        override fun run() {
            presenter.getCompeteRealtime(myInnovateCompeteBean?.orderId?:"")
        }
    }

    override fun init() {
        // Must come first: initData and getKLineFragment both read this bean.
        myInnovateCompeteBean = arguments?.getParcelable("data9")

        initRecyclerView()
        initData()

        klineFragment = getKLineFragment()
        val transaction = childFragmentManager.beginTransaction()
        // Assigned on the line above, so it is non-null here.
        transaction.add(R.id.act_region_detail_kline, klineFragment!!)
        transaction.commit()
        //轮询
        scheduled.scheduleAtFixedRate(runnable, 0, 1, TimeUnit.SECONDS)
    }

    override fun initNetData() {
        // The countdown is fetched once here. Later fetches come only from the inactive-state task
        // reaching zero or from the failure retry.
        presenter.getCountdownTime(myInnovateCompeteBean?.orderId?:"", myInnovateCompeteBean?.orderSpecial.toString())
    }

    override fun getContentViewId() = R.layout.fragment_innovative_bidding_3

    override fun createView() = this

    override fun createPresenter() = InnovativeBidding3Present()

    override fun onDestroy() {
        super.onDestroy()
        leftTime = 0
        // Cancels the realtime poll and any countdown task. Timers created elsewhere in the class
        // are not affected.
        scheduled.shutdownNow()
    }

    //获取K线图页面
    private fun getKLineFragment(): TimeKLineFragment {
        val klineFragment = TimeKLineFragment()
        val bundle = Bundle()
        // Only grainID and orderId come from the bean, each falling back to an empty string.
        val kl = KLineOperate(0, myInnovateCompeteBean?.grainID ?: "", "", myInnovateCompeteBean?.orderId ?: "", "4")
        bundle.putParcelable(AppConstant.fragment_to_KLine, kl)
        klineFragment.arguments = bundle
        return klineFragment
    }

    //显示请求结果对话框
    fun showReauestSuccessDialog(){
        val dialog = RequestSuccessDialog("竞拍成功！", R.mipmap.ic_success)
        // With no fragment manager the dialog is never shown, but the timer below still schedules
        // its dismissal.
        fragmentManager?.let {
            dialog.show(it, "")
        }
        // Closes the success dialog after two seconds; the timer thread hands it to the UI thread.
        Timer().schedule(object : TimerTask(){
            override fun run() {
                activity?.runOnUiThread {
                    dialog.dismissAllowingStateLoss()
                }
            }
        }, 2000)
    }

    private fun initData() {
        // The price loses its trailing zeros without scientific notation, e.g. 12.500 gives "12.5"
        // and 100.00 gives "100" rather than "1E+2".
        number1Tv.text = myInnovateCompeteBean?.orderQuotedprice?.stripTrailingZeros()?.toPlainString()
        number3Tv.text = myInnovateCompeteBean?.multiply.toString() + "%"

        // apartState 1 or 3 shows state2Layout, and 2 shows state1Layout. Any other value,
        // including null, leaves both as the layout defines them.
        when(myInnovateCompeteBean?.apartState){
            1, 3 -> {
                state1Layout.visibility = View.GONE
                state2Layout.visibility = View.VISIBLE
            }
            2 -> {
                state1Layout.visibility = View.VISIBLE
                state2Layout.visibility = View.GONE
            }
        }
    }

    fun initRecyclerView(){
        val layoutManager = LinearLayoutManager(context)
        layoutManager.orientation = LinearLayoutManager.VERTICAL
        recyclerView.layoutManager = layoutManager
        // The adapter is created once over rankingList, so later list mutations only need
        // notifyDataSetChanged.
        if(adapter == null)
            adapter = InnovativeBiddingAdapter(context, rankingList)
        recyclerView.adapter = adapter
    }

    //设置倒计时
    private fun setCountDownTime(countDownTimeBean: CountDownTimeBean){
        // Not live: the timer text stays "--" and the task counts down silently. At zero it asks
        // for the countdown again, so the next response chooses a branch anew.
        if(!countDownTimeBean.auctionFlag){
            timeTv.text = "--"
            needPoll = false

            startScheduled(countDownTimeBean, object : Runnable {
                override fun run() {
                    leftTime--
                    if(leftTime <= 0){
                        // Posted from the executor thread, not the UI thread.
                        EventBus.getDefault().post(MessageEvent(Constants.EVENTBUS_REFRESH_LIST_4))
                        presenter.getCountdownTime(myInnovateCompeteBean?.orderId?:"", myInnovateCompeteBean?.orderSpecial.toString())
                        scheduledFuture?.cancel(true)
                    }
                }
            })
        } else {
            needPoll = true

            // Live: each tick formats the remaining seconds into timeTv on the UI thread until
            // they run out.
            startScheduled(countDownTimeBean, object : Runnable {
                override fun run() {
                    leftTime--
                    if(leftTime > 0){
                        activity?.runOnUiThread {
                            timeTv.text = presenter.formatLongToTimeStr(leftTime)
                        }
                    } else {
                        activity?.runOnUiThread {
                            EventBus.getDefault().post(MessageEvent(Constants.EVENTBUS_REFRESH_LIST_4))
                            timeTv.text = "--"
                        }
                        needPoll = false
                        scheduledFuture?.cancel(true)
                    }
                }
            })
        }
    }

    private fun startScheduled(countDownTimeBean: CountDownTimeBean, task: Runnable){
        val endTimeStr = countDownTimeBean.endCountDownTime
        // With no end time nothing is scheduled, and leftTime keeps its previous value.
        if(endTimeStr.isNullOrBlank()) {
            timeTv.text = "--";return
        }
        val endTime = presenter.strToDateLong(endTimeStr)
        val startTime = Date()
        // Integer division truncates, e.g. 29,600 ms left gives 29. A past end time gives a
        // negative value, so the first tick, run without delay, takes the expiry branch at once.
        leftTime = (endTime.time - startTime.time) / 1000
        scheduledFuture = scheduled.scheduleAtFixedRate(task, 0, 1, TimeUnit.SECONDS)
    }

    override fun getCompeteRealtimeSuccess(innovativeBiddingBean: InnovativeBiddingBean) {
        // An empty ranking list keeps the previous rows. The first entry is shown as the leading
        // bidder and quotation.
        if(innovativeBiddingBean.rankingList.isNotEmpty()){
            rankingList.clear()
            rankingList.addAll(innovativeBiddingBean.rankingList)
            adapter?.notifyDataSetChanged()

            userTv.text = innovativeBiddingBean.rankingList[0].userAccount
            tipsNumTv.text = innovativeBiddingBean.rankingList[0].myQuotation
            number3Tv.text = "${innovativeBiddingBean.my.multiply}%"
        }

        // My price updates even when the ranking list is empty.
        priceTv.text = innovativeBiddingBean.my.myPrice
    }

    override fun getCompeteRealtimeFail(string: String) {

    }

    /**
     * Closes the progress dialog before confirming the bid.
     */
    override fun auctionInnovateCompeteSuccess() {
        dismissProgressDialog()
        showReauestSuccessDialog()
    }

    override fun auctionInnovateCompeteFail(string: String) {
        dismissProgressDialog()
        // The error text is shown in a snackbar anchored to number1Tv.
        showSnackbar(number1Tv, string)
    }

    override fun getCountdownTimeSuccess(countDownTimeBean: CountDownTimeBean) {
        setCountDownTime(countDownTimeBean)
    }

    override fun getCountdownTimeFail(string: String) {
        // Each failure schedules another single retry two seconds later. Cancelling the timer
        // after its run ends its thread.
        val timer = Timer()
        timer.schedule(object: TimerTask() {
            override fun run() {
                presenter.getCountdownTime(myInnovateCompeteBean?.orderId?:"", myInnovateCompeteBean?.orderSpecial.toString())
                timer.cancel()
            }
        }, 2000)
    }

    override fun getServiceChargerSuccess(serviceCharger: String) {

    }

    override fun getServiceChargerFail(string: String) {

    }
}
