/*
 * Shows the details of one vehicle trip record and its outbound and inbound inspection data. init
 * reads a record id from the launching intent and asks CarMessageActPresent to load it. The
 * presenter answers through getCarMessageSuccess or getCarMessageFail. On success, initNetView
 * fills the header and weight text views, merges the outbound and inbound quality lists into table
 * rows, and splits the image strings into two four-column thumbnail grids. The photo adapters are
 * built once on mutable lists that are later filled in place. Tapping any thumbnail opens a
 * full-screen preview of that single image.
 */
package com.obverex.dlexchange.activity.settlement.broker

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import butterknife.OnClick
import com.obverex.app.AppConstant
import com.obverex.dlexchange.R
import com.obverex.dlexchange.activity.base.BaseActivity
import com.obverex.dlexchange.activity.settlement.broker.adapter.VTPhotoThumbnailAdapter
import com.obverex.dlexchange.activity.settlement.broker.adapter.VTQualityAdapter
import com.obverex.dlexchange.activity.settlement.broker.bean.PhotoThumbnail
import com.obverex.dlexchange.activity.settlement.broker.bean.QualityInformation
import com.obverex.dlexchange.activity.settlement.broker.bean.QualityInformationAll
import com.obverex.dlexchange.activity.settlement.broker.bean.VTCarDetailBean
import com.obverex.dlexchange.activity.settlement.broker.present.CarMessageActPresent
import com.obverex.dlexchange.activity.settlement.broker.view.CarMessageActView
import com.obverex.dlexchange.core.utils.ConcealUtils
import com.obverex.dlexchange.decoupling.image_preview.ImagePreviewLoader
import com.obverex.dlexchange.decoupling.image_preview.ImagePreviewOptions

/**
 * Acts as its own view for CarMessageActPresent and as the click listener for both photo grids, so
 * a thumbnail tap in either grid arrives at onItemSubmitClicked.
 */
class CarMessageActivity : BaseActivity<CarMessageActView, CarMessageActPresent>(), CarMessageActView, VTPhotoThumbnailAdapter.OnPhotoItemClickedListener {

    @BindView(R.id.back_iv)
    lateinit var backIv: ImageView

    @BindView(R.id.agent1_tv)
    lateinit var tvOutperson: TextView

    @BindView(R.id.agent2_tv)
    lateinit var tvInperson: TextView

    @BindView(R.id.address1_tv)
    lateinit var address1Tv: TextView

    @BindView(R.id.address2_tv)
    lateinit var address2Tv: TextView

    @BindView(R.id.act_wccarmessage_tv_name)
    lateinit var tvName: TextView

    @BindView(R.id.act_wccarmessage_tv_plate)
    lateinit var tvPlate: TextView

    @BindView(R.id.act_wccarmessage_tv_time)
    lateinit var tvTime: TextView

    @BindView(R.id.act_wccarmessage_tv_phone)
    lateinit var tvPhone: TextView

    @BindView(R.id.act_wccarmessage_tv_outtime)
    lateinit var tvOuttime: TextView

    @BindView(R.id.act_wccarmessage_tv_intime)
    lateinit var tvIntime: TextView

    @BindView(R.id.act_wccarmessage_tv_driving_licence)
    lateinit var tvDrivingLicence: TextView


    @BindView(R.id.act_wccarmessage_tv_table_1_1)
    lateinit var tvTable11: TextView

    @BindView(R.id.act_wccarmessage_tv_table_1_2)
    lateinit var tvTable12: TextView

    @BindView(R.id.act_wccarmessage_tv_table_1_3)
    lateinit var tvTable13: TextView

    @BindView(R.id.act_wccarmessage_tv_table_2_1)
    lateinit var tvTable21: TextView

    @BindView(R.id.act_wccarmessage_tv_table_2_2)
    lateinit var tvTable22: TextView

    @BindView(R.id.act_wccarmessage_tv_table_2_3)
    lateinit var tvTable23: TextView


    @BindView(R.id.act_wccarmessage_tv_table_3_1)
    lateinit var tvTable31: TextView

