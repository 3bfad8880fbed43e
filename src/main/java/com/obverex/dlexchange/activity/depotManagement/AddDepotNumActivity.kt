/*
 * Provides a form that adds a sub-depot under the depot passed in the intent as "DepotBean". init
 * loads the region lists from MyApplication, shows the depot's number in a locked field and asks
 * the presenter for the two structure-type lists, which arrive through getTypeConfigSuccess. Click
 * handlers open pickers that write the chosen values into text views and keep the chosen indices
 * and region names in fields. commit checks the form, then reads those views and fields and passes
 * them to presenter.addSubDepot. On success a dialog shows, and after two seconds a refresh event
 * is posted and the page closes.
 */
package com.obverex.dlexchange.activity.depotManagement

import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import butterknife.BindView
import butterknife.OnClick

import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.listener.OnOptionsSelectListener
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import com.obverex.dlexchange.MyApplication
import com.obverex.dlexchange.R
import com.obverex.dlexchange.activity.base.BaseActivity
import com.obverex.dlexchange.activity.base.dialog.RequestSuccessDialog
import com.obverex.dlexchange.activity.base.dialog.WheelViewDialog
import com.obverex.dlexchange.activity.depotManagement.present.AddDepotNumPresent
import com.obverex.dlexchange.activity.depotManagement.view.AddDepotNumView
import com.obverex.dlexchange.bean.AddDepotConfigType
import com.obverex.dlexchange.bean.AddDepotConfigTypeBean
import com.obverex.dlexchange.bean.DepotBean
import com.obverex.dlexchange.bean.JsonBean
import com.obverex.dlexchange.constants.Constants
import com.obverex.dlexchange.core.bean.MessageEvent

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Timer
import java.util.TimerTask

import org.greenrobot.eventbus.EventBus

class AddDepotNumActivity : BaseActivity<AddDepotNumView, AddDepotNumPresent>(), AddDepotNumView {

    override fun createView(): AddDepotNumView {
        return this
    }

    override fun createPresenter(): AddDepotNumPresent {
        return AddDepotNumPresent()
    }

    override fun setStatusBarColor(): Int {
        setDark(false)
        return resources.getColor(R.color.main_color)
    }

    override fun init() {
        //省市区
        options1Items = MyApplication.instance!!.options1Items
        options2Items = MyApplication.instance!!.options2Items
        options3Items = MyApplication.instance!!.options3Items

        // If the extra is missing, depotBean stays null, the code field stays empty and commit
        // falls back to empty strings for the depot ID, number and user ID.
        depotBean = intent.getParcelableExtra<DepotBean>("DepotBean")

        // The field is display-only; commit sends depotBean.depotNumber as pDepotNum and never
        // reads this field back.
        depotCodeEdt.isEnabled = false
        depotCodeEdt.setText(depotBean?.depotNumber)
        // The structure lists start empty and are filled only when getTypeConfigSuccess runs, so
        // the structure pickers offer nothing until the load finishes.
        presenter.getTypeConfig()
    }

    @BindView(R.id.back_iv)
    lateinit var backIv: ImageView
    @BindView(R.id.commit_tv)
    lateinit var commitTv: TextView
    @BindView(R.id.depot_code_edt)
    lateinit var depotCodeEdt: EditText
    @BindView(R.id.depot_num_edt)
    lateinit var depotNumEdt: EditText
    @BindView(R.id.depot_year_tv)
    lateinit var depotYearTv: TextView
    @BindView(R.id.depot_weight_edt)
    lateinit var depotWeightEdt: EditText
    @BindView(R.id.depot_address_tv)
    lateinit var depotAddressTv: TextView
    @BindView(R.id.depot_detail_address_tv)
    lateinit var depotDetailAddressTv: TextView
    @BindView(R.id.structure_tv)
    lateinit var structureTv: TextView
    @BindView(R.id.buliding_structure_tv)
    lateinit var bulidingStructureTv: TextView

    private var depotBean: DepotBean? = null

    private var options1Items: List<JsonBean>? = null
    private var options2Items: List<List<String>>? = null
    private var options3Items: List<List<List<String>>>? = null

