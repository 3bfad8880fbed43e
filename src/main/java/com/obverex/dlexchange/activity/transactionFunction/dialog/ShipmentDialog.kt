/*
 * Asks for an outbound quantity in a full-width dialog that shows a given weight and cannot be
 * closed by the back key or an outside touch. The caller passes the weight to the constructor,
 * registers a listener and shows the dialog. onCreateView fills the weight label and puts
 * MoneyValueFilter on the input, and onViewClicked checks the entry. A blank entry only shows a
 * toast; otherwise the text goes to the listener and this code does not dismiss the dialog, so the
 * close icon is its only built-in way out.
 */
package com.obverex.dlexchange.activity.transactionFunction.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.InputFilter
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
import com.obverex.dlexchange.core.utils.MoneyValueFilter

class ShipmentDialog : DialogFragment {
    private var weight: String = ""

    constructor() : super()
    /**
     * The weight sits in a plain field, so it comes back empty if the system recreates the
     * fragment; onCreate closes such a fragment.
     */
    constructor(weight: String):this(){
        this.weight = weight
    }

    @BindView(R.id.close_img)
    lateinit var closeImg: ImageView

    @BindView(R.id.weight_edt)
    lateinit var weightEdt: EditText

    @BindView(R.id.weight_tv)
    lateinit var weightTv: TextView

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
        // Inflated with no parent, so the root's size attributes are dropped; onStart sets the
        // window size instead.
        val view = inflater.inflate(R.layout.dialog_shipment, null)
        mUnbinder = ButterKnife.bind(this, view)
        weightTv.text = weight
        // Assigning a new array replaces any filters the layout set, leaving MoneyValueFilter as
        // the only one.
        weightEdt.filters = arrayOf<InputFilter>(MoneyValueFilter())
        return view
    }

    /**
     * 去除dialog的背景，宽度铺满屏幕，且不可取消
     */
    override fun onStart() {
        super.onStart()
        val window = dialog!!.window
        // Without this, the back key or a touch outside would close the dialog without calling the
        // listener.
        dialog!!.setCancelable(false)
        // 设置宽度为屏宽、高度自适应
        val wlp = window!!.attributes
        wlp.width = WindowManager.LayoutParams.MATCH_PARENT
        wlp.height = WindowManager.LayoutParams.WRAP_CONTENT
        window.attributes = wlp
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    override fun onDestroy() {
        super.onDestroy()
        try {
            if (mUnbinder != null) {
                mUnbinder!!.unbind()
            }
        } catch (e: Exception) {
            // 忽略解绑异常
        }

    }

    @OnClick(R.id.close_img, R.id.commit_tv)
    fun onViewClicked(view: View) {
        when (view.id) {
            R.id.close_img -> dismiss()
            R.id.commit_tv -> {
                // isBlank also rejects input made only of spaces, such as "  ", not just an empty
                // field.
                if (weightEdt.text.toString().isBlank()) {
                    Toast.makeText(context!!,"请先填写出库数量",Toast.LENGTH_SHORT).show()
                    // Returning here keeps the dialog open so the user can fill in the field and
                    // confirm again.
                    return
                }
                // The raw text is passed without parsing or trimming.
                listener?.onCommitClicked(weightEdt.text.toString())
            }
        }
    }

    /**
     * 确定按钮点击回调，传递填写的出库数量
     */
    interface OnButtonClickedListener {
        fun onCommitClicked(weight: String)
    }
}
