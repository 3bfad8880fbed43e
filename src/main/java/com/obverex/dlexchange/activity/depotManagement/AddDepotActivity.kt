/*
 * Runs a form screen that collects a warehouse's company, legal-person, contact, address, building
 * and inspection details, then sends them through the presenter's addDepot call. Choices come from
 * wheel dialogs over fixed lists and over five config lists that getTypeConfig fills at start,
 * plus a three-level region picker and a date picker. Chosen indexes are turned into config
 * numbers only at submit time. Six single-image slots upload each picture as soon as it is picked
 * and keep the returned address per slot. A grid of up to six extra photos keeps local paths and
 * uploads them one after another only on submit. Submission is a chain across presenter callbacks:
 * commit validates, upLoadMorePic starts the grid uploads, upLoadPictureSuccess walks the list,
 * commitRequest sends the form, and the success dialog closes the screen.
 */
package com.obverex.dlexchange.activity.depotManagement

import android.Manifest
import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.Rect
import android.view.Gravity
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import android.widget.Toast

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView
import butterknife.OnClick

import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.listener.OnOptionsSelectListener
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import com.bumptech.glide.Glide
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.entity.LocalMedia
import com.obverex.dlexchange.constants.Constants
import com.previewlibrary.GPreviewBuilder
import com.obverex.dlexchange.MyApplication
import com.obverex.dlexchange.R
import com.obverex.dlexchange.activity.base.BaseActivity
import com.obverex.dlexchange.activity.base.dialog.RequestSuccessDialog
import com.obverex.dlexchange.activity.base.dialog.WheelViewDialog
import com.obverex.dlexchange.activity.depotManagement.present.AddDepotPresent
import com.obverex.dlexchange.activity.depotManagement.view.AddDepotView
import com.obverex.dlexchange.activity.userCenter.adapter.AddPictureAdapter
import com.obverex.dlexchange.bean.AddDepotConfigType
import com.obverex.dlexchange.bean.AddDepotConfigTypeBean
import com.obverex.dlexchange.bean.DepotTypeBean
import com.obverex.dlexchange.bean.JsonBean
import com.obverex.dlexchange.bean.ViewingWeekBean
import com.obverex.dlexchange.core.bean.MessageEvent
import com.obverex.dlexchange.core.utils.PictureSelectorManager
import com.obverex.dlexchange.core.utils.imagePreviewUtil.PicturePreviewBean
import com.tbruyelle.rxpermissions2.RxPermissions

import io.reactivex.functions.Consumer

import java.io.File
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Timer
import java.util.TimerTask

import org.greenrobot.eventbus.EventBus

import sakura.bottommenulibrary.bottompopfragmentmenu.BottomMenuFragment
import sakura.bottommenulibrary.bottompopfragmentmenu.MenuItem

/**
 * Form state lives in plain fields that are shared by the click handlers, the dialog callbacks,
 * onActivityResult and the presenter callbacks at the bottom of the class.
 */
class AddDepotActivity : BaseActivity<AddDepotView, AddDepotPresent>(), AddDepotView {
    /**
     * Region tree for showCityDialog, copied from MyApplication in init. Level 1 holds provinces,
     * level 2 holds city names indexed by province, and level 3 holds county names indexed by
     * province and then city.
     */
    private var options1Items: List<JsonBean>? = null
    private var options2Items: List<List<String>>? = null
    private var options3Items: List<List<List<String>>>? = null
    /**
     * Index into depotTypeList. It starts at 0, so a type is always set, and that entry's key is
     * what gets submitted.
     */
    private var selectedOptions1 = 0//仓库类型
    /**
     * Index into viewingWeekList, used only as the wheel's starting position; submit reads the
     * text shown in dateTv instead.
     */
    private var selectedOptions2 = 0//看样周
    /**
     * -1 means nothing has been chosen yet; for any of these pickers commitRequest then sends an
     * empty string instead of a config number.
     */
    private var selectedOptions3 = -1//仓库结构

    private var selectedOptions4 = -1//仓房状况
    private var selectedOptions5 = -1//构建结构
    private var selectedOptions6 = -1//仓房等级

    private var selectedOptions7 = -1//进出门类型

    /**
     * Created once in init and kept for the life of the screen.
     */
    private var adapter: AddPictureAdapter? = null

    /**
     * Fixed depot types: the value is shown to the user and the key is submitted.
     */
    private var depotTypeList = mutableListOf(DepotTypeBean("1", "国储"), DepotTypeBean("2", "民营"))

    /**
     * The three region parts are set together by the region picker and stay empty until the user
     * confirms a region, which commit enforces by requiring depotAddressTv to be non-blank.
     */
    private var userProvince = ""
    private var userCity = ""
    private var userCounty = ""

    /**
     * Week choices for the viewing date; the chosen value is written into dateTv, and that text is
     * what gets submitted.
     */
    private var viewingWeekList = mutableListOf(ViewingWeekBean("1", "周一"),
            ViewingWeekBean("1", "周二"),
            ViewingWeekBean("1", "周三"),
            ViewingWeekBean("1", "周四"),
            ViewingWeekBean("1", "周五"),
            ViewingWeekBean("1", "周六"),
            ViewingWeekBean("1", "周日"),
            ViewingWeekBean("1", "整周"))


    /**
     * Each hasStringN holds "1" or "2" from the matching radio group rgN and is submitted as is;
     * "1" stands until the group's listener fires.
     */
    private var hasString1 = "1"//是否接受购买商生产经营场所承担装卸费用
    private var hasString2 = "1"//是否接受购买商违约的提货标准
    private var hasString3 = "1"//是否进行陈化粮处理
    private var hasString4 = "1"

    /**
     * Local paths shown in the photo grid. While fewer than six photos are present, the code keeps
     * the empty string as the last entry, where it acts as the add-photo tile, and inserts new
     * photos before it.
     */
    private var pictureList = mutableListOf("")

    /**
     * Upload results for the grid photos, appended in picture order during submit and cleared at
     * the start of every submit.
     */
    private var uploadPictureList = mutableListOf<String>()

    /**
     * frontImgNUrl holds the first string returned by the upload for single-image slot N. It stays
     * empty until that upload succeeds, and this value, not the local path, is what gets
     * submitted.
     */
    private var frontImg1Url = ""

