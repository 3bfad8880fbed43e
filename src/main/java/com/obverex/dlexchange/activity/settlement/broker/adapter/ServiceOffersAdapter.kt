/*
 * Shows a list of ServiceOffersRecord entries in a RecyclerView, one item_serviceoffers row per
 * record in dataList. onCreateViewHolder always builds a ViewHolderSix, whose init fills its
 * TextViews through ButterKnife. onBindViewHolder casts each holder back to that type and copies
 * the record at that position into the texts. It also styles and enables the out button from
 * outStep. Clicking the out button opens ConfirmOfferActivity with the whole record, and clicking
 * detail opens OutSettlement2Detail2Activity with the record's outID. context must be assigned
 * before any row is bound.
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
import com.obverex.dlexchange.activity.settlement.broker.ConfirmOfferActivity
import com.obverex.dlexchange.activity.settlement.broker.OutSettlement2Detail2Activity
import com.obverex.dlexchange.activity.settlement.broker.bean.ServiceOffersRecord

class ServiceOffersAdapter() : RecyclerView.Adapter<ServiceOffersAdapter.ViewHolder>() {
    /**
     * The no-argument constructor leaves this unset, so binding a row without assigning it throws
     * UninitializedPropertyAccessException when the text colour is read.
     */
    lateinit var context: Context
    /**
     * The secondary constructor stores the caller's list object itself, so the row count and bound
     * data follow that list.
     */
    var dataList: MutableList<ServiceOffersRecord> = mutableListOf()

    constructor(context: Context, dataList: MutableList<ServiceOffersRecord>) : this() {
        this.context = context
        this.dataList = dataList
    }

    /**
     * Open base type so the adapter can be declared over ViewHolder while every created holder is
     * the ViewHolderSix subtype.
     */
    open inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    inner class ViewHolderSix(itemView: View) : ViewHolder(itemView) {

        @BindView(R.id.serviceoffers_tv_title_value)
        lateinit var outNumTv: TextView
        @BindView(R.id.serviceoffers_tv_name)
        lateinit var nameTv: TextView
        @BindView(R.id.serviceoffers_tv_type)
        lateinit var typeTv: TextView
        @BindView(R.id.serviceoffers_tv_num)
        lateinit var numTv: TextView
        @BindView(R.id.serviceoffers_tv_date)
        lateinit var dateTv: TextView
        @BindView(R.id.serviceoffers_tv_value_buy)
        lateinit var bugTv: TextView
        @BindView(R.id.serviceoffers_tv_value_class)
        lateinit var classTv: TextView
        @BindView(R.id.serviceoffers_tv_value_place)
        lateinit var placeTv: TextView
        @BindView(R.id.serviceoffers_tv_out)
        lateinit var outTv: TextView
        @BindView(R.id.serviceoffers_tv_detail)
        lateinit var detailTv: TextView

        /**
         * Runs before the holder is returned, so the lateinit fields are set before any bind; a
         * layout lacking one of the ids fails here.
         */
        init {
            ButterKnife.bind(this, itemView)
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view: View = inflater.inflate(R.layout.item_serviceoffers, parent, false)
        // viewType is ignored, and the cast in onBindViewHolder depends on every holder being this
        // type.
        return ViewHolderSix(view)
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val viewHolderSix: ViewHolderSix = holder as ViewHolderSix
        // Only outStep 2 gives the highlighted, enabled button. Any other value greys it out and
        // disables it, so taps on it do not reach the click listener set below.
        if (dataList.get(position).outStep == 2) {
            viewHolderSix.outTv.setBackgroundResource(R.drawable.settlementchild_price_back)
            viewHolderSix.outTv.setTextColor(context.resources.getColor(R.color.main_color))
            viewHolderSix.outTv.setEnabled(true)
        } else {
            viewHolderSix.outTv.setBackgroundResource(R.drawable.cornor_13_gray_2)
            viewHolderSix.outTv.setTextColor(context.resources.getColor(R.color.white))
            viewHolderSix.outTv.setEnabled(false)
        }
        viewHolderSix.outNumTv.text = dataList.get(position).orderOutnum
        viewHolderSix.nameTv.text = dataList.get(position).grainTypeStr
        viewHolderSix.typeTv.text = dataList.get(position).grainVarietyStr
        // Label prefix plus the raw outNumber with a tonne unit, for example 30 becomes the prefix
        // followed by "30 吨".
        viewHolderSix.numTv.text = "合计申请数量：" + dataList.get(position).outNumber + " 吨"
        viewHolderSix.bugTv.text = dataList.get(position).buyUserName
        viewHolderSix.classTv.text = dataList.get(position).depotName
        viewHolderSix.placeTv.text = dataList.get(position).depotArr
        viewHolderSix.dateTv.text = "申请日期：" + dataList.get(position).crttime
        // Listeners are replaced on every bind because holders are recycled, and each one captures
        // the position it was bound with.
        viewHolderSix.outTv.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                val intent: Intent = Intent(context, ConfirmOfferActivity::class.java)
                // The whole record goes in as an extra, so ServiceOffersRecord must fit one of
                // Intent's Parcelable or Serializable putExtra overloads.
                intent.putExtra(AppConstant.item_to_ConfirmOfferActivity, dataList.get(position))
                context.startActivity(intent)
            }
        })
        viewHolderSix.detailTv.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                val intent: Intent = Intent(context, OutSettlement2Detail2Activity::class.java)
                // Only the record's id is passed here, under the "orderID" key that the detail
                // screen reads.
                intent.putExtra("orderID", dataList.get(position).outID)
                context.startActivity(intent)
            }
        })
    }
}
