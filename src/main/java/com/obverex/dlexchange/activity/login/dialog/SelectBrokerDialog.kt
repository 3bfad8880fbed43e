/*
 * Wraps an OptionsPickerView from the pickerview library as a one-column picker over a list of
 * SelectAgentBean items. The picker is built once in init with a custom layout whose finish button
 * calls returnData, so the library's select callback passes the chosen index and item to the
 * registered listener before the picker closes. show() styles the picker's dialog window, when it
 * has one, before displaying it.
 */
package com.obverex.dlexchange.activity.login.dialog

import android.content.Context
import android.view.Gravity
import android.view.View

import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.listener.OnOptionsSelectListener
import com.bigkoo.pickerview.view.OptionsPickerView
import com.obverex.dlexchange.R
import com.obverex.dlexchange.bean.SelectAgentBean

import android.widget.TextView

/**
 * 选择期货商dialog
 */
class SelectBrokerDialog(
        var context: Context,
        var dataList: List<SelectAgentBean>,
        var selectedOptions: Int = 0
) {

    /**
     * Nullable: a selection confirmed before setOnSelectedListener is called is dropped.
     */
    private var listener: OnSelectedListener? = null

    private var pvCustomOptions: OptionsPickerView<Any>? =null

    // 监听
    fun setOnSelectedListener(listener: OnSelectedListener) {
        this.listener = listener
    }

    init {
        builder()
    }

    private fun builder(): OptionsPickerView<Any> {
        // Only the first level is filled, so options1 is the index into dataList and option2 and
        // options3 are ignored.
        pvCustomOptions = OptionsPickerBuilder(context, OnOptionsSelectListener { options1, option2, options3, v ->
            //返回的分别是三个级别的选中位置
            listener?.onSelected(options1, dataList[options1])
        })
                .setLayoutRes(R.layout.dialog_select_broker) {
                    // The layout must hold tv_finish and iv_cancel as TextViews, or these casts
                    // throw when the layout is inflated.
                    val finishTv = it?.findViewById<View>(R.id.tv_finish) as TextView
                    val cancel = it.findViewById<View>(R.id.iv_cancel) as TextView

                    // returnData fires the select callback above with the current position, and
                    // then the picker closes.
                    finishTv.setOnClickListener {
                        pvCustomOptions?.returnData()
                        pvCustomOptions?.dismiss()
                    }
                    cancel.setOnClickListener {
                        pvCustomOptions?.dismiss()
                    }
                }
                .isDialog(false)
                .setOutSideCancelable(false)
                .build<Any>()

        // One list gives one column; selectedOptions preselects that index (0 by default, the
        // first item).
        pvCustomOptions!!.setPicker(dataList)
        pvCustomOptions!!.setSelectOptions(selectedOptions)
        return pvCustomOptions!!
    }

    fun show() {
        // Window styling is applied only when the picker exposes a dialog with a window; otherwise
        // the let block is skipped and the picker shows without it.
        pvCustomOptions?.dialog?.window?.let {
            it.setWindowAnimations(R.style.picker_view_slide_anim)
            it.setGravity(Gravity.BOTTOM)
            it.decorView.setPadding(0, 0, 0, 0)
        }

        pvCustomOptions?.show()
    }

    fun dismiss() {
        if (pvCustomOptions != null) {
            // Skips the call when nothing is showing.
            if (pvCustomOptions!!.isShowing) {
                pvCustomOptions!!.dismiss()
            }
        }
    }

    interface OnSelectedListener {

        /**
         * item is dataList[position], typed as Any.
         */
        fun onSelected(position: Int, item: Any)
    }
}
