/*
 * Shows the detail record of one vehicle's shipment. init reads a car id from the launching
 * intent, prepares the lists and asks the presenter for the record. The presenter answers through
 * getVTCarDetailSuccess or getVTCarDetailFail, and both close the progress dialog that init
 * opened. On success, initNetView fills the text fields, merges outbound and inbound quality
 * entries by key into one table, and splits the image strings into two thumbnail grids. Tapping a
 * thumbnail opens that single image in a fullscreen preview.
 */
package com.obverex.dlexchange.activity.settlement.broker

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView
import butterknife.OnClick

import com.obverex.app.AppConstant
import com.obverex.dlexchange.R
import com.obverex.dlexchange.activity.base.BaseActivity
import com.obverex.dlexchange.activity.settlement.barterer.utils.PhotoShowUtils
import com.obverex.dlexchange.activity.settlement.broker.adapter.VTPhotoThumbnailAdapter
import com.obverex.dlexchange.activity.settlement.broker.adapter.VTQualityAdapter
import com.obverex.dlexchange.activity.settlement.broker.bean.PhotoThumbnail
import com.obverex.dlexchange.activity.settlement.broker.bean.QualityInformation
import com.obverex.dlexchange.activity.settlement.broker.bean.QualityInformationAll
import com.obverex.dlexchange.activity.settlement.broker.bean.VTCarDetailBean
import com.obverex.dlexchange.activity.settlement.broker.present.VTCarDetailActPresent
import com.obverex.dlexchange.activity.settlement.broker.view.VTCarDetailActView
import com.obverex.dlexchange.core.utils.ConcealUtils
import com.obverex.dlexchange.decoupling.image_preview.ImagePreviewLoader
import com.obverex.dlexchange.decoupling.image_preview.ImagePreviewOptions

/**
 * Acts as its own MVP view, so the presenter reports back here. It is also the click listener
 * passed to both thumbnail adapters.
 */
class VTCarDetailActivity : BaseActivity<VTCarDetailActView, VTCarDetailActPresent>(), VTCarDetailActView, VTPhotoThumbnailAdapter.OnPhotoItemClickedListener {
    @BindView(R.id.back_iv)
    lateinit var backIv: ImageView

    @BindView(R.id.activity_vtcardetail_tv_time)
    lateinit var tvTime: TextView

    @BindView(R.id.activity_vtcardetail_tv_name)
    lateinit var tvName: TextView

    @BindView(R.id.activity_vtcardetail_tv_phone)
    lateinit var tvPhone: TextView

    @BindView(R.id.activity_vtcardetail_tv_drivinglicense)
    lateinit var tvDrivinglicense: TextView

    @BindView(R.id.activity_vtcardetail_tv_plate)
    lateinit var tvPlate: TextView


    @BindView(R.id.activity_vtcardetail_tv_outtime)
    lateinit var tvOutTime: TextView

    @BindView(R.id.activity_vtcardetail_tv_intime)
    lateinit var tvInTime: TextView

    @BindView(R.id.activity_vtcardetail_tv_ship_address)
    lateinit var tvShipAddress: TextView

    @BindView(R.id.activity_vtcardetail_tv_harvest_address)
    lateinit var tvHarvestAddress: TextView

    @BindView(R.id.activity_vtcardetail_tv_outperson)
    lateinit var tvOutPerson: TextView

    @BindView(R.id.activity_vtcardetail_tv_inperson)
    lateinit var tvInPerson: TextView

    @BindView(R.id.activity_vtcardetail_tv_harvest_address_2)
    lateinit var tvHarvestAddress2: TextView


    @BindView(R.id.activity_vtcardetail_tv_table_1_2)
    lateinit var tvTable12: TextView

    @BindView(R.id.activity_vtcardetail_tv_table_1_3)
    lateinit var tvTable13: TextView

    @BindView(R.id.activity_vtcardetail_tv_table_2_1)
    lateinit var tvTable21: TextView

    @BindView(R.id.activity_vtcardetail_tv_table_2_2)
    lateinit var tvTable22: TextView

    @BindView(R.id.activity_vtcardetail_tv_table_2_3)
    lateinit var tvTable23: TextView

    @BindView(R.id.activity_vtcardetail_tv_table_3_1)
    lateinit var tvTable31: TextView

    @BindView(R.id.activity_vtcardetail_tv_table_3_2)
    lateinit var tvTable32: TextView

    @BindView(R.id.activity_vtcardetail_tv_table_3_3)
    lateinit var tvTable33: TextView

