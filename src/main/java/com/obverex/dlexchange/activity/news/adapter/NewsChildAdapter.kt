/*
 * Shows a list of NewsRecord in a RecyclerView using three row layouts: one image with text, a
 * strip of up to three photos, and a first-row variant with an extra title image. getItemViewType
 * picks a code from each record's articleTop and articleShowType strings. onCreateViewHolder
 * inflates the matching layout and holder, and onBindViewHolder fills in text, counters and Glide
 * images. Row clicks go to the listener with 0, 1 or 2 to tell the layouts apart. dataList and
 * context are shared by every bind and must be set before the RecyclerView first asks for the item
 * count.
 */
package com.obverex.dlexchange.activity.news.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView
import butterknife.ButterKnife

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.obverex.dlexchange.R
import com.obverex.dlexchange.activity.news.bean.NewsRecord
import com.obverex.dlexchange.activity.news.widget.ImageLabel

class NewsChildAdapter : RecyclerView.Adapter<NewsChildAdapter.ViewHolder> {

    /**
     * Read on every count, type and bind call and again at click time. The no-argument constructor
     * leaves it and context unset, so using the adapter before assigning them throws
     * UninitializedPropertyAccessException.
     */
    lateinit var dataList: List<NewsRecord>
    /**
     * View type codes returned by getItemViewType and matched in onCreateViewHolder; they are
     * separate from the 0, 1, 2 passed to the click listener.
     */
    private val ConcernAdapter_One = 1
    private val ConcernAdapter_Two = 2
    private val ConcernAdapter_Three = 3
    lateinit var context: Context

    constructor() : super()

    constructor(context: Context, dataList: List<NewsRecord>, listener: OnItemPartClickedListener) : this() {
        this.context = context
        this.dataList = dataList
        this.listener = listener
    }

    /**
     * Inflates without attaching to parent so that RecyclerView can add the row itself. Any
     * viewType other than the three codes falls back to the single-image layout, so a holder is
     * always returned.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        var holder: ViewHolder? = null
        val inflater = LayoutInflater.from(parent.context)
        if (viewType == ConcernAdapter_One) {
            val view = inflater.inflate(R.layout.item_newchild_one, parent, false)
            holder = ViewHolderOne(view)
        } else if (viewType == ConcernAdapter_Two) {
            val view = inflater.inflate(R.layout.item_newchild_two, parent, false)
            holder = ViewHolderTwo(view)
        } else if (viewType == ConcernAdapter_Three) {
            val view = inflater.inflate(R.layout.item_newchild_three, parent, false)
            holder = ViewHolderThree(view)
        }
        // Reached only for an unrecognized viewType, since each known code assigns a holder above.
        if (holder == null) {
            val view = inflater.inflate(R.layout.item_newchild_one, parent, false)
            holder = ViewHolderOne(view)
        }
        return holder
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = dataList[position]
        if (holder is ViewHolderOne) {
            // The listener reads dataList when the row is clicked, using the position captured at
            // this bind.
            holder.clItem.setOnClickListener {
                v ->
                listener?.onItemPartClicked(0, dataList[position])
            }
            holder.tvTitle.text = item.articleTitle
            holder.tvContent.text = item.articleTextFilter
            holder.tvTime.text = item.articleTime
            holder.ilSee.setMText("${item.articleRead}")
            holder.ilZan.setMText("${item.articlePraise}")
            // Corner radius is 8 pixels, applied to the bitmap before display.
            Glide.with(context).load(dataList[position].articleMainimg)
                .apply(RequestOptions.bitmapTransform(RoundedCorners(8)))
                .into(holder.ivImages)

        } else if (holder is ViewHolderTwo) {
            holder.llItem.setOnClickListener {
                v ->
                listener?.onItemPartClicked(1, dataList[position])
            }
            holder.tvTitle.text = item.articleTitle
            holder.tvTime.text = item.articleTime
            holder.ilSee.setMText("${item.articleRead}")
            holder.ilZan.setMText("${item.articlePraise}")
            // articleMainimg holds image sources joined by '#'. For example, 'a.jpg#b.jpg' splits
            // into two parts: a loads into ivLeft, b loads into ivMiddle, and ivRight is hidden.
            val split = item.articleMainimg.split("#")
            if (split.size == 1) {
                Glide.with(context).load(split[0])
                    .apply(RequestOptions.bitmapTransform(RoundedCorners(8)))
                    .into(holder.ivLeft)
                // Visibility is set in every branch because a recycled holder may still show a
                // slot that an earlier record made visible.
                holder.ivMiddle.visibility = View.GONE
                holder.ivRight.visibility = View.GONE
            }
            if (split.size == 2) {
                Glide.with(context).load(split[0])
                    .apply(RequestOptions.bitmapTransform(RoundedCorners(8)))
                    .into(holder.ivLeft)
                holder.ivMiddle.visibility = View.VISIBLE
                Glide.with(context).load(split[1])
                    .apply(RequestOptions.bitmapTransform(RoundedCorners(8)))
                    .into(holder.ivMiddle)
                holder.ivRight.visibility = View.GONE
            }
            if (split.size == 3) {
                Glide.with(context).load(split[0])
                    .apply(RequestOptions.bitmapTransform(RoundedCorners(8)))
                    .into(holder.ivLeft)
                holder.ivMiddle.visibility = View.VISIBLE
                Glide.with(context).load(split[1])
                    .apply(RequestOptions.bitmapTransform(RoundedCorners(8)))
                    .into(holder.ivMiddle)
                holder.ivRight.visibility = View.VISIBLE
                Glide.with(context).load(split[2])
                    .apply(RequestOptions.bitmapTransform(RoundedCorners(8)))
                    .into(holder.ivRight)
            }
        } else if (holder is ViewHolderThree) {
            holder.llItem.setOnClickListener {
                v ->
                listener?.onItemPartClicked(2, dataList[position])
            }
            holder.tvTitle.text = item.articleTitle
            holder.tvContent.text = item.articleTextFilter
            holder.tvTime.text = item.articleTime
            holder.ilSee.setMText("${item.articleRead}")
            holder.ilZan.setMText("${item.articlePraise}")
            // The same image feeds both views; the title image gets a 30-pixel radius, against 8
            // for the main one.
            Glide.with(context).load(dataList[position].articleMainimg)
                .apply(RequestOptions.bitmapTransform(RoundedCorners(8)))
                .into(holder.ivImages)
            Glide.with(context).load(dataList[position].articleMainimg)
                .apply(RequestOptions.bitmapTransform(RoundedCorners(30)))
                .into(holder.ivTitleImage)

        }
    }

    override fun getItemViewType(position: Int): Int {
        // Both '1' and '1.0' count as set. A top record at position 0 gets the ViewHolderThree
        // layout; elsewhere it follows articleShowType like any other record. For example,
        // articleTop '1.0' at position 4 with articleShowType '2' yields the three-photo layout.
        if (dataList[position].articleTop == "1" || dataList[position].articleTop == "1.0") {
            return if (position == 0) {
                ConcernAdapter_Three
            } else if (dataList[position].articleShowType == "1" || dataList[position].articleShowType == "1.0") {
                ConcernAdapter_One
            } else {
                ConcernAdapter_Two
            }
        }
        // Any articleShowType other than '1' or '1.0' selects the photo-strip layout.
        return if (dataList[position].articleShowType == "1" || dataList[position].articleShowType == "1.0") {
            ConcernAdapter_One
        } else {
            ConcernAdapter_Two
        }
    }

    /**
     * Null unless set through the three-argument constructor; while it is null, the safe call
     * ignores clicks.
     */
    private var listener: OnItemPartClickedListener? = null

