/*
 * Shows a paged, pull-to-refresh list of settlement application records, and lets the user end a
 * record's contract after confirming in a dialog. init wires the adapter, the refresh and
 * load-more listeners and an EventBus subscription. The presenter then reports back through the
 * success and fail callbacks. dataList, currentPage and isRefresh are shared between the listeners
 * and those callbacks. onResume, a successful contract end and a matching event each call
 * autoRefresh, which runs the refresh listener and reloads page 1.
 */
package com.obverex.dlexchange.activity.settlement.barterer

import android.view.View
import android.widget.LinearLayout

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView

import com.obverex.dlexchange.R
import com.obverex.dlexchange.activity.base.BaseFragment
import com.obverex.dlexchange.activity.settlement.barterer.adapter.SettlementApplyAdapter
import com.obverex.dlexchange.activity.settlement.barterer.bean.Record
import com.obverex.dlexchange.activity.settlement.barterer.dialog.ConstractDialog
import com.obverex.dlexchange.activity.settlement.barterer.present.SettlementApplyPresent
import com.obverex.dlexchange.activity.settlement.barterer.view.SettlementApplyView
import com.obverex.dlexchange.constants.Constants
import com.obverex.dlexchange.core.bean.MessageEvent
import com.scwang.smartrefresh.layout.SmartRefreshLayout

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class SettlementApplyFragment : BaseFragment<SettlementApplyView, SettlementApplyPresent>(),
    SettlementApplyView {
    /**
     * Set to true only by pull-to-refresh. On success it makes the list clear before adding rows,
     * and on failure it keeps currentPage from being stepped back.
     */
    private var isRefresh: Boolean = false

    @BindView(R.id.frag_settlementapply_refresh)
    lateinit var refreshLayout: SmartRefreshLayout

    @BindView(R.id.frag_settlementapply_rv)
    lateinit var recyclerView: RecyclerView

    @BindView(R.id.no_data_layout)
    lateinit var noDataLayout: LinearLayout


    override fun getContentViewId(): Int = R.layout.fragment_settlementapply

    override fun initNetData() {}

    override fun init() {
        recyclerView.layoutManager =
                LinearLayoutManager(context).apply {
                    orientation = RecyclerView.VERTICAL
                }
        // The adapter is created once and backed by dataList, so later init calls reattach the
        // same instance instead of rebuilding it.
        if (null == adapter) {
            adapter = SettlementApplyAdapter(context, dataList)
            adapter?.setOnSubmitListener(object : SettlementApplyAdapter.OnSubmitClickedListener {
                override fun onSubmitClicked(position: Int) {
                    val contractDialog = ConstractDialog()
                    contractDialog.setOnSubmitListener(object : ConstractDialog.OnSubmitClickedListener {
                        override fun onSubmitClicked() {
                            // The clicked position indexes dataList when the user confirms, not
                            // when the row was tapped, and that record's orderContract goes to the
                            // presenter.
                            dataList ?: return
                            presenter.endOrderContract(dataList!![position].orderContract)
                        }
                    })
                    contractDialog.show(fragmentManager!!, "")
                }

            })
        }
        recyclerView.adapter = adapter
        // With a delay argument these finish the refresh and load-more animations after 10000 ms,
        // so a spinner stops even if no callback ends it sooner.
        refreshLayout.finishRefresh(10000)
        refreshLayout.finishLoadMore(10000)
        refreshLayout.setOnLoadMoreListener {
            isRefresh = false
            // Load-more increments currentPage before the request, so with pageSize 10 the second
            // page asks for items 11-20; a failed load steps the page back.
            presenter.getSeAppList((++currentPage).toString(), pageSize.toString())
        }
        refreshLayout.setOnRefreshListener {
            isRefresh = true
            // Refresh always restarts at page 1, so the next load-more asks for page 2.
            currentPage = 1
            presenter.getSeAppList(currentPage.toString(), pageSize.toString())
        }
        // EventBus rejects a second registration of the same subscriber, so repeated init calls
        // check first. onDestroy unregisters.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onResume() {
        super.onResume()
        refreshLayout.autoRefresh()
    }


    override fun createPresenter(): SettlementApplyPresent = SettlementApplyPresent()

    override fun createView(): SettlementApplyView = this


    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }
    private var adapter: SettlementApplyAdapter? = null
    private var dataList: MutableList<Record>? = mutableListOf()

    private var currentPage: Int = 1
    private var pageSize: Int = 10
    /**
     * For example, a refresh returning 10 rows replaces the list, and a following load-more
     * returning 4 rows appends them for 14 in total. A refresh returning 0 rows empties the list
     * and shows noDataLayout.
     */
    override fun getSeAppListSuccess(list: List<Record>) {
        if (isRefresh) {
            dataList?.clear()
        }
        dataList?.addAll(list)
        adapter?.notifyDataSetChanged()
        // The result can arrive before the views are bound, so view updates are skipped until
        // refreshLayout exists.
        if (this::refreshLayout.isInitialized) {
            refreshLayout.finishRefresh()
            refreshLayout.finishLoadMore()
            if (dataList?.size!! > 0) {
                this.recyclerView.visibility = View.VISIBLE
                this.noDataLayout.visibility = View.GONE
            } else {
                this.recyclerView.visibility = View.GONE
                this.noDataLayout.visibility = View.VISIBLE
            }
        }
    }

    override fun getSeAppListFail(string: String) {
        // For example, if load-more moved from page 2 to 3 and failed, currentPage returns to 2 so
        // the next load-more retries page 3.
        if (!isRefresh && currentPage > 1) {
            currentPage--
        }
        showSnackbar(noDataLayout, string)
        refreshLayout.finishRefresh()
        refreshLayout.finishLoadMore()
    }

    override fun endOrderContractSuccess() {
        // Shows a fixed confirmation message, then reloads from page 1 so the ended contract's
        // state is fetched again.
        showSnackbar(noDataLayout, "已结束合同")
        refreshLayout.autoRefresh()
    }

    override fun endOrderContractFail(string: String) {
        showSnackbar(noDataLayout, string)
    }

    /**
     * Delivered on the main thread so it can touch the refresh layout. Every code other than the
     * settlement-apply refresh constant is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventBusData(messageEvent: MessageEvent) {
        // Event code 800000 triggers a reload of the list
        when (messageEvent.code) {
            Constants.EVENTBUS_REFRESH_LIST_SETTLEMENT_APPLY -> refreshLayout.autoRefresh()
        }
    }
}
