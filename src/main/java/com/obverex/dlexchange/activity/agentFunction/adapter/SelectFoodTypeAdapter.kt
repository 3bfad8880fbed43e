/*
 * Shows product categories as a list of labels that can be selected one at a time. Selection state
 * lives in clickMap, keyed by adapter position. onBindViewHolder paints each label red or gray
 * from that map through changeTvBg. A click updates clickMap and lastSelectedPosition, redraws the
 * affected rows and, if the clicked item ends up selected, reports its position to the registered
 * listener. setDefSelect and cleanSelected rewrite the whole map and redraw every row.
 */
package com.obverex.dlexchange.activity.agentFunction.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView
import butterknife.ButterKnife

import com.obverex.dlexchange.R
import com.obverex.dlexchange.bean.GoodsCateGoryBean

/**
 * Desc:选择商品类型
 */
class SelectFoodTypeAdapter() : RecyclerView.Adapter<SelectFoodTypeAdapter.ViewHolder>() {


    lateinit var context: Context
    lateinit var dataList: List<GoodsCateGoryBean>

    private var listener: OnItemSelectedListener? = null

    /**
     * -1 means no item was last chosen by a click. The click handler compares against it to decide
     * between toggling and switching.
     */
    private var lastSelectedPosition = -1
    /**
     * The secondary constructor fills every index with false. A missing entry reads as unselected
     * through the ?: false fallback when binding.
     */
    var clickMap = mutableMapOf<Int, Boolean>()


    fun setOnItemSelectedListener(listener: OnItemSelectedListener) {
        this.listener = listener
    }

    fun setLastSelectedPosition(lastSelectedPosition: Int) {
        this.lastSelectedPosition = lastSelectedPosition
    }

    constructor(context: Context, dataList: List<GoodsCateGoryBean>) : this() {
        this.context = context
        this.dataList = dataList
        for (i in dataList.indices) {
            clickMap[i] = false
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SelectFoodTypeAdapter.ViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.item_select_food_type, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.typeTv.text = dataList[position].value
        changeTvBg(holder.typeTv, clickMap[position] ?: false)

        // The first item of every row of four has no divider
        if (position % 4 == 0) {
            holder.spliteView.visibility = View.GONE
        } else {
            holder.spliteView.visibility = View.VISIBLE
        }
        // The handler uses the position passed to this bind call.
        holder.typeTv.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // Clicking the last selected item again flips its flag, for example from true to
                // false, and resets lastSelectedPosition to -1.
                if (lastSelectedPosition == position) {
                    clickMap[position] = !clickMap[position]!!
                    notifyItemChanged(position)
                    lastSelectedPosition = -1
                } else {
                    clickMap[position] = true
                    clickMap[lastSelectedPosition] = false
                    notifyItemChanged(position)
                    notifyItemChanged(lastSelectedPosition)
                    lastSelectedPosition = position
                }
                // The listener fires only when the click leaves the item selected, so a
                // deselecting click reports nothing.
                if (clickMap[position] == true) {
                    listener?.onItemSelected(position)
                }
            }
        })
    }

    fun changeTvBg(textView: TextView, isSelect: Boolean) {
        if (isSelect) {
            textView.setBackgroundResource(R.drawable.cornor_4_red)
            textView.setTextColor(context.resources.getColor(R.color.main_color))
        } else {
            textView.setBackgroundResource(R.drawable.cornor_4_gray)
            textView.setTextColor(context.resources.getColor(R.color.register_text_color))
        }
    }

    /**
     * Marks only the given position as selected and leaves lastSelectedPosition as it was.
     */
    fun setDefSelect(position:Int){
        for (i in dataList.indices){
            clickMap[i] = i == position
        }
        notifyDataSetChanged()
    }

    /**
     * Also resets lastSelectedPosition, so the next click counts as a fresh selection.
     */
    fun cleanSelected(){
        for (i in dataList.indices){
            clickMap[i] = false
        }
        lastSelectedPosition = -1
        notifyDataSetChanged()
    }


    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        @BindView(R.id.type_tv)
        lateinit var typeTv: TextView

        @BindView(R.id.splite_view)
        lateinit var spliteView: View

        /**
         * Fills typeTv and spliteView through the generated binding, which must happen before
         * onBindViewHolder reads them.
         */
        init {
            ButterKnife.bind(this, itemView)
        }


    }

    interface OnItemSelectedListener {
        fun onItemSelected(position: Int)
    }
}
