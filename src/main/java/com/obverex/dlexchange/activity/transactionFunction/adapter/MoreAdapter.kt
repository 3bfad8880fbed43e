/*
 * Lists every order-history entry as a row of rank, user field, price and deal time, with no cap
 * on the count. The constructor's type chooses which user field fills the second column, and
 * needIcon decides whether the first row shows an image in place of its rank. Each bind sets both
 * visibilities so recycled holders show the right view.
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
import com.obverex.dlexchange.bean.OrderHistoryMoreBean
import java.math.BigDecimal

class MoreAdapter() : RecyclerView.Adapter<MoreAdapter.ViewHolder>() {

    /**
     * 1 fills the second column with userAccount, 2 with userName; any other value sets no text
     * there.
     */
    private var type: Int = 1
    private var needIcon = true
    lateinit var context: Context
    lateinit var dataList: List<OrderHistoryMoreBean>

    constructor(context: Context, dataList: List<OrderHistoryMoreBean>, type: Int = 1, needIcon: Boolean = true) : this() {
        this.context = context
        this.dataList = dataList
        this.type = type
        this.needIcon = needIcon
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.item_more, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Only position 0 can show the icon, and only when needIcon is true; every other case
        // shows the number.
        if (position == 0) {
            if (needIcon) {
                holder.text1.visibility = View.GONE
                holder.iv.visibility = View.VISIBLE
            } else {
                holder.text1.visibility = View.VISIBLE
                holder.iv.visibility = View.GONE
            }
        } else {
            holder.text1.visibility = View.VISIBLE
            holder.iv.visibility = View.GONE
        }
        // Rank is one-based: position 0 shows 1, position 4 shows 5.
        holder.text1.text = (position + 1).toString()

        when(type){
            1-> holder.text2.text = dataList[position].userAccount
            2-> holder.text2.text = dataList[position].userName
        }
        // compareTo ignores scale, so 0.00 counts as zero and is masked as ****; equals would
        // treat 0.00 and 0 as different.
        if(dataList[position].apartMaxprice.compareTo(BigDecimal.ZERO) == 0)
            holder.text3.text = "****"
        else
            holder.text3.text = dataList[position].apartMaxprice.stripTrailingZeros().toPlainString()
        holder.text4.text = dataList[position].dealTime
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        @BindView(R.id.text1)
        lateinit var text1: TextView

        @BindView(R.id.iv1_iv)
        lateinit var iv: ImageView

        @BindView(R.id.tv2_tv)
        lateinit var text2: TextView
        @BindView(R.id.tv3_tv)
        lateinit var text3: TextView
        @BindView(R.id.tv4_tv)
        lateinit var text4: TextView

        /**
         * Binding in init fills the lateinit views before onBindViewHolder touches them.
         */
        init {
            ButterKnife.bind(this, itemView)
        }
    }
}
