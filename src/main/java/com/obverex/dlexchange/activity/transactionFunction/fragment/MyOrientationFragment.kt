/*
 * Shows a paged, searchable and filterable table of order rows fetched through
 * MyOrientationPresent, and opens a detail screen when a row is tapped. initData wires search,
 * pull-to-refresh and load-more, and the filter dialog and the search box add more triggers. Every
 * trigger calls presenter.sellerDirectionalList with the shared searchKey, filter, currentPage and
 * pageSize fields. Each trigger sets isRefresh first, because the callbacks read it to decide
 * whether to clear the rows, rebuild the table or roll back the page. sellerDirectionalListSuccess
 * appends rows to contentList2 and builds the table on the first load. getConfigTypeMap fills the
 * category list that the filter dialog shows.
 */
package com.obverex.dlexchange.activity.transactionFunction.fragment

import android.content.Context
import android.content.Intent
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.text.Editable
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.core.content.ContextCompat

import butterknife.BindView
import butterknife.OnClick
import butterknife.OnTextChanged

import com.bin.david.form.core.SmartTable
import com.bin.david.form.core.TableConfig
import com.bin.david.form.data.CellInfo
import com.bin.david.form.data.column.Column
import com.bin.david.form.data.format.IFormat
import com.bin.david.form.data.format.bg.BaseBackgroundFormat
import com.bin.david.form.data.format.bg.ICellBackgroundFormat
import com.bin.david.form.data.format.draw.TextDrawFormat
import com.bin.david.form.data.format.draw.TextImageDrawFormat
import com.bin.david.form.data.style.FontStyle
import com.bin.david.form.data.table.TableData
import com.bin.david.form.utils.DensityUtils
import com.bin.david.form.utils.DrawUtils
import com.obverex.dlexchange.R
import com.obverex.dlexchange.activity.base.BaseFragment
import com.obverex.dlexchange.activity.home.HomeActivity
import com.obverex.dlexchange.activity.transactionFunction.AgreeTransContainer2Activity
import com.obverex.dlexchange.activity.transactionFunction.MySellActivity
import com.obverex.dlexchange.activity.transactionFunction.dialog.TransacScreenDialog
import com.obverex.dlexchange.activity.transactionFunction.fragment.present.MyOrientationPresent
import com.obverex.dlexchange.activity.transactionFunction.fragment.view.MyOrientationView
import com.obverex.dlexchange.bean.AgentDepotOrder
import com.obverex.dlexchange.bean.AgentDepotOrderTable
import com.obverex.dlexchange.bean.GoodsCateGoryBean
import com.obverex.dlexchange.constants.Constants
import com.obverex.dlexchange.core.bean.MessageEvent
import com.obverex.dlexchange.core.managers.ActivitiesManager
import com.obverex.dlexchange.core.utils.DisplayHelper
import com.scwang.smartrefresh.layout.SmartRefreshLayout

import org.greenrobot.eventbus.EventBus

/**
 * The fragment serves as its own MyOrientationView, so the presenter's results arrive in the
 * override methods at the end of the class.
 */
class MyOrientationFragment : BaseFragment<MyOrientationView, MyOrientationPresent>(), MyOrientationView {
    @BindView(R.id.back_iv)
    lateinit var backIv: ImageView
    @BindView(R.id.right_iv)
    lateinit var rightIv: ImageView
    @BindView(R.id.screen_layout)
    lateinit var screenLayout: LinearLayout
    @BindView(R.id.search_edit)
    lateinit var searchEdit: EditText
    @BindView(R.id.drop_down_iv)
    lateinit var dropDownIv: ImageView
    @BindView(R.id.smart_table)
    lateinit var smartTable: SmartTable<AgentDepotOrderTable>
    /**
     * These columns are created in initTable and read by initTableData, which is also called again
     * on later refreshes, so the same column objects are reused for every rebuild.
     */
    private var column1: Column<String>? = null
    private var column2: Column<String>? = null
    private var column3: Column<String>? = null
    private var column4: Column<String>? = null
    private var column5: Column<String>? = null
    private var column6: Column<String>? = null
    private var column7: Column<Int>? = null
    private var column8: Column<String>? = null
    private var column9: Column<String>? = null
    private var column10: Column<String>? = null
    private var column12: Column<String>? = null
    @BindView(R.id.refresh_layout)
    lateinit var refreshLayout: SmartRefreshLayout
    @BindView(R.id.no_data_layout)
    lateinit var noDataLayout: LinearLayout
    /**
     * This list is filled only by getConfigTypeMapSuccess and passed to each new filter dialog, so
     * it stays empty if that single request fails.
     */
    private var goodsCateGoryBeanList: MutableList<GoodsCateGoryBean> = mutableListOf()

