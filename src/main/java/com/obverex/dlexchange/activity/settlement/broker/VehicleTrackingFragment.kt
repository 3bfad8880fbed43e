/*
 * Loads vehicle tracking records page by page through the presenter and shows them in a list with
 * pull-to-refresh, load-more, an empty-state view, a license text search and a filter dialog for
 * time range and category. Every entry point sets currentPage, isRefresh and the four query fields
 * before it asks the presenter for data. The success and fail callbacks read those same fields to
 * decide whether to replace the list, append to it or step the page back. init wires the listeners
 * and requests the category list, and each onResume then starts a refresh.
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
import com.obverex.dlexchange.activity.base.BaseFragment
import com.obverex.dlexchange.activity.settlement.barterer.dialog.CarSearchScreenDialog
import com.obverex.dlexchange.activity.settlement.broker.adapter.VehicleTrackingAdapter
import com.obverex.dlexchange.activity.settlement.broker.bean.VehicleTrackingRecord
import com.obverex.dlexchange.activity.settlement.broker.present.VehicleTrackingPresent
import com.obverex.dlexchange.activity.settlement.broker.view.VehicleTrackingView
import com.obverex.dlexchange.bean.GoodsCateGoryBean
import com.scwang.smartrefresh.layout.SmartRefreshLayout

/**
 * 车辆在途追踪界面
 */
