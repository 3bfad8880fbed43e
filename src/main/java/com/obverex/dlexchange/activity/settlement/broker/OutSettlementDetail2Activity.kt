/*
 * Shows the detail of one outbound depot order. init reads the order ID from the intent, sets up a
 * vertical quality list and a four-column picture grid, opens a progress dialog and asks the
 * presenter for the detail. The presenter answers through getDepotOrderDetailSuccess, which stores
 * the AgentCDDetail, fills the quality list from its JSON and then binds the order, depot and
 * agent sections, or through getDepotOrderDetailFail, which only reports the message. Both
 * adapters hold this activity's own lists, so data reaches them by refilling those lists and
 * calling notifyDataSetChanged. Four toggle icons collapse or expand the four sections, and taps
 * on images open a one-image full-screen preview.
 */
package com.obverex.dlexchange.activity.settlement.broker

import android.app.Activity
import android.graphics.Rect
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.previewlibrary.GPreviewBuilder
import com.obverex.app.AppConstant
import com.obverex.dlexchange.R
import com.obverex.dlexchange.activity.agentFunction.adapter.PreviewPictureAdapter
import com.obverex.dlexchange.activity.agentFunction.adapter.QulityConfigDetailAdapter
import com.obverex.dlexchange.activity.base.BaseActivity
import com.obverex.dlexchange.activity.settlement.broker.present.OutSettlementDetail2Present
import com.obverex.dlexchange.activity.settlement.broker.view.OutSettlementDetail2View
import com.obverex.dlexchange.bean.AgentCDDetail
import com.obverex.dlexchange.bean.QulityConfigBean
import com.obverex.dlexchange.core.utils.imagePreviewUtil.PicturePreviewBean

import java.util.ArrayList

/**
 * 出库单结算结算详情
 */