    @BindView(R.id.activity_vtcardetail_tv_table_1_1)
    lateinit var tvTable11: TextView

    @BindView(R.id.act_vtcardetail_iv_show)
    lateinit var ivPhoto: ImageView

    @BindView(R.id.act_vtcardetail_ll_photo)
    lateinit var llPhoto: LinearLayout

    @BindView(R.id.activity_vtcardetail_rv_table2)
    lateinit var rvTable2: RecyclerView


    @BindView(R.id.activity_vtcardetail_rv_out)
    lateinit var rvOut: RecyclerView

    @BindView(R.id.activity_vtcardetail_rv_in)
    lateinit var rvIn: RecyclerView


    /**
     * Created on the first success that yields at least one merged quality row, then reused on
     * later calls.
     */
    private var adapter: VTQualityAdapter? = null
    var data: VTCarDetailBean? = null

    /**
     * Parsed quality entries from the outbound and inbound JSON; they are refilled only when the
     * matching JSON is non-blank.
     */
    var outQuality = mutableListOf<QualityInformation>()
    var inQuality = mutableListOf<QualityInformation>()

    /**
     * One row per outbound entry, with side 1 from outbound and side 2 from the inbound entry
     * sharing its key.
     */
    var allQuality = mutableListOf<QualityInformationAll>()


    /**
     * Returning this lets the presenter call the success and failure methods below.
     */
    override fun createView(): VTCarDetailActView {
        return this
    }

    override fun createPresenter(): VTCarDetailActPresent {
        return VTCarDetailActPresent()
    }

    /**
     * Stays empty when no extra is given, and then no request is sent.
     */
    private var carId: String = ""

    private var outPhotoAdapter: VTPhotoThumbnailAdapter? = null
    private val outPhotos = mutableListOf<PhotoThumbnail>()

    private var inPhotoAdapter: VTPhotoThumbnailAdapter? = null
    private val inPhotos = mutableListOf<PhotoThumbnail>()

    override fun init() {
        intent?.let {
            carId = it.getStringExtra(AppConstant.item_to_VTCarDetailActivity)
        }

        val layoutManager = LinearLayoutManager(this)
        layoutManager.orientation = LinearLayoutManager.VERTICAL
        rvTable2.layoutManager = layoutManager
        // Both photo grids show four thumbnails per row.
        rvOut.layoutManager = GridLayoutManager(this, 4)
        if (outPhotoAdapter == null) {
            // The adapter keeps the outPhotos list itself, so later additions appear once
            // notifyDataSetChanged is called.
            outPhotoAdapter = VTPhotoThumbnailAdapter(this, outPhotos, this)
        }

        rvOut.adapter = outPhotoAdapter

        rvIn.layoutManager = GridLayoutManager(this, 4)
        if (inPhotoAdapter == null) {
            inPhotoAdapter = VTPhotoThumbnailAdapter(this, inPhotos, this)
        }

        rvIn.adapter = inPhotoAdapter

        //获取车头信息
        if (carId.isNotBlank()) {
            // The request is sent only for a non-blank id. The dialog is shown right after and
            // closed by whichever callback answers.
            presenter.getVTCarDetail(carID = carId)
            showProgressDialog("")
        }
    }

