/*
 * Shows the user's depot tasks as a paged, pull-to-refresh list that can be filtered by keyword,
 * grade, year and grain IDs. Every reload goes through refreshLayout.autoRefresh, so the refresh
 * listener sends the page-1 request. The presenter's callbacks either replace or append to
 * dataList, depending on the isRefresh flag set before each request. Out-depot confirmation opens
 * a password-style dialog, and when it succeeds the list reloads from page one.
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
import com.obverex.dlexchange.activity.depotFunction.dialog.OutDepotDialog
import com.obverex.dlexchange.activity.depotFunction.present.DepotMyTaskPresent
import com.obverex.dlexchange.activity.depotFunction.view.DepotMyTaskView
import com.obverex.dlexchange.activity.transactionFunction.dialog.TransacScreenDialog
import com.obverex.dlexchange.bean.GoodsCateGoryBean
import com.obverex.dlexchange.bean.MyTaskBean
import com.scwang.smartrefresh.layout.SmartRefreshLayout

class DepotMyTaskActivity : BaseActivity<DepotMyTaskView, DepotMyTaskPresent>(), DepotMyTaskView {

    override fun init() {
        recyclerView.layoutManager = LinearLayoutManager(this).apply {
            orientation = LinearLayoutManager.VERTICAL
        }
        // The adapter and its click listener are built once and share dataList, so later list
        // changes only need notifyDataSetChanged.
        if (adapter == null) {
            adapter = MyTaskAdapter(this, dataList)
            adapter?.setOnItemClickedListener(object : MyTaskAdapter.OnItemClickedListener {
                // Positions come from the adapter and are used to index dataList directly, so they
                // must still match dataList when the click arrives.
                override fun onOutDepotClicked(position: Int) {
                    showCheckDialog(position)
                }

                override fun onDetailClicked(position: Int) {
                    // The detail screen receives the task's outID under the "outID" extra.
                    startActivity(Intent(this@DepotMyTaskActivity,TaskOrderDetailActivity::class.java).apply {
                        putExtra("outID",dataList[position].outID)
                    })
                }

            })
        }
        recyclerView.adapter = adapter
        // Load-more advances currentPage before requesting, so with pageSize 10 the second page
        // covers items 11 to 20. The same orderYear is passed in both year slots and the grade
        // filter goes in orderGbgrade.
        refreshLayout.setOnLoadMoreListener { isRefresh = false;currentPage++;presenter.getMyMessionList(searchKeyword,grainIDs,"","",orderGbgrade,orderYear,orderYear,"",currentPage.toString(),pageSize.toString()) }
        // Refresh reads the search box again and stores the text in searchKeyword. Text typed
        // without pressing search is therefore picked up here, and later load-more calls reuse it.
        refreshLayout.setOnRefreshListener { isRefresh = true;currentPage = 1;presenter.getMyMessionList(searchEdt.text.toString().also { searchKeyword = it },grainIDs,"","",orderGbgrade,orderYear,orderYear,"",currentPage.toString(),pageSize.toString()) }
        goSearchListener()
        // This progress dialog is dismissed by whichever of the config or list callbacks returns
        // first.
        showProgressDialog("")
        // Loads the categories that showScreenDialog later hands to the filter dialog.
        presenter.getConfigTypeMap()
        refreshLayout.autoRefresh()
    }


    override fun createView(): DepotMyTaskView = this


    override fun createPresenter(): DepotMyTaskPresent = DepotMyTaskPresent()

    private var dataList = arrayListOf<MyTaskBean>()
    private var adapter: MyTaskAdapter? = null
    /**
     * Decides whether a successful load replaces or extends dataList, and whether a failed load
     * rolls back currentPage.
     */
    private var isRefresh = false
    private var currentPage = 1
    private var pageSize = 10
    // Keyword of the list currently shown; load-more keeps using it.
    private var searchKeyword = ""


    private var goodsCateGoryBeanList = arrayListOf<GoodsCateGoryBean>()
    private var orderYear = ""
    private var grainIDs = ""

    override fun setStatusBarColor(): Int {
        setDark(false)
        return resources.getColor(R.color.main_color)
    }

    private fun goSearchListener() {
        // Only the search IME action is consumed, and it shows the progress dialog and reloads the
        // list from page 1; other actions fall through to default handling.
        searchEdt.setOnEditorActionListener { _, i, _ ->
            if (i == EditorInfo.IME_ACTION_SEARCH) {
                showProgressDialog("")
                isRefresh = true
                currentPage = 1
                // autoRefresh fires the refresh listener, which sends the actual request.
                refreshLayout.autoRefresh()
                return@setOnEditorActionListener true
            } else {
                return@setOnEditorActionListener false
            }
        }
    }

    /**
     * The position is captured when the dialog opens, and dataList is read again only when the
     * user commits.
     */
    private fun showCheckDialog(position: Int) {
        OutDepotDialog().apply {
            setOnCommitClickedListener(object : OutDepotDialog.OnCommitClickedListener {
                override fun onCommitClicked(psd: String) {
                    showProgressDialog("")
                    // The result arrives in depotConfirmPwSuccess or depotConfirmPwFail.
                    presenter.depotConfirmPw(dataList[position].outID,psd)
                }

            })
        }.show(supportFragmentManager, "")
    }

    /**
     * Grade filter chosen in the screen dialog, sent as orderGbgrade on every list request.
     */
    private var orderGbgrade = ""

    private fun showScreenDialog() {
        TransacScreenDialog().apply {
            setList(goodsCateGoryBeanList)
            setOnCommitListener(object : TransacScreenDialog.OnCommitListener {
                // Cancel clears all three filters and reloads. The refresh listener resets
                // currentPage itself, so it is not reset here.
                override fun onCancel() {
                    orderGbgrade = ""
                    grainIDs = ""
                    orderYear = ""
                    isRefresh = true
                    refreshLayout.autoRefresh()
                }

                override fun onCommit(levelState: String, startTime: String, grainID: String) {
                    currentPage = 1
                    isRefresh = true
                    orderGbgrade = levelState
                    grainIDs = grainID
                    orderYear = startTime
                    refreshLayout.autoRefresh()
                    this@apply.dismiss()
                }

            })
            // Preselects the filters currently in effect so the dialog reopens with them.
            setLastSelectedData(orderGbgrade, orderYear, grainIDs)
        }.show(supportFragmentManager, "")
        // Opening the filter dialog empties the keyword box, so the next refresh searches with an
        // empty keyword.
        if (searchEdt.text.isNotBlank()) {
            searchEdt.setText("")
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_depot_my_task
    override fun getConfigTypeMapSuccess(list: List<GoodsCateGoryBean>) {
        goodsCateGoryBeanList.clear()
        goodsCateGoryBeanList.addAll(list)
        dismissProgressDialog()
    }

    override fun getConfigTypeMapFail(string: String) {
        showSnackbar(backIv, string)
        dismissProgressDialog()
    }

    override fun getMyMessionListSuccess(list: List<MyTaskBean>) {
        // For example, after a load-more dataList holds 20 items. A refresh that returns 10 items
        // leaves exactly those 10, while a load-more returning 10 makes it 30.
        if (isRefresh) {
            dataList.clear()
        }
        dataList.addAll(list)
        adapter?.notifyDataSetChanged()
        dismissProgressDialog()
        // UI updates are skipped when the bound refreshLayout has not been set yet.
        if (this::refreshLayout.isInitialized) {
            refreshLayout.finishRefresh()
            refreshLayout.finishLoadMore()
            // An empty result on refresh swaps the list for the no-data layout.
            if (dataList.size > 0) {
                recyclerView.visibility = View.VISIBLE
                noDataLayout.visibility = View.GONE
            } else {
                recyclerView.visibility = View.GONE
                noDataLayout.visibility = View.VISIBLE
            }
        }
    }

    override fun getMyMessionListFail(string: String) {
        dismissProgressDialog()
        // For example, a load-more raises currentPage from 2 to 3 and then fails. The page drops
        // back to 2, so the next load-more asks for page 3 again. A failed refresh keeps page 1.
        if (!isRefresh && currentPage > 1) {
            currentPage--
        }
        if (this::refreshLayout.isInitialized) {
            showSnackbar(backIv, string)
            refreshLayout.finishRefresh()
            refreshLayout.finishLoadMore()
        }
    }

    /**
     * Reloads from page one so the confirmed task's new state shows.
     */
    override fun depotConfirmPwSuccess() {
        dismissProgressDialog()
        isRefresh = true
        currentPage = 1
        refreshLayout.autoRefresh()
    }

    override fun depotConfirmPwFail(string: String) {
        showSnackbar(backIv,string)
        dismissProgressDialog()
    }


    /**
     * ButterKnife routes clicks on the back arrow, the filter bar and the right icon to this one
     * handler.
     */
    @OnClick(R.id.back_iv, R.id.search_layout,R.id.right_iv)
    fun onViewClicked(view: View) {
        when (view.id) {
            R.id.back_iv -> finishActivity()
            R.id.search_layout -> showScreenDialog()
            // The right icon opens the task history screen.
            R.id.right_iv -> startActivity(Intent(this,TaskHistoryActivity::class.java))
        }
    }

    @BindView(R.id.back_iv)
    lateinit var backIv: ImageView
    @BindView(R.id.right_iv)
    lateinit var rightIv: ImageView
    @BindView(R.id.search_layout)
    lateinit var searchLayout: LinearLayout
    @BindView(R.id.search_edt)
    lateinit var searchEdt: EditText
    @BindView(R.id.search_iv)
    lateinit var searchIv: ImageView
    @BindView(R.id.refresh_layout)
    lateinit var refreshLayout: SmartRefreshLayout
    @BindView(R.id.recycler_view)
    lateinit var recyclerView: RecyclerView
    @BindView(R.id.no_data_layout)
    lateinit var noDataLayout: LinearLayout
}
