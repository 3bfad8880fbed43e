/*
 * Shows PaymentBean records as transaction rows in a RecyclerView and passes taps on three per-row
 * buttons to a listener. onCreateViewHolder inflates the row, the ViewHolder fills its fields
 * through ButterKnife, and onBindViewHolder copies one record into those views, choosing text,
 * color and visibility from the record's role, unpaid amount and market code. The context and list
 * must be set before the RecyclerView asks for a count or a holder.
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
import com.obverex.dlexchange.bean.PaymentBean

import java.math.BigDecimal

/**
 * 交易管理Adapter
 */

class TransactionManagementAdapter() : RecyclerView.Adapter<TransactionManagementAdapter.ViewHolder>() {
    /**
     * Both are lateinit, so with the no-argument constructor, reading either before it is assigned
     * throws UninitializedPropertyAccessException, for example on the first getItemCount call.
     */
    lateinit var context: Context
    lateinit var dataList: List<PaymentBean>
    private var listener: OnItemClickedListener? = null

    constructor(context: Context, dataList: List<PaymentBean>) : this() {
        this.context = context
        this.dataList = dataList
    }


    /**
     * May be called after rows are bound, because each click handler reads this field when tapped,
     * not when bound.
     */
    fun setOnItemClickedListener(listener: OnItemClickedListener) {
        this.listener = listener
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TransactionManagementAdapter.ViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.item_transaction_management, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    override fun onBindViewHolder(holder: TransactionManagementAdapter.ViewHolder, position: Int) {
        // Both branches are needed because holders are reused: the first row hides the divider,
        // and a recycled holder moved to position 1 or later must show it again.
        if (position == 0) {
            holder.spliteView.visibility = View.GONE
        } else {
            holder.spliteView.visibility = View.VISIBLE
        }

        holder.orderIdTv.text = dataList[position].orderContract
        // Only roles 1 and 2 are handled; for any other role the type label, its color and the
        // sell button keep whatever a recycled holder last showed.
        when (dataList[position].role) {
            1 -> {
                holder.typeTv.text = "卖方"
                holder.typeTv.setTextColor(context.resources.getColor(R.color.blue_1))
                holder.sellTv.visibility = View.GONE
            }
            2 -> {
                holder.typeTv.text = "买方"
                holder.typeTv.setTextColor(context.resources.getColor(R.color.main_color))
                // Sell is shown only for buyers with an unpaid price above zero; compareTo ignores
                // scale, so 0.00 counts as zero and hides it while 0.01 shows it.
                holder.sellTv.visibility = if (dataList[position].unPaymentPrice.compareTo(BigDecimal.ZERO) > 0) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
            }
        }
        holder.grainTypeTv.text = dataList[position].grainTypeName
        holder.grainVarietyTv.text = dataList[position].grainVarietyName
        holder.yearTv.text = dataList[position].orderYear
        holder.levelTv.text = dataList[position].orderGbgrade
        // stripTrailingZeros alone can turn 100.00 into 1E+2, so toPlainString is needed to print
        // 100; 12.500 prints as 12.5.
        holder.weightTv.text = "总数量：" + dataList[position].orderNum.stripTrailingZeros().toPlainString() + "吨"
        holder.priceTv.text = "成交单价：" + dataList[position].finalPrice.stripTrailingZeros().toPlainString() + "元/吨"
        holder.weight2Tv.text = "已付款数量：" + dataList[position].paymentNum.stripTrailingZeros().toPlainString() + "吨"
        holder.weight3Tv.text = "未付款数量：" + dataList[position].unPaymentNum.stripTrailingZeros().toPlainString() + "吨"
        // Codes 1 to 3 share one label; a code outside 0 to 5 leaves the text from the holder's
        // previous item.
        when (dataList[position].orderTradmarket) {
            1, 2, 3 -> holder.markerTv.text = "交易市场：协议交易"
            4 -> holder.markerTv.text = "交易市场：创新竞价"
            5 -> holder.markerTv.text = "交易市场：竞价交易"
            0 -> holder.markerTv.text = "交易市场：--"
        }
        holder.depotNameTv.text = "实际存粮地点：" + dataList[position].depotName
        holder.sellerNameTv.text = "卖方：" + dataList[position].sellUserName

        holder.timeTv.text = "成交时间：" + dataList[position].transactionDate

        // Each handler captures the position passed to this bind and is replaced on every rebind,
        // so the reported position is the row's position at its last bind.
        holder.recordTv.setOnClickListener {
            if (listener != null) {
                listener!!.onRecordClicked(position)
            }
        }
        holder.contractTv.setOnClickListener {
            if (listener != null) {
                listener!!.onContractClicked(position)
            }
        }
        holder.sellTv.setOnClickListener {
            if (listener != null) {
                listener!!.onSellClicked(position)
            }
        }
    }

    /**
     * ButterKnife.bind in init finds the matching ViewBinding class by this class's name and
     * assigns every annotated field; the lateinit properties below have no initializers, so
     * declaring them after init does not overwrite those assignments.
     */
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        init {
            ButterKnife.bind(this, itemView)
        }

        @BindView(R.id.splite_view)
        lateinit var spliteView: View

        @BindView(R.id.order_id_tv)
        lateinit var orderIdTv: TextView

        @BindView(R.id.type_tv)
        lateinit var typeTv: TextView

        @BindView(R.id.grain_type_tv)
        lateinit var grainTypeTv: TextView

        @BindView(R.id.grain_variety_tv)
        lateinit var grainVarietyTv: TextView

        @BindView(R.id.year_tv)
        lateinit var yearTv: TextView

        @BindView(R.id.level_tv)
        lateinit var levelTv: TextView

        @BindView(R.id.weight_tv)
        lateinit var weightTv: TextView

        @BindView(R.id.price_tv)
        lateinit var priceTv: TextView

        @BindView(R.id.weight2_tv)
        lateinit var weight2Tv: TextView

        @BindView(R.id.weight3_tv)
        lateinit var weight3Tv: TextView

        @BindView(R.id.market_tv)
        lateinit var markerTv: TextView

        @BindView(R.id.depot_name_tv)
        lateinit var depotNameTv: TextView

        @BindView(R.id.seller_name_tv)
        lateinit var sellerNameTv: TextView

        @BindView(R.id.time_tv)
        lateinit var timeTv: TextView

        @BindView(R.id.record_tv)
        lateinit var recordTv: TextView

        @BindView(R.id.contract_tv)
        lateinit var contractTv: TextView

        @BindView(R.id.sell_tv)
        lateinit var sellTv: TextView
    }

    interface OnItemClickedListener {
        fun onRecordClicked(position: Int)

        fun onContractClicked(position: Int)

        fun onSellClicked(position: Int)
    }
}
