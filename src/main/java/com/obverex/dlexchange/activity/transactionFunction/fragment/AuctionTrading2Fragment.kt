/*
 * Displays one auction order passed in through the fragment arguments, polls its bid ranking every
 * second, and switches among three display states based on a countdown fetched from the presenter.
 * init reads the order, binds three lists and attaches a K-line child fragment. initNetData then
 * starts the ranking poll and requests the countdown, whose success callback feeds
 * setCountDownTime. That method picks state 1 (not started), 2 (bidding open) or 3 (ended). Each
 * countdown task shares leftTime and scheduledFuture with startScheduled and re-requests the
 * countdown at zero, so the states chain forward. Bids go through showDialog, and a successful
 * submit refreshes the ranking at once.
 */
package com.obverex.dlexchange.activity.transactionFunction.fragment

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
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
import com.obverex.dlexchange.R
import com.obverex.dlexchange.activity.base.BaseFragment
import com.obverex.dlexchange.activity.k_line.TimeKLineFragment
import com.obverex.dlexchange.activity.k_line.bean.KLineOperate
import com.obverex.dlexchange.activity.transactionFunction.MoreActivity
import com.obverex.dlexchange.activity.transactionFunction.adapter.AgreementTransactionHistory2Adapter
import com.obverex.dlexchange.activity.transactionFunction.adapter.AgreementTransactionHistoryAdapter
import com.obverex.dlexchange.activity.transactionFunction.adapter.AuctionTrading2Adapter
import com.obverex.dlexchange.activity.transactionFunction.dialog.CommitTransactionDialog
import com.obverex.dlexchange.activity.transactionFunction.dialog.CountDownDialog
import com.obverex.dlexchange.activity.transactionFunction.fragment.present.AuctionTrading2Present
import com.obverex.dlexchange.activity.transactionFunction.fragment.view.AuctionTrading2View
import com.obverex.dlexchange.bean.AgentDepotOrder
import com.obverex.dlexchange.bean.BuyerEnquiryBean
import com.obverex.dlexchange.bean.BuyerEnquiryListItemBean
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

