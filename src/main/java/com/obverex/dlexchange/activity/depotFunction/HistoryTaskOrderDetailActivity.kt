/*
 * Shows the stored details of one depot outbound order, fetched by the id passed in the intent.
 * `init` first attaches four recycler views to adapters that share this activity's lists, then
 * shows a progress dialog and asks the presenter for the order. The presenter replies through
 * `getDepotOrderOutDetailSuccess` or `getDepotOrderOutDetailFail`. On success the response is
 * stored, its quality JSON is parsed into the quality list, and the text views, images, picture
 * grid and both broker lists are filled. Because each adapter keeps its list by reference, the
 * lists are changed in place and followed by `notifyDataSetChanged`. Five arrow icons fold their
 * sections open and closed, and tapping an image opens a single-picture preview.
 */
package com.obverex.dlexchange.activity.depotFunction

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
import com.obverex.dlexchange.activity.depotFunction.present.TaskOrderDetailPresent
import com.obverex.dlexchange.activity.depotFunction.view.TaskOrderDetailView
import com.obverex.dlexchange.bean.AgentCDDetail
import com.obverex.dlexchange.bean.AgentuserAgent
import com.obverex.dlexchange.bean.QulityConfigBean
import com.obverex.dlexchange.core.utils.imagePreviewUtil.PicturePreviewBean

/**
 * Implements `TaskOrderDetailView` so the presenter can report back to this activity; `createView`
 * returns this activity as that view, and `createPresenter` builds the presenter.
 */
class HistoryTaskOrderDetailActivity : BaseActivity<TaskOrderDetailView, TaskOrderDetailPresent>(), TaskOrderDetailView {
    /**
     * These lateinit fields are filled by ButterKnife binding; reading one before binding throws
     * `UninitializedPropertyAccessException`.
     */
    @BindView(R.id.back_iv)
    lateinit var backIv: ImageView

    @BindView(R.id.broker_layout)
    lateinit var brokerLayout: LinearLayout

    @BindView(R.id.depot_layout)
    lateinit var depotLayout: LinearLayout

    @BindView(R.id.recycler_view)
    lateinit var qualityRecyclerView: RecyclerView

    @BindView(R.id.quality_layout)
    lateinit var qualityLayout: LinearLayout

    @BindView(R.id.base_infor_layout)
    lateinit var baseInforLayout: LinearLayout

    /**
     * The `more_N` views are arrow icons rather than text: `changeLayoutVisibility` swaps their
     * background to match the open or closed state of the section they control.
     */
    @BindView(R.id.more_1_tv)
    lateinit var more1Tv: ImageView

    @BindView(R.id.more_2_tv)
    lateinit var more2Tv: ImageView

    @BindView(R.id.more_3_tv)
    lateinit var more3Tv: ImageView

    @BindView(R.id.card_front_img)
    lateinit var cardFrontImg: ImageView

    @BindView(R.id.card_back_img)
    lateinit var cardBackImg: ImageView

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

    @BindView(R.id.num_3_tv)
    lateinit var num3Tv: TextView

    @BindView(R.id.num_4_tv)
    lateinit var num4Tv: TextView

    @BindView(R.id.level_tv)
    lateinit var level1Tv: TextView

    @BindView(R.id.level_2__tv)
    lateinit var level2Tv: TextView

    @BindView(R.id.state_tv)
    lateinit var stateTv: TextView

    @BindView(R.id.address_tv)
    lateinit var addressTv: TextView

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

    @BindView(R.id.buyer_tv)
    lateinit var buyerTv: TextView

    @BindView(R.id.depot_tv)
    lateinit var depotTv: TextView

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

    @BindView(R.id.broker2_tv)
    lateinit var broker2Tv: TextView

    @BindView(R.id.broker2_phone_tv)
    lateinit var broker2PhoneTv: TextView

    @BindView(R.id.broker2_id_tv)
    lateinit var broker2IDTv: TextView

    @BindView(R.id.price1_tv)
    lateinit var price1Tv: TextView

    @BindView(R.id.price2_tv)
    lateinit var price2Tv: TextView

    @BindView(R.id.price3_tv)
    lateinit var price3Tv: TextView

    @BindView(R.id.picture_recycler_view)
    lateinit var pictureRecyclerView: RecyclerView

    /**
     * Lists the sell-side executing agents from `sellExcuteAgentList`; `broder2RecyclerView` lists
     * the buy-side ones.
     */
    @BindView(R.id.broder_recycler_view)
    lateinit var broderRecyclerView: RecyclerView

