/*
 * Shows a paged list of transfer-out settlement depot orders and lets the user search, filter and
 * cancel them. Every list query goes through presenter.getListDepotOrder with the fixed first
 * argument "2" plus the current filter, keyword and page fields. The result comes back in
 * getListDepotOrderSuccess, which either replaces or appends to dataList depending on isRefresh.
 * For that reason, every path that starts a fresh query sets isRefresh to true and currentPage to
 * 1 before calling the presenter. Cancelling an order sends a verification code to the logged-in
 * user's phone, and a successful cancel triggers a full refresh.
 */
package com.obverex.dlexchange.activity.cdManagement

import android.text.Editable
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import butterknife.OnClick
import butterknife.OnTextChanged
import com.obverex.dlexchange.MyApplication
import com.obverex.dlexchange.R
import com.obverex.dlexchange.activity.base.BaseFragment
import com.obverex.dlexchange.activity.cdManagement.adapter.OutSettlementAdapter
import com.obverex.dlexchange.activity.cdManagement.dialog.CancleTransactionDailog
import com.obverex.dlexchange.activity.cdManagement.presenter.OutSettlementPresent
import com.obverex.dlexchange.activity.cdManagement.view.OutSettlementView
import com.obverex.dlexchange.activity.transactionFunction.dialog.TransacScreenDialog
import com.obverex.dlexchange.bean.AgentCDManagementBean
import com.obverex.dlexchange.bean.GoodsCateGoryBean
import com.obverex.dlexchange.bean.GoodsTypeBean
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import java.util.ArrayList

/**
 * 仓单管理——转出结算页面
 */
class OutSettlementFragment : BaseFragment<OutSettlementView, OutSettlementPresent>(), OutSettlementView {

    //转出结算列表Adapter
    private var adapter: OutSettlementAdapter? = null

    /**
     * Created lazily on the first cancel click and reused after that, so its listener is attached
     * only once.
     */
    private var cancleTransactionDailog: CancleTransactionDailog? = null

    /**
     * Index into dataList of the row whose cancel button opened the dialog most recently.
     */
    private var canclePosition = 0


    override fun createPresenter(): OutSettlementPresent = OutSettlementPresent()

    override fun createView(): OutSettlementView = this

    @BindView(R.id.search_edit)
    lateinit var searchEdit: EditText

    /*******刷新参数 */
    //recyclerView
    @BindView(R.id.recycler_view)
    lateinit var recyclerView: RecyclerView

    //刷新控件
    @BindView(R.id.refresh_layout)
    lateinit var refreshLayout: SmartRefreshLayout
    //无数据布局
    @BindView(R.id.no_data_layout)
    lateinit var noDataLayout: LinearLayout

    //标志是否是刷新操作
    private var isRefresh = false

    //当前页数
    private var currentPage = 1
    //每页总数
    private var pageSize = 10
    //列表数据
    private var dataList: MutableList<AgentCDManagementBean> = ArrayList()
    // Keyword of the list currently shown; load-more keeps using it.
    private var searchKeyword = ""


