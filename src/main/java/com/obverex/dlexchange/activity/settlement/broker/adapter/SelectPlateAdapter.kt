/*
 * Single-choice list of plate strings. clickMap holds the selected flag for each position and
 * lastSelectedPosition marks the current choice. A click on a different row sets its flag, clears
 * the old one, rebinds both rows and then tells the listener. setDefSelect marks a plate as chosen
 * in advance, and changeTvBg turns each flag into a text color.
 */
package com.obverex.dlexchange.activity.settlement.broker.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import butterknife.ButterKnife
import com.obverex.dlexchange.R

class SelectPlateAdapter() : RecyclerView.Adapter<SelectPlateAdapter.ViewHolder>() {

    lateinit var context: Context
    lateinit var dataList: List<String>
    /**
     * Keys are list positions; the secondary constructor seeds every position with false.
     */
    var clickMap: MutableMap<Int, Boolean> = mutableMapOf()
    /**
     * -1 means nothing has been chosen yet.
     */
    private var lastSelectedPosition = -1 // 记录上一个选中的position
    private var listener: OnItemSelectedListener? = null

    fun setOnItemSelectedListener(listener: OnItemSelectedListener) {
        this.listener = listener
    }

    constructor(context: Context, dataList: List<String>) : this() {
        this.context = context
        this.dataList = dataList
        dataList.forEachIndexed { index, _ ->
            clickMap[index] = false
        }
    }

    /**
     * Every row equal to plate is marked. For ["A","B","A"] and plate "A" the flags become 0:true,
     * 1:false, 2:true and lastSelectedPosition ends at 2. With no match all flags are false and
     * lastSelectedPosition stays as it was.
     */
    fun setDefSelect(plate: String) {
        dataList.forEachIndexed { index, s ->
            clickMap[index] = s == plate
            // keep the default as the current selection so a later click clears it
            if (s == plate) lastSelectedPosition = index
        }
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.item_select_plate, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.plateTv.text = dataList[position]
        // A position missing from clickMap is drawn as not selected.
        changeTvBg(holder.plateTv, clickMap[position] ?: false)
        holder.plateTv.setOnClickListener {
            // Tapping the row that is already chosen changes nothing but still calls the listener.
            // With lastSelectedPosition 2, a tap on row 0 sets flag 0, clears flag 2 and rebinds
            // rows 0 and 2.
            if (this.lastSelectedPosition != position) {
                clickMap[position] = true
                clickMap[lastSelectedPosition] = false
                notifyItemChanged(position)
                notifyItemChanged(lastSelectedPosition)
            }
            this.lastSelectedPosition = position
            this.listener?.onItemSelected(position)
        }
    }

    /**
     * Text color alone marks the choice: the first color for a selected row, the second for the
     * others.
     */
    fun changeTvBg(textView: TextView, isSelect: Boolean) {
        if (isSelect) {
            textView.setTextColor(Color.parseColor("#EB333D"))
        } else {
            textView.setTextColor(Color.parseColor("#333333"))
        }
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        @BindView(R.id.tv_plate)
        lateinit var plateTv: TextView

        init {
            ButterKnife.bind(this, itemView)
        }
    }

    /**
     * Called after the flags and lastSelectedPosition have been updated, with the tapped position.
     */
    interface OnItemSelectedListener {
        fun onItemSelected(position: Int)
    }
}
