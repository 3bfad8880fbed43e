/*
 * Shows a list of settlement order records in a RecyclerView, with one item_settlementapply row
 * per Record. onCreateViewHolder always builds a ViewHolderSix, whose views ButterKnife fills.
 * onBindViewHolder casts back to that subtype and copies the record's fields into its text views.
 * The out button passes its row position to a listener registered through setOnSubmitListener. The
 * detail button starts OutSettlement2Activity with the contract and trade type as extras.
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

import com.obverex.dlexchange.R
import com.obverex.dlexchange.activity.settlement.barterer.OutSettlement2Activity
import com.obverex.dlexchange.activity.settlement.barterer.bean.Record

class SettlementApplyAdapter() : RecyclerView.Adapter<SettlementApplyAdapter.ViewHolder>() {

    var dataList: List<Record>? = null
     /**
      * Used only to start the detail activity. The no-argument constructor leaves it unset, so
      * only instances built with the secondary constructor can handle a detail click.
      */
     lateinit var context :Context
    private var listener :OnSubmitClickedListener ? = null

    constructor(context: Context,dataList: List<Record>?):this(){
        this.context = context
        this.dataList = dataList
    }
    fun setOnSubmitListener(listener: OnSubmitClickedListener){
        this.listener =listener
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater: LayoutInflater = LayoutInflater.from(parent.context)

        val view: View = inflater.inflate(R.layout.item_settlementapply, parent, false)
        // Every row uses ViewHolderSix, so onBindViewHolder can cast without checking the view
        // type.
        return ViewHolderSix(view)
    }

    override fun getItemCount(): Int {
       // A null list gives 0 rows, so onBindViewHolder is never reached with a null list.
       return dataList?.size ?:0
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        (holder as ViewHolderSix).run {
            outNumTv.text= dataList?.get(position)?.orderContract
            nameTv.text = dataList?.get(position)?.grainTypeName
            typeTv.text =dataList?.get(position)?.grainVarietyName
            timeTv.text = dataList?.get(position)?.orderYear
            // stripTrailingZeros followed by toPlainString trims the decimal: 12.500 prints as
            // 12.5, and 100.00 prints as 100 rather than 1E+2.
            numTv.text = "数量："+dataList?.get(position)?.orderNumber?.stripTrailingZeros()?.toPlainString()+" 吨"
            // A missing grade is shown as "--" instead of an empty cell.
            bugTv.text= if (dataList?.get(position)?.orderGbgrade ==null)"--" else dataList?.get(position)?.orderGbgrade
            // When the deal number is null, the Elvis fallback supplies 0, so the cell reads 0吨.
            pactTv.text =( dataList?.get(position)?.orderDealnumber?.stripTrailingZeros()?.toPlainString()?:0).toString()+"吨"
            // orderOutstate 1 gets the 场内交易 label in blue. Any other value, null included, gets
            // the 场外交收 label in red.
            if (dataList?.get(position)?.orderOutstate==1){//1:场内交易
                orderTypeTv.text="场内交易"
                orderTypeTv.setTextColor(Color.parseColor("#3296FA"))
            }else{
                orderTypeTv.text="场外交收"
                orderTypeTv.setTextColor(Color.parseColor("#EB333D"))
            }

            warehouseTv.text=dataList?.get(position)?.depotName
            company1Tv.text = dataList?.get(position)?.sellUserName
            // The out button shows only when orderContractState is 1. GONE also removes it from
            // the layout, so hidden rows leave no gap.
            if ( dataList?.get(position)?.orderContractState ==1 ){
                outTv.visibility=View.VISIBLE
            }else{
                outTv.visibility=View.GONE
            }
            // The lambda captures the position from this bind. A null listener makes the click do
            // nothing.
            outTv.setOnClickListener {
                listener?.onSubmitClicked(position)
            }
            detailTv.setOnClickListener {
                // A missing contract is sent as an empty string, and a missing trade type as -1.
                context.startActivity(Intent(context,OutSettlement2Activity::class.java).apply { putExtra("orderContract",dataList?.get(position)?.orderContract?:"") }.apply { putExtra("orderType",dataList?.get(position)?.orderOutstate?:-1)  })
            }
        }
    }
    interface OnSubmitClickedListener{
        fun onSubmitClicked(position: Int)
    }


    /**
     * An open base type, so the adapter's generic parameter can name it while every row actually
     * uses the ViewHolderSix subclass.
     */
    open inner class ViewHolder: RecyclerView.ViewHolder{
        constructor(itemView: View) : super(itemView)
    }

    inner class ViewHolderSix(itemView: View) :ViewHolder(itemView){
        @BindView(R.id.settlementapply_tv_title_value)
        lateinit var outNumTv :TextView
        @BindView(R.id.settlementapply_tv_name)
        lateinit var nameTv :TextView
        @BindView(R.id.settlementapply_tv_type)
        lateinit var typeTv :TextView
        @BindView(R.id.settlementapply_tv_time)
        lateinit var timeTv :TextView
       @BindView(R.id.settlementapply_tv_num)
        lateinit var  numTv :TextView
        @BindView(R.id.settlementapply_tv_value_buy)
       lateinit var bugTv :TextView
       @BindView(R.id.settlementapply_tv_value_pact)
       lateinit var pactTv :TextView
        @BindView(R.id.settlementapply_tv_value_warehouse)
        lateinit var warehouseTv :TextView

       @BindView(R.id.settlementapply_tv_value_company1)
      lateinit var  company1Tv :TextView
       @BindView(R.id.settlementapply_tv_out)
                lateinit var outTv :TextView
        @BindView(R.id.order_type_tv)
        lateinit var orderTypeTv :TextView
       @BindView(R.id.settlementapply_tv_detail)
                lateinit var detailTv :TextView

        /**
         * Fills the lateinit view fields from itemView. onBindViewHolder reads them, so this must
         * run before the holder is first bound.
         */
        init {
            ButterKnife.bind(this,itemView)
        }
    }


}