    //配置
    private var warestructureType: MutableList<AddDepotConfigType> = arrayListOf()
    /**
     * Filled only by getTypeConfigSuccess, which uses addAll, so a second successful load would
     * append duplicate entries after the first set.
     */
    private var buildstructureType: MutableList<AddDepotConfigType> = arrayListOf()
    /**
     * These indices point into warestructureType and buildstructureType. Both start at 0 and are
     * passed to WheelViewDialog as the starting position, so a picker reopens on the last choice.
     */
    private var selectedOptions3: Int = 0
    private var selectedOptions5: Int = 0

    /**
     * These are set only by the city picker's listener and stay empty until a region is picked.
     * commit still blocks, because the address text is also blank then.
     */
    private var userProvince: String = ""
    private var userCity: String = ""
    private var userCounty: String = ""

    /**
     * One handler serves all six clickable views and dispatches on the view id; the other views
     * have no click handling here.
     */
    @OnClick(R.id.back_iv, R.id.commit_tv, R.id.depot_year_tv, R.id.structure_tv, R.id.buliding_structure_tv, R.id.depot_address_tv)
    fun onViewClicked(view: View) {
        when (view.id) {
            R.id.back_iv -> finishActivity()
            R.id.commit_tv -> commit()
            R.id.depot_year_tv -> showTimeDialog()
            R.id.structure_tv -> showWarestructure()
            R.id.buliding_structure_tv -> showBuildstructure()
            R.id.depot_address_tv -> showCityDialog()
        }
    }

    private fun showWarestructure() {
        val wheelViewDialog = WheelViewDialog(this@AddDepotNumActivity, warestructureType, selectedOptions3, false)
        wheelViewDialog.setOnSelectedListener(object : WheelViewDialog.OnSelectedListener {
            override fun onSelected(position: Int, item: Any) {
                // The index is kept for commit, and the name is shown so the text view reflects
                // the choice.
                selectedOptions3 = position
                structureTv.text = warestructureType[position].configName
            }
        })
        wheelViewDialog.show()
    }

    private fun showBuildstructure() {
        val wheelViewDialog = WheelViewDialog(this@AddDepotNumActivity, buildstructureType, selectedOptions5, false)
        wheelViewDialog.setOnSelectedListener(object : WheelViewDialog.OnSelectedListener {
            override fun onSelected(position: Int, item: Any) {
                selectedOptions5 = position
                bulidingStructureTv.text = buildstructureType[position].configName
            }
        })
        wheelViewDialog.show()
    }

    private fun showTimeDialog() {
        // The picker opens on today's date and shows only year, month and day, so the text holds a
        // full yyyy-MM-dd date, for example a two-digit month and day after the year, not just a
        // year.
        val selectedDate = Calendar.getInstance()//系统当前时间
        val pvTime = TimePickerBuilder(this@AddDepotNumActivity, OnTimeSelectListener { date, v ->
            if (date != null) {
                val format = SimpleDateFormat("yyyy-MM-dd")
                val dateStr = format.format(date)
                depotYearTv.text = dateStr
            }
        }).setDate(selectedDate)
                .setType(booleanArrayOf(true, true, true, false, false, false))//分别对应年月日时分秒
                .setSubmitColor(Color.rgb(21, 124, 245))
                .setCancelColor(Color.rgb(21, 124, 245))
                .build()
        pvTime.show()
    }

    private fun showCityDialog() {
        val pvOptions = OptionsPickerBuilder(this@AddDepotNumActivity, OnOptionsSelectListener { options1, option2, options3, v ->
            //返回的分别是三个级别的选中位置
            val address = options1Items!![options1].getPickerViewText() + " - " + options2Items!![options1][option2] + " - " + options3Items!![options1][option2][options3]
            // The same three lookups are stored separately so commit can send province, city and
            // county as their own values.
            userProvince = options1Items!![options1].getPickerViewText()
            userCity = options2Items!![options1][option2]
            userCounty = options3Items!![options1][option2][options3]
            depotAddressTv.text = address
        })
                .setTitleText("城市选择").setSubCalSize(18)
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

        // Safe calls skip the animation and gravity setup when the picker has no dialog window.
        val dialogWindow = pvOptions.dialog?.window
        dialogWindow?.setWindowAnimations(R.style.picker_view_slide_anim)
        dialogWindow?.setGravity(Gravity.BOTTOM)
        // The typed region lists are cast to Any-based lists to match build<Any>(). Data is
        // attached after build, and the nested lists must keep the alignment described in init.
        pvOptions.setPicker(options1Items as List<Any>?, options2Items as List<List<Any>>?, options3Items as List<List<List<Any>>>?)
        pvOptions.show()
    }

