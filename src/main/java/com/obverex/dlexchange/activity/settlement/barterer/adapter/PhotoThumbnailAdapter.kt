/*
 * Shows a list of photo thumbnails in a RecyclerView and reports taps back through
 * OnPhotoItemClickedListener. context must be set before binding, either by the full constructor
 * or by assignment. onBindViewHolder loads each entry's imageUrl with Glide into the holder's
 * ImageView and wires that view's click to the listener, passing the tapped entry.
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
import com.obverex.dlexchange.activity.settlement.barterer.bean.PhotoThumbnail

class PhotoThumbnailAdapter : RecyclerView.Adapter<PhotoThumbnailAdapter.ViewHolder> {
    /**
     * Null is allowed and shows no items, because getItemCount then reports 0.
     */
    var dataList: List<PhotoThumbnail>? = null
    lateinit var context:Context
    private var listener:OnPhotoItemClickedListener?=null

    constructor()

    constructor(context: Context,dataList:List<PhotoThumbnail>?,listener:OnPhotoItemClickedListener){
        this.context = context
        this.dataList = dataList
        this.listener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(R.layout.item_photo_thumbnail,parent,false)
        // Every item uses the ViewHolderSix subtype, which is why onBindViewHolder can cast
        // without checking.
        return ViewHolderSix(view)
    }

    override fun getItemCount(): Int {
        return dataList?.size ?: 0
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder as ViewHolderSix
        // Corners are rounded with radius 5 by Glide's RoundedCorners transform. If the entry or
        // its imageUrl is null, a null URL is what gets passed to load.
        Glide.with(context).load(dataList?.get(position)?.imageUrl).apply(RequestOptions.bitmapTransform(RoundedCorners(5)))
                .into(holder.ivPhoto)
        holder.ivPhoto.setOnClickListener {
            // Looks up the entry by the position captured at bind time. A null listener makes the
            // tap do nothing.
            listener?.onItemSubmitClicked(dataList?.get(position)!!)
        }
    }

    open inner class ViewHolder(itemView: View): RecyclerView.ViewHolder(itemView)

    inner class ViewHolderSix(itemView: View): ViewHolder(itemView) {
        @BindView(R.id.item_thumbnail)
        lateinit var ivPhoto:ImageView

        init {
            ButterKnife.bind(this,itemView)
        }
    }

    interface OnPhotoItemClickedListener{
        fun onItemSubmitClicked(data:PhotoThumbnail)
    }
}
