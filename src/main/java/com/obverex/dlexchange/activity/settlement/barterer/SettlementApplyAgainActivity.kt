/*
 * Shows a settlement application that was filled in before and lets the user edit and submit it
 * again for the order record passed in the launching intent. init reads that record and fills the
 * read-only order labels. It then asks the presenter for the logistics platform list. When that
 * list arrives, the presenter is asked for the stored outbound detail. getOrderOutDetailSuccess
 * keeps that detail in netData and initNetView copies it into the form. Picking an ID-card photo
 * goes through onActivityResult and onResultData, which upload it and raise the step counter until
 * an upload callback lowers it again. submintData checks the form, waits for uploads, and sends
 * one of three argument sets to applySettlement, whose success posts a refresh event and closes
 * the screen.
 */
package com.obverex.dlexchange.activity.settlement.barterer

import android.Manifest
import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.Rect
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.Gravity
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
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
import com.bigkoo.pickerview.view.OptionsPickerView
import com.bigkoo.pickerview.view.TimePickerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.entity.LocalMedia
import com.obverex.dlexchange.constants.Constants
import com.previewlibrary.GPreviewBuilder
import com.obverex.app.AppConstant
import com.obverex.dlexchange.MyApplication
import com.obverex.dlexchange.R
import com.obverex.dlexchange.activity.base.BaseActivity
import com.obverex.dlexchange.activity.base.dialog.WheelViewDialog
import com.obverex.dlexchange.activity.settlement.barterer.bean.ConfirmQuotationBean
import com.obverex.dlexchange.activity.settlement.barterer.bean.OutInOrderRecord
import com.obverex.dlexchange.activity.settlement.barterer.bean.TransportBean
import com.obverex.dlexchange.activity.settlement.barterer.bean.TypeServe
import com.obverex.dlexchange.activity.settlement.barterer.present.SettlementApplyAgainActPresent
import com.obverex.dlexchange.activity.settlement.barterer.view.SettlementApplyAgainActView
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
 * Acts as its own view: createView returns this, so every presenter callback below (detail,
 * upload, transport list, submit) runs on this activity and changes its fields directly.
 */
