/*
 * Screen that shows a remark and a two-column grid of photos for one record, choosing which remark
 * and image set by an integer type from the launching intent. init reads the id and type, attaches
 * the adapter to the shared bugCategory list and, if the id is not blank, asks the presenter to
 * load the record; getBugCategorySuccess then fills the list and refreshes the grid. Tapping an
 * item with action type 1 requests storage permission and, once it is granted, has the presenter
 * download that image to external storage. Every presenter callback dismisses the progress dialog
 * opened before its request.
 */
package com.obverex.dlexchange.activity.settlement.barterer

import android.Manifest
import android.os.Environment
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import butterknife.OnClick
import com.obverex.app.AppConstant
import com.obverex.dlexchange.R
import com.obverex.dlexchange.activity.base.BaseActivity
import com.obverex.dlexchange.activity.settlement.barterer.adapter.PhotoBugCategoryAdapter
import com.obverex.dlexchange.activity.settlement.barterer.bean.BugCategoryBean
import com.obverex.dlexchange.activity.settlement.barterer.bean.PhotoBugCategory
import com.obverex.dlexchange.activity.settlement.barterer.present.BugCategoryActPresent
import com.obverex.dlexchange.activity.settlement.barterer.view.BugCategoryActView
import com.tbruyelle.rxpermissions2.RxPermissions
import java.io.File
import java.util.Calendar

/**
 * Acts as its own view and as the adapter's click listener, so presenter results and grid taps
 * both arrive in this class.
 */
class BugCategoryActivity : BaseActivity<BugCategoryActView, BugCategoryActPresent>(), BugCategoryActView, PhotoBugCategoryAdapter.OnPhotoItemClickedListener {

    @BindView(R.id.act_bug_category_tv_annotation)
    lateinit var tvAnnotation: TextView
    @BindView(R.id.act_bug_category_rv_photo)
    lateinit var rvPhoto: RecyclerView
    /**
     * Backing list shared with the adapter; initNetView appends to this same instance and then
     * notifies the adapter. Nothing here clears it, so each successful load adds after whatever is
     * already there.
     */
    var bugCategory = mutableListOf<PhotoBugCategory>()
    @BindView(R.id.back_iv)
    lateinit var backIv: ImageView

    /**
     * Record id from the intent; if it stays blank, no request is made.
     */
    private var outId = ""
    /**
     * Selects the image set: 0 reads the outInvo fields, and any other value reads the outOpinvo
     * fields.
     */
    private var type = 0
    private var adapter: PhotoBugCategoryAdapter? = null
    override fun createView(): BugCategoryActView {
        return this
    }

    override fun createPresenter(): BugCategoryActPresent {
        return BugCategoryActPresent()
    }

    override fun init() {
        if (intent != null) {
            outId = intent.getStringExtra(AppConstant.out_to_BugCategoryActivity_OutId)
            type = intent.getIntExtra(AppConstant.out_to_BugCategoryActivity_Type, 0)
        }
        rvPhoto.layoutManager = GridLayoutManager(this, 2)
        // Created only when no adapter exists yet, so a repeated init keeps the same adapter and
        // list.
        if (adapter == null) {
            adapter = PhotoBugCategoryAdapter(this, bugCategory, this)
        }
        rvPhoto.adapter = adapter
        // Without an id nothing is loaded, and the grid stays empty.
        if (!outId.isNullOrBlank()) {
            showProgressDialog("")
            presenter.getBugCategory(outId)
        }

    }

    // Image paths arrive as one string separated by "#"
    private fun initNetView(data: BugCategoryBean) {
        if (type == 0) {
            tvAnnotation.text = data.outInvoremark
            // An empty string is skipped because splitting it would give one empty entry and a
            // blank photo. Example: "a.jpg#b.jpg" yields two entries.
            if (data.outInvoimg != "") {
                val list = data.outInvoimg.split("#")
                if (!list.isNullOrEmpty()) {
                    for (s in list) {
                        bugCategory.add(PhotoBugCategory(s))
                    }
                }
                adapter?.notifyDataSetChanged()
            }
        } else {
            // Any nonzero type reads the second remark and image fields, which are handled the
            // same way.
            tvAnnotation.text = data.outOpinvoremark
            if (data.outOpinvoimg != "") {
                val list = data.outOpinvoimg.split("#")
                if (!list.isNullOrEmpty()) {
                    for (s in list) {
                        bugCategory.add(PhotoBugCategory(s))
                    }
                }
                adapter?.notifyDataSetChanged()
            }
        }
    }

    override fun setStatusBarColor(): Int {
        setDark(false)
        return resources.getColor(R.color.main_color)
    }

    override fun getLayoutId(): Int {
        return R.layout.act_bug_category
    }

    @OnClick(R.id.back_iv)
    fun onViewClicked(view: View) {
        when (view.id) {
            R.id.back_iv -> finishActivity()
        }
    }

    /**
     * Only action type 1 is handled, and it saves the item's image; other values do nothing.
     */
    override fun onItemSubmitClicked(type: Int, data: PhotoBugCategory) {
        if (type == 1) {
            // The permission result arrives asynchronously, and the download starts only if
            // permission is granted.
            RxPermissions(this).request(Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe { granted ->
                if (granted) {
                    if (data.imageUrl != null) {
                        // An imageUrl may hold several comma-separated addresses, and only the
                        // first is saved. Example: "x.png,y.png" saves x.png.
                        var url = data.imageUrl.split(",")[0]
                        if (!url.isBlank()) {
                            val instance = Calendar.getInstance()
                            // The file name is the current time in milliseconds, so separate taps
                            // get different names unless they fall in the same millisecond.
                            val filename: String = instance.getTimeInMillis().toString()
                            showProgressDialog("")
                            // The target is the external storage root plus a separator. The
                            // presenter answers through downloadImageSuccess or downloadImageFail.
                            presenter.downloadImageUrl(url, Environment.getExternalStorageDirectory().toString() + File.separator, filename)
                        } else {
                            showSnackbar(backIv, "图片不存在")
                        }
                    }
                } else {
                    showSnackbar(backIv, "未授权无法使用该功能")
                }
            }
        }
    }

    /**
     * Closes the dialog opened in init before the grid is filled.
     */
    override fun getBugCategorySuccess(data: BugCategoryBean) {
        dismissProgressDialog()
        initNetView(data)
    }

    override fun getBugCategoryFail(string: String) {
        dismissProgressDialog()
        showSnackbar(backIv, string)
    }

    /**
     * Both download outcomes show the presenter's message in a snackbar anchored to the back
     * button.
     */
    override fun downloadImageSuccess(string: String) {
        dismissProgressDialog()
        showSnackbar(backIv, string)
    }

    override fun downloadImageFail(string: String) {
        dismissProgressDialog()
        showSnackbar(backIv, string)
    }
}
