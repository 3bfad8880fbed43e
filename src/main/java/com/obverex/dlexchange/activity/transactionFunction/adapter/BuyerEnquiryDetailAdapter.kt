/*
 * A RecyclerView adapter that shows one row per item of dataList, with name, time, price and
 * weight text and at most one visible action view. ViewHolder inflates item_buyer_enquiry and
 * fills its fields through ButterKnife. onBindViewHolder sets the text and picks the action view
 * from the item's state fields. Commit taps go, by row position, to the listener registered with
 * setOnCommitClickedListener.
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

class BuyerEnquiryDetailAdapter() : RecyclerView.Adapter<BuyerEnquiryDetailAdapter.ViewHolder>() {
    /**
     * While this is null, taps on the commit view do nothing.
     */
    private var listener : OnCommitClickedListener? = null
    /**
     * Reading context or dataList before it is assigned throws
     * UninitializedPropertyAccessException, so the no-argument constructor needs both set before
     * the RecyclerView binds.
     */
    lateinit var context: Context
    lateinit var dataList: List<BuyerEnquiryListItemBean>

    fun setOnCommitClickedListener(listener : OnCommitClickedListener){
        this.listener = listener
    }

    constructor(context: Context, dataList : List<BuyerEnquiryListItemBean>) : this(){
        this.context = context
        this.dataList = dataList
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // attachToRoot is false because the RecyclerView adds the row itself, while parent still
        // supplies layout params for the XML root.
        val view = LayoutInflater.from(context).inflate(R.layout.item_buyer_enquiry, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
       return dataList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.nameTv.text = dataList[position].userName
        holder.timeTv.text = dataList[position].crttime
        // An orderTradmarket of 1 shows agentBuyprice and any other value shows apartMaxprice.
        // stripTrailingZeros with toPlainString turns 12.500 into "12.5" and 100.00 into "100"
        // rather than "1E+2".
        holder.priceTv.text = if (dataList[position].orderTradmarket == 1) dataList[position].agentBuyprice.stripTrailingZeros()?.toPlainString() else dataList[position].apartMaxprice.stripTrailingZeros()?.toPlainString()
        holder.weightTv.text = dataList[position].apartMaxton.stripTrailingZeros()?.toPlainString()
        // Each bind installs a fresh listener that captures this bind's position and reports that
        // index even if the item later moves without a rebind.
        holder.commitTv.setOnClickListener(object : View.OnClickListener{
            override fun onClick(view : View) {
                listener?.onCommitClicked(position)
            }
        })
        // Which action views are shown depends on the enquiry state
        when(dataList[position].apartState){
            // For orderTradmarket 1, commitTv shows only when agentSellstate is 2, and refuse2Tv
            // shows otherwise. For orderTradmarket 3, commitTv shows.
            1 -> {
                if (dataList[position].orderTradmarket == 1){
                    if (dataList[position].agentSellstate != 2){
                        holder.commitTv.visibility = View.GONE
                        holder.agreeTv.visibility = View.GONE
                        holder.refuseTv.visibility = View.GONE
                        holder.cancelTv.visibility = View.GONE
                        holder.refuse2Tv.visibility = View.VISIBLE
                    }else {
                        holder.commitTv.visibility = View.VISIBLE
                        holder.agreeTv.visibility = View.GONE
                        holder.refuseTv.visibility = View.GONE
                        holder.cancelTv.visibility = View.GONE
                        holder.refuse2Tv.visibility = View.GONE
                    }
                }else if (dataList[position].orderTradmarket == 3){
                    holder.commitTv.visibility = View.VISIBLE
                    holder.agreeTv.visibility = View.GONE
                    holder.refuseTv.visibility = View.GONE
                    holder.cancelTv.visibility = View.GONE
                    holder.refuse2Tv.visibility = View.GONE
                }
            }
            // States 2, 3 and 4 each leave exactly one view visible: agreeTv, refuseTv and
            // cancelTv respectively.
            2 -> {
                holder.commitTv.visibility = View.GONE
                holder.agreeTv.visibility = View.VISIBLE
                holder.refuseTv.visibility = View.GONE
                holder.cancelTv.visibility = View.GONE
                holder.refuse2Tv.visibility = View.GONE
            }
            3 -> {
                holder.commitTv.visibility = View.GONE
                holder.agreeTv.visibility = View.GONE
                holder.refuseTv.visibility = View.VISIBLE
                holder.cancelTv.visibility = View.GONE
                holder.refuse2Tv.visibility = View.GONE
            }
            4 -> {
                holder.commitTv.visibility = View.GONE
                holder.agreeTv.visibility = View.GONE
                holder.refuseTv.visibility = View.GONE
                holder.refuse2Tv.visibility = View.GONE
                holder.cancelTv.visibility = View.VISIBLE
            }
            else -> {
                // Any other apartState hides all five action views.
                holder.commitTv.visibility = View.GONE
                holder.agreeTv.visibility = View.GONE
                holder.refuseTv.visibility = View.GONE
                holder.cancelTv.visibility = View.GONE
                holder.refuse2Tv.visibility = View.GONE
            }
        }
    }

    inner class ViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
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
        @BindView(R.id.refuse2_tv)
        lateinit var refuse2Tv : TextView

        var isLayoutFinish = false

        init {
            // bind runs the generated ViewBinding constructor, filling the nine lateinit fields
            // before onBindViewHolder reads them.
            ButterKnife.bind(this, itemView)
        }
    }

    /**
     * The implementer receives the adapter position of the row whose commitTv was tapped.
     */
    interface OnCommitClickedListener{
        fun onCommitClicked(position : Int)
    }

}
