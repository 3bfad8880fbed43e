/*
 * Shows the detail of one outbound settlement order. init reads the order id from the launching
 * intent, wires two lists, shows a progress dialog and asks the presenter for the order, which
 * answers through getDepotOrderDetailSuccess or getDepotOrderDetailFail. On success the response
 * is kept in agentCDDetail, quality rows are parsed from JSON into qulityConfigList, and initData
 * fills the text views, loads images with Glide and fills picturesList. Both lists are handed to
 * their adapters by reference, so they are changed in place and then notified rather than
 * replaced. Clicks collapse or expand four sections and open a full-screen preview of a single
 * image path.
 */
package com.obverex.dlexchange.activity.agentFunction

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
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.previewlibrary.GPreviewBuilder
import com.obverex.dlexchange.R
import com.obverex.dlexchange.activity.agentFunction.adapter.PreviewPictureAdapter
import com.obverex.dlexchange.activity.agentFunction.adapter.QulityConfigDetailAdapter
import com.obverex.dlexchange.activity.agentFunction.present.OutSettlementDetailPresent
import com.obverex.dlexchange.activity.agentFunction.view.OutSettlementDetailView
import com.obverex.dlexchange.activity.base.BaseActivity
import com.obverex.dlexchange.bean.AgentCDDetail
import com.obverex.dlexchange.bean.QulityConfigBean
import com.obverex.dlexchange.core.utils.imagePreviewUtil.PicturePreviewBean

/**
 * 出库结算详情
 */
class OutSettlementDetailActivity : BaseActivity<OutSettlementDetailView, OutSettlementDetailPresent>(), OutSettlementDetailView {
    /**
     * Adapter for the grid of extra pictures; it is created once in initRecyclerView and notified
     * from initData after picturesList grows.
     */
    private var adapter: PreviewPictureAdapter? = null
    /**
     * Last successful response; it stays null until getDepotOrderDetailSuccess stores it, and both
     * initQualityLayout and initData read from this field rather than from a parameter.
     */
    private var agentCDDetail: AgentCDDetail? = null
    /**
     * Order id taken from the "orderID" intent extra and sent to the presenter.
     */
    private var orderID: String = ""
    /**
     * The same instance is given to QulityConfigDetailAdapter, so it must be cleared and refilled
     * in place for the adapter to see new rows.
     */
    private var qulityConfigList = ArrayList<QulityConfigBean>()
    /**
     * URLs split from orderOtherimg; the grid click listener indexes into this list by adapter
     * position, so its order must match what the adapter shows.
     */
    private var picturesList = ArrayList<String>()
    private var qulityConfigAdapter: QulityConfigDetailAdapter? = null

    @BindView(R.id.back_iv)
    lateinit var backIv: ImageView

    @BindView(R.id.head_view)
    lateinit var headView: ImageView

    @BindView(R.id.card_front_img)
    lateinit var cardFrontImg: ImageView

    @BindView(R.id.card_back_img)
    lateinit var cardBackImg: ImageView

    @BindView(R.id.picture_recycler_view)
    lateinit var pictureRecyclerView: RecyclerView

    /**
     * The four more_N arrows pair with sections in onViewClicked: 1 with base info, 2 with broker,
     * 3 with quality and 4 with depot.
     */
    @BindView(R.id.more_1_tv)
    lateinit var more1Tv: ImageView

    @BindView(R.id.more_2_tv)
    lateinit var more2Tv: ImageView

    @BindView(R.id.more_3_tv)
    lateinit var more3Tv: ImageView

    @BindView(R.id.more_4_tv)
    lateinit var more4Tv: ImageView

    @BindView(R.id.base_infor_layout)
    lateinit var baseInforLayout: LinearLayout

    @BindView(R.id.broker_layout)
    lateinit var brokerLayout: LinearLayout

    @BindView(R.id.quality_layout)
    lateinit var qualityLayout: LinearLayout

    @BindView(R.id.depot_layout)
    lateinit var depotLayout: LinearLayout

    /**
     * Bound to recycler_view and shows the parsed quality rows.
     */
    @BindView(R.id.recycler_view)
    lateinit var qualityRecyclerView: RecyclerView

    /**
     * 出库单号
     */
    @BindView(R.id.title_tv)
    lateinit var titleTv: TextView

    /**
     * 品类
     */
    @BindView(R.id.category_tv)
    lateinit var categoryTv: TextView

    /**
     * 品种
     */
    @BindView(R.id.breed_tv)
    lateinit var breedTv: TextView

    /**
     * 年份
     */
    @BindView(R.id.year_tv)
    lateinit var yearTv: TextView

    /**
     * 出库重量
     */
    @BindView(R.id.weight_tv)
    lateinit var weightTv: TextView

