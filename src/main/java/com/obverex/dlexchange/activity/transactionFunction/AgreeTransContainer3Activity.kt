/*
 * Shows an order's category, variety and number from whichever of two parcelable extras arrived,
 * and builds a two-tab pager whose first page depends on transactionType. The top-right icon opens
 * an add dialog: each account typed into it goes to presenter.dimSearch, and the results come back
 * through dimSearchSuccess or dimSearchFail. A single match is taken at once, while several
 * matches go through a wheel selector; both paths store dimSearchBean and fill the dialog's name
 * field. Committing sends that user's ID with the order ID through updateSpecialOrderUser, and
 * success shows a one-second popup and posts a refresh event. The EventBus registration made in
 * init and removed in onDestroy frames the subscriber that hides or shows the right icon.
 */
package com.obverex.dlexchange.activity.transactionFunction

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat

import butterknife.BindView
import butterknife.OnClick

import com.obverex.dlexchange.R
import com.obverex.dlexchange.activity.base.BaseActivity
import com.obverex.dlexchange.activity.base.dialog.RequestSuccessDialog
import com.obverex.dlexchange.activity.base.dialog.WheelViewDialog
import com.obverex.dlexchange.activity.transactionFunction.dialog.AddDealerDialog
import com.obverex.dlexchange.activity.transactionFunction.fragment.InTransactionDetailFragment
import com.obverex.dlexchange.activity.transactionFunction.fragment.SpecialField2Fragment
import com.obverex.dlexchange.activity.transactionFunction.fragment.SpecialFieldFragment
import com.obverex.dlexchange.activity.transactionFunction.present.AgreeTransContainer3Present
import com.obverex.dlexchange.activity.transactionFunction.view.AgreeTransContainer3View
import com.obverex.dlexchange.bean.AgentDepotOrder
import com.obverex.dlexchange.bean.DimSearchBean
import com.obverex.dlexchange.bean.InnovateCompeteOrderData
import com.obverex.dlexchange.constants.Constants
import com.obverex.dlexchange.core.bean.MessageEvent
import com.obverex.dlexchange.core.utils.DisplayHelper
import com.obverex.dlexchange.ui.NoScrollViewPager
import com.yangfan.widget.CustomFragmentPagerAdapter
import com.yangfan.widget.ModifyTabLayout

import java.util.Timer
import java.util.TimerTask

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The activity is its own view for the presenter, because createView returns this, so every
 * presenter callback lands on the override methods below.
 */
class AgreeTransContainer3Activity : BaseActivity<AgreeTransContainer3View, AgreeTransContainer3Present>(), AgreeTransContainer3View {



    @BindView(R.id.back_iv)
    lateinit var backIv: ImageView
    @BindView(R.id.right_iv)
    lateinit var rightIv: ImageView
    @BindView(R.id.category_tv)
    lateinit var categoryTv: TextView
    @BindView(R.id.variety_tv)
    lateinit var varietyTv: TextView
    @BindView(R.id.number_tv)
    lateinit var numberTv: TextView
    @BindView(R.id.modiftTabLayout)
    lateinit var tabLayout: ModifyTabLayout
    @BindView(R.id.view_pager)
    lateinit var viewPager: NoScrollViewPager

    // 1、2 分别对应不同的交易信息页面
    private var transactionType: Int = 1

