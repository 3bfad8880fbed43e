/*
 * Runs a phone-and-password login screen that passes input to PersonalLoginPresent and reacts to
 * its view callbacks. Tapping login shows a progress dialog and calls loginWithPsd. On success the
 * token is stored, the remembered account is saved and user details are requested; the detail
 * callback then closes the dialog and opens a home screen chosen by userType. The isChecked flag,
 * loaded in init and toggled by the check layout, drives both the checkbox image and whether the
 * phone number is persisted. A sixty-second countdown throttles verification-code requests.
 */
package com.obverex.dlexchange.activity.login

import android.content.Intent
import android.os.CountDownTimer
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import butterknife.BindView
import butterknife.OnClick
import butterknife.OnTextChanged
import com.igexin.sdk.PushManager
import com.obverex.bean.UserDetailBean
import com.obverex.dlexchange.MyApplication
import com.obverex.dlexchange.R
import com.obverex.dlexchange.activity.base.BaseFragment
import com.obverex.dlexchange.activity.home.Home2Activity
import com.obverex.dlexchange.activity.home.HomeActivity
import com.obverex.dlexchange.activity.login.presenter.PersonalLoginPresent
import com.obverex.dlexchange.activity.login.view.PersonalLoginView
import com.obverex.dlexchange.bean.LoginUserDataBean
import com.obverex.dlexchange.core.managers.ActivitiesManager
import com.obverex.dlexchange.core.managers.SharedPreferencesTools

class PersonalLoginFragment : BaseFragment<PersonalLoginView, PersonalLoginPresent>(), PersonalLoginView {
    @BindView(R.id.login_tv)
    lateinit var loginTv: TextView
    @BindView(R.id.register_tv)
    lateinit var registerTv: TextView
    @BindView(R.id.phone_edt)
    lateinit var phoneEdt: EditText
    @BindView(R.id.code_edt)
    lateinit var codeEdt: EditText
    @BindView(R.id.get_code_tv)
    lateinit var getCodeTv: TextView
    @BindView(R.id.psd_edt)
    lateinit var psdEdt: EditText
    @BindView(R.id.check_img)
    lateinit var checkImg: ImageView
    @BindView(R.id.check_layout)
    lateinit var checkLayout: LinearLayout
    @BindView(R.id.forget_pas_tv)
    lateinit var frogetPasTv: TextView
    /**
     * Created in init and cancelled in onDestroy, so pending ticks stop updating getCodeTv once
     * the fragment is destroyed.
     */
    private var myCountDownTimer: MyCountDownTimer? = null


    /**
     * Mirrors the "companySave" preference: read in init, and written back by saveAccount only
     * after a successful login.
     */
    private var isChecked: Boolean = false

    /**
     * While counting, it keeps the target view unclickable and rewrites its label each tick;
     * onFinish restores clickability.
     */
    private class MyCountDownTimer(millisInFuture: Long, countDownInterval: Long, var view: TextView, var string: String) : CountDownTimer(millisInFuture, countDownInterval) {
        override fun onFinish() {
            view.text = "获取验证码"
            view.isClickable = true
        }

        /**
         * Integer division truncates the remaining time, so 45500 ms left is shown as 45 seconds.
         */
        override fun onTick(millisUntilFinished: Long) {
            view.isClickable = false
            // string is a format pattern receiving the remaining seconds
            val s = String.format(string, millisUntilFinished / 1000)
            view.text = s
        }

    }

    /**
     * Builds the timer before any click can start it, using a 60000 ms total with 1000 ms ticks.
     * It prefills the phone field from "companyAccount" (default empty) and applies the saved
     * checkbox state to the image.
     */
    override fun init() {
        val string = resources.getString(R.string.count_down_time_text)
        myCountDownTimer = MyCountDownTimer(60000, 1000, getCodeTv, string)
        val stringValue = SharedPreferencesTools.getInstance(MyApplication.instance!!.applicationContext).getStringValue("companyAccount", "")
        phoneEdt.setText(stringValue)
        isChecked = SharedPreferencesTools.getInstance(MyApplication.instance!!.applicationContext).getBooleanValue("companySave", false)
        isSaveClicked()
    }

    override fun getContentViewId(): Int {
        return R.layout.fragment_personal_login
    }

    override fun initNetData() {
    }

    override fun createView(): PersonalLoginView {
        return this
    }

    override fun createPresenter(): PersonalLoginPresent {
        return PersonalLoginPresent()
    }

    override fun onDestroy() {
        super.onDestroy()
        myCountDownTimer?.cancel()
    }

