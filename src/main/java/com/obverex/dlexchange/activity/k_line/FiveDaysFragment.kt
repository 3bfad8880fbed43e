/*
 * A fragment that hosts a KLineChartView and drives a periodic tick. In onCreate it starts a
 * one-thread scheduler that calls this fragment's own run every 6000 ms, after an initial 6000 ms
 * delay. Each tick runs on the executor thread, so run only posts a GET_NET_DATA message to a
 * Handler. That Handler reaches the fragment through a WeakReference. onDestroy shuts the executor
 * down so the ticks stop along with the fragment.
 */
package com.obverex.dlexchange.activity.k_line

import android.os.Bundle
import android.os.Handler
import android.os.Message
import butterknife.BindView
import com.github.fujianlian.klinechart.KLineChartView
import com.obverex.dlexchange.R
import com.obverex.dlexchange.activity.k_line.imp.KLineTypeFragment
import com.obverex.dlexchange.activity.k_line.present.FiveDaysPresent
import com.obverex.dlexchange.activity.k_line.view.FiveDaysView
import java.lang.ref.WeakReference
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.ScheduledThreadPoolExecutor
import java.util.concurrent.TimeUnit

class FiveDaysFragment : KLineTypeFragment<FiveDaysView, FiveDaysPresent>(), FiveDaysView, Runnable {

    private var scheduledThreadPoolExecutor: ScheduledThreadPoolExecutor? = null
    private var scheduledFuture: ScheduledFuture<*>? = null

    @BindView(R.id.fd_chart)
    lateinit var fd_chart: KLineChartView

    companion object {
        /**
         * This message code is shared by run, which sends it, and the handler, which matches on
         * it.
         */
        const val GET_NET_DATA = 100

        /**
         * Puts the orientation flag into the arguments bundle under "landscape", which Android
         * keeps when it recreates the fragment.
         */
        fun newInstance(land: Boolean): FiveDaysFragment {
            val fragment = FiveDaysFragment()
            val bundle = Bundle()
            bundle.putBoolean("landscape", land)
            fragment.arguments = bundle
            return fragment
        }

        /**
         * The handler is a nested class holding only a WeakReference, so queued messages do not
         * keep a destroyed fragment reachable. Its no-argument constructor binds it to the Looper
         * of the thread that builds the fragment.
         */
        private class WithoutLeakHandler(fragment: FiveDaysFragment) : Handler() {
            private var mFragment: WeakReference<FiveDaysFragment> = WeakReference(fragment)

            override fun handleMessage(msg: Message) {
                super.handleMessage(msg)

                if (msg.what == GET_NET_DATA) {
                    val fragment = mFragment.get()
                }
            }
        }
    }

    private val handler: Handler = WithoutLeakHandler(this@FiveDaysFragment)

    override fun getContentViewId(): Int {
        return R.layout.frag_fivedays
    }

    override fun createView(): FiveDaysView {
        return this
    }

    override fun createPresenter(): FiveDaysPresent {
        return FiveDaysPresent()
    }

    override fun init() {

    }

    override fun initNetData() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // With a single core thread, ticks never overlap. At a fixed rate, the first tick lands at
        // 6 s and later ones at 12 s, 18 s, and so on.
        scheduledThreadPoolExecutor = ScheduledThreadPoolExecutor(1)
        scheduledThreadPoolExecutor!!.scheduleAtFixedRate(
                this, 6000, 6000, TimeUnit.MILLISECONDS)
    }

    override fun onDestroy() {
        super.onDestroy()
        if (scheduledFuture != null) {
            scheduledFuture!!.cancel(true)
        }
        // Under its default policy, shutdown stops further periodic runs of this task. Without it,
        // the scheduler thread would keep ticking after the fragment is gone.
        if (scheduledThreadPoolExecutor != null) {
            scheduledThreadPoolExecutor!!.shutdown()
        }
    }

    // Periodic tick: forwards to the handler on the main thread
    override fun run() {
        val msg = Message()
        msg.what = GET_NET_DATA
        handler.sendMessage(msg)
    }
}
