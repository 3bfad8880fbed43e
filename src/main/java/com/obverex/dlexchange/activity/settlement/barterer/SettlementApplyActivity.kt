/*
 * Collects a settlement application for the order record passed in the launching intent and
 * submits it through the presenter. The record fills read-only labels. The user then enters the
 * address, handler details, ID-card photos, pickup password, date and service options. Each photo
 * goes through a storage-permission check, a bottom menu and the picture selector, comes back in
 * onActivityResult and is uploaded at once. The presenter reports the returned URL to
 * upLoadPictureSuccess, and submission needs both URLs. submintData validates the form in a fixed
 * order, asks for confirmation and calls applySettlement; on success it posts a refresh event and
 * closes the screen.
 */
package com.obverex.dlexchange.activity.settlement.barterer

import android.Manifest
import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.Rect
import android.text.InputFilter
import android.text.SpannableString
import android.text.Spanned
import android.text.method.HideReturnsTransformationMethod
import android.text.method.LinkMovementMethod
import android.text.method.PasswordTransformationMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import android.view.Gravity
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioGroup
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import butterknife.BindView
import butterknife.OnClick

import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.listener.OnOptionsSelectListener
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import com.bumptech.glide.Glide
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.entity.LocalMedia
import com.obverex.dlexchange.constants.Constants
import com.previewlibrary.GPreviewBuilder
import com.obverex.app.AppConstant
import com.obverex.dlexchange.MyApplication
import com.obverex.dlexchange.R
import com.obverex.dlexchange.activity.base.BaseActivity
import com.obverex.dlexchange.activity.base.dialog.TipsDialog
import com.obverex.dlexchange.activity.base.dialog.WheelViewDialog
import com.obverex.dlexchange.activity.settlement.barterer.bean.Record
import com.obverex.dlexchange.activity.settlement.barterer.bean.TransportBean
import com.obverex.dlexchange.activity.settlement.barterer.bean.TypeServe
import com.obverex.dlexchange.activity.settlement.barterer.present.SettlementApplyActPresent
import com.obverex.dlexchange.activity.settlement.barterer.view.SettlementApplyActView
import com.obverex.dlexchange.bean.JsonBean
import com.obverex.dlexchange.core.bean.MessageEvent
import com.obverex.dlexchange.core.utils.MoneyValueFilter
import com.obverex.dlexchange.core.utils.PictureSelectorManager
import com.obverex.dlexchange.core.utils.RegexUtils
import com.obverex.dlexchange.core.utils.imagePreviewUtil.PicturePreviewBean
import com.tbruyelle.rxpermissions2.RxPermissions

import io.reactivex.functions.Consumer

import java.io.File
import java.util.Calendar
import java.util.Date

import org.greenrobot.eventbus.EventBus

import sakura.bottommenulibrary.bottompopfragmentmenu.BottomMenuFragment
import sakura.bottommenulibrary.bottompopfragmentmenu.MenuItem

/**
 * Acts as its own view: createView returns this, so presenter callbacks such as
 * getTransportTypeSuccess, upLoadPictureSuccess and applySettlementSuccess land on the overrides
 * below.
 */
class SettlementApplyActivity : BaseActivity<SettlementApplyActView, SettlementApplyActPresent>(), SettlementApplyActView {

    @BindView(R.id.back_iv)
    lateinit var backIv: ImageView

    /**
     * The front and back photo controls come in pairs of delete icon, take-photo icon and image
     * view. onResultData shows the delete icon and hides the take-photo icon, and the matching
     * delete click reverses that.
     */
    @BindView(R.id.card_front_delete_img)
    lateinit var delete1Iv: ImageView
    @BindView(R.id.card_back_delete_img)
    lateinit var delete2Iv: ImageView

    @BindView(R.id.card_front_take_photo_iv)
    lateinit var takePhoto1Iv: ImageView
    @BindView(R.id.card_back_take_photo_iv)
    lateinit var takePhoto2Iv: ImageView

    @BindView(R.id.card_front_img)
    lateinit var cardFrontImg: ImageView
    @BindView(R.id.card_back_img)
    lateinit var cardBackImg: ImageView

    @BindView(R.id.act_settlementapply_tv_getaddress)
    lateinit var tvGetaddress: TextView

    @BindView(R.id.act_settlementapply_iv_icfront)
    lateinit var ivIcfront: RelativeLayout

    @BindView(R.id.act_settlementapply_iv_icverso)
    lateinit var etIcverso: RelativeLayout

