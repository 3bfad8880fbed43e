/*
 * Shows TypeMonetListDetail entries in a RecyclerView, one item_server_detail row each with a
 * service title and an amount. context and dataList are lateinit, so unless the secondary
 * constructor sets them, getItemCount throws on first use. Each ViewHolder binds its two TextViews
 * through ButterKnife when it is created.
 */
package com.obverex.dlexchange.activity.settlement.barterer.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView
import butterknife.ButterKnife

import com.obverex.dlexchange.R
import com.obverex.dlexchange.activity.settlement.barterer.bean.TypeMonetListDetail

class ServerDetailAdapter() : RecyclerView.Adapter<ServerDetailAdapter.ViewHolder>() {


    lateinit var context: Context
    lateinit var dataList: List<TypeMonetListDetail>


    constructor(context: Context, dataList: List<TypeMonetListDetail>) : this() {
        this.context = context
        this.dataList = dataList
    }

    override
    fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        // With attachToRoot false, the row gets the parent's layout params, but the RecyclerView
        // adds the row itself.
        val view = layoutInflater.inflate(R.layout.item_server_detail, parent, false)
        return ViewHolder(view)
    }

    override
    fun getItemCount(): Int {
        return dataList.size
    }

    override
    fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Title depends on the deal type: 2 broker, 3 logistics, 4 outbound
        when (dataList[position].detailDealtype) {
            // Any other deal type leaves the recycled holder's previous title in place.
            2 -> {
                holder.titleTv.text = "经纪人服务"
            }
            3 -> {
                holder.titleTv.text = "物流服务"
            }
            4 -> {
                holder.titleTv.text = "出库服务"
            }

        }
        // stripTrailingZeros with toPlainString turns 12.50 into 12.5 and 100.00 into 100, not
        // 1E+2.
        holder.tv.text = dataList[position].detailMoney.stripTrailingZeros().toPlainString() + "元"

    }


    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        @BindView(R.id.tv_title_2)
        lateinit var titleTv: TextView
        @BindView(R.id.tv_2)
        lateinit var tv: TextView

        /**
         * This must run before onBindViewHolder touches the lateinit fields.
         */
        init {
            ButterKnife.bind(this, itemView)
        }
    }
}
