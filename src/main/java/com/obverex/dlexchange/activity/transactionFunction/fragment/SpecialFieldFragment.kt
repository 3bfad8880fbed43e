/*
 * Shows one special-session bidding order: a K-line chart, a live ranking list, a dealer list, a
 * list of executed order parts and a countdown whose state decides which of these are visible.
 * init reads the order from the arguments, attaches the chart, builds the three adapters,
 * registers for EventBus and starts a one-second poll that asks the presenter for the ranking.
 * initNetData requests the countdown; setCountDownTime turns the reply into one of three states
 * through initView and changeView and starts a per-second countdown task on the same executor.
 * Presenter callbacks refill the backing lists in place and notify their adapters, and onDestroy
 * stops every scheduled task at once.
 */
package com.obverex.dlexchange.activity.transactionFunction.fragment

import android.content.Intent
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
import com.obverex.dlexchange.R
import com.obverex.dlexchange.activity.base.BaseFragment
import com.obverex.dlexchange.activity.k_line.TimeKLineFragment
import com.obverex.dlexchange.activity.k_line.bean.KLineOperate
import com.obverex.dlexchange.activity.transactionFunction.MoreActivity
import com.obverex.dlexchange.activity.transactionFunction.adapter.AgreementTransactionHistoryAdapter
import com.obverex.dlexchange.activity.transactionFunction.adapter.SpecialFieldRightAdapter
import com.obverex.dlexchange.activity.transactionFunction.adapter.SpecialOrderUserAdapter
import com.obverex.dlexchange.activity.transactionFunction.dialog.CountDownDialog
import com.obverex.dlexchange.activity.transactionFunction.dialog.DeleteDealerDialog
import com.obverex.dlexchange.activity.transactionFunction.fragment.present.SpecialFieldPresent
import com.obverex.dlexchange.activity.transactionFunction.fragment.view.SpecialFieldView
import com.obverex.dlexchange.bean.AgentDepotOrder
import com.obverex.dlexchange.bean.BuyOrderHistoryBean
import com.obverex.dlexchange.bean.BuyerEnquiryBean
import com.obverex.dlexchange.bean.BuyerEnquiryListItemBean
import com.obverex.dlexchange.bean.CountDownTimeBean
import com.obverex.dlexchange.bean.InnovateCompeteOrderData
import com.obverex.dlexchange.bean.InnovateCompeteOrderRecordsData
import com.obverex.dlexchange.bean.OrderHistoryMoreBean
import com.obverex.dlexchange.bean.SpecialDealerBean
import com.obverex.dlexchange.constants.Constants
import com.obverex.dlexchange.core.bean.MessageEvent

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
 * Acts as its own SpecialFieldView, so every presenter result arrives through the overridden
 * callbacks below.
 */
class SpecialFieldFragment : BaseFragment<SpecialFieldView, SpecialFieldPresent>(), SpecialFieldView {

    @BindView(R.id.recycler_view)
    lateinit var recyclerView: RecyclerView

    @BindView(R.id.recycler2_view)
    lateinit var recyclerView2: RecyclerView

    @BindView(R.id.recycler3_view)
    lateinit var recyclerView3: RecyclerView

    @BindView(R.id.title_tv)
    lateinit var titleTv: TextView
    
    @BindView(R.id.time_tv)
    lateinit var timeTv: TextView
    
    @BindView(R.id.number1_tv)
    lateinit var number1Tv: TextView
    
    @BindView(R.id.number2_tv)
    lateinit var number2Tv: TextView
    
    @BindView(R.id.number3_tv)
    lateinit var number3Tv: TextView
    
    @BindView(R.id.total_num_layout)
    lateinit var numLayout: LinearLayout

    @BindView(R.id.num_tv)
    lateinit var numTv: TextView
    
    @BindView(R.id.act_region_detail_kline)
    lateinit var fl_kline: FrameLayout
    
    @BindView(R.id.more_layout)
    lateinit var moreLayout: LinearLayout
    

    /**
     * Looked up in the child fragment manager first, so when one is already in the container a
     * second copy is not added.
     */
    private var klineFragment: TimeKLineFragment? = null

    /**
     * Cleared and refilled in place rather than replaced, because the ranking adapter keeps this
     * same list reference.
     */
    private val rankingList: MutableList<InnovateCompeteOrderData> = ArrayList()

