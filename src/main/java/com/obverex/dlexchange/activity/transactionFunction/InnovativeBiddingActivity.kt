/*
 * Shows a paged, filterable table of bidding orders and opens an order's detail screen when a row
 * is tapped. The presenter loads pages through getListInnovateCompeteOrder and reports back to the
 * success and fail callbacks, which either rebuild the table from contentList2 or append a page to
 * it. Search, pull to refresh, load more, the filter dialog, clearing the search box and an
 * EventBus event all send that same request, sharing currentPage, isRefresh, searchText and the
 * three filter strings. Paths that start a new list set isRefresh and reset currentPage to 1
 * first, because the success callback reads isRefresh to choose between replacing and appending.
 * The very first load instead relies on smartTable having no tableData yet, which also makes it
 * build the table.
 */
package com.obverex.dlexchange.activity.transactionFunction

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
import androidx.recyclerview.widget.RecyclerView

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
import com.obverex.dlexchange.activity.base.BaseActivity
import com.obverex.dlexchange.activity.transactionFunction.dialog.TransacScreenDialog
import com.obverex.dlexchange.activity.transactionFunction.present.InnovativeBiddingPresent
import com.obverex.dlexchange.activity.transactionFunction.view.InnovativeBiddingView
import com.obverex.dlexchange.bean.GoodsCateGoryBean
import com.obverex.dlexchange.bean.InnovateCompeteOrderData
import com.obverex.dlexchange.bean.InnovateCompeteOrderDataTable
import com.obverex.dlexchange.constants.Constants
import com.obverex.dlexchange.core.bean.MessageEvent
import com.obverex.dlexchange.core.utils.DisplayHelper
import com.obverex.dlexchange.ui.CustomHorizontalScrollView
import com.scwang.smartrefresh.layout.SmartRefreshLayout

import java.math.BigDecimal

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * @des 「创新竞买挂拍订单首页」Activity
 */
class InnovativeBiddingActivity : BaseActivity<InnovativeBiddingView, InnovativeBiddingPresent>(), InnovativeBiddingView {

    @BindView(R.id.back_iv)
    lateinit var backIv: ImageView

    @BindView(R.id.screen_layout)
    lateinit var screenLayout: LinearLayout

    @BindView(R.id.drop_down_iv)
    lateinit var dropDownIv: ImageView

    @BindView(R.id.search_edit)
    lateinit var searchEdit: EditText

    @BindView(R.id.no_data_layout)
    lateinit var noDataLayout: LinearLayout

    @BindView(R.id.refresh_layout)
    lateinit var refreshLayout: SmartRefreshLayout

    @BindView(R.id.smart_table)
    lateinit var smartTable: SmartTable<InnovateCompeteOrderDataTable>

    @BindView(R.id.hor_scrollview)
    lateinit var horScrollview: CustomHorizontalScrollView

    @BindView(R.id.rv_tab_right)
    lateinit var rvTabRight: RecyclerView

    /**
     * 是否刷新
     */
    private var isRefresh: Boolean = false

    @BindView(R.id.recycler_view)
    lateinit var recyclerView: RecyclerView


    /**
     * 列
     */
    private var column1: Column<String>? = null
    private var column2: Column<String>? = null
    private var column3: Column<BigDecimal>? = null
    private var column4: Column<BigDecimal>? = null
    private var column5: Column<String>? = null
    private var column6: Column<String>? = null
    private var column7: Column<BigDecimal>? = null
    private var column8: Column<String>? = null
    private var column9: Column<String>? = null
    private var column10: Column<String>? = null
    private var column11: Column<String>? = null
    private var column12: Column<String>? = null
    private var column13: Column<String>? = null

    /**
     * 品类集合
     */
    private val goodsCateGoryBeanList: MutableList<GoodsCateGoryBean> = mutableListOf()

    /**
     * Backing rows for the table: list index i is the row i that the click handler reads, so it is
     * cleared on refresh and refilled before the table data is rebuilt.
     */
    private var contentList2: MutableList<InnovateCompeteOrderDataTable> = mutableListOf()
    /**
     * 页码
     */
    private var currentPage: Int = 1

