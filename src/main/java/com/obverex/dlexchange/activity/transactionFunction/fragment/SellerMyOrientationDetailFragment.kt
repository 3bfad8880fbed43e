/*
 * Shows one directional sell offer passed in through the fragment arguments, and lets the seller
 * accept or refuse it while it is still pending. init reads the offer bean, initData fills the
 * labels and picks the status label, and the two buttons open confirmation dialogs whose commit
 * callbacks call the presenter. The presenter reports back through the four view callbacks, and
 * each callback dismisses the progress dialog that the commit step opened. On success a timed
 * dialog posts a refresh event and closes the host activity.
 */
package com.obverex.dlexchange.activity.transactionFunction.fragment

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import butterknife.BindView
import butterknife.OnClick

import com.obverex.dlexchange.R
import com.obverex.dlexchange.activity.base.BaseFragment
import com.obverex.dlexchange.activity.base.dialog.RequestSuccessDialog
import com.obverex.dlexchange.activity.transactionFunction.AgreeTransContainerActivity
import com.obverex.dlexchange.activity.transactionFunction.dialog.CommitTransaction3Dialog
import com.obverex.dlexchange.activity.transactionFunction.dialog.CommitTransaction5Dialog
import com.obverex.dlexchange.activity.transactionFunction.fragment.present.SellerMyOrientationDetailPresent
import com.obverex.dlexchange.activity.transactionFunction.fragment.view.SellerMyOrientationDetailView
import com.obverex.dlexchange.bean.AgentDepotOrder
import com.obverex.dlexchange.bean.SellDirectionalBean
import com.obverex.dlexchange.constants.Constants
import com.obverex.dlexchange.core.bean.MessageEvent
import com.obverex.dlexchange.core.utils.UtilsBigDecimal

import java.math.BigDecimal
import java.util.Timer
import java.util.TimerTask

import org.greenrobot.eventbus.EventBus

/**
 * Acts as its own MVP view, so the presenter's results come back into the override methods below.
 */
class SellerMyOrientationDetailFragment : BaseFragment<SellerMyOrientationDetailView, SellerMyOrientationDetailPresent>(), SellerMyOrientationDetailView {
    override fun createView(): SellerMyOrientationDetailView = this

    override fun createPresenter(): SellerMyOrientationDetailPresent = SellerMyOrientationDetailPresent()

    /**
     * The three state labels are mutually exclusive, and changeState shows at most one of them at
     * a time.
     */
    @BindView(R.id.state_1_tv)               lateinit var state1Tv:   TextView
    @BindView(R.id.state_2_tv)               lateinit var state2Tv:   TextView
    @BindView(R.id.state_3_tv)               lateinit var state3Tv:   TextView
    @BindView(R.id.seller_num_tv)            lateinit var sellerNumTv:TextView
    @BindView(R.id.surplus_num_tv)           lateinit var surplusNumTv:TextView
    @BindView(R.id.days_tv)                  lateinit var daysTv:TextView
    @BindView(R.id.refuse_tv)                lateinit var refuseTv:TextView
    @BindView(R.id.agree_tv)                 lateinit var agreeTv: TextView
    @BindView(R.id.splite_view)              lateinit var spliteView   :View
    @BindView(R.id.bottom_layout)            lateinit var bottomLayout :LinearLayout
    @BindView(R.id.number1_tv)               lateinit var number1Tv:TextView
    @BindView(R.id.name_tv)                  lateinit var nameTv:TextView
    @BindView(R.id.price_tv)                 lateinit var priceTv     :TextView
    @BindView(R.id.weight_tv)                lateinit var weightTv    :TextView
    @BindView(R.id.total_price_tv)           lateinit var totalPriceTv:TextView

    /**
     * Stays null until init reads the "data4" argument; every handler below reads it.
     */
    private var sellDirectionalBean: SellDirectionalBean? = null

    override fun initNetData() {

    }

    override fun getContentViewId(): Int {
        return R.layout.fragment_seller_my_orientation_detail
    }

