/*
 * Shows a list of AgentDepotOrder rows as a table: fixed left cells (type, quoted id, variety,
 * market icon) and a horizontally scrolling strip of nine values shown by a nested
 * RightScrollAdapter. Every bound holder is kept in mViewHolderList. When any row scrolls, all
 * other kept rows are moved to the same x, the offset is stored in offestX and passed to the
 * optional OnContentScrollListener, so the columns move together. A newly laid-out row starts at
 * the stored offset. Tapping a row or a strip cell opens AgreeTransContainer2Activity with the
 * order as the "data" extra.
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
import com.obverex.dlexchange.activity.transactionFunction.AgreeTransContainer2Activity
import com.obverex.dlexchange.bean.AgentDepotOrder
import com.obverex.dlexchange.ui.CustomHorizontalScrollView

import java.util.ArrayList

class Content6Adapter : RecyclerView.Adapter<Content6Adapter.ViewHolder> {

    /**
     * Set only by the two-argument constructor. With the empty constructor both must be assigned
     * before use, or access throws UninitializedPropertyAccessException.
     */
    lateinit var context: Context
    lateinit var dataList: List<AgentDepotOrder>
    /**
     * Grows as holders are bound and is never pruned here. getViewHolderCacheList hands out this
     * same list.
     */
    private var mViewHolderList = mutableListOf<ViewHolder>()
    /**
     * Last horizontal offset of any row, 0 before the first scroll. Used to place rows that are
     * laid out later.
     */
    private var offestX: Int = 0
    private var onContentScrollListener: OnContentScrollListener ?= null

    constructor()

    constructor(context: Context, dataList: List<AgentDepotOrder>) : this() {
        this.context = context
        this.dataList = dataList
    }

    fun setOnContentScrollListener(onContentScrollListener: OnContentScrollListener) {
        this.onContentScrollListener = onContentScrollListener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Content6Adapter.ViewHolder {
        // attachToRoot is false because RecyclerView attaches the row itself. The parent only
        // supplies layout params.
        val view = LayoutInflater.from(context).inflate(R.layout.item_content, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    override fun onBindViewHolder(holder: Content6Adapter.ViewHolder, position: Int) {
        holder.categoryTv.text = dataList[position].grainTypeStr
        holder.categoryNumTv.text = dataList[position].orderQuotedID
        holder.varietyTv.text = dataList[position].grainVarietyStr
        // Only markets 1 and 3 set an icon; any other value clears the background of the
        // recycled view.
        if (dataList[position].orderTradmarket == 1) {
            holder.typeIv.setBackgroundResource(R.mipmap.ic_4)
        } else if (dataList[position].orderTradmarket == 3) {
            holder.typeIv.setBackgroundResource(R.mipmap.ic_2)
        } else {
            holder.typeIv.setBackgroundResource(0)
        }
        // A fresh horizontal layout manager and inner adapter are made on every bind, so the strip
        // always reflects the current position's order.
        val layoutManager = LinearLayoutManager(context)
        layoutManager.orientation = LinearLayoutManager.HORIZONTAL
        holder.rvTabRight.layoutManager = layoutManager
        holder.rvTabRight.setHasFixedSize(true)
        // The insertion order is the column order: element i fills strip cell i.
        val rightTitles = ArrayList<String>()
        rightTitles.add(dataList[position].orderGbgrade)
        rightTitles.add(dataList[position].orderYear)
        rightTitles.add(dataList[position].depotNumName)
        rightTitles.add(dataList[position].orderNumberStr)
        rightTitles.add(dataList[position].orderQuotedpriceStr)
        rightTitles.add(dataList[position].multiply)
        rightTitles.add(dataList[position].subtract)
        rightTitles.add(dataList[position].orderRestNumberStr)
        rightTitles.add(dataList[position].orderEnddate)
        val adapter = RightScrollAdapter(context, rightTitles)
        adapter.setOnItemClickedListener(object : RightScrollAdapter.OnItemClickedListener{
            override fun onItemClicked() {
                val intent = Intent(context, AgreeTransContainer2Activity::class.java)
                // The cast picks the Parcelable overload of putExtra. If the order is not
                // Parcelable, it throws ClassCastException at tap time.
                intent.putExtra("data", dataList[position] as Parcelable)
                context.startActivity(intent)
            }
        })
        holder.rvTabRight.adapter = adapter

        // A recycled holder is bound many times, so the check keeps each holder in the list only
        // once.
        if (!mViewHolderList.contains(holder)) {
            mViewHolderList.add(holder)
        }
        holder.horScrollviee.setOnCustomScrollChangeListener(object : CustomHorizontalScrollView.OnCustomScrollChangeListener {
            override fun onCustomScrollChange(view: CustomHorizontalScrollView, l1: Int, t1: Int, l2: Int, t2: Int) {
                // Example: the user drags one row to x=120. Every other kept holder is scrolled to
                // (120, 0), the listener receives 120, and offestX becomes 120. The source row is
                // skipped because it is already there.
                for (viewHolder in mViewHolderList) {
                    if (viewHolder != holder) {
                        viewHolder.horScrollviee.scrollTo(l1, 0)
                    }
                }
                onContentScrollListener?.onScroll(l1)
                offestX = l1
            }
        })

        //设置监听，视图每次改变大小的时候会有回调
        holder.horScrollviee.viewTreeObserver.addOnGlobalLayoutListener(
                object : ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        // Global layout fires on every layout pass. Without this flag, each later
                        // pass would snap the row back to offestX.
                        if (!holder.isLayoutFinish) {
                            //首次布局时移动到上次滚动的位置
                            holder.horScrollviee.scrollTo(offestX, 0)
                            holder.isLayoutFinish = true
                        }
                    }
                })

        holder.rootView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                val intent = Intent(context, AgreeTransContainer2Activity::class.java)
                intent.putExtra("data", dataList[position] as Parcelable)
                context.startActivity(intent)
            }
        })
    }

    /**
     * Returns the live list rather than a copy, so callers see holders added later.
     */
    fun getViewHolderCacheList(): List<ViewHolder> {
        return mViewHolderList
    }

    /**
     * Returns the last offset also passed to onScroll, or 0 if nothing has scrolled yet.
     */
    fun getOffestX(): Int {
        return offestX
    }

    inner class ViewHolder : RecyclerView.ViewHolder {

        @BindView(R.id.type_iv)
        lateinit var typeIv: ImageView
        @BindView(R.id.category_tv)
        lateinit var categoryTv: TextView
        @BindView(R.id.category_num_tv)
        lateinit var categoryNumTv: TextView
        @BindView(R.id.variety_tv)
        lateinit var varietyTv: TextView
        @BindView(R.id.hor_scrollview)
        lateinit var horScrollviee: CustomHorizontalScrollView
        @BindView(R.id.rv_tab_right)
        lateinit var rvTabRight: RecyclerView
        @BindView(R.id.root_view)
        lateinit var rootView: LinearLayout
        /**
         * Stays false until the first global layout has restored the shared offset for this
         * holder.
         */
        var isLayoutFinish = false

        constructor(itemView: View) : super(itemView) {
            // Runs the generated binding that fills the lateinit view fields. None of them may be
            // read before this call.
            ButterKnife.bind(this, itemView)
        }
    }

    /**
     * 内容区域的滚动监听器
     */
    public interface OnContentScrollListener {
        /**
         * Receives the new left scroll x of whichever row was dragged.
         */
        fun onScroll(offestX: Int)
    }

}
