/*
 * Shows a list of brokers in a RecyclerView. Each row is inflated from item_broder and shows a
 * circle-cropped photo loaded with Glide, plus a name and a phone number. Every adapter callback
 * reads context and dataList, so both must be set before the adapter is attached. Each ViewHolder
 * fills its three view fields in init through ButterKnife.bind, which runs the
 * BrokerAdapter$ViewHolder_ViewBinding class.
 */
package com.obverex.dlexchange.activity.cdManagement.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView
import butterknife.ButterKnife

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.obverex.dlexchange.R
import com.obverex.dlexchange.bean.AgentuserAgent

class BrokerAdapter : RecyclerView.Adapter<BrokerAdapter.ViewHolder> {
    /**
     * The adapter reads this list but never changes it. Reading it before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var dataList: List<AgentuserAgent>
    lateinit var context: Context

    /**
     * This constructor leaves both lateinit fields unset, so the caller must assign them itself.
     */
    constructor()

    constructor(context: Context, dataList: List<AgentuserAgent>) : this() {
        this.context = context
        this.dataList = dataList
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.item_broder, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        // An empty list gives zero rows, so onBindViewHolder is never called.
        return dataList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Glide is tied to the stored context rather than to the holder's view.
        Glide.with(context)
                .load(dataList[position].agentPhoto)
                .apply(RequestOptions.bitmapTransform(CircleCrop()))//圆形头像
                .into(holder.headView!!)
        // Each !! throws NullPointerException if binding left the field null, for example after
        // unbind.
        holder.nameTv!!.text = dataList[position].agentName
        holder.phoneTv!!.text = dataList[position].agentPhone

    }


    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        @BindView(R.id.head_view)
        var headView: ImageView? = null
        @BindView(R.id.broker_name_tv)
        var nameTv: TextView? = null
        @BindView(R.id.broker_phone_tv)
        var phoneTv: TextView? = null

        init {
            // This must run before any binding, because onBindViewHolder relies on these fields
            // being filled.
            ButterKnife.bind(this, itemView)

        }
    }

}
