/*
 * Shows a paged list of MoneyRecord entries with pull-to-refresh and load-more. Pages are
 * requested through OutCashPresent, and results come back through the OutCashView success and fail
 * callbacks. A refresh resets to page 1 and replaces the list, while load-more appends the next
 * page. The isRefresh flag and currentPage are set by whichever listener fired last and are read
 * by both callbacks. The first load comes from autoRefresh in initNetData, which goes through the
 * refresh listener set up in init.
 */
package com.obverex.dlexchange.activity.fundManagement.fragment

import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import com.obverex.dlexchange.R
import com.obverex.dlexchange.activity.base.BaseFragment
import com.obverex.dlexchange.activity.fundManagement.bean.MoneyRecord
import com.obverex.dlexchange.activity.fundManagement.fragment.adapter.OutCashAdapter
import com.obverex.dlexchange.activity.fundManagement.fragment.present.OutCashPresent
import com.obverex.dlexchange.activity.fundManagement.fragment.view.OutCashView
import com.scwang.smartrefresh.layout.SmartRefreshLayout

class OutCashFragment : BaseFragment<OutCashView, OutCashPresent>(), OutCashView {

    @BindView(R.id.recycler_view)
    lateinit var recyclerView: RecyclerView
    @BindView(R.id.refresh_layout)
    lateinit var refreshLayout: SmartRefreshLayout
    @BindView(R.id.no_data_layout)
    lateinit var noDataLayout: LinearLayout

    /**
     * Page number of the last request sent; starts at 1 and goes back to 1 on every refresh.
     */
    private var currentPage = 1
    private var pageSize = 10
    /**
     * Set by the listener that sent the latest request, so overlapping refresh and load-more
     * requests share this one flag.
     */
    private var isRefresh = false
    /**
     * Created only once, so if init runs again the same adapter is reattached over the same
     * dataList.
     */
    private var adapter: OutCashAdapter? = null
    /**
     * The adapter holds this list, so it is changed in place and never replaced.
     */
    private var dataList = mutableListOf<MoneyRecord>()

    override fun init() {
        val linearLayoutManager = LinearLayoutManager(context)
        linearLayoutManager.orientation = LinearLayoutManager.VERTICAL
        recyclerView.layoutManager = linearLayoutManager

        if (adapter == null) {
            adapter = OutCashAdapter(context, dataList)
        }
        recyclerView.adapter = adapter

        refreshLayout.setOnLoadMoreListener {
            isRefresh = false
            // The page is bumped before the request is sent; a failed load-more steps it back so
            // the next load-more asks for that page again.
            presenter.getOutCashListByType((++currentPage).toString(), pageSize.toString())
        }
        refreshLayout.setOnRefreshListener {
            isRefresh = true
            currentPage = 1
            presenter.getOutCashListByType(currentPage.toString(), pageSize.toString())
        }
    }

    override fun initNetData() {
        refreshLayout.autoRefresh()
    }

    override fun createView(): OutCashView = this

    override fun createPresenter(): OutCashPresent = OutCashPresent()

    override fun getContentViewId(): Int = R.layout.fragment_out_cash

    override fun getOutCashListByTypeSuccess(list: List<MoneyRecord>) {
        // A refresh replaces the contents and a load-more appends to them; for example, 10 rows
        // plus a page of 4 gives 14.
        if (isRefresh) {
            dataList.clear()
        }
        dataList.addAll(list)
        adapter?.notifyDataSetChanged()

        // The view may already be gone when the response arrives
        if (this::refreshLayout.isInitialized) {
            refreshLayout.finishRefresh()
            refreshLayout.finishLoadMore()

            // Depends on the whole list, so a load-more that returns an empty page keeps the
            // existing rows visible.
            if (dataList.size > 0) {
                recyclerView.visibility = View.VISIBLE
                noDataLayout.visibility = View.GONE
            } else {
                recyclerView.visibility = View.GONE
                noDataLayout.visibility = View.VISIBLE
            }
        }
    }

    override fun getOutCashListByTypeFail(string: String) {
        // Only load-more moved the page forward, so a failed refresh leaves it at 1.
        if (!isRefresh) {
            currentPage--
        }
        if (this::refreshLayout.isInitialized) {
            showSnackbar(noDataLayout, string)
            refreshLayout.finishRefresh()
            refreshLayout.finishLoadMore()
        }
    }

}
