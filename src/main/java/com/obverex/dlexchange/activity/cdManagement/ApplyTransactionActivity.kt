/*
 * Lets the user list the warehouse receipt passed in through the intent for trading, by picking a
 * market type, entering prices and dates, and submitting the request. init reads the receipt,
 * fills the read-only header, wires the session radio group and asks the presenter for depot grain
 * data, whose time slots the slot picker uses later. The chosen market type (orderTradmarket) and
 * session value (hasString1) are shared state: showLayout uses them to pick which price inputs and
 * rows are visible, and commit uses them to pick which inputs to read and which rules to check.
 * After validation, commit calls the presenter, and the success callback posts a refresh event and
 * closes the screen.
 */
package com.obverex.dlexchange.activity.cdManagement

import android.graphics.Color
import android.text.InputFilter
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView

import butterknife.BindView
import butterknife.OnClick

import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import com.obverex.dlexchange.R
import com.obverex.dlexchange.activity.base.BaseActivity
import com.obverex.dlexchange.activity.base.dialog.TipsDialog
import com.obverex.dlexchange.activity.base.dialog.WheelViewDialog
import com.obverex.dlexchange.activity.cdManagement.presenter.ApplyTransactionPresent
import com.obverex.dlexchange.activity.cdManagement.view.ApplyTransactionView
import com.obverex.dlexchange.bean.AgentCDManagementBean
import com.obverex.dlexchange.bean.DepotGrainBean
import com.obverex.dlexchange.bean.PublicSelectBean
import com.obverex.dlexchange.bean.TransactionModelBean
import com.obverex.dlexchange.constants.Constants
import com.obverex.dlexchange.core.bean.MessageEvent
import com.obverex.dlexchange.core.utils.MoneyValueFilter

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

import org.greenrobot.eventbus.EventBus

/**
 * 申请挂单
 */
class ApplyTransactionActivity : BaseActivity<ApplyTransactionView, ApplyTransactionPresent>(), ApplyTransactionView {

    @BindView(R.id.days_more_iv)
    lateinit var daysMoreIv: ImageView
    @BindView(R.id.days_tv)
    lateinit var daysTv: TextView
    @BindView(R.id.rg1_rb1)
    lateinit var rg1Rb1: RadioButton
    @BindView(R.id.rg1_rb2)
    lateinit var rg1Rb2: RadioButton
    @BindView(R.id.rg1)
    lateinit var rg1: RadioGroup
    @BindView(R.id.back_iv)
    lateinit var backIv: ImageView
    @BindView(R.id.title_tv)
    lateinit var titleTv: TextView
    @BindView(R.id.time_tv)
    lateinit var timeTv: TextView
    @BindView(R.id.category_tv)
    lateinit var categoryTv: TextView
    @BindView(R.id.breed_tv)
    lateinit var breedTv: TextView
    @BindView(R.id.year_tv)
    lateinit var yearTv: TextView
    @BindView(R.id.weight_tv)
    lateinit var weightTv: TextView
    @BindView(R.id.level_tv)
    lateinit var level1Tv: TextView
    @BindView(R.id.depot_tv)
    lateinit var depotTv: TextView
    @BindView(R.id.start_time_tv)
    lateinit var startTimeTv: TextView
    @BindView(R.id.end_time_tv)
    lateinit var endTimeTv: TextView
    @BindView(R.id.market_more_iv)
    lateinit var markerMoreIv: ImageView
    @BindView(R.id.market_tv)
    lateinit var marketTv: TextView
    @BindView(R.id.layout_1)
    lateinit var layout1: LinearLayout
    @BindView(R.id.layout_2)
    lateinit var layout2: LinearLayout
    @BindView(R.id.layout_3)
    lateinit var layout3: LinearLayout
    @BindView(R.id.layout_4)
    lateinit var layout4: LinearLayout
    /**
     * Although the ids end in _tv, these are inputs: commit reads price1Edt for type 4, price2Edt,
     * sellPriceEdt and buyNumEdt for types 1 and 3, price3Edt for type 2, and price4Edt and
     * sellPrice2Edt for type 5.
     */
    @BindView(R.id.price1_tv)
    lateinit var price1Edt: EditText
    @BindView(R.id.price2_tv)
    lateinit var price2Edt: EditText
    @BindView(R.id.sell_price_tv)
    lateinit var sellPriceEdt: EditText
    @BindView(R.id.buy_num_tv)
    lateinit var buyNumEdt: EditText
    @BindView(R.id.price3_tv)
    lateinit var price3Edt: EditText
    @BindView(R.id.sell_price2_tv)
    lateinit var sellPrice2Edt: EditText
    @BindView(R.id.price4_tv)
    lateinit var price4Edt: EditText
    @BindView(R.id.commit_tv)
    lateinit var commitTv: TextView
    /**
     * Only showLayout changes this row's visibility: it is shown for types 4 and 5 when hasString1
     * is "2".
     */
    @BindView(R.id.transaction_time_layout)
    lateinit var transactionTimeLayout: LinearLayout
    @BindView(R.id.transaction_time_tv)
    lateinit var transactionTimeTv: TextView

