/*
 * Shows a list of depot entries in a RecyclerView, one row per DepotNumBean. Each row is inflated
 * from item_depotnum, and its ViewHolder binds the text views through ButterKnife when it is
 * created. onBindViewHolder fills those views from the bean at that position, along with the
 * single depot name given to the constructor. Integer structure codes are turned into fixed
 * labels.
 */
package com.obverex.dlexchange.activity.depotManagement.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView
import butterknife.ButterKnife

import com.obverex.dlexchange.R
import com.obverex.dlexchange.activity.depotManagement.bean.DepotNumBean

class DepotNumAdapter() : RecyclerView.Adapter<DepotNumAdapter.ViewHolder>() {

    private var mDepotName = ""
    lateinit var context: Context
    lateinit var dataList: List<DepotNumBean>

    /**
     * Only this constructor sets context and dataList. If the no-argument one is used alone, those
     * fields stay unset, and the first getItemCount or onCreateViewHolder call throws
     * UninitializedPropertyAccessException.
     */
    constructor(context: Context, dataList: List<DepotNumBean>, mDepotName: String) : this() {
        this.context = context
        this.dataList = dataList
        this.mDepotName = mDepotName
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflate = LayoutInflater.from(context).inflate(R.layout.item_depotnum, parent, false)
        return ViewHolder(inflate)
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        // Every row shows the same constructor-supplied name, not a per-item value.
        holder.numTv.text = "仓库名称：$mDepotName"
        holder.depotTypeTv.text = dataList[position].depotName
        holder.tv1.text = "单个仓容量：${dataList[position].depotHousevolume}"
        holder.tv2.text = "仓号建设年份：${dataList[position].depotBuildtime}"
        val depotWarestructure = dataList[position].depotWarestructure
        // Codes 1 to 11 each select one storage-structure label, for example 5 gives the
        // steel-plate flat-house label. Any other value matches no branch and leaves tv3 with
        // whatever text it held before this bind.
        when (depotWarestructure) {
            1 -> {
                holder.tv3.text = "仓储结构：普通平房仓"
            }
            2 -> {
                holder.tv3.text = "仓储结构：钢混仓"
            }
            3 -> {
                holder.tv3.text = "仓储结构：钢构仓"
            }
            4 -> {
                holder.tv3.text = "仓储结构：砖瓦仓"
            }
            5 -> {
                holder.tv3.text = "仓储结构：钢板平房仓"
            }
            6 -> {
                holder.tv3.text = "仓储结构：普通立筒仓"
            }
            7 -> {
                holder.tv3.text = "仓储结构：钢板立筒仓"
            }
            8 -> {
                holder.tv3.text = "仓储结构：普通浅圆仓"
            }
            9 -> {
                holder.tv3.text = "仓储结构：钢板浅圆仓"
            }
            10 -> {
                holder.tv3.text = "仓储结构：地下喇叭仓"
            }
            11 -> {
                holder.tv3.text = "仓储结构：山洞仓"
            }
        }
        val depotBuildstructure = dataList[position].depotBuildstructure
        // Codes 1 to 3 select a building-structure label. As with tv3, any other code leaves tv4
        // unchanged.
        when (depotBuildstructure) {
            1 -> {
                holder.tv4.text = "建筑结构：钢混结构"
            }
            2 -> {
                holder.tv4.text = "建筑结构：砖混结构"
            }
            3 -> {
                holder.tv4.text = "建筑结构：钢结构"
            }
        }
        // Province, city, county and street address are joined directly with no separators.
        holder.tv5.text = "仓号地址：${dataList[position].depotProvince}${dataList[position].depotCity}${dataList[position].depotCounty}${dataList[position].depotAddress}"
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        @BindView(R.id.num_tv)
        lateinit var numTv: TextView
        @BindView(R.id.warehouse_tv)
        lateinit var depotTypeTv: TextView//仓库类型
        @BindView(R.id.tv_1)
        lateinit var tv1: TextView
        @BindView(R.id.tv_2)
        lateinit var tv2: TextView
        @BindView(R.id.tv_3)
        lateinit var tv3: TextView//仓储结构
        @BindView(R.id.tv_4)
        lateinit var tv4: TextView//建筑结构
        @BindView(R.id.tv_5)
        lateinit var tv5: TextView//仓号地址

        /**
         * Binding here fills the lateinit views from the inflated itemView before onBindViewHolder
         * reads them.
         */
        init {
            ButterKnife.bind(this, itemView)
        }
    }
}
