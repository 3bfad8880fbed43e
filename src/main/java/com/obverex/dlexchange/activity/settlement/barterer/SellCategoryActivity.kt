/*
 * Collects up to ten picked images and a required note, then submits them as an invoice for the id
 * passed in the intent. On submit, the adapter's current images are copied and uploaded one at a
 * time. Each upLoadPictureSuccess stores the returned link and starts the next index. When the
 * chain ends, the links are joined with '#' and sent with the note through uploadInvoice. On
 * success, a dialog closes itself after two seconds and ends the page, and the progress dialog
 * spans the whole chain.
 */
package com.obverex.dlexchange.activity.settlement.barterer

import android.content.Intent
import android.view.View
import android.widget.EditText

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView
import butterknife.OnClick

import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.entity.LocalMedia
import com.obverex.app.AppConstant
import com.obverex.dlexchange.R
import com.obverex.dlexchange.activity.base.BaseActivity
import com.obverex.dlexchange.activity.base.dialog.RequestSuccessDialog
import com.obverex.dlexchange.activity.settlement.barterer.adapter.PhotoSellCategoryAdapter
import com.obverex.dlexchange.activity.settlement.barterer.present.SellCategoryActPresent
import com.obverex.dlexchange.activity.settlement.barterer.view.SellCategoryActView
import com.obverex.dlexchange.core.utils.PictureSelectorManager

import java.io.File
import java.util.Timer
import java.util.TimerTask

/**
 * 发票录入页面
 */
class SellCategoryActivity : BaseActivity<SellCategoryActView, SellCategoryActPresent>(), SellCategoryActView, PhotoSellCategoryAdapter.OnItemPartClickedListener {

    private val TAG = SellCategoryActivity::class.java.simpleName
    @BindView(R.id.act_sell_category_rv_photo)
    lateinit var rvPhoto: RecyclerView

    //适配器
    private var adapter: PhotoSellCategoryAdapter? = null

    //图片集合
    private var pictureList: MutableList<LocalMedia> = arrayListOf()

    //发票说明
    @BindView(R.id.act_sell_category_et_annotation)
    lateinit var etAnnotation: EditText

    //图片链接
    private var uploadPictureList: MutableList<String> = ArrayList()
    /**
     * Read from the intent in init and passed as the first argument of uploadInvoice.
     */
    private var outId = ""

    override fun getLayoutId(): Int {
        return R.layout.act_sell_category
    }

    override fun createView(): SellCategoryActView {
        return this
    }

    override fun createPresenter(): SellCategoryActPresent {
        return SellCategoryActPresent()
    }

    override fun init() {
        if (null != intent) {
            outId = intent.getStringExtra(AppConstant.item_to_SellCategoryActivity)
        }
        val mgr = GridLayoutManager(this, 2)
        rvPhoto.layoutManager = mgr
        if (adapter == null) {
            adapter = PhotoSellCategoryAdapter(this, this)
        }
        // Matches the limit of 10 passed to selectPicture.
        adapter?.setSelectMax(10)
        rvPhoto.adapter = adapter
    }

    override fun setStatusBarColor(): Int {
        setDark(false)
        return resources.getColor(R.color.main_color)
    }

    override fun onItemPartClicked(type: Int) {
        when (type) {
            0 -> {
                // Part type 0 opens the picker with a limit of 10 and request code 10110, which
                // onActivityResult matches. The adapter's current list is passed as selectNum.
                adapter?.data?.let { PictureSelectorManager.getInstance().selectPicture(this, 10, oneOrMore = 1, circleClip = false, requestCode = 10110, isShowCamera = false, selectNum = it) }
            }
        }
    }

