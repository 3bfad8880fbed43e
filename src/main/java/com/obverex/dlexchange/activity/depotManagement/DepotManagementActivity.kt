/*
 * Shows a paged list of depots with pull-to-refresh and load-more, and keeps a no-data view in
 * sync with it. Both gestures set the page and the isRefresh flag, then ask the presenter for that
 * page. The presenter answers through getDepotListSuccess or getDepotListFail, which merge the
 * rows or roll the page back and then stop the refresh animations. An EventBus event with the
 * depot-list code reloads from page 1 through the same refresh path.
 */
package com.obverex.dlexchange.activity.depotManagement

import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView
import butterknife.OnClick

import com.obverex.dlexchange.R
import com.obverex.dlexchange.activity.base.BaseActivity
import com.obverex.dlexchange.activity.depotManagement.adapter.DepotManagementAdapter
import com.obverex.dlexchange.activity.depotManagement.present.DepotManagementPresent
import com.obverex.dlexchange.activity.depotManagement.view.DepotManagementView
import com.obverex.dlexchange.bean.DepotBean
import com.obverex.dlexchange.constants.Constants
import com.obverex.dlexchange.core.bean.MessageEvent
import com.scwang.smartrefresh.layout.SmartRefreshLayout

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class DepotManagementActivity : BaseActivity<DepotManagementView, DepotManagementPresent>(), DepotManagementView {

    @BindView(R.id.back_iv)
    lateinit var backIv: ImageView
    @BindView(R.id.recycler_view)
    lateinit var recyclerView: RecyclerView
    @BindView(R.id.add_iv)
    lateinit var addIv: ImageView
    @BindView(R.id.refresh_layout)
    lateinit var refreshLayout: SmartRefreshLayout
    @BindView(R.id.no_data_layout)
    lateinit var noDataLayout: LinearLayout

    /**
     * The adapter holds this same list, so it is changed in place and never reassigned; otherwise
     * notifyDataSetChanged would not show new rows.
     */
    private var dataList: MutableList<DepotBean> = mutableListOf()
    private var currentPage = 1
    private var pageSize = 10
    private var adapter: DepotManagementAdapter? = null
    /**
     * Tells the two result callbacks whether the pending request was a refresh (replace rows) or a
     * load-more (append rows).
     */
    private var isRefresh = false

    override fun getLayoutId(): Int {
        return R.layout.activity_depot_management
    }

    override fun init() {
        val linearLayoutManager = LinearLayoutManager(this)
        linearLayoutManager.orientation = LinearLayoutManager.VERTICAL
        recyclerView.layoutManager = linearLayoutManager
        if (adapter == null) {
            adapter = DepotManagementAdapter(this, dataList)
        }
        recyclerView.adapter = adapter

        //加载更多
        refreshLayout.setOnLoadMoreListener {
            isRefresh = false
            // The page moves forward before the request. If page 3 fails, the fail callback sets
            // it back to 2, so the next load-more asks for 3 again.
            currentPage += 1
            presenter.getDepotList(currentPage.toString(), pageSize.toString())
        }
        //下拉刷新
        refreshLayout.setOnRefreshListener {
            isRefresh = true
            currentPage = 1
            presenter.getDepotList(currentPage.toString(), pageSize.toString())
        }

        //注册事件
        EventBus.getDefault().register(this)

        // Fires the refresh listener, so the first page loads through the same path as a
        // pull-down.
        refreshLayout.autoRefresh()
    }

    override fun createView(): DepotManagementView? {
        return this
    }

    override fun createPresenter(): DepotManagementPresent {
        return DepotManagementPresent()
    }

    override fun setStatusBarColor(): Int {
        setDark(false)
        return resources.getColor(R.color.main_color)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun getDepotListSuccess(list: List<DepotBean>) {
        // A refresh drops the old rows; a load-more keeps them and appends the new ones.
        if (isRefresh) {
            dataList.clear()
        }
        dataList.addAll(list)
        adapter?.notifyDataSetChanged()
        // Views are touched only once the lateinit binding has happened.
        if (this::refreshLayout.isInitialized) {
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

    override fun getDepotListFail(string: String) {
        // Only load-more moved the page forward, so only it is undone here; a refresh already set
        // the page to 1.
        if (!isRefresh) {
            currentPage -= 1
        }
        if (this::refreshLayout.isInitialized) {
            showSnackbar(backIv, string)
            refreshLayout.finishRefresh()
            refreshLayout.finishLoadMore()
        }
    }

    @OnClick(R.id.back_iv, R.id.add_iv)
    fun onViewClicked(view: View) {
        when (view.id) {
            R.id.back_iv -> finishActivity()
            R.id.add_iv -> {
                startActivity(Intent(this, AddDepotActivity::class.java))
            }
        }
    }

    /**
     * 接收EventBus消息
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventBusData(messageEvent: MessageEvent) {
        when (messageEvent.code) {
            // Delivered on the main thread, so the refresh can touch views directly.
            Constants.EVENTBUS_REFRESH_LIST_DEPOT -> refreshLayout.autoRefresh()
        }
    }
}
