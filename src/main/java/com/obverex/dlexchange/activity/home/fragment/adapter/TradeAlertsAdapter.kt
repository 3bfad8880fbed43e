/*
 * Shows trade alerts in a RecyclerView with two row layouts, each with content text that collapses
 * to two lines and expands on tap. getItemViewType returns the item's dataType, onCreateViewHolder
 * picks a layout and holder for it, and onBindViewHolder fills that holder and installs the
 * toggle. Expanded state lives only in the content view's tag, so it belongs to the holder, not to
 * the item.
 */
package com.obverex.dlexchange.activity.home.fragment.adapter

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import butterknife.ButterKnife
import com.obverex.dlexchange.R
import com.obverex.dlexchange.activity.home.fragment.bean.TradeAlerts
import com.obverex.dlexchange.activity.news.bean.NewsRecord

class TradeAlertsAdapter : RecyclerView.Adapter<TradeAlertsAdapter.ViewHolder> {

    lateinit var context: Context
    /**
     * The adapter keeps the reference it is given and reads it on every count, type and bind call.
     */
    lateinit var dataList: List<TradeAlerts>

    /**
     * These match TradeAlerts.dataType: 1 selects the dated layout, 2 the undated one.
     */
    private val TradeAlertsAdapter_One: Int = 0x1
    private val TradeAlertsAdapter_Two: Int = 0x2

    constructor(context: Context, dataList: List<TradeAlerts>) {
        this.context = context
        this.dataList = dataList
    }

