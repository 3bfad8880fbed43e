/*
 * Collects written feedback and up to six photos on one screen, uploads the photos one at a time
 * through the presenter, and then submits the text together with the uploaded photo paths. The
 * photo grid's adapter is handed the same pictureList object the activity mutates, so every add or
 * remove here is followed by notifyDataSetChanged. The commit button is made unclickable when a
 * submission starts and clickable again in the presenter callbacks. After a successful save, a
 * dialog shows and the screen closes itself.
 */
package com.obverex.dlexchange.activity.userCenter

import android.content.Intent
import android.graphics.Rect
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView
import butterknife.OnClick
import butterknife.OnTextChanged

import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.entity.LocalMedia
import com.previewlibrary.GPreviewBuilder
import com.obverex.dlexchange.R
import com.obverex.dlexchange.activity.base.BaseActivity
import com.obverex.dlexchange.activity.base.dialog.RequestSuccessDialog
import com.obverex.dlexchange.activity.userCenter.adapter.AddPictureAdapter
import com.obverex.dlexchange.activity.userCenter.presenter.FeedBackPresent
import com.obverex.dlexchange.activity.userCenter.view.FeedBackView
import com.obverex.dlexchange.core.utils.PictureSelectorManager
import com.obverex.dlexchange.core.utils.imagePreviewUtil.PicturePreviewBean

import java.io.File
import java.util.ArrayList
import java.util.Timer
import java.util.TimerTask

/**
 * [意见反馈]
 *
 */
class FeedBackActivity : BaseActivity<FeedBackView, FeedBackPresent>(), FeedBackView {

    //返回键
    @BindView(R.id.back_iv)
    lateinit var backIv: ImageView
    //标题右侧按钮
    @BindView(R.id.right_iv)
    lateinit var rightIv: ImageView
    //反馈内容输入
    @BindView(R.id.feed_back_edt)
    lateinit var feedBackEdt: EditText
    //剩余字数
    @BindView(R.id.number_tv)
    lateinit var numberTv: TextView
    //提交按钮
    @BindView(R.id.commit_tv)
    lateinit var commitTv: TextView
    //照片列表
    @BindView(R.id.recycler_view)
    lateinit var recyclerView: RecyclerView

    /**
     * Holds compressed local paths, with a trailing empty string while fewer than six photos are
     * held; for example, two photos are stored as [a, b, ""], size 3. getPhoto, onActivityResult
     * and deletePicture all rely on this layout.
     */
    private var pictureList: MutableList<String> = mutableListOf("") //最多六张照片，未满时末尾为一个加号占位
    private var adapter: AddPictureAdapter? = null

    /**
     * Filled in upload order by upLoadPictureSuccess, then cleared at the start of each commit.
     */
    private val uploadPictureList = mutableListOf<String>() //已经上传到服务器的照片对象列表


    override fun init() {
        recyclerView.layoutManager = GridLayoutManager(this, 4) //列表初始化
        // The adapter is built only once, wrapping pictureList itself, so later mutations of the
        // list show up without creating a new adapter.
        if (adapter == null) {
            adapter = AddPictureAdapter(this, pictureList)
            adapter?.apply {
                setOnViewClickedListener(object : AddPictureAdapter.OnViewClickedListener {
                    override fun onTakePhoto(position: Int) {
                        getPhoto()
                    }

                    override fun onPreViewPhoto(position: Int) {
                        previewPicture(pictureList[position])
                    }

                    override fun onDeletePhoto(position: Int) {
                        deletePicture(position)
                    }
                })
            }
        }
        recyclerView.adapter = adapter


    }

    override fun getLayoutId(): Int =
        R.layout.activity_feed_back

    override fun createPresenter(): FeedBackPresent {
        return FeedBackPresent()
    }

    override fun createView(): FeedBackView {
        return this
    }

    override fun setStatusBarColor(): Int {
        setDark(false)
        return resources.getColor(R.color.white)
    }

    @OnClick(R.id.back_iv, R.id.right_iv, R.id.commit_tv)
    fun onViewClicked(view: View) {
        when (view.id) {
            R.id.back_iv -> {
                finishActivity()
            }
            R.id.right_iv -> {
                startActivity(Intent(this, FeedBackHistoryActivity::class.java))
            }
            R.id.commit_tv -> {
                // A whitespace-only entry counts as empty and blocks submission.
                if (feedBackEdt.text.toString().isBlank()) {
                    showSnackbar(commitTv, "请先说明您的意见或反馈")
                    return
                }
                commit()
            }
        }
    }

