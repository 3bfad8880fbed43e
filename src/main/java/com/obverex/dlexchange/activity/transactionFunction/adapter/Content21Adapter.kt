/*
 * Shows a list of TrustBuyBean records as rows whose right part is a horizontal list of formatted
 * values inside a custom horizontal scroll view. Each bound holder is kept in a list, so when one
 * row scrolls, the others are scrolled to the same x. That offset is stored in offestX and
 * reported to an optional listener, and a row scrolls to it on its first layout. Tapping a row or
 * any of its values opens AgreeTransContainerActivity with transaction type 24 and that row's
 * bean. The no-argument constructor leaves data and context unset, so both must be assigned before
 * the adapter is used.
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
import com.obverex.dlexchange.bean.TrustBuyBean
import com.obverex.dlexchange.ui.CustomHorizontalScrollView

class Content21Adapter() : RecyclerView.Adapter<Content21Adapter.ViewHolder>() {
    /**
     * Accessing data or context before either constructor or a caller has set it throws.
     */
    lateinit var data: List<TrustBuyBean>
    lateinit var context: Context
    private var onContentScrollListener: OnContentScrollListener? = null
    /**
     * Written by whichever row scrolled last, and read when a row finishes its first layout.
     */
    var offestX: Int = 0 //横向滑动距离
        private set

    /**
     * This class only adds to the list, so it grows to the number of distinct holders the
     * RecyclerView creates.
     */
    private var mViewHolderList: MutableList<Content21Adapter.ViewHolder> =
        ArrayList()    //持有ViewHolder的list

    constructor(context: Context, data: List<TrustBuyBean>) : this() {
        this.context = context
        this.data = data
    }

    fun setOnContentScrollListener(onContentScrollListener: OnContentScrollListener) {
        this.onContentScrollListener = onContentScrollListener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Content21Adapter.ViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.item_content, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(holder: Content21Adapter.ViewHolder, position: Int) {
        holder.categoryTv.text = data[position].grainTypeName
        holder.categoryNumTv.text = data[position].orderQuotedid
        holder.varietyTv.text = data[position].grainVarietyName

        // A new horizontal layout manager and value adapter are created on every bind, replacing
        // those of a recycled holder.
        val layoutManager = LinearLayoutManager(context)
        layoutManager.orientation = LinearLayoutManager.HORIZONTAL
        holder.rvTabRight.layoutManager = layoutManager
        holder.rvTabRight.setHasFixedSize(true)

        // Each number has its trailing zeros stripped and is shown in plain notation: 12.500
        // becomes "12.5" and 1E+3 becomes "1000". A null shows "--".
        val rightTabData = ArrayList<String>().apply {
            add(data[position].orderNumber?.stripTrailingZeros()?.toPlainString()?:"--")
            add(data[position].orderQuotedprice?.stripTrailingZeros()?.toPlainString()?:"--")
            add(data[position].residualNumber?.stripTrailingZeros()?.toPlainString()?:"--")
            add(data[position].apartMaxprice?.stripTrailingZeros()?.toPlainString()?:"--")
            add(data[position].apartMaxton?.stripTrailingZeros()?.toPlainString()?:"--")
            // Codes 1 to 3 share one label, while 4 and 5 each have their own. Any other value
            // gives "--".
            when (data[position].orderTradmarket) {
                1 -> add("协议交易")
                2 -> add("协议交易")
                3 -> add("协议交易")
                4 -> add("创新竞价")
                5 -> add("竞价交易")
                else -> {
                    add("--")
                }
            }
            // These five values are added unformatted and with no "--" fallback.
            add(data[position].orderGbgrade)
            add(data[position].orderYear)
            add(data[position].userName)
            add(data[position].depotName)
            add(data[position].orderEnddate)
        }
        val rightScrollAdapter = RightScrollAdapter(context, rightTabData)
        // Clicking any value opens the same screen, with the same extras, as clicking the row.
        rightScrollAdapter.setOnItemClickedListener(object : RightScrollAdapter.OnItemClickedListener {
            override fun onItemClicked() {
                val intent = Intent(context, AgreeTransContainerActivity::class.java).apply {
                    putExtra("transactionType", 24)
                    putExtra("data8", this@Content21Adapter.data[position])
                }
                context.startActivity(intent)
            }
        })
        holder.rvTabRight.adapter = rightScrollAdapter

        // Without this check, a recycled holder bound again would be listed twice.
        if (!mViewHolderList.contains(holder)) {
            mViewHolderList.add(holder)
        }
        holder.horScrollviee.setOnCustomScrollChangeListener(object : CustomHorizontalScrollView.OnCustomScrollChangeListener {
            override fun onCustomScrollChange(v: CustomHorizontalScrollView, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
                // If one row scrolls to x = 120, every other held holder is scrolled to (120, 0),
                // and offestX becomes 120 for rows laid out later.
                val mCount = mViewHolderList.size
                (0 until mCount)
                    .map { mViewHolderList[it] }
                    .filter { it !== holder }
                    .forEach { it.horScrollviee.scrollTo(scrollX, 0) }
                //将滑动的距离设为全局变量
                onContentScrollListener?.onScroll(scrollX)
                offestX = scrollX
            }
        })

        //保证当前view已经布局完成
        holder.horScrollviee.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // Removing the listener on its first call makes it run once per bind.
                holder.horScrollviee.viewTreeObserver.removeOnGlobalLayoutListener(this)
                // isLayoutFinish is never reset here, so a recycled holder jumps to offestX only
                // on its first layout.
                if (!holder.isLayoutFinish) { //防止多次调用
                    //scrollTo滑动到指定位置，scrollBy滑动相对位置
                    holder.horScrollviee.scrollTo(offestX, 0)
                    holder.isLayoutFinish = true
                }
            }
        })

        holder.rootView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                val intent = Intent(context, AgreeTransContainerActivity::class.java).apply {
                    putExtra("transactionType", 24)
                    putExtra("data8", this@Content21Adapter.data[position])
                }
                context.startActivity(intent)
            }
        })
    }

    /**
     * ButterKnife.bind in init fills the lateinit fields through the generated binding, so they
     * are set before onBindViewHolder reads them.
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

        var isLayoutFinish: Boolean = false

        init {
            ButterKnife.bind(this, itemView)
        }
    }

    /**
     * Called with the new x each time any row's scroll view reports a change.
     */
    interface OnContentScrollListener {
        fun onScroll(offestX: Int)
    }


    /**
     * Returns the adapter's own list rather than a copy, so it reflects later binds.
     */
    fun getViewHolderCacheList(): List<Content21Adapter.ViewHolder> {
        return mViewHolderList
    }
}
