/*
 * Collects a personal account-opening application and sends it through PersonalOpenAccountPresent.
 * The form holds identity fields, a sex choice, a province/city/county address, an optional broker
 * and three identity photos. Each photo goes from the picker result to onResultData, which shows
 * it, records its local path and starts an upload. The presenter answers through
 * upLoadPictureSuccess or upLoadPictureString, which store the returned URL and lower the
 * in-flight counter step. commit validates the form and asks for confirmation, and the request is
 * sent only when step is zero, either at once or from the last upload callback.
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
import butterknife.BindView
import butterknife.OnClick
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.listener.OnOptionsSelectListener
import com.bumptech.glide.Glide
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.entity.LocalMedia
import com.previewlibrary.GPreviewBuilder
import com.obverex.bean.UserDetailBean
import com.obverex.dlexchange.MyApplication
import com.obverex.dlexchange.R
import com.obverex.dlexchange.activity.base.BaseActivity
import com.obverex.dlexchange.activity.base.dialog.TipsDialog
import com.obverex.dlexchange.activity.login.dialog.SelectBrokerDialog
import com.obverex.dlexchange.activity.login.presenter.PersonalOpenAccountPresent
import com.obverex.dlexchange.activity.login.view.PersonalOpenAccountView
import com.obverex.dlexchange.bean.JsonBean
import com.obverex.dlexchange.bean.SelectAgentBean
import com.obverex.dlexchange.core.managers.SharedPreferencesTools
import com.obverex.dlexchange.core.utils.PictureSelectorManager
import com.obverex.dlexchange.core.utils.imagePreviewUtil.PicturePreviewBean
import com.tbruyelle.rxpermissions2.RxPermissions
import io.reactivex.functions.Consumer
import java.io.File
import sakura.bottommenulibrary.bottompopfragmentmenu.BottomMenuFragment
import sakura.bottommenulibrary.bottompopfragmentmenu.MenuItem

/**
 * 个人开户界面
 */
class PersonalOpenAccountActivity : BaseActivity<PersonalOpenAccountView, PersonalOpenAccountPresent>(), PersonalOpenAccountView {

    @BindView(R.id.phone_edt)
    lateinit var phoneTv: TextView

    @BindView(R.id.name_edt)
    lateinit var nameEdt: EditText

    @BindView(R.id.nick_name_edt)
    lateinit var nickNameEdt: EditText

    @BindView(R.id.man_iv)
    lateinit var manIv: ImageView

    @BindView(R.id.woman_iv)
    lateinit var womanIv: ImageView

    @BindView(R.id.e_mail_edt)
    lateinit var emailEdt: EditText

    @BindView(R.id.address_tv)
    lateinit var addressTv: TextView

    @BindView(R.id.address_more_iv)
    lateinit var addressMoreIv: ImageView

    @BindView(R.id.detail_address_edt)
    lateinit var detailAddressEdt: EditText

    @BindView(R.id.id_card_edt)
    lateinit var idCardEdt: EditText

    @BindView(R.id.invitation_code_edt)
    lateinit var invitationCodeEdt: EditText

    @BindView(R.id.broker_tv)
    lateinit var brokerTv: TextView

    @BindView(R.id.broker_more_iv)
    lateinit var brokerMoreIv: ImageView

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

    @BindView(R.id.card_3_img)
    lateinit var card3Img: ImageView

    @BindView(R.id.card_3_delete_img)
    lateinit var delete3Iv: ImageView

    @BindView(R.id.card_3_take_photo_iv)
    lateinit var takePhoto3Iv: ImageView

    @BindView(R.id.checked_iv)
    lateinit var checkedIv: ImageView

    @BindView(R.id.tips_tv)
    lateinit var tipsTv: TextView

    @BindView(R.id.back_iv)
    lateinit var backIv: ImageView

    @BindView(R.id.commit_tv)
    lateinit var commitTv: TextView

    /**
     * 选择经纪人
     */
    private var selectedOptions = 0

    /**
     * Holds the latest broker dialog so onDestroy can dismiss it; showSelectBrokerDialog replaces
     * it with a new instance on every open.
     */
    private var selectBrokerDialog: SelectBrokerDialog? = null