    /**
     * 反馈内容输入结果监听
     */
    @OnTextChanged(value = [R.id.feed_back_edt], callback = OnTextChanged.Callback.TEXT_CHANGED)
    fun onViewTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        // Shows 100 minus the current length; for example, 30 typed characters display 70.
        numberTv.text = (100 - feedBackEdt.text.toString().length).toString()
    }

    /**
     * 删除照片
     */
    private fun deletePicture(position: Int) {
        // After removal, a placeholder is appended only when the list is short and its last item
        // is a real photo; for example, six photos minus one gives five photos plus "".
        pictureList.removeAt(position)
        if (pictureList.size < 6 && !pictureList[pictureList.size - 1].isBlank()) {
            pictureList.add("")
        }
        adapter?.notifyDataSetChanged()
    }

    /**
     * 预览照片
     */
    private fun previewPicture(compressPath: String) {
        // Previews a single image, so the list has one entry at index 0 with an empty bounds
        // rectangle.
        val data = ArrayList<PicturePreviewBean>()
        val previewBean = PicturePreviewBean(compressPath)
        previewBean.bounds = Rect()
        data.add(previewBean)
        GPreviewBuilder.from(this)
            .setData(data)
            .setCurrentIndex(0)
            .setSingleFling(true)
            .setType(GPreviewBuilder.IndicatorType.Number)
            .start()//启动
    }

    /**
     * 选择照片
     */
    private fun getPhoto() {
        var photoNum: Int
        // Counts the free slots, excluding the placeholder; for example, [a, b, ""] has size 3,
        // giving 6 - 3 + 1 = 4. Five photos plus the placeholder gives 1, and six photos gives 0,
        // so the picker is not opened.
        photoNum = when {
            pictureList.size < 6 -> 6 - pictureList.size + 1
            pictureList.size == 6 && pictureList[5] == "" -> 1
            else -> 0
        }

        if (photoNum == 0) {
            return
        }

        PictureSelectorManager.getInstance().selectPicture(this, photoNum, PictureConfig.TYPE_IMAGE, circleClip = false, selectionMode = PictureConfig.MULTIPLE)
    }

    /**
     * 提交用户反馈请求，先上传图片（如果有的话），然后请求
     */
    private fun commit() {
        // Blocks repeated submits until one of the presenter callbacks re-enables the button.
        commitTv.isClickable = false
        uploadPictureList.clear()

        when {
            // A size above one means at least one photo precedes the placeholder. Only the first
            // photo is uploaded here, and upLoadPictureSuccess chains the rest.
            pictureList.size > 1 -> {
                showProgressDialog("")
                presenter.upLoadPicture(File(pictureList[0]), 0)
            }
            else -> commitRequest()
        }
    }

    /**
     * 提交用户反馈请求
     */
    private fun commitRequest() {

        // Joins the server paths with "#" and drops the trailing separator; for example, [x, y]
        // becomes "x#y". With no photos, an empty string is sent.
        if (uploadPictureList.size > 0) {
            val stringBuilder = StringBuilder()
            for (shortPath in uploadPictureList) {
                stringBuilder.append(shortPath).append("#")
            }
            val pictureShortPaths = stringBuilder.substring(0, stringBuilder.length - 1)
            presenter.saveNotice(feedBackEdt.text.toString(), pictureShortPaths)
        } else {
            presenter.saveNotice(feedBackEdt.text.toString(), "")
        }
    }

    fun showReauestSuccessDialog() {
        val dialog2 = RequestSuccessDialog("提交成功！", R.mipmap.ic_success)
        dialog2.show(supportFragmentManager, "")
        // After 2000 ms the dialog is dismissed and the screen closed on the main thread, unless
        // the screen is already finishing or destroyed. TimerTask.run executes on the Timer's own
        // thread.
        Timer().schedule(object : TimerTask() {
            override fun run() {
                runOnUiThread {
                    if (isFinishing || isDestroyed) {
                        return@runOnUiThread
                    }
                    dialog2.dismissAllowingStateLoss()
                    finishActivity()
                }
            }
        }, 2000)
    }

    override fun upLoadPictureSuccess(list: List<String>, position: Int) {
        // Records the first returned path, then uploads the next index if it holds a real photo.
        // Reaching the placeholder or the end of the list submits the feedback instead, so uploads
        // run strictly in sequence.
        uploadPictureList.add(list[0])
        if (pictureList.size > position + 1 && !pictureList[position + 1].isBlank()) {
            presenter.upLoadPicture(File(pictureList[position + 1]), position + 1)
        } else {
            commitRequest()
        }
    }

    /**
     * Stops the chain without submitting the feedback and lets the user press commit again.
     */
    override fun upLoadPictureString(string: String, position: Int) {
        dismissProgressDialog()
        commitTv.isClickable = true
    }

    override fun saveNoticeSuccess() {
        dismissProgressDialog()
        // The success dialog closes the activity after its delay.
        showReauestSuccessDialog()
        commitTv.isClickable = true
    }

    /**
     * Leaves the entered text and photos in place so the user can retry.
     */
    override fun saveNoticeFail(string: String) {
        dismissProgressDialog()
        commitTv.isClickable = true
    }

    /**
     * PictureSelector选择图片结果回调
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == PictureConfig.CHOOSE_REQUEST) {
            val selectList: List<LocalMedia> = PictureSelector.obtainMultipleResult(data)

            if (selectList.isEmpty()) return

            selectList.forEach {
                // Each selection is inserted before the last element, keeping the placeholder at
                // the end.
                pictureList.add(pictureList.size - 1, it.compressPath)
            }

            // When the count passes six, only the placeholder can be extra; for example, five
            // photos plus "" plus one new photo gives size 7, and removing "" leaves six photos.
            if (pictureList.size > 6 && pictureList[pictureList.size - 1].isBlank()) {
                pictureList.removeAt(pictureList.size - 1)
            }
            adapter?.notifyDataSetChanged()
        }
    }
}
