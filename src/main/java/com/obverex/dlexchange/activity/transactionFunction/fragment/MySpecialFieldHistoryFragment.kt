/*
 * Shows the user's sell-order history as a paged, searchable and filterable table, with each row
 * opening a detail screen. Every load goes through presenter.getSellOrderHistory with the current
 * search text, filter fields and page. The answer comes back in getSellOrderHistorySuccess or
 * getSellOrderHistoryFail. The shared fields currentPage and isRefresh decide whether a result
 * replaces the rows or is appended to them. The table columns are built lazily on the first
 * successful result, and contentList2 is the single row list that both the table and the click
 * handler index into.
 */
package com.obverex.dlexchange.activity.transactionFunction.fragment

import android.content.Context
import android.content.Intent
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.os.Parcelable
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
import com.obverex.dlexchange.activity.transactionFunction.AgreeTransContainerActivity
import com.obverex.dlexchange.activity.transactionFunction.TransactionHistoryActivity
import com.obverex.dlexchange.activity.transactionFunction.dialog.TransactionScreen2Dialog
import com.obverex.dlexchange.activity.transactionFunction.fragment.present.MySpecialFieldHistoryPresent
import com.obverex.dlexchange.activity.transactionFunction.fragment.view.MySpecialFieldHistoryView
import com.obverex.dlexchange.bean.AgentDepotOrder
import com.obverex.dlexchange.bean.AgentDepotOrderTable
import com.obverex.dlexchange.bean.GoodsCateGoryBean
import com.obverex.dlexchange.constants.Constants
import com.obverex.dlexchange.core.bean.MessageEvent
import com.obverex.dlexchange.core.managers.ActivitiesManager
import com.obverex.dlexchange.core.utils.DisplayHelper
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import com.scwang.smartrefresh.layout.listener.OnRefreshListener

import org.greenrobot.eventbus.EventBus

class MySpecialFieldHistoryFragment : BaseFragment<MySpecialFieldHistoryView, MySpecialFieldHistoryPresent>(), MySpecialFieldHistoryView {

    @BindView(R.id.back_iv)
    lateinit var backIv: ImageView
    @BindView(R.id.right_iv)
    lateinit var rightIv: ImageView
    @BindView(R.id.search_edit)
    lateinit var searchEdit: EditText

    @BindView(R.id.drop_down_iv)
    lateinit var dropDownIv: ImageView

    @BindView(R.id.screen_layout)
    lateinit var screenLayout: LinearLayout

    @BindView(R.id.smart_table)
    lateinit var smartTable: SmartTable<AgentDepotOrderTable>

    @BindView(R.id.refresh_layout)
    lateinit var refreshLayout: SmartRefreshLayout

    @BindView(R.id.no_data_layout)
    lateinit var noDataLayout: LinearLayout

    //配置项
    private val goodsCateGoryBeanList: MutableList<GoodsCateGoryBean> = ArrayList()
    /**
     * Row list owned by this fragment; TableData is built over this same list, so a load-more only
     * appends here and asks the table to redraw, while a refresh clears it first.
     */
    private var contentList2: MutableList<AgentDepotOrderTable> = ArrayList()
    private var column1: Column<String>? = null
    private var column2: Column<String>? = null
    private var column3: Column<String>? = null
    private var column4: Column<Int>? = null
    private var column5: Column<Int>? = null
    private var column6: Column<Int>? = null
    private var column7: Column<String>? = null
    private var column8: Column<String>? = null
    private var column9: Column<String>? = null
    private var column10: Column<String>? = null
    private var column11: Column<String>? = null
    private var column12: Column<Int>? = null
    private var column13: Column<String>? = null
    /**
     * One-based page number; it goes back to 1 on every refresh, search or filter change and only
     * grows in onLoadMore.
     */
    private var currentPage = 1
    private var pageSize = 10
    /**
     * True when the pending request should replace the table rows, false when it should append a
     * page; set before each request and read in both result callbacks.
     */
    private var isRefresh = false
    /**
     * Search text captured when a page-1 request is made, so load-more keeps using it even if the
     * field has been edited but not submitted.
     */
    private var searchText = ""
    //请求的参数
    private var orderYear: String = "" //年份
    private var grainIDs: String = "" //品种
    private var cdTypes: String = "" //仓单类型
    private var results: String = "" //结果
    private var startTimes: String = ""//开始时间
    private var endTimes: String = "" //结束时间
    private var orderGbgrade = ""//等级

    override fun getContentViewId(): Int {
        return R.layout.fragment_my_special_field_history
    }

