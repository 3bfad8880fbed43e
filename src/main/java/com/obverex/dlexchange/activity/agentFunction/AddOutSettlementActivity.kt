/*
 * Collects and submits an outbound settlement order, either new or edited from an
 * AgentCDManagementBean passed in the intent. init sets up the highlight map, photo grid and
 * quality list, then asks AddOutSettlementPresent for the category and depot options; answers come
 * back through the AddOutSettlementView callbacks. Each picker, dialog or child activity writes
 * its choice to a TextView and to a backing field. commit reads those fields and falls back to the
 * edit record's values. Pressing commit first uploads the local extra photos one at a time, each
 * success callback starting the next; after the last one it validates the form and calls
 * addDepotOrder.
 */
package com.obverex.dlexchange.activity.agentFunction

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.Rect
import android.text.InputFilter
import android.util.Log
import android.view.Gravity
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView
import butterknife.OnClick

import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.listener.OnOptionsSelectListener
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.google.gson.Gson
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.entity.LocalMedia
import com.previewlibrary.GPreviewBuilder
import com.obverex.app.AppConstant
import com.obverex.dlexchange.MyApplication
import com.obverex.dlexchange.R
import com.obverex.dlexchange.activity.agentFunction.adapter.QulityConfigAdapter
import com.obverex.dlexchange.activity.agentFunction.present.AddOutSettlementPresent
import com.obverex.dlexchange.activity.agentFunction.view.AddOutSettlementView
import com.obverex.dlexchange.activity.base.BaseActivity
import com.obverex.dlexchange.activity.base.dialog.TipsDialog
import com.obverex.dlexchange.activity.base.dialog.WheelViewDialog
import com.obverex.dlexchange.activity.settlement.broker.adapter.AddCarAdapter
import com.obverex.dlexchange.activity.settlement.broker.bean.AddCarPhotoEntity
import com.obverex.dlexchange.bean.AgentCDManagementBean
import com.obverex.dlexchange.bean.DealerBean
import com.obverex.dlexchange.bean.GoodsBreedBean
import com.obverex.dlexchange.bean.GoodsCateGoryBean
import com.obverex.dlexchange.bean.GoodsTypeBean
import com.obverex.dlexchange.bean.JsonBean
import com.obverex.dlexchange.bean.QulityConfigBean
import com.obverex.dlexchange.bean.SelectLevelBean
import com.obverex.dlexchange.bean.SelectStorageBean
import com.obverex.dlexchange.constants.Constants
import com.obverex.dlexchange.core.bean.MessageEvent
import com.obverex.dlexchange.core.utils.MoneyValueFilter
import com.obverex.dlexchange.core.utils.PictureSelectorManager
import com.obverex.dlexchange.core.utils.imagePreviewUtil.PicturePreviewBean
import com.obverex.dlexchange.decoupling.image_preview.ImagePreviewLoader
import com.obverex.dlexchange.decoupling.image_preview.ImagePreviewOptions
import com.sahooz.library.Country
import com.sahooz.library.PickActivity
import com.tbruyelle.rxpermissions2.RxPermissions

import java.io.File
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

import org.greenrobot.eventbus.EventBus

import sakura.bottommenulibrary.bottompopfragmentmenu.BottomMenuFragment
import sakura.bottommenulibrary.bottompopfragmentmenu.MenuItem

/**
 * Acts as its own AddOutSettlementView and as the photo grid's part-click listener, so both
 * presenter callbacks and AddCarAdapter clicks land on this instance. BaseActivity obtains the
 * view and presenter through createView and createPresenter.
 */
