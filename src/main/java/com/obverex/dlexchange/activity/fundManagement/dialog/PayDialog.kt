/*
 * Shows a payment-method dialog anchored full-width at the bottom of the screen, with its views
 * bound by ButterKnife on inflate and unbound on destroy. onCreateView drops the title bar and
 * binds the views, then onStart sizes and positions the window. Clicks on the four bound views all
 * go to one handler, where the close button dismisses the dialog.
 */
package com.obverex.dlexchange.activity.fundManagement.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import butterknife.Unbinder
import com.obverex.dlexchange.R

/**
 * 支付方式选择
 */
class PayDialog : DialogFragment() {
    @BindView(R.id.close_iv)
    lateinit var closeIv: ImageView
    @BindView(R.id.money_tv)
    lateinit var moneyTv: TextView
    @BindView(R.id.pay_wei_xi_iv)
    lateinit var payWeiXiIv: ImageView
    @BindView(R.id.pay_a_li_iv)
    lateinit var payALiIv: ImageView
    @BindView(R.id.commit_tv)
    lateinit var commitTv:TextView

    private var mUnbinder: Unbinder? = null


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        if (dialog != null) {
            // This must run before the dialog's content is attached, which is why it happens here
            // rather than in onStart.
            dialog!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
        }
        val view = inflater.inflate(R.layout.dialog_pay, null)
        // The Unbinder is kept so onDestroy can release the bound view references.
        mUnbinder = ButterKnife.bind(this, view)
        return view
    }


    override fun onStart() {
        super.onStart()
        val dialog = dialog
        val window = dialog?.window
        dialog?.setCancelable(true)
        // Sets full width and content height, and is written back below so the window applies the
        // new size.
        val dialogParams = window!!.attributes
        dialogParams.width = android.view.ViewGroup.LayoutParams.MATCH_PARENT
        dialogParams.height = android.view.ViewGroup.LayoutParams.WRAP_CONTENT
        window.attributes = dialogParams
        window.setGravity(Gravity.BOTTOM)
        // A transparent background lets the layout's own shape show in place of the default dialog
        // frame.
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }


    override fun onDestroy() {
        super.onDestroy()
        // Any exception from unbinding is ignored so that destruction still completes.
        try {
            mUnbinder?.unbind()
        } catch (e: Exception) {
        }

    }

    @OnClick(R.id.close_iv, R.id.pay_wei_xi_iv,R.id.pay_a_li_iv,R.id.commit_tv)
    fun onViewClicked(view: View) {
        when (view.id) {
            R.id.close_iv -> dialog?.dismiss()
        }
    }
}