    private var frontImg2Url = ""

    private var frontImg3Url = ""

    private var frontImg4Url = ""

    private var frontImg5Url = ""

    private var frontImg6Url = ""

    /**
     * frontPathN holds the local compressed path for slot N; when it is non-blank, a tap on the
     * slot previews the image instead of opening the picker.
     */
    private var frontPath1 = ""

    private var frontPath2 = ""

    private var frontPath3 = ""

    private var frontPath4 = ""

    private var frontPath5 = ""

    private var frontPath6 = ""


    /**
     * Besides closing the screen, this view is the anchor for every snackbar message on the form.
     */
    @BindView(R.id.back_iv)
    lateinit var backIv: ImageView


    @BindView(R.id.depot_name_edt)
    lateinit var depotNameEdt: EditText

    @BindView(R.id.registered_capital_edt)
    lateinit var registeredCapitalEdt: EditText

    @BindView(R.id.company_code_edt)
    lateinit var companyCodeEdt: EditText

    @BindView(R.id.legal_edt)
    lateinit var legalEdt: EditText

    @BindView(R.id.legal_phone_edt)
    lateinit var legalPhoneEdt: EditText

    @BindView(R.id.psd_edt)
    lateinit var psdEdt: EditText

    @BindView(R.id.psd2_edt)
    lateinit var psd2Edt: EditText

    @BindView(R.id.register_data_1_tv)
    lateinit var registerData1Tv: TextView

    @BindView(R.id.register_data_2_tv)
    lateinit var registerData2Tv: TextView

    @BindView(R.id.depot_type_tv)
    lateinit var depotTypeTv: TextView

    @BindView(R.id.depot_address_tv)
    lateinit var depotAddressTv: TextView

    @BindView(R.id.depot_detail_address_edt)
    lateinit var depotDetailAddressEdt: EditText

    @BindView(R.id.area_edt)
    lateinit var areaEdt: EditText

    @BindView(R.id.depot_num_edt)
    lateinit var depotNumEdt: EditText

    @BindView(R.id.contact_edt)
    lateinit var contactEdt: EditText

    @BindView(R.id.contact_phone_edt)
    lateinit var contactPhoneEdt: EditText

    @BindView(R.id.contact_id_edt)
    lateinit var contactIdEdt: EditText

    @BindView(R.id.contact_card_type_tv)
    lateinit var contactCardTypeTv: TextView

    @BindView(R.id.contact_phone2_edt)
    lateinit var contactPhone2Edt: EditText

    @BindView(R.id.email_edt)
    lateinit var emailEdt: EditText

    @BindView(R.id.legal_id_edt)
    lateinit var legalIdEdt: EditText

    @BindView(R.id.legal_card_type_tv)
    lateinit var legalCardTypeTv: TextView

    /**
     * Each slot N uses three views: the camera hint, the delete button and the image itself.
     * onResultData and the delete handlers switch the first two between visible and gone.
     */
    @BindView(R.id.take_photo_1_iv)
    lateinit var takePhoto1Iv: ImageView

    @BindView(R.id.delete_1_iv)
    lateinit var delete1Iv: ImageView

    @BindView(R.id.card_front1_img)
    lateinit var cardFront1Img: ImageView

    @BindView(R.id.take_photo_2_iv)
    lateinit var takePhoto2Iv: ImageView

    @BindView(R.id.delete_2_iv)
    lateinit var delete2Iv: ImageView

    @BindView(R.id.card_front2_img)
    lateinit var cardFront2Img: ImageView

    @BindView(R.id.take_photo_3_iv)
    lateinit var takePhoto3Iv: ImageView

    @BindView(R.id.delete_3_iv)
    lateinit var delete3Iv: ImageView

    @BindView(R.id.card_front3_img)
    lateinit var cardFront3Img: ImageView

    @BindView(R.id.take_photo_4_iv)
    lateinit var takePhoto4Iv: ImageView

    @BindView(R.id.delete_4_iv)
    lateinit var delete4Iv: ImageView

    @BindView(R.id.card_front4_img)
    lateinit var cardFront4Img: ImageView

    @BindView(R.id.take_photo_5_iv)
    lateinit var takePhoto5Iv: ImageView

    @BindView(R.id.delete_5_iv)
    lateinit var delete5Iv: ImageView

    @BindView(R.id.card_front5_img)
    lateinit var cardFront5Img: ImageView

    @BindView(R.id.take_photo_6_iv)
    lateinit var takePhoto6Iv: ImageView

    @BindView(R.id.delete_6_iv)
    lateinit var delete6Iv: ImageView

    @BindView(R.id.card_front6_img)
    lateinit var cardFront6Img: ImageView

    @BindView(R.id.condition_tv)
    lateinit var conditionTv: TextView

    @BindView(R.id.rg1_rb1)
    lateinit var rg1Rb1: RadioButton

    @BindView(R.id.rg1_rb2)
    lateinit var rg1Rb2: RadioButton

    @BindView(R.id.rg2_rb1)
    lateinit var rg2Rb1: RadioButton

    @BindView(R.id.rg2_rb2)
    lateinit var rg2Rb2: RadioButton

    @BindView(R.id.rg3_rb1)
    lateinit var rg3Rb1: RadioButton

    @BindView(R.id.rg3_rb2)
    lateinit var rg3Rb2: RadioButton

    @BindView(R.id.rg4_rb1)
    lateinit var rg4Rb1: RadioButton

    @BindView(R.id.rg4_rb2)
    lateinit var rg4Rb2: RadioButton

    @BindView(R.id.total_storage_capacity_edt)
    lateinit var totalStorageCapacityEdt: EditText

    @BindView(R.id.equipment_edt)
    lateinit var equipmentEdt: EditText

    @BindView(R.id.construction_time_tv)
    lateinit var constructionTimeTv: TextView

    @BindView(R.id.user_year_edt)
    lateinit var userYearEdt: EditText

    @BindView(R.id.buliding_structure_tv)
    lateinit var bulidingStructureTv: TextView


    @BindView(R.id.agreement_data_tv)
    lateinit var agreementDataTv: TextView

    @BindView(R.id.recycler_view)
    lateinit var recyclerView: RecyclerView

    @BindView(R.id.date_tv)
    lateinit var dateTv: TextView

    @BindView(R.id.num_tv)
    lateinit var numTv: TextView

