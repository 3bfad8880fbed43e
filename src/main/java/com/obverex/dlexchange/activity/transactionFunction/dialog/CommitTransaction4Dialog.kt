/*
 * Shows a read-only confirmation of one quote before it is submitted, and passes the user's cancel
 * or commit choice back to the caller. The quote comes in through the constructor. onCreateView
 * inflates the layout, binds the views with ButterKnife and then fills them in initData. onStart
 * sizes the window. A click on either button only calls the OnButtonClickedListener given to
 * setOnButtonClickedListener. The dialog never dismisses itself on a click, so closing it is left
 * to the listener.
 */
package com.obverex.dlexchange.activity.transactionFunction.dialog

import android.graphics.Color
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
import com.obverex.dlexchange.bean.MyQuotePriceBean
import com.obverex.dlexchange.core.utils.UtilsBigDecimal
import java.math.BigDecimal
import org.greenrobot.eventbus.EventBus

class CommitTransaction4Dialog : DialogFragment {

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

    @BindView(R.id.price_tv)
    lateinit var priceTv: TextView

    @BindView(R.id.weight_tv)
    lateinit var weightTv: TextView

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

    /**
     * Clicks that happen before a listener is set are dropped silently by the safe calls in
     * onViewClicked.
     */
    private var listener: OnButtonClickedListener? = null

    /**
     * Kept so onDestroy can release the bindings that onCreateView made.
     */
    private var mUnbinder: Unbinder? = null

    private var myQuotePriceBean: MyQuotePriceBean? = null

    constructor() {}

    /**
     * After the system recreates this fragment, only the no-arg constructor runs, so
     * myQuotePriceBean stays null; onCreate closes such a fragment.
     */
    constructor(myQuotePriceBean: MyQuotePriceBean) : this() {
        this.myQuotePriceBean = myQuotePriceBean
    }

    fun setOnButtonClickedListener(listener: OnButtonClickedListener) {
        this.listener = listener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Rebuilt by the system (rotation, restored process), it has lost its data and listener,
        // so it closes before any view is built; the user starts again from the screen.
        if (savedInstanceState != null) dismissAllowingStateLoss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // With a null parent, the root's layout width and height from XML are ignored, so onStart
        // sets the window size instead.
        val view = inflater.inflate(R.layout.dialog_commit_transaction_4, null)
        mUnbinder = ButterKnife.bind(this, view)
        // Must run after bind, because initData writes to lateinit views; touching them before
        // binding throws UninitializedPropertyAccessException.
        initData()
        return view
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        try {
            if (mUnbinder != null) mUnbinder!!.unbind()
        } catch (e: Exception) {
            // unbinding failures are ignored
        }

    }

    /**
     * The dialog window exists by onStart, so its attributes can be changed here: it fills the
     * full width and its height wraps the content.
     */
    override fun onStart() {
        super.onStart()
        val window = dialog!!.window
        val params = window!!.attributes
        params.width = WindowManager.LayoutParams.MATCH_PARENT
        params.height = WindowManager.LayoutParams.WRAP_CONTENT
        window.attributes = params
        // A transparent window background lets the layout's own background show without the
        // default dialog frame.
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    private fun initData() {
        orderNumTv.text = myQuotePriceBean?.orderQuotedid
        // Codes 1, 2 and 3 share one label; a null or unknown code shows "--".
        marketTv.text = when (myQuotePriceBean?.orderTradmarket) {
            "1" -> "协议交易"
            "2" -> "协议交易"
            "3" -> "协议交易"
            "4" -> "创新竞价"
            "5" -> "竞价交易"
            else -> "--"

        }
        categoryTv.text = myQuotePriceBean?.grainName
        varietyTv.text = myQuotePriceBean?.grainVariety
        yearTv.text = myQuotePriceBean?.orderYear
        levelTv.text = myQuotePriceBean?.orderGbgrade
        dealerTv.text = myQuotePriceBean?.userName
        depotTv.text = myQuotePriceBean?.depotName

        // toPlainString stops scientific notation after stripping zeros, for example 2500.00
        // strips to 2.5E+3 but shows as "2500".
        priceTv.text = myQuotePriceBean?.orderQuotedprice
                ?.stripTrailingZeros()
                ?.toPlainString()
        weightTv.text = myQuotePriceBean?.orderNumber
                ?.stripTrailingZeros()
                ?.toPlainString()

        // Use the agent buy price when set and non-zero, otherwise fall back to the max price
        val agentBuyprice = if (myQuotePriceBean?.agentBuyprice != null && myQuotePriceBean?.agentBuyprice?.compareTo(BigDecimal.ZERO) != 0) {
            myQuotePriceBean?.agentBuyprice ?: BigDecimal.ZERO
        } else {
            myQuotePriceBean?.apartMaxprice ?: BigDecimal.ZERO
        }
        buyPriceTv.text = agentBuyprice
                ?.stripTrailingZeros()
                ?.toPlainString()
        buyNumTv.text = myQuotePriceBean?.apartMaxton
                ?.stripTrailingZeros()
                ?.toPlainString()

        // A missing tonnage counts as zero here, while buyNumTv above is simply left empty.
        val apartMaxton = myQuotePriceBean?.apartMaxton ?: BigDecimal.ZERO
        // The total uses the same buy price that was shown above, so the displayed price and the
        // total always agree.
        val totalPrice = UtilsBigDecimal.mul3(agentBuyprice, apartMaxton, 2)
        totalPriceTv.text = totalPrice
                ?.stripTrailingZeros()
                ?.toPlainString()
    }

    @OnClick(R.id.cancel_layout, R.id.commit_tv)
    fun onViewClicked(view: View) {
        // Only two ids are bound in @OnClick, so there is no other branch to handle.
        when (view.id) {
            R.id.cancel_layout -> listener?.onCancel()
            R.id.commit_tv -> listener?.onCommit()
        }
    }

    /**
     * The caller implements this to act on the user's choice, including closing the dialog.
     */
    interface OnButtonClickedListener {
        fun onCancel()
        fun onCommit()
    }

}
