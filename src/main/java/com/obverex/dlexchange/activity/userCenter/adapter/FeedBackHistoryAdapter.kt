/*
 * RecyclerView adapter that fills one row per FeedHistoryBean in dataList. The list is held by
 * reference, so the owner must notify the adapter after changing it. Each holder binds its four
 * text views once, and onBindViewHolder only sets their text.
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
import com.obverex.dlexchange.bean.FeedHistoryBean

/**
 * The user's past feedback: when it was sent, its text, and the reply with its date once there is
 * one.
 */
class FeedBackHistoryAdapter(val context: Context, val dataList: List<FeedHistoryBean>) :
    RecyclerView.Adapter<FeedBackHistoryAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_feed_back_history, parent, false))

    override fun getItemCount() = dataList.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val bean = dataList[position]
        holder.timeTv.text = bean.crttime
        holder.contentTv.text = bean.noticeText
        // Both reply fields are written in each branch because holders are recycled; an unset
        // field would keep a previous row's reply. isBlank treats whitespace-only replies as no
        // reply.
        if (bean.noticeReply.isBlank()) {
            holder.replyTv.text = "暂无回复"
            holder.replyTimeTv.text = ""
        } else {
            holder.replyTv.text = "回复：${bean.noticeReply}"
            holder.replyTimeTv.text = bean.replyDate
        }
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        @BindView(R.id.time_tv)
        lateinit var timeTv: TextView

        @BindView(R.id.content_tv)
        lateinit var contentTv: TextView

        @BindView(R.id.reply_tv)
        lateinit var replyTv: TextView

        @BindView(R.id.reply_time_tv)
        lateinit var replyTimeTv: TextView

        init {
            // Binding happens once per holder, when it is created.
            ButterKnife.bind(this, itemView)
        }
    }
}
