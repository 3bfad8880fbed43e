/*
 * Shows a paged list of car-search records that can be narrowed by grain, keyword and time range,
 * with every request going through the presenter. Pull-to-refresh, load-more, the filter dialog
 * and the search box each set the query fields and call getSeAppList with currentPage and
 * pageSize. The presenter answers through getCarListSuccess or getCarListFail. The isRefresh flag,
 * set before each request, decides whether results replace dataList or are added to it. The grain
 * categories for the filter dialog are fetched once in init and kept in goodsCateGoryBeanList.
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
import com.obverex.dlexchange.activity.base.BaseFragment
import com.obverex.dlexchange.activity.settlement.barterer.adapter.CarSearchAdapter
import com.obverex.dlexchange.activity.settlement.barterer.bean.CarSearchRecord
import com.obverex.dlexchange.activity.settlement.barterer.dialog.CarSearchScreenDialog
import com.obverex.dlexchange.activity.settlement.barterer.present.CarSearchPresent
import com.obverex.dlexchange.activity.settlement.barterer.view.CarSearchView
import com.obverex.dlexchange.bean.GoodsCateGoryBean
import com.scwang.smartrefresh.layout.SmartRefreshLayout

/**
 *  车队寻车
 */
class CarSearchFragment : BaseFragment<CarSearchView, CarSearchPresent>(), CarSearchView {

    override fun getContentViewId(): Int {
        return R.layout.fragment_carsearch
    }

    override fun initNetData() {
    }

    /**
     * True for requests that start again at page 1; the result callbacks read it to clear the list
     * or to skip the page rollback.
     */
    private var isRefresh = false

    @BindView(R.id.screen_layout)
    lateinit var screenLayout: LinearLayout

    @BindView(R.id.search_edit)
    lateinit var searchEdit: EditText

    @BindView(R.id.drop_down_iv)
    lateinit var dropDownIv: ImageView

    @BindView(R.id.screen_tv)
    lateinit var screenTv: TextView

    @BindView(R.id.frag_carsearch_rv)
    lateinit var recyclerView: RecyclerView

    @BindView(R.id.frag_carsearch_refresh)
    lateinit var refreshLayout: SmartRefreshLayout

    @BindView(R.id.no_data_layout)
    lateinit var noDataLayout: LinearLayout

    /**
     * Pages are counted from 1, and both values are sent to the presenter as strings.
     */
    private var currentPage = 1
    private var pageSize = 10

    /**
     * These hold the latest filters so that refresh and load-more repeat the same query; each
     * search mode clears the fields of the other.
     */
    private var queryGrainId = ""
    private var queryKeyword = ""
    private var queryStartTime = ""
    private var queryEndTime = ""

    /**
     * The adapter holds this same list, so changes here show after notifyDataSetChanged.
     */
    private var dataList: MutableList<CarSearchRecord> = mutableListOf()
    private var adapter: CarSearchAdapter? = null

    private var goodsCateGoryBeanList: MutableList<GoodsCateGoryBean> = mutableListOf()

    override fun init() {
        val linearLayoutManger = LinearLayoutManager(context)
        linearLayoutManger.orientation = LinearLayoutManager.VERTICAL
        recyclerView.layoutManager = linearLayoutManger

        // The adapter is created only once, so if init runs again the existing adapter and list
        // are attached to the new RecyclerView.
        if (adapter == null) {
            adapter = CarSearchAdapter(context, dataList)
        }
        recyclerView.adapter = adapter

        refreshLayout.finishRefresh(10000)
        refreshLayout.finishLoadMore(10000)
        // Load-more requests the next page with the filters of the current list. currentPage has
        // already been advanced when the request goes out, and it is rolled back if the request fails.
        refreshLayout.setOnLoadMoreListener {
            isRefresh = false
            currentPage++
            presenter.getSeAppList(queryGrainId, queryKeyword, queryStartTime, queryEndTime, currentPage.toString(), pageSize.toString())
        }
        refreshLayout.setOnRefreshListener {
            isRefresh = true
            currentPage = 1
            presenter.getSeAppList(queryGrainId, queryKeyword, queryStartTime, queryEndTime, currentPage.toString(), pageSize.toString())
        }

        //获取筛选用的品种列表
        presenter.getConfigTypeMap()

    }