    @BindView(R.id.broder2_recycler_view)
    lateinit var broder2RecyclerView: RecyclerView

    @BindView(R.id.more_4_tv)
    lateinit var more4Tv: ImageView

    @BindView(R.id.more_5_tv)
    lateinit var more5Tv: ImageView

    @BindView(R.id.broker2_layout)
    lateinit var broker2Layout: LinearLayout

    @BindView(R.id.depot2_tv)
    lateinit var depot2Tv: TextView


    private var outID = ""
    /**
     * Stays null until the success callback. `initData` dereferences it with `!!`, so it may only
     * run after that assignment.
     */
    private var agentCDDetail: AgentCDDetail? = null
    private var qulityConfigAdapter: QulityConfigDetailAdapter? = null
    /**
     * This list and the ones below are handed to their adapters by reference, so they are refilled
     * with `clear`/`addAll` and never reassigned; a new list would not reach the adapter.
     */
    private var qulityConfigList: MutableList<QulityConfigBean> = mutableListOf()
    private var brokerList: MutableList<AgentuserAgent> = mutableListOf()
    private var brokerAdapter: BrokerAdapter? = null
    private var broker2Adapter: BrokerAdapter? = null
    private var broker2List: MutableList<AgentuserAgent> = mutableListOf()
    private var adapter: PreviewPictureAdapter? = null
    private var picturesList: MutableList<String> = mutableListOf()

    override fun init() {
        outID = intent.getStringExtra("outID")

        // The adapters are attached before the request is sent, so the `notifyDataSetChanged`
        // calls made on success reach adapters that are already in place.
        initQualityRecyclerView()
        initRecyclerView()
        initBroderRecyclerView()
        // Both presenter callbacks dismiss this dialog.
        showProgressDialog("")
        presenter.getDepotOrderOutDetail(outID)
    }

    override fun createView() = this

    override fun createPresenter() = TaskOrderDetailPresent()


    override fun setStatusBarColor(): Int {
        setDark(false)
        return resources.getColor(R.color.main_color)
    }

    private fun initBroderRecyclerView() {
        var manager = LinearLayoutManager(this)
        manager.orientation = LinearLayoutManager.VERTICAL
        broderRecyclerView.layoutManager = manager
        // The null check keeps one adapter per list if this setup runs again.
        if (brokerAdapter == null) {
            brokerAdapter = BrokerAdapter(this, brokerList)
        }
        broderRecyclerView.adapter = brokerAdapter

        var manager2 = LinearLayoutManager(this)
        manager2.orientation = LinearLayoutManager.VERTICAL
        broder2RecyclerView.layoutManager = manager2
        if (broker2Adapter == null) {
            broker2Adapter = BrokerAdapter(this, broker2List)
        }
        broder2RecyclerView.adapter = broker2Adapter
    }

    private fun initQualityRecyclerView() {
        var manager = LinearLayoutManager(this)
        manager.orientation = LinearLayoutManager.VERTICAL
        qualityRecyclerView.layoutManager = manager
        if (qulityConfigAdapter == null) {
            qulityConfigAdapter = QulityConfigDetailAdapter(this, qulityConfigList)
        }
        qualityRecyclerView.adapter = qulityConfigAdapter
    }

    private fun initRecyclerView() {
        // Four columns, so for example six pictures fill one full row of four and a second row of
        // two.
        var manager = GridLayoutManager(this, 4)
        pictureRecyclerView.layoutManager = manager
        if (adapter == null) {
            adapter = PreviewPictureAdapter(this, picturesList)
            adapter!!.setOnItemClickedListener(object : PreviewPictureAdapter.OnItemClickedListener {
                override fun previewPicture(position: Int) {
                    // The adapter reports a position in `picturesList`, and that single path is
                    // what gets previewed.
                    previewPicture(picturesList[position])
                }
            })
        }
        pictureRecyclerView.adapter = adapter
    }

    private fun previewPicture(compressPath: String) {
        // Blank entries are ignored here, including the empty string that splitting a value with a
        // trailing `#` produces.
        if (compressPath.isNullOrBlank()) return
        var pictureList = mutableListOf<PicturePreviewBean>()
        var pic = PicturePreviewBean(compressPath)
        // Each preview item gets an empty `Rect` as its bounds.
        pic.bounds = Rect()
        pictureList.add(pic)
        GPreviewBuilder.from(this)
            .setData(pictureList)
            .setCurrentIndex(0)
            .setSingleFling(true) //是否在黑色区域点击返回
            .setType(GPreviewBuilder.IndicatorType.Number) //指示器类型
            .start()//启动

    }

