/*
 * Shows the full notice list in a paged, pull-to-refresh RecyclerView whose data comes through
 * AllNewsPresent. init sets up the list and adapter, hooks up refresh and load-more, and requests
 * page 1. The presenter answers through getAllNoticeListSuccess or getAllNoticeListFail.
 * currentPage and isRefresh are shared between the listeners and those callbacks: isRefresh
 * decides whether results replace or extend dataList, and currentPage steps back when a load-more
 * fails.
 */
package com.obverex.dlexchange.activity.userCenter.fragment

import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import com.obverex.dlexchange.R
import com.obverex.dlexchange.activity.base.BaseFragment
import com.obverex.dlexchange.activity.userCenter.fragment.adapter.AllNewsAdapter
import com.obverex.dlexchange.activity.userCenter.fragment.present.AllNewsPresent
import com.obverex.dlexchange.activity.userCenter.fragment.view.AllNewsView
import com.obverex.dlexchange.bean.FeedHistoryBean
import com.scwang.smartrefresh.layout.SmartRefreshLayout

/**
 * 功能：全部通知
 */
class AllNewsFragment : BaseFragment<AllNewsView, AllNewsPresent>(),
    AllNewsView {

    /**
     * Changed only in place with clear and addAll, and never reassigned after it is handed to the
     * adapter.
     */
    private var dataList: MutableList<FeedHistoryBean> = ArrayList()
    private var currentPage = 1
    private var pageSize = 10
    /**
     * Starting as false means the first load appends to the empty list, which gives the same
     * result as a refresh would.
     */
    private var isRefresh = false

    private var adapter: AllNewsAdapter? = null

    @BindView(R.id.refresh_layout)
    lateinit var refreshLayout: SmartRefreshLayout

    @BindView(R.id.recycler_view)
    lateinit var recyclerView: RecyclerView

    @BindView(R.id.no_data_layout)
    lateinit var noDataLayout: LinearLayout

    override fun getContentViewId(): Int = R.layout.fragment_all_news

    override fun initNetData() {

    }

    override fun init() {

        val layoutManager = LinearLayoutManager(context)
        layoutManager.apply {
            orientation = RecyclerView.VERTICAL
        }
        recyclerView.layoutManager = layoutManager

        // A later call to init reuses the existing adapter instead of building a new one.
        if (adapter == null) {
            adapter = AllNewsAdapter(context, dataList)
        }
        recyclerView.adapter = adapter

        refreshLayout.setOnLoadMoreListener {
            isRefresh = false
            // The page is advanced before the request and is rolled back if the request fails.
            currentPage += 1
            presenter.getAllNoticeList(currentPage.toString(), pageSize.toString())
        }
        refreshLayout.setOnRefreshListener {
            isRefresh = true
            // A refresh restarts at page 1, but the list is cleared only when that page arrives,
            // so old rows stay visible until then.
            currentPage = 1
            presenter.getAllNoticeList(currentPage.toString(), pageSize.toString())
        }
        showProgressDialog("")
        presenter.getAllNoticeList(currentPage.toString(), pageSize.toString())
    }

    override fun createView(): AllNewsView = this

    override fun createPresenter(): AllNewsPresent = AllNewsPresent()

    override fun getAllNoticeListSuccess(feedHistoryList: MutableList<FeedHistoryBean>) {
        dismissProgressDialog()
        if (isRefresh) {
            dataList.clear()
        }
        dataList.addAll(feedHistoryList)
        adapter?.notifyDataSetChanged()

        // The empty-state swap sits inside this check, so a callback that arrives before the views
        // are bound updates only the data.
        if (::refreshLayout.isInitialized) refreshLayout.apply {
            finishRefresh()
            finishLoadMore()
            if (dataList.size > 0) {
                recyclerView.visibility = View.VISIBLE
                noDataLayout.visibility = View.GONE
            } else {
                recyclerView.visibility = View.GONE
                noDataLayout.visibility = View.VISIBLE
            }
        }
    }

    override fun getAllNoticeListFail(string: String) {
        dismissProgressDialog()
        // For example, if load-more moved currentPage from 2 to 3 and the request fails, it goes
        // back to 2, so the next attempt asks for page 3 again. A failed refresh leaves it at 1.
        if (!isRefresh && currentPage > 1) {
            currentPage--
        }
        if (!::refreshLayout.isInitialized) {
            return
        }
        showSnackbar(recyclerView, string)
        refreshLayout.finishRefresh()
        refreshLayout.finishLoadMore()
    }
}
