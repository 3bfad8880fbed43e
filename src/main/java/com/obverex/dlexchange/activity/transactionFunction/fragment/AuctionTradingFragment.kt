/*
 * Shows a live auction for one compete order and switches the screen between a bidding mode (price
 * entry plus the in-progress ranking) and an ended mode (final ranking plus a chart tab). The
 * presenter fetches the countdown and both rankings and submits bids, and its results come back
 * through the AuctionTradingView callbacks. Each countdown response starts a one-second tick on a
 * shared executor that decrements leftTime. When leftTime reaches zero, the tick posts a refresh
 * event, asks for the countdown again and cancels itself, so the next response restarts the cycle.
 * Only init reads competeOrderBean from the "data1" argument, and the later network calls depend
 * on it.
 */
package com.obverex.dlexchange.activity.transactionFunction.fragment

import android.content.Intent
import android.os.Bundle
import android.text.InputFilter
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

import androidx.fragment.app.Fragment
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
import com.obverex.dlexchange.activity.transactionFunction.More2Activity
import com.obverex.dlexchange.activity.transactionFunction.MoreActivity
import com.obverex.dlexchange.activity.transactionFunction.adapter.AuctionTradingAdapter
import com.obverex.dlexchange.activity.transactionFunction.adapter.AuctionTradingAdapter1
import com.obverex.dlexchange.activity.transactionFunction.dialog.CommitTransactionDialog
import com.obverex.dlexchange.activity.transactionFunction.dialog.CountDownDialog
import com.obverex.dlexchange.activity.transactionFunction.dialog.CountDownDialog2
import com.obverex.dlexchange.activity.transactionFunction.fragment.present.AuctionTradingPresent
import com.obverex.dlexchange.activity.transactionFunction.fragment.view.AuctionTradingView
import com.obverex.dlexchange.bean.AgentDepotOrder
import com.obverex.dlexchange.bean.BuyOrderHistoryBean
import com.obverex.dlexchange.bean.CompeteOrderBean
import com.obverex.dlexchange.bean.CountDownTimeBean
import com.obverex.dlexchange.bean.OrderHistoryMoreBean
import com.obverex.dlexchange.bean.TransactionRankBean
import com.obverex.dlexchange.constants.Constants
import com.obverex.dlexchange.core.bean.MessageEvent
import com.obverex.dlexchange.core.utils.MoneyValueFilter
import com.obverex.dlexchange.core.utils.UtilsBigDecimal

import java.math.BigDecimal
import java.util.Date
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.ScheduledThreadPoolExecutor
import java.util.concurrent.TimeUnit

import org.greenrobot.eventbus.EventBus

class AuctionTradingFragment : BaseFragment<AuctionTradingView, AuctionTradingPresent>(), AuctionTradingView {

    @BindView(R.id.recycler_view)
    lateinit var recyclerView: RecyclerView
    @BindView(R.id.recycler_view_1)
    lateinit var recyclerView1: RecyclerView
    @BindView(R.id.k_line_1_tv)
    lateinit var kLine1Tv: TextView
    @BindView(R.id.k_line_2_tv)
    lateinit var kLine2Tv: TextView
    @BindView(R.id.k_layout)
    lateinit var kLayout: LinearLayout
    @BindView(R.id.more_layout)
    lateinit var moreLayout: LinearLayout
    @BindView(R.id.day_tv)
    lateinit var dayTv: TextView
    @BindView(R.id.number1_tv)
    lateinit var number1Tv: TextView
    @BindView(R.id.number2_tv)
    lateinit var number2Tv: TextView
    @BindView(R.id.number3_tv)
    lateinit var number3Tv: TextView
    @BindView(R.id.price_num_layout)
    lateinit var priceNumLayout: LinearLayout
    @BindView(R.id.price_num_edt)
    lateinit var priceNumEdt: EditText
    @BindView(R.id.fragment_layout)
    lateinit var fragmentLayout: FrameLayout
    @BindView(R.id.bottom_layout)
    lateinit var bottomLayout: LinearLayout
    @BindView(R.id.commit_tv)
    lateinit var commitTv: TextView
    @BindView(R.id.layout_1)
    lateinit var layout1: LinearLayout
    @BindView(R.id.layout_2)
    lateinit var layout2: LinearLayout

