/*
 * Lists up to ten TransactionRankBean entries, one row each, showing its dealTime and userName.
 * The secondary constructor supplies the context and the list. Each ViewHolder binds its two
 * TextViews through ButterKnife when it is created, and onBindViewHolder then fills them.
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

/**
 * context and dataList are lateinit, so an adapter made with the no-argument constructor fails on
 * first use.
 */
class SpecialField1Adapter() : RecyclerView.Adapter<SpecialField1Adapter.ViewHolder>() {
    lateinit var context: Context
    lateinit var dataList: List<TransactionRankBean>

    constructor(context: Context, dataList: List<TransactionRankBean>) : this() {
        this.context = context
        this.dataList = dataList
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view: View = LayoutInflater.from(context).inflate(R.layout.item_special_field_1, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        // With 15 entries the list shows 10 rows, and with 4 it shows 4. Bound positions stay
        // below this count, so indexing stays within the list.
        return if (dataList.size>10){
            10
        }else{
            dataList.size
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.tv1Tv.text=dataList[position].dealTime
        holder.tv2Tv.text=dataList[position].userName
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        @BindView(R.id.tv_1)
        lateinit var tv1Tv: TextView

        @BindView(R.id.tv_2)
        lateinit var tv2Tv: TextView
        init {
            ButterKnife.bind(this, itemView)
        }
    }
}
