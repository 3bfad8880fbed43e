/*
 * Lists vehicle rows in a RecyclerView and reports row taps to a listener. Each row is inflated
 * from item_car_item and held by ViewHolderSix, whose fields ButterKnife binds when the holder is
 * created. onBindViewHolder fills those fields from dataList at the row's position. It then sends
 * taps back through OnItemSubmitClickedListener with a code telling which part of the row was
 * tapped.
 */
package com.obverex.dlexchange.activity.settlement.broker.adapter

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
import com.obverex.dlexchange.activity.settlement.broker.bean.OutDetailCar

/**
 * When the no-argument constructor is used, listener stays null, so taps are ignored, and context
 * stays unassigned.
 */
class CarDetailAdapter() :  RecyclerView.Adapter<CarDetailAdapter.ViewHolder>() {


    private var listener: OnItemSubmitClickedListener? = null
    lateinit var context: Context
    var dataList: List<OutDetailCar>? = null

    constructor(
        context: Context,
        dataList: List<OutDetailCar>?,
        listener: OnItemSubmitClickedListener
    ) : this() {
        this.context = context
        this.dataList = dataList
        this.listener = listener
    }

    interface OnItemSubmitClickedListener {
        /**
         * type is 1 for a tap on the whole row and 2 for a tap on the state label.
         */
        fun onItemSubmitClicked(type: Int, data: OutDetailCar)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater: LayoutInflater = LayoutInflater.from(parent.context)
        val view: View = inflater.inflate(R.layout.item_car_item,  parent, false)
        // Every row gets a ViewHolderSix whatever viewType is, which is what makes the cast in
        // onBindViewHolder hold.
        return ViewHolderSix(view)
    }

    override fun getItemCount(): Int {
        // A null list counts as zero rows, so no bind is requested.
        return if(dataList == null) 0 else dataList!!.size
    }

    override fun onBindViewHolder(holder: CarDetailAdapter.ViewHolder, position: Int) {
        val vh = holder as ViewHolderSix
        // Shows a 1-based row number; position 0 displays "1".
        vh.carNumTv.text = (position + 1).toString()
        vh.carPlateNumTv.text = dataList?.get(position)?.carLicense
        vh.carTimeTv.text = dataList?.get(position)?.carOutdate
        // Appends the tonne unit to the value's string form, for example 12.5 becomes "12.5 吨".
        vh.carWeightTv.text = dataList?.get(position)?.carOutnet.toString() + " 吨"

        // The position fixed at this bind is used, and the item is read from dataList when the
        // click happens, not at bind time.
        vh.carStateTv.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                if (listener != null) {
                    listener!!.onItemSubmitClicked(2, dataList?.get(position)!!)
                }
            }
        })

        vh.itemCl.setOnClickListener(object : View.OnClickListener{
            override fun onClick(view: View?) {
                if (listener != null) {
                    listener!!.onItemSubmitClicked(1,dataList?.get(position)!!)
                }
            }
        })


    }


    /**
     * The adapter is declared over this base type, and ViewHolderSix is its only subclass here.
     */
    open class ViewHolder  constructor(itemView: View) : RecyclerView.ViewHolder(itemView)

    inner class ViewHolderSix constructor(itemView: View) : ViewHolder(itemView){
        @BindView(R.id.car_item_item)
        lateinit var itemCl: ConstraintLayout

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

        /**
         * Binding runs during construction, so the lateinit view fields are set before
         * onBindViewHolder reads them.
         */
        init {
            ButterKnife.bind(this, itemView)
        }
    }
}
