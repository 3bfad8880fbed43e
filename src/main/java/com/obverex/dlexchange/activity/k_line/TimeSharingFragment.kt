/*
 * Hosts a time-sharing KLineChartView that this class never fills with data. From onCreate, a
 * single-thread executor calls run every 6 seconds. Each call posts GET_NET_DATA to a weakly
 * referencing handler, whose block for that message is empty. onDestroy shuts the executor down.
 */
package com.obverex.dlexchange.activity.k_line

import android.os.Bundle
import android.os.Handler
import android.os.Message

import butterknife.BindView

import com.github.fujianlian.klinechart.KLineChartView
import com.obverex.dlexchange.R
import com.obverex.dlexchange.activity.k_line.imp.KLineTypeFragment
import com.obverex.dlexchange.activity.k_line.present.TimeSharingPresent
import com.obverex.dlexchange.activity.k_line.view.TimeSharingView

import java.lang.ref.WeakReference
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.ScheduledThreadPoolExecutor
import java.util.concurrent.TimeUnit

class TimeSharingFragment : KLineTypeFragment<TimeSharingView, TimeSharingPresent>(), TimeSharingView, Runnable {
    companion object {
        const val GET_NET_DATA = 100
        /**
         * The WeakReference keeps queued messages from holding the fragment; the message currently
         * triggers no work.
         */
        private class WithoutLeakHandler(fragment: TimeSharingFragment) : Handler() {
            private var mFragment: WeakReference<TimeSharingFragment> = WeakReference(fragment)

            override fun handleMessage(msg: Message) {
                super.handleMessage(msg)
                if (msg.what == GET_NET_DATA) {
                    mFragment.get()?.run {
                    }
                }
            }
        }

        fun newInstance(land: Boolean): TimeSharingFragment {
            return TimeSharingFragment().apply {
                arguments = Bundle().apply {
                    putBoolean("landscape", land)
                }
            }
        }
    }

    private var handler: Handler = WithoutLeakHandler(this)
    private var scheduledThreadPoolExecutor: ScheduledThreadPoolExecutor? = null
    private var scheduledFuture: ScheduledFuture<*>? = null
    override fun createPresenter() = TimeSharingPresent()
    override fun initNetData() {
        // No need init net data now.
    }

    /**
     * The chart is bound but receives no adapter or data here.
     */
    override fun init() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        scheduledThreadPoolExecutor = ScheduledThreadPoolExecutor(1)
        // The first run happens after 6000 ms and then every 6000 ms. The returned future is not
        // stored, so scheduledFuture stays null and the cancel in onDestroy does nothing. shutdown
        // stops the task, because a ScheduledThreadPoolExecutor by default drops periodic tasks on
        // shutdown.
        scheduledThreadPoolExecutor!!.scheduleAtFixedRate(this, 6000, 6000, TimeUnit.MILLISECONDS)
    }

    @BindView(R.id.ts_chart)
    lateinit var ts_chart: KLineChartView
    override fun createView() = this
    override fun getContentViewId() = R.layout.frag_timesharing

    override fun onDestroy() {
        super.onDestroy()
        scheduledFuture?.cancel(true)
        scheduledThreadPoolExecutor?.shutdown()
    }

    /**
     * Executes on the executor thread and only hands GET_NET_DATA over to the handler.
     */
    override fun run() {
        var message = Message()
        message.what = GET_NET_DATA
        handler.sendMessage(message)
    }
}
