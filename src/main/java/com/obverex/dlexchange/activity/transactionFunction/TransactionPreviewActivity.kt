/*
 * Shows a paged, filterable list of trading orders in a SmartTable, with pull-to-refresh,
 * load-more, text search and a filter dialog. Every request goes through the presenter's
 * getTradingPreview with the filter fields, search text, page number and page size. The results
 * come back through getTradingPreviewSuccess or getTradingPreviewFail. The isRefresh flag is set
 * before each request and tells the success callback whether to replace the rows in contentList2
 * or append to them. The table is built on the first successful load, and the item click handler
 * maps a row index back to an order in that same list.
 */
package com.obverex.dlexchange.activity.transactionFunction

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
import com.bin.david.form.data.CellInfo
import com.bin.david.form.data.column.Column
import com.bin.david.form.data.format.IFormat
import com.bin.david.form.data.format.bg.BaseBackgroundFormat
import com.bin.david.form.data.format.bg.ICellBackgroundFormat
import com.bin.david.form.data.format.draw.TextImageDrawFormat
import com.bin.david.form.data.style.FontStyle
import com.bin.david.form.data.table.TableData
import com.bin.david.form.utils.DensityUtils
import com.obverex.dlexchange.R
import com.obverex.dlexchange.activity.agentFunction.InTransactionDetailActivity
import com.obverex.dlexchange.activity.base.BaseActivity
import com.obverex.dlexchange.activity.transactionFunction.dialog.TransacScreenDialog
import com.obverex.dlexchange.activity.transactionFunction.present.TransactionPreviewPresent
import com.obverex.dlexchange.activity.transactionFunction.view.TransactionPreviewView
import com.obverex.dlexchange.bean.GoodsCateGoryBean
import com.obverex.dlexchange.bean.TradingPreviewBean
import com.obverex.dlexchange.bean.TradingPreviewBeanTable
import com.obverex.dlexchange.core.utils.DisplayHelper
import com.scwang.smartrefresh.layout.SmartRefreshLayout

import java.math.BigDecimal

/**
 * The activity acts as its own view for the presenter, so the presenter reports results by calling
 * the Success and Fail methods below.
 */
class TransactionPreviewActivity : BaseActivity<TransactionPreviewView, TransactionPreviewPresent>(), TransactionPreviewView {

    @BindView(R.id.back_iv)
    lateinit var backIv: ImageView
    @BindView(R.id.drop_down_iv)
    lateinit var dropDownIv: ImageView
    @BindView(R.id.search_edit)
    lateinit var searchEdit: EditText
    @BindView(R.id.screen_layout)
    lateinit var screenLayout: LinearLayout
    @BindView(R.id.smart_table)
    lateinit var smartTable: SmartTable<TradingPreviewBeanTable>
    @BindView(R.id.no_data_layout)
    lateinit var noDataLayout: LinearLayout
    @BindView(R.id.refresh_layout)
    lateinit var refreshLayout: SmartRefreshLayout

    /**
     * Categories stored by getConfigTypeMapSuccess and handed to the filter dialog each time it
     * opens, so the list is empty until that call returns.
     */
    private var goodsCateGoryBeanList: MutableList<GoodsCateGoryBean> = mutableListOf()

    override fun getLayoutId(): Int {
        return R.layout.activity_transaction_preview
    }

    override fun createView(): TransactionPreviewView {
        return this
    }

    override fun createPresenter(): TransactionPreviewPresent {
        return TransactionPreviewPresent()
    }

    override fun setStatusBarColor(): Int {
        setDark(false)
        return resources.getColor(R.color.main_color)
    }

