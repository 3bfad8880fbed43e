/*
 * Shows one special-session bidding order, passed in as a Parcelable argument, and switches the
 * screen between three phases: not started (1), bidding (2) and ended (3). A server countdown
 * response picks the phase in setCountDownTime. That method calls initView to store the phase,
 * load that phase's lists through the presenter and toggle views in changeView, then runs a
 * one-second countdown whose expiry asks the server again. Separately, initNetData starts a
 * ranking poll that fetches the bid ranking every second for the fragment's whole life. Presenter
 * callbacks replace the backing lists and notify their adapters, and onDestroy stops both timers
 * by shutting down their shared executor.
 */
package com.obverex.dlexchange.activity.transactionFunction.fragment

import android.content.Intent
import android.os.Bundle
import android.view.View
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
import com.obverex.dlexchange.activity.transactionFunction.adapter.AgreementTransactionHistoryAdapter
import com.obverex.dlexchange.activity.transactionFunction.adapter.SpecialField1Adapter
import com.obverex.dlexchange.activity.transactionFunction.adapter.SpecialField2Adapter
import com.obverex.dlexchange.activity.transactionFunction.adapter.SpecialOrderUserAdapter
import com.obverex.dlexchange.activity.transactionFunction.dialog.CountDownDialog
import com.obverex.dlexchange.activity.transactionFunction.dialog.DeleteDealerDialog
import com.obverex.dlexchange.activity.transactionFunction.fragment.present.SpecialField2Present
import com.obverex.dlexchange.activity.transactionFunction.fragment.view.SpecialField2View
import com.obverex.dlexchange.bean.AgentDepotOrder
import com.obverex.dlexchange.bean.BuyOrderHistoryBean
import com.obverex.dlexchange.bean.BuyerEnquiryBean
import com.obverex.dlexchange.bean.BuyerEnquiryListItemBean
import com.obverex.dlexchange.bean.CountDownTimeBean
import com.obverex.dlexchange.bean.OrderHistoryMoreBean
import com.obverex.dlexchange.bean.SpecialDealerBean
import com.obverex.dlexchange.bean.TransactionRankBean
import com.obverex.dlexchange.constants.Constants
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
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Acts as its own view for the presenter: createView returns this, so the presenter's success and
 * fail results arrive in the overrides below.
 */
class SpecialField2Fragment : BaseFragment<SpecialField2View, SpecialField2Present>(), SpecialField2View {
    @BindView(R.id.number1_tv)
    lateinit var number1Tv: TextView

    @BindView(R.id.number2_tv)
    lateinit var number2Tv: TextView

    @BindView(R.id.number3_tv)
    lateinit var number3Tv: TextView

    @BindView(R.id.end_layout)
    lateinit var endLayout: LinearLayout

    @BindView(R.id.recycler_view)
    lateinit var recyclerView: RecyclerView

    @BindView(R.id.recycler2_view)
    lateinit var recyclerView2: RecyclerView

    @BindView(R.id.start_layout)
    lateinit var startLayout: LinearLayout

    @BindView(R.id.title_tv)
    lateinit var titleTv: TextView

    @BindView(R.id.k_line_1_tv)
    lateinit var kLine1Tv: TextView

    @BindView(R.id.k_line_2_tv)
    lateinit var kLine2Tv: TextView

    @BindView(R.id.k_layout)
    lateinit var kLayout: LinearLayout

    @BindView(R.id.recycler3_view)
    lateinit var recyclerView3: RecyclerView

    @BindView(R.id.recycler4_view)
    lateinit var recyclerView4: RecyclerView

    /**
     * Order read from the "data" argument in init; while it is null, each request falls back to an
     * empty order ID and initView falls back to phase 1.
     */
    private var agentDepotOrder: AgentDepotOrder? = null

    private var adapter1: SpecialField1Adapter? = null
    private var adapter2: SpecialOrderUserAdapter? = null
    private var adapter3: AgreementTransactionHistoryAdapter? = null
    private var adapter4: SpecialField2Adapter? = null
    /**
     * Live ranking filled by the per-second poll; dataList4 is a copy of it shown only in phase 3,
     * refreshed whenever a poll succeeds in that phase.
     */
    private val dataList1 = mutableListOf<TransactionRankBean>()
    private val dataList4 = mutableListOf<TransactionRankBean>()

