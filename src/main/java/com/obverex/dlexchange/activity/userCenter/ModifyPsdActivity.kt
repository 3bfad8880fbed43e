/*
 * Runs the change-password screen: it checks the old, new and repeated password and the
 * verification code on the device, then passes only the new password and the code to the
 * presenter. The presenter answers through the ModifyPsdView callbacks, which show snackbars, a
 * success dialog or a reset of the get-code button. On success the stored token and user data are
 * cleared and the login screen opens. A countdown on the get-code button is created in init,
 * started when a code is requested and cancelled in onDestroy.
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
import com.obverex.dlexchange.activity.userCenter.presenter.ModifyPsdPresent
import com.obverex.dlexchange.activity.userCenter.view.ModifyPsdView
import com.obverex.dlexchange.core.managers.SharedPreferencesTools

import java.util.Timer
import java.util.TimerTask

class ModifyPsdActivity : BaseActivity<ModifyPsdView, ModifyPsdPresent>(), ModifyPsdView {
    @BindView(R.id.back_iv)
    lateinit var backIv: ImageView
    @BindView(R.id.login_tv)
    lateinit var commitTv: TextView
    @BindView(R.id.get_code_tv)
    lateinit var getCodeTv: TextView


    @BindView(R.id.old_psd_edt)
    lateinit var oldPsdEdt: EditText
    @BindView(R.id.new_psd_edt)
    lateinit var newPsdEdt: EditText
    @BindView(R.id.new_psd_2_edt)
    lateinit var newPsd2Edt: EditText
    @BindView(R.id.old_code_edt)
    lateinit var codeEdt: EditText

    private var myCountDownTimer: MyCountDownTimer? = null

    override fun init() {
        val countDownText = resources.getString(R.string.count_down_time_text)
        // The countdown lasts 60000 ms and ticks every 1000 ms. The text resource is a format
        // string that onTick fills with the seconds left.
        myCountDownTimer = MyCountDownTimer(60 * 1000L, 1000L, getCodeTv, countDownText)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_modify_psd
    }

    override fun createView(): ModifyPsdView {
        return this
    }

    override fun createPresenter(): ModifyPsdPresent {
        return ModifyPsdPresent()
    }

    override fun setStatusBarColor(): Int {
        setDark(false)
        return resources.getColor(R.color.white)
    }

    override fun onDestroy() {
        super.onDestroy()
        //销毁计时器
        if (myCountDownTimer != null) {
            myCountDownTimer?.cancel()
        }
    }


    @OnClick(R.id.back_iv, R.id.login_tv, R.id.get_code_tv)
    fun onViewClicked(view: View) {
        when (view.id) {
            R.id.back_iv -> {
               finishActivity()
            }
            R.id.login_tv -> {//提交
                commit()
            }
            R.id.get_code_tv -> {//获取验证码
                // If the application instance, the user or the phone is null, an empty string is
                // sent to the presenter anyway.
                val phoneStr = MyApplication.getInstance()?.userDetailBean?.userPhone ?: ""
                presenter.getVerCode(phoneStr)
                //开始倒计时计时器
                myCountDownTimer?.start()
            }
        }
    }

    fun commit() {
        // The checks run in a fixed order (old, new, confirm, match, code) and return at the first
        // failure, so only one snackbar appears per tap.
        if (oldPsdEdt.text.toString().isNullOrBlank()) {
            showSnackbar(commitTv, "请输入旧密码")
            return
        }
        if (newPsdEdt.text.toString().isNullOrBlank()) {
            showSnackbar(commitTv, "请输入新密码")
            return
        }
        if (newPsd2Edt.text.toString().isNullOrBlank()) {
            showSnackbar(commitTv, "请确认新密码")
            return
        }
        val psd = newPsd2Edt.text.toString()
        val newPsd = newPsdEdt.text.toString()
        if (psd != newPsd) {
            showSnackbar(commitTv, "两次输入密码不一致")
            return
        }
        if (codeEdt.text.toString().isNullOrBlank()) {
            showSnackbar(commitTv, "请输入验证码")
            return
        }
        // Either restPasswordSuccess or restPasswordFail dismisses this dialog.
        showProgressDialog("")
        presenter.restPassword(newPsdEdt.text.toString(), codeEdt.text.toString())
    }

    override fun getVerCodeSuccess() {

    }

    /**
     * 获取验证码失败
     */
    override fun getVerCodeFail(string: String) {
        showSnackbar(commitTv, string)
        // A cancelled CountDownTimer never calls onFinish, so the label and clickability are
        // restored here by hand.
        if (myCountDownTimer != null)
            myCountDownTimer?.cancel()
        getCodeTv.text = resources.getText(R.string.get_verification_code)
        getCodeTv.isClickable = true
    }

    /**
     * 修改密码成功
     */
    override fun restPasswordSuccess() {
        dismissProgressDialog()
        showReauestSuccessDialog()
    }

    /**
     * 修改密码失败
     */
    override fun restPasswordFail(string: String) {
        showSnackbar(commitTv, string)
        dismissProgressDialog()
    }


    /**
     * 修改密码成功，展示修改成功dialog
     */
    fun showReauestSuccessDialog() {
        // The dialog shows for about two seconds and then the user is logged out, so the user must
        // sign in again with the new password.
        val requestSuccessDialog = RequestSuccessDialog("修改成功！", R.mipmap.ic_success)
        requestSuccessDialog.show(supportFragmentManager, "")
        val timer = Timer()
        val timerTask = object : TimerTask() {
            override fun run() {
                runOnUiThread {
                    // Dismisses only if the dialog is still added to a fragment manager. Logout
                    // runs either way.
                    if (requestSuccessDialog.isAdded) {
                        requestSuccessDialog.dismissAllowingStateLoss()
                    }
                    //退出登录
                    loginOut()
                }
            }
        }
        // The task runs on the Timer's own background thread about 2000 ms later and posts the
        // dismiss and logout to the main thread. The Timer is never cancelled.
        timer.schedule(timerTask, (2000).toLong())
    }

    /**
     * 退出登录
     */
    fun loginOut() {
        // Clears the token both in preferences and in the in-memory application, and replaces the
        // saved user data with an empty UserDetailBean.
        SharedPreferencesTools.getInstance(this).putStringValue("user_token", "")
        MyApplication.getInstance()?.userToken = ""
        SharedPreferencesTools.getInstance(this).putObject("user_data", UserDetailBean(), UserDetailBean::class.java)
        MyApplication.getInstance()?.userDetailBean = UserDetailBean()
        goLogin(false, true)
        finishActivity()

    }

    /**
     * Drives the get-code label. Clicks stay disabled while it ticks and are enabled again when it
     * finishes.
     */
    private class MyCountDownTimer(millisInFuture: Long, countDownInterval: Long, var view: TextView, var string: String) : CountDownTimer(millisInFuture, countDownInterval) {

        override fun onFinish() {
            // Restores the label and lets the button request another code.
            view.text = "获取验证码"
            view.isClickable = true

        }

        override fun onTick(millisUntilFinished: Long) {
            view.isClickable = false
            // Integer division drops the fraction. For example, 45300 ms left gives 45, which is
            // formatted into the text.
            val s = String.format(string, millisUntilFinished / 1000)
            view.text = s
        }
    }

}