    @BindView(R.id.act_settlementapply_iv_password)
    lateinit var ivPassword: ImageView
    @BindView(R.id.act_settlementapply_tv_outdate)
    lateinit var tvOutdate: TextView
    @BindView(R.id.act_settlementapply_tv_service_type)
    lateinit var tvServiceType: TextView

    @BindView(R.id.act_settlementapply_tv_carriage_type)
    lateinit var tvCarriageType: TextView

    @BindView(R.id.act_settlementapply_btn_submit)
    lateinit var btnSubmit: TextView

    @BindView(R.id.act_settlementapply_et_detailaddress)
    lateinit var etDetailaddress: EditText

    @BindView(R.id.act_settlementapply_et_agent)
    lateinit var etAgent: EditText

    @BindView(R.id.act_settlementapply_et_agentic)
    lateinit var etAgentic: EditText

    @BindView(R.id.act_settlementapply_et_agentphone)
    lateinit var etAgentphone: EditText

    @BindView(R.id.act_settlementapply_et_password)
    lateinit var etPassword: EditText

    @BindView(R.id.act_settlementapply_tv_outorder)
    lateinit var tvOutorder: TextView

    @BindView(R.id.act_settlementapply_tv_original)
    lateinit var tvOriginal: TextView

    @BindView(R.id.act_settlementapply_tv_contract)
    lateinit var tvContract: TextView

    @BindView(R.id.act_settlementapply_tv_object)
    lateinit var tvObject: TextView

    @BindView(R.id.act_settlementapply_tv_ategory)
    lateinit var tvAtegory: TextView

    @BindView(R.id.act_settlementapply_tv_type)
    lateinit var tvType: TextView

    @BindView(R.id.act_settlementapply_tv_sample)
    lateinit var tvSample: TextView

    @BindView(R.id.act_settlementapply_tv_purchase)
    lateinit var tvPurchase: TextView

    @BindView(R.id.act_settlementapply_tv_year)
    lateinit var tvYear: TextView

    @BindView(R.id.act_settlementapply_tv_money)
    lateinit var tvMoney: TextView

    @BindView(R.id.act_settlementapply_tv_storage)
    lateinit var tvStorage: TextView

    @BindView(R.id.act_settlementapply_tv_seller)
    lateinit var tvSeller: TextView

    @BindView(R.id.act_settlementapply_tv_num)
    lateinit var numTv: TextView

    @BindView(R.id.act_settlementapply_tv_total_num)
    lateinit var totalNumTv: TextView

    @BindView(R.id.act_settlementapply_tv_apply_num)
    lateinit var applyNumTv: TextView

    @BindView(R.id.tips_tv)
    lateinit var tipsTv: TextView

    @BindView(R.id.checked_iv)
    lateinit var checkedIv: ImageView

    /**
     * Shown only while the first service type entry is selected in selectServeTypeDialog; hidden
     * for the other entry.
     */
    @BindView(R.id.act_settlementapply_ll_canhide)
    lateinit var ll_hide: LinearLayout

    @BindView(R.id.act_settlementapply_rg_bill)
    lateinit var rgBill: RadioGroup

    @BindView(R.id.act_settlementapply_rg_broker)
    lateinit var rgBroker: RadioGroup

    @BindView(R.id.act_settlementapply_rg_out)
    lateinit var rgOut: RadioGroup

    @BindView(R.id.act_settlementapply_rg_logistics)
    lateinit var rgLogistics: RadioGroup

    /**
     * This section and clPrice are shown only while the logistics radio group is on its yes
     * button.
     */
    @BindView(R.id.act_settlementapply_cl_transportation)
    lateinit var clTransportation: ConstraintLayout

    @BindView(R.id.act_settlementapply_cl_price)
    lateinit var clPrice: ConstraintLayout

    /**
     * Restricted by the MoneyValueFilter installed in initView. Its text is sent as the price only
     * in the logistics branch of submintData.
     */
    @BindView(R.id.act_settlementapply_et_pirce)
    lateinit var etPirce: EditText

    /**
     * Order record read from the intent in init. Most reads use safe calls, and missing values
     * fall back to empty strings or "--" in a few places.
     */
    private var data: Record? = null

    /**
     * Agreement checkbox state, toggled by checked_iv. submintData refuses to continue while it is
     * false.
     */
    private var checked: Boolean = false

