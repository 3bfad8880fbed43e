/*
 * Lists bidding entries in a paged SmartTable with pull-to-refresh, load-more, keyword search and
 * a filter dialog. Every request goes through the presenter's getMyInnovateCompeteList with the
 * search text, the three filter fields, mCurrentPage and mPageSize, and the results come back
 * through getMyInnovateCompeteListSuccess or getMyInnovateCompeteListFail. Each trigger sets the
 * shared flag isRefresh before calling the presenter. The success callback reads it to decide
 * whether to replace contentList2 and rebuild the TableData, or to append the page to the existing
 * table. Row clicks index into contentList2, so its order must match the table's rows. The first
 * successful load builds the columns and styling once through initTable, and later loads reuse
 * them.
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
import com.obverex.dlexchange.activity.transactionFunction.AgreeTransContainerActivity
import com.obverex.dlexchange.activity.transactionFunction.MyBuyActivity
import com.obverex.dlexchange.activity.transactionFunction.dialog.TransacScreenDialog
import com.obverex.dlexchange.activity.transactionFunction.fragment.present.BuyerPriceCompetitionPresent
import com.obverex.dlexchange.activity.transactionFunction.fragment.view.BuyerPriceCompetitionView
import com.obverex.dlexchange.bean.GoodsCateGoryBean
import com.obverex.dlexchange.bean.MyInnovateCompeteBean
import com.obverex.dlexchange.bean.MyInnovateCompeteBeanTable
import com.obverex.dlexchange.constants.Constants
import com.obverex.dlexchange.core.bean.MessageEvent
import com.obverex.dlexchange.core.managers.ActivitiesManager
import com.obverex.dlexchange.core.utils.DisplayHelper
import com.scwang.smartrefresh.layout.SmartRefreshLayout

import java.math.BigDecimal

import org.greenrobot.eventbus.EventBus

/**
 * 我的拿货——买盘竞价
 */

