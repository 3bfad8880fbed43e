/*
 * Shows settlement records as RecyclerView rows and routes taps on each row's buttons to other
 * screens or to a registered callback. Rows are inflated from one layout, and ButterKnife binds
 * their views when each holder is created. onBindViewHolder then sets the texts, colors and button
 * visibility from the record at that position. Three buttons start activities with values from the
 * record, while the search button passes the position to the listener set through
 * setOnSubmitListener. Both context and dataList must be assigned before the list asks for its
 * size or rows.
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
import com.obverex.dlexchange.activity.agentFunction.OutSettlementDetailActivity
import com.obverex.dlexchange.activity.cdManagement.OutSettlement2DetailActivity
import com.obverex.dlexchange.activity.settlement.barterer.CarSearchActivity
import com.obverex.dlexchange.activity.settlement.barterer.SettlementApplyActivity
import com.obverex.dlexchange.activity.settlement.barterer.bean.Record

import java.math.BigDecimal

class SettlementApply2Adapter() : RecyclerView.Adapter<SettlementApply2Adapter.ViewHolder>() {
    /**
     * Declared lateinit so the no-argument constructor can exist; reading either property before
     * assignment throws UninitializedPropertyAccessException, for example getItemCount on an
     * adapter built with the empty constructor.
     */
    lateinit var dataList: List<Record>
    lateinit var context: Context

    constructor(context: Context, dataList: List<Record>) : this() {
        this.context = context
        this.dataList = dataList
    }

    /**
     * Optional; while null, taps on the search button do nothing.
     */
    private var listener: OnSubmitClickedListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SettlementApply2Adapter.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // attachToRoot is false because RecyclerView adds the row to its parent itself.
        val view: View = inflater.inflate(R.layout.item_settlementapply2, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount() = dataList.size

    override fun onBindViewHolder(holder: SettlementApply2Adapter.ViewHolder, position: Int) {

        // Kotlin's > on BigDecimal uses compareTo, so a surplus of 0.00 counts as zero here.
        if (dataList[position].orderSurplusNumber > BigDecimal.ZERO){
            holder.outTv.visibility=View.VISIBLE
        }else{
            holder.outTv.visibility=View.GONE
        }
        holder.tv1.text = dataList[position].orderOutnum
        holder.tv2.text = dataList[position].grainTypeName
        holder.tv3.text = dataList[position].grainVarietyName
        holder.addressTv.text = dataList[position].depotName
        holder.buyerTv.text = dataList[position].sellUserName
        // Only state 2 gets the first label and color; every other value, including 0, gets the
        // second.
        if (dataList[position].orderApartState == 2){
            holder.orderTypeTv.text = "已完成"
            holder.orderTypeTv.setTextColor(Color.parseColor("#EB333D"))
        }else{
            holder.orderTypeTv.text = "未完成"
            holder.orderTypeTv.setTextColor(Color.parseColor("#3296FA"))
        }
        // Runs after the surplus check, so outTv's final visibility comes from the state: 0 shows
        // outTv and hides carTv, and any other value shows carTv and hides outTv.
        if (dataList[position].orderApartState == 0){
            holder.carTv.visibility = View.GONE
            holder.outTv.visibility = View.VISIBLE
        }else{
            holder.carTv.visibility = View.VISIBLE
            holder.outTv.visibility = View.GONE
        }
        holder.tv1.text = dataList[position].orderOutnum
        // stripTrailingZeros followed by toPlainString gives short text without exponent form:
        // 12.500 becomes 12.5, while 100 strips to 1E+2 and is printed back as 100. The unit
        // suffix is then appended.
        holder.num1Tv.text = "${dataList[position].orderNumber.stripTrailingZeros().toPlainString()}吨"
        holder.num2Tv.text = "${dataList[position].carrforwardNumber.stripTrailingZeros().toPlainString()}吨"
        holder.num3Tv.text = "${dataList[position].totalAmount.stripTrailingZeros().toPlainString()}吨"
        holder.num4Tv.text = "${dataList[position].restNumber.stripTrailingZeros().toPlainString()}吨"
        // The sign is read from the rendered text: a carry-forward of -2.50 renders with a leading
        // minus and gets the literal color, while zero or positive values use the main_color
        // resource.
        if (holder.num2Tv.text.toString().startsWith("-")){
            holder.num2Tv.setTextColor(Color.parseColor("#1CAA3C"))
        }else{
            holder.num2Tv.setTextColor(context.resources.getColor(R.color.main_color))
        }
        // The search button shows for any nonzero carry-forward, positive or negative, and is
        // hidden only when the value compares equal to zero.
        if (dataList[position].carrforwardNumber > BigDecimal.ZERO) {
            holder.tvSearch.visibility = View.VISIBLE
        } else if (dataList[position].carrforwardNumber < BigDecimal.ZERO) {
            holder.tvSearch.visibility = View.VISIBLE
        } else {
            holder.tvSearch.visibility = View.GONE
        }
        // Passes the whole record as an extra, so Record must be a type that Intent.putExtra
        // accepts, such as Serializable or Parcelable.
        holder.outTv.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                val intent = Intent(context, SettlementApplyActivity::class.java)
                intent.putExtra(AppConstant.item_to_SettlementApplyActivity, dataList[position])
                context.startActivity(intent)
            }
        })
        holder.detailTv.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                // Chooses the detail screen by state at tap time: 0 opens
                // OutSettlementDetailActivity and any other value opens
                // OutSettlement2DetailActivity, and both receive only the order ID.
                if (dataList[position].orderApartState == 0){
                    val intent = Intent(context, OutSettlementDetailActivity::class.java)
                    intent.putExtra("orderID", dataList[position].orderID)
                    context.startActivity(intent)
                }else{
                    val intent = Intent(context, OutSettlement2DetailActivity::class.java)
                    intent.putExtra("orderID", dataList[position].orderID)
                    context.startActivity(intent)
                }
            }
        })
        holder.carTv.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                val intent = Intent(context, CarSearchActivity::class.java)
                intent.putExtra("orderContract", dataList[position].orderContract)
                intent.putExtra("orderType", dataList[position].orderOutstate)
                intent.putExtra("orderID", dataList[position].orderID)
                context.startActivity(intent)
            }
        })

        holder.tvSearch.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // The listener receives the position captured when this row was bound.
                listener?.onSubmitClicked(position)
            }

        })
    }

    fun setOnSubmitListener(listener: OnSubmitClickedListener) {
        this.listener = listener
    }

    interface OnSubmitClickedListener {
        fun onSubmitClicked(position: Int)
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        @BindView(R.id.settlementapply_tv_title_value)
        lateinit var tv1: TextView

        @BindView(R.id.order_type_tv)
        lateinit var orderTypeTv: TextView

        @BindView(R.id.settlementapply_tv_name)
        lateinit var tv2: TextView

        @BindView(R.id.settlementapply_tv_type)
        lateinit var tv3: TextView

        @BindView(R.id.settlementapply_tv_value_buy)
        lateinit var num1Tv: TextView

        @BindView(R.id.settlementapply_tv_value_pact)
        lateinit var num2Tv: TextView

        @BindView(R.id.num3_tv)
        lateinit var num3Tv: TextView

        @BindView(R.id.num4_tv)
        lateinit var num4Tv: TextView


        @BindView(R.id.settlementapply_tv_value_warehouse)
        lateinit var addressTv: TextView

        @BindView(R.id.settlementapply_tv_value_company1)
        lateinit var buyerTv: TextView

        @BindView(R.id.settlementapply_tv_out)
        lateinit var outTv: TextView

        @BindView(R.id.settlementapply_tv_car)
        lateinit var carTv: TextView

        @BindView(R.id.settlementapply_tv_detail)
        lateinit var detailTv: TextView

        @BindView(R.id.settlementapply_tv_search)
        lateinit var tvSearch: TextView

        init {
            ButterKnife.bind(this, itemView)
        }

    }
}
