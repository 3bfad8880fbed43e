/*
 * Shows a bottom-anchored filter dialog that gathers an optional start date, an optional end date
 * and one goods category, then passes them to a listener as strings. The caller supplies the
 * category list with setList and the listener with setOnCommitListener before the view is built,
 * because onCreateView reads the list to create the grid adapter. A date picked in the time picker
 * is written both to its label and to its backing field. Reset clears the fields, the labels and
 * the adapter's selection. Commit sends the current values and leaves the dialog open.
 */
package com.obverex.dlexchange.activity.depotFunction.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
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
import com.bigkoo.pickerview.view.TimePickerView
import com.obverex.dlexchange.R
import com.obverex.dlexchange.activity.agentFunction.adapter.SelectFoodTypeAdapter
import com.obverex.dlexchange.bean.GoodsCateGoryBean
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

class TaskSearchDialog : DialogFragment() {

    @BindView(R.id.tv_out_time)
    lateinit var startTimeTv: TextView

    @BindView(R.id.tv_in_time)
    lateinit var endTimeTv: TextView

    @BindView(R.id.rv_type)
    lateinit var recyclerView: RecyclerView

    @BindView(R.id.tv_reset)
    lateinit var resetTv: TextView

    @BindView(R.id.tv_commit)
    lateinit var commitTv: TextView

    /**
     * The adapter shows this list, and taps index into it by position, so both must refer to the
     * same list; the empty default leaves the grid empty.
     */
    private var goodsCateGoryBeanList: List<GoodsCateGoryBean> = mutableListOf()
    private var adapter: SelectFoodTypeAdapter? = null
    private var listener: OnCommitListener? = null
    private var mUnbinder: Unbinder? = null
    /**
     * Stays null until a category is tapped or after a reset; commit then sends an empty key.
     */
    private var selectedGoodsCateGoryBean: GoodsCateGoryBean? = null
    /**
     * Holds dates as yyyy-MM-dd text; an empty string means no date has been chosen.
     */
    private var startTime = ""
    private var endTime = ""
    /**
     * Must be called before onCreateView, because the adapter is built from the list held at that
     * moment.
     */
    fun setList(goodsCateGoryBeanList: List<GoodsCateGoryBean>) {
        this.goodsCateGoryBeanList = goodsCateGoryBeanList
    }

    /**
     *提交监听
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

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        val view = inflater.inflate(R.layout.dialog_task_search, null)
        mUnbinder = ButterKnife.bind(this, view)
        // context!! throws if the fragment is not attached; during onCreateView it is attached.
        adapter = SelectFoodTypeAdapter(context!!, goodsCateGoryBeanList)

        adapter?.setOnItemSelectedListener(object : SelectFoodTypeAdapter.OnItemSelectedListener {
            override fun onItemSelected(position: Int) {
                // The position comes from the adapter over the same list, so tapping the third
                // cell stores element 2.
                selectedGoodsCateGoryBean = goodsCateGoryBeanList[position]
            }
        })
        // Lays the categories out four per row, so 10 categories fill three rows with two cells in
        // the last.
        val gridLayoutManager = GridLayoutManager(context!!, 4)
        recyclerView.layoutManager = gridLayoutManager
        recyclerView.adapter = adapter
        return view
    }

    override fun onStart() {
        super.onStart()
        val window = dialog?.window
        dialog?.setCancelable(true)
        if (window == null) {
            throw NullPointerException()
        }
        val lp = window.attributes
        lp.width = WindowManager.LayoutParams.MATCH_PARENT
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT
        window.attributes = lp
        // Unlike a centred dialog, this one sits at the bottom edge and spans the full width.
        window.setGravity(Gravity.BOTTOM)
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    override fun onDestroy() {
        super.onDestroy()
        try {
            mUnbinder?.unbind()
        } catch (e: Exception) {
        }
    }

    private fun dateToString(date: Date): String {
        // Produces a four-digit year with a zero-padded two-digit month and day, in the default
        // locale.
        val sdf = SimpleDateFormat("yyyy-MM-dd")
        return sdf.format(date)
    }

    /**
     * type 1 fills the start date and type 2 the end date; any other value ignores the pick. A new
     * picker is built on every call and always opens at the current system time, not at the
     * previous choice.
     */
    private fun showTimeDialog(type: Int) {
        val pvTime: TimePickerView
        val selectedDate = Calendar.getInstance()//系统当前时间
        //时间选择器
        pvTime = TimePickerBuilder(context, OnTimeSelectListener { date, v ->
            date?.let {
                val strDate = dateToString(date)
                when (type) {
                    1 -> {
                        startTimeTv.text = strDate
                        startTime = strDate
                    }
                    2 -> {
                        endTimeTv.text = strDate
                        endTime = strDate
                    }
                }
            }
        })
            .setDate(selectedDate)
            .isDialog(true)
            .setSubmitColor(Color.rgb(235, 51, 61))
            .setCancelColor(Color.rgb(235, 51, 61))
            .build()

        pvTime.show()
    }

    /**
     * Only clears the local state; the listener is not notified and the dialog stays open.
     */
    private fun cleanData() {
        selectedGoodsCateGoryBean = null
        adapter?.cleanSelected()
        startTimeTv.text = ""
        endTimeTv.text = ""
        startTime = ""
        endTime = ""
    }

    interface OnCommitListener {
        fun onCommit(startTime: String, endTime: String, grainID: String)
    }

    @OnClick(R.id.tv_in_time, R.id.tv_out_time, R.id.tv_reset, R.id.tv_commit)
    fun onViewClicked(view: View) {
        when (view.id) {
            R.id.tv_in_time -> {
                // The tv_in_time view sets the end date and tv_out_time sets the start date.
                showTimeDialog(2)
            }
            R.id.tv_out_time -> {
                showTimeDialog(1)
            }
            R.id.tv_reset -> {
                cleanData()
            }
            R.id.tv_commit -> {
                // Unset values go out as empty strings, so choosing only a category sends ("", "",
                // key); no order between the two dates is enforced here.
                listener?.onCommit(startTime, endTime, selectedGoodsCateGoryBean?.key ?: "")

            }
        }
    }

}
