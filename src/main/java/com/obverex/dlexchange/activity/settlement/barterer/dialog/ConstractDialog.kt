/*
 * A full-screen confirmation dialog with a cancel button and a submit button. Submit notifies an
 * optional listener, which takes no arguments, and then closes the dialog; cancel only closes it.
 * setCancelable(false) blocks the back key, so the two buttons are the intended way out. Views are
 * bound with ButterKnife in onCreateView and unbound in onDestroy.
 */
package com.obverex.dlexchange.activity.settlement.barterer.dialog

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

class ConstractDialog : DialogFragment() {

    @BindView(R.id.dialog_tv_cancel)
    lateinit var cancelTv: TextView

    @BindView(R.id.dialog_tv_submit)
    lateinit var submitTv: TextView

    private var mUnbinder: Unbinder? = null
    /**
     * Optional; when it is null, submit behaves like cancel.
     */
    private var listener: OnSubmitClickedListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Rebuilt by the system (rotation, restored process), it has lost its listener,
        // so it closes before any view is built; the user starts again from the screen.
        if (savedInstanceState != null) dismissAllowingStateLoss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        val view = inflater.inflate(R.layout.dialog_constract, null)
        mUnbinder = ButterKnife.bind(this, view)
        return view
    }

    override fun onStart() {
        super.onStart()
        val window: Window? = dialog?.window
        // With cancelable off, the back key does not close the dialog.
        dialog?.setCancelable(false)
        //点击外部不可dismiss
        val layoutParams: WindowManager.LayoutParams = window!!.attributes
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
        //设置宽度
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
        //设置高度
        window.attributes = layoutParams
        window.setGravity(Gravity.CENTER)
        window.setBackgroundDrawable(ColorDrawable(0))
    }

    /**
     * Unbinding happens when the fragment is destroyed; any exception it throws is ignored.
     */
    override fun onDestroy() {
        super.onDestroy()
        try {
            if (mUnbinder != null) {
                mUnbinder!!.unbind()
            }
        } catch (e: Exception) {
        }

    }

    public fun setOnSubmitListener(listener: OnSubmitClickedListener) {
        this.listener = listener
    }

    @OnClick(R.id.dialog_tv_cancel, R.id.dialog_tv_submit)
    fun onViewClicked(view: View) {
        when (view.id) {
            R.id.dialog_tv_cancel -> dismiss()
            // The listener runs before dismiss, so its work happens while the dialog is still
            // attached.
            R.id.dialog_tv_submit -> {  //确认
                if (listener != null) {
                    listener?.onSubmitClicked()
                }
                dismiss()
            }
            else -> {
            }
        }
    }

    interface OnSubmitClickedListener {
        fun onSubmitClicked()
    }
}
