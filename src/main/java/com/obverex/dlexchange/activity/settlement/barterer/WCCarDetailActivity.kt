/*
 * Shows one vehicle's outbound and inbound weighing, quality and photo record, and lets the user
 * confirm storage. init reads the vehicle id from the intent and sets up the list views, then asks
 * the presenter to load the record. The presenter replies through getWCCarDetailSuccess or
 * getWCCarDetailFail. The success path keeps the bean and fills the views through initNetView. The
 * submit button is only useful after that, since it reads ids from the kept bean; buyerStorage
 * then reports through buyerStorageSuccess, which closes the screen, or buyerStorageFail.
 */
package com.obverex.dlexchange.activity.settlement.barterer

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView
import butterknife.OnClick

import com.obverex.app.AppConstant
import com.obverex.dlexchange.R
import com.obverex.dlexchange.activity.base.BaseActivity
import com.obverex.dlexchange.activity.settlement.barterer.adapter.PhotoThumbnailAdapter
import com.obverex.dlexchange.activity.settlement.barterer.adapter.QualityAdapter
import com.obverex.dlexchange.activity.settlement.barterer.bean.PhotoThumbnail
import com.obverex.dlexchange.activity.settlement.barterer.bean.QualityInformation
import com.obverex.dlexchange.activity.settlement.barterer.bean.QualityInformationAll
import com.obverex.dlexchange.activity.settlement.barterer.bean.WCCarDetailBean
import com.obverex.dlexchange.activity.settlement.barterer.present.WCCarDetailActPresent
import com.obverex.dlexchange.activity.settlement.barterer.utils.PhotoShowUtils
import com.obverex.dlexchange.activity.settlement.barterer.view.WCCarDetailActView
import com.obverex.dlexchange.core.utils.ConcealUtils
import com.obverex.dlexchange.decoupling.image_preview.ImagePreviewLoader
import com.obverex.dlexchange.decoupling.image_preview.ImagePreviewOptions

/**
 * Acts as its own presenter view and as the click listener handed to both photo thumbnail
 * adapters, so thumbnail taps arrive in onItemSubmitClicked.
 */
