/*
 * Shows a two-item popup menu below an anchor view and reports which item was tapped to a
 * registered listener. Construction inflates the layout, wires both rows to onClick and sizes the
 * window from the screen. It also dims the host activity right away, and dismissing restores full
 * opacity. A tap on either row calls the listener, if one is set, then dismisses the popup.
 */
package com.obverex.dlexchange.activity.agentFunction.popwindow

import android.app.Activity
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.PopupWindow
import com.obverex.dlexchange.R
import kotlin.math.abs

class MenuPopWindow(context: Context) : PopupWindow(), View.OnClickListener {
    private var listener: OnMenuClick? = null
    var context: Context
    lateinit var menu1Layout : LinearLayout
    lateinit var menu2Layout : LinearLayout

    init {
        this.context=context

        val contentView = LayoutInflater.from(context).inflate(R.layout.window_menu, null)
        menu1Layout=contentView.findViewById(R.id.menu_1_layout)
        menu2Layout=contentView.findViewById(R.id.menu_2_layout)

        menu1Layout.setOnClickListener(this)
        menu2Layout.setOnClickListener(this)

        setContentView(contentView)
        initWindow()
    }

    fun setOnMenuClick(listener: OnMenuClick){
        this.listener = listener
    }

    private fun initWindow(){
        val outMetrics = context.resources.displayMetrics
        val width = outMetrics.widthPixels

        // Sizes come from the screen, not the content: on a 1080 by 1920 screen the popup is 496
        // by 364 pixels.
        this.width = (width * 0.46).toInt()

        height = (outMetrics.heightPixels * 0.19).toInt()

        isFocusable = true
        isOutsideTouchable = true
        update()
        val dw = ColorDrawable(0x00000000)
        setBackgroundDrawable(dw)

        // The context must be an Activity or this cast throws, and the dimming happens here during
        // construction, before the popup is shown.
        backgroundAlpha(context as Activity,0.8f)
        setOnDismissListener(object : OnDismissListener {
            override fun onDismiss() {
                backgroundAlpha(context as Activity, 1f)
            }
        })
    }

    private fun backgroundAlpha(context: Activity,bgAlpha: Float){
        val lp = context.window.attributes
        lp.alpha = bgAlpha
        context.window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        context.window.attributes = lp
    }

    fun showAtBottom(view : View){
        //计算X偏移量
        val xOffset = abs((view.width-width)/2)
        showAsDropDown(view,xOffset,10)
    }


    interface OnMenuClick{
        fun menu1Clicked()
        fun menu2Clicked()
    }

    override fun onClick(v: View?) {
        when(v?.id){
            R.id.menu_1_layout -> {
                listener?.menu1Clicked()
                dismiss()
            }
            R.id.menu_2_layout ->{
                listener?.menu2Clicked()
                dismiss()
            }
        }
    }
}
