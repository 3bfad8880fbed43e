/*
 * Feeds a RecyclerView with rows built from a list of TransactionRankBean, each row showing the
 * deal time and the user account, capped at the first ten entries. context and dataList are
 * lateinit, so the secondary constructor (or direct assignment) must run before the RecyclerView
 * calls any override. onCreateViewHolder inflates item_auction_trading_2, and the ViewHolder binds
 * its two TextViews through ButterKnife; onBindViewHolder then colours and fills them.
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

class AuctionTrading2Adapter() :
    RecyclerView.Adapter<AuctionTrading2Adapter.ViewHolder>() {
    lateinit var context: Context
    lateinit var dataList: List<TransactionRankBean>

    constructor(context: Context, dataList: List<TransactionRankBean>) : this() {
        this.context = context
        this.dataList = dataList
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemView =
            LayoutInflater.from(context).inflate(R.layout.item_auction_trading_2, parent, false)
        return ViewHolder(itemView)
    }

    // Shows at most 10 entries
    override fun getItemCount(): Int {
        // With 25 entries the count is 10, with 4 it is 4, and an empty list gives no rows.
        return if (dataList.size > 10) 10 else dataList.size
    }

    /**
     * Both branches set a colour because holders are recycled, and a reused row would otherwise
     * keep the previous row's colour. MyApplication.instance!! throws if the application instance
     * is null.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        // Highlight the rows of the logged-in user
        if (dataList[position].userID != MyApplication.instance!!.userDetailBean.userID) {
            holder.tv1Tv.setTextColor(context.resources.getColor(R.color.register_text_color))
            holder.tv2Tv.setTextColor(context.resources.getColor(R.color.register_text_color))
        } else {
            holder.tv1Tv.setTextColor(context.resources.getColor(R.color.main_color))
            holder.tv2Tv.setTextColor(context.resources.getColor(R.color.main_color))
        }
        holder.tv1Tv.text = dataList[position].dealTime
        holder.tv2Tv.text = dataList[position].userAccount
    }


    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        @BindView(R.id.tv_1)
        lateinit var tv1Tv: TextView
        @BindView(R.id.tv2_tv)
        lateinit var tv2Tv: TextView

        init {
            // Binding in init means both fields are filled as soon as onCreateViewHolder returns
            // the holder.
            ButterKnife.bind(this, itemView)
        }
    }

}
