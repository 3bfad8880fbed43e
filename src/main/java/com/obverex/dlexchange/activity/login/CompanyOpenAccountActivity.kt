/*
 * Collects a company account-opening application made of form fields, five photographs, picker
 * choices and a broker, then submits it through the presenter. init copies the shared region lists
 * and asks for two type-config lists; the picker dialogs write the chosen names to labels and the
 * matching numbers or region parts to fields. Each photo comes back through onActivityResult, is
 * shown, has its local path stored and is uploaded, and the presenter callbacks store the returned
 * URL and lower the pending counter step. commit validates the form and, after confirmation,
 * submits at once if step is zero; otherwise it sets isClickCommit so the callback that brings
 * step to zero submits or gives up.
 */
package com.obverex.dlexchange.activity.login

import android.Manifest
import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.Rect
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.Gravity
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat

import butterknife.BindView
import butterknife.OnClick

import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.listener.OnOptionsSelectListener
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import com.bumptech.glide.Glide
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.entity.LocalMedia
import com.previewlibrary.GPreviewBuilder
import com.obverex.dlexchange.MyApplication
import com.obverex.dlexchange.R
import com.obverex.dlexchange.activity.base.BaseActivity
import com.obverex.dlexchange.activity.base.dialog.TipsDialog
import com.obverex.dlexchange.activity.base.dialog.WheelViewDialog
import com.obverex.dlexchange.activity.login.dialog.SelectBrokerDialog
import com.obverex.dlexchange.activity.login.presenter.CompanyOpenAccountPresent
import com.obverex.dlexchange.activity.login.view.CompanyOpenAccountView
import com.obverex.dlexchange.bean.JsonBean
import com.obverex.dlexchange.bean.SelectAgentBean
import com.obverex.dlexchange.bean.TypeConfig
import com.obverex.dlexchange.core.utils.PictureSelectorManager
import com.obverex.dlexchange.core.utils.imagePreviewUtil.PicturePreviewBean
import com.tbruyelle.rxpermissions2.RxPermissions

import io.reactivex.functions.Consumer

import java.io.File
import java.util.ArrayList
import java.util.Calendar
import java.util.Date

import sakura.bottommenulibrary.bottompopfragmentmenu.BottomMenuFragment
import sakura.bottommenulibrary.bottompopfragmentmenu.MenuItem

/**
 * desc : 公司开户界面
 */
class CompanyOpenAccountActivity : BaseActivity<CompanyOpenAccountView, CompanyOpenAccountPresent>(), CompanyOpenAccountView {

    /**
     * Views bound by ButterKnife. Each photo slot has an image, a delete icon and a take-photo
     * icon, and the two icons swap visibility when a photo is picked or removed.
     */
    @BindView(R.id.back_iv)
    lateinit var backIv: ImageView
    @BindView(R.id.card_front_img)
    lateinit var cardFrontImg: ImageView
    @BindView(R.id.card_front_delete_img)
    lateinit var delete1Iv: ImageView
    @BindView(R.id.card_front_take_photo_iv)
    lateinit var takePhoto1Iv: ImageView
    @BindView(R.id.card_back_img)
    lateinit var cardBackImg: ImageView
    @BindView(R.id.card_back_delete_img)
    lateinit var delete2Iv: ImageView
    @BindView(R.id.card_back_take_photo_iv)
    lateinit var takePhoto2Iv: ImageView
    @BindView(R.id.business_license_iv)
    lateinit var businessLicenseImg: ImageView
    @BindView(R.id.business_license_delete_img)
    lateinit var delete3Iv: ImageView
    @BindView(R.id.business_license_take_photo_iv)
    lateinit var takePhoto3Iv: ImageView

    /**
     * tipsTv shows the agreement text with clickable spans, and tapping checkedIv flips
     * isSelectedTips.
     */
    @BindView(R.id.tips_tv)
    lateinit var tipsTv: TextView
    @BindView(R.id.checked_iv)
    lateinit var checkedIv: ImageView
    @BindView(R.id.commit_tv)
    lateinit var commitTv: TextView

