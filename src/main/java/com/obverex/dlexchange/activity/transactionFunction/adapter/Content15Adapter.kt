/*
 * Shows order history entries as rows. Each row has fixed text on the left and a horizontally
 * scrolling strip of column values drawn by a nested RightScroll3Adapter. Every bound holder is
 * kept in mViewHolderList. When one row's scroll view moves, every other kept row scrolls to the
 * same x offset, and that offset goes to an optional OnContentScrollListener and into offestX.
 * Rows laid out later start at the stored offset. Tapping a row or its strip opens a screen chosen
 * by the entry's orderTradmarket.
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
import com.obverex.dlexchange.activity.transactionFunction.AgreeTransContainerActivity
import com.obverex.dlexchange.bean.BuyOrderHistoryBean
import com.obverex.dlexchange.ui.CustomHorizontalScrollView

/**
 * 我的委托：订货，拍单内容
 */
class Content15Adapter : RecyclerView.Adapter<Content15Adapter.ViewHolder> {
    /**
     * Used to inflate rows, build layout managers and start activities. Being lateinit, it must be
     * set before the adapter is used.
     */
    lateinit var context: Context
    lateinit var dataList: List<BuyOrderHistoryBean>
    /**
     * Every holder ever bound, without duplicates. Nothing here removes holders, so recycled ones
     * keep following the shared scroll.
     */
    private var mViewHolderList = mutableListOf<ViewHolder>()
    private var customPosition = 0
    private var onContentScrollListener: OnContentScrollListener? = null
    /**
     * Last horizontal offset reported by any row. It is 0 until the first scroll.
     */
    private var offestX = 0

    /**
     * Leaves context and dataList unset. Reading a lateinit property before assigning it throws,
     * so both must be assigned before the adapter is attached.
     */
    constructor() {}

    constructor(context: Context, dataList: List<BuyOrderHistoryBean>, customPosition: Int) {
        this.context = context
        this.dataList = dataList
        this.customPosition = customPosition
    }

    fun setOnContentScrollListener(onContentScrollListener: OnContentScrollListener) {
        this.onContentScrollListener = onContentScrollListener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // attachToRoot is false because RecyclerView attaches the row itself; parent only supplies
        // layout params.
        val itemView = LayoutInflater.from(context).inflate(R.layout.item_content, parent, false)
        return ViewHolder(itemView)
    }

    override fun getItemCount() = dataList.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.categoryTv.text = dataList[position].grainIDStr
        holder.categoryNumTv.text = dataList[position].orderQuotedid
        holder.varietyTv.text = dataList[position].grainVarietyStr
        // A new manager is created on each bind because a layout manager cannot be attached to two
        // RecyclerViews at once.
        val linearLayoutManager = LinearLayoutManager(context)
        linearLayoutManager.orientation = LinearLayoutManager.HORIZONTAL
        holder.rvTabRight.layoutManager = linearLayoutManager
        holder.rvTabRight.setHasFixedSize(true)
        // Cell values in display order. The nested adapter shows them left to right.
        val list = mutableListOf<String>()

        list.add(dataList[position].orderGbgrade)  // 国标等级
        list.add(dataList[position].orderYear)     // 年份
        // Each of the values 1 to 5 adds two cells. Any other value adds none, so every later cell
        // moves two places left.
        when(dataList[position].orderTradmarket) {  // 交易主体
            1 -> {
                list.add("协议交易")
                list.add("四方交易")
            }
            2 -> {
                list.add("协议交易")
                list.add("定向交易")
            }
            3 -> {
                list.add("协议交易")
                list.add("两方交易")
            }
            4 -> {
                list.add("创新竞价")
                list.add("创新竞价")
            }
            5 -> {
                list.add("竞价交易")
                list.add("竞价交易")
            }
        }
        // Only 1 or 2 add a cell here. Other values shift later cells one place left.
        when (dataList[position].orderSpecial){   // 性质
            1 -> list.add("普通")
            2 ->  list.add("专场")
        }
        list.add(dataList[position].sellUserName)   // 发布单位
        list.add(dataList[position].depotName)     // 仓库
        // stripTrailingZeros then toPlainString turn 12.500 into "12.5" and 100.00 into "100"
        // rather than "1E+2". The !! throws if the value is null.
        list.add(dataList[position].orderNumber!!.stripTrailingZeros().toPlainString()) // 数量
        list.add(dataList[position].orderQuotedprice!!.stripTrailingZeros().toPlainString())  // 基础价格
        list.add(dataList[position].apartMaxton!!.stripTrailingZeros().toPlainString()) // 最大拍量
        list.add(dataList[position].apartMaxprice!!.stripTrailingZeros().toPlainString())   // 最高价格
        list.add(dataList[position].dealPriceStr)   // 成交价格
        list.add(dataList[position].crttime)   // 成交时间
        // Any other state adds an empty string, so this column is always filled.
        when(dataList[position].apartState){   // 成交状态
            2 -> list.add("已成交")
            3 -> list.add("未成交")
            4 -> list.add("撤单")
            else -> list.add("")
        }
        val rightScroll2Adapter = RightScroll3Adapter(context, list, customPosition,dataList[position].apartState)
        // Routes exactly as the row click below does, so tapping the strip and tapping the row
        // open the same screen.
        rightScroll2Adapter.setOnItemClickedListener(object : RightScroll3Adapter.OnItemClickedListener {
            override fun onItemClicked() {
                // For 1 to 3, only orderID is passed. For 4 and 5, the whole entry is passed as
                // "data5" with transactionType 19 or 18. Other values open nothing.
                when (dataList[position].orderTradmarket) {
                    1,2,3->{
                        // 我的订货（1，2，3）--交易中--详情
                        val intent = Intent(context, InTransactionDetailActivity::class.java)
                        intent.putExtra("orderID", dataList[position].orderID) // 订单id
                        context.startActivity(intent)
                    }
                    4->{
                        // 创新竞价
                        val intent = Intent(context, AgreeTransContainerActivity::class.java)
                        intent.putExtra("data5", dataList[position])       // 实现了parcelable
                        intent.putExtra("booleanClick", false)
                        intent.putExtra("transactionType",19)   //创新竞价19
                        context.startActivity(intent)
                    }
                    5->{
                        // 竞价交易
                        val intent = Intent(context, AgreeTransContainerActivity::class.java)
                        intent.putExtra("data5", dataList[position])       // 实现了parcelable
                        intent.putExtra("booleanClick", false)
                        intent.putExtra("transactionType",18)   //竞价交易18
                        context.startActivity(intent)
                    }
                }
            }
        })
        holder.rvTabRight.adapter = rightScroll2Adapter

