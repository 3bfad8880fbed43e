/*
 * Wraps an options picker over a list of IPickerViewData items. The picker is built once in init,
 * with selectedOptions preselected. The layout's finish button calls returnData, which reports the
 * chosen index and item to the listener set through setOnSelectedListener. Cancel just closes the
 * picker. show centers it when isDilog is true and otherwise slides it in at the bottom.
 */
package com.obverex.dlexchange.activity.base.dialog

import android.content.Context
import android.view.Gravity
import android.widget.TextView

import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.listener.CustomListener
import com.bigkoo.pickerview.listener.OnOptionsSelectListener
import com.bigkoo.pickerview.view.OptionsPickerView
import com.contrarywind.interfaces.IPickerViewData
import com.obverex.dlexchange.R

class WheelViewDialog<T : IPickerViewData>(
        var context: Context,
        var dataList: List<T>,
        var selectedOptions: Int = 0,
        var isDilog : Boolean = false
) {
    private var listener: OnSelectedListener? = null

    private var pvCustomOptions: OptionsPickerView<Any>? = null

    init {
        builder()
    }

    private fun builder(): OptionsPickerView<Any> {
        // Nothing is reported for an empty list, since there is no item at options1.
        pvCustomOptions = OptionsPickerBuilder(context, OnOptionsSelectListener { options1, options2, options3, v ->
            if (dataList.isNotEmpty())
                listener?.onSelected(options1, dataList[options1])
        })
                .setLayoutRes(R.layout.dialog_select_broker, CustomListener { v ->
                    val finishTv = v!!.findViewById<TextView>(R.id.tv_finish)
                    val cancelTv = v.findViewById<TextView>(R.id.iv_cancel)
                    finishTv.setOnClickListener {
                        // returnData fires the select callback above. Dismiss follows, so the
                        // picker closes only after it has reported.
                        pvCustomOptions?.returnData()
                        pvCustomOptions?.dismiss()
                    }
                    cancelTv.setOnClickListener { pvCustomOptions?.dismiss() }
                }).isDialog(isDilog).setOutSideCancelable(false).build<Any>()
        pvCustomOptions!!.setPicker(dataList)
        pvCustomOptions!!.setSelectOptions(selectedOptions)
        return pvCustomOptions!!
    }

    fun show() {
        val dialog = pvCustomOptions?.dialog
        if (null != dialog) {
            val window = dialog.window
            if (null != window) {
                if (isDilog)
                    window.setGravity(Gravity.CENTER)
                else {
                    window.setWindowAnimations(R.style.picker_view_slide_anim)
                    window.setGravity(Gravity.BOTTOM)
                }
                // Clears the window's default padding so the picker reaches the screen edges.
                window.decorView.setPadding(0, 0, 0, 0)
            }
        }
        pvCustomOptions?.show()
    }

    fun dismiss() {
        // It only dismisses while showing, so calling it twice does nothing extra.
        pvCustomOptions?.takeIf { it.isShowing }?.dismiss()
    }

    fun setOnSelectedListener(listener: OnSelectedListener) {
        this.listener = listener
    }

    interface OnSelectedListener {
        fun onSelected(position: Int, item: Any)
    }

}
