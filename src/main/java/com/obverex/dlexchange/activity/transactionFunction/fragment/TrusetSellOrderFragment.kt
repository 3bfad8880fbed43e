/*
 * Shows a paged, searchable and filterable table of sell orders and opens an order's detail screen
 * when a row is tapped. Every load goes through presenter.getMyProcessOrder with the search text,
 * the three filter strings and the page values. The presenter answers through
 * getMyProcessOrderSuccess or getMyProcessOrderFail. The fields isRefresh and currentPage, set
 * before each request, decide whether the result replaces contentList2 or is appended to it. The
 * category list from getConfigTypeMap is kept only to feed the filter dialog.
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
import com.bin.david.form.data.format.draw.IDrawFormat
import com.bin.david.form.data.format.draw.TextDrawFormat
import com.bin.david.form.data.format.draw.TextImageDrawFormat
import com.bin.david.form.data.style.FontStyle
import com.bin.david.form.data.table.TableData
import com.bin.david.form.utils.DensityUtils
import com.bin.david.form.utils.DrawUtils
import com.obverex.dlexchange.R
import com.obverex.dlexchange.activity.agentFunction.InTransactionDetailActivity
import com.obverex.dlexchange.activity.base.BaseFragment
import com.obverex.dlexchange.activity.home.HomeActivity
import com.obverex.dlexchange.activity.transactionFunction.TrustSellActivity
import com.obverex.dlexchange.activity.transactionFunction.dialog.TransacScreenDialog
import com.obverex.dlexchange.activity.transactionFunction.fragment.present.TrusetSellOrderPresent
import com.obverex.dlexchange.activity.transactionFunction.fragment.view.TrusetSellOrderView
import com.obverex.dlexchange.bean.AgentDepotOrder
import com.obverex.dlexchange.bean.AgentDepotOrderTable
import com.obverex.dlexchange.bean.GoodsCateGoryBean
import com.obverex.dlexchange.constants.Constants
import com.obverex.dlexchange.core.bean.MessageEvent
import com.obverex.dlexchange.core.managers.ActivitiesManager
import com.obverex.dlexchange.core.utils.DisplayHelper
import com.scwang.smartrefresh.layout.SmartRefreshLayout

import java.math.BigDecimal

import org.greenrobot.eventbus.EventBus

/**
 * The fragment acts as its own view for the presenter, through createView. The bound views are
 * only usable once the layout from getContentViewId has been bound, which is why the result
 * callbacks check whether refreshLayout is initialized.
 */
class TrusetSellOrderFragment : BaseFragment<TrusetSellOrderView, TrusetSellOrderPresent>(), TrusetSellOrderView {
    @BindView(R.id.back_iv)
    lateinit var backIv: ImageView

    @BindView(R.id.right_iv)
    lateinit var rightIv: ImageView

    @BindView(R.id.search_edit)
    lateinit var searchEdit: EditText

    //刷新
    @BindView(R.id.refresh_layout)
    lateinit var refreshLayout: SmartRefreshLayout

    @BindView(R.id.smart_table)
    lateinit var smartTable: SmartTable<AgentDepotOrderTable>

    //暂无数据
    @BindView(R.id.no_data_layout)
    lateinit var noDataLayout: LinearLayout

    //筛选
    @BindView(R.id.drop_down_iv)
    lateinit var dropDownIv: ImageView

    @BindView(R.id.screen_layout)
    lateinit var screenLayout: LinearLayout

    /**
     * These columns stay null until initTable runs on the first successful load. initTableData
     * passes them to TableData in this order, and that order is the on-screen column order.
     */
    private var column1: Column<String?>? = null
    private var column2: Column<String>? = null
    private var column3: Column<BigDecimal?>? = null
    private var column4: Column<BigDecimal?>? = null
    private var column5: Column<String>? = null
    private var column6: Column<String>? = null
    private var column7: Column<Int?>? = null
    private var column8: Column<String>? = null
    private var column9: Column<String>? = null
    private var column10: Column<String>? = null
    private var column11: Column<String>? = null
    private var column12: Column<String>? = null
    private var column13: Column<String>? = null

