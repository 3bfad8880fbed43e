/*
 * Renders up to ten order-history entries as bid rows, reusing the item_innovative_bidding layout
 * with a countdown label and each entry's apartMaxprice. Context and list come from the
 * two-argument constructor and are read on every create and bind. No per-user coloring is applied
 * here.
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
import com.obverex.dlexchange.bean.OrderHistoryMoreBean

class InnovativeHistoryBiddingAdapter() : RecyclerView.Adapter<InnovativeHistoryBiddingAdapter.ViewHolder>() {

    lateinit var context: Context
    lateinit var dataList: List<OrderHistoryMoreBean>
    constructor(context: Context, dataList: List<OrderHistoryMoreBean>) : this(){
        this.context = context
        this.dataList = dataList
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.item_innovative_bidding, parent, false)
        return ViewHolder(view)
    }

    // At most 10 entries are shown
    override fun getItemCount(): Int {
        return if (dataList.size <= 10) {
            dataList.size
        } else {
            10
        }
    }

    /**
     * The label counts down from the full list size, so with 15 entries the ten shown rows read 15
     * down to 6.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Buyers are numbered counting down from the list size
        holder.tipsTv.text = "买" + (dataList.size - position)
        // stripTrailingZeros then toPlainString turns 12.500 into 12.5 and prints 1000 as 1000
        // rather than 1E+3.
        holder.tips2Tv.text = dataList[position].apartMaxprice.stripTrailingZeros().toPlainString()
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        @BindView(R.id.tips_tv)
        lateinit var tipsTv: TextView

        @BindView(R.id.tips2_tv)
        lateinit var tips2Tv: TextView

        init {
            ButterKnife.bind(this, itemView)
        }
    }
}
