/*
 * Shows pictures being collected: items flagged as placeholders show a take-photo icon, and the
 * rest show their image with a delete icon. onBindViewHolder reads each item from dataList to pick
 * its view state. It routes taps by position to the single OnItemClickedListener set through
 * setOnItemClickedListener, as delete, take photo or preview. The adapter never changes dataList
 * itself.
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
import com.obverex.dlexchange.R
import com.obverex.dlexchange.bean.PictureBean

class PictureAdapter() : RecyclerView.Adapter<PictureAdapter.ViewHolder>() {

    /**
     * The two-argument constructor sets both lateinit properties. An adapter built with the
     * no-argument constructor throws UninitializedPropertyAccessException on first use unless they
     * are assigned first.
     */
    lateinit var context: Context
    lateinit var dataList: MutableList<PictureBean>
    /**
     * This stays null until setOnItemClickedListener is called, and the safe calls below then
     * ignore taps.
     */
    private var listener: OnItemClickedListener? = null

    constructor (context: Context, dataList: MutableList<PictureBean>) : this() {
        this.context = context
        this.dataList = dataList
    }

    fun setOnItemClickedListener(listener: OnItemClickedListener){
        this.listener = listener
    }

    interface OnItemClickedListener {
        fun takePhoto(position: Int)
        fun onDeleteClicked(position: Int)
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
        //占位项显示拍照图标，其余项显示图片
        if (dataList[position].isPlaceholder) {
            holder.takePhotoIv.visibility = View.VISIBLE
            holder.deleteIv.visibility = View.GONE
            Glide.with(context).load(context.resources.getDrawable(R.mipmap.bg_pink_2)).into(holder.pictureIv)
        } else {
            holder.takePhotoIv.visibility = View.GONE
            holder.deleteIv.visibility = View.VISIBLE
            // A non-blank local path wins over the remote url, so an item whose imagePath is blank
            // loads its imageUrl instead.
            val uri = if (dataList[position].imagePath.isNotBlank()) dataList[position].imagePath else dataList[position].imageUrl
            Glide.with(context).load(uri).into(holder.pictureIv)
        }

        holder.deleteIv.setOnClickListener {
            listener?.onDeleteClicked(position)
        }

        // Tapping a non-placeholder item whose path and url are both blank does nothing, so
        // preview is only requested when there is something to show.
        holder.pictureIv.setOnClickListener {
            if (dataList[position].isPlaceholder){
                listener?.takePhoto(position)
            }else if (dataList[position].imagePath.isNotBlank() || dataList[position].imageUrl.isNotBlank()) {
                listener?.previewPicture(position)
            }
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
