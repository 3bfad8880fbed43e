/*
 * Collects or reviews one vehicle's details for an outbound storage record: plate, driver name,
 * phone, ID number, tare and gross weight, two certificate images, up to three vehicle photos and
 * quality-inspection values. init reads the intent to choose new-car or existing-car mode and
 * whether editing is allowed, then asks the presenter for quality items and fills the form from
 * the passed car. Certificate images upload as soon as they are picked. Vehicle photos upload one
 * at a time at submit, chained through upLoadPicturesSuccess, and only then does submit call
 * carSave, carUpdate or carOut. A lookup by plate or logistics number, typed or QR-scanned, opens
 * a dialog whose confirmation overwrites the form fields.
 */
package com.obverex.dlexchange.activity.settlement.broker

import android.Manifest
import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.Rect
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView
import butterknife.OnClick

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions.bitmapTransform
import com.google.gson.Gson
import com.king.zxing.CaptureActivity
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.entity.LocalMedia
import com.previewlibrary.GPreviewBuilder
import com.obverex.app.AppConstant
import com.obverex.dlexchange.R
import com.obverex.dlexchange.activity.agentFunction.adapter.QulityConfigAdapter
import com.obverex.dlexchange.activity.agentFunction.adapter.QulityConfigDetailAdapter
import com.obverex.dlexchange.activity.base.BaseActivity
import com.obverex.dlexchange.activity.settlement.broker.adapter.AddCarAdapter
import com.obverex.dlexchange.activity.settlement.broker.bean.AddCarPhotoEntity
import com.obverex.dlexchange.activity.settlement.broker.bean.LogisticsNumberBean
import com.obverex.dlexchange.activity.settlement.broker.bean.MappingCarInfo
import com.obverex.dlexchange.activity.settlement.broker.bean.OutCar
import com.obverex.dlexchange.activity.settlement.broker.bean.OutStorageRecord
import com.obverex.dlexchange.activity.settlement.broker.dialog.CarPlateDialog
import com.obverex.dlexchange.activity.settlement.broker.dialog.LogisticsNumber2Dialog
import com.obverex.dlexchange.activity.settlement.broker.dialog.LogisticsNumberDialog
import com.obverex.dlexchange.activity.settlement.broker.present.AddCarActPresent
import com.obverex.dlexchange.activity.settlement.broker.view.AddCarActView
import com.obverex.dlexchange.bean.QulityConfigBean
import com.obverex.dlexchange.core.utils.MoneyValueFilter
import com.obverex.dlexchange.core.utils.PictureSelectorManager
import com.obverex.dlexchange.core.utils.UtilsBigDecimal
import com.obverex.dlexchange.core.utils.imagePreviewUtil.PicturePreviewBean
import com.obverex.dlexchange.decoupling.image_preview.ImagePreviewLoader
import com.obverex.dlexchange.decoupling.image_preview.ImagePreviewOptions
import com.tbruyelle.rxpermissions2.RxPermissions

import java.io.File

import sakura.bottommenulibrary.bottompopfragmentmenu.BottomMenuFragment
import sakura.bottommenulibrary.bottompopfragmentmenu.MenuItem

/**
 * 经纪人端添加车辆
 */
