/*
 * Shows a paged, pull-to-refresh list of article records for one tab, fetched through
 * NewsChildPresent and rendered by NewsChildAdapter over dataList. init reads the tab index from
 * arguments, sets up the RecyclerView and installs the refresh and load-more listeners. onResume
 * picks the logged-in or public endpoint, reinstalls the listeners when that endpoint changes, and
 * calls autoRefresh on every resume. A refresh resets to page 1 and its success clears the list,
 * while a load-more advances the page and appends. A failed load-more steps the page back so the
 * next attempt repeats it.
 */
package com.obverex.dlexchange.activity.news

import android.content.Intent
import android.view.View
import android.widget.LinearLayout

import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView

import com.obverex.app.AppConstant
import com.obverex.dlexchange.MyApplication
import com.obverex.dlexchange.R
import com.obverex.dlexchange.activity.base.BaseFragment
import com.obverex.dlexchange.activity.news.adapter.NewsChildAdapter
import com.obverex.dlexchange.activity.news.bean.NewsRecord
import com.obverex.dlexchange.activity.news.present.NewsChildPresent
import com.obverex.dlexchange.activity.news.view.NewsChildView
import com.scwang.smartrefresh.layout.SmartRefreshLayout

class NewsChildFragment : BaseFragment<NewsChildView, NewsChildPresent>(), NewsChildView,
    NewsChildAdapter.OnItemPartClickedListener {

    /**
     * Passed to NewsChildAdapter at construction; the success callback mutates it in place and
     * then calls notifyDataSetChanged.
     */
    private val dataList = arrayListOf<NewsRecord>()

    @BindView(R.id.no_data_layout)
    lateinit var noDataLayout: LinearLayout

    @BindView(R.id.frag_news_child_rv)
    lateinit var recyclerView: RecyclerView

    @BindView(R.id.frag_news_child_refresh)
    lateinit var refreshLayout: SmartRefreshLayout

    private var adapter: NewsChildAdapter? = null

    /**
     * 1-based page sent to the presenter; reset to 1 on refresh, incremented before each
     * load-more, and decremented when that load-more fails.
     */
    private var currentPage = 1

    private var pageSize = 10

    /**
     * Set by whichever listener fired last; success uses it to choose clear-then-add over append,
     * and failure uses it to decide whether to roll back currentPage.
     */
    private var isRefresh = false

    /**
     * Sent as the article type; init sets it to the argument index plus one, so index 0 gives type
     * 1.
     */
    private var tabType = 1

    /**
     * Starts at the public endpoint; onResume switches it to the logged-in endpoint when
     * MyApplication reports a login.
     */
    private var url = "external/getArticleListByType"

    override fun createView(): NewsChildView {
        return this
    }

    override fun createPresenter(): NewsChildPresent {
        return NewsChildPresent()
    }

    override fun getContentViewId(): Int {
        return R.layout.fragment_newschild
    }

    /**
     * Left empty; the first load comes from autoRefresh in onResume.
     */
    override fun initNetData() {

    }

    override fun onResume() {
        super.onResume()
        // Recomputed on each resume from login state, so logging in or out elsewhere changes the
        // endpoint the next time this fragment resumes.
        var url1 = if (MyApplication.instance!!.isLogin()) {
            "app/banner/getArticleListByType"
        } else {
            "external/getArticleListByType"
        }
        // Listeners are reinstalled only when the endpoint changed; their bodies match those set
        // in init.
        if (url1 != url){
            url = url1
            refreshLayout.setOnLoadMoreListener {
                isRefresh = false
                currentPage += 1
                presenter.getArticleListByType(url,
                    tabType.toString(),
                    currentPage.toString(),
                    pageSize.toString())
            }
            refreshLayout.setOnRefreshListener {
                isRefresh = true
                currentPage = 1
                presenter.getArticleListByType(url,
                    tabType.toString(),
                    currentPage.toString(),
                    pageSize.toString())
            }
        }
        // Runs on every resume whether or not the endpoint changed, firing the refresh listener
        // and reloading page 1.
        refreshLayout.autoRefresh()
    }

    override fun init() {
        arguments?.apply {
            tabType = getInt(AppConstant.settlemrnt_tab_item) + 1
        }
        refreshLayout.run {
            // Passes 10000 as the delay for closing the refresh and load-more indicators.
            finishRefresh(10000)
            finishLoadMore(10000)
        }
        recyclerView.apply {
            val manager = LinearLayoutManager(this@NewsChildFragment.context)
            manager.orientation = LinearLayoutManager.VERTICAL
            layoutManager = manager
            addItemDecoration(DividerItemDecoration(this@NewsChildFragment.context, DividerItemDecoration.VERTICAL))
            // The adapter is created once and reused if init runs again.
            if (this@NewsChildFragment.adapter == null) {
                this@NewsChildFragment.adapter = NewsChildAdapter(this@NewsChildFragment.context, dataList, this@NewsChildFragment)
            }
            adapter = this@NewsChildFragment.adapter
        }
        refreshLayout.setOnLoadMoreListener {
            isRefresh = false
            currentPage += 1
            presenter.getArticleListByType(url,
                tabType.toString(),
                currentPage.toString(),
                pageSize.toString())
        }
        refreshLayout.setOnRefreshListener {
            isRefresh = true
            currentPage = 1
            presenter.getArticleListByType(url,
                tabType.toString(),
                currentPage.toString(),
                pageSize.toString())
        }
    }

    override fun onItemPartClicked(type: Int, data: NewsRecord) {
        val intent = Intent(context, NewsDetailActivity::class.java)
        intent.putExtra(AppConstant.item_to_NewsDetailActivity, data)
        context?.startActivity(intent)
    }

    override fun getArticleListByTypeSuccess(list: MutableList<NewsRecord>) {
        // A refresh replaces the content: after three pages (30 items), a refresh returning 10
        // records leaves 10. A load-more appends instead.
        if (isRefresh) {
            dataList.clear()
        }
        dataList.addAll(list)
        adapter?.notifyDataSetChanged()
        // skip when the views have not been bound
        if (this::refreshLayout.isInitialized) {
            refreshLayout.finishRefresh()
            refreshLayout.finishLoadMore()
            // An empty result after a refresh hides the list and shows the no-data layout.
            if (dataList.size > 0) {
                recyclerView.visibility = View.VISIBLE
                noDataLayout.visibility = View.GONE
            } else {
                recyclerView.visibility = View.GONE
                noDataLayout.visibility = View.VISIBLE
            }
        }
    }

    override fun getArticleListByTypeFail(string: String) {
        // Only a load-more advanced the page, so only that case is rolled back; a failure while
        // loading page 3 returns currentPage to 2.
        if (!isRefresh) {
            currentPage -= 1
        }
        // currentPage is corrected even when the views are not bound; only the snackbar and
        // indicator calls are skipped.
        if (this::refreshLayout.isInitialized) {
            showSnackbar(noDataLayout, string)
            refreshLayout.finishRefresh()
            refreshLayout.finishLoadMore()
        }
    }
}
