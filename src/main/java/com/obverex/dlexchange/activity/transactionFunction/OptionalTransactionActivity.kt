/*
 * Shows a paged, searchable and filterable table of orders and opens an order's detail screen when
 * a row is tapped. The IME search action, pull-to-refresh, load-more, the filter dialog and
 * clearing the search box all set currentPage and isRefresh and then call
 * presenter.getMyOrderOptionalList with the current filters. The presenter answers through
 * getMyOrderOptionalListSuccess or getMyOrderOptionalListFail. Success either replaces or appends
 * the rows in contentList2, depending on isRefresh. The table's columns are built once, on the
 * first success; later refreshes rebuild only the TableData, and load-mores only notify the table.
 * The category list that the filter dialog offers comes from getConfigTypeMap.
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
import com.obverex.dlexchange.activity.agentFunction.InTransactionDetailActivity
import com.obverex.dlexchange.activity.base.BaseActivity
import com.obverex.dlexchange.activity.transactionFunction.dialog.TransacScreenDialog
import com.obverex.dlexchange.activity.transactionFunction.present.OptionalTransactionPresent
import com.obverex.dlexchange.activity.transactionFunction.view.OptionalTransactionView
import com.obverex.dlexchange.bean.GoodsCateGoryBean
import com.obverex.dlexchange.bean.MyOrderOptionalBean
import com.obverex.dlexchange.bean.MyOrderOptionalBeanTable
import com.obverex.dlexchange.core.utils.DisplayHelper
import com.scwang.smartrefresh.layout.SmartRefreshLayout

import java.math.BigDecimal

/**
 * 可选交易
 */

class OptionalTransactionActivity : BaseActivity<OptionalTransactionView, OptionalTransactionPresent>(), OptionalTransactionView {

    /**
     * Filled by getConfigTypeMapSuccess and handed to the filter dialog; if the dialog opens
     * before that callback, it receives an empty list.
     */
    private val goodsCateGoryBeanList: MutableList<GoodsCateGoryBean> = mutableListOf()
    /**
     * Backing rows for the table; each TableData is built over this same list instance, so rows
     * appended here appear once the table is notified.
     */
    private var contentList2 = mutableListOf<MyOrderOptionalBeanTable>()
    /**
     * Page number sent as a string; reset to 1 by every refresh-type trigger, raised by load-more
     * and lowered again when a load-more fails.
     */
    private var currentPage: Int = 1
    private var pageSize: Int = 10
    /**
     * Filter values set by the dialog's commit and cleared to empty by its cancel; they are sent
     * with every list request.
     */
    private var orderYear = ""
    private var grainIDs = ""
    private var orderGbgrade = ""
    private var searchText = ""
    /**
     * Set by each trigger before its request and read by the success and failure handlers to tell
     * a replace from an append.
     */
    private var isRefresh: Boolean = false
    /**
     * Created once in initTable and passed unchanged to every TableData that initTableData builds.
     */
    private var column1: Column<String>? = null
    private var column2: Column<String>? = null
    private var column3: Column<BigDecimal>? = null
    private var column4: Column<BigDecimal>? = null
    private var column5: Column<String>? = null
    private var column6: Column<String>? = null
    private var column7: Column<Int>? = null
    private var column8: Column<String>? = null
    private var column9: Column<String>? = null
    private var column10: Column<String>? = null
    private var column11: Column<String>? = null
    private var column12: Column<String>? = null
    private var column13: Column<String>? = null


    @BindView(R.id.refresh_layout)
    lateinit var refreshLayout: SmartRefreshLayout

    @BindView(R.id.no_data_layout)
    lateinit var noDataLayout: LinearLayout

    @BindView(R.id.smart_table)
    lateinit var smartTable: SmartTable<MyOrderOptionalBeanTable>

    @BindView(R.id.search_edit)
    lateinit var searchEdit: EditText

    @BindView(R.id.screen_layout)
    lateinit var screenLayout: LinearLayout

