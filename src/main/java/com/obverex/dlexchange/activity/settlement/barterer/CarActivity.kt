/*
 * Shows the details of one car trip, fetched by an id passed in the launching intent. init wires
 * up the quality table and two four-column photo grids, then asks the presenter for the detail.
 * The presenter replies through getCarDetailSuccess or getCarDetailFail, and both close the
 * progress dialog. On success, initNetView fills the text fields, merges the outbound and inbound
 * quality rows by key into allQuality, and splits the image strings into thumbnails. The grids'
 * adapters are bound in init to the same list instances that initNetView later fills in place.
 */
package com.obverex.dlexchange.activity.settlement.barterer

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
import com.obverex.dlexchange.activity.settlement.barterer.adapter.PhotoThumbnailAdapter
import com.obverex.dlexchange.activity.settlement.barterer.adapter.QualityAdapter
import com.obverex.dlexchange.activity.settlement.barterer.bean.PhotoThumbnail
import com.obverex.dlexchange.activity.settlement.barterer.bean.QualityInformation
import com.obverex.dlexchange.activity.settlement.barterer.bean.QualityInformationAll
import com.obverex.dlexchange.activity.settlement.barterer.bean.WCCarDetailBean
import com.obverex.dlexchange.activity.settlement.barterer.present.CarActPresent
import com.obverex.dlexchange.activity.settlement.barterer.utils.PhotoShowUtils
import com.obverex.dlexchange.activity.settlement.barterer.view.CarActView
import com.obverex.dlexchange.core.utils.ConcealUtils
import com.obverex.dlexchange.decoupling.image_preview.ImagePreviewLoader
import com.obverex.dlexchange.decoupling.image_preview.ImagePreviewOptions

class CarActivity : BaseActivity<CarActView, CarActPresent>(), CarActView, PhotoThumbnailAdapter.OnPhotoItemClickedListener {


    /**
     * Builds a list holding only the tapped thumbnail's URL and opens the previewer at index 0,
     * full screen with a numeric indicator. If imageUrl is null the list passed to load is empty.
     * Because the builder chain is null-safe, nothing after a null step runs.
     */
    override fun onItemSubmitClicked(data: PhotoThumbnail) {
        val imgList =  mutableListOf<String>()
        data.imageUrl?.let { imgList.add(it) }
        ImagePreviewLoader.instance
            .load(imgList)
            ?.setContext(this@CarActivity)
            ?.setCurrentIndex(0)
            ?.setFullscreen(true)
            ?.setIndicatorType(ImagePreviewOptions.IndicatorType.Number)
            ?.setShow(true)
            ?.setSingleFling(true)
            ?.start()
    }
    /**
     * Holds the last detail received from the presenter; getCarDetailSuccess sets it before the
     * view is filled.
     */
    var data: WCCarDetailBean? = null
    private var adapter: QualityAdapter? = null
    private var outPhotoAdapter: PhotoThumbnailAdapter? = null
    private var inPhotoAdapter: PhotoThumbnailAdapter? = null
    @BindView(R.id.back_iv)
    lateinit var backIv: ImageView

    @BindView(R.id.act_car_tv_name)
    lateinit var tvName: TextView

    @BindView(R.id.act_car_tv_plate)
    lateinit var tvPlate: TextView

    @BindView(R.id.act_car_tv_time)
    lateinit var tvTime: TextView

    @BindView(R.id.act_car_tv_phone)
    lateinit var tvPhone: TextView

    @BindView(R.id.act_car_tv_drivinglicense)
    lateinit var tvDrivinglicense: TextView

    @BindView(R.id.act_car_tv_outtime)
    lateinit var tvOutTime: TextView

    @BindView(R.id.act_car_tv_intime)
    lateinit var tvInTime: TextView

    @BindView(R.id.act_car_tv_ship_address)
    lateinit var tvShipAddress: TextView

    @BindView(R.id.act_car_tv_harvest_address)
    lateinit var tvHarvestAddress: TextView

    @BindView(R.id.act_car_tv_harvest_address_2)
    lateinit var tvHarvestAddress2: TextView

    @BindView(R.id.act_car_tv_table_1_1)
    lateinit var tvTable11: TextView

