/*
 * Shows a list of strings in a RecyclerView, one item_top_tab row per entry, with each row's
 * tv_right_scroll text set to its string. Rows are inflated with the context passed to the
 * secondary constructor. The no-argument constructor leaves context and dataList unset, so
 * inflating or counting fails until both are assigned. Each holder binds its TextView through
 * ButterKnife when it is built.
 */
package com.obverex.dlexchange.activity.transactionFunction.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView
import butterknife.ButterKnife

import com.obverex.dlexchange.R

class TopTabAdpater(): RecyclerView.Adapter<TopTabAdpater.ViewHolder>(){

    lateinit var context: Context
    lateinit var dataList: List<String>

    constructor(context: Context, dataList: List<String>):this(){
        this.context = context
        this.dataList = dataList
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.item_top_tab, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.rightScrollTv.text = dataList[position]
    }

    inner class ViewHolder(view: View):RecyclerView.ViewHolder(view){
        @BindView(R.id.tv_right_scroll) lateinit var rightScrollTv: TextView

        init {
            ButterKnife.bind(this, view)
        }
    }

}