    /**
     * Last picked wheel index for modelList, so reopening the market dialog starts on the previous
     * choice; the radio listener resets it to 0 because the list changes.
     */
    private var selectedOptions = 0
    /**
     * Last picked index in dayList.
     */
    private var selectedOptions2 = 0
    /**
     * Last picked index in the time-slot list; nothing resets it when the slot list is rebuilt for
     * another type.
     */
    private var selectedOptions3 = 0
    /**
     * Null if the intent has no such extra; then the header shows "null" after each label, because
     * Kotlin string concatenation turns null into that text.
     */
    private var agentCDManagementBean: AgentCDManagementBean? = null

    /**
     * "1" or "2"; it is sent as-is to the presenter and chooses the date rules in commit and the
     * slot row in showLayout.
     */
    private var hasString1 = "1" //2-专场

    /**
     * Taken from the receipt, or "" when the receipt or its id is missing.
     */
    private var orderID = ""
    /**
     * These three are rewritten by each commit from the inputs of the current type; types that
     * don't use a value set it to "".
     */
    private var orderQuotedprice = ""
    private var orderMinprice = ""
    private var orderMinton = ""
    /**
     * Stays 0 until a market is chosen or the radio group changes; neither showLayout nor commit
     * has a branch for 0, so only the later marketTv blank check can stop a submit with it.
     */
    private var orderTradmarket = 0

    /**
     * The name is the wheel label and the number is the type code that drives showLayout and
     * commit; the list order is the wheel order.
     */
    private var modelList: MutableList<TransactionModelBean> = mutableListOf(
            TransactionModelBean("创新竞价", 4),
            TransactionModelBean("协议交易-四方", 1),
            TransactionModelBean("协议交易-两方", 3),
            TransactionModelBean("协议交易-定向", 2),
            TransactionModelBean("竞价交易", 5))
    /**
     * Null until getDepotGrainSuccess runs; the slot dialog does nothing while it is null.
     */
    private var depotGrainBean: DepotGrainBean? = null

    /**
     * Fills the read-only receipt header and hides the slot row, which no initial type would show.
     */
    private fun initView() {
        transactionTimeLayout.visibility = View.GONE
        titleTv.text = "原始仓单凭证号：" + agentCDManagementBean?.orderOrinum
        timeTv.text = "仓单注册时间：" + agentCDManagementBean?.crttime
        categoryTv.text = agentCDManagementBean?.grainTypeStr
        breedTv.text = agentCDManagementBean?.grainVariety
        yearTv.text = agentCDManagementBean?.orderYear
        weightTv.text = agentCDManagementBean?.orderNumberStr
        level1Tv.text = agentCDManagementBean?.orderGbgrade
        depotTv.text = agentCDManagementBean?.depotName


    }

