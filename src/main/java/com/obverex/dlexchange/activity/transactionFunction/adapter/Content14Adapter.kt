/*
 * Shows a list of agent depot orders where each row has a fixed left part (grain type, quoted ID,
 * variety) and a horizontally scrolling right part. The right part is a nested horizontal
 * RecyclerView fed by RightScroll3Adapter with one text per column. Every bound holder is kept in
 * mViewHolderList. When the user scrolls one row, all other rows are scrolled to the same x, the
 * outside listener is told, and offestX is stored. A row that is laid out for the first time
 * scrolls to offestX, so new rows line up with the others. Clicking a row or any of its cells
 * opens AgreeTransContainerActivity for that order.
 */
package com.obverex.dlexchange.activity.transactionFunction.adapter

import android.content.Context
import android.content.Intent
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

class Content14Adapter() : RecyclerView.Adapter<Content14Adapter.ViewHolder>() {

    /**
     * Every holder that has been bound at least once, with no duplicates; the scroll listener
     * moves all of them to keep the rows aligned.
     */
    private val mViewHolderList = mutableListOf<ViewHolder>()
    /**
     * Last horizontal offset reached by any row. Rows are moved to it on their first global
     * layout.
     */
    private var offestX: Int = 0
    /**
     * Not read here; it is handed unchanged to each RightScroll3Adapter.
     */
    private var customPosition: Int = 0
    lateinit var context: Context
    lateinit var dataList: List<AgentDepotOrder>


    /**
     * This constructor is the one that sets context and dataList. Because both are lateinit,
     * reading them before they are set, for example in getItemCount, throws
     * UninitializedPropertyAccessException.
     */
    constructor(
            context: Context,
            dataList: List<AgentDepotOrder>,
            customPosition: Int
    ) : this() {
        this.context = context
        this.dataList = dataList
        this.customPosition = customPosition
    }

    private var onContentScrollListener: OnContentScrollListener? = null

    /**
     * Gets the new x offset of the row the user scrolled, so outside views can follow it.
     */
    interface OnContentScrollListener {
        fun onScroll(offestX: Int)
    }