    @BindView(R.id.ability_edt)
    lateinit var abilityEdt: EditText

    @BindView(R.id.ability2_tv)
    lateinit var ability2Tv: TextView


    @BindView(R.id.commit_tv)
    lateinit var commitTv: TextView

    @BindView(R.id.structure_tv)
    lateinit var structureTv: TextView//仓库结构

    @BindView(R.id.depot_level_tv)
    lateinit var depotLevelTv: TextView//仓房等级


    @BindView(R.id.out_depot_type_tv)
    lateinit var outDepotTypeTv: TextView//进出门类型

    @BindView(R.id.total_investment_edt)
    lateinit var totalInvestmentEdt: EditText//投入总金额

    @BindView(R.id.service_information_edt)
    lateinit var serviceInformationEdt: EditText//服务信息

    /**
     * Checked-change listeners for these four groups are attached in initRadioGroupListener.
     */
    @BindView(R.id.rg1)
    lateinit var rg1: RadioGroup

    @BindView(R.id.rg2)
    lateinit var rg2: RadioGroup

    @BindView(R.id.rg3)
    lateinit var rg3: RadioGroup

    @BindView(R.id.rg4)
    lateinit var rg4: RadioGroup

    /**
     * Config lists for the five wheel pickers, appended to by getTypeConfigSuccess;
     * selectedOptions3 to 7 point into them.
     */
    private var warestructureType: MutableList<AddDepotConfigType> = mutableListOf()
    private var houseConditionType: MutableList<AddDepotConfigType> = mutableListOf()
    private var buildstructureType: MutableList<AddDepotConfigType> = mutableListOf()
    private var houseLevelType: MutableList<AddDepotConfigType> = mutableListOf()
    private var commonwayoutType: MutableList<AddDepotConfigType> = mutableListOf()

    /**
     * The activity is its own view, so presenter results arrive in the AddDepotView overrides
     * further down this class.
     */
    override fun createView(): AddDepotView {
        return this
    }

    override fun createPresenter(): AddDepotPresent {
        return AddDepotPresent()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_add_depot
    }

    override fun setStatusBarColor(): Int {
        setDark(false)
        return resources.getColor(R.color.main_color)
    }

    /**
     * The region lists must be assigned before showCityDialog can run, because it dereferences
     * them with !!. The delete buttons start hidden because no slot has an image yet. The config
     * request goes out last.
     */
    override fun init() {
        options1Items = MyApplication.instance!!.options1Items
        options2Items = MyApplication.instance!!.options2Items
        options3Items = MyApplication.instance!!.options3Items

        selectedOptions1 = 0
        // Shows the default label so the screen agrees with selectedOptions1 = 0.
        depotTypeTv.text = depotTypeList[0].value

        hideDeleteView()

        initRadioGroupListener()

        // 创建网格布局管理器
        val layoutManager = GridLayoutManager(this, 4)
        // 设置布局管理器
        recyclerView.layoutManager = layoutManager
        // The adapter is built only once and is handed pictureList itself, so later edits to that
        // list followed by notifyDataSetChanged refresh the grid.
        if (adapter == null) {
            adapter = AddPictureAdapter(this, pictureList)
            adapter?.setOnViewClickedListener(object : AddPictureAdapter.OnViewClickedListener {
                override fun onTakePhoto(position: Int) {
                    getPhoto()
                }

                override fun onPreViewPhoto(position: Int) {
                    // Previews the local path stored at the tapped grid position.
                    previewPicture(pictureList[position])
                }

                override fun onDeletePhoto(position: Int) {
                    deletePicture(position)
                }
            })
        }

        recyclerView.adapter = adapter
        // The answer arrives in getTypeConfigSuccess or getTypeConfigFail; until then the five
        // config lists are empty.
        getPresenter().getTypeConfig()
    }

    private fun hideDeleteView() {
        delete1Iv.visibility = View.GONE
        delete2Iv.visibility = View.GONE
        delete3Iv.visibility = View.GONE
        delete4Iv.visibility = View.GONE
        delete5Iv.visibility = View.GONE
        delete6Iv.visibility = View.GONE
    }

    private fun initRadioGroupListener() {
        rg1.setOnCheckedChangeListener { _, i ->
            when (i) {
                R.id.rg1_rb1 -> {
                    hasString1 = "1"
                }
                R.id.rg1_rb2 -> {
                    hasString1 = "2";
                }
            }
        }
        rg2.setOnCheckedChangeListener { _, i ->
            when (i) {
                R.id.rg2_rb1 -> {
                    hasString2 = "1"
                }
                R.id.rg2_rb2 -> {
                    hasString2 = "2"
                }
            }
        }

        rg3.setOnCheckedChangeListener { _, i ->
            when (i) {
                R.id.rg3_rb1 -> {
                    hasString3 = "1"
                }
                R.id.rg3_rb2 -> {
                    hasString3 = "2";
                }
            }
        }

        rg4.setOnCheckedChangeListener { _, i ->
            when (i) {
                R.id.rg4_rb1 -> {
                    hasString4 = "1";
                }
                R.id.rg4_rb2 -> {
                    hasString4 = "2";
                }
            }
        }

    }

    /**
     * Limits each pick so that the grid never holds more than six photos. When the size is below
     * 6, the last entry is the add tile, so the allowance is 6 - (size - 1); for example, [a, b,
     * ""] gives 6 - 3 + 1 = 4. A size of 6 ending in the add tile means five photos and allows one
     * more. Six real photos allow none, and the picker is not opened.
     */
    private fun getPhoto() {
        val maxSelected: Int
        if (pictureList.size < 6) {
            maxSelected = (6 - pictureList.size) + 1
        } else if (pictureList.size == 6 && pictureList[5] == "") {
            maxSelected = 1
        } else {
            maxSelected = 0
        }
        if (maxSelected == 0) {
            return
        }
        // No request code is passed here, unlike the slot pickers; grid results are handled by the
        // 188 branch of onActivityResult.
        PictureSelectorManager.getInstance().selectPicture(this, maxSelected,
                oneOrMore = 2,
                circleClip = false,
                selectionMode = PictureConfig.MULTIPLE)
    }