    /**
     * Parallel lists for the cascading region picker: options2Items[i] lists the cities of
     * province i, and options3Items[i][j] lists the counties of city j in province i. They are
     * copied from the application in initData, and a null options1Items makes showCityDialog
     * return.
     */
    private var options1Items: List<JsonBean>? = null
    private var options2Items: List<List<String>>? = null
    private var options3Items: List<List<List<String>>>? = null

    /**
     * Set only by the region picker and sent as separate fields. They stay empty until a region is
     * picked, and submit checks tvGetaddress rather than these.
     */
    private var userProvince = ""
    private var userCity = ""
    private var userCounty = ""

    /**
     * Server-provided transport types. getTransportTypeSuccess appends each list it receives to
     * this one.
     */
    private var transports = mutableListOf<TransportBean>()

    /**
     * Set by selectTransportTypeDialog from transports, separate from slectTran.
     */
    private var slectTransport: TransportBean? = null

    /**
     * True while the password field is masked; the eye icon click flips it along with the
     * transformation method.
     */
    private var isPassword: Boolean = true
    /**
     * These four flags are fed by the radio groups in initListener. At submit each of needBill,
     * isAgent and isOut is encoded as "1" for true and "2" for false.
     */
    private var needBill: Boolean = true                        //有无发票
    private var isAgent: Boolean = true                         //有无经纪人    默认:true有   false:无
    private var isOut: Boolean = false                          //是否出库       1、是         2、不是
    private var islogistics: Boolean = false                    //是否有物流       true:有   false:无

    /**
     * Local compressed paths of the picked photos, used only for preview; blank means no photo.
     */
    private var frontPath = ""
    private var backPath = ""

    /**
     * URLs returned by the upload. They are cleared on a new pick or delete, so they never point
     * at a replaced photo.
     */
    private var frontImgUrl = ""
    private var backImgUrl = ""

    /**
     * Incremented when an upload starts in onResultData and decremented in upLoadPictureSuccess.
     */
    @Volatile
    private var step = 0

    /**
     * slectServe comes from the service dialog, and its name chooses the submit branch. slectTran
     * comes from the fixed transport list, and its ID is the last applySettlement argument in the
     * logistics branch.
     */
    private var slectServe: TypeServe? = null
    private var slectTran: TypeServe? = null

    override fun createView(): SettlementApplyActView {
        return this
    }

    override fun createPresenter(): SettlementApplyActPresent {
        return SettlementApplyActPresent()
    }

    /**
     * data must be read before initView, because initView fills the labels from it. The listeners
     * are installed last, after the views are populated.
     */
    override fun init() {
        if (intent != null) {
            data = intent.getParcelableExtra(AppConstant.item_to_SettlementApplyActivity)
        }
        initView()
        buildSpannable()
        initData()
        initListener()
    }

    private fun initView() {
        etPirce.filters = arrayOf<InputFilter>(MoneyValueFilter())
        tvOutorder.text = "出库单号:${data?.orderOutnum}"
        tvOriginal.text = "原始凭证号:${data?.orderOrinum}"
        tvContract.text = "合同号:${data?.orderContract}"
        tvObject.text = "标的号:${data?.orderTarget}"
        tvAtegory.text = data?.grainTypeName
        tvType.text = data?.grainVarietyName
        // Only the sample grade falls back to "--"; the other labels take whatever the record
        // holds.
        tvSample.text = data?.orderGraingrade ?: "--"
        tvPurchase.text = data?.orderGbgrade
        tvYear.text = data?.orderYear
        tvMoney.text = data?.orderTargetprice
        tvStorage.text = data?.depotName
        tvSeller.text = data?.sellUserName
        etPassword.transformationMethod = PasswordTransformationMethod.getInstance()
        // stripTrailingZeros plus toPlainString trims quantities for display without scientific
        // notation. For example, 12.500 shows as "12.5吨", and a value normalised to 1E+2 shows as
        // "100吨".
        val applyNum = data?.orderNumber?.stripTrailingZeros()?.toPlainString()
        applyNumTv.text = "${applyNum}吨"
        val haveNum = data?.carrforwardNumber?.stripTrailingZeros()?.toPlainString()
        numTv.text = "${haveNum}吨"
        totalNumTv.text = "${data?.totalAmount?.stripTrailingZeros()?.toPlainString()}吨"
    }

