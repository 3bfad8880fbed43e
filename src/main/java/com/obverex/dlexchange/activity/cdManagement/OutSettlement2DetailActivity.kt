/*
 * Shows one outbound settlement order as a read-only detail screen. init reads the order ID from
 * the intent, attaches adapters to the quality, picture and two broker lists, then asks the
 * presenter for the order detail. When getDepotOrderDetailSuccess stores the returned record,
 * initQualityLayout and initData refill those same member lists, notify their adapters, and fill
 * the text and image views. Each of five arrows shows or hides one section, with the state kept in
 * an isShow flag. Tapping a loaded image opens a one-image full-screen preview using the path
 * saved when that image was loaded.
 */
package com.obverex.dlexchange.activity.cdManagement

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
import com.obverex.dlexchange.activity.cdManagement.presenter.OutSettlement2DetailPresent
import com.obverex.dlexchange.activity.cdManagement.view.OutSettlement2DetailView
import com.obverex.dlexchange.bean.AgentCDDetail
import com.obverex.dlexchange.bean.AgentuserAgent
import com.obverex.dlexchange.bean.QulityConfigBean
import com.obverex.dlexchange.core.utils.imagePreviewUtil.PicturePreviewBean

class OutSettlement2DetailActivity : BaseActivity<OutSettlement2DetailView, OutSettlement2DetailPresent>(),
        OutSettlement2DetailView {
    override fun createView() = this
    override fun createPresenter() = OutSettlement2DetailPresent()
    override fun setStatusBarColor(): Int {
        setDark(false)
        return resources.getColor(R.color.main_color)
    }

    /**
     * Stays null until getDepotOrderDetailSuccess assigns it; initQualityLayout and initData read
     * it only after that assignment.
     */
    private var agentCDDetail: AgentCDDetail? = null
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
    /**
     * The view bound to library_tv is named depot2Tv and shows the order's storehouseName, not a
     * depot field.
     */
    @BindView(R.id.library_tv)
    lateinit var depot2Tv: TextView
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
    // 保存质量配置
    @BindView(R.id.recycler_view)
    lateinit var qualityRecyclerView: RecyclerView
    // 挂载经纪人
    @BindView(R.id.broder_recycler_view)
    lateinit var broderRecyclerView: RecyclerView
    // 担保人
    @BindView(R.id.broder2_recycler_view)
    lateinit var broder2RecyclerView: RecyclerView
    @BindView(R.id.picture_recycler_view)
    lateinit var pictureRecyclerView: RecyclerView
    @BindView(R.id.card_front_img)
    lateinit var cardFrontImg: ImageView
    @BindView(R.id.card_back_img)
    lateinit var cardBackImg: ImageView
    @BindView(R.id.card_front2_img)
    lateinit var cardFront2Img: ImageView
    @BindView(R.id.card_back2_img)
    lateinit var cardBack2Img: ImageView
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
    // 保存此单质量配置的集合
    private val qulityConfigList = ArrayList<QulityConfigBean>()
    private var qulityConfigAdapter: QulityConfigDetailAdapter? = null
    // 挂载经纪人的集合
    private val brokerList = ArrayList<AgentuserAgent>()
    private var brokerAdapter: BrokerAdapter? = null
    //  担保经纪人的集合
    private val broker2List = ArrayList<AgentuserAgent>()
    private var broker2Adapter: BrokerAdapter? = null
    /**
     * Filled in initData by splitting orderOtherimg on '#'; the picture adapter and its click
     * listener both index this same list.
     */
    private var picturesList: MutableList<String> = ArrayList()
    private var adapter: PreviewPictureAdapter? = null
    // 基础信息布局是否展开的标记
    private var isShow1 = true
    @BindView(R.id.more_1_tv)
    lateinit var more1Tv: ImageView
    @BindView(R.id.more_5_tv)
    lateinit var more5Tv: ImageView
    // 挂载经纪人布局是否展开的标记
    private var isShow2 = true
    // 质量配置布局是否展开的标记
    private var isShow3 = true
    @BindView(R.id.more_2_tv)
    lateinit var more2Tv: ImageView
    @BindView(R.id.more_3_tv)
    lateinit var more3Tv: ImageView
    // 挂载仓库布局是否展开的标记
    private var isShow4 = true
    @BindView(R.id.more_4_tv)
    lateinit var more4Tv: ImageView
    // 担保经纪人布局是否展开的标记
    private var isShow5 = true
    /**
     * Each of the four paths stays empty until initData loads the matching image, and the click
     * handler ignores taps while it is blank.
     */
    private var imagePath1 = ""
    private var imagePath2 = ""
    private var imagePath3 = ""
    private var imagePath4 = ""

    override fun init() {
        val stringExtra = intent.getStringExtra("orderID")
        orderID = stringExtra
        // Adapters are attached before the request is sent, so the success callback only has to
        // refill their lists and call notifyDataSetChanged.
        initQualityRecyclerView()
        initRecyclerView()
        initBroderRecyclerView()

        // The progress dialog is dismissed in both the success and the failure callback.
        showProgressDialog("")
        presenter.getDepotOrderDetail(orderID)
    }

    @BindView(R.id.back_iv)
    lateinit var backIv: ImageView
    // 出库单ID（传递过来的）
    private var orderID: String = ""

    override fun getLayoutId(): Int {
        return R.layout.activity_out_settlement_2_detail
    }

    /**
     *      接口回调
     */
    override fun getDepotOrderDetailSuccess(agentCDDetail: AgentCDDetail) {
        // The quality list is filled before initData, but neither step depends on the other; both
        // read the record stored just above.
        dismissProgressDialog()
        this.agentCDDetail = agentCDDetail
        // 展示质量配置集合
        initQualityLayout()
        // 初始化数据
        initData()
    }

    override fun getDepotOrderDetailFail(string: String) {
        dismissProgressDialog()
        // On failure every field keeps its layout default, and backIv serves only as the anchor
        // view for the snackbar.
        showSnackbar(backIv, string)
    }

    /**
     *     初始化经纪人信息的RecyclerView
     */
    private fun initBroderRecyclerView() {
        // Each RecyclerView gets its own LinearLayoutManager, because one layout manager instance
        // can be attached to only one RecyclerView.
        val layoutManager1 = LinearLayoutManager(this)
        layoutManager1.orientation = LinearLayoutManager.VERTICAL
        broderRecyclerView.layoutManager = layoutManager1
        // The adapter is created only on the first call; later calls reuse it, so it keeps
        // pointing at brokerList.
        if (brokerAdapter == null) {
            brokerAdapter = BrokerAdapter(this, brokerList)
        }
        broderRecyclerView.adapter = brokerAdapter

        val layoutManager2 = LinearLayoutManager(this)
        layoutManager2.orientation = LinearLayoutManager.VERTICAL
        broder2RecyclerView.layoutManager = layoutManager2
        // This second list is filled from buyExcuteAgentList, while the first list above takes
        // sellExcuteAgentList.
        if (broker2Adapter == null) {
            broker2Adapter = BrokerAdapter(this, broker2List)
        }
        broder2RecyclerView.adapter = broker2Adapter
    }

    /**
     *     初始化质量配置的RecyclerView
     */
    private fun initQualityRecyclerView() {
        val layoutManager = LinearLayoutManager(this)
        layoutManager.orientation = LinearLayoutManager.VERTICAL
        qualityRecyclerView.layoutManager = layoutManager
        if (qulityConfigAdapter == null) {
            qulityConfigAdapter = QulityConfigDetailAdapter(this, qulityConfigList)
        }
        qualityRecyclerView.adapter = qulityConfigAdapter
    }

    /**
     *     初始化图片的RecyclerView
     */
    private fun initRecyclerView() {
        // Pictures are laid out four per row.
        val layoutManager = GridLayoutManager(this, 4)
        pictureRecyclerView.layoutManager = layoutManager
        if (adapter == null) {
            adapter = PreviewPictureAdapter(this, picturesList)
            adapter?.setOnItemClickedListener(object : PreviewPictureAdapter.OnItemClickedListener {
                override fun previewPicture(position: Int) {
                    // The position is looked up in picturesList, the same list the adapter
                    // displays, so the previewed path matches the tapped cell.
                    previewPicture(picturesList[position])
                }
            })
        }
        pictureRecyclerView.adapter = adapter
    }

    /**
     * 点击事件
     */
    @OnClick(R.id.back_iv, R.id.more_1_tv, R.id.more_2_tv, R.id.more_3_tv, R.id.more_4_tv, R.id.more_5_tv,
            R.id.card_front_img, R.id.card_back_img,
            R.id.card_front2_img, R.id.card_back2_img)
    /**
     * The four card images open a preview, back_iv closes the screen, and each more_N arrow
     * toggles one section through changeLayoutVisibility.
     */
    fun onViewClicked(view: View) {
        when (view.id) {
            R.id.card_front_img -> {
                // A blank path means initData found no image for this slot, so the tap does
                // nothing.
                if (imagePath1.isNotBlank()) {
                    previewPicture(imagePath1)
                }
            }
            R.id.card_back_img -> {
                if (imagePath2.isNotBlank()) {
                    previewPicture(imagePath2)
                }
            }
            R.id.card_front2_img -> {
                if (imagePath3.isNotBlank()) {
                    previewPicture(imagePath3)
                }
            }
            R.id.card_back2_img -> {
                if (imagePath4.isNotBlank()) {
                    previewPicture(imagePath4)
                }
            }
            R.id.back_iv -> {
                finishActivity()
            }
            R.id.more_1_tv -> {
                // The result is written back to the flag so the next tap flips it again: with
                // isShow1 true, the section becomes GONE and isShow1 becomes false, and the next
                // tap makes it VISIBLE again.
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
     * 预览图片
     */
    private fun previewPicture(compressPath: String) {
        // Returns early on a blank path, so the preview never opens with an empty URL.
        if (compressPath.isBlank()) {
            return
        }
        // A single-entry list previewed at index 0 with a number indicator; bounds is set to an
        // empty Rect rather than measured from the tapped view.
        val dataList: MutableList<PicturePreviewBean> = java.util.ArrayList()
        val bean = PicturePreviewBean(compressPath)
        bean.bounds = Rect()
        dataList.add(bean)
        GPreviewBuilder.from(this).setData(dataList).setCurrentIndex(0)
                .setSingleFling(true).setType(GPreviewBuilder.IndicatorType.Number).start()
    }

    /**
     * 是否显示以及对应箭头展示
     */
    private fun changeLayoutVisibility(imageView: ImageView, layout: LinearLayout, isShow: Boolean): Boolean {
        // The new state is the opposite of the current one: true shows the layout with the drop-up
        // arrow, false hides it with GONE and shows the drop-down arrow.
        val show = !isShow
        if (show) {
            imageView.setBackgroundResource(R.mipmap.ic_drop_up_1)
            layout.visibility = View.VISIBLE
        } else {
            imageView.setBackgroundResource(R.mipmap.ic_drop_down_1)
            layout.visibility = View.GONE
        }
        return show
    }

    /**
     *        显示agentCDDetail中保存的质量配置信息
     */
    private fun initQualityLayout() {
        // Returns early, leaving the list as it was, when there is no record, no depotOrder, or a
        // blank orderQuajson.
        if (agentCDDetail == null || agentCDDetail!!.depotOrder == null ||
                agentCDDetail!!.depotOrder!!.orderQuajson.isBlank()) {
            return
        }
        // TypeToken keeps the generic element type at runtime so that Gson builds QulityConfigBean
        // objects rather than plain maps; JSON that Gson cannot parse makes fromJson throw out of
        // this method.
        val type = object : TypeToken<List<QulityConfigBean?>?>() {}.type
        // Clearing first means a repeated callback replaces the entries instead of appending to
        // them.
        qulityConfigList.clear()
        qulityConfigList.addAll(Gson().fromJson(agentCDDetail!!.depotOrder!!.orderQuajson, type))
        qulityConfigAdapter?.notifyDataSetChanged()
    }

    /**
     * 初始化view中的数据
     */
    private fun initData() {
        // Every read below goes through a safe call, so a missing order, depot or orderOut part
        // gives null text rather than an exception.
        val depotOrder = agentCDDetail?.depotOrder
        val depot = agentCDDetail?.depot
        val agentOrderOut = agentCDDetail?.orderOut

        // A string template prints a null number as text, so a missing order shows "出库单号:null".
        titleTv.text = "出库单号:${depotOrder?.orderOutnum}"
        categoryTv.text = depotOrder?.grainTypeStr
        breedTv.text = depotOrder?.grainVarietyStr
        yearTv.text = depotOrder?.orderYear
        // stripTrailingZeros followed by toPlainString trims the decimals without scientific
        // notation: 12.500 becomes "12.5" and 100.00 becomes "100" rather than "1E+2".
        weightTv.text = depotOrder?.orderNumber?.stripTrailingZeros()?.toPlainString()
        num3Tv.text = depotOrder?.carrforwardNumber?.stripTrailingZeros()?.toPlainString()
        num4Tv.text = depotOrder?.totalAmount?.stripTrailingZeros()?.toPlainString()
        level1Tv.text = depotOrder?.orderGraingrade
        level2Tv.text = depotOrder?.orderGbgrade
        // Only a grainStorageType of exactly 2 shows the overdue-storage label; any other value,
        // including null, shows normal storage.
        stateTv.text = if (depotOrder?.grainStorageType == 2) {
            "超期储存"
        } else {
            "正常储存"
        }

        val address = depotOrder?.orderProvince
        // Falls back to orderCountry when the province is null, blank or the placeholder "--".
        addressTv.text = if (address != null && address.isNotBlank() && address != "--") {
            address
        } else {
            depotOrder?.orderCountry
        }

        orderNum1Tv.text = depotOrder?.orderContract
        orderNum2Tv.text = depotOrder?.orderQuotedID
        orderNum3Tv.text = depotOrder?.orderTarget
        orderNum4Tv.text = depotOrder?.orderOrinum
        totalPriceTv.text = depotOrder?.orderTargetpriceStr
        priceTv.text = depotOrder?.orderBugpriceStr
        sallerTv.text = depotOrder?.sellUserName
        buyerTv.text = depotOrder?.buyUserName
        // Only a non-blank path is saved to imagePath1 and loaded, with a 5-pixel corner radius;
        // otherwise the view keeps its layout default.
        if (depotOrder?.orderQualityimg != null && !depotOrder.orderQualityimg.isBlank()) {
            imagePath1 = depotOrder.orderQualityimg
            Glide.with(this)
                    .load(imagePath1)
                    .apply(RequestOptions.bitmapTransform(RoundedCorners(5)))
                    .into(cardFrontImg)
        }
        if (depotOrder?.orderStockoutimg != null && !depotOrder.orderStockoutimg.isBlank()) {
            imagePath2 = depotOrder.orderStockoutimg
            Glide.with(this)
                    .load(imagePath2)
                    .apply(RequestOptions.bitmapTransform(RoundedCorners(5)))
                    .into(cardBackImg)
        }
        if (depotOrder?.orderOtherimg != null && !depotOrder.orderOtherimg.isBlank()) {
            // A value such as "a.jpg#b.jpg" adds two entries, and they are appended to
            // picturesList without clearing it first.
            val split = depotOrder.orderOtherimg.split("#")
            picturesList.addAll(split)
            adapter?.notifyDataSetChanged()
        }
        depotTv.text = depot?.depotName
        depot2Tv.text = depotOrder?.storehouseName
        depotNumTv.text = depot?.useingDepotNumName
        // The transport, package and trucking flags show "有" only when the value equals 1; 0, any
        // other value or null shows "无".
        transportTv.text = if (depot?.depotIstraining == 1) {
            "有"
        } else {
            "无"
        }
        packageTv.text = if (depot?.depotIspackage == 1) {
            "有"
        } else {
            "无"
        }
        outDepotWeightTv.text = depot?.depotEverymaxvolume
        dayTv.text = depot?.depotDepthdate
        abilityTv.text = if (depot?.depotIsTrucking == 1) {
            "有"
        } else {
            "无"
        }
        // The four depot parts are joined with no separator, and a null part appears as the text
        // "null".
        address2Tv.text = "${depot?.depotProvince}${depot?.depotCity}${depot?.depotCounty}${depot?.depotAddress}"

        // This section takes its name, phone, ID number and both card images from orderOut, not
        // from depotOrder or depot.
        broker2Tv.text = agentOrderOut?.outClientname
        broker2PhoneTv.text = agentOrderOut?.outClientphone
        broker2IDTv.text = agentOrderOut?.outCardid
        if (agentOrderOut?.outCardimg != null && !agentOrderOut.outCardimg.isBlank()) {
            imagePath3 = agentOrderOut.outCardimg
            Glide.with(this)
                    .load(imagePath3)
                    .apply(RequestOptions.bitmapTransform(RoundedCorners(5)))
                    .into(cardFront2Img)
        }
        if (agentOrderOut?.outCardbackimg != null && !agentOrderOut.outCardbackimg.isBlank()) {
            imagePath4 = agentOrderOut.outCardbackimg
            Glide.with(this)
                    .load(imagePath4)
                    .apply(RequestOptions.bitmapTransform(RoundedCorners(5)))
                    .into(cardBack2Img)
        }
        price1Tv.text = agentOrderOut?.outAgentpriceStr
        price2Tv.text = agentOrderOut?.outOutpriceStr
        price3Tv.text = agentOrderOut?.outLogistotalStr
        // The broker lists are cleared and refilled in place because their adapters hold these
        // exact list instances; agentCDDetail is non-null here because the success callback set it
        // just before calling this method.
        brokerList.clear()
        brokerList.addAll(agentCDDetail!!.sellExcuteAgentList)
        brokerAdapter?.notifyDataSetChanged()
        broker2List.clear()
        broker2List.addAll(agentCDDetail!!.buyExcuteAgentList)
        broker2Adapter?.notifyDataSetChanged()
    }
}