    @BindView(R.id.contacts_card_front_img)
    lateinit var contactsCardFrontImg: ImageView
    @BindView(R.id.contacts_card_front_delete_img)
    lateinit var delete4Iv: ImageView
    @BindView(R.id.contacts_card_front_take_photo_iv)
    lateinit var takePhoto4Iv: ImageView
    @BindView(R.id.contacts_card_back_img)
    lateinit var contactsCardBackImg: ImageView
    @BindView(R.id.contacts_card_back_delete_img)
    lateinit var delete5Iv: ImageView
    @BindView(R.id.contacts_card_back_take_photo_iv)
    lateinit var takePhoto5Iv: ImageView
    /**
     * Form inputs; commit checks most of them for blank text and openAccount reads them all as
     * plain strings.
     */
    @BindView(R.id.cp_name_edt)
    lateinit var cpNameEdt: EditText
    @BindView(R.id.cp_nick_name_edt)
    lateinit var cpNickNameEdt: EditText
    @BindView(R.id.cp_type_more_iv)
    lateinit var cpTypeMoreIv: ImageView
    @BindView(R.id.cp_type_tv)
    lateinit var cpTypeTv: TextView
    @BindView(R.id.trade_type_more_iv)
    lateinit var tradeTypeMoreIv: ImageView
    @BindView(R.id.trade_type_tv)
    lateinit var tradeTypeTv: TextView
    @BindView(R.id.registered_capital_edt)
    lateinit var registeredCapitalEdt: EditText
    @BindView(R.id.cp_id_edt)
    lateinit var cpIdEdt: EditText
    @BindView(R.id.start_time_tv)
    lateinit var startTimeTv: TextView
    @BindView(R.id.end_time_tv)
    lateinit var endTimeTv: TextView
    @BindView(R.id.cp_address_more_iv)
    lateinit var cpAddressMoreIv: ImageView
    @BindView(R.id.cp_address_tv)
    lateinit var cpAddressTv: TextView
    @BindView(R.id.detail_address_edt)
    lateinit var detailAddressEdt: EditText
    @BindView(R.id.phone_edt)
    lateinit var phoneEdt: EditText
    @BindView(R.id.fax_edt)
    lateinit var faxEdt: EditText
    @BindView(R.id.legal_edt)
    lateinit var legalEdt: EditText
    @BindView(R.id.legal_phone_edt)
    lateinit var legalPhoneEdt: EditText
    @BindView(R.id.e_mail_edt)
    lateinit var eMailEdt: EditText
    @BindView(R.id.id_card_edt)
    lateinit var idCardEdt: EditText
    @BindView(R.id.contacts_edt)
    lateinit var contactsEdt: EditText
    @BindView(R.id.contacts_phone_edt)
    lateinit var contactsPhoneEdt: EditText
    @BindView(R.id.contacts_phone2_edt)
    lateinit var contactsPhone2Edt: EditText
    @BindView(R.id.contacts_e_mail_edt)
    lateinit var contactsEMailEdt: EditText
    @BindView(R.id.contacts_id_card_edt)
    lateinit var contactsIdCardEdt: EditText
    @BindView(R.id.invitation_code_edt)
    lateinit var invitationCodeEdt: EditText



    /**
     * brokerTv shows the chosen agent name, and the agent id itself is kept in agentId.
     */
    @BindView(R.id.broker_tv)
    lateinit var brokerTv: TextView
    @BindView(R.id.broker_more_iv)
    lateinit var brokerMoreIv: ImageView

    /**
     * Both password fields must be non-blank and equal before commit goes on; only the first one
     * is submitted.
     */
    @BindView(R.id.psd_edt)
    lateinit var psdEdt: EditText
    @BindView(R.id.psd2_edt)
    lateinit var psd2Edt: EditText


    /**
     * Set when the user confirms while uploads are still pending. The upload callback that brings
     * step to zero clears it and then either submits or hides the progress dialog.
     */
    private var isClickCommit=false
    /**
     * Toggled by checked_iv; commit refuses to go on while it is false.
     */
    private var isSelectedTips = false

    /**
     * Last chosen index for the broker, company-type and trade-type dialogs, passed back in so
     * each wheel opens on the previous choice.
     */
    private var selectedOptions = 0
    private var selectedOptions1 = 0
    private var selectedOptions2 = 0
    /**
     * Region lists indexed as [province], [province][city] and [province][city][county]; they are
     * null until init runs and are read with !! in showCityDialog.
     */
    private var options1Items: List<JsonBean>?=null
    private var options2Items: List<List<String>>?=null
    private var options3Items: List<List<List<String>>>?=null

    /**
     * Region parts from the city picker, sent both to getAgent and to logOnUserOrg.
     */
    private var userProvince = ""
    private var userCity = ""
    private var userCounty = ""

    /**
     * Replaced, not appended, on each getAgentSuccess, so the dialog always lists the latest
     * region's agents.
     */
    private val selectBrokerBeanList = ArrayList<SelectAgentBean>()

    /**
     * Server URLs returned by uploads and submitted by openAccount; each is emptied when its
     * slot's delete icon is tapped.
     */
    private var frontImgUrl = ""
    private var backImgUrl = ""
    private var businessLicenseUrl = ""
    private var contactsFrontImgUrl = ""
    private var contactsBackImgUrl = ""

