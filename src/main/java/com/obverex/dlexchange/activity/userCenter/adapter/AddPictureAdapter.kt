/*
 * Shows a list of picture paths, where an empty string marks a slot for adding a new photo instead
 * of a picture. Each bound row loads its path with Glide and passes taps on the image, the
 * add-photo area and the delete icon to one registered listener, along with the row's position.
 * The no-argument constructor leaves context and dataList uninitialised, so both must be set
 * before the adapter is attached, or the first access throws.
 */
package com.obverex.dlexchange.activity.userCenter.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout

import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView
import butterknife.ButterKnife

import com.bumptech.glide.Glide
import com.obverex.dlexchange.R

class AddPictureAdapter : RecyclerView.Adapter<AddPictureAdapter.ViewHolder> {

    /**
     * Stays null until setOnViewClickedListener is called; until then taps do nothing, because
     * every callback goes through a safe call.
     */
    private var listener: OnViewClickedListener? = null

    /**
     * The adapter keeps the caller's list, not a copy, and never calls notify itself, so whoever
     * changes the list must also refresh the adapter.
     */
    lateinit var dataList: MutableList<String>
    lateinit var context: Context

    constructor() : super()
    constructor(context: Context, dataList: MutableList<String>) : super() {
        this.context = context
        this.dataList = dataList
    }


    fun setOnViewClickedListener(listener: OnViewClickedListener) {
        this.listener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_add_picture, parent, false))
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // An empty entry is the "add photo" slot
        if (dataList[position] == "") {
            holder.deleteIv.visibility = View.GONE
            holder.takePhotoLayout.visibility = View.VISIBLE
        } else {
            holder.deleteIv.visibility = View.VISIBLE
            holder.takePhotoLayout.visibility = View.GONE

            // Only non-empty entries are loaded; Glide puts the image into imageIv and replaces
            // what a recycled holder showed before.
            Glide.with(context)
                .load(dataList[position])
                .into(holder.imageIv)
        }

        // Each bind replaces all three click listeners, so a recycled holder always reports the
        // position it was last bound to.
        holder.deleteIv.setOnClickListener {
            listener?.onDeletePhoto(position)
        }

        holder.takePhotoLayout.setOnClickListener {
            listener?.onTakePhoto(position)
        }

        holder.imageIv.setOnClickListener {
            listener?.onPreViewPhoto(position)
        }
    }

    /**
     * Its views are filled by ButterKnife.bind in init, so they are ready as soon as construction
     * ends.
     */
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        @BindView(R.id.image_iv)
        lateinit var imageIv: ImageView

        @BindView(R.id.take_photo_layout)
        lateinit var takePhotoLayout: RelativeLayout

        @BindView(R.id.delete_iv)
        lateinit var deleteIv: ImageView

        init {
            ButterKnife.bind(this, itemView)
        }
    }

    /**
     * Each callback receives the adapter position of the tapped row, which is an index into
     * dataList.
     */
    interface OnViewClickedListener {
        fun onPreViewPhoto(position: Int)
        fun onTakePhoto(position: Int)
        fun onDeletePhoto(position: Int)
    }
}
