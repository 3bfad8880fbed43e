/*
 * Shows the user's history tasks as a paged list, with a keyword search and a filter dialog for
 * start time, end time and category. Refresh and load-more both call the presenter's history
 * request, and its success or failure callback comes back to this activity. Refresh resets to page
 * 1 and captures the search box text as the keyword. Load-more moves to the next page but reuses
 * that captured keyword. The isRefresh flag, set before each request, tells the success callback
 * whether to replace the list or append to it. Categories are fetched once at start and handed to
 * each filter dialog.
 */
package com.obverex.dlexchange.activity.depotFunction

import android.content.Intent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView
import butterknife.OnClick

import com.obverex.dlexchange.R
import com.obverex.dlexchange.activity.base.BaseActivity
import com.obverex.dlexchange.activity.depotFunction.adapter.MyTaskAdapter
import com.obverex.dlexchange.activity.depotFunction.dialog.TaskSearchDialog
import com.obverex.dlexchange.activity.depotFunction.present.TaskHistoryPresent
import com.obverex.dlexchange.activity.depotFunction.view.TaskHistoryView
import com.obverex.dlexchange.bean.GoodsCateGoryBean
import com.obverex.dlexchange.bean.MyTaskBean
import com.scwang.smartrefresh.layout.SmartRefreshLayout

import java.util.ArrayList

/**
 * 任务管理界面的历史任务界面
 */
class TaskHistoryActivity : BaseActivity<TaskHistoryView, TaskHistoryPresent>(), TaskHistoryView {
    @BindView(R.id.back_iv)
    lateinit var backIv: ImageView
    @BindView(R.id.search_edt)
    lateinit var searchEdt: EditText
    @BindView(R.id.search_iv)
    lateinit var searchIv: ImageView
    @BindView(R.id.search_layout)
    lateinit var searchLayout: LinearLayout
    @BindView(R.id.recycler_view)
    lateinit var recyclerView: RecyclerView
    @BindView(R.id.refresh_layout)
    lateinit var refreshLayout: SmartRefreshLayout
    @BindView(R.id.no_data_layout)
    lateinit var noDataLayout: LinearLayout

    //列表数据源
    private var dataList: MutableList<MyTaskBean> = ArrayList()

    private var adapter: MyTaskAdapter? = null

    //品种集合
    private val goodsCateGoryBeanList: MutableList<GoodsCateGoryBean> = ArrayList()

    /**
     * True for a page-1 reload, false for load-more; the list callbacks read it to choose between
     * replacing and appending.
     */
    private var isRefresh = false

    /**
     * Pages start at 1 with 10 rows each; both are sent to the presenter as strings.
     */
    private var currentPage = 1
    private var pageSize = 10
    // Keyword of the list currently shown; load-more keeps using it.
    private var searchKeyword = ""
    /**
     * The filter values stay empty until a dialog commit sets them, and later refreshes and
     * load-mores keep them.
     */
    private var startTimes = ""
    private var endTimes = ""
    private var grainIDs = ""//品种ID


    override fun init() {
        recyclerView.layoutManager = LinearLayoutManager(this).apply { orientation = LinearLayoutManager.VERTICAL }
        if (adapter == null) {
            // Built only once and bound to dataList itself, so clearing or filling that list and
            // calling notifyDataSetChanged updates the rows.
            adapter = MyTaskAdapter(this, dataList, true).apply {
                setOnItemClickedListener(object : MyTaskAdapter.OnItemClickedListener {
                    override fun onDetailClicked(position: Int) {
                        startActivity(
                            Intent(
                                this@TaskHistoryActivity,
                                HistoryTaskOrderDetailActivity::class.java
                            ).apply {
                                // The position indexes dataList directly, so it must match the
                                // adapter's current contents.
                                putExtra("outID", dataList[position].outID)
                            }
                        )
                    }

                    override fun onOutDepotClicked(position: Int) {
                    }

                })
            }
        }
        recyclerView.adapter = adapter
        // After a refresh loads page 1, the first load-more asks for page 2 with the keyword from
        // that refresh, even if the search box has changed since.
        refreshLayout.setOnLoadMoreListener {
            isRefresh = false
            currentPage++
            presenter.getMyMessionHistoryList(
                searchKeyword,
                grainIDs, startTimes, endTimes,
                "$currentPage", "$pageSize"
            )
        }
        refreshLayout.setOnRefreshListener {
            isRefresh = true
            currentPage = 1
            presenter.getMyMessionHistoryList(
                searchEdt.text.toString().also { searchKeyword = it },
                grainIDs, startTimes, endTimes,
                "$currentPage", "$pageSize"
            )
        }
        goSearchListener()
        presenter.getConfigTypeMap()
        // Triggers the refresh listener, so the first page loads through the same path as a manual
        // pull.
        refreshLayout.autoRefresh()
    }

