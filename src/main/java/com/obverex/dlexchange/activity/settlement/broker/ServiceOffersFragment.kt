/*
 * Shows service offer records as a paged vertical list with pull-to-refresh and load-more, asking
 * the presenter for one page at a time and getting results back through the view callbacks. The
 * refresh and load-more listeners set currentPage and isRefresh before each request. The success
 * callback reads isRefresh to decide whether to replace or append to dataList. dataList is shared
 * with the adapter. onResume triggers a refresh, so page 1 is reloaded each time the fragment
 * becomes visible.
 */
package com.obverex.dlexchange.activity.settlement.broker

import android.view.View
import android.widget.LinearLayout

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView

import com.obverex.dlexchange.R
import com.obverex.dlexchange.activity.base.BaseFragment
import com.obverex.dlexchange.activity.settlement.broker.adapter.ServiceOffersAdapter
import com.obverex.dlexchange.activity.settlement.broker.bean.ServiceOffersRecord
import com.obverex.dlexchange.activity.settlement.broker.present.ServiceOffersPresent
import com.obverex.dlexchange.activity.settlement.broker.view.ServiceOffersView
import com.scwang.smartrefresh.layout.SmartRefreshLayout

class ServiceOffersFragment : BaseFragment<ServiceOffersView, ServiceOffersPresent>(), ServiceOffersView {

    @BindView(R.id.frag_serviceoffers_rv)
    lateinit var recyclerView: RecyclerView
    @BindView(R.id.frag_serviceoffers_refresh)
    lateinit var refreshLayout: SmartRefreshLayout
    @BindView(R.id.no_data_layout)
    lateinit var noDataLayout: LinearLayout

    private var isRefresh: Boolean = false
    /**
     * The adapter holds this same list instance, so it is changed in place and
     * notifyDataSetChanged is used instead of assigning a new list.
     */
    private val dataList = mutableListOf<ServiceOffersRecord>()
    private var currentPage = 1
    private var pageSize = 10
    private var adapter: ServiceOffersAdapter? = null
    override fun initNetData() {
    }

    override fun init() {
        val linearLayoutManager = LinearLayoutManager(context)
        linearLayoutManager.orientation = RecyclerView.VERTICAL
        recyclerView.layoutManager = linearLayoutManager
        // Keeps an existing adapter if init runs again, so it stays bound to dataList.
        if (adapter == null) {
            adapter = ServiceOffersAdapter(context, dataList)
        }
        recyclerView.adapter = adapter

        refreshLayout.finishRefresh(10 * 1000)
        refreshLayout.finishLoadMore(10 * 1000)
        refreshLayout.setOnLoadMoreListener {
            isRefresh = false
            // The page is advanced before the request. If the request fails,
            // getServiceOffersListFail steps it back, so page 3 failing returns to 2 and the next
            // load-more asks for 3 again.
            currentPage++
            presenter.getServiceOffersList(currentPage.toString(), pageSize.toString())
        }
        refreshLayout.setOnRefreshListener {
            isRefresh = true
            // With isRefresh true, the page-1 result replaces dataList instead of being appended.
            currentPage = 1
            presenter.getServiceOffersList(currentPage.toString(), pageSize.toString())
        }
    }

    override fun onResume() {
        super.onResume()
        // autoRefresh runs the refresh listener set in init.
        refreshLayout.autoRefresh()
    }

    override fun createView(): ServiceOffersView {
        return this
    }

    override fun createPresenter(): ServiceOffersPresent {
        return ServiceOffersPresent()
    }

    override fun getServiceOffersListSuccess(list: MutableList<ServiceOffersRecord>) {
        // Only a refresh clears the list, so a 10-record load-more page added to 20 existing rows
        // gives 30.
        if (isRefresh) {
            dataList.clear()
        }

        dataList.addAll(list)
        adapter?.notifyDataSetChanged()
        // Skips the view updates if the layout has not been bound when the response arrives.
        if (this::refreshLayout.isInitialized) {
            refreshLayout.finishRefresh()
            refreshLayout.finishLoadMore()
            // The empty-state view depends on the combined list, so an empty load-more page leaves
            // the existing rows visible.
            if (dataList.size > 0) {
                recyclerView.visibility = View.VISIBLE
                noDataLayout.visibility = View.GONE
            } else {
                recyclerView.visibility = View.GONE
                noDataLayout.visibility = View.VISIBLE
            }
        }
    }

    override fun getServiceOffersListFail(string: String) {
        showSnackbar(noDataLayout, string)
        // Undoes only the increment made by load-more; a refresh keeps currentPage at 1.
        if (!isRefresh && currentPage > 1) {
            currentPage--
        }
        refreshLayout.finishRefresh()
        refreshLayout.finishLoadMore()
    }

    override fun getContentViewId(): Int {
        return R.layout.fragment_serviceoffers
    }

}
