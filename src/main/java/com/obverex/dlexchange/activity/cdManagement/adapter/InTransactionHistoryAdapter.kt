/*
 * Shows a list of AgentCDManagementBean records as RecyclerView rows, with one
 * item_in_transaction_history layout per record. The two-argument constructor stores the context
 * and list that every callback reads. onCreateViewHolder inflates a row, and the ViewHolder has
 * ButterKnife fill its TextView fields. onBindViewHolder copies the record's fields into those
 * views and turns numeric codes into Chinese labels, colours and cancel-button visibility. It also
 * sets the detail button to open InTransactionDetailActivity with the record's orderID.
 */
package com.obverex.dlexchange.activity.cdManagement.adapter

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView
import butterknife.ButterKnife

import com.obverex.dlexchange.R
import com.obverex.dlexchange.activity.agentFunction.InTransactionDetailActivity
import com.obverex.dlexchange.bean.AgentCDManagementBean

/**
 * The no-argument primary constructor leaves context and dataList uninitialised, so an adapter
 * built that way throws UninitializedPropertyAccessException on its first callback; callers use
 * the two-argument constructor.
 */
class InTransactionHistoryAdapter() : RecyclerView.Adapter<InTransactionHistoryAdapter.ViewHolder>() {
    lateinit var context: Context
    lateinit var dataList: List<AgentCDManagementBean>

    constructor(context: Context, dataList: List<AgentCDManagementBean>) : this() {
        this.context = context
        // The list is kept by reference, not copied, so getItemCount and binding follow whatever
        // that list holds at call time.
        this.dataList = dataList;
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // attachToRoot is false because RecyclerView adds the row itself; parent is still passed
        // so the row's layout params are applied.
        val view: View = LayoutInflater.from(context).inflate(R.layout.item_in_transaction_history, parent, false);
        return ViewHolder(view);
    }

    override fun getItemCount(): Int {
        return dataList.size;
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.oddNumbersTv.text = ("原始仓单凭证号: " + dataList.get(position).orderOrinum)
        holder.goodsNameTv.text = (dataList.get(position).grainTypeStr)
        holder.goodsTypeTv.text = (dataList.get(position).grainVariety)
        holder.goodsYearTv.text = (dataList.get(position).orderYear)
        holder.goodsWeightTv.text = (dataList.get(position).orderNumberStr)
        holder.infor1Tv.text = ("国标等级：" + dataList.get(position).orderGbgrade)
        holder.infor3Tv.text = ("实际存粮地点：" + dataList.get(position).depotName)
        // Codes 1, 2 and 3 all read as 协议交易. A code outside 0 to 5 has no branch, so a recycled
        // row keeps the text of the record it showed before.
        when (dataList.get(position).orderTradmarket) {
            0 -> holder.infor6Tv.text = "挂单市场：--"
            1 -> holder.infor6Tv.text = "挂单市场：协议交易"
            2 -> holder.infor6Tv.text = "挂单市场：协议交易"
            3 -> holder.infor6Tv.text = "挂单市场：协议交易"
            4 -> holder.infor6Tv.text = "挂单市场：创新竞价"
            5 -> holder.infor6Tv.text = "挂单市场：竞价交易"
        }
        // Only 1 and 2 set visibility; any other value leaves the reused row's cancel button as it
        // was.
        when (dataList.get(position).canCancelOrder) {
            1 -> holder.cancelButton.visibility = View.VISIBLE
            2 -> holder.cancelButton.visibility = View.GONE
        }
        when (dataList.get(position).orderSpecial) {
            1 -> //1：普通，2：专场
                holder.infor5Tv.text = "仓单类型：普通"
            2 -> holder.infor5Tv.text = "仓单类型：专场"
        }

        holder.timeTv.text = (dataList.get(position).crttime)

        // States other than 3, 6 and 7 change neither the text nor the colour of the state label.
        when (dataList.get(position).orderNowState) {
            3 -> {
                holder.oddStateTv.text = ("已注销")
                holder.oddStateTv.setTextColor(context.getResources().getColor(R.color.input_text_gray_color))
            }
            6 -> {
                holder.oddStateTv.text = ("未成交")
                holder.oddStateTv.setTextColor(context.getResources().getColor(R.color.main_color))
            }
            7 -> {
                holder.oddStateTv.text = ("已成交")
                holder.oddStateTv.setTextColor(context.getResources().getColor(R.color.blue_6))
            }
        }
        // The listener reads dataList at the position captured when this row was bound; e.g. a row
        // bound at position 4 sends the orderID of dataList[4] when clicked.
        holder.detailButton.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                val intent: Intent = Intent(context, InTransactionDetailActivity::class.java)
                intent.putExtra("orderID", dataList.get(position).orderID)
                context.startActivity(intent)
            }
        })
    }

    inner class ViewHolder : RecyclerView.ViewHolder {
        @BindView(R.id.odd_numbers)
        lateinit var oddNumbersTv: TextView
        @BindView(R.id.odd_state_tv)
        lateinit var oddStateTv: TextView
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
        @BindView(R.id.infor5_tv)
        lateinit var infor5Tv: TextView
        @BindView(R.id.infor3_tv)
        lateinit var infor3Tv: TextView
        @BindView(R.id.infor6_tv)
        lateinit var infor6Tv: TextView
        @BindView(R.id.time_tv)
        lateinit var timeTv: TextView
        @BindView(R.id.detail_button)
        lateinit var detailButton: TextView
        @BindView(R.id.cancel_button)
        lateinit var cancelButton: TextView

        constructor(itemView: View) : super(itemView) {
            ButterKnife.bind(this, itemView)
        }
    }
}
