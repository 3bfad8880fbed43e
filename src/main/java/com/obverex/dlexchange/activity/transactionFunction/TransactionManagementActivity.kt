/*
 * Shows a paged, searchable list of payment records and lets the user open a record's shipping
 * history or contract, or submit a shipment weight for it. Each list load goes through the
 * presenter's getPaymentList, and the result comes back to getPaymentListSuccess or
 * getPaymentListFail. The shared fields isRefresh and currentPage, plus the search and screening
 * values, must be set before each request. The success callback uses isRefresh to decide whether
 * to replace or append the rows. A successful shipment shows a timed success dialog and then
 * triggers a pull-to-refresh, which reloads page one.
 */
package com.obverex.dlexchange.activity.transactionFunction

import android.content.Intent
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

import com.obverex.dlexchange.R
import com.obverex.dlexchange.activity.base.BaseActivity
import com.obverex.dlexchange.activity.base.dialog.RequestSuccessDialog
import com.obverex.dlexchange.activity.base.dialog.TipsDialog
import com.obverex.dlexchange.activity.transactionFunction.adapter.TransactionManagementAdapter
import com.obverex.dlexchange.activity.transactionFunction.dialog.ShipmentDialog
import com.obverex.dlexchange.activity.transactionFunction.dialog.TransacScreenDialog
import com.obverex.dlexchange.activity.transactionFunction.present.TransactionManagementPresent
import com.obverex.dlexchange.activity.transactionFunction.view.TransactionManagementView
import com.obverex.dlexchange.bean.GoodsCateGoryBean
import com.obverex.dlexchange.bean.PaymentBean
import com.scwang.smartrefresh.layout.SmartRefreshLayout

import java.util.Timer
import java.util.TimerTask

class TransactionManagementActivity : BaseActivity<TransactionManagementView, TransactionManagementPresent>(), TransactionManagementView {
    @BindView(R.id.refresh_layout)
    lateinit var refreshLayout: SmartRefreshLayout
    @BindView(R.id.recycler_view)
    lateinit var recyclerView: RecyclerView
    @BindView(R.id.search_edit)
    lateinit var searchEdit: EditText
    @BindView(R.id.back_iv)
    lateinit var backIv: ImageView
    @BindView(R.id.screen_layout)
    lateinit var screenLayout: LinearLayout
    @BindView(R.id.no_data_layout)
    lateinit var noDataLayout: LinearLayout
    @BindView(R.id.drop_down_iv)
    lateinit var dropDownIv: ImageView


    private var adapter: TransactionManagementAdapter? = null
    /**
     * When true, the next successful page replaces dataList; when false, it is appended, as for
     * load-more.
     */
    private var isRefresh = false
    private val goodsCateGoryBeanList: MutableList<GoodsCateGoryBean> = ArrayList()

    internal var dataList: MutableList<PaymentBean> = ArrayList()
    /**
     * One-based page index sent with every list request. A failed load-more steps it back.
     */
    private var currentPage = 1
    private var pageSize = 10
    /**
     * The three screening values go with every list request. The screen dialog's onCancel resets
     * all three to empty strings.
     */
    private var orderYear = ""//年份
    private var grainIDs = ""//品种
    private var orderGbgrade = ""//等级
    /**
     * Last submitted search text. Load-more reuses it rather than whatever is currently typed, so
     * later pages match the first page's query.
     */
    private var searchText = ""

    public override fun getLayoutId(): Int {
        return R.layout.activity_transaction_management
    }

    override fun createPresenter(): TransactionManagementPresent {
        return TransactionManagementPresent()
    }

    override fun createView(): TransactionManagementView {
        return this
    }