    /**
     * 每页显示的个数
     */
    private var pageSize: Int = 10

    /**
     * 年份
     */
    private var orderYear: String = ""

    /**
     * 品种ID
     */
    private var grainIDs: String = ""

    /**
     * 等级
     */
    private var orderGbgrade: String = ""

    /**
     * 当前列表对应的搜索词
     */
    private var searchText: String = ""

    override fun init() {
        // The keyboard search action starts a new list from page 1 and fixes searchText to the
        // typed text, which later load-more requests reuse so every page matches the same search.
        searchEdit.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                isRefresh = true
                currentPage = 1
                searchText = searchEdit.text.toString()
                showProgressDialog("")
                presenter.getListInnovateCompeteOrder(grainIDs,
                        searchText,
                        orderYear,
                        orderGbgrade,
                        currentPage.toString(),
                        pageSize.toString())
            }
            // Returning false leaves the editor action unconsumed, so the system's default
            // handling of the search key still runs.
            false
        }
        refreshLayout.apply {
            // Each load more moves to the next page with the current filters and the last searched
            // text; currentPage is rolled back if the request fails.
            setOnLoadMoreListener {
                // A false isRefresh makes the success callback append this page instead of
                // replacing the list.
                isRefresh = false
                currentPage += 1
                presenter.getListInnovateCompeteOrder(grainIDs,
                        searchText,
                        orderYear,
                        orderGbgrade,
                        currentPage.toString(),
                        pageSize.toString())
            }
            setOnRefreshListener {
                isRefresh = true
                currentPage = 1
                // Pull to refresh re-reads the box, so text typed without pressing search takes
                // effect here.
                searchText = searchEdit.text.toString()
                presenter.getListInnovateCompeteOrder(grainIDs,
                        searchText,
                        orderYear,
                        orderGbgrade,
                        currentPage.toString(),
                        pageSize.toString())
            }
        }
        // The category list is only used to fill the filter dialog; the first page is requested
        // alongside it with empty filters and whatever the box holds.
        showProgressDialog("")
        //品类
        presenter.getConfigTypeMap()
        presenter.getListInnovateCompeteOrder(grainIDs,
                searchEdit.text.toString(),
                orderYear,
                orderGbgrade,
                currentPage.toString(),
                pageSize.toString())
        // Registered here and unregistered in onDestroy, so refresh events reach the activity only
        // while it exists.
        EventBus.getDefault().register(this)
    }

    override fun createView(): InnovativeBiddingView = this

    override fun createPresenter(): InnovativeBiddingPresent = InnovativeBiddingPresent()

    override fun getLayoutId(): Int = R.layout.activity_innovative_bidding

    override fun setStatusBarColor(): Int {
        setDark(false)
        return resources.getColor(R.color.main_color)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Builds the column set and table styling once; it runs only from the first successful load,
     * when smartTable has no tableData yet, and attaches the rows through initTableData.
     */
    private fun initTable() {
        val context: Context = this
        val themPadding = DensityUtils.dp2px(context, 15f)
        // The first column's value is built as type name, newline, quoted id, "-", special flag;
        // this keeps only the part before the first dash, so "Corn\nA1-2" is shown as "Corn\nA1".
        val stringFormat: IFormat<String> = object : IFormat<String> {
            override fun format(t: String?): String {
                if (t == null) {
                    return ""
                }
                val vars = t.split("-")
                return vars[0]
            }
        }
        val mIFormat: TextImageDrawFormat<String> =
                object : TextImageDrawFormat<String>(themPadding, themPadding, 0, DensityUtils.dp2px(context, 3f)) {
                    // Picks the icon from the same value: the part after the first dash must be
                    // "2" to get ic_special_field, so "Corn\nA1-2" gets the icon while
                    // "Corn\nA1-1" or a value with no dash gets -1, meaning no image.
                    override fun getResourceID(t: String?, value: String?, position: Int): Int {
                        if (t == null) {
                            return -1
                        }

                        val split = t.split("-")
                        return when {
                            split.size < 2 -> -1
                            split[1] == "2" -> R.mipmap.ic_special_field
                            else -> -1
                        }
                    }

                    override fun getContext(): Context = this@InnovativeBiddingActivity

                }

        //数值格式化，去掉末尾多余的0
        val mBigDecimalIFormat: IFormat<BigDecimal> = object : IFormat<BigDecimal> {
            override fun format(t: BigDecimal?): String {
                if (t == null) {
                    return ""
                }
                // stripTrailingZeros alone would turn 100 into 1E+2; toPlainString writes it back
                // as "100", and 12.500 becomes "12.5".
                return t.stripTrailingZeros().toPlainString()
            }
        }
        //行情变化字体颜色格式化
        val mFormatIDrawFormat5: TextDrawFormat<String> = object : TextDrawFormat<String>() {
            // Chooses the text colour from the raw cell data's leading sign: "+" uses
            // fourth_color, "-" uses green_5, anything else including null data uses the normal
            // text colour; the formatted value is then drawn centred at 15dp.
            override fun draw(c: Canvas?, rect: Rect?, cellInfo: CellInfo<String>?, config: TableConfig?) {
                // A fresh Paint per cell keeps the colour chosen here from carrying over to other
                // cells.
                val paint = Paint()
                if (cellInfo?.data != null && cellInfo.data.startsWith("+")) {
                    paint.color = ContextCompat.getColor(this@InnovativeBiddingActivity, R.color.fourth_color)
                } else if (cellInfo?.data != null && cellInfo.data.startsWith("-")) {
                    paint.color = ContextCompat.getColor(this@InnovativeBiddingActivity, R.color.green_5)
                } else {
                    paint.color = ContextCompat.getColor(this@InnovativeBiddingActivity, R.color.register_text_color)
                }
                paint.flags = Paint.ANTI_ALIAS_FLAG
                paint.isAntiAlias = true
                paint.textSize = DisplayHelper.dp2px(this@InnovativeBiddingActivity, 15).toFloat()
                paint.textAlign = Paint.Align.CENTER
                DrawUtils.drawSingleText(c, paint, rect, cellInfo!!.value)
            }
        }
        // The combined category string built in getListInnovateCompeteOrderSuccess is read through
        // the field path firstColumn; stringFormat trims its text and mIFormat adds the icon.
        column1 = Column("品类", "firstColumn", stringFormat, mIFormat)
        //品种
        column2 = Column("品种", "innovateCompeteOrderData.grainVarietyName")
        //出售数量
        column3 = Column("出售数量(吨)", "innovateCompeteOrderData.orderNumber", mBigDecimalIFormat)
        //挂拍价
        column4 = Column("挂拍价(元/吨)", "innovateCompeteOrderData.orderQuotedprice", mBigDecimalIFormat)
        //涨跌幅
        column5 = Column("涨幅%", "innovateCompeteOrderData.multiply", mFormatIDrawFormat5)
        //涨跌
        column6 = Column("涨跌(元)", "innovateCompeteOrderData.subtract", mFormatIDrawFormat5)
        //加价幅度
        column7 = Column("加价幅度(元/吨)", "innovateCompeteOrderData.depositAddprice")
        //等级
        column9 = Column("等级", "innovateCompeteOrderData.orderGbgrade")
        //年份
        column10 = Column("年份", "innovateCompeteOrderData.orderYear")
        //交易商
        column11 = Column("交易商", "innovateCompeteOrderData.userName")
        //存储仓库
        column12 = Column("实际存粮地点", "innovateCompeteOrderData.depotName")
        //最后交易日
        column13 = Column("最后交易日", "innovateCompeteOrderData.orderEnddate")

        initTableData()
        smartTable.config.contentStyle = FontStyle(DisplayHelper.dp2px(context, 15), ContextCompat.getColor(context, R.color.register_text_color))
        smartTable.config.columnTitleStyle = FontStyle(DisplayHelper.dp2px(context, 16), ContextCompat.getColor(context, R.color.gray_2))

        smartTable.config.verticalPadding = DisplayHelper.dp2px(context, 5)
        smartTable.config.columnTitleVerticalPadding = DisplayHelper.dp2px(context, 8)

        // Keeps column titles in place on vertical scroll, and fixing column1 keeps the category
        // column visible while the other columns scroll sideways.
        smartTable.config.isFixedTitle = true
        column1?.setFixed(true)

        // Turns off the table's own row and column index headers and its title, so only the data
        // columns and their titles show.
        smartTable.config.isShowXSequence = false
        smartTable.config.isShowYSequence = false
        smartTable.config.isShowTableTitle = false

        smartTable.config.columnTitleBackground = BaseBackgroundFormat(ContextCompat.getColor(context, R.color.gray_13))
        // Only odd row indexes are filled, giving striped rows: with zero-based rows, the second,
        // fourth and so on get gray_13 while the rest keep the default background.
        smartTable.config.contentCellBackgroundFormat = object : ICellBackgroundFormat<CellInfo<Any>> {
            override fun getTextColor(t: CellInfo<Any>?): Int {
                return 0
            }

            override fun drawBackground(canvas: Canvas?, rect: Rect?, t: CellInfo<Any>?, paint: Paint?) {
                if (t == null) {
                    return
                }
                if (t.row % 2 == 1) {
                    paint?.color = ContextCompat.getColor(this@InnovativeBiddingActivity, R.color.gray_13)
                    canvas?.drawRect(rect ?: Rect(), paint ?: Paint())
                }
            }

        }
    }

    /**
     * Wraps contentList2 in a new TableData with the assigned columns and hands it to smartTable;
     * it serves both the first build and the redraw after a refresh has replaced contentList2.
     */
    private fun initTableData() {
        val data = TableData("", contentList2,
                column1,
                column2,
                column3,
                column4,
                column5,
                column6,
                column7,
                column9,
                column10,
                column11,
                column12,
                column13)
        data.setOnItemClickListener(
                /**
                @param column 被点击列
                @param value 被点击内容
                @param t 内容所在行数据
                @param col 内容所在的列的下标
                @param row 内容所在行的下标
                 */
                object : TableData.OnItemClickListener<Any> {
                    override fun onClick(column: Column<Any>?, value: String?, t: Any?, col: Int, row: Int) {
                        // Row index maps straight into contentList2, so the table rows and
                        // contentList2 must stay in the same order and length; addData on load
                        // more appends the new items to contentList2 itself.
                        val mEtradingBarData2 = contentList2[row].innovateCompeteOrderData as Parcelable
                        Intent(this@InnovativeBiddingActivity, AgreeTransContainerActivity::class.java).apply {
                            putExtra("transactionType", 3)
                            putExtra("data2", mEtradingBarData2)
                            startActivity(this)
                        }
                    }
                })
        smartTable.tableData = data
    }

    /**
     * 展示筛选
     */
    private fun showScreenDialog() {
        // The dialog reports the chosen grade, year and category ids; both of its outcomes restart
        // the list from page one.
        val dialog = TransacScreenDialog().apply {
            setList(goodsCateGoryBeanList)
            setOnCommitListener(object : TransacScreenDialog.OnCommitListener {
                // Stores the chosen filters so later refreshes and load-more requests keep using
                // them.
                override fun onCommit(levelState: String, startTime: String, grainID: String) {
                    currentPage = 1
                    isRefresh = true
                    orderGbgrade = levelState
                    grainIDs = grainID
                    orderYear = startTime
                    showProgressDialog("")
                    presenter.getListInnovateCompeteOrder(grainIDs,
                            searchEdit.text.toString(),
                            orderYear,
                            orderGbgrade,
                            currentPage.toString(),
                            pageSize.toString())
                    dismiss()
                }

                // Cancelling resets all three filters to empty strings and reloads page one
                // without them.
                override fun onCancel() {
                    currentPage = 1
                    isRefresh = true
                    orderGbgrade = ""
                    grainIDs = ""
                    orderYear = ""
                    showProgressDialog("")
                    presenter.getListInnovateCompeteOrder(grainIDs,
                            searchEdit.text.toString(),
                            orderYear,
                            orderGbgrade,
                            currentPage.toString(),
                            pageSize.toString())
                }
            })
        }
        // Pre-fills the dialog with the filters that produced the current list.
        dialog.setLastSelectedData(orderGbgrade, orderYear, grainIDs)
        dialog.show(supportFragmentManager, "")
        // Clearing the box fires onTextChanged with blank text, which already requests page one
        // with the current filters and no search, so a later commit also searches with the empty
        // box.
        if (!searchEdit.text.isBlank()) {
            searchEdit.setText("")
        }
    }

    override fun getConfigTypeMapSuccess(list: List<GoodsCateGoryBean>) {
        // Clearing before addAll means repeated loads replace the categories rather than stacking
        // copies in the dialog.
        goodsCateGoryBeanList.clear()
        goodsCateGoryBeanList.addAll(list)
    }

    override fun getConfigTypeMapFail(string: String) {
        showSnackbar(backIv, string)
    }

    override fun getListInnovateCompeteOrderSuccess(list: List<InnovateCompeteOrderData>) {
        // Results that arrive before the bound views exist are dropped.
        if (this::refreshLayout.isInitialized) {
            dismissProgressDialog()
            if (isRefresh) {
                contentList2.clear()
            }
            val mutableListOf: MutableList<InnovateCompeteOrderDataTable> = mutableListOf()
            for (item in list) {
                // Builds the first-column value described above: type name "Corn", quoted id "A1"
                // and special flag "2" give "Corn\nA1-2".
                mutableListOf.add(InnovateCompeteOrderDataTable(item.grainTypeName + "\n" + item.orderQuotedid + "-" + item.orderSpecial, item))
            }
            // On a refresh, or on the very first load, the new page goes into contentList2 here; a
            // load more leaves that to addData below.
            if (isRefresh || smartTable.tableData == null) {
                contentList2.addAll(mutableListOf)
            }
            //刷新时重建表格数据，加载更多时追加到表格末尾
            if (smartTable.tableData == null) {
                initTable()
            } else {
                if (isRefresh) {
                    initTableData()
                } else {
                    smartTable.addData(mutableListOf, true)
                }
            }
            // Both finishes run whichever gesture started the request, so neither the refresh nor
            // the load-more indicator stays active.
            refreshLayout.apply {
                finishRefresh()
                finishLoadMore()
            }
            // An empty list swaps the table out for the no-data view, and any rows bring the table
            // back.
            if (contentList2.size > 0) {
                noDataLayout.visibility = View.GONE
                smartTable.visibility = View.VISIBLE
            } else {
                noDataLayout.visibility = View.VISIBLE
                smartTable.visibility = View.GONE
            }
        }

    }

    override fun getListInnovateCompeteOrderFail(string: String) {
        dismissProgressDialog()
        // Rolls back the page a failed load more had advanced to; a failed refresh leaves
        // currentPage at 1.
        if (!isRefresh && currentPage > 1) {
            currentPage -= 1
        }
        // The snackbar and the indicators are touched only once the bound views exist.
        if (this::refreshLayout.isInitialized) {
            showSnackbar(backIv, string)
            refreshLayout.apply {
                finishRefresh()
                finishLoadMore()
            }
        }
    }

    @OnClick(R.id.back_iv, R.id.screen_layout)
    fun onViewClicked(view: View) {
        when (view.id) {
            R.id.back_iv -> finishActivity()
            R.id.screen_layout -> showScreenDialog()
        }
    }

    @OnTextChanged(value = [R.id.search_edit],
            callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    /**
     * Runs after every edit but reloads only when the box becomes blank, e.g. when the user
     * deletes all text, restoring the unsearched list from page one with the current filters.
     */
    fun onTextChanged(s: Editable) {
        if (s.isBlank()) {
            isRefresh = true
            currentPage = 1
            searchText = searchEdit.text.toString()
            presenter.getListInnovateCompeteOrder(grainIDs,
                    searchText,
                    orderYear,
                    orderGbgrade,
                    currentPage.toString(),
                    pageSize.toString())
        }
    }

    /**
     * MAIN delivery puts the handler on the UI thread, which it needs because it drives a view.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventBusData(messageEvent: MessageEvent) {
        // autoRefresh starts SmartRefreshLayout's refresh, which runs the refresh listener set in
        // init and so reloads page one with the current box text and filters.
        if (messageEvent.code == Constants.EVENTBUS_REFRESH_LIST_4) {
            refreshLayout.autoRefresh()
        }
    }
}
