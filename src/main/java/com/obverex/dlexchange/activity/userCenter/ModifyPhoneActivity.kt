/*
 * Lets a logged-in user replace their phone number by verifying both the old and the new number.
 * The stored phone is shown read-only, and two code buttons each send a code request through the
 * presenter and start their own 60-second countdown. Submitting sends all four fields. The
 * presenter answers through the ModifyPhoneView callbacks here: a failed code request resets the
 * matching button by its "1" or "2" tag, and a successful update shows a dialog, then clears the
 * session and opens login. init must run before any click, since it creates both timers.
 */
package com.obverex.dlexchange.activity.userCenter

import android.os.CountDownTimer
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import butterknife.BindView
import butterknife.OnClick

import com.obverex.bean.UserDetailBean
import com.obverex.dlexchange.MyApplication
import com.obverex.dlexchange.R
import com.obverex.dlexchange.activity.base.BaseActivity
import com.obverex.dlexchange.activity.base.dialog.RequestSuccessDialog
import com.obverex.dlexchange.activity.userCenter.presenter.ModifyPhonePresent
import com.obverex.dlexchange.activity.userCenter.view.ModifyPhoneView
import com.obverex.dlexchange.core.managers.SharedPreferencesTools

import java.util.Timer
import java.util.TimerTask

class ModifyPhoneActivity : BaseActivity<ModifyPhoneView, ModifyPhonePresent>(), ModifyPhoneView {
    @BindView(R.id.back_iv)
    lateinit var backIv: ImageView
    @BindView(R.id.login_tv)
    lateinit var commitTv: TextView
    @BindView(R.id.phone_edt)
    lateinit var oldPhoneEdt: EditText
    @BindView(R.id.old_code_edt)
    lateinit var oldCodeEdt: EditText
    @BindView(R.id.new_phone_edt)
    lateinit var newPhoneEdt: EditText
    @BindView(R.id.code_edt)
    lateinit var codeEdt: EditText
    @BindView(R.id.get_code_tv)
    lateinit var getCodeTv: TextView
    @BindView(R.id.new_get_code_tv)
    lateinit var newGetCodeTv: TextView

    /**
     * Countdown for the old-number code button. It stays null until init runs and is cancelled in
     * onDestroy.
     */
    private var myCountDownTimer1: MyCountDownTimer? = null
    private var myCountDownTimer2: MyCountDownTimer? = null

    override fun getLayoutId(): Int = R.layout.activity_modify_present

    override fun init() {
        // The !! throws if the application instance is null. The field is disabled because the old
        // number is taken from the stored profile, not typed.
        oldPhoneEdt.setText(MyApplication.instance!!.userDetailBean.userPhone)
        oldPhoneEdt.isEnabled = false

        // Both timers run for 60000 ms with 1000 ms ticks. A tick at 59000 ms left formats 59000 /
        // 1000 = 59 into the count_down_time_text pattern.
        myCountDownTimer1 = MyCountDownTimer(60000L, 1000L, getCodeTv, resources.getString(R.string.count_down_time_text))
        myCountDownTimer2 = MyCountDownTimer(60000L, 1000L, newGetCodeTv, resources.getString(R.string.count_down_time_text))
    }

    @OnClick(R.id.back_iv, R.id.login_tv, R.id.get_code_tv, R.id.new_get_code_tv)
    fun onViewClicked(view: View) {
        when (view.id) {
            R.id.back_iv -> {
                finishActivity()
            }
            R.id.get_code_tv -> {
                // Only the length is checked, at least 11 characters. A shorter number shows a
                // message and sends no request.
                if (oldPhoneEdt.text.length < 11) {
                    showSnackbar(view, "请检查手机号是否正确！")
                    return
                }
                // The tag "1" lets getVerCodeFail know which button to reset. The countdown starts
                // right away rather than waiting for the request to succeed.
                presenter!!.getVerCode(oldPhoneEdt.text.toString(), "1")
                myCountDownTimer1?.start()
            }
            R.id.new_get_code_tv -> {
                if (newPhoneEdt.text.length < 11) {
                    showSnackbar(view, "请检查手机号是否正确！")
                    return
                }
                // Tag "2" pairs this request with myCountDownTimer2 and newGetCodeTv in
                // getVerCodeFail.
                presenter!!.getVerCode(newPhoneEdt.text.toString(), "2")
                myCountDownTimer2?.start()
            }
            R.id.login_tv -> {
                commit()
            }
        }
    }

