/*
 * Shows a list of quote rows, each with fixed text columns and a horizontally scrolling strip of
 * further values, and keeps all strips scrolled together. Binding a row fills its text, builds a
 * RightScrollAdapter for the strip and registers the holder in mViewHolderList. A scroll in any
 * strip moves every other registered strip to the same x, reports it to the listener and stores it
 * in offestX, which a holder adopts once on its first layout. Tapping the row or a strip item
 * opens AgreeTransContainerActivity with the row's bean and a type derived from its market code.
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
import com.obverex.dlexchange.bean.MyQuotePriceBean
import com.obverex.dlexchange.ui.CustomHorizontalScrollView

/**
 * 内容展示部分adapter
 */
class Content9Adapter() : RecyclerView.Adapter<Content9Adapter.ViewHolder>() {
    /**
     * Last x offset reported by any strip; it starts at 0 and is read by holders on their first
     * layout.
     */
    var offestX: Int = 0
        private set
    private var onContentScrollListener: OnContentScrollListener? = null
    lateinit var context: Context
    lateinit var dataList: List<MyQuotePriceBean>
    private var mViewHolderList = ArrayList<ViewHolder>()//用于记录需要同步滚动的ViewHolder

    /**
     * Use this constructor: the no-argument one leaves context and dataList unset, and
     * onCreateViewHolder or getItemCount would then throw.
     */
    constructor(context: Context, dataList: List<MyQuotePriceBean>) : this() {
        this.context = context
        this.dataList = dataList
    }

