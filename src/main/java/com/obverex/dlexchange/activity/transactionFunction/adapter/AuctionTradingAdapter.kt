/*
 * Renders a full ranking list of TransactionRankBean entries with no cap on the count; each row
 * shows the rank, user account, apartMaxprice and deal time. context and dataList are lateinit and
 * are set by the secondary constructor, so an adapter made with the empty constructor fails on
 * first use unless both are assigned. Rows are inflated from item_auction_trading, and the
 * ViewHolder binds their views with ButterKnife.
 */
package com.obverex.dlexchange.activity.transactionFunction.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView
import butterknife.ButterKnife

import com.obverex.dlexchange.R
import com.obverex.dlexchange.bean.TransactionRankBean

class AuctionTradingAdapter() :
    RecyclerView.Adapter<AuctionTradingAdapter.ViewHolder>() {
    lateinit var context: Context
    lateinit var dataList: List<TransactionRankBean>

    constructor(context: Context, dataList: List<TransactionRankBean>) : this() {
        this.context = context
        this.dataList = dataList
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemView =
            LayoutInflater.from(context).inflate(R.layout.item_auction_trading, parent, false)
        return ViewHolder(itemView)
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The first place shows an image instead of its rank number
        if (position == 0) {
            holder.text1.visibility = View.GONE
            holder.ivNum.visibility = View.VISIBLE
        } else {
            // Visibility is reset in both branches because a holder that showed the first row can
            // be reused further down, and one from a lower row can be reused for the top.
            holder.text1.visibility = View.VISIBLE
            holder.ivNum.visibility = View.GONE
            // The rank is position plus one, so position 2 shows 3.
            holder.text1.text = (position + 1).toString()
        }
        // These three texts are set for every position, including the first.
        holder.text2.text = dataList[position].userAccount
        holder.text3.text = dataList[position].apartMaxprice
        holder.text4.text = dataList[position].dealTime
    }


    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        @BindView(R.id.text_1)
        lateinit var text1: TextView
        @BindView(R.id.image_num)
        lateinit var ivNum: ImageView
        @BindView(R.id.text_2)
        lateinit var text2: TextView
        @BindView(R.id.text_3)
        lateinit var text3: TextView
        @BindView(R.id.text_4)
        lateinit var text4: TextView

        init {
            ButterKnife.bind(this, itemView)
        }
    }

}