    override fun init() {
        // Both extras are read independently; when both are present, the innovateCompeteOrderData
        // block runs second, so its three texts overwrite those set from agentDepotOrder.
        innovateCompeteOrderData = intent.getParcelableExtra("data2")
        agentDepotOrder = intent.getParcelableExtra("data")
        transactionType = intent.getIntExtra("transactionType", 1)

        if (agentDepotOrder != null) {
            categoryTv.text = agentDepotOrder!!.grainTypeStr
            varietyTv.text = agentDepotOrder!!.grainVarietyStr
            numberTv.text = agentDepotOrder!!.orderQuotedID
        }
        if (innovateCompeteOrderData != null) {
            categoryTv.text = innovateCompeteOrderData!!.grainTypeName
            varietyTv.text = innovateCompeteOrderData!!.grainVarietyName
            numberTv.text = innovateCompeteOrderData!!.orderQuotedid
        }
        tabLayout.viewHeight = DisplayHelper.dp2px(this, 35)
        tabLayout.bottomLineWidth = DisplayHelper.dp2px(this, 55)
        tabLayout.bottomLineHeight = DisplayHelper.dp2px(this, 3)
        tabLayout.setBottomLineHeightBgResId(R.drawable.cornor_2_white)

        tabLayout.itemInnerPaddingLeft = DisplayHelper.dp2px(this, 6)
        tabLayout.itemInnerPaddingRight = DisplayHelper.dp2px(this, 6)
        tabLayout.setmTextColorSelect(ContextCompat.getColor(this, R.color.white))
        tabLayout.setmTextColorUnSelect(ContextCompat.getColor(this, R.color.third_color))
        tabLayout.textSize = 17f

        val width = this.resources.displayMetrics.widthPixels
        tabLayout.setNeedEqual(true, width)

        val adapter = CustomFragmentPagerAdapter(supportFragmentManager)
        adapter.cleanFrag()
        // The two branches differ only in the first page's class; both pass only agentDepotOrder,
        // so a screen opened with just innovateCompeteOrderData hands null data and a null orderID
        // to its pages, and any transactionType other than 1 or 2 leaves the adapter with no
        // pages.
        when (transactionType) {
            1 -> {
                val agreeTransDataFragment = SpecialFieldFragment()
                val bundle = Bundle()
                bundle.putParcelable("data", agentDepotOrder)
                agreeTransDataFragment.arguments = bundle
                adapter.addFrag(agreeTransDataFragment, "交易信息")

                val inTransactionDetailFragment = InTransactionDetailFragment()
                val bundle2 = Bundle()
                bundle2.putString("orderID", agentDepotOrder?.orderID)
                inTransactionDetailFragment.arguments = bundle2
                adapter.addFrag(inTransactionDetailFragment, "仓单信息")
            }
            2 -> {
                val agreeTransDataFragment = SpecialField2Fragment()
                val bundle = Bundle()
                bundle.putParcelable("data", agentDepotOrder)
                agreeTransDataFragment.arguments = bundle
                adapter.addFrag(agreeTransDataFragment, "交易信息")

                val inTransactionDetailFragment = InTransactionDetailFragment()
                val bundle2 = Bundle()
                bundle2.putString("orderID", agentDepotOrder?.orderID)
                inTransactionDetailFragment.arguments = bundle2
                adapter.addFrag(inTransactionDetailFragment, "仓单信息")
            }
        }
        viewPager.adapter = adapter
        // The limit equals the page count, so with two pages neither fragment is destroyed when
        // switching tabs.
        viewPager.offscreenPageLimit = adapter.count
        tabLayout.setupWithViewPager(viewPager)

        // This registration pairs with the unregister in onDestroy; EventBus throws if the same
        // subscriber registers twice, so init must run only once per instance.
        EventBus.getDefault().register(this)
    }

    override fun createPresenter(): AgreeTransContainer3Present =
        AgreeTransContainer3Present()

    override fun createView(): AgreeTransContainer3View = this


    /**
     * The dialog is created on the first click and reused afterwards, so its listener and the name
     * it shows carry over between openings.
     */
    private var dialog: AddDealerDialog? = null

    private var agentDepotOrder: AgentDepotOrder? = null
    private var innovateCompeteOrderData: InnovateCompeteOrderData? = null

    override fun setStatusBarColor(): Int {
        //设置状态栏
        setDark(false)
        return resources.getColor(R.color.main_color)
    }

    override fun getLayoutId(): Int {
        return R.layout.acrivity_agree_trans_container_3
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }


    private fun showAddDialog() {
        if (dialog == null) {
            dialog = AddDealerDialog()
            dialog?.setOnCommitClickedListener(object : AddDealerDialog.OnButtonClickedListener {
                // Every account entry starts a new search, and its result may replace
                // dimSearchBean before commit.
                override fun afterInputAccount(account: String) {
                    presenter.dimSearch(account)
                }

                override fun onCommitClicked() {
                    // Commit does nothing until a search result has been chosen; dimSearchBean is
                    // not cleared after success, so a later commit reuses the last chosen user.
                    if (dimSearchBean == null) {
                        return
                    }
                    // Nothing is sent when the screen was opened without an agentDepotOrder.
                    val orderID = agentDepotOrder?.orderID ?: return
                    presenter.updateSpecialOrderUser(dimSearchBean!!.userID, orderID)
                }
            })
        }

        dialog?.show(supportFragmentManager,"")
    }

