/*
 * A dialog that shows a version name and HTML contact text with an update button. Tapping the
 * button either dismisses the dialog when no listener is set, or swaps the button for a progress
 * bar and notifies the listener. ButterKnife binds the views in onCreate and unbinds them on
 * detach.
 */
package com.obverex.dlexchange.activity.home.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.Html
import android.view.View
import android.widget.TextView

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import butterknife.Unbinder

import com.obverex.dlexchange.R
import com.vector.update_app.view.NumberProgressBar

class UpDateDialog : Dialog {
  /**
   * Uses the CustomDialog style by default.
   */
  constructor(context: Context) : this(context, R.style.CustomDialog)
  constructor(context: Context, themeResId: Int) : super(context, themeResId) {
  }
  private var mUnbinder: Unbinder? = null
  private var listener: OnUpdataClickedListener? = null
  @BindView(R.id.version_name_tv)
  lateinit var versionNameTv: TextView
  @BindView(R.id.contact_tv)
  lateinit var contactTv: TextView
  @BindView(R.id.updata_tv)
  lateinit var updataTv: TextView
  @BindView(R.id.npb)
  lateinit var mNumberProgressBar: NumberProgressBar

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(R.layout.dialog_updata)
    // The back key and outside touches cannot dismiss the dialog, so the button is the only way
    // out.
    setCancelable(false)
    // The guard keeps the views from being bound a second time.
    if (mUnbinder == null) {
      mUnbinder = ButterKnife.bind(this)
    }
  }

  override fun onDetachedFromWindow() {
    super.onDetachedFromWindow()
    if (mUnbinder != null) {
      if (mUnbinder != null) {
        mUnbinder!!.unbind()
      }
    }
  }

  @OnClick(R.id.updata_tv)
  fun onViewClicked(view: View) {
    when (view.id) {
      R.id.updata_tv -> if (listener == null) {
        dismiss()
      } else {
        updataTv.visibility = View.GONE
        mNumberProgressBar.visibility = View.VISIBLE
        if (listener != null) {
          listener!!.OnUpdataClicked()
        }
      }
    }
  }

  /**
   * The bound views are lateinit, so calling this before onCreate throws
   * UninitializedPropertyAccessException.
   */
  fun setVersionNameText(versionName: String) {
    versionNameTv.text = versionName
  }

  fun setContactText(htmlString: String) {
    contactTv.text = Html.fromHtml(htmlString)
  }

  fun setOnUpdataClickedListener(listener: OnUpdataClickedListener) {
    this.listener = listener
  }

  interface OnUpdataClickedListener {
    fun OnUpdataClicked()
  }

  /**
   * Scales by 100 and rounds, so a value of 0.456 shows as 46. Callers are expected to pass a
   * fraction.
   */
  fun setProgress(progress: Float) {
    mNumberProgressBar!!.setProgress(Math.round(progress * 100))
    when {
      progress < 100 -> {
      }
      progress == 100f -> {
      }
      else -> {
      }
    }
  }
}
