/*
 * Shows outbound-order tasks as RecyclerView rows and reports row clicks to an optional listener.
 * The secondary constructor supplies the context, the shared task list and a history flag.
 * onCreateViewHolder inflates a row whose ViewHolder binds its text views at creation.
 * onBindViewHolder fills those views from the task at the given position and wires the detail and
 * outbound buttons to the listener with that position.
 */
package com.obverex.dlexchange.activity.depotFunction.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView
import butterknife.ButterKnife

import com.obverex.dlexchange.R
import com.obverex.dlexchange.bean.MyTaskBean

/**
 * The primary constructor leaves context and dataList unset, so any call that reads them throws
 * until they are assigned.
 */
class MyTaskAdapter() : RecyclerView.Adapter<MyTaskAdapter.ViewHolder>() {

    /**
     * The listener is looked up at click time, so one set after binding still gets clicks; while
     * it is null, clicks do nothing.
     */
    private var listener : OnItemClickedListener? = null
    /**
     * When true, the outbound button is hidden in every bound row.
     */
    private var isHistory = false
    fun setOnItemClickedListener(listener: OnItemClickedListener) {
        this.listener = listener
    }

    lateinit var dataList: MutableList<MyTaskBean>
    lateinit var context: Context

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyTaskAdapter.ViewHolder {
        // The row is not attached here because RecyclerView adds it to the parent itself.
        val view = LayoutInflater.from(context).inflate(R.layout.item_depot_my_task, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int = dataList.size

    override fun onBindViewHolder(holder: MyTaskAdapter.ViewHolder, position: Int) {

        holder.numTv.text = "出库单号:" + dataList[position].orderOutnum
        holder.categoryTv.text = dataList[position].grainTypeStr
        holder.varietyTv.text = dataList[position].grainVarietyStr
        // For example, an amount of 12.500 shows as "12.5". An amount of 100 becomes 1E+2 after
        // stripping, and toPlainString turns it back into "100" rather than exponent form.
        holder.weightTv.text = dataList[position].outNumber.stripTrailingZeros().toPlainString()
        holder.yearTv.text = dataList[position].orderYear
        holder.tv1.text = "扦样等级：${dataList[position].orderGraingrade}"
        holder.tv2.text = "仓号：${dataList[position].depotNumName}"
        holder.tv3.text = "经办人：${dataList[position].outClientname}"
        holder.tv4.text = "买方：${dataList[position].buyUserName}"
        holder.timeTv.text = dataList[position].outOutdate
        if (isHistory) {
            holder.outTv.visibility = View.GONE
        }

        // Each lambda captures the position passed to this bind call, so the listener receives
        // that index into dataList.
        holder.detailTv.setOnClickListener {
            listener?.onDetailClicked(position)
        }
        holder.outTv.setOnClickListener {
            listener?.onOutDepotClicked(position)
        }

    }


    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        @BindView(R.id.num_tv)
        lateinit var numTv: TextView
        @BindView(R.id.category_tv)
        lateinit var categoryTv: TextView
        @BindView(R.id.variety_tv)
        lateinit var varietyTv: TextView
        @BindView(R.id.year_tv)
        lateinit var yearTv: TextView
        @BindView(R.id.weight_tv)
        lateinit var weightTv: TextView
        @BindView(R.id.tv_1)
        lateinit var tv1: TextView
        @BindView(R.id.tv_2)
        lateinit var tv2: TextView
        @BindView(R.id.tv_3)
        lateinit var tv3: TextView
        @BindView(R.id.tv_4)
        lateinit var tv4: TextView
        @BindView(R.id.time_tv)
        lateinit var timeTv: TextView
        @BindView(R.id.out_tv)
        lateinit var outTv: TextView
        @BindView(R.id.detail_tv)
        lateinit var detailTv: TextView


        /**
         * Runs after the property declarations, so all twelve fields are filled before
         * onBindViewHolder reads them.
         */
        init {
            ButterKnife.bind(this, itemView)
        }
    }


    constructor(context: Context, dataList: MutableList<MyTaskBean>, isHistory: Boolean = false) : this() {
        this.context = context
        // The caller's list is stored, not copied, so later changes to it show up in getItemCount
        // and in binding.
        this.dataList = dataList
        this.isHistory = isHistory
    }


    /**
     * Both callbacks receive the index, in the adapter's list, of the row that was clicked.
     */
    interface OnItemClickedListener {

        fun onOutDepotClicked(position: Int)
        fun onDetailClicked(position: Int)


    }


}
