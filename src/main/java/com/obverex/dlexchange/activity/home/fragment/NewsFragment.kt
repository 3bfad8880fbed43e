/*
 * Shows news categories as swipeable pages. init styles a ModifyTabLayout, builds one
 * NewsChildFragment for each entry in tabName, and links the tab strip to the ViewPager. Each
 * child gets its page index through the AppConstant.settlemrnt_tab_item argument. The history icon
 * opens NewsCollectActivity only when MyApplication reports a logged-in user. Otherwise a
 * TipsDialog offers goLogin. tabLayout and viewPager are lateinit and filled by ButterKnife
 * binding, so init must not run before that binding.
 */
package com.obverex.dlexchange.activity.home.fragment

import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.core.content.ContextCompat
import androidx.viewpager.widget.ViewPager

import butterknife.BindView
import butterknife.OnClick

import com.obverex.app.AppConstant
import com.obverex.dlexchange.MyApplication
import com.obverex.dlexchange.R
import com.obverex.dlexchange.activity.base.BaseFragment
import com.obverex.dlexchange.activity.base.dialog.TipsDialog
import com.obverex.dlexchange.activity.home.fragment.present.NewsPresent
import com.obverex.dlexchange.activity.home.fragment.view.NewsView
import com.obverex.dlexchange.activity.news.NewsChildFragment
import com.obverex.dlexchange.activity.news.NewsCollectActivity
import com.obverex.dlexchange.core.utils.DisplayHelper
import com.yangfan.widget.CustomFragmentPagerAdapter
import com.yangfan.widget.ModifyTabLayout

class NewsFragment : BaseFragment<NewsView, NewsPresent>(), NewsView {

    @BindView(R.id.frag_news_tab)
    lateinit var tabLayout: ModifyTabLayout
    @BindView(R.id.frag_news_vp_content)
    lateinit var viewPager: ViewPager


    /**
     * The list order sets page order and each page's index argument, and the list size sets how
     * many child pages exist.
     */
    val tabName: List<String> = listOf("研报点评", "行业信息", "政策解读", "物流信息")


    override fun init() {
        // Sizes are given in dp and converted to pixels for the current screen, so the tab strip
        // keeps the same physical size on every device.
        tabLayout.viewHeight = DisplayHelper.dp2px(context, 40)
        tabLayout.bottomLineWidth = DisplayHelper.dp2px(context, 55)
        tabLayout.bottomLineHeight = DisplayHelper.dp2px(context, 3)
        tabLayout.bottomLineHeightBgResId = R.drawable.cornor_2_white
        tabLayout.itemInnerPaddingLeft = DisplayHelper.dp2px(context, 6)
        tabLayout.itemInnerPaddingRight = DisplayHelper.dp2px(context, 6)
        tabLayout.setmTextColorSelect(ContextCompat.getColor(context!!, R.color.white))
        tabLayout.setmTextColorUnSelect(ContextCompat.getColor(context!!, R.color.third_color))
        tabLayout.textSize = 13f
        tabLayout.setNeedEqual(true, resources.displayMetrics.widthPixels)

        val fragmentAdapter = CustomFragmentPagerAdapter(childFragmentManager)
        // For example, i = 1 creates a child whose arguments hold 1 and adds it under the second
        // title.
        for (i in 0 until tabName.size) {
            fragmentAdapter.addFrag(createChildFragments(i), tabName[i])
        }
        viewPager.adapter = fragmentAdapter
        // The limit equals the page count (4 here), so the pager keeps every child page alive once
        // created. Swiping between tabs never destroys and rebuilds a page, but all pages stay in
        // memory.
        viewPager.offscreenPageLimit = fragmentAdapter.count
        tabLayout.setupWithViewPager(viewPager)

    }

    override fun createView(): NewsView = this

    override fun createPresenter(): NewsPresent = NewsPresent()


    override fun initNetData() {
    }

    /**
     * The only thing that varies between children is the index stored under
     * AppConstant.settlemrnt_tab_item. NewsChildFragment reads it from its arguments to tell its
     * category apart.
     */
    private fun createChildFragments(position: Int): NewsChildFragment {
        val fragmentXX = NewsChildFragment()
        val bundle = Bundle()
        bundle.putInt(AppConstant.settlemrnt_tab_item, position)
        fragmentXX.arguments = bundle
        return fragmentXX
    }


    override fun getContentViewId(): Int = R.layout.fragment_news


    /**
     * The login check comes first, and the early return keeps a logged-out user from reaching
     * NewsCollectActivity.
     */
    @OnClick(R.id.history_iv)
    fun onViewClicked(view: View) {
        when (view.id) {
            R.id.history_iv -> {
                if (!MyApplication.instance!!.isLogin) {
                    needLogin()
                    return
                }
                val intent = Intent(context, NewsCollectActivity::class.java)
                    // context!! throws if the fragment is detached when the click arrives.
                    context!!.startActivity(intent)
            }
        }
    }

    /**
     * This dialog is left cancelable. Confirming calls the base class goLogin(false, true) instead
     * of starting LoginActivity directly as GoLoginFragment does.
     */
    private fun needLogin() {
        val itsHalfDialog = TipsDialog("当前功能需要登录，需要跳转登录吗？")
        itsHalfDialog.setOnCommitClickedListener(object : TipsDialog.OnButtonClickedListener {
            override fun onCommitClicked() {
                goLogin(false, true)
            }
        })
        itsHalfDialog.show(activity!!.supportFragmentManager, "")
    }


}