    private fun initData() {
        // Uses the non-null assertion on MyApplication.instance, so these lines throw if the
        // application instance is not set.
        options1Items = MyApplication.instance!!.options1Items
        options2Items = MyApplication.instance!!.options2Items
        options3Items = MyApplication.instance!!.options3Items
        // Asynchronous; the result arrives in getTransportTypeSuccess or getTransportTypeFail.
        presenter.getTransportTypeMap()
    }

    private fun buildSpannable() {
        val builder = SpannableString("我已阅读并同意《委托服务合同》条款")
        // Indexes 7 to 15 (end exclusive) cover the bracketed contract title, characters 7 through
        // 14, in the 17-character text. The colour #EB333D is rgb(235, 51, 61), the same red used
        // for the picker buttons.
        builder.setSpan(ForegroundColorSpan(Color.parseColor("#EB333D")), 7, 15, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        builder.setSpan(UnderlineSpan(), 7, 15, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        builder.setSpan(object : ClickableSpan() {
            override fun onClick(view: View) {
                val intent = Intent(this@SettlementApplyActivity, CheckContract2Activity::class.java)
                startActivity(intent)
            }
        }, 7, 15, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        tipsTv.text = builder
        tipsTv.movementMethod = LinkMovementMethod.getInstance()
    }

    /**
     * The service entries carry IDs "2" and "1" in that order. Only position 0 shows ll_hide, and
     * submintData later compares slectServe by the name of that first entry.
     */
    private fun selectServeTypeDialog() {
        val serveTypeList = mutableListOf<TypeServe>()
        serveTypeList.add(TypeServe("2", "委托服务"))
        serveTypeList.add(TypeServe("1", "自提"))
        val wheelViewDialog = WheelViewDialog(this@SettlementApplyActivity, serveTypeList, 0)
        wheelViewDialog.setOnSelectedListener(object : WheelViewDialog.OnSelectedListener {
            override fun onSelected(clickPosition: Int, o: Any) {
                // clickPosition indexes serveTypeList, the same list given to the dialog, so the
                // stored item matches the label shown.
                slectServe = serveTypeList[clickPosition]
                tvServiceType.text = serveTypeList[clickPosition].serveName
                if (clickPosition == 0) {
                    ll_hide.visibility = View.VISIBLE
                } else {
                    ll_hide.visibility = View.GONE
                }

            }
        })
        wheelViewDialog.show()
    }

    /**
     * Offers three fixed transport methods with IDs "1" to "3". The chosen entry is stored in
     * slectTran, whose serveID submit sends in the logistics branch.
     */
    private fun selectTransportDialog() {
        val serveTypeList = mutableListOf<TypeServe>()
        serveTypeList.add(TypeServe("1", "铁路方式"))
        serveTypeList.add(TypeServe("2", "水路方式"))
        serveTypeList.add(TypeServe("3", "公路方式"))
        val wheelViewDialog = WheelViewDialog(this@SettlementApplyActivity, serveTypeList, 0)
        wheelViewDialog.setOnSelectedListener(object : WheelViewDialog.OnSelectedListener {
            override fun onSelected(clickPosition: Int, o: Any) {
                slectTran = serveTypeList[clickPosition]
                tvCarriageType.text = serveTypeList[clickPosition].serveName
            }
        })
        wheelViewDialog.show()
    }

    /**
     * Also writes tvCarriageType, but takes its choices from the server-loaded transports list and
     * stores them in slectTransport.
     */
    private fun selectTransportTypeDialog() {
        val wheelViewDialog = WheelViewDialog(this@SettlementApplyActivity, transports, 0)
        wheelViewDialog.setOnSelectedListener(object : WheelViewDialog.OnSelectedListener {
            override fun onSelected(clickPosition: Int, o: Any) {
                slectTransport = transports[clickPosition]
                tvCarriageType.text = transports[clickPosition].logisticsName
            }
        })
        wheelViewDialog.show()
    }

    /**
     * A blank path returns early, so tapping a placeholder image with no photo does nothing.
     */
    private fun previewPicture(compressPath: String) {
        if (compressPath.isBlank()) {
            return
        }
        val data = ArrayList<PicturePreviewBean>()
        val bean = PicturePreviewBean(compressPath)
        // Gives the preview bean an empty Rect for its bounds.
        bean.bounds = Rect()
        data.add(bean)
        GPreviewBuilder.from(this)
                .setData(data)
                .setCurrentIndex(0)
                .setSingleFling(true)
                .setType(GPreviewBuilder.IndicatorType.Number)
                .start()
    }

    /**
     * Switches the status bar to light content before returning the main colour.
     */
    override fun setStatusBarColor(): Int {
        setDark(false)
        return resources.getColor(R.color.main_color)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_settlementapply
    }

    /**
     * A single handler for every clickable view, dispatched on the view id.
     */
    @OnClick(R.id.back_iv,
            R.id.card_front_img,
            R.id.card_front_delete_img,
            R.id.card_front_take_photo_iv,
            R.id.card_back_img,
            R.id.card_back_delete_img,
            R.id.card_back_take_photo_iv,
            R.id.act_settlementapply_btn_submit,
            R.id.act_settlementapply_tv_getaddress,
            R.id.act_settlementapply_iv_password,
            R.id.act_settlementapply_tv_service_type,
            R.id.act_settlementapply_tv_carriage_type,
            R.id.act_settlementapply_tv_outdate,
            R.id.checked_iv)
    fun onViewClicked(view: View) {
        when (view.id) {
            R.id.back_iv -> finishActivity()
            R.id.card_front_img -> previewPicture(frontPath)
            R.id.card_back_img -> previewPicture(backPath)
            // Request codes 10000 (front) and 10010 (back) pass through the permission and picker
            // chain, and onActivityResult maps them to upload types 1 and 2.
            R.id.card_front_take_photo_iv -> {
                getPhoto(10000)
            }
            R.id.card_back_take_photo_iv -> {
                getPhoto(10010)
            }
            // Restores the placeholder and clears both the path and the URL. Afterwards preview
            // does nothing and submit blocks until a new photo is uploaded.
            R.id.card_front_delete_img -> {
                delete1Iv.visibility = View.GONE
                takePhoto1Iv.visibility = View.VISIBLE
                Glide.with(this).load(BitmapFactory.decodeResource(resources, R.mipmap.bg_id_card_front)).into(cardFrontImg)
                frontImgUrl = ""
                frontPath = ""
            }
            R.id.card_back_delete_img -> {
                delete2Iv.visibility = View.GONE
                takePhoto2Iv.visibility = View.VISIBLE
                Glide.with(this).load(BitmapFactory.decodeResource(resources, R.mipmap.bg_id_card_back)).into(cardBackImg)
                backImgUrl = ""
                backPath = ""
            }
            R.id.act_settlementapply_btn_submit -> {
                submintData()
            }
            R.id.act_settlementapply_tv_service_type -> {
                selectServeTypeDialog()
            }

            R.id.act_settlementapply_tv_carriage_type -> {
                selectTransportDialog()
            }

            // isPassword true means the field is currently masked, so this branch reveals the
            // text; the flag is flipped after the method is swapped.
            R.id.act_settlementapply_iv_password -> {
                if (isPassword) {
                    etPassword.transformationMethod = HideReturnsTransformationMethod.getInstance()
                } else {
                    etPassword.transformationMethod = PasswordTransformationMethod.getInstance()
                }
                isPassword = !isPassword
            }

            R.id.act_settlementapply_tv_outdate -> {
                showTimeDialog()
            }

            R.id.act_settlementapply_tv_getaddress -> {
                showCityDialog()
            }

            // Flips the agreement state and swaps the circle icon to match it.
            R.id.checked_iv -> {
                checked = !checked
                if (checked) {
                    checkedIv.setBackgroundResource(R.mipmap.ic_checked_circle)
                } else {
                    checkedIv.setBackgroundResource(R.mipmap.ic_unchecked_circle)
                }
            }
        }
    }

    /**
     * Validates in a fixed order, and the first failure shows a snackbar anchored on backIv and
     * returns. Presence checks all run before the phone and ID-card format checks. For example,
     * with both the address and the phone empty, only the address message appears.
     */
    private fun submintData() {
        if (!checked) {
            showSnackbar(backIv, "请先阅读《委托服务合同》")
            return
        }
        if (etDetailaddress.text.isNullOrBlank()) {
            showSnackbar(backIv, "请完详细地址")
            return
        }
        if (etAgent.text.isNullOrBlank()) {
            showSnackbar(backIv, "请完经办人姓名")
            return
        }
        if (etAgentphone.text.isNullOrBlank()) {
            showSnackbar(backIv, "请完经办人手机号")
            return
        }
        if (etAgentic.text.isNullOrBlank()) {
            showSnackbar(backIv, "请完经办人身份信息")
            return
        }
        if (etPassword.text.isNullOrBlank()) {
            showSnackbar(backIv, "请完提货密码")
            return
        }
        // This checks the URLs returned by the upload, which stay empty until it has finished.
        if (frontImgUrl.isBlank() || backImgUrl.isBlank()) {
            showSnackbar(backIv, "请先完善照片信息")
            return
        }
        // tvGetaddress is filled only by the region picker, so this also confirms userProvince,
        // userCity and userCounty were set.
        if (tvGetaddress.text.isNullOrBlank()) {
            showSnackbar(backIv, "请完善地址信息")
            return
        }
        if (tvOutdate.text.isNullOrBlank()) {
            showSnackbar(backIv, "请完善出库日期信息")
            return
        }
        if (tvServiceType.text.isNullOrBlank()) {
            showSnackbar(backIv, "请完善服务类型信息")
            return
        }

        if (!RegexUtils.checkMobile(etAgentphone.text.toString())) {
            showSnackbar(backIv, "请填写正确的手机号")
            return
        }
        if (!RegexUtils.checkIdCard(etAgentic.text.toString())) {
            showSnackbar(backIv, "请填写正确的身份证号")
            return
        }
        // The branch is chosen by display name: only the first service entry takes this path. A
        // null slectServe or the second entry falls through to the else branch.
        if (slectServe?.serveName == "委托服务") {
            // With logistics on, a price and a transport type are also required. The request then
            // carries "1" as the logistics flag, the price text and slectTran's ID.
            if (islogistics) {
                if (etPirce.text.isNullOrBlank()) {
                    showSnackbar(backIv, "请完善物流最高价信息")
                    return
                }
                if (slectTran == null) {
                    showSnackbar(backIv, "请完选择运输方式类型")
                    return
                } else {
                    // Nothing is sent until the user confirms. The progress dialog shown before
                    // the call is dismissed in applySettlementSuccess or applySettlementFail.
                    val mCommitDialog = TipsDialog("是否确认交收")
                    mCommitDialog.setOnCommitClickedListener(object : TipsDialog.OnButtonClickedListener {
                        override fun onCommitClicked() {
                            showProgressDialog("")
                            // Argument order is date, province, city, county, detail address,
                            // handler name, phone, ID number, front URL, back URL, password, bill
                            // flag, service ID, agent flag, out flag, logistics flag, price, order
                            // ID and transport ID.
                            presenter.applySettlement(tvOutdate.text.toString(), userProvince, userCity, userCounty,
                                    etDetailaddress.text.toString(), etAgent.text.toString(), etAgentphone.text.toString(),
                                    etAgentic.text.toString(), frontImgUrl, backImgUrl,
                                    etPassword.text.toString(),
                                    if (needBill) "1" else "2",
                                    slectServe?.serveID ?: "",
                                    if (isAgent) "1" else "2",
                                    if (isOut) "1" else "2",
                                    "1",
                                    etPirce.text.toString(),
                                    data?.orderID ?: "",
                                    slectTran!!.serveID
                            )
                        }
                    })
                    mCommitDialog.show(supportFragmentManager, "")
                }
            } else {
                // Without logistics, the logistics flag, price and transport ID are sent as empty
                // strings.
                val mCommitDialog = TipsDialog("是否确认交收")
                mCommitDialog.setOnCommitClickedListener(object : TipsDialog.OnButtonClickedListener {
                    override fun onCommitClicked() {
                        showProgressDialog("")
                        presenter.applySettlement(tvOutdate.text.toString(), userProvince, userCity, userCounty,
                                etDetailaddress.text.toString(), etAgent.text.toString(), etAgentphone.text.toString(),
                                etAgentic.text.toString(), frontImgUrl, backImgUrl,
                                etPassword.text.toString(),
                                if (needBill) "1" else "2",
                                slectServe?.serveID ?: "",
                                if (isAgent) "1" else "2",
                                if (isOut) "1" else "2",
                                "", "", data?.orderID ?: "", ""
                        )
                    }
                })
                mCommitDialog.show(supportFragmentManager, "")
            }

        } else {
            // The branch for the other service type sends the same empty logistics fields, taking
            // the service ID and order ID with non-null assertions.
            val mCommitDialog = TipsDialog("是否确认交收")
            mCommitDialog.setOnCommitClickedListener(object : TipsDialog.OnButtonClickedListener {
                override fun onCommitClicked() {
                    showProgressDialog("")
                    presenter.applySettlement(tvOutdate.text.toString(), userProvince, userCity, userCounty,
                            etDetailaddress.text.toString(), etAgent.text.toString(), etAgentphone.text.toString(),
                            etAgentic.text.toString(), frontImgUrl, backImgUrl,
                            etPassword.text.toString(),
                            if (needBill) "1" else "2",
                            slectServe!!.serveID,
                            if (isAgent) "1" else "2",
                            if (isOut) "1" else "2",
                            "", "", data!!.orderID, ""
                    )
                }
            })
            mCommitDialog.show(supportFragmentManager, "")
        }

    }

    /**
     * Only the first returned URL is kept. Type 1 fills the front URL and type 2 the back,
     * matching the types passed from onResultData.
     */
    override fun upLoadPictureSuccess(list: MutableList<String>, type: Int) {
        when (type) {
            1 -> frontImgUrl = list[0]
            2 -> backImgUrl = list[0]
        }
        step--
    }

    /**
     * Shows the upload error message. The URL for that photo stays empty, so submit keeps
     * reporting missing photos.
     */
    override fun upLoadPictureString(string: String) {
        showSnackbar(backIv, string)
    }

    /**
     * The picker opens on today and allows dates from now until January 1, 2100, since Calendar
     * months start at 0. The chosen date is formatted by presenter.dateToString.
     */
    private fun showTimeDialog() {
        //时间选择器
        val selectedDate = Calendar.getInstance()
        val startDate = Calendar.getInstance()
        val endDate = Calendar.getInstance()
        endDate.set(2100, 0, 1)
        val pvTime = TimePickerBuilder(this@SettlementApplyActivity, object : OnTimeSelectListener {
            override fun onTimeSelect(date: Date?, v: View?) {
                if (date != null) {
                    val time = presenter.dateToString(date)
                    tvOutdate.text = time
                }
            }
        })
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setSubmitColor(Color.rgb(235, 51, 61))
                .setCancelColor(Color.rgb(235, 51, 61))
                .build()
        pvTime.show()
    }

    /**
     * Returns early while the region lists are unavailable, so no picker is shown.
     */
    private fun showCityDialog() {
        if (options1Items == null) {
            return
        }
        val pvOptions = OptionsPickerBuilder(this@SettlementApplyActivity, object : OnOptionsSelectListener {
            override fun onOptionsSelect(options1: Int, option2: Int, options3: Int, v: View?) {
                //返回的分别是三个级别的选中位置
                val tx = options1Items!![options1].pickerViewText + " - " + options2Items!![options1][option2] + " - " + options3Items!![options1][option2][options3]
                userProvince = options1Items!![options1].pickerViewText
                userCity = options2Items!![options1][option2]
                userCounty = options3Items!![options1][option2][options3]
                tvGetaddress.text = tx
            }
        }).setTitleText("城市选择")
                .setSubCalSize(18)
                .setTitleSize(20)
                .setTitleColor(Color.rgb(0, 0, 0))
                .setSubmitColor(Color.rgb(235, 51, 61))
                .setCancelColor(Color.rgb(235, 51, 61))
                .setContentTextSize(18)//设置滚轮文字大小
                .setLabels("", "", "")
                .setCyclic(false, false, false)
                .setOutSideCancelable(true)
                .isDialog(false)
                .isRestoreItem(true)
                .build<Any>()
        // Animation and bottom gravity are applied only when the picker exposes a dialog with a
        // window.
        val mDialog = pvOptions.dialog
        if (mDialog != null) {
            val params = mDialog.window
            if (params != null) {
                params.setWindowAnimations(R.style.picker_view_slide_anim)//修改动画样式
                params.setGravity(Gravity.BOTTOM)//改成Bottom,底部显示

            }
        }
        pvOptions.setPicker(options1Items, options2Items, options3Items)
        pvOptions.show()
    }

    /**
     * Appends to transports rather than replacing it.
     */
    override fun getTransportTypeSuccess(list: List<TransportBean>) {
        transports.addAll(list)
    }

    override fun getTransportTypeFail(string: String) {
        showSnackbar(backIv, string)
    }

    /**
     * Posts the list-refresh event before finishing, so the screen that receives it can reload.
     */
    override fun applySettlementSuccess() {
        dismissProgressDialog()
        EventBus.getDefault().post(MessageEvent(Constants.EVENTBUS_REFRESH_LIST_SETTLEMENT_APPLY))
        finishActivity()
    }

    /**
     * The screen stays open after a failed submit, keeping all entered data for a retry.
     */
    override fun applySettlementFail(string: String) {
        dismissProgressDialog()
        showSnackbar(backIv, string)
    }

    /**
     * An empty selection list, as when the picker returns nothing, ends here. Request codes other
     * than 10000 and 10010 match neither branch.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val selectList: List<LocalMedia> = PictureSelector.obtainMultipleResult(data)
        if (selectList.isEmpty()) {
            return
        }
        if (requestCode == 10000) {
            onResultData(selectList, cardFrontImg, delete1Iv, takePhoto1Iv, 1)
        }
        if (requestCode == 10010) {
            onResultData(selectList, cardBackImg, delete2Iv, takePhoto2Iv, 2)
        }

    }

    private fun getPhoto(requestcodePa: Int) {
        showBottomDialog(requestcodePa)
    }

    /**
     * Asks for external storage permission each time. Only a grant opens the photo menu; a denial
     * shows a snackbar.
     */
    private fun showBottomDialog(requestcodePa: Int) {
        RxPermissions(this)
                .request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(object : Consumer<Boolean> {
                    override fun accept(aBoolean: Boolean) {
                        if (aBoolean) {
                            showPictureDialog(requestcodePa)
                        } else {
                            showSnackbar(backIv, "未授权无法使用该功能")
                        }
                    }
                })
    }

    /**
     * The menu item is chosen by its text, not its position. The album option selects one picture,
     * the other option opens the camera, and both pass the request code through to
     * onActivityResult.
     */
    private fun showPictureDialog(requestcodePa: Int) {
        val dialog = BottomMenuFragment(this)
        dialog.addMenuItems(MenuItem("从相册选择"))
                .addMenuItems(MenuItem("拍照"))
                .setOnItemClickListener { textView, position ->
                    if (textView?.text.toString() == "从相册选择") {
                        PictureSelectorManager.instance.selectPicture(
                                this@SettlementApplyActivity,
                                1, false, false, requestCode = requestcodePa
                        )
                    } else {
                        PictureSelectorManager.instance.getPictureWithCamera(
                                this@SettlementApplyActivity, false, false, requestcodePa
                        )
                    }
                }.show()
    }

    /**
     * Only the first selected item is used. The method shows the photo, records its path, clears
     * the old URL, counts the pending upload and starts it with the type that upLoadPictureSuccess
     * routes on.
     */
    private fun onResultData(selectList: List<LocalMedia>, showImg: ImageView, deleteImg: ImageView, getPhoto: ImageView, type: Int) {
        val result = selectList[0]
        deleteImg.visibility = View.VISIBLE
        getPhoto.visibility = View.GONE
        Glide.with(this)
                .load(result.compressPath)
                .into(showImg)
        val file = File(result.compressPath)
        when (type) {
            1 -> {
                frontPath = result.compressPath
                // Clearing the URL here keeps submit from sending a URL of the previous photo
                // while the new upload is running.
                frontImgUrl = ""
            }
            2 -> {
                backPath = result.compressPath
                backImgUrl = ""
            }
        }
        step++
        presenter.upLoadPicture(file, type)

    }

    /**
     * Each radio group sets one flag, read only when submintData builds the request.
     */
    private fun initListener() {
        rgBill.setOnCheckedChangeListener { _, id ->
            when (id) {
                R.id.act_settlementapply_rb_bill_yes -> {
                    needBill = true
                }
                R.id.act_settlementapply_rb_bill_no -> {
                    needBill = false
                }
            }
        }

        rgBroker.setOnCheckedChangeListener { _, id ->
            when (id) {
                R.id.act_settlementapply_rb_broker_yes -> {
                    isAgent = true
                }
                R.id.act_settlementapply_rb_broker_no -> {
                    isAgent = false
                }
            }
        }

        rgOut.setOnCheckedChangeListener { _, id ->
            when (id) {
                R.id.act_settlementapply_rb_out_yes -> {
                    isOut = true
                }
                R.id.act_settlementapply_rb_out_no -> {
                    isOut = false
                }
            }
        }

        // The logistics choice also shows or hides the transport and price sections that the
        // logistics branch of submit validates.
        rgLogistics.setOnCheckedChangeListener { _, id ->
            when (id) {
                R.id.act_settlementapply_rb_logistics_yes -> {
                    islogistics = true
                    clTransportation.visibility = View.VISIBLE
                    clPrice.visibility = View.VISIBLE
                }
                R.id.act_settlementapply_rb_logistics_no -> {
                    islogistics = false
                    clTransportation.visibility = View.GONE
                    clPrice.visibility = View.GONE
                }
            }
        }
    }
}
