/*
 * Shows a result dialog that the user cannot cancel, with optional text and image. The
 * constructors store both values, and onCreateDialog applies them once. Blank text or an imgRes of
 * 0 leaves the layout's own content in place. A copy rebuilt by the system dismisses itself in
 * onCreate, so only instances the caller builds stay on screen.
 */
package com.obverex.dlexchange.activity.base.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.Window
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.DialogFragment

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.Unbinder

import com.obverex.dlexchange.R

class RequestSuccessDialog : DialogFragment {

    var tipText: String = ""
    private var mUnbinder: Unbinder? = null
    @BindView(R.id.content_tv)
    lateinit var contentTv: TextView
    @BindView(R.id.tips_img)
    lateinit var tipsImg: ImageView

    var imgRes: Int = 0

    constructor()

    constructor(tipText: String) {
        this.tipText = tipText
    }

    /**
     * Chains to the text constructor, then records the image resource.
     */
    constructor(tipText: String, imgRes: Int) : this(tipText) {
        this.imgRes = imgRes
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Rebuilt by the system (rotation, restored process), it has lost its text and image and no
        // screen holds it to close it, so it closes before its dialog is built.
        if (savedInstanceState != null) dismissAllowingStateLoss()
    }

    /**
     * 该方法会在onCreateView方法前调用 可在此方法中去操作
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = Dialog(context, R.style.CustomDialog)
        builder.requestWindowFeature(Window.FEATURE_NO_TITLE)
        val v = activity?.layoutInflater!!.inflate(R.layout.dialog_request_success, null)
        mUnbinder = ButterKnife.bind(this, v)
        if (!tipText.isBlank()){
            contentTv.text = tipText
        }
        // 0 means no image was given. The resource is set as the view's background, not its image
        // source.
        if (imgRes != 0) {
            tipsImg.setBackgroundResource(imgRes)
        }
        builder.setContentView(v)
        // Back and outside touches are ignored, so the caller must dismiss it.
        builder.setCancelable(false)
        builder.setCanceledOnTouchOutside(false)
        return builder
    }

    override fun onDestroy() {
        super.onDestroy()
    }
}
