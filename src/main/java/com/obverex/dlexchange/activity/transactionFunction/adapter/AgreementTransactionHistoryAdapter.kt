/*
 * Shows buyer enquiry records as RecyclerView rows built from a layout with five views. The
 * context and list are given through the two-argument constructor or set directly, and the list's
 * size is the row count. Each bind shows the time and name, the tonnage and price as labelled
 * plain decimals with unit suffixes, and a status label picked from the record's state.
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
import com.obverex.dlexchange.bean.BuyerEnquiryListItemBean

class AgreementTransactionHistoryAdapter : RecyclerView.Adapter<AgreementTransactionHistoryAdapter.ViewHolder> {
    lateinit var dataList: List<BuyerEnquiryListItemBean>
    lateinit var context: Context

    /**
     * With this form both lateinit properties stay unset until assigned, and any count or bind
     * before that throws.
     */
    constructor()
    constructor(context: Context, dataList: List<BuyerEnquiryListItemBean>) : this() {
        this.context = context
        this.dataList = dataList
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_agreement_transaction_history, parent, false))
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.timeTv.text = dataList[position].crttime
        holder.nameTv.text = dataList[position].userName
        // The decimal is wrapped in a fixed prefix and a unit suffix, and stripTrailingZeros with
        // toPlainString turns 5.000 into 5 and 20.0 into 20 rather than 2E+1.
        holder.tv1Tv.text = "委托量：" + dataList[position].apartMaxton.stripTrailingZeros().toPlainString() + "吨"
        holder.tv2Tv.text = "委托价：" + dataList[position].apartMaxprice.stripTrailingZeros().toPlainString() + "元/吨"
        // Other states clear the status view
        when (dataList[position].apartState) {
            // Only states 2, 3 and 4 get a label, each with its own color resource.
            2 -> {
                holder.typeTv.text = "已成交"
                holder.typeTv.setTextColor(context.resources.getColor(R.color.main_color))
            }
            3 -> {
                holder.typeTv.text = "未成交"
                holder.typeTv.setTextColor(context.resources.getColor(R.color.green_1))
            }
            4 -> {
                holder.typeTv.text = "撤单"
                holder.typeTv.setTextColor(context.resources.getColor(R.color.register_text_color))
            }
            else -> holder.typeTv.text = ""
        }
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        @BindView(R.id.time_tv)
        lateinit var timeTv: TextView
        @BindView(R.id.type_tv)
        lateinit var typeTv: TextView
        @BindView(R.id.name_tv)
        lateinit var nameTv: TextView
        @BindView(R.id.tv1_tv)
        lateinit var tv1Tv: TextView
        @BindView(R.id.tv2_tv)
        lateinit var tv2Tv: TextView

        /**
         * Binding here resolves the five annotated views once, when RecyclerView creates the
         * holder.
         */
        init {
            ButterKnife.bind(this, itemView)
        }
    }
}