    /**
     * Bound to all three edit fields, but the resulting button state depends only on phone and
     * password, so edits to the code field just recompute the same state.
     */
    @OnTextChanged(value = [R.id.phone_edt, R.id.psd_edt, R.id.code_edt], callback = OnTextChanged.Callback.TEXT_CHANGED)
    fun onViewTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        changeViewClickable()
    }

    /**
     * Blank includes whitespace-only text; either blank field makes the login button unclickable
     * and switches it to the dimmed background.
     */
    private fun changeViewClickable() {
        if (phoneEdt.text.isBlank() || psdEdt.text.isBlank()) {
            loginTv.isClickable = false
            loginTv.setBackgroundResource(R.drawable.cornor_23_red_b2)
        } else {
            loginTv.isClickable = true
            loginTv.setBackgroundResource(R.drawable.cornor_23_red)
        }
    }


    @OnClick(R.id.login_tv, R.id.register_tv, R.id.get_code_tv, R.id.check_layout, R.id.forget_pas_tv)
    fun onViewClicked(view: View) {
        when (view.id) {
            // The dialog opened here is closed only by the login-failure, detail-success or
            // detail-failure callbacks. The push client id is passed with the credentials.
            R.id.login_tv -> {
                showProgressDialog("")
                val phone = phoneEdt.text.toString()
                val psd = psdEdt.text.toString()
                val code = codeEdt.text.toString()
                val clientid = PushManager.getInstance().getClientid(context)
                presenter.loginWithPsd(phone, psd, code, "1", clientid)
            }
            R.id.register_tv -> startActivity(Intent(context, RegisterActivity::class.java))
            // The countdown starts right away without waiting for the request result;
            // getVerCodeFail cancels it and resets the label.
            R.id.get_code_tv -> {
                presenter.getVerCode(phoneEdt.text.toString())
                myCountDownTimer?.start()
            }
            R.id.check_layout -> {
                isChecked = !isChecked
                isSaveClicked()
            }
            R.id.forget_pas_tv -> startActivity(Intent(context, ForgetPassWordActivity::class.java))
        }
    }

    private fun isSaveClicked() {
        if (isChecked) {
            checkImg.setBackgroundResource(R.mipmap.ic_checked)
        } else {
            checkImg.setBackgroundResource(R.mipmap.ic_uncheck)
        }
    }

    /**
     * With the box unchecked an empty account is stored, so the next init prefills nothing; both
     * keys are written together.
     */
    private fun saveAccount() {
        val s = if (isChecked) {
            phoneEdt.text.toString()
        } else {
            ""
        }
        SharedPreferencesTools.getInstance(MyApplication.instance!!.applicationContext).putStringValue("companyAccount", s)
        SharedPreferencesTools.getInstance(MyApplication.instance!!.applicationContext).putBoolenaValue("companySave", isChecked)

    }


    override fun getVerCodeSuccess() {

    }

    /**
     * Cancelling the timer means onFinish will not run, so the label and clickability are restored
     * here directly.
     */
    override fun getVerCodeFail(string: String) {
        showSnackbar(loginTv, string)
        myCountDownTimer?.cancel()
        getCodeTv.text = resources.getText(R.string.get_verification_code)
        getCodeTv.isClickable = true

    }

    /**
     * Stores the token in preferences and on MyApplication before requesting user details; the
     * progress dialog stays open until a detail callback arrives.
     */
    override fun loginWithPsdSuccess(loginUserDataBean: LoginUserDataBean) {
        SharedPreferencesTools.getInstance(context).putStringValue("user_token", loginUserDataBean.userToken)
        MyApplication.instance?.userToken = loginUserDataBean.userToken
        saveAccount()
        presenter.getUserDetailData()
    }

    override fun loginWithPsdFail(string: String) {
        showSnackbar(loginTv, string)
        dismissProgressDialog()
    }

    /**
     * Saves the details both as a preference object and on MyApplication before navigating.
     */
    override fun getUserDetailDataSuccess(userDetailBean: UserDetailBean) {
        dismissProgressDialog()
        SharedPreferencesTools.getInstance(context).putObject("user_data", userDetailBean, UserDetailBean::class.java)
        MyApplication.instance?.userDetailBean = userDetailBean
        showToast("登录成功")
        // A userType of 5 goes to Home2Activity; any other value goes to HomeActivity.
        if (userDetailBean.userType != 5) {
            startActivity(Intent(context,HomeActivity::class.java))
        } else {
            startActivity(Intent(context, Home2Activity::class.java))
        }

        ActivitiesManager.getInstance().finishActivity()
    }

    /**
     * By this point the token and account are already saved; this callback only closes the dialog
     * and shows the message.
     */
    override fun getUserDetailDataFail(string: String) {
        dismissProgressDialog()
        showToast(string)

    }

}