    private fun commit() {
        // If the adapter is null, nothing is submitted at all.
        adapter?.data?.let {
            // 重新提交时丢弃上一次上传得到的图片链接
            uploadPictureList.clear()
            // The picture list is copied so the upload chain indexes its own list. The chain
            // starts at index 0, and the progress dialog stays open until a final callback
            // dismisses it.
            if (!it.isNullOrEmpty()) {
                pictureList.clear()
                pictureList.addAll(it)
                showProgressDialog("")
                presenter.upLoadPicture(File(pictureList[0].compressPath), 0)
            } else {
                // With no images the invoice is sent with an empty path, and no progress dialog is
                // shown.
                commitRequest()
            }
        }
    }

    private fun commitRequest() {
        // Example: links a and b build "a#b#", and the substring drops the trailing '#' to give
        // "a#b". A size above 0 keeps the length at least 1.
        if (uploadPictureList.size > 0) {
            val imgPath = StringBuilder()
            for (path in uploadPictureList) {
                imgPath.append(path)
                imgPath.append("#")
            }
            val Path = imgPath.substring(0, imgPath.length - 1)
            presenter.uploadInvoice(outId, etAnnotation.text.toString(), Path)
        } else {
            presenter.uploadInvoice(outId, etAnnotation.text.toString(), "")
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Runs for every request code. An empty or absent result returns early, so cancelling the
        // picker leaves the adapter's list unchanged.
        val selectList = PictureSelector.obtainMultipleResult(data)
        if (selectList.isNullOrEmpty()) return
        when (requestCode) {
            10110 -> {
                // Replaces the adapter's list with the new selection rather than appending to it.
                adapter?.setList(selectList)
                adapter?.notifyDataSetChanged()
            }
        }
    }

    @OnClick(R.id.back_iv, R.id.act_sell_category_btn_submit)
    fun onViewClicked(view: View) {
        when (view.id) {
            R.id.back_iv -> finishActivity()
            R.id.act_sell_category_btn_submit -> {
                // Whitespace-only notes count as blank and block the submit.
                if (etAnnotation.text.toString().isBlank()) {
                    showSnackbar(rvPhoto, "请填写发票说明")
                } else {
                    commit()
                }
            }

        }
    }

    /**
     * 请求成功弹框，显示2秒后消失，消失后结束页面
     */
    fun showReauestSuccessDialog() {
        val reauestSuccessDialog = RequestSuccessDialog("提交成功！", R.mipmap.ic_success)
        reauestSuccessDialog.show(supportFragmentManager, "")
        // Each call creates a new Timer for a single delayed run.
        val timer = Timer()
        // Fires on a timer thread after 2000 ms; the dismiss and finish run on the main thread,
        // unless the page is already finishing or destroyed.
        timer.schedule(object : TimerTask() {
            override fun run() {
                runOnUiThread {
                    if (isFinishing || isDestroyed) {
                        return@runOnUiThread
                    }
                    reauestSuccessDialog.dismissAllowingStateLoss()
                    finishActivity()
                }
            }
        }, 2000)
    }

    override fun upLoadPictureSuccess(list: List<String>, position: Int) {
        // Only the first link of each response is kept.
        uploadPictureList.add(list[0])
        // The chain continues while a next index exists with a non-blank compressPath. Example:
        // with three pictures, success at position 2 checks 3 > 3, which fails, so the invoice is
        // submitted. A blank path ends the chain early with the links gathered so far.
        if (pictureList.size > (position + 1) && !pictureList[position + 1].compressPath.isNullOrBlank()) {
            presenter.upLoadPicture(File(pictureList[position + 1].compressPath), (position + 1))
        } else {
            commitRequest()
        }
    }

    /**
     * A failed upload only closes the progress dialog. The chain stops, and no invoice request is
     * sent.
     */
    override fun upLoadPictureString(string: String, position: Int) {
        dismissProgressDialog()
    }

    /**
     * Closes the progress dialog left open through the upload chain before the self-closing
     * success dialog appears.
     */
    override fun uploadInvoiceSuccess() {
        dismissProgressDialog()
        showReauestSuccessDialog()
    }

    override fun uploadInvoiceFail(string: String) {
        dismissProgressDialog()
        showSnackbar(etAnnotation, string);
    }

}