    @BindView(R.id.act_wccarmessage_tv_table_3_2)
    lateinit var tvTable32: TextView

    @BindView(R.id.act_wccarmessage_tv_table_3_3)
    lateinit var tvTable33: TextView


    @BindView(R.id.act_wccarmessage_rv_table2)
    lateinit var rvTable2:RecyclerView

    @BindView(R.id.act_wccarmessage_rv_out)
    lateinit var rvOut:androidx.recyclerview.widget.RecyclerView

    @BindView(R.id.act_wccarmessage_rv_in)
    lateinit var rvIn:androidx.recyclerview.widget.RecyclerView

    /**
     * Holds the last record delivered by getCarMessageSuccess; initNetView reads its argument, not
     * this field.
     */
    var data: VTCarDetailBean? = null
    /**
     * Filled from the presenter's parse of the outbound and inbound quality JSON. Each list is
     * cleared and refilled only when its JSON string is non-blank; otherwise it keeps what it
     * held.
     */
    var outQuality = mutableListOf<QualityInformation>()
    var inQuality = mutableListOf<QualityInformation>()
    /**
     * Table rows, one per outbound quality entry; VTQualityAdapter is built on this same list
     * instance.
     */
    var allQuality = mutableListOf<QualityInformationAll>()

    private var adapter : VTQualityAdapter?=null

    /**
     * The photo adapters hold these exact lists, so the lists are appended to and then
     * notifyDataSetChanged is called, instead of being replaced.
     */
    private var outPhotos = mutableListOf<PhotoThumbnail>()
    private var inPhotos = mutableListOf<PhotoThumbnail>()
    private var outPhotoAdapter : VTPhotoThumbnailAdapter? = null
    private var inPhotoAdapter : VTPhotoThumbnailAdapter? = null

    /**
     * Stays empty when the intent has no extra; init then sends no request and the screen keeps
     * its layout defaults.
     */
    private var carId: String = ""

    override fun createView(): CarMessageActView {
        return this
    }

    override fun createPresenter(): CarMessageActPresent {
        return CarMessageActPresent()
    }

    /**
     * Must run after the views are bound, since it attaches layout managers and adapters to the
     * RecyclerViews before any data arrives.
     */
    override fun init() {
        if (getIntent() != null) {
            carId = getIntent().getStringExtra(AppConstant.item_to_CarMessageActivity) ?: ""
        }

        val linearLayoutManager = LinearLayoutManager(this)
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL)
        rvTable2.layoutManager = linearLayoutManager

        // Four thumbnails per row; the inbound grid uses the same layout.
        rvOut.layoutManager = androidx.recyclerview.widget.GridLayoutManager(this, 4)
        if (adapter == null) {
            outPhotoAdapter = VTPhotoThumbnailAdapter(this, outPhotos, this)
        }
        rvOut.adapter = outPhotoAdapter

        rvIn.layoutManager = androidx.recyclerview.widget.GridLayoutManager(this, 4)
        if (adapter == null) {
            inPhotoAdapter = VTPhotoThumbnailAdapter(this, inPhotos, this)
        }
        rvIn.adapter = inPhotoAdapter