class VehicleTrackingFragment : BaseFragment<VehicleTrackingView,
        VehicleTrackingPresent>(), VehicleTrackingView {

    @BindView(R.id.frag_vehicletracking_rv)
    lateinit var recyclerView: RecyclerView

    @BindView(R.id.frag_vehicletracking_refresh)
    lateinit var refreshLayout: SmartRefreshLayout

    @BindView(R.id.no_data_layout)
    lateinit var noDataLayout: LinearLayout

    @BindView(R.id.search_edit)
    lateinit var searchEdit: EditText

    @BindView(R.id.screen_layout)
    lateinit var screenLayout: LinearLayout

    @BindView(R.id.screen_tv)
    lateinit var screenTv: TextView

    @BindView(R.id.drop_down_iv)
    lateinit var dropDownIv: ImageView

    //适配器
    private var adapter: VehicleTrackingAdapter? = null
    //刷新类型，true为刷新，false为加载更多
    private var isRefresh = false
    //数据源
    private var dataList: MutableList<VehicleTrackingRecord> = arrayListOf()
    //当前页
    private var currentPage = 1
    //每页条数，默认10条
    private var pageSize = 10
    /**
     * The query fields hold the current search or filter, so refresh and load-more repeat the same
     * query; search and filter commit each clear the other's fields.
     */
    private var queryStartTime = ""
    private var queryEndTime = ""
    private var queryGrainId = ""
    private var queryCarLicense = ""
    //货物种类列表
    private var goodsCateGoryBeanList: MutableList<GoodsCateGoryBean> = arrayListOf()

    override fun init() {
        recyclerView.layoutManager = LinearLayoutManager(context).apply {
            orientation = LinearLayoutManager.VERTICAL
        }
        if (adapter == null){
            adapter = VehicleTrackingAdapter(context, dataList)
        }
        recyclerView.adapter = adapter
        // These calls ask the layout to close any running refresh or load-more indicator after
        // 10,000 ms, so a spinner cannot stay open with no reply.
        refreshLayout.finishRefresh(1000*10)
        refreshLayout.finishLoadMore(1000*10)
        // The page is advanced before the request, so page 2 is asked for after the first page;
        // it and pull-to-refresh keep the keyword or filters of the current list.
        refreshLayout.setOnLoadMoreListener {
            isRefresh = false
            currentPage++
            presenter.getVehicleTrackingList(currentPage.toString(), pageSize.toString(), queryStartTime, queryEndTime, queryGrainId, queryCarLicense)
        }
        refreshLayout.setOnRefreshListener {
            isRefresh = true
            currentPage = 1
            presenter.getVehicleTrackingList(currentPage.toString(), pageSize.toString(), queryStartTime, queryEndTime, queryGrainId, queryCarLicense)
        }

        // The categories fetched here are the ones the filter dialog is given later.
        presenter.getConfigTypeMap()
    }

    override fun onResume() {
        super.onResume()
        //界面恢复时自动刷新
        refreshLayout.autoRefresh()
    }

    override fun getContentViewId(): Int {
        return R.layout.fragment_vehicletracking
    }

    override fun initNetData() {

    }

    override fun createView(): VehicleTrackingView {
        return this
    }

    override fun createPresenter(): VehicleTrackingPresent {
        return VehicleTrackingPresent()
    }


    override fun getVehicleTrackingListSuccess(list: MutableList<VehicleTrackingRecord>) {
        dismissProgressDialog()
        // A refresh replaces the list and a load-more appends to it: with 10 items shown, a
        // load-more returning 10 leaves 20.
        if (isRefresh)
            dataList.clear()
        dataList.addAll(list)
        adapter?.notifyDataSetChanged()
        // The adapter is notified before this check, but indicators and empty-state views are only
        // touched when the views are bound.
        if (!::refreshLayout.isInitialized)
            return
        refreshLayout.finishRefresh()
        refreshLayout.finishLoadMore()
        if (dataList.size > 0){
            recyclerView.visibility = View.VISIBLE
            noDataLayout.visibility = View.GONE
        }else{
            recyclerView.visibility = View.GONE
            noDataLayout.visibility = View.VISIBLE
        }
    }

    override fun getVehicleTrackingListFail(string: String) {
        dismissProgressDialog()
        // Only a failed load-more gives back its page: if page 3 fails, currentPage returns to 2,
        // so the next load-more asks for 3 again.
        if (!isRefresh && currentPage > 1) currentPage--
        if (!::refreshLayout.isInitialized)
            return
        showSnackbar(noDataLayout, string)
        refreshLayout.finishRefresh()
        refreshLayout.finishLoadMore()
    }

    override fun getConfigTypeMapSuccess(list: MutableList<GoodsCateGoryBean>){
        goodsCateGoryBeanList.clear()
        // Replacing the contents keeps the same list object that the filter dialog is given.
        goodsCateGoryBeanList.addAll(list)
    }

    override fun getConfigTypeMapFail(string: String){
        if (!::screenLayout.isInitialized)
            return
        showSnackbar(screenLayout, string)
    }

    //处理EditText文字改变的回调
    @OnTextChanged(value = [R.id.search_edit], callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    fun onTextChanged(s: Editable) {
        // A search drops any dialog filter and starts again from page 1 with the license text
        // alone.
        isRefresh = true
        currentPage = 1
        queryStartTime = ""
        queryEndTime = ""
        queryGrainId = ""
        queryCarLicense = s.toString()
        // Only the license is passed by name, so the other query arguments take whatever defaults
        // the presenter declares.
        presenter.getVehicleTrackingList(currentPage.toString(), pageSize.toString(), carLicense = s.toString())
    }

    @OnClick(R.id.screen_layout)
    fun onViewClicked(view: View) {
        when (view.id) {
            R.id.screen_layout -> {
                //弹出筛选对话框
                val dialog = CarSearchScreenDialog()
                // The dialog gets the categories that have arrived by the time it opens, which may
                // be none.
                dialog.setList(goodsCateGoryBeanList)
                dialog.setOnCommitListener(object : CarSearchScreenDialog.OnCommitListener{
                    override fun onCommit(startTime: String, endTime: String, grainID: String) {
                        currentPage = 1
                        isRefresh = true
                        queryStartTime = startTime
                        queryEndTime = endTime
                        queryGrainId = grainID
                        queryCarLicense = ""
                        // The progress dialog shown here is closed by either list callback.
                        showProgressDialog("")
                        presenter.getVehicleTrackingList(currentPage.toString(), pageSize.toString(), startTime, endTime, grainID)
                        dialog.dismiss()
                    }
                })
                dialog.show(childFragmentManager, "")
                //清空搜索框
                if (searchEdit.text.isNotBlank())
                    searchEdit.setText("")
            }
        }
    }

}
