/*
 * Shows a list of OutCar entries for picking vehicles, in outbound mode (outOrIn 0) or inbound
 * mode (1). Every row is inflated into ViewHolderSix, whose views are bound when the holder is
 * created. onBindViewHolder writes the plate, a selected or unselected icon taken from
 * isSelectCar, the net weight for the mode and a coloured status label. Taps are only passed to
 * the listener with a type code and the row's item. The adapter never changes isSelectCar itself,
 * so the icon changes only when a row is bound again.
 */
package com.obverex.dlexchange.activity.settlement.broker.adapter

import android.content.Context
import android.graphics.Color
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
import com.obverex.dlexchange.activity.settlement.broker.bean.OutCar

/**
 * 出入库 仓位--选择车
 */
class CarSelectAdapter() : RecyclerView.Adapter<CarSelectAdapter.ViewHolder>() {
    /**
     * Only the secondary constructor sets this, and onBindViewHolder reads it to load icons, so
     * building the adapter with the no-arg constructor and binding a row throws.
     */
    lateinit var context: Context
    var dataList //展示的数据
            : List<OutCar>? = null
    private var listener //点击事件
            : OnItemSubmitClickedListener? = null
    /**
     * With any value other than 0 or 1, binding sets only the plate and the icon, not the weight
     * or the status.
     */
    private var outOrIn = 0

    //outOrIn=0出库 1入库
    constructor(context: Context, outOrIn: Int, dataList: List<OutCar>?, listener: OnItemSubmitClickedListener) : this() {
        this.context = context
        this.dataList = dataList
        this.listener = listener
        this.outOrIn = outOrIn
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(R.layout.item_select_car, parent, false)
        // viewType is ignored, so every row uses the same layout and holder class.
        return ViewHolderSix(view)
    }

    override fun getItemCount(): Int {
        // A null list counts as zero rows.
        return if (dataList != null) dataList!!.size else 0
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever creates ViewHolderSix.
        val holderSix = holder as ViewHolderSix
        holderSix.carPlateNumTv.text = dataList?.get(position)?.carLicense//车牌号
        val data = dataList?.get(position)
        if (data != null) {
            // The icon is set in both branches, so a recycled holder does not keep the icon of a
            // row it showed before.
            if (data.isSelectCar) {
                holderSix.carStateIv.setImageDrawable(ContextCompat.getDrawable(context, R.mipmap.ic_js_xuanze))
            } else {
                holderSix.carStateIv.setImageDrawable(ContextCompat.getDrawable(context, R.mipmap.ic_js_buxuanze))
            }
            if (outOrIn == 0) {//车辆信息--出库
                // The weight is the value's text plus a unit suffix, so 12.5 shows as "12.5 吨".
                holderSix.carWeightTv.text = (dataList?.get(position)?.carOutnet).toString() + " 吨"
                //车辆状态（1待出库 2已出库）
                if (data.carOutcomplete == 2) {
                    holderSix.carStateTv.text = "信息不全"
                    holderSix.carStateTv.setTextColor(Color.parseColor("#E63911"))
                } else if (data.carOutstate == 1) {
                    holderSix.carStateTv.text = "待出库"
                    holderSix.carStateTv.setTextColor(Color.parseColor("#3296FA"))
                } else if (data.carOutstate == 2) {
                    holderSix.carStateTv.text = "已出库"
                    holderSix.carStateTv.setTextColor(Color.parseColor("#999999"))
                }
            } else if (outOrIn == 1) {
                holderSix.carWeightTv.text = (dataList?.get(position)?.carInnet).toString() + " 吨"
                //车辆状态（1待入库、2已入库 3已拒绝）
                if (data.carIncomplete == 2) {
                    holderSix.carStateTv.text = "信息不全"
                    holderSix.carStateTv.setTextColor(Color.parseColor("#E63911"))
                } else if (data.carInstate == 1) {
                    holderSix.carStateTv.text = "待入库"
                    holderSix.carStateTv.setTextColor(Color.parseColor("#3296FA"))
                } else if (data.carInstate == 2) {
                    holderSix.carStateTv.text = "已入库"
                    holderSix.carStateTv.setTextColor(Color.parseColor("#999999"))
                } else if (data.carInstate == 3) {
                    holderSix.carStateTv.text = "已拒绝"
                    holderSix.carStateTv.setTextColor(Color.parseColor("#E63911"))
                }
            }
        }
        //=======点击============
        holderSix.carStateIv.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                if (dataList?.get(position) != null)
                    // Type 2 marks a tap on the selection icon.
                    listener?.onItemSubmitClicked(2, position, dataList?.get(position)!!)
            }
        })
        holderSix.itemFl.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                val car = dataList?.get(position)
                if (car != null)
                    // Type 1 marks a tap anywhere else on the row.
                    listener?.onItemSubmitClicked(1, position, car)
            }
        })
    }

    /**
     * The views are bound in init, so they are ready before onBindViewHolder first uses this
     * holder.
     */
    inner class ViewHolderSix(itemView: View) : ViewHolder(itemView) {
        @BindView(R.id.item_select_car_fl_all)
        lateinit var itemFl: FrameLayout

        @BindView(R.id.item_select_car_iv_state)
        lateinit var carStateIv: ImageView

        @BindView(R.id.item_select_car_tv_plate)
        lateinit var carPlateNumTv: TextView

        @BindView(R.id.item_select_car_tv_num)
        lateinit var carWeightTv: TextView

        @BindView(R.id.item_select_car_tv_state)
        lateinit var carStateTv: TextView

        init {
            ButterKnife.bind(this, itemView)
        }
    }

    /**
     * The adapter is declared with this base type, which lets onCreateViewHolder return the
     * subclass.
     */
    open class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    /**
     * type is 1 for a row tap and 2 for an icon tap. position is the adapter position at bind
     * time.
     */
    interface OnItemSubmitClickedListener {
        //type  1点击条目  2点击选择状态
        fun onItemSubmitClicked(type: Int, position: Int, data: OutCar)
    }
}
