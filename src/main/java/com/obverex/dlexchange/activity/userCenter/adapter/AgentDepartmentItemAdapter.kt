/*
 * Shows one department's strings as cells of the four-column grid set up by
 * AgentDepartmentAdapter, one string for each cell. A spacer after each cell is removed in the
 * last column, so the layout depends on the span staying at 4.
 */
package com.obverex.dlexchange.activity.userCenter.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView
import butterknife.ButterKnife

import com.obverex.dlexchange.R

class AgentDepartmentItemAdapter : RecyclerView.Adapter<AgentDepartmentItemAdapter.ViewHolder> {
    /**
     * A read-only list, unlike the outer adapter's, because the grid only displays these strings.
     */
    lateinit var dataList: List<String>
    lateinit var context: Context

    constructor() : super()
    constructor(context: Context, dataList: List<String>) : super() {
        this.context = context
        this.dataList = dataList
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_agent_department_item, parent, false))
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.areaTv.text = dataList[position]

        // The last column of the 4-column grid has no spacer
        if (position % 4 == 3) {
            // For example, position 7 gives 7 % 4 = 3, the fourth cell of the second row, so its
            // spacer is hidden; positions 4 to 6 keep theirs.
            holder.blankView.visibility = View.GONE
        }
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        @BindView(R.id.area_tv)
        lateinit var areaTv: TextView

        @BindView(R.id.blank_view)
        lateinit var blankView: View

        init {
            ButterKnife.bind(this, itemView)
        }
    }
}
