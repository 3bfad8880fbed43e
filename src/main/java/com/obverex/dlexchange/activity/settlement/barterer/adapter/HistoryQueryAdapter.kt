/*
 * Shows a list of history-query records, one row each, and opens a detail screen when one of three
 * labels in a row is tapped. The adapter holds a context and a list that may be null, and it
 * counts a null list as empty. onCreateViewHolder inflates item_historyquery and wraps it in a
 * ViewHolderSix, which binds its views through ButterKnife. onBindViewHolder casts the holder back
 * to that type, fills in the texts, picks the state label and sets the click listeners. Each
 * listener builds an Intent from fields of the record and starts the activity from the stored
 * context.
 */
package com.obverex.dlexchange.activity.settlement.barterer.adapter

import android.annotation.SuppressLint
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

import com.obverex.app.AppConstant
import com.obverex.dlexchange.R
import com.obverex.dlexchange.activity.settlement.barterer.CarDetailActivity
import com.obverex.dlexchange.activity.settlement.barterer.HistoryQuery2Activity
import com.obverex.dlexchange.activity.settlement.barterer.bean.HistoryQueryRecord
import com.obverex.dlexchange.activity.settlement.broker.OutSettlement2Detail2Activity

/**
 * The no-argument primary constructor leaves context unset, so reading it in a click throws unless
 * it was set first. The secondary constructor sets it.
 */
class HistoryQueryAdapter() : RecyclerView.Adapter<HistoryQueryAdapter.ViewHolder>() {

    lateinit var context:Context;
    /**
     * Every bind and every tap reads this list again. Nothing in this class calls
     * notifyDataSetChanged when the list is replaced.
     */
    var dataList:List<HistoryQueryRecord>? = null;

    constructor(context:Context, dataList:List<HistoryQueryRecord>?):this(){
        this.context = context;
        this.dataList = dataList;
    }

    /**
     * viewType is ignored, so every row is a ViewHolderSix, and the cast in onBindViewHolder
     * depends on that.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.getContext())
        val view = inflater.inflate(R.layout.item_historyquery, parent, false)
        return ViewHolderSix(view)
    }

    override fun getItemCount(): Int {
        return dataList?.size ?: 0;
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val holder6 = holder as HistoryQueryAdapter.ViewHolderSix;
        // Each field is looked up again by position. A null record passes null to setText, which
        // shows an empty text.
        holder6.outNumTv?.setText(dataList?.get(position)?.orderContract); // 出库编号
        holder6.nameTv?.setText(dataList?.get(position)?.grainTypeStr); // 谷物名称
        holder6.typeTv?.setText(dataList?.get(position)?.grainVarietyStr); // 谷物种类
        holder6.yearTv?.setText(dataList?.get(position)?.orderYear); // 年份
        // With outNumber 35 this shows "数量：35 吨". With a null outNumber the template inserts the
        // word "null".
        holder6.numTv?.setText("数量：${dataList?.get(position)?.outNumber} 吨"); // 数量
        holder6.bugTv?.setText(dataList?.get(position)?.orderGbgrade); // 等级
        holder6.timeTv?.setText(dataList?.get(position)?.outOutdate); // 出库日期
        holder6.warehouseTv?.setText(dataList?.get(position)?.depotName); // 库点名称
        holder6.sellTv?.setText(dataList?.get(position)?.sellUserName); // 卖方
        holder6.buyTv?.setText(dataList?.get(position)?.buyUserName); // 买方
        // orderOutstate equal to 2 is checked first. If it isn't 2, outState equal to 1 chooses
        // the second label. Any other combination sets the text to empty.
        if(dataList?.get(position)?.orderOutstate == 2){
            holder6.stateTv?.setText("场外交收");
            holder6.stateTv?.setTextColor(Color.parseColor("#EB333D"));
        }else if(dataList?.get(position)?.outState==1){
            holder6.stateTv?.setText("场内交易");
            holder6.stateTv?.setTextColor(Color.parseColor("#3296FA"));
        }else{
            holder6.stateTv?.setText("");
        }
        // The listener captures the position from bind time and reads dataList only when tapped,
        // so it opens whatever record is at that index at that moment.
        holder6.billTv?.setOnClickListener (object:View.OnClickListener{
            override fun onClick(v: View) {
                var intent = Intent(context, HistoryQuery2Activity::class.java)
                // A missing contract is sent as an empty string and a missing state as -1, so both
                // extras are always put.
                intent.putExtra("orderContract", dataList?.get(position)?.orderContract ?: "");
                intent.putExtra("orderType", dataList?.get(position)?.orderOutstate ?: -1);
                context?.startActivity(intent)
            }

        })

        holder6.cardetailTv?.setOnClickListener(object:View.OnClickListener{
            override fun onClick(v: View) {
                var intent = Intent(context, CarDetailActivity::class.java);
                // outID goes under the key from AppConstant. If the record is null, the extra is
                // null.
                intent.putExtra(AppConstant.item_to_CarDetailActivity,dataList?.get(position)?.outID)
                context.startActivity(intent)
            }

        })

        holder6.outdetailTv?.setOnClickListener(object:View.OnClickListener{
            override fun onClick(v: View) {
                var intent = Intent(context, OutSettlement2Detail2Activity::class.java);
                // The same outID is sent under "orderID" to the settlement detail screen.
                intent.putExtra("orderID",dataList?.get(position)?.outID)
                context.startActivity(intent);

            }

        })
    }

    /**
     * This is the open base type that the adapter is declared with. It binds no views itself.
     */
    open inner class ViewHolder(itemView: View)
        : RecyclerView.ViewHolder(itemView)

    /**
     * These lateinit fields stay unset until ButterKnife.bind in init fills them through the
     * matching _ViewBinding class.
     */
    inner class ViewHolderSix(itemView: View)
        : ViewHolder(itemView) {

        @BindView(R.id.historyquery_tv_title_value)
        lateinit var outNumTv: TextView//出库编号
        @BindView(R.id.historyquery_tv_name)
        lateinit var nameTv: TextView//谷物名称
        @BindView(R.id.historyquery_tv_type)
        lateinit var typeTv: TextView//谷物种类
        @BindView(R.id.historyquery_tv_year)
        lateinit var yearTv: TextView //年份
        @BindView(R.id.historyquery_tv_num)
        lateinit var numTv: TextView //数量
        @BindView(R.id.historyquery_tv_state)
        lateinit var stateTv: TextView//状态
        @BindView(R.id.historyquery_tv_value_buy)
        lateinit var bugTv: TextView//等级
        @BindView(R.id.historyquery_tv_value_warehouse)
        lateinit var warehouseTv: TextView //库点名称
        @BindView(R.id.historyquery_tv_value_sell)
        lateinit var sellTv: TextView //卖方
        @BindView(R.id.historyquery_tv_value_bug)
        lateinit var buyTv: TextView //买方
        @BindView(R.id.time__tv)
        lateinit var timeTv: TextView //出库日期
        @BindView(R.id.historyquery_tv_bill)
        lateinit var billTv: TextView
        @BindView(R.id.historyquery_tv_cardetail)
        lateinit var cardetailTv: TextView
        @BindView(R.id.historyquery_tv_outdetail)
        lateinit var outdetailTv: TextView

        /**
         * Because binding happens in init, the views are ready as soon as onCreateViewHolder
         * returns. A row layout that lacks any of these ids throws here.
         */
        init {
            ButterKnife.bind(this, itemView)
        }
    }
}