    /**
     * Holds the ranking loaded by getCompeteRanking and shown in recyclerView. In ended mode its
     * size decides whether the "more" entry appears.
     */
    private val contentList = ArrayList<TransactionRankBean>()
    /**
     * Holds the ranking loaded by getInRanking and shown in recyclerView1. In bidding mode its
     * size decides whether the "more" entry appears.
     */
    private val contentList1 = ArrayList<TransactionRankBean>()
    private var adapter: AuctionTradingAdapter? = null
    private var adapter1: AuctionTradingAdapter1? = null
    /**
     * Handle of the current one-second tick; the tick cancels it once leftTime reaches zero.
     */
    internal var scheduledFuture: ScheduledFuture<*>? = null
    /**
     * Remembers the last chosen tab, so that changeView(true) restores it instead of always
     * resetting to the ranking tab.
     */
    private var isFirstSelected = true
    /**
     * Runs every countdown tick off the main thread. onDestroy shuts it down, so no tick runs
     * after the fragment is destroyed.
     */
    private val scheduled = ScheduledThreadPoolExecutor(5)
    internal var competeOrderBean: CompeteOrderBean? = null
    /**
     * Kept after the first creation so that repeated countdown responses show a single dialog; it
     * is dismissed once auctionFlag turns true.
     */
    internal var countDownDialog: CountDownDialog? = null
    /**
     * Volatile because changeView writes it on the main thread and the click handler reads it.
     * leftTime is decremented on the executor thread and read inside runOnUiThread blocks.
     */
    @Volatile
    private var isEnd = false
    @Volatile
    internal var leftTime: Long = 0
    //tab2是否已经被创建
    private var fragment2: Fragment? = null

    override fun getContentViewId(): Int =
        R.layout.fragment_auction_trading

    /**
     * Reads the order, binds both lists, adds the chart fragment once, hides the bid bar for user
     * types 3 and 4, restricts price input with MoneyValueFilter and loads the final ranking.
     */
    override fun init() {
        val bundle = arguments
        competeOrderBean = bundle?.getParcelable("data1")
        fragmentLayout.visibility = View.GONE
        initRecyclerView()
        initData()
        // Added once; the chart tab only toggles fragmentLayout visibility.
        fragment2 = getKLineFragment()
        childFragmentManager.beginTransaction().add(R.id.fragment_layout, fragment2!!).commit()
        if (MyApplication.instance!!.userDetailBean.userType == 3 || MyApplication.instance!!.userDetailBean.userType == 4) {
            bottomLayout.visibility = View.GONE
        }
        priceNumEdt.filters = arrayOf<InputFilter>(MoneyValueFilter())
        presenter.getCompeteRanking(competeOrderBean!!.orderId)
    }

    override fun initNetData() {
        // The countdown response drives setCountDownTime, which picks the screen mode and starts
        // the tick.
        presenter.getCountdownTime(competeOrderBean!!.orderId, competeOrderBean?.orderSpecial.toString() ?: "1")
    }

    override fun createView(): AuctionTradingView {
        return this
    }

    override fun createPresenter(): AuctionTradingPresent {
        return AuctionTradingPresent()
    }

    /**
     * Each RecyclerView gets its own LinearLayoutManager, because a layout manager can be attached
     * to only one RecyclerView. Adapters are built only when null, so calling this again rebinds
     * the same adapters and their lists.
     */
    fun initRecyclerView() {
        var linearLayoutManager = LinearLayoutManager(context)
        linearLayoutManager.orientation = LinearLayoutManager.VERTICAL
        recyclerView.layoutManager = linearLayoutManager
        if (adapter == null)
            adapter = AuctionTradingAdapter(context, contentList)
        recyclerView.adapter = adapter
        linearLayoutManager = LinearLayoutManager(context)
        linearLayoutManager.orientation = LinearLayoutManager.VERTICAL
        recyclerView1.layoutManager = linearLayoutManager
        if (adapter1 == null)
            adapter1 = AuctionTradingAdapter1(context, contentList1, true)
        recyclerView1.adapter = adapter1
    }