    private var adapter: SpecialFieldRightAdapter? = null
    /**
     * Row indexes in this list are what the delete dialog sends to the presenter and what comes
     * back to updateSpecialOrderUserSuccess for removeAt.
     */
    private var list2: MutableList<SpecialDealerBean> = ArrayList()
    
    private var adapter2: SpecialOrderUserAdapter? = null

    private val list3: MutableList<BuyerEnquiryListItemBean> = ArrayList()

    private var adapter3: AgreementTransactionHistoryAdapter? = null
    
    /**
     * Read from the "data" argument; every use falls back to an empty string when it is null.
     */
    internal var agentDepotOrder: AgentDepotOrder? = null

    override fun init() {
        // Must run before getKLineFragment, which builds the chart parameters from this order.
        arguments?.let {
            agentDepotOrder = it.getParcelable("data")
        }
        klineFragment = childFragmentManager.findFragmentById(R.id.act_region_detail_kline) as? TimeKLineFragment
        if (klineFragment == null) {
            klineFragment = getKLineFragment()
            val transaction = childFragmentManager.beginTransaction()
            // Added through the child fragment manager into the container with this ID.
            transaction.add(R.id.act_region_detail_kline,klineFragment!!)
            transaction.commit()
        }
        initRecyclerView()
        // EventBus rejects a second registration of the same subscriber, so registration is
        // guarded.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        initData()
        // Starts the ranking poll with no initial delay; it runs on an executor thread every
        // second for the fragment's life, independent of the countdown state.
        scheduled.scheduleAtFixedRate(runnable, 0, 1, TimeUnit.SECONDS)
    }
    
    override fun initNetData() {
        getPresenter().getCountdownTime(agentDepotOrder?.orderID?:"","2")
    }

    override fun createView(): SpecialFieldView {
        return this
    }

    override fun createPresenter(): SpecialFieldPresent {
        return SpecialFieldPresent()
    }

    override fun onDestroy() {
        super.onDestroy()
        // shutdownNow ends both the ranking poll and any countdown task, since they share this
        // executor.
        EventBus.getDefault().unregister(this)
        leftTime = 0L
        scheduled.shutdownNow()
    }

    /**
     * Packs the order's grain ID, order ID and trading market into a KLineOperate under
     * AppConstant.fragment_to_KLine for the chart to read.
     */
    private fun getKLineFragment() : TimeKLineFragment{
        val fragment = TimeKLineFragment()
        val bundle = Bundle()
        val operate = KLineOperate(0,agentDepotOrder?.grainID?:"","",agentDepotOrder?.orderID?:"",agentDepotOrder?.run { orderTradmarket.toString() }?:""
        )
        bundle.putParcelable(AppConstant.fragment_to_KLine,operate)
        fragment.arguments = bundle
        return fragment
    }

    /**
     * The position is captured when the dialog opens and is sent unchanged to the presenter on
     * confirm.
     */
    private fun showDeleteDialog(position:Int){
        val deleteDialog = DeleteDealerDialog(list2[position].userAccount, list2[position].userName)
        deleteDialog.setOnCommitClickedListener(object : DeleteDealerDialog.OnButtonClickedListener{
            override fun onCommitClicked() {
                showProgressDialog("")
                getPresenter().updateSpecialOrderUser(list2[position].userID,list2[position].orderID,position)
            }

        })
        deleteDialog.show(fragmentManager!!,"")
    }

    /**
     * Each adapter is built only once and reused afterwards, so a recreated view keeps the
     * existing lists and the dealer click listener.
     */
    fun initRecyclerView() {
        val linearLayoutManager = LinearLayoutManager(context)
        linearLayoutManager.orientation = RecyclerView.VERTICAL
        recyclerView.layoutManager = linearLayoutManager
        recyclerView.adapter = if (adapter == null) {
            adapter = SpecialFieldRightAdapter(context,rankingList)
            adapter
        } else {
            adapter
        }
        val linearLayoutManager2 = LinearLayoutManager(context)
        linearLayoutManager2.orientation = RecyclerView.VERTICAL
        recyclerView2.layoutManager = linearLayoutManager2
        recyclerView2.adapter = if (adapter2 == null) {
            adapter2 = SpecialOrderUserAdapter(context,list2)
            adapter2?.setOnItemClickedListener(object : SpecialOrderUserAdapter.onItemClickedListener{
                override fun onDeleteClicked(position: Int) {
                    showDeleteDialog(position)
                }

            })
            adapter2
        } else {
            adapter2
        }

        val linearLayoutManager3 = LinearLayoutManager(context)
        linearLayoutManager3.orientation = RecyclerView.VERTICAL
        recyclerView3.layoutManager = linearLayoutManager3
        recyclerView3.adapter = if (adapter3 == null) {
            adapter3 = AgreementTransactionHistoryAdapter(context,list3)
            adapter3
        } else {
            adapter3
        }
    }