    /**
     * The adapter is built only when it is null, so a recreated view reuses the same adapter and
     * dataList, while the layout manager and adapter are bound to the new RecyclerView each time.
     */
    override fun init() {

        val layoutManager =  LinearLayoutManager(context)//布局
        layoutManager.orientation = LinearLayoutManager.VERTICAL
        recyclerView.layoutManager = layoutManager
        if (adapter == null) {
            adapter = OutSettlementAdapter(context, dataList)
            adapter?.setOnItemClicked(object :OutSettlementAdapter.OnItemClicked{
                override fun onCancleClicked(position: Int) {
                    showCancleTransactionDailog(position)
                }
            })
        }
        recyclerView.adapter = adapter
        // Load-more sets isRefresh to false so results are appended. It increments currentPage
        // before sending, so after page 1 it requests "2". It reuses the stored searchKeyword, so
        // text typed without pressing search does not change the next page's query.
        refreshLayout.setOnLoadMoreListener {
            isRefresh = false
            presenter.getListDepotOrder(
                "2",
                grainNames,
                yearTime,
                levelStatu,
                searchKeyword,
                (++currentPage).toString(),
                pageSize.toString()
            )
        }


        // Pull-to-refresh restarts at page 1 and stores the box's current text as the keyword for
        // later load-more calls.
        refreshLayout.setOnRefreshListener {
            isRefresh = true
            currentPage = 1
            presenter.getListDepotOrder(
                "2",
                grainNames,
                yearTime,
                levelStatu,
                searchEdit.text.toString().also { searchKeyword = it },
                currentPage.toString(),
                pageSize.toString()
            )
        }

        showProgressDialog("")
        // Initial load with the page currentPage holds, which is 1 on first creation. isRefresh is
        // still false at that point, so the result is appended to the empty list.
        presenter.getListDepotOrder("2", grainNames, yearTime, levelStatu, searchEdit.text.toString().also { searchKeyword = it }, currentPage.toString(), pageSize.toString())

        // Fills goodsCateGoryBeanList, which showScreenDialog hands to the filter dialog.
        presenter.getConfigTypeMap()


        /**
         * 搜索键监听
         */
        searchEdit.setOnEditorActionListener { view, actionId, event ->
            if(actionId == EditorInfo.IME_ACTION_SEARCH){
                //点击搜索之后
                isRefresh = true
                currentPage = 1
                showProgressDialog("")
                presenter.getListDepotOrder(
                    "2",
                    grainNames,
                    yearTime,
                    levelStatu,
                    searchEdit.text.toString().also { searchKeyword = it },
                    currentPage.toString(),
                    pageSize.toString()
                )
            }
            // Returning false leaves the search action unconsumed, so the keyboard's default
            // handling still runs.
            false
        }
    }

    override fun initNetData() {
    }

    override fun getContentViewId(): Int = R.layout.fragment_out_settlement


    /**
     * The position is stored before the dialog is created or reused, so onCommitClicked reads the
     * row chosen by the latest click.
     */
    fun showCancleTransactionDailog(position : Int){
        canclePosition = position
        if(cancleTransactionDailog == null){
            cancleTransactionDailog = CancleTransactionDailog()
            cancleTransactionDailog?.setOnCommitClickedListener(object : CancleTransactionDailog.OnButtonClickedListener{
                override fun getVersionCode() {
                    // Requests a verification code for the phone number of the logged-in user. The
                    // `!!` throws if the application instance is null.
                    presenter.getVerCode(MyApplication.getInstance()!!.userDetailBean.userPhone)
                }

                override fun onCommitClicked(code: String) {
                    showProgressDialog("")
                    // The listener is attached only once, so the position is read from the field
                    // that each cancel click updates, and the order ID comes from the row that
                    // opened the dialog this time.
                    presenter.updateAvailableDepotOrder(dataList[canclePosition].orderID,code)
                }
            })
        }
        // `activity!!` throws if the fragment is no longer attached when a row's cancel button is
        // clicked.
        cancleTransactionDailog?.show(activity!!.supportFragmentManager,"")
    }

    //控件点击事件处理
    @OnClick(R.id.screen_layout)
    fun onViewClicked(view: View) {
        when (view.id) {
            R.id.screen_layout-> {
                showScreenDialog()
            }
        }
    }

