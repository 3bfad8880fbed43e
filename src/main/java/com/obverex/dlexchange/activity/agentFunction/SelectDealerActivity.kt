/*
 * Shows a searchable list of dealers and returns the one the user taps to the calling screen. init
 * reads the dealer type, wires the adapter to the shared dataList and asks the presenter for the
 * first, unfiltered list. The presenter answers through getDealerListSuccess or getDealerListFail.
 * Each edit of the search box fetches again with the typed text, and the delete icon clears the
 * box, which itself triggers a reload.
 */
package com.obverex.dlexchange.activity.agentFunction

import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView
import butterknife.OnClick
import butterknife.OnTextChanged

import com.obverex.dlexchange.R
import com.obverex.dlexchange.activity.agentFunction.present.SelectDealerPresent
import com.obverex.dlexchange.activity.agentFunction.view.SelectDealerView
import com.obverex.dlexchange.activity.base.BaseActivity
import com.obverex.dlexchange.activity.cdManagement.adapter.SelectDealerAdapter
import com.obverex.dlexchange.bean.DealerBean
import com.scwang.smartrefresh.layout.SmartRefreshLayout

/**
 * 选择经销商
 */
class SelectDealerActivity : BaseActivity<SelectDealerView, SelectDealerPresent>(), SelectDealerView {

    @BindView(R.id.back_iv)
    lateinit var backIv: ImageView
    @BindView(R.id.refresh_layout)
    lateinit var refreshLayout: SmartRefreshLayout
    @BindView(R.id.recycler_view)
    lateinit var recyclerView: RecyclerView
    @BindView(R.id.search_edt)
    lateinit var searchEdt: EditText
    @BindView(R.id.delete_iv)
    lateinit var deleteIv: ImageView
    @BindView(R.id.no_data_layout)
    lateinit var noDataLayout: LinearLayout

    /**
     * A value of 1 routes requests to getDealerList, and any other value routes them to
     * getsellDealerList. It is read from the "dealerType" extra in init and defaults to 1.
     */
    private var dealerType = 1

    private var adapter: SelectDealerAdapter? = null
    /**
     * Updated in place with clear and addAll and never reassigned, so the click handler's index
     * always refers to the rows most recently loaded.
     */
    private var dataList = mutableListOf<DealerBean>()

    override fun getLayoutId(): Int = R.layout.activity_select_dealer

    override fun createView(): SelectDealerView {
        return this
    }

    override fun createPresenter(): SelectDealerPresent {
        return SelectDealerPresent()
    }

    override fun setStatusBarColor(): Int {
        setDark(false)
        return resources.getColor(R.color.main_color)
    }

    override fun init() {
        deleteIv.visibility = View.GONE

        dealerType = intent.getIntExtra("dealerType", 1)

        val linearLayoutManager = LinearLayoutManager(this)
        linearLayoutManager.orientation = LinearLayoutManager.VERTICAL
        recyclerView.layoutManager = linearLayoutManager
        if (adapter == null) {
            adapter = SelectDealerAdapter(this, dataList)
            // The click position indexes dataList; the chosen bean goes back under
            // "dealerSelected" with result code 3.
            adapter?.setOnItemClickedListener {
                val intent = Intent()
                intent.putExtra("dealerSelected", dataList[it])
                setResult(3, intent)
                finishActivity()
            }
        }
        recyclerView.adapter = adapter

        refreshLayout.setOnLoadMoreListener {

        }
        refreshLayout.setOnRefreshListener {

        }
        // Both pull gestures are disabled, so data loads only from init and from search edits.
        refreshLayout.setEnableLoadMore(false)
        refreshLayout.setEnableRefresh(false)

        getNetData()
    }

    /**
     * The default empty query is what the first load and a cleared search box send.
     */
    private fun getNetData(userName: String = "") {
        if (dealerType == 1) {
            presenter.getDealerList(userName)
        } else {
            presenter.getsellDealerList(userName)
        }
    }

    override fun getDealerListSuccess(list: List<DealerBean>) {
        dataList.clear()
        dataList.addAll(list)
        adapter?.apply {
            notifyDataSetChanged()
        }

        // Exactly one of the list and the no-data placeholder is visible after each response.
        if (dataList.isEmpty()) {

            recyclerView.visibility = View.GONE
            noDataLayout.visibility = View.VISIBLE
        } else {

            recyclerView.visibility = View.VISIBLE
            noDataLayout.visibility = View.GONE
        }
    }

    /**
     * Only a snackbar is shown; the previously loaded rows stay on screen.
     */
    override fun getDealerListFail(string: String) {
        showSnackbar(backIv, string)
    }

    @OnTextChanged(R.id.search_edt, callback = OnTextChanged.Callback.TEXT_CHANGED)
    fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        if (s.isNotBlank()) {
            deleteIv.visibility = View.VISIBLE
        } else {
            deleteIv.visibility = View.GONE
        }

        // Each character typed or removed sends a new request, so responses can arrive for
        // intermediate queries.
        getNetData(s.toString())
    }

    @OnClick(R.id.back_iv, R.id.delete_iv)
    fun onViewClicked(view: View) {
        when (view.id) {
            R.id.back_iv -> {
                finishActivity()
            }
            R.id.delete_iv -> {
                // Setting empty text fires onTextChanged, which hides this icon and reloads with
                // an empty query.
                searchEdt.setText("")
            }
        }
    }
}
