/*
 * A DialogFragment with a fixed notice layout and a single close button. onCreateView inflates the
 * view and binds it with ButterKnife. onStart, when the dialog's window exists, stretches the
 * window to full width, centres it and makes it transparent. onDestroy releases the binding.
 */
package com.obverex.dlexchange.activity.transactionFunction.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView

import androidx.fragment.app.DialogFragment

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import butterknife.Unbinder

import com.obverex.dlexchange.R

/**
 * Shown instead of CountDownDialog when bidding has not started and no start time is set yet:
 * a notice with a close button.
 */
class CountDownDialog2 : DialogFragment() {

    @BindView(R.id.close_iv)
    lateinit var closeIv: ImageView
    private var mUnbinder: Unbinder? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The title feature must be requested before the dialog's content is set, which happens
        // after onCreateView returns.
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // The view is inflated with a null parent, so the root's XML layout size is ignored;
        // onStart sets the window size instead.
        val view = inflater.inflate(R.layout.dialog_count_down_2, null)
        mUnbinder = ButterKnife.bind(this, view)
        return view
    }

    override fun onStart() {
        super.onStart()
        // Like CountDownDialog, it closes only through close_iv.
        dialog?.setCancelable(false)
        // Throws if onStart runs without a dialog or window.
        val window = dialog?.window ?: throw NullPointerException()
        val windowParams = window.attributes
        windowParams.width = ViewGroup.LayoutParams.MATCH_PARENT
        windowParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        window.attributes = windowParams
        window.setGravity(Gravity.CENTER)
        // A transparent background removes the default dialog frame around the full-width layout.
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    override fun onDestroy() {
        super.onDestroy()
        // Errors from unbinding, e.g. when the view was never bound, are swallowed so destruction
        // continues.
        try {
            mUnbinder?.unbind()
        } catch (e: Exception) {
        }
    }

    @OnClick(R.id.close_iv)
    fun onViewClicked(view: View) {
        when (view.id) {
            R.id.close_iv -> dismiss()
        }
    }
}
