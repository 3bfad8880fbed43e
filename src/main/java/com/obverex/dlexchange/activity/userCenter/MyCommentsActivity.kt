/*
 * Shows a paged, pull-to-refresh list of news records fetched by the presenter, and opens a detail
 * screen for any tapped item. init builds the list over the shared dataList, registers the refresh
 * and load-more listeners, then calls autoRefresh to start the first load. The presenter answers
 * through getArticleListByTypeSuccess or getArticleListByTypeFail. The isRefresh flag, set by
 * whichever listener fired, decides whether results replace or extend the list, and currentPage
 * holds the page last requested.
 */
package com.obverex.dlexchange.activity.userCenter

import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView
import butterknife.OnClick

import com.obverex.app.AppConstant
import com.obverex.dlexchange.R
import com.obverex.dlexchange.activity.base.BaseActivity
import com.obverex.dlexchange.activity.news.NewsDetailActivity
import com.obverex.dlexchange.activity.news.adapter.NewsChildAdapter
import com.obverex.dlexchange.activity.news.bean.NewsRecord
import com.obverex.dlexchange.activity.userCenter.presenter.MyCommentsPresent
import com.obverex.dlexchange.activity.userCenter.view.MyCommentsView
import com.scwang.smartrefresh.layout.SmartRefreshLayout

class MyCommentsActivity : BaseActivity<MyCommentsView, MyCommentsPresent>(), MyCommentsView {

    @BindView(R.id.back_iv)
    lateinit var backIv: ImageView
    @BindView(R.id.recycler_view)
    lateinit var recyclerView: RecyclerView
    @BindView(R.id.no_data_layout)
    lateinit var noDataLayout: LinearLayout
    @BindView(R.id.refresh_layout)
    lateinit var refreshLayout: SmartRefreshLayout

    /**
     * Created once in init and bound to dataList, so later changes to that list appear after
     * notifyDataSetChanged.
     */
    private var adapter: NewsChildAdapter? = null
    /**
     * The adapter holds this same list object, so it must be changed in place (clear/addAll) and
     * never reassigned.
     */
    private var dataList: MutableList<NewsRecord> = ArrayList()
    private var currentPage: Int = 1
    private var pageSize: Int = 10//每页加载数
    /**
     * True for a pull-to-refresh request and false for load-more; the result callbacks read it to
     * choose between replacing the list and appending to it.
     */
    private var isRefresh = false

    override fun init() {
        recyclerView.layoutManager = LinearLayoutManager(this).apply { orientation = LinearLayoutManager.VERTICAL }
        recyclerView.addItemDecoration(DividerItemDecoration(this, DividerItemDecoration.VERTICAL))
        // Keeps an existing adapter if init runs again, so the list and its data are not rebuilt.
        if (null == adapter)
            adapter = NewsChildAdapter(this, dataList, object : NewsChildAdapter.OnItemPartClickedListener {
                // The type argument is ignored: a click on any part of an item opens the detail
                // screen with that record as an extra.
                override fun onItemPartClicked(type: Int, data: NewsRecord) {
                    val intent = Intent(this@MyCommentsActivity, NewsDetailActivity::class.java)
                    intent.putExtra(AppConstant.item_to_NewsDetailActivity, data)
                    startActivity(intent)
                }
            })
        recyclerView.adapter = adapter
        refreshLayout.apply {
            setOnLoadMoreListener {
                isRefresh = false
                // The page is advanced before the request and is rolled back on failure, so a
                // failed load-more retries that page on the next attempt.
                currentPage += 1
                presenter.getArticleListByType(currentPage.toString(), pageSize.toString())
            }
            setOnRefreshListener {
                isRefresh = true
                // A refresh always restarts from the first page, whatever was loaded before.
                currentPage = 1
                presenter.getArticleListByType(currentPage.toString(), pageSize.toString())
            }
        }.autoRefresh()
    }

    override fun createView() = this

    override fun createPresenter() = MyCommentsPresent()

    override fun setStatusBarColor(): Int {
        setDark(false)
        return resources.getColor(R.color.white)
    }

    /**
     * Example: a refresh returning 10 records clears the list and leaves 10; a later load-more
     * returning 4 appends them for 14.
     */
    override fun getArticleListByTypeSuccess(list: List<NewsRecord>) {
        if (isRefresh)
            dataList.clear()
        dataList.addAll(list)
        adapter?.notifyDataSetChanged()
        // Both loading indicators are stopped whichever request finished.
        if (::refreshLayout.isInitialized) {
            refreshLayout.apply {
                finishRefresh()
                finishLoadMore()
                // The empty-state layout replaces the list only when no records are held at all,
                // not when one page comes back empty.
                if (dataList.size > 0) {
                    recyclerView.visibility = View.VISIBLE
                    noDataLayout.visibility = View.GONE
                } else {
                    recyclerView.visibility = View.GONE
                    noDataLayout.visibility = View.VISIBLE
                }
            }
        }
    }

    override fun getArticleListByTypeFail(string: String) {
        // Undoes the early increment from the load-more listener. For example, a failed request
        // for page 3 sets the page back to 2, while page 1 and refresh failures are left
        // unchanged.
        if (!isRefresh && currentPage > 1)
            currentPage -= 1
        showSnackbar(noDataLayout, string)
        refreshLayout ?: return
        refreshLayout.apply {
            finishRefresh()
            finishLoadMore()
        }
    }

    override fun getLayoutId() = R.layout.activity_my_comments


    /**
     * The back icon closes this screen.
     */
    @OnClick(R.id.back_iv)
    fun onViewClicked(view: View) {
        when (view.id) {
            R.id.back_iv -> finishActivity()
        }
    }
}
