/*
 * Shows a confirmation dialog for a purchase order, filling its views from an AgentDepotOrder plus
 * the chosen buy price and quantity, and working out the total price. The caller builds it with
 * the three-argument constructor and registers a listener before showing it. When the view is
 * created, ButterKnife binds the fields and initData copies the data into them. onStart then sizes
 * the window. Commit and cancel taps are only passed on to the listener.
 */
package com.obverex.dlexchange.activity.transactionFunction.dialog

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
 * 描述 : 确认采购单
 */
class CommitTransaction3Dialog() : DialogFragment() {

    //region 变量
    private var agentDepotOrder: AgentDepotOrder? = null

    /**
     * Kept as text and parsed with BigDecimal in initData, so each must hold a valid decimal
     * number or the view cannot be built.
     */
    private var buyPrice = ""
    private var buyNum = ""

    @BindView(R.id.order_num_tv)
    lateinit var orderNumTv: TextView
    @BindView(R.id.market_tv)
    lateinit var marketTv: TextView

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

    @BindView(R.id.weight_tv)
    lateinit var weightTv: TextView
    @BindView(R.id.buy_pice_tv)
    lateinit var buyPriceTv: TextView
    @BindView(R.id.buy_num_tv)
    lateinit var buyNumTv: TextView

 @BindView(R.id.price_tv)
    lateinit var priceTv: TextView
    @BindView(R.id.total_price_tv)
    lateinit var totalPriceTv: TextView


    @BindView(R.id.commit_tv)
    lateinit var commitTv: TextView
    @BindView(R.id.cancel_layout)
    lateinit var cancelLayout: LinearLayout

    private var mUnbinder: Unbinder? = null
    //endregion

    //region listener
    interface OnButtonClickedListener {
        fun onCommit()
        fun onCancel()
    }

    /**
     * Stays null until setOnButtonClickedListener is called. While it is null, both buttons do
     * nothing.
     */
    private var listener: OnButtonClickedListener? = null

    fun setOnButtonClickedListener(listener: OnButtonClickedListener) {
        this.listener = listener
    }
    //endregion

    //region 构造方法

    constructor(agentDepotOrder: AgentDepotOrder, buyPrice: String, buyNum: String) : this() {
        // Only this constructor supplies data. A copy that the system rebuilds uses the
        // no-argument constructor and keeps the empty defaults.
        this.agentDepotOrder = agentDepotOrder
        this.buyPrice = buyPrice
        this.buyNum = buyNum
    }
    //endregion

    //region Fragment 的生命周期

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Rebuilt by the system (rotation, restored process), it has lost its data and listener,
        // so it closes before any view is built; the user starts again from the screen.
        if (savedInstanceState != null) dismissAllowingStateLoss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // It is inflated without a parent, so the layout's root size is not applied here. The
        // window size is set in onStart instead.
        var contentView = inflater.inflate(R.layout.dialog_commit_transaction_3, null)
        mUnbinder = ButterKnife.bind(this, contentView)
        // This must come after bind, because initData writes straight into the bound TextViews.
        initData()
        return contentView
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        try {
            mUnbinder?.unbind()
        } catch (e: Exception) {

        }

    }

    override fun onStart() {
        super.onStart()
        // The window exists by onStart. Full width with wrap-content height, plus a background of
        // colour 0 (fully transparent), leaves only the layout's own drawing visible.
        val window = dialog?.window!!
        val params = window.attributes
        params.width = ViewGroup.LayoutParams.MATCH_PARENT
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT
        window.attributes = params
        window.setBackgroundDrawable(ColorDrawable(0))
    }
    //endregion

    //region 初始化


    private fun initData() {
        orderNumTv.setText(agentDepotOrder?.orderQuotedID)
        // Codes 1, 2 and 3 share one label, and 4 and 5 each have their own. Any other code, or a
        // missing order, shows "--".
        when (agentDepotOrder?.orderTradmarket) {
            1, 2, 3 -> {
                marketTv.setText("协议交易")
            }
            4 -> {
                marketTv.setText("创新竞价")
            }
            5 -> {
                marketTv.setText("竞价交易")
            }
            else -> {
                marketTv.setText("--")
            }
        }
        categoryTv.setText(agentDepotOrder?.grainTypeStr)
        varietyTv.setText(agentDepotOrder?.grainVarietyStr)
        yearTv.setText(agentDepotOrder?.orderYear)
        levelTv.setText(agentDepotOrder?.orderGbgrade)
        dealerTv.setText(agentDepotOrder?.userName)

        depotTv.setText(agentDepotOrder?.depotName)

            buyPriceTv.setText(buyPrice)
            buyNumTv.setText(buyNum)
            weightTv.setText(agentDepotOrder?.orderNumberStr)
            priceTv.setText(agentDepotOrder?.orderQuotedpriceStr ?: null)
            // This is the buy price multiplied by the buy number through UtilsBigDecimal.mul3,
            // with 2 passed as the scale argument.
            val totalPrice = UtilsBigDecimal.mul3(BigDecimal(buyPrice), BigDecimal(buyNum), 2)
            // If the result is 150.00, stripTrailingZeros gives 1.5E+2, and toPlainString prints
            // it as "150" rather than in exponent form.
            totalPriceTv.setText(totalPrice.stripTrailingZeros().toPlainString())


    }
    //endregion


    //region 点击事件

    @OnClick(
            R.id.cancel_layout
            , R.id.commit_tv
    )
    fun onViewClicked(view: View) {
        when (view.id) {
            // The dialog does not dismiss itself on either button. Closing it is left to the
            // listener's code.
            R.id.commit_tv -> {
                listener?.onCommit()
            }
            R.id.cancel_layout -> {
                listener?.onCancel()
            }
            else -> {

            }
        }
    }
    //endregion


}
