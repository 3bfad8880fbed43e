/*
 * Shows a paged, searchable and filterable list of orders fetched through the presenter, and opens
 * screens for adding orders. The activity asks the presenter for a page, and the presenter answers
 * through getDepotOrederListSuccess or getDepotOrederListFail. Those callbacks use isRefresh and
 * currentPage to decide whether to replace or append rows and whether to step the page back.
 * Search text, the filter dialog, pull-to-refresh, load-more and an EventBus event all lead to the
 * same request, and lastQuery holds the six query values so later pages repeat the last search or
 * filter. Categories for the filter dialog are loaded once in init, and the EventBus registration
 * made there is undone in onDestroy.
 */
package com.obverex.dlexchange.activity.agentFunction

import android.content.Intent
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
import com.obverex.dlexchange.activity.agentFunction.adapter.AgentCDAdapter
import com.obverex.dlexchange.activity.agentFunction.dialog.AgentCDScreenDialog
import com.obverex.dlexchange.activity.agentFunction.popwindow.MenuPopWindow
import com.obverex.dlexchange.activity.agentFunction.present.AgentCDManagementPresent
import com.obverex.dlexchange.activity.agentFunction.view.AgentCDManagementView
import com.obverex.dlexchange.activity.base.BaseActivity
import com.obverex.dlexchange.bean.AgentCDManagementBean
import com.obverex.dlexchange.bean.GoodsCateGoryBean
import com.obverex.dlexchange.constants.Constants
import com.obverex.dlexchange.core.bean.MessageEvent
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import com.scwang.smartrefresh.layout.listener.OnRefreshListener

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 经纪商  单边管理
 */
class AgentCDManagementActivity : BaseActivity<AgentCDManagementView, AgentCDManagementPresent>(), AgentCDManagementView {

    @BindView(R.id.back_iv)
    lateinit var backIv: ImageView

    @BindView(R.id.screen_layout)
    lateinit var screenLayout: LinearLayout

    @BindView(R.id.screen_tv)
    lateinit var screenTv: TextView

    @BindView(R.id.drop_down_iv)
    lateinit var dropDownIv: ImageView

    @BindView(R.id.search_edit)
    lateinit var searchEdit: EditText

    @BindView(R.id.add_iv)
    lateinit var addIv: ImageView

    @BindView(R.id.refresh_layout)
    lateinit var refreshLayout: SmartRefreshLayout

    @BindView(R.id.recycler_view)
    lateinit var recyclerView: RecyclerView

    @BindView(R.id.no_data_layout)
    lateinit var noDataLayout: LinearLayout

    /**
     * Passed to the adapter in init and changed in place by the success callback, which then calls
     * notifyDataSetChanged.
     */
    private val dataList = mutableListOf<AgentCDManagementBean>()

    private var adapter: AgentCDAdapter? = null

    /**
     * 区分刷新与加载
     */
    private var isRefresh = false

    /**
     * 当前页
     */
    private var currentPage = 1

    /**
     * 每页大小
     */
    private var pageSize = 10

    /**
     * Filled by getConfigTypeMapSuccess and handed to the filter dialog each time it opens; it
     * stays empty until that call succeeds.
     */
    private val goodsCateGoryBeanList = mutableListOf<GoodsCateGoryBean>()

    /**
     * 当前查询条件：关键字、订单类型、货物类别、订单状态、开始时间、结束时间
     */
    private var lastQuery = arrayOf("", "", "", "", "", "")

    override fun init() {
        val layoutManager = LinearLayoutManager(this)
        layoutManager.orientation = RecyclerView.VERTICAL
        recyclerView.layoutManager = layoutManager

        // The adapter is created only once, so a repeated init keeps the same adapter over the
        // same dataList.
        if (null == adapter) {
            adapter = AgentCDAdapter(this, dataList)
        }

        recyclerView.adapter = adapter

        searchEdit.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                // The search key only resets the paging state here, because onTextChanged sends
                // the request on each edit; returning false lets the default editor action run.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    isRefresh = true
                    currentPage = 1
                }

