/*
 * Shows the current user's company and delivery warehouse details, taken from the UserDetailBean
 * held by MyApplication.instance. init stores that bean, then initData copies its fields into ten
 * text views. No presenter request is made in this code. If the instance or its bean is null,
 * initData returns early and the views are left unset.
 */
package com.obverex.dlexchange.activity.userCenter

import android.widget.ImageView
import android.widget.TextView

import butterknife.BindView
import butterknife.OnClick

import com.obverex.bean.UserDetailBean
import com.obverex.dlexchange.MyApplication
import com.obverex.dlexchange.R
import com.obverex.dlexchange.activity.base.BaseActivity
import com.obverex.dlexchange.activity.userCenter.presenter.DepotInformationPresent
import com.obverex.dlexchange.activity.userCenter.view.DepotInformationView

import android.view.View

class DepotInformationActivity : BaseActivity<DepotInformationView, DepotInformationPresent>(), DepotInformationView {

    @BindView(R.id.back_iv)
    lateinit var backIv: ImageView                        //返回按钮
    @BindView(R.id.tv_1)
    lateinit var tv1: TextView                       //商品交收仓库名称
    @BindView(R.id.tv_2)
    lateinit var tv2: TextView                       //注册资金
    @BindView(R.id.tv_3)
    lateinit var tv3: TextView                       //企业代码
    @BindView(R.id.tv_4)
    lateinit var tv4: TextView                       //法人姓名
    @BindView(R.id.tv_5)
    lateinit var tv5: TextView                       //企业地址
    @BindView(R.id.tv_6)
    lateinit var tv6: TextView                       //详细注册地址
    @BindView(R.id.tv_7)
    lateinit var tv7: TextView                       //联系人
    @BindView(R.id.tv_8)
    lateinit var tv8: TextView                       //联系人手机
    @BindView(R.id.tv_9)
    lateinit var tv9: TextView                       //联系人邮箱
    @BindView(R.id.tv_10)
    lateinit var tv10: TextView                      //固定电话

    /**
     * Reference taken in init; later changes to the application's field are not shown unless init
     * runs again.
     */
    private var userDetailBean: UserDetailBean? = null
    override fun init() {
        // The ?. call yields null when instance is null, which initData treats as nothing to show.
        userDetailBean = MyApplication.instance?.userDetailBean
        initData()
    }

    override fun createView(): DepotInformationView {
        return this;
    }

    override fun createPresenter(): DepotInformationPresent {
        return DepotInformationPresent()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_depot_infor
    }

    /**
     * Calls setDark(false) before returning white as the status bar colour.
     */
    override fun setStatusBarColor(): Int {
        setDark(false)
        return resources.getColor(R.color.white)
    }

    @OnClick(R.id.back_iv)
    fun onViewClicked(view: View) {
        when (view.id) {
            // Only the back icon is bound to this handler, so the when has a single branch, which
            // closes the screen through finishActivity.
            R.id.back_iv -> finishActivity()
        }
    }

    private fun initData() {
        // Returns before any view is touched when there is no user detail; the later ?. calls are
        // still needed because the property is a mutable var and cannot be smart-cast.
        userDetailBean ?: return
        tv1.text = userDetailBean?.userOrgname
        // The funds value is shown as stored, with no conversion, and the 万元 unit appended.
        tv2.text = userDetailBean?.userOrgfunds + "万元"
        tv3.text = userDetailBean?.userOrgcode                        //企业代码
        tv4.text = userDetailBean?.userLegalname                        //法人姓名
        // Joins three separate fields with " - ", so a province A, city B and county C show as "A
        // - B - C".
        tv5.text = userDetailBean?.userProvince + " - " + userDetailBean?.userCity + " - " + userDetailBean?.userCounty
        tv6.text = userDetailBean?.userAddress                        //详细注册地址
        // The contact name shown here comes from the user's nickname field.
        tv7.text = userDetailBean?.userNickname                        //联系人
        tv8.text = userDetailBean?.userPhone                        //联系人手机
        tv9.text = userDetailBean?.userEmail                        //联系人邮箱
        tv10.text = userDetailBean?.userOrgfixed                        //固定电话
    }

}
