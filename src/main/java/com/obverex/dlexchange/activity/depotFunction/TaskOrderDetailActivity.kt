/*
 * Shows the detail of one warehouse outbound order, fetched by the id passed in the "outID" intent
 * extra. init sets up four RecyclerViews over mutable lists, shows a progress dialog and asks the
 * presenter for the detail. The answer arrives through getDepotOrderOutDetailSuccess or
 * getDepotOrderOutDetailFail, and both dismiss the dialog. On success the AgentCDDetail is stored,
 * its quality JSON is parsed into the quality list, and initData fills the text views, loads the
 * photos with Glide and refills the picture and broker lists. Each header arrow toggles its
 * section through an isShow flag, and tapping a loaded photo opens a one-image preview.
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
 * 仓库功能 -- 任务订单 -- 订单详情
 *
 */
class TaskOrderDetailActivity : BaseActivity<TaskOrderDetailView, TaskOrderDetailPresent>(), TaskOrderDetailView {
    @BindView(R.id.back_iv)
    lateinit var backIv: ImageView
    @BindView(R.id.more_1_tv)
    lateinit var more1Tv: ImageView
    @BindView(R.id.base_infor_layout)
    lateinit var baseInforLayout: LinearLayout
    @BindView(R.id.more_4_tv)
    lateinit var more4Tv: ImageView
    @BindView(R.id.depot_layout)
    lateinit var depotLayout: LinearLayout
    @BindView(R.id.more_2_tv)
    lateinit var more2Tv: ImageView
    @BindView(R.id.broker_layout)
    lateinit var brokerLayout: LinearLayout
    @BindView(R.id.more_5_tv)
    lateinit var more5Tv: ImageView
    @BindView(R.id.broker2_layout)
    lateinit var broker2Layout: LinearLayout
    @BindView(R.id.more_3_tv)
    lateinit var more3Tv: ImageView

    @BindView(R.id.quality_layout)
    lateinit var qualityLayout: LinearLayout
    @BindView(R.id.recycler_view)
    lateinit var qualityRecyclerView: RecyclerView
    @BindView(R.id.broder_recycler_view)
    lateinit var broderRecyclerView: RecyclerView
    @BindView(R.id.broder2_recycler_view)
    lateinit var broder2RecyclerView: RecyclerView
    /**
     * The adapters are built once. Their lists below are handed over in the init methods and
     * afterwards only cleared or appended to, then followed by notifyDataSetChanged; they are
     * never reassigned.
     */
    private var qulityConfigAdapter: QulityConfigDetailAdapter? = null
    private var brokerAdapter: BrokerAdapter? = null
    private var broker2Adapter: BrokerAdapter? = null
    /**
     * Empty until init reads the required intent extra; it is then passed to the presenter.
     */
    private var outID = ""
    private var qulityConfigList: MutableList<QulityConfigBean> = mutableListOf()
    private var brokerList: MutableList<AgentuserAgent> = mutableListOf()
    private var broker2List: MutableList<AgentuserAgent> = mutableListOf()
    /**
     * Holds the URLs from orderOtherimg split on '#'; the grid click handler indexes into it by
     * adapter position.
     */
    private var picturesList: MutableList<String> = mutableListOf()
    /**
     * Stays null until the success callback stores it; initQualityLayout and initData both read
     * it.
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

    @BindView(R.id.card_front_img)
    lateinit var cardFrontImg: ImageView

    @BindView(R.id.card_back_img)
    lateinit var cardBackImg: ImageView

    @BindView(R.id.depot_tv)
    lateinit var depotTv: TextView

    @BindView(R.id.depot2_tv)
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

    @BindView(R.id.picture_recycler_view)
    lateinit var pictureRecyclerView: RecyclerView


    /**
     * Each flag records whether its section counts as expanded. changeLayoutVisibility flips it,
     * so with the starting value true the first tap hides the section and shows the drop-down
     * icon.
     */
    private var isShow1 = true


    private var isShow4 = true
    private var isShow5 = true

    private var isShow2 = true

    private var isShow3 = true

    private var adapter: PreviewPictureAdapter? = null

