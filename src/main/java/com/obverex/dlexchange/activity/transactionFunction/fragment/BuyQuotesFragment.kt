/*
 * Shows the user's own quotes as a paged, searchable and filterable table. The presenter fetches
 * pages through getMyQuotePriceList, and the results come back to getMyQuotePriceListSuccess or
 * getMyQuotePriceListFail. The success callback merges each page into contentList2 and builds or
 * updates the SmartTable. Search text, filter values and currentPage are shared by the search box,
 * the pull-to-refresh, load-more, filter-dialog and text-change handlers, so each handler resets
 * or advances them before requesting data. Tapping a row opens AgreeTransContainerActivity with
 * the row's bean, and an EventBus event can force a refresh.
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
import com.obverex.dlexchange.activity.transactionFunction.fragment.present.BuyQuotesPresent
import com.obverex.dlexchange.activity.transactionFunction.fragment.view.BuyQuotesView
import com.obverex.dlexchange.bean.GoodsCateGoryBean
import com.obverex.dlexchange.bean.MyQuotePriceBean
import com.obverex.dlexchange.bean.MyQuotePriceBeanTable
import com.obverex.dlexchange.constants.Constants
import com.obverex.dlexchange.core.bean.MessageEvent
import com.obverex.dlexchange.core.managers.ActivitiesManager
import com.obverex.dlexchange.core.utils.DisplayHelper
import com.scwang.smartrefresh.layout.SmartRefreshLayout

import java.math.BigDecimal

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class BuyQuotesFragment : BaseFragment<BuyQuotesView, BuyQuotesPresent>(), BuyQuotesView {


    @BindView(R.id.search_edit)
    lateinit var searchEdit: EditText
    @BindView(R.id.refresh_layout)
    lateinit var refreshLayout: SmartRefreshLayout
    @BindView(R.id.smart_table)
    lateinit var smartTable: SmartTable<MyQuotePriceBeanTable>

    @BindView(R.id.no_data_layout)
    lateinit var noDataLayout: LinearLayout
    @BindView(R.id.screen_layout)
    lateinit var screenLayout: LinearLayout
    @BindView(R.id.drop_down_iv)
    lateinit var dropDownIv: ImageView

    /**
     * True when the next result should replace the list (search, refresh, filter), false when it
     * should be appended (load more); the success and failure callbacks both branch on it.
     */
    private var isRefresh: Boolean = false
    /**
     * Filled by getConfigTypeMapSuccess and handed to the filter dialog; the dialog gets whatever
     * was loaded by then, possibly nothing.
     */
    private var goodsCateGoryBeanList: MutableList<GoodsCateGoryBean> = ArrayList()

    /**
     * The first column, which holds the category and an icon; it is fixed so it stays visible
     * while scrolling sideways.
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
     * Backing list of table rows; the row click handler indexes it by the clicked row number.
     */
    private var contentList2: MutableList<MyQuotePriceBeanTable> = ArrayList()

    @BindView(R.id.back_iv)
    lateinit var backIv: ImageView
    @BindView(R.id.right_iv)
    lateinit var rightIv: ImageView


    override fun init() {
        // An IME search action restarts from page 1 and records the typed text as searchText, so
        // later load-more calls reuse the same query.
        searchEdit.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                isRefresh = true
                currentPage = 1
                searchText = searchEdit.text.toString()
                showProgressDialog("")
                presenter.getMyQuotePriceList(searchEdit.text.toString(), grainIDs, orderGbgrade, orderYear, currentPage.toString(), pageSize.toString())
            }
            // Returning false leaves the key event unconsumed, so the keyboard's default handling
            // still runs.
            false
        }
        // Load more advances the page and uses the stored searchText rather than the edit box, so
        // text typed but not yet submitted doesn't mix into paging.
        refreshLayout.setOnLoadMoreListener {
            isRefresh = false
            currentPage++
            presenter.getMyQuotePriceList(searchText, grainIDs, orderGbgrade, orderYear, currentPage.toString(), pageSize.toString())
        }
        // Pull-to-refresh reloads page 1 with the current edit text and replaces the list.
        refreshLayout.setOnRefreshListener {
            isRefresh = true
            currentPage = 1
            searchText = searchEdit.text.toString()
            presenter.getMyQuotePriceList(searchEdit.text.toString(), grainIDs, orderGbgrade, orderYear, currentPage.toString(), pageSize.toString())
        }

        // Initial load: isRefresh is still false here, but the success callback also fills
        // contentList2 while the table has no data yet.
        showProgressDialog("")
        presenter.getConfigTypeMap()
        presenter.getMyQuotePriceList(searchEdit.text.toString(), grainIDs, orderGbgrade, orderYear, currentPage.toString(), pageSize.toString())
        // Registration is paired with the unregister in onDestroy; onEventBusData only receives
        // events between the two.
        EventBus.getDefault().register(this)
    }


    override fun createView(): BuyQuotesView {
        return this
    }

    override fun createPresenter(): BuyQuotesPresent {
        return BuyQuotesPresent()
    }

    override fun initNetData() {

    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }


    /**
     * Builds the column formats and columns, binds the data through initTableData, then styles the
     * table. The columns must be assigned before initTableData runs, because it passes all
     * thirteen columns to TableData and reading an unassigned lateinit column would throw.
     */
    private fun initTable() {
        val format1: IFormat<String> = IFormat {
            if (it == null) {
                return@IFormat ""
            }
            // Shows the part of firstColumn before the first "-". For example, "Wheat\n77-3"
            // displays as "Wheat\n77" and drops the market code.
            return@IFormat it.split("-")[0]
        }
        val format4: IFormat<BigDecimal> = IFormat {
            if (it == null) {
                return@IFormat "--"
            }
            // For example, 12.500 shows as "12.5", and 100 stays "100" because toPlainString
            // avoids the 1E+2 form that stripTrailingZeros alone would give.
            return@IFormat it.stripTrailingZeros().toPlainString()
        }

        // Maps the market code to a label: codes 1 to 3 share one label, 4 and 5 have their own,
        // and anything else shows "--".
        val format5: IFormat<String> = IFormat {
            if (it == null) {
                return@IFormat "--"
            }
            return@IFormat when (it) {
                "1", "2", "3" -> "协议交易"
                "4" -> "创新竞价"
                "5" -> "竞价交易"
                else -> "--"
            }
        }


        val dp2px = DensityUtils.dp2px(context, 15f)
        // Draws an icon of 15dp square beside the first-column text, with a 3dp gap.
        val format6: TextImageDrawFormat<String> = object : TextImageDrawFormat<String>(dp2px, dp2px, 0,
                DensityUtils.dp2px(context, 3f)) {
            override fun getResourceID(t: String?, value: String?, position: Int): Int {
                if (t == null) {
                    return -1
                }
                // Picks the icon from the market code after "-". With "Wheat\n77-3" the code is
                // "3", so ic_2 is used; code "1" gives ic_4, and -1 means no icon.
                var split = t.split("-")
                if (split.size < 2) {
                    return -1
                }
                return when (split[1]) {
                    "1" -> {
                        R.mipmap.ic_4
                    }
                    "3" -> {
                        R.mipmap.ic_2
                    }
                    else -> {
                        -1
                    }
                }
            }

            override fun getContext(): Context? {
                return this@BuyQuotesFragment.context
            }
        }

        val format7: TextDrawFormat<String> = object : TextDrawFormat<String>() {
            override fun draw(c: Canvas?, rect: Rect?, cellInfo: CellInfo<String>?, config: TableConfig?) {
                var paint = Paint()
                if (cellInfo?.data?.startsWith("+") == true) {
                    paint.color = ContextCompat.getColor(requireContext(), R.color.fourth_color)
                } else if (cellInfo?.data?.startsWith("-") == true) {
                    paint.color = ContextCompat.getColor(requireContext(), R.color.green_5)
                } else {
                    paint.color = ContextCompat.getColor(requireContext(), R.color.register_text_color)
                }
                paint.flags = Paint.ANTI_ALIAS_FLAG
                paint.textSize = DisplayHelper.dp2px(context, 15).toFloat()
                paint.textAlign = Paint.Align.CENTER
                DrawUtils.drawSingleText(c, paint, rect, cellInfo!!.value)
            }
        }


        // Field paths other than firstColumn reach into the wrapped MyQuotePriceBean; formats are
        // attached only to the category, numeric and market columns.
        column1 = Column("品类", "firstColumn", format1, format6)
        column2 = Column("品种", "myQuotePriceBean.grainVariety")
        column3 = Column("出售数量(吨)", "myQuotePriceBean.orderNumber", format4)
        column4 = Column("挂拍价(元/吨)", "myQuotePriceBean.orderQuotedprice", format4)
        column5 = Column("剩余数量(吨)", "myQuotePriceBean.orderRestNumber", format4)
        column6 = Column("委托价(元/吨)", "myQuotePriceBean.apartMaxprice", format4)
        column7 = Column("委托数量(吨)", "myQuotePriceBean.apartMaxton", format4)
        column8 = Column("交易市场", "myQuotePriceBean.orderTradmarket", format5)
        column9 = Column("等级", "myQuotePriceBean.orderGbgrade")
        column10 = Column("年份", "myQuotePriceBean.orderYear")
        column11 = Column("交易商", "myQuotePriceBean.userName")
        column12 = Column("实际存粮地点", "myQuotePriceBean.depotName")
        column13 = Column("最后交易日", "myQuotePriceBean.orderEnddate")




        initTableData()
        val config = smartTable.config
        config.contentStyle = FontStyle(DisplayHelper.dp2px(context, 15), ContextCompat.getColor(requireContext(), R.color.register_text_color))
        config.columnTitleStyle = FontStyle(DisplayHelper.dp2px(context, 16), ContextCompat.getColor(requireContext(), R.color.gray_2))
        config.verticalPadding = DisplayHelper.dp2px(context, 5)
        config.columnTitleVerticalPadding = DisplayHelper.dp2px(context, 8)
        // A fixed title and a fixed first column keep the headers and the category visible while
        // the table scrolls.
        config.isFixedTitle = true
        column1?.setFixed(true)
        config.isShowXSequence = false
        config.isShowYSequence = false
        config.isShowTableTitle = false
        config.columnTitleBackground = BaseBackgroundFormat(ContextCompat.getColor(requireContext(), R.color.gray_13))
        // Stripes the content: rows 1, 3, 5 and so on get the gray background, and even rows keep
        // the default.
        config.setContentCellBackgroundFormat(object : ICellBackgroundFormat<CellInfo<Any>> {
            override fun getTextColor(t: CellInfo<Any>?): Int {
                return 0
            }

            override fun drawBackground(canvas: Canvas?, rect: Rect?, t: CellInfo<Any>?, paint: Paint?) {
                // Null canvas arguments are replaced with fresh objects, so drawing never
                // dereferences null here.
                if (t != null && t.row % 2 == 1) {
                    paint?.color = ContextCompat.getColor(requireContext(), R.color.gray_13)
                    canvas?.drawRect(rect ?: Rect(), paint ?: Paint())
                }
            }
        })
    }

    /**
     * Rebuilds TableData from contentList2 and assigns it to the table; a refresh calls it again
     * to replace all rows at once.
     */
    private fun initTableData() {
        val data = TableData("", contentList2, column1, column2, column3, column4, column5, column6, column7, column8, column9, column10, column11, column12, column13)
        data.setOnItemClickListener(object : TableData.OnItemClickListener<Any> {

            override fun onClick(column: Column<Any>?, value: String?, t: Any?, col: Int, row: Int) {
                val intent = Intent(context, AgreeTransContainerActivity::class.java)
                // Chooses the transactionType extra from the row's market code; codes outside 1 to
                // 5 put no extra.
                when (contentList2[row].myQuotePriceBean?.orderTradmarket) {//交易市场
                    "1" -> {
                        intent.putExtra("transactionType", 10)//协议交易
                    }
                    "2" -> {
                        intent.putExtra("transactionType", 12)
                    }
                    "3" -> {
                        intent.putExtra("transactionType", 9)
                    }
                    "4" -> {//创新竞价
                        intent.putExtra("transactionType", 13)
                    }
                    "5" -> {//竞价交易
                        intent.putExtra("transactionType", 14)
                    }
                }
                // The clicked row's bean goes along under "data3", and the activity is started
                // from the fragment's context.
                intent.putExtra("data3", contentList2[row].myQuotePriceBean)
                requireContext().startActivity(intent)
            }
        })
        smartTable.tableData = data
    }


    /**
     * Opens the filter dialog with the loaded categories and the last chosen filters preselected.
     */
    private fun showScreenDialog() {
        val dialog = TransacScreenDialog()
        dialog.setList(goodsCateGoryBeanList)
        dialog.setOnCommitListener(object : TransacScreenDialog.OnCommitListener {
            // Cancel clears all three filters and reloads page 1; unlike onCommit it does not
            // dismiss the dialog here.
            override fun onCancel() {
                currentPage = 1
                isRefresh = true
                orderGbgrade = ""
                grainIDs = ""
                orderYear = ""
                showProgressDialog("")
                presenter.getMyQuotePriceList(searchEdit.text.toString(), grainIDs, orderGbgrade, orderYear, currentPage.toString(), pageSize.toString())
            }

            // Commit stores the chosen grade, year and category IDs, reloads page 1 with them,
            // then closes the dialog.
            override fun onCommit(levelState: String, startTime: String, grainID: String) {
                currentPage = 1
                isRefresh = true
                orderGbgrade = levelState
                grainIDs = grainID
                orderYear = startTime
                showProgressDialog("")
                presenter.getMyQuotePriceList(searchEdit.text.toString(), grainIDs, orderGbgrade, orderYear, currentPage.toString(), pageSize.toString())
                dialog.dismiss()
            }
        })
        dialog.setLastSelectedData(orderGbgrade, orderYear, grainIDs)
        fragmentManager?.let { dialog.show(it, "") }
        // Clearing a non-blank search box fires onTextChanged, which reloads page 1 with an empty
        // query on top of any dialog-driven reload.
        if (!searchEdit.text.isNullOrBlank()) {
            searchEdit.setText("")
        }
    }

    override fun getContentViewId(): Int {
        return R.layout.fragment_buy_quotes
    }

    /**
     * Replaces the category list rather than appending, so a repeated call leaves no duplicates.
     */
    override fun getConfigTypeMapSuccess(list: List<GoodsCateGoryBean>) {
        goodsCateGoryBeanList.clear()
        goodsCateGoryBeanList.addAll(list)
    }

    override fun getConfigTypeMapFail(string: String) {
    }


    /**
     * Merges one page of results into the table, creating the table on the first data and
     * otherwise replacing or appending rows.
     */
    override fun getMyQuotePriceListSuccess(list: List<MyQuotePriceBean>) {
        dismissProgressDialog()
        // If the views are not bound yet, only the progress dialog is dismissed and the page is
        // dropped.
        if (this::refreshLayout.isInitialized) {
            if (isRefresh) {
                contentList2.clear()
            }
            val list1: MutableList<MyQuotePriceBeanTable> = ArrayList()
            list.forEach {
                // Each bean is wrapped with a firstColumn string of "name\nquoteId-market", which
                // the first column's formats split on "-" for the text and the icon.
                list1.add(MyQuotePriceBeanTable("${it.grainName}\n${it.orderQuotedid}-${it.orderTradmarket}", it))
            }
            // contentList2 grows here only on refresh or before the table exists; when more pages
            // load into an existing table, the rows go to addData instead.
            if (isRefresh || smartTable.tableData == null) {
                contentList2.addAll(list1)
            }
            // The first successful load builds the columns and style; later loads either append
            // the page or rebind the whole list.
            if (smartTable.tableData == null) {
                initTable()
            } else {
                if (!isRefresh) {
                    smartTable.addData(list1, true)
                } else {
                    initTableData()
                }
            }

            // Both finishing calls are made so whichever gesture started the request stops its
            // indicator.
            refreshLayout.finishRefresh()
            refreshLayout.finishLoadMore()
            // An empty result after refresh shows the no-data view and hides the table.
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
     * Rolls back the page number after a failed load more, so the next attempt asks for the same
     * page again.
     */
    override fun getMyQuotePriceListFail(string: String) {
        dismissProgressDialog()
        // With isRefresh true the page is already 1, so only load-more failures are rolled back.
        if (!isRefresh && currentPage > 1) {
            currentPage -= 1
        }
        // Without bound views there is nowhere to show the message, so the snackbar and indicator
        // calls are skipped.
        if (!this::refreshLayout.isInitialized) {
            return
        }
        showSnackbar(backIv, string)
        refreshLayout.finishRefresh()
        refreshLayout.finishLoadMore()
    }

    /**
     * Reloads the unfiltered search only when the box becomes blank; typing non-blank text never
     * requests data until the search action.
     */
    @OnTextChanged(value = [R.id.search_edit], callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    fun onTextChanged(s: Editable) {
        if (s.isBlank()) {
            isRefresh = true
            currentPage = 1
            searchText = searchEdit.text.toString()
            presenter.getMyQuotePriceList(searchEdit.text.toString(), grainIDs, orderGbgrade, orderYear, currentPage.toString(), pageSize.toString())
        }
    }

    /**
     * Paging and filter state shared by every request path; an empty string means no filter or no
     * search term for that field.
     */
    private var currentPage = 1
    private var pageSize = 10
    private var orderYear = ""
    private var grainIDs = ""
    private var orderGbgrade = ""
    private var searchText = ""


    @OnClick(R.id.back_iv, R.id.screen_layout, R.id.right_iv)
    fun onViewClicked(view: View) {
        when (view.id) {

            // Assumes the host is MyBuyActivity; a different host would fail the cast.
            R.id.back_iv -> {
                (context as MyBuyActivity).finishActivity()
            }
            // Posts the go-home event, then finishes the activities above HomeActivity through
            // ActivitiesManager.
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
     * Runs on the main thread, so autoRefresh can touch the refresh layout; it triggers the same
     * page-1 reload as a pull gesture.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventBusData(messageEvent: MessageEvent) {
        if (messageEvent.code == Constants.EVENTBUS_REFRESH_LIST_6) {
            refreshLayout.autoRefresh()
        }
    }
}
