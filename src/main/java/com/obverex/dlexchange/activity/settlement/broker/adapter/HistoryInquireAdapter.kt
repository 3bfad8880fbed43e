/*
 * Shows HistoryInquireRecord entries in a RecyclerView, one item_historyinquire row each, and
 * opens one of two detail screens from a row. onCreateViewHolder always builds a ViewHolderSix,
 * whose ButterKnife binding fills its TextViews. onBindViewHolder casts to that holder, copies the
 * record's fields into the text, sets the state label and colour, and attaches two click
 * listeners. Those listeners start activities through the context given to the secondary
 * constructor. The list is kept as given and may be null.
 */
package com.obverex.dlexchange.activity.settlement.broker.adapter

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView
import butterknife.ButterKnife

import com.obverex.app.AppConstant
import com.obverex.dlexchange.R
import com.obverex.dlexchange.activity.settlement.broker.OutDetailActivity
import com.obverex.dlexchange.activity.settlement.broker.OutSettlement2Detail2Activity
import com.obverex.dlexchange.activity.settlement.broker.bean.HistoryInquireRecord

/**
 * 历史查询adapter
 */
class HistoryInquireAdapter() : RecyclerView.Adapter<HistoryInquireAdapter.ViewHolder>() {

    /**
     * A null list gives zero rows.
     */
    var dataList: List<HistoryInquireRecord>? = null
    /**
     * Set only by the secondary constructor; with the no-argument one, the first click throws
     * because the property was never initialised.
     */
    lateinit var context : Context

    constructor(context: Context, dataList: List<HistoryInquireRecord>?) : this() {
        this.context = context
        this.dataList = dataList
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val mContext = parent.context
        val mInflater = LayoutInflater.from(mContext)
        // Not attached here; RecyclerView adds the row itself, and viewType is ignored.
        val view = mInflater.inflate(R.layout.item_historyinquire, parent, false)
        return ViewHolderSix(view)
    }


    override fun getItemCount(): Int {
        return if (dataList == null) 0 else dataList!!.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The cast always succeeds because onCreateViewHolder makes nothing else.
        holder as ViewHolderSix
        holder.outNumTv.text = dataList?.get(position)?.orderOutnum
        holder.nameTv.text = dataList?.get(position)?.grainTypeStr
        holder.typeTv.text = dataList?.get(position)?.orderGbgrade
        // stripTrailingZeros then toPlainString turns 12.500 into "12.5" and 100.00 into "100"; a
        // null record or amount is joined as the text "null".
        holder.numTv.text = "合计申请数量：" + dataList?.get(position)?.totalAmount?.stripTrailingZeros()?.toPlainString() + " 吨"
        holder.warehouseTv.text = dataList?.get(position)?.depotName
        holder.sellTv.text = dataList?.get(position)?.sellUserName
        holder.buyTv.text = dataList?.get(position)?.buyUserName
        holder.timeTv.text = dataList?.get(position)?.outOutdate
        // States other than 2, 3 and 4 clear the state text.
        if (dataList?.get(position)?.outState != null) {
        // A null outState skips this block, so a recycled holder keeps the state text and colour
        // of the record it last showed. The else branch clears only the text, not the colour.
        when (dataList?.get(position)?.outState) {
            2 -> {
                holder.stateTv.text = "成功"
                holder.stateTv.setTextColor(Color.parseColor("#EB333D"))
            }
            3 -> {
                holder.stateTv.text = "失败"
                holder.stateTv.setTextColor(Color.parseColor("#1FB872"))
            }
            4 -> {
                holder.stateTv.text = "撤销"
                holder.stateTv.setTextColor(Color.parseColor("#999999"))
            }
            else -> holder.stateTv.text = ""
        }
        }

        /**
         * 转出详情
         */
        holder.detailTv.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // position is the value captured when this row was bound.
                var intent = Intent(context, OutDetailActivity::class.java)
                // The record is passed whole as a Parcelable extra; a null list gives a null
                // extra.
                intent.putExtra(AppConstant.item_to_OutDetailActivity, dataList?.get(position) as Parcelable?)
                context.startActivity(intent)
            }
        })
        /**
         * 出库明细
         */
        holder.outdetailTv.setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
                var intent = Intent(context,OutSettlement2Detail2Activity::class.java)
                // Only the record's outID is passed, under the key "orderID".
                intent.putExtra("orderID",dataList?.get(position)?.outID)
                context.startActivity(intent)
            }
        })
    }

    /**
     * Open so ViewHolderSix can extend it. Inner, so each holder keeps a reference to the adapter.
     */
    inner open class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    inner class ViewHolderSix(itemView: View) : ViewHolder(itemView) {
        @BindView(R.id.historyinquire_tv_title_value)
        lateinit var outNumTv: TextView

        @BindView(R.id.historyinquire_tv_name)
        lateinit var nameTv: TextView

        @BindView(R.id.historyinquire_tv_type)
        lateinit var typeTv: TextView

        @BindView(R.id.historyinquire_tv_num)
        lateinit var numTv: TextView

        @BindView(R.id.historyinquire_tv_state)
        lateinit var stateTv: TextView

        @BindView(R.id.time_tv)
        lateinit var timeTv: TextView

        @BindView(R.id.historyinquire_tv_value_warehouse)
        lateinit var warehouseTv: TextView

        @BindView(R.id.historyinquire_tv_value_sell)
        lateinit var sellTv: TextView

        @BindView(R.id.historyinquire_tv_value_bug)
        lateinit var buyTv: TextView

        @BindView(R.id.historyinquire_tv_outdetail)
        lateinit var outdetailTv: TextView

        @BindView(R.id.historyinquire_tv_detail)
        lateinit var detailTv : TextView

        /**
         * Fills the lateinit fields below through HistoryInquireAdapter$ViewHolderSix_ViewBinding.
         * Reading a field before this runs would throw.
         */
        init {
            ButterKnife.bind(this, itemView)
        }
    }

}