    /**
     * 文本内容变化
     */
    @OnTextChanged(value = [R.id.search_edit], callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    fun onTextChanged(s: Editable) {
        // Only a box that becomes blank reloads the list, as page 1 with an empty keyword.
        // Non-blank typing sends no query until the search key is pressed.
        if (s.isBlank()) {//当输入框删除为空时
            isRefresh = true
            currentPage = 1
            //筛选数据
            presenter.getListDepotOrder("2", grainNames, yearTime, levelStatu, searchEdit.text.toString().also { searchKeyword = it }, currentPage.toString(), pageSize.toString())
        }
    }

    @BindView(R.id.drop_down_iv)
    lateinit var dropDownIv: ImageView//下拉箭头

    @BindView(R.id.screen_layout)
    lateinit var screenLayout: LinearLayout//筛选布局
    //筛选弹框
    private var goodsCateGoryBeanList = mutableListOf<GoodsCateGoryBean>()//有哪些粮食种类
    //当前筛选选择值
    private var yearTime = ""
    private var grainNames = ""
    private var levelStatu = ""
    /**
     * 展示筛选弹框
     */
    private fun showScreenDialog() {
        // A new dialog is built on every click, and setLastSelectedData preloads it with the
        // filters currently in force.
        val dialog = TransacScreenDialog()
        dialog.setList(goodsCateGoryBeanList)
        dialog.setOnCommitListener(object : TransacScreenDialog.OnCommitListener {
            override fun onCommit(levelState: String, startTime: String, grainID: String) {
                // Commit stores the chosen level, time and grain ID in the filter fields, so later
                // refresh and load-more calls keep using them.
                currentPage = 1
                isRefresh = true
                levelStatu = levelState
                grainNames = grainID
                yearTime = startTime
                showProgressDialog("")
                presenter.getListDepotOrder("2", grainNames, yearTime, levelStatu, searchEdit.text.toString().also { searchKeyword = it }, currentPage.toString(), pageSize.toString())
                dialog.dismiss()
            }

            // Cancel clears all three filters and reloads page 1. Unlike onCommit, it does not
            // call dismiss here.
            override fun onCancel() {
                currentPage = 1
                isRefresh = true
                levelStatu = ""
                grainNames = ""
                yearTime = ""
                showProgressDialog("")
                presenter.getListDepotOrder("2", grainNames, yearTime, levelStatu, searchEdit.text.toString().also { searchKeyword = it }, currentPage.toString(), pageSize.toString())
            }

        })
        dialog.setLastSelectedData(levelStatu, yearTime, grainNames)
        if (fragmentManager != null) {
            dialog.show(fragmentManager!!, "")
        }
        //清空搜索框值
        if (searchEdit.text.isNotBlank()) {
            searchEdit.setText("")
        }
    }

    /**
     *
     *  interface 部分
     *
     */

    override fun getListDepotOrderSuccess(list: MutableList<AgentCDManagementBean>) {
        // On a refresh the old rows are dropped, otherwise new rows are appended. For example,
        // page 1 returning 10 rows and a load-more returning 10 more leaves 20 rows shown.
        dismissProgressDialog()
        if (isRefresh) {
            dataList.clear()
        }
        dataList.addAll(list)
        adapter?.notifyDataSetChanged()

        // Guards against a result arriving before the views are bound. An empty dataList hides the
        // list and shows the no-data layout, and both loading indicators are stopped.
        if (this::refreshLayout.isInitialized) {
            if (dataList.isNotEmpty()) {
                recyclerView.visibility = View.VISIBLE
                noDataLayout.visibility = View.GONE
            } else {
                recyclerView.visibility = View.GONE
                noDataLayout.visibility = View.VISIBLE
            }
            refreshLayout.finishLoadMore()
            refreshLayout.finishRefresh()
        }
    }

    override fun getListDepotOrderFail(string: String) {
        dismissProgressDialog()
        // Rolls back a failed load-more. For example, going from page 2 to a request for 3 that
        // fails sets currentPage back to 2, so the next load-more asks for page 3 again.
        if (!isRefresh && currentPage > 1) currentPage--
        showSnackbar(recyclerView, string)
        refreshLayout.finishLoadMore()
        refreshLayout.finishRefresh()
    }

    override fun getVerCodeSuccess() {
        showToast("获取验证码成功！")
    }

    override fun getVerCodeFail(string: String) {
        showToast(string)
    }

    /**
     * The verification code field is cleared because the same dialog instance is reused.
     * autoRefresh triggers the refresh listener, which reloads page 1.
     */
    override fun updateAvailableDepotOrderSuccess() {
        dismissProgressDialog()
        showSnackbar(recyclerView, "注销成功！")
        cancleTransactionDailog?.dismiss()
        cancleTransactionDailog?.cleanCodeEdt()
        refreshLayout.autoRefresh()

    }

    override fun updateAvailableDepotOrderFail(string: String) {
        dismissProgressDialog()
        showSnackbar(recyclerView,string)
    }

    override fun getConfigTypeMapSuccess(goodsTypeBean: GoodsTypeBean) {
        // Appends the grain categories to the list that showScreenDialog passes to each filter
        // dialog.
        goodsCateGoryBeanList.addAll(goodsTypeBean.allGrainList)
    }

    override fun getConfigTypeMapFail(string: String) {
        // The error is shown only if the view binding has already happened, since this callback
        // can arrive before the views exist.
        if (this::recyclerView.isInitialized) {
            showSnackbar(recyclerView, string)
        }
    }


}
