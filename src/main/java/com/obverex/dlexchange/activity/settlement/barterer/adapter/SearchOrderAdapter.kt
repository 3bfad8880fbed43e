/*
 * Lists search-order records in a RecyclerView, one four-column row per SearchOrderBean. The full
 * constructor sets both context and dataList. With the no-arg constructor, dataList must be
 * assigned before the adapter is attached, because getItemCount reads the lateinit field directly.
 * onBindViewHolder formats each record's fields into tv1 to tv4.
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
import com.obverex.dlexchange.bean.SearchOrderBean

class SearchOrderAdapter:RecyclerView.Adapter<SearchOrderAdapter.ViewHolder> {
    lateinit var dataList:List<SearchOrderBean>
    lateinit var context:Context

    constructor()

    constructor(context:Context,dataList:List<SearchOrderBean>){
        this.context = context
        this.dataList = dataList
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(R.layout.item_search_order,parent,false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.tv1.text = dataList[position].outNum
        // stripTrailingZeros drops zero padding and toPlainString keeps the result out of exponent
        // form, so 12.500 shows as 12.5吨 and 100.00 as 100吨 rather than 1E+2吨.
        holder.tv2.text = StringBuilder().append(dataList[position].forwardNumber.stripTrailingZeros().toPlainString()).append("吨").toString()
        holder.tv3.text =
                when(dataList[position].forwardType){
                    1->{
                        "转出"
                    }
                    2->{
                        "转入"
                    }
                    else->""
                }
        // crttime is shown as it stands, with no formatting applied.
        holder.tv4.text = dataList[position].crttime
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView){
        @BindView(R.id.tv_1)
        lateinit var tv1:TextView

        @BindView(R.id.tv_2)
        lateinit var tv2:TextView

        @BindView(R.id.tv_3)
        lateinit var tv3:TextView

        @BindView(R.id.tv_4)
        lateinit var tv4:TextView

        init {
            ButterKnife.bind(this,itemView)
        }
    }
}
