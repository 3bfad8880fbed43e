/*
 * Shows vehicle tracking records in a RecyclerView, one row per record, and opens
 * VTCarDetailActivity for that row's car when its detail text is tapped. Every row is inflated
 * from item_vehicletracking and wrapped in a ViewHolderSix, whose init binds its views through
 * ButterKnife. onBindViewHolder casts the holder back to that type and copies the record's fields
 * into its text views. The secondary constructor sets both context and dataList; context must be
 * assigned before any detail tap.
 */
package com.obverex.dlexchange.activity.settlement.broker.adapter

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView
import butterknife.ButterKnife

import com.obverex.app.AppConstant
import com.obverex.dlexchange.R
import com.obverex.dlexchange.activity.settlement.broker.VTCarDetailActivity
import com.obverex.dlexchange.activity.settlement.broker.bean.VehicleTrackingRecord

/**
 * 车辆跟踪列表适配器
 */
class VehicleTrackingAdapter() : RecyclerView.Adapter<VehicleTrackingAdapter.ViewHolder>() {
    /**
     * Used only to start the detail activity. Because it is lateinit, a tap throws if it was never
     * assigned.
     */
    lateinit var context: Context
    /**
     * A null list shows as zero rows. The list is read at bind time and again at click time rather
     * than copied.
     */
    var dataList: MutableList<VehicleTrackingRecord>? = null


    constructor(context: Context, dataList: MutableList<VehicleTrackingRecord>?) : this() {
        this.context = context
        this.dataList = dataList
    }

    /**
     * viewType is ignored: every row gets the same layout and holder type, and the cast in
     * onBindViewHolder relies on that.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // attachToRoot is false because RecyclerView attaches the row itself; passing parent still
        // lets the layout's params resolve.
        val view = inflater.inflate(R.layout.item_vehicletracking, parent, false)
        return ViewHolderSix(view)
    }

    override fun getItemCount(): Int {
        // A null list yields 0, so no position is ever bound in that case.
        return dataList?.size ?: 0
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val viewHolderSix = holder as ViewHolderSix
        viewHolderSix.outNumTv.text = (dataList?.get(position))?.orderOutnum
        viewHolderSix.nameTv.text = (dataList?.get(position))?.grainTypeName
        viewHolderSix.typeTv.text = (dataList?.get(position))?.grainVarietyName
        viewHolderSix.timeTv.text = (dataList?.get(position))?.orderYear
        // The value is turned into text and followed by the tonne unit, so 12.5 displays as "12.5
        // 吨".
        viewHolderSix.numTv.text = ((dataList?.get(position))?.carOutnet).toString() + " 吨"
        viewHolderSix.pactTv.text = (dataList?.get(position))?.orderContract
        viewHolderSix.classTv.text = (dataList?.get(position))?.orderGraingrade
        viewHolderSix.warehouseTv.text = (dataList?.get(position))?.depotName
        viewHolderSix.company1Tv.text = (dataList?.get(position))?.sellUserName
        viewHolderSix.plateTv.text = (dataList?.get(position))?.carLicense
        // isNullOrBlank is true for null, "" or "  ", and each of these shows "--"; any other date
        // shows as stored.
        viewHolderSix.outTimeTv.text = if ((dataList?.get(position))?.carOutdate.isNullOrBlank()) "--" else (dataList?.get(position))?.carOutdate
        viewHolderSix.inTimeTv.text = if ((dataList?.get(position))?.carIndate.isNullOrBlank()) "--" else (dataList?.get(position))?.carIndate
        // Each bind sets a new listener, which replaces the one left from the holder's earlier
        // position when it is recycled.
        viewHolderSix.detailTv.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                val intent = Intent(context, VTCarDetailActivity::class.java)
                // position is captured when the row is bound, so the tap reads whatever record
                // sits at that index in dataList at click time. Only the car id is passed.
                intent.putExtra(AppConstant.item_to_VTCarDetailActivity, dataList?.get(position)?.carID)
                context.startActivity(intent)
            }
        })
    }

    /**
     * An open, empty base type that the adapter is declared with; ViewHolderSix is its only
     * subclass here.
     */
    open inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    }

    inner class ViewHolderSix(itemView: View) : ViewHolder(itemView) {
        @field:BindView(R.id.vehicletracking_tv_title_value)
        lateinit var outNumTv: TextView //出库单号
        @field:BindView(R.id.vehicletracking_tv_name)
        lateinit var nameTv: TextView //粮食品名
        @field:BindView(R.id.vehicletracking_tv_type)
        lateinit var typeTv: TextView //粮食品种
        @field:BindView(R.id.vehicletracking_tv_time)
        lateinit var timeTv: TextView //收获年份
        @field:BindView(R.id.vehicletracking_tv_plate)
        lateinit var plateTv: TextView //车牌号
        @field:BindView(R.id.vehicletracking_tv_value_num)
        lateinit var numTv: TextView //出库数量
        @field:BindView(R.id.vehicletracking_tv_value_pact)
        lateinit var pactTv: TextView //合同号
        @field:BindView(R.id.vehicletracking_tv_value_class)
        lateinit var classTv: TextView //粮食级别
        @field:BindView(R.id.vehicletracking_tv_value_warehouse)
        lateinit var warehouseTv: TextView //仓库
        @field:BindView(R.id.vehicletracking_tv_value_company1)
        lateinit var company1Tv: TextView //转卖单位
        @field:BindView(R.id.vehicletracking_tv_value_outtime)
        lateinit var outTimeTv: TextView //发车时间
        @field:BindView(R.id.vehicletracking_tv_value_intime)
        lateinit var inTimeTv: TextView //到车时间
        @field:BindView(R.id.vehicletracking_tv_detail)
        lateinit var detailTv: TextView //查看

        init {
            // Binding in init means every view is set before onBindViewHolder receives the holder.
            ButterKnife.bind(this, itemView)
        }
    }
}
