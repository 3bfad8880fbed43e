/*
 * Drives a screen where the user sells an agent depot order directionally to a buyer found by code
 * search. The order comes in with the intent and fills the read-only header. The user searches for
 * a buyer and picks one from a wheel dialog, then requests an SMS code, which starts a 60-second
 * button countdown. Commit validates the inputs, asks for confirmation and calls the presenter,
 * whose success or failure returns through the SellView callbacks here. Success posts a
 * list-refresh event and closes the page shortly after a success dialog.
 */
package com.obverex.dlexchange.activity.transactionFunction

import android.os.CountDownTimer
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import butterknife.BindView
import butterknife.OnClick

import com.obverex.dlexchange.MyApplication
import com.obverex.dlexchange.R
import com.obverex.dlexchange.activity.base.BaseActivity
import com.obverex.dlexchange.activity.base.dialog.RequestSuccessDialog
import com.obverex.dlexchange.activity.base.dialog.WheelViewDialog
import com.obverex.dlexchange.activity.transactionFunction.dialog.CommitTransaction3Dialog
import com.obverex.dlexchange.activity.transactionFunction.present.SellPresent
import com.obverex.dlexchange.activity.transactionFunction.view.SellView
import com.obverex.dlexchange.bean.AgentDepotOrder
import com.obverex.dlexchange.bean.DimSearchBean
import com.obverex.dlexchange.constants.Constants
import com.obverex.dlexchange.core.bean.MessageEvent

import java.math.BigDecimal
import java.util.Timer
import java.util.TimerTask

import org.greenrobot.eventbus.EventBus

class SellActivity : BaseActivity<SellView, SellPresent>(), SellView {
    /**
     * Created in init, started when a code is requested, and cancelled on code failure or in
     * onDestroy.
     */
    private var myCountDownTimer: MyCountDownTimer? = null
    /**
     * Read once from the intent in init; the header, the quantity limit and the submitted order ID
     * all come from it.
     */
    private var agentDepotOrder: AgentDepotOrder? = null
    /**
     * The buyer picked in the wheel dialog; it stays null until a selection is made.
     */
    var dimSearchBean: DimSearchBean? = null
    @BindView(R.id.id_edt)
    lateinit var idEdt: EditText
    @BindView(R.id.name_tv)
    lateinit var nameTv: TextView
    @BindView(R.id.title_1_tv)
    lateinit var title1Tv: TextView
    @BindView(R.id.number1_tv)
    lateinit var number1Tv: TextView
    @BindView(R.id.number2_tv)
    lateinit var number2Tv: TextView
    @BindView(R.id.number3_tv)
    lateinit var number3Tv: TextView
    @BindView(R.id.days_tv)
    lateinit var daysTv: TextView
    @BindView(R.id.seller_num_tv)
    lateinit var sellerNumTv: TextView
    @BindView(R.id.surplus_num_tv)
    lateinit var surplusNumTv: TextView
    @BindView(R.id.num_edt)
    lateinit var numEdt: EditText
    @BindView(R.id.code_edt)
    lateinit var codeEdt: EditText
    @BindView(R.id.get_code_tv)
    lateinit var getCodeTv: TextView
    @BindView(R.id.commit_tv)
    lateinit var commitTv: TextView
    @BindView(R.id.category_tv)
    lateinit var categoryTv: TextView
    @BindView(R.id.variety_tv)
    lateinit var varietyTv: TextView
    @BindView(R.id.number_tv)
    lateinit var numberTv: TextView
    @BindView(R.id.price_edt)
    lateinit var priceEdt: EditText
    @BindView(R.id.back_iv)
    lateinit var backIv: ImageView


    /**
     * Holds the latest search results; each search clears and refills it, and the wheel dialog's
     * selected position indexes into it.
     */
    var list: MutableList<DimSearchBean> = ArrayList()

    /**
     * agentDepotOrder must be read before the hint and initData, since both use it.
     */
    override fun init() {
        val countDownText = getResources().getString(R.string.count_down_time_text)
        // A 60000 ms run with 1000 ms ticks gives about sixty label updates, counting down in
        // seconds.
        myCountDownTimer = MyCountDownTimer(60000, 1000, getCodeTv, countDownText)
        agentDepotOrder = intent.getParcelableExtra("data")
        // The hint shows the remaining order quantity, the same upper bound commit enforces.
        numEdt.setHint("最大输入量为" + agentDepotOrder?.orderRestNumber)
        initData()
    }