    /**
     * This list backs the table rows, and item clicks index it by row, so its order must match
     * what the table shows.
     */
    private var contentList2: MutableList<AgentDepotOrderTable> = mutableListOf()
    override fun init() {

        initData()
    }

    /**
     * Every page-1 reload sets this to true and load-more sets it to false.
     */
    private var isRefresh = false
    private var currentPage = 1
    /**
     * Load-more sends this value rather than the box's current text, so later pages keep the query
     * that produced page 1.
     */
    private var searchKey = ""
    private var pageSize = 10
    /**
     * The three filter values start empty, the dialog's commit replaces them and its cancel resets
     * them to empty.
     */
    private var orderYear: String = ""
    private var grainIDs: String = ""
    private var orderGbgrade: String = ""

    private fun initData() {
        // The listener returns false, so the editor still runs its own handling of the action
        // after the search request is sent.
        searchEdit.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                isRefresh = true
                currentPage = 1
                searchKey = searchEdit.text.toString()
                showProgressDialog("")
                presenter.sellerDirectionalList(searchEdit.text.toString(), grainIDs, orderGbgrade, orderYear, currentPage.toString(), pageSize.toString())
            }
            false
        }
        refreshLayout.setOnLoadMoreListener {
            // Load-more appends, so the list is not cleared; currentPage is incremented before the
            // request and is rolled back on failure.
            isRefresh = false
            currentPage++
            presenter.sellerDirectionalList(searchKey, grainIDs, orderGbgrade, orderYear, currentPage.toString(), pageSize.toString())
        }
        // Pull-to-refresh also copies the box text into searchKey, so a later load-more pages
        // through the same query.
        refreshLayout.setOnRefreshListener {
            isRefresh = true
            currentPage = 1
            searchKey = searchEdit.text.toString()
            presenter.sellerDirectionalList(searchEdit.text.toString(), grainIDs, orderGbgrade, orderYear, currentPage.toString(), pageSize.toString())
        }
        // Categories are requested only here, and the failure callback does nothing, so there is
        // no retry.
        presenter.getConfigTypeMap()
        // The first load runs with isRefresh false. Since tableData is still null, the success
        // path builds the whole table instead of notifying.
        presenter.sellerDirectionalList(searchEdit.text.toString(), grainIDs, orderGbgrade, orderYear, currentPage.toString(), pageSize.toString())
    }

    override fun createView(): MyOrientationView {
        return this
    }

    override fun getContentViewId(): Int {
        return R.layout.fragment_my_orientation
    }

    override fun createPresenter(): MyOrientationPresent {
        return MyOrientationPresent()
    }

    override fun initNetData() {
    }

    /**
     * 初始化表格
     */
    private fun initTable() {
        // The same 15dp value is used for the icon's width and height.
        val size = DensityUtils.dp2px(context, 15f)
        val format3 = IFormat<Int> {
            when (it) {
                null -> "--"
                1, 2, 3 -> "协议交易"
                4 -> "创新竞价"
                5 -> "竞价交易"
                else -> "--"
            }
        }

        // The cell value is built in sellerDirectionalListSuccess as type + "\n" + quotedId + "-"
        // + market. The text before the first "-" is shown, so "Wheat\n88-3" is displayed as
        // "Wheat\n88".
        column1 = Column("品类", "firstColumn", IFormat<String> {
            if (it == null) return@IFormat ""
            val sr = it.split("-")
            sr[0]
        }
                , object : TextImageDrawFormat<String>(size, size, 0, DensityUtils.dp2px(context, 3f)) {
            override fun getContext(): Context? {
                return this@MyOrientationFragment.context
            }

            // The second piece after splitting on "-" selects the icon. For "Wheat\n88-3" it is
            // "3", and -1 is returned for null, for a value with no "-", or for any piece other
            // than "1" or "3".
            override fun getResourceID(t: String?, value: String?, position: Int): Int {
                t ?: return -1
                val list = t.split("-")
                if (list.size < 2) return -1
                return when (list[1]) {
                    "1" -> R.mipmap.ic_4
                    "3" -> R.mipmap.ic_2
                    else -> -1
                }
            }
        })
        column2 = Column("品种", "agentDepotOrder.grainVarietyStr")
        column3 = Column("等级", "agentDepotOrder.orderGbgrade")
        column4 = Column("年份", "agentDepotOrder.orderYear")
        column5 = Column("实际存粮地点", "agentDepotOrder.depotName")
        column6 = Column("出售数量(吨)", "agentDepotOrder.orderNumberStr")
        column7 = Column("挂拍价(元/吨)", "agentDepotOrder.orderQuotedpriceStr")
        // The colour is picked from the raw data's leading sign: "+" uses one colour, "-" another,
        // and anything else uses the content text colour. The text drawn is cellInfo.value, the
        // formatted string.
        column8 = Column("涨幅%", "agentDepotOrder.multiply", object : TextDrawFormat<String>() {
            override fun draw(c: Canvas?, rect: Rect?, cellInfo: CellInfo<String?>?, config: TableConfig?) {
                val paint = Paint()
                if (cellInfo?.data?.startsWith("+") == true)
                    paint.color = ContextCompat.getColor(context!!, R.color.fourth_color)
                else if (cellInfo?.data?.startsWith("-") == true)
                    paint.color = ContextCompat.getColor(context!!, R.color.green_5)
                else paint.color = ContextCompat.getColor(context!!, R.color.register_text_color)
                paint.flags = Paint.ANTI_ALIAS_FLAG
                paint.textSize = DisplayHelper.dp2px(context, 15).toFloat()
                paint.textAlign = Paint.Align.CENTER
                DrawUtils.drawSingleText(c, paint, rect, cellInfo!!.value)
            }
        })
        // The same sign-based colouring as the column above is applied to the subtract field.
        column9 = Column("涨跌(元)", "agentDepotOrder.subtract", object : TextDrawFormat<String>() {
            override fun draw(c: Canvas?, rect: Rect?, cellInfo: CellInfo<String?>?, config: TableConfig?) {
                val paint = Paint()
                if (cellInfo?.data?.startsWith("+") == true)
                    paint.color = ContextCompat.getColor(context!!, R.color.fourth_color)
                else if (cellInfo?.data?.startsWith("-") == true)
                    paint.color = ContextCompat.getColor(context!!, R.color.green_5)
                else paint.color = ContextCompat.getColor(context!!, R.color.register_text_color)
                paint.flags = Paint.ANTI_ALIAS_FLAG
                paint.textSize = DisplayHelper.dp2px(context, 15).toFloat()
                paint.textAlign = Paint.Align.CENTER
                DrawUtils.drawSingleText(c, paint, rect, cellInfo!!.value)
            }
        })
        column10 = Column("剩余量(吨)", "agentDepotOrder.orderRestNumberStr")

        column12 = Column("最后交易日", "agentDepotOrder.orderEnddate")

        // The table data is attached as soon as the columns exist, and the config styling below is
        // applied to the same table afterwards.
        initTableData()
        smartTable.config.run {
            contentStyle = FontStyle(DisplayHelper.dp2px(context, 15), ContextCompat.getColor(context!!, R.color.register_text_color))
        }
        smartTable.config.run {
            columnTitleStyle = FontStyle(DisplayHelper.dp2px(context, 16), ContextCompat.getColor(context!!, R.color.gray_2))
        }
        smartTable.config.run {
            verticalPadding = DisplayHelper.dp2px(context, 5)
        }
        smartTable.config.run {
            columnTitleVerticalPadding = DisplayHelper.dp2px(context, 8)
        }
        smartTable.config.run {
            isFixedTitle = true
        }
        // The first column is fixed, so the category cell stays in view while the other columns
        // scroll sideways.
        column1?.run {
            isFixed = true
        }
        smartTable.config.run {
            isShowXSequence = false
        }
        smartTable.config.run {
            isShowYSequence = false
        }
        smartTable.config.run {
            isShowTableTitle = false
        }
        smartTable.config.run {
            columnTitleBackground = BaseBackgroundFormat(ContextCompat.getColor(context!!, R.color.gray_13))
        }
        smartTable.config.run {
            // Only rows with an odd index are filled with the title background colour, which gives
            // alternating stripes. A null rect or paint falls back to a new empty one.
            contentCellBackgroundFormat = object : ICellBackgroundFormat<CellInfo<Any?>> {
                override fun getTextColor(t: CellInfo<Any?>?): Int {
                    return 0
                }

                override fun drawBackground(canvas: Canvas?, rect: Rect?, t: CellInfo<Any?>?, paint: Paint?) {
                    t ?: return
                    if (t.row % 2 == 1) {
                        paint?.color = ContextCompat.getColor(context!!, R.color.gray_13)
                        canvas?.drawRect(rect ?: Rect(), paint ?: Paint())
                    }
                }
            }
        }
    }

    private fun initTableData() {
        // TableData wraps contentList2 itself, so rows appended to that list later are picked up
        // by notifyDataChanged without building new table data.
        val tableData = TableData("", contentList2,
                column1,
                column2,
                column3,
                column4,
                column5,
                column6,
                column7,
                column8,
                column9,
                column10,
                column12
        )
        // The row index goes straight into contentList2, and that row's AgentDepotOrder is passed
        // to the detail screen under the key "data".
        tableData.setOnItemClickListener(object : TableData.OnItemClickListener<Any?> {
            override fun onClick(column: Column<Any?>?, value: String?, t: Any?, col: Int, row: Int) {
                val intent = Intent(context, AgreeTransContainer2Activity::class.java) //查看
                intent.putExtra("data", contentList2[row].agentDepotOrder)
                context!!.startActivity(intent)
            }
        })
        smartTable.tableData = tableData
    }

    private fun showScreenDialog() {
        // A new dialog is created on each open, given the current category list and preset with
        // the last chosen filters.
        val screenDialog = TransacScreenDialog()
        screenDialog.setList(goodsCateGoryBeanList)
        screenDialog.setOnCommitListener(object : TransacScreenDialog.OnCommitListener {
            // Commit replaces all three filters with the dialog's values, restarts at page 1 with
            // a progress dialog, and closes the dialog.
            override fun onCommit(levelState: String, startTime: String, grainID: String) {
                currentPage = 1
                isRefresh = true
                orderGbgrade = levelState
                grainIDs = grainID
                orderYear = startTime
                showProgressDialog("")
                presenter.sellerDirectionalList(searchEdit.text.toString(), grainIDs, orderGbgrade, orderYear, currentPage.toString(), pageSize.toString())
                screenDialog.dismiss()
            }

            // Cancel clears all filters and reloads from page 1, replacing the current rows.
            override fun onCancel() {
                currentPage = 1
                isRefresh = true
                orderGbgrade = ""
                grainIDs = ""
                orderYear = ""
                showProgressDialog("")
                presenter.sellerDirectionalList(searchEdit.text.toString(), grainIDs, orderGbgrade, orderYear, currentPage.toString(), pageSize.toString())
            }
        })
        // The dialog is preset with the current filters so that reopening it shows what is already
        // applied.
        screenDialog.setLastSelectedData(orderGbgrade, orderYear, grainIDs)
        fragmentManager?.let {
            screenDialog.show(it, "")
        }
        // Clearing the box after the dialog opens fires onTextChanged with blank text, which sends
        // its own page-1 request without the search text. The box is cleared only when it is
        // non-blank, so an empty box triggers no extra request.
        val text = searchEdit.text
        if (!text.isBlank())
            searchEdit.setText("")
    }

    @OnClick(R.id.back_iv, R.id.right_iv, R.id.screen_layout)
    fun onViewClicked(view: View) {
        // Back closes the host activity. The right icon posts the go-home EventBus message and
        // then calls ActivitiesManager with HomeActivity.
        when (view.id) {
            R.id.back_iv -> (context as MySellActivity).finishActivity()
            R.id.right_iv -> {
                EventBus.getDefault().post(MessageEvent(Constants.EVENTBUS_GO_HOME))
                ActivitiesManager.getInstance().finishBrforeAppointActivity(HomeActivity::class.java)
            }
            R.id.screen_layout -> showScreenDialog()
        }
    }

    @OnTextChanged(value = [R.id.search_edit], callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    fun onTextChanged(s: Editable) {
        // Only a cleared box reloads here; non-empty text waits for the search action key, so
        // typing does not fire a request per keystroke. isRefresh and currentPage are reset only
        // when a reload is sent.
        if (s.isBlank()) {
            isRefresh = true
            currentPage = 1
            searchKey = searchEdit.text.toString()
            presenter.sellerDirectionalList(searchEdit.text.toString(), grainIDs, orderGbgrade, orderYear, currentPage.toString(), pageSize.toString())
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun getConfigTypeMapFail(string: String) {

    }

    /**
     * The list is cleared before the new items are added, so repeated successful calls replace the
     * categories instead of duplicating them.
     */
    override fun getConfigTypeMapSuccess(list: List<GoodsCateGoryBean>) {
        goodsCateGoryBeanList.clear()
        goodsCateGoryBeanList.addAll(list)
    }

    /**
     * Only load-more raises the page before its request, so only a failed load-more is undone. For
     * example, if page 3 fails, currentPage goes back to 2 and the next load-more asks for 3
     * again.
     */
    override fun sellerDirectionalListFail(string: String) {
        dismissProgressDialog()
        if (!isRefresh && currentPage > 1) currentPage--
        if (!this::refreshLayout.isInitialized) return
        showSnackbar(backIv, string)
        refreshLayout.finishRefresh()
        refreshLayout.finishLoadMore()
    }

    /**
     * Results that arrive while refreshLayout is not bound are dropped without touching any view.
     */
    override fun sellerDirectionalListSuccess(agentCDDetailList: List<AgentDepotOrder>) {
        if (!this::refreshLayout.isInitialized) return
        dismissProgressDialog()
        // A refresh replaces the old rows, while a load-more keeps them and appends the new page
        // after them.
        if (isRefresh) contentList2.clear()
        val list = mutableListOf<AgentDepotOrderTable>()
        agentCDDetailList.forEach {
            // Each order is wrapped with its display key. For example, type "Wheat", quoted ID 88
            // and market 3 give "Wheat\n88-3", which the first column splits for its text and its
            // icon.
            list.add(AgentDepotOrderTable(it.grainTypeStr + "\n" + it.orderQuotedID + "-" + it.orderTradmarket, it))
        }
        contentList2.addAll(list)
        when {
            // The first successful load builds columns, styles and table data; after that a
            // refresh rebuilds the data from contentList2 and a page append only has the table
            // re-read contentList2, which the table data is built on and already holds the rows.
            smartTable.tableData == null -> initTable()
            isRefresh -> initTableData()
            else -> smartTable.notifyDataChanged()
        }
        // Both the refresh and load-more animations are finished whichever gesture started the
        // request, so neither is left spinning.
        refreshLayout.finishRefresh()
        refreshLayout.finishLoadMore()
        // The empty state follows the whole list, not the last page. A refresh that returns no
        // rows hides the table, while an empty load-more page leaves the earlier rows visible.
        if (contentList2.size > 0) {
            noDataLayout.visibility = View.GONE
            smartTable.visibility = View.VISIBLE
        } else {
            noDataLayout.visibility = View.VISIBLE
            smartTable.visibility = View.GONE
        }
    }
}
