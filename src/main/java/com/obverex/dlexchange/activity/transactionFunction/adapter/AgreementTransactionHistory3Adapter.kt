/*
 * Fills a RecyclerView with one row for every BuyerEnquiryListItemBean, with no cap on the count.
 * Each row shows the creation time, the user name, the maximum price and tonnage without trailing
 * zeros, the total amount, and a status label whose text and color depend on apartState.
 * ButterKnife wires the six TextViews when each ViewHolder is created. Context and dataList are
 * lateinit, so after the no-arg constructor both must be assigned before use. Context is also read
 * on each bind to resolve colors.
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

class AgreementTransactionHistory3Adapter : RecyclerView.Adapter<AgreementTransactionHistory3Adapter.ViewHolder> {

    lateinit var context: Context
    lateinit var dataList: List<BuyerEnquiryListItemBean>

    constructor()

    /**
     * Keeps a reference to the caller's list rather than a copy, so later edits to it appear only
     * after the RecyclerView is notified.
     */
    constructor(context: Context, dataList: List<BuyerEnquiryListItemBean>) : this() {
        this.context = context
        this.dataList = dataList
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.item_agreement_transaction_history_3, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // crttime and totalAmount are shown exactly as the bean holds them, with no formatting
        // here.
        holder.timeTv.text = dataList[position].crttime
        holder.nameTv.text = dataList[position].userName
        // An apartMaxprice of 3.50 shows as "3.5". A value like 200.0 shows as "200" rather than
        // "2E+2", because toPlainString avoids exponent form.
        holder.tv1Tv.text = dataList[position].apartMaxprice.stripTrailingZeros().toPlainString()
        holder.tv2Tv.text = dataList[position].apartMaxton.stripTrailingZeros().toPlainString()
        holder.tv3Tv.text = dataList[position].totalAmount
        // apartState values other than 2, 3 and 4 clear typeTv, so a recycled row does not keep
        // the previous label.
        when (dataList[position].apartState) {
            // Each handled state sets both the label text and its color, so a recycled row that
            // moves to another handled state picks up the matching color.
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
        @BindView(R.id.tv3_tv)
        lateinit var tv3Tv: TextView

        init {
            // Binding runs in init, so all six views exist before onBindViewHolder writes to them.
            ButterKnife.bind(this, itemView)
        }
    }
}