    fun setOnContentScrollListener(onContentScrollListener: OnContentScrollListener) {
        this.onContentScrollListener = onContentScrollListener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflate = LayoutInflater.from(context).inflate(R.layout.item_content, parent, false)
        return ViewHolder(inflate)
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.categoryTv.text = dataList[position].grainTypeStr
        holder.categoryNumTv.text = dataList[position].orderQuotedID
        holder.varietyTv.text = dataList[position].grainVarietyStr
        // Each bind creates a new horizontal layout manager and a new cell adapter for the
        // holder's inner list.
        val layoutManager = LinearLayoutManager(context)
        layoutManager.orientation = LinearLayoutManager.HORIZONTAL
        holder.rvTabRight.layoutManager = layoutManager
        holder.rvTabRight.setHasFixedSize(true)
        // Builds the right-hand cell texts in column order. For example, orderTradmarket 2,
        // orderSpecial 1 and orderNowState 6 give 2 + 2 + 1 + 5 + 1 = 11 entries.
        val list1 = mutableListOf<String>()
        list1.add(dataList[position].orderGbgrade)
        list1.add(dataList[position].orderYear)
        // Each known market code adds two cells. Any other value adds none, so every later entry
        // moves up two places.
        when (dataList[position].orderTradmarket) {
            1 -> {
                list1.add("协议交易")
                list1.add("四方交易")
            }
            2 -> {
                list1.add("协议交易")
                list1.add("定向交易")
            }
            3 -> {
                list1.add("协议交易")
                list1.add("两方交易")
            }
            4 -> {
                list1.add("创新竞价")
                list1.add("--")
            }
            5 -> {
                list1.add("竞价交易")
                list1.add("--")
            }
        }
        // Only 1 and 2 add a cell; any other value adds nothing.
        when (dataList[position].orderSpecial) {
            1 -> {
                list1.add("普通")
            }
            2 -> {
                list1.add("专场")
            }
        }
        list1.add(dataList[position].orderNumberStr)
        list1.add(dataList[position].orderQuotedpriceStr)
        list1.add(dataList[position].depotName)
        list1.add(dataList[position].crttime)
        list1.add(dataList[position].orderEnddate)
        // The state always adds exactly one cell, an empty string when the state is not 7, 6 or 3.
        when (dataList[position].orderNowState) {
            7 -> {
                list1.add("已成交")
            }
            6 -> {
                list1.add("未成交")
            }
            3 -> {
                list1.add("撤单")
            }
            else -> {
                list1.add("")
            }
        }
        // The order state is passed on as well as the texts, so the cell adapter can use it.
        val rightScroll3Adapter = RightScroll3Adapter(context, list1, customPosition, dataList[position].orderNowState)
        rightScroll3Adapter.setOnItemClickedListener(object : RightScroll3Adapter.OnItemClickedListener {
            override fun onItemClicked() {
                val intent = Intent(context, AgreeTransContainerActivity::class.java)
                intent.putExtra("data", dataList[position])
                intent.putExtra("booleanClick", false)
                // Picks the screen type from the market code: 1 to 3 give 15, 4 gives 17 and 5
                // gives 16. Other codes put no transactionType extra.
                when (dataList[position].orderTradmarket) {
                    1, 2, 3 -> {
                        intent.putExtra("transactionType", 15)
                    }
                    4 -> {
                        intent.putExtra("transactionType", 17)
                    }
                    5 -> {
                        intent.putExtra("transactionType", 16)
                    }
                }
                context.startActivity(intent)
            }
        })
        holder.rvTabRight.adapter = rightScroll3Adapter
        // Recycled holders are bound again, so the check keeps each one in the list only once.
        if (!mViewHolderList.contains(holder)) {
            mViewHolderList.add(holder)
        }
        holder.horScrollviee.setOnCustomScrollChangeListener { view, x, y, oldx, oldy ->
            //当滚动Item的时候，遍历所有的ViewHolder,使其水平移动到和当前滚动后的位置一样
            for (viewHolder in mViewHolderList) {
                // The row that is being scrolled is skipped, because it is already at x.
                if (viewHolder != holder)
                    viewHolder.horScrollviee.scrollTo(x, 0)
            }
            if (onContentScrollListener != null)
                onContentScrollListener!!.onScroll(x)
            // Stored so that rows which appear later can take the same offset.
            offestX = x
        }

        //用来解决RecyclerView缓存带来的bug
        holder.horScrollviee.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                if (holder.isLayoutFinish == false) {
                    holder.horScrollviee.scrollTo(offestX, 0)
                    holder.isLayoutFinish = true
                }
            }

        })
        // Clicking the row itself opens the same screen, with the same extras, as clicking a cell.
        holder.rootView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                val intent = Intent(context, AgreeTransContainerActivity::class.java)
                intent.putExtra("data", dataList[position])
                intent.putExtra("booleanClick", false)
                when (dataList[position].orderTradmarket) {
                    1, 2, 3 -> {
                        intent.putExtra("transactionType", 15)
                    }
                    4 -> {
                        intent.putExtra("transactionType", 17)
                    }
                    5 -> {
                        intent.putExtra("transactionType", 16)
                    }
                }
                context.startActivity(intent)
            }
        })
    }


    /**
     * Gives callers the holders that take part in the shared scrolling, for example to move them
     * all from outside.
     */
    fun getViewHolderCacheList(): List<ViewHolder> {
        return mViewHolderList
    }


    /**
     * The offset that newly laid-out rows will be given.
     */
    fun getOffestX(): Int {
        return offestX
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * 字段
         */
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
         * 是否已经加载完毕
         */
        var isLayoutFinish = false

        init {
            ButterKnife.bind(this, itemView)
        }
    }
}