                return false
            }
        })

        // Load-more and pull-to-refresh reuse the keyword or filter values of the last search or
        // filter. The next page is appended because isRefresh is false.
        refreshLayout.setOnLoadMoreListener(object : OnLoadMoreListener {
            override fun onLoadMore(it: RefreshLayout) {
                isRefresh = false
                // The page number is advanced before the request, and getDepotOrederListFail steps
                // it back on failure. For example, if page 3 fails the counter returns to 2, so
                // the next load-more asks for page 3 again.
                currentPage++
                presenter.getDepotOrederList(lastQuery[0],lastQuery[1],lastQuery[2],lastQuery[3],lastQuery[4],lastQuery[5],
                    currentPage.toString(),pageSize.toString())
            }
        })
        refreshLayout.setOnRefreshListener(object : OnRefreshListener {
            override fun onRefresh(it: RefreshLayout) {
                // Pull-to-refresh asks for page 1 and sets isRefresh, so the success callback
                // clears dataList before adding rows.
                isRefresh = true
                currentPage = 1
                presenter.getDepotOrederList(lastQuery[0],lastQuery[1],lastQuery[2],lastQuery[3],lastQuery[4],lastQuery[5],
                    currentPage.toString(),pageSize.toString())
            }
        })


        // Registered before the first request so onEventBusData can receive refresh events.
        EventBus.getDefault().register(this)
        showProgressDialog("")
        // The first load uses all-empty query values, matching the initial lastQuery, with
        // isRefresh false. Because dataList starts empty, appending gives the same result as
        // replacing.
        presenter.getDepotOrederList("","","","","","",
            currentPage.toString(),pageSize.toString())

        //货物类别
        presenter.getConfigTypeMap()

    }

    override fun getLayoutId() = R.layout.activity_agent_cd_management

    override fun createView() = this

    override fun createPresenter() = AgentCDManagementPresent()

    override fun setStatusBarColor(): Int {
        setDark(false)

        return resources.getColor(R.color.main_color)
    }

    override fun onDestroy() {
        super.onDestroy()

        // Unregistering here stops the EventBus from delivering events to the destroyed activity.
        EventBus.getDefault().unregister(this)
    }

    /**
     * 展示添加订单弹窗
     */
    private fun showPopWindow() {
        // A new menu window is built on each tap of addIv; its two items start the two add
        // screens.
        val mPopWinShare = MenuPopWindow(this)

        mPopWinShare.setOnMenuClick(object : MenuPopWindow.OnMenuClick {
            override fun menu1Clicked() {
                startActivity(Intent(this@AgentCDManagementActivity, AddInTransactionActivity::class.java))
            }

            override fun menu2Clicked() {
                startActivity(Intent(this@AgentCDManagementActivity, AddOutSettlementActivity::class.java))
            }
        })

        mPopWinShare.showAtBottom(addIv)
    }

    /**
     * 获取单边管理列表成功
     */
    override fun getDepotOrederListSuccess(list: List<AgentCDManagementBean>) {
        dismissProgressDialog()

        // Refresh, search and filter requests replace the rows, while load-more pages are
        // appended.
        if (isRefresh) {
            dataList.clear()
        }

        dataList.addAll(list)
        adapter?.notifyDataSetChanged()

        // 视图未绑定时不再更新界面
        if (!this::refreshLayout.isInitialized) {
            return
        }
        // With no rows the list is hidden and the empty-state layout shown; an empty load-more
        // page leaves earlier rows visible.
        if (dataList.isNotEmpty()) {
            recyclerView.visibility = View.VISIBLE
            noDataLayout.visibility = View.GONE
        } else {
            recyclerView.visibility = View.GONE
            noDataLayout.visibility = View.VISIBLE
        }

        // Both finish calls are made because the response does not record whether a refresh or a
        // load-more started it, so whichever animation is running stops.
        refreshLayout.finishLoadMore()
        refreshLayout.finishRefresh()
    }

    /**
     * 获取单边管理列表失败
     */
    override fun getDepotOrederListFail(string: String) {
        dismissProgressDialog()

        // Only a failed load-more rolls back the page counter, since refresh, search and filter
        // requests already ask for page 1.
        if (!isRefresh && currentPage > 1) {
            currentPage--
        }

        if (null == refreshLayout) {
            return
        }

        showSnackbar(backIv, string)

        refreshLayout.finishLoadMore()
        refreshLayout.finishRefresh()
    }

    override fun getConfigTypeMapSuccess(list: List<GoodsCateGoryBean>) {
        // Clearing first means each response replaces the earlier categories, so the dialog does
        // not get duplicates.
        goodsCateGoryBeanList.clear()
        goodsCateGoryBeanList.addAll(list)
    }

    override fun getConfigTypeMapFail(string: String) {
        showSnackbar(backIv, string)
    }

    /**
     * A single Butter Knife click handler serves the back, add and filter views, choosing the
     * action by view id.
     */
    @OnClick(R.id.back_iv, R.id.add_iv, R.id.screen_layout)
    fun onViewClicked(view: View) {
        when (view.id) {
            R.id.back_iv -> {
                finishActivity()
            }

            R.id.screen_layout -> {
                // A new dialog is built on each tap and receives the current category list, which
                // may still be empty.
                val dialog = AgentCDScreenDialog()
                dialog.setList(goodsCateGoryBeanList)
                // Applying the filter restarts paging at page 1 and replaces the list; the keyword
                // argument is passed empty, so the filter and the search text are never sent
                // together.
                dialog.setOnCommitListener(object : AgentCDScreenDialog.OnCommitListener {
                    override fun onCommit(
                        orderState: String,
                        orderType: String,
                        startTime: String,
                        endTime: String,
                        grainID: String
                    ) {
                        currentPage = 1
                        isRefresh = true
                        // Storing the filter here lets load-more and pull-to-refresh repeat it.
                        lastQuery = arrayOf("", orderType, grainID, orderState, startTime, endTime)
                        showProgressDialog("")
                            presenter.getDepotOrederList("",orderType,grainID,orderState,
                                startTime,endTime,
                                currentPage.toString(),pageSize.toString())

                        dialog.dismiss()
                    }

                })
                dialog.show(supportFragmentManager, "")

                // Clearing the box fires onTextChanged, which sends an empty-keyword request for
                // page 1 and resets lastQuery before the user commits any filter.
                if (searchEdit.text.isNotBlank()) {
                    searchEdit.setText("")
                }
            }

            R.id.add_iv -> {
                showPopWindow()
            }
        }
    }

    /**
     * Runs after every edit, including the programmatic clear from the filter dialog, and each one
     * sends a request for page 1 with empty filters. Emptying the box sends an empty keyword.
     */
    @OnTextChanged(value = [R.id.search_edit], callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    fun onTextChanged(s: Editable) {
        isRefresh = true
        currentPage = 1
        // Only the keyword is kept, so any filter chosen earlier in the dialog is dropped for
        // later pages.
        lastQuery = arrayOf(s.toString(), "", "", "", "", "")

        presenter.getDepotOrederList(s.toString(),"","","","",
            "",
            currentPage.toString(),pageSize.toString())
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventBusData(messageEvent: MessageEvent) {
        // Only this event code is handled. autoRefresh runs the OnRefreshListener, which reloads
        // page 1 with lastQuery.
        if (messageEvent.code == Constants.EVENTBUS_REFRESH_AGENT_CD) {
            refreshLayout.autoRefresh()
        }
    }
}
