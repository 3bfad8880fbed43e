/*
 * Shows a full-width, transparent-backed dialog with one message and a cancel text that dismisses
 * it. The message comes from the constructor or from the public tipText property, and onCreateView
 * copies it into the title view. Because of this, tipText must be set before the view is built.
 */
package com.obverex.dlexchange.activity.settlement.barterer.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.TextView

import androidx.fragment.app.DialogFragment

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import butterknife.Unbinder

import com.obverex.dlexchange.R

import org.greenrobot.eventbus.EventBus

class TipDialog() : DialogFragment() {
    @BindView(R.id.tip_tv_cancel)
    lateinit var cancelTv: TextView

    /**
     * Read only once, in onCreateView, so changes made after the view exists are not shown.
     */
    var tipText: String = ""
    @BindView(R.id.tip_tv_title)
    lateinit var tipsTv: TextView
    private var mUnbinder: Unbinder? = null


    /**
     * tipText lives only in a field, so onCreate closes a recreated instance.
     */
    constructor(tips: String): this () {
        this.tipText = tips
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Rebuilt by the system (rotation, restored process), it has lost its data,
        // so it closes before any view is built; the user starts again from the screen.
        if (savedInstanceState != null) dismissAllowingStateLoss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        val root = inflater.inflate(R.layout.dialog_tip, null)!!
        // Binding must happen before tipsTv is used on the next line.
        mUnbinder = ButterKnife.bind(this, root)
        tipsTv.text = tipText
        return root
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        try {
            // When no view was built, mUnbinder is null, and the failure from !! is caught and
            // ignored.
            mUnbinder!!.unbind()
        } catch (e: Exception) {
        }

    }

    override fun onStart() {
        super.onStart()
        val window = dialog?.window
        // Only width and background are changed here; cancelable is left at its default, so back
        // or an outside touch can also close the dialog.
        val lp = window!!.attributes
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT
        window.attributes = lp
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    @OnClick(R.id.tip_tv_cancel)
    fun onViewClicked(view: View) {
        dismiss()
    }
}