    /**
     * 预览图片
     */
    private fun previewPicture(compressPath: String) {
        // Wraps the single path in a one-item preview list with empty bounds and opens the preview
        // at index 0.
        val mBounds = Rect()
        val mPicList = ArrayList<PicturePreviewBean>()
        val picturePreviewBean = PicturePreviewBean(compressPath)
        picturePreviewBean.setBounds(mBounds)
        mPicList.add(picturePreviewBean)
        GPreviewBuilder
                .from(this)
                .setData(mPicList)
                .setCurrentIndex(0)
                .setSingleFling(true)
                .setType(GPreviewBuilder.IndicatorType.Number)
                .start()
    }

    /**
     * Removes the tapped entry, then appends the add tile again if the list has dropped below six
     * entries and ends in a photo. For example, deleting one of six photos leaves five photos with
     * no tile, so "" is appended to make six entries.
     */
    private fun deletePicture(position: Int) {
        pictureList.removeAt(position)
        if (pictureList.size < 6) {
            // Reading the last entry assumes at least one entry remains after the removal.
            if (!pictureList[pictureList.size - 1].isNullOrBlank()) {
                pictureList.add("")
            }
        }
        adapter?.notifyDataSetChanged()
    }


    /**
     * Opens the wheel at the current index and writes the new index and its label back. The
     * pickers below repeat this pattern, each bound to one list, one index field and one TextView.
     */
    private fun selectDepotType() {
        var wheelViewDialog = WheelViewDialog(this, this.depotTypeList, selectedOptions1)
        wheelViewDialog.setOnSelectedListener(object : WheelViewDialog.OnSelectedListener {
            override fun onSelected(position: Int, value: Any) {
                selectedOptions1 = position
                depotTypeTv.text = depotTypeList[position].value
            }
        })
        wheelViewDialog.show()
    }

    //仓房状态
    private fun selectCondition() {
        // The wheel opens at -1 until a choice has been made; commitRequest turns the chosen index
        // into a config number only at submit time.
        var wheelViewDialog = WheelViewDialog(this, this.houseConditionType, selectedOptions4)
        wheelViewDialog.setOnSelectedListener(object : WheelViewDialog.OnSelectedListener {
            override fun onSelected(position: Int, value: Any) {
                selectedOptions4 = position
                conditionTv.text = houseConditionType[position].configName
            }
        })
        wheelViewDialog.show()
    }

    //仓储结构
    private fun showWarestructure() {
        // Indexes refer to warestructureType as loaded by getTypeConfigSuccess, so this picker
        // needs that call to have succeeded first.
        var wheelViewDialog = WheelViewDialog(this, this.warestructureType, selectedOptions3)
        wheelViewDialog.setOnSelectedListener(object : WheelViewDialog.OnSelectedListener {
            override fun onSelected(position: Int, value: Any) {
                selectedOptions3 = position
                structureTv.text = warestructureType[position].configName
            }
        })
        wheelViewDialog.show()
    }

    //建筑结构
    private fun showBuildstructure() {
        var wheelViewDialog = WheelViewDialog(this, this.buildstructureType, selectedOptions5)
        wheelViewDialog.setOnSelectedListener(object : WheelViewDialog.OnSelectedListener {
            override fun onSelected(position: Int, value: Any) {
                selectedOptions5 = position
                bulidingStructureTv.text = buildstructureType[position].configName
            }
        })
        wheelViewDialog.show()
    }

    //仓房等级
    private fun showHouseLevelType() {
        var wheelViewDialog = WheelViewDialog(this, this.houseLevelType, selectedOptions6)
        wheelViewDialog.setOnSelectedListener(object : WheelViewDialog.OnSelectedListener {
            override fun onSelected(position: Int, value: Any) {
                selectedOptions6 = position
                depotLevelTv.text = houseLevelType[position].configName
            }
        })
        wheelViewDialog.show()
    }

    //出入门类型
    private fun showCommonwayoutType() {
        var wheelViewDialog = WheelViewDialog(this, this.commonwayoutType, selectedOptions7)
        wheelViewDialog.setOnSelectedListener(object : WheelViewDialog.OnSelectedListener {
            override fun onSelected(position: Int, value: Any) {
                selectedOptions7 = position
                outDepotTypeTv.text = commonwayoutType[position].configName
            }
        })
        wheelViewDialog.show()
    }

    private fun selectViewWeek() {
        // Only the label is used afterwards; every entry carries the same key, and the key is not
        // read anywhere in this class.
        var wheelViewDialog = WheelViewDialog(this, this.viewingWeekList, selectedOptions2)
        wheelViewDialog.setOnSelectedListener(object : WheelViewDialog.OnSelectedListener {
            override fun onSelected(position: Int, value: Any) {
                selectedOptions2 = position
                dateTv.text = viewingWeekList[position].value
            }
        })
        wheelViewDialog.show()
    }

    /**
     * 展示三级联动地址选择器
     */
    private fun showCityDialog() {
        //条件选择器
        val pvOptions = OptionsPickerBuilder(this, OnOptionsSelectListener { options1, options2, options3, v ->
            //返回的分别是三个级别的选中位置
            val tx = options1Items!![options1].pickerViewText + " - " +
                    options2Items!![options1][options2] + " - " +
                    options3Items!![options1][options2][options3]
            // Stores the three levels separately for submit while the text view shows them joined
            // with " - ". For example, province A, city B and county C show as "A - B - C".
            userProvince = options1Items!![options1].pickerViewText
            userCity = options2Items!![options1][options2]
            userCounty = options3Items!![options1][options2][options3]
            depotAddressTv.text = tx
        })
                .setTitleText("城市选择")
                .setSubCalSize(18)//确定和取消文字大小
                .setTitleSize(20)//标题文字大小
                .setTitleColor(Color.BLACK)//标题文字颜色
                .setSubmitColor(Color.rgb(235, 51, 61))//确定按钮文字颜色
                .setCancelColor(Color.rgb(235, 51, 61))//取消按钮文字颜色
                .setContentTextSize(18)//滚轮文字大小
                .setLabels("", "", "")//设置选择的三级单位
                .setCyclic(false, false, false)
                .setOutSideCancelable(true)//点击外部dismiss
                .isDialog(false)//是否显示为对话框样式
                .isRestoreItem(true)//切换时是否还原，设置默认选中第一项。
                .build<Any>()
        // The picker's dialog may be null, so the slide animation and bottom gravity are applied
        // only when a window exists.
        val mDialogWindow = pvOptions.dialog?.window
        if (mDialogWindow != null) {
            mDialogWindow.setWindowAnimations(R.style.picker_view_slide_anim)//添加动画
            mDialogWindow.setGravity(Gravity.BOTTOM)
        }
        // The three lists must be non-null and aligned by index, so that options2Items[i] holds
        // the cities of province i and options3Items[i][j] holds the counties of that city.
        pvOptions.setPicker(options1Items, options2Items, options3Items)//设置选择器数据
        pvOptions.show()
    }

