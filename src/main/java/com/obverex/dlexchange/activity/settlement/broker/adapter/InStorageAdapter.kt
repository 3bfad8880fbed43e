/*
 * Shows in-storage records as RecyclerView rows, all inflated from one layout and held by
 * ViewHolderSix. ButterKnife fills the holder's TextView fields when the holder is built.
 * onBindViewHolder copies the record at the row's position into those fields and attaches two
 * click handlers, which start screens through the adapter's context.
 */
package com.obverex.dlexchange.activity.settlement.broker.adapter

import android.content.Context
import android.content.Intent
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast

import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView
import butterknife.ButterKnife

import com.obverex.app.AppConstant
import com.obverex.dlexchange.R
import com.obverex.dlexchange.activity.settlement.broker.InTaskActivity
import com.obverex.dlexchange.activity.settlement.broker.OutSettlement2Detail2Activity
import com.obverex.dlexchange.activity.settlement.broker.bean.InStorageRecord

class InStorageAdapter : RecyclerView.Adapter<InStorageAdapter.ViewHolder> {
    var dataList: List<InStorageRecord>?=null
    lateinit var context: Context

    /**
     * This constructor leaves context unset, so it must be assigned before any row is clicked;
     * reading the lateinit property earlier throws.
     */
    constructor(){

    }

    constructor(context: Context, dataList: List<InStorageRecord>?){
        this.context=context
        this.dataList=dataList
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val context = parent.context
        val inflater = LayoutInflater.from(context)
        val view = inflater.inflate(R.layout.item_instorage, parent, false)

        // Every row gets the same holder type whatever viewType is, which the cast in
        // onBindViewHolder depends on.
        return ViewHolderSix(view)
    }

    override fun getItemCount(): Int {
        // A null dataList yields zero rows.
        if (dataList != null)
            return dataList!!.size
        else
            return 0
    }

    override fun onBindViewHolder(holder: InStorageAdapter.ViewHolder, position: Int) {
        val viewHolderSix = holder as ViewHolderSix
        viewHolderSix.outNumTv!!.text = dataList?.get(position)?.orderOutnum
        viewHolderSix.nameTv!!.text =dataList?.get(position)?.grainTypeStr
        viewHolderSix.typeTv!!.text =dataList?.get(position)?.grainVarietyStr
        // Quantities get a unit suffix through a string template, so orderNumber 30 shows as "30
        // 吨", while a null record or number shows as "null 吨".
        viewHolderSix.numTv!!.text = "${dataList?.get(position)?.orderNumber} 吨"
        viewHolderSix.bugTv!!.text =dataList?.get(position)?.buyUserName
        viewHolderSix.classTv!!.text =dataList?.get(position)?.depotName
        viewHolderSix.sellTv!!.text =dataList?.get(position)?.sellUserName
        viewHolderSix.dateTv!!.text =dataList?.get(position)?.outOutdate
        viewHolderSix.residueTv!!.text = "${dataList?.get(position)?.restNumber} 吨"
        // Both listeners look up dataList at the bound position only when clicked, so replacing
        // the list without rebinding makes a click use whatever record now sits at that index.
        viewHolderSix.outTv!!.setOnClickListener({
            // The task screen can only be opened for records whose outStep is 7
            if (dataList?.get(position)?.outStep==7) {
                val intent = Intent(context, InTaskActivity::class.java)
                // The cast passes a null record through as null, but throws if the record is not
                // Parcelable.
                intent.putExtra(AppConstant.item_to_InTaskActivity, dataList?.get(position) as Parcelable?)
                context.startActivity(intent)
            } else {
                Toast.makeText(context, "当前状态不可操作", Toast.LENGTH_SHORT).show()
            }
        })
        viewHolderSix.detailTv!!.setOnClickListener({
            val intent = Intent(context, OutSettlement2Detail2Activity::class.java)
            // The detail screen receives only outID, under the key "orderID", not the whole
            // record.
            intent.putExtra("orderID", dataList?.get(position)?.outID)
            context.startActivity(intent)
        })
    }

    /**
     * The open base type keeps the adapter's generic parameter fixed while rows actually use the
     * ViewHolderSix subclass.
     */
    open inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    inner class ViewHolderSix (itemView: View) : ViewHolder(itemView) {
        @BindView(R.id.instorage_tv_title_value)
        lateinit var outNumTv: TextView
        @BindView(R.id.instorage_tv_name)
        lateinit var nameTv: TextView
        @BindView(R.id.instorage_tv_type)
        lateinit var typeTv: TextView
        @BindView(R.id.instorage_tv_num)
        lateinit var numTv: TextView
        @BindView(R.id.instorage_tv_value_buy)
        lateinit var bugTv: TextView
        @BindView(R.id.instorage_tv_value_class)
        lateinit var classTv: TextView
        @BindView(R.id.instorage_tv_value_residue)
        lateinit var residueTv: TextView
        @BindView(R.id.instorage_tv_value_sell)
        lateinit var sellTv: TextView
        @BindView(R.id.instorage_tv_out)
        lateinit var outTv: TextView
        @BindView(R.id.instorage_tv_date)
        lateinit var dateTv: TextView
        @BindView(R.id.instorage_tv_detail)
        lateinit var detailTv: TextView

        /**
         * Binding runs in init, so the lateinit fields are set before onBindViewHolder reads them.
         */
        init {
            ButterKnife.bind(this, itemView)
        }
    }

}
