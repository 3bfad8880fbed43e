/*
 * Lists departments, with each row showing the department's name above a nested four-column grid
 * of its strings, which AgentDepartmentItemAdapter draws. The outer adapter creates the inner grid
 * on every bind. With the no-argument constructor, context and dataList must be set before the
 * adapter is used.
 */
package com.obverex.dlexchange.activity.userCenter.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView
import butterknife.ButterKnife

import com.obverex.dlexchange.R
import com.obverex.dlexchange.bean.DepartmentBean

class AgentDepartmentAdapter : RecyclerView.Adapter<AgentDepartmentAdapter.ViewHolder> {

    lateinit var dataList: MutableList<DepartmentBean>
    lateinit var context: Context

    constructor() : super()
    constructor(context: Context, dataList: MutableList<DepartmentBean>) : super() {
        this.context = context
        this.dataList = dataList
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_agent_department, parent, false))
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.areaTv.text = dataList[position].name

        // A new layout manager and inner adapter are built on every bind, so a recycled row never
        // keeps the previous department's grid. The span of 4 matches the column rule in
        // AgentDepartmentItemAdapter.
        val gridLayoutManager = GridLayoutManager(context, 4)
        holder.recyclerView.layoutManager = gridLayoutManager

        // The department's stringList is handed over as it is, and its size becomes the number of
        // cells in the grid.
        val agentDepartmentItemAdapter = AgentDepartmentItemAdapter(context, dataList[position].stringList)
        holder.recyclerView.adapter = agentDepartmentItemAdapter
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        @BindView(R.id.area_tv)
        lateinit var areaTv: TextView

        @BindView(R.id.recycler_view)
        lateinit var recyclerView: RecyclerView

        init {
            ButterKnife.bind(this, itemView)
        }
    }
}
