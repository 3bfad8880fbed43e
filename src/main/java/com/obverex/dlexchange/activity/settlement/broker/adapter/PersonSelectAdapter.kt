/*
 * RecyclerView adapter that lists AllotHandlerBean entries, each row showing a state icon and the
 * agent's name with the phone in brackets. Every row is built from item_select_person as a
 * ViewHolderSix, and its fields are filled through ButterKnife. Taps do not change any state here:
 * they go to the OnItemSubmitClickedListener with a type code, 2 for the icon and 1 for the whole
 * row frame. Whatever updates isSelectCar has to call a notify method so the icon is redrawn.
 */
package com.obverex.dlexchange.activity.settlement.broker.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import butterknife.ButterKnife
import com.obverex.dlexchange.R
import com.obverex.dlexchange.activity.settlement.broker.bean.AllotHandlerBean

class PersonSelectAdapter() : RecyclerView.Adapter<PersonSelectAdapter.ViewHolder>() {

    /**
     * Only the secondary constructor sets this, and onBindViewHolder needs it to load the icons,
     * so it must be set before the first bind.
     */
    lateinit var context: Context
    private var listener: OnItemSubmitClickedListener? = null
    var dataList: List<AllotHandlerBean>? = null

    constructor(context: Context, dataList: List<AllotHandlerBean>?, listener: OnItemSubmitClickedListener) : this() {
        this.context = context
        this.dataList = dataList
        this.listener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(R.layout.item_select_person, parent, false)
        return ViewHolderSix(view)
    }

    override fun getItemCount(): Int {
        // A null list shows no rows.
        return if (dataList != null) dataList!!.size else 0
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // onCreateViewHolder only ever returns ViewHolderSix, so this cast matches every holder
        // the adapter makes.
        val viewHolder = holder as ViewHolderSix
        if (dataList != null) {
            val bean = dataList!![position]
            if (bean != null) {
                // isSelectCar alone picks the icon, so each bind redraws it from the bean rather
                // than keeping a recycled holder's old image.
                if (bean.isSelectCar) {
                    viewHolder.personStateIv.setImageDrawable(ContextCompat.getDrawable(context, R.mipmap.ic_js_xuanze))
                } else {
                    viewHolder.personStateIv.setImageDrawable(ContextCompat.getDrawable(context, R.mipmap.ic_js_buxuanze))
                }
                // For a name N and a phone P the row reads "N (P)".
                viewHolder.personMessageTv.text = bean.agentName + " (" + bean.agentPhone + ")"
            }
        }

        // The lambda captures the position it was bound with and reads dataList when tapped;
        // binding again replaces both click handlers.
        viewHolder.personStateIv.setOnClickListener {
            if (dataList != null && dataList!![position] != null) {
                listener?.onItemSubmitClicked(2, position, dataList!![position])
            }
        }
        viewHolder.itemFl.setOnClickListener {
            if (dataList != null) {
                val bean = dataList!![position]
                if (bean != null && listener != null)
                    listener!!.onItemSubmitClicked(1, position, bean)
            }
        }
    }

    open inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    inner class ViewHolderSix(itemView: View) : ViewHolder(itemView) {

        @BindView(R.id.item_select_car_fl_all)
        lateinit var itemFl: FrameLayout
        @BindView(R.id.item_select_person_iv_state)
        lateinit var personStateIv: ImageView
        @BindView(R.id.item_select_person_tv_message)
        lateinit var personMessageTv: TextView


        init {
            ButterKnife.bind(this, itemView)
        }
    }

    /**
     * type is 1 for a tap on the row frame and 2 for a tap on the state icon; data is the bean at
     * that position.
     */
    interface OnItemSubmitClickedListener {
        fun onItemSubmitClicked(type: Int, position: Int, data: AllotHandlerBean)
    }
}
