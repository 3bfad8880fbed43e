/*
 * Shows a full-screen, title-less view of a MappingCarInfo record and hands that record back to a
 * listener when the user submits. The record comes only from the one-argument constructor.
 * onCreateView inflates the shared logistics layout, binds its views with ButterKnife and fills
 * them from the record. Both the cancel and submit clicks end in dismiss. A listener must be set
 * with setOnSubmitListener before submit is tapped, or the click only closes the dialog.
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
import com.obverex.dlexchange.activity.settlement.broker.bean.MappingCarInfo

class LogisticsNumber2Dialog : DialogFragment {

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
     * Null when the empty constructor was used. In that case the text views keep the layout's text
     * and submit only closes the dialog.
     */
    private var data: MappingCarInfo? = null

    /**
     * A no-argument constructor is kept so the fragment can be re-created by the system; data is
     * lost then, so onCreate closes the re-created dialog.
     */
    constructor()

    constructor(data: MappingCarInfo) : this() {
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
     * tv1 is never set here. This record fills only tv2 to tv5 (car number, user name, phone and
     * crttime), so the first row shows whatever the layout holds.
     */
    private fun initData() {
        if (data == null) return
        tv2.text = data!!.carNumber
        tv3.text = data!!.username
        tv4.text = data!!.userPhone
        tv5.text = data!!.crttime
    }

    override fun onStart() {
        super.onStart()
        // Unlike the plate picker, this window fills the screen in both directions. The
        // transparent background leaves visible only what the layout draws.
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
        fun onSubmitClicked(data: MappingCarInfo)
    }

    /**
     * Both buttons close the dialog. Submit first passes the record to the listener, so the
     * listener runs while the dialog is still showing.
     */
    @OnClick(R.id.dialog_tv_cancel, R.id.dialog_tv_submit)
    fun onViewClicked(view: View) {
        when (view.id) {
            R.id.dialog_tv_cancel -> {
                dismiss()
            }
            R.id.dialog_tv_submit -> {
                // With no record there is nothing to report, so submit acts like cancel.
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
