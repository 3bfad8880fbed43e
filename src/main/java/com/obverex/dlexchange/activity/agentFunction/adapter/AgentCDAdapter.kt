/*
 * Shows a list of AgentCDManagementBean records as cards in a RecyclerView and opens a follow-up
 * screen when a card's button is tapped. onCreateViewHolder inflates item_agent_cd, and ViewHolder
 * binds its views through ButterKnife. onBindViewHolder then fills the card from
 * dataList[position]: orderState sets the status text, its colour and which button shows, and
 * orderType picks the usage label and the target activity. The adapter must be built with the
 * two-argument constructor before RecyclerView asks it for counts or views.
 */
package com.obverex.dlexchange.activity.agentFunction.adapter

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView
import butterknife.ButterKnife

import com.obverex.app.AppConstant
import com.obverex.dlexchange.R
import com.obverex.dlexchange.activity.agentFunction.AddInTransactionActivity
import com.obverex.dlexchange.activity.agentFunction.AddOutSettlementActivity
import com.obverex.dlexchange.activity.agentFunction.InTransactionDetailActivity
import com.obverex.dlexchange.activity.agentFunction.OutSettlementDetailActivity
import com.obverex.dlexchange.bean.AgentCDManagementBean

/**
 * The no-argument primary constructor leaves both lateinit fields unset. getItemCount or
 * onCreateViewHolder would then throw UninitializedPropertyAccessException.
 */
class AgentCDAdapter() : RecyclerView.Adapter<AgentCDAdapter.ViewHolder>() {
    lateinit var context: Context
    /**
     * Only the reference to the caller's list is stored. If that list changes, the caller has to
     * notify the adapter itself.
     */
    lateinit var dataList: List<AgentCDManagementBean>

    constructor(context: Context, dataList: List<AgentCDManagementBean>) : this() {
        this.context = context
        this.dataList = dataList
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Holders are recycled, so the view is set in both branches. Otherwise a holder that moves
        // from row 0 to a later row would keep it hidden.
        if (position == 0) {
            holder.spliteView.visibility = View.GONE
        } else {
            holder.spliteView.visibility = View.VISIBLE
        }
        holder.oddNumbersTv.text = "原始仓单凭证号：" + dataList[position].orderOrinum
        // Both buttons are reset on every bind because only state 3 swaps them. Without the reset,
        // a holder reused from a rejected row would keep showing the edit button.
        holder.editButton.visibility = View.GONE
        holder.detailButton.visibility = View.VISIBLE
        // 状态 已注销(4) 已驳回(3) 已审核(2) 审核中(1)
        when (dataList[position].orderState) {
            1 -> {
                holder.stateTv.text = "审核中"
                holder.stateTv.setTextColor(context.resources.getColor(R.color.blue_5))
            }
            2 -> {
                holder.stateTv.text = "已审核"
                holder.stateTv.setTextColor(context.resources.getColor(R.color.green_1))
            }
            3 -> {
                // Rejected records are the only ones that offer editing instead of a detail view.
                holder.editButton.visibility = View.VISIBLE
                holder.detailButton.visibility = View.GONE
                holder.stateTv.text = "已驳回"
                holder.stateTv.setTextColor(context.resources.getColor(R.color.main_color))
            }
            4 -> {
                holder.stateTv.text = "已注销"
                holder.stateTv.setTextColor(context.resources.getColor(R.color.input_text_gray_color))
            }
        }
        holder.goodsNameTv.text = dataList[position].grainTypeStr
        holder.goodsTypeTv.text = dataList[position].grainVarietyStr
        holder.goodsYearTv.text = dataList[position].orderYear
        holder.goodsWeightTv.text = dataList[position].orderNumberStr
        holder.infor1Tv.text = "扦样等级：" + dataList[position].orderGraingrade
        // Only orderType 1 gets the first label; 2 and any other value get the second.
        holder.infor2Tv.text = if (dataList[position].orderType == 1) "用途：场内交易" else  "用途：场外交收"
        holder.infor3Tv.text = "所属公司：" + dataList[position].userName
        holder.timeTv.text = dataList[position].crttime
        // The lambda captures the position from this bind. Each rebind installs a new listener in
        // its place.
        holder.editButton.setOnClickListener {
            // orderType 2 goes to the out-settlement form and every other type goes to the
            // in-transaction form. Each form receives the whole bean as an extra, which putExtra
            // accepts only if the bean is Serializable or Parcelable.
            if (dataList[position].orderType == 2) {
                val intent = Intent(context, AddOutSettlementActivity::class.java)
                intent.putExtra(AppConstant.item_to_AddOutSettlementActivity, dataList[position])
                context.startActivity(intent)
            } else {
                val intent = Intent(context, AddInTransactionActivity::class.java)
                intent.putExtra(AppConstant.item_to_AddInTransactionActivity, dataList[position])
                context.startActivity(intent)
            }
        }
        holder.detailButton.setOnClickListener {
            // Unlike the edit path, only orderID is sent, under the literal key "orderID".
            if (dataList[position].orderType == 2){
                val intent = Intent(context, OutSettlementDetailActivity::class.java)
                intent.putExtra("orderID", dataList[position].orderID)
                context.startActivity(intent)
            }else{
                val intent = Intent(context, InTransactionDetailActivity::class.java)
                intent.putExtra("orderID", dataList[position].orderID)
                context.startActivity(intent)
            }

        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // attachToRoot is false because RecyclerView attaches the item view itself. The parent is
        // still passed so the layout params from item_agent_cd are used.
        val view = LayoutInflater.from(context).inflate(R.layout.item_agent_cd, parent, false)
        return ViewHolder(view)
    }

    interface OnItemClicked {
        fun onApplyClicked(position: Int)
        fun onCancleClicked(position: Int)
    }

    inner class ViewHolder(itemView: View) :
            RecyclerView.ViewHolder(itemView) {
        @BindView(R.id.splite_view)
        lateinit var spliteView: View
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
        @BindView(R.id.infor3_tv)
        lateinit var infor3Tv: TextView
        @BindView(R.id.time_tv)
        lateinit var timeTv: TextView

        @BindView(R.id.detail_button)
        lateinit var detailButton: TextView
        @BindView(R.id.edit_button)
        lateinit var editButton: TextView
        @BindView(R.id.apply_button)
        lateinit var applyButton: TextView
        @BindView(R.id.cancle_button)
        lateinit var cancleButton: TextView

        init {
            // This fills every @BindView field from itemView before any bind reads them. If a
            // required id is missing from item_agent_cd, ButterKnife fails here, when the holder
            // is created.
            ButterKnife.bind(this, itemView)
        }


    }
}