    override fun init() {
        // The receipt must be read before initView and before orderID, since both read it.
        agentCDManagementBean = intent.getParcelableExtra("agentCDManagementBean")
        orderID = agentCDManagementBean?.orderID ?: ""
        initView()
        // Each switch rebuilds the market list and applies its first entry, type 4 in both lists;
        // for example, checking rg1_rb2 gives hasString1 "2", list [4, 5] and showLayout(4), which
        // then shows the slot row. Only the rg1_rb1 branch clears the chosen slot text.
        rg1.setOnCheckedChangeListener { _, checkedId ->
            when (checkedId) {
                R.id.rg1_rb1 -> {
                    hasString1 = "1"
                    modelList.clear()
                    modelList.addAll(mutableListOf(
                            TransactionModelBean("创新竞价", 4),
                            TransactionModelBean("协议交易-四方", 1),
                            TransactionModelBean("协议交易-两方", 3),
                            TransactionModelBean("定向交易", 2),
                            TransactionModelBean("竞价交易", 5)))
                    selectedOptions = 0
                    marketTv.text = modelList[0].modelName
                    orderTradmarket = modelList[0].modelType
                    showLayout(orderTradmarket)
                    transactionTimeTv.text = ""
                }
                R.id.rg1_rb2 -> {
                    hasString1 = "2"
                    modelList.clear()
                    modelList.addAll(mutableListOf(
                            TransactionModelBean("创新竞价", 4),
                            TransactionModelBean("竞价交易", 5)))
                    selectedOptions = 0
                    marketTv.text = modelList[0].modelName
                    orderTradmarket = modelList[0].modelType
                    showLayout(orderTradmarket)
                }
            }

        }

        // Assigning filters replaces any filters the layout set; each field gets its own
        // MoneyValueFilter instance.
        price1Edt.filters = arrayOf<InputFilter>(MoneyValueFilter())
        sellPriceEdt.filters = arrayOf<InputFilter>(MoneyValueFilter())
        price2Edt.filters = arrayOf<InputFilter>(MoneyValueFilter())
        buyNumEdt.filters = arrayOf<InputFilter>(MoneyValueFilter())
        price3Edt.filters = arrayOf<InputFilter>(MoneyValueFilter())
        sellPrice2Edt.filters = arrayOf<InputFilter>(MoneyValueFilter())
        price4Edt.filters = arrayOf<InputFilter>(MoneyValueFilter())

        // Asynchronous; the result comes back through getDepotGrainSuccess or getDepotGrainFail.
        presenter.getDepotGrain()
    }

    override fun createView() = this

    override fun createPresenter() = ApplyTransactionPresent()

    private fun showSelectModelDialog() {
        // The wheel opens on selectedOptions; modelList is whichever list the radio group last
        // set.
        val dialog = WheelViewDialog(this, modelList, selectedOptions)
        dialog.setOnSelectedListener(object : WheelViewDialog.OnSelectedListener {
            override fun onSelected(position: Int, t: Any) {
                selectedOptions = position
                marketTv.text = modelList[position].modelName
                // The slot list depends on the type (4 and 5 read different slot sources), so the
                // chosen slot is cleared only when the type really changes; picking the same type
                // again keeps it.
                if (orderTradmarket != modelList[position].modelType) {
                    transactionTimeTv.text = ""
                }
                orderTradmarket = modelList[position].modelType
                showLayout(orderTradmarket)
            }

        })
        dialog.show()
    }