    /**
     * The four image paths stay empty until initData loads the matching photo; onViewClicked
     * previews only non-blank paths, so tapping an image that has no URL does nothing.
     */
    private var imagePath1 = ""

    private var imagePath2 = ""
    private var imagePath3 = ""

    private var imagePath4 = ""


    override fun init() {
        // The caller must supply a non-null "outID" string extra; !! turns a missing one into a
        // NullPointerException before any view setup.
        outID = intent.getStringExtra("outID")!!
        // The adapters must exist before the request starts, so that the
        // adapter?.notifyDataSetChanged calls in the success path reach them instead of being
        // skipped.
        initQualityRecyclerView()
        initRecyclerView()
        initBroderRecyclerView()
        // Both presenter callbacks dismiss this dialog, success as well as failure.
        showProgressDialog("")
         presenter.getDepotOrderOutDetail(outID)
    }

    override fun createView(): TaskOrderDetailView = this

    override fun createPresenter(): TaskOrderDetailPresent = TaskOrderDetailPresent()

    override fun setStatusBarColor(): Int {
        setDark(false)
        return resources.getColor(R.color.main_color)
    }

    /**
     * Two vertical lists with the same adapter type: broderRecyclerView gets sellExcuteAgentList
     * and broder2RecyclerView gets buyExcuteAgentList in initData.
     */
    private fun initBroderRecyclerView() {
        val broderLayoutMan = LinearLayoutManager(this)
        broderLayoutMan.orientation = RecyclerView.VERTICAL
        broderRecyclerView.layoutManager = broderLayoutMan

        // The null check keeps a repeat call from replacing an adapter that is already bound to
        // brokerList.
        if (brokerAdapter == null) {
            brokerAdapter = BrokerAdapter(this, brokerList)
        }
        broderRecyclerView.adapter = brokerAdapter

        val broder2LayoutMan = LinearLayoutManager(this)
        broder2LayoutMan.orientation = RecyclerView.VERTICAL
        broder2RecyclerView.layoutManager = broder2LayoutMan

        if (broker2Adapter == null) {
            broker2Adapter = BrokerAdapter(this, broker2List)
        }
        broder2RecyclerView.adapter = broker2Adapter
    }

    private fun initQualityRecyclerView() {
        val layoutMan = LinearLayoutManager(this)
        layoutMan.orientation = RecyclerView.VERTICAL
        qualityRecyclerView.layoutManager = layoutMan

        if (qulityConfigAdapter == null) {
            qulityConfigAdapter = QulityConfigDetailAdapter(this, qulityConfigList)
        }

        qualityRecyclerView.adapter = qulityConfigAdapter
    }


    private fun initRecyclerView() {
        // Thumbnails are laid out four to a row.
        val gridLayoutManager = GridLayoutManager(this, 4)
        pictureRecyclerView.layoutManager = gridLayoutManager

        if (adapter == null) {
            adapter = PreviewPictureAdapter(this, picturesList)
            // The listener reads picturesList at click time, so it sees whatever initData appended
            // after this setup.
            adapter!!.setOnItemClickedListener(object : PreviewPictureAdapter.OnItemClickedListener {
                override fun previewPicture(position: Int) {
                    previewPicture(picturesList[position])
                }
            })
        }

        pictureRecyclerView.adapter = adapter
    }

    /**
     * 预览图片
     *
     */
    private fun previewPicture(compressPath: String) {
        // Blank entries, such as the empty piece left by "a##b", are ignored here.
        if (compressPath.isNullOrBlank()) return
        val imgs: MutableList<PicturePreviewBean> = mutableListOf()
        val img = PicturePreviewBean(compressPath)
        // The bounds are an empty Rect, so the preview is not given the thumbnail's on-screen
        // position.
        img.bounds = Rect()
        imgs.add(img)

        // Always a one-element list opened at index 0, with a number indicator.
        GPreviewBuilder.from(this)
            .setData(imgs)
            .setCurrentIndex(0)
            .setSingleFling(true)
            .setType(GPreviewBuilder.IndicatorType.Number)
            .start()
    }


