/*
 * Shows the details of a single outbound settlement order, identified by the "orderID" intent
 * extra. On init it builds four lists (quality settings, two broker lists, extra photos), shows a
 * progress dialog and asks the presenter for the order. The success callback stores the returned
 * AgentCDDetail, then fills the quality list and copies the order, depot and outbound-record
 * fields into the bound views. The lists are filled in place so the adapters made in init see the
 * new rows. Header icons collapse or expand five sections, and tapping an image opens a
 * one-picture full-screen preview.
 */
package com.obverex.dlexchange.activity.settlement.broker

import android.graphics.Rect
import android.view.View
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
import com.google.gson.reflect.TypeToken
import com.previewlibrary.GPreviewBuilder
import com.obverex.dlexchange.R
import com.obverex.dlexchange.activity.agentFunction.adapter.PreviewPictureAdapter
import com.obverex.dlexchange.activity.agentFunction.adapter.QulityConfigDetailAdapter
import com.obverex.dlexchange.activity.base.BaseActivity
import com.obverex.dlexchange.activity.cdManagement.adapter.BrokerAdapter
import com.obverex.dlexchange.activity.settlement.broker.present.OutSettlement2Detail2Present
import com.obverex.dlexchange.activity.settlement.broker.view.OutSettlement2Detail2View
import com.obverex.dlexchange.bean.AgentuserAgent
import com.obverex.dlexchange.bean.QulityConfigBean
import com.obverex.dlexchange.core.utils.imagePreviewUtil.PicturePreviewBean