    /**
     * Zeroing leftTime and calling shutdownNow stops the tick, and shutdownNow also interrupts any
     * tick that is running.
     */
    override fun onDestroy() {
        super.onDestroy()
        leftTime = 0
        scheduled.shutdownNow()
    }

    private fun initData() {
        // stripTrailingZeros with toPlainString turns 2500.00 into "2500" and 1.50 into "1.5",
        // with no exponent form.
        val price = competeOrderBean?.orderQuotedprice?.stripTrailingZeros()?.toPlainString()
        number1Tv.text = price
    }

    /**
     * A true argument means ended mode: bid entry is hidden, both tabs become clickable and the
     * last chosen tab is restored. A false argument means bidding mode: bid entry is shown and the
     * tabs are greyed out and disabled. "More" appears only when the list for that mode has more
     * than 10 rows, so 11 rows show it and 10 rows hide it.
     */
    private fun changeView(isEnd: Boolean) {
        this.isEnd = isEnd
        if (isEnd) {
            if (contentList.size > 10) {
                moreLayout.visibility = View.VISIBLE

            } else {
                moreLayout.visibility = View.GONE
            }
            priceNumLayout.visibility = View.GONE
            commitTv.visibility = View.GONE
            layout1.visibility = View.GONE
            layout2.visibility = View.VISIBLE
            kLayout.setBackgroundResource(R.mipmap.bg_select_1)
            kLine1Tv.isClickable = true
            kLine2Tv.isClickable = true
            if (isFirstSelected) {
                isSelect1()
            } else {
                isSelect2()
            }
        } else {
            if (contentList1.size > 10) {
                moreLayout.visibility = View.VISIBLE

            } else {
                moreLayout.visibility = View.GONE
            }
            priceNumLayout.visibility = View.VISIBLE
            commitTv.visibility = View.VISIBLE
            layout1.visibility = View.VISIBLE
            layout2.visibility = View.GONE
            kLayout.setBackgroundResource(R.mipmap.bg_select_3)
            kLine1Tv.isClickable = false
            kLine2Tv.isClickable = false
            kLine1Tv.setTextColor(resources.getColor(R.color.input_text_gray_color))
            kLine2Tv.setTextColor(resources.getColor(R.color.input_text_gray_color))
        }
    }

    /**
     * With auctionFlag false and a blank end time, CountDownDialog2 is shown and the in-progress
     * ranking is loaded; a non-blank end time shows CountDownDialog once. orderApartstate 2 or 3
     * selects ended mode and reloads the final ranking. With auctionFlag true, the countdown
     * dialog is closed and bidding mode is shown.
     */
    private fun setCountDownTime(countDownTimeBean: CountDownTimeBean) {
        if (!countDownTimeBean.auctionFlag) {
            if (countDownTimeBean.endCountDownTime.isBlank()) {
                val countDownDialog2 = CountDownDialog2()
                countDownDialog2.show(fragmentManager!!, "")
                presenter.getInRanking(competeOrderBean!!.orderId)
            } else {
                if (countDownDialog == null) {
                    countDownDialog = CountDownDialog()
                    countDownDialog?.show(fragmentManager!!, "")
                }
            }
            dayTv.text = "--"
            if (countDownTimeBean.orderApartstate == 2 || countDownTimeBean.orderApartstate == 3) {
                changeView(true)
                presenter.getCompeteRanking(competeOrderBean!!.orderId)
            } else {
                changeView(false)
            }
            // Runs on the executor thread, which is why the dialog update is posted with
            // runOnUiThread.
            startScheduled(countDownTimeBean, Runnable {
                leftTime--
                activity?.runOnUiThread {
                    if (null != countDownDialog && countDownDialog!!.isShowing) {
                        countDownDialog?.setTimeData(leftTime)
                    }
                }
                // The next countdown response calls this method again, and startScheduled then
                // replaces scheduledFuture with a fresh tick.
                if (leftTime <= 0) {
                    EventBus.getDefault().post(MessageEvent(Constants.EVENTBUS_REFRESH_LIST_3))
                    presenter.getCountdownTime(competeOrderBean!!.orderId, competeOrderBean?.orderSpecial.toString() ?: "1")
                    scheduledFuture?.cancel(true)
                }
            })
        } else {
            countDownDialog?.dismiss()
            changeView(false)
            // While time remains, each tick polls the in-progress ranking and shows the formatted
            // remaining time.
            startScheduled(countDownTimeBean, Runnable {
                leftTime--
                if (leftTime > 0) {
                    // The first tick runs at once (initial delay 0), so a leftTime of 5 becomes 4
                    // immediately and the ranking is polled straight away.
                    presenter.getInRanking(competeOrderBean!!.orderId)
                    activity?.runOnUiThread {
                        dayTv.text = presenter.formatLongToTimeStr(leftTime)
                    }
                } else {
                    EventBus.getDefault().post(MessageEvent(Constants.EVENTBUS_REFRESH_LIST_3))
                    presenter.getCountdownTime(competeOrderBean!!.orderId, competeOrderBean?.orderSpecial.toString() ?: "1")
                    dayTv.text = "--"
                    scheduledFuture?.cancel(true)
                }
            })
        }
    }

