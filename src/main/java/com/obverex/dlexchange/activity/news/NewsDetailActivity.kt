/*
 * Shows one news article with its title, time, read, collect and like counts, HTML body and
 * comment list, and lets a logged-in user collect, like, comment on and share it. init takes the
 * article record from the intent, chooses an endpoint by login state and asks the presenter for
 * the detail. getArticleDetailSuccess stores the result in nowNew, and initNetView fills the views
 * and rebuilds the share action from it. The collect, like and comment requests each reload the
 * detail on success, so the counts, icons and list always come from the server's latest reply.
 * Share, collect, like and comment do nothing until nowNew has been loaded once.
 */
package com.obverex.dlexchange.activity.news

import android.content.Intent
import android.graphics.Color
import android.view.View
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import butterknife.OnClick
import com.obverex.app.AppConstant
import com.obverex.dlexchange.MyApplication
import com.obverex.dlexchange.R
import com.obverex.dlexchange.activity.base.BaseActivity
import com.obverex.dlexchange.activity.base.dialog.TipsDialog
import com.obverex.dlexchange.activity.news.adapter.NewsCommentAdapter
import com.obverex.dlexchange.activity.news.bean.NewsComment
import com.obverex.dlexchange.activity.news.bean.NewsDetailBean
import com.obverex.dlexchange.activity.news.bean.NewsRecord
import com.obverex.dlexchange.activity.news.dialog.CommentDialogFragment
import com.obverex.dlexchange.activity.news.dialog.DialogFragmentDataCallback
import com.obverex.dlexchange.activity.news.present.NewsDetailActPresent
import com.obverex.dlexchange.activity.news.view.NewsDetailActView
import com.obverex.dlexchange.activity.news.widget.ImageLabel
import com.umeng.socialize.ShareAction
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.UMShareListener
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMImage
import com.umeng.socialize.media.UMWeb
import com.umeng.socialize.shareboard.ShareBoardConfig
import java.lang.ref.WeakReference
import org.jsoup.Jsoup

/**
 * Acts both as the presenter's view, getting the success and fail callbacks, and as the comment
 * dialog's callback, which reads and writes the draft text through the overrides near the end.
 */
class NewsDetailActivity : BaseActivity<NewsDetailActView, NewsDetailActPresent>(), NewsDetailActView, DialogFragmentDataCallback {
    override  fun getLayoutId(): Int {
        return R.layout.activity_news_detail
    }

    //头部
    @BindView(R.id.act_news_detail_tv_title)
    lateinit var tvTitle: TextView
    @BindView(R.id.act_news_detail_tv_time)
    lateinit var tvTime: TextView
    @BindView(R.id.act_news_detail_il_see)
    lateinit var ilSee: ImageLabel
    @BindView(R.id.act_news_detail_wv_content)
    lateinit var wvContent: WebView
    //点赞
    @BindView(R.id.act_news_detail_iv_collect)
    lateinit var ivCollect: ImageView
    @BindView(R.id.act_news_detail_tv_collect)
    lateinit var tvCollect: TextView
    @BindView(R.id.act_news_detail_iv_zan)
    lateinit var ivZan: ImageView
    @BindView(R.id.act_news_detail_tv_zan)
    lateinit var tvZan: TextView
    //评论
    @BindView(R.id.act_news_detail_rv_comment)
    lateinit var rvComment: RecyclerView
    //无评论
    @BindView(R.id.no_data_layout)
    lateinit var noDataLayout: LinearLayout
    //评论内容
    @BindView(R.id.act_news_detail_tv_to)
    lateinit var actNewDetailTvTo: TextView
    @BindView(R.id.act_news_detail_fl_to)
    lateinit var flTo: FrameLayout