class AuctionTrading2Fragment : BaseFragment<AuctionTrading2View, AuctionTrading2Present>(),
    AuctionTrading2View {

    @BindView(R.id.number1_tv)
    lateinit var number1Tv: TextView

    @BindView(R.id.number2_tv)
    lateinit var number2Tv: TextView

    @BindView(R.id.number3_tv)
    lateinit var number3Tv: TextView

    @BindView(R.id.num_tv)
    lateinit var numTv: TextView

    @BindView(R.id.price_num_edt)
    lateinit var priceNumEdt: EditText

    @BindView(R.id.commit_tv)
    lateinit var commitTv: TextView

    @BindView(R.id.day_tv)
    lateinit var timeTv: TextView

    @BindView(R.id.after_layout)
    lateinit var afterLayout: LinearLayout

    @BindView(R.id.k_line_1_tv)
    lateinit var kLine1Tv: TextView

    @BindView(R.id.k_line_2_tv)
    lateinit var kLine2Tv: TextView

    @BindView(R.id.recycler_view)
    lateinit var recyclerView: RecyclerView

    @BindView(R.id.more_layout)
    lateinit var moreLayout: LinearLayout

    @BindView(R.id.fragment_layout)
    lateinit var fragmentLayout: FrameLayout

    @BindView(R.id.recycler2_view)
    lateinit var recycler2View: RecyclerView

    @BindView(R.id.recycler_view_3)
    lateinit var recyclerView3: RecyclerView

    @BindView(R.id.k_layout)
    lateinit var kLayout: LinearLayout

    @BindView(R.id.bottom_layout)
    lateinit var bottomLayout: LinearLayout

    @BindView(R.id.price_num_layout)
    lateinit var priceNumLayout: LinearLayout

    /**
     * Remembers which tab was last chosen (ranking list or K-line), so that entering state 3
     * restores that tab.
     */
    private var isFirstSelected: Boolean = true

    private var adapter: AuctionTrading2Adapter? = null

    private var adapter2: AgreementTransactionHistory2Adapter? = null

    private var adapter3: AgreementTransactionHistoryAdapter? = null

    /**
     * The adapter receives this same list instance, so updates clear and refill it in place rather
     * than assigning a new list. It is also read when building the "more" screen.
     */
    @Volatile
    private var dataList: MutableList<TransactionRankBean> = arrayListOf()

    /**
     * Five-thread pool shared by the ranking poll and every countdown task; shutdownNow in
     * onDestroy stops all of them together.
     */
    private val scheduled = ScheduledThreadPoolExecutor(5)

    /**
     * Runs on a pool thread once per second. An empty string stands in as the order ID when no
     * order was passed.
     */
    private val runnable = Runnable { presenter.getCompeteRanking(agentDepotOrder?.orderID ?: "") }

    /**
     * Holds the most recent countdown task so that its own runnable can cancel it once leftTime
     * reaches zero.
     */
    private var scheduledFuture: ScheduledFuture<*>? = null

    private var fragment2: Fragment? = null

    private var agentDepotOrder: AgentDepotOrder? = null

    /**
     * dataList3 and dataList2 are final and shared with their adapters, so their callbacks clear
     * and refill them.
     */
    private val dataList3: MutableList<BuyerEnquiryListItemBean> = arrayListOf()

    private val dataList2: MutableList<OrderHistoryMoreBean> = arrayListOf()

    /**
     * Created and shown only once, in the not-started state, and dismissed when a countdown
     * response reports the auction open.
     */
    private var countDownDialog: CountDownDialog? = null

    /**
     * Remaining seconds. startScheduled sets it on the main thread and countdown tasks decrement
     * it on pool threads, hence Volatile.
     */
    @Volatile
    private var leftTime: Long = 0


    override fun getContentViewId(): Int {
        return R.layout.fragment_auction_trading_2
    }

    override fun init() {
        // The order is read from the "data" argument and may be null; later calls fall back to ""
        // or defaults.
        agentDepotOrder = arguments?.getParcelable<AgentDepotOrder>("data")
        // The K-line container stays hidden until the second tab is selected through isSelect2.
        fragmentLayout.visibility = View.GONE
        initRecyclerView()
        initData()
        // Reusing a child fragment the manager already restored keeps a second K-line fragment
        // from being stacked into the same container after recreation.
        fragment2 = childFragmentManager.findFragmentById(R.id.fragment_layout)
        if (fragment2 == null) {
            fragment2 = getKLineFragment()
            childFragmentManager.beginTransaction().add(R.id.fragment_layout, fragment2!!).commit()
        }
        // Restricts the bid field to money-style input, since showDialog parses this text with
        // BigDecimal.
        priceNumEdt.filters = arrayOf<InputFilter>(MoneyValueFilter())

    }

    override fun initNetData() {
        // Zero initial delay and a one-second period; the poll keeps running until the executor is
        // shut down.
        scheduled.scheduleAtFixedRate(runnable, 0, 1, TimeUnit.SECONDS)

        // The same "2" argument is sent on every later countdown request, including retries.
        presenter.getCountdownTime(agentDepotOrder?.orderID ?: "", "2")
    }

    override fun createView(): AuctionTrading2View {
        return this
    }

    override fun createPresenter(): AuctionTrading2Present {
        return AuctionTrading2Present()
    }

    override fun onDestroy() {
        super.onDestroy()
        leftTime = 0
        // shutdownNow interrupts running tasks and drops queued ones, which ends both the ranking
        // poll and any countdown.
        scheduled.shutdownNow()
    }

    fun initRecyclerView() {
        val layoutManager = LinearLayoutManager(context)
        layoutManager.orientation = RecyclerView.VERTICAL
        recyclerView.layoutManager = layoutManager
        // The ranking adapter is created once and reattached to each new RecyclerView, while the
        // other two adapters are rebuilt on every call.
        if (null == adapter) {
            adapter = AuctionTrading2Adapter(context, dataList)
        }
        recyclerView.adapter = adapter

        val layoutManager3 = LinearLayoutManager(context)
        layoutManager3.orientation = RecyclerView.VERTICAL
        recyclerView3.layoutManager = layoutManager3
        adapter3 = AgreementTransactionHistoryAdapter(context, dataList3)
        recyclerView3.adapter = adapter3


        val layoutManager2 = LinearLayoutManager(context)
        layoutManager2.orientation = RecyclerView.VERTICAL
        recycler2View.layoutManager = layoutManager2
        adapter2 = AgreementTransactionHistory2Adapter(context, dataList2, 2)
        recycler2View.adapter = adapter2

        // Stays hidden until getOrderHistoryMoreSuccess receives at least 10 entries.
        moreLayout.visibility = View.GONE

    }

    private fun initData() {
        number1Tv.text = agentDepotOrder?.orderQuotedpriceStr
        number2Tv.text = agentDepotOrder?.multiply + "%"
        number3Tv.text = agentDepotOrder?.subtract
        // The sign of the change text picks the colours. "-1.20" turns number2Tv green_5, a
        // leading "+" gives it fourth_color, and any other text recolours number3Tv instead.
        if (number3Tv.text.startsWith("-")) {
            number2Tv.setTextColor(resources.getColor(R.color.green_5))
        } else if (number3Tv.text.startsWith("+")) {
            number2Tv.setTextColor(resources.getColor(R.color.fourth_color))
        } else {
            number3Tv.setTextColor(resources.getColor(R.color.register_text_color))
        }

        numTv.text = agentDepotOrder?.specialOrderUserCount.toString()
    }

    /**
     * Maps 1–3 to changeView; any other value leaves the views unchanged.
     */
    private fun initView(state: Int) {
        when (state) {
            1 -> {
                changeView("1")
            }
            2 -> {
                changeView("2")
            }
            3 -> {
                changeView("3")
            }
        }
    }


    private fun changeView(state: String) {
        when (state) {
            "1" -> {
                // In state 1 the countdown task never writes timeTv, so this placeholder stays
                // until the state changes.
                timeTv.text = "暂未开启"
                bottomLayout.visibility = View.GONE
                moreLayout.visibility = View.GONE
                afterLayout.visibility = View.GONE
                kLayout.setBackgroundResource(R.mipmap.bg_select_3)
                kLine1Tv.isClickable = false
                kLine2Tv.isClickable = false
                kLine1Tv.setTextColor(resources.getColor(R.color.white))
                kLine2Tv.setTextColor(resources.getColor(R.color.white))
            }
            "2" -> {
                // State 2 shows the bid input, and the countdown task started with it rewrites
                // timeTv every second.
                bottomLayout.visibility = View.VISIBLE
                moreLayout.visibility = View.GONE
                afterLayout.visibility = View.GONE
                kLayout.setBackgroundResource(R.mipmap.bg_select_3)
                kLine1Tv.isClickable = false
                kLine2Tv.isClickable = false
                kLine1Tv.setTextColor(resources.getColor(R.color.white))
                kLine2Tv.setTextColor(resources.getColor(R.color.white))
            }
            "3" -> {
                timeTv.text = "——"
                bottomLayout.visibility = View.GONE
                moreLayout.visibility = View.VISIBLE
                afterLayout.visibility = View.VISIBLE
                kLayout.setBackgroundResource(R.mipmap.bg_select_1)
                // Only the ended state makes the tabs clickable; isSelect1 or isSelect2 then
                // replaces the bg_select_1 background set above.
                kLine1Tv.isClickable = true
                kLine2Tv.isClickable = true
                if (isFirstSelected) {
                    isSelect1()
                } else {
                    isSelect2()
                }
            }
        }
    }

    /**
     * auctionFlag false with a blank end time means ended (state 3). auctionFlag false with an end
     * time means not started (state 1), counted down silently. auctionFlag true means bidding is
     * open (state 2), with a visible timer.
     */
    private fun setCountDownTime(countDownTimeBean: CountDownTimeBean) {
        if (!countDownTimeBean.auctionFlag) {
            if (countDownTimeBean.endCountDownTime.isBlank()) {
                initView(3)
                presenter.getOrderApartsByID(agentDepotOrder?.orderID ?: "")
                presenter.getOrderHistoryMore(agentDepotOrder?.orderID ?: "", "2")
            } else {
                // The null check shows the dialog at most once, even though this branch repeats on
                // every countdown refresh.
                if (null == countDownDialog) {
                    countDownDialog = CountDownDialog()
                    countDownDialog?.show(fragmentManager!!, "")
                }
                initView(1)
                // At zero the task posts the list-refresh event, asks for the countdown again so
                // the next state can be chosen, and cancels itself through scheduledFuture.
                startScheduled(countDownTimeBean, object : Runnable {
                    override fun run() {
                        leftTime--
                        if (leftTime <= 0) {
                            EventBus.getDefault().post(MessageEvent(Constants.EVENTBUS_REFRESH_LIST_DEALER_BUY))
                            presenter.getCountdownTime(agentDepotOrder?.orderID ?: "", "2")
                            scheduledFuture?.cancel(true)
                        }
                    }
                })
            }
        } else {
            if (countDownDialog != null) {
                countDownDialog!!.dismiss()
            }
            initView(2)
            startScheduled(countDownTimeBean, object : Runnable {
                override fun run() {
                    leftTime--
                    if (leftTime > 0) {
                        // run executes on a pool thread, so the view update is posted to the main
                        // thread.
                        activity?.runOnUiThread {
                            val time = presenter.formatLongToTimeStr(leftTime)
                            timeTv.text = time
                        }
                    } else {
                        EventBus.getDefault().post(MessageEvent(Constants.EVENTBUS_REFRESH_LIST_DEALER_BUY))
                        presenter.getCountdownTime(agentDepotOrder?.orderID ?: "", "2")
                        scheduledFuture?.cancel(true)
                    }
                }
            })
        }
    }

    /**
     * opType defaults to 0. The order's grain ID, order ID and market (as a string) go into
     * KLineOperate, with an empty string in the third slot.
     */
    private fun getKLineFragment(opType: Int = 0): TimeKLineFragment {
        val fragment = TimeKLineFragment()
        val bundle = Bundle()
        val operate = KLineOperate(
            opType,
            agentDepotOrder?.grainID ?: "",
            "",
            agentDepotOrder?.orderID ?: "",
            agentDepotOrder?.orderTradmarket.toString()
        )
        bundle.putParcelable(AppConstant.fragment_to_KLine, operate)
        fragment.arguments = bundle
        return fragment
    }

    /**
     * A blank end time shows "--" and starts no task. Otherwise leftTime is computed as whole
     * seconds, truncated. An end time 90.5 s away gives 90, and the first tick runs immediately
     * and takes it to 89. A past end time gives zero or less, so the first tick re-requests the
     * countdown at once.
     */
    private fun startScheduled(countDownTimeBean: CountDownTimeBean, runnable1: Runnable) {
        if (countDownTimeBean.endCountDownTime.isBlank()) {
            timeTv.text = "--"
            return
        }
        val endDate = presenter.strToDateLong(countDownTimeBean.endCountDownTime)
        val date = Date()
        leftTime = (endDate.time - date.time) / 1000
        scheduledFuture = scheduled.scheduleAtFixedRate(
            runnable1,
            0, 1, TimeUnit.SECONDS
        )
    }

    private fun showDialog() {
        // The service charge is orderSerfee divided by 1000, times the entered price, times
        // orderNumber (1 when absent). For example, 5/1000 × 2000 × 10 gives "100" after trailing
        // zeros are stripped.
        val serviceCharger = UtilsBigDecimal.div(
            agentDepotOrder!!.orderSerfee, BigDecimal("1000")
        )
        val serverPrice = UtilsBigDecimal.mul3(
            serviceCharger,
            BigDecimal(priceNumEdt.text.toString())
        )
        val serviceChargePrice =
            UtilsBigDecimal.mul3(serverPrice, agentDepotOrder?.orderNumber ?: BigDecimal.ONE, 2)
                .stripTrailingZeros().toPlainString()

        val dialog = CommitTransactionDialog(
            agentDepotOrder ?: AgentDepotOrder(),
            serviceChargePrice,
            priceNumEdt.text.toString(),
            agentDepotOrder?.orderNumber?.stripTrailingZeros()?.toPlainString() ?: "0"
        )
        dialog.setOnButtonClickedListener(object : CommitTransactionDialog.OnButtonClickedListener {
            override fun onCancel() {
                // Cancelling also clears the entered price, so a fresh price is needed before the
                // dialog can open again.
                priceNumEdt.setText("")
                dialog.dismiss()
            }

            override fun onCommit() {
                dialog.dismiss()
                // The progress dialog is closed by the addCompeteOrderApart success or failure
                // callback.
                showProgressDialog("")
                presenter.addCompeteOrderApart(
                    agentDepotOrder!!.orderID,
                    priceNumEdt.text.toString(),
                    "1"
                )
            }

        })

        fragmentManager?.let { dialog.show(it, "") }
    }

    override fun getCompeteRankingSuccess(rankList: List<TransactionRankBean>) {
        // The list is refilled in place because the adapter holds this exact list instance.
        dataList.clear()
        dataList.addAll(rankList)
        adapter?.notifyDataSetChanged()
    }

    override fun getCompeteRankingFail(string: String) {
        showSnackbar(number3Tv, string)
    }

    override fun getServiceChargerSuccess(serviceCharger: String) {
    }

    override fun getServiceChargerFail(string: String) {
        dismissProgressDialog()
        showSnackbar(commitTv, string)
    }

    override fun addCompeteOrderApartSuccess() {
        dismissProgressDialog()
        // The ranking refreshes immediately instead of waiting for the next poll tick.
        presenter.getCompeteRanking(agentDepotOrder?.orderID ?: "")
    }

    override fun addCompeteOrderApartFail(string: String) {
        dismissProgressDialog()
        showSnackbar(commitTv, string)
    }

    override fun getCountdownTimeSuccess(countDownTimeBean: CountDownTimeBean) {
        setCountDownTime(countDownTimeBean)
    }

    override fun getCountdownTimeFail(string: String) {
        // Retries after 2 seconds on a fresh Timer, which cancels itself after its single run.
        // Repeated failures keep retrying in this way.
        val timer = Timer()
        timer.schedule(object : TimerTask() {
            override fun run() {
                presenter.getCountdownTime(agentDepotOrder?.orderID ?: "", "2")
                timer.cancel()
            }
        }, 2 * 1000L)
    }

    override fun getOrderApartsByIDSuccess(buyerEnquiryBean: BuyerEnquiryBean) {
        dismissProgressDialog()
        dataList3.clear()
        dataList3.addAll(buyerEnquiryBean.orderApartList)
        adapter3?.notifyDataSetChanged()
    }

    override fun getOrderApartsByIDFail(string: String) {
        dismissProgressDialog()
        showSnackbar(number3Tv, string)
    }

    override fun getOrderHistoryMoreFail(string: String) {
    }

    override fun getOrderHistoryMoreSuccess(list: List<OrderHistoryMoreBean>) {
        dataList2.clear()
        dataList2.addAll(list)
        adapter2?.notifyDataSetChanged()
        // A page of 10 or more history entries reveals the link to the full list.
        if (dataList2.size >= 10) {
            moreLayout.visibility = View.VISIBLE
        } else {
            moreLayout.visibility = View.GONE
        }
    }

    @OnClick(
        R.id.commit_tv,
        R.id.k_line_1_tv,
        R.id.k_line_2_tv,
        R.id.more_layout
    )
    fun onViewClicked(view: View) {
        when (view.id) {
            R.id.commit_tv -> {
                // A blank price opens no confirmation dialog, so showDialog never parses an empty
                // string.
                if (priceNumEdt.text.isNullOrBlank()) {
                    return
                }

                showDialog()
            }
            R.id.k_line_1_tv -> {
                isSelect1()
            }
            R.id.k_line_2_tv -> {
                isSelect2()
            }
            R.id.more_layout -> { // 查看更多
                val intent = Intent(context, MoreActivity::class.java)
                intent.putExtra("type", 2)
                // The cast selects the Parcelable overload of putExtra and lets a null order pass
                // through.
                intent.putExtra("data", agentDepotOrder as Parcelable?)
                intent.putExtra("needIcon", false)

                // The list is built from the live ranking data rather than dataList2, converting
                // each apartMaxprice to BigDecimal.
                val list = arrayListOf<OrderHistoryMoreBean>()
                for (index in 0 until dataList.size) {
                    val item = OrderHistoryMoreBean(
                        dataList[index].dealTime,
                        userName = dataList[index].userName,
                        apartMaxprice = BigDecimal(dataList[index].apartMaxprice),
                        userID = dataList[index].userID
                    )
                    list.add(item)
                }
                if (list.size > 1)
                    // Sorting puts the highest bid first, so prices 100, 250 and 180 arrive as
                    // 250, 180, 100.
                    list.sortByDescending { it.apartMaxprice }

                intent.putParcelableArrayListExtra("data6", list)
                startActivity(intent)
            }
        }
    }

    /**
     * isSelect1 shows the ranking list and hides the K-line container. isSelect2 does the reverse,
     * and each sets its own tab background.
     */
    private fun isSelect1() {
        isFirstSelected = true
        kLine1Tv.setTextColor(resources.getColor(R.color.white))
        kLine2Tv.setTextColor(resources.getColor(R.color.input_text_gray_color))
        kLayout.setBackgroundResource(R.mipmap.bg_select_1)
        recyclerView.visibility = View.VISIBLE
        fragmentLayout.visibility = View.GONE
    }

    private fun isSelect2() {
        isFirstSelected = false
        kLine1Tv.setTextColor(resources.getColor(R.color.input_text_gray_color))
        kLine2Tv.setTextColor(resources.getColor(R.color.white))
        kLayout.setBackgroundResource(R.mipmap.bg_select_2)
        recyclerView.visibility = View.GONE
        fragmentLayout.visibility = View.VISIBLE
    }
}
