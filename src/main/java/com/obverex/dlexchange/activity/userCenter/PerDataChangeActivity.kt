/*
 * Screen for editing the signed-in user's personal profile. It fills its fields from the user
 * detail object cached in MyApplication. It picks sex and a three-level region through wheel
 * dialogs and sends the edits through the presenter. Submitting shows a progress dialog and calls
 * changePerData; on success it reloads the user detail, stores the fresh copy in shared
 * preferences and the application, then closes. The region parts userProvince, userCity and
 * userCounty are shared state written by initView and the region picker and read by submit.
 */
package com.obverex.dlexchange.activity.userCenter

import android.content.Intent
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat

import butterknife.BindView
import butterknife.OnClick

import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.listener.OnOptionsSelectListener
import com.obverex.bean.SexBean
import com.obverex.bean.UserDetailBean
import com.obverex.dlexchange.MyApplication
import com.obverex.dlexchange.R
import com.obverex.dlexchange.activity.base.BaseActivity
import com.obverex.dlexchange.activity.base.dialog.WheelViewDialog
import com.obverex.dlexchange.activity.userCenter.presenter.PerDataChangePresent
import com.obverex.dlexchange.activity.userCenter.view.PerDataChangeView
import com.obverex.dlexchange.bean.JsonBean
import com.obverex.dlexchange.core.managers.SharedPreferencesTools

class PerDataChangeActivity : BaseActivity<PerDataChangeView, PerDataChangePresent>(), PerDataChangeView {
    @BindView(R.id.back_iv)
    lateinit var backIv: ImageView
    @BindView(R.id.act_pdc_et_detail)
    lateinit var et_detail: EditText
    @BindView(R.id.act_pdc_et_idcard)
    lateinit var et_idcard: EditText
    @BindView(R.id.act_pdc_et_name)
    lateinit var et_name: EditText
    @BindView(R.id.act_pdc_et_niname)
    lateinit var et_niname: EditText
    @BindView(R.id.act_pdc_et_place)
    lateinit var et_place: TextView
    @BindView(R.id.act_pdc_et_sex)
    lateinit var et_sex: TextView
    @BindView(R.id.act_pdc_tv_agent)
    lateinit var tv_agent: TextView
    @BindView(R.id.act_pdc_iv_authentication)
    lateinit var iv_authentication: ImageView
    @BindView(R.id.act_pdc_tv_authentication)
    lateinit var tv_authentication: TextView
    @BindView(R.id.act_pdc_submit)
    lateinit var tv_submit: TextView
    @BindView(R.id.act_pdc_tv_email)
    lateinit var tv_email: TextView
    @BindView(R.id.act_pdc_tv_phone)
    lateinit var tv_phone: TextView

    /**
     * Parallel region tables read by picker position: options2Items[i] holds the cities of
     * province i and options3Items[i][j] the counties of city j in province i. showCityDialog
     * dereferences them with !!, so they must be loaded in init before the picker is opened.
     */
    private var options1Items: List<JsonBean>? = null
    private var options2Items: List<List<String>>? = null
    private var options3Items: List<List<List<String>>>? = null

    /**
     * The order matters because the sex wheel reports a position that indexes this list.
     */
    private var sexs = listOf<SexBean>(SexBean("男"), SexBean("女"))

    private var userDetailBean: UserDetailBean? = null

    /**
     * Region parts are kept apart from the displayed text so submit sends them directly instead of
     * splitting et_place. They stay empty when no cached bean exists.
     */
    private var userProvince = ""
    private var userCity = ""
    private var userCounty = ""
    override fun getLayoutId(): Int = R.layout.activity_perdatachange

    override fun init() {
        // initView reads userDetailBean, so it is assigned first. When it is null, every field
        // keeps its layout default.
        userDetailBean = MyApplication.instance?.getUserDetailBean()
        initView()
        options1Items = MyApplication.instance!!.getOptions1Items()
        options2Items = MyApplication.instance!!.getOptions2Items()
        options3Items = MyApplication.instance!!.getOptions3Items()
    }

