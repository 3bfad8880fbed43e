/*
 * Shows depots in a RecyclerView, one item_depot_management row per DepotBean. A tap on a row's
 * add button opens DepotNumListActivity for that depot. Construct it through the secondary
 * constructor, because onCreateViewHolder needs the context and getItemCount needs the list. Each
 * ViewHolder has its views bound by ButterKnife when it is created. onBindViewHolder then turns
 * the bean's type and review-state codes into labels and colours, and writes the contact and
 * address fields as labelled text.
 */
package com.obverex.dlexchange.activity.depotManagement.adapter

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
import com.obverex.dlexchange.activity.depotManagement.DepotNumListActivity
import com.obverex.dlexchange.bean.DepotBean

/**
 *======================
 * 描述：仓库管理适配器
 *======================
 */
class DepotManagementAdapter() :
    RecyclerView.Adapter<DepotManagementAdapter.ViewHolder>() {

    /**
     * Both properties are lateinit, and the no-arg constructor leaves them unset, so reading
     * either one before assignment throws.
     */
    lateinit var context: Context
    lateinit var dataList: List<DepotBean>

    constructor(context: Context, dataList: List<DepotBean>) : this() {
        this.context = context
        this.dataList = dataList
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        val view = LayoutInflater.from(context).inflate(R.layout.item_depot_management, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.numTv.text = "仓库代码:${dataList[position].depotNumber}"
        //仓库属性(1.国营仓库2.民营仓库)
        when (dataList[position].depotType) {
            // Only codes 1 and 2 are mapped; any other value leaves the text, colour and
            // background as they were.
            1 -> {
                holder.depotTypeTv.text = "国营仓库"
                holder.depotTypeTv.setTextColor(context.resources.getColor(R.color.main_color))
                holder.depotTypeTv.setBackgroundResource(R.drawable.settlementchild_name_back)
            }
            2 -> {
                holder.depotTypeTv.text = "民营仓库"
                holder.depotTypeTv.setTextColor(context.resources.getColor(R.color.blue_1))
                holder.depotTypeTv.setBackgroundResource(R.drawable.settlementchild_time_back)
            }
        }
        //(1.审核中2.审核成功3.审核失败)
        when (dataList[position].depotVerifystate) {
            // Codes 1 to 3 are mapped; any other value leaves the state view's text and colour
            // unchanged.
            1 -> {
                holder.depotStateTv.text = "审核中"
                holder.depotStateTv.setTextColor(Color.parseColor("#098CFF"))
            }
            2 -> {
                holder.depotStateTv.text = "审核成功"
                holder.depotStateTv.setTextColor(Color.parseColor("#1FB872"))
            }
            3 -> {
                holder.depotStateTv.text = "审核失败"
                holder.depotStateTv.setTextColor(Color.parseColor("#EB333D"))
            }
        }
        holder.warehouseTv.text = dataList[position].depotName
        holder.depotNumTv.text = dataList[position].depotHousesnumber
        holder.tv1.text = "法人姓名：${dataList[position].userLegalname}"
        holder.tv2.text = "法人电话：${dataList[position].userLegalphone}"
        holder.tv3.text = "企业联系人姓名：${dataList[position].userName}"
        holder.tv4.text = "企业联系人电话：${dataList[position].userPhone}"
        // The four address parts are joined with no separator; for example "A", "B", "C", "D"
        // become "仓库地址：ABCD".
        holder.tv5.text = "仓库地址：${dataList[position].depotProvince}${dataList[position].depotCity}${dataList[position].depotCounty}${dataList[position].depotAddress}"
        // A new listener replaces the holder's old one on each bind, and it captures the position
        // as it was at bind time.
        holder.addDepotNumTv.setOnClickListener {
            val intent = Intent(context, DepotNumListActivity::class.java)
            // The whole bean goes in as an extra under the key "DepotBean", so this putExtra
            // overload requires DepotBean to be Serializable or Parcelable.
            intent.putExtra("DepotBean", dataList[position])
            context.startActivity(intent)
        }
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        @BindView(R.id.num_tv)
        lateinit var numTv: TextView
        @BindView(R.id.depot_type_tv)
        lateinit var depotTypeTv: TextView
        @BindView(R.id.warehouse_tv)
        lateinit var warehouseTv: TextView
        @BindView(R.id.depot_num_tv)
        lateinit var depotNumTv: TextView
        @BindView(R.id.depot_state_tv)
        lateinit var depotStateTv: TextView
        @BindView(R.id.tv_1)
        lateinit var tv1: TextView
        @BindView(R.id.tv_2)
        lateinit var tv2: TextView
        @BindView(R.id.tv_3)
        lateinit var tv3: TextView
        @BindView(R.id.tv_4)
        lateinit var tv4: TextView
        @BindView(R.id.tv_5)
        lateinit var tv5: TextView
        @BindView(R.id.add_depot_num_tv)
        lateinit var addDepotNumTv: TextView

        init {
            ButterKnife.bind(this, itemView)
        }
    }
}