    /**
     * Makes one of the four price layouts visible for types 1 to 5, with 1 and 3 sharing layout2;
     * any other value changes nothing. The slot row is only updated for 4 and 5, so types 1 to 3
     * keep its previous state, which the rg1_rb1 path has already set to GONE.
     */
    private fun showLayout(type: Int) {
        when (type) {
            1 -> {
                layout1.visibility = View.GONE
                layout2.visibility = View.VISIBLE
                layout3.visibility = View.GONE
                layout4.visibility = View.GONE
            }
            2 -> {
                layout1.visibility = View.GONE
                layout2.visibility = View.GONE
                layout3.visibility = View.VISIBLE
                layout4.visibility = View.GONE

            }
            3 -> {
                layout1.visibility = View.GONE
                layout2.visibility = View.VISIBLE
                layout3.visibility = View.GONE
                layout4.visibility = View.GONE
            }
            4 -> {
                layout1.visibility = View.VISIBLE
                layout2.visibility = View.GONE
                layout3.visibility = View.GONE
                layout4.visibility = View.GONE
                if (hasString1=="1"){
                    transactionTimeLayout.visibility = View.GONE
                }else{
                    transactionTimeLayout.visibility = View.VISIBLE
                }
            }
            5 -> {
                layout1.visibility = View.GONE
                layout2.visibility = View.GONE
                layout3.visibility = View.GONE
                layout4.visibility = View.VISIBLE
                if (hasString1=="1"){
                    transactionTimeLayout.visibility = View.GONE
                }else{
                    transactionTimeLayout.visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * Only the label is used; daysTv shows it and commit sends that text unchanged, so before any
     * pick it sends whatever text daysTv already holds.
     */
    private val dayList: MutableList<TransactionModelBean> = mutableListOf(
            TransactionModelBean("30"),
            TransactionModelBean("45"),
            TransactionModelBean("60"))

    private fun showSelectDayDialog() {
        val dialog = WheelViewDialog(this, dayList, selectedOptions2)
        dialog.setOnSelectedListener(object : WheelViewDialog.OnSelectedListener {
            override fun onSelected(position: Int, t: Any) {
                selectedOptions2 = position
                daysTv.text = dayList[position].modelName
            }

        })
        dialog.show()
    }


    /**
     * 日期转换成字符串
     *
     * @param date
     * @return str
     */
    private fun dateToString(date: Date): String {

        // yyyy-MM-dd is fixed-width and zero-padded, which lets commit compare two dates as plain
        // strings and still get the calendar order. The pattern uses the default locale.
        val sdf = SimpleDateFormat("yyyy-MM-dd")
        return sdf.format(date)
    }

    private fun showTimeDialog(type: Int) {
        val selectedDate = Calendar.getInstance()
        // The picker opens with the day after today selected.
        selectedDate.add(Calendar.DATE, 1)
        //时间选择器
        val pvTime = TimePickerBuilder(this, OnTimeSelectListener { date, _ ->
            if (date != null) {
                val strDateTime = dateToString(date)
                // Type 1 writes the start date and type 2 the end date; any other type drops the
                // pick.
                when (type) {
                    1 -> {
                        startTimeTv.text = strDateTime
                    }
                    2 -> {
                        endTimeTv.text = strDateTime
                    }
                }
            }

        })
                .setDate(selectedDate)
                .isDialog(true)
                .setSubmitColor(Color.rgb(235, 51, 61))
                .setCancelColor(Color.rgb(235, 51, 61))
                .build()
        //弹出时间选择器
        pvTime.show()
    }

    /**
     * commit runs only when the user confirms in this dialog; cancelling leaves all inputs as they
     * are.
     */
    private fun showTipsDialog() {
        val dialog = TipsDialog(" 请您确认信息是否填写正确，\n是否立即提交申请")
        dialog.setOnCommitClickedListener(object : TipsDialog.OnButtonClickedListener {
            override fun onCommitClicked() {
                commit()
            }

        })
        dialog.show(supportFragmentManager, "")
    }

    private fun showSelectLevelDialog() {
        val list = mutableListOf<PublicSelectBean>()
        // Without depot data there are no slots, so a tap does nothing rather than opening an
        // empty wheel.
        if (depotGrainBean == null) return
        // Slots are "start-end" strings from innovateCompeteTime for type 4 or competeTime for
        // type 5; any other type gives an empty list. The list is rebuilt on every open.
        when (orderTradmarket) {
            4 -> {
                depotGrainBean?.innovateCompeteTime?.forEach {
                    list.add(PublicSelectBean(it.tradStarttime + "-" + it.tradEndTime))
                }
            }
            5 -> {
                depotGrainBean?.competeTime?.forEach {
                    list.add(PublicSelectBean(it.tradStarttime + "-" + it.tradEndTime))
                }
            }
        }
        val dialog = WheelViewDialog(this, list, selectedOptions3)
        dialog.setOnSelectedListener(object : WheelViewDialog.OnSelectedListener {
            override fun onSelected(position: Int, t: Any) {
                selectedOptions3 = position
                transactionTimeTv.text = list[position].name
            }

        })
        dialog.show()
    }

    @OnClick(R.id.back_iv, R.id.market_tv, R.id.market_more_iv, R.id.start_time_tv, R.id.end_time_tv, R.id.days_tv, R.id.days_more_iv, R.id.commit_tv, R.id.transaction_time_tv)
    fun onViewClicked(view: View) {
        // Each label and its arrow icon open the same dialog.
        when (view.id) {
            R.id.back_iv -> {
                finishActivity()
            }
            R.id.market_tv, R.id.market_more_iv -> {
                showSelectModelDialog()
            }
            R.id.start_time_tv -> {
                showTimeDialog(1)
            }
            R.id.end_time_tv -> {
                showTimeDialog(2)
            }
            R.id.days_tv, R.id.days_more_iv -> {
                showSelectDayDialog()
            }
            R.id.commit_tv -> {
                showTipsDialog()
            }
            R.id.transaction_time_tv -> {
                showSelectLevelDialog()
            }
        }
    }

    /**
     * Stops at the first failed rule and shows its message; otherwise it shows progress and sends
     * the request. The checks only test for blank text, not for numeric ranges.
     */
    private fun commit() {

        // Types 1 and 3 need quoted price, minimum sell price and minimum buy amount; type 5 needs
        // quoted and minimum price; types 2 and 4 need only the quoted price, each read from its
        // own input.
        when (orderTradmarket) {
            1 -> {
                orderQuotedprice = price2Edt.text.toString()
                orderMinprice = sellPriceEdt.text.toString()
                orderMinton = buyNumEdt.text.toString()
                if (orderQuotedprice.isBlank()) {
                    showSnackbar(backIv, "请先设置挂拍价")
                    return
                }
                if (orderMinprice.isBlank()) {
                    showSnackbar(backIv, "请先设置最低卖出价")
                    return
                }
                if (orderMinton.isBlank()) {
                    showSnackbar(backIv, "请先设置最小买入量")
                    return
                }
            }

            2 -> {
                orderQuotedprice = price3Edt.text.toString()
                orderMinprice = ""
                orderMinton = ""
                if (orderQuotedprice.isBlank()) {
                    showSnackbar(backIv, "请先设置挂拍价")
                    return
                }
            }
            3 -> {
                orderQuotedprice = price2Edt.text.toString()
                orderMinprice = sellPriceEdt.text.toString()
                orderMinton = buyNumEdt.text.toString()
                if (orderQuotedprice.isBlank()) {
                    showSnackbar(backIv, "请先设置挂拍价")
                    return
                }
                if (orderMinprice.isBlank()) {
                    showSnackbar(backIv, "请先设置最低卖出价")
                    return
                }
                if (orderMinton.isBlank()) {
                    showSnackbar(backIv, "请先设置最小买入量")
                    return
                }
            }
            4 -> {
                orderQuotedprice = price1Edt.text.toString()
                orderMinprice = ""
                orderMinton = ""
                if (orderQuotedprice.isBlank()) {
                    showSnackbar(backIv, "请先设置挂拍价")
                    return
                }
            }
            5 -> {
                orderQuotedprice = price4Edt.text.toString()
                orderMinprice = sellPrice2Edt.text.toString()
                orderMinton = ""
                if (orderQuotedprice.isBlank()) {
                    showSnackbar(backIv, "请先设置挂拍价")
                    return
                }
                if (orderMinprice.isBlank()) {
                    showSnackbar(backIv, "请先设置最低卖出价")
                    return
                }
            }
        }
        // For session "2" the start and end text must match exactly, which two unset dates also
        // do, and a time slot is required.
        if (hasString1=="2"){
            val s1 = startTimeTv.text.toString()
            val s2 = endTimeTv.text.toString()
            if (s1 != s2) {
                showSnackbar(backIv, "专场交易,开始时间与结束时间必须为同一天")
                return
            }
            if (transactionTimeTv.text.toString().isBlank()){
                showSnackbar(backIv, "请先填写交易时间")
                return
            }
        }else {
            // Lexicographic order of the yyyy-MM-dd strings equals date order: for example, start
            // day 10 and end day 09 in the same month compare "10" > "09" and are rejected. A
            // blank start is smaller than any date and passes, while a set start with a blank end
            // fails.
            val s1 = startTimeTv.text.toString()
            val s2 = endTimeTv.text.toString()
            if (s1 > s2) {
                showSnackbar(backIv, "结束时间不能小于开始时间")
                return
            }
        }

        if (marketTv.text.isBlank()) {
            showSnackbar(backIv, "请先选择挂单市场")
            return
        }
        // Both presenter callbacks dismiss this dialog.
        showProgressDialog("")
        // The slot text is sent for either session; for session "1" it is blank unless it was set
        // earlier.
        presenter.updateAvailableDepotOrder(orderID, startTimeTv.text.toString(), endTimeTv.text.toString(), orderQuotedprice, orderMinprice, orderMinton,
                daysTv.text.toString(), orderTradmarket.toString(), "1", "1",hasString1,transactionTimeTv.text.toString())

    }

    /**
     * Posts EVENTBUS_REFRESH_CD_1 before finishing so subscribers can reload the receipt list.
     */
    override fun updateAvailableDepotOrderSuccess() {
        dismissProgressDialog()
        showToast("已提交申请！")
        EventBus.getDefault().post(MessageEvent(Constants.EVENTBUS_REFRESH_CD_1))
        finishActivity()
    }

    /**
     * The screen and its inputs stay open so the user can correct them and submit again.
     */
    override fun updateAvailableDepotOrderFail(string: String) {
        dismissProgressDialog()
        showSnackbar(backIv, string)
    }

    /**
     * 设置状态栏颜色
     */
    override fun setStatusBarColor(): Int {
        setDark(false)
        return resources.getColor(R.color.main_color)
    }

    override fun getLayoutId() = R.layout.activity_apply_transaction

    /**
     * Kept only to build slot lists; it does not change the visible views.
     */
    override fun getDepotGrainSuccess(depotGrainBean: DepotGrainBean) {
        this.depotGrainBean = depotGrainBean
    }

    /**
     * The slot dialog stays inert because depotGrainBean remains null.
     */
    override fun getDepotGrainFail(string: String) {
        showSnackbar(backIv, string)
    }
}