    override fun init() {
        val bundle = arguments
        bundle?.getString("title")
        // If the argument is missing, the bean stays null and initData falls back to placeholder
        // text throughout.
        sellDirectionalBean = bundle?.getParcelable("data4")
        initData()

    }

    private fun initData(){
        val bean = sellDirectionalBean
        // A null bean maps to state 0, which matches no branch in changeState, so all three labels
        // keep their layout visibility.
        changeState(bean?.apartState?:0)
        number1Tv.text = bean?.orderQuotedprice?.stripTrailingZeros()?.toPlainString()?:"--"
        sellerNumTv.text = bean?.orderNumber?.stripTrailingZeros()?.toPlainString()?:"--"
        surplusNumTv.text = bean?.orderRestNumber?.stripTrailingZeros()?.toPlainString()?:"--"
        daysTv.text = bean?.restDealDay?:"--"

        nameTv.text = bean?.userName
        // priceTv and weightTv fall back to "0" rather than "--" because their text is parsed back
        // into BigDecimal on the next line, and a non-numeric string would throw
        // NumberFormatException there.
        priceTv.text = bean?.apartMaxprice?.stripTrailingZeros()?.toPlainString()?:"0"
        weightTv.text = bean?.apartMaxton?.stripTrailingZeros()?.toPlainString()?:"0"
        // Values are read back from the label text after stripTrailingZeros, so an apartMaxprice
        // of 2500.00 is parsed as "2500" and a null weight as "0".
        val totalPrice = UtilsBigDecimal.mul3(BigDecimal(priceTv.text.toString()), BigDecimal(weightTv.text.toString()), 2)
        totalPriceTv.text = totalPrice.stripTrailingZeros()?.toPlainString()

        // Only a pending offer (state 1) shows the divider and the refuse/agree bar; in any other
        // state the seller cannot act.
        if (bean?.apartState == 1) {
            spliteView.visibility = View.VISIBLE
            bottomLayout.visibility = View.VISIBLE
        } else {
            spliteView.visibility = View.GONE
            bottomLayout.visibility = View.GONE
        }
    }

    /**
     * Values outside 1 to 3 change nothing.
     */
    private fun changeState(state: Int) {
                when (state) {
                    1 -> {
                        state1Tv.visibility = View.VISIBLE
                        state2Tv.visibility = View.GONE
                        state3Tv.visibility = View.GONE
                    }
                    2 -> {
                        state1Tv.visibility = View.GONE
                        state2Tv.visibility = View.VISIBLE
                        state3Tv.visibility = View.GONE
                    }
                    3 -> {
                        state1Tv.visibility = View.GONE
                        state2Tv.visibility = View.GONE
                        state3Tv.visibility = View.VISIBLE
                    }
                }
    }

    /**
     * Copies the offer into an AgentDepotOrder for display in the confirmation dialog, replacing
     * missing fields with empty strings, 0 or "0" so the dialog never gets nulls.
     */
    fun agreeClicked() {
        val order = AgentDepotOrder().apply {
            orderQuotedID = sellDirectionalBean?.orderQuotedID?:""
            orderTradmarket = sellDirectionalBean?.orderTradmarket?:0
            grainTypeStr = sellDirectionalBean?.grainTypeName?:""
            grainVarietyStr = sellDirectionalBean?.grainVarietyName?:""
            orderYear = sellDirectionalBean?.orderYear?:""
            orderGbgrade = sellDirectionalBean?.orderGbgrade?:""
            userName = sellDirectionalBean?.userName?:""
            depotName = sellDirectionalBean?.depotName?:""
            orderNumberStr = sellDirectionalBean?.orderNumber?.stripTrailingZeros()?.toPlainString()?:"0"
            orderQuotedpriceStr = sellDirectionalBean?.orderQuotedprice?.stripTrailingZeros()?.toPlainString()?:"0"
        }

        val apartMaxPrice = sellDirectionalBean?.apartMaxprice?.stripTrailingZeros()?.toPlainString()?:"0"
        val apartMaxTon = sellDirectionalBean?.apartMaxton?.stripTrailingZeros()?.toPlainString()?:"0"
        val dialog = CommitTransaction3Dialog(order, apartMaxPrice, apartMaxTon)
        dialog.setOnButtonClickedListener(object : CommitTransaction3Dialog.OnButtonClickedListener {
            override fun onCancel() {
                dialog.dismiss()
            }

            override fun onCommit() {
                // The progress dialog is opened before the request, and the agree callbacks below
                // close it on both success and failure.
                showProgressDialog("")
                dialog.dismiss()
                presenter.agreeSellDirectional(sellDirectionalBean?.orderID?:"", sellDirectionalBean?.apartID?:"")
            }
        })
        // When the fragment is detached there is no FragmentManager, so the dialog is silently not
        // shown and no request is made.
        val fragmentManager = fragmentManager
        if (fragmentManager != null) {
            dialog.show(fragmentManager, "")
        }
    }

