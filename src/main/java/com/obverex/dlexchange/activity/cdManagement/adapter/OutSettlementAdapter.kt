/*
 * Shows a list of AgentCDManagementBean records as RecyclerView rows, one bean per row. The
 * adapter has to be built with the secondary constructor, because the primary one leaves context
 * and dataList uninitialized and every overridden method reads them. onCreateViewHolder inflates
 * the row layout, and ViewHolder fills its view fields through ButterKnife. onBindViewHolder then
 * writes the labels, picks the state text and colour, shows or hides the cancel button, and sets
 * the click handlers. A detail click opens one of two detail screens, and a cancel click goes to
 * the OnItemClicked listener.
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

class OutSettlementAdapter() : RecyclerView.Adapter<OutSettlementAdapter.ViewHolder>() {
    /**
     * Stays null until setOnItemClicked is called; cancel clicks before that do nothing.
     */
    private var listener: OnItemClicked? = null
    lateinit var context: Context
    /**
     * Read by index in every bind and by size in getItemCount, so its size must match the rows the
     * RecyclerView expects.
     */
    lateinit var dataList: List<AgentCDManagementBean>
    constructor(
        context: Context,
        dataList: List<AgentCDManagementBean>
    ) : this() {
        this.context = context
        this.dataList = dataList
    }
/**
 * Receives the row position that was current when the row was bound.
 */
interface OnItemClicked{
    fun onCancleClicked(position: Int)
}
    fun setOnItemClicked(listener: OnItemClicked) {
        this.listener = listener
    }

 inner    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        @BindView(R.id.odd_numbers)
        lateinit var oddNumbersTv: TextView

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

        @BindView(R.id.infor5_tv)
        lateinit var infor5Tv: TextView

        @BindView(R.id.infor3_tv)
        lateinit var infor3Tv: TextView

        @BindView(R.id.infor4_tv)
        lateinit var infor4Tv: TextView

        @BindView(R.id.time_tv)
        lateinit var timeTv: TextView

        @BindView(R.id.detail_button)
        lateinit var detailButton: TextView

        @BindView(R.id.cancel_button)
        lateinit var cancelButton: TextView

        init {
            ButterKnife.bind(this, itemView)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // Passing parent with attachToRoot false gives the row the parent's layout params while
        // leaving it to RecyclerView to attach the row.
        val view =
            LayoutInflater.from(context).inflate(R.layout.item_out_settlement, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.oddNumbersTv.text = "出库单号: " + dataList[position].orderOutnum

        // Only states 3, 4 and 5 set the label and colour; any other value leaves stateTv as it
        // is.
        when (dataList[position].orderNowState) {
            4 -> {
                holder.stateTv.text = "未交收"
                holder.stateTv.setTextColor(context.resources.getColor(R.color.main_color))
            }
            5 -> {
                holder.stateTv.text = "已交收"
                holder.stateTv.setTextColor(context.resources.getColor(R.color.blue_1))
            }
            3 ->{
                holder.stateTv.text="已注销"
                holder.stateTv.setTextColor(context.resources.getColor(R.color.input_text_gray_color))
            }

        }
        holder.goodsNameTv.text = dataList[position].grainTypeStr
        holder.goodsTypeTv.text = dataList[position].grainVariety
        holder.goodsYearTv.text = dataList[position].orderYear
        holder.goodsWeightTv.text = dataList[position].orderNumberStr
        holder.infor1Tv.text = "扦样等级：" + dataList[position].orderGraingrade
        holder.infor2Tv.text = "合同号：" + dataList[position].orderContract
        holder.infor3Tv.text = "实际存粮地点：" + dataList[position].depotName
        holder.infor4Tv.text = "卖方：" + dataList[position].sellUserName

        // Only state 4, the same state that gets main_color above, shows the cancel button; GONE
        // removes it from the layout, so it takes no space.
        if (dataList[position].orderNowState == 4){
            holder.cancelButton.visibility=View.VISIBLE
        }else{
            holder.cancelButton.visibility=View.GONE
        }
        // Only storage types 1 and 2 write infor5Tv; any other value leaves it unchanged.
        when (dataList[position].grainStorageType) {
            1 -> {
                holder.infor5Tv.text = "仓单类型：正常储存"
            }
            2 -> {
                holder.infor5Tv.text = "仓单类型：超期储存"
            }
        }

        holder.timeTv.text = dataList[position].crttime
        //点击跳转至详情
        holder.detailButton.setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
             // modelInfoType 2 opens OutSettlementDetailActivity and 3 opens
             // OutSettlement2DetailActivity, both given the row's orderID under the key "orderID";
             // any other value opens nothing.
             if (dataList[position].modelInfoType==2){
                    val intent = Intent(context, OutSettlementDetailActivity::class.java)
                    intent.putExtra("orderID", dataList[position].orderID)
                    context.startActivity(intent)
             }else if (dataList[position].modelInfoType==3){
                    val intent = Intent(context, OutSettlement2DetailActivity::class.java)
                    intent.putExtra("orderID", dataList[position].orderID)
                    context.startActivity(intent)
             }

            }
        })
        holder.cancelButton.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
               // The position passed on is the one captured when this row was bound.
               if (listener!=null){
                   listener!!.onCancleClicked(position)
               }
            }
        })
    }
}
