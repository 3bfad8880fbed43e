/*
 * Lists price entries in a RecyclerView. Each row shows a name, a location built from province,
 * city and county, a price and a comparison value. The price and comparison are coloured by the
 * entry's subtract value. Tapping a row passes that row's HomePricesBean to the
 * OnItemClickedListener given to the constructor. Rows are inflated from item_food_infor, and
 * their fields are bound by ButterKnife in ViewHolder.
 */
package com.obverex.dlexchange.activity.home.fragment.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView
import butterknife.ButterKnife

import com.obverex.dlexchange.R
import com.obverex.dlexchange.bean.HomePricesBean

/**
 * The no-argument constructor leaves the lateinit dataList and context unset. getItemCount,
 * onCreateViewHolder and onBindViewHolder read them, so they must be assigned before use, as the
 * secondary constructor does.
 */
class FoodInforAdapter() : RecyclerView.Adapter<FoodInforAdapter.ViewHolder>() {

    lateinit var dataList: List<HomePricesBean>
    lateinit var context: Context
    private var listener: OnItemClickedListener? = null
    private var accepted: Boolean = false

    constructor(context: Context, dataList: List<HomePricesBean>, listener: OnItemClickedListener) : this() {
        this.context = context
        this.dataList = dataList
        this.listener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.item_food_infor, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.foodNameTv.text = dataList[position].grainIDStr
        // The three parts are joined with no separator between them.
        holder.foodAddressTv.text = dataList[position].dataProvince + dataList[position].dataCity + dataList[position].dataCounty
        // Drops trailing zeros without exponent notation: 12.500 becomes "12.5", and 1200, which
        // stripTrailingZeros turns into 1.2E+3, prints as "1200".
        holder.foodPriceTv.text = dataList[position].dataMainmaxprice.stripTrailingZeros().toPlainString()
        holder.priceComparisonTv.text = dataList[position].multiply

        // The values "-1", "0" and "1" each pick one colour for both the price and comparison
        // texts; any other value leaves their current colour unchanged.
        when (dataList[position].subtract) {
            "-1" -> {
                holder.foodPriceTv.setTextColor(context.resources.getColor(R.color.green_5))
                holder.priceComparisonTv.setTextColor(context.resources.getColor(R.color.green_5))
            }
            "0" -> {
                holder.foodPriceTv.setTextColor(context.resources.getColor(R.color.register_text_color))
                holder.priceComparisonTv.setTextColor(context.resources.getColor(R.color.register_text_color))
            }
            "1" -> {
                holder.foodPriceTv.setTextColor(context.resources.getColor(R.color.main_color))
                holder.priceComparisonTv.setTextColor(context.resources.getColor(R.color.main_color))
            }
        }
        holder.foodAllLl.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                // Uses the position captured at bind time, and does nothing when no listener is
                // set.
                listener?.onItemClicked(dataList[position])
            }

        })

    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        @BindView(R.id.food_all_ll)
        lateinit var foodAllLl: LinearLayout
        @BindView(R.id.food_name_tv)
        lateinit var foodNameTv: TextView

        @BindView(R.id.food_address_tv)
        lateinit var foodAddressTv: TextView

        @BindView(R.id.food_price_tv)
        lateinit var foodPriceTv: TextView

        @BindView(R.id.price_comparison_tv)
        lateinit var priceComparisonTv: TextView


        init {
            // Fills the @BindView fields from the inflated row; they are lateinit, so nothing may
            // read them before this runs.
            ButterKnife.bind(this, itemView)
        }

    }


    interface OnItemClickedListener {
        fun onItemClicked(data: HomePricesBean)

    }

}