class OutSettlement2Detail2Activity : BaseActivity<OutSettlement2Detail2View, OutSettlement2Detail2Present>(),
    OutSettlement2Detail2View {

    /**
     * Sets up the adapters before sending the request, so the success callback only has to refill
     * their lists and notify them. A missing extra becomes "", which is still passed on to the
     * presenter. Both callbacks dismiss the progress dialog shown here.
     */
    override fun init() {
        outID = intent.getStringExtra("orderID") ?: ""
        initQualityRecyclerView()
        initRecyclerView()
        initBroderRecyclerView()
        showProgressDialog("")
        presenter.getDepotOrderDetail(outID)
    }

    /**
     * Sets up the two broker lists, one from sellExcuteAgentList and one from buyExcuteAgentList.
     * Each adapter is created only once and keeps a reference to its list, so initData must clear
     * and refill brokerList and broker2List rather than replace them.
     */
    private fun initBroderRecyclerView() {
        val manager = LinearLayoutManager(this)
        manager.orientation = LinearLayoutManager.VERTICAL
        broderRecyclerView.layoutManager = manager
        if (brokerAdapter == null) {
            brokerAdapter = BrokerAdapter(this, brokerList)
        }
        broderRecyclerView.adapter = brokerAdapter

        val manager_2 = LinearLayoutManager(this)
        manager_2.orientation = LinearLayoutManager.VERTICAL
        broder2RecyclerView.layoutManager = manager_2
        if (broker2Adapter == null) {
            broker2Adapter = BrokerAdapter(this, broker2List)
        }
        broder2RecyclerView.adapter = broker2Adapter
    }

    /**
     * The adapter keeps qulityConfigList, which initQualityLayout refills from the order's quality
     * JSON.
     */
    private fun initQualityRecyclerView() {
        //品质配置
        val manager = LinearLayoutManager(this)
        manager.orientation = LinearLayoutManager.VERTICAL
        qualityRecyclerView.layoutManager = manager
        if (qulityConfigAdapter == null) {
            qulityConfigAdapter =
                QulityConfigDetailAdapter(this, qulityConfigList)
        }
        qualityRecyclerView.adapter = qulityConfigAdapter
    }

    /**
     * Shows the extra photos in a four-column grid. The click listener maps the tapped position
     * back into picturesList, so that list and the adapter's data must stay in the same order.
     */
    private fun initRecyclerView() {
        val linearLayoutManager = GridLayoutManager(this, 4)
        pictureRecyclerView.layoutManager = linearLayoutManager
        if (adapter == null) {
            adapter = PreviewPictureAdapter(this, picturesList)
            adapter?.setOnItemClickedListener(object : PreviewPictureAdapter.OnItemClickedListener {
                override fun previewPicture(pos: Int) {
                    previewPicture(picturesList[pos])
                }
            })
        }
        pictureRecyclerView.adapter = adapter
    }

    /**
     * Order ID taken from the intent in init; it is used only for the detail request.
     */
    private var outID: String = ""
    /**
     * Set only by getDepotOrderDetailSuccess; until then initQualityLayout and initData have
     * nothing to show.
     */
    private var agentCDDetail: com.obverex.dlexchange.bean.AgentCDDetail? = null
    private val qulityConfigList: MutableList<QulityConfigBean> = ArrayList()
    private val brokerList: MutableList<AgentuserAgent> = ArrayList()
    private val broker2List: MutableList<AgentuserAgent> = ArrayList()
    private val picturesList: MutableList<String> = ArrayList()
    private var adapter: PreviewPictureAdapter? = null
    /**
     * Each isShow flag holds the last value returned by changeLayoutVisibility for its section.
     * Starting at true means the first tap on that header hides the section.
     */
    private var isShow1: Boolean = true
    private var isShow4: Boolean = true
    private var isShow5: Boolean = true
    private var isShow2: Boolean = true
    private var isShow3: Boolean = true
    private var qulityConfigAdapter: QulityConfigDetailAdapter? = null
    private var brokerAdapter: BrokerAdapter? = null
    private var broker2Adapter: BrokerAdapter? = null

    /**
     * The view handed to the presenter is this activity, so the presenter's results come back
     * through the OutSettlement2Detail2View methods below.
     */
    override fun createPresenter() = OutSettlement2Detail2Present()
    override fun createView(): OutSettlement2Detail2View = this
    override fun getLayoutId() = R.layout.activity_out_settlement_2_detail
    /**
     * Returns the main_color resource as the status bar colour, after calling setDark(false).
     */
    override fun setStatusBarColor(): Int {
        setDark(false)
        return resources.getColor(R.color.main_color)
    }

    /**
     * A blank path returns at once. Otherwise one PicturePreviewBean is wrapped in a one-item list
     * with an empty Rect as its bounds and opened at index 0 with a number indicator. The grid and
     * the four card images each preview only one picture at a time.
     */
    private fun previewPicture(imagePath: String) {
        if (imagePath.isBlank()) {
            return
        }
        val pictures = mutableListOf<PicturePreviewBean>()
        var pkg = PicturePreviewBean(imagePath)
        pkg.bounds = Rect()
        pictures.add(pkg)
        GPreviewBuilder.from(this)
            .setData(pictures)
            .setCurrentIndex(0)
            .setSingleFling(true)
            .setType(GPreviewBuilder.IndicatorType.Number)
            .start()
    }

    /**
     * Toggles one section and returns its new state, which the caller stores. For example,
     * show=true gives flag=false, so the drop-down icon is set, the layout becomes GONE, and false
     * is returned. The next tap passes false, which makes the layout VISIBLE with the drop-up
     * icon.
     */
    private fun changeLayoutVisibility(imageView: ImageView, linearLayout: LinearLayout, show: Boolean): Boolean {
        var flag: Boolean = !show
        if (flag) {
            imageView.setBackgroundResource(R.mipmap.ic_drop_up_1)
            linearLayout.visibility = View.VISIBLE
        } else {
            imageView.setBackgroundResource(R.mipmap.ic_drop_down_1)
            linearLayout.visibility = View.GONE
        }

        return flag
    }

    /**
     * Parses orderQuajson as a JSON array of QulityConfigBean and replaces the list contents with
     * it. When the order or the JSON is null or blank the method does nothing, so any rows already
     * in the list stay.
     */
    private fun initQualityLayout() {
        if (agentCDDetail?.depotOrder != null) {
            if (!(agentCDDetail?.depotOrder?.orderQuajson.isNullOrBlank())) {
                // The anonymous TypeToken subclass keeps the generic List<QulityConfigBean> type,
                // which Gson needs to build typed elements.
                val type = object : TypeToken<List<QulityConfigBean>>() {}.type
                qulityConfigList.clear()
                qulityConfigList.addAll(Gson().fromJson(agentCDDetail?.depotOrder?.orderQuajson, type))
                qulityConfigAdapter?.notifyDataSetChanged()
            }
        }
    }

    /**
     * Fills every field from three parts of agentCDDetail: depotOrder, depot and orderOut. A null
     * part leaves its text views with null text instead of throwing.
     */
    private fun initData() {
        val order = agentCDDetail?.depotOrder
        val depot = agentCDDetail?.depot
        val outOrder = agentCDDetail?.orderOut
        titleTv.text = "出库单号:${order?.orderOutnum}"
        categoryTv.text = order?.grainTypeStr
        breedTv.text = order?.grainVarietyStr
        yearTv.text = order?.orderYear
        // stripTrailingZeros plus toPlainString trims the decimal tail without switching to
        // exponent form. For example, 12.500 becomes "12.5" and 100.00 becomes "100" instead of
        // "1E+2".
        weightTv.text = outOrder?.outNumber?.stripTrailingZeros()?.toPlainString()
        level1Tv.text = order?.orderGraingrade
        level2Tv.text = order?.orderGbgrade
        // Only grainStorageType 2 picks the first label. Any other value, including null, shows
        // the normal-storage text.
        stateTv.text = if (order?.grainStorageType == 2) "超期储存" else "正常储存"
        // Falls back to orderCountry when orderProvince is null, blank or the placeholder "--".
        addressTv.text =
            if (order?.orderProvince.isNullOrBlank() || order?.orderProvince == "--") order?.orderCountry else order?.orderProvince
        num3Tv.text = outOrder?.carrforwardNumber?.stripTrailingZeros()?.toPlainString()
        num4Tv.text = outOrder?.totalAmount?.stripTrailingZeros()?.toPlainString()
        orderNum1Tv.text = order?.orderContract
        orderNum2Tv.text = order?.orderQuotedID
        orderNum3Tv.text = order?.orderTarget
        orderNum4Tv.text = order?.orderOrinum
        totalPriceTv.text = order?.orderTargetpriceStr
        priceTv.text = order?.orderBugpriceStr
        sallerTv.text = order?.sellUserName
        buyerTv.text = order?.buyUserName
        // The URL is also kept in imagePath1 so that a tap on cardFrontImg can preview it. If no
        // image exists the path stays "" and the tap does nothing. imagePath2 to imagePath4 below
        // follow the same pattern.
        if (!order?.orderQualityimg.isNullOrBlank()) {
            imagePath1 = order?.orderQualityimg!!
            Glide.with(this).load(imagePath1)
                .apply(RequestOptions.bitmapTransform(RoundedCorners(5))).into(cardFrontImg)
        }
        if (!order?.orderStockoutimg.isNullOrBlank()) {
            imagePath2 = order?.orderStockoutimg!!
            Glide.with(this).load(imagePath2)
                .apply(RequestOptions.bitmapTransform(RoundedCorners(5))).into(cardBackImg)
        }
        // orderOtherimg holds several URLs joined by "#". For example, "a.jpg#b.jpg" adds two grid
        // items.
        if (!order?.orderOtherimg.isNullOrBlank()) {
            val imageList =
                if (order?.orderOtherimg == null) mutableListOf() else order.orderOtherimg!!.split("#")
            picturesList.addAll(imageList)
            adapter?.notifyDataSetChanged()
        }
        depotTv.text = depot?.depotName
        libraryTv.text = order?.storehouseName
        depotNumTv.text = depot?.useingDepotNumName
        // These flags are compared with 1. Any other value, or null, shows the "无" label.
        transportTv.text = if (depot?.depotIstraining == 1) "有" else "无"
        packageTv.text = if (depot?.depotIspackage == 1) "有" else "无"
        outDepotWeightTv.text = depot?.depotEverymaxvolume
        dayTv.text = depot?.depotDepthdate
        abilityTv.text = if (depot?.depotIsTrucking == 1) "有" else "无"
        address2Tv.text = depot?.depotProvince + depot?.depotCity + depot?.depotCounty + depot?.depotAddress
        broker2Tv.text = outOrder?.outClientname
        broker2PhoneTv.text = outOrder?.outClientphone
        broker2IDTv.text = outOrder?.outCardid
        if (!outOrder?.outCardimg.isNullOrBlank()) {
            imagePath3 = outOrder?.outCardimg!!
            Glide.with(this).load(imagePath3)
                .apply(RequestOptions.bitmapTransform(RoundedCorners(5))).into(cardFront2Img)
        }
        if (!outOrder?.outCardbackimg.isNullOrBlank()) {
            imagePath4 = outOrder?.outCardbackimg!!
            Glide.with(this).load(imagePath4)
                .apply(RequestOptions.bitmapTransform(RoundedCorners(5))).into(cardBack2Img)
        }
        price1Tv.text = outOrder?.outAgentpriceStr
        price2Tv.text = outOrder?.outOutpriceStr
        price3Tv.text = outOrder?.outLogistotalStr
        // Clears and refills the list that the adapter already holds, then notifies it, so the
        // adapter objects created in init stay bound.
        brokerList.clear()
        brokerList.addAll(agentCDDetail!!.sellExcuteAgentList)
        brokerAdapter?.notifyDataSetChanged()
        broker2List.clear()
        broker2List.addAll(agentCDDetail!!.buyExcuteAgentList)
        broker2Adapter?.notifyDataSetChanged()
    }

    /**
     * Stores the detail before calling the two fill methods, because both read it from the field
     * instead of taking a parameter.
     */
    override fun getDepotOrderDetailSuccess(agentCDDetail: com.obverex.dlexchange.bean.AgentCDDetail) {
        dismissProgressDialog()
        this.agentCDDetail = agentCDDetail
        initQualityLayout()
        initData()
    }

    /**
     * The snackbar is anchored to backIv, and the message text comes from the caller unchanged.
     */
    override fun getDepotOrderDetailFail(string: String) {
        dismissProgressDialog()
        showSnackbar(backIv, string)
    }

    /**
     * ButterKnife routes clicks on every listed ID to onViewClicked. An ID added to this
     * annotation also needs a branch in the when below.
     */
    @OnClick(
        R.id.back_iv,
        R.id.card_front_img,
        R.id.card_front2_img,
        R.id.card_back_img,
        R.id.card_back2_img,
        R.id.more_1_tv,
        R.id.more_2_tv,
        R.id.more_3_tv,
        R.id.more_4_tv,
        R.id.more_5_tv
    )
    /**
     * The image branches do nothing until initData has stored a non-blank path. Each more_N branch
     * writes the returned state back into its own flag, so that section's next tap toggles it the
     * other way.
     */
    fun onViewClicked(view: View) {
        when (view.id) {
            R.id.back_iv -> finishActivity()
            R.id.card_front_img -> {
                if (imagePath1.isNotBlank()) {
                    previewPicture(imagePath1)
                }
            }
            R.id.card_front2_img -> {
                if (imagePath3.isNotBlank()) {
                    previewPicture(imagePath3)
                }
            }
            R.id.card_back_img -> {
                if (imagePath2.isNotBlank()) {
                    previewPicture(imagePath2)
                }
            }
            R.id.card_back2_img -> {
                if (imagePath4.isNotBlank()) {
                    previewPicture(imagePath4)
                }
            }
            R.id.more_1_tv -> {
                isShow1 = changeLayoutVisibility(more1Tv, baseInforLayout, isShow1)
            }
            R.id.more_2_tv -> {
                isShow2 = changeLayoutVisibility(more2Tv, brokerLayout, isShow2)
            }
            R.id.more_3_tv -> {
                isShow3 = changeLayoutVisibility(more3Tv, qualityLayout, isShow3)
            }
            R.id.more_4_tv -> {
                isShow4 = changeLayoutVisibility(more4Tv, depotLayout, isShow4)
            }
            R.id.more_5_tv -> {
                isShow5 = changeLayoutVisibility(more5Tv, broker2Layout, isShow5)
            }
        }
    }

    /**
     * URLs of the four card images, set in initData and read on click. Each stays "" when the
     * order has no such image.
     */
    private var imagePath1: String = ""
    private var imagePath2: String = ""
    private var imagePath3: String = ""
    private var imagePath4: String = ""

    /**
     * ButterKnife fills these lateinit views from the layout. init already uses the recycler
     * views, so binding must happen before init runs, or the first access throws
     * UninitializedPropertyAccessException.
     */
    @BindView(R.id.title_tv)
    lateinit var titleTv: TextView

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

    @BindView(R.id.num_3_tv)
    lateinit var num3Tv: TextView

    @BindView(R.id.num_4_tv)
    lateinit var num4Tv: TextView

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

    @BindView(R.id.saller_tv)
    lateinit var sallerTv: TextView

    @BindView(R.id.card_front_img)
    lateinit var cardFrontImg: ImageView

    @BindView(R.id.card_back_img)
    lateinit var cardBackImg: ImageView

    @BindView(R.id.picture_recycler_view)
    lateinit var pictureRecyclerView: RecyclerView

    @BindView(R.id.ability_tv)
    lateinit var abilityTv: TextView

    @BindView(R.id.buyer_tv)
    lateinit var buyerTv: TextView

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

    @BindView(R.id.address2_tv)
    lateinit var address2Tv: TextView

    @BindView(R.id.broker2_tv)
    lateinit var broker2Tv: TextView

    @BindView(R.id.broker2_phone_tv)
    lateinit var broker2PhoneTv: TextView

    @BindView(R.id.broker2_id_tv)
    lateinit var broker2IDTv: TextView

    @BindView(R.id.card_front2_img)
    lateinit var cardFront2Img: ImageView

    @BindView(R.id.card_back2_img)
    lateinit var cardBack2Img: ImageView

    @BindView(R.id.price1_tv)
    lateinit var price1Tv: TextView

    @BindView(R.id.price2_tv)
    lateinit var price2Tv: TextView

    @BindView(R.id.price3_tv)
    lateinit var price3Tv: TextView

    @BindView(R.id.back_iv)
    lateinit var backIv: ImageView

    @BindView(R.id.base_infor_layout)
    lateinit var baseInforLayout: LinearLayout

    @BindView(R.id.broker_layout)
    lateinit var brokerLayout: LinearLayout

    @BindView(R.id.quality_layout)
    lateinit var qualityLayout: LinearLayout

    @BindView(R.id.depot_layout)
    lateinit var depotLayout: LinearLayout

    @BindView(R.id.broker2_layout)
    lateinit var broker2Layout: LinearLayout

    /**
     * The more_N IDs are bound as ImageView because changeLayoutVisibility changes their
     * background icon.
     */
    @BindView(R.id.more_1_tv)
    lateinit var more1Tv: ImageView

    @BindView(R.id.more_2_tv)
    lateinit var more2Tv: ImageView

    @BindView(R.id.more_3_tv)
    lateinit var more3Tv: ImageView

    @BindView(R.id.more_4_tv)
    lateinit var more4Tv: ImageView

    @BindView(R.id.more_5_tv)
    lateinit var more5Tv: ImageView


    @BindView(R.id.broder_recycler_view)
    lateinit var broderRecyclerView: RecyclerView

    @BindView(R.id.broder2_recycler_view)
    lateinit var broder2RecyclerView: RecyclerView

    /**
     * The generic recycler_view ID is the one that holds the quality settings list.
     */
    @BindView(R.id.recycler_view)
    lateinit var qualityRecyclerView: RecyclerView
}
