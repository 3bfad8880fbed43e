/*
 * Shows a paged list of SelfSelectionRecord rows with pull-to-refresh and load-more. Both gestures
 * call presenter.getSelfSelectionList with a page number and page size, and the presenter answers
 * through getSelfSelectionListSuccess or getSelfSelectionListFail. The fragment and its adapter
 * share one dataList instance, so results are written into that list in place and the adapter is
 * only notified. isRefresh and currentPage are set by the gesture that starts a request and read
 * back by these callbacks.
 */
package com.obverex.dlexchange.activity.quotation

import android.view.View
import android.widget.LinearLayout

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView

import com.obverex.dlexchange.R
import com.obverex.dlexchange.activity.base.BaseFragment
import com.obverex.dlexchange.activity.quotation.adapter.SelfSelectionAdapter
import com.obverex.dlexchange.activity.quotation.bean.SelfSelectionRecord
import com.obverex.dlexchange.activity.quotation.present.SelfSelectionPresent
import com.obverex.dlexchange.activity.quotation.view.SelfSelectionView
import com.scwang.smartrefresh.layout.SmartRefreshLayout

/*
 * 自选fragment
 */
class SelfSelectionFragment : BaseFragment<SelfSelectionView, SelfSelectionPresent>(), SelfSelectionView, SelfSelectionAdapter.OnItemFormClickedListener {
    override fun getContentViewId(): Int = R.layout.fragment_selfselection
    /**
     * Set just before each request; true makes the success callback clear the list instead of
     * appending to it.
     */
    private var isRefresh = false//是否刷新

    private var currentPage = 1
    private var pageSize = 10

    private var adapter: SelfSelectionAdapter? = null
    /**
     * The adapter is given this same instance, so whatever is added here is what the adapter
     * shows.
     */
    private var dataList: MutableList<SelfSelectionRecord>? = ArrayList()//数据

    override fun init() {
        recyclerView.layoutManager = LinearLayoutManager(context).apply {
            orientation = LinearLayoutManager.VERTICAL
        }
        // Caps how long the indicators can spin: SmartRefreshLayout finishes each one after 10000
        // ms.
        refreshLayout.finishRefresh(10000)
        refreshLayout.finishLoadMore(10000)
        if (adapter == null) {
            adapter = SelfSelectionAdapter(context, this, dataList)
        }
        recyclerView.adapter = adapter
        initListener()
    }

    private fun initListener() {
        refreshLayout.setOnLoadMoreListener {
            isRefresh = false
            // Pre-increments, so from page 1 this requests page 2; a failure steps the page back.
            presenter.getSelfSelectionList((++currentPage).toString(), pageSize.toString())
        }
        refreshLayout.setOnRefreshListener {
            isRefresh = true
            presenter.getSelfSelectionList((1.also { currentPage = it }).toString(), pageSize.toString())
        }
    }

    override fun OnItemFormClicked(pos: Int) {
    }

    @BindView(R.id.frag_selfselection_rv)
    lateinit var recyclerView: RecyclerView
    @BindView(R.id.frag_selfselection_refresh)
    lateinit var refreshLayout: SmartRefreshLayout
    @BindView(R.id.no_data_layout)
    lateinit var noDataLayout: LinearLayout

    override fun getSelfSelectionListSuccess(list: List<SelfSelectionRecord>) {
        if (isRefresh) {//判断是否在刷新
            dataList?.clear()
        }
        dataList?.addAll(list)
        adapter?.notifyDataSetChanged()
        // Views may not be bound yet when the result arrives
        if (this::refreshLayout.isInitialized) {
            refreshLayout.finishRefresh()
            refreshLayout.finishLoadMore()
            // Decided by all accumulated rows, not just this page: the empty placeholder shows
            // only when nothing is loaded.
            if (dataList?.size!! > 0) {
                recyclerView.visibility = View.VISIBLE
                noDataLayout.visibility = View.GONE
            } else {
                recyclerView.visibility = View.GONE
                noDataLayout.visibility = View.VISIBLE
            }
        }
    }

    override fun getSelfSelectionListFail(string: String) {
        // Undoes the load-more increment so the same page is asked for again. For example, a
        // failed page 3 leaves currentPage at 2, and page 1 is never decremented.
        if (!isRefresh && currentPage > 1) currentPage--
        if (!this::refreshLayout.isInitialized) return
        showSnackbar(noDataLayout, string)
        refreshLayout.finishRefresh()
        refreshLayout.finishLoadMore()
    }

    override fun initNetData() {
        // Fires the refresh listener set in initListener, so the first load is page 1 with
        // isRefresh true.
        refreshLayout.autoRefresh()
    }

    override fun createView(): SelfSelectionView {
        return this@SelfSelectionFragment
    }

    override fun createPresenter(): SelfSelectionPresent {
        return SelfSelectionPresent()
    }
}
