/*
 * Shows outbound-storage records in a RecyclerView, one inflated row per record. The adapter
 * always creates ViewHolderSix, whose views are filled by the generated binding as the holder is
 * built. onBindViewHolder then copies record fields into the row and sets two click handlers. The
 * task button opens the task screen only when outStep is 7 and shows a short message otherwise.
 * The detail button always opens the detail screen.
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
import com.obverex.dlexchange.activity.settlement.broker.OutSettlement2Detail2Activity
import com.obverex.dlexchange.activity.settlement.broker.OutTaskActivity
import com.obverex.dlexchange.activity.settlement.broker.bean.OutStorageRecord

class OutStorageAdapter() : RecyclerView.Adapter<OutStorageAdapter.ViewHolder>() {
    /**
     * Set only by the two-argument constructor. After the no-argument constructor it stays
     * uninitialized, and the click handlers would throw when they start an activity.
     */
    lateinit var context: Context
    /**
     * May be null, which the adapter treats as an empty list.
     */
    var dataList: List<OutStorageRecord>? = null

    open class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    inner class ViewHolderSix(itemView: View) : ViewHolder(itemView) {
        @BindView(R.id.outstorage_tv_title_value)
        lateinit var outNumTv: TextView

        @BindView(R.id.outstorage_tv_name)
        lateinit var nameTv: TextView

        @BindView(R.id.outstorage_tv_type)
        lateinit var typeTv: TextView

        @BindView(R.id.outstorage_tv_num)
        lateinit var numTv: TextView

        @BindView(R.id.outstorage_tv_date)
        lateinit var dateTv: TextView

        @BindView(R.id.outstorage_tv_value_buy)
        lateinit var bugTv: TextView

        @BindView(R.id.outstorage_tv_value_class)
        lateinit var classTv: TextView

        @BindView(R.id.outstorage_tv_value_sell)
        lateinit var sellTv: TextView

        @BindView(R.id.outstorage_tv_out)
        lateinit var outTv: TextView

        @BindView(R.id.outstorage_tv_detail)
        lateinit var detailTv: TextView

        /**
         * Fills the lateinit fields at once, so they are ready before onBindViewHolder reads them.
         */
        init {
            ButterKnife.bind(this, itemView)
        }
    }
    constructor(context: Context, dataList: List<OutStorageRecord>?) : this() {
        this.context = context
        this.dataList = dataList
    }

    override fun getItemCount(): Int {
        // A null list gives 0 rows.
        return dataList?.size ?: 0
    }

    /**
     * viewType is ignored, so every holder is a ViewHolderSix, and that is why the cast in
     * onBindViewHolder succeeds.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_outstorage, parent, false)
        return ViewHolderSix(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        var holder = holder
            holder = holder as ViewHolderSix //出库
            holder.outNumTv.text = dataList?.get(position)?.orderOutnum
            holder.nameTv.text = dataList?.get(position)?.grainTypeStr
            holder.typeTv.text = dataList?.get(position)?.grainVarietyStr
            // stripTrailingZeros then toPlainString drop padding zeros without scientific
            // notation, so 12.500 gives 12.5 and 100.00 gives 100.
            holder.numTv.text = "合计申请数量：" + dataList?.get(position)?.outNumber?.stripTrailingZeros()?.toPlainString() + " 吨"
            holder.bugTv.text = dataList?.get(position)?.buyUserName
            holder.classTv.text = dataList?.get(position)?.depotName
            holder.sellTv.text = dataList?.get(position)?.sellUserName
            holder.dateTv.text = dataList?.get(position)?.outOutdate
            holder.outTv.setOnClickListener(object : View.OnClickListener {
                // Reads dataList at the position captured at bind time, so a tap uses whatever
                // record sits at that index then.
                override fun onClick(v: View?) {
                    //跳转出库任务界面 新界面
                    if (dataList?.get(position) != null && dataList?.get(position)?.outStep == 7) {
                        val intent = Intent(context, OutTaskActivity::class.java)
                        // The record is cast to Parcelable, so OutStorageRecord must implement it
                        // for this extra to work.
                        intent.putExtra(AppConstant.item_to_OutTaskActivity, dataList?.get(
                            position) as Parcelable?)
                        context.startActivity(intent)
                    } else {
                        Toast.makeText(context, "当前状态不可操作", Toast.LENGTH_SHORT).show()
                    }
                }
            })
            holder.detailTv.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    val intent = Intent(context, OutSettlement2Detail2Activity::class.java)
                    // Only outID goes to the detail screen, under the key orderID.
                    intent.putExtra("orderID", dataList?.get(position)?.outID)
                    context.startActivity(intent)
                }
            })

    }
}
