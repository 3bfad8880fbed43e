/*
 * Shows one tab's notices as a paged list that loads more at the bottom and reloads when pulled
 * down. Each request goes through the presenter, which reports back through getNoticeListSuccess
 * or getNoticeListFail. Before each request, currentPage and isRefresh are set, and the callbacks
 * read them to decide whether to replace or append rows and whether to undo a page step. The
 * adapter holds the same dataList instance, so the callbacks change that list in place and then
 * notify the adapter.
 */
package com.obverex.dlexchange.activity.userCenter.fragment

import android.view.View
import android.widget.LinearLayout

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView

import com.obverex.app.AppConstant
import com.obverex.dlexchange.R
import com.obverex.dlexchange.activity.base.BaseFragment
import com.obverex.dlexchange.activity.userCenter.fragment.adapter.AllNewsAdapter
import com.obverex.dlexchange.activity.userCenter.fragment.present.MyNewsPresent
import com.obverex.dlexchange.activity.userCenter.fragment.view.MyNewsView
import com.obverex.dlexchange.bean.FeedHistoryBean
import com.scwang.smartrefresh.layout.SmartRefreshLayout

import java.util.ArrayList

class MyNewsFragment : BaseFragment<MyNewsView, MyNewsPresent>(), MyNewsView {

    @BindView(R.id.recycler_view)
    lateinit var recyclerView: RecyclerView

    @BindView(R.id.refresh_layout)
    lateinit var refreshLayout: SmartRefreshLayout

    @BindView(R.id.no_data_layout)
    lateinit var noDataLayout: LinearLayout

    /**
     * The page is 1-based: load-more raises it, refresh sets it back to 1, and a failed load-more
     * lowers it again.
     */
    private var currentPage = 1
    private var pageSize = 10
    /**
     * Stays false for the first load, so the first page is appended to the empty list.
     */
    private var isRefresh = false
    /**
     * The adapter is given this same list, so it must be changed in place rather than replaced.
     */
    private var dataList: MutableList<FeedHistoryBean> = ArrayList()
    private var tabType = 1
    private var adapter: AllNewsAdapter? = null

    override fun createPresenter() = MyNewsPresent()

    override fun createView(): MyNewsView = this

    override fun getContentViewId() = R.layout.fragment_all_news

    override fun init() {
        if (arguments != null) {
            // The key is read only when arguments exist; Bundle.getInt gives 0 for a missing key,
            // so the fallback of 1 seldom applies.
            tabType = arguments?.getInt(AppConstant.settlemrnt_tab_item) ?: 1
        }
        val layoutManager = LinearLayoutManager(context)
        layoutManager.orientation = LinearLayoutManager.VERTICAL
        recyclerView.layoutManager = layoutManager
        // The existing adapter is reused if init runs again, so it stays bound to the same
        // dataList.
        if (adapter == null) {
            adapter = AllNewsAdapter(context!!, dataList)
        }
        recyclerView.adapter = adapter

        // The page is raised before the request is sent; getNoticeListFail undoes this if the
        // request fails.
        refreshLayout.setOnLoadMoreListener {
            isRefresh = false
            currentPage++
            presenter.getNoticeList(tabType.toString(), currentPage.toString(), pageSize.toString())
        }
        // Setting isRefresh makes the success callback clear the old rows before adding page 1.
        refreshLayout.setOnRefreshListener {
            isRefresh = true
            currentPage = 1
            presenter.getNoticeList(tabType.toString(), currentPage.toString(), pageSize.toString())
        }
    }

    override fun initNetData() {
        showProgressDialog("")
        presenter.getNoticeList(tabType.toString(), currentPage.toString(), pageSize.toString())
    }

    override fun getNoticeListSuccess(feedHistoryList: List<FeedHistoryBean>) {
        dismissProgressDialog()
        if (isRefresh) {
            dataList.clear()
        }
        dataList.addAll(feedHistoryList)
        adapter?.notifyDataSetChanged()
        // If the views are not bound, the list is still updated but the refresh state and
        // visibility are left alone.
        if (this::refreshLayout.isInitialized) {
            refreshLayout.finishRefresh()
            refreshLayout.finishLoadMore()
            // For example, a refresh that returns no items empties dataList, which hides the list
            // and shows the no-data layout.
            if (dataList.size > 0) {
                recyclerView.visibility = View.VISIBLE
                noDataLayout.visibility = View.GONE
            } else {
                recyclerView.visibility = View.GONE
                noDataLayout.visibility = View.VISIBLE
            }
        }

    }

    override fun getNoticeListFail(string: String) {
        dismissProgressDialog()
        // For example, if a load-more for page 3 fails, the page goes back to 2, so the next
        // load-more asks for page 3 again.
        if (!isRefresh && currentPage > 1) {
            currentPage--
        }
        if (this::refreshLayout.isInitialized) {
            showSnackbar(recyclerView, string)
            refreshLayout.finishRefresh()
            refreshLayout.finishLoadMore()
        }
    }
}