    private fun commit() {
        // Checks run in screen order and stop at the first blank field, so only one message shows
        // at a time; structure choices are only checked for a loaded config.
        if (depotNumEdt.text.isBlank()) {
            showSnackbar(backIv, "请完善仓号信息")
            return
        }

        if (depotYearTv.text.isBlank()) {
            showSnackbar(backIv, "请完善仓号建设年份")
            return
        }

        if (depotAddressTv.text.isBlank()) {
            showSnackbar(backIv, "请完善仓库所在地区")
            return
        }

        if (depotWeightEdt.text.isBlank()) {
            showSnackbar(backIv, "请完善单个仓容量")
            return
        }

        if (depotDetailAddressTv.text.isBlank()) {
            showSnackbar(backIv, "请完善详细地址")
            return
        }

        if (selectedOptions3 !in warestructureType.indices || selectedOptions5 !in buildstructureType.indices) {
            showSnackbar(backIv, "请完善仓库结构信息")
            return
        }

        // The progress dialog is dismissed by both addSubDepotSuccess and addSubDepotFail.
        showProgressDialog("")

        // Values from the parent depot fall back to empty strings when no bean was passed in.
        val depotID = depotBean?.depotID ?: ""
        val pDepotNum = depotBean?.depotNumber ?: ""
        val subDepotNum = depotNumEdt.text.toString()
        val warehouse = depotWeightEdt.text.toString()
        val time = depotYearTv.text.toString()
        // The index defaults to 0 even if no choice was made, so the first entry is sent; an empty
        // list, before the config has loaded or after the load failed, stops commit above.
        val wareStructureId = warestructureType.get(selectedOptions3).configNumber
        val buildStructureId = buildstructureType.get(selectedOptions5).configNumber
        val province = userProvince
        val city = userCity
        val county = userCounty
        val depotAddress = depotDetailAddressTv.text.toString()
        val userID = depotBean?.userID ?: ""
        val depotType = depotBean?.depotType.toString()

        // All thirteen values are passed by position, so their order must match the parameter
        // order of addSubDepot.
        presenter.addSubDepot(depotID, pDepotNum, subDepotNum, warehouse, time, wareStructureId, buildStructureId, province, city, county, depotAddress, userID, depotType)
    }

    fun showReauestSuccessDialog() {
        // The empty tag is used when the success dialog is shown through the fragment manager.
        val requestSuccessDialog = RequestSuccessDialog("添加成功！", R.mipmap.ic_success)
        requestSuccessDialog.show(supportFragmentManager, "")

        // The TimerTask runs on the timer's own background thread after 2000 ms and posts the event
        // there; dismissal and finishing run on the main thread unless the page is already
        // finishing or destroyed.
        var timer = Timer()
        timer.schedule(object : TimerTask() {
            override fun run() {
                EventBus.getDefault().post(MessageEvent(Constants.EVENTBUS_REFRESH_LIST_DEPOT))
                runOnUiThread {
                    if (isFinishing || isDestroyed) {
                        return@runOnUiThread
                    }
                    requestSuccessDialog.dismissAllowingStateLoss()
                    finishActivity()
                }
            }
        }, 2000)
    }

    override fun getTypeConfigSuccess(addDepotConfigTypeBean: AddDepotConfigTypeBean) {
        // Both lists are appended without resetting selectedOptions3 or selectedOptions5, so each
        // index still points at the first entry unless the user picks again.
        warestructureType.addAll(addDepotConfigTypeBean.warestructureType)
        buildstructureType.addAll(addDepotConfigTypeBean.buildstructureType)
    }

    /**
     * The config lists stay empty here, so commit stops with a message before it reads a structure type.
     */
    override fun getTypeConfigFail(string: String) {
        // Only the message is shown; no retry is made, so the structure pickers stay empty for the
        // rest of the page's life.
        showSnackbar(backIv, string)
    }

    override fun addSubDepotSuccess() {
        // The progress dialog opened by commit is closed before the success dialog shows, so the
        // two don't overlap.
        dismissProgressDialog()
        showReauestSuccessDialog()
    }

    override fun addSubDepotFail(string: String) {
        // The form keeps its values after a failure, so the user can press commit again and send a
        // new request.
        dismissProgressDialog()
        showSnackbar(backIv, string)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_add_depot_num
    }
}
