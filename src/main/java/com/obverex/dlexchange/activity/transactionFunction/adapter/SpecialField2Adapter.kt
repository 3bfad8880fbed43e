/*
 * Shows a ranked list of at most ten TransactionRankBean entries in a RecyclerView, one row per
 * entry with its rank, userName and apartMaxprice. The secondary constructor fills context and
 * dataList, which onCreateViewHolder, getItemCount and onBindViewHolder read. Each ViewHolder
 * binds its three TextViews through ButterKnife as soon as it is created.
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
import com.obverex.dlexchange.bean.TransactionRankBean

class SpecialField2Adapter() : RecyclerView.Adapter<SpecialField2Adapter.ViewHolder>() {
    /**
     * Left unassigned by the no-argument constructor, so any adapter call before both properties
     * are set throws UninitializedPropertyAccessException.
     */
    lateinit var context: Context
    lateinit var dataList: List<TransactionRankBean>

    constructor(context: Context, dataList: List<TransactionRankBean>) : this() {
        this.context = context
        this.dataList = dataList
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_special_field_2, parent, false))
    }

    override fun getItemCount(): Int {
        // Caps the row count at ten: with 15 entries only indices 0 to 9 are bound and the rest
        // never show.
        return if (dataList.size > 10) 10 else dataList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Ranks are one-based, so position 0 shows 1.
        holder.tv1Tv.text = (position + 1).toString()
        holder.tv2Tv.text = dataList[position].userName
        holder.tv3Tv.text = dataList[position].apartMaxprice
    }

    inner class ViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {
        @BindView(R.id.tv_1)
        lateinit var tv1Tv: TextView
        @BindView(R.id.tv_2)
        lateinit var tv2Tv: TextView
        @BindView(R.id.tv_3)
        lateinit var tv3Tv: TextView

        init {
            ButterKnife.bind(this, itemView)
        }

    }
}
