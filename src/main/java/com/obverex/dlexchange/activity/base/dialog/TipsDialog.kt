/*
 * Shows a full-screen confirmation dialog with a message and cancel and commit buttons. The
 * message comes from the constructor and is set when the view is built. On commit, the listener
 * set through setOnCommitClickedListener runs and the dialog then closes. Cancel only closes it.
 * Unlike the other dialogs here, it builds its content in onCreateView and sizes its window in
 * onStart, after the dialog exists.
 */
package com.obverex.dlexchange.activity.base.dialog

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

import org.greenrobot.eventbus.EventBus

class TipsDialog : DialogFragment {
    var tipText: String = ""

    @BindView(R.id.tips_tv)
    lateinit var tipsTv: TextView
    @BindView(R.id.cancel_tv)
    lateinit var cancelTv: TextView
    @BindView(R.id.commit_tv)
    lateinit var commitTv: TextView

    private var mUnbinder: Unbinder? = null

    private var listener: OnButtonClickedListener? = null

    fun setOnCommitClickedListener(listener: OnButtonClickedListener) {
        this.listener = listener
    }

    constructor()

    constructor(tips: String) {
        tipText = tips
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Rebuilt by the system (rotation, restored process), it has lost its data and listener,
        // so it closes before any view is built; the user starts again from the screen.
        if (savedInstanceState != null) dismissAllowingStateLoss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // This must run before the dialog's content is set, which happens after onCreateView
        // returns.
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        val v = inflater.inflate(R.layout.dialog_tips, null)

        mUnbinder = ButterKnife.bind(this, v)
        tipsTv.text = tipText
        return v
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
        // onStart runs after the dialog is created, so dialog is set here. The code still throws
        // if that dialog has no window.
        val window = dialog!!.window ?: throw NullPointerException()
        val params = window.attributes
        params.width = WindowManager.LayoutParams.MATCH_PARENT
        params.height = WindowManager.LayoutParams.MATCH_PARENT
        window.attributes = params
        // A transparent background drops the default frame, so the layout covers the whole screen.
        window.setBackgroundDrawable(ColorDrawable(0x00000000))
    }

    @OnClick(R.id.cancel_tv, R.id.commit_tv)
    fun onViewClicked(view: View) {
        when (view.id) {
            R.id.cancel_tv -> dismiss()
            // The listener runs before dismiss, while the dialog is still shown. With no listener
            // set, commit acts the same as cancel.
            R.id.commit_tv -> {
                listener?.onCommitClicked()
                dismiss()
            }
        }
    }

    interface OnButtonClickedListener {
        fun onCommitClicked()
    }
}
