/*
 * Shows a paged list of AgentCDManagementBean records in a RecyclerView, with pull-to-refresh,
 * load-more, a keyword search and a filter dialog. Every query goes through
 * presenter.getMyMessionHistoryList with "1" as its first argument, the current grain IDs, year
 * and grade filters, a keyword and a page number. Results come back through
 * getMyMessionHistoryListSuccess or getMyMessionHistoryListFail. Each request path sets isRefresh
 * and currentPage just before calling, and the callbacks read them to decide whether to replace or
 * append the data and whether to roll back the page. Filter options come from getConfigTypeMap and
 * are handed to the filter dialog, which writes the chosen filters back before reloading from page
 * 1.
 */
package com.obverex.dlexchange.activity.cdManagement

import android.text.Editable
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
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
import com.obverex.dlexchange.activity.cdManagement.adapter.InTransactionHistoryAdapter
import com.obverex.dlexchange.activity.cdManagement.presenter.InTransactionHistoryPresent
import com.obverex.dlexchange.activity.cdManagement.view.InTransactionHistoryView
import com.obverex.dlexchange.activity.transactionFunction.dialog.TransacScreenDialog
import com.obverex.dlexchange.bean.AgentCDManagementBean
import com.obverex.dlexchange.bean.GoodsCateGoryBean
import com.obverex.dlexchange.bean.GoodsTypeBean
import com.scwang.smartrefresh.layout.SmartRefreshLayout

/**
 * 说明：进行中交易的历史记录的fragment
 *
 */
class InTransactionHistoryFragment : BaseFragment<InTransactionHistoryView, InTransactionHistoryPresent>(), InTransactionHistoryView {

    @BindView(R.id.recycler_view)
    lateinit var recyclerView: RecyclerView
    @BindView(R.id.refresh_layout)
    lateinit var refreshLayout: SmartRefreshLayout
    @BindView(R.id.screen_layout)
    lateinit var screenLayout: LinearLayout
    @BindView(R.id.drop_down_iv)
    lateinit var dropDownIv: ImageView
    @BindView(R.id.search_edit)
    lateinit var searchEdit: EditText
    @BindView(R.id.no_data_layout)
    lateinit var noDataLayout: LinearLayout
    /**
     * Created once over dataList, so changing dataList and calling notifyDataSetChanged is enough
     * to refresh the rows.
     */
    private var adapter: InTransactionHistoryAdapter? = null
    private var currentPage: Int = 1
    private var pageSize: Int = 10
    /**
     * True makes the next success clear dataList before adding the new page. Load-more sets it
     * false, so its results are appended.
     */
    private var isRefresh: Boolean = false
    /**
     * The same instance is held by the adapter and is never reassigned, which keeps the adapter in
     * step with it.
     */
    private var dataList: MutableList<AgentCDManagementBean> = mutableListOf()
    // Keyword of the list currently shown; load-more keeps using it.
    private var searchKeyword = ""
    //年份
    private var orderYear = ""
    //品种Id
    private var grainIDs = ""
    //等级
    private var orderGbgrade = ""
    /**
     * Filled by getConfigTypeMapSuccess and passed by reference to each filter dialog. Until that
     * callback arrives, the dialog gets an empty list.
     */
    private var goodsCateGoryBeanList: MutableList<GoodsCateGoryBean> = mutableListOf()

    override fun getContentViewId(): Int {
        return R.layout.fragment_in_transacation_history
    }

