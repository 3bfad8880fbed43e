/*
 * Shows quality information as one title row followed by one row per entry. The secondary
 * constructor puts a synthetic header item before the caller's entries, getItemViewType reads each
 * item's showType, onCreateViewHolder maps it to a title or normal holder, and onBindViewHolder
 * fills only normal holders from that same list.
 */
package com.obverex.dlexchange.activity.settlement.broker.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView
import butterknife.ButterKnife

import com.obverex.dlexchange.R
import com.obverex.dlexchange.activity.settlement.broker.bean.QualityInformationAll

class VTQualityAdapter() : RecyclerView.Adapter<VTQualityAdapter.ViewHolder>() {
    lateinit var context: Context
    var dataList: MutableList<QualityInformationAll>? = mutableListOf()

    constructor(context: Context, dataList: MutableList<QualityInformationAll>?) : this () {
        this.context = context
        // A null or empty list leaves dataList empty, so no title row appears either; otherwise
        // the header goes to index 0 and the entries follow, e.g. three entries give four items.
        if (null != dataList && dataList.size > 0) {
            this.dataList?.clear()
            this.dataList?.add(0, QualityInformationAll(showType = 1))
            this.dataList?.addAll(dataList)
        }
    }

    override fun getItemViewType(position: Int): Int {
        // Throws if an entry's showType is null; entries must carry 0 to render as normal rows.
        return dataList!![position]!!.showType!!
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VTQualityAdapter.ViewHolder {
        val inflate = LayoutInflater.from(parent.context)
        return when (viewType) {
            // Only 0 yields a normal row; the header's 1 and any other value fall through to the
            // title layout.
            0 -> ViewHolderSix(inflate.inflate(R.layout.item_quality, parent, false))
            else -> ViewHolderTitle(inflate.inflate(R.layout.item_quality_title, parent, false))
        }
    }

    override fun getItemCount(): Int {
        return dataList?.size ?: 0
    }

    open class ViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {

    }

    //item类型：title
    class ViewHolderTitle(itemView: View) : ViewHolder(itemView) {
        init {
            ButterKnife.bind(this, itemView)
        }
    }

    //item类型：普通
    class ViewHolderSix(itemView: View) : VTQualityAdapter.ViewHolder(itemView) {
        @BindView(R.id.item_quality_tv_key)
        lateinit var tvKey: TextView
        @BindView(R.id.item_quality_tv_value_out)
        lateinit var tvValueOut: TextView
        @BindView(R.id.item_quality_tv_value_in)
        lateinit var tvValueIn: TextView

        init {
            ButterKnife.bind(this, itemView)
        }
    }


    override fun onBindViewHolder(holder: VTQualityAdapter.ViewHolder, position: Int) {
        when (holder) {
            //title没数据需要显示
            is ViewHolderTitle -> {

            } //普通
            is ViewHolderSix -> {
                // position indexes the list directly because the header already occupies index 0
                // of dataList, so no offset is needed.
                holder.tvKey.text = dataList?.get(position)?.key
                holder.tvValueOut.text = dataList?.get(position)?.value1
                holder.tvValueIn.text = dataList?.get(position)?.value2
            }
        }
    }

}
