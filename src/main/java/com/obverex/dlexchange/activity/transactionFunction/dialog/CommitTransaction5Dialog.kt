/*
 * Shows a confirmation dialog that summarises one directional sell order before the user commits
 * it. The caller builds it with a SellDirectionalBean, sets a listener and shows it. onCreateView
 * then inflates the layout, binds the views and fills them from the bean, and onStart widens the
 * window. The bean and the listener are held only in fields, not in saved state, so an instance
 * the system rebuilds closes itself instead of showing empty data.
 */
package com.obverex.dlexchange.activity.transactionFunction.dialog

import android.app.Dialog
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.TextView

import androidx.fragment.app.DialogFragment

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import butterknife.Unbinder

import com.obverex.dlexchange.R
import com.obverex.dlexchange.bean.SellDirectionalBean
import com.obverex.dlexchange.core.utils.UtilsBigDecimal

import java.math.BigDecimal

import org.greenrobot.eventbus.EventBus

class CommitTransaction5Dialog : DialogFragment {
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

    @BindView(R.id.buy_pice_tv)
    lateinit var buyPriceTv: TextView

    @BindView(R.id.buy_num_tv)
    lateinit var buyNumTv: TextView

    @BindView(R.id.total_price_tv)
    lateinit var totalPriceTv: TextView

    @BindView(R.id.cancel_layout)
    lateinit var cancelLayout: LinearLayout

    @BindView(R.id.commit_tv)
    lateinit var commitTv: TextView

    private var mUnbinder: Unbinder? = null

    private var listener: OnButtonClickedListener? = null

    private var sellDirectionalBean: SellDirectionalBean? = null

    /**
     * The no-argument constructor is what the system calls when it recreates a fragment; an
     * instance made this way has no bean, and onCreate dismisses it.
     */
    constructor() {}

    constructor(sellDirectionalBean: SellDirectionalBean) : this() {
        this.sellDirectionalBean = sellDirectionalBean
    }

    /**
     * Without a listener, both buttons do nothing. Neither handler dismisses the dialog, so the
     * listener is expected to close it.
     */
    fun setOnButtonClickedListener(listener: OnButtonClickedListener) {
        this.listener = listener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Rebuilt by the system (rotation, restored process), it has lost its data and listener,
        // so it closes before any view is built; the user starts again from the screen.
        if (savedInstanceState != null) dismissAllowingStateLoss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?): View {
        val dialog: Dialog? = getDialog()
        // Must run before the dialog's content view is set, which happens after onCreateView
        // returns.
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // Inflated with no parent, so the root's layout width is not applied; onStart sets the
        // width on the window instead.
        val view: View = inflater.inflate(R.layout.dialog_commit_transaction_5,
                null as ViewGroup?)!!
        // Binding must come before initData, because initData writes to the lateinit views and
        // would throw if they were unbound.
        mUnbinder = ButterKnife.bind(this, view)
        initData()

        return view
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        try {
            // Any exception from unbinding is ignored, so destruction still completes.
            mUnbinder?.unbind()
        } catch (e: Exception) {
            /* Do Nothing here */
        }
    }

    override fun onStart() {
        super.onStart()

        // The double-bang throws if the fragment is used without its dialog window.
        val window: Window = getDialog()?.getWindow()!!
        val lp: WindowManager.LayoutParams = window.attributes
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT
        window.attributes = lp
        // Replaces the default window background so only the inflated layout draws.
        window.setBackgroundDrawable(ColorDrawable(android.graphics.Color.TRANSPARENT))
    }

    private fun initData() {
        // A null bean or field sets empty text on the TextView.
        orderNumTv.setText(sellDirectionalBean?.orderQuotedID)
        // Codes 1 to 3 share one label and 4 and 5 each have their own; any other code, or a null
        // bean, shows "--".
        when (sellDirectionalBean?.orderTradmarket) {
            1, 2, 3 -> marketTv.setText("\u534f\u8bae\u4ea4\u6613")
            4 -> marketTv.setText("\u521b\u65b0\u7ade\u4ef7")
            5 -> marketTv.setText("\u7ade\u4ef7\u4ea4\u6613")
            else -> marketTv.setText("--")
        }
        categoryTv.setText(sellDirectionalBean?.grainTypeName)
        varietyTv.setText(sellDirectionalBean?.grainVarietyName)
        yearTv.setText(sellDirectionalBean?.orderYear)
        levelTv.setText(sellDirectionalBean?.orderGbgrade)
        dealerTv.setText(sellDirectionalBean?.userName)
        depotTv.setText(sellDirectionalBean?.depotName)
        // For example, 2500.00 becomes "2500" and 10.50 becomes "10.5". A missing value shows "0".
        buyPriceTv.setText(sellDirectionalBean?.apartMaxprice?.stripTrailingZeros()?.
                toPlainString() ?: "0")
        buyNumTv.setText(sellDirectionalBean?.apartMaxton?.stripTrailingZeros()?.
                toPlainString() ?: "0")
        // Works from the displayed strings rather than the bean, so a missing price or quantity
        // feeds "0" into mul3. That call gets scale 2, and its result is stripped the same way as
        // the price and quantity.
        totalPriceTv.setText(UtilsBigDecimal.mul3(BigDecimal(buyPriceTv.getText().toString()),
                BigDecimal(buyNumTv.getText().toString()),
                2).stripTrailingZeros().toPlainString())
    }

    @OnClick(R.id.cancel_layout, R.id.commit_tv)
    fun onViewClicked(view: View) {
        // Only the two ids in the annotation reach this method, so the else branch is unreachable.
        when (view.getId()) {
            R.id.cancel_layout -> {
                listener?.onCancel()
            }
            R.id.commit_tv -> {
                listener?.onCommit()
            }
            else -> {

            }
        }
    }

    interface OnButtonClickedListener {

        fun onCommit()

        fun onCancel()
    }
}