    /**
     * type is 0 for the single-image row, 1 for the photo strip and 2 for the first-row layout.
     */
    interface OnItemPartClickedListener {
        fun onItemPartClicked(type: Int, data: NewsRecord)
    }

    /**
     * Common base so that the adapter can hold all three holders under one type; it adds nothing
     * to RecyclerView.ViewHolder.
     */
    open class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    }

    inner class ViewHolderOne(itemView: View) : ViewHolder(itemView) {
        @BindView(R.id.item_newschild_item)
        lateinit var clItem: ConstraintLayout

        @BindView(R.id.item_newschild_tv_title)
        lateinit var tvTitle: TextView

        @BindView(R.id.item_newschild_iv_images)
        lateinit var ivImages: ImageView

        @BindView(R.id.item_newschild_tv_content)
        lateinit var tvContent: TextView

        @BindView(R.id.item_newschild_tv_time)
        lateinit var tvTime: TextView

        @BindView(R.id.item_newschild_il_see)
        lateinit var ilSee: ImageLabel

        @BindView(R.id.item_newschild_il_zan)
        lateinit var ilZan: ImageLabel

        /**
         * Fills the lateinit fields above through NewsChildAdapter$ViewHolderOne_ViewBinding,
         * which throws if the inflated row lacks any of the ids.
         */
        init {
            ButterKnife.bind(this, itemView)
        }
    }

    inner class ViewHolderTwo(itemView: View) : ViewHolder(itemView) {
        @BindView(R.id.item_newschild_item)
        lateinit var llItem: LinearLayout

        @BindView(R.id.item_newschild_tv_title)
        lateinit var tvTitle: TextView

        @BindView(R.id.news_summary_photo_iv_left)
        lateinit var ivLeft: ImageView
        @BindView(R.id.news_summary_photo_iv_middle)
        lateinit var ivMiddle: ImageView
        @BindView(R.id.news_summary_photo_iv_right)
        lateinit var ivRight: ImageView

        @BindView(R.id.item_newschild_tv_time)
        lateinit var tvTime: TextView

        @BindView(R.id.item_newschild_il_see)
        lateinit var ilSee: ImageLabel

        @BindView(R.id.item_newschild_il_zan)
        lateinit var ilZan: ImageLabel

        init {
            ButterKnife.bind(this, itemView)
        }
    }

    inner class ViewHolderThree(itemView: View) : ViewHolder(itemView) {
        @BindView(R.id.item_newschild_item)
        lateinit var llItem: LinearLayout

        @BindView(R.id.item_newschild_tv_title)
        lateinit var tvTitle: TextView

        @BindView(R.id.item_newschild_iv_images)
        lateinit var ivImages: ImageView

        @BindView(R.id.item_newschild_iv_title_image)
        lateinit var ivTitleImage: ImageView

        @BindView(R.id.item_newschild_tv_content)
        lateinit var tvContent: TextView

        @BindView(R.id.item_newschild_tv_time)
        lateinit var tvTime: TextView

        @BindView(R.id.item_newschild_il_see)
        lateinit var ilSee: ImageLabel

        @BindView(R.id.item_newschild_il_zan)
        lateinit var ilZan: ImageLabel

        init {
            ButterKnife.bind(this, itemView)
        }
    }
}
