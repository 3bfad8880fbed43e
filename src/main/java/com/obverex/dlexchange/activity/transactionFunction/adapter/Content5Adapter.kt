/*
 * Shows orders as RecyclerView rows. Each row has fixed name, quoted id, variety and market icon
 * views, plus a horizontally scrollable strip of further order fields built as a nested
 * RecyclerView. The rows scroll together: a scroll in one row is copied to every other recorded
 * holder, reported to the optional listener, and saved in offestX. A newly laid out row starts at
 * that saved offset. Tapping the row or a strip cell opens the detail screen with the order id.
 * The two-argument constructor must be used before the adapter is attached, since it is what sets
 * context and dataList.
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
import com.obverex.dlexchange.bean.MyOrderOptionalBean
import com.obverex.dlexchange.ui.CustomHorizontalScrollView

class Content5Adapter : RecyclerView.Adapter<Content5Adapter.ViewHolder> {

    lateinit var context: Context
    lateinit var dataList: List<MyOrderOptionalBean>
    /**
     * The last horizontal offset reported by any row. It positions a row's scroll view on its
     * first layout, and getOffestX returns it.
     */
    private var offestX: Int = 0
    private var onContentScrollListener: Content5Adapter.OnContentScrollListener? = null

    /**
     * Every holder bound at least once, with no duplicates. The scroll sync walks this list, and
     * nothing here removes entries.
     */
    private var mViewHolderList: MutableList<ViewHolder> = ArrayList<ViewHolder>()

    interface OnContentScrollListener {
        fun onScroll(offestX: Int)
    }

    fun setOnContentScrollListener(onContentScrollListener: Content5Adapter.OnContentScrollListener) {
        this.onContentScrollListener = onContentScrollListener
    }

    constructor(context: Context, dataList: List<MyOrderOptionalBean>) : this() {
        this.context = context
        this.dataList = dataList

    }
    /**
     * Leaves context and dataList unset, so any bind or count call would throw
     * UninitializedPropertyAccessException.
     */
    constructor()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Content5Adapter.ViewHolder {

        // The parent supplies layout params, but attachToRoot is false because RecyclerView
        // attaches the view itself.
        val view = LayoutInflater.from(context).inflate(R.layout.item_content, parent, false)
        return ViewHolder(view)

    }

    override fun getItemCount(): Int {

        return dataList.size

    }


    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        holder.categoryTv.text = dataList.get(position).grainName
        holder.categoryNumTv.text = dataList.get(position).orderQuotedid
        holder.varietyTv.text = dataList.get(position).grainVariety
        // Only markets 1 and 3 set an icon. Any other value clears the icon a recycled holder
        // may still carry.
        when(dataList.get(position).orderTradmarket){
            1->holder.typeIv.setBackgroundResource(R.mipmap.ic_4)
            3->holder.typeIv.setBackgroundResource(R.mipmap.ic_2)
            else->holder.typeIv.setBackgroundResource(0)
        }


        // The strip gets a new horizontal layout manager and a new adapter on every bind,
        // replacing whatever a recycled holder carried.
        holder.rvTabRight.layoutManager = LinearLayoutManager(context).apply { orientation = LinearLayoutManager.HORIZONTAL }
        holder.rvTabRight.setHasFixedSize(true)
        var list = mutableListOf<String>()
        // stripTrailingZeros with toPlainString drops zero decimals without an exponent, e.g.
        // 12.500 shows as 12.5 and 100.00 as 100.
        list.add(dataList.get(position).orderNumber.stripTrailingZeros().toPlainString())
        list.add(dataList.get(position).orderQuotedprice.stripTrailingZeros().toPlainString())
        list.add(dataList.get(position).multiply)
        list.add(dataList.get(position).subtract)
        // Codes 1 to 3 share one label, 4 and 5 each have their own, and 0 shows a dash.
        when(dataList.get(position).orderTradmarket){
            1->list.add("协议交易")
            2->list.add("协议交易")
            3->list.add("协议交易")
            4->list.add("创新竞价")
            5->list.add("竞价交易")
            0->list.add("--")
        }

        list.add(dataList.get(position).orderGbgrade)
        list.add(dataList.get(position).orderYear)
        list.add(dataList.get(position).userName)
        list.add(dataList.get(position).depotName)
        list.add(dataList.get(position).orderStartdate)
        list.add(dataList.get(position).orderEnddate)
        val adapter = RightScrollAdapter(context, list)
        adapter.setOnItemClickedListener(object : RightScrollAdapter.OnItemClickedListener {
            override fun onItemClicked() {
                var intent = Intent(context, InTransactionDetailActivity::class.java)
                intent.putExtra("orderID", dataList.get(position).orderId)
                context.startActivity(intent)
            }
        })

        holder.rvTabRight.adapter = adapter

        // A recycled holder is bound many times, and this check keeps it in the list only once.
        if (!mViewHolderList.contains(holder)) {
            mViewHolderList.add(holder)
        }


        // The new X position is copied to every other recorded row, with the vertical offset
        // forced to 0.
        holder.horScrollviee.setOnCustomScrollChangeListener {_,scrollX, scrollY, oldScrollX, oldScrollY ->
            for (viewHolder in mViewHolderList) {
                if (viewHolder != holder) {
                    viewHolder.horScrollviee.scrollTo(scrollX, 0)
                }
            }

            if (onContentScrollListener != null) {
                onContentScrollListener!!.onScroll(scrollX)
            }

            // The offset is saved after syncing, so rows laid out later open at the same position.
            offestX = scrollX


        }

        // On a holder's first layout pass, the scroll view jumps to the shared offset. For
        // example, a row appearing after the user scrolled to 240 opens at 240. The flag then
        // stops later passes from overriding scrolling.
        holder.horScrollviee.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {

                if (!holder.isLayoutFinish) {
                    holder.horScrollviee.scrollTo(offestX, 0)
                    holder.isLayoutFinish = true
                }

            }
        })

        // Opens the same detail screen as a strip cell click, passing the order id under the
        // orderID key.
        holder.rootView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                var intent = Intent(context, InTransactionDetailActivity::class.java)
                intent.putExtra("orderID", dataList.get(position).orderId)
                context.startActivity(intent)
            }
        })
    }

    /**
     * 获取mViewHolderList列表
     */
    fun getViewHolderCacheList(): List<ViewHolder> {
        // Returns the list itself rather than a copy, so callers also see holders added later.
        return mViewHolderList
    }

    /**
     * 获取 offestX
     */
    fun getOffestX(): Int {
        return offestX
    }

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {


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
         * Once true it stays true, so only the first global layout after creation applies offestX.
         */
        var isLayoutFinish: Boolean = false

        init {
            // Fills the @BindView fields at construction. The lateinit views can only be read
            // after this call.
            ButterKnife.bind(this, view)
        }

    }
}
