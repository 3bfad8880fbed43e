/*
 * Binds notice rows to a list layout, one row per FeedHistoryBean. Each row's icon and title come
 * from the notice type, and its text and time come from the bean. The list is read by reference,
 * so changes the caller makes appear after it notifies the adapter. Row views are found through
 * ButterKnife when each holder is created.
 */
package com.obverex.dlexchange.activity.userCenter.fragment.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView
import butterknife.ButterKnife

import com.obverex.dlexchange.R
import com.obverex.dlexchange.bean.FeedHistoryBean

class AllNewsAdapter() : RecyclerView.Adapter<AllNewsAdapter.ViewHolder>() {

    lateinit var context: Context
    /**
     * Both properties are set only by the secondary constructor; with the no-argument constructor,
     * any access throws.
     */
    lateinit var dataList: List<FeedHistoryBean>

    constructor(context: Context, dataList: List<FeedHistoryBean>) : this() {
        this.context = context
        this.dataList = dataList
    }


    /**
     * Passing false adds the inflated row to the parent through RecyclerView, not at inflate time.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_all_news, parent, false))

    override fun getItemCount() = dataList.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        // Types 1, 2 and 3 each set a matching icon and fixed title; other values set neither.
        when (dataList[position].noticeType) {
            1 -> {
                holder.imageIv.setBackgroundResource(R.mipmap.ic_business_bulletin)
                holder.titleTv.text = "业务公告"
            }

            2 -> {
                holder.imageIv.setBackgroundResource(R.mipmap.ic_system_bulletin)
                holder.titleTv.text = "系统公告"
            }
            3 -> {
                holder.imageIv.setBackgroundResource(R.mipmap.ic_transaction_reminder)
                holder.titleTv.text = "交易提醒"
            }
        }
        holder.contentTv.text = dataList[position].noticeText
        holder.timeTv.text = dataList[position].replyDate
    }


    /**
     * ButterKnife fills the four views from itemView when the holder is built, before any bind.
     */
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        @BindView(R.id.image_iv)
        lateinit var imageIv: ImageView

        @BindView(R.id.title_tv)
        lateinit var titleTv: TextView

        @BindView(R.id.time_tv)
        lateinit var timeTv: TextView

        @BindView(R.id.content_tv)
        lateinit var contentTv: TextView

        init {
            ButterKnife.bind(this, itemView)
        }
    }
}
