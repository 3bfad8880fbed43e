/*
 * Shows the sub-history records of one contract, whose contract string and type code arrive as
 * intent extras. On start it fills the header, sets up the list and asks the presenter for the
 * records. The success callback refills the shared dataList in place and refreshes the adapter,
 * which holds that same list. Tapping a row's submit action shows a progress dialog and requests
 * carry-forward details by that row's outID; the reply either opens a SearchOrderDialog or shows a
 * snackbar.
 */
package com.obverex.dlexchange.activity.settlement.barterer

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView
import butterknife.OnClick

import com.obverex.dlexchange.R
import com.obverex.dlexchange.activity.base.BaseActivity
import com.obverex.dlexchange.activity.settlement.barterer.adapter.HistoryQuery2Adapter
import com.obverex.dlexchange.activity.settlement.barterer.bean.HistoryQueryRecord
import com.obverex.dlexchange.activity.settlement.barterer.dialog.SearchOrderDialog
import com.obverex.dlexchange.activity.settlement.barterer.present.HistoryQuery2Present
import com.obverex.dlexchange.activity.settlement.barterer.view.HistoryQuery2View
import com.obverex.dlexchange.bean.SearchOrderBean

/**
 * 场外-历史结转查询（二级页面）
 */
class HistoryQuery2Activity : BaseActivity<HistoryQuery2View, HistoryQuery2Present>(), HistoryQuery2View{

    private var adapter: HistoryQuery2Adapter? = null
    /**
     * The adapter is built over this same list object, so it is cleared and refilled rather than
     * reassigned.
     */
    private val dataList: MutableList<HistoryQueryRecord> = ArrayList()
    private var orderContract: String = ""
    /**
     * -1 means no type extra was passed, which leads to an empty type label.
     */
    private var orderType: Int = -1


    override fun setStatusBarColor(): Int {
        setDark(false)
        return resources.getColor(R.color.main_color)
    }

    override fun createPresenter(): HistoryQuery2Present {
        return HistoryQuery2Present()
    }

    override fun createView(): HistoryQuery2View {
        return this
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_history_query2
    }

    override fun init() {
        orderContract = intent.getStringExtra("orderContract")
        orderType = intent.getIntExtra("orderType", -1)
        titleTv.text = "合同号：$orderContract"
        // Example: orderType 2 shows the second label; any value other than 1 or 2 shows an empty
        // string.
        typeTv.text = when(orderType) {
            1 -> "场内交易"
            2 -> "场外交收"
            else -> ""
        }

        initRecyclerView()
        // Runs after initRecyclerView so the adapter already exists when the success callback
        // notifies it.
        presenter.getOrderOutSubHistoryList(orderContract)
    }

    private fun initRecyclerView() {
        recyclerView.layoutManager = LinearLayoutManager(this).apply {
            orientation = LinearLayoutManager.VERTICAL
        }
        // The null check keeps a single adapter if this method runs again.
        if (adapter == null) {
            adapter = HistoryQuery2Adapter(this, dataList).apply {
                setOnSubmitListener(object : HistoryQuery2Adapter.OnSubmitClickedListener{
                    override fun onSubmitClicked(position: Int) {
                        showProgressDialog("")
                        // A null outID is sent to the presenter as an empty string.
                        presenter.getHistoryCarryforwardInfoList(dataList[position].outID ?: "")
                    }
                })
            }
        }
        recyclerView.adapter = adapter
    }


    override fun getHistoryCarryforwardInfoListSuccess(list: List<SearchOrderBean>) {
        // Closes the progress dialog opened in the submit listener; the fail callback does the
        // same.
        dismissProgressDialog()
        SearchOrderDialog(list.toMutableList()).show(supportFragmentManager, "")
    }

    override fun getHistoryCarryforwardInfoListFail(string: String) {
        dismissProgressDialog()
        showSnackbar(backIv, string)
    }

    override fun getOrderOutSubHistoryListSuccess(list: List<HistoryQueryRecord>) {
        dataList.clear()
        dataList.addAll(list)
        adapter?.notifyDataSetChanged()
    }

    override fun getOrderOutSubHistoryListFail(string: String) {
        // No progress dialog is shown for the list request, so none is dismissed here.
        showSnackbar(backIv, string)
    }


    @OnClick(R.id.back_iv)
    fun onViewClicked(view: View) {
        if (view.id == R.id.back_iv) {
            finishActivity()
        }
    }

    @BindView(R.id.title_tv)
    lateinit var titleTv: TextView
    @BindView(R.id.type_tv)
    lateinit var typeTv: TextView
    @BindView(R.id.back_iv)
    lateinit var backIv: ImageView
    @BindView(R.id.recycler_view)
    lateinit var recyclerView: RecyclerView
}