    override fun onResume() {
        super.onResume()
        // This fires the refresh listener on every resume, reloading page 1 with the stored
        // filters.
        refreshLayout.autoRefresh()
    }

    override fun createView(): CarSearchView {
        return this
    }

    override fun createPresenter(): CarSearchPresent {
        return CarSearchPresent()
    }

    /**
     * 筛选布局和搜索框
     */
    @OnClick(R.id.screen_layout)
    fun onViewClicked(view: View) {
        when (view.id) {
            R.id.screen_layout -> {
                val carSearchScreenDialog = CarSearchScreenDialog()
                // The dialog gets whatever categories have arrived so far, which is an empty list
                // if getConfigTypeMap has not yet answered.
                carSearchScreenDialog.setList(goodsCateGoryBeanList)
                carSearchScreenDialog.setOnCommitListener(object : CarSearchScreenDialog.OnCommitListener {
                    override fun onCommit(startTime: String, endTime: String, grainID: String) {
                        currentPage = 1
                        isRefresh = true
                        queryGrainId = grainID
                        queryKeyword = ""
                        queryStartTime = startTime
                        queryEndTime = endTime
                        showProgressDialog("")
                        presenter.getSeAppList(grainID, "", startTime, endTime, currentPage.toString(), pageSize.toString())
                        carSearchScreenDialog.dismiss()
                    }
                })
                carSearchScreenDialog.show(childFragmentManager, "")
                // Clearing the text fires onTextChanged straight away, which resets the filters
                // and sends an unfiltered page-1 request before the dialog is committed.
                if (!searchEdit.text.isBlank()) {
                    searchEdit.setText("")
                }
            }
        }
    }

    /**
     * 搜索框内容变化时重新搜索
     */
    @OnTextChanged(value = [R.id.search_edit], callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    fun onTextChanged(s: Editable) {
        // This runs after every edit, so typing two characters sends two page-1 requests, each
        // dropping the grain and time filters.
        isRefresh = true
        currentPage = 1
        queryGrainId = ""
        queryKeyword = s.toString()
        queryStartTime = ""
        queryEndTime = ""
        presenter.getSeAppList("", s.toString(), "", "", currentPage.toString(), pageSize.toString())
    }


    override fun getCarListSuccess(list: List<CarSearchRecord>) {
        dismissProgressDialog()
        // With 10 records shown, a load-more that returns 10 more brings dataList to 20, while a
        // refresh replaces them with the new page.
        if (isRefresh) {
            dataList.clear()
        }
        dataList.addAll(list)
        adapter?.notifyDataSetChanged()
        // The list and adapter are updated first, and the views are only touched once
        // refreshLayout has been bound.
        if (this::refreshLayout.isInitialized) {
            refreshLayout.finishRefresh()
            refreshLayout.finishLoadMore()
            if (dataList.size > 0) {
                recyclerView.visibility = View.VISIBLE
                noDataLayout.visibility = View.GONE
            } else {
                recyclerView.visibility = View.GONE
                noDataLayout.visibility = View.VISIBLE
            }
        }
    }

    override fun getCarListFail(string: String) {
        dismissProgressDialog()
        // If load-more moved the page from 1 to 2 and then failed, the page goes back to 1, so the
        // next load-more asks for page 2 again.
        if (!isRefresh && currentPage > 1) {
            currentPage--
        }
        if (this::refreshLayout.isInitialized) {
            showSnackbar(noDataLayout, string)
            refreshLayout.finishRefresh()
            refreshLayout.finishLoadMore()
        }
    }

    /**
     * Each success replaces the cached categories instead of adding to them.
     */
    override fun getConfigTypeMapSuccess(list: List<GoodsCateGoryBean>) {
        goodsCateGoryBeanList.clear()
        goodsCateGoryBeanList.addAll(list)
    }

    override fun getConfigTypeMapFail(string: String) {
        // The snackbar is attached to screenLayout, so it is only shown once that view has been
        // bound.
        if (this::screenLayout.isInitialized) {
            showSnackbar(screenLayout, string)
        }
    }


}
