/*
 * RecyclerView adapter that renders the fragment's record list. The item count follows the list
 * passed to the constructor. getItemViewType picks which layout onCreateViewHolder inflates,
 * giving a ViewHolderTitle or a ViewHolderValue. Both holders bind their views with ButterKnife in
 * their constructors, so the BindView fields are set before onBindViewHolder reads them.
 */
package com.obverex.dlexchange.activity.quotation.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView
import butterknife.ButterKnife

import com.obverex.dlexchange.R
import com.obverex.dlexchange.activity.quotation.bean.SelfSelectionRecord

/*
 * 自选adapter
 */
class SelfSelectionAdapter : RecyclerView.Adapter<SelfSelectionAdapter.ViewHolder> {

    lateinit var context: Context
    var dataList: List<SelfSelectionRecord>? = null
    private var TYPE_TITLE: Int = 0//标题
    private val TYPE_VALUE = 1
    private lateinit var listener: OnItemFormClickedListener

    /**
     * Delegates to the empty constructor, then keeps the caller's list reference. Later changes to
     * that list appear after a notify call.
     */
    constructor(context: Context, listener: OnItemFormClickedListener, dataList: List<SelfSelectionRecord>?) : this() {
        this.context = context
        this.listener = listener
        this.dataList = dataList

    }

    constructor() {
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val context = parent.context
        val inflater = LayoutInflater.from(context)
        // Any viewType other than TYPE_TITLE gets the value layout.
        if (viewType == TYPE_TITLE) {
            val view = inflater.inflate(R.layout.item_selfselection_title, parent, false)
            return ViewHolderTitle(view)
        } else {
            val view = inflater.inflate(R.layout.item_selfselection_value, parent, false)
            return ViewHolderValue(view)
        }
    }

    /**
     * A null list counts as zero rows.
     */
    override fun getItemCount(): Int {
        dataList?.let {
            return it.size
        }
        return 0
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Dispatches on the holder's runtime class, which matches the layout chosen in
        // onCreateViewHolder.
        when (holder) {
            is ViewHolderTitle -> {

            }
            is ViewHolderValue -> {
                holder.tv_name.text = "鲜苹果"
                holder.tv_id.text = "2266553"
                holder.tv_price.text = "2200"
                holder.tv_change.text = "180"
                holder.tv_num.text = "666888"
            }
        }
    }

    /**
     * Every position reports TYPE_VALUE, so each row is inflated from item_selfselection_value.
     */
    override open fun getItemViewType(position: Int): Int {
        return TYPE_VALUE
    }

    public interface OnItemFormClickedListener {
        fun OnItemFormClicked(pos: Int)
    }

    /**
     * A common base, so onCreateViewHolder can return either subclass as the adapter's declared
     * holder type.
     */
    open inner class ViewHolder : RecyclerView.ViewHolder {
        constructor(itemView: View) : super(itemView)

    }

    inner class ViewHolderTitle : ViewHolder {

        constructor(itemView: View) : super(itemView) {
            ButterKnife.bind(this, itemView)
        }

    }

    inner class ViewHolderValue : ViewHolder {
        @BindView(R.id.selfselection_tv_name)
        lateinit var tv_name: TextView
        @BindView(R.id.selfselection_tv_id)
        lateinit var tv_id: TextView
        @BindView(R.id.selfselection_tv_price)
        lateinit var tv_price: TextView
        @BindView(R.id.selfselection_tv_change)
        lateinit var tv_change: TextView
        @BindView(R.id.selfselection_tv_num)
        lateinit var tv_num: TextView

        constructor(itemView: View) : super(itemView) {
            ButterKnife.bind(this, itemView)

        }

    }

}