    fun setOnContentScrollListener(onContentScrollListener: OnContentScrollListener) {
        this.onContentScrollListener = onContentScrollListener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.item_content, parent,
                false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.categoryTv.text = dataList[position].grainName
        holder.categoryNumTv.text = dataList[position].orderQuotedid
        holder.varietyTv.text = dataList[position].grainVariety

        // A fresh layout manager and strip adapter are made on every bind, so a recycled holder
        // never shows the previous row's values.
        val linearLayoutManager = LinearLayoutManager(context)
        linearLayoutManager.orientation = LinearLayoutManager.HORIZONTAL
        holder.rvTabRight.layoutManager = linearLayoutManager
        holder.rvTabRight.setHasFixedSize(true)

        // Strip cells, in order: order number, quoted price, remaining number, max price, max ton,
        // market label, grade, year, user, depot, end date. Numbers drop trailing zeros and avoid
        // exponents, e.g. 12.500 shows as 12.5 and 100.00 as 100 rather than 1E+2; a null number
        // shows as --.
        val list = ArrayList<String>()
        list.add(dataList[position].orderNumber?.stripTrailingZeros()?.toPlainString() ?: "--")
        list.add(dataList[position].orderQuotedprice?.stripTrailingZeros()?.toPlainString() ?: "--")
        list.add(
                dataList[position].orderRestNumber?.stripTrailingZeros()?.toPlainString() ?: "--")
        list.add(dataList[position].apartMaxprice?.stripTrailingZeros()?.toPlainString() ?: "--")
        list.add(dataList[position].apartMaxton?.stripTrailingZeros()?.toPlainString() ?: "--")
        // Only markets "1" and "3" set an icon; other rows clear any background a recycled
        // holder already had.
        if (dataList[position].orderTradmarket == "1")
            holder.typeIv.setBackgroundResource(R.mipmap.ic_4)
        else if (dataList[position].orderTradmarket == "3")
            holder.typeIv.setBackgroundResource(R.mipmap.ic_2)
        else
            holder.typeIv.setBackgroundResource(0)
        // A null market is treated as "0" and so labelled --, like any code outside 1 to 5.
        when (dataList[position].orderTradmarket ?: "0") {
            "1" -> list.add("协议交易")
            "2" -> list.add("协议交易")
            "3" -> list.add("协议交易")
            "4" -> list.add("创新竞价")
            "5" -> list.add("竞价交易")
            else -> list.add("--")
        }
        list.add(dataList[position].orderGbgrade)
        list.add(dataList[position].orderYear)
        list.add(dataList[position].userName)
        list.add(dataList[position].depotName)
        list.add(dataList[position].orderEnddate)
        val rightScrollAdapter = RightScrollAdapter(context, list)
        rightScrollAdapter.setOnItemClickedListener(object :
                RightScrollAdapter.OnItemClickedListener {
            // position is the one captured at bind time. Market "1" gives type 10, "2" gives 12,
            // "3" gives 9, "4" gives 13 and "5" gives 14; any other code puts no transactionType
            // extra.
            override fun onItemClicked() {
                val intent = Intent(context, AgreeTransContainerActivity::class.java)
                when (dataList[position].orderTradmarket ?: "0") {
                    "1" -> intent.putExtra("transactionType", 10)
                    "2" -> intent.putExtra("transactionType", 12)
                    "3" -> intent.putExtra("transactionType", 9)
                    "4" -> intent.putExtra("transactionType", 13)
                    "5" -> intent.putExtra("transactionType", 14)
                    else -> {
                    }
                }
                intent.putExtra("data3", dataList[position])
                context.startActivity(intent)
            }
        })
        holder.rvTabRight.adapter = rightScrollAdapter

        // The contains check keeps each holder listed once even though it is bound many times.
        if (!mViewHolderList.contains(holder)) {
            mViewHolderList.add(holder)
        }
        holder.horScrollviee.setOnCustomScrollChangeListener(object :
                CustomHorizontalScrollView.OnCustomScrollChangeListener {
            override fun onCustomScrollChange(view: CustomHorizontalScrollView, scrollX: Int,
                                              scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
                // The source strip is skipped since it already sits at scrollX; each other one is
                // set to scrollX with y fixed at 0.
                for (i in 0 until mViewHolderList.size) {
                    val viewHolder = mViewHolderList[i]
                    if (viewHolder !== holder) {
                        viewHolder.horScrollviee.scrollTo(scrollX, 0)
                    }
                }
                //通知外部当前的滚动偏移
                onContentScrollListener?.onScroll(scrollX)

                //更新内容的偏移值，供新布局的ViewHolder使用
                offestX = scrollX
            }
        })
        // A new listener is added on every bind, but isLayoutFinish lets only the first layout of
        // a holder jump to offestX. For example, if strips were scrolled to 240 before the holder
        // was first laid out, it opens at 240. Later scrolls reach it through the loop above.
        holder.horScrollviee.viewTreeObserver.addOnGlobalLayoutListener(object :
                ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {

                if (!holder.isLayoutFinish) {
                    holder.horScrollviee.scrollTo(offestX, 0)
                    holder.isLayoutFinish = true
                }
            }

        })

        holder.rootView.setOnClickListener {
            val intent = Intent(context, AgreeTransContainerActivity::class.java)
            // Like the inner list click, a root click sets a type for markets "1" to "5".
            if (dataList[position].orderTradmarket == "1")
                intent.putExtra("transactionType", 10)
            else if (dataList[position].orderTradmarket == "2")
                intent.putExtra("transactionType", 12)
            else if (dataList[position].orderTradmarket == "3")
                intent.putExtra("transactionType", 9)
            else if (dataList[position].orderTradmarket == "4")
                intent.putExtra("transactionType", 13)
            else if (dataList[position].orderTradmarket == "5")
                intent.putExtra("transactionType", 14)
            intent.putExtra("data3", dataList[position])
            context.startActivity(intent)
        }
    }

    /**
     * Returns the adapter's own list, not a copy, so it reflects holders registered later.
     */
    fun getViewHolderCacheList(): List<ViewHolder> {
        return mViewHolderList
    }

    interface OnContentScrollListener {
        fun onScroll(offestX: Int)
    }

    /**
     * Inner, so it can reach the adapter; ButterKnife.bind in init fills the lateinit view fields
     * from itemView, which must happen before binding reads them.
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
         * Set once the strip has taken offestX on its first layout.
         */
        var isLayoutFinish = false

        init {
            ButterKnife.bind(this, itemView)
        }
    }
}
