/*
 * Shows a list of AgentCDManagementBean outbound settlement records as RecyclerView rows, one row
 * per list entry. onCreateViewHolder inflates item_out_settlement_history, and the ViewHolder
 * binds its TextViews through ButterKnife. onBindViewHolder then copies the entry's fields into
 * those views and turns numeric codes for market, storage type, cancelability and state into
 * labels, visibility and colors. The detail button opens one of two detail screens, chosen by the
 * entry's modelInfoType, and passes along its orderID. Every call shares the context and list
 * given at construction.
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
import com.obverex.dlexchange.activity.agentFunction.OutSettlementDetailActivity
import com.obverex.dlexchange.activity.cdManagement.OutSettlement2DetailActivity
import com.obverex.dlexchange.bean.AgentCDManagementBean

class OutSettlementHistoryAdapter() : RecyclerView.Adapter<OutSettlementHistoryAdapter.ViewHolder>() {
    /**
     * Only the two-argument constructor sets these properties. If the adapter is created with the
     * empty constructor and they are never assigned, getItemCount or onCreateViewHolder throws
     * UninitializedPropertyAccessException.
     */
    lateinit var dataList: List<AgentCDManagementBean>
    lateinit var context: Context

    constructor(context: Context, dataList: List<AgentCDManagementBean>) : this() {
        this.context = context
        this.dataList = dataList
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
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
        @BindView(R.id.infor2_tv)
        lateinit var infor2Tv: TextView
        @BindView(R.id.infor5_tv)
        lateinit var infor5Tv: TextView
        @BindView(R.id.infor3_tv)
        lateinit var infor3Tv: TextView
        @BindView(R.id.infor6_tv)
        lateinit var infor6Tv: TextView
        @BindView(R.id.infor4_tv)
        lateinit var infor4Tv: TextView
        @BindView(R.id.time_tv)
        lateinit var timeTv: TextView
        @BindView(R.id.detail_button)
        lateinit var detailButton: TextView
        @BindView(R.id.cancel_button)
        lateinit var cancelButton: TextView

        init {
            // Resolves the annotated fields above through the matching _ViewBinding class. After
            // this every lateinit view is set, so onBindViewHolder can use them directly.
            ButterKnife.bind(this, itemView)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // attachToRoot is false because RecyclerView attaches the row itself. Passing parent still
        // lets the row's layout params be built against it.
        val view = LayoutInflater.from(context).inflate(R.layout.item_out_settlement_history, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int = dataList.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The labelled lines join a fixed Chinese prefix with the raw bean value, while the goods
        // name, type, year and weight lines show the bean value alone.
        holder.oddNumbersTv.text = "出库单号: " + dataList[position].orderOutnum
        holder.goodsNameTv.text = dataList[position].grainTypeStr
        holder.goodsTypeTv.text = dataList[position].grainVariety
        holder.goodsYearTv.text = dataList[position].orderYear
        holder.goodsWeightTv.text = dataList[position].orderNumberStr
        holder.infor1Tv.text = "扦样等级：" + dataList[position].orderGraingrade
        holder.infor2Tv.text = "合同号：" + dataList[position].orderContract
        holder.infor3Tv.text = "实际存粮地点：" + dataList[position].depotName
        holder.infor4Tv.text = "卖方：" + dataList[position].sellUserName

        // Codes 1, 2 and 3 all map to the same agreement-trading label, and code 0 shows a dash
        // placeholder. For example, orderTradmarket 5 selects the bidding-trade label.
        when (dataList[position].orderTradmarket) {
            0 -> holder.infor6Tv.text = "挂单市场：--"
            1 -> holder.infor6Tv.text = "挂单市场：协议交易"
            2 -> holder.infor6Tv.text = "挂单市场：协议交易"
            3 -> holder.infor6Tv.text = "挂单市场：协议交易"
            4 -> holder.infor6Tv.text = "挂单市场：创新竞价"
            5 -> holder.infor6Tv.text = "挂单市场：竞价交易"
        }

        // A value of 1 shows the cancel button, and 2 hides it with GONE so that it takes no space
        // in the row.
        when (dataList[position].canCancelOrder) {
            1 -> holder.cancelButton.visibility = View.VISIBLE
            2 -> holder.cancelButton.visibility = View.GONE
        }

        when (dataList[position].grainStorageType) {
            1 -> holder.infor5Tv.text = "仓单类型：普通"
            2 -> holder.infor5Tv.text = "仓单类型：超期储存"
        }

        holder.timeTv.text = dataList[position].crttime

        // States 3, 4 and 5 each set both the label and its color. A recycled row rebound from one
        // of these states to another therefore gets both values replaced.
        when (dataList[position].orderNowState) {
            3 -> {
                holder.oddStateTv.text = "已注销"
                holder.oddStateTv.setTextColor(context.resources.getColor(R.color.input_text_gray_color))
            }
            4 -> {
                holder.oddStateTv.text = "未交收"
                holder.oddStateTv.setTextColor(context.resources.getColor(R.color.main_color))
            }
            5 -> {
                holder.oddStateTv.text = "已交收"
                holder.oddStateTv.setTextColor(context.resources.getColor(R.color.blue_6))
            }
        }

        // The listener captures the position passed to this bind call. modelInfoType 2 opens
        // OutSettlementDetailActivity and 3 opens OutSettlement2DetailActivity, and both receive
        // the record's orderID under the key orderID. Any other type does nothing on click.
        holder.detailButton.setOnClickListener {
            when (dataList[position].modelInfoType) {
                2 -> {
                    val intent = Intent(context, OutSettlementDetailActivity::class.java)
                    intent.putExtra("orderID", dataList[position].orderID)
                    context.startActivity(intent)
                }
                3 -> {
                    val intent = Intent(context, OutSettlement2DetailActivity::class.java)
                    intent.putExtra("orderID", dataList[position].orderID)
                    context.startActivity(intent)
                }
            }
        }
    }
}
