/*
 * A bottom filter sheet that collects a grade, year, receipt type, trade result, first and last
 * day and grain type, and hands them to a listener as strings. The caller sets the list, the last
 * applied filters and the listener before showing it. onCreateView builds the four-column grain
 * grid over that list, and initDefutData restores the filters. Grade, receipt type, result and
 * grain live in fields, while year and days live only in their text views, and commit reads both.
 * Neither commit nor reset dismisses the dialog in this class.
 */
package com.obverex.dlexchange.activity.transactionFunction.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.TextView

import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import butterknife.Unbinder

import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import com.obverex.dlexchange.R
import com.obverex.dlexchange.activity.agentFunction.adapter.SelectFoodTypeAdapter
import com.obverex.dlexchange.activity.base.dialog.WheelViewDialog
import com.obverex.dlexchange.bean.GoodsCateGoryBean
import com.obverex.dlexchange.bean.PublicSelectBean2

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

/**
 * The history filter: TransacScreenDialog's grade, year and grain type, plus the receipt type
 * (普通 1, 专场 2), the trade result (撤单 3, 未成交 6, 已成交 7) and a first and last trade day.
 * Values that were not chosen are reported as empty strings.
 */
class TransactionScreen2Dialog : DialogFragment() {
    @BindView(R.id.level_1_tv)
    lateinit var level1Tv: TextView
    @BindView(R.id.level_2_tv)
    lateinit var level2Tv: TextView
    @BindView(R.id.level_3_tv)
    lateinit var level3Tv: TextView
    @BindView(R.id.level_4_tv)
    lateinit var level4Tv: TextView
    @BindView(R.id.level_5_tv)
    lateinit var level5Tv: TextView
    @BindView(R.id.level_6_tv)
    lateinit var level6Tv: TextView
    @BindView(R.id.time_tv)
    lateinit var timeTv: TextView
    @BindView(R.id.time_layout)
    lateinit var timeLayout: LinearLayout
    @BindView(R.id.cd_type_layout)
    lateinit var cdTypeLayout: LinearLayout
    @BindView(R.id.cd_type_tv)
    lateinit var cdTypeTv: TextView
    @BindView(R.id.result_layout)
    lateinit var resultLayout: LinearLayout
    @BindView(R.id.result_tv)
    lateinit var resultTv: TextView
    @BindView(R.id.start_day_layout)
    lateinit var startDayLayout: LinearLayout
    @BindView(R.id.start_day_tv)
    lateinit var startDayTv: TextView
    @BindView(R.id.end_day_layout)
    lateinit var endDayLayout: LinearLayout
    @BindView(R.id.end_day_tv)
    lateinit var endDayTv: TextView
    @BindView(R.id.recycler_view)
    lateinit var recyclerView: RecyclerView
    @BindView(R.id.reset_tv)
    lateinit var resetTv: TextView
    @BindView(R.id.commit_tv)
    lateinit var commitTv: TextView

    /**
     * Set when the view is bound and released in onDestroy; it stays null if no view was ever
     * created.
     */
    private var mUnbinder: Unbinder? = null
    private var adapter: SelectFoodTypeAdapter? = null
    /**
     * Empty until setList is called; the grid and the position lookup in onCreateView both use
     * this list.
     */
    private var goodsCateGoryBeanList: MutableList<GoodsCateGoryBean> = ArrayList()
    private var listener: OnCommitListener? = null

    /**
     * position is the code reported as cdType, and name is what the text view shows; the wheel
     * index picks an entry, so index 1 gives code "2".
     */
    private val cdTypes = listOf(PublicSelectBean2(1, "普通"), PublicSelectBean2(2, "专场"))
    private val results = listOf(PublicSelectBean2(3, "撤单"), PublicSelectBean2(6, "未成交"), PublicSelectBean2(7, "已成交"))

    /**
     * Holds the chosen grade view's text itself, not an index; empty means no grade is chosen.
     */
    private var levelState: String = ""
    /**
     * Holds code strings from cdTypes and results, such as "1" or "6", or empty when unset.
     */
    private var cdType: String = ""
    private var result: String = ""
    private var selectedGoodsCateGoryBean: GoodsCateGoryBean? = null

    /**
     * Read only by initDefutData; reset does not change them.
     */
    private var lastSelectLevel: String = ""
    private var lastSelectYear: String = ""
    private var lastSelectCdType: String = ""
    private var lastSelectResult: String = ""
    private var lastSelectStartDay: String = ""
    private var lastSelectEndDay: String = ""
    private var lastSelectType: String = ""

    fun setOnCommitListener(listener: OnCommitListener) {
        this.listener = listener
    }

