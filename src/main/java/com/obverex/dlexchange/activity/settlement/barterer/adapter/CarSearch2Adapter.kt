/*
 * Lists CarSearch2Bean records. Each row shows the plate, the outbound weight and date, the
 * inbound weight and date, and a detail link. The link opens CarActivity and passes the record's
 * carID under AppConstant.item_to_CarActivity. Both properties are lateinit and only the secondary
 * constructor sets them. An adapter built with the no-arg constructor therefore throws as soon as
 * the list is counted or bound.
 */
package com.obverex.dlexchange.activity.settlement.barterer.adapter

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
import com.obverex.dlexchange.activity.settlement.barterer.CarActivity
import com.obverex.dlexchange.activity.settlement.barterer.bean.CarSearch2Bean

class CarSearch2Adapter() : RecyclerView.Adapter<CarSearch2Adapter.ViewHolder>() {
    lateinit var context: Context
    /**
     * This list is non-null, unlike CarItemAdapter's, so getItemCount reads its size directly with
     * no fallback to 0.
     */
    lateinit var dataList: List<CarSearch2Bean>

    constructor(context: Context, dataList: List<CarSearch2Bean>) : this() {
        this.context = context
        this.dataList = dataList
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val context = parent.context
        val layoutInflater = LayoutInflater.from(context)
        val v = layoutInflater.inflate(R.layout.item_car_search_2, parent, false)
        return ViewHolder(v)
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.carLicenseTv?.text = "车牌号:${dataList[position].carLicense}"
        // stripTrailingZeros followed by toPlainString drops trailing zeros without using exponent
        // notation. For example, 12.500 shows as "12.5吨", and 10.00 shows as "10吨" instead of
        // "1E+1吨".
        holder.tv1?.text="${dataList[position].carOutnet.stripTrailingZeros().toPlainString()}吨"
        holder.tv2?.text=dataList[position].carOutdate
        holder.tv3?.text="${dataList[position].carInnet.stripTrailingZeros().toPlainString()}吨"
        holder.tv4?.text=dataList[position].carIndate
        holder.detailTv.setOnClickListener {
            // The activity is started from the context given to the constructor, not from the
            // parent view's context.
            val intent = Intent(context, CarActivity::class.java)
            intent.putExtra(AppConstant.item_to_CarActivity, dataList[position].carID)
            context.startActivity(intent)
        }
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        @BindView(R.id.settlementapply_tv_title_odd)
        lateinit var carLicenseTv: TextView
        @BindView(R.id.settlementapply_tv_value_buy)
        lateinit var tv1: TextView
        @BindView(R.id.settlementapply_tv_value_pact)
        lateinit var tv2: TextView
        @BindView(R.id.num3_tv)
        lateinit var tv3: TextView
        @BindView(R.id.num4_tv)
        lateinit var tv4: TextView
        @BindView(R.id.settlementapply_tv_detail)
        lateinit var detailTv: TextView

        /**
         * Binding in init fills the six lateinit views before onBindViewHolder first reads them.
         */
        init {
            ButterKnife.bind(this, itemView)
        }
    }
}
