/*
 * Binds each MyRecedeBean to a row with a fixed left part (name, quoted id, variety, market icon)
 * and a horizontally scrolling right part, which is its own RecyclerView fed by RightScrollAdapter
 * with eleven string cells. Every bound holder is kept in mViewHolderList. When one row's
 * CustomHorizontalScrollView scrolls, the other cached rows are scrolled to the same x, the
 * listener is told, and the offset is stored in offestX. On its first global layout, a holder
 * scrolls to offestX so that it lines up with the rows already shown. Tapping the row or any
 * right-hand cell opens InTransactionDetailActivity with that item's orderID.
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
import com.obverex.dlexchange.bean.MyRecedeBean
import com.obverex.dlexchange.ui.CustomHorizontalScrollView

class Content12Adapter : RecyclerView.Adapter<Content12Adapter.ViewHolder> {
    /**
     * Last horizontal offset reported by any row's scroll view; it is shared by all rows and read
     * back through getOffestX.
     */
    private var offestX = 0
    /**
     * ViewHolder缓存列表，用于在其中一个滚动时同步其余viewholder的滚动距离
     */
    private var mViewHolderList = mutableListOf<ViewHolder>()
    lateinit var context: Context
    lateinit var dataList: List<MyRecedeBean>

    private var onContentScrollListener: OnContentScrollListener? = null

    /**
     * The no-arg constructor leaves context and dataList unassigned, so binding or counting before
     * they are set throws UninitializedPropertyAccessException.
     */
    constructor()

    constructor(context: Context, dataList: List<MyRecedeBean>) : this() {
        this.context = context
        this.dataList = dataList
    }


    /**
     * Only one listener is held; each call replaces the previous one.
     */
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

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.categoryTv.setText(dataList[position].grainName)
        holder.categoryNumTv.setText(dataList[position].orderQuotedid)
        holder.varietyTv.setText(dataList.get(position).grainVariety)

        // Only markets "1" and "3" set an icon; any other market clears the background.
        if (dataList.get(position).orderTradmarket == "1") {
            holder.typeIv.setBackgroundResource(R.mipmap.ic_4)
        } else if (dataList.get(position).orderTradmarket == "3") {
            holder.typeIv.setBackgroundResource(R.mipmap.ic_2)
        } else {
            holder.typeIv.setBackgroundResource(0)
        }

        // A new horizontal layout manager and a new RightScrollAdapter are built on every bind,
        // replacing whatever the recycled holder had.
        val manager = LinearLayoutManager(context)
        manager.setOrientation(LinearLayoutManager.HORIZONTAL)
        holder.rvTabRight.setLayoutManager(manager)

        holder.rvTabRight.setHasFixedSize(true)
        val data = arrayListOf<String>()

        // Each BigDecimal is shown without trailing zeros in plain notation, for example 12.500
        // becomes "12.5" and 100.00 becomes "100" rather than "1E+2"; a null value shows "--".
        data.add(dataList.get(position).orderNumber?.stripTrailingZeros()?.toPlainString() ?: "--")
        data.add(dataList.get(position).orderQuotedprice?.stripTrailingZeros()?.toPlainString() ?: "--")
        data.add(dataList.get(position).orderRestNumber?.stripTrailingZeros()?.toPlainString() ?: "--")
        data.add(dataList.get(position).apartMaxprice?.stripTrailingZeros()?.toPlainString() ?: "--")
        data.add(dataList.get(position).apartMaxton?.stripTrailingZeros()?.toPlainString() ?: "--")

        // Markets "1", "2" and "3" get the same label, while "4" and "5" each get their own; any
        // other value shows "--". The position of each value in data is its column position in the
        // right-hand list.
        when (dataList.get(position).orderTradmarket) {
            "1" -> {
                data.add("协议交易");
            }
            "2" -> {
                data.add("协议交易");
            }
            "3" -> {
                data.add("协议交易");
            }
            "4" -> {
                data.add("创新竞价");
            }
            "5" -> {
                data.add("竞价交易");
            }
            else -> data.add("--")
        }
        // These five fields are added as they are, with no "--" fallback like the numeric ones.
        data.add(dataList.get(position).orderGbgrade)
        data.add(dataList.get(position).orderYear)
        data.add(dataList.get(position).userName)
        data.add(dataList.get(position).depotName)
        data.add(dataList.get(position).orderEnddate)

        val adapter = RightScrollAdapter(context, data);
        adapter.setOnItemClickedListener(object : RightScrollAdapter.OnItemClickedListener {
            override fun onItemClicked() {
                val intent = Intent(context, InTransactionDetailActivity::class.java)
                intent.putExtra("orderID", dataList.get(position).orderID)
                context.startActivity(intent)
            }
        })
        holder.rvTabRight.adapter = adapter;
//缓存viewholder
        if (!mViewHolderList.contains(holder)) {
            mViewHolderList.add(holder);
        }
        // This replaces any scroll listener that an earlier bind of this holder set.
        holder.horScrollviee.setOnCustomScrollChangeListener(object : CustomHorizontalScrollView.OnCustomScrollChangeListener {
            override fun onCustomScrollChange(view: CustomHorizontalScrollView?, l: Int, t: Int, oldl: Int, oldt: Int) {
                for (i in mViewHolderList.indices) {
                    val viewHolder = mViewHolderList[i];
                    // The identity check skips the row that is already scrolling, so it is not
                    // told to scroll to its own position.
                    if (viewHolder !== holder) {
                        viewHolder.horScrollviee.scrollTo(l, 0)
                    }
                }
                //调用列表滑动
                if (onContentScrollListener != null) {
                    onContentScrollListener!!.onScroll(l)
                }
                offestX = l
            }
        })


        //判断viewHolder的layout已经结束，要滑动水平滑块
        holder.horScrollviee.getViewTreeObserver().addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // The flag limits the catch-up scroll to one time per holder. The listener also
                // removes itself after its first callback.
                if (!holder.isLayoutFinish) {
                    holder.horScrollviee.scrollTo(offestX, 0)
                    holder.isLayoutFinish = true
                }
                holder.horScrollviee.getViewTreeObserver().removeOnGlobalLayoutListener(this)
            }
        })

        holder.rootView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                val intent = Intent(context, InTransactionDetailActivity::class.java)
                intent.putExtra("orderID", dataList.get(position).orderID)
                context.startActivity(intent)
            }

        })

    }


    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        init {
            // Binding in init works because the lateinit view fields have no initializers that
            // would run later and overwrite them.
            ButterKnife.bind(this, itemView)
        }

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
         * itemView的布局是否完成，完成前需先滑动到当前的水平偏移
         */
        var isLayoutFinish = false
    }

    interface OnContentScrollListener {
        fun onScroll(offestX: Int)
    }

    /**
     * Returns the live cache list itself, so a caller that changes it also changes which rows are
     * kept in sync.
     */
    fun getViewHolderCacheList(): MutableList<Content12Adapter.ViewHolder> {
        return mViewHolderList
    }

    fun getOffestX(): Int {
        return offestX
    }

}