class AddOutSettlementActivity : BaseActivity<AddOutSettlementView, AddOutSettlementPresent>(),
    AddOutSettlementView, AddCarAdapter.OnItemPartClickedListener {

    @BindView(R.id.picture_recycler_view)
    lateinit var pictureRecyclerView: RecyclerView
    @BindView(R.id.weight_edt)
    lateinit var weightEdt: EditText
    @BindView(R.id.weight_edt_title)
    lateinit var weightEdtTitle: TextView
    @BindView(R.id.buyer_tv)
    lateinit var buyerTv: TextView
    @BindView(R.id.buyer_tv_title)
    lateinit var buyerTvTitle: TextView
    @BindView(R.id.seller_tv)
    lateinit var sellerTv: TextView
    @BindView(R.id.seller_tv_title)
    lateinit var sellerTvTitle: TextView
    @BindView(R.id.seller_account_edt)
    lateinit var sellerAccountEdt: EditText
    @BindView(R.id.seller_account_edt_title)
    lateinit var sellerAccountEdtTitle: TextView
    @BindView(R.id.target_num_edt)
    lateinit var targetNumEdt: EditText
    @BindView(R.id.target_num_edt_title)
    lateinit var targetNumEdtTitle: TextView
    @BindView(R.id.ware_library_ll)
    lateinit var wareLibraryLl: LinearLayout
    @BindView(R.id.ware_library_tv_title)
    lateinit var wareLibraryTvTitle: TextView
    @BindView(R.id.ware_library_et)
    lateinit var wareLibraryEt: EditText
    @BindView(R.id.ware_house_tv)
    lateinit var wareHouseTv: TextView
    @BindView(R.id.ware_house_tv_title)
    lateinit var wareHouseTvTitle: TextView
    @BindView(R.id.ware_house_num_tv)
    lateinit var wareHouseNumTv: TextView
    @BindView(R.id.ware_house_num_tv_title)
    lateinit var wareHouseNumTvTitle: TextView
    @BindView(R.id.goods_type_tv)
    lateinit var goodsTypeTv: TextView
    @BindView(R.id.goods_type_tv_title)
    lateinit var goodsTypeTvTitle: TextView
    @BindView(R.id.goods_breed_tv)
    lateinit var goodsBreedTv: TextView
    @BindView(R.id.goods_breed_tv_title)
    lateinit var goodsBreedTvTitle: TextView
    @BindView(R.id.level_1_tv)
    lateinit var leve1Tv: TextView
    @BindView(R.id.level_1_tv_title)
    lateinit var leve1TvTitle: TextView
    @BindView(R.id.level_2_tv)
    lateinit var leve2Tv: TextView
    @BindView(R.id.level_2_tv_title)
    lateinit var leve2TvTitle: TextView
    @BindView(R.id.storage_state_tv)
    lateinit var storageStateTv: TextView
    @BindView(R.id.storage_state_tv_title)
    lateinit var storageStateTvTitle: TextView
    @BindView(R.id.country_tv)
    lateinit var countryTv: TextView
    @BindView(R.id.country_tv_title)
    lateinit var countryTvTitle: TextView
    @BindView(R.id.address_tv)
    lateinit var addressTv: TextView
    @BindView(R.id.address_tv_title)
    lateinit var addressTvTitle: TextView
    @BindView(R.id.price_edt)
    lateinit var priceEdt: EditText
    @BindView(R.id.price_edt_title)
    lateinit var priceEdtTitle: TextView
    @BindView(R.id.price2_edt)
    lateinit var price2Edt: EditText
    @BindView(R.id.price2_edt_title)
    lateinit var price2EdtTitle: TextView
    @BindView(R.id.card_front_take_photo_iv)
    lateinit var takePhoto1Iv: ImageView
    @BindView(R.id.card_back_take_photo_iv)
    lateinit var takePhoto2Iv: ImageView
    @BindView(R.id.card_front_delete_img)
    lateinit var delete1Iv: ImageView
    @BindView(R.id.card_back_delete_img)
    lateinit var delete2Iv: ImageView
    @BindView(R.id.contract_num_edt)
    lateinit var contactNumEdt: EditText
    @BindView(R.id.contract_num_edt_title)
    lateinit var contactNumEdtTitle: TextView
    @BindView(R.id.out_order_num_edt)
    lateinit var outOrderNumEdt: EditText
    @BindView(R.id.out_order_num_edt_title)
    lateinit var outOrderNumEdtTitle: TextView
    @BindView(R.id.packaging_type_tv)
    lateinit var packagingTypeTv: TextView
    @BindView(R.id.packaging_type_tv_title)
    lateinit var packagingTypeTvTitle: TextView
    @BindView(R.id.year_tv)
    lateinit var yearTv: TextView
    @BindView(R.id.year_tv_title)
    lateinit var yearTvTitle: TextView
    @BindView(R.id.back_iv)
    lateinit var backIv: ImageView
    @BindView(R.id.card_front_img)
    lateinit var cardFrontImg: ImageView
    @BindView(R.id.card_back_img)
    lateinit var cardBackImg: ImageView
    @BindView(R.id.commit_tv)
    lateinit var commitTv: TextView
    @BindView(R.id.use_tv)
    lateinit var useTv: TextView
    @BindView(R.id.use_tv_title)
    lateinit var useTvTitle: TextView
    @BindView(R.id.splite_view)
    lateinit var spliteView: View
    @BindView(R.id.address_layout)
    lateinit var addressLayout: LinearLayout
    @BindView(R.id.quality_recycler_view)
    lateinit var qualityRecyclerView: RecyclerView

    /**
     * Shows orderVerifyremark from the edit record. Its container flJingGaos is made visible only
     * in initEditData and hidden again by deleteJingGao.
     */
    @BindView(R.id.tv_jinggaos_hint)
    lateinit var hintJingGao: TextView

    @BindView(R.id.fl_jinggaos)
    lateinit var flJingGaos: FrameLayout

    @BindView(R.id.tv_jinggaos_delete)
    lateinit var deleteJingGao: ImageView

    /**
     * Created once in initQualityRecyclerView and given qulityConfigList. Its value-changed
     * callback writes user edits back into that list, which commit serializes with Gson.
     */
    private var qulityConfigAdapter: QulityConfigAdapter? = null
    /**
     * getQualitySuccess refills this list in place rather than reassigning it, so the instance
     * handed to the adapter constructor keeps receiving the new rows.
     */
    private var qulityConfigList: MutableList<QulityConfigBean> = mutableListOf()

    /**
     * Category chosen in the category wheel. Its list supplies the variety wheel and its key
     * becomes grainID. It stays null until a pick is made, which in edit mode makes commit fall
     * back to editdata.grainID.
     */
    private var goodsCateGoryBean: GoodsCateGoryBean? = null
    /**
     * Depot chosen as the actual storage place. Its list feeds the depot-number wheel and its key
     * becomes depotID.
     */
    private var goodsCateGoryBean2: GoodsCateGoryBean? = null
    /**
     * Depot picked for the storehouse-name row. Only its value text is used, and it is written
     * into wareLibraryEt.
     */
    private var goodsCateGoryBean9: GoodsCateGoryBean? = null
    /**
     * Option source stored by getConfigTypeMapSuccess, holding allGrainList and deptList. Every
     * wheel that reads it does nothing while it is still null.
     */
    private var goodsTypeBean: GoodsTypeBean? = null
    /**
     * Variety picked from goodsCateGoryBean.list. It is reset to null whenever a different
     * category index is chosen.
     */
    private var goodsBreedBean: GoodsBreedBean? = null
    /**
     * Depot number picked from goodsCateGoryBean2.list. Its key becomes depotNum, and it is
     * cleared when a different depot index is chosen.
     */
    private var goodsBreedBean2: GoodsBreedBean? = null

    /**
     * Backing list for the extra-photo grid. Server entries are marked isNetImage and carry a URL
     * and a key. Entries picked on the device carry a LocalMedia and still have to be uploaded in
     * submit.
     */
    private var photos: MutableList<AddCarPhotoEntity> = mutableListOf()

    /**
     * Dealers returned by SelectDealerActivity for request codes 20000 and 20010. In new mode
     * commit dereferences them with !!, relying on the buyer and seller TextViews being filled
     * only by those results.
     */
    private var buyDealer: DealerBean? = null
    private var sallerDealer: DealerBean? = null
    /**
     * Keys returned for newly uploaded extra photos, in the order of their positions in photos.
     * commit joins them with # into uploadPictrueStr.
     */
    private var uploadPictureList: MutableList<String> = mutableListOf()
    /**
     * Keys of extra photos that already exist on the server. commit joins them with # into
     * hasPictureUploadStr.
     */
    private var hasPictureKeyList: MutableList<String> = mutableListOf()
    /**
     * Selected indices in the category and variety wheels, passed as each wheel's starting
     * position. A value of -1 means nothing has been picked yet.
     */
    private var selectedOptions1 = -1
    private var selectedOptions2 = -1
    /**
     * Grade labels shown by both grade wheels. The chosen label text itself is submitted as
     * orderGbgrade or orderGraingrade, not its index.
     */
    private val levelList = mutableListOf(
        SelectLevelBean("一等"),
        SelectLevelBean("二等"),
        SelectLevelBean("三等"),
        SelectLevelBean("四等"),
        SelectLevelBean("五等"),
        SelectLevelBean("等外")
    )
    /**
     * Positions in storageList and packTypeList become submitted codes by adding one: the first
     * entry is sent as 1 and the second as 2. This matches how initEditData reads grainStorageType
     * and orderPacktype back.
     */
    private val storageList = mutableListOf(SelectStorageBean("正常存储"), SelectStorageBean("超期存储"))
    private val packTypeList = mutableListOf(SelectStorageBean("散装"), SelectStorageBean("包装"))
    /**
     * Starting wheel positions: 3 and 4 for the two grades, 6 and 9 for the two depot wheels, 7
     * for the depot number. 5 and 8 start at -1 so that, in edit mode, commit can tell that
     * storage state or packing type was never re-picked.
     */
    private var selectedOptions3 = 0
    private var selectedOptions4 = 0
    private var selectedOptions5 = -1
    private var selectedOptions6 = 0
    private var selectedOptions7 = 0
    private var selectedOptions8 = -1
    private var selectedOptions9 = 0
    /**
     * Province, city and county tables copied from MyApplication in init. The city picker indexes
     * them as options2Items[province][city] and options3Items[province][city][county].
     */
    private var options1Items: List<JsonBean>? = null
    private var options2Items: List<List<String>>? = null
    private var options3Items: List<List<List<String>>>? = null
    /**
     * Adapter for the extra-photo grid. It is created in initRecyclerView before initEditData
     * fills it.
     */
    private var adapters: AddCarAdapter? = null
    /**
     * Origin picked in the city picker; it is cleared when a country other than 中国 is chosen. In
     * edit mode a blank userProvince makes commit reuse the record's province, city and county.
     */
    private var userProvince = ""
    private var userCity = ""
    private var userCounty = ""
    /**
     * The front slot is type 1 (stock-out photo) and the back slot is type 2 (quality photo). The
     * ImgUrl values are set by upLoadPictureSuccess and sent to addDepotOrder. The Path values
     * hold the local compressed file used by the preview.
     */
    private var frontImgUrl = ""
    private var backImgUrl = ""
    private var frontPath = ""
    private var backPath = ""
    /**
     * Existing server images loaded in edit mode, as URL and key pairs taken from orderStockoutimg
     * and orderQualityimg. The keys are sent as hasDrikey and hasTravelkey, and the matching
     * delete button clears all of a slot's values.
     */
    private var hasDriimg = ""
    private var hasTravelimg = ""
    private var hasDrikey = ""
    private var hasTravelkey = ""
    private var morePictures: MutableList<String> = mutableListOf()
    /**
     * Record being edited, read from the intent. A non-null value switches the screen into edit
     * mode.
     */
    private var editdata: AgentCDManagementBean? = null
    /**
     * True when editdata is present. It decides whether commit accepts unchanged fields from
     * editdata and whether it sends orderStatus 2 with the existing orderID.
     */
    private var isEdit = false

    /**
     * Maps each field name used in orderModfiyfield to the input and title views that get
     * recolored for it. init fills it before initEditData reads it.
     */
    var viewMap: Map<String, List<TextView>> = mapOf()

    /**
     * Order matters here. viewMap must exist before initEditData highlights fields.
     * initRecyclerView must create the photo adapter before initEditData calls setList on it,
     * otherwise the existing extra photos would never reach the grid.
     */
    override fun init() {
        // The seller account is display-only. It is filled from the chosen seller dealer or from
        // the edit record.
        sellerAccountEdt.isEnabled = false
        viewMap = mapOf(
            "orderOutnum" to listOf(outOrderNumEdt, outOrderNumEdtTitle),//出库单号
            "orderContract" to listOf(contactNumEdt, contactNumEdtTitle),//合同号
            "orderTarget" to listOf(targetNumEdt, targetNumEdtTitle),//标的号
            "buyUserID" to listOf(buyerTv, buyerTvTitle),//买方
            "sellUserID" to listOf(sellerTv, sellerTvTitle),//卖方
            "grainID" to listOf(goodsTypeTv, goodsTypeTvTitle),//品类
            "grainVariety" to listOf(goodsBreedTv, goodsBreedTvTitle),//品种
            "orderGbgrade" to listOf(leve1Tv, leve1TvTitle),//收购等级
            "orderGraingrade" to listOf(leve2Tv, leve2TvTitle),//扦样等级
            "grainStorageType" to listOf(storageStateTv, storageStateTvTitle),//粮食储存状态
            "orderCountry" to listOf(countryTv, countryTvTitle, addressTv, addressTvTitle),//产地
            "storehouseName" to listOf(wareLibraryEt, wareLibraryTvTitle),//仓库名称
            "depotID" to listOf(wareHouseTv, wareHouseTvTitle),//实际存粮地点
            "depotNum" to listOf(wareHouseNumTv, wareHouseNumTvTitle),//仓号
            "orderBugprice" to listOf(priceEdt, priceEdtTitle),//买入单价
            "orderTargetprice" to listOf(price2Edt, price2EdtTitle),//标的金额
            "orderNumber" to listOf(weightEdt, weightEdtTitle),//数量
            "orderPacktype" to listOf(packagingTypeTv, packagingTypeTvTitle),//包装类型
            "orderYear" to listOf(yearTv, yearTvTitle)//年份
        )

        if (intent != null) {
            editdata = intent.getParcelableExtra(AppConstant.item_to_AddOutSettlementActivity)
        }
        initRecyclerView()
        if (editdata != null) {
            initEditData()
            isEdit = true
        } else {
            isEdit = false
        }
        // This call is asynchronous. Until getConfigTypeMapSuccess stores goodsTypeBean, the
        // category and depot wheels silently do nothing when tapped.
        presenter.getConfigTypeMap()
        // MyApplication.instance is asserted non-null. In this screen these tables are only read
        // by showCityDialog.
        options1Items = MyApplication.instance!!.options1Items
        options2Items = MyApplication.instance!!.options2Items
        options3Items = MyApplication.instance!!.options3Items

        initQualityRecyclerView()
        initListener()
        // The same MoneyValueFilter is installed on both price fields and the quantity field.
        // Assigning filters replaces any filters set in the layout.
        priceEdt.filters = arrayOf<InputFilter>(MoneyValueFilter())
        price2Edt.filters = arrayOf<InputFilter>(MoneyValueFilter())
        weightEdt.filters = arrayOf<InputFilter>(MoneyValueFilter())
    }

    /**
     * Copies the edit record into the form. Display text comes from the record's readable fields,
     * while the IDs stay in editdata. That is why commit falls back to editdata when no new bean
     * was picked.
     */
    @SuppressLint("SetTextI18n")
    private fun initEditData() {
        editdata?.let {
            // orderModfiyfield lists field names separated by #. For example, "grainID#orderYear"
            // recolors the category and year views and their titles; names missing from viewMap
            // are skipped.
            if (!editdata!!.orderModfiyfield.isNullOrBlank()) {
                val linkedList: List<String> = editdata!!.orderModfiyfield.split("#")
                for (key: String in linkedList) {
                    if (viewMap.containsKey(key)) {
                        for (it in viewMap[key]!!) {
                            if (it is TextView) {
                                it.setTextColor(Color.parseColor("#EB333D"))
                            }
                        }
                    }
                }
            }

            // Runs only when the record carries quality JSON. The presenter is handed that JSON
            // instead of fetching a template by category.
            editdata!!.orderQuajson?.let {
                presenter.getLocalQuality(it)
            }

            // The remark banner is shown every time an edit record is loaded, whether or not the
            // remark is empty.
            hintJingGao.setText(editdata!!.orderVerifyremark)
            flJingGaos.visibility = View.VISIBLE

            outOrderNumEdt.setText("${it.orderOutnum}")
            contactNumEdt.setText(it.orderContract)
            targetNumEdt.setText(it.orderTarget)
            buyerTv.setText(it.buyUserName)
            sellerTv.setText(it.sellUserName)
            sellerAccountEdt.setText(it.sellUserAccount)
            goodsTypeTv.setText(it.grainTypeStr)
            goodsBreedTv.setText(it.grainVarietyStr)
            leve1Tv.setText(it.orderGbgrade)
            leve2Tv.setText(it.orderGraingrade)
            // A value of 2 shows the second storage label and any other value shows the first,
            // matching commit's index-plus-one encoding.
            if (it.grainStorageType == 2) {
                storageStateTv.setText("超期储存")
            } else {
                storageStateTv.setText("正常储存")
            }

            countryTv.setText(it.orderCountry)
            // Only 中国 has a province-city-county address, shown joined with hyphens. Other
            // countries hide the address row and its divider.
            if (it.orderCountry == "中国") {
                addressTv.setText(it.orderProvince + "-" + it.orderCity + "-" + it.orderCounty)
                addressLayout.visibility = View.VISIBLE
                spliteView.visibility = View.VISIBLE
            } else {
                addressLayout.visibility = View.GONE
                spliteView.visibility = View.GONE
            }
            wareHouseTv.setText(it.depotName)
            wareLibraryEt.setText(it.storehouseName)
            wareHouseNumTv.setText(it.depotNumName)
            priceEdt.setText("${it.orderBugprice}")
            price2Edt.setText("${it.orderTargetprice}")
            weightEdt.setText("${it.orderNumber}")
            // 1 and 2 map to the two packing labels. Any other value leaves the packing text
            // unchanged.
            if (it.orderPacktype != null && it.orderPacktype == 1) {
                packagingTypeTv.setText("散装")
            } else if (it.orderPacktype != null && it.orderPacktype == 2) {
                packagingTypeTv.setText("包装")
            }
            yearTv.setText(it.orderYear)
            // Image fields hold entries separated by #, and each entry is "url,key". Every entry
            // must contain the comma because index 1 is read. With several entries each one
            // overwrites the previous: "u1,k1#u2,k2" leaves hasDriimg as u2 and hasDrikey as k2.
            val orderStockoutimg = it.orderStockoutimg
            if (!orderStockoutimg.isNullOrBlank()) {
                val photoUrl = orderStockoutimg?.split("#")
                if (!photoUrl.isNullOrEmpty()) {
                    for (keyUrlBean in photoUrl) {
                        val keyUrlBeanLst: List<String>? = keyUrlBean?.split(",")
                        Glide.with(this).load(keyUrlBeanLst?.get(0))
                            .apply(RequestOptions.bitmapTransform(RoundedCorners(5))).into(
                                cardFrontImg
                            )
                        delete1Iv.visibility = View.VISIBLE
                        takePhoto1Iv.visibility = View.GONE
                        hasDriimg = keyUrlBeanLst?.get(0)!!
                        hasDrikey = keyUrlBeanLst?.get(1)!!
                    }
                }
            }

            // Same format as orderStockoutimg. It fills the quality-photo slot and sets
            // hasTravelimg and hasTravelkey.
            val orderQualityimg = it.orderQualityimg
            if (!orderQualityimg.isNullOrBlank()) {
                val travelPhotoUrl = orderQualityimg?.split("#")
                if (!travelPhotoUrl.isNullOrEmpty()) {
                    for (keyUrlBean in travelPhotoUrl) {
                        val keyUrlBeanLst: List<String>? = keyUrlBean?.split(",")
                        Glide.with(this).load(keyUrlBeanLst?.get(0))
                            .apply(RequestOptions.bitmapTransform(RoundedCorners(5))).into(
                                cardBackImg
                            )
                        hasTravelimg = keyUrlBeanLst?.get(0)!!
                        hasTravelkey = keyUrlBeanLst?.get(1)!!
                        delete2Iv.visibility = View.VISIBLE
                        takePhoto2Iv.visibility = View.GONE
                    }
                }
            }

            // Every entry here becomes its own grid item marked isNetImage with its URL and key.
            // It is therefore not uploaded again, and submit adds its key to hasPictureKeyList.
            val orderOtherimg = it.orderOtherimg
            if (!orderOtherimg.isNullOrBlank()) {
                val otherPhotoUrl = orderOtherimg?.split("#")
                if (!otherPhotoUrl.isNullOrEmpty()) {
                    otherPhotoUrl.forEach {
                        val keyUrlBeanLst: List<String>? = it?.split(",")
                        photos.add(
                            AddCarPhotoEntity(true, null, keyUrlBeanLst?.get(0), keyUrlBeanLst?.get(1))
                        )
                    }

                    // adapters is non-null at this point because init runs initRecyclerView first.
                    adapters?.setList(photos)
                    adapters?.notifyDataSetChanged()
                }
            }
        }
    }

    /**
     * Closing the remark banner only hides it; the remark stays in editdata.
     */
    private fun initListener() {
        deleteJingGao.setOnClickListener{ view: View -> flJingGaos.visibility = View.GONE; }
    }

    /**
     * Builds the vertical quality list once per adapter instance. The adapter edits
     * qulityConfigList in place through the value-changed callback.
     */
    @SuppressLint("SetTextI18n")
    private fun initQualityRecyclerView() {
        qualityRecyclerView.layoutManager =
            LinearLayoutManager(this@AddOutSettlementActivity).apply {
                orientation = LinearLayoutManager.VERTICAL;
            }
        if (qulityConfigAdapter == null) {
            qulityConfigAdapter = QulityConfigAdapter(this@AddOutSettlementActivity, qulityConfigList)
            qulityConfigAdapter!!.setOnValueChangedListener(object : QulityConfigAdapter.OnValueChangedListener {
                override fun onValueChanged(position: Int, value: String) {
                    // Rejects positions past the end of the list. With three rows, position 3
                    // gives 3 < 4, so the edit is dropped.
                    if (qulityConfigList.size < position + 1) {
                        return;
                    }

                    // Stores the typed value on the row bean so that the Gson serialization in
                    // commit includes it.
                    qulityConfigList[position].value = value;
                    Log.d("-----", " qulityConfigList[position]:" + qulityConfigList[position].toString());
                }
            })
        }

        qualityRecyclerView.adapter = qulityConfigAdapter
    }

    /**
     * Lays the grid out in four columns. setSelectMax(6) is paired with the six-photo check in
     * onItemPartClicked.
     */
    private fun initRecyclerView() {
        pictureRecyclerView.layoutManager = GridLayoutManager(this, 4)
        if (adapters == null) {
            // The activity is passed both as context and as OnItemPartClickedListener, so taps on
            // grid items arrive in onItemPartClicked.
            adapters = AddCarAdapter(this, this, true)
        }
        adapters!!.setSelectMax(6)
        pictureRecyclerView.adapter = adapters
    }

    override fun createView(): AddOutSettlementView {
        return this
    }

    override fun createPresenter(): AddOutSettlementPresent {
        return AddOutSettlementPresent()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_add_out_settlement
    }

    /**
     * Calls setDark(false) for its side effect, then returns the main color for the status bar.
     */
    override fun setStatusBarColor(): Int {
        setDark(false)
        return resources.getColor(R.color.main_color)
    }


    /**
     * Opens a wheel over allGrainList, starting at selectedOptions1. Nothing happens until
     * goodsTypeBean has arrived and holds at least one category.
     */
    private fun showSelectGoodsCateGoryDialog() {
        if (goodsTypeBean != null && goodsTypeBean!!.allGrainList != null && goodsTypeBean!!.allGrainList.isNotEmpty()) {
            val wheelViewDialog = WheelViewDialog(
                this,
                goodsTypeBean!!.allGrainList,
                selectedOptions1
            )
            wheelViewDialog.setOnSelectedListener(object : WheelViewDialog.OnSelectedListener {
                override fun onSelected(position: Int, value: Any) {
                    // Picking a different index resets the variety and requests the quality
                    // template for the new category key; re-picking the same index keeps both.
                    // selectedOptions1 starts at -1, so the first pick always counts as a change,
                    // also in edit mode.
                    if (selectedOptions1 != position) {
                        //重新选择品类时清空品种选项
                        selectedOptions2 = -1
                        goodsBreedBean = null
                        goodsBreedTv.text = ""
                        presenter.getQuality(goodsTypeBean!!.allGrainList[position].key)
                    }
                    selectedOptions1 = position
                    goodsCateGoryBean = goodsTypeBean!!.allGrainList[position]
                    goodsTypeTv.text = goodsCateGoryBean?.value ?: null
                }
            })
            wheelViewDialog.show()
        }

    }

    /**
     * 提示选择品种弹窗
     */
    private fun showSelectGoodsBreedBeanDialog() {
        // Lists the varieties of the current category. onViewClicked opens it only once the
        // category text is filled. It still does nothing while goodsCateGoryBean is null, as after
        // loading an edit record without re-picking the category.
        if (goodsCateGoryBean != null && goodsCateGoryBean!!.list != null && goodsCateGoryBean!!.list.isNotEmpty()) {
            val wheelViewDialog = WheelViewDialog(
                this,
                goodsCateGoryBean!!.list,
                selectedOptions2
            )
            wheelViewDialog.setOnSelectedListener(object : WheelViewDialog.OnSelectedListener {
                override fun onSelected(position: Int, value: Any) {
                    // Changing the variety does not touch the quality list.
                    selectedOptions2 = position
                    goodsBreedBean = goodsCateGoryBean!!.list[position]
                    goodsBreedTv.text = goodsCateGoryBean!!.list[position].value
                }
            })
            wheelViewDialog.show()
        }
    }

    /**
     * 重新选择品类时提示
     */
    private fun showTipsDialog() {
        // Shown by onViewClicked when a variety is already present. Only confirming opens the
        // category wheel, and the reset happens only if a different category is then picked.
        val tipsDialog = TipsDialog("修改后的品类与上次不一致时，需要重新选择品种和质检信息，确定修改吗？")
        tipsDialog.setOnCommitClickedListener(object : TipsDialog.OnButtonClickedListener {
            override fun onCommitClicked() {
                showSelectGoodsCateGoryDialog()
            }
        })
        tipsDialog.show(supportFragmentManager, "")
    }

    /**
     * 选择仓库弹窗
     */
    private fun showSelectDepotDialog() {
        // Wheel over deptList for the actual storage depot, starting at selectedOptions6.
        if (goodsTypeBean != null && goodsTypeBean!!.deptList != null && goodsTypeBean!!.deptList.isNotEmpty()) {
            val wheelViewDialog = WheelViewDialog(
                this,
                goodsTypeBean!!.deptList,
                selectedOptions6
            )
            wheelViewDialog.setOnSelectedListener(object : WheelViewDialog.OnSelectedListener {
                override fun onSelected(position: Int, value: Any) {
                    // Choosing a different depot clears the depot number, so a number belonging to
                    // another depot cannot be submitted with it.
                    if (selectedOptions6 != position) {
                        //重新选择时清空库号选项
                        selectedOptions7 = 0
                        goodsBreedBean2 = null
                        wareHouseNumTv.text = ""
                    }
                    selectedOptions6 = position
                    goodsCateGoryBean2 = goodsTypeBean!!.deptList[position]
                    wareHouseTv.text = goodsCateGoryBean2?.value ?: null
                }
            })
            wheelViewDialog.show()
        }
    }

    /**
     * 选择仓库弹窗
     */
    private fun showSelectDepotDialog1() {
        // Reuses deptList and opens at selectedOptions6, but records the choice in
        // selectedOptions9 and goodsCateGoryBean9. It only fills the storehouse-name text; it
        // neither changes depotID nor clears the depot number.
        if (goodsTypeBean != null && goodsTypeBean!!.deptList != null && goodsTypeBean!!.deptList.isNotEmpty()) {
            val wheelViewDialog = WheelViewDialog(
                this,
                goodsTypeBean!!.deptList,
                selectedOptions6
            )
            wheelViewDialog.setOnSelectedListener(object : WheelViewDialog.OnSelectedListener {
                override fun onSelected(position: Int, value: Any) {
                    selectedOptions9 = position
                    goodsCateGoryBean9 = goodsTypeBean!!.deptList[position]
                    wareLibraryEt.setText(goodsCateGoryBean9?.value)
                }
            })
            wheelViewDialog.show()
        }
    }

    /**
     * 选择仓号
     */
    private fun showSelectDepotNumDialog() {
        // Needs a depot chosen in this session. After an edit record is loaded goodsCateGoryBean2
        // is still null, so the depot-number wheel stays closed until a depot is re-picked.
        if (goodsCateGoryBean2 != null && goodsCateGoryBean2!!.list != null && goodsCateGoryBean2!!.list.isNotEmpty()) {
            val wheelViewDialog = WheelViewDialog(
                this,
                goodsCateGoryBean2!!.list,
                selectedOptions7
            )
            wheelViewDialog.setOnSelectedListener(object : WheelViewDialog.OnSelectedListener {
                override fun onSelected(position: Int, value: Any) {
                    selectedOptions7 = position
                    goodsBreedBean2 = goodsCateGoryBean2!!.list[position]
                    wareHouseNumTv.text = goodsCateGoryBean2!!.list[position].value
                }
            })
            wheelViewDialog.show()
        }
    }

    /**
     * 重新选择实际存粮地点时提示
     */
    private fun showTipsDialog2() {
        // Counterpart of showTipsDialog for the depot row. onViewClicked opens it when a depot
        // number is already filled.
        val tipsDialog = TipsDialog("修改后的实际存粮地点与上次不一致时，需要重新选择仓号，确定修改吗？")
        tipsDialog.setOnCommitClickedListener(object : TipsDialog.OnButtonClickedListener {
            override fun onCommitClicked() {
                showSelectDepotDialog()
            }
        })
        tipsDialog.show(supportFragmentManager, "")
    }

    /**
     * type 1 drives the purchase-grade row and selectedOptions3; any other value drives the
     * sampling-grade row and selectedOptions4. Both rows share levelList.
     */
    private fun showSelectLevelDialog(type: Int) {//1 收购等级。2.扦样等级
        val wheelViewDialog = WheelViewDialog(
            this,
            levelList,
            if (type == 1) selectedOptions3 else selectedOptions4
        )
        wheelViewDialog.setOnSelectedListener(object : WheelViewDialog.OnSelectedListener {
            override fun onSelected(position: Int, value: Any) {
                if (type == 1) {
                    selectedOptions3 = position
                    leve1Tv.text = levelList[position].level
                } else {
                    selectedOptions4 = position
                    leve2Tv.text = levelList[position].level
                }

            }
        })
        wheelViewDialog.show()
    }

    /**
     * Starts at selectedOptions5, which stays -1 until a storage state is picked in this session.
     */
    private fun showSelectStorageDialog() {
        val wheelViewDialog = WheelViewDialog(
            this,
            storageList,
            selectedOptions5
        )
        wheelViewDialog.setOnSelectedListener(object : WheelViewDialog.OnSelectedListener {
            override fun onSelected(position: Int, value: Any) {
                selectedOptions5 = position
                storageStateTv.text = storageList[position].storage
            }
        })
        wheelViewDialog.show()
    }

    /**
     * Three-level picker over the tables copied from MyApplication. The callback receives one
     * index per level and reads the names through the same nested indices: indices 2, 0, 1 read
     * options1Items[2], options2Items[2][0] and options3Items[2][0][1].
     */
    private fun showCityDialog() {
        //条件选择器初始化
        val pvCustomTime = OptionsPickerBuilder(
            this,
            OnOptionsSelectListener { options1, option2, options3, v ->
                //返回的分别是三个级别的选中位置

                val tx =
                    (options1Items!![options1].pickerViewText
                            + " - " + options2Items!![options1][option2]
                            + " - " + options3Items!![options1][option2][options3])
                // The three names are kept separately because commit sends province, city and
                // county as separate arguments. The joined text is only for display.
                userProvince = options1Items!![options1].pickerViewText
                userCity = options2Items!![options1][option2]
                userCounty = options3Items!![options1][option2][options3]
                addressTv.text = tx

            })
            .setTitleText("城市选择")
            .setSubCalSize(18)
            .setTitleSize(20)
            .setTitleColor(Color.BLACK)
            .setSubmitColor(Color.rgb(235, 51, 61))
            .setCancelColor(Color.rgb(235, 51, 61))
            .setContentTextSize(18)
            .setLabels("", "", "")
            .setCyclic(false, false, false)
            .setOutSideCancelable(true)
            .isDialog(false)
            .isRestoreItem(true)
            .build<Any>()

        // The check skips the window animation and gravity settings when the built picker has no
        // dialog.
        val mDialog = pvCustomTime.dialog
        if (mDialog != null) {
            mDialog.window?.setWindowAnimations(R.style.picker_view_slide_anim)
            mDialog.window?.setGravity(Gravity.BOTTOM)
        }

        // The data source is attached after building and before show.
        pvCustomTime.setPicker(options1Items, options2Items, options3Items)//添加数据源
        pvCustomTime.show()
    }

    /**
     * 时间dialog
     */
    private fun showTimeDialog() {
        // Year-only picker: the type array enables just the year column. The chosen Date is
        // formatted to its year, shown in yearTv and later sent as orderYear.
        val selectedDate = Calendar.getInstance()

        val pvTime =
            TimePickerBuilder(this, OnTimeSelectListener { date, v ->//选中事件回调
                if (date != null) {
                    val datestr = dateToString(date)
                    yearTv.text = datestr
                }
            }).setDate(selectedDate)
                .setType(booleanArrayOf(true, false, false, false, false, false))
                .setSubmitColor(Color.rgb(235, 51, 61))
                .setCancelColor(Color.rgb(235, 51, 61))
                .build()
        pvTime.show()
    }

    /**
     * Creates a new SimpleDateFormat on every call, with the default locale. The output is the
     * year alone.
     */
    private fun dateToString(date: Date): String {
        return SimpleDateFormat("yyyy").format(date).toString()
    }

    /**
     * Starts at selectedOptions8, which in edit mode stays -1 until a packing type is re-picked.
     */
    private fun showSelectPackTypeDialog() {
        val wheelViewDialog = WheelViewDialog(
            this,
            packTypeList,
            selectedOptions8
        )
        wheelViewDialog.setOnSelectedListener(object : WheelViewDialog.OnSelectedListener {
            override fun onSelected(position: Int, value: Any) {
                selectedOptions8 = position
                packagingTypeTv.text = packTypeList[position].storage
            }
        })
        wheelViewDialog.show()
    }

    /**
     * Blank paths are ignored. A single image is previewed with an empty Rect as its bounds and a
     * numeric indicator.
     */
    private fun previewPicture(compressPath: String) {
        if (compressPath.isNullOrBlank()) {
            return
        }
        val pictureList = mutableListOf<PicturePreviewBean>()
        pictureList.add(PicturePreviewBean(compressPath).apply {
            bounds = Rect()
        })
        GPreviewBuilder.from(this)
            .setData(pictureList)
            .setCurrentIndex(0)
            .setSingleFling(true)
            .setType(GPreviewBuilder.IndicatorType.Number)
            .start()
    }

    /**
     * Both single-photo slots go through here. The request code decides which slot
     * onActivityResult fills.
     */
    private fun getPhoto(requestCode: Int) {
        showBottomDialog(requestCode)
    }

    /**
     * Requests the storage permission before showing the album-or-camera menu. Denial shows a
     * snackbar and nothing is opened.
     */
    @SuppressLint("CheckResult")
    private fun showBottomDialog(requestCode: Int) {
        val rxPermissions = RxPermissions(this)
        rxPermissions
                .request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe { granted ->
                    if (granted) {
                        showPictureDialog(requestCode)

                    } else {
                        showSnackbar(commitTv, "未授权无法使用该功能")
                    }
                }
    }

    /**
     * The tapped item is recognised by its text, so the labels added here and the one compared
     * below must stay identical. Either path selects a single picture and returns with the same
     * request code.
     */
    private fun showPictureDialog(requestCode: Int) {
        val bottomMenuFragment = BottomMenuFragment(this)
        bottomMenuFragment.addMenuItems(
                MenuItem("从相册选择")
        ).addMenuItems(
                MenuItem("拍照")
        )
                .setOnItemClickListener(BottomMenuFragment.OnItemClickListener { textView, id ->
                    if ("从相册选择" == textView?.text.toString()) {
                        // Album selection of one picture, passing requestCode through so the
                        // result reaches the right slot.
                        PictureSelectorManager.getInstance().selectPicture(this@AddOutSettlementActivity, 1, false, false, false, requestCode)
                    } else {
                        PictureSelectorManager.getInstance().getPictureWithCamera(this@AddOutSettlementActivity, false, false, requestCode)
                    }

                }).show()
    }

    /**
     * 选择照片逻辑
     */
    private fun onResultData(selectList: MutableList<LocalMedia>, showImg: ImageView, deleteImg: ImageView, getPictureImg: ImageView, type: Int) {
        // Handles a pick for one of the two single-photo slots. Only the first media item is used:
        // the slot swaps the camera icon for the delete icon, shows the compressed file, keeps its
        // path for preview and starts the upload. The slot's URL stays blank until
        // upLoadPictureSuccess, and that URL is what commit checks.
        val localMedia: LocalMedia = selectList[0]
        deleteImg.visibility = View.VISIBLE
        getPictureImg.visibility = View.GONE
        Glide.with(this).load(localMedia.compressPath).into(showImg)
        val file: File = File(localMedia.compressPath)
        when (type) {
            1 -> {
                frontPath = localMedia.compressPath
            }
            2 -> {
                backPath = localMedia.compressPath

            }
        }
        // The upload result arrives in upLoadPictureSuccess with the same type. A failure only
        // shows a message through upLoadPictureString.
        presenter.upLoadPicture(file, type)

    }

    /**
     * Appends the picked pictures as local entries. They are uploaded only when submit runs.
     */
    private fun onGetImageData(selectList: MutableList<LocalMedia>) {
        for (localMedia in selectList) {
            photos.add(AddCarPhotoEntity(false, localMedia, "", ""))
        }

        adapters?.setList(photos)
        adapters?.notifyDataSetChanged()
    }

    /**
     * Starts the upload chain for extra photos, scanning from the start. Server photos contribute
     * their keys. At the first local photo it uploads that one, shows progress and returns, and
     * upLoadMorePictureSuccess continues from the next index. With no local photos it goes
     * straight to commit.
     */
    private fun submit() {
        //查看是否有图片需要上传
        uploadPictureList.clear()
        // Both lists are rebuilt from scratch on each press, so a retry after a failed upload
        // re-uploads every local photo.
        hasPictureKeyList.clear()
        for (i in photos.indices) {
            if (!photos[i].isNetImage) {
                // A local entry's compressPath is used as the upload file. The index travels with
                // the request so the callback knows where to resume.
                presenter.upLoadMorePicture(File(photos[i].localImage?.compressPath), i)
                showProgressDialog("")
                return
            } else {
                if (photos[i].netImageKey != null) {
                    hasPictureKeyList.add(photos[i].netImageKey!!)
                }
            }
        }
        commit()
    }

    /**
     * Builds and validates the request. Required fields are checked in screen order; the first
     * blank one shows a snackbar and stops. dismissProgressDialog runs first because commit is
     * also entered from the upload chain while the dialog is showing.
     */
    private fun commit() {
        dismissProgressDialog()
        var orderID = ""
        // New orders go out with status 1 and an empty orderID; edits send status 2 and the
        // record's orderID.
        var orderStatus = "1"
        if (isEdit){
            orderID = "${editdata?.orderID}"
            orderStatus = "2"
        }
        var uploadPictrueStr = ""
        var hasPictureUploadStr = ""
        //图片
        if (uploadPictureList.size > 0) {
            val stringBuilder = StringBuilder()
            for (i in uploadPictureList) {
                stringBuilder.append("$i#")
            }
            // Drops the trailing separator: keys a and b build "a#b#" and become "a#b".
            uploadPictrueStr = stringBuilder.substring(0, stringBuilder.length - 1)
        }

        if (hasPictureKeyList.size > 0) {
            val stringBuilder = StringBuilder()
            for (i in hasPictureKeyList) {
                stringBuilder.append("$i#")
            }
            hasPictureUploadStr = stringBuilder.substring(0, stringBuilder.length - 1)
        }

        if (outOrderNumEdt.text.isNullOrBlank()){
            showSnackbar(backIv,"请填写出库单号")
            return
        }
        val orderOutnum = outOrderNumEdt.text.toString()

        if (contactNumEdt.text.isNullOrBlank()) {
            showSnackbar(backIv,"请填写合同号")
            return
        }
        val orderContract = contactNumEdt.text.toString()
        if (targetNumEdt.text.isNullOrBlank()){
            showSnackbar(backIv,"请填写标的号")
            return
        }
        val orderTarget = targetNumEdt.text.toString()
        if (buyerTv.text.isNullOrBlank()){
            showSnackbar(backIv,"请选择买方交易商")
            return
        }

        // In edit mode a dealer picked in this session wins; otherwise the record's buyUserID is
        // used. In new mode buyDealer is non-null here because buyerTv is only filled by the
        // dealer result.
        var buyUserID:String?
        var buyUserName:String?
        if (isEdit) {
            if (buyDealer != null) {
                buyUserID = buyDealer!!.userID
                buyUserName = buyDealer!!.userID
            } else {
                buyUserID = "${editdata?.buyUserID}"
                buyUserName = "${editdata?.buyUserID}"
            }
        } else {
            buyUserID = buyDealer!!.userID
            buyUserName = buyDealer!!.userID
        }

        if (sellerTv.text.isNullOrBlank()){
            showSnackbar(backIv,"请选择卖方交易商")
            return
        }
        var sellUserID: String?
        if (isEdit) {
            if (sallerDealer != null) {
                sellUserID = sallerDealer!!.userID
            } else {
                sellUserID = "${editdata?.sellUserID}"
            }
        } else {
            sellUserID = sallerDealer!!.userID
        }

        if (goodsTypeTv.text.isNullOrBlank()){
            showSnackbar(backIv,"请选择商品品类")
            return
        }
        var grainID: String?

        if (isEdit) {
            if (goodsCateGoryBean != null) {
                grainID = goodsCateGoryBean!!.key
            } else {
                grainID = "${editdata?.grainID}"
            }
        } else {
            grainID = goodsCateGoryBean!!.key
        }


        if (goodsBreedTv.text.isNullOrBlank()){
            showSnackbar(backIv,"请选择商品品种")
            return
        }
        var grainVariety: String?
        if (isEdit) {
            if (goodsBreedBean != null) {
                grainVariety = goodsBreedBean!!.key
            } else {
                grainVariety = "${editdata?.grainVariety}"
            }
        } else {
            grainVariety = goodsBreedBean!!.key
        }

        if (leve1Tv.text.isNullOrBlank()){
            showSnackbar(backIv,"请选择收购等级")
            return
        }
        val orderGbgrade = leve1Tv.text.toString()
        if (leve2Tv.text.isNullOrBlank()){
            showSnackbar(backIv,"请选择扦样等级")
            return
        }
        val orderGraingrade = leve2Tv.text.toString()

        if (storageStateTv.text.isNullOrBlank()){
            showSnackbar(backIv,"请选择粮食储存状态")
            return
        }
        // The code is the index plus one, so picking the second storage entry, index 1, sends "2".
        // In edit mode an untouched picker (-1) reuses the record's value. In new mode the blank
        // check above guarantees that an index was picked.
        var grainStorageType: String
        if (isEdit) {

            if (selectedOptions5!=-1){
                grainStorageType = "${selectedOptions5+1}"
            }else {
                grainStorageType = "${editdata?.grainStorageType}"
            }

        } else {
            grainStorageType = "${(selectedOptions5 + 1)}"
        }


        if (countryTv.text.isNullOrBlank()){
            showSnackbar(backIv,"请选择产地国家")
            return
        }
        val orderCountry = countryTv.text.toString()
        var orderProvince = ""
        var orderCity = ""
        var orderCounty = ""
        // A blank address is an error only when the country text contains 中国. Otherwise province,
        // city and county are sent empty.
        if (addressTv.text.isNullOrBlank()) {
            if (countryTv.text.toString().contains("中国")){
                showSnackbar(backIv,"请选择产地")
                return
            }
        } else {
            // In edit mode an address not re-picked in this session keeps the record's three
            // parts.
            if (isEdit){
                if (userProvince.isNullOrBlank()){
                    orderProvince = "${editdata?.orderProvince}"
                    orderCity = "${editdata?.orderCity}"
                    orderCounty = "${editdata?.orderCounty}"
                }else {
                    orderProvince = (userProvince)
                    orderCity = (userCity)
                    orderCounty = (userCounty)
                }
            } else {
                orderProvince = (userProvince)
                orderCity = (userCity)
                orderCounty = (userCounty)
            }
        }

        // The storehouse name is optional and is sent as typed or picked, possibly empty.
        val storehouseName = wareLibraryEt.text.toString()
        if (wareHouseTv.text.isNullOrBlank()){
            showSnackbar(backIv,"请选择实际存粮地点")
            return
        }
        // Same pattern as the dealers: depot and depot-number beans picked in this session win,
        // otherwise the record's IDs are used. In new mode the beans are set because their
        // TextViews are only filled by those wheels.
        var depotID: String?
        if (isEdit) {
            if (goodsCateGoryBean2 != null) {
                depotID = goodsCateGoryBean2!!.key
            } else {
                depotID = "${editdata?.depotID}"
            }
        } else {
            depotID = goodsCateGoryBean2!!.key
        }

        if (wareHouseNumTv.text.isNullOrBlank()){
            showSnackbar(backIv,"请选择仓号")
            return
        }
        var depotNum: String?
        if (isEdit) {
            if (goodsBreedBean2 != null) {
                depotNum = goodsBreedBean2!!.key
            } else {
                depotNum = "${editdata?.depotNum}"
            }
        } else {
            depotNum = goodsBreedBean2!!.key
        }

        if (priceEdt.text.isNullOrBlank()){
            showSnackbar(backIv,"请填写买入单价")
            return
        }
        val orderBugprice = priceEdt.text.toString()

        if (price2Edt.text.isNullOrBlank()){
            showSnackbar(backIv,"请填写标的金额")
            return
        }
        val orderTargetprice = price2Edt.text.toString()

        if (weightEdt.text.isNullOrBlank()){
            showSnackbar(backIv,"请填写数量")
            return
        }
        val orderNumber = weightEdt.text.toString()

        if (packagingTypeTv.text.isNullOrBlank()){
            showSnackbar(backIv,"请选择包装类型")
            return
        }

        // Encoded like the storage state: index 0 sends "1" and index 1 sends "2".
        var orderPacktype: String
        if (isEdit) {
            if (selectedOptions8!=-1){
                orderPacktype = "${selectedOptions8+1}"
            }else {
                orderPacktype = "${editdata?.orderPacktype}"
            }
        } else {
            orderPacktype = "${(selectedOptions8 + 1)}"
        }

        if (yearTv.text.isNullOrBlank()){
            showSnackbar(backIv,"请选择年份")
            return
        }
        val orderYear = yearTv.text.toString()

        // Only new orders require an uploaded quality photo. Edits may keep the existing one,
        // whose key goes out as hasTravelkey. The stock-out photo is never required here.
        if (!isEdit && backImgUrl.isNullOrBlank()) {
            showSnackbar(backIv,"请完善照片信息")
            return
        }

        showProgressDialog("")

        //品质检验列表
        val qualityJosnConverter = Gson()
        // The whole quality list, including values entered through the adapter, is sent as one
        // JSON string.
        val jasonString = qualityJosnConverter.toJson(qulityConfigList)
        // This is a positional call, so the string arguments must stay in the presenter's
        // parameter order; the empty strings fill positions this screen does not supply. The
        // result comes back through addDepotOrderSuccess or addDepotOrderFail.
        presenter.addDepotOrder("2",
                buyUserID, sellUserID, buyUserName,
                orderBugprice, orderContract, orderTarget,
                orderTargetprice, orderGbgrade, orderGraingrade,
                "", "", "", "",
                "", "",
                grainID, grainVariety,
                orderCountry, orderProvince, orderCity, orderCounty,
                depotID, depotNum, orderNumber,
                "", orderPacktype, orderYear,
                "", "", "", backImgUrl, frontImgUrl,
                uploadPictrueStr, jasonString, orderOutnum,
                "", grainStorageType, hasDrikey, hasTravelkey,
                orderStatus, orderID, hasPictureUploadStr, storehouseName)
    }

    /**
     * Only the first returned URL is kept, for the slot matching type. Other types are ignored.
     */
    override fun upLoadPictureSuccess(list: List<String>, type: Int) {
        when (type) {
            1 -> {
                frontImgUrl = list[0]
            }
            2 -> {
                backImgUrl = list[0]
            }
        }
    }

    override fun upLoadPictureString(string: String) {
        showSnackbar(backIv, string)
    }

    /**
     * Continues the chain started by submit. It records the first returned key, then scans the
     * later entries: server photos add their keys, and the next local photo is uploaded, which
     * ends this call. If the scan finishes, commit runs only when every photo is accounted for;
     * four photos with two uploaded and two server keys give 2 + 2 = 4.
     */
    override fun upLoadMorePictureSuccess(list: List<String>, position: Int) {
        uploadPictureList.add(list[0])
        // When the finished upload was at the last index there is nothing left to scan.
        if (position < photos.size - 1) {
            for (i in (position + 1) until photos.size) {
                if (!photos[i].isNetImage) {
                    presenter.upLoadMorePicture(File(photos[i].localImage?.compressPath), i)
                    return
                } else {
                    if (photos[i].netImageKey != null) {
                        hasPictureKeyList.add(photos[i].netImageKey!!)
                    }
                }
            }

            //全部图片都已上传时提交
            if ((uploadPictureList.size + hasPictureKeyList.size) == photos.size) {
                commit()
            } else {
                // Reached when a server photo had no key, so the counts differ. The progress
                // dialog is closed and nothing is submitted.
                dismissProgressDialog()
            }

        } else {
            commit()
        }
    }

    /**
     * A failed extra-photo upload stops the chain. The keys collected so far are discarded on the
     * next submit, which clears both lists.
     */
    override fun upLoadMorePictureString(string: String) {
        dismissProgressDialog()
        showSnackbar(backIv, string)
    }

    /**
     * Replaces the quality rows for the current category or edit record.
     */
    override fun getQualitySuccess(list: List<QulityConfigBean>) {
        qulityConfigList.clear()
        qulityConfigList.addAll(list)
        qulityConfigAdapter?.notifyDataSetChanged();
    }

    override fun getQualityFail(string: String) {
        showSnackbar(backIv, string)
    }

    /**
     * Posts EVENTBUS_REFRESH_AGENT_CD so that subscribers can reload, then closes this screen.
     */
    override fun addDepotOrderSuccess() {
        dismissProgressDialog()
        EventBus.getDefault().post(MessageEvent(Constants.EVENTBUS_REFRESH_AGENT_CD))
        showToast("操作成功")
        finishActivity()
    }

    override fun addDepotOrderFail(string: String) {
        dismissProgressDialog()
        showSnackbar(backIv, string)
    }

    /**
     * Stores the option lists used by the category and depot wheels. Nothing is redrawn.
     */
    override fun getConfigTypeMapSuccess(goodsTypeBean: GoodsTypeBean) {
        this.goodsTypeBean = goodsTypeBean
    }

    override fun getConfigTypeMapFail(string: String) {
        showSnackbar(backIv, string)
    }

    /**
     * ButterKnife routes clicks on all of these view ids to onViewClicked.
     */
    @OnClick(R.id.buyer_tv,
        R.id.seller_tv,
        R.id.back_iv,
        R.id.country_tv,
        R.id.address_tv,
        R.id.goods_type_tv,
        R.id.goods_breed_tv,
        R.id.card_front_take_photo_iv,
        R.id.card_front_delete_img,
        R.id.card_front_img,
        R.id.card_back_take_photo_iv,
        R.id.card_back_delete_img,
        R.id.card_back_img,
        R.id.commit_tv,
        R.id.level_1_tv,
        R.id.level_2_tv,
        R.id.storage_state_tv,
        R.id.ware_house_tv,
        R.id.ware_house_num_tv,
        R.id.packaging_type_tv,
        R.id.year_tv,
        R.id.ware_library_ll)
    fun onViewClicked(view: View) {
        when (view.id) {
            R.id.back_iv -> {
                finishActivity()
            }
            R.id.country_tv -> {
                // PickActivity returns the country on request code 30000.
                startActivityForResult(Intent(applicationContext, PickActivity::class.java), 30000)
            }
            R.id.buyer_tv -> {
                // dealerType 1 asks for a buyer on code 20000; the seller branch below uses 2 and
                // code 20010.
                var intent = Intent(this, SelectDealerActivity::class.java)
                intent.putExtra("dealerType",1)
                startActivityForResult(intent, 20000)
            }
            R.id.seller_tv -> {
                var intent = Intent(this, SelectDealerActivity::class.java)
                intent.putExtra("dealerType",2)
                startActivityForResult(intent, 20010)
            }
            R.id.goods_type_tv -> {
                // If a variety is already chosen, changing the category is confirmed first,
                // because a new category clears the variety and reloads the quality list.
                if (goodsBreedTv.text.isNullOrBlank()) {
                    showSelectGoodsCateGoryDialog()
                } else {
                    showTipsDialog()
                }
            }
            R.id.goods_breed_tv -> {
                if (goodsTypeTv.text.isNullOrBlank()) {
                    showSnackbar(backIv, "请先选择品类信息")
                    return
                }
                showSelectGoodsBreedBeanDialog()
            }
            R.id.packaging_type_tv -> {
                showSelectPackTypeDialog()
            }
            R.id.year_tv -> {
                showTimeDialog()
            }
            R.id.address_tv -> {
                showCityDialog()
            }
            // The preview prefers the photo picked in this session, shown from its local path once
            // its upload has succeeded, and otherwise shows the server image from the edit record.
            // A picked photo whose upload has not yet succeeded cannot be previewed here.
            R.id.card_back_img -> {
                if (!backImgUrl.isNullOrBlank()) {
                    previewPicture(backPath)
                } else if (!hasTravelimg.isNullOrBlank()) {
                    previewPicture(hasTravelimg)
                }
            }
            R.id.card_front_img -> {
                if (!frontImgUrl.isNullOrBlank()) {
                    previewPicture(frontPath)
                } else if (!hasDriimg.isNullOrBlank()) {
                    previewPicture(hasDriimg)
                }
            }
            R.id.card_back_take_photo_iv -> {
                // 10010 is the quality (back) slot and 10000 the stock-out (front) slot, matching
                // the branches in onActivityResult.
                getPhoto(10010)
            }
            R.id.card_front_take_photo_iv -> {
                getPhoto(10000)
            }
            R.id.card_front_delete_img -> {
                // Resets the front slot to the placeholder drawable. It clears both the new upload
                // and the existing server image, including the copy in editdata, so commit sends
                // empty values for this slot.
                delete1Iv.visibility = View.GONE
                takePhoto1Iv.visibility = View.VISIBLE
                Glide.with(this).load(BitmapFactory.decodeResource(this.resources, R.drawable.car_certificate_back)).into(cardFrontImg)
                frontImgUrl = ""
                frontPath = ""
                editdata?.orderStockoutimg = ""
                hasDriimg = ""
                hasDrikey = ""
            }
            R.id.card_back_delete_img -> {
                delete2Iv.visibility = View.GONE
                takePhoto2Iv.visibility = View.VISIBLE
                Glide.with(this).load(BitmapFactory.decodeResource(this.resources, R.drawable.car_certificate_back)).into(cardBackImg)
                backImgUrl = ""
                backPath = ""
                editdata?.orderQualityimg = ""
                hasTravelimg = ""
                hasTravelkey = ""
            }
            R.id.commit_tv -> {
                submit()
            }
            R.id.level_1_tv -> {
                showSelectLevelDialog(1)
            }
            R.id.level_2_tv -> {
                showSelectLevelDialog(2)
            }
            R.id.storage_state_tv -> {
                showSelectStorageDialog()
            }
            R.id.ware_house_num_tv -> {
                showSelectDepotNumDialog()
            }
            R.id.ware_house_tv -> {
                // Same confirmation rule as the category row, keyed on whether a depot number is
                // filled.
                if (wareHouseNumTv.text.isNullOrBlank()) {
                    showSelectDepotDialog()
                } else {
                    showTipsDialog2()
                }
            }
            R.id.ware_library_ll -> {
                showSelectDepotDialog1()
            }

        }
    }


    /**
     * Dispatches on request code: 10000 and 10010 fill the two single-photo slots, 20000 and 20010
     * the buyer and seller, 30000 the origin country, and 40000 the extra-photo grid. resultCode
     * is not checked; empty picks or missing data simply return.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        //出库单图片
        if (requestCode == 10000) {
            val selectList = PictureSelector.obtainMultipleResult(data)
            if (selectList.isEmpty()) {
                return
            }
            onResultData(selectList, cardFrontImg, delete1Iv, takePhoto1Iv, 1)
        }
        if (requestCode == 10010) {
            val selectList = PictureSelector.obtainMultipleResult(data)
            if (selectList.isEmpty()) {
                return
            }
            //质检图片
            onResultData(selectList, cardBackImg, delete2Iv, takePhoto2Iv, 2)
        }

        // Only userName is shown; the bean is kept so that commit can take userID from it.
        if (requestCode == 20000) {
            if (data == null) {
                return
            }
            val dealerBean: DealerBean? = data?.getParcelableExtra("dealerSelected")
            if (dealerBean == null) {
                return
            }
            buyDealer = dealerBean
            buyerTv.text = buyDealer!!.userName
        }

        if (requestCode == 20010) {
            if (data == null) {
                return
            }
            val dealerBean: DealerBean? = data?.getParcelableExtra("dealerSelected")
            if (dealerBean == null) {
                return
            }
            // Choosing a seller also fills the read-only account field.
            sallerDealer = dealerBean
            sellerTv.text = sallerDealer!!.userName
            sellerAccountEdt.setText(sallerDealer!!.userAccount)
        }

        if (requestCode == 30000) {
            // A missing Intent falls back to the literal 中国, which is then passed to
            // Country.fromJson. A null result returns without changes.
            val countryStr = data?.getStringExtra("country") ?: "中国"
            if (countryStr.isNullOrBlank()) {
                return
            }
            val country = Country.fromJson(countryStr)
            if (country == null) {
                return
            }

            countryTv.text = country.name
            // Switching to another country hides the address row and clears the picked province,
            // city and county, so commit sends them empty.
            if (country.name != "中国") {
                addressLayout.visibility = View.GONE
                spliteView.visibility = View.GONE
                userProvince = ""
                userCity = ""
                userCounty = ""
                addressTv.text = ""
            } else {
                addressLayout.visibility = View.VISIBLE
                spliteView.visibility = View.VISIBLE
            }
        }
        // Extra photos picked from the grid's add cell.
        if (requestCode == 40000) {
            val selectList = PictureSelector.obtainMultipleResult(data)
            if (selectList.isEmpty()) {
                return
            }
            onGetImageData(selectList)
        }


    }

    /**
     * 图片上传点击事件
     */
    override fun onItemPartClicked(type: Int, photoEntity: AddCarPhotoEntity?) {
        // type 0 is the grid's add cell: it refuses when six entries already exist and otherwise
        // opens the picker, which returns on code 40000. type 1 previews the tapped entry using
        // its server URL or its local path. Other types are ignored.
        when (type) {
            0 -> {
                val list = adapters?.data
                if (list == null) {
                    return
                } else {
                    if (list.size >= 6) {
                        showSnackbar(backIv, "只能上传6张图片")
                        return
                    }
                }
                PictureSelectorManager.getInstance().selectPicture(this@AddOutSettlementActivity, 6, 1, false, 40000, true)
            }
            1 -> {
                val showNetUrl = arrayListOf<String>()

                // photoEntity is asserted non-null for previews. An entry with neither a URL nor a
                // path leaves the loader with an empty list.
                if (photoEntity!!.isNetImage){
                    photoEntity.netImageUrl?.let { showNetUrl.add(it) }
                }else {
                    photoEntity.localImage?.path?.let { showNetUrl.add(it) }
                }
                ImagePreviewLoader.getInstance()
                    .load(showNetUrl)?.setContext(this)
                    ?.setCurrentIndex(0)
                    ?.setFullscreen(true)
                    ?.setIndicatorType(ImagePreviewOptions.IndicatorType.Number)
                    ?.setShow(true)
                    ?.setSingleFling(true)
                    ?.start();

            }
            else -> {}
        }
    }

}