    /**
     * 展示三级联动时间选择器
     */
    private fun showTimeDialog(type: String) {
        // The picker starts at the current time. The type string "1" to "4" chooses which TextView
        // receives the date, and any other value changes nothing.
        val selectedDate = Calendar.getInstance()//系统当前时间
        val pvTime = TimePickerBuilder(this, OnTimeSelectListener { date, view ->
            if (date != null) {
                // The yyyy-MM-dd pattern zero-pads the month and day to two digits.
                val sdf = SimpleDateFormat("yyyy-MM-dd")
                val timeStr = sdf.format(date)
                when (type) {
                    "1" -> registerData1Tv.text = timeStr//注册时间起
                    "2" -> registerData2Tv.text = timeStr//注册时间止
                    "3" -> agreementDataTv.text = timeStr//协议书有限期类型
                    "4" -> constructionTimeTv.text = timeStr//建筑时间
                }
            }
        })
                .setDate(selectedDate)
                .setType(booleanArrayOf(true, true, true, false, false, false)) //精确到年月日，false代表不显示时分秒
                .setSubmitColor(Color.rgb(21, 124, 245))//确认按钮文字颜色
                .setCancelColor(Color.rgb(21, 124, 245))//取消按钮文字颜色
                .build()
        pvTime.show()
    }

    /**
     * Checks the required fields in a fixed order and stops at the first gap with one snackbar, so
     * each tap shows at most one message. Storage capacity, equipment, investment, the agreement
     * date and the five config pickers are not checked here.
     */
    private fun commit() {
        val companyName = depotNameEdt.text.toString()
        if (companyName.isBlank()) {
            showSnackbar(backIv, "请完善仓库名称")
            return
        }
        val registeredCapital = registeredCapitalEdt.text.toString()
        if (registeredCapital.isBlank()) {
            showSnackbar(backIv, "请完善注册资本")
            return
        }
        val socialCreditCode = companyCodeEdt.text.toString()
        if (socialCreditCode.isBlank()) {
            showSnackbar(backIv, "请完善统一社会信用代码")
            return
        }
        val registerDataStart = registerData1Tv.text.toString()
        if (registerDataStart.isBlank()) {
            showSnackbar(backIv, "请完善注册时间")
            return
        }
        val registerDataEnd = registerData2Tv.text.toString()
        if (registerDataEnd.isBlank()) {
            showSnackbar(backIv, "请完善注册时间")
            return
        }

        val legalPersonRep = legalEdt.text.toString()
        if (legalPersonRep.isBlank()) {
            showSnackbar(backIv, "请完善法人代表")
            return
        }

        val legalPersonRepPhone = legalPhoneEdt.text.toString()
        if (legalPersonRepPhone.isBlank()) {
            showSnackbar(backIv, "请完善法人代表电话")
            return
        }

        val legalIdentify = legalIdEdt.text.toString()
        if (legalIdentify.isBlank()) {
            showSnackbar(backIv, "请完善法人证件号码")
            return
        }

        val contactName = contactEdt.text.toString()
        if (contactName.isBlank()) {
            showSnackbar(backIv, "请完善企业联系人")
            return
        }

        val contactPhone = contactPhoneEdt.text.toString()
        if (contactPhone.isBlank()) {
            showSnackbar(backIv, "请完善企业联系人电话")
            return
        }

        val mobilePhone = contactPhone2Edt.text.toString()
        if (mobilePhone.isBlank()) {
            showSnackbar(backIv, "请完善固定电话")
            return
        }

        val email = emailEdt.text.toString()
        if (email.isBlank()) {
            showSnackbar(backIv, "请完善电子邮箱")
            return
        }
        val contactIdentify = contactIdEdt.text.toString()
        if (contactIdentify.isBlank()) {
            showSnackbar(backIv, "请完善企业联系人证件号码")
            return
        }

        val warehouseAddress = depotAddressTv.text.toString()
        if (warehouseAddress.isBlank()) {
            showSnackbar(backIv, "请完善仓库地址")
            return
        }

        val warehouseName = depotDetailAddressEdt.text.toString()
        if (warehouseName.isBlank()) {
            showSnackbar(backIv, "请完善仓库详细地址")
            return
        }

        val warehouseArea = areaEdt.text.toString()
        if (warehouseArea.isBlank()) {
            showSnackbar(backIv, "请完善建筑面积")
            return
        }
        val warehouseSignum = depotNumEdt.text.toString()
        if (warehouseSignum.isBlank()) {
            showSnackbar(backIv, "请完善仓号数量")
            return
        }

        val houseTime = constructionTimeTv.text.toString()
        if (houseTime.isBlank()) {
            showSnackbar(backIv, "请完善建设时间")
            return
        }

        val viewingDate = dateTv.text.toString()
        if (viewingDate.isBlank()) {
            showSnackbar(backIv, "请完善看样日期")
            return
        }
        var password = psdEdt.text.toString()
        if (password.isBlank()) {
            showSnackbar(backIv, "请输入密码")
            return
        }
        var comfirmPass = psd2Edt.text.toString()
        if (comfirmPass.isBlank()) {
            showSnackbar(backIv, "请验证密码")
            return
        }
        // Both password fields must match exactly, with no trimming. A password made only of
        // spaces is already rejected by isBlank above.
        if (comfirmPass != psdEdt.text.toString()) {
            showSnackbar(backIv, "两次输入的密码不一致")
            return
        }

        // Checks the uploaded addresses, not the local paths. A picture picked for slot 3 or 4
        // whose upload has not yet succeeded still blocks submit.
        if (frontImg3Url.isBlank() || frontImg4Url.isBlank()) {
            showSnackbar(backIv, "请完善法人证件照片")
            return
        }


        // From here submission continues asynchronously through the presenter callbacks.
        upLoadMorePic()
    }

