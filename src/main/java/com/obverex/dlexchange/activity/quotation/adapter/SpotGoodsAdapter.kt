/*
 * Shows SpotGoodsRecord entries as rows, each with a region name built from province, city and
 * county plus four price values, and opens RegionDetailActivity when a row is tapped. The
 * secondary constructor supplies the context, listener and list. getItemCount and onBindViewHolder
 * both read dataList, which may be null or replaced through its public setter. Every position
 * reports the value type, so onCreateViewHolder yields ViewHolderValue, whose views ButterKnife
 * fills in its init block before onBindViewHolder writes the texts.
 */
package com.obverex.dlexchange.activity.quotation.adapter

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView
import butterknife.ButterKnife

import com.obverex.app.AppConstant
import com.obverex.dlexchange.R
import com.obverex.dlexchange.activity.quotation.RegionDetailActivity
import com.obverex.dlexchange.activity.quotation.bean.SpotGoodsRecord

class SpotGoodsAdapter() : RecyclerView.Adapter<SpotGoodsAdapter.ViewHolder>() {
    private val TYPE_VALUE = 1
    private var TYPE_TITLE = 0
    /**
     * Only the secondary constructor sets this. With the empty constructor it must be assigned
     * before a row is tapped, or the click handler throws when it reads context.
     */
    lateinit var context: Context
    private var listener: OnItemFormClickedListener? = null
    var dataList: List<SpotGoodsRecord>? = null

    /**
     * Returns the value type for every position, so onCreateViewHolder takes its ViewHolderValue
     * branch for each row.
     */
    override fun getItemViewType(position: Int): Int {
        return TYPE_VALUE
    }

    constructor(context: Context, listener: OnItemFormClickedListener, dataList: List<SpotGoodsRecord>?) : this() {
        this.context = context
        this.listener = listener
        this.dataList = dataList
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return if (viewType == TYPE_TITLE) {
            val view = inflater.inflate(R.layout.item_spotgoods, parent, false)
            ViewHolderTitle(view)
        } else {
            val view = inflater.inflate(R.layout.item_spotgoods, parent, false)
            ViewHolderValue(view)
        }
    }

    override fun getItemCount(): Int {
        // A null list yields zero rows instead of an exception.
        return if (dataList != null) dataList!!.size else 0
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        if (holder is ViewHolderTitle) run {

        } else if (holder is ViewHolderValue) {
            // A missing part shows as the text "null", because toString on a null value and string
            // concatenation both render it that way. For example, province A with no city and
            // county C shows "AnullC".
            holder.tv_name.text = dataList?.get(position)?.dataProvince.toString() + dataList?.get(position)?.dataCity + dataList?.get(position)?.dataCounty
            // The remaining fields get, in order, max price, min price, main max price and main
            // min price, each converted with the same null rule.
            holder.tv_id.text = dataList?.get(position)?.dataMaxprice.toString()
            holder.tv_price.text = dataList?.get(position)?.dataMinprice.toString()
            holder.tv_change.text = dataList?.get(position)?.dataMainmaxprice.toString()
            holder.tv_num.text = dataList?.get(position)?.dataMainminprice.toString()
            // Opens the region detail screen for the tapped record
            holder.ll_all.setOnClickListener {
                val intent = Intent(context, RegionDetailActivity::class.java)
                // position is captured at bind time, so a tap reads whatever dataList holds at
                // that index when the tap happens. The id, county, city and province are passed
                // under the AppConstant keys.
                intent.putExtra(AppConstant.item_to_RegionDetailActivity_Id, dataList?.get(position)?.grainID)
                intent.putExtra(AppConstant.item_to_RegionDetailActivity_County, dataList?.get(position)?.dataCounty)
                intent.putExtra(AppConstant.item_to_RegionDetailActivity_City, dataList?.get(position)?.dataCity)
                intent.putExtra(AppConstant.item_to_RegionDetailActivity_Province, dataList?.get(position)?.dataProvince)
                context.startActivity(intent)
            }
        }
    }

    open inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {}

    inner class ViewHolderTitle(itemView: View) : ViewHolder(itemView) {
        init {
            ButterKnife.bind(this, itemView)
        }
    }

    /**
     * Its six lateinit view fields are set only by ButterKnife.bind in init, and reading one
     * before that throws.
     */
    inner class ViewHolderValue(itemView: View) : ViewHolder(itemView) {
        @BindView(R.id.spotgoods_tv_name)
        lateinit var tv_name: TextView
        @BindView(R.id.spotgoods_tv_id)
        lateinit var tv_id: TextView
        @BindView(R.id.spotgoods_tv_price)
        lateinit var tv_price: TextView
        @BindView(R.id.spotgoods_tv_change)
        lateinit var tv_change: TextView
        @BindView(R.id.spotgoods_tv_num)
        lateinit var tv_num: TextView
        @BindView(R.id.spotgoods_ll_all)
        lateinit var ll_all: LinearLayout

        init {
            ButterKnife.bind(this, itemView)
        }

    }


    interface OnItemFormClickedListener {
        fun OnItemFormClicked(pos: Int)
    }
}
