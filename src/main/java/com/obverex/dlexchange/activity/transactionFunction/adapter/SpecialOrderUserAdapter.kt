/*
 * Shows every SpecialDealerBean in a RecyclerView row with its account code, userName and crttime,
 * plus a delete control. The type set through setType decides whether that control is visible.
 * Taps on it are forwarded as the row position to the listener registered with
 * setOnItemClickedListener. Unlike the other two adapters here, the row count is not capped.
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
import com.obverex.dlexchange.bean.SpecialDealerBean

class SpecialOrderUserAdapter() : RecyclerView.Adapter<SpecialOrderUserAdapter.ViewHolder>() {
    lateinit var context: Context
    lateinit var dataList: List<SpecialDealerBean>
    /**
     * Optional; while it is null, delete taps do nothing.
     */
    private var listener: onItemClickedListener? = null
    /**
     * Defaults to 1, which shows the delete control; 2 hides it, and any other value leaves
     * whatever visibility the recycled row had before.
     */
    private var type = 1

    interface onItemClickedListener {
        fun onDeleteClicked(position: Int)
    }

    constructor(context: Context, dataList: List<SpecialDealerBean>) : this() {
        this.context = context
        this.dataList = dataList
    }

    fun setOnItemClickedListener(listener: onItemClickedListener) {
        this.listener = listener
    }

    fun setType(type: Int) {
        this.type = type
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_special_order_user, parent, false))
    }

    override fun getItemCount(): Int {
        // No cap applies: every entry gets a row, and an empty list shows none.
        return dataList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The account follows a fixed label and is followed by a trailing space.
        holder.codeTv.text = "交易商代码: " + dataList[position].userAccount + " "
        holder.nameTv.text = dataList[position].userName
        holder.timeTv.text = dataList[position].crttime
        // setType does not refresh rows on its own, so rows already bound keep their old
        // visibility until they are bound again.
        when (type) {
            1 -> holder.deleteTv.visibility = View.VISIBLE
            2 -> holder.deleteTv.visibility = View.GONE
        }
        holder.deleteTv.setOnClickListener {
            // The index passed is the position captured when this row was last bound, not one read
            // at click time.
            listener?.onDeleteClicked(position)
        }
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        @BindView(R.id.code_tv)
        lateinit var codeTv: TextView
        @BindView(R.id.name_tv)
        lateinit var nameTv: TextView
        @BindView(R.id.time_tv)
        lateinit var timeTv: TextView
        @BindView(R.id.delete_tv)
        lateinit var deleteTv: TextView

        init {
            ButterKnife.bind(this, itemView)
        }

    }


}