    // Shows the remaining seconds on the code button and blocks it until the countdown ends
    private class MyCountDownTimer(millisInFuture: Long, countDownInterval: Long, var view: TextView, var string: String) : CountDownTimer(millisInFuture, countDownInterval) {
        /**
         * The remaining milliseconds are divided down to whole seconds, so 45500 ms shows as 45.
         */
        override fun onTick(millisUntilFinished: Long) {
            view.setClickable(false);
            view.setText(java.lang.String.format(string, millisUntilFinished / 1000))
        }


        /**
         * Restores the label and makes the button clickable again for a new request.
         */
        override fun onFinish() {
            view.setText("获取验证码")
            view.setClickable(true);
        }
    }

    /**
     * The activity is its own SellView, so presenter callbacks arrive at the overrides below.
     */
    override fun createView(): SellView = this

    /**
     * Nothing to do here, because the countdown already started when the button was tapped.
     */
    override fun getVerCodeSuccess() {
    }

    override fun createPresenter(): SellPresent = SellPresent()

    override fun getLayoutId(): Int = R.layout.activity_sell

    override fun setStatusBarColor(): Int {
        setDark(false)
        return resources.getColor(R.color.main_color)
    }

    /**
     * Cancelling stops further ticks from updating the button after the page is gone.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (myCountDownTimer != null) {
            myCountDownTimer?.cancel();
        }
    }


    @OnClick(R.id.back_iv, R.id.name_tv, R.id.get_code_tv, R.id.commit_tv)
    fun onViewClicked(view: View) {
        when (view.id) {
            R.id.back_iv -> {
                finishActivity()
            }

            R.id.commit_tv -> {
                commit()

            }
            // The countdown starts without waiting for the request result; getVerCodeFail undoes
            // it if sending fails.
            R.id.get_code_tv -> {
                presenter.getVerCode(MyApplication.getInstance()?.userDetailBean?.userPhone ?: "")
                myCountDownTimer?.start()
            }

            // The name label triggers the buyer search; the progress dialog shown here is closed
            // in dimSearchSuccess or dimSearchFail.
            R.id.name_tv -> {
                if (idEdt.text.isBlank()) {
                    showSnackbar(backIv, "请先输入买方代码")
                    return
                }
                showProgressDialog("")
                presenter.dimSearch(idEdt.text.toString())
            }
        }
    }


    /**
     * Checks code, price and quantity in that order, and the first empty field stops the commit
     * with its own message.
     */
    private fun commit() {
        if (codeEdt.text.isBlank()) {
            showSnackbar(backIv, "请输入验证码")
            return
        }

        if (priceEdt.text.isBlank()) {
            showSnackbar(backIv, "请输入定向价格")
            return
        }
        if (numEdt.text.isBlank()) {
            showSnackbar(backIv, "请输入定向数量")
            return
        }

        // An empty field is rejected above; a non-numeric entry parses to null and is treated like
        // an excess quantity, so the field is cleared and the user re-enters a value within the
        // remaining order quantity shown as the hint.
        val num = numEdt.text.toString().toBigDecimalOrNull()
        // Only a strictly larger value fails: with 100 remaining, 100 passes and 120 is rejected
        // and cleared.
        if (num == null || num > agentDepotOrder?.orderRestNumber) {
            showSnackbar(backIv, "定向数量不可大于剩余重量")
            numEdt.setText("")
            return
        }

        // The dialog receives the raw price and quantity text, not the parsed number.
        val commitDialog = CommitTransaction3Dialog(agentDepotOrder!!, priceEdt.text.toString(), numEdt.text.toString())
        commitDialog.setOnButtonClickedListener(object : CommitTransaction3Dialog.OnButtonClickedListener {
            // The fields are read again at confirmation time, and the progress dialog is closed by
            // the sell success or fail callback.
            override fun onCommit() {
                showProgressDialog("")
                commitDialog.dismiss()
                presenter.directionalSellGrain(agentDepotOrder?.orderID ?: "", codeEdt.text.toString(), priceEdt.text.toString(), numEdt.text.toString(), dimSearchBean?.userID ?: "", MyApplication.getInstance()?.userDetailBean?.userPhone ?: "")
            }

            override fun onCancel() {
                commitDialog.dismiss()
            }
        })
        commitDialog.show(supportFragmentManager, "")

    }


