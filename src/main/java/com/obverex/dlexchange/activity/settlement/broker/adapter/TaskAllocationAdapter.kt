/*
 * Fills a RecyclerView with task-allocation records, one item_taskallocation row per
 * TaskAllocationRecord. onCreateViewHolder always builds a ViewHolderSix, whose init binds its
 * TextView fields before onBindViewHolder casts the holder and fills them. Binding copies record
 * fields into text and replaces the state label and colour when outStep is 4 or 5. It also wires
 * two taps: one passes the whole record to AllotHandlerActivity as a Parcelable extra, the other
 * passes outID as "orderID" to OutSettlement2Detail2Activity.
 */
package com.obverex.dlexchange.activity.settlement.broker.adapter

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView
import butterknife.ButterKnife

import com.obverex.app.AppConstant
import com.obverex.dlexchange.R
import com.obverex.dlexchange.activity.settlement.broker.AllotHandlerActivity
import com.obverex.dlexchange.activity.settlement.broker.OutSettlement2Detail2Activity
import com.obverex.dlexchange.activity.settlement.broker.bean.TaskAllocationRecord

/**
 * describe: 任务分配adapter
 */
class TaskAllocationAdapter constructor() : RecyclerView.Adapter<TaskAllocationAdapter.ViewHolder>() {
    /**
     * Set only by the secondary constructor and read only when a row is tapped; a tap on an
     * adapter built with the empty constructor throws UninitializedPropertyAccessException.
     */
    lateinit var context: Context
    /**
     * A null list counts as zero rows.
     */
    var dataList: List<TaskAllocationRecord>? = null

    constructor(context: Context, dataList: List<TaskAllocationRecord>?) : this() {
        this.context = context
        this.dataList = dataList
    }

    /**
     * Open base type so the adapter's generic type can cover ViewHolderSix.
     */
    open inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    inner class ViewHolderSix(itemView: View) : ViewHolder(itemView) {
        @BindView(R.id.taskallocation_tv_title_value)
        lateinit var outNumTv: TextView
        @BindView(R.id.taskallocation_tv_name)
        lateinit var nameTv: TextView
        @BindView(R.id.taskallocation_tv_type)
        lateinit var typeTv: TextView
        @BindView(R.id.taskallocation_tv_num)
        lateinit var numTv: TextView
        @BindView(R.id.taskallocation_tv_value_buy)
        lateinit var bugTv: TextView
        @BindView(R.id.taskallocation_tv_value_class)
        lateinit var classTv: TextView
        @BindView(R.id.taskallocation_tv_state)
        lateinit var stateTv: TextView
        @BindView(R.id.taskallocation_tv_date)
        lateinit var dateTv: TextView
        @BindView(R.id.taskallocation_tv_out)
        lateinit var outTv: TextView
        @BindView(R.id.taskallocation_tv_detail)
        lateinit var detailTv: TextView

        /**
         * Binding must run here, because reading a lateinit field before it is assigned throws.
         */
        init {
            ButterKnife.bind(this, itemView)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TaskAllocationAdapter.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view: View
        // attachToRoot is false because RecyclerView attaches rows itself; the parent is passed so
        // the row's layout params are resolved.
        view = inflater.inflate(R.layout.item_taskallocation, parent, false)
        return ViewHolderSix(view)
    }

    override fun getItemCount(): Int {
        // For example, a null list gives 0 and a three-record list gives 3.
        return if (dataList == null) 0 else dataList!!.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The cast holds only because onCreateViewHolder returns nothing but ViewHolderSix; any
        // other holder type would throw ClassCastException.
        val six =holder as ViewHolderSix
        six.outNumTv.text = dataList?.get(position)?.orderOutnum
        six.nameTv.text = dataList?.get(position)?.grainTypeName
        six.typeTv.text = dataList?.get(position)?.grainVarietyName
        // If the list or outNumber is null, toString on the null gives "null", so the row reads
        // "null 吨".
        six.numTv.text = dataList?.get(position)?.outNumber.toString() + " 吨"
        six.bugTv.text = dataList?.get(position)?.buyUserName
        six.classTv.text = dataList?.get(position)?.depotName
        // The seller name stays only when outStep is neither 4 nor 5.
        six.stateTv.text = dataList?.get(position)?.sellUserName
        six.dateTv.text = dataList?.get(position)?.outOutdate
        // No other branch sets the colour, so a recycled row keeps the colour from its last bind.
        if(dataList?.get(position)?.outStep==4){
            six.stateTv.text = "出库"
            six.stateTv.setTextColor(Color.parseColor("#EB333D"))
        }else if(dataList?.get(position)?.outStep==5){
            six.stateTv.text = "入库"
            six.stateTv.setTextColor(Color.parseColor("#098DFF"))
        }
        // Both listeners keep the position from bind time but read dataList when tapped.
        six.outTv.setOnClickListener(object : View.OnClickListener{
            override fun onClick(view: View) {
                val intent = Intent(context, AllotHandlerActivity::class.java)
                // On a tap, the record must be Parcelable or the cast throws; a null record is
                // passed as a null extra.
                intent.putExtra(AppConstant.item_to_AllotHandlerActivity, dataList?.get(position)  as Parcelable?)
                context.startActivity(intent)
            }
        })
        six.detailTv.setOnClickListener(object : View.OnClickListener{
            override fun onClick(view: View) {
                val intent = Intent(context, OutSettlement2Detail2Activity::class.java)
                // This is null when the list or the record is missing.
                val orderID = dataList?.get(position)?.outID
                intent.putExtra("orderID",orderID)
                context.startActivity(intent)
            }
        })

    }

}
