/*
 * Shows sell-directional orders as a paged, searchable and filterable SmartTable, and opens a
 * detail screen for a tapped row. The IME search action, pull-to-refresh, load-more, the filter
 * dialog, emptying the search box and an EventBus refresh event each call
 * presenter.getListSellDirectional with a keyword, the three filter fields and the page. The
 * presenter answers through getListSellDirectional or getListSellDirectionalFail. isRefresh and
 * currentPage tell that handler whether to replace or append rows in contentList2, the list the
 * table's data is built over. The first successful response builds the columns; later ones either
 * rebuild TableData or ask the table to redraw.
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
import com.obverex.dlexchange.activity.transactionFunction.MyBuyActivity
import com.obverex.dlexchange.activity.transactionFunction.dialog.TransacScreenDialog
import com.obverex.dlexchange.activity.transactionFunction.fragment.present.SellerOrientationPresent
import com.obverex.dlexchange.activity.transactionFunction.fragment.view.SellerOrientationView
import com.obverex.dlexchange.bean.GoodsCateGoryBean
import com.obverex.dlexchange.bean.SellDirectionalBean
import com.obverex.dlexchange.bean.SellDirectionalBeanTable
import com.obverex.dlexchange.constants.Constants
import com.obverex.dlexchange.core.bean.MessageEvent
import com.obverex.dlexchange.core.managers.ActivitiesManager
import com.obverex.dlexchange.core.utils.DisplayHelper
import com.scwang.smartrefresh.layout.SmartRefreshLayout

import java.math.BigDecimal

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * @Description 卖方定向
 */
class SellerOrientationFragment : BaseFragment<SellerOrientationView, SellerOrientationPresent>(), SellerOrientationView {

    /**
     * 返回
     */
    @BindView(R.id.back_iv)
    lateinit var backIv: ImageView

    /**
     * 右侧Iv
     */
    @BindView(R.id.right_iv)
    lateinit var rightIv: ImageView

    /**
     * 搜索
     */
    @BindView(R.id.search_edit)
    lateinit var searchEdit: EditText

    /**
     * 刷新
     */
    @BindView(R.id.refresh_layout)
    lateinit var refreshLayout: SmartRefreshLayout

    /**
     * 表格
     */
    @BindView(R.id.smart_table)
    lateinit var smartTable: SmartTable<SellDirectionalBeanTable>

    /**
     * Shown in place of the table whenever contentList2 is empty after a response.
     */
    @BindView(R.id.no_data_layout)
    lateinit var noDataLayout: LinearLayout

    /**
     * Click target that opens the filter dialog through onViewClicked.
     */
    @BindView(R.id.screen_layout)
    lateinit var screenLayout: LinearLayout

    @BindView(R.id.drop_down_iv)
    lateinit var dropDownIv: ImageView

    /**
     * 商品类别集合
     */
    private val goodsCateGoryBeanList: MutableList<GoodsCateGoryBean> = mutableListOf()

    /**
     * 表格内容列表
     */
    private var contentList2: MutableList<SellDirectionalBeanTable> = mutableListOf()

    /**
     * 是否刷新
     */
    private var isRefresh = false

    /**
     * 页码
     */
    private var currentPage = 1

    /**
     * 当前列表对应的搜索词
     */
    private var searchKey = ""

    /**
     * 每页总数
     */
    private var pageSize = 10

    /**
     * 年份
     */
    private var orderYear = ""

    /**
     * 品种
     */
    private var grainIDs = ""

    /**
     * 等级
     */
    private var orderGbgrade = ""

    /**
     * Every column is assigned only in initTable, which runs on the first successful list
     * response. initTableData reads all of them, so it must not run before initTable has assigned
     * them.
     */
    private lateinit var column10: Column<BigDecimal>
    private lateinit var column12: Column<String>

    /**
     * The only column marked fixed, so it stays in view while the table scrolls sideways.
     */
    private var column1: Column<String>? = null
    private lateinit var column2: Column<String>
    private lateinit var column3: Column<String>
    private lateinit var column4: Column<String>
    private lateinit var column5: Column<String>
    private lateinit var column6: Column<BigDecimal>
    private lateinit var column7: Column<BigDecimal>
    private lateinit var column8: Column<String>
    private lateinit var column9: Column<BigDecimal>

    override fun createPresenter(): SellerOrientationPresent {
        return SellerOrientationPresent()
    }

    override fun getContentViewId(): Int {
        return R.layout.fragment_seller_orientation
    }