    private fun initData() {
        // Header fields come straight from the order; getCompeteRealtimeSuccess later overwrites
        // number2Tv and number3Tv with live values.
        number1Tv.text = agentDepotOrder?.orderQuotedpriceStr
        number2Tv.text = agentDepotOrder?.multiply + "%"
        number3Tv.text = agentDepotOrder?.subtract
        // Colour follows the sign of the difference text: "-1.5" turns number2Tv green_5, "+1.5"
        // turns it fourth_color, and anything unsigned recolours number3Tv instead.
        if (number3Tv.text.startsWith("-")) {
            number2Tv.setTextColor(resources.getColor(R.color.green_5))
        } else if (number3Tv.text.startsWith("+")) {
            number2Tv.setTextColor(resources.getColor(R.color.fourth_color))
        }else{
            number3Tv.setTextColor(resources.getColor(R.color.register_text_color))
        }
        // Only markets 4 and 5 get a title here; any other value keeps the title from the layout.
        when (agentDepotOrder?.orderTradmarket) {
            4 -> {
                titleTv.text = "创新竞价交易-专场"
            }
            5 -> {
                titleTv.text = "竞价交易-专场"
            }
        }
    }

    /**
     * Status 1 is the not-started state, 2 in progress and 3 finished; each posts its EventBus
     * code, switches visibility, and loads the data that state needs.
     */
    private fun initView(status:Int){
        when(status){
            1 -> {
                EventBus.getDefault().post(MessageEvent(Constants.EVENTBUS_REFRESH_LIST_RIGHT_IMG_2))
                changeView("1")
                adapter2?.setType(1)
                // 经销商管理
                getPresenter().getSpecialOrderUsers(agentDepotOrder?.orderID?:"")
                // Written after changeView, so this replaces the text changeView just set.
                timeTv.text = "--"
            }
            2 -> {
                EventBus.getDefault().post(MessageEvent(Constants.EVENTBUS_REFRESH_LIST_RIGHT_IMG))
                // 经销商统计
                changeView("2")
                adapter2?.setType(2)
                // Setting the type alone does not redraw rows already bound, so the adapter is
                // notified.
                adapter2?.notifyDataSetChanged()
                getPresenter().getSpecialOrderUsers(agentDepotOrder?.orderID?:"")
            }
            3 -> {
                EventBus.getDefault().post(MessageEvent(Constants.EVENTBUS_REFRESH_LIST_RIGHT_IMG))
                // 成交订单
                changeView("3")
                timeTv.text = "--"
                getPresenter().getOrderApartsByID(agentDepotOrder?.orderID?:"")
            }
        }
    }

    /**
     * 计时器
     */
    internal var scheduledFuture: ScheduledFuture<*>? = null
    /**
     * Five threads shared by the ranking poll and the countdown tasks.
     */
    private var scheduled = ScheduledThreadPoolExecutor(5)
    @Volatile
    private var leftTime = 0L
    internal var countDownDialog: CountDownDialog? = null

