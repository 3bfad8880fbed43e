/*
 * Shows QulityConfigBean entries read-only: every row uses the item_quality_config_1 layout with
 * its EditText disabled, so the value is displayed but cannot be changed. There is a single holder
 * type, so there is no view-type logic and no listener.
 */
package com.obverex.dlexchange.activity.agentFunction.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView
import butterknife.ButterKnife

import com.obverex.dlexchange.R
import com.obverex.dlexchange.bean.QulityConfigBean

class QulityConfigDetailAdapter() : RecyclerView.Adapter<QulityConfigDetailAdapter.ViewHolder1>() {
    lateinit var dataList: List<QulityConfigBean>
    private var map: Map<Int, String> = mutableMapOf()

    lateinit var context: Context

    /**
     * context and dataList are lateinit, so use this constructor or set both before the list is
     * shown, or access throws.
     */
    constructor(context: Context, dataList: List<QulityConfigBean>) : this() {
        this.context = context
        this.dataList = dataList
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder1 {
        val view = LayoutInflater.from(context).inflate(R.layout.item_quality_config_1, parent, false)
        return ViewHolder1(view)
    }

    override fun getItemCount() = dataList.size

    override fun onBindViewHolder(holder: ViewHolder1, position: Int) {

        holder.qualityNameTv.setText(dataList[position].key)
        holder.qualityValueEdt.setText(dataList[position].value)
        // Disabling the field on every bind keeps every recycled row uneditable whatever state the
        // view had before.
        holder.qualityValueEdt.isEnabled = false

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
}
