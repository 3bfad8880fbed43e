/*
 * Shows the user's feedback history as a paged vertical list with pull-to-refresh and load-more.
 * The first load and both gestures ask the presenter for the current page and page size, and the
 * presenter answers through getNoticeListSuccess or getNoticeListFail. The isRefresh flag, set
 * before each request, decides whether the results replace the list or are added to it.
 * currentPage tracks how far the list has been loaded.
 */
package com.obverex.dlexchange.activity.userCenter

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView
import butterknife.OnClick

import com.obverex.dlexchange.R
import com.obverex.dlexchange.activity.base.BaseActivity
import com.obverex.dlexchange.activity.userCenter.adapter.FeedBackHistoryAdapter
import com.obverex.dlexchange.activity.userCenter.presenter.FeedBackHistoryPresent
import com.obverex.dlexchange.activity.userCenter.view.FeedBackHistoryView
import com.obverex.dlexchange.bean.FeedHistoryBean
import com.scwang.smartrefresh.layout.SmartRefreshLayout

import java.util.ArrayList

class FeedBackHistoryActivity : BaseActivity<FeedBackHistoryView, FeedBackHistoryPresent>(), FeedBackHistoryView {
    @BindView(R.id.back_iv)
    lateinit var backIv: ImageView        //返回按钮
    @BindView(R.id.recycler_view)
    lateinit var recyclerView: RecyclerView
    @BindView(R.id.refresh_layout)
    lateinit var refreshLayout: SmartRefreshLayout  //上下拉刷新控件
    @BindView(R.id.no_data_layout)
    lateinit var noDataLayout: LinearLayout
    /**
     * The same list instance is handed to the adapter, so it is only changed in place with clear
     * and addAll, then announced with notifyDataSetChanged.
     */
    private val feedHistoryList: MutableList<FeedHistoryBean> = ArrayList()

    private var currentPage = 1//当前页数
    private var pageSize: Int = 10//每页条数
    /**
     * True only for pull-to-refresh, so the next success clears the list before adding; load-more
     * and the first load add to the end.
     */
    private var isRefresh: Boolean = false
    private var adapter: FeedBackHistoryAdapter? = null

    override fun getLayoutId(): Int {
        return R.layout.activity_feed_back_history
    }

    override fun createPresenter(): FeedBackHistoryPresent {
        return FeedBackHistoryPresent()
    }

    override fun createView(): FeedBackHistoryView {
        return this
    }

    override fun init() {
        val layoutManager: LinearLayoutManager = LinearLayoutManager(this)
        layoutManager.orientation = LinearLayoutManager.VERTICAL
        recyclerView.layoutManager = layoutManager
        if (adapter == null) {
            adapter = FeedBackHistoryAdapter(this, feedHistoryList)
        }
        recyclerView.adapter = adapter
        refreshLayout.setOnLoadMoreListener {
            isRefresh = false
            // The page is advanced before the request and rolled back if it fails, so the next
            // load-more asks for the same page again.
            currentPage++
            presenter.getNoticeList(currentPage.toString(), pageSize.toString())
        }

        refreshLayout.setOnRefreshListener {
            isRefresh = true
            // Going back to page 1 with isRefresh set means a successful reply replaces everything
            // loaded so far: after pages 1 to 3 (30 rows), a refresh leaves only the new first 10.
            currentPage = 1
            presenter.getNoticeList(currentPage.toString(), pageSize.toString())
        }

        // The first load leaves isRefresh false with an empty list, so adding page 1 gives the
        // same result as replacing.
        showProgressDialog("")
        presenter.getNoticeList(currentPage.toString(), pageSize.toString())
    }

    override fun setStatusBarColor(): Int {
        setDark(false)
        return resources.getColor(R.color.white)
    }

    override fun getNoticeListSuccess(feedHistoryList: List<FeedHistoryBean>) {
        dismissProgressDialog()
        if (isRefresh) {
            this.feedHistoryList.clear()
        }
        this.feedHistoryList.addAll(feedHistoryList)
        adapter?.notifyDataSetChanged()
        // Both finish calls run on every success, so one handler serves either gesture. Then the
        // empty-data layout is shown only when the list holds zero rows in total.
        if (this::refreshLayout.isInitialized) {
            refreshLayout.finishRefresh()
            refreshLayout.finishLoadMore()
            if (this.feedHistoryList.size > 0) {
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
        // Only a failed load-more past page 1 undoes its page increase. A refresh has already
        // reset the page to 1, so a failed refresh stays on page 1, and a failed load-more from
        // page 2 to 3 goes back to 2.
        if (!isRefresh && currentPage > 1) {
            currentPage--
        }
        if (refreshLayout == null) return
        showSnackbar(backIv, string)
        refreshLayout.finishRefresh()
        refreshLayout.finishLoadMore()
    }

    @OnClick(R.id.back_iv)
    fun onViewClicked(view: View) {
        when (view.id) {
            R.id.back_iv -> {
                finishActivity()
            }
        }
    }
}