    override fun createPresenter(): ModifyPhonePresent = ModifyPhonePresent()

    override fun createView(): ModifyPhoneView = this

    override fun setStatusBarColor(): Int {
        setDark(false)
        return resources.getColor(R.color.white)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling stops later ticks from writing to views of a destroyed activity.
        if (myCountDownTimer1 != null) {
            myCountDownTimer1?.cancel()
        }
        if (myCountDownTimer2 != null) {
            myCountDownTimer2?.cancel()
        }
    }

    /**
     * onTick makes the button unclickable, so a second tap can't send another request
     * mid-countdown. onFinish makes it clickable again.
     */
    private class MyCountDownTimer(millisInFuture: Long, countDownInterval: Long, var view: TextView, var string: String) : CountDownTimer(millisInFuture, countDownInterval) {
        override fun onFinish() {
            view.text = "获取验证码"
            view.isClickable = true
        }

        override fun onTick(millisUntilFinished: Long) {
            view.isClickable = false
            view.text = String.format(string, millisUntilFinished / 1000)
        }

    }

    private fun commit() {
        // Fields are checked in the order old code, new phone, new code. The first blank one stops
        // the submit and shows its message on that field.
        if (oldCodeEdt.text.isBlank()) {
            showSnackbar(oldCodeEdt, "请输入验证码")
            return
        }
        if (newPhoneEdt.text.isBlank()) {
            showSnackbar(newPhoneEdt, "请输入新手机号")
            return
        }
        if (codeEdt.text.isBlank()) {
            showSnackbar(codeEdt, "请输入验证码")
            return
        }
        // The progress dialog is dismissed by updatePhoneSuccess or updatePhoneFail.
        showProgressDialog("")
        presenter!!.updatePhone(oldPhoneEdt.text.toString(), oldCodeEdt.text.toString(), newPhoneEdt.text.toString(), codeEdt.text.toString())
    }

    override fun getVerCodeFail(string: String, type: String) {
        showSnackbar(commitTv, string)
        when (type) {
            "1" -> {
                // cancel() stops the ticks without calling onFinish, so the label and clickability
                // are restored by hand.
                myCountDownTimer1?.cancel()
                getCodeTv.text = resources.getText(R.string.get_verification_code)
                getCodeTv.isClickable = true
            }
            "2" -> {
                myCountDownTimer2?.cancel()
                newGetCodeTv.text = resources.getText(R.string.get_verification_code)
                newGetCodeTv.isClickable = true
            }
        }

    }

    override fun getVerCodeSuccess(type: String) {
    }

    override fun updatePhoneSuccess() {
        dismissProgressDialog()
        showReauestSuccessDialog()
    }

    override fun updatePhoneFail(string: String) {
        dismissProgressDialog()
        showSnackbar(commitTv, string)
    }

    fun showReauestSuccessDialog() {
        val requestSuccessDialog = RequestSuccessDialog("修改成功！", R.mipmap.ic_success)
        requestSuccessDialog.show(this.supportFragmentManager, "")
        // TimerTask runs on a background thread, so the dialog and logout work is posted back with
        // runOnUiThread after 2000 ms.
        Timer().schedule(object : TimerTask() {
            override fun run() {
                runOnUiThread {
                    // The isAdded check skips dismissing a dialog that is no longer attached.
                    // dismissAllowingStateLoss also works if the activity state is already saved.
                    if (requestSuccessDialog.isAdded) {
                        requestSuccessDialog.dismissAllowingStateLoss()
                    }
                    loginOut()
                }
            }

        }, 2000)
    }

    // Clears the stored session so the user must log in again with the new phone number
    fun loginOut() {
        // The token and profile are reset both in preferences and in the in-memory application
        // fields, so neither copy keeps the old session.
        SharedPreferencesTools.getInstance(this).putStringValue("user_token", "")
        MyApplication.instance?.userToken = ""
        SharedPreferencesTools.getInstance(this).putObject("user_data", UserDetailBean(), UserDetailBean::class.java)
        MyApplication.instance?.userDetailBean = UserDetailBean()
        goLogin(false, true)
        finishActivity()
    }
}
