/*
 * Shows a list of OutInOrderRecord rows in a RecyclerView, each row inflated from item_outinorder
 * and held by a ViewHolderSix whose views ButterKnife fills. onBindViewHolder first copies the
 * record's text fields into the row. It then uses userRole, outStep and outMytake to decide which
 * action labels (outTv, changeTv, detailTv, sureTv) are visible, and what status title and colour
 * the row shows. Taps on the row and on its action labels go to the single
 * OnItemSubmitClickedListener, with an integer code for the action and the record at that
 * position.
 */
package com.obverex.dlexchange.activity.settlement.barterer.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView
import butterknife.ButterKnife

import com.obverex.dlexchange.R
import com.obverex.dlexchange.activity.settlement.barterer.bean.OutInOrderRecord

/**
 * With the no-argument constructor, context stays unset and listener stays null, so taps reach no
 * one. Only the three-argument form gives an adapter that reports clicks.
 */
class OutInOrderAdapter : RecyclerView.Adapter<OutInOrderAdapter.ViewHolder> {
    lateinit var context: Context
    /**
     * Nullable. A null list is shown as zero rows by getItemCount.
     */
    var dataList: List<OutInOrderRecord>? = null

    constructor()

    constructor(
        context: Context,
        dataList: List<OutInOrderRecord>?,
        listener: OnItemSubmitClickedListener
    ) : this() {
        this.context = context
        this.dataList = dataList
        this.listener = listener
    }

    /**
     * Although declared after the secondary constructor, this initialiser runs first, as part of
     * the primary constructor that this() delegates to. The listener assigned in the secondary
     * constructor's body is therefore not overwritten by this null.
     */
    private var listener: OnItemSubmitClickedListener? = null

