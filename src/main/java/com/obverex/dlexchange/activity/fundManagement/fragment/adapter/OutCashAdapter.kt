/*
 * Shows a list of money records as rows in a RecyclerView and opens a detail screen when a row is
 * tapped. Rows are inflated from item_out_cash, and ButterKnife finds their views in the holder's
 * init block. onBindViewHolder then fills those views from the record at that position. The
 * record's dealType (1, 2 or 3) picks the type label and its color. Together with state (1 or 2),
 * it also picks which of the pay and paid views is visible and which activity a tap starts,
 * passing the record under a per-activity key from AppConstant.
 */
package com.obverex.dlexchange.activity.fundManagement.fragment.adapter

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView
import butterknife.ButterKnife

import com.obverex.app.AppConstant
import com.obverex.dlexchange.R
import com.obverex.dlexchange.activity.fundManagement.PaidDetailsActivity
import com.obverex.dlexchange.activity.fundManagement.PaymentDetailActivity
import com.obverex.dlexchange.activity.fundManagement.PaymentForGoodsActivity
import com.obverex.dlexchange.activity.fundManagement.ServiceChargeActivity
import com.obverex.dlexchange.activity.fundManagement.bean.MoneyRecord

class OutCashAdapter : RecyclerView.Adapter<OutCashAdapter.ViewHolder> {

    /**
     * Used both to inflate rows and to start activities from row taps. The list is read directly
     * at each bind and tap, so changes to it show only after the RecyclerView is told to rebind.
     */
    lateinit var context: Context
    lateinit var dataList: List<MoneyRecord>

    /**
     * Leaves context and dataList unset. Any call to getItemCount, onCreateViewHolder or
     * onBindViewHolder before both are assigned throws UninitializedPropertyAccessException.
     */
    constructor()