    override fun init() {
        recyclerView.layoutManager = LinearLayoutManager(context).apply { orientation = LinearLayoutManager.VERTICAL }
        // The null check reuses an existing adapter, which is still bound to the same dataList.
        if (adapter == null) {
            adapter = InTransactionHistoryAdapter(context, dataList)
        }
        recyclerView.adapter = adapter
        refreshLayout.setOnLoadMoreListener {
            isRefresh = false
            // The page number is incremented before the request, so page 1 loaded on init makes
            // the first load-more ask for page 2; a failed request steps currentPage back.
            presenter.getMyMessionHistoryList("1", grainIDs, orderYear,orderGbgrade, searchKeyword, (++currentPage).toString(), pageSize.toString())
        }
        // A refresh restarts at page 1 and takes the search box text as the new keyword.
        refreshLayout.setOnRefreshListener {
            isRefresh = true
            currentPage = 1
            presenter.getMyMessionHistoryList("1", grainIDs, orderYear, orderGbgrade,searchEdit.text.toString().also { searchKeyword = it }, currentPage.toString(), pageSize.toString())
        }
        presenter.getConfigTypeMap()
        showProgressDialog("")
        // isRefresh is still false here, so this first page is appended to dataList, which is
        // empty on a first run.
        presenter.getMyMessionHistoryList("1", grainIDs, orderYear, orderGbgrade,searchEdit.text.toString().also { searchKeyword = it }, currentPage.toString(), pageSize.toString())
        //设置软键盘监听事件回调
        searchEdit.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(view: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                // Only the keyboard's search action reloads. Returning false lets the editor's
                // default handling run as well.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    isRefresh = true
                    currentPage = 1
                    presenter.getMyMessionHistoryList("1", grainIDs, orderYear,orderGbgrade, searchEdit.text.toString().also { searchKeyword = it }, currentPage.toString(), pageSize.toString())
                }
                return false
            }
        })
    }

    override fun initNetData() {
    }

    override fun createView(): InTransactionHistoryView {
        return this
    }

    override fun createPresenter(): InTransactionHistoryPresent {
        return InTransactionHistoryPresent()
    }

    @OnClick(R.id.screen_layout)
    fun onViewClicked(view: View) {
        when (view.id) {
            R.id.screen_layout->showScreenDialog()
        }
    }

    //展示筛选的dialog
    private fun showScreenDialog() {
        val dialog = TransacScreenDialog()
        dialog.setList(goodsCateGoryBeanList)
        dialog.setOnCommitListener(object : TransacScreenDialog.OnCommitListener {
            // Commit stores the three filters, reloads page 1 with the current search text and
            // dismisses the dialog itself.
            override fun onCommit(levelState: String, startTime: String, grainID: String) {
                currentPage = 1
                isRefresh = true
                orderGbgrade = levelState
                grainIDs = grainID
                orderYear = startTime
                showProgressDialog("")
                presenter.getMyMessionHistoryList("1", grainIDs, orderYear, orderGbgrade,searchEdit.text.toString().also { searchKeyword = it }, currentPage.toString(), pageSize.toString())
                dialog.dismiss()
            }

            // Cancelling drops all three filters and starts again from page 1, so the result
            // replaces the existing list.
            override fun onCancel() {
                currentPage = 1
                isRefresh = true
                orderGbgrade = ""
                grainIDs = ""
                orderYear = ""
                showProgressDialog("")
                presenter.getMyMessionHistoryList("1", grainIDs, orderYear, orderGbgrade,searchEdit.text.toString().also { searchKeyword = it }, currentPage.toString(), pageSize.toString())
            }
        })
        //设置上次筛选的结果
        dialog.setLastSelectedData(orderGbgrade, orderYear, grainIDs)
        // The dialog is shown only when a fragment manager is available.
        fragmentManager?.let { dialog.show(it, "") }
        // Clearing the text fires onTextChanged with blank text, which sends a page-1 request with
        // the filters as they stand at that moment.
        if (searchEdit.text.isNotBlank()) {
            searchEdit.setText("")
        }
    }

    /**
     * With isRefresh true, the list is replaced. Otherwise, for example on load-more page 2, the
     * ten new rows follow the existing ten.
     */
    override fun getMyMessionHistoryListSuccess(list: MutableList<AgentCDManagementBean>) {
        dismissProgressDialog()
        if (isRefresh) {
            dataList.clear()
        }
        dataList.addAll(list)
        adapter?.notifyDataSetChanged()
        // Returns before the views are touched if the views were never bound. dataList and the
        // adapter have already been updated by then.
        if (!this::refreshLayout.isInitialized) return
        if (dataList.isNotEmpty()) {
            recyclerView.visibility = View.VISIBLE
            noDataLayout.visibility = View.GONE
        }else{
            recyclerView.visibility = View.GONE
            noDataLayout.visibility = View.VISIBLE
        }
        refreshLayout.finishLoadMore()
        refreshLayout.finishRefresh()
    }

    override fun getMyMessionHistoryListFail(string: String) {
        dismissProgressDialog()
        // Load-more raises currentPage before its request, so a failure steps it back. For
        // example, if page 3 fails, currentPage returns to 2 and the next load-more asks for page
        // 3 again. Refresh failures stay at page 1.
        if (!isRefresh && currentPage > 1) currentPage--
        if (!this::refreshLayout.isInitialized) return
        showSnackbar(recyclerView, string)
        refreshLayout.finishLoadMore()
        refreshLayout.finishRefresh()
    }

    /**
     * Appends to the list and never clears it, so each success adds its grains to the entries
     * already there.
     */
    override fun getConfigTypeMapSuccess(goodsTypeBean: GoodsTypeBean) {
        goodsCateGoryBeanList.addAll(goodsTypeBean.allGrainList)
    }

    override fun getConfigTypeMapFail(string: String) {
        if (!this::recyclerView.isInitialized) return
        showSnackbar(recyclerView, string)
    }

    /**
     * Runs after every edit, but reloads only when the text becomes blank. For example, deleting
     * the last character resets the keyword to "" and reloads page 1. Non-blank text waits for the
     * search action.
     */
    @OnTextChanged(value = [R.id.search_edit], callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    fun onTextChanged(s: Editable) {
        if (s.isBlank()) {
            isRefresh = true
            currentPage = 1
            presenter.getMyMessionHistoryList("1", grainIDs, orderYear, orderGbgrade,searchEdit.text.toString().also { searchKeyword = it }, currentPage.toString(), pageSize.toString())
        }
    }


}