class WCCarDetailActivity : BaseActivity<WCCarDetailActView, WCCarDetailActPresent>(),
    WCCarDetailActView, PhotoThumbnailAdapter.OnPhotoItemClickedListener {
    override fun createView() = this

    override fun createPresenter() = WCCarDetailActPresent()
    override fun getLayoutId() = R.layout.activity_wccardetail

    @BindView(R.id.back_iv)
    lateinit var backIv: ImageView
    @BindView(R.id.act_wccardetail_tv_name)
    lateinit var tvName: TextView
    @BindView(R.id.act_wccardetail_tv_phone)
    lateinit var tvPhone: TextView
    @BindView(R.id.act_wccardetail_tv_time)
    lateinit var tvTime: TextView
    @BindView(R.id.act_wccardetail_tv_plate)
    lateinit var tvPlate: TextView
    @BindView(R.id.act_wccardetail_tv_driving_licence)
    lateinit var tvDrivingLicence: TextView
    @BindView(R.id.act_wccardetail_tv_outtime)
    lateinit var tvOuttime: TextView
    @BindView(R.id.act_wccardetail_tv_intime)
    lateinit var tvIntime: TextView
    @BindView(R.id.act_wccardetail_tv_table_1_1)
    lateinit var tvTable11: TextView // 出库皮重 1行1列
    @BindView(R.id.act_wccardetail_tv_table_1_2)
    lateinit var tvTable12: TextView // 出库毛重 1行2列
    @BindView(R.id.act_wccardetail_tv_table_1_3)
    lateinit var tvTable13: TextView // 出库净重 1行3列
    @BindView(R.id.act_wccardetail_tv_table_2_1)
    lateinit var tvTable21: TextView // 入库皮重 2行1列
    @BindView(R.id.act_wccardetail_tv_table_2_2)
    lateinit var tvTable22: TextView // 入库毛重 2行2列
    @BindView(R.id.act_wccardetail_tv_table_2_3)
    lateinit var tvTable23: TextView // 入库净重 2行3列
    @BindView(R.id.act_wccardetail_tv_table_3_1)
    lateinit var tvTable31: TextView // 3行1列
    @BindView(R.id.act_wccardetail_tv_table_3_2)
    lateinit var tvTable32: TextView // 3行2列
    @BindView(R.id.act_wccardetail_tv_table_3_3)
    lateinit var tvTable33: TextView // 结算损失 3行3列
    @BindView(R.id.act_wccardetail_rv_table2)
    lateinit var rvTable2: RecyclerView
    @BindView(R.id.act_wccardetail_tv_outperson)
    lateinit var tvOutperson: TextView // 出库跟单:
    @BindView(R.id.act_wccardetail_tv_inperson)
    lateinit var tvInperson: TextView // 入库跟单:
    /**
     * Table adapter for the merged quality rows; it is created on the first load that yields at
     * least one row.
     */
    private var adapter: QualityAdapter? = null

    /**** 入库拍照 ****/
    @BindView(R.id.act_wccardetail_rv_in)
    lateinit var rvIn: RecyclerView
    private var inPhotoAdapter: PhotoThumbnailAdapter? = null
    var inQuality: MutableList<QualityInformation> = mutableListOf() // 入库数据
    /**
     * Rows shown in rvTable2, one per outbound quality item, with the matching inbound values
     * beside it.
     */
    var allQuality: MutableList<QualityInformationAll> = mutableListOf() // 全部数据

    /**** 出库拍照 ****/
    @BindView(R.id.act_wccardetail_rv_out)
    lateinit var rvOut: RecyclerView
    private var outPhotoAdapter: PhotoThumbnailAdapter? = null
    @BindView(R.id.act_wccardetail_iv_show)
    lateinit var ivPhoto: ImageView
    @BindView(R.id.act_wccardetail_ll_photo)
    lateinit var llPhoto: LinearLayout

    var outQuality: MutableList<QualityInformation> = mutableListOf() // 出库数据
    private var outPhotos: MutableList<PhotoThumbnail> = mutableListOf() // 出库拍照
    private var inPhotos: MutableList<PhotoThumbnail> = mutableListOf() // 入库拍照

    /**
     * Stays empty when the intent carries no id, and then no request is made.
     */
    private var carId = ""
    /**
     * Set only by a successful load; until then the submit button does nothing.
     */
    var data: WCCarDetailBean? = null

    /**
     * The photo adapters are bound here to outPhotos and inPhotos while those lists are still
     * empty; initNetView later fills the same lists and notifies the adapters.
     */
    override fun init() {
        if (intent != null) {
            carId = intent.getStringExtra(AppConstant.item_to_WCCarDetailActivity) ?: ""
        }
        val linearLayoutManager = LinearLayoutManager(this)
        linearLayoutManager.orientation = RecyclerView.VERTICAL
        rvTable2.layoutManager = linearLayoutManager
        // Both photo grids show four thumbnails per row.
        rvOut.layoutManager = GridLayoutManager(this, 4)
        if (adapter == null)
            outPhotoAdapter = PhotoThumbnailAdapter(this, outPhotos, this)
        rvOut.adapter = outPhotoAdapter
        rvIn.layoutManager = GridLayoutManager(this, 4)
        if (adapter == null)
            inPhotoAdapter = PhotoThumbnailAdapter(this, inPhotos, this)
        rvIn.adapter = inPhotoAdapter
        // A blank id such as "  " also skips the request, so no progress dialog is left open.
        if (!carId.isBlank()) {
            // Dismissed by whichever load callback runs.
            showProgressDialog("")
            presenter.getWCCarDetail(carId)
        }
    }

    override fun setStatusBarColor(): Int {
        setDark(false)
        return resources.getColor(R.color.main_color)
    }

    /**
     * Fills the text fields straight from the bean, then builds the quality table and the two
     * photo grids from its encoded fields.
     */
    private fun initNetView(data: WCCarDetailBean) {
        tvName.text = data.carName
        tvPlate.text = data.carLicense
        tvTime.text = data.carOutdate // 提货时间 与 出库时间 都显示 出库时间
        tvPhone.text = "联系电话：${data.carPhone}"
        tvDrivingLicence.text = "驾驶证号：${ConcealUtils.concealString(data.carDrilicense)}"
        tvOuttime.text = "出库时间：${data.carOutdate}"
        tvIntime.text = "入库时间：${data.carIndate}"
        tvTable11.text = data.carOuttareStr
        tvTable12.text = data.carOutgrossStr
        tvTable13.text = data.carOutnetStr
        tvTable21.text = data.carIntareStr
        tvTable22.text = data.carIngrossStr
        tvTable23.text = data.carInnetStr
        tvTable33.text = data.lossNumber
        tvOutperson.text = data.agentOutName
        tvInperson.text = data.agentInName
        // A blank JSON field leaves the list as it was instead of clearing it.
        if (!data.carOutquajson.isBlank()) {
            outQuality.clear()
            outQuality.addAll(presenter.getQualityInformation(data.carOutquajson))
        }
        if (!data.carInquajson.isBlank()) {
            inQuality.clear()
            inQuality.addAll(presenter.getQualityInformation(data.carInquajson))
        }
        // Joins the two quality lists on key, driven by the outbound list. For outbound keys [A,
        // B] and inbound keys [B, C], this gives row A with an empty second column and row B with
        // both columns; C is dropped. If several inbound items share a key, the last one wins.
        for (item in outQuality) {
            val oneLine = QualityInformationAll()
            oneLine.key = item.key
            oneLine.value1 = item.value
            oneLine.type1 = item.type
            oneLine.comment1 = item.comment
            for (item2 in inQuality) {
                if (item.key == item2.key) {
                    oneLine.value2 = item2.value
                    oneLine.type2 = item2.type
                    oneLine.comment2 = item2.comment
                }
            }
            allQuality.add(oneLine)
        }
        // With no outbound quality items, no table adapter is attached.
        if (allQuality.size > 0){
            if (adapter == null)
                adapter = QualityAdapter(this, allQuality)
            rvTable2.adapter = adapter
        }

        /** ##出库拍照 **/
        if (data.carOutimg != "") {
            // Photo entries are separated by '#', and only the first comma-separated field of each
            // entry is kept as the URL. For example, "u1,x#u2" yields u1 and u2.
            val outs = data.carOutimg.split("#")
            if (outs.isNotEmpty()) {
                for (str in outs) {
                    val imgUrlStr = str.split(",")
                    outPhotos.add(PhotoThumbnail(imgUrlStr[0]))
                }
                // Needed because the adapter holds this same list object and is not told of the
                // additions otherwise.
                outPhotoAdapter?.notifyDataSetChanged()
            }
        }
        /** ##入库拍照 **/
        if (data.carInimg != "") {
            val ins = data.carInimg.split("#")
            if (ins.isNotEmpty()) {
                for (str in ins) {
                    val imgUrlStr = str.split(",")
                    inPhotos.add(PhotoThumbnail(imgUrlStr[0]))
                }
                inPhotoAdapter?.notifyDataSetChanged()
            }
        }
    }

    /**
     * Opens a full-screen preview of the single tapped image at index 0. A thumbnail with a null
     * URL passes an empty list to the loader.
     */
    override fun onItemSubmitClicked(data: PhotoThumbnail) {
        val imageUrls = mutableListOf<String>()
        data.imageUrl?.let { imageUrls.add(it) }
        // The safe-call chain skips the whole preview when load returns null.
        val imagePreviewOptions = ImagePreviewLoader.instance.load(imageUrls)
        imagePreviewOptions?.setContext(this)
            ?.setCurrentIndex(0)
            ?.setFullscreen(true)
            ?.setIndicatorType(ImagePreviewOptions.IndicatorType.Number)
            ?.setShow(true)
            ?.setSingleFling(true)
            ?.start()
    }

    @OnClick(
        R.id.back_iv,
        R.id.act_wccardetail_btn_submit,
        R.id.act_wccardetail_iv_show
    )
    fun onViewClicked(view: View) {
        when (view.id) {
            R.id.back_iv -> {
                finishActivity()
            }
            R.id.act_wccardetail_iv_show -> PhotoShowUtils.changeShowOrHide(this, llPhoto, ivPhoto)
            R.id.act_wccardetail_btn_submit -> {
                // Both ids must be present in the loaded bean; otherwise the click is ignored
                // without any message.
                data?.let {
                    val outID = it.outID
                    val carID = it.carID
                    if (outID != null && carID != null){
                        presenter.buyerStorage(carID, outID)
                        // Closed by buyerStorageSuccess or buyerStorageFail.
                        showProgressDialog("")
                    }
                }
            }
        }
    }

    /**
     * On success, shows a short confirmation and closes the screen.
     */
    override fun buyerStorageSuccess() {
        dismissProgressDialog()
        Toast.makeText(this, "入库成功", Toast.LENGTH_SHORT).show()
        finishActivity()
    }

    override fun buyerStorageFail(string: String) {
        dismissProgressDialog()
        showSnackbar(backIv, string)
    }

    override fun getWCCarDetailSuccess(data: WCCarDetailBean) {
        dismissProgressDialog()
        // Stored before initNetView so that the submit handler can read outID and carID.
        this.data = data
        initNetView(data)
    }

    /**
     * The error text is shown in a snackbar anchored on the back button, and the screen stays
     * open.
     */
    override fun getWCCarDetailFail(string: String) {
        dismissProgressDialog()
        showSnackbar(backIv, string)
    }
}