    /**
     * No auction flag with an end time means not started: the dialog shows and counts down. No
     * auction flag and no end time means finished. With the auction flag set, bidding is in
     * progress and the countdown shows in timeTv. When a countdown reaches zero it posts a
     * refresh, asks for the countdown again and cancels itself, so the next reply chooses the new
     * state.
     */
    private fun setCountDownTime(countDownTimeBean: CountDownTimeBean) {
        if(!countDownTimeBean.auctionFlag){
            if (countDownTimeBean.endCountDownTime.isNotBlank()){
                // The dialog is created and shown once; later not-started replies reuse it.
                if (countDownDialog == null){
                    countDownDialog = CountDownDialog()
                    countDownDialog?.show(fragmentManager!!,"")
                }
                initView(1)
                val runnable = object : Runnable {
                    override fun run() {
                        // Decremented before the check, so with leftTime 3 the ticks show 2 and 1,
                        // and the third tick reaches 0 and requests the state again.
                        leftTime--
                        if (leftTime > 0) {
                            activity?.runOnUiThread (object : Runnable{
                                override fun run() {
                                    // The dialog may already be dismissed by a later state change,
                                    // so it is updated only while showing.
                                    if (countDownDialog != null && countDownDialog!!.isShowing){
                                        countDownDialog!!.setTimeData(leftTime)
                                    }
                                }
                            })
                        } else {
                                // 倒计时结束，重新获取状态
                                EventBus.getDefault().post(MessageEvent(Constants.EVENTBUS_REFRESH_LIST_ZHUAN))
                                getPresenter().getCountdownTime(agentDepotOrder?.orderID?:"","2")
                                // Stops this task so it does not run again and repeat the request.
                                scheduledFuture?.cancel(true)
                        }
                    }
                }
                startScheduled(countDownTimeBean,runnable)
            }else{
                // Finished state: there is no countdown, so no task is started.
                initView(3)
                countDownDialog?.dismiss()
                EventBus.getDefault().post(MessageEvent(Constants.EVENTBUS_REFRESH_LIST_ZHUAN))
            }
        } else {
            countDownDialog?.dismiss()
            initView(2)
            val runnable = object : Runnable {
                override fun run() {
                    leftTime--
                    if (leftTime > 0) {
                        activity?.runOnUiThread(object : Runnable{
                            override fun run() {
                                // Formatting is delegated to the presenter; this block only runs
                                // on ticks where leftTime is still positive.
                                timeTv.text = getPresenter().formatLongToTimeStr(leftTime)
                            }

                        })
                    } else {
                            EventBus.getDefault().post(MessageEvent(Constants.EVENTBUS_REFRESH_LIST_ZHUAN))
                            getPresenter().getCountdownTime(agentDepotOrder?.orderID?:"","2")
                            scheduledFuture?.cancel(true)
                    }
                }
            }
            startScheduled(countDownTimeBean,runnable)
        }
    }

    /**
     * A blank end time shows "--" and schedules nothing, which can only happen on the in-progress
     * path.
     */
    private fun startScheduled(countDownTimeBean: CountDownTimeBean,runnable: Runnable){
        if (countDownTimeBean.endCountDownTime.isBlank() ){
            timeTv.text = "--"
        } else {
            val endTime = getPresenter().strToDateLong(countDownTimeBean.endCountDownTime)
            // Whole seconds until the end, truncated: 5,500 ms remaining gives 5. An end time
            // already past gives zero or less, so the first tick requests the state again at once.
            leftTime = ((endTime.time - Date().time) / 1000)
            scheduledFuture = scheduled.scheduleAtFixedRate(runnable, 0, 1, TimeUnit.SECONDS)
        }
    }

    /**
     * State "2" leaves timeTv and moreLayout as they are; timeTv is driven by the in-progress
     * countdown and moreLayout by the ranking size.
     */
    private fun changeView(status:String){
        when(status){
            "1" ->{
                // 未开始
                timeTv.text = "暂未开启"
                numLayout.visibility = View.VISIBLE
                recyclerView2.visibility = View.VISIBLE
                recyclerView3.visibility = View.GONE
                moreLayout.visibility = View.GONE
            }
            "2" ->{
                // 进行中
                numLayout.visibility = View.GONE
                recyclerView2.visibility = View.VISIBLE
                recyclerView3.visibility = View.VISIBLE
            }
            "3" ->{
                // 结束
                timeTv.text = "——"
                numLayout.visibility = View.GONE
                recyclerView2.visibility = View.GONE
                recyclerView3.visibility = View.VISIBLE
            }
        }
    }
    
    override fun getCompeteRealtimeSuccess(data: InnovateCompeteOrderRecordsData) {
        val list = data.rankingList
        // An empty ranking keeps the rows already shown, while the user's own figures below are
        // updated on every reply.
        if (list.size > 0){
            rankingList.clear()
            rankingList.addAll(list)
            adapter?.notifyDataSetChanged()
            // The "more" entry appears only once ten or more ranking rows are present.
            if (rankingList.size >= 10) {
                moreLayout.visibility = View.VISIBLE
            } else {
                moreLayout.visibility = View.GONE
            }
        }
        number2Tv.text = data.my.multiply + "%"
        number3Tv.text = data.my.subtract
    }