    /**
     * Each flag records whether its section is currently shown: 1 is basic info, 2 brokers, 3
     * quality, 4 depot, 5 the second broker section. Starting at true means the first tap on any
     * arrow hides its section.
     */
    private var isShow1 = true
    private var isShow3 = true
    private var isShow2 = true
    private var isShow4 = true
    private var isShow5 = true
    /**
     * Takes the current state, applies the opposite state, and returns it; the caller must store
     * the result. Example: with `isShow2 == true`, `brokerLayout` becomes GONE with the down arrow
     * and false is returned, so the next tap shows it again with the up arrow.
     */
    private fun changeLayoutVisibility(view: ImageView, layout: LinearLayout, isShow: Boolean): Boolean {
        if (!isShow) {
            view.setBackgroundResource(R.mipmap.ic_drop_up_1)
            layout.visibility = View.VISIBLE
        } else {
            view.setBackgroundResource(R.mipmap.ic_drop_down_1)
            layout.visibility = View.GONE
        }
        return !isShow
    }

    private fun initQualityLayout() {
        // The safe-call chain gives a nullable Boolean, so `== false` parses only when the JSON
        // text exists and is non-blank; a null `depotOrder` skips parsing.
        if (agentCDDetail?.depotOrder?.orderQuajson?.isNullOrBlank() == false) {
            // `TypeToken` preserves the generic list type so Gson builds `QulityConfigBean`
            // elements.
            val type = object : TypeToken<MutableList<QulityConfigBean>>() {}.type
            // Clearing first means a repeated success replaces the rows instead of appending.
            // Malformed JSON makes `fromJson` throw after the list has already been cleared.
            qulityConfigList.clear()
            val gson = Gson()
            qulityConfigList.addAll(gson.fromJson(agentCDDetail!!.depotOrder!!.orderQuajson, type))
            qulityConfigAdapter?.notifyDataSetChanged()
        }
    }

    private fun initData() {
        // The order data is split into three parts: the depot order, the depot, and the outbound
        // record. Any missing part leaves its fields with null text.
        var orderOutd = agentCDDetail?.depotOrder
        var depotOd = agentCDDetail?.depot
        var orderOutb = agentCDDetail?.orderOut
        titleTv.text = "出库单号:${orderOutd?.orderOutnum}"
        categoryTv.text = orderOutd?.grainTypeStr
        breedTv.text = orderOutd?.grainVariety
        yearTv.text = orderOutd?.orderYear
        // Trailing zeros are stripped and plain notation is used, so 12.500 shows as "12.5" and
        // 100.00 as "100" rather than "1E+2".
        weightTv.text = orderOutb?.outNumber?.stripTrailingZeros()?.toPlainString()
        num3Tv.text = orderOutb?.carrforwardNumber?.stripTrailingZeros()?.toPlainString()
        num4Tv.text = orderOutb?.totalAmount?.stripTrailingZeros()?.toPlainString()
        level1Tv.text = orderOutd?.orderGraingrade
        level2Tv.text = orderOutd?.orderGbgrade
        // Only type 2 shows as overdue storage; any other value, including null, shows as normal
        // storage.
        stateTv.text = if (orderOutd?.grainStorageType == 2) "超期储存" else "正常储存"
        addressTv.text =
            if (orderOutd?.orderProvince.isNullOrBlank() || orderOutd?.orderProvince == "--")
                orderOutd?.orderCountry else orderOutd?.orderProvince
        orderNum1Tv.text = orderOutd?.orderContract
        orderNum2Tv.text = orderOutd?.orderQuotedID
        orderNum3Tv.text = orderOutd?.orderTarget
        orderNum4Tv.text = orderOutd?.orderOrinum
        totalPriceTv.text = orderOutd?.orderTargetpriceStr
        priceTv.text = orderOutd?.orderBugpriceStr
        sallerTv.text = orderOutd?.sellUserName
        buyerTv.text = orderOutd?.buyUserName
        if (!orderOutd?.orderQualityimg.isNullOrBlank()) {
            // The path is kept so that tapping the image previews it; when the value is blank, the
            // path stays empty and taps do nothing.
            imagePath1 = orderOutd?.orderQualityimg!!
            // `RoundedCorners(5)` rounds the loaded bitmap's corners with a radius of 5 pixels.
            Glide.with(this).load(imagePath1).apply(RequestOptions.bitmapTransform(RoundedCorners(5))).into(cardFrontImg)
        }
        if (!orderOutd?.orderStockoutimg.isNullOrBlank()) {
            imagePath2 = orderOutd?.orderStockoutimg!!
            Glide.with(this).load(imagePath2).apply(RequestOptions.bitmapTransform(RoundedCorners(5))).into(cardBackImg)
        }
        if (!orderOutd?.orderOtherimg.isNullOrBlank()) {
            // Other pictures arrive as one `#`-separated string, so "a.jpg#b.jpg" adds two grid
            // items. New items are appended without clearing the list first.
            picturesList.addAll(orderOutd?.orderOtherimg?.split("#") ?: mutableListOf())
            adapter?.notifyDataSetChanged()
        }
        depotTv.text = depotOd?.depotName
        depot2Tv.text = orderOutd?.storehouseName
        depotNumTv.text = depotOd?.useingDepotNumName
        // A flag of 1 shows as present and any other value as absent; the two lines below follow
        // the same rule.
        transportTv.text = if (depotOd?.depotIstraining == 1) "有" else "无"
        packageTv.text = if (depotOd?.depotIspackage == 1) "有" else "无"
        outDepotWeightTv.text = depotOd?.depotEverymaxvolume
        dayTv.text = depotOd?.depotDepthdate
        abilityTv.text = if (depotOd?.depotIsTrucking == 1) "有" else "无"
        // Joins province, city, county and street address directly, with no separator.
        address2Tv.text = depotOd?.depotProvince + depotOd?.depotCity + depotOd?.depotCounty + depotOd?.depotAddress
        broker2Tv.text = orderOutb?.outClientname
        broker2PhoneTv.text = orderOutb?.outClientphone
        broker2IDTv.text = orderOutb?.outCardid

        price1Tv.text = orderOutb?.outAgentpriceStr
        price2Tv.text = orderOutb?.outOutpriceStr
        price3Tv.text = orderOutb?.outLogistotalStr

        brokerList.clear()
        // The `!!` holds because `agentCDDetail` was assigned by the success callback just before
        // this method ran.
        brokerList.addAll(agentCDDetail!!.sellExcuteAgentList)
        brokerAdapter?.notifyDataSetChanged()
        broker2List.clear()
        broker2List.addAll(agentCDDetail!!.buyExcuteAgentList)
        broker2Adapter?.notifyDataSetChanged()
    }

