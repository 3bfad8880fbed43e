/*
 * Shows a list of AgentDepotOrder rows. Each row has fixed cells (type icon, category, quoted ID,
 * variety) and a horizontal strip of further values shown through a RightScrollAdapter. Every
 * bound holder is kept in mViewHolderList. A horizontal scroll in one row is copied to all the
 * others, saved in offestX and passed to the OnContentScrollListener, and a newly laid-out row
 * starts at offestX. Tapping a row or a strip cell opens AgreeTransContainerActivity with
 * transaction type 8 and the row's order.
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
import com.obverex.dlexchange.bean.AgentDepotOrder
import com.obverex.dlexchange.ui.CustomHorizontalScrollView

class Content8Adapter() : RecyclerView.Adapter<Content8Adapter.ViewHolder>() {


  /**
   * Both lateinit fields must be set before the RecyclerView asks for items, or access throws. The
   * secondary constructor sets both.
   */
  lateinit var context: Context
  lateinit var dataList: List<AgentDepotOrder>
  /**
   * Holds each distinct holder ever bound and is never pruned, so it grows with the number of
   * holders created, not with the number of items.
   */
  private var mViewHolderList: MutableList<ViewHolder> = mutableListOf()
  /**
   * The shared horizontal offset. Only the scroll callback below changes it.
   */
  var offestX = 0
    private set
  private var onContentScrollListener: OnContentScrollListener? = null

  /**
   * Returns the backing list itself, typed read-only, so later additions show through.
   */
  val viewHolderCacheList: List<ViewHolder>
    get() = mViewHolderList

  constructor(context: Context, dataList: List<AgentDepotOrder>) : this() {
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

  override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
    viewHolder.categoryTv.text = dataList[position].grainTypeStr
    viewHolder.categoryNumTv.text = dataList[position].orderQuotedID
    viewHolder.varietyTv.text = dataList[position].grainVarietyStr
    // Only codes 1 and 3 set an icon. Any other code clears typeIv's background.
    if (dataList[position].orderTradmarket == 1) {
      viewHolder.typeIv.setBackgroundResource(R.mipmap.ic_4)
    } else if (dataList[position].orderTradmarket == 3) {
      viewHolder.typeIv.setBackgroundResource(R.mipmap.ic_2)
    } else {
      viewHolder.typeIv.setBackgroundResource(0)
    }
    // A new layout manager and strip adapter are created on every bind, even for a recycled
    // holder.
    val manager = LinearLayoutManager(context)
    manager.orientation = LinearLayoutManager.HORIZONTAL
    viewHolder.rvTabRight.layoutManager = manager
    viewHolder.rvTabRight.setHasFixedSize(true)
    // List order is cell order. For example, orderNumber 12.500 becomes "12.5", 1E+2 becomes
    // "100", and null becomes "".
    val list: MutableList<String> = ArrayList()
    list.add(dataList[position].orderNumber?.stripTrailingZeros()?.toPlainString() ?: "")//委托数量
    list.add(dataList[position].orderQuotedprice?.stripTrailingZeros()?.toPlainString() ?: "")//委托价格
    list.add(dataList[position].multiply)//成交数量
    list.add(dataList[position].subtract)//未成交数量
    // A code outside 0..5 adds nothing, so the strip is one cell shorter and the later values move
    // one cell left.
    when (dataList[position].orderTradmarket) {
      0 -> list.add("--")
      1 -> list.add("协议交易")
      2 -> list.add("协议交易")
      3 -> list.add("协议交易")
      4 -> list.add("创新竞价")
      5 -> list.add("竞价交易")
    }
    list.add(dataList[position].orderGbgrade) //等级
    list.add(dataList[position].orderYear)//年份
    list.add(dataList[position].userName)
    list.add(dataList[position].depotName)
    list.add(dataList[position].orderStartdate)
    list.add(dataList[position].orderEnddate)
    val adapter = RightScrollAdapter(context, list)
    adapter.setOnItemClickedListener(object : RightScrollAdapter.OnItemClickedListener {
      // Uses the position captured at bind time, not the holder's current adapter position.
      override fun onItemClicked() {
        val intent = Intent(context, AgreeTransContainerActivity::class.java)
        intent.putExtra("transactionType", 8)
        intent.putExtra("data", dataList[position] as Parcelable)
        intent.putExtra("booleanClick", false)
        context.startActivity(intent)
      }

    })
    viewHolder.rvTabRight.adapter = adapter
    // Binding runs again for recycled holders, so the contains check keeps each holder in the list
    // once.
    if (!mViewHolderList.contains(viewHolder)) {
      mViewHolderList.add(viewHolder)
    }
    // keep all rows scrolled horizontally in sync
    viewHolder.horScrollviee.setOnCustomScrollChangeListener(object : CustomHorizontalScrollView.OnCustomScrollChangeListener {
      override fun onCustomScrollChange(view: CustomHorizontalScrollView, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        for (i in 0 until mViewHolderList.size) {
          val holder = mViewHolderList[i]
          // Skips the row that produced the scroll, since it is already at scrollX.
          if (holder !== viewHolder) {
            holder.horScrollviee.scrollTo(scrollX, 0)
          }
        }
        if (onContentScrollListener != null) {
          onContentScrollListener!!.onScroll(scrollX)
        }
        // Saved so rows laid out later can start at the same offset.
        offestX = scrollX
      }
    })
    // A holder's first layout moves it to the shared offset. isLayoutFinish is never reset, so a
    // rebound holder skips this and relies on the sync loop above instead. The listener removes
    // itself after its first call either way.
    viewHolder.horScrollviee.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
      override fun onGlobalLayout() {
        if (!viewHolder.isLayoutFinish) {
          viewHolder.horScrollviee.scrollTo(offestX, 0)
          viewHolder.isLayoutFinish = true
        }
        viewHolder.horScrollviee.viewTreeObserver.removeOnGlobalLayoutListener(this)
      }
    })

    // Same launch as a strip-cell tap, but without the booleanClick extra.
    viewHolder.rootView.setOnClickListener {
      val intent = Intent(context, AgreeTransContainerActivity::class.java)
      intent.putExtra("transactionType", 8)
      intent.putExtra("data", dataList[position] as Parcelable)
      context.startActivity(intent)
    }

  }




  /**
   * The init block fills the lateinit view fields via ButterKnife, so they are usable as soon as
   * onCreateViewHolder returns.
   */
  inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    @BindView(R.id.root_view)
    lateinit var rootView: LinearLayout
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

    /**
     * Becomes true once this holder has taken the shared offset after its first layout.
     */
    var isLayoutFinish = false

    init {
      ButterKnife.bind(this, itemView)
    }
  }

  /**
   * Receives each new shared offset after all other rows have been scrolled to it.
   */
  interface OnContentScrollListener {
    fun onScroll(offestX: Int)
  }
}
