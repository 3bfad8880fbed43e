/*
 * Fills each MyInnovateCompeteBean row with a fixed left part (category, quote id, variety) and a
 * horizontally scrollable right strip of cells shown by a nested RightScrollAdapter, keeping all
 * rows' strips at one shared offset. Each bound holder is kept in mViewHolderList; when any row's
 * CustomHorizontalScrollView scrolls, every other kept holder is scrolled to the same x, the value
 * is stored in offestX and passed to OnContentScrollListener. A holder's first layout moves it to
 * the stored offset. Tapping a row or one of its cells opens AgreeTransContainerActivity. The
 * secondary constructor must be used, because context and dataList are lateinit and reading them
 * otherwise throws.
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
import com.obverex.dlexchange.bean.MyInnovateCompeteBean
import com.obverex.dlexchange.ui.CustomHorizontalScrollView

/**
 * 公共 创新竞争竞买报价
 */

class Content11Adapter() : RecyclerView.Adapter<Content11Adapter.ViewHolder>() {
    lateinit var context: Context
    lateinit var dataList: List<MyInnovateCompeteBean>
    private var onContentScrollListener: OnContentScrollListener? = null
    /**
     * Holders are added at most once and never removed, so recycled holders stay here and keep
     * receiving scroll sync.
     */
    private var mViewHolderList: MutableList<ViewHolder> = ArrayList()


    /**
     * 设置数据及适配器
     */
    constructor(context: Context, dataList: List<MyInnovateCompeteBean>) : this() {
        this.context = context
        this.dataList = dataList


    }

    /**
     * Last x reported by any row; rows laid out later start at it, and getOffestX exposes it.
     */
    private var offestX: Int = 0 //记住上一次滑动的位置

    /**
     * 获取当前的偏移量
     */
    fun getOffestX(): Int {
        return offestX
    }


    /**
     * 设置水平滑动监听
     */
    fun setOnContentScrollListener(onContentScrollListener: OnContentScrollListener) {
        this.onContentScrollListener = onContentScrollListener
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // Inflated with parent for layout params but not attached; RecyclerView attaches the item
        // itself.
        val view = LayoutInflater.from(context).inflate(R.layout.item_content, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.categoryTv.text = dataList[position].grainTypeName
        holder.categoryNumTv.text = dataList[position].orderQuotedid
        holder.varietyTv.text = dataList[position].grainVarietyName


        //右部分 RecyclerView
        //获取数据

        val layoutManagerRight = LinearLayoutManager(context)
        layoutManagerRight.orientation = LinearLayoutManager.HORIZONTAL
        holder.rvTabRight.layoutManager = layoutManagerRight
        holder.rvTabRight.setHasFixedSize(true)
        // Twelve values, one per cell, in the order they appear left to right.
        val list: MutableList<String> = mutableListOf()
        // Trailing zeros are dropped and plain notation kept, e.g. 12.500 shows as "12.5" and
        // 100.00, stripped to 1E+2, shows as "100"; "--" is used when the chain yields null.
        list.add(dataList[position].orderNumber.stripTrailingZeros()?.toPlainString() ?: "--")
        list.add(dataList[position].orderQuotedprice.stripTrailingZeros()?.toPlainString() ?: "--")
        list.add(dataList[position].multiply)
        list.add(dataList[position].subtract)
        list.add(dataList[position].latestQuotation.stripTrailingZeros()?.toPlainString() ?: "--")
        list.add(dataList[position].myQuotation.stripTrailingZeros()?.toPlainString() ?: "--")
        list.add(dataList[position].countDown)
        list.add(dataList[position].orderGbgrade)
        list.add(dataList[position].orderYear)
        list.add(dataList[position].userName)
        list.add(dataList[position].depotName)
        list.add(dataList[position].orderEnddate)

        val content2Adapter = RightScrollAdapter(context, list)

        /**
         *  右部分RecyclerView的Item的点击事件
         */
        content2Adapter.setOnItemClickedListener(object : RightScrollAdapter.OnItemClickedListener {
            override fun onItemClicked() {
                val intent = Intent(context, AgreeTransContainerActivity::class.java)
                // Uses the position captured at this bind; extras match the row click below.
                intent.putExtra("data9", dataList[position])
                intent.putExtra("transactionType", 25)
                intent.putExtra("booleanClick", false)
                context.startActivity(intent)
            }

        })

        holder.rvTabRight.adapter = content2Adapter
        // Keeps a holder bound again from being listed twice.
        if (!mViewHolderList.contains(holder)) {
            mViewHolderList.add(holder)
        }

        // Replaces any listener set on a previous bind of this holder.
        holder.horScrollviee.setOnCustomScrollChangeListener(object : CustomHorizontalScrollView.OnCustomScrollChangeListener {
            override fun onCustomScrollChange(customHorizontalScrollView: CustomHorizontalScrollView, l: Int, t: Int, oldl: Int, oldt: Int) {

                //滑动非当前RecyclerView时,更新其他RecyclerView的偏移量,达到整体滑动的效果
                for (i in 0 until mViewHolderList.size) {
                    val childRecyclerView = mViewHolderList.get(i)
                    // The row being dragged already sits at l, so only the others are moved.
                    if (childRecyclerView != holder) {
                        childRecyclerView.horScrollviee.scrollTo(l, 0)
                    }
                }
                onContentScrollListener?.onScroll(l)
                // Stored after the others are moved, so later rows start where the user stopped.
                this@Content11Adapter.offestX = l
            }
        })


        /**
         * 监听布局结束
         */

        holder.horScrollviee.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // Removed on its first call so the offset is applied once per bind, not on every
                // later layout pass.
                holder.horScrollviee.viewTreeObserver.removeOnGlobalLayoutListener(this)
                // Only the first layout of a holder jumps to the shared offset; after that it
                // follows through the sync loop above.
                if (holder.isLayoutFinish ==false){
                    holder.horScrollviee.scrollTo(this@Content11Adapter.offestX, 0)
                    holder.isLayoutFinish = true
                }

            }

        })

        /**
         * 最外层 LinearLayout 监听
         */
        holder.rootView.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                val intent = Intent(context, AgreeTransContainerActivity::class.java)
                intent.putExtra("data9", dataList[position])
                intent.putExtra("transactionType", 25)
                intent.putExtra("booleanClick", false)
                context.startActivity(intent)

            }

        })


    }


    /**
     * Returns the live list itself, so callers also see holders added after the call.
     */
    fun getViewHolderCacheList(): List<ViewHolder> {
        return mViewHolderList
    }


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
         * Set to true after the first layout sync and never reset here.
         */
        var isLayoutFinish: Boolean = false //用于标识布局是否到底，即结束

        init {
            // Fills the @BindView fields from itemView before onBindViewHolder reads them.
            ButterKnife.bind(this, itemView)
        }


    }

    /**
     * 最外层 content2RecyclerView 外层水平滑动监听
     */
    interface OnContentScrollListener {
        /**
         * 滑动时
         * @param offestX 当前RecyclerView 的横向偏移量
         */
        fun onScroll(offestX: Int)
    }

}
