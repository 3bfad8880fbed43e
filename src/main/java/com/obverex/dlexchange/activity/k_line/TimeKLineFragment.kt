/*
 * Shows a K-line chart for the market described by a KLineOperate argument, loading the full
 * series once and then keeping it current by polling. A full load (type true) goes through
 * netRequest to the presenter, and getTimeKLineSuccess fills the adapter and styles the chart. On
 * the first successful full load a 10-second schedule on a single-thread executor begins. Each
 * tick calls run, which posts a message to the handler, and the handler asks only for records
 * after the adapter's last date. An address-change event from EventBus cancels the schedule,
 * updates the county and starts again with a full load.
 */
package com.obverex.dlexchange.activity.k_line

import android.os.Bundle
import android.os.Handler
import android.os.Message

import butterknife.BindView

import com.github.fujianlian.klinechart.DataHelper
import com.github.fujianlian.klinechart.KLineChartAdapter
import com.github.fujianlian.klinechart.KLineChartView
import com.github.fujianlian.klinechart.KLineEntity
import com.github.fujianlian.klinechart.draw.Status
import com.github.fujianlian.klinechart.formatter.DateFormatter
import com.obverex.app.AppConstant
import com.obverex.dlexchange.R
import com.obverex.dlexchange.activity.k_line.bean.KLineOperate
import com.obverex.dlexchange.activity.k_line.imp.KLineTypeFragment
import com.obverex.dlexchange.activity.k_line.present.TimeKLinePresent
import com.obverex.dlexchange.activity.k_line.view.TimeKLineView
import com.obverex.dlexchange.constants.Constants
import com.obverex.dlexchange.core.bean.MessageEvent