    fun refuseClicked() {
        // Unlike agreeClicked, refusing needs the whole bean for its dialog, so with no bean the
        // click does nothing.
        val bean = sellDirectionalBean ?:return
        val dialog = CommitTransaction5Dialog(bean)
        dialog.setOnButtonClickedListener(object : CommitTransaction5Dialog.OnButtonClickedListener {
            override fun onCancel() {
                dialog.dismiss()
            }

            override fun onCommit() {
                showProgressDialog("")
                dialog.dismiss()
                // Refusal is keyed only by apartID, while agreeing also sends orderID.
                presenter.refuseSellDirectional(sellDirectionalBean?.apartID?:"")
            }
        })
        val fragmentManager = fragmentManager
        if (fragmentManager != null) {
            dialog.show(fragmentManager, "")
        }
    }

    /**
     * Shows the given message, then after a fixed delay tears down the screen.
     */
    fun showReauestSuccessDialog(string: String) {
        val dialog = RequestSuccessDialog(string, R.mipmap.ic_success)
        val fragmentManager = fragmentManager
        if (fragmentManager != null) {
            dialog.show(fragmentManager, "")
        }
        // After two seconds close the dialog, notify listeners and leave the screen
        Timer().schedule(object : TimerTask() {
            override fun run() {
                EventBus.getDefault().post(MessageEvent(Constants.EVENTBUS_REFRESH_LIST_7))
                // The fragment may have been detached during the 2000 ms wait; then the event has
                // already been posted but nothing is dismissed or finished.
                val host = activity ?: return
                // Dialog dismissal and finishing touch the UI, so they are switched back to the
                // main thread.
                host.runOnUiThread {
                    dialog.dismissAllowingStateLoss()
                    (host as? AgreeTransContainerActivity)?.finishActivity()
                }
            }

        }, 2000)
    }

    /**
     * The progress dialog is dismissed first, and the state then moves to 2 and the action bar is
     * hidden so the offer cannot be answered twice.
     */
    override fun agreeSellDirectionalSuccess() {
        dismissProgressDialog()
        showReauestSuccessDialog("已确定")
        // Mirrors what initData would show for an offer loaded in state 2.
        changeState(2)
        bottomLayout.visibility = View.GONE
    }

    /**
     * Failure leaves the state and the action bar unchanged, so the seller can retry; the error is
     * shown in a snackbar anchored on number1Tv.
     */
    override fun agreeSellDirectionalFail(string: String) {
        dismissProgressDialog()
        showSnackbar(number1Tv, string)
    }

    override fun refuseSellDirectionalSuccess() {
        dismissProgressDialog()
        showReauestSuccessDialog("已拒绝")
        changeState(3)
        bottomLayout.visibility = View.GONE
    }

    override fun refuseSellDirectionalFail(string: String) {
        dismissProgressDialog()
        showSnackbar(number1Tv, string)
    }

    /**
     * ButterKnife routes both buttons here, and the view id picks the handler.
     */
    @OnClick(R.id.refuse_tv, R.id.agree_tv)
    fun onViewClicked(view: View) {
        when (view.id) {
            R.id.refuse_tv -> refuseClicked()
            R.id.agree_tv -> agreeClicked()
            else ->{

            }
        }
    }
}