    @BindView(R.id.drop_down_iv)
    lateinit var dropDownIv: ImageView

    @BindView(R.id.back_iv)
    lateinit var backIv: ImageView

    override fun init() {
        //搜索
        searchEdit.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // A search resets paging so that its results replace the current rows instead of
                // being appended.
                isRefresh = true
                currentPage = 1
                searchText = searchEdit.text.toString()
                showProgressDialog("")
                presenter.getMyOrderOptionalList(grainIDs, searchText, orderYear, orderGbgrade, currentPage.toString(), pageSize.toString())
            }
            // Returning false reports the action as not handled, so the editor's default handling
            // of the action still runs.
            false
        }
        refreshLayout.setOnLoadMoreListener {
            isRefresh = false
            // The page is raised before the request and lowered back by getMyOrderOptionalListFail
            // if the request fails.
            currentPage++
            presenter.getMyOrderOptionalList(grainIDs, searchText, orderYear, orderGbgrade, currentPage.toString(), pageSize.toString())
        }
        refreshLayout.setOnRefreshListener {
            isRefresh = true
            currentPage = 1
            // Re-reads the box, so a refresh picks up text that was typed but not yet submitted.
            searchText = searchEdit.text.toString()
            presenter.getMyOrderOptionalList(grainIDs, searchText, orderYear, orderGbgrade, currentPage.toString(), pageSize.toString())
        }


        // The category list and the first page are requested together, with no ordering between
        // their callbacks.
        presenter.getConfigTypeMap()
        // searchText is not set here; it stays as initialised until a search, refresh or text
        // change assigns it.
        presenter.getMyOrderOptionalList(grainIDs, searchEdit.text.toString(), orderYear, orderGbgrade, currentPage.toString(), pageSize.toString())
    }

    override fun createView(): OptionalTransactionView {
        return this
    }

    override fun createPresenter(): OptionalTransactionPresent {
        return OptionalTransactionPresent()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_optional_transaction
    }

    override fun setStatusBarColor(): Int {
        // Status bar content style is set as a side effect before the color is returned.
        setDark(false)
        return resources.getColor(R.color.main_color)
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun getConfigTypeMapSuccess(list: List<GoodsCateGoryBean>) {
        // Clears and refills the same list instance rather than replacing it, so the field keeps
        // one list for its whole lifetime.
        goodsCateGoryBeanList.clear()
        goodsCateGoryBeanList.addAll(list)
    }

    override fun getConfigTypeMapFail(string: String) {
        showSnackbar(backIv, string)
    }

    override fun getMyOrderOptionalListSuccess(list: List<MyOrderOptionalBean>) {
        dismissProgressDialog()
        //视图尚未绑定时不处理返回结果
        if (!::refreshLayout.isInitialized) return
        // Example: a load-more of page 2 with ten results and isRefresh false grows contentList2
        // from 10 to 20 rows; a refresh empties it first.
        if (isRefresh) {
            contentList2.clear()
        }
        val list1 = mutableListOf<MyOrderOptionalBeanTable>()
        list.forEach {
            // The first column's value is "grainName\norderQuotedid-orderTradmarket". For example,
            // name 小麦, id A1 and market 3 give "小麦\nA1-3", which column1 shows as "小麦\nA1" with
            // the ic_2 icon.
            list1.add(MyOrderOptionalBeanTable("${it.grainName}\n" + "${it.orderQuotedid}-${it.orderTradmarket}", it))
        }
        contentList2.addAll(list1)
        // tableData is null only before the first success, so the columns and table styling are
        // set up exactly once.
        if (smartTable.tableData == null) {
            initTable()
        } else {
            if (!isRefresh) {
                // A load-more has the table re-read contentList2, the list its data is built on,
                // which already got the new rows above.
                smartTable.notifyDataChanged()
            } else {
                // A refresh builds a fresh TableData over the emptied and refilled contentList2.
                initTableData()
            }

        }
        // Both finish calls run whichever gesture started the request, so neither indicator is
        // left spinning.
        refreshLayout.finishRefresh()
        refreshLayout.finishLoadMore()
        // An empty result, after a refresh or from the start, swaps the table for the no-data
        // layout.
        if (contentList2.size > 0) {
            noDataLayout.visibility = View.GONE
            smartTable.visibility = View.VISIBLE
        } else {
            noDataLayout.visibility = View.VISIBLE
            smartTable.visibility = View.GONE
        }
    }

    override fun getMyOrderOptionalListFail(string: String) {
        dismissProgressDialog()
        refreshLayout ?: return
        // A failed load-more gives its page number back so the next load-more asks for it again.
        if (!isRefresh && currentPage > 1) currentPage--
        showSnackbar(backIv, string)
        refreshLayout.finishRefresh()
        refreshLayout.finishLoadMore()
    }

    /**
     * Defines thirteen columns bound by field path into MyOrderOptionalBeanTable, then applies the
     * table's fonts, paddings, fixed parts and row shading.
     */
    private fun initTable() {
        val context = this
        val size = DensityUtils.dp2px(context, 15f)
        column1 = Column("品类", "firstColumn",
            IFormat<String> { t ->
                if (t == null) return@IFormat ""
                // Shows only the text before the first dash, which drops the market code appended
                // in getMyOrderOptionalListSuccess.
                t.split("-")[0]
            },
            object : TextImageDrawFormat<String>(size, size, 0, DensityUtils.dp2px(context, 3f)) {
                // Picks the icon from the part after the dash, the market code: "1" gives ic_4,
                // "3" gives ic_2, and anything else, including a missing part, returns -1.
                override fun getResourceID(t: String?, value: String?, position: Int): Int {
                    if (t == null) return -1
                    val list = t.split("-")
                    if (list.size < 2) return -1
                    return when (list[1]) {
                        "1" -> R.mipmap.ic_4
                        "3" -> R.mipmap.ic_2
                        else -> -1
                    }
                }

                override fun getContext(): Context {
                    return this@OptionalTransactionActivity
                }
            })
        column2 = Column("品种", "myOrderOptionalBean.grainVariety")
        column3 = Column("出售数量(吨)", "myOrderOptionalBean.orderNumber", IFormat<BigDecimal> { t ->
            if (t == null) return@IFormat ""
            // Example: 12.500 becomes "12.5", and 100 becomes "100" instead of "1E+2", because
            // toPlainString undoes the exponent that stripTrailingZeros introduces.
            t.stripTrailingZeros().toPlainString()
        })
        column4 = Column("挂拍价(元/吨)", "myOrderOptionalBean.orderQuotedprice", IFormat<BigDecimal> { t ->
            if (t == null) return@IFormat ""
            t.stripTrailingZeros().toPlainString()
        })
        column5 = Column("涨幅%", "myOrderOptionalBean.multiply",
            object : TextDrawFormat<String>() {
                // Colors the text by the sign of the raw data: a leading "+" uses fourth_color, a
                // leading "-" uses green_5, and anything else uses the normal text color. It then
                // draws the formatted value centered in the cell.
                override fun draw(c: Canvas, rect: Rect, cellInfo: CellInfo<String>?, config: TableConfig) {
                    val paint = Paint()
                    if (cellInfo != null && cellInfo.data != null && cellInfo.data.startsWith("+")) {
                        paint.color = ContextCompat.getColor(this@OptionalTransactionActivity, R.color.fourth_color)
                    } else if (cellInfo != null && cellInfo.data != null && cellInfo.data.startsWith("-")) {
                        paint.color = ContextCompat.getColor(this@OptionalTransactionActivity, R.color.green_5)
                    } else paint.color = ContextCompat.getColor(this@OptionalTransactionActivity, R.color.register_text_color)
                    paint.flags = Paint.ANTI_ALIAS_FLAG //去除锯齿
                    paint.isAntiAlias = true //抗锯齿
                    paint.textSize = DisplayHelper.dp2px(this@OptionalTransactionActivity, 15).toFloat()
                    paint.textAlign = Paint.Align.CENTER
                    DrawUtils.drawSingleText(
                        c,
                        paint,
                        rect,
                        cellInfo!!.value
                    )
                }
            })
        // Draws the price change with the same sign-based coloring as the percentage column.
        column6 = Column("涨跌(元)", "myOrderOptionalBean.subtract",
            object : TextDrawFormat<String>() {
                override fun draw(c: Canvas, rect: Rect, cellInfo: CellInfo<String>?, config: TableConfig) {
                    val paint = Paint()
                    if (cellInfo != null && cellInfo.data != null && cellInfo.data.startsWith("+")) {
                        paint.color = ContextCompat.getColor(this@OptionalTransactionActivity, R.color.fourth_color)
                    } else if (cellInfo != null && cellInfo.data != null && cellInfo.data.startsWith("-")) {
                        paint.color = ContextCompat.getColor(this@OptionalTransactionActivity, R.color.green_5)
                    } else paint.color = ContextCompat.getColor(this@OptionalTransactionActivity, R.color.register_text_color)
                    paint.flags = Paint.ANTI_ALIAS_FLAG //去除锯齿
                    paint.isAntiAlias = true //抗锯齿
                    paint.textSize = DisplayHelper.dp2px(this@OptionalTransactionActivity, 15).toFloat()
                    paint.textAlign = Paint.Align.CENTER
                    DrawUtils.drawSingleText(
                        c,
                        paint,
                        rect,
                        cellInfo!!.value
                    )
                }
            })
        // Maps the market code to a label: 1, 2 and 3 share one label, 4 and 5 each have their
        // own, and null or any other code shows "--".
        column7 = Column("交易市场", "myOrderOptionalBean.orderTradmarket", IFormat<Int> { t ->
            if (t == null) return@IFormat "--"
            when (t) {
                1, 2, 3 -> "协议交易"
                4 -> "创新竞价"
                5 -> "竞价交易"
                else -> "--"
            }
        })
        column8 = Column("等级", "myOrderOptionalBean.orderGbgrade")
        column9 = Column("年份", "myOrderOptionalBean.orderYear")
        column10 = Column("交易商", "myOrderOptionalBean.userName")
        column11 = Column("实际存粮地点", "myOrderOptionalBean.depotName")
        column12 = Column("开始交易日", "myOrderOptionalBean.orderStartdate")
        column13 = Column("最后交易日", "myOrderOptionalBean.orderEnddate")

        initTableData()
        smartTable.config.contentStyle = FontStyle(DisplayHelper.dp2px(context, 15), ContextCompat.getColor(context, R.color.register_text_color))
        smartTable.config.columnTitleStyle = FontStyle(DisplayHelper.dp2px(context, 16), ContextCompat.getColor(context, R.color.gray_2))
        smartTable.config.verticalPadding = DisplayHelper.dp2px(context, 5)
        smartTable.config.columnTitleVerticalPadding = DisplayHelper.dp2px(context, 8)
        // The fixed title row and the fixed first column keep the header and the category visible
        // while the table is scrolled.
        smartTable.config.isFixedTitle = true
        column1?.isFixed = true
        smartTable.config.isShowXSequence = false
        smartTable.config.isShowYSequence = false
        smartTable.config.isShowTableTitle = false

        smartTable.config.columnTitleBackground = BaseBackgroundFormat(ContextCompat.getColor(context, R.color.gray_13))
        smartTable.config.contentCellBackgroundFormat = object : ICellBackgroundFormat<CellInfo<*>> {

            override fun drawBackground(canvas: Canvas?, rect: Rect?, t: CellInfo<*>?, paint: Paint?) {
                // Shades every row with an odd index in gray_13 and leaves the others unpainted,
                // giving alternating stripes.
                if (t != null && t.row % 2 == 1) {

                    paint?.color = ContextCompat.getColor(this@OptionalTransactionActivity, R.color.gray_13)
                    canvas?.drawRect(rect ?: Rect(), paint ?: Paint())
                }

            }

            override fun getTextColor(cellInfo: CellInfo<*>?): Int {
                return 0
            }
        }
    }

    private fun initTableData() {
        // Uses an empty table title, which is not shown anyway because isShowTableTitle is false.
        val tableData = TableData<MyOrderOptionalBeanTable>("", contentList2,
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
            column11,
            column12,
            column13)
        /** 单击事件  */
        tableData.setOnItemClickListener(object : TableData.OnItemClickListener<MyOrderOptionalBeanTable> {
            override fun onClick(column: Column<MyOrderOptionalBeanTable>, value: String, t: MyOrderOptionalBeanTable, col: Int, row: Int) {
                val intent = Intent(this@OptionalTransactionActivity, InTransactionDetailActivity::class.java)
                // Looks the order up by row index in contentList2 and passes its orderId under the
                // "orderID" extra.
                intent.putExtra("orderID", contentList2[row].myOrderOptionalBean?.orderId)
                startActivity(intent)
            }
        })
        smartTable.tableData = tableData


    }


    @OnClick(R.id.screen_layout, R.id.back_iv)
    fun onViewClicked(view: View) {
        when (view.id) {
            R.id.back_iv -> finishActivity()
            R.id.screen_layout -> {
                showScreenDialog()
            }
        }
    }

    private fun showScreenDialog() {
        // A new dialog is created on each open and given the current filters, so it starts from
        // the last selection.
        val dialog = TransacScreenDialog()
        dialog.setList(goodsCateGoryBeanList)
        dialog.setOnCommitListener(object : TransacScreenDialog.OnCommitListener {
            override fun onCancel() {
                // Clearing the filters starts from page 1 and replaces the current rows.
                currentPage = 1
                isRefresh = true
                orderGbgrade = ""
                grainIDs = ""
                orderYear = ""
                showProgressDialog("")
                presenter.getMyOrderOptionalList(grainIDs, searchEdit.text.toString(), orderYear, orderGbgrade, currentPage.toString(), pageSize.toString())
            }

            // Commit stores the three selections, reloads from page 1 and dismisses the dialog;
            // cancel clears the filters and reloads without dismissing it here.
            override fun onCommit(levelState: String, startTime: String, grainID: String) {
                currentPage = 1
                isRefresh = true
                orderGbgrade = levelState
                grainIDs = grainID
                orderYear = startTime
                showProgressDialog("")
                presenter.getMyOrderOptionalList(grainIDs, searchEdit.text.toString(), orderYear, orderGbgrade, currentPage.toString(), pageSize.toString())
                dialog.dismiss()
            }
        })
        dialog.setLastSelectedData(orderGbgrade, orderYear, grainIDs)//传入上次选择的筛选条件
        dialog.show(supportFragmentManager, "")
        // Clearing a non-blank search box fires onTextChanged with blank text, which sends a
        // second reload without the search term.
        if (!searchEdit.text.isNullOrBlank()) {
            searchEdit.setText("")
        }
    }

    @OnTextChanged(value = [R.id.search_edit], callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    fun onTextChanged(s: Editable) {
        // A request is sent only when the text becomes blank, which restores the unsearched list.
        // Non-blank text waits for the IME search action and leaves the paging state as it is.
        if (s.isBlank()) {
            isRefresh = true
            currentPage = 1
            // The box is blank at this point, so searchText becomes blank and later load-mores
            // send no search term.
            searchText = searchEdit.text.toString()
            presenter.getMyOrderOptionalList(grainIDs, searchText, orderYear, orderGbgrade, currentPage.toString(), pageSize.toString())
        }
    }
}
