/*
 * Shows a list of OutCar records as numbered rows giving plate, out date and weight in tons. Every
 * row uses ViewHolderSix, whose fields ButterKnife fills when the holder is built, and
 * onBindViewHolder casts to it. Taps are passed to the listener with a type code and the row's
 * OutCar: 1 for the whole row and 2 for the state view. Only the secondary constructor sets
 * context and listener.
 */
package com.obverex.dlexchange.activity.settlement.barterer.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView
import butterknife.ButterKnife

import com.obverex.dlexchange.R
import com.obverex.dlexchange.activity.settlement.barterer.bean.OutCar

class CarItemAdapter() : RecyclerView.Adapter<CarItemAdapter.ViewHolder>() {

    private var listener: OnItemSubmitClickedListener? = null
    /**
     * A null list shows no rows, because getItemCount falls back to 0.
     */
    var dataList: List<OutCar>? = null
    lateinit var context: Context

    constructor(context: Context, dataList: List<OutCar>?, listener: OnItemSubmitClickedListener) : this() {
        this.context = context
        this.dataList = dataList
        this.listener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val context = parent.context
        val layoutInflater = LayoutInflater.from(context)
        val v = layoutInflater.inflate(R.layout.item_car_item, parent, false)
        // viewType is ignored here, so every holder is a ViewHolderSix. The cast in
        // onBindViewHolder depends on this.
        return ViewHolderSix(v)
    }

    override fun getItemCount(): Int {
        return dataList?.size ?: 0
    }

    /**
     * The number shown counts from 1, so position 0 shows "1". If the record or carOutnet is null,
     * the weight text becomes the string "null 吨", because toString is called on the nullable
     * value.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        (holder as ViewHolderSix).carNumTv.text = (position + 1).toString()
        holder.carPlateNumTv.text = dataList?.get(position)?.carLicense
        holder.carTimeTv.text = dataList?.get(position)?.carOutdate
        holder.carWeightTv.text = dataList?.get(position)?.carOutnet.toString() + " 吨"
        // The click lambdas capture the bound position and look up dataList only when tapped. At
        // that moment !! throws if the list or the element is null.
        holder.carStateTv.setOnClickListener {
            if (listener != null) {
                listener?.onItemSubmitClicked(2, dataList?.get(position)!!)
            }
        }
        holder.itemCl.setOnClickListener {
            if (listener != null) {
                listener?.onItemSubmitClicked(1, dataList?.get(position)!!)
            }
        }
    }


    /**
     * This open base type keeps the adapter's type parameter general, while the concrete rows are
     * ViewHolderSix.
     */
    open inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    inner class ViewHolderSix(itemView: View) : ViewHolder(itemView) {

        @BindView(R.id.car_item_num)
        lateinit var carNumTv: TextView

        @BindView(R.id.car_item_plate_num)
        lateinit var carPlateNumTv: TextView

        @BindView(R.id.car_item_weight)
        lateinit var carWeightTv: TextView

        @BindView(R.id.car_item_state)
        lateinit var carStateTv: TextView

        @BindView(R.id.car_item_time)
        lateinit var carTimeTv: TextView

        @BindView(R.id.car_item_item)
        lateinit var itemCl: ConstraintLayout

        /**
         * ButterKnife.bind runs the generated binding for this class. That fills the lateinit
         * views before onBindViewHolder reads them.
         */
        init {
            ButterKnife.bind(this, itemView)
        }
    }

    /**
     * type tells which part of the row was tapped: 1 means the row container and 2 means the state
     * view.
     */
    interface OnItemSubmitClickedListener {
        fun onItemSubmitClicked(type: Int, data: OutCar)
    }
}
