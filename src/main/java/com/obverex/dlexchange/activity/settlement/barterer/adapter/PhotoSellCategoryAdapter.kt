/*
 * Backs a photo picker grid in which position 0 is always an add tile and each later position n
 * shows dataList[n-1]. Taps reach the listener as codes: 0 for the add tile, 1 for a photo and 2
 * for a delete icon. The adapter removes deleted items itself and notifies the RecyclerView.
 * setList swaps the backing list without any notification. The context must come from the
 * secondary constructor before any bind happens.
 */
package com.obverex.dlexchange.activity.settlement.barterer.adapter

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
import com.luck.picture.lib.entity.LocalMedia
import com.obverex.dlexchange.R

class PhotoSellCategoryAdapter() : RecyclerView.Adapter<PhotoSellCategoryAdapter.ViewHolder>() {
    /**
     * Indexes here sit one below adapter positions because of the add tile.
     */
    var dataList: MutableList<LocalMedia> = mutableListOf()

    //存放我们的拍照或者打开相册的按钮
    private val TYPE_CAMERA = 1

    // 真实的图片展示的Item类型
    private val TYPE_PICTURE = 2
    // 默认最多可选9张图片
    private var selectMax = 9

    lateinit var context: Context

    constructor(context: Context, listener: OnItemPartClickedListener) : this() {
        this.context = context
        this.listener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        if (viewType == TYPE_CAMERA) {
            val view = inflater.inflate(R.layout.item_sellcategory_add, parent, false)
            return ViewHolderAdd(view)
        } else {
            val view = inflater.inflate(R.layout.item_sellcategory_photo, parent, false)
            return ViewHolderPhoto(view)
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        if (holder is ViewHolderPhoto) {
            // Shifts past the add tile; adapter position 3, for example, shows dataList[2].
            val pos = position - 1
            val media = dataList[pos]
            val path: String
            // A media item with an empty path is left unbound, so the recycled holder keeps its
            // previous image and listeners.
            if (TextUtils.isEmpty(media.path)) {
                return
            }
            // 如果是裁剪过的，优先使用裁剪路径
            when {
                media.isCut && !media.isCompressed -> path = media.cutPath
                media.isCompressed || media.isCut && media.isCompressed -> // 压缩过的
                    path = media.compressPath
                else -> path = media.path
            }
            // 未裁剪未压缩的 content:// 路径按Uri加载
            if (path.startsWith("content://") && !media.isCut && !media.isCompressed) {
                val uri = Uri.parse(path)
                Glide.with(context).load(uri)
                        .into(holder.ivPhoto!!)
            } else {
                Glide.with(context).load(path)
                        .into(holder.ivPhoto!!)
            }
            holder.ivPhoto!!.setOnClickListener {
                listener?.onItemPartClicked(1)
            }
            holder.ivDel!!.setOnClickListener {
                // Reads the holder's position at tap time rather than the bound one, so the right
                // item is found after earlier removals shift rows.
                val index = holder.adapterPosition
                // 位置无效（如-1）或为第一个添加项时不处理
                if (index <= 0 || dataList.size < index) {
                    return@setOnClickListener
                }
                // The listener is told before the item is actually removed.
                listener?.onItemPartClicked(2)
                // 1.要移除对应位置的
                dataList.removeAt(index - 1)
                // 2.要通知删除这个item
                notifyItemRemoved(index)
                // 3.刷新之后的item数据
                notifyItemRangeChanged(index, dataList.size + 1 - index)
            }
        } else if (holder is ViewHolderAdd) {
            // The add tile only forwards the tap; picking photos happens outside the adapter.
            holder.flAdd!!.setOnClickListener {
                // 点击事件回调给外部处理而不是自己处理
                listener?.onItemPartClicked(0)
            }
        }
    }

    /**
     * 返回Item的类型
     */
    override fun getItemViewType(position: Int): Int {
        if (isShowAddItem(position)) {
            // 第一个Item应该加载Add图片，类型是相机
            return TYPE_CAMERA
        } else {
            // 类型是图片
            return TYPE_PICTURE
        }
    }

    /**
     * 决定RecyclerView多少个Item
     */
    override fun getItemCount(): Int {
        // Both branches yield the list size, so the row count is always photos plus the add tile,
        // e.g. 9 photos give 10 rows.
        var count = 0
        if (dataList.size < selectMax) {
            count = dataList.size
        } else {
            count = dataList.size
        }
        return count + 1
    }

    fun setSelectMax(selectMax: Int) {
        this.selectMax = selectMax
    }

    /**
     * 设置数据
     */
    fun setList(list: List<LocalMedia>) {
        // Keeps the caller's list itself as the backing store, so deletes here remove from it; no
        // change notification is sent.
        this.dataList = list as MutableList<LocalMedia>
    }

    /**
     * Exposes the same backing list as read-only.
     */
    val data: List<LocalMedia>
        get() = dataList

    /**
     * 移除数据的交互
     */
    fun remove(position: Int) {
        // Takes a dataList index, not an adapter position, and sends no notification.
        dataList.removeAt(position)
    }

    /**
     * 第一个Item 是拍照或者打开相册
     */
    private fun isShowAddItem(position: Int): Boolean {
        // Only position 0 is the add tile.
        return position == 0
    }

    inner class ViewHolderAdd(itemView: View) : ViewHolder(itemView) {

        @BindView(R.id.item_add)
        lateinit var flAdd: FrameLayout

        init {
            ButterKnife.bind(this, itemView)
        }
    }

    inner class ViewHolderPhoto(itemView: View) : ViewHolder(itemView) {
        @BindView(R.id.item_photo)
        lateinit var ivPhoto: ImageView
        @BindView(R.id.item_del)
        lateinit var ivDel: ImageView
        init {
            ButterKnife.bind(this, itemView)
        }
    }

    open inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    /**
     * 点击回调接口
     */
    interface OnItemPartClickedListener {
        fun onItemPartClicked(type: Int)
    }

    /**
     * Null when the no-arg constructor is used, and every tap is then ignored.
     */
    private var listener: OnItemPartClickedListener? = null

}