    /**
     * Filled by getConfigTypeMapSuccess and handed to the filter dialog. If that call fails, the
     * dialog gets whatever the list already holds, which is empty at first.
     */
    private var goodsCateGoryBeanList = ArrayList<GoodsCateGoryBean>()

    /**
     * Backing list for the table, passed to TableData by reference. Clicks index into it by row,
     * so its order must match the drawn rows.
     */
    private var contentList2 = ArrayList<AgentDepotOrderTable>()

    /**
     * One-based page number sent as a string. It resets to 1 on every refresh-type request and is
     * only incremented by load-more.
     */
    private var currentPage = 1
    private var pageSize = 10
    /**
     * True means the next successful result replaces the table's rows, and false means it appends
     * a page. Every caller sets it before calling the presenter, because the callbacks read it
     * after the response arrives.
     */
    private var isRefresh = false

    /**
     * Filter values chosen in the dialog and sent as-is. An empty string is what onCancel resets
     * them to.
     */
    private var orderYear = ""
    private var grainIDs = ""
    private var orderGbgrade = ""
    /**
     * Last committed search text. Load-more reuses it instead of reading the edit box, so text
     * that was typed but not submitted does not change later pages.
     */
    private var searchText = ""

    override fun init() {
        // On the IME search action, reloads page 1 with the box's current text and the active
        // filters. Returning false leaves the default editor-action handling in place.
        searchEdit.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                isRefresh = true
                currentPage = 1
                searchText = searchEdit.text.toString()
                showProgressDialog("")
                presenter.getMyProcessOrder(searchEdit.text.toString(), grainIDs, orderGbgrade, orderYear, currentPage.toString(), pageSize.toString())
            }
            return@setOnEditorActionListener false
        }

        // Load-more advances the page before the request, using the last searched text and the
        // current filters.
        refreshLayout.setOnLoadMoreListener {
            isRefresh = false
            currentPage++
            presenter.getMyProcessOrder(searchText, grainIDs, orderGbgrade, orderYear, currentPage.toString(), pageSize.toString())
        }

        // Pull-to-refresh reads the search box again, so text typed without pressing search takes
        // effect here.
        refreshLayout.setOnRefreshListener {
            isRefresh = true
            currentPage = 1
            searchText = searchEdit.text.toString()
            presenter.getMyProcessOrder(searchEdit.text.toString(), grainIDs, orderGbgrade, orderYear, currentPage.toString(), pageSize.toString())
        }
    }

    override fun createView(): TrusetSellOrderView {
        return this
    }

    /**
     * Both requests are started together. The progress dialog is dismissed by the order callbacks
     * only, not by the category callbacks.
     */
    override fun initNetData() {
        showProgressDialog("")
        presenter.getConfigTypeMap()
        presenter.getMyProcessOrder(searchEdit.text.toString(), grainIDs, orderGbgrade, orderYear, currentPage.toString(), pageSize.toString())
    }

    override fun createPresenter(): TrusetSellOrderPresent {
        return TrusetSellOrderPresent()
    }

    override fun getContentViewId(): Int {
        return R.layout.fragment_trust_sell_order
    }

    /**
     * Defines the cell formatters and the columns, binds the data, and applies the table styling.
     * It runs once, when the first result arrives and smartTable.tableData is still null.
     */
    private fun initTable() {
        // firstColumn has the form "type\nquotedId-market". This keeps the text before the first
        // "-": for example "A\n12-3" shows as "A\n12". A null value shows as an empty string.
        val formatFirst: IFormat<String?> = IFormat<String?> {
            if (it == null) {
                return@IFormat ""
            }
            val split = it.split("-")

            return@IFormat split[0]
        }

        // stripTrailingZeros plus toPlainString removes needless zeros without switching to
        // scientific notation. For example, 12.500 shows as "12.5" and 100 shows as "100".
        val formatNum: IFormat<BigDecimal?> = IFormat<BigDecimal?> {
            if (it == null) {
                return@IFormat ""
            }
            val string = it.stripTrailingZeros().toPlainString()

            return@IFormat string
        }

        // Maps the trade-market code to a label: codes 1, 2 and 3 share one label, while 4 and 5
        // each have their own. Null and any other code show "--".
        val formatType: IFormat<Int?> = IFormat<Int?> {
            if (it == null) {
                return@IFormat "--"
            }
            when (it) {
                1, 2, 3 -> {
                    return@IFormat "协议交易"
                }

                4 -> {
                    return@IFormat "创新竞价"
                }

                5 -> {
                    return@IFormat "竞价交易"
                }

                else -> {
                    return@IFormat "--"
                }
            }
        }

        val imageHeight = DensityUtils.dp2px(context, 15f)

        // image is drawn to the left of the text
        val afterNumImageFormat: IDrawFormat<String?> = object : TextImageDrawFormat<String?>(
                imageHeight,
                imageHeight,
                TextImageDrawFormat.LEFT,
                DensityUtils.dp2px(
                        context,
                        3f
                )
        ) {
            override fun getResourceID(t: String?, value: String?, position: Int): Int {
                if (t == null) {
                    return -1
                }

                // The part after "-" is orderTradmarket, as built in getMyProcessOrderSuccess. For
                // example, "A\n12-1" gives ic_4, "A\n12-3" gives ic_2, and any other market value
                // gives no icon.
                val split = t.split("-")

                if (split.size < 2) {
                    return -1
                }

                val num = split[1]

                when (num) {
                    "1" -> {
                        return R.mipmap.ic_4
                    }

                    "3" -> {
                        return R.mipmap.ic_2
                    }
                }

                return -1
            }

            override fun getContext(): Context? {
                return this@TrusetSellOrderFragment.context
            }
        }

        // Colours the change cells by the sign prefix of the data string. "+" gives fourth_color,
        // "-" gives green_5, and anything else, including null data, gives the normal content
        // colour. The text is drawn centred at 15dp.
        val formatNum2 = object : TextDrawFormat<String>() {
            override fun draw(c: Canvas?, rect: Rect?, cellInfo: CellInfo<String>?, config: TableConfig) {
                val paint = Paint()
                paint.color = if (cellInfo?.data?.startsWith("+") == true) {
                    ContextCompat.getColor(context, R.color.fourth_color)
                } else if (cellInfo?.data?.startsWith("-") == true) {
                    ContextCompat.getColor(context, R.color.green_5)
                } else {
                    ContextCompat.getColor(context, R.color.register_text_color)
                }
                paint.flags = Paint.ANTI_ALIAS_FLAG
                paint.textSize = DisplayHelper.dp2px(context, 15).toFloat()
                paint.textAlign = Paint.Align.CENTER
                DrawUtils.drawSingleText(c, paint, rect, cellInfo!!.value)
            }
        }

        // Every column except the first binds to a nested field path under agentDepotOrder of each
        // AgentDepotOrderTable row. The first column binds to the composed firstColumn string,
        // which carries both its text and its icon.
        column1 = Column("品类", "firstColumn", formatFirst, afterNumImageFormat)
        column2 = Column("品种", "agentDepotOrder.grainVarietyStr")
        column3 = Column("出售数量(吨)", "agentDepotOrder.orderNumber", formatNum)
        column4 = Column("挂拍价(元/吨)", "agentDepotOrder.orderQuotedprice", formatNum)
        column5 = Column("涨幅%", "agentDepotOrder.multiply", formatNum2)
        column6 = Column("涨跌(元)", "agentDepotOrder.subtract", formatNum2)
        column7 = Column("交易市场", "agentDepotOrder.orderTradmarket", formatType)
        column8 = Column("等级", "agentDepotOrder.orderGbgrade")
        column9 = Column("年份", "agentDepotOrder.orderYear")
        column10 = Column("交易商", "agentDepotOrder.userName")
        column11 = Column("实际存粮地点", "agentDepotOrder.depotName")
        column12 = Column("开始交易日", "agentDepotOrder.orderStartdate")
        column13 = Column("最后交易日", "agentDepotOrder.orderEnddate")

        initTableData()

        smartTable.config.contentStyle = FontStyle(
                DisplayHelper.dp2px(
                        context,
                        15
                ), ContextCompat.getColor(context, R.color.register_text_color)
        )
        smartTable.config.columnTitleStyle = FontStyle(DisplayHelper.dp2px(context, 16), ContextCompat.getColor(context, R.color.gray_2))
        smartTable.config.verticalPadding = DisplayHelper.dp2px(context, 5)
        smartTable.config.columnTitleVerticalPadding = DisplayHelper.dp2px(context, 8)
        // The title row and the first column stay fixed while the table scrolls, so the category
        // stays visible during horizontal scrolling.
        smartTable.config.isFixedTitle = true
        column1?.isFixed = true
        smartTable.config.isShowXSequence = false
        smartTable.config.isShowYSequence = false
        smartTable.config.isShowTableTitle = false
        smartTable.config.columnTitleBackground = BaseBackgroundFormat(
                ContextCompat.getColor(
                        context,
                        R.color.gray_13
                )
        )
        // Draws a gray_13 stripe on rows with an odd index. Even rows keep the default background,
        // so the rows alternate.
        smartTable.config.contentCellBackgroundFormat = object : ICellBackgroundFormat<CellInfo<Any>?> {
            override fun getTextColor(t: CellInfo<Any>?): Int {
                return 0
            }

            override fun drawBackground(canvas: Canvas?, rect: Rect?, t: CellInfo<Any>?, paint: Paint?) {
                if (t != null && t.row % 2 == 1) {
                    paint?.color = ContextCompat.getColor(this@TrusetSellOrderFragment.context, R.color.gray_13)
                    canvas?.drawRect(rect ?: Rect(), paint ?: Paint())
                }
            }
        }
    }

    /**
     * Also called on each refresh after the first load. It builds a new TableData over the same
     * contentList2 and re-attaches the click listener.
     */
    private fun initTableData() {
        val tableData = TableData(
                "", contentList2, column1, column2, column3, column4, column5, column6,
                column7, column8, column9, column10, column11, column12, column13
        )
        tableData.setOnItemClickListener(object : TableData.OnItemClickListener<Any> {
            override fun onClick(column: Column<Any>?, value: String?, t: Any?, col: Int, row: Int) {
                val intent = Intent(context, InTransactionDetailActivity::class.java)
                // The row index is used directly as an index into contentList2. The detail screen
                // receives only the order's orderID.
                val agentDepotOrder = contentList2[row].agentDepotOrder
                intent.putExtra("orderID", agentDepotOrder?.orderID)
                context.startActivity(intent)
            }
        })
        smartTable.tableData = tableData
    }

    /**
     * Preloads the dialog with the current filters. Commit stores new filters and reloads page 1,
     * and cancel is described below.
     */
    private fun showScreenDialog() {
        val transacScreenDialog = TransacScreenDialog()
        transacScreenDialog.setList(goodsCateGoryBeanList)
        transacScreenDialog.setOnCommitListener(object : TransacScreenDialog.OnCommitListener {

            override fun onCommit(levelState: String, startTime: String, grainID: String) {
                currentPage = 1
                isRefresh = true

                orderGbgrade = levelState
                grainIDs = grainID
                orderYear = startTime

                showProgressDialog("")
                presenter.getMyProcessOrder(searchEdit.text.toString(), grainIDs, orderGbgrade, orderYear, currentPage.toString(), pageSize.toString())
                // Only commit dismisses the dialog here. onCancel does not call dismiss itself.
                transacScreenDialog.dismiss()
            }

            // Cancel clears all filters and reloads from page 1, replacing the current rows.
            override fun onCancel() {
                currentPage = 1
                isRefresh = true
                orderGbgrade = ""
                grainIDs = ""
                orderYear = ""

                showProgressDialog("")
                presenter.getMyProcessOrder(searchEdit.text.toString(), grainIDs, orderGbgrade, orderYear, currentPage.toString(), pageSize.toString())
            }

        })
        transacScreenDialog.setLastSelectedData(orderGbgrade, orderYear, grainIDs)
        // The dialog is only shown when fragmentManager is non-null, for example while the
        // fragment is attached.
        fragmentManager?.let {
            transacScreenDialog.show(it, "")
        }
        // Clearing the box fires onTextChanged with blank text, and that starts a page-1 reload
        // without the search term. Opening the filter with text in the box therefore triggers a
        // request before any filter is chosen.
        if (!searchEdit.text.isBlank()) {
            searchEdit.setText("")
        }
    }

    /**
     * Replaces rather than appends, so a repeated config call leaves no duplicate categories.
     */
    override fun getConfigTypeMapSuccess(list: List<GoodsCateGoryBean>) {
        goodsCateGoryBeanList.clear()
        goodsCateGoryBeanList.addAll(list)
    }

    override fun getConfigTypeMapFail(string: String) {

    }

    /**
     * Dismisses the progress dialog only when the views are bound. Each order is wrapped with a
     * composed first-column string that the first column's formatters later split apart again.
     */
    override fun getMyProcessOrderSuccess(list: List<AgentDepotOrder>) {
        if (this::refreshLayout.isInitialized) {
            dismissProgressDialog()
            if (isRefresh){
                contentList2.clear()
            }
            val map = list.map {
                // For example, grainTypeStr "A", orderQuotedID 12 and orderTradmarket 3 give
                // "A\n12-3".
                AgentDepotOrderTable(it.grainTypeStr + "\n" + it.orderQuotedID + "-" + it.orderTradmarket, it)
            }
            contentList2.addAll(map)
            // The table is built on the first response only. Later appends notify the table of the
            // rows added to contentList2, and a refresh rebuilds TableData over the cleared contentList2.
            when {
                smartTable.tableData == null -> initTable()
                !isRefresh -> smartTable.notifyDataChanged()
                else -> initTableData()
            }
            // Both finish calls are made whichever gesture started the request, so the refresh
            // header and the load-more footer are always released.
            refreshLayout.finishRefresh()
            refreshLayout.finishLoadMore()

            // The table is swapped for the no-data layout when the list is empty after the merge.
            // A load-more page with no rows keeps the existing rows visible.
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
     * A failed load-more rolls currentPage back, so the next load-more asks for the same page
     * again. For example, if page 3 fails, currentPage returns to 2 and the retry requests 3.
     * Refresh failures leave it at 1.
     */
    override fun getMyProcessOrderFail(string: String) {
        dismissProgressDialog()
        if (!isRefresh && currentPage > 1) {
            currentPage -= 1
        }
        // The message and the finish calls need the bound views, so they are skipped when
        // refreshLayout is not initialized. The page rollback above runs either way.
        if (this::refreshLayout.isInitialized) {
            showSnackbar(backIv, string)
            refreshLayout.finishRefresh()
            refreshLayout.finishLoadMore()
        }
    }

    @OnClick(R.id.back_iv, R.id.right_iv, R.id.screen_layout)
    fun onViewClicked(view: View) {
        when (view.id) {
            // Assumes the host context is a TrustSellActivity. Any other host makes this cast
            // throw.
            R.id.back_iv -> {
                (context as TrustSellActivity).finishActivity()
            }
            R.id.right_iv -> {
                // Posts the go-home event first and then asks ActivitiesManager to finish
                // activities relative to HomeActivity.
                EventBus.getDefault().post(MessageEvent(Constants.EVENTBUS_GO_HOME))
                ActivitiesManager.getInstance().finishBrforeAppointActivity(HomeActivity::class.java)
            }
            R.id.screen_layout -> {
                showScreenDialog()
            }
        }
    }

    @OnTextChanged(value = [R.id.search_edit], callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    fun onTextChanged(s: Editable) {
        // Runs after every edit, but only reacts when the box becomes blank, reloading page 1 with
        // the empty search. Unlike the search action, it shows no progress dialog.
        if (s.isBlank()) {
            isRefresh = true
            currentPage = 1
            searchText = searchEdit.text.toString()
            presenter.getMyProcessOrder(searchEdit.text.toString(), grainIDs, orderGbgrade, orderYear, currentPage.toString(), pageSize.toString())
        }
    }
}
