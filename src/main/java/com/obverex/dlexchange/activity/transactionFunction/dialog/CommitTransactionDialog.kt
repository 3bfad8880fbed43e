/*
 * Shows a confirmation of an order before it is placed: the order's details, the price, quantity
 * and service fee given by the caller, and a total of fee plus price × quantity. The caller builds
 * it through the four-argument constructor, sets a listener, then shows it. onCreateView binds the
 * views and fills them from those fields. Cancel and commit taps only reach the listener; the
 * dialog never dismisses itself.
 */
package com.obverex.dlexchange.activity.transactionFunction.dialog

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.LinearLayout
import android.widget.TextView

import androidx.fragment.app.DialogFragment

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import butterknife.Unbinder

import com.obverex.dlexchange.R
import com.obverex.dlexchange.bean.AgentDepotOrder
import com.obverex.dlexchange.core.utils.UtilsBigDecimal

import java.math.BigDecimal

import org.greenrobot.eventbus.EventBus

/**
 * Silences the lint check on the argument constructor; its values go into plain fields, not the
 * arguments bundle, which is why onCreate closes a rebuilt instance.
 */
@SuppressLint("ValidFragment")
class CommitTransactionDialog() : DialogFragment() {

    /**
     * 服务费
     */
    private var serviceCharger = ""
    /**
     * 委托价格
     */
    private var buyPrice = ""
    /**
     * 委托数量
     */
    private var buyNum = ""

    /**
     * Stays null under the no-argument constructor; initData's safe calls then leave the order
     * views without order text.
     */
    private var agentDepotOrder: AgentDepotOrder? = null

    @BindView(R.id.order_num_tv)
    lateinit var orderNumTv: TextView
    @BindView(R.id.category_tv)
    lateinit var categoryTv: TextView
    @BindView(R.id.variety_tv)
    lateinit var varietyTv: TextView
    @BindView(R.id.year_tv)
    lateinit var yearTv: TextView
    @BindView(R.id.level_tv)
    lateinit var levelTv: TextView
    @BindView(R.id.dealer_tv)
    lateinit var dealerTv: TextView
    @BindView(R.id.depot_tv)
    lateinit var depotTv: TextView
    @BindView(R.id.buy_pice_tv)
    lateinit var buyPriceTv: TextView
    @BindView(R.id.buy_num_tv)
    lateinit var buyNumTv: TextView
    @BindView(R.id.price_tv)
    lateinit var priceTv: TextView
    @BindView(R.id.total_price_tv)
    lateinit var totalPriceTv: TextView
    @BindView(R.id.cancel_layout)
    lateinit var cancelLayout: LinearLayout
    @BindView(R.id.commit_tv)
    lateinit var commitTv: TextView
    private var mUnbinder: Unbinder? = null

    /**
     * Optional; with none set, both buttons do nothing.
     */
    private var listener: OnButtonClickedListener? = null

    fun setOnButtonClickedListener(listener: OnButtonClickedListener) {
        this.listener = listener
    }

    /**
     * The only way data gets in, so it must be used rather than the no-argument constructor before
     * showing.
     */
    constructor(agentDepotOrder: AgentDepotOrder, serviceCharger: String, buyPrice: String, buyNum: String) : this() {
        this.agentDepotOrder = agentDepotOrder
        this.serviceCharger = serviceCharger
        this.buyPrice = buyPrice
        this.buyNum = buyNum
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Rebuilt by the system (rotation, restored process), it has lost its data and listener,
        // so it closes before any view is built; the user starts again from the screen.
        if (savedInstanceState != null) dismissAllowingStateLoss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Runs before DialogFragment puts this view into the dialog, which is when a window
        // feature can still be requested.
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // Inflated with no parent, so the root's layout size is not applied; onStart sets the
        // window size instead.
        val view = inflater.inflate(R.layout.dialog_commit_transaction, null)
        mUnbinder = ButterKnife.bind(this, view)
        // Must follow the bind, because initData writes into the bound views.
        initData()
        return view
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        // Any exception from unbinding is dropped so the rest of destruction goes on.
        try {
            if (mUnbinder != null) {
                mUnbinder!!.unbind()
            }
        } catch (e: Exception) {
        }

    }

    override fun onStart() {
        super.onStart()
        // When there is no dialog window, this ends in a NullPointerException rather than skipping
        // the sizing.
        val window = dialog?.window
        if (window == null) {
            throw NullPointerException()
        }
        val windowParams = window.attributes
        windowParams.width = ViewGroup.LayoutParams.MATCH_PARENT
        windowParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        window.attributes = windowParams
        // Full width, content height, with a clear window so the layout's own background shows.
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    private fun initData() {

        orderNumTv.text = agentDepotOrder?.orderQuotedID
        categoryTv.text = agentDepotOrder?.grainTypeStr
        varietyTv.text = agentDepotOrder?.grainVarietyStr
        yearTv.text = agentDepotOrder?.orderYear
        levelTv.text = agentDepotOrder?.orderGbgrade
        dealerTv.text = agentDepotOrder?.userName
        depotTv.text = agentDepotOrder?.depotName
        buyPriceTv.text = buyPrice
        buyNumTv.text = buyNum
        priceTv.text = serviceCharger
        // Parses all three strings, so one that is not a decimal throws while the view is built.
        // Example: fee 5, price 2.5, quantity 100 gives 250 + 5 = 255. stripTrailingZeros drops
        // zeros after the point, and toPlainString keeps a value such as 250 from printing as
        // 2.5E+2.
        val totalPrice = UtilsBigDecimal.add3(BigDecimal(serviceCharger),
                UtilsBigDecimal.mul3(BigDecimal(buyPrice), BigDecimal(buyNum), 4)
                , 2).stripTrailingZeros().toPlainString()
        totalPriceTv.text = totalPrice
    }


    /**
     * The implementer decides whether to dismiss after either tap.
     */
    interface OnButtonClickedListener {
        fun onCancel()
        fun onCommit()
    }

    @OnClick(R.id.cancel_layout, R.id.commit_tv)
    fun onViewClicked(view: View) {
        when (view.id) {
            R.id.cancel_layout -> listener?.onCancel()
            R.id.commit_tv -> {
                listener?.onCommit()
            }
            else -> {
            }
        }
    }
}