    /**
     * The response must be stored before `initQualityLayout` and `initData` run, because both read
     * `this.agentCDDetail`.
     */
    override fun getDepotOrderOutDetailSuccess(agentCDDetail: AgentCDDetail) {
        dismissProgressDialog()
        this.agentCDDetail = agentCDDetail
        initQualityLayout()
        initData()
    }

    override fun getDepotOrderOutDetailFail(string: String) {
        dismissProgressDialog()
        // The error text from the presenter is shown in a snackbar anchored to the back icon.
        showSnackbar(backIv, string)
    }

    /**
     * Set by `initData` from the quality and stock-out images; the empty default keeps taps on the
     * cards inert until data arrives.
     */
    private var imagePath1 = ""
    private var imagePath2 = ""
    private var imagePath3 = ""
    private var imagePath4 = ""
    /**
     * ButterKnife routes clicks on these eight views to `onViewClicked`.
     */
    @OnClick(
        R.id.back_iv, R.id.more_1_tv, R.id.more_2_tv,
        R.id.more_3_tv, R.id.card_front_img,
        R.id.card_back_img, R.id.more_4_tv, R.id.more_5_tv
    )
    fun onViewClicked(view: View) {
        when (view.id) {
            // Each arrow toggles its own section and stores the new state back into the matching
            // flag.
            R.id.more_1_tv -> isShow1 = changeLayoutVisibility(more1Tv, baseInforLayout, isShow1)
            R.id.more_3_tv -> isShow3 = changeLayoutVisibility(more3Tv, qualityLayout, isShow3)
            R.id.more_2_tv -> isShow2 = changeLayoutVisibility(more2Tv, brokerLayout, isShow2)
            R.id.more_4_tv -> isShow4 = changeLayoutVisibility(more4Tv, depotLayout, isShow4)
            R.id.more_5_tv -> isShow5 = changeLayoutVisibility(more5Tv, broker2Layout, isShow5)
            // Card taps open a preview only after `initData` has stored a non-blank image path.
            R.id.card_back_img -> if (imagePath2.isNotBlank()) previewPicture(imagePath2)
            R.id.card_front_img -> if (imagePath1.isNotBlank()) previewPicture(imagePath1)
            R.id.back_iv -> this.finishActivity()

        }
    }

    /**
     * Supplies this screen's layout resource to the base class.
     */
    override fun getLayoutId() = R.layout.activity_history_task_order_detail
}