    @BindView(R.id.act_car_tv_table_1_2)
    lateinit var tvTable12: TextView

    @BindView(R.id.act_car_tv_table_1_3)
    lateinit var tvTable13: TextView

    @BindView(R.id.act_car_tv_table_2_1)
    lateinit var tvTable21: TextView

    @BindView(R.id.act_car_tv_table_2_2)
    lateinit var tvTable22: TextView

    @BindView(R.id.act_car_tv_table_2_3)
    lateinit var tvTable23: TextView

    @BindView(R.id.act_car_tv_table_3_1)
    lateinit var tvTable31: TextView

    @BindView(R.id.act_car_tv_table_3_2)
    lateinit var tvTable32: TextView

    @BindView(R.id.act_car_tv_table_3_3)
    lateinit var tvTable33: TextView

    @BindView(R.id.act_car_tv_outperson)
    lateinit var tvOutPerson: TextView

    @BindView(R.id.act_car_tv_inperson)
    lateinit var tvInPerson: TextView

    @BindView(R.id.act_car_rv_table2)
    lateinit var rvTable2: RecyclerView

    @BindView(R.id.act_car_ll_photo)
    lateinit var llPhoto: LinearLayout

    @BindView(R.id.act_car_iv_show)
    lateinit var ivPhoto: ImageView

    @BindView(R.id.act_car_rv_out)
    lateinit var rvOut: RecyclerView

    @BindView(R.id.act_car_rv_in)
    lateinit var rvIn: RecyclerView

    /**
     * Rows parsed from the outbound quality JSON; they are replaced only when that JSON is not
     * blank.
     */
    var outQuality: MutableList<QualityInformation> = mutableListOf()

    /**
     * Inbound rows, which are matched against outQuality by key when the merged table is built.
     */
    var inQuality: MutableList<QualityInformation> = mutableListOf()

    /**
     * Merged rows shown by QualityAdapter, one for each outbound entry.
     */
    var allQuality: MutableList<QualityInformationAll> = mutableListOf()

    /**
     * An empty id means no extra was passed, and init then skips the request.
     */
    private var carId = ""

    /**
     * Backing lists for the two photo grids. The adapters keep these same instances, so
     * initNetView adds to them and calls notifyDataSetChanged instead of rebinding.
     */
    private val outPhotos: MutableList<PhotoThumbnail> = mutableListOf()
    private val inPhotos: MutableList<PhotoThumbnail> = mutableListOf()


    override fun createView(): CarActView {
        return this
    }

    override fun createPresenter(): CarActPresent {
        return CarActPresent()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_car
    }

    override fun init() {
        if (intent != null){
            // getStringExtra gives null when the key is missing; the elvis operator turns that
            // into an empty string.
            carId = intent.getStringExtra(AppConstant.item_to_CarActivity) ?: ""
        }

        val layoutManager1 = LinearLayoutManager(this)
        layoutManager1.orientation = LinearLayoutManager.VERTICAL
        rvTable2.layoutManager=layoutManager1



        // Shows four thumbnails per row, and the inbound grid below uses the same layout.
        rvOut.layoutManager = GridLayoutManager(this, 4)
        if (null == adapter) {
            outPhotoAdapter = PhotoThumbnailAdapter(this, outPhotos, this)
        }
        rvOut.adapter = outPhotoAdapter

        rvIn.layoutManager = GridLayoutManager(this, 4)
        if (null == adapter) {
            inPhotoAdapter = PhotoThumbnailAdapter(this, inPhotos, this)
        }
        rvIn.adapter = inPhotoAdapter

        // Sends the request only with a non-blank id. The progress dialog shown here is dismissed
        // in either presenter callback.
        if (!carId.isBlank()){
            presenter.getCarDetail(carId)
            showProgressDialog("")
        }


    }

    /**
     * One handler serves both views, dispatched by id. The second view toggles the photo panel
     * llPhoto through PhotoShowUtils, which also receives the toggle icon.
     */
    @OnClick(R.id.back_iv, R.id.act_car_iv_show)
    fun onViewClicked(view: View) {
        when (view.id) {
            R.id.back_iv -> finishActivity()
            R.id.act_car_iv_show -> PhotoShowUtils.changeShowOrHide(this, llPhoto, ivPhoto)
        }
    }

