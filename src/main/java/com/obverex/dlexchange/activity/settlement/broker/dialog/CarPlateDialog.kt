/*
 * Shows a full-width grid of plate prefix characters along the bottom of the screen and reports
 * the one the user taps. The caller sets a listener, and optionally a preselected prefix, before
 * the view is built. onCreateView hands the list and that prefix to SelectPlateAdapter. The
 * adapter's item callback maps a position back into platesList and forwards the string to the
 * listener. onStart sizes the window each time the dialog is shown, and onDestroy releases the
 * ButterKnife bindings.
 */
package com.obverex.dlexchange.activity.settlement.broker.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager

import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.Unbinder

import com.obverex.dlexchange.R
import com.obverex.dlexchange.activity.settlement.broker.adapter.SelectPlateAdapter

class CarPlateDialog : DialogFragment() {

    private var listener: OnCommitListener? = null

    @BindView(R.id.rv_car_plate)
    lateinit var recyclerView: RecyclerView

    private var mUnbinder: Unbinder? = null

    private var adapter: SelectPlateAdapter? = null

    /**
     * Fixed list of 31 prefixes. Positions reported by the adapter's callback are used as indexes
     * into this list, so reordering it changes which string a tap reports.
     */
    private var platesList = mutableListOf("京", "沪", "津", "渝", "冀", "豫", "云", "辽", "黑", "湘",
            "皖", "鲁", "新", "苏", "浙", "赣", "鄂", "桂", "甘", "晋", "蒙", "陕", "吉", "闽", "贵", "粤",
            "川", "青", "藏", "琼", "宁")

    /**
     * Default highlight when the caller never calls setSelectPlate; each tap then overwrites it.
     */
    private var selectedPlate: String = "京"

    fun setOnCommitListener(listener: OnCommitListener) {
        this.listener = listener
    }

    /**
     * Takes effect only if called before onCreateView, since that is the one place this value is
     * passed to the adapter.
     */
    fun setSelectPlate(selectPlate: String) {
        this.selectedPlate = selectPlate
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Rebuilt by the system (rotation, restored process), it has lost its data and listener,
        // so it closes before any view is built; the user starts again from the screen.
        if (savedInstanceState != null) dismissAllowingStateLoss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        val contentView = inflater.inflate(R.layout.dialog_car_plate, null)
        mUnbinder = ButterKnife.bind(this, contentView)
        adapter = SelectPlateAdapter(getContext()!!, platesList)
        adapter?.setDefSelect(selectedPlate)
        // Each tap stores the chosen prefix and reports it at once. The dialog does not close
        // itself here, so closing is left to the listener or to the user.
        adapter?.setOnItemSelectedListener(object : SelectPlateAdapter.OnItemSelectedListener {
            override fun onItemSelected(position: Int) {
                selectedPlate = platesList[position]
                listener?.onCommit(selectedPlate!!)
            }
        })
        // With 8 columns, the 31 entries lay out as rows of 8, 8, 8 and 7.
        val gridLayoutManager = GridLayoutManager(getContext()!!, 8)
        recyclerView.layoutManager = gridLayoutManager
        recyclerView.adapter = adapter
        return contentView
    }

    override fun onStart() {
        super.onStart()
        val window = dialog?.window
        dialog?.setCancelable(true)
        // Set in onStart, on every show, so the shown window gets full width, content height and
        // bottom gravity. The transparent background lets only the layout's own drawing show.
        val lp = window!!.attributes
        lp.width = WindowManager.LayoutParams.MATCH_PARENT
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT
        window.attributes = lp
        window.setGravity(Gravity.BOTTOM)
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    override fun onDestroy() {
        super.onDestroy()
        try {
            if (mUnbinder != null) {
                mUnbinder!!.unbind()
            }
        } catch (ex: Exception) {
        }
    }

    interface OnCommitListener {
        fun onCommit(selectPlate: String)
    }
}
