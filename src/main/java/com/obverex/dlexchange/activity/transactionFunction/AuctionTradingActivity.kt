/*
 * Shows a paged, filterable and searchable list of auction orders in a SmartTable inside a
 * pull-to-refresh layout. init wires the search, refresh and load-more listeners and sends the
 * first requests. The presenter answers through getCompeteListSuccess and getCompeteListFail.
 * Shared state decides each request and whether its rows replace or extend contentList2:
 * currentPage, isRefresh, searchText and the three filter strings. The table is built on the first
 * successful response, rebuilt on each refresh, and extended on load-more.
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
import com.obverex.dlexchange.activity.base.BaseActivity
import com.obverex.dlexchange.activity.transactionFunction.dialog.TransacScreenDialog
import com.obverex.dlexchange.activity.transactionFunction.present.AuctionTradingPresent
import com.obverex.dlexchange.activity.transactionFunction.view.AuctionTradingView
import com.obverex.dlexchange.bean.CompeteOrderBean
import com.obverex.dlexchange.bean.CompeteOrderBeanTable
import com.obverex.dlexchange.bean.GoodsCateGoryBean
import com.obverex.dlexchange.constants.Constants
import com.obverex.dlexchange.core.bean.MessageEvent
import com.obverex.dlexchange.core.utils.DisplayHelper
import com.scwang.smartrefresh.layout.SmartRefreshLayout

import java.math.BigDecimal

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class AuctionTradingActivity : BaseActivity<AuctionTradingView, AuctionTradingPresent>(),
                               AuctionTradingView {
  @BindView(R.id.back_iv)
  lateinit var backIv: ImageView

  @BindView(R.id.screen_layout)
  lateinit var screenLayout: LinearLayout

  @BindView(R.id.drop_down_iv)
  lateinit var dropDownIv: ImageView

  @BindView(R.id.refresh_layout)
  lateinit var refreshLayout: SmartRefreshLayout

  @BindView(R.id.smart_table)
  lateinit var smartTable: SmartTable<CompeteOrderBeanTable>

  @BindView(R.id.search_edit)
  lateinit var searchEdit: EditText

  @BindView(R.id.no_data_layout)
  lateinit var noDataLayout: LinearLayout

  /**
   * Filled by getConfigTypeMapSuccess and handed to the screen dialog; it stays empty until that
   * call returns.
   */
  private val goodsCateGoryBeanList = mutableListOf<GoodsCateGoryBean>()
  /**
   * Page numbers start at 1. Every replacing request resets the page to 1, and load-more
   * increments it.
   */
  private var currentPage: Int = 1
  private var pageSize: Int = 10
  /**
   * These three filters are set by the screen dialog, cleared by its cancel, and sent unchanged
   * with every list request.
   */
  private var orderYear: String = ""
  private var grainIDs: String = ""
  private var orderGbgrade: String = ""
  /**
   * Created once in initTable and reused by every later initTableData rebuild.
   */
  private var column1: Column<String>? = null
  private var column2: Column<String>? = null
  private var column3: Column<BigDecimal>? = null
  private var column4: Column<BigDecimal>? = null
  private var column6: Column<String>? = null
  private var column7: Column<String>? = null
  private var column8: Column<String>? = null
  private var column9: Column<String>? = null
  private var column10: Column<String>? = null
  /**
   * The rows the table is built on; the click listener's row index looks up entries here.
   */
  private var contentList2: MutableList<CompeteOrderBeanTable> = mutableListOf()

  override fun createView(): AuctionTradingView = this

  override fun createPresenter(): AuctionTradingPresent = AuctionTradingPresent()

  override fun getLayoutId(): Int = R.layout.activity_auction_trading

  /**
   * setDark(false) runs as a side effect before the main colour is returned.
   */
  override fun setStatusBarColor(): Int {
    setDark(false)
    return resources.getColor(R.color.main_color)
  }

  override fun init() {
    searchEdit.setOnEditorActionListener { _, actionId, _ ->
      if (actionId == EditorInfo.IME_ACTION_SEARCH) {
        isRefresh = true
        currentPage = 1
        searchText = searchEdit.text.toString()
        showProgressDialog("")
        presenter.getCompeteList(orderYear, grainIDs, orderGbgrade,
                searchText, currentPage.toString(), pageSize.toString())
      }
      // Returning false reports the action as not consumed.
      false
    }
    refreshLayout.setOnLoadMoreListener {
      isRefresh = false
      // The page is advanced before the request; a failed load rolls it back.
      currentPage += 1
      presenter.getCompeteList(orderYear, grainIDs, orderGbgrade,
              searchText, currentPage.toString(), pageSize.toString())
    }
    // Pull-to-refresh reloads page 1 using the current text of the search box.
    refreshLayout.setOnRefreshListener {
      isRefresh = true
      currentPage = 1
      searchText = searchEdit.text.toString()
      presenter.getCompeteList(orderYear, grainIDs, orderGbgrade,
              searchText, currentPage.toString(), pageSize.toString())
    }
    // The success and fail callbacks dismiss this dialog. EventBus registration is undone in
    // onDestroy.
    showProgressDialog("")
    EventBus.getDefault().register(this)
    presenter.getConfigTypeMap()
    // The first request reads the box directly, because searchText is still empty here.
    presenter.getCompeteList(orderYear, grainIDs, orderGbgrade,
            searchEdit.text.toString(), currentPage.toString(), pageSize.toString())
  }

  private fun initTable() {
    // The first column holds "name\nquoteId-special"; only the part before '-' is shown as text
    val tableColumn1Format = IFormat<String> { t -> if (t != null) t.split("-")[0] else "" }
    // Draws an icon 15dp by 15dp with 3dp padding next to the first column's text. getResourceID
    // returns the special-field icon only when the part after '-' equals "2". For example,
    // "Wheat\n12-2" gets the icon and "Wheat\n12-0" does not; null or a value with no '-' gives
    // -1.
    val tableColumn1Format2 = object : TextImageDrawFormat<String>(
            DensityUtils.dp2px(this, 15f), DensityUtils.dp2px(this, 15f),
            0, DensityUtils.dp2px(this, 3f)) {
      override fun getResourceID(t: String?, value: String?, position: Int): Int {
        if (t == null) {
          return -1
        }
        val splitData = t.split("-")
        if (splitData.size < 2) {
          return -1
        }
        return if (splitData[1] == "2") {
          R.mipmap.ic_special_field
        } else {
          -1
        }
      }

      override fun getContext(): Context = this@AuctionTradingActivity
    }
    // Removes trailing zeros without scientific notation. For example, 120.500 becomes "120.5",
    // and 100.00 becomes "100" rather than "1E+2". A null value shows as blank.
    val tableColumn3Format = IFormat<BigDecimal> {
      if (it == null) "" else it.stripTrailingZeros().toPlainString();
    }
    // "firstColumn" is a field of CompeteOrderBeanTable. The other columns read nested paths
    // inside competeOrderBean.
    column1 = Column("品类", "firstColumn", tableColumn1Format,tableColumn1Format2)
    column2 = Column("品种", "competeOrderBean.grainVarietyName")
    column3 = Column("出售数量(吨)", "competeOrderBean.orderNumber", tableColumn3Format)
    column4 = Column("挂拍价(元/吨)", "competeOrderBean.orderQuotedprice", tableColumn3Format)
    column6 = Column("等级", "competeOrderBean.orderGbgrade")
    column7 = Column("年份", "competeOrderBean.orderYear")
    column8 = Column("交易商", "competeOrderBean.userName")
    column9 = Column("实际存粮地点", "competeOrderBean.depotName")
    column10 = Column("最后交易日", "competeOrderBean.orderEnddate")
    initTableData()
    smartTable.config.contentStyle = FontStyle(DisplayHelper.dp2px(this, 15),
            ContextCompat.getColor(this, R.color.register_text_color))
    smartTable.config.columnTitleStyle = FontStyle(DisplayHelper.dp2px(this, 16),
            ContextCompat.getColor(this, R.color.gray_2))
    smartTable.config.verticalPadding = DisplayHelper.dp2px(this, 5)
    smartTable.config.columnTitleVerticalPadding = DisplayHelper.dp2px(this, 8)
    smartTable.config.isFixedTitle = true
    // The first column stays in place while the others scroll sideways.
    column1?.setFixed(true)
    smartTable.config.isShowXSequence = false
    smartTable.config.isShowYSequence = false
    smartTable.config.isShowTableTitle = false
    smartTable.config.columnTitleBackground = BaseBackgroundFormat(ContextCompat.getColor(this, R.color.gray_13))
    // Stripes the table by filling odd rows (1, 3, 5…) with gray_13; even rows keep the default
    // background.
    smartTable.config.contentCellBackgroundFormat = object : ICellBackgroundFormat<CellInfo<Any>> {
      override fun drawBackground(canvas: Canvas?, rect: Rect?, t: CellInfo<Any>?, paint: Paint?) {
        t?.let {
          if (it.row % 2 == 1) {
            paint?.color = ContextCompat.getColor(this@AuctionTradingActivity, R.color.gray_13)
            canvas?.drawRect(rect ?: Rect(), paint ?: Paint())
          }
        }
      }

      override fun getTextColor(t: CellInfo<Any>?): Int = 0
    }
  }

  /**
   * Builds a new TableData over contentList2 on each call, which replaces the table's data and its
   * click listener.
   */
  private fun initTableData() {
    val tableData = TableData<CompeteOrderBeanTable>("", contentList2, column1, column2, column3,
            column4, column6, column7, column8, column9, column10)
    // The row index maps straight into contentList2. The detail screen opens with transactionType
    // 4 and the clicked order.
    tableData.setOnItemClickListener { column, value, t, col, row ->
      val intent = Intent(this, AgreeTransContainerActivity::class.java)
      intent.putExtra("transactionType", 4)
      intent.putExtra("data1", contentList2[row].competeOrderBean)
      startActivity(intent)
    }
    smartTable.tableData = tableData
  }

  /**
   * When true, the next successful response replaces the rows; when false, it appends them as a
   * further page.
   */
  private var isRefresh = false
  private var searchText = ""

  private fun showScreenDialog() {
    val transacScreenDialog = TransacScreenDialog()
    transacScreenDialog.setList(goodsCateGoryBeanList)
    transacScreenDialog.setOnCommitListener(object : TransacScreenDialog.OnCommitListener {
      // Committing stores the chosen grade, year and grain IDs, then reloads page 1 with the box's
      // current text.
      override fun onCommit(levelState: String, startTime: String, grainID: String) {
        currentPage = 1
        isRefresh = true
        orderGbgrade = levelState
        grainIDs = grainID
        orderYear = startTime
        showProgressDialog("")
        presenter.getCompeteList(orderYear, grainIDs, orderGbgrade,
                searchEdit.text.toString(), currentPage.toString(), pageSize.toString())
        transacScreenDialog.dismiss()
      }

      // Cancelling clears all three filters and reloads the first page.
      override fun onCancel() {
        currentPage = 1
        isRefresh = true
        orderGbgrade = ""
        grainIDs = ""
        orderYear = ""
        showProgressDialog("")
        presenter.getCompeteList(orderYear, grainIDs, orderGbgrade,
                searchEdit.text.toString(), currentPage.toString(), pageSize.toString())
      }
    })
    // Pre-selects the dialog with the filters in effect now.
    transacScreenDialog.setLastSelectedData(orderGbgrade, orderYear, grainIDs)
    transacScreenDialog.show(supportFragmentManager, "")

    // Clearing a non-blank box fires onTextChanged with blank text. That sends one more page-1
    // request using the filters in effect now, while the dialog is still open.
    if (!searchEdit.text.isBlank()) {
      searchEdit.setText("")
    }
  }

  override fun getConfigTypeMapSuccess(list: List<GoodsCateGoryBean>) {
    // Each response replaces the category list instead of merging into it.
    goodsCateGoryBeanList.clear()
    goodsCateGoryBeanList.addAll(list)
  }

  override fun getConfigTypeMapFail(string: String) {
    showSnackbar(backIv, string)
  }

  override fun getCompeteListSuccess(list: List<CompeteOrderBean>) {
    // Returns early if a response arrives before the views are bound.
    if (!this::refreshLayout.isInitialized) {
      return
    }
    dismissProgressDialog()
    if (isRefresh) {
      contentList2.clear()
    }
    val dataTemp: MutableList<CompeteOrderBeanTable> = mutableListOf()
    for (item in list) {
      // Packs the display key as "grainName\nquoteId-special". For example, "Wheat\n12-2" shows
      // "Wheat\n12" and the special icon.
      dataTemp.add(CompeteOrderBeanTable(
              "${item.grainName}\n${item.orderQuotedid}-${item.orderSpecial}", item))
    }
    // On load-more with an existing table, rows are not added here. They reach the table through
    // addData below.
    if (isRefresh || smartTable.tableData == null) {
      contentList2.addAll(dataTemp)
    }
    // The first success builds the columns and the table. Later, a refresh rebuilds the TableData
    // over contentList2, and load-more appends dataTemp through addData.
    if (smartTable.tableData == null) {
      initTable()
    } else {
      isRefresh.let {
        if (it.not()) smartTable.addData(dataTemp, true)
        else initTableData()
      }
    }
    // Both finish calls run, so whichever animation started this request is stopped.
    refreshLayout.finishRefresh()
    refreshLayout.finishLoadMore()

    // An empty contentList2 hides the table and shows the no-data layout.
    if (contentList2.size > 0) {
      noDataLayout.visibility = View.GONE
      smartTable.visibility = View.VISIBLE
    } else {
      noDataLayout.visibility = View.VISIBLE
      smartTable.visibility = View.GONE
    }
  }

  override fun getCompeteListFail(string: String) {
    dismissProgressDialog()
    // Rolls back the page that load-more advanced. For example, if page 3 fails, currentPage
    // returns to 2, so the next load-more asks for page 3 again. Refresh failures keep page 1.
    if (!isRefresh && currentPage > 1) {
      currentPage -= 1
    }
    // The page rollback and dialog dismissal happen before this guard, so they run even when the
    // views are not bound.
    if (!this::refreshLayout.isInitialized) {
      return
    }
    showSnackbar(backIv, string)
    refreshLayout.finishRefresh()
    refreshLayout.finishLoadMore()
  }

  override fun onDestroy() {
    super.onDestroy()
    EventBus.getDefault().unregister(this)
  }

  @OnClick(R.id.back_iv, R.id.screen_layout)
  fun onViewClicked(view: View) {
    // The back icon closes the screen, and the filter area opens the screen dialog.
    when (view.id) {
      R.id.back_iv -> {
        finishActivity()
      }
      R.id.screen_layout -> {
        showScreenDialog()
      }
    }
  }

  @OnTextChanged(R.id.search_edit, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
  fun onTextChanged(s: Editable) {
    // Only an empty box reloads on its own. Typed text waits for the IME search action.
    if (s.isBlank()) {
      isRefresh = true
      currentPage = 1
      searchText = searchEdit.text.toString()
      presenter.getCompeteList(orderYear, grainIDs, orderGbgrade,
              searchText, currentPage.toString(), pageSize.toString())
    }
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  fun onEventBusData(messageEvent: MessageEvent) {
    when {
      messageEvent.code == Constants.EVENTBUS_REFRESH_LIST_3 -> {
        // autoRefresh starts the pull-to-refresh animation, which runs the refresh listener set in
        // init and reloads page 1.
        refreshLayout.autoRefresh()
      }
    }
  }
}
