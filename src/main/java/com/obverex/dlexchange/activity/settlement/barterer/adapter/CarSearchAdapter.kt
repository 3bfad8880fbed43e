/*
 * Shows vehicle search records as cards in a RecyclerView. Every row is inflated into one holder
 * type whose TextViews ButterKnife binds, and onBindViewHolder copies the record at that position
 * into them. Blank dates show as "--". Tapping a card's detail view opens CarActivity with that
 * record's carID, using the context passed to the two-argument constructor.
 */
package com.obverex.dlexchange.activity.settlement.barterer.adapter

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView
import butterknife.ButterKnife

import com.obverex.app.AppConstant
import com.obverex.dlexchange.R
import com.obverex.dlexchange.activity.settlement.barterer.CarActivity
import com.obverex.dlexchange.activity.settlement.barterer.bean.CarSearchRecord

class CarSearchAdapter() : RecyclerView.Adapter<CarSearchAdapter.ViewHolder>() {

    /**
     * Only the two-argument constructor sets this. If the adapter was built with the no-argument
     * constructor, tapping a detail view throws.
     */
    lateinit var context: Context

    var dataList: List<CarSearchRecord>? = null

    constructor(context: Context, dataList: List<CarSearchRecord>?) : this() {
        this.context = context
        this.dataList = dataList
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view: View
        view = inflater.inflate(R.layout.item_carsearch, parent, false)
        // viewType is ignored and every row gets a ViewHolderSix, which is why onBindViewHolder
        // can cast without a check.
        return ViewHolderSix(view)
    }

    /**
     * A null list gives zero rows, so onBindViewHolder is only called when the list holds records.
     */
    override fun getItemCount(): Int = dataList?.size ?: 0

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val viewHolder = holder as ViewHolderSix
        viewHolder.outNumTv.text = dataList?.get(position)?.orderOutnum

        viewHolder.nameTv.text = dataList?.get(position)?.grainTypeName

        viewHolder.typeTv.text = dataList?.get(position)?.grainVarietyName

        viewHolder.timeTv.text = dataList?.get(position)?.orderYear

        // The net weight is turned into text and the ton unit 吨 is added, so a value that prints
        // as 32.5 shows as "32.5吨".
        viewHolder.bugTv.text = dataList?.get(position)?.carOutnet.toString() + "吨"

        viewHolder.pactTv.text = dataList?.get(position)?.orderContract

        viewHolder.classTv.text = dataList?.get(position)?.orderGraingrade

        viewHolder.warehouseTv.text = dataList?.get(position)?.depotName

        viewHolder.company1Tv.text = dataList?.get(position)?.sellUserName

        viewHolder.plateTv.text = dataList?.get(position)?.carLicense


        var carOutdate: String = "--"
        // isNullOrBlank treats a missing record, a null date and whitespace-only text the same
        // way, so all three show "--". Any other text is shown as it is.
        if (!dataList?.get(position)?.carOutdate.isNullOrBlank()) {
            carOutdate = dataList?.get(position)?.carOutdate.toString()
        }
        viewHolder.outTimeTv.text = carOutdate

        var carInDate: String = "--"
        if (!dataList?.get(position)?.carIndate.isNullOrBlank()) {
            carInDate = dataList?.get(position)?.carIndate.toString()
        }
        viewHolder.inTimeTv.text = carInDate

        // The listener keeps the position given at this bind. Binding the view again sets a new
        // listener, replacing the one from the row it showed before.
        viewHolder.detailTv.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                val intent = Intent(context, CarActivity::class.java)
                intent.putExtra(
                    AppConstant.item_to_CarActivity,
                    dataList?.get(position)?.carID)
                context.startActivity(intent)
            }
        })

        viewHolder.stateTv.text = dataList?.get(position)?.carLicense
        // The state text is drawn in this fixed color, which is set again on every bind.
        viewHolder.stateTv.setTextColor(Color.parseColor("#EB333D"))
    }

    /**
     * ButterKnife fills these fields from the generated binding. They are lateinit, so they stay
     * unset until the init block runs.
     */
    inner class ViewHolderSix(itemView: View) : ViewHolder(itemView) {

        //提货单号
        @BindView(R.id.carsearch_tv_title_value)
        lateinit var outNumTv: TextView

        @BindView(R.id.carsearch_tv_title_state)
        lateinit var stateTv: TextView
        //粮食种类
        @BindView(R.id.carsearch_tv_name)
        lateinit var nameTv: TextView
        //品种
        @BindView(R.id.carsearch_tv_type)
        lateinit var typeTv: TextView
        //年份
        @BindView(R.id.carsearch_tv_time)
        lateinit var timeTv: TextView
        //数量
        @BindView(R.id.carsearch_tv_num)
        lateinit var numTv: TextView
        //车牌号
        @BindView(R.id.carsearch_tv_plate)
        lateinit var plateTv: TextView
        //出库净重（吨）
        @BindView(R.id.carsearch_tv_value_buy)
        lateinit var bugTv: TextView
        //合同号
        @BindView(R.id.carsearch_tv_value_pact)
        lateinit var pactTv: TextView
        //等级
        @BindView(R.id.carsearch_tv_value_class)
        lateinit var classTv: TextView
        //仓库，仓房
        @BindView(R.id.carsearch_tv_value_warehouse)
        lateinit var warehouseTv: TextView
        //卖方
        @BindView(R.id.carsearch_tv_value_company1)
        lateinit var company1Tv: TextView
        //出库时间
        @BindView(R.id.carsearch_tv_value_outtime)
        lateinit var outTimeTv: TextView
        //入库时间
        @BindView(R.id.carsearch_tv_value_intime)
        lateinit var inTimeTv: TextView
        //详情
        @BindView(R.id.carsearch_tv_detail)
        lateinit var detailTv: TextView

        init {
            ButterKnife.bind(this, itemView)
        }
    }

    open class ViewHolder : RecyclerView.ViewHolder {
        constructor(itemView: View) : super(itemView)
    }
}
