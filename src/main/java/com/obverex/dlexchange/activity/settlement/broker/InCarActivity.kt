/*
 * Drives the intake screen for one vehicle: init reads the record, the car and the logistics
 * values from the launching Intent, then fills the read-only sale figures and editable intake
 * fields, photos and quality lists. Presenter callbacks return the quality lists and the upload
 * results into the shared lists held here. Submitting first uploads local photos one at a time
 * through upLoadPictures and upLoadPicturesSuccess. It then sends the uploaded keys, the keys
 * already on the server, the weights and the quality JSON through inStorageCar or inUpdateCar.
 * Every failure callback clears the collected keys so the next attempt rebuilds them from the
 * photo list.
 */
package com.obverex.dlexchange.activity.settlement.broker

import android.content.Intent
import android.text.Editable
import android.text.InputFilter
import android.text.SpannableStringBuilder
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
import com.bumptech.glide.request.RequestOptions
import com.google.gson.Gson
import com.luck.picture.lib.PictureSelector
import com.obverex.app.AppConstant
import com.obverex.dlexchange.R
import com.obverex.dlexchange.activity.agentFunction.adapter.QulityConfigAdapter
import com.obverex.dlexchange.activity.agentFunction.adapter.QulityConfigDetailAdapter
import com.obverex.dlexchange.activity.base.BaseActivity
import com.obverex.dlexchange.activity.settlement.broker.adapter.AddCarAdapter
import com.obverex.dlexchange.activity.settlement.broker.adapter.QulityMessageAdapter
import com.obverex.dlexchange.activity.settlement.broker.bean.AddCarPhotoEntity
import com.obverex.dlexchange.activity.settlement.broker.bean.InStorageRecord
import com.obverex.dlexchange.activity.settlement.broker.bean.OutCar
import com.obverex.dlexchange.activity.settlement.broker.present.InCarActPresent
import com.obverex.dlexchange.activity.settlement.broker.view.InCarActView
import com.obverex.dlexchange.bean.QulityConfigBean
import com.obverex.dlexchange.core.utils.MoneyValueFilter
import com.obverex.dlexchange.core.utils.PictureSelectorManager
import com.obverex.dlexchange.core.utils.UtilsBigDecimal
import com.obverex.dlexchange.decoupling.image_preview.ImagePreviewLoader
import com.obverex.dlexchange.decoupling.image_preview.ImagePreviewOptions
import java.io.File

/**
 * 功    能：入场界面
 */
class InCarActivity : BaseActivity<InCarActView, InCarActPresent>(), InCarActView,AddCarAdapter.OnItemPartClickedListener {

    @BindView(R.id.back_iv)
    lateinit var backIv: ImageView
    @BindView(R.id.act_incar_btn_submit)
    lateinit var btnSubmit: LinearLayout
    @BindView(R.id.incar_et_add_mao)
    lateinit var etAddMao: EditText
    @BindView(R.id.incar_et_add_pi)
    lateinit var etAddPi: EditText
    @BindView(R.id.incar_et_add_wuliu)
    lateinit var etAddWuliu: EditText
    @BindView(R.id.incar_fl_add_wuliu)
    lateinit var flWuLiu1: FrameLayout
    @BindView(R.id.incar_fl_show_wuliu)
    lateinit var flWuLiu2: FrameLayout
    @BindView(R.id.incar_iv_driving)
    lateinit var ivDriving: ImageView
    @BindView(R.id.incar_iv_travel)
    lateinit var ivTravel: ImageView
    @BindView(R.id.incar_recycler_in)
    lateinit var rvIn: RecyclerView
    @BindView(R.id.incar_recycler_out)
    lateinit var rvOut: RecyclerView

    @BindView(R.id.incar_et_add_photo)
    lateinit var rvPhoto: RecyclerView
    //显示用车信息
    @BindView(R.id.incar_tv_driving)
    lateinit var tvDriving: TextView
    @BindView(R.id.incar_tv_in_jing)
    lateinit var tvInJing: TextView
    @BindView(R.id.incar_tv_in_sunyi)
    lateinit var tvInSunyi: TextView
    @BindView(R.id.incar_tv_name)
    lateinit var tvName: TextView
    @BindView(R.id.incar_tv_out_jing)
    lateinit var tvOutJing: TextView
    @BindView(R.id.incar_tv_out_mao)
    lateinit var tvOutMao: TextView
    @BindView(R.id.incar_tv_out_person)
    lateinit var tvOutPerson: TextView
    @BindView(R.id.incar_tv_out_pi)
    lateinit var tvOutPi: TextView

