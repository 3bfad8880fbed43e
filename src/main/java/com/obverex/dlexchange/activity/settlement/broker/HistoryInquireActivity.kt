/*
 * Shows a paged list of out-order history records that can be narrowed by a search keyword or by a
 * filter dialog (category, start time, end time). Pull-to-refresh, load-more, text changes and
 * dialog commits all set the shared page and query fields, then call the presenter's
 * getOrderOutHistoryList. The presenter answers through the success and fail callbacks, which use
 * isRefresh to decide whether to replace or append. init must run first: it attaches the
 * listeners, starts the first load through autoRefresh and requests the categories the filter
 * dialog offers.
 */
package com.obverex.dlexchange.activity.settlement.broker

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
import com.obverex.dlexchange.activity.settlement.barterer.dialog.CarSearchScreenDialog
import com.obverex.dlexchange.activity.settlement.broker.adapter.HistoryInquireAdapter
import com.obverex.dlexchange.activity.settlement.broker.bean.HistoryInquireRecord
import com.obverex.dlexchange.activity.settlement.broker.present.HistoryInquireActPresent
import com.obverex.dlexchange.activity.settlement.broker.view.HistoryInquireActView
import com.obverex.dlexchange.bean.GoodsCateGoryBean
import com.scwang.smartrefresh.layout.SmartRefreshLayout

