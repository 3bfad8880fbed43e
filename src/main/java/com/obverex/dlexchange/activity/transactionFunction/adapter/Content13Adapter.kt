/*
 * Binds a list of AgentDepotOrder records to rows that have fixed labels on the left and a
 * horizontally scrolling strip of cells fed by a RightScroll2Adapter. Every bound holder is kept
 * in a shared list, so a scroll in one row is copied to all other rows, reported to an optional
 * listener and stored in offestX, which a row applies once after its first layout. A click on the
 * row, or a click that RightScroll2Adapter reports, opens AgreeTransContainer3Activity with the
 * order and a transaction type taken from the trade market code. Because context and dataList are
 * lateinit, the three-argument constructor has to be used before the adapter is shown.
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
import com.obverex.dlexchange.activity.transactionFunction.AgreeTransContainer3Activity
import com.obverex.dlexchange.bean.AgentDepotOrder
import com.obverex.dlexchange.ui.CustomHorizontalScrollView

class Content13Adapter : RecyclerView.Adapter<Content13Adapter.ViewHolder> {
    /**
     * Optional; while it is null, scrolls are still synced between rows but are not reported.
     */
    private var onContentScrollListener: OnContentScrollListener? = null
    /**
     * Holders are added on first bind and never removed here, so recycled and off-screen holders
     * still receive scroll sync.
     */
    private var mViewHolderList = ArrayList<ViewHolder>()

    fun setOnContentScrollListener(onContentScrollListener: OnContentScrollListener) {
        this.onContentScrollListener = onContentScrollListener
    }

    /**
     * Returns the live list itself, so callers see holders that are added later.
     */
    fun getViewHolderCacheList(): List<ViewHolder> {
        return mViewHolderList
    }

    /**
     * Last horizontal offset from any row; a row scrolls to it on its first layout.
     */
    var offestX: Int = 0
        private set
    lateinit var dataList: List<AgentDepotOrder>

    constructor()

    lateinit var context: Context
    /**
     * Passed unchanged to every RightScroll2Adapter.
     */
    private var customPosition: Int = 0

    constructor(context: Context, dataList: List<AgentDepotOrder>, customPosition: Int) : this() {
        this.context = context
        this.dataList = dataList
        this.customPosition = customPosition
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // The row is not attached here (false) because RecyclerView adds it itself.
        var view = LayoutInflater.from(context).inflate(R.layout.item_content, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return dataList.size
    }


    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.categoryTv.setText(dataList[position].grainTypeStr)
        holder.categoryNumTv.setText(dataList[position].orderQuotedID)
        holder.varietyTv.setText(dataList[position].grainVarietyStr)

        // Only market codes 1 and 3 get an icon. Other codes set the background to 0 so a reused
        // holder does not keep the previous order's icon.
        if (dataList[position].orderTradmarket == 1) {
            holder.typeIv.setBackgroundResource(R.mipmap.ic_4);
        } else if (dataList[position].orderTradmarket == 3) {
            holder.typeIv.setBackgroundResource(R.mipmap.ic_2);
        } else {
            holder.typeIv.setBackgroundResource(0);
        }

        //设置列表
        var manager = LinearLayoutManager(context)
        manager.setOrientation(LinearLayoutManager.HORIZONTAL)
        holder.rvTabRight.setLayoutManager(manager)
        holder.rvTabRight.setHasFixedSize(true)

        // Cell order: grade, year, market label, quantity, quoted price, deal price, user count,
        // state label, start date, trade time. An unmatched market or state code adds no cell, so
        // later cells move left. For example, orderTradmarket 6 gives nine cells, and quantity
        // becomes the third cell.
        var list = ArrayList<String>()
        list.add(dataList.get(position).orderGbgrade)
        list.add(dataList.get(position).orderYear)

        when (dataList[position].orderTradmarket) {
            1 -> {
                list.add("四方交易")
            }
            2 -> {
                list.add("定向交易")
            }
            3 -> {
                list.add("两方交易")
            }
            4 -> {
                list.add("创新竞价")
            }
            5 -> {
                list.add("竞价交易")

            }

        }


        list.add(dataList.get(position).orderNumberStr)
        list.add(dataList.get(position).orderQuotedpriceStr)
        list.add(dataList.get(position).dealPriceStr)

        // Goes through toInt so the cell shows a whole number.
        list.add(dataList.get(position).specialOrderUserCount.toInt().toString())

        when (dataList[position].orderNowState) {
            1 -> {
                list.add("交易中")
            }
            2 -> {
                list.add("未交易")
            }
            3 -> {
                list.add("已成交")
            }
            4 -> {
                list.add("未成交")
            }

        }

        list.add(dataList.get(position).orderStartdate)
        list.add(dataList.get(position).orderSpecialTradtime)
        // Each bind creates a fresh adapter; the order state is passed along with the cells.
        var adapter = RightScroll2Adapter(context, list, customPosition, dataList[position].orderNowState)
        adapter.setOnItemClickedListener(object : RightScroll2Adapter.OnItemClickedListener {
            override fun onItemClicked() {
                var intent = Intent(context, AgreeTransContainer3Activity::class.java)
                intent.putExtra("data", dataList.get(position))
                // Market 4 sends transactionType 1. Every other code, including unknown ones,
                // sends 2. For example, orderTradmarket 3 gives 2.
                if (dataList[position].orderTradmarket != 4) {
                    intent.putExtra("transactionType", 2)
                } else {
                    intent.putExtra("transactionType", 1)

                }
                context.startActivity(intent)


            }
        })
        holder.rvTabRight.setAdapter(adapter)

        // A reused holder is already in the list, so this check stops duplicate entries.
        if (!mViewHolderList.contains(holder)) {
            mViewHolderList.add(holder)
        }

        // Replaces the previous listener on this holder, so each row has exactly one sync
        // listener.
        holder.horScrollviee.setOnCustomScrollChangeListener(object : CustomHorizontalScrollView.OnCustomScrollChangeListener {
            override fun onCustomScrollChange(view: CustomHorizontalScrollView, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
                for (i in 0..mViewHolderList.size - 1) {
                    var viewHolder = mViewHolderList.get(i)
                    // The row that scrolled is skipped because it is already at scrollX.
                    if (viewHolder != holder) {
                        viewHolder.horScrollviee.scrollTo(scrollX, 0)
                    }
                }

                if (onContentScrollListener != null) {
                    onContentScrollListener!!.onScroll(scrollX)
                }

                // Stored after syncing, so rows laid out later start at the same offset.
                offestX = scrollX
            }
        });
        // The row's width is only known after layout, so the saved offset is applied then. The
        // flag limits this to the first layout, because later layouts would keep dragging the row
        // back. A listener is added on every bind and removes itself after the next layout.
        holder.horScrollviee.getViewTreeObserver().addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                holder.horScrollviee.getViewTreeObserver().removeOnGlobalLayoutListener(this)
                if (!holder.isLayoutFinish) {
                    holder.horScrollviee.scrollTo(offestX, 0);
                    holder.isLayoutFinish = true;
                }
            }


        });

        // Starts the same intent as the cell click, so both paths open the screen with identical
        // extras.
        holder.rootView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {


                var intent = Intent(context, AgreeTransContainer3Activity::class.java)
                intent.putExtra("data", dataList.get(position))
                if (dataList[position].orderTradmarket != 4) {
                    intent.putExtra("transactionType", 2)
                } else {
                    intent.putExtra("transactionType", 1)

                }
                context.startActivity(intent)

            }
        })

    }


    /**
     * ButterKnife fills the annotated lateinit fields in init. Reading one before that binding
     * throws.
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
         * Set on the first layout after a bind; the shown code never resets it.
         */
        var isLayoutFinish: Boolean = false
        init {
            ButterKnife.bind(this, itemView)
        }
    }

    interface OnContentScrollListener {
        /**
         * Receives the new horizontal offset of whichever row was scrolled.
         */
        fun onScroll(offestX: Int)
    }
}
