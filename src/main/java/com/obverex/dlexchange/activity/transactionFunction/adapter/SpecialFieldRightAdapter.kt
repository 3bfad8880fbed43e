/*
 * Lists up to ten InnovateCompeteOrderData bids in a RecyclerView, each row showing a numbered
 * label and the bid's myQuotation. Rows whose userID matches the signed-in user, read from
 * MyApplication's userDetailBean, are drawn in fourth_color, and all others in gray_2. context and
 * dataList must be set through the secondary constructor before the adapter is attached.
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

import com.obverex.dlexchange.MyApplication
import com.obverex.dlexchange.R
import com.obverex.dlexchange.bean.InnovateCompeteOrderData

class SpecialFieldRightAdapter() : RecyclerView.Adapter<SpecialFieldRightAdapter.ViewHolder>() {
    lateinit var context: Context
    lateinit var dataList: List<InnovateCompeteOrderData>

    constructor(context: Context, dataList: List<InnovateCompeteOrderData>) : this() {
        this.context = context
        this.dataList = dataList
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_innovative_bidding, parent, false))
    }

    override fun getItemCount(): Int {
        // At most ten rows are shown, even when dataList holds more.
        return if (dataList.size > 10) 10 else dataList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The label counts down from the full list size, not from the number of rows shown: with
        // 12 entries, row 0 gets 12 and the tenth row gets 3.
        holder.tipsTv.text = "买家" + (dataList.size - position)
        // stripTrailingZeros followed by toPlainString turns 12.500 into 12.5 and 100.00 into 100,
        // with no exponent notation.
        holder.tips2Tv.text = dataList[position].myQuotation.stripTrailingZeros().toPlainString()
        // This is null when there is no application instance or no user detail; a null id then
        // matches only an entry whose userID is also null.
        val userID = MyApplication.instance?.userDetailBean?.userID
        if (userID == dataList[position].userID) {
            // Both branches set the colors because holders are recycled; without the else, a
            // reused row would keep the highlight color.
            holder.tipsTv.setTextColor(context.resources.getColor(R.color.fourth_color))
            holder.tips2Tv.setTextColor(context.resources.getColor(R.color.fourth_color))
        } else {
            holder.tipsTv.setTextColor(context.resources.getColor(R.color.gray_2))
            holder.tips2Tv.setTextColor(context.resources.getColor(R.color.gray_2))
        }
    }


    inner class ViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {
        @BindView(R.id.tips_tv)
        lateinit var tipsTv: TextView
        @BindView(R.id.tips2_tv)
        lateinit var tips2Tv: TextView

        init {
            ButterKnife.bind(this, itemView)
        }

    }
}