    /**
     * This is set either by a single search hit or by a wheel selection, and read only when the
     * add dialog commits.
     */
    var dimSearchBean: DimSearchBean? = null

    /**
     * 展示请求成功弹框
     */
    private fun showReauestSuccessDialog() {
        val requestSuccessDialog = RequestSuccessDialog("添加成功！", R.mipmap.ic_success)
        requestSuccessDialog.show(supportFragmentManager, "")
        // The timer fires on a background thread after 1000 ms, so dismissal is posted to the UI
        // thread; the isAdded check skips a popup already gone, and dismissAllowingStateLoss
        // avoids the exception thrown when state is already saved.
        Timer().schedule(object : TimerTask() {
            override fun run() {
                runOnUiThread {
                    if (requestSuccessDialog.isAdded) {
                        requestSuccessDialog.dismissAllowingStateLoss()
                    }
                }
            }
        }, 1000)
    }

    private fun showSelectDepotDialog(list: List<DimSearchBean>) {
        val wheelViewDialog = WheelViewDialog(this, list, 0, true)
        wheelViewDialog.setOnSelectedListener(object : WheelViewDialog.OnSelectedListener{
            override fun onSelected(index: Int, o: Any) {
                // The index refers to the same list given to the wheel, so picking position 2 of
                // three results stores the third DimSearchBean.
                dimSearchBean = list[index]
                if (dialog != null) {
                    // The name field is updated only when userName is non-null; the ?. calls also
                    // skip it while the dialog's nameTv is null.
                    dimSearchBean?.userName?.let { dialog?.nameTv?.setText(it) }
                }
            }
        })
        wheelViewDialog.show()
    }

    override fun dimSearchSuccess(dimSearchBeanList: List<DimSearchBean>) {
        dismissProgressDialog()
        // There are three outcomes: an empty list only shows a snackbar, one entry is chosen
        // directly, and a list of, say, three opens the wheel, leaving dimSearchBean unchanged
        // until the user picks.
        if (dimSearchBeanList.isEmpty()) {
            showSnackbar(backIv, "暂无匹配买方，请完善买方代码")
        } else {
            if (dimSearchBeanList.size == 1) {
                dimSearchBean = dimSearchBeanList[0]
                if (dialog != null) {
                    dimSearchBean?.userName?.let { dialog?.nameTv?.setText(it) }
                }
            } else {
                showSelectDepotDialog(dimSearchBeanList)
            }
        }
    }

    override fun dimSearchFail(message: String) {
        dismissProgressDialog()
        showSnackbar(backIv, message)
    }

    override fun updateSpecialOrderUserSuccess() {
        showReauestSuccessDialog()
        // The refresh code is posted to every registered subscriber after the success popup has
        // been shown.
        EventBus.getDefault().post(MessageEvent(Constants.EVENTBUS_REFRESH_LIST_DEALER))
    }

    override fun updateSpecialOrderUserFail(message: String) {
        showSnackbar(backIv, message)
    }

    @OnClick(R.id.back_iv, R.id.right_iv)
    fun onViewClicked(view: View) {
        when (view.id) {
            R.id.back_iv -> {
                finishActivity()
            }
            R.id.right_iv -> {
                showAddDialog()
            }
        }
    }

    /**
     * ThreadMode.MAIN delivers events on the UI thread, so the visibility change here is made
     * where views may be touched.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventBusData(messageEvent: MessageEvent) {
        // Any code other than these two is ignored; the pair controls whether the add entry behind
        // the right icon can be reached.
        when (messageEvent.code) {
            Constants.EVENTBUS_REFRESH_LIST_RIGHT_IMG -> {
                rightIv.visibility = View.GONE

            }
            Constants.EVENTBUS_REFRESH_LIST_RIGHT_IMG_2 -> {
                rightIv.visibility = View.VISIBLE

            }

        }
    }
}