        // The progress dialog opened here is closed by either presenter callback, success or fail.
        if (carId.isNotBlank()){
            showProgressDialog("")
            presenter.getCarMessage(carId)
        }
    }

    override fun setStatusBarColor(): Int {
        setDark(false)
        return resources.getColor(R.color.main_color)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_carmessage
    }


    /**
     * Called only from getCarMessageSuccess; fills every part of the screen from one record.
     */
    private fun initNetView(data: VTCarDetailBean) {
        tvName.text = data.carName
        tvPlate.text = data.carLicense
        tvTime.text = data.routeDate
        tvPhone.text = "联系电话：${data.carPhone}"
        // The licence number is passed through ConcealUtils.concealString before display, and the
        // label is prefixed to it.
        tvDrivingLicence.text = "驾驶证号：${data.carDrilicense?.let { ConcealUtils.concealString(it) }}"
        tvOuttime.text = "出库时间：${data.carOutdate}"
        tvIntime.text = "入库时间：${data.carIndate}"
        tvTable11.text = data.carOuttareStr
        tvTable12.text = data.carOutgrossStr
        tvTable13.text = data.carOutnetStr
        tvTable21.text = data.carIntareStr
        tvTable22.text = data.carIngrossStr
        tvTable23.text = data.carInnetStr
        tvTable33.text = data.lossNumber.toString()
        tvOutperson.text = data.agentOutName
        tvInperson.text = data.agentInName
        address1Tv.text = data.outAddress
        address2Tv.text = data.carRealAddress

        if (data.carOutquajson != null && !data.carOutquajson.isNullOrBlank()) {
            outQuality.clear()
            outQuality.addAll(presenter.getQualityInformation(data.carOutquajson!!))
        }
        if (data.carInquajson != null && !data.carInquajson.isNullOrBlank()) {
            inQuality.clear()
            inQuality.addAll(presenter.getQualityInformation(data.carInquajson!!))
        }

        // Builds rows keyed by outbound entries. Example: outbound [A=1, B=2] and inbound [B=5,
        // C=7] give rows A(1, empty) and B(2, 5); C gets no row because only outbound keys start a
        // row.
        for (out in outQuality) {
            val quality = QualityInformationAll()
            quality.key = out.key
            quality.value1 = out.value
            quality.type1 = out.type
            quality.comment1 = out.comment

            // Every inbound entry is checked. If several share the key, the last match overwrites
            // the earlier ones.
            for (intem in inQuality) {
                if (out.key == intem.key) {
                    quality.value2 = intem.value
                    quality.type2 = intem.type
                    quality.comment2 = intem.comment
                }
            }

            allQuality.add(quality)
        }

        // The quality adapter is attached only when at least one row exists; with no outbound
        // entries the table stays without an adapter.
        if(allQuality.size > 0){
            if (adapter == null) {
                adapter = VTQualityAdapter(this, allQuality)
            }
            rvTable2.adapter = adapter
        }

        // Images are separated by '#'; the first comma-separated field of each entry is used
        if (data.carOutimg != ""){
            data.carOutimg?.let {
                // Example: "u1,x#u2" splits into ["u1,x", "u2"], giving thumbnails "u1" and "u2".
                // A null string is skipped by the let.
                val images = it.split("#")
                if (images.isNotEmpty()){
                    for (image in images){
                        val imagesitem = image.split(",")
                        outPhotos.add(PhotoThumbnail(imagesitem[0]))
                    }
                    outPhotoAdapter?.notifyDataSetChanged()
                }
            }
        }
        if (data.carInimg != ""){
            data.carInimg?.let {
                val images = it.split("#")
                if (images.isNotEmpty()){
                    for (image in images){
                        val imagesitem = image.split(",")
                        inPhotos.add(PhotoThumbnail(imagesitem[0]))
                    }
                    inPhotoAdapter?.notifyDataSetChanged()
                }
            }
        }


    }

    /**
     * Builds a list holding only the tapped image, so the preview starts at index 0 and shows one
     * image. If imageUrl is null, the list passed to load is empty.
     */
    override fun onItemSubmitClicked(data: PhotoThumbnail) {
        val photos  = mutableListOf<String>()
        data.imageUrl?.let { photos.add(it) }

        ImagePreviewLoader.getInstance().load(photos)?.setContext(this)?.setCurrentIndex(0)
            ?.setFullscreen(true)?.setIndicatorType(ImagePreviewOptions.IndicatorType.Number)
            ?.setShow(true)?.setSingleFling(true)?.start()

    }


    @OnClick(R.id.back_iv)
    fun onViewClicked(view: View) {
        when (view.id) {
            R.id.back_iv -> finishActivity()
        }
    }

    /**
     * Stores the record before filling the views.
     */
    override fun getCarMessageSuccess(data: VTCarDetailBean) {
        dismissProgressDialog()
        this.data = data
        initNetView(data)
    }

    /**
     * Shows the presenter's message in a snackbar anchored on the back button.
     */
    override fun getCarMessageFail(string: String) {
        dismissProgressDialog()
        showSnackbar(backIv, string)
    }
}