    /**
     * Dealers shown in recyclerView2, with their count mirrored into numTv; list3 holds the order
     * aparts shown in phase 3.
     */
    private var list2 = mutableListOf<SpecialDealerBean>()
    private val list3 = mutableListOf<BuyerEnquiryListItemBean>()

    @BindView(R.id.time_tv)
    lateinit var timeTv: TextView

    @BindView(R.id.total_num_layout)
    lateinit var numLayout: LinearLayout

    @BindView(R.id.num_tv)
    lateinit var numTv: TextView

    /**
     * Seconds left in the running countdown. The countdown task decrements it on an executor
     * thread while the UI thread reads it, hence volatile; onDestroy zeroes it.
     */
    @Volatile
    private var leftTime: Long = 0

    /**
     * Handle of the latest countdown task, which the task cancels itself once leftTime runs out.
     */
    private var scheduledFuture: ScheduledFuture<*>? = null
    /**
     * One pool runs both the per-second ranking poll and the countdowns; shutdownNow in onDestroy
     * stops both, and the pool cannot be reused after that.
     */
    private val scheduled: ScheduledThreadPoolExecutor = ScheduledThreadPoolExecutor(5)

    /**
     * Phase set by initView: 1 not started, 2 bidding, 3 ended. getCompeteRankingSuccess reads it
     * to decide whether to mirror the ranking into dataList4.
     */
    @Volatile
    private var state = 1

    @BindView(R.id.more_layout)
    lateinit var moreLayout: LinearLayout

    @BindView(R.id.fragment_layout)
    lateinit var fragmentLayout: FrameLayout

    /**
     * Remembers which tab, ranking list or K-line chart, was last chosen, so that entering phase 3
     * restores it.
     */
    private var isFirstSelected = true

    private var fragment2: Fragment? = null

    /**
     * Created once and kept, so repeated phase-1 responses do not stack new dialogs; it is
     * dismissed but not cleared when bidding starts or the order ends.
     */
    private var countDownDialog:CountDownDialog?=null

    /**
     * Order matters here: the argument must be read and the adapters built before initView, which
     * fills lists and posts events. The chart container starts hidden until the chart tab is
     * chosen.
     */
    override fun init() {
        fragmentLayout.visibility = View.GONE
        agentDepotOrder=arguments?.getParcelable("data")
        initRecyclerView()
        EventBus.getDefault().register(this)
        initData()
        // The chart fragment is added once here; afterwards isSelect1 and isSelect2 only show or
        // hide its container.
        fragment2= getKLineFragment()
        childFragmentManager.beginTransaction().add(R.id.fragment_layout, fragment2!!).commit()

        initView(agentDepotOrder?.specialTradState?:1)
    }

    /**
     * Starts the phase logic with one countdown request and the ranking poll with no initial
     * delay; the poll keeps running in every phase until onDestroy.
     */
    override fun initNetData() {
        presenter.getCountdownTime(agentDepotOrder?.orderID?:"","2")
        scheduled.scheduleAtFixedRate(runnable, 0,  1, TimeUnit.SECONDS)

    }


    override fun createView(): SpecialField2View {
        return this
    }

    override fun createPresenter(): SpecialField2Present {
        return SpecialField2Present()
    }

