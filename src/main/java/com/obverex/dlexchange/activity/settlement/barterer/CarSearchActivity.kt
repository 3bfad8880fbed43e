/*
 * Lists the cars of one contract. init reads orderContract, orderType and orderID from the intent,
 * puts the contract number and a type label in the header, sets up the list, then requests the
 * cars for orderID behind a progress dialog. The presenter answers through the success or fail
 * callback, and either one closes the dialog. On success the rows in dataList are replaced and
 * CarSearch2Adapter is told to redraw.
 */
package com.obverex.dlexchange.activity.settlement.barterer

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView
import butterknife.OnClick

import com.obverex.dlexchange.R
import com.obverex.dlexchange.activity.base.BaseActivity
import com.obverex.dlexchange.activity.settlement.barterer.adapter.CarSearch2Adapter
import com.obverex.dlexchange.activity.settlement.barterer.bean.CarSearch2Bean
import com.obverex.dlexchange.activity.settlement.barterer.present.CarSearch2Present
import com.obverex.dlexchange.activity.settlement.barterer.view.CarSearch2View

/**
 * 合同车辆查询
 */
class CarSearchActivity : BaseActivity<CarSearch2View, CarSearch2Present>(), CarSearch2View {

    @BindView(R.id.back_iv)
    lateinit var backIv: ImageView
    @BindView(R.id.title_tv)
    lateinit var titleTv: TextView
    @BindView(R.id.type_tv)
    lateinit var typeTv: TextView
    @BindView(R.id.recycler_view)
    lateinit var recyclerView: RecyclerView

    private var adapter: CarSearch2Adapter? = null

    private var orderContract = ""
    /**
     * -1 is the default when the extra is absent; only 1 and 2 get a label.
     */
    private var orderType = -1
    private var orderID = ""

    private val dataList = ArrayList<CarSearch2Bean>()

    override fun init() {
        orderContract = intent.getStringExtra("orderContract")
        orderType = intent.getIntExtra("orderType", -1)
        orderID = intent.getStringExtra("orderID")
        titleTv.text = "合同号：" + orderContract
        // For example, orderType 1 shows the first label, while 3 or a missing extra leaves the
        // text empty.
        typeTv.text = when (orderType) {
            1 -> "场内交易"
            2 -> "场外交收"
            else -> ""
        }
        // The list is set up before the request so the adapter exists when the callback notifies
        // it.
        initRecyclerView()
        showProgressDialog("")
        presenter.getContractCarList(orderID)
    }

    override fun createView(): CarSearch2View {
        return this
    }

    override fun createPresenter(): CarSearch2Present {
        return CarSearch2Present()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_car_search
    }

    override fun setStatusBarColor(): Int {
        setDark(false)
        return resources.getColor(R.color.main_color)
    }

    private fun initRecyclerView() {
        var layoutManager = LinearLayoutManager(this)
        //设置布局管理器
        layoutManager.orientation = LinearLayoutManager.VERTICAL
        recyclerView.layoutManager = layoutManager

        // Reuses an existing adapter, which stays bound to dataList.
        if (adapter == null) {
            adapter = CarSearch2Adapter(this, dataList)
        }
        recyclerView.adapter = adapter
    }

    /**
     * Clearing first means the list shows only the latest response, never rows from an earlier
     * call.
     */
    override fun getContractCarListSuccess(list: List<CarSearch2Bean>) {
        dismissProgressDialog()
        dataList.clear()
        dataList.addAll(list)
        adapter?.notifyDataSetChanged()
    }

    /**
     * The error is shown in a snackbar anchored on backIv.
     */
    override fun getContractCarListFail(string: String) {
        dismissProgressDialog()
        showSnackbar(backIv, string)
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
