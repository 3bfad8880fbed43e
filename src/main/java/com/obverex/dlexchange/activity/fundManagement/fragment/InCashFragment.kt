/*
 * Shows a paged list of money records loaded by the presenter, where pull-to-refresh resets to
 * page 1 and load-more asks for the next page. Both gestures set isRefresh before calling the
 * presenter, and the success callback uses that flag to either replace or append to dataList,
 * which the adapter displays. The failure callback rolls back the page step of a failed load-more,
 * and both callbacks close the refresh and load-more spinners. initNetData calls autoRefresh, so
 * the first load goes through the refresh listener.
 */
package com.obverex.dlexchange.activity.fundManagement.fragment

import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import com.obverex.dlexchange.R
import com.obverex.dlexchange.activity.base.BaseFragment
import com.obverex.dlexchange.activity.fundManagement.bean.MoneyRecord
import com.obverex.dlexchange.activity.fundManagement.fragment.adapter.OutCashAdapter
import com.obverex.dlexchange.activity.fundManagement.fragment.present.InCashPresent
import com.obverex.dlexchange.activity.fundManagement.fragment.view.InCashView
import com.scwang.smartrefresh.layout.SmartRefreshLayout

/**
 * 待支付
 *
 */
class InCashFragment : BaseFragment<InCashView,InCashPresent>(),InCashView {

    @BindView(R.id.refresh_layout)
    lateinit var refreshLayout: SmartRefreshLayout
    @BindView(R.id.recycler_view)
    lateinit var recyclerView: RecyclerView
    @BindView(R.id.no_data_layout)
    lateinit var noDataLayout: LinearLayout

    private var currentPage=1
    private var pageSize=10
    private var isRefresh=false
    /**
     * The adapter shares this list, so it is changed in place rather than replaced.
     */
    private val dataList:MutableList<MoneyRecord> = ArrayList()
    private var adapter: OutCashAdapter?=null

    override fun getContentViewId(): Int =R.layout.fragment_in_cash

    override fun init() {
        val linearLayoutManager=LinearLayoutManager(context)
        linearLayoutManager.orientation=RecyclerView.VERTICAL
        recyclerView.layoutManager=linearLayoutManager
        if (adapter==null) {
            adapter= OutCashAdapter(context, dataList)
        }
        recyclerView.adapter=adapter
        refreshLayout.setOnLoadMoreListener {
            isRefresh=false
            // The page advances before the request, and getInCashListByTypeFail undoes it on
            // failure: if page 3 fails, currentPage goes back to 2.
            currentPage++
            presenter.getInCashListByType(currentPage.toString(),pageSize.toString())
        }
        refreshLayout.setOnRefreshListener {
            isRefresh=true
            currentPage=1
            presenter.getInCashListByType(currentPage.toString(),pageSize.toString())
        }
    }

    override fun createPresenter(): InCashPresent =InCashPresent()

    override fun createView(): InCashView =this

    override fun initNetData() {
        refreshLayout.autoRefresh()
    }

    override fun getInCashListByTypeSuccess(list: MutableList<MoneyRecord>) {
        if (isRefresh) {
            dataList.clear()
        }
        dataList.addAll(list)
        adapter?.notifyDataSetChanged()
        if(this::refreshLayout.isInitialized){  //判断是否已经执行完了initview,只有执行完了，才可以使用有了初始化标志的变量
            refreshLayout.finishRefresh()
            refreshLayout.finishLoadMore()
            // An empty result after a refresh swaps the list for the no-data layout.
            if (dataList.size>0){
                recyclerView.visibility=View.VISIBLE
                noDataLayout.visibility=View.GONE
            }else{
                recyclerView.visibility=View.GONE
                noDataLayout.visibility=View.VISIBLE
            }
        }
    }

    override fun getInCashListByTypeFail(string: String) {
        // Only a failed load-more rolls back, since a refresh already sits at page 1, and the page
        // > 1 check keeps currentPage from dropping below 1.
        if (!isRefresh && currentPage>1) {
            currentPage--
        }
        if(this::refreshLayout.isInitialized) {  //判断是否已经执行完了initview,只有执行完了，才可以使用有了初始化标志的变量
            showSnackbar(noDataLayout, string)
            refreshLayout.finishRefresh()
            refreshLayout.finishLoadMore()
        }
    }


}
