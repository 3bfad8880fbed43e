/*
 * Shows one trading order as a header plus a two-tab pager, where the first tab holds a
 * market-specific trading fragment and the second holds an InTransactionDetailFragment keyed by
 * order ID. init reads up to nine optional Parcelable extras and an int transactionType, and the
 * type alone decides which fragment class and which bean feed the first tab. The header text and
 * the right-hand icon come from whichever beans are present, and later checks overwrite earlier
 * ones. Tapping that icon sends a toggle request through AgreeTransContainerPresent, whose answer
 * comes back through addOrderOptionalSuceess or addOrderOptionalFail on this activity. Only
 * success flips isCollection, swaps the icon and posts two EventBus refresh events.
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
import com.obverex.dlexchange.activity.login.CompanyLoginFragment
import com.obverex.dlexchange.activity.transactionFunction.fragment.AgreementTransaction2Fragment
import com.obverex.dlexchange.activity.transactionFunction.fragment.AgreementTransaction3Fragment
import com.obverex.dlexchange.activity.transactionFunction.fragment.AgreementTransactionHistory3Fragment
import com.obverex.dlexchange.activity.transactionFunction.fragment.AgreementTransactionHistory4Fragment
import com.obverex.dlexchange.activity.transactionFunction.fragment.AgreementTransactionHistoryFragment
import com.obverex.dlexchange.activity.transactionFunction.fragment.AuctionTrading2Fragment
import com.obverex.dlexchange.activity.transactionFunction.fragment.AuctionTradingFragment
import com.obverex.dlexchange.activity.transactionFunction.fragment.AuctionTradingHistory2Fragment
import com.obverex.dlexchange.activity.transactionFunction.fragment.AuctionTradingHistoryFragment
import com.obverex.dlexchange.activity.transactionFunction.fragment.BuyQuotesDetailFragment
import com.obverex.dlexchange.activity.transactionFunction.fragment.BuyerEnquiryDetail2Fragment
import com.obverex.dlexchange.activity.transactionFunction.fragment.BuyerEnquiryDetailFragment
import com.obverex.dlexchange.activity.transactionFunction.fragment.InTransactionDetailFragment
import com.obverex.dlexchange.activity.transactionFunction.fragment.InnovativeBidding2Fragment
import com.obverex.dlexchange.activity.transactionFunction.fragment.InnovativeBidding3Fragment
import com.obverex.dlexchange.activity.transactionFunction.fragment.InnovativeBiddingFragment
import com.obverex.dlexchange.activity.transactionFunction.fragment.InnovativeBiddingHistory2Fragment
import com.obverex.dlexchange.activity.transactionFunction.fragment.InnovativeBiddingHistoryFragment
import com.obverex.dlexchange.activity.transactionFunction.fragment.SellerMyOrientationDetailFragment
import com.obverex.dlexchange.activity.transactionFunction.fragment.TransactionPreviewFragment
import com.obverex.dlexchange.activity.transactionFunction.fragment.TrustAgreementTransactionFragment
import com.obverex.dlexchange.activity.transactionFunction.present.AgreeTransContainerPresent
import com.obverex.dlexchange.activity.transactionFunction.view.AgreeTransContainerView
import com.obverex.dlexchange.bean.AgentDepotOrder
import com.obverex.dlexchange.bean.BuyOrderHistoryBean
import com.obverex.dlexchange.bean.CompeteOrderBean
import com.obverex.dlexchange.bean.InnovateCompeteOrderData
import com.obverex.dlexchange.bean.MyInnovateCompeteBean
import com.obverex.dlexchange.bean.MyQuotePriceBean
import com.obverex.dlexchange.bean.SellDirectionalBean
import com.obverex.dlexchange.bean.TrusetEnquiryBean
import com.obverex.dlexchange.bean.TrustBuyBean
import com.obverex.dlexchange.constants.Constants
import com.obverex.dlexchange.core.bean.MessageEvent
import com.obverex.dlexchange.core.utils.DisplayHelper
import com.obverex.dlexchange.ui.NoScrollViewPager
import com.yangfan.widget.CustomFragmentPagerAdapter
import com.yangfan.widget.ModifyTabLayout

import org.greenrobot.eventbus.EventBus

class AgreeTransContainerActivity : BaseActivity<AgreeTransContainerView, AgreeTransContainerPresent>(), AgreeTransContainerView {
    /**
     * categoryTv, varietyTv and numberTv form the header, which init fills with grain type, grain
     * variety and quoted order number taken from the last non-null bean.
     */
    @BindView(R.id.category_tv)
    lateinit var categoryTv: TextView

    @BindView(R.id.variety_tv)
    lateinit var varietyTv: TextView

    @BindView(R.id.number_tv)
    lateinit var numberTv: TextView

    /**
     * Holds the two pages built in init, which sets its adapter once and keeps every page alive.
     */
    @BindView(R.id.view_pager)
    lateinit var viewPager: NoScrollViewPager

    /**
     * Styled in init, then linked to viewPager, so its tab titles are the labels passed to
     * addFrag.
     */
    @BindView(R.id.modiftTabLayout)
    lateinit var tabLayout: ModifyTabLayout

    /**
     * Closes the screen on click, and also serves as the anchor view for every snackbar shown
     * here.
     */
    @BindView(R.id.back_iv)
    lateinit var backIv: ImageView

    /**
     * Toggle icon for the order's optional state. Its visibility comes from the booleanClick extra
     * and from which beans are present, and its drawable comes from changeToolRightIv and from
     * each successful toggle.
     */
    @BindView(R.id.right_iv)
    lateinit var rightIv: ImageView

    /**
     * Read from the "data" extra. It feeds the first tab for types 1, 2, 8, 15, 16, 17, 21, 22 and
     * 26, and it is checked first when toggling the optional state.
     */
    private var agentDepotOrder: AgentDepotOrder? = null

    /**
     * Read from "data1" and used only by type 4. It is the second candidate for the optional
     * toggle.
     */
    private var competeOrderBean: CompeteOrderBean? = null

    /**
     * Read from "data2" and used by type 3. It is the third candidate for the optional toggle.
     */
    private var innovateCompeteOrderData: InnovateCompeteOrderData? = null

    /**
     * Read from "data3" and shared by types 9, 10, 12, 13 and 14. Its presence hides the right
     * icon.
     */
    private var myQuotePriceBean: MyQuotePriceBean? = null

    /**
     * Read from "data4" and used by type 11. It is the last candidate in addOrderOptional,
     * although its presence also hides the right icon.
     */
    private var sellDirectionalBean: SellDirectionalBean? = null

    /**
     * Read from "data5" and used by types 18, 19, 27, 28 and 29. Types 18 and 19 pass it on under
     * "data5", while types 27 to 29 pass it on under "data".
     */
    private var buyOrderHistoryBean: BuyOrderHistoryBean? = null

    /**
     * Read from "data7" and used by type 23.
     */
    private var trusetEnquiryBean: TrusetEnquiryBean? = null

    /**
     * Read from "data8" and used by type 24.
     */
    private var trustBuyBean: TrustBuyBean? = null

    /**
     * Read from "data9" and used by type 25.
     */
    private var myInnovateCompeteBean: MyInnovateCompeteBean? = null

    /**
     * True when the order is currently marked optional. It picks the handle sent by
     * addOrderOptional ("2" when true, "1" when false) and is flipped only after the presenter
     * reports success.
     */
    private var isCollection = false

    /**
     * Chooses the pair of pages built in init. When the extra is absent it is 1, which gives the
     * agreement view.
     */
    private var transactionType = 1

    /**
     * Returning this makes the activity receive the presenter's view callbacks.
     */
    override fun createView(): AgreeTransContainerView = this

    /**
     * A new presenter is created for each call. The activity reaches it through the presenter
     * property in addOrderOptional.
     */
    override fun createPresenter(): AgreeTransContainerPresent = AgreeTransContainerPresent()

    override fun getLayoutId(): Int = R.layout.acrivity_agree_trans_container

    /**
     * setDark(false) is called before the color is returned, so the light or dark choice is made
     * alongside the main_color status bar.
     */
    override fun setStatusBarColor(): Int {
        setDark(false)
        return resources.getColor(R.color.main_color)
    }

    /**
     * Runs the whole setup in a fixed order: read extras, fill the header, set the icon's
     * visibility and then its drawable, style the tabs, build the pages for transactionType, and
     * finally attach the adapter.
     */
    override fun init() {
        // Each extra is read under its own key, and any key the caller did not supply leaves its
        // field null. Several beans can be present at once.
        agentDepotOrder = intent.getParcelableExtra<AgentDepotOrder>("data")

        competeOrderBean = intent.getParcelableExtra<CompeteOrderBean>("data1")

        innovateCompeteOrderData = intent.getParcelableExtra<InnovateCompeteOrderData>("data2")

        myQuotePriceBean = intent.getParcelableExtra<MyQuotePriceBean>("data3")

        sellDirectionalBean = intent.getParcelableExtra<SellDirectionalBean>("data4")

        buyOrderHistoryBean = intent.getParcelableExtra<BuyOrderHistoryBean>("data5")

        trusetEnquiryBean = intent.getParcelableExtra<TrusetEnquiryBean>("data7")

        trustBuyBean = intent.getParcelableExtra<TrustBuyBean>("data8")

        myInnovateCompeteBean = intent.getParcelableExtra<MyInnovateCompeteBean>("data9")

        // booleanClick defaults to true, so the icon is visible unless the caller passes false.
        // The bean checks below can still hide it.
        if (intent.getBooleanExtra("booleanClick", true)) {
            rightIv.visibility = View.VISIBLE
        } else {
            rightIv.visibility = View.GONE
        }

        // These blocks run in order and each overwrites the text set before it, so the last
        // non-null bean wins. For example, with both "data" and "data3" present, the header shows
        // myQuotePriceBean's fields and the icon is hidden. With no bean at all, the header keeps
        // whatever the layout supplies.
        if (agentDepotOrder != null) {
            categoryTv.text = agentDepotOrder?.grainTypeStr
            varietyTv.text = agentDepotOrder?.grainVarietyStr
            numberTv.text = agentDepotOrder?.orderQuotedID

        }

        if (competeOrderBean != null) {
            categoryTv.text = competeOrderBean?.grainName
            varietyTv.text = competeOrderBean?.grainVarietyName
            numberTv.text = competeOrderBean?.orderQuotedid
        }

        if (innovateCompeteOrderData != null) {
            categoryTv.text = innovateCompeteOrderData?.grainTypeName
            varietyTv.text = innovateCompeteOrderData?.grainVarietyName
            numberTv.text = innovateCompeteOrderData?.orderQuotedid
        }

        // From this bean onward, each present bean also hides rightIv, whatever booleanClick said.
        if (myQuotePriceBean != null) {
            categoryTv.text = myQuotePriceBean?.grainName
            varietyTv.text = myQuotePriceBean?.grainVariety
            numberTv.text = myQuotePriceBean?.orderQuotedid
            rightIv.visibility = View.GONE
        }

        if (sellDirectionalBean != null) {
            categoryTv.text = sellDirectionalBean?.grainTypeName
            varietyTv.text = sellDirectionalBean?.grainVarietyName
            numberTv.text = sellDirectionalBean?.orderQuotedID
            rightIv.visibility = View.GONE
        }

        if (buyOrderHistoryBean != null) {
            categoryTv.text = buyOrderHistoryBean?.grainIDStr
            varietyTv.text = buyOrderHistoryBean?.grainVarietyStr
            numberTv.text = buyOrderHistoryBean?.orderQuotedid
            rightIv.visibility = View.GONE
        }

        if (trusetEnquiryBean != null) {
            categoryTv.text = trusetEnquiryBean?.grainTypeName
            varietyTv.text = trusetEnquiryBean?.grainVarietyName
            numberTv.text = trusetEnquiryBean?.orderQuotedid
            rightIv.visibility = View.GONE
        }

        if (trustBuyBean != null) {
            categoryTv.text = trustBuyBean?.grainTypeName
            varietyTv.text = trustBuyBean?.grainVarietyName
            numberTv.text = trustBuyBean?.orderQuotedid
            rightIv.visibility = View.GONE
        }


        if (myInnovateCompeteBean != null) {
            categoryTv.text = myInnovateCompeteBean?.grainTypeName
            varietyTv.text = myInnovateCompeteBean?.grainVarietyName
            numberTv.text = myInnovateCompeteBean?.orderQuotedid
            rightIv.visibility = View.GONE
        }
        // Called after visibility is settled. It only picks the drawable, and it looks only at the
        // first three beans' optional values.
        changeToolRightIv()
        // Every tab dimension is given in dp and converted to pixels through DisplayHelper for the
        // current screen.
        tabLayout.setViewHeight(DisplayHelper.dp2px(this, 35))
        tabLayout.setBottomLineWidth(DisplayHelper.dp2px(this, 55))
        tabLayout.setBottomLineHeight(DisplayHelper.dp2px(this, 3))
        tabLayout.setBottomLineHeightBgResId(R.drawable.cornor_2_white)
        tabLayout.setItemInnerPaddingLeft(DisplayHelper.dp2px(this, 6))
        tabLayout.setItemInnerPaddingRight(DisplayHelper.dp2px(this, 6))
        tabLayout.setmTextColorSelect(ContextCompat.getColor(this, R.color.white))
        tabLayout.setmTextColorUnSelect(ContextCompat.getColor(this, R.color.third_color))
        tabLayout.setTextSize(17f)
        // Requests equal-width tabs and supplies the full screen width in pixels to divide.
        tabLayout.setNeedEqual(true, resources.displayMetrics.widthPixels)
        val adapter = CustomFragmentPagerAdapter(supportFragmentManager)
        // Read here, after the header is built, because only the page setup below depends on it.
        transactionType = intent.getIntExtra("transactionType", 1)

        // Clears the adapter's fragment list before pages are added, so only this call's two pages
        // remain.
        adapter.cleanFrag()
        // One detail fragment is shared by every branch except 5. Each of those branches gives it
        // an "orderID" argument from its own bean and adds it as the second tab. A value that
        // matches no branch, such as 6, 7, 20 or 0, adds no pages and leaves the pager empty.
        val transactionDetailFragment = InTransactionDetailFragment()

        when (transactionType) {
            // Types 1 and 2 build the same fragment from agentDepotOrder under "data" and differ
            // only in their title string.
            1    -> {
                val agreementTransactionFragment = AgreementTransaction2Fragment()
                // A fresh Bundle is made for each fragment, so the detail fragment never receives
                // the first tab's keys.
                var bundle = Bundle()
                bundle.putString("title", "协议交易市场"+"  -  "+"两方交易")
                bundle.putParcelable("data", agentDepotOrder)
                agreementTransactionFragment.arguments = bundle
                adapter.addFrag(agreementTransactionFragment, "交易信息")
                 bundle = Bundle()
                bundle.putString("orderID", agentDepotOrder?.orderID)
                transactionDetailFragment.arguments = bundle
                adapter.addFrag(transactionDetailFragment, "仓单信息")
            }

            2    -> {
                val agreementTransactionFragment = AgreementTransaction2Fragment()
                var bundle = Bundle()
                bundle.putString("title", "协议交易市场" +"  - "+"四方交易")
                bundle.putParcelable("data", agentDepotOrder)
                agreementTransactionFragment.arguments = bundle

                adapter.addFrag(agreementTransactionFragment, "交易信息")
                 bundle = Bundle()
                bundle.putString("orderID", agentDepotOrder?.orderID)
                transactionDetailFragment.arguments = bundle
                adapter.addFrag(transactionDetailFragment, "仓单信息")
            }

            // Uses innovateCompeteOrderData under "data2". Note the order ID comes from its
            // orderId property rather than orderID.
            3    -> {
                val innovativeBiddingDetailFragment = InnovativeBiddingFragment()
                var bundle = Bundle()
                bundle.putParcelable("data2", innovateCompeteOrderData)
                innovativeBiddingDetailFragment.arguments = bundle
                adapter.addFrag(innovativeBiddingDetailFragment, "交易信息")
                bundle = Bundle()
                bundle.putString("orderID", innovateCompeteOrderData?.orderId)
                transactionDetailFragment.arguments = bundle
                adapter.addFrag(transactionDetailFragment, "仓单信息")
            }

            // Branch order in this when does not affect matching, because every value is distinct.
            // Type 24 uses trustBuyBean under "data8".
            24   -> {
                val innovativeBiddingDetailFragment = TrustAgreementTransactionFragment()
                var bundle = Bundle()
                bundle.putParcelable("data8", trustBuyBean)
                innovativeBiddingDetailFragment.arguments = bundle
                adapter.addFrag(innovativeBiddingDetailFragment, "交易信息")
                bundle = Bundle()
                bundle.putString("orderID", trustBuyBean?.orderID)
                transactionDetailFragment.arguments = bundle
                adapter.addFrag(transactionDetailFragment, "仓单信息")
            }

            // Uses competeOrderBean under "data1" and takes its ID from orderId.
            4    -> {
                val auctionTradingFragment = AuctionTradingFragment()
                var bundle = Bundle()
                bundle.putParcelable("data1", competeOrderBean)
                auctionTradingFragment.arguments = bundle
                adapter.addFrag(auctionTradingFragment, "交易信息")
                bundle = Bundle()
                bundle.putString("orderID", competeOrderBean?.orderId)
                transactionDetailFragment.arguments = bundle
                adapter.addFrag(transactionDetailFragment, "仓单信息")
            }

            // Type 5 adds two fixed fragments with no arguments, so the shared detail fragment is
            // never attached and no order ID is passed.
            5    -> {
                adapter.addFrag(TransactionPreviewFragment(), "交易信息")
                adapter.addFrag(CompanyLoginFragment(), "仓单信息")
            }
            // Uses the same "data" bean as types 1 and 2, but with the enquiry fragment and no
            // title.
            8    -> {
                val buyerEnquiryDetailFragment = BuyerEnquiryDetailFragment()
                var bundle = Bundle()
                bundle.putParcelable("data", agentDepotOrder)
                buyerEnquiryDetailFragment.arguments = bundle
                adapter.addFrag(buyerEnquiryDetailFragment, "交易信息")

                bundle = Bundle()
                bundle.putString("orderID", agentDepotOrder?.orderID)
                transactionDetailFragment.arguments = bundle
                adapter.addFrag(transactionDetailFragment, "仓单信息")
            }

            // Types 9, 10, 12, 13 and 14 all use BuyQuotesDetailFragment with myQuotePriceBean
            // under "data3", and they differ only in the title string.
            9    -> {
                val buyQuotesDetailFragment = BuyQuotesDetailFragment()
                var bundle = Bundle()
                bundle.putParcelable("data3", myQuotePriceBean)
                bundle.putString("title", "协议交易市场"+"  -  "+"两方交易")
                buyQuotesDetailFragment.arguments = bundle
                adapter.addFrag(buyQuotesDetailFragment, "交易信息")
                bundle = Bundle()
                bundle.putString("orderID", myQuotePriceBean?.orderID)
                transactionDetailFragment.arguments = bundle
                adapter.addFrag(transactionDetailFragment, "仓单信息")
            }

            10   -> {
                val buyQuotesDetailFragment = BuyQuotesDetailFragment()
                var bundle = Bundle()
                bundle.putParcelable("data3", myQuotePriceBean)
                bundle.putString("title", "协议交易市场" +"  -  "+"四方交易")
                buyQuotesDetailFragment.arguments = bundle
                adapter.addFrag(buyQuotesDetailFragment, "交易信息")
                bundle = Bundle()
                bundle.putString("orderID", myQuotePriceBean?.orderID)
                transactionDetailFragment.arguments = bundle
                adapter.addFrag(transactionDetailFragment, "仓单信息")
            }

            // Uses sellDirectionalBean under "data4".
            11   -> {
                val sellerMyOrientationDetailFragment = SellerMyOrientationDetailFragment()
                var bundle = Bundle()
                bundle.putParcelable("data4", sellDirectionalBean)
                sellerMyOrientationDetailFragment.arguments = bundle
                adapter.addFrag(sellerMyOrientationDetailFragment, "交易信息")
                bundle = Bundle()
                bundle.putString("orderID", sellDirectionalBean?.orderID)
                transactionDetailFragment.arguments = bundle
                adapter.addFrag(transactionDetailFragment, "仓单信息")
            }

            12   -> {
                val buyQuotesDetailFragment = BuyQuotesDetailFragment()
                var bundle = Bundle()
                bundle.putParcelable("data3", myQuotePriceBean)
                bundle.putString("title", "协议交易市场" +"  -  "+"定向交易")
                buyQuotesDetailFragment.arguments = bundle
                adapter.addFrag(buyQuotesDetailFragment, "交易信息")
                bundle = Bundle()
                bundle.putString("orderID", myQuotePriceBean?.orderID)
                transactionDetailFragment.arguments = bundle
                adapter.addFrag(transactionDetailFragment, "仓单信息")
            }

            13   -> {
                val buyQuotesDetailFragment = BuyQuotesDetailFragment()
                var bundle = Bundle()
                bundle.putParcelable("data3", myQuotePriceBean)
                bundle.putString("title", "创新竞价市场" +"  -  "+"创新竞价")
                buyQuotesDetailFragment.arguments = bundle
                adapter.addFrag(buyQuotesDetailFragment, "交易信息")
                bundle = Bundle()
                bundle.putString("orderID", myQuotePriceBean?.orderID)
                transactionDetailFragment.arguments = bundle
                adapter.addFrag(transactionDetailFragment, "仓单信息")
            }

            14   -> {
                val buyQuotesDetailFragment = BuyQuotesDetailFragment()
                var bundle = Bundle()
                bundle.putParcelable("data3", myQuotePriceBean)
                bundle.putString("title", "竞价交易市场"+"  -  "+"竞价交易")
                buyQuotesDetailFragment.arguments = bundle
                adapter.addFrag(buyQuotesDetailFragment, "交易信息")
                bundle = Bundle()
                bundle.putString("orderID", myQuotePriceBean?.orderID)
                transactionDetailFragment.arguments = bundle
                adapter.addFrag(transactionDetailFragment, "仓单信息")
            }
            // The title is chosen from orderTradmarket. Values 1 and 3 each give their own title,
            // while any other value, or a null agentDepotOrder, puts no "title" key in the bundle.
            15   -> {
                val agreementTransactionHistoryFragment = AgreementTransactionHistoryFragment()
                var bundle = Bundle()
                when (agentDepotOrder?.orderTradmarket) {
                    1    -> {
                        bundle.putString("title", "协议交易-四方")
                    }
                    3    -> {
                        bundle.putString("title", "协议交易-两方")
                    }
                }
                bundle.putParcelable("data", agentDepotOrder)
                agreementTransactionHistoryFragment.arguments = bundle
                adapter.addFrag(agreementTransactionHistoryFragment, "交易信息")
                bundle = Bundle()
                bundle.putString("orderID", agentDepotOrder?.orderID)
                transactionDetailFragment.arguments = bundle
                adapter.addFrag(transactionDetailFragment, "仓单信息")
            }
            // Types 16 and 17 use history fragments with a fixed title and agentDepotOrder under
            // "data".
            16   -> {
                val transactionHistoryFragment = AuctionTradingHistoryFragment()
                var bundle = Bundle()
                bundle.putString("title", "竞价交易")
                bundle.putParcelable("data", agentDepotOrder)
                transactionHistoryFragment.arguments = bundle
                adapter.addFrag(transactionHistoryFragment, "交易信息")
                bundle = Bundle()
                bundle.putString("orderID", agentDepotOrder?.orderID)
                transactionDetailFragment.arguments = bundle
                adapter.addFrag(transactionDetailFragment, "仓单信息")
            }
            17   -> {
                val transactionHistoryFragment = InnovativeBiddingHistoryFragment()
                var bundle = Bundle()
                bundle.putString("title", "创新竞价交易")
                bundle.putParcelable("data", agentDepotOrder)
                transactionHistoryFragment.arguments = bundle
                adapter.addFrag(transactionHistoryFragment, "交易信息")
                bundle = Bundle()
                bundle.putString("orderID", agentDepotOrder?.orderID)
                transactionDetailFragment.arguments = bundle
                adapter.addFrag(transactionDetailFragment, "仓单信息")
            }

            // Types 18 and 19 pass buyOrderHistoryBean under "data5", together with a "type"
            // string of "2" and a fixed title.
            18   -> {
                val transactionHistoryFragment = AuctionTradingHistory2Fragment()
                var bundle = Bundle()
                bundle.putString("title", "竞价交易")
                bundle.putString("type", "2")
                bundle.putParcelable("data5", buyOrderHistoryBean)
                transactionHistoryFragment.arguments = bundle
                adapter.addFrag(transactionHistoryFragment, "交易信息")
                bundle = Bundle()
                bundle.putString("orderID", buyOrderHistoryBean?.orderID)
                transactionDetailFragment.arguments = bundle
                adapter.addFrag(transactionDetailFragment, "仓单信息")
            }

            19   -> {
                val transactionHistoryFragment = InnovativeBiddingHistory2Fragment()
                var bundle = Bundle()
                bundle.putString("title", "创新竞价交易")
                bundle.putString("type", "2")
                bundle.putParcelable("data5", buyOrderHistoryBean)
                transactionHistoryFragment.arguments = bundle
                adapter.addFrag(transactionHistoryFragment, "交易信息")
                bundle = Bundle()
                bundle.putString("orderID", buyOrderHistoryBean?.orderID)
                transactionDetailFragment.arguments = bundle
                adapter.addFrag(transactionDetailFragment, "仓单信息")
            }

            // Types 21 and 22 pass agentDepotOrder with no title.
            21   -> {
                val transactionHistoryFragment = AuctionTrading2Fragment()
                var bundle = Bundle()
                bundle.putParcelable("data", agentDepotOrder)
                transactionHistoryFragment.arguments = bundle
                adapter.addFrag(transactionHistoryFragment, "交易信息")
                bundle = Bundle()
                bundle.putString("orderID", agentDepotOrder?.orderID)
                transactionDetailFragment.arguments = bundle
                adapter.addFrag(transactionDetailFragment, "仓单信息")
            }

            22   -> {
                val transactionHistoryFragment = InnovativeBidding2Fragment()
                var bundle = Bundle()
                bundle.putParcelable("data", agentDepotOrder)
                transactionHistoryFragment.arguments = bundle
                adapter.addFrag(transactionHistoryFragment, "交易信息")
                bundle = Bundle()
                bundle.putString("orderID", agentDepotOrder?.orderID)
                transactionDetailFragment.arguments = bundle
                adapter.addFrag(transactionDetailFragment, "仓单信息")
            }

            // Uses trusetEnquiryBean under "data7" and takes the detail tab's ID from its orderID.
            23   -> {
                val buyerEnquiryDetail2Fragment = BuyerEnquiryDetail2Fragment()
                var bundle = Bundle()
                bundle.putParcelable("data7", trusetEnquiryBean)
                buyerEnquiryDetail2Fragment.arguments = bundle
                adapter.addFrag(buyerEnquiryDetail2Fragment, "交易信息")
                bundle = Bundle()
                bundle.putString("orderID", trusetEnquiryBean?.orderID)
                transactionDetailFragment.arguments = bundle
                adapter.addFrag(transactionDetailFragment, "仓单信息")
            }

            // Uses myInnovateCompeteBean under "data9", with its orderId feeding the detail tab.
            25   -> {
                val innovativeBidding3Fragment = InnovativeBidding3Fragment()
                var bundle = Bundle()
                bundle.putParcelable("data9", myInnovateCompeteBean)
                innovativeBidding3Fragment.arguments = bundle
                adapter.addFrag(innovativeBidding3Fragment, "交易信息")
                bundle = Bundle()
                bundle.putString("orderID", myInnovateCompeteBean?.orderId)
                transactionDetailFragment.arguments = bundle
                adapter.addFrag(transactionDetailFragment, "仓单信息")
            }

            // A title is set only when orderTradmarket is 2. Any other value leaves the bundle
            // holding just the bean.
            26   -> {
                val agreementTransactionHistory3Fragment = AgreementTransactionHistory3Fragment()
                var bundle = Bundle()
                when (agentDepotOrder?.orderTradmarket) {
                    2    -> {
                    bundle.putString("title", "协议交易-定向")
                    }
                }
                bundle.putParcelable("data", agentDepotOrder)
                agreementTransactionHistory3Fragment.arguments = bundle
                adapter.addFrag(agreementTransactionHistory3Fragment, "交易信息")
                bundle = Bundle()
                bundle.putString("orderID", agentDepotOrder?.orderID)
                transactionDetailFragment.arguments = bundle
                adapter.addFrag(transactionDetailFragment, "仓单信息")
            }

            // Passes buyOrderHistoryBean under "data" rather than "data5". A title is added only
            // when orderTradmarket is 2.
            27   -> {
                val agreementTransactionHistory4Fragment = AgreementTransactionHistory4Fragment()
                var bundle = Bundle()
                when (buyOrderHistoryBean?.orderTradmarket) {
                    2    -> {
                        bundle.putString("title", "协议交易-定向")
                    }
                }
                bundle.putParcelable("data", buyOrderHistoryBean)
                agreementTransactionHistory4Fragment.arguments = bundle
                adapter.addFrag(agreementTransactionHistory4Fragment, "交易信息")
                bundle = Bundle()
                bundle.putString("orderID", buyOrderHistoryBean?.orderID)
                transactionDetailFragment.arguments = bundle
                adapter.addFrag(transactionDetailFragment, "仓单信息")
            }

            // Types 28 and 29 build the same fragment from buyOrderHistoryBean under "data". They
            // differ only in the title, and both set it only when orderTradmarket is 2.
            28   -> {
                val agreementTransaction3Fragment = AgreementTransaction3Fragment()
                var bundle = Bundle()
                when (buyOrderHistoryBean?.orderTradmarket) {
                    2    -> {
                        bundle.putString("title", "协议交易市场-四方交易")
                    }
                }
                bundle.putParcelable("data", buyOrderHistoryBean)
                agreementTransaction3Fragment.arguments = bundle
                adapter.addFrag(agreementTransaction3Fragment, "交易信息")
                bundle = Bundle()
                bundle.putString("orderID", buyOrderHistoryBean?.orderID)
                transactionDetailFragment.arguments = bundle
                adapter.addFrag(transactionDetailFragment, "仓单信息")
            }
            29   -> {
                val agreementTransaction3Fragment = AgreementTransaction3Fragment()
                var bundle = Bundle()
                when (buyOrderHistoryBean?.orderTradmarket) {
                    2    -> {
                        bundle.putString("title", "协议交易市场-两方交易")
                    }
                }
                bundle.putParcelable("data", buyOrderHistoryBean)
                agreementTransaction3Fragment.arguments = bundle
                adapter.addFrag(agreementTransaction3Fragment, "交易信息")
                bundle = Bundle()
                bundle.putString("orderID", buyOrderHistoryBean?.orderID)
                transactionDetailFragment.arguments = bundle
                adapter.addFrag(transactionDetailFragment, "仓单信息")
            }

        }


        // The adapter is attached only after all pages are added. Setting offscreenPageLimit to
        // the page count keeps every page in memory, which is a limit of 2 for the usual two tabs.
        viewPager.adapter = adapter
        viewPager.offscreenPageLimit = adapter.count
        // Must follow setting the adapter, because the tab layout takes its tabs and titles from
        // the pager's adapter.
        tabLayout.setupWithViewPager(viewPager)
    }

    /**
     * The beans are checked in a fixed priority: agentDepotOrder, then competeOrderBean, then
     * innovateCompeteOrderData. The first one whose optional is "1" marks the order as collected
     * and shows the remove icon. "2" on any of them shows the add icon. Any other value leaves
     * isCollection false and keeps the layout's background. For example, if
     * agentDepotOrder.optional is "2" but competeOrderBean.optional is "1", the remove icon wins,
     * because the "1" checks come first.
     */
    private fun changeToolRightIv() {
        if (agentDepotOrder?.optional == "1") {
            isCollection = true
            rightIv.setBackgroundResource(R.mipmap.ic_remove_2)
        } else if (competeOrderBean?.optional == "1") {
            isCollection = true
            rightIv.setBackgroundResource(R.mipmap.ic_remove_2)
        } else if (innovateCompeteOrderData?.optional == "1") {
            isCollection = true
            rightIv.setBackgroundResource(R.mipmap.ic_remove_2)
        } else if (agentDepotOrder?.optional == "2" || competeOrderBean?.optional == "2" || innovateCompeteOrderData?.optional == "2") {
            isCollection = false
            rightIv.setBackgroundResource(R.mipmap.ic_add_2)
        }
    }

    /**
     * Sends the opposite of the current state: "2" when collected and "1" when not. Only the first
     * non-null bean, in the order agentDepotOrder, competeOrderBean, innovateCompeteOrderData,
     * sellDirectionalBean, supplies the user and order IDs. If none is present, nothing is sent.
     */
    private fun addOrderOptional() {
        val handle = if (isCollection) {
            "2"
        } else {
            "1"
        }
        // Each !! follows a null check on the same field. Nothing else on this thread reassigns
        // these fields after init, so the values read are the ones just checked.
        if (agentDepotOrder != null) {
            presenter.addOrderOptional(agentDepotOrder!!.userID, agentDepotOrder!!.orderID, handle)
        } else if (competeOrderBean != null) {
            presenter.addOrderOptional(competeOrderBean!!.userID, competeOrderBean!!.orderId, handle)
        } else if (innovateCompeteOrderData != null) {
            presenter.addOrderOptional(innovateCompeteOrderData!!.userID, innovateCompeteOrderData!!.orderId, handle)
        } else if (sellDirectionalBean != null) {
            presenter.addOrderOptional(sellDirectionalBean!!.userID, sellDirectionalBean!!.orderID, handle)
        }
    }

    /**
     * Called by the presenter once the toggle succeeds. Starting from optional "1", isCollection
     * is true, so "2" is sent; success flips it to false, shows the add icon and shows the second
     * snackbar message.
     */
    override fun addOrderOptionalSuceess() {
        dismissProgressDialog()
        isCollection = !isCollection
        if (isCollection) {
            rightIv.setBackgroundResource(R.mipmap.ic_remove_2)
        } else {
            rightIv.setBackgroundResource(R.mipmap.ic_add_2)
        }
        if (isCollection) {
            showSnackbar(backIv, "添加成功")
        } else {
            showSnackbar(backIv, "取消成功")
        }
        // Both events go to the default EventBus, so any subscriber handling these two Constants
        // values can reload its list after the change.
        EventBus.getDefault().post(MessageEvent(Constants.EVENTBUS_REFRESH_LIST_2))
        EventBus.getDefault().post(MessageEvent(Constants.EVENTBUS_REFRESH_LIST_3))
    }

    /**
     * A failure leaves isCollection and the icon unchanged, so the next tap sends the same handle
     * again. The string shown is the one the presenter supplies.
     */
    override fun addOrderOptionalFail(string: String) {
        dismissProgressDialog()
        showSnackbar(backIv, string)
    }

    /**
     * Butter Knife routes taps on both bound views here. For the right icon, the progress dialog
     * opens before the request and is closed by either presenter callback.
     */
    @OnClick(R.id.back_iv, R.id.right_iv)
    fun onViewClicked(view: View) {
        when (view.id) {
            R.id.back_iv  -> {
                finishActivity()
            }
            R.id.right_iv -> {
                showProgressDialog("")
                addOrderOptional()
            }
        }
    }

}