    /**
     * Wraps the order's grain, order id and market in a KLineOperate under
     * AppConstant.fragment_to_KLine. A missing grainID or orderId becomes an empty string, and
     * opType defaults to 0.
     */
    private fun getKLineFragment(opType: Int = 0): TimeKLineFragment {
        val timeKLineFragment = TimeKLineFragment()
        var bundle = Bundle()
        bundle.putParcelable(AppConstant.fragment_to_KLine,
                KLineOperate(opType = opType,
                        grainID = competeOrderBean?.grainID ?: "",
                        county = "",
                        orderID = competeOrderBean?.orderId ?: "",
                        tradMarket = competeOrderBean?.orderTradmarket.toString()))
        timeKLineFragment.arguments = bundle
        return timeKLineFragment
    }

    /**
     * A blank end time shows "--" and schedules nothing, leaving leftTime and scheduledFuture
     * unchanged.
     */
    private fun startScheduled(countDownTimeBean: CountDownTimeBean, runable: Runnable) {
        if (countDownTimeBean.endCountDownTime.isBlank()) {
            dayTv.text = "--"
            return
        }
        val date = presenter.strToDateLong(countDownTimeBean.endCountDownTime)
        val date1 = Date()
        // The difference is converted to whole seconds by truncating division. For example, an end
        // time 30 000 ms ahead gives 30, and 1 999 ms gives 1. An end time already in the past
        // gives a negative value, so the first tick goes straight to the zero branch.
        leftTime = (date.time - date1.time) / 1000
        scheduledFuture = scheduled.scheduleAtFixedRate(runable, 0, 1, TimeUnit.SECONDS)
    }

