/*
 * Shows one row per SellDirectionalBean: three fixed text fields plus a horizontal list of nine
 * values, with every row's horizontal scroll view kept at one shared offset. Each bound holder is
 * cached once; when any row scrolls, the others are moved to the same x, the listener is told, and
 * offestX keeps the value so rows laid out later start there. Clicking the row or an item of its
 * inner list opens AgreeTransContainerActivity with transaction type 11 and that row's bean. The
 * two-argument constructor, or setting both lateinit fields, must come before the adapter is used,
 * or access throws.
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
import com.obverex.dlexchange.bean.SellDirectionalBean
import com.obverex.dlexchange.ui.CustomHorizontalScrollView

class Content10Adapter() : RecyclerView.Adapter<Content10Adapter.ViewHolder>() {
    lateinit var dataList: List<SellDirectionalBean>
    lateinit var context: Context
    constructor(context: Context, dataList: List<SellDirectionalBean>) : this() {
        this.context = context
        this.dataList = dataList
    }

    /**
     * Last horizontal offset reported by any row, applied to a holder on its first global layout.
     */
    private var offestX = 0
    /**
     * Every holder bound so far; entries are added once and never removed here, so recycled
     * holders stay in the list.
     */
    private var mViewHolderList: MutableList<ViewHolder> = ArrayList()

    private var onContentScrollListener: OnContentScrollListener? = null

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

    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
        viewHolder.categoryTv.text=dataList[position].grainTypeName
        viewHolder.categoryNumTv.text=dataList[position].orderQuotedID
        viewHolder.varietyTv.text=dataList[position].grainVarietyName
        // A new manager is built on each bind because a layout manager can be attached to only one
        // RecyclerView.
        val manager = LinearLayoutManager(context)
        //设置横向线性排列
        manager.orientation = LinearLayoutManager.HORIZONTAL

        viewHolder.rvTabRight.layoutManager = manager
        viewHolder.rvTabRight.setHasFixedSize(true)



        // The order of these nine values is the column order shown by RightScrollAdapter. Numeric
        // fields are stripped of trailing zeros and printed without exponent, e.g. 100.00 becomes
        // 1E+2 and then "100", 12.50 becomes "12.5".
        val list: MutableList<String> = ArrayList()
        list.add(dataList[position].orderGbgrade)
        list.add(dataList[position].orderYear)
        list.add(dataList[position].depotName)
        list.add(dataList[position].orderNumber.stripTrailingZeros()?.toPlainString() ?: "")
        list.add(dataList[position].orderQuotedprice.stripTrailingZeros()?.toPlainString() ?: "")
        list.add(dataList[position].userName)
        list.add(dataList[position].apartMaxprice.stripTrailingZeros()?.toPlainString() ?: "")
        list.add(dataList[position].apartMaxton.stripTrailingZeros()?.toPlainString() ?: "")
        list.add(dataList[position].orderEnddate)


        val adapter = RightScrollAdapter(context, list)
        // position is captured at bind time, so the click sends the bean that was at that index
        // when this row was bound.
        adapter.setOnItemClickedListener(object : RightScrollAdapter.OnItemClickedListener{
            override fun onItemClicked() {
                val intent = Intent(context, AgreeTransContainerActivity::class.java)
                intent.putExtra("transactionType", 11)
                intent.putExtra("data4",dataList.get(position))
                context.startActivity(intent)
            }

        })
        viewHolder.rvTabRight.adapter = adapter

        //缓存holder对象
        if (!mViewHolderList.contains(viewHolder)) {
            mViewHolderList.add(viewHolder)
        }

        // The scrolling row is skipped so only the other cached rows are moved to its x; y is
        // fixed at 0.
        viewHolder.horScrollviee.setOnCustomScrollChangeListener(object : CustomHorizontalScrollView.OnCustomScrollChangeListener {
            override fun onCustomScrollChange(view: CustomHorizontalScrollView, l: Int, t: Int, oldl: Int, oldt: Int) {
                val size = mViewHolderList.size
                for (i in 0 until size) {
                    val view = mViewHolderList[i]
                    if (view !== viewHolder) {
                        view.horScrollviee.scrollTo(l, 0)
                    }
                }
                if (onContentScrollListener != null) {
                    onContentScrollListener!!.onScroll(l)
                }
                offestX = l
            }

        })
        //当你刚刚绑定时，让其滚到指定位置
        viewHolder.horScrollviee.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                if (!viewHolder.isLayoutFinish) {
                    viewHolder.horScrollviee.scrollTo(offestX, 0)
                    viewHolder.isLayoutFinish = true
                }
            }
        })

        viewHolder.rootView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                val intent = Intent(context, AgreeTransContainerActivity::class.java)
                intent.putExtra("transactionType", 11)
                intent.putExtra("data4",dataList.get(position))
                context.startActivity(intent)
            }
        })
    }


    /**
     * Hands out the same list object as mViewHolderList, seen through a read-only type, so callers
     * see later additions.
     */
    val viewHolderCacheList: List<ViewHolder>
        /**
         * 返回缓存对象的数据，来控制同步
         */
        get() = mViewHolderList

    fun getOffestX(): Int {
        return offestX
    }

    /**
     * Declared inner so it can be created by the adapter; the ButterKnife call in init fills the
     * lateinit view fields through the generated binding class.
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
         * Set true by the global layout callback after the initial scroll to offestX.
         */
        var isLayoutFinish: Boolean=false
        init {
            ButterKnife.bind(this, itemView)
        }
    }

    /**
     * Receives the new horizontal offset each time any row is scrolled.
     */
    interface OnContentScrollListener {
        /**
         * 自身的滚动
         */
        fun onScroll(offestX: Int)
    }
}
