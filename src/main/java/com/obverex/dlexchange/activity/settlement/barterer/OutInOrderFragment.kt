/*
 * Shows the trader's out/in orders in a pull-to-refresh list and sends each row action to a
 * dialog, a screen or a presenter call. init sets up the RecyclerView, the adapter over the shared
 * dataList, and the refresh and load-more listeners. Both listeners set isRefresh and ask the
 * presenter for a page, so the list callback knows whether to replace the rows or append to them.
 * Every onResume calls autoRefresh, which reloads page 1. Dialog actions show a progress dialog
 * before the presenter call, and the matching success or fail callback dismisses it.
 */
package com.obverex.dlexchange.activity.settlement.barterer

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView

import com.obverex.app.AppConstant
import com.obverex.dlexchange.R
import com.obverex.dlexchange.activity.base.BaseFragment
import com.obverex.dlexchange.activity.base.dialog.TipsDialog
import com.obverex.dlexchange.activity.settlement.barterer.adapter.OutInOrderAdapter
import com.obverex.dlexchange.activity.settlement.barterer.bean.OutInOrderRecord
import com.obverex.dlexchange.activity.settlement.barterer.dialog.ChangePassWordDialog
import com.obverex.dlexchange.activity.settlement.barterer.dialog.InVerifyDialog
import com.obverex.dlexchange.activity.settlement.barterer.present.OutInOrderPresent
import com.obverex.dlexchange.activity.settlement.barterer.view.OutInOrderView
import com.obverex.dlexchange.activity.settlement.broker.OutSettlement2Detail2Activity
import com.scwang.smartrefresh.layout.SmartRefreshLayout

/**
 * 出入库单: the trader's out/in orders, ten a page, with the row actions of OutInOrderAdapter.
 */
class OutInOrderFragment : BaseFragment<OutInOrderView, OutInOrderPresent>(), OutInOrderView {
    /**
     * Set by the refresh and load-more listeners before each request. The list callbacks read it
     * to decide between clearing the rows and undoing a page increment.
     */
    private var isRefresh: Boolean = false

    @BindView(R.id.frag_outinorder_refresh)
    lateinit var refreshLayout: SmartRefreshLayout

    @BindView(R.id.frag_outinorder_rv)
    lateinit var recyclerView: RecyclerView

    @BindView(R.id.no_data_layout)
    lateinit var noDataLayout: LinearLayout

    private var adapter: OutInOrderAdapter? = null
    /**
     * Owned by this fragment and handed to the adapter by reference, so the adapter sees changes
     * made here once notifyDataSetChanged runs.
     */
    private val dataList: MutableList<OutInOrderRecord> = mutableListOf()
    private var passWordDialog: ChangePassWordDialog? = null

    /**
     * 1-based page number, sent to the presenter as a string; load-more increments it before the
     * request.
     */
    private var currentPage: Int = 1
    private var pageSize: Int = 10

    override fun getContentViewId(): Int = R.layout.fragment_outinorder

    override fun initNetData() {}

    override fun createPresenter(): OutInOrderPresent = OutInOrderPresent()

    override fun createView(): OutInOrderView = this

    override fun init() {
        recyclerView.layoutManager = LinearLayoutManager(context).apply {
            orientation = RecyclerView.VERTICAL
        }
        // Created once per fragment instance. Later init calls reuse the same adapter and its rows
        // and only attach it to the RecyclerView again.
        if (null == adapter) {
            adapter = OutInOrderAdapter(context!!, dataList, object : OutInOrderAdapter.OnItemSubmitClickedListener {
                override fun onItemSubmitClicked(type: Int, data: OutInOrderRecord) {
                    onItemAction(type, data)
                }
            })
        }
        recyclerView.adapter = adapter
        refreshLayout.setOnLoadMoreListener {
            isRefresh = false
            // Pre-increment: after page 1, the first load-more asks for page 2. If that fails,
            // getSettlementListFail steps back, so the next try asks for page 2 again.
            presenter.getSeAppList((++currentPage).toString(), pageSize.toString())
        }
        refreshLayout.setOnRefreshListener {
            isRefresh = true
            // Refresh restarts at page 1, and the success callback clears the old rows before
            // adding the new ones.
            currentPage = 1
            presenter.getSeAppList(currentPage.toString(), pageSize.toString())
        }
    }

    override fun onResume() {
        super.onResume()
        // Coming back from an order screen reloads page 1, so the rows show the new steps.
        refreshLayout.autoRefresh()
    }

