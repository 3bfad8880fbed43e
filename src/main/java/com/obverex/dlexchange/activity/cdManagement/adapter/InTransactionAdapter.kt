/*
 * Shows a list of AgentCDManagementBean records in a RecyclerView, one item_in_transaction row per
 * record. onCreateViewHolder inflates a row, and the ViewHolder fills its view fields through
 * ButterKnife. onBindViewHolder then sets each row's text, state colour and button visibility from
 * the record at that position. Detail and apply taps open an activity directly, while the two
 * cancel taps are passed by position to the OnItemClicked listener. Binding and every click
 * handler read the shared context and dataList.
 */
package com.obverex.dlexchange.activity.cdManagement.adapter

import android.content.Context
import android.content.Intent
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView
import butterknife.ButterKnife

import com.obverex.dlexchange.R
import com.obverex.dlexchange.activity.agentFunction.InTransactionDetailActivity
import com.obverex.dlexchange.activity.cdManagement.ApplyTransactionActivity
import com.obverex.dlexchange.bean.AgentCDManagementBean

class InTransactionAdapter  : RecyclerView.Adapter<InTransactionAdapter.ViewHolder>{
    /**
     * Kept as passed in. Binding and clicks index it by adapter position, so it must cover every
     * position the adapter reports.
     */
    lateinit var dataList: List<AgentCDManagementBean>
    lateinit var context: Context;
    private var listener: OnItemClicked? = null


    constructor(context: Context, dataList: List<AgentCDManagementBean>):super(){
        this.context = context
        this.dataList = dataList

    }
    /**
     * Leaves context and dataList unassigned; both must be set before the RecyclerView asks for a
     * count or a row.
     */
    constructor():super(){

    }


