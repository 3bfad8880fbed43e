/*
 * RecyclerView adapter that shows BuyerEnquiryListItemBean rows in the item_my_orientation layout.
 * Create it with the two-argument constructor, or set both lateinit properties, before
 * RecyclerView asks for the count or a view; otherwise reading them throws
 * UninitializedPropertyAccessException. Each bind fills the name, time, price and tonnage text and
 * shows at most one of four action labels, chosen by apartState. ButterKnife fills the
 * ViewHolder's view fields when the holder is constructed.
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

class MyOrientationDetailAdapter() : RecyclerView.Adapter<MyOrientationDetailAdapter.ViewHolder>() {
    lateinit var context: Context
    /**
     * getItemCount and onBindViewHolder read this list directly on every call. If it changes, the
     * adapter must be notified so the rows are redrawn.
     */
    lateinit var dataList: List<BuyerEnquiryListItemBean>

    constructor(context: Context, dataList: List<BuyerEnquiryListItemBean>) : this() {
        this.context = context
        this.dataList = dataList
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyOrientationDetailAdapter.ViewHolder {
        val inflate = LayoutInflater.from(context).inflate(R.layout.item_my_orientation, parent, false)
        return ViewHolder(inflate)
    }

    override fun getItemCount(): Int = dataList.size

    override fun onBindViewHolder(holder: MyOrientationDetailAdapter.ViewHolder, position: Int) {
        holder.nameTv.text =dataList[position].userName
        holder.timeTv.text =dataList[position].crttime
        // orderTradmarket picks the price source: 1 uses agentBuyprice, and any other value uses
        // apartMaxprice.
        holder.priceTv.text =
                if(dataList[position].orderTradmarket==1){
                    // stripTrailingZeros followed by toPlainString trims the decimal and avoids
                    // exponent notation, so 12.500 shows as 12.5 and 100.00 shows as 100 rather
                    // than 1E+2.
                    dataList[position].agentBuyprice.stripTrailingZeros()?.toPlainString()
                } else
                dataList[position].apartMaxprice.stripTrailingZeros()?.toPlainString()
        holder.weightTv.text =dataList[position].apartMaxton.stripTrailingZeros()?.toPlainString()
        // only the action view matching apartState is shown
        when(dataList[position].apartState){
            1->{
                holder.commitTv.visibility=View.VISIBLE
                holder.agreeTv.visibility=View.GONE
                holder.refuseTv.visibility=View.GONE
                holder.cancelTv.visibility=View.GONE
            }
            2->{
                holder.commitTv.visibility=View.GONE
                holder.agreeTv.visibility=View.VISIBLE
                holder.refuseTv.visibility=View.GONE
                holder.cancelTv.visibility=View.GONE
            }
            3->{
                holder.commitTv.visibility=View.GONE
                holder.agreeTv.visibility=View.GONE
                holder.refuseTv.visibility=View.VISIBLE
                holder.cancelTv.visibility=View.GONE
            }
            4->{
                holder.commitTv.visibility=View.GONE
                holder.agreeTv.visibility=View.GONE
                holder.refuseTv.visibility=View.GONE
                holder.cancelTv.visibility=View.VISIBLE
            }
            else->{
                holder.commitTv.visibility=View.GONE
                holder.agreeTv.visibility=View.GONE
                holder.refuseTv.visibility=View.GONE
                holder.cancelTv.visibility=View.GONE
            }
        }
    }

    /**
     * As an inner class, each holder keeps a reference to its adapter instance.
     */
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var isLayoutFinish = false

        @BindView(R.id.name_tv)
        lateinit var nameTv: TextView
        @BindView(R.id.time_tv)
        lateinit var timeTv: TextView
        @BindView(R.id.price_tv)
        lateinit var priceTv: TextView
        @BindView(R.id.weight_tv)
        lateinit var weightTv: TextView
        @BindView(R.id.commit_tv)
        lateinit var commitTv: TextView
        @BindView(R.id.agree_tv)
        lateinit var agreeTv: TextView
        @BindView(R.id.refuse_tv)
        lateinit var refuseTv: TextView
        @BindView(R.id.cancel_tv)
        lateinit var cancelTv: TextView

        /**
         * Looks up the matching binding class for this holder and assigns every lateinit view
         * field. Reading a field before this call throws.
         */
        init {
            ButterKnife.bind(this, itemView)
        }
    }
}
