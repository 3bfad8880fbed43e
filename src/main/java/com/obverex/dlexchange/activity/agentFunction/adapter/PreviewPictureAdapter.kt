/*
 * Shows a read-only list of pictures, given as strings that Glide loads with rounded corners, and
 * reports taps on a picture to a listener for previewing. It inflates the same item_picture layout
 * as PictureAdapter, so every bind hides the delete and take-photo icons that layout contains. The
 * listener is optional, and taps before setOnItemClickedListener do nothing.
 */
package com.obverex.dlexchange.activity.agentFunction.adapter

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

class PreviewPictureAdapter() : RecyclerView.Adapter<PreviewPictureAdapter.ViewHolder>() {

    /**
     * As in PictureAdapter, these lateinit properties must be assigned, normally by the
     * two-argument constructor, before the RecyclerView asks for items.
     */
    lateinit var context: Context
    lateinit var dataList: MutableList<String>
    private var listener: OnItemClickedListener? = null

    constructor (context: Context, dataList: MutableList<String>) : this() {
        this.context = context
        this.dataList = dataList
    }

    fun setOnItemClickedListener(listener: OnItemClickedListener){
        this.listener = listener
    }

    interface OnItemClickedListener {
        fun previewPicture(position: Int)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val mView = LayoutInflater.from(context).inflate(R.layout.item_picture, parent, false)
        return ViewHolder(mView)
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        holder.deleteIv.visibility = View.GONE
        holder.takePhotoIv.visibility = View.GONE

        // Each string goes to Glide as it is, so it can be any source that load(String) accepts,
        // such as a file path or a url. RoundedCorners(5) rounds the decoded bitmap with a 5-pixel
        // radius before it is shown.
        Glide.with(context).load(dataList[position])
                .apply(RequestOptions.bitmapTransform(RoundedCorners(5)))
                .into(holder.pictureIv)

        holder.pictureIv.setOnClickListener {
            listener?.previewPicture(position)
        }
    }

    inner class ViewHolder : RecyclerView.ViewHolder {
        @BindView(R.id.picture_iv)
        lateinit var pictureIv: ImageView
        @BindView(R.id.take_photo_iv)
        lateinit var takePhotoIv: ImageView
        @BindView(R.id.delete_iv)
        lateinit var deleteIv: ImageView

        constructor (itemView: View) : super(itemView) {
            ButterKnife.bind(this, itemView)
        }
    }
}