    /**
     * Article record from the intent; while it is null no detail is requested, and
     * getCommentEntity needs it to be non-null.
     */
    private var data: NewsRecord? = null
    private var commentDialogFragment: CommentDialogFragment? = null
    /**
     * Draft comment text that is kept between openings of the dialog and mirrored into
     * actNewDetailTvTo by setCommentText.
     */
    private var commentTemp = ""
    /**
     * Latest detail from the server, null until the first successful load.
     */
    private var nowNew: NewsDetailBean? = null
    override fun createView(): NewsDetailActView = this
    override fun createPresenter(): NewsDetailActPresent = NewsDetailActPresent()

    override fun init() {
        if (intent != null) {
            data = intent.getParcelableExtra(AppConstant.item_to_NewsDetailActivity)
        }
        // url is only assigned here, so every load and reload made by this activity uses the
        // endpoint that matched the login state at init.
        if (MyApplication.instance!!.isLogin)
            url = "app/banner/getArticleDetail"
        else
            url = "external/getArticleDetail"

        // One dialog instance is reused for every comment, so the same fragment is shown again on
        // each tap.
        commentDialogFragment = CommentDialogFragment()
        val linearLayoutManager = LinearLayoutManager(this)
        linearLayoutManager.orientation = RecyclerView.VERTICAL
        rvComment.isNestedScrollingEnabled = false
        rvComment.isFocusableInTouchMode = false
        rvComment.layoutManager = linearLayoutManager
        // The adapter is bound to the dataList object itself; initNetView changes that same list
        // in place, so notifyDataSetChanged is enough to refresh it.
        if (adapter == null)
            adapter = NewsCommentAdapter(this, dataList)
        rvComment.adapter = adapter

        // If the intent carried no record, nothing is requested and the views stay empty.
        if (data != null) {
            presenter.getArticleDetail(url, data!!.articleId)
            showProgressDialog("")
        }
    }