    /**
     * Local compressed paths of the picked photos; commit needs all five non-blank, and
     * previewPicture shows them.
     */
    private var frontPath = ""
    private var backPath = ""
    private var businessLicensePath = ""
    private var contactsFrontPath = ""
    private var contactsBackPath = ""

    //尚未上传完成的图片数量
    @Volatile
    private var step = 0

    /**
     * Filled by getTypeConfigSuccess, which appends, so a second reply for the same type would add
     * duplicates. typeNum1 and typeNum2 stay "0" until a choice is made and are submitted as they
     * stand.
     */
    private val typeConfigList1 = ArrayList<TypeConfig>()
    private val typeConfigList2 = ArrayList<TypeConfig>()
    private var typeNum1 = "0"
    private var typeNum2 = "0"

    /**
     * Both flags must be true before the progress dialog from initNetType is dismissed.
     */
    private var hasGetConfigType1 = false
    private var hasGetConfigType2 = false

    /**
     * Stays empty unless a broker is picked; commit does not check it.
     */
    private var agentId = ""

    /**
     * Kept as a field so onDestroy can dismiss the last broker dialog shown.
     */
    private var selectBrokerDialog: SelectBrokerDialog? = null

    /**
     * The region lists are copied first so the city picker can use them, then the agreement spans
     * are built and the type-config requests start.
     */
    override fun init() {

        options1Items = MyApplication.getInstance()!!.options1Items
        options2Items = MyApplication.getInstance()!!.options2Items
        options3Items = MyApplication.getInstance()!!.options3Items

        setSpannableString()
        initNetType()

    }


    override fun createView(): CompanyOpenAccountView {

        return this
    }

    override fun createPresenter(): CompanyOpenAccountPresent {

        return CompanyOpenAccountPresent()
    }

    override fun setStatusBarColor(): Int {

        setDark(false)
        return resources.getColor(R.color.main_color)
    }

    /**
     * Dismisses the broker dialog if one was ever shown, after the base class has run its own
     * teardown.
     */
    override fun onDestroy() {
        super.onDestroy()
        selectBrokerDialog?.dismiss()
    }

    override fun getLayoutId() = R.layout.activity_company_open_account

    /**
     * One progress dialog covers both requests. getTypeConfigSuccess hides it only after both
     * types have arrived, while any failure hides it at once.
     */
    private fun initNetType() {

        showProgressDialog("正在加载数据")
        presenter.getTypeConfig("1")
        presenter.getTypeConfig("2")


    }


