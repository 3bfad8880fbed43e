/*
 * Shows a centered, full-width confirmation dialog filled with a dealer's account and name, and
 * passes a confirm click to a listener the caller sets. The caller builds it with the two-argument
 * constructor, calls setOnCommitClickedListener, then shows it. onCreateView copies the fields
 * into the bound views, onStart sizes the window, and onViewClicked routes the two clicks. Both
 * close and confirm dismiss the dialog, but only confirm reaches the listener; with no listener
 * set, confirm just closes it.
 */
package com.obverex.dlexchange.activity.transactionFunction.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.DialogFragment

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import butterknife.Unbinder

import com.obverex.dlexchange.R

import org.greenrobot.eventbus.EventBus

/**
 * Confirmation dialog that shows a dealer's account and name and reports only a confirm click. The
 * arguments sit in plain fields, so onCreate closes a recreated instance.
 */
class DeleteDealerDialog : DialogFragment {
    private var account: String = ""
    private var name: String = ""

    constructor() : super()
    constructor(account: String, name: String) : this() {
        this.account = account
        this.name = name
    }

    @BindView(R.id.close_iv)
    lateinit var closeIv: ImageView

    @BindView(R.id.account_tv)
    lateinit var accountTv: TextView

    @BindView(R.id.name_tv)
    lateinit var nameTv: TextView

    @BindView(R.id.commit_tv)
    lateinit var commitTv: TextView

    private var mUnbinder: Unbinder? = null
    private var listener: OnButtonClickedListener? = null

    /**
     * 设置确定点击事件
     * @param listener OnButtonClickedListener
     */
    fun setOnCommitClickedListener(listener: OnButtonClickedListener) {
        this.listener = listener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Rebuilt by the system (rotation, restored process), it has lost its data and listener,
        // so it closes before any view is built; the user starts again from the screen.
        if (savedInstanceState != null) dismissAllowingStateLoss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        if (dialog != null) {
            // 设置这个会屏蔽系统标题栏的显示
            dialog!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
        }
        // Inflated with no parent, so the size attributes on the layout's own root are dropped;
        // onStart sets the real window size instead.
        val view = inflater.inflate(R.layout.dialog_delete_dealer, null)
        // Binding has to come before the text assignments, because ButterKnife fills the lateinit
        // views here and reading them earlier would throw.
        mUnbinder = ButterKnife.bind(this, view)
        accountTv.text = account
        nameTv.text = name
        return view
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        try {
            // The Unbinder stays null when onCreateView never ran, so the check skips unbinding in
            // that case.
            if (mUnbinder != null) {
                mUnbinder!!.unbind()
            }
        } catch (e: Exception) {
            // 忽略解绑异常
        }

    }

    /**
     * 去除dialog的背景，宽度铺满屏幕并居中显示
     */
    override fun onStart() {
        super.onStart()
        val window = dialog!!.window
        // 设置宽度为屏宽、高度自适应
        val wlp = window!!.attributes
        wlp.width = WindowManager.LayoutParams.MATCH_PARENT
        wlp.height = WindowManager.LayoutParams.WRAP_CONTENT
        // Assigning the attributes back is what makes the window apply the new width and height.
        window.attributes = wlp
        window.setGravity(Gravity.CENTER)
        // A transparent background removes the default dialog frame, so only the inflated layout
        // is drawn.
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    @OnClick(R.id.close_iv, R.id.commit_tv)
    fun onViewClicked(view: View) {
        when (view.id) {
            R.id.close_iv -> dismiss()
            R.id.commit_tv -> {
                // The listener runs before dismiss, so it is called while the dialog is still
                // showing.
                listener?.onCommitClicked()
                dismiss()
            }
        }
    }

    /**
     * 确定按钮点击回调
     */
    interface OnButtonClickedListener {
        fun onCommitClicked()
    }
}
