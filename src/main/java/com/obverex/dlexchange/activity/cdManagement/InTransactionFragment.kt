/*
 * Shows a paged list of orders (requested with type "1") that can be searched by keyword and
 * narrowed by grade, year and category, and lets the user cancel a row's qualification (state "2")
 * or withdraw it (state "3") after entering a verification code. Every list request goes through
 * getListDepotOrder with the current filters, keyword, page and page size, and the answer arrives
 * in getListDepotOrderSuccess or getListDepotOrderFail. Each trigger sets isRefresh and
 * currentPage before it calls the presenter, because those callbacks read them to decide whether
 * to replace or append rows and whether to roll back the page. A successful cancel or withdraw
 * calls autoRefresh, which runs the refresh listener and reloads page 1. The EventBus registration
 * made in init is removed in onDestroy.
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
import com.obverex.dlexchange.activity.cdManagement.adapter.InTransactionAdapter
import com.obverex.dlexchange.activity.cdManagement.dialog.CancleTransactionDailog
import com.obverex.dlexchange.activity.cdManagement.presenter.InTransactionPresent
import com.obverex.dlexchange.activity.cdManagement.view.InTransactionView
import com.obverex.dlexchange.activity.transactionFunction.dialog.TransacScreenDialog
import com.obverex.dlexchange.bean.AgentCDManagementBean
import com.obverex.dlexchange.bean.GoodsCateGoryBean
import com.obverex.dlexchange.bean.GoodsTypeBean
import com.obverex.dlexchange.constants.Constants
import com.obverex.dlexchange.core.bean.MessageEvent
import com.scwang.smartrefresh.layout.SmartRefreshLayout

import java.util.ArrayList

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class InTransactionFragment : BaseFragment<InTransactionView, InTransactionPresent>(), InTransactionView {
    override fun getContentViewId(): Int {
        return R.layout.fragment_in_transaction
    }

    @BindView(R.id.search_edit)
    lateinit var searchEdit: EditText
    @BindView(R.id.screen_layout)
    lateinit var screenLayout: LinearLayout
    @BindView(R.id.recycler_view)
    lateinit var recyclerView: RecyclerView
    @BindView(R.id.refresh_layout)
    lateinit var refreshLayout: SmartRefreshLayout
    @BindView(R.id.no_data_layout)
    lateinit var noDataLayout: LinearLayout
    @BindView(R.id.drop_down_iv)
    lateinit var dropDownIv: ImageView
    /**
     * Page number counted from 1 and sent as a string. Load-more increases it, while refresh,
     * search, filter and clearing the search box set it back to 1.
     */
    private var currentPage = 1
    private var pageSize = 10
    /**
     * Rows given to the adapter, which is notified after each change; the dialog callbacks look up
     * the clicked order here by position.
     */
    private var dataList: MutableList<AgentCDManagementBean> = ArrayList()
    // Keyword of the list currently shown; load-more keeps using it.
    private var searchKeyword = ""
    private var adapter: InTransactionAdapter? = null
    private var cancleTransactionDailog: CancleTransactionDailog? = null
    private var cancleTransaction2Dailog: CancleTransactionDailog? = null
    /**
     * Position and state saved by the latest click, read later by the dialog listeners created on
     * the first show.
     */
    private var canclePosition = 0
    private var cancleState = ""
    private var cancle2Position = 0
    private var cancle2State = ""
    /**
     * True when the next successful result should replace the list instead of being appended; it
     * also stops a failed request from rolling back the page.
     */
    private var isRefresh = false//标记下拉刷新
    /**
     * These three filter values are set by the screen dialog's commit and cleared to empty by its
     * cancel.
     */
    private var orderYear = ""//年份
    private var grainIDs = ""//品种code
    private var orderGbgrade = ""//等级
    /**
     * Categories from getConfigTypeMapSuccess, handed to each new screen dialog.
     */
    private var goodsCateGoryBeanList: MutableList<GoodsCateGoryBean> = ArrayList()

    override fun init() {
        //初始化控件
        val llayoutManager = LinearLayoutManager(getContext())
        llayoutManager.orientation = LinearLayoutManager.VERTICAL
        recyclerView.layoutManager = llayoutManager
        // The adapter is created only when none exists yet; otherwise the existing one is reused
        // and set on the recycler view again.
        if (adapter == null) {
            adapter = InTransactionAdapter(getContext(), dataList)
            if (adapter != null) {
                // Each row button passes its state code on: "2" for the cancel-qualification
                // dialog and "3" for the withdraw dialog.
                adapter!!.setOnItemClicked(object : InTransactionAdapter.OnItemClicked {
                    override fun onCancleClicked(position: Int) {
                        showCancleTransactionDailog(position, "2")
                    }

                    override fun onCancle2Clicked(position: Int) {
                        showCancle2TransactionDailog(position, "3")
                    }

                    override fun onApplyClicked(position: Int) {}
                })
            }
        }
        recyclerView.adapter = adapter
        refreshLayout.setOnLoadMoreListener { refreshLayout -> //加载更多
            isRefresh = false
            // The page is increased before the request, and it is rolled back when the request
            // fails, so the next load-more asks for that page again.
            currentPage++
            getPresenter().getListDepotOrder("1", grainIDs, orderYear, orderGbgrade, searchKeyword, currentPage.toString(), pageSize.toString())
        }
        // Pull-to-refresh reads the keyword from the search box again and stores it, so later
        // load-more requests use the same keyword.
        refreshLayout.setOnRefreshListener { refreshLayout ->
            //刷新
            isRefresh = true
            currentPage = 1
            getPresenter().getListDepotOrder("1", grainIDs, orderYear, orderGbgrade, searchEdit.text.toString().also { searchKeyword = it }, currentPage.toString(), pageSize.toString())
        }
        // Categories and the first page are requested one after the other; only the list callbacks
        // dismiss the progress dialog shown here.
        getPresenter().getConfigTypeMap()
        showProgressDialog("")
        getPresenter().getListDepotOrder("1", grainIDs, orderYear, orderGbgrade, searchEdit.text.toString().also { searchKeyword = it }, currentPage.toString(), pageSize.toString())
        // Returning false leaves the editor action unconsumed, so the keyboard's default handling
        // can still run.
        searchEdit.setOnEditorActionListener { textView, i, keyEvent ->
            if (i == EditorInfo.IME_ACTION_SEARCH) {
                isRefresh = true
                currentPage = 1
                showProgressDialog("")
                getPresenter().getListDepotOrder("1", grainIDs, orderYear, orderGbgrade, searchEdit.text.toString().also { searchKeyword = it }, currentPage.toString(), pageSize.toString())
            }
            false
        }

        EventBus.getDefault().register(this)
    }

    override fun initNetData() {

    }

    override fun createPresenter(): InTransactionPresent {
        return InTransactionPresent()
    }

    override fun createView(): InTransactionView {
        return this
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * 弹出交易资格注销dailog
     */
    fun showCancleTransactionDailog(position: Int, state: String) {
        // The dialog and its listener are created once; the position and state are kept in fields
        // so every show uses those of the latest click.
        canclePosition = position
        cancleState = state
        if (cancleTransactionDailog == null) {
            cancleTransactionDailog = CancleTransactionDailog()
            if (cancleTransactionDailog != null) {
                cancleTransactionDailog!!.setOnCommitClickedListener(object : CancleTransactionDailog.OnButtonClickedListener {
                    override fun onCommitClicked(code: String) {
                        showProgressDialog("")
                        // The order ID is read at commit time from the row at the saved position,
                        // and the presenter reports back with the same state code.
                        getPresenter().updateAvailableDepotOrder(dataList[canclePosition].orderID, code, cancleState)
                    }

                    override fun getVersionCode() {
                        // The code is requested for the logged-in user's phone; the force-unwrap
                        // throws if the application instance is null.
                        getPresenter().getVerCode(MyApplication.instance!!.userDetailBean.userPhone)
                    }
                })
            }
        }
        if (cancleTransactionDailog != null) {
            // activity!! throws if the fragment is no longer attached.
            cancleTransactionDailog!!.show(activity!!.supportFragmentManager, "")
        }
    }

    /**
     * 弹出撤单dailog
     */
    fun showCancle2TransactionDailog(position: Int, state: String) {
        // The dialog and its listener are created once; the position and state are kept in fields
        // so every show uses those of the latest click.
        cancle2Position = position
        cancle2State = state
        if (cancleTransaction2Dailog == null) {
            // This dialog differs from the cancel dialog only in the message passed to the
            // constructor.
            cancleTransaction2Dailog = CancleTransactionDailog("撤单后，该挂单将恢复为原始仓单，如需使用，请重新申请挂单。")
            if (cancleTransaction2Dailog != null) {
                cancleTransaction2Dailog!!.setOnCommitClickedListener(object : CancleTransactionDailog.OnButtonClickedListener {
                    override fun onCommitClicked(code: String) {
                        showProgressDialog("")
                        getPresenter().updateAvailableDepotOrder(dataList[cancle2Position].orderID, code, cancle2State)
                    }

                    override fun getVersionCode() {
                        getPresenter().getVerCode(MyApplication.instance!!.userDetailBean.userPhone)
                    }
                })
            }
        }
        if (cancleTransaction2Dailog != null) {
            cancleTransaction2Dailog!!.show(activity!!.supportFragmentManager, "")
        }
    }

    /**
     * A new dialog is built on each open and pre-filled with the last chosen grade, year and
     * category. Commit stores the choices, reloads page 1 and dismisses the dialog; cancel clears
     * the choices and reloads page 1.
     */
    private fun showScreenDialog() {
        val screenDialog = TransacScreenDialog()
        screenDialog.setList(goodsCateGoryBeanList)
        screenDialog.setOnCommitListener(object : TransacScreenDialog.OnCommitListener {
            override fun onCommit(levelState: String, startTime: String, grainID: String) {
                currentPage = 1
                isRefresh = true
                orderGbgrade = levelState
                grainIDs = grainID
                orderYear = startTime
                showProgressDialog("")
                getPresenter().getListDepotOrder("1", grainIDs, orderYear, orderGbgrade, searchEdit.text.toString().also { searchKeyword = it }, currentPage.toString(), pageSize.toString())
                screenDialog.dismiss()
            }

            override fun onCancel() {
                currentPage = 1
                isRefresh = true
                orderGbgrade = ""
                grainIDs = ""
                orderYear = ""
                showProgressDialog("")
                getPresenter().getListDepotOrder("1", grainIDs, orderYear, orderGbgrade, searchEdit.text.toString().also { searchKeyword = it }, currentPage.toString(), pageSize.toString())
            }
        })
        screenDialog.setLastSelectedData(orderGbgrade, orderYear, grainIDs)
        // With no fragment manager the dialog is not shown, but the search box below is still
        // cleared.
        val manager = fragmentManager
        if (manager != null) {
            screenDialog.show(manager, "")
        }
        // Clearing a non-blank keyword runs onTextChanged, which at once requests page 1 with an
        // empty keyword; a later commit then also reads the empty box.
        val text = searchEdit.text
        if (!text.isBlank()) {
            searchEdit.setText("")
        }
    }

    override fun getConfigTypeMapSuccess(goodsTypeBean: GoodsTypeBean) {
        // New categories are appended to the list already held.
        goodsCateGoryBeanList.addAll(goodsTypeBean.allGrainList)
    }

    override fun getConfigTypeMapFail(string: String) {
        // Skips the message when the views are not bound yet.
        if (!this::recyclerView.isInitialized) return
        showSnackbar(recyclerView, string)
    }

    override fun getVerCodeSuccess() {
        showToast("获取验证码成功！")
    }

    override fun getVerCodeFail(string: String) {
        showSnackbar(recyclerView, string)
    }

    /**
     * With isRefresh false the rows are appended: a second page of 10 after the first 10 gives 20
     * rows. With isRefresh true the list is replaced.
     */
    override fun getListDepotOrderSuccess(list: List<AgentCDManagementBean>) {
        dismissProgressDialog()
        if (isRefresh) {
            dataList.clear()
        }
        dataList.addAll(list)
        if (adapter != null) {
            adapter!!.notifyDataSetChanged()
        }

        // Both the refresh and the load-more animation are finished, whichever one started the
        // request.
        if (this::refreshLayout.isInitialized) {
            if (!dataList.isEmpty()) {
                //有数据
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
        // Example: a load-more from page 2 sets currentPage to 3; if it fails it goes back to 2. A
        // failed refresh keeps page 1.
        if (!isRefresh && currentPage > 1) currentPage--
        if (!this::refreshLayout.isInitialized) return
        showSnackbar(recyclerView, string)
        refreshLayout.finishLoadMore()
        refreshLayout.finishRefresh()
    }

    /**
     * The state is the code that was sent, so it decides which dialog to close and whose code
     * field to clear.
     */
    override fun updateAvailableDepotOrderSuccess(state: String) {
        dismissProgressDialog()
        if (state == "2") {
            showSnackbar(recyclerView, "注销成功！")
            if (cancleTransactionDailog != null) {
                cancleTransactionDailog!!.dismiss()
            }
            if (cancleTransactionDailog != null) {
                if (cancleTransactionDailog != null) {
                    cancleTransactionDailog!!.cleanCodeEdt()
                }
            }
        } else if (state == "3") {
            showSnackbar(recyclerView, "撤单成功！")
            if (cancleTransaction2Dailog != null) {
                cancleTransaction2Dailog!!.dismiss()
            }
            if (cancleTransaction2Dailog != null) {
                if (cancleTransaction2Dailog != null) {
                    cancleTransaction2Dailog!!.cleanCodeEdt()
                }
            }
        }
        // autoRefresh runs the refresh listener set in init, which reloads page 1 with the current
        // filters.
        refreshLayout.autoRefresh()
    }

    override fun updateAvailableDepotOrderFail(string: String) {
        dismissProgressDialog()
        showSnackbar(recyclerView, string)
    }

    /**
     * Runs on the main thread. Only the code EVENTBUS_REFRESH_CD_1 reloads the list; other codes
     * are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventBusData(messageEvent: MessageEvent) {
        if (messageEvent.code == Constants.EVENTBUS_REFRESH_CD_1) {
            refreshLayout.autoRefresh()
        }
    }

    @OnClick(R.id.screen_layout)
    fun onViewClicked(view: View) {
        when (view.id) {
            R.id.screen_layout -> showScreenDialog()
        }
    }

    @OnTextChanged(R.id.search_edit, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    fun onTextChanged(s: Editable) {
        // Only a blank box starts a request, which reloads page 1 with no keyword and no progress
        // dialog. Typed text waits for the search action.
        if (s.isBlank()) {
            isRefresh = true
            currentPage = 1
            getPresenter().getListDepotOrder("1", grainIDs, orderYear, orderGbgrade, searchEdit.text.toString().also { searchKeyword = it }, currentPage.toString(), pageSize.toString())
        }
    }
}