    /**
     * The filters applied last, shown when the view is created; set them before showing the
     * dialog.
     */
    fun setLastSelectedData(lastSelectLevel: String, lastSelectYear: String, lastSelectCdType: String, lastSelectResult: String,
                            lastSelectStartDay: String, lastSelectEndDay: String, lastSelectType: String) {
        this.lastSelectLevel = lastSelectLevel
        this.lastSelectYear = lastSelectYear
        this.lastSelectCdType = lastSelectCdType
        this.lastSelectResult = lastSelectResult
        this.lastSelectStartDay = lastSelectStartDay
        this.lastSelectEndDay = lastSelectEndDay
        this.lastSelectType = lastSelectType
    }

    /**
     * The grain types to choose from; set before the dialog is shown, as the adapter takes this
     * list when the view is created.
     */
    fun setList(goodsCateGoryBeanList: MutableList<GoodsCateGoryBean>) {
        this.goodsCateGoryBeanList = goodsCateGoryBeanList
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Rebuilt by the system (rotation, restored process), it has lost its data and listener,
        // so it closes before any view is built; the user starts again from the screen.
        if (savedInstanceState != null) dismissAllowingStateLoss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        val view = inflater.inflate(R.layout.dialog_transaction_screen_2, null)
        mUnbinder = ButterKnife.bind(this, view)
        adapter = SelectFoodTypeAdapter(context!!, goodsCateGoryBeanList)
        adapter?.setOnItemSelectedListener(object : SelectFoodTypeAdapter.OnItemSelectedListener {
            override fun onItemSelected(position: Int) {
                // The adapter reports a position, which is read against goodsCateGoryBeanList, so
                // this relies on the adapter showing that list in the same order.
                selectedGoodsCateGoryBean = goodsCateGoryBeanList[position]
            }
        })
        recyclerView.layoutManager = GridLayoutManager(context!!, 4)
        recyclerView.adapter = adapter
        initDefutData()
        return view
    }

