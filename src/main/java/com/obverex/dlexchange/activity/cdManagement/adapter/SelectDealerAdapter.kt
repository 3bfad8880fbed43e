/*
 * Shows a list of dealers, one row each with the dealer's userName, and reports a tapped row's
 * position to an optional listener. Build it with the two-argument constructor: context and
 * dataList are lateinit, so with the empty constructor, inflating or counting rows would throw.
 */
package com.obverex.dlexchange.activity.cdManagement.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView
import butterknife.ButterKnife

import com.obverex.dlexchange.R
import com.obverex.dlexchange.bean.DealerBean

class SelectDealerAdapter() : RecyclerView.Adapter<SelectDealerAdapter.ViewHolder>() {


    /**
     * Stays null until set; taps on rows are then ignored.
     */
    private var listener: OnItemClickedListener? = null

    fun setOnItemClickedListener(listener: OnItemClickedListener) {
        this.listener = listener
    }


    lateinit var context: Context
    lateinit var dataList: List<DealerBean>

    constructor(context: Context, dataList: List<DealerBean>) : this() {
        this.context = context
        this.dataList = dataList
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // attachToRoot is false because RecyclerView adds the row to the parent itself, while
        // parent still supplies the layout params.
        val view = LayoutInflater.from(context).inflate(R.layout.item_select_dealer, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.dealerNameTv.text = dataList[position].userName
        // The whole row is clickable, and it reports the position it was bound at, not the dealer
        // object.
        holder.rootView.setOnClickListener {
            if (listener != null) {
                listener!!.OnItemClicked(position)
            }
        }
    }


    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        @BindView(R.id.dealer_name_tv)
        lateinit var dealerNameTv: TextView
        @BindView(R.id.root_view)
        lateinit var rootView: LinearLayout

        init {
            // Fills dealerNameTv and rootView from this row's view, so they are ready before any
            // bind call reads them.
            ButterKnife.bind(this, itemView)
        }
    }


    fun interface OnItemClickedListener {
        fun OnItemClicked(position: Int)
    }
}