    /**
     * type as OutInOrderAdapter reports it: 1 change password, 2 reapply, 3 cancel, 4 warehouse
     * in, 5 confirm quote, 6 row tap (the order's settlement detail).
     */
    private fun onItemAction(type: Int, data: OutInOrderRecord) {
        when (type) {
            1 -> {
                val dialog = ChangePassWordDialog()
                dialog.setOnSubmitListener(object : ChangePassWordDialog.OnSubmitClickedListener {
                    override fun onSubmitClicked(password: String) {
                        showProgressDialog("")
                        // The progress dialog stays until revisePwSuccess or revisePwFail. The
                        // password dialog is kept in passWordDialog so the success callback can
                        // close it.
                        presenter.revisePw(data.outID, password)
                    }
                })
                passWordDialog = dialog
                dialog.show(childFragmentManager, "")
            }
            2 -> {
                val intent = Intent(context, SettlementApplyAgainActivity::class.java)
                intent.putExtra(AppConstant.item_to_SettlementApplyActivity, data)
                startActivity(intent)
            }
            3 -> {
                val dialog = TipsDialog("确定要撤单？")
                dialog.setOnCommitClickedListener(object : TipsDialog.OnButtonClickedListener {
                    override fun onCommitClicked() {
                        showProgressDialog("")
                        presenter.buyerKillOrder(data.outID)
                    }
                })
                dialog.show(childFragmentManager, "")
            }
            4 -> {
                // A self pick-up ("1") is put in storage here after the buyer checks the order;
                // a delegated one goes through the warehousing screen with its cars.
                if (data.outMytake == "1") {
                    val dialog = InVerifyDialog()
                    dialog.arguments = Bundle().apply {
                        putParcelable(AppConstant.item_to_InVerifyDialog, data)
                    }
                    dialog.setOnSubmitListener(object : InVerifyDialog.OnSubmitClickedListener {
                        // The dialog hands back its own record, which shadows the outer one. Only
                        // a confirmed selection (select true) reaches the presenter; otherwise
                        // nothing happens.
                        override fun onSubmitClicked(select: Boolean, data: OutInOrderRecord) {
                            if (select) {
                                showProgressDialog("")
                                presenter.selfInStorage(data.outID)
                            }
                        }
                    })
                    dialog.show(childFragmentManager, "")
                } else {
                    val intent = Intent(context, WarehousingConfirmActivity::class.java)
                    intent.putExtra(AppConstant.item_to_WarehousingConfirmActivity, data)
                    startActivity(intent)
                }
            }
            5 -> {
                val intent = Intent(context, ConfirmQuotationActivity::class.java)
                intent.putExtra(AppConstant.item_to_ConfirmQuotationActivity, data)
                startActivity(intent)
            }
            6 -> {
                val intent = Intent(context, OutSettlement2Detail2Activity::class.java)
                // The detail screen gets only the order id under the "orderID" key, not the whole
                // record as the other screens do.
                intent.putExtra("orderID", data.outID)
                startActivity(intent)
            }
        }
    }

    override fun getSettlementListSuccess(data: List<OutInOrderRecord>) {
        // Example: a refresh returning 10 rows clears the list and then holds 10, and a later
        // load-more returning 4 appends to 14.
        if (isRefresh) {
            dataList.clear()
        }
        dataList.addAll(data)
        adapter?.notifyDataSetChanged()
        // A result can arrive before the views are bound. The rows are still stored, and only the
        // view updates are skipped.
        if (this::refreshLayout.isInitialized) {
            refreshLayout.finishRefresh()
            refreshLayout.finishLoadMore()
            // An empty list after the update shows the no-data layout in place of the
            // RecyclerView.
            if (dataList.size > 0) {
                recyclerView.visibility = View.VISIBLE
                noDataLayout.visibility = View.GONE
            } else {
                recyclerView.visibility = View.GONE
                noDataLayout.visibility = View.VISIBLE
            }
        }
    }

    override fun getSettlementListFail(error: String) {
        if (!isRefresh) {
            // Undoes the load-more pre-increment so currentPage matches the last page actually
            // loaded; a failed refresh leaves it at 1.
            currentPage--
        }
        showSnackbar(noDataLayout, error)
        refreshLayout.finishRefresh()
        refreshLayout.finishLoadMore()
    }

    override fun reapplySettlementSuccess() {
        dismissProgressDialog()
        showSnackbar(noDataLayout, "入库成功")
        // Reloads from page 1 so the changed order shows its new state.
        refreshLayout.autoRefresh()
    }

    override fun reapplySettlementFail(error: String) {
        dismissProgressDialog()
        showSnackbar(noDataLayout, error)
    }

    override fun revisePwSuccess() {
        dismissProgressDialog()
        // The password dialog is closed only on success, so after a failure the user can retry in
        // the same dialog.
        passWordDialog?.dismiss()
        showSnackbar(noDataLayout, "提货密码已修改")
    }

    override fun revisePwFail(error: String) {
        dismissProgressDialog()
        showSnackbar(noDataLayout, error)
    }

    override fun buyerKillOrderSuccess() {
        dismissProgressDialog()
        showSnackbar(noDataLayout, "撤单成功")
        refreshLayout.autoRefresh()
    }

    override fun buyerKillOrderFail(error: String) {
        dismissProgressDialog()
        showSnackbar(noDataLayout, error)
    }
}
