/*
 * Display-only RecyclerView adapter that shows each QulityConfigBean as a row with its key in one
 * TextView and its value in the other. Each row is inflated from item_qulity_message as a
 * ViewHolderSix, whose two fields ButterKnife fills when the holder is created. There is no click
 * handling, so the list only changes when dataList is replaced and the adapter is notified.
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
import com.obverex.dlexchange.bean.QulityConfigBean

/**
 * 品质
 */
class QulityMessageAdapter() : RecyclerView.Adapter<QulityMessageAdapter.ViewHolder>() {

    lateinit var context: Context
    var dataList: List<QulityConfigBean>? = null

    constructor(context: Context, dataList: List<QulityConfigBean>?) : this() {
        this.context = context
        this.dataList = dataList
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(R.layout.item_qulity_message, parent, false)
        return ViewHolderSix(view)
    }

    override fun getItemCount(): Int {
        // A null list shows no rows.
        return if (dataList != null) dataList!!.size else 0
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val viewHolder = holder as ViewHolderSix
        // For a null entry neither text is set, so a recycled holder keeps the text of the row it
        // showed before.
        if (dataList != null && dataList!![position] != null) {
            viewHolder.tvName.text = dataList?.get(position)?.key
            viewHolder.tvValue.text = dataList?.get(position)?.value
        }
    }

    open inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    inner class ViewHolderSix(itemView: View) : ViewHolder(itemView) {

        @BindView(R.id.qulity_message_tv_name)
        lateinit var tvName: TextView
        @BindView(R.id.qulity_message_tv_value)
        lateinit var tvValue: TextView

        init {
            ButterKnife.bind(this, itemView)
        }
    }
}
