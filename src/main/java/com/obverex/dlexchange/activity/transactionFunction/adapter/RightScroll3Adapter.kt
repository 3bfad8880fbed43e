/*
 * Shows a list of strings in a RecyclerView and colours each row's text by its leading sign, with
 * a state-driven colour override for one chosen row. onCreateViewHolder inflates
 * item_right_scroll, and the ViewHolder binds its views through ButterKnife. onBindViewHolder then
 * sets the text, the colour and a click handler that forwards to the listener from
 * setOnItemClickedListener. The four-argument constructor must be used, or context and dataList
 * assigned, before the RecyclerView asks for items.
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

class RightScroll3Adapter : RecyclerView.Adapter<RightScroll3Adapter.ViewHolder> {
    lateinit var context: Context
    lateinit var dataList: List<String>
    private var listener: RightScroll3Adapter.OnItemClickedListener? = null
    /**
     * Index of the row that receives the state colour; the default -1 matches no position, so
     * without the full constructor no override happens.
     */
    private var customPosition = -1
    // selects the colour override applied to the item at customPosition
    private var state = -1

    /**
     * Leaves context and dataList uninitialised; reading either, as getItemCount does, throws
     * until both are assigned.
     */
    constructor() {}
    constructor(context: Context, dataList: List<String>, customPosition: Int, state: Int) {
        this.context = context
        this.dataList = dataList
        this.customPosition = customPosition
        this.state = state

    }

    fun setOnItemClickedListener(listener: RightScroll3Adapter.OnItemClickedListener) {
        this.listener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.item_right_scroll, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.varietyTv.setText(dataList[position])
        // Sign rule, e.g. "-0.52" gives green_5 and "+1.3" gives fourth_color, while "--", a lone
        // "-" and unsigned text such as "0.00" keep register_text_color.
        if (dataList[position].startsWith("-")) {
            if (dataList[position] != "--") {

                if (dataList[position].length > 1) {
                    holder.varietyTv.setTextColor(context.getResources().getColor(R.color.green_5))
                } else {
                    holder.varietyTv.setTextColor(context.getResources().getColor(R.color.register_text_color))
                }
            } else {
                holder.varietyTv.setTextColor(context.getResources().getColor(R.color.register_text_color))
            }

        } else {
            if (dataList[position].startsWith("+")) {
                holder.varietyTv.setTextColor(context.getResources().getColor(R.color.fourth_color))
            } else {
                holder.varietyTv.setTextColor(context.getResources().getColor(R.color.register_text_color))
            }
        }

        // Runs after the sign rule, so it wins for that row; a state other than 3, 6 or 7 leaves
        // the sign colour in place.
        if (customPosition == position) {
            when (state) {
                3 -> {
                    holder.varietyTv.setTextColor(context.getResources().getColor(R.color.register_text_color))
                }
                6 -> {
                    holder.varietyTv.setTextColor(context.getResources().getColor(R.color.green_1))
                }
                7 -> {
                    holder.varietyTv.setTextColor(context.getResources().getColor(R.color.fourth_color))
                }
            }

        }
        // A new handler is set on every bind because holders are recycled. It reads listener at
        // click time, so a listener set after binding still fires, and onItemClicked receives no
        // position.
        holder.rootView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                if (null != listener) {
                    listener!!.onItemClicked()
                }

            }
        })
    }

    interface OnItemClickedListener {
        fun onItemClicked()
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
}
