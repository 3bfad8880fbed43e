/*
 * Lists the pay records for the apartID passed in the launching Intent, in a vertical
 * RecyclerView. init reads the extra, builds the list around dataList, shows a progress dialog and
 * asks the presenter for records. The success callback replaces the contents of dataList and tells
 * the adapter to redraw. The failure callback shows the message in a snackbar, and both callbacks
 * close the dialog.
 */
package com.obverex.dlexchange.activity.transactionFunction

import android.view.View
import android.widget.ImageView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView
import butterknife.OnClick

import com.obverex.dlexchange.R
import com.obverex.dlexchange.activity.base.BaseActivity
import com.obverex.dlexchange.activity.transactionFunction.adapter.ShippingRecordAdapter
import com.obverex.dlexchange.activity.transactionFunction.present.ShippingRecordPresent
import com.obverex.dlexchange.activity.transactionFunction.view.ShippingRecordView
import com.obverex.dlexchange.bean.PayRecordBean

class ShippingRecordActivity : BaseActivity<ShippingRecordView, ShippingRecordPresent>(), ShippingRecordView {

    @BindView(R.id.back_iv)
    lateinit var backIv: ImageView

    @BindView(R.id.recycler_view)
    lateinit var recyclerView: RecyclerView

    /**
     * The adapter holds this list by reference, and it is only changed in place, never reassigned,
     * so the adapter always sees the current records.
     */
    private val dataList: MutableList<PayRecordBean> = mutableListOf()
    private var adapter: ShippingRecordAdapter? = null

    private var apartID: String = ""

    override fun createView(): ShippingRecordView = this

    override fun createPresenter() = ShippingRecordPresent()

    override fun getLayoutId() = R.layout.activity_shipping_record

    override fun setStatusBarColor(): Int {
        setDark(false)
        return this.resources.getColor(R.color.main_color)
    }

    override fun init() {
        apartID = intent.getStringExtra("apartID")
        // The list is wired before the request starts so that the adapter exists when a result
        // arrives. If adapter were null, the safe call in the success callback would skip the
        // redraw.
        initRecyclerView()
        showProgressDialog("")
        presenter.getPayRecordList(apartID)
    }

    override fun getPayRecordListSuccess(list: List<PayRecordBean>) {
        dismissProgressDialog()
        // Clearing and then adding replaces the whole list. For example, 5 earlier records
        // followed by a result of 3 leave exactly 3, and an empty result empties the list.
        dataList.clear()
        dataList.addAll(list)
        adapter?.notifyDataSetChanged()
    }

    override fun getPayRecordListFail(string: String) {
        dismissProgressDialog()
        showSnackbar(backIv, string)
    }

    private fun initRecyclerView() {
        val linearLayoutManager = LinearLayoutManager(this)
        linearLayoutManager.orientation = LinearLayoutManager.VERTICAL
        recyclerView.layoutManager = linearLayoutManager
        // The null check keeps a single adapter instance if this runs again, while the layout
        // manager is rebuilt every time.
        if (adapter == null) {
            adapter = ShippingRecordAdapter(this, dataList)
        }
        recyclerView.adapter = adapter
    }

    @OnClick(R.id.back_iv)
    fun onViewClicked(view: View) {
        when (view.id) {
            R.id.back_iv -> {
                finishActivity()
            }
        }
    }

}
