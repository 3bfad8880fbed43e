/*
 * Shows a full-screen dialog with the details of a current order and a carry-forward order, and
 * asks the user to confirm or cancel. The caller builds it with an OrderTransformBean and
 * registers a listener through setOnSubmitListener before showing it. onCreateView inflates the
 * layout, binds the views with ButterKnife and fills them from the bean. onStart then stretches
 * the window over the whole screen with a transparent background and turns off cancelling, so only
 * the two buttons close it. Submit calls the listener and then dismisses, and onDestroy releases
 * the binding.
 */
package com.obverex.dlexchange.activity.settlement.barterer.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.TextView

import androidx.fragment.app.DialogFragment

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import butterknife.Unbinder

import com.obverex.dlexchange.R
import com.obverex.dlexchange.activity.settlement.barterer.bean.OrderTransformBean

class OutOrderTransformDialog : DialogFragment {

    /**
     * Set by setOnSubmitListener and held only in memory, so it is null after a system rebuild; a
     * null listener makes submit just close the dialog.
     */
    private var listener: OnSubmitClickedListener? = null
    private var orderTransformBean: OrderTransformBean? = null

    constructor()

    /**
     * The bean lives only in this field, so a dialog rebuilt by the no-arg constructor has a null
     * bean; onCreate closes such a dialog.
     */
    constructor(orderTransformBean: OrderTransformBean){
        this.orderTransformBean = orderTransformBean
    }

    /**
     * Holds the ButterKnife binding made in onCreateView so that onDestroy can release it.
     */
    private var mUnbinder:Unbinder? = null
    @BindView(R.id.dialog_tv_cancel)
    lateinit var cancelTv: TextView
    @BindView(R.id.dialog_tv_submit)
    lateinit var submitTv: TextView
    @BindView(R.id.order_num_tv)
    lateinit var orderNumTv: TextView
    @BindView(R.id.grain_type_tv)
    lateinit var grainTypeTv: TextView
    @BindView(R.id.grain_variety_tv)
    lateinit var grainVarietyTv: TextView
    @BindView(R.id.address_tv)
    lateinit var addressTv: TextView
    @BindView(R.id.apply_num_tv)
    lateinit var applyNumTv: TextView
    @BindView(R.id.surplus_num_tv)
    lateinit var serplusNumTv: TextView
    @BindView(R.id.transform_tv)
    lateinit var transformTv: TextView
    @BindView(R.id.transform_num_tv)
    lateinit var transformNumTv: TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Rebuilt by the system (rotation, restored process), it has lost its data and listener,
        // so it closes before any view is built; the user starts again from the screen.
        if (savedInstanceState != null) dismissAllowingStateLoss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // Inflated with no parent, so the root view's own layout size is not used; onStart sizes
        // the window instead.
        val v = inflater.inflate(R.layout.dialog_out_order_transform, null)
        mUnbinder = ButterKnife.bind(this, v)
        initData()
        return v
    }

    /**
     * Every value is read through safe calls, so a missing bean or order leaves the matching text
     * empty rather than throwing.
     */
    private fun initData() {
        orderNumTv.text = this.orderTransformBean?.currentOrder?.orderOutnum
        grainTypeTv.text = orderTransformBean?.currentOrder?.grainTypeName
        grainVarietyTv.text = orderTransformBean?.currentOrder?.grainVarietyName
        addressTv.text = orderTransformBean?.currentOrder?.depotName
        // Quantities are BigDecimals: stripping zeros and then calling toPlainString shows 12.500
        // as "12.5" and 100 as "100" rather than "1E+2".
        applyNumTv.text = orderTransformBean?.currentOrder?.outNumber?.stripTrailingZeros()?.toPlainString()
        serplusNumTv.text = orderTransformBean?.currentOrder?.orderRestNumber?.stripTrailingZeros()?.toPlainString()
        transformTv.text = orderTransformBean?.carryforwardOrder?.orderOutnum// 出库转单
        transformNumTv.text = orderTransformBean?.carryforwardOrder?.totalAmount?.stripTrailingZeros()?.toPlainString()
    }

    override fun onStart() {
        super.onStart()
        val window = dialog?.window
        // Not cancelable: back press and outside taps do nothing, so the dialog ends only through
        // the cancel or submit button.
        dialog?.setCancelable(false)
        val p = window!!.attributes as WindowManager.LayoutParams
        p.width = WindowManager.LayoutParams.MATCH_PARENT
        p.height = WindowManager.LayoutParams.MATCH_PARENT
        window.attributes = p
        window.setGravity(Gravity.CENTER)
        // The transparent background lets the layout draw its own panel over the full-screen
        // window.
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    override fun onDestroy() {
        super.onDestroy()
        // Exceptions from unbinding are ignored so that the rest of teardown still runs.
        try {
            mUnbinder?.unbind()
        }catch (e: Exception){

        }
    }

    fun setOnSubmitListener(listener: OnSubmitClickedListener){
        this.listener = listener
    }


    @OnClick(R.id.dialog_tv_cancel, R.id.dialog_tv_submit)
    fun onViewClicked(view: View) {
        when (view.id) {
            R.id.dialog_tv_cancel -> dismiss()
            R.id.dialog_tv_submit -> {
                // The listener runs before dismiss, while the dialog is still attached.
                listener?.onSubmitClicked()
                dismiss()
            }
        }
    }

    interface OnSubmitClickedListener {
        fun onSubmitClicked()
    }
}
