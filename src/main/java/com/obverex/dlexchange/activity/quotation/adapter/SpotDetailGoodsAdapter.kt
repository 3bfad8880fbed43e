/*
 * Feeds a RecyclerView whose position 0 is a quote header and whose later positions each show one
 * LastData entry, taken from dataList at the position minus one. On its first bind, the header
 * adds the chart fragment k_frag into its act_region_detail_kline container through a transaction
 * opened in the constructor, and marks period tab 1 as chosen. The six tabs share one selection
 * state: clearSelectState records the tab in selectedPeriod and writes a Boolean into every tab's
 * tag. A tab click reports a day count string to the listener only when that tab's tag is false.
 * Header text comes from headerData, which setHeaderData stores for the next bind.
 */
package com.obverex.dlexchange.activity.quotation.adapter

import android.content.Intent
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentTransaction
import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView
import butterknife.ButterKnife

import com.obverex.dlexchange.R
import com.obverex.dlexchange.activity.quotation.RegionDetailActivity
import com.obverex.dlexchange.activity.quotation.bean.LastData
import com.obverex.dlexchange.activity.quotation.bean.PresentData

class SpotDetailGoodsAdapter : RecyclerView.Adapter<SpotDetailGoodsAdapter.ViewHolder>{
    /**
     * The no-argument constructor leaves context, k_frag and transaction unset, so binding the
     * header after using it throws on the lateinit access. Only the four-argument constructor sets
     * them.
     */
    constructor()

    constructor(
        context: FragmentActivity,
        dataList: MutableList<LastData>?,
        k_frag: Fragment,
        listener: OnHeaderItemClickedListener
    ) : this() {
        this.context = context
        this.dataList = dataList
        this.k_frag = k_frag
        this.listener = listener
        // Opened here and left uncommitted until the first header bind adds k_frag to it.
        transaction = this.context.supportFragmentManager.beginTransaction()
    }

    private var listener: OnHeaderItemClickedListener? = null
    private var headerData: PresentData? = null
    /**
     * Tab number from 1 to 6 last passed to clearSelectState. Once the transaction has been used,
     * a header bound with no tags yet restores this tab instead of tab 1.
     */
    private var selectedPeriod = 1
    lateinit var context: FragmentActivity
    lateinit var k_frag: Fragment
    var dataList: MutableList<LastData>? = null
    /**
     * TYPE_TITLE is returned for position 0 and TYPE_VALUE for the rest; onCreateViewHolder treats
     * any viewType other than TYPE_TITLE as a value row.
     */
    private var TYPE_TITLE = 0
    private val TYPE_VALUE = 1
    lateinit var transaction: FragmentTransaction
    /**
     * Count of header rows ahead of the data. getItemCount adds it and value rows subtract it, so
     * position 1 maps to dataList[0].
     */
    private val TITLE_NUM = 1

    /**
     * viewType comes from getItemViewType, so only position 0 gets the title layout and every
     * other position gets the row layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SpotDetailGoodsAdapter.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        if (viewType == TYPE_TITLE) {
            val view = inflater.inflate(R.layout.item_spotdetailgoods_title, parent, false)
            return ViewHolderTitle(view)
        } else {
            val view = inflater.inflate(R.layout.item_spotdetailgoods, parent, false)
            return ViewHolderValue(view)
        }
    }

    /**
     * Example: 5 entries give 6 rows, and a null list still gives 1, so the header and its chart
     * always show.
     */
    override fun getItemCount(): Int {
        if (dataList != null) {
            return dataList!!.size + TITLE_NUM
        } else {
            return TITLE_NUM
        }
    }

