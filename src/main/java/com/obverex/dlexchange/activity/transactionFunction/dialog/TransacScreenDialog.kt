/*
 * Shows a bottom-anchored filter dialog where the user picks one of six level buttons, a year and
 * one category from a four-column grid, then hands those choices to an OnCommitListener. The host
 * supplies the categories through setList and the earlier choices through setLastSelectedData
 * before the view is built. onCreateView wires the adapter and calls initDefutData, which replays
 * the saved level as a click. Level taps, the year picker and grid taps update levelState, timeTv
 * and selectedGoodsCateGoryBean, which commit reads; reset wipes them and calls onCancel. Neither
 * button dismisses the dialog.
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
import android.widget.ImageView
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
import com.obverex.dlexchange.bean.GoodsCateGoryBean

import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date

class TransacScreenDialog : DialogFragment() {
    @BindView(R.id.recycler_view)
    lateinit var recyclerView: RecyclerView

    private var adapter: SelectFoodTypeAdapter? = null
    /**
     * Shared with the adapter by reference. Replace it through setList only before onCreateView:
     * the adapter keeps the list it was built with, while onItemSelected indexes this field.
     */
    private var goodsCateGoryBeanList: MutableList<GoodsCateGoryBean> = ArrayList()
    private var listener: OnCommitListener? = null
    /**
     * After any level tap at most one of the six flags is true, because each branch of
     * onViewClicked clears the other five. The flags remember toggle state, so a second tap on the
     * same level deselects it.
     */
    private var level1IsClick: Boolean = false
    private var level2IsClick: Boolean = false
    private var level3IsClick: Boolean = false
    private var level4IsClick: Boolean = false
    private var level5IsClick: Boolean = false
    private var level6IsClick: Boolean = false

    /**
     * Text of the selected level button, or empty when no level is selected. It is sent as the
     * first onCommit argument.
     */
    private var levelState: String = ""
    @BindView(R.id.reset_tv)
    lateinit var resetTv: TextView
    @BindView(R.id.commit_tv)
    lateinit var commitTv: TextView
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
    @BindView(R.id.time_iv)
    lateinit var timeIv: ImageView
    private var mUnbinder: Unbinder? = null

    /**
     * Set only by the adapter's onItemSelected callback and cleared by cleanData. When it is null,
     * commit sends an empty grain ID.
     */
    private var selectedGoodsCateGoryBean: GoodsCateGoryBean? = null
    /**
     * Restore values read by initDefutData. Empty strings select nothing.
     */
    private var lastSelectLevel: String = ""
    private var lastSelectYear: String = ""
    private var lastSelectType: String = ""

    fun setOnCommitListener(listener: OnCommitListener) {
        this.listener = listener
    }

    /**
     * Must run before the view is created to take effect, because these values are read only from
     * onCreateView through initDefutData.
     */
    fun setLastSelectedData(lastSelectLevel: String, lastSelectYear: String, lastSelectType: String) {
        this.lastSelectLevel = lastSelectLevel
        this.lastSelectYear = lastSelectYear
        this.lastSelectType = lastSelectType
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Rebuilt by the system (rotation, restored process), it has lost its data and listener,
        // so it closes before any view is built; the user starts again from the screen.
        if (savedInstanceState != null) dismissAllowingStateLoss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val dialog = dialog
        if (dialog != null) {
            // Requested before the layout is inflated and returned, since a window feature has to
            // be requested before content is set.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        }
        val view = inflater.inflate(R.layout.dialog_transac_screen, null)
        // Binding fills the @BindView fields and attaches onViewClicked. Every view access below
        // depends on it.
        mUnbinder = ButterKnife.bind(this, view)
        adapter = SelectFoodTypeAdapter(context!!, goodsCateGoryBeanList)
        adapter?.setOnItemSelectedListener(object :SelectFoodTypeAdapter.OnItemSelectedListener{
            override fun onItemSelected(position: Int) {
                // The position indexes the current goodsCateGoryBeanList field, so it matches the
                // adapter only while both hold the same list.
                selectedGoodsCateGoryBean = goodsCateGoryBeanList[position]
            }
        })
        val manager = GridLayoutManager(context!!, 4)
        recyclerView.layoutManager = manager
        recyclerView.adapter = adapter
        // Runs after binding and adapter setup because it clicks bound views and calls into the
        // adapter.
        initDefutData()
        return view
    }


    // Restores the previously chosen level, year and grain type
    fun initDefutData() {
        // performClick goes through onViewClicked. On a fresh instance, where all flags are false,
        // it selects that level and sets levelState from the button's own text. A label that
        // matches none of the six cases selects nothing.
        when (lastSelectLevel) {
            "一等" -> level1Tv.performClick()
            "二等" -> level2Tv.performClick()
            "三等" -> level3Tv.performClick()
            "四等" -> level4Tv.performClick()
            "五等" -> level5Tv.performClick()
            "等外" -> level6Tv.performClick()
        }
        timeTv.text = lastSelectYear
        val size = goodsCateGoryBeanList.size
        // Every index whose key equals lastSelectType is passed to the adapter, so with duplicate
        // keys the last match is applied last. selectedGoodsCateGoryBean is not set here; it
        // changes only through the adapter callback.
        for (i in 0 until size) {
            if (goodsCateGoryBeanList.get(i).key == lastSelectType) {
                adapter?.setDefSelect(i)
                adapter?.setLastSelectedPosition(i)
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Done in onStart because the dialog window exists by then. window!! throws if there is no
        // dialog.
        val window = if (dialog != null) dialog!!.window else null
        if (dialog != null) {
            dialog!!.setCancelable(true)
        }
        val params = window!!.attributes
        // Full width, height fitted to the content, anchored to the bottom. The transparent
        // background leaves only the layout's own background visible.
        params.width = WindowManager.LayoutParams.MATCH_PARENT
        params.height = WindowManager.LayoutParams.WRAP_CONTENT
        window.attributes = params
        window.setGravity(Gravity.BOTTOM)
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    override fun onDestroy() {
        super.onDestroy()
        try {
            // Unbinding clears the bound views. Any exception, such as ButterKnife's error on a
            // second unbind, is swallowed.
            if (mUnbinder != null) {
                mUnbinder!!.unbind()
            }
        } catch (ex: Exception) {
        }

    }

    /**
     * Call before the view is built so the adapter and onItemSelected index the same list.
     */
    fun setList(goodsCateGoryBeanList: MutableList<GoodsCateGoryBean>) {
        this.goodsCateGoryBeanList = goodsCateGoryBeanList
    }


    private fun changeViewState(isClick: Boolean, testView: TextView) {
        if (isClick) {
            // Selected buttons get the red outline and main_color text; unselected ones get the
            // gray outline and register_text_color.
            testView.setBackgroundResource(R.drawable.cornor_4_red)
            testView.setTextColor(resources.getColor(R.color.main_color))
        } else {
            testView.setBackgroundResource(R.drawable.cornor_4_gray)
            testView.setTextColor(resources.getColor(R.color.register_text_color))
        }
    }

    private fun changeViewState(isClick: Boolean, index: Int) {
        // Only the button at index receives isClick; the other five are forced to the unselected
        // style. An index outside 1 to 6 changes nothing.
        when (index) {
            1 -> {
                changeViewState(isClick, level1Tv)
                changeViewState(false, level2Tv)
                changeViewState(false, level3Tv)
                changeViewState(false, level4Tv)
                changeViewState(false, level5Tv)
                changeViewState(false, level6Tv)
            }
            2 -> {
                changeViewState(false, level1Tv)
                changeViewState(isClick, level2Tv)
                changeViewState(false, level3Tv)
                changeViewState(false, level4Tv)
                changeViewState(false, level5Tv)
                changeViewState(false, level6Tv)
            }
            3 -> {
                changeViewState(false, level1Tv)
                changeViewState(false, level2Tv)
                changeViewState(isClick, level3Tv)
                changeViewState(false, level4Tv)
                changeViewState(false, level5Tv)
                changeViewState(false, level6Tv)
            }
            4 -> {
                changeViewState(false, level1Tv)
                changeViewState(false, level2Tv)
                changeViewState(false, level3Tv)
                changeViewState(isClick, level4Tv)
                changeViewState(false, level5Tv)
                changeViewState(false, level6Tv)
            }
            5 -> {
                changeViewState(false, level1Tv)
                changeViewState(false, level2Tv)
                changeViewState(false, level3Tv)
                changeViewState(false, level4Tv)
                changeViewState(isClick, level5Tv)
                changeViewState(false, level6Tv)
            }
            6 -> {
                changeViewState(false, level1Tv)
                changeViewState(false, level2Tv)
                changeViewState(false, level3Tv)
                changeViewState(false, level4Tv)
                changeViewState(false, level5Tv)
                changeViewState(isClick, level6Tv)
            }
        }
    }

    private fun dateToString(date: Date): String {
        // Keeps only the four-digit year, formatted in the default locale and time zone.
        val time = SimpleDateFormat("yyyy").format(date)
        return time
    }

    private fun showTimeDialog() {
        val calendar = Calendar.getInstance()
        // The picker starts at the current time, not at the year already shown in timeTv. A null
        // date leaves timeTv unchanged.
        val pvTime = TimePickerBuilder(context, object : OnTimeSelectListener {
            override fun onTimeSelect(date: Date?, v: View?) {
                if (date != null) {
                    val formatDateTime = dateToString(date)
                    timeTv.text = formatDateTime
                }
            }
        })
                .setDate(calendar)
                .setType(booleanArrayOf(true, false, false, false, false, false))
                .setSubmitColor(Color.rgb(235, 51, 61))
                .setCancelColor(Color.rgb(235, 51, 61))
                .isDialog(true)
                .build()
        pvTime.show()
    }


    /**
     * This clears the in-memory defaults as well as the views, so a later initDefutData on this
     * instance restores nothing. It also clears levelState.
     */
    private fun cleanData() {
        level1IsClick = false
        level2IsClick = false
        level3IsClick = false
        level4IsClick = false
        level5IsClick = false
        level6IsClick = false
        levelState = ""
        selectedGoodsCateGoryBean = null
        adapter?.cleanSelected()
        changeViewState(false, level1Tv)
        changeViewState(false, level2Tv)
        changeViewState(false, level3Tv)
        changeViewState(false, level4Tv)
        changeViewState(false, level5Tv)
        changeViewState(false, level6Tv)
        timeTv.text = ""
        lastSelectLevel = ""
        lastSelectYear = ""
        lastSelectType = ""
    }

    @OnClick(R.id.level_1_tv, R.id.level_2_tv, R.id.level_3_tv, R.id.level_4_tv, R.id.level_5_tv, R.id.level_6_tv, R.id.reset_tv, R.id.commit_tv, R.id.time_tv, R.id.time_iv)
    fun onViewClicked(view: View) {
        when (view.id) {
            // Each level branch toggles its own flag and clears the rest. For example, with level
            // 2 selected, tapping level 4 sets level4IsClick true and levelState to level 4's
            // text. Tapping level 2 again instead clears all six flags and empties levelState.
            R.id.level_1_tv -> {
                level1IsClick = !level1IsClick
                level2IsClick = false
                level3IsClick = false
                level4IsClick = false
                level5IsClick = false
                level6IsClick = false
                levelState = if (level1IsClick) level1Tv.text.toString() else ""
                changeViewState(level1IsClick, 1)
            }
            R.id.level_2_tv -> {
                level1IsClick = false
                level2IsClick = !level2IsClick
                level3IsClick = false
                level4IsClick = false
                level5IsClick = false
                level6IsClick = false
                levelState = if (level2IsClick) level2Tv.text.toString() else ""
                changeViewState(level2IsClick, 2)
            }
            R.id.level_3_tv -> {
                level1IsClick = false
                level2IsClick = false
                level3IsClick = !level3IsClick
                level4IsClick = false
                level5IsClick = false
                level6IsClick = false
                levelState = if (level3IsClick) level3Tv.text.toString() else ""
                changeViewState(level3IsClick, 3)
            }
            R.id.level_4_tv -> {
                level1IsClick = false
                level2IsClick = false
                level3IsClick = false
                level4IsClick = !level4IsClick
                level5IsClick = false
                level6IsClick = false
                levelState = if (level4IsClick) level4Tv.text.toString() else ""
                changeViewState(level4IsClick, 4)
            }
            R.id.level_5_tv -> {
                level1IsClick = false
                level2IsClick = false
                level3IsClick = false
                level4IsClick = false
                level5IsClick = !level5IsClick
                level6IsClick = false
                levelState = if (level5IsClick) level5Tv.text.toString() else ""
                changeViewState(level5IsClick, 5)
            }
            R.id.level_6_tv -> {
                level1IsClick = false
                level2IsClick = false
                level3IsClick = false
                level4IsClick = false
                level5IsClick = false
                level6IsClick = !level6IsClick
                levelState = if (level6IsClick) level6Tv.text.toString() else ""
                changeViewState(level6IsClick, 6)
            }
            R.id.reset_tv -> {
                // Reset clears the fields and views, then notifies the host. The dialog stays
                // open.
                cleanData()
                listener?.onCancel()
            }

            R.id.commit_tv -> {
                // The year argument is whatever timeTv shows, which is empty when no year was
                // picked or restored. A null bean or key becomes an empty string. The dialog stays
                // open after the call.
                listener?.onCommit(levelState, timeTv.text.toString(), selectedGoodsCateGoryBean?.key.let { it.orEmpty() })
            }
            R.id.time_tv,R.id.time_iv -> {
                // Both the year text and its icon open the same year picker.
                showTimeDialog()
            }
        }


    }

    interface OnCommitListener {
        /**
         * startTime receives the year text and grainID the selected category's key.
         */
        fun onCommit(levelState: String, startTime: String, grainID: String)
        fun onCancel()
    }


}
