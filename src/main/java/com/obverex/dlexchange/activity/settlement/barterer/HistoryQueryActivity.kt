/*
 * Shows a paged list of history records fetched through the presenter, with a keyword box and a
 * screen dialog as two alternative filters. The pull-to-refresh, load-more, keyword and dialog
 * paths all store their filters in the filter fields and then call getOrderOutHistoryList.
 * isRefresh and currentPage tell the success callback whether to replace or append rows. Category
 * data for the dialog is requested in init, and each onResume starts a fresh page-1 load.
 */
package com.obverex.dlexchange.activity.settlement.barterer

import android.text.Editable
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
import com.obverex.dlexchange.activity.base.BaseActivity
import com.obverex.dlexchange.activity.settlement.barterer.adapter.HistoryQueryAdapter
import com.obverex.dlexchange.activity.settlement.barterer.bean.HistoryQueryRecord
import com.obverex.dlexchange.activity.settlement.barterer.dialog.CarSearchScreenDialog
import com.obverex.dlexchange.activity.settlement.barterer.present.HistoryQueryActPresent
import com.obverex.dlexchange.activity.settlement.barterer.view.HistoryQueryActView
import com.obverex.dlexchange.bean.GoodsCateGoryBean
import com.scwang.smartrefresh.layout.SmartRefreshLayout

/**
 * 历史查询
 */
class HistoryQueryActivity : BaseActivity<HistoryQueryActView,HistoryQueryActPresent>(), HistoryQueryActView {
    @BindView(R.id.act_historyquery_rv)
    lateinit var recyclerView: RecyclerView
    @BindView(R.id.act_historyquery_refresh)
    lateinit var refreshLayout: SmartRefreshLayout
    @BindView(R.id.screen_tv)
    lateinit var screenTv : TextView
    @BindView(R.id.search_edit)
    lateinit var searchEdit : EditText
    @BindView(R.id.screen_layout)
    lateinit var screenLayout : LinearLayout
    @BindView(R.id.drop_down_iv)
    lateinit var dropDownIv : ImageView
    @BindView(R.id.no_data_layout)
    lateinit var noDataLayout : LinearLayout
    private var adapter: HistoryQueryAdapter? = null
    /**
     * Shared with the adapter by reference, so changing it and then calling notifyDataSetChanged
     * is what updates the list on screen.
     */
    private val dataList: MutableList<HistoryQueryRecord> = mutableListOf()
    /**
     * Categories handed to the screen dialog; it stays empty until getConfigTypeMapSuccess runs,
     * so a dialog opened before then gets an empty list.
     */
    private val goodsCateGoryBeanList : MutableList<GoodsCateGoryBean> = mutableListOf()
    /**
     * 1-based page number; the refresh, keyword and dialog paths reset it to 1, and load-more
     * increments it.
     */
    private var currentPage: Int = 1
    private var pageSize: Int = 10
    /**
     * Read by the success callback: true replaces dataList with the response, and false appends
     * the response to it.
     */
    private var isRefresh : Boolean = false
    /**
     * The last applied filters, reused by refresh and load-more so later pages match the first.
     * Keyword and screen filters exclude each other, because setting one clears the other.
     */
    private var filterGrainID: String = ""
    private var filterKeyword: String = ""
    private var filterStartTime: String = ""
    private var filterEndTime: String = ""

    override fun createView(): HistoryQueryActView = this

    override fun createPresenter(): HistoryQueryActPresent = HistoryQueryActPresent()

    override fun getLayoutId(): Int = R.layout.act_historyquery

    override fun init() {
        val layoutManager = LinearLayoutManager(this)
        layoutManager.orientation = RecyclerView.VERTICAL
        recyclerView.layoutManager = layoutManager
        if (adapter == null) {
            adapter = HistoryQueryAdapter(this, dataList)
        }
        recyclerView.adapter = adapter
        // Load-more keeps existing rows and asks for the next page with the current keyword or
        // screen filters.
        refreshLayout.setOnLoadMoreListener { isRefresh = false
            currentPage++
            presenter.getOrderOutHistoryList(filterGrainID,"",filterKeyword,filterStartTime,filterEndTime,currentPage.toString(),pageSize.toString()) }
        // Refresh reloads page 1 with the stored filters and marks the response as a replacement.
        refreshLayout.setOnRefreshListener { isRefresh = true
            currentPage = 1
            presenter.getOrderOutHistoryList(filterGrainID,"",filterKeyword,filterStartTime,filterEndTime,currentPage.toString(),pageSize.toString()) }
        // Requested once per init; the result fills goodsCateGoryBeanList for the screen dialog.
        presenter.getConfigTypeMap()
    }

