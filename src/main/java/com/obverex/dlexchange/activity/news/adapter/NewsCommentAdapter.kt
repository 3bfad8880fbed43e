/*
 * Shows news comments in a RecyclerView, one row per NewsComment with avatar, name, time and text.
 * Every row comes from one layout and is held by a ViewHolderSix, whose views ButterKnife binds on
 * creation. Binding casts back to that subclass and fills the views from the list entry at the
 * given position. The secondary constructor has to be used, since the no-argument one leaves
 * context unset and the first bind would then fail when Glide reads it.
 */
package com.obverex.dlexchange.activity.news.adapter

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
import com.obverex.dlexchange.R
import com.obverex.dlexchange.activity.news.bean.NewsComment
import com.obverex.dlexchange.core.utils.GlideConfig

class NewsCommentAdapter constructor():RecyclerView.Adapter<NewsCommentAdapter.ViewHolder>(){
    /**
     * Null is treated as an empty list, so getItemCount reports zero rows.
     */
    var dataList: List<NewsComment>? = null
    lateinit var context: Context

    constructor(context: Context , dataList: List<NewsComment>?):this(){
        this.context = context
        this.dataList = dataList
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val view = layoutInflater.inflate(R.layout.item_news_comment, parent, false)
        // Every view type yields ViewHolderSix, which is what keeps the cast in onBindViewHolder
        // valid.
        return ViewHolderSix(view)
    }

    override fun getItemCount(): Int {
        return if (null != dataList) dataList!!.size else 0
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val holderSix = holder as ViewHolderSix
        holderSix.tvName.text = (if (null != dataList && null != dataList!![position]) dataList!![position].userName else null)
        holderSix.tvTime.text = (if (null != dataList && null != dataList!![position]) dataList!![position].articleTime else null)
        holderSix.tvComment.text = (if (null != dataList && null != dataList!![position]) dataList!![position].articleText else null)
        // Glide loads the avatar URL with GlideConfig's user image options straight into the row's
        // ImageView.
        Glide.with(context).load(if (null != dataList && null != dataList!![position]) dataList!![position].userPhoto else null).apply(GlideConfig.getUserImage()).into(holderSix.ivLogo)
    }

    inner class ViewHolderSix(itemView:View):ViewHolder(itemView){
             @BindView(R.id.news_comment_iv_logo)
             lateinit var ivLogo:ImageView

             @BindView(R.id.news_comment_tv_name)
             lateinit var tvName:TextView

             @BindView(R.id.news_comment_tv_time)
             lateinit var tvTime:TextView

             @BindView(R.id.news_comment_tv_comment)
             lateinit var tvComment:TextView

            init {
                // Runs in init so the lateinit views are set before onBindViewHolder writes to
                // them.
                ButterKnife.bind(this,itemView)
            }
    }

    //viewHolder
    open class ViewHolder(itemView:View):RecyclerView.ViewHolder(itemView) {

    }
}
