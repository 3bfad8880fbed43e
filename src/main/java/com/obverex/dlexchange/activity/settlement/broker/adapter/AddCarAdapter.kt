/*
 * Feeds a RecyclerView of car photos with a fixed add cell at adapter position 0, followed by one
 * photo cell per dataList entry, so adapter position p shows dataList[p - 1]. Photo cells load a
 * network URL or a local media item through Glide. Taps go to OnItemPartClickedListener with a
 * type code, and every handler does nothing while can_eidt is false. Holder views are filled by
 * ButterKnife when each holder is built.
 */
package com.obverex.dlexchange.activity.settlement.broker.adapter

import android.content.Context
import android.net.Uri
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView
import butterknife.ButterKnife

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.obverex.dlexchange.R
import com.obverex.dlexchange.activity.settlement.broker.bean.AddCarPhotoEntity

/**
 * Only the secondary constructor sets context, and photo binding passes it to Glide.
 */
class AddCarAdapter() :
    RecyclerView.Adapter<AddCarAdapter.ViewHolder>() {
    open inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    /**
     * View type codes that getItemViewType returns and onCreateViewHolder checks.
     */
    private val TYPE_CAMERA = 1
    private val TYPE_PICTURE = 2

    lateinit var context: Context
    var dataList: MutableList<AddCarPhotoEntity> = ArrayList()
    private var listener: OnItemPartClickedListener? = null
    private var selectMax: Int = 3
    /**
     * Read when a click happens, and set only by the secondary constructor.
     */
    private var can_eidt: Boolean = true

    constructor(context: Context, listener: OnItemPartClickedListener, can_eidt: Boolean) : this() {
        this.context = context
        this.listener = listener
        this.can_eidt = can_eidt
    }

    /**
     * Type 1 inflates the add layout; any other value inflates the photo layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        if (viewType == TYPE_CAMERA) {
            val view = inflater.inflate(R.layout.item_addcar_add, parent, false)
            return ViewHolderAdd(view)
        } else {
            val view = inflater.inflate(R.layout.item_addcar_photo, parent, false)
            return ViewHolderPhoto(view)
        }
    }

    /**
     * Both branches add one slot for the add cell, so an empty list shows 1 item and 3 photos show
     * 4.
     */
    override fun getItemCount(): Int {
        return if (dataList.size < selectMax) {
            dataList.size + 1
        } else {
            dataList.size + 1
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        if (holder is ViewHolderPhoto) {
            val holderNow = holder
            // Turns the adapter position into a list index, so position 2 shows dataList[1]. The
            // photo click listener keeps this value until the cell is bound again.
            val pos = position - 1
            // Only network images get the 5-pixel rounded corners.
            if (dataList[pos].isNetImage){
                Glide.with(context).load(dataList[pos].netImageUrl)
                    .apply(RequestOptions.bitmapTransform(RoundedCorners(5)))
                    .into(holderNow.ivPhoto!!)
            }else{
                val media = dataList[pos].localImage
                if (media != null) {
                    if (TextUtils.isEmpty(media.path)) {
                        // Returning here also skips attaching the two click listeners below on
                        // this bind.
                        return
                    }
                    // Cropped only gives cutPath, any compressed state gives compressPath, and
                    // neither gives path. For example, cropped and compressed gives compressPath.
                    val path: String? = if (media.isCut && !media.isCompressed) {
                        // 裁剪过
                        media.cutPath
                    } else if (media.isCompressed || (media.isCut && media.isCompressed)) {
                        // 压缩过,或者裁剪同时压缩过,以最终压缩过图片为准
                        media.compressPath
                    } else {
                        // 原图
                        media.path
                    }
                    Glide.with(context)
                        .load(if (path!!.startsWith("content://") && !media.isCut &&!media.isCompressed) Uri.parse(path) else path)
                        .into(holderNow.ivPhoto!!)
                }
            }
            holderNow.ivPhoto!!.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    if (can_eidt) {
                        if (listener != null) {
                            listener!!.onItemPartClicked(1, dataList[pos])
                        }
                    }
                }
            })
            holderNow.ivDel!!.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    // Uses the live position instead of pos, because earlier deletes shift the
                    // cells.
                    var adapterPosition = holderNow.adapterPosition
                    if (can_eidt) {
                        if (adapterPosition != 0) {
                            // A position p needs dataList index p - 1, so p must not be greater
                            // than the list size.
                            if (adapterPosition == RecyclerView.NO_POSITION || dataList.size < adapterPosition) return
                            if (listener != null) {
                                // The listener gets the entity before it is removed from the list.
                                listener!!.onItemPartClicked(2, dataList[adapterPosition - 1])
                            }
                            // Example: deleting at position 2 reports dataList[1], removes index
                            // 1, then notifies removal at 2. It also rebinds the cells after it,
                            // which refreshes their stored pos.
                            adapterPosition--
                            dataList.removeAt(adapterPosition)
                            notifyItemRemoved(adapterPosition + 1)
                            notifyItemRangeChanged(adapterPosition + 1, dataList.size - adapterPosition)
                        }
                    }
                }
            })
        } else if (holder is ViewHolderAdd) {
            val addModel = holder
            addModel.flAdd!!.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    if (can_eidt) {
                        if (listener != null) {
                            // The add cell reports type 0 with a new empty entity.
                            listener!!.onItemPartClicked(0, AddCarPhotoEntity())
                        }
                    }
                }
            })
        }
    }

    override fun getItemViewType(position: Int): Int {
        return if (isShowAddItem(position)) {
            TYPE_CAMERA
        } else TYPE_PICTURE
    }

    fun setSelectMax(selectMax: Int) {
        this.selectMax = selectMax
    }

    private fun isShowAddItem(position: Int): Boolean {
        return position == 0
    }

    fun setList(list: List<AddCarPhotoEntity>) {
        // The cast does not copy, so the caller's list becomes the backing list; no notify call is
        // made.
        dataList = list as MutableList<AddCarPhotoEntity>
    }

    /**
     * Returns the same list instance as dataList, not a copy.
     */
    val data: MutableList<AddCarPhotoEntity>
        get() = dataList
    fun remove(position: Int) {
        // Changes the list without notifying the RecyclerView.
        dataList.removeAt(position)
    }

    interface OnItemPartClickedListener {
        /**
         * type is 0 for add, 1 for a photo tap and 2 just before a photo is deleted.
         */
        fun onItemPartClicked(type: Int, data: AddCarPhotoEntity?)
    }

    inner class ViewHolderPhoto(itemView: View) : ViewHolder(itemView) {
        @JvmField
        @BindView(R.id.item_photo)
        var ivPhoto: ImageView? = null

        @JvmField
        @BindView(R.id.item_del)
        var ivDel: ImageView? = null

        init {
            // Fills ivPhoto and ivDel from item_photo and item_del.
            ButterKnife.bind(this, itemView)
        }
    }

    inner class ViewHolderAdd(itemView: View) : ViewHolder(itemView) {
        @JvmField
        @BindView(R.id.item_add)
        var flAdd: FrameLayout? = null

        init {
            ButterKnife.bind(this, itemView)
        }
    }
}