    override fun init() {

        // Only the IME search action starts a new search from page 1 with the typed text.
        // Returning false reports the action as not handled, so the editor's default handling
        // still runs.
        searchEdit.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                isRefresh = true
                currentPage = 1
                searchText = searchEdit.text.toString()
                showProgressDialog("")
                presenter.getTradingPreview(grainIDs, searchText, orderYear, orderGbgrade, currentPage.toString(), pageSize.toString())
            }
            return@setOnEditorActionListener false
        }

        // Load-more advances the page before sending the request, and getTradingPreviewFail steps
        // it back if the request fails.
        refreshLayout.setOnLoadMoreListener {
            isRefresh = false
            currentPage += 1
            presenter.getTradingPreview(grainIDs, searchText, orderYear, orderGbgrade, currentPage.toString(), pageSize.toString())
        }
        // Pull-to-refresh reloads page 1 and also takes the current field text as the search, even
        // if the search action was never pressed.
        refreshLayout.setOnRefreshListener {
            isRefresh = true
            currentPage = 1
            searchText = searchEdit.text.toString()
            presenter.getTradingPreview(grainIDs, searchText, orderYear, orderGbgrade, currentPage.toString(), pageSize.toString())
        }
        // The first request leaves isRefresh false and currentPage at 1. Because no table exists
        // yet, the success callback still adds the rows and builds the table.
        showProgressDialog("")
        presenter.getConfigTypeMap()
        presenter.getTradingPreview(grainIDs, searchEdit.text.toString(), orderYear, orderGbgrade, currentPage.toString(), pageSize.toString())
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * Columns are created in initTable and reused by every TableData built in initTableData, so
     * initTable must run before initTableData.
     */
    private lateinit var column1: Column<String>

    private lateinit var column2: Column<String>

    private lateinit var column3: Column<BigDecimal>

    private lateinit var column4: Column<BigDecimal>

    private lateinit var column5: Column<Int>

    private lateinit var column6: Column<String>

    private lateinit var column7: Column<String>

    private lateinit var column8: Column<String>

    private lateinit var column9: Column<String>

    private lateinit var column10: Column<String>

    private lateinit var column11: Column<String>

    private var contentList2: MutableList<TradingPreviewBeanTable> = mutableListOf()

    /**
     * Paging and filter state are sent with every request, converted to strings. Empty filter
     * strings are sent as they are, and onCancel resets the filters to empty.
     */
    private var currentPage = 1
    private var pageSize = 10
    private var orderYear = ""
    private var grainIDs = ""
    private var orderGbgrade = ""
    private var searchText = ""

    /**
     * True for requests that replace the rows (search, refresh, filter, blank text), false for
     * load-more.
     */
    private var isRefresh = false

    private fun initTable() {
        // The first column's value has the form grainName, newline, then
        // orderQuotedid-orderTradmarket-orderSpecial, as built in getTradingPreviewSuccess. The
        // text shown is everything before the first dash.
        val firstColumnFormat = object : IFormat<String> {
            override fun format(t: String?): String {
                return t?.split("-")?.get(0) ?: ""
            }
        }
        val size = DensityUtils.dp2px(this, 15F)
        // Draws a 15dp square icon left of the text with a 3dp gap, chosen from the dash-separated
        // parts of the same value.
        val imageDrawFormat = object : TextImageDrawFormat<String>(size, size, TextImageDrawFormat.LEFT, DensityUtils.dp2px(this, 3F)) {
            override fun getResourceID(t: String?, value: String?, position: Int): Int {
                // Values with fewer than three parts get -1, as do the unmatched cases below. For
                // example, "X\nQ7-3-1" splits into ["X\nQ7", "3", "1"]: the third part is not "2"
                // and the second is "3", so ic_2 is used.
                if (t == null || t.split("-").size < 3)
                    return -1
                return if (t.split("-")[2] == "2") {
                    R.mipmap.ic_special_field
                } else {
                    when (t.split("-")[1]) {
                        "3" -> R.mipmap.ic_2
                        "1" -> R.mipmap.ic_4
                        else -> -1
                    }
                }
            }

            override fun getContext(): Context {
                return this@TransactionPreviewActivity
            }

        }
        // Prints numbers without trailing zeros or exponent notation. For example, 12.500 becomes
        // "12.5" and 1E+2 becomes "100", while null becomes an empty string.
        val double2StringFormat = object : IFormat<BigDecimal> {
            override fun format(d: BigDecimal?): String {
                return if (d == null) "" else d.stripTrailingZeros().toPlainString()
            }
        }

        // Maps the market code to a label: 1, 2 and 3 share one label, 4 and 5 each have their
        // own, and null or any other code shows "--".
        val integer2TradeWayFormat = object : IFormat<Int> {
            override fun format(i: Int?): String {
                return when (i) {
                    1, 2, 3 -> "协议交易"
                    4 -> "创新竞价"
                    5 -> "竞价交易"
                    null -> "--"
                    else -> "--"
                }
            }
        }
        // The second argument of each column is the field path read from TradingPreviewBeanTable.
        // column1 reads the composed firstColumn string, and the others read through the wrapped
        // tradingPreviewBean.
        column1 = Column("品类", "firstColumn", firstColumnFormat, imageDrawFormat)
        column2 = Column("品种", "tradingPreviewBean.grainVariety")
        column3 = Column("出售数量(吨)", "tradingPreviewBean.orderNumber", double2StringFormat)
        column4 = Column("挂拍价(元/吨)", "tradingPreviewBean.orderQuotedprice", double2StringFormat)
        column5 = Column("交易市场", "tradingPreviewBean.orderTradmarket", integer2TradeWayFormat)
        column6 = Column("等级", "tradingPreviewBean.orderGbgrade")
        column7 = Column("年份", "tradingPreviewBean.orderYear")
        column8 = Column("交易商", "tradingPreviewBean.userName")
        column9 = Column("实际存粮地点", "tradingPreviewBean.depotName")
        column10 = Column("开始交易日", "tradingPreviewBean.orderStartdate")
        column11 = Column("最后交易日", "tradingPreviewBean.orderEnddate")


        initTableData()

        smartTable.config.setContentStyle(FontStyle(DisplayHelper.dp2px(this, 15), ContextCompat.getColor(this, R.color.register_text_color)))
        smartTable.config.setColumnTitleStyle(FontStyle(DisplayHelper.dp2px(this, 16), ContextCompat.getColor(this, R.color.gray_2)))
        smartTable.config.verticalPadding = DisplayHelper.dp2px(this, 5)
        smartTable.config.columnTitleVerticalPadding = DisplayHelper.dp2px(this, 8)
        // Keeps the column titles fixed, and column1 is marked fixed as well.
        smartTable.config.isFixedTitle = true
        column1.isFixed = true
        smartTable.config.isShowXSequence = false
        smartTable.config.isShowYSequence = false
        smartTable.config.isShowTableTitle = false
        smartTable.config.columnTitleBackground = BaseBackgroundFormat(ContextCompat.getColor(this, R.color.gray_13))
        smartTable.config.contentCellBackgroundFormat = object : ICellBackgroundFormat<CellInfo<Any>> {
            override fun drawBackground(canvas: Canvas?, rect: Rect?, t: CellInfo<Any>?, paint: Paint?) {
                // Only odd rows get the gray_13 fill, which stripes alternate rows, while even
                // rows draw nothing here. The Rect and Paint fallbacks keep the draw call from
                // receiving null.
                if (t == null || t.row % 2 != 1)
                    return
                paint?.color = ContextCompat.getColor(this@TransactionPreviewActivity, R.color.gray_13)
                canvas?.drawRect(rect ?: Rect(), paint ?: Paint())
            }

            override fun getTextColor(t: CellInfo<Any>?): Int {
                return 0
            }

        }
    }

    private fun initTableData() {
        // The table holds contentList2 itself, so rows are added to that list before the table
        // is rebuilt, and addData appends to it when the table is extended.
        val tableData = TableData("", contentList2, column1, column2, column3, column4, column5, column6, column7, column8, column9, column10, column11)
        tableData.setOnItemClickListener(object : TableData.OnItemClickListener<TradingPreviewBeanTable> {
            override fun onClick(column: Column<TradingPreviewBeanTable>?, value: String?, t: TradingPreviewBeanTable?, col: Int, row: Int) {
                val intent = Intent(this@TransactionPreviewActivity, InTransactionDetailActivity::class.java)
                // The order id is passed to InTransactionDetailActivity under the key orderID, and
                // a row without a wrapped bean passes null.
                intent.putExtra("orderID", contentList2[row].tradingPreviewBean?.orderId)
                startActivity(intent)
            }
        })
        smartTable.tableData = tableData
    }

    private fun showScreenDialog() {
        // A new dialog is created on each open and filled with the loaded categories and the last
        // chosen filters.
        val dialog = TransacScreenDialog()
        dialog.setList(goodsCateGoryBeanList)
        dialog.setOnCommitListener(object : TransacScreenDialog.OnCommitListener {
            // Commit stores the chosen grade, year and grain id and reloads page 1. It reads the
            // search text from the field rather than from searchText.
            override fun onCommit(levelState: String, startTime: String, grainID: String) {
                currentPage = 1
                isRefresh = true
                orderGbgrade = levelState
                grainIDs = grainID
                orderYear = startTime
                showProgressDialog("")
                presenter.getTradingPreview(grainIDs, searchEdit.text.toString(), orderYear, orderGbgrade, currentPage.toString(), pageSize.toString())
                dialog.dismiss()
            }

            // Cancel clears the filters and reloads from page 1.
            override fun onCancel() {
                currentPage = 1
                isRefresh = true
                orderGbgrade = ""
                grainIDs = ""
                orderYear = ""
                showProgressDialog("")
                presenter.getTradingPreview(grainIDs, searchEdit.text.toString(), orderYear, orderGbgrade, currentPage.toString(), pageSize.toString())
            }
        })

        // Preselects the filters currently in use so the dialog opens showing them.
        dialog.setLastSelectedData(orderGbgrade, orderYear, grainIDs)
        dialog.show(supportFragmentManager, "")
        // Clearing a non-blank search fires onTextChanged with blank text, which sends another
        // page-1 request without a search while the dialog is open.
        if (!searchEdit.text.isBlank())
            searchEdit.setText("")
    }

    /**
     * Replaces the list rather than appending to it, so a repeated call leaves no duplicates.
     */
    override fun getConfigTypeMapSuccess(list: List<GoodsCateGoryBean>) {
        goodsCateGoryBeanList.clear()
        goodsCateGoryBeanList.addAll(list)
    }

    override fun getConfigTypeMapFail(string: String) {
        showSnackbar(backIv, string)
    }

    /**
     * First load adds the rows and builds the table. A refresh clears the list, adds the rows and
     * rebuilds the TableData. Load-more passes only the new rows to addData.
     */
    override fun getTradingPreviewSuccess(list: List<TradingPreviewBean>) {
        dismissProgressDialog()
        // Skips all view work if the views were never bound.
        if (this::refreshLayout.isInitialized) {
            if (isRefresh) {
                contentList2.clear()
            }
            val newList: MutableList<TradingPreviewBeanTable> = mutableListOf()
            list.forEach {
                // Composes the first-column string. For example, grainName "X", orderQuotedid
                // "Q7", orderTradmarket 3 and orderSpecial 1 give "X\nQ7-3-1".
                newList.add(TradingPreviewBeanTable("${it.grainName}\n${it.orderQuotedid}-${it.orderTradmarket}-${it.orderSpecial}", it))
            }
            // On load-more into an existing table, addData appends newList to contentList2 itself.
            if (isRefresh || smartTable.tableData == null) {
                contentList2.addAll(newList)
            }
            // initTable runs only while no table data exists. Later refreshes rebuild just the
            // TableData with the existing columns.
            if (smartTable.tableData == null) {
                initTable()
            } else {
                if (!isRefresh) {
                    // On load-more, addData appends only the new rows to contentList2, and the
                    // earlier ones are not drawn again.
                    smartTable.addData(newList, true)
                } else {
                    initTableData()
                }
            }

            // Both are finished whichever gesture started the request, so neither indicator is
            // left running.
            refreshLayout.finishRefresh()
            refreshLayout.finishLoadMore()

            // The empty state appears only when the list and this page are both empty. A load-more
            // page with no rows after earlier rows keeps the table visible.
            if (this.contentList2.size <= 0 && newList.isEmpty()) {
                noDataLayout.visibility = View.VISIBLE
                smartTable.visibility = View.GONE
            } else {
                noDataLayout.visibility = View.GONE
                smartTable.visibility = View.VISIBLE
            }
        }
    }

    override fun getTradingPreviewFail(string: String) {
        showSnackbar(backIv, string)
        dismissProgressDialog()
        // Only a failed load-more undoes its page increment. For example, if page 3 fails,
        // currentPage goes back to 2 and the next load-more asks for page 3 again. Failed
        // refresh-type requests stay on page 1.
        if (!isRefresh && currentPage > 1) {
            currentPage -= 1
        }
        if (this::refreshLayout.isInitialized) {
            refreshLayout.finishRefresh()
            refreshLayout.finishLoadMore()
        }
    }

    /**
     * Back finishes the activity, and the filter row opens the screen dialog.
     */
    @OnClick(value = [R.id.back_iv, R.id.screen_layout])
    fun onViewClicked(view: View) {
        when (view.id) {
            R.id.back_iv -> finishActivity()
            R.id.screen_layout -> showScreenDialog()
            else -> {
            }
        }
    }

    /**
     * Runs after every edit of the search field, including the clear done by showScreenDialog.
     */
    @OnTextChanged(R.id.search_edit, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    fun onTextChanged(s: Editable) {
        // Typing alone leaves paging state as it is; a request is sent only when the text becomes
        // blank. A non-empty search waits for the IME search action.
        if (s.isBlank()) {
            isRefresh = true
            currentPage = 1
            searchText = searchEdit.text.toString()
            presenter.getTradingPreview(grainIDs, searchText, orderYear, orderGbgrade, currentPage.toString(), pageSize.toString())
        }
    }
}
