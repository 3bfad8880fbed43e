/*
 * Binds a list of BuyerEnquiryListItemBean rows into item_buyer_enquiry views for a RecyclerView,
 * showing name, time, price and weight text per row. onBindViewHolder chooses which single action
 * view to show from apartState, and when apartState is 1 it chooses from agentSellstate instead.
 * Only commitTv gets a click handler, and it forwards the row position to the optional
 * OnCommitClickedListener. context and dataList must be assigned before the RecyclerView first
 * calls the adapter.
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

class BuyerEnquiryDetail2Adapter() : RecyclerView.Adapter<BuyerEnquiryDetail2Adapter.ViewHolder>() {

    /**
     * The no-argument constructor leaves context and dataList unassigned, so the first
     * onCreateViewHolder or getItemCount call throws UninitializedPropertyAccessException unless
     * both are set first.
     */
    lateinit var context: Context
    lateinit var dataList: List<BuyerEnquiryListItemBean>

    /**
     * Stays null until setOnCommitClickedListener is called, and commit taps are ignored while it
     * is null.
     */
    private var listener: OnCommitClickedListener? = null

    constructor(context: Context, dataList: List<BuyerEnquiryListItemBean>) : this() {
        this.context = context
        this.dataList = dataList
    }

    interface OnCommitClickedListener {
        /**
         * position is the adapter position captured when the row was bound, not when it was
         * tapped.
         */
        fun onCommitClicked(position: Int)
    }

    fun setOnCommitClickedListener(listener: OnCommitClickedListener) {
        this.listener = listener
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // attachToRoot is false because RecyclerView attaches the row itself, while passing parent
        // still gives the root its layout params.
        val root = LayoutInflater.from(context).inflate(R.layout.item_buyer_enquiry, parent, false)
        return ViewHolder(root)
    }

    /**
     * The count reads dataList on every call, so after the list changes the adapter must be
     * notified before rows are rebound.
     */
    override fun getItemCount() = dataList.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.nameTv.text = dataList[position].userName
        holder.timeTv.text = dataList[position].crttime
        // A row with orderTradmarket equal to 1 shows agentBuyprice; any other value shows
        // apartMaxprice. stripTrailingZeros followed by toPlainString prints 12.500 as "12.5", and
        // prints 100.00 as "100" rather than "1E+2".
        holder.priceTv.text = if (dataList[position].orderTradmarket != 1)
            dataList[position].apartMaxprice.stripTrailingZeros()?.toPlainString()
        else dataList[position].agentBuyprice.stripTrailingZeros()?.toPlainString()

        holder.weightTv.text = dataList[position].apartMaxton.stripTrailingZeros()?.toPlainString()
        // Each bind replaces the holder's previous click handler, so a recycled row never reports
        // its old position. The listener is read at click time, so one set after binding still
        // receives taps.
        holder.commitTv.setOnClickListener {
            if (listener != null) listener!!.onCommitClicked(position)
        }

        /**
         *状态:
         * 0:正常, 1:待确认, 2: 待落单,3:拒绝,
         * 4:要约取消 ,5:无效, 6:已成交
         */
        /** --
         * 订购代理状态
         *  1:待确认，
         *     2:待审核,
         *         3:拒绝,
         *            4:正常,
         *               5:无效
         */
        when (dataList[position].apartState) {
            1 -> {
                // When apartState is 1, the visible action is decided only by agentSellstate.
                when (dataList[position].agentSellstate) {
                    1 -> {
                        holder.commitTv.visibility = View.VISIBLE
                        holder.agreeTv.visibility = View.GONE
                        holder.refuseTv.visibility = View.GONE
                        holder.cancelTv.visibility = View.GONE
                        holder.refuse2Tv.visibility = View.GONE
                    }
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
                    else -> {
                        holder.commitTv.visibility = View.GONE
                        holder.agreeTv.visibility = View.GONE
                        holder.refuseTv.visibility = View.GONE
                        holder.cancelTv.visibility = View.GONE
                        holder.refuse2Tv.visibility = View.VISIBLE
                    }


                }

            }
            // Each branch writes the visibility of all five action views, so at most one of them
            // is visible. This matters because a recycled holder keeps the visibility from its
            // last bind.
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
            // apartState 4 is the only case that shows cancelTv.
            4 -> {
                holder.commitTv.visibility = View.GONE
                holder.agreeTv.visibility = View.GONE
                holder.refuseTv.visibility = View.GONE
                holder.refuse2Tv.visibility = View.GONE
                holder.cancelTv.visibility = View.VISIBLE
            }
            else -> {
                // Any apartState not matched above hides every action, so the row shows only its
                // text fields.
                holder.commitTv.visibility = View.GONE
                holder.agreeTv.visibility = View.GONE
                holder.refuseTv.visibility = View.GONE
                holder.cancelTv.visibility = View.GONE
                holder.refuse2Tv.visibility = View.GONE
            }


        }
    }


    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        @BindView(R.id.name_tv)
        lateinit var nameTv: TextView
        @BindView(R.id.time_tv)
        lateinit var timeTv: TextView
        @BindView(R.id.weight_tv)
        lateinit var weightTv: TextView
        @BindView(R.id.price_tv)
        lateinit var priceTv: TextView
        @BindView(R.id.commit_tv)
        lateinit var commitTv: TextView
        @BindView(R.id.agree_tv)
        lateinit var agreeTv: TextView
        @BindView(R.id.refuse_tv)
        lateinit var refuseTv: TextView
        @BindView(R.id.cancel_tv)
        lateinit var cancelTv: TextView
        @BindView(R.id.refuse2_tv)
        lateinit var refuse2Tv: TextView
        var isLayoutFinish = false

        init {
            // This must run in the holder's init so all nine views exist before onBindViewHolder
            // writes to them.
            ButterKnife.bind(this, itemView)
        }
    }
}
