/*
 * Shows a paged history list fetched through the presenter, with pull-to-refresh, load-more,
 * keyword search and a filter dialog for category, year and grade. Every request passes "2", the
 * three filter values, the keyword, the page and the page size to getMyMessionHistoryList. Callers
 * set isRefresh and currentPage before each request, because the success and failure callbacks
 * read them to decide whether to replace or append rows and whether to roll back the page. The
 * category list from getConfigTypeMap only feeds the filter dialog.
 */
package com.obverex.dlexchange.activity.cdManagement

import android.text.Editable
import android.view.KeyEvent
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView
import butterknife.OnClick
import butterknife.OnTextChanged

import com.obverex.dlexchange.R
import com.obverex.dlexchange.activity.base.BaseFragment
import com.obverex.dlexchange.activity.cdManagement.adapter.OutSettlementHistoryAdapter
import com.obverex.dlexchange.activity.cdManagement.presenter.OutSettlementHistoryPresent
import com.obverex.dlexchange.activity.cdManagement.view.OutSettlementHistoryView
import com.obverex.dlexchange.activity.transactionFunction.dialog.TransacScreenDialog
import com.obverex.dlexchange.bean.AgentCDManagementBean
import com.obverex.dlexchange.bean.GoodsCateGoryBean
import com.obverex.dlexchange.bean.GoodsTypeBean
import com.scwang.smartrefresh.layout.SmartRefreshLayout

class OutSettlementHistoryFragment : BaseFragment<OutSettlementHistoryView, OutSettlementHistoryPresent>(), OutSettlementHistoryView {


    @BindView(R.id.search_edit)
    lateinit var searchEdit: EditText

    @BindView(R.id.screen_layout)
    lateinit var screenLayout: LinearLayout

    @BindView(R.id.recycler_view)
    lateinit var recyclerView: RecyclerView

    @BindView(R.id.refresh_layout)
    lateinit var refreshLayout: SmartRefreshLayout

    //no data layout
    @BindView(R.id.no_data_layout)
    lateinit var noDataLayout: LinearLayout

    //适配器
    private var adapter: OutSettlementHistoryAdapter? = null

    //是否刷新
    private var isRefresh = false

    //分页
    private var currentPage = 1
    /**
     * Rows requested per page; it is never changed, so each load-more asks for the next 10.
     */
    private var pageSize = 10

    /**
     * Rows shown by the adapter; it is changed only in the success callback, which then calls
     * notifyDataSetChanged.
     */
    private val dataList = mutableListOf<AgentCDManagementBean>()

    // Keyword of the list currently shown; load-more keeps using it.
    private var searchKeyword = ""

    //开始时间
    private var orderYear = ""

    /**
     * Set by the filter dialog's commit and reset to empty by its cancel, like orderYear and
     * orderGbgrade.
     */
    private var grainIDs = ""

    private var orderGbgrade = ""

    @BindView(R.id.drop_down_iv)
    lateinit var dropDownIv: ImageView

    /**
     * 品种数据
     */
    private var goodsCateGoryBeanList = mutableListOf<GoodsCateGoryBean>()


    override fun getContentViewId(): Int = R.layout.fragment_out_settlement_history

    override fun initNetData() {
    }

    override fun init() {
        recyclerView.layoutManager = LinearLayoutManager(context).apply { orientation = LinearLayoutManager.VERTICAL }
        // The adapter is created only once, so a second init call binds the existing adapter and
        // its rows again.
        if (adapter == null) {
            adapter = OutSettlementHistoryAdapter(context, dataList)
        }
        recyclerView.adapter = adapter
        //加载更多
        refreshLayout.setOnLoadMoreListener {
            // Load-more appends, so the next success keeps the rows already in dataList.
            isRefresh = false
            // The page is advanced before the request and rolled back on failure, so a
            // failed load-more retries that page on the next attempt.
            currentPage++
            presenter.getMyMessionHistoryList("2", grainIDs, orderYear, orderGbgrade, searchKeyword, "$currentPage", "$pageSize")
        }
        //刷新数据
        refreshLayout.setOnRefreshListener {
            isRefresh = true
            // A refresh restarts at page 1 and takes the keyword from the current search text.
            currentPage = 1
            // The also block saves the typed text in searchKeyword, so later load-more pages use
            // the same keyword.
            presenter.getMyMessionHistoryList("2", grainIDs, orderYear, orderGbgrade, searchEdit.text.toString().also { searchKeyword = it }, "$currentPage", "$pageSize")
        }
        //筛选品种数据
        presenter.getConfigTypeMap()
        // The first page loads with no filters and the text in the search box, as a refresh would.
        showProgressDialog("")
        isRefresh = true
        currentPage = 1
        presenter.getMyMessionHistoryList("2", grainIDs, orderYear, orderGbgrade, searchEdit.text.toString().also { searchKeyword = it }, "$currentPage", "$pageSize")

        //点击搜索
        searchEdit.setOnEditorActionListener { _: TextView?, i: Int, _: KeyEvent? ->
            //搜索功能
            if (i == 3) {
                isRefresh = true
                currentPage = 1
                // Running a search starts at page 1 and replaces the list, like a refresh.
                presenter.getMyMessionHistoryList("2", grainIDs, orderYear, orderGbgrade, searchEdit.text.toString().also { searchKeyword = it }, "$currentPage", "$pageSize")

            }
            // Returning false does not consume the action, so the default editor handling still
            // runs.
            false
        }
    }