    /**
     * shutdownNow tries to interrupt a running task and drops queued ones, so neither the
     * countdown nor the poll fires after the fragment is gone.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        leftTime=0
        scheduled.shutdownNow()
    }

    private fun initData() {
        number1Tv.text = agentDepotOrder?.orderQuotedpriceStr
        number2Tv.text = "${agentDepotOrder?.multiply}%"
        number3Tv.text = agentDepotOrder?.subtract

        // Colour follows the sign of the change text: a leading minus turns the percentage
        // green_5, a leading plus turns it fourth_color, and any other text greys the change value
        // itself instead.
        if (number3Tv.text.startsWith("-")) {
            number2Tv.setTextColor(resources.getColor(R.color.green_5))
        } else if (number3Tv.text.startsWith("+")) {
            number2Tv.setTextColor(resources.getColor(R.color.fourth_color))
        } else {
            number3Tv.setTextColor(resources.getColor(R.color.register_text_color))
        }

        // Only trading markets 4 and 5 set a title; any other value, including null, leaves the
        // layout's default text.
        when (agentDepotOrder?.orderTradmarket) {
            4 -> {
                titleTv.text = "创新竞价交易-专场"
            }
            5 -> {
                titleTv.text = "竞价交易-专场"
            }
            else -> {

            }
        }
    }



    private fun showDeleteDialog(position: Int) {
        // The dealer is kept when the dialog opens, and its current index is looked up when the
        // user confirms. The success callback removes that index from list2.
        val dealer = list2[position]
        val deleteDialog = DeleteDealerDialog(dealer.userAccount, dealer.userName)
        deleteDialog.setOnCommitClickedListener(object : DeleteDealerDialog.OnButtonClickedListener {
            override fun onCommitClicked() {
                showProgressDialog("")
                presenter.updateSpecialOrderUser(dealer.userID, dealer.orderID, list2.indexOf(dealer))
            }
        })
        deleteDialog.show(fragmentManager!!, "")
    }

    /**
     * Each adapter is built only on the first call and wraps the fragment's own list, so later
     * code changes the lists in place and only needs a notify call.
     */
    private fun initRecyclerView() {

        val mLayoutManager = LinearLayoutManager(context)
        mLayoutManager.orientation = LinearLayoutManager.VERTICAL
        recyclerView.layoutManager = mLayoutManager
        if (adapter1 == null) {
            adapter1 = SpecialField1Adapter(context, dataList1)
        }
        recyclerView.adapter = adapter1

        val mLayoutManager4 = LinearLayoutManager(context)
        mLayoutManager.orientation = LinearLayoutManager.VERTICAL
        recyclerView4.layoutManager = mLayoutManager4
        if (adapter4 == null) {
            adapter4 = SpecialField2Adapter(context, dataList4)
        }
        recyclerView4.adapter = adapter4

        val mLayoutManager2 = LinearLayoutManager(context)
        mLayoutManager2.orientation = LinearLayoutManager.VERTICAL
        recyclerView2.layoutManager = mLayoutManager2
        if (adapter2 == null) {
            adapter2 = SpecialOrderUserAdapter(context, list2)
            // The delete listener is attached only when the adapter is created; it hands the row
            // position to showDeleteDialog.
            adapter2?.setOnItemClickedListener(object : SpecialOrderUserAdapter.onItemClickedListener {
                override fun onDeleteClicked(position: Int) {
                    showDeleteDialog(position)
                }
            })
        }
        recyclerView2.adapter = adapter2

        val mLayoutManager3 = LinearLayoutManager(context)
        mLayoutManager3.orientation = LinearLayoutManager.VERTICAL
        recyclerView3.layoutManager = mLayoutManager3
        if (adapter3 == null) {
            adapter3 = AgreementTransactionHistoryAdapter(context, list3)
        }
        recyclerView3.adapter = adapter3
    }

    /**
     * Values other than 1, 2 and 3 only store the state and change nothing on screen. Phases 1 and
     * 2 differ in the event posted and the adapter type, and both reload the dealer list.
     */
    private fun initView(state: Int) {
        this.state=state
        when(state){
            1-> {
                EventBus.getDefault().post(MessageEvent(Constants.EVENTBUS_REFRESH_LIST_RIGHT_IMG_2))
                changeView("1")

                adapter2?.setType(1)
                presenter.getSpecialOrderUsers(agentDepotOrder?.orderID?:"")
            }
            2->{
                EventBus.getDefault().post(MessageEvent(Constants.EVENTBUS_REFRESH_LIST_RIGHT_IMG))
                changeView("2")

                // Phase 2 redraws the existing rows right away after the type change, while phase
                // 1 waits for the dealer reload to notify.
                adapter2?.setType(2)
                adapter2?.notifyDataSetChanged()
                presenter.getSpecialOrderUsers(agentDepotOrder?.orderID?:"")
            }
            3->{
                EventBus.getDefault().post(MessageEvent(Constants.EVENTBUS_REFRESH_LIST_RIGHT_IMG))
                // Seeds the ended-phase list from the last polled ranking at once instead of
                // waiting for the next poll.
                dataList4.clear()
                dataList4.addAll(dataList1)
                adapter4?.notifyDataSetChanged()
                changeView("3")
                presenter.getOrderApartsByID(agentDepotOrder?.orderID?:"")
            }
        }
    }

