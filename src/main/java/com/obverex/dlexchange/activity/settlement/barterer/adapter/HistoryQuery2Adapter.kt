/*
 * Shows a list of HistoryQueryRecord items in a RecyclerView, one inflated row per record, and
 * turns each row's buttons into navigation. onBindViewHolder copies a record's texts and formatted
 * tonnages into the holder. It picks a status label and colour from outState, and shows or hides
 * the invoice, vehicle and search buttons based on the record's fields. Its click handlers use the
 * adapter's stored context to open a detail, vehicle or invoice screen, passing the record's
 * outID. The search button instead hands the row position to the listener set by
 * setOnSubmitListener. ButterKnife fills the holder's views when the holder is created.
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
import com.obverex.dlexchange.activity.settlement.barterer.BugCategoryActivity
import com.obverex.dlexchange.activity.settlement.barterer.CarDetailActivity
import com.obverex.dlexchange.activity.settlement.barterer.InvoiceCategoryActivity
import com.obverex.dlexchange.activity.settlement.barterer.SellCategoryActivity
import com.obverex.dlexchange.activity.settlement.barterer.bean.HistoryQueryRecord
import com.obverex.dlexchange.activity.settlement.broker.OutSettlement2Detail2Activity

import java.math.BigDecimal

class HistoryQuery2Adapter: RecyclerView.Adapter<HistoryQuery2Adapter.ViewHolder> {

    /**
     * Both must be assigned before the adapter is used: the no-argument constructor leaves them
     * unset, and getItemCount, binding or a click would then throw
     * UninitializedPropertyAccessException.
     */
    lateinit var dataList: List<HistoryQueryRecord>
    lateinit var context: Context

    constructor()

    /**
     * Optional; while it is null, taps on the search button do nothing.
     */
    private var listener: OnSubmitClickedListener? = null

    constructor(context: Context, dataList: List<HistoryQueryRecord>) : this() {
        this.context = context
        this.dataList = dataList
    }

    fun setOnSubmitListener(listener: OnSubmitClickedListener){
        this.listener = listener
    }

    /**
     * Every row uses the same layout, so viewType is ignored; attachToRoot is false because the
     * RecyclerView attaches the view itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view: View = inflater.inflate(R.layout.item_history_query2, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.tv1.text = dataList[position].orderOutnum
        holder.tv2.text = dataList[position].grainTypeStr//品种
        holder.tv3.text = dataList[position].grainVarietyStr//极别
        holder.addressTv.text = dataList[position].depotName
        holder.buyerTv.text = dataList[position].sellUserName
        // An outInvoice of 2 hides the invoice button; any other value shows it, which also
        // restores a recycled row that had it hidden.
        if(dataList[position].outInvoice == 2){
            holder.invoiceTv.visibility = View.GONE
        }else{
            holder.invoiceTv.visibility = View.VISIBLE
        }

        // For an outState outside 1..4 the text is cleared; the colour and carTv visibility are not
        // touched, so a recycled holder keeps those from the item it showed before.
        when(dataList[position].outState) {
            // States 1 and 2 share one colour and show the vehicle button; states 3 and 4 share
            // the other colour and hide it.
            1 -> {
                holder.orderTypeTv.text = "进行中"
                holder.orderTypeTv.setTextColor(Color.parseColor("#EB333D"))
                 holder.carTv.visibility = View.VISIBLE
            }
            3 -> {
                holder.orderTypeTv.text = "失败"
                holder.orderTypeTv.setTextColor(Color.parseColor("#3296FA"))
                holder.carTv.visibility = View.GONE
            }
            2 -> {
                holder.orderTypeTv.text = "成功"
                holder.orderTypeTv.setTextColor(Color.parseColor("#EB333D"))
                holder.carTv.visibility = View.VISIBLE
            }
            4 -> {
                holder.orderTypeTv.text = "撤销"
                holder.orderTypeTv.setTextColor(Color.parseColor("#3296FA"))
                holder.carTv.visibility = View.GONE
            }
            else -> holder.orderTypeTv.text = ""
        }

        holder.tv1.text = dataList[position].orderOutnum//订单编号
        // stripTrailingZeros followed by toPlainString drops trailing zeros without scientific
        // notation: 12.500 becomes "12.5吨", and 100.00, which stripTrailingZeros turns into 1E+2,
        // still prints as "100吨".
        holder.num1Tv.text = "${dataList[position].orderNumber.stripTrailingZeros().toPlainString()}吨"//委托数量
        holder.num2Tv.text = dataList[position].carrforwardNumber.stripTrailingZeros().toPlainString() + "吨"//结转数量
        holder.num3Tv.text = dataList[position].totalAmount.stripTrailingZeros().toPlainString() + "吨"//成交数量
        holder.num4Tv.text = dataList[position].restNumber.stripTrailingZeros().toPlainString() + "吨"//剩余数量

        // The sign is read from the formatted text: -3.20 gives "-3.2吨" and takes the fixed
        // colour, while zero and positive amounts take main_color.
        if(holder.num2Tv.text.toString().startsWith("-")){
            holder.num2Tv.setTextColor(Color.parseColor("#1CAA3C"))
        }else{
            holder.num2Tv.setTextColor(context.resources.getColor(R.color.main_color))
        }

        // The two compareTo-based tests together mean "not zero" regardless of scale, so 0.00
        // hides the search button just as 0 does, although equals() would not treat 0.00 as equal
        // to BigDecimal.ZERO.
        if(dataList[position].carrforwardNumber > BigDecimal.ZERO || dataList[position].carrforwardNumber < BigDecimal.ZERO){
            holder.tvSearch.visibility = View.VISIBLE
        }else{
            holder.tvSearch.visibility = View.GONE
        }

        // Each handler reads dataList at the position captured when the row was bound, and starts
        // activities through the adapter's context rather than the row view's.
        holder.detailTv.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {

                var intent = Intent(
                    context,
                    OutSettlement2Detail2Activity::class.java
                )


                // The detail screen receives the record's outID under the literal key "orderID",
                // unlike the other screens, which use AppConstant keys.
                intent.putExtra("orderID", dataList[position].outID)
                context.startActivity(intent)
            }
        })

        holder.carTv.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {

                var intent = Intent(
                    context,
                    CarDetailActivity::class.java
                )

                intent.putExtra(AppConstant.item_to_CarDetailActivity, dataList[position].outID)
                context.startActivity(intent)
            }
        })

        holder.invoiceTv.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {


                // activeUser is matched against the exact strings "1.0" and "2.0"; any other
                // value, or an outInvoicestate other than 1 or 2 under "2.0", makes the tap do
                // nothing.
                if(dataList[position].activeUser == "1.0"){
                    val intent = Intent(context, InvoiceCategoryActivity::class.java)
                    intent.putExtra(AppConstant.item_to_InvoiceCategoryActivity, dataList[position].outID)
                    context.startActivity(intent)
                }else if(dataList[position].activeUser == "2.0"){
                    if(dataList[position].outInvoicestate ==1){
                        val intent = Intent(context, SellCategoryActivity::class.java)
                        intent.putExtra(AppConstant.item_to_SellCategoryActivity, dataList[position].outID)
                        context.startActivity(intent)
                    }else if(dataList[position].outInvoicestate ==2){
                        val intent = Intent(context, BugCategoryActivity::class.java)
                        intent.putExtra(AppConstant.out_to_BugCategoryActivity_Type, 0)
                        intent.putExtra(AppConstant.out_to_BugCategoryActivity_OutId, dataList[position].outID)
                        context.startActivity(intent)
                    }
                }


            }
        })

        holder.tvSearch.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Only the bound position is passed, not the record itself.
                listener?.onSubmitClicked(position)
            }
        })
    }

    /**
     * ButterKnife.bind in init fills every lateinit field below through the generated binding,
     * which throws if a view is missing, so all fields are set before onBindViewHolder reads them.
     */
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

        @BindView(R.id.settlementapply_tv_car)
        lateinit var carTv: TextView

        @BindView(R.id.settlementapply_tv_detail)
        lateinit var detailTv: TextView

        @BindView(R.id.settlementapply_tv_search)
        lateinit var tvSearch: TextView

        @BindView(R.id.settlementapply_tv_invoice)
        lateinit var invoiceTv: TextView

        init {
            ButterKnife.bind(this, itemView)
        }
    }

    /**
     * Callback for the search button; it receives the adapter position that was bound to the
     * tapped row.
     */
    interface OnSubmitClickedListener{
        abstract fun onSubmitClicked(position: Int)
    }
}
