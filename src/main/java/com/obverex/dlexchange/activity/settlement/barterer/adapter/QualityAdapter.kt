/*
 * Renders quality information as a table in a RecyclerView, with a title row followed by one
 * key/value row per entry. The constructor copies the given entries into the adapter's own list
 * and puts a synthetic title entry (showType 1) in front. getItemViewType passes each entry's
 * showType to onCreateViewHolder, which picks the row layout for 0 and the title layout otherwise.
 * For three input entries the list holds four rows, and position 1 shows the first input entry.
 */
package com.obverex.dlexchange.activity.settlement.barterer.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView
import butterknife.ButterKnife

import com.obverex.dlexchange.R
import com.obverex.dlexchange.activity.settlement.barterer.bean.QualityInformationAll

class QualityAdapter : RecyclerView.Adapter<QualityAdapter.ViewHolder> {
    /**
     * Starts as an empty list, so a null or empty constructor argument leaves the adapter with no
     * rows and no title.
     */
    var dataList: MutableList<QualityInformationAll>? = ArrayList()
    lateinit var context:Context

    constructor()

    constructor(context: Context, dataList:List<QualityInformationAll>?){
        this.context = context
        if(dataList != null && dataList.isNotEmpty()){
            dataList.also {
                this.dataList?.clear()
                // Title row goes first
                this.dataList?.add(0,QualityInformationAll(showType = 1))
                this.dataList?.addAll(it)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Only showType 0 gets a data row; any other value, not just 1, falls through to the title
        // layout.
        if(viewType == 0){
            val view = inflater.inflate(R.layout.item_quality,parent,false)
            return ViewHolderSix(view)
        }
        val view = inflater.inflate(R.layout.item_quality_title,parent,false)
        return ViewHolderTitle(view)

    }

    override fun getItemCount(): Int {
        return dataList?.size ?: 0
    }

    override fun getItemViewType(position: Int): Int {
        return dataList!![position].showType
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The title layout has no bound views, so there is nothing to fill per position.
        if(holder is ViewHolderTitle){

        }else if( holder is ViewHolderSix){
            // value1 goes to the view with the out id and value2 to the view with the in id.
            holder.tvKey.text = dataList?.get(position)?.key
            holder.tvValueOut.text = dataList?.get(position)?.value1
            holder.tvValueIn.text = dataList?.get(position)?.value2
        }
    }

    open inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    inner class ViewHolderTitle(itemView: View) : ViewHolder(itemView){
        init {
            ButterKnife.bind(this,itemView)
        }
    }

    inner class ViewHolderSix(itemView: View) : ViewHolder(itemView){
        @BindView(R.id.item_quality_tv_key)
        lateinit var tvKey:TextView
        @BindView(R.id.item_quality_tv_value_out)
        lateinit var tvValueOut:TextView
        @BindView(R.id.item_quality_tv_value_in)
        lateinit var tvValueIn:TextView

        init {
            ButterKnife.bind(this,itemView)
        }
    }

}
