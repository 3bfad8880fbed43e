/*
 * Runs a phone-and-password login screen and delegates network calls to a CompanyLoginPresent.
 * init restores the remembered phone number and the remember flag from SharedPreferencesTools. A
 * successful login stores the token, saves or clears the remembered account, and requests user
 * details. When the details arrive they are stored, and userType chooses which home activity to
 * open. A single 60-second countdown locks the get-code button between requests, and the login
 * button is enabled only while both the phone and password fields hold non-blank text.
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
import com.obverex.dlexchange.activity.login.presenter.CompanyLoginPresent
import com.obverex.dlexchange.activity.login.view.CompanyLoginView
import com.obverex.dlexchange.bean.LoginUserDataBean
import com.obverex.dlexchange.core.managers.ActivitiesManager
import com.obverex.dlexchange.core.managers.SharedPreferencesTools

class CompanyLoginFragment : BaseFragment<CompanyLoginView,CompanyLoginPresent>(),CompanyLoginView{

    @BindView(R.id.phone_edt)
    lateinit var phoneEdt : EditText
    @BindView(R.id.code_edt)
    lateinit var codeEdt : EditText
    @BindView(R.id.psd_edt)
    lateinit var psdEdt : EditText
    @BindView(R.id.get_code_tv)
    lateinit var getCodeTv : TextView
    @BindView(R.id.login_tv)
    lateinit var loginTv : TextView
    @BindView(R.id.forget_pas_tv)
    lateinit var frogetPasTv : TextView
    @BindView(R.id.register_tv)
    lateinit var registerTv : TextView
    @BindView(R.id.check_layout)
    lateinit var checkLayout : LinearLayout
    @BindView(R.id.check_img)
    lateinit var checkImg : ImageView

    private var isChecked = false


    private var myCountDownTimer : MyCountDownTimer? = null

    /**
     * Each tick disables the button and writes whole seconds left into the format pattern, so
     * 59,400 ms shows 59. onFinish re-enables the button and restores the label.
     */
    private class MyCountDownTimer(millisInFuture: Long, countDownInterval: Long,
                                   var view: TextView, var string: String) : CountDownTimer(millisInFuture, countDownInterval){
        override fun onFinish() {
            view.text = "获取验证码"
            view.isClickable = true
        }

        override fun onTick(millisUntilFinished: Long) {
            view.isClickable = false
            view.text = String.format(string, millisUntilFinished / 1000)
        }
    }

    override fun getContentViewId(): Int = R.layout.fragment_company_login

    override fun createPresenter(): CompanyLoginPresent = CompanyLoginPresent()

    override fun createView(): CompanyLoginView = this

    override fun initNetData() {

    }

    override fun init() {
        val string = resources.getString(R.string.count_down_time_text)
        // Built once here with a 60,000 ms span and 1,000 ms ticks, so the get-code click, the
        // failure callback and onDestroy all start or cancel this same instance.
        myCountDownTimer = MyCountDownTimer(60000, 1000,getCodeTv,string)

        val personalAccount = SharedPreferencesTools.getInstance(MyApplication.getInstance()!!.applicationContext)!!.getStringValue("personalAccount","")
        phoneEdt.setText(personalAccount)
        // isSaveClicked only repaints the checkbox image. The flag is written back to preferences
        // later, in saveAccount, after a successful login.
        isChecked = SharedPreferencesTools.getInstance(MyApplication.getInstance()!!.applicationContext)!!.getBooleanValue("personalSave",false)
        isSaveClicked()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the ticks so they no longer update getCodeTv after the fragment is destroyed.
        myCountDownTimer?.cancel()
    }

    @OnClick(R.id.login_tv,R.id.register_tv,R.id.check_layout,R.id.get_code_tv,R.id.forget_pas_tv)
    fun onViewClicked(view: View){
        when(view.id){
            R.id.check_layout -> {
                isChecked = !isChecked
                isSaveClicked()
            }
            R.id.login_tv ->{
                // The dialog stays up through loginWithPsdSuccess, because the user-detail request
                // follows. It is dismissed only in the login-failure, detail-success or
                // detail-failure callbacks.
                showProgressDialog("")
                val phone = phoneEdt.text.toString()
                val psd = psdEdt.text.toString()
                val code = codeEdt.text.toString()
                val registrationId = PushManager.getInstance().getClientid(context)
                presenter.loginWithPsd(phone,psd,code,"2",registrationId)
            }
            R.id.register_tv-> startActivity(Intent(context, CompanyOpenAccountActivity::class.java))
            R.id.get_code_tv -> {
                presenter.getVerCode(phoneEdt.text.toString())
                // The countdown starts at once, before the code request answers. getVerCodeFail
                // cancels it and resets the button by hand.
                myCountDownTimer?.start()
            }
            R.id.forget_pas_tv ->{
                startActivity(Intent(context, ForgetPassWordActivity::class.java))
            }
        }
    }

    private fun isSaveClicked(){
        if (isChecked){
            checkImg.setBackgroundResource(R.mipmap.ic_checked)
        }else{
            checkImg.setBackgroundResource(R.mipmap.ic_uncheck)
        }
    }

    @OnTextChanged(R.id.psd_edt,R.id.code_edt,R.id.phone_edt)
    fun onViewTextChanged(s: CharSequence, start : Int, before : Int, count: Int){
        changeViewClickable()
    }

    private fun changeViewClickable(){
        // isBlank treats whitespace-only input as empty. The code field triggers this recheck but
        // is never required for login.
        if (phoneEdt.text.isBlank() || psdEdt.text.isBlank()){
            loginTv.isClickable = false
            loginTv.setBackgroundResource(R.drawable.cornor_23_red_b2)
        }else{
            loginTv.isClickable = true
            loginTv.setBackgroundResource(R.drawable.cornor_23_red)
        }
    }

    override fun getVerCodeSuccess() {

    }

    override fun getVerCodeFail(string: String) {
        showSnackbar(loginTv,string)
        // cancel does not run onFinish, so the label and clickability are restored explicitly
        // below.
        myCountDownTimer?.cancel()
        getCodeTv.text = resources.getText(R.string.get_verification_code)
        getCodeTv.isClickable = true
    }

    override fun loginWithPsdSuccess(loginUserDataBean: LoginUserDataBean) {
        // The token is stored in preferences and on the application object before
        // getUserDetailData is called.
        SharedPreferencesTools.getInstance(context)?.putStringValue("user_token",loginUserDataBean.userToken)
        MyApplication.getInstance()?.userToken = loginUserDataBean.userToken
        saveAccount()
        presenter.getUserDetailData()
    }

    override fun loginWithPsdFail(string: String) {
        dismissProgressDialog()
        showSnackbar(loginTv,string)
    }

    override fun getUserDetailDataSuccess(userDetailBean: UserDetailBean) {
        SharedPreferencesTools.getInstance(context)?.putObject("user_data",userDetailBean,UserDetailBean::class.java)
        MyApplication.getInstance()?.userDetailBean = userDetailBean
        showToast("登录成功")
        dismissProgressDialog()
        // userType 5 opens Home2Activity, and every other value opens HomeActivity.
        // ActivitiesManager.finishActivity is called after either choice.
        if (userDetailBean.userType != 5){
            startActivity(Intent(context, HomeActivity::class.java))
        }else{
            startActivity(Intent(context, Home2Activity::class.java))
        }

        ActivitiesManager.getInstance().finishActivity()
    }

    override fun getUserDetailDataFail(string: String) {
        showToast(string)
        dismissProgressDialog()
    }

    private fun saveAccount(){
        // When the box is unchecked, an empty string overwrites the stored account, so the next
        // init leaves the phone field empty.
        val phone = if (isChecked) {phoneEdt.text.toString()}else{""}
        SharedPreferencesTools.getInstance(MyApplication.getInstance()!!.applicationContext)!!.putStringValue("personalAccount",phone)
        SharedPreferencesTools.getInstance(MyApplication.getInstance()!!.applicationContext)!!.putBoolenaValue("personalSave",isChecked)
    }

}