        // A holder is rebound many times as rows recycle. This check keeps it in the list once.
        if (!mViewHolderList.contains(holder)) {
            mViewHolderList.add(holder)
        }

        // The listener is replaced on every bind and captures this holder, which is the source
        // row.
        holder.horScrollviee.setOnCustomScrollChangeListener(object : CustomHorizontalScrollView.OnCustomScrollChangeListener {
            override fun onCustomScrollChange(scrollView: CustomHorizontalScrollView, l: Int, t: Int, oldl: Int, oldt: Int) {
                for (i in 0 until mViewHolderList.size) {
                    val odherHolder = mViewHolderList[i]
                    // Identity check that skips the row being scrolled, so it is not pushed back
                    // onto its own position.
                    if (odherHolder !== holder) {
                        odherHolder.horScrollviee.scrollTo(l, 0)
                    }

                }

                // Tells the outside listener, if one is set, about the same x offset the rows were
                // moved to.
                if (onContentScrollListener != null) {
                    onContentScrollListener!!.onScroll(l)
                }
                // Stored so that rows laid out after this scroll can catch up.
                offestX = l
            }
        })

        // After layout, moves a newly shown row to the shared offset so it lines up with rows that
        // have already scrolled.
        holder.horScrollviee.getViewTreeObserver().addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // isLayoutFinish limits this to once per holder, so later layout passes leave the
                // user's scroll alone.
                if (!holder.isLayoutFinish) {
                    holder.horScrollviee.scrollTo(offestX, 0)
                    holder.isLayoutFinish = true
                }
            }
        })

        holder.rootView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                when (dataList[position].orderTradmarket) {
                    1,2,3->{
                        // 我的订货（1，2，3）--交易中--详情
                        val intent = Intent(context, InTransactionDetailActivity::class.java)
                        intent.putExtra("orderID", dataList[position].orderID) // 订单id
                        context.startActivity(intent)
                    }
                    4->{
                        // 创新竞价
                        val intent = Intent(context, AgreeTransContainerActivity::class.java)
                        intent.putExtra("data5", dataList[position])       // 实现了parcelable
                        intent.putExtra("booleanClick", false)
                        intent.putExtra("transactionType",19)   //创新竞价19
                        context.startActivity(intent)
                    }
                    5->{
                        // 竞价交易
                        val intent = Intent(context, AgreeTransContainerActivity::class.java)
                        intent.putExtra("data5", dataList[position])       // 实现了parcelable
                        intent.putExtra("booleanClick", false)
                        intent.putExtra("transactionType",18)   //竞价交易18
                        context.startActivity(intent)
                    }
                }
            }
        })
    }

    /**
     * Returns the live holder list itself, not a copy.
     */
    val viewHolderCacheList: List<ViewHolder>
        get() = mViewHolderList

    /**
     * Called with the new x offset each time any row scrolls.
     */
    interface OnContentScrollListener {
        fun onScroll(l: Int)
    }

    fun getOffestX(): Int {
        return offestX
    }

    /**
     * Its fields are filled through the binding class when the holder is constructed.
     */
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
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
         * Stays false until the first global layout has applied offestX to this holder.
         */
        var isLayoutFinish: Boolean = false

        /**
         * Runs at construction, before onBindViewHolder reads any lateinit field.
         */
        init {
            ButterKnife.bind(this, itemView)
        }

    }
}
