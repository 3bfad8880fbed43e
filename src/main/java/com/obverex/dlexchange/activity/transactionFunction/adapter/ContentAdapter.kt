/*
 * Shows a list of AgentDepotOrder rows whose horizontal sections scroll together. Binding a row
 * fills its text and icon, gives its inner horizontal RecyclerView eleven order values, and opens
 * AgreeTransContainerActivity with the order when the row or an inner item is clicked. Every bound
 * holder is kept in viewHolderCacheList. When one row's CustomHorizontalScrollView reports a
 * scroll, the other cached rows scroll to the same x, the listener is told, and offestX stores the
 * value. A holder's first global layout scrolls it to offestX.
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

class ContentAdapter() : RecyclerView.Adapter<ContentAdapter.ViewHolder>() {
    lateinit var context: Context
    lateinit var dataList: List<AgentDepotOrder>

    /**
     * Sets both lateinit properties. With the no-argument constructor, getItemCount throws until
     * dataList is assigned.
     */
    constructor(context: Context, dataList: List<AgentDepotOrder>) : this() {
        this.context = context
        this.dataList = dataList
    }

    // 获取子布局缓存集合
    // 缓存所有child
    var viewHolderCacheList: MutableList<ViewHolder> = mutableListOf()
        /**
         * Holders are only ever added, in onBindViewHolder, so the list grows to the number of
         * distinct holders the RecyclerView creates.
         */
        private set

    // 记录横向滑动的位置
    var offestX: Int = 0
        /**
         * Last scrollX reported by any row. A newly laid-out holder starts at this offset.
         */
        private set

    fun setOnContentScrollListener(onContentScrollListener: OnContentScrollListener) {
        this.onContentScrollListener = onContentScrollListener
    }

    /**
     * While this is null, scroll events only sync the rows and update offestX.
     */
    private var onContentScrollListener: ContentAdapter.OnContentScrollListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // attachToRoot is false because RecyclerView attaches the row itself. parent only supplies
        // the layout params.
        val view: View = LayoutInflater.from(context).inflate(R.layout.item_content, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.categoryTv.text = dataList[position].grainTypeStr
        holder.categoryNumTv.text = dataList[position].orderQuotedID
        holder.varietyTv.text = dataList[position].grainVarietyStr
        // Only orderTradmarket 1 and 3 set an icon; any other value clears the background of the
        // recycled ImageView.
        when {
            dataList[position].orderTradmarket == 1 -> holder.typeIv.setBackgroundResource(R.mipmap.ic_4)
            dataList[position].orderTradmarket == 3 -> holder.typeIv.setBackgroundResource(R.mipmap.ic_2)
            else -> holder.typeIv.setBackgroundResource(0)
        }

        // A new LayoutManager and inner adapter are made on every bind, so a recycled holder's
        // inner list is replaced, not updated.
        val manager = LinearLayoutManager(context)
        manager.orientation = LinearLayoutManager.HORIZONTAL
        holder.rvTabRight.layoutManager = manager
        holder.rvTabRight.setHasFixedSize(true)
        // The index in this list is the inner column. For example, orderGbgrade is column 0 and
        // orderEnddate is column 10.
        val list: MutableList<String> = mutableListOf()
        list.add(dataList[position].orderGbgrade)
        list.add(dataList[position].orderYear)
        list.add(dataList[position].userName)
        list.add(dataList[position].depotName)
        list.add(dataList[position].orderNumberStr)
        list.add(dataList[position].orderQuotedpriceStr)
        list.add(dataList[position].multiply)
        list.add(dataList[position].subtract)
        list.add(dataList[position].orderRestNumberStr)
        list.add(dataList[position].orderStartdate)
        list.add(dataList[position].orderEnddate)

        val adapter = RightScrollAdapter(context, list)
        adapter.setOnItemClickedListener(object : RightScrollAdapter.OnItemClickedListener {
            override fun onItemClicked() {
                val intent = Intent(context, AgreeTransContainerActivity::class.java)
                when {
                    // A market of 1 sends transactionType 2 and a market of 3 sends 1. Any other
                    // value adds no transactionType extra.
                    dataList[position].orderTradmarket == 1 -> intent.putExtra("transactionType", 2)
                    dataList[position].orderTradmarket == 3 -> intent.putExtra("transactionType", 1)
                }
                intent.putExtra("data", dataList[position])
                context.startActivity(intent)
            }
        })
        holder.rvTabRight.adapter = adapter

        // 把子布局记录到缓存集合中，使得每一个子布局都可以被控制
        if (!viewHolderCacheList.contains(holder)) {
            // 缓存所有的item
            viewHolderCacheList.add(holder)
        }
        // The listener is replaced on each bind and compares against this bind's holder. For
        // example, if row A is dragged to x = 120, every other cached holder gets scrollTo(120,
        // 0).
        holder.horScrollviee.setOnCustomScrollChangeListener(object : CustomHorizontalScrollView.OnCustomScrollChangeListener {
            override fun onCustomScrollChange(view: CustomHorizontalScrollView, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
                // 让所有Child和底部的布局保持同步
                val count = viewHolderCacheList.size
                for (j in 0 until count) {
                    val viewHolder = viewHolderCacheList[j]
                    // 不是同一个holder对象，就让它 和listView左右滑动保持一致

                    if (viewHolder != holder) {
                        // 参数一：就是x，参数二：就是y

                        viewHolder.horScrollviee.scrollTo(scrollX, 0)
                    }
                }

                // 回调通知
                if (onContentScrollListener != null) {
                    onContentScrollListener!!.onScroll(scrollX)
                }
                // Stored after the sync loop, so rows that first lay out later adopt this offset.
                offestX = scrollX
            }
        })
        // A further listener is added on every bind. isLayoutFinish is never reset, so each holder
        // jumps to offestX only on its first layout. After that, it stays aligned through the sync
        // loop.
        holder.horScrollviee.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                if (!holder.isLayoutFinish) {
                    // 满足这个条件就对holder中的子控件 ScrollView进行滑动
                    // 控制新的holder中的横向ScrollView 和 操作的ScrollView一致
                    holder.horScrollviee.scrollTo(offestX, 0)
                    // 控制只需要执行一次
                    holder.isLayoutFinish = true

                }
            }
        })

        // The same navigation as the inner item click, so tapping anywhere in the row opens the
        // order.
        holder.rootView.setOnClickListener(object: View.OnClickListener{
            override fun onClick(v: View?) {
                val intent = Intent(context, AgreeTransContainerActivity::class.java)
                when {
                    dataList[position].orderTradmarket == 1 -> intent.putExtra("transactionType", 2)
                    dataList[position].orderTradmarket == 3 -> intent.putExtra("transactionType", 1)
                }
                intent.putExtra("data", dataList[position])
                context.startActivity(intent)
            }

        })
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        @BindView(R.id.type_iv)
        lateinit  var typeIv: ImageView

        @BindView(R.id.category_tv)
        lateinit var categoryTv: TextView

        @BindView(R.id.category_num_tv)
        lateinit var categoryNumTv: TextView

        @BindView(R.id.variety_tv)
        lateinit var varietyTv: TextView

        @BindView(R.id.hor_scrollview)
        lateinit  var horScrollviee: CustomHorizontalScrollView

        @BindView(R.id.rv_tab_right)
        lateinit var rvTabRight: RecyclerView

        @BindView(R.id.root_view)
        lateinit var rootView: LinearLayout

        // 定义变量记录控件是否绘制完成，默认是false
        var isLayoutFinish: Boolean = false

        /**
         * Binding runs in init, so every field is set by the time onCreateViewHolder returns the
         * holder.
         */
        init{
            ButterKnife.bind(this, itemView)
        }
    }

    /**
     * Receives the scrollX of the row that reported the scroll, after the other cached rows were
     * moved to it.
     */
    interface OnContentScrollListener {
        fun onScroll(offestX: Int)
    }
}
