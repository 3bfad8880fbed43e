/*
 * Shows a paged list of out-storage records with pull-to-refresh and load-more. Both gestures call
 * the presenter's getOutStorageList with the page and size as strings, and the presenter answers
 * through getOutStorageListSuccess or getOutStorageListFail. The isRefresh flag, set by whichever
 * gesture fired last, decides whether a result replaces the list or is appended to it. Because
 * onResume starts a refresh, the list reloads from page 1 each time the fragment comes back into
 * view.
 */
package com.obverex.dlexchange.activity.settlement.broker

import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import com.obverex.dlexchange.R
import com.obverex.dlexchange.activity.base.BaseFragment
import com.obverex.dlexchange.activity.settlement.broker.adapter.OutStorageAdapter
import com.obverex.dlexchange.activity.settlement.broker.bean.OutStorageRecord
import com.obverex.dlexchange.activity.settlement.broker.present.OutStoragePresent
import com.obverex.dlexchange.activity.settlement.broker.view.OutStorageView
import com.scwang.smartrefresh.layout.SmartRefreshLayout

class OutStorageFragment : BaseFragment<OutStorageView, OutStoragePresent>(),OutStorageView {

    @BindView(R.id.frag_outstorage_refresh)
    lateinit var refreshLayout: SmartRefreshLayout
    @BindView(R.id.frag_outstorage_rv)
    lateinit var recyclerView: RecyclerView

    @BindView(R.id.no_data_layout)
    lateinit var noDataLayout: LinearLayout

    private var adapter: OutStorageAdapter? = null
    /**
     * This is the same list object the adapter holds, so it is changed in place and
     * notifyDataSetChanged is enough; assigning a new list here would leave the adapter showing
     * the old one.
     */
    private val dataList = mutableListOf<OutStorageRecord>()

    private var currentPage: Int = 1
    private var pageSize: Int = 10
    private var isRefresh = false
    override fun createView(): OutStorageView {
        return this
    }

    override fun createPresenter(): OutStoragePresent {
        return OutStoragePresent()
    }

    override fun init() {
        val linearLayoutManager = LinearLayoutManager(context)
        linearLayoutManager.orientation = LinearLayoutManager.VERTICAL
        recyclerView.layoutManager = linearLayoutManager
        // The adapter is reused when init runs again, so items already loaded stay in dataList.
        if (adapter == null) {
            adapter = OutStorageAdapter(context, dataList)
        }
        recyclerView.adapter = adapter
        refreshLayout.finishRefresh(10000)
        refreshLayout.finishLoadMore(10000)
        refreshLayout.setOnLoadMoreListener {
            isRefresh = false
            // The page number moves forward before the request and steps back if the request
            // fails.
            currentPage++
            presenter.getOutStorageList(currentPage.toString(), pageSize.toString())
        }
        refreshLayout.setOnRefreshListener {
            isRefresh = true
            // A refresh always starts over: after pages 1 to 3 (30 items) are loaded, it requests
            // page 1 and a success clears those 30 items first.
            currentPage = 1
            presenter.getOutStorageList(currentPage.toString(), pageSize.toString())
        }
    }

    override fun getContentViewId(): Int {
        return R.layout.fragment_outstorage
    }

    override fun initNetData() {
    }

    override fun onResume() {
        super.onResume()
        // autoRefresh fires the refresh listener, so every resume reloads from page 1.
        refreshLayout.autoRefresh()

    }

    override fun getOutStorageListSuccess(list: List<OutStorageRecord>) {
        if (isRefresh){
            dataList.clear()
        }
        dataList.addAll(list)
        adapter?.notifyDataSetChanged()

        if (!this::refreshLayout.isInitialized) return
        refreshLayout.finishRefresh()
        refreshLayout.finishLoadMore()

        // The empty-state layout replaces the list only when nothing at all is loaded, not when a
        // later page comes back empty.
        if (dataList.size>0){
            recyclerView.visibility = View.VISIBLE
            noDataLayout.visibility = View.GONE
        }else{
            recyclerView.visibility = View.GONE
            noDataLayout.visibility = View.VISIBLE
        }
    }

    override fun getOutStorageListFail(string: String) {
        // If loading page 3 fails, the page goes back to 2, so the next load-more asks for page 3
        // again; a failed refresh leaves the page at 1.
        if (!isRefresh && currentPage > 1) currentPage--
        if (!this::refreshLayout.isInitialized) return
        showSnackbar(noDataLayout,string)
        refreshLayout.finishRefresh()
        refreshLayout.finishLoadMore()
    }

}
