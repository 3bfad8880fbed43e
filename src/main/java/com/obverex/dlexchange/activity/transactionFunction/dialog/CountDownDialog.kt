/*
 * Shows a remaining time in seconds as six digits for hours, minutes and seconds, each in two
 * fields. It does not tick: the shown value changes only when setTimeData is called again. The
 * time can come through the constructor, which splits it before any view exists, or through
 * setTimeData, which also redraws. Back presses and outside taps are turned off, so the close icon
 * is the user's way out.
 */
package com.obverex.dlexchange.activity.transactionFunction.dialog

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.DialogFragment

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import butterknife.Unbinder

import com.obverex.dlexchange.R

import org.greenrobot.eventbus.EventBus

class CountDownDialog() : DialogFragment() {

    private var leftTime: Long = 0

    @BindView(R.id.hour_1_tv)
    lateinit var hour1Tv: TextView
    @BindView(R.id.hour_2_tv)
    lateinit var hour2Tv: TextView
    @BindView(R.id.minute_1_tv)
    lateinit var minute1Tv: TextView
    @BindView(R.id.minute_2_tv)
    lateinit var minute2Tv: TextView
    @BindView(R.id.second_1_tv)
    lateinit var second1Tv: TextView
    @BindView(R.id.second_2_tv)
    lateinit var second2Tv: TextView
    @BindView(R.id.close_iv)
    lateinit var closeIv: ImageView
    private var mUnbinder: Unbinder? = null

    private var hour = 0
    private var min = 0
    private var sec = 0

    /**
     * Calls setData, which writes to lateinit views, so call it only after onCreateView has bound
     * them.
     */
    fun setTimeData(leftTime: Long) {
        this.leftTime = leftTime
        formatLongToTimeStr(leftTime)
        setData()
    }

    val isShowing: Boolean
        get() = if (dialog == null) {
            false
        } else dialog!!.isShowing


    /**
     * The local variables hold rotated units: `hour` starts as total seconds and ends as the
     * seconds part, `second` holds minutes, and `minute` holds hours. Example: 3725 gives 62
     * minutes and 5 seconds, then 1 hour and 2 minutes, so the fields show 01:02:05. toInt wraps
     * values beyond Int range.
     */
    private fun formatLongToTimeStr(l: Long) {
        // A negative time keeps the previous fields. Under the constructor there is no dialog yet,
        // so nothing is dismissed.
        if (l < 0) {
            dialog?.dismiss()
            return
        }
        var second = 0
        var minute = 0
        var hour = l.toInt()
        if (hour >= 60) {
            second = hour / 60
            hour %= 60
        }
        if (second >= 60) {
            minute = second / 60
            second %= 60
        }
        this.hour = minute
        this.min = second
        this.sec = hour
    }

    @SuppressLint("ValidFragment")
    constructor(leftTime: Long) : this() {
        this.leftTime = leftTime
        formatLongToTimeStr(leftTime)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Rebuilt by the system (rotation, restored process), it has lost its data,
        // so it closes before any view is built; the user starts again from the screen.
        if (savedInstanceState != null) dismissAllowingStateLoss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        val view = inflater.inflate(R.layout.dialog_count_down, null)
        mUnbinder = ButterKnife.bind(this, view)

        // For zero or a negative time, the digit views keep their layout text.
        if (leftTime > 0) {
            setData()
        }

        return view
    }

    override fun onStart() {
        super.onStart()
        // Set here because DialogFragment applies its own cancelable flag to the dialog before
        // onStart.
        dialog?.setCancelable(false)
        val window = dialog?.window
        if (window == null) {
            throw NullPointerException()
        }
        val windowParams = window.attributes
        windowParams.width = ViewGroup.LayoutParams.MATCH_PARENT
        windowParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        window.attributes = windowParams
        window.setGravity(Gravity.CENTER)
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        try {
            if (mUnbinder != null) {
                mUnbinder!!.unbind()
            }
        } catch (e: Exception) {
        }

    }

    /**
     * Hours above 99 put two digits in the first field, for example 123 hours shows as 12 and 3.
     */
    private fun setData() {
        hour1Tv.text = (hour / 10).toString()
        hour2Tv.text = (hour % 10).toString()
        minute1Tv.text = (min / 10).toString()
        minute2Tv.text = (min % 10).toString()
        second1Tv.text = (sec / 10).toString()
        second2Tv.text = (sec % 10).toString()
    }

    @OnClick(R.id.close_iv)
    fun onViewClicked(view: View) {
        when (view.id) {
            R.id.close_iv -> dismiss()
            else -> {
            }
        }
    }
}