    /**
     * Takes the phase as a string; any other value leaves the views unchanged.
     */
    private fun changeView(state:String){
        when(state){
            "1"->{
                // Phase 1: only the dealer list and its count are visible, and the chart tabs are
                // greyed and not clickable.
                timeTv.text="暂未开启"
                numLayout.visibility=View.VISIBLE
                startLayout.visibility=View.GONE
                recyclerView2.visibility=View.VISIBLE
                recyclerView4.visibility=View.GONE
                recyclerView.visibility=View.GONE
                recyclerView3.visibility=View.GONE
                endLayout.visibility=View.GONE

                kLayout.setBackgroundResource(R.mipmap.bg_select_3)
                kLine1Tv.isClickable=false
                kLine2Tv.isClickable=false
                kLine1Tv.setTextColor(resources.getColor(R.color.input_text_gray_color))
                kLine2Tv.setTextColor(resources.getColor(R.color.input_text_gray_color))
            }
            "2"->{
                // Phase 2 adds the live ranking and start layout to the dealer list; timeTv is
                // left alone because the bidding countdown writes it every second.
                numLayout.visibility=View.VISIBLE
                startLayout.visibility=View.VISIBLE
                recyclerView2.visibility=View.VISIBLE
                recyclerView.visibility=View.VISIBLE
                recyclerView4.visibility=View.GONE
                recyclerView3.visibility=View.GONE
                endLayout.visibility=View.GONE

                kLayout.setBackgroundResource(R.mipmap.bg_select_3)
                kLine1Tv.isClickable=false
                kLine2Tv.isClickable=false
                kLine1Tv.setTextColor(resources.getColor(R.color.input_text_gray_color))
                kLine2Tv.setTextColor(resources.getColor(R.color.input_text_gray_color))
            }
            "3"->{
                // Phase 3: the dealer and live lists give way to the final ranking copy, the apart
                // list and the end layout, and the chart tabs become clickable.
                timeTv.text="——"
                numLayout.visibility=View.GONE
                startLayout.visibility=View.GONE
                recyclerView2.visibility=View.GONE
                recyclerView.visibility=View.GONE
                recyclerView4.visibility=View.VISIBLE
                recyclerView3.visibility=View.VISIBLE
                endLayout.visibility=View.VISIBLE

                kLayout.setBackgroundResource(R.mipmap.bg_select_1)
                kLine1Tv.isClickable=true
                kLine2Tv.isClickable=true

                // Runs after recyclerView4 was made visible above, so restoring the chart tab here
                // hides it again.
                if (isFirstSelected) {
                    isSelect1()
                } else {
                    isSelect2()
                }
            }
        }
    }


    /**
     * Picks the phase from the response: no auction flag and no end time means ended; no auction
     * flag with an end time means not started, with a dialog counting down; an auction flag means
     * bidding, with timeTv counting down. Each countdown ends by posting the refresh event and
     * asking for the countdown again, whose answer comes back into this method and may move to the
     * next phase.
     */
    private fun setCountDownTime(countDownTimeBean: CountDownTimeBean){
        if (!countDownTimeBean.auctionFlag){
            if (countDownTimeBean.endCountDownTime.isBlank()){
                initView(3)
                countDownDialog?.dismiss()
            }else{
                if (countDownDialog==null) {
                    countDownDialog=CountDownDialog()
                    countDownDialog?.show(fragmentManager!!,"")
                }
                initView(1)
                startScheduled(countDownTimeBean, object : Runnable {
                    override fun run() {
                        // Worked example: an end time 90 seconds away gives leftTime 90. The first
                        // run is immediate and shows 89, and the run about 89 seconds later
                        // reaches 0 and triggers the refresh.
                        leftTime -= 1
                        if (leftTime > 0) {
                            activity?.let {
                                // Dialog updates move to the UI thread because this runs on an
                                // executor thread; with no activity attached the tick is skipped,
                                // but leftTime still falls.
                                it.runOnUiThread {
                                    countDownDialog?.let {
                                        if (it.isShowing){
                                            it.setTimeData(leftTime)
                                        }
                                    }
                                }
                            }
                        } else {
                            // On expiry, the new countdown request and the cancel run on the
                            // executor thread; cancelling stops only this countdown, not the
                            // ranking poll.
                            EventBus.getDefault().post(MessageEvent(Constants.EVENTBUS_REFRESH_LIST_ZHUAN))
                            presenter.getCountdownTime(agentDepotOrder?.orderID?:"","2")
                            scheduledFuture?.cancel(true)
                        }
                    }
                })
            }
        }else{
            // Bidding phase: the pre-start dialog is no longer needed, and the remaining time goes
            // to timeTv, formatted by the presenter.
            countDownDialog?.dismiss()
            initView(2)
            startScheduled(countDownTimeBean, object : Runnable {
                override fun run() {
                    leftTime -= 1
                    if (leftTime > 0) {
                        activity?.let {
                            it.runOnUiThread {
                                timeTv.text = presenter.formatLongToTimeStr(leftTime)
                            }
                        }
                    } else {
                        EventBus.getDefault().post(MessageEvent(Constants.EVENTBUS_REFRESH_LIST_ZHUAN))
                        presenter.getCountdownTime(agentDepotOrder?.orderID?:"","2")
                        scheduledFuture?.cancel(true)
                    }
                }
            })
        }
    }

