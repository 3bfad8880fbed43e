/*
 * Shows a list of CompeteOrderBean rows. Each row has fixed cells and a sideways strip of eight
 * more values, drawn by RightScrollAdapter inside a CustomHorizontalScrollView. Every bound holder
 * is kept in mViewHolderList. When one row's strip scrolls, every other kept row is moved to the
 * same x, the x goes to OnContentScrollListener, and it is stored in offestX so rows laid out
 * later start at that offset. Tapping a row or any cell in its strip opens
 * AgreeTransContainerActivity with transactionType 4 and that row's bean.
 */
package com.obverex.dlexchange.activity.transactionFunction.adapter

import android.content.Context
import android.content.Intent
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView
import butterknife.ButterKnife

import com.obverex.dlexchange.R
import com.obverex.dlexchange.activity.transactionFunction.AgreeTransContainerActivity
import com.obverex.dlexchange.bean.CompeteOrderBean
import com.obverex.dlexchange.ui.CustomHorizontalScrollView

import java.util.ArrayList


class Content3Adapter : RecyclerView.Adapter<Content3Adapter.ViewHolder> {
    lateinit var dataList: List<CompeteOrderBean>
    lateinit var context: Context
    private var onContentScrollListener: OnContentScrollListener? = null
    /**
     * Grows by one entry for each distinct holder bound; nothing in this class removes entries, so
     * its size tracks how many holders RecyclerView has created.
     */
    private var mViewHolderList: MutableList<ViewHolder>
    /**
     * Last x reported by any row's scroll; 0 until the first scroll.
     */
    private var offestX: Int = 0
    /**
     * Leaves context and dataList unset, so getItemCount or onCreateViewHolder throws
     * UninitializedPropertyAccessException unless both are assigned first.
     */
    constructor() : super() {
        mViewHolderList = ArrayList()
    }

    constructor(context: Context,
                dataList: List<CompeteOrderBean>) {
        this.context = context
        this.dataList = dataList
        mViewHolderList = ArrayList()
    }

    /**
     * Holds a single listener; a later call replaces the earlier one.
     */
    fun setOnContentScrollListener(onContentScrollListener: OnContentScrollListener) {
        this.onContentScrollListener = onContentScrollListener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(context)
        val view = inflater.inflate(R.layout.item_content, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Only orderSpecial 2 shows the icon; the else branch must hide it because a recycled
        // holder may still be VISIBLE from an earlier row.
        if (dataList[position].orderSpecial==2){
            holder.typeIv!!.visibility = View.VISIBLE
            holder!!.typeIv!!.setBackgroundResource(R.mipmap.ic_special_field)
        }else{
            holder.typeIv!!.visibility = View.GONE
        }

        holder.categoryTv!!.text = dataList.get(position).grainName
        holder.categoryNumTv!!.text = dataList.get(position).orderQuotedid
        holder.varietyTv!!.text = dataList.get(position).grainVarietyName

        // A fresh layout manager and RightScrollAdapter are made on every bind, since one layout
        // manager cannot serve two RecyclerViews.
        val flm = LinearLayoutManager(context)
        flm.orientation = LinearLayoutManager.HORIZONTAL
        holder.rvTabRight!!.layoutManager = flm
        holder.rvTabRight!!.setHasFixedSize(true)

        // List order is the strip's column order. stripTrailingZeros plus toPlainString turns a
        // BigDecimal 12.500 into "12.5" and 100.00 into "100" rather than "1E+2".
        val data = ArrayList<String>()
        data.add(dataList.get(position).orderNumber.stripTrailingZeros().toPlainString())
        data.add(dataList.get(position).orderQuotedprice.stripTrailingZeros().toPlainString())
        data.add(dataList.get(position).countDown)
        data.add(dataList.get(position).orderGbgrade)
        data.add(dataList.get(position).orderYear)
        data.add(dataList.get(position).userName)
        data.add(dataList.get(position).depotName)
        data.add(dataList.get(position).orderEnddate)
        val adapter = RightScrollAdapter(context, data)
        // A tap on a strip cell starts the same activity as a tap on the row.
        adapter.setOnItemClickedListener(object : RightScrollAdapter.OnItemClickedListener {
            override fun onItemClicked() {
                val intent = Intent(context, AgreeTransContainerActivity::class.java)
                intent.putExtra("transactionType", 4)
                // The cast throws ClassCastException unless CompeteOrderBean implements
                // Parcelable.
                intent.putExtra("data1", dataList[position] as Parcelable)
                context.startActivity(intent)
            }
        })

        holder.rvTabRight!!.adapter = adapter
        // A rebound recycled holder is already in the list, so the check keeps it from being added
        // twice.
        if (!mViewHolderList.contains(holder)) {
            mViewHolderList.add(holder)
        }

        holder.horScrollviee!!.setOnCustomScrollChangeListener(object : CustomHorizontalScrollView.OnCustomScrollChangeListener {
            override fun onCustomScrollChange(v: CustomHorizontalScrollView, x: Int, y: Int, oldX: Int, oldY: Int) {
                val size = mViewHolderList.size
                // The holder captured at bind is skipped, so only the other rows are moved to (x,
                // 0).
                for (i in 0 until size) {
                    val viewHolder = mViewHolderList[i]
                    if (viewHolder != holder) {
                        viewHolder.horScrollviee!!.scrollTo(x, 0)
                    }
                }
                if (onContentScrollListener != null) {
                    onContentScrollListener!!.onScroll(x)
                }
                // Saved so that a holder laid out after this scroll starts at the same offset in
                // the layout listener below.
                offestX = x
            }
        })
        // A listener is added on every bind and removes itself after the next layout; isLayoutFinish
        // stays true after the first layout, so only a holder's first layout applies offestX.
        holder.horScrollviee!!.viewTreeObserver
                .addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        if (!holder.isLayoutFinish) {
                            //在此处进行第一次布局完成之后的处理
                            holder.horScrollviee!!.scrollTo(offestX, 0)
                            holder.isLayoutFinish = true
                        }
                        holder.horScrollviee!!.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    }
                })
        holder.rootView!!.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                val intent = Intent(context, AgreeTransContainerActivity::class.java)
                intent.putExtra("transactionType", 4)
                intent.putExtra("data1", dataList[position] as Parcelable)
                context.startActivity(intent)
            }

        })
    }

    /**
     * Returns the x last stored by a row's scroll listener.
     */
    fun getOffestX(): Int {
        return offestX
    }

    /**
     * Returns the backing list itself, typed read-only, not a copy.
     */
    val viewHolderCacheList: List<ViewHolder>
        get() = mViewHolderList

    inner class ViewHolder : RecyclerView.ViewHolder {
        @BindView(R.id.category_tv)
        var categoryTv: TextView? = null
        @BindView(R.id.category_num_tv)
        var categoryNumTv: TextView? = null
        @BindView(R.id.variety_tv)
        var varietyTv: TextView? = null
        @BindView(R.id.hor_scrollview)
        var horScrollviee: CustomHorizontalScrollView? = null
        @BindView(R.id.rv_tab_right)
        var rvTabRight: RecyclerView? = null
        @BindView(R.id.root_view)
        var rootView: LinearLayout? = null
        @BindView(R.id.type_iv)
        var typeIv: ImageView? = null
        //判断是否第一次进行布局
        var isLayoutFinish: Boolean = false

        constructor(itemView: View) : super(itemView) {
            ButterKnife.bind(this, itemView)
        }
    }

    /**
     * Gets the x of whichever row scrolled, after the other rows have been aligned.
     */
    interface OnContentScrollListener {
        fun onScroll(scrollX: Int)
    }
}
