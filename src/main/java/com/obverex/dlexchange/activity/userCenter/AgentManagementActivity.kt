/*
 * Lists agent detail records in a vertical RecyclerView and loads them once, when the screen
 * starts. init binds an adapter to the shared dataList, turns off pull-to-refresh and load-more,
 * shows a progress dialog and asks the presenter for the list. The presenter answers through
 * getAgentManagementListSuccess or getAgentManagementListFail, and both dismiss the dialog. On
 * success the rows are added, then either the list or the empty-state layout is shown.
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
import com.obverex.dlexchange.activity.userCenter.adapter.AgentManagementAdapter
import com.obverex.dlexchange.activity.userCenter.presenter.AgentManagementPresent
import com.obverex.dlexchange.activity.userCenter.view.AgentManagementView
import com.obverex.dlexchange.bean.AgentDetailListBean
import com.scwang.smartrefresh.layout.SmartRefreshLayout

/**
 * 代理管理
 */
class AgentManagementActivity : BaseActivity<AgentManagementView, AgentManagementPresent>(), AgentManagementView {

    /**
     * The adapter holds dataList itself, so edits to that list appear on screen after
     * notifyDataSetChanged.
     */
    private var adapter: AgentManagementAdapter? = null

    @BindView(R.id.back_iv)
    lateinit var backIv: ImageView
    @BindView(R.id.no_data_layout)
    lateinit var noDataLayout: LinearLayout
    @BindView(R.id.recycler_view)
    lateinit var recyclerView: RecyclerView
    @BindView(R.id.refresh_layout)
    lateinit var refreshLayout: SmartRefreshLayout

    private val dataList = ArrayList<AgentDetailListBean>()
    private var currentPage = 1
    private var pageSize = 10
    private var isRefresh : Boolean = false


    override fun init() {
        recyclerView.layoutManager = LinearLayoutManager(this).apply {
            orientation = LinearLayoutManager.VERTICAL
        }
        // If an adapter already exists, it is kept, so a repeated init does not replace it.
        adapter = adapter ?: AgentManagementAdapter(this, dataList)
        recyclerView.adapter = adapter
        // With both gestures off, the request made at the end of init is what fills the list.
        refreshLayout.setEnableRefresh(false)
        refreshLayout.setEnableLoadMore(false)
        showProgressDialog("")
        presenter.getAgentManagementList()
    }

    override fun createPresenter(): AgentManagementPresent {
        return AgentManagementPresent()
    }

    override fun createView(): AgentManagementView {
        return this
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_agent_managentnt
    }

    override fun setStatusBarColor(): Int {
        setDark(false)
        return this.resources.getColor(R.color.white)
    }

    @OnClick(R.id.back_iv)
    fun onViewClicked(view: View) {
        when (view.id) {
            R.id.back_iv -> {
                finishActivity()
            }

        }
    }

    override fun getAgentManagementListSuccess(agentDetailList: List<AgentDetailListBean>) {
        // The old rows are cleared only when isRefresh is true; otherwise the new rows go after
        // the rows already held.
        if (isRefresh){
            dataList.clear()
        }
        dataList.addAll(agentDetailList)
        adapter?.notifyDataSetChanged()
        // For example, an empty response on the first load leaves the size at 0, so the list is
        // hidden and noDataLayout is shown.
        if (dataList.size>0){
            recyclerView.visibility = View.VISIBLE
            noDataLayout.visibility = View.GONE
        }else{
            recyclerView.visibility = View.GONE
            noDataLayout.visibility = View.VISIBLE
        }
        dismissProgressDialog()
    }

    override fun getAgentManagementListFail(string: String) {
        // The message shows in a snackbar anchored to noDataLayout; dataList and the view
        // visibility stay as they were.
        showSnackbar(noDataLayout,string)
        dismissProgressDialog()
    }
}
