/*
 * Shows buyer enquiry records as rows of a RecyclerView, each row inflated from one item layout.
 * The context and list come in through the two-argument constructor or by setting the properties,
 * and the list's size sets the row count. Each bind reads the record at its position and writes
 * the time, the name, the price and tonnage as plain decimals, a total amount string, and a status
 * label chosen from the record's state.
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

class AgreementTransactionHistory4Adapter : RecyclerView.Adapter<AgreementTransactionHistory4Adapter.ViewHolder> {
    lateinit var dataList: List<BuyerEnquiryListItemBean>
    lateinit var context: Context

    /**
     * The no-argument form leaves both lateinit properties unset, so they must be assigned before
     * the RecyclerView asks for a count or a view, or Kotlin throws on first access.
     */
    constructor()
    constructor(context: Context, dataList: List<BuyerEnquiryListItemBean>) : this() {
        this.context = context
        this.dataList = dataList
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // Passing the parent with attachToRoot false gives the row its layout params from the
        // parent while leaving the attaching to RecyclerView.
        return ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_agreement_transaction_history_4, parent, false))
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.timeTv.text = dataList[position].crttime
        holder.nameTv.text = dataList[position].userName
        // Trailing zeros are dropped and toPlainString keeps the text out of exponent form: 12.500
        // shows as 12.5, and 100.00 shows as 100 rather than 1E+2.
        holder.tv1Tv.text = dataList[position].apartMaxprice.stripTrailingZeros().toPlainString()
        holder.tv2Tv.text = dataList[position].apartMaxton.stripTrailingZeros().toPlainString()
        holder.tv3Tv.text = dataList[position].totalAmount
        // Other states clear the status view
        when (dataList[position].apartState) {
            // States 2, 3 and 4 each set a fixed label together with its own color resource.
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

        /**
         * ButterKnife fills every annotated view field from itemView once per holder, so each bind
         * only sets values.
         */
        init {
            ButterKnife.bind(this, itemView)
        }
    }
}