    /**
     * A tap on a filled slot previews it. A tap on an empty slot requests storage permission and
     * then offers album or camera with the slot's request code, from 10000 for slot 1 up to 60000
     * for slot 6, so that onActivityResult routes the result back to that slot.
     */
    private fun onLayoutClicked(url: String, requestCode: Int) {
        if (!url.isNullOrBlank()) {
            previewPicture(url)
        } else {
            selectPhoto(requestCode)
        }
    }


    private fun selectPhoto(requestCode: Int) {
        val rxPermissions = RxPermissions(this)
        // The subscriber receives a single Boolean for both permissions requested together; only
        // true opens the menu.
        rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE).subscribe(object : Consumer<Boolean> {
            override fun accept(granted: Boolean) {
                if (granted) {
                    showPictureDialog(requestCode)
                } else {
                    Toast.makeText(this@AddDepotActivity, "未授权无法使用该功能", Toast.LENGTH_SHORT).show()
                }
            }
        })
    }

    private fun showPictureDialog(requestCode: Int) {
        BottomMenuFragment(this)
                .addMenuItems(MenuItem("从相册选择"))
                .addMenuItems(MenuItem("拍照"))
                .setOnItemClickListener(object : BottomMenuFragment.OnItemClickListener {
                    override fun onItemClick(textView: TextView?, position: Int) {
                        // Branches on the tapped item's text rather than its position: the album
                        // entry opens a one-image picker and anything else opens the camera. Both
                        // carry requestCode so the result lands in the right slot.
                        if (textView?.text.toString() == "从相册选择") {
                            PictureSelectorManager.getInstance().selectPicture(this@AddDepotActivity, 1,
                                    circleClip = false,
                                    enableCrop = false,
                                    requestCode = requestCode)
                        } else {
                            PictureSelectorManager.getInstance().getPictureWithCamera(this@AddDepotActivity, circleClip = false,
                                    enableCrop = false,
                                    requestCode = requestCode)
                        }
                    }
                }).show()
    }

    /**
     * Clears the results of any earlier attempt, so a retried submit uploads every grid photo
     * again. A size above 1 means a photo sits at index 0. Otherwise the form is sent without grid
     * photos.
     */
    private fun upLoadMorePic() {
        uploadPictureList.clear()
        if (pictureList.size > 1) {
            // This dialog covers the whole upload chain; commitRequest shows it again before
            // sending the form.
            showProgressDialog("")
            getPresenter().upLoadPicture(File(pictureList[0]), 0)
        } else {
            commitRequest()
        }
    }

    /**
     * Joins the uploaded addresses with '#'. Each address gets a trailing '#' and the final
     * character is then cut, so [u1, u2] becomes "u1#u2", and no uploads give "".
     */
    private fun commitRequest() {
        var urlList = ""
        if (uploadPictureList.size > 0) {
            val builder = StringBuilder()
            uploadPictureList.forEach {
                builder.append(it)
                builder.append("#")
            }
            urlList = builder.substring(0, builder.length - 1)
        }


        // An unpicked wheel (-1) sends ""; a picked one sends the configNumber of the chosen
        // entry, not the name shown to the user.
        var houseTypeName = ""
        if (selectedOptions3 >= 0) {
            houseTypeName = warestructureType[selectedOptions3].configNumber
        }

        var buidlingTypeName = ""
        if (selectedOptions5 >= 0) {
            buidlingTypeName = buildstructureType[selectedOptions5].configNumber
        }
        var portalType = ""
        if (selectedOptions7 >= 0) {
            portalType = commonwayoutType[selectedOptions7].configNumber
        }

        var houseStatus = ""
        if (selectedOptions4 >= 0) {
            houseStatus = houseConditionType[selectedOptions4].configNumber
        }

        var houseLevel = ""
        if (selectedOptions6 >= 0) {
            houseLevel = houseLevelType[selectedOptions6].configNumber
        }

        showProgressDialog("")
        // Arguments are positional, so their order must match addDepot's parameters exactly. The
        // literal empty strings fill parameters that this screen always sends empty.
        getPresenter().addDepot(legalEdt.text.toString(),
                legalPhoneEdt.text.toString(),
                legalIdEdt.text.toString(),
                frontImg3Url,
                frontImg4Url,
                contactEdt.text.toString(),
                contactPhoneEdt.text.toString(),
                contactPhone2Edt.text.toString(),
                contactIdEdt.text.toString(),
                emailEdt.text.toString(),
                frontImg5Url,
                frontImg6Url,
                registeredCapitalEdt.text.toString(),
                companyCodeEdt.text.toString(),
                "",
                registerData1Tv.text.toString(),
                registerData2Tv.text.toString(),
                "",
                "",
                "",
                "",
                "",
                frontImg2Url,
                psdEdt.text.toString(),
                depotTypeList[selectedOptions1].key,
                depotNameEdt.text.toString(),
                frontImg1Url,
                agreementDataTv.text.toString(),
                "",
                totalInvestmentEdt.text.toString(),
                userProvince,
                userCity,
                userCounty,
                depotDetailAddressEdt.text.toString(),
                areaEdt.text.toString(),
                depotNumEdt.text.toString(),
                houseStatus,
                totalStorageCapacityEdt.text.toString(),
                "",
                constructionTimeTv.text.toString(),
                userYearEdt.text.toString(),
                abilityEdt.text.toString(),
                houseLevel,
                hasString3,
                hasString4,
                ability2Tv.text.toString(),
                dateTv.text.toString(),
                numTv.text.toString(),
                equipmentEdt.text.toString(),
                hasString1,
                hasString2,
                houseTypeName,
                buidlingTypeName,
                portalType,
                urlList,
                serviceInformationEdt.text.toString())
    }


    /**
     * Uses only the first selected item; every caller returns early on an empty selection. The
     * method shows the image, swaps the camera hint for the delete button, stores the local path
     * for slot type and starts that slot's upload at once. Because type is passed as a string,
     * upLoadPictureSuccess(list, type) later fills the matching frontImgUrl.
     */
    private fun onResultData(selectList: List<LocalMedia>, showImg: ImageView, deleteImg: ImageView?, type: Int, takeIv: ImageView?) {
        val media = selectList[0]
        deleteImg?.visibility = View.VISIBLE
        takeIv?.visibility = View.GONE
        Glide.with(this)
                .load(media.compressPath)
                .into(showImg)
        val file = File(media.compressPath)

        when (type) {
            1 -> {
                frontPath1 = media.compressPath
            }
            2 -> {
                frontPath2 = media.compressPath
            }
            3 -> {
                frontPath3 = media.compressPath
            }
            4 -> {
                frontPath4 = media.compressPath
            }
            5 -> {
                frontPath5 = media.compressPath
            }
            6 -> {
                frontPath6 = media.compressPath
            }
        }
        getPresenter().upLoadPicture(file, type.toString())
    }

    /**
     * Sends clicks on every listed id to onViewClicked, which branches on view.id.
     */
    @OnClick(R.id.back_iv, R.id.depot_type_tv, R.id.delete_1_iv, R.id.card_front1_img, R.id.delete_2_iv, R.id.card_front2_img,
            R.id.legal_card_type_tv, R.id.delete_3_iv, R.id.card_front3_img, R.id.delete_4_iv, R.id.card_front4_img,
            R.id.contact_card_type_tv, R.id.delete_5_iv, R.id.card_front5_img, R.id.delete_6_iv, R.id.card_front6_img,
            R.id.depot_address_tv, R.id.agreement_data_tv, R.id.condition_tv, R.id.construction_time_tv, R.id.structure_tv,
            R.id.ability2_tv, R.id.date_tv, R.id.depot_level_tv, R.id.out_depot_type_tv, R.id.commit_tv,
            R.id.register_data_1_tv, R.id.register_data_2_tv, R.id.buliding_structure_tv)
    fun onViewClicked(view: View) {
        when (view.id) {
            R.id.back_iv -> {
                finishActivity()
            }

            // Delete resets the slot to a placeholder and clears both path and URL. The next tap
            // therefore opens the picker again, and commit treats the slot as empty.
            R.id.delete_1_iv -> {
                delete1Iv.visibility = View.GONE//删除按钮
                takePhoto1Iv.visibility = View.VISIBLE//拍照按钮
                // Slots 1 and 2 reset to bg_pink, slots 3 and 5 to the ID-front placeholder, and
                // slots 4 and 6 to the ID-back placeholder.
                Glide.with(this).load(BitmapFactory.decodeResource(resources, R.mipmap.bg_pink)).into(cardFront1Img)
                frontPath1 = ""
                frontImg1Url = ""
            }
            R.id.card_front1_img -> {
                // The request code tags the slot; codes step by 10000 per slot, from 10000 up to
                // 60000.
                onLayoutClicked(frontPath1, 10000)
            }

            R.id.delete_2_iv -> {
                delete2Iv.visibility = View.GONE//删除按钮
                takePhoto2Iv.visibility = View.VISIBLE//拍照按钮
                Glide.with(this).load(BitmapFactory.decodeResource(resources, R.mipmap.bg_pink)).into(cardFront2Img)
                frontPath2 = ""
                frontImg2Url = ""
            }
            R.id.card_front2_img -> {
                onLayoutClicked(frontPath2, 20000)
            }

            R.id.delete_3_iv -> {
                delete3Iv.visibility = View.GONE//删除按钮
                takePhoto3Iv.visibility = View.VISIBLE//拍照按钮
                Glide.with(this).load(BitmapFactory.decodeResource(resources, R.mipmap.bg_id_card_front)).into(cardFront3Img)
                frontPath3 = ""
                frontImg3Url = ""
            }
            R.id.card_front3_img -> {
                onLayoutClicked(frontPath3, 30000)
            }

            R.id.delete_4_iv -> {
                delete4Iv.visibility = View.GONE//删除按钮
                takePhoto4Iv.visibility = View.VISIBLE//拍照按钮
                Glide.with(this).load(BitmapFactory.decodeResource(resources, R.mipmap.bg_id_card_back)).into(cardFront4Img)
                frontPath4 = ""
                frontImg4Url = ""
            }
            R.id.card_front4_img -> {
                onLayoutClicked(frontPath4, 40000)
            }

            R.id.delete_5_iv -> {
                delete5Iv.visibility = View.GONE//删除按钮
                takePhoto5Iv.visibility = View.VISIBLE//拍照按钮
                Glide.with(this).load(BitmapFactory.decodeResource(resources, R.mipmap.bg_id_card_front)).into(cardFront5Img)
                frontPath5 = ""
                frontImg5Url = ""
            }
            R.id.card_front5_img -> {
                onLayoutClicked(frontPath5, 50000)
            }

            R.id.delete_6_iv -> {
                delete6Iv.visibility = View.GONE//删除按钮
                takePhoto6Iv.visibility = View.VISIBLE//拍照按钮
                Glide.with(this).load(BitmapFactory.decodeResource(resources, R.mipmap.bg_id_card_back)).into(cardFront6Img)
                frontPath6 = ""
                frontImg6Url = ""
            }
            R.id.card_front6_img -> {
                onLayoutClicked(frontPath6, 60000)
            }

            R.id.depot_type_tv -> {
                this.selectDepotType()
            }

            R.id.register_data_1_tv -> {
                this.showTimeDialog("1")
            }

            R.id.register_data_2_tv -> {
                this.showTimeDialog("2")
            }
            R.id.agreement_data_tv -> {
                this.showTimeDialog("3")
            }
            R.id.construction_time_tv -> {//建筑时间
                this.showTimeDialog("4")
            }

            R.id.depot_address_tv -> {
                this.showCityDialog()
            }

            R.id.commit_tv -> {
                this.commit()
            }

            R.id.condition_tv -> {
                this.selectCondition()
            }

            R.id.date_tv -> {
                this.selectViewWeek()
            }
            R.id.structure_tv -> {//仓储结构
                this.showWarestructure()
            }
            R.id.buliding_structure_tv -> {//建筑结构
                this.showBuildstructure()
            }

            R.id.out_depot_type_tv -> {//进出门类型
                this.showCommonwayoutType()
            }

            R.id.depot_level_tv -> {//仓房等级
                this.showHouseLevelType()
            }

        }
    }

    /**
     * Routes by request code only, without checking resultCode; an empty selection returns early
     * without touching the form.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            10000 -> {
                val selectList = PictureSelector.obtainMultipleResult(data)
                if (selectList.isEmpty()) {
                    return
                }
                onResultData(selectList, cardFront1Img, deleteImg = delete1Iv, type = 1, takeIv = takePhoto1Iv)
            }
            20000 -> {
                val selectList = PictureSelector.obtainMultipleResult(data)
                if (selectList.isEmpty()) {
                    return
                }
                onResultData(selectList, cardFront2Img, deleteImg = delete2Iv, type = 2, takeIv = takePhoto2Iv)
            }

            30000 -> {
                val selectList = PictureSelector.obtainMultipleResult(data)
                if (selectList.isEmpty()) {
                    return
                }
                onResultData(selectList, cardFront3Img, deleteImg = delete3Iv, type = 3, takeIv = takePhoto3Iv)
            }

            40000 -> {
                val selectList = PictureSelector.obtainMultipleResult(data)
                if (selectList.isEmpty()) {
                    return
                }
                onResultData(selectList, cardFront4Img, deleteImg = delete4Iv, type = 4, takeIv = takePhoto4Iv)
            }
            50000 -> {
                val selectList = PictureSelector.obtainMultipleResult(data)
                if (selectList.isEmpty()) {
                    return
                }
                onResultData(selectList, cardFront5Img, deleteImg = delete5Iv, type = 5, takeIv = takePhoto5Iv)
            }
            60000 -> {
                val selectList = PictureSelector.obtainMultipleResult(data)
                if (selectList.isEmpty()) {
                    return
                }
                onResultData(selectList, cardFront6Img, deleteImg = delete6Iv, type = 6, takeIv = takePhoto6Iv)
            }
            // Code 188 carries the grid result. Each path is inserted just before the last entry,
            // which keeps the add tile at the end; for example, [a, ""] plus b and c becomes [a,
            // b, c, ""].
            188 -> {
                val selectList = PictureSelector.obtainMultipleResult(data)
                if (selectList.isEmpty()) {
                    return
                }
                selectList.forEach {
                    pictureList.add(pictureList.size - 1, it.compressPath)
                }
                // With six photos the list has seven entries ending in the add tile, which is
                // dropped so that no add tile remains.
                if (pictureList.size > 6) {
                    if (pictureList[pictureList.size - 1].isNullOrBlank()) {
                        pictureList.removeAt(pictureList.size - 1)
                    }
                }
                adapter?.notifyDataSetChanged()
            }
        }
    }

    /**
     * The timer fires off the main thread after 2000 ms, then posts the event and, on the main
     * thread unless the page is already finishing or destroyed, dismisses the dialog and closes the
     * screen.
     */
    fun showReauestSuccessDialog() {
        var successDialog = RequestSuccessDialog("添加成功！", R.mipmap.ic_success)
        successDialog.show(getSupportFragmentManager(), "")
        val timer = Timer()
        timer.schedule(object : TimerTask() {
            override fun run() {
                EventBus.getDefault().post(MessageEvent(Constants.EVENTBUS_REFRESH_LIST_DEPOT))
                runOnUiThread {
                    if (isFinishing || isDestroyed) {
                        return@runOnUiThread
                    }
                    successDialog.dismissAllowingStateLoss()
                    finishActivity()
                }
            }
        }, 2000)
    }

    /**
     * Continues the sequential grid upload: it stores this result, then uploads the next entry if
     * that entry exists and is a photo, or submits otherwise. For [a, b, ""], index 0 leads to
     * index 1, which stops at the tile and calls commitRequest. Results follow picture order
     * because each upload starts only after the previous one has succeeded.
     */
    override fun upLoadPictureSuccess(list: List<String>, position: Int) {
        uploadPictureList.add(list[0])
        if (pictureList.size > (position + 1) && !pictureList[position + 1].isNullOrBlank()) {
            getPresenter().upLoadPicture(File(pictureList[position + 1]), position + 1)
        } else {
            commitRequest()
        }
    }

    /**
     * When a grid upload fails, only the progress dialog is hidden. The chain stops and the form
     * is not sent, and a new tap on submit restarts all grid uploads from index 0.
     */
    override fun upLoadPictureString(string: String, position: Int) {
        dismissProgressDialog()
    }

    /**
     * Stores the address for the slot named by type, using only the first string of the result.
     */
    override fun upLoadPictureSuccess(list: List<String>, type: String) {
        when (type) {
            "1" -> {
                frontImg1Url = list[0]
            }
            "2" -> {
                frontImg2Url = list[0]
            }
            "3" -> {
                frontImg3Url = list[0]
            }
            "4" -> {
                frontImg4Url = list[0]
            }
            "5" -> {
                frontImg5Url = list[0]
            }
            "6" -> {
                frontImg6Url = list[0]
            }
        }
    }

    /**
     * A failed slot upload leaves that slot's URL empty while its image stays shown. For slots 3
     * and 4, commit then refuses to submit until the slot is deleted and picked again.
     */
    override fun upLoadPictureString(string: String, type: String) {
        dismissProgressDialog()
    }

    /**
     * Appends rather than replaces, so each call adds to the five lists; init requests the config
     * once.
     */
    override fun getTypeConfigSuccess(addDepotConfigTypeBean: AddDepotConfigTypeBean) {
        warestructureType.addAll(addDepotConfigTypeBean.warestructureType)
        houseConditionType.addAll(addDepotConfigTypeBean.houseConditionType)
        buildstructureType.addAll(addDepotConfigTypeBean.buildstructureType)
        houseLevelType.addAll(addDepotConfigTypeBean.houseLevelType)
        commonwayoutType.addAll(addDepotConfigTypeBean.commonwayoutType)
    }

    /**
     * The config lists stay empty, so those pickers have no entries and their fields are sent as
     * "".
     */
    override fun getTypeConfigFail(string: String) {
        showSnackbar(backIv, string)
    }

    /**
     * The success dialog then waits two seconds, posts the depot-list refresh event and closes the
     * screen.
     */
    override fun addDepotSuccess() {
        dismissProgressDialog()
        showReauestSuccessDialog()
    }

    /**
     * The form stays filled. Submitting again re-runs upLoadMorePic, which uploads the grid photos
     * once more.
     */
    override fun addDepotFail(string: String) {
        dismissProgressDialog()
        showSnackbar(backIv, string)
    }

}
