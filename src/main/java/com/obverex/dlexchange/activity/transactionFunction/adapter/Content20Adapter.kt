/*
 * Shows enquiry records as rows whose right side is a horizontally scrolling strip of values, and
 * keeps those strips at a shared horizontal offset. onBindViewHolder fills the fixed columns and
 * builds a string list for a nested horizontal list. It also records the holder in a shared cache.
 * A scroll in one row's strip is copied to every other cached holder, reported to an optional
 * listener and stored in offestX. A row scrolls to that stored offset on its first layout, and
 * clicking a row or its strip opens AgreeTransContainerActivity with the record.
 */
package com.obverex.dlexchange.activity.transactionFunction.adapter

import android.content.Context
import android.content.Intent
import android.os.Parcelable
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
import com.obverex.dlexchange.bean.TrusetEnquiryBean
import com.obverex.dlexchange.ui.CustomHorizontalScrollView

import java.util.ArrayList

class Content20Adapter() : RecyclerView.Adapter<Content20Adapter.ViewHolder>() {
    /**
     * Only the secondary constructor assigns context and dataList, so with the no-arg constructor
     * both must be set before inflating or counting, or access throws.
     */
    lateinit var context: Context
    lateinit var dataList: List<TrusetEnquiryBean>
    /**
     * Each bound holder appears here once; scroll mirroring walks this list.
     */
    private var mViewHolderList: MutableList<ViewHolder> = ArrayList()
    /**
     * Last scroll position from any row; written by the scroll callback and read to place rows on
     * their first layout.
     */
    var offestX = 0
        private set

    private var onContentScrollListener: OnContentScrollListener? = null

    fun setOnContentScrollListener(onContentScrollListener: OnContentScrollListener) {
        this.onContentScrollListener = onContentScrollListener
    }

    /**
     * Hands out the live list itself, so holders bound later appear in it too.
     */
    fun getViewHolderCacheList(): List<ViewHolder> {
        return mViewHolderList
    }

    interface OnContentScrollListener {
        fun onScroll(offestX: Int)
    }

    constructor(context: Context, dataList: List<TrusetEnquiryBean>) : this() {
        this.context = context
        this.dataList = dataList
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        var view: View = LayoutInflater.from(context).inflate(R.layout.item_content, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.categoryTv.text = dataList[position].grainTypeName
        holder.categoryNumTv.text = dataList[position].orderQuotedid
        holder.varietyTv.text = dataList[position].grainVarietyName

        // Values 1 and 3 get icons; any other value clears the background with resource 0, so a
        // recycled holder does not keep the previous row's icon.
        if (dataList[position].orderTradmarket == 1) {
            holder.typeIv.setBackgroundResource(R.mipmap.ic_4)
        } else if (dataList[position].orderTradmarket == 3) {
            holder.typeIv.setBackgroundResource(R.mipmap.ic_2)
        } else {
            holder.typeIv.setBackgroundResource(0)
        }

        // A new horizontal manager and adapter are made on every bind, replacing those of the
        // recycled holder.
        val manager = LinearLayoutManager(context)
        //设置布局管理器
        manager.orientation = LinearLayoutManager.HORIZONTAL
        holder.rvTabRight.layoutManager = manager
        //设置固定大小
        holder.rvTabRight.setHasFixedSize(true)
        var list = ArrayList<String>()

        // Trailing zeros are stripped and toPlainString avoids exponent form: 12.500 gives "12.5",
        // 100.00 gives "100", and null gives an empty cell.
        list.add(dataList[position].orderNumber?.stripTrailingZeros()?.toPlainString() ?: "")
        list.add(dataList[position].orderQuotedprice?.stripTrailingZeros()?.toPlainString() ?: "")
        list.add(dataList[position].multiply)
        list.add(dataList[position].subtract)

        // With no else branch, a value outside 0..5 adds nothing here, so every later value moves
        // one cell left.
        when (dataList[position].orderTradmarket) {
            0 -> list.add("--")
            1, 2, 3 -> list.add("协议交易")
            4 -> list.add("创新竞价")
            5 -> list.add("竞价交易")
        }

        list.add(dataList[position].orderGbgrade)
        list.add(dataList[position].orderYear)
        list.add(dataList[position].userName)
        list.add(dataList[position].depotName)
        list.add(dataList[position].orderStartdate)
        list.add(dataList[position].orderEnddate)

        val rightScrollAdapter = RightScrollAdapter(context, list)
        // A cell click opens the same screen as a row click but also passes booleanClick false.
        rightScrollAdapter.setOnItemClickedListener(object : RightScrollAdapter.OnItemClickedListener {

            override fun onItemClicked() {
                val intent = Intent(context, AgreeTransContainerActivity::class.java)
                intent.putExtra("transactionType", 23)
                // The record must implement Parcelable, or this cast throws when clicked.
                intent.putExtra("data7", dataList[position] as Parcelable)
                intent.putExtra("booleanClick", false)
                context.startActivity(intent)
            }
        })
        holder.rvTabRight.adapter = rightScrollAdapter


        // Holders are rebound when recycled; the check keeps each one in the cache once.
        if (!mViewHolderList.contains(holder)) {
            mViewHolderList.add(holder)
        }

        // If a row scrolls to scrollX 240, every other cached holder scrolls to (240, 0), the
        // listener gets 240 and offestX becomes 240; the vertical offset is always set to 0.
        holder.horScrollviee.setOnCustomScrollChangeListener(object : CustomHorizontalScrollView.OnCustomScrollChangeListener {
            override fun onCustomScrollChange(view: CustomHorizontalScrollView, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {

                for (i in 0 until mViewHolderList.size) {
                    val tempHolder = mViewHolderList[i]
                    // Identity comparison skips the row that raised the event.
                    if (tempHolder !== holder) {
                        tempHolder.horScrollviee.scrollTo(scrollX, 0)
                    }
                }
                if (onContentScrollListener != null) {
                    onContentScrollListener!!.onScroll(scrollX)
                }
                offestX = scrollX
            }
        })
        // isLayoutFinish limits the catch-up scroll to the first global layout of this holder, so
        // later layouts do not override the user's position.
        holder.horScrollviee.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                if (!holder.isLayoutFinish) {
                    holder.horScrollviee.scrollTo(offestX, 0)
                    holder.isLayoutFinish = true
                }
            }
        })

        holder.rootView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                val intent = Intent(context, AgreeTransContainerActivity::class.java)
                intent.putExtra("transactionType", 23)
                intent.putExtra("data7", dataList[position] as Parcelable)
                context.startActivity(intent)

            }
        })

    }

    /**
     * Fields are bound in init, so they are set before onBindViewHolder reads them.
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
         * Stays false until the first global layout has scrolled the strip to offestX.
         */
        var isLayoutFinish: Boolean = false

        init {
            ButterKnife.bind(this, itemView)
        }
    }

}