    /**
     * 结转粮食数量
     */
    @BindView(R.id.num_3_tv)
    lateinit var num3Tv: TextView

    /**
     * 成交重量
     */
    @BindView(R.id.num_4_tv)
    lateinit var num4Tv: TextView

    /**
     * 普通质量等级
     */
    @BindView(R.id.level_tv)
    lateinit var level1Tv: TextView

    /**
     * 国标质量等级
     */
    @BindView(R.id.level_2__tv)
    lateinit var level2Tv: TextView

    /**
     * 粮食状态
     */
    @BindView(R.id.state_tv)
    lateinit var stateTv: TextView

    /**
     * 粮食地址
     */
    @BindView(R.id.address_tv)
    lateinit var addressTv: TextView

    /**
     * 接单编号
     */
    @BindView(R.id.order_num1_tv)
    lateinit var orderNum1Tv: TextView

    /**
     * 挂牌编号
     */
    @BindView(R.id.order_num2_tv)
    lateinit var orderNum2Tv: TextView

    /**
     * 标书编号
     */
    @BindView(R.id.order_num3_tv)
    lateinit var orderNum3Tv: TextView

    /**
     * 订单编号
     */
    @BindView(R.id.order_num4_tv)
    lateinit var orderNum4Tv: TextView

    /**
     * 总价
     */
    @BindView(R.id.total_price_tv)
    lateinit var totalPriceTv: TextView

    /**
     * 单价/元
     */
    @BindView(R.id.price_tv)
    lateinit var priceTv: TextView

    /**
     * 出库仓库
     */
    @BindView(R.id.library_tv)
    lateinit var depot2Tv: TextView

    /**
     * 卖家
     */
    @BindView(R.id.saller_tv)
    lateinit var sallerTv: TextView

    /**
     * 买家
     */
    @BindView(R.id.buyer_tv)
    lateinit var buyerTv: TextView
    /***
     * 仓库名称
     */
    @BindView(R.id.depot_tv)
    lateinit var depotTv: TextView
    /***
     * 承储主体
     */
    @BindView(R.id.depot_num_tv)
    lateinit var depotNumTv: TextView
    /***
     * 装卸能力
     */
    @BindView(R.id.ability_tv)
    lateinit var abilityTv: TextView
    /***
     *周出库能力
     */
    @BindView(R.id.out_depot_weight_tv)
    lateinit var outDepotWeightTv: TextView
    /***
     *深度加工
     */
    @BindView(R.id.day_tv)
    lateinit var dayTv: TextView
    /***
     * 包装
     */
    @BindView(R.id.package_tv)
    lateinit var packageTv: TextView
    /***
     * 培训
     */
    @BindView(R.id.transport_tv)
    lateinit var transportTv: TextView
    /***
     * 仓库地址
     */
    @BindView(R.id.address2_tv)
    lateinit var address2Tv: TextView

    /***
     * 经纪人
     */
    @BindView(R.id.broker_name_tv)
    lateinit var brokerNameTv: TextView

    /***
     * 经纪人电话
     */
    @BindView(R.id.broker_phone_tv)
    lateinit var brokerPhoneTv: TextView


    /**
     * 基本信息
     */
    private var isShow1 = true

    /***
     * 仓库
     */
    private var isShow4 = true
    /***
     * 经纪人
     */
    private var isShow2 = true
    /***
     * 质检
     */
    private var isShow3 = true

    /**
     * Both recycler views get their adapters before the request, so the notifyDataSetChanged calls
     * made in the success callback reach adapters that are already attached.
     */
    override fun init() {
        orderID = intent.getStringExtra("orderID")
        initQualityRecyclerView()
        initRecyclerView()
        showProgressDialog("")


        // The progress dialog shown above is dismissed in both the success and the failure
        // callback.
        getPresenter().getDepotOrderDetail(orderID)
    }

    /**
     * Vertical list; the adapter is built only when it is still null, so a second call reuses the
     * same adapter and list.
     */
    private fun initQualityRecyclerView() {
        val linearLayoutManager = LinearLayoutManager(this)
        linearLayoutManager.orientation = LinearLayout.VERTICAL
        qualityRecyclerView.layoutManager = linearLayoutManager
        if (qulityConfigAdapter == null) {
            qulityConfigAdapter = QulityConfigDetailAdapter(this, qulityConfigList)
        }
        qualityRecyclerView.adapter = qulityConfigAdapter
    }

    /**
     * 图片列表
     */
    private fun initRecyclerView() {
        // Four columns per row.
        val linearLayoutManager = GridLayoutManager(this, 4)
        pictureRecyclerView.layoutManager = linearLayoutManager
        if (adapter == null) {
            adapter = PreviewPictureAdapter(this, picturesList)
            adapter?.setOnItemClickedListener(object : PreviewPictureAdapter.OnItemClickedListener {
                override fun previewPicture(position: Int) {
                    // The clicked position selects a URL; for orderOtherimg "a#b", position 1
                    // previews "b".
                    previewPicture(picturesList[position])
                }
            })
        }
        pictureRecyclerView.adapter = adapter
    }

