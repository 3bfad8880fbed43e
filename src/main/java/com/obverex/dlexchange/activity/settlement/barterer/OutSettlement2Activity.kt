/*
 * Shows the records for one contract and lets each row ask for its carry-forward details. The
 * contract and order type come from the launching intent. init loads the list through the
 * presenter, and the success callback refills the list the adapter already holds. A row's submit
 * asks the presenter for details, then shows them in a SearchOrderDialog. The page registers with
 * EventBus in init and unregisters in onDestroy, and a refresh event reloads the list for the same
 * contract.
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
import com.obverex.dlexchange.activity.settlement.barterer.adapter.SettlementApply2Adapter
import com.obverex.dlexchange.activity.settlement.barterer.bean.Record
import com.obverex.dlexchange.activity.settlement.barterer.dialog.SearchOrderDialog
import com.obverex.dlexchange.activity.settlement.barterer.present.OutSettlement2Present
import com.obverex.dlexchange.activity.settlement.barterer.view.OutSettlement2View
import com.obverex.dlexchange.bean.SearchOrderBean
import com.obverex.dlexchange.constants.Constants
import com.obverex.dlexchange.core.bean.MessageEvent

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class OutSettlement2Activity : BaseActivity<OutSettlement2View, OutSettlement2Present>(), OutSettlement2View {

    @BindView(R.id.back_iv)
    lateinit var backIv: ImageView

    @BindView(R.id.title_tv)
    lateinit var titleTv: TextView

    @BindView(R.id.type_tv)
    lateinit var typeTv: TextView

    @BindView(R.id.recycler_view)
    lateinit var recyclerView: RecyclerView

    /**
     * The adapter is given this same list instance, so results are cleared and refilled in place;
     * assigning a new list would leave the adapter showing the old one.
     */
    private var dataList = ArrayList<Record>()
    private var adapter: SettlementApply2Adapter? = null

    private var orderContract = ""  //合同号
    /**
     * Stays -1 when the extra is absent; any value other than 1 or 2 yields an empty type label.
     */
    private var orderType = -1  //订单类型

    override fun getLayoutId(): Int {
        return R.layout.activity_out_settlement2
    }

    override fun createView(): OutSettlement2View {
        return this
    }

    override fun createPresenter(): OutSettlement2Present {
        return OutSettlement2Present()
    }

    override fun init() {

        // Paired with the unregister in onDestroy, so refresh events reach this page only while it
        // exists.
        EventBus.getDefault().register(this)

        orderContract = intent.getStringExtra("orderContract")
        orderType = intent.getIntExtra("orderType",-1)

        titleTv.text = "合同号："+orderContract

        // The label is chosen by orderType: 1 and 2 each map to a fixed text, and anything else,
        // such as the default -1, gives an empty string.
        typeTv.text = when (orderType) {
            1 -> "场内交易"
            2 -> "场外交收"
            else -> ""
        }

        // Set up before the first request so the success callback finds an adapter to notify;
        // otherwise the ?. call would skip the refresh.
        initRecyclerView()

        presenter.getSubSeList(orderContract!!)

    }

    override fun setStatusBarColor(): Int {
        setDark(false)
        return resources.getColor(R.color.main_color)

    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    private fun initRecyclerView(){
        val layoutManager = LinearLayoutManager(this)
        layoutManager.orientation = LinearLayoutManager.VERTICAL
        recyclerView.layoutManager = layoutManager

        // The adapter and its submit listener are created only once; a later call would just
        // reattach the existing adapter.
        if (adapter == null){
            adapter = SettlementApply2Adapter(this, dataList)
            adapter?.setOnSubmitListener(object :SettlementApply2Adapter.OnSubmitClickedListener{
                override fun onSubmitClicked(position: Int) {

                    // This progress dialog is closed by either the carry-forward success or the
                    // fail callback.
                    showProgressDialog("")
                    // position indexes dataList, which is the same list the adapter displays.
                    presenter.getCarryforwardInfoList(dataList[position].orderID)

                }
            })
        }

        recyclerView.adapter = adapter

    }

    override fun getSubSeListSuccess(list: List<Record>) {
        this.dataList.clear()
        this.dataList.addAll(list)
        adapter?.notifyDataSetChanged()
    }

    override fun getSubSeListFail(string: String) {
        showSnackbar(backIv,string)
    }

    override fun getCarryforwardInfoListSuccess(list: List<SearchOrderBean>) {
        dismissProgressDialog()

        // The result is copied into a mutable list because the dialog takes one.
        val searchOrderDialog = SearchOrderDialog(list.toMutableList())
        searchOrderDialog.show(supportFragmentManager,"")
    }

    override fun getCarryforwardInfoListFail(string: String) {
        dismissProgressDialog()
        showSnackbar(backIv,string)
    }

    @OnClick(R.id.back_iv)
    fun onViewClicked(view: View) {
        when (view.id) {
            R.id.back_iv-> finishActivity()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventBusData(messageEvent: MessageEvent) {
        // Only the refresh code triggers a reload; other event codes are ignored. MAIN thread mode
        // lets this call the presenter and touch views directly.
        if (messageEvent.code == Constants.EVENTBUS_REFRESH_LIST_SETTLEMENT_APPLY) {
            presenter.getSubSeList(orderContract!!)
        }

    }

}