    /**
     * Turns the end time into whole seconds left and starts ticking them down. A blank end time,
     * which only the bidding branch can pass, shows a dash pair in timeTv and starts no task. A
     * past end time gives zero or a negative count, so the first immediate run already expires.
     */
    private fun startScheduled(countDownTimeBean: CountDownTimeBean, runable: Runnable) {
        val endCount = countDownTimeBean.endCountDownTime
        if (endCount.isBlank()) {
            timeTv.text = "--"
        } else {
            val endDate = presenter.strToDateLong(endCount)
            val curDate = Date()
            // Integer division drops the millisecond remainder: 90,700 ms left gives 90 seconds.
            leftTime = (endDate.time - curDate.time) / 1000
            scheduledFuture = scheduled.scheduleAtFixedRate(runable, 0, 1, TimeUnit.SECONDS)
        }
    }

    /**
     * position comes from indexOf at confirm time and is -1 if the dealer has left list2 in the
     * meantime, for instance after a dealer refresh; then nothing is removed, but the list is
     * still redrawn and recounted.
     */
    override fun updateSpecialOrderUserSuccess(position: Int) {
        dismissProgressDialog()
        if (position in list2.indices) {
            list2.removeAt(position)
        }
        adapter2?.notifyDataSetChanged()
        numTv.text = "${list2.size}"
    }

    override fun updateSpecialOrderUserFail(string: String) {
        dismissProgressDialog()
        showSnackbar(number3Tv, string)
    }

    /**
     * Replaces the whole dealer list, so a reload after a deletion shows the server's list as it
     * stands.
     */
    override fun getSpecialOrderUsersSuccess(list: MutableList<SpecialDealerBean>) {
        list2.clear()
        list2.addAll(list)
        adapter2?.notifyDataSetChanged()
        numTv.text = "${list2.size}"
    }

    override fun getSpecialOrderUsersFail(string: String) {
        showSnackbar(moreLayout, string)
    }

    /**
     * The apart list is replaced, not appended to, on each phase-3 load.
     */
    override fun getOrderApartsByIDSuccess(buyerEnquiryBean: BuyerEnquiryBean) {
        dismissProgressDialog()
        list3.clear()
        list3.addAll(buyerEnquiryBean.orderApartList)
        adapter3?.notifyDataSetChanged()
    }

    override fun getOrderApartsByIDFail(string: String) {
        dismissProgressDialog()
        showSnackbar(number3Tv, string)
    }

    /**
     * Runs about once a second from the poll. The more link shows only when the ranking has at
     * least 10 entries: 9 entries hide it and 10 show it.
     */
    override fun getCompeteRankingSuccess(rankList: MutableList<TransactionRankBean>) {
        dataList1.clear()
        dataList1.addAll(rankList)
        adapter1?.notifyDataSetChanged()
        if (dataList1.size>=10){
            moreLayout.visibility=View.VISIBLE
        }else{
            moreLayout.visibility=View.GONE
        }
        if (state==3){
            dataList4.clear()
            dataList4.addAll(dataList1)
            adapter4?.notifyDataSetChanged()
        }
    }

    override fun getCompeteRankingFail(string: String) {
        showSnackbar(number3Tv,string)
    }

    override fun getCountdownTimeSuccess(countDownTimeBean: CountDownTimeBean) {
        setCountDownTime(countDownTimeBean)
    }

    /**
     * Retries the countdown request after 2 seconds on a one-shot timer that cancels itself after
     * firing; each new failure schedules another retry, so retries go on until one succeeds.
     */
    override fun getCountdownTimeFail(string: String) {
        val timer=Timer()
        timer.schedule(object : TimerTask() {
            override fun run() {
                presenter.getCountdownTime(agentDepotOrder?.orderID?:"","2")
                timer.cancel()
            }
        }, 2000)
    }

