/*
 * Lists dealers in a RecyclerView. Each row is inflated from item_dealer and gets its views
 * through ButterKnife in the ViewHolder init. onBindViewHolder then fills code, company, contact,
 * phone and address from the DealerBean2 at that position. context and dataList are lateinit and
 * must be set before RecyclerView calls any callback, either by the two-argument constructor or
 * directly.
 */
package com.obverex.dlexchange.activity.userCenter.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView
import butterknife.ButterKnife

import com.obverex.dlexchange.R
import com.obverex.dlexchange.bean.DealerBean2

/**
 * 交易商列表
 */
class DealerAdapter : RecyclerView.Adapter<DealerAdapter.ViewHolder> {

    lateinit var context: Context
    lateinit var dataList: List<DealerBean2>


    constructor()

    constructor(context: Context, dataList: List<DealerBean2>) : this() {
        this.context = context
        this.dataList = dataList
    }


    /**
     * 创建Viewholder
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.item_dealer, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    inner class ViewHolder constructor(itemView: View) : RecyclerView.ViewHolder(itemView) {

        @BindView(R.id.code_tv)
        lateinit var codeTv: TextView
        @BindView(R.id.company_tv)
        lateinit var companyTv: TextView
        @BindView(R.id.contacts_tv)
        lateinit var contactsTv: TextView
        @BindView(R.id.phone_tv)
        lateinit var phoneTv: TextView
        @BindView(R.id.address_tv)
        lateinit var addressTv: TextView

        init {
            ButterKnife.bind(this, itemView)
        }
    }


    /**
     * 显示数据
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Unlike the agent list, the phone number is shown in full, after its label.
        holder.codeTv.text = "交易商代码：" + dataList[position].userAccount
        holder.companyTv.text = dataList[position].userOrgname
        holder.contactsTv.text = "指定联系人：" + dataList[position].userName
        holder.phoneTv.text = "联系电话：" + dataList[position].userPhone
        // The address parts are joined in province, city, county, street order with no separator
        // between them.
        holder.addressTv.text = "地址：" + dataList[position].userProvince + dataList[position].userCity + dataList[position].userCounty + dataList[position].userAddress
    }

}
