/*
 * Shows the full detail of one depot order, looked up by the "orderID" extra, across four
 * collapsible sections: base info, depot, broker and quality. The activity is its own view, so the
 * presenter's success or failure callback ends the progress dialog that init opens. On success,
 * the AgentCDDetail result is stored first. After that, its quality JSON fills the quality list
 * and its order, depot and agent parts fill the text views and images. Both lists are backed by
 * mutable lists that their adapters share, so refreshing them means filling those lists in place
 * and notifying the adapters.
 */
package com.obverex.dlexchange.activity.agentFunction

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
import com.obverex.dlexchange.activity.agentFunction.present.InTransactionDetailPresent
import com.obverex.dlexchange.activity.agentFunction.view.InTransactionDetailView
import com.obverex.dlexchange.activity.base.BaseActivity
import com.obverex.dlexchange.bean.AgentCDDetail
import com.obverex.dlexchange.bean.AgentDepot
import com.obverex.dlexchange.bean.AgentDepotOrder
import com.obverex.dlexchange.bean.AgentuserAgent
import com.obverex.dlexchange.bean.QulityConfigBean
import com.obverex.dlexchange.core.utils.imagePreviewUtil.PicturePreviewBean

/**
 * Implements InTransactionDetailView itself and hands this to the base class through createView,
 * so presenter callbacks land in getDepotOrderDetailSuccess and getDepotOrderDetailFail below.
 */
class InTransactionDetailActivity : BaseActivity<InTransactionDetailView, InTransactionDetailPresent>(), InTransactionDetailView {
    @BindView(R.id.back_iv)
    lateinit var backIv: ImageView

    @BindView(R.id.title_tv)
    lateinit var titleTv: TextView

    @BindView(R.id.category_tv)
    lateinit var categoryTv: TextView

    @BindView(R.id.breed_tv)
    lateinit var breedTv: TextView

    @BindView(R.id.year_tv)
    lateinit var yearTv: TextView

    @BindView(R.id.market_tv)
    lateinit var markertTv: TextView

    @BindView(R.id.transaction_mode_tv)
    lateinit var transactionModeTv: TextView

    @BindView(R.id.weight_tv)
    lateinit var weightTv: TextView

    @BindView(R.id.level_tv)
    lateinit var level1Tv: TextView

    @BindView(R.id.address_tv)
    lateinit var addressTv: TextView

    @BindView(R.id.price_1_tv)
    lateinit var price1Tv: TextView

    @BindView(R.id.order_num2_tv)
    lateinit var orderNum2Tv: TextView

    @BindView(R.id.price_2_tv)
    lateinit var price2Tv: TextView

    @BindView(R.id.min_weight_tv)
    lateinit var minWeightTv: TextView

    @BindView(R.id.service_charge_tv)
    lateinit var serviceChargeTv: TextView

    @BindView(R.id.receipt_type_tv)
    lateinit var receiptTypeTv: TextView

    @BindView(R.id.days_tv)
    lateinit var daysTv: TextView

    @BindView(R.id.saller_tv)
    lateinit var sallerTv: TextView

    @BindView(R.id.start_day_tv)
    lateinit var startDatTv: TextView

    @BindView(R.id.end_day_tv)
    lateinit var endDayTv: TextView

    @BindView(R.id.card_front_img)
    lateinit var cardFrontImg: ImageView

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

    @BindView(R.id.head_view)
    lateinit var headView: ImageView

    @BindView(R.id.broker_name_tv)
    lateinit var brokerNameTv: TextView

    @BindView(R.id.broker_phone_tv)
    lateinit var brokerPhoneTv: TextView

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

    @BindView(R.id.recycler_view)
    lateinit var qualityRecyclerView: RecyclerView

    /**
     * Empty until init reads it from the launching intent, and it is sent to the presenter only
     * once.
     */
    private var orderID: String = ""

    /**
     * The adapter keeps this same list instance, so initQualityLayout clears and refills it rather
     * than assigning a new list.
     */
    private val qulityConfigList: MutableList<QulityConfigBean> = ArrayList()

    private var qulityConfigAdapter: QulityConfigDetailAdapter? = null