class SettlementApplyAgainActivity : BaseActivity<SettlementApplyAgainActView, SettlementApplyAgainActPresent>(),
        SettlementApplyAgainActView {

    /**
     * Region lists for the three-level address picker: options2Items[i] holds the cities of
     * province i and options3Items[i][j] the counties of city j in that province. initData takes
     * them from the application instance.
     */
    private var options1Items: List<JsonBean>? = null
    private var options2Items: List<List<String>>? = null
    private var options3Items: List<List<List<String>>>? = null
    /**
     * Filled by initNetView from the stored detail or by showCityDialog, and sent as separate
     * fields by submintData; they stay empty if neither has run.
     */
    private var userProvince = ""
    private var userCity = ""
    private var userCounty = ""

    @BindView(R.id.back_iv) lateinit var backIv: ImageView
    @BindView(R.id.act_settlementapply_iv_icfront) lateinit var ivIcfront: RelativeLayout
    @BindView(R.id.act_settlementapply_iv_icverso) lateinit var etIcverso: RelativeLayout
    @BindView(R.id.act_settlementapply_btn_submit) lateinit var btnSubmit: TextView
    @BindView(R.id.act_settlementapply_tv_outorder) lateinit var tvOutorder: TextView
    @BindView(R.id.act_settlementapply_tv_original) lateinit var tvOriginal: TextView
    @BindView(R.id.act_settlementapply_tv_contract) lateinit var tvContract: TextView
    @BindView(R.id.act_settlementapply_tv_object) lateinit var tvObject: TextView
    @BindView(R.id.act_settlementapply_tv_ategory) lateinit var tvAtegory: TextView
    @BindView(R.id.act_settlementapply_tv_type) lateinit var tvType: TextView
    @BindView(R.id.act_settlementapply_tv_sample) lateinit var tvSample: TextView
    @BindView(R.id.act_settlementapply_tv_purchase) lateinit var tvPurchase: TextView
    @BindView(R.id.act_settlementapply_tv_year) lateinit var tvYear: TextView
    @BindView(R.id.act_settlementapply_tv_money) lateinit var tvMoney: TextView
    @BindView(R.id.act_settlementapply_tv_storage) lateinit var tvStorage: TextView
    @BindView(R.id.act_settlementapply_tv_seller) lateinit var tvSeller: TextView
    @BindView(R.id.act_settlementapply_tv_getaddress) lateinit var tvGetaddress: TextView
    @BindView(R.id.act_settlementapply_tv_outdate) lateinit var tvOutdate: TextView
    @BindView(R.id.act_settlementapply_et_detailaddress) lateinit var etDetailaddress: EditText
    @BindView(R.id.act_settlementapply_et_agent) lateinit var etAgent: EditText
    @BindView(R.id.act_settlementapply_et_agentphone) lateinit var etAgentphone: EditText
    @BindView(R.id.act_settlementapply_et_agentic) lateinit var etAgentic: EditText
    @BindView(R.id.act_settlementapply_et_password) lateinit var etPassword: EditText
    @BindView(R.id.act_settlementapply_iv_password) lateinit var ivPassword: ImageView
    @BindView(R.id.card_front_delete_img) lateinit var delete1Iv: ImageView
    @BindView(R.id.card_front_take_photo_iv) lateinit var takePhoto1Iv: ImageView
    @BindView(R.id.card_front_img) lateinit var cardFrontImg: ImageView
    @BindView(R.id.card_back_delete_img) lateinit var delete2Iv: ImageView
    @BindView(R.id.card_back_take_photo_iv) lateinit var takePhoto2Iv: ImageView
    @BindView(R.id.card_back_img) lateinit var cardBackImg: ImageView
    @BindView(R.id.act_settlementapply_rb_bill_yes) lateinit var rbBill1: RadioButton
    @BindView(R.id.act_settlementapply_rb_bill_no) lateinit var rbBill2: RadioButton
    @BindView(R.id.act_settlementapply_rg_bill) lateinit var rgBill: RadioGroup
    @BindView(R.id.act_settlementapply_rb_broker_yes) lateinit var rgBroker1: RadioButton
    @BindView(R.id.act_settlementapply_rb_broker_no) lateinit var rgBroker2: RadioButton
    @BindView(R.id.act_settlementapply_rg_broker) lateinit var rgBroker: RadioGroup
    @BindView(R.id.act_settlementapply_rb_logistics_yes) lateinit var rgLogistics1: RadioButton
    @BindView(R.id.act_settlementapply_rb_logistics_no) lateinit var rgLogistics2: RadioButton
    @BindView(R.id.act_settlementapply_rg_logistics) lateinit var rgLogistics: RadioGroup
    @BindView(R.id.act_settlementapply_rb_out_yes) lateinit var rgOut1: RadioButton
    @BindView(R.id.act_settlementapply_rb_out_no) lateinit var rgOut2: RadioButton
    @BindView(R.id.act_settlementapply_rg_out) lateinit var rgOut: RadioGroup
    @BindView(R.id.act_settlementapply_tv_service_type) lateinit var tvServiceType: TextView
    /**
     * Section that is visible only while the delegated service (list[0]) is selected; it holds the
     * broker, payment and logistics options.
     */
    @BindView(R.id.act_settlementapply_ll_canhide) lateinit var ll_hide: LinearLayout
    /**
     * Visible only while the "continue logistics" radio is checked.
     */
    @BindView(R.id.act_settlementapply_cl_transportation)
    lateinit var clTransportation: ConstraintLayout  //运输方式
    @BindView(R.id.act_settlementapply_tv_carriage_type) lateinit var tvCarriageType: TextView
    /**
     * Visible only while the "continue logistics" radio is checked; etPirce inside it is required
     * at submit in that case.
     */
    @BindView(R.id.act_settlementapply_cl_price) lateinit var clPrice:
            ConstraintLayout  //物流最高价
    @BindView(R.id.act_settlementapply_et_pirce) lateinit var etPirce: EditText

    /**
     * True while etPassword is masked; the password icon flips it together with the transformation
     * method.
     */
    private var isPassword = true
    private var needBill = true//是否需要开票
    /**
     * isAgent, isOut and islogistics mirror their radio groups and are sent as "1" for true and
     * "2" for false, except islogistics, which picks the submit branch.
     */
    private var isAgent = true
    private var isOut = false
    private var islogistics = false
    /**
     * frontPath and backPath keep the local compressed file of the latest pick and are used only
     * for preview. frontImgUrl and backImgUrl keep the value returned by the upload callback,
     * which submit sends in place of the stored key.
     */
    private var frontPath = ""//正面本地路径
    private var backPath = ""//反面本地路径
    private var frontImgUrl = ""//正面网络路径
    private var backImgUrl = ""//反面网络路径

    /**
     * Order record from the intent, possibly null; it supplies the labels in initView, the outID
     * that loads the stored detail, and the orderID sent on submit.
     */
    private var data: OutInOrderRecord? = null
    /**
     * Stored outbound detail; stays null until getOrderOutDetailSuccess, and every submit branch
     * dereferences its outID with !!.
     */
    private var netData: ConfirmQuotationBean? = null
    /**
     * The four has* fields describe the card pictures already on the server; a delete click clears
     * them so the side must be uploaded again.
     */
    private var hasFrontImg = ""//服务器返回已有正面 url
    private var hasReverseImg = ""//服务器返回已有反面 url
    private var hasFrontkey = ""//服务器返回已有正面 key
    private var hasReversekey = ""//服务器返回已有反面 key

    //服务类型
    val list = mutableListOf<TypeServe>()
    private var slectServe: TypeServe? = null

    //运输类型
    private val trans = mutableListOf(
            TypeServe("1", "铁路方式"),
            TypeServe("2", "水路方式"),
            TypeServe("3", "公路方式")
    )

    /**
     * Null until a mode is chosen or restored; submit refuses the delegated-with-logistics case
     * while it is null.
     */
    private var slectTran: TypeServe? = null

    //物流 平台
    private var slectTransport: TransportBean? = null
    /**
     * Logistics platforms; getTransportTypeSuccess appends every callback's list to it.
     */
    private var transports = mutableListOf<TransportBean>()

    /**
     * Number of picture uploads in flight. onResultData increments it and upLoadPictureSuccess or
     * upLoadPictureString decrements it.
     */
    @Volatile
    private var step = 0

    /**
     * The presenter reports back through this interface, so the activity returns itself.
     */
    override fun createView(): SettlementApplyAgainActView {
        return this
    }

    override fun createPresenter(): SettlementApplyAgainActPresent {
        return SettlementApplyAgainActPresent()
    }

    /**
     * Order matters: data must be read before initView formats it, and initData starts the request
     * chain that ends in initNetView after the listeners from initListener are in place.
     */
    override fun init() {
        if (intent != null) {
            data = intent.getParcelableExtra(AppConstant.item_to_SettlementApplyActivity)
        }
        initView()
        initData()
        initListener()
    }

    /**
     * Fills the read-only order labels from data; only the sample grade has a fallback, "--" when
     * it is null.
     */
    private fun initView() {
        //限制输入的类型
        etPirce.filters = arrayOf(MoneyValueFilter())
        tvOutorder.text = "出库单号:${data?.orderOutnum}"
        tvOriginal.text = "原始凭证号:${data?.orderOrinum}"
        tvContract.text = "合同号:${data?.orderContract}"
        tvObject.text = "标的号:${data?.orderTarget}"
        tvAtegory.text = data?.grainTypeName
        tvType.text = data?.grainVarietyName
        tvSample.text = data?.orderGraingrade ?: "--"
        tvPurchase.text = data?.orderGbgrade
        tvYear.text = data?.orderYear
        tvMoney.text = data?.orderTargetprice
        tvStorage.text = data?.depotName
        tvSeller.text = data?.sellUserName

        etPassword.transformationMethod = PasswordTransformationMethod.getInstance()//初始化为密码状态


    }

    /**
     * Copies netData into the editable form; it runs only from getOrderOutDetailSuccess and does
     * nothing while netData is null.
     */
    private fun initNetView() {
        netData?.apply {
            tvOutdate.text = outOutdate
            // The address parts are kept separately so a resubmit sends them even if the city
            // picker is never opened.
            userProvince = this.outProvince
            userCity = this.outCity
            userCounty = this.outCounty
            tvGetaddress.text = "${this.outProvince} - ${this.outCity} - ${this.outCounty}"
            etDetailaddress.setText(this.outAddress)
            etAgent.setText(this.outClientname)
            etAgentphone.setText(this.outClientphone)
            etAgentic.setText(this.outCardid)
            if (!outCardimg.isNullOrBlank()) {
                // Each '#'-separated entry is read as "url,key": the first part is loaded and the
                // second is kept as the server key. The loop overwrites, so for "a,b#c,d" the
                // fields end as hasFrontImg = c and hasFrontkey = d.
                val cardFrontList = outCardimg.split("#");
                if (cardFrontList.isNotEmpty()) {
                    cardFrontList.forEach {
                        val list = it.split(",")
                        Glide.with(this@SettlementApplyAgainActivity)
                                .load(list[0])
                                .apply(RequestOptions.bitmapTransform(RoundedCorners(5)))
                                .into(cardFrontImg)
                        hasFrontImg = list[0]
                        hasFrontkey = list[1]
                        delete1Iv.visibility = View.VISIBLE
                        takePhoto1Iv.visibility = View.GONE
                    }
                }
            }
            if (!outCardbackimg.isNullOrBlank()) {
                // Same "url,key" format and last-entry-wins rule as the front side.
                val cardBackList = outCardbackimg.split("#");
                if (cardBackList.isNotEmpty()) {
                    cardBackList.forEach {
                        val list = it.split(",")
                        Glide.with(this@SettlementApplyAgainActivity)
                                .load(list[0])
                                .apply(RequestOptions.bitmapTransform(RoundedCorners(5)))
                                .into(cardBackImg)
                        hasReverseImg = list[0]
                        hasReversekey = list[1]
                        delete2Iv.visibility = View.VISIBLE
                        takePhoto2Iv.visibility = View.GONE
                    }
                }
            }


            // The pickup password is never prefilled, and submit rejects an empty field, so the
            // user must type it again.
            etPassword.setText("")
            //需不需要开电子发票
            if (this.outInvoice == "1" || this.outInvoice == "1.0") {//需要
                needBill = true
                rbBill1.isChecked = true
                rbBill2.isChecked = false
            } else if (this.outInvoice == "2" || this.outInvoice == "2.0") {//不需要
                needBill = false
                rbBill2.isChecked = true
                rbBill1.isChecked = false
            }

            // "1" restores self pickup from list[1] and "2" the delegated service from list[0].
            // Any other value leaves slectServe null and the label empty, which submit then stops
            // at the service-type check.
            if (this.outMytake == "1" || this.outMytake == "1.0") {//自提
                slectServe = list[1]
                tvServiceType.text = list[1].serveName
                ll_hide.visibility = View.GONE
            } else if (this.outMytake == "2" || this.outMytake == "2.0") {//委托服务
                slectServe = list[0]
                tvServiceType.text = list[0].serveName
                ll_hide.visibility = View.VISIBLE
                /*隐藏内容*/
                if (this.outAgentState == "1" || this.outAgentState == "1.0") {//委托其他企业办理物流费用
                    isAgent = true
                    rgBroker1.isChecked = true
                    rgBroker2.isChecked = false

                } else if (this.outAgentState == "2" || this.outAgentState == "2.0") {
                    isAgent = false
                    rgBroker2.isChecked = true
                    rgBroker1.isChecked = false
                }

                if (this.outOutState == "1" || this.outOutState == "1.0") {//运输过程中符合发货要求
                    isOut = true
                    rgOut1.isChecked = true
                    rgOut2.isChecked = false
                } else if (this.outOutState == "2" || this.outOutState == "2.0") {//运输过程中达不到发货要求
                    isOut = false
                    rgOut2.isChecked = true
                    rgOut1.isChecked = false
                }

                // Any value other than "1" or "1.0" counts as no further logistics and hides the
                // transport and price sections.
                if (this.outLogisticsid == "1" || this.outLogisticsid == "1.0") {//继续物流
                    islogistics = true
                    rgLogistics1.isChecked = true
                    rgLogistics2.isChecked = false
                    clTransportation.visibility = View.VISIBLE
                    clPrice.visibility = View.VISIBLE
                    // outTransport is compared as a number, unlike the string flags. A value other
                    // than 1 to 3 leaves slectTran null, so submit then asks for a transport mode.
                    if (this.outTransport == 1) {
                        slectTran = trans[0]
                        tvCarriageType.text = trans[0].serveName
                    } else if (this.outTransport == 2) {
                        slectTran = trans[1]
                        tvCarriageType.text = trans[1].serveName
                    } else if (this.outTransport == 3) {
                        slectTran = trans[2]
                        tvCarriageType.text = trans[2].serveName
                    }
                    etPirce.setText(this.outLogisprice)
                } else {
                    islogistics = false
                    rgLogistics1.isChecked = false
                    rgLogistics2.isChecked = true
                    clTransportation.visibility = View.GONE
                    clPrice.visibility = View.GONE
                }
            }
        }
    }

    /**
     * The region lists come from the application singleton, which must already exist (!!).
     * initNetView later reads list[0] and list[1], so both service entries must be added before
     * the detail callback arrives.
     */
    private fun initData() {
        options1Items = MyApplication.instance!!.options1Items
        options2Items = MyApplication.instance!!.options2Items
        options3Items = MyApplication.instance!!.options3Items
        presenter.getTransportTypeMap()
        list.add(TypeServe("2", "委托服务"))
        list.add(TypeServe("1", "自提"))
    }

    /**
     * 选择 服务类型
     * */
    private fun selectServeTypeDialog() {
        // Choosing position 0 (delegated service) reveals ll_hide and any other position hides it;
        // the flags inside keep their values either way.
        WheelViewDialog(this, list, 0).apply {
            setOnSelectedListener(object : WheelViewDialog.OnSelectedListener {
                override fun onSelected(position: Int, o: Any) {
                    slectServe = this@SettlementApplyAgainActivity.list[position]
                    tvServiceType.text = this@SettlementApplyAgainActivity.list[position].serveName
                    if (position == 0) {//委托服务
                        ll_hide.visibility = View.VISIBLE
                    } else {
                        ll_hide.visibility = View.GONE
                    }
                }
            })
        }.show()
    }

    /**
     * 选择 运输方式 类型
     * */
    private fun selectTransportDialog() {
        // Used by the carriage-type label; only this dialog sets slectTran, which is the value
        // sent on submit.
        WheelViewDialog(this, trans, 0).apply {
            setOnSelectedListener(object : WheelViewDialog.OnSelectedListener {
                override fun onSelected(position: Int, o: Any) {
                    slectTran = trans[position]
                    tvCarriageType.text = trans[position].serveName
                }
            })
        }.show()
    }

    /**
     * 选择 物流平台 类型
     * */
    private fun selectTransportTypeDialog() {
        // Writes the platform choice and its name into the same tvCarriageType label that the
        // transport-mode dialog uses.
        WheelViewDialog(this, transports, 0).apply {
            setOnSelectedListener(object : WheelViewDialog.OnSelectedListener {
                override fun onSelected(position: Int, o: Any) {
                    slectTransport = transports[position]
                    tvCarriageType.text = transports[position].logisticsName
                }
            })
        }.show()

    }

    /*
   * preview picture
   * */
    private fun previewPicture(compressPath: String) {
        // A blank path returns without opening the preview. Otherwise a single picture is shown at
        // index 0 with an empty Rect as its bounds.
        if (compressPath.isBlank()) return
        val picturePreviewBeans = mutableListOf<PicturePreviewBean>().apply {
            val previewBean = PicturePreviewBean(compressPath)
            val rect = Rect()
            previewBean.bounds = rect
            add(previewBean)
        }

        GPreviewBuilder.from(this)
                .setData(picturePreviewBeans)
                .setCurrentIndex(0)
                .setSingleFling(true)
                .setType(GPreviewBuilder.IndicatorType.Number)
                .start()
    }

    /**
     * requestCode is 10000 for the front side and 10010 for the back; the picker returns it to
     * onActivityResult to choose the side.
     */
    private fun getPhoto(requestCode: Int) {
        showBottomDialog(requestCode)
    }

    private fun showBottomDialog(requestCode: Int) {
        // The picture menu opens only after storage permission is granted; a refusal shows a
        // message instead.
        val rxPermissions = RxPermissions(this)
        rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(object : Consumer<Boolean> {
            override fun accept(granted: Boolean) {
                if (granted) {
                    showPictureDialog(requestCode)
                } else {
                    showSnackbar(backIv, "未授权无法使用该功能")
                }
            }

        })
    }

    /**
     * show bottom pictureDialog
     * */
    private fun showPictureDialog(requestCode: Int) {
        BottomMenuFragment(this)
                .addMenuItems(MenuItem("从相册选择"))
                .addMenuItems(MenuItem("拍照"))
                .setOnItemClickListener(object : BottomMenuFragment.OnItemClickListener {
                    override fun onItemClick(textView: TextView?, position: Int) {
                        // The branch depends on the item text: the album entry opens the gallery
                        // and any other item opens the camera. Both pass requestCode through.
                        if (textView?.text.toString() == "从相册选择") {
                            PictureSelectorManager.getInstance().selectPicture(this@SettlementApplyAgainActivity, 1
                                    , false
                                    , false
                                    , requestCode = requestCode)
                        } else {
                            PictureSelectorManager.getInstance().getPictureWithCamera(this@SettlementApplyAgainActivity
                                    , false
                                    , false
                                    , requestCode)
                        }
                    }
                }).show()
    }

    /**
     * Any returning result is parsed as a picture selection. An empty list, for example after a
     * cancelled pick, stops here, and only codes 10000 and 10010 lead to an upload.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val selectList = PictureSelector.obtainMultipleResult(data)
        if (selectList.isEmpty()) return
        //图片、视频、音频选择结果回调
        if (requestCode == 10000) {
            onResultData(selectList, cardFrontImg, delete1Iv, takePhoto1Iv, 1);
        }
        if (requestCode == 10010) {
            onResultData(selectList, cardBackImg, delete2Iv, takePhoto2Iv, 2);
        }
    }

    /**
     * Only the first selected media is used. Its compressed file is shown at once, its path is
     * stored for preview, and it is uploaded with type 1 (front) or 2 (back), which the upload
     * callback uses to choose the field.
     */
    private fun onResultData(selectList: MutableList<LocalMedia>, showImg: ImageView, deleteImg: ImageView, getPhotoImg: ImageView, type: Int) {
        val media = selectList.get(0);
        deleteImg.visibility = View.VISIBLE
        getPhotoImg.visibility = View.GONE
        Glide.with(this).load(media.compressPath).into(showImg)
        val file = File(media.compressPath);
        when (type) {
            1 -> {
                frontPath = media.compressPath
            }
            2 -> {
                backPath = media.compressPath
            }
            else -> {
            }
        }
        // The counter is raised before the upload starts, so submit refuses while a callback is
        // outstanding, even when the callback arrives right away.
        step++
        presenter.upLoadPicture(file, type);
    }

    /**
     * Keeps the flags in step with the radio groups. Because these listeners are set before
     * initNetView runs, the isChecked calls there fire them as well and end with the same values.
     */
    private fun initListener() {
        //是否需要开电子发票  onCheckedChangeListener
        rgBill.setOnCheckedChangeListener({ groups, checId ->
            when (checId) {
                R.id.act_settlementapply_rb_bill_no -> {
                    needBill = false
                }
                R.id.act_settlementapply_rb_bill_yes -> {
                    needBill = true
                }
            }
        })

        //委托企业办理物流
        rgBroker.setOnCheckedChangeListener({ groups, checId ->
            when (checId) {
                R.id.act_settlementapply_rb_broker_no -> {
                    isAgent = false
                }
                R.id.act_settlementapply_rb_broker_yes -> {
                    isAgent = true
                }
            }
        })

        //付款并发货
        rgOut.setOnCheckedChangeListener({ groups, checId ->
            when (checId) {
                R.id.act_settlementapply_rb_out_no -> {
                    isOut = false
                }
                R.id.act_settlementapply_rb_out_yes -> {
                    isOut = true
                }
            }
        })


        //是否继续物流
        rgLogistics.setOnCheckedChangeListener({ groups, checId ->
            when (checId) {
                // Hiding the sections does not clear etPirce or slectTran; submit simply skips
                // them while islogistics is false.
                R.id.act_settlementapply_rb_logistics_no -> {
                    islogistics = false
                    clTransportation.visibility = View.GONE
                    clPrice.visibility = View.GONE
                }
                R.id.act_settlementapply_rb_logistics_yes -> {
                    islogistics = true
                    clTransportation.visibility = View.VISIBLE
                    clPrice.visibility = View.VISIBLE
                }
            }
        })
    }

    /**
     * Sets a light status-bar style and uses the main theme color for the bar.
     */
    override fun setStatusBarColor(): Int {
        setDark(false)
        return resources.getColor(R.color.main_color)
    }

    @OnClick(R.id.act_settlementapply_btn_submit,
            R.id.act_settlementapply_tv_getaddress,
            R.id.act_settlementapply_tv_outdate,
            R.id.act_settlementapply_iv_password,
            R.id.card_front_delete_img,
            R.id.card_front_take_photo_iv,
            R.id.card_front_img,
            R.id.card_back_img,
            R.id.card_back_delete_img,
            R.id.card_back_take_photo_iv,
            R.id.act_settlementapply_tv_service_type,
            R.id.act_settlementapply_tv_carriage_type,
            R.id.back_iv)
    /**
     * One click handler for all bound views, dispatched by view id.
     */
    fun onViewClicked(view: View) {

        when (view.id) {
            R.id.act_settlementapply_btn_submit -> {
                submintData()
            }
            R.id.act_settlementapply_tv_service_type -> {
                selectServeTypeDialog()
            }
            R.id.act_settlementapply_tv_carriage_type -> {
                //默认只有 铁路、水路、公路
                selectTransportDialog()

            }
            R.id.back_iv -> {
                finishActivity()
            }

            // Resets the back side fully: the placeholder image returns, the local path, uploaded
            // value and stored url and key are cleared, and netData's back-image string is
            // emptied, so submit requires a new upload.
            R.id.card_back_delete_img -> {
                delete2Iv.visibility = View.GONE
                takePhoto2Iv.visibility = View.VISIBLE
                Glide.with(this@SettlementApplyAgainActivity)
                        .load(BitmapFactory.decodeResource(resources, R.mipmap.bg_id_card_back))
                        .into(cardBackImg)
                backImgUrl = ""
                backPath = ""
                hasReverseImg = ""
                hasReversekey = ""
                netData?.apply {
                    outCardbackimg = ""
                }
            }
            R.id.card_back_img -> {//预览
                // An uploaded picture is previewed from its local file. Otherwise the server
                // picture loaded on entry is shown; with neither, nothing happens.
                if (backImgUrl.isNotBlank()) {
                    previewPicture(backPath)
                } else if (hasReverseImg.isNotBlank()) {//刚进来就有的
                    previewPicture(hasReverseImg)
                }
            }
            R.id.card_back_take_photo_iv -> {//选择本地
                getPhoto(10010)
            }
            // Same full reset as the back side, for the front picture and its stored data.
            R.id.card_front_delete_img -> {
                delete1Iv.visibility = View.GONE
                takePhoto1Iv.visibility = View.VISIBLE
                Glide.with(this@SettlementApplyAgainActivity)
                        .load(BitmapFactory.decodeResource(resources, R.mipmap.bg_id_card_front))
                        .into(cardFrontImg)
                frontImgUrl = ""
                frontPath = ""
                hasFrontImg = ""
                hasFrontkey = ""
                netData?.apply {
                    outCardimg = ""
                }
            }
            R.id.card_front_img -> {
                if (frontImgUrl.isNotBlank()) {
                    previewPicture(frontPath)
                } else if (hasFrontImg.isNotBlank()) {//刚进来就有的
                    previewPicture(hasFrontImg)
                }
            }
            R.id.card_front_take_photo_iv -> {
                getPhoto(10000)
            }
            R.id.act_settlementapply_tv_getaddress -> {//获取地址列表
                showCityDialog()
            }
            R.id.act_settlementapply_tv_outdate -> {
                showTimeDialog()
            }
            // Toggles between showing the password as plain text and masking it; isPassword tracks
            // which of the two is active.
            R.id.act_settlementapply_iv_password -> {
                if (isPassword) {
                    etPassword.transformationMethod = HideReturnsTransformationMethod.getInstance()
                } else {
                    etPassword.transformationMethod = PasswordTransformationMethod.getInstance()
                }
                isPassword = !isPassword
            }
        }
    }

    /**
     * Checks run in a fixed order, and the first failure shows its message and returns. Text
     * fields come first, then pending uploads (step > 0), then both card sides, the address, date
     * and service type, and finally the phone and ID formats.
     */
    private fun submintData() {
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
        if (step > 0) {
            showSnackbar(backIv, "图片上传中，请稍候")
            return
        }
        // A card side counts as present if the server already holds it (URL and key) or a picture
        // has been uploaded this session.
        if ((hasFrontImg.isNotBlank() && hasFrontkey.isNotBlank()) || frontImgUrl.isNotBlank()) {

        } else {
            showSnackbar(backIv, "请先上传身份证正面照片")
            return
        }

        if ((hasReverseImg.isNotBlank() && hasReversekey.isNotBlank()) || backImgUrl.isNotBlank()) {

        } else {
            showSnackbar(backIv, "请先上传身份证反面照片")
            return
        }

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

        // Format checks come after the blank checks, so an empty field gets the "please fill in"
        // message rather than a format error.
        if (!RegexUtils.checkMobile(etAgentphone.text.toString())) {
            showSnackbar(backIv, "请填写正确的手机号")
            return
        }
        if (!RegexUtils.checkIdCard(etAgentic.text.toString())) {
            showSnackbar(backIv, "请填写正确的身份证号")
            return
        }

        // The delegated service with continued logistics sends logistics flag "1", the price and
        // the transport id. Its other branch, and self pickup, send empty strings for those three.
        // In every branch a new upload value wins over the stored key through ifBlank.
        if (slectServe?.serveName == "委托服务") {
            if (islogistics) {//继续物流
                if (etPirce.text.isNullOrBlank()) {
                    showSnackbar(backIv, "请完善物流最高价信息")
                    return
                }
                if (slectTran == null) {
                    showSnackbar(backIv, "请完选择运输方式类型")
                    return
                }
                presenter.applySettlement(tvOutdate.text.toString(), userProvince, userCity, userCounty, etDetailaddress.text.toString(),
                        etAgent.text.toString(), etAgentphone.text.toString(), etAgentic.text.toString(),
                        frontImgUrl.ifBlank { hasFrontkey }, backImgUrl.ifBlank { hasReversekey }, etPassword.text.toString(), if (needBill) "1" else "2", slectServe?.serveID
                        ?: ""
                        , if (isAgent) "1" else "2", if (isOut) "1" else "2"
                        , "1", etPirce.text.toString(), data?.orderID
                        ?: "", netData?.outID!!, slectTran!!.serveID)
                // The progress dialog shown after each applySettlement call is dismissed by
                // applySettlementSuccess or applySettlementFail.
                showProgressDialog("")
                return
            } else {
                presenter.applySettlement(tvOutdate.text.toString(), userProvince, userCity, userCounty, etDetailaddress.text.toString(),
                        etAgent.text.toString(), etAgentphone.text.toString(), etAgentic.text.toString(),
                        frontImgUrl.ifBlank { hasFrontkey }, backImgUrl.ifBlank { hasReversekey }, etPassword.text.toString(), if (needBill) "1" else "2", slectServe?.serveID
                        ?: ""
                        , if (isAgent) "1" else "2", if (isOut) "1" else "2",
                        "", "", data?.orderID ?: "", netData?.outID!!, "")
                showProgressDialog("")
            }
        } else {
            // Self pickup uses slectServe!! and data!!. slectServe is set wherever tvServiceType
            // is set, so the earlier service-type check keeps this branch from running without it.
            presenter.applySettlement(tvOutdate.text.toString(), userProvince, userCity, userCounty, etDetailaddress.text.toString(),
                    etAgent.text.toString(), etAgentphone.text.toString(), etAgentic.text.toString(),
                    frontImgUrl.ifBlank { hasFrontkey }, backImgUrl.ifBlank { hasReversekey }, etPassword.text.toString(), if (needBill) "1" else "2", slectServe!!.serveID
                    , if (isAgent) "1" else "2", if (isOut) "1" else "2",
                    "", "", data!!.orderID, netData?.outID!!, "")

            showProgressDialog("")
        }
    }

    /**
     * Last step of the load chain started in getTransportTypeSuccess; it closes that step's
     * progress dialog before filling the form.
     */
    override fun getOrderOutDetailSuccess(data: ConfirmQuotationBean) {
        dismissProgressDialog()
        netData = data
        initNetView()
    }

    override fun getOrderOutDetailFail(string: String) {
        dismissProgressDialog()
        showSnackbar(backIv, string)
    }

    /**
     * Only the first returned string is kept for the side given by type, and the pending-upload
     * count drops by one so submit can go ahead.
     */
    override fun upLoadPictureSuccess(list: MutableList<String>, type: Int) {
        when (type) {
            1 -> {
                frontImgUrl = list[0]
            }
            2 -> {
                backImgUrl = list[0]
            }
        }
        step--
    }

    /**
     * A failed upload also lowers the count, so submit is not blocked forever. The picked image
     * stays on screen, but the uploaded value for that side is not set.
     */
    override fun upLoadPictureString(string: String) {
        step--
        showSnackbar(backIv, string)
    }

    /**
     * 选择时间
     * */
    private fun showTimeDialog() {
        // Dates run from the current moment up to 1 January 2100, so a past date cannot be chosen.
        // The presenter formats the chosen date for the label.
        val pvTime: TimePickerView
        val selectedDate = Calendar.getInstance()//系统当前时间
        val startDate = Calendar.getInstance()
        val endDate = Calendar.getInstance()
        //Calendar 的月份范围是 0-11
        endDate.set(2100, 0, 1)
        //时间选择器
        pvTime = TimePickerBuilder(this, object : OnTimeSelectListener {
            override fun onTimeSelect(date: Date?, v: View?) {//选中事件回调
                date?.apply {
                    val time = presenter.dateToString(this)
                    tvOutdate.text = time
                }
            }
        }).
                setDate(selectedDate).//如果不设置的话，默认是系统时间
                setRangDate(startDate, endDate).//起始终止年月日设定
                setSubmitColor(Color.rgb(255 - 20, 51, 61)).
                setCancelColor(Color.rgb(255 - 20, 51, 61)).
                build()
        pvTime.show()
    }

    /**
     * 城市选择
     * */
    private fun showCityDialog() {
        // The three selected positions index the nested lists in turn; for example (2, 0, 1) means
        // province 2, its first city, and that city's second county. The label is written as
        // "province - city - county", the same format initNetView uses.
        val pvOptions: OptionsPickerView<Any>
        //条件选择器
        pvOptions = OptionsPickerBuilder(this, object : OnOptionsSelectListener {
            override fun onOptionsSelect(options1: Int, options2: Int, options3: Int, v: View?) {
                //返回的分别是三个级别的选中位置
                val opt1tx = options1Items!![options1].pickerViewText
                val opt2tx = options2Items!![options1][options2]
                val opt3tx = options3Items!![options1][options2][options3]
                val tx = "$opt1tx - $opt2tx - $opt3tx"
                userProvince = options1Items!![options1].pickerViewText
                userCity = options2Items!![options1][options2]
                userCounty = options3Items!![options1][options2][options3]
                tvGetaddress.text = tx
            }
        }).setTitleText("城市选择")
                .setSubCalSize(18)
                .setTitleSize(20)
                .setTitleColor(Color.BLACK)
                .setSubmitColor(Color.rgb(255 - 20, 51, 61))
                .setCancelColor(Color.rgb(255 - 20, 51, 61))
                .setContentTextSize(18)
                .setLabels("", "", "")
                .setCyclic(false, false, false)
                .setOutSideCancelable(true)
                .isDialog(false)//是否显示为对话框样式
                .isRestoreItem(true)//切换时是否还原，设置默认选中第一项。
                .build<Any>()
        // The window is restyled only when the picker has a dialog and that dialog has a window;
        // both are checked for null first.
        val dialog = pvOptions.getDialog()
        if (dialog != null) {
            val dialogWindow = dialog.getWindow()
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim) //修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM) //改成Bottom,底部显示
            }
        }
        pvOptions.setPicker(options1Items, options2Items, options3Items)
        pvOptions.show()
    }

    /**
     * Only after the platform list arrives is the stored detail requested, and only when the order
     * record has an outID. If this request fails, netData stays null and the form is never
     * prefilled.
     */
    override fun getTransportTypeSuccess(list: List<TransportBean>) {
        transports.addAll(list)
        data?.apply {
            if (this.outID != null) {
                presenter.getOrderOutDetail(this.outID!!)
                showProgressDialog("")
            }
        }
    }

    override fun getTransportTypeFail(string: String) {
        showSnackbar(backIv, string)
    }

    /**
     * Posts the settlement-list refresh event so any screen subscribed to it can reload, then
     * closes this screen.
     */
    override fun applySettlementSuccess() {
        dismissProgressDialog()
        EventBus.getDefault().post(MessageEvent(Constants.EVENTBUS_REFRESH_LIST_SETTLEMENT_APPLY))
        finishActivity()
    }

    override fun applySettlementFail(string: String) {
        dismissProgressDialog()
        showSnackbar(backIv, string)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_settlementapplyagain
    }
}
