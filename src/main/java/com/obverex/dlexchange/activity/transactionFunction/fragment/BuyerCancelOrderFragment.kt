/*
 * Lists the orders returned by the presenter's getMyRecedeList in a SmartTable, with search,
 * filtering and paging, and acts as the view the presenter reports back to. initNetData asks for
 * the category list used by the filter dialog and for the first page. Searching, pull-to-refresh,
 * the filter dialog and clearing the search box all request page 1 again, while load-more asks for
 * the next page. Each request sends the shared search text, the three filter fields and
 * currentPage. getMyRecedeListSuccess reads isRefresh to decide whether to clear contentList2
 * before appending. The table is built once on the first success, then either rebuilt over the
 * same list or only notified that rows were appended.
 */
package com.obverex.dlexchange.activity.transactionFunction.fragment

import android.content.Context
import android.content.Intent
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.text.Editable
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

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
import com.obverex.dlexchange.activity.base.BaseFragment
import com.obverex.dlexchange.activity.home.HomeActivity
import com.obverex.dlexchange.activity.transactionFunction.MyBuyActivity
import com.obverex.dlexchange.activity.transactionFunction.dialog.TransacScreenDialog
import com.obverex.dlexchange.activity.transactionFunction.fragment.present.BuyerCancelOrderPresent
import com.obverex.dlexchange.activity.transactionFunction.fragment.view.BuyerCancelOrderView
import com.obverex.dlexchange.bean.GoodsCateGoryBean
import com.obverex.dlexchange.bean.MyRecedeBean
import com.obverex.dlexchange.bean.MyRecedeBeanTable
import com.obverex.dlexchange.constants.Constants
import com.obverex.dlexchange.core.bean.MessageEvent
import com.obverex.dlexchange.core.managers.ActivitiesManager
import com.obverex.dlexchange.core.utils.DisplayHelper
import com.scwang.smartrefresh.layout.SmartRefreshLayout

import java.math.BigDecimal

import org.greenrobot.eventbus.EventBus

/**
 * Acts as its own BuyerCancelOrderView, so the presenter's success and fail callbacks below work
 * on the fields of this instance.
 */
