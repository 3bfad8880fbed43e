/*
 * A bottom sheet dialog that lets the user pick a category from a grid and a start and end date,
 * then passes all three to a listener as strings. The host must call setList before the view is
 * built, because the adapter is created over the list held at that moment, while the selection
 * callback always indexes the current field. Tapping a date label opens a picker whose result is
 * formatted as yyyy-MM-dd and kept both on the label and in a field. Commit reads those fields and
 * reset clears them. An empty string stands for any value not chosen.
 */
package com.obverex.dlexchange.activity.settlement.barterer.dialog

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
import com.obverex.dlexchange.R
import com.obverex.dlexchange.activity.agentFunction.adapter.SelectFoodTypeAdapter
import com.obverex.dlexchange.bean.GoodsCateGoryBean
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

class CarSearchScreenDialog : DialogFragment() {
    private var mUnbinder: Unbinder? = null

    private var listener: OnCommitListener? = null

    fun setOnCommitListener(listener: OnCommitListener) {

        this.listener = listener
    }


    /**
     * Bound to tv_in_time, which the click handler pairs with picker type 2, so this label shows
     * the end date.
     */
    @BindView(R.id.tv_in_time)
    lateinit var endTimeTv: TextView

    /**
     * Bound to tv_out_time, paired with picker type 1, so this label shows the start date.
     */
    @BindView(R.id.tv_out_time)
    lateinit var startTimeTv: TextView


    @BindView(R.id.tv_reset)
    lateinit var resetTv: TextView

    @BindView(R.id.tv_commit)
    lateinit var commitTv: TextView

    @BindView(R.id.rv_type)
    lateinit var recyclerView: RecyclerView


    /**
     * Stays null until a grid item is tapped, and becomes null again after reset; commit then
     * sends an empty key.
     */
    private var selectedGoodsCateGoryBean: GoodsCateGoryBean? = null


    /**
     * Replaced by setList; adapter positions are looked up in this list, so both must hold the
     * same items in the same order.
     */
    private var goodsCateGoryBeanList: List<GoodsCateGoryBean> = ArrayList()
    private var adapter: SelectFoodTypeAdapter? = null

    //开始时间(yyyy-MM-dd)
    private var startTime = ""

    //结束时间(yyyy-MM-dd)
    private var endTime = ""


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Rebuilt by the system (rotation, restored process), it has lost its data and listener,
        // so it closes before any view is built; the user starts again from the screen.
        if (savedInstanceState != null) dismissAllowingStateLoss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        val view = inflater.inflate(R.layout.dialog_car_search_screen, null)
        mUnbinder = ButterKnife.bind(this, view)
        // The adapter keeps the list it is given here, so a setList call after this point changes
        // the lookups in onItemSelected but not the items the grid shows.
        adapter = SelectFoodTypeAdapter(context!!, goodsCateGoryBeanList)
        adapter?.setOnItemSelectedListener(object : SelectFoodTypeAdapter.OnItemSelectedListener {
            override fun onItemSelected(position: Int) {
                selectedGoodsCateGoryBean = goodsCateGoryBeanList[position]

            }

        })
        // Four columns per row.
        recyclerView.layoutManager = GridLayoutManager(context!!, 4)
        recyclerView.adapter = adapter
        return view
    }

    override fun onStart() {
        super.onStart()
        val window: Window? = dialog?.window
        dialog?.setCancelable(true)
        // Window sizing is done in onStart because the dialog window exists by then. The window
        // fills the screen width, wraps its height, sits at the bottom, and gets a transparent
        // background so the layout's own background shows.
        val layoutParams: WindowManager.LayoutParams = window!!.attributes
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT    //设置宽度
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT   //设置高度
        window.attributes = layoutParams
        window.setGravity(Gravity.BOTTOM)
        window.setBackgroundDrawable(ColorDrawable(0))
    }

    /**
     * Unbinding happens when the fragment is destroyed; any exception it throws is swallowed.
     */
    override fun onDestroy() {
        super.onDestroy()
        try {
            if (mUnbinder != null) {
                mUnbinder?.unbind()
            }
        } catch (e: Exception) {
        }

    }

    public fun setList(goodsCateGoryBeanList: List<GoodsCateGoryBean>) {
        this.goodsCateGoryBeanList = goodsCateGoryBeanList
    }

    @OnClick(R.id.tv_commit, R.id.tv_reset, R.id.tv_out_time, R.id.tv_in_time)
    fun onViewClicked(view: View) {
        when (view.id) {
            R.id.tv_commit -> {
                if (listener != null) {
                    // The elvis on the next line turns both a missing selection and a selected
                    // bean with a null key into "".
                    val key = if (selectedGoodsCateGoryBean == null) "" else selectedGoodsCateGoryBean?.key
                    // Commit does not dismiss the dialog, so closing it is left to the host.
                    listener?.onCommit(startTime, endTime, key ?: "")
                }
            }
            R.id.tv_reset -> cleanData()
            R.id.tv_out_time -> showTimeDialog(1)
            R.id.tv_in_time -> showTimeDialog(2)
            else -> {
            }
        }
    }


    interface OnCommitListener {
        fun onCommit(startTime: String, endTime: String, grainID: String)
    }


    private fun dateToString(date: Date): String {
        // A new formatter is built on each call and uses the default locale and time zone, so a
        // chosen date becomes a value such as 2020-03-07.
        val formatter = SimpleDateFormat("yyyy-MM-dd")
        return formatter.format(date)
    }

    /**
     * Type 1 writes the start label and field, and type 2 writes the end ones; any other value
     * formats the date and discards it. The picker opens on today's date.
     */
    private fun showTimeDialog(type: Int) {

        val pvTime = TimePickerBuilder(context, OnTimeSelectListener { date, v ->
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
        }).setDate(Calendar.getInstance()).isDialog(true)
                .setSubmitColor(Color.rgb(235, 51, 61))
                .setCancelColor(Color.rgb(235, 51, 61))
                .build()
        pvTime.show()
    }

    /**
     * The adapter's highlight is cleared as well, so the grid matches the null selection; the list
     * itself is kept.
     */
    private fun cleanData() {
        selectedGoodsCateGoryBean = null
        adapter?.cleanSelected()
        startTimeTv.text = ""
        endTimeTv.text = ""
        startTime = ""
        endTime = ""
    }
}