    /**
     * 性别
     */
    private var sexType = 0

    /**
     * 经纪人id
     */
    private var agentId = ""

    /**
     * 城市
     */
    private var options1Items: List<JsonBean>? = null
    /**
     * The lower picker levels are indexed by the same positions as the first level:
     * options2Items[p][c] is a city name and options3Items[p][c][d] a county name, matching how
     * showCityDialog reads them.
     */
    private var options2Items: List<List<String>>? = null
    private var options3Items: List<List<List<String>>>? = null

    /**
     * 城市位置:省市县
     */
    private var userProvince = ""
    /**
     * Filled only by the city picker and empty until an address is chosen; the values are passed
     * as they are to getAgent and openAccount.
     */
    private var userCity = ""
    private var userCounty = ""

    /**
     * 经纪人
     */
    private val selectBrokerBeanList = ArrayList<SelectAgentBean>()

    /**
     * 图片url
     */
    private var imgUrl1 = ""
    /**
     * Remote URLs returned by uploads. An empty value means the slot has no finished upload, which
     * blocks both commit and openAccount.
     */
    private var imgUrl2 = ""
    private var imgUrl3 = ""

    /**
     * Local compressed file paths of the shown photos. They are used for preview, and a blank path
     * makes upLoadPictureSuccess drop the URL for a slot that was cleared in the meantime.
     */
    private var path1 = ""
    private var path2 = ""
    private var path3 = ""

    /**
     * 是否已勾选已阅读提示
     */
    private var isSelectedTips = false

    /**
     * 是否点击提交
     */
    private var isClickCommit = false

    /**
     * 正在上传的图片数量
     */
    @Volatile
    private var step = 0

    override fun getLayoutId(): Int {
        return R.layout.activity_personal_open_account
    }

    /**
     * Copies the address picker data and the logged-in user from the application object, which
     * must already be set because every access uses !!.
     */
    override fun init() {
        options1Items = MyApplication.getInstance()!!.options1Items
        options2Items = MyApplication.getInstance()!!.options2Items
        options3Items = MyApplication.getInstance()!!.options3Items
        val bean = MyApplication.getInstance()!!.userDetailBean
        // The account is shown as the phone field and is not sent by openAccount.
        phoneTv.text = bean.userAccount
        setSpannableString()
    }

    override fun createView(): PersonalOpenAccountView {
        return this
    }

    override fun createPresenter(): PersonalOpenAccountPresent {
        return PersonalOpenAccountPresent()
    }

    override fun setStatusBarColor(): Int {
        setDark(false)
        return resources.getColor(R.color.main_color)
    }

    /**
     * Dismisses the broker dialog so its window does not outlive the activity.
     */
    override fun onDestroy() {
        super.onDestroy()
        selectBrokerDialog?.dismiss()
    }

    /**
     * 阅读提示，文字高亮
     */
    private fun setSpannableString() {
        // The spans below use fixed character positions within this string resource, so changing
        // the text or a translation of it needs the offsets updated too.
        val string = resources.getString(R.string.tips_string)
        val spannableString = SpannableString(string)

        val span1: ClickableSpan = object : ClickableSpan() {
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = resources.getColor(R.color.main_color)
                ds.isUnderlineText = false
            }

            override fun onClick(widget: View) {
                // Both links open WebViewTipsActivity with a "webUrl" extra and differ only in the
                // document they load.
                val intent = Intent(this@PersonalOpenAccountActivity, WebViewTipsActivity::class.java)
                intent.putExtra("webUrl", "http://203.0.113.10:8088/file/dljyPrivacyAgreement.html")
                startActivity(intent)
            }
        }

        val span2: ClickableSpan = object : ClickableSpan() {
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = resources.getColor(R.color.main_color)
                ds.isUnderlineText = false
            }