    /**
     * There is only one row type, so viewType is ignored and every row is a ViewHolderSix. Passing
     * false for attachToRoot leaves attaching the row to the RecyclerView.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {

        val mInflater = LayoutInflater.from(parent.context)
        var viewHolder: ViewHolder? = null
        var view = mInflater.inflate(R.layout.item_outinorder, parent, false)
        viewHolder = ViewHolderSix(view)
        return viewHolder
    }

    override fun getItemCount(): Int {
        // A null list gives 0, so no bind is ever requested against it.
        return dataList?.size ?: 0
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Smart-cast so the ViewHolderSix fields can be read. It holds because onCreateViewHolder
        // only ever creates ViewHolderSix.
        holder as OutInOrderAdapter.ViewHolderSix

        holder.outNumTv?.text = dataList?.get(position)?.orderOutnum
        holder.nameTv?.text = dataList?.get(position)?.grainTypeName
        holder.typeTv?.text = dataList?.get(position)?.grainVarietyName
        holder.timeTv?.text = dataList?.get(position)?.orderYear
        holder.numTv?.text = dataList?.get(position)?.outNumber.toString() + "吨"
        // stripTrailingZeros then toPlainString drops zero decimals without switching to exponent
        // form. For example, 12.500 becomes "12.5", and 100.00 becomes "100" rather than "1E+2".
        holder.buyTv?.text =
            dataList?.get(position)?.orderNumber?.stripTrailingZeros()?.toPlainString() + "吨"
        holder.totalNumTv?.text =
            dataList?.get(position)?.totalAmount?.stripTrailingZeros()?.toPlainString() + "吨"
        holder.surplusNumTv?.text =
            dataList?.get(position)?.outResidualnumber?.stripTrailingZeros()?.toPlainString() + "吨"
        // Any orderType other than "1", null included, gets the second label.
        holder.classTv?.text = if (dataList?.get(position)?.orderType == "1") "场内交易" else "场外交收"
        holder.warehouseTv?.text = dataList?.get(position)?.depotName
        holder.company1Tv?.text = dataList?.get(position)?.sellUserName
        holder.dateTv?.text =
            dataList?.get(position)?.outOutdate


        // 如果是买方看到的
        if (dataList?.get(position)?.userRole == "buyer") {
            // Each step branch sets the visibility of all four action labels itself, because a
            // recycled row still carries the previous record's state.
            when (dataList?.get(position)?.outStep) {
                // Step 1 hides sureTv, since a recycled row may still show a confirm button from
                // an earlier bind.
                1 -> {
                    holder.outTv?.text = "重新申请"
                    holder.outTv?.visibility = View.VISIBLE
                    holder.sureTv?.visibility = android.view.View.GONE
                    holder.detailTv?.text = "撤单"
                    holder.detailTv?.visibility = View.VISIBLE
                    holder.changeTv?.text = "修改提货密码"
                    holder.changeTv?.visibility = View.VISIBLE
                }
                // Same detailTv and changeTv labels as step 1, but outTv is hidden as well as
                // sureTv.
                2,4,5,6 -> {
                    holder.detailTv?.text = "撤单"
                    holder.detailTv?.visibility = View.VISIBLE
                    holder.changeTv?.text = "修改提货密码"
                    holder.changeTv?.visibility = View.VISIBLE
                    holder.outTv?.visibility = android.view.View.GONE
                    holder.sureTv?.visibility = android.view.View.GONE
                }
                // This is the only step that shows sureTv. Tapping it reports code 5.
                3 -> {
                    holder.sureTv?.text = "确认报价"
                    holder.sureTv?.visibility = View.VISIBLE
                    holder.detailTv?.text = "撤单"
                    holder.detailTv?.visibility = View.VISIBLE
                    holder.changeTv?.text = "修改提货密码"
                    holder.changeTv?.visibility = View.VISIBLE
                    holder.outTv?.visibility = android.view.View.GONE
                }
                // At step 7 only detailTv is shown; outTv, changeTv and sureTv are hidden. Other
                // outMytake values hide detailTv as well.
                7 -> {
                    holder.outTv?.visibility = android.view.View.GONE
                    holder.changeTv?.visibility = android.view.View.GONE
                    holder.sureTv?.visibility = android.view.View.GONE
                    // outMytake "1" and "2" give the same label. With that label, a tap on
                    // detailTv reports code 4 instead of 3.
                    if (dataList?.get(position)?.outMytake == "1") {
                        holder.detailTv?.text = "入库"
                        holder.detailTv?.visibility = View.VISIBLE
                    }else if (dataList?.get(position)?.outMytake == "2") {
                        holder.detailTv?.text = "入库"
                        holder.detailTv?.visibility = View.VISIBLE
                    } else {
                        holder.detailTv?.visibility = android.view.View.GONE
                    }
                }
            }
        } else {
            // Non-buyers, including records with a null userRole, see none of the four action
            // labels.
            holder.detailTv?.visibility = android.view.View.GONE
            holder.outTv?.visibility = android.view.View.GONE
            holder.changeTv?.visibility = android.view.View.GONE
            holder.sureTv?.visibility = android.view.View.GONE
        }


        // outMytake "1" takes precedence over the step, so the title is the same whatever outStep
        // holds.
        if (dataList?.get(position)?.outMytake == "1") {
            holder.tvTitleState?.text = "买方自提"
            holder.tvTitleState?.setTextColor(Color.parseColor("#666666"))
        }else {
            when (dataList?.get(position)?.outStep) {
                1 -> {
                    holder.tvTitleState?.text = "经纪人驳回"
                    holder.tvTitleState?.setTextColor(Color.parseColor("#999999"))
                }
                // At step 2 the title is set only when outMytake is "2". Otherwise the title is
                // cleared.
                2 -> {
                    if (dataList?.get(position)?.outMytake == "2") {
                        holder.tvTitleState?.text = "服务费待确认"
                        holder.tvTitleState?.setTextColor(Color.parseColor("#EB333D"))

                    } else {
                        holder.tvTitleState?.text = ""
                    }
                }
                3 -> {
                    holder.tvTitleState?.text = "买方确认报价"
                    holder.tvTitleState?.setTextColor(Color.parseColor("#3296FA"))
                }
                // Steps 4 and 5 show the same title and colour.
                4 -> {
                    holder.tvTitleState?.text = "经纪人分配执行经纪人"
                    holder.tvTitleState?.setTextColor(Color.parseColor("#2BBFE9"))
                }
                5 -> {
                    holder.tvTitleState?.text = "经纪人分配执行经纪人"
                    holder.tvTitleState?.setTextColor(Color.parseColor("#2BBFE9"))
                }
                6 -> {
                    holder.tvTitleState?.text = "承储库确认密码"
                    holder.tvTitleState?.setTextColor(Color.parseColor("#E63911"))

                }
                7 -> {
                    holder.tvTitleState?.text = "出库中"
                    holder.tvTitleState?.setTextColor(Color.parseColor("#19B97E"))

                }
            }
        }

        // Listeners are set again on every bind. Each one captures the position of this bind and
        // replaces the listener left from an earlier record.
        holder.outTv?.setOnClickListener {
            listener?.onItemSubmitClicked(2, dataList?.get(position)!!)
        }

        // The change-password label reports code 1, and the outTv label above reports code 2.
        holder.changeTv?.setOnClickListener {
            listener?.onItemSubmitClicked(1, dataList?.get(position)!!)
        }
        // The code depends on the label set during bind: "撤单" sends 3, "入库" sends 4, and any other
        // label sends nothing.
        holder.detailTv?.setOnClickListener {
            // 仅在买方可以看到
            if (holder.detailTv?.text == "撤单") {
                listener?.onItemSubmitClicked(3, dataList?.get(position)!!)
            }
            if (holder.detailTv?.text == "入库") {

                listener?.onItemSubmitClicked(4, dataList?.get(position)!!)
            }
        }

        holder.sureTv?.setOnClickListener {
            listener?.onItemSubmitClicked(5, dataList?.get(position)!!)
        }

        // A tap on the row container outside the action labels sends code 6.
        holder.cl_all?.setOnClickListener { listener?.onItemSubmitClicked(6, dataList?.get(position)!!) }
    }


    /**
     * The init block binds through the matching _ViewBinding class, so every lateinit field is set
     * before onCreateViewHolder returns this holder.
     */
    inner class ViewHolderSix(itemView: View) : ViewHolder(itemView) {
        @BindView(R.id.outinorder_cl_all)
        lateinit var cl_all: ConstraintLayout

        @BindView(R.id.outinorder_tv_title_value)
        lateinit var outNumTv: TextView

        @BindView(R.id.outinorder_tv_title_state)
        lateinit var tvTitleState: TextView

        @BindView(R.id.outinorder_tv_name)
        lateinit var nameTv: TextView

        @BindView(R.id.outinorder_tv_type)
        lateinit var typeTv: TextView

        @BindView(R.id.outinorder_tv_time)
        lateinit var timeTv: TextView

        @BindView(R.id.outinorder_tv_num)
        lateinit var numTv: TextView

        @BindView(R.id.outinorder_tv_value_buy)
        lateinit var buyTv: TextView

        @BindView(R.id.outinorder_tv_total_num)
        lateinit var totalNumTv: TextView

        @BindView(R.id.outinorder_tv_value_class)
        lateinit var classTv: TextView

        @BindView(R.id.outinorder_tv_value_warehouse)
        lateinit var warehouseTv: TextView

        @BindView(R.id.outinorder_tv_surplus_num)
        lateinit var surplusNumTv: TextView

        @BindView(R.id.outinorder_tv_value_company1)
        lateinit var company1Tv: TextView

        @BindView(R.id.outinorder_tv_date)
        lateinit var dateTv: TextView

        @BindView(R.id.outinorder_tv_out)
        lateinit var outTv: TextView

        @BindView(R.id.outinorder_tv_change)
        lateinit var changeTv: TextView

        @BindView(R.id.outinorder_tv_detail)
        lateinit var detailTv: TextView

        @BindView(R.id.outinorder_tv_sure)
        lateinit var sureTv: TextView

        init {
            ButterKnife.bind(this, itemView)
        }
    }

    /**
     * Open base type that the adapter is declared with. Because it is inner, every holder keeps a
     * reference to its adapter.
     */
    open inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    /**
     * Codes passed as type: 1 changeTv, 2 outTv, 3 or 4 detailTv depending on its label, 5 sureTv,
     * 6 the whole row.
     */
    interface OnItemSubmitClickedListener {
        /**
         * 列表项中提交按钮点击之后的回调
         */
        fun onItemSubmitClicked(type: Int, data: OutInOrderRecord)
    }
}