import java.lang.ref.WeakReference
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.ScheduledThreadPoolExecutor
import java.util.concurrent.TimeUnit

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class TimeKLineFragment : KLineTypeFragment<TimeKLineView, TimeKLinePresent>(), TimeKLineView, Runnable {
    companion object {
        const val GET_NET_DATA = 100
        /**
         * The handler holds the fragment only through a WeakReference, so queued messages do not
         * keep it alive. It runs on the looper of the thread that constructs the fragment. If the
         * fragment has already been collected, get() returns null and the handler throws
         * NullPointerException.
         */
        private class WithoutLeakHandler(fragment: TimeKLineFragment) : Handler() {
            private var mFragment: WeakReference<TimeKLineFragment> = WeakReference(fragment)

            override fun handleMessage(msg: Message) {
                super.handleMessage(msg)
                if (msg.what == GET_NET_DATA) {
                    mFragment.get()?.run {
                        // When the adapter already has points, only newer records are requested
                        // from adapter.lastDate; when it is empty, the full series is loaded
                        // again.
                        when {
                            adapter.count > 0 -> netRequest(false)
                            else -> netRequest(true)
                        }
                    } ?: throw NullPointerException()
                }
            }
        }

        /**
         * These arguments carry only "type" and "landscape"; init reads the KLineOperate under
         * AppConstant.fragment_to_KLine, which these keys do not supply.
         */
        fun newInstance(type: Int, land: Boolean): TimeKLineFragment {
            return TimeKLineFragment().apply {
                arguments = Bundle().apply {
                    putInt("type", type)
                    putBoolean("landscape", land)
                }
            }
        }
    }

    /**
     * Created during construction, so its looper is fixed at that point.
     */
    private var handler: Handler = WithoutLeakHandler(this)
    private var operate: KLineOperate? = null
    /**
     * A single worker thread, created in onCreate and shut down in onDestroy, that runs the
     * periodic refresh.
     */
    private var scheduledThreadPoolExecutor: ScheduledThreadPoolExecutor? = null
    /**
     * Holds the current 10-second poll so it can be cancelled on address change and in onDestroy.
     */
    private var scheduledFuture: ScheduledFuture<*>? = null
    override fun createPresenter() = TimeKLinePresent()
    override fun initNetData() {
        // no need init data
    }

    @BindView(R.id.tkl_chart)
    lateinit var tkl_chart: KLineChartView
    private val adapter: KLineChartAdapter by lazy { KLineChartAdapter() }//K线图的 Adapter
    override fun createView() = this
    override fun getContentViewId() = R.layout.frag_timekline

    override fun init() {
        if (arguments != null) {
            operate = arguments?.getParcelable<KLineOperate>(AppConstant.fragment_to_KLine)
        }
        tkl_chart.adapter = adapter
        tkl_chart.dateTimeFormatter = DateFormatter()
        tkl_chart.gridRows = 4
        tkl_chart.gridColumns = 4
        tkl_chart.justShowLoading()
        netRequest(true)
        EventBus.getDefault().register(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        scheduledThreadPoolExecutor = ScheduledThreadPoolExecutor(1)
    }

    /**
     * Lets each full-load cycle start the poll only once; onEventBusData sets it back to true
     * after cancelling.
     */
    private var isOpenTime = true

    /**
     * type true asks for the whole series with an empty date; false asks for records after
     * adapter.lastDate. opType 0, 1 and 2 pick getKLineList3, 2 and 1, and only opType 2 keys by
     * grainID and county. Any other opType, or a null operate, sends nothing.
     */
    private fun netRequest(type: Boolean) {
        operate?.run {
            when (opType) {
                0 -> if (type) presenter.getKLineList3(orderID, tradMarket, type, "") else presenter.getKLineList3(orderID, tradMarket, type, adapter.lastDate)
                1 -> if (type) presenter.getKLineList2(orderID, tradMarket, type, "") else presenter.getKLineList2(orderID, tradMarket, type, adapter.lastDate)
                2 -> if (type) presenter.getKLineList1(grainID, county, type, "") else presenter.getKLineList1(grainID, county, type, adapter.lastDate)
            }
        }
    }

    /**
     * A full load replaces all data and restyles the chart; an incremental result is merged
     * according to recordType.
     */
    override fun getTimeKLineSuccess(list: List<KLineEntity>?, type: Boolean, recordType: Int) {
        if (type) {
            list?.run {
                DataHelper.calculate(list)
                adapter.setFooterData(list)
                adapter.notifyDataSetChanged()
                tkl_chart.startAnimation()
                tkl_chart.refreshEnd()
                // opType 0 draws a plain line with no main indicator; every other case, including
                // a null operate, draws candles with moving averages.
                if (operate == null || operate?.opType != 0) {
                    tkl_chart.hideSelectData()
                    tkl_chart.setMainDrawLine(false)
                    tkl_chart.changeMainDrawType(Status.MA)
                } else {
                    tkl_chart.hideSelectData()
                    tkl_chart.setMainDrawLine(true)
                    tkl_chart.changeMainDrawType(Status.NONE)
                }
                // Example: the first full load schedules run 100 ms later and then every 10000 ms;
                // later full loads do not add a second schedule until the flag is reset.
                if (isOpenTime) {
                    scheduledFuture = scheduledThreadPoolExecutor!!.scheduleAtFixedRate(this@TimeKLineFragment, 100, 10000, TimeUnit.MILLISECONDS)
                    isOpenTime = false
                }
            }

        } else {
            list?.run {
                // recordType 3 appends the new points; 2 replaces the last point with list[0]; any
                // other value changes nothing.
                when (recordType) {
                    3 -> {
                        DataHelper.calculate(list)
                        adapter.addFooterData(list)
                    }
                    2 -> {
                        DataHelper.calculate(list)
                        adapter.changeLastItem(list[0])
                    }
                }
            }

        }
    }

    /**
     * Only a failed full load shows the message and empties the chart; failed incremental polls
     * are ignored and the next tick tries again.
     */
    override fun getTimeKLineFail(string: String, type: Boolean) {
        if (type) {
            showSnackbar(tkl_chart, string)
            adapter.clearData()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        scheduledFuture?.cancel(true)
        scheduledThreadPoolExecutor?.shutdown()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Runs on the executor thread, so it only posts GET_NET_DATA and leaves the request to the
     * handler's thread.
     */
    override fun run() {
        var message = Message()
        message.what = GET_NET_DATA
        handler.sendMessage(message)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventBusData(messageEvent: MessageEvent) {
        // Cancelling first and resetting isOpenTime means the reload's success starts exactly one
        // new poll for the new county.
        if (messageEvent.code == Constants.EVENTBUS_CHANGE_ADDRESS) {
            scheduledFuture?.cancel(true)
            operate?.county = messageEvent.data
            isOpenTime = true
            netRequest(true)
        }
    }
}
