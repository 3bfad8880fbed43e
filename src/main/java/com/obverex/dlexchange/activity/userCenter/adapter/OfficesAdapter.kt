/*
 * Shows office records in a RecyclerView, one row per OfficesBean, and every row uses the same
 * layout and ViewHolderSix. onCreateViewHolder inflates the row and wraps it in ViewHolderSix,
 * whose init binds its text views. onBindViewHolder casts the holder back to ViewHolderSix and
 * fills in the title, the contact line, the address and a city summary. A null list counts as zero
 * rows.
 */
package com.obverex.dlexchange.activity.userCenter.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import butterknife.ButterKnife
import com.obverex.dlexchange.R
import com.obverex.dlexchange.bean.OfficesBean

class OfficesAdapter() : RecyclerView.Adapter<OfficesAdapter.ViewHolder>() {

    /**
     * Set only by the secondary constructor; the no-argument constructor leaves it unset.
     */
    lateinit var context: Context
    var dataList: List<OfficesBean>? = null

    constructor(context: Context, dataList: List<OfficesBean>?) : this() {
        this.context = context
        this.dataList = dataList
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view: View = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_offices, parent, false)
        // Every view type gets ViewHolderSix, and onBindViewHolder relies on this when it casts
        // the holder.
        return ViewHolderSix(view)
    }

    inner class ViewHolderSix(itemView: View) : ViewHolder(itemView) {
        @BindView(R.id.item_offices_tv_title)
        lateinit var tv_title: TextView

        @BindView(R.id.item_offices_tv_staff)
        lateinit var tv_staff: TextView

        @BindView(R.id.item_offices_tv_content)
        lateinit var tv_content: TextView

        @BindView(R.id.item_offices_tv_place)
        lateinit var tv_place: TextView



        init {
            ButterKnife.bind(this, itemView)
        }
    }

    override fun getItemCount(): Int {
        return dataList?.size ?: 0
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        (holder as ViewHolderSix).run {
            // With a null list nothing is set, and the row keeps its previous text.
            dataList?.get(position)?.let { bean ->
                //网点分布
                tv_title.text = bean.departmentName
                tv_staff.text = "负责人：${bean.managerName} ${bean.managerPhone}"
                tv_place.text = bean.departmentAdress.toString()

                // With an empty city list tv_content is cleared so a recycled row's cities are not
                // shown.
                if (bean.cityList.isNotEmpty()){
                    // Builds one block per city: the city name, then its counties joined by "|" on
                    // the next line. For city A with counties x and y, and city B with none, the
                    // result is "A\nx|y\n\nB\n". Blocks are separated by a blank line, and a
                    // trailing newline remains.
                    var cityItem = ""
                    bean.cityList.forEach {
                        var item = it.city.toString()
                        if (it.countyList.size > 0){
                            item += "\n"
                            it.countyList.forEachIndexed { p, county ->
                                item += if (p == 0){ county.county.toString() }else{ "|" + county.county.toString() }
                            }
                        }
                        if (cityItem.isNotBlank()){
                            item = cityItem + "\n" + item
                        }
                        cityItem = item + "\n"

                    }
                    tv_content.text=cityItem
                }else{
                    tv_content.text = ""
                }
            }
        }
    }

    open inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

}