    /**
     * Returns the new state, which the caller must store back into its flag. For example, isShow
     * true gives false: the icon becomes the drop-down one and the layout becomes GONE.
     */
    private fun changeLayoutVisibility(imageView: ImageView, layout: LinearLayout, isShow: Boolean): Boolean {
        val result = !isShow

        if (result) {
            imageView.setBackgroundResource(R.mipmap.ic_drop_up_1)
            layout.visibility = View.VISIBLE
        } else {
            imageView.setBackgroundResource(R.mipmap.ic_drop_down_1)
            layout.visibility = View.GONE
        }

        return result
    }

    /**
     * 初始化品质配置
     *
     */
    private fun initQualityLayout() {
        // Runs only when the order carries non-blank quality JSON; otherwise qulityConfigList
        // keeps its current contents.
        if (agentCDDetail != null && agentCDDetail!!.depotOrder != null && !agentCDDetail!!.depotOrder!!.orderQuajson.isNullOrBlank()) {
            // A TypeToken keeps the generic element type that Gson needs to build QulityConfigBean
            // objects rather than maps. Malformed JSON makes fromJson throw.
            val type1 = object : TypeToken<List<QulityConfigBean>>() {}.type
            qulityConfigList.clear()
            qulityConfigList.addAll(Gson().fromJson<MutableList<QulityConfigBean>>(agentCDDetail!!.depotOrder!!.orderQuajson, type1))
            qulityConfigAdapter?.notifyDataSetChanged()
        }
    }


    private fun initData() {
        // Each section is read with ?., so a missing section leaves its text views showing empty
        // text.
        val order = agentCDDetail?.depotOrder
        val depot = agentCDDetail?.depot
        val orderOut = agentCDDetail?.orderOut

        titleTv.text = "出库单号:${order?.orderOutnum}"
        categoryTv.text = order?.grainTypeStr
        breedTv.text = order?.grainVariety
        yearTv.text = order?.orderYear
        // Amounts are printed like BigDecimal values: 12.500 becomes "12.5", and 100.00 becomes
        // "100" instead of "1E+2".
        weightTv.text = orderOut?.outNumber?.stripTrailingZeros()?.toPlainString()
        num3Tv.text = orderOut?.carrforwardNumber?.stripTrailingZeros()?.toPlainString()
        num4Tv.text = orderOut?.totalAmount?.stripTrailingZeros()?.toPlainString()

        level1Tv.text = order?.orderGraingrade
        level2Tv.text = order?.orderGbgrade
        // Only grainStorageType 2 gives the overdue-storage label; any other value, or a missing
        // order, gives the normal-storage label.
        stateTv.text = if (order != null && order.grainStorageType == 2) "超期储存" else "正常储存"

        // Falls back to orderCountry when orderProvince is blank or exactly "--".
        addressTv.text = if (order?.orderProvince.isNullOrBlank() || order?.orderProvince == "--") order?.orderCountry else order?.orderProvince

        orderNum1Tv.text = order?.orderContract
        orderNum2Tv.text = order?.orderQuotedID
        orderNum3Tv.text = order?.orderTarget
        orderNum4Tv.text = order?.orderOrinum

        totalPriceTv.text = order?.orderTargetpriceStr
        priceTv.text = order?.orderBugpriceStr

        sallerTv.text = order?.sellUserName
        buyerTv.text = order?.buyUserName

        // A photo is loaded only when its URL is present. The stored path later drives the click
        // preview, and RoundedCorners(5) rounds the image with a 5 px radius.
        if (!order?.orderQualityimg.isNullOrBlank()) {
            imagePath1 = order?.orderQualityimg ?: ""
            Glide.with(this).load(imagePath1)
                .apply(RequestOptions.bitmapTransform(RoundedCorners(5))).into(cardFrontImg)
        }

        if (!order?.orderStockoutimg.isNullOrBlank()) {
            imagePath2 = order?.orderStockoutimg ?: ""
            Glide.with(this).load(imagePath2)
                .apply(RequestOptions.bitmapTransform(RoundedCorners(5))).into(cardBackImg)
        }

        if (!order?.orderOtherimg.isNullOrBlank()) {
            // For "a#b" the list gains "a" and "b". Entries are appended without clearing first,
            // unlike the broker lists below.
            val splitArray = order?.orderOtherimg!!.split("#")
            picturesList.addAll(splitArray)
            adapter?.notifyDataSetChanged()
        }

        depotTv.text = depot?.depotName
        depot2Tv.text = order?.storehouseName
        depotNumTv.text = depot?.useingDepotNumName
        // These depot flags show the "有" text only when they equal 1; any other value, or a null
        // depot, shows "无".
        transportTv.text = if (depot != null && depot.depotIstraining == 1) "有" else "无"
        packageTv.text = if (depot != null && depot.depotIspackage == 1) "有" else "无"
        outDepotWeightTv.text = depot?.depotEverymaxvolume
        dayTv.text = depot?.depotDepthdate
        abilityTv.text = if (depot != null && depot.depotIsTrucking == 1) "有" else "无"
        // Four nullable parts are joined with + directly, so a null part appears as the text
        // "null" in the address.
        address2Tv.text = agentCDDetail?.depot?.depotProvince + agentCDDetail?.depot?.depotCity + agentCDDetail?.depot?.depotCounty + agentCDDetail?.depot?.depotAddress

        broker2Tv.text = orderOut?.outClientname
        broker2PhoneTv.text = orderOut?.outClientphone
        broker2IDTv.text = orderOut?.outCardid

        val outCardimg = orderOut?.outCardimg
        if (!outCardimg.isNullOrBlank()) {
            imagePath3 = outCardimg
            Glide.with(this).load(imagePath3)
                .apply(RequestOptions.bitmapTransform(RoundedCorners(5))).into(cardFront2Img)
        }


        val outCardbackimg = orderOut?.outCardbackimg
        if (!outCardbackimg.isNullOrBlank()) {
            imagePath4 = outCardbackimg
            // Loads the same URL that was just stored in imagePath4.
            Glide.with(this).load(outCardbackimg)
                .apply(RequestOptions.bitmapTransform(RoundedCorners(5))).into(cardBack2Img)
        }

        price1Tv.text = orderOut?.outAgentpriceStr
        price2Tv.text = orderOut?.outOutpriceStr
        price3Tv.text = orderOut?.outLogistotalStr

        brokerList.clear()
        // agentCDDetail was set just before initData runs, so the !! holds; the two agent lists
        // are read as non-null.
        brokerList.addAll(agentCDDetail!!.sellExcuteAgentList)
        brokerAdapter?.notifyDataSetChanged()

        broker2List.clear()
        broker2List.addAll(agentCDDetail!!.buyExcuteAgentList)
        broker2Adapter?.notifyDataSetChanged()


    }

