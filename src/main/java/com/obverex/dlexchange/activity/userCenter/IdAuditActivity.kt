/*
 * Displays the three ID-card photos (front, reverse and hand-held) taken from the user detail
 * cached on the application object, with a back button that closes the screen. The data is read
 * once in init and drawn in initView. The presenter is created, but this screen makes no calls to
 * it.
 */
package com.obverex.dlexchange.activity.userCenter

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView

import butterknife.BindView
import butterknife.OnClick

import com.bumptech.glide.Glide
import com.obverex.bean.UserDetailBean
import com.obverex.dlexchange.MyApplication
import com.obverex.dlexchange.R
import com.obverex.dlexchange.activity.base.BaseActivity
import com.obverex.dlexchange.activity.userCenter.presenter.IdAuditPresent
import com.obverex.dlexchange.activity.userCenter.view.IdAuditView
import com.obverex.dlexchange.core.utils.GlideConfig

class IdAuditActivity : BaseActivity<IdAuditView, IdAuditPresent>(),
    IdAuditView {
    @BindView(R.id.iv_id_card_front)
    lateinit var iv_front: ImageView //身份证正面
    @BindView(R.id.iv_id_card_reverse)
    lateinit var iv_reverse: ImageView //身份证反面
    @BindView(R.id.iv_id_card_front_hand)
    lateinit var iv_front_hand: ImageView //手持身份证图片
    @BindView(R.id.fl_jinggao)
    lateinit var fl_jinggao: FrameLayout
    private var userDetailBean: UserDetailBean? = null

    override fun getLayoutId(): Int {
        return R.layout.act_id_audit
    }

    override fun init() {
        // Read once per init, so details cached later are not shown until init runs again.
        userDetailBean = MyApplication.instance?.getUserDetailBean()
        initView()
    }
    private fun initView() {
        // With no cached detail, nothing is loaded and the three image views keep what the layout
        // gives them.
        if (userDetailBean != null) {
            // Each photo uses the same GlideConfig.userIdCardImage options, and Glide is tied to
            // this activity, so the loads follow its lifecycle.
            Glide.with(this)
                .load(userDetailBean!!.userCardimgUrl)
                .apply(GlideConfig.userIdCardImage)
                .into(iv_front)
            Glide.with(this)
                .load(userDetailBean!!.userCardbackimgUrl)
                .apply(GlideConfig.userIdCardImage)
                .into(iv_reverse)
            Glide.with(this)
                .load(userDetailBean!!.userhandCardimgUrl)
                .apply(GlideConfig.userIdCardImage)
                .into(iv_front_hand)
        }
    }

    override fun setStatusBarColor(): Int {
        setDark(false)
        return this.resources.getColor(R.color.main_color)
    }

    override fun createPresenter(): IdAuditPresent  = IdAuditPresent()

    override fun createView(): IdAuditView = this

    /**
     * Only back_iv is bound here, so the when has a single case.
     */
    @OnClick(R.id.back_iv)
    fun onViewClicked(view: View) {
        when (view.id) {
            R.id.back_iv -> finishActivity()
        }
    }
}
