/*
 * Fills a list of AgentDepotOrder records into rows, each with a fixed left part (grain type,
 * quoted ID, variety, market icon) and a horizontally scrolling RightScroll2Adapter strip of order
 * fields. Every bound ViewHolder is kept in mViewHolderList. When one row's
 * CustomHorizontalScrollView scrolls, all other cached rows are moved to the same x, the outer
 * listener is told, and offestX stores the value so rows laid out later start at that offset.
 * Tapping a row or a strip cell opens AgreeTransContainerActivity with the order attached. The
 * secondary constructor sets the lateinit fields that getItemCount and onCreateViewHolder read.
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
import com.obverex.dlexchange.bean.AgentDepotOrder
import com.obverex.dlexchange.ui.CustomHorizontalScrollView

class Content16Adapter() : RecyclerView.Adapter<Content16Adapter.ViewHolder>() {

    /**
     * Left unset by the no-argument constructor, so reading it before assignment throws
     * UninitializedPropertyAccessException.
     */
    lateinit var dataList: List<AgentDepotOrder>
    lateinit var context: Context
    /**
     * Last horizontal offset reported by any row; written only by the scroll listener set in
     * onBindViewHolder.
     */
    var offestX = 0
        private set
    /**
     * Holds every holder bound at least once and never shrinks, so scroll sync reaches rows
     * currently off screen too.
     */
    private var mViewHolderList = ArrayList<ViewHolder>()

    /**
     * Handed unchanged to each RightScroll2Adapter.
     */
    private var customPosition = 0
    private var onContentScrollListener: OnContentScrollListener? = null

    constructor(
        context: Context,
        dataList: List<AgentDepotOrder>,
        customPosition:Int
    ) : this() {
        this.context = context
        this.dataList = dataList
        this.customPosition = customPosition
    }

    fun setOnContentScrollListener(onContentScrollListener: OnContentScrollListener) {
        this.onContentScrollListener = onContentScrollListener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        var view = LayoutInflater.from(context).inflate(R.layout.item_content, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
        viewHolder.categoryTv!!.setText(dataList.get(position).grainTypeStr)
        viewHolder.categoryNumTv!!.setText(dataList.get(position).orderQuotedID)
        viewHolder.varietyTv!!.setText(dataList.get(position).grainVarietyStr)
        // Market 1 shows ic_4 and market 3 shows ic_2; any other value clears the background with
        // 0 so a recycled row drops the previous order's icon.
        if (dataList.get(position).orderTradmarket == 1) {
            viewHolder.typeIv!!.setBackgroundResource(R.mipmap.ic_4)
        } else if (dataList.get(position).orderTradmarket == 3) {
            viewHolder.typeIv!!.setBackgroundResource(R.mipmap.ic_2)
        } else {
            viewHolder.typeIv!!.setBackgroundResource(0)
        }

        // 设置RecyclerView为横向滚动
        val manager = LinearLayoutManager(context)
        manager.orientation = RecyclerView.HORIZONTAL
        viewHolder!!.rvTabRight!!.setLayoutManager(manager)
        viewHolder.rvTabRight!!.setHasFixedSize(true)
        // Insertion order is the column order of the strip; a market or state value with no when
        // branch adds nothing, so every later column shifts left by one.
        val list: MutableList<String> = java.util.ArrayList()
        list.add(dataList.get(position).orderGbgrade)
        list.add(dataList.get(position).orderYear)
        when(dataList.get(position).orderTradmarket) {
            1 -> list.add("四方交易")
            2 -> list.add("定向交易")
            3 -> list.add("两方交易")
            4 -> list.add("创新竞价")
            5 -> list.add("竞价交易")
        }
        list.add(dataList.get(position).orderNumberStr)
        list.add(dataList.get(position).orderQuotedpriceStr)
        list.add(dataList.get(position).myPriceStr)
        list.add(dataList.get(position).sellUserName)
        list.add(dataList.get(position).specialOrderUserCount.toInt().toString())
        when(dataList.get(position).orderNowState) {
            1->list.add("交易中")
            2->list.add("未交易")
            3->list.add("已成交")
            4->list.add("未成交")
        }
        list.add(dataList.get(position).orderStartdate)
        list.add(dataList.get(position).orderSpecialTradtime)

        // 设置适配器
        val adapter = RightScroll2Adapter(context, list,customPosition, dataList.get(position).orderNowState)
        adapter.setOnItemClickedListener(object : RightScroll2Adapter.OnItemClickedListener {
            override fun onItemClicked() {
                val intent = Intent(context, AgreeTransContainerActivity::class.java)
                // Market 5 sends transactionType 21 and market 4 sends 22; other markets send no
                // transactionType extra.
                if (dataList.get(position).orderTradmarket == 5) {
                    intent.putExtra("transactionType", 21)
                } else if (dataList.get(position).orderTradmarket == 4) {
                    intent.putExtra("transactionType", 22)
                }
                // The cast throws ClassCastException if the order is not Parcelable.
                intent.putExtra("data", dataList.get(position) as Parcelable)
                context.startActivity(intent)

            }
        })
        viewHolder.rvTabRight!!.setAdapter(adapter)
        // The contains check keeps a recycled holder from being cached twice.
        if (!mViewHolderList.contains(viewHolder)) {
            mViewHolderList.add(viewHolder)
        }
        // 同步所有行的横向滚动位置
        viewHolder.horScrollviee!!.setOnCustomScrollChangeListener { view, scrollX, scrollY, oldScrollX, oldScrollY ->
            for (index in 0 until mViewHolderList!!.size) {
                val vh: ViewHolder = mViewHolderList!!.get(index)
                if (vh !== viewHolder) {
                    vh.horScrollviee!!.scrollTo(scrollX, 0)
                }
            }
            if (onContentScrollListener != null) {
                onContentScrollListener!!.onScroll(scrollX)
            }
            // Stored after the other rows are moved, so a row laid out later can start at the same
            // offset.
            offestX = scrollX
        }
        // On the first layout while isLayoutFinish is false, the row jumps to offestX, so a row
        // first shown after scrolling to 240 opens at 240; setting the flag stops later layouts
        // from resetting the user's position.
        viewHolder.horScrollviee!!.getViewTreeObserver()
            .addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    if (!viewHolder!!.isLayoutFinish) {
                        viewHolder.horScrollviee!!.scrollTo(offestX, 0)
                        viewHolder.setLayoutFinish(true)
                    }
                }
            })
        // Builds the same intent as the strip click.
        viewHolder.rootView!!.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                val intent = Intent(context, AgreeTransContainerActivity::class.java)
                if (dataList.get(position).orderTradmarket == 5) {
                    intent.putExtra("transactionType", 21)
                } else if (dataList.get(position).orderTradmarket == 4) {
                    intent.putExtra("transactionType", 22)
                }
                intent.putExtra("data", dataList.get(position) as Parcelable)
                context.startActivity(intent)

            }
        })
    }

    /**
     * Returns the cache list itself rather than a copy.
     */
    val viewHolderCacheList: List<ViewHolder>
        get() = mViewHolderList

    /**
     * Its view fields stay null until ButterKnife.bind in init fills them.
     */
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        @BindView(R.id.category_tv)
        var categoryTv: TextView? = null

        @BindView(R.id.category_num_tv)
        var categoryNumTv: TextView? = null

        @BindView(R.id.variety_tv)
        var varietyTv: TextView? = null

        @BindView(R.id.rv_tab_right)
        var rvTabRight: RecyclerView? = null

        @BindView(R.id.root_view)
        var rootView: LinearLayout? = null

        @BindView(R.id.type_iv)
        var typeIv: ImageView? = null

        @BindView(R.id.hor_scrollview)
        var horScrollviee: CustomHorizontalScrollView? = null
        /**
         * Once set to true, no shown code sets it back to false.
         */
        var isLayoutFinish = false
            private set

        fun setLayoutFinish(layoutFinish: Boolean) {
            isLayoutFinish = layoutFinish
        }

        init {
            ButterKnife.bind(this, itemView)
        }
    }

    /**
     * 内容对外提供的滚动监听器
     */
    interface OnContentScrollListener {
        /**
         * Receives the horizontal offset of the row that scrolled.
         */
        fun onScroll(offestX: Int)
    }
}