    /**
     * Leaves context and dataList unset; getItemCount or onBindViewHolder throws
     * UninitializedPropertyAccessException until both are assigned.
     */
    constructor()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater: LayoutInflater = LayoutInflater.from(parent.context)
        if (viewType == TradeAlertsAdapter_One) {
            val view: View = inflater.inflate(R.layout.item_trade_alerts1, parent, false)
            return ViewHolderOne(view)
        } else if (viewType == TradeAlertsAdapter_Two) {
            val view: View = inflater.inflate(R.layout.item_trade_alerts2, parent, false)
            return ViewHolderTwo(view)
        } else {
            val view: View = inflater.inflate(R.layout.item_trade_alerts1, parent, false)
            return ViewHolderOne(view)
        }
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        val alerts: TradeAlerts = dataList.get(position)
        if (holder is ViewHolderOne) {
            val holderNow: ViewHolderOne = holder
            holderNow.tv_date.setText(alerts.dataDate)
            holderNow.tv_time.setText(alerts.dataTime)
            holderNow.tv_content.setText(alerts.dataContent)
            // Every bind resets the row to collapsed (tag "true", end ellipsis after two lines,
            // collapsed label, down arrow), because recycled holders would otherwise keep the
            // previous item's expanded state.
            holderNow.tv_content.setTag("true")
            holderNow.tv_content.setEllipsize(TextUtils.TruncateAt.END)
            holderNow.tv_content.setMaxLines(2)
            holderNow.tv_full.setText("全文")
            holderNow.iv_full.setImageDrawable(ContextCompat.getDrawable(context, R.mipmap.ic_trade_down))
            // Each bind replaces the previous listener; it captures holderNow rather than the
            // position, so it toggles whatever the holder currently shows.
            holderNow.fl_show.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View) {
                    // the content view's tag holds "true" while the text is collapsed
                    val tag: Boolean = (holderNow.tv_content.getTag() as String).toBoolean()
                    // Expanding drops the ellipsis and raises the line limit to Integer.MAX_VALUE
                    // so the whole text shows, then flips the label and arrow to the up state.
                    if (tag) {
                        holderNow.tv_content.setTag("false")
                        holderNow.tv_content.setEllipsize(null)
                        holderNow.tv_content.setMaxLines(Integer.MAX_VALUE)
                        holderNow.tv_full.setText("收起")
                        holderNow.iv_full.setImageDrawable(ContextCompat.getDrawable(context, R.mipmap.ic_trade_up))
                    } else {
                        // Collapsing restores exactly the bind-time state, keeping the tag and the
                        // visible state in step.
                        holderNow.tv_content.setTag("true")
                        holderNow.tv_content.setEllipsize(TextUtils.TruncateAt.END)
                        holderNow.tv_content.setMaxLines(2)
                        holderNow.tv_full.setText("全文")
                        holderNow.iv_full.setImageDrawable(ContextCompat.getDrawable(context, R.mipmap.ic_trade_down))
                    }
                }
            })
        } else if (holder is ViewHolderTwo) {
            // Same as the ViewHolderOne branch, minus the date, which this layout lacks.
            val holderNow: ViewHolderTwo = holder
            holderNow.tv_time.setText(alerts.dataTime)
            holderNow.tv_content.setText(alerts.dataContent)
            holderNow.tv_content.setTag("true")
            holderNow.tv_content.setEllipsize(TextUtils.TruncateAt.END)
            holderNow.tv_content.setMaxLines(2)
            holderNow.tv_full.setText("全文")
            holderNow.iv_full.setImageDrawable(ContextCompat.getDrawable(context, R.mipmap.ic_trade_down))
            holderNow.fl_show.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View) {
                    // toBoolean ignores case and returns false for any string other than "true",
                    // so anything unexpected is read as expanded.
                    val tag: Boolean = (holderNow.tv_content.getTag() as String).toBoolean()
                    if (tag) {
                        holderNow.tv_content.setTag("false")
                        holderNow.tv_content.setEllipsize(null)
                        holderNow.tv_content.setMaxLines(Integer.MAX_VALUE)
                        holderNow.tv_full.setText("收起")
                        holderNow.iv_full.setImageDrawable(ContextCompat.getDrawable(context, R.mipmap.ic_trade_up))
                    } else {
                        holderNow.tv_content.setTag("true")
                        holderNow.tv_content.setEllipsize(TextUtils.TruncateAt.END)
                        holderNow.tv_content.setMaxLines(2)
                        holderNow.tv_full.setText("全文")
                        holderNow.iv_full.setImageDrawable(ContextCompat.getDrawable(context, R.mipmap.ic_trade_down))
                    }
                }
            })
        }
    }


    /**
     * This value becomes the viewType passed to onCreateViewHolder, so dataType decides the
     * layout.
     */
    override fun getItemViewType(position: Int): Int {
        return dataList.get(position).dataType
    }

    /**
     * Common base so one adapter serves both row kinds; onBindViewHolder tells them apart with is
     * checks.
     */
    open inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    }

    inner class ViewHolderOne(itemView: View) : ViewHolder(itemView) {

        @BindView(R.id.item_trade_tv_date)
        lateinit var tv_date: TextView
        @BindView(R.id.item_trade_tv_time)
        lateinit var tv_time: TextView
        @BindView(R.id.item_trade_tv_content)
        lateinit var tv_content: TextView
        @BindView(R.id.item_trade_fl_show)
        lateinit var fl_show: FrameLayout
        @BindView(R.id.item_trade_tv_full)
        lateinit var tv_full: TextView
        @BindView(R.id.item_trade_iv_full)
        lateinit var iv_full: ImageView

        /**
         * Runs the TradeAlertsAdapter$ViewHolderOne_ViewBinding constructor, which fills the
         * lateinit fields; reading one before this throws.
         */
        init {
            ButterKnife.bind(this, itemView)
        }
    }

    inner class ViewHolderTwo(itemView: View) : ViewHolder(itemView) {

        @BindView(R.id.item_trade_tv_time)
        lateinit var tv_time: TextView
        @BindView(R.id.item_trade_tv_content)
        lateinit var tv_content: TextView
        @BindView(R.id.item_trade_fl_show)
        lateinit var fl_show: FrameLayout
        @BindView(R.id.item_trade_tv_full)
        lateinit var tv_full: TextView
        @BindView(R.id.item_trade_iv_full)
        lateinit var iv_full: ImageView

        /**
         * Fills the five fields; a missing id in item_trade_alerts2 fails here, at holder
         * creation.
         */
        init {
            ButterKnife.bind(this, itemView)
        }
    }

    /**
     * Declares one callback taking an integer type and a NewsRecord.
     */
    interface OnItemPartClickedListener {
        //接口
        fun onItemPartClicked(type: Int, data: NewsRecord)
    }

}
