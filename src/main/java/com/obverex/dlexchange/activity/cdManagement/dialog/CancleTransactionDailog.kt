/*
 * Dialog that shows an optional tip, a field for a verification code, a button to request a code,
 * a commit button and a close icon. Requesting a code asks the listener to send one and starts a
 * 60-second countdown on that button. Commit hands the typed code to the listener but leaves the
 * dialog open. Views are bound in onCreateView and released in onDestroy, and the countdown timer
 * is created along with them. Set the listener before the user taps; without it, get-code does
 * nothing and commit is silently dropped.
 */
package com.obverex.dlexchange.activity.cdManagement.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.CountDownTimer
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

class CancleTransactionDailog : DialogFragment {

    @BindView(R.id.tips_tv)
    lateinit var tipsTv: TextView
    @BindView(R.id.code_edt)
    lateinit var codeEdt: EditText
    @BindView(R.id.get_code_tv)
    lateinit var getCodeTv: TextView
    @BindView(R.id.close_img)
    lateinit var closeImg: ImageView
    @BindView(R.id.commit_tv)
    lateinit var commitTv: TextView

    private var listener: OnButtonClickedListener? = null

    /**
     * The tip only replaces the layout's text when it is non-blank.
     */
    private var tipsString: String = ""

    fun setOnCommitClickedListener(listener: OnButtonClickedListener) {
        this.listener = listener
    }

    constructor() : super()

    constructor(tipsString: String) : this() {
        this.tipsString = tipsString
    }

    /**
     * 清空验证码
     */
    fun cleanCodeEdt() {
        if (codeEdt != null) {
            codeEdt.setText("")
        }
    }

    private var mUnbinder: Unbinder? = null
    /**
     * A single timer per view tree; get-code starts it, and it never resets unless it runs to the
     * end.
     */
    private var myCountDownTimer: MyCountDownTimer? = null

    /**
     * 验证码倒计时
     */
    private class MyCountDownTimer(millisInFuture: Long, countDownInterval: Long, var view: TextView, var string: String) :

            CountDownTimer(millisInFuture, countDownInterval) {
        override fun onFinish() {
            // When the countdown ends, the button gets its fixed label back and can be tapped
            // again.
            view.text = "获取验证码"
            view.isClickable = true
        }

        override fun onTick(millisUntilFinished: Long) {
            // Blocking clicks on each tick keeps repeat requests out while the countdown runs.
            view.isClickable = false
            // Whole seconds come from integer division, e.g. 42500 ms left becomes 42 in the
            // format string.
            view.text = String.format(string, *arrayOf<Any>(millisUntilFinished / 1000))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Rebuilt by the system (rotation, restored process), it has lost its data and listener,
        // so it closes before any view is built; the user starts again from the screen.
        if (savedInstanceState != null) dismissAllowingStateLoss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        val dialog = dialog
        if (dialog != null) {
            // The title bar must be removed before the dialog gets its content, which is why this
            // happens here and not in onStart.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        }

        // With no parent, the root's own size is not used; onStart sets the size through the
        // window instead.
        val dialogView = inflater.inflate(R.layout.dialog_cancle_in_transaction, null)!!
        mUnbinder = ButterKnife.bind(this, dialogView)


        // 创建一个计时器
        val string = resources.getString(R.string.count_down_time_text)


        // 60000 ms in total with a tick every 1000 ms, drawn on the get-code button.
        myCountDownTimer = MyCountDownTimer((60 * 1000).toLong(), 1000, getCodeTv, string)
        if (!tipsString.isBlank()) {
            tipsTv.text = tipsString

        }
        return dialogView
    }

    override fun onStart() {
        super.onStart()
        val window = dialog?.window
        // Back presses and outside taps no longer dismiss it; only the close icon or the caller
        // can.
        dialog?.setCancelable(false)
        if (window == null) {
            throw NullPointerException()
        }

        val params = window.attributes

        // Full screen width, with height fitted to the content. The transparent window background
        // lets the layout's own background show.
        params.width = WindowManager.LayoutParams.MATCH_PARENT
        params.height = WindowManager.LayoutParams.WRAP_CONTENT
        window.attributes = params
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    interface OnButtonClickedListener {
        fun getVersionCode()
        fun onCommitClicked(code: String)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Any exception from unbind is swallowed so that destroying the dialog still finishes.
        try {
            if (mUnbinder != null) {
                mUnbinder!!.unbind()
            }
        } catch (e: Exception) {

        }
    }

    @OnClick(R.id.get_code_tv, R.id.commit_tv, R.id.close_img)
    fun onViewClicked(view: View) {
        when (view.id) {
            R.id.get_code_tv -> {
                // The timer starts only after a listener has been asked for a code, so without a
                // listener the button stays idle.
                if (listener == null) return
                listener!!.getVersionCode()
                myCountDownTimer?.start()
            }
            R.id.commit_tv -> {
                // A blank or whitespace-only entry shows a toast, skips the callback and keeps the
                // dialog open.
                if (codeEdt.text.toString().isBlank()) {
                    Toast.makeText(context, "请先获取验证码", Toast.LENGTH_SHORT).show()
                    return
                }
                // The code is passed as typed, including any surrounding spaces; closing the
                // dialog afterwards is left to the caller.
                listener?.onCommitClicked(codeEdt.text.toString())
            }
            R.id.close_img -> {
                // 取消
                dismiss()
            }
        }
    }
}
