/*
 * Shows a list of cars in a RecyclerView, one item_car row per Car. Each row shows its 1-based row
 * number, plate, date, weight with a tonnage suffix and a state badge. Every row uses
 * ViewHolderSix, whose views ButterKnife binds when it is constructed. Only a car with carInstate
 * 2 and carBuystate 1 gets the settlementchild_detail_back badge, and only then does a badge tap
 * report type 2 to the listener; a tap anywhere on the row reports type 1. getCanPutCar joins the
 * IDs of those same eligible cars with '#'.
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
import com.obverex.dlexchange.activity.settlement.barterer.bean.Car

//车辆
class CarAdapter : RecyclerView.Adapter<CarAdapter.ViewHolder> {
    /**
     * Kept as passed in; a null list means zero rows.
     */
    var dataList: List<Car>?=null
    /**
     * The no-arg constructor leaves this unset, so it must be assigned before any row binds, since
     * every branch of onBindViewHolder reads it.
     */
    lateinit var context: Context

    /**
     * When null, taps on rows and badges do nothing.
     */
    private var listener: OnItemSubmitClickedListener? = null

    constructor()

    constructor(context: Context, dataList: List<Car>?,listener:OnItemSubmitClickedListener){
        this.context = context
        this.dataList = dataList
        this.listener=listener
    }

    interface OnItemSubmitClickedListener {
        fun onItemSubmitClicked(type:Int,data: Car)
    }

    /**
     * viewType is ignored, so every row is a ViewHolderSix. attachToRoot is false because
     * RecyclerView attaches the view itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        var view: View
        view = LayoutInflater.from(parent.context).inflate(R.layout.item_car, parent, false)
        return ViewHolderSix(view)

    }

    override fun getItemCount() = if(dataList==null) 0 else dataList!!.size

    /**
     * Example: cars A(state 2, buy 1), B(2, 0) and C(2, 1) give "A#C". A null or empty list gives
     * an empty string.
     */
    fun getCanPutCar():String{
        var carIds=""
        if(dataList!=null){
            for(car in dataList!!){
                if(car.carInstate==2 && car.carBuystate==1){
                    if(carIds == ""){
                        carIds = car.carID
                    }else{
                        carIds = carIds + "#" + car.carID
                    }
                }
            }
        }
        return carIds
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        var viewHolderSix = holder as ViewHolderSix
        // position 0 shows 1.
        viewHolderSix.carNumTv.text = position.plus(1).toString()
        viewHolderSix.carPlateNumTv.text = dataList?.get(position)?.carLicense
        viewHolderSix.carTimeTv.text = dataList?.get(position)?.carOutdate
        // If the list or car is null, the text starts with "null", since toString on a null value
        // yields that.
        viewHolderSix.carWeightTv.text = dataList?.get(position)?.carInnet.toString() + " 吨"
        if(dataList?.get(position)!=null && dataList?.get(position)?.carInstate==2){
            viewHolderSix.carStateTv.text = "入库"
            viewHolderSix.carStateTv.background =
                if (dataList?.get(position)!=null && dataList?.get(position)?.carBuystate==1) context.resources.getDrawable(
                    R.drawable.settlementchild_detail_back) else context.resources.getDrawable(R.drawable.car_notclick_back)
        }else if( dataList?.get(position)!=null && dataList?.get(position)?.carInstate==3){
            viewHolderSix.carStateTv.text = "拒绝"
            viewHolderSix.carStateTv.background =
                context.resources.getDrawable(R.drawable.car_notclick_back)
        }else {
            viewHolderSix.carStateTv.text = "入库"
            viewHolderSix.carStateTv.background =
                context.resources.getDrawable(R.drawable.car_notclick_back)
        }
        // position is captured at bind time, and the list is read at that index when tapped. The
        // test repeats the eligibility rule from getCanPutCar.
        viewHolderSix.carStateTv.setOnClickListener(View.OnClickListener {
            //入库
            if (dataList !=null && dataList?.get(position)!=null && dataList?.get(position)?.carInstate==2
                && dataList?.get(position)!=null && dataList?.get(position)?.carBuystate==1 && listener!=null) {
                listener?.onItemSubmitClicked(2,dataList?.get(position)!!)
            }
        })

        viewHolderSix.itemCl.setOnClickListener(View.OnClickListener {
            if (listener!=null) {
                // Needs a non-null dataList at tap time; the car at the captured position is
                // passed with type 1.
                listener?.onItemSubmitClicked(1,dataList?.get(position)!!)
            }
        })
    }








    /**
     * Open base with no views of its own, so onBindViewHolder casts each holder to ViewHolderSix.
     */
    open inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    }

    inner class ViewHolderSix(itemView: View) : ViewHolder(itemView) {
        @BindView(R.id.car_item)
        lateinit var itemCl: ConstraintLayout
        @BindView(R.id.car_num)
        lateinit var carNumTv: TextView
        @BindView(R.id.car_plate_num)
        lateinit var carPlateNumTv: TextView
        @BindView(R.id.car_weight)
        lateinit var carWeightTv: TextView
        @BindView(R.id.car_state)
        lateinit var carStateTv: TextView
        @BindView(R.id.car_time)
        lateinit var carTimeTv: TextView


        /**
         * Binding here fills the lateinit fields before onBindViewHolder reads them.
         */
        init {
            ButterKnife.bind(this, itemView)
        }
    }
}