    /**
     * Copies the record into the views and then builds the quality table and photo grids. It needs
     * the layout managers and photo adapters that init creates.
     */
    private fun initNetView(data: VTCarDetailBean) {
        tvName.text = data.carName
        tvPlate.text = data.carLicense
        tvTime.text = data.carOutdate

        tvPhone.text = data.carPhone
        // The licence number is masked through ConcealUtils before it is shown.
        tvDrivinglicense.text = "驾驶证号：${data.carDrilicense?.let { ConcealUtils.concealString(it) }}"
        tvOutTime.text = data.carOutdate
        tvInTime.text = data.carIndate
        tvShipAddress.text = data.depotAddress
        tvHarvestAddress.text = data.outAddress
        tvHarvestAddress2.text = data.carRealAddress

        tvOutPerson.text = data.agentOutName
        tvInPerson.text = data.agentInName

        tvTable11.text = data.carOuttareStr
        tvTable12.text = data.carOutgrossStr
        tvTable13.text = data.carOutnetStr

        tvTable21.text = data.carIntareStr
        tvTable22.text = data.carIngrossStr
        tvTable23.text = data.carInnetStr

        tvTable33.text = data.lossNumber.toString()


        // A null or blank JSON string leaves the previous outbound entries untouched.
        data.carOutquajson?.let {
            if (it.isNotBlank()) {
                outQuality.clear()
                outQuality.addAll(presenter.getQualityInformation(it))
            }
        }

        data.carInquajson?.let {
            if (it.isNotBlank()) {
                inQuality.clear()
                inQuality.addAll(presenter.getQualityInformation(it))
            }
        }

        // Example: outbound keys A and B, inbound keys B and C. This gives two rows: A with only
        // side 1 filled, and B with both sides. C is dropped because rows come only from outbound
        // entries. If the inbound list repeats a key, the last match overwrites the earlier ones.
        outQuality.forEach { out ->
            val all = QualityInformationAll()
            all.key = out.key
            all.value1 = out.value
            all.type1 = out.type
            all.comment1 = out.comment
            inQuality.forEach { `in` ->
                if (out.key == `in`.key) {
                    all.value2 = `in`.value
                    all.type2 = `in`.type
                    all.comment2 = `in`.comment
                }
            }

            allQuality.add(all)
        }


        // The table adapter is attached only when at least one row exists, so an empty result
        // leaves rvTable2 without an adapter.
        if (allQuality.size > 0) {
            if (adapter == null) {
                adapter = VTQualityAdapter(this, allQuality)
            }
            rvTable2.adapter = adapter
        }


        // Image entries are separated by "#"; the first comma-separated part is the image address
        data.carOutimg?.let {
            // Example: "a.jpg,x#b.jpg" splits into "a.jpg,x" and "b.jpg". This yields two
            // thumbnails, "a.jpg" and "b.jpg". Text after the first comma of each entry is
            // ignored.
            if (data.carOutimg != "") {
                it.split("#").let {
                    if (it.isNotEmpty()) {
                        it.forEach { img ->
                            val imgArr = img.split(",")
                            outPhotos.add(PhotoThumbnail(imgArr[0]))
                        }

                        outPhotoAdapter?.notifyDataSetChanged()
                    }
                }
            }
        }

        // The inbound images are parsed the same way as the outbound ones and go to the second
        // grid.
        data.carInimg?.let {
            if (data.carInimg != "") {
                it.split("#").let {
                    if (it.isNotEmpty()) {
                        it.forEach { img ->
                            val imgArr = img.split(",")
                            inPhotos.add(PhotoThumbnail(imgArr[0]))
                        }

                        inPhotoAdapter?.notifyDataSetChanged()
                    }
                }
            }
        }
    }


    override fun getLayoutId(): Int {
        return R.layout.activity_vtcardetail
    }

    /**
     * Sets the status bar to the app's main colour; the setDark(false) call comes first.
     */
    override fun setStatusBarColor(): Int {
        setDark(false)
        return resources.getColor(R.color.main_color)
    }

    /**
     * A single handler serves both the back arrow and the photo-section toggle, branching on the
     * clicked view's id.
     */
    @OnClick(R.id.back_iv, R.id.act_vtcardetail_iv_show)
    fun onViewClicked(view: View) {
        when (view.id) {
            R.id.back_iv -> {
                finishActivity()
            }

            R.id.act_vtcardetail_iv_show -> {
                // The photo container and its toggle icon are handed to PhotoShowUtils, which
                // switches the section between shown and hidden.
                PhotoShowUtils.changeShowOrHide(this, layout = llPhoto, icon = ivPhoto)
            }
        }
    }

    /**
     * Previews only the tapped image: the list holds at most that one URL, and the preview starts
     * at index 0. A null imageUrl yields an empty list.
     */
    override fun onItemSubmitClicked(data: PhotoThumbnail) {
        val images = mutableListOf<String>()
        data.imageUrl?.let {
            images.add(it)
        }

        // load may return null; the safe-call chain then skips every setter and start.
        val loader = ImagePreviewLoader.instance.load(images)
        loader?.setContext(this)
                ?.setCurrentIndex(0)
                ?.setFullscreen(true)
                ?.setIndicatorType(ImagePreviewOptions.IndicatorType.Number)
                ?.setShow(true)
                ?.setSingleFling(true)
                ?.start()
    }


    /**
     * Stores the record before filling the views, so data holds the last successful result.
     */
    override fun getVTCarDetailSuccess(data: VTCarDetailBean) {
        dismissProgressDialog()
        this.data = data
        initNetView(data)
    }

    /**
     * The failure message appears in a snackbar anchored to the back icon; the screen keeps
     * whatever it already showed.
     */
    override fun getVTCarDetailFail(string: String) {
        dismissProgressDialog()
        showSnackbar(backIv, string)
    }


}