class BuyerCancelOrderFragment : BaseFragment<BuyerCancelOrderView, BuyerCancelOrderPresent>(),
    BuyerCancelOrderView {


    /**
     * 点击返回按钮
     */
    @BindView(R.id.back_iv)
    lateinit var backIv: ImageView

    /**
     * 向下的图标
     */
    @BindView(R.id.drop_down_iv)
    lateinit var dropDownIv: ImageView

    /**
     * 筛选布局
     */
    @BindView(R.id.screen_layout)
    lateinit var screenLayout: LinearLayout

    /**
     * 右边的首页图标
     */
    @BindView(R.id.right_iv)
    lateinit var rightIv: ImageView

    /**
     * 刷新页面
     */
    @BindView(R.id.refresh_layout)
    lateinit var refreshLayout: SmartRefreshLayout

    /**
     * 搜索框
     */
    @BindView(R.id.search_edit)
    lateinit var searchEdit: EditText

    /**
     * 表格
     */
    @BindView(R.id.smart_table)
    lateinit var smartTable: SmartTable<MyRecedeBeanTable>

    /**
     * 一个品类对应一个品种的集合
     */
    private val goodsCateGoryBeanList: MutableList<GoodsCateGoryBean> = mutableListOf()

    /**
     * All thirteen columns are assigned only in initTable, so initTableData must not run before
     * initTable has run once.
     */
    private var column1: Column<String>? = null
    private lateinit var column2: Column<String>
    private lateinit var column3: Column<BigDecimal>
    private lateinit var column4: Column<BigDecimal>
    private lateinit var column5: Column<BigDecimal>
    private lateinit var column6: Column<BigDecimal>
    private lateinit var column7: Column<BigDecimal>
    private lateinit var column8: Column<String>
    private lateinit var column9: Column<String>
    private lateinit var column10: Column<String>
    private lateinit var column11: Column<String>
    private lateinit var column12: Column<String>
    private lateinit var column13: Column<String>
    /**
     * The single list behind the table: initTableData hands this same instance to TableData, so
     * appended rows show after notifyDataChanged, and the click handler indexes into it by row.
     */
    private var contentList2: MutableList<MyRecedeBeanTable> = mutableListOf()

    /**
     * 1-based page number sent to the server; 0 is a marker that onTextChanged sets for typed
     * search text that has not been sent.
     */
    private var currentPage: Int = 1
    private var pageSize: Int = 10
    /**
     * Read by getMyRecedeListSuccess: true clears contentList2 before appending, false appends a
     * further page to what is already shown.
     */
    private var isRefresh: Boolean = false

    /**
     * The three filters start empty, are set when the filter dialog commits and are reset to empty
     * when it is cancelled; each request sends them as they stand.
     */
    private var orderYear: String = ""

    private var grainIDs: String = ""

    private var orderGbgrade: String = ""

    /**
     * 没有数据的布局
     */
    @BindView(R.id.no_data_layout)
    lateinit var noDataLayout: LinearLayout

    override fun init() {

        // The keyboard's search action restarts from page 1 with the typed text and the current
        // filters, and shows the progress dialog.
        searchEdit.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {

                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    isRefresh = true
                    currentPage = 1
                    showProgressDialog("")
                    presenter.getMyRecedeList(
                        searchEdit.text.toString(),
                        grainIDs,
                        orderGbgrade,
                        orderYear,
                        currentPage.toString(),
                        pageSize.toString()
                    )
                }
                // Returning false leaves the action unconsumed, so the view's default handling
                // still runs.
                return false
            }

        })

        refreshLayout.setOnLoadMoreListener {

            // Page 0 marks an edited query that was never sent, so it loads page 1 as a refresh.
            isRefresh = currentPage == 0
            // Example: after pages 1 and 2 have loaded, currentPage is 2, so this asks for page 3
            // with isRefresh false; if that fails, getMyRecedeListFail steps it back to 2.
            currentPage += 1
            presenter.getMyRecedeList(
                searchEdit.text.toString(),
                grainIDs,
                orderGbgrade,
                orderYear,
                currentPage.toString(),
                pageSize.toString()
            )

        }

        // Pull-to-refresh keeps the search text and filters, but reloads from page 1 and replaces
        // the list.
        refreshLayout.setOnRefreshListener {

            isRefresh = true
            currentPage = 1
            presenter.getMyRecedeList(
                searchEdit.text.toString(),
                grainIDs,
                orderGbgrade,
                orderYear,
                currentPage.toString(),
                pageSize.toString()
            )

        }


    }

    /**
     * First load: currentPage is still 1 and isRefresh is false, which works because contentList2
     * starts empty; the first success then builds the table through initTable.
     */
    override fun initNetData() {
        presenter.getConfigTypeMap()

        presenter.getMyRecedeList(
            searchEdit.text.toString(),
            grainIDs,
            orderGbgrade,
            orderYear,
            currentPage.toString(),
            pageSize.toString()
        )
    }

    override fun createView(): BuyerCancelOrderView = this

    override fun createPresenter(): BuyerCancelOrderPresent = BuyerCancelOrderPresent()


    override fun getContentViewId(): Int = R.layout.fragment_buy_cancel_order


    /**
     * 初始化表格
     */
    private fun initTable() {


        // Cuts the first-column text at its first "-". Example: "Wheat\nA12-3" is shown as
        // "Wheat\nA12", dropping the trade-market code that getMyRecedeListSuccess puts after the
        // dash.
        val format1 = object : IFormat<String> {
            override fun format(t: String?): String {
                return if (t == null) {
                    ""
                }else{
                    t.split("-")[0]
                }

            }
        }

        // Null shows "--". Otherwise trailing zeros are removed, and toPlainString avoids exponent
        // form, so 12.500 shows "12.5" and 100.00 shows "100" rather than "1E+2".
        val format4 = object : IFormat<BigDecimal> {
            override fun format(t: BigDecimal?): String {
                return if (t == null) {
                    "--"
                } else {
                    t.stripTrailingZeros().toPlainString()
                }
            }
        }


        val format5 = object : IFormat<String> {
            override fun format(t: String?): String {
                return if (t == null) {
                    "--"
                } else {
                    // Maps the trade-market code to a label: 1, 2 and 3 all give the same label, 4
                    // and 5 each have their own, and any other code shows "--".
                    when (t) {
                        "1" -> "协议交易"
                        "2" -> "协议交易"
                        "3" -> "协议交易"
                        "4" -> "创新竞价"
                        "5" -> "竞价交易"
                        else -> "--"
                    }
                }
            }

        }

        val size = DensityUtils.dp2px(context, 15F)
        val format6 = object : TextImageDrawFormat<String>(
            size,
            size, 0, DensityUtils.dp2px(context, 3F)

        ) {
            // Picks the first-column icon from the code after the dash. For "Wheat\nA12-3" the
            // split gives type "3" and R.mipmap.ic_2, and "1" gives R.mipmap.ic_4. A null value, a
            // text with no dash, or any other code returns -1.
            override fun getResourceID(t: String?, value: String?, position: Int): Int {
                if (t == null) {
                    return -1
                }
                val split = t.split("-")

                //说明没有拿到竞价拍卖的类型字段
                if (split.size < 2) {
                    return -1
                }

                //获取竞拍类型
                val type = split[1]
                return when (type) {

                    "1"-> R.mipmap.ic_4
                    "3" -> R.mipmap.ic_2
                    else -> -1
                }
            }

            // Supplies the fragment's context, which is nullable while the fragment is not
            // attached.
            override fun getContext(): Context? {
                return this@BuyerCancelOrderFragment.context
            }

        }


        val format7 = object : TextDrawFormat<String>() {
            override fun draw(
                c: Canvas?,
                rect: Rect?,
                cellInfo: CellInfo<String>?,
                config: TableConfig?
            ) {
                val paint = Paint()

                if (cellInfo!!.data != null && cellInfo.data.startsWith("+")) {
                    paint.color = ContextCompat.getColor(context!!, R.color.fourth_color)
                } else if (cellInfo.data != null && cellInfo.data.startsWith("-")) {
                    paint.color = ContextCompat.getColor(context!!, R.color.green_5)
                } else {
                    paint.color = ContextCompat.getColor(context!!, R.color.register_text_color)
                }
                paint.flags = Paint.ANTI_ALIAS_FLAG
                paint.textSize = DisplayHelper.dp2px(context, 15).toFloat()
                paint.textAlign = Paint.Align.CENTER
                DrawUtils.drawSingleText(c, paint, rect, cellInfo.value)
            }
        }


        // Column1 reads firstColumn and combines format1's text with format6's icon. The other
        // columns name dotted paths from MyRecedeBeanTable into its myRecedeBean.
        column1 = Column<String>("品类", "firstColumn", format1,format6)
        column2 = Column<String>("品种", "myRecedeBean.grainVariety")
        column3 = Column<BigDecimal>("出售数量(吨)", "myRecedeBean.orderNumber", format4)
        column4 = Column<BigDecimal>("挂拍价(元/吨)", "myRecedeBean.orderQuotedprice", format4)
        column5 = Column<BigDecimal>("剩余数量(吨)", "myRecedeBean.orderRestNumber", format4)
        column6 = Column<BigDecimal>("委托价(元/吨)", "myRecedeBean.apartMaxprice", format4)
        column7 = Column<BigDecimal>("委托数量(吨)", "myRecedeBean.apartMaxton", format4)
        column8 = Column<String>("交易市场", "myRecedeBean.orderTradmarket", format5)
        column9 = Column<String>("等级", "myRecedeBean.orderGbgrade")
        column10 = Column<String>("年份", "myRecedeBean.orderYear")
        column11 = Column<String>("交易商", "myRecedeBean.userName")
        column12 = Column<String>("实际存粮地点", "myRecedeBean.depotName")
        column13 = Column<String>("最后交易日", "myRecedeBean.orderEnddate")



        initTableData()

        smartTable.config.contentStyle = FontStyle(
            DisplayHelper.dp2px(context, 15),
            ContextCompat.getColor(context!!, R.color.register_text_color)
        )
        smartTable.config.columnTitleStyle = FontStyle(
            DisplayHelper.dp2px(context, 16),
            ContextCompat.getColor(context!!, R.color.gray_2)
        )
        smartTable.config.verticalPadding = DisplayHelper.dp2px(context, 5)

        smartTable.config.columnTitleVerticalPadding = DisplayHelper.dp2px(context, 8)
        smartTable.config.isFixedTitle = true

        // Fixing the first column keeps the category in view while the wide table is scrolled
        // sideways.
        column1?.isFixed = true
        //拿掉横坐标
        smartTable.config.isShowXSequence = false
        //拿掉纵坐标
        smartTable.config.isShowYSequence = false
        smartTable.config.isShowTableTitle = false
        smartTable.config.columnTitleBackground =
            BaseBackgroundFormat(ContextCompat.getColor(context!!, R.color.gray_13))

        smartTable.config.contentCellBackgroundFormat =
            object : ICellBackgroundFormat<CellInfo<Any>> {
                override fun drawBackground(
                    canvas: Canvas?,
                    rect: Rect?,
                    cell: CellInfo<Any>?,
                    paint: Paint?
                ) {

                    // Stripes the rows: rows 1, 3, 5 and so on get the gray_13 fill, while rows 0,
                    // 2, 4 draw nothing here.
                    if (cell != null && cell.row % 2 == 1) {
                        paint?.color = ContextCompat.getColor(context!!, R.color.gray_13)
                        canvas?.drawRect(rect ?: Rect(), paint ?: Paint())
                    }

                }

                override fun getTextColor(t: CellInfo<Any>?): Int {
                    return 0
                }


            }




    }

    private fun initTableData() {
        // Wraps contentList2 with the thirteen columns in display order; a refresh calls this
        // again so the table starts over from the cleared list.
        val data =
            TableData<MyRecedeBeanTable>(
                "",
                contentList2,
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
                column13

            )

        data.setOnItemClickListener(object : TableData.OnItemClickListener<Any> {
            override fun onClick(
                column: Column<Any>?,
                value: String?,
                t: Any?,
                col: Int,
                row: Int
            ) {
                // The row indexes contentList2 directly, which holds because the table's rows are
                // that list in order. A null myRecedeBean puts a null orderID extra.
                val intent = Intent(context, InTransactionDetailActivity::class.java)
                val myRecedeBean = contentList2[row].myRecedeBean
                intent.putExtra("orderID", myRecedeBean?.orderID)
                context!!.startActivity(intent)
            }

        })
        smartTable.tableData = data
    }


    @OnClick(
        R.id.back_iv,
        R.id.right_iv,
        R.id.screen_layout
    )
    fun onViewClicked(view: View) {
        when (view.id) {
            R.id.screen_layout -> {
                //显示筛选页面
                showScreenDialog()
            }

            // The cast requires the host activity to be MyBuyActivity; any other host throws
            // ClassCastException.
            R.id.back_iv -> {
                (context as MyBuyActivity).finishActivity()
            }

            R.id.right_iv -> {
                // Posts the go-home event first, then calls ActivitiesManager with HomeActivity as
                // the target.
                EventBus.getDefault().post(MessageEvent(Constants.EVENTBUS_GO_HOME))
                ActivitiesManager.getInstance().finishBrforeAppointActivity(HomeActivity::class.java)
            }


        }
    }

    /**
     * 显示交易筛选页面
     */
    private fun showScreenDialog() {
        // A new dialog is created on each open and seeded with the categories from
        // getConfigTypeMapSuccess; until that succeeds, the list is empty.
        val transacScreenDialog = TransacScreenDialog()
        transacScreenDialog.setList(goodsCateGoryBeanList)
        transacScreenDialog.setOnCommitListener(object :
            TransacScreenDialog.OnCommitListener {
            // Commit stores the chosen grade, year and category IDs, and reloads from page 1; this
            // handler dismisses the dialog after sending the request.
            override fun onCommit(levelState: String, startTime: String, grainID: String) {

                currentPage = 1
                isRefresh = true
                orderGbgrade = levelState
                grainIDs = grainID
                orderYear = startTime

                showProgressDialog("")
                presenter.getMyRecedeList(
                    searchEdit.text.toString(),
                    grainIDs,
                    orderGbgrade,
                    orderYear,
                    currentPage.toString(),
                    pageSize.toString()
                )

                transacScreenDialog.dismiss()
            }

            // Cancel clears all three filters and reloads with the current search text. It starts
            // again from page 1 and replaces the list on success.
            override fun onCancel() {
                currentPage = 1
                isRefresh = true
                orderGbgrade = ""
                grainIDs = ""
                orderYear = ""
                showProgressDialog("")
                presenter.getMyRecedeList(
                    searchEdit.text.toString(),
                    grainIDs,
                    orderGbgrade,
                    orderYear,
                    currentPage.toString(),
                    pageSize.toString()
                )


            }

        })
        // Pre-fills the dialog with the filters now applied, so reopening it shows the previous
        // choice.
        transacScreenDialog.setLastSelectedData(orderGbgrade, orderYear, grainIDs)
        fragmentManager?.let { transacScreenDialog.show(it, "") }
        // Clearing a non-blank search box fires onTextChanged with blank text, which at once
        // reloads page 1 with the current filters. The check skips this when the box is already
        // blank.
        val text = searchEdit.text
        if (!text.isBlank()) {
            searchEdit.setText("")
        }
    }

    /**
     * A failed category load keeps whatever list was loaded before, so the filter dialog can still
     * open with it.
     */
    override fun getConfigTypeMapFail(string: String) {

    }

    override fun getConfigTypeMapSuccess(list: List<GoodsCateGoryBean>) {
        // Replaces rather than appends, so repeated loads leave no duplicate categories.
        goodsCateGoryBeanList.clear()
        goodsCateGoryBeanList.addAll(list)
    }


    override fun getMyRecedeListSuccess(list: List<MyRecedeBean>) {
        dismissProgressDialog()

        if (refreshLayout == null) {
            return
        }

        if (isRefresh) {
            contentList2.clear()
        }

        val tempList = mutableListOf<MyRecedeBeanTable>()
        // Each bean is wrapped with a firstColumn string of grainName, a newline, orderQuotedid,
        // "-" and orderTradmarket, which format1 and format6 split apart again.
        list.forEachIndexed { _, recedeBean ->
            tempList.add(
                MyRecedeBeanTable(
                    "${recedeBean.grainName}\n${recedeBean.orderQuotedid}-${recedeBean.orderTradmarket}",
                    recedeBean
                )
            )
        }
        contentList2.addAll(tempList)

        // tableData is null only before the first success, so initTable builds the columns and
        // styling just once.
        if (smartTable.tableData == null) {
            initTable()
        } else {
            // A load-more has the table re-read contentList2, which already holds the new page. A
            // refresh rebuilds the table data over the cleared list, so the row indexes restart
            // from 0.
            if (!isRefresh) {
                smartTable.notifyDataChanged()
            } else {
                initTableData()
            }
        }

        // Both are finished whichever gesture started the request.
        refreshLayout.finishRefresh()
        refreshLayout.finishLoadMore()

        // An empty list after a refresh or the first load hides the table and shows noDataLayout.
        // A load-more that returns nothing keeps the earlier rows visible.
        if (contentList2.size > 0) {
            noDataLayout.visibility = View.GONE
            smartTable.visibility = View.VISIBLE
        } else {
            noDataLayout.visibility = View.VISIBLE
            smartTable.visibility = View.GONE
        }

    }

    override fun getMyRecedeListFail(string: String) {
        dismissProgressDialog()
        // Undoes the page step of a failed load-more, so the next load-more retries the same page;
        // refreshes and page 1 are left unchanged. Example: a failed request for page 3 puts
        // currentPage back to 2.
        if (!isRefresh && currentPage > 1) currentPage--
        if (!this::refreshLayout.isInitialized) {
            return
        }


        showSnackbar(backIv, string)
        refreshLayout.finishRefresh()
        refreshLayout.finishLoadMore()
    }

    @OnTextChanged(
        R.id.search_edit,
        callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED
    )
    /**
     * Runs after each edit. Blank text reloads page 1 at once. Non-blank text only sets page 0
     * with isRefresh true, so the search action or a load-more sends it. Example: after typing
     * "ab", currentPage is 0, and a load-more then requests page 1 as a refresh.
     */
    fun onTextChanged(s: Editable) {
        isRefresh = true
        currentPage = if (s.isBlank()) 1 else 0
        if (s.isBlank()) {
            presenter.getMyRecedeList(
                searchEdit.text.toString(),
                grainIDs,
                orderGbgrade,
                orderYear,
                currentPage.toString(),
                pageSize.toString()
            )
        }

    }

}