    //加个物流的TV
    @BindView(R.id.incar_et_tv_wuliu)
    lateinit var tvWuLiu: TextView

    @BindView(R.id.incar_tv_palte)
    lateinit var tvPalte: TextView
    @BindView(R.id.incar_tv_phone)
    lateinit var tvPhone: TextView
    private var adapter: AddCarAdapter? = null
    /**
     * Editing gate set in init before initView runs. When false, the submit button and the three
     * inputs are disabled, photo adding and submitting are blocked, and the read-only quality
     * adapter is attached.
     */
    private var can_edit = true
    private var car: OutCar? = null
    private var data: InStorageRecord? = null
    /**
     * Logistics state and price from the Intent; only state 1 makes the two logistics frames
     * visible in initView.
     */
    private var outLogisState: Int = 0
    private var outLogisprice: Double = 0.0
    private var qulityConfigAdapter1: QulityConfigDetailAdapter? = null
    //质量配置
    private var qulityInAdapter: QulityConfigAdapter? = null
    /**
     * Editable quality rows; values typed in the adapter are written back here, and Gson
     * serializes this list on submit.
     */
    private var qulityInList: MutableList<QulityConfigBean> = ArrayList()
    //显示质量的集合
    private var qulityConfigList1: MutableList<QulityConfigBean> = ArrayList()

    //卖方质量
    private var qulityOutAdapter: QulityMessageAdapter? = null
    /**
     * Quality rows shown by qulityOutAdapter and refilled by getOutQualitySuccess.
     */
    private var qulityOutList: MutableList<QulityConfigBean> = ArrayList()
    /**
     * Ordered photo list mixing network entries (from carInimg) and local picks (from the picker);
     * the upload chain walks it by index.
     */
    private var photos: MutableList<AddCarPhotoEntity> = ArrayList()
    /**
     * Keys returned by uploads of local photos, in upload order; joined with # on submit.
     */
    private var uploadPictureList: MutableList<String> = ArrayList()
    /**
     * netImageKey values of photos already on the server, gathered while the upload chain walks
     * the list.
     */
    private var hasPictureKeyList: MutableList<String> = ArrayList()

    /**
     * Order matters: can_edit must be known before initView and initInQualityRecyclerView use it.
     * Quality requests start before the adapters exist, and the callbacks tolerate that with
     * null-safe notify calls.
     */
    override fun init() {
        if (intent != null) {
            data = intent.getParcelableExtra(AppConstant.item_to_InCarActivity)
            car = intent.getParcelableExtra(AppConstant.item_to_InCarActivity_Car)
            outLogisState = intent.getIntExtra(AppConstant.item_to_InCarActivity_Str1, 0)
            outLogisprice = intent.getDoubleExtra(AppConstant.item_to_InCarActivity_Str2, 0.0)

            if (car != null) {
                // Example: carInstate 2 with carIncomplete 1 gives false (read-only). Any
                // carInstate other than 2, or carIncomplete 2, keeps editing on.
                can_edit = car!!.carIncomplete == 2 || car!!.carInstate != 2
                //获取入库质量
                if (car?.carInquajson.isNullOrBlank() || car?.carInquajson == "[]") {
                    // With no stored intake quality (null, blank or the literal "[]"), the quality
                    // template is requested by grainID. Nothing is requested if the record or
                    // grainID is null.
                    data?.grainID?.let {
                        presenter.getQuality(it)
                    }
                } else {
                    // Stored intake quality JSON is parsed through the presenter with the flag
                    // false; the sale-side JSON below uses true.
                    car?.carInquajson?.let { presenter.getLocalQuality(it, false) }
                }

            }
           //获取提交质量
            car?.carOutquajson?.let { presenter.getLocalQuality(it, true) }
        }
        // initLinstener runs after initView, so the texts initView puts into the weight fields do
        // not fire the watchers; initView computes the net and difference itself for that reason.
        initView()
        initInQualityRecyclerView()
        initLinstener()
    }

