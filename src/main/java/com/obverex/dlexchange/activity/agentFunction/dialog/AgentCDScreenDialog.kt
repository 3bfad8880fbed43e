/*
 * Shows a filter panel anchored to the bottom of the screen. In it the user picks at most one of
 * four order states, at most one of two order types, a start and an end date, and a goods category
 * from a grid, then passes these choices to a listener. Callers hand over the category list with
 * setList and the listener with setOnCommitListener before the dialog is shown. Each tap flips a
 * boolean flag and its matching string field, then repaints the chips through the changeViewState
 * overloads. Date picks and the adapter callback write straight into fields. Commit reads every
 * field and sends the empty string for anything left unset, and reset puts all fields and views
 * back to their starting state.
 */
package com.obverex.dlexchange.activity.agentFunction.dialog

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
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

class AgentCDScreenDialog : DialogFragment() {

    private var mUnbinder: Unbinder? = null
    private var listener: OnCommitListener? = null
    private var adapter: SelectFoodTypeAdapter? = null
    /**
     * Set only by the adapter's selection callback and cleared by cleanData. On commit its key is
     * sent, or "" when nothing is selected.
     */
    private var selectedGoodsCateGoryBean: GoodsCateGoryBean? = null

    /**
     * Starts empty, so the grid has no items unless setList runs before onCreateView builds the
     * adapter.
     */
    private var goodsCateGoryBeanList: List<GoodsCateGoryBean> = ArrayList()
    @BindView(R.id.state_1_tv)
    lateinit var state1Tv: TextView
    @BindView(R.id.state_2_tv)
    lateinit var state2Tv: TextView
    @BindView(R.id.state_3_tv)
    lateinit var state3Tv: TextView
    @BindView(R.id.state_4_tv)
    lateinit var state4Tv: TextView
    @BindView(R.id.type_1_tv)
    lateinit var type1Tv: TextView
    @BindView(R.id.type_2_tv)
    lateinit var type2Tv: TextView
    @BindView(R.id.start_time_tv)
    lateinit var startTimeTv: TextView
    @BindView(R.id.end_time_tv)
    lateinit var endTimeTv: TextView
    @BindView(R.id.recycler_view)
    lateinit var recyclerView: RecyclerView
    @BindView(R.id.commit_tv)
    lateinit var commitTv: TextView
    @BindView(R.id.reset_tv)
    lateinit var resetTv: TextView

    /**
     * orderState holds "1" to "4" and orderType holds "1" or "2" for the highlighted chip, or ""
     * when none is. startTime and endTime hold dates in yyyy-MM-dd form, or "".
     */
    private var orderState: String = ""
    private var orderType: String = ""
    private var startTime: String = ""
    private var endTime: String = ""
    /**
     * These flags track which chip is highlighted. Each click handler clears the sibling flags, so
     * at most one state flag and at most one type flag are true at any time.
     */
    private var state1IsClick: Boolean = false
    private var state2IsClick: Boolean = false
    private var state3IsClick: Boolean = false
    private var state4IsClick: Boolean = false
    private var type1IsClick: Boolean = false
    private var type2IsClick: Boolean = false

    /**
     * The listener is kept only in this field. If it is missing, tapping commit does nothing.
     */
    fun setOnCommitListener(listener: OnCommitListener) {
        this.listener = listener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Rebuilt by the system (rotation, restored process), it has lost its data and listener,
        // so it closes before any view is built; the user starts again from the screen.
        if (savedInstanceState != null) dismissAllowingStateLoss()
    }

