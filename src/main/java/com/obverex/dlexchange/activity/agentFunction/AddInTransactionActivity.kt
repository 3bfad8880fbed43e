/*
 * Collects and submits an in-transaction order form, either as a new order or as an edit of an
 * AgentCDManagementBean passed in the intent. init builds a map from field names to views, copies
 * any edit data into the views, and then asks the presenter for the config map. That map's grain
 * and depot lists feed the wheel dialogs. Each pick is kept both as shown text and as a selected
 * bean or index, and in edit mode commit falls back to editdata for any choice the user left
 * untouched. Submitting uploads local photos one at a time, and each presenter success callback
 * starts the next upload until commit validates every field in order and calls addDepotOrder.
 */
package com.obverex.dlexchange.activity.agentFunction

import android.Manifest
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
import com.obverex.dlexchange.activity.agentFunction.present.AddInTransactionPresent
import com.obverex.dlexchange.activity.agentFunction.view.AddInTransactionView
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

import io.reactivex.functions.Consumer

import java.io.File
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

import org.greenrobot.eventbus.EventBus

import sakura.bottommenulibrary.bottompopfragmentmenu.BottomMenuFragment
import sakura.bottommenulibrary.bottompopfragmentmenu.MenuItem

/**
 * Acts as the view for AddInTransactionPresent and as the part-click listener for AddCarAdapter,
 * so presenter results and photo-tile taps both arrive in the override methods below.
 */
