/*
 * Shows a read-only profile of a depot's organisation and contact person, built from a
 * DepotUserDetailBean passed in the launching intent. init reads that extra, splits it into its
 * user and depot parts, and then has initData copy their fields into ten bound text views. The
 * activity serves as its own view and creates a fresh presenter. The back arrow closes the screen.
 */
package com.obverex.dlexchange.activity.userCenter

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import butterknife.BindView
import butterknife.OnClick

import com.obverex.bean.DepotDTOBean
import com.obverex.bean.DepotUserDetailBean
import com.obverex.bean.UserDetailBean
import com.obverex.dlexchange.R
import com.obverex.dlexchange.activity.base.BaseActivity
import com.obverex.dlexchange.activity.userCenter.presenter.DepotInformationPresent
import com.obverex.dlexchange.activity.userCenter.view.DepotInformationView

class DepotInformationActivity2 : BaseActivity<DepotInformationView, DepotInformationPresent>(),
        DepotInformationView {

    override fun getLayoutId(): Int {
        return R.layout.activity_depot_infor
    }

    lateinit var depotUserDetailBean: DepotUserDetailBean
    private var userDetailBean: UserDetailBean? = null
    private var depotDTO: DepotDTOBean? = null

    override fun init() {

        // The extra under the key "DepotUserDetailBean" is expected to be present, but userDTO and
        // depotDTO may each be null.
        depotUserDetailBean = intent.getParcelableExtra<DepotUserDetailBean>("DepotUserDetailBean")
        userDetailBean = depotUserDetailBean.userDTO
        depotDTO = depotUserDetailBean.depotDTO
        initData()
    }

    override fun createView(): DepotInformationView {
        return this
    }

    override fun createPresenter(): DepotInformationPresent {
        return DepotInformationPresent()
    }

    override fun setStatusBarColor(): Int {
        setDark(false)
        return resources.getColor(R.color.white)
    }

    @BindView(R.id.back_iv)
    lateinit var backIv: ImageView
    @BindView(R.id.tv_1)
    lateinit var tv1: TextView
    @BindView(R.id.tv_2)
    lateinit var tv2: TextView
    @BindView(R.id.tv_3)
    lateinit var tv3: TextView
    @BindView(R.id.tv_4)
    lateinit var tv4: TextView
    @BindView(R.id.tv_5)
    lateinit var tv5: TextView
    @BindView(R.id.tv_6)
    lateinit var tv6: TextView
    @BindView(R.id.tv_7)
    lateinit var tv7: TextView
    @BindView(R.id.tv_8)
    lateinit var tv8: TextView
    @BindView(R.id.tv_9)
    lateinit var tv9: TextView
    @BindView(R.id.tv_10)
    lateinit var tv10: TextView

    private fun initData() {
        // With no user part, nothing is filled in, not even the depot address, because tv6 is also
        // set below.
        if (userDetailBean == null) {
            return
        }

        tv1.text = userDetailBean?.userOrgname
        // The amount is shown in units of ten thousand yuan; a null value prints as "null万元".
        tv2.text = userDetailBean?.userOrgfunds.toString() + "万元"
        tv3.text = userDetailBean?.userOrgcode
        tv4.text = userDetailBean?.userLegalname

        // Each missing region part prints as "null", so province "A", a null city and county "C"
        // give "A - null - C".
        tv5.text = userDetailBean?.userProvince.toString() + " - " +
                userDetailBean?.userCity.toString() + " - " +
                userDetailBean?.userCounty.toString()

        // A null depotDTO leaves this view empty, independently of the user fields.
        tv6.text = depotDTO?.depotAddress
        tv7.text = userDetailBean?.userName
        tv8.text = userDetailBean?.userPhone
        tv9.text = userDetailBean?.userEmail
        tv10.text = userDetailBean?.userOrgfixed
    }

    @OnClick(R.id.back_iv)
    fun onViewClicked(view: View) {
        // Only back_iv is routed here, so every other id is ignored.
        when (view!!.id) {
            R.id.back_iv -> finishActivity()
        }
    }

}
