/*
 * Shows one row per order: fixed columns on the left (type icon, category, quoted id and variety)
 * and a horizontally scrolling inner RecyclerView of eleven formatted values. Each bound holder is
 * recorded in a shared list, so when one row's horizontal scroll view moves, every other recorded
 * row is scrolled to the same x. The new x is also passed to the listener and stored, so a row
 * that is laid out later starts at the same offset. Tapping the row or a cell of the inner list
 * opens AgreeTransContainerActivity with the order and transaction type 3. context and dataList
 * are lateinit, so the no-argument constructor needs both to be set before the adapter is used.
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
import com.obverex.dlexchange.bean.InnovateCompeteOrderData
import com.obverex.dlexchange.ui.CustomHorizontalScrollView

class Content2Adapter() : RecyclerView.Adapter<Content2Adapter.ViewHolder>() {

    /**
     * The last horizontal offset reported by any row; a holder scrolls to it on its first layout.
     */
    private var offestX = 0
    lateinit var context: Context
    lateinit var dataList: List<InnovateCompeteOrderData>
    private var onContentScrollListener: OnContentScrollListener? = null
    /**
     * Holds each holder that has been bound, once each. Recycled holders are bound again for other
     * positions, so this list tracks holders, not data items, and nothing here removes entries.
     */
    private var mViewHolderList: MutableList<ViewHolder> = mutableListOf()

    constructor(context: Context, dataList: List<InnovateCompeteOrderData>) : this() {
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

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // An orderSpecial of 2 shows the special-field icon. Any other value sets GONE, so a
        // recycled holder does not keep the icon from an earlier row.
        if (dataList[position].orderSpecial == 2) {
            holder.typeIv?.visibility = View.VISIBLE
            holder.typeIv?.setBackgroundResource(R.mipmap.ic_special_field)
        } else {
            holder.typeIv?.visibility = View.GONE
        }
        holder.categoryTv?.text = dataList[position].grainTypeName
        holder.categoryNumTv!!.text = dataList[position].orderQuotedid
        holder.varietyTv!!.setText(dataList[position].grainVarietyName)



        //条目的初始偏移 是上一次RecyclerView的偏移量
        val linearLayoutManager = LinearLayoutManager(context)
        // The layout manager and the inner adapter are built again on every bind, so the inner
        // list always shows this position's values.
        linearLayoutManager.orientation = LinearLayoutManager.HORIZONTAL
        holder.rvTabRight!!.layoutManager = linearLayoutManager
        holder.rvTabRight!!.setHasFixedSize(true)

        // The order in which values are added here sets the column order in the inner list.
        val dataLis = mutableListOf<String>()
        // stripTrailingZeros then toPlainString turns 12.500 into "12.5" and 100.00 into "100";
        // toPlainString keeps the second from being printed as "1E+2".
        val x = dataList[position].orderNumber.stripTrailingZeros().toPlainString()
        dataLis.add(x)
        val y = dataList[position].orderQuotedprice.stripTrailingZeros().toPlainString()
        dataLis.add(y)
        dataLis.add(dataList[position].multiply)
        dataLis.add(dataList[position].subtract)
        val s = dataList[position].depositAddprice.stripTrailingZeros().toPlainString()
        dataLis.add(s)
        dataLis.add(dataList[position].countDown)
        dataLis.add(dataList[position].orderGbgrade)
        dataLis.add(dataList[position].orderYear)
        dataLis.add(dataList[position].userName)
        dataLis.add(dataList[position].depotName)
        dataLis.add(dataList[position].orderEnddate)
        val rightScrollAdapter = RightScrollAdapter(context, dataLis)
        rightScrollAdapter.setOnItemClickedListener(object : RightScrollAdapter.OnItemClickedListener {
            override fun onItemClicked() {
                val intent = Intent(context, AgreeTransContainerActivity::class.java)
                intent.putExtra("transactionType", 3)
                intent.putExtra("data2", dataList[position])
                context.startActivity(intent)
            }
        })
        holder.rvTabRight!!.adapter = rightScrollAdapter

        // The same holder object comes back for different positions, so it is added only the first
        // time.
        if (!mViewHolderList.contains(holder)) {
            mViewHolderList.add(holder)
        }
        //同步所有条目的横向滚动
        holder.horScrollviee!!.setOnCustomScrollChangeListener(object : CustomHorizontalScrollView.OnCustomScrollChangeListener {
            override fun onCustomScrollChange(view: CustomHorizontalScrollView?, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
                for (i in 0 until mViewHolderList.size) {
                    val viewHolder = mViewHolderList[i]
                    if (viewHolder != holder) {
                        // Only the x offset is copied; y stays 0 because the sync is horizontal
                        // only.
                        viewHolder.horScrollviee!!.scrollTo(scrollX, 0)
                    }
                }
                //RecyclerView的横向滑动 距离主滑动的距离 （RecyclerView再次加载的时候）
                onContentScrollListener?.onScroll(scrollX)
                // Stored so that rows first laid out after this scroll start at the same offset.
                offestX = scrollX
            }

        })

        // 布局完成后滚动到当前偏移量
        holder.horScrollviee!!.getViewTreeObserver().addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // 只在首次布局时恢复偏移
                if (!holder.isLayoutFinish) {
                    holder.horScrollviee!!.scrollTo(offestX, 0)
                    holder.isLayoutFinish = true
                }
                // The listener removes itself after one call, but each bind adds a new one.
                holder.horScrollviee!!.getViewTreeObserver().removeOnGlobalLayoutListener(this)
            }
        })
        // item_contentをクリックする
        holder.rootView!!.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                val intent = Intent(context, AgreeTransContainerActivity::class.java)
                intent.putExtra("transactionType", 3)
                // position is captured when the row is bound, so the order sent is the one at that
                // index in dataList when the tap happens.
                intent.putExtra("data2", dataList[position])
                context.startActivity(intent)
            }
        })

    }

    /**
     * Returns the adapter's own list, not a copy, so later binds show up in it.
     */
    fun getViewHolderCacheList(): List<ViewHolder> {
        return mViewHolderList
    }

    /**
     * The offset from the most recent scroll of any row, or 0 if no row has scrolled yet.
     */
    fun getOffestX(): Int {
        return offestX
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
         * Set after the holder's scroll view has been moved to offestX on its first layout.
         */
        var isLayoutFinish = false

        init {
            // Fills the lateinit view fields, so the holder must not be used before this runs.
            ButterKnife.bind(this, itemView)

        }
    }

    /**
     * Called with the new scrollX each time any row's horizontal scroll view reports a change.
     */
    public interface OnContentScrollListener {
        public fun onScroll(offestX: Int)
    }
}
