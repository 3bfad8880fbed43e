/*
 * Shows a paged, pull-to-refresh list of DealerBean2 entries requested through DealerPresent. Both
 * the refresh and the load-more gestures call getAgentSellerList with the current page and a page
 * size of 10. The isRefresh flag set by the gesture tells the success callback whether to replace
 * or append to dataList. It also tells the failure callback whether to undo the page step. After
 * each success, either the list or the empty-data layout is shown, depending on whether dataList
 * holds any entries.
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
import com.obverex.dlexchange.activity.userCenter.adapter.DealerAdapter
import com.obverex.dlexchange.activity.userCenter.presenter.DealerPresent
import com.obverex.dlexchange.activity.userCenter.view.DealerView
import com.obverex.dlexchange.bean.DealerBean2
import com.scwang.smartrefresh.layout.SmartRefreshLayout

class DealerActivity : BaseActivity<DealerView, DealerPresent>(), DealerView {

    @BindView(R.id.back_iv)
    lateinit var backIv: ImageView //返回按钮
    @BindView(R.id.recycler_view)
    lateinit var recyclerView: RecyclerView //交易员/经纪人
    @BindView(R.id.no_data_layout)
    lateinit var noDataLayout: LinearLayout //无数据布局
    @BindView(R.id.refresh_layout)
    lateinit var refreshLayout: SmartRefreshLayout

    private var adapter: DealerAdapter? = null

    /**
     * Filled in place by the success callback; this is the list handed to DealerAdapter, so the
     * adapter is only told to redraw rather than given a new list.
     */
    private val dataList = ArrayList<DealerBean2>()
    /**
     * 1-based page index, reset to 1 on refresh; for example, after the first refresh and two
     * load-mores it is 3.
     */
    private var currentPage = 1
    private var pageSize = 10
    /**
     * Records which gesture started the latest request; both callbacks read it to decide between
     * replacing and appending, and whether to step the page back.
     */
    private var isRefresh = false

    override fun init() {

        val linearLayoutManager = LinearLayoutManager(this)
        linearLayoutManager.orientation = LinearLayoutManager.VERTICAL
        recyclerView.layoutManager = linearLayoutManager
        // Created only once, so running init again reuses the adapter bound to the same dataList.
        if (adapter == null) {
            adapter = DealerAdapter(this, dataList)
        }
        recyclerView.adapter = adapter
        //上拉加载下拉刷新
        refreshLayout.setOnLoadMoreListener {
            isRefresh = false
            // The page is advanced before the request and rolled back if the load-more
            // fails.
            currentPage++
            presenter.getAgentSellerList(currentPage.toString(), pageSize.toString())
        }
        refreshLayout.setOnRefreshListener {
            isRefresh = true
            currentPage = 1
            presenter.getAgentSellerList(currentPage.toString(), pageSize.toString())
        }
        // Fires the refresh listener, so the first page loads as soon as init runs, with isRefresh
        // set to true.
        refreshLayout.autoRefresh()
    }

    override fun createView(): DealerView {
        return this;
    }

    override fun createPresenter(): DealerPresent {
        return DealerPresent()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_dealer
    }

    override fun setStatusBarColor(): Int {
        setDark(false)
        return resources.getColor(R.color.white)
    }

    override fun getAgentSellerListSuccess(dealerBean2List: List<DealerBean2>) {
        // On a refresh the old pages are dropped so that page 1 replaces them; on load-more the
        // new page is appended, so 10 existing entries plus 10 new ones gives 20.
        if (isRefresh) {
            dataList.clear()
        }
        dataList.addAll(dealerBean2List)
        adapter?.notifyDataSetChanged()
        // Skips the layout calls if the binding is not yet set when the callback arrives.
        if (::refreshLayout.isInitialized) {
            refreshLayout.finishRefresh()
            refreshLayout.finishLoadMore()
            // An empty load-more page keeps the list visible, because earlier pages stay in
            // dataList.
            if (dataList.size > 0) {
                recyclerView.visibility = View.VISIBLE
                noDataLayout.visibility = View.GONE
            } else {
                recyclerView.visibility = View.GONE
                noDataLayout.visibility = View.VISIBLE
            }
        }
    }

    override fun getAgentSellerListFail(string: String) {
        if (refreshLayout == null) return
        // The error is anchored on the empty-data layout, and dataList is left unchanged.
        showSnackbar(noDataLayout, string)
        if (!isRefresh) {
            currentPage--
        }
        // Both finish calls run whatever the gesture was, so whichever indicator is active stops.
        refreshLayout.finishRefresh()
        refreshLayout.finishLoadMore()
    }


    @OnClick(R.id.back_iv)
    fun onViewClicked(view: View) {
        when (view.id) {
            R.id.back_iv -> finishActivity()
        }

    }

}