class AddInTransactionActivity : BaseActivity<AddInTransactionView, AddInTransactionPresent>(), AddInTransactionView,
    AddCarAdapter.OnItemPartClickedListener {

    /**
     * ButterKnife fills these fields from the layout returned by getLayoutId. Each *_title
     * TextView is paired with its value view so that viewMap can recolor both together.
     */
    @BindView(R.id.address_tv_title)
    lateinit var addressTvTitle: TextView

    @BindView(R.id.back_iv)
    lateinit var backIv: ImageView

    @BindView(R.id.card_back_img)
    lateinit var cardBackImg: ImageView

    @BindView(R.id.commit_tv)
    lateinit var commitTv: TextView

    @BindView(R.id.country_level_tv)
    lateinit var countryLevelTv: TextView

    @BindView(R.id.country_level_tv_title)
    lateinit var countryLevelTvTitle: TextView

    @BindView(R.id.country_tv)
    lateinit var countryTv: TextView

    @BindView(R.id.country_tv_title)
    lateinit var countryTvTitle: TextView

    /**
     * delete2Iv and takePhoto2Iv are shown one at a time for the single quality photo: the delete
     * icon when an image is set, the take-photo icon when it is empty.
     */
    @BindView(R.id.card_back_delete_img)
    lateinit var delete2Iv: ImageView

    /**
     * Shown by the rate focus listener when the entered rate is above 0.8, and hidden otherwise.
     */
    @BindView(R.id.fl_jinggao)
    lateinit var flJingGao: FrameLayout

    /**
     * Holds the verify-remark banner. initEditData makes it visible and deleteJingGao hides it.
     */
    @BindView(R.id.fl_jinggaos)
    lateinit var flJingGaos: FrameLayout

    @BindView(R.id.goods_breed_tv)
    lateinit var goodsBreedTv: TextView

    @BindView(R.id.goods_breed_tv_title)
    lateinit var goodsBreedTvTitle: TextView

    @BindView(R.id.goods_type_tv)
    lateinit var goodsTypeTv: TextView

    @BindView(R.id.goods_type_tv_title)
    lateinit var goodsTypeTvTitle: TextView

    @BindView(R.id.packaging_type_tv)
    lateinit var packagingTypeTv: TextView

    @BindView(R.id.packaging_type_tv_title)
    lateinit var packagingTypeTvTitle: TextView

    @BindView(R.id.picture_recycler_view)
    lateinit var pictureRecyclerView: RecyclerView

    @BindView(R.id.quality_recycler_view)
    lateinit var qualityRecyclerView: RecyclerView

    @BindView(R.id.rate_edt)
    lateinit var rateEdt: EditText

    @BindView(R.id.rate_edt_title)
    lateinit var rateEdtTitle: TextView

    @BindView(R.id.seller_tv)
    lateinit var sellerTv: TextView

    @BindView(R.id.seller_tv_title)
    lateinit var sellerTvTitle: TextView

    @BindView(R.id.splite_view)
    lateinit var spliteView: View

    @BindView(R.id.card_back_take_photo_iv)
    lateinit var takePhoto2Iv: ImageView

    @BindView(R.id.use_tv)
    lateinit var useTv: TextView

    @BindView(R.id.use_tv_title)
    lateinit var useTvTitle: TextView

    @BindView(R.id.ware_house_num_tv)
    lateinit var wareHouseNumTv: TextView

    @BindView(R.id.ware_house_num_tv_title)
    lateinit var wareHouseNumTvTitle: TextView

    @BindView(R.id.ware_house_tv)
    lateinit var wareHouseTv: TextView

    @BindView(R.id.ware_house_tv_title)
    lateinit var wareHouseTvTitle: TextView

    /**
     * Filled either by typing or by the deptList wheel opened from ware_library_ll. commit sends
     * its text as storehouseName without any blank check.
     */
    @BindView(R.id.ware_library_et)
    lateinit var wareLibraryEt: EditText

    @BindView(R.id.ware_library_ll)
    lateinit var wareLibraryLl: LinearLayout

    @BindView(R.id.ware_library_tv_title)
    lateinit var wareLibraryTvTitle: TextView

    @BindView(R.id.weight_edt)
    lateinit var weightEdt: EditText

    @BindView(R.id.weight_edt_title)
    lateinit var weightEdtTitle: TextView

    @BindView(R.id.year_tv)
    lateinit var yearTv: TextView

    @BindView(R.id.year_tv_title)
    lateinit var yearTvTitle: TextView
    /**
     * Grid adapter for up to six extra photos. initRecyclerView creates it before initEditData
     * pushes network photos into it.
     */
    private var adapters: AddCarAdapter? = null

    @BindView(R.id.address_layout)
    lateinit var addressLayout: LinearLayout

    @BindView(R.id.address_tv)
    lateinit var addressTv: TextView

    /**
     * Non-null only when the intent carried an existing order. In edit mode its ids back every
     * value that commit sends when the user made no new pick.
     */
    private var editdata: AgentCDManagementBean? = null

    @BindView(R.id.tv_jinggaos_delete)
    lateinit var deleteJingGao: ImageView

    @BindView(R.id.tv_jinggaos_hint)
    lateinit var hintJingGao: TextView

    private var isEdit: Boolean = false

    /**
     * Shared by reference with QulityConfigAdapter, so getQualitySuccess changes it in place with
     * clear and addAll instead of replacing it. commit serializes it with Gson as the quality
     * JSON.
     */
    private var qulityConfigList: MutableList<QulityConfigBean> = mutableListOf()
    private var qulityConfigAdapter: QulityConfigAdapter? = null
    /**
     * Mixed list of network photos from edit data and local picks. Upload callbacks use positions
     * in this list, so its order must not change while uploads run.
     */
    private val photos: MutableList<AddCarPhotoEntity> = mutableListOf()
    /**
     * Keys returned by successful local uploads, in upload order; the upload chain cross-checks
     * this list against hasPictureKeyList and photos.
     */
    private val uploadPictureList = ArrayList<String>()
    /**
     * Keys of photos that are already stored on the server. submit clears both key lists before
     * each attempt.
     */
    private val hasPictureKeyList = ArrayList<String>()
    /**
     * Each wheel dialog opens at its remembered position. selectedOptions1 starts at -1, so the
     * first category pick always counts as a change and fetches quality items. selectedOptions8
     * also starts at -1, which lets commit tell whether packaging was picked in this session.
     */
    private var selectedOptions1 = -1
    private var selectedOptions2 = -1
    private var selectedOptions3 = 0
    private var selectedOptions4 = 0
    private var selectedOptions5 = 0
    private var selectedOptions6 = 0
    private var selectedOptions7 = 0
    private var selectedOptions8 = -1
    private var selectedOptions9 = 0
    /**
     * Grade choices for showSelectLevelDialog. The label text of the pick, not its index, is what
     * commit sends as orderGbgrade.
     */
    private val levelList = mutableListOf(SelectLevelBean("一等"), SelectLevelBean("二等"), SelectLevelBean("三等"), SelectLevelBean("四等"), SelectLevelBean("五等"), SelectLevelBean("等外"))
    private val storageList = mutableListOf(SelectStorageBean("正常存储"), SelectStorageBean("超期存储"))
    /**
     * Index order matches the packaging codes: position 0 is sent as "1" and position 1 as "2",
     * the same mapping initEditData uses for display.
     */
    private val packTypeList = mutableListOf(SelectStorageBean("散装"), SelectStorageBean("包装"))

    /**
     * Null until getConfigTypeMapSuccess arrives. Until then the category, depot and storehouse
     * dialogs return without opening.
     */
    private var goodsTypeBean: GoodsTypeBean? = null
    /**
     * goodsCateGoryBean and goodsBreedBean hold the grain category and variety picks.
     * goodsCateGoryBean2 and goodsBreedBean2 reuse the same types for depot and depot number, and
     * goodsCateGoryBean9 holds the storehouse pick. All stay null in edit mode until the user
     * picks again.
     */
    private var goodsCateGoryBean: GoodsCateGoryBean? = null
    private var goodsCateGoryBean2: GoodsCateGoryBean? = null
    private var goodsCateGoryBean9: GoodsCateGoryBean? = null
    private var goodsBreedBean: GoodsBreedBean? = null
    private var goodsBreedBean2: GoodsBreedBean? = null

    /**
     * Set only by the city picker and cleared when a country other than "中国" is chosen. In edit
     * mode a blank value means the region was not picked again, so commit reuses editdata's
     * region.
     */
    private var userProvince = ""
    private var userCity = ""
    private var userCounty = ""
    /**
     * Copied from the application instance in init. The three levels run in parallel and are
     * indexed as [province][city][county].
     */
    private var options1Items: List<JsonBean>? = null
    private var options2Items: List<List<String>>? = null
    private var options3Items: List<List<List<String>>>? = null

    /**
     * backImgUrl is the server URL of a newly uploaded quality photo, which new orders require.
     * backPath is its local compressed path, used for preview.
     */
    private var backImgUrl = ""
    private var backPath = ""

    /**
     * URL and key of the quality photo already stored with the edited order. The key goes to
     * addDepotOrder so an unchanged photo is kept.
     */
    private var hasTravelimg = ""
    private var hasTravelkey = ""

    /**
     * Set from SelectDealerActivity's result. In new mode sellerTv gets text only together with
     * this field, so commit's !! is reached only after a seller was picked.
     */
    private var sellerDealer: DealerBean? = null

    /**
     * Maps server field names to the views that show them. init fills it before initEditData reads
     * it; with the empty default nothing would be recolored.
     */
    var viewMap = mapOf<String, List<TextView>>()

    /**
     * Order matters here: viewMap and the photo adapter must exist before initEditData runs,
     * because initEditData reads the map and adds network photos to the adapter.
     */
    override fun init() {
        viewMap = mapOf(
            "sellUserID" to listOf(sellerTv, sellerTvTitle),
            "grainID" to listOf(goodsTypeTv, goodsTypeTvTitle),
            "grainVariety" to listOf(goodsBreedTv, goodsBreedTvTitle),
            "orderGbgrade" to listOf(countryLevelTv, countryLevelTvTitle),
            "orderCountry" to listOf(countryTv, countryTvTitle, addressTv, addressTvTitle),
            "storehouseName" to listOf(wareLibraryEt, wareLibraryTvTitle),
            "depotID" to listOf(wareHouseTv, wareHouseTvTitle),
            "depotNum" to listOf(wareHouseNumTv, wareHouseNumTvTitle),
            "orderNumber" to listOf(weightEdt, weightEdtTitle),
            "orderPacktype" to listOf(packagingTypeTv, packagingTypeTvTitle),
            "orderYear" to listOf(yearTv, yearTvTitle),
            "orderSerfee" to listOf(rateEdt, rateEdtTitle)
        )

        if (intent != null) {
            // A missing extra leaves editdata null, and the screen then runs in new-order mode.
            editdata = intent.getParcelableExtra(AppConstant.item_to_AddInTransactionActivity)
        }
        initRecyclerView()

        if (editdata != null) {
            initEditData()
            isEdit = true
        } else {
            isEdit = false
        }

        // Asynchronous. The result arrives in getConfigTypeMapSuccess or getConfigTypeMapFail.
        presenter.getConfigTypeMap()

        options1Items = MyApplication.instance!!.options1Items
        options2Items = MyApplication.instance!!.options2Items
        options3Items = MyApplication.instance!!.options3Items
        initQualityRecyclerView()
        initListener()

        // MoneyValueFilter limits what can be typed into the quantity field.
        weightEdt.filters = arrayOf<InputFilter>(MoneyValueFilter())
    }

    /**
     * Copies an existing order into the form. Shown text comes from editdata's name and *Str
     * fields while the pick beans stay null, which is why commit falls back to editdata ids.
     */
    private fun initEditData() {


        editdata?.let {
            // 颜色改变
            if (!it.orderModfiyfield.isNullOrBlank()) {
                // orderModfiyfield is a '#'-separated list of field names. For example,
                // "grainID#orderNumber" turns the goods type and quantity views and their titles
                // red. Names that are not in viewMap are skipped.
                val strings = it.orderModfiyfield.split("#").toTypedArray()
                for (string in strings) {
                    if (viewMap.containsKey(string)) {
                        for (textView in viewMap[string]!!) {
                            if (textView is TextView) {
                                textView.setTextColor(Color.parseColor("#EB333D"))
                            }
                        }
                    }
                }
            }

            // The remark banner appears whenever an order is being edited, even if the remark is
            // empty.
            hintJingGao.text = it.orderVerifyremark
            flJingGaos.visibility = View.VISIBLE

            // When the order carries saved quality JSON, it is handed to the presenter through
            // getLocalQuality instead of a category-based fetch.
            it.orderQuajson?.let { it2 ->
                // 本地质检
                presenter.getLocalQuality(it2)
            }

            sellerTv.text = it.sellUserName
            goodsTypeTv.text = it.grainTypeStr
            goodsBreedTv.text = it.grainVarietyStr
            countryLevelTv.text = it.orderGbgrade
            countryTv.text = it.orderCountry

            // Only "中国" shows the province-city-county row and its divider; any other country
            // hides both.
            if (it.orderCountry != "中国") {
                addressLayout.visibility = View.GONE
                spliteView.visibility = View.GONE
            } else {
                addressTv.text = it.orderProvince + "-" + it.orderCity + "-" + it.orderCounty
                addressLayout.visibility = View.VISIBLE
                spliteView.visibility = View.VISIBLE
            }

            wareHouseTv.text = it.depotName
            wareLibraryEt.setText(it.storehouseName)
            wareHouseNumTv.text = it.depotNumName
            weightEdt.setText(it.orderNumber.toString())
            // Packaging code 1 shows "散装" and code 2 shows "包装"; any other code leaves the view
            // blank.
            when (it.orderPacktype) {
                1 -> packagingTypeTv.text = "散装"
                2 -> packagingTypeTv.text = "包装"
            }
            yearTv.text = it.orderYear
            rateEdt.setText(it.orderSerfeeStr)
            // 处理图片
            it.orderQualityimg?.let { it1 ->
                if (it1.isNullOrBlank()) {
                } else {
                    // Entries are "url,key" pairs joined by '#', and each entry must contain a
                    // comma because split[1] is read. Each pass overwrites the image and
                    // hasTravelimg/hasTravelkey, so "u1,k1#u2,k2" ends with u2 and k2.
                    val string12 = it1.split("#").toTypedArray()
                    string12.let { list ->
                        if (list.isNotEmpty()) {
                            for (string in string12) {
                                val split = string.split(",")
                                Glide.with(this)
                                    .load(split[0])
                                    .apply(RequestOptions.bitmapTransform(RoundedCorners(5)))
                                    .into(cardBackImg)
                                hasTravelimg = split[0]
                                hasTravelkey = split[1]

                                delete2Iv.visibility = View.VISIBLE
                                takePhoto2Iv.visibility = View.GONE
                            }
                        }
                    }
                }
            }

            it.orderOtherimg?.let { it2 ->
                if (it2.isNullOrBlank()) {
                } else {
                    val string12 = it2.split("#").toTypedArray()
                    string12.let { list ->
                        if (list.isNotEmpty()) {
                            for (string in string12) {
                                val split = string.split(",")

                                // Each entry becomes a network photo with no local media that
                                // carries its URL and key. submit uploads none of these and only
                                // collects their keys.
                                photos.add(AddCarPhotoEntity(true, null, split[0], split[1]))
                            }
                            adapters?.setList(photos)
                            adapters?.notifyDataSetChanged()
                        }
                    }
                }
            }

        }


    }

    private fun initListener() {
        // Checked only when the rate field loses focus. For example, 0.9 shows the warning and 0.5
        // hides it, while text that does not parse, such as an empty field, lands in the catch and
        // also hides it.
        rateEdt.onFocusChangeListener = object : View.OnFocusChangeListener {
            override fun onFocusChange(v: View?, hasFocus: Boolean) {
                if (!hasFocus) {
                    try {
                        if (rateEdt.text.toString().toDouble() > 0.8) {
                            flJingGao.visibility = View.VISIBLE
                        } else {
                            flJingGao.visibility = View.GONE
                        }
                    } catch (e: Throwable) {
                        flJingGao.visibility = View.GONE
                    }
                }
            }
        }
        // The close icon only hides the remark banner; editdata still holds the remark.
        deleteJingGao.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                flJingGaos.visibility = View.GONE
            }
        })

    }

    /**
     * The adapter is created only once. Its callback writes each edited value back into
     * qulityConfigList by position and ignores positions past the end; for example, position 3 on
     * a three-item list is dropped.
     */
    private fun initQualityRecyclerView() {
        val linearLayoutManager = LinearLayoutManager(this)
        linearLayoutManager.orientation = LinearLayoutManager.VERTICAL
        qualityRecyclerView.layoutManager = linearLayoutManager
        if (qulityConfigAdapter == null) {
            qulityConfigAdapter = QulityConfigAdapter(this, qulityConfigList)
            qulityConfigAdapter!!.setOnValueChangedListener(object : QulityConfigAdapter.OnValueChangedListener {
                override fun onValueChanged(position: Int, value: String) {
                    if (qulityConfigList.size < position + 1) {
                        return
                    }
                    qulityConfigList[position].value = value
                    Log.d("-----", " qulityConfigList[position]:" + qulityConfigList[position].toString())
                }
            })
        }
        qualityRecyclerView.adapter = qulityConfigAdapter
    }

    /**
     * Four-column photo grid. setSelectMax(6) matches the six-photo limit checked in
     * onItemPartClicked.
     */
    private fun initRecyclerView() {
        val layoutManager = GridLayoutManager(this, 4)
        pictureRecyclerView.layoutManager = layoutManager
        if (adapters == null) {
            adapters = AddCarAdapter(this, this, true)
        }
        adapters!!.setSelectMax(6)
        pictureRecyclerView.adapter = adapters
    }

    /**
     * Returns this activity, which implements AddInTransactionView, as the presenter's view.
     */
    override fun createView(): AddInTransactionView? {
        return this
    }

    override fun createPresenter(): AddInTransactionPresent {
        return AddInTransactionPresent()
    }

    /**
     * Requests light status-bar content and the main theme color.
     */
    override fun setStatusBarColor(): Int {
        setDark(false)
        return resources.getColor(R.color.main_color)
    }

    /**
     * Opens the category wheel from goodsTypeBean.allGrainList. A different position clears the
     * variety and fetches quality items for the new key. Picking the same position again keeps
     * both the variety and the quality list.
     */
    private fun showSelectGoodsCateGoryDialog() {
        goodsTypeBean?.let {
            if (it.allGrainList.isNullOrEmpty()) {
                return
            }
            val wheelViewDialog = WheelViewDialog(this, it.allGrainList, selectedOptions1)
            wheelViewDialog.setOnSelectedListener(object : WheelViewDialog.OnSelectedListener {
                override fun onSelected(position: Int, o: Any) {
                    if (selectedOptions1 != position) {
                        // 重置二级
                        selectedOptions2 = 0
                        goodsBreedBean = null
                        goodsBreedTv.text = ""

                        // The quality result replaces qulityConfigList through getQualitySuccess,
                        // so any values already entered are lost.
                        presenter.getQuality(goodsTypeBean!!.allGrainList[position].key)
                    }
                    selectedOptions1 = position
                    // Set on every pick so the variety dialog always reads the current category's
                    // list.
                    goodsCateGoryBean = goodsTypeBean!!.allGrainList[position]

                    goodsTypeTv.text = goodsCateGoryBean?.value
                }
            })
            wheelViewDialog.show()
        }
    }

    /**
     * Choices come from the category picked in this session. goodsCateGoryBean stays null for
     * loaded edit data, so the wheel does not open until a category is picked again.
     */
    private fun showSelectGoodsBreedBeanDialog() {
        goodsCateGoryBean?.let {
            if (it.list.isNullOrEmpty()) {
                return
            }
            val wheelViewDialog = WheelViewDialog(this, it.list, selectedOptions2)
            wheelViewDialog.setOnSelectedListener(object : WheelViewDialog.OnSelectedListener {
                override fun onSelected(position: Int, o: Any) {
                    selectedOptions2 = position
                    goodsBreedBean = goodsCateGoryBean!!.list[position]

                    goodsBreedTv.text = goodsCateGoryBean!!.list[position].value
                }
            })
            wheelViewDialog.show()
        }
    }

    /**
     * Shown instead of the category wheel once a variety exists, so the user confirms before a
     * change that clears the variety.
     */
    private fun showTipsDialog() {
        val tipsDialog = TipsDialog("修改后的品类与上次不一致时，需要重新选择品种和质检信息，确定修改吗？")
        tipsDialog.setOnCommitClickedListener(object : TipsDialog.OnButtonClickedListener {
            override fun onCommitClicked() {
                showSelectGoodsCateGoryDialog()
            }
        })
        tipsDialog.show(supportFragmentManager, "")
    }

    /**
     * Stores the index for the next opening and shows the chosen grade label.
     */
    private fun showSelectLevelDialog(type: Int) {
        val wheelViewDialog = WheelViewDialog(this, levelList, selectedOptions3)
        wheelViewDialog.setOnSelectedListener(object : WheelViewDialog.OnSelectedListener {
            override fun onSelected(position: Int, o: Any) {
                selectedOptions3 = position

                countryLevelTv.text = levelList[position].level
            }
        })
        wheelViewDialog.show()
    }

    private fun showSelectStorageDialog() {
        val wheelViewDialog = WheelViewDialog(this, storageList, selectedOptions5)
        wheelViewDialog.setOnSelectedListener(object : WheelViewDialog.OnSelectedListener {
            override fun onSelected(position: Int, o: Any) {
                selectedOptions5 = position
            }
        })
        wheelViewDialog.show()
    }

    /**
     * Three-level picker over the parallel region lists. The lists are dereferenced with !!, so
     * the application instance must have loaded them. Picking indices (0,1,2) stores
     * options1Items[0]'s text, options2Items[0][1] and options3Items[0][1][2], and shows them
     * joined by " - ".
     */
    private fun showCityDialog() {
        //条件选择器
        val pvOptions = OptionsPickerBuilder(this, object : OnOptionsSelectListener {
            override fun onOptionsSelect(options1: Int, options2: Int, options3: Int, v: View?) {
                //返回的分别是三个级别的选中位置
                val tx = options1Items!![options1].pickerViewText + " - " +
                        options2Items!![options1][options2] + " - " +
                        options3Items!![options1][options2][options3]

                userProvince = options1Items!![options1].pickerViewText
                userCity = options2Items!![options1][options2]
                userCounty = options3Items!![options1][options2][options3]

                addressTv.text = tx
            }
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
        // The slide animation and bottom gravity apply only when the picker exposes a dialog
        // window.
        val dialogWindow = pvOptions.dialog?.window
        if (dialogWindow != null) {
            dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim)
            dialogWindow.setGravity(Gravity.BOTTOM)
        }
        pvOptions.setPicker(options1Items, options2Items, options3Items)
        pvOptions.show()
    }

    /**
     * Depot wheel over deptList. Changing the depot clears the depot-number pick, because numbers
     * come from the chosen depot's own list.
     */
    private fun showSelectDepotDialog() {
        goodsTypeBean?.let {
            if (it.deptList.isNullOrEmpty()) {
                return
            }
            val wheelViewDialog = WheelViewDialog(this, it.deptList, selectedOptions6)
            wheelViewDialog.setOnSelectedListener(object : WheelViewDialog.OnSelectedListener {
                override fun onSelected(position: Int, o: Any) {
                    if (selectedOptions6 != position) {
                        // 重置二级
                        selectedOptions7 = 0
                        goodsBreedBean2 = null
                        wareHouseNumTv.text = ""
                    }
                    selectedOptions6 = position
                    goodsCateGoryBean2 = goodsTypeBean!!.deptList[position]
                    wareHouseTv.text = goodsCateGoryBean2?.value
                }
            })
            wheelViewDialog.show()
        }
    }

    /**
     * Uses the same deptList as the depot wheel but keeps its own index in selectedOptions9. It
     * writes the value as editable storehouse text and leaves the depot and depot number alone.
     */
    private fun showSelectDepotDialog1() {
        goodsTypeBean?.let {
            if (it.deptList.isNullOrEmpty()) {
                return
            }
            val wheelViewDialog = WheelViewDialog(this, it.deptList, selectedOptions9)
            wheelViewDialog.setOnSelectedListener(object : WheelViewDialog.OnSelectedListener {
                override fun onSelected(position: Int, o: Any) {
                    selectedOptions9 = position
                    goodsCateGoryBean9 = goodsTypeBean!!.deptList[position]
                    wareLibraryEt.setText(goodsCateGoryBean9?.value)
                }
            })
            wheelViewDialog.show()
        }
    }

    /**
     * Guards the depot wheel once a depot number exists, because a new depot clears it.
     */
    private fun showTipsDialog2() {
        val tipsDialog = TipsDialog("修改后的仓库与上次不一致时，需要重新选择仓号，确定修改吗？")
        tipsDialog.setOnCommitClickedListener(object : TipsDialog.OnButtonClickedListener {
            override fun onCommitClicked() {
                showSelectDepotDialog()
            }
        })
        tipsDialog.show(supportFragmentManager, "")
    }

    /**
     * Needs goodsCateGoryBean2, which only a depot pick in this session sets. In edit mode the
     * user must pick the depot again before the number wheel opens.
     */
    private fun showSelectDepotNumDialog() {
        goodsCateGoryBean2?.let {
            if (it.list.isNullOrEmpty()) {
                return
            }
            val wheelViewDialog = WheelViewDialog(this, it.list, selectedOptions7)
            wheelViewDialog.setOnSelectedListener(object : WheelViewDialog.OnSelectedListener {
                override fun onSelected(position: Int, o: Any) {
                    selectedOptions7 = position

                    goodsBreedBean2 = goodsCateGoryBean2!!.list[position]
                    wareHouseNumTv.text = goodsCateGoryBean2!!.list[position].value
                }
            })
            wheelViewDialog.show()
        }
    }

    /**
     * Opens at index -1 until the first pick, then stores the index that commit turns into the
     * packaging code.
     */
    private fun showSelectPackTypeDialog() {
        val wheelViewDialog = WheelViewDialog(this, packTypeList, selectedOptions8)
        wheelViewDialog.setOnSelectedListener(object : WheelViewDialog.OnSelectedListener {
            override fun onSelected(position: Int, o: Any) {
                selectedOptions8 = position

                packagingTypeTv.text = packTypeList[position].storage
            }
        })
        wheelViewDialog.show()
    }

    /**
     * Year-only picker, with only the first type flag set, starting at the current date. The pick
     * is shown as formatted by dateToString.
     */
    private fun showTimeDialog() {
        val calendar = Calendar.getInstance()
        val timePickerBuilder = TimePickerBuilder(this, object : OnTimeSelectListener {
            override fun onTimeSelect(date: Date?, v: View?) {
                date?.let {
                    val dateToString = dateToString(it)
                    yearTv.text = dateToString
                }
            }
        })
            .setDate(calendar)
            .setType(booleanArrayOf(true, false, false, false, false, false))
            .setSubmitColor(Color.rgb(235, 51, 61))
            .setCancelColor(Color.rgb(235, 51, 61))
            .build()
        timePickerBuilder.show()
    }

    /**
     * Only the year part is kept, so the month and day of the picked date are dropped.
     */
    private fun dateToString(data: Date): String {
        //需要转换为的时间格式
        return SimpleDateFormat("yyyy").format(data)
    }


    /**
     * 获取到轮播图
     *
     * @param selectList
     */
    private fun onGetImageData(selectList: List<LocalMedia?>) {
        // Appends gallery picks as local photos after any existing ones. The six-photo cap is
        // checked before the picker opens, not here.
        for (localMedia in selectList) {
            photos.add(AddCarPhotoEntity(false, localMedia, "", ""))
        }
        adapters?.setList(photos)
        adapters?.notifyDataSetChanged()
    }

    /**
     * Previews a single image. An empty Rect is given as its bounds, and a blank path does
     * nothing.
     */
    private fun previewPicture(compressPath: String?) {
        if (compressPath.isNullOrBlank()) {
            return
        }
        val list = mutableListOf<PicturePreviewBean?>()
        val picturePreviewBean = PicturePreviewBean(compressPath)
        picturePreviewBean.bounds = Rect()
        list.add(picturePreviewBean)
        GPreviewBuilder.from(this)
            .setData(list)
            .setCurrentIndex(0)
            .setSingleFling(true)
            .setType(GPreviewBuilder.IndicatorType.Number)
            .start()
    }

    private fun getPhoto(requestCode: Int) {
        showBottomDialog(requestCode)
    }

    /**
     * Requests storage permission first. Denial shows a snackbar; on grant the source menu opens,
     * and requestCode is carried through so onActivityResult can route the result.
     */
    private fun showBottomDialog(requestCode: Int) {
        val permissions = RxPermissions(this)
        permissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            .subscribe(object : Consumer<Boolean> {
                override fun accept(aBoolean: Boolean) {
                    if (!aBoolean) {
                        // 用户不给权限
                        showSnackbar(commitTv, "未授权无法使用该功能")
                    } else {
                        showPictureDialog(requestCode)
                    }
                }
            })
    }

    /**
     * The tapped item's text decides the source: the gallery label picks one image, and anything
     * else opens the camera. Both report back under requestCode.
     */
    private fun showPictureDialog(requestCode: Int) {
        val bottomMenuFragment = BottomMenuFragment(this).apply {
            addMenuItems(MenuItem("从相册选择"))
                .addMenuItems(MenuItem("拍照"))
                .setOnItemClickListener(object : BottomMenuFragment.OnItemClickListener {
                    override fun onItemClick(textView: TextView?, position: Int) {
                        if ("${textView?.text}" == "从相册选择") {
                            PictureSelectorManager.getInstance().selectPicture(this@AddInTransactionActivity, 1, false, false, requestCode = requestCode)
                        } else {
                            PictureSelectorManager.getInstance().getPictureWithCamera(this@AddInTransactionActivity, false, false, requestCode)
                        }
                    }
                })
        }
        bottomMenuFragment.show()
    }

    /**
     * 获取图片回调
     *
     * @param selectList
     */
    private fun onResultData(selectList: List<LocalMedia>, showImg: ImageView, deleteImg: ImageView, getPhotoImg: ImageView, type: Int) {
        // Uses only the first picked item. It shows the item's compressed image, swaps the icons,
        // keeps backPath for type 2 and starts the upload. backImgUrl is set later in
        // upLoadPictureSuccess, so a new order committed before that callback fails the photo
        // check.
        val localMedia = selectList[0]
        deleteImg.visibility = View.VISIBLE
        getPhotoImg.visibility = View.GONE
        Glide.with(this)
            .load(localMedia.compressPath)
            .into(showImg)
        val file = File(localMedia.compressPath)

        if (type == 2) {
            backPath = localMedia.compressPath

        }

        presenter.upLoadPicture(file, type)
    }

    /**
     * 提交
     */
    private fun commit() {
        // Runs once every photo upload has finished. It first closes any progress dialog, so a
        // failed check that returns early leaves none on screen, and it shows the dialog again
        // only just before addDepotOrder.
        dismissProgressDialog()
        // Operate type "1" creates a new order; "2" updates the order named by editdata's orderID.
        var orderID = ""
        var operateType = "1"
        if (isEdit) {
            operateType = "2"
            orderID = "${editdata?.orderID}"
        }

        // 轮播图
        var orderOtherimg = ""
        // Joins the uploaded keys with '#' and drops the trailing separator; for example, [a, b]
        // builds "a#b#" and then keeps "a#b".
        if (uploadPictureList.size > 0) {
            val sb = StringBuilder()
            for (s in uploadPictureList) {
                sb.append(s).append("#")
            }
            orderOtherimg = sb.substring(0, sb.length - 1)
        }

        var hasPictureStr = ""
        // Same joining for the keys of kept network photos.
        if (hasPictureKeyList.size > 0) {
            val sb = StringBuilder()
            for (s in hasPictureKeyList) {
                sb.append(s).append("#")
            }
            hasPictureStr = sb.substring(0, sb.length - 1)
        }



        //销售方交易商
        if (sellerTv.text.isNullOrBlank()) {
            showSnackbar(backIv, "请选择卖方交易商")
            return
        }
        // Checks run in form order and stop at the first failure with a snackbar. Each id follows
        // one rule: a pick made this session wins, edit mode otherwise reuses editdata's stored
        // id, and a new order requires the pick, read with !!.
        var sellerwoolgemnum = ""
        var sellUserID = ""

        if (isEdit && sellerDealer != null) {
            sellUserID = sellerDealer?.userID.toString()
            // The same user id is sent for both seller parameters.
            sellerwoolgemnum = sellerDealer?.userID.toString()
        } else if (isEdit) { // 编辑编辑数据
            sellUserID = editdata?.sellUserID.toString()
            sellerwoolgemnum = editdata?.sellUserID.toString()
        } else { // 新增
            sellUserID = sellerDealer!!.userID
            sellerwoolgemnum = sellerDealer!!.userID

        }


        //商品品类
        if (goodsTypeTv.text.isNullOrBlank()) {
            showSnackbar(backIv, "请选择商品品类")
            return
        }
        var orderGrainid = ""

        if (isEdit && goodsCateGoryBean != null) {
            orderGrainid = goodsCateGoryBean?.key.toString()
        } else if (isEdit) {
            orderGrainid = editdata?.grainID.toString()
        } else {
            orderGrainid = goodsCateGoryBean!!.key
        }


        // 商品品种
        if (goodsBreedTv.text.isNullOrBlank()) {
            showSnackbar(backIv, "请选择商品品种")
            return
        }
        var orderGbvariety = ""

        if (isEdit && goodsBreedBean != null) {
            orderGbvariety = goodsBreedBean?.key.toString()
        } else if (isEdit) {
            orderGbvariety = editdata?.grainVariety.toString()
        } else {
            orderGbvariety = goodsBreedBean!!.key
        }

        //国标等级
        if (countryLevelTv.text.isNullOrBlank()) {
            showSnackbar(backIv, "请选择国标等级")
            return
        }
        // The grade label is sent exactly as shown.
        val orderGbgrade = countryLevelTv.text.toString()

        //产地国家
        if (countryTv.text.isNullOrBlank()) {
            showSnackbar(backIv, "请选择产地国家")
            return
        }
        val orderCountry = countryTv.text.toString()


        // The region fields stay empty when the address row is blank, which passes only for
        // countries other than "中国". In edit mode a blank userProvince means no new pick, so the
        // saved province, city and county are reused.
        var orderProvince = ""
        var orderCity = ""
        var orderCounty = ""
        if (addressTv.text.isNullOrBlank()) {
            if (countryTv.text.toString() == "中国") {
                showSnackbar(backIv, "请选择产地")
                return
            }
        } else {
            if (isEdit) {
                if (userProvince.isNullOrBlank()) {
                    orderProvince = editdata?.orderProvince.toString()
                    orderCity = editdata?.orderCity.toString()
                    orderCounty = editdata?.orderCounty.toString()
                } else {
                    orderProvince = userProvince
                    orderCity = userCity
                    orderCounty = userCounty
                }
            } else {
                orderProvince = userProvince
                orderCity = userCity
                orderCounty = userCounty
            }
        }
        // Sent as typed and never validated, so an empty string is allowed.
        val storehouseName = wareLibraryEt.text.toString() // 仓库名称


        //仓库类型
        if (wareHouseTv.text.isNullOrBlank()) {
            showSnackbar(backIv, "请选择实际存粮地点")
            return
        }
        var depotID = ""
        // Same fallback pattern for the depot: a new pick, otherwise the saved depotID, and !! in
        // new mode.
        if (isEdit && goodsCateGoryBean2 != null) {
            depotID = goodsCateGoryBean2?.key.toString()
        } else if (isEdit) {
            depotID = editdata?.depotID.toString()
        } else {
            depotID = goodsCateGoryBean2!!.key
        }

        // 仓号
        if (wareHouseNumTv.text.isNullOrBlank()) {
            showSnackbar(backIv, "请选择仓号")
            return
        }
        var depotNum = ""
        // A depot number picked this session wins; otherwise edit mode reuses the saved depotNum.
        if (isEdit && goodsBreedBean2 != null) {
            depotNum = goodsBreedBean2?.key.toString()
        } else if (isEdit) {
            depotNum = editdata?.depotNum.toString()
        } else {
            depotNum = goodsBreedBean2!!.key
        }


        // 数量
        if (weightEdt.text.isNullOrBlank()) {
            showSnackbar(backIv, "请填写数量")
            return
        }
        val orderNumber = weightEdt.text.toString()

        // 包装类型
        if (packagingTypeTv.text.isNullOrBlank()) {
            showSnackbar(backIv, "请选择包装类型")
            return
        }
        var orderPacktype = ""
        // The packaging code is index + 1, so index 0 is sent as "1" and index 1 as "2". In edit
        // mode an unchanged -1 falls back to the saved code.
        if (isEdit && selectedOptions8 != -1) {
            orderPacktype = (selectedOptions8 + 1).toString()
        } else if (isEdit) {
            orderPacktype = editdata?.orderPacktype.toString()
        } else {
            orderPacktype = (selectedOptions8 + 1).toString()
        }

        // 年份
        if (yearTv.text.isNullOrBlank()) {
            showSnackbar(backIv, "请选择年份")
            return
        }
        val orderYear = yearTv.text.toString()

        // 手续费
        if (rateEdt.text.isNullOrBlank()) {
            showSnackbar(backIv, "请填写费率")
            return
        }
        val orderSerfee = rateEdt.text.toString()

        // 照片
        if (!isEdit) {
            if (backImgUrl.isNullOrBlank()) {
                showSnackbar(backIv, "请完善照片信息")
                return
            }
        }

        // 数值比较，非数字时按文本比较
        val rateText = rateEdt.text.toString()
        // For example, 3.5 is rejected and 2.9 passes. This limit is separate from, and higher
        // than, the 0.8 warning shown by the focus listener.
        if (rateText.toDoubleOrNull()?.let { it > 3 } ?: (rateText > "3")) {
            showSnackbar(backIv, "手续费不可高于千分之三")
            return
        }
        showProgressDialog("")
        // Positional call in which empty strings fill the positions this form leaves empty.
        // backImgUrl is the new quality photo and hasTravelkey the kept one; orderOtherimg lists
        // fresh uploads and hasPictureStr the kept network photos.
        presenter.addDepotOrder("1", sellUserID, sellerwoolgemnum, "", "", "", "", "", orderGbgrade, "", "", "", "", "", "", "", orderGrainid, orderGbvariety, orderCountry, orderProvince, orderCity, orderCounty, depotID, depotNum, orderNumber, "", orderPacktype, orderYear, "", "", "", backImgUrl, "", orderOtherimg, Gson().toJson(qulityConfigList), "", "", "", orderSerfee, hasTravelkey, hasPictureStr, orderID, operateType, storehouseName)
    }

    override fun upLoadPictureSuccess(list: List<String>, type: Int) {
        // Only type 2, the quality photo uploaded from onResultData, stores a URL, and it takes
        // the first entry.
        if (type == 2) {
            backImgUrl = list[0]
        }
    }

    override fun upLoadPictureString(string: String) {
        showSnackbar(backIv, string)
    }

    override fun upLoadMorePictureSuccess(list: List<String>, position: Int) {
        // Continues the upload chain that submit starts. After storing this key it scans forward:
        // the next local photo is uploaded and the method returns to wait for its callback, while
        // network photos passed on the way add their keys. For [local, net, local], submit uploads
        // 0, that callback adds photo 1's key and uploads 2, and the last callback calls commit.
        uploadPictureList.add(list[0])
        if (position < photos.size - 1) {
            for (i in (position + 1) until photos.size) {
                if (!photos[i].isNetImage) {
                    presenter.upLoadMorePicture(File(photos[i].localImage?.compressPath), i)
                    return
                } else {
                    photos[i].netImageKey?.let {
                        hasPictureKeyList.add(it)
                    }
                }
            }
            // Reached when no local photo remains after position. commit runs only if fresh and
            // kept keys together cover every photo; a network photo with a null key breaks the
            // count, and then only the progress dialog closes.
            if (uploadPictureList.size + hasPictureKeyList.size == photos.size) {
                //不需要在上传图片
                commit()
            } else {
                dismissProgressDialog()
            }
        } else {
            // The upload was for the last photo, so nothing follows and commit runs directly.
            commit()
        }
    }

    override fun upLoadMorePictureString(string: String) {
        // A failed upload ends the chain. The next submit clears both key lists and starts again
        // from the first local photo.
        dismissProgressDialog()
        showSnackbar(backIv, string)
    }

    override fun getQualitySuccess(list: List<QulityConfigBean>) {
        // Replaces the rows in place so the adapter, which holds this same list, shows the new
        // items.
        qulityConfigList.clear()
        qulityConfigList.addAll(list)
        qulityConfigAdapter?.notifyDataSetChanged()
    }

    override fun getQualityFail(string: String) {
        showSnackbar(backIv, string)
    }

    override fun addDepotOrderSuccess() {
        dismissProgressDialog()
        // Posts the refresh event for EVENTBUS_REFRESH_AGENT_CD subscribers, then closes the
        // screen.
        EventBus.getDefault().post(MessageEvent(Constants.EVENTBUS_REFRESH_AGENT_CD))
        showToast("添加成功")
        finishActivity()
    }

    override fun addDepotOrderFail(string: String) {
        dismissProgressDialog()
        showSnackbar(backIv, string)
    }

    override fun getConfigTypeMapSuccess(goodsTypeBean: GoodsTypeBean) {
        // Once set, the category, depot and storehouse dialogs stop returning early.
        this.goodsTypeBean = goodsTypeBean
    }

    override fun getConfigTypeMapFail(string: String) {
        showSnackbar(backIv, string)
    }


    /**
     * One ButterKnife handler for all listed ids. Its request codes must match the branches in
     * onActivityResult: 10010 for the quality photo, 20010 for the seller and 30000 for the
     * country, while 40000 comes from onItemPartClicked.
     */
    @OnClick(R.id.seller_tv, R.id.goods_type_tv, R.id.goods_breed_tv, R.id.country_level_tv, R.id.country_tv, R.id.address_tv, R.id.ware_house_tv, R.id.ware_house_num_tv, R.id.packaging_type_tv, R.id.year_tv, R.id.back_iv, R.id.commit_tv, R.id.card_back_delete_img, R.id.card_back_img, R.id.card_back_take_photo_iv, R.id.ware_library_ll)
    fun onViewClicked(view: View) {
        when (view.id) {
            R.id.address_tv -> showCityDialog()

            R.id.back_iv -> finishActivity()

            R.id.ware_library_ll -> showSelectDepotDialog1()

            // Clears both the new and the kept quality photo state, including
            // editdata.orderQualityimg, and restores the placeholder. A new order committed next
            // fails the photo check, and an edit sends no photo key.
            R.id.card_back_delete_img -> {
                delete2Iv.visibility = View.GONE
                takePhoto2Iv.visibility = View.VISIBLE

                Glide.with(this)
                    .load(BitmapFactory.decodeResource(resources, R.drawable.car_certificate_back))
                    .into(cardBackImg)

                backImgUrl = ""
                backPath = ""


                editdata?.orderQualityimg = ""
                hasTravelimg = ""
                hasTravelkey = ""
            }
            // Preview prefers a freshly uploaded image through its local backPath over the image
            // from edit data; with neither, the tap does nothing.
            R.id.card_back_img ->
                if (!backImgUrl.isNullOrBlank()) {
                    previewPicture(backPath)
                } else if (!hasTravelimg.isNullOrBlank()) {
                    previewPicture(hasTravelimg)
                }

            R.id.card_back_take_photo_iv -> getPhoto(10010)

            R.id.commit_tv -> submit()

            R.id.country_level_tv -> showSelectLevelDialog(1)

            R.id.country_tv -> {
                val intent = Intent(applicationContext, PickActivity::class.java)
                startActivityForResult(intent, 30000)
            }

            R.id.goods_breed_tv -> showSelectGoodsBreedBeanDialog()

            // Once a variety is chosen, changing the category first goes through a confirm dialog.
            R.id.goods_type_tv ->
                if (goodsBreedTv.text.isNullOrBlank()) {
                    showSelectGoodsCateGoryDialog()
                } else {
                    showTipsDialog()
                }

            R.id.packaging_type_tv -> showSelectPackTypeDialog()

            R.id.seller_tv -> {
                val intent = Intent(this, SelectDealerActivity::class.java)
                intent.putExtra("dealerType", 1)
                startActivityForResult(intent, 20010)
            }

            R.id.ware_house_num_tv -> showSelectDepotNumDialog()

            // Once a depot number is chosen, changing the depot first goes through a confirm
            // dialog.
            R.id.ware_house_tv ->
                if (wareHouseNumTv.text.isNullOrBlank()) {
                    showSelectDepotDialog()
                } else {
                    showTipsDialog2()
                }
            R.id.year_tv -> showTimeDialog()
        }
    }

    private fun submit() {
        // Resets both key lists, then starts uploading the first local photo and waits for its
        // callback to continue the chain. Network photos before it only add keys, and with no
        // local photos commit runs at once.
        uploadPictureList.clear()
        hasPictureKeyList.clear()

        for (i in photos.indices) {
            if (!photos[i].isNetImage) {
                presenter.upLoadMorePicture(File(photos.get(i).localImage?.compressPath), i)
                showProgressDialog("")
                return

            } else {
                photos[i].netImageKey?.let {
                    hasPictureKeyList.add(it)
                }
            }
        }
        commit()

    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Routing is by request code alone and resultCode is never checked, so each branch returns
        // early when no usable data came back.
        if (requestCode == 10010) {
            val selectList = PictureSelector.obtainMultipleResult(data)
            if (selectList.isNullOrEmpty()) {
                return
            }
            onResultData(selectList, cardBackImg!!, delete2Iv!!, takePhoto2Iv!!, 2)
        }

        if (requestCode == 20010) {
            // A missing extra, such as after the picker is cancelled, returns and keeps the
            // current seller.
            sellerDealer = data?.getParcelableExtra("dealerSelected") ?: return
            sellerTv.text = sellerDealer!!.userName
        }

        if (requestCode == 30000) {
            // Without data the source defaults to "中国", which must still parse through
            // Country.fromJson; a null result returns and leaves the country unchanged.
            val source = data?.getStringExtra("country") ?: "中国"
            if (source.isNullOrBlank()) {
                return
            }
            val country = Country.fromJson(source) ?: return

            countryTv.text = country.name

            // Switching to another country also clears the chosen region, so commit sends empty
            // province, city and county.
            if (country.name == "中国") {
                addressLayout.visibility = View.VISIBLE
                spliteView.visibility = View.VISIBLE
            } else {
                addressLayout.visibility = View.GONE
                spliteView.visibility = View.GONE

                userProvince = ""
                userCity = ""
                userCounty = ""
                addressTv.text = ""
            }
        }

        if (requestCode == 40000) {
            val selectList = PictureSelector.obtainMultipleResult(data)
            if (selectList.isNullOrEmpty()) {
                return
            }
            onGetImageData(selectList)
        }

    }

    override fun onItemPartClicked(type: Int, photo: AddCarPhotoEntity?) {
        // Type 0 is the add tile: it is blocked at six photos and otherwise opens the picker under
        // request code 40000. Type 1 previews the tapped photo by its network URL or its local
        // path.
        when (type) {
            0 -> {
                val list = adapters?.data ?: return
                if (list.size >= 6) {
                    showSnackbar(backIv, "只能上传6张图片")
                    return
                }
                PictureSelectorManager.getInstance().selectPicture(this, 6, 1, false, 40000, true, listOf(1, 1), 1)
            }
            1 -> {
                val data: MutableList<String> = ArrayList()

                // Type 1 requires a photo, since it is read with !!.
                if (photo!!.isNetImage) {
                    photo.netImageUrl?.let { data.add(it) }
                } else {
                    photo.localImage?.path?.let { data.add(it) }
                }

                val options = ImagePreviewLoader.getInstance().load(data)
                options?.setContext(this)?.setCurrentIndex(0)?.setFullscreen(true)?.setIndicatorType(ImagePreviewOptions.IndicatorType.Number)?.setShow(true)?.setSingleFling(true)?.start()
            }
        }
    }

    /**
     * The layout that ButterKnife binds the fields above from.
     */
    override fun getLayoutId(): Int {
        return R.layout.activity_add_in_transaction
    }

}