    /**
     * Wires search, refresh and load-more to the same request, then starts the first load.
     */
    override fun init() {
        // Only the keyboard search action starts a new page-1 query; typing alone does not, except
        // when the field becomes blank (see onTextChanged).
        searchEdit.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                isRefresh = true
                searchText = searchEdit.text.toString()
                currentPage = 1
                showProgressDialog("")
                presenter.getSellOrderHistory(searchEdit.text.toString(), "", orderYear, orderGbgrade, grainIDs, cdTypes, results, startTimes, endTimes, currentPage.toString(), pageSize.toString())
            }
            // Returning false leaves the editor action unconsumed, so the default handling of the
            // action still runs.
            false
        }
        refreshLayout.setOnLoadMoreListener(object : OnLoadMoreListener {
            // Appends the next page using the stored searchText rather than the live field
            // contents.
            override fun onLoadMore(it: RefreshLayout) {
                isRefresh = false
                currentPage++
                presenter.getSellOrderHistory(searchText, "", orderYear, orderGbgrade, grainIDs, cdTypes, results, startTimes, endTimes, currentPage.toString(), pageSize.toString())
            }
        })
        refreshLayout.setOnRefreshListener(object : OnRefreshListener {
            override fun onRefresh(it: RefreshLayout) {
                isRefresh = true
                searchText = searchEdit.text.toString()
                currentPage = 1
                presenter.getSellOrderHistory(searchEdit.text.toString(), "", orderYear, orderGbgrade, grainIDs, cdTypes, results, startTimes, endTimes, currentPage.toString(), pageSize.toString())
            }
        })
        // The category list is fetched only to fill the filter dialog; the order request right
        // after it does not wait for it.
        showProgressDialog("")
        presenter.getConfigTypeMap()
        presenter.getSellOrderHistory(searchEdit.text.toString(), "", orderYear, orderGbgrade, grainIDs, cdTypes, results, startTimes, endTimes, currentPage.toString(), pageSize.toString())
    }

    override fun initNetData() {

    }

    override fun createPresenter(): MySpecialFieldHistoryPresent {
        return MySpecialFieldHistoryPresent()
    }

    override fun createView(): MySpecialFieldHistoryView {
        return this
    }


    /**
     * Builds all columns, their value formatters and the table styling, then attaches the data;
     * called once, when the first result arrives and the table has no data yet.
     */
    private fun initTable() {
        //第一列
        val format: IFormat<String> = object : IFormat<String> {
            override fun format(t: String?): String {
                // firstColumn holds "grainTypeStr\norderQuotedID-orderTradmarket-orderSpecial", so
                // the part before the first dash is the visible text; for "Wheat\n88-3-1" the cell
                // shows "Wheat\n88".
                return if (t == null) "" else t.split("-")[0]
            }
        }
        // Maps orderTradmarket to the market label: 1, 2 and 3 share one label, 4 and 5 have their
        // own, and null or any other value shows "--".
        val format2: IFormat<Int> = object : IFormat<Int> {
            override fun format(t: Int?): String {
                return if (t == null) "--" else t.let {
                    when (t) {
                        1, 2, 3 -> "协议交易"
                        4 -> "创新竞价"
                        5 -> "竞价交易"
                        else -> "--"
                    }
                }
            }
        }
        // Reads the same orderTradmarket value as format2 but maps it to the trade-mode label; 4,
        // 5 and anything else fall back to "--".
        val format7: IFormat<Int> = object : IFormat<Int> {
            override fun format(t: Int?): String {
                return if (t == null) "--" else t.let {
                    when (t) {
                        1 -> "四方交易"
                        2 -> "定向交易"
                        3 -> "两方交易"
                        else -> "--"
                    }
                }
            }
        }
        // Maps orderSpecial to the warehouse-receipt type label, 1 or 2, anything else "--".
        val format8: IFormat<Int> = object : IFormat<Int> {
            override fun format(t: Int?): String {
                return if (t == null) "--" else t.let {
                    when (t) {
                        1 -> "普通"
                        2 -> "专场"
                        else -> "--"
                    }
                }
            }
        }
        // Maps orderNowState to the result label for 3, 6 and 7; other non-null states show an
        // empty cell, while null shows "--".
        val format9: IFormat<Int> = object : IFormat<Int> {
            override fun format(t: Int?): String {
                return if (t == null) "--" else t.let {
                    when (t) {
                        3 -> "撤单"
                        6 -> "未成交"
                        7 -> "已成交"
                        else -> ""
                    }
                }
            }
        }

        // Icon width and height for the first column, 15dp converted to pixels.
        val size = DensityUtils.dp2px(context, 15.0f)

        //第一列图标的处理
        val format10: TextImageDrawFormat<String> = object : TextImageDrawFormat<String>(size, size, 0, DensityUtils.dp2px(context, 3.0f)) {
            // Picks the icon from the encoded firstColumn string; fewer than three dash-separated
            // parts, or a null value, gives -1.
            override fun getResourceID(t: String?, value: String?, position: Int): Int {
                if (t == null) {
                    return -1
                }
                val split = t.split("-")
                if (split.size < 3) {
                    return -1
                }
                var resourceID: Int = -1
                // orderSpecial equal to 2 wins over the trade mode; for "Wheat\n88-1-2" the
                // special-field icon is used even though split[1] is "1".
                if (split[2] == "2") {//特定仓单用这个
                    resourceID = R.mipmap.ic_special_field
                } else {
                    // Otherwise trade mode 1 or 3 picks its icon, and any other mode leaves -1.
                    when (split[1]) {
                        "1" -> { //四方交易用这个
                            resourceID = R.mipmap.ic_4
                        }
                        "3" -> { //两方交易用这个
                            resourceID = R.mipmap.ic_2
                        }
                    }
                }
                return resourceID
            }

            override fun getContext(): Context {
                return this@MySpecialFieldHistoryFragment.getContext()
            }
        }


        val format11: TextDrawFormat<String> = object : TextDrawFormat<String>() {


            override fun draw(c: Canvas?, rect: Rect?, cellInfo: CellInfo<String>?, config: TableConfig?) {
                val p: Paint = Paint();
                if (cellInfo?.data != null && cellInfo?.data!!.startsWith("+")) {
                    p.setColor(ContextCompat.getColor(context, R.color.fourth_color));
                } else if(cellInfo?.data != null&& cellInfo?.data!!.startsWith("-")){
                    p.setColor(ContextCompat.getColor(context, R.color.green_5));
                } else {
                    p.setColor(ContextCompat.getColor(context, R.color.register_text_color));
                }
                p.setFlags(Paint.ANTI_ALIAS_FLAG);
                p.setTextSize(DisplayHelper.dp2px(context, 15).toFloat());
                p.setTextAlign(Paint.Align.CENTER)
                DrawUtils.drawSingleText(c, p, rect, cellInfo!!.value)
            }

        }
        // Column1 is the only column that gets the icon formatter; columns 4 and 5 both read
        // orderTradmarket through different formatters.
        column1 = Column<String>("品类", "firstColumn", format, format10)
        column2 = Column<String>("品种", "agentDepotOrder.grainVarietyStr")
        column13 = Column<String>("等级", "agentDepotOrder.orderGbgrade")
        column3 = Column<String>("年份", "agentDepotOrder.orderYear")
        column4 = Column<Int>("交易市场", "agentDepotOrder.orderTradmarket", format2)
        column5 = Column<Int>("交易方式", "agentDepotOrder.orderTradmarket", format7)
        column6 = Column<Int>("仓单类型", "agentDepotOrder.orderSpecial", format8)
        column7 = Column<String>("出售数量(吨)", "agentDepotOrder.orderNumberStr")
        column8 = Column<String>("挂拍价(元/吨)", "agentDepotOrder.orderQuotedpriceStr")
        column9 = Column<String>("实际存粮地点", "agentDepotOrder.depotName")
        column10 = Column<String>("开始交易日", "agentDepotOrder.orderStartdate")
        column11 = Column<String>("最后交易日", "agentDepotOrder.orderEnddate")
        column12 = Column<Int>("交易结果", "agentDepotOrder.orderNowState", format9)
        initTableData()
        // Content text is 15dp and column titles 16dp; the padding values are in dp converted to
        // pixels.
        smartTable.getConfig().setContentStyle(FontStyle(DisplayHelper.dp2px(context, 15),
                ContextCompat.getColor(context, R.color.register_text_color)))
        smartTable.getConfig().setColumnTitleStyle(FontStyle(DisplayHelper.dp2px(context, 16),
                ContextCompat.getColor(context, R.color.gray_2)))
        smartTable.getConfig().setVerticalPadding(DisplayHelper.dp2px(context, 5))
        smartTable.getConfig().setColumnTitleVerticalPadding(DisplayHelper.dp2px(context, 8))
        // The title row stays on screen while scrolling vertically, and setFixed on column1 keeps
        // the first column in view while scrolling horizontally.
        smartTable.getConfig().setFixedTitle(true)
        column1?.setFixed(true)
        smartTable.getConfig().setShowXSequence(false)
        smartTable.getConfig().setShowYSequence(false)
        smartTable.getConfig().setShowTableTitle(false)
        smartTable.getConfig().setColumnTitleBackground(BaseBackgroundFormat(ContextCompat.getColor(context, R.color.gray_13)))

        // Fills every row with row % 2 == 1 in the title grey, giving alternating row stripes;
        // even rows are left undrawn.
        smartTable.getConfig().setContentCellBackgroundFormat(object : ICellBackgroundFormat<CellInfo<Any>> {
            override fun drawBackground(canvas: Canvas?, rect: Rect?, t: CellInfo<Any>?, paint: Paint?) {
                if (t != null && t.row % 2 == 1) {
                    paint?.setColor(ContextCompat.getColor(context, R.color.gray_13));
                    canvas?.drawRect(rect ?: Rect(), paint ?: Paint());
                }
            }

            override fun getTextColor(t: CellInfo<Any>?): Int {
                return 0
            }

        })
    }

    /**
     * Creates a new TableData over contentList2 with the column order shown in the table, and
     * installs the row click handler.
     */
    private fun initTableData() {
        //表格数据
        val tableData = TableData<AgentDepotOrderTable>("", contentList2, column1, column2, column13, column3,
                column4, column5, column6, column7, column8, column9, column10, column11, column12)
        tableData.setOnItemClickListener(object : TableData.OnItemClickListener<Any> {
            override fun onClick(column: Column<Any>?, value: String?, t: Any?, col: Int, row: Int) {
                val intent = Intent(context, AgreeTransContainerActivity::class.java)
                // The row index is used directly on contentList2, which holds exactly the rows the
                // table was built from.
                intent.putExtra("data", contentList2[row].agentDepotOrder as Parcelable?)
                intent.putExtra("booleanClick", false)
                // The transactionType extra sent to AgreeTransContainerActivity depends on
                // orderTradmarket; 1 and 3 share one value, and a null or other value sends no
                // extra.
                when (contentList2[row].agentDepotOrder?.orderTradmarket) {
                    1, 3 -> intent.putExtra("transactionType", 15)
                    2 -> intent.putExtra("transactionType", 26)
                    4 -> intent.putExtra("transactionType", 17)
                    5 -> intent.putExtra("transactionType", 16)
                }
                context.startActivity(intent)
            }
        })
        smartTable.setTableData(tableData)
    }

    //显示筛选对话框
    private fun showScreenDialog() {
        // Opens the filter dialog primed with the category list and the last applied filter
        // values.
        val dialog = TransactionScreen2Dialog()
        dialog.setList(goodsCateGoryBeanList)
        dialog.setOnCommitListener(object : TransactionScreen2Dialog.OnCommitListener {
            // Cancel clears every filter and reloads page 1 with only the current search text.
            override fun onCancel() {
                currentPage = 1
                isRefresh = true
                orderGbgrade = ""
                grainIDs = ""
                orderYear = ""
                cdTypes = ""
                results = ""
                startTimes = ""
                endTimes = ""
                searchText = searchEdit.text.toString()
                showProgressDialog("")
                presenter.getSellOrderHistory(searchEdit.text.toString(), "", orderYear, orderGbgrade, grainIDs, cdTypes, results, startTimes, endTimes, currentPage.toString(), pageSize.toString())
                dialog.dismiss()
            }

            // Commit stores the chosen filters and reloads page 1 with them.
            override fun onCommit(levelState: String, year: String, cdType: String, result: String, startTime: String, endTime: String, grainID: String) {
                currentPage = 1
                isRefresh = true
                orderGbgrade = levelState
                grainIDs = grainID
                cdTypes = cdType
                results = result
                startTimes = startTime
                endTimes = endTime
                orderYear = year
                searchText = searchEdit.text.toString()
                showProgressDialog("")
                presenter.getSellOrderHistory(searchEdit.text.toString(), "", orderYear, orderGbgrade, grainIDs, cdTypes, results, startTimes, endTimes, currentPage.toString(), pageSize.toString())
                dialog.dismiss()
            }
        })
        // Passes the current filter values so the dialog reopens with the previous choices
        // selected.
        dialog.setLastSelectedData(orderGbgrade, orderYear, cdTypes, results, startTimes, endTimes, grainIDs)
        fragmentManager?.let { dialog.show(it, "") }

        // Clearing a non-blank search field fires onTextChanged with blank text, which itself
        // issues a page-1 request with an empty search before the dialog is committed or
        // cancelled.
        if (!searchEdit.text.isBlank()) {
            searchEdit.setText("")
        }
    }


    /**
     * Replaces the stored category list in place, so the list handed to the dialog is always the
     * latest one received.
     */
    override fun getConfigTypeMapSuccess(list: List<GoodsCateGoryBean>) {
        goodsCateGoryBeanList.clear()
        goodsCateGoryBeanList.addAll(list)
    }

    override fun getConfigTypeMapFail(string: String) {
        showSnackbar(backIv, string)
    }

    /**
     * Turns each AgentDepotOrder into a table row, then either builds the table, rebuilds its data
     * or redraws it, and finally closes the refresh and load-more spinners.
     */
    override fun getSellOrderHistorySuccess(list: List<AgentDepotOrder>) {
        dismissProgressDialog()
        // Views are only touched once ButterKnife has assigned refreshLayout.
        if (this::refreshLayout.isInitialized) {
            if (isRefresh) {
                contentList2.clear()
            }

            val list2: MutableList<AgentDepotOrderTable> = ArrayList()
            for (datasBean in list) {
                // Packs grain type, quote ID, trade market and special flag into one string so the
                // first column can show text and pick an icon from a single value.
                val tableBean = AgentDepotOrderTable(datasBean.grainTypeStr + "\n" + datasBean.orderQuotedID + "-" + datasBean.orderTradmarket + "-" + datasBean.orderSpecial, datasBean)
                list2.add(tableBean)
            }
            contentList2.addAll(list2)
            // No TableData yet means this is the first result, so the columns are created here.
            if (smartTable.tableData == null) {
                initTable()
            } else {
                // A load-more has the table re-read contentList2, which already holds the new
                // page. A refresh rebuilds TableData over contentList2, which was cleared above, so
                // old rows never stay behind.
                if (!isRefresh) {
                    smartTable.notifyDataChanged()
                } else {
                    initTableData()
                }
            }
            // Both finish calls are made whatever kind of load it was, so neither indicator stays
            // spinning.
            refreshLayout.finishRefresh()
            refreshLayout.finishLoadMore()
            // An empty result on a refresh hides the table and shows the empty-state layout; a
            // load-more that returns nothing keeps the earlier rows visible.
            if (contentList2.size > 0) {
                noDataLayout.visibility = View.GONE
                smartTable.visibility = View.VISIBLE
            } else {
                noDataLayout.visibility = View.VISIBLE
                smartTable.visibility = View.GONE
            }
        }
    }

    /**
     * Closes the dialog and spinners and reports the error message, keeping the rows already
     * shown.
     */
    override fun getSellOrderHistoryFail(string: String) {
        dismissProgressDialog()
        // Undoes the page increment of a failed load-more so the next attempt asks for the same
        // page; for example, page 3 failing sets currentPage back to 2, and the next load-more
        // requests 3 again.
        if (!isRefresh && currentPage > 1) {
            currentPage--
        }
        if (this::refreshLayout.isInitialized) {
            showSnackbar(backIv, string)
            refreshLayout.finishRefresh()
            refreshLayout.finishLoadMore()
        }
    }


    @OnClick(R.id.back_iv, R.id.right_iv, R.id.screen_layout)
    fun onViewClicked(view: View) {
        when (view.id) {
            // Assumes the host activity is TransactionHistoryActivity; any other host makes this
            // cast throw.
            R.id.back_iv -> {
                (context as TransactionHistoryActivity).finishActivity()
            }
            // Posts the go-home event, then calls finishBrforeAppointActivity with HomeActivity.
            R.id.right_iv -> {
                EventBus.getDefault().post(MessageEvent(Constants.EVENTBUS_GO_HOME))
                ActivitiesManager.getInstance().finishBrforeAppointActivity(HomeActivity::class.java)
            }
            R.id.screen_layout -> {
                showScreenDialog()
            }
        }
    }

    /**
     * Runs after every edit of the search field, but acts only when it has become blank.
     */
    @OnTextChanged(value = [R.id.search_edit], callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    fun onTextChanged(s: Editable) {
        // Blank text reloads page 1 without a search term and keeps the current filters; non-blank
        // text waits for the keyboard search action.
        if (s.isBlank()) {
            isRefresh = true
            currentPage = 1
            searchText = ""
            presenter.getSellOrderHistory(searchEdit.text.toString(), "", orderYear, orderGbgrade, grainIDs, cdTypes, results, startTimes, endTimes, currentPage.toString(), pageSize.toString())
        }
    }
}
