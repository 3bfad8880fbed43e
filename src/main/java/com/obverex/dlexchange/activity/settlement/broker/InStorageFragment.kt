/*
 * Shows a broker's in/out storage records as a paged list with pull-to-refresh and load-more. Both
 * gestures set isRefresh and currentPage, then ask the presenter for one page as string
 * parameters. The presenter answers through getInStorageListSuccess or getInStorageListFail, and
 * these use isRefresh to choose between replacing and appending. dataList gathers the rows across
 * pages and is handed to the adapter, which is notified after each merge. Every onResume calls
 * autoRefresh, so returning to the screen reloads from page 1.
 */
package com.obverex.dlexchange.activity.settlement.broker

import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import com.obverex.dlexchange.R
import com.obverex.dlexchange.activity.base.BaseFragment
import com.obverex.dlexchange.activity.settlement.broker.adapter.InStorageAdapter
import com.obverex.dlexchange.activity.settlement.broker.bean.InStorageRecord
import com.obverex.dlexchange.activity.settlement.broker.present.InStoragePresent
import com.obverex.dlexchange.activity.settlement.broker.view.InStorageView
import com.scwang.smartrefresh.layout.SmartRefreshLayout

/**
 * 描述:经纪公司-出入库
 */
class InStorageFragment : BaseFragment<InStorageView, InStoragePresent>(),
        InStorageView {

    @BindView(R.id.frag_instorage_rv)
    lateinit var recyclerView: RecyclerView
    @BindView(R.id.frag_instorage_refresh)
    lateinit var refreshLayout: SmartRefreshLayout
    @BindView(R.id.no_data_layout)
    lateinit var noDataLayout: LinearLayout

    /**
     * Gathers records across pages and is cleared only when a refresh result arrives.
     */
    private val dataList = mutableListOf<InStorageRecord>()
    private var adapter: InStorageAdapter? = null
    private var currentPage = 1
    /**
     * With currentPage, this gives requests such as page "2", size "10".
     */
    private var pageSize = 10
    private var isRefresh: Boolean = false

    override fun getContentViewId(): Int {
        return R.layout.fragment_instorage
    }

    override fun init() {
        val layoutManager = LinearLayoutManager(context)
        layoutManager.orientation = LinearLayoutManager.VERTICAL
        recyclerView.layoutManager = layoutManager
        // The adapter is created once and reattached with the same dataList if init runs again.
        if (null == adapter) {
            adapter = InStorageAdapter(context, dataList)
        }
        recyclerView.adapter = adapter
        refreshLayout.finishRefresh(10000)
        refreshLayout.finishLoadMore(10000)
        refreshLayout.setOnLoadMoreListener {
            isRefresh = false
            // The page number goes up before the request and is rolled back if the request
            // fails, so the next load-more asks for the same page again.
            currentPage++
            presenter.getInStorageList(currentPage.toString(), pageSize.toString())
        }
        // A refresh resets to page 1 and sets isRefresh, so the result replaces the list instead
        // of being appended.
        refreshLayout.setOnRefreshListener {
            isRefresh = true
            currentPage = 1
            presenter.getInStorageList(currentPage.toString(), pageSize.toString())
        }
    }

    override fun createPresenter(): InStoragePresent {
        return InStoragePresent()
    }

    override fun createView(): InStorageView {
        return this
    }

    override fun initNetData() {
    }

    override fun onResume() {
        super.onResume()
        refreshLayout.autoRefresh()
    }

    override fun getInStorageListSuccess(list: MutableList<InStorageRecord>) {
        // For example, after page 1 shows 10 rows, a load-more of page 2 with 10 records gives 20
        // rows, while a refresh shows just its own page.
        if (isRefresh) {
            dataList.clear()
        }
        dataList.addAll(list)
        adapter?.notifyDataSetChanged()
        // Views may not be bound yet (or already released) when the result arrives
        if (this::refreshLayout.isInitialized) {
            refreshLayout.finishRefresh()
            refreshLayout.finishLoadMore()
            // The empty view depends on the gathered list, so a load-more that returns nothing
            // keeps the rows already shown.
            if (dataList.size > 0) {
                recyclerView.visibility = View.VISIBLE
                noDataLayout.visibility = View.GONE
            } else {
                recyclerView.visibility = View.GONE
                noDataLayout.visibility = View.VISIBLE
            }
        }
    }

    override fun getInStorageListFail(string: String) {
        // Only load-more has advanced the page, because a refresh set it to 1.
        if (!isRefresh) {
            currentPage--
        }
        // The snackbar uses noDataLayout as its anchor, so it is skipped along with the spinner
        // reset when the views aren't bound.
        if (this::refreshLayout.isInitialized) {
            showSnackbar(noDataLayout, string)
            refreshLayout.finishRefresh()
            refreshLayout.finishLoadMore()
        }
    }

}