class OutSettlementDetail2Activity : BaseActivity<OutSettlementDetail2View, OutSettlementDetail2Present>(),
    OutSettlementDetail2View {

    @BindView(R.id.back_iv)
    lateinit var backIv: ImageView

    @BindView(R.id.title_tv)
    lateinit var titleTv: TextView

    @BindView(R.id.base_infor_layout)
    lateinit var baseInforLayout: LinearLayout

    @BindView(R.id.card_front_img)
    lateinit var cardFrontImg: ImageView

    @BindView(R.id.card_back_img)
    lateinit var cardBackImg: ImageView

    @BindView(R.id.category_tv)
    lateinit var categoryTv: TextView

    @BindView(R.id.breed_tv)
    lateinit var breedTv: TextView

    @BindView(R.id.year_tv)
    lateinit var yearTv: TextView

    @BindView(R.id.weight_tv)
    lateinit var weightTv: TextView

    @BindView(R.id.level_tv)
    lateinit var level1Tv: TextView

    @BindView(R.id.level_2__tv)
    lateinit var level2Tv: TextView

    @BindView(R.id.state_tv)
    lateinit var stateTv: TextView

    @BindView(R.id.address_tv)
    lateinit var addressTv: TextView

    @BindView(R.id.saller_tv)
    lateinit var sallerTv: TextView

    @BindView(R.id.buyer_tv)
    lateinit var buyerTv: TextView

    @BindView(R.id.order_num1_tv)
    lateinit var orderNum1Tv: TextView

    @BindView(R.id.order_num2_tv)
    lateinit var orderNum2Tv: TextView

    @BindView(R.id.order_num3_tv)
    lateinit var orderNum3Tv: TextView

    @BindView(R.id.order_num4_tv)
    lateinit var orderNum4Tv: TextView

    @BindView(R.id.total_price_tv)
    lateinit var totalPriceTv: TextView

    @BindView(R.id.price_tv)
    lateinit var priceTv: TextView

    @BindView(R.id.broker_layout)
    lateinit var brokerLayout: LinearLayout

    @BindView(R.id.head_view)
    lateinit var headView: ImageView

    @BindView(R.id.broker_name_tv)
    lateinit var brokerNameTv: TextView

    @BindView(R.id.broker_phone_tv)
    lateinit var brokerPhoneTv: TextView

    @BindView(R.id.quality_layout)
    lateinit var qualityLayout: LinearLayout

    /**
     * Vertical list of quality entries parsed from the order's orderQuajson; it is wired once in
     * initQualityRecyclerView.
     */
    @BindView(R.id.recycler_view)
    lateinit var qualityRecyclerView: RecyclerView
    /**
     * Created at most once and built over qulityConfigList itself, so changes to that list show up
     * after notifyDataSetChanged.
     */
    private var qulityConfigAdapter: QulityConfigDetailAdapter? = null

    @BindView(R.id.depot_layout)
    lateinit var depotLayout: LinearLayout

    @BindView(R.id.depot_tv)
    lateinit var depotTv: TextView

    @BindView(R.id.library_tv)
    lateinit var libraryTv: TextView

    @BindView(R.id.depot_num_tv)
    lateinit var depotNumTv: TextView

    @BindView(R.id.transport_tv)
    lateinit var transportTv: TextView

    @BindView(R.id.package_tv)
    lateinit var packageTv: TextView

    @BindView(R.id.out_depot_weight_tv)
    lateinit var outDepotWeightTv: TextView

    @BindView(R.id.day_tv)
    lateinit var dayTv: TextView

    @BindView(R.id.ability_tv)
    lateinit var abilityTv: TextView

    @BindView(R.id.address2_tv)
    lateinit var address2Tv: TextView

    @BindView(R.id.picture_recycler_view)
    lateinit var pictureRecyclerView: RecyclerView
    /**
     * Built over picturesList, so initData only has to append to that list and notify this
     * adapter.
     */
    private var adapter: PreviewPictureAdapter? = null

    /**
     * Set in init from the intent extra and passed unchanged to the presenter request.
     */
    private var outID = ""
    /**
     * Cleared before each refill in initQualityLayout, so a second success callback replaces the
     * entries rather than adding to them.
     */
    private val qulityConfigList: MutableList<QulityConfigBean> = ArrayList()
    private var picturesList: MutableList<String> = ArrayList()
    override fun createView(): OutSettlementDetail2View {
        return this
    }

    override fun createPresenter(): OutSettlementDetail2Present {
        return OutSettlementDetail2Present()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_out_settlement_detail
    }

    override fun init() {
        // The !! throws NullPointerException if the activity is started without this extra.
        outID = intent.getStringExtra(AppConstant.item_to_OutSettlementDetail2Activity)!!
        // Both adapters are attached before the request starts, so the success callback always has
        // an adapter to notify.
        initQualityRecyclerView()
        initRecyclerView()
        // The dialog stays up until one of the two presenter callbacks dismisses it.
        showProgressDialog("")
        getPresenter().getDepotOrderDetail(outID)
    }

    private fun initQualityRecyclerView() {
        val linearLayoutManager = LinearLayoutManager(this)
        linearLayoutManager.orientation = LinearLayoutManager.VERTICAL
        qualityRecyclerView.layoutManager = linearLayoutManager
        if (qulityConfigAdapter == null) {
            qulityConfigAdapter = QulityConfigDetailAdapter(this, qulityConfigList)
        }
        qualityRecyclerView.adapter = qulityConfigAdapter
    }

    private fun initRecyclerView() {
        // Four pictures per row.
        val gridLayoutManager = GridLayoutManager(this, 4)
        pictureRecyclerView.layoutManager = gridLayoutManager
        if (adapter == null) {
            adapter = PreviewPictureAdapter(this, picturesList)
            adapter!!.setOnItemClickedListener(object : PreviewPictureAdapter.OnItemClickedListener {

                override fun previewPicture(position: Int) {
                    // The position indexes picturesList, the same list the adapter displays, so
                    // the tapped thumbnail and the previewed path match.
                    this@OutSettlementDetail2Activity.previewPicture(picturesList[position])
                }

            })
        }
        pictureRecyclerView.adapter = adapter
    }

    override fun setStatusBarColor(): Int {
        setDark(false)
        return resources.getColor(R.color.main_color)
    }

    /**
     * Opens a full-screen viewer for a single image. A blank path returns early without starting
     * the viewer.
     */
    private fun previewPicture(picturePath: String) {
        if (picturePath.isBlank()) {
            return
        }
        val previewBeans: MutableList<PicturePreviewBean?> =
            java.util.ArrayList()
        val previewBean = PicturePreviewBean(picturePath)

        // The bounds are an empty Rect rather than the thumbnail's on-screen position.
        previewBean.bounds = Rect()
        previewBeans.add(previewBean)
        // The index is 0 because the data list always holds exactly one bean.
        GPreviewBuilder.from(this as Activity)
            .setData(previewBeans)
            .setCurrentIndex(0)
            .setSingleFling(true)
            .setType(GPreviewBuilder.IndicatorType.Number)
            .start()
    }

    /**
     * Flips the given flag and shows or hides the section to match, then returns the new value.
     * The caller must store that value because Kotlin parameters are read-only copies. Example:
     * with isShow1 true, a tap makes it false, sets the layout to GONE and shows the drop-down
     * icon.
     */
    private fun changeLayoutVisibility(ivShowHideInfor: ImageView, layout: LinearLayout, isShow: Boolean): Boolean {
        var isShow = isShow
        isShow = !isShow
        if (isShow) {
            ivShowHideInfor.setBackgroundResource(R.mipmap.ic_drop_up_1)
            layout.visibility = View.VISIBLE
        } else {
            ivShowHideInfor.setBackgroundResource(R.mipmap.ic_drop_down_1)
            layout.visibility = View.GONE
        }
        return isShow
    }

    @butterknife.OnClick(
        R.id.more_1_tv,
        R.id.more_2_tv,
        R.id.more_3_tv,
        R.id.more_4_tv,
        R.id.back_iv,
        R.id.card_front_img,
        R.id.card_back_img
    )
    /**
     * Routes clicks by view ID: back closes the screen, the two card images open a preview, and
     * the four toggles switch their sections.
     */
    fun onViewClicked(view: View) {
        when (view.id) {
            R.id.back_iv -> finishActivity()
            // imagePath1 stays empty until initData finds a front image, so a tap before the data
            // arrives does nothing.
            R.id.card_front_img -> if (!imagePath1.isBlank()) {
                previewPicture(imagePath1)
            }
            R.id.card_back_img -> if (!imagePath2.isBlank()) {
                previewPicture(imagePath2)
            }
            // Each toggle drives its own section: 1 is base info, 2 is broker, 3 is quality and 4
            // is depot.
            R.id.more_1_tv -> isShow1 = changeLayoutVisibility(more1Tv, baseInforLayout, isShow1)
            R.id.more_2_tv -> isShow2 = changeLayoutVisibility(more2Tv, brokerLayout, isShow2)
            R.id.more_3_tv -> isShow3 = changeLayoutVisibility(more3Tv, qualityLayout, isShow3)
            R.id.more_4_tv -> isShow4 = changeLayoutVisibility(more4Tv, depotLayout, isShow4)
            else -> {
            }
        }
    }

    /**
     * The toggle controls are bound as ImageView even though their IDs end in _tv;
     * changeLayoutVisibility swaps their background icon.
     */
    @butterknife.BindView(R.id.more_1_tv)
    lateinit var more1Tv: ImageView

    @butterknife.BindView(R.id.more_2_tv)
    lateinit var more2Tv: ImageView

    @butterknife.BindView(R.id.more_3_tv)
    lateinit var more3Tv: ImageView

    @butterknife.BindView(R.id.more_4_tv)
    lateinit var more4Tv: ImageView
    /**
     * Null until getDepotOrderDetailSuccess stores it; the initQualityLayout and initData helpers
     * read only this field.
     */
    private var agentCDDetail: AgentCDDetail? = null
    /**
     * Each flag starts at true, so the first tap on a toggle hides its section.
     */
    private var isShow1 = true
    private var isShow4 = true
    private var isShow2 = true
    private var isShow3 = true
    /**
     * Filled only when initData finds non-blank URLs; the click handler previews them.
     */
    private var imagePath1 = ""
    private var imagePath2 = ""
    /**
     * Rebuilds the quality list only when the order exists and its orderQuajson is non-blank.
     * Otherwise the list and the adapter are left as they were.
     */
    private fun initQualityLayout() {
        if (agentCDDetail != null) {
            if (agentCDDetail!!.depotOrder != null && !agentCDDetail!!.depotOrder!!.orderQuajson.isBlank()) {
                // TypeToken keeps the generic list type, which Gson needs to build
                // QulityConfigBean items instead of raw maps.
                val glqtype = object : TypeToken<List<QulityConfigBean?>?>() {}.type
                qulityConfigList.clear()
                // Gson throws JsonSyntaxException here if orderQuajson is malformed.
                val orderQualityConfigBeans: MutableList<QulityConfigBean> = Gson().fromJson(
                    agentCDDetail!!.depotOrder!!.orderQuajson,
                    glqtype
                )
                qulityConfigList.addAll(orderQualityConfigBeans)
                if (qulityConfigAdapter != null) {
                    qulityConfigAdapter!!.notifyDataSetChanged()
                }
            }
        }
    }

    /**
     * Binds every text and image field from the stored detail. Each of the three parts may be
     * null, and the safe calls then yield null values.
     */
    private fun initData() {
        val detail = if (agentCDDetail != null) agentCDDetail!!.depotOrder else null
        val depot = if (agentCDDetail != null) agentCDDetail!!.depot else null
        val agent = if (agentCDDetail != null) agentCDDetail!!.userAgent else null
        titleTv!!.text = "出库单号:" + detail?.orderOrinum
        categoryTv!!.text = detail?.grainTypeStr
        breedTv!!.text = detail?.grainVariety
        yearTv!!.text = detail?.orderYear
        weightTv!!.text = detail?.orderNumberStr
        level1Tv!!.text = detail?.orderGraingrade
        level2Tv!!.text = detail?.orderGbgrade
        // Only grainStorageType 2 selects the first label; any other value, including null, shows
        // the second.
        stateTv!!.text = if (detail?.grainStorageType == 2) "超期储存" else "正常储存"
        val address = detail?.orderProvince
        // Falls back to orderCountry when the province is null, blank or "--". Example: with
        // orderProvince "--" and orderCountry "X", the view shows "X".
        addressTv!!.text = if (address.isNullOrBlank() || address == "--") detail?.orderCountry else address
        orderNum1Tv!!.text = detail?.orderContract
        orderNum2Tv!!.text = detail?.orderQuotedID
        orderNum3Tv!!.text = detail?.orderTarget
        orderNum4Tv!!.text = detail?.orderOrinum
        totalPriceTv!!.text = detail?.orderTargetpriceStr
        priceTv!!.text = detail?.orderBugpriceStr
        sallerTv!!.text = detail?.sellUserName
        buyerTv!!.text = detail?.buyUserName

        //正面
        if (!detail?.orderQualityimg.isNullOrBlank()) {
            imagePath1 = detail?.orderQualityimg!!
            // The front and back images use the same 5-pixel rounded-corner transform, and their
            // URLs are kept for the tap preview.
            val requestOptions = RequestOptions.bitmapTransform(RoundedCorners(5))
            Glide.with(this)
                .load(imagePath1)
                .apply(requestOptions)
                .into(cardFrontImg!!)
        }
        //反面
        if (!detail?.orderStockoutimg.isNullOrBlank()) {
            imagePath2 = detail?.orderStockoutimg!!
            val requestOptions = RequestOptions.bitmapTransform(RoundedCorners(5))
            Glide.with(this)
                .load(imagePath2)
                .apply(requestOptions)
                .into(cardBackImg!!)
        }
        //其他图片
        if (!detail?.orderOtherimg.isNullOrBlank()) {
            // orderOtherimg holds '#'-separated paths. Example: "a.jpg#b.jpg" becomes two grid
            // entries. The empty-list fallback is not reached here because of the non-blank check
            // above.
            val temps: List<String> =
                detail?.orderOtherimg?.split("#") ?: ArrayList()
            // Appends to the list the adapter already holds, so the notify call below refreshes
            // the grid.
            picturesList.addAll(temps)
            adapter?.notifyDataSetChanged()
        }
        depotTv!!.text = depot?.depotName
        libraryTv!!.text = depot?.storehouseName
        depotNumTv!!.text = depot?.useingDepotNumName

        //运输
        transportTv!!.text = if (depot?.depotIstraining == 1) "有" else "无"

        packageTv!!.text = if (depot?.depotIspackage == 1) "有" else "无"

        //单票最大出库量
        outDepotWeightTv!!.text = depot?.depotEverymaxvolume

        dayTv!!.text = depot?.depotDepthdate

        abilityTv!!.text = if (depot?.depotIsTrucking == 1) "有" else "无"

        //仓库所在地
        address2Tv!!.text = StringBuilder()
            .append(depot?.depotProvince)
            .append(depot?.depotCity)
            .append(depot?.depotCounty)
            .toString()
        brokerNameTv!!.text = agent?.agentName
        brokerPhoneTv!!.text = agent?.agentPhone

        //经纪人头像
        if (!agent?.agentPhoto.isNullOrBlank()) {
            // CircleCrop makes the agent photo round, unlike the rounded-corner order images.
            val requestOptions = RequestOptions.bitmapTransform(CircleCrop())
            Glide.with(this)
                .load(agent?.agentPhoto)
                .apply(requestOptions)
                .into(headView!!)
        }
    }

    /**
     * Dismisses the dialog, stores the detail, and then fills the quality list before binding the
     * other fields. Both helpers read the stored field, so it must be set first.
     */
    override fun getDepotOrderDetailSuccess(agentCDDetail: AgentCDDetail) {
        dismissProgressDialog()
        this.agentCDDetail = agentCDDetail
        initQualityLayout()
        initData()
    }

    /**
     * Dismisses the dialog and shows the presenter's message in a snackbar anchored on the back
     * icon. The sections keep their empty layout values.
     */
    override fun getDepotOrderDetailFail(string: String) {
        dismissProgressDialog()
        showSnackbar(backIv, string)
    }
}
