/*
 * Shows payment records as a RecyclerView list. Each row gives the creation time, the outbound
 * number, the paid quantity in tons, the paid amount in yuan, a colored status label and a query
 * link. The status comes from outMytake first and from outStep second. Tapping the link starts
 * CarRecordActivity with the row's outID. Row views reach the holder through ButterKnife when each
 * ViewHolder is created, before onBindViewHolder writes to them.
 */
package com.obverex.dlexchange.activity.transactionFunction.adapter

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView
import butterknife.ButterKnife

import com.obverex.dlexchange.R
import com.obverex.dlexchange.activity.transactionFunction.CarRecordActivity
import com.obverex.dlexchange.bean.PayRecordBean

/**
 * The no-argument constructor leaves dataList and context unset, so the first onCreateViewHolder
 * or getItemCount on such an instance throws.
 */
class ShippingRecordAdapter() : RecyclerView.Adapter<ShippingRecordAdapter.ViewHolder>() {
    lateinit var dataList: List<PayRecordBean>
    lateinit var context: Context

    constructor(context: Context, dataList: List<PayRecordBean>) : this() {
        this.context = context
        this.dataList = dataList
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // Passing parent with attachToRoot false gives the row its layout params from the list
        // without adding it, since RecyclerView adds the view itself.
        val view: View = LayoutInflater.from(context).inflate(R.layout.item_shipping_record, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The separator is hidden only above the first row. Both branches set visibility because a
        // recycled holder that once showed row 0 would otherwise stay hidden at other positions.
        if (position==0){
            holder.spliteView.visibility = View.GONE
        }else{
            holder.spliteView.visibility = View.VISIBLE
        }
        holder.timeTv.text=dataList[position].crttime
        holder.outBoundTv.text=dataList[position].orderOutnum
        // stripTrailingZeros followed by toPlainString drops zero decimals without switching to
        // scientific notation, so 12.500 shows as 12.5 and 100.00 as 100.
        holder.weight1Tv.text="已付款数量："+dataList[position].payNumber.stripTrailingZeros().toPlainString() + " 吨"
        holder.priceTv.text="已付金额："+dataList[position].payPrice.stripTrailingZeros().toPlainString() + " 元"
        // A value of 1 takes precedence, so outStep is not read for such records.
        if (dataList[position].outMytake==1){
            //买方自提
            holder.typeTv.text="买方自提"
            holder.typeTv.setTextColor(Color.parseColor("#999999"))
        }else{
            // A step outside 0 to 8, or step 2 without outMytake 2, leaves the status text empty.
            holder.typeTv.text=""
            when (dataList[position].outStep) {
                0 -> {
                    holder.typeTv.text="未交收"
                    holder.typeTv.setTextColor(Color.parseColor("#999999"))
                }
                1->{
                    holder.typeTv.text="经纪人驳回"
                    holder.typeTv.setTextColor(Color.parseColor("#999999"))
                }
                2->{
                    if (dataList[position].outMytake==2){
                        holder.typeTv.text="服务费待确认"
                        holder.typeTv.setTextColor(Color.parseColor("#EB333D"))
                    }
                }
                3->{
                    holder.typeTv.text="买方确认报价"
                    holder.typeTv.setTextColor(Color.parseColor("#3296FA"))
                }
                4->{
                    holder.typeTv.text="经纪人分配执行经纪人"
                    holder.typeTv.setTextColor(Color.parseColor("#2BBFE9"))
                }
                5->{
                    holder.typeTv.text="经纪人分配执行经纪人"
                    holder.typeTv.setTextColor(Color.parseColor("#2BBFE9"))
                }
                6->{
                    holder.typeTv.text="承储库确认密码"
                    holder.typeTv.setTextColor(Color.parseColor("#E63911"))
                }
                7->{
                    holder.typeTv.text="出库中"
                    holder.typeTv.setTextColor(Color.parseColor("#19B97E"))
                }
                8->{
                    holder.typeTv.text="已完成"
                    holder.typeTv.setTextColor(Color.parseColor("#19B97E"))
                }
            }
        }
        // Each binding replaces any earlier listener on the recycled holder. The lambda keeps this
        // binding's position and looks up outID only when the link is tapped.
        holder.queryTv.setOnClickListener {
            val intent = Intent(context, CarRecordActivity::class.java)
            intent.putExtra("outID",dataList[position].outID)
            context.startActivity(intent)
        }
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        @BindView(R.id.splite_view)
        lateinit var spliteView: View
        @BindView(R.id.time_tv)
        lateinit var timeTv: TextView
        @BindView(R.id.weight1_tv)
        lateinit var weight1Tv: TextView
        @BindView(R.id.price_tv)
        lateinit var priceTv: TextView
        @BindView(R.id.out_bound_tv)
        lateinit var outBoundTv: TextView
        @BindView(R.id.query_tv)
        lateinit var queryTv: TextView
        @BindView(R.id.type_tv)
        lateinit var typeTv: TextView

        /**
         * Binding in init sets every lateinit view before onBindViewHolder reads it. ButterKnife
         * writes these fields by name, so renaming one means changing the binding class too.
         */
        init {
            ButterKnife.bind(this, itemView)
        }
    }


}