class BuyerPriceCompetitionFragment : BaseFragment<BuyerPriceCompetitionView, BuyerPriceCompetitionPresent>(),
    BuyerPriceCompetitionView {
    override fun getContentViewId(): Int {
        return R.layout.fragment_buyer_price_competition
    }

    /**
     * Left empty; the first requests are sent from init instead.
     */
    override fun initNetData() {

    }

    /**
     * Wires the search box and the refresh layout, then starts the first load: the category list
     * for the filter dialog and page 1 of the entries with the empty default filters. isRefresh is
     * still false at this point, so the first success takes the path where smartTable.tableData is
     * null and builds the table.
     */
    override fun init() {
        // The keyboard's search action restarts paging at page 1 as a refresh and shows the
        // progress dialog. Returning false leaves the action unconsumed, so the editor's default
        // handling still runs.
        searchEdit.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                isRefresh = true
                mCurrentPage = 1
                showProgressDialog("")
                presenter.getMyInnovateCompeteList(
                    searchEdit.text.toString(),
                    grainIDs,
                    orderGbgrade,
                    orderYear,
                    mCurrentPage.toString(), mPageSize.toString()
                )
            }
            return@setOnEditorActionListener false
        }
        refreshLayout.setOnLoadMoreListener {
            // Loading more keeps the current rows and asks for the next page; mCurrentPage is
            // advanced before the request. Page 0 marks an edited query that was never sent, so it
            // loads page 1 as a refresh.
            isRefresh = mCurrentPage == 0
            // Example: with pages 1 and 2 shown, mCurrentPage goes from 2 to 3; if that request
            // fails, getMyInnovateCompeteListFail steps it back to 2.
            mCurrentPage++
            presenter.getMyInnovateCompeteList(
                searchEdit.text.toString(),
                grainIDs,
                orderGbgrade,
                orderYear,
                mCurrentPage.toString(), mPageSize.toString()
            )
        }
        // Pull-to-refresh restarts at page 1 without the progress dialog; the success or failure
        // callback ends the refreshing state with finishRefresh.
        refreshLayout.setOnRefreshListener {
            isRefresh = true
            mCurrentPage = 1
            presenter.getMyInnovateCompeteList(
                searchEdit.text.toString(),
                grainIDs,
                orderGbgrade,
                orderYear,
                mCurrentPage.toString(), mPageSize.toString()
            )
        }
        showProgressDialog("")
        presenter.getConfigTypeMap()
        // Sends page 1 with empty search text and filters, because the filter fields start empty
        // and mCurrentPage starts at 1.
        presenter.getMyInnovateCompeteList(
            searchEdit.text.toString(),
            grainIDs,
            orderGbgrade,
            orderYear,
            mCurrentPage.toString(), mPageSize.toString()
        )
    }

    override fun createView(): BuyerPriceCompetitionView {
        return this
    }

    override fun createPresenter(): BuyerPriceCompetitionPresent {
        return BuyerPriceCompetitionPresent()
    }


    /**
     * Builds all columns, formatters and table styling, then attaches the data through
     * initTableData. The success callback calls it only while smartTable.tableData is still null,
     * so each call creates a fresh set of column objects.
     */
    private fun initTable() {
        // Shows only the text before the first "-" of the first-column string, or the whole string
        // if it has no "-"; null becomes empty.
        val firstColumnFormat = object : IFormat<String> {
            override fun format(t: String?): String {
                if (t == null) return ""
                val strs = t.split("-")
                return strs[0]
            }
        }

        // Prints amounts without trailing zeros or an exponent: 2500.00 becomes "2500" and 12.50
        // becomes "12.5". stripTrailingZeros alone turns 2500.00 into 2.5E+3, and toPlainString
        // writes that back out as 2500.
        val mFormatDouble = object : IFormat<BigDecimal?> {
            override fun format(double: BigDecimal?): String {
                if (null == double) return ""
                var formatNumber = double.stripTrailingZeros().toPlainString()
                return formatNumber
            }
        }
        val width = DensityUtils.dp2px(context, 15f)
        val levelFormat = object : TextImageDrawFormat<String>(width, width, 0,
            DensityUtils.dp2px(context, 3f)
        ) {
            override fun getResourceID(
                t: String?,
                value: String?,
                position: Int
            ): Int {
                if (t == null) return -1
                val strs = t.split("-")
                if (strs.size < 2) return -1
                return when (strs[1]) {
                    "1" -> R.mipmap.ic_4
                    "3" -> R.mipmap.ic_2
                    else -> -1
                }
            }

            override fun getContext(): Context? {
                return this@BuyerPriceCompetitionFragment.context
            }
        }

        // Colours the change columns by sign. Values starting with "+" use fourth_color, values
        // starting with "-" use green_5, and any other value uses register_text_color. A new
        // anti-aliased Paint with 15dp centred text is made on each draw.
        val multipleFormat = object : TextDrawFormat<String>() {
            override fun draw(
                c: Canvas?,
                rect: Rect?,
                cellInfo: CellInfo<String>?,
                config: TableConfig?
            ) {
                val paint = Paint()
                val data = cellInfo?.data
                if (data != null && data.startsWith("+")) {
                    paint.color = ContextCompat.getColor(
                        this@BuyerPriceCompetitionFragment.context,
                        R.color.fourth_color
                    )
                } else if (data != null && data.startsWith("-")) {
                    paint.color = ContextCompat.getColor(
                        this@BuyerPriceCompetitionFragment.context,
                        R.color.green_5
                    )
                } else {
                    paint.color = ContextCompat.getColor(
                        this@BuyerPriceCompetitionFragment.context,
                        R.color.register_text_color
                    )
                }
                paint.flags = Paint.ANTI_ALIAS_FLAG
                paint.textSize = DisplayHelper.dp2px(
                    this@BuyerPriceCompetitionFragment.context, 15
                ).toFloat()
                paint.textAlign = Paint.Align.CENTER
                // Draws cellInfo.value, the formatted text, after the raw data has been checked
                // for its sign.
                DrawUtils.drawSingleText(c, paint, rect, cellInfo!!.value)
            }
        }
        // Each second argument names the field the column reads from a MyInnovateCompeteBeanTable
        // row. The dotted paths reach into its wrapped myInnovateCompeteBean, while firstColumn is
        // read from the wrapper itself.
        column1 = Column("品类", "firstColumn", firstColumnFormat)
        column2 = Column("品种", "myInnovateCompeteBean.grainVarietyName")
        column3 = Column("出售数量(吨)", "myInnovateCompeteBean.orderNumber", mFormatDouble)
        column4 = Column("挂拍价(元/吨)", "myInnovateCompeteBean.orderQuotedprice", mFormatDouble)
        // The rise-percent and change columns share the sign-coloured format.
        column5 = Column("涨幅%", "myInnovateCompeteBean.multiply", multipleFormat)
        column6 = Column("涨跌(元)", "myInnovateCompeteBean.subtract", multipleFormat)
        column7 = Column("最新报价(元/吨)", "myInnovateCompeteBean.latestQuotation", mFormatDouble)
        column8 = Column("我的报价(元/吨)", "myInnovateCompeteBean.myQuotation", mFormatDouble)
        column10 = Column("等级", "myInnovateCompeteBean.orderGbgrade")
        column11 = Column("年份", "myInnovateCompeteBean.orderYear")
        column12 = Column("交易商", "myInnovateCompeteBean.userName")
        column13 = Column("实际存粮地点", "myInnovateCompeteBean.depotName")
        column14 = Column("最后交易日", "myInnovateCompeteBean.orderEnddate")
        initTableData()
        // Body text is 15dp and titles are 16dp; DisplayHelper converts these to pixels for
        // FontStyle.
        smartTable.config.contentStyle = FontStyle(
            DisplayHelper.dp2px(context, 15), ContextCompat.getColor(
                context, R.color.register_text_color
            )
        )
        smartTable.config.columnTitleStyle = FontStyle(
            DisplayHelper.dp2px(context, 16), ContextCompat.getColor(
                context, R.color.gray_2
            )
        )
        smartTable.config.verticalPadding = DisplayHelper.dp2px(context, 5)
        smartTable.config.columnTitleVerticalPadding = DisplayHelper.dp2px(context, 8)
        // The title row is fixed, and column1 is marked fixed as well. This is SmartTable's
        // setting for keeping a column in place while the other twelve columns scroll sideways.
        smartTable.config.isFixedTitle = true
        column1?.setFixed(true)
        // Hides the row and column index headers and the table title, so only the column titles
        // and the data are drawn.
        smartTable.config.isShowXSequence = false
        smartTable.config.isShowYSequence = false
        smartTable.config.isShowTableTitle = false
        smartTable.config.columnTitleBackground = BaseBackgroundFormat(
            ContextCompat.getColor(context, R.color.gray_13)
        )
        // Shades rows with an odd index in gray_13, the same colour as the title row, which gives
        // alternating stripes; rows with an even index keep the default background.
        smartTable.config.setContentCellBackgroundFormat(object :
            ICellBackgroundFormat<CellInfo<*>> {
            override fun getTextColor(t: CellInfo<*>?): Int {
                return 0
            }

            override fun drawBackground(
                canvas: Canvas?,
                rect: Rect?,
                t: CellInfo<*>?,
                paint: Paint?
            ) {
                if (t != null) {
                    if (t.row % 2 == 1) {
                        paint?.color = ContextCompat.getColor(
                            this@BuyerPriceCompetitionFragment.context,
                            R.color.gray_13
                        )
                        // The fallbacks only satisfy nullability; an empty Rect has no area, so
                        // nothing is drawn.
                        canvas?.drawRect(rect ?: Rect(), paint ?: Paint())
                    }
                }
            }
        })
    }

    private var column1: Column<String>? = null
    private var column2: Column<String>? = null
    private var column3: Column<BigDecimal?>? = null
    private var column4: Column<BigDecimal?>? = null
    private var column5: Column<String>? = null
    private var column6: Column<String>? = null
    private var column7: Column<BigDecimal?>? = null
    private var column8: Column<BigDecimal?>? = null
    private var column9: Column<String>? = null
    private var column10: Column<String>? = null
    private var column11: Column<String>? = null
    private var column12: Column<String>? = null
    private var column13: Column<String>? = null
    private var column14: Column<String>? = null
    /**
     * Wraps contentList2 in a new TableData with the thirteen columns and installs it, replacing
     * any previous data. The success callback calls it again on every refresh after the first
     * build.
     */
    private fun initTableData() {
        val tableData = TableData<Any>(
            "", contentList2, column1,
            column2, column3, column4, column5, column6, column7, column8,
            column10, column11, column12, column13, column14
        )
        // A tap on any cell opens AgreeTransContainerActivity for that row's entry. It passes the
        // wrapped bean under "data9", transactionType 25 and booleanClick false. row indexes
        // contentList2 directly, so the list must hold the rows in table order.
        tableData.setOnItemClickListener(object : TableData.OnItemClickListener<Any> {
            override fun onClick(
                column: Column<Any>?,
                value: String?,
                t: Any?,
                col: Int,
                row: Int
            ) {
                val intent =
                    Intent(this@BuyerPriceCompetitionFragment.context, AgreeTransContainerActivity::class.java)
                intent.putExtra("data9", contentList2[row].myInnovateCompeteBean)
                intent.putExtra("transactionType", 25)
                intent.putExtra("booleanClick", false)
                this@BuyerPriceCompetitionFragment.context.startActivity(intent)

            }

        })
        smartTable.tableData = tableData
    }

    /**
     * True when the pending request should replace the rows (search, pull, filter, reset, cleared
     * text) and false when it appends a page. Both the success and the failure callbacks read it,
     * so each trigger must set it before calling the presenter.
     */
    private var isRefresh = false

    /**
     * 每页显示最大的数量
     */
    private var mPageSize = 10

    /**
     * 当前页数
     */
    private var mCurrentPage = 1

    /**
     * 年份
     */
    private var orderYear = ""

    /**
     * 粮食Id
     */
    private var grainIDs = ""

    /**
     * 等级
     */
    private var orderGbgrade = ""

    /**
     * 品类
     */
    private val goodsCateGoryBeanList = mutableListOf<GoodsCateGoryBean>()
    /**
     * 弹框
     */
    private fun showScreenDialog() {
        // A new dialog is created on each open and filled with the categories from
        // getConfigTypeMapSuccess. If that call failed or has not returned yet, the list is empty.
        val screenDialog = TransacScreenDialog()
        screenDialog.setList(goodsCateGoryBeanList)
        screenDialog.setOnCommitListener(object : TransacScreenDialog.OnCommitListener {
            /**
             * 提交筛选条件
             *
             * @param levelState  等级状态
             * @param startTime   年份
             * @param grainID     粮食Id
             */
            override fun onCommit(levelState: String, startTime: String, grainID: String) {
                // Commit stores the chosen grade, year and grain id, then reloads from page 1 as a
                // refresh before closing the dialog. These stored values are what later pages,
                // searches and refreshes send.
                mCurrentPage = 1
                isRefresh = true
                orderGbgrade = levelState
                grainIDs = grainID
                orderYear = startTime
                showProgressDialog("")
                presenter.getMyInnovateCompeteList(
                    searchEdit.text.toString(),
                    grainIDs,
                    orderGbgrade,
                    orderYear,
                    mCurrentPage.toString(), mPageSize.toString()
                )
                screenDialog.dismiss()
            }

            /**
             * 重置
             */
            override fun onCancel() {
                // Reset clears the filters and starts again from page 1, replacing the rows rather
                // than adding to them.
                mCurrentPage = 1
                isRefresh = true
                orderGbgrade = ""
                grainIDs = ""
                orderYear = ""
                showProgressDialog("")
                presenter.getMyInnovateCompeteList(
                    searchEdit.text.toString(),
                    grainIDs,
                    orderGbgrade,
                    orderYear,
                    mCurrentPage.toString(), mPageSize.toString()
                )
            }
        })
        // Pre-selects the filters last committed, so reopening the dialog shows them.
        screenDialog.setLastSelectedData(orderGbgrade, orderYear, grainIDs)
        // The dialog opens only when the fragment has a fragmentManager.
        fragmentManager?.let { screenDialog.show(it, "") }
        // Clearing the keyword fires onTextChanged with blank text. That handler sends its own
        // page-1 request, without the keyword and without the progress dialog, while the dialog is
        // open.
        if (searchEdit.text.isNotBlank()) {
            searchEdit.setText("")
        }
    }

    /**
     * Replaces the cached category list used by the filter dialog; an empty list leaves the dialog
     * with no categories.
     */
    override fun getConfigTypeMapSuccess(list: List<GoodsCateGoryBean>) {
        goodsCateGoryBeanList.clear()
        goodsCateGoryBeanList.addAll(list)
    }

    /**
     * A failure is ignored, so any earlier category list stays in place.
     */
    override fun getConfigTypeMapFail(string: String) {

    }

    /**
     * Rows backing the table, each a MyInnovateCompeteBeanTable wrapping one server entry; the
     * list is cleared on a refresh and extended on a load-more.
     */
    private var contentList2 = mutableListOf<MyInnovateCompeteBeanTable>()
    /**
     * Merges one page into the table according to isRefresh. On the first load (isRefresh false,
     * no table yet) it copies the rows into contentList2 and calls initTable. A load-more adds
     * only the new page through addData. A refresh clears the list, refills it and rebuilds the
     * TableData.
     */
    override fun getMyInnovateCompeteListSuccess(list: List<MyInnovateCompeteBean>) {
        dismissProgressDialog()
        // Skips all view work, though not the progress dismissal, if the bound views were never
        // set.
        if (this::refreshLayout.isInitialized) {
            if (isRefresh) {
                contentList2.clear()
            }

            val dataList = mutableListOf<MyInnovateCompeteBeanTable>()
            list.forEach {
                // Builds the first-column text as grainTypeName, a newline, then orderQuotedid,
                // and keeps the whole bean for the other columns.
                dataList.add(MyInnovateCompeteBeanTable(it.grainTypeName + "\n" + it.orderQuotedid, it))
            }
            // Rows are copied here only when replacing or before the first build. On a plain
            // load-more they reach contentList2 through addData below, so adding them here too
            // would list them twice.
            if (isRefresh || smartTable.tableData == null) {
                contentList2.addAll(dataList)
            }
            if (smartTable.tableData == null) {
                initTable()
            } else {
                if (!isRefresh) {
                    // Appends only the new page; the table data shares contentList2, so this also adds the rows there.
                    smartTable.addData(dataList, true)
                } else {
                    initTableData()
                }
            }
            // Both calls run whichever gesture started the request, so the layout leaves its
            // refreshing or loading state either way.
            refreshLayout.finishRefresh()
            refreshLayout.finishLoadMore()
            // An empty result after a refresh shows noDataLayout instead of the table; an empty
            // load-more page leaves the earlier rows visible.
            if (contentList2.size > 0) {
                noDataLayout.visibility = View.GONE
                smartTable.visibility = View.VISIBLE
            } else {
                noDataLayout.visibility = View.VISIBLE
                smartTable.visibility = View.GONE
            }
        }
    }

    override fun getMyInnovateCompeteListFail(string: String) {
        dismissProgressDialog()
        // Rolls back the page that load-more advanced, so the next load-more retries the same
        // page; a refresh keeps page 1.
        if (!isRefresh && mCurrentPage > 1) mCurrentPage--
        if (!this::refreshLayout.isInitialized) return
        // Shows the failure message in a snackbar anchored on backIv.
        showSnackbar(backIv, string)
        refreshLayout.finishRefresh()
        refreshLayout.finishLoadMore()
    }


    /**
     * Runs after every edit of the search box. Clearing the box reloads page 1 at once. Typing
     * only sets mCurrentPage to 0 and sends nothing, so the next load-more loads page 1 as a
     * refresh, and the keyboard search action also reloads from page 1.
     */
    @OnTextChanged(value = [R.id.search_edit], callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    fun onTextChanged(s: Editable) {
        isRefresh = true
        mCurrentPage = if (s.isBlank()) 1 else 0
        if (s.isBlank()) {
            presenter.getMyInnovateCompeteList(
                searchEdit.text.toString(),
                grainIDs,
                orderGbgrade,
                orderYear,
                mCurrentPage.toString(), mPageSize.toString()
            )
        }
    }

    /**
     * Bound by ButterKnife from the layout; the list callbacks check refreshLayout with
     * isInitialized before touching these views.
     */
    @BindView(R.id.smart_table)
    lateinit var smartTable: SmartTable<MyInnovateCompeteBeanTable>

    @BindView(R.id.no_data_layout)
    lateinit var noDataLayout: LinearLayout

    @BindView(R.id.refresh_layout)
    lateinit var refreshLayout: SmartRefreshLayout

    @BindView(R.id.back_iv)
    lateinit var backIv: ImageView

    @BindView(R.id.screen_layout)
    lateinit var screenLayout: LinearLayout

    @BindView(R.id.search_edit)
    lateinit var searchEdit: EditText

    @BindView(R.id.drop_down_iv)
    lateinit var dropDownIv: ImageView

    @BindView(R.id.right_iv)
    lateinit var rightIv: ImageView
    @OnClick(R.id.back_iv, R.id.screen_layout, R.id.right_iv)
    fun onViewClicked(view: View) {
        when (view.id) {
            // Assumes the host activity is MyBuyActivity; any other host throws ClassCastException
            // here.
            R.id.back_iv -> {
                (context as MyBuyActivity).finishActivity()
            }
            R.id.screen_layout -> {
                showScreenDialog()
            }
            R.id.right_iv -> {
                // Posts EVENTBUS_GO_HOME to subscribers, then hands HomeActivity's class to
                // ActivitiesManager.finishBrforeAppointActivity.
                EventBus.getDefault().post(MessageEvent(Constants.EVENTBUS_GO_HOME))
                ActivitiesManager.getInstance().finishBrforeAppointActivity(HomeActivity::class.java)
            }
        }
    }

}