            override fun onClick(widget: View) {
                val intent = Intent(this@PersonalOpenAccountActivity, WebViewTipsActivity::class.java)
                intent.putExtra("webUrl", "http://203.0.113.10:8088/file/dljyUserAgreement.html")
                startActivity(intent)
            }
        }
        // The first link covers characters 8 up to but excluding 14, and the second runs from 16
        // to the end of the string; a string shorter than 16 characters would make setSpan throw.
        spannableString.setSpan(span1, 8, 14, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        spannableString.setSpan(span2, 16, string.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        // LinkMovementMethod is needed for the ClickableSpans to receive taps at all.
        tipsTv.movementMethod = LinkMovementMethod.getInstance()
        tipsTv.text = spannableString
    }

    /**
     * 选择性别
     */
    private fun selectSex(isSelectMan: Boolean) {
        // sexType stays 0 until one of the icons is tapped, and openAccount then sends "0"; the
        // values 1 and 2 match the comment on the presenter call.
        if (isSelectMan) {
            manIv.setBackgroundResource(R.mipmap.ic_checked_man)
            womanIv.setBackgroundResource(R.mipmap.ic_unchecked_woman)
            sexType = 1
        } else {
            manIv.setBackgroundResource(R.mipmap.ic_unchecked_man)
            womanIv.setBackgroundResource(R.mipmap.ic_checked_woman)
            sexType = 2
        }
    }

    /**
     * 展示城市选择器
     */
    private fun showCityDialog() {
        val pvOptions = OptionsPickerBuilder(this, object : OnOptionsSelectListener {
            override fun onOptionsSelect(options1: Int, options2: Int, options3: Int, v: View?) {
                // Each picker index selects down the nested lists. For example, options 2, 0, 1
                // give province options1Items[2], city options2Items[2][0] and county
                // options3Items[2][0][1], and these are shown joined as "province - city -
                // county".
                val tx: String = (options1Items!![options1].pickerViewText
                        + " - "
                        + options2Items!![options1][options2]
                        + " - "
                        + options3Items!![options1][options2][options3])
                //省份
                userProvince = options1Items!![options1].pickerViewText
                //城市
                userCity = options2Items!![options1][options2]
                //地区
                userCounty = options3Items!![options1][options2][options3]
                addressTv.text = tx
            }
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
        // With isDialog(false) the picker may have no dialog, so the window tweaks are guarded and
        // apply only when one exists.
        val dialog = pvOptions.dialog
        if (dialog != null) {
            val dialogWindow = dialog.window
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim) //修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM) //改成Bottom,底部显示
            }
        }
        pvOptions.setPicker(options1Items, options2Items, options3Items)
        pvOptions.show()
    }

    /**
     * 展示经纪人dialog
     */
    private fun showSelectBrokerDialog() {
        // A new dialog is built on each open with the current list and the last selected position,
        // so reopening highlights the previous choice.
        selectBrokerDialog = SelectBrokerDialog(this@PersonalOpenAccountActivity, selectBrokerBeanList, selectedOptions)
        selectBrokerDialog?.let {
            it.setOnSelectedListener(object : SelectBrokerDialog.OnSelectedListener {
                override fun onSelected(position: Int, result: Any) {
                    selectedOptions = position
                    // The dialog returns its item as Any, and the cast assumes it is one of the
                    // SelectAgentBean entries from selectBrokerBeanList.
                    val bean = result as SelectAgentBean
                    brokerTv.text = bean.agentName
                    agentId = bean.agentID
                }
            })
        }
        selectBrokerDialog?.show()
    }

    /**
     * 获取本地图片
     */
    private fun getPhoto(requestCode: Int) {
        // The requestCode passes through the permission check and the menu to the picker, and it
        // comes back in onActivityResult to choose the photo slot.
        showBottomDialog(requestCode)
    }

    /**
     * 权限请求
     */
    private fun showBottomDialog(requestCode: Int) {
        val rxPermission = RxPermissions(this)
        // The menu is shown only when the storage permission is granted; a refusal shows a message
        // and nothing else happens.
        rxPermission.request(Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(object : Consumer<Boolean> {
            override fun accept(b: Boolean) {
                if (b) {
                    showPictureDialog(requestCode)
                } else {
                    showSnackbar(commitTv, "未授权无法使用该功能")
                }
            }
        })
    }

    /**
     * 展示menuDialog
     */
    private fun showPictureDialog(requestCode: Int) {
        BottomMenuFragment(this).addMenuItems(MenuItem("从相册选择"))
                .addMenuItems(MenuItem("拍照"))
                .setOnItemClickListener { view, position ->
                    if (view?.text.toString() == "从相册选择") {
                        PictureSelectorManager.getInstance().selectPicture(this@PersonalOpenAccountActivity, 1, false, false, requestCode = requestCode)
                    } else {
                        PictureSelectorManager.getInstance().getPictureWithCamera(this@PersonalOpenAccountActivity, false, false, requestCode)
                    }
                }.show()
    }

    /**
     * 图片预览
     */
    private fun previewPicture(compressPath: String) {
        // A blank path means the slot has no photo, so tapping the placeholder does nothing.
        if (compressPath.isBlank()) {
            return
        } else {
            val previewPictureList: MutableList<PicturePreviewBean> = ArrayList()
            //大图预览
            val picturePreviewBean = PicturePreviewBean(compressPath)
            // An empty Rect is supplied as the preview's source bounds because no on-screen
            // position is passed.
            picturePreviewBean.bounds = Rect()
            previewPictureList.add(picturePreviewBean)
            GPreviewBuilder.from(this)
                    .setData(previewPictureList)
                    .setCurrentIndex(0)
                    .setSingleFling(true)
                    .setType(GPreviewBuilder.IndicatorType.Number)
                    .start()
        }
    }

    /**
     * 展示所选图片并上传
     *
     * @param type 1-正面，2-反面，3-手持
     */
    private fun onResultData(selectList: List<LocalMedia>, showImg: ImageView, deleteImg: ImageView, getPhotoImg: ImageView, type: Int) {
        // Only the first selected item is used, which matches the single-picture request made in
        // showPictureDialog.
        val media = selectList[0]
        deleteImg.visibility = View.VISIBLE
        getPhotoImg.visibility = View.GONE
        // The same compressed file is both displayed and uploaded, and its path is kept per slot
        // for preview and for the check in upLoadPictureSuccess.
        Glide.with(this).load(media.compressPath).into(showImg)
        val file = File(media.compressPath)
        when (type) {
            1 -> path1 = media.compressPath
            2 -> path2 = media.compressPath
            3 -> path3 = media.compressPath
        }
        // step counts the uploads in flight and is lowered again in upLoadPictureSuccess or
        // upLoadPictureString.
        step++
        presenter.upLoadPicture(file, type)
    }

    /**
     * 选择图片回调
     *
     * @param requestCode 回调请求码
     * @param resultCode  回调返回码
     * @param data        回调intent
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // An empty result, for example from cancelling the picker, returns early. Request codes
        // 10000, 10010 and 10020 map to slots 1, 2 and 3, as set by the getPhoto calls in
        // onViewClicked.
        val selectList = PictureSelector.obtainMultipleResult(data)
        if (selectList.isEmpty()) {
            return
        }
        if (requestCode == 10000) {
            //前
            onResultData(selectList, cardFrontImg, delete1Iv, takePhoto1Iv, 1)
        }
        if (requestCode == 10010) {
            //反
            onResultData(selectList, cardBackImg, delete2Iv, takePhoto2Iv, 2)
        }
        if (requestCode == 10020) {
            //手持
            onResultData(selectList, card3Img, delete3Iv, takePhoto3Iv, 3)
        }
    }

    /**
     * 提交验证
     */
    private fun commit() {
        //姓名
        if (nameEdt.text.isBlank()) {
            showSnackbar(backIv, "请完善姓名信息")
            return
        }
        //地址
        if (addressTv.text.isBlank() || detailAddressEdt.text.isBlank()) {
            showSnackbar(backIv, "请完善地址信息")
            return
        }
        //身份证号
        if (idCardEdt.text == null || idCardEdt.text.isBlank() || idCardEdt.text.length < 18) {
            showSnackbar(backIv, "请填写身份证号")
            return
        }
        //图片
        if (imgUrl1.isBlank() || imgUrl2.isBlank() || imgUrl3.isBlank()) {
            showSnackbar(backIv, "请先完善证件信息")
            return
        } else {
            if (!isSelectedTips) {
                showSnackbar(backIv, "请先阅读《开户申请》、《大粮交易风险揭示书》")
                return
            }
            //弹窗确认
            showTipsDialog()
        }
    }

    private fun showTipsDialog() {
        val tipsDialog = TipsDialog("请确认信息无误后提交开户申请")
        tipsDialog.setOnCommitClickedListener(object : TipsDialog.OnButtonClickedListener {
            override fun onCommitClicked() {
                showProgressDialog("正在提交申请，请稍候...")
                //都上传完毕，上传资料
                if (step == 0) {
                    openAccount()
                } else {
                    isClickCommit = true
                }
            }
        })
        tipsDialog.show(supportFragmentManager, "")
    }

    /**
     * 开户申请
     */
    private fun openAccount() {
        // These checks repeat the ones in commit because this method also runs later from
        // upLoadPictureSuccess, after the state may have changed.
        if (imgUrl1.isBlank()) {
            showSnackbar(backIv, "请检查身份证正面照片")
            return
        }
        if (imgUrl2.isBlank()) {
            showSnackbar(backIv, "请检查身份证反面照片")
            return
        }
        if (imgUrl3.isBlank()) {
            showSnackbar(backIv, "请检查手持身份证照片")
            return
        }
        // Optional fields such as nickname, email, invitation code and agentId are sent as empty
        // strings when left unfilled.
        presenter.openAccount(nameEdt.text.toString(),//姓名
                nickNameEdt.text.toString(),//昵称
                sexType.toString(),//  性别：1男,2女
                emailEdt.text.toString(),//  E-MAIL地址
                userProvince,//用户省别
                userCity,//用户市（县）别
                userCounty,//用户地区别
                detailAddressEdt.text.toString(),//用户地址
                idCardEdt.text.toString(),//用户身份证
                invitationCodeEdt.text.toString(),//  邀请码
                agentId,//  经纪人id
                imgUrl1,//用户身份证正面照
                imgUrl2,//用户身份证反面照
                imgUrl3)//用户手持身份证照
    }

    /**
     * 图片上传成功
     */
    override fun upLoadPictureSuccess(list: List<String>, type: Int) {
        // list[0] is taken as the URL of the single uploaded file. The URL is kept only if the
        // slot still has a local path; after a delete the path is blank and the result is
        // discarded.
        when (type) {
            1 -> {
                if (path1.isNotBlank()) imgUrl1 = list[0]
            }
            2 -> {
                if (path2.isNotBlank()) imgUrl2 = list[0]
            }
            3 -> {
                if (path3.isNotBlank()) imgUrl3 = list[0]
            }
        }
        // For example, two photos in flight give step 2. The first success makes it 1, and the
        // second makes it 0 and, if the commit was confirmed in the meantime, sends the
        // application.
        --step
        //全都上传，则发起提交
        if (step == 0 && isClickCommit) {
            isClickCommit = false
            openAccount()
        }
    }

    /**
     * 图片上传失败
     */
    override fun upLoadPictureString(string: String) {
        // A failed upload is no longer in flight.
        --step
        // When this was the last upload and a commit was waiting, the deferred commit is dropped
        // and the progress dialog closed instead of calling openAccount.
        if (step == 0 && isClickCommit) {
            isClickCommit = false
            dismissProgressDialog()
        }
        showSnackbar(backIv, string)
    }

    /**
     * 选择经纪人成功
     */
    override fun getAgentSuccess(selectAgentBeanList: List<SelectAgentBean>) {
        // The list is refilled in place so that the same instance is handed to each new
        // SelectBrokerDialog.
        dismissProgressDialog()
        selectBrokerBeanList.clear()
        selectBrokerBeanList.addAll(selectAgentBeanList)
        // When the region returns no brokers, a message is shown and no dialog opens, so agentId
        // keeps its previous value.
        if (selectBrokerBeanList.size == 0) {
            showSnackbar(commitTv, "当前区域没有经纪人")
            return
        }
        showSelectBrokerDialog()
    }

    /**
     * 选择经纪人失败
     */
    override fun getAgentFail(string: String) {
        dismissProgressDialog()
        showSnackbar(backIv, string)
    }

    /**
     * 开户申请成功
     */
    override fun openAccountSuccess() {
        dismissProgressDialog()
        //修改本地缓存及全局Bean
        val userDetailBean = MyApplication.getInstance()!!.userDetailBean
        // Updates the cached user so that both the stored copy under "user_data" and the in-memory
        // bean carry userPerstate "1" after the activity finishes.
        userDetailBean.userPerstate = "1"
        SharedPreferencesTools.getInstance(this@PersonalOpenAccountActivity).putObject("user_data", userDetailBean, UserDetailBean::class.java)
        MyApplication.getInstance()?.userDetailBean = userDetailBean

        showToast("已提交审核")
        finishActivity()
    }

    /**
     * 开户申请失败
     */
    override fun openAccountFail(string: String) {
        // Only the progress dialog closes, and the form keeps its values so the user can commit
        // again.
        dismissProgressDialog()
        showSnackbar(backIv, string)
    }

    /**
     * One handler serves every view listed here; a view whose id is not listed never reaches it.
     */
    @OnClick(R.id.man_iv, R.id.woman_iv, R.id.address_tv,
            R.id.address_more_iv, R.id.broker_tv, R.id.broker_more_iv, R.id.card_front_img, R.id.card_front_delete_img,
            R.id.card_front_take_photo_iv,
            R.id.card_back_img, R.id.card_back_delete_img, R.id.card_back_take_photo_iv,
            R.id.card_3_img, R.id.card_3_delete_img, R.id.card_3_take_photo_iv,
            R.id.checked_iv,
            R.id.commit_tv, R.id.back_iv)
    fun onViewClicked(view: View) {
        when (view.id) {
            R.id.man_iv -> selectSex(true)
            R.id.woman_iv -> selectSex(false)
            R.id.address_tv, R.id.address_more_iv -> showCityDialog()
            R.id.broker_tv, R.id.broker_more_iv -> {
                // Brokers are looked up by region, so the address must be chosen first; the
                // progress dialog is closed later by getAgentSuccess or getAgentFail.
                if (addressTv.text.isBlank()) {
                    showSnackbar(addressTv, "请先选择实际地址")
                    return
                }
                showProgressDialog("正在加载数据")
                presenter.getAgent(userProvince, userCity, userCounty)
            }
            R.id.card_front_img -> previewPicture(path1)
            R.id.card_front_take_photo_iv -> getPhoto(10000)
            // Deleting a slot restores its placeholder and clears both the URL and the path.
            // commit then blocks again, and any upload still returning for this slot is ignored.
            R.id.card_front_delete_img -> {
                delete1Iv.visibility = View.GONE
                takePhoto1Iv.visibility = View.VISIBLE
                Glide.with(this).load(BitmapFactory.decodeResource(resources, R.mipmap.bg_id_card_front)).into(cardFrontImg)
                imgUrl1 = ""
                path1 = ""
            }
            R.id.card_back_img -> previewPicture(path2)
            R.id.card_back_take_photo_iv -> getPhoto(10010)
            R.id.card_back_delete_img -> {
                delete2Iv.visibility = View.GONE
                takePhoto2Iv.visibility = View.VISIBLE
                Glide.with(this).load(BitmapFactory.decodeResource(resources, R.mipmap.bg_id_card_back)).into(cardBackImg)
                imgUrl2 = ""
                path2 = ""
            }
            R.id.card_3_img -> previewPicture(path3)
            R.id.card_3_take_photo_iv -> getPhoto(10020)
            R.id.card_3_delete_img -> {
                delete3Iv.visibility = View.GONE
                takePhoto3Iv.visibility = View.VISIBLE
                Glide.with(this).load(BitmapFactory.decodeResource(resources, R.mipmap.bg_card_3)).into(card3Img)
                imgUrl3 = ""
                path3 = ""
            }
            R.id.checked_iv -> {
                // Toggles acceptance of the agreement text, which commit requires before it shows
                // the confirmation dialog.
                isSelectedTips = !isSelectedTips
                if (isSelectedTips) {
                    checkedIv.setBackgroundResource(R.mipmap.ic_checked_circle)
                } else {
                    checkedIv.setBackgroundResource(R.mipmap.ic_unchecked_circle)
                }
            }
            R.id.commit_tv -> commit()
            R.id.back_iv -> finishActivity()
        }
    }

}
