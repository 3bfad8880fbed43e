/*
 * Shows task allocation records as a paged vertical list with pull-to-refresh and load-more,
 * driven by a presenter that calls back into the view methods. Refresh resets currentPage to 1 and
 * sets isRefresh, so the result replaces dataList. Load-more increments the page and appends its
 * result. dataList is the same list the adapter displays, so it is changed in place and then
 * notified. onResume calls autoRefresh, so the first page is fetched again whenever the fragment
 * returns to the foreground.
 */
package com.obverex.dlexchange.activity.settlement.broker

import android.view.View
import android.widget.LinearLayout

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView

import com.obverex.dlexchange.R
import com.obverex.dlexchange.activity.base.BaseFragment
import com.obverex.dlexchange.activity.settlement.broker.adapter.TaskAllocationAdapter
import com.obverex.dlexchange.activity.settlement.broker.bean.TaskAllocationRecord
import com.obverex.dlexchange.activity.settlement.broker.present.TaskAllocationPresent
import com.obverex.dlexchange.activity.settlement.broker.view.TaskAllocationView
import com.scwang.smartrefresh.layout.SmartRefreshLayout

class TaskAllocationFragment : BaseFragment<TaskAllocationView, TaskAllocationPresent>(), TaskAllocationView {
    @BindView(R.id.frag_taskallocation_rv)
    lateinit var recyclerView: RecyclerView
    @BindView(R.id.frag_taskallocation_refresh)
    lateinit var refreshLayout: SmartRefreshLayout
    @BindView(R.id.no_data_layout)
    lateinit var noDataLayout: LinearLayout

    private var isRefresh: Boolean = false
    /**
     * Passed to the adapter at construction, so this list must not be reassigned, only cleared and
     * added to.
     */
    private val dataList = mutableListOf<TaskAllocationRecord>()
    private var currentPage = 1
    private var pageSize = 10
    private var adapter: TaskAllocationAdapter? = null
    override fun initNetData() {
    }

    override fun init() {
        val linearLayoutManager = LinearLayoutManager(context)
        linearLayoutManager.orientation = RecyclerView.VERTICAL
        recyclerView.layoutManager = linearLayoutManager
        // Keeps an existing adapter if init runs again, so it stays bound to dataList.
        if (adapter == null) {
            adapter = TaskAllocationAdapter(context, dataList)
        }
        recyclerView.adapter = adapter

        refreshLayout.finishRefresh(10 * 1000)
        refreshLayout.finishLoadMore(10 * 1000)
        refreshLayout.setOnLoadMoreListener {
            isRefresh = false
            // The page is raised before the request, and getTaskAllocationListFail lowers it again
            // if the request fails.
            currentPage++
            presenter.getTaskAllocationList(currentPage.toString(), pageSize.toString())
        }
        refreshLayout.setOnRefreshListener {
            isRefresh = true
            // isRefresh tells the success callback to clear old rows before adding page 1.
            currentPage = 1
            presenter.getTaskAllocationList(currentPage.toString(), pageSize.toString())
        }
    }

    override fun onResume() {
        super.onResume()
        // autoRefresh runs the refresh listener registered in init.
        refreshLayout.autoRefresh()
    }

    override fun createView(): TaskAllocationView {
        return this
    }

    override fun createPresenter(): TaskAllocationPresent {
        return TaskAllocationPresent()
    }

    override fun getTaskAllocationListSuccess(list: MutableList<TaskAllocationRecord>) {
        // Only a refresh clears the list, so 15 rows plus a 10-record load-more page give 25.
        if (isRefresh) {
            dataList?.clear()
        }

        dataList?.addAll(list)
        adapter?.notifyDataSetChanged()
        // View updates are skipped when the layout is not bound when the response arrives.
        if (this::refreshLayout.isInitialized) {
            refreshLayout.finishRefresh()
            refreshLayout.finishLoadMore()
            // Uses the combined list size, so an empty later page still shows the earlier rows.
            if (dataList!!.size > 0) {
                recyclerView.visibility = View.VISIBLE
                noDataLayout.visibility = View.GONE
            } else {
                recyclerView.visibility = View.GONE
                noDataLayout.visibility = View.VISIBLE
            }
        }
    }

    override fun getTaskAllocationListFail(string: String) {
        // This step back runs before the binding check, so the page counter is restored even when
        // the views are gone. For example, a load-more for page 2 that fails resets it to 1.
        if (!isRefresh) currentPage--
        if (!this::refreshLayout.isInitialized) return
        // The snackbar is anchored on noDataLayout.
        showSnackbar(noDataLayout, string)
        refreshLayout.finishRefresh()
        refreshLayout.finishLoadMore()
    }

    override fun getContentViewId(): Int {
        return R.layout.fragment_taskallocation
    }

}