    private fun initLinstener() {
        // Recomputes the intake net as etAddMao minus etAddPi, and the difference as carOutnet
        // minus that net, both with UtilsBigDecimal.sub. Example: 30.5 and 10.2 give 20.3; with
        // carOutnet 20.5 the difference is 0.2.
        etAddPi.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                val chu = s.toString()
                val mao = etAddMao.text.toString()
                if (chu.isBlank() || mao.isBlank()) {
                    return
                }
                // Unparsable input such as "." is swallowed, so both labels keep their previous
                // values.
                try {
                    val inTare = java.lang.Double.parseDouble(chu)
                    val inNet = UtilsBigDecimal.sub(java.lang.Double.parseDouble(mao), inTare)
                    tvInJing.text = inNet.toString()
                    val sunyi = car?.let { UtilsBigDecimal.sub(it.carOutnet, inNet) }
                    tvInSunyi.text = sunyi.toString()
                } catch (e: Exception) {

                }

            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }
        })

        // Mirror of the etAddPi watcher, so editing either weight refreshes the same two labels;
        // both return early while either field is blank.
        etAddMao.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                val mao = s.toString()
                val chu = etAddPi.text.toString()
                if (mao.isBlank() || chu.isBlank()) {
                    return
                }

                try {
                    val maoF = java.lang.Double.parseDouble(mao)
                    val chuF = java.lang.Double.parseDouble(chu)
                    val inNet = UtilsBigDecimal.sub(maoF, chuF)

                    tvInJing.text = inNet.toString()
                    val sunyi = car?.let { UtilsBigDecimal.sub(it.carOutnet, inNet) }
                    tvInSunyi.text = sunyi.toString()
                } catch (e: Exception) {

                }

            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }
        })
        backIv.setOnClickListener {
            finishActivity()
        }

    }

    private fun initView() {
        // Disabling happens before the filters and texts are set, so the stored values still show
        // but cannot be changed.
        if (!can_edit) {
            btnSubmit.visibility = View.GONE
            etAddWuliu.isEnabled = false
            etAddPi.isEnabled = false
            etAddMao.isEnabled = false
        }

        //设置物流费的最大值
        etAddWuliu.filters = arrayOf<InputFilter>(MoneyValueFilter() )
        //设置质量的最大值
        etAddPi.filters = arrayOf<InputFilter>(MoneyValueFilter() )
        // Each weight field and the logistics field gets its own MoneyValueFilter instance.
        etAddMao.filters = arrayOf<InputFilter>(MoneyValueFilter() )

        //销售质量
        val linearLayoutManager = LinearLayoutManager(this)
        linearLayoutManager.orientation = LinearLayoutManager.VERTICAL
        rvOut.layoutManager = linearLayoutManager
        qulityOutAdapter = QulityMessageAdapter(this, qulityOutList)
        rvOut.adapter = qulityOutAdapter


        // Photos use a four-column grid. The adapter is created once and receives can_edit, and
        // the 3 passed to setSelectMax matches the three-picture check in onItemPartClicked.
        rvPhoto.layoutManager = GridLayoutManager(this, 4)
        if (adapter == null) {
            adapter = AddCarAdapter(this, this,can_edit)
        }
        adapter!!.setSelectMax(3)
        rvPhoto.adapter = adapter

        // The read-only logistics label always gets the Intent price, even when its frame is
        // hidden.
        tvWuLiu.text = outLogisprice.toString()
        if (outLogisState == 1) {
            flWuLiu1.visibility = View.VISIBLE
            flWuLiu2.visibility = View.VISIBLE
        }else{
            flWuLiu1.visibility = View.GONE
            flWuLiu2.visibility = View.GONE
        }
        if (car != null) {
            tvPalte.text = car!!.carLicense
            tvName.text = car!!.carName
            tvPhone.text = car!!.carPhone
            tvDriving.text = car!!.carDrilicense

            tvOutPi.text = car!!.carOuttare.toString()
            tvOutMao.text = car!!.carOutgross.toString()
            tvOutJing.text = car!!.carOutnet.toString()
            tvOutPerson.text = (car!!.agentOutName ?: "") + "(" + car!!.agentOutPhone + ")"
            // The stored numbers are wrapped in SpannableStringBuilder because EditText.text
            // expects an Editable.
            etAddPi.text = car!!.carIntare.toString().let { SpannableStringBuilder(it) }
            etAddMao.text = car!!.carIngross.toString().let { SpannableStringBuilder(it) }
            etAddWuliu.text = car!!.carLogisprice.toString().let { SpannableStringBuilder(it) }

            // Same formula as the watchers, applied to the stored carIngross and carIntare values.
            val inNet = UtilsBigDecimal.sub(car!!.carIngross, car!!.carIntare)
            tvInJing.text = inNet.toString()
            val sunyi = UtilsBigDecimal.sub(car!!.carOutnet, inNet)
            tvInSunyi.text = sunyi.toString()

            //加载照片
            val carDriimg = car!!.carDriimg
            if (!carDriimg.isNullOrBlank()) {
                // Image strings are #-separated entries whose first comma field is loaded. Every
                // entry targets the same ImageView, so the last entry is the one left showing.
                val drivingImages = carDriimg.split("#")
                if (drivingImages.isNotEmpty()) {
                    for (str in drivingImages) {
                        val strs = str.split(",")
                        Glide.with(this).load(strs[0]).apply(RequestOptions.bitmapTransform(RoundedCorners(5))).into(ivDriving)
                    }
                }
            }

            val carTravelimg = car!!.carTravelimg
            if (!carTravelimg.isNullOrBlank()) {
                val travelImages = carTravelimg.split("#")
                if (travelImages.isNotEmpty()) {
                    for (str in travelImages) {
                        val strs = str.split(",")
                        Glide.with(this).load(strs[0]).apply(RequestOptions.bitmapTransform(RoundedCorners(5))).into(ivTravel)
                    }
                }
            }


            val carInimg = car!!.carInimg
            if (!carInimg.isNullOrBlank()) {
                // Each #-separated entry of carInimg must carry at least two comma fields, the
                // first two going into a network photo entry. These entries sit ahead of any photo
                // picked later.
                val imgs = carInimg.split("#")
                if (imgs.isNotEmpty()) {
                    for (str in imgs) {
                        val strs = str.split(",")
                        photos.add(AddCarPhotoEntity(true, null, strs[0], strs[1]))
                    }
                    adapter!!.setList(photos)
                    adapter!!.notifyDataSetChanged()
                }
            }
        }
    }

    /**
     * 入售方质量
     */
    private fun initInQualityRecyclerView() {
        val linearLayoutManager = LinearLayoutManager(this)
        linearLayoutManager.orientation = LinearLayoutManager.VERTICAL
        rvIn.layoutManager = linearLayoutManager
        // Both adapters are created once and given the shared lists. Only the one matching
        // can_edit is attached, and getInQualitySuccess fills the matching list.
        if (qulityInAdapter == null) {
            qulityInAdapter = QulityConfigAdapter(this, qulityInList)
            qulityInAdapter!!.setOnValueChangedListener(object : QulityConfigAdapter.OnValueChangedListener {
                override fun onValueChanged(position: Int, str: String) {
                    // Guards against a position past the end of the list, e.g. position 3 when the
                    // list holds 3 rows.
                    if (qulityInList.size < position + 1) {
                        return
                    }
                    qulityInList[position].value = str
                    Log.d("-----", " qulityConfigList[position]:" + qulityInList[position].toString()+"")
                }
            })
        }

        if (qulityConfigAdapter1 == null) {
            qulityConfigAdapter1 = QulityConfigDetailAdapter(this, qulityConfigList1)
        }
        if (can_edit) {
            rvIn.adapter = qulityInAdapter
        } else {
            rvIn.adapter = qulityConfigAdapter1
        }
    }


    override fun createView(): InCarActView = this

    override fun createPresenter(): InCarActPresent = InCarActPresent()

    override fun setStatusBarColor(): Int {
        setDark(false)
        return resources.getColor(R.color.main_color)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_incar
    }

    /**
     * type 0 opens the picker for adding a photo and type 1 previews the tapped one; any other
     * type does nothing.
     */
    override fun onItemPartClicked(type: Int, photo: AddCarPhotoEntity?) {
        when (type) {
            // 添加图片
            0 -> {
                if (!can_edit) {
                    return
                }
                if (adapter != null) {
                    val data = adapter!!.data
                    if (data != null) {
                        // Counts what the adapter currently holds, including network photos, so
                        // three stored images already block adding more.
                        if (data.size >= 3) {
                            showSnackbar(backIv, "只能上传三张图片")
                            return
                        }
                        // Request code 10110 must match the check in onActivityResult, or picked
                        // images are never added.
                        PictureSelectorManager.getInstance().selectPicture(this, 3, 1, false, 10110, true)
                    }
                }

            }
            // 预览图片
            1 -> {
                val list = ArrayList<String>()
                // Preview shows just this one image: its netImageUrl if it is a network entry,
                // else the local file path; a missing path gives an empty list.
                if (photo!!.isNetImage) {
                    if (photo.netImageUrl != null) {
                        list.add(photo.netImageUrl!!)
                    }
                } else {
                    if (photo.localImage != null && photo.localImage!!.path != null) {
                        list.add(photo.localImage!!.path)
                    }
                }
                val imagePreviewOptions = ImagePreviewLoader.getInstance().load(list)
                imagePreviewOptions?.setContext(this)
                        ?.setCurrentIndex(0)
                        ?.setFullscreen(true)
                        ?.setIndicatorType(ImagePreviewOptions.IndicatorType.Number)
                        ?.setShow(true)
                        ?.setSingleFling(true)
                        ?.start()
            }
       else->{}
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Picker results are read for every request code first; an empty result ends here before
        // the request code is checked.
        val selectList = PictureSelector.obtainMultipleResult(data)
        if (selectList.isEmpty()) return
        // New picks are appended as local entries after the existing photos, and the adapter is
        // handed the whole list again.
        if (10110 == requestCode) {
            for (media in selectList) {
                photos.add(AddCarPhotoEntity(false, media, "", ""))
            }

            adapter?.setList(photos)
            adapter?.notifyDataSetChanged()

        }

    }

    /**
     * Agree submits as type 2 (intake through carIn) and refuse as type 1 (update through
     * carUpdate); the submit button id is bound here but matches neither branch.
     */
    @OnClick(R.id.act_incar_btn_submit, R.id.act_incar_btn_agree, R.id.act_incar_btn_refuse)
    fun onViewClicked(view: View) {
        if (!can_edit) {
            return
        }
        when (view.id) {
            R.id.act_incar_btn_agree -> uploadImages(2)
            R.id.act_incar_btn_refuse -> uploadImages(1)
            else -> {
            }
        }
    }

    /**
     * Starts the upload chain. Network photos ahead of the first local one contribute their keys.
     * The first local photo is uploaded with its index and type and the method returns, leaving
     * the rest to upLoadPicturesSuccess.
     */
    private fun uploadImages(type: Int) {
        for (i in photos.indices) {
            if (!photos[i].isNetImage) {
                val localImage = photos[i].localImage
                // compressPath is used, so a local entry without a compressed path fails here.
                presenter.upLoadPictures(File(localImage!!.compressPath), i, type)
                showProgressDialog("")
                return
            } else {
                photos[i].netImageKey?.let {
                    hasPictureKeyList.add(it)
                }
            }
        }
        // Reached only when no photo is local: the network keys are already collected and the
        // request goes out directly.
        if (type == 1) {
            carUpdate()
            showProgressDialog("")
        } else if (type == 2) {
            carIn()
            showProgressDialog("")
        }
    }

    /**
     * Joins both key lists with # and drops the trailing separator, e.g. ["a","b"] becomes "a#b",
     * while an empty list leaves "". Then it sends the update request with the displayed net, both
     * weights and the quality JSON.
     */
    private fun carUpdate() {
        var imageKeys: String = "";
        var hadImageUrls: String = ""
        if (uploadPictureList.size > 0) {
            val builder = StringBuilder()
            for (str in uploadPictureList) {
                builder.append(str).append("#")
            }
            imageKeys = builder.substring(0, builder.length - 1)
        }

        if (hasPictureKeyList.size > 0) {
            val builder2 = StringBuilder()
            for (str in hasPictureKeyList) {
                builder2.append(str).append("#")
            }
            hadImageUrls = builder2.substring(0, builder2.length - 1)
        }

        // The net sent is the label text, i.e. the last value the watchers or initView wrote, not
        // a fresh computation.
        presenter.inUpdateCar(data!!.outID!!, car!!.carID!!, tvInJing.text.toString(), etAddMao.text.toString(), etAddPi.text.toString(),
                Gson().toJson(qulityInList), imageKeys, hadImageUrls, etAddWuliu.text.toString()
        )
    }

    /**
     * Same payload built the same way as carUpdate, but sent through inStorageCar.
     */
    private fun carIn() {
        var imageKeys: String = "";
        var hadImageUrls: String = ""
        if (uploadPictureList.size > 0) {
            val builder = StringBuilder()
            for (str in uploadPictureList) {
                builder.append(str).append("#")
            }
            imageKeys = builder.substring(0, builder.length - 1)
        }

        if (hasPictureKeyList.size > 0) {
            val builder2 = StringBuilder()
            for (str in hasPictureKeyList) {
                builder2.append(str).append("#")
            }
            hadImageUrls = builder2.substring(0, builder2.length - 1)
        }

        presenter.inStorageCar(data!!.outID!!, car!!.carID!!, tvInJing.text.toString(), etAddMao.text.toString(), etAddPi.text.toString(),
                Gson().toJson(qulityInList), imageKeys, hadImageUrls, etAddWuliu.text.toString()
        )
    }

    /**
     * Continues the chain: stores the first returned path, then scans onward from the next index.
     * It uploads the next local photo or collects network keys until the list ends.
     */
    override fun upLoadPicturesSuccess(photoPath: List<String>, position: Int, type: Int) {
        uploadPictureList.add(photoPath[0])
        // Example: photos [net, local, net]. uploadImages records key 0 and uploads index 1; here
        // the scan records key 2, and 1 + 2 = 3 equals the photo count, so submit runs.
        if (position < photos.size - 1) {
            for (i in position + 1 until photos.size) {
                if (!photos[i].isNetImage) {
                    val localImage = photos[i].localImage
                    presenter.upLoadPictures(File(localImage!!.compressPath), i, type)
                    return
                } else {
                    photos[i].netImageKey?.let {
                        hasPictureKeyList.add(it)
                    }
                }
            }

            // Submits only when every photo is accounted for by exactly one key; otherwise the
            // dialog is closed without a request.
            if (uploadPictureList.size + hasPictureKeyList.size == photos.size) {
                submit(type)
            } else {
                dismissProgressDialog()
            }
        } else {
            submit(type)
        }
    }

    /**
     * An upload failure stops the chain. Keys gathered so far are cleared so a retry starts over.
     */
    override fun upLoadPicturesString(failInfo: String, position: Int, type: Int) {
        dismissProgressDialog()
        showSnackbar(backIv, failInfo)
        uploadPictureList.clear()
        hasPictureKeyList.clear()
    }

    /**
     * 入售方质量请求成功
     */
    override fun getInQualitySuccess(qulityConfigList: List<QulityConfigBean>) {
        // can_edit decides which list receives the rows, matching the adapter attached in
        // initInQualityRecyclerView.
        if (can_edit) {
            qulityInList.clear()
            qulityInList.addAll(qulityConfigList)
            qulityInAdapter?.notifyDataSetChanged()
        } else {            //显示里面的数据
            qulityConfigList1.clear()
            qulityConfigList1.addAll(qulityConfigList)
            qulityConfigAdapter1?.notifyDataSetChanged()
        }
    }

    override fun getInQualityFail(failInfo: String) {
        showSnackbar(backIv, failInfo)
    }

    /**
     * 出售方质量
     */
    override fun getOutQualitySuccess(qulityConfigList: List<QulityConfigBean>) {
        // The list is refilled in place rather than replaced, since qulityOutAdapter was built on
        // this same list.
        qulityOutList.clear()
        qulityOutList.addAll(qulityConfigList)
        qulityOutAdapter?.notifyDataSetChanged()
    }

    override fun getOutQualityFail(failInfo: String) {
        showSnackbar(backIv, failInfo)
    }

    /**
     * Success callbacks close the dialog and leave the screen.
     */
    override fun outStorageCarSuccess() {
        dismissProgressDialog()
        finishActivity()
    }

    /**
     * Clearing both key lists lets a new tap rebuild them from photos without duplicates;
     * outSaveCarFail does the same.
     */
    override fun outStorageCarFail(failInfo: String) {
        dismissProgressDialog()
        showSnackbar(backIv, failInfo)
        uploadPictureList.clear()
        hasPictureKeyList.clear()
    }

    override fun outSaveCarSuccess() {
        dismissProgressDialog()
        finishActivity()
    }

    override fun outSaveCarFail(failInfo: String) {
        dismissProgressDialog()
        showSnackbar(backIv, failInfo)
        uploadPictureList.clear()
        hasPictureKeyList.clear()
    }

    /**
     * Routes the finished upload chain to the same request the button chose: 1 for update, 2 for
     * intake.
     */
    private fun submit(type: Int) {
        if (type == 1) {
            carUpdate()
        } else if (type == 2) {
            carIn()
        }
    }
}