    /**
     * True only when bank type is 2 and the personal state is "2" or "2.0". It is sent to the
     * presenter on submit.
     */
    private var isAuthentication = false

    private fun initView() {
        if (userDetailBean != null) {
            et_name.setText(userDetailBean!!.getUserName())
            et_niname.setText(userDetailBean!!.getUserNickname())
            // Any sex value other than 1, including an unset one, is shown as 女.
            if (userDetailBean!!.getUserSex() == 1)
                et_sex.setText("男")
            else
                et_sex.setText("女")
            et_idcard.setText(userDetailBean!!.getUserCardid())

            if (userDetailBean!!.getUserBanktype() == 2) {
                // Both "2" and "2.0" count as verified, so a number that was turned into text as a
                // float still matches.
                if (userDetailBean!!.getUserPerstate() == "2" || userDetailBean!!.getUserPerstate() == "2.0") {
                    isAuthentication = true
                    iv_authentication.setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.ic_yishiming))
                    tv_authentication.setTextColor(Color.parseColor("#12AE5F"))
                    tv_authentication.setText("已实名")
                    // Verified users cannot edit name, sex, ID card, region or address; the
                    // nickname stays editable. Disabled views deliver no clicks, so the region and
                    // sex pickers also stop opening.
                    setViewState(et_name!!, et_sex!!, et_idcard!!, et_place!!, et_detail!!)
                } else {
                    isAuthentication = false
                    iv_authentication.setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.ic_weishiming))
                    tv_authentication.setTextColor(Color.parseColor("#666666"))
                    tv_authentication.setText("未实名")
                }
            } else {
                iv_authentication.setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.ic_weishiming))
                tv_authentication.setTextColor(Color.parseColor("#666666"))
                tv_authentication.setText("未实名")
                isAuthentication = false
            }

            // Shown as province-city-county, for example "A-B-C". The parts are also copied, so an
            // untouched region is resubmitted unchanged.
            et_place.setText(userDetailBean!!.getUserProvince() + "-" + userDetailBean!!.getUserCity() + "-" + userDetailBean!!.getUserCounty())
            userProvince = userDetailBean!!.getUserProvince()
            userCity = userDetailBean!!.getUserCity()
            userCounty = userDetailBean!!.getUserCounty()

            et_detail.setText(userDetailBean!!.getUserAddress())

            // Without an agent, tv_agent keeps its layout text.
            if (userDetailBean!!.getUserAgent() != null) {
                tv_agent.setText(userDetailBean!!.getUserAgent()!!.agentName)
            }

            tv_phone.setText(userDetailBean!!.getUserPhone())
            tv_email.setText(userDetailBean!!.getUserEmail())

        }
    }

    private fun showCityDialog() {
        // The three indexes walk the nested tables. For example, options1=2, option2=0, options3=1
        // gives province 2, that province's first city, and that city's second county.
        val pvOptions = OptionsPickerBuilder(this@PerDataChangeActivity, OnOptionsSelectListener { options1, option2, options3, v ->
            //返回的分别是三个级别的选中位置
            userProvince = options1Items!![options1].getPickerViewText()
            userCity = options2Items!![options1][option2]
            userCounty = options3Items!![options1][option2][options3]

            val tx = userProvince + "-" + userCity + "-" + userCounty
            et_place!!.setText(tx)
        })
                .setTitleText("城市选择")
                .setSubCalSize(18)
                .setTitleSize(20)
                .setTitleColor(Color.BLACK)
                .setSubmitColor(Color.rgb(235, 51, 61))
                .setCancelColor(Color.rgb(235, 51, 61))
                .setContentTextSize(18)
                .setLabels("", "", "")
                .setCyclic(false, false, false)
                .setOutSideCancelable(true)
                .isDialog(false)
                .isRestoreItem(true)
                .build<Any>()

        // Window styling is applied only when the picker has a dialog; otherwise it is skipped.
        val dialog = pvOptions.getDialog()
        if (dialog != null) {

            val dialogWindow = dialog!!.getWindow()
            if (dialogWindow != null) {
                dialogWindow!!.setWindowAnimations(R.style.picker_view_slide_anim)//修改动画样式
                dialogWindow!!.setGravity(Gravity.BOTTOM)//改成Bottom,底部显示
            }
        }

        // The data is supplied after build and before show, so the wheels are filled when they
        // appear.
        pvOptions.setPicker(options1Items, options2Items, options3Items)
        pvOptions.show()
    }

    private fun showSelectSexDialog() {
        val selectSexDialog = WheelViewDialog(this@PerDataChangeActivity, sexs)
        selectSexDialog.setOnSelectedListener(object : WheelViewDialog.OnSelectedListener {
            // Only the position is used; the bean argument is ignored.
            override fun onSelected(position: Int, bean: Any) {
                et_sex.text = sexs[position].value
            }
        })
        selectSexDialog.show()

    }

    /**
     * Each view passed in is both disabled and made non-clickable.
     */
    private fun setViewState(vararg tv: TextView) {
        for (i in tv.indices)
            tv[i].let {
                tv[i] .isEnabled = false
                tv[i].isClickable = false
            }
    }

    override fun createView(): PerDataChangeView = this

    override fun createPresenter(): PerDataChangePresent = PerDataChangePresent()

    /**
     * setDark(false) is applied as a side effect before the main colour is returned.
     */
    override fun setStatusBarColor(): Int {
        setDark(false)
        return resources.getColor(R.color.main_color)
    }

    @OnClick(R.id.back_iv, R.id.act_pdc_submit, R.id.act_pdc_cl_authentication, R.id.act_pdc_et_place, R.id.act_pdc_et_sex)
    fun onViewClicked(view: View) {
        when (view.getId()) {
            R.id.back_iv -> finishActivity()
            R.id.act_pdc_et_place -> showCityDialog()
            R.id.act_pdc_et_sex -> showSelectSexDialog()
            R.id.act_pdc_cl_authentication -> startActivity(Intent(this, IdAuditActivity::class.java))
            R.id.act_pdc_submit -> {
                showProgressDialog("")
                // Sex is encoded as "1" when the label equals 男 and "2" otherwise, which matches
                // the mapping in initView. The region comes from the stored parts, not from
                // et_place's text.
                presenter.changePerData(et_name.text.toString(), et_niname.text.toString(), if (et_sex.text.equals("男")) "1" else "2", et_idcard.text.toString(), userProvince, userCity, userCounty, et_detail.text.toString(), isAuthentication)
            }
        }
    }

    /**
     * The progress dialog stays up. The details are reloaded so the cached copy matches the
     * server, and the screen closes only in getUserDetailDataSuccess.
     */
    override fun changePerDataSuccess() {
        presenter.getUserDetailData()
    }

    override fun changePerDataFail(string: String) {
        dismissProgressDialog()
        // The failure message is shown in a snackbar anchored to the back icon, and the form stays
        // open for another try.
        showSnackbar(backIv, string)
    }

    override fun getUserDetailDataSuccess(userDetailBean: UserDetailBean) {
        dismissProgressDialog()
        // The fresh bean is saved under "user_data" and set on the application, so later reads of
        // either source get the updated profile before the screen finishes.
        SharedPreferencesTools.getInstance(this).putObject("user_data", userDetailBean, UserDetailBean::class.java)
        MyApplication.instance?.setUserDetailBean(userDetailBean)
        finishActivity()
    }

    /**
     * Here the change succeeded but the reload failed. The screen stays open with a toast, and the
     * cached bean is not updated.
     */
    override fun getUserDetailDataFail(string: String) {
        dismissProgressDialog()
        showToast(string)
    }
}