    /**
     * Wires the search, refresh and load-more triggers, then loads the category list for the
     * filter dialog and the first page.
     */
    override fun init() {
        // Each trigger restarts at page 1 and stores the box text in searchKey, so later load-more
        // pages use the same keyword even if the box changes meanwhile.
        searchEdit.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                isRefresh = true
                currentPage = 1
                searchKey = searchEdit.text.toString()
                showProgressDialog("")
                presenter.getListSellDirectional(searchEdit.text.toString(), grainIDs,
                    orderGbgrade, orderYear, currentPage.toString(), pageSize.toString())
            }
            // Returning false leaves the editor action unconsumed, so the editor's default
            // handling still runs.
            false
        }
        // Reuses searchKey rather than the live box text, so appended pages match the rows already
        // shown.
        refreshLayout.setOnLoadMoreListener {
            isRefresh = false
            // Moves to the next page before the request. The page number is rolled back if the
            // request fails.
            currentPage += 1
            presenter.getListSellDirectional(searchKey, grainIDs,
                orderGbgrade, orderYear, currentPage.toString(), pageSize.toString())
        }
        // Unlike the search action, this path opens no progress dialog, because the refresh header
        // already shows activity.
        refreshLayout.setOnRefreshListener {
            isRefresh = true
            currentPage = 1
            searchKey = searchEdit.text.toString()
            presenter.getListSellDirectional(searchEdit.text.toString(), grainIDs,
                orderGbgrade, orderYear, currentPage.toString(), pageSize.toString())
        }
        // Needed for onEventBusData to receive events. It is paired with the unregister in
        // onDestroy.
        EventBus.getDefault().register(this)
        showProgressDialog("")
        // The response is only stored. It is read when the filter dialog is next opened.
        presenter.getConfigTypeMap()
        presenter.getListSellDirectional(searchEdit.text.toString(), grainIDs,
            orderGbgrade, orderYear, currentPage.toString(), pageSize.toString())
    }

    override fun initNetData() {
    }

    override fun createView(): SellerOrientationView {
        return this
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Builds the cell formats and columns, binds the data through initTableData, then applies
     * fonts, padding, the fixed title and column, and row striping.
     */
    private fun initTable() {
        val format1: IFormat<String> = object : IFormat<String> {
            override fun format(t: String?): String {
                if (t == null) return ""
                // The first-column text is built as name, newline, then ID-market, so this keeps
                // the text before the first dash. For example "Wheat\n57-3" shows as "Wheat\n57".
                return t.split("-")[0]
            }
        }
        val format3: IFormat<BigDecimal> = object : IFormat<BigDecimal> {
            override fun format(t: BigDecimal?): String {
                if (t == null) return ""
                // Drops trailing zeros without scientific notation. For example 1200.500 shows as
                // "1200.5" and 1000.00 shows as "1000".
                return t.stripTrailingZeros().toPlainString()
            }
        }

        // Sets a square 15dp icon with 3dp padding for the text-and-image format.
        val dp2px = DensityUtils.dp2px(context!!, 15F)
        val format4: TextImageDrawFormat<String> = object :
            TextImageDrawFormat<String>(dp2px, dp2px, 0, DensityUtils.dp2px(context!!, 3F)) {
            override fun getContext(): Context? {
                return this@SellerOrientationFragment.context
            }

            private val size = dp2px

            // Reads the part after the dash in the composite first-column value. "…-1" maps to
            // ic_4 and "…-3" to ic_2. A missing dash, a null value or any other suffix gives -1.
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
        }

        // Colours the text by its sign prefix: "+" uses fourth_color, "-" uses green_5, anything
        // else uses the normal text colour. The text is drawn centred in the cell.
        val format5: TextDrawFormat<String> = object : TextDrawFormat<String>() {
            override fun draw(c: Canvas?, rect: Rect?, cellInfo: CellInfo<String>?,
                              config: TableConfig?) {
                val paint = Paint()
                when {
                    cellInfo?.data?.startsWith("+") == true -> paint.color =
                        ContextCompat.getColor(context!!, R.color.fourth_color)
                    cellInfo?.data?.startsWith("-") == true -> paint.color =
                        ContextCompat.getColor(context!!, R.color.green_5)
                    else -> paint.color = ContextCompat.getColor(context!!,
                        R.color.register_text_color)
                }
                paint.flags = Paint.ANTI_ALIAS_FLAG
                paint.textSize = DisplayHelper.dp2px(context!!, 15).toFloat()
                paint.textAlign = Paint.Align.CENTER
                DrawUtils.drawSingleText(c, paint, rect, cellInfo!!.value)
            }
        }

        // The first column reads the wrapper's composite string. The other columns use dotted
        // field names that reach into the wrapped SellDirectionalBean.
        column1 = Column<String>("品类", "firstColumn", format1)
        column2 = Column<String>("品种", "sellDirectionalBean.grainVarietyName")
        column3 = Column<String>("等级", "sellDirectionalBean.orderGbgrade")
        column4 = Column<String>("年份", "sellDirectionalBean.orderYear")
        column5 = Column<String>("实际存粮地点", "sellDirectionalBean.depotName")
        column6 = Column<BigDecimal>("出售数量(吨)", "sellDirectionalBean.orderNumber", format3)
        column7 = Column<BigDecimal>("挂拍价(元/吨)", "sellDirectionalBean.orderQuotedprice", format3)
        column8 = Column<String>("交易商", "sellDirectionalBean.userName")
        column9 = Column<BigDecimal>("定向价格(元/吨)",
            "sellDirectionalBean.apartMaxprice", format3)
        column10 = Column<BigDecimal>("定向数量(吨)", "sellDirectionalBean.apartMaxton", format3)
        column12 = Column<String>("最后交易日", "sellDirectionalBean.orderEnddate")

        // Runs after every column is assigned, because TableData takes them all.
        initTableData()
        smartTable.config.contentStyle =
            FontStyle(DisplayHelper.dp2px(context!!, 15),
                ContextCompat.getColor(context!!, R.color.register_text_color))
        smartTable.config.columnTitleStyle =
            FontStyle(DisplayHelper.dp2px(context!!, 16),
                ContextCompat.getColor(context!!, R.color.gray_2))
        smartTable.config.verticalPadding = DisplayHelper.dp2px(context!!, 5)
        smartTable.config.columnTitleVerticalPadding = DisplayHelper.dp2px(context!!, 8)
        smartTable.config.isFixedTitle = true
        column1?.isFixed = true
        smartTable.config.isShowXSequence = false
        smartTable.config.isShowYSequence = false
        smartTable.config.isShowTableTitle = false
        smartTable.config.columnTitleBackground =
            BaseBackgroundFormat(ContextCompat.getColor(context!!, R.color.gray_13))
        smartTable.config.contentCellBackgroundFormat =
            object : ICellBackgroundFormat<CellInfo<Any>> {
                override fun getTextColor(t: CellInfo<Any>?): Int {
                    return 0
                }

                // Rows whose index is odd get a gray_13 fill. Even rows keep the table's default
                // background.
                override fun drawBackground(canvas: Canvas?, rect: Rect?,
                                            t: CellInfo<Any>?, paint: Paint?) {
                    // odd rows get a striped background
                    if (t?.row?.rem(2) == 1) {
                        paint?.color = ContextCompat.getColor(context!!, R.color.gray_13)
                        // Falls back to a new Rect or Paint if the library passes null.
                        canvas?.drawRect(rect ?: Rect(), paint ?: Paint())
                    }
                }
            }
    }

    /**
     * Builds a fresh TableData over contentList2 and installs it. A refresh calls this again so
     * the table re-binds to the cleared list.
     */
    private fun initTableData() {
        val data = TableData("", contentList2, column1, column2, column3, column4,
            column5, column6, column7, column8, column9, column10, column12)
        // A tap opens AgreeTransContainerActivity with transactionType 11 and the tapped row's
        // bean passed as a Parcelable.
        data.setOnItemClickListener {
                _: Column<*>, _: String, _: Any, _: Int, row: Int ->
            val intent = Intent(context, AgreeTransContainerActivity::class.java)
            intent.putExtra("transactionType", 11)
            // The row index points into contentList2. That list is the same one passed to
            // TableData and extended in place before the table is told, so each row maps to its
            // own bean.
            intent.putExtra("data4", contentList2[row].sellDirectionalBean as Parcelable)
            context!!.startActivity(intent)
        }

        smartTable.tableData = data
    }

    /**
     * Hands the dialog the category list and the last filter choices, so it reopens showing the
     * current filters.
     */
    private fun showScreenDialog() {
        val dialog = TransacScreenDialog()
        dialog.setList(goodsCateGoryBeanList)
        dialog.setOnCommitListener(object : TransacScreenDialog.OnCommitListener {
            override fun onCommit(levelState: String,
                                  startTime: String, grainID: String) {
                // Commit applies the chosen grade, year and grain ID and reloads from page 1.
                // Cancel clears all three filters and reloads.
                currentPage = 1
                isRefresh = true
                orderGbgrade = levelState
                grainIDs = grainID
                orderYear = startTime
                showProgressDialog("")
                presenter.getListSellDirectional(searchEdit.text.toString(), grainIDs,
                    orderGbgrade, orderYear, currentPage.toString(), pageSize.toString())
                dialog.dismiss()
            }

            override fun onCancel() {
                currentPage = 1
                isRefresh = true
                orderGbgrade = ""
                grainIDs = ""
                orderYear = ""
                showProgressDialog("")
                presenter.getListSellDirectional(searchEdit.text.toString(), grainIDs,
                    orderGbgrade, orderYear, currentPage.toString(), pageSize.toString())
            }
        })
        dialog.setLastSelectedData(orderGbgrade, orderYear, grainIDs)
        fragmentManager?.let { dialog.show(it, "") }
        // Emptying a non-blank box fires onTextChanged, which sends its own page-1 request.
        // Opening the filter with a keyword therefore also reloads the list without that keyword.
        if (searchEdit.text.isNotBlank()) {
            searchEdit.setText("")
        }
    }

    /**
     * Replaces the list wholesale, so repeated loads never duplicate categories.
     */
    override fun getConfigTypeMapSuccess(list: List<GoodsCateGoryBean>) {
        goodsCateGoryBeanList.clear()
        goodsCateGoryBeanList.addAll(list)
    }

    override fun getConfigTypeMapFail(string: String) {
    }

    /**
     * Shared result handler for every list request. isRefresh decides whether the new page
     * replaces or extends contentList2.
     */
    override fun getListSellDirectional(list: List<SellDirectionalBean>) {
        dismissProgressDialog()
        // views may already be gone when the response arrives
        if (this::refreshLayout.isInitialized) {
            if (isRefresh) {
                contentList2.clear()
            }
            val list1: MutableList<SellDirectionalBeanTable> = mutableListOf()
            for (bean in list) {
                // Wraps each bean with its composite first-column text. For example grainTypeName
                // "Wheat", orderQuotedID 57 and orderTradmarket 3 give "Wheat\n57-3". format1
                // shows the part before the dash, and getResourceID reads the suffix after it.
                list1.add(SellDirectionalBeanTable("${bean.grainTypeName}\n${bean.orderQuotedID}-${bean.orderTradmarket}", bean))
            }
            contentList2.addAll(list1)

            // The first response builds the columns and formats. After that, a refresh rebuilds
            // TableData over the cleared list, while load-more has the table re-read contentList2,
            // which already holds the new rows.
            if (smartTable.tableData == null) {
                initTable()
            } else {
                if (!isRefresh) {
                    smartTable.notifyDataChanged()
                } else {
                    initTableData()
                }
            }
            // Both indicators are finished because this one handler serves refresh, load-more and
            // the other request paths alike.
            refreshLayout.finishRefresh()
            refreshLayout.finishLoadMore()

            // An empty refresh shows the no-data layout. A load-more that returns nothing keeps
            // the table visible, because the earlier rows remain in contentList2.
            if (contentList2.size > 0) {
                noDataLayout.visibility = View.GONE
                smartTable.visibility = View.VISIBLE
            } else {
                noDataLayout.visibility = View.VISIBLE
                smartTable.visibility = View.GONE
            }
        }
    }

    override fun getListSellDirectionalFail(string: String) {
        dismissProgressDialog()
        // Only a failed load-more is rolled back. For example, if page 3 fails, currentPage
        // returns to 2, so the next load-more asks for page 3 again. A refresh already sits at
        // page 1.
        if (!isRefresh && currentPage > 1) {
            currentPage -= 1
        }
        // The snackbar and indicators are touched only while the views still exist.
        if (this::refreshLayout.isInitialized) {
            showSnackbar(backIv, string)
            refreshLayout.finishRefresh()
            refreshLayout.finishLoadMore()
        }
    }

    @OnClick(R.id.back_iv, R.id.right_iv, R.id.screen_layout)
    fun onViewClicked(view: View) {
        when (view.id) {
            // The cast requires the fragment to be hosted by MyBuyActivity.
            R.id.back_iv -> {
                (context as MyBuyActivity).finishActivity()
            }
            R.id.right_iv -> {
                // Posts the go-home event before asking ActivitiesManager to finish activities
                // with HomeActivity as the target.
                EventBus.getDefault().post(MessageEvent(Constants.EVENTBUS_GO_HOME))
                ActivitiesManager.getInstance().finishBrforeAppointActivity(HomeActivity::class.java)
            }
            R.id.screen_layout -> showScreenDialog()
        }
    }

    /**
     * Runs after every edit but acts only when the text is blank. Typing alone never searches;
     * clearing the box reloads page 1 with an empty keyword.
     */
    @OnTextChanged(R.id.search_edit, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    fun onTextChanged(s: Editable) {
        if (s.isBlank()) {
            isRefresh = true
            currentPage = 1
            searchKey = searchEdit.text.toString()
            presenter.getListSellDirectional(searchEdit.text.toString(), grainIDs,
                orderGbgrade, orderYear, currentPage.toString(), pageSize.toString())
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventBusData(messageEvent: MessageEvent) {
        when (messageEvent.code) {
            // autoRefresh triggers the refresh listener set in init, which reloads page 1. Any
            // other event code is ignored.
            Constants.EVENTBUS_REFRESH_LIST_7 -> refreshLayout.autoRefresh()
        }
    }

}