    override fun createPresenter(): OutSettlementHistoryPresent = OutSettlementHistoryPresent()

    override fun createView(): OutSettlementHistoryView = this

    /**
     * 显示筛选弹框
     */
    private fun showScreenDialog() {
        val dialog = TransacScreenDialog()
        dialog.setList(goodsCateGoryBeanList)
        dialog.setOnCommitListener(object : TransacScreenDialog.OnCommitListener {
            override fun onCommit(levelState: String, startTime: String, grainID: String) {
                // A new filter makes the old pages invalid, so paging restarts and the list is
                // replaced.
                currentPage = 1
                isRefresh = true
                orderGbgrade = levelState
                grainIDs = grainID
                orderYear = startTime
                showProgressDialog("")
                presenter.getMyMessionHistoryList("2", grainIDs, orderYear, orderGbgrade, searchEdit.text.toString().also { searchKeyword = it }, "$currentPage", "$pageSize")
                // The dialog closes only after the request is sent.
                dialog.dismiss()
            }

            override fun onCancel() {
                // Cancel clears all three filters and reloads page 1 without them.
                grainIDs = ""
                orderYear = ""
                orderGbgrade = ""
                currentPage = 1
                isRefresh = true
                showProgressDialog("")
                presenter.getMyMessionHistoryList("2", grainIDs, orderYear, orderGbgrade, searchEdit.text.toString().also { searchKeyword = it }, "$currentPage", "$pageSize")
            }

        })
        // The dialog opens with the filters now in use already selected.
        dialog.setLastSelectedData(orderGbgrade, orderYear, grainIDs)
        // If fragmentManager is null, the dialog is not shown.
        fragmentManager?.let { dialog.show(it, "") }
        //清空搜索
        if (!searchEdit.text.isBlank()) {
            // Clearing the text fires onTextChanged with blank text, and that sends another page-1
            // request.
            searchEdit.setText("")
        }
    }

    /**
     * 历史列表 成功回调接口
     */
    override fun getMyMessionHistoryListSuccess(list: MutableList<AgentCDManagementBean>) {
        dismissProgressDialog()
        if (isRefresh) {
            // On a refresh the old rows are dropped. On a load-more, page 2 with 10 rows added to
            // the first 10 gives 20 rows.
            dataList.clear()
        }
        dataList.addAll(list)
        adapter?.notifyDataSetChanged()

        // The views may not be bound yet, so they are touched only after this check.
        if (this::refreshLayout.isInitialized) {
            if (dataList.isNotEmpty()) {
                recyclerView.visibility = View.VISIBLE
                noDataLayout.visibility = View.GONE
            } else {
                recyclerView.visibility = View.GONE
                noDataLayout.visibility = View.VISIBLE
            }
            // Both indicators are finished because the request may have come from either gesture.
            refreshLayout.finishLoadMore()
            refreshLayout.finishRefresh()
        }

    }

    /**
     * 历史列表 失败回调接口
     */
    override fun getMyMessionHistoryListFail(string: String) {
        dismissProgressDialog()
        // This undoes the load-more advance. For example, page 3 fails, currentPage goes back to
        // 2, and the next load-more asks for 3 again.
        if (!isRefresh && currentPage > 1) currentPage--

        if (!this::refreshLayout.isInitialized) {
            // The page rollback above still happens when the views are not bound.
            return
        }

        showSnackbar(recyclerView, string)
        refreshLayout.finishLoadMore()
        refreshLayout.finishRefresh()
    }

    /**
     * 获取配置数据成功
     */
    override fun getConfigTypeMapSuccess(goodsTypeBean: GoodsTypeBean) {
        // Categories are replaced, not appended, so a second successful call does not duplicate
        // entries in the filter dialog.
        goodsCateGoryBeanList.clear()
        goodsCateGoryBeanList.addAll(goodsTypeBean.allGrainList)
    }

    /**
     * 获取配置数据失败
     */
    override fun getConfigTypeMapFail(string: String) {
        // The message is shown only if recyclerView is bound.
        if (!this::recyclerView.isInitialized) {
            return
        }
        showSnackbar(recyclerView, string)
    }

    @OnTextChanged(value = [R.id.search_edit], callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    fun onTextChanged(s: Editable) {
        // Only clearing the box reloads. Typing alone sends no request until the search action.
        if (s.isBlank()) {
            isRefresh = true
            currentPage = 1
            presenter.getMyMessionHistoryList("2", grainIDs, orderYear, orderGbgrade, searchEdit.text.toString().also { searchKeyword = it }, "$currentPage", "$pageSize")
        }
    }

    @OnClick(R.id.screen_layout)
    fun onViewClicked(view: View) {
        when (view.id) {
            // Only the filter row is bound here, so this branch is the only one.
            R.id.screen_layout -> showScreenDialog()
        }
    }


}