    /**
     * Replaces any earlier listener. Until one is set, taps on either cancel view do nothing.
     */
    fun setOnItemClicked(listener: OnItemClicked) {
        this.listener = listener
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // attachToRoot is false because RecyclerView adds the row itself; parent only supplies the
        // layout params.
        var view : View = LayoutInflater.from(context).inflate(R.layout.item_in_transaction,parent,false)
        var viewHolder : ViewHolder = ViewHolder(view)
        return viewHolder
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    /**
     * Holders are recycled, so each bind sets the listeners again and replaces those left from the
     * row the holder showed before.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.oddNumbersTv.text = "原始仓单凭证号: " + dataList.get(position).orderOrinum


        holder.goodsNameTv.text = dataList.get(position).grainTypeStr
        holder.goodsTypeTv.text = dataList.get(position).grainVariety
        holder.goodsYearTv.text = dataList.get(position).orderYear
        holder.goodsWeightTv.text = dataList.get(position).orderNumberStr

        // Values other than 1 or 2 leave infor4Tv showing whatever the holder last displayed.
        when(dataList.get(position).orderSpecial){
            1 -> holder.infor4Tv.text = "仓单类型：普通"
            2 -> holder.infor4Tv.text = "仓单类型：专场"
            else -> {}
        }


        // Only states 1 to 3 set both the text and the colour; any other value keeps both from the
        // previous bind.
        when (dataList.get(position).orderNowState) {
            1 -> {
                holder.stateTv.text = "未挂单"
                holder.stateTv.setTextColor(context.resources.getColor(R.color.main_color))
            }
            2 -> {
                holder.stateTv.text = "已挂单"
                holder.stateTv.setTextColor(context.resources.getColor(R.color.blue_1))
            }
            3 -> {  holder.stateTv.text = "已注销"
                holder.stateTv.setTextColor(context.resources.getColor(R.color.input_text_gray_color))}
            else -> {}
        }

        // Markets 1, 2 and 3 share one label, and 0 shows a dash placeholder. Values above 5 leave
        // the text unchanged.
        when (dataList.get(position).orderTradmarket) {
            0 -> holder.infor2Tv.text = "挂单市场：--"
            1 -> holder.infor2Tv.text = "挂单市场：协议交易"
            2 -> holder.infor2Tv.text = "挂单市场：协议交易"
            3 -> holder.infor2Tv.text = "挂单市场：协议交易"
            4 -> holder.infor2Tv.text = "挂单市场：创新竞价"
            5 -> holder.infor2Tv.text = "挂单市场：竞价交易"
            else -> {
            }
        }

        when (dataList.get(position).orderDotype) {
            1 -> holder.applyButton.visibility = View.VISIBLE
            2 -> holder.applyButton.visibility = View.GONE
            else -> {
            }


        }


        holder.infor1Tv.text = "国标等级：" + dataList.get(position).orderGbgrade
        holder.infor3Tv.text = "实际存粮地点：" + dataList.get(position).depotName
        holder.timeTv.text = dataList.get(position).crttime

        // The click listeners read the holder's current adapter position when tapped.
        holder.detailButton.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                val pos = holder.adapterPosition
                // NO_POSITION means the holder is being removed or its position is not yet known,
                // so the tap is ignored.
                if (pos == RecyclerView.NO_POSITION) return
                var intent = Intent(context, InTransactionDetailActivity::class.java)
                // Only orderID goes to the detail screen as an extra.
                intent.putExtra("orderID", dataList.get(pos).orderID)
                context.startActivity(intent)
            }

        })

        // Example: orderDotype 1 shows apply and cancleButton and hides cancle2Button. With
        // orderDotype 2, apply and cancleButton are hidden and canCancelOrder decides
        // cancle2Button: 1 shows it, 2 hides it, and other values keep its earlier visibility.
        if (dataList.get(position).orderDotype == 2) {
            when (dataList.get(position).canCancelOrder) {
                1 -> holder.cancle2Button.visibility = View.VISIBLE
                2 -> holder.cancle2Button.visibility = View.GONE
            }
        } else {
            holder.cancle2Button.visibility = View.GONE
        }

        if (dataList.get(position).orderDotype == 2) {
           holder.cancleButton.visibility = View.GONE } else {
            holder.cancleButton.visibility = View.VISIBLE
        }




        holder.cancleButton.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                val pos = holder.adapterPosition
                // With no listener set, the tap is dropped.
                if(listener != null && pos != RecyclerView.NO_POSITION){
                    listener!!.onCancleClicked(pos)
                }
            }
        })

        holder.cancle2Button.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                val pos = holder.adapterPosition
                if(listener != null && pos != RecyclerView.NO_POSITION){
                    listener!!.onCancle2Clicked(pos)
                }
            }
        })


        holder.applyButton.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                val pos = holder.adapterPosition
                if (pos == RecyclerView.NO_POSITION) return
                var intent = Intent(context, ApplyTransactionActivity::class.java)
                // The cast throws ClassCastException unless the bean implements Parcelable.
                intent.putExtra("agentCDManagementBean", dataList.get(pos) as Parcelable)
                context.startActivity(intent)


            }

        })


    }


    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        @BindView(R.id.odd_numbers)
        lateinit var oddNumbersTv: TextView//仓单凭证
        @BindView(R.id.state_tv)
        lateinit var stateTv: TextView
        @BindView(R.id.goods_name_tv)
        lateinit var goodsNameTv: TextView
        @BindView(R.id.goods_type_tv)
        lateinit var goodsTypeTv: TextView
        @BindView(R.id.goods_year_tv)
        lateinit var goodsYearTv: TextView
        @BindView(R.id.gooods_weight_tv)
        lateinit var goodsWeightTv: TextView
        @BindView(R.id.infor1_tv)
        lateinit var infor1Tv: TextView
        @BindView(R.id.infor2_tv)
        lateinit var infor2Tv: TextView
        @BindView(R.id.infor3_tv)
        lateinit var infor3Tv: TextView
        @BindView(R.id.infor4_tv)
        lateinit var infor4Tv: TextView
        @BindView(R.id.time_tv)
        lateinit var timeTv: TextView
        @BindView(R.id.detail_button)
        lateinit var detailButton: TextView
        @BindView(R.id.apply_button)
        lateinit var applyButton: TextView
        @BindView(R.id.cancle_button)
        lateinit var cancleButton: TextView
        @BindView(R.id.cancle2_button)
        lateinit var cancle2Button: TextView

        /**
         * Fills the lateinit fields through the binding class; reading any field before this runs
         * throws UninitializedPropertyAccessException.
         */
        init {
            ButterKnife.bind(this, itemView)
        }

    }

    interface OnItemClicked {
        /**
         * Called from cancleButton with the adapter position read at tap time; that position
         * indexes dataList.
         */
        fun onCancleClicked(position: Int)

        /**
         * Called from cancle2Button, which is shown only on rows where orderDotype is 2.
         */
        fun onCancle2Clicked(position: Int)

        fun onApplyClicked(position: Int)

    }
}
