/*
 * Shows a paged, pull-to-refresh list of collected news records and opens a detail screen when an
 * item part is clicked. The refresh layout's two listeners set isRefresh and currentPage, then ask
 * the presenter for a page. The presenter answers through the success or fail callback. Those
 * callbacks change dataList, which the adapter also shows. The autoRefresh call at the end of init
 * starts the first load of page one.
 */
package com.obverex.dlexchange.activity.news

import android.content.Intent
import android.view.View
import android.widget.LinearLayout

import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView
import butterknife.OnClick

import com.obverex.app.AppConstant
import com.obverex.dlexchange.R
import com.obverex.dlexchange.activity.base.BaseActivity
import com.obverex.dlexchange.activity.news.adapter.NewsChildAdapter
import com.obverex.dlexchange.activity.news.bean.NewsRecord
import com.obverex.dlexchange.activity.news.present.NewsCollectActPresent
import com.obverex.dlexchange.activity.news.view.NewsCollectActView
import com.scwang.smartrefresh.layout.SmartRefreshLayout

class NewsCollectActivity : BaseActivity<NewsCollectActView, NewsCollectActPresent>(), NewsCollectActView, NewsChildAdapter.OnItemPartClickedListener {

    /**
     * A refresh replaces the list, while a load-more adds to it: a second page of 10 records grows
     * a 10-item list to 20. The list shows only when dataList is non-empty; otherwise the
     * empty-state layout takes its place. View updates are skipped if the layout was never bound.
     */
    override fun getArticleListByCollectionSuccess(list: MutableList<NewsRecord>) {
        dismissProgressDialog()
        if (isRefresh)
            dataList.clear()
        dataList.addAll(list)
        adapter?.notifyDataSetChanged()
        if (::refreshLayout.isInitialized) {
            refreshLayout.finishRefresh()
            refreshLayout.finishLoadMore()
            if (dataList.size > 0) {
                recyclerView.visibility = View.VISIBLE
                noDataLayout.visibility = View.GONE
            } else {
                recyclerView.visibility = View.GONE
                noDataLayout.visibility = View.VISIBLE
            }
        }

    }

    override fun getArticleListByCollectionFail(string: String) {
        // Only a failed load-more steps the page back. A failed refresh leaves currentPage at 1.
        if (!isRefresh && currentPage > 1)
            currentPage -= 1
        if (::refreshLayout.isInitialized) {
            showSnackbar(noDataLayout, string)
            refreshLayout.finishRefresh()
            refreshLayout.finishLoadMore()
        }
    }

    @BindView(R.id.act_news_collect_rv)
    lateinit var recyclerView: RecyclerView

    @BindView(R.id.act_news_collect_refresh)
    lateinit var refreshLayout: SmartRefreshLayout

    @BindView(R.id.no_data_layout)
    lateinit var noDataLayout: LinearLayout

    override fun getLayoutId() = R.layout.act_news_collect

    override fun createView() = this

    override fun createPresenter() = NewsCollectActPresent()

    override fun init() {
        val layoutManager = LinearLayoutManager(this)
        layoutManager.orientation = LinearLayoutManager.VERTICAL
        recyclerView.layoutManager = layoutManager
        refreshLayout.finishRefresh(10000)
        refreshLayout.finishLoadMore(10000)
        recyclerView.addItemDecoration(DividerItemDecoration(this, DividerItemDecoration.VERTICAL))
        // The adapter is built once around dataList, so the callbacks change that list in place
        // rather than replacing it.
        if (adapter == null)
            adapter = NewsChildAdapter(this, dataList, this)
        recyclerView.adapter = adapter
        refreshLayout.setOnLoadMoreListener {
            isRefresh = false
            // The page number advances before the request and is rolled back if the request
            // fails, so a retry asks for the same page.
            currentPage += 1
            presenter.getArticleListByCollection(currentPage.toString(), pageSize.toString())
        }
        refreshLayout.setOnRefreshListener {
            isRefresh = true
            currentPage = 1
            presenter.getArticleListByCollection(currentPage.toString(), pageSize.toString())
        }
        refreshLayout.autoRefresh()
    }

    override fun setStatusBarColor(): Int {
        setDark(false)
        return resources.getColor(R.color.main_color)
    }

    /**
     * The type argument is not used, so every clicked part opens the detail screen with the record
     * as an extra.
     */
    override fun onItemPartClicked(type: Int, data: NewsRecord) {
        val intent = Intent(this, NewsDetailActivity::class.java)
        intent.putExtra(AppConstant.item_to_NewsDetailActivity, data)
        startActivity(intent)
    }

    private var dataList: MutableList<NewsRecord> = mutableListOf()
    private var adapter: NewsChildAdapter? = null
    private var currentPage = 1
    private var pageSize = 10
    /**
     * Records which listener started the pending request, so the success callback knows whether to
     * clear the list first.
     */
    private var isRefresh = false


    /**
     * The back icon closes this screen through finishActivity.
     */
    @OnClick(R.id.back_iv)
    fun onViewClicked(view: View) {
        when (view.id) {
            R.id.back_iv -> finishActivity()
        }
    }

}