    // Refreshes the bid ranking; scheduled every second from initNetData
    private val runnable = object : Runnable {
        // Built as a property when the fragment is created, so it exists before initNetData
        // schedules it; it holds no state of its own.
        override fun run() {
            presenter.getCompeteRanking(agentDepotOrder?.orderID?:"")
        }
    }



    /**
     * The chart tabs are clickable only in phase 3, and the more link is visible only when the
     * ranking has 10 or more entries.
     */
    @OnClick(R.id.k_line_1_tv,R.id.k_line_2_tv,R.id.more_layout)
    fun onViewClicked(view: View){
        when (view.id){
            R.id.k_line_1_tv->{
                isSelect1()
            }

            R.id.k_line_2_tv->{
                isSelect2()
            }

            // Copies the current live ranking into the rows MoreActivity expects, with each max
            // price turned into a BigDecimal, and passes them with type 2 under "data6".
            R.id.more_layout->{
                val bean=BuyOrderHistoryBean()
                bean.grainIDStr=agentDepotOrder?.grainTypeStr?:""
                bean.grainVarietyStr=agentDepotOrder?.grainVarietyStr?:""
                bean.orderQuotedid=agentDepotOrder?.orderQuotedID?:""
                val list= ArrayList<OrderHistoryMoreBean>()
                for (i in 0 until dataList1.size){
                    list.add(OrderHistoryMoreBean(dataList1[i].dealTime,"", dataList1[i].userName
                        ,BigDecimal(dataList1[i].apartMaxprice)
                        ,dataList1[i].userID))
                }
                if (list.size>1){
                    // Sorts by max price, highest first, because o2 is compared to o: prices 12.5,
                    // 13 and 12.8 become 13, 12.8, 12.5. Lists of zero or one row skip sorting.
                    list.sortWith(kotlin.Comparator{o, o2 ->
                        compareValues(o2.apartMaxprice,o.apartMaxprice)
                    })
                }
                val intent= Intent(context, MoreActivity::class.java)
                intent.putExtra("type",2)
                intent.putExtra("data5",bean)
                intent.putParcelableArrayListExtra("data6",list)
                startActivity(intent)
            }
        }
    }

    /**
     * Ranking tab: shows the final ranking list and hides the chart container; isSelect2 does the
     * reverse.
     */
    private fun isSelect1(){
        isFirstSelected = true
        kLine1Tv.setTextColor(resources.getColor(R.color.white))
        kLine2Tv.setTextColor(resources.getColor(R.color.input_text_gray_color))
        kLayout.setBackgroundResource(R.mipmap.bg_select_1)
        recyclerView4.visibility = View.VISIBLE
        fragmentLayout.visibility = View.GONE
    }

    private fun isSelect2(){
        isFirstSelected = false
        kLine1Tv.setTextColor(resources.getColor(R.color.input_text_gray_color))
        kLine2Tv.setTextColor(resources.getColor(R.color.white))
        kLayout.setBackgroundResource(R.mipmap.bg_select_2)
        recyclerView4.visibility = View.GONE
        fragmentLayout.visibility = View.VISIBLE
    }

    /**
     * opType defaults to 0. The market is passed as text, so a null orderTradmarket becomes the
     * string "null"; missing IDs become empty strings.
     */
    private fun getKLineFragment(opType: Int = 0): TimeKLineFragment {
        val fragment = TimeKLineFragment()
        val bundle = Bundle()
        val operate = KLineOperate(opType, agentDepotOrder?.grainID?:"", "",agentDepotOrder?.orderID?:"",agentDepotOrder?.orderTradmarket.toString())
        bundle.putParcelable(AppConstant.fragment_to_KLine, operate)
        fragment.arguments = bundle
        return fragment
    }

    /**
     * Sticky subscription: a matching event posted before init registers the fragment is still
     * delivered on registration, and each such event reloads the dealer list on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onEventBusData(messageEvent: MessageEvent) {
        if (messageEvent.code==Constants.EVENTBUS_REFRESH_LIST_DEALER){
            presenter.getSpecialOrderUsers(agentDepotOrder?.orderID?:"")
        }
    }


    override fun getContentViewId(): Int {
        return R.layout.fragment_special_field_2
    }
}