    override fun getLayoutId() = R.layout.activity_task_history

    override fun createView(): TaskHistoryView = this

    override fun createPresenter() = TaskHistoryPresent()

    override fun setStatusBarColor(): Int {
        setDark(false)
        return resources.getColor(R.color.main_color);
    }

    private fun goSearchListener() {
        searchEdt.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // Search only starts a refresh; the refresh listener then reads the box text as
                // the new keyword.
                refreshLayout.autoRefresh()
                return@setOnEditorActionListener true
            }
            return@setOnEditorActionListener false
        }
    }

    /**
     * 显示筛选弹窗
     */
    fun showSearchDialog() {
        //每次点击时 先清空edt的输入框String数据
        val dialog = TaskSearchDialog().apply {
            setList(goodsCateGoryBeanList)
            setOnCommitListener(object : TaskSearchDialog.OnCommitListener {
                override fun onCommit(startTime: String, endTime: String, grainID: String) {
                    startTimes = startTime
                    endTimes = endTime
                    grainIDs = grainID
                    currentPage = 1
                    isRefresh = true
                    refreshLayout.autoRefresh()
                    dismiss()
                }

            })
        }
        dialog.show(supportFragmentManager, "")
        // Clearing the box means the refresh started by a commit sends an empty keyword unless the
        // user types again.
        if (!searchEdt.text.isBlank()) {
            searchEdt.setText("")
        }
    }

    override fun getConfigTypeMapSuccess(list: List<GoodsCateGoryBean>) {
        dismissProgressDialog()
        // The list is refilled in place, so later dialogs get the same list object with the new
        // contents.
        goodsCateGoryBeanList.clear()
        goodsCateGoryBeanList.addAll(list)
    }

    override fun getConfigTypeMapFail(string: String) {
        dismissProgressDialog()
        showSnackbar(searchEdt, string)
    }

    /**
     * Example: a refresh returning 10 rows shows 10, and a load-more returning 4 makes 14. A
     * refresh returning nothing shows the no-data layout.
     */
    override fun getMyMessionHistoryListSuccess(list: List<MyTaskBean>) {
        if (isRefresh) dataList.clear()
        dataList.addAll(list)
        adapter?.notifyDataSetChanged()
        // The refresh and empty-state updates run only after the view bindings exist; otherwise
        // only the data and adapter are updated.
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

    override fun getMyMessionHistoryListFail(string: String) {
        // A failed load-more gives its page back so the next load-more asks for it again.
        if (!isRefresh) currentPage--
        if (::refreshLayout.isInitialized) refreshLayout.apply {
            // Both finish calls run, so whichever indicator is spinning stops.
            showSnackbar(backIv, string)
            finishRefresh()
            finishLoadMore()
        }
    }

    /**
     * The back icon closes the screen, and the search layout opens the filter dialog rather than
     * running a search.
     */
    @OnClick(R.id.back_iv, R.id.search_layout)
    fun onViewClicked(view: View) {
        when (view.id) {
            R.id.back_iv -> {
                finishActivity()
            }
            //筛选
            R.id.search_layout -> showSearchDialog()
        }
    }
}
