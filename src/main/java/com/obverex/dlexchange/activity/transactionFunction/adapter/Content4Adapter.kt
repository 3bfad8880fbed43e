/*
 * Fills a RecyclerView of trading previews. Each row has a fixed left part (name, quote id,
 * variety, market icon) and a horizontally scrolling right part, whose cells are built as a string
 * list and shown by a nested RightScrollAdapter. Every bound holder is kept in a list, so
 * scrolling one row scrolls all the others to the same x. The scroll also reports the offset to an
 * optional listener and stores it in offestX, which newly laid-out rows use as their starting
 * position. Tapping a row or a cell opens InTransactionDetailActivity with that row's orderId.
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
import com.obverex.dlexchange.bean.TradingPreviewBean
import com.obverex.dlexchange.ui.CustomHorizontalScrollView

class Content4Adapter : RecyclerView.Adapter<Content4Adapter.ViewHolder> {
    /**
     * Last horizontal offset reported by any row. It is applied to each holder on its first layout
     * and exposed through getOffestX.
     */
    private var offestX: Int = 0
    /**
     * Holds every holder bound at least once. Entries are only added here, so the list grows to
     * the number of holders the RecyclerView creates.
     */
    private var mViewHolderList: MutableList<ViewHolder> = ArrayList()
    lateinit var dataList: MutableList<TradingPreviewBean>
    lateinit var context: Context
    private var onContentScrollListener: OnContentScrollListener? = null

    /**
     * This constructor leaves the lateinit context and dataList unset, so both must be assigned
     * before the RecyclerView counts or creates items, or an UninitializedPropertyAccessException
     * is thrown.
     */
    constructor()

    constructor(context: Context, dataList: MutableList<TradingPreviewBean>) : this() {
        this.context = context
        this.dataList = dataList
    }

    fun setOnContentScrollListener(onContentScrollListener: OnContentScrollListener) {
        this.onContentScrollListener = onContentScrollListener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.item_content, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    override fun onBindViewHolder(
        holder: ViewHolder,
        position: Int
    ) {
        holder.categoryTv.text = dataList[position].grainName
        holder.categoryNumTv.text = dataList[position].orderQuotedid
        holder.varietyTv.text = dataList[position].grainVariety
        // Only markets 1 and 3 set an icon here; other values clear the background. A special
        // order (orderSpecial 2) overrides either.
        if (dataList[position].orderTradmarket == 1) {
            holder.typeIv.setBackgroundResource(R.mipmap.ic_4)
        } else if (dataList[position].orderTradmarket == 3) {
            holder.typeIv.setBackgroundResource(R.mipmap.ic_2)
        } else {
            holder.typeIv.setBackgroundResource(0)
        }
        if (dataList[position].orderSpecial == 2) {
            holder.typeIv.setBackgroundResource(R.mipmap.ic_special_field)
        }
        // A fresh layout manager and RightScrollAdapter are created on every bind, so a recycled
        // holder's right part is rebuilt entirely for the new position.
        val manager = LinearLayoutManager(context)
        manager.orientation = LinearLayoutManager.HORIZONTAL
        holder.rvTabRight.layoutManager = manager
        holder.rvTabRight.setHasFixedSize(true)
        val list: MutableList<String> = ArrayList()
        // These are BigDecimal values: for example, 100.00 strips to 1E+2, and toPlainString turns
        // that back into "100" instead of scientific notation.
        list.add(dataList[position].orderNumber.stripTrailingZeros().toPlainString())
        list.add(dataList[position].orderQuotedprice.stripTrailingZeros().toPlainString())
        // The when has no else branch. A market value outside 0 to 5 adds no cell, so every later
        // value moves one column to the left.
        when (dataList[position].orderTradmarket) {
            0 -> list.add("--")
            1 -> list.add("协议交易")
            2 -> list.add("协议交易")
            3 -> list.add("协议交易")
            4 -> list.add("创新竞价")
            5 -> list.add("竞价交易")
        }
        list.add(dataList[position].orderGbgrade)
        list.add(dataList[position].orderYear)

        list.add(dataList[position].userName)
        list.add(dataList[position].depotName)
        list.add(dataList[position].orderStartdate)
        list.add(dataList[position].orderEnddate)
        val adapter = RightScrollAdapter(context, list)
        adapter.setOnItemClickedListener(object :
            RightScrollAdapter.OnItemClickedListener {
            override fun onItemClicked() {
                val intent = Intent(
                    context,
                    InTransactionDetailActivity::class.java
                )
                // The click reads dataList at the position captured during this bind, not the
                // holder's current adapter position.
                intent.putExtra("orderID", dataList[position].orderId)
                context.startActivity(intent)
            }
        })
        holder.rvTabRight.adapter = adapter

        // The contains check keeps a rebound holder from being listed twice, which would make the
        // sync loop scroll it twice.
        if (!mViewHolderList.contains(holder)) {
            mViewHolderList.add(holder)
        }
        // Keep every row's horizontal scroll position in sync with the one being scrolled
        holder.horScrollviee.setOnCustomScrollChangeListener(object :
            CustomHorizontalScrollView.OnCustomScrollChangeListener {
            override fun onCustomScrollChange(
                view: CustomHorizontalScrollView,
                scrollX: Int,
                scrollY: Int,
                oldScrollX: Int,
                oldScrollY: Int
            ) {
                val size = mViewHolderList.size
                for (i in 0 until size) {
                    val viewHolder = mViewHolderList[i]
                    // The row being scrolled is skipped because it is already at scrollX. Only the
                    // horizontal offset is shared, so y is passed as 0.
                    if (viewHolder != holder) {
                        viewHolder.horScrollviee.scrollTo(scrollX, 0)
                    }
                }
                if (onContentScrollListener != null) {
                    onContentScrollListener!!.onScroll(scrollX)
                }
                // Stored so that rows laid out later start at the same offset as the rest.
                offestX = scrollX
            }
        })


        // A global layout listener is added on every bind and removes itself when called; isLayoutFinish
        // limits the initial scroll to the first layout of each holder.
        holder.horScrollviee.viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                holder.horScrollviee.viewTreeObserver.removeOnGlobalLayoutListener(this)
                if (!holder.isLayoutFinish) {
                    holder.horScrollviee.scrollTo(offestX, 0)
                    holder.isLayoutFinish = true
                }
            }
        })
        holder.rootView.setOnClickListener {
            val intent = Intent(context, InTransactionDetailActivity::class.java)
            // A tap on the row itself opens the same detail screen as a tap on one of its
            // scrolling cells.
            intent.putExtra("orderID", dataList[position].orderId)
            context.startActivity(intent)
        }
    }

    /**
     * Called with the new shared offset each time any row is scrolled.
     */
    interface OnContentScrollListener {
        fun onScroll(offestX: Int)
    }

    /**
     * Returns the adapter's own list rather than a copy, so a caller can reach every bound row or
     * change the list.
     */
    fun getViewHolderCacheList(): MutableList<ViewHolder> {
        return mViewHolderList
    }

    fun getOffestX(): Int {
        return offestX
    }

    /**
     * The init block binds the annotated lateinit fields through the generated
     * Content4Adapter$ViewHolder_ViewBinding, so they are set before onBindViewHolder uses them.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        @BindView(R.id.variety_tv)
        lateinit var varietyTv: TextView

        @BindView(R.id.category_tv)
        lateinit var categoryTv: TextView

        @BindView(R.id.type_iv)
        lateinit var typeIv: ImageView

        @BindView(R.id.category_num_tv)
        lateinit var categoryNumTv: TextView

        @BindView(R.id.hor_scrollview)
        lateinit var horScrollviee: CustomHorizontalScrollView

        @BindView(R.id.rv_tab_right)
        lateinit var rvTabRight: RecyclerView

        @BindView(R.id.root_view)
        lateinit var rootView: LinearLayout

        /**
         * Set after the first global layout applies offestX, and never reset, so later binds of
         * this holder skip that initial scroll.
         */
        var isLayoutFinish: Boolean = false

        init {
            ButterKnife.bind(this, itemView)
        }

    }


}