    /**
     * The activity itself implements the view interface, so the presenter calls back on this
     * instance.
     */
    override fun createView(): OutSettlementDetailView {

        return this
    }

    override fun createPresenter(): OutSettlementDetailPresent {
        return OutSettlementDetailPresent()
    }


    /**
     * Switches the dark status bar mode off and returns main_color as the bar color.
     */
    override fun setStatusBarColor(): Int {
        setDark(false)
        return resources.getColor(R.color.main_color)
    }

    //预览图片
    private fun previewPicture(compressPath: String) {
        // Blank entries, such as the empty middle item that splitting "a##b" produces, open no
        // preview.
        if (compressPath.isBlank()) return
        val list = ArrayList<PicturePreviewBean>()
        val beanTemp = PicturePreviewBean(compressPath)
        // No source view bounds are given; an empty Rect is passed.
        beanTemp.setBounds(Rect())
        list.add(beanTemp)
        // One-item list shown from index 0 with a number indicator.
        GPreviewBuilder.from(this)
            .setData(list)
            .setCurrentIndex(0)
            .setSingleFling(true)
            .setType(GPreviewBuilder.IndicatorType.Number)
            .start()
    }

    /**
     * 改变布局显隐
     */
    private fun changeLayoutVisibility(imageView: ImageView, linearLayout: LinearLayout, isShow: Boolean): Boolean {
        // Flips the flag and returns the new state, which each caller stores back into its own
        // isShowN. With isShow1 true, the first click returns false, hides the base info section
        // and sets the down arrow; the next click reverses both.
        val isShow = !isShow
        if (isShow) {
            imageView.setBackgroundResource(R.mipmap.ic_drop_up_1)
            linearLayout.visibility = View.VISIBLE
        } else {
            imageView.setBackgroundResource(R.mipmap.ic_drop_down_1)
            linearLayout.visibility = View.GONE

        }
        return isShow
    }

    /**
     * Rows are replaced only when the detail, its depotOrder and a non-blank orderQuajson are all
     * present; otherwise the list keeps whatever it held before.
     */
    private fun initQualityLayout() {
        if (agentCDDetail != null) {
            if (null != agentCDDetail?.depotOrder) {
                if (!agentCDDetail?.depotOrder!!.orderQuajson.isBlank()) {
                    //数据类型转换
                    val type = object : TypeToken<List<QulityConfigBean>>(){}.type
                    //清空本地数据
                    qulityConfigList.clear()
                    val gson = Gson()
                    // TypeToken carries the generic List type so Gson builds QulityConfigBean
                    // items rather than untyped maps.
                    val list = gson.fromJson<List<QulityConfigBean>>(agentCDDetail?.depotOrder!!.orderQuajson, type)
                    qulityConfigList.addAll(list)
                    qulityConfigAdapter?.notifyDataSetChanged()
                }
            }
        }
    }