    override fun onBindViewHolder(holder: SpotDetailGoodsAdapter.ViewHolder, position: Int) {
        if (holder is ViewHolderTitle) {
            //初始化Kline
            if (transaction.isEmpty) {
                transaction.add(R.id.act_region_detail_kline, k_frag)
                transaction.commit()
                clearSelectState(1, holder)
            } else if (holder.ll_1.tag == null) {
                // a header bound afresh shows the period chosen last
                clearSelectState(selectedPeriod, holder)
            }
            // With no header data yet, the texts keep what the layout or an earlier bind set.
            // multiply and subtract must both be non-null, because the !! on each startsWith
            // result throws otherwise.
            headerData?.let {
                val and_p = it.multiply
                // A leading '-' picks green_5 and anything else picks fourth_color. For example,
                // multiply '-0.8' is shown as '-0.8%' in green_5, and '+1.2' is shown as '+1.2%'
                // in fourth_color.
                if (and_p?.startsWith("-")!!) {
                    holder.tv_add_p.setTextColor(context.resources.getColor(R.color.green_5))
                } else if (and_p.startsWith("+")) {
                    holder.tv_add_p.setTextColor(context.resources.getColor(R.color.fourth_color))
                } else {
                    holder.tv_add_p.setTextColor(context.resources.getColor(R.color.fourth_color))
                }
                val s_n = it.subtract
                if (s_n?.startsWith("-")!!) {
                    holder.tv_add_num.setTextColor(context.resources.getColor(R.color.green_5))
                } else if (s_n.startsWith("+")) {
                    holder.tv_add_num.setTextColor(context.resources.getColor(R.color.fourth_color))
                } else {
                    holder.tv_add_num.setTextColor(context.resources.getColor(R.color.fourth_color))
                }
                // tv_num and tv_high both take dataMainmaxprice. The low and average lines take
                // dataMainminprice and dataAvgprice, each after a one-character label for low or
                // average.
                holder.tv_name.text = it.grainIDStr.toString()
                holder.tv_num.text = it.dataMainmaxprice.toString()
                holder.tv_add_p.text = it.multiply + "%"
                holder.tv_add_num.text = it.subtract
                holder.tv_high.text = "高" + it.dataMainmaxprice.toString()
                holder.tv_middle.text = "低" + it.dataMainminprice
                holder.tv_balance.text = "均" + it.dataAvgprice
            }
            // Each tag holds a Boolean set by clearSelectState. Clicking the period that is
            // already selected does nothing, so the listener is not notified twice. Every header
            // holder gets its tags when bound.
            holder.ll_1.setOnClickListener {
                val tag = holder.ll_1.tag as Boolean
                if (!tag) {
                    clearSelectState(1,holder)
                    // Tabs 1 to 6 report "7", "30", "90", "185", "365" and "720" in that order;
                    // the listener receives that string, not the tab number.
                    listener?.onHeaderItemClicked("7")
                }
            }
            holder.ll_2.setOnClickListener {
                val tag = holder.ll_2.tag as Boolean
                if (!tag) {
                    clearSelectState(2,holder)
                    listener?.onHeaderItemClicked("30")
                }
            }
            holder.ll_3.setOnClickListener {
                val tag = holder.ll_3.tag as Boolean
                if (!tag) {
                    clearSelectState(3,holder)
                    listener?.onHeaderItemClicked("90")
                }
            }
            holder.ll_4.setOnClickListener {
                val tag = holder.ll_4.tag as Boolean
                if (!tag) {
                    clearSelectState(4,holder)
                    listener?.onHeaderItemClicked("185")
                }
            }
            holder.ll_5.setOnClickListener {
                var tag = holder.ll_5.tag as Boolean
                if (!tag) {
                    clearSelectState(5,holder)
                    listener?.onHeaderItemClicked("365")
                }
            }
            holder.ll_6.setOnClickListener {
                var tag = holder.ll_6.tag as Boolean
                if (!tag) {
                    clearSelectState(6,holder)
                    listener?.onHeaderItemClicked("720")
                }
            }
        } else if (holder is ViewHolderValue) {
            // Position 0 is the header, so value row n shows dataList[n - 1]. getItemCount only
            // counts value rows when dataList is non-null.
            val p = position - 1
            val lastData = dataList?.get(p)
            holder.tv_time.text = lastData?.dataTrantime
            // A null value shows as the text "null", because toString is called on the nullable
            // result of the safe call.
            holder.tv_id.text = lastData?.dataMaxprice.toString()
            holder.tv_price.text = lastData?.dataMinprice.toString()
            holder.tv_change.text = lastData?.dataMainmaxprice.toString()
            holder.tv_num.text = lastData?.dataMainminprice.toString()

            // Every row opens RegionDetailActivity with a bare Intent, so no data from the clicked
            // row is passed along.
            holder.ll_all.setOnClickListener {
                val intent = Intent(context, RegionDetailActivity::class.java)
                context.startActivity(intent)
            }
        }
    }