    /**
     * A selection sets both the shown buyer name and dimSearchBean from the same list position.
     */
    private fun showSelectDialog() {
        val dialog = WheelViewDialog(this, list)
        dialog.setOnSelectedListener(object : WheelViewDialog.OnSelectedListener {
            override fun onSelected(position: Int, o: Any) {
                nameTv.setText(list[position].userName)
                dimSearchBean = list[position]
            }
        })
        dialog.show()

    }

    /**
     * Market types 1 and 3 each get a title; any other value, including a missing order, hides it.
     */
    private fun initData() {
        if (agentDepotOrder?.orderTradmarket == 1) {
            title1Tv.text = "协议交易市场  - 四方交易"
        } else if (agentDepotOrder?.orderTradmarket == 3) {
            title1Tv.text = "协议交易市场  -  两方交易"
        } else {
            title1Tv.setVisibility(View.GONE)
        }
        number1Tv.text = agentDepotOrder?.orderQuotedpriceStr
        number2Tv.text = agentDepotOrder?.subtract
        // Colour follows the sign prefix: "-0.5" is green_5, "+0.5" is fourth_color, and anything
        // else uses register_text_color.
        if(number2Tv.text.startsWith("-")){
            number2Tv.setTextColor(resources.getColor(R.color.green_5))
        }else{
            if(number2Tv.text.startsWith("+")){
                number2Tv.setTextColor(resources.getColor(R.color.fourth_color))
            }else{
                number2Tv.setTextColor(resources.getColor(R.color.register_text_color))
            }
        }
        // The percent sign is appended first, and the same sign-based colouring is then applied.
        number3Tv.text = agentDepotOrder?.multiply + "%"

        if(number3Tv.text.startsWith("-")){
            number3Tv.setTextColor(resources.getColor(R.color.green_5))
        }else{
            if(number3Tv.text.startsWith("+")){
                number3Tv.setTextColor(resources.getColor(R.color.fourth_color))
            }else{
                number3Tv.setTextColor(resources.getColor(R.color.register_text_color))
            }
        }

        sellerNumTv.text = agentDepotOrder?.orderNumberStr
        surplusNumTv.text = agentDepotOrder?.orderRestNumberStr
        daysTv.text = agentDepotOrder?.restDealDay
    }

    /**
     * Results are copied into the field list so the wheel dialog and its selection use the same
     * data; an empty result shows a message and opens no dialog.
     */
    override fun dimSearchSuccess(list: List<DimSearchBean>) {
        dismissProgressDialog()
        this.list.clear()
        this.list.addAll(list)
        if (this.list.isEmpty()) {
            showSnackbar(backIv, "暂无匹配买方，请完善买方代码")
            return
        }
        showSelectDialog()
    }

    /**
     * Closes the progress dialog opened by the search and shows the returned message.
     */
    override fun dimSearchFail(string: String) {
        dismissProgressDialog()
        showSnackbar(backIv, string)
    }

    /**
     * Stops the countdown and resets the button at once, so the user can request a code again.
     */
    override fun getVerCodeFail(string: String) {
        showSnackbar(backIv, string)
        myCountDownTimer?.cancel();
        getCodeTv.setText(getResources().getText(R.string.get_verification_code));
        getCodeTv.setClickable(true);
    }

    /**
     * The posted event carries Constants.EVENTBUS_REFRESH_LIST_5, so subscribers for that value
     * can refresh before this page closes.
     */
    override fun directionalSellGrainSuccess() {
        dismissProgressDialog()
        EventBus.getDefault().post(MessageEvent(Constants.EVENTBUS_REFRESH_LIST_5))
        showReauestSuccessDialog()
    }

    /**
     * Closes the progress dialog and shows the message, leaving the entered fields in place.
     */
    override fun directionalSellGrainFail(string: String) {
        showSnackbar(backIv, string)
        dismissProgressDialog()
    }

    /**
     * Shows the success dialog, then schedules its dismissal and the page close two seconds later.
     */
    fun showReauestSuccessDialog() {
        val dialog = RequestSuccessDialog("提交成功！", R.mipmap.ic_success)
        dialog.show(supportFragmentManager, "")
        val timer = Timer()
        // The dismiss and finish are posted from the Timer's background thread to the main thread
        // two seconds after the success dialog appears, unless the page is already finishing or
        // destroyed.
        timer.schedule(object : TimerTask() {
            override fun run() {
                runOnUiThread {
                    if (isFinishing || isDestroyed) {
                        return@runOnUiThread
                    }
                    dialog.dismissAllowingStateLoss()
                    finishActivity()
                }
            }
        }, 2000)
    }
}
