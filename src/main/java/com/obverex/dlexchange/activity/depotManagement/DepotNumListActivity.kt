/*
 * Shows the numbered entries of one depot, taken from the intent's "DepotBean" extra, in a
 * vertical list fetched through the presenter by the depot's ID. init reads the extra, builds the
 * adapter, and starts the first fetch. The presenter answers through getDepotNumListSuccess or
 * getDepotNumListFail. Results go into dataList, which the adapter shares, and either the list or
 * the empty layout is shown. The add button opens AddDepotNumActivity with the same depot.
 */
package com.obverex.dlexchange.activity.depotManagement

import android.content.Intent
import android.os.Parcelable
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView
import butterknife.OnClick

import com.obverex.dlexchange.R
import com.obverex.dlexchange.activity.base.BaseActivity
import com.obverex.dlexchange.activity.depotManagement.adapter.DepotNumAdapter
import com.obverex.dlexchange.activity.depotManagement.bean.DepotNumBean
import com.obverex.dlexchange.activity.depotManagement.present.DepotNumListPresent
import com.obverex.dlexchange.activity.depotManagement.view.DepotNumListView
import com.obverex.dlexchange.bean.DepotBean
import com.scwang.smartrefresh.layout.SmartRefreshLayout

class DepotNumListActivity : BaseActivity<DepotNumListView, DepotNumListPresent>(), DepotNumListView {

    @BindView(R.id.back_iv)
    lateinit var backIv: ImageView

    @BindView(R.id.add_iv)
    lateinit var addIv: ImageView

    @BindView(R.id.no_data_layout)
    lateinit var noDataLayout: LinearLayout

    @BindView(R.id.recycler_view)
    lateinit var recyclerView: RecyclerView

    @BindView(R.id.refresh_layout)
    lateinit var refreshLayout: SmartRefreshLayout

    /**
     * Null when the intent carries no "DepotBean" extra; every fetch and the adapter setup are
     * then skipped.
     */
    private var data: DepotBean? = null

    /**
     * The adapter holds this same list, so changing it in place and calling notifyDataSetChanged
     * updates the rows.
     */
    private val dataList: MutableList<DepotNumBean> = ArrayList()

    private var adapter: DepotNumAdapter? = null

    /**
     * When true, the next success replaces dataList instead of appending to it; it starts false.
     */
    private var isRefresh = false

    override fun init() {
        if (intent !=  null) {
            data = intent.getParcelableExtra("DepotBean")
        }
        val manager = LinearLayoutManager(this)
        manager.orientation = RecyclerView.VERTICAL
        recyclerView.layoutManager = manager
        if (data != null) {
            val depotName: String? = data!!.depotName
            // The adapter is created only once and only when the depot has a name. Otherwise the
            // RecyclerView gets a null adapter and fetched rows are never drawn.
            if (depotName != null && adapter == null) {
                adapter = DepotNumAdapter(this, dataList, depotName)
            }
        }
        recyclerView.adapter = adapter
        // Load-more and pull-to-refresh both issue the same request for the whole list.
        refreshLayout.setOnLoadMoreListener {
            data?.let {
                val depotID: String? = it.depotID
                if (depotID != null) {
                    presenter.getDepotNumList(depotID)
                }
            }
        }
        refreshLayout.setOnRefreshListener {
            data?.let {
                val depotID: String? = it.depotID
                if (depotID != null) {
                    presenter.getDepotNumList(depotID)
                }
            }
        }
        // With both gestures disabled, the call below is the only fetch this screen makes.
        refreshLayout.setEnableLoadMore(false)
        refreshLayout.setEnableRefresh(false)
        data?.let {
            val depotID = it.depotID
            if (depotID != null) {
                presenter.getDepotNumList(depotID)
            }
        }
    }

    override fun onResume() {
        super.onResume()
    }

    override fun createView(): DepotNumListView {
        return this
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_depot_num_list
    }

    override fun createPresenter(): DepotNumListPresent {
        return DepotNumListPresent()
    }

    override fun setStatusBarColor(): Int {
        setDark(false)
        // setDark(false) runs before the colour is returned, so it applies together with the main
        // colour.
        return resources.getColor(R.color.main_color)
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    @OnClick(
        R.id.back_iv,
        R.id.add_iv
    )
    fun onViewClicked(view: View) {
        when (view.id) {
            R.id.back_iv -> finishActivity()
            R.id.add_iv -> {
                val intent = Intent(this, AddDepotNumActivity::class.java)
                // The cast picks the Parcelable overload of putExtra; a null depot is passed along
                // as null.
                intent.putExtra("DepotBean", data as Parcelable?)
                startActivity(intent)
            }
        }
    }

    override fun getDepotNumListSuccess(list: List<DepotNumBean>) {
        // With isRefresh false, a second success for three items already held yields six rows.
        if (isRefresh) {
            dataList.clear()
        }
        dataList.addAll(list)
        adapter?.notifyDataSetChanged()
        // Guards against a presenter callback arriving before the views are bound.
        if (this::refreshLayout.isInitialized) {
            refreshLayout.finishRefresh()
            refreshLayout.finishLoadMore()
            // An empty result with an empty list hides the RecyclerView and shows noDataLayout.
            if (dataList.size > 0) {
                recyclerView.visibility = View.VISIBLE
                noDataLayout.visibility = View.GONE
            } else {
                recyclerView.visibility = View.GONE
                noDataLayout.visibility = View.VISIBLE
            }
        }
    }

    override fun getDepotNumListFail(string: String) {
        if (this::refreshLayout.isInitialized) {
            // The error text is shown in a Snackbar anchored to the back button. The spinners are
            // stopped and the current rows are kept.
            showSnackbar(backIv, string)
            refreshLayout.finishRefresh()
            refreshLayout.finishLoadMore()
        }
    }
}
