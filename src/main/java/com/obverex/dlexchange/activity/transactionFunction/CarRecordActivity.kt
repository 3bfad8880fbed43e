/*
 * Shows the cars of one outbound record in a vertical list, or an empty-state layout when there
 * are none. init sets up the list, then asks CarRecordPresent for the cars using the "outID"
 * string extra. The presenter answers through getCarListSuccess or getCarListFail, because the
 * activity passes itself as its CarRecordView. dataList is shared with CarRecordAdapter, so the
 * success callback fills that list and notifies the adapter instead of building a new one.
 */
package com.obverex.dlexchange.activity.transactionFunction

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView
import butterknife.OnClick

import com.obverex.dlexchange.R
import com.obverex.dlexchange.activity.base.BaseActivity
import com.obverex.dlexchange.activity.settlement.barterer.bean.CarDetailBean
import com.obverex.dlexchange.activity.settlement.barterer.bean.OutCar
import com.obverex.dlexchange.activity.transactionFunction.adapter.CarRecordAdapter
import com.obverex.dlexchange.activity.transactionFunction.present.CarRecordPresent
import com.obverex.dlexchange.activity.transactionFunction.view.CarRecordView

class CarRecordActivity : BaseActivity<CarRecordView, CarRecordPresent>(), CarRecordView {

    private var adapter: CarRecordAdapter? = null
    private val dataList = ArrayList<OutCar>()

    /**
     * Reads recyclerView through initRecyclerView, so the bound views must exist before init runs.
     */
    override fun init() {
        initRecyclerView()
        val outID = intent.getStringExtra("outID")
        presenter.getCarList(outID)
    }

    override fun createView(): CarRecordView {
        return this
    }

    override fun createPresenter(): CarRecordPresent {
        return CarRecordPresent()
    }

    override fun setStatusBarColor(): Int {
        setDark(false)
        return resources.getColor(R.color.main_color)
    }

    override fun getLayoutId() = R.layout.activity_car_record

    @BindView(R.id.recycler_view)
    lateinit var recyclerView: RecyclerView

    @BindView(R.id.no_data_layout)
    lateinit var noDataLayout: LinearLayout

    private fun initRecyclerView() {
        val manager = LinearLayoutManager(this)
        manager.orientation = LinearLayoutManager.VERTICAL
        recyclerView.layoutManager = manager
        // The null check keeps a single adapter, tied to the same dataList, if this setup runs
        // more than once.
        if (adapter == null) {
            adapter = CarRecordAdapter(this, dataList)
        }
        recyclerView.adapter = adapter
    }

    override fun getCarListSuccess(carDetailBean: CarDetailBean) {
        // Items are appended, not replaced, and the visibility choice below depends on the total
        // count. For example, an empty outCarList on the first load leaves the size at 0, which
        // hides the list and shows noDataLayout.
        dataList.addAll(carDetailBean.outCarList)
        adapter?.notifyDataSetChanged()
        if (dataList.size > 0) {
            recyclerView.visibility = View.VISIBLE
            noDataLayout.visibility = View.GONE
        } else {
            recyclerView.visibility = View.GONE
            noDataLayout.visibility = View.VISIBLE
        }
    }

    override fun getCarListFail(string: String) {
        // backIv is used only as the anchor view for the snackbar message.
        showSnackbar(backIv, string)
    }

    @BindView(R.id.back_iv)
    lateinit var backIv: ImageView

    @OnClick(R.id.back_iv)
    fun onViewClicked(view: View) {
        when (view.id) {
            R.id.back_iv -> {
                finishActivity()
            }
        }
    }
}
