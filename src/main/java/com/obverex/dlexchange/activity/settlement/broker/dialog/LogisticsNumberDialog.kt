/*
 * Shows a full-screen, title-less summary of a LogisticsNumberBean and returns that bean to a
 * listener on submit. The bean is passed to the one-argument constructor. onCreateView inflates
 * the logistics layout, binds its views with ButterKnife and copies the bean's fields into them.
 * Cancel closes the dialog. Submit reports the bean, if there is one, to a listener registered
 * with setOnSubmitListener, then closes. LogisticsNumber2Dialog follows the same layout and flow,
 * differing in its bean type and in leaving the first row unfilled.
 */
package com.obverex.dlexchange.activity.settlement.broker.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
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
import com.obverex.dlexchange.activity.settlement.broker.bean.LogisticsNumberBean

class LogisticsNumberDialog : DialogFragment {

    @BindView(R.id.tv_1)
    lateinit var tv1: TextView
    @BindView(R.id.tv_2)
    lateinit var tv2: TextView
    @BindView(R.id.tv_3)
    lateinit var tv3: TextView
    @BindView(R.id.tv_4)
    lateinit var tv4: TextView
    @BindView(R.id.tv_5)
    lateinit var tv5: TextView
    @BindView(R.id.dialog_tv_cancel)
    lateinit var cancelTv: TextView
    @BindView(R.id.dialog_tv_submit)
    lateinit var submitTv: TextView

    private var listener: OnSubmitClickedListener? = null

    private var mUnbinder: Unbinder? = null

    /**
     * Stays null if the empty constructor was used, since nothing else in the class sets it. The
     * views then keep their layout text.
     */
    private var data: LogisticsNumberBean? = null

    /**
     * The system re-creates the fragment through this empty constructor; data set through the
     * other constructor is not saved, so onCreate closes a restored dialog.
     */
    constructor()

    constructor(data: LogisticsNumberBean) : this() {
        this.data = data
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Rebuilt by the system (rotation, restored process), it has lost its data and listener,
        // so it closes before any view is built; the user starts again from the screen.
        if (savedInstanceState != null) dismissAllowingStateLoss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        val contentView = inflater.inflate(R.layout.dialog_logistics, null)
        mUnbinder = ButterKnife.bind(this, contentView)
        initData()
        return contentView
    }

    /**
     * Fills all five rows in order: logistics number, car number, driver name, phone and order
     * time. The bound views must already exist, so this runs only after ButterKnife.bind in
     * onCreateView.
     */
    private fun initData() {
        if (data == null) return
        tv1.text = data!!.logisticsNumber
        tv2.text = data!!.carNumber
        tv3.text = data!!.driverName
        tv4.text = data!!.phone
        tv5.text = data!!.orderTime
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so the window is stretched to the full screen with a transparent
        // background. The layout is left to draw any panel and backdrop.
        val window = dialog!!.window
        val lp = window!!.attributes
        lp.width = WindowManager.LayoutParams.MATCH_PARENT
        lp.height = WindowManager.LayoutParams.MATCH_PARENT
        window.attributes = lp
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    override fun onDestroy() {
        super.onDestroy()
        try {
            if (mUnbinder != null) {
                mUnbinder!!.unbind()
            }
        } catch (ex: Exception) {
        }

    }

    fun setOnSubmitListener(listener: OnSubmitClickedListener) {
        this.listener = listener
    }

    interface OnSubmitClickedListener {
        fun onSubmitClicked(data: LogisticsNumberBean)
    }

    @OnClick(R.id.dialog_tv_cancel, R.id.dialog_tv_submit)
    fun onViewClicked(view: View) {
        when (view.id) {
            R.id.dialog_tv_cancel -> {
                dismiss()
            }
            R.id.dialog_tv_submit -> {
                // Without a bean there is nothing to pass on, so submit behaves like cancel.
                if(data == null)
                    dismiss()
                else {
                    listener?.onSubmitClicked(data!!)
                    dismiss()
                }
            }
        }
    }
}