class AddCarActivity : BaseActivity<AddCarActView, AddCarActPresent>(), AddCarActView,
    AddCarAdapter.OnItemPartClickedListener {

    @BindView(R.id.act_addcar_tv_title)
    lateinit var tvTitle: TextView

    @BindView(R.id.back_iv)
    lateinit var backIv: ImageView

    @BindView(R.id.addcar_tv_add_plate)
    lateinit var tvAddPlate: TextView

    @BindView(R.id.addcar_et_add_plate)
    lateinit var etAddPlate: EditText

    @BindView(R.id.addcar_et_add_name)
    lateinit var etAddName: EditText

    @BindView(R.id.addcar_et_add_phone)
    lateinit var etAddPhone: EditText

    @BindView(R.id.addcar_et_add_car_num)
    lateinit var etAddCarNum: EditText

    @BindView(R.id.addcar_et_add_pi)
    lateinit var etAddPi: EditText

    @BindView(R.id.addcar_et_add_mao)
    lateinit var etAddMao: EditText

    /**
     * Although named like an input, this is a TextView that shows net weight; the watchers in
     * initListener compute it as gross minus tare.
     */
    @BindView(R.id.addcar_tv_add_jing)
    lateinit var etAddJing: TextView

    @BindView(R.id.addcar_et_add_photo)
    lateinit var rvAddPhoto: RecyclerView

    @BindView(R.id.addcar_recycler_view)
    lateinit var rvQuality: RecyclerView

    /**
     * Editable logistics number, also filled by a logistics lookup, a QR scan result or an echoed
     * car; mapping lookups clear it.
     */
    @BindView(R.id.logistics_no_tv)
    lateinit var logisticsNoTv: EditText

    @BindView(R.id.qr_code_iv)
    lateinit var qrCodeIv: ImageView

    @BindView(R.id.match1_tv)
    lateinit var match1Tv: TextView

    @BindView(R.id.match2_tv)
    lateinit var match2Tv: TextView

    @BindView(R.id.card_front_img)
    lateinit var ivFront: ImageView

    @BindView(R.id.card_front_take_photo_iv)
    lateinit var ivPhoto1: ImageView

    @BindView(R.id.card_front_delete_img)
    lateinit var ivDelete1: ImageView

    @BindView(R.id.card_back_img)
    lateinit var ivBack: ImageView

    @BindView(R.id.card_back_take_photo_iv)
    lateinit var ivPhoto2: ImageView

    @BindView(R.id.card_back_delete_img)
    lateinit var ivDelete2: ImageView

    @BindView(R.id.addcar_fl_add_plate)
    lateinit var flAddPlate: FrameLayout

    @BindView(R.id.act_addcar_btn_submit)
    lateinit var btnSubmit: LinearLayout


    /**
     * Editable quality adapter over qulityConfigList, used only when can_edit; its change listener
     * writes values back into that list, which is serialized with Gson on submit.
     */
    private var qulityConfigAdapter: QulityConfigAdapter? = null

    /**
     * Read-only quality adapter over qulityConfigList1, shown instead of the editable one when
     * can_edit is false.
     */
    private var qulityConfigAdapter1: QulityConfigDetailAdapter? = null

    private var adapter: AddCarAdapter? = null

    /**
     * Every submit path dereferences outID with !!, so submitting requires this record to have
     * been passed in the intent.
     */
    private var data: OutStorageRecord? = null //是否新增车辆和选择车辆出库界面传过来的数据

    private var car: OutCar? = null//试图转入的车辆

    /**
     * Picks which upload code the save button uses (0 save, 1 update) and whether carOut sends an
     * empty car ID or the existing car's ID.
     */
    private var type: Boolean = true // true为新增车辆 false为已有车辆
    /**
     * Computed once in init; when false, initView hides the submit button and onViewClicked
     * ignores every click.
     */
    private var can_edit = true //是否可编辑

    //上传后的证件照片url
    private var frontImgUrl: String = ""
    private var backImgUrl: String = ""
    /**
     * Local compressPath of a newly picked certificate image, used only for preview; cleared by
     * the matching delete button.
     */
    private var frontPath = ""
    private var backPath = ""

    /**
     * 回显
     */
    private var hasDriimg: String = ""//oss 上图片URL
    private var hasTravelimg: String = ""//oss 上图片URL
    private var hasDrikey: String = "" //oss 上的key
    private var hasTravelkey: String = ""//oss 上的key
    /**
     * Sent by carSave and carOut but not by carUpdate; set from car or a logistics lookup, and
     * reset to empty by a mapping lookup or a failed lookup.
     */
    private var address = ""//车辆到达的地址

    /**
     * Incremented in onResultData when a certificate upload starts and decremented in
     * upLoadPictureSuccess, so it counts certificate uploads still in flight.
     */
    @Volatile
    private var step: Int = 0

    private var qulityConfigList: MutableList<QulityConfigBean> = mutableListOf()//质检配置信息
    /**
     * Vehicle photos in display order: net entries carry an existing URL and key, local entries
     * carry a picked LocalMedia. The upload chain walks this list by index, so its order decides
     * the upload order.
     */
    private var photos: MutableList<AddCarPhotoEntity> = mutableListOf()

    private var qulityConfigList1: MutableList<QulityConfigBean> = mutableListOf()//质检配置信息

    /**
     * URLs from vehicle-photo uploads, appended in upload order and joined with '#' on submit;
     * cleared on any upload or submit failure.
     */
    private var uploadPictureList: MutableList<String> = mutableListOf()
    /**
     * Keys of photos that were already on the server, gathered during the upload walk and sent by
     * carUpdate and carOut.
     */
    private var hasPictureKeyList: MutableList<String> = mutableListOf()

    override fun getLayoutId(): Int {
        return R.layout.activity_addcar
    }

    /**
     * The mode and can_edit must be settled before initView and initQualityRecyclerView, which
     * read can_edit to lock inputs and choose the quality adapter.
     */
    override fun init() {

        //接收数据
        if (intent != null) {
            type = intent.getBooleanExtra(AppConstant.item_to_AddCarActivity_type, true)
            data = intent.getParcelableExtra(AppConstant.item_to_AddCarActivity)

            if (!type) {
                car = intent.getParcelableExtra(AppConstant.item_to_AddCarActivity_Car)
                // Read-only only when carOutstate is 2 and carOutcomplete is not 2. For example,
                // state 2 and complete 1 gives false, while state 2 and complete 2 gives true; a
                // null car gives true.
                can_edit = !(car?.carOutcomplete != 2 && car?.carOutstate == 2)
                // Quality values of an existing car come from its stored JSON, and only when that
                // JSON is neither blank nor "[]"; otherwise no quality request is made in this
                // mode.
                if (car != null && car!!.carOutquajson!!.isNotBlank() && !car!!.carOutquajson.equals("[]")) {
                    car?.carOutquajson?.let { presenter.getLocalQuality(it) }
                }
            } else {
                // In new-car mode the quality items are fetched by grainID; a null grainID means
                // no request.
                data?.grainID?.let {
                    presenter.getQuality(it)
                }
            }
        }
        // initView must run before initUpdateData because it creates the photo adapter that
        // initUpdateData fills. initListener runs last, so echoing tare and gross does not trigger
        // the net-weight watchers, and the stored net weight stays as shown.
        initView()
        initQualityRecyclerView()
        initUpdateData()
        initListener()
    }

    private fun initUpdateData() {
        if (car == null) return
        car?.apply {
            // A plate is split into its first character, shown in the prefix selector, and the
            // rest, shown in the edit box; for example "XA12345" becomes "X" and "A12345". Plates
            // of one character are not echoed.
            if (carLicense?.isNotBlank()!!) {
                if (carLicense?.length!! > 1) {
                    val s1 = carLicense?.first().toString()
                    val s2 = carLicense?.substring(1, carLicense?.length!!)
                    tvAddPlate.text = s1
                    etAddPlate.setText(s2)
                }
            }
            logisticsNoTv.setText(carLogisNum)
            address = carRealAddress
            etAddName.setText(carName)
            etAddPhone.setText(carPhone)
            etAddCarNum.setText(carDrilicense)
            etAddPi.setText(carOuttare.toString())
            etAddMao.setText(carOutgross.toString())
            etAddJing.setText(carOutnet.toString())

            // Image fields hold entries separated by '#', each as "url,key". For certificate
            // fields the loop overwrites on each entry, so the last entry wins: "u1,k1#u2,k2"
            // shows u2 and keeps key k2.
            if (!carDriimg.isNullOrBlank()) {
                val split = carDriimg!!.split("#")
                if (split.isNotEmpty()) {
                    split.forEach {
                        val single = it.split(",")

                        Glide.with(this@AddCarActivity).load(single[0])
                            .apply(bitmapTransform(RoundedCorners(5))).into(ivFront)

                        hasDriimg = single[0] //页面回显oss 上图片URL
                        hasDrikey = single[1] //上传照片时标的识key

                        ivDelete1.visibility = View.VISIBLE
                        ivPhoto1.visibility = View.GONE
                    }
                }
            }

            if (!carTravelimg.isNullOrBlank()) {
                val split = carTravelimg!!.split("#")
                if (split.isNotEmpty()) {
                    split.forEach {
                        val single = it.split(",")

                        Glide.with(this@AddCarActivity).load(single[0])
                            .apply(bitmapTransform(RoundedCorners(5))).into(ivBack)

                        hasTravelimg = single[0]
                        hasTravelkey = single[1]
                        ivDelete2.visibility = View.VISIBLE
                        ivPhoto2.visibility = View.GONE
                    }
                }
            }
            // Stored vehicle photos become net entries that keep their URL and key; uploadImages
            // later sends their keys instead of uploading them again.
            if (!carOutimg.isNullOrBlank()) {
                val split = carOutimg!!.split("#")
                if (split.isNotEmpty()) {

                    split.forEach {
                        val single = it.split(",")
                        photos.add(
                            AddCarPhotoEntity(
                                true, null,
                                netImageUrl = single[0],
                                netImageKey = single[1]
                            )
                        )
                    }

                    adapter?.setList(photos)
                    adapter?.notifyDataSetChanged()
                }
            }
        }
    }

    private fun initView() {
        // Read-only mode: the title changes, submit is hidden and the text inputs are disabled.
        if (!can_edit) {
            tvTitle.text = "车辆信息"
            btnSubmit.visibility = View.GONE
            etAddPlate.isEnabled = false
            etAddName.isEnabled = false
            etAddPhone.isEnabled = false
            etAddCarNum.isEnabled = false
            etAddPi.isEnabled = false
            etAddMao.isEnabled = false
        }

        //限制金钱类型输入框的输入
        etAddPi.filters = arrayOf<InputFilter>(MoneyValueFilter())
        etAddMao.filters = arrayOf<InputFilter>(MoneyValueFilter())

        // The grid has four columns, but at most three photos are allowed; onItemPartClicked
        // enforces the same limit.
        rvAddPhoto.layoutManager = GridLayoutManager(this, 4)
        if (adapter == null)
            adapter = AddCarAdapter(this, this, can_edit)
        adapter?.setSelectMax(3)
        rvAddPhoto.adapter = adapter
    }

    private fun initListener() {
        // Both watchers recompute net as gross minus tare through UtilsBigDecimal.sub, but only
        // when both fields are non-blank. For example, tare 15.2 and gross 40.5 gives 25.3. Text
        // that fails to parse, such as ".", is ignored and the previous net stays.
        etAddPi.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                val pi = etAddPi.text.toString()
                val mao = etAddMao.text.toString()
                if (!pi.isNullOrBlank() && !mao.isNullOrBlank()) {
                    try {
                        val pi = s.toString().toDouble()
                        val mao = etAddMao.text.toString().toDouble()
                        val jing = UtilsBigDecimal.sub(mao, pi)
                        etAddJing.text = jing.toString()
                    } catch (ex: Exception) {
                    }
                }

            }

            override fun beforeTextChanged(
                s: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
        })

        // Mirror of the tare watcher, taking gross from the edited text and tare from its field.
        etAddMao.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                val pi = etAddPi.text.toString()
                val mao = etAddMao.text.toString()
                if (!pi.isNullOrBlank() && !mao.isNullOrBlank()) {
                    try {
                        val pi = etAddPi.text.toString().toDouble()
                        val mao = s.toString().toDouble()
                        val jing = UtilsBigDecimal.sub(mao, pi)
                        etAddJing.text = jing.toString()
                    } catch (ex: Exception) {
                    }
                }
            }

            override fun beforeTextChanged(
                s: CharSequence, start: Int, count: Int, after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }
        })

        backIv.setOnClickListener {
            finishActivity()
        }

    }

    override fun createView(): AddCarActView {
        return this
    }

    override fun createPresenter(): AddCarActPresent {
        return AddCarActPresent()
    }

    override fun setStatusBarColor(): Int {
        setDark(false)
        return resources.getColor(R.color.main_color)
    }

    /**
     * type 0 adds photos and type 1 previews one photo; the adapter reports which.
     */
    override fun onItemPartClicked(type: Int, photo: AddCarPhotoEntity?) {

        when (type) {
            //添加图片
            0 -> {
                //不可编辑时不能再继续增加了
                if (!can_edit) return
                if (adapter?.data != null) {

                    // Stops at three photos; the picker result arrives in onActivityResult under
                    // request code 10110.
                    if (adapter?.data!!.size >= 3) {
                        showSnackbar(backIv, "只能上传三张图片")
                        return
                    }
                    PictureSelectorManager.getInstance()
                        .selectPicture(this, 3, 1, false, 10110, true)
                }
            }
            //预览图片
            1 -> {
                //单纯预览
                val photos = arrayListOf<String>()

                // The preview shows the single tapped photo, using the server URL for net entries
                // or the local path otherwise.
                if (photo!!.isNetImage) {
                    photo.netImageUrl?.let { photos.add(it) }
                } else {
                    photo.localImage?.path?.let { photos.add(it) }
                }
                ImagePreviewLoader.getInstance().load(photos)
                    ?.setContext(this)
                    ?.setCurrentIndex(0)
                    ?.setFullscreen(true)
                    ?.setIndicatorType(ImagePreviewOptions.IndicatorType.Number)
                    ?.setShow(true)
                    ?.setSingleFling(true)
                    ?.start()
            }
        }
    }

    @OnClick(
        R.id.act_addcar_btn_refuse,
        R.id.act_addcar_btn_agree,
        R.id.addcar_fl_add_plate,
        R.id.card_front_take_photo_iv,
        R.id.card_front_delete_img,
        R.id.card_front_img,
        R.id.card_back_take_photo_iv,
        R.id.card_back_img,
        R.id.card_back_delete_img,
        R.id.qr_code_iv,
        R.id.match1_tv,
        R.id.match2_tv
    )
    fun onViewClicked(view: View) {
        // Every click here, including previews of the certificate images, is ignored in read-only
        // mode.
        if (!can_edit) return
        when (view.id) {
            R.id.card_front_take_photo_iv -> {
                getPhoto(10000)
            }
            // Puts the placeholder back and clears every trace of the front image, including
            // car.carDriimg. carUpdate and carOut re-derive hasDrikey from carDriimg when no new
            // upload exists, so leaving it set would resend the old key.
            R.id.card_front_delete_img -> {
                ivDelete1.visibility = View.GONE
                ivPhoto1.visibility = View.VISIBLE
                Glide.with(this)
                    .load(BitmapFactory.decodeResource(resources, R.drawable.car_certificate_back))
                    .into(ivFront)

                frontImgUrl = ""
                frontPath = ""
                car?.apply {
                    carDriimg = ""
                }
                hasDriimg = ""
                hasDrikey = ""
            }
            R.id.card_front_img -> {
                // Prefers the newly picked image once its upload has returned a URL, otherwise
                // previews the existing server image; with neither, nothing happens.
                if (frontImgUrl.isNotBlank()) {
                    previewPicture(frontPath)
                } else if (hasDriimg.isNotBlank()) {
                    previewPicture(hasDriimg)
                }

            }
            R.id.card_back_take_photo_iv -> {
                getPhoto(10010)
            }
            R.id.card_back_img -> {
                if (backImgUrl.isNotBlank()) {
                    previewPicture(backPath)
                } else if (hasTravelimg.isNotBlank()) {
                    previewPicture(hasTravelimg)
                }
            }
            // Same reset as the front delete, applied to the back image, carTravelimg and the
            // travel key.
            R.id.card_back_delete_img -> {
                ivDelete2.visibility = View.GONE
                ivPhoto2.visibility = View.VISIBLE
                Glide.with(this)
                    .load(BitmapFactory.decodeResource(resources, R.drawable.car_certificate_back))
                    .into(ivBack)

                backImgUrl = ""
                backPath = ""
                car?.apply {
                    carTravelimg = ""
                }
                hasTravelimg = ""
                hasTravelkey = ""
            }
            R.id.qr_code_iv -> {
                getPermision()
            }
            // The lookup uses prefix plus body; a blank body returns without a request or progress
            // dialog.
            R.id.match1_tv -> {
                val plate = etAddPlate.text
                if (plate.isNullOrBlank()) return
                showProgressDialog("")
                presenter.getMappingCarInfo(tvAddPlate.text.toString() + etAddPlate.text.toString())
            }
            R.id.match2_tv -> {
                val logisticsNo = logisticsNoTv.text
                if (logisticsNo.isNullOrBlank()) return

                showProgressDialog("")
                presenter.getCarLogisInfo(logisticsNoTv.text.toString())
            }
            // The dialog opens with the current prefix selected and writes the chosen one back on
            // commit.
            R.id.addcar_fl_add_plate -> {
                val dialog = CarPlateDialog()
                dialog.setSelectPlate(tvAddPlate.text.toString())
                dialog.setOnCommitListener(object : CarPlateDialog.OnCommitListener {
                    override fun onCommit(plate: String) {
                        tvAddPlate.text = plate
                        dialog.dismiss()
                    }

                })
                dialog.show(supportFragmentManager, "")
            }

            // Outbound submit uses upload code 2 in both modes; carOut then decides whether to
            // send a car ID.
            R.id.act_addcar_btn_agree -> { //选择车辆出库
                if (judgmentRequired()) {
                    uploadImages(2)
                } else {
                    showSnackbar(ivBack, "请完善所有必填信息")
                }

            }
            //点击添加车辆只能保存车辆信息
            R.id.act_addcar_btn_refuse -> {
                // The save button stores without outbound: code 0 saves a new car, code 1 updates
                // the existing one.
                if (type) {
                    if (judgmentRequired()) {
                        uploadImages(0)
                    } else {
                        showSnackbar(ivBack, "请完善所有必填信息")
                    }
                } else {
                    if (judgmentRequired()) {
                        uploadImages(1)
                    } else {
                        showSnackbar(ivBack, "请完善所有必填信息")
                    }
                }

            }
        }
    }

    /**
     * 上传车辆照片
     * type 0为保存车辆信息 1为更新车辆信息 2为车辆出库
     */
    private fun uploadImages(type: Int) {
        // Walks photos in order, collecting keys of net entries until it meets the first local
        // one. It then starts that upload and returns; upLoadPicturesSuccess continues the walk.
        // Only when every entry is net does it submit directly here.
        for (i in photos.indices) {
            if (photos[i].isNetImage) {
                photos[i].netImageKey?.let { hasPictureKeyList.add(it) }
            } else {
                presenter.upLoadPictures(
                    File(photos[i].localImage?.compressPath), i, type
                )
                showProgressDialog("")
                return
            }
        }

        when (type) {
            0 -> {
                carSave()
                showProgressDialog("")
            }
            1 -> {
                carUpdate()
                showProgressDialog("")
            }
            2 -> {
                carOut()
                showProgressDialog("")
            }
        }


    }

    private fun getPermision() {

        // The scanner opens only if RxPermissions reports all three permissions granted; its
        // result comes back under request code 10001.
        RxPermissions(this)
            .request(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE
            )
            .subscribe {
                when (it) {
                    true -> startActivityForResult(
                        Intent(this, CaptureActivity::class.java), 10001
                    )
                    false -> showSnackbar(backIv, "未授予相关权限，无法使用该功能")
                }
            }
    }


    /**
     * 获取图片
     * 相册+拍照底部弹框
     * @param requestCode 拍照完之，用于区分该张照片是用来做什么的
     */
    private fun getPhoto(requestCode: Int) {
        showBottomDialog(requestCode)
    }

    private fun showBottomDialog(requestCode: Int) {
        // Only storage permission is checked before the album or camera choice is offered.
        RxPermissions(this).request(Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe {
            if (it) showPictureDialog(requestCode)
            else showSnackbar(backIv, "未授权无法使用该功能")
        }
    }

    private fun showPictureDialog(requestCode: Int) {
        BottomMenuFragment(this)
            .addMenuItems(MenuItem("从相册选择"))
            .addMenuItems(MenuItem("拍照"))
            .setOnItemClickListener(object : BottomMenuFragment.OnItemClickListener {
                override fun onItemClick(view: TextView?, position: Int) {
                    // The tapped item is matched by its label text. Album picks one image with no
                    // camera shortcut, and the same requestCode routes the result in
                    // onActivityResult.
                    if (view?.text.toString() == "从相册选择") {
                        PictureSelectorManager.getInstance()
                            .selectPicture(this@AddCarActivity, maxNum = 1, oneOrMore = 1, circleClip = false, requestCode = requestCode, isShowCamera = false)
                    } else {
                        PictureSelectorManager.getInstance()
                            .getPictureWithCamera(this@AddCarActivity, false, false, requestCode)
                    }
                }
            })
            .show()
    }

    /**
     * 预览大图
     * Url 图片地址
     */
    private fun previewPicture(compressPath: String) {
        //图片为空判断
        if (compressPath.isBlank()) return
        // A single-image preview list; the bounds are an empty Rect.
        val data: MutableList<PicturePreviewBean> = mutableListOf()
        val previewBean = PicturePreviewBean(compressPath)
        previewBean.bounds = Rect()
        data.add(previewBean)
        GPreviewBuilder.from(this)
            .setData(data)
            .setCurrentIndex(0)
            .setSingleFling(true)
            .setType(GPreviewBuilder.IndicatorType.Number)
            .start()//启动
    }

    /**
     * 质检项目
     */
    private fun initQualityRecyclerView() {
        var linearLayoutManager = LinearLayoutManager(this)
        linearLayoutManager.orientation = RecyclerView.VERTICAL
        rvQuality.layoutManager = linearLayoutManager
        // The guard drops positions past the list end; with three items, position 3 returns
        // because 3 < 4.
        if (qulityConfigAdapter == null) {
            qulityConfigAdapter = QulityConfigAdapter(this, qulityConfigList)
            qulityConfigAdapter!!.setOnValueChangedListener(object :
                QulityConfigAdapter.OnValueChangedListener {
                override fun onValueChanged(position: Int, value: String) {
                    if (qulityConfigList.size < position + 1) return
                    qulityConfigList[position].value = value
                    Log.d("-----", " qulityConfigList[position]:${qulityConfigList[position]}")
                }
            })
        }
        if (qulityConfigAdapter1 == null) {
            qulityConfigAdapter1 = QulityConfigDetailAdapter(this, qulityConfigList1)
        }
        // Only one of the two adapters is attached, chosen by can_edit; getQualitySuccess fills
        // the list that belongs to the same choice.
        if (can_edit) {
            rvQuality.adapter = qulityConfigAdapter
        } else {
            rvQuality.adapter = qulityConfigAdapter1
        }


    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        // The scan result feeds the same logistics lookup as the typed number, and the early
        // return keeps scan data out of the picture-result parsing below.
        if (requestCode == 10001) {
            // 处理二维码扫描结果
            if (data != null) {
                val scanResult = data.getStringExtra("SCAN_RESULT")
                if (scanResult != null) {
                    presenter.getCarLogisInfo(scanResult)
                }
            }
            return
        }

        //相册的
        val selectList = PictureSelector.obtainMultipleResult(data)
        // An empty selection list ends handling here for every picture request code.
        if (selectList.isEmpty()) return
        //正面
        if (requestCode == 10000) {

            // 10000 is the front certificate request and 10010 the back one, as passed to getPhoto
            // in onViewClicked.
            onResultData(selectList, ivFront, ivDelete1, ivPhoto1, 1)
        }
        if (requestCode == 10010) {
            onResultData(selectList, ivBack, ivDelete2, ivPhoto2, 2)
        }
        // Picked vehicle photos are appended as local entries; they are not uploaded until submit.
        if (requestCode == 10110) {
            for (media in selectList)
                photos.add(AddCarPhotoEntity(false, media, "", ""))
            adapter?.setList(photos)
            adapter?.notifyDataSetChanged()
        }
    }

    /**
     * 注册本地照片
     */
    private fun onResultData(
        selectList: List<LocalMedia>,
        showImg: ImageView,
        deleteImg: ImageView,
        getPhotoImg: ImageView,
        type: Int
    ) {

        //一个没有说选择多个图片的功能所以拿第一个就好了
        val media = selectList[0]
        // Only the first selected item is used. The image is shown at once and uploaded straight
        // away, and the matching key is cleared so a stale server key is not sent with the new
        // image.
        deleteImg.visibility = View.VISIBLE
        getPhotoImg.visibility = View.GONE
        Glide.with(this).load(media.compressPath).into(showImg)

        val file = File(media.compressPath)

        if (type == 1) {
            frontPath = media.compressPath
            hasDrikey = ""

        } else if (type == 2) {
            backPath = media.compressPath
            hasTravelkey = ""
        }
        step++
        presenter.upLoadPicture(file, type)
    }

    /**
     * 保存车辆信息
     */
    private fun carSave() {
        // Joins uploaded URLs with '#' and drops the trailing separator, so ["a","b"] gives "a#b"
        // and an empty list gives "". Keys are not sent here; in new-car mode photos holds only
        // local entries, because net entries are added only when a car was passed.
        var photos = ""
        if (uploadPictureList.size > 0) {
            val sb = StringBuilder()
            for (str in uploadPictureList) {
                sb.append(str)
                sb.append("#")
            }
            photos = sb.substring(0, sb.length - 1)
        }
        val plate = tvAddPlate.text.toString() + etAddPlate.text.toString()

        presenter.outSaveCar(
            data?.outID!!, plate, etAddName.text.toString(), etAddPhone.text.toString(),
            etAddCarNum.text.toString(), frontImgUrl, backImgUrl, etAddPi.text.toString(),
            etAddMao.text.toString(), etAddJing.text.toString(), Gson().toJson(qulityConfigList),
            photos, logisticsNoTv.text.toString(), address, hasDrikey, hasTravelkey
        )
    }

    /**
     * 更新车辆信息
     */
    private fun carUpdate() {
        var photos = ""
        if (uploadPictureList.size > 0) {
            val sb = StringBuilder()
            for (str in uploadPictureList) {
                sb.append(str)
                sb.append("#")
            }
            photos = sb.substring(0, sb.length - 1)
        }
        var photo = ""
        if (hasPictureKeyList.size > 0) {
            val sb = StringBuilder()
            for (str in hasPictureKeyList) {
                sb.append(str)
                sb.append("#")
            }
            photo = sb.substring(0, sb.length - 1)
        }

        // With no new front upload, the key is the second comma field of car.carDriimg, so "u,k"
        // gives "k". A blank or deleted carDriimg, or a null car, leaves hasDrikey as it is, for
        // example a key set by a lookup dialog.
        if (frontImgUrl.isBlank()) {
            car?.carDriimg?.apply {
                if (isNotBlank()) {
                    hasDrikey =
                        split(",")[1]
                }
            }
        }
        if (backImgUrl.isBlank()) {
            car?.carTravelimg?.apply {
                if (isNotBlank()) {
                    hasTravelkey =
                        split(",")[1]
                }
            }
        }

        val plate = tvAddPlate.text.toString() + etAddPlate.text.toString()

        // Both outID and carID are dereferenced with !!, so this path needs the record and an
        // existing car.
        presenter.outUpdateCar(
            data?.outID!!, car?.carID!!, plate, etAddName.text.toString(),
            etAddPhone.text.toString(), etAddCarNum.text.toString(), frontImgUrl,
            backImgUrl, etAddPi.text.toString(), etAddMao.text.toString(), etAddJing.text.toString(),
            Gson().toJson(qulityConfigList), photos, hasDrikey, hasTravelkey, photo,
            logisticsNoTv.text.toString()
        )

    }

    /**
     * 车辆出库
     */
    private fun carOut() {
        // Same '#' joining as carSave, for uploaded URLs and then for existing keys.
        var photos = ""
        if (uploadPictureList.size > 0) {
            val sb = StringBuilder()
            for (str in uploadPictureList) {
                sb.append(str).append("#")
            }
            photos = sb.substring(0, sb.length - 1)
        }

        var photo = ""
        if (hasPictureKeyList.size > 0) {
            val sb = StringBuilder()
            for (str in hasPictureKeyList) {
                sb.append(str).append("#")
            }
            photo = sb.substring(0, sb.length - 1)
        }


        // Unlike carUpdate, a blank carDriimg here resets hasDrikey to empty, but a null car still
        // leaves it as it is.
        if (frontImgUrl.isBlank()) {
            car?.carDriimg?.apply {
                hasDrikey = if (isNotBlank()) {
                    split(",")[1]
                } else ""
            }
        }
        if (backImgUrl.isBlank()) {
            car?.carTravelimg?.apply {
                hasTravelkey = if (isNotBlank()) {
                    split(",")[1]
                } else ""
            }
        }

        //车牌号
        val plate = tvAddPlate.text.toString() + etAddPlate.text.toString()

        // A new car has no ID yet, so an empty string is sent in its place.
        when {
            //新增的车辆没有车辆ID
            type -> {
                presenter.outStorageCar(
                    data?.outID!!, "", plate, etAddName.text.toString(),
                    etAddPhone.text.toString(), etAddCarNum.text.toString(), frontImgUrl,
                    backImgUrl, etAddPi.text.toString(), etAddMao.text.toString(),
                    etAddJing.text.toString(), Gson().toJson(qulityConfigList), photos, hasDrikey,
                    hasTravelkey, photo, logisticsNoTv.text.toString(), address
                )
            }
            //选择已有车辆进来的
            else -> {
                presenter.outStorageCar(
                    data?.outID!!, car?.carID!!, plate, etAddName.text.toString(),
                    etAddPhone.text.toString(), etAddCarNum.text.toString(), frontImgUrl,
                    backImgUrl, etAddPi.text.toString(), etAddMao.text.toString(),
                    etAddJing.text.toString(), Gson().toJson(qulityConfigList), photos, hasDrikey,
                    hasTravelkey, photo, logisticsNoTv.text.toString(), address
                )
            }
        }
    }

    //判断必填项是否填了
    private fun judgmentRequired(): Boolean {
        // Only the plate body, name, phone and ID number are required; weights, photos and quality
        // values are not checked.
        val carNumber = etAddPlate.text.toString()
        val name = etAddName.text.toString()
        val phone = etAddPhone.text.toString()
        val ID = etAddCarNum.text.toString()
        return if (!carNumber.isNullOrBlank() && !name.isNullOrBlank() && !phone.isNullOrBlank() && !ID.isNullOrBlank()) {
            true
        } else false
    }

    //上传证件照片的回调
    override fun upLoadPictureSuccess(list: List<String>, type: Int) {
        // Only the first returned URL is kept, stored by certificate side: 1 front, 2 back.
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

    override fun upLoadPictureString(string: String) {
        showSnackbar(backIv, string)
    }

    override fun getQualitySuccess(lists: List<QulityConfigBean>) {
        // Fills whichever list matches the adapter attached in initQualityRecyclerView.
        if (can_edit) {
            qulityConfigList.clear()
            qulityConfigList.addAll(lists)
            qulityConfigAdapter?.notifyDataSetChanged()
        } else {
            qulityConfigList1.clear()
            qulityConfigList1.addAll(lists)
            qulityConfigAdapter1?.notifyDataSetChanged()
        }

    }

    override fun getQualityFail(string: String) {
        showSnackbar(backIv, string)
    }

    override fun outStorageCarSuccess() {
        dismissProgressDialog()
        finishActivity()
    }

    /**
     * Clearing both accumulators lets a retry start a fresh walk; local photos stay local entries,
     * so a retry uploads them again.
     */
    override fun outStorageCarFail(string: String) {
        dismissProgressDialog()
        uploadPictureList.clear()
        hasPictureKeyList.clear()
        showSnackbar(backIv, string)
    }

    override fun outSaveCarSuccess() {
        dismissProgressDialog()
        finishActivity()
    }

    override fun outSaveCarFail(string: String) {
        dismissProgressDialog()
        uploadPictureList.clear()
        hasPictureKeyList.clear()
        showSnackbar(backIv, string)
    }

    /**
     * The logistics number and address are written as soon as the lookup returns, whether or not
     * the dialog is confirmed; confirming also overwrites the driver fields.
     */
    override fun getCarLogisInfoSuccess(data: LogisticsNumberBean) {

        dismissProgressDialog()

        showDialog(data)


        logisticsNoTv.setText(data.logisticsNumber)
        address = data.carRealAddress
    }

    override fun getCarLogisInfoFail(string: String) {
        dismissProgressDialog()
        showSnackbar(backIv, string)
        address = ""
    }

    override fun getMappingCarInfoSuccess(data: MappingCarInfo) {
        dismissProgressDialog()
        showDialog(data)

        // A plate mapping carries no arrival address, so any address from an earlier logistics
        // lookup is dropped.
        address = ""
    }

    override fun getMappingCarInfoFail(string: String) {
        dismissProgressDialog()
        showSnackbar(backIv, string)
        address = ""
    }

    /**
     * Continues the upload walk. For example, with [local0, net1, local2], pos 0 adds a URL,
     * collects key1 and starts index 2; pos 2 is the last index and submits. Past the last local
     * entry the totals must equal photos.size; otherwise, for example when a net entry has a null
     * key, the progress dialog closes without submitting.
     */
    override fun upLoadPicturesSuccess(url: List<String>, position: Int, types: Int) {
        uploadPictureList.add(url[0])
        if (position < photos.size - 1) {
            for (i in (position + 1) until photos.size) {
                if (!photos[i].isNetImage) {
                    presenter.upLoadPictures(
                        File(photos[i].localImage?.compressPath), i, types
                    )
                    return
                } else {
                    photos[i].netImageKey?.let { hasPictureKeyList.add(it) }
                }
            }
            if ((uploadPictureList.size + hasPictureKeyList.size) == photos.size) {
                submit(types)
            } else dismissProgressDialog()
        } else {
            submit(types)
        }

    }

    /**
     * Dispatches by the code given to uploadImages and carried through each upload: 0 save, 1
     * update, 2 outbound.
     */
    private fun submit(type: Int) {
        when (type) {
            0 -> carSave()
            1 -> carUpdate()
            2 -> carOut()
        }

    }

    /**
     * Confirming the dialog copies the looked-up data into the form through the matching setData
     * overload.
     */
    private fun showDialog(data: LogisticsNumberBean) {
        val dialog = LogisticsNumberDialog(data)
        dialog.setOnSubmitListener(object : LogisticsNumberDialog.OnSubmitClickedListener {
            override fun onSubmitClicked(data: LogisticsNumberBean) {
                setData(data)
            }

        })
        dialog.show(supportFragmentManager, "")
    }

    private fun showDialog(data: MappingCarInfo) {
        val dialog = LogisticsNumber2Dialog(data)
        dialog.setOnSubmitListener(object : LogisticsNumber2Dialog.OnSubmitClickedListener {
            override fun onSubmitClicked(data: MappingCarInfo) {
                setData(data)
            }

        })
        dialog.show(supportFragmentManager, "")
    }

    /**
     * Overwrites the plate, driver and logistics fields and echoes both certificate images with
     * the same '#' and ',' parsing as initUpdateData. frontImgUrl and backImgUrl are left as they
     * are, so a completed new upload is still sent along with the echoed key.
     */
    private fun setData(data: LogisticsNumberBean) {

        if (!data.carNumber.isNullOrBlank()) {
            if (data.carNumber.length > 1) {
                val s1 = data.carNumber.first().toString()
                val s2 = data.carNumber.substring(1, data.carNumber.length)
                tvAddPlate.text = s1
                etAddPlate.setText(s2)
            }
        }
        etAddName.setText(data.driverName)
        etAddPhone.setText(data.phone)
        etAddCarNum.setText(data.userCardid)
        logisticsNoTv.setText(data.logisticsNumber)
        //driverLicenseImg 驾驶证  drivingLicenseImg 行駛證

        if (!data.driverLicenseImg.isNullOrBlank()) {
            val split = data.driverLicenseImg.split("#")
            if (split.isNotEmpty()) {
                split.forEach {
                    val single = it.split(",")

                    Glide.with(this@AddCarActivity).load(single[0])
                        .apply(bitmapTransform(RoundedCorners(5))).into(ivFront)

                    hasDriimg = single[0] //页面回显oss 上图片URL
                    hasDrikey = single[1] //上传照片时标的识key

                    ivDelete1.visibility = View.VISIBLE
                    ivPhoto1.visibility = View.GONE
                }
            }
        }

        if (!data.drivingLicenseImg.isNullOrBlank()) {
            val split = data.drivingLicenseImg.split("#")
            if (split.isNotEmpty()) {
                split.forEach {
                    val single = it.split(",")

                    Glide.with(this@AddCarActivity).load(single[0])
                        .apply(bitmapTransform(RoundedCorners(5))).into(ivBack)

                    hasTravelimg = single[0]
                    hasTravelkey = single[1]
                    ivDelete2.visibility = View.VISIBLE
                    ivPhoto2.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Same echo as the logistics overload, but the logistics number is cleared because a plate
     * mapping has none.
     */
    private fun setData(data: MappingCarInfo) {
        if (!data.carNumber.isNullOrBlank()) {

            if (data.carNumber.length > 1) {
                val s1 = data.carNumber.first().toString()
                val s2 = data.carNumber.substring(1, data.carNumber.length)
                tvAddPlate.text = s1
                etAddPlate.setText(s2)
            }
        }
        etAddName.setText(data.username)
        etAddPhone.setText(data.userPhone)
        etAddCarNum.setText(data.userCardid)

        logisticsNoTv.setText("")
        //driverLicenseImg 驾驶证  drivingLicenseImg 行駛證

        if (!data.driverLicenseImg.isNullOrBlank()) {
            val split = data.driverLicenseImg.split("#")
            if (split.isNotEmpty()) {
                split.forEach {
                    val single = it.split(",")

                    Glide.with(this@AddCarActivity).load(single[0])
                        .apply(bitmapTransform(RoundedCorners(5))).into(ivFront)

                    hasDriimg = single[0] //页面回显oss 上图片URL
                    hasDrikey = single[1] //上传照片时标的识key

                    ivDelete1.visibility = View.VISIBLE
                    ivPhoto1.visibility = View.GONE
                }
            }
        }

        if (!data.drivingLicenseImg.isNullOrBlank()) {
            val split = data.drivingLicenseImg.split("#")
            if (split.isNotEmpty()) {
                split.forEach {
                    val single = it.split(",")

                    Glide.with(this@AddCarActivity).load(single[0])
                        .apply(bitmapTransform(RoundedCorners(5))).into(ivBack)

                    hasTravelimg = single[0]
                    hasTravelkey = single[1]
                    ivDelete2.visibility = View.VISIBLE
                    ivPhoto2.visibility = View.GONE
                }
            }
        }
    }

    /**
     * A failed vehicle-photo upload ends the chain and clears both accumulators, so the next
     * submit walks all photos again from the start.
     */
    override fun upLoadPicturesString(string: String, position: Int, types: Int) {
        dismissProgressDialog()
        uploadPictureList.clear()
        hasPictureKeyList.clear()
        showSnackbar(backIv, string)
    }

}