    @BindView(R.id.picture_recycler_view)
    lateinit var pictureRecyclerView: RecyclerView

    //订单其他图片列表
    private var picturesList: MutableList<String> = ArrayList()

    //图片列表的适配器
    private var adapter: PreviewPictureAdapter? = null

    //item展开、收起状态
    private var isShow1: Boolean = true
    /**
     * Each flag starts true and is treated as "section expanded". onViewClicked stores back the
     * negated value that changeLayoutVisibility returns.
     */
    private var isShow4: Boolean = true
    private var isShow2: Boolean = true
    private var isShow3: Boolean = true

    /**
     * Stays null until the success callback. initQualityLayout and initData read it only after it
     * has been assigned.
     */
    private var agentCDDetail: AgentCDDetail? = null

    /**
     * Set only when the order has a quality image. While it is blank, tapping card_front_img does
     * nothing.
     */
    private var imagePath: String = ""

    /**
     * Both adapters are attached before the request starts, so the notifyDataSetChanged calls in
     * the callback reach adapters that are already bound.
     */
    override fun init() {
        orderID = intent.getStringExtra("orderID")

        initQualityRecyclerView()

        initRecyclerView()

        // Every callback path dismisses this dialog, whether it succeeds or fails.
        this.showProgressDialog("")
        presenter.getDepotOrderDetail(orderID)

    }

    private fun initQualityRecyclerView() {
        val linearLayoutManager = LinearLayoutManager(this)
        linearLayoutManager.orientation = LinearLayoutManager.VERTICAL
        qualityRecyclerView.layoutManager = linearLayoutManager
        // The null check keeps one adapter instance bound to qulityConfigList even if this method
        // runs again.
        if (qulityConfigAdapter == null)
            qulityConfigAdapter = QulityConfigDetailAdapter(this, qulityConfigList)
        qualityRecyclerView.adapter = qulityConfigAdapter
    }

    /**
     * 初始化图片列表
     */
    private fun initRecyclerView() {

        // Four columns, so six pictures lay out as a row of four and a row of two.
        val gridLayout = GridLayoutManager(this, 4)
        pictureRecyclerView.layoutManager = gridLayout
        if (adapter == null) {
            adapter = PreviewPictureAdapter(this, picturesList)
            if (adapter != null) {
                // Maps the clicked position back to its URL in picturesList and previews that
                // single picture on its own.
                adapter!!.setOnItemClickedListener(object : PreviewPictureAdapter.OnItemClickedListener {
                    override fun previewPicture(position: Int) {
                        this@InTransactionDetailActivity.previewPicture(picturesList[position])
                    }
                })
            }
        }
        pictureRecyclerView.adapter = adapter
    }

    override fun createView(): InTransactionDetailView {
        return this
    }

    override fun createPresenter(): InTransactionDetailPresent {
        return InTransactionDetailPresent()
    }

    override fun setStatusBarColor(): Int {
        setDark(false)
        // Asks for light status-bar content and returns the app's main colour as the bar colour.
        return this.resources.getColor(R.color.main_color)
    }

