/*
 * Shows agents in a RecyclerView, one row per AgentDetailListBean. onCreateViewHolder inflates the
 * row, the ViewHolder's init has ButterKnife fill its view fields, and onBindViewHolder writes the
 * account, name, masked phone, department, service areas and a round avatar. context and dataList
 * are lateinit, so after the no-argument constructor any callback throws until both are assigned.
 * The list is kept by reference, not copied.
 */
package com.obverex.dlexchange.activity.userCenter.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView
import butterknife.ButterKnife

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.obverex.dlexchange.R
import com.obverex.dlexchange.bean.AgentDetailListBean

/**
 * 代理人管理
 */
class AgentManagementAdapter : RecyclerView.Adapter<AgentManagementAdapter.ViewHolder> {

    lateinit var context: Context
    lateinit var dataList: List<AgentDetailListBean>


    constructor()

    constructor(context: Context, dataList: List<AgentDetailListBean>) : this() {
        this.context = context
        this.dataList = dataList
    }


    /**
     * 创建Viewholder
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // Passing parent with attachToRoot false gives the row the parent's layout params while
        // leaving the attaching to RecyclerView.
        val view = LayoutInflater.from(context).inflate(R.layout.item_agent_management, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    inner class ViewHolder constructor(itemView: View) : RecyclerView.ViewHolder(itemView) {

        @BindView(R.id.code_tv)
        lateinit var codeTv: TextView
        @BindView(R.id.image_view)
        lateinit var headView: ImageView
        @BindView(R.id.name_tv)
        lateinit var nameTv: TextView
        @BindView(R.id.phone_tv)
        lateinit var phoneTv: TextView
        @BindView(R.id.sales_department_tv)
        lateinit var salesDepartmentTv: TextView
        @BindView(R.id.area_tv)
        lateinit var areaTv: TextView

        init {
            ButterKnife.bind(this, itemView)
        }
    }


    /**
     * 显示数据
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.codeTv.text = dataList[position].userAccount
        holder.nameTv.text = dataList[position].userName
        // Every run of eleven digits keeps its first three and last four, so 13812345678 becomes
        // 138****5678; text without eleven consecutive digits is shown unchanged.
        holder.phoneTv.text = dataList[position].userPhone.replace("(\\d{3})\\d{4}(\\d{4})".toRegex(), "\$1****\$2")
        holder.salesDepartmentTv.text = dataList[position].department
        holder.areaTv.text = "服务区域：" + getAreaString(position)
        // A blank or whitespace-only photo URL falls back to the default head drawable, and both
        // branches crop the image to a circle.
        if (!dataList[position].userPhoto.isBlank()) {
            Glide.with(context).load(dataList[position].userPhoto).apply(RequestOptions.bitmapTransform(CircleCrop())).into(holder.headView)
        } else {
            Glide.with(context).load(context.resources.getDrawable(R.mipmap.bg_default_head)).apply(RequestOptions.bitmapTransform(CircleCrop())).into(holder.headView)
        }
    }

    /**
     * Flattens the item's area tree into one string: each top-level name, then each child name
     * followed directly by its entries, each entry ending in 、. Names get no separator, so top A
     * with child B holding x and y builds ABx、y、, which is returned as ABx、y.
     */
    private fun getAreaString(position: Int): String {
        val stringBuilder = StringBuilder()
        for (i in 0 until dataList[position].agentAreaDTO.size) {
            stringBuilder.append(dataList[position].agentAreaDTO[i].name)
            for (j in 0 until dataList[position].agentAreaDTO[i].list.size) {
                stringBuilder.append(dataList[position].agentAreaDTO[i].list[j].name)
                for (y in 0 until dataList[position].agentAreaDTO[i].list[j].stringList.size) {
                    stringBuilder.append(dataList[position].agentAreaDTO[i].list[j].stringList[y]).append("、")
                }
            }
        }
        // Only the final separator is dropped; with no entries at all nothing is trimmed, and an
        // empty area list leaves the row with just its label.
        return if (stringBuilder.toString().endsWith("、")) {
            stringBuilder.substring(0, stringBuilder.length - 1)
        } else {
            stringBuilder.toString()
        }
    }
}