    // Restores the filters applied last
    private fun initDefutData() {
        // Matches the saved grade by text; with no match, null is passed, which leaves the grade
        // cleared.
        selectLevel(levelViews().firstOrNull { it.text.toString() == lastSelectLevel })
        timeTv.text = lastSelectYear
        cdType = lastSelectCdType
        // Turns the saved code back into its label, so "2" shows 专场; an unknown or empty code
        // shows nothing, while cdType keeps the code.
        cdTypeTv.text = cdTypes.firstOrNull { it.position.toString() == cdType }?.name ?: ""
        result = lastSelectResult
        resultTv.text = results.firstOrNull { it.position.toString() == result }?.name ?: ""
        startDayTv.text = lastSelectStartDay
        endDayTv.text = lastSelectEndDay
        // The loop does not stop at a match, so with duplicate keys the last match is selected.
        for (i in goodsCateGoryBeanList.indices) {
            if (goodsCateGoryBeanList[i].key == lastSelectType) {
                selectedGoodsCateGoryBean = goodsCateGoryBeanList[i]
                adapter?.setDefSelect(i)
                adapter?.setLastSelectedPosition(i)
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Full width at the bottom, over a transparent window, like TransacScreenDialog.
        dialog?.setCancelable(true)
        // Without a window there is nothing to size, so the rest is skipped.
        val window = dialog?.window ?: return
        val params = window.attributes
        params.width = WindowManager.LayoutParams.MATCH_PARENT
        params.height = WindowManager.LayoutParams.WRAP_CONTENT
        window.attributes = params
        window.setGravity(Gravity.BOTTOM)
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    override fun onDestroy() {
        super.onDestroy()
        try {
            // mUnbinder is null when no view was bound, and any exception from unbinding is
            // dropped so that destruction goes on.
            mUnbinder?.unbind()
        } catch (ex: Exception) {
        }
    }

    /**
     * One list in grade order serves both the restore lookup and the highlighting loop.
     */
    private fun levelViews(): List<TextView> = listOf(level1Tv, level2Tv, level3Tv, level4Tv, level5Tv, level6Tv)

    /**
     * Selects the tapped grade, or clears it when it was already selected; null clears it too.
     */
    private fun selectLevel(levelTv: TextView?) {
        // The toggle works by text: with levelState empty, tapping a grade stores its text, and
        // tapping it again compares equal and stores empty.
        levelState = if (levelTv == null || levelTv.text.toString() == levelState) "" else levelTv.text.toString()
        for (tv in levelViews()) {
            // The non-empty check keeps a view with empty text from being highlighted when no
            // grade is chosen; two views with the same text would both be highlighted.
            val isClick = levelState.isNotEmpty() && tv.text.toString() == levelState
            tv.setBackgroundResource(if (isClick) R.drawable.cornor_4_red else R.drawable.cornor_4_gray)
            tv.setTextColor(resources.getColor(if (isClick) R.color.main_color else R.color.register_text_color))
        }
    }

    /**
     * format "yyyy" picks a year, "yyyy-MM-dd" a day; the chosen date is shown in target.
     */
    private fun showTimeDialog(target: TextView, format: String) {
        // The six flags turn on the year, month, day, hour, minute and second wheels in that
        // order, so a year picker shows only the year wheel.
        val yearOnly = format == "yyyy"
        TimePickerBuilder(context, object : OnTimeSelectListener {
            override fun onTimeSelect(date: Date?, v: View?) {
                if (date != null) {
                    // The picked date is formatted with the given pattern, so the text view's
                    // content is the value that commit later reports.
                    target.text = SimpleDateFormat(format).format(date)
                }
            }
        })
                .setDate(Calendar.getInstance())
                .setType(booleanArrayOf(true, !yearOnly, !yearOnly, false, false, false))
                .setSubmitColor(Color.rgb(235, 51, 61))
                .setCancelColor(Color.rgb(235, 51, 61))
                .isDialog(true)
                .build()
                .show()
    }

    /**
     * Clears every filter on screen and in the fields; the lastSelect values stay, so a view built
     * again restores them.
     */
    private fun cleanData() {
        // Passing null always clears the grade, whatever was selected.
        selectLevel(null)
        selectedGoodsCateGoryBean = null
        adapter?.cleanSelected()
        timeTv.text = ""
        cdType = ""
        cdTypeTv.text = ""
        result = ""
        resultTv.text = ""
        startDayTv.text = ""
        endDayTv.text = ""
    }

    @OnClick(R.id.level_1_tv, R.id.level_2_tv, R.id.level_3_tv, R.id.level_4_tv, R.id.level_5_tv, R.id.level_6_tv,
            R.id.time_layout, R.id.cd_type_layout, R.id.result_layout, R.id.start_day_layout, R.id.end_day_layout,
            R.id.reset_tv, R.id.commit_tv)
    fun onViewClicked(view: View) {
        when (view.id) {
            // All six grade ids are TextViews, which the cast relies on.
            R.id.level_1_tv, R.id.level_2_tv, R.id.level_3_tv, R.id.level_4_tv, R.id.level_5_tv, R.id.level_6_tv ->
                selectLevel(view as TextView)
            R.id.time_layout -> showTimeDialog(timeTv, "yyyy")
            R.id.start_day_layout -> showTimeDialog(startDayTv, "yyyy-MM-dd")
            R.id.end_day_layout -> showTimeDialog(endDayTv, "yyyy-MM-dd")
            R.id.cd_type_layout -> WheelViewDialog(context!!, cdTypes).apply {
                setOnSelectedListener(object : WheelViewDialog.OnSelectedListener {
                    override fun onSelected(position: Int, o: Any) {
                        // The wheel's position indexes cdTypes; the code and label are stored
                        // together so that the text view and cdType stay in step.
                        cdType = cdTypes[position].position.toString()
                        cdTypeTv.text = cdTypes[position].name
                    }
                })
            }.show()
            R.id.result_layout -> WheelViewDialog(context!!, results).apply {
                setOnSelectedListener(object : WheelViewDialog.OnSelectedListener {
                    override fun onSelected(position: Int, o: Any) {
                        // Works like the receipt type, so index 2 stores "7" and shows 已成交.
                        result = results[position].position.toString()
                        resultTv.text = results[position].name
                    }
                })
            }.show()
            R.id.reset_tv -> {
                // Clears before reporting, so the form is already empty when onCancel runs.
                cleanData()
                listener?.onCancel()
            }
            // Year and days come from their text views and the rest from fields; an unchosen grain
            // gives an empty grainID through orEmpty.
            R.id.commit_tv -> listener?.onCommit(levelState, timeTv.text.toString(), cdType, result,
                    startDayTv.text.toString(), endDayTv.text.toString(), selectedGoodsCateGoryBean?.key.orEmpty())
        }
    }

    /**
     * onCommit gets every filter (empty when not chosen); onCancel follows a reset.
     */
    interface OnCommitListener {
        /**
         * The arguments follow the form's order: grade text, year, receipt type code, result code,
         * first day, last day, grain key.
         */
        fun onCommit(levelState: String, year: String, cdType: String, result: String, startTime: String, endTime: String, grainID: String)
        fun onCancel()
    }
}
