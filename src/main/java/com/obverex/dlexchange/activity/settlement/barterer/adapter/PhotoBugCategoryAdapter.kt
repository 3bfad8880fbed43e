/*
 * Shows PhotoBugCategory records as rows, each with one rounded thumbnail and a download icon, and
 * reports taps to a listener with a type code: 0 for the photo, 1 for the download icon. Only the
 * secondary constructor sets the lateinit context that Glide needs in onBindViewHolder, and it is
 * also the only place the listener is set. The list reference passed in is stored as is and read
 * again on every bind and tap.
 */
package com.obverex.dlexchange.activity.settlement.barterer.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView
import butterknife.ButterKnife

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.obverex.dlexchange.R
import com.obverex.dlexchange.activity.settlement.barterer.bean.PhotoBugCategory

class PhotoBugCategoryAdapter() : RecyclerView.Adapter<PhotoBugCategoryAdapter.ViewHolder>() {

    lateinit var context: Context
    var dataList: List<PhotoBugCategory>? = null

    constructor(context: Context, dataList: List<PhotoBugCategory>?, listener: OnPhotoItemClickedListener) : this() {
        this.context = context
        this.dataList = dataList
        this.listener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(R.layout.item_photo_bugcategory, parent, false)
        // Every row uses the same layout and ViewHolderSix, so viewType plays no part.
        return ViewHolderSix(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder as ViewHolderSix
        // 取第一张图片，多张以逗号分隔
        val path = dataList?.get(position)?.imageUrl?.split(",")
        Glide.with(context).load(path?.get(0))
                .apply(RequestOptions.bitmapTransform(RoundedCorners(5)))
                .into(holder.ivPhoto!!)

        holder.ivPhoto!!.setOnClickListener {
            // The record is looked up again at tap time, using the position captured when the row
            // was bound.
            listener?.onItemSubmitClicked(0, dataList?.get(position)!!)
        }

        holder.ivDownload!!.setOnClickListener {
            listener?.onItemSubmitClicked(1, dataList?.get(position)!!)
        }

    }

    override fun getItemCount(): Int {
        // A null list counts as zero rows.
        if (dataList != null) {
            return dataList?.size!!
        } else {
            return 0
        }
    }

    inner class ViewHolderSix(itemView: View) : ViewHolder(itemView) {
        @BindView(R.id.item_photo)
        lateinit var ivPhoto: ImageView

        @BindView(R.id.item_photo_download)
        lateinit var ivDownload: ImageView

        init {
            ButterKnife.bind(this, itemView)
        }
    }

    open inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    /**
     * 点击回调接口
     */
    interface OnPhotoItemClickedListener {
        fun onItemSubmitClicked(type: Int, data: PhotoBugCategory)
    }

    /**
     * Stays null when the no-arg constructor is used, in which case taps do nothing.
     */
    private var listener: OnPhotoItemClickedListener? = null


}