    //指定url
    private var url: String = "external/getArticleDetail"
    /**
     * Both fields are assigned only in initUMShare, so they stay null until the first detail
     * arrives.
     */
    private var mShareListener: UMShareListener? = null
    private var mShareAction: ShareAction? = null
    /**
     * Runs on each detail load and builds a share board limited to four platforms; picking one
     * builds a web link from the article's URL, title, filtered text and thumbnail and shares it
     * straight to that platform. If nowNew is null, mShareAction keeps its previous value.
     */
    private fun initUMShare() {
        mShareListener = CustomShareListener(this)
        nowNew?.let {
            mShareAction = ShareAction(this@NewsDetailActivity)
                    .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE)
                    .setShareboardclickCallback { snsPlatform, share_media ->
                        val web = UMWeb(it.articleUrl)
                        web.title = it.articleTitle //标题
                        web.setDescription(it.articleTextFilter)//描述
                        // articleMainimg holds image paths joined by '#'; for "a.jpg#b.jpg" the
                        // thumbnail is "a.jpg".
                        val list = it.articleMainimg.split("#")
                        if (list.isNotEmpty())
                            web.setThumb(UMImage(this@NewsDetailActivity, list[0]) ) //首张图片作为缩略图
                        else
                            web.setThumb(UMImage(this@NewsDetailActivity, R.drawable.bg_shadow))
                        // Each listed platform gets its own ShareAction with the same media and
                        // listener; any other platform is ignored.
                        when (share_media) {
                            SHARE_MEDIA.QQ -> ShareAction(this@NewsDetailActivity).setPlatform(SHARE_MEDIA.QQ)//传入平台
                                    .withMedia(web)
                                    .setCallback(mShareListener)//回调监听器
                                    .share()
                            SHARE_MEDIA.WEIXIN -> ShareAction(this@NewsDetailActivity).setPlatform(SHARE_MEDIA.WEIXIN)//传入平台
                                    .withMedia(web)
                                    .setCallback(mShareListener)//回调监听器
                                    .share()
                            SHARE_MEDIA.QZONE -> ShareAction(this@NewsDetailActivity).setPlatform(SHARE_MEDIA.QZONE)//传入平台
                                    .withMedia(web)
                                    .setCallback(mShareListener)//回调监听器
                                    .share()
                            SHARE_MEDIA.WEIXIN_CIRCLE -> ShareAction(this@NewsDetailActivity).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)//传入平台
                                    .withMedia(web)
                                    .setCallback(mShareListener)//回调监听器
                                    .share()
                            else -> {
                            }
                        }
                    }
        }
    }

    /**
     * Turns off the dark status bar style before returning the main color.
     */
    public override fun setStatusBarColor(): Int {
        setDark(false)
        return resources.getColor(R.color.main_color)
    }

    private var adapter: NewsCommentAdapter? = null
    private val dataList = mutableListOf<NewsComment>()

    /**
     * Also reached after each successful collect, like or comment, because those handlers request
     * the detail again.
     */
    override  fun getArticleDetailSuccess(data: NewsDetailBean) {
        dismissProgressDialog()
        nowNew = data
        initNetView(data)
    }

    override  fun getArticleDetailFail(string: String) {
        dismissProgressDialog()
        showSnackbar(rvComment, string)
    }

    /**
     * Reloads the detail so the new comment shows up in the list.
     */
    override fun giveAppraiseSuccess() {
        dismissProgressDialog()
        showSnackbar(tvTitle, "操作成功")
        if (data != null) {
            presenter.getArticleDetail(url, data!!.articleId)
            showProgressDialog("")
        }
    }

    override fun giveAppraiseFail(string: String) {
        dismissProgressDialog()
        showSnackbar(tvTitle, string)
    }

    /**
     * Handles both collect and like, since both buttons call presenter.giveALike.
     */
    override fun giveALikeSuccess() {
        dismissProgressDialog()
        showSnackbar(tvTitle, "操作成功")
        if (data != null) {
            presenter.getArticleDetail(url, data!!.articleId)
            showProgressDialog("")
        }
    }

    override fun giveALikeFail(string: String) {
        dismissProgressDialog()
        showSnackbar(tvTitle, string)
    }

    /**
     * Rebuilds the share action first so that it uses this data, then fills the header, body,
     * counts, icons and comments.
     */
    fun initNetView(data: NewsDetailBean) {
        initUMShare()
        tvTitle.text = data.articleTitle
        tvTime.text = data.articleTime
        // Loads with a null base URL, so the HTML is shown as given, with the image sizes
        // rewritten by getNewContent.
        val htmlCode = getNewContent(data.articleText)
        wvContent.loadDataWithBaseURL(null, htmlCode, "text/html", "utf-8", null)
        //collType 为1表示已收藏，collIsdel 为1表示已点赞
        tvCollect.text = data.articleCollect.toString()
        tvZan.text = data.articlePraise.toString()
        ilSee.setMText(data.articleRead.toString())

        // Icons follow the server flags; a flag of any value other than 1 shows the unset icon.
        if (data.collType == 1)
            ivCollect.setImageDrawable(ContextCompat.getDrawable(this@NewsDetailActivity, R.mipmap.ic_news_yishoucang))
        else
            ivCollect.setImageDrawable(ContextCompat.getDrawable(this@NewsDetailActivity, R.mipmap.ic_news_weishoucang))
        if (data.collIsdel == 1)
            ivZan.setImageDrawable(ContextCompat.getDrawable(this@NewsDetailActivity, R.mipmap.ic_news_yizan))
        else
            ivZan.setImageDrawable(ContextCompat.getDrawable(this@NewsDetailActivity, R.mipmap.ic_news_weizan))
        // A non-empty list replaces dataList completely. An empty list only hides the RecyclerView
        // and shows the placeholder, leaving dataList and the adapter as they were.
        if (data.list.size > 0) {
            rvComment.visibility = View.VISIBLE
            noDataLayout.visibility = View.GONE
            dataList.clear()
            dataList.addAll(data.list)
            adapter?.notifyDataSetChanged()
        } else {
            rvComment.visibility = View.GONE
            noDataLayout.visibility = View.VISIBLE
        }
    }

    /**
     * Parses the HTML with Jsoup and sets width="100%" and height="auto" on every img, so images
     * fit the WebView's width. For example, `<img src="a.png">` becomes `<img src="a.png"
     * width="100%" height="auto">` inside a full html/head/body document. If parsing throws, the
     * input is returned unchanged.
     */
    fun getNewContent(htmltext: String): String {
        try {
            val doc = Jsoup.parse(htmltext)
            val elements = doc.getElementsByTag("img")
            for (element in elements) {
                element.attr("width", "100%").attr("height", "auto")
            }
            return doc.toString()
        } catch (e: Exception) {
            return htmltext
        }

    }

    /**
     * Passes activity results on to the share SDK, which needs them to learn the outcome after a
     * platform app returns.
     */
    public override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data)
    }

    //友盟友好提示！风格！
    private class CustomShareListener(activity: NewsDetailActivity) : UMShareListener {

        /**
         * Holds the activity weakly so that a pending share callback does not keep it alive; get()
         * returns whatever is still referenced when a callback fires.
         */
        private val mActivity: WeakReference<NewsDetailActivity>

        init {
            mActivity = WeakReference(activity)
        }

        override fun onStart(platform: SHARE_MEDIA) {

        }

        override fun onResult(platform: SHARE_MEDIA) {
            // Matches by enum name, so a WeChat favorite shows a "collected" message and not a
            // "shared" one.
            if (platform.name == "WEIXIN_FAVORITE") {
                Toast.makeText(mActivity.get(), platform.toString() + " 收藏成功啦", Toast.LENGTH_SHORT).show()
            } else {
                // The success toast is shown only for platforms outside this list; onError uses
                // the same list, while onCancel toasts for every platform.
                if (platform != SHARE_MEDIA.MORE && platform != SHARE_MEDIA.SMS
                        && platform != SHARE_MEDIA.EMAIL
                        && platform != SHARE_MEDIA.FLICKR
                        && platform != SHARE_MEDIA.FOURSQUARE
                        && platform != SHARE_MEDIA.TUMBLR
                        && platform != SHARE_MEDIA.POCKET
                        && platform != SHARE_MEDIA.PINTEREST

                        && platform != SHARE_MEDIA.INSTAGRAM
                        && platform != SHARE_MEDIA.GOOGLEPLUS
                        && platform != SHARE_MEDIA.YNOTE
                        && platform != SHARE_MEDIA.EVERNOTE) {
                    Toast.makeText(mActivity.get(), platform.toString() + " 分享成功啦", Toast.LENGTH_SHORT).show()
                }
            }

        }

        override fun onError(platform: SHARE_MEDIA, t: Throwable) {
            if (platform != SHARE_MEDIA.MORE && platform != SHARE_MEDIA.SMS
                    && platform != SHARE_MEDIA.EMAIL
                    && platform != SHARE_MEDIA.FLICKR
                    && platform != SHARE_MEDIA.FOURSQUARE
                    && platform != SHARE_MEDIA.TUMBLR
                    && platform != SHARE_MEDIA.POCKET
                    && platform != SHARE_MEDIA.PINTEREST

                    && platform != SHARE_MEDIA.INSTAGRAM
                    && platform != SHARE_MEDIA.GOOGLEPLUS
                    && platform != SHARE_MEDIA.YNOTE
                    && platform != SHARE_MEDIA.EVERNOTE) {
                Toast.makeText(mActivity.get(), platform.toString() + " 分享失败啦", Toast.LENGTH_SHORT).show()
            }
        }

        override fun onCancel(platform: SHARE_MEDIA) {
            Toast.makeText(mActivity.get(), platform.toString() + " 分享取消了", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Collect, like and comment first check login and offer the login prompt; back and share work
     * without logging in.
     */
    @OnClick(R.id.back_iv, R.id.share_iv, R.id.act_news_detail_fl_collect, R.id.act_news_detail_fl_zan, R.id.act_news_detail_fl_to)
    fun onViewClicked(view: View) {
        when (view.id) {
            R.id.back_iv -> finishActivity()
            R.id.share_iv -> {
                // The config only styles the board; if the detail has not loaded, mShareAction is
                // null and the tap does nothing.
                val config = ShareBoardConfig()
                config.setTitleText("分享")
                config.setTitleTextColor(Color.parseColor("#333333"))
                config.setShareboardPostion(ShareBoardConfig.SHAREBOARD_POSITION_BOTTOM)
                config.setMenuItemBackgroundShape(ShareBoardConfig.BG_SHAPE_CIRCULAR)
                config.setCancelButtonText("取消")
                config.setCancelButtonTextColor(Color.parseColor("#666666"))
                config.setIndicatorVisibility(false)
                config.setShareboardBackgroundColor(Color.parseColor("#EFEFEF"))
                mShareAction?.open(config)
            }
            R.id.act_news_detail_fl_collect -> {
                if (!MyApplication.instance!!.isLogin) {
                    needLogin()
                    return
                }
                nowNew?.let {
                    val infoId = it.articleId
                    // The second argument picks the action ("1" here for collect, "2" below for
                    // like). The third is "2" when the current flag is 1 and "1" otherwise, so
                    // each tap asks for the opposite of the state the server last reported.
                    if (nowNew?.collType == 1) {
                        presenter.giveALike(infoId, "1", "2")
                        showProgressDialog("")
                    } else {
                        presenter.giveALike(infoId, "1", "1")
                        showProgressDialog("")
                    }
                }
            }
            R.id.act_news_detail_fl_zan -> {
                if (!MyApplication.instance!!.isLogin) {
                    needLogin()
                    return
                }
                nowNew?.let {
                    val infoId = it.articleId
                    // Same pattern as collect, using the collIsdel flag and action "2".
                    if (nowNew?.collIsdel == 1) {
                        presenter.giveALike(infoId, "2", "2")
                        showProgressDialog("")
                    } else {
                        presenter.giveALike(infoId, "2", "1")
                        showProgressDialog("")
                    }
                }
            }
            R.id.act_news_detail_fl_to -> {
                if (!MyApplication.instance!!.isLogin) {
                    needLogin()
                    return
                }
                // The dialog talks back through getCommentText, setCommentText and sendCommentText
                // below.
                commentDialogFragment?.show(fragmentManager, "CommentDialogFragment")
            }
        }
    }

    /**
     * Lets the dialog prefill its input with the saved draft.
     */
    override fun getCommentText(): String {
        return commentTemp
    }

    /**
     * Returns the record from the intent and needs it to be non-null.
     */
    override fun getCommentEntity(): NewsRecord {
        return data!!
    }

    /**
     * Stores the draft and shows it in the bar; a null argument becomes the text "null" through
     * toString.
     */
    override fun setCommentText(commentTextTemp: String?) {
        commentTemp = commentTextTemp.toString()
        actNewDetailTvTo.text = commentTemp
    }

    /**
     * Sends only after the detail has loaded and when the text is non-null; on success
     * giveAppraiseSuccess reloads the detail. The draft in commentTemp is not cleared here.
     */
    override fun sendCommentText(comment: String?) {
        nowNew?.let {
            val articleId = it.articleId
            if (articleId != null && comment != null) {
                presenter.giveAppraise(articleId, comment)
                showProgressDialog("")
            }
        }
    }

    /**
     * Asks before sending the user to login; only the commit button has a listener here, which
     * calls goLogin.
     */
    private fun needLogin() {
        var tips = TipsDialog("当前功能需要登录，需要跳转登录吗？")
        tips.setOnCommitClickedListener(object : TipsDialog.OnButtonClickedListener {
            override fun onCommitClicked() {
                goLogin(false, true)
            }
        })
        tips.show(getSupportFragmentManager(), "")
    }
}