    @OnClick(R.id.back_iv, R.id.more_1_tv, R.id.more_2_tv, R.id.more_3_tv, R.id.more_4_tv, R.id.card_front_img)
    fun onViewClicked(view: View) {
        // Each arrow toggles its own section: more_1 controls base info, more_4 the depot, more_2
        // the broker and more_3 quality.
        when (view.id) {
            R.id.back_iv -> finishActivity()
            R.id.more_1_tv -> isShow1 = changeLayoutVisibility(more1Tv, baseInforLayout, isShow1)
            R.id.more_4_tv -> isShow4 = changeLayoutVisibility(more4Tv, depotLayout, isShow4)
            R.id.more_2_tv -> isShow2 = changeLayoutVisibility(more2Tv, brokerLayout, isShow2)
            R.id.more_3_tv -> isShow3 = changeLayoutVisibility(more3Tv, qualityLayout, isShow3)
            R.id.card_front_img -> {
                // Guards against tapping the image before any quality image path has been loaded.
                if (!imagePath.isBlank())
                    previewPicture(imagePath)
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_in_transaction_detail
    }

    /**
     * 预览图片
     */
    private fun previewPicture(compressPath: String) {
        // A blank path returns early, so no empty preview screen is opened.
        if (compressPath.isBlank())
            return
        // The preview gets a one-element list, so index 0 is the only page and the number
        // indicator shows a single item.
        val list = ArrayList<PicturePreviewBean>()
        val bean = PicturePreviewBean(compressPath)
        val rect3 = Rect()
        bean.bounds = rect3
        list.add(bean)
        GPreviewBuilder.from(this as Activity?)
                .setData(list)
                .setCurrentIndex(0)
                .setSingleFling(true)
                .setType(GPreviewBuilder.IndicatorType.Number)
                .start()
    }

    /**
     * 改变布局的显示隐藏
     */
    private fun changeLayoutVisibility(imageView: ImageView, layout: LinearLayout, isShow: Boolean): Boolean {
        // Inverts the incoming state and applies it. For example, passing true yields false, which
        // shows the down arrow, sets the layout to GONE and returns false. The next click passes
        // false, which makes the layout VISIBLE with the up arrow.
        var tag: Boolean = isShow
        tag = !tag
        if (tag) {
            imageView.setBackgroundResource(R.mipmap.ic_drop_up_1)
            layout.visibility = View.VISIBLE
        } else {
            imageView.setBackgroundResource(R.mipmap.ic_drop_down_1)
            layout.visibility = View.GONE
        }
        return tag
    }

    private fun initQualityLayout() {
        // Runs only when the order exists and its quality JSON is non-blank. Otherwise the quality
        // list keeps its previous contents.
        if (agentCDDetail?.depotOrder != null) {
            val orderQuajson = agentCDDetail!!.depotOrder!!.orderQuajson
            if (!orderQuajson.isBlank()) {
                // The anonymous TypeToken subclass keeps the generic element type, so Gson builds
                // QulityConfigBean objects rather than untyped maps.
                val listType = object : TypeToken<List<QulityConfigBean>>() {}.type
                qulityConfigList.clear()
                val list = Gson().fromJson<List<QulityConfigBean>>(agentCDDetail!!.depotOrder!!.orderQuajson, listType)
                qulityConfigList.addAll(list)
                qulityConfigAdapter?.notifyDataSetChanged()
            }
        }
    }

    private fun initData() {
        // Any of these three parts may be null. The safe calls then hand null to setText for
        // single-value fields.
        val depotOrderDetail: AgentDepotOrder? = agentCDDetail?.depotOrder
        val depot: AgentDepot? = agentCDDetail?.depot
        val user: AgentuserAgent? = agentCDDetail?.userAgent

        titleTv.setText("原始仓单凭证号:" + depotOrderDetail?.orderOrinum)
        categoryTv.setText(depotOrderDetail?.grainTypeStr)
        breedTv.setText(depotOrderDetail?.grainVarietyStr)
        yearTv.setText(depotOrderDetail?.orderYear)
        weightTv.setText(depotOrderDetail?.orderNumberStr)
        level1Tv.setText(depotOrderDetail?.orderGbgrade)
        // Uses the province unless it is blank or the placeholder "--", and in those cases falls
        // back to the country. For example, province "--" with country "X" displays "X".
        addressTv.setText(if (!depotOrderDetail?.orderProvince.isNullOrBlank() && depotOrderDetail?.orderProvince != "--") depotOrderDetail?.orderProvince else depotOrderDetail?.orderCountry)
        price1Tv.setText(depotOrderDetail?.orderQuotedpriceStr)
        orderNum2Tv.setText(depotOrderDetail?.orderQuotedID)
        price2Tv.setText(depotOrderDetail?.orderMinpriceStr)
        minWeightTv.setText(depotOrderDetail?.orderMintonStr)

        // Codes 1 to 3 share the market label and differ only in trade mode. Codes 4 and 5 use one
        // label for both views, and 0 shows dashes. Any other value, or a null order, leaves both
        // texts unchanged.
        when (depotOrderDetail?.orderTradmarket) {
            1 -> {
                markertTv.setText("协议交易")
                transactionModeTv.setText("四方交易")
            }
            2 -> {
                markertTv.setText("协议交易")
                transactionModeTv.setText("定向")
            }
            3 -> {
                markertTv.setText("协议交易")
                transactionModeTv.setText("两方交易")
            }
            4 -> {
                markertTv.setText("创新竞价")
                transactionModeTv.setText("创新竞价")
            }
            5 -> {
                markertTv.setText("竞价交易")
                transactionModeTv.setText("竞价交易")
            }
            0 -> {
                markertTv.setText("--")
                transactionModeTv.setText("--")
            }
        }

        // Appends the per-mille sign to the fee string, so "1.5" shows as "1.5‰".
        serviceChargeTv.setText("${depotOrderDetail?.orderSerfeeStr + "‰"}")
        // Only 1 and 2 have labels. Any other value, including null, clears the field.
        when (depotOrderDetail?.orderSpecial) {
            1 -> receiptTypeTv.setText("普通")
            2 -> receiptTypeTv.setText("专场")
            else -> receiptTypeTv.setText("")
        }
        // Missing delay days, start dates or end dates display as "--".
        daysTv.setText(depotOrderDetail?.orderDelaymoreday?.toString() ?: "--")
        sallerTv.setText(depotOrderDetail?.sellUserName)
        startDatTv.setText(depotOrderDetail?.orderStartdate ?: "--")
        endDayTv.setText(depotOrderDetail?.orderEnddate ?: "--")

        // This is the only place imagePath is set, so the tap preview and the thumbnail use the
        // same URL.
        if (!depotOrderDetail?.orderQualityimg.isNullOrBlank()) {
            imagePath = depotOrderDetail?.orderQualityimg!!
            Glide.with(this).load(depotOrderDetail?.orderQualityimg).apply(RequestOptions.bitmapTransform(RoundedCorners(5))).into(cardFrontImg)
        }
        if (!depotOrderDetail?.orderOtherimg.isNullOrBlank()) {
            // Splits on '#', so "a.jpg#b.jpg" yields two entries. These are appended to the list
            // the grid adapter shares, and the adapter is then notified.
            val imageList: List<String> = depotOrderDetail?.orderOtherimg?.split("#") ?: ArrayList()
            picturesList.addAll(imageList)
            adapter?.notifyDataSetChanged()
        }

        depotTv.setText(depot?.depotName)
        depot2Tv.setText(depotOrderDetail?.storehouseName)
        depotNumTv.setText(depot?.useingDepotNumName)
        // Only the value 1 counts as "有". Any other value, including a missing depot, shows "无".
        transportTv.setText(if (depot?.depotIstraining == 1) "有" else "无")
        packageTv.setText(if (depot?.depotIspackage == 1) "有" else "无")
        outDepotWeightTv.setText(depot?.depotEverymaxvolume)
        dayTv.setText(depot?.depotDepthdate)
        abilityTv.setText(if (depot?.depotIsTrucking == 1) "有" else "无")
        // Province, city, county and street address are joined with no separators.
        address2Tv.setText(depot?.depotProvince + depot?.depotCity + depot?.depotCounty + depot?.depotAddress)
        brokerNameTv.setText(user?.agentName)
        brokerPhoneTv.setText(user?.agentPhone)
        // The avatar is loaded circle-cropped only when a photo URL is present. Otherwise headView
        // keeps whatever the layout gives it.
        if (!user?.agentPhoto.isNullOrBlank())
            Glide.with(this).load(user?.agentPhoto).apply(RequestOptions.bitmapTransform(CircleCrop())).into(headView)
    }

    override fun getDepotOrderDetailSuccess(agentCDDetail: AgentCDDetail) {
        this.dismissProgressDialog()
        // The field must be assigned before the two init calls, since both read it instead of
        // taking a parameter.
        this.agentCDDetail = agentCDDetail

        initQualityLayout()

        initData()
    }

    override fun getDepotOrderDetailFail(string: String) {
        this.dismissProgressDialog()
        // Shows the presenter's failure message in a snackbar anchored on the back button. The
        // sections keep their empty layout values.
        showSnackbar(backIv, string)
    }

}