    /**
     * Builds the confirmation dialog from the order fields, the entered price, the order weight
     * and a total worked out from orderSerfee.
     */
    private fun showDialog() {
        val orderDepotBean = AgentDepotOrder()
        orderDepotBean.orderQuotedID = competeOrderBean?.orderQuotedid ?: ""
        orderDepotBean.grainTypeStr = competeOrderBean?.grainName ?: ""
        orderDepotBean.grainVarietyStr = competeOrderBean?.grainVarietyName ?: ""
        orderDepotBean.orderYear = competeOrderBean?.orderYear ?: ""
        orderDepotBean.orderGbgrade = competeOrderBean?.orderGbgrade ?: ""
        orderDepotBean.userName = competeOrderBean?.userName ?: ""
        orderDepotBean.depotName = competeOrderBean?.depotName ?: ""
        orderDepotBean.orderSerfee = competeOrderBean?.orderSerfee ?: BigDecimal.ZERO
        // The UtilsBigDecimal helpers divide orderSerfee by 1000, multiply the result by the
        // entered price and then by orderNumber. When orderNumber is absent, BigDecimal.ONE is
        // used in its place.
        val orderSerfee = UtilsBigDecimal.div(orderDepotBean.orderSerfee, BigDecimal("1000"))
        // BigDecimal parses the raw input text. The commit handler calls showDialog only for
        // non-blank text, and MoneyValueFilter limits what can be typed.
        val cusTotal = UtilsBigDecimal.mul3(orderSerfee, BigDecimal(priceNumEdt.text.toString()))
        val baseTotal = UtilsBigDecimal.mul3(cusTotal, competeOrderBean?.orderNumber ?: BigDecimal.ONE, 2).stripTrailingZeros().toPlainString()
        val price = priceNumEdt.text.toString()
        val weight = competeOrderBean?.orderNumber?.stripTrailingZeros()?.toPlainString() ?: "0"
        val dialog = CommitTransactionDialog(orderDepotBean, baseTotal, price, weight)
        dialog.setOnButtonClickedListener(object : CommitTransactionDialog.OnButtonClickedListener {
            // Cancelling clears the entered price, so the next bid starts from an empty field.
            override fun onCancel() {
                priceNumEdt.setText("")
                dialog.dismiss()
            }

            // The field's text at this moment is the bid sent. The outcome arrives in
            // addCompeteOrderApartSuccess or addCompeteOrderApartFail, and both dismiss the
            // progress dialog.
            override fun onCommit() {
                dialog.dismiss()
                showProgressDialog("")
                presenter.addCompeteOrderApart(competeOrderBean!!.orderId, priceNumEdt.text.toString(), "1")
            }
        })
        fragmentManager?.let { dialog.show(it, "") }
    }

    fun showReauestSuccessDialog() {
        val dialog = RequestSuccessDialog("交易成功！", R.mipmap.ic_success)
        fragmentManager?.let { dialog.show(it, "") }
        val timer = Timer()
        // The isInitialized check avoids touching the lateinit field before view binding has set
        // it.
        if (this::priceNumEdt.isInitialized) {
            priceNumEdt.setText("")
        }
        // The success dialog closes itself after 2 seconds, posted from the timer's thread to the
        // main thread.
        timer.schedule(object : TimerTask() {
            override fun run() {
                activity?.runOnUiThread {
                    dialog.dismissAllowingStateLoss()
                }
            }
        }, 2000)
    }

    private fun endOfTransaction() {
        if (competeOrderBean == null) {
            return
        }
        changeView(true)
        showProgressDialog("交易结束")
    }

    override fun addCompeteOrderApartSuccess() {
        dismissProgressDialog()
        // The hint is set before showReauestSuccessDialog clears the text. In the reverse order
        // the submitted price would be lost.
        priceNumEdt.hint = priceNumEdt.text.toString()
        showReauestSuccessDialog()
        presenter.getCompeteRanking(competeOrderBean!!.orderId)
    }

    override fun addCompeteOrderApartFail(string: String) {
        dismissProgressDialog()
        showSnackbar(commitTv, string)
    }

    /**
     * Refills the same list instance that was passed to the adapter, then notifies the adapter.
     */
    override fun getCompeteRankingSuccess(rankList: List<TransactionRankBean>) {
        contentList.clear()
        contentList.addAll(rankList)
        adapter?.notifyDataSetChanged()
        dismissProgressDialog()
    }

    override fun getCompeteRankingFail(string: String) {
        dismissProgressDialog()
        showSnackbar(commitTv, string)
    }

    override fun getServiceChargerSuccess(serviceCharger: String) {

    }

    override fun getServiceChargerFail(string: String) {
        dismissProgressDialog()
        showSnackbar(commitTv, string)
    }

    override fun getCountdownTimeSuccess(countDownTimeBean: CountDownTimeBean) {
        setCountDownTime(countDownTimeBean)
    }

    /**
     * Retries once after 2 seconds. Each further failure schedules another retry, and every Timer
     * cancels itself after it runs.
     */
    override fun getCountdownTimeFail(string: String) {

        val timer = Timer()
        timer.schedule(object : TimerTask() {
            override fun run() {
                presenter.getCountdownTime(competeOrderBean!!.orderId, competeOrderBean?.orderSpecial.toString() ?: "1")
                timer.cancel()
            }
        }, 2000)
    }