class HistoryInquireActivity : BaseActivity<HistoryInquireActView, HistoryInquireActPresent>(),
    HistoryInquireActView {

    @BindView(R.id.act_historyinquire_rv)
    lateinit var recyclerView: RecyclerView

    @BindView(R.id.act_historyinquire_refresh)
    lateinit var refreshLayout: SmartRefreshLayout

    @BindView(R.id.no_data_layout)
    lateinit var noDataLayout: LinearLayout

    @BindView(R.id.screen_layout)
    lateinit var screenLayout: LinearLayout

    @BindView(R.id.search_edit)
    lateinit var searchEdit: EditText

    @BindView(R.id.screen_tv)
    lateinit var screenTv: TextView

    @BindView(R.id.drop_down_iv)
    lateinit var dropDownIv: ImageView

    /**
     * Built once over dataList itself, so changing dataList and then calling notifyDataSetChanged
     * is enough to update the list.
     */
    private var adapter: HistoryInquireAdapter? = null

    //本地数据
    private val dataList = mutableListOf<HistoryInquireRecord>()
    private val goodsCateGoryBeanList = mutableListOf<GoodsCateGoryBean>()

    /**
     * One-based page index; load-more raises it before requesting, and a failed load-more lowers
     * it again.
     */
    private var currentPage = 1
    private var pageSize = 10
    /**
     * True for requests that start again at page 1, so their result replaces the list instead of
     * being appended.
     */
    private var isRefresh = false

    /**
     * The last query sent, kept so load-more asks for the next page of the same search or filter.
     */
    private var queryGrainId = ""
    private var queryKeyword = ""
    private var queryStartTime = ""
    private var queryEndTime = ""

    override fun createView(): HistoryInquireActView = this

    override fun createPresenter(): HistoryInquireActPresent = HistoryInquireActPresent()

    override fun setStatusBarColor(): Int {
        setDark(false)
        return resources.getColor(R.color.main_color)
    }

    override fun getLayoutId(): Int = R.layout.act_historyinquire

    override fun init() {
        recyclerView.layoutManager = LinearLayoutManager(this).apply {
            orientation = LinearLayoutManager.VERTICAL
        }

        if (adapter == null) {
            adapter = HistoryInquireAdapter(this, dataList)
        }

        recyclerView.adapter = adapter

        refreshLayout.apply {
            // Reuses the stored query: after a filter commit for page 1, the next load-more asks
            // for page 2 with the same category and times.
            setOnLoadMoreListener {
                isRefresh = false
                currentPage += 1
                presenter.getOrderOutHistoryList(queryGrainId, queryKeyword, queryStartTime, queryEndTime,
                    currentPage.toString(), pageSize.toString())
            }

            // A refresh drops every keyword and filter and reloads page 1 unfiltered.
            setOnRefreshListener {
                isRefresh = true
                currentPage = 1
                queryGrainId = ""
                queryKeyword = ""
                queryStartTime = ""
                queryEndTime = ""
                presenter.getOrderOutHistoryList("", "", "", "",
                    currentPage.toString(), pageSize.toString())
            }

            // Fires the refresh listener, which makes the first page request.
            autoRefresh()
        }

        // Fills goodsCateGoryBeanList for the filter dialog; until it arrives, the dialog gets an
        // empty list.
        presenter.getConfigTypeMap()
    }

    /**
     * Each edit sends a page 1 request for the keyword alone and clears any dialog filters.
     */
    @OnTextChanged(value = [R.id.search_edit], callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    fun onTextChanged(s: Editable) {
        isRefresh = true
        currentPage = 1
        queryGrainId = ""
        queryKeyword = s.toString()
        queryStartTime = ""
        queryEndTime = ""
        presenter.getOrderOutHistoryList("", s.toString(), "", "",
            currentPage.toString(), pageSize.toString())
    }

    @OnClick(R.id.screen_layout, R.id.back_iv)
    fun onViewClicked(view: View) {
        when (view.id) {
            R.id.back_iv -> finishActivity()
            R.id.screen_layout -> {
                CarSearchScreenDialog().also {
                    //传入大类
                    it.setList(goodsCateGoryBeanList)
                    it.setOnCommitListener(object : CarSearchScreenDialog.OnCommitListener {
                        override fun onCommit(startTime: String, endTime: String, grainID: String) {
                            currentPage = 1
                            isRefresh = true
                            showProgressDialog("")
                            queryGrainId = grainID
                            queryKeyword = ""
                            queryStartTime = startTime
                            queryEndTime = endTime
                            // Filter requests send no keyword. Load-more keeps these filters;
                            // pull-to-refresh later drops them.
                            presenter.getOrderOutHistoryList(grainID, "", startTime, endTime,
                                currentPage.toString(), pageSize.toString())
                            it.dismiss()
                        }
                    })
                }.show(supportFragmentManager, "")

                // Clearing the text fires onTextChanged, which sends an unfiltered page 1 request;
                // a later commit in the dialog then overwrites the query fields with its own
                // values.
                if (searchEdit.text.isNotBlank()) {
                    searchEdit.setText("")
                }
            }
        }
    }

    override fun getOrderOutHistoryListSuccess(list: MutableList<HistoryInquireRecord>) {
        dismissProgressDialog()

        // Refresh-type requests replace the list; a load-more result is added after the rows
        // already shown.
        if (isRefresh) {
            dataList?.clear()
        }

        dataList?.addAll(list)

        adapter?.notifyDataSetChanged()

        // Both loading indicators are stopped, since this callback does not know which of them
        // started the request.
        if (::refreshLayout.isInitialized) {
            refreshLayout.apply {
                finishRefresh()
                finishLoadMore()
            }

            // Shows the list when there are rows and the empty-state layout when there are none.
            if (dataList?.size!! > 0) {
                recyclerView.visibility = View.VISIBLE
                noDataLayout.visibility = View.GONE
            } else {
                recyclerView.visibility = View.GONE
                noDataLayout.visibility = View.VISIBLE
            }
        }
    }

    override fun getOrderOutHistoryListFail(string: String) {
        dismissProgressDialog()
        // Undoes the increment of a failed load-more: if page 3 fails, currentPage goes back to 2,
        // so the next load-more asks for page 3 again.
        if (!isRefresh && currentPage > 1) {
            currentPage--
        }
        refreshLayout ?: return
        showSnackbar(noDataLayout, string)
        refreshLayout.apply {
            finishRefresh()
            finishLoadMore()
        }
    }

    /**
     * Replaces the categories rather than adding to them, so a repeated call leaves no duplicates
     * for the filter dialog.
     */
    override fun getConfigTypeMapSuccess(list: MutableList<GoodsCateGoryBean>) {
        goodsCateGoryBeanList.apply {
            clear()
            addAll(list)
        }
    }

    override fun getConfigTypeMapFail(string: String) {
        showSnackbar(screenLayout, string)
    }
}
