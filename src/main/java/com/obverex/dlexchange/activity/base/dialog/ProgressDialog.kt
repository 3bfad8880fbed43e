/*
 * Shows a loading dialog that the user cannot cancel, with an optional message. The constructor
 * stores the message, and onCreateDialog applies it when the dialog is built. setTipsText changes
 * it later, but only after binding has set contentTv, since that field is lateinit. A copy rebuilt
 * by the system dismisses itself in onCreate.
 */
package com.obverex.dlexchange.activity.base.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.view.Window
import android.widget.TextView

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.Unbinder

import com.obverex.dlexchange.R

class ProgressDialog : DialogFragment {

    var tipText: String = ""
    private var mUnbinder: Unbinder? = null
    @BindView(R.id.content_tv)
    lateinit var contentTv: TextView

    var imgRes: Int = 0

    constructor()

    constructor(tipText: String) {
        this.tipText = tipText
    }

    fun setTipsText(tipText: String) {
        contentTv.text = tipText
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Rebuilt by the system (rotation, restored process), it has lost its text and no screen
        // holds it to close it, so it closes before its dialog is built.
        if (savedInstanceState != null) dismissAllowingStateLoss()
    }

    /**
     * 该方法会在onCreateView方法前调用 可在此方法中去操作
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = Dialog(context, R.style.CustomDialog)
        builder.requestWindowFeature(Window.FEATURE_NO_TITLE)
        val v = activity?.layoutInflater!!.inflate(R.layout.dialog_progress, null)
        mUnbinder = ButterKnife.bind(this, v)
        // With blank text the message view is hidden, so the no-argument constructor shows the
        // layout without any text.
        if (!tipText.isBlank()){
            contentTv.text = tipText
            contentTv.visibility = View.VISIBLE
        } else{
            contentTv.visibility = View.GONE
        }
        builder.setContentView(v)
        // Neither back nor a touch outside closes it, so the caller must dismiss it.
        builder.setCancelable(false)
        builder.setCanceledOnTouchOutside(false)
        return builder
    }

    override fun show(manager: FragmentManager, tag: String?) {
        // Queues removal of this instance before show adds it. Showing the same instance again
        // then replaces its earlier entry rather than adding it twice.
        manager.beginTransaction().remove(this).commit()
        super.show(manager, tag)
    }


    override fun onDestroy() {
        super.onDestroy()
    }
}