    /**
     * 清除选中状态
     */
    private fun clearSelectState(pos: Int, holder: ViewHolderTitle) {
        // pos is a tab number from 1 to 6. Exactly one tag becomes true, that tab's label gets the
        // first color and the other five get the second. Example: pos 3 sets ll_3's tag to true
        // and the other five to false, and highlights tv_v3. Any other pos still updates
        // selectedPeriod but leaves the views as they were.
        selectedPeriod = pos
        when (pos) {
            1 -> {
                holder.ll_1.tag = true
                holder.ll_2.tag = false
                holder.ll_3.tag = false
                holder.ll_4.tag = false
                holder.ll_5.tag = false
                holder.ll_6.tag = false
                holder.tv_v1.setTextColor(Color.parseColor("#EB333D"))
                holder.tv_v2.setTextColor(Color.parseColor("#999EA9"))
                holder.tv_v3.setTextColor(Color.parseColor("#999EA9"))
                holder.tv_v4.setTextColor(Color.parseColor("#999EA9"))
                holder.tv_v5.setTextColor(Color.parseColor("#999EA9"))
                holder.tv_v6.setTextColor(Color.parseColor("#999EA9"))
            }
            2 -> {
                holder.ll_1.tag = false
                holder.ll_2.tag = true
                holder.ll_3.tag = false
                holder.ll_4.tag = false
                holder.ll_5.tag = false
                holder.ll_6.tag = false
                holder.tv_v1.setTextColor(Color.parseColor("#999EA9"))
                holder.tv_v2.setTextColor(Color.parseColor("#EB333D"))
                holder.tv_v3.setTextColor(Color.parseColor("#999EA9"))
                holder.tv_v4.setTextColor(Color.parseColor("#999EA9"))
                holder.tv_v5.setTextColor(Color.parseColor("#999EA9"))
                holder.tv_v6.setTextColor(Color.parseColor("#999EA9"))
            }
            3 -> {
                holder.ll_1.tag = false
                holder.ll_2.tag = false
                holder.ll_3.tag = true
                holder.ll_4.tag = false
                holder.ll_5.tag = false
                holder.ll_6.tag = false
                holder.tv_v1.setTextColor(Color.parseColor("#999EA9"))
                holder.tv_v2.setTextColor(Color.parseColor("#999EA9"))
                holder.tv_v3.setTextColor(Color.parseColor("#EB333D"))
                holder.tv_v4.setTextColor(Color.parseColor("#999EA9"))
                holder.tv_v5.setTextColor(Color.parseColor("#999EA9"))
                holder.tv_v6.setTextColor(Color.parseColor("#999EA9"))
            }
            4 -> {
                holder.ll_1.tag = false
                holder.ll_2.tag = false
                holder.ll_3.tag = false
                holder.ll_4.tag = true
                holder.ll_5.tag = false
                holder.ll_6.tag = false
                holder.tv_v1.setTextColor(Color.parseColor("#999EA9"))
                holder.tv_v2.setTextColor(Color.parseColor("#999EA9"))
                holder.tv_v3.setTextColor(Color.parseColor("#999EA9"))
                holder.tv_v4.setTextColor(Color.parseColor("#EB333D"))
                holder.tv_v5.setTextColor(Color.parseColor("#999EA9"))
                holder.tv_v6.setTextColor(Color.parseColor("#999EA9"))
            }
            5 -> {
                holder.ll_1.tag = false
                holder.ll_2.tag = false
                holder.ll_3.tag = false
                holder.ll_4.tag = false
                holder.ll_5.tag = true
                holder.ll_6.tag = false
                holder.tv_v1.setTextColor(Color.parseColor("#999EA9"))
                holder.tv_v2.setTextColor(Color.parseColor("#999EA9"))
                holder.tv_v3.setTextColor(Color.parseColor("#999EA9"))
                holder.tv_v4.setTextColor(Color.parseColor("#999EA9"))
                holder.tv_v5.setTextColor(Color.parseColor("#EB333D"))
                holder.tv_v6.setTextColor(Color.parseColor("#999EA9"))
            }
            6 -> {
                holder.ll_1.tag = false
                holder.ll_2.tag = false
                holder.ll_3.tag = false
                holder.ll_4.tag = false
                holder.ll_5.tag = false
                holder.ll_6.tag = true
                holder.tv_v1.setTextColor(Color.parseColor("#999EA9"))
                holder.tv_v2.setTextColor(Color.parseColor("#999EA9"))
                holder.tv_v3.setTextColor(Color.parseColor("#999EA9"))
                holder.tv_v4.setTextColor(Color.parseColor("#999EA9"))
                holder.tv_v5.setTextColor(Color.parseColor("#999EA9"))
                holder.tv_v6.setTextColor(Color.parseColor("#EB333D"))
            }
            else -> {
            }
        }
    }