    override fun setStatusBarColor(): Int {
        setDark(false)
        return resources.getColor(R.color.main_color)
    }

    /**
     * Fills the header fields directly from the bean. The driver's license number is passed
     * through ConcealUtils.concealString and prefixed with a label before it is shown.
     */
    private fun initNetView(data: WCCarDetailBean) {
        tvName.text = data.carName
        tvPlate.text = data.carLicense
        tvTime.text = data.routeDate
        tvPhone.text = data.carPhone
        tvDrivinglicense.text = "驾驶证号：" + ConcealUtils.concealString(data.carDrilicense)
        tvOutTime.text = data.carOutdate
        tvInTime.text = data.carIndate
        tvShipAddress.text = data.depotAddress
        tvHarvestAddress.text = data.outAddress
        tvHarvestAddress2.text = data.carRealAddress

        // The first table row shows the three out strings and the second row the three in strings;
        // in the third row only the last cell is set, from lossNumber.
        tvTable11.text = data.carOuttareStr
        tvTable12.text = data.carOutgrossStr
        tvTable13.text = data.carOutnetStr
        tvTable21.text = data.carIntareStr
        tvTable22.text = data.carIngrossStr
        tvTable23.text = data.carInnetStr

        tvTable33.text = data.lossNumber
        tvOutPerson.text = data.agentOutName
        tvInPerson.text = data.agentInName

        //设置表格数据
        if (!data.carOutquajson.isBlank()){
            outQuality.clear()
            outQuality.addAll(presenter.getQualityInformation(data.carOutquajson))
        }
        if (!data.carInquajson.isBlank()){
            inQuality.clear()
            inQuality.addAll(presenter.getQualityInformation(data.carInquajson))
        }

        // For each outbound row, copies key, value, type and comment into slot 1, then scans every
        // inbound row for an equal key to fill slot 2. If several inbound rows share a key, the
        // last one wins, and inbound keys missing from outbound produce no row. Example: out [A,
        // B] and in [B, C] give row A with slot 2 empty and row B with both slots filled. Inside
        // this lambda, data names the new row and shadows the parameter.
        outQuality.forEach { vv->
            val data = QualityInformationAll()
            data.key = vv.key
            data.value1 = vv.value
            data.type1 = vv.type
            data.comment1 = vv.comment
            inQuality.forEach {ii->
                if (vv.key.equals(ii.key) ){
                    data.value2 = ii.value
                    data.type2 = ii.type
                    data.comment2 = ii.comment
                }
            }
            allQuality.add(data)
        }

        // The adapter is attached only when at least one merged row exists.
        if (allQuality.size > 0){
            if (null == adapter) {
                adapter = QualityAdapter(this, allQuality)
            }
            rvTable2.adapter = adapter
        }

        // Photo entries are separated by '#'; the image URL is the first comma-separated field
        if (data.carOutimg != ""){
            // split always returns at least one element, so photoStr[0] exists, and an entry
            // without a comma is used whole. Example: "u1,x#u2" yields thumbnails u1 and u2.
            val imgs = data.carOutimg.split("#")
            if (imgs.isNotEmpty()){
                for (x in imgs){
                    val photoStr = x.split(",")
                    outPhotos.add(PhotoThumbnail(photoStr[0]))
                }
                outPhotoAdapter?.notifyDataSetChanged()
            }
        }

        if (data.carInimg != ""){
            // Same parsing as for the outbound string, but it fills inPhotos and refreshes the
            // inbound grid.
            val imgs = data.carInimg.split("#")
            if (imgs.isNotEmpty()){
                for (x in imgs){
                    val photoStr = x.split(",")
                    inPhotos.add(PhotoThumbnail(photoStr[0]))
                }
                inPhotoAdapter?.notifyDataSetChanged()
            }
        }

    }

    override fun getCarDetailSuccess(data: WCCarDetailBean) {
        dismissProgressDialog()
        // Keeps the bean, then renders it.
        this.data = data
        this.initNetView(data)
    }

    override fun getCarDetailFail(string: String) {
        dismissProgressDialog()
        // Shows the failure message in a snackbar anchored to the back button.
        showSnackbar(backIv , string)
    }


}
