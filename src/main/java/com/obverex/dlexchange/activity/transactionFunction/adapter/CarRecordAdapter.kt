/*
 * Shows a list of OutCar records in a RecyclerView, one row per record: the licence plate, then
 * the amount and time for leaving storage and for entering it. Each row is inflated from
 * item_car_record_item. Its ViewHolder binds the text views through ButterKnife, and
 * onBindViewHolder writes labelled strings into them.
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
import com.obverex.dlexchange.activity.settlement.barterer.bean.OutCar

class CarRecordAdapter : RecyclerView.Adapter<CarRecordAdapter.ViewHolder> {
    lateinit var context: Context
    lateinit var dataList: List<OutCar>

    /**
     * This constructor leaves context and dataList unset. getItemCount or onCreateViewHolder would
     * then throw until both are assigned.
     */
    constructor() : super()

    constructor(context: Context, dataList: List<OutCar>) : this() {
        this.context = context
        this.dataList = dataList
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val v = LayoutInflater.from(context).inflate(R.layout.item_car_record_item, parent, false)
        return ViewHolder(v)
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.carLicenseTv.text = "车牌号：" + dataList[position].carLicense
        // The ton unit is appended to each amount, so a carOutnet of 12.5 shows as "出库数量：12.5吨".
        holder.tv1.text = "出库数量：" + dataList[position].carOutnet + "吨"

        holder.tv2.text = "出库时间：" + dataList[position].carOutdate

        holder.tv3.text = "入库数量：" + dataList[position].carInnet + "吨"

        holder.tv4.text = "入库时间：" + dataList[position].carIndate

    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        @BindView(R.id.car_license_tv)
        lateinit var carLicenseTv: TextView
        @BindView(R.id.tv_1)
        lateinit var tv1: TextView
        @BindView(R.id.tv_2)
        lateinit var tv2: TextView
        @BindView(R.id.tv_3)
        lateinit var tv3: TextView
        @BindView(R.id.tv_4)
        lateinit var tv4: TextView

        init {
            // Binding in init sets the fields once per holder, before any onBindViewHolder call
            // uses them.
            ButterKnife.bind(this, itemView)
        }
    }
}
