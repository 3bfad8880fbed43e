/*
 * Renders at most ten ranking entries in a RecyclerView, each row showing a countdown label and
 * the entry's quotation, and tints rows whose user ID matches the logged-in user's. The
 * two-argument constructor must be used, since it fills the lateinit context and list that view
 * creation and binding read; after the no-argument form alone, the first access to either throws.
 * Each ViewHolder binds its two text views through ButterKnife.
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
import com.obverex.dlexchange.bean.RankingList

class InnovativeBiddingAdapter() : RecyclerView.Adapter<InnovativeBiddingAdapter.ViewHolder>() {

    lateinit var context: Context
    lateinit var dataList: List<RankingList>
    constructor(context: Context, dataList: List<RankingList>) : this(){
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
     * Labels use the full list size, not the ten shown rows: with 12 entries, position 0 reads 12
     * and the last shown position 9 reads 3.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Buyers are numbered counting down from the list size
        holder.tipsTv.text = "买家" + (dataList.size - position)
        holder.tips2Tv.text = dataList[position].myQuotation
        val userDetailBean = MyApplication.instance?.getUserDetailBean()
        if (userDetailBean?.userID == dataList[position].userID) {
            // Both branches set the color because rows are recycled; without the gray branch a
            // reused row would keep the highlight.
            holder.tipsTv.setTextColor(context.getResources().getColor(R.color.fourth_color))
            holder.tips2Tv.setTextColor(context.getResources().getColor(R.color.fourth_color))
        } else {
            holder.tipsTv.setTextColor(context.getResources().getColor(R.color.gray_2))
            holder.tips2Tv.setTextColor(context.getResources().getColor(R.color.gray_2))
        }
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