    override fun getCompeteRealtimeFail(string: String) {
        showSnackbar(moreLayout,string)
    }

    override fun getSpecialOrderUsersSuccess(list: List<SpecialDealerBean>) {
        list2.clear()
        list2.addAll(list)
        adapter2?.notifyDataSetChanged()
        // numTv shows how many dealers are currently listed.
        numTv.text = list2.size.toString()
    }

    override fun getSpecialOrderUsersFail(string: String) {
        showSnackbar(moreLayout,string)
    }

    override fun getOrderApartsByIDSuccess(buyerEnquiryBean: BuyerEnquiryBean) {
        dismissProgressDialog()
        list3.clear()
        list3.addAll(buyerEnquiryBean.orderApartList)
        adapter3?.notifyDataSetChanged()
        // The same counter shows the executed order parts in the finished state.
        numTv.text = list3.size.toString()
    }

    override fun getOrderApartsByIDFail(string: String) {
        dismissProgressDialog()
        showSnackbar(number3Tv,string)
    }

    override fun updateSpecialOrderUserSuccess(position: Int) {
        dismissProgressDialog()
        // Removes the row at the index echoed back by the presenter, then updates the dealer
        // count.
        list2.removeAt(position)
        adapter2?.notifyDataSetChanged()
        numTv.text = list2.size.toString()
    }

    override fun updateSpecialOrderUserFail(string: String) {
        dismissProgressDialog()
        showSnackbar(number3Tv,string)
    }

    override fun getCountdownTimeSuccess(countDownTimeBean: CountDownTimeBean) {
        setCountDownTime(countDownTimeBean)
    }

    /**
     * Retries the countdown request after two seconds on a one-shot Timer, cancelled inside its
     * own task so its thread ends; retries continue for as long as the request keeps failing.
     */
    override fun getCountdownTimeFail(string: String) {
        val timer = Timer()
        timer.schedule(object : TimerTask(){
            override fun run() {
                getPresenter().getCountdownTime(agentDepotOrder?.orderID?:"","2")
                timer.cancel()
            }

        },2000)
    }
    /**
     * The ranking poll task that init schedules.
     */
    private val runnable: Runnable = object : Runnable {
        override fun run() {
            getPresenter().getCompeteRealtime(agentDepotOrder?.orderID?:"")
        }
    }

    @OnClick(R.id.more_layout)
    fun onViewClicked(view: View) {
        when (view.id) {
            R.id.more_layout -> {
                val bean = BuyOrderHistoryBean()
                bean.grainIDStr = agentDepotOrder?.grainTypeStr?:""
                bean.grainVarietyStr = agentDepotOrder?.grainVarietyStr?:""
                bean.orderQuotedid = agentDepotOrder?.orderQuotedID?:""

                val list = ArrayList<OrderHistoryMoreBean>()
                // Each ranking row is mapped to an OrderHistoryMoreBean, with an empty second
                // field and 0 as the last argument.
                for (i in rankingList.indices){
                    list.add(
                        OrderHistoryMoreBean(
                            rankingList[i].crttime,
                            "",
                            rankingList[i].userName,
                            rankingList[i].myQuotation,
                            rankingList[i].userID,
                            0
                        )
                    )
                }
                // Sorted by apartMaxprice, highest first; the check skips the sort for lists with
                // fewer than two rows.
                if (list.size > 1){
                    list.sortByDescending {
                        it.apartMaxprice
                    }
                }

                val intent = Intent(context, MoreActivity::class.java)
                intent.putExtra("type",2)
                intent.putExtra("data5",bean)
                intent.putParcelableArrayListExtra("data6",list)
                startActivity(intent)
            }
        }
    }

    /**
     * Delivered on the main thread; only the dealer refresh code is handled, and it reloads the
     * dealer list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventBusData(messageEvent: MessageEvent) {
        when (messageEvent.code) {
            // 经销商管理更新
            Constants.EVENTBUS_REFRESH_LIST_DEALER -> getPresenter().getSpecialOrderUsers(agentDepotOrder?.orderID?:"")
        }
    }

    /**
     * Layout that holds every view bound above.
     */
    override fun getContentViewId(): Int {
        return R.layout.fragment_special_field
    }

}