    public override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                                     savedInstanceState: Bundle?): View? {
        val dialog: Dialog?
        dialog = getDialog()
        // The title feature has to be requested before the dialog's content is set, which is why
        // it happens here, ahead of inflation.
        if (dialog != null) dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // The layout is inflated without a parent, so its size is decided by the window attributes
        // set in onStart.
        val rootView = inflater.inflate(R.layout.dialog_agent_cd_screen, null)!!
        mUnbinder = ButterKnife.bind(this, rootView)
        // The adapter gets the list as it stands right now. A later setList replaces only this
        // class's field.
        adapter = SelectFoodTypeAdapter(this.context!!, goodsCateGoryBeanList)
        if (adapter != null) {
            adapter!!.setOnItemSelectedListener(object : SelectFoodTypeAdapter.OnItemSelectedListener {
                override fun onItemSelected(position: Int) {
                    // position indexes the class's field, which matches the adapter's items only
                    // if setList has not been called since the view was built.
                    selectedGoodsCateGoryBean = goodsCateGoryBeanList[position]
                }
            })
        }
        // The categories are laid out in four columns.
        val layoutManager = GridLayoutManager(this.context!!, 4)
        recyclerView.layoutManager = layoutManager
        recyclerView.adapter = adapter
        return rootView
    }

    override fun onStart() {
        super.onStart()
        // onStart runs once the dialog window exists, which is why the full-width, bottom-gravity
        // sizing is applied here rather than in onCreateView.
        val window = dialog?.window
        dialog?.setCancelable(true)
        val layoutParams = window!!.attributes
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        window.attributes = layoutParams
        window.setGravity(Gravity.BOTTOM)
        // A color of 0 is fully transparent, so only the layout's own background shows.
        window.setBackgroundDrawable(ColorDrawable(0))
    }

    override fun onDestroy() {
        super.onDestroy()
        // Any exception thrown while unbinding is swallowed, so teardown continues regardless.
        try {
            if (mUnbinder != null) {
                mUnbinder!!.unbind()
            }
        } catch (e: Exception) {
        }

    }

    fun setList(goodsCateGoryBeanList: List<GoodsCateGoryBean>) {
        this.goodsCateGoryBeanList = goodsCateGoryBeanList
    }

    /**
     * Selected chips get the red outline with the main text color, and unselected chips get the
     * gray outline.
     */
    private fun changeViewState(isClick: Boolean, testView: TextView) {
        if (isClick) {
            testView.setBackgroundResource(R.drawable.cornor_4_red)
            testView.setTextColor(resources.getColor(R.color.main_color))
        } else {
            testView.setBackgroundResource(R.drawable.cornor_4_gray)
            testView.setTextColor(resources.getColor(R.color.register_text_color))
        }
    }

    /**
     * Paints the chosen chip according to isClick and forces the other three to gray. For example,
     * tapping state 2 twice gives isClick true (chip 2 red) and then false (all four gray). Any
     * type outside 1 to 4 leaves every chip unchanged.
     */
    private fun changeViewState(isClick: Boolean, type: Int) {
        when (type) {
            1 -> {
                changeViewState(isClick, state1Tv)
                changeViewState(false, state2Tv)
                changeViewState(false, state3Tv)
                changeViewState(false, state4Tv)
            }
            2 -> {
                changeViewState(false, state1Tv)
                changeViewState(isClick, state2Tv)
                changeViewState(false, state3Tv)
                changeViewState(false, state4Tv)
            }
            3 -> {
                changeViewState(false, state1Tv)
                changeViewState(false, state2Tv)
                changeViewState(isClick, state3Tv)
                changeViewState(false, state4Tv)
            }
            4 -> {
                changeViewState(false, state1Tv)
                changeViewState(false, state2Tv)
                changeViewState(false, state3Tv)
                changeViewState(isClick, state4Tv)
            }
        }
    }

    /**
     * Works the same way as the state version but covers the two order-type chips. Values other
     * than 1 or 2 are ignored.
     */
    private fun changeOrderTypeView(isClick: Boolean, type: Int) {
        when (type) {
            1 -> {
                changeViewState(isClick, type1Tv)
                changeViewState(false, type2Tv)
            }
            2 -> {
                changeViewState(false, type1Tv)
                changeViewState(isClick, type2Tv)
            }
        }
    }


    private fun dateToString(date: Date): String {
        // The output is a four-digit year, then a two-digit month and day, joined by hyphens,
        // using the default locale.
        val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd")
        return simpleDateFormat.format(date)
    }


    /**
     * Passing 1 fills the start date and 2 fills the end date. The picker always opens on the
     * current date rather than the previously chosen one, and nothing checks that the start comes
     * before the end.
     */
    private fun showTimeDialog(type: Int) {
        //时间选择器
        val pvTime = TimePickerBuilder(this.context, object : OnTimeSelectListener {
            override fun onTimeSelect(date: Date?, v: View?) {
                // A null date leaves both the text and the stored value unchanged.
                if (date != null) {
                    val dateString = dateToString(date)
                    when (type) {
                        1 -> {
                            startTimeTv.text = dateString
                            startTime = dateString
                        }
                        2 -> {
                            endTimeTv.text = dateString
                            endTime = dateString
                        }
                    }
                }
            }
        }).setDate(Calendar.getInstance())
                .isDialog(true)
                .setSubmitColor(Color.rgb(235, 51, 61))
                .setCancelColor(Color.rgb(235, 51, 61))
                .build()
        pvTime.show()
    }

    @OnClick(R.id.state_1_tv, R.id.state_2_tv, R.id.state_3_tv, R.id.state_4_tv, R.id.type_1_tv, R.id.type_2_tv,
            R.id.commit_tv, R.id.start_time_tv, R.id.end_time_tv, R.id.reset_tv)
    fun onViewClicked(view: View) {
        when (view.id) {
            R.id.state_1_tv -> {
                // Tapping a chip that is already selected deselects it. For example, state 1 goes
                // from "" to "1" on the first tap and back to "" on the second.
                state1IsClick = !state1IsClick
                state2IsClick = false
                state3IsClick = false
                state4IsClick = false
                orderState = if (state1IsClick) "1" else ""
                changeViewState(state1IsClick, 1)
            }
            R.id.state_2_tv -> {

                state2IsClick = !state2IsClick
                state1IsClick = false
                state3IsClick = false
                state4IsClick = false
                orderState = if (state2IsClick) "2" else ""
                changeViewState(state2IsClick, 2)
            }
            R.id.state_3_tv -> {
                state3IsClick = !state3IsClick
                state2IsClick = false
                state1IsClick = false
                state4IsClick = false
                orderState = if (state3IsClick) "3" else ""
                changeViewState(state3IsClick, 3)
            }
            R.id.state_4_tv -> {
                state4IsClick = !state4IsClick
                state2IsClick = false
                state3IsClick = false
                state1IsClick = false
                orderState = if (state4IsClick) "4" else ""
                changeViewState(state4IsClick, 4)
            }
            // Order-type chips follow the same toggle rule as the state chips, but only two exist.
            R.id.type_1_tv -> {
                type1IsClick = !type1IsClick
                type2IsClick = false
                orderType = if (type1IsClick) "1" else ""
                changeOrderTypeView(type1IsClick, 1)
            }
            R.id.type_2_tv -> {
                type2IsClick = !type2IsClick
                type1IsClick = false
                orderType = if (type2IsClick) "2" else ""
                changeOrderTypeView(type2IsClick, 2)
            }
            // The chosen date is written back asynchronously from the picker's callback.
            R.id.start_time_tv -> showTimeDialog(1)
            R.id.end_time_tv -> showTimeDialog(2)
            R.id.reset_tv -> cleanData()
            // Committing does not dismiss the dialog. The listener receives the current values,
            // with "" standing for each filter that was not set.
            R.id.commit_tv -> {
                if (listener != null) {
                    listener!!.onCommit(orderState, orderType, startTime, endTime, selectedGoodsCateGoryBean?.key ?: "")
                }
            }
        }
    }

    /**
     * Resets the flags, the strings, the category selection and the adapter's highlight, then
     * repaints all six chips gray. The listener is not notified.
     */
    private fun cleanData() {
        state1IsClick = false
        state2IsClick = false
        state3IsClick = false
        state4IsClick = false
        type1IsClick = false
        type2IsClick = false
        selectedGoodsCateGoryBean = null
        if (adapter != null) adapter!!.cleanSelected()
        changeViewState(state1IsClick, state1Tv)
        changeViewState(state2IsClick, state2Tv)
        changeViewState(state3IsClick, state3Tv)
        changeViewState(state4IsClick, state4Tv)
        changeViewState(type1IsClick, type1Tv)
        changeViewState(type2IsClick, type2Tv)
        startTimeTv.text = ""
        endTimeTv.text = ""
        startTime = ""
        endTime = ""
        orderState = ""
        orderType = ""
    }

    interface OnCommitListener {
        /**
         * grainID receives the selected category's key, or "" when no category is selected.
         */
        fun onCommit(orderState: String, orderType: String, startTime: String, endTime: String, grainID: String)
    }
}
