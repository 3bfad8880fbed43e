/*
 * Shows the detail of one depot order: it reads an order id from the fragment arguments, asks the
 * presenter for the detail, and fills labels, a quality table, a picture grid and avatar images
 * from the returned AgentCDDetail. init sets up both RecyclerViews over list objects owned by this
 * fragment, and initNetData shows a progress dialog and starts the request. The presenter answers
 * through getDepotOrderDetailSuccess or getDepotOrderDetailFail, and both close the dialog. On
 * success the callbacks refill those shared lists and notify the adapters. Four arrow images
 * collapse or expand their sections, and tapping an image opens a single-picture preview.
 */
package com.obverex.dlexchange.activity.transactionFunction.fragment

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
import com.obverex.dlexchange.activity.base.BaseFragment
import com.obverex.dlexchange.activity.transactionFunction.fragment.present.InTransactionDetailPresent
import com.obverex.dlexchange.activity.transactionFunction.fragment.view.InTransactionDetailView
import com.obverex.dlexchange.bean.AgentCDDetail
import com.obverex.dlexchange.bean.QulityConfigBean
import com.obverex.dlexchange.core.utils.imagePreviewUtil.PicturePreviewBean

import java.lang.reflect.Type

class InTransactionDetailFragment : BaseFragment<InTransactionDetailView, InTransactionDetailPresent>(),
    InTransactionDetailView {
    /**
     * ButterKnife injects these lateinit views by their R.id; reading one before binding throws
     * UninitializedPropertyAccessException.
     */
    @BindView(R.id.category_tv)
    lateinit var categoryTv: TextView

    @BindView(R.id.breed_tv)
    lateinit var breedTv: TextView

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

    @BindView(R.id.broker_name_tv)
    lateinit var brokerNameTv: TextView

    @BindView(R.id.broker_phone_tv)
    lateinit var brokerPhoneTv: TextView

    @BindView(R.id.title_tv)
    lateinit var titleTv: TextView

    @BindView(R.id.weight_tv)
    lateinit var weightTv: TextView

    @BindView(R.id.order_num2_tv)
    lateinit var orderNum2Tv: TextView

    @BindView(R.id.year_tv)
    lateinit var yearTv: TextView

    @BindView(R.id.level_tv)
    lateinit var level1Tv: TextView

    @BindView(R.id.price_1_tv)
    lateinit var price1Tv: TextView

    @BindView(R.id.price_2_tv)
    lateinit var price2Tv: TextView

    @BindView(R.id.min_weight_tv)
    lateinit var minWeightTv: TextView

    @BindView(R.id.address_tv)
    lateinit var addressTv: TextView

    @BindView(R.id.market_tv)
    lateinit var markertTv: TextView

    @BindView(R.id.transaction_mode_tv)
    lateinit var transactionModeTv: TextView

    @BindView(R.id.receipt_type_tv)
    lateinit var receiptTypeTv: TextView

    @BindView(R.id.charge_tv)
    lateinit var chargeTv: TextView

    @BindView(R.id.start_day_tv)
    lateinit var startDatTv: TextView

    @BindView(R.id.end_day_tv)
    lateinit var endDayTv: TextView

    @BindView(R.id.saller_tv)
    lateinit var sallerTv: TextView

    @BindView(R.id.days_tv)
    lateinit var daysTv: TextView

    @BindView(R.id.card_front_img)
    lateinit var cardFrontImg: ImageView

    @BindView(R.id.depot2_tv)
    lateinit var depot2Tv: TextView

    @BindView(R.id.depot_num_tv)
    lateinit var depotNumTv: TextView

    @BindView(R.id.head_view)
    lateinit var headView: ImageView

    @BindView(R.id.depot_tv)
    lateinit var depotTv: TextView

    @BindView(R.id.base_infor_layout)
    lateinit var baseInforLayout: LinearLayout

    @BindView(R.id.broker_layout)
    lateinit var brokerLayout: LinearLayout

    @BindView(R.id.quality_layout)
    lateinit var qualityLayout: LinearLayout

    @BindView(R.id.depot_layout)
    lateinit var depotLayout: LinearLayout

    /**
     * These four are ImageViews despite the Tv suffix; changeLayoutVisibility swaps their
     * background between the drop-up and drop-down icons.
     */
    @BindView(R.id.more_1_tv)
    lateinit var more1Tv: ImageView

    @BindView(R.id.more_2_tv)
    lateinit var more2Tv: ImageView

    @BindView(R.id.more_3_tv)
    lateinit var more3Tv: ImageView

    @BindView(R.id.more_4_tv)
    lateinit var more4Tv: ImageView

    @BindView(R.id.recycler_view)
    lateinit var qualityRecyclerView: RecyclerView

    @BindView(R.id.picture_recycler_view)
    lateinit var pictureRecyclerView: RecyclerView
    /**
     * Created once in initQualityRecyclerView and kept, so later refreshes reach the same adapter
     * instance.
     */
    private var qulityConfigAdapter: QulityConfigDetailAdapter? = null
    private var orderID: String = ""
    /**
     * This exact list is handed to QulityConfigDetailAdapter, so it is cleared and refilled in
     * place rather than reassigned; a new list would not reach the adapter.
     */
    private val qulityConfigList: MutableList<QulityConfigBean> = mutableListOf()
    /**
     * Shared with PreviewPictureAdapter and indexed by click position, so the grid and the preview
     * always read the same entries.
     */
    private var picturesList: MutableList<String> = mutableListOf()
    private var adapter: PreviewPictureAdapter? = null
    /**
     * Each section starts as shown (true), so the first tap on its arrow collapses it.
     */
    private var isShow1 = true
    private var isShow4 = true
    private var isShow2 = true
    private var isShow3 = true
    /**
     * Stays empty until initData finds a non-blank quality image; while empty, taps on
     * card_front_img do nothing.
     */
    private var imagePath: String = ""
    private var agentCDDetail: AgentCDDetail? = null
    override fun init() {
        // A missing argument becomes "", and initNetData still sends the request with that empty
        // id.
        orderID = arguments?.getString("orderID") ?: ""
        initQualityRecyclerView()
        initRecyclerView()
    }

    override fun initNetData() {
        // Dismissed again in both the success and the failure callback.
        showProgressDialog("")
        presenter.getDepotOrderDetail(orderID)
    }

    override fun createView(): InTransactionDetailView {
        return this
    }

    override fun createPresenter(): InTransactionDetailPresent {
        return InTransactionDetailPresent()
    }

    override fun getContentViewId(): Int {
        return R.layout.fragment_in_transaction_detail
    }

    private fun initQualityRecyclerView() {
        val layoutManager = LinearLayoutManager(context)
        layoutManager.orientation = LinearLayoutManager.VERTICAL
        qualityRecyclerView.layoutManager = layoutManager
        // The null check keeps one adapter if this runs again, so the adapter stays bound to
        // qulityConfigList.
        if (qulityConfigAdapter == null) {
            qulityConfigAdapter = QulityConfigDetailAdapter(context, qulityConfigList)
        }
        qualityRecyclerView.adapter = qulityConfigAdapter
    }

    private fun initRecyclerView() {
        // Thumbnails are laid out four per row.
        val gridLayoutManager = GridLayoutManager(context, 4)
        pictureRecyclerView.layoutManager = gridLayoutManager
        if (adapter == null) {
            adapter = PreviewPictureAdapter(context, picturesList)
            adapter!!.setOnItemClickedListener(object : PreviewPictureAdapter.OnItemClickedListener {
                override fun previewPicture(position: Int) {
                    // The click position indexes picturesList directly, the same list the adapter
                    // draws from.
                    previewPicture(picturesList[position])
                }
            })
        }
        pictureRecyclerView.adapter = adapter
    }

    /**
     * Opens GPreview with a one-item list at index 0 and a numeric indicator; the empty Rect gives
     * the viewer no on-screen source bounds to animate from.
     */
    private fun previewPicture(compressPath: String) {
        if (compressPath.isBlank()) {
            return
        }
        val previewlist: MutableList<PicturePreviewBean> = mutableListOf()
        val picturePreviewBean = PicturePreviewBean(compressPath)
        picturePreviewBean.setBounds(Rect())
        previewlist.add(picturePreviewBean)
        GPreviewBuilder.from(this)
            .setData(previewlist)
            .setCurrentIndex(0)
            .setSingleFling(true)
            .setType(GPreviewBuilder.IndicatorType.Number)
            .start()
    }

    @OnClick(R.id.more_1_tv, R.id.more_2_tv, R.id.more_3_tv, R.id.more_4_tv, R.id.card_front_img)
    fun onViewClicked(view: View) {
        // The four arrows each toggle their own section flag; the quality image opens a preview
        // only when a path has been stored.
        when (view.id) {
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
                if (imagePath.isNullOrBlank()) {
                    return
                }
                previewPicture(imagePath)
            }
        }
    }

    /**
     * Flips the flag, applies the new state to the arrow icon and the layout, and returns it; the
     * caller must store the result, or the next tap repeats the same state. Example: isShow1 true
     * → false → layout GONE, drop-down icon.
     */
    private fun changeLayoutVisibility(imageView: ImageView, layout: LinearLayout, isShow: Boolean): Boolean {
        val _isShow = !isShow
        if (_isShow) {
            imageView.setBackgroundResource(R.mipmap.ic_drop_up_1)
            layout.visibility = View.VISIBLE
        } else {
            imageView.setBackgroundResource(R.mipmap.ic_drop_down_1)
            layout.visibility = View.GONE
        }
        return _isShow
    }

    /**
     * The detail is stored before initQualityLayout and initData because both read
     * this.agentCDDetail rather than the parameter.
     */
    override fun getDepotOrderDetailSuccess(agentCDDetail: AgentCDDetail) {
        dismissProgressDialog()
        this.agentCDDetail = agentCDDetail
        initQualityLayout()
        initData()
    }

    override fun getDepotOrderDetailFail(string: String) {
        dismissProgressDialog()
        // The message is shown in a snackbar anchored on titleTv.
        showSnackbar(titleTv, string)
    }

    /**
     * Runs only when orderQuajson is non-blank; otherwise qulityConfigList keeps whatever it held.
     */
    private fun initQualityLayout() {
        agentCDDetail?.let {
            it.depotOrder?.let { orderBean ->
                if (!orderBean.orderQuajson.isNullOrBlank()) {
                    // The TypeToken carries the generic List<QulityConfigBean> type, which Gson
                    // cannot recover from a plain class literal because of type erasure.
                    val type: Type = object : TypeToken<List<QulityConfigBean>>() {}.type
                    qulityConfigList.clear()
                    val gson = Gson()
                    // Gson throws JsonSyntaxException on malformed JSON, and that exception is not
                    // caught here.
                    val list = gson.fromJson<List<QulityConfigBean>>(orderBean.orderQuajson, type)
                    qulityConfigList.addAll(list)
                    qulityConfigAdapter?.notifyDataSetChanged()
                }
            }
        }
    }

    /**
     * Fills every label from the three parts of the detail; a null part leaves its plain text
     * fields empty, while string templates write a null field out as the text null.
     */
    private fun initData() {
        val agentDepotOrder = agentCDDetail?.depotOrder
        val agentDepot = agentCDDetail?.depot
        val agentuserAgent = agentCDDetail?.userAgent
        titleTv!!.text = "原始仓单凭证号:${agentDepotOrder?.orderOrinum}"
        categoryTv!!.text = agentDepotOrder?.grainTypeStr
        breedTv!!.text = agentDepotOrder?.grainVarietyStr
        yearTv!!.text = agentDepotOrder?.orderYear
        weightTv!!.text = agentDepotOrder?.orderNumberStr
        level1Tv!!.text = agentDepotOrder?.orderGbgrade
        val province = agentDepotOrder?.orderProvince
        // Falls back to orderCountry when the province is blank or "--". Example: province "--",
        // country set → the country is shown.
        addressTv!!.text = if (province.isNullOrBlank() || province == "--") agentDepotOrder?.orderCountry else province
        price1Tv!!.text = agentDepotOrder?.orderQuotedpriceStr
        orderNum2Tv!!.text = agentDepotOrder?.orderQuotedID
        price2Tv!!.text = agentDepotOrder?.orderMinpriceStr
        minWeightTv!!.text = agentDepotOrder?.orderMintonStr
        // Codes 1–3 share one market label and differ only in mode, 4 and 5 repeat one text in
        // both views, and 0 shows "--"; any other value or null leaves both views unchanged.
        when (agentDepotOrder?.orderTradmarket) {
            1 -> {
                markertTv!!.text = "协议交易"
                transactionModeTv!!.text = "四方交易"
            }
            2 -> {
                markertTv!!.text = "协议交易"
                transactionModeTv!!.text = "定向"
            }
            3 -> {
                markertTv!!.text = "协议交易"
                transactionModeTv!!.text = "两方交易"
            }
            4 -> {
                markertTv!!.text = "创新竞价"
                transactionModeTv!!.text = "创新竞价"
            }
            5 -> {
                markertTv!!.text = "竞价交易"
                transactionModeTv!!.text = "竞价交易"
            }
            0 -> {
                markertTv!!.text = "--"
                transactionModeTv!!.text = "--"
            }
        }

        // Appends a per-mille sign to the fee string.
        chargeTv!!.text = agentDepotOrder?.orderSerfeeStr + "‰"
        // 1 and 2 map to the two receipt labels; anything else, including null, clears the view.
        receiptTypeTv!!.text = when (agentDepotOrder?.orderSpecial) {
            1 -> "普通"
            2 -> "专场"
            else -> ""
        }
        // Null delay days and null start or end dates all show "--".
        daysTv!!.text = agentDepotOrder?.orderDelaymoreday?.toString() ?: "--"
        sallerTv!!.text = agentDepotOrder?.sellUserName
        startDatTv!!.text = agentDepotOrder?.orderStartdate ?: "--"
        endDayTv!!.text = agentDepotOrder?.orderEnddate ?: "--"

        // Stores the path so onViewClicked can preview it, and loads the thumbnail with 5-pixel
        // rounded corners; a blank value keeps the previous imagePath.
        if (!agentDepotOrder?.orderQualityimg.isNullOrBlank()) {
            imagePath = agentDepotOrder?.orderQualityimg!!
            Glide.with(this)
                .load(agentDepotOrder?.orderQualityimg)
                .apply(RequestOptions.bitmapTransform(RoundedCorners(5)))
                .into(cardFrontImg)
        }

        if (!agentDepotOrder?.orderOtherimg.isNullOrBlank()) {
            // Paths are '#'-separated. Example: "a.jpg#b.jpg" → two grid thumbnails, appended to
            // what picturesList already holds.
            val imgList = agentDepotOrder?.orderOtherimg?.split("#")
            imgList?.let {
                picturesList.addAll(imgList)
                adapter?.notifyDataSetChanged()
            }
        }
        //仓库
        depotTv!!.text = agentDepot?.depotName
        depot2Tv!!.text = agentDepotOrder?.storehouseName
        depotNumTv!!.text = agentDepot?.useingDepotNumName
        // Each of these three flags shows the first label only when it equals 1; any other value,
        // including null, shows the second.
        transportTv!!.text = if (agentDepot?.depotIstraining == 1) "有" else "无"
        packageTv!!.text = if (agentDepot?.depotIspackage == 1) "有" else "无"
        outDepotWeightTv!!.text = agentDepot?.depotEverymaxvolume
        dayTv!!.text = agentDepot?.depotDepthdate
        abilityTv!!.text = if (agentDepot?.depotIsTrucking == 1) "有" else "无"
        // Province, city, county and street are joined with no separator.
        address2Tv!!.text =
            "${agentDepot?.depotProvince}${agentDepot?.depotCity}${agentDepot?.depotCounty}${agentDepot?.depotAddress}"
        brokerNameTv!!.text = agentuserAgent?.agentName
        brokerPhoneTv!!.text = agentuserAgent?.agentPhone
        // The broker photo is loaded circle-cropped, and only when its URL is non-blank.
        if (!agentuserAgent?.agentPhoto.isNullOrBlank()) {
            Glide.with(this)
                .load(agentuserAgent?.agentPhoto)
                .apply(RequestOptions.bitmapTransform(CircleCrop()))
                .into(headView!!)
        }
    }
}
