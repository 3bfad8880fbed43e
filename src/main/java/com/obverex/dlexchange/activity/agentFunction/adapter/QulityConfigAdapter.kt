/*
 * Shows a list of QulityConfigBean entries in which each row is either a free-text field or a
 * value picked from a list, and reports changes through OnValueChangedListener. getItemViewType
 * chooses the row kind from the bean's type, onCreateViewHolder inflates the matching layout, and
 * onBindViewHolder fills it. Typed edits reach the listener from a TextWatcher, and picks reach it
 * from WheelViewDialog via showSelectDialog. The adapter only reports values and does not write
 * them into dataList.
 */
package com.obverex.dlexchange.activity.agentFunction.adapter

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView
import butterknife.ButterKnife

import com.obverex.dlexchange.R
import com.obverex.dlexchange.activity.base.dialog.WheelViewDialog
import com.obverex.dlexchange.bean.PublicSelectBean
import com.obverex.dlexchange.bean.QulityConfigBean

class QulityConfigAdapter() : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * View-type codes returned by getItemViewType and tested in onCreateViewHolder, where any code
     * other than UNSELECT_LAYOUT gets the selection layout.
     */
    private val UNSELECT_LAYOUT = 1
    private val SELECT_LAYOUT = 2
    lateinit var dataList: List<QulityConfigBean>
    private var map: Map<Int, String> = mutableMapOf()
    private var listener: OnValueChangedListener? = null

    fun setOnValueChangedListener(listener: OnValueChangedListener) {
        this.listener = listener
    }

    lateinit var context: Context

    /**
     * context and dataList are lateinit, so both must be set before RecyclerView asks for the
     * count or for views, or access throws.
     */
    constructor(context: Context, dataList: List<QulityConfigBean>) : this() {
        this.context = context
        this.dataList = dataList
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == UNSELECT_LAYOUT) {
            val view = LayoutInflater.from(context).inflate(R.layout.item_quality_config_1, parent, false)
            ViewHolder1(view)
        } else {
            val view = LayoutInflater.from(context).inflate(R.layout.item_quality_config_2, parent, false)
            ViewHolder2(view)
        }
    }

    override fun getItemViewType(position: Int): Int {
        // Only type 1 gives the editable row, and any other value, such as 0 or 3, gives the
        // selection row.
        return if (dataList[position].type == 1) UNSELECT_LAYOUT else SELECT_LAYOUT
    }

    override fun getItemCount() = dataList.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        if (holder is ViewHolder1) {
            holder.qualityNameTv.setText(dataList[position].key)
            // The tag records which row this EditText currently shows, so a watcher can tell
            // whether the holder has since been rebound.
            holder.qualityValueEdt.tag = position
            holder.qualityValueEdt.setText(dataList[position].value)

            // Every bind adds a new watcher and none is removed, so earlier watchers stay
            // attached; the tag check keeps them from reporting.
            holder.qualityValueEdt.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(editable: Editable?) {
                    // Report only user edits for the row this view is currently bound to
                    if (holder.qualityValueEdt.tag as Int == position && holder.qualityValueEdt.hasFocus()) {
                        // Example: a holder bound to row 2 is rebound to row 5. The tag becomes 5,
                        // the row-2 watcher sees 5 ≠ 2 and stays silent, and the row-5 watcher
                        // reports.
                        listener?.onValueChanged(position, editable.toString())
                    }
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            })

        } else if (holder is ViewHolder2) {
            // Builds one PublicSelectBean per comment string on every bind; the click handler
            // captures this list.
            val list = mutableListOf<PublicSelectBean>()
            for (s in dataList[position].comment) {
                list.add(PublicSelectBean(s))
            }
            holder.qualityName2Tv.setText(dataList[position].key)
            holder.qualityValue2Tv.setText(dataList[position].value)
            holder.rooView.setOnClickListener {
                showSelectDialog(list, holder.qualityValue2Tv, position)
            }
        }
    }

    /**
     * Opens a WheelViewDialog over the choices. A pick shows the chosen name in textView and
     * passes it to the listener with listPosition.
     */
    private fun showSelectDialog(list: MutableList<PublicSelectBean>, textView: TextView, listPosition: Int) {
        val dialog = WheelViewDialog(context, list)
        dialog.setOnSelectedListener(object : WheelViewDialog.OnSelectedListener {
            override fun onSelected(position: Int, o: Any) {
                textView.setText(list[position].name)
                // A null name is reported as an empty string.
                listener?.onValueChanged(listPosition, list[position].name ?: "")
            }
        })
        dialog.show()
    }


    interface OnValueChangedListener {
        fun onValueChanged(position: Int, value: String)
    }

    inner class ViewHolder1(itemView: View) : RecyclerView.ViewHolder(itemView) {
        @BindView(R.id.quality_name_tv)
        lateinit var qualityNameTv: TextView

        @BindView(R.id.quality_value_edt)
        lateinit var qualityValueEdt: EditText

        init {
            ButterKnife.bind(this, itemView)
        }
    }

    inner class ViewHolder2(itemView: View) : RecyclerView.ViewHolder(itemView) {
        @BindView(R.id.quality_name2_tv)
        lateinit var qualityName2Tv: TextView

        @BindView(R.id.quality_value2_tv)
        lateinit var qualityValue2Tv: TextView

        @BindView(R.id.root_view)
        lateinit var rooView: LinearLayout

        init {
            ButterKnife.bind(this, itemView)
        }
    }
}
