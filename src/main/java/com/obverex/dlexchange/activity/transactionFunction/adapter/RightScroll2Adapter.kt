/*
 * RecyclerView adapter that lists strings in item_right_scroll rows. It colours each row by its
 * sign and can override the colour of one highlighted position. customPosition and state come from
 * the four-argument constructor. With the no-argument constructor they stay -1, so no row is
 * highlighted, and context and dataList must be set before use. Each row's root view sends clicks
 * to a single optional listener without passing the position.
 */
package com.obverex.dlexchange.activity.transactionFunction.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView
import butterknife.ButterKnife

import com.obverex.dlexchange.R

class RightScroll2Adapter() : RecyclerView.Adapter<RightScroll2Adapter.ViewHolder>() {

    /**
     * The default of -1 matches no adapter position, so no highlight applies.
     */
    private var customPosition = -1
    private var state = -1
    private var listener: OnItemClickedListener? = null

    lateinit var context: Context
    lateinit var dataList: List<String>

    constructor(context: Context, dataList: List<String>, customPosition: Int, state: Int) : this() {
        this.context = context
        this.dataList = dataList
        this.customPosition = customPosition
        this.state = state
    }

    fun setOnItemClickedListener(listener: OnItemClickedListener) {
        this.listener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflate = LayoutInflater.from(context).inflate(R.layout.item_right_scroll, parent, false)
        return ViewHolder(inflate)
    }

    override fun getItemCount(): Int = dataList.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.varietyTv.text = dataList[position]
        // A leading "-" gives green_5 unless the text is only "-" or the "--" placeholder. A
        // leading "+" gives fourth_color, and anything else gives register_text_color. For
        // example, "-1.2" is green_5, "--" is register_text_color, and "+0.5" is fourth_color.
        if (dataList[position].startsWith("-") && dataList[position] != "--" && dataList[position].length > 1)
            holder.varietyTv.setTextColor(context.resources.getColor(R.color.green_5))
        else if (dataList[position].startsWith("+"))
            holder.varietyTv.setTextColor(context.resources.getColor(R.color.fourth_color))
        else
            holder.varietyTv.setTextColor(context.resources.getColor(R.color.register_text_color))
        // This runs after the sign colour, so it overrides that colour for the chosen row only. A
        // state outside 1 to 4 leaves the sign colour as it is.
        if (customPosition == position) {
            when (state) {
                1 -> holder.varietyTv.setTextColor(context.resources.getColor(R.color.blue_5))
                2 -> holder.varietyTv.setTextColor(context.resources.getColor(R.color.register_text_color))
                3 -> holder.varietyTv.setTextColor(context.resources.getColor(R.color.fourth_color))
                4 -> holder.varietyTv.setTextColor(context.resources.getColor(R.color.green_1))
            }
        }
        // Each bind sets a new click listener, replacing the one from whatever row the recycled
        // holder showed before. The callback receives no position, so the receiver cannot tell
        // which row was tapped.
        holder.rootView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                // The listener is read when the click happens, so a listener set after binding
                // still receives clicks.
                if (listener != null)
                    listener!!.onItemClicked()
            }
        })
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        @BindView(R.id.variety_tv)
        lateinit var varietyTv: TextView
        @BindView(R.id.root_view)
        lateinit var rootView: LinearLayout

        init {
            ButterKnife.bind(this, itemView)
        }
    }

    interface OnItemClickedListener {
        fun onItemClicked()
    }
}
