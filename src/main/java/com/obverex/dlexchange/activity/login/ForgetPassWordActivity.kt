/*
 * Drives a password-reset screen. Four input fields gate the confirm button. Tapping get-code asks
 * the presenter for a verification code and starts a 60-second countdown on that label. Confirm
 * checks the password locally before passing phone, password and code to the presenter. The
 * presenter answers through the view callbacks, which show errors in a snackbar, stop the
 * countdown when code delivery fails, or close the screen after a successful reset.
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
import com.obverex.dlexchange.activity.login.presenter.ForgetPassWordPresent
import com.obverex.dlexchange.activity.login.view.ForgetPassWordView

/**
 * @Description 忘记密码
 */
class ForgetPassWordActivity : BaseActivity<ForgetPassWordView, ForgetPassWordPresent>(), ForgetPassWordView {

    @BindView(R.id.phone_edt)
    lateinit var phoneEdt: EditText
    @BindView(R.id.get_code_tv)
    lateinit var getCodeTv: TextView
    @BindView(R.id.code_edt)
    lateinit var codeEdt: EditText
    @BindView(R.id.psd_edt)
    lateinit var psdEdt: EditText
    @BindView(R.id.confirm_psd_edt)
    lateinit var confirmPsdEdt: EditText
    @BindView(R.id.confirm_tv)
    lateinit var confirmTv: TextView
    @BindView(R.id.back_iv)
    lateinit var backIv: ImageView

    /**
     * Stays null until init runs, and the safe calls below then neither start nor cancel anything.
     * A get-code request would still be sent, just without a countdown.
     */
    private var myCountDownTimer: MyCountDownTimer? = null

    override fun init() {
        val string = resources.getString(R.string.count_down_time_text)
        // 60000 ms in total with 1000 ms ticks gives about one label update per second. The
        // resource text is used as a format pattern that receives the remaining whole seconds.
        myCountDownTimer = MyCountDownTimer(60000, 1000, getCodeTv, string)
    }

    override fun createView(): ForgetPassWordView = this

    override fun createPresenter(): ForgetPassWordPresent = ForgetPassWordPresent()

    override fun setStatusBarColor(): Int {
        /*设置状态栏颜色*/
        setDark(false)
        return resources.getColor(R.color.main_color)
    }

    private fun changeViewClickable() {
        // Re-evaluated after each text change in the four fields. Confirm becomes clickable with
        // its normal background only when none is blank, so a whitespace-only password keeps it
        // disabled.
        if (phoneEdt.text.isNullOrBlank() ||
                codeEdt.text.isNullOrBlank() ||
                psdEdt.text.isNullOrBlank() ||
                confirmPsdEdt.text.isNullOrBlank()) {
            //设置不可点击
            confirmTv.isClickable = false
            //设置背景色
            confirmTv.setBackgroundResource(R.drawable.cornor_23_red_b2)
        } else {
            //设置可以点击
            confirmTv.isClickable = true
            //设置背景色
            confirmTv.setBackgroundResource(R.drawable.cornor_23_red)
        }
    }

    override fun getVerCodeSuccess() {
    }

    override fun getVerCodeFail(string: String) {
        showSnackbar(confirmTv, string)
        if (null != myCountDownTimer) {
            myCountDownTimer?.cancel()
        }
        // After cancel the timer's onFinish does not run, so the label and clickability are
        // restored here to let the user request a new code straight away.
        getCodeTv.text = resources.getText(R.string.get_verification_code)
        getCodeTv.isClickable = true
    }

    override fun resetPasswordSuccess() {
        showToast("密码重设成功！")
        finishActivity()
    }

    override fun resetPasswordFail(string: String) {
        showSnackbar(confirmTv, string)
    }

    @OnClick(R.id.back_iv, R.id.confirm_tv, R.id.get_code_tv)
    fun onViewClicked(view: View) {
        when (view.id) {
            R.id.back_iv -> {
                finishActivity()
            }
            R.id.confirm_tv -> {
                //判断密码长度
                if (psdEdt.text.length < 6) {
                    showSnackbar(view, "密码不能低于6位字符")
                    return
                }
                //判断两次输入的密码是否一致
                if (psdEdt.text.toString() != confirmPsdEdt.text.toString()) {
                    showSnackbar(view, "两次输入的密码不一致")
                    return
                }
                // Arguments go in the order phone, password, code. The confirmation field is only
                // compared above and is not sent.
                presenter.resetPassword(phoneEdt.text.toString(), psdEdt.text.toString(), codeEdt.text.toString())
            }
            R.id.get_code_tv -> {
                presenter.getVerCode(phoneEdt.text.toString())
                // The countdown starts at once, before the presenter answers. A later failure
                // cancels it through getVerCodeFail.
                myCountDownTimer?.start()
            }
        }
    }

    @OnTextChanged(value = [R.id.phone_edt, R.id.code_edt, R.id.psd_edt, R.id.confirm_psd_edt], callback = OnTextChanged.Callback.TEXT_CHANGED)
    fun onViewTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        changeViewClickable()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_forget_password
    }

    private class MyCountDownTimer(
            millisInFuture: Long,
            countDownInterval: Long,
            var view: TextView,
            var string: String) : CountDownTimer(millisInFuture, countDownInterval) {

        override fun onFinish() {
            view.text = "获取验证码"
            view.isClickable = true
        }

        override fun onTick(millisUntilFinished: Long) {
            // Cleared on every tick, so the label cannot be tapped again until onFinish or
            // getVerCodeFail re-enables it.
            view.isClickable = false
            // Integer division truncates, e.g. 59400 ms remaining is shown as 59.
            val currentText = String.format(string, millisUntilFinished / 1000)
            view.text = currentText
        }
    }
}
