/*
 * Shows a settlement screen whose tabs depend on the logged-in user's type, read from the
 * application-wide user details on every resume. init styles the tab strip once and creates the
 * single pager adapter that both layouts refill. onResume picks layout1 for types 1 and 2 (three
 * tabs) or layout2 for types 3 and 4 (five tabs). It rebuilds only when the type has changed since
 * the last build. The history icon opens one of two history screens, chosen by the same type flag.
 */
package com.obverex.dlexchange.activity.home.fragment

import android.content.Intent
import android.view.View

import androidx.core.content.ContextCompat
import androidx.viewpager.widget.ViewPager

import butterknife.BindView
import butterknife.OnClick

import com.obverex.dlexchange.MyApplication
import com.obverex.dlexchange.R
import com.obverex.dlexchange.activity.base.BaseFragment
import com.obverex.dlexchange.activity.home.fragment.present.SettlementPresent
import com.obverex.dlexchange.activity.home.fragment.view.SettlementView
import com.obverex.dlexchange.activity.settlement.barterer.CarSearchFragment
import com.obverex.dlexchange.activity.settlement.barterer.HistoryQueryActivity
import com.obverex.dlexchange.activity.settlement.barterer.OutInOrderFragment
import com.obverex.dlexchange.activity.settlement.barterer.SettlementApplyFragment
import com.obverex.dlexchange.activity.settlement.broker.HistoryInquireActivity
import com.obverex.dlexchange.activity.settlement.broker.InStorageFragment
import com.obverex.dlexchange.activity.settlement.broker.OutStorageFragment
import com.obverex.dlexchange.activity.settlement.broker.ServiceOffersFragment
import com.obverex.dlexchange.activity.settlement.broker.TaskAllocationFragment
import com.obverex.dlexchange.activity.settlement.broker.VehicleTrackingFragment
import com.obverex.dlexchange.core.utils.DisplayHelper
import com.yangfan.widget.CustomFragmentPagerAdapter
import com.yangfan.widget.ModifyTabLayout

class SettlementBartererFragment : BaseFragment<SettlementView, SettlementPresent>(), SettlementView {

    override fun createView(): SettlementView {
        return this
    }

    override fun createPresenter(): SettlementPresent {
        return SettlementPresent()
    }

    override fun getContentViewId(): Int {
        return R.layout.fragment_settlement
    }

    override fun initNetData() {}
    @BindView(R.id.frag_settlement_tab)
    lateinit var tabLayout: ModifyTabLayout
    @BindView(R.id.frag_settlement_vp_content)
    lateinit var viewPager: ViewPager
    val tabName1 = listOf("交收申请","出入库单","车辆查询")
    val tabName2 = listOf("服务报价","任务分配","出库","入库","车辆查询","自提补录")
    /**
     * Created in init and reused; layout1 and layout2 clear and refill it, and while it is still
     * null their adapter calls do nothing.
     */
    private var adapter: CustomFragmentPagerAdapter? = null

   override fun init() {
           // Sizes are given in dp and converted to pixels so the strip scales with screen
           // density.
           tabLayout.viewHeight = DisplayHelper.dp2px(context, 40) //tablayout高度
           tabLayout.bottomLineWidth = DisplayHelper.dp2px(context, 55) //下划线的宽度
           tabLayout.bottomLineHeight = DisplayHelper.dp2px(context, 3) //下划线的高度
           tabLayout.setBottomLineHeightBgResId(R.drawable.cornor_2_red) //设置下划线的背景资源，圆角等
           tabLayout.itemInnerPaddingLeft = DisplayHelper.dp2px(context, 6) //单个标题与左右item的间隔,tablayout内容部分的左右padding
           tabLayout.itemInnerPaddingRight = DisplayHelper.dp2px(context, 6)
           tabLayout.setmTextColorSelect(ContextCompat.getColor(context!!, R.color.main_color)) //标题选中字体颜色
           tabLayout.setmTextColorUnSelect(ContextCompat.getColor(context!!, R.color.input_text_gray_color)) //标题未被选中字体颜色
           tabLayout.textSize = 16f //标题字体大小sp
       adapter = CustomFragmentPagerAdapter(childFragmentManager)
       viewPager.adapter = adapter
       tabLayout.setupWithViewPager(viewPager)
    }
    /**
     * True for user types 1 and 2, false for 3 and 4; it also decides which history screen the
     * click opens.
     */
    private var userType = false
    /**
     * Null until the first recognised type, so the first resume always builds tabs; later resumes
     * rebuild only when the type flips.
     */
    private var lastUserType: Boolean? = null

    override fun onResume() {
        super.onResume()
        // Example: type 2 on the first resume sets userType true and, since lastUserType is null,
        // calls layout1; another resume with 2 does nothing; a later 3 calls layout2. Any other
        // value leaves the fields and tabs as they were.
        when( MyApplication.getInstance()!!.userDetailBean.userType ) {
            1, 2-> {    // 交易员
                    userType = true
                if(lastUserType != userType){
                    lastUserType = userType
                    layout1()
                } }
            3, 4-> { //经纪人
                userType = false
                if(lastUserType != userType){
                    lastUserType = userType
                    layout2()
                } }
        }
    }

      private fun layout1(){
             // Cleared first so the new set replaces the old pages instead of being appended to
             // them.
             adapter?.cleanFrag()
             adapter?.addFrag(SettlementApplyFragment(), tabName1[0])
             adapter?.addFrag(OutInOrderFragment(), tabName1[1])
             adapter?.addFrag(CarSearchFragment(), tabName1[2])
             // The three tabs share the full screen width equally.
             tabLayout.setNeedEqual(true, resources.displayMetrics.widthPixels) //设置tab是否平均充满屏幕宽度
          adapter?.notifyDataSetChanged()
          // The adapter is reassigned and the strip rebound so the pager and tab titles pick up
          // the new page set.
          viewPager.adapter = adapter
      // Keeps every page alive (3 here, 5 in layout2), so switching tabs does not destroy
      // fragments; 0 if there is no adapter.
      viewPager.offscreenPageLimit = adapter?.count ?: 0
        tabLayout.setupWithViewPager(viewPager)
      }
    private fun layout2(){
         adapter?.cleanFrag()
         adapter?.addFrag(ServiceOffersFragment(), tabName2[0])
         adapter?.addFrag(TaskAllocationFragment(), tabName2[1])
         adapter?.addFrag(OutStorageFragment(), tabName2[2])
         adapter?.addFrag(InStorageFragment(), tabName2[3])
         adapter?.addFrag(VehicleTrackingFragment(), tabName2[4])
         // The five tabs are not forced to equal widths across the screen.
         tabLayout.setNeedEqual(false, resources.displayMetrics.widthPixels) //设置tab是否平均充满屏幕宽度
      adapter?.notifyDataSetChanged()
      viewPager.adapter = adapter
      viewPager.offscreenPageLimit = adapter?.count ?: 0
        tabLayout.setupWithViewPager(viewPager)
    }

  @OnClick(R.id.history_iv)
  fun onViewClicked(view: View) {
    when (view.id) {
      R.id.history_iv -> {
         // true opens HistoryQueryActivity and false opens HistoryInquireActivity; before any
         // recognised type has been seen, userType is still false.
         if(userType){
           context!!.startActivity(Intent(context, HistoryQueryActivity::class.java))
         }else{
           context!!.startActivity(Intent(context, HistoryInquireActivity::class.java))
         }
      }
    }
  }

}
