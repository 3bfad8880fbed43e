/*
 * Fills a RecyclerView from OrderHistoryMoreBean items, showing at most ten rows. Each row shows
 * its 1-based rank, either the user account or the user name, and the maximum price without
 * trailing zeros. ButterKnife wires the three TextViews when each ViewHolder is created, which is
 * before any bind call. Context and dataList are lateinit, so after the no-arg constructor both
 * must be assigned before the RecyclerView asks for a count or a holder.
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

class AgreementTransactionHistory2Adapter : RecyclerView.Adapter<AgreementTransactionHistory2Adapter.ViewHolder> {
    /**
     * Chooses the second column: 2 shows userName, while 1 and any other value show userAccount.
     */
    private var type = 1
    lateinit var context: Context
    lateinit var dataList: List<OrderHistoryMoreBean>

    constructor()

    constructor(context: Context, dataList: List<OrderHistoryMoreBean>, type: Int = 1) : this() {
        this.context = context
        this.dataList = dataList
        this.type = type
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.item_agreement_transaction_history2, parent, false)
        return ViewHolder(view)
    }

    // Shows at most the first 10 entries
    override fun getItemCount(): Int {
        // With 25 items this returns 10, and with 4 items it returns 4, so every position passed
        // to onBindViewHolder is a valid index into dataList.
        return if (dataList.size > 10) 10 else dataList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Ranks start at 1, so position 0 shows "1".
        holder.tv1Tv.text = (position + 1).toString()
        holder.tv2Tv.text = when (type) {
            1 -> dataList[position].userAccount
            2 -> dataList[position].userName
            else -> dataList[position].userAccount
        }
        // A price of 12.500 shows as "12.5". A price of 100.00 strips to 1E+2, and toPlainString
        // prints it as "100" rather than in exponent form.
        holder.tv3Tv.text = dataList[position].apartMaxprice.stripTrailingZeros().toPlainString()
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        @BindView(R.id.tv1_tv)
        lateinit var tv1Tv: TextView
        @BindView(R.id.tv2_tv)
        lateinit var tv2Tv: TextView
        @BindView(R.id.tv3_tv)
        lateinit var tv3Tv: TextView

        init {
            ButterKnife.bind(this, itemView)
        }
    }
}
