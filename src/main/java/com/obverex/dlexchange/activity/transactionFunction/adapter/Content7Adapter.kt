/*
 * Shows AgentDepotOrder rows, each with fixed cells on the left and a horizontally scrollable
 * strip of detail cells filled by a nested RightScrollAdapter. Every bound holder is kept in
 * mViewHolderList. A scroll in any row is copied to all other kept rows, saved in offestX and
 * passed to the optional OnContentScrollListener. A row laid out for the first time scrolls to
 * offestX so it lines up with the others, and tapping a row opens InTransactionDetailActivity with
 * that order's orderID.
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
import com.obverex.dlexchange.activity.agentFunction.InTransactionDetailActivity
import com.obverex.dlexchange.bean.AgentDepotOrder
import com.obverex.dlexchange.ui.CustomHorizontalScrollView

class Content7Adapter() : RecyclerView.Adapter<Content7Adapter.ViewHolder>() {

    /**
     * Both lateinit properties must be set, normally through the secondary constructor, before
     * RecyclerView calls getItemCount or creates rows; otherwise Kotlin throws
     * UninitializedPropertyAccessException.
     */
    lateinit var context: Context
    lateinit var dataList: List<AgentDepotOrder>

    private var mViewHolderList: MutableList<ViewHolder> = ArrayList()
    private var onContentScrollListener: OnContentScrollListener? = null
    private var offestX: Int = 0

    constructor(context: Context, dataList: List<AgentDepotOrder>) : this() {
        this.context = context
        this.dataList = dataList
    }

    fun setOnContentScrollListener(onContentScrollListener: OnContentScrollListener) {
        this.onContentScrollListener = onContentScrollListener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Content7Adapter.ViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.item_content, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int = dataList.size

    override fun onBindViewHolder(holder: Content7Adapter.ViewHolder, position: Int) {
        holder.categoryTv!!.text = dataList[position].grainTypeStr
        holder.categoryNumTv!!.text = dataList[position].orderQuotedID
        holder.varietyTv!!.text = dataList[position].grainVarietyStr
        // Markets other than 1 and 3 clear the icon, so a recycled holder does not keep the icon
        // from an earlier row.
        if (dataList[position].orderTradmarket == 1) {
            holder.typeIv!!.setBackgroundResource(R.mipmap.ic_4)
        } else if (dataList[position].orderTradmarket == 3) {
            holder.typeIv!!.setBackgroundResource(R.mipmap.ic_2)
        } else {
            holder.typeIv!!.setBackgroundResource(0)
        }
        // A new horizontal layout manager and adapter are built on every bind, replacing whatever
        // a recycled holder carried.
        val layoutManager = LinearLayoutManager(context)
        layoutManager.orientation = LinearLayoutManager.HORIZONTAL
        holder.rvTabRight!!.layoutManager = layoutManager
        holder.rvTabRight!!.setHasFixedSize(true)
        val itemList = ArrayList<String>()
        // A null amount becomes an empty cell. Otherwise trailing zeros are removed and plain
        // notation is kept: 12.500 becomes "12.5", and 100.00, which stripTrailingZeros turns into
        // 1E+2, prints as "100".
        itemList.add(dataList[position].orderNumber?.stripTrailingZeros()?.toPlainString() ?: "")
        itemList.add(dataList[position].orderQuotedprice?.stripTrailingZeros()?.toPlainString() ?: "")
        itemList.add(dataList[position].multiply)
        itemList.add(dataList[position].subtract)
        // Codes 1, 2 and 3 share one label. A code outside 0 to 5 adds no cell here, so each later
        // value sits one place further left in the strip.
        when (dataList[position].orderTradmarket) {
            0 -> itemList.add("--")
            1 -> itemList.add("协议交易")
            2 -> itemList.add("协议交易")
            3 -> itemList.add("协议交易")
            4 -> itemList.add("创新竞价")
            5 -> itemList.add("竞价交易")
        }
        itemList.add(dataList[position].orderGbgrade)
        itemList.add(dataList[position].orderYear)
        itemList.add(dataList[position].userName)
        itemList.add(dataList[position].depotName)
        itemList.add(dataList[position].orderStartdate)

        itemList.add(dataList[position].orderEnddate)
        val adapter = RightScrollAdapter(context, itemList)
        adapter.setOnItemClickedListener(object : RightScrollAdapter.OnItemClickedListener {
            override fun onItemClicked() {
                val jumpIntent = Intent(context, InTransactionDetailActivity::class.java)
                jumpIntent.putExtra("orderID", dataList[position].orderID)
                context.startActivity(jumpIntent)
            }
        })
        holder.rvTabRight!!.adapter = adapter

        // The contains check keeps a reused holder from being listed twice. Holders stay listed
        // after they scroll off screen.
        if (!mViewHolderList.contains(holder)) {
            this.mViewHolderList.add(holder)
        }

        // Keep every row scrolled to the same horizontal offset
        holder.horScrollviee!!.setOnCustomScrollChangeListener { view, x, y, oldX, oldY ->
            for (i in 0 until mViewHolderList.size) {
                val holderItem = mViewHolderList[i]
                // The row that scrolled is skipped because it is already at x. Every other kept
                // row is moved to x with no vertical offset.
                if (holderItem != holder) {
                    holderItem.horScrollviee!!.scrollTo(x, 0)
                }
            }
            if (onContentScrollListener != null) {
                onContentScrollListener!!.onScroll(x)
            }
            // Saved so that rows bound later, and callers of getOffestX, get the most recent
            // shared offset.
            offestX = x
        }

        holder.horScrollviee!!.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // isLayoutFinish is never reset, so only the holder's first layout pass applies
                // offestX. Later layouts leave the position to the scroll listener above.
                if (!holder.isLayoutFinish) {
                    holder.horScrollviee!!.scrollTo(offestX, 0)
                    holder.isLayoutFinish = true
                }
            }

        })

        holder.rootView!!.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                val jumpIntent = Intent(context, InTransactionDetailActivity::class.java)
                jumpIntent.putExtra("orderID", dataList[position].orderID)
                context.startActivity(jumpIntent)
            }
        })

    }

    inner class ViewHolder(itemview: View) : RecyclerView.ViewHolder(itemview) {
        var isLayoutFinish: Boolean = false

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

        init {
            ButterKnife.bind(this, itemview)
        }
    }

    /**
     * Returns the live list, not a copy, so callers see every kept row, including rows that have
     * been scrolled off screen.
     */
    fun getViewHolderCacheList(): MutableList<ViewHolder> {
        return mViewHolderList
    }

    fun getOffestX(): Int {
        return offestX
    }


    /**
     * onScroll receives the x offset of the row that scrolled, after the other kept rows have been
     * moved to it.
     */
    interface OnContentScrollListener {
        fun onScroll(offestX: Int)
    }
}
