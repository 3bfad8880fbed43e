package com.obverex.dlexchange.activity.transactionFunction.fragment

import com.obverex.dlexchange.activity.base.dialog.RequestSuccessDialog
import com.obverex.dlexchange.constants.Constants
import com.obverex.dlexchange.core.bean.MessageEvent

import java.util.TimerTask

import org.greenrobot.eventbus.EventBus

/**
 * 《报价成功提示》延时关闭的，定时任务
 */

class RequestSuccessTimerTask(private val requestSuccessDialog: RequestSuccessDialog) : TimerTask() {
    /**
     * Runs on the Timer's background thread; the dismiss is posted to the UI thread.
     */
    override fun run() {
        requestSuccessDialog.activity?.runOnUiThread {
            requestSuccessDialog.dismissAllowingStateLoss()
        }
        // Event code 100090 tells subscribers the quote succeeded once the prompt closes.
        EventBus.getDefault().post(MessageEvent(Constants.EVENTBUS_REFRESH_LIST_8))
    }
}
