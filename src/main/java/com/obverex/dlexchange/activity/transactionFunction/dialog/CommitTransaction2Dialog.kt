/*
 * Shows a confirmation dialog for closing a deal, filling read-only text views from an enquiry
 * bean and a depot order handed in through the secondary constructor. onCreateView inflates the
 * layout, binds the views with ButterKnife and then fills them in initData, so binding must come
 * first. onStart stretches the window to full width over a transparent background. Button taps
 * only reach the caller through the listener set by setOnButtonClickedListener, and onDestroy
 * releases the binding.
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
import com.obverex.dlexchange.bean.AgentDepotOrder
import com.obverex.dlexchange.bean.BuyerEnquiryListItemBean
import com.obverex.dlexchange.core.utils.UtilsBigDecimal

import java.math.BigDecimal

import org.greenrobot.eventbus.EventBus

//确认成交的dialog
class CommitTransaction2Dialog() :DialogFragment(){
    private var buyerEnquiryListItemBean: BuyerEnquiryListItemBean? = null
    private var agentDepotOrder: AgentDepotOrder?=null
    /**
     * The extra constructor only sets fields on this instance; after the system recreates the
     * fragment through the no-arg constructor both beans are null, so onCreate closes it.
     */
    constructor(buyerEnquiryListItemBean: BuyerEnquiryListItemBean,agentDepotOrder: AgentDepotOrder):this(){
        this.buyerEnquiryListItemBean=buyerEnquiryListItemBean
        this.agentDepotOrder=agentDepotOrder
    }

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


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Rebuilt by the system (rotation, restored process), it has lost its data and listener,
        // so it closes before any view is built; the user starts again from the screen.
        if (savedInstanceState != null) dismissAllowingStateLoss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)

        // With a null parent the root's own layout size attributes are not applied, so the window
        // size is set in onStart instead.
        val mView = inflater.inflate(R.layout.dialog_commit_transaction_2, null)
        // The lateinit views are only assigned here; initData must run after this or it throws on
        // the first field it touches.
        mUnbinder = ButterKnife.bind(this, mView)

        initData()


        return mView

    }

    override fun onStart() {
        super.onStart()
        // The dialog's window exists only once super.onStart has run; if it is missing this throws
        // rather than leaving the default size.
        val params = dialog!!.window?.attributes ?: throw NullPointerException()
        params.width = WindowManager.LayoutParams.MATCH_PARENT
        params.height = WindowManager.LayoutParams.WRAP_CONTENT

        dialog!!.window!!.attributes = params
        dialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        // mUnbinder stays null when onCreateView never ran, for example after onCreate closed a
        // restored copy, so the !! throws and the empty catch swallows it.
        try {
            mUnbinder!!.unbind()
        }catch (e:Exception){
        }
    }

    private fun initData() {
        // bean转data
        orderNumTv.text=buyerEnquiryListItemBean?.orderQuotedID
        // A missing bean or an unlisted code falls through to "--", so codes 1 to 3 share one
        // label and only 4 and 5 get their own.
        marketTv.text=when(buyerEnquiryListItemBean?.orderTradmarket){
            1, 2, 3 -> "协议交易"
            4 -> "创新竞价"
            5 -> "竞价交易"
            else -> "--"
        }
        categoryTv.text=agentDepotOrder?.grainTypeStr
        varietyTv.text=agentDepotOrder?.grainVarietyStr
        yearTv.text=agentDepotOrder?.orderYear
        levelTv.text=agentDepotOrder?.orderGbgrade

        dealerTv.text=agentDepotOrder?.userName
        depotTv.text=agentDepotOrder?.depotName
        // stripTrailingZeros then toPlainString turns 2500.00 into "2500", never the exponent form
        // "2.5E+3" that toString would give.
        priceTv.text=agentDepotOrder?.orderQuotedprice?.stripTrailingZeros()?.toPlainString()
        weightTv.text=agentDepotOrder?.orderNumber?.stripTrailingZeros()?.toPlainString()
        // Market 1 takes the agent buy price and every other market, null included, takes
        // apartMaxprice; a missing price becomes zero, so the total below is always computed.
        val buyersPrice=when(buyerEnquiryListItemBean?.orderTradmarket){
            1 -> buyerEnquiryListItemBean?.agentBuyprice?:BigDecimal.ZERO
            else -> buyerEnquiryListItemBean?.apartMaxprice?:BigDecimal.ZERO
        }
        buyPriceTv.text=buyersPrice.stripTrailingZeros().toPlainString()
        buyNumTv.text=buyerEnquiryListItemBean?.apartMaxton?.stripTrailingZeros()?.toPlainString()
        // A missing tonnage counts as zero for the total, while the quantity view above is left
        // null.
        val buyerNum=buyerEnquiryListItemBean?.apartMaxton?:BigDecimal.ZERO
        val sum= UtilsBigDecimal.mul3(buyersPrice, buyerNum,2)
        totalPriceTv.text=sum.stripTrailingZeros().toPlainString()
    }

    /**
     * Stays null until the caller sets it, in which case both buttons do nothing; the dialog does
     * not dismiss itself on either tap.
     */
    private var listener: OnButtonClickedListener? = null


    fun setOnButtonClickedListener(listener: OnButtonClickedListener) {
        this.listener = listener
    }

    private var mUnbinder: Unbinder? = null

    /**
     * ButterKnife wires these two ids to this method during bind in onCreateView; any other id
     * reaching it is ignored.
     */
    @OnClick(
        R.id.cancel_layout, R.id.commit_tv
    )
    fun onViewClicked(view: View) {
        when (view.id) {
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

    /**
     * The caller decides what cancel and commit do, including closing the dialog.
     */
    interface OnButtonClickedListener {
        fun onCancel()
        fun onCommit()
    }
}