    /**
     * Makes two fixed character ranges of the tips string resource clickable, each opening
     * WebViewTipsActivity with its own webUrl extra, drawn in the main color and without an
     * underline.
     */
    private fun setSpannableString() {

        val tipsStr = resources.getString(R.string.tips_string)

        val ss = SpannableString(tipsStr)


        val clickableSpan1 = object : ClickableSpan() {
            override fun onClick(widget: View) {

                startActivity(Intent(this@CompanyOpenAccountActivity, WebViewTipsActivity::class.java).apply {
                    putExtra("webUrl","http://203.0.113.10:8088/file/dljyPrivacyAgreement.html")
                })
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = ContextCompat.getColor(this@CompanyOpenAccountActivity, R.color.main_color)
                ds.isUnderlineText = false
            }
        }
        // The offsets are fixed, so if the resource text changes length or wording the links cover
        // other characters. A string shorter than 16 characters would make the second setSpan fail
        // on its range.
        ss.setSpan(clickableSpan1, 8, 14, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        val clickableSpan2 = object : ClickableSpan() {
            override fun onClick(widget: View) {

                startActivity(Intent(this@CompanyOpenAccountActivity, WebViewTipsActivity::class.java).apply {
                    putExtra("webUrl","http://203.0.113.10:8088/file/dljyUserAgreement.html")
                })
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = resources.getColor(R.color.main_color)
                ds.isUnderlineText = false
            }
        }
        ss.setSpan(clickableSpan2, 16, tipsStr.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)

        // Without LinkMovementMethod, taps would not reach the ClickableSpans.
        tipsTv.movementMethod = LinkMovementMethod.getInstance()
        tipsTv.text = ss

    }

    /**
     * type 1 fills the start date and type 2 the end date. The picker opens on today, the text
     * comes from presenter.dateToString, and a null date changes nothing.
     */
    private fun showTimeDialog(type: Int) {

        val selectedDate = Calendar.getInstance()
        val pvTime = TimePickerBuilder(this, object : OnTimeSelectListener {
            override fun onTimeSelect(date: Date?, v: View?) {
                if (date != null) {
                    val timeStr = presenter.dateToString(date)
                    when (type) {
                        1 -> startTimeTv.text = timeStr
                        2 -> endTimeTv.text = timeStr
                    }
                }

            }
        }).setDate(selectedDate)
                .setSubmitColor(Color.rgb(235, 51, 61))
                .setCancelColor(Color.rgb(235, 51, 61))
                .build()
        pvTime.show()
    }

    /**
     * The three picked indexes select one name from each level. For example, 2, 0, 1 gives
     * options1Items[2], options2Items[2][0] and options3Items[2][0][1], which are shown joined by
     * " - " and also stored in userProvince, userCity and userCounty.
     */
    private fun showCityDialog() {


        val pvOptions = OptionsPickerBuilder(this, object : OnOptionsSelectListener {
            override fun onOptionsSelect(options1: Int, options2: Int, options3: Int, v: View?) {

                val text = (options1Items!![options1].pickerViewText + " - "
                        + options2Items!![options1][options2] + " - "
                        + options3Items!![options1][options2][options3])

                userProvince = options1Items!![options1].pickerViewText
                userCity = options2Items!![options1][options2]
                userCounty = options3Items!![options1][options2][options3]


                cpAddressTv.text = text
            }
        }).setTitleText("城市选择")
                .setSubCalSize(18)
                .setTitleSize(20)
                .setTitleColor(Color.BLACK)
                .setSubmitColor(Color.rgb(235, 51, 61))
                .setCancelColor(Color.rgb(235, 51, 61))
                .setContentTextSize(18)
                .setLabels("", "", "") //设置选择的三级单位
                .setCyclic(false, false, false)
                .setOutSideCancelable(true)
                .isDialog(false)
                .isRestoreItem(true)
                .build<Any>()
        // The animation and bottom gravity are applied only when the picker has a dialog window.
        val dialog = pvOptions.dialog
        if (dialog != null) {
            val dialogWindow = dialog.window
            dialogWindow?.setWindowAnimations(R.style.picker_view_slide_anim) //修改动画样式
            dialogWindow?.setGravity(Gravity.BOTTOM) //改成Bottom,底部显示

        }

        // The lists are shared from MyApplication and loaded in init().
        pvOptions.setPicker(options1Items,
                options2Items,
                options3Items)
        pvOptions.show()


    }

    /**
     * A new dialog is built each time from the current list and the last index; a selection
     * records that index, the agent name shown and its agentID.
     */
    private fun showSelectBrokerDialog() {

        selectBrokerDialog = SelectBrokerDialog(this, selectBrokerBeanList, selectedOptions)
        selectBrokerDialog?.setOnSelectedListener(object : SelectBrokerDialog.OnSelectedListener {
            override fun onSelected(selectedPosition: Int, obj: Any) {


                selectedOptions = selectedPosition
                val bean = obj as SelectAgentBean
                brokerTv.text = bean.agentName
                agentId = bean.agentID
            }

        })
        selectBrokerDialog?.show()
    }

    /**
     * type 1 edits the company type and any other value edits the trade type. The list is copied
     * so the listener indexes the same items the wheel shows.
     */
    private fun selectConfigTypeDialog(type: Int) {

        var selectNum = 0
        val list = ArrayList<TypeConfig>()

        if (type == 1) {
            selectNum = selectedOptions1
            list.addAll(typeConfigList1)
        } else {
            selectNum = selectedOptions2
            list.addAll(typeConfigList2)
        }

        // The wheel opens on the index chosen last time for this type.
        val configDialog = WheelViewDialog(this, list, selectNum)
        configDialog.setOnSelectedListener(object : WheelViewDialog.OnSelectedListener {
            override fun onSelected(selectedPosition: Int, obj: Any) {

                // The selected position indexes the copied list; the name goes to the label and
                // configNumber to the value that is submitted.
                if (type == 1) {
                    selectedOptions1 = selectedPosition
                    cpTypeTv.text = list[selectedPosition].configName
                    typeNum1 = list[selectedPosition].configNumber
                } else {
                    selectedOptions2 = selectedPosition
                    tradeTypeTv.text = list[selectedPosition].configName
                    typeNum2 = list[selectedPosition].configNumber
                }

            }

        })
        configDialog.show()

    }


    /**
     * The checks run in order and the first failure shows its snackbar and returns. Only blank
     * text is checked, never format; the name, short name, fax and invitation code are not checked
     * at all.
     */
    private fun commit() {

        if (cpAddressTv.text.isNullOrBlank()) {
            showSnackbar(backIv, "请完善地址信息")
            return
        }
        if (detailAddressEdt.text.isNullOrBlank()) {
            showSnackbar(backIv, "请完善地址信息")
            return
        }

        if (cpTypeTv.text.isNullOrBlank()) {
            showSnackbar(backIv, "请选择企业类型")
            return
        }
        if (tradeTypeTv.text.isNullOrBlank()) {
            showSnackbar(backIv, "请选择行业类型")
            return
        }
        if (registeredCapitalEdt.text.isNullOrBlank()) {
            showSnackbar(backIv, "请完善注册资本信息")
            return
        }
        if (cpIdEdt.text.isNullOrBlank()) {
            showSnackbar(backIv, "请完善统一社会信用代码信息")
            return
        }

        if (startTimeTv.text.isNullOrBlank()) {
            showSnackbar(backIv, "请完善营业执照有效期信息")
            return
        }

        if (endTimeTv.text.isNullOrBlank()) {
            showSnackbar(backIv, "请完善营业执照有效期信息")
            return
        }

        if (cpAddressTv.text.isNullOrBlank()) {
            showSnackbar(backIv, "请完善地址信息")
            return
        }

        if (detailAddressEdt.text.isNullOrBlank()) {
            showSnackbar(backIv, "请完善地址信息")
            return
        }


        if (phoneEdt.text.isNullOrBlank()) {
            showSnackbar(backIv, "请填写企业联系电话")
            return
        }

        if (legalEdt.text.isNullOrBlank()) {
            showSnackbar(backIv, "请填写法人代表姓名")
            return
        }

        if (legalPhoneEdt.text.isNullOrBlank()) {
            showSnackbar(backIv, "请填写法人代表手机号")
            return
        }

        if (eMailEdt.text.isNullOrBlank()) {
            showSnackbar(backIv, "请填写法人代表电子邮箱")
            return
        }

        if (idCardEdt.text.isNullOrBlank()) {
            showSnackbar(backIv, "请填写法人代表身份证号")
            return
        }

        if (contactsEdt.text.isNullOrBlank()) {
            showSnackbar(backIv, "请填写指定联系人姓名")
            return
        }

        if (contactsPhoneEdt.text.isNullOrBlank()) {
            showSnackbar(backIv, "请填写指定联系人手机号")
            return
        }

        if (contactsPhone2Edt.text.isNullOrBlank()) {
            showSnackbar(backIv, "请填写指定联系人固定电话")
            return
        }
        if (contactsEMailEdt.text.isNullOrBlank()) {
            showSnackbar(backIv, "请填写指定联系人电子邮箱")
            return
        }

        if (contactsIdCardEdt.text.isNullOrBlank()) {
            showSnackbar(backIv, "请填写指定联系人身份证号")
            return
        }

        if (psdEdt.text.isNullOrBlank() || psd2Edt.text.isNullOrBlank()) {
            showSnackbar(backIv, "请设置并确认登录密码")
            return
        }

        // The passwords are compared as exact strings, so a trailing space counts as a difference.
        if (psdEdt.text.toString() != psd2Edt.text.toString()) {
            showSnackbar(backIv, "两次密码输入不一致")
            return
        }

        if (!isSelectedTips) {
            showSnackbar(backIv, "请先阅读《开户申请》、《大粮交易风险揭示书》")
            return
        }

        // These are local paths, so a photo whose upload is still running passes here;
        // showTipsDialog handles that wait.
        if (frontPath.isBlank()||backPath.isBlank()||businessLicensePath.isBlank()
                ||contactsFrontPath.isBlank()||contactsBackPath.isBlank()){
            showSnackbar(backIv, "请先完善照片信息")
            return
        }


        showTipsDialog()


    }

    /**
     * On confirmation the progress dialog shows. If no upload is pending, the form is submitted
     * now; otherwise isClickCommit defers submission to the upload callbacks.
     */
    private fun showTipsDialog() {

        val tipsDialog = TipsDialog("请确认信息无误后提交开户申请")
        tipsDialog.setOnCommitClickedListener(object : TipsDialog.OnButtonClickedListener {
            override fun onCommitClicked() {
                showProgressDialog("正在提交申请，请稍候...")
                if (step==0){
                    openAccount()
                }else{
                    isClickCommit=true
                }

            }

        })
        tipsDialog.show(supportFragmentManager,"")


    }




    /**
     * A blank path means the slot is empty, so nothing opens. Otherwise the single photo is
     * previewed at index 0 with an empty Rect as its bounds.
     */
    private fun previewPicture(compressPath: String) {
        if (compressPath.isBlank()) return

        var list= ArrayList<PicturePreviewBean>()


        val it= PicturePreviewBean(compressPath).apply {
            bounds=Rect()
        }
        list.add(it)

        GPreviewBuilder.from(this)
                .setData(list)
                .setCurrentIndex(0)
                .setSingleFling(true)
                .setType(GPreviewBuilder.IndicatorType.Number)
                .start()


    }

    private fun getPhoto(requestCode: Int) {
        showBottomDialog(requestCode)

    }

    /**
     * The menu appears only if the storage permission is granted; a refusal only shows a snackbar.
     */
    private fun showBottomDialog(requestCode: Int) {
        val rxPermissions = RxPermissions(this)
        rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(object : Consumer<Boolean> {
                    override fun accept(aBoolean: Boolean) {
                        if (aBoolean) {
                            showPictureDialog(requestCode)
                        } else {
                            showSnackbar(commitTv, "未授权无法使用该功能")
                        }
                    }
                })
    }

    /**
     * The choice is made by comparing the item text, so any item other than the album entry opens
     * the camera. requestCode passes through to onActivityResult to pick the slot.
     */
    private fun showPictureDialog(requestCode: Int) {


        BottomMenuFragment(this)
                .addMenuItems(MenuItem("从相册选择"))
                .addMenuItems(MenuItem("拍照"))
                .setOnItemClickListener(object : BottomMenuFragment.OnItemClickListener {
                    override fun onItemClick(textView: TextView?, position: Int) {

                        if (textView?.text.toString() == "从相册选择") {
                            PictureSelectorManager.getInstance().selectPicture(this@CompanyOpenAccountActivity, 1, false, false, requestCode = requestCode)
                        } else {
                            PictureSelectorManager.getInstance().getPictureWithCamera(this@CompanyOpenAccountActivity, false, false, requestCode)
                        }

                    }
                })
                .show()


    }


    /**
     * Only the first picked item is used. It is shown with Glide, its path is stored by type (1 to
     * 5), and it is uploaded with that same type so the callback knows which URL to fill.
     */
    private fun onResultData(selectList: MutableList<LocalMedia>, showImg: ImageView, deleteImg: ImageView, getPhotoImg: ImageView, type: Int) {


        val it = selectList[0]
        deleteImg.visibility = View.VISIBLE
        getPhotoImg.visibility = View.GONE

        Glide.with(this).load(it.compressPath).into(showImg)

        val file = File(it.compressPath)

        when (type) {
            1 -> frontPath=it.compressPath
            2 -> backPath=it.compressPath
            3 -> businessLicensePath=it.compressPath
            4 -> contactsFrontPath=it.compressPath
            5 -> contactsBackPath=it.compressPath
        }
        // The count rises before the upload starts so that a commit made while this file is still
        // in flight waits for it. Each upload lowers it by one when it succeeds or fails.
        step++

        presenter.upLoadPicture(file, type)


    }

    /**
     * Reads every field at submission time. The photos go as the URLs from uploads, not as local
     * paths, and only the first password field is sent.
     */
    private fun openAccount() {

        val cpName = cpNameEdt.text.toString()

        val cpNickName = cpNickNameEdt.text.toString()

        val registeredCapital = registeredCapitalEdt.text.toString()

        val cpId = cpIdEdt.text.toString()

        val startTime = startTimeTv.text.toString()
        val endTime = endTimeTv.text.toString()

        val detailAddress = detailAddressEdt.text.toString()

        val phone = phoneEdt.text.toString()
        val fax = faxEdt.text.toString()

        val legal = legalEdt.text.toString()
        val legalPhone = legalPhoneEdt.text.toString()
        val eMail = eMailEdt.text.toString()
        val idCard = idCardEdt.text.toString()


        val contacts = contactsEdt.text.toString()
        val contactsPhone = contactsPhoneEdt.text.toString()
        val contactsPhone2 = contactsPhone2Edt.text.toString()
        val contactsEMail = contactsEMailEdt.text.toString()
        val contactsIdCard = contactsIdCardEdt.text.toString()

        val invitationCode = invitationCodeEdt.text.toString()

        val psd = psdEdt.text.toString()

        presenter.logOnUserOrg(cpName, cpNickName, typeNum1, typeNum2, registeredCapital, cpId, startTime, endTime,
                userProvince, userCity, userCounty, detailAddress,
                phone, fax, legal, legalPhone, eMail, idCard, frontImgUrl, backImgUrl,
                businessLicenseUrl, contacts, contactsPhone,
                contactsPhone2, contactsEMail, contactsIdCard, contactsFrontImgUrl, contactsBackImgUrl,
                agentId, invitationCode, psd)

    }

    @OnClick(R.id.back_iv, R.id.card_front_img, R.id.card_front_delete_img, R.id.card_front_take_photo_iv,
            R.id.card_back_img, R.id.card_back_delete_img, R.id.card_back_take_photo_iv,
            R.id.business_license_iv, R.id.business_license_delete_img, R.id.business_license_take_photo_iv,
            R.id.contacts_card_front_img, R.id.contacts_card_front_delete_img, R.id.contacts_card_front_take_photo_iv,
            R.id.contacts_card_back_img, R.id.contacts_card_back_delete_img, R.id.contacts_card_back_take_photo_iv,
            R.id.cp_type_more_iv, R.id.cp_type_tv, R.id.trade_type_tv,
            R.id.registered_capital_edt,
            R.id.start_time_tv, R.id.end_time_tv,
            R.id.cp_address_tv,
            R.id.broker_more_iv, R.id.broker_tv,
            R.id.checked_iv,R.id.commit_tv)
    /**
     * Each delete branch resets the placeholder image, swaps the icons back and clears both the
     * URL and the path of its slot.
     */
    fun onViewClicked(view: View) {
        when (view.id) {

            R.id.back_iv -> {

                finishActivity()
            }
            R.id.card_front_img -> {

                previewPicture(frontPath)
            }
            R.id.card_front_delete_img -> {

                delete1Iv.visibility = View.GONE
                takePhoto1Iv.visibility = View.VISIBLE
                Glide.with(this).load(BitmapFactory.decodeResource(resources, R.mipmap.bg_id_card_front)).into(cardFrontImg)

                frontImgUrl = ""
                frontPath = ""
            }
            R.id.card_front_take_photo_iv -> {

                // Request codes 10000, 10010, 10020, 10030 and 10040 are matched in
                // onActivityResult to slots 1 to 5.
                getPhoto(10000)
            }
            R.id.card_back_img -> {
                previewPicture(backPath)
            }
            R.id.card_back_delete_img -> {

                delete2Iv.visibility = View.GONE
                takePhoto2Iv.visibility = View.VISIBLE
                Glide.with(this).load(BitmapFactory.decodeResource(resources, R.mipmap.bg_id_card_back)).into(cardBackImg)

                backImgUrl = ""
                backPath = ""

            }
            R.id.card_back_take_photo_iv -> {
                getPhoto(10010)
            }
            R.id.business_license_iv -> {
                previewPicture(businessLicensePath)
            }
            R.id.business_license_delete_img -> {

                delete3Iv.visibility = View.GONE
                takePhoto3Iv.visibility = View.VISIBLE
                Glide.with(this).load(BitmapFactory.decodeResource(resources, R.mipmap.bg_business_license)).into(businessLicenseImg)

                businessLicenseUrl = ""
                businessLicensePath = ""

            }
            R.id.business_license_take_photo_iv -> {

                getPhoto(10020)
            }
            R.id.contacts_card_front_img -> {

                previewPicture(contactsFrontPath)
            }
            R.id.contacts_card_front_delete_img -> {

                delete4Iv.visibility = View.GONE
                takePhoto4Iv.visibility = View.VISIBLE
                Glide.with(this).load(BitmapFactory.decodeResource(resources, R.mipmap.bg_id_card_front)).into(contactsCardFrontImg)

                contactsFrontPath = ""
                contactsFrontImgUrl = ""

            }
            R.id.contacts_card_front_take_photo_iv -> {

                getPhoto(10030)
            }
            R.id.contacts_card_back_img -> {

                previewPicture(contactsBackPath)
            }
            R.id.contacts_card_back_delete_img -> {
                delete5Iv.visibility = View.GONE
                takePhoto5Iv.visibility = View.VISIBLE
                Glide.with(this).load(BitmapFactory.decodeResource(resources, R.mipmap.bg_id_card_back)).into(contactsCardBackImg)

                contactsBackPath = ""
                contactsBackImgUrl = ""
            }
            R.id.contacts_card_back_take_photo_iv -> {

                getPhoto(10040)
            }
            R.id.cp_type_more_iv, R.id.cp_type_tv -> {

                selectConfigTypeDialog(1)
            }
            R.id.trade_type_tv,
            R.id.registered_capital_edt ->{
                selectConfigTypeDialog(2)
            }
            R.id.start_time_tv -> {

                showTimeDialog(1)
            }
            R.id.end_time_tv -> {

                showTimeDialog(2)
            }
            R.id.cp_address_tv -> {

                showCityDialog()
            }
            // getAgent needs the region parts, so the broker list can be requested only after an
            // address is picked; the agent callbacks hide the progress dialog.
            R.id.broker_more_iv, R.id.broker_tv -> {

                if (cpAddressTv.text.isNullOrBlank()){
                    showSnackbar(cpAddressTv,"请先选择实际地址")

                }else{
                    showProgressDialog("正在加载数据")
                    presenter.getAgent(userProvince, userCity, userCounty)
                }

            }

            // Each tap flips the flag and swaps the icon to match.
            R.id.checked_iv -> {
                isSelectedTips = !isSelectedTips
                if (isSelectedTips) {
                    checkedIv.setBackgroundResource(R.mipmap.ic_checked_circle)
                } else {
                    checkedIv.setBackgroundResource(R.mipmap.ic_unchecked_circle)
                }
            }

            R.id.commit_tv -> {

                commit()
            }


        }
    }


    /**
     * An empty selection leaves every slot unchanged. Otherwise each request code sends the result
     * to its slot's views and type number.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)


        val selectList = PictureSelector.obtainMultipleResult(data)
        if (selectList.isEmpty()) return

        if (requestCode == 10000) {
            onResultData(selectList, cardFrontImg, delete1Iv, takePhoto1Iv, 1)
        }
        if (requestCode == 10010) {
            onResultData(selectList, cardBackImg, delete2Iv, takePhoto2Iv, 2)
        }
        if (requestCode == 10020) {
            onResultData(selectList, businessLicenseImg, delete3Iv, takePhoto3Iv, 3)
        }
        if (requestCode == 10030) {
            onResultData(selectList, contactsCardFrontImg, delete4Iv, takePhoto4Iv, 4)
        }
        if (requestCode == 10040) {
            onResultData(selectList, contactsCardBackImg, delete5Iv, takePhoto5Iv, 5)
        }


    }

    /**
     * The type strings match the two requests made in initNetType. The progress dialog closes only
     * once both lists have arrived, whatever order they come in.
     */
    override fun getTypeConfigSuccess(typeConfigList: List<TypeConfig>, type: String) {

        when (type) {
            "1" -> {
                hasGetConfigType1 = true
                typeConfigList1.addAll(typeConfigList)
            }
            "2" -> {
                hasGetConfigType2 = true
                typeConfigList2.addAll(typeConfigList)
            }
        }


        if (hasGetConfigType1 && hasGetConfigType2) {

            dismissProgressDialog()
        }
    }

    /**
     * Any failure hides the shared progress dialog at once, even if the other request is still
     * pending.
     */
    override fun getTypeConfigFail(string: String) {

        showSnackbar(backIv, string)
        dismissProgressDialog()
    }

    /**
     * Only the first returned string is stored. For example, with two uploads pending and the user
     * confirmed, step goes from 2 to 1 with no action, then from 1 to 0, which clears
     * isClickCommit and submits.
     */
    override fun upLoadPictureSuccess(upLoadBackStrList: List<String>, type: Int) {


        when (type) {
            1 -> frontImgUrl = upLoadBackStrList[0]
            2 -> backImgUrl = upLoadBackStrList[0]
            3 -> businessLicenseUrl = upLoadBackStrList[0]
            4 -> contactsFrontImgUrl = upLoadBackStrList[0]
            5 -> contactsBackImgUrl = upLoadBackStrList[0]
        }

        step--

        if (step==0&&isClickCommit){
            isClickCommit=false
            openAccount()
        }


    }

    /**
     * If this was the last pending upload and a commit was waiting, the wait is dropped and the
     * progress dialog hidden without submitting; the slot's URL keeps whatever value it had
     * before.
     */
    override fun upLoadPictureString(string: String) {
        // A failed upload is no longer in flight.
        --step
        if (step==0&&isClickCommit){
            isClickCommit=false
            dismissProgressDialog()
        }
        showSnackbar(backIv, string)
    }

    /**
     * An empty result shows a snackbar and opens no dialog.
     */
    override fun getAgentSuccess(selectAgentBeanList: List<SelectAgentBean>) {

        dismissProgressDialog()

        selectBrokerBeanList.clear()
        selectBrokerBeanList.addAll(selectAgentBeanList)
        if (selectBrokerBeanList.size == 0) {
            showSnackbar(commitTv, "当前区域没有经纪人")
            return
        }


        showSelectBrokerDialog()
    }

    override fun getAgentFail(string: String) {

        dismissProgressDialog()

        showSnackbar(backIv, string)
    }

    /**
     * On success the user sees a toast and leaves the screen.
     */
    override fun logOnUserOrgSuccess() {

        dismissProgressDialog()

        showToast("已提交申请")
        finishActivity()


    }

    /**
     * On failure the progress dialog closes and the form stays filled so the user can try again.
     */
    override fun logOnUserOrgFail(string: String) {

        dismissProgressDialog()

        showSnackbar(backIv, string)
    }
}