    /**
     * Refills the list instance given to adapter1, then notifies it.
     */
    override fun getInRankingSuccess(rankList: List<TransactionRankBean>) {
        contentList1.clear()
        contentList1.addAll(rankList)
        adapter1?.notifyDataSetChanged()
        dismissProgressDialog()
    }

    override fun getInRankingFail(string: String) {
        dismissProgressDialog()
        showSnackbar(commitTv, string)
    }

    @OnClick(R.id.more_layout, R.id.k_line_1_tv, R.id.k_line_2_tv, R.id.commit_tv)
    fun onViewClicked(view: View) {
        when (view.id) {
            R.id.more_layout -> {
                // In ended mode, the final ranking is copied into OrderHistoryMoreBean rows,
                // sorted by dealTime and then by descending price. Kotlin sorting is stable, so
                // rows with equal prices keep their earlier-deal order. For example, A at 100
                // dealt second, B at 100 dealt first and C at 120 come out as C, B, A.
                if (isEnd) {
                    val intent = Intent(context, MoreActivity::class.java)
                    val orderHistoryBean = BuyOrderHistoryBean()
                    orderHistoryBean.grainIDStr = competeOrderBean?.grainName ?: ""
                    orderHistoryBean.grainVarietyStr = competeOrderBean?.grainVarietyName ?: ""
                    orderHistoryBean.orderQuotedid = competeOrderBean?.orderQuotedid ?: ""
                    intent.putExtra("type", 1)
                    intent.putExtra("data5", orderHistoryBean)
                    val list = ArrayList<OrderHistoryMoreBean>()
                    for (i in contentList.indices) {
                        list.add(OrderHistoryMoreBean(contentList[i].dealTime,
                                contentList[i].userAccount,
                                contentList[i].userName,
                                BigDecimal(contentList[i].apartMaxprice),
                                contentList[i].userID))
                    }
                    if (list.size > 1) {
                        list.sortBy { it.dealTime }
                    }
                    val dealArrayList = ArrayList<OrderHistoryMoreBean>()
                    dealArrayList.addAll(list.sortedByDescending { it.apartMaxprice })
                    intent.putParcelableArrayListExtra("data6", dealArrayList)
                    startActivity(intent)
                } else {
                    // In bidding mode, More2Activity receives the order and the in-progress
                    // ranking.
                    val intent = Intent(context, More2Activity::class.java)
                    intent.putExtra("data1", competeOrderBean)
                    intent.putParcelableArrayListExtra("data6", contentList1)
                    startActivity(intent)
                }
            }
            R.id.k_line_1_tv -> {
                isSelect1()
            }
            R.id.k_line_2_tv -> {
                isSelect2()
            }
            R.id.commit_tv -> {
                // Nothing happens when no price is entered or no order was passed in.
                if (priceNumEdt.text.isNullOrBlank() || competeOrderBean == null) {
                    return
                }
                showDialog()
            }
        }
    }

    /**
     * Shows the ranking list and hides the chart container; the chart fragment stays attached.
     */
    private fun isSelect1() {
        isFirstSelected = true
        kLine1Tv.setTextColor(resources.getColor(R.color.white))
        kLine2Tv.setTextColor(resources.getColor(R.color.input_text_gray_color))
        kLayout.setBackgroundResource(R.mipmap.bg_select_1)
        recyclerView.visibility = View.VISIBLE
        fragmentLayout.visibility = View.GONE
    }

    /**
     * Shows the chart container that holds the fragment added in init, and hides the ranking list.
     */
    private fun isSelect2() {
        isFirstSelected = false
        kLine1Tv.setTextColor(resources.getColor(R.color.input_text_gray_color))
        kLine2Tv.setTextColor(resources.getColor(R.color.white))
        kLayout.setBackgroundResource(R.mipmap.bg_select_2)
        recyclerView.visibility = View.GONE
        fragmentLayout.visibility = View.VISIBLE
    }
}
