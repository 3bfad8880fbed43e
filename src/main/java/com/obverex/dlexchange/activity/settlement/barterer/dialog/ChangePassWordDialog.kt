/*
 * A centred password-entry dialog with one text field, a confirm button and a close icon. Confirm
 * passes the typed text to a listener unless the text is blank. In that case it shows a short
 * toast and sends nothing. Confirm does not dismiss the dialog, so the host decides when to close
 * it. Views are bound with ButterKnife in onCreateView and unbound in onDestroy.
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
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.DialogFragment
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import butterknife.Unbinder
import com.obverex.dlexchange.R

/**
 * 修改密码弹窗
 */
class ChangePassWordDialog : DialogFragment() {

    @BindView(R.id.code_edt)
    lateinit var codeEdt: EditText

    @BindView(R.id.close_img)
    lateinit var closeImg: ImageView

    @BindView(R.id.commit_tv)
    lateinit var commitTv: TextView

    /**
     * Stays null until setOnSubmitListener is called; without it, confirm only performs the blank
     * check.
     */
    private var listener: OnSubmitClickedListener? = null
    private var mUnbinder: Unbinder? = null


    fun setOnSubmitListener(listener: OnSubmitClickedListener) {
        this.listener = listener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Rebuilt by the system (rotation, restored process), it has lost its listener,
        // so it closes before any view is built; the user starts again from the screen.
        if (savedInstanceState != null) dismissAllowingStateLoss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        val view = inflater.inflate(R.layout.dialog_change_password, null)
        mUnbinder = ButterKnife.bind(this, view)

        return view
    }

    /**
     * Sizing runs in onStart, once the window exists. The window fills the screen width, wraps its
     * height, is centred and has a transparent background; setCancelable(true) lets the back key
     * close it.
     */
    override fun onStart() {
        super.onStart()
        val window: Window? = dialog?.window
        dialog?.setCancelable(true)
        val layoutParams: WindowManager.LayoutParams = window!!.attributes
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
        //设置宽度
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        //设置高度
        window.attributes = layoutParams
        window.setGravity(Gravity.CENTER)
        window.setBackgroundDrawable(ColorDrawable(0))
    }


    @OnClick(R.id.commit_tv, R.id.close_img)
    fun onViewClicked(view: View) {
        when (view.id) {
            R.id.commit_tv ->  //确认
                if (codeEdt.text.toString().isBlank()) {
                    Toast.makeText(context, "密码不能为空", Toast.LENGTH_SHORT).show()
                    return
                } else {
                    if (listener != null) {
                        listener!!.onSubmitClicked(codeEdt.text.toString())
                    }
                }
            // Only the close icon dismisses the dialog from inside it.
            R.id.close_img -> dismiss()
            else -> {
            }
        }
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

    /**
     * 回调函数
     */
    interface OnSubmitClickedListener {
        fun onSubmitClicked(password: String)
    }
}
