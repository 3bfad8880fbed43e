/*
 * Shows a full-width, centered dialog with the details of one OutInOrderRecord and reports whether
 * the user confirms it. onCreate reads the record from the fragment arguments, onCreateView
 * inflates the layout and binds the views, and onStart sizes the window and then fills the text
 * views from that record. Each button passes the record to the listener, true for submit and false
 * for cancel, before closing the dialog. The caller sets the listener with setOnSubmitListener,
 * and only this instance holds it.
 */
package com.obverex.dlexchange.activity.settlement.barterer.dialog

import android.app.Dialog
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

import com.obverex.app.AppConstant
import com.obverex.dlexchange.R
import com.obverex.dlexchange.activity.settlement.barterer.bean.OutInOrderRecord

class InVerifyDialog : DialogFragment() {
    @BindView(R.id.dialog_tv_all_num)
    lateinit var tv_all_num: TextView

    @BindView(R.id.dialog_tv_category)
    lateinit var tv_category: TextView

    @BindView(R.id.dialog_tv_cancel)
    lateinit var tv_cancel: TextView

    @BindView(R.id.dialog_tv_get_type)
    lateinit var tv_get_type: TextView

    @BindView(R.id.dialog_tv_grade)
    lateinit var tv_grade: TextView

    @BindView(R.id.dialog_tv_out_numbers)
    lateinit var tv_out_numbers: TextView

    @BindView(R.id.dialog_tv_sell)
    lateinit var tv_sell: TextView

    @BindView(R.id.dialog_tv_submit)
    lateinit var tv_submit: TextView

    @BindView(R.id.dialog_tv_variety)
    lateinit var tv_variety: TextView

    @BindView(R.id.dialog_tv_warehouse)
    lateinit var tv_warehouse: TextView

    @BindView(R.id.dialog_tv_year)
    lateinit var tv_year: TextView
    /**
     * Null when the arguments lack the record; the text views then get null values, and neither
     * button calls the listener.
     */
    private var data: OutInOrderRecord? = null

    private var mUnbinder: Unbinder? = null
    /**
     * Held only in memory, so it is not restored when the system rebuilds the fragment.
     */
    private var listener: OnSubmitClickedListener? = null

    fun setOnSubmitListener(listener: OnSubmitClickedListener) {
        this.listener = listener
    }

    interface OnSubmitClickedListener {
        fun onSubmitClicked(select: Boolean, data: OutInOrderRecord)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        data = arguments?.getParcelable(AppConstant.item_to_InVerifyDialog)
        // Rebuilt by the system (rotation, restored process), it has lost its listener,
        // so it closes before any view is built; the user starts again from the screen.
        if (savedInstanceState != null) dismissAllowingStateLoss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val dialog = dialog
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // The layout is inflated with no parent, so its root layout size is not applied; onStart
        // sets the window size instead.
        val rootView = inflater.inflate(R.layout.dialog_in_verify, null)
        mUnbinder = ButterKnife.bind(this, rootView)
        return rootView
    }

    override fun onStart() {
        super.onStart()
        val window = dialog?.window
        dialog?.setCancelable(true)
        if (window != null) {
            val lp = window.attributes
            lp.width = WindowManager.LayoutParams.MATCH_PARENT
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT
            window.attributes = lp
            window.setGravity(Gravity.CENTER)
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        } else
            throw NullPointerException()
        // Runs on every onStart after the window is set up, so the views are refilled each time
        // the dialog becomes visible; it relies on the binding done in onCreateView.
        initView()
    }

    private fun initView() {
        tv_out_numbers.text = data?.orderOutnum
        // Any other take-away type leaves the text untouched
        when (data?.outMytake) {
            "1", "1.0" -> tv_get_type.text = "自提"
            "2", "2.0" -> tv_get_type.text = "委托服务"
        }
        tv_category.text = data?.grainTypeName
        tv_variety.text = data?.grainVarietyName
        // Trailing zeros are stripped without switching to exponent form: 12.500 becomes "12.5吨",
        // and 100.00 becomes "100吨" rather than "1E+2".
        tv_all_num.text = "${data?.outNumber?.stripTrailingZeros()?.toPlainString()}吨"
        // A missing grade shows "--" instead of an empty field.
        tv_grade.text = if (data?.orderGraingrade == null) {
            "--"
        } else {
            data?.orderGraingrade
        }
        tv_year.text = data?.orderYear
        tv_sell.text = data?.sellUserName
        tv_warehouse.text = data?.depotName
    }

    /**
     * The listener is called before dismiss, so it receives the record while the dialog is still
     * attached; cancel also goes through onSubmitClicked, with false.
     */
    @OnClick(R.id.dialog_tv_cancel, R.id.dialog_tv_submit)
    fun onViewClicked(view: View) {
        when (view.id) {
            R.id.dialog_tv_cancel -> {
                data?.let {
                    listener?.onSubmitClicked(false, it)
                }
                dismiss()
            }
            R.id.dialog_tv_submit -> {
                data?.let {
                    listener?.onSubmitClicked(true, it)
                }
                dismiss()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        try {
            // Releases the ButterKnife bindings. Any exception from unbinding is ignored, so
            // destruction always completes.
            mUnbinder?.unbind()
        } catch (e: Exception) {

        }
    }
}