    override fun onResume() {
        super.onResume()
        // autoRefresh fires the refresh listener set in init, so coming back to this screen
        // reloads page 1 with the current filters.
        refreshLayout.autoRefresh()
    }

    override fun setStatusBarColor(): Int {
        setDark(false)
        return resources.getColor(R.color.main_color)
    }

    @OnClick(R.id.back_iv,R.id.screen_layout)
    fun onViewClicked(view: View) {
        when (view.id) {
            R.id.back_iv -> finishActivity()
            R.id.screen_layout -> {
                val carSearchScreenDialog = CarSearchScreenDialog()
                carSearchScreenDialog.setList(goodsCateGoryBeanList)
                carSearchScreenDialog.setOnCommitListener(object : CarSearchScreenDialog.OnCommitListener{
                    override fun onCommit(startTime: String, endTime: String, grainID: String) {
                        // The chosen screen values become the stored filters and the keyword is
                        // dropped, so later refresh and load-more calls keep this screen.
                        currentPage = 1
                        isRefresh = true
                        showProgressDialog("")
                        filterGrainID = grainID
                        filterKeyword = ""
                        filterStartTime = startTime
                        filterEndTime = endTime
                        presenter.getOrderOutHistoryList(grainID,"","",startTime,endTime,currentPage.toString(),pageSize.toString())
                        carSearchScreenDialog.dismiss()
                    }
                })
                carSearchScreenDialog.show(supportFragmentManager,"")
                // Clearing the box fires onTextChanged, which wipes the stored screen filters and
                // sends a keyword-free page-1 request; the check skips that when the box is
                // already blank.
                if (searchEdit.text.isNotBlank()){
                    searchEdit.setText("")
                }
            }
        }
    }

    @OnTextChanged(R.id.search_edit,callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    fun onTextChanged(edit: Editable){
        // Runs after every text change, so each keystroke requests page 1 for the whole text, and
        // typing drops any date or category filter set from the dialog.
        isRefresh = true
        currentPage = 1
        filterGrainID = ""
        filterKeyword = edit.toString()
        filterStartTime = ""
        filterEndTime = ""
        presenter.getOrderOutHistoryList("","",edit.toString(),"","",currentPage.toString(),pageSize.toString())
    }

    override fun getOrderOutHistoryListSuccess(list: List<HistoryQueryRecord>) {
        dismissProgressDialog()
        // Example: a load-more of page 2 that returns 10 rows onto 10 existing rows leaves 20 in
        // dataList, while a refresh would leave only the new 10.
        if (isRefresh){
            dataList.clear()
        }
        dataList.addAll(list)
        adapter?.notifyDataSetChanged()
        // Guards against the callback arriving before the bound views exist, where reading the
        // lateinit property would throw.
        if (::refreshLayout.isInitialized) {
            refreshLayout.finishRefresh()
            refreshLayout.finishLoadMore()
            // Visibility follows the accumulated list, not the last response, so an empty later
            // page keeps the earlier rows shown.
            if (dataList.size > 0){
                recyclerView.visibility = View.VISIBLE
                noDataLayout.visibility = View.GONE
            }else{
                recyclerView.visibility = View.GONE
                noDataLayout.visibility = View.VISIBLE
            }
        }
    }

    /**
     * On failure the list is left as it was; a failed load-more rolls currentPage back so that page
     * is requested again next time.
     */
    override fun getOrderOutHistoryListFail(message: String) {
        dismissProgressDialog()
        // Example: a failed load-more to page 3 sets currentPage back to 2, so the next load-more
        // asks for 3 again; a failed refresh leaves it at 1.
        if (!isRefresh && currentPage > 1) {
            currentPage--
        }
        if (::refreshLayout.isInitialized) {
            showSnackbar(noDataLayout,message)
            refreshLayout.finishRefresh()
            refreshLayout.finishLoadMore()
        }
    }

    override fun getConfigTypeMapSuccess(list: List<GoodsCateGoryBean>) {
        // Replaces any earlier categories rather than adding to them.
        goodsCateGoryBeanList.clear()
        goodsCateGoryBeanList.addAll(list)
    }

    override fun getConfigTypeMapFail(message: String) {
        showSnackbar(screenLayout,message)
    }
}
