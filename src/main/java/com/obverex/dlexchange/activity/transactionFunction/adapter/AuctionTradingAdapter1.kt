/*
 * Lists TransactionRankBean entries as rows of deal time and user account, showing either all of
 * them or only the first ten, as chosen by the isMore flag at construction. The logged-in user's
 * ID is read once in the constructor and kept in userID; rows with that ID get the main colour,
 * and all others are gray. A later change of user therefore only shows up in a newly built
 * adapter.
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
import com.obverex.dlexchange.bean.TransactionRankBean

class AuctionTradingAdapter1: RecyclerView.Adapter<AuctionTradingAdapter1.ViewHolder>{
    lateinit var context: Context
    lateinit var dataList:List<TransactionRankBean>
    private var isMore: Boolean = false
    private var userID: String = ""

    /**
     * The no-argument constructor leaves context and dataList uninitialised, so any adapter call
     * made before they are assigned throws.
     */
    constructor()
    constructor(context: Context, dataList: List<TransactionRankBean>, isMore : Boolean = false) : this() {
        this.context = context
        this.dataList = dataList
        this.isMore = isMore
        // The ?. chain with the ?: fallback keeps this line from throwing when the application
        // instance or its user detail is null; userID then becomes an empty string.
        this.userID = MyApplication.instance?.userDetailBean?.userID ?: ""

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemView =
            LayoutInflater.from(context).inflate(R.layout.item_auction_trading_1, parent, false)
        return ViewHolder(itemView)
    }

    // Without isMore at most 10 entries are shown
    override fun getItemCount(): Int {
        // For 25 entries, isMore true gives 25 and false gives 10; for 6 entries both give 6.
        return if (isMore) dataList.size else if (dataList.size > 10) 10 else dataList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.tv1.text = dataList[position].dealTime
        holder.tv2.text = dataList[position].userAccount
        // Highlight the rows of the logged-in user
        if (userID == dataList[position].userID) {
            holder.tv1.setTextColor(context.resources.getColor(R.color.main_color))
            holder.tv2.setTextColor(context.resources.getColor(R.color.main_color))
        } else {
            // The gray branch is needed so that a recycled holder loses a highlight left from an
            // earlier row.
            holder.tv1.setTextColor(context.resources.getColor(R.color.gray_17))
            holder.tv2.setTextColor(context.resources.getColor(R.color.gray_17))
        }

    }


    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        @BindView(R.id.tv_1)
        lateinit var tv1: TextView
        @BindView(R.id.tv_2)
        lateinit var tv2: TextView

        init {
            ButterKnife.bind(this, itemView)
        }
    }

}
