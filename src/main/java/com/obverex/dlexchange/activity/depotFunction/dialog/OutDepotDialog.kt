/*
 * Shows a full-width, centred dialog that collects one line of text and hands it to a
 * caller-supplied listener when the user commits. The caller registers the listener with
 * setOnCommitClickedListener before showing the dialog. ButterKnife binds the views in
 * onCreateView and unbinds them in onDestroy. Both the close and commit clicks go through
 * onViewClicked.
 */
package com.obverex.dlexchange.activity.depotFunction.dialog

import android.graphics.Color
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
import androidx.fragment.app.DialogFragment
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import butterknife.Unbinder
import com.obverex.dlexchange.R

class OutDepotDialog : DialogFragment() {

    @BindView(R.id.close_img)
    lateinit var closeIv: ImageView

    @BindView(R.id.commit_tv)
    lateinit var commitTv: TextView

    @BindView(R.id.code_edt)
    lateinit var psdEdt: EditText

    /**
     * Stays null until setOnCommitClickedListener is called; a commit without a listener still
     * dismisses but delivers the text to no one.
     */
    private var listener: OnCommitClickedListener? = null

    private var mUnbinder: Unbinder? = null

    /**
     *提交监听
     */
    fun setOnCommitClickedListener(listener: OnCommitClickedListener) {
        this.listener = listener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Rebuilt by the system (rotation, restored process), it has lost its listener,
        // so it closes before any view is built; the user starts again from the screen.
        if (savedInstanceState != null) dismissAllowingStateLoss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The no-title feature has to be requested before the dialog receives its content view,
        // which DialogFragment attaches only after this method returns.
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // Inflating with a null parent drops the root's layout params, so the size is set from the
        // window attributes in onStart instead.
        val view = inflater.inflate(R.layout.dialog_out_depot, null)
        mUnbinder = ButterKnife.bind(this, view)
        return view
    }

    override fun onStart() {
        super.onStart()
        val window = dialog?.window
        dialog?.setCancelable(true)
        if (window == null) {
            throw NullPointerException()
        }
        // The dialog's window is available here, so it is sized to full screen width and to its
        // content's height.
        val lp = window.attributes
        lp.width = WindowManager.LayoutParams.MATCH_PARENT
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT
        window.attributes = lp
        window.setGravity(Gravity.CENTER)
        // A transparent window background lets the layout's own background show without the
        // default dialog frame.
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    override fun onDestroy() {
        super.onDestroy()
        try {
            mUnbinder?.unbind()
        } catch (e: Exception) {
        }
    }

    interface OnCommitClickedListener {
        fun onCommitClicked(psd: String)
    }

    @OnClick(R.id.close_img, R.id.commit_tv)
    fun onViewClicked(view: View) {
        when (view.id) {
            R.id.close_img -> {
                dialog?.dismiss()
            }
            R.id.commit_tv -> {
                // Empty or whitespace-only input, such as three spaces, keeps the dialog open and
                // sends no callback.
                if (psdEdt.text.toString().isBlank()) {
                    return
                }
                // The text is delivered untrimmed, so " 1234 " arrives with its spaces, and the
                // dialog closes only after the callback returns.
                listener?.onCommitClicked(psdEdt.text.toString())
                dialog?.dismiss()
            }
        }
    }

}