    override fun init() {
        initRecyclerView()
        // Appends the next page. For example, with pageSize 10 and currentPage 2, this requests
        // page 3 and keeps the existing 20 rows.
        refreshLayout.setOnLoadMoreListener {
            isRefresh = false
            currentPage += 1
            getPresenter().getPaymentList(searchText, grainIDs, orderGbgrade, orderYear, currentPage.toString(), pageSize.toString())
        }
        // Restarts at page one and captures the search box text at the moment of refresh.
        refreshLayout.setOnRefreshListener {
            isRefresh = true
            currentPage = 1
            searchText = searchEdit.text.toString()
            getPresenter().getPaymentList(searchText, grainIDs, orderGbgrade, orderYear, currentPage.toString(), pageSize.toString())
        }

        // This progress dialog is dismissed only by the payment-list callbacks; the category
        // callbacks do not dismiss it.
        showProgressDialog("")
        getPresenter().getConfigTypeMap()//获取品种
        getPresenter().getPaymentList(searchEdit.text.toString(), grainIDs, orderGbgrade, orderYear, currentPage.toString(), pageSize.toString())

        searchEdit.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                isRefresh = true
                currentPage = 1
                searchText = searchEdit.text.toString()
                showProgressDialog("")
                getPresenter().getPaymentList(searchText, grainIDs, orderGbgrade, orderYear, currentPage.toString(), pageSize.toString())
            }
            // Returning false leaves the editor action unconsumed, so default IME handling still
            // runs after the search request.
            false
        }
    }

    override fun setStatusBarColor(): Int {
        setDark(false)
        return resources.getColor(R.color.main_color)
    }

    /**
     * 初始化适配器
     */
    private fun initRecyclerView() {
        val manager = LinearLayoutManager(this)
        manager.orientation = LinearLayoutManager.VERTICAL
        recyclerView.layoutManager = manager
        // The adapter and its click listener are built only once, while the layout manager is
        // assigned on every call.
        if (adapter == null) {
            adapter = TransactionManagementAdapter(this, dataList)
            adapter?.setOnItemClickedListener(object : TransactionManagementAdapter.OnItemClickedListener {
                override fun onRecordClicked(position: Int) {
                    val intent = Intent(this@TransactionManagementActivity, ShippingRecordActivity::class.java)
                    // The position indexes dataList directly, so it must refer to the same rows
                    // the adapter is showing.
                    intent.putExtra("apartID", dataList[position].apartID)
                    startActivity(intent)
                }

                override fun onContractClicked(position: Int) {
                    val intent = Intent(this@TransactionManagementActivity, CheckContractActivity::class.java)
                    intent.putExtra("apartID", dataList[position].apartID)
                    startActivity(intent)
                }

                override fun onSellClicked(position: Int) {
                    // Trailing zeros are removed and the value is printed without exponent
                    // notation. For example, 12.500 becomes "12.5", and a value stored as 1E+2
                    // prints as "100".
                    val s = dataList[position].unPaymentNum.stripTrailingZeros().toPlainString()
                    val dialog = ShipmentDialog(s)
                    dialog.setOnCommitClickedListener(object : ShipmentDialog.OnButtonClickedListener {
                        override fun onCommitClicked(weight: String) {
                            dialog.dismiss()
                            showProgressDialog("")
                            // Sends the entered weight for this row's apartID. The result arrives
                            // in buyerPaymentSuccess or buyerPaymentFail.
                            getPresenter().buyerPayment(dataList[position].apartID, weight)
                        }

                    })
                    dialog.show(supportFragmentManager, "")
                }

            })
        }
        recyclerView.adapter = adapter
    }

    /**
     * 显示手续费弹窗
     */
    private fun showTipsDialog() {
        val dialog = TipsDialog("您的交易手续费尚未支付，请您先前往PC端支付手续费后再进行下一步操作。")
        dialog.setOnCommitClickedListener(object : TipsDialog.OnButtonClickedListener {
            override fun onCommitClicked() {
                dialog.dismiss()
            }
        })
        dialog.show(supportFragmentManager, "")
    }

    /**
     * this method to show the screen dialog
     */
    private fun showScreenDialog() {
        val dialog = TransacScreenDialog()
        // Uses the categories from getConfigTypeMapSuccess. The list stays empty if that call has
        // not returned yet or has failed.
        dialog.setList(goodsCateGoryBeanList)
        dialog.setOnCommitListener(object : TransacScreenDialog.OnCommitListener {
            override fun onCancel() {
                orderGbgrade = ""
                grainIDs = ""
                orderYear = ""
                currentPage = 1
                isRefresh = true
                showProgressDialog("")
                // Clearing the filters reloads page one with the text currently in the search box.
                getPresenter().getPaymentList(searchEdit.text.toString(), grainIDs, orderGbgrade, orderYear, currentPage.toString(), pageSize.toString())
            }

            override fun onCommit(levelState: String, startTime: String, grainID: String) {
                currentPage = 1
                isRefresh = true
                orderGbgrade = levelState
                grainIDs = grainID
                orderYear = startTime
                showProgressDialog("")
                getPresenter().getPaymentList(searchEdit.text.toString(), grainIDs, orderGbgrade, orderYear, currentPage.toString(), pageSize.toString())
                // Only the commit path dismisses the dialog here.
                dialog.dismiss()
            }

        })
        // Pre-selects the current screening values so the dialog reopens with the previous choice.
        dialog.setLastSelectedData(orderGbgrade, orderYear, grainIDs)
        dialog.show(supportFragmentManager, "")
        // Clearing the search box fires onTextChanged with blank text. That issues a second
        // page-one request alongside any request sent from the dialog.
        if (!searchEdit.text.isBlank()) {
            searchEdit.setText("")
        }
    }


    /**
     * 出货请求成功Dialog
     */
    fun showReauestSuccessDialog() {
        val requestDialog = RequestSuccessDialog("出货成功！", R.mipmap.ic_success)
        requestDialog.show(supportFragmentManager, "")
        val timer = Timer()
        // The dismiss is posted to the main thread about 2000 ms later and tolerates saved state
        // or a dialog that is already gone.
        timer.schedule(object : TimerTask() {
            override fun run() {
                runOnUiThread {
                    if (requestDialog.isAdded) {
                        requestDialog.dismissAllowingStateLoss()
                    }
                }
            }
        }, 2000)
    }

    /**
     * 获取品种
     */
    override fun getConfigTypeMapSuccess(list: List<GoodsCateGoryBean>) {
        // Clearing before adding means a repeated category load replaces the list instead of
        // duplicating entries.
        goodsCateGoryBeanList.clear()
        goodsCateGoryBeanList.addAll(list)

    }

    override fun getConfigTypeMapFail(string: String) {
        showSnackbar(backIv, string)
    }


    override fun getPaymentListSuccess(list: List<PaymentBean>) {
        dismissProgressDialog()
        // For example, after a refresh a 10-row page leaves exactly 10 rows. During load-more, the
        // same page grows 10 rows to 20.
        if (isRefresh) {
            dataList.clear()
        }
        dataList.addAll(list)
        adapter?.notifyDataSetChanged()
        // Returns before finishing the refresh animations or toggling the empty view if the bound
        // refresh layout has not been set.
        if (!this::refreshLayout.isInitialized) return
        // Both finish calls are made because this callback cannot tell whether a refresh or a
        // load-more started the request.
        refreshLayout.finishRefresh()
        refreshLayout.finishLoadMore()
        // Decides between the list and the empty-state layout based on the total row count, not
        // just the latest page.
        if (dataList.size > 0) {
            recyclerView.visibility = View.VISIBLE
            noDataLayout.visibility = View.GONE
        } else {
            recyclerView.visibility = View.GONE
            noDataLayout.visibility = View.VISIBLE
        }

    }

    override fun getPaymentListFail(string: String) {
        dismissProgressDialog()
        // Only a failed load-more rolls the page back. For example, if page 3 fails, currentPage
        // returns to 2, so the next load-more asks for page 3 again.
        if (!isRefresh && currentPage > 1) {
            currentPage -= 1
        }
        showSnackbar(backIv, string)
        if (refreshLayout == null) return
        refreshLayout.finishRefresh()
        refreshLayout.finishLoadMore()
    }

    override fun buyerPaymentSuccess() {
        dismissProgressDialog()
        showReauestSuccessDialog()
        // autoRefresh runs the refresh listener, which reloads page one with the current search
        // text so the shipped record's state is updated.
        refreshLayout.autoRefresh()
    }

    override fun buyerPaymentFail(string: String) {
        dismissProgressDialog()
        // The message "1" is treated as a code and opens the tips dialog; any other message is
        // shown as a snackbar.
        if (string == "1") {
            showTipsDialog()
        } else
            showSnackbar(backIv, string)
    }

    /**
     * Runs after every edit, but only blank text reloads. Emptying the box restores the unsearched
     * list without pressing search, while non-blank text waits for the IME search action.
     */
    @OnTextChanged(value = [R.id.search_edit], callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    fun onTextChanged(s: Editable) {
        if (s.isBlank()) {
            isRefresh = true
            currentPage = 1
            searchText = searchEdit.text.toString()
            getPresenter().getPaymentList(searchText, grainIDs, orderGbgrade, orderYear, currentPage.toString(), pageSize.toString())
        }
    }

    @OnClick(R.id.back_iv, R.id.screen_layout)
    fun onViewClicked(view: View) {
        when (view.id) {
            R.id.back_iv -> finishActivity()
            R.id.screen_layout -> showScreenDialog()
            else -> {
            }
        }
    }
}