    /**
     * Common base so one adapter type can hold both holders; onBindViewHolder tells them apart
     * with is-checks.
     */
    open class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    inner class ViewHolderTitle(itemView: View) : ViewHolder(itemView)  {
        @BindView(R.id.act_regin_detail_ll_1)
        lateinit var ll_1: LinearLayout

        @BindView(R.id.act_regin_detail_tv_v1)
        lateinit var tv_v1: TextView

        @BindView(R.id.act_regin_detail_ll_2)
        lateinit var ll_2: LinearLayout

        @BindView(R.id.act_regin_detail_tv_v2)
        lateinit var tv_v2: TextView

        @BindView(R.id.act_regin_detail_ll_3)
        lateinit var ll_3: LinearLayout

        @BindView(R.id.act_regin_detail_tv_v3)
        lateinit var tv_v3: TextView

        @BindView(R.id.act_regin_detail_ll_4)
        lateinit var ll_4: LinearLayout

        @BindView(R.id.act_regin_detail_tv_v4)
        lateinit var tv_v4: TextView

        @BindView(R.id.act_regin_detail_ll_5)
        lateinit var ll_5: LinearLayout

        @BindView(R.id.act_regin_detail_tv_v5)
        lateinit var tv_v5: TextView

        @BindView(R.id.act_regin_detail_ll_6)
        lateinit var ll_6: LinearLayout

        @BindView(R.id.act_regin_detail_tv_v6)
        lateinit var tv_v6: TextView

        @BindView(R.id.act_region_detail_tv_name)
        lateinit var tv_name: TextView

        @BindView(R.id.act_region_detail_tv_num)
        lateinit var tv_num: TextView

        @BindView(R.id.act_region_detail_tv_add_p)
        lateinit var tv_add_p: TextView

        @BindView(R.id.act_region_detail_add_num)
        lateinit var tv_add_num: TextView

        @BindView(R.id.act_region_detail_high)
        lateinit var tv_high: TextView

        @BindView(R.id.act_region_detail_middle)
        lateinit var tv_middle: TextView

        @BindView(R.id.act_region_detail_balance)
        lateinit var tv_balance: TextView

        @BindView(R.id.act_region_detail_kline)
        lateinit var fl_kline: FrameLayout

        init {
            ButterKnife.bind(this,itemView)
        }
    }

    /**
     * Uses the same binding pattern as the header holder, for the six views of one list row.
     */
    inner class ViewHolderValue(itemView: View) :  ViewHolder(itemView) {
        @BindView(R.id.spotdetailgoods_tv_time)
        lateinit var tv_time: TextView

        @BindView(R.id.spotdetailgoods_tv_id)
        lateinit var tv_id: TextView

        @BindView(R.id.spotdetailgoods_tv_price)
        lateinit var tv_price: TextView

        @BindView(R.id.spotdetailgoods_tv_change)
        lateinit var tv_change: TextView

        @BindView(R.id.spotdetailgoods_tv_num)
        lateinit var tv_num: TextView

        @BindView(R.id.spotdetailgoods_ll_all)
        lateinit var ll_all: LinearLayout

        init {
            ButterKnife.bind(this,itemView)
        }
    }

    /**
     * Only position 0 is the header, whatever dataList holds.
     */
    override fun getItemViewType(position: Int): Int {
        return if (isHeaderItem(position)) TYPE_TITLE else TYPE_VALUE
    }

    /**
     * Stores the data without notifying the adapter, so the header texts change only when position
     * 0 is next bound.
     */
    fun setHeaderData(data: PresentData) {
        this.headerData = data
    }

    private fun isHeaderItem(position: Int): Boolean {
        return position == 0
    }

    /**
     * Receives the day count of the clicked tab, as a decimal string from "7" to "720".
     */
    interface OnHeaderItemClickedListener {
        fun onHeaderItemClicked(days: String)
    }
}