    /**
     * The detail must be stored before initQualityLayout and initData, since both read the field
     * rather than the parameter.
     */
    override fun getDepotOrderOutDetailSuccess(agentCDDetail: AgentCDDetail) {
        dismissProgressDialog()
        this.agentCDDetail = agentCDDetail
        initQualityLayout()
        initData()
    }

    /**
     * The error message from the presenter is shown in a snackbar anchored on the back icon.
     */
    override fun getDepotOrderOutDetailFail(string: String) {
        dismissProgressDialog()
        showSnackbar(backIv, string)
    }


    /**
     * One handler serves every bound click: back finishes the activity, the five arrows toggle
     * their sections, and the four photos open a preview.
     */
    @OnClick(R.id.back_iv, R.id.more_1_tv, R.id.more_2_tv, R.id.more_3_tv, R.id.more_4_tv, R.id.more_5_tv, R.id.card_front_img, R.id.card_back_img, R.id.card_front2_img, R.id.card_back2_img)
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

            R.id.more_5_tv -> {
                isShow5 = changeLayoutVisibility(more5Tv, broker2Layout, isShow5)
            }

            R.id.card_front_img -> {
                if (!imagePath1.isNullOrBlank())
                    previewPicture(imagePath1)
            }

            R.id.card_back_img -> {
                if (!imagePath2.isNullOrBlank())
                    previewPicture(imagePath2)
            }

            R.id.card_front2_img -> {
                if (!imagePath3.isNullOrBlank())
                    previewPicture(imagePath3)
            }

            R.id.card_back2_img -> {
                if (!imagePath4.isNullOrBlank())
                    previewPicture(imagePath4)
            }
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_task_order_detail

}