    constructor(context: Context, dataList: List<MoneyRecord>) : this() {
        this.context = context
        this.dataList = dataList
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // Inflating with attachToRoot false gives the row the parent's layout params but leaves
        // attaching it to the RecyclerView.
        val view: View = LayoutInflater.from(context).inflate(R.layout.item_out_cash, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Only dealType 1, 2 and 3 are handled. For any other value, the label, its color and the
        // two status views keep whatever the recycled holder last showed.
        when (dataList[position].dealType) {
            1 -> {
                holder.typeTv.text = "货款"
                holder.typeTv.setTextColor(Color.parseColor("#3296FA"))
                holder.payTv.visibility = View.GONE
                holder.paiedTv.visibility = View.GONE
            }

            2 -> {
                holder.typeTv.text = "手续费"
                holder.typeTv.setTextColor(Color.parseColor("#EB333D"))
                // State 1 shows the pay view and state 2 shows the paid view. Any other state sets
                // neither, so the visibility stays as it was on the recycled row.
                if (dataList[position].state == 1) {
                    holder.payTv.visibility = View.VISIBLE
                    holder.paiedTv.visibility = View.GONE
                }
                if (dataList[position].state == 2) {
                    holder.payTv.visibility = View.GONE
                    holder.paiedTv.visibility = View.VISIBLE
                }
            }

            3 -> {
                holder.typeTv.text = "服务费"
                holder.typeTv.setTextColor(Color.parseColor("#4C69E4"))
                // Same state rule as type 2, with a different label and color.
                if (dataList[position].state == 1) {
                    holder.payTv.visibility = View.VISIBLE
                    holder.paiedTv.visibility = View.GONE
                }
                if (dataList[position].state == 2) {
                    holder.payTv.visibility = View.GONE
                    holder.paiedTv.visibility = View.VISIBLE
                }
            }
        }
        holder.contractNumberTv.text = dataList[position].contractid
        holder.goodsTv.text = dataList[position].grainTypeName
        holder.goodsTypeTv.text = dataList[position].grainVarietyName
        holder.yearTv.text = dataList[position].orderYear
        // stripTrailingZeros followed by toPlainString drops trailing zeros without scientific
        // notation. For example, 12.500 shows as 12.5 and 100.00 as 100, where stripTrailingZeros
        // alone would print 1E+2.
        holder.weightTv.text =
            dataList[position].apartMaxton.stripTrailingZeros().toPlainString()
        // Each of these four rows prefixes a fixed label to the record's value. A null value would
        // be rendered as the text null by string concatenation.
        holder.tv1.text = "国标等级：" + dataList[position].orderGbgrade
        holder.tv2.text = "出库单号：" + dataList[position].orderOutnum
        holder.tv3.text = "付款方：" + dataList[position].outUserName
        holder.tv4.text = "收款方：" + dataList[position].inUserName
        holder.moneyTv.text = dataList[position].money.stripTrailingZeros().toPlainString()
        holder.timeTv.text = dataList[position].crttime
        // This value replaces the contractid set on the same view above, so orderContract is the
        // number the row actually shows.
        val orderContract: String = dataList[position].orderContract
        holder.contractNumberTv.text = orderContract

        // A new listener is set on every bind, replacing the one from the holder's previous row.
        // It reads dataList at the position captured during this bind, not the holder's current
        // adapter position.
        holder.ll_all.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // Tap routing follows the display rules. Type 1 always opens
                // PaymentForGoodsActivity, and types 2 and 3 depend on state. Any other type or
                // state does nothing on tap.
                when (dataList[position].dealType) {
                    1 -> {
                        val intent: Intent =
                            Intent(context, PaymentForGoodsActivity::class.java)
                        intent.putExtra(
                            AppConstant.item_to_PaymentForGoodsActivity,
                            dataList[position]
                        )
                        context.startActivity(intent)
                    }

                    2 -> {
                        if (dataList[position].state == 1) {
                            val intent: Intent =
                                Intent(context, ServiceChargeActivity::class.java)
                            intent.putExtra(
                                AppConstant.item_to_ServiceChargeActivity,
                                dataList[position]
                            )
                            context.startActivity(intent)
                        }
                        if (dataList[position].state == 2) {
                            val intent: Intent =
                                Intent(context, ServiceChargeActivity::class.java)
                            intent.putExtra(
                                AppConstant.item_to_ServiceChargeActivity,
                                dataList[position]
                            )
                            // Both states of type 2 open ServiceChargeActivity with the same
                            // record. Only state 2 adds this boolean extra set to true, which is
                            // the single difference that screen receives.
                            intent.putExtra("boolean", true)
                            context.startActivity(intent)
                        }
                    }

                    // Type 3 splits across two activities: state 1 opens PaymentDetailActivity and
                    // state 2 opens PaidDetailsActivity, each with its own AppConstant key.
                    3 -> {
                        if (dataList[position].state == 1) {
                            val intent: Intent =
                                Intent(context, PaymentDetailActivity::class.java)
                            intent.putExtra(
                                AppConstant.item_to_PaymentDetailActivity,
                                dataList[position]
                            )
                            context.startActivity(intent)
                        }
                        if (dataList[position].state == 2) {
                            val intent: Intent =
                                Intent(context, PaidDetailsActivity::class.java)
                            intent.putExtra(
                                AppConstant.item_to_PaidDetailsActivity,
                                dataList[position]
                            )
                            context.startActivity(intent)
                        }
                    }
                }

            }

        })
    }

    /**
     * Its properties are lateinit because ButterKnife assigns them after construction. Reading one
     * after unbind has cleared it throws UninitializedPropertyAccessException.
     */
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        @BindView(R.id.item_out_cash_ll_all)
        lateinit var ll_all: LinearLayout

        @BindView(R.id.contract_number_tv)
        lateinit var contractNumberTv: TextView

        @BindView(R.id.type_tv)
        lateinit var typeTv: TextView

        @BindView(R.id.goods_tv)
        lateinit var goodsTv: TextView

        @BindView(R.id.goods_type_tv)
        lateinit var goodsTypeTv: TextView

        @BindView(R.id.year_tv)
        lateinit var yearTv: TextView

        @BindView(R.id.weight_tv)
        lateinit var weightTv: TextView

        @BindView(R.id.tv_1)
        lateinit var tv1: TextView

        @BindView(R.id.tv_2)
        lateinit var tv2: TextView

        @BindView(R.id.tv_3)
        lateinit var tv3: TextView

        @BindView(R.id.tv_4)
        lateinit var tv4: TextView

        @BindView(R.id.money_tv)
        lateinit var moneyTv: TextView

        @BindView(R.id.time_tv)
        lateinit var timeTv: TextView

        @BindView(R.id.pay_tv)
        lateinit var payTv: TextView

        @BindView(R.id.paied_tv)
        lateinit var paiedTv: TextView

        /**
         * Runs as part of construction, so every holder returned by onCreateViewHolder already has
         * all fifteen views set before onBindViewHolder touches them.
         */
        init {
            ButterKnife.bind(this, itemView)
        }

    }

}
