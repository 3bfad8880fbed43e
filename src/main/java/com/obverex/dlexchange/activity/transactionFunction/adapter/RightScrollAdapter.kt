/*
 * Lists strings in a RecyclerView and picks each entry's text colour from its leading sign.
 * onCreateViewHolder inflates item_right_scroll, and the ViewHolder fills its views through
 * ButterKnife. onBindViewHolder sets the text, the colour and a click handler that calls the
 * listener given to setOnItemClickedListener. Context and dataList have to be set, either by the
 * two-argument constructor or directly, before the list is shown.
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

class RightScrollAdapter : RecyclerView.Adapter<RightScrollAdapter.ViewHolder> {
    lateinit var context: Context
    lateinit var dataList: List<String>
    private var listener: OnItemClickedListener? = null

    constructor() {}
    constructor(context: Context, dataList: List<String>) {
        this.context = context
        this.dataList = dataList
    }

    fun setOnItemClickedListener(listener: OnItemClickedListener) {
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
        // Any entry starting with "-" other than "--" is green_5, a lone "-" included, since there
        // is no length check. "+2.1" gives fourth_color, and unsigned text such as "0.00" keeps
        // register_text_color.
        if (dataList[position].startsWith("-")) {
            if (dataList[position] != "--") {
                holder.varietyTv.setTextColor(context.getResources().getColor(R.color.green_5))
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
        // Replaced on each bind since holders are reused; listener is read when clicked, so it can
        // be set after binding.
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
