/*
 * Registers a user by collecting phone, verification code, password, confirmation and invitation
 * code, checking them locally and handing requests to RegisterPresenter, which reports back
 * through the RegisterView callbacks at the end. A single 60-second countdown built in init locks
 * the get-code label once a code is requested and is cancelled if that request fails. Edits in
 * four of the fields re-check whether the confirm button is clickable and swap its background.
 */
package com.obverex.dlexchange.activity.login

import android.os.CountDownTimer
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import butterknife.BindView
import butterknife.OnClick
import butterknife.OnTextChanged

import com.obverex.dlexchange.R
import com.obverex.dlexchange.activity.base.BaseActivity
import com.obverex.dlexchange.activity.login.presenter.RegisterPresenter
import com.obverex.dlexchange.activity.login.view.RegisterView

/**
 * 注册activity
 */
class RegisterActivity : BaseActivity<RegisterView, RegisterPresenter>(), RegisterView {

    @BindView(R.id.phone_edt)
    lateinit var phoneEdt: EditText

    @BindView(R.id.code_edt)
    lateinit var codeEdt: EditText

    @BindView(R.id.get_code_tv)
    lateinit var getCodeTv: TextView

    @BindView(R.id.psd_edt)
    lateinit var psdEdt: EditText

    @BindView(R.id.confirm_psd_edt)
    lateinit var confirmPsdEdt: EditText

    @BindView(R.id.invitation_code_edt)
    lateinit var invitationCodeEdt: EditText

    @BindView(R.id.confirm_tv)
    lateinit var confirmTv: TextView

    @BindView(R.id.back_iv)
    lateinit var backIv: ImageView

    /**
     * Null until init builds it, so the safe calls in the click handler and failure callback do
     * nothing before then.
     */
    private var myCountDownTimer: MyCountDownTimer? = null

    /**
     * string is a format pattern that receives the whole seconds remaining.
     */
    private class MyCountDownTimer(millisInFuture: Long, countDownInterval: Long, var view: TextView, var string: String) : CountDownTimer(millisInFuture, countDownInterval) {

        override fun onFinish() {
            // Runs only when the full 60 seconds elapse, restoring the label and making it
            // clickable again.
            view.text = "获取验证码"
            view.isClickable = true
        }

        override fun onTick(millisUntilFinished: Long) {
            view.isClickable = false
            // Integer division drops the fraction, so 59500 ms remaining shows as 59.
            val format = String.format(string, millisUntilFinished / 1000)
            view.text = format
        }
    }

    override fun init() {
        val format = resources.getString(R.string.count_down_time_text)
        // 60 second countdown, updated every second
        myCountDownTimer = MyCountDownTimer(60000, 1000, getCodeTv, format)
    }

    override fun createView() = this

    override fun createPresenter() = RegisterPresenter()

    override fun setStatusBarColor(): Int {
        setDark(false)
        return resources.getColor(R.color.main_color)
    }

    override fun getLayoutId() = R.layout.activity_register

    @OnClick(R.id.confirm_tv, R.id.back_iv, R.id.get_code_tv)
    fun onViewClicked(view: View) {
        when (view.id) {
            R.id.confirm_tv -> {

                // Checks run in this order and each returns after its snackbar, so a click shows
                // at most one message and a password mismatch is reported before a short phone
                // number.
                if (psdEdt.text.toString() != confirmPsdEdt.text.toString()) {
                    showSnackbar(view, "两次输入的密码不一致")
                    return
                }

                // Only the length is checked, so any text of 11 or more characters passes.
                if (phoneEdt.text.length < 11) {
                    showSnackbar(view, "请检查手机号是否正确")
                    return
                }

                if (psdEdt.text.length < 6) {
                    showSnackbar(view, "密码不能低于6位字符")
                    return
                }

                // The invitation code is sent even when empty; it is not part of the clickability
                // check.
                presenter.goRegister(phoneEdt.text.toString(), codeEdt.text.toString(), psdEdt.text.toString(), invitationCodeEdt.text.toString())
            }
            R.id.back_iv -> {
                finishActivity()
            }
            R.id.get_code_tv -> {

                if (phoneEdt.text.length < 11) {
                    showSnackbar(view, "请检查手机号是否正确")
                    return
                }

                presenter.getVerCode(phoneEdt.text.toString())
                // The countdown starts as soon as the request is issued, before any result;
                // getVerCodeFail cancels it.
                myCountDownTimer?.start()

            }
            else -> {
            }
        }
    }

    private fun changeViewClickable() {
        // isNotBlank keeps the button disabled while any of these four fields is empty or only
        // whitespace; the invitation code field is not considered.
        if (phoneEdt.text.isNotBlank() && codeEdt.text.isNotBlank() && psdEdt.text.isNotBlank() && confirmPsdEdt.text.isNotBlank()) {
            confirmTv.isClickable = true
            confirmTv.setBackgroundResource(R.drawable.cornor_23_red)
        } else {
            confirmTv.isClickable = false
            confirmTv.setBackgroundResource(R.drawable.cornor_23_red_b2)
        }
    }

    /**
     * Fires on every edit in any of the four required fields.
     */
    @OnTextChanged(R.id.phone_edt, R.id.code_edt, R.id.psd_edt, R.id.confirm_psd_edt, callback = OnTextChanged.Callback.TEXT_CHANGED)
    fun onViewTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

        changeViewClickable()

    }

    override fun getVerCodeSuccess() {

    }

    override fun getVerCodeFail(string: String) {
        showSnackbar(confirmTv, string)
        // cancel stops the ticks without calling onFinish, so the label text and clickability are
        // restored by hand below.
        myCountDownTimer?.cancel()
        getCodeTv.text = resources.getText(R.string.get_verification_code)
        getCodeTv.isClickable = true
    }

    override fun goRegisterSuccess() {
        showToast("注册成功！")
        finishActivity()
    }

    override fun goRegisterFail(string: String) {
        showSnackbar(confirmTv, string)
    }
}