    /**
     * Paths are stored so the image clicks can preview them; they stay empty when the matching
     * field is blank, and then a click does nothing.
     */
    private var imagePath1 = ""
    private var imagePath2 = ""
    /**
     * Fills the screen from agentCDDetail; because every read uses a safe call, a missing
     * depotOrder, depot or userAgent leaves the related views with null text, which a TextView
     * shows as empty.
     */
    private fun initData() {
        val depotOrder = agentCDDetail?.depotOrder
        val depot = agentCDDetail?.depot
        val agentuserAgent = agentCDDetail?.userAgent
        val orderOut = agentCDDetail?.orderOut

        //出库单号
        titleTv.text = "出库单号:" + depotOrder?.orderOutnum
        categoryTv.text = depotOrder?.grainTypeStr
        breedTv.text = depotOrder?.grainVarietyStr
        yearTv.text = depotOrder?.orderYear
        // Drops trailing zeros without scientific notation: 12.500 becomes "12.5" and 100.00
        // becomes "100", because toPlainString expands the 1E+2 that stripTrailingZeros produces.
        weightTv.text = depotOrder?.orderNumber?.stripTrailingZeros()?.toPlainString()
        num3Tv.text = depotOrder?.carrforwardNumber?.stripTrailingZeros()?.toPlainString()
        num4Tv.text = depotOrder?.totalAmount?.stripTrailingZeros()?.toPlainString()
        level1Tv.text = depotOrder?.orderGraingrade
        level2Tv.text = depotOrder?.orderGbgrade
        // grainStorageType 2 shows 超期储存; any other value, or a null order, shows 正常储存.
        stateTv.text = if (depotOrder?.grainStorageType == 2) "超期储存" else "正常储存"
        val orderProvince = depotOrder?.orderProvince
        // Falls back to orderCountry when the province is null, blank or the placeholder "--".
        addressTv.text = if (orderProvince.isNullOrBlank() || orderProvince == "--") {
            depotOrder?.orderCountry
        } else {
            orderProvince
        }
        orderNum1Tv.text = depotOrder?.orderContract
        orderNum2Tv.text = depotOrder?.orderQuotedID
        orderNum3Tv.text = depotOrder?.orderTarget
        orderNum4Tv.text = depotOrder?.orderOrinum
        totalPriceTv.text = depotOrder?.orderTargetpriceStr
        priceTv.text = depotOrder?.orderBugpriceStr
        sallerTv.text = depotOrder?.sellUserName
        buyerTv.text = depotOrder?.buyUserName

        if (!depotOrder?.orderQualityimg.isNullOrBlank()) {
            imagePath1 = depotOrder?.orderQualityimg!!
            // Rounded corners with a 5 pixel radius; the back image below uses the same options.
            val requestOptions = RequestOptions.bitmapTransform(RoundedCorners(5))
            Glide.with(this)
                .load(imagePath1)
                .apply(requestOptions)
                .into(cardFrontImg)
        }

        if (!depotOrder?.orderStockoutimg.isNullOrBlank()) {
            imagePath2 = depotOrder?.orderStockoutimg!!
            val requestOptions = RequestOptions.bitmapTransform(RoundedCorners(5))
            Glide.with(this)
                .load(imagePath2)
                .apply(requestOptions)
                .into(cardBackImg)
        }

        if (!depotOrder?.orderOtherimg.isNullOrBlank()) {
            // Splits on '#', so "u1#u2#u3" appends three entries; the list is appended to, not
            // cleared first.
            val list = depotOrder?.orderOtherimg?.split("#") ?: ArrayList<String>()

            picturesList.addAll(list)
            adapter?.notifyDataSetChanged()
        }

        depotTv.text = depot?.depotName
        depot2Tv.text = depotOrder?.storehouseName
        depotNumTv.text = depot?.useingDepotNumName
        // Each of these flags shows 有 only when it equals 1, and 无 for any other value or null.
        transportTv.text = if (depot?.depotIstraining == 1) "有" else "无"
        packageTv.text = if (depot?.depotIspackage == 1) "有" else "无"
        outDepotWeightTv.text = depot?.depotEverymaxvolume
        dayTv.text = depot?.depotDepthdate
        abilityTv.text = if (depot?.depotIsTrucking == 1) "有" else "无"
        // The four address parts are joined with no separator between them.
        address2Tv.text = depot?.depotProvince + depot?.depotCity + depot?.depotCounty + depot?.depotAddress
        brokerNameTv.text = agentuserAgent?.agentName
        brokerPhoneTv.text = agentuserAgent?.agentPhone
        val agentAvatar = agentuserAgent?.agentPhoto
        if (!agentAvatar.isNullOrBlank()) {
            // The avatar is circle-cropped and loaded only when agentPhoto is non-blank.
            Glide.with(this).load(agentuserAgent?.agentPhoto).apply(RequestOptions.bitmapTransform(CircleCrop())).into(headView)
        }


    }

    /**
     * The detail is stored before the two helpers run, because both read the field and not this
     * parameter.
     */
    override fun getDepotOrderDetailSuccess(agentCDDetail: AgentCDDetail) {
        dismissProgressDialog()
        this.agentCDDetail = agentCDDetail
        initQualityLayout()
        initData()

    }

    override fun getDepotOrderDetailFail(string: String) {
        dismissProgressDialog()
        // The error text is shown in a snackbar anchored to the back button.
        showSnackbar(backIv, string)
    }


    /**
     * ButterKnife routes these seven view ids to onViewClicked.
     */
    @OnClick(R.id.back_iv,
            R.id.more_1_tv,
            R.id.more_2_tv,
            R.id.more_3_tv,
            R.id.more_4_tv,
            R.id.card_front_img,
            R.id.card_back_img)
    fun onViewClicked(view: View) {
        when (view.id) {
            R.id.back_iv -> {
                finishActivity()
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
            R.id.card_front_img -> {
                // Blank here means that image field was empty in the response, so there is nothing
                // to preview.
                if (!imagePath1.isBlank()) {
                    previewPicture(imagePath1)

                }
            }
            R.id.card_back_img -> {
                if (!imagePath2.isBlank()) {
                    previewPicture(imagePath2)

                }
            }

        }
    }


    override fun getLayoutId(): Int {
        return R.layout.activity_out_settlement_detail
    }

}
