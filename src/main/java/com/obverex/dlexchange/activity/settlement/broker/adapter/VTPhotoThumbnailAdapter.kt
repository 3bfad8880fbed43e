/*
 * Shows a RecyclerView list of photo thumbnails and reports taps to a caller-supplied listener.
 * Each row is inflated from item_photo_thumbnail into a ViewHolderSix, whose init binds ivPhoto.
 * On bind, Glide loads the record's imageUrl into that view with rounded corners. A tap passes the
 * tapped PhotoThumbnail to OnPhotoItemClickedListener.
 */
package com.obverex.dlexchange.activity.settlement.broker.adapter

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
import com.obverex.dlexchange.activity.settlement.broker.bean.PhotoThumbnail

class VTPhotoThumbnailAdapter constructor() : RecyclerView.Adapter<VTPhotoThumbnailAdapter.ViewHolder>() {
    /**
     * Glide needs this on every bind, so an adapter built with the empty constructor throws once a
     * row binds.
     */
    lateinit var context: Context
    var dataList: List<PhotoThumbnail>? = null
    /**
     * Assigned only by the secondary constructor; with the empty constructor it stays null and
     * taps do nothing.
     */
    private var listener: OnPhotoItemClickedListener? = null

    constructor(context: Context, dataList: List<PhotoThumbnail>?, listener: OnPhotoItemClickedListener) : this() {
        this.context = context
        this.dataList = dataList
        this.listener = listener
    }

    open inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    inner class ViewHolderSix(itemView: View) : ViewHolder(itemView) {
        @BindView(R.id.item_thumbnail)
        lateinit var ivPhoto: ImageView

        init {
            ButterKnife.bind(this, itemView)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(R.layout.item_photo_thumbnail, parent, false)
        return ViewHolderSix(view)
    }

    override fun getItemCount(): Int {
        return if (dataList == null) 0 else dataList!!.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val six = holder as ViewHolderSix
        // RoundedCorners(5) rounds each corner with a radius of 5 pixels. Glide.with(context) ties
        // the load to that context's lifecycle.
        Glide.with(context).load(dataList?.get(position)?.imageUrl).apply(RequestOptions.bitmapTransform(RoundedCorners(5))).into(six.ivPhoto)
        six.ivPhoto.setOnClickListener {
            if (listener != null) {
                // The !! throws a NullPointerException if the list is null when tapped; the
                // position is the one captured at bind time.
                listener!!.onItemSubmitClicked(dataList?.get(position)!!)
            }
        }
    }

    /**
     * Callback the host supplies to learn which thumbnail was tapped.
     */
    interface OnPhotoItemClickedListener {
        fun onItemSubmitClicked(data: PhotoThumbnail)
    }
}
